package com.eltatro.base.view.pdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.widget.TextView;

import com.eltatro.base.view.pdf.v2.PdfBrowserConfig;
import com.eltatro.base.view.pdf.v2.TPPdfBrowserActivity;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * A ticket PDF opened by its web address (as PDFHelper opens one) is fetched through the app's OkHttp
 * client into cache/pdf/<md5 of url>.pdf; opening it again reads the cached file with no new request.
 * A hybrid page's loadPDF (TTTrainFile) downloads the file and opens the app's PDF viewer on it.
 */
@RunWith(RobolectricTestRunner.class)
public class PDFRenderActivityTest {
    private static final byte[] PDF = ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[]/Count 0>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.US_ASCII);

    @Rule
    public final AppHost.BackEnd server = AppHost.server("/", exchange -> AppHost.send(exchange, null, PDF));

    private void open(String url, File cached) throws InterruptedException {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PDFRenderActivity.startPreview(from, url);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Robolectric.buildActivity(PDFRenderActivity.class, intent).setup();
        for (int i = 0; i < 200 && !cached.isFile(); i++) {
            Thread.sleep(25);
        }
    }

    @Test
    public void ticketIsDownloadedOnceIntoTheCache() throws Exception {
        String url = server.url() + "/tickets/ticket-42.pdf";
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest(url.getBytes(StandardCharsets.UTF_8))));
        File cached = new File(new File(RuntimeEnvironment.getApplication().getCacheDir(), "pdf"), md5 + ".pdf");

        open(url, cached);
        assertArrayEquals(PDF, Files.readAllBytes(cached.toPath()));
        assertEquals(List.of("/tickets/ticket-42.pdf"), server.paths);

        open(url, cached);
        Thread.sleep(200);
        assertEquals("no new request for a cached ticket", 1, server.paths.size());
    }

    /**
     * The platform's PDF renderer is native, and the host has none: here a file that starts "%PDF-" opens as a
     * document of one page (others fail as the platform's do), and no page can be drawn.
     */
    @Implements(PdfRenderer.class)
    public static class HostPdfRenderer {
        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws IOException {
            byte[] head = new byte[5];
            if (new FileInputStream(input.getFileDescriptor()).read(head) != 5 || !new String(head, StandardCharsets.US_ASCII).equals("%PDF-")) {
                throw new IOException("not a PDF");
            }
        }

        @Implementation
        protected int getPageCount() {
            return 1;
        }

        @Implementation
        protected PdfRenderer.Page openPage(int index) {
            throw new IllegalStateException("no PDF renderer on the host");
        }

        @Implementation
        protected void close() {
        }
    }

    @Test
    @Config(shadows = HostPdfRenderer.class)
    public void hybridPagesLoadPdfOpensTheViewerWithTheFile() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        WritableNativeMap params = new WritableNativeMap();
        params.putString("url", server.url() + "/tickets/ticket-43.pdf");
        params.putString("title", "Ticket 43");
        // No options (null; a missing key throws, as the bridge's maps do): the default method, "post", is sent as POST.
        params.putNull("options");
        List<Object[]> answers = new ArrayList<>();
        CRNPluginManager.get().invokeCallback(page, "TTTrainFile", "loadPDF", params, answers::add, false);
        AppHost.runUntil(() -> !answers.isEmpty(), 100);
        assertEquals(List.of("/tickets/ticket-43.pdf"), server.paths);

        TPPdfBrowserActivity viewer = AppHost.show(TPPdfBrowserActivity.class);
        assertEquals("Ticket 43", ((TextView) viewer.findViewById(R.id.pdf_title_tv)).getText().toString());
        PdfBrowserConfig config = (PdfBrowserConfig) viewer.getIntent().getSerializableExtra("config");
        assertArrayEquals(PDF, Files.readAllBytes(new File(config.getPdfPath()).toPath()));
        viewer.findViewById(R.id.pdf_back_btn).performClick();
        assertTrue(viewer.isFinishing());
    }
}
