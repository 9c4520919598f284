/*
 * Writes Logger messages through LogUtil under a fixed tag, and drops them when LoggerFactory
 * turns logging off or the level ranks below LoggerFactory.minLevel.
 */
package ctrip.android.bundle.log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.foundation.util.LogUtil;

public class LogcatLogger implements Logger {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String tag;

    public LogcatLogger(String tag) {
        this.tag = tag;
    }

    /**
     * The tag is the class's simple name, without its package.
     */
    public LogcatLogger(Class<?> clazz) {
        this(clazz.getSimpleName());
    }

    @Override // ctrip.android.bundle.log.Logger
    public void log(String msg, Logger.LogLevel level, Throwable throwable) {
        // Both global switches are read on every call, so changing LoggerFactory affects loggers
        // that already exist. For example, minLevel WARN (3) drops INFO (2).
        if (PatchProxy.proxy(new Object[]{msg, level, throwable}, this, changeQuickRedirect, false, 35203, new Class[]{String.class, Logger.LogLevel.class, Throwable.class}).isSupported || !LoggerFactory.isNeedLog || level.getLevel() < LoggerFactory.minLevel.getLevel()) {
            return;
        }
        // DBUG and INFO both go to LogUtil.d, and WARN and ERROR both go to LogUtil.e, so only two
        // output channels are used.
        switch (level) {
            case DBUG:
                LogUtil.d(this.tag, msg, throwable);
                return;
            case INFO:
                LogUtil.d(this.tag, msg, throwable);
                return;
            case WARN:
                LogUtil.e(this.tag, msg, throwable);
                return;
            case ERROR:
                LogUtil.e(this.tag, msg, throwable);
                return;
            default:
                return;
        }
    }

    @Override // ctrip.android.bundle.log.Logger
    public void log(String msg, Logger.LogLevel level) {
        // Same filtering and level mapping as the three-argument overload, without a throwable.
        if (PatchProxy.proxy(new Object[]{msg, level}, this, changeQuickRedirect, false, 35202, new Class[]{String.class, Logger.LogLevel.class}).isSupported || !LoggerFactory.isNeedLog || level.getLevel() < LoggerFactory.minLevel.getLevel()) {
            return;
        }
        switch (level) {
            case DBUG:
                LogUtil.d(this.tag, msg);
                return;
            case INFO:
                LogUtil.d(this.tag, msg);
                return;
            case WARN:
                LogUtil.e(this.tag, msg);
                return;
            case ERROR:
                LogUtil.e(this.tag, msg);
                return;
            default:
                return;
        }
    }
}
