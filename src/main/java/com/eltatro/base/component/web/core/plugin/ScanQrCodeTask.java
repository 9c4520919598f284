/*
 * First step of the scan flow, posted by H5UtilPlugin.scanQRCode. It records the command in the
 * plugin's urlCommand and requests the CAMERA permission, passing itself to
 * CameraPermissionCallback, which calls startScanQRCode on a grant.
 */
package com.eltatro.base.component.web.core.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.permission.CTPermissionHelper;
import ctrip.android.view.h5v2.plugin.H5URLCommand;

public class ScanQrCodeTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final H5UtilPlugin plugin;
    final H5URLCommand command;

    ScanQrCodeTask(H5UtilPlugin plugin, H5URLCommand command) {
        this.plugin = plugin;
        this.command = command;
    }

    @Override
    public void run() {
        AppMethodBeat.i(2144);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21114, new Class[0]).isSupported) {
            AppMethodBeat.o(2144);
            return;
        }
        // urlCommand is written before the activity check, so it changes even when no permission
        // request follows.
        this.plugin.urlCommand = this.command;
        // With no hosting activity the request is skipped and the page's callback is never
        // answered.
        if (this.plugin.h5Activity != null) {
            CTPermissionHelper.requestPermissions(this.plugin.h5Activity, new String[]{"android.permission.CAMERA"}, true,
                    new CameraPermissionCallback(this));
        }
        AppMethodBeat.o(2144);
    }
}
