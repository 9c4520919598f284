package com.eltatro.pay.payment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eltatro.train.R;
import com.eltatro.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Checkout for a wallet top-up, reached as a web page reaches it (pay bus, TPPaymentManager, RouterHelper.goToPayment, ARouter): it shows the order price and the pay button. */
@RunWith(RobolectricTestRunner.class)
public class TPPaymentActivityTest {

    @Test
    public void checkoutShowsPriceAndPayButton() {
        // A web page's payment route, after its payment check: JsActionHelper calls gotoPaymentByRouter.
        Intent started = AppHost.openWalletTopUpCheckout();
        assertNotNull(started);
        assertEquals(TPPaymentActivity.class.getName(), started.getComponent().getClassName());

        TPPaymentActivity page = Robolectric.buildActivity(TPPaymentActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();

        TextView shownPrice = page.findViewById(R.id.tv_price);
        assertNotNull(shownPrice);
        assertTrue(shownPrice.getText().toString(), shownPrice.getText().toString().contains("25.5"));
        View pay = page.findViewById(R.id.btn_pay);
        assertEquals(View.VISIBLE, pay.getVisibility());
        assertTrue(!page.isFinishing());
    }
}
