package com.ctrip.ibu.framework.cmpc;

import static org.junit.Assert.assertEquals;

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

/**
 * A hybrid page's call by module name (plugin IBUCMPC) reaches the module's callee through CMPC, which the
 * start set up, and the callee's answer comes back to the page: here the signed-in user's id and e-mail
 * from the "account" callee.
 */
@RunWith(RobolectricTestRunner.class)
public class CMPCTest {

    @Test
    public void callByModuleNameAnswersFromItsCallee() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        TrainLoginResponseDataModel user = new TrainLoginResponseDataModel();
        user.setTripUid("U20261215");
        user.setEmail("traveller@example.com");
        user.setAuth("auth-token");
        AppUserLiveData.INSTANCE.login(user);
        ShadowLooper.idleMainLooper();

        List<Object[]> answers = new ArrayList<>();
        for (String method : new String[]{"getUid", "getUserEmail"}) {
            WritableNativeMap call = new WritableNativeMap();
            call.putString("module", "account");
            call.putString("method", method);
            call.putMap("params", new WritableNativeMap());
            CRNPluginManager.get().invokeCallback(page, "IBUCMPC", "call", call, answers::add, false);
        }

        assertEquals(2, answers.size());
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        assertEquals("U20261215", answers.get(0)[1]);
        assertEquals("traveller@example.com", answers.get(1)[1]);
    }
}
