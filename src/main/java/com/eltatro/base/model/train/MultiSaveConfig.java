/*
 * Serializable configuration for one business type: a business type string, an icon URL and a list
 * of MultiSaveConfigItem entries, each giving an amount range with its deduction. Every field is
 * null until its setter runs.
 */
package com.eltatro.base.model.train;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class MultiSaveConfig implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 业务类型【String】
     */
    private String businessType;
    /**
     * The setter keeps the caller's list, not a copy, so later changes to that list show here.
     */
    private List<MultiSaveConfigItem> configItems;
    private String iconUrl;

    public String getBusinessType() {
        return businessType;
    }

    public List<MultiSaveConfigItem> getConfigItems() {
        return configItems;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setConfigItems(List<MultiSaveConfigItem> configItems) {
        this.configItems = configItems;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
