/*
 * Serializable bundle of the inputs for editing several images: the image models, an edit config,
 * a selected index, an optional request code and a result callback. Setters store values by
 * reference, so a list handed to setImages stays shared with the caller. Unset object fields read
 * back as null, and selectedIndex reads back as 0.
 */
package com.ctrip.basecomponents.pic.edit.imagesedit.model;

import com.ctrip.basecomponents.pic.edit.config.CTMultipleImagesEditConfig;
import com.ctrip.basecomponents.pic.edit.imagesedit.ImageEditLauncher;

import java.io.Serializable;
import java.util.ArrayList;

public class CTMultipleImagesEditParams implements Serializable {

    private ArrayList<MultipleImagesEditImageModel> images;
    private CTMultipleImagesEditConfig config;
    /**
     * Transient, so Java serialization skips it; a copy restored from serialized form has a null
     * callback until setCallback is called on that copy.
     */
    private transient ImageEditLauncher.ResultCallback callback;
    private int selectedIndex;
    /**
     * Boxed, so it stays null when never set, unlike selectedIndex.
     */
    private Integer requestCode;

    public ImageEditLauncher.ResultCallback getCallback() {
        return callback;
    }

    public CTMultipleImagesEditConfig getConfig() {
        return config;
    }

    public ArrayList<MultipleImagesEditImageModel> getImages() {
        return images;
    }

    public Integer getRequestCode() {
        return requestCode;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setCallback(ImageEditLauncher.ResultCallback callback) {
        this.callback = callback;
    }

    public void setConfig(CTMultipleImagesEditConfig config) {
        this.config = config;
    }

    public void setImages(ArrayList<MultipleImagesEditImageModel> images) {
        this.images = images;
    }

    public void setRequestCode(Integer requestCode) {
        this.requestCode = requestCode;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
