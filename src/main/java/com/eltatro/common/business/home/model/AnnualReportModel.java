/*
 * Response model carrying the text, sub-text, jump URL and two icon URLs for a report entry, each
 * read and written through plain accessors. Unlike the getters in AccountCarbonEnergyModel, these
 * pass null straight through, so callers must handle missing values themselves.
 */
package com.eltatro.common.business.home.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.network.model.TPBaseResponse;

public class AnnualReportModel extends TPBaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String text;
    private String jumpUrl;
    private String subText;
    private String logoIconUrl;
    private String shutDownIconUrl;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public String getLogoIconUrl() {
        return logoIconUrl;
    }

    public void setLogoIconUrl(String logoIconUrl) {
        this.logoIconUrl = logoIconUrl;
    }

    public String getShutDownIconUrl() {
        return shutDownIconUrl;
    }

    public void setShutDownIconUrl(String shutDownIconUrl) {
        this.shutDownIconUrl = shutDownIconUrl;
    }
}
