package ctrip.base.ui.mediatools.language;

/**
 * The media tools' texts: the translation key of each and the text shown without a translation.
 */
public class MediaToolsLanguageData {
    static final String APPID = "37998";

    public static MediaToolsLanguageModel getBackTextData() {
        return new MediaToolsLanguageModel(APPID, "key.platform.mediatools.back", "返回");
    }
}
