package com.ctrip.ibu.crnplugin.modules;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.ctrip.ibu.crnplugin.IBUCRNUserModule;
import com.eltatro.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The business modules that CRNTurboModuleInit registers at start reach a hybrid page by their names. */
@RunWith(RobolectricTestRunner.class)
public class CRNTurboModuleInitTest {

    @Test
    public void pageReadsTheLoginStateFromUserModule() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();

        IBUCRNUserModule user = AppHost.pageModule(page, "UserModule");

        assertFalse(user.getUserInfo().getBoolean("isLogin"));
    }
}
