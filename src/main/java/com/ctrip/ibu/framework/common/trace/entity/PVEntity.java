/*
 * One page-view record prepared before an Activity opens. The page ID and name are fixed at
 * construction, and an optional page data map is created lazily. putPageData adds single entries;
 * setPageData replaces the whole map.
 */
package com.ctrip.ibu.framework.common.trace.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * 单次记录：PVPair + PVExtras
 *
 * 用于打开Activity前，准备好数据进行一次PV记录
 */
public class PVEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mPageID;
    private String mPageName;
    @Nullable
    private Map<String, Object> mPageData;

    public PVEntity(@NonNull String pageID, @NonNull String pageName) {
        this.mPageID = pageID;
        this.mPageName = pageName;
    }

    public Map<String, Object> getPageData() {
        return mPageData;
    }

    public String getPageID() {
        return mPageID;
    }

    public String getPageName() {
        return mPageName;
    }

    public void putPageData(String key, Object value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 14194, new Class[]{String.class, Object.class}).isSupported) {
            return;
        }
        {
            // The map is created on the first put, so getPageData returns null until something is
            // put or set.
            if (mPageData == null) {
                mPageData = new HashMap<>();
            }
            mPageData.put(key, value);
        }
    }

    /**
     * Keeps the given map itself, including null. Later puts then write into the caller's map, or
     * create a new one if null was set.
     */
    public void setPageData(Map<String, Object> pageData) {
        this.mPageData = pageData;
    }
}
