package com.ctrip.basecomponents.gallerydetail.model;

import java.util.List;

/**
 * A batch of pictures posted on the event bus to an open gallery detail page. An ImageListHolder
 * goes in front of the pictures shown (insertFrontPhotos).
 */
public class ImageListHolder {

    public List<ImageItem> imageList;
}
