package com.eltatro.common.business.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eltatro.base.constant.common.Login;
import com.eltatro.base.model.business.TPGetUserInfoResponseDataModel;
import com.eltatro.base.model.local.TPLocalUserInfoModel;
import com.eltatro.base.model.others.TrainLoginResponseDataModel;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.common.event.TPGuideLoginEvent;
import com.eltatro.train.R;

import app.db.garvoria.UserDatabase;
import app.login.flow.LoginHelper;

import ctrip.foundation.FoundationContextHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The account tab's "edit" opens the profile editor by its /common route with the profile it holds: the signed-in user's page shows that profile and stores it. */
@RunWith(RobolectricTestRunner.class)
public class TPEditUserInfoActivityTest {

    @Test
    public void accountTabOpensEditorWithItsProfile() throws Exception {
        TPEditUserInfoActivity page = openEditor();

        // The passed profile is shown and stored for the signed-in user.
        assertEquals("ada@example.com", ((TextView) page.findViewById(R.id.tv_email)).getText().toString());
        assertEquals("+44  7700900123", ((TextView) page.findViewById(R.id.tv_phone_number)).getText().toString());
        assertEquals("Lovelace", Login.getUserLastName(page));
        assertEquals("7700900123", UserDatabase.loadUser("ada@example.com").getPhoneNumber());
        // An e-mail account (channel 1) may reset its password, and a signed-in user may delete the account.
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_reset_password).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_delete_account).getVisibility());
        // Not a login of type 100, so the form opens editable (region code defaults to +44).
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_edit).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.layout_save).getVisibility());
        assertEquals("+44", ((TextView) page.findViewById(R.id.tv_region_number)).getText().toString());
    }

    @Test
    public void backAfterAnEditAsksToSaveOrDiscard() throws Exception {
        TPEditUserInfoActivity page = openEditor();
        ((EditText) page.findViewById(R.id.lastNameEdit)).setText("Lovelace-King");

        page.onBackPressed();
        ShadowLooper.idleMainLooper();

        // The page with the unsaved edit stays, and the Save/Discard prompt shows.
        assertFalse("closed without asking", page.isFinishing());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask != null && ask.isShowing());
        assertEquals(page.getString(R.string.key_train_userinfo_unsaved_changes), ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void signOutTellsTheGuideLoginSubscribersTheUserLeft() throws Exception {
        TPEditUserInfoActivity page = openEditor();
        GuideLogins guide = new GuideLogins();
        EventBus.getDefault().register(guide);
        try {
            page.findViewById(R.id.btn_sign_out).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive_v).performClick();
            ShadowLooper.idleMainLooper();
        } finally {
            EventBus.getDefault().unregister(guide);
        }

        assertFalse(Login.isLogin());
        assertTrue(page.isFinishing());
        // The order lists' guide-login header listens for this: signed out, not signed in.
        assertEquals(Collections.singletonList(false), guide.logins);
    }

    /** The signed-in user's profile editor, opened from the account tab as accountTabOpensEditorWithItsProfile tells. */
    private static TPEditUserInfoActivity openEditor() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);
        // Signed in as the sign-in screen does it (TrainLoginActivity -> LoginHelper.onLoginSuccess).
        TrainLoginResponseDataModel login = new TrainLoginResponseDataModel();
        login.setAuth("auth-1");
        login.setEmail("ada@example.com");
        login.setFirstName("Ada");
        login.setLastName("Byron");
        LoginHelper.onLoginSuccess(home, login);
        for (int i = 0; i < 100 && !"ada@example.com".equals(UserDatabase.loadUser("ada@example.com").getUserEmail()); i++) {
            Thread.sleep(50);
        }
        assertTrue(Login.isLogin());

        // As TPAccountFragment.onClickManageAccount: the profile of its last getUserInfo answer.
        TPGetUserInfoResponseDataModel profile = new TPGetUserInfoResponseDataModel();
        profile.setEmail("ada@example.com");
        profile.setFirstName("Ada");
        profile.setLastName("Lovelace");
        profile.setCountryCode("44");
        profile.setPhoneNumber("7700900123");
        profile.setLoginChannel(1);
        TPLocalUserInfoModel model = new TPLocalUserInfoModel();
        model.setTpGetUserInfoResponseDataModel(profile);
        RouterHelper.goTo_Edit_UserInfo(model);
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(TPEditUserInfoActivity.class.getName(), started.getComponent().getClassName());
        TPEditUserInfoActivity page = Robolectric.buildActivity(TPEditUserInfoActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        return page;
    }

    /** Records each guide-login event's login flag (as the order lists' subscribers read it). */
    public static final class GuideLogins {
        final List<Boolean> logins = new ArrayList<>();

        @Subscribe
        public void onGuideLogin(TPGuideLoginEvent event) {
            logins.add(event.isLogin());
        }
    }
}
