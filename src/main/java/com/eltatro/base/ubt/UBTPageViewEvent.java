/*
 * Read-only pair of current and previous page ids, posted on the event bus by UbtBusinessUtil.
 */
package com.eltatro.base.ubt;

import com.meituan.robust.ChangeQuickRedirect;

import ctrip.foundation.ProguardKeep;

@ProguardKeep
public class UBTPageViewEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The empty defaults are always overwritten by the constructor, so a null argument comes back
     * as null.
     */
    private String pageName = "";
    private String prevPageName = "";

    public UBTPageViewEvent(String pageName, String prevPageName) {
        this.pageName = pageName;
        this.prevPageName = prevPageName;
    }

    public String getPageName() {
        return pageName;
    }

    public String getPrevPageName() {
        return prevPageName;
    }

}
