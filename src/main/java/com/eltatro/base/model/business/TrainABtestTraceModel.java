/*
 * Pairs a page code with an experiment version string for A/B test tracing. Unlike most models
 * here, it implements Serializable directly instead of extending TrainPalBaseModel, and both
 * fields start null.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class TrainABtestTraceModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String pageCode;
    private String expVersion;

    public String getExpVersion() {
        return this.expVersion;
    }

    public String getPageCode() {
        return this.pageCode;
    }

    public void setExpVersion(String expVersion) {
        this.expVersion = expVersion;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }
}
