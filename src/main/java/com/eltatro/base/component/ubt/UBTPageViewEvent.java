/*
 * Event carrying a page name and the name of the page before it; both are set once in the
 * constructor, can't be changed afterwards, and are stored as given, null included.
 */
package com.eltatro.base.component.ubt;

import com.meituan.robust.ChangeQuickRedirect;

import ctrip.foundation.ProguardKeep;

/**
 * Description : UBT page view event, holding the current and previous page names.
 */
@ProguardKeep
public class UBTPageViewEvent
{
    public static ChangeQuickRedirect changeQuickRedirect;
    private String pageName;
    private String prevPageName;

    public UBTPageViewEvent(String pageName, String prevPageName)
    {
        this.pageName = pageName;
        this.prevPageName = prevPageName;
    }

    public String getPageName()
    {
        return pageName;
    }

    public String getPrevPageName()
    {
        return prevPageName;
    }
}
