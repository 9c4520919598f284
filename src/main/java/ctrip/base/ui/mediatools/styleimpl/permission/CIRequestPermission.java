/*
 * Requests runtime permissions through CTPermissionHelper for an Activity or an androidx Fragment
 * host, and reports back through a single no-argument callback. The host's type picks the helper
 * method: requestPermissions for an Activity, requestPermissionsByFragment for a Fragment. The
 * param's no-dialog-if-refused flag then picks between an overload that takes an extra false
 * argument and the shorter one. Each path that reaches the helper wraps the caller's callback in
 * an adapter whose success and error methods both just signal completion, so grant results and
 * error details never reach the caller.
 */
package ctrip.base.ui.mediatools.styleimpl.permission;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.basebusiness.permission.CTPermissionHelper;

/**
 * 默认是使用权限框架 CTPermissionHelper
 */
public class CIRequestPermission implements IRequestPermission {
    /**
     * Hot-patch hook read by PatchProxy.proxy; each anonymous callback class below declares its
     * own copy of this field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void doRequestPermissions(Object hostObject, final RequestPermissionsParam param, final OnRequestPermissionsCallback callback) {
        // If the patch proxy reports this call as handled, the patched code has already run and
        // the body here is skipped; the same guard recurs in the methods below.
        if (PatchProxy.proxy(new Object[]{hostObject, param, callback}, this, changeQuickRedirect, false, 57807, new Class[]{Object.class, RequestPermissionsParam.class, OnRequestPermissionsCallback.class}).isSupported) {
            return;
        }
        // Missing input means no request is made, but a non-null callback is still called at once
        // so the caller is not left waiting; e.g. a null param with a non-null callback yields one
        // immediate onRequestPermissionsResult call.
        if (callback == null || param == null || hostObject == null) {
            if (callback != null) {
                callback.onRequestPermissionsResult();
            }
            return;
        }
        // True selects the overloads that take an extra false argument, false the shorter
        // overloads; the permission list comes straight from the param either way.
        boolean isNotDialogIfRefuse = param.isNoDialogIfRefuse();
        // Activity is tested first; a host that is neither an Activity nor an androidx Fragment
        // skips both branches, so no request is made and the callback is never called.
        if (hostObject instanceof Activity) {
            if (isNotDialogIfRefuse) {
                CTPermissionHelper.requestPermissions((Activity) hostObject, param.getRequestPermissions(), false, new CTPermissionHelper.CTPermissionCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // ctrip.android.basebusiness.permission.CTPermissionHelper.CTPermissionCallback
                    public void onPermissionCallback(String[] strArr, CTPermissionHelper.PermissionResult[] permissionResultArr) {
                        if (PatchProxy.proxy(new Object[]{strArr, permissionResultArr}, this, changeQuickRedirect, false, 57808, new Class[]{String[].class, CTPermissionHelper.PermissionResult[].class}).isSupported) {
                            return;
                        }
                        callback.onRequestPermissionsResult();
                    }

                    @Override // ctrip.android.basebusiness.permission.CTPermissionHelper.CTPermissionCallback
                    public void onPermissionsError(String str, String[] strArr, CTPermissionHelper.PermissionResult[] permissionResultArr) {
                        if (PatchProxy.proxy(new Object[]{str, strArr, permissionResultArr}, this, changeQuickRedirect, false, 57809, new Class[]{String.class, String[].class, CTPermissionHelper.PermissionResult[].class}).isSupported) {
                            return;
                        }
                        callback.onRequestPermissionsResult();
                    }
                });
                // Ends the Activity path so control does not go on to the Fragment check.
                return;
            } else {
                CTPermissionHelper.requestPermissions((Activity) hostObject, param.getRequestPermissions(), new CTPermissionHelper.CTPermissionCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // ctrip.android.basebusiness.permission.CTPermissionHelper.CTPermissionCallback
                    public void onPermissionCallback(String[] strArr, CTPermissionHelper.PermissionResult[] permissionResultArr) {
                        if (PatchProxy.proxy(new Object[]{strArr, permissionResultArr}, this, changeQuickRedirect, false, 57810, new Class[]{String[].class, CTPermissionHelper.PermissionResult[].class}).isSupported) {
                            return;
                        }
                        callback.onRequestPermissionsResult();
                    }

                    @Override // ctrip.android.basebusiness.permission.CTPermissionHelper.CTPermissionCallback
                    public void onPermissionsError(String str, String[] strArr, CTPermissionHelper.PermissionResult[] permissionResultArr) {
                        if (PatchProxy.proxy(new Object[]{str, strArr, permissionResultArr}, this, changeQuickRedirect, false, 57811, new Class[]{String.class, String[].class, CTPermissionHelper.PermissionResult[].class}).isSupported) {
                            return;
                        }
                        callback.onRequestPermissionsResult();
                    }
                });
                return;
            }
        }
        // Mirrors the Activity branch with the Fragment-based helper; no return is needed since
        // this is the last branch.
        if (hostObject instanceof Fragment) {
            if (isNotDialogIfRefuse) {
                CTPermissionHelper.requestPermissionsByFragment((Fragment) hostObject, param.getRequestPermissions(), false, new CTPermissionHelper.CTPermissionCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // ctrip.android.basebusiness.permission.CTPermissionHelper.CTPermissionCallback
                    public void onPermissionCallback(String[] strArr, CTPermissionHelper.PermissionResult[] permissionResultArr) {
                        if (PatchProxy.proxy(new Object[]{strArr, permissionResultArr}, this, changeQuickRedirect, false, 57812, new Class[]{String[].class, CTPermissionHelper.PermissionResult[].class}).isSupported) {
                            return;
                        }
                        callback.onRequestPermissionsResult();
                    }

                    @Override // ctrip.android.basebusiness.permission.CTPermissionHelper.CTPermissionCallback
                    public void onPermissionsError(String str, String[] strArr, CTPermissionHelper.PermissionResult[] permissionResultArr) {
                        if (PatchProxy.proxy(new Object[]{str, strArr, permissionResultArr}, this, changeQuickRedirect, false, 57813, new Class[]{String.class, String[].class, CTPermissionHelper.PermissionResult[].class}).isSupported) {
                            return;
                        }
                        callback.onRequestPermissionsResult();
                    }
                });
            } else {
                // Shorter overload, used when the no-dialog flag is false.
                CTPermissionHelper.requestPermissionsByFragment((Fragment) hostObject, param.getRequestPermissions(), new CTPermissionHelper.CTPermissionCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // ctrip.android.basebusiness.permission.CTPermissionHelper.CTPermissionCallback
                    public void onPermissionCallback(String[] strArr, CTPermissionHelper.PermissionResult[] permissionResultArr) {
                        if (PatchProxy.proxy(new Object[]{strArr, permissionResultArr}, this, changeQuickRedirect, false, 57814, new Class[]{String[].class, CTPermissionHelper.PermissionResult[].class}).isSupported) {
                            return;
                        }
                        callback.onRequestPermissionsResult();
                    }

                    @Override // ctrip.android.basebusiness.permission.CTPermissionHelper.CTPermissionCallback
                    public void onPermissionsError(String str, String[] strArr, CTPermissionHelper.PermissionResult[] permissionResultArr) {
                        if (PatchProxy.proxy(new Object[]{str, strArr, permissionResultArr}, this, changeQuickRedirect, false, 57815, new Class[]{String.class, String[].class, CTPermissionHelper.PermissionResult[].class}).isSupported) {
                            return;
                        }
                        callback.onRequestPermissionsResult();
                    }
                });
            }
        }
    }
}
