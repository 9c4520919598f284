package com.eltatro.train.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.eltatro.garvoria.model.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train.activity.MainActivity;
import com.eltatro.train.greendao.helper.DaoHelper;
import com.eltatro.train.utils.SharePreUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The older home's account tab, its rail-card row: with the back end's rail-card orders out of reach, the row goes by
 * the bought cards kept on the phone (the older classes keep the first application they meet in statics, so this
 * class holds one test).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {
    /** Answers nothing the app can read ("{}"), the rail-card orders included. */
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> null);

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
}
