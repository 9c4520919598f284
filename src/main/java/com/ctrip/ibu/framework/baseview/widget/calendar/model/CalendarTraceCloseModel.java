/*
 * Trace payload for closing the calendar: a page id, a mode and a selection style. The field type
 * is serialized, and also put into toMap, under the key "selectionstyle", so both outputs share
 * the same key names.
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

public class CalendarTraceCloseModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("pageid")
    @Expose
    public String pageid;

    @SerializedName("mode")
    @Expose
    public int mode;

    @SerializedName("selectionstyle")
    @Expose
    public int type;

    public CalendarTraceCloseModel(String pageId, int mode, int selectionstyle) {
        this.pageid = pageId;
        this.mode = mode;
        this.type = selectionstyle;
    }

    /**
     * Builds a new map on each call, using the same keys as the Gson serialized names.
     */
    public Map<String, Object> toMap() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7057, new Class[0]);
        if (proxyResult.isSupported) {
            return (Map<String, Object>) proxyResult.result;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pageid", pageid);
        map.put("mode", mode);
        map.put("selectionstyle", type);
        return map;
    }
}
