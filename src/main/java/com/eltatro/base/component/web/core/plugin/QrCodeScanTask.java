/*
 * Last step of the scan flow, posted by startScanQRCode after the camera grant. It calls the
 * qrcode/scanQRCode bus route asynchronously with a QrCodeScanResultListener, which reads this
 * task's plugin and command to send the scan result back to the page.
 */
package com.eltatro.base.component.web.core.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.bus.Bus;
import ctrip.android.view.h5v2.plugin.H5URLCommand;

public class QrCodeScanTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final H5UtilPlugin plugin;
    final H5URLCommand command;

    QrCodeScanTask(H5UtilPlugin plugin, H5URLCommand command) {
        this.plugin = plugin;
        this.command = command;
    }

    @Override
    public void run() {
        AppMethodBeat.i(2146);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21117, new Class[0]).isSupported) {
            AppMethodBeat.o(2146);
            return;
        }
        Bus.asyncCallData(this.plugin.h5Activity, "qrcode/scanQRCode", new QrCodeScanResultListener(this));
        AppMethodBeat.o(2146);
    }
}
