/*
 * Loads a member page from the local page server into TPH5Container through a hybrid deeplink,
 * calls the User_a bridge's memberLogin by reflection, and follows the resulting sign-in request
 * through a cancelled result back to a javascript callback on the web view. The assertions rest on
 * the Robolectric shadows of the container and web view rather than on any real navigation.
 */
package com.eltatro.base.component.web.core.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import app.router.UrlRouter2;
import com.eltatro.base.component.web.core.TPH5Container;
import com.eltatro.common.business.account.activity.TPSignInIndexActivity;
import com.eltatro.testing.AppHost;

import ctrip.foundation.FoundationContextHolder;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/** A web page asks a signed-out user to sign in (User_a memberLogin): the sign-in page opens for a result, and its closing answers the page. */
@RunWith(RobolectricTestRunner.class)
public class H5UserPluginTest {
    @Rule
    public final AppHost.BackEnd server = AppHost.pageServer();

    @Test
    public void signInClosedUnsignedAnswersPage() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);
        UrlRouter2.newBuilder(home).setPage("trainpalglobal://hybrid?url=" + Uri.encode(server.url() + "/member.html")).launch();
        TPH5Container container = AppHost.showWatched(TPH5Container.class, shadowOf(home).getNextStartedActivity());
        // Made current before the call, so the sign-in page is started from the container, where
        // getNextStartedActivityForResult looks for it.
        FoundationContextHolder.correctCurrentActivity(container);
        ShadowWebView webView = shadowOf((WebView) container.h5Fragment.mWebView);

        Object plugin = webView.getJavascriptInterface("User_a");
        assertNotNull(plugin);
        plugin.getClass().getMethod("memberLogin", String.class).invoke(plugin,
                new JSONObject().put("callback_tagname", "login_1").put("source", "member_page").toString());
        ShadowLooper.idleMainLooper();

        // Started for a result, so a result can be fed back against this same intent below.
        Intent signIn = shadowOf(container).getNextStartedActivityForResult().intent;
        assertEquals(TPSignInIndexActivity.class.getName(), signIn.getComponent().getClassName());
        // String.valueOf turns a null last URL into "null", so the comparison below still works if
        // nothing was loaded yet.
        String before = String.valueOf(webView.getLastLoadedUrl());
        // The user closes the sign-in page without signing in.
        shadowOf(container).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        String js = webView.getLastLoadedUrl();
        assertTrue(js, !js.equals(before) && js.startsWith("javascript:try{ __bridge_callback(") && js.contains("login_1"));
    }
}
