/*
 * Describes one filter thumbnail: its icon and name resources, the model version and category it
 * comes from, the name used to load it, and its model file path. The full constructor fills the
 * catalogue fields, and the code that builds the list sets the complete model name and path
 * afterwards. The selected flag marks the highlighted thumbnail.
 */
package com.ctrip.basecomponents.pic.edit.data;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import java.io.Serializable;

public class CTFilterItem implements Serializable {
    //图标icon资源
    private  @DrawableRes   int iconRes ;
    //显示文案id
    private @StringRes  int displayNameRes;
    //model文件所选资源包版本信息
    private String modelVersion;
    //model文件类型，属于哪个分类额
    private String modelType;
    //请求结构参数：loadModel
    private String senseName;
    //请求结构参数：model文件
    private String modelPath;

    /**
     * Starts false, and the thumbnail list flips it as the selection moves.
     */
    private boolean selected = false;

    private String modelCompleteName;

    /**
     * Argument order is name, string resource, drawable resource, version, category. Both
     * resources are plain ints, so swapping them still compiles.
     */
    public CTFilterItem(String senseName, @StringRes int keyRes, @DrawableRes int drawableRes, String senseModelVersion, String senseModelType){
        this.senseName = senseName;
        this.displayNameRes = keyRes;
        this.modelVersion = senseModelVersion;
        this.iconRes = drawableRes;
        this.modelType = senseModelType;
    }

    /**
     * Used when copying catalogue entries; every field stays at its default until set.
     */
    public CTFilterItem() {

    }

    public int getDisplayNameRes() {
        return displayNameRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getModelCompleteName() {
        return modelCompleteName;
    }

    public String getModelPath() {
        return modelPath;
    }

    public String getModelType() {
        return modelType;
    }

    public String getModelVersion() {
        return modelVersion;
    }

    public String getSenseName() {
        return senseName;
    }


    public boolean isSelected() {
        return selected;
    }

    public void setDisplayNameRes(int displayNameRes) {
        this.displayNameRes = displayNameRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setModelCompleteName(String modelCompleteName) {
        this.modelCompleteName = modelCompleteName;
    }

    public void setModelPath(String modelPath) {
        this.modelPath = modelPath;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public void setModelVersion(String modelVersion) {
        this.modelVersion = modelVersion;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSenseName(String senseName) {
        this.senseName = senseName;
    }
}
