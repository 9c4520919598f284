package com.eltatro.common.business.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.router.TrainNavigator;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.train.R;
import com.eltatro.testing.AppHost;

import ctrip.foundation.FoundationContextHolder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Register from the sign-in index: the index's sign-in model is handed to the register page under the key the page is given. */
@RunWith(RobolectricTestRunner.class)
public class TPSignInIndexActivityTest {

    @Test
    public void registerOpensRegisterPageWithTheIndexModel() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }

        // As the sign-in flow reopens it (LoginHelper): the index's own route.
        TrainNavigator.openSignInIndex(home);
        Intent index = AppHost.nextStartedActivity();
        assertNotNull(index);
        assertEquals(TPSignInIndexActivity.class.getName(), index.getComponent().getClassName());
        TPLocalSignInModel model = new TPLocalSignInModel();
        model.setSource("go_login_from_click_payment_setting");
        index.putExtra("localSignInModel", model);
        TPSignInIndexActivity page = Robolectric.buildActivity(TPSignInIndexActivity.class, index).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        ShadowLooper.idleMainLooper();

        page.findViewById(R.id.btn_register).performClick();
        Intent register = AppHost.nextStartedActivity();
        assertNotNull(register);
        // The register page is a hybrid page: its container gets the page and the storage key in its address.
        String address = String.valueOf(register.getExtras());
        assertTrue(address, address.contains("initialPage=TPEditRegisterInfoPage"));
        assertTrue(address, address.contains("storageKey=REGISTER_PARAMS_DATA"));
        JSONObject stored = new JSONObject(app.storage.StorageHelper.getDefault("REGISTER_PARAMS_DATA"));
        assertEquals("go_login_from_click_payment_setting", stored.getString("source"));
    }
}
