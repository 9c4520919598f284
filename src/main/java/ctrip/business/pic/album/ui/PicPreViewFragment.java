/*
 * Shows a full-screen, swipeable preview of album images inside the picker activity. In it the
 * user can select or deselect each image, toggle an original-image flag, open an image editor, and
 * finish. The image list, start page and album name come from a PicPreViewListener. The selected
 * set is the activity's AlbumConfig.checkedImages, which this fragment reads and changes directly,
 * mirrored in a horizontal strip adapter of selected thumbnails. Page changes refresh the current
 * image, selection badge and edit button. The next button opens a batch editor, crops, uploads, or
 * builds result records on a background HandlerThread and posts them to a main-looper handler that
 * hands them back.
 */
package ctrip.business.pic.album.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.eltatro.train.R;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.iconfont.IconFontView;
import ctrip.base.ui.mediatools.externalapi.CTMediaToolsExternalApiProvider;
import ctrip.base.ui.mediatools.language.MediaToolsLanguageData;
import ctrip.base.ui.mediatools.language.MediaToolsLanguageManager;
import ctrip.base.ui.mediatools.styleimpl.editor.IImageEditor;
import ctrip.base.ui.mediatools.styleimpl.editor.ImageEditorManager;
import ctrip.base.ui.mediatools.styleimpl.resource.MediaToolsResourceManager;
import ctrip.base.ui.mediatools.util.CTMediaToolsAccessibilityUtil;
import ctrip.base.ui.mediatools.util.CTMediaToolsDrawableUtil;
import ctrip.base.ui.mediatools.util.CTMediaToolsUtil;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.pic.album.core.AlbumConfig;
import ctrip.business.pic.album.model.ImageInfo;
import ctrip.business.pic.album.model.ImagePickerImageInfo;
import ctrip.business.pic.album.ui.adapter.PreViewSelectImageAdapter;
import ctrip.business.pic.album.ui.base.AlbumBaseFragment;
import ctrip.business.pic.album.utils.AIbumImageUtils;
import ctrip.business.pic.album.utils.AIbumInfoUtil;
import ctrip.business.pic.album.utils.AlbumGalleryHelper;
import ctrip.business.pic.album.utils.CheckDoubleClick;
import ctrip.business.pic.album.utils.DensityUtils;
import ctrip.business.pic.album.utils.ImageGetMetadataUtil;
import ctrip.business.pic.album.widget.PicSelectNextButtonWidget;
import ctrip.business.pic.edit.data.CTImageEditImageModel;
import ctrip.business.pic.picupload.ImagePickerUtil;
import ctrip.business.plugin.model.ImageEditParams;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also serves as the strip adapter's position getter, supplying jumpToPage and
 * getPositionInListView so strip taps and grid indices map onto pager pages.
 */
public class PicPreViewFragment extends AlbumBaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener, PreViewSelectImageAdapter.ItemPostionGeter {
    public static final String TAG = "PicPreViewFragment";
    private PicPreViewListener preViewListener;
    /**
     * Message codes for mHandler; selectResult also sends -1, which falls to the default branch
     * and only removes the progress view.
     */
    private static final int WHAT_MSG_START = 0;
    private static final int WHAT_MSG_RESULT = 1;
    private static final int WHAT_MSG_EXCEPTION = 3;
    /**
     * Pager data; when the listener supplies null, the pager reports zero pages.
     */
    private ArrayList<ImageInfo> mImageInfos;     // 照片信息
    private LinearLayout preview_header;
    private FrameLayout preview_select_panel;
    private TextView preview_tv_select;
    private View preview_title_back_btn;
    private ViewPager preview_viewpager;
    private RecyclerView selectImagesView;
    private TextView toEditBtn;
    private TextView toEditBtn2;
    private PicSelectNextButtonWidget mNextWidget;

    /**
     * Overwritten by onPageSelected, so after start-up it holds the currently shown page index.
     */
    private int mPosition;                        // 开始位置
    private PicSelectActivity selectActivity;
    private ImageInfo mNowImageInfo;
    private TextView mSelectTv;
    private IconFontView mSelectIconView;
    private IconFontView mOriginIconView;
    private TextView mOriginTv;
    private View mSelectLayout;
    private PreViewAdapter mPageAdapter;
    private View mSelectView;
    /**
     * Slots for the previous, current and next page views filled in initViews; slot 0 only when
     * not starting on the first page, slot 2 only when a later image exists.
     */
    private ImageView[] mNowImageViews = new ImageView[3];
    private int completeCount = 0;
    /**
     * Tracks whether the header and edit bar are shown; flipped by tapping a page image when
     * click-select is off.
     */
    private boolean isHeadShow = true;
    private PreViewSelectImageAdapter selectImageAdapter;
    /**
     * Mirrors whether mNowImageInfo is in checkedImages; selectPic acts only when this and the
     * config agree.
     */
    private boolean isSelected = false;
    /**
     * Page views currently attached to the pager, each tagged with its page index; added in
     * instantiateItem and removed in destroyItem.
     */
    private List<ImageView> imageViews = new ArrayList<ImageView>();
    /**
     * Seeded from the PARAM_ORIGIN_STATE argument in onCreate and copied into every result record
     * by setResultPics.
     */
    private boolean originImageSelected = false;    // 是否选择原图按钮 置灰状态
    private ViewGroup toEditBtnParent;
    private ViewGroup toEditBtnParent2;
    /**
     * When false the album grid has an extra leading cell, so grid indices are one higher than
     * page indices (see getPositionInListView).
     */
    private boolean isHideTakePhoto;
    // 是否只是用checkedimages里面的图片
    private boolean useCheckedImages = false;

    // only for single select
    private boolean isMaxConutOne = false;

    /**
     * Invoked by nextStep in the forced-upload branch with every checked image's allPath, the
     * business channel and the public/info flags.
     */
    void uploadImage(ArrayList<String> paths, String bizType, boolean isPublicPic, boolean isNeedPicInfo) {
    }

    public void clearCompleteCount() {
        completeCount = 0;
    }

    private OnOriginCheckedStateChangedListener originCheckedStateChangedListener;

    /**
     * Notified each time the original-image flag is applied, including the initial apply in
     * initViews when the action is shown.
     */
    public interface OnOriginCheckedStateChangedListener {
        public void onOriginStateChanged(boolean isOriginChecked);
    }

    public void setOnOriginCheckedStateChangedListener(
            OnOriginCheckedStateChangedListener originCheckedStateChangedListener) {
        this.originCheckedStateChangedListener = originCheckedStateChangedListener;
    }

    public void setPicPreViewListener(PicPreViewListener preViewListener) {
        this.preViewListener = preViewListener;
    }

    @Override
    public Map<String, Object> generatePageInfo() {
        return getLogBaseMap();
    }

    @Override
    public String getPageCode() {
        return "widget_img_preview";
    }

    /**
     * Config flags are read first because getPositionInListView, used in initImageData, depends on
     * isHideTakePhoto; image data is loaded before initViews because the views read mImageInfos
     * and mNowImageInfo.
     */
    @Override
    public View initView(View convertView, ViewGroup parent, Bundle savedInstanceState) {
        View rootView = layoutInflater().inflate(R.layout.common_pic_select_preview, null);
        setStatusBarHeight(rootView.findViewById(R.id.pic_select_preview_status_bar_height),
            CTMediaToolsUtil.getColorByResId(getContext(), R.color.cmt_black_a70));

        isHideTakePhoto = getAlbumConfig().isHideTakePhoto();
        // A maximum of one switches nextStep and selectResult to use the image on screen instead
        // of the checked set.
        isMaxConutOne = getAlbumConfig().getMaxCount() == 1;

        initImageData();
        initViews(rootView);

        if (preViewListener != null) {
            preViewListener.onShowing();
        }
        return rootView;
    }


    private HandlerThread thread;
    private View mOriginLayout;

    /**
     * Falls back to a fresh AlbumConfig when detached, so callers never get null, but anything
     * written to that fallback is discarded; the cast requires the host to be a PicSelectActivity.
     */
    public AlbumConfig getAlbumConfig() {
        if (getActivity() != null) {
            return ((PicSelectActivity) getActivity()).getAlbumConfig();
        }
        return new AlbumConfig();
    }

    /**
     * Same detached fallback as getAlbumConfig: an empty map instead of the activity's base log
     * fields.
     */
    public Map<String, Object> getLogBaseMap() {
        if (getActivity() != null) {
            return ((PicSelectActivity) getActivity()).getLogBaseMap();
        }
        return new HashMap<String, Object>();
    }

    public boolean isSupportCreationTemplate() {
        return preViewListener != null ? preViewListener.isSupportCreationTemplate() : false;
    }

    public int getImageCount() {
        return preViewListener != null ? preViewListener.getImageCount() : 0;
    }

    public int getImagePosition() {
        return preViewListener != null ? preViewListener.getImagePosition() : 0;
    }

    public ArrayList<ImageInfo> getImages() {
        // Cast requires the listener to return an ArrayList; null when no listener is set.
        return preViewListener != null ? (ArrayList<ImageInfo>) preViewListener.getImages() : null;
    }

    private void initImageData() {
        mImageInfos = getImages();
        // Equal sizes are taken to mean the preview is showing just the checked images, e.g. 3
        // checked and 3 supplied sets useCheckedImages, which makes position mapping look up each
        // image's stored grid position.
        if (mImageInfos != null &&
            getAlbumConfig().checkedImages != null &&
            mImageInfos.size() == getAlbumConfig().checkedImages.size()) {
            useCheckedImages = true;
        } else {
            useCheckedImages = false;
        }
        mPosition = getImagePosition();
        LogUtil.e("PicSelectActivity", "initImageData==" + mPosition);
        mSelectView = getView();
        if (mImageInfos == null) { // 防止mImageInfos为空
            mNowImageInfo = new ImageInfo();
        } else {
            // An out-of-range start position is logged and replaced by an empty ImageInfo, so
            // later code always has a non-null current image.
            try {
                mNowImageInfo = mImageInfos.get(mPosition);
            } catch (Exception e) {
                e.printStackTrace();
                mNowImageInfo = new ImageInfo();
            }
        }
        if (mNowImageInfo != null) {
            // Stamps the grid index and album name on the start image; index later becomes the
            // result record's index.
            mNowImageInfo.index = getPositionInListView(mPosition);
            mNowImageInfo.album = getCurrentSelectedAlbumName();
        }

        // Focus is requested after 500 ms so the pager has had time to create the page view; if it
        // is not there yet, findImageViewByPosition yields null.
        ThreadUtils.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                CTMediaToolsAccessibilityUtil.requestViewAccessibilityFocus(findImageViewByPosition(mPosition));
            }
        }, 500);
    }

    String getCurrentSelectedAlbumName() {
        return preViewListener != null ? preViewListener.getAlbumName() : "";
    }

    private void initViews(View rootView) {
        ImageView backIcon = rootView.findViewById(R.id.preview_title_back_icon);
        backIcon.setImageResource(MediaToolsResourceManager.getInstance().getWhiteBackIconResId(backIcon.getContext()));
        selectImagesView = (RecyclerView) rootView.findViewById(R.id.pic_preview_selected_images);
        mSelectLayout = rootView.findViewById(R.id.pic_preview_select_layout);
        mSelectIconView = (IconFontView) rootView.findViewById(R.id.pic_preview_select_choose);
        mSelectTv = (TextView) rootView.findViewById(R.id.pic_preview_select);
        mSelectTv.setText(MediaToolsLanguageManager.getLanguageText(MediaToolsLanguageData.getSelectTextData()));
        mOriginLayout = rootView.findViewById(R.id.pic_preview_origin_image_layout);
        mOriginIconView = (IconFontView) rootView.findViewById(R.id.pic_preview_origin_image_choose);
        mOriginTv = (TextView) rootView.findViewById(R.id.pic_preview_origin_image);
        mOriginTv.setText(MediaToolsLanguageManager.getLanguageText(MediaToolsLanguageData.getOriginImageTextData()));
        // The origin toggle appears only when configured, and applying its state here also fires
        // the origin listener.
        if (getAlbumConfig().isShowOriginImageAction()) {
            mOriginLayout.setVisibility(View.VISIBLE);
            changeOriginActionSelectedState(originImageSelected);
        }
        preview_viewpager = (ViewPager) rootView.findViewById(R.id.preview_viewpager);
        preview_header = (LinearLayout) rootView.findViewById(R.id.preview_header);
        preview_title_back_btn = rootView.findViewById(R.id.preview_title_back_btn);
        CTMediaToolsAccessibilityUtil.setViewContentDescription(
            preview_title_back_btn, MediaToolsLanguageManager.getLanguageText(MediaToolsLanguageData.getBackTextData()));
        CTMediaToolsAccessibilityUtil.setViewAccessibilityButton(preview_title_back_btn);
        mNextWidget = rootView.findViewById(R.id.preview_select_image_next_widget);
        setNextText(getAlbumConfig().getFinishText(), 0);
        preview_select_panel = (FrameLayout) rootView.findViewById(R.id.preview_select_panel);
        CTMediaToolsAccessibilityUtil.setViewContentDescription(
            preview_select_panel, MediaToolsLanguageManager.getLanguageText(MediaToolsLanguageData.getUnSelectedTextData()));
        CTMediaToolsAccessibilityUtil.setViewAccessibilityButton(preview_select_panel);
        preview_tv_select = (TextView) rootView.findViewById(R.id.preview_tv_select);
        changePreviewTvSelectedStatus(null);
        toEditBtn = rootView.findViewById(R.id.preview_select_to_edit_btn);
        toEditBtn.setText(MediaToolsLanguageManager.getLanguageText(MediaToolsLanguageData.getEditTextData()));
        CTMediaToolsAccessibilityUtil.setViewAccessibilityButton(toEditBtn);
        toEditBtnParent = rootView.findViewById(R.id.preview_select_to_edit_parent);
        toEditBtn2 = rootView.findViewById(R.id.preview_select_to_edit_btn_2);
        toEditBtn2.setText(MediaToolsLanguageManager.getLanguageText(MediaToolsLanguageData.getEditTextData()));
        CTMediaToolsAccessibilityUtil.setViewAccessibilityButton(toEditBtn2);
        toEditBtnParent2 = rootView.findViewById(R.id.preview_select_to_edit_parent_2);
        // Single-select preview mode hides the numbered panel and keeps next enabled regardless of
        // the selection.
        if (getAlbumConfig().isAllowSingleSelectAndPreview()) {
            preview_select_panel.setVisibility(View.GONE);
            setNextClickable(true);
        } else {
            if (getAlbumConfig().isShowOriginImageAction()) {
                // 显示原图按钮时不显示选中面板
                preview_select_panel.setVisibility(View.GONE);
            } else {
                preview_select_panel.setVisibility(View.VISIBLE);
            }
            // The next label carries the checked count, e.g. two checked images give
            // setNextText(finishText, 2), and the button is disabled at zero.
            if (getAlbumConfig().checkedImages.size() > 0) {
                this.setNextClickable(true);
                this.setNextText(getAlbumConfig().getFinishText(), getAlbumConfig().checkedImages.size());
            } else {
                this.setNextClickable(false);
                this.setNextText(getAlbumConfig().getFinishText(), 0);
            }
        }

        selectImageAdapter = new PreViewSelectImageAdapter(selectImagesView, preview_viewpager, this);
        selectImagesView.setAdapter(selectImageAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(selectImagesView.getContext(), RecyclerView.HORIZONTAL, false);
        selectImagesView.setLayoutManager(layoutManager);
        // Strip decoration drawn with the theme colour and a 4 dp width.
        SelectImageDecoration decoration = new SelectImageDecoration(getAlbumConfig().getThemecolor(), DensityUtils.dp2px(selectImagesView.getContext(), 4));
        selectImagesView.addItemDecoration(decoration);

        preview_title_back_btn.setOnClickListener(this);
        preview_select_panel.setOnClickListener(this);
        mNextWidget.setOnClickListener(this);

        if (mPosition != 0) {
            mNowImageViews[0] = getNowImageView();
        }
        mNowImageViews[1] = getNowImageView();
        if (mImageInfos != null && mImageInfos.size() > mPosition + 1) {
            mNowImageViews[2] = getNowImageView();
        }
        // Sets the start page's badge and flag here, before the pager is given its adapter and
        // start item.
        if (getAlbumConfig().checkedImages.contains(mNowImageInfo)) {
            changePreviewTvSelectedStatus(mNowImageInfo);
            isSelected = true;
        }
        resetSelectItems();
        changeItemSelectedState(isSelected);

        mPageAdapter = new PreViewAdapter();
        preview_viewpager.setAdapter(mPageAdapter);
        preview_viewpager.addOnPageChangeListener(this);
        // Must follow setAdapter; the pager then instantiates the start page and its neighbours
        // through PreViewAdapter.
        preview_viewpager.setCurrentItem(mPosition);
        preview_viewpager.setClickable(true);

        mSelectLayout.setOnClickListener(this);
        mOriginLayout.setOnClickListener(this);
        showEditBtn();

        // 支持创作模板时不展示下一步
        if (isSupportCreationTemplate()) {
            mNextWidget.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes the strip so its highlight follows, then shows the theme colour and one glyph when
     * selected, a fixed light colour and another glyph when not.
     */
    private void changeItemSelectedState(boolean selected) {
        selectImageAdapter.notifyDataSetChanged();
        mSelectIconView.setTextColor(selected ? getAlbumConfig().getThemecolor() : Color.parseColor("#EEEEEE"));
        mSelectIconView.setCode(selected ? "\ued1e" : "\uee35");
    }

    /**
     * Only recolours the icon; the chosen state is then pushed to the origin listener.
     */
    private void changeOriginActionSelectedState(boolean selected) {
        mOriginIconView.setTextColor(selected ? getAlbumConfig().getThemecolor() : Color.parseColor("#EEEEEE"));
        if (originCheckedStateChangedListener != null) {
            originCheckedStateChangedListener.onOriginStateChanged(selected);
        }
    }

    /**
     * Attached to every page image. In click-select mode a tap toggles selection; otherwise it
     * toggles the header and edit bar, restoring the bar that matches isShowOriginImageAction just
     * as showEditBtn does.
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
                    toEditBtnParent.setVisibility(View.GONE);
                    toEditBtnParent2.setVisibility(View.GONE);

                } else {
                    isHeadShow = true;
                    preview_header.setVisibility(View.VISIBLE);
                    if (getAlbumConfig().isShowOriginImageAction()) {
                        toEditBtnParent.setVisibility(View.VISIBLE);
                        toEditBtnParent2.setVisibility(View.GONE);
                    } else {
                        toEditBtnParent.setVisibility(View.GONE);
                        toEditBtnParent2.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
    };

    /**
     * Removes this fragment through the host's fragment manager; requires the fragment to still be
     * attached.
     */
    private void onBackEvents() {
        CtripFragmentExchangeController.removeFragment(getActivity().getSupportFragmentManager(), PicPreViewFragment.this);
    }

    /**
     * Matches the page-index tags set in instantiateItem; any parse failure ends the search and
     * returns null.
     */
    private ImageView findImageViewByPosition(int position) {
        try {
            for (ImageView iv : imageViews) {
                if (Integer.parseInt(String.valueOf(iv.getTag())) == position) {
                    return iv;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Reloads every attached page so a new editPath shows at once; entries whose tag cannot be
     * parsed or loaded are skipped.
     */
    private void reloadAllImageViews() {
        for (ImageView iv : imageViews) {
            try {
                int position = Integer.parseInt(String.valueOf(iv.getTag()));
                loadImage(iv, position);
            } catch (Exception e) {
            }
        }
    }

    /**
     * For bitmaps with alpha, copies to RGB_565, paints the canvas white, then draws the source on
     * top, flattening transparency onto white; otherwise, or on any failure, returns the input
     * unchanged.
     */
    private static Bitmap createWhiteBGBitmapIfPNG(Bitmap bmp) {
        try {
            if (bmp.hasAlpha()) {
                Bitmap realBitmap = bmp.copy(Bitmap.Config.RGB_565, true);
                Canvas cs = new Canvas(realBitmap);
                cs.drawColor(Color.WHITE);
                cs.drawBitmap(bmp, 0, 0, null);
                return realBitmap;
            }
        } catch (Exception e) {
        }
        return bmp;
    }

    /**
     * Transparent drawables for loading, empty and failed states, memory cache only, RGB_565
     * decoding; GIFs are loaded as animated, everything else as static.
     */
    private DisplayImageOptions getImageOptions(boolean isGif) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnLoading(new ColorDrawable(Color.TRANSPARENT))
            .showImageForEmptyUri(new ColorDrawable(Color.TRANSPARENT))
            .showImageOnFail(new ColorDrawable(Color.TRANSPARENT))
            .cacheInMemory(true)
            .cacheOnDisk(false);
        builder.setBitmapConfig(Bitmap.Config.RGB_565);
        builder.setTapToRetryEnabled(false);
        if (isGif) {
            builder.setStaticImage(false);
        } else {
            builder.setStaticImage(true);
        }
        return builder.build();
    }

    /**
     * Path precedence is editPath, then allPath, then thumbPath, e.g. an edited image shows its
     * edited copy even though allPath is set; a null entry loads nothing, and an index outside
     * mImageInfos throws.
     */
    private void loadImage(final ImageView imageView, final int position) {
        ImageInfo imageInfo = mImageInfos.get(position);
        if (imageInfo == null) {
            return;
        }
        String allPath = imageInfo.allPath;
        String defaultPath = StringUtil.emptyOrNull(allPath) ? imageInfo.thumbPath : allPath;
        final String imagePath = !TextUtils.isEmpty(imageInfo.editPath) ? imageInfo.editPath : defaultPath;
        CtripImageLoader.getInstance().displayImage(CTMediaToolsUtil.getLocalImgUrl(imagePath), imageView, getImageOptions(AIbumInfoUtil.isGif(imageInfo)));
    }

    // 根据索引选中相应的CB和preview条
    private void resetSelectItems() {
        // Posts to the main thread when called off it, as happens from addNowImage on the
        // background HandlerThread, since the adapter updates views.
        if (!ThreadUtils.isMainThread()) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    selectImageAdapter.resetItems(getAlbumConfig().checkedImages);
                }
            });

            return;
        }
        selectImageAdapter.resetItems(getAlbumConfig().checkedImages);
    }

    // 点击CB按钮
    private void selectPic() {
        // Deselects only when both the flag and the config say selected, and selects only when
        // both say not; if they disagree, neither branch runs and only the refresh below happens.
        if (isSelected && getAlbumConfig().hasContains(mNowImageInfo)) {
            isSelected = false;
            LogUtil.e(TAG, "selectPic mNowImageInfo.position==" + mNowImageInfo.position);
            LogUtil.e(TAG, "selectPic mPosition==" + mPosition);
            // Stamps the grid index before removing or adding, so the config and strip see the
            // same position the grid uses.
            mNowImageInfo.position = getPositionInListView(mPosition);
            getAlbumConfig().removeImage(mNowImageInfo);
            selectImageAdapter.remove(mNowImageInfo);
            changePreviewTvSelectedStatus(null);
        } else if (!isSelected && !getAlbumConfig().hasContains(mNowImageInfo)) {
            if (AIbumInfoUtil.isSupportImg(mNowImageInfo.allPath)) {
                // Limit check, e.g. with a maximum of 9 and 9 already checked, the max tip is
                // shown and nothing changes.
                if (getAlbumConfig().checkedImages.size() >= getAlbumConfig().getMaxCount()) {
                    CTMediaToolsExternalApiProvider.showToast(getAlbumConfig().getMaxTip());
                    return;
                }
                isSelected = true;
                mNowImageInfo.position = getPositionInListView(mPosition);
                getAlbumConfig().checkedImages.add(mNowImageInfo);
                selectImageAdapter.add(mNowImageInfo);
                changePreviewTvSelectedStatus(mNowImageInfo);
            } else {
                if (getResources() != null) {
                    CTMediaToolsExternalApiProvider.showToast(
                        MediaToolsLanguageManager.getLanguageText(MediaToolsLanguageData.getUnspportImageData()));
                }
                return;
            }
        }
        changeItemSelectedState(isSelected);
        LogUtil.e(TAG, "imageInfo.position=选中图片回调=" + mPosition);
        // Reports the grid index so the album grid can update that cell; this requires the
        // listener to be set.
        preViewListener.itemClick(getPositionInListView(mPosition));
        if (getAlbumConfig().checkedImages.size() > 0) {
            setNextClickable(true);
            setNextText(getAlbumConfig().getFinishText(), getAlbumConfig().checkedImages.size());
        } else {
            setNextClickable(false);
            setNextText(getAlbumConfig().getFinishText(), 0);
        }
    }

    /**
     * 点击PreView 选中CB按钮文案修改
     *
     * @param imageInfo 选中的图片，为空表示未选中
     */
    private void changePreviewTvSelectedStatus(ImageInfo imageInfo) {
        if (imageInfo != null) {
            preview_tv_select.setTextColor(MediaToolsResourceManager.getInstance().getPicSelectCountTextColor(preview_tv_select.getContext()));
            preview_tv_select.setBackground(CTMediaToolsDrawableUtil.createOvalDrawable(
                MediaToolsResourceManager.getInstance().getPicSelectSelectCircleColor(preview_tv_select.getContext())));
            String selectNum = getAlbumConfig().getSelectorNumber(imageInfo);
            preview_tv_select.setText(selectNum);
            CTMediaToolsAccessibilityUtil.setViewContentDescriptionAsync(preview_select_panel,
                MediaToolsLanguageManager.getLanguageText(MediaToolsLanguageData.getSelectedTextData()));
        } else {
            preview_tv_select.setText("");
            preview_tv_select.setBackground(CTMediaToolsDrawableUtil.createOvalDrawableWithStroke(
                MediaToolsResourceManager.getInstance().getPicSelectUnselectCircleColor(preview_tv_select.getContext()), Color.WHITE, DeviceUtil.getPixelFromDip(1.0F)));
            CTMediaToolsAccessibilityUtil.setViewContentDescriptionAsync(preview_select_panel,
                MediaToolsLanguageManager.getLanguageText(MediaToolsLanguageData.getUnSelectedTextData()));
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Moves the current image to the new page, derives the selection state from checkedImages
     * membership, and re-evaluates the edit button for that image.
     */
    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        LogUtil.e("PicSelectActivity", "onPageSelected==" + mPosition);
        mNowImageInfo = mImageInfos.get(mPosition);
        if (getAlbumConfig().checkedImages.contains(mNowImageInfo)) {
            isSelected = true;
            changePreviewTvSelectedStatus(mNowImageInfo);
        } else {
            isSelected = false;
            changePreviewTvSelectedStatus(null);
        }
        changeItemSelectedState(isSelected);
        showEditBtn();
    }

    /**
     * Creates one ImageView per page; the view itself is the page key, which is why
     * isViewFromObject compares identity.
     */
    public class PreViewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageInfos != null ? mImageInfos.size() : 0;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            imageViews.remove(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Creating the last page asks the listener for more images, e.g. with 20 images, page
            // 19 triggers onLoadMore; refreshImages then lets the pager see the grown list.
            if (position == getCount() - 1 && preViewListener != null) {
                preViewListener.onLoadMore();
            }
            ImageView iv = getNowImageView();
            iv.setOnClickListener(titleListener);
            container.addView(iv);
            // The page-index tag is what findImageViewByPosition and reloadAllImageViews parse
            // back.
            iv.setTag(position);
            imageViews.add(iv);
            loadImage(iv, position);
            CTMediaToolsAccessibilityUtil.setViewContentDescription(
                iv, MediaToolsLanguageManager.getLanguageText(MediaToolsLanguageData.getPicTitleData()));
            CTMediaToolsAccessibilityUtil.setViewAccessibilityImageView(iv);
            return iv;
        }

        /**
         * True when the page at itemPostion exists and its image carries the given grid position.
         */
        public boolean isCurrentItem(int itemPostion, int globalPosition) {
            return itemPostion < mImageInfos.size() && mImageInfos.get(itemPostion).position == globalPosition;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }

    /**
     * Returns a new FIT_CENTER view on each call; nothing is reused.
     */
    public ImageView getNowImageView() {
        ImageView mfullView = new ImageView(getActivity());
        mfullView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return mfullView;
    }

    /**
     * Views are told apart by id; select, next and edit taps are debounced with CheckDoubleClick,
     * while back and the origin toggle are not.
     */
    @Override
    public void onClick(final View v) {
        final int itemID = v.getId();

        if (itemID == preview_title_back_btn.getId()) {
            onBackEvents();

        } else if (itemID == mSelectLayout.getId() || itemID == preview_select_panel.getId()) {
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            selectPic();
        } else if (itemID == mNextWidget.getId()) {
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            // With a maximum above one, an empty selection only shows a toast; with a maximum of
            // one it proceeds, since the later steps fall back to the image on screen.
            if (getAlbumConfig().checkedImages.size() <= 0 && getAlbumConfig().getMaxCount() > 1) {
                CTMediaToolsExternalApiProvider.showToast(
                    MediaToolsLanguageManager.getLanguageText(MediaToolsLanguageData.getSelectImageToastData()));
                return;
            } else {
                nextStep();
                UBTLogUtil.logTrace("o_img_icloud", getLogBaseMap());
            }

        } else if (itemID == toEditBtn.getId() || itemID == toEditBtn2.getId()) {
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            if (mNowImageInfo != null) {
                logUBTAction("c_photo_preview_edit_click");
                toEditImage(mNowImageInfo);
            }
        } else if (itemID == mOriginLayout.getId()) {
            // Flips the flag read by setResultPics and tells the origin listener.
            originImageSelected = !originImageSelected;
            changeOriginActionSelectedState(originImageSelected);
        }
    }

    /**
     * Argument key read in onCreate to seed originImageSelected.
     */
    public static final String PARAM_ORIGIN_STATE = "origin_image_state";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Caches the host as PicSelectActivity; nextStep, selectResult and mHandler use this
        // reference.
        selectActivity = (PicSelectActivity) getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            originImageSelected = bundle.getBoolean(PARAM_ORIGIN_STATE, false);
        }
    }

    /**
     * Any result other than RESULT_OK from an activity started by this fragment cancels the whole
     * pick and finishes the host.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("Fragment onActivityResult", "resultCode==" + resultCode);
        LogUtil.e("Fragment onActivityResult", "requestCode==" + requestCode);
        if (resultCode != Activity.RESULT_OK) {
            LogUtil.e("Fragment onActivityResult", "RESULT_CANCELED==");
            selectActivity.imageSelectedCancel();
            selectActivity.finish();
        }
    }


    /**
     * Branches in order: batch-edit config opens the multi-image editor; forced upload crops a
     * single image when cropping is configured, otherwise uploads the paths, or reports an error
     * when nothing is checked; anything else builds results in the background.
     */
    private void nextStep() {

        if (selectActivity != null) {
            selectActivity.logAllSelected(getAlbumConfig().checkedImages);
        }
        //批量编辑模式进行页面跳转
        if (getAlbumConfig().getMultipleImagesEditConfig() != null) {
            removeProcessView();
            if (selectActivity == null) {
                return;
            }
            // In single-select mode only the image on screen goes to the editor, not the checked
            // set.
            if (isMaxConutOne) {
                ArrayList<ImageInfo> tempImages = new ArrayList<>();
                if (mNowImageInfo != null) {
                    tempImages.add(mNowImageInfo);
                }
                selectActivity.openMultipleImagesEditPage(tempImages);
            } else {
                selectActivity.openMultipleImagesEditPage(getAlbumConfig().checkedImages);
            }
            return;
        }

        if (getAlbumConfig().isForceUpload() == 1) {
            if (getAlbumConfig().checkedImages != null && getAlbumConfig().checkedImages.size() > 0) {
                if (getAlbumConfig().getCutConfig() != null && getAlbumConfig().checkedImages.size() == 1) {
                    selectActivity.cropImageFromAlbum(getAlbumConfig().checkedImages.get(0));
                } else {
                    ArrayList<String> paths = new ArrayList<>();
                    for (ImageInfo imageInfo : getAlbumConfig().checkedImages) {
                        paths.add(imageInfo.allPath);
                    }
                    uploadImage(paths, getAlbumConfig().getBuChannel(), getAlbumConfig().isPublic(), getAlbumConfig().isNeedPicInfo());
                }
            } else {
                mHandler.sendEmptyMessage(WHAT_MSG_EXCEPTION);
            }
        } else {
            // START shows the progress view on the main thread; a fresh HandlerThread then runs
            // selectResult, which quits that thread's looper when done.
            mHandler.sendEmptyMessage(WHAT_MSG_START);
            thread = new HandlerThread("pic");
            thread.start();
            Handler han = new Handler(thread.getLooper());
            han.post(new Runnable() {

                @Override
                public void run() {
                    selectResult();
                    Looper.myLooper().quit();
                }
            });
        }
    }

    /**
     * 设置选择的图片
     */
    private void selectResult() {
        try {
            List<ImagePickerImageInfo> imageList = setResultPics();
            // Removes the progress view through the default handler branch before either cropping
            // or delivering the result.
            mHandler.sendEmptyMessage(-1);
            // Cropping applies when configured and either exactly one record was built or
            // single-select is on; in single-select mode the image on screen is cropped rather
            // than the checked one.
            if (getAlbumConfig().getCutConfig() != null && (imageList.size() == 1 || isMaxConutOne)) {
                if (isMaxConutOne) {
                    if (mNowImageInfo != null) {
                        selectActivity.cropImageFromAlbum(mNowImageInfo);
                        selectActivity.logAllSelected(Collections.singletonList(mNowImageInfo));
                    }
                } else {
                    if (imageList.size() > 0) {
                        selectActivity.cropImageFromAlbum(imageList.get(0));
                    }
                }
                return;
            }
            // Example: single-select with image A checked while B is on screen; addNowImage makes
            // the selection [B], and the records are rebuilt for B.
            if (isMaxConutOne) {
                addNowImage();
                imageList = setResultPics();
            }
            LogUtil.e(TAG, "获取图片==回调" + imageList.size());
            Message msg = new Message();
            msg.what = WHAT_MSG_RESULT;
            msg.obj = imageList;
            mHandler.sendMessage(msg);
        } catch (Throwable e) {
            mHandler.sendEmptyMessage(WHAT_MSG_EXCEPTION);
        } finally {
            try {
                thread.quit();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Replaces the whole selection with the current image, stamped with its grid index, then
     * refreshes the strip on the main thread.
     */
    private void addNowImage() {
        mNowImageInfo.position = getPositionInListView(mPosition);
        getAlbumConfig().checkedImages.clear();
        getAlbumConfig().checkedImages.add(mNowImageInfo);
        resetSelectItems();
    }

    /**
     * 设置返回结果 压缩bitmap
     */
    private ArrayList<ImagePickerImageInfo> setResultPics() {
        ArrayList<ImagePickerImageInfo> imageList = new ArrayList<ImagePickerImageInfo>();
        for (ImageInfo imageInfo : getAlbumConfig().checkedImages) {
            ImagePickerImageInfo pickerInfo = new ImagePickerImageInfo();
            pickerInfo.originImagePath = StringUtil.emptyOrNull(imageInfo.editPath) ? imageInfo.allPath : imageInfo.editPath;
            pickerInfo.selectOriginImage = originImageSelected;
            String filename = AlbumGalleryHelper.getFileName(pickerInfo.originImagePath);
            String thumbnailFile = PicSelectActivity.PICSELECT_TEMPFOLDER_PATH + File.separator + "thumbnail_" + filename;
            String scaledFile = PicSelectActivity.PICSELECT_TEMPFOLDER_PATH + File.separator + "scaled_" + filename;
            try {
                // The "im" channel uses AIbumImageUtils for thumbnails; every other channel uses
                // ImagePickerUtil with the value 100.
                if (!StringUtil.emptyOrNull(getAlbumConfig().getBuChannel()) && getAlbumConfig().getBuChannel().equals("im")) {
                    pickerInfo.thumbnailPath = AIbumImageUtils.createThumbnail(pickerInfo.originImagePath, thumbnailFile);
                } else {
                    pickerInfo.thumbnailPath = ImagePickerUtil.createThumbnail(pickerInfo.originImagePath, thumbnailFile, 100);
                }
                pickerInfo.imagePath = AIbumImageUtils.compressImageIfFailReturnOriginImage(pickerInfo.originImagePath, scaledFile, getAlbumConfig().getMaxReturnImageFileSize());
            } catch (Throwable e) {
                // Rethrown so selectResult's catch turns a single failed image into a failure for
                // the whole result.
                throw new RuntimeException(e);
            }
            pickerInfo.creationDate = imageInfo.dateTakenTime;
            pickerInfo.modificationDate = imageInfo.modifiedTime;
            pickerInfo.originalFileName = imageInfo.displayName;
            pickerInfo.localIdentifier = imageInfo.getLocalIdentifier();
            pickerInfo.index = imageInfo.index;
            // Coordinates are read from allPath, so an edited image still reports the original's
            // location.
            pickerInfo.coordinate = AIbumImageUtils.getCoordinateFromExif(imageInfo.allPath);
            // originalWidth/Height describe the source file, while width/height below describe the
            // returned imagePath; either pair stays unset when metadata is null.
            ImageGetMetadataUtil.ImageData originData = ImageGetMetadataUtil.getImageMetadata(pickerInfo.originImagePath);
            if (originData != null) {
                pickerInfo.originalWidth = originData.width;
                pickerInfo.originalHeight = originData.height;
            }
            ImageGetMetadataUtil.ImageData thumbnailData = ImageGetMetadataUtil.getImageMetadata(pickerInfo.imagePath);
            if (thumbnailData != null) {
                pickerInfo.width = thumbnailData.width;
                pickerInfo.height = thumbnailData.height;
            }
            imageList.add(pickerInfo);
        }
        return imageList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the onShowing call in initView.
        if (preViewListener != null) {
            preViewListener.onDismiss();
        }
    }

    /**
     * Called after the listener has grown the list, e.g. following onLoadMore, so the pager picks
     * up the new count.
     */
    public void refreshImages() {
        if (mPageAdapter != null) {
            mPageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 停止动画，处理返回结果
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_MSG_START:
                    if (getActivity() != null) {
                        showProcessView(false, "", false, false, false, "", null);
                    }
                    break;
                case WHAT_MSG_RESULT:
                    List<ImagePickerImageInfo> imageList = new ArrayList<ImagePickerImageInfo>();
                    ArrayList<ImagePickerImageInfo> tmpList = (ArrayList<ImagePickerImageInfo>) msg.obj;
                    selectActivity.imageSelectedCallbackAndClose(tmpList);
                    break;
                case WHAT_MSG_EXCEPTION:
                    removeProcessView();
                    CTMediaToolsExternalApiProvider.showToast(MediaToolsLanguageManager.getLanguageText(MediaToolsLanguageData.getFetchImageFailData()));
                    break;
                default:
                    removeProcessView();
                    break;
            }
            super.handleMessage(msg);
        }

    };

    // 日志相关 Code Start
    private void logUBTAction(String actionCode) {
        if (TextUtils.isEmpty(actionCode)) {
            return;
        }

        if (selectActivity != null) {
            Map<String, Object> logMap = selectActivity.getLogBaseMap();
            logMap.put("mode", "picture");
            UBTLogUtil.logTrace(actionCode, logMap);
        }
    }


    /**
     * 图片处理相关 Code Start：显示编辑按钮
     */
    private void showEditBtn() {
        if (getAlbumConfig().isShowOriginImageAction()) {
            toEditBtnParent.setVisibility(View.VISIBLE);
            toEditBtnParent2.setVisibility(View.GONE);
        } else {
            toEditBtnParent2.setVisibility(View.VISIBLE);
            toEditBtnParent.setVisibility(View.GONE);
        }

        boolean canEditType = isCanEditType(mNowImageInfo);
        if (getAlbumConfig().isCanEditImage() && canEditType) {
            if (getAlbumConfig().isShowOriginImageAction()) {
                toEditBtn.setVisibility(View.VISIBLE);
                toEditBtn.setOnClickListener(this);
            } else {
                toEditBtn2.setVisibility(View.VISIBLE);
                toEditBtn2.setOnClickListener(this);
            }
        } else {
            toEditBtn.setVisibility(View.GONE);
            toEditBtn2.setVisibility(View.GONE);
        }
    }

    /**
     * 判断图片是否可以编辑
     *
     * @param imageInfo 图片信息
     * @return 图片文件存在且不是gif时返回true
     */
    public static boolean isCanEditType(ImageInfo imageInfo) {
        boolean isGif = AIbumInfoUtil.isGif(imageInfo);
        boolean isImageExit = imageInfo != null && !TextUtils.isEmpty(imageInfo.allPath) && new File(imageInfo.allPath).exists();
        return isImageExit && !isGif;
    }

    /**
     * 跳转图片编辑
     *
     * @param imageInfo 待编辑的图片
     */
    private void toEditImage(ImageInfo imageInfo) {
        final String path = StringUtil.isNotEmpty(imageInfo.editPath) ? imageInfo.editPath : imageInfo.allPath;
        ImageEditParams params = new ImageEditParams();
        params.originImagePath = path;
        params.biztype = getAlbumConfig().getBuChannel();
        params.ext = getAlbumConfig().getExt();
        params.source = getAlbumConfig().getSource();
        ImageEditorManager.getInstance().openImageEditor(getActivity(), params, false, new IImageEditor.OpenImageEditCallback() {
            @Override
            public void onResult(ArrayList<CTImageEditImageModel> arrayList) {
                // Only the first returned model counts; a null or empty list, or a model without a
                // path, leaves everything unchanged.
                CTImageEditImageModel imageEditResultModel = (arrayList == null || arrayList.size() == 0) ? null : arrayList.get(0);
                if (imageEditResultModel != null && StringUtil.isNotEmpty(imageEditResultModel.getEditImagePath())) {
                    mNowImageInfo.editPath = imageEditResultModel.getEditImagePath();
                    //先取消再选中，才能刷新编辑后的图片
                    if (isSelected) {
                        selectPic();
                        selectPic();
                    } else {
                        selectPic();
                    }
                    reloadAllImageViews();
                    if (preViewListener != null) {
                        preViewListener.reloadListItemImage(getPositionInListView(mPosition));
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 切换页面
     */
    @Override
    public void jumpToPage(int position) {
        if (useCheckedImages) {
            // 按position查找对应item的索引
            for (int i = 0; i < mImageInfos.size(); i++) {
                ImageInfo imageInfo = mImageInfos.get(i);
                if (imageInfo != null && imageInfo.position == position) {
                    preview_viewpager.setCurrentItem(i);
                    break;
                }
            }
        } else {
            int index = getPositionInListView(0);
            preview_viewpager.setCurrentItem(position - index);
        }
    }

    @Override
    public int getPositionInListView(int position) {
        if (useCheckedImages) {
            try {
                return getImages().get(position).position;
            } catch (Exception e) {
            }
            return position;
        } else {
            if (isHideTakePhoto) {
                return position;
            }
            return position + 1;
        }
    }


    /**
     * Called when an item is removed elsewhere. If it matches the current image by id, only this
     * screen's flag, badge and icon are cleared; checkedImages is not touched here.
     */
    public void onRemoveCheckedImageItem(final ImageInfo imageInfo) {
        if (isSelected && mNowImageInfo != null && mNowImageInfo.id == imageInfo.id) {
            isSelected = false;
            changePreviewTvSelectedStatus(null);
            changeItemSelectedState(isSelected);
        }
    }


    /**
     * The parameter only enables or disables the widget's look and click under the album theme; it
     * is unrelated to the isSelected field.
     */
    public void setNextClickable(final boolean isSelected) {
        mNextWidget.setWidgetClickable(getAlbumConfig().getAlbumTheme(), isSelected);
    }

    public void setNextText(final String text, final int count) {
        mNextWidget.setShowText(text, count);
    }

}
