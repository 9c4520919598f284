/*
 * Holds one tracking event passed back from a page: a page id, a trace id and a click key/value
 * pair. Each is a plain string stored without validation in an extension of the shared base model.
 */
package com.eltatro.base.web;

import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * 日志打点 JS回调Model
 */

public class JsTraceModel extends TrainPalBaseModel {

    private String pageID;
    private String traceID;
    /**
     * ClickKey and ClickValue are capitalised fields, unlike pageID and traceID, although their
     * accessors use the usual casing.
     */
    private String ClickKey;
    private String ClickValue;


    public String getPageID() {
        return pageID;
    }

    public void setPageID(String pageID) {
        this.pageID = pageID;
    }

    public String getTraceID() {
        return traceID;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }

    public String getClickKey() {
        return ClickKey;
    }

    public void setClickKey(String clickKey) {
        ClickKey = clickKey;
    }

    public String getClickValue() {
        return ClickValue;
    }

    public void setClickValue(String clickValue) {
        ClickValue = clickValue;
    }
}
