/*
 * Fluent option holder that hands a locate request to the IbuLocation singleton. Each setter
 * stores one option and returns the same object so calls can be chained before locate(). locate()
 * forwards only the timeout and cache flag, together with the caller's callback.
 */
package com.ctrip.ibu.framework.common.location;

import android.annotation.SuppressLint;

import androidx.annotation.IntRange;

import com.ctrip.ibu.framework.common.location.callback.BaseLocateCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 从业务需求出发，做一个上层的封装，简化定位的体验。
 * 定位最终交由IbuLocation执行。
 */
public class CTELocationManager{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Default of 180 * 1000 = 180000 ms (three minutes), the same as IbuLocation.DEFAULT_TIMEOUT.
     */
    private int timeout = 180 * 1000;//timeout ms
    private boolean canUseCache = true;
    private boolean needGuideToSetting = true;//是否引导跳转设置界面
    private String disableMessage;

    private void innerLocate(final BaseLocateCallback locateCallback) {
        // When a Robust patch is installed for this method, the patched code has already run and
        // the original body is skipped; the same check opens every patched method in these files.
        if (PatchProxy.proxy(new Object[]{locateCallback}, this, changeQuickRedirect, false, 13805, new Class[]{BaseLocateCallback.class}).isSupported) {
            return;
        }
        // The callback may be null: IbuLocation checks for null before each forward, so a null
        // callback still refreshes the cached results.
        IbuLocation.get().locate(timeout, canUseCache, locateCallback);
    }

    public static CTELocationManager instance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13803, new Class[0]);
        if (proxyResult.isSupported) {
            return (CTELocationManager) proxyResult.result;
        }
        // Each call builds a new object, so options set on one manager never carry over to
        // another.
        return new CTELocationManager();
    }

    public CTELocationManager timeout(@IntRange(from = 1) int timeout) {
        this.timeout = timeout;
        return this;
    }

    public CTELocationManager canUseCache(boolean canUseCache) {
        this.canUseCache = canUseCache;
        return this;
    }

    public CTELocationManager needGuideToSetting(boolean needGuideToSetting) {
        this.needGuideToSetting = needGuideToSetting;
        return this;
    }

    public CTELocationManager disableMessage(String message) {
        this.disableMessage = message;
        return this;
    }

    /**
     * 开始执行定位
     */
    @SuppressLint("CheckResult")
    public void locate(final BaseLocateCallback locateCallback) {
        if (PatchProxy.proxy(new Object[]{locateCallback}, this, changeQuickRedirect, false, 13804, new Class[]{BaseLocateCallback.class}).isSupported) {
            return;
        }
        innerLocate(locateCallback);
    }
}
