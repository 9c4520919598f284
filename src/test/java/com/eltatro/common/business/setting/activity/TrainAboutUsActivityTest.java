package com.eltatro.common.business.setting.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.eltatro.base.util.util.AppUtil;
import com.eltatro.base.util.util.JumpUtils;
import com.eltatro.base.util.util.LocalStoreUtils;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import ctrip.foundation.FoundationContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A native-page jump (type 5) opens "about": the app's version, and a newer one offered when the stored latest is newer. */
@RunWith(RobolectricTestRunner.class)
public class TrainAboutUsActivityTest {
    @Test
    public void showsVersionAndOffersTheNewerOne() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);
        LocalStoreUtils.setLastestVersion(String.valueOf(AppUtil.getVersionCode(home) + 1));
        JumpUtils.goTo(home, "5", "/common/TrainAboutUsActivity", "");
        TrainAboutUsActivity page = AppHost.show(TrainAboutUsActivity.class);

        assertEquals("TrainPal " + AppUtil.getVersionName(), ((TextView) page.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_latest_version).getVisibility());
    }
}
