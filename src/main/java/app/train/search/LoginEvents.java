/*
 * Publishes login notifications on CtripEventCenter, one static method per event name. Each method
 * first asks PatchProxy whether a patch handles the call, and returns at once if isSupported is
 * true. Otherwise it sends its event and prints any exception instead of rethrowing it.
 * AppMethodBeat.i and AppMethodBeat.o calls with the same id bracket every exit, so the
 * early-return branch also calls o before it returns. Only the book-xproduct event carries data;
 * the other three send an empty JSONObject.
 */
package app.train.search;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;

import org.json.JSONObject;

public class LoginEvents {
    /**
     * Redirect handle passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void sendBookXProductLogin() {
        AppMethodBeat.i(2589);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21537, new Class[0]).isSupported) {
            AppMethodBeat.o(2589);
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            // put declares JSONException, so building the payload sits in the same try as the
            // send, and a failure here skips the send.
            jSONObject.put("isLoginSuccess", true);
            CtripEventCenter.getInstance().sendMessage("event_book_xproduct_login", jSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(2589);
    }

    public static void sendPalStoreIndexLogin() {
        AppMethodBeat.i(2590);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21538, new Class[0]).isSupported) {
            AppMethodBeat.o(2590);
            return;
        }
        try {
            CtripEventCenter.getInstance().sendMessage("event_pal_store_index_login", new JSONObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(2590);
    }

    public static void sendPalStoreDetailLogin() {
        AppMethodBeat.i(2591);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21539, new Class[0]).isSupported) {
            AppMethodBeat.o(2591);
            return;
        }
        try {
            CtripEventCenter.getInstance().sendMessage("event_pal_store_detail_login", new JSONObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(2591);
    }

    public static void sendCrnLogin() {
        AppMethodBeat.i(2592);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21540, new Class[0]).isSupported) {
            AppMethodBeat.o(2592);
            return;
        }
        try {
            CtripEventCenter.getInstance().sendMessage("event_common_crn_login", new JSONObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(2592);
    }
}
