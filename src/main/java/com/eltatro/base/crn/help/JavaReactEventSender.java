/*
 * Posts login-success notifications through the event center singleton, with one static method per
 * event name. Each method sends a JSONObject payload. Only the XProduct event carries data,
 * isLoginSuccess set to true, and the others send an empty object. Any exception is caught and
 * only printed, so no sender ever throws to its caller. Each method first lets PatchProxy replace
 * it and brackets its work with AppMethodBeat entry and exit calls.
 */
package com.eltatro.base.crn.help;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;

import org.json.JSONObject;

public class JavaReactEventSender {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void sendCommonCRNLoginSuccess() {
        AppMethodBeat.i(65722);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4858, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(65722);
            return;
        }
        try {
            // The event name alone is the signal; the empty payload carries nothing.
            CtripEventCenter.getInstance().sendMessage("event_common_crn_login", new JSONObject());
        } catch (Exception exception) {
            // The stack trace is only printed, so a failure in the event center never reaches the
            // caller.
            exception.printStackTrace();
        }
        AppMethodBeat.o(65722);
    }

    public static void sendEvent_XProductLoginSuccess() {
        AppMethodBeat.i(65719);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4855, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(65719);
            return;
        }
        JSONObject sendData = new JSONObject();
        try {
            // JSONObject.put declares a checked JSONException, which the surrounding catch absorbs
            // along with any failure from sending.
            sendData.put("isLoginSuccess", true);
            CtripEventCenter.getInstance().sendMessage("event_book_xproduct_login", sendData);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        AppMethodBeat.o(65719);
    }

    public static void sendPalStoreIndexLoginSuccess() {
        AppMethodBeat.i(65720);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4856, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(65720);
            return;
        }
        try {
            CtripEventCenter.getInstance().sendMessage("event_pal_store_index_login", new JSONObject());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        AppMethodBeat.o(65720);
    }

    public static void sendPalStoreDetailLoginSuccess() {
        AppMethodBeat.i(65721);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4857, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(65721);
            return;
        }
        try {
            CtripEventCenter.getInstance().sendMessage("event_pal_store_detail_login", new JSONObject());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        AppMethodBeat.o(65721);
    }
}
