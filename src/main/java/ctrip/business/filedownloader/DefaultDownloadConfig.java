package ctrip.business.filedownloader;

/**
 * One download: its url, its key (the url when none is set), where it is saved (the policy),
 * whether it waits for Wi-Fi, the size the finished file has (0: unknown; a file of that size
 * already saved is not fetched again) and who hears of it.
 */
public class DefaultDownloadConfig {
    public final String url;
    public final String key;
    public final FileTypePolicy fileTypePolicy;
    public final boolean wifiOnly;
    public final long remoteSize;
    public final DownloadCallback callback;

    private DefaultDownloadConfig(Builder builder) {
        this.url = builder.url;
        this.key = builder.key != null ? builder.key : builder.url;
        this.fileTypePolicy = builder.fileTypePolicy;
        this.wifiOnly = builder.wifiOnly;
        this.remoteSize = builder.remoteSize;
        this.callback = builder.callback;
    }

    public static class Builder {
        private String url;
        private String key;
        private FileTypePolicy fileTypePolicy;
        private boolean wifiOnly;
        private long remoteSize;
        private DownloadCallback callback;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setFileTypePolicy(FileTypePolicy fileTypePolicy) {
            this.fileTypePolicy = fileTypePolicy;
            return this;
        }

        public Builder setWifiOnly(boolean wifiOnly) {
            this.wifiOnly = wifiOnly;
            return this;
        }

        public Builder setRemoteSize(long remoteSize) {
            this.remoteSize = remoteSize;
            return this;
        }

        public Builder setCallback(DownloadCallback callback) {
            this.callback = callback;
            return this;
        }

        public DefaultDownloadConfig build() {
            return new DefaultDownloadConfig(this);
        }
    }
}
