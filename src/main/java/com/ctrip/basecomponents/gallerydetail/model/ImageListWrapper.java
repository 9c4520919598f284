package com.ctrip.basecomponents.gallerydetail.model;

import java.util.List;

/**
 * A batch of pictures posted on the event bus to an open gallery detail page. An ImageListWrapper is
 * added after the pictures shown (addPhotos).
 */
public class ImageListWrapper {

    public List<ImageItem> imageList;
}
