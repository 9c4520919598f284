/*
 * Trace payload for confirming a calendar selection. It carries the page id, mode, selection style
 * and a nested OutputdataModel holding the chosen from and to date strings. toMap flattens the
 * payload into nested maps whose keys match the Gson serialized names. The field type appears
 * under "selectionstyle".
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

public class CalendarTraceConfirmModel implements Serializable {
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

    @SerializedName("outputdata")
    @Expose
    public OutputdataModel outputdata;

    public CalendarTraceConfirmModel(String pageId, int mode, int selectionstyle, OutputdataModel model) {
        this.pageid = pageId;
        this.mode = mode;
        this.type = selectionstyle;
        this.outputdata = model;
    }

    /**
     * Nests the map from outputdata.toMap(), so outputdata must be non-null or this call throws.
     */
    public Map<String, Object> toMap() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7058, new Class[0]);
        if (proxyResult.isSupported) {
            return (Map<String, Object>) proxyResult.result;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pageid", pageid);
        map.put("mode", mode);
        map.put("selectionstyle", type);
        map.put("outputdata", outputdata.toMap());
        return map;
    }

    /**
     * Holds the from and to dates exactly as the caller formatted them; no parsing happens here.
     */
    public static class OutputdataModel implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("fromDate")
        @Expose
        public String fromDate;

        @SerializedName("toDate")
        @Expose
        public String toDate;

        public OutputdataModel(String fromDateStr, String toDateStr) {
            this.fromDate = fromDateStr;
            this.toDate = toDateStr;
        }

        public Map<String, Object> toMap() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7059, new Class[0]);
            if (proxyResult.isSupported) {
                return (Map<String, Object>) proxyResult.result;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("fromDate", fromDate);
            map.put("toDate", toDate);
            return map;
        }
    }
}
