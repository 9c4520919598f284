package ctrip.business.pic.album.core;

import java.io.Serializable;

/**
 * Settings of the picture picker: its colour theme and which media it shows.
 */
public class AlbumConfig implements Serializable {

    public enum AlbumTheme {
        BLUE, GREEN
    }

    public enum ViewMode {
        IMG, VIDEO, MULTI
    }

    private String buChannel;
    private int maxCount = 1;
    private boolean hideTakePhoto;
    private ViewMode viewMode = ViewMode.IMG;

    /** The business line that opened the picker, for its logs. */
    public AlbumConfig setBUChannel(String buChannel) {
        this.buChannel = buChannel;
        return this;
    }

    public String getBuChannel() {
        return buChannel;
    }

    /** How many pictures may be picked at most. */
    public AlbumConfig setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public int getMaxCount() {
        return maxCount;
    }

    /** Leaves out the entry that takes a new photo. */
    public AlbumConfig hideTakePhoto(boolean hideTakePhoto) {
        this.hideTakePhoto = hideTakePhoto;
        return this;
    }

    public boolean isHideTakePhoto() {
        return hideTakePhoto;
    }

    /** Which media the picker shows. */
    public AlbumConfig showViewMode(ViewMode viewMode) {
        this.viewMode = viewMode;
        return this;
    }

    public ViewMode getViewMode() {
        return viewMode;
    }
}
