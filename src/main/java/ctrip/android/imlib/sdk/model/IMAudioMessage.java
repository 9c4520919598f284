/*
 * Holds a voice message body as plain mutable fields, built either through obtain or field by
 * field with setters. The factory fills the fields known when the message is created, while url,
 * fileName and size have no factory parameter and change only through their setters. Nothing here
 * checks values, so a negative duration or a null path is stored as given.
 */
package ctrip.android.imlib.sdk.model;

/**
 * A voice message: file, length in seconds and size.
 */
public class IMAudioMessage extends IMMessageContent {
    private String title;
    private String path;
    private int duration;
    private String secret;
    private String ext;
    private String url;
    private String fileName;
    private long size;

    /**
     * Leaves url and fileName null and size 0, so a message built here reports size 0 until
     * setSize runs.
     */
    public static IMAudioMessage obtain(String title, String path, int duration, String secret, String ext) {
        IMAudioMessage message = new IMAudioMessage();
        message.title = title;
        message.path = path;
        message.duration = duration;
        message.secret = secret;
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

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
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

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getSize() {
        return size;
    }

    /**
     * Takes any long; nothing keeps it in step with the file at path.
     */
    public void setSize(long size) {
        this.size = size;
    }
}
