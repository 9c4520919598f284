package ctrip.business;

/**
 * The business settings of the host app (the same facts BusinessAppConfig gives).
 */
public class BusinessConfig {
    private static final BusinessConfig INSTANCE = new BusinessConfig();

    public static BusinessConfig getInstance() {
        return INSTANCE;
    }

    public boolean isOverseasApp() {
        return BusinessAppConfig.getInstance().isOverseaApp();
    }
}
