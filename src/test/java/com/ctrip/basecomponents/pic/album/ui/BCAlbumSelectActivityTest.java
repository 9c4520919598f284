/*
 * Fakes the device's image store with a content provider whose rows a test fills, then drives the
 * album screen from start to answer. The test waits for the grid to list the stored photo, lays
 * the grid out so its cell exists, taps the cell and then the next button, and polls until the
 * page callback has answered. The static rows list is shared by every test that calls onlyPhoto.
 * onlyPhoto must run before the screen opens so that the screen's query finds the row.
 */
package com.ctrip.basecomponents.pic.album.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A hybrid page picks a picture (NativeCRNPhotoModule.selectImage): the module opens the album
 * screen through AlbumSession, the screen lists the device's images from MediaStore, and the picked
 * image, once "next" (in the page's text) is tapped, comes back to the page's callback with its scaled copy.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BCAlbumSelectActivityTest {

    /** The device's media store: the images it holds, as MediaStore answers a query. */
    public static class Media extends ContentProvider {
        /**
         * Each row is {id, absolute path, mime type} in that order; query reads the values by
         * position, not by column name.
         */
        public static final List<Object[]> rows = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // With no projection the cursor gets the three columns this provider knows; a
            // projection naming other columns yields those columns filled with null.
            String[] cols = projection != null ? projection : new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE};
            MatrixCursor cursor = new MatrixCursor(cols);
            // Any other URI gets a cursor with the columns but no rows.
            if (!uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) return cursor;
            for (Object[] row : rows) {
                Object[] values = new Object[cols.length];
                for (int i = 0; i < cols.length; i++) {
                    // Maps row positions onto whatever column order the caller asked for, e.g.
                    // projection {DATA, _ID} with row {7, path, "image/jpeg"} gives the cursor row
                    // {path, 7}.
                    if (cols[i].equals(MediaStore.Images.Media._ID)) values[i] = row[0];
                    else if (cols[i].equals(MediaStore.Images.Media.DATA)) values[i] = row[1];
                    else if (cols[i].equals(MediaStore.Images.Media.MIME_TYPE)) values[i] = row[2];
                }
                cursor.addRow(values);
            }
            return cursor;
        }
        /**
         * The store is read-only: the type is unknown, and writes change nothing and report null
         * or zero.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }

        /** One photo on the device: a JPEG of the size and colour in the app's files, the store's only image (of the id). */
        public static File onlyPhoto(String name, int width, int height, int color, int id) throws IOException {
            File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
            photo.getParentFile().mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // JPEG at quality 90, so the pixels decoded later are close to the given colour
                // but not exact.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Clearing first keeps the store at one row, whatever an earlier test left in the
            // static list.
            rows.clear();
            rows.add(new Object[]{id, photo.getAbsolutePath(), "image/jpeg"});
            // Registers a newly created provider under the media authority so that resolver
            // queries for MediaStore URIs reach this class.
            ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Robolectric.setupContentProvider(Media.class));
            return photo;
        }
    }

    @Test
    public void pickedImageReachesThePagesCallback() throws Exception {
        // One photo on the device.
        File photo = Media.onlyPhoto("platform.jpg", 320, 240, Color.GREEN, 7);
        // Grants both the newer per-type media permissions and the older storage read permission,
        // so a check for either kind finds them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);

        List<Object[]> answers = new ArrayList<>();
        // answers collects the argument array of each callback call; "Upload" is the text expected
        // on the next button below.
        BCAlbumSelectActivity album = AppHost.openAlbum(3, true, "Upload", answers);

        RecyclerView grid = album.findViewById(R.id.pic_select_image_recycler);
        // Polls at most 400 rounds of a 20 ms sleep (about 8 s of wall time in all) plus 50 ms of
        // main-looper clock each, until the grid has items; the sleep lets work on other threads
        // go on, and the idle runs main-thread tasks that are due.
        for (int i = 0; i < 400 && (grid.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertEquals(1, grid.getAdapter().getItemCount());
        // A RecyclerView has no view holders until it is measured and laid out, so without these
        // calls the lookup of position 0 returns null.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder cell = grid.findViewHolderForAdapterPosition(0);
        assertNotNull(cell);
        Thread.sleep(600); // past the double-click guard
        // The tap goes to the cell's picture panel, not to the cell's root view.
        cell.itemView.findViewById(R.id.pic_select_pic_panel).performClick();
        // Waits again so that the tap on the next button is also past the guard.
        Thread.sleep(600);
        // The page's next text, with the count picked.
        assertEquals("Upload", ((TextView) album.findViewById(R.id.pic_select_next_text)).getText().toString());
        album.findViewById(R.id.pic_select_next).performClick();
        // Idling without a duration runs only what is due now; the loop stops once the callback
        // has answered, or after 400 rounds.
        for (int i = 0; i < 400 && answers.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(1, answers.size());
        // Element 1 of the callback's arguments is the result map; its images array holds one map
        // for each picked image.
        ReadableArray images = ((WritableNativeMap) answers.get(0)[1]).getArray("images");
        assertEquals(1, images.size());
        ReadableMap image = images.getMap(0);
        // originImagePath is the provider row's path, unchanged; imagePath names another file,
        // which must exist on disk.
        assertEquals(photo.getAbsolutePath(), image.getString("originImagePath"));
        assertTrue(new File(image.getString("imagePath")).isFile());
        // Answering the page also closes the album screen.
        assertTrue(album.isFinishing());
    }
}
