/*
 * Holds the fields of a calendar header date-click trace event and converts them into a
 * string-keyed map for the tracing call. The map keys match the Gson serialized names, so field
 * type is sent as "selectionstyle". When the PatchProxy call in toMap reports itself supported,
 * its result is returned and the local map is never built.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CalendarTraceHeaderClickModel implements Serializable {
    /**
     * Passed into the PatchProxy call of toMap together with this instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Expose
    @SerializedName("pageid")
    public String pageid;
    @Expose
    @SerializedName("mode")
    public int mode;
    @Expose
    @SerializedName("selectionstyle")
    public int type;  //1、单日期 2、双日期
    @Expose
    @SerializedName("currentselectedtype")
    public int currentselectedtype; //1、出发日期 2、返回日期

    public CalendarTraceHeaderClickModel(String pageid, int mode, int type, int currentselectedtype) {
        this.pageid = pageid;
        this.mode = mode;
        this.type = type;
        this.currentselectedtype = currentselectedtype;
    }

    public Map<String, Object> toMap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7062, new Class[0]);
        if (result.isSupported) {
            return (Map) result.result;
        }

        // A new HashMap is built on each call, so a caller can add keys to it without changing
        // this model.
        Map<String, Object> map = new HashMap<>();
        map.put("pageid", this.pageid);
        map.put("mode", this.mode);
        // The key follows the serialized name, not the field name.
        map.put("selectionstyle", this.type);
        map.put("currentselectedtype", this.currentselectedtype);
        return map;
    }
}
