/*
 * Posted by H5UtilPlugin.callPhone onto the main-thread handler, it asks for the CALL_PHONE
 * permission against the hosting activity. It passes itself to CallPhonePermissionCallback, which
 * reads the plugin and the command from it to carry out the dial step.
 */
package com.eltatro.base.component.web.core.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.permission.CTPermissionHelper;
import ctrip.android.view.h5v2.plugin.H5URLCommand;

public class CallPhonePermissionTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final H5UtilPlugin plugin;
    final H5URLCommand command;

    CallPhonePermissionTask(H5UtilPlugin plugin, H5URLCommand command) {
        this.plugin = plugin;
        this.command = command;
    }

    @Override
    public void run() {
        AppMethodBeat.i(2152);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21122, new Class[0]).isSupported) {
            AppMethodBeat.o(2152);
            return;
        }
        // Without a hosting activity no request is made, so the page's callback is never answered.
        if (this.plugin.h5Activity != null) {
            CTPermissionHelper.requestPermissions(this.plugin.h5Activity, new String[]{"android.permission.CALL_PHONE"},
                    true, new CallPhonePermissionCallback(this));
        }
        AppMethodBeat.o(2152);
    }
}
