package com.eltatro.fragment.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train.activity.MainActivity;
import com.eltatro.train.help.ActivityPalHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The older home's lucky-box pop-up: the back end's pop-up events name a lucky box (type 3), the home shows
 * the lucky-box dialog, and its button has the back end open the box and plays the opening.
 */
@RunWith(RobolectricTestRunner.class)
public class TPLuckyBoxDialogFragmentTest {
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (path.endsWith("/uk/api/v1/Init/Events")) {
            JSONObject box = new JSONObject().put("PoupType", 3).put("EventName", "Weekly Case");
            return AppHost.ok(new JSONObject().put("PopupEvents", new JSONArray().put(box))).toString();
        }
        if (path.endsWith("/common/activity/api/v1/openLuckyBox")) {
            return AppHost.ok(new JSONObject().put("PrizeId", "P1").put("PrizeName", "Booking fee voucher").put("PrizeType", "1").put("PrizeValue", "1.5")).toString();
        }
        return null;
    });

    @Test
    public void homeShowsTheLuckyBoxAndItsButtonOpensIt() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityPalHelper.showMainActivityEx(caller);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        AppHost.runUntil(() -> home.getSupportFragmentManager().findFragmentByTag("LuckyBox") != null, 100);
        TPLuckyBoxDialogFragment box = (TPLuckyBoxDialogFragment) home.getSupportFragmentManager().findFragmentByTag("LuckyBox");
        ShadowLooper.idleMainLooper();
        View dialog = box.getView();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.fl_lucky_box).getVisibility());

        // Each request of the older network front sets up the platform's TLS trust store first (slow under the
        // host); the box is opened once the home's start-up requests are done.
        AppHost.runUntil(() -> backEnd.paths.contains("/uk/api/v1/account/getUserTraverInfo"), 200);
        dialog.findViewById(R.id.tv_button).performClick();
        // The box opens behind its opening animation (the prize shows when it ends; its lottie files are not in the checkout).
        AppHost.runUntil(() -> dialog.findViewById(R.id.ll_content).getVisibility() == View.GONE, 200);
        assertTrue(backEnd.paths.toString(), backEnd.paths.contains("/common/activity/api/v1/openLuckyBox"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lottie_open_anim).getVisibility());
    }
}
