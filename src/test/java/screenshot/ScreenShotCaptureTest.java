/*
 * Drives the home activity through two screenshots and checks that the hybrid page receives each
 * one as a tp_screenshot_share event. A fake media-store provider answers every query with one row
 * that points at a PNG in the cache directory. A change notification on the external images URI
 * sets off the app's capture handling. The page options sent beforehand pick the path: with
 * showDialog false the image is handed on at once, and with showDialog true and a share-only
 * config a preview popup appears whose share button sends the second event. The static shot field
 * is shared by the test and the provider, so it must be set before each notification.
 */
package screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;

import com.eltatro.common.business.home.activity.MainActivity;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A screenshot taken on the home, after a hybrid page set the page's screenshot options: the start's capture handler
 * hands the image to the page as the tp_screenshot_share event, at once or from the share preview.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenShotCaptureTest {
    /** The device's media store: one image, the screenshot just taken. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * The file that every query reports. It is static because Robolectric builds the provider
         * itself, so the test can only reach it through the class, and it must be set before the
         * provider is registered and before each notification.
         */
        static File shot;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Values fill the caller's projection columns in order: an id, the file's path and a
            // time one second after now in seconds (1,700,000,000,500 ms gives 1,700,000,000 + 1 =
            // 1,700,000,001). addRow throws if the projection does not have exactly three columns.
            cursor.addRow(new Object[]{7L, shot.getPath(), System.currentTimeMillis() / 1000 + 1});
            return cursor;
        }

        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * Nothing is ever stored; query alone matters to the test.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void screenshotGoesToThePageAsShareEvent() throws Exception {
        MainActivity home = AppHost.startHome(new Intent());
        List<JSONObject> shared = new CopyOnWriteArrayList<>();
        // Registered before the options are sent so no share event can be missed; a copy-on-write
        // list lets the listener add while the test thread polls and reads.
        CtripEventCenter.getInstance().register(this, "tp_screenshot_share", (name, data) -> shared.add(data));
        // With showDialog false the capture should go to the page without a preview.
        CtripEventCenter.getInstance().sendMessage("tp_screenshot_page_options",
                new JSONObject().put("pageId", "10320654321").put("showDialog", false));

        File shot = new File(home.getCacheDir(), "Screenshot_20261216.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // Writes a real 40x30 PNG so the path the provider reports names a readable image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaStoreProvider.shot = shot;
        // Registering under MediaStore.AUTHORITY routes media-store queries to the fake above.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        RuntimeEnvironment.getApplication().getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        // Runs the queued main-looper work so the change observer handles the notification.
        ShadowLooper.idleMainLooper();

        AppHost.waitUntil(() -> !shared.isEmpty());
        assertEquals("10320654321", shared.get(0).getString("pageId"));
        // The PNG on disk comes back as a JPEG data URI, so the handler re-encodes the image
        // rather than passing the file on.
        assertTrue(shared.get(0).getString("screenShotImage").startsWith("data:image/jpeg;base64,"));

        // The page asks for the preview with its share button only: the next screenshot shows it, share hands it on.
        CtripEventCenter.getInstance().sendMessage("tp_screenshot_page_options", new JSONObject().put("pageId", "10320654321")
                .put("showDialog", true).put("dialogConfig", new JSONArray().put(new JSONObject().put("type", "share"))));
        MediaStoreProvider.shot = new File(home.getCacheDir(), "Screenshot_20261216_2.png");
        // Moves the image to the new path the provider now reports; renameTo returns false when
        // the move fails, and the assertion stops the test there.
        assertTrue(shot.renameTo(MediaStoreProvider.shot));
        RuntimeEnvironment.getApplication().getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        // Loops until the shadow application records a popup window, which is the preview the new
        // options ask for.
        AppHost.runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 100);
        PopupWindow preview = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(preview.isShowing());
        // dialogConfig listed only the share entry, so the feedback entry is hidden.
        assertEquals(View.GONE, preview.getContentView().findViewById(R.id.tvFeedback).getVisibility());
        preview.getContentView().findViewById(R.id.tvSharePic).performClick();
        AppHost.waitUntil(() -> shared.size() == 2);
        // The share click both sends the second event and dismisses the preview.
        assertFalse(preview.isShowing());
    }
}
