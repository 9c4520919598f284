/*
 * Crop screen of the image picker: crop starts it for a result with a config and a list of images,
 * of which only the first is shown. onCreate reads both from the intent, falls back to the
 * picker's global config, sets the crop view's frame style and size from the config, and loads a
 * down-sampled bitmap. OK asks the crop view for a bitmap of the configured output size and writes
 * it into a folder under the app cache. It then makes that file the picker's only selected image
 * and returns the selection with result 1004. Back returns RESULT_CANCELED, and the decoded bitmap
 * is recycled in onDestroy.
 */
package com.ctrip.ibu.framework.baseview.widget.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.baseview.databinding.IbuBaseviewIncludeTopBarBinding;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.bean.ImageItem;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.internal.ImagePicker;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.view.CropImageView;
import com.ctrip.ibu.tripuikit.databinding.IbuBaseviewActivityImageCropBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Crops the first picked image to the picker's focus frame and output size, then returns the
 * cropped file as the only result item (result 1004 with "extra_result_items").
 */
public class ImageCropActivity extends ImageOriginalActivity implements View.OnClickListener {
    public static final int REQUEST_CODE_CROP = 1002;
    private static final String EXTRA_CONFIG = "extra_crop_config";
    private static final String EXTRA_IMAGES = "extra_crop_images";

    private IbuBaseviewActivityImageCropBinding binding;
    private ImagePicker.Config config;
    private ArrayList<ImageItem> images;
    private Bitmap bitmap;

    /**
     * Both extras travel through the Intent as Serializable values. The caller gets the answer in
     * onActivityResult with REQUEST_CODE_CROP.
     */
    public static void crop(Activity activity, ImagePicker.Config config, ArrayList<ImageItem> images) {
        Intent intent = new Intent(activity, ImageCropActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        intent.putExtra(EXTRA_IMAGES, images);
        activity.startActivityForResult(intent, REQUEST_CODE_CROP);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = IbuBaseviewActivityImageCropBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        config = (ImagePicker.Config) getIntent().getSerializableExtra(EXTRA_CONFIG);
        images = (ArrayList<ImageItem>) getIntent().getSerializableExtra(EXTRA_IMAGES);
        if (config == null) {
            // An intent without a config uses the one set on the picker.
            config = ImagePicker.get().getConfig();
        }
        if (images == null || images.isEmpty()) {
            // With nothing to crop, the screen closes at once, before any view setup, and the
            // caller gets RESULT_CANCELED.
            finish();
            return;
        }

        IbuBaseviewIncludeTopBarBinding topBar = IbuBaseviewIncludeTopBarBinding.inflate(getLayoutInflater());
        // The top bar is added over the layout only when the root can hold children; its layout
        // params are those of a RelativeLayout.
        if (binding.getRoot() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) binding.getRoot()).addView(topBar.getRoot(), new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
        topBar.btnBack.setOnClickListener(this);
        topBar.btnOk.setOnClickListener(this);

        CropImageView cropView = binding.cvCropImage;
        cropView.setFocusStyle(config.getStyle());
        cropView.setFocusWidth(config.getFocusWidth());
        cropView.setFocusHeight(config.getFocusHeight());

        // A failed decode leaves the crop view empty; only the first image is ever cropped.
        bitmap = decodeForScreen(images.get(0).path);
        if (bitmap != null) {
            cropView.setImageBitmap(bitmap);
        }
    }

    /**
     * Decodes the file at most about screen size, so large photos fit in memory.
     */
    private Bitmap decodeForScreen(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int sample = 1;
        // Doubles the sample while the halved image still covers the screen in both directions.
        // Example: a 4000x6000 photo on a 1080x1920 screen halves to 2000x3000 (still covers),
        // then 1000x1500 (too narrow), so the sample is 2 and the bitmap is 2000x3000. An
        // unreadable file reports no positive size, so the sample stays 1.
        while (options.outWidth / (sample * 2) >= dm.widthPixels && options.outHeight / (sample * 2) >= dm.heightPixels) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.eltatro.train.R.ViewIds.btn_back) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (v.getId() == com.eltatro.train.R.ViewIds.btn_ok) {
            // The output size and whether to keep a rectangle come from the config. A null result
            // leaves the screen open with nothing returned.
            Bitmap cropped = binding.cvCropImage.getCropBitmap(config.getOutPutX(), config.getOutPutY(), config.isSaveRectangle());
            if (cropped == null) {
                return;
            }
            // Cropped files go under the app's cache folder, in the subfolder named by the config.
            File folder = new File(getCacheDir(), config.getCropCachePath());
            File file = saveBitmap(cropped, folder);
            if (file == null) {
                return;
            }
            ImageItem item = new ImageItem();
            item.path = file.getAbsolutePath();
            item.name = file.getName();
            item.size = file.length();
            item.width = cropped.getWidth();
            item.height = cropped.getHeight();
            item.mimeType = saveAsPng() ? "image/png" : "image/jpeg";
            // The time is in seconds, not milliseconds.
            item.addTime = System.currentTimeMillis() / 1000;

            // The selection is emptied first so the cropped image is the only item returned.
            ImagePicker.get().clearSelectedImages();
            ImagePicker.get().addSelectedImageItem(0, item, true);
            Intent intent = new Intent();
            intent.putExtra("extra_result_items", ImagePicker.get().getSelectedImages());
            setResult(1004, intent);
            finish();
        }
    }

    /**
     * A circle crop keeps its transparent corners, so it is saved as PNG.
     */
    private boolean saveAsPng() {
        // Decides the format: every other style or setting is written as JPEG.
        return config.getStyle() == CropImageView.Style.CIRCLE && !config.isSaveRectangle();
    }

    private File saveBitmap(Bitmap bitmap, File folder) {
        // If the folder is missing and can't be created, no file is written and no result is
        // returned.
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        // The name carries the current time in milliseconds and an extension matching the format.
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + (saveAsPng() ? ".png" : ".jpg"));
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 90 applies to JPEG; PNG is lossless and ignores it. A false return is turned
            // into an exception so the catch below handles it like a write error.
            if (!bitmap.compress(saveAsPng() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("Bitmap compress returned false");
            }
            return file;
        } catch (Exception e) {
            Log.e("ImageCropActivity", "Failed to save cropped image to " + file.getAbsolutePath(), e);
            // The partly written file is removed so no broken image is left in the cache.
            file.delete();
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the bitmap this screen decoded is recycled, and the field is cleared so it isn't
        // recycled twice.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
