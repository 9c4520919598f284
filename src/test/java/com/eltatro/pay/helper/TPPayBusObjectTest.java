package com.eltatro.pay.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.eltatro.base.helper.TPBusObjectHelper;
import com.eltatro.base.model.payment.helper.TPBUSPaymentHelperModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;
import com.eltatro.pay.payment.activity.TPPaymentActivity;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.testing.AppHost;
import com.google.gson.Gson;

import ctrip.foundation.FoundationContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A created order handed to the pay host's bus topic (pay/callManagerPay), as the coach and change flows hand theirs: the checkout opens for it. */
@RunWith(RobolectricTestRunner.class)
public class TPPayBusObjectTest {

    @Test
    public void coachOrderOnTheBusOpensCheckout() throws Exception {
        FoundationContextHolder.correctCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        // The coach order as the checkout tests make it, in the newer models that the pay host's topic takes.
        com.eltatro.payment.helper.ukbus.TPBUSPaymentHelperModel order = AppHost.busPayment(4715L);
        order.getCreateOrderResponseModel().getData().setCurrency("£");
        TPBUSPaymentHelperModel helper = new Gson().fromJson(new Gson().toJson(order), TPBUSPaymentHelperModel.class);

        TPBusObjectHelper.INSTANCE.callManagerPay(helper);
        Intent started = AppHost.nextStartedActivity();
        assertNotNull(started);
        assertEquals(TPPaymentActivity.class.getName(), started.getComponent().getClassName());
        TPLocalPaymentParamModel param = (TPLocalPaymentParamModel) started.getSerializableExtra("localPaymentParamModel");
        assertEquals(12.5, param.getPaymentPriceModel().getOrderPrice(), 0.001);
        assertEquals(TPBusinessType.GB_BUS, param.getPaymentBusinessModel().getBusinessType());
    }
}
