package com.eltatro.common.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.util2.DeepLinkRouter;
import com.eltatro.common.business.account.fragment.TPAccountFragment;
import com.eltatro.common.main.component.tab.HomeBottomTabLayout;
import com.eltatro.common.main.component.tab.HomeTabItem;
import com.eltatro.train.R;
import com.eltatro.testing.AppHost;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.storage.CTKVStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
}
