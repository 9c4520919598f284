package com.ctrip.ibu.crnplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.foundation.FoundationContextHolder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * A hybrid page's customer-service call sheet (plugin IBUServiceTel): it lists the service number of
 * the app's locale, and a tap on the number asks to confirm dialling it.
 */
@RunWith(RobolectricTestRunner.class)
public class IBUCRNFloatingCallPluginTest {
    private final List<JSONObject> asked = new CopyOnWriteArrayList<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (!path.toLowerCase().endsWith("/getlocaleservicetel")) return null;
        JSONObject req = new JSONObject(body);
        asked.add(req);
        // The service line of the asked locale (the request's head), one number with its hours.
        String locale = req.getJSONObject("Head").getString("Locale");
        JSONObject number = new JSONObject().put("telId", 1).put("telNumber", "+44 20 3000 " + locale)
                .put("serviceLocation", locale).put("serviceLocationName", "Service line " + locale)
                .put("serviceTimeItemList", new JSONArray().put(new JSONObject().put("serviceLanguage", "English").put("serviceTime", "24h")));
        return new JSONObject().put("ResponseStatus", new JSONObject().put("Ack", "Success"))
                .put("serviceTelList", new JSONArray().put(new JSONObject().put("locale", locale).put("description", "Customer service")
                        .put("unitTelItemList", new JSONArray().put(number)))).toString();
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
        for (int i = 0; i < 100 && asked.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        // The sheet (a bottom sheet) opens beside the loading dialog of its request.
        Dialog sheet = null;
        TextView tel = null;
        for (int i = 0; i < 100 && tel == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown instanceof BottomSheetDialog) sheet = shown;
            }
            if (sheet != null) tel = findText(sheet.getWindow().getDecorView(), "+44 20 3000 en_GB");
        }
        assertEquals(1, asked.size());
        assertNotNull("the sheet lists no number of the app's locale (en_GB)", tel);

        ((View) tel.getParent()).performClick();
        ShadowLooper.idleMainLooper();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotSame(sheet, confirm);
        assertEquals("+44 20 3000 en_GB", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
    }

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
