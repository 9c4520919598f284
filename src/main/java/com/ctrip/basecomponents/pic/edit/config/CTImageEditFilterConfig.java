/*
 * Holds the settings for the filter edit mode, a list of filter name strings that stays null until
 * set, and reports FILTER as its mode.
 */
package com.ctrip.basecomponents.pic.edit.config;

import com.ctrip.basecomponents.pic.edit.CTImageEditMode;

import java.io.Serializable;
import java.util.List;


/**
 * @Description 图片编辑滤镜模式配置
 */
public class CTImageEditFilterConfig extends EditModeConfig implements Serializable {

    private List<String> filterList;

    public List<String> getFilterList() {
        return filterList;
    }

    public void setFilterList(List<String> filterList) {
        this.filterList = filterList;
    }

    @Override
    public CTImageEditMode getMode() {
        return CTImageEditMode.FILTER;
    }
}
