// Stand-in for AndroidGodEye's GodEyeConfig (cn.hikyson.godeye:godeye-core), which no registry here
// serves: one settings holder per monitor module. Only the fields that callers set are kept.
package cn.hikyson.godeye.core;

import java.io.Serializable;

public class GodEyeConfig implements Serializable {

    public static class BatteryConfig implements Serializable {
    }

    public static class CpuConfig implements Serializable {
    }

    public static class CrashConfig implements Serializable {
    }

    public static class FpsConfig implements Serializable {
    }

    public static class HeapConfig implements Serializable {
    }

    public static class LeakConfig implements Serializable {
        public boolean debug;
        public boolean debugNotification;
        // Class name of the LeakRefInfoProvider the module instantiates.
        public String leakRefInfoProvider;
    }

    public static class PageloadConfig implements Serializable {
        // Class name of the PageInfoProvider the module instantiates.
        public String pageInfoProvider;
    }

    public static class PssConfig implements Serializable {
    }

    public static class RamConfig implements Serializable {
    }

    public static class SmConfig implements Serializable {
        public boolean debugNotification;
        public long longBlockThresholdMillis;
        public long shortBlockThresholdMillis;
    }

    public static class ThreadConfig implements Serializable {
    }

    public static class TrafficConfig implements Serializable {
    }

    public static class MethodCanaryConfig implements Serializable {
    }

    public static class StartupConfig implements Serializable {
    }

    public static class NetworkConfig implements Serializable {
    }

    public static class AppSizeConfig implements Serializable {
    }

    public static class ViewCanaryConfig implements Serializable {
    }

    public static class ImageCanaryConfig implements Serializable {
    }
}
