package ctrip.base.ui.mediatools.language;

/**
 * A text of the media tools: the translation app id and key, and the text to show without a
 * translation.
 */
public class MediaToolsLanguageModel {
    private final String appid;
    private final String sharkKey;
    private final String defaultText;

    public MediaToolsLanguageModel(String appid, String sharkKey, String defaultText) {
        this.appid = appid;
        this.sharkKey = sharkKey;
        this.defaultText = defaultText;
    }

    public String getAppid() {
        return appid;
    }

    public String getSharkKey() {
        return sharkKey;
    }

    public String getDefaultText() {
        return defaultText;
    }
}
