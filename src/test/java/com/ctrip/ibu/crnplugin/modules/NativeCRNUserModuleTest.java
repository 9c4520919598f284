/*
 * Signs a traveller into AppUserLiveData, then asks the User turbo module for user info through a
 * React context resumed on a plain activity. The sign-in comes before the module is fetched, and
 * the main looper is drained in between so the new value has been delivered. A single callback
 * answer is expected: status 0 in its first element, and in its second a data map with the fields
 * UserId, Email and Auth.
 */
package com.ctrip.ibu.crnplugin.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.eltatro.base.common.livedata.AppUserLiveData;
import com.eltatro.base.model.others.TrainLoginResponseDataModel;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.CRNProvider;
import ctrip.foundation.FoundationContextHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A hybrid page asks who is signed in (the "User" turbo module, registered at start): it gets the
 * signed-in traveller's id, e-mail and ticket.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeCRNUserModuleTest {

    @Test
    public void pageGetsTheSignedInTraveller() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        TrainLoginResponseDataModel user = new TrainLoginResponseDataModel();
        user.setTripUid("U20261216");
        user.setEmail("rider@example.com");
        user.setAuth("auth-16");
        AppUserLiveData.INSTANCE.login(user);
        // Drained so any value posted by login reaches observers before the module reads the
        // signed-in user.
        ShadowLooper.idleMainLooper();
        ReactApplicationContext reactContext = new ReactApplicationContext(page);
        reactContext.onHostResume(page);
        assertNotNull("User module not registered", CRNProvider.getCRNTurboModule("User"));
        NativeCRNUserModule module = (NativeCRNUserModule) CRNProvider.getCRNTurboModule("User").getModule(reactContext);

        List<Object[]> answers = new ArrayList<>();
        // An empty options map is passed, and the size is checked with no looper drain, so the
        // answer must arrive during this call.
        module.getUserInfo(new WritableNativeMap(), answers::add);

        assertEquals(1, answers.size());
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        // The user fields are nested one level down, under data, not at the top of the answer map.
        ReadableMap data = ((ReadableMap) answers.get(0)[1]).getMap("data");
        assertEquals("U20261216", data.getString("UserId"));
        assertEquals("rider@example.com", data.getString("Email"));
        assertEquals("auth-16", data.getString("Auth"));
    }
}
