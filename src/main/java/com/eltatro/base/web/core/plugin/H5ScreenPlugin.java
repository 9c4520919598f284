/*
 * Lets page scripts raise the screen brightness for showing a QR code and restore it afterwards.
 * Both commands parse the command on the calling thread, then post a Runnable to mHandler. That
 * Runnable applies the CTBrightnessUtil change to the activity FoundationContextHolder reports as
 * current and answers the page with a null result.
 */
package com.eltatro.base.web.core.plugin;

import android.webkit.JavascriptInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.view.h5v2.plugin.H5Plugin;
import ctrip.android.view.h5v2.plugin.H5URLCommand;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.CTBrightnessUtil;

public class H5ScreenPlugin extends H5Plugin {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String TAG = "Screen_a";


    @JavascriptInterface
    public void adjustScreenBrightnessForQRCode(String url) {
        AppMethodBeat.i(73019);
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 11625, new Class[]{String.class}, void.class).isSupported) {
            AppMethodBeat.o(73019);
            return;
        }
        final H5URLCommand command = new H5URLCommand(url);
        mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(73017);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11627, new Class[0], void.class).isSupported) {
                    AppMethodBeat.o(73017);
                    return;
                }
                CTBrightnessUtil.setScreenBrightnessForCRN(FoundationContextHolder.getCurrentActivity());
                callBackToH5(command.getCallbackTagName(),null);
                AppMethodBeat.o(73017);
            }
        });
        AppMethodBeat.o(73019);
    }

    @JavascriptInterface
    public void resetScreenBrightness(String url) {
        AppMethodBeat.i(73020);
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 11626, new Class[]{String.class}, void.class).isSupported) {
            AppMethodBeat.o(73020);
            return;
        }
        final H5URLCommand command = new H5URLCommand(url);
        mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(73018);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11628, new Class[0], void.class).isSupported) {
                    AppMethodBeat.o(73018);
                    return;
                }
                // The reset also looks up the current activity at the time the Runnable runs.
                CTBrightnessUtil.resetScreenBrightness(FoundationContextHolder.getCurrentActivity());
                callBackToH5(command.getCallbackTagName(),null);
                AppMethodBeat.o(73018);
            }
        });
        AppMethodBeat.o(73020);
    }


}
