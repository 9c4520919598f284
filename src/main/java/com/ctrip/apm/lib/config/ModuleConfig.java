/*
 * Serializable holder of one config object per monitoring module, from battery to image canary.
 * The base class sets nothing, so every field starts null; DebugModuleConfig and
 * ReleaseModuleConfig fill the fields they want, a JSON parse in CTestModuleConfig fills them from
 * a file, and readers go through the getters or toString.
 */
package com.ctrip.apm.lib.config;

import androidx.annotation.Keep;

import cn.hikyson.godeye.core.GodEyeConfig;

import java.io.Serializable;

@Keep
public class ModuleConfig implements Serializable {
    /**
     * Fields are public and nullable; null is what the disable methods in the subclasses produce.
     * Serializing an instance requires each non-null value to be Serializable, otherwise Java
     * serialization throws NotSerializableException.
     */
    public GodEyeConfig.BatteryConfig batteryConfig;
    public GodEyeConfig.CpuConfig cpuConfig;
    public GodEyeConfig.CrashConfig crashConfig;
    public GodEyeConfig.FpsConfig fpsConfig;
    public GodEyeConfig.HeapConfig heapConfig;
    public GodEyeConfig.LeakConfig leakConfig;
    public GodEyeConfig.PageloadConfig pageloadConfig;
    public GodEyeConfig.PssConfig pssConfig;
    public GodEyeConfig.RamConfig ramConfig;
    public GodEyeConfig.SmConfig smConfig;
    public GodEyeConfig.ThreadConfig threadConfig;
    public GodEyeConfig.TrafficConfig trafficConfig;
    public GodEyeConfig.MethodCanaryConfig methodCanaryConfig;
    public GodEyeConfig.StartupConfig startupConfig;
    public GodEyeConfig.NetworkConfig networkConfig;
    public GodEyeConfig.AppSizeConfig appSizeConfig;
    public GodEyeConfig.ViewCanaryConfig viewCanaryConfig;
    public GodEyeConfig.ImageCanaryConfig imageCanaryConfig;


    /**
     * Getters return fields unchanged, so callers must handle null for any module a preset leaves
     * unset or disables.
     */
    public GodEyeConfig.BatteryConfig getBatteryConfig() {
        return batteryConfig;
    }

    public GodEyeConfig.CpuConfig getCpuConfig() {
        return cpuConfig;
    }

    public GodEyeConfig.CrashConfig getCrashConfig() {
        return crashConfig;
    }

    public GodEyeConfig.FpsConfig getFpsConfig() {
        return fpsConfig;
    }

    public GodEyeConfig.HeapConfig getHeapConfig() {
        return heapConfig;
    }

    public GodEyeConfig.LeakConfig getLeakConfig() {
        return leakConfig;
    }

    public GodEyeConfig.PageloadConfig getPageloadConfig() {
        return pageloadConfig;
    }

    public GodEyeConfig.PssConfig getPssConfig() {
        return pssConfig;
    }

    public GodEyeConfig.RamConfig getRamConfig() {
        return ramConfig;
    }

    public GodEyeConfig.SmConfig getSmConfig() {
        return smConfig;
    }

    public GodEyeConfig.ThreadConfig getThreadConfig() {
        return threadConfig;
    }

    public GodEyeConfig.TrafficConfig getTrafficConfig() {
        return trafficConfig;
    }

    public GodEyeConfig.MethodCanaryConfig getMethodCanaryConfig() {
        return methodCanaryConfig;
    }

    public GodEyeConfig.StartupConfig getStartupConfig() {
        return startupConfig;
    }

    public GodEyeConfig.NetworkConfig getNetworkConfig() {
        return networkConfig;
    }

    public GodEyeConfig.AppSizeConfig getAppSizeConfig() {
        return appSizeConfig;
    }

    public GodEyeConfig.ViewCanaryConfig getViewCanaryConfig() {
        return viewCanaryConfig;
    }

    public GodEyeConfig.ImageCanaryConfig getImageCanaryConfig() {
        return imageCanaryConfig;
    }

    @Override
    public String toString() {
        // String concatenation prints null for unset fields and each config's own toString
        // otherwise, so the output lists all eighteen modules in field order.
        return "ModuleConfig{" +
                "batteryConfig=" + batteryConfig +
                ", cpuConfig=" + cpuConfig +
                ", crashConfig=" + crashConfig +
                ", fpsConfig=" + fpsConfig +
                ", heapConfig=" + heapConfig +
                ", leakConfig=" + leakConfig +
                ", pageloadConfig=" + pageloadConfig +
                ", pssConfig=" + pssConfig +
                ", ramConfig=" + ramConfig +
                ", smConfig=" + smConfig +
                ", threadConfig=" + threadConfig +
                ", trafficConfig=" + trafficConfig +
                ", methodCanaryConfig=" + methodCanaryConfig +
                ", startupConfig=" + startupConfig +
                ", networkConfig=" + networkConfig +
                ", appSizeConfig=" + appSizeConfig +
                ", viewCanaryConfig=" + viewCanaryConfig +
                ", imageCanaryConfig=" + imageCanaryConfig +
                '}';
    }
}
