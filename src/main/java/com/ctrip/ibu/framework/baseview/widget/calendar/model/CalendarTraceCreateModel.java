/*
 * Trace payload for opening the calendar. Besides page id, mode and selection style, it records
 * the current selected type and a nested InputDataModel describing how the picker was configured:
 * the date strings, a tip list, price display, drag support, confirm style, auto-show of the date
 * picker, and a fuzzy mode. Each toMap uses the same keys as the Gson serialized names, and the
 * outer map nests the inner one, so inputdata must be set before toMap is called.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarTraceCreateModel implements Serializable {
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

    @SerializedName("currentselectedtype")
    @Expose
    public int currentselectedtype;

    @SerializedName("inputdata")
    @Expose
    public InputDataModel inputdata;

    public CalendarTraceCreateModel(String pageId, int mode, int selectionstyle, int currentselectedtype, InputDataModel model) {
        this.pageid = pageId;
        this.mode = mode;
        this.type = selectionstyle;
        this.currentselectedtype = currentselectedtype;
        this.inputdata = model;
    }

    /**
     * Calls inputdata.toMap(), so a null inputdata makes this throw.
     */
    public Map<String, Object> toMap() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7060, new Class[0]);
        if (proxyResult.isSupported) {
            return (Map<String, Object>) proxyResult.result;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pageid", pageid);
        map.put("mode", mode);
        map.put("selectionstyle", type);
        map.put("inputdata", inputdata.toMap());
        map.put("currentselectedtype", currentselectedtype);
        return map;
    }

    /**
     * The constructor stores all eight values as given. tipList keeps the caller's list reference.
     */
    public static class InputDataModel implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("fromDate")
        @Expose
        public String fromDate;

        @SerializedName("toDate")
        @Expose
        public String toDate;

        @SerializedName("tipList")
        @Expose
        public List<String> tipList;

        @SerializedName("showPrice")
        @Expose
        public boolean showPrice;

        @SerializedName("supportDrag")
        @Expose
        public boolean supportDrag;

        @SerializedName("confirmStyle")
        @Expose
        public int confirmStyle;

        @SerializedName("autoShowDatePicker")
        @Expose
        public int autoShowDatePicker;

        @SerializedName("fuzzyMode")
        @Expose
        public int fuzzyMode;

        public InputDataModel(String fromDateStr, String toDateStr, List<String> tipList, boolean showPrice, boolean supportDrag, int confirmStyle, int autoShowDatePicker, int fuzzyMode) {
            this.fromDate = fromDateStr;
            this.toDate = toDateStr;
            this.tipList = tipList;
            this.showPrice = showPrice;
            this.supportDrag = supportDrag;
            this.confirmStyle = confirmStyle;
            this.autoShowDatePicker = autoShowDatePicker;
            this.fuzzyMode = fuzzyMode;
        }

        /**
         * tipList is put into the map as the list itself, not converted. Booleans and ints are
         * boxed into the Object values.
         */
        public Map<String, Object> toMap() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7061, new Class[0]);
            if (proxyResult.isSupported) {
                return (Map<String, Object>) proxyResult.result;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("fromDate", fromDate);
            map.put("toDate", toDate);
            map.put("tipList", tipList);
            map.put("showPrice", showPrice);
            map.put("supportDrag", supportDrag);
            map.put("confirmStyle", confirmStyle);
            map.put("autoShowDatePicker", autoShowDatePicker);
            map.put("fuzzyMode", fuzzyMode);
            return map;
        }
    }
}
