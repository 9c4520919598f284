/*
 * Carries recording settings as a serializable bean: a minimum and maximum video length, a biztype
 * string and a countdown flag, each stored and returned unchanged by its accessors.
 */
package com.ctrip.basecomponents.videoeditor.config;

import java.io.Serializable;

public class VideoRecordConfig implements Serializable {
    /**
     * Both bounds default to 0, and nothing here keeps the minimum at or below the maximum.
     */
    private int videoTimeMinLenth;
    private int videoTimeMaxLenth;
    private String biztype;
    private boolean isCountDown;


    public String getBiztype() {
        return biztype;
    }

    public void setBiztype(String biztype) {
        this.biztype = biztype;
    }

    public int getVideoTimeMinLenth() {
        return videoTimeMinLenth;
    }

    public void setVideoTimeMinLenth(int videoTimeMinLenth) {
        this.videoTimeMinLenth = videoTimeMinLenth;
    }

    public int getVideoTimeMaxLenth() {
        return videoTimeMaxLenth;
    }

    public void setVideoTimeMaxLenth(int videoTimeMaxLenth) {
        this.videoTimeMaxLenth = videoTimeMaxLenth;
    }

    public boolean isCountDown() {
        return isCountDown;
    }

    public void setCountDown(boolean countDown) {
        isCountDown = countDown;
    }
}
