/*
 * Holds per-category visibility counts for one text type in a detection run, and Gson writes them
 * out under fixed JSON keys. The constructor creates every counter, so callers can call add on any
 * category straight away, and getName turns the numeric type into a readable label.
 */
package com.ctrip.ibu.framework.languagedetect.aidetect;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class DetectLogInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DetectLogInfo(int type) {
        this.type = type;
        this.total = new VisibleInfo();
        this.und = new VisibleInfo();
        this.match = new VisibleInfo();
        this.unMatch = new VisibleInfo();
        this.possible = new VisibleInfo();
        this.ignore = new VisibleInfo();
        this.exception = new VisibleInfo();
    }

    @SerializedName("type")
    public int type;
    @SerializedName("total")
    public VisibleInfo total;
    @SerializedName("und")
    public VisibleInfo und;
    @SerializedName("match")
    public VisibleInfo match;
    @SerializedName("unMatch")
    public VisibleInfo unMatch;
    @SerializedName("possible")
    public VisibleInfo possible;
    @SerializedName("ignore")
    public VisibleInfo ignore;
    @SerializedName("exception")
    public VisibleInfo exception;

    public String getName() {
        // Types 0 to 5 map to labels; any other value gives an empty string.
        switch (type) {
            case 0:
                return "normal";
            case 1:
                return "iconFont";
            case 2:
                return "empty";
            case 3:
                return "currency";
            case 4:
                return "number";
            case 5:
                return "symbol";
        }

        return "";
    }

    /**
     * Counts how many texts fell into a category and how many of them were visible.
     */
    public static class VisibleInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("total")
        public int total;
        @SerializedName("visible")
        public int visible;

        public void add(boolean isVisible) {
            // total grows on every call and visible grows only when isVisible is true, so through
            // add alone visible stays at or below total: add(true) then add(false) leaves total 2
            // and visible 1.
            total += 1;
            if (isVisible) {
                visible += 1;
            }
        }
    }
}
