/*
 * Holds a business type, a cross-border flag and a TPGetPriceJourneyInfoModel journey.
 * TPGetPriceRequestModel carries one instance of this class in its Data field.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPGetPriceRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 业务类型
     */
    private String BusinessType;
    /**
     * 是否跨境
     */
    private boolean IsTransnational;
    /**
     * 旅途信息
     */
    private TPGetPriceJourneyInfoModel JourneyInfo;

    public String getBusinessType() {
        return this.BusinessType;
    }

    /**
     * Returns the stored journey, which is null until setJourneyInfo is called.
     */
    public TPGetPriceJourneyInfoModel getJourneyInfo() {
        return this.JourneyInfo;
    }

    /**
     * Reads the field IsTransnational. Being a primitive boolean, it returns false until
     * setTransnational(true) is called.
     */
    public boolean isTransnational() {
        return this.IsTransnational;
    }

    public void setBusinessType(String businessType) {
        this.BusinessType = businessType;
    }

    public void setJourneyInfo(TPGetPriceJourneyInfoModel journeyInfo) {
        this.JourneyInfo = journeyInfo;
    }

    public void setTransnational(boolean transnational) {
        this.IsTransnational = transnational;
    }
}
