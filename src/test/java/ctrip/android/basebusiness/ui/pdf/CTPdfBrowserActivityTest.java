/*
 * Checks that a hybrid page's PDF preview opens the app's PDF browser. First the remote config
 * switches the browser on. Then a bare activity invokes the IBUPDF plugin's preview with a url on
 * a local server. The intent that call starts builds CTPdfBrowserActivity, whose title must be the
 * file name and which must request the file exactly once.
 */
package ctrip.android.basebusiness.ui.pdf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** With the PDF browser switched on by its remote config, a hybrid page's PDF preview (IBUPDF) opens the app's PDF browser: it shows the file's name and downloads the file. */
@RunWith(RobolectricTestRunner.class)
public class CTPdfBrowserActivityTest {
    /**
     * Every path gets the same minimal PDF body, so the server accepts any requested file.
     */
    @Rule
    public final AppHost.BackEnd server = AppHost.server("/", exchange ->
            AppHost.send(exchange, "application/pdf", "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII)));

    @Test
    public void previewOpensThePdfBrowser() throws Exception {
        CtripMobileConfigManager.updateMobileConfigs(Collections.singletonMap("PdfBrowserConfig", "{\"isOpenPdfBrowser\":true}"));
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        WritableNativeMap params = new WritableNativeMap();
        params.putString("url", server.url() + "/tickets/T123.pdf");
        List<Object[]> answers = new ArrayList<>();
        // Callback answers are collected so the test can check how many the plugin gave.
        CRNPluginManager.get().invokeCallback(page, "IBUPDF", "preview", params, answers::add, false);
        // The plugin must answer exactly once for one preview call.
        assertEquals(1, answers.size());

        CTPdfBrowserActivity browser = Robolectric.buildActivity(CTPdfBrowserActivity.class,
                AppHost.nextStarted(page, CTPdfBrowserActivity.class)).setup().get();
        // The title is the url's last path segment: "/tickets/T123.pdf" yields "T123.pdf".
        assertEquals("T123.pdf", ((TextView) browser.findViewById(R.id.pdf_title_tv)).getText().toString());
        // The download happens off the test thread, so the test polls until the server has
        // recorded the request.
        AppHost.runUntil(() -> server.paths.contains("/tickets/T123.pdf"), 100);
        // An exact list check: the file is requested once and nothing else reaches the server.
        assertEquals(List.of("/tickets/T123.pdf"), server.paths);
    }
}
