/*
 * Mutable bean describing a photo taken with the camera: the original and camera image paths, the
 * applied filter's name, category, model name and strength, and a list of per-image callback
 * entries. Each setter just stores its argument and each getter returns the stored field, with no
 * checks, so nulls pass through as given.
 */
package com.ctrip.basecomponents.pic.album.model;

import java.io.Serializable;
import java.util.List;

public class TakePhotoResultInfo implements Serializable {
    private String originalImagePath;
    private String cameraImagePath;
    private String filterName;
    /**
     * Stays 0 when never set, because it is a primitive int.
     */
    private int filterStrength;
    private String filterCategory;
    private String filterModelName;
    /**
     * Held by reference, so the getter hands back the same list object that was set and edits to
     * it show through both.
     */
    private List<CallbackImageInfo> imagesInfo;

    public TakePhotoResultInfo() {
    }

    public String getCameraImagePath() {
        return this.cameraImagePath;
    }

    public String getFilterCategory() {
        return this.filterCategory;
    }

    public String getFilterModelName() {
        return this.filterModelName;
    }

    public String getFilterName() {
        return this.filterName;
    }

    public int getFilterStrength() {
        return this.filterStrength;
    }

    public List<CallbackImageInfo> getImagesInfo() {
        return this.imagesInfo;
    }

    public String getOriginalImagePath() {
        return this.originalImagePath;
    }

    public void setCameraImagePath(String cameraImagePath) {
        this.cameraImagePath = cameraImagePath;
    }

    public void setFilterCategory(String filterCategory) {
        this.filterCategory = filterCategory;
    }

    public void setFilterModelName(String filterModelName) {
        this.filterModelName = filterModelName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setFilterStrength(int filterStrength) {
        this.filterStrength = filterStrength;
    }

    public void setImagesInfo(List<CallbackImageInfo> imagesInfo) {
        this.imagesInfo = imagesInfo;
    }

    public void setOriginalImagePath(String originalImagePath) {
        this.originalImagePath = originalImagePath;
    }
}
