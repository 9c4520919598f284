/*
 * Handles the CAMERA permission result requested by ScanQrCodeTask, the first step of the
 * scanQRCode flow. A grant on the first entry calls startScanQRCode, which posts QrCodeScanTask to
 * open the scanner. A refusal or a different permission name answers the page with "No
 * Permissions", and a request error is only logged.
 */
package com.eltatro.base.component.web.core.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.permission.CTPermissionHelper;
import ctrip.foundation.util.LogUtil;

public class CameraPermissionCallback implements CTPermissionHelper.CTPermissionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ScanQrCodeTask task;

    CameraPermissionCallback(ScanQrCodeTask task) {
        this.task = task;
    }

    @Override
    public void onPermissionCallback(String[] permissions, CTPermissionHelper.PermissionResult[] results) {
        AppMethodBeat.i(2142);
        if (PatchProxy.proxy(new Object[]{permissions, results}, this, changeQuickRedirect, false, 21115,
                new Class[]{String[].class, CTPermissionHelper.PermissionResult[].class}).isSupported) {
            AppMethodBeat.o(2142);
            return;
        }
        // With null or empty arrays nothing is sent and the scan call's callback stays unanswered.
        if (permissions != null && permissions.length > 0 && results != null && results.length > 0) {
            // Only the first entry counts; grantResult 0 is Android's PERMISSION_GRANTED, so a
            // matching name with result 0 is the only case that starts scanning.
            if (!"android.permission.CAMERA".equalsIgnoreCase(permissions[0]) || results[0].grantResult != 0) {
                this.task.plugin.callBackToH5(this.task.command.getCallbackTagName(), "No Permissions", null);
            } else {
                this.task.plugin.startScanQRCode(this.task.command);
            }
        }
        AppMethodBeat.o(2142);
    }

    @Override
    public void onPermissionsError(String rationale, String[] permissions, CTPermissionHelper.PermissionResult[] results) {
        AppMethodBeat.i(2143);
        if (PatchProxy.proxy(new Object[]{rationale, permissions, results}, this, changeQuickRedirect, false, 21116,
                new Class[]{String.class, String[].class, CTPermissionHelper.PermissionResult[].class}).isSupported) {
            AppMethodBeat.o(2143);
            return;
        }
        // Only logged; the page receives no callback when the request itself fails.
        LogUtil.e(this.task.plugin.TAG, "request permission error:" + rationale);
        AppMethodBeat.o(2143);
    }
}
