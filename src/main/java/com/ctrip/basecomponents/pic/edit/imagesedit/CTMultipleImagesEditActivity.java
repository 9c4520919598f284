/*
 * Hosts a swipeable pager of images that the user can clip, filter and tag, then returns the
 * edited list to the caller. onCreate reads the images and config from the intent, builds the
 * pager adapter, shows the clip and tag buttons per config, and shows the filter button only after
 * a hybrid asset download and device checks succeed. Each bottom button switches the current
 * page's CTImageEditView between NONE and one edit mode; while a mode is active the pager cannot
 * swipe. Done passes the list to ImageClipTask, and callBackData later delivers the result both
 * through setResult and through the ImageEditLauncher callback found by callBackId. POI events
 * from CtripEventCenter add tags to the current image.
 */
package com.ctrip.basecomponents.pic.edit.imagesedit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.ctrip.basecomponents.utils.ViewHelper;

import com.ctrip.apm.uiwatch.UIWatchIgnore;
import com.ctrip.basecomponents.base.BaseCompBaseActivity;
import com.ctrip.basecomponents.pic.album.filter.FilterCapability;
import com.ctrip.basecomponents.pic.edit.CTImageEditMode;
import com.ctrip.basecomponents.pic.edit.CTImageEditView;
import com.ctrip.basecomponents.pic.edit.config.CTMultipleImagesEditConfig;
import com.ctrip.basecomponents.pic.edit.data.FilterSelectionState;
import com.ctrip.basecomponents.pic.edit.filter.CTFilterThumbWidget;
import com.ctrip.basecomponents.pic.edit.filter.FilterResultHandler;
import com.ctrip.basecomponents.pic.edit.imagesedit.model.CTMultipleImagesEditParams;
import com.ctrip.basecomponents.pic.edit.imagesedit.model.CTMultipleImagesEditResultModel;
import com.ctrip.basecomponents.pic.edit.imagesedit.model.MultipleImagesEditImageModel;
import com.ctrip.basecomponents.pic.edit.tags.model.CTAddTagModel;
import com.ctrip.basecomponents.utils.BaseCompLanguage;
import com.ctrip.dynamicbase.LazyLoadListener;
import com.ctrip.dynamicbase.assets.HybridDownloadManager;
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogConfig;
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogHelper;
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogInterface;
import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingDialog;
import com.eltatro.train.R;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.view.h5.util.CheckDoubleClick;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the single click listener for the header and bottom buttons and as the FilterCallback
 * that receives filter results. Most handlers act on the pager's current page through
 * mAdapter.getCurrentImageEditView() and bail out when it is null.
 */
@UIWatchIgnore
public class CTMultipleImagesEditActivity extends BaseCompBaseActivity implements View.OnClickListener, FilterResultHandler.FilterCallback {

    /**
     * The event id and tag name must stay identical between registerPoiEvent and onDestroy, or the
     * unregister call will not match the registration.
     */
    private static final String POI_TAG_NAME = "app_pic_component_tag_event";
    private static final String POI_EVENT_ID = "app_pic_component_tag_event_id";
    private View mBackBtn;
    private TextView mDoneBtn;
    private View mResetBtn;
    private ScrollHorizontalViewPager mViewPager;

    private ImageClipTask mController;

    private TextView mNumberTv;

    // 底部裁剪，濾鏡，貼標
    private View mTopMenuLayout, mBottomMenuLayout;
    private View mClipbtn, mFilterbtn, mTagbtn;


    private ImageView mClipIcon, mFilterIcon, mTagIcon;
    /**
     * Holds the mode of the most recently clicked bottom button. It is not cleared when the edit
     * view returns to NONE, and both resetBtnIcon and the POI handler read it.
     */
    private CTImageEditMode currentClickEditMode = CTImageEditMode.NONE;
    private MultipleImagesEditPreAdapter mAdapter;
    private CTFilterThumbWidget filterWidget;
    /**
     * Set on the first edit-button click and never cleared, so from then on leaving the screen
     * asks for confirmation.
     */
    private boolean hasClickEditBtn;
    /**
     * Shared with the adapter and ImageClipTask; index i of this list is pager page i.
     */
    private volatile ArrayList<MultipleImagesEditImageModel> images;
    private CTMultipleImagesEditConfig multipleImagesEditConfig;
    /**
     * CLIP and TAG are added synchronously in initBottomMenu, while FILTER is added later from the
     * asset download callback, so the list's order and contents depend on when that download
     * finishes.
     */
    private List<CTImageEditMode> supportEditModes = new ArrayList<>();
    private String callBackId;
    /**
     * Created lazily on the first showLoading call and reused afterwards.
     */
    private IBULoadingDialog processDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bc_multiple_images_edit_activity);
        mController = new ImageClipTask(this);
        // The order matters: initView must run before initData, which sets the pager adapter and
        // the texts, and initData must run before initBottomMenu and initFilter, which read
        // multipleImagesEditConfig. If initData calls finish, these later steps still run and rely
        // on their own null checks of the config.
        initView();
        initData();
        initBottomMenu();
        registerPoiEvent();
        initFilter();
        UBTLogUtil.logMetric("o_bbz_old_images_edit_call", 0f, null);
    }

    private void initFilter() {
        // Both outcomes of the download reach initFilterLayout; a failure passes false, which
        // keeps the filter button hidden.
        HybridDownloadManager.downloadHybridAssets("tripfiltermodelassets", new LazyLoadListener() {
            @Override
            public void onLoadSuccess() {
                initFilterLayout(true);
            }

            @Override
            protected void onLoadFail(String errMsg) {
                initFilterLayout(false);
            }
        });
    }

    private void initFilterLayout(boolean assetsLoaded) {
        // All five conditions must hold to offer filtering. The widget's CPU filter is given a
        // Handler built around a FilterResultHandler that holds this activity, and results come
        // back through onFilterSuccess or onFilterFailure.
        if (multipleImagesEditConfig != null && multipleImagesEditConfig.getImageFilterConfig() != null && FilterCapability.isFilterEnabled()
                && FilterCapability.isDeviceSupported(this) && assetsLoaded) {
            mFilterbtn.setVisibility(View.VISIBLE);
            FilterResultHandler filterResultHandler = new FilterResultHandler(this);
            Handler handler = new Handler(filterResultHandler);
            filterWidget.initCpuFilter(handler);
            supportEditModes.add(CTImageEditMode.FILTER);
        } else {
            mFilterbtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Besides releasing the filter widget, this drops the launcher callback for callBackId.
        // After finish, a later ImageEditLauncher.getCallback lookup for this id no longer finds
        // it.
        super.onDestroy();
        if (filterWidget != null) {
            filterWidget.destroy();
        }
        CtripEventCenter.getInstance().unregister(POI_EVENT_ID, POI_TAG_NAME);
        ImageEditLauncher.removeCallback(callBackId);
    }

    /**
     * Each button appears only when its sub-config is present; a null config hides both clip and
     * tag.
     */
    private void initBottomMenu() {
        if (multipleImagesEditConfig != null && multipleImagesEditConfig.getImageCutConfig() != null) {
            mClipbtn.setVisibility(View.VISIBLE);
            supportEditModes.add(CTImageEditMode.CLIP);
        } else {
            mClipbtn.setVisibility(View.GONE);
        }
        if (multipleImagesEditConfig != null && multipleImagesEditConfig.getImageTagConfig() != null) {
            mTagbtn.setVisibility(View.VISIBLE);
            supportEditModes.add(CTImageEditMode.TAG);
        } else {
            mTagbtn.setVisibility(View.GONE);
        }
    }

    private void initView() {
        filterWidget = findViewById(R.id.filter_widget);
        mBackBtn = findViewById(R.id.edit_images_back_btn);
        mDoneBtn = findViewById(R.id.edit_images_done_btn);
        ViewHelper.applyTextStyle(mDoneBtn, null);
        mResetBtn = findViewById(R.id.edit_images_rest_btn);
        mViewPager = findViewById(R.id.edit_images_vp);
        mNumberTv = findViewById(R.id.edit_images_number_tv);
        ViewHelper.applyTextStyle(mNumberTv, null);
        mClipbtn = findViewById(R.id.edit_images_clip_layout);
        mFilterbtn = findViewById(R.id.edit_images_bottom_filter_layout);
        mTagbtn = findViewById(R.id.edit_images_bottom_tag_layout);
        mClipIcon = findViewById(R.id.edit_images_clip_icon);
        mFilterIcon = findViewById(R.id.edit_imagest_filter_icon);
        mTagIcon = findViewById(R.id.edit_imagest_tag_icon);
        mTopMenuLayout = findViewById(R.id.edit_images_top_menu_layout);
        mBottomMenuLayout = findViewById(R.id.edit_images_bottom_menu_layout);
        mBackBtn.setOnClickListener(this);
        mDoneBtn.setOnClickListener(this);
        mResetBtn.setOnClickListener(this);
        mClipbtn.setOnClickListener(this);
        mFilterbtn.setOnClickListener(this);
        mTagbtn.setOnClickListener(this);
        // The filter widget and filter button start hidden; only initFilterLayout can make the
        // button visible.
        filterWidget.setVisibility(View.GONE);
        mFilterbtn.setVisibility(View.GONE);
    }


    private void initData() {
        // The params arrive as a Serializable under "edit_params" and the launcher callback key
        // under "Callback_id".
        CTMultipleImagesEditParams editParams = (CTMultipleImagesEditParams) getIntent().getSerializableExtra("edit_params");
        callBackId = getIntent().getStringExtra("Callback_id");
        if (editParams != null) {
            images = editParams.getImages();
            multipleImagesEditConfig = editParams.getConfig();
        }
        // Missing params, config or images end the screen at once. editParams is non-null past
        // this point because images can only be set from it.
        if (multipleImagesEditConfig == null || images == null) {
            finish();
            return;
        }
        // The requested index is kept only when it is below the image count. For example, with 4
        // images an index of 2 stays 2, while an index of 6 becomes -1. The value is also handed
        // to the adapter.
        int defaultSelectedIndex = -1;
        if (editParams.getSelectedIndex() < images.size()) {
            defaultSelectedIndex = editParams.getSelectedIndex();
        }
        mAdapter = new MultipleImagesEditPreAdapter(images, multipleImagesEditConfig, defaultSelectedIndex, filterWidget);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setPageMargin(DeviceUtil.getPixelFromDip(15));
        // Setting the offscreen limit to the image count keeps every page alive, so edit state on
        // pages the user swiped away from is not torn down.
        mViewPager.setOffscreenPageLimit(images.size());
        // A single image shows no counter; otherwise the text starts at "1/N". If the pager starts
        // on another page, onPageSelected fixes the counter.
        mNumberTv.setText(images.size() == 1 ? "" : 1 + "/" + images.size());
        mDoneBtn.setText(BaseCompLanguage.getString(R.string.key_image_select_text_done) + "(" + images.size() + ")");

        // The listener is registered before setCurrentItem below, so jumping to the requested page
        // also updates the counter and prepares that page's edit view.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is zero-based, so position 2 of 4 images shows "3/4".
                mNumberTv.setText((position + 1) + "/" + images.size());
                // Asks the adapter to set up the edit views for the selected page and for the page
                // after it.
                mAdapter.setImageEditView(position);
                mAdapter.setImageEditView(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The pager already shows page 0, so only a positive index needs a jump, and -1 is
        // skipped. The jump is made without animation.
        if (defaultSelectedIndex > 0) {
            mViewPager.setCurrentItem(editParams.getSelectedIndex(), false);
        }
        setPreviewModeView();
    }

    @Override
    public void onClick(View v) {
        // Clicks arriving in quick succession are dropped, so a double tap on Done or on a mode
        // button acts only once.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (v == mBackBtn) {
            showBackDialog();
        } else if (v == mDoneBtn) {
            // Done hands the whole shared list to ImageClipTask. This activity finishes later, in
            // callBackData.
            mController.clipAndSaveImages(images);
        } else if (v == mClipbtn) {
            hasClickEditBtn = true;
            currentClickEditMode = CTImageEditMode.CLIP;
            onClickBottonMenu();
        } else if (v == mResetBtn) {
            reset();
        } else if (v == mFilterbtn) {
            hasClickEditBtn = true;
            currentClickEditMode = CTImageEditMode.FILTER;
            onClickBottonMenu();
        } else if (v == mTagbtn) {
            hasClickEditBtn = true;
            currentClickEditMode = CTImageEditMode.TAG;
            onClickBottonMenu();
        }
    }

    /**
     * A click is resolved against the current page's mode. From NONE, it enters the clicked mode.
     * On the same mode, it returns to preview, restores the icon, commits the edit and sets NONE.
     * On a different mode, it commits the old mode and then switches. For example, in CLIP a TAG
     * click runs doClip and then switches the bar to TAG.
     */
    private void onClickBottonMenu() {
        CTImageEditView currentImageEditView = mAdapter.getCurrentImageEditView();
        if (currentImageEditView == null) {
            return;
        }
        CTImageEditMode currentEditModel = currentImageEditView.getMode();
        if (currentEditModel == CTImageEditMode.NONE) {
            currentImageEditView.setMode(currentClickEditMode);
            setEditModeView(currentClickEditMode);
        } else if (currentImageEditView.getMode() == currentClickEditMode) {
            setPreviewModeView();
            resetBtnIcon();
            actionDone(currentImageEditView, currentClickEditMode);
            currentImageEditView.setMode(CTImageEditMode.NONE);
        } else if (currentImageEditView.getMode() != currentClickEditMode) {
            actionDone(currentImageEditView, currentImageEditView.getMode());
            setEditModeView(currentClickEditMode);
            currentImageEditView.setMode(currentClickEditMode);
        }
    }

    /**
     * Only clipping needs an explicit commit. Filter results and tags are applied to the view as
     * soon as they arrive, in onFilterSuccess and the POI handler.
     */
    private void actionDone(CTImageEditView view, CTImageEditMode mode) {
        if (mode == CTImageEditMode.CLIP) {
            view.doClip();
        }
    }

    /**
     * This is called only when leaving the mode that was just clicked, so restoring the unselected
     * icon of currentClickEditMode is enough.
     */
    private void resetBtnIcon() {
        if (currentClickEditMode == CTImageEditMode.CLIP) {
            mClipIcon.setImageResource(R.drawable.common_icon_image_edit_clip);
        } else if (currentClickEditMode == CTImageEditMode.FILTER) {
            mFilterIcon.setImageResource(R.drawable.common_icon_image_edit_filter);
        } else if (currentClickEditMode == CTImageEditMode.TAG) {
            mTagIcon.setImageResource(R.drawable.common_icon_image_edit_tag);
        }
    }

    /**
     * Edit mode darkens both bars, hides the counter and locks swiping so the edit stays on one
     * page. Reset is offered only for clipping. The TAG branch uses the current edit view without
     * a null check and relies on onClickBottonMenu having already checked it.
     */
    private void setEditModeView(CTImageEditMode mode) {
        mNumberTv.setVisibility(View.GONE);
        mTopMenuLayout.setBackgroundColor(Color.BLACK);
        mBottomMenuLayout.setBackgroundColor(Color.BLACK);
        mViewPager.setCancleScroll(true);
        if (mode == CTImageEditMode.CLIP) {
            mResetBtn.setVisibility(View.VISIBLE);
            mClipIcon.setImageResource(R.drawable.common_icon_image_edit_clip_selected);
            mFilterIcon.setImageResource(R.drawable.common_icon_image_edit_filter);
            mTagIcon.setImageResource(R.drawable.common_icon_image_edit_tag);
            hideFilterImageList();
        } else if (mode == CTImageEditMode.FILTER) {
            mResetBtn.setVisibility(View.GONE);
            mClipIcon.setImageResource(R.drawable.common_icon_image_edit_clip);
            mTagIcon.setImageResource(R.drawable.common_icon_image_edit_tag);
            mFilterIcon.setImageResource(R.drawable.common_icon_image_edit_filter_selected);
            showFilterImageList();
        } else if (mode == CTImageEditMode.TAG) {
            mResetBtn.setVisibility(View.GONE);
            mClipIcon.setImageResource(R.drawable.common_icon_image_edit_clip);
            mFilterIcon.setImageResource(R.drawable.common_icon_image_edit_filter);
            mTagIcon.setImageResource(R.drawable.common_icon_image_edit_tag_selected);
            hideFilterImageList();
            CTImageEditView tagEditView = mAdapter.getCurrentImageEditView();
            tagEditView.putCenterLastClick();
            tagEditView.setTagViewsEditState(true);
        }
    }

    /**
     * Seeds the widget with the page's bitmap and its stored filter index, so a filter picked
     * earlier on this image shows as selected again.
     */
    private void showFilterImageList() {
        CTImageEditView editView = mAdapter.getCurrentImageEditView();
        MultipleImagesEditImageModel model = getCurrentMultipleImagesEditModel();
        if (editView == null || model == null) {
            return;
        }

        filterWidget.setVisibility(View.VISIBLE);
        FilterSelectionState selectionState = new FilterSelectionState();
        selectionState.setSourceBitmap(editView.getBitmap());
        selectionState.setSelectedIndex(model.getFilterIndex());
        filterWidget.setFilterData(selectionState);
    }

    private void hideFilterImageList() {
        filterWidget.setVisibility(View.GONE);
    }

    private void setPreviewModeView() {
        mNumberTv.setVisibility(View.VISIBLE);
        mResetBtn.setVisibility(View.GONE);
        // Preview uses black at alpha 0x4d (about 30%) for both bars, which is lighter than the
        // opaque black of edit mode. Swiping is unlocked again.
        mTopMenuLayout.setBackgroundColor(Color.parseColor("#4d000000"));
        mBottomMenuLayout.setBackgroundColor(Color.parseColor("#4d000000"));
        mViewPager.setCancleScroll(false);
        hideFilterImageList();
    }

    /**
     * 重置，针对图片编辑，目前是裁剪功能
     */
    private void reset() {
        CTImageEditView currentImageEditView = mAdapter.getCurrentImageEditView();
        if (currentImageEditView == null) {
            return;
        }
        // Reset has an effect only while the current page is in CLIP mode; in other modes the
        // button is hidden and the call does nothing.
        if (currentImageEditView.getMode() == CTImageEditMode.CLIP) {
            currentImageEditView.resetClip();
        }
    }

    public MultipleImagesEditImageModel getCurrentMultipleImagesEditModel() {
        // Relies on pager position matching the index in images, which holds because the adapter
        // is built from this same list.
        int position = mViewPager.getCurrentItem();
        MultipleImagesEditImageModel model = images.get(position);
        return model;
    }

    public CTImageEditView getImageEditViewByPosition(int position) {
        return mAdapter.getImageEditViewByPosition(position);
    }

    /**
     * The result leaves by two paths: an intent with the list and the config serialized to JSON
     * for onActivityResult callers, and a direct call to the launcher callback registered under
     * callBackId, if one exists. Finishing then triggers onDestroy, which removes that callback.
     */
    public void callBackData(ArrayList<MultipleImagesEditImageModel> data) {
        Intent intent = new Intent();
        intent.putExtra("multiple_images_edit_result", data);
        intent.putExtra("multiple_images_edit_config_str", CTMultipleImagesEditConfig.transToJsonString(multipleImagesEditConfig));
        setResult(RESULT_OK, intent);
        ImageEditLauncher.ResultCallback callback = ImageEditLauncher.getCallback(callBackId);
        if (callback != null) {
            CTMultipleImagesEditResultModel editResultModel = new CTMultipleImagesEditResultModel();
            editResultModel.setImages(data);
            callback.onResult(editResultModel);
        }
        this.finish();
    }


    private void showBackDialog() {
        // Without any edit-button click the screen closes at once. Otherwise only the negative
        // "give up" button finishes the activity, and no listener is set on the positive button.
        if (hasClickEditBtn) {
            IBUDialogHelper.showIBUDialogwithConfig(this, new IBUDialogConfig()
                    .title(BaseCompLanguage.getString(R.string.key_platform_image_edit_alert_message_is_giveup))
                    .textPositive(BaseCompLanguage.getString(R.string.key_platform_image_edit_alert_text_editing))
                    .textNegative(BaseCompLanguage.getString(R.string.key_platform_image_edit_alert_text_giveup))
                    .textNegativeListener(new IBUDialogInterface.TextOnClickListener() {
                        @Override
                        public void onClick() {
                            CTMultipleImagesEditActivity.this.finish();
                        }
                    }));
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed and routed to the same confirmation as the on-screen
        // back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showBackDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public float getClipRatio() {
        // Any failure, such as a null config or a null cut config, yields 0 instead of throwing.
        try {
            return multipleImagesEditConfig.getImageCutConfig().getClipRatio();
        } catch (Exception e) {
            return 0;
        }
    }

    public List<CTImageEditMode> getSupportEditModes() {
        // Returns the live list, so a caller sees FILTER appear after the asset download
        // completes.
        return supportEditModes;
    }


    private void registerPoiEvent() {
        // The event payload is handled on the UI thread because it touches views and the adapter.
        // In the UAT environment the raw JSON is also shown in a toast for inspection.
        CtripEventCenter.getInstance().register(POI_EVENT_ID, POI_TAG_NAME, new CtripEventCenter.OnInvokeResponseCallback() {
            @Override
            public void invokeResponseCallback(String targetId, JSONObject info) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (Env.isUAT()) {
                            Toast.makeText(CTMultipleImagesEditActivity.this, info == null ? "null" : info.toString(), Toast.LENGTH_LONG).show();
                        }
                        // Events are ignored unless the last clicked bottom button was TAG, and
                        // also when "poiname" is absent or empty.
                        if (currentClickEditMode != CTImageEditMode.TAG) {
                            return;
                        }
                        String name = null;
                        try {
                            name = info.getString("poiname");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.isEmpty(name)) {
                            return;
                        }
                        CTImageEditView editView = mAdapter.getCurrentImageEditView();
                        MultipleImagesEditImageModel model = getCurrentMultipleImagesEditModel();
                        if (editView == null) {
                            return;
                        }
                        // A missing tag list is replaced by a new one stored back on the model.
                        // The tag keeps the full event JSON as its poi and the name as its label.
                        List<CTAddTagModel> tags = model.getTags() == null ? new ArrayList<CTAddTagModel>() : model.getTags();
                        final CTAddTagModel tagInfo = new CTAddTagModel();
                        tagInfo.setPoi(info.toString());
                        tagInfo.setiTag(name);
                        tags.add(tagInfo);
                        model.setTags(tags);
                        try {
                            final List<CTAddTagModel> finalListTag = tags;
                            // The delete callback removes this exact tag from the same list the
                            // model holds, so deleting the sticker on screen also drops it from
                            // the result.
                            editView.addStickerTagView(tagInfo, true, new CTImageEditView.Deletable() {
                                @Override
                                public void delete() {
                                    finalListTag.remove(tagInfo);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Does nothing unless the current page exists and is in CLIP mode.
     */
    public void doCurrentImageClip() {
        CTImageEditView editView = mAdapter.getCurrentImageEditView();
        if (editView == null) {
            return;
        }
        if (editView.getMode() != CTImageEditMode.CLIP) {
            return;
        }
        editView.doClip();
    }

    public void showLoading() {
        if (processDialog == null) {
            // The dialog is built as not cancelable, so the user cannot dismiss it while
            // processing runs.
            processDialog = new IBULoadingDialog.Builder(this).setCancelable(false).show();
        } else {
            processDialog.show();
        }

    }

    public void dismissLoading() {
        if (processDialog != null) {
            processDialog.dismiss();
        }
    }

    @Override
    public void onFilterSuccess(FilterSelectionState data) {
        CTImageEditView editView = mAdapter.getCurrentImageEditView();
        if (editView == null) {
            return;
        }
        // Results that arrive when the current page is not in FILTER mode are dropped.
        if (editView.getMode() != CTImageEditMode.FILTER) {
            return;
        }
        // Index 0 puts the edit view's own bitmap back; any other index applies the result's thumb
        // bitmap. The index is saved on the model, so showFilterImageList can restore the
        // selection later.
        if (data.getSelectedIndex() == 0) {
            editView.setFilterBitmap(editView.getBitmap());
        } else {
            editView.setFilterBitmap(data.getThumbBitmap());
        }
        getCurrentMultipleImagesEditModel().setFilterIndex(data.getSelectedIndex());
    }

    @Override
    public void onFilterFailure() {
    }
}
