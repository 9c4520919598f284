/*
 * Runs the multiple-image editor from a page call to its answer. The test writes a real red JPEG,
 * and a bare host calls imageMultiEdit with that one image. It checks that the host started the
 * editor and that the editor resolves as a declared activity, then builds the editor from that
 * intent. Finally it taps done and polls until the page callback has answered. Nothing is
 * retouched, so the answer should point back at the same file.
 */
package com.ctrip.basecomponents.pic.edit.imagesedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.ctrip.basecomponents.plugin.crn.NativeCRNPhotoModule;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import ctrip.foundation.FoundationContextHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A hybrid page edits its pictures (PhotoModule.imageMultiEdit): the module opens the multiple-image editor
 * with the page's images and the modes its config names (here tags), and "done" hands each image back to the
 * page's callback.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CTMultipleImagesEditActivityTest {

    @Test
    public void doneHandsSavedImagesToThePage() throws Exception {
        // The editor gets a real file on disk, written as a 400 by 300 red JPEG.
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "ticket.jpg");
        photo.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(host);
        WritableNativeMap image = new WritableNativeMap();
        // Each image map names its file under originUrl; index 0 is the image the editor opens on.
        image.putString("originUrl", photo.getAbsolutePath());
        WritableNativeArray images = new WritableNativeArray();
        images.pushMap(image);
        WritableNativeMap options = new WritableNativeMap();
        options.putArray("images", images);
        options.putInt("index", 0);
        // editConfig is a JSON string, not a map; its imageTagConfig object names the tag mode,
        // with no settings of its own.
        options.putString("editConfig", "{\"imageTagConfig\":{}}");
        List<Object[]> answers = new ArrayList<>();
        // answers::add keeps each callback call's arguments; element 1 holds the result map.
        AppHost.<NativeCRNPhotoModule>pageModule(host, "Photo").imageMultiEdit(options, answers::add);
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull("no editor started", started);
        assertEquals(CTMultipleImagesEditActivity.class.getName(), started.getComponent().getClassName());
        // Resolving the intent through the package manager returns null unless the editor is
        // declared in the manifest.
        assertNotNull("not registered", host.getPackageManager().resolveActivity(started, 0));
        // Built from the recorded intent, because Robolectric does not start it.
        CTMultipleImagesEditActivity editor = Robolectric.buildActivity(CTMultipleImagesEditActivity.class, started).setup().get();
        // Twenty fixed rounds of a 20 ms sleep and 50 ms of main-looper clock let the editor's
        // start-up work run before done is tapped.
        for (int i = 0; i < 20; i++) { Thread.sleep(20); ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); }
        Thread.sleep(600); // past the double-click guard
        editor.findViewById(R.id.edit_images_done_btn).performClick();
        // Polls up to 200 rounds (about 4 s of sleep in all) until the callback has answered.
        for (int i = 0; i < 200 && answers.isEmpty(); i++) { Thread.sleep(20); ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); }

        assertEquals(1, answers.size());
        ReadableArray edited = ((WritableNativeMap) answers.get(0)[1]).getArray("images");
        assertEquals(1, edited.size());
        // Not retouched: the page gets its own picture back, with the editor's state for it.
        assertEquals(photo.getAbsolutePath(), edited.getMap(0).getString("originUrl"));
        assertEquals(photo.getAbsolutePath(), edited.getMap(0).getString("imgUrl"));
        // Handing the images back also finishes the editor.
        assertTrue(editor.isFinishing());
    }
}
