/*
 * Data holder, built on TrainPalBaseModel, for one click trace: a click key and value, a page ID
 * and a trace ID. Each getter and setter touches exactly one field with no checks, so null goes in
 * and comes back unchanged.
 */
package com.eltatro.base.component.web;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class JsTraceModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String ClickKey;
    private String pageID;
    private String ClickValue;
    private String traceID;

    public String getTraceID() {
        return traceID;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }

    public String getPageID() {
        return pageID;
    }

    public void setPageID(String pageID) {
        this.pageID = pageID;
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
