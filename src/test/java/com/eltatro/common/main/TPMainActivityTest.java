package com.eltatro.common.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.util2.DeepLinkRouter;
import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingDialog;
import com.eltatro.common.business.account.fragment.TPAccountFragment;
import com.eltatro.common.main.component.tab.HomeBottomTabLayout;
import com.eltatro.common.main.component.tab.HomeTabItem;
import com.eltatro.train.R;
import com.eltatro.testing.AppHost;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.storage.CTKVStorage;
import event.LoginResultEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A push deeplink opens the home shell (/common/MainActivity): it is drawn with its bottom tabs, and the account tab shows its page. */
@RunWith(RobolectricTestRunner.class)
public class TPMainActivityTest {

    @Test
    public void pushDeepLinkShowsHomeWithItsTabs() {
        AppHost.startWorkManager();
        // A returning user: the feature guide was seen on an earlier run.
        CTKVStorage.getInstance().setBoolean("_domain_rate", "home_guid_page_show", true);

        // What a tapped push notification starts (the common bus host builds it).
        PendingIntent tap = DeepLinkRouter.createPendingIntent(RuntimeEnvironment.getApplication(), "trainpalglobal://servicechat?imBizType=1302");
        Intent home = shadowOf(tap).getSavedIntent();
        assertEquals(TPMainActivity.class.getName(), home.getComponent().getClassName());

        TPMainActivity main = Robolectric.buildActivity(TPMainActivity.class, home).setup().get();
        FoundationContextHolder.correctCurrentActivity(main);
        ShadowLooper.idleMainLooper();
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        HomeBottomTabLayout tabs = main.findViewById(R.id.tabLayout);
        // Favourites, Buy Tickets, My Bookings, Account; the search page is shown.
        assertEquals(4, pager.getAdapter().getItemCount());
        assertEquals(4, tabs.getTabCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("ACCOUNT", ((HomeTabItem) tabs.getTabAt(3).getTag()).getName());

        // The account tab, tapped, shows its page.
        tabs.getTabAt(3).view.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, pager.getCurrentItem());
        Fragment account = main.getSupportFragmentManager().findFragmentByTag("f3");
        assertTrue(String.valueOf(account), account instanceof TPAccountFragment);
        assertTrue(account.isResumed());
        assertNotNull(account.getView().findViewById(R.id.scrollView));
    }

    @Test
    public void failedWelcomeRequestAfterSignUpTakesTheLoadingDialogDown() throws Exception {
        // The welcome configuration a new user's home asks for fails on the server.
        AppHost.BackEnd backEnd = AppHost.startBackEnd((path, body) -> path.endsWith("/28454/json/queryHomePagePopUpList")
                ? new JSONObject().put("status", new JSONObject().put("retCode", 500).put("retMsg", "busy")).toString() : null);
        try {
            AppHost.startWorkManager();
            CTKVStorage.getInstance().setBoolean("_domain_rate", "home_guid_page_show", true);
            Intent home = new Intent(RuntimeEnvironment.getApplication(), TPMainActivity.class);
            TPMainActivity main = Robolectric.buildActivity(TPMainActivity.class, home).setup().get();
            FoundationContextHolder.correctCurrentActivity(main);
            ShadowLooper.idleMainLooper();

            // As LoginHelper posts it when a sign-up from a onelink code finishes.
            EventBus.getDefault().post(new LoginResultEvent("go_login_from_onelink_code", true));
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(String.valueOf(loading), loading instanceof IBULoadingDialog && loading.isShowing());

            AppHost.runUntil(() -> backEnd.paths.contains("/restapi/soa2/28454/json/queryHomePagePopUpList") && !loading.isShowing(), 60);
            assertTrue(backEnd.paths.toString(), backEnd.paths.contains("/restapi/soa2/28454/json/queryHomePagePopUpList"));
            assertFalse(loading.isShowing());
        } finally {
            backEnd.stop();
        }
    }
}
