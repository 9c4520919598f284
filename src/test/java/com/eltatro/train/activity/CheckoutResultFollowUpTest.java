package com.eltatro.train.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.eltatro.train.model.local.TPLocalSignInModel;
import com.eltatro.payment.activity.TPPaymentCompletedActivity;
import com.eltatro.payment.helper.TPPaymentManager;
import com.eltatro.payment.model.common.TPPaymentInfoModel;
import com.eltatro.payment.model.local.TPLocalPaymentCompletedModel;
import com.eltatro.payment.model.local.TPLocalPaymentParamModel;
import com.eltatro.payment.model.request.TPPayRequestDataModel;
import com.eltatro.payment.model.request.TPPayRequestModel;
import com.eltatro.payment.model.response.TPPayResultResponseDataModel;
import com.eltatro.payment.model.response.TPPayResultResponseModel;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train_v2.router.RouterHelper;

import androidx.startup.InitializationProvider;
import ctrip.foundation.FoundationContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The older checkout's result page hands over to the older screens: "create account" to the sign-in index and its register page (each given the page's sign-in model). */
@RunWith(RobolectricTestRunner.class)
public class CheckoutResultFollowUpTest {

    private static TPPaymentCompletedActivity openResultPage() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);
        TPPaymentManager.pay(AppHost.busPayment(4712L));
        TPLocalPaymentParamModel param = (TPLocalPaymentParamModel) AppHost.nextStartedActivity().getSerializableExtra("localPaymentParamModel");
        param.getPaymentAdditionModel().setEmail("ada@example.com");
        TPPayResultResponseDataModel data = new TPPayResultResponseDataModel();
        data.setResultCode("I0200");
        data.setOrderID(47121L);
        TPPayResultResponseModel result = new TPPayResultResponseModel();
        result.setData(data);
        TPPayRequestDataModel request = new TPPayRequestDataModel();
        request.setPaymentInfo(new TPPaymentInfoModel());
        TPPayRequestModel payRequest = new TPPayRequestModel();
        payRequest.setData(request);
        TPLocalPaymentCompletedModel completed = new TPLocalPaymentCompletedModel();
        completed.setLocalPaymentParamModel(param);
        completed.setPayResultResponseModel(result);
        completed.setPayRequestModel(payRequest);
        RouterHelper.goToPaymentComplete(completed);
        TPPaymentCompletedActivity done = Robolectric.buildActivity(TPPaymentCompletedActivity.class, AppHost.nextStartedActivity()).setup().get();
        FoundationContextHolder.correctCurrentActivity(done);
        ShadowLooper.idleMainLooper();
        return done;
    }

    @Test
    public void createAccountOpensSignInThenRegister() throws Exception {
        TPPaymentCompletedActivity done = openResultPage();
        done.findViewById(R.id.createAccountBtn).performClick();
        Intent index = AppHost.nextStartedActivity();
        assertNotNull(index);
        assertEquals(TPSignInIndexActivity.class.getName(), index.getComponent().getClassName());
        TPSignInIndexActivity signIn = Robolectric.buildActivity(TPSignInIndexActivity.class, index).setup().get();
        FoundationContextHolder.correctCurrentActivity(signIn);
        ShadowLooper.idleMainLooper();

        signIn.findViewById(R.id.btn_register).performClick();
        Intent register = AppHost.nextStartedActivity();
        assertNotNull(register);
        assertEquals(TrainRegisterActivity.class.getName(), register.getComponent().getClassName());
        TPLocalSignInModel model = (TPLocalSignInModel) register.getSerializableExtra("localSignInModel");
        assertEquals("ada@example.com", model.getEmail());
    }
}
