package com.eltatro.common.business.order.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.eltatro.common.business.home.activity.MainActivity;
import com.eltatro.testing.AppHost;

import ctrip.android.reactnative.CRNBaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home's bookings tab hosts the hybrid order list (its native container; no JavaScript engine runs here). */
@RunWith(RobolectricTestRunner.class)
public class TPMainOrderFragmentTest {

    @Test
    public void bookingsTabHostsTheOrderListPage() {
        // The extra counts tabs as search, bookings, account.
        MainActivity home = AppHost.startHome(new Intent().putExtra("MAIN_TAB_SELECT_POSITION", 1));
        TPMainOrderFragment orders = AppHost.findFragment(home.getSupportFragmentManager(), TPMainOrderFragment.class);
        assertNotNull(orders);
        CRNBaseFragment page = (CRNBaseFragment) orders.getChildFragmentManager().findFragmentByTag("mOrderRNFragment");
        assertNotNull(page);
        String url = page.getArguments().getString("CRNURLKey");
        assertTrue(url, url.contains("CRNModuleName=rn_tp_orderlist") && url.contains("initialPage=OrderList"));
    }
}
