package deeplink.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ctrip.ibu.framework.common.view.activity.base.IBUCRNBaseActivity;
import com.eltatro.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ctrip.foundation.FoundationContextHolder;

/**
 * A "crn" deeplink opens its hybrid page in the container, with the page's bundle URL; a page that has moved to
 * another bundle (the help page, from the order bundle to the common one) opens from the bundle it is in now.
 */
@RunWith(RobolectricTestRunner.class)
public class DeeplinkRouterTest {

    @Test
    public void crnDeeplinkOpensPageInContainerFromItsCurrentBundle() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);

        boolean routed = new DeeplinkRouter().routeDeeplink(home,
                "trainpalglobal://crn/rn_Order_Service/index.android.bundle?CRNModuleName=rn_Order_Service&CRNType=1&initialPage=TPHelpPage&email=a%40b.uk");
        ShadowLooper.idleMainLooper();
        assertTrue(routed);

        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull("no page started", started);
        assertEquals(IBUCRNBaseActivity.class.getName(), started.getComponent().getClassName());
        IBUCRNBaseActivity page = Robolectric.buildActivity(IBUCRNBaseActivity.class, started).setup().get();
        String url = String.valueOf(page.getIntent().getExtras().get("ComponentName"));
        assertTrue(url, url.startsWith("/rn_common_business/index.android.bundle?CRNModuleName=rn_common_business&CRNType=1&initialPage=TPHelpPage"));
        assertTrue(url, url.contains("email=a"));
    }

    /** A guest's sign-in link whose source is a word, not a number, still opens the sign-in choice. */
    @Test
    public void guestLoginLinkWithWordSourceOpensSignInChoice() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);

        boolean routed = new DeeplinkRouter().routeDeeplink(home, "trainpalglobal://common/login?source=email");
        assertTrue(routed);
        Intent signIn = AppHost.nextStartedActivity();
        assertNotNull("no page started", signIn);
        String address = String.valueOf(signIn.getExtras());
        assertTrue(address, address.contains("initialPage=TPChooseLoginWayPage"));
    }
}
