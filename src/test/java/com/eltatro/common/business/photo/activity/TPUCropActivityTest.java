package com.eltatro.common.business.photo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.eltatro.base.util.util.BitmapFileUtil;
import com.eltatro.base.util.util.StorageUtil;
import com.eltatro.common.business.garvoria.activity.TPSelectImageActivity;
import com.eltatro.common.crn.CRNTPImagePickerPlugin;
import com.eltatro.train.R;
import com.eltatro.train.photo.UCrop;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import ctrip.foundation.FoundationContextHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** A hybrid page's image picker with crop: UCrop starts the crop screen from the picker, the crop item writes the centre of the picture at the screen's ratio and answers RESULT_OK with the output Uri, and the picker hands that path to its caller. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TPUCropActivityTest {

    @Test
    public void cropItemWritesCutPictureAndAnswersOutputUri() throws Exception {
        // The picker as a hybrid page asks for a cropped single picture (CRNTPImagePickerPlugin.chooseImage).
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(host);
        WritableNativeMap ask = new WritableNativeMap();
        ask.putInt("maxImagesCount", 1);
        ask.putArray("paths", new WritableNativeArray());
        ask.putBoolean("isWithCrop", true);
        ask.putBoolean("isSingleChoose", true);
        List<Object[]> answers = new ArrayList<>();
        new CRNTPImagePickerPlugin().chooseImage(host, "chooseImage", ask, answers::add);
        TPSelectImageActivity picker = Robolectric.buildActivity(TPSelectImageActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // As TPSelectImageActivity.goUCropActivity(section, position) builds it: the picked picture saved
        // again in files/images and served by the app's FileProvider, the output in files/images, JPEG.
        Bitmap picked = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.BLUE);
        File source = BitmapFileUtil.saveBitmap(StorageUtil.getFileNamePrefix() + "", picked, picker, 100);
        Uri sourceUri = FileProvider.getUriForFile(picker, "com.eltatro.train.fileprovider", source);
        File images = new File(picker.getFilesDir(), "images");
        Uri outputUri = Uri.fromFile(new File(images.getPath(), StorageUtil.getFileNamePrefix() + "SampleCropImage.jpg"));
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        UCrop.of(sourceUri, outputUri).withOptions(options).start(picker);

        ShadowActivity.IntentForResult started = shadowOf(picker).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(UCrop.REQUEST_CROP, started.requestCode);
        assertEquals(TPUCropActivity.class.getName(), started.intent.getComponent().getClassName());

        TPUCropActivity crop = Robolectric.buildActivity(TPUCropActivity.class, started.intent).setup().get();
        crop.onOptionsItemSelected(new RoboMenuItem(R.id.menu_crop));
        ShadowLooper.idleMainLooper();

        assertTrue(crop.isFinishing());
        ShadowActivity shadow = shadowOf(crop);
        Intent result = shadow.getResultIntent();
        assertEquals(String.valueOf(result.getSerializableExtra("com.eltatro.train.Error")),
                Activity.RESULT_OK, shadow.getResultCode());
        // What TPSelectImageActivity.onActivityResult reads for request 69.
        assertEquals(outputUri, result.getExtras().getParcelable("com.eltatro.train.OutputUri"));
        // The picker passes no ratio, so the screen's own 1 : 1.2 applies: the centre of 600x400 is 333x400.
        float ratio = 1f / 1.2f;
        assertEquals(ratio, result.getFloatExtra("com.eltatro.train.CropAspectRatio", 0), 1e-4);
        Bitmap written = BitmapFactory.decodeFile(outputUri.getPath());
        assertNotNull(written);
        assertEquals(result.getIntExtra("com.eltatro.train.ImageWidth", 0), written.getWidth());
        assertEquals(result.getIntExtra("com.eltatro.train.ImageHeight", 0), written.getHeight());
        assertEquals(400, written.getHeight());
        assertEquals(Math.round(400 * ratio), written.getWidth());
        int centre = written.getPixel(written.getWidth() / 2, written.getHeight() / 2);
        assertTrue(Color.blue(centre) > 200 && Color.red(centre) < 50);

        // The picker hands the crop's path to its caller and closes.
        picker.onActivityResult(started.requestCode, shadow.getResultCode(), result);
        assertEquals(1, answers.size());
        assertEquals(new Gson().toJson(new String[]{outputUri.getPath()}), ((WritableNativeMap) answers.get(0)[1]).getString("paths"));
        assertTrue(picker.isFinishing());
    }
}
