package ctrip.business.videoupload.bean;

/**
 * The resolution a video is brought to before it is uploaded.
 */
public enum VideoResolution {
    RESOLUTION_720P
}
