package ctrip.base.ui.mediatools.selector.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * One picture (or, as CTMediaSelectorVideoInfo, one video) of the device's media store, as the
 * selector lists it.
 */
public class CTMediaSelectorMediaInfo implements Serializable {

    private String originalFilePath;
    private String coverPath;
    private String mimeType;
    private int width;
    private int height;
    private long size;
    private long dateTaken;
    private int index = -1;
    private String currentAlbum;

    public String getOriginalFilePath() {
        return originalFilePath;
    }

    public void setOriginalFilePath(String originalFilePath) {
        this.originalFilePath = originalFilePath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDateTaken() {
        return dateTaken;
    }

    public void setDateTaken(long dateTaken) {
        this.dateTaken = dateTaken;
    }

    /**
     * The position in the list at the moment it was selected.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * The name of the album it was selected in.
     */
    public String getCurrentAlbum() {
        return currentAlbum;
    }

    public void setCurrentAlbum(String currentAlbum) {
        this.currentAlbum = currentAlbum;
    }

    /**
     * The picture to show in a list cell: the cover when there is one, else the file itself.
     */
    public String displayCoverPath() {
        return TextUtils.isEmpty(coverPath) ? originalFilePath : coverPath;
    }

    /**
     * The same file is the same media.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CTMediaSelectorMediaInfo)) {
            return false;
        }
        return TextUtils.equals(originalFilePath, ((CTMediaSelectorMediaInfo) o).originalFilePath);
    }

    @Override
    public int hashCode() {
        return originalFilePath == null ? 0 : originalFilePath.hashCode();
    }
}
