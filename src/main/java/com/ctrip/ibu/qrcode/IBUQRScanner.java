/*
 * Entry point that launches the scanning screen and registers the callback that gets its result.
 */
package com.ctrip.ibu.qrcode;

import android.content.Context;

import com.ctrip.ibu.qrcode.handler.ScanHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IBUQRScanner {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Calls the three-argument form with needBackProcess false, so the result handlers run on the
     * main thread.
     */
    public static void scan(Context context, ScanHandler scanHandler) {
        if (PatchProxy.proxy(new Object[]{context, scanHandler}, null, changeQuickRedirect, true, 17420, new Class[]{Context.class, ScanHandler.class}).isSupported) {
            return;
        }

        scan(context, scanHandler, false);
    }

    /**
     * Passes all three arguments straight to CaptureActivity.starScanActivity.
     */
    public static void scan(Context context, ScanHandler scanHandler,boolean needBackProcess) {
        if (PatchProxy.proxy(new Object[]{context, scanHandler, new Byte(needBackProcess ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17421, new Class[]{Context.class, ScanHandler.class, Boolean.TYPE}).isSupported) {
            return;
        }

        CaptureActivity.starScanActivity(context, scanHandler, needBackProcess);
    }


}
