package com.eltatro.base.view.pdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.eltatro.testing.AppHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;

/**
 * A ticket PDF opened by its web address (as PDFHelper opens one) is fetched through the app's OkHttp
 * client into cache/pdf/<md5 of url>.pdf; opening it again reads the cached file with no new request.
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
}
