package com.eltatro.pay.payment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eltatro.base.model.business.TrainPalCreateOrderResponseDataModel;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.base.model.business.TrainPalResponseStatusModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.base.model.payment.common.TPPaymentExtensionModel;
import com.eltatro.base.model.payment.common.TPWalletProductModel;
import com.eltatro.base.model.payment.helper.TPWalletPaymentHelperModel;
import com.eltatro.base.util.payment.TPPaymentUtils;
import com.eltatro.train.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Checkout for a wallet top-up, reached as a web page reaches it (pay bus, TPPaymentManager, RouterHelper.goToPayment, ARouter): it shows the order price and the pay button. */
@RunWith(RobolectricTestRunner.class)
public class TPPaymentActivityTest {

    @Test
    public void checkoutShowsPriceAndPayButton() {
        Application app = RuntimeEnvironment.getApplication();
        TrainPalCreateOrderResponseDataModel order = new TrainPalCreateOrderResponseDataModel();
        order.setPlaceID(4711L);
        order.setPayToken("token-1");
        order.setOrderPrice(25.5);
        order.setCurrency("£");
        order.setPayable(true);
        TrainPalCreateOrderResponseModel created = new TrainPalCreateOrderResponseModel();
        created.setData(order);
        TrainPalResponseStatusModel status = new TrainPalResponseStatusModel();
        status.setTimestamp("2026-12-15 12:00:00");
        created.setResponseStatus(status);
        TrainBookPriceModel price = new TrainBookPriceModel();
        price.setTicketPrice(25.5);
        TPWalletProductModel product = new TPWalletProductModel();
        product.setCurrency("£");
        product.setFaceAmount(25.5);
        product.setTitle("Wallet top-up");
        TPWalletPaymentHelperModel helper = new TPWalletPaymentHelperModel();
        helper.setCreateOrderResponseModel(created);
        helper.setTrainBookPriceModel(price);
        helper.setWalletProductModel(product);

        // A web page's payment route, after its payment check: JsActionHelper calls gotoPaymentByRouter.
        TPPaymentUtils.gotoPaymentByRouter("pal_ewallet", new Gson().toJson(helper), new TPPaymentExtensionModel());
        Intent started = shadowOf(app).getNextStartedActivity();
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
