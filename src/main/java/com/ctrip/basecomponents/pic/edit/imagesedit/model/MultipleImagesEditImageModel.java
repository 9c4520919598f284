/*
 * Per-image state for multi-image editing: the source path, an edit path, a filter index, a camera
 * flag, an id and tags. Two static helpers move edit data in and out of a JSON string through
 * CTMultipleImagesEditRecordModel using fastjson. The filter index is the only value that goes
 * into or comes out of that string, so the paths, id, tags and camera flag never travel through
 * it.
 */
package com.ctrip.basecomponents.pic.edit.imagesedit.model;

import com.alibaba.fastjson.JSON;
import com.ctrip.basecomponents.pic.edit.tags.model.CTAddTagModel;

import java.io.Serializable;
import java.util.List;

public class MultipleImagesEditImageModel implements Serializable {

    private String editPath;
    private int filterIndex;
    // 是否是从拍照进来的
    private boolean isFromCamera;
    private String imagePath;
    private int picId;
    private List<CTAddTagModel> tags;

    /**
     * Builds a record whose filter sub-object holds this model's filterIndex and serializes it; a
     * model with filterIndex 3 yields a record whose filter carries 3.
     */
    public static String editDataToJsonString(MultipleImagesEditImageModel model) {
        CTMultipleImagesEditRecordModel recordModel = new CTMultipleImagesEditRecordModel();
        CTMultipleImagesEditRecordModel.FilterRecordModel filterRecordModel = new CTMultipleImagesEditRecordModel.FilterRecordModel();
        filterRecordModel.filterIndex = model.filterIndex;
        recordModel.filter = filterRecordModel;
        return JSON.toJSONString(recordModel);
    }

    /**
     * Inverse of editDataToJsonString; it writes only filterIndex back onto the given model and
     * leaves the other fields as they were.
     */
    public static void setEditData(MultipleImagesEditImageModel model, String jsonString) {
        CTMultipleImagesEditRecordModel recordModel = null;
        // Any parse exception is swallowed, which leaves recordModel null, so malformed input
        // returns without touching the model.
        try {
            recordModel = JSON.parseObject(jsonString, CTMultipleImagesEditRecordModel.class);
        } catch (Exception e) {
        }
        if (recordModel == null) {
            return;
        }
        // A record without a filter part leaves the current filterIndex unchanged.
        if (recordModel.filter != null) {
            model.setFilterIndex(recordModel.filter.filterIndex);
        }
    }

    public String getEditPath() {
        return editPath;
    }

    public int getFilterIndex() {
        return filterIndex;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getPicId() {
        return picId;
    }

    public List<CTAddTagModel> getTags() {
        return tags;
    }

    public boolean isFromCamera() {
        return isFromCamera;
    }

    public void setEditPath(String editPath) {
        this.editPath = editPath;
    }

    public void setFilterIndex(int filterIndex) {
        this.filterIndex = filterIndex;
    }

    public void setFromCamera(boolean fromCamera) {
        isFromCamera = fromCamera;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setPicId(int picId) {
        this.picId = picId;
    }

    public void setTags(List<CTAddTagModel> tags) {
        this.tags = tags;
    }
}
