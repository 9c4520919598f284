/*
 * Content bean for a video message. obtain fills only title, path, coverPath, duration and ext.
 * url, cover, fileName, secret, size and the frame size keep their defaults (null or 0) until a
 * setter fills them.
 */
package ctrip.android.imlib.sdk.model;

/**
 * A video message: file, cover image, length in seconds, size and frame size.
 */
public class IMVideoMessage extends IMMessageContent {
    private String title;
    private String path;
    private String coverPath;
    private int duration;
    private String ext;
    /**
     * obtain never sets url, cover, fileName or secret, so these read null on a message built by
     * obtain alone.
     */
    private String url;
    private String cover;
    private String fileName;
    private String secret;
    /**
     * Size is a long, so files over 2 GB still fit. It stays 0 until setSize runs, and obtain does
     * not call it.
     */
    private long size;
    /**
     * Width and height stay 0 until they are set, so any ratio computed from them must allow for a
     * zero height.
     */
    private int videoWidth;
    private int videoHeight;

    /**
     * No argument is checked: nulls and a negative duration are stored as given.
     */
    public static IMVideoMessage obtain(String title, String path, String coverPath, int duration, String ext) {
        IMVideoMessage message = new IMVideoMessage();
        message.title = title;
        message.path = path;
        message.coverPath = coverPath;
        message.duration = duration;
        message.ext = ext;
        return message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }
}
