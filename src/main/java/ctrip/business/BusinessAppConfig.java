package ctrip.business;

/**
 * Facts about the host app that the business framework asks.
 */
public class BusinessAppConfig {
    private static final BusinessAppConfig INSTANCE = new BusinessAppConfig();

    public static BusinessAppConfig getInstance() {
        return INSTANCE;
    }

    /**
     * This app serves travellers abroad.
     */
    public boolean isOverseaApp() {
        return true;
    }
}
