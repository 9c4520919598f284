/*
 * Plays the album's camera flow end to end: a stub media store with no images, a click on the
 * album grid's first tile, and the hold activity's capture request answered by writing a JPEG into
 * the given output and returning RESULT_OK. The page callback's images are then checked. A second
 * test checks that the page's take-photo call opens the filter camera and that its back button
 * closes it. A third saves a file to the gallery through a recording media store and checks the
 * taken date.
 */
package com.ctrip.basecomponents.pic.album.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.basecomponents.pic.album.ui.BCAlbumSelectActivity;
import com.ctrip.basecomponents.pic.album.ui.BCCameraFilterActivity;
import com.ctrip.basecomponents.plugin.crn.NativeCRNPhotoModule;
import com.ctrip.basecomponents.utils.MediaFileWriter;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.foundation.FoundationContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The album's camera tile (no filter camera here): the album opens SystemCameraHoldActivity, which asks the
 * system camera for a photo into its own file; the photo taken comes back through the registry's callback to
 * the album, which hands it, with its scaled copy, to the page's callback. A page's own take-photo call opens
 * the filter camera.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SystemCameraHoldActivityTest {

    /** The device's media store, with no images yet. */
    public static class NoMedia extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Returns an empty cursor with the requested columns, or with just the id column when none
         * are requested, so every query finds no rows.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return new MatrixCursor(projection != null ? projection : new String[]{MediaStore.Images.Media._ID});
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The device's media store, keeping the row that a save asks for; it gives no row back. */
    public static class RecordingMedia extends NoMedia {
        /**
         * Shared by every instance and kept across tests, so a test clears it before use.
         */
        static final List<ContentValues> inserted = new ArrayList<>();
        @Override public Uri insert(Uri uri, ContentValues values) {
            // Stores a copy, so later changes to the caller's values do not alter the record.
            inserted.add(new ContentValues(values));
            return null;
        }
    }

    /**
     * The sleep gives background threads time, then 50 ms of main-looper time runs the work that
     * is due.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(20);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    @Test
    public void cameraTilePhotoReachesThePagesCallback() throws Exception {
        // Queries under the media store's authority now reach NoMedia, so the album starts with no
        // photos.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Robolectric.setupContentProvider(NoMedia.class));
        // Granted up front, so no permission request stands between the click and the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);

        List<Object[]> answers = new ArrayList<>();
        // answers collects what the page's callback receives; the images map is read from its
        // second argument.
        BCAlbumSelectActivity album = AppHost.openAlbum(1, false, answers);

        RecyclerView grid = album.findViewById(R.id.pic_select_image_recycler);
        // Waits up to 100 rounds until the grid has at least one item, the camera tile.
        for (int i = 0; i < 100 && grid.getAdapter().getItemCount() == 0; i++) idle();
        // A measured and laid-out grid has view holders to click.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        // Position 0 is the tile that starts the camera here.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        for (int i = 0; i < 10; i++) idle();

        Intent hold = shadowOf(album).getNextStartedActivity();
        assertNotNull("no camera started", hold);
        assertEquals(SystemCameraHoldActivity.class.getName(), hold.getComponent().getClassName());
        // Resolving shows the hold activity is declared in the manifest.
        assertNotNull("not registered", album.getPackageManager().resolveActivity(hold, 0));
        SystemCameraHoldActivity holder = Robolectric.buildActivity(SystemCameraHoldActivity.class, hold).setup().get();
        ShadowLooper.idleMainLooper();

        // The system camera takes the photo into the file it was handed.
        ShadowActivity.IntentForResult capture = shadowOf(holder).getNextStartedActivityForResult();
        assertNotNull("no system camera asked", capture);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // This is the file the hold activity handed the camera; the photo must be written there,
        // not returned in the result intent.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 640 by 480 solid blue frame, compressed as JPEG at quality 90, serves as the captured
        // photo.
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // An empty result intent, since the photo travels through the file handed in EXTRA_OUTPUT.
        shadowOf(holder).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        assertTrue(holder.isFinishing());
        // Allows up to 200 idle rounds for the photo and its scaled copy to reach the page.
        for (int i = 0; i < 200 && answers.isEmpty(); i++) idle();

        assertEquals(1, answers.size());
        // The second callback argument carries the images array.
        ReadableArray images = ((WritableNativeMap) answers.get(0)[1]).getArray("images");
        assertEquals(1, images.size());
        // Both the original and the scaled copy must exist as files.
        assertTrue(new File(images.getMap(0).getString("originImagePath")).isFile());
        assertTrue(new File(images.getMap(0).getString("imagePath")).isFile());
    }

    @Test
    public void pagesTakePhotoOpensTheFilterCamera() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(host);
        // Passes empty options and a callback that ignores its result.
        AppHost.<NativeCRNPhotoModule>pageModule(host, "Photo").performTakePhoto(new WritableNativeMap(), a -> { });

        // No camera here: the page opens with its shutter, and its back button closes it.
        BCCameraFilterActivity camera = AppHost.show(BCCameraFilterActivity.class);
        assertTrue(camera.findViewById(R.id.camera_filter_camera).isShown());
        camera.findViewById(R.id.bc_camera_back_btn).performClick();
        assertTrue(camera.isFinishing());
    }

    @Test
    public void photoSavedToTheGalleryCarriesItsTakenDate() throws Exception {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Robolectric.setupContentProvider(RecordingMedia.class));
        RecordingMedia.inserted.clear();
        // Three bytes are enough, since the copy is checked only by the row it inserts.
        File photo = File.createTempFile("camera", ".jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }

        // The camera's copy goes to the media store (Android 10 and later) with the time it was taken.
        MediaFileWriter.copyFileToGallery(photo.getPath(), "Pictures/", "camera.jpg");

        // Exactly one insert into the media store for one copied file.
        assertEquals(1, RecordingMedia.inserted.size());
        assertTrue("no taken date", RecordingMedia.inserted.get(0).containsKey(MediaStore.Images.Media.DATE_TAKEN));
    }
}
