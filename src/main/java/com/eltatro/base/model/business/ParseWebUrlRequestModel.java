/*
 * Holds two URL strings with getters and setters, storing them as given without parsing or
 * checking.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class ParseWebUrlRequestModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set separately from sourceUrl; either may be null, and nothing checks that it is a
     * well-formed URL.
     */
    private String sourceRefererUrl;
    private String sourceUrl;

    public String getSourceRefererUrl() {
        return this.sourceRefererUrl;
    }

    public String getSourceUrl() {
        return this.sourceUrl;
    }

    public void setSourceRefererUrl(String sourceRefererUrl) {
        this.sourceRefererUrl = sourceRefererUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }
}
