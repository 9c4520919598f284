/*
 * Shows the album images supplied by a host callback as a full-screen pager and lets the user
 * select or deselect the shown image, edit it, and confirm the selection. Selection lives in the
 * shared checkedImages list of the host activity's album config, so the grid and this preview see
 * the same state. onCreate caches the host activity, then onCreateView pulls the list and start
 * position from the callback and wires the views, so setPicPreViewListener must be called before
 * the view is created. Confirming goes through nextStep, which launches an editor, uploads the
 * files, or builds thumbnails and compressed copies on a worker thread. Results come back to
 * mHandler, which drives the progress view and hands the images to the activity.
 */
package com.ctrip.basecomponents.pic.album.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ctrip.basecomponents.pic.album.core.AlbumThemeColor;
import com.ctrip.basecomponents.pic.album.core.BCAlbumConfig;
import com.ctrip.basecomponents.pic.edit.CTImageEditActivity;
import com.ctrip.basecomponents.pic.edit.CTImageEditLauncher;
import com.ctrip.basecomponents.pic.edit.ImageEditOptions;
import com.ctrip.basecomponents.pic.edit.config.CTImageEditClipConfig;
import com.ctrip.basecomponents.pic.edit.data.CTImageEditImageModel;
import com.ctrip.basecomponents.pic.edit.imagesedit.model.MultipleImagesEditImageModel;
import com.ctrip.basecomponents.pic.picupload.BCFileUploader;
import com.ctrip.basecomponents.pic.picupload.ImagePicker;
import com.ctrip.basecomponents.pic.support.ImageInfo;
import com.ctrip.basecomponents.utils.BaseCompImage;
import com.ctrip.basecomponents.utils.BaseCompLanguage;
import com.ctrip.basecomponents.utils.BaseCompLog;
import com.ctrip.basecomponents.utils.BaseCompToast;
import com.ctrip.basecomponents.utils.BaseCompUbt;
import com.ctrip.basecomponents.widget.BaseCompToolbar;
import com.ctrip.ibu.framework.common.trace.entity.PVPair;
import com.eltatro.train.R;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.view.h5.util.CheckDoubleClick;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import album.AlbumSession;

import org.jetbrains.annotations.NotNull;

import com.ctrip.basecomponents.pic.album.utils.ImThumbnailUtil;
import com.ctrip.basecomponents.pic.compress.ImageCompressUtil;
import com.ctrip.basecomponents.pic.album.utils.UploadProgressDialog;

import com.ctrip.basecomponents.utils.ViewHelper;

import album.ui.AlbumThemeDrawables;

import app.media2.MediaUtils;

/**
 * Acts as its own page-change and click listener. Page changes move the current image and its
 * selection badge, and clicks are routed by view id.
 */
public class BCAlbumPreviewFragment extends BCAlbumBaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {
    public static final String TAG = "PicPreViewFragment";
    /**
     * Message codes for mHandler. The code -1 is also sent elsewhere and falls to the default
     * branch, which only hides the progress view.
     */
    private static final int WHAT_MSG_START = 0;
    private static final int WHAT_MSG_RESULT = 1;
    private static final int WHAT_MSG_EXCEPTION = 3;

    /**
     * Source of the image list, start position, album name and selection view. When it is null
     * those getters return null, 0, "" and null.
     */
    private AlbumViewCallback preViewListener; // 预览界面接口，对该界面修改
    private ArrayList<ImageInfo> mImageInfos; // 图片列表
    /**
     * Index into mImageInfos, which is the pager index. It is one less than the grid position when
     * the take-photo cell is shown; see getPositionInListView.
     */
    private int mPosition; // 为当前图片位置
    private ImageInfo mNowImageInfo; // 当前图片对应的ImageInfo
    private View mSelectView; // 当前选择的图片view
    private String tempFolder;// 缓存文件夹

    private ImageView preview_select_btn; // 大的选择按钮
    private TextView preview_tv_select; // 选择标题
    private RelativeLayout preview_select_panel; // 下面的点击面板
    private TextView toEditBtn;// 编辑按钮

    private BCAlbumSelectActivity selectActivity;
    private BCPreviewViewPager preview_viewpager;
    private BaseCompToolbar preview_header;

    private PreViewAdapter mPageAdapter;
    private UploadProgressDialog mBCAlbumUploadDialog;

    /**
     * Number of files in the current upload batch whose result reported success. It is reset after
     * complete and when the dialog is closed or cancelled.
     */
    private int completeCount = 0;

    private ViewGroup preview_next_layout;
    private TextView preview_next_text;
    private TextView preview_next_text_num;
    /**
     * Read once in onCreateView from the config. It decides whether pager positions are offset by
     * one when mapped to grid positions.
     */
    private boolean isHideTakePhoto;
    /**
     * Worker thread created anew on each selectResultHandler call. selectResult quits it when it
     * finishes, on both success and failure.
     */
    private HandlerThread thread;

    /**
     * Edits the edited copy if the image already has one, otherwise the original path. It wraps
     * the path in a single-image model with auto clip ratio, no guidelines, and doodle, mosaic and
     * text tools enabled. The request code is passed to the options through setIndex. Results for
     * REQUEST_CODE_EDIT_IMAGE are read in onActivityResult from the "imageEditResult" extra.
     */
    public static void editImage(Fragment fragment, ImageInfo imageInfo, int requestCode, boolean isPreview) {
        String imagePath = StringUtil.isNotEmpty(imageInfo.editPath) ? imageInfo.editPath : imageInfo.allPath;

        CTImageEditImageModel imageInfo1 = new CTImageEditImageModel();
        imageInfo1.setOrgImagePath(imagePath);

        List<CTImageEditImageModel> imageInfos = new ArrayList<>();
        imageInfos.add(imageInfo1);

        CTImageEditClipConfig clipConfig = new CTImageEditClipConfig();
        clipConfig.setShowGuidelines(false);
        clipConfig.setRatioType(CTImageEditClipConfig.ImageClipRatioType.RATIO_AUTO);

        ImageEditOptions options = new ImageEditOptions.Builder()
                .setImages(imageInfos)
                .setClipConfig(clipConfig)
                .enableDoodle()
                .enableMosaic()
                .enableText()
                .setIndex(requestCode)
                .setPreview(isPreview)
                .build();
        CTImageEditLauncher.launch(fragment, options);
    }

    /**
     * Reads the config from the host select activity. When the fragment is detached it returns a
     * new default config on every call, so changes made to it, such as adding to checkedImages,
     * are not kept.
     */
    private BCAlbumConfig getAlbumConfig() {
        if (getActivity() != null) return ((BCAlbumSelectActivity) getActivity()).getAlbumConfig();
        return new BCAlbumConfig();
    }

    /**
     * Maps a pager position to the grid position. With the take-photo cell shown, the grid has an
     * extra first item, so pager 3 maps to grid 4. When the cell is hidden the positions match.
     */
    private int getPositionInListView(int mPosition) {
        if (isHideTakePhoto) return mPosition;
        return mPosition + 1;
    }

    /**
     * 初始化数据
     */
    private void initImageData() {
        // 页面传递色图片列表和图片位置
        mImageInfos = getImages();
        // With no listener this is 0, and the list below is null.
        mPosition = getImagePosition();

        BaseCompLog.logDebug("PicSelectActivity", "initImageData==" + mPosition);
        mSelectView = getMySelectView();
        // The catch covers a null list or an out-of-range position, leaving mNowImageInfo null so
        // the later null checks skip the current image.
        try {
            mNowImageInfo = mImageInfos.get(mPosition);
        } catch (Exception e) {
        }

        // No list means nothing can be previewed, so the host activity is closed.
        if (mImageInfos == null && getActivity() != null) {
            getActivity().finish();
        }
        if (mNowImageInfo != null) {
            // Stamps the current image with its pager index and album name. The same is repeated
            // on every page change and selection toggle.
            mNowImageInfo.index = mPosition;
            mNowImageInfo.album = getCurrentSelectedAlbumName();
        }
    }

    /**
     * Called after the host changes the list, for example after onLoadMore. Scrolling is blocked
     * through setCancleScroll for 200 ms while the pager rebuilds, then re-enabled. It does
     * nothing before initViews has created the adapter.
     */
    public void refreshImages() {
        if (mPageAdapter != null) {
            mPageAdapter.notifyDataSetChanged();
            preview_viewpager.setCancleScroll(true);
            preview_viewpager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    preview_viewpager.setCancleScroll(false);
                }
            }, 200);
        }

    }

    /**
     * 初始化View
     */
    private void initViews(View view) {
        //缓存文件夹
        tempFolder = selectActivity.getTempFolderPath();
        preview_viewpager = view.findViewById(R.id.preview_viewpager);

        preview_header = view.findViewById(R.id.preview_header);
        preview_header.setNavigationIcon(R.drawable.bc_common_white_back_icon);
        preview_header.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackEvents();
            }
        });

        preview_next_layout = view.findViewById(R.id.preview_next_layout);
        preview_next_text = view.findViewById(R.id.preview_next_text);
        preview_next_text_num = view.findViewById(R.id.preview_next_text_num);
        // Shows the finish text with no count until the selection state below is known.
        setPreviewNextText(0);

        preview_select_panel = view.findViewById(R.id.preview_select_panel);
        preview_tv_select = view.findViewById(R.id.preview_tv_select);
        toEditBtn = view.findViewById(R.id.preview_select_to_edit_btn);
        ViewHelper.applyTextStyle(toEditBtn, null);

        toEditBtn.setText(BaseCompLanguage.getString(R.string.key_platform_image_select_button_title_edit));

        // In single-select mode the select panel is hidden for good, and
        // preview_select_panel_never_show stops the tap toggle from showing it again. The next
        // button always gets the enabled background. In multi-select mode it is enabled, with a
        // count, only when something is already checked.
        if (getAlbumConfig().getMaxCount() == 1) {//单选
            preview_select_panel.setVisibility(View.GONE);
            preview_select_panel_never_show = true;
            preview_next_layout.setBackgroundResource(R.drawable.bc_album_title_next_btn);
        } else {//多选
            preview_select_panel.setVisibility(View.VISIBLE);
            preview_select_panel_never_show = false;
            if (getAlbumConfig().checkedImages.size() > 0) {
                setPreviewNextText(getAlbumConfig().checkedImages.size());
                preview_next_layout.setBackgroundResource(R.drawable.bc_album_title_next_btn);
            } else {
                preview_next_layout.setBackgroundResource(R.drawable.bc_album_title_next_forbidden_btn);
            }
        }

        AlbumThemeDrawables.applyCircleBackground(AlbumThemeColor.getThemeColor(preview_tv_select.getContext()), preview_tv_select);

        preview_select_btn = view.findViewById(R.id.preview_select_btn);

        preview_select_panel.setOnClickListener(this);
        preview_select_btn.setOnClickListener(this);
        preview_next_layout.setOnClickListener(this);

        // Slot 0 holds a view for the previous position only when one exists. Slot 2 holds a view
        // for the next position only when the list has one.
        if (mPosition != 0) {
            mNowImageViews[0] = getNowImageView(mPosition - 1);// 前一个位置图
        }

        mNowImageViews[1] = getNowImageView(mPosition); // 当前所选图

        if (mImageInfos != null && mImageInfos.size() > mPosition + 1) {
            mNowImageViews[2] = getNowImageView(mPosition + 1); // 后一个位置
        }
        // When the start image is already checked, the badge shows its selection number in place
        // of the select button. isSelected is set to match.
        if (mNowImageInfo != null) {
            if (getAlbumConfig().checkedImages.contains(mNowImageInfo)) {//已选
                preview_tv_select.setVisibility(View.VISIBLE);
                preview_tv_select.setText(getAlbumConfig().getSelectorNumber(mNowImageInfo) + "");
                preview_select_btn.setVisibility(View.GONE);
                isSelected = true;
            }
        }

        // The edit button is shown and clickable only when the config allows editing.
        if (getAlbumConfig().isCanEditImage()) {
            toEditBtn.setVisibility(View.VISIBLE);
            toEditBtn.setOnClickListener(this);
        } else {
            toEditBtn.setVisibility(View.GONE);
        }

        // The adapter reads mImageInfos and mPosition, so it is created only after initImageData
        // has filled them.
        mPageAdapter = new PreViewAdapter();
        preview_viewpager.setAdapter(mPageAdapter);
        preview_viewpager.addOnPageChangeListener(this);
        preview_viewpager.setCurrentItem(mPosition);
        preview_viewpager.setClickable(true);
    }

    /**
     * Returns "" when no listener is set. The value is stored on ImageInfo.album.
     */
    String getCurrentSelectedAlbumName() {
        if (preViewListener != null) return preViewListener.getAlbumName();
        return "";
    }

    /**
     * True in single-select mode, where the select panel must stay hidden even when the header is
     * toggled back on.
     */
    private boolean preview_select_panel_never_show;

    /**
     * Holds the views for the previous, current and next positions, filled in initViews.
     */
    private ImageView[] mNowImageViews = new ImageView[3];

    @Override
    public void onPageScrollStateChanged(int stateInt) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        BaseCompLog.logDebug("PicSelectActivity", "onPageSelected==" + position);
        mNowImageInfo = mImageInfos.get(mPosition);
        mNowImageInfo.index = mPosition;
        mNowImageInfo.album = getCurrentSelectedAlbumName();
        if (getAlbumConfig().checkedImages.contains(mNowImageInfo)) {
            isSelected = true;
            preview_select_btn.setVisibility(View.GONE);
            preview_tv_select.setVisibility(View.VISIBLE);
            preview_tv_select.setText(getAlbumConfig().getSelectorNumber(mNowImageInfo) + "");
        } else {
            isSelected = false;
            preview_select_btn.setVisibility(View.VISIBLE);
            preview_tv_select.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors whether the current image is in checkedImages. selectPic acts only when this flag
     * and the config agree.
     */
    private boolean isSelected = false;

    /**
     * The crop code is used by the cropImage call in selectResult. The edit code is used by
     * editImage from the edit button. The multi-image code is used by AlbumSession.openImageEditor
     * in nextStep.
     */
    private static final int REQUEST_CODE_CROP_IMAGE = 305;
    private static final int REQUEST_CODE_EDIT_IMAGE = 293;
    private static final int REQUEST_CODE_EDIT_MULTI_IMAGE = 529;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are processed below. The clip-cancel code only clears the
        // selection in single-select mode.
        super.onActivityResult(requestCode, resultCode, data);
        BaseCompLog.logDebug("Fragment onActivityResult", "resultCode==" + resultCode);
        BaseCompLog.logDebug("Fragment onActivityResult", "requestCode==" + requestCode);

        if (resultCode == Activity.RESULT_OK) {

            // Unless the user asked to retake a photo, the first edited path is delivered, or the
            // selection is cancelled when there is none. The activity is finished in both cases.
            // With isReCamera true the activity stays open.
            if (requestCode == REQUEST_CODE_CROP_IMAGE) {
                LogUtil.e("Fragment onActivityResult", "REQUEST_CODE_CROP_IMAGE==");
                boolean isReCamera = data.getBooleanExtra("isReCamera", false);
                if (!isReCamera) {
                    List<CTImageEditImageModel> editImageResult = data.getParcelableArrayListExtra("imageEditResult");
                    String editImagePath = null;
                    if (editImageResult != null && editImageResult.size() > 0)
                        editImagePath = editImageResult.get(0).getEditImagePath();
                    if (TextUtils.isEmpty(editImagePath)) {
                        selectActivity.imageSelectedCancel();
                    } else {
                        selectActivity.onImagePickerSelected(editImagePath);
                    }
                    selectActivity.finish();
                }

            }

            // Stores the edited path on the current image. An empty result path leaves everything
            // unchanged.
            if (requestCode == REQUEST_CODE_EDIT_IMAGE) {
                List<CTImageEditImageModel> editImageResult = data.getParcelableArrayListExtra("imageEditResult");
                CTImageEditImageModel editResult = null;
                if (editImageResult != null && editImageResult.size() != 0) {
                    editResult = editImageResult.get(0);
                }
                if (editResult != null && StringUtil.isNotEmpty(editResult.getEditImagePath())) {
                    mNowImageInfo.editPath = editResult.getEditImagePath();
                    // When already selected, the first call removes the image and the second adds
                    // it again, so its position, selection number and the grid callback are
                    // refreshed. When not selected, one call selects it. Either way the validity
                    // and max-count checks in selectPic can still reject the add.
                    if (isSelected) {
                        selectPic();//取消选中
                        selectPic();//重新选中
                    } else {
                        selectPic();//重新选中
                    }
                    // Redraws every live page so the edited file is shown, then asks the host to
                    // reload the matching grid cell at its grid position.
                    reloadAllImageViews();
                    if (preViewListener != null)
                        preViewListener.reloadListItemImage(getPositionInListView(mPosition));
                }
            }

            // Copies each returned edited path onto the checked image with the same id when the
            // path is non-empty. Processing then continues with selectResultHandler even when the
            // result list is null or empty.
            if (requestCode == REQUEST_CODE_EDIT_MULTI_IMAGE) {
                List<MultipleImagesEditImageModel> editImageResult = (List<MultipleImagesEditImageModel>) data.getSerializableExtra("multiple_images_edit_result");
                if (editImageResult != null && editImageResult.size() > 0) {
                    for (ImageInfo temp : getAlbumConfig().checkedImages) {
                        for (MultipleImagesEditImageModel edtempdata : editImageResult) {
                            if (temp.id == edtempdata.getPicId() && StringUtil.isNotEmpty(edtempdata.getEditPath())) {
                                temp.editPath = edtempdata.getEditPath();
                            }
                        }
                    }
                }
                selectResultHandler();
            }
        } else if (resultCode == CTImageEditActivity.ALBUM_PHOTO_CLIP_CANCLE_RESULT_CODE) {
            // Single-select mode fills checkedImages just before confirming, so a cancelled clip
            // clears it again.
            if (getAlbumConfig().getMaxCount() == 1) getAlbumConfig().checkedImages.clear();
        }

    }

    /**
     * Each live page carries its pager position as its tag, set in instantiateItem. A tag that
     * cannot be parsed, or a failed load, is skipped silently.
     */
    private void reloadAllImageViews() {
        for (ImageView tempImageView : imageViews) {
            try {
                String localPath = String.valueOf(tempImageView.getTag());
                int position = Integer.parseInt(localPath);
                loadImage(tempImageView, position);
            } catch (Exception e) {
            }

        }
    }

    /**
     * Chooses the path in this order: editPath, then allPath, then thumbPath. For example, allPath
     * "" with thumbPath "t.jpg" and no edit loads "t.jpg". The image is cached in memory only,
     * decoded as RGB_565 to save memory, fit-centred, and shown with no placeholder images.
     */
    private void loadImage(ImageView tempImageView, int position) {
        ImageInfo imageInfo = mImageInfos.get(position);
        if (imageInfo == null) return;
        String imagePath = imageInfo.allPath;
        if (StringUtil.emptyOrNull(imagePath)) {
            imagePath = imageInfo.thumbPath;
        }
        if (!TextUtils.isEmpty(imageInfo.editPath)) {
            imagePath = imageInfo.editPath;
        }
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(0)
                .showImageForEmptyUri(0)
                .showImageOnFail(0)
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .setBitmapConfig(Bitmap.Config.RGB_565)
                .setScaleType(ImageView.ScaleType.FIT_CENTER)
                .build();
        BaseCompImage.INSTANCE.displayFile(imagePath, tempImageView, options);
    }

    /**
     * Pages currently attached to the pager. They are added in instantiateItem and removed in
     * destroyItem, and reloadAllImageViews walks this list.
     */
    private List<ImageView> imageViews = new ArrayList<>();

    /**
     * A tap on a page either toggles selection, when the config asks for click-to-select, or shows
     * and hides the header, select panel and edit button together. The panel and edit button come
     * back only if the mode and config allow them.
     */
    private View.OnClickListener titleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getAlbumConfig().isClickSelect()) {
                selectPic();
            } else {
                if (isHeadShow) {
                    isHeadShow = false;
                    preview_header.setVisibility(View.GONE);
                    preview_select_panel.setVisibility(View.GONE);
                    toEditBtn.setVisibility(View.GONE);
                } else {
                    isHeadShow = true;
                    preview_header.setVisibility(View.VISIBLE);
                    preview_select_panel.setVisibility(preview_select_panel_never_show ? View.GONE : View.VISIBLE);
                    if (getAlbumConfig().isCanEditImage()) {
                        toEditBtn.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bc_album_preview_fragment, container, false);
        // Must be read before initImageData and initViews, because both map pager positions to
        // grid positions.
        isHideTakePhoto = getAlbumConfig().isHideTakePhoto();
        initImageData();
        initViews(view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached before onCreateView, where initViews reads the temp folder from it.
        selectActivity = (BCAlbumSelectActivity) getActivity();
    }

    /**
     * Tracks whether the header is currently shown, toggled by titleListener.
     */
    private boolean isHeadShow = true;

    /**
     * 单击事件
     */
    @Override
    public void onClick(View v) {
        // Each branch ignores fast repeated taps before acting.
        int id = v.getId();
        if (id == R.id.preview_select_panel || id == R.id.preview_select_btn) {
            if (CheckDoubleClick.isFastDoubleClick()) return;
            selectPic();
        } else if (id == R.id.preview_next_layout) {
            if (CheckDoubleClick.isFastDoubleClick()) return;
            // In single-select mode no toggle is shown, so the current image is made the only
            // selection here, with its grid position recorded.
            if (getAlbumConfig().getMaxCount() == 1) {//单选的话在这里设置下选中集合
                if (mNowImageInfo != null) {
                    mNowImageInfo.position = getPositionInListView(mPosition);
                    getAlbumConfig().checkedImages.clear();
                    getAlbumConfig().checkedImages.add(mNowImageInfo);
                }
            }
            // With nothing selected, a toast asks for at least one image and nothing proceeds.
            if (getAlbumConfig().checkedImages.size() <= 0) {//最少选择一张
                BaseCompToast.showToastRes(R.string.key_image_select_toast_please);
            } else {
                nextStep();
            }
        } else if (id == R.id.preview_select_to_edit_btn) {
            if (CheckDoubleClick.isFastDoubleClick()) return;
            if (mNowImageInfo != null) {
                logUBTTrace("c_photo_preview_edit_click");
                editImage(BCAlbumPreviewFragment.this, mNowImageInfo, REQUEST_CODE_EDIT_IMAGE, false);
            }
        }
    }

    /**
     * Every event is logged with mode "picture". An empty event name logs nothing.
     */
    private void logUBTTrace(String UBTName) {
        if (TextUtils.isEmpty(UBTName)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mode", "picture");
        BaseCompUbt.logTrace(UBTName, map);
    }

    private void selectPic() {
        // Deselects only when both the flag and the config say the image is selected, and selects
        // only when both say it is not. If they disagree, neither branch runs, but the grid
        // callback and next-button refresh below still run.
        if (isSelected && getAlbumConfig().hasContains(mNowImageInfo)) {//已选
            isSelected = false;
            BaseCompLog.logDebug(TAG, "selectPic mNowImageInfo.position==" + mNowImageInfo.position);
            BaseCompLog.logDebug(TAG, "selectPic mPosition==" + mPosition);
            mNowImageInfo.position = getPositionInListView(mPosition);
            getAlbumConfig().removeImage(mNowImageInfo);
            preview_tv_select.setVisibility(View.GONE);
            preview_select_btn.setVisibility(View.VISIBLE);
        } else if (!isSelected && !getAlbumConfig().hasContains(mNowImageInfo)) {//未选
            //判断是否可用格式
            if (!ImagePicker.isValidImagePath(mNowImageInfo.allPath)) {
                BaseCompToast.showToastRes(R.string.key_image_select_toast_unspport_image);
                return;
            }
            //判断是否超过最大张数
            if (getAlbumConfig().checkedImages.size() >= getAlbumConfig().getMaxCount()) {
                BaseCompToast.showToast(BaseCompLanguage.getString(R.string.key_image_select_toast_max_num, String.valueOf(getAlbumConfig().getMaxCount())));
                return;
            }
            isSelected = true;
            mNowImageInfo.position = getPositionInListView(mPosition);
            getAlbumConfig().checkedImages.add(mNowImageInfo);
            preview_tv_select.setVisibility(View.VISIBLE);
            preview_select_btn.setVisibility(View.GONE);
            preview_tv_select.setText(getAlbumConfig().getSelectorNumber(mNowImageInfo) + "");
        }
        BaseCompLog.logDebug(TAG, "imageInfo.position=" + "选中图片回调=" + mPosition);
        // The grid is told which cell changed, using the grid position.
        preViewListener.itemClick(getPositionInListView(mPosition));
        mNowImageInfo.index = mPosition;
        mNowImageInfo.album = getCurrentSelectedAlbumName();
        // The next button shows the selection count and enabled background when anything is
        // checked, and the bare text with the forbidden background otherwise.
        if (getAlbumConfig().checkedImages.size() > 0) {
            setPreviewNextText(getAlbumConfig().checkedImages.size());
            preview_next_layout.setBackgroundResource(R.drawable.bc_album_title_next_btn);
        } else {
            setPreviewNextText(0);
            preview_next_layout.setBackgroundResource(R.drawable.bc_album_title_next_forbidden_btn);
        }
    }

    /**
     * 点击事件中统一使用此方法，点击后统一使用此流程处理
     */
    private void nextStep() {

        if (selectActivity != null)
            selectActivity.logAllSelected(getAlbumConfig().checkedImages);

        //先判断是否走新图片编辑器
        if (ImageEditLauncher.launchMultiEdit(getActivity(), getAlbumConfig().getMultipleImagesEditConfigV2(), getAlbumConfig().checkedImages, selectActivity.getAlbumCallback())) {

        } else if (getAlbumConfig().getMultipleImagesEditConfig() != null) {
            /***
             * 图片如果要统一编辑的
             */
            AlbumSession.openImageEditor(BCAlbumPreviewFragment.this,
                    getAlbumConfig().getMultipleImagesEditConfig(),
                    getAlbumConfig().checkedImages, REQUEST_CODE_EDIT_MULTI_IMAGE, false);
        } else {
            /***
             * 是否强制上传
             */
            if (getAlbumConfig().isForceUpload() == 1) {
                // Forced upload shows the progress view and uploads the original allPath of each
                // checked image. An empty selection goes to the exception message.
                mHandler.sendEmptyMessage(WHAT_MSG_START);
                if (getAlbumConfig().checkedImages != null && getAlbumConfig().checkedImages.size() > 0) {
                    final ArrayList<String> files = new ArrayList<>();
                    for (ImageInfo temp : getAlbumConfig().checkedImages) {
                        files.add(temp.allPath);
                    }
                    uploadImage(files, getAlbumConfig().getBuChannel(), getAlbumConfig().isPublic(), getAlbumConfig().isNeedPicInfo());
                } else {
                    mHandler.sendEmptyMessage(WHAT_MSG_EXCEPTION);
                }
            } else {
                selectResultHandler();
            }
        }
    }

    /**
     * 在子线程中处理选中的图片，生成缩略图和压缩图后回调
     */
    private void selectResult() {
        try {
            ArrayList<ImagePicker.ImageInfo> infos = new ArrayList<>();
            for (ImageInfo temp : getAlbumConfig().checkedImages) {
                ImagePicker.ImageInfo info = new ImagePicker.ImageInfo();
                info.originImagePath = temp.allPath;
                String fileName = MediaUtils.getFileName(info.originImagePath);
                String thumbnailPath = tempFolder + "/thumbnail_" + fileName;
                String scaledPath = tempFolder + "/scaled_" + fileName;
                try {
                    if (!StringUtil.emptyOrNull(getAlbumConfig().getBuChannel()) && getAlbumConfig().getBuChannel().equals("im")) {
                        info.thumbnailPath = ImThumbnailUtil.createThumbnail(info.originImagePath, thumbnailPath);
                    } else {
                        info.thumbnailPath = ImageCompressUtil.createThumbnail(info.originImagePath, thumbnailPath, 100);
                    }
                    if (StringUtil.isNotEmpty(temp.editPath)) {
                        info.imagePath = temp.editPath;
                    } else {
                        info.imagePath = ImageCompressUtil.compressImage(info.originImagePath, scaledPath, getAlbumConfig().getMaxImageFileSize(), false);
                    }
                    info.localIdentifier = temp.getLocalIdentifier();
                } catch (Throwable e) {
                }
                infos.add(info);
            }
            // -1 hides the progress view, since processing is done.
            mHandler.sendEmptyMessage(-1);
            BaseCompLog.logDebug(TAG, "获取图片==回调" + infos.size());
            // With a cut config and exactly one image, the crop editor is opened and its result
            // returns through REQUEST_CODE_CROP_IMAGE. Otherwise the list goes to mHandler, which
            // delivers it to the main thread.
            if (getAlbumConfig().getCutConfig() != null && infos.size() == 1) {
                BCAlbumSelectImageFragment.cropImage(this, infos.get(0).originImagePath, false, getAlbumConfig().getCutConfig());
                mHandler.sendEmptyMessage(-1);
            } else {
                Message message = new Message();
                message.what = WHAT_MSG_RESULT;
                message.obj = infos;
                mHandler.sendMessage(message);
            }
            thread.quit();
        } catch (Throwable e) {
            // On failure the worker thread is quit here. The success path quits it after posting.
            mHandler.sendEmptyMessage(WHAT_MSG_EXCEPTION);
            thread.quit();
        }
    }

    /**
     * Shows the progress view, then runs selectResult on a new background thread so compression
     * stays off the main thread.
     */
    private void selectResultHandler() {
        mHandler.sendEmptyMessage(WHAT_MSG_START);
        thread = new HandlerThread("pic");
        thread.start();
        new Handler(thread.getLooper()).post(new Runnable() {
            @Override
            public void run() {
                selectResult();
            }
        });
    }


    /**
     * 设置预设页面下一步的文本
     */
    private void setPreviewNextText(int value) {
        String nextTExt = getAlbumConfig().getFinishText();
        String nextValueTExt = "";
        if (value > 0) {
            nextValueTExt = "(" + value + ")";
        }
        preview_next_text.setText(nextTExt);
        preview_next_text_num.setText(nextValueTExt);
    }

    /**
     * 创建预览用的ImageView
     *
     * @param position position
     * @return ImageView
     */
    public ImageView getNowImageView(final int position) {
        ImageView image = new ImageView(getActivity());
        return image;
    }

    @Override
    @NotNull
    public PVPair getPVPair() {
        // Page identifier used for view tracking.
        return new PVPair("widget_img_preview", "");
    }

    @Override
    public boolean onBack() {
        BaseCompLog.logDebug("PicSelectActivity", "onBack==PicPreViewFragment");
        onBackEvents();
        return true;
    }

    /**
     * Removes this fragment from the host's fragment manager by its TAG.
     */
    private void onBackEvents() {
        CtripFragmentExchangeController.removeFragment(getActivity().getSupportFragmentManager(), TAG);
    }


    /**
     * 获取图片列表
     *
     * @return 图片列表
     */
    public ArrayList<ImageInfo> getImages() {
        // Returns null without a listener, which makes initImageData finish the activity.
        if (preViewListener != null) {
            return preViewListener.getImages();
        }
        return null;
    }

    /**
     * 获取图片数量
     */
    public int getImageCount() {
        // Returns 0 without a listener.
        if (preViewListener != null) {
            return preViewListener.getImageCount();
        }
        return 0;
    }

    /**
     * 获取图片位置
     *
     * @return 图片当前位置
     */
    public int getImagePosition() {
        // Returns 0 without a listener, so the preview starts at the first image.
        if (preViewListener != null) {
            return preViewListener.getImagePosition();
        }
        return 0;
    }

    /**
     * 获得选中图片View
     *
     * @return 选中图片view
     */
    public View getMySelectView() {
        // Returns null without a listener.
        if (preViewListener != null) {
            return preViewListener.getSelectView();
        }
        return null;
    }

    /**
     * 设置监听事件
     */
    public void setPicPreViewListener(AlbumViewCallback listener) {
        // Must be called before onCreateView, because initImageData reads the list and position
        // through this listener.
        preViewListener = listener;
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_MSG_START:
                    if (getActivity() != null) {
                        showProcessView();
                    }
                    break;

                case WHAT_MSG_RESULT:

                    ArrayList<ImagePicker.ImageInfo> infos = new ArrayList<>();
                    infos = (ArrayList<ImagePicker.ImageInfo>) msg.obj;
                    // Hands the processed images to the select activity and then closes it.
                    selectActivity.imageSelected(infos);
                    selectActivity.finish();

                    break;

                case WHAT_MSG_EXCEPTION:
                    removeProcessView();
                    BaseCompToast.showToastRes(R.string.key_image_select_toast_fetch_fail);
                    break;

                default:
                    removeProcessView();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Shows a progress dialog sized to the file count and uploads every path with the same
     * channel, maximum size, public flag and EXIF option. Uploads run concurrently only in the
     * test environment. Successful file results advance the dialog. On completion, the images are
     * delivered only if every file succeeded; for example, 2 successes out of 3 files show the
     * failure status and hide the progress view.
     */
    void uploadImage(final ArrayList<String> img, String channel, boolean ispublic, boolean needExif) {
        mBCAlbumUploadDialog = new UploadProgressDialog();
        final BCFileUploader uploader = new BCFileUploader();

        mBCAlbumUploadDialog.setDialogListener(new UploadProgressDialog.UploadDialogListener() {
            @Override
            public void onClose() {
                // Closing the dialog only resets the success counter.
                clearCompleteCount();
            }

            @Override
            public void onCancel() {
                // Cancelling hides the progress view, dismisses the dialog, stops all pending
                // uploads and resets the counter.
                mHandler.sendEmptyMessage(-1);
                mBCAlbumUploadDialog.dismiss();
                uploader.cancelAll();
                clearCompleteCount();
            }

            @Override
            public void onFinish() {
                // Finishing the dialog closes the select activity.
                selectActivity.finish();
                clearCompleteCount();
            }
        });

        mBCAlbumUploadDialog.show(selectActivity, 1, img.size());

        ArrayList<BCFileUploader.ImageUploadOption> imageList = new ArrayList<>();
        for (String imgPath : img) {
            BCFileUploader.ImageUploadOption option = new BCFileUploader.ImageUploadOption();
            option.channel = channel;
            option.maxSize = getAlbumConfig().getMaxImageFileSize();
            option.isPublic = ispublic;
            option.needExif = needExif;
            option.filePath = imgPath;
            imageList.add(option);
        }

        BCFileUploader.ExtraConfig extraConfig = new BCFileUploader.ExtraConfig();
        if (Env.isTestEnv()) extraConfig.isConcurrent = true;

        uploader.uploadImages(imageList, extraConfig, new BCFileUploader.UploadResultListener() {
            @Override
            public void onFileResult(BCFileUploader.UploadResultInfo result) {
                if (result != null && result.uploadResult) {
                    // Only successful results count, and status 1 shows the running total.
                    completeCount++;
                    mBCAlbumUploadDialog.updateStatus(1, completeCount);
                    if (Env.isTestEnv()) {
                    }
                }
            }

            @Override
            public void complete(ArrayList<BCFileUploader.UploadResultInfo> flist) {
                // Copies the local path, remote path and remote file name of each upload into the
                // result list.
                ArrayList<ImagePicker.ImageInfo> fList2 = new ArrayList<>();
                for (int i = 0; i < flist.size(); i++) {
                    ImagePicker.ImageInfo info = new ImagePicker.ImageInfo();
                    info.nativePath = flist.get(i).localFilePath;
                    info.servicePath = flist.get(i).remoteFilePath;
                    info.uploadedFileName = flist.get(i).remoteFileName;
                    fList2.add(info);
                }

                // Compares successes with the returned count. Status 2 marks full success and
                // status 3 a partial or failed batch.
                if (completeCount == flist.size()) {
                    mBCAlbumUploadDialog.updateStatus(2, 0);
                    selectActivity.imageSelected(fList2);
                } else {
                    mHandler.sendEmptyMessage(-1);
                    mBCAlbumUploadDialog.updateStatus(3, 0);
                }
                // Reset so a later upload starts counting from zero.
                completeCount = 0;
            }
        });
    }

    public void clearCompleteCount() {
        completeCount = 0;
    }


    /**
     * Each page is a single ImageView that is also its own key object. Pages are tracked in
     * imageViews so they can be reloaded after an edit.
     */
    public class PreViewAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            imageViews.remove(object);
        }

        @Override
        public int getCount() {
            return mImageInfos == null ? 0 : mImageInfos.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Creating the last page asks the host for more images. The host can then append to
            // the list and call refreshImages.
            if (position == getCount() - 1 && preViewListener != null) {
                preViewListener.onLoadMore();
            }
            ImageView imageView = getNowImageView(position);
            imageView.setOnClickListener(titleListener);
            ViewPager vp = (ViewPager) container;
            vp.addView(imageView);
            // The position tag lets reloadAllImageViews find which image each page shows.
            imageView.setTag(position);
            imageViews.add(imageView);
            loadImage(imageView, position);
            return imageView;
        }

    }

}
