package ctrip.android.basebusiness.env;

import ctrip.foundation.storage.CTKVStorage;

/**
 * Which back-end environment the app talks to. The choice is kept in storage; production is the
 * default.
 */
public class Env {

    public enum eNetworkEnvType {
        FAT, UAT, BAOLEI, PRD;

        public String getName() {
            return name();
        }

        /** The environment as a number, in the order above: FAT 0, UAT 1, BAOLEI 2, PRD 3. */
        public int getCode() {
            return ordinal();
        }
    }

    private static final String DOMAIN = "ctrip_env";
    private static final String KEY = "network_env";
    private static final eNetworkEnvType ORIGINAL = eNetworkEnvType.PRD;
    private static volatile eNetworkEnvType current;

    public static eNetworkEnvType getNetworkEnvType() {
        if (current == null) {
            eNetworkEnvType type = ORIGINAL;
            try {
                type = eNetworkEnvType.valueOf(CTKVStorage.getInstance().getString(DOMAIN, KEY, ORIGINAL.name()));
            } catch (Exception e) {
                // no stored choice or no context yet: the default stands
            }
            current = type;
        }
        return current;
    }

    public static void saveNetworkEnv(eNetworkEnvType type) {
        if (type == null) {
            return;
        }
        current = type;
        CTKVStorage.getInstance().setString(DOMAIN, KEY, type.name());
    }

    /**
     * The environment the package was built for, whatever was chosen since.
     */
    public static eNetworkEnvType getOriginalEnvType() {
        return ORIGINAL;
    }

    public static boolean isFAT() {
        return getNetworkEnvType() == eNetworkEnvType.FAT;
    }

    public static boolean isUAT() {
        return getNetworkEnvType() == eNetworkEnvType.UAT;
    }

    public static boolean isBaolei() {
        return getNetworkEnvType() == eNetworkEnvType.BAOLEI;
    }

    public static boolean isTestEnv() {
        return isFAT() || isUAT();
    }

    public static boolean isProductEnv() {
        return getNetworkEnvType() == eNetworkEnvType.PRD || isBaolei();
    }

    public static boolean isProEnv() {
        return getNetworkEnvType() == eNetworkEnvType.PRD;
    }
}
