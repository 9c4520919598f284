/*
 * A stub back end answers any path ending in getlocaleservicetel, in any letter case, with one
 * service line for the locale named in the request head, and logs each request. The first test
 * shows the IBUServiceTel sheet and waits for the request. It then searches the shown
 * BottomSheetDialog for the en_GB number, taps its row and checks that a separate confirmation
 * dialog shows the number. The second test makes the line come back with no numbers and waits for
 * the sheet to hide its number list, failing if any Rx error has an IndexOutOfBoundsException in
 * its cause chain. The third checks VoipHelper.isNetworkOk on mobile data and on Wi-Fi.
 */
package com.ctrip.ibu.crnplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ctrip.ibu.framework.baseview.widget.call.VoipHelper;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.foundation.FoundationContextHolder;

import io.reactivex.plugins.RxJavaPlugins;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * A hybrid page's customer-service call sheet (plugin IBUServiceTel): it lists the service number of
 * the app's locale, and a tap on the number asks to confirm dialling it.
 */
@RunWith(RobolectricTestRunner.class)
public class IBUCRNFloatingCallPluginTest {
    /**
     * The handler writes this list and the test's polling loops read it, so it uses a list that
     * may be shared across threads.
     */
    private final List<JSONObject> asked = new CopyOnWriteArrayList<>();
    /** When set, the service line of the asked locale comes with no numbers. */
    private volatile boolean noNumbers;

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        // Other paths get null from the handler.
        if (!path.toLowerCase().endsWith("/getlocaleservicetel")) return null;
        JSONObject req = new JSONObject(body);
        asked.add(req);
        // The service line of the asked locale (the request's head), one number with its hours.
        String locale = req.getJSONObject("Head").getString("Locale");
        // The number's text ends with the asked locale, so en_GB yields +44 20 3000 en_GB, the
        // text the first test searches for; finding it shows the request carried that locale.
        JSONObject number = new JSONObject().put("telId", 1).put("telNumber", "+44 20 3000 " + locale)
                .put("serviceLocation", locale).put("serviceLocationName", "Service line " + locale)
                .put("serviceTimeItemList", new JSONArray().put(new JSONObject().put("serviceLanguage", "English").put("serviceTime", "24h")));
        // An Ack of Success wraps one service line whose number list is empty when noNumbers is
        // set.
        return new JSONObject().put("ResponseStatus", new JSONObject().put("Ack", "Success"))
                .put("serviceTelList", new JSONArray().put(new JSONObject().put("locale", locale).put("description", "Customer service")
                        .put("unitTelItemList", noNumbers ? new JSONArray() : new JSONArray().put(number)))).toString();
    });

    @Test
    public void sheetListsTheLocalesNumberAndATapAsksToDialIt() throws Exception {
        Activity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        WritableNativeMap params = new WritableNativeMap();
        params.putDouble("voipChannelType", 0);
        params.putString("voipExtraInfo", "");
        params.putString("pageId", "10320600000");
        params.putString("pinNumStr", "");
        CRNPluginManager.get().invokeCallback(page, "IBUServiceTel", "show", params, args -> { }, false);
        // Waits for the first request, at most 100 passes, each sleeping 20 ms and moving the main
        // looper 20 ms on.
        for (int i = 0; i < 100 && asked.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        // The sheet (a bottom sheet) opens beside the loading dialog of its request.
        Dialog sheet = null;
        TextView tel = null;
        // Another dialog is shown beside the sheet, so only a BottomSheetDialog is taken, the last
        // one listed if there are several, and its views are searched until the number turns up.
        for (int i = 0; i < 100 && tel == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown instanceof BottomSheetDialog) sheet = shown;
            }
            if (sheet != null) tel = findText(sheet.getWindow().getDecorView(), "+44 20 3000 en_GB");
        }
        // Showing the sheet sends exactly one request.
        assertEquals(1, asked.size());
        assertNotNull("the sheet lists no number of the app's locale (en_GB)", tel);

        ((View) tel.getParent()).performClick();
        ShadowLooper.idleMainLooper();
        // After the tap on the number's row, the newest dialog is the confirmation: a different
        // dialog from the sheet, titled with the number.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotSame(sheet, confirm);
        assertEquals("+44 20 3000 en_GB", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aServiceLineWithNoNumbersIsShownWithoutFailing() throws Exception {
        // Set before show, so the only request gets an empty number list; JUnit builds a new
        // instance per test, so the other tests see false.
        noNumbers = true;
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        // The sheet's answer is handled in an Rx consumer: what it throws reaches the Rx error handler.
        RxJavaPlugins.setErrorHandler(errors::add);
        Activity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        WritableNativeMap params = new WritableNativeMap();
        params.putDouble("voipChannelType", 0);
        params.putString("voipExtraInfo", "");
        params.putString("pageId", "10320600000");
        params.putString("pinNumStr", "");
        CRNPluginManager.get().invokeCallback(page, "IBUServiceTel", "show", params, args -> { }, false);
        // The answer hides the (empty) number list of the sheet.
        View numbers = null;
        // Polls, at most 200 passes of 20 ms, until a sheet exists and its container_call_view is
        // GONE.
        for (int i = 0; i < 200 && (numbers == null || numbers.getVisibility() != View.GONE); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown instanceof BottomSheetDialog) numbers = shown.findViewById(R.id.container_call_view);
            }
        }
        assertEquals(1, asked.size());
        assertNotNull("no sheet", numbers);
        assertEquals(View.GONE, numbers.getVisibility());
        // One more idle runs anything queued after the list was hidden, before the collected
        // errors are checked.
        ShadowLooper.idleMainLooper();
        // Each error's whole cause chain is checked; only an IndexOutOfBoundsException fails the
        // test, and other error types pass.
        for (Throwable error : errors) {
            for (Throwable t = error; t != null; t = t.getCause()) {
                assertTrue("filling the sheet failed: " + t, !(t instanceof IndexOutOfBoundsException));
            }
        }
    }

    @Test
    public void aVoipCallOnMobileDataIsConfirmedFirst() {
        // The sheet's VoIP call asks before dialling (the mobile-data cost tip) unless the device is on Wi-Fi or offline.
        ConnectivityManager cm = (ConnectivityManager) FoundationContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The arguments are the detailed state, network type, subtype, availability and state: a
        // connected mobile LTE network.
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        // On mobile data the check is false, so the call is confirmed first; on connected Wi-Fi
        // below, it is true.
        assertFalse(VoipHelper.isNetworkOk());
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(VoipHelper.isNetworkOk());
    }

    /**
     * Depth-first search for the first TextView with id tv_tel whose text equals the given string.
     * contentEquals compares any CharSequence, so styled text still matches; the result is null if
     * no view matches.
     */
    private static TextView findText(View v, String text) {
        if (v instanceof TextView && v.getId() == R.id.tv_tel && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
