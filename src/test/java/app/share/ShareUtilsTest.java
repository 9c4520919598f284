package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.eltatro.base.model.local.TPShareContextModel;
import com.eltatro.base.util.ShareHelper;
import com.eltatro.testing.AppHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A page shares, through "More", content that carries an image's address and no Base64 image: the share sheet offers the fetched image. */
@RunWith(RobolectricTestRunner.class)
public class ShareUtilsTest {
    @Rule
    public final AppHost.BackEnd server = AppHost.pageServer();

    @Test
    public void imageAddressIsSharedAsTheImage() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        TPShareContextModel content = new TPShareContextModel();
        content.setTitle("My ticket");
        content.setUrl(server.url() + "/ticket");
        content.setImgUri(Uri.parse(server.url() + "/share/ticket.png"));

        ShareHelper.INSTANCE.shareToChannel(page, "More", content, null, null, false);
        // The image is fetched off the main thread; once it is saved the share sheet offers it.
        AppHost.runUntil(() -> shadowOf(page).peekNextStartedActivity() != null, 100);

        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
