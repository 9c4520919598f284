/*
 * Release preset that sets only the leak, page-load, sm and app size configs, leaving the other
 * fourteen fields null from ModuleConfig.
 */
package com.ctrip.apm.lib.config;

import androidx.annotation.Keep;

import cn.hikyson.godeye.core.GodEyeConfig;

import com.ctrip.apm.lib.provider.CTApmLeakRefInfoProvider;
import com.ctrip.apm.lib.provider.CTApmPageInfoProvider;

@Keep
public class ReleaseModuleConfig extends ModuleConfig {
    public ReleaseModuleConfig() {
        this.leakConfig = new GodEyeConfig.LeakConfig();
        // Debug mode and notifications stay off, unlike DebugModuleConfig.
        this.leakConfig.debug = false;
        this.leakConfig.debugNotification = false;
        this.leakConfig.leakRefInfoProvider = CTApmLeakRefInfoProvider.class.getName();
        this.pageloadConfig = new GodEyeConfig.PageloadConfig();
        this.pageloadConfig.pageInfoProvider = CTApmPageInfoProvider.class.getName();
        this.smConfig = new GodEyeConfig.SmConfig();
        this.smConfig.debugNotification = false;
        // Both block thresholds are 3000 ms, 1000 ms above the debug preset.
        this.smConfig.longBlockThresholdMillis = 3000L;
        this.smConfig.shortBlockThresholdMillis = 3000L;
        this.appSizeConfig = new GodEyeConfig.AppSizeConfig();
    }

    /**
     * 关闭 LeakConfig
     */
    public void disableLeakConfig() {
        // Only these four disable methods exist here, one per field this preset sets.
        this.leakConfig = null;
    }

    /**
     * 关闭 PageloadConfig
     */
    public void disablePageloadConfig() {
        this.pageloadConfig = null;
    }

    /**
     * 关闭 SmConfig
     */
    public void disableSmConfig() {
        this.smConfig = null;
    }

    /**
     * 关闭 AppSize
     */
    public void disableAppSize() {
        this.appSizeConfig = null;
    }


}
