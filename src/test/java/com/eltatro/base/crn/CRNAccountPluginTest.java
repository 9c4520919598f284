/*
 * Each test drives the Account plugin the way a hybrid page does, through
 * CRNPluginManager.invokeCallback on a Robolectric activity, and checks what later calls, or the
 * app's own user store, read back. The call helper waits for the answer, asserts there is exactly
 * one answer whose status is 0, and returns its payload. Tests run in order within one method, so
 * an earlier call (set user, set traveller, sign in) is the state a later call reads. The second
 * test signs in through LoginHelper rather than the plugin, so the plugin's logout is checked
 * against a user the page never set.
 */
package com.eltatro.base.crn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.eltatro.base.common.livedata.AppUserLiveData;
import com.eltatro.base.model.others.TrainLoginResponseDataModel;
import com.eltatro.testing.AppHost;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import app.login.flow.LoginHelper;

import ctrip.android.reactnative.manager.CRNPluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A hybrid page's account bridge (plugin Account): the user it sets is the user it reads back,
 * travellers' names and e-mails are kept per business line, a subscription can be switched off
 * again, and signing out leaves a guest, for the app's signed-in user too.
 */
@RunWith(RobolectricTestRunner.class)
public class CRNAccountPluginTest {
    /**
     * A fresh activity for each test instance; every plugin call in the test passes it as the
     * calling page.
     */
    private final Activity page = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The answer may arrive from another thread, so answers is a CopyOnWriteArrayList and
     * waitUntil polls until it is non-empty. An answer made of only the status map returns null,
     * so only methods whose answer carries a payload should have their result read.
     */
    private ReadableMap call(String method, WritableNativeMap params) throws InterruptedException {
        List<Object[]> answers = new CopyOnWriteArrayList<>();
        CRNPluginManager.get().invokeCallback(page, "Account", method, params, answers::add, false);
        AppHost.waitUntil(() -> !answers.isEmpty());
        // The method name is the assertion message, so a failure names the call that answered more
        // than once.
        assertEquals(method, 1, answers.size());
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        return answers.get(0).length > 1 ? (ReadableMap) answers.get(0)[1] : null;
    }

    private static WritableNativeMap map(String... keyValues) {
        WritableNativeMap map = new WritableNativeMap();
        // Arguments alternate key, value, so map("a", "1", "b", "2") gives {a: "1", b: "2"}; an
        // odd count throws on keyValues[i + 1].
        for (int i = 0; i < keyValues.length; i += 2) map.putString(keyValues[i], keyValues[i + 1]);
        return map;
    }

    @Test
    public void userSetIsReadBackAndSignOutLeavesGuest() throws Exception {
        call("setUserInfo", map("firstName", "Ann", "lastName", "Lee", "registerEmail", "ann@mail.test", "auth", "auth-7"));
        ReadableMap user = call("getUserInfo", new WritableNativeMap());
        assertTrue(user.getBoolean("isLogin"));
        assertEquals("Ann", user.getString("firstName"));
        assertEquals("Lee", user.getString("lastName"));
        assertEquals("ann@mail.test", user.getString("registerEmail"));
        assertEquals("auth-7", user.getString("auth"));

        // The UK train booking's traveller; the EU one is kept apart.
        CRNPluginManager.get().invokeCallback(page, "Account", "setTravellerName", map("businessType", "gb_train", "bookName", "Ann Lee"), args -> { }, false);
        // Both setters pass a no-op callback and are not waited on; the getTravellerInfo read
        // below relies on them having been stored by the time it answers.
        CRNPluginManager.get().invokeCallback(page, "Account", "setTravellerEmail", map("businessType", "gb_train", "bookEmail", "ann@mail.test"), args -> { }, false);
        ReadableMap uk = call("getTravellerInfo", map("businessType", "gb_train"));
        assertEquals("Ann Lee", uk.getString("bookName"));
        assertEquals("ann@mail.test", uk.getString("bookEmail"));
        // A business line with nothing stored answers an empty string for bookName, not a missing
        // key.
        assertEquals("", call("getTravellerInfo", map("businessType", "eu_train")).getString("bookName"));

        // Logout is waited on like any other call, so the read that follows sees the signed-out
        // state.
        call("logout", new WritableNativeMap());
        ReadableMap guest = call("getUserInfo", new WritableNativeMap());
        assertFalse(guest.getBoolean("isLogin"));
        assertEquals("", guest.getString("auth"));
        // A guest still reports a member level, 1, while auth is emptied to "".
        assertEquals(1, guest.getInt("memberLevel"));
    }

    @Test
    public void signOutFromPageSignsTheAppUserOut() throws Exception {
        // Signed in as the sign-in screen does it.
        TrainLoginResponseDataModel login = new TrainLoginResponseDataModel();
        // Only the uid, e-mail and auth are set; that is enough for onLoginSuccess to mark the app
        // user signed in.
        login.setTripUid("u-7");
        login.setEmail("ann@mail.test");
        login.setAuth("auth-7");
        LoginHelper.onLoginSuccess(page, login);
        assertTrue(AppUserLiveData.INSTANCE.isLoggedIn());

        // The sign-out goes through the page's plugin, not through LoginHelper, so this checks
        // that the plugin reaches the app-wide user.
        call("logout", new WritableNativeMap());
        assertFalse(AppUserLiveData.INSTANCE.isLoggedIn());
        // The next app start reads the stored user: still signed out.
        AppUserLiveData.INSTANCE.load();
        // load rereads the stored user, so this fails if logout only cleared the in-memory user
        // and left the stored one.
        assertFalse(AppUserLiveData.INSTANCE.isLoggedIn());
    }

    @Test
    public void unsubscribeAfterSubscribeIsKept() throws Exception {
        WritableNativeMap on = new WritableNativeMap();
        on.putBoolean("isSubscribe", true);
        call("setUserInfo", on);
        assertTrue(call("getUserInfo", new WritableNativeMap()).getBoolean("isSubscribe"));

        // Sending false after true checks that an explicit false overwrites the stored flag
        // instead of being treated as absent.
        WritableNativeMap off = new WritableNativeMap();
        off.putBoolean("isSubscribe", false);
        call("setUserInfo", off);
        assertFalse(call("getUserInfo", new WritableNativeMap()).getBoolean("isSubscribe"));
    }
}
