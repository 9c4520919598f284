/*
 * Lets the web page raise screen brightness for showing a QR code and restore it afterwards,
 * through two bridge methods with the same shape. Each wraps its argument in an H5URLCommand and
 * posts the work to mHandler. The runnable applies CTBrightnessUtil to the activity that
 * FoundationContextHolder reports as current, then calls back with a null payload.
 */
package com.eltatro.base.component.web.core.plugin;

import android.webkit.JavascriptInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.view.h5v2.plugin.H5Plugin;
import ctrip.android.view.h5v2.plugin.H5URLCommand;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.CTBrightnessUtil;

public class H5ScreenPlugin extends H5Plugin {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String TAG = "Screen_a";

    @JavascriptInterface
    public void adjustScreenBrightnessForQRCode(String value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 21053, new Class[]{String.class}).isSupported) {
            return;
        }
        // The argument is otherwise ignored; only its callback tag is used.
        final H5URLCommand urlCommand = new H5URLCommand(value);
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21055, new Class[0]).isSupported) {
                    return;
                }
                CTBrightnessUtil.setScreenBrightnessForCRN(FoundationContextHolder.getCurrentActivity());
                // The callback is sent in the same runnable, only after the brightness call has
                // returned.
                callBackToH5(urlCommand.getCallbackTagName(), null);
            }
        });
    }

    @JavascriptInterface
    public void resetScreenBrightness(String value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 21054, new Class[]{String.class}).isSupported) {
            return;
        }
        final H5URLCommand urlCommand = new H5URLCommand(value);
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21056, new Class[0]).isSupported) {
                    return;
                }

                CTBrightnessUtil.resetScreenBrightness(FoundationContextHolder.getCurrentActivity());
                callBackToH5(urlCommand.getCallbackTagName(), null);

            }
        });
    }
}
