/*
 * Data holder pairing a trace name with a map of extra info values. The setter keeps the given map
 * reference itself and the getter returns that same reference, so changes made through either side
 * are shared.
 */
package com.eltatro.base.component.web;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.Map;

public class TPJSTraceModel  extends TrainPalBaseModel{
    public static ChangeQuickRedirect changeQuickRedirect;

    public String getTraceName() {
        return traceName;
    }

    public void setTraceName(String traceName) {
        this.traceName = traceName;
    }

    public Map<String, Object> getInfo() {
        return info;
    }

    public void setInfo(Map<String, Object> info) {
        this.info = info;
    }

    private String traceName;
    private Map<String,Object> info;
}
