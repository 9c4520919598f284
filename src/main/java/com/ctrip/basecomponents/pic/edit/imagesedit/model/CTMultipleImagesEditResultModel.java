/*
 * Serializable carrier for the list of image models produced by a multi-image edit; the list is
 * held by reference and is null until set.
 */
package com.ctrip.basecomponents.pic.edit.imagesedit.model;

import java.io.Serializable;
import java.util.List;

public class CTMultipleImagesEditResultModel implements Serializable {

    private List<MultipleImagesEditImageModel> images;

    public List<MultipleImagesEditImageModel> getImages() {
        return images;
    }

    public void setImages(List<MultipleImagesEditImageModel> images) {
        this.images = images;
    }
}
