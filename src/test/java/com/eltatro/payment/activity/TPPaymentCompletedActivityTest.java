package com.eltatro.payment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eltatro.payment.helper.TPPaymentManager;
import com.eltatro.payment.model.local.TPLocalPaymentCompletedModel;
import com.eltatro.payment.model.local.TPLocalPaymentParamModel;
import com.eltatro.payment.model.response.TPPayResultResponseDataModel;
import com.eltatro.payment.model.response.TPPayResultResponseModel;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train_v2.router.RouterHelper;

import ctrip.foundation.FoundationContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import androidx.startup.InitializationProvider;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The older checkout's result page, as its pay view hands a paid bus order to RouterHelper. */
@RunWith(RobolectricTestRunner.class)
public class TPPaymentCompletedActivityTest {

    @Test
    public void paidBusOrderShowsPaidState() throws Exception {
        // On a device androidx.startup's provider runs the app's initializers (Facebook's among them) at start.
        Robolectric.setupContentProvider(InitializationProvider.class);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);
        TPPaymentManager.pay(AppHost.busPayment(4712L));
        TPLocalPaymentParamModel param = (TPLocalPaymentParamModel) AppHost.nextStartedActivity().getSerializableExtra("localPaymentParamModel");

        // The pay view's hand-off once the payment query answers paid.
        TPPayResultResponseDataModel data = new TPPayResultResponseDataModel();
        data.setResultCode("I0200");
        data.setOrderID(47121L);
        TPPayResultResponseModel result = new TPPayResultResponseModel();
        result.setData(data);
        TPLocalPaymentCompletedModel completed = new TPLocalPaymentCompletedModel();
        completed.setLocalPaymentParamModel(param);
        completed.setPayResultResponseModel(result);
        RouterHelper.goToPaymentComplete(completed);
        Intent intent = AppHost.nextStartedActivity();
        assertNotNull(intent);
        assertEquals(TPPaymentCompletedActivity.class.getName(), intent.getComponent().getClassName());

        TPPaymentCompletedActivity page = Robolectric.buildActivity(TPPaymentCompletedActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(page.getString(R.string.key_train_pay_success_label), ((TextView) page.findViewById(R.id.sucText)).getText().toString());
        assertEquals("London Victoria", ((TextView) page.findViewById(R.id.fromStationText)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.returnstationLayout).getVisibility());
    }
}
