/*
 * Tracks native (non-CRN) pages, both activities and fragments, for UBT page-mapping traces. init
 * registers activity lifecycle callbacks on the Application. Each activity it then sees being
 * created gets fragment lifecycle callbacks: for support fragments if it is a FragmentActivity,
 * and for framework fragments on API 26 and up. These callbacks are kept in two static maps keyed
 * by the activity until onActivityDestroyed unregisters and removes them. Each stop of an activity
 * or tracked fragment goes to sendNativePageMappingOnStopped, which filters out non-pages and CRN
 * pages and traces the rest. filterTopNativePageInfo picks the topmost native page, preferring a
 * PvSupport fragment over its activity.
 */
package com.ctrip.ibu.utility.page;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ReportFragment;

import com.ctrip.ibu.framework.common.trace.entity.PVPair;
import com.ctrip.ibu.framework.common.trace.entity.PvSupport;
import ctrip.foundation.SimpleActivityLifecycleCallbacks;
import com.ctrip.ubt.mobile.UBTMobileAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.Map;

/**
 * Native Page 的上报工具类
 */
public class IbuNativePageUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * @param activity Activity 对象
     * @param topFragments 顶部 Fragment 列表
     * @return 页面信息
     */
    static IbuPageUtil.Page filterTopNativePageInfo(@NonNull Activity activity, List<Fragment> topFragments) {
        // Throws IllegalArgumentException for a CRN activity. Otherwise it walks topFragments in
        // list order and returns the first one that implements PvSupport and is not CRN, falling
        // back to the activity. The page reference is the object's hashCode as a string. A null
        // list throws NullPointerException at the loop.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, topFragments}, null, changeQuickRedirect, true, 18475, new Class[]{Activity.class, List.class});
        if (result.isSupported) {
            return (IbuPageUtil.Page) result.result;
        }
        if (IbuPageUtil.isCRN(activity)) {
            //do not support crn, activity's type is rn base activity.
            throw new IllegalArgumentException("IbuNativePageUtil filterTopNativePageInfo IbuPageUtil.isCRN(topActivity):" + activity.getClass().getCanonicalName());
        }

        //优先查找 top fragment
        for (Object topFragment : topFragments) {
            if (topFragment instanceof PvSupport && !IbuPageUtil.isCRN(topFragment)) {
                return new IbuPageUtil.Page(IbuPageUtil.PageType.NATIVE, getPageIdOfNativePage(topFragment),
                        String.valueOf(topFragment.hashCode()),
                        topFragment.getClass().getCanonicalName(), topFragment);
            }
        }

        //最后才是 activity
        return new IbuPageUtil.Page(IbuPageUtil.PageType.NATIVE, getPageIdOfNativePage(activity), String.valueOf(activity.hashCode()),
                activity.getClass().getCanonicalName(), activity);
    }

    /**
     * Returns null for a null object, for an object that isn't PvSupport, or for a null PVPair. It
     * also returns null when getPVPair or getPageID throws, because any Throwable is swallowed
     * here.
     */
    public static String getPageIdOfNativePage(Object pageObj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pageObj}, null, changeQuickRedirect, true, 18478, new Class[]{Object.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        if (pageObj == null) return null;
        try {
            if (pageObj instanceof PvSupport) {
                PVPair pvPair = ((PvSupport) pageObj).getPVPair();
                if (pvPair != null) {
                    return pvPair.getPageID();
                }
            }
        } catch (Throwable ignore) {
        }
        return null;
    }

    /**
     * Each call registers another listener, so calling init twice would report every stop twice.
     * Only activities created after this registration get fragment tracking, because fragment
     * callbacks are attached in onActivityCreated.
     */
    static void init(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, null, changeQuickRedirect, true, 18474, new Class[]{Application.class}).isSupported) {
            return;
        }

        application.registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (PatchProxy.proxy(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false, 18483, new Class[]{Activity.class, Bundle.class}).isSupported) {
                    return;
                }
                IbuNativePageUtil.onActivityCreated(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 18485, new Class[]{Activity.class}).isSupported) {
                    return;
                }
                IbuNativePageUtil.onActivityDestroyed(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 18484, new Class[]{Activity.class}).isSupported) {
                    return;
                }
                // Activity stops are traced directly. Fragment stops arrive through the callbacks
                // added in onActivityCreated.
                sendNativePageMappingOnStopped(activity);
            }
        });
    }

    /**
     * The exact callback instance is kept so it can be unregistered on destroy. Each entry holds a
     * strong reference to its activity until that happens.
     */
    private static Map<Activity, FragmentManager.FragmentLifecycleCallbacks> sSupportActivityFragmentLifecycleCallbacksMap = new ArrayMap<>();

    /**
     * The framework-fragment counterpart of the map above, filled only on API 26 (O) and up.
     */
    private static Map<Activity, android.app.FragmentManager.FragmentLifecycleCallbacks> sActivityFragmentLifecycleCallbacksMap = new ArrayMap<>();

    private static void onActivityCreated(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 18476, new Class[]{Activity.class}).isSupported) {
            return;
        }
        if (activity instanceof FragmentActivity) {
            FragmentManager.FragmentLifecycleCallbacks callbacks = new FragmentManager.FragmentLifecycleCallbacks() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment f) {
                    if (PatchProxy.proxy(new Object[]{fm, f}, this, changeQuickRedirect, false, 18486, new Class[]{FragmentManager.class, Fragment.class}).isSupported) {
                        return;
                    }
                    sendNativePageMappingOnStopped(f);
                }
            };
            sSupportActivityFragmentLifecycleCallbacksMap.put(activity, callbacks);
            FragmentActivity fa = (FragmentActivity) activity;
            // Passing true registers the callbacks recursively, so stops of nested child fragments
            // are reported as well.
            fa.getSupportFragmentManager().registerFragmentLifecycleCallbacks(callbacks, true);
        }

        // The framework FragmentManager offers lifecycle callbacks only from API 26. This block
        // runs for a FragmentActivity too, so both its support and its framework fragments are
        // tracked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            android.app.FragmentManager.FragmentLifecycleCallbacks callbacks = new android.app.FragmentManager.FragmentLifecycleCallbacks() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFragmentStopped(android.app.FragmentManager fm, android.app.Fragment f) {
                    if (PatchProxy.proxy(new Object[]{fm, f}, this, changeQuickRedirect, false, 18487, new Class[]{android.app.FragmentManager.class, android.app.Fragment.class}).isSupported) {
                        return;
                    }
                    sendNativePageMappingOnStopped(f);
                }
            };
            sActivityFragmentLifecycleCallbacksMap.put(activity, callbacks);
            activity.getFragmentManager().registerFragmentLifecycleCallbacks(callbacks, true);
        }
    }

    /**
     * Removing the entry both unregisters the listener and drops the map's reference to the
     * activity. An activity with no entry, such as one created before init, is skipped.
     */
    private static void onActivityDestroyed(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 18477, new Class[]{Activity.class}).isSupported) {
            return;
        }
        if (activity instanceof FragmentActivity) {
            FragmentManager.FragmentLifecycleCallbacks callbacks = sSupportActivityFragmentLifecycleCallbacksMap.remove(activity);
            if (callbacks != null) {
                FragmentActivity fa = (FragmentActivity) activity;
                fa.getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(callbacks);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            android.app.FragmentManager.FragmentLifecycleCallbacks callbacks = sActivityFragmentLifecycleCallbacksMap.remove(activity);
            if (callbacks != null) {
                activity.getFragmentManager().unregisterFragmentLifecycleCallbacks(callbacks);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private static void sendNativePageMappingOnStopped(Object pageObj) {
        if (PatchProxy.proxy(new Object[]{pageObj}, null, changeQuickRedirect, true, 18479, new Class[]{Object.class}).isSupported) {
            return;
        }
        // Only support fragments, framework fragments and activities count as pages; anything else
        // returns without tracing.
        if (!(pageObj instanceof Fragment) && !(pageObj instanceof android.app.Fragment) && !(pageObj instanceof Activity))
            return;

        // ReportFragment is the invisible framework fragment added to activities by the androidx
        // lifecycle library, so it is skipped rather than reported as a page.
        if (pageObj instanceof ReportFragment) return;

        // CRN pages are excluded here, as in filterTopNativePageInfo, so only native pages produce
        // mapping traces.
        if (IbuPageUtil.isCRN(pageObj)) {
            return;
        }
        // The pageRef carries the same hashCode that filterTopNativePageInfo uses as the
        // reference, though as an int rather than a string. pageId can be null, and pageName is
        // null for anonymous classes because getCanonicalName returns null for them.
        int pageRef = pageObj.hashCode();
        String pageId = getPageIdOfNativePage(pageObj);
        String pageName = pageObj.getClass().getCanonicalName();

        Map<String, Object> map = new ArrayMap<>();
        map.put("pageRef", pageRef);
        map.put("pageName", pageName);
        map.put("pageId", pageId);

        UBTMobileAgent.getInstance().trace("ibu.page.mapping", map);
    }
}
