package com.eltatro.base.component.web.core.plugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.router.UrlRouter2;
import com.eltatro.base.component.web.core.TPH5Container;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import ctrip.foundation.FoundationContextHolder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A web page sets its nav bar (NavBar_a refresh): the title and a right text button show. */
@RunWith(RobolectricTestRunner.class)
public class H5NavBarPluginTest {
    @Rule
    public final AppHost.BackEnd server = AppHost.pageServer();

    @Test
    public void pageRefreshSetsTitleAndRightButton() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);
        UrlRouter2.newBuilder(home).setPage("trainpalglobal://hybrid?url=" + Uri.encode(server.url() + "/order.html")).launch();
        TPH5Container container = AppHost.showWatched(TPH5Container.class, shadowOf(home).getNextStartedActivity());
        FoundationContextHolder.correctCurrentActivity(container);

        Object plugin = shadowOf((WebView) container.h5Fragment.mWebView).getJavascriptInterface("NavBar_a");
        plugin.getClass().getMethod("refresh", String.class).invoke(plugin, new JSONObject().put("callback_tagname", "nav_1")
                .put("center", new JSONArray().put(new JSONObject().put("value", "Order details")))
                .put("right", new JSONArray().put(new JSONObject().put("tagname", "edit_order").put("value", "Edit"))).toString());
        ShadowLooper.idleMainLooper();

        assertEquals("Order details", container.h5Fragment.mCenterTitle.getText().toString());
        TextView right = container.findViewById(R.id.common_right_navbar_textview2);
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals("Edit", right.getText().toString());
    }
}
