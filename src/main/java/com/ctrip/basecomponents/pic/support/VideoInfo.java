/*
 * A plain serializable record of one album video: its path, its MIME type, its duration and
 * capture time in milliseconds, and its list position and album name at the moment it was
 * selected. It has getters and setters only and checks no values.
 */
package com.ctrip.basecomponents.pic.support;

import java.io.Serializable;

/**
 * Describe：VideoInfo
 * Function：视频信息（相册里的一个视频：路径、类型、时长、拍摄时间，及被选中时的位置和相册名）
 */
public class VideoInfo implements Serializable {

    /**
     * A fixed value, so Java serialization does not work one out from the shape of the class.
     */
    private static final long serialVersionUID = 1L;

    private String videoPath;
    private String mimeType;
    /**
     * 时长，毫秒
     */
    private long duration;
    /**
     * 拍摄时间，毫秒
     */
    private long createTime;
    /**
     * 选中时在列表里的位置
     */
    private int index;
    /**
     * 选中时所在相册的名字
     */
    private String album;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * An int that starts at 0 when never set, the same value as the first item's position.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }
}
