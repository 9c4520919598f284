package ctrip.android.imlib.sdk.manager;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imbridge.model.mobileconfig.ConfigModel;

/**
 * The IM SDK's own mobile-config categories (connection, core, LLM agent and common settings),
 * read through the app's mobile config helper. Each getter returns null when the app has none;
 * callers then use their defaults.
 */
public class IMCoreConfigManager {
    private static final String IM_XMPP_CONFIG = "IMXmppConfig";
    private static final String IM_CORE_CONFIG = "IMCoreConfig";
    private static final String IM_LLM_CONFIG = "IMLLMConfig";
    private static final String IM_COMMON_CONFIG = "IMCommonConfig";

    private static volatile IMCoreConfigManager instance;

    public static IMCoreConfigManager instance() {
        if (instance == null) {
            synchronized (IMCoreConfigManager.class) {
                if (instance == null) {
                    instance = new IMCoreConfigManager();
                }
            }
        }
        return instance;
    }

    private ConfigModel config(String category) {
        return CTIMHelperHolder.getMobileConfigHelper().getMobileConfigModelByCategory(category);
    }

    public ConfigModel getIMXmppConfig() {
        return config(IM_XMPP_CONFIG);
    }

    public ConfigModel getIMCoreConfig() {
        return config(IM_CORE_CONFIG);
    }

    public ConfigModel getLLMConfig() {
        return config(IM_LLM_CONFIG);
    }

    public ConfigModel getCommonConfig() {
        return config(IM_COMMON_CONFIG);
    }
}
