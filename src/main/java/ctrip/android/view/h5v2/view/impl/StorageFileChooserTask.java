/*
 * Runs on the UI thread to request READ_EXTERNAL_STORAGE before the system file picker opens. The
 * permission outcome goes to StoragePermissionCallback, which reads this task's client, activity
 * and params.
 */
package ctrip.android.view.h5v2.view.impl;

import android.Manifest;
import android.app.Activity;
import android.webkit.WebChromeClient;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.basebusiness.permission.CTPermissionHelper;

public class StorageFileChooserTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ImplH5ChromeClient chromeClient;
    final Activity activity;
    final WebChromeClient.FileChooserParams params;

    /**
     * Package-private; the fields are stored as given, and the activity may already be finishing
     * or null by the time run executes.
     */
    StorageFileChooserTask(ImplH5ChromeClient chromeClient, Activity activity, WebChromeClient.FileChooserParams params) {
        this.chromeClient = chromeClient;
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52716 , new Class[0]).isSupported) {
            return;
        }
        CTPermissionHelper.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, true, new StoragePermissionCallback(this));
    }
}
