/*
 * Starts the home page and skips the pages it launched itself. It then launches a webview link of
 * the trip scheme through the router and checks that the next started activity is the web
 * container, with the decoded page URL as its load URL.
 */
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A link of the trip scheme (ctripglobal://webview?url=...) opens its page in the app's web container. */
@RunWith(RobolectricTestRunner.class)
public class SchemeRouter2Test {

    @Test
    public void tripSchemeWebviewLinkOpensWebContainer() throws Exception {
        String pageUrl = "https://127.0.0.1/help";
        MainActivity home = AppHost.startHome(new Intent());
        AppHost.nextStarted(home, Object.class); // passes over the pages the home itself started

        // The page URL is encoded so that its own colon and slashes stay inside the url parameter;
        // the container must receive it decoded, equal to the original.
        assertTrue(UrlRouter2.newBuilder(home).setPage("ctripglobal://webview?url=" + Uri.encode(pageUrl)).launch());
        Intent opened = AppHost.nextStartedActivity();
        assertNotNull(opened);
        assertEquals(TPH5Container.class.getName(), opened.getComponent().getClassName());
        assertEquals(pageUrl, opened.getStringExtra("load url"));
    }
}
