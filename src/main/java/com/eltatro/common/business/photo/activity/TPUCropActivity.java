/*
 * Hosts a crop screen. It reads a source and destination Uri and display options from the
 * launching Intent, and loads the image into the GestureCropImageView held by a UCropView. When
 * the crop menu item is chosen, it writes the cropped image and returns its Uri, aspect ratio,
 * size and offsets as the activity result. init() must look up the views before the Intent options
 * are applied, because the options are set straight onto those views. The image listener and the
 * crop callback route load, crop and failure events back here, and each failure path stores an
 * error result and then finishes. Most methods first ask PatchProxy whether it handles the call;
 * if it does, they return without running their own body.
 */
package com.eltatro.common.business.photo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.ctrip.apm.uiwatch.UiWatchHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.component.ubt.UbtUtil;
import com.eltatro.train.R;
import com.yalantis.ucrop.model.AspectRatio;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

import ctrip.foundation.collect.UbtCollectUtils;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.util.ArrayList;
import java.util.Locale;

import accessibility.AccessibilityContextHelper;

import constants.PageIdConstants;

/**
 * 裁切图片
 */
public class TPUCropActivity extends BaseActivity {

    /**
     * Passed to every PatchProxy.proxy call made by this class's own methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gesture codes stored in mAllowedGestures. SCALE enables only scaling, ROTATE only rotation,
     * and ALL both; NONE matches neither check in setAllowedGestures, so it disables both.
     */
    public static final int NONE = 0;
    public static final int SCALE = 1;
    public static final int ROTATE = 2;
    public static final int ALL = 3;

    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
    /**
     * Starting quality; processOptions overwrites it with the CompressionQuality extra, falling
     * back to this same 90.
     */
    public static final int DEFAULT_COMPRESS_QUALITY = 90;
    /**
     * An AllowedGestures extra replaces the default array only when it has exactly this many
     * entries, so indexes 0 to 2 stay valid.
     */
    private static final int TABS_COUNT = 3;

    /**
     * Final, so every crop is written as JPEG whatever the Intent says.
     */
    private final Bitmap.CompressFormat mCompressFormat = DEFAULT_COMPRESS_FORMAT;
    private int mCompressQuality = DEFAULT_COMPRESS_QUALITY;
    /**
     * One gesture code per tab. Only index 0 is read, by setInitialState, so the default leaves
     * scaling on and rotation off.
     */
    private int[] mAllowedGestures = new int[]{SCALE, ROTATE, ALL};

    private UCropView mUCropView;
    private GestureCropImageView mGestureCropImageView;
    private OverlayView mOverlayView;
    private Toolbar mToolbar;

    /**
     * Filled by setupViews before initiateRootViews paints the crop frame with it.
     */
    @ColorInt
    private int mRootViewBackgroundColor;

    /**
     * Both labels are null-checked before each text update, so scale and rotate events are
     * harmless while they are unset.
     */
    private TextView mTextViewRotateAngle, mTextViewScalePercent;

    /**
     * Registered on the crop image view in initiateRootViews; it turns load, scale and rotate
     * events from that view into UI updates or an error result.
     */
    private final TransformImageView.TransformImageListener mImageListener = new TransformImageView.TransformImageListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onLoadComplete() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30077, new Class[0]).isSupported) {
                return;
            }
            // Fades the crop view in over 300 ms. It then invalidates the menu so
            // onCreateOptionsMenu runs again once the image is ready.
            mUCropView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
            supportInvalidateOptionsMenu();
        }

        @Override
        public void onLoadFailure(@NonNull Exception e) {
            if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 30078, new Class[]{Exception.class}).isSupported) {
                return;
            }
            // The error result is set before finish() so the caller receives it with the closing
            // activity.
            setResultError(e);
            finish();
        }

        @Override
        public void onScale(float currentScale) {
            if (PatchProxy.proxy(new Object[]{new Float(currentScale)}, this, changeQuickRedirect, false, 30076, new Class[]{Float.TYPE}).isSupported) {
                return;
            }
            setScaleText(currentScale);
        }

        @Override
        public void onRotate(float currentAngle) {
            if (PatchProxy.proxy(new Object[]{new Float(currentAngle)}, this, changeQuickRedirect, false, 30075, new Class[]{Float.TYPE}).isSupported) {
                return;
            }
            setAngleText(currentAngle);
        }
    };

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30054, new Class[0]).isSupported) {
            return;
        }
        // Views must exist before setupViews looks them up. setupViews must run before
        // setImageData, because processOptions writes to mOverlayView and mGestureCropImageView.
        setContentView(R.layout.ucrop_activity_layout);
        PageID = PageIdConstants.CROP_PAGE_ID;
        final Intent intent = getIntent();
        setupViews(intent);
        setImageData(intent);
        setInitialState();

    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30055, new Class[0]).isSupported) {
            return;
        }
        mToolbar = findViewById(R.id.toolbar_base);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.common_color));
        mToolbar.setTitleTextColor(getResources().getColor(R.color.white));


    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30058, new Class[0]).isSupported) {
            return;
        }
        // Toolbar back arrow: it records a tracking event, then closes the screen without setting
        // a result.
        getToolbar().setNavigationOnClickListener(
                new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        // The click is reported to UbtCollectUtils on both paths, including when
                        // the proxy takes over the call.
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30074, new Class[]{View.class}).isSupported) {
                            UbtCollectUtils.collectClick(v);
                            return;
                        }
                        UbtUtil.traceClickValue("UCropActivity_Back_Click","toolbar_back");
                        finish();
                        UbtCollectUtils.collectClick(v);
                    }
                }
        );
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30059, new Class[0]).isSupported) {
            return;
        }
        UbtUtil.traceClickValue("UCropActivity_Back_Click","backPress_back");
        // No result is set here, so the caller sees the platform default of RESULT_CANCELED.
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // For boolean methods, a handled proxy call supplies the return value itself.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{menu}, this, changeQuickRedirect, false, 30056, new Class[]{Menu.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        getMenuInflater().inflate(R.menu.ucrop_menu_activity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 30057, new Class[]{MenuItem.class});
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        int itemId = item.getItemId();
        // Only the crop item is handled here. Any other item falls through to the superclass.
        if (itemId == R.id.menu_crop) {
            UbtUtil.traceClickKey("UCropActivity_Done_Click");
            cropAndSaveImage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30060, new Class[0]).isSupported) {
            return;
        }
        super.onStop();
        // Null-checked because the view field is only assigned once init has run
        // initiateRootViews.
        if (mGestureCropImageView != null) {
            mGestureCropImageView.cancelAllAnimations();
        }
    }

    private void setImageData(@NonNull Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 30061, new Class[]{Intent.class}).isSupported) {
            return;
        }
        // Both Uris are required. If either is missing the screen finishes without setting a
        // result, so the caller gets RESULT_CANCELED.
        Uri inputUri = intent.getParcelableExtra("com.eltatro.train.InputUri");
        Uri outputUri = intent.getParcelableExtra("com.eltatro.train.OutputUri");
        // Options are applied before setImageUri, so the aspect ratio and the maximum output size
        // are already on the view when the image loads.
        processOptions(intent);
        if (inputUri != null && outputUri != null) {
            try {
                mGestureCropImageView.setImageUri(inputUri, outputUri);
            } catch (Exception e) {
                setResultError(e);
                finish();
            }
        } else {
            finish();
        }
    }

    private void processOptions(@NonNull Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 30062, new Class[]{Intent.class}).isSupported) {
            return;
        }
        // Compression quality
        mCompressQuality = intent.getIntExtra("com.eltatro.train.CompressionQuality", DEFAULT_COMPRESS_QUALITY);

        int[] allowedGestures = intent.getIntArrayExtra("com.eltatro.train.AllowedGestures");
        // An array of the wrong length, or no extra at all, keeps the default {SCALE, ROTATE,
        // ALL}.
        if (allowedGestures != null && allowedGestures.length == TABS_COUNT) {
            mAllowedGestures = allowedGestures;
        }

        // Crop image view options
        mOverlayView.setFreestyleCropEnabled(intent.getBooleanExtra("com.eltatro.train.FreeStyleCrop", false));

        // Each overlay setting takes its Intent extra when present and otherwise a resource
        // default; the grid defaults to 2 rows by 2 columns.
        mOverlayView.setDimmedColor(intent.getIntExtra("com.eltatro.train.DimmedLayerColor", getResources().getColor(R.color.ucrop_color_default_dimmed)));
        mOverlayView.setCircleDimmedLayer(intent.getBooleanExtra("com.eltatro.train.CircleDimmedLayer", false));
        mOverlayView.setShowCropFrame(intent.getBooleanExtra("com.eltatro.train.ShowCropFrame", true));
        mOverlayView.setCropFrameColor(intent.getIntExtra("com.eltatro.train.CropFrameColor", getResources().getColor(R.color.ucrop_color_default_crop_frame)));
        mOverlayView.setCropFrameStrokeWidth(intent.getIntExtra("com.eltatro.train.CropFrameStrokeWidth",
                getResources().getDimensionPixelSize(R.dimen.common_1)));
        mOverlayView.setShowCropGrid(intent.getBooleanExtra("com.eltatro.train.ShowCropGrid", true));
        mOverlayView.setCropGridRowCount(intent.getIntExtra("com.eltatro.train.CropGridRowCount", 2));
        mOverlayView.setCropGridColumnCount(intent.getIntExtra("com.eltatro.train.CropGridColumnCount", 2));
        mOverlayView.setCropGridColor(intent.getIntExtra("com.eltatro.train.CropGridColor", getResources().getColor(R.color.ucrop_color_default_crop_grid)));
        mOverlayView.setCropGridCornerColor(intent.getIntExtra("com.eltatro.train.CropGridCornerColor",
                getResources().getColor(R.color.ucrop_color_default_crop_grid)));
        mOverlayView.setCropGridStrokeWidth(intent.getIntExtra("com.eltatro.train.CropGridStrokeWidth",
                getResources().getDimensionPixelSize(R.dimen.common_1)));

        // Aspect ratio options
        float aspectRatioX = intent.getFloatExtra("com.eltatro.train.AspectRatioX", 0);
        float aspectRatioY = intent.getFloatExtra("com.eltatro.train.AspectRatioY", 0);

        // Index into aspectRatioList, used only when the explicit X/Y extras are not both
        // positive.
        int aspectRationSelectedByDefault = intent.getIntExtra("com.eltatro.train.AspectRatioSelectedByDefault", 0);

        ArrayList<AspectRatio> aspectRatioList = new ArrayList<>();


        // The only preset: a 1 : 1.2 ratio with a null title.
        AspectRatio ratio = new AspectRatio(null, 1f, 1.2f);
        aspectRatioList.add(ratio);

        // Explicit extras win. For example, X=16 and Y=9 give a target ratio of 16/9 ≈ 1.78.
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            mGestureCropImageView.setTargetAspectRatio(aspectRatioX / aspectRatioY);
        } else if (aspectRationSelectedByDefault < aspectRatioList.size()) {
            mGestureCropImageView.setTargetAspectRatio(aspectRatioList.get(aspectRationSelectedByDefault).getAspectRatioX() / aspectRatioList.get(aspectRationSelectedByDefault).getAspectRatioY());
        } else {
            mGestureCropImageView.setTargetAspectRatio(0f);
        }

        // Result bitmap max size options
        int maxSizeX = intent.getIntExtra("com.eltatro.train.MaxSizeX", 0);
        int maxSizeY = intent.getIntExtra("com.eltatro.train.MaxSizeY", 0);

        // Limits are applied only when both are positive; otherwise the view keeps its own maximum
        // result size.
        if (maxSizeX > 0 && maxSizeY > 0) {
            mGestureCropImageView.setMaxResultImageSizeX(maxSizeX);
            mGestureCropImageView.setMaxResultImageSizeY(maxSizeY);
        }
    }

    private void setupViews(@NonNull Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 30063, new Class[]{Intent.class}).isSupported) {
            return;
        }
        // Read before initiateRootViews, which applies this color to the frame.
        mRootViewBackgroundColor = intent.getIntExtra("com.eltatro.train.UcropRootViewBackgroundColor",
                ContextCompat.getColor(this, R.color.common_black_80));

        initiateRootViews();

    }

    private void initiateRootViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30064, new Class[0]).isSupported) {
            return;
        }
        // The crop image view and overlay are taken from the UCropView, so those fields are only
        // usable after this method runs.
        mUCropView = findViewById(R.id.ucrop);
        mGestureCropImageView = mUCropView.getCropImageView();
        mOverlayView = mUCropView.getOverlayView();

        mGestureCropImageView.setTransformImageListener(mImageListener);

        ((ImageView) findViewById(R.id.image_view_logo)).setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP);

        findViewById(R.id.ucropFrame).setBackgroundColor(mRootViewBackgroundColor);

        // The cast relies on the frame's parent being a RelativeLayout. requestLayout makes the
        // zeroed bottom margin take effect.
        final RelativeLayout.LayoutParams frameLayoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.ucropFrame).getLayoutParams();
        frameLayoutParams.bottomMargin = 0;
        findViewById(R.id.ucropFrame).requestLayout();
    }

    private void setAngleText(float angle) {
        if (PatchProxy.proxy(new Object[]{new Float(angle)}, this, changeQuickRedirect, false, 30065, new Class[]{Float.TYPE}).isSupported) {
            return;
        }
        if (mTextViewRotateAngle != null) {
            // One decimal place in the default locale; for example, an angle of 12.34 shows as
            // "12.3°".
            mTextViewRotateAngle.setText(String.format(Locale.getDefault(), "%.1f°", angle));
        }
    }

    private void setScaleText(float scale) {
        if (PatchProxy.proxy(new Object[]{new Float(scale)}, this, changeQuickRedirect, false, 30066, new Class[]{Float.TYPE}).isSupported) {
            return;
        }
        if (mTextViewScalePercent != null) {
            // The scale factor is shown as a truncated percentage; for example, 1.257 becomes 125,
            // shown as "125%".
            mTextViewScalePercent.setText(String.format(Locale.getDefault(), "%d%%", (int) (scale * 100)));
        }
    }

    /**
     * tab indexes mAllowedGestures, so it must be between 0 and 2.
     */
    private void setAllowedGestures(int tab) {
        if (PatchProxy.proxy(new Object[]{new Integer(tab)}, this, changeQuickRedirect, false, 30068, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        // For example, a code of SCALE (1) turns scaling on, and rotation is then turned off
        // because 1 is neither ALL nor ROTATE.
        mGestureCropImageView.setScaleEnabled(mAllowedGestures[tab] == ALL || mAllowedGestures[tab] == SCALE);
        mGestureCropImageView.setRotateEnabled(mAllowedGestures[tab] == ALL || mAllowedGestures[tab] == ROTATE);
    }

    private void setInitialState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30067, new Class[0]).isSupported) {
            return;
        }
        setAllowedGestures(0);
    }

    public void cropAndSaveImage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30069, new Class[0]).isSupported) {
            return;
        }
        // Refreshes the menu and shows the loading indicator before the asynchronous crop starts.
        // The crop callback then finishes the activity on both success and failure.
        supportInvalidateOptionsMenu();
        StartLoading(getResources().getString(R.string.loading));
        mGestureCropImageView.cropAndSaveImage(mCompressFormat, mCompressQuality, new BitmapCropCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBitmapCropped(@NonNull Uri resultUri, int outputXOffset, int outputYOffset, int outputImageWidth, int outputImageHeight) {
                if (PatchProxy.proxy(new Object[]{resultUri, new Integer(outputXOffset), new Integer(outputYOffset), new Integer(outputImageWidth), new Integer(outputImageHeight)}, this, changeQuickRedirect, false, 30079, new Class[]{Uri.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
                    return;
                }
                // The ratio returned is the view's target ratio, not one measured from the output
                // width and height.
                setResultUri(resultUri, mGestureCropImageView.getTargetAspectRatio(), outputXOffset, outputYOffset, outputImageWidth, outputImageHeight);
                finish();
            }

            @Override
            public void onCropFailure(@NonNull Throwable t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 30080, new Class[]{Throwable.class}).isSupported) {
                    return;
                }
                setResultError(t);
                finish();
            }
        });
    }

    /*
    设置传出数据
     */
    public void setResultUri(Uri uri, float resultAspectRatio, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        if (PatchProxy.proxy(new Object[]{uri, new Float(resultAspectRatio), new Integer(offsetX), new Integer(offsetY), new Integer(imageWidth), new Integer(imageHeight)}, this, changeQuickRedirect, false, 30070, new Class[]{Uri.class, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        // The output Uri goes back under the same key the Intent used to supply it, together with
        // the crop geometry reported by the crop callback.
        setResult(RESULT_OK, new Intent()
                .putExtra("com.eltatro.train.OutputUri", uri)
                .putExtra("com.eltatro.train.CropAspectRatio", resultAspectRatio)
                .putExtra("com.eltatro.train.ImageWidth", imageWidth)
                .putExtra("com.eltatro.train.ImageHeight", imageHeight)
                .putExtra("com.eltatro.train.OffsetX", offsetX)
                .putExtra("com.eltatro.train.OffsetY", offsetY));
    }

    public void setResultError(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 30071, new Class[]{Throwable.class}).isSupported) {
            return;
        }
        // Errors are returned with result code 96 rather than RESULT_OK, and the Throwable is
        // attached under the Error key.
        setResult(96, new Intent().putExtra("com.eltatro.train.Error", throwable));
    }


    /**
     * These three methods hand straight off to helper classes and have no PatchProxy check.
     */
    @Override
    public boolean isDeepLinkMiddlePage() {
        return UiWatchHelper.isDeepLinkMiddlePage(this);
    }

    @Override
    public String uiWatchPageType() {
        return UiWatchHelper.uiWatchPageType(this);
    }

    @Override
    public Context createAccessibleContextWithBase(Context baseContext) {
        return AccessibilityContextHelper.createAccessibleContextWithBase(this, baseContext);
    }
}
