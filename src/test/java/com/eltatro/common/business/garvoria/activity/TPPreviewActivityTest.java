/*
 * Drives the picture picker that the hybrid image-picker plugin starts. A chooseImage call asking
 * for one picture in single-choice mode starts TPSelectImageActivity. The test then writes a
 * picture file and opens TPPreviewActivity for it through TPCommonRouteHelper.showPreviewImage.
 * Tapping payBtn must deliver exactly one answer to that callback. The answer holds the original
 * path under oldPaths and the handed path under paths, each as a JSON array string, and both the
 * preview and the picker must be finishing.
 */
package com.eltatro.common.business.garvoria.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;

import com.eltatro.base.model.photo.TPLocalPhotoPreviewModel;
import com.eltatro.base.photo.Photo;
import com.eltatro.common.crn.CRNTPImagePickerPlugin;
import com.eltatro.common.helper.TPCommonRouteHelper;
import com.eltatro.train.R;
import com.eltatro.train.photo.Result;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.foundation.FoundationContextHolder;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** A hybrid page's single-picture picker: a tapped picture opens in the preview, and "use" hands its copy to the page and closes the picker. */
@RunWith(RobolectricTestRunner.class)
public class TPPreviewActivityTest {
    @Test
    public void previewedPictureIsHandedToThePage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The plugin starts the picker from this host, so its intent is read back from the host's
        // shadow.
        FoundationContextHolder.correctCurrentActivity(host);
        WritableNativeMap ask = new WritableNativeMap();
        ask.putInt("maxImagesCount", 1);
        ask.putArray("paths", new WritableNativeArray());
        ask.putBoolean("isSingleChoose", true);
        // The plugin's own callback is ignored; answers are collected from showPreviewImage's
        // callback instead.
        new CRNTPImagePickerPlugin().chooseImage(host, "chooseImage", ask, answers -> { });
        TPSelectImageActivity picker = Robolectric.buildActivity(TPSelectImageActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        // As the picker's onPhotoClick builds it for the album's first picture.
        File file = new File(picker.getFilesDir(), "ticket.jpg");
        // The known content lets the final read confirm that the handed path holds these bytes.
        Files.write(file.toPath(), "picture".getBytes(StandardCharsets.UTF_8));
        Photo photo = new Photo("ticket.jpg", Uri.fromFile(file), file.getPath(), 0, 600, 400, 7, 0, "image/jpeg");
        TPLocalPhotoPreviewModel model = new TPLocalPhotoPreviewModel();
        model.setSelect(true);
        model.setMaxImagesCount(1);
        model.setSingleChoose(true);
        List<WritableNativeMap> answers = new ArrayList<>();
        // Result.photos is emptied first, so the answer depends only on the picture previewed
        // here.
        Result.photos.clear();
        TPCommonRouteHelper.showPreviewImage(picker, photo, model, answers::add);
        TPPreviewActivity preview = Robolectric.buildActivity(TPPreviewActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();

        preview.findViewById(R.id.payBtn).performClick();
        assertEquals(1, answers.size());
        // oldPaths is a JSON array string whose first entry must be the file written above.
        assertEquals(file.getPath(), new JSONArray(answers.get(0).getString("oldPaths")).getString(0));
        String copy = new JSONArray(answers.get(0).getString("paths")).getString(0);
        assertEquals("picture", new String(Files.readAllBytes(new File(copy).toPath()), StandardCharsets.UTF_8));
        assertTrue(preview.isFinishing());
        assertTrue(picker.isFinishing());
    }
}
