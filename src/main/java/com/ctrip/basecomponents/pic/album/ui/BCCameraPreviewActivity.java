/*
 * Shows a just-taken photo full screen and lets the user retake it, confirm it or open it for
 * editing. onCreate binds the views, then initConfigData reads the intent extras before showImage
 * and showText use them. There are two flows. When the extras carry an AlbumFilterConfig with a
 * take-pre config, the screen answers through the CameraLauncher callback keyed by cameraIntentId,
 * and that callback is removed in onDestroy. Otherwise it hands a result intent with a flag extra
 * back to the calling activity.
 */
package com.ctrip.basecomponents.pic.album.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ctrip.apm.uiwatch.UIWatchIgnore;
import com.ctrip.basecomponents.base.BaseCompBaseActivity;
import com.ctrip.basecomponents.pic.album.core.AlbumFilterConfig;
import com.ctrip.basecomponents.pic.album.core.ImageTakePreConfig;
import com.ctrip.basecomponents.pic.album.model.TakePhotoResultInfo;
import com.ctrip.basecomponents.utils.BaseCompImage;
import com.ctrip.basecomponents.utils.BaseCompLanguage;
import com.ctrip.basecomponents.utils.DensityUtil;
import com.eltatro.train.R;

import com.ctrip.basecomponents.utils.ViewHelper;
import album.CameraLauncher;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.business.imageloader.DisplayImageOptions;

@UIWatchIgnore
public class BCCameraPreviewActivity extends BaseCompBaseActivity implements View.OnClickListener {

    private View mRetakeView;
    private TextView mConfirmTv, editBtn;
    private ImageView imageView;
    private String imagePath;
    private ImageTakePreConfig mImageTakePreConfig;
    /**
     * Key into CameraLauncher's callbacks, read from the "intent_id_key" extra; the single-shot
     * flow uses it to find, reuse and remove its callback.
     */
    private String cameraIntentId;
    /**
     * False when the extra is absent, which hides the edit button.
     */
    private boolean isCanEditImage;
    private boolean isFromSingleTakePhoto;//是否从单拍页面来
    /**
     * Read only in the single-shot flow and handed as is to the callback on confirm; it may be
     * null.
     */
    private TakePhotoResultInfo takePhotoResultInfo;
    private AlbumFilterConfig albumFilterConfig;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (CtripStatusBarUtil.isTransparentStatusBarSupported()) {
            CtripStatusBarUtil.setTransparentForWindow(this);
        }
        setContentView(R.layout.bc_camera_preview_activity);
        imageView = (ImageView) findViewById(R.id.photo_preview_iv);
        mRetakeView = findViewById(R.id.bc_camera_preview_retake_view);
        mConfirmTv = (TextView) findViewById(R.id.photo_preview_comfim_tv);
        ViewHelper.applyTextStyle(mConfirmTv,null);
        editBtn = (TextView) findViewById(R.id.photo_preview_to_edit_btn);
        ViewHelper.applyTextStyle(editBtn,null);
        editBtn.setText(BaseCompLanguage.getString(R.string.key_image_select_button_title_edit));
        mRetakeView.setOnClickListener(this);
        mConfirmTv.setOnClickListener(this);
        editBtn.setOnClickListener(this);
        // Must run before showImage and showText, which read imagePath, mImageTakePreConfig and
        // isCanEditImage.
        initConfigData();
        showImage();
        showText();
        setMarginTop();
    }

    /**
     * In the single-shot flow, the filter config's take-pre config replaces the
     * "ImageTakePreConfig" extra, and the result info's camera path replaces the "image-path"
     * extra.
     */
    private void initConfigData() {
        cameraIntentId = getIntent().getStringExtra("intent_id_key");
        mImageTakePreConfig = (ImageTakePreConfig) getIntent().getSerializableExtra("ImageTakePreConfig");
        imagePath = getIntent().getStringExtra("image-path");
        isCanEditImage = getIntent().getBooleanExtra("isCanEditImage", false);
        albumFilterConfig = (AlbumFilterConfig) getIntent().getSerializableExtra("mFlterConfig");
        if (albumFilterConfig != null && albumFilterConfig.getImageTakePreConfig() != null) {
            isFromSingleTakePhoto = true;
            takePhotoResultInfo = (TakePhotoResultInfo) getIntent().getSerializableExtra("Take_PhotoResultInfo_key");
            // If the result info is missing, imagePath keeps the "image-path" extra value.
            if (takePhotoResultInfo != null)
                imagePath = takePhotoResultInfo.getCameraImagePath();
            mImageTakePreConfig = albumFilterConfig.getImageTakePreConfig();
        }
    }

    /**
     * 适配沉浸式状态栏 设置顶边距
     */
    private void setMarginTop() {
        // The placeholder view gets the status bar's height only when the bar is transparent, so
        // content starts below the bar; otherwise its layout height stays.
        View view = findViewById(R.id.bc_camera_preview_status_bar_view);
        if (CtripStatusBarUtil.isTransparentStatusBarSupported()) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = DensityUtil.getStatusBarHeight();
            view.setLayoutParams(layoutParams);
        }
    }

    private void showImage() {
        // Null placeholders, no tap-to-retry, and FIT_CENTER so the whole photo is shown inside
        // the view.
        DisplayImageOptions build = new DisplayImageOptions.Builder().showImageForEmptyUri(null).showImageOnLoading(null).
                cacheOnDisk(true).cacheInMemory(true)
                .setTapToRetryEnabled(false).setScaleType(ImageView.ScaleType.FIT_CENTER).build();
        BaseCompImage.INSTANCE.displayFile(imagePath, imageView, build);
    }

    private void showText() {
        // A non-empty finish text from the config wins; a null config or an empty text falls back
        // to the localized done string.
        String title = mImageTakePreConfig != null ? mImageTakePreConfig.getFinishText() : null;
        String finalTitle = !TextUtils.isEmpty(title) ? title : BaseCompLanguage.getString(R.string.key_image_select_text_done);
        mConfirmTv.setText(finalTitle);
        if (isCanEditImage) {
            editBtn.setVisibility(View.VISIBLE);
        } else {
            editBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Retake: the single-shot flow reopens the camera with the same config and callback;
        // otherwise the caller gets RESULT_OK with isReCamera=true and does the retake itself.
        // Either way this screen finishes.
        if (view == mRetakeView) {
            if (isFromSingleTakePhoto) {
                CameraLauncher.openCamera(this, albumFilterConfig, CameraLauncher.getCallback(cameraIntentId));
            } else {
                Intent intent = new Intent();
                intent.putExtra("isReCamera", true);
                setResult(Activity.RESULT_OK, intent);
            }
            finish();
        } else if (view == mConfirmTv) {
            // Confirm: the single-shot flow passes takePhotoResultInfo to the callback only if one
            // is still registered; otherwise the result carries the path and isNext=true.
            if (isFromSingleTakePhoto) {
                if (CameraLauncher.getCallback(cameraIntentId) != null)
                    CameraLauncher.getCallback(cameraIntentId).onTakePhotoResult(takePhotoResultInfo);
            } else {
                Intent intent = new Intent(this, BCAlbumSelectActivity.class);
                intent.putExtra("image-path", imagePath);
                intent.putExtra("isNext", true);
                setResult(Activity.RESULT_OK, intent);
            }
            finish();
        } else if (view == editBtn) {
            // Edit returns RESULT_OK with the path and isEdit=true in both flows.
            Intent intent = new Intent(this, BCAlbumSelectActivity.class);
            intent.putExtra("image-path", imagePath);
            intent.putExtra("isEdit", true);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The camera screen leaves its callback for this screen; it is dropped once this one is gone.
        if (isFromSingleTakePhoto)
            CameraLauncher.removeCallback(cameraIntentId);
    }

}
