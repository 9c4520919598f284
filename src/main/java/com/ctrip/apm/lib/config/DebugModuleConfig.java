/*
 * Debug preset that fills all eighteen module fields of ModuleConfig with default config objects,
 * then adjusts three of them: leak and sm run with debug notifications, and leak and page-load
 * configs name provider classes. Each disable method sets one field back to null, which the
 * inherited getter then returns, and affects only this instance.
 */
package com.ctrip.apm.lib.config;

import androidx.annotation.Keep;

import cn.hikyson.godeye.core.GodEyeConfig;

import com.ctrip.apm.lib.provider.CTApmLeakRefInfoProvider;
import com.ctrip.apm.lib.provider.CTApmPageInfoProvider;

@Keep
public class DebugModuleConfig extends ModuleConfig {
    public DebugModuleConfig() {
        this.batteryConfig = new GodEyeConfig.BatteryConfig();
        this.cpuConfig = new GodEyeConfig.CpuConfig();
        this.crashConfig = new GodEyeConfig.CrashConfig();
        this.fpsConfig = new GodEyeConfig.FpsConfig();
        this.heapConfig = new GodEyeConfig.HeapConfig();
        this.leakConfig = new GodEyeConfig.LeakConfig();
        // Both flags are true here but false in ReleaseModuleConfig.
        this.leakConfig.debug = true;
        this.leakConfig.debugNotification = true;
        // Providers are given as class names, not instances, so only the name is stored and
        // serialized.
        this.leakConfig.leakRefInfoProvider = CTApmLeakRefInfoProvider.class.getName();
        this.pageloadConfig = new GodEyeConfig.PageloadConfig();
        this.pageloadConfig.pageInfoProvider = CTApmPageInfoProvider.class.getName();
        this.pssConfig = new GodEyeConfig.PssConfig();
        this.ramConfig = new GodEyeConfig.RamConfig();
        this.smConfig = new GodEyeConfig.SmConfig();
        this.smConfig.debugNotification = true;
        // Long and short block thresholds are both 2000 ms, lower than the 3000 ms used by
        // ReleaseModuleConfig.
        this.smConfig.longBlockThresholdMillis = 2000L;
        this.smConfig.shortBlockThresholdMillis = 2000L;
        this.threadConfig = new GodEyeConfig.ThreadConfig();
        this.trafficConfig = new GodEyeConfig.TrafficConfig();

        // The canary, startup, network and app size configs get plain defaults with no settings
        // changed.
        this.methodCanaryConfig = new GodEyeConfig.MethodCanaryConfig();
        this.startupConfig = new GodEyeConfig.StartupConfig();
        this.networkConfig = new GodEyeConfig.NetworkConfig();
        this.appSizeConfig = new GodEyeConfig.AppSizeConfig();
        this.viewCanaryConfig = new GodEyeConfig.ViewCanaryConfig();
        this.imageCanaryConfig = new GodEyeConfig.ImageCanaryConfig();

    }

    public void disableBatteryConfig() {
        this.batteryConfig = null;
    }

    public void disableCpuConfig() {
        this.cpuConfig = null;
    }


    public void disableCrashConfig() {
        this.crashConfig = null;
    }


    public void disableFpsConfig() {
        this.fpsConfig = null;
    }


    public void disableHeapConfig() {
        this.heapConfig = null;
    }


    public void disableLeakConfig() {
        this.leakConfig = null;
    }


    public void disablePageloadConfig() {
        this.pageloadConfig = null;
    }


    public void disablePssConfig() {
        this.pssConfig = null;
    }


    public void disableRamConfig() {
        this.ramConfig = null;
    }


    public void disableSmConfig() {
        this.smConfig = null;
    }


    public void disableThreadConfig() {
        this.threadConfig = null;
    }

    public void disableTrafficConfig() {
        this.trafficConfig = null;
    }


    public void disableMethodCanaryConfig() {
        this.methodCanaryConfig = null;
    }


    public void disableStartupConfig() {
        this.startupConfig = null;
    }

    public void disableNetworkConfig() {
        this.networkConfig = null;
    }

    /**
     * disableAppSize, disableViewCanary and disableImageCanary drop the Config suffix but work
     * like the others.
     */
    public void disableAppSize() {
        this.appSizeConfig = null;
    }

    public void disableViewCanary() {
        this.viewCanaryConfig = null;
    }

    public void disableImageCanary() {
        this.imageCanaryConfig = null;
    }

}
