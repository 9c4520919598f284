/*
 * Logs a user in through AppUserLiveData, then calls the IBUAccount plugin's getAccountInfo from
 * an activity. It checks that the answer maps the user's trip uid, auth and email to uid, ticket
 * and email, with isQuikBooking false.
 */
package com.ctrip.ibu.crnplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.eltatro.base.common.livedata.AppUserLiveData;
import com.eltatro.base.model.others.TrainLoginResponseDataModel;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A hybrid page reads the signed-in account (plugin IBUAccount, registered at start) from the account module. */
@RunWith(RobolectricTestRunner.class)
public class CRNIBUAccountPluginTest {

    @Test
    public void accountInfoIsTheSignedInUser() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        TrainLoginResponseDataModel user = new TrainLoginResponseDataModel();
        user.setTripUid("U20261216");
        user.setEmail("traveller@example.com");
        user.setAuth("auth-token");
        AppUserLiveData.INSTANCE.login(user);
        // Runs whatever the login posted to the main looper before the plugin reads the account.
        ShadowLooper.idleMainLooper();

        List<Object[]> answers = new ArrayList<>();
        // An empty params map is passed; answers::add keeps each callback's arguments.
        CRNPluginManager.get().invokeCallback(page, "IBUAccount", "getAccountInfo", new WritableNativeMap(), answers::add, false);

        // The first callback's second argument carries the account map.
        ReadableMap info = (ReadableMap) answers.get(0)[1];
        assertEquals("U20261216", info.getString("uid"));
        assertEquals("auth-token", info.getString("ticket"));
        assertEquals("traveller@example.com", info.getString("email"));
        assertFalse(info.getBoolean("isQuikBooking"));
    }
}
