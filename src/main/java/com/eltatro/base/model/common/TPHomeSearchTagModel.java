/*
 * Describes one search tag, with its business type, display style, icon, message and show flag,
 * through plain accessors that do no validation.
 */
package com.eltatro.base.model.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPHomeSearchTagModel extends TrainPalBaseModel {
    /**
     * Static and shared by all instances; nothing in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String businessType;//业务类型
    private String type;//展示样式
    private String iconUrl;//icon 地址
    private String message;//文案
    /**
     * Defaults to false, so the tag is not shown unless the data sets it to true.
     */
    private boolean show;//是否展示 true or false

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
