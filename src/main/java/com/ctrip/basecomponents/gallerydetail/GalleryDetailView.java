/*
 * Shows a full-screen, swipeable gallery of image and video items. It inflates its own layout and
 * pairs a ViewPager with a pager adapter built from a config, keeping the title, description, page
 * counter and optional dot indicator in step with the selected page. initData stores the config
 * and listener and creates the adapter; until then mAdapter is null and the click, save, close and
 * data-append paths return early or take a shortcut. Page selections flow from the ViewPager
 * listener into whenPageSelected, which updates the text, notifies the listener, logs and informs
 * the adapter. Scroll and touch callbacks drive an end-of-list toast and snap-back, while
 * rotation, lifecycle and back events are forwarded to the adapter.
 */
package com.ctrip.basecomponents.gallerydetail;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ctrip.basecomponents.gallerydetail.model.GalleryDetailConfig;
import com.ctrip.basecomponents.gallerydetail.model.ImageItem;
import com.ctrip.basecomponents.gallerydetail.model.ImageSelection;
import com.ctrip.basecomponents.gallerydetail.view.DurationScroller;
import ctrip.base.ui.gallery.ViewPagerFixed;
import com.ctrip.basecomponents.gallerydetail.view.GalleryPageControlIndicatorView;
import com.ctrip.basecomponents.gallerydetail.view.TouchMovementMethod;
import com.ctrip.basecomponents.utils.BaseCompLanguage;
import com.ctrip.basecomponents.utils.BaseCompRouter;
import com.ctrip.basecomponents.utils.BaseCompToast;
import com.ctrip.basecomponents.utils.BaseCompUbt;
import com.ctrip.basecomponents.utils.DensityUtil;
import com.ctrip.basecomponents.utils.ImageSaveUtil;
import com.ctrip.basecomponents.utils.TextViewUtil;
import com.ctrip.basecomponents.widget.BaseCompTextView;
import com.ctrip.ibu.framework.common.rtl.IBURtlManager;
import com.eltatro.train.R;

import com.ctrip.basecomponents.utils.ViewHelper;

import ctrip.base.ui.videoplayer.player.CTVideoPlayer;
import ctrip.base.ui.videoplayer.player.CTVideoPlayerSensorEvent;
import ctrip.base.ui.videoplayer.player.util.CTVideoPlayerUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GalleryDetailView extends RelativeLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Gap between neighbouring pages, converted once from 15 dp to pixels when the class loads and
     * applied with setPageMargin in initDataAction.
     */
    static final int PAGER_MARGIN = DensityUtil.dpToPx(15f);
    private BaseCompTextView mTitleTv;
    private TextView mPageNumTv;
    private View mTitleArrow;
    private View mDownloadBtn;
    private View mTitleHolder;
    private View mLeftBackBtn;
    private BaseCompTextView mDescribeTv;
    private ViewPagerFixed mViewPager;
    private GalleryPageControlIndicatorView mPageControlIndicatorView;
    private ViewStub mPageControlIndicatorViewViewStub;
    private GalleryDetailPagerAdapter mAdapter;
    private GalleryDetailConfig mConfig;
    private GalleryDetailListener mListener;
    /**
     * Last page handled by whenPageSelected, starting from the clamped config position. It tells
     * swipe direction for logging, and the touch listener scrolls back to it on release.
     */
    private int mCurrentPosition;
    private ViewGroup mOperationMenuLayout;
    private CTVideoPlayerSensorEvent ctVideoPlayerSensorEvent;
    /**
     * Written by onOrientationChanged and read through currentIsLandscape; starts as portrait.
     */
    private boolean mIsLandscape = false;
    private ViewGroup mTopContainer, mBottomContainer;
    private View headOffsetHeightView;
    private static final int MAX_SHOW_DESCRIBE_LINE = 5;

    /**
     * Lets the last-page toast appear once per overscroll; scrollToLastTip clears it when the drag
     * falls back under the threshold.
     */
    private boolean hasShowEndToast = false;
    /**
     * Armed while the user drags past the last real page in END_TOAST mode; the touch listener
     * consumes it on ACTION_UP or ACTION_CANCEL to snap back.
     */
    private boolean isCanJumpWhenUp;

    /**
     * Copied from the config in initConfig. While it is null, resetPosition, scrollToLastTip and
     * setViewPagerTouchMove do nothing, so there is no end-of-list behaviour.
     */
    private GalleryDetailConfig.EndTipsTypeEnum endTipsType;

    public GalleryDetailView(Context context) {
        super(context);
        initView();
    }

    public GalleryDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GalleryDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor runs this, so all view references exist before initData is called. The top
     * and bottom bars start INVISIBLE and stay so until setViewContainerVisibility(true).
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.basecomp_view_gallerydetail, this, true);

        this.mDownloadBtn = findViewById(R.id.gallery_detail_download_layout);
        this.mLeftBackBtn = findViewById(R.id.gallery_detail_leftback_layout);
        this.mViewPager = (ViewPagerFixed) findViewById(R.id.gallery_detail_viewpager);
        this.mDescribeTv = (BaseCompTextView) findViewById(R.id.gallery_detail_describe_tv);
        this.mTitleTv = (BaseCompTextView) findViewById(R.id.gallery_detail_title_tv);
        this.mPageNumTv = (TextView) findViewById(R.id.gallery_detail_page_num_tv);
        this.mTitleArrow = findViewById(R.id.gallery_detail_title_arrow);
        this.mTopContainer = (ViewGroup) findViewById(R.id.gallery_detail_top_button_container);
        this.mBottomContainer = (ViewGroup) findViewById(R.id.gallery_detail_bottom_container);
        this.mTitleHolder = findViewById(R.id.gallery_detail_title_holder);
        this.headOffsetHeightView = findViewById(R.id.gallery_image_head_offset_height_view);
        this.mPageControlIndicatorViewViewStub = (ViewStub) findViewById(R.id.gallery_detail_PageControlIndicatorView_viewstub);

        this.mDescribeTv.setText("");
        this.mTitleTv.setText("");
        ViewHelper.applyTextStyle(mPageNumTv,null);
        this.mPageNumTv.setText("");
        this.mTitleArrow.setVisibility(GONE);
        setViewContainerVisibility(false);

        this.mDownloadBtn.setOnClickListener(this);
        this.mLeftBackBtn.setOnClickListener(this);
        this.mTitleHolder.setOnClickListener(this);
        this.mDescribeTv.setOnClickListener(this);

        // Inside GalleryDetailActivity no rotation listener is registered here; in any other
        // context the view listens for device rotation itself.
        if (!(getContext() instanceof GalleryDetailActivity)) {
            registerSensorEventListener();
        }
    }

    /**
     * 初始化配置项
     */
    private void initConfig() {
        if (mConfig == null) {
            return;
        }
        endTipsType = mConfig.getShowEndTipsType();
    }


    /**
     * Order matters: mConfig must be set before initConfig and initViewDispalyStatus read it, and
     * endTipsType must exist before setViewPagerTouchMove checks it. The adapter is attached
     * before setCurrentItem so that the position can resolve.
     */
    private void initDataAction(GalleryDetailConfig config, GalleryDetailListener listener) {

        mListener = listener;
        mConfig = config;

        // 初始化配置项
        initConfig();

        // 初始化控件显示状态
        initViewDispalyStatus();

        // Negative positions clamp to 0, for example -3 becomes 0 and 4 stays 4; no upper bound is
        // checked here.
        int position = config.getPosition() > 0 ? config.getPosition() : 0;
        this.mCurrentPosition = position;

        mAdapter = new GalleryDetailPagerAdapter(this, mConfig);

        mViewPager.setAdapter(mAdapter);
        setViewPagerTouchMove();

        mViewPager.setCurrentItem(position);
        mViewPager.setPageMargin(PAGER_MARGIN);
        // The page-change listener is only added after setCurrentItem, so the starting page gets
        // no onPageSelected call; this delayed call fills in its text, callback and indicator 100
        // ms later.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                whenPageSelected(mCurrentPosition);

            }
        }, 100);
        // Clearing first means a repeated initData does not register this view twice.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(this);

        if (mPageControlIndicatorView != null) {
            // The dot count uses getRelCount, the number of real items; whenPageSelected treats
            // positions at or above that count as lying past the real items.
            mPageControlIndicatorView.setPointCount(mAdapter.getRelCount());
        }

        mPageNumTv.setVisibility(config.isHideIndexIndicator() ? GONE : VISIBLE);

        callLog();

    }


    /**
     * Resets the state that onViewCloseEnd leaves behind (pager GONE), so a view that was closed
     * can be shown again.
     */
    private void initViewDispalyStatus() {

        // viewPager显示
        this.mViewPager.setVisibility(VISIBLE);
        setViewPagerBgAlpha(255);

        // 设置下载按钮显示状态
        if (this.mConfig.isHideDowloadBtn()) {
            this.mDownloadBtn.setVisibility(GONE);
        } else {
            this.mDownloadBtn.setVisibility(VISIBLE);
        }

        // 设置返回按钮显示状态
        if (mConfig.isShowLeftBackButton()) {
            this.mLeftBackBtn.setVisibility(VISIBLE);
        } else {
            this.mLeftBackBtn.setVisibility(GONE);
        }

        // 设置分页指示器显示状态
        if (mConfig.showPageControl()) {
            // The ViewStub is inflated on the first request only, so views that never show page
            // control skip that inflation.
            mPageControlIndicatorView = getPageControlIndicatorView();
            if (mPageControlIndicatorView != null) {
                mPageControlIndicatorView.setVisibility(VISIBLE);
            }
        }
    }


    /**
     * Reads whether the starting item animates from its thumbnail position. Any failure, such as a
     * null list, an index out of range or an item that is not an ImageItem, leaves the flag false.
     */
    public void initData(final GalleryDetailConfig config, final GalleryDetailListener listener) {

        boolean isAnimateRequiredView = false;

        try {
            ImageItem imageItem = (ImageItem) config.getArrayList().get(config.getPosition());
            isAnimateRequiredView = imageItem.isSupportPositionAnim();
        } catch (Exception e) {
        }

        // A view that has not been laid out yet (height 0) defers setup to a later main-thread
        // message, which gives a pending layout pass a chance to size it first.
        if (getHeight() == 0 && isAnimateRequiredView) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    initDataAction(config, listener);
                }
            }, 0);
        } else {
            initDataAction(config, listener);
        }

    }


    private void exitLog() {
        BaseCompUbt.logCode("c_platform_imageview_close", getLogMap());
    }

    private void callLog() {
        BaseCompUbt.logTrace("o_platform_imageview_call", getLogMap());
    }


    /**
     * Builds a new map on each call so callers can add keys freely. biztype is added only when the
     * config has a non-empty BU name, and mode is always "layer".
     */
    public Map<String, Object> getLogMap() {

        Map<String, Object> map = new HashMap<>();

        if (this.mConfig != null && !TextUtils.isEmpty(this.mConfig.getBuName())) {
            map.put("biztype", this.mConfig.getBuName());
        }

        map.put("mode", "layer");

        return map;

    }

    /**
     * true logs "forward", false logs "backward".
     */
    void turnLog(boolean isTurnForward) {
        turnLog(isTurnForward ? "forward" : "backward");
    }

    void turnLog(String kind) {

        Map<String, Object> map = getLogMap();
        map.put("turn", kind);
        BaseCompUbt.logCode("c_platform_imageview_page", map);

    }


    void longClickActionLog(String action) {
        Map<String, Object> map = getLogMap();
        map.put("action", action);
        BaseCompUbt.logCode("c_platform_imageview_press", map);
    }

    private void clickTitleLinkLog() {
        BaseCompUbt.logCode("c_platform_imageview_title", getLogMap());
    }


    private void actionLog(String action) {
        Map<String, Object> map = getLogMap();
        map.put("action", action);
        BaseCompUbt.logCode("c_platform_imageview_action", map);
    }


    /**
     * INVISIBLE instead of GONE keeps the bars' layout space, so the pager does not jump when they
     * toggle.
     */
    void setViewContainerVisibility(boolean isShow) {
        if (isShow) {
            this.mTopContainer.setVisibility(VISIBLE);
            this.mBottomContainer.setVisibility(VISIBLE);
        } else {
            this.mTopContainer.setVisibility(INVISIBLE);
            this.mBottomContainer.setVisibility(INVISIBLE);
        }
    }

    /**
     * A ViewStub can be inflated only once; the null check caches the result so later calls reuse
     * it.
     */
    private GalleryPageControlIndicatorView getPageControlIndicatorView() {
        if (mPageControlIndicatorView == null) {
            this.mPageControlIndicatorView =
                    (GalleryPageControlIndicatorView) this.mPageControlIndicatorViewViewStub
                            .inflate().findViewById(R.id.gallery_detail_PageControlIndicatorView);
        }
        return mPageControlIndicatorView;
    }


    /**
     * Clicks are told apart by comparing view identity with the stored references; any other view
     * does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == mDownloadBtn) {
            savePhoto();
            actionLog("download");
        } else if (v == mLeftBackBtn) {
            closeView();
        } else if (v == mTitleHolder) {
            openTitleUrl();
        } else if (v == mDescribeTv) {
            callbackDescribeClick(mCurrentPosition);
        }
    }


    /**
     * Takes the ViewPager's live current item rather than mCurrentPosition. The context is cast to
     * Activity, so this path needs an Activity context or it throws ClassCastException.
     */
    void savePhoto() {

        if (mAdapter == null) {
            return;
        }

        ImageItem imageItem = mAdapter.getImageItemByPosition(mViewPager.getCurrentItem());

        if (imageItem == null) {
            return;
        }

        ImageSaveUtil.saveImageWithPermission((Activity) getContext(), imageItem.getUrl());

    }

    /**
     * The URL opens only when the title arrow would be shown for the current item, so tapping a
     * title without a link does nothing.
     */
    private void openTitleUrl() {

        if (mAdapter == null) {
            return;
        }

        ImageItem imageItem = mAdapter.getImageItemByPosition(mViewPager.getCurrentItem());

        if (isShowTitleArrow(imageItem)) {
            clickTitleLinkLog();
            BaseCompRouter.openUrl((Activity) getContext(), imageItem.getTitleJumpUrl());
        }

    }


    /**
     * A link counts only when both the jump URL and the name are non-empty; a null item counts as
     * no link.
     */
    private boolean isShowTitleArrow(ImageItem imageItem) {

        if (imageItem == null) {
            return false;
        }

        return !TextUtils.isEmpty(imageItem.getTitleJumpUrl()) && !TextUtils.isEmpty(imageItem.getName());

    }


    /**
     * Fills the arrow, description, title and both page counters for the given position; with no
     * adapter or no item at that position nothing changes.
     */
    private void setViewText(int position) {

        if (mAdapter == null) {
            return;
        }

        ImageItem imageItem = mAdapter.getImageItemByPosition(position);

        if (imageItem == null) {
            return;
        }

        boolean isShowTitleArrow = isShowTitleArrow(imageItem);
        this.mTitleArrow.setVisibility(isShowTitleArrow ? VISIBLE : GONE);

        //set describe text
        TextViewUtil.setTextOrHide(mDescribeTv, imageItem.getImageDescription());

        //set Title
        TextViewUtil.setTextOrHide(mTitleTv, imageItem.getName());

        //page num
        int pageNow;
        int pageCount;
        // Ungrouped items count across the whole list, while grouped items count within their
        // group. For example, position 2 of 7 ungrouped items gives "3/7", and an item with
        // itemIdInGroup 1 in a group of 4 gives "2/4".
        if (imageItem.getGroupCount() == 0) {
            pageNow = position + 1;
            pageCount = mAdapter.getRelCount();
        } else {
            pageNow = imageItem.getItemIdInGroup() + 1;
            pageCount = imageItem.getGroupCount();
        }

        setPageNumText(pageNow, pageCount);

        // With right-to-left layout on, the order reverses, for example "7/3" instead of "3/7",
        // just as setPageNumText does.
        if (IBURtlManager.getInstance().isRtlOpen()) {
            setVideoNumText(pageCount + "/" + pageNow, position);
        } else {
            setVideoNumText(pageNow + "/" + pageCount, position);
        }

        // Scrolls the description back to the top so a long text from the previous page does not
        // leave the new one scrolled down.
        mDescribeTv.scrollTo(0, 0);

        TouchMovementMethod methods = new TouchMovementMethod();
        methods.setTouchListener(new TouchMovementMethod.OnTextTouchListener() {
            @Override
            public void onTouch(TextView editText, MotionEvent motionEvent) {
                int lineCount = editText.getLineCount();
            }
        });
        mDescribeTv.setMovementMethod(methods);
    }

    @Override
    public void onPageSelected(int position) {
        whenPageSelected(position);
    }


    /**
     * Acts only in END_TOAST mode and only on the page just past the real items. For example, with
     * 5 real items, landing on index 5 animates back to index 4.
     */
    private void resetPosition(int position) {
        if (endTipsType == null) {
            return;
        }

        if (position == mAdapter.getRelCount()) {
            if (endTipsType == GalleryDetailConfig.EndTipsTypeEnum.END_TOAST) {
                mViewPager.setCurrentItem(position - 1, true);
            }
        }
    }

    /**
     * Called from onPageScrolled, where position is the left-hand visible page and
     * positionOffsetPixels is how far the drag has moved towards the next page.
     */
    private void scrollToLastTip(int position, float positionOffset, int positionOffsetPixels) {
        if (mAdapter == null || endTipsType == null) {
            return;
        }

        // Any rightward offset while on the last real page arms the snap-back for when the finger
        // lifts.
        if (position == mAdapter.getRelCount() - 1) {

            if (endTipsType == GalleryDetailConfig.EndTipsTypeEnum.END_TOAST) {
                if (positionOffsetPixels > 0) {
                    isCanJumpWhenUp = true;
                } else {
                    isCanJumpWhenUp = false;
                }
            }
        }

        // 超过页宽的 1/15 的一半时提示已是最后一页
        if ((position == mAdapter.getRelCount() - 1) && (positionOffsetPixels >= (getViewPagerWidth() * 0.06666667f) * 0.5)
                || position == mAdapter.getRelCount()) {
            // For a pager 1080 px wide, the threshold is 1080 × 0.06666667 × 0.5, about 36 px.
            // Resting on the page past the real items also shows the toast once.
            if (!hasShowEndToast) {
                hasShowEndToast = true;
                BaseCompToast.showToast(BaseCompLanguage.getString(R.string.key_gallery_last_page));
            }
        }

        // Dragging back under the same threshold re-arms the toast for the next overscroll.
        if (position == mAdapter.getRelCount() - 1) {
            if (positionOffsetPixels < (getViewPagerWidth() * 0.06666667f) * 0.5) {
                hasShowEndToast = false;
            }
        }
    }

    /**
     * Installed only when endTipsType is set. Returning false leaves ViewPager to handle every
     * event, and this listener only adds the snap-back to mCurrentPosition after a drag past the
     * end.
     */
    private void setViewPagerTouchMove() {

        if (endTipsType == null) {
            return;
        }

        mViewPager.setOnTouchListener(
                new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP ||
                                event.getAction() == MotionEvent.ACTION_CANCEL) {
                            if (isCanJumpWhenUp) {
                                isCanJumpWhenUp = false;
                                if (endTipsType == GalleryDetailConfig.EndTipsTypeEnum.END_TOAST) {
                                    mViewPager.setCurrentItem(mCurrentPosition, true);
                                }
                            }
                        }
                        return false;
                    }
                }
        );
    }


    /**
     * Runs for listener callbacks and for the delayed initial call, so mAdapter must already
     * exist. For a position past the real items, resetPosition may move the pager back, and in
     * that case this outer call returns without updating the state.
     */
    private void whenPageSelected(int position) {
        if (position >= mAdapter.getRelCount()) {
           resetPosition(position);
           // The nested selection already stored the last real page; keep it.
           if (mViewPager.getCurrentItem() != position) {
               return;
           }
        } else {
            // 用户滑动方向
            boolean isTurnBackward = this.mCurrentPosition > position;
            // mCurrentPosition 3 and position 2 log "backward". On the initial delayed call both
            // values are equal, so it logs "forward".
            turnLog(!isTurnBackward);
            setViewText(position);
            // 回调PageSelected
            callBackPageSelected(position);
            // 控件回归
            resetPosition(position);
            // 调用adapter的onPageSelected
            mAdapter.onPageSelectedChanged(position);
        }
        // 缓存mCurrentPosition
        this.mCurrentPosition = position;

        if (mPageControlIndicatorView != null) {
            mPageControlIndicatorView.updateSelectedIndex(position);
        }
    }

    /**
     * Reports the new index, the real item count and the item to the listener; nothing is sent
     * without a listener.
     */
    private void callBackPageSelected(int position) {
        if (this.mListener != null) {
            ImageSelection imageSelection = new ImageSelection();
            imageSelection.index = position;
            imageSelection.count = mAdapter.getRelCount();
            imageSelection.item = mAdapter.getImageItemByPosition(position);
            this.mListener.onScroll(imageSelection);
        }
    }

    private void callbackDescribeClick(int position) {
        if (this.mListener != null) {
            ImageItem imageItem = mAdapter.getImageItemByPosition(position);
            this.mListener.onDescriptionClick(imageItem);
        }
    }

    /**
     * Resizes the spacer view at the top through its layout params; the params must already exist
     * or this throws.
     */
    public void setHeadOffsetHeight(int height) {
        if (headOffsetHeightView != null) {
            ViewGroup.LayoutParams layoutParams = headOffsetHeightView.getLayoutParams();
            layoutParams.height = height;
            headOffsetHeightView.setLayoutParams(layoutParams);
        }

    }

    /**
     * 设置右上角页数文本
     *
     * @param pageNow
     * @param pageCount
     */
    void setPageNumText(int pageNow, int pageCount) {
        if (IBURtlManager.getInstance().isRtlOpen()) {
            mPageNumTv.setText(pageCount + "/" + pageNow);
        } else {
            mPageNumTv.setText(pageNow + "/" + pageCount);
        }
    }

    /**
     * 设置视频页数文本
     *
     * @param text
     * @param position
     */
    public void setVideoNumText(final CharSequence text, final int position) {
        if (mAdapter != null) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.setVideoNumText(text, position);
                }
            }, 30);
        }
    }

    /**
     * Without an adapter the close finishes at once; otherwise the adapter's closeCurrItemView
     * handles the closing of the current page.
     */
    void closeView() {
        if (mAdapter == null) {
            onViewCloseEnd();
        } else {
            mAdapter.closeCurrItemView();
        }
    }

    void onViewCloseStart() {
        setViewContainerVisibility(false);
    }

    /**
     * Hides the pager, restores its full background alpha, hides the bars, clears the adapter's
     * thumbnail positions, logs the exit and then tells the listener.
     */
    void onViewCloseEnd() {
        mViewPager.setVisibility(GONE);
        setViewPagerBgAlpha(255);
        setViewContainerVisibility(false);

        if (mAdapter != null) {
            // 清除数据
            mAdapter.clearThumbImgPositionData();
        }

        exitLog();
        if (mListener != null) {
            mListener.onClose();
        }
    }

    /**
     * Reads the ViewPager directly, so the result can differ briefly from mCurrentPosition while a
     * selection is still pending.
     */
    int getCurrentPosition() {
        return mViewPager.getCurrentItem();
    }

    /**
     * Reports 0 when the pager has no background drawable.
     */
    int getViewPagerBgAlpha() {
        if (mViewPager.getBackground() != null) {
            return this.mViewPager.getBackground().getAlpha();
        } else
            return 0;
    }

    /**
     * Falls back to the screen width before layout, so the end-toast threshold is never computed
     * from a zero width.
     */
    int getViewPagerWidth() {
        int width = mViewPager.getWidth();
        if (width == 0) {
            return DeviceUtil.getScreenWidth();
        }
        return width;
    }

    int getViewPagerHeight() {
        int height = mViewPager.getHeight();
        if (height == 0) {
            return DeviceUtil.getScreenHeight();
        }
        return height;
    }

    /**
     * mutate() gives this pager its own drawable state, so changing the alpha does not affect
     * other views that share the same drawable resource.
     */
    void setViewPagerBgAlpha(int alpha) {
        if (mViewPager.getBackground() != null) {
            mViewPager.getBackground().mutate().setAlpha(alpha);
        }
    }

    /**
     * Releases every player held by the adapter and stops listening for rotation.
     */
    public void release() {
        if (mAdapter != null) {
            mAdapter.releaseAllPlayers();
        }
        unregisterSensorEventListener();
    }

    /**
     * Registering again replaces any earlier listener, so only one sensor subscription stays
     * active.
     */
    private void registerSensorEventListener() {
        if (ctVideoPlayerSensorEvent != null) {
            unregisterSensorEventListener();
        }
        ctVideoPlayerSensorEvent = new CTVideoPlayerSensorEvent();
        ctVideoPlayerSensorEvent.registerSensorEventListener(getContext());
        // Sensor-detected rotations are followed only while system auto-rotate is on.
        ctVideoPlayerSensorEvent.setScreenOrientationListener(new CTVideoPlayerSensorEvent.ScreenOrientationListener() {
            @Override
            public void onPortrait() {
                if (CTVideoPlayerUtil.isOpenSystemRotation(getContext())) {
                    onOrientationChanged(false);
                }
            }

            @Override
            public void onHorizontal() {
                if (CTVideoPlayerUtil.isOpenSystemRotation(getContext())) {
                    onOrientationChanged(true);
                }
            }
        });
    }

    private void unregisterSensorEventListener() {
        if (ctVideoPlayerSensorEvent != null) {
            ctVideoPlayerSensorEvent.unregisterSensorEventListener();
            ctVideoPlayerSensorEvent.setScreenOrientationListener(null);
            ctVideoPlayerSensorEvent = null;
        }
    }

    /**
     * In an Activity context it returns early when the helper reports that orientation requests
     * are not supported. Otherwise it requests the orientation, records it and lets the adapter
     * relayout its pages.
     */
    void onOrientationChanged(boolean isLandscape) {

        if (getContext() instanceof Activity) {
            if (!CTVideoPlayerUtil.isSupportRequestedOrientation((Activity) getContext())) {
                return;
            }
        }

        CTVideoPlayerUtil.setRequestedOrientation(getContext(), isLandscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mIsLandscape = isLandscape;

        if (mAdapter != null) {
            mAdapter.onOrientationChangedView(isLandscape);
        }
    }

    boolean currentIsLandscape() {
        return mIsLandscape;
    }

    public enum OrientationType {
        LANDSCAPE, PORTRAIT
    }


    /**
     * Lets the video on the current page consume the back press; false means the caller should
     * handle back itself.
     */
    public boolean onBackPressd() {
        if (mAdapter != null) {
            return mAdapter.onVideoBackPressd(getCurrentPosition());
        }
        return false;
    }

    public void onPause() {
        if (mAdapter != null) {
            mAdapter.switchToBackgroundPause(getCurrentPosition());
        }
    }

    public void onResume() {
        if (mAdapter != null) {
            mAdapter.switchToForegroundPlay(getCurrentPosition());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollToLastTip(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private CTVideoPlayer getCurrentCTVideoPlayer() {
        if (mAdapter != null) {
            return mAdapter.getCurrentCTVideoPlayer();
        }
        return null;
    }

    /**
     * Returns 0 when there is no adapter or no player on the current page.
     */
    public long getVideoCurrentTime() {
        CTVideoPlayer ctVideoPlayer = getCurrentCTVideoPlayer();
        if (ctVideoPlayer != null) {
            return ctVideoPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Returns null when no player is available.
     */
    public Bitmap getVideoCurrentImage() {
        CTVideoPlayer ctVideoPlayer = getCurrentCTVideoPlayer();
        if (ctVideoPlayer != null) {
            return ctVideoPlayer.getCurrentBitmap();
        }
        return null;
    }

    /**
     * Appends to the adapter's own list in place. When the last new item and the last existing
     * item share a groupId, the batch is treated as already loaded and skipped.
     */
    public void returnRightData(List<ImageItem> data) {
        if (mAdapter == null) {
            return;
        }
        List<ImageItem> oldData = this.mAdapter.getArrayList();
        if (oldData == null || data == null) {
            return;
        }

        if (oldData.size() > 0 && data.size() > 0 && data.get(data.size() - 1).getGroupId() == oldData.get(oldData.size() - 1).getGroupId()) {
            return;
        }
        oldData.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Prepends items and then moves the current index forward by their number so the same item
     * stays on screen; for example, viewing index 2 with 3 items prepended moves to index 5.
     */
    public void returnLeftData(List<ImageItem> data) {
        if (mAdapter == null) {
            return;
        }
        List<ImageItem> oldData = mAdapter.getArrayList();
        if (oldData == null || data == null || data.size() == 0) {
            return;
        }
        final int position = data.size();
        oldData.addAll(0, data);
        mAdapter.notifyDataSetChanged();


        // Through reflection, ViewPager's private mScroller is swapped for a zero-duration
        // scroller so the index shift happens with no visible scroll. If reflection fails, the
        // exception is printed and the jump animates normally.
        Field scrollerField = null;

        try {
            scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            DurationScroller scroller = new DurationScroller(mViewPager.getContext(), new AccelerateInterpolator());
            scroller.setDuration(0);
            scrollerField.set(mViewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reads ViewPager's interpolator so the restored scroller feels like the default one; if
        // this fails, an AccelerateInterpolator is used instead.
        Interpolator interpolator = null;
        try {
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            interpolator = (Interpolator) interpolatorField.get(mViewPager);
        } catch (Exception ignored) {
        }

        mViewPager.setCurrentItem(position + mViewPager.getCurrentItem(), true);
        final Interpolator savedInterpolator = interpolator;
        final Field savedField = scrollerField;
        // After 100 ms the zero-duration scroller is replaced with a normal Scroller so later
        // swipes animate again; any failure is ignored.
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Scroller scroller = new Scroller(mViewPager.getContext(),
                            savedInterpolator == null ? new AccelerateInterpolator() : savedInterpolator);
                    savedField.set(mViewPager, scroller);
                } catch (Exception ignored) {
                }
            }
        }, 100);
    }
}
