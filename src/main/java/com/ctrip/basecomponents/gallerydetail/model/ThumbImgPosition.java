package com.ctrip.basecomponents.gallerydetail.model;

import java.io.Serializable;

/**
 * Where a picture's thumbnail stood on screen (left, top, width and height of its cell) and, when
 * known, the large image's size, so the detail page can grow the picture out of the thumbnail.
 */
public class ThumbImgPosition implements Serializable {

    private int locationX;
    private int locationY;
    private int thumbWidth;
    private int thumbHeight;
    private int largeWidth;
    private int largeHeight;

    public int getLocationX() {
        return locationX;
    }

    public void setLocationX(int locationX) {
        this.locationX = locationX;
    }

    public int getLocationY() {
        return locationY;
    }

    public void setLocationY(int locationY) {
        this.locationY = locationY;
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

    public int getLargeWidth() {
        return largeWidth;
    }

    public void setLargeWidth(int largeWidth) {
        this.largeWidth = largeWidth;
    }

    public int getLargeHeight() {
        return largeHeight;
    }

    public void setLargeHeight(int largeHeight) {
        this.largeHeight = largeHeight;
    }
}
