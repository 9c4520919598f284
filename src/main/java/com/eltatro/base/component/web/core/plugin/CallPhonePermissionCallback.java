/*
 * Receives the result of the CALL_PHONE permission request made by CallPhonePermissionTask and
 * either places the call through the plugin or tells the page it lacks permission. It reaches the
 * plugin and the command through the task it was built with. A grant leads to
 * callPhoneAfterPermission, which dials and sends the success answer. A refusal answers the page
 * with "No Permissions", while a request error is only logged and the page gets no answer.
 */
package com.eltatro.base.component.web.core.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.permission.CTPermissionHelper;
import ctrip.foundation.util.LogUtil;

public class CallPhonePermissionCallback implements CTPermissionHelper.CTPermissionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CallPhonePermissionTask task;

    CallPhonePermissionCallback(CallPhonePermissionTask task) {
        this.task = task;
    }

    @Override
    public void onPermissionCallback(String[] permissions, CTPermissionHelper.PermissionResult[] results) {
        AppMethodBeat.i(2150);
        if (PatchProxy.proxy(new Object[]{permissions, results}, this, changeQuickRedirect, false, 21123,
                new Class[]{String[].class, CTPermissionHelper.PermissionResult[].class}).isSupported) {
            AppMethodBeat.o(2150);
            return;
        }
        // With null or empty arrays nothing is sent, so the page's callback stays unanswered.
        if (permissions != null && permissions.length > 0 && results != null && results.length > 0) {
            // Only the first entry is examined; grantResult 0 is Android's PERMISSION_GRANTED, and
            // any other permission name or result sends the error answer.
            if (!"android.permission.CALL_PHONE".equalsIgnoreCase(permissions[0]) || results[0].grantResult != 0) {
                this.task.plugin.callBackToH5(this.task.command.getCallbackTagName(), "No Permissions", null);
            } else {
                this.task.plugin.callPhoneAfterPermission(this.task.command);
            }
        }
        AppMethodBeat.o(2150);
    }

    @Override
    public void onPermissionsError(String rationale, String[] permissions, CTPermissionHelper.PermissionResult[] results) {
        AppMethodBeat.i(2151);
        if (PatchProxy.proxy(new Object[]{rationale, permissions, results}, this, changeQuickRedirect, false, 21124,
                new Class[]{String.class, String[].class, CTPermissionHelper.PermissionResult[].class}).isSupported) {
            AppMethodBeat.o(2151);
            return;
        }
        // Only logged; no callback reaches the page on this path.
        LogUtil.e(this.task.plugin.TAG, "request permission error:" + rationale);
        AppMethodBeat.o(2151);
    }
}
