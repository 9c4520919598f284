package router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.eltatro.base.component.web.core.TPH5Container;
import com.eltatro.common.business.home.activity.MainActivity;
import com.eltatro.testing.AppHost;

import app.router.UrlRouter2;
import ctrip.android.basebusiness.eventbus.CtripEventCenter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A link that asks for sign-in first (needLogin=1): a guest gets the sign-in page, and the link opens once the page reports the sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SchemeRouterTest {

    @Test
    public void guestSignsInFirstThenTheLinkOpens() throws Exception {
        String pageUrl = "https://127.0.0.1/page";
        MainActivity home = AppHost.startHome(new Intent());
        AppHost.nextStarted(home, Object.class); // passes over the pages the home itself started

        assertTrue(UrlRouter2.newBuilder(home).setPage("trainpalglobal://hybrid?url=" + Uri.encode(pageUrl) + "&needLogin=1").launch());
        Intent signIn = AppHost.nextStartedActivity();
        assertNotNull(signIn);
        String address = String.valueOf(signIn.getExtras());
        assertTrue(address, address.contains("initialPage=TPChooseLoginWayPage"));
        assertTrue(address, address.contains("source=go_login_from_router"));

        // The hybrid sign-in page reports the signed-in account with the source it was opened with.
        CtripEventCenter.getInstance().sendMessage("tp_event_login_success_with_params",
                new JSONObject().put("auth", "auth-7").put("email", "a@mail.test").put("source", "go_login_from_router"));
        ShadowLooper.idleMainLooper();
        Intent opened = AppHost.nextStarted(home, TPH5Container.class);
        assertNotNull(opened);
        assertEquals(pageUrl, opened.getStringExtra("load url"));
    }
}
