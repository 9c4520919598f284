/*
 * Runs the share bridge end to end against a local HTTP server, and separately calls
 * PdfShareHelper.downloadPdf directly. The first test sends a shareWithMap call whose only
 * platform is "more" and clicks that item on the bottom sheet. It then polls until a chooser start
 * appears and reads the file back through its content URI. The second test serves a 404 page once
 * and the PDF after that. It checks that a failed download yields an empty path and that a retry
 * under the same file name fetches again.
 */
package com.ctrip.nationality.sharemate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.foundation.FoundationContextHolder;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A hybrid page shares a PDF (IBUShare.shareWithMap with its fileUrl) through "more": the PDF is downloaded
 * from the page's URL into the share cache and goes to the system chooser as a stream under the share file
 * provider's authority.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfShareHelperTest {
    /**
     * Each /tickets/ request is answered with a body that ends in its own request path, so the
     * bytes read back later show which URL was downloaded.
     */
    @Rule
    public final AppHost.BackEnd server = AppHost.server("/tickets/", exchange ->
            AppHost.send(exchange, "application/pdf", ("%PDF-1.4 " + exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8)));

    @Test
    public void pdfShareSendsDownloadedFileToChooser() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The blank page is registered as the current activity before the bridge call is made.
        FoundationContextHolder.correctCurrentActivity(page);
        // The device's system chooser.
        ComponentName chooserActivity = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        // Registers a chooser activity with an ACTION_CHOOSER filter, so the chooser intent has an
        // activity to resolve to, as it would on a device.
        shadowOf(page.getPackageManager()).addActivityIfNotPresent(chooserActivity);
        IntentFilter chooserFilter = new IntentFilter(Intent.ACTION_CHOOSER);
        chooserFilter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(page.getPackageManager()).addIntentFilterForActivity(chooserActivity, chooserFilter);

        WritableNativeArray platforms = new WritableNativeArray();
        platforms.pushString("more");
        WritableNativeMap share = new WritableNativeMap();
        share.putString("source", "train_order");
        share.putString("shareTitle", "E-ticket");
        share.putString("fileUrl", server.url() + "/tickets/york-4711.pdf");
        share.putArray("platforms", platforms);
        WritableNativeMap params = new WritableNativeMap();
        params.putMap("share", share);
        CRNPluginManager.get().invokeCallback(page, "IBUShare", "shareWithMap", params, answer -> { }, false);
        // Runs the main-thread work posted by the call, so the share sheet is showing before it is
        // looked up.
        ShadowLooper.idleMainLooper();

        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.bottom_recycler);
        // The list is measured and laid out by hand so that the adapter's view holders exist.
        // Position 0 is the only platform, "more".
        list.measure(1080, 400);
        list.layout(0, 0, 1080, 400);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item).performClick();
        Intent chooser = null;
        // The download does not finish within the click. This loop polls up to 100 times at 30 ms
        // each, about 3 s in all, and idles the main looper each round so whatever was posted
        // runs, until a started activity shows up.
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
            chooser = shadowOf(page).getNextStartedActivity();
        }

        assertNotNull("no chooser", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        assertEquals("E-ticket", send.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri pdf = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(pdf);
        assertEquals("com.eltatro.train.sharefileprovider", pdf.getAuthority());
        assertTrue(pdf.getPath(), pdf.getPath().endsWith("/york-4711.pdf"));
        // Opening the URI through the content resolver shows that the provider serves the
        // downloaded file, whose body matches the /tickets/ handler's output for this path.
        try (InputStream in = page.getContentResolver().openInputStream(pdf)) {
            assertEquals("%PDF-1.4 /tickets/york-4711.pdf", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void errorPageIsNotKeptAsThePdf() throws Exception {
        // The ticket is not issued yet: the first request gets a 404 page, the later ones get the PDF.
        AtomicInteger asked = new AtomicInteger();
        server.serve("/pending/", exchange -> {
            // getAndIncrement returns 0 only on the first request, so only that request gets the
            // 404 page.
            if (asked.getAndIncrement() > 0) {
                AppHost.send(exchange, "application/pdf", "%PDF-1.4 issued".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] html = "<html>Not found</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, html.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(html);
            }
        });
        Context app = RuntimeEnvironment.getApplication();
        String url = server.url() + "/pending/york-4711.pdf";

        // An empty string, rather than a path, shows that the 404 body was not kept as the PDF.
        assertEquals("", PdfShareHelper.downloadPdf(app, url, "york-4711.pdf"));
        // This uses the same URL and file name, so the retry downloads again instead of keeping an
        // earlier result, and the returned path holds the issued PDF.
        String pdf = PdfShareHelper.downloadPdf(app, url, "york-4711.pdf");
        assertEquals("%PDF-1.4 issued", new String(Files.readAllBytes(Paths.get(pdf)), StandardCharsets.UTF_8));
    }
}
