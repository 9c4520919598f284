/*
 * Keeps a lazily created singleton with an LRU cache of H5Fragment objects keyed by page id, and
 * calls removeWebView on a fragment when the cache evicts it. The cache is built on the first
 * cacheFragment call with room for 8 entries, or 3 on one device model; removeFragment does
 * nothing before then. Separately, it picks a status bar style for an activity from markers in a
 * page URL: 'statusbarstyle=2' selects the branch that turns light mode on, and 'statusbarstyle=1'
 * the branch that turns it off.
 */
package h5container;

import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.UiThread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.reactnative.utils.RNUtils;
import ctrip.android.view.h5v2.view.H5Fragment;
import ctrip.foundation.ProguardKeep;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;

/**
 * h5容器工具类
 */
public class H5ContainerHelper {
    /**
     * Set on the first getInstance call and reused afterwards.
     */
    private static H5ContainerHelper instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until the first cacheFragment call.
     */
    private LruCache<Integer, H5Fragment> fragmentCache = null;// H5Fragment缓存管理
    /**
     * Read only when the cache is created; changing it afterwards does not resize the existing
     * LruCache.
     */
    private int maxCacheSize = 8;

    private H5ContainerHelper() {
    }

    public static H5ContainerHelper getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 51362, new Class[0]);
        if (result.isSupported) {
            return (H5ContainerHelper) result.result;
        }
        if (instance == null) {
            instance = new H5ContainerHelper();
        }
        return instance;
    }

    /**
     * Android LruCache counts each entry as size 1 by default, so the cap is a count of fragments.
     * Example: with a cap of 8, putting a ninth distinct pageId evicts the least recently used
     * entry, and entryRemoved runs with evicted=true so its web view is removed. Putting an
     * existing pageId replaces the value with evicted=false, leaving the old fragment's web view
     * in place.
     */
    public void cacheFragment(int pageId, H5Fragment fragment) {
        if (PatchProxy.proxy(new Object[]{new Integer(pageId), fragment}, this, changeQuickRedirect, false, 51363, new Class[]{Integer.TYPE, H5Fragment.class}).isSupported) {
            return;
        }
        // The model check runs on every call but only matters before the cache exists.
        if ("R7Plusm".equalsIgnoreCase(DeviceUtil.getDeviceModel())) {
            maxCacheSize = 3;
        }
        if (fragmentCache == null) {
            fragmentCache = new LruCache(maxCacheSize) {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Typed helper reached from entryRemoved; LruCache does not call it directly.
                public void onFragmentRemoved(boolean evicted, Integer key, H5Fragment oldValue, H5Fragment newValue) {
                    if (PatchProxy.proxy(new Object[]{new Byte(evicted ? (byte) 1 : (byte) 0), key, oldValue, newValue}, this, changeQuickRedirect, false, 51368, new Class[]{Boolean.TYPE, Integer.class, H5Fragment.class, H5Fragment.class}).isSupported) {
                        return;
                    }
                    super.entryRemoved(evicted, key, oldValue, newValue);
                    // Only true evictions release the web view; an explicit remove or a
                    // replacement passes evicted=false.
                    if (evicted && oldValue != null) {
                        oldValue.removeWebView();
                        LogUtil.e("CtripH5ContainerHelper", "entryRemoved------");
                    }
                }

                @Override
                public void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
                    if (PatchProxy.proxy(new Object[]{new Byte(evicted ? (byte) 1 : (byte) 0), key, oldValue, newValue}, this, changeQuickRedirect, false, 51369, new Class[]{Boolean.TYPE, Object.class, Object.class, Object.class}).isSupported) {
                        return;
                    }
                    // The cache is a raw LruCache, so the Object arguments are cast back to the
                    // page-id and fragment types here.
                    onFragmentRemoved(evicted, (Integer) key, (H5Fragment) oldValue, (H5Fragment) newValue);
                }
            };
        }
        fragmentCache.put(Integer.valueOf(pageId), fragment);
    }

    /**
     * Removing an entry triggers entryRemoved with evicted=false, so this call does not remove the
     * fragment's web view.
     */
    public void removeFragment(int pageId) {
        if (!PatchProxy.proxy(new Object[]{new Integer(pageId)}, this, changeQuickRedirect, false, 51364, new Class[]{Integer.TYPE}).isSupported && fragmentCache != null) {
            fragmentCache.remove(Integer.valueOf(pageId));
        }
    }

    @ProguardKeep
    @UiThread
    public void updateH5ContainerStatusBar(String url, CtripBaseActivity activity) {
        // Skips an empty URL and an activity that is null, destroyed or finishing.
        if (!PatchProxy.proxy(new Object[]{url, activity}, this, changeQuickRedirect, false, 51365, new Class[]{String.class, CtripBaseActivity.class}).isSupported && !TextUtils.isEmpty(url) && activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            // Checked before the =1 marker, so a URL carrying both markers takes this branch.
            if (isH5ContainerBlackStatusBarText(url)) {
                // Any Throwable from these status bar calls is swallowed without logging.
                try {
                    CtripStatusBarUtil.setStatusBarForWhiteTitleBar(activity);
                    CtripStatusBarUtil.setStatusBarLightMode(activity, true);
                } catch (Throwable ignored) {
                }
            } else if (isH5ContainerWhiteStatusBarText(url)) {
                try {
                    CtripStatusBarUtil.setDefaultStatusBarColor(activity);
                    CtripStatusBarUtil.setStatusBarLightMode(activity, false);
                } catch (Throwable ignored) {
                }
            }
        }
    }

    @ProguardKeep
    @UiThread
    public boolean isH5ContainerWhiteStatusBarText(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 51366, new Class[]{String.class});
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (RNUtils.toLowerCase(url).contains("statusbarstyle=1")) {
            return true;
        } else {
            return false;
        }
    }

    @ProguardKeep
    @UiThread
    public boolean isH5ContainerBlackStatusBarText(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 51367, new Class[]{String.class});
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (RNUtils.toLowerCase(url).contains("statusbarstyle=2")) {
            return true;
        } else {
            return false;
        }
    }
}
