package ctrip.base.ui.videoplayer.preload;

/**
 * One video to preload: its address and the address of its cover image.
 */
public class CTVideoPreloadResources {
    public String videoUrl;
    public String coverImageUrl;
}
