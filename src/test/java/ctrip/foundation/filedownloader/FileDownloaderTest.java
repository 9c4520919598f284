/*
 * Exercises the downloader against a local server that answers HEAD with the size and a
 * Content-Disposition file name, and GET with a 20000-byte body. One case downloads a URL that
 * ends in a slash and expects the file to be named from that header. The other uses a path whose
 * first GET breaks off after 5000 bytes and expects a retry to produce the whole file. The
 * download helper turns the listener's callbacks into a flag that the test polls.
 */
package ctrip.foundation.filedownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.eltatro.testing.AppHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** Files (search tag backgrounds, icons...) downloaded through FileDownloaderManager into the app's download folder. */
@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {
    /**
     * The nanoTime suffix gives each test instance its own file name, so a file left in the
     * download folder by an earlier run cannot pass the checks.
     */
    private final String name = "tag-" + System.nanoTime();
    /**
     * The bytes cycle through the lowercase letters, so the body is plain ASCII and can be
     * compared as a string.
     */
    private final byte[] body = content(20000);
    private final AtomicInteger gets = new AtomicInteger();

    // HEAD answers the size and a Content-Disposition name; a server that ignores Range answers every GET with
    // the whole file, but the first GET (path /cut/) breaks off after 5000 bytes.
    @Rule
    public final AppHost.BackEnd server = AppHost.server("/", exchange -> {
        exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=" + name + ".png");
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        // The && short-circuits, so only GETs on /cut/ are counted, and HEAD has already returned
        // above. Only the first such GET breaks off (count 1); the retry (count 2) falls through
        // to the full body.
        if (exchange.getRequestURI().getPath().startsWith("/cut/") && gets.incrementAndGet() == 1) {
            // A length of 0 selects chunked transfer, so no declared length tells the client the
            // body is short; the thrown exception ends the exchange mid-stream.
            exchange.sendResponseHeaders(200, 0);
            OutputStream out = exchange.getResponseBody();
            out.write(body, 0, 5000);
            out.flush();
            throw new IOException("connection lost");
        }
        AppHost.send(exchange, "image/png", body);
    });

    @Test
    public void urlWithoutFileNameIsSavedUnderTheServersName() throws Exception {
        String saved = download(server.url() + "/tags/");
        assertNotNull("download failed", saved);
        assertTrue(saved, saved.endsWith(File.separator + name + ".png"));
        assertEquals(new String(body, StandardCharsets.US_ASCII), read(saved));
    }

    @Test
    public void brokenOffDownloadIsRetriedIntoTheWholeFile() throws Exception {
        String saved = download(server.url() + "/cut/" + name + ".png");
        assertNotNull("download failed", saved);
        // Exactly two GETs: the broken one and a single retry.
        assertEquals(2, gets.get());
        assertEquals(new String(body, StandardCharsets.US_ASCII), read(saved));
    }

    /** Downloads the URL as the app does; answers the saved file's path, or null when the download failed. */
    private static String download(String url) throws InterruptedException {
        final String[] saved = new String[1];
        final boolean[] done = new boolean[1];
        FileDownloaderManager.getInstance().download(RuntimeEnvironment.getApplication(), url, "", new DownloadProgressListener() {
            @Override
            public void onDownloadSize(int size, int totalSize) {
            }

            @Override
            public void onDownLoadFail() {
                // On failure the flag is set while saved stays null, and that null is how download
                // reports the failure.
                done[0] = true;
            }

            @Override
            public void onDownloadFinish(String fileName) {
                saved[0] = fileName;
                done[0] = true;
            }

            @Override
            public void onSetUbtData(String ubtType, Map<String, String> downData) {
            }
        });
        AppHost.runUntil(() -> done[0], 200);
        return saved[0];
    }

    private static byte[] content(int size) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) bytes[i] = (byte) ('a' + i % 26);
        return bytes;
    }

    private static String read(String path) throws IOException {
        try (FileInputStream in = new FileInputStream(path)) {
            return AppHost.read(in);
        }
    }
}
