/*
 * Drives a crop pick across three screens. A bare host activity calls the page module's
 * selectImage, and the test builds the album from the intent the host started and picks the only
 * photo. It then builds the editor from the album's for-result intent, checks that the editor
 * draws the photo, taps finish, and feeds the editor's result back to the album by hand.
 * Robolectric starts none of these screens itself, so each step takes the recorded intent to build
 * the next activity, and each built screen is made the current activity before it is used.
 */
package com.ctrip.basecomponents.pic.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.basecomponents.pic.album.ui.BCAlbumSelectActivity;
import com.ctrip.basecomponents.pic.album.ui.BCAlbumSelectActivityTest;
import com.ctrip.basecomponents.pic.edit.data.CTImageEditImageModel;
import com.ctrip.basecomponents.plugin.crn.NativeCRNPhotoModule;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import ctrip.foundation.FoundationContextHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A hybrid page picks a picture with a crop (imageCutConfigs): the album screen opens the image
 * editor in its crop-only mode (request 305); "done" writes the cropped picture to the edit path and
 * answers it, and the album hands that path to the page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CTImageEditActivityTest {

    /**
     * Polls until the condition holds or 400 rounds pass (each a 20 ms sleep plus 50 ms of
     * main-looper clock, about 8 s of wall time); on timeout it returns quietly and leaves the
     * assertion after it to fail.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void cropDoneWritesEditedFileAndAnswersItsPath() throws Exception {
        // A 400 by 300 red photo with id 11 becomes the store's only image, replacing any row an
        // earlier test left.
        File photo = BCAlbumSelectActivityTest.Media.onlyPhoto("carriage.jpg", 400, 300, Color.RED, 11);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Makes the host the current activity before the module is created for it and called.
        FoundationContextHolder.correctCurrentActivity(host);
        WritableNativeMap cut = new WritableNativeMap();
        // An aspect ratio of 1.0 asks for a square crop from the 4:3 photo.
        cut.putDouble("aspectRatio", 1.0);
        cut.putString("finishText", "Done");
        WritableNativeMap options = new WritableNativeMap();
        options.putInt("maxSelectableCount", 3);
        options.putBoolean("isHideTakePhoto", true);
        options.putMap("imageCutConfigs", cut);
        List<Object[]> answers = new ArrayList<>();
        // answers::add stores the argument array of each callback call, in order.
        AppHost.<NativeCRNPhotoModule>pageModule(host, "Photo").selectImage(options, answers::add);
        ShadowLooper.idleMainLooper();

        // The album is built from the intent the host recorded, because Robolectric does not
        // launch started activities.
        BCAlbumSelectActivity album = Robolectric.buildActivity(BCAlbumSelectActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        FoundationContextHolder.correctCurrentActivity(album);
        RecyclerView grid = album.findViewById(R.id.pic_select_image_recycler);
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        Thread.sleep(600);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pic_select_pic_panel).performClick();
        Thread.sleep(600);
        album.findViewById(R.id.pic_select_next).performClick();
        ShadowActivity albumShadow = shadowOf(album);
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        // Drains the album's recorded starts and keeps the first with a request code of zero or
        // more; a plain startActivity is recorded with code -1 and is skipped.
        waitFor(() -> {
            ShadowActivity.IntentForResult next = albumShadow.getNextStartedActivityForResult();
            if (next != null && next.requestCode >= 0) started.add(next);
            return !started.isEmpty();
        });
        // Left null on timeout, so the assertion fails with its message instead of a
        // NullPointerException.
        ShadowActivity.IntentForResult crop = started.isEmpty() ? null : started.get(0);
        assertNotNull("no editor started", crop);
        assertEquals(CTImageEditActivity.class.getName(), crop.intent.getComponent().getClassName());
        CTImageEditActivity editor = Robolectric.buildActivity(CTImageEditActivity.class, crop.intent).setup().get();
        FoundationContextHolder.correctCurrentActivity(editor);
        // 600 ms of main-looper clock lets the editor's posted start-up work run before the window
        // is drawn.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // The picture shows: the editor's window, drawn as the screen draws it, has the photo's red at its centre (the photo is a JPEG, so nearly red).
        View window = editor.getWindow().getDecorView();
        // Draws the whole decor view into a bitmap of the same size, as the screen would show it.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        int centre = screen.getPixel(screen.getWidth() / 2, screen.getHeight() / 2);
        // The loose bounds (red above 200, green and blue below 60) allow for JPEG colour error;
        // the pixel's hex value is the failure message.
        assertTrue(Integer.toHexString(centre), Color.red(centre) > 200 && Color.green(centre) < 60 && Color.blue(centre) < 60);
        editor.findViewById(R.id.edit_img_title_finish_text).performClick();
        // Runs the main-looper tasks that are due after the finish tap, before the result is read.
        ShadowLooper.idleMainLooper();

        assertTrue(editor.isFinishing());
        ShadowActivity editorShadow = shadowOf(editor);
        assertEquals(Activity.RESULT_OK, editorShadow.getResultCode());
        // The result holds one model for each image, with its original path and the path of the
        // cropped copy.
        ArrayList<CTImageEditImageModel> result = editorShadow.getResultIntent().getParcelableArrayListExtra("imageEditResult");
        String editPath = result.get(0).getEditImagePath();
        assertEquals(photo.getAbsolutePath(), result.get(0).getOrgImagePath());
        // The cropped copy must be a new file that decodes as a bitmap, not the original photo.
        assertNotEquals(photo.getAbsolutePath(), editPath);
        Bitmap written = BitmapFactory.decodeFile(editPath);
        assertNotNull("no edited file at " + editPath, written);

        // Results are not delivered automatically, so the editor's result code and data are handed
        // to the album under the intent it started the editor with, which carries the request
        // code.
        albumShadow.receiveResult(crop.intent, editorShadow.getResultCode(), editorShadow.getResultIntent());
        waitFor(() -> !answers.isEmpty());
        assertEquals(1, answers.size());
        ReadableMap image = ((WritableNativeMap) answers.get(0)[1]).getArray("images").getMap(0);
        // After a crop, the page's originImagePath is the edit path rather than the stored photo's
        // path.
        assertEquals(editPath, image.getString("originImagePath"));
        assertTrue(album.isFinishing());
    }
}
