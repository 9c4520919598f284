package ctrip.business;

/**
 * Whether requests use the overseas URLs (set at start from the mobile config).
 */
public class OverSeaSupportManager {
    private static final OverSeaSupportManager INSTANCE = new OverSeaSupportManager();
    private volatile boolean usingOverSeaUrl;

    public static OverSeaSupportManager getInstance() {
        return INSTANCE;
    }

    public void setUsingOverSeaUrl(boolean using) {
        usingOverSeaUrl = using;
    }

    public boolean isUsingOverSeaUrl() {
        return usingOverSeaUrl;
    }
}
