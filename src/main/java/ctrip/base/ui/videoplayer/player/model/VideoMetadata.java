package ctrip.base.ui.videoplayer.player.model;

/**
 * Size of a video as the caller knows it before the stream is read. Zero when unknown; the
 * player then takes the size the stream reports.
 */
public class VideoMetadata {
    public double width;
    public double height;
}
