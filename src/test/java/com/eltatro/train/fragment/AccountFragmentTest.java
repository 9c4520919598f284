package com.eltatro.train.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.eltatro.common.crn.Base.TrainCRNRouter;
import com.eltatro.garvoria.model.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train.activity.MainActivity;
import com.eltatro.train.greendao.helper.DaoHelper;
import com.eltatro.train.model.business.TrainBannerModel;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.SharePreUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * The older home's account tab: its rail-card row, which with the back end's rail-card orders out of reach goes by the
 * bought cards kept on the phone, and its banner, drawn from the banners kept on the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {
    /** Answers nothing the app can read ("{}"), the rail-card orders included. */
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> null);

    /**
     * The router to the app's script pages keeps the first application of the process in a static, and starts its pages
     * from there; each case here runs its own application, so the router starts them from this one.
     */
    @Before
    public void routeFromThisApplication() {
        ReflectionHelpers.setStaticField(TrainCRNRouter.class, "context", RuntimeEnvironment.getApplication());
    }

    @Test
    public void railCardRowOpensTheKeptCardsListWhenTheBackEndFails() throws Exception {
        SharePreUtils.newInstance().setAuth("auth-1");
        TPUserOrderGarvoRiaDetailModel bought = new TPUserOrderGarvoRiaDetailModel();
        bought.setOrderId("R-1");
        bought.setGarvoRiaName("16-25 Railcard");
        DaoHelper.updateBuyGarvoriaDatabase(List.of(bought));
        MainActivity home = AppHost.olderHome();
        ((TabLayout) home.findViewById(R.id.navigation_view)).getTabAt(2).view.performClick();
        ShadowLooper.idleMainLooper();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        AccountFragment account = AppHost.findFragment(home.getSupportFragmentManager(), AccountFragment.class);
        account.getView().findViewById(R.id.rl_garvoria).performClick();
        Intent page = AppHost.nextStartedActivity();
        assertTrue(backEnd.paths.toString(), backEnd.paths.stream().anyMatch(p -> p.endsWith("/palstore/api/v1/queryRailCardOrderList")));
        assertNotNull(page);
        assertTrue(String.valueOf(page.getExtras()), String.valueOf(page.getExtras()).contains("initialPage=TPGarvoriaOrderListPage"));
    }

    @Test
    public void cachedBannerShowsInTheAccountTab() throws Exception {
        // As requestBanners keeps the back end's banner list.
        TrainBannerModel banner = new TrainBannerModel();
        banner.setBannerName("Spring sale");
        banner.setTailBannerUrl(backEnd.url() + "/banner.png");
        LocalStoreUtils.setBannerListJson(new Gson().toJson(List.of(banner)));
        MainActivity home = AppHost.olderHome();
        ((TabLayout) home.findViewById(R.id.navigation_view)).getTabAt(2).view.performClick();
        ShadowLooper.idleMainLooper();
        AccountFragment account = AppHost.findFragment(home.getSupportFragmentManager(), AccountFragment.class);
        assertEquals(View.VISIBLE, account.getView().findViewById(R.id.layout_banner).getVisibility());
        assertEquals(1, ((Banner<?, ?>) account.getView().findViewById(R.id.banner_view)).getRealCount());
    }
}
