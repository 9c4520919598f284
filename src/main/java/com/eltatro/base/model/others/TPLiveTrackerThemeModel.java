/*
 * Holds the theme for a live tracker view as ints: three colours and a transport image resource
 * id, each with a plain getter and setter.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;

public class TPLiveTrackerThemeModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * All four fields start at 0 until set; they are stored as plain ints, and nothing here
     * resolves or checks them as colours or resources.
     */
    private int baseThemeColor;
    private int baseAlphaColor;
    private int baseSegmentColor;
    private int transportImageResID;// 线路img

    public int getBaseAlphaColor() {
        return baseAlphaColor;
    }

    public int getBaseSegmentColor() {
        return baseSegmentColor;
    }

    public int getBaseThemeColor() {
        return baseThemeColor;
    }

    public int getTransportImageResID() {
        return transportImageResID;
    }

    public void setBaseAlphaColor(int baseAlphaColor) {
        this.baseAlphaColor = baseAlphaColor;
    }

    public void setBaseSegmentColor(int baseSegmentColor) {
        this.baseSegmentColor = baseSegmentColor;
    }

    public void setBaseThemeColor(int baseThemeColor) {
        this.baseThemeColor = baseThemeColor;
    }

    public void setTransportImageResID(int transportImageResID) {
        this.transportImageResID = transportImageResID;
    }
}
