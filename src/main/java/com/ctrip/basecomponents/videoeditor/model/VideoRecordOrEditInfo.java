/*
 * A serializable holder for a video's path, cover image path, width, height and duration, with a
 * plain getter and setter for each field.
 */
package com.ctrip.basecomponents.videoeditor.model;

import java.io.Serializable;

public class VideoRecordOrEditInfo implements Serializable {

    private String videoPath;
    private String videoCoverePath;
    private int videoWidth;
    private int videoHeight;
    private long videoDuration;

    public String getVideoCoverePath() {
        return videoCoverePath;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoCoverePath(String videoCoverePath) {
        this.videoCoverePath = videoCoverePath;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }
}
