package com.ctrip.basecomponents.gallerydetail.model;

/**
 * The page a gallery detail view shows after a scroll: its index, the page count and its picture.
 */
public class ImageSelection {

    public int index;
    public int count;
    public ImageItem item;
}
