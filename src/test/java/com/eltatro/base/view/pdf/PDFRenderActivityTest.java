package com.eltatro.base.view.pdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A ticket PDF opened by its web address (as PDFHelper opens one) is fetched through the app's OkHttp
 * client into cache/pdf/<md5 of url>.pdf; opening it again reads the cached file with no new request.
 */
@RunWith(RobolectricTestRunner.class)
public class PDFRenderActivityTest {
    private static final byte[] PDF = ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[]/Count 0>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.US_ASCII);
    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(200, PDF.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(PDF);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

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
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/tickets/ticket-42.pdf";
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest(url.getBytes(StandardCharsets.UTF_8))));
        File cached = new File(new File(RuntimeEnvironment.getApplication().getCacheDir(), "pdf"), md5 + ".pdf");

        open(url, cached);
        assertArrayEquals(PDF, Files.readAllBytes(cached.toPath()));
        assertEquals(List.of("/tickets/ticket-42.pdf"), requests);

        open(url, cached);
        Thread.sleep(200);
        assertEquals("no new request for a cached ticket", 1, requests.size());
    }
}
