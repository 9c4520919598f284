/*
 * Immutable pair of the current page id and the previous page id. UbtBusinessUtil posts one on the
 * event bus for each UBT page view.
 */
package com.ctrip.ibu.framework.common.trace.ubt;

import com.meituan.robust.ChangeQuickRedirect;

import ctrip.foundation.ProguardKeep;

@ProguardKeep
public class UBTPageViewEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String pageName;//此次页面PVpageId
    private String prevPageName;//上一个页面pageId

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
