/*
 * Page ID and page name for a page-view record, with the name resolved each time it is read.
 */
package com.ctrip.ibu.framework.common.trace.entity;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * pageID & pageName for PV
 */
public class PVPair {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mPageID;
    private String mPageName;

    public PVPair(@NonNull String pageID, @NonNull String pageName) {
        this.mPageID = pageID;
        this.mPageName = pageName;
    }

    public String getPageID() {
        return mPageID;
    }

    public String getPageName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14196, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // The name PageNameProvider returns for this page ID wins, and it is looked up again
            // on every call. The constructor's name is used only when that lookup gives null or an
            // empty string.
            String pageName = PageNameProvider.INSTANCE.getPageName(mPageID);
            if (!TextUtils.isEmpty(pageName)) {
                return pageName;
            } else {
                return mPageName;
            }
        }
    }
}
