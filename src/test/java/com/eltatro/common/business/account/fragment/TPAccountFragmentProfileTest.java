/*
 * Checks two things the signed-in account tab does with the profile it gets from a faked back end:
 * the member block draws the level answered for the signed-in auth, and tapping the signed-in
 * block opens the profile editor with that profile. The backEnd rule answers only getUserInfo, and
 * only for auths in LEVELS. Each test opens the account tab for an auth through AppHost, then
 * polls the main looper until the refreshed profile has been applied. signOut clears the stored
 * auth after each test.
 */
package com.eltatro.common.business.account.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.eltatro.base.util.util.SharePreUtils;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.model.local.TPLocalUserInfoModel;
import com.eltatro.base.model.member.MemberGrade;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.common.business.account.activity.TPEditUserInfoActivity;
import com.eltatro.common.business.account.view.TPAccountMemberView;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The account tab's profile refresh, signed in: the account's member level from the back end shows in the member block. */
@RunWith(RobolectricTestRunner.class)
public class TPAccountFragmentProfileTest {
    /** The back end's accounts: auth → member level (2 is silver). */
    private static final Map<String, Integer> LEVELS = Collections.singletonMap("auth-silver", 2);
    /** The app's back end: getUserInfo answers the asking account's level. */
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        // Every other path gets null from this handler, so only the profile request is answered
        // here.
        if (!path.endsWith("account/getUserInfo")) return null;
        // The asking account comes from the request's Header.Auth; optString yields "" when it is
        // missing, and "" is not a key of LEVELS.
        String auth = new JSONObject(body).getJSONObject("Header").optString("Auth");
        // Unknown accounts also get null, so only auth-silver ever receives a profile.
        if (!LEVELS.containsKey(auth)) return null;
        return new JSONObject().put("ResponseStatus", new JSONObject().put("Ack", "Success").put("RetCode", "200"))
                .put("Data", new JSONObject().put("email", auth + "@mail.test").put("memberLevel", LEVELS.get(auth)))
                .toString();
    });

    /**
     * Clears the stored auth after each test so a signed-in state does not carry over into the
     * next test.
     */
    @After
    public void signOut() {
        SharePreUtils.newInstance().clearAuth();
    }

    @Test
    public void signedInRefreshShowsTheAccountsMemberLevel() throws Exception {
        TPAccountFragment account = AppHost.openAccountTab("auth-silver");
        ViewGroup member = account.getView().findViewById(R.id.layoutMember);
        MemberGrade shown = null;
        // Up to 100 rounds, each sleeping 50 ms and then running the main looper for 100 ms; the
        // loop stops as soon as Silver is drawn.
        for (int i = 0; i < 100 && shown != MemberGrade.Silver; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The grade is read only when the block holds exactly one child, a
            // TPAccountMemberView; otherwise shown stays null and polling goes on.
            shown = member.getChildCount() == 1 ? ((TPAccountMemberView) member.getChildAt(0)).getMemberGrade() : null;
        }
        assertTrue(backEnd.paths.toString(), backEnd.paths.toString().contains("account/getUserInfo"));
        // Drawn by the refresh after the guide check (the stored record, before it, has no level).
        assertEquals(MemberGrade.Silver, shown);
    }

    @Test
    public void signedInBlockOpensTheProfileEditorWithTheAccountsProfile() throws Exception {
        TPAccountFragment account = AppHost.openAccountTab("auth-silver");
        // Waits until the answered email is stored as the register email, which shows the
        // getUserInfo answer has been applied before the click.
        AppHost.runUntil(() -> "auth-silver@mail.test".equals(Login.getRegisterEmail(account.getContext())), 100);
        // Drains every activity started so far, so the next one read is the one started by the
        // click.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }

        View signedIn = account.getView().findViewById(R.id.layout_after_login);
        assertEquals(View.VISIBLE, signedIn.getVisibility());
        signedIn.performClick();
        Intent started = AppHost.nextStartedActivity();
        assertEquals(TPEditUserInfoActivity.class.getName(), started.getComponent().getClassName());
        // The profile travels as a Serializable extra under BUNDLE_NAME_LOCAL_USER_INFO, and its
        // email must be the one the back end answered.
        TPLocalUserInfoModel profile = (TPLocalUserInfoModel) started.getSerializableExtra(RouterHelper.BUNDLE_NAME_LOCAL_USER_INFO);
        assertEquals("auth-silver@mail.test", profile.getTpGetUserInfoResponseDataModel().getEmail());
    }
}
