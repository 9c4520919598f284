/*
 * Receives the scanner's asynchronous result for QrCodeScanTask and answers the page that called
 * scanQRCode, under that call's callback tag. A null tag with a non-null first argument puts that
 * argument under keyWords; in every other case the page gets an empty JSON object.
 */
package com.eltatro.base.component.web.core.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.bus.BusObject;

import org.json.JSONException;
import org.json.JSONObject;

public class QrCodeScanResultListener implements BusObject.AsyncCallResultListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final QrCodeScanTask task;

    QrCodeScanResultListener(QrCodeScanTask task) {
        this.task = task;
    }

    @Override
    public void asyncCallResult(String tagName, Object... arguments) {
        AppMethodBeat.i(2145);
        if (PatchProxy.proxy(new Object[]{tagName, arguments}, this, changeQuickRedirect, false, 21118,
                new Class[]{String.class, Object[].class}).isSupported) {
            AppMethodBeat.o(2145);
            return;
        }
        JSONObject result = new JSONObject();
        // A non-null tagName is treated as no result, so the answer goes out without keyWords.
        if (tagName == null && arguments != null && arguments[0] != null) {
            try {
                result.put("keyWords", arguments[0]);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The command comes from the task, not from the plugin's urlCommand, so a later call that
        // overwrites urlCommand does not redirect this answer.
        if (this.task.command != null) {
            this.task.plugin.callBackToH5(this.task.command.getCallbackTagName(), result);
        }
        AppMethodBeat.o(2145);
    }
}
