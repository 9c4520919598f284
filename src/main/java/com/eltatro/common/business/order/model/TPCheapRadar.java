/*
 * Plain holder of six string fields for a cheap-radar entry, reached through
 * TPOrderRecommendResponseData.getCheapRadar. Getters return exactly what the setters stored, with
 * no checks, so any field may be null.
 */
package com.eltatro.common.business.order.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * Extends TrainPalBaseModel, so it also carries whatever that base class defines besides these six
 * strings.
 */
public class TPCheapRadar extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String businessType;
    private String description;
    private String iconUrl;
    private String jumpUrl;
    private String radarUrl;
    private String title;

    public String getBusinessType() {
        return this.businessType;
    }

    public String getDescription() {
        return this.description;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getJumpUrl() {
        return this.jumpUrl;
    }

    public String getRadarUrl() {
        return this.radarUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setRadarUrl(String radarUrl) {
        this.radarUrl = radarUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
