/*
 * Holds a calendar tab-switch trace event, made of page id, mode and tab index, and converts it
 * into a map for the tracing call. A supported PatchProxy result replaces the map that toMap would
 * build.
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

public class CalendarTraceTabModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Expose
    @SerializedName("pageid")
    public String pageid;
    @Expose
    @SerializedName("mode")
    public int mode;
    @Expose
    @SerializedName("index")
    public int index;

    /**
     * The index is stored as given, with no range check.
     */
    public CalendarTraceTabModel(String pageid, int mode, int index) {
        this.pageid = pageid;
        this.mode = mode;
        this.index = index;
    }

    public Map<String, Object> toMap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7064, new Class[0]);
        if (result.isSupported) {
            return (Map) result.result;
        }

        // The keys mirror the Gson serialized names; a new map is created on each call.
        Map<String, Object> map = new HashMap<>();
        map.put("pageid", this.pageid);
        map.put("mode", this.mode);
        map.put("index", this.index);
        return map;
    }

}
