/*
 * Finds the page currently on top of the app and describes it as a Page value. getTopPageInfo
 * takes the visible activity from ActivityStack and classifies it. A CRN container activity, or a
 * CRN container among its visible fragments, is answered from the top of CRNPageStack. Any other
 * case goes to IbuNativePageUtil, which init must have set up with the Application. isCRN and
 * isFlutter classify an activity or fragment by its container type.
 */
package com.ctrip.ibu.utility.page;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import com.ctrip.ibu.utility.ActivityStack;
import com.ctrip.ibu.utility.CRNPageStack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.flutter.containers.TripFlutterActivity;
import ctrip.android.flutter.containers.TripFlutterFragment;
import ctrip.android.reactnative.manager.CRNPageEventManager;
import ctrip.android.reactnative.utils.CRNContainerUtil;

import io.reactivex.annotations.Nullable;

import java.io.Serializable;
import java.util.List;

/**
 * 页面工具类
 */
public class IbuPageUtil {
    public static final String TAG = "ibu.page.util";
    /**
     * Shared by every PatchProxy.proxy call in this class; when a call reports isSupported, the
     * method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kind of container a page runs in, each carrying a lowercase name string from getName.
     */
    public enum PageType {
        NATIVE("native"),
        CRN("crn"),
        FLUTTER("flutter");

        public static ChangeQuickRedirect changeQuickRedirect;
        private String mName;

        PageType(String name) {
            mName = name;
        }

        public String getName() {
            return mName;
        }
    }

    /**
     * Description of one on-screen page; fields are public and mutable, and page is only what the
     * caller passed in, often null.
     */
    public static class Page implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public PageType pageType;
        public String pageId;
        public String pageRef;
        public String pageName;
        // 页面上下文（可能是 page fragment，也可能是 pageEvent 等）
        public Object page;

        public Page(PageType pageType, String pageId, String pageRef, String pageName, Object page) {
            this.pageType = pageType;
            this.pageId = pageId;
            this.pageRef = pageRef;
            this.pageName = pageName;
            this.page = page;
        }

        /**
         * Two pages are equal when they have the same pageType and pageRef, so two CRN pages with
         * the same pageContextId but different pageId or pageName count as one; pageId, pageName
         * and page are ignored.
         */
        @Override public boolean equals(Object o) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 18493, new Class[]{Object.class});
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            Page page = (Page) o;

            if (pageType != page.pageType) {
                return false;
            }
            return pageRef != null ? pageRef.equals(page.pageRef) : page.pageRef == null;
        }

        /**
         * Hashes the same two fields that equals compares, so equal pages share a hash; a null
         * field adds 0, e.g. null type and null ref give 0.
         */
        @Override public int hashCode() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18494, new Class[0]);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }
            int result = pageType != null ? pageType.hashCode() : 0;
            result = 31 * result + (pageRef != null ? pageRef.hashCode() : 0);
            return result;
        }

        @Override public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18492, new Class[0]);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            return "Page{" +
                    "pageType=" + pageType +
                    ", pageId='" + pageId + '\'' +
                    ", pageRef='" + pageRef + '\'' +
                    ", pageName='" + pageName + '\'' +
                    '}';
        }
    }

    /**
     * Must run before getTopPageInfo so that native pages can be resolved through
     * IbuNativePageUtil.
     */
    public static void init(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, null, changeQuickRedirect, true, 18488, new Class[]{Application.class}).isSupported) {
            return;
        }
        IbuNativePageUtil.init(application);
    }

    /**
     * Returns null when no activity is visible, or when a CRN container is on top but the CRN page
     * stack is empty.
     */
    @Nullable public static Page getTopPageInfo() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18489, new Class[0]);
        if (proxyResult.isSupported) {
            return (Page) proxyResult.result;
        }
        System.currentTimeMillis();
        return getTopPageInfoInternal();
    }

    @Nullable private static Page getTopPageInfoInternal() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18490, new Class[0]);
        if (proxyResult.isSupported) {
            return (Page) proxyResult.result;
        }
        // The visible activity decides the path: CRN container or not.
        Activity activity = ActivityStack.getCurrentVisibleActivity();
        if (activity == null) {
            return null;
        }
        if (isCRN(activity)) {
            CRNPageEventManager.CRNPageInfo crnPageInfo = CRNPageStack.getTopCRNPage();
            // pageRef is taken from pageContextId, which is what equals compares, and pageName
            // joins product and page, e.g. productName "hotel" and pageName "detail" give
            // "hotel.detail".
            return crnPageInfo == null ? null : new Page(PageType.CRN, crnPageInfo.pageId,
                    crnPageInfo.pageContextId, crnPageInfo.productName + "." + crnPageInfo.pageName, null);
        } else {
            List<Fragment> visibleFragments = ActivityStack.getVisibleFragmentsOfCurrentVisibleActivity();
            // The first visible CRN fragment ends the search; the page returned comes from the CRN
            // stack top, not from that fragment, and an empty stack returns null with no fallback
            // to the native lookup.
            for (Object page : visibleFragments) {
                if (isCRN(page)) {
                    CRNPageEventManager.CRNPageInfo crnPageInfo = CRNPageStack.getTopCRNPage();
                    return crnPageInfo == null ? null : new Page(PageType.CRN, crnPageInfo.pageId,
                            crnPageInfo.pageContextId, crnPageInfo.productName + "." + crnPageInfo.pageName, null);
                }
            }
            // 普通页面，过滤出栈顶的 fragment 或者 fragment 为空时的 activity 页面
            return IbuNativePageUtil.filterTopNativePageInfo(activity, visibleFragments);
        }
    }

    /**
     * True only for a Fragment that CRNContainerUtil reports as a CRN fragment container, or an
     * Activity it reports as a CRN activity container; any other object, null included, gives
     * false.
     */
    public static boolean isCRN(Object object) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{object}, null, changeQuickRedirect, true, 18491, new Class[]{Object.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return (object instanceof Fragment && CRNContainerUtil.isCRNFragmentContainer((Fragment) object))
                || (object instanceof Activity && CRNContainerUtil.isCRNActivityContainer((Activity) object));
    }

    /**
     * Pure type test with no proxy call: true for the Flutter container activity or fragment, or
     * their subclasses.
     */
    public static boolean isFlutter(Object object) {
        return object instanceof TripFlutterActivity || object instanceof TripFlutterFragment;
    }

}
