package com.ctrip.ibu.crnplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ctrip.ibu.localization.site.IBUCurrencyManager;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * A hybrid page's switch of the app's currency (plugin IBUUpdateTool): the traveller confirms the
 * page's message and the currency changes; asking for the currency already in use is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class IBUUpdateToolPluginTest {

    private static WritableNativeMap currency(String code) {
        WritableNativeMap params = new WritableNativeMap();
        params.putString("currency", code);
        params.putString("message", "Prices of this hotel are in " + code + ". Switch?");
        params.putString("source", "hotel");
        return params;
    }

    @Test
    public void confirmedSwitchChangesTheCurrency() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Object[]> answers = new ArrayList<>();
        String target = "GBP".equals(IBUCurrencyManager.getInstance().getCurrentCurrency().getName()) ? "EUR" : "GBP";
        CRNPluginManager.get().invokeCallback(page, "IBUUpdateTool", "updateCurrency", currency(target), answers::add, false);
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no confirmation asked", dialog);
        assertEquals("Prices of this hotel are in " + target + ". Switch?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(target, IBUCurrencyManager.getInstance().getCurrentCurrency().getName());
        assertEquals(1, answers.size());
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
    }

    @Test
    public void currentCurrencyIsRefused() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Object[]> answers = new ArrayList<>();
        String current = IBUCurrencyManager.getInstance().getCurrentCurrency().getName();
        CRNPluginManager.get().invokeCallback(page, "IBUUpdateTool", "updateCurrency", currency(current), answers::add, false);

        assertEquals(1, answers.size());
        assertEquals(-1, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        assertEquals("1", ((ReadableMap) answers.get(0)[1]).getString("errorCode"));
    }
}
