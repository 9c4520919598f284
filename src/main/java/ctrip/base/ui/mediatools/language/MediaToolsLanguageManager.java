package ctrip.base.ui.mediatools.language;

import android.text.TextUtils;

import ctrip.base.ui.mediatools.externalapi.CTMediaToolsExternalApiProvider;

/**
 * Looks up a media tools text in the app's language, falling back to the model's own text.
 */
public class MediaToolsLanguageManager {

    public static String getLanguageText(MediaToolsLanguageModel model) {
        if (model == null) {
            return "";
        }
        String text = CTMediaToolsExternalApiProvider.getSharkStringWithAppid(model);
        if (TextUtils.isEmpty(text)) {
            return model.getDefaultText();
        }
        return text;
    }
}
