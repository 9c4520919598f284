// Stand-in for KOOM (com.kuaishou.koom, not served by any registry): the Java OOM monitor's settings.
package com.kwai.koom.javaoom.monitor;

public class OOMMonitorConfig {
    public boolean enableHprofDumpAnalysis;
    public float heapThreshold;
    public int fdThreshold;
    public int maxOverThresholdCount;
    public OOMHprofUploader hprofUploader;
    public OOMReportUploader reportUploader;

    public static class Builder {
        private final OOMMonitorConfig config = new OOMMonitorConfig();

        public Builder setEnableHprofDumpAnalysis(boolean enable) {
            config.enableHprofDumpAnalysis = enable;
            return this;
        }

        public Builder setHeapThreshold(float heapThreshold) {
            config.heapThreshold = heapThreshold;
            return this;
        }

        public Builder setFdThreshold(int fdThreshold) {
            config.fdThreshold = fdThreshold;
            return this;
        }

        public Builder setMaxOverThresholdCount(int count) {
            config.maxOverThresholdCount = count;
            return this;
        }

        public Builder setHprofUploader(OOMHprofUploader uploader) {
            config.hprofUploader = uploader;
            return this;
        }

        public Builder setReportUploader(OOMReportUploader uploader) {
            config.reportUploader = uploader;
            return this;
        }

        public OOMMonitorConfig build() {
            return config;
        }
    }
}
