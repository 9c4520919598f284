/*
 * Hosts the album picker screen for one AlbumSession, found by the "core_id" intent extra, and
 * relays the user's choices to that session's notify methods. onCreate reads the id, then builds
 * the image or video fragment and the title tabs from the session's view mode, and wires the back
 * button and tab switches. The fragments call back into the image, filter and video methods; the
 * image paths make thumbnails and compressed copies in a temp folder before notifying. Every
 * notify is skipped when the session is missing. Usage logging runs on pause and destroy, and
 * onDestroy finally removes the session for the id.
 */
package com.ctrip.basecomponents.pic.album.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.ctrip.apm.uiwatch.UIWatchIgnore;
import com.ctrip.basecomponents.base.BaseCompBaseActivity;
import com.ctrip.basecomponents.pic.album.core.AlbumThemeColor;
import com.ctrip.basecomponents.pic.album.core.BCAlbumConfig;
import com.ctrip.basecomponents.pic.picupload.ImagePicker;
import com.ctrip.basecomponents.pic.support.VideoInfo;
import com.ctrip.basecomponents.utils.BaseCompUbt;
import com.ctrip.ibu.framework.common.trace.entity.PVPair;
import com.eltatro.train.R;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.LogUtil;

import album.AlbumSession;
import album.ui.AlbumThemeDrawables;
import album.ui.AlbumUbtLogger;
import app.media2.MediaUtils;
import app.picker.MediaPickerCallback;
import com.ctrip.basecomponents.utils.ViewHelper;
import com.ctrip.basecomponents.pic.compress.ImageCompressUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

@UIWatchIgnore
public class BCAlbumSelectActivity extends BaseCompBaseActivity {
    private static final String TAG = "PicSelectActivity";
    private BCAlbumConfig mAlbumConfig;
    private BCAlbumSelectImageFragment imageFragment;
    private BCAlbumSelectVideoFragment videoFragment;
    private String mCoreID;
    private RelativeLayout pic_select_title_back;
    private RelativeLayout pic_select_title_layout;
    private RadioGroup pic_select_title_rg;
    private RadioButton pic_select_image;
    private RadioButton pic_select_video;
    /**
     * Tracks which tab is showing; the back button uses it to choose between the image and the
     * video cancel notification.
     */
    private boolean isImageFragment = true;

    /**
     * Looks up the session by mCoreID on each call, and every caller below treats a null result as
     * nothing to notify.
     */
    private AlbumSession getCoreInstance() {
        return AlbumSession.getSession(this.mCoreID);
    }

    /**
     * Maps the view mode to the log value: MULTI gives "all", IMG gives "picture", VIDEO gives
     * "video", and any other mode gives null.
     */
    private String getMode() {
        return getAlbumConfig().getViewMode() == BCAlbumConfig.ViewMode.MULTI ? "all" :
                (getAlbumConfig().getViewMode() == BCAlbumConfig.ViewMode.IMG ? "picture" :
                        (getAlbumConfig().getViewMode() == BCAlbumConfig.ViewMode.VIDEO ? "video" : null));
    }

    /**
     * Back first notifies the session that the current tab's selection was cancelled and logs
     * c_album_back with that tab's mode, then finishes; this order lets the cancel reach the
     * session before onDestroy removes it.
     */
    private void initEvents() {
        pic_select_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("biztype", getAlbumConfig().getBuChannel());
                if (isImageFragment) {
                    map.put("mode", "picture");
                    imageSelectedCancel();
                } else {
                    map.put("mode", "video");
                    videoSelectedCancel();
                }
                BaseCompUbt.logCode("c_album_back", map);
                finish();
            }
        });

        pic_select_title_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                LogUtil.e(TAG, "checkedId==" + checkedId);
                // Each tab change builds a brand-new fragment and replaces the container,
                // overwriting the field with the new instance instead of reusing the earlier one.
                if (checkedId == R.id.pic_select_image) {
                    isImageFragment = true;
                    imageFragment = new BCAlbumSelectImageFragment();
                    CtripFragmentExchangeController.replaceFragment(getSupportFragmentManager(), imageFragment, "IMAGE_PICKER_FRAGMENT", R.id.frame_select);
                } else if (checkedId == R.id.pic_select_video) {
                    isImageFragment = false;
                    videoFragment = new BCAlbumSelectVideoFragment();
                    CtripFragmentExchangeController.replaceFragment(getSupportFragmentManager(), videoFragment, "VIDEO_PICKER_FRAGMENT", R.id.frame_select);
                }
            }
        });
    }

    /**
     * Only VIDEO mode starts on the video fragment; IMG, MULTI and any other mode start on images
     * and leave isImageFragment at its default of true. The tab bar is visible only in MULTI, so
     * only that mode lets the user switch tabs.
     */
    private void initViews() {
        pic_select_title_layout = (RelativeLayout) findViewById(R.id.pic_select_title_layout);
        if (getAlbumConfig().getViewMode() == BCAlbumConfig.ViewMode.VIDEO) {
            isImageFragment = false;
            videoFragment = new BCAlbumSelectVideoFragment();
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), videoFragment, "VIDEO_PICKER_FRAGMENT", R.id.frame_select);
        } else {
            imageFragment = new BCAlbumSelectImageFragment();
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), imageFragment, "IMAGE_PICKER_FRAGMENT", R.id.frame_select);
        }
        pic_select_title_back = (RelativeLayout) findViewById(R.id.pic_select_title_back);
        pic_select_title_rg = (RadioGroup) findViewById(R.id.pic_select_title_rg);
        pic_select_image = (RadioButton) findViewById(R.id.pic_select_image);
        pic_select_video = (RadioButton) findViewById(R.id.pic_select_video);
        ViewHelper.applyTextStyle(pic_select_image, null);
        ViewHelper.applyTextStyle(pic_select_video, null);
        if (getAlbumConfig().getViewMode() == BCAlbumConfig.ViewMode.MULTI) {
            pic_select_title_layout.setVisibility(View.VISIBLE);
        } else {
            pic_select_title_layout.setVisibility(View.GONE);
        }

        AlbumThemeDrawables.applyRadioButtonStyle(this, pic_select_image, false, AlbumThemeColor.THEME_COLOR);
        AlbumThemeDrawables.applyRadioButtonStyle(this, pic_select_video, true, AlbumThemeColor.THEME_COLOR);
    }

    /**
     * Logs counts and permission state for each fragment created so far; after tab switches in
     * MULTI mode both fields can be set, which gives two log calls.
     */
    private void privateLogResultPermissionDataInfo() {
        if (videoFragment != null) {
            AlbumUbtLogger.logSelectedData(getLogBaseMap(), videoFragment.getVideoCount(), videoFragment.mPickerPermission);
        }
        if (imageFragment != null) {
            AlbumUbtLogger.logSelectedData(getLogBaseMap(), imageFragment.getImageCount(), imageFragment.mPickerPermission);
        }
    }

    /**
     * Returns the session's listener, or null when no session exists for the id.
     */
    public MediaPickerCallback getAlbumCallback() {
        AlbumSession album = getCoreInstance();
        if (album != null) {
            return album.getListener();
        }
        return null;
    }

    /**
     * Caches the session's config on the first successful lookup. With no session it returns a new
     * default BCAlbumConfig on each call without caching it, so a later call still picks up the
     * session config if one is found.
     */
    public BCAlbumConfig getAlbumConfig() {
        if (this.mAlbumConfig == null) {
            AlbumSession album = getCoreInstance();
            if (album != null) {
                this.mAlbumConfig = album.getConfig();
            }
        }

        return this.mAlbumConfig == null ? new BCAlbumConfig() : this.mAlbumConfig;
    }

    public Map<String, Object> getLogBaseMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("biztype", getAlbumConfig().getBuChannel());
        map.put("mode", getMode());
        return map;
    }

    @NotNull
    @Override
    public PVPair getPVPair() {
        // Page name per mode, falling back to an empty string for any other mode.
        String pageName = getAlbumConfig().getViewMode() == BCAlbumConfig.ViewMode.MULTI ? "widget_all_select" :
                (getAlbumConfig().getViewMode() == BCAlbumConfig.ViewMode.IMG ? "widget_img_select" :
                        (getAlbumConfig().getViewMode() == BCAlbumConfig.ViewMode.VIDEO ? "widget_video_select" : ""));
        return new PVPair(pageName, "");
    }

    /**
     * FileUtil.FOLDER is joined directly to "pickertemp", and the thumbnail_ and scaled_ copies
     * made below are written under this path.
     */
    String getTempFolderPath() {
        return FileUtil.FOLDER + "pickertemp";
    }

    public void imageFilterSelected(ImagePicker.ImageInfo originImage, ImagePicker.ImageInfo filteredImage) {
        AlbumSession album = getCoreInstance();
        if (album != null) {
            album.notifyImageSelected(originImage, filteredImage);
        }
    }

    public void imageSelected(ArrayList<ImagePicker.ImageInfo> imageInfos) {
        AlbumSession album = getCoreInstance();
        if (album != null) {
            album.notifyImagesSelected(imageInfos);
        }
    }

    public void imageSelectedCancel() {
        AlbumSession album = getCoreInstance();
        if (album != null) {
            album.notifyImageSelectionCancelled();
        }
    }

    /**
     * Logger failures are caught and printed so that logging the selection never throws into the
     * caller.
     */
    public void logAllSelected(Object param) {
        try {
            AlbumUbtLogger.logSelectedCallback(param, getLogBaseMap());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The id is set before super.onCreate, so any inherited setup that asks for the config or
        // page name already sees it; with no intent the id is the empty string.
        mCoreID = getIntent() != null ? getIntent().getStringExtra("core_id") : "";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bc_album_activity);
        initViews();
        initEvents();

        // On recreation from saved state the fragments are rebuilt, but if no session exists for
        // the id there is nothing to report to, so the activity finishes.
        if (savedInstanceState != null) {
            AlbumSession album = AlbumSession.getSession(mCoreID);
            if (album == null) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Logging runs while the session still exists, and removal comes after super.onDestroy, so
        // the session stays reachable until the activity's own teardown is done.
        privateLogResultPermissionDataInfo();
        super.onDestroy();
        AlbumSession.removeSession(mCoreID);
    }

    /**
     * Turns a filtered camera shot and its unfiltered original into two ImageInfo records, each
     * with a thumbnail and a compressed copy in the temp folder, then reports both through
     * imageFilterSelected.
     */
    void onImageFilterSelected(String filteredOriginImagePath, String filterImagePath, String filterName, int filterStrength, String filterCategory, String filterModelName) {
        ImagePicker.ImageInfo filterImage = new ImagePicker.ImageInfo();
        ImagePicker.ImageInfo originImage = new ImagePicker.ImageInfo();
        String tempFolderPath = getTempFolderPath();
        // Any throwable ends the remaining steps, is logged, and the selection is reported as
        // cancelled instead of sending partly filled images.
        try {
            filterImage.originImagePath = filterImagePath;
            String filterImageName = MediaUtils.getFileName(filterImagePath);
            // With file name N from MediaUtils.getFileName, the thumbnail goes to
            // <temp>/thumbnail_N and the compressed copy goes to <temp>/scaled_N, so N = a.jpg
            // gives thumbnail_a.jpg and scaled_a.jpg; two inputs with the same file name map to
            // the same temp files.
            String thumbnailFileName = tempFolderPath + "/thumbnail_" + filterImageName;
            String scaledFileName = tempFolderPath + "/scaled_" + filterImageName;
            filterImage.thumbnailPath = ImageCompressUtil.createThumbnail(filterImage.originImagePath, thumbnailFileName, 100);
            // The compressed copy is limited by the config's max image file size.
            filterImage.imagePath = ImageCompressUtil.compressImage(filterImage.originImagePath, scaledFileName, getAlbumConfig().getMaxImageFileSize(), false);

            filterImage.filterName = filterName;
            filterImage.filterCategory = filterCategory;
            filterImage.filterModelName = filterModelName;
            // Strength is stored as text, so 80 becomes "80".
            filterImage.filterStrength = String.valueOf(filterStrength);

            filterImage.isFromCamera = true;

            originImage.originImagePath = filteredOriginImagePath;
            String originImageName = MediaUtils.getFileName(filteredOriginImagePath);
            String originImageThumbnailPath = tempFolderPath + "/thumbnail_" + originImageName;
            String originImageScaledPath = tempFolderPath + "/scaled_" + originImageName;
            originImage.thumbnailPath = ImageCompressUtil.createThumbnail(originImage.originImagePath, originImageThumbnailPath, 100);
            originImage.imagePath = ImageCompressUtil.compressImage(originImage.originImagePath, originImageScaledPath, getAlbumConfig().getMaxImageFileSize(), false);
            // Both records are marked as camera images.
            originImage.isFromCamera = true;
        } catch (Throwable e) {
            LogUtil.e(TAG, "onImageFilterSelected failed: " + e);
            imageSelectedCancel();
            return;
        }
        imageFilterSelected(originImage, filterImage);
    }

    /**
     * Wraps one picked path in a one-element list for imageSelected. Unlike the filter path, a
     * failing thumbnail or compression is ignored here: the image is still reported with
     * originImagePath set, plus whatever paths were assigned before the failure.
     */
    void onImagePickerSelected(String selectedImagePath) {
        ArrayList<ImagePicker.ImageInfo> selectedImages = new ArrayList<>();
        ImagePicker.ImageInfo image = new ImagePicker.ImageInfo();
        image.originImagePath = selectedImagePath;
        String imageName = MediaUtils.getFileName(selectedImagePath);
        String thumbnailFileName = getTempFolderPath() + "/thumbnail_" + imageName;
        String scaledFileName = getTempFolderPath() + "/scaled_" + imageName;
        try {
            image.thumbnailPath = ImageCompressUtil.createThumbnail(image.originImagePath, thumbnailFileName, 100);
            image.imagePath = ImageCompressUtil.compressImage(image.originImagePath, scaledFileName, getAlbumConfig().getMaxImageFileSize(), false);
        } catch (Throwable t) {
        }

        selectedImages.add(image);
        imageSelected(selectedImages);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // A finishing activity is logged in onDestroy, so a pause logs only when the activity is
        // not finishing.
        if (!this.isFinishing()) {
            privateLogResultPermissionDataInfo();
        }
    }

    /**
     * Video notifications, like the image ones, are dropped when no session exists for the id.
     */
    public void videoSelected(VideoInfo videoInfo) {
        AlbumSession album = getCoreInstance();
        if (album != null) {
            album.notifyVideoSelected(videoInfo);
        }
    }

    public void videoSelectedCancel() {
        AlbumSession album = getCoreInstance();
        if (album != null) {
            album.notifyVideoSelectionCancelled();
        }
    }

    public void videoSelectedRecord() {
        AlbumSession album = getCoreInstance();
        if (album != null) {
            album.notifyVideoRecord();
        }
    }
}
