/*
 * Provides one shared logger for language detection, with an enable switch and error and info
 * methods that each take a message.
 */
package com.ctrip.ibu.framework.languagedetect.aidetect;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 多语言检测日志 单例类
 *
 */
public class DetectLogger {
    private static DetectLogger logger;
    private boolean enable = false;

    private DetectLogger(boolean enable) {
        this.enable = enable;
    }

    public static DetectLogger getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15033, new Class[0]);
        if (result.isSupported) {
            return (DetectLogger) result.result;
        }
        // The instance is created on the first call with logging off, and later calls return that
        // same instance, so calling setEnable on it affects every caller.
        if (logger == null) {
            logger = new DetectLogger(false);
        }

        return logger;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void e(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 15034, new Class[]{String.class}).isSupported) {
            return;
        }
    }

    public void i(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 15035, new Class[]{String.class}).isSupported) {
            return;
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
