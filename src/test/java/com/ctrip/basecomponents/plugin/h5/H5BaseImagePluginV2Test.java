/*
 * Loads a page in the hybrid container from a local test server and finds the image bridge object
 * that the container registered on its WebView. It calls imageToBase64 on that object the way page
 * script would, then reads the javascript: URL that the bridge loads in reply.
 */
package com.ctrip.basecomponents.plugin.h5;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.webkit.WebView;

import app.router.UrlRouter2;
import com.eltatro.base.component.web.core.TPH5Container;
import com.eltatro.testing.AppHost;

import ctrip.foundation.FoundationContextHolder;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A web page's image bridge (Image_a, the app's H5ImagePlugin in the container's plugin list): imageToBase64
 * reads the file the page names and answers its bytes, Base64, to the page's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class H5BaseImagePluginV2Test {
    /**
     * The rule starts the page server for each test and supplies its base URL.
     */
    @Rule
    public final AppHost.BackEnd server = AppHost.pageServer();

    @Test
    public void imageToBase64AnswersFileBytesToPage() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "seat.png");
        // The file holds plain text, not PNG data, since the bridge is checked only for reading
        // and encoding bytes.
        Files.write(image.toPath(), "seat-map-bytes".getBytes(StandardCharsets.UTF_8));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);
        // The page URL is encoded so that its own scheme, slashes and query stay inside the router
        // link's url parameter.
        UrlRouter2.newBuilder(home).setPage("trainpalglobal://hybrid?url=" + Uri.encode(server.url() + "/seats.html")).launch();
        Intent started = shadowOf(home).getNextStartedActivity();
        TPH5Container container = AppHost.showWatched(TPH5Container.class, started);
        // Robolectric's WebView shadow keeps the registered JavaScript interfaces and the last
        // loaded URL, which the test reads instead of running script.
        ShadowWebView webView = shadowOf((WebView) container.h5Fragment.mWebView);

        Object plugin = webView.getJavascriptInterface("Image_a");
        assertNotNull(plugin);
        // Called by reflection with the JSON string a page would send: callback_tagname names the
        // reply, and filePath names the file to read.
        plugin.getClass().getMethod("imageToBase64", String.class).invoke(plugin,
                new JSONObject().put("callback_tagname", "b64_1").put("filePath", image.getAbsolutePath()).toString());
        ShadowLooper.idleMainLooper();

        // The reply is the last loaded javascript: URL; it must call the bridge callback with the
        // tag and with the file's bytes Base64-encoded without line breaks.
        String js = webView.getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:try{ __bridge_callback("));
        assertTrue(js, js.contains("b64_1"));
        assertTrue(js, js.contains(Base64.encodeToString("seat-map-bytes".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)));
    }
}
