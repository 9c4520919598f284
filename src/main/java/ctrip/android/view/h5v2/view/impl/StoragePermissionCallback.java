/*
 * Finishes the storage-permission step of an upload. When the permission is granted and the
 * activity is still usable, it opens the client's system picker. In every other case, including
 * errors, it answers the pending multi-URI callback with an empty array and clears it, so the
 * page's file input is not left waiting.
 */
package ctrip.android.view.h5v2.view.impl;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.basebusiness.permission.CTPermissionHelper;
import ctrip.android.view.h5v2.view.H5Fragment;
import ctrip.foundation.util.LogUtil;

public class StoragePermissionCallback implements CTPermissionHelper.CTPermissionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final StorageFileChooserTask task;

    StoragePermissionCallback(StorageFileChooserTask task) {
        this.task = task;
    }

    @Override
    public void onPermissionCallback(String[] permissions, CTPermissionHelper.PermissionResult[] results) {
        if (PatchProxy.proxy(new Object[]{permissions, results}, this, changeQuickRedirect, false, 52717 , new Class[]{String[].class, CTPermissionHelper.PermissionResult[].class}).isSupported) {
            return;
        }
        // Only the first permission and its result are checked; null or empty arrays, another
        // permission name or a refusal all fall through to the empty answer below.
        if (permissions != null && permissions.length > 0 && results != null && results.length > 0 &&
                Manifest.permission.READ_EXTERNAL_STORAGE.equalsIgnoreCase(permissions[0]) &&
                results[0].grantResult == PackageManager.PERMISSION_GRANTED) {
            // A granted permission with a finishing or missing activity also falls through,
            // because the picker needs a live activity to start from.
            if (task.activity != null && !task.activity.isFinishing()) {
                task.chromeClient.openSystemFileChooser(task.activity, task.params);
                return;
            }
        }
        // Cleared after answering, so later results for FILE_CHOOSER_RESULT_CODE find nothing
        // pending in handleFileChooser.
        if (task.chromeClient.uploadMessageAboveL != null) {
            task.chromeClient.uploadMessageAboveL.onReceiveValue(new Uri[]{});
            task.chromeClient.uploadMessageAboveL = null;
        }
    }

    @Override
    public void onPermissionsError(String ex, String[] permissions, CTPermissionHelper.PermissionResult[] results) {
        if (PatchProxy.proxy(new Object[]{ex, permissions, results}, this, changeQuickRedirect, false, 52718 , new Class[]{String.class, String[].class, CTPermissionHelper.PermissionResult[].class}).isSupported) {
            return;
        }
        LogUtil.e(H5Fragment.TAG, "request permission error:" + ex);
        if (task.chromeClient.uploadMessageAboveL != null) {
            task.chromeClient.uploadMessageAboveL.onReceiveValue(new Uri[]{});
            task.chromeClient.uploadMessageAboveL = null;
        }
    }
}
