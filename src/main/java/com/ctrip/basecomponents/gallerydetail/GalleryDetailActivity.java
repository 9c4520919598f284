/*
 * Shows a swipeable gallery of image and video items in a GalleryDetailView, using a serialized
 * GalleryDetailConfig passed as the "config" intent extra. onCreate checks the config, registers
 * with CtripEventBus, sets the screen orientation, and then defers building video player models
 * until it hands the config and listener to the view. Lifecycle callbacks and the back key go to
 * the view first, and event-bus messages add items at the front or end of the list. The shared
 * listener closes the activity. When isFromCRNOrHybrid is set, it also reports scroll positions
 * and description clicks as JSON through CtripEventCenter, and mCurrentPosition carries the index
 * from one to the other.
 */
package com.ctrip.basecomponents.gallerydetail;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.apm.uiwatch.UIWatchIgnore;
import com.ctrip.basecomponents.base.BaseCompBaseActivity;
import com.ctrip.basecomponents.gallerydetail.model.GalleryDetailConfig;
import com.ctrip.basecomponents.gallerydetail.model.ImageItem;
import com.ctrip.basecomponents.gallerydetail.model.ImageListHolder;
import com.ctrip.basecomponents.gallerydetail.model.ImageListWrapper;
import com.ctrip.basecomponents.gallerydetail.model.ImageSelection;
import com.ctrip.basecomponents.utils.DensityUtil;
import com.ctrip.ibu.framework.common.trace.entity.PVExtras;
import com.ctrip.ibu.framework.common.trace.entity.PVPair;
import com.eltatro.train.R;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.base.ui.videoplayer.player.CTVideoPlayerModel;
import ctrip.base.ui.videoplayer.player.util.CTVideoPlayerUtil;
import ctrip.business.plugin.model.CTVideoPlayerPagerParams;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支持基础图片列表展示，配置通过 Intent 的 "config" 参数传入。
 */
@UIWatchIgnore
public class GalleryDetailActivity extends BaseCompBaseActivity {

    /**
     * Bound from the layout before the config is checked, so the lifecycle callbacks keep null
     * checks around it.
     */
    private GalleryDetailView mGalleryDetailView;
    private GalleryDetailConfig mConfig;
    /**
     * Set only when the status bar was made transparent; it then drives the header offset and the
     * players' full-screen status-bar offset.
     */
    private boolean isTransparentStatusBarSupported = false;
    private boolean isFromCRNOrHybrid;
    /**
     * Written by onScroll and read by onDescriptionClick; it stays 0 until the first scroll
     * callback arrives.
     */
    private int mCurrentPosition;
    /**
     * Used both as the pageid entry in the PV extras and as the page id of the PV pair.
     */
    private static final String DEFAULT_PAGE_CODE = "platform_image_broswing";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basecomp_activity_gallerydetail);
        // The window is made transparent before the views are looked up, so the later header
        // offset uses the same decision.
        if (CtripStatusBarUtil.isTransparentStatusBarSupported()) {
            CtripStatusBarUtil.setTransparentForWindow(this);
            isTransparentStatusBarSupported = true;
        }
        mGalleryDetailView = (GalleryDetailView) findViewById(R.id.gallery_detail_view);
        // A missing config or a null item list ends the activity at once, before event-bus
        // registration and data setup.
        mConfig = (GalleryDetailConfig) getIntent().getSerializableExtra("config");
        if (mConfig == null || mConfig.getArrayList() == null) {
            finish();
            return;
        }
        // Cached because the listener reads it on every scroll and description click.
        isFromCRNOrHybrid = mConfig.isFromCRNOrHybrid();
        CtripEventBus.register(this);

        if (isTransparentStatusBarSupported) {
            // Pushes the header below the transparent status bar by exactly the status bar height.
            mGalleryDetailView.setHeadOffsetHeight(DensityUtil.getStatusBarHeight());
        }

        // 适配系统旋转
        requestedOrientation();

        // Runs last because it needs both mConfig and mGalleryDetailView to be set.
        initVideoImageData();
    }

    private CTVideoPlayerModel buildCTVideoPlayerModel(CTVideoPlayerPagerParams videoPlayerParams) {
        // Starts from the pager params, then forces full-screen embedding and offsets the status
        // bar only when it is transparent.
        CTVideoPlayerModel.Builder ctVideoPlayerParams = CTVideoPlayerPagerParams.buildBuilder(videoPlayerParams);
        ctVideoPlayerParams.setIsFullScreenEmbed(true);
        ctVideoPlayerParams.setIsOffsetStatusBarInFullScreen(isTransparentStatusBarSupported);
        return ctVideoPlayerParams.build();
    }

    private void initVideoImageData() {
        // Posted to the view's queue, so the models are built and initData runs after onCreate has
        // returned.
        mGalleryDetailView.post(new Runnable() {
            @Override
            public void run() {
                // Only items carrying video params get a built player model; plain image items
                // reach the view unchanged.
                for (ImageItem item : mConfig.getArrayList()) {
                    if (item.getVideoPlayerModelParams() != null) {
                        item.setVideoPlayerModel(buildCTVideoPlayerModel(item.getVideoPlayerModelParams()));
                    }
                }
                mGalleryDetailView.initData(mConfig, mListener);
            }
        });
    }

    private void requestedOrientation() {
        try {
            // Uses sensor rotation only when the config asks for rotation and system auto-rotate
            // is on; otherwise it locks portrait. An exception is printed and leaves the current
            // orientation.
            if (mConfig.isShouldRotate() && CTVideoPlayerUtil.isOpenSystemRotation(this)) {
                CTVideoPlayerUtil.setRequestedOrientation(this, ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else {
                CTVideoPlayerUtil.setRequestedOrientation(this, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @Nullable
    public PVExtras getPVExtras() {
        PVExtras extras = new PVExtras();
        extras.putObjectMap(getLogBaseMap());
        return extras;
    }

    private Map<String, Object> getLogBaseMap() {
        Map<String, Object> map = new HashMap<>();
        // mConfig can be null if PV data is read after an early finish; biztype then falls back to
        // an empty string.
        map.put("biztype", mConfig != null ? mConfig.getBuName() : "");
        map.put("pageid", DEFAULT_PAGE_CODE);
        map.put("mode", "page");
        return map;
    }

    @Override
    @NonNull
    public PVPair getPVPair() {
        return new PVPair(DEFAULT_PAGE_CODE, "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mGalleryDetailView != null) {
            mGalleryDetailView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGalleryDetailView != null) {
            mGalleryDetailView.release();
        }
        CtripEventBus.unregister(this);
    }

    /**
     * ImageListHolder events prepend items through returnLeftData; a null or empty list is
     * ignored, and the update waits 10 ms on the view's queue.
     */
    @Subscribe
    public void onInsertFrontImageItems(final ImageListHolder holder) {
        if (holder.imageList == null || holder.imageList.isEmpty()) {
            return;
        }
        if (mGalleryDetailView != null) {
            mGalleryDetailView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    mGalleryDetailView.returnLeftData(holder.imageList);
                }
            }, 10);
        }
    }

    /**
     * ImageListWrapper events append items through returnRightData, under the same empty-list and
     * 10 ms rules as the front insert.
     */
    @Subscribe
    public void onRefreshImageItems(final ImageListWrapper wrapper) {
        if (wrapper.imageList == null || wrapper.imageList.isEmpty()) {
            return;
        }
        if (mGalleryDetailView != null) {
            mGalleryDetailView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    mGalleryDetailView.returnRightData(wrapper.imageList);
                }
            }, 10);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mGalleryDetailView != null) {
            mGalleryDetailView.onPause();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is intercepted; auto-repeat events go straight to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            boolean result = false;
            if (mGalleryDetailView != null) {
                // The view gets the first chance to consume back. If it declines, the view starts
                // closing and the default handling still runs.
                result = mGalleryDetailView.onBackPressd();
            }
            if (result) {
                return true;
            } else {
                mGalleryDetailView.closeView();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handed to the view in initData; it is the only path by which the view closes the activity or
     * reports events out.
     */
    private GalleryDetailListener mListener = new GalleryDetailListener() {

        @Override
        public void onClose() {
            super.onClose();
            finish();
            // Passing 0, 0 turns off the window transition after finish.
            overridePendingTransition(0, 0);
        }

        @Override
        public void onScroll(ImageSelection selection) {
            super.onScroll(selection);
            if (selection == null) {
                return;
            }
            // The index is recorded even when nothing is reported, so description clicks always
            // see the latest page.
            mCurrentPosition = selection.index;
            if (isFromCRNOrHybrid) {
                JSONObject paramsObject = new JSONObject();

                try {
                    JSONObject scrollCallbackInfo = new JSONObject();
                    scrollCallbackInfo.put("listIndex", selection.index);
                    paramsObject.put("scrollCallbackInfo", scrollCallbackInfo);
                    if (mConfig != null && !TextUtils.isEmpty(mConfig.getPageId())) {
                        paramsObject.put("pageId", mConfig.getPageId());
                    }
                    // For index 3 the message body is {"scrollCallbackInfo":{"listIndex":3}}, plus
                    // "pageId" only when the config has a non-empty one.
                    CtripEventCenter.getInstance().sendMessage("crn_inner_photo_browser_scroll", paramsObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onDescriptionClick(ImageItem item) {
            super.onDescriptionClick(item);
            if (item == null) {
                return;
            }
            if (isFromCRNOrHybrid) {
                JSONObject paramsObject = new JSONObject();
                try {
                    // The index comes from the last scroll callback, not from the clicked item
                    // itself.
                    paramsObject.put("currentIndex", mCurrentPosition);
                    paramsObject.put("imageDescription", item.getImageDescription());
                    paramsObject.put("name", item.getName());
                    paramsObject.put("url", item.getUrl());
                    if (mConfig != null && !TextUtils.isEmpty(mConfig.getPageId())) {
                        paramsObject.put("pageId", mConfig.getPageId());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Sent outside the try, so the message goes out with whatever fields were added
                // before any JSON failure.
                CtripEventCenter.getInstance().sendMessage("ct_image_browser_description_text_click", paramsObject);
            }
        }
    };

}
