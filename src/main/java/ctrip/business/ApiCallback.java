package ctrip.business;

/**
 * Which hosts business requests use: the overseas (global) host when the overseas URLs are on,
 * the CDN host for uploads when set.
 */
public class ApiCallback {
    private static final ApiCallback INSTANCE = new ApiCallback();
    private volatile boolean useCdnHost;

    public static ApiCallback getInstance() {
        return INSTANCE;
    }

    public boolean useGlobalHost() {
        return OverSeaSupportManager.getInstance().isUsingOverSeaUrl();
    }

    public boolean useCdnHost() {
        return useCdnHost;
    }

    public void setUseCdnHost(boolean useCdnHost) {
        this.useCdnHost = useCdnHost;
    }
}
