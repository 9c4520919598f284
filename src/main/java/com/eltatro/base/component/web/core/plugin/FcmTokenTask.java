/*
 * Starts an asynchronous FCM token request when H5CompatPlugin.getFCMToken posts it, and keeps the
 * plugin and command so FcmTokenCompleteListener can reply later.
 */
package com.eltatro.base.component.web.core.plugin;

import com.google.firebase.messaging.FirebaseMessaging;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.view.h5v2.plugin.H5URLCommand;

public class FcmTokenTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final H5CompatPlugin plugin;
    final H5URLCommand command;

    FcmTokenTask(H5CompatPlugin plugin, H5URLCommand command) {
        this.plugin = plugin;
        this.command = command;
    }

    @Override
    public void run() {
        AppMethodBeat.i(1986);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20940, new Class[0]).isSupported) {
            AppMethodBeat.o(1986);
            return;
        }

        // run returns as soon as the request is queued; since no executor is given, the listener
        // runs on the main thread when the Task completes.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new FcmTokenCompleteListener(this));
        AppMethodBeat.o(1986);
    }
}
