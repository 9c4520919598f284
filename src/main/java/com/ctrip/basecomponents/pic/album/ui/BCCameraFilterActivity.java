/*
 * Runs a camera screen with live filters. It reads filter, ratio and album settings from the
 * launching intent, builds a horizontal filter strip and a GL preview renderer, and sends taps,
 * flings and accelerometer readings to that renderer. A shutter tap plays a short press animation
 * and then asks the renderer for a picture. The renderer posts the raw pixels back to mHandler,
 * which writes a JPEG and then sends MSG_SAVED_IMG. Images picked from the album reach the same
 * MSG_SAVED_IMG step, which builds a TakePhotoResultInfo, either opens a preview screen or hands
 * the result back, and finishes. The chosen filter index and strength are kept in shared
 * preferences between launches.
 */
package com.ctrip.basecomponents.pic.album.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ctrip.apm.uiwatch.UIWatchIgnore;
import com.ctrip.basecomponents.base.BaseCompBaseActivity;
import com.ctrip.basecomponents.pic.album.core.AlbumFilterConfig;
import com.ctrip.basecomponents.pic.album.core.BCAlbumConfig;
import com.ctrip.basecomponents.pic.album.camera.CameraPaths;
import com.ctrip.basecomponents.pic.album.filter.Accelerometer;
import com.ctrip.basecomponents.pic.album.filter.CameraDisplayRenderer;
import com.ctrip.basecomponents.pic.album.filter.CameraFilterModel;
import com.ctrip.basecomponents.pic.album.filter.CameraProxy;
import com.ctrip.basecomponents.pic.album.model.CallbackImageInfo;
import com.ctrip.basecomponents.pic.album.model.TakePhotoResultInfo;
import com.ctrip.basecomponents.pic.album.ui.adapter.BCCameraFilterItemAdapter;
import com.ctrip.basecomponents.pic.album.utils.SpaceItemDecoration;
import com.ctrip.basecomponents.pic.picupload.ImagePicker;
import com.ctrip.basecomponents.pic.support.VideoInfo;
import com.ctrip.basecomponents.utils.BaseCompLanguage;
import com.ctrip.basecomponents.utils.BaseCompLog;
import com.ctrip.basecomponents.utils.BaseCompToast;
import com.ctrip.basecomponents.utils.BaseCompUbt;
import com.ctrip.basecomponents.utils.DensityUtil;
import com.ctrip.basecomponents.utils.MediaFileWriter;
import com.ctrip.basecomponents.widget.BaseCompTextView;
import com.ctrip.ibu.framework.common.trace.entity.PVPair;
import com.eltatro.train.R;

import album.AlbumSession;
import album.CameraLauncher;
import app.picker.MediaPickerCallback;
import app.picker.TakePhotoCallbackAdapter;
import presets.FilterPresets;
import com.ctrip.basecomponents.utils.ViewHelper;

import ctrip.android.basebusiness.iconfont.IconFontView;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.ImageResizeOptions;
import ctrip.business.imageloader.listener.DrawableInfoListener;
import ctrip.business.imageloader.view.CtripImageInfo;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as its own click listener for the toolbar buttons and its own sensor listener. onCreate
 * must run initIntentData before initView, because initView reads the config fields that
 * initIntentData fills.
 */
@UIWatchIgnore
public class BCCameraFilterActivity extends BaseCompBaseActivity implements
        View.OnClickListener, SensorEventListener {

    private static final String TAG = "CameraFilterActivity";
    /**
     * Extra key under which the TakePhotoResultInfo is placed in the result intent when no preview
     * screen is configured.
     */
    public static final String TAKE_PHOTO_RESULT_INFO_KEY = "TakePhotoResultInfo_key";
    /**
     * Name of the preference file; the keys below hold the last filter index (default 1) and the
     * last strength (default 100).
     */
    private static final String KEY_FILTER_SAVE = "KEY_FILTER_SAVE";
    private static final String KEY_FILTER_LAST_POSITION = "KEY_FILTER_LAST_POSITION";
    private static final String KEY_FILTER_LAST_PROCESS = "KEY_FILTER_LAST_PROCESS";
    public static final int REQUEST_FILTER_CAMERA = 9999;

    /**
     * glSurfaceView shows the filtered camera frames through mCameraDisplay. surfaceView is a
     * translucent overlay placed above it, and its touches feed the fling detector.
     */
    private GLSurfaceView glSurfaceView;
    private SurfaceView surfaceView;
    private Paint mPaint = new Paint();


    private SensorManager mSensorManager;
    private Sensor mRotation;
    private HandlerThread handlerThread;
    private Handler workHanler;

    private View mBackView;
    /**
     * Started in onResume and stopped in onPause, so it only runs while the screen is in the
     * foreground.
     */
    private Accelerometer mAccelerometer = null;
    private FrameLayout camera_preview_layout;
    private BCCameraFilterItemAdapter mFilterAdapter = null;
    private CameraDisplayRenderer mCameraDisplay;

    private FrameLayout camera_select_pic_btn;
    private MaskResizableImageView maskImaegView;
    private CustomMaskHelper mCustomMaskHelper;

    /**
     * Entry 0 stands for "no filter": showFilterByPosition turns filtering off for it instead of
     * loading a model.
     */
    private List<CameraFilterModel> mFilterList = null;

    private RecyclerView mFilterRecycleView;
    private LinearLayoutManager layoutManager;
    private SeekBar camera_filter_strength_sb;
    private TextView camera_filter_strength_text;
    private View mCameraFlashView;
    private View mSwitchCameraView;
    private View mCameraRatioView;

    private View camera_filter_camera;
    private View mTakePhotoInnerView;

    private IconFontView camera_filter_close;

    private TextView camera_filter_toast_name;
    private LinearLayout camera_filter_footer;
    private LinearLayout camera_filter_strength;

    private BCCameraFocusImageView camera_filter_focus_view;
    private CameraProxy.FlashMode mFlashMode;

    private Activity mContext;
    private LinearLayout camera_filter_show;
    /**
     * -1 means no filter has been chosen yet; getFilterName then returns "" and the result carries
     * no filter fields.
     */
    private int mCurrentFilterIndex = -1;
    private boolean isFilterShow = false;
    /**
     * Together with itemClickCount, tracks repeat taps on the same strip item, so that a second
     * tap on an already selected filter opens the strength bar and a third tap closes it.
     */
    private int itemLastPosition = -1;
    private int itemClickCount = 1;
    /**
     * Seek-bar progress from 0 to 100, divided by 100 before it reaches the renderer (for example
     * 60 becomes 0.6f strength).
     */
    private int strengthProcess = 100;

    /**
     * The preview kind and size last reported by the renderer, kept so onConfigurationChanged can
     * apply the same layout again.
     */
    private int currentPreviewWidth,currentPreviewHeight;
    private String currentPreview,biztype;

    /**
     * Filter configuration taken from the intent. While it is null, the filter strip, the album
     * button, masks and ratio choices all stay off.
     */
    private AlbumFilterConfig mFlterConfig;
    /**
     * Null means no ratio was configured, which maps to a full-screen preview.
     */
    private AlbumFilterConfig.RATIO_STATE currentFilterRatio = null;
    private BCAlbumConfig imageSelectedConfigs;
    /**
     * Images chosen from the album. When this is non-empty it replaces the single camera path in
     * the returned images list.
     */
    private ArrayList<ImagePicker.ImageInfo> imageListFromImagePicker;
    /**
     * Key passed to CameraLauncher to find the caller's callback.
     */
    private String intentId;
    /**
     * Set once the preview screen is opened with this intentId. From then on onDestroy leaves the
     * callback registered for the preview to use.
     */
    private boolean previewOpened;
    private boolean showFilter;
    private boolean isOriginImage;

    private static final int ST_LICENSE_SUCCESS = 3;
    private static final int ST_LICENSE_FAIL = 4;
    /**
     * Message codes handled by mHandler. MSG_SAVING_IMG carries a ByteBuffer in obj plus
     * imageWidth and imageHeight in its data bundle; MSG_SAVED_ORIGINAL_IMG carries
     * originalImagePath in its bundle.
     */
    public static final int MSG_SAVING_IMG = 1;
    public static final int MSG_SAVED_IMG = 2;
    public static final int MSG_SAVED_ORIGINAL_IMG = 5;

    /**
     * cameraImagePath is the file reported back to the caller. originalImagePath falls back to it
     * whenever no separate original has been reported.
     */
    private String cameraImagePath;
    private String originalImagePath;

    private GestureDetector gestureDetector;

    /**
     * Uses the first picked image as both the camera path and the original path, and keeps the
     * whole list for the images info. MSG_SAVED_IMG is sent even for a null or empty list; in that
     * case cameraImagePath keeps whatever value it had before.
     */
    private void callbackFromImageSelect(ArrayList<ImagePicker.ImageInfo> imageList) {
        if (imageList != null && imageList.size() > 0) {
            cameraImagePath = imageList.get(0).imagePath;
            originalImagePath = cameraImagePath;
        }
        imageListFromImagePicker = imageList;
        mHandler.sendEmptyMessage(MSG_SAVED_IMG);
    }

    /**
     * Stores the reported preview before resizing the container, so a later configuration change
     * can replay it. For the ratio presets the height is the screen width scaled by previewHeight
     * / previewWidth in integer math: a 720x960 report on a 1080-pixel-wide screen gives 1080 *
     * 960 / 720 = 1440. A preview string outside the three handled values changes only the width.
     */
    private void changePreviewLayoutSize(String preview,int previewWidth,int previewHeight) {
        currentPreview = preview;
        currentPreviewWidth = previewWidth;
        currentPreviewHeight = previewHeight;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) camera_preview_layout.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;

        // Full preview fills the parent and is centred. The ratio presets are pinned to the top;
        // only 3:4 leaves a top margin equal to the menu bar height.
        if (preview == "PREVIEW_FULL") {
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.topMargin = 0;
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else if (preview == "PREVIEW_3_4") {
            layoutParams.height = DeviceUtil.getScreenWidth() * previewHeight / previewWidth;
            layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.camera_menu_top_height);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else if (preview == "PREVIEW_9_16") {
            layoutParams.height = DeviceUtil.getScreenWidth() * previewHeight / previewWidth;
            layoutParams.topMargin = 0;
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }

        camera_preview_layout.setLayoutParams(layoutParams);
    }

    /**
     * Converts dp to pixels and rounds to the nearest pixel by adding 0.5 before truncating: 50dp
     * at density 2.75 gives 137.5 + 0.5 = 138.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Undoes showFilter: it hides the strip and the strength bar, brings back the "show filters"
     * entry, and returns the shutter to 70dp. It does nothing when filters are disabled in the
     * config.
     */
    private void closeFilter() {
        if (showFilter == false) {
            return;
        }
        isFilterShow = false;
        camera_filter_strength.setVisibility(View.GONE);
        mFilterRecycleView.setVisibility(View.GONE);
        camera_filter_show.setVisibility(View.VISIBLE);
        camera_filter_close.setVisibility(View.GONE);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) camera_filter_camera.getLayoutParams();
        layoutParams.height = dip2px(70);
        layoutParams.width = dip2px(70);
        camera_filter_camera.setLayoutParams(layoutParams);
        camera_filter_footer.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Always returns at least one entry. Album picks win when present; otherwise the list holds
     * the single cameraImagePath, which can still be null if nothing was saved.
     */
    private List<CallbackImageInfo> createImagesInfoInstance() {
        List<CallbackImageInfo> imagesInfo = new ArrayList<>();
        if (imageListFromImagePicker != null && imageListFromImagePicker.size() > 0) {
            for (ImagePicker.ImageInfo imageInfo : imageListFromImagePicker) {
                imagesInfo.add(createSingleCallbackImageInfo(imageInfo.imagePath));
            }
        } else {
            imagesInfo.add(createSingleCallbackImageInfo(cameraImagePath));
        }
        return imagesInfo;
    }

    private static CallbackImageInfo createSingleCallbackImageInfo(String imagePath) {
        CallbackImageInfo callbackImageInfo = new CallbackImageInfo();
        callbackImageInfo.imagePath = imagePath;
        return callbackImageInfo;
    }

    /**
     * Returns the selected model's senseName for analytics, or "" when there is no list or no
     * selection.
     */
    private String getFilterName() {
        if (mFilterList == null || mFilterList.size() <= 0 || mCurrentFilterIndex < 0) {
            return "";
        }
        return mFilterList.get(mCurrentFilterIndex).senseName;
    }

    /**
     * Maps the current ratio to the renderer's preview tag: null gives full screen, 16:9 gives the
     * 9:16 portrait preview, and 3:4 gives the 3:4 preview. It must run after
     * initFilterRatioBtnView has set currentFilterRatio and after glSurfaceView is found. The
     * restored strength is applied at once, so 100 becomes 1.0f.
     */
    private void initCameraDisplay() {
        String defaultPreview = "";
        if (currentFilterRatio == null) {
            defaultPreview = "PREVIEW_FULL";
        } else if (currentFilterRatio == AlbumFilterConfig.RATIO_STATE.RATIO_16_9) {
            defaultPreview = "PREVIEW_9_16";
        } else if (currentFilterRatio == AlbumFilterConfig.RATIO_STATE.RATIO_3_4) {
            defaultPreview = "PREVIEW_3_4";
        }

        mCameraDisplay = new CameraDisplayRenderer(getApplicationContext(),
                mDoubleInputChangePreviewSizeListener, glSurfaceView, defaultPreview, isOriginImage);
        mCameraDisplay.setHandler(mHandler);
        mCameraDisplay.setStrength(strengthProcess / 100.0f);
    }

    /**
     * Needs initView to have created mCameraDisplay, mFilterAdapter and surfaceView first.
     */
    private void initEvents() {
        // Every drag step is applied to the renderer at once, but the value is written to
        // preferences only when the finger lifts, which keeps the number of writes low.
        camera_filter_strength_sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mCameraDisplay.setStrength(progress / 100.0f);
                camera_filter_strength_text.setText("" + progress);
                strengthProcess = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                camera_filter_strength_text.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                camera_filter_strength_text.setVisibility(View.INVISIBLE);
                saveFilterStrength(strengthProcess);
            }
        });

        // Keeping the overlay above the GL surface and translucent lets the preview show through
        // while the overlay still gets the touches that drive flings.
        surfaceView.setZOrderOnTop(true);
        surfaceView.setZOrderMediaOverlay(true);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
        mPaint = new Paint();
        mPaint.setColor(Color.rgb(240, 100, 100));
        mPaint.setStrokeWidth(10);
        mPaint.setStyle(Paint.Style.STROKE);
        // Item tags hold the position. Position 0 hides the strength bar and resets the counter.
        // For other items, the parity of itemClickCount follows the bar: even means shown.
        // Starting at count 1 with the bar hidden, a tap on item 3 makes the count 2; since item 3
        // is new, the count resets to 1 and the bar stays hidden. A second tap makes it 2, which
        // shows the bar, and a third makes it 3, which hides it. Moving to a new item resets the
        // count to 1 or 0 so its parity matches the bar's unchanged state.
        mFilterAdapter.setClickFilterListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = Integer.parseInt(view.getTag().toString());
                if (position == 0) {
                    itemClickCount = 0;
                    camera_filter_strength.setVisibility(View.GONE);
                    showFilterByPosition(position, 2);
                } else {
                    itemClickCount++;
                    if (itemLastPosition == position) {
                        BaseCompLog.logError(TAG, "第二次==" + position);
                        BaseCompLog.logError(TAG, "第二次==" + itemClickCount);
                        if (itemClickCount % 2 == 0) {
                            camera_filter_strength.setVisibility(View.VISIBLE);
                        } else {
                            camera_filter_strength.setVisibility(View.GONE);
                        }
                    } else {
                        BaseCompLog.logError(TAG, "第一次==" + position);
                        BaseCompLog.logError(TAG, "第一次==" + itemClickCount);
                        itemLastPosition = position;
                        if (itemClickCount % 2 == 0) {
                            itemClickCount = 1;
                        } else {
                            itemClickCount = 0;
                        }
                    }
                    showFilterByPosition(position, 3);
                }
            }
        });

        // The touch listener returns false, so the overlay never consumes events; they still reach
        // the activity's onTouchEvent for tap-to-focus.
        gestureDetector = new GestureDetector(new CameraFlingGestureListener());
        surfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                gestureDetector.onTouchEvent(motionEvent);
                return false;
            }
        });
    }

    /**
     * A horizontal fling of more than 50 pixels steps the selected filter. A swipe whose end lies
     * left of its start moves forward, and the other direction moves back. A toast appears at
     * either end of the list. From index -1, a forward swipe selects entry 0 and a backward swipe
     * does nothing. Flings are ignored when filters are disabled.
     */
    public class CameraFlingGestureListener extends GestureDetector.SimpleOnGestureListener {

        CameraFlingGestureListener() {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (mFilterList == null || !showFilter) return super.onFling(e1, e2, velocityX, velocityY);
            float x = e1.getX() - e2.getX();
            if (x > 50.0f) {
                if (mCurrentFilterIndex < mFilterList.size() - 1) {
                    mCurrentFilterIndex += 1;
                    showFilterByPosition(mCurrentFilterIndex, 1);
                } else if (mCurrentFilterIndex == mFilterList.size() - 1) {
                    BaseCompToast.showToast("从左往右滑动,当前是最后一项");
                }
            } else if (e2.getX() - e1.getX() > 50.0f) {
                if (mCurrentFilterIndex > 0) {
                    mCurrentFilterIndex -= 1;
                    showFilterByPosition(mCurrentFilterIndex, 1);
                } else if (mCurrentFilterIndex == 0) {
                    BaseCompToast.showToast("从右往左滑动,当前是第一项");
                }
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    /**
     * The first configured ratio becomes current. The toggle button appears only when there are at
     * least two entries and the first two differ, and its icon shows the current ratio. A null
     * config or empty list leaves currentFilterRatio null, which gives a full-screen preview.
     */
    private void initFilterRatioBtnView() {
        ArrayList<AlbumFilterConfig.RATIO_STATE> ratioStates = null;
        if (mFlterConfig != null) {
            ratioStates = mFlterConfig.getRatioStates();
        }
        mCameraRatioView.setVisibility(View.GONE);

        if (ratioStates != null && ratioStates.size() > 0) {
            currentFilterRatio = ratioStates.get(0);
            if (ratioStates.size() >= 2) {
                if (ratioStates.get(0) != ratioStates.get(1)) {
                    mCameraRatioView.setVisibility(View.VISIBLE);
                    mCameraRatioView.setBackgroundResource(
                            currentFilterRatio == AlbumFilterConfig.RATIO_STATE.RATIO_3_4 ? R.drawable.bc_camera_filter_ratio_3_4_icon
                                    : R.drawable.bc_camera_filter_ratio_16_9_icon);
                    mCameraRatioView.setOnClickListener(this);
                }
            }
        }
    }

    /**
     * Restores the saved filter index. With nothing saved the default is 1, so a first launch
     * selects entry 1 rather than "no filter". A saved index past the end of the current list
     * resets to -1 and nothing is selected. Also schedules the filter-name label to hide after two
     * seconds.
     */
    private void initFilterView() {
        if (showFilter) {
            camera_filter_show.setVisibility(View.VISIBLE);
            mHandler.postDelayed(runnable, 2000);
            if (mFilterList != null && mFilterList.size() > 0) {
                mCurrentFilterIndex = loadFilterPosition();
                if (mCurrentFilterIndex >= mFilterList.size()) {
                    mCurrentFilterIndex = -1;
                }
                if (mCurrentFilterIndex >= 0) {
                    itemLastPosition = mCurrentFilterIndex;
                    showFilterByPosition(mCurrentFilterIndex, 2);
                }
            }
            LogUtil.logTrace("c_camera_filter_show", new HashMap<String, Object>());
        } else {
            camera_filter_show.setVisibility(View.GONE);
        }
    }

    /**
     * Without a config, showFilter and isOriginImage stay false and imageSelectedConfigs stays
     * null, which hides the album button later.
     */
    private void initIntentData() {
        mFlterConfig = (AlbumFilterConfig) getIntent().getSerializableExtra("mFlterConfig");
        intentId = getIntent().getStringExtra("intent_id_key");
        if (mFlterConfig != null) {
            biztype = AlbumFilterConfig.getBizType();
            showFilter = mFlterConfig.isShowFilter();
            isOriginImage = mFlterConfig.isReturnOriginImage();
            imageSelectedConfigs = mFlterConfig.getImageSelectedConfigs();
        }
    }

    /**
     * Two separate overlays can be shown. One is a custom mask hosted in its own container; the
     * other is a mask image. The image starts at alpha 0 and is only made opaque after the loader
     * reports a positive width and height, so it never shows at the wrong size. Transparent
     * placeholders and a failed load leave it invisible.
     */
    private void initMaskView() {
        if (mFlterConfig != null && !TextUtils.isEmpty(mFlterConfig.getCameraMaskCRNUrl())) {
            FrameLayout crnContainerView = (FrameLayout) findViewById(R.id.camera_custom_mask_container);
            mCustomMaskHelper = new CustomMaskHelper(this, crnContainerView);
            mCustomMaskHelper.showCustomMask(mFlterConfig.getCameraMaskCRNUrl());
        }


        if (mFlterConfig != null && !TextUtils.isEmpty(mFlterConfig.getCameraMaskImageUrl())) {
            maskImaegView.setVisibility(View.VISIBLE);
            maskImaegView.setImageAlpha(0);
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.showImageForEmptyUri(new ColorDrawable(0x00000000));
            builder.showImageOnFail(new ColorDrawable(0x00000000));
            builder.showImageOnLoading(new ColorDrawable(0x00000000));
            builder.setTapToRetryEnabled(false);
            builder.setFadeDuration(0);
            // Bounds the decoded mask image to twice the screen height in each dimension.
            builder.setImageResizeOptions(new ImageResizeOptions(DeviceUtil.getScreenHeight() * 2, DeviceUtil.getScreenHeight() * 2));
            DisplayImageOptions options = builder.build();
            CtripImageLoader.getInstance().displayImage(mFlterConfig.getCameraMaskImageUrl(), maskImaegView, options, new DrawableInfoListener() {
                @Override
                public void onLoadingComplete(String s, ImageView imageView, Drawable drawable) {

                }

                @Override
                public void onLoadingComplete(String s, ImageView imageView, Drawable drawable, CtripImageInfo ctripImageInfo) {
                    if (ctripImageInfo != null) {
                        int w = ctripImageInfo.getWidth();
                        int h = ctripImageInfo.getHeight();
                        if (w > 0 && h > 0) {
                            maskImaegView.setPicWidthHeight(w, h);
                            // The alpha change is posted so it runs after the view has applied the
                            // new picture size.
                            maskImaegView.post(new Runnable() {
                                @Override
                                public void run() {
                                    maskImaegView.setImageAlpha(255);
                                }
                            });
                        }
                    }
                }

                @Override
                public void onLoadingFailed(String s, ImageView imageView, Throwable throwable) {

                }

                @Override
                public void onLoadingStarted(String s, ImageView imageView) {

                }
            });
        } else {
            maskImaegView.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the views and restores the saved strength. It then builds the filter list and strip,
     * decides the ratio, creates the renderer, restores the filter and loads the masks.
     * initFilterView comes after initCameraDisplay because selecting a filter calls into
     * mCameraDisplay.
     */
    private void initView() {
        mBackView = findViewById(R.id.bc_camera_back_btn);
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseCompUbt.logCode("c_camera_back", new HashMap<String, Object>());
                finish();
            }
        });
        camera_filter_footer = (LinearLayout) findViewById(R.id.camera_filter_footer);
        View statusView = findViewById(R.id.bc_camera_status_bar_view);
        // With a transparent status bar the layout draws under it, so this spacer is sized to the
        // status bar height to push the toolbar below it.
        if (CtripStatusBarUtil.isTransparentStatusBarSupported()) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusView.getLayoutParams();
            layoutParams.height = DensityUtil.getStatusBarHeight();
            statusView.setLayoutParams(layoutParams);
        }
        camera_filter_strength = (LinearLayout) findViewById(R.id.camera_filter_strength);
        camera_filter_strength_text = (TextView) findViewById(R.id.camera_filter_strength_text);
        ViewHelper.applyTextStyle(camera_filter_strength_text,null);
        camera_filter_strength_sb = (SeekBar) findViewById(R.id.camera_filter_strength_sb);
        //读取上一次过度进度
        strengthProcess = loadFilterStrength();
        camera_filter_strength_sb.setProgress(strengthProcess);
        camera_filter_strength_text.setText("" + strengthProcess);
        camera_filter_strength_text.setVisibility(View.INVISIBLE);

        camera_filter_focus_view = (BCCameraFocusImageView) findViewById(R.id.camera_filter_focus_view);
        camera_filter_toast_name = (TextView) findViewById(R.id.camera_filter_toast_name);
        ViewHelper.applyTextStyle(camera_filter_toast_name,null);

        mCameraFlashView = findViewById(R.id.camera_filter_flash);
        mSwitchCameraView = findViewById(R.id.bc_camera_switch_view);
        mCameraRatioView = findViewById(R.id.bc_camera_ratio_view);
        camera_filter_camera = findViewById(R.id.camera_filter_camera);
        mTakePhotoInnerView = findViewById(R.id.bc_camera_take_photo_inner_view);
        camera_filter_close = (IconFontView) findViewById(R.id.camera_filter_close);
        camera_filter_show = (LinearLayout) findViewById(R.id.camera_filter_show);
        maskImaegView = (MaskResizableImageView) findViewById(R.id.camera_mask_iv);
        camera_select_pic_btn = (FrameLayout)findViewById(R.id.camera_select_pic_btn);
        if(imageSelectedConfigs!=null){
            camera_select_pic_btn.setVisibility(View.VISIBLE);
            ((BaseCompTextView)findViewById(R.id.camera_select_pic_text)).setText(BaseCompLanguage.getString(R.string.key_platform_image_select_text_album));
        } else{
            camera_select_pic_btn.setVisibility(View.GONE);
        }
        mCameraFlashView.setOnClickListener(this);
        mSwitchCameraView.setOnClickListener(this);
        camera_filter_camera.setOnClickListener(this);
        camera_filter_close.setOnClickListener(this);
        camera_filter_show.setOnClickListener(this);
        camera_select_pic_btn.setOnClickListener(this);


        mAccelerometer = new Accelerometer(getApplicationContext());

        glSurfaceView = (GLSurfaceView) findViewById(R.id.camera_gl_sv);
        surfaceView = (SurfaceView) findViewById(R.id.camera_sv);
        camera_preview_layout = (FrameLayout) findViewById(R.id.camera_preview_layout);


        // Builds the filter models from the config's filter list, or from null when there is no
        // config.
        mFilterList = FilterPresets.prepareModels(this, mFlterConfig != null ? mFlterConfig.getFilters() : null);
        mFilterAdapter = new BCCameraFilterItemAdapter(this, mFilterList);
        mFilterRecycleView = (RecyclerView) findViewById(R.id.camera_filter_icons);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mFilterRecycleView.setLayoutManager(layoutManager);
        mFilterRecycleView.addItemDecoration(new SpaceItemDecoration(this, 0));
        mFilterRecycleView.setAdapter(mFilterAdapter);
        mHandler.postDelayed(runnable, 2000);

        // 初始化比例选择按钮
        initFilterRatioBtnView();

        // The size event reports "9:16" for every ratio other than 3:4, including the null
        // full-screen case.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("size", currentFilterRatio == AlbumFilterConfig.RATIO_STATE.RATIO_3_4 ? "3:4" : "9:16");
        BaseCompUbt.logCode("c_camera_picture_size_show", hashMap);
        initCameraDisplay();
        initFilterView();
        initMaskView();

        // The flash button is shown only when the camera reports flash support; switching cameras
        // updates it again.
        mCameraFlashView.setVisibility(CameraProxy.isFlashSupported() ? View.VISIBLE : View.GONE);
    }

    private int loadFilterPosition() {
        BaseCompLog.printDebug("devuser,读取");
        SharedPreferences sp = getSharedPreferences(KEY_FILTER_SAVE, MODE_PRIVATE);
        // Default 1, used when no index has been saved.
        int position = sp.getInt(KEY_FILTER_LAST_POSITION, 1);
        return position;
    }

    private int loadFilterStrength() {
        BaseCompLog.printDebug("devuser,读取");
        SharedPreferences sp = getSharedPreferences(KEY_FILTER_SAVE, MODE_PRIVATE);
        int strength = sp.getInt(KEY_FILTER_LAST_PROCESS, 100);
        return strength;
    }

    /**
     * Album picking is offered only when the config supplies album settings. A pick goes through
     * callbackFromImageSelect and ends this screen. The cancel and video callbacks do nothing, so
     * the camera stays open.
     */
    private void onClickSelectPicBtn() {
        if(imageSelectedConfigs == null){
            return;
        }
        AlbumSession albumSession = AlbumSession.newSession(imageSelectedConfigs);
        albumSession.start(BCCameraFilterActivity.this, new MediaPickerCallback() {
            @Override
            public void imageSelected(ArrayList<ImagePicker.ImageInfo> imageList) {
                callbackFromImageSelect(imageList);
            }

            @Override
            public void videoSelectedCancel() {
            }

            @Override
            public void videoSelectedRecord() {
            }

            @Override
            public void imageSelectedCancel() {
            }

            @Override
            public void onImageChanged(ImagePicker.ImageInfo oldImage, ImagePicker.ImageInfo newImage) {

            }

            @Override
            public void onVideoSelected(VideoInfo videoInfo) {
            }
        });
    }

    /**
     * Expects tightly packed ARGB_8888 pixels, width * height * 4 bytes. The buffer is rewound
     * because copyPixelsFromBuffer reads from its current position. Zero or negative dimensions
     * skip saving entirely, so no saved message is sent and the screen stays open.
     */
    private void onPictureTaken(ByteBuffer buffer, String path, int imageWidth, int imageHeight) {
        // convert byte array into bitmap
        if (imageWidth > 0 && imageHeight > 0) {
            Bitmap loadedImage = null;
            Bitmap rotatedBitmap = null;

            loadedImage = Bitmap.createBitmap(imageWidth, imageHeight,
                    Bitmap.Config.ARGB_8888);
            buffer.position(0);
            loadedImage.copyPixelsFromBuffer(buffer);
            rotatedBitmap = loadedImage;
            saveToSDCard(path, rotatedBitmap);
            loadedImage.recycle();
        }
    }

    /**
     * Syncs the flash icon with the renderer's current mode, which can change after a camera
     * switch.
     */
    private void refreshFlashModeView() {
        if (mCameraDisplay != null) {
            mFlashMode = mCameraDisplay.getFlashMode();
            if (mFlashMode == CameraProxy.FlashMode.OFF) {
                mCameraFlashView.setBackgroundResource(R.drawable.bc_camera_flash_off_icon);
            } else if (mFlashMode == CameraProxy.FlashMode.ON) {
                mCameraFlashView.setBackgroundResource(R.drawable.bc_camera_flash_on_icon);
            } else if (mFlashMode == CameraProxy.FlashMode.AUTO) {
                mCameraFlashView.setBackgroundResource(R.drawable.bc_camera_flash_auto_icon);
            }
        }
    }

    /**
     * Gets the sensor manager and accelerometer once. If the device has no accelerometer, no
     * listener is registered. onResume registers again at the faster game rate.
     */
    private void registerSensorListener() {
        if (mSensorManager == null) {
            mSensorManager = (SensorManager) getSystemService(Activity.SENSOR_SERVICE);
        }
        if (mSensorManager != null && mRotation == null) {
            mRotation = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (mRotation != null) {
            mSensorManager.registerListener(this, mRotation, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Rotates the view about its centre to match the device orientation. It logs a landscape event
     * when the orientation changes to 90 or 270. orientation is updated inside the first call of
     * each sensor event, so the four later calls in that event see no change and the event is
     * logged once.
     */
    private void rotationImage(View view) {
        view.setPivotX(view.getWidth() / 2);
        view.setPivotY(view.getHeight() / 2);
        view.setRotation(finalOrientation);
        if (orientation != finalOrientation) {
            if (finalOrientation == 90 || finalOrientation == 270) {
                BaseCompUbt.logCode("c_camera_landscape", new HashMap<String, Object>());
            }
            orientation = finalOrientation;
        }
    }

    /**
     * apply() writes in the background, so selecting a filter never blocks the UI on disk.
     */
    private void saveFilterPosition(int filterPosition) {
        BaseCompLog.printDebug("devuser,保存");
        SharedPreferences sp = getSharedPreferences(KEY_FILTER_SAVE, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(KEY_FILTER_LAST_POSITION, filterPosition);
        editor.apply();
    }

    private void saveFilterStrength(int strength) {
        BaseCompLog.printDebug("devuser,保存滤镜进度");
        SharedPreferences sp = getSharedPreferences(KEY_FILTER_SAVE, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(KEY_FILTER_LAST_PROCESS, strength);
        editor.apply();
    }

    /**
     * Writes a quality-100 JPEG to a fresh path from CameraPaths.newImagePath() rather than to the
     * path argument. If compressing or closing fails, the partial file is deleted and the method
     * returns without a message, leaving the screen open.
     */
    private void saveToSDCard(String path, Bitmap bmp) {
        BufferedOutputStream bos = null;
        File file = null;
        boolean saved = false;
        try {
            file = new File(CameraPaths.newImagePath());
            bos = new BufferedOutputStream(new FileOutputStream(file));
            saved = bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    saved = false;
                    e.printStackTrace();
                }
            }
        }
        if (!saved) {
            if (file != null) {
                file.delete();
            }
            return;
        }
        // The saved-image message is sent only when the JPEG was written and closed; the receiver
        // gets the new cameraImagePath.
        if (mHandler != null) {
            if (file != null) {
                // Records the saved file's location and starts a background copy into the pictures
                // directory under a new file name.
                cameraImagePath = file.getAbsolutePath();
                MediaFileWriter.writeCachedLocation(cameraImagePath);
                MediaFileWriter.saveFileInBackground(cameraImagePath, CameraPaths.getPicturesDir(), CameraPaths.createFileName());
            }
            mHandler.sendEmptyMessage(MSG_SAVED_IMG);
        }
    }

    /**
     * Opens the strip as a single-row horizontal staggered grid, binds the same adapter again, and
     * scrolls to the current filter. The shutter shrinks to 50dp to make room. It does nothing
     * when filters are disabled.
     */
    private void showFilter() {
        if (showFilter == false) {
            return;
        }
        isFilterShow = true;
        mFilterRecycleView.setVisibility(View.VISIBLE);
        mFilterRecycleView.scrollToPosition(mCurrentFilterIndex);
        camera_filter_show.setVisibility(View.GONE);
        camera_filter_close.setVisibility(View.VISIBLE);
        StaggeredGridLayoutManager client = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        mFilterRecycleView.setLayoutManager(client);
        mFilterRecycleView.setAdapter(mFilterAdapter);
        mFilterRecycleView.scrollToPosition(mCurrentFilterIndex);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) camera_filter_camera.getLayoutParams();
        layoutParams.height = dip2px(50);
        layoutParams.width = dip2px(50);
        camera_filter_camera.setLayoutParams(layoutParams);
    }

    /**
     * fromType is the analytics "way": 1 for a fling, 2 for a restore or the "no filter" item, and
     * 3 for a tap on a filter. Each selection is saved at once, so the next launch restores it.
     * Position 0 turns filtering off; other positions load that model's path and turn filtering
     * on. The filter name label is shown and set to hide two seconds later.
     */
    private void showFilterByPosition(int position, int fromType) {
        if (mFilterList == null || mFilterList.size() == 0) {
            return;
        }
        mFilterAdapter.setSelectedPosition(position);
        mCurrentFilterIndex = position;
        saveFilterPosition(position);
        if (position == 0) {
            mCameraDisplay.setFilterEnabled(false);
        } else {
            mCameraDisplay.setFilterModel(mFilterList.get(position).modelPath);
            mCameraDisplay.setFilterEnabled(true);
            mCurrentFilterIndex = position;
        }
        camera_filter_toast_name.setVisibility(View.VISIBLE);
        camera_filter_toast_name.setText("" + mFilterList.get(position).displayName);
        mHandler.postDelayed(runnable, 2000);
        mFilterAdapter.notifyDataSetChanged();

        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("filtername", getFilterName());
        hashMap.put("way", fromType);
        BaseCompUbt.logCode("c_camera_filter_choose", hashMap);
    }

    private void unregisterSensorListener() {
        mSensorManager.unregisterListener(this);
    }

    @NotNull
    @Override
    public PVPair getPVPair() {
        // Page identifier used for page-view tracking.
        return new PVPair("widget_img_take", "");
    }

    /**
     * Flash cycles OFF, then ON, then AUTO, then back to OFF, with a toast and icon for each. The
     * ratio toggle flips between 3:4 and 16:9; any value other than 3:4 switches to 3:4.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.camera_filter_flash) {
            if (mCameraDisplay != null) {
                mFlashMode = mCameraDisplay.getFlashMode();
                BaseCompLog.logError("devuser1", "mFlashMode==" + mFlashMode);
                if (mFlashMode == CameraProxy.FlashMode.OFF) {
                    mCameraDisplay.setFlashMode(CameraProxy.FlashMode.ON);
                    BaseCompToast.showToastRes(R.string.key_image_select_toast_camera_flash_open);
                    mCameraFlashView.setBackgroundResource(R.drawable.bc_camera_flash_on_icon);
                } else if (mFlashMode == CameraProxy.FlashMode.ON) {
                    mCameraDisplay.setFlashMode(CameraProxy.FlashMode.AUTO);
                    BaseCompToast.showToastRes(R.string.key_image_select_toast_camera_flash_auto);
                    mCameraFlashView.setBackgroundResource(R.drawable.bc_camera_flash_auto_icon);
                } else if (mFlashMode == CameraProxy.FlashMode.AUTO) {
                    mCameraDisplay.setFlashMode(CameraProxy.FlashMode.OFF);
                    BaseCompToast.showToastRes(R.string.key_image_select_toast_camera_flash_close);
                    mCameraFlashView.setBackgroundResource(R.drawable.bc_camera_flash_off_icon);
                }
            }
        } else if (id == R.id.bc_camera_switch_view) {
            if (mCameraDisplay != null) {
                // The callback reports whether the newly active camera has a flash, so the button
                // visibility and icon follow the lens.
                mCameraDisplay.switchCamera(new CameraProxy.SwitchCameraCallback() {
                    @Override
                    public void callback(boolean hasFlash) {
                        mCameraFlashView.setVisibility(hasFlash ? View.VISIBLE : View.GONE);
                        refreshFlashModeView();
                    }
                });
            }
        } else if (id == R.id.bc_camera_ratio_view) {
            if (currentFilterRatio == AlbumFilterConfig.RATIO_STATE.RATIO_3_4) {
                // 3:4 -- 16:9
                currentFilterRatio = AlbumFilterConfig.RATIO_STATE.RATIO_16_9;
                mCameraDisplay.setPreviewSize("PREVIEW_9_16");
                mCameraRatioView.setBackgroundResource(R.drawable.bc_camera_filter_ratio_16_9_icon);
            } else {
                // 16:9 -- 3:4
                currentFilterRatio = AlbumFilterConfig.RATIO_STATE.RATIO_3_4;
                mCameraDisplay.setPreviewSize("PREVIEW_3_4");
                mCameraRatioView.setBackgroundResource(R.drawable.bc_camera_filter_ratio_3_4_icon);
            }

            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put("size", currentFilterRatio == AlbumFilterConfig.RATIO_STATE.RATIO_3_4 ? "3:4" : "9:16");
            BaseCompUbt.logCode("c_camera_picture_size_click", hashMap);
        } else if (id == R.id.camera_filter_camera) {
            // 拍照
            ObjectAnimator clickAnimatorY = ObjectAnimator.ofFloat(mTakePhotoInnerView, "scaleY", 1.0f, 0.8f, 1.0f);
            ObjectAnimator clickAnimatorX = ObjectAnimator.ofFloat(mTakePhotoInnerView, "scaleX", 1.0f, 0.8f, 1.0f);
            AnimatorSet animatorSet = new AnimatorSet().setDuration(200);
            animatorSet.playTogether(clickAnimatorX, clickAnimatorY);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    Map<String, Object> hashMap = new HashMap<>();
                    hashMap.put("size", currentFilterRatio == AlbumFilterConfig.RATIO_STATE.RATIO_3_4 ? "3:4" : "9:16");
                    hashMap.put("filtername", getFilterName());
                    BaseCompUbt.logCode("c_camera_take", hashMap);

                    if (mCameraDisplay != null) {
                        mCameraDisplay.setHandler(mHandler);
                        mCameraDisplay.takePicture();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animatorSet.start();
        } else if (id == R.id.camera_filter_show) {
            // Only logs the tap.
            BaseCompUbt.logTrace("c_camera_filter_click", new HashMap<String, Object>());
        } else if (id == R.id.camera_filter_close) {
        } else if(id == R.id.camera_select_pic_btn){
            // 通过相册选图
            onClickSelectPicBtn();
        }
    }

    /**
     * Applies the last reported preview layout again 100 ms after the change. If the renderer has
     * not reported yet, currentPreview is null and only the width is reset.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                changePreviewLayoutSize(currentPreview,currentPreviewWidth,currentPreviewHeight);
            }
        }, 100);
    }

    /**
     * The window is made transparent before setContentView so the layout can draw under the status
     * bar.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (CtripStatusBarUtil.isTransparentStatusBarSupported()) {
            CtripStatusBarUtil.setTransparentForWindow(this);
        }
        setContentView(R.layout.bc_camera_activity);
        initIntentData();
        initView();
        initEvents();
        registerSensorListener();
    }

    /**
     * Releases the renderer, empties the filter list and stops the sensor listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCameraDisplay.release();
        if (mFilterList != null) {
            mFilterList.clear();

        }
        unregisterSensorListener();
        // Dropping the callback means intentId no longer resolves once this screen is gone. When
        // the preview was opened it still needs the callback and drops it itself.
        if (!previewOpened)
            CameraLauncher.removeCallback(intentId);
    }

    /**
     * Stops the sensor and the accelerometer and pauses the renderer so the camera is not held
     * while another screen is in front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(this);
        mIsPaused = true;
        mAccelerometer.stop();
        mCameraDisplay.onPause();
    }

    /**
     * Registers for sensor events again at game rate and resumes the renderer with preview
     * enabled.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mAccelerometer.start();
        mSensorManager.registerListener(this, mRotation, SensorManager.SENSOR_DELAY_GAME);
        mCameraDisplay.onResume();
        mCameraDisplay.setPreviewEnabled(true);
        mIsPaused = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Every saved state carries process_killed=true.
        outState.putBoolean("process_killed", true);
        super.onSaveInstanceState(outState);
    }

    private boolean mIsPaused = false;

    /**
     * The renderer reports new preview sizes through this listener. The layout change is posted to
     * the UI thread because view layout params must be changed there.
     */
    private CameraDisplayRenderer.PreviewSizeChangeListener mDoubleInputChangePreviewSizeListener = new CameraDisplayRenderer.PreviewSizeChangeListener() {
        @Override
        public void onChangePreviewSize(final String preview, final int previewWidth, final int previewHeight) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    changePreviewLayoutSize(preview,previewWidth,previewHeight);
                }
            });
        }
    };

    /**
     * startX is the x coordinate of the last touch down; isMove records whether the last lift was
     * a horizontal swipe.
     */
    private float startX = 0;
    private boolean isMove = false;

    /**
     * On lift, a horizontal travel of 50 pixels or less counts as a tap: the camera focuses at
     * that point and the focus ring is drawn. For example, a down at x=100 and a lift at x=180 is
     * an 80-pixel swipe, while a lift at x=130 focuses. Once a swipe has been seen, later events
     * go to the gesture detector until a tap clears isMove.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                if (event.getX() - startX > 50f || startX - event.getX() > 50f) {
                    isMove = true;
                } else {
                    isMove = false;
                    Point point = new Point((int) event.getX(), (int) event.getY());
                    mCameraDisplay.focusAt(point, autoFocusCallback);
                    camera_filter_focus_view.startFocus(point);
                }
                break;
        }
        if (isMove) {
            return gestureDetector.onTouchEvent(event);
        }
        return false;
    }

    /**
     * finalOrientation is the latest angle band from the accelerometer; orientation is the last
     * value rotationImage acted on.
     */
    int finalOrientation = 0;
    int orientation = 0;

    /**
     * Inverts the accelerometer readings and turns the tilt in the screen plane into an angle from
     * 0 to 359. When the device lies nearly flat (x² + y² less than a quarter of z²), degree stays
     * at 1, which falls in the portrait band. Example: readings (9.8, 0.1, 0) give x = -9.8 and y
     * = -0.1; atan2(0.1, -9.8) is about 179 degrees, so the angle is 90 - 179 = -89, which
     * normalises to 271 and sets finalOrientation to 90. Degrees in the gaps between bands keep
     * the previous value, so small wobbles near a boundary cause no flipping.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        mCameraDisplay.updateOrientation(event);
        float x = -event.values[0];
        float y = -event.values[1];
        float z = -event.values[2];
        float magnitude = x * x + y * y;
        int degree = 1;
        if (magnitude * 4 >= z * z) {
            float oneEightyOverPi = 57.29578f;
            int angle = 90 - Math.round((float) Math.atan2(-y, x) * oneEightyOverPi);
            while (angle >= 360) {
                angle -= 360;
            }
            while (angle < 0) {
                angle += 360;
            }
            degree = angle;
        }
        if (degree > 70 && degree < 110) {
            finalOrientation = 270;
            BaseCompLog.logDebug("devuser", "onSensorChanged: 横屏finalOrientation==" + finalOrientation);
        } else if (degree > 160 && degree < 200) {
            finalOrientation = 180;
            BaseCompLog.logDebug("devuser", "onSensorChanged: 竖屏finalOrientation==" + finalOrientation);
        } else if (degree > 250 && degree < 290) {
            finalOrientation = 90;
            BaseCompLog.logDebug("devuser", "onSensorChanged: 横屏finalOrientation==" + finalOrientation);
        } else if ((degree > 350 && degree < 360) || (degree > 0 && degree < 20)) {
            finalOrientation = 0;
            BaseCompLog.logDebug("devuser", "onSensorChanged: 竖屏finalOrientation==" + finalOrientation);
        }
        // Keeps the toolbar icons upright for the user while the activity layout stays fixed.
        rotationImage(mCameraFlashView);
        rotationImage(mSwitchCameraView);
        rotationImage(mCameraRatioView);
        rotationImage(camera_filter_show);
        rotationImage(mBackView);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Passes the focus result to the focus ring so it can show success or failure.
     */
    private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (success) {
                camera_filter_focus_view.onFocusSuccess();
            } else {
                camera_filter_focus_view.onFocusFailed();
            }
        }
    };

    /**
     * Created while the activity is being constructed on the main thread, so every message,
     * including those posted by the renderer, is handled on the main looper.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SAVING_IMG:
                    ByteBuffer buffer = (ByteBuffer) msg.obj;
                    Bundle bundle = msg.getData();
                    int imageWidth = bundle.getInt("imageWidth");
                    int imageHeight = bundle.getInt("imageHeight");
                    // Turns the renderer's raw pixels into a saved JPEG; on success, saveToSDCard
                    // sends MSG_SAVED_IMG.
                    onPictureTaken(buffer, CameraPaths.newImagePath(),imageWidth,imageHeight);
                    break;
                case MSG_SAVED_IMG:
                    Intent backIntent = new Intent();
                    TakePhotoResultInfo info = new TakePhotoResultInfo();
                    info.setCameraImagePath(cameraImagePath);
                    info.setOriginalImagePath(TextUtils.isEmpty(originalImagePath) ? cameraImagePath : originalImagePath);
                    // Filter details are added only when filters are enabled and the index lies
                    // inside the list, so "no selection" (-1) produces a result without filter
                    // fields.
                    if (showFilter && mFilterList != null && mCurrentFilterIndex >= 0 && mFilterList.size() > mCurrentFilterIndex) {
                        info.setFilterName(mFilterList.get(mCurrentFilterIndex).senseName);
                        info.setFilterCategory(mFilterList.get(mCurrentFilterIndex).category);
                        info.setFilterModelName(mFilterList.get(mCurrentFilterIndex).modelName);
                        info.setFilterStrength(strengthProcess);
                    }
                    info.setImagesInfo(createImagesInfoInstance());
                    // With a preview config, the result goes to the preview screen, and
                    // previewOpened keeps onDestroy from dropping the callback. Otherwise the
                    // registered callback gets the result and the activity result is set too. The
                    // activity finishes in both cases.
                    if (mFlterConfig != null && mFlterConfig.getImageTakePreConfig() != null) {
                        // open camera preview
                        previewOpened = true;
                        CameraLauncher.openPreview(BCCameraFilterActivity.this, intentId, mFlterConfig, info);
                    } else {
                        TakePhotoCallbackAdapter callback = CameraLauncher.getCallback(intentId);
                        if (callback != null) {
                            callback.onTakePhotoResult(info);
                        }
                        if (mContext != null) {
                            backIntent.putExtra(TAKE_PHOTO_RESULT_INFO_KEY, info);
                            mContext.setResult(Activity.RESULT_OK, backIntent);
                        }
                    }

                    finish();
                  break;
                case MSG_SAVED_ORIGINAL_IMG:
                    Bundle data = msg.getData();
                    originalImagePath = data.getString("originalImagePath");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Hides the filter name label; it is posted two seconds after each selection.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                camera_filter_toast_name.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
