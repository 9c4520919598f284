/*
 * Checks that a hybrid page's country selection comes back with the picked country. The page's
 * selectCountry call goes through the plugin manager on a plain FragmentActivity, and the test
 * catches the picker screen it starts. It runs that picker, finds France in the adapter's data,
 * scrolls to its row and clicks it. It then hands the picker's result back to the page, which
 * fires the plugin's callback. The callback's map is checked for country code, phone code and
 * name.
 */
package com.eltatro.common.business.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.base.model.common.TPRegionModel;
import com.eltatro.train.R;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.foundation.FoundationContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** A hybrid page's selectCountry (plugin APPCommon) opens the region picker; the tapped country goes back with its phone code. */
@RunWith(RobolectricTestRunner.class)
public class TPRegionActivityTest {

    @Test
    public void pickedRegionComesBackToThePage() throws Exception {
        FragmentActivity crnPage = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(crnPage);
        List<Object[]> answers = new ArrayList<>();
        WritableNativeMap params = new WritableNativeMap();
        params.putString("countryCode", "");
        params.putString("phoneCode", "");
        // needPhoneCode is set, and the answer is checked for France's phone code, 33.
        params.putBoolean("needPhoneCode", true);
        // Each callback invocation is appended to answers. If the plugin answers with an error
        // instead of starting the picker, that answer is printed by the assertion below.
        CRNPluginManager.get().invokeCallback(crnPage, "APPCommon", "selectCountry", params, answers::add, false);
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(crnPage).getNextStartedActivity();
        assertNotNull("selectCountry opened no screen: " + (answers.isEmpty() ? "" : java.util.Arrays.deepToString(answers.get(0))), started);
        TPRegionActivity picker = Robolectric.buildActivity(TPRegionActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = picker.findViewById(R.id.rl_recycle_view);
        // measure(0, 0) measures with no size limits, and a 480 by 20000 pixel layout lets the
        // list bind many rows at once.
        list.measure(0, 0);
        list.layout(0, 0, 480, 20000);
        int position = -1;
        List<?> shown = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // The search runs over the adapter's data rather than the bound views, since France may
        // not be on screen. If the code appeared twice, the last match would win.
        for (int i = 0; i < shown.size(); i++) if ("FR".equals(((TPRegionModel) shown.get(i)).getCountryCode())) position = i;
        assertTrue("France not listed", position >= 0);
        list.scrollToPosition(position);
        // After scrolling, the list is laid out again so the row at that position is bound;
        // findViewHolderForAdapterPosition returns null for unbound positions.
        list.layout(0, 0, 480, 20000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertTrue(picker.isFinishing());

        // receiveResult delivers the picker's result intent to the page as the answer to the
        // intent it started, and only then does the callback run.
        shadowOf(crnPage).receiveResult(started, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals(String.valueOf(answers), 1, answers.size());
        // Index 1 of the callback's arguments holds the result map.
        ReadableMap result = (ReadableMap) answers.get(0)[1];
        assertEquals("FR", result.getString("countryCode"));
        assertEquals("33", result.getString("phoneCode"));
        assertEquals("France", result.getString("localizationName"));
    }
}
