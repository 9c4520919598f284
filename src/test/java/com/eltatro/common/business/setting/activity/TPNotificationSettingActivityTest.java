package com.eltatro.common.business.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import com.eltatro.base.util.util.JumpUtils;
import com.eltatro.base.util.util.LocalStoreUtils;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import ctrip.foundation.FoundationContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A native-page jump (type 5, as a banner or push names one) opens the notification settings; the tips switch stores the choice. */
@RunWith(RobolectricTestRunner.class)
public class TPNotificationSettingActivityTest {
    @Test
    public void tipsSwitchStoresTheChoice() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);
        LocalStoreUtils.setTipsPushConfig(true);
        JumpUtils.goTo(home, "5", "/common/TPNotificationSettingActivity", "");
        TPNotificationSettingActivity page = AppHost.show(TPNotificationSettingActivity.class);

        // Notifications are allowed on the host: the two topic switches show, as stored.
        assertEquals(View.GONE, page.findViewById(R.id.ll_notifications).getVisibility());
        CompoundButton tips = page.findViewById(R.id.switch_tips);
        assertTrue(tips.isChecked());
        tips.performClick();
        assertFalse(LocalStoreUtils.getTipsPushConfig());
    }
}
