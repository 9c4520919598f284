package ctrip.base.ui.videoplayer.language;

import ctrip.base.commoncomponent.language.ComponentLanguageManager;
import ctrip.base.commoncomponent.language.ComponentLanguageModel;

/**
 * Looks up a video player text: the loaded translation, else the model's own text.
 */
public class CTVideoPlayerLanguageManager {

    public static String getLanguageText(ComponentLanguageModel model) {
        return ComponentLanguageManager.getLanguageText(model);
    }
}
