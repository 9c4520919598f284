package ctrip.business.plugin.model;

import java.io.Serializable;

import ctrip.base.ui.videoplayer.player.CTVideoPlayerModel;

/**
 * What a page hands the video player: the video to play. Filled from a CRN/Flutter call or an image item.
 */
public class CTVideoPlayerPagerParams implements Serializable {

    public String videoUrl;

    /**
     * A player model builder holding these parameters, for the page to add its own settings to.
     */
    public static CTVideoPlayerModel.Builder buildBuilder(CTVideoPlayerPagerParams params) {
        CTVideoPlayerModel.Builder builder = new CTVideoPlayerModel.Builder();
        if (params != null) {
            builder.setVideoUrl(params.videoUrl);
        }
        return builder;
    }
}
