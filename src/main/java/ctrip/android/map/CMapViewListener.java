/*
 * Static hooks the host app fills in: one initialises Mapbox with a Context, and one decides
 * whether Mapbox may load at all.
 */
package ctrip.android.map;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CMapViewListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static boolean isDebug;
    public static onLoadCMapViewListener onLoadCMapViewListener;
    public static canLoadMapVIewListener canLoadMapVIewListener;

    public interface onLoadCMapViewListener {
        void onInitMapbox(Context context);
    }

    public interface canLoadMapVIewListener {
        boolean canLoad();
    }

    public static boolean canLoadMapbox() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43912, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns false when no gate is registered, so Mapbox loading stays off until a
        // canLoadMapVIewListener is assigned.
        return canLoadMapVIewListener != null && canLoadMapVIewListener.canLoad();
    }
}
