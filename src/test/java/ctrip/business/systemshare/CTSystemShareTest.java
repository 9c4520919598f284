/*
 * Runs a document share end to end. A local server answers any path with a small PDF whose text
 * ends in the path it was asked for. The router opens the web container on that document's URL,
 * and a click on the title bar's share icon starts the download. The test then polls the started
 * activities for a chooser and checks the send intent inside it: PDF type, a content URI, and
 * bytes that match what the server sent for that path.
 */
package ctrip.business.systemshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.router.UrlRouter2;
import com.eltatro.base.component.web.core.TPH5Container;
import com.eltatro.testing.AppHost;

import ctrip.foundation.FoundationContextHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** A document opened in the web container is shared from its title bar: downloaded, then handed to other apps. */
@RunWith(RobolectricTestRunner.class)
public class CTSystemShareTest {
    // The document names the path it was asked for.
    @Rule
    public final AppHost.BackEnd server = AppHost.server("/", exchange ->
            AppHost.send(exchange, "application/pdf",
                    ("%PDF-1.4 " + exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8)));

    @Test
    public void documentPageSharesTheDownloadedFile() throws Exception {
        String docUrl = server.url() + "/tickets/T-4711.pdf";
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);
        UrlRouter2.newBuilder(home).setPage("trainpalglobal://hybrid?url=" + Uri.encode(docUrl)).launch();
        TPH5Container container = AppHost.showWatched(TPH5Container.class, AppHost.nextStarted(home, TPH5Container.class));
        FoundationContextHolder.correctCurrentActivity(container);

        View share = container.h5Fragment.mRighT1Iconfont;
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();

        // The share arrives asynchronously, so the chooser is polled: up to 100 rounds with 50 ms
        // sleeps, about five seconds, before the assertion fails.
        Intent chooser = null;
        for (int i = 0; i < 100 && chooser == null; i++) {
            chooser = nextChooser(container);
            if (chooser == null) Thread.sleep(50);
        }
        assertNotNull("the document was not handed on", chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Other apps get the file through the app's file provider (a file: URI fails the share on a device).
        assertEquals("content", stream.getScheme());
        try (InputStream in = container.getContentResolver().openInputStream(stream)) {
            // Matching the whole text, path included, shows that the shared file is the download
            // of this exact URL.
            assertEquals("%PDF-1.4 /tickets/T-4711.pdf", AppHost.read(in));
        }
    }

    /**
     * Drains the main looper so that posted work runs, then pops started intents until one is a
     * chooser. Intents of other kinds are consumed and dropped, and null means no chooser has
     * started yet.
     */
    private static Intent nextChooser(Activity from) {
        ShadowLooper.idleMainLooper();
        for (Intent started; (started = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_CHOOSER.equals(started.getAction())) return started;
        }
        return null;
    }
}
