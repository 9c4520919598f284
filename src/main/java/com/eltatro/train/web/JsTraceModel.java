/*
 * Holds four strings for one tracking record: a trace ID, a page ID, and a click key and value.
 * Each getter and setter first asks ASMUtils.getInterface for a handler under this class's key and
 * its own slot. If one exists, the call is forwarded to accessFunc with that slot, the argument
 * array and this instance, and the field is bypassed. Getters use the odd slots 1 to 7 and setters
 * the even slots 2 to 8.
 */
package com.eltatro.train.web;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class JsTraceModel
extends TrainPalBaseModel {
    private String traceID;
    private String pageID;
    /**
     * ClickKey and ClickValue are capitalised while traceID and pageID are not, and every setter
     * here assigns through this either way.
     */
    private String ClickKey;
    private String ClickValue;

    /**
     * getPageID and setPageID take slots 1 and 2 although pageID is declared after traceID, so
     * slot order follows the accessors, not the fields.
     */
    public String getPageID() {
        if (ASMUtils.getInterface("b343d92943528bfc131347996b69faca", 1) != null) {
            return (String)ASMUtils.getInterface("b343d92943528bfc131347996b69faca", 1).accessFunc(1, new Object[0], this);
        }
        return this.pageID;
    }

    public void setPageID(String pageID) {
        if (ASMUtils.getInterface("b343d92943528bfc131347996b69faca", 2) != null) {
            ASMUtils.getInterface("b343d92943528bfc131347996b69faca", 2).accessFunc(2, new Object[]{pageID}, this);
            return;
        }
        this.pageID = pageID;
    }

    public String getTraceID() {
        if (ASMUtils.getInterface("b343d92943528bfc131347996b69faca", 3) != null) {
            return (String)ASMUtils.getInterface("b343d92943528bfc131347996b69faca", 3).accessFunc(3, new Object[0], this);
        }
        return this.traceID;
    }

    public void setTraceID(String traceID) {
        if (ASMUtils.getInterface("b343d92943528bfc131347996b69faca", 4) != null) {
            ASMUtils.getInterface("b343d92943528bfc131347996b69faca", 4).accessFunc(4, new Object[]{traceID}, this);
            return;
        }
        this.traceID = traceID;
    }

    public String getClickKey() {
        if (ASMUtils.getInterface("b343d92943528bfc131347996b69faca", 5) != null) {
            return (String)ASMUtils.getInterface("b343d92943528bfc131347996b69faca", 5).accessFunc(5, new Object[0], this);
        }
        return this.ClickKey;
    }

    public void setClickKey(String clickKey) {
        if (ASMUtils.getInterface("b343d92943528bfc131347996b69faca", 6) != null) {
            ASMUtils.getInterface("b343d92943528bfc131347996b69faca", 6).accessFunc(6, new Object[]{clickKey}, this);
            return;
        }
        this.ClickKey = clickKey;
    }

    /**
     * With no slot 7 handler this returns the stored ClickValue, which is null until setClickValue
     * runs on the fallback path.
     */
    public String getClickValue() {
        if (ASMUtils.getInterface("b343d92943528bfc131347996b69faca", 7) != null) {
            return (String)ASMUtils.getInterface("b343d92943528bfc131347996b69faca", 7).accessFunc(7, new Object[0], this);
        }
        return this.ClickValue;
    }

    public void setClickValue(String clickValue) {
        if (ASMUtils.getInterface("b343d92943528bfc131347996b69faca", 8) != null) {
            ASMUtils.getInterface("b343d92943528bfc131347996b69faca", 8).accessFunc(8, new Object[]{clickValue}, this);
            return;
        }
        this.ClickValue = clickValue;
    }
}
