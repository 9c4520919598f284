/*
 * Holds one process-wide map from module/page keys to IRouterCallBack, which Router uses to keep a
 * callback from a successful goTo until sendResult or cancelCallback removes it. Keys are
 * lower-cased, the map is created on the first put, and no accessor synchronizes.
 */
package com.ctrip.ibu.framework.router;

import androidx.collection.ArrayMap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Storage for IRouterCallback in Router
 */
public class RouterCallbackManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until the first putRouterCallback; get and remove treat null as an empty map.
     */
    private ArrayMap<String, IRouterCallBack> mRouterCallBackMap;

    private static final RouterCallbackManager sInstance = new RouterCallbackManager();

    private RouterCallbackManager() {
    }

    static RouterCallbackManager get() {
        return sInstance;
    }

    /**
     * Lower-cases both parts and joins them with a slash, so ("Hotel", "Detail") becomes
     * "hotel/detail". A null page keys on the module alone, and a null module throws
     * NullPointerException.
     */
    private String getCbKey(String module, String page) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{module, page}, this, changeQuickRedirect, false,
                15278, new Class[]{String.class, String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        if (page == null) {
            return module.toLowerCase();
        }
        return module.toLowerCase() + "/" + page.toLowerCase();
    }

    IRouterCallBack getRouterCallback(String module, String page) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{module, page}, this, changeQuickRedirect, false,
                15275, new Class[]{String.class, String.class});
        if (proxyResult.isSupported) {
            return (IRouterCallBack) proxyResult.result;
        }

        if (mRouterCallBackMap == null) {
            return null;
        }
        return mRouterCallBackMap.get(getCbKey(module, page));
    }

    void putRouterCallback(String module, String page, IRouterCallBack cb) {
        if (PatchProxy.proxy(new Object[]{module, page, cb}, this, changeQuickRedirect, false, 15276,
                new Class[]{String.class, String.class, IRouterCallBack.class}).isSupported) {
            return;
        }

        if (mRouterCallBackMap == null) {
            mRouterCallBackMap = new ArrayMap<>();
        }
        // Putting again under the same key replaces the earlier callback.
        mRouterCallBackMap.put(getCbKey(module, page), cb);
    }

    void removeRouterCallback(String module, String page) {
        if (PatchProxy.proxy(new Object[]{module, page}, this, changeQuickRedirect, false, 15277,
                new Class[]{String.class, String.class}).isSupported) {
            return;
        }

        if (mRouterCallBackMap == null) {
            return;
        }
        mRouterCallBackMap.remove(getCbKey(module, page));
    }
}
