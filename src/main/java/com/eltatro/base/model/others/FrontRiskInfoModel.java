/*
 * Carries four string fields (businessSite, rid, sliderVersion and token) as a TrainPalBaseModel
 * subtype; each getter returns the field as last set, so a field that was never set reads as null.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class FrontRiskInfoModel extends TrainPalBaseModel {

    /**
     * Static hook field for the Robust patch library; no method in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String businessSite;
    private String rid;
    private String sliderVersion;
    private String token;

    public String getBusinessSite() {
        return businessSite;
    }

    public String getRid() {
        return rid;
    }

    public String getSliderVersion() {
        return sliderVersion;
    }

    public String getToken() {
        return token;
    }

    public void setBusinessSite(String businessSite) {
        this.businessSite = businessSite;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setSliderVersion(String sliderVersion) {
        this.sliderVersion = sliderVersion;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
