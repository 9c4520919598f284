package ctrip.android.imbridge.model.mobileconfig;

/**
 * One category of the app's mobile config as the chat kit reads it: the raw content string.
 */
public class ConfigModel {
    public String category;
    public String configContent;

    public ConfigModel() {
    }

    public ConfigModel(String category, String configContent) {
        this.category = category;
        this.configContent = configContent;
    }
}
