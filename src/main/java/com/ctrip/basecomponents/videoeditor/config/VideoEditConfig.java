/*
 * Holds the settings for one video edit as a serializable bean: a source path, a biztype string,
 * two flags, a pair of edit-time length bounds and an EditType mode. Each getter and setter
 * returns or stores its field unchanged, with no validation and no checks between fields.
 */
package com.ctrip.basecomponents.videoeditor.config;

import java.io.Serializable;

public class VideoEditConfig implements Serializable {

    private String videoPath;
    private String biztype;
    private boolean isCoverSelectImage;
    private boolean isEdit;
    private int editTimeMinLenth;
    private int editTimeMaxLenth;
    /**
     * Null until setEditType is called, while the primitive fields default to false or 0.
     */
    private EditType editType;

    /**
     * Nested in the config, so the mode is serialized with it; Java serializes enum constants by
     * name.
     */
    public enum EditType {
        ALL, EDIT, COVER
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getBiztype() {
        return biztype;
    }

    public void setBiztype(String biztype) {
        this.biztype = biztype;
    }

    public boolean isCoverSelectImage() {
        return isCoverSelectImage;
    }

    public void setCoverSelectImage(boolean coverSelectImage) {
        isCoverSelectImage = coverSelectImage;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public int getEditTimeMinLenth() {
        return editTimeMinLenth;
    }

    public void setEditTimeMinLenth(int editTimeMinLenth) {
        this.editTimeMinLenth = editTimeMinLenth;
    }

    public int getEditTimeMaxLenth() {
        return editTimeMaxLenth;
    }

    public void setEditTimeMaxLenth(int editTimeMaxLenth) {
        this.editTimeMaxLenth = editTimeMaxLenth;
    }

    public EditType getEditType() {
        return editType;
    }

    public void setEditType(EditType editType) {
        this.editType = editType;
    }
}
