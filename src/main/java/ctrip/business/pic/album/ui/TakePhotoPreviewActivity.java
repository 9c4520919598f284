/*
 * Shows a freshly taken photo with retake, confirm and optional edit buttons. onCreate binds the
 * views and default texts, then initConfigData reads the intent extras and loads the image.
 * showText runs after that because it reads mImageTakePreConfig and isCanEditImage. Each button
 * finishes the activity. Retake and confirm go through the CameraStartManager callback registered
 * under cameraIntentId when one exists. Otherwise, every button returns RESULT_OK with the
 * TakePhotoResultInfo and one flag extra: isReCamera, isNext or isEdit.
 */
package ctrip.business.pic.album.ui;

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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.base.ui.mediatools.base.CTMediaToolsBaseActivity;
import ctrip.base.ui.mediatools.language.MediaToolsLanguageData;
import ctrip.base.ui.mediatools.language.MediaToolsLanguageManager;
import ctrip.base.ui.mediatools.util.CTMediaToolsAccessibilityUtil;
import ctrip.base.ui.mediatools.util.CTMediaToolsUtil;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.pic.album.CameraStartManager;
import ctrip.business.pic.album.core.AlbumFilterConfig;
import ctrip.business.pic.album.core.ImageTakePreConfig;
import ctrip.business.pic.album.model.TakePhotoResultInfo;
import ctrip.foundation.util.DeviceUtil;

/**
 * 拍照预览页
 */
@UIWatchIgnore
public class TakePhotoPreviewActivity extends CTMediaToolsBaseActivity implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView imageView;
    private TextView remakeTv;
    private TextView comfimTv;
    private TextView editBtn;
    /**
     * Key used to look up a result callback in CameraStartManager. It is null if the intent lacks
     * the extra.
     */
    private String cameraIntentId;
    private boolean isCanEditImage;
    private AlbumFilterConfig albumFilterConfig;
    private TakePhotoResultInfo takePhotoResultInfo;
    /**
     * Stays null unless the filter config carries a pre-config, and showText then falls back to
     * the default confirm text.
     */
    private ImageTakePreConfig mImageTakePreConfig;

    private void initConfigData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62936, new Class[0]).isSupported) {
            return;
        }
        // These extra keys must match those used by the activity that starts this one.
        cameraIntentId = getIntent().getStringExtra("intent_id_key");
        isCanEditImage = getIntent().getBooleanExtra("isCanEditImage", false);
        albumFilterConfig = (AlbumFilterConfig) getIntent().getSerializableExtra("mFlterConfig");
        takePhotoResultInfo = (TakePhotoResultInfo) getIntent().getSerializableExtra("Take_PhotoResultInfo_key");
        // Without result info, no image is loaded, and the buttons later return a null
        // TakePhotoResultInfo.
        if (takePhotoResultInfo != null) {
            showImage(takePhotoResultInfo.getCameraImagePath());
        }
        if (albumFilterConfig != null && albumFilterConfig.getImageTakePreConfig() != null) {
            mImageTakePreConfig = albumFilterConfig.getImageTakePreConfig();
        }
    }

    private void showImage(String imagePath) {
        if (PatchProxy.proxy(new Object[]{imagePath}, this, changeQuickRedirect, false, 62937, new Class[]{String.class}).isSupported) {
            return;
        }
        // There is no placeholder for an empty URI or while loading. The image is cached in memory
        // and on disk, tap-to-retry is off, and the image is fitted to the view.
        DisplayImageOptions cacheOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(null).showImageOnLoading(null).cacheOnDisk(true)
                .cacheInMemory(true).setTapToRetryEnabled(false).setScaleType(ImageView.ScaleType.FIT_CENTER).build();
        // The raw file path is turned into a local image URL before it is handed to the loader.
        CtripImageLoader.getInstance().displayImage(CTMediaToolsUtil.getLocalImgUrl(imagePath), imageView, cacheOptions);
    }

    private void showText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62938, new Class[0]).isSupported) {
            return;
        }
        String finishText = null;
        if (mImageTakePreConfig != null) {
            finishText = mImageTakePreConfig.getFinishText();
        }
        // A null or empty configured text falls back to the localized complete text.
        if (TextUtils.isEmpty(finishText)) {
            finishText = MediaToolsLanguageManager.getLanguageText(MediaToolsLanguageData.getCompleteData());
        }
        // This replaces the confirm text set in onCreate.
        comfimTv.setText(finishText);
        if (isCanEditImage) {
            editBtn.setVisibility(View.VISIBLE);
        } else {
            editBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 62939, new Class[]{View.class}).isSupported) {
            return;
        }
        if (v == remakeTv) {
            // With a registered callback, retake restarts the camera with the same config and
            // callback, and no result is set.
            if (CameraStartManager.getCallbackByIntentId(cameraIntentId) != null) {
                CameraStartManager.start(this, albumFilterConfig, CameraStartManager.getCallbackByIntentId(cameraIntentId));
            } else {
                // Without a callback, the caller learns about the retake through isReCamera
                // together with the current photo info.
                Intent intent = new Intent();
                intent.putExtra("isReCamera", true);
                intent.putExtra("Take_PhotoResultInfo_key", takePhotoResultInfo);
                setResult(Activity.RESULT_OK, intent);
            }
            finish();
        } else if (v == comfimTv) {
            // With a callback, confirm hands the photo info to it directly instead of through an
            // activity result.
            if (CameraStartManager.getCallbackByIntentId(cameraIntentId) != null) {
                CameraStartManager.getCallbackByIntentId(cameraIntentId).onResult(takePhotoResultInfo);
            } else {
                Intent intent = new Intent();
                intent.putExtra("Take_PhotoResultInfo_key", takePhotoResultInfo);
                intent.putExtra("isNext", true);
                setResult(Activity.RESULT_OK, intent);
            }
            finish();
        } else if (v == editBtn) {
            Intent intent = new Intent();
            intent.putExtra("Take_PhotoResultInfo_key", takePhotoResultInfo);
            intent.putExtra("isEdit", true);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 62935, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        isSlideSwitch = false;
        setContentView(R.layout.common_activity_take_photo_preview);
        imageView = findViewById(R.id.photo_preview_iv);
        remakeTv = findViewById(R.id.photo_preview_remake_tv);
        comfimTv = findViewById(R.id.photo_preview_comfim_tv);
        editBtn = findViewById(R.id.photo_preview_to_edit_btn);
        remakeTv.setOnClickListener(this);
        comfimTv.setOnClickListener(this);
        editBtn.setOnClickListener(this);
        remakeTv.setText(MediaToolsLanguageManager.getLanguageText(MediaToolsLanguageData.getSelectImageRetakeData()));
        comfimTv.setText(MediaToolsLanguageManager.getLanguageText(MediaToolsLanguageData.getSelectImageConfirmData()));
        editBtn.setText(MediaToolsLanguageManager.getLanguageText(MediaToolsLanguageData.getEditTextData()));
        //remakeTv，comfimTv,editBtn 设置为无障碍按钮
        CTMediaToolsAccessibilityUtil.setViewAccessibilityButton(remakeTv);
        CTMediaToolsAccessibilityUtil.setViewAccessibilityButton(comfimTv);
        CTMediaToolsAccessibilityUtil.setViewAccessibilityButton(editBtn);
        //imageView设置文案
        CTMediaToolsAccessibilityUtil.setViewContentDescription(imageView, MediaToolsLanguageManager.getLanguageText(MediaToolsLanguageData.getPicTitleData()));

        // The order is required: initConfigData fills the fields that showText reads.
        initConfigData();
        showText();
        // On devices with a transparent status bar, the top spacer view is resized to the status
        // bar height so the content sits below it.
        if (CtripStatusBarUtil.isTransparentStatusBarSupported()) {
            View statusView = findViewById(R.id.photo_preview_top_height);
            ViewGroup.LayoutParams statusLayoutParams = statusView.getLayoutParams();
            statusLayoutParams.height = DeviceUtil.getStatusBarHeight(this);
            statusView.setLayoutParams(statusLayoutParams);
        }
    }

    @Override
    public boolean needDefaultKeyDown() {
        return true;
    }
}
