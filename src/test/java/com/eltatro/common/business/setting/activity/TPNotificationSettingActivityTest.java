package com.eltatro.common.business.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import com.eltatro.base.common.livedata.AppUserLiveData;
import com.eltatro.base.model.others.TrainLoginResponseDataModel;
import com.eltatro.base.util.util.JumpUtils;
import com.eltatro.base.util.util.LocalStoreUtils;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import ctrip.foundation.FoundationContextHolder;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A native-page jump (type 5, as a banner or push names one) opens the notification settings: the page asks
 * the back end for the push config with the app's push token and shows the server's switches; a switch's
 * change is stored and, signed in, uploads the token with the choice.
 */
@RunWith(RobolectricTestRunner.class)
public class TPNotificationSettingActivityTest {
    private final Map<String, JSONObject> sent = new ConcurrentHashMap<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        sent.put(path.substring(path.lastIndexOf('/') + 1), new JSONObject(body));
        return path.endsWith("getPushMessageConfig")
                ? AppHost.ok(new JSONObject().put("promotionsSwitch", false).put("tipsSwitch", true)).toString() : null;
    });

    @Test
    public void showsTheServersSwitchesAndUploadsAChange() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);
        TrainLoginResponseDataModel user = new TrainLoginResponseDataModel();
        user.setAuth("auth-token");
        AppUserLiveData.INSTANCE.login(user);
        LocalStoreUtils.setDiscountPushConfig(true);
        JumpUtils.goTo(home, "5", "/common/TPNotificationSettingActivity", "");
        TPNotificationSettingActivity page = AppHost.show(TPNotificationSettingActivity.class);

        // Notifications are allowed on the host: the two topic switches show, as the server has them.
        assertEquals(View.GONE, page.findViewById(R.id.ll_notifications).getVisibility());
        CompoundButton discounts = page.findViewById(R.id.switch_discounts);
        AppHost.runUntil(() -> !discounts.isChecked(), 50);
        String token = sent.get("getPushMessageConfig").getJSONObject("Data").getString("fcmToken");
        assertFalse(LocalStoreUtils.getDiscountPushConfig());

        CompoundButton tips = page.findViewById(R.id.switch_tips);
        assertTrue(tips.isChecked());
        tips.performClick();
        assertFalse(LocalStoreUtils.getTipsPushConfig());
        AppHost.runUntil(() -> sent.containsKey("uploadDeviceToken"), 50);
        assertEquals(token, sent.get("uploadDeviceToken").getString("fcmToken"));
    }
}
