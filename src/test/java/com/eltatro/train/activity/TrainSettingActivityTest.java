package com.eltatro.train.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train.fragment.AccountFragment;
import com.eltatro.train.help.ActivityPalHelper;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The older settings (opened from the older home's account tab, whose rows read a word, as its own do): push turned off is reported to the back end as the page pauses. */
@RunWith(RobolectricTestRunner.class)
public class TrainSettingActivityTest {
    private final List<String> operTypes = new CopyOnWriteArrayList<>();

    @Rule
    public final AppHost.SealingKey key = new AppHost.SealingKey();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (!path.endsWith("/uk/api/v2/fcm/upload")) return null;
        operTypes.add(key.open(new JSONObject(body).getJSONObject("Encoded")).getString("OperType"));
        return AppHost.ok(new JSONObject()).toString();
    });

    @Test
    public void pushTurnedOffIsUploadedOnPause() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityPalHelper.showOtherMainActivity(caller, 2);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        AccountFragment account = AppHost.findFragment(home.getSupportFragmentManager(), AccountFragment.class);
        // Signed out, each row the tab handles on tap reads a word.
        for (int row : new int[]{R.id.btn_login, R.id.tv_contact_us, R.id.tv_faq, R.id.tv_invites, R.id.tv_pal_store, R.id.tv_settings, R.id.tv_messages}) {
            assertFalse(TextUtils.isEmpty(((TextView) account.getView().findViewById(row)).getText()));
        }
        account.getView().findViewById(R.id.tv_settings).performClick();
        Intent settings = AppHost.nextStarted(home, TrainSettingActivity.class);
        assertNotNull(settings);

        ActivityController<TrainSettingActivity> page = Robolectric.buildActivity(TrainSettingActivity.class, settings).setup();
        SwitchCompat push = page.get().findViewById(R.id.switchButton_push);
        for (int row : new int[]{R.id.tv_about_us, R.id.switchButton_push, R.id.switchButton_subscribe}) {
            assertFalse(TextUtils.isEmpty(((TextView) page.get().findViewById(row)).getText()));
        }
        push.setChecked(false);
        operTypes.clear();
        page.pause();
        AppHost.runUntil(() -> !operTypes.isEmpty(), 100);
        assertEquals(List.of("2"), operTypes);
    }
}
