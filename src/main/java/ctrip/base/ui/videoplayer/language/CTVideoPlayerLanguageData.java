package ctrip.base.ui.videoplayer.language;

import ctrip.base.commoncomponent.language.ComponentLanguageModel;

/**
 * The video player's texts: each a translation key with the text shown when no translation is
 * loaded.
 */
public class CTVideoPlayerLanguageData {

    /** Shown while the video loads. */
    public static ComponentLanguageModel getLoadingTipsData() {
        return new ComponentLanguageModel("key.platform.video.player.loading", "加载中...");
    }

    /** The button that loads the video again after an error. */
    public static ComponentLanguageModel getButtonReloadData() {
        return new ComponentLanguageModel("key.platform.video.player.reload", "重新加载");
    }

    /** Shown when the video cannot load for want of a network. */
    public static ComponentLanguageModel getCheckNetData() {
        return new ComponentLanguageModel("key.platform.video.player.check.network", "网络不可用，请检查网络设置");
    }

    /** Shown when the video fails to play. */
    public static ComponentLanguageModel getPlayErrorData() {
        return new ComponentLanguageModel("key.platform.video.player.play.error", "视频播放失败");
    }
}
