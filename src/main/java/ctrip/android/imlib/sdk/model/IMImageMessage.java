/*
 * Holds an image message body as mutable fields set through setters, with no factory. The full
 * image and the thumbnail each have a url and a local path, and nothing here derives one from
 * another.
 */
package ctrip.android.imlib.sdk.model;

/**
 * An image message: the full image and its thumbnail, each by server url and local path.
 */
public class IMImageMessage extends IMMessageContent {
    private String imageUrl;
    /**
     * A local path set here is not checked to exist.
     */
    private String imagePath;
    private String thumbUrl;
    private String thumbPath;
    /**
     * Thumbnail size stays 0 by 0 until both setters run; nothing here reads it from the image
     * file.
     */
    private int thumbWidth;
    private int thumbHeight;
    private String ext;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public int getThumbWidth() {
        return thumbWidth;
    }

    public void setThumbWidth(int thumbWidth) {
        this.thumbWidth = thumbWidth;
    }

    public int getThumbHeight() {
        return thumbHeight;
    }

    public void setThumbHeight(int thumbHeight) {
        this.thumbHeight = thumbHeight;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
