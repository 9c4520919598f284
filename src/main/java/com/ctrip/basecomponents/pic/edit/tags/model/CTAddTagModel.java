/*
 * Serializable data for one image tag: its text, a POI string, the dot's position as relative
 * fractions of the image, and the side the label extends to. The two static helpers convert the
 * model to and from JSON through fastjson.
 */
package com.ctrip.basecomponents.pic.edit.tags.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class CTAddTagModel implements Serializable {

    // 标签显示文案
    private String iTag;
    // poi
    private String poi;
    // 标签原点横坐标相对位置,百分比
    private float pointPercentX = -1;
    // 标签原点纵坐标相对位置,百分比
    private float pointPercentY = -1;
    // 标签初始延展方向,默认是延展到左侧,true:标签延展到右侧,false:标签延展到左侧
    private boolean isRight;

    /**
     * A null model gives an empty string, not JSON text.
     */
    public static String transToJsonString(CTAddTagModel model) {
        return model == null ? "" : JSON.toJSONString(model);
    }

    /**
     * A null string returns null. Any other input goes straight to fastjson's parser, which
     * handles malformed text itself.
     */
    public static CTAddTagModel transToModel(String tagsStr) {
        if (tagsStr == null) {
            return null;
        }
        return JSON.parseObject(tagsStr, CTAddTagModel.class);
    }

    public String getiTag() {
        return iTag;
    }

    public void setiTag(String iTag) {
        this.iTag = iTag;
    }

    public float getPointPercentX() {
        return pointPercentX;
    }

    public void setPointPercentX(float pointPercentX) {
        this.pointPercentX = pointPercentX;
    }

    public float getPointPercentY() {
        return pointPercentY;
    }

    public void setPointPercentY(float pointPercentY) {
        this.pointPercentY = pointPercentY;
    }

    public boolean isRight() {
        return isRight;
    }

    public void setRight(boolean isRight) {
        this.isRight = isRight;
    }

    public String getPoi() {
        return poi;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }
}
