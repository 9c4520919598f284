/*
 * Chooses who performs a permission request: the IRequestPermission from
 * CTMediaToolsExternalApiProvider when one is given, else a new CIRequestPermission, and passes
 * host, param and callback to it unchanged.
 */
package ctrip.base.ui.mediatools.styleimpl.permission;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.base.ui.mediatools.externalapi.CTMediaToolsExternalApiProvider;

public class MediaToolsPermissionsManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void requestPermissions(Object hostObject, RequestPermissionsParam param, OnRequestPermissionsCallback callback) {
        if (PatchProxy.proxy(new Object[]{hostObject, param, callback}, null, changeQuickRedirect, true, 57816, new Class[]{Object.class, RequestPermissionsParam.class, OnRequestPermissionsCallback.class}).isSupported) {
            return;
        }
        IRequestPermission iRequestPermission = CTMediaToolsExternalApiProvider.getRequestPermission();
        // The fallback is rebuilt on each call; it holds no instance state, so nothing is lost.
        if (iRequestPermission == null) {
            iRequestPermission = new CIRequestPermission();
        }
        iRequestPermission.doRequestPermissions(hostObject, param, callback);
    }
}
