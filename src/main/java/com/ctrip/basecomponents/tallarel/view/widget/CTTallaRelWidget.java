/*
 * Hosts a paged list of video-and-goods items in a RecyclerView that snaps one item at a time, and
 * drives its loading, guides, auto-scroll, full-screen rotation and cross-page sync events.
 * initData stores the trace helper, the data loader and the operation dispatcher, then either
 * builds the list at once from the query's root tab through setupWithParams or first fetches a
 * page through loadInitialPage, which also ends in setupWithParams. setupWithParams wires the
 * adapter, the GoodsScrollTracker, the pagination listener, pull-to-refresh, the auto-scroll timer
 * and the orientation sensor. The paging fields firstLoadedPage, lastLoadedPage, totalPages,
 * loadingData and the pending page indices are shared by every load callback, and a response is
 * applied only when its page index matches the pending one. The host is expected to call
 * registerEventListener, forward the switchTo* lifecycle calls, and call releaseAllVideoPlayer to
 * cancel the timers and unregister the listeners.
 */
package com.ctrip.basecomponents.tallarel.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.ctrip.basecomponents.tallarel.view.adapter.TallaRelViewListAdapter;
import com.ctrip.basecomponents.tallarel.view.bean.DataRequestResult;
import com.ctrip.basecomponents.tallarel.view.bean.GuidePageType;
import com.ctrip.basecomponents.tallarel.view.bean.ListWidgetType;
import com.ctrip.basecomponents.tallarel.view.bean.LoadDataType;
import com.ctrip.basecomponents.tallarel.view.bean.TallaRelViewOperationType;
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetDisplayConfig;
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetLogicalConfig;
import com.ctrip.basecomponents.tallarel.view.holder.VGMediaViewHolder;
import com.ctrip.basecomponents.tallarel.view.http.manager.DefaultTallaRelHttpRequestManager;
import com.ctrip.basecomponents.tallarel.view.manager.ABTestSwitches;
import com.ctrip.basecomponents.tallarel.view.manager.AllGoodsListManager;
import com.ctrip.basecomponents.tallarel.view.manager.FirstShowFlag;
import com.ctrip.basecomponents.tallarel.view.manager.ListenerPair;
import com.ctrip.basecomponents.tallarel.view.manager.MoreRecommendListManager;
import com.ctrip.basecomponents.tallarel.view.manager.MoreSettingManager;
import com.ctrip.basecomponents.tallarel.view.manager.NoticeAnimator;
import com.ctrip.basecomponents.tallarel.view.manager.VideoGuideManager;
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil;
import com.ctrip.ibu.framework.common.business.entity.MemberInfoLike;
import com.ctrip.ibu.framework.common.business.observer.LoginStateObservable;
import com.ctrip.ibu.framework.common.business.observer.LoginStateObserver;
import com.eltatro.train.R;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.foundation.FoundationFacade;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import app.content.ContentListener;
import app.goods.model.CardGroup;
import app.goods.model.GoodsItem;
import app.goods.model.GoodsVideo;
import app.goods.model.MoreRecommendData;
import app.goods.model.TabGroup;
import app.goods.model.TallaRelDetail;
import app.goods.model.TallaRelQuery;
import orientation.OrientationSensor;
import app.tallarel.ui.GoodsScrollTracker;
import app.util.CommonSpStorage;
import app.util.NavigationBarUtils;
import app.util.StringResolver;
import app.util.VideoPreloadHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * 视频Goods容器
 */
public class CTTallaRelWidget extends FrameLayout {

    public static String BACKGROUND_TYPE_LIVE = "LIVE";
    /**
     * pauseInBackground, and so switchToOnPause, returns this tag when the paused current item is
     * held by a VGMediaViewHolder, and returns null otherwise.
     */
    public static String BACKGROUND_TYPE_MEDIA = "MEDIA";

    /**
     * Suffix of a stored boolean whose full key is businessId + pageSource + this value, so the
     * upglide guide is remembered separately per business and page source; showUpglideGuide reads
     * it and markGuidesShown sets it to true.
     */
    private static final String KEY_UPGLIDE_GUIDE_SHOW = "upglideGuideShowNew";

    /**
     * First listener of the ListenerPair; every page, refresh and goods request goes through it,
     * and each load path is skipped while it is null.
     */
    private LoadDataListener dataLoader;
    /**
     * Second listener of the ListenerPair; it receives operations such as opening the comment page
     * and is handed to the goods, recommend and more-setting panels.
     */
    private OperationButtonClickListener operationDispatcher;
    private TallaRelViewListAdapter adapter;
    private CTTallaRelWidgetDisplayConfig displayConfig;
    private CTTallaRelWidgetLogicalConfig logicalConfig;
    private ListWidgetCallback listWidgetListener;
    private GuideCallback guideListener;
    /**
     * Root tab of the query, set in setupWithParams; its item list is what the adapter is built
     * from and what every size and position check in this widget reads.
     */
    private TabGroup pageData;
    private ItemSelectedCallback itemSelectedListener;
    private AllGoodsListManager goodsManager;
    private MoreRecommendListManager moreRecommendManager;
    private MoreSettingManager negativeFeedbackManager;
    private TallaRelTraceUtil traceUtil;
    /**
     * Created in setupWithParams; its start-load padding is kept at 20 percent of the loaded item
     * count by applyPageState and refreshData.
     */
    private RecycleViewPaginationScrollListener paginationListener;
    /**
     * Each of these timers is cancelled through cancelTimer before a new one replaces it, and
     * releaseAllVideoPlayer cancels all four.
     */
    private Timer autoScrollTimer;
    /**
     * Set by the list's touch listener on down or move and cleared on up or cancel; each
     * auto-scroll tick is skipped while it is true.
     */
    private boolean userTouching;
    private Timer hideGuideTimer;
    private Timer upglideTimer;
    private Timer autoUpGlideTimer;
    private PagerSnapHelper snapHelper;
    /**
     * Chooses which lifecycle pair pauses and resumes the video: false uses
     * switchToOnPause/switchToOnResume, true uses switchToOnStop/switchToOnStart.
     */
    private volatile boolean playVideoInBackground;
    private OrientationSensor orientationSensor;
    private RecyclerView recyclerView;
    /**
     * Created in setupWithParams with a horizontal or vertical orientation taken from the display
     * config; read by scrollToCurrentItem and the auto-guide animation.
     */
    private SmoothScrollLinearLayoutManager layoutManager;
    /**
     * Holds the current and last snapped positions; nearly every lookup of the current item, and
     * the position fixes after inserts, go through it.
     */
    private GoodsScrollTracker scrollController;
    /**
     * Coordinates of the last ACTION_DOWN seen by onInterceptTouchEvent, compared with the up or
     * cancel point to detect a left swipe.
     */
    private float touchDownX;
    private float touchDownY;
    private SwipeRefreshLayout refreshLayout;
    private CTVGEmptyView networkErrorView;
    private FragmentActivity activity;
    private FrameLayout contentFrame;
    private LinearLayout contentLayout;
    /**
     * True while the auto-scroll guide is on screen; enterFullScreen returns early while it is
     * set.
     */
    private volatile boolean autoScrollGuideShowing;
    /**
     * businessId comes from the query keyword and pageSource from its label text; together they
     * prefix the stored guide flags.
     */
    private String businessId;
    private String pageSource;
    private LinearLayout closeLayout;
    private LinearLayout shareLayout;
    // 引导部分
    private RelativeLayout guideLayout;
    private LottieAnimationView guideAnimation;
    private TextView guideText;
    // 滚动引导
    private LinearLayout topScrollNotice;
    private LinearLayout scrollGuideNew;
    private LinearLayout scrollGuideOld;
    private View loadingView;
    // 自动滚动引导
    private FrameLayout autoScrollGuideLayout;
    private FrameLayout autoScrollNoticeLayout;
    /**
     * Kept so loadInitialPage can retry with the same query and store the fetched root tab back
     * into it.
     */
    private TallaRelQuery tallaRelParams;

    /**
     * When true, requestLayout also posts relayoutRunnable so this view is measured and laid out
     * again at its current size.
     */
    private boolean fixedLayoutEnabled = false;
    /**
     * Page window: firstLoadedPage and lastLoadedPage are the lowest and highest page indices
     * merged into the list, pendingNextPage and pendingPrePage are the indices of the request in
     * flight, and totalPages is the bound used by isLastPage.
     */
    private int firstLoadedPage = 1;
    private int lastLoadedPage = 1;
    private int pendingNextPage = 1;
    private int pendingPrePage = 1;
    private int totalPages = 1;
    /**
     * Reported by the pagination listener's isLoading so it does not start another request while
     * one is running.
     */
    private boolean loadingData = false;
    /**
     * The orientation sensor callbacks act only while this is 0.
     */
    private int fullScreenState = 0;
    /**
     * 1 means a horizontal list and any other value a vertical one; getScrollDirection also maps
     * it to the tracker's "1" or "2".
     */
    private int scrollOrientation = 0;
    /**
     * Set by videoFloatWindowShown; resumeFromBackground then starts playback of the current media
     * item once and clears it.
     */
    private volatile boolean pendingVideoPlay = false;
    // 0: network error 1: request failed -1: none
    private int loadErrorState = -1;

    // 以当前尺寸重新测量并布局
    private final Runnable relayoutRunnable = new Runnable() {
        @Override
        public void run() {
            // EXACTLY specs from the current size let this view re-measure and re-lay out its
            // children without a pass from its parent; nothing happens while either side is 0,
            // such as before the first layout.
            int width = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
            int height = MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY);
            if (width > 0 && height > 0) {
                measure(width, height);
                layout(
                        getLeft(),
                        getTop(),
                        getLeft() + getWidth(),
                        getTop() + getHeight());
            }
        }
    };

    private final LoginStateObserver loginObserver = new LoginStateObserver() {
        @Override
        public void loginStateChanged(boolean isLogin, @org.jetbrains.annotations.Nullable MemberInfoLike memberInfo) {
            // Only a login triggers a refresh of the current item's goods and coupon data; a
            // logout is ignored.
            if (isLogin) {
                refreshGoodsCouponData();
                for (int index = 0, count = recyclerView.getChildCount(); index < count; ++index) {
                    View child = recyclerView.getChildAt(index);
                    if (child == null) {
                        continue;
                    }
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                }
            }
        }
    };

    /**
     * Both constructors inflate the child views through initView; the list stays empty until one
     * of the initData methods is called.
     */
    public CTTallaRelWidget(@NonNull Context context) {
        super(context);
        initView();
    }

    public CTTallaRelWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Inflating with this as the root attaches the layout's views as children of this FrameLayout,
     * and each child that the widget uses later is looked up once and cached in a field.
     */
    private void initView() {
        //根据布局file填充view
        View view = View.inflate(getContext(), R.layout.common_video_goods_widget_container, this);
        networkErrorView = view.findViewById(R.id.network_error_view);
        recyclerView = view.findViewById(R.id.rv_video_goods_view_list);
        guideLayout = findViewById(R.id.rl_video_goods_guide_layout);
        refreshLayout = view.findViewById(R.id.srl_video_goods_view_list);
        contentFrame = view.findViewById(R.id.fl_video_goods_content);
        contentLayout = view.findViewById(R.id.layout_video_goods_content);
        guideAnimation = view.findViewById(R.id.im_video_goods_guide);
        guideText = view.findViewById(R.id.tv_guide_page_notice);
        closeLayout = view.findViewById(R.id.ll_widget_close);
        shareLayout = view.findViewById(R.id.ll_widget_share);
        topScrollNotice = view.findViewById(R.id.ll_video_goods_top_scroll_notice);
        scrollGuideNew = view.findViewById(R.id.ll_scroll_guide_new);
        scrollGuideOld = view.findViewById(R.id.ll_scroll_guide_old);
        loadingView = view.findViewById(R.id.layout_video_goods_loading);
        autoScrollGuideLayout = view.findViewById(R.id.ll_vg_auto_scroll_guide_layout);
        autoScrollNoticeLayout = view.findViewById(R.id.fl_auto_scroll_notice);
    }

    /**
     * Called at the end of setupWithParams, so the close and share buttons are hidden whenever the
     * list is built.
     */
    private void hideCloseButton() {
        closeLayout.setVisibility(GONE);
    }

    private void hideShareButton() {
        shareLayout.setVisibility(GONE);
    }

    /**
     * Accepts only a successful, non-empty response whose page index equals pendingPrePage, so a
     * stale or failed previous-page response is dropped; synchronized with the other merge methods
     * so list updates do not interleave.
     */
    private synchronized void insertPrePageData(DataRequestResult resultCode, TabGroup resultTabGroup) {
        if (resultCode == DataRequestResult.DATA_REQUEST_RESULT_SUCCESS
                && this.adapter != null
                && resultTabGroup != null
                && resultTabGroup.getItems() != null
                && !resultTabGroup.getItems().isEmpty()
                && resultTabGroup.getPageIndex() == pendingPrePage
        ) {
            adapter.insertDataInStart(resultTabGroup.getItems());
            // Items are inserted before the current one, so both tracked positions shift by the
            // inserted count to keep the same item current; for example current 3 plus 10 inserted
            // items becomes 13.
            scrollController.offsetCurrentPosition(resultTabGroup.getItems().size());
            scrollController.offsetLastPosition(resultTabGroup.getItems().size());
            firstLoadedPage = resultTabGroup.getPageIndex();
            applyPageState(resultCode, resultTabGroup);
        }
    }

    /**
     * Requests the given page and feeds the result to applyVideoPageData, which updates the list
     * rather than appending; setupWithParams calls it with lastLoadedPage when the config asks to
     * load on first entry.
     */
    private void requestNextPage(int pageIndex) {
        if (dataLoader != null) {
            loadingData = true;
            pendingNextPage = pageIndex;
            final int previousTotalPages = totalPages;
            // While the request runs, totalPages is raised to 999 so that isLastPage reports
            // false; the old value is kept to restore it afterwards.
            totalPages = 999;
            dataLoader.loadData(null,
                    LoadDataType.LOAD_DATA_TYPE_VIDEO_GOODS_VIEW_NEXT_PAGE,
                    pageIndex,
                    new DataRequestCallback() {
                        @Override
                        public <T> void onDataLoaded(DataRequestResult resultType, String originalId, T data) {
                            if (data instanceof TabGroup) {
                                TabGroup tabGroup = (TabGroup) data;
                                onPageLoaded(tabGroup);
                                hideLoading();
                                // The response must match pendingNextPage. The list is updated
                                // through updateTallaRelViewListData rather than appended.
                                applyVideoPageData(resultType, tabGroup,
                                        displayConfig != null && displayConfig.isAutoAdjustVideoPosition(),
                                        displayConfig != null && displayConfig.isHideInteractiveLayout(), logicalConfig.isSupportDualEffect());
                                // applyPageState clears loadingData and sets totalPages from the
                                // response, so this restore runs only when the response was not
                                // applied; for example a page-index mismatch leaves loadingData
                                // true and puts back the old total.
                                if (loadingData) {
                                    loadingData = false;
                                    totalPages = previousTotalPages;
                                }
                                releasePage(tabGroup);
                            } else {
                                hideLoading();
                                loadingData = false;
                                totalPages = previousTotalPages;
                            }
                        }
                    }, null);
        }
    }

    /**
     * Used when the query has no items and as the retry action of the error view; a successful
     * TabGroup becomes the query's root tab and goes through the same setupWithParams path as
     * preloaded data.
     */
    private void loadInitialPage() {
        if (dataLoader != null && tallaRelParams != null) {
            showLoading();
            int pageIndex = 1;
            loadingData = true;
            try {
                // The query's subtitle, when it parses as an integer, selects the first page; for
                // example "3" requests page 3, while an empty or non-numeric value leaves page 1
                // because the parse failure is swallowed.
                if (!TextUtils.isEmpty(tallaRelParams.getSubtitle())) {
                    pageIndex = Integer.parseInt(tallaRelParams.getSubtitle());
                }
            } catch (Exception ignored) {
            }
            dataLoader.loadData(null,
                    LoadDataType.LOAD_DATA_TYPE_VIDEO_GOODS_VIEW_NEXT_PAGE,
                    pageIndex,
                    new DataRequestCallback() {
                        @Override
                        public <T> void onDataLoaded(DataRequestResult resultType, String originalId, T data) {
                            hideLoading();
                            loadingData = false;
                            if (resultType == DataRequestResult.DATA_REQUEST_RESULT_SUCCESS && data instanceof TabGroup) {
                                showContent();
                                TabGroup tabGroup = (TabGroup) data;
                                tallaRelParams.setRootTab(tabGroup);
                                setupWithParams(tallaRelParams);
                                onPageLoaded(tabGroup);
                            } else {
                                showErrorView();
                            }
                        }
                    }, null);
        }
    }

    /**
     * True only with more than one item in the root tab; setupWithParams preloads videos in the
     * background only in that case.
     */
    private boolean hasMultiplePages(TallaRelQuery params) {
        return params != null && params.getRootTab() != null && params.getRootTab().items != null && params.getRootTab().items.size() > 1;
    }

    /**
     * loadingData is cleared on every call, including failures, so pagination can retry; on
     * success the total page count is copied to both the field and pageData, the items are
     * preloaded, and the load padding is set to 20 percent of the item count, for example 50 items
     * give 10 and 4 items give 0 after truncation.
     */
    private void applyPageState(DataRequestResult resultCode, TabGroup resultTabGroup) {
        loadingData = false;
        if (resultCode == DataRequestResult.DATA_REQUEST_RESULT_SUCCESS
                && this.adapter != null
                && resultTabGroup != null
                && this.pageData != null
                && resultTabGroup.getItems() != null
                && !resultTabGroup.getItems().isEmpty()
        ) {
            totalPages = resultTabGroup.getTotalPages();
            this.pageData.setTotalPages(resultTabGroup.totalPages);
            VideoPreloadHelper.preloadInBackground(this.pageData.getItems(), logicalConfig);
            if (paginationListener != null) {
                paginationListener.setStartLoadPadding((int) (this.pageData.getItems().size() * 0.2));
            }
        }
    }

    /**
     * Rebinds every item except the current one with the action string as payload, so the current
     * item is not rebound.
     */
    private void notifyItemsUpdated(String action) {
        List<String> payload = new ArrayList<>();
        payload.add(action);

        int currentPosition = scrollController.getCurrentPosition();
        // With current 0 and 10 items this refreshes items 1 to 9.
        if (currentPosition == 0) {
            adapter.notifyItemRangeChanged(1, pageData.getItems().size() - 1, payload);
        } else if (currentPosition == pageData.getItems().size()) {
            adapter.notifyItemRangeChanged(0, currentPosition - 1, payload);
        } else {
            // 之前的视频
            adapter.notifyItemRangeChanged(0, currentPosition, payload);
            // 之后的视频
            adapter.notifyItemRangeChanged(currentPosition + 1, pageData.getItems().size() - currentPosition - 1, payload);
        }
    }

    /**
     * Releases the goods panel's previous data first, then requests the first page of all goods
     * for the current video id; a GoodsItem response updates both the item view and the goods
     * panel, and any other result type is ignored.
     */
    private void requestGoodsData(final CTTallaRelView videoView) {
        if (videoView != null && dataLoader != null) {
            if (goodsManager != null) {
                goodsManager.release();
            }
            Map<String, String> requestParams = videoView.getGoodsRequestParam();
            // When the coupon layout is configured, needCouponInfo=1 is added to the request,
            // creating the parameter map when the view supplied none.
            if (isCouponLayoutShown()) {
                if (requestParams == null) {
                    requestParams = new HashMap<>();
                }
                requestParams.put("needCouponInfo", "1");
            }
            dataLoader.loadData(videoView.getCurrentVideoId(),
                    LoadDataType.LOAD_DATA_TYPE_ALL_GOODS_INIT,
                    1,
                    new DataRequestCallback() {
                        @Override
                        public <T> void onDataLoaded(DataRequestResult resultType, String originalId, T data) {
                            if (data instanceof GoodsItem) {
                                GoodsItem goodsItem = (GoodsItem) data;
                                videoView.updateGoodsRelatedData(originalId, goodsItem);
                                if (goodsManager != null) {
                                    goodsManager.updateData(resultType, originalId, goodsItem.getCardGroup());
                                }
                            }
                        }
                    }, requestParams);
        }
    }

    /**
     * Applies a pull-to-refresh result: the spinner stops on every outcome, and on success the
     * page window resets to page 1 and the loaded items are replaced by the refreshed ones.
     */
    private void refreshData(DataRequestResult resultCode, TabGroup resultTabGroup) {
        refreshLayout.setRefreshing(false);
        if (resultCode == DataRequestResult.DATA_REQUEST_RESULT_SUCCESS
                && this.adapter != null
                && resultTabGroup != null
                && resultTabGroup.getItems() != null
                && !resultTabGroup.getItems().isEmpty()
        ) {
            totalPages = resultTabGroup.getTotalPages();
            firstLoadedPage = 1;
            lastLoadedPage = 1;
            int size = pageData.getItems().size();
            pageData.getItems().clear();
            adapter.notifyItemMoved(0, size);
            pageData.getItems().addAll(resultTabGroup.getItems());
            adapter.notifyDataSetChanged();
            if (paginationListener != null) {
                paginationListener.setStartLoadPadding((int) (pageData.getItems().size() * 0.2));
            }
        }
    }

    /**
     * Registers the login observer and this widget on the event bus; unregisterLoginObserver
     * undoes both.
     */
    private void registerLoginObserver() {
        LoginStateObservable.getInstance().registerObserver(loginObserver);
        CtripEventBus.register(this);
    }

    /**
     * Does nothing when system auto-rotate is off; otherwise any existing sensor is stopped and
     * replaced so only one listener is active.
     */
    private void startOrientationSensor() {
        if (!NavigationBarUtils.isAutoRotateEnabled(getContext())) {
            return;
        }
        if (orientationSensor != null) {
            orientationSensor.stop();
            orientationSensor = null;
        }
        orientationSensor = new OrientationSensor();
        orientationSensor.setStartTime(System.currentTimeMillis());
        orientationSensor.start(getContext(), new OrientationSensor.OrientationListener() {
            // Landscape enters full screen for the current video with the reported rotation and
            // portrait leaves it; each callback re-checks the config button flag, system
            // auto-rotate and fullScreenState == 0 at the moment it fires.
            @Override
            public void onLandscape(int orientation) {
                if (displayConfig != null && displayConfig.isShowEnterFullScreenButton()
                        && NavigationBarUtils.isAutoRotateEnabled(getContext()) && fullScreenState == 0) {
                    enterFullScreen(getCurrentItemVideoId(), orientation, true);
                }
            }

            @Override
            public void onPortrait() {
                if (displayConfig != null && displayConfig.isShowEnterFullScreenButton()
                        && NavigationBarUtils.isAutoRotateEnabled(getContext()) && fullScreenState == 0) {
                    existFullScreen();
                }
            }
        });
    }

    /**
     * Registers eight named event-center callbacks; each handler moves to the UI thread through
     * ThreadUtils before reading the payload and updating the current item, and unregisterEvents
     * removes the same eight names.
     */
    private void registerEvents() {
        CtripEventCenter.getInstance().register(this, "tripshoot_pagedatasync", new CtripEventCenter.OnInvokeResponseCallback() {
            @Override
            public void invokeResponseCallback(String event, final JSONObject data) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String actionKey = data.optString("actionKey");
                            // getJSONObject throws when actionContent is missing, and the
                            // exception is caught and printed below, so such an event changes
                            // nothing.
                            JSONObject actionContent = data.getJSONObject("actionContent");
                            if (TextUtils.isEmpty(actionKey) || actionContent == null) {
                                return;
                            }
                            if ("focusAuthor".equalsIgnoreCase(actionKey)) {
                                // 关注
                                String clientAuth = actionContent.optString("focusClientAuth");
                                // A followStatus of "1" means followed; the state is applied both
                                // to the current item and to nearby items.
                                boolean follow = "1".equalsIgnoreCase(actionContent.optString("followStatus"));
                                updateFollowStatus(clientAuth, follow);
                                updateOtherItemsFollow(clientAuth, follow);
                            } else if ("collect".equalsIgnoreCase(actionKey)) {
                                // 收藏
                                String articleId = actionContent.optString("tripshootid");
                                int count = actionContent.optInt("collectCount");
                                boolean collect = "1".equalsIgnoreCase(actionContent.optString("isCollect"));
                                updateCollectStatus(articleId, collect, count);
                            } else if ("good".equalsIgnoreCase(actionKey)) {
                                // 点赞
                                String articleId = actionContent.optString("tripshootid");
                                int count = actionContent.optInt("goodCount");
                                boolean good = "1".equalsIgnoreCase(actionContent.optString("isGood"));
                                updateLikeStatus(articleId, good, count);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        });
        CtripEventCenter.getInstance().register(this, "TGReviewListCompCommentSuccessEvent", new CtripEventCenter.OnInvokeResponseCallback() {
            @Override
            public void invokeResponseCallback(String event, final JSONObject data) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 评论成功
                        String articleId = String.valueOf(data.optLong("travelPhotoId"));
                        if (!TextUtils.isEmpty(articleId)) {
                            increaseCommentCount(articleId);
                        }
                    }
                });
            }
        });
        CtripEventCenter.getInstance().register(this, "TGReviewListCompCommentDeleteEvent", new CtripEventCenter.OnInvokeResponseCallback() {
            @Override
            public void invokeResponseCallback(String event, final JSONObject data) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 删除评论
                        String articleId = String.valueOf(data.optLong("travelPhotoId"));
                        if (!TextUtils.isEmpty(articleId)) {
                            decreaseCommentCount(articleId);
                        }
                    }
                });
            }
        });
        CtripEventCenter.getInstance().register(this, "IBUTGLikeEvent", new CtripEventCenter.OnInvokeResponseCallback() {
            @Override
            public void invokeResponseCallback(String event, final JSONObject data) {
                // 点赞事件
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String articleId = String.valueOf(data.optLong("targetId"));
                        int count = data.optInt("likeCount");
                        // likeVoted and likeCount are applied directly to the current item's like
                        // button when its article id matches.
                        boolean like = data.optBoolean("likeVoted");
                        updateLikeStatus(articleId, like, count);
                    }
                });
            }
        });
        CtripEventCenter.getInstance().register(this, "IBUTGUpdateFavoriteState", new CtripEventCenter.OnInvokeResponseCallback() {
            @Override
            public void invokeResponseCallback(String event, final JSONObject data) {
                // 收藏事件
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String articleId = String.valueOf(data.optLong("identifier"));
                            // A missing favorite object makes getJSONObject throw, and the
                            // exception is swallowed, so the event is ignored.
                            JSONObject object = data.getJSONObject("favorite");
                            if (!TextUtils.isEmpty(articleId) && object != null) {
                                int count = object.optInt("favoriteCount");
                                boolean collect = object.optBoolean("isFavorite");
                                updateCollectStatus(articleId, collect, count);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });
            }
        });
        CtripEventCenter.getInstance().register(this, "followOrUnfollowSuccess", new CtripEventCenter.OnInvokeResponseCallback() {
            @Override
            public void invokeResponseCallback(String event, final JSONObject data) {
                // 关注事件
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String clientAuth = data.optString("toClientAuth");
                        boolean follow = data.optBoolean("changeFollow");
                        // The changeFollow flag is inverted before being applied, so changeFollow
                        // true sets follow to false on the current and nearby items.
                        updateFollowStatus(clientAuth, !follow);
                        updateOtherItemsFollow(clientAuth, !follow);
                    }
                });
            }
        });
        CtripEventCenter.getInstance().register(this, "tripshoot_comment_update_data", new CtripEventCenter.OnInvokeResponseCallback() {
            @Override
            public void invokeResponseCallback(String event, final JSONObject data) {
                // 评论事件
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // optDouble gives NaN for a missing key, and NaN converts to 0 through
                        // intValue, so a missing articleId becomes "0" and a missing totalCount
                        // becomes 0.
                        Double id = data.optDouble("articleId");
                        Double count = data.optDouble("totalCount");
                        String articleId = String.valueOf(id.intValue());
                        if (!TextUtils.isEmpty(articleId)) {
                            updateCommentCount(articleId, count.intValue());
                        }
                    }
                });
            }
        });
        CtripEventCenter.getInstance().register(this, "vg_goods_sync_event", new CtripEventCenter.OnInvokeResponseCallback() {
            @Override
            public void invokeResponseCallback(String event, final JSONObject data) {
                // 商品事件
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            data.optString("actionKey");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        });
    }

    /**
     * Replaces any pending hide: after the given milliseconds the guide layout and top scroll
     * notice are hidden on the UI thread and the shared guide flag is cleared.
     */
    private void scheduleHideGuide(long time) {
        cancelTimer(hideGuideTimer);
        this.hideGuideTimer = new Timer();
        this.hideGuideTimer.schedule(new TimerTask() {
            public void run() {
                ThreadUtils.runOnUiThread(new Runnable() {
                    public void run() {
                        VideoGuideManager.guideShowing = false;
                        guideLayout.setVisibility(GONE);
                        topScrollNotice.setVisibility(GONE);
                    }
                });
            }
        }, time);
    }

    /**
     * Moves one item forward from the tracker's last position; with 5 items and last position 4
     * nothing happens.
     */
    private void scrollToNextItem() {
        if (pageData == null) {
            return;
        }
        int position = scrollController.getLastPosition();
        if (position < pageData.getItems().size() - 1) {
            position = position + 1;
            recyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * Acts only when the event's video id equals the current item's video id, ignoring case, so
     * events from off-screen items do not open the comment page.
     */
    private void handleCommentEvent(String videoId, Map params) {
        if (!TextUtils.isEmpty(videoId) && videoId.equalsIgnoreCase(getCurrentItemVideoId())) {
            if (operationDispatcher != null) {
                operationDispatcher.dispatchOperation(videoId, TallaRelViewOperationType.VIDEO_GOODS_WIDGET_OPERATION_TYPE_COMMENT_PAGE, null, params);
            }
        }
    }

    /**
     * Uses the same current-item filter as the comment handler; cardGroup must be non-null because
     * its options are read before the panel is shown.
     */
    private void handleGoodsEvent(String videoId, CardGroup cardGroup) {
        if (!TextUtils.isEmpty(videoId) && videoId.equalsIgnoreCase(getCurrentItemVideoId())) {
            if (goodsManager != null) {
                goodsManager.show(getContext(), businessId, videoId, getCurrentItemArticleId(),
                        cardGroup.getOptions(), isCouponLayoutShown(), cardGroup, dataLoader, operationDispatcher, traceUtil);
            }
        }
    }

    /**
     * The last position is captured when the guide starts; both a tap and the end of the notice
     * animation jump back to that position and clear both guide flags, and a tap also cancels the
     * running notice animations.
     */
    private void showAutoScrollGuide() {
        autoScrollGuideShowing = true;
        VideoGuideManager.guideShowing = true;
        final int position = scrollController.getLastPosition();
        autoScrollGuideLayout.setVisibility(VISIBLE);
        autoScrollGuideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoticeAnimator.cancelNoticeAnimations();
                recyclerView.scrollToPosition(position);
                autoScrollGuideLayout.setVisibility(GONE);
                VideoGuideManager.guideShowing = false;
                autoScrollGuideShowing = false;
            }
        });
        NoticeAnimator.showGuideNotice(position, layoutManager, autoScrollNoticeLayout, new NoticeAnimator.GuideEndListener() {
            @Override
            public void onGuideEnd() {
                recyclerView.scrollToPosition(position);
                autoScrollGuideLayout.setVisibility(GONE);
                VideoGuideManager.guideShowing = false;
                autoScrollGuideShowing = false;
            }
        });
    }

    private boolean isCouponLayoutShown() {
        // False when no display config has been set yet.
        return this.displayConfig != null && this.displayConfig.isShowCouponLayout();
    }

    /**
     * A background color of 0 is fully transparent; the guide hides itself after the given
     * duration through scheduleHideGuide unless tapped first.
     */
    private void showGuideLayout(final GuidePageType pageType, String animationPath, String notice, long duration,
                                 @ColorInt int backgroundColor, boolean showAnimation) {
        guideLayout.setVisibility(VISIBLE);
        guideLayout.setBackgroundColor(backgroundColor);
        if (showAnimation) {
            guideAnimation.setVisibility(VISIBLE);
            guideAnimation.setAnimation(animationPath);
            guideAnimation.playAnimation();
        } else {
            guideAnimation.setVisibility(GONE);
        }
        VideoGuideManager.guideShowing = true;
        guideText.setText(notice);
        guideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelTimer(hideGuideTimer);
                guideLayout.setVisibility(GONE);
                // Scroll guides move the content frame and the top notice through the slide
                // animation, so dismissing one cancels it and puts both translations back to 0.
                if (pageType == GuidePageType.GUIDE_PAGE_TYPE_SCROLL || pageType == GuidePageType.GUIDE_PAGE_TYPE_SCROLL_REFRESH) {
                    NoticeAnimator.cancelStepAnimations();
                    contentFrame.setTranslationY(0.0F);
                    topScrollNotice.setTranslationY(0.0F);
                    topScrollNotice.setVisibility(GONE);
                }
                VideoGuideManager.guideShowing = false;
            }
        });
        scheduleHideGuide(duration);
    }

    /**
     * VideoGuideManager decides whether to show and calls back with the type to display; the
     * callback sets up the matching layout, text, colors and timing.
     */
    private void showGuidePage(String listType, GuidePageType pageType, String originalId) {
        VideoGuideManager.show(businessId, listType, getCurrentItemVideoId(),
                getCurrentItemArticleId(), pageType, originalId, displayConfig, traceUtil,
                new VideoGuideManager.GuideShowListener() {
                    @Override
                    public void onGuideShow(@NotNull GuidePageType type) {
                        switch (type) {
                            case GUIDE_PAGE_TYPE_SCROLL:
                            case GUIDE_PAGE_TYPE_SCROLL_REFRESH: {
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topScrollNotice.getLayoutParams();
                                // New style: a 102 dp notice with a matching negative bottom
                                // margin, the new guide row, no animation and a transparent
                                // background; the old style below uses 60 dp, the old row, a dim
                                // overlay and the Lottie animation, and both last 6501 ms.
                                if (ABTestSwitches.isLegacyDisabled()) {
                                    layoutParams.height = DeviceUtil.getPixelFromDip(102.0F);
                                    layoutParams.bottomMargin = -DeviceUtil.getPixelFromDip(102.0F);
                                    topScrollNotice.setVisibility(VISIBLE);
                                    scrollGuideNew.setVisibility(VISIBLE);
                                    scrollGuideOld.setVisibility(GONE);
                                    showGuideLayout(type, "lottie/video_goods_scroll.json", "", 6501L, 0, false);
                                } else {
                                    layoutParams.height = DeviceUtil.getPixelFromDip(60.0F);
                                    layoutParams.bottomMargin = -DeviceUtil.getPixelFromDip(60.0F);
                                    topScrollNotice.setVisibility(VISIBLE);
                                    scrollGuideNew.setVisibility(GONE);
                                    scrollGuideOld.setVisibility(VISIBLE);
                                    showGuideLayout(type, "lottie/video_goods_scroll.json", "", 6501L,
                                            Color.parseColor("#66000000"), true);
                                }
                                NoticeAnimator.playSlideAnimations(contentFrame, topScrollNotice);
                                break;
                            }
                            case GUIDE_PAGE_TYPE_DOUBLE_CLICK_LIKE:
                            case GUIDE_PAGE_TYPE_SHARE_DOUBLE_CLICK_LIKE:
                                // Both double-click-like guide types use the same animation and
                                // localized text and hide after 3000 ms.
                                showGuideLayout(type, "lottie/video_goods_double_click_like.json",
                                        StringResolver.getStringById(R.string.video_goods_guide_double_click_like), 3000L,
                                        Color.parseColor("#66000000"), true);
                                break;
                            case GUIDE_PAGE_TYPE_AUTO_SCROLL:
                                showAutoScrollGuide();
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onGuideCancel() {
                        guideLayout.setVisibility(GONE);
                    }
                });
    }

    /**
     * Replaces the content with the error view and a retry button that runs loadInitialPage again.
     */
    private void showErrorView() {
        if (traceUtil != null) {
            traceUtil.traceVideoErrorPage();
        }
        contentLayout.setVisibility(GONE);
        networkErrorView.setVisibility(VISIBLE);
        networkErrorView.setRetryButtonVisible(true);
        networkErrorView.setErrorText(StringResolver.getStringById(R.string.video_goods_loading_more_failed));
        networkErrorView.setOnRetryClickListener(new CTVGEmptyView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                loadInitialPage();
            }
        });
    }

    /**
     * Hides content and error while loading; hideLoading hides only the spinner, so callers follow
     * it with showContent, showErrorView or setupWithParams.
     */
    private void showLoading() {
        loadingView.setVisibility(VISIBLE);
        contentLayout.setVisibility(GONE);
        networkErrorView.setVisibility(GONE);
    }

    /**
     * Shows the recommendation panel only for the current item's video id.
     */
    private void handleMoreRecommend(String videoId, MoreRecommendData data) {
        if (!TextUtils.isEmpty(videoId) && videoId.equalsIgnoreCase(getCurrentItemVideoId())) {
            if (moreRecommendManager != null) {
                moreRecommendManager.show(getContext(), businessId, videoId, data, dataLoader, operationDispatcher, traceUtil);
            }
        }
    }

    /**
     * Unlike the other panel handlers this does not require the id to match the current item; a
     * supplied params map is updated in place with the page source.
     */
    private void handleMoreSetting(String videoId, Map<String, String> params) {
        if (TextUtils.isEmpty(videoId)) {
            return;
        }
        if (negativeFeedbackManager != null) {
            Map<String, String> settingParams = params == null ? new HashMap<>() : params;
            if (traceUtil != null) {
                settingParams.put("source", pageSource);
            }
            negativeFeedbackManager.show(getContext(), videoId, settingParams, listWidgetListener, operationDispatcher, traceUtil,
                    new ContentListener() {
                        @Override
                        public void onContentChanged(String id) {
                            // After feedback is committed the list moves to the next item; in an
                            // "aiList" list, unless the config keeps the data, the previous item
                            // is removed 500 ms later, after the scroll has started.
                            scrollToNextItem();
                            if (adapter != null && displayConfig != null
                                    && !displayConfig.isNotRemoveItemDataWhenNegativeFeedbackCommit()
                                    && tallaRelParams != null
                                    && "aiList".equalsIgnoreCase(tallaRelParams.getEndDate())) {
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.removePreItem(scrollController.getLastPosition());
                                    }
                                }, 500L);
                            }
                        }

                        @Override
                        public void onDismiss() {
                            clearScreen();
                        }
                    });
        }
    }

    /**
     * Shown only when a guide listener exists, the config enables the upglide guide and the stored
     * flag is still false.
     */
    private void showUpglideGuide() {
        if (guideListener != null) {
            if (displayConfig != null && displayConfig.isShowUpglideGuide()
                    && !CommonSpStorage.getBoolean2(businessId + pageSource + KEY_UPGLIDE_GUIDE_SHOW, false)) {
                // With the default switch on the guide is requested at once; otherwise it is
                // requested after 10000 ms unless markGuidesShown cancels the timer first on a
                // page change.
                if (ABTestSwitches.isDefaultEnabled()) {
                    guideListener.onGuideShow(GuidePageType.GUIDE_PAGE_TYPE_SCROLL, pageSource + KEY_UPGLIDE_GUIDE_SHOW);
                } else {
                    cancelTimer(upglideTimer);
                    upglideTimer = new Timer();
                    upglideTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            guideListener.onGuideShow(GuidePageType.GUIDE_PAGE_TYPE_SCROLL, pageSource + KEY_UPGLIDE_GUIDE_SHOW);
                        }
                    }, 10000L);
                }
            }
        }
    }

    /**
     * Auto-scroll and the orientation sensor are always stopped here, even when the current item
     * is not a media holder and null is returned.
     */
    private String pauseInBackground() {
        String type = null;
        RecyclerView.ViewHolder holder = getCurrentItemViewHolder();
        if (holder instanceof VGMediaViewHolder) {
            VGMediaViewHolder videoViewHolder = ((VGMediaViewHolder) holder);
            videoViewHolder.ct_video_goods_view.switchToBackgroundPause();
            type = BACKGROUND_TYPE_MEDIA;
        }
        cancelTimer(autoScrollTimer);
        stopOrientationSensor();
        return type;
    }

    /**
     * Restarts auto-scroll with a fresh timer and the sensor, and scrolls back to the tracked
     * current position so the snapped item stays aligned; a failure of that scroll is ignored.
     */
    private void resumeFromBackground() {
        RecyclerView.ViewHolder holder = getCurrentItemViewHolder();
        if (holder instanceof VGMediaViewHolder) {
            VGMediaViewHolder videoViewHolder = ((VGMediaViewHolder) holder);
            videoViewHolder.ct_video_goods_view.switchToForeground();
            if (pendingVideoPlay) {
                videoViewHolder.ct_video_goods_view.playVideo();
                pendingVideoPlay = false;
            }
        }
        startAutoScroll();
        startOrientationSensor();
        try {
            recyclerView.scrollToPosition(scrollController.getCurrentPosition());
        } catch (Exception ignored) {

        }
    }

    /**
     * A cancelled Timer cannot be scheduled again, which is why every caller creates a new Timer
     * after calling this; purge drops its cancelled tasks.
     */
    private void cancelTimer(Timer timer) {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    private void releasePage(TabGroup tabGroup) {
        if (tabGroup != null) {
            tabGroup.resetState();
        }
    }

    private void unregisterLoginObserver() {
        LoginStateObservable.getInstance().unregisterObserver(loginObserver);
        CtripEventBus.unregister(this);
    }

    /**
     * The sensor reference is kept; startOrientationSensor stops it again and replaces it.
     */
    private void stopOrientationSensor() {
        if (orientationSensor != null) {
            orientationSensor.stop();
        }
    }

    private String getCurrentItemArticleId() {
        CTTallaRelView view = getCurrentTallaRelView();
        return view != null ? view.getCurrentArticleId() : null;
    }

    private String getCurrentItemVideoId() {
        CTTallaRelView view = getCurrentTallaRelView();
        return view != null ? view.getCurrentVideoId() : null;
    }

    /**
     * Returns null when the tracked position is outside 0..itemCount-1 or the item has no attached
     * view holder at that adapter position.
     */
    private RecyclerView.ViewHolder getCurrentItemViewHolder() {
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            int itemCount = recyclerView.getAdapter().getItemCount();
            int currentPosition = scrollController.getCurrentPosition();
            if (itemCount > 0 && currentPosition >= 0 && currentPosition <= itemCount - 1) {
                return recyclerView.findViewHolderForAdapterPosition(currentPosition);
            }
        }
        return null;
    }

    /**
     * Null unless the current holder is a VGMediaViewHolder, so every update helper that relies on
     * it does nothing for other item kinds.
     */
    private CTTallaRelView getCurrentTallaRelView() {
        RecyclerView.ViewHolder holder = getCurrentItemViewHolder();
        if (holder instanceof VGMediaViewHolder) {
            return ((VGMediaViewHolder) holder).ct_video_goods_view;
        }
        return null;
    }

    /**
     * "1" for a horizontal list and "2" otherwise; passed to GoodsScrollTracker when it is
     * created.
     */
    private String getScrollDirection() {
        return (scrollOrientation == 1) ? "1" : "2";
    }

    private void unregisterEvents() {
        CtripEventCenter.getInstance().unregister(this, "tripshoot_pagedatasync");
        CtripEventCenter.getInstance().unregister(this, "TGReviewListCompCommentSuccessEvent");
        CtripEventCenter.getInstance().unregister(this, "TGReviewListCompCommentDeleteEvent");
        CtripEventCenter.getInstance().unregister(this, "tripshoot_comment_update_data");
        CtripEventCenter.getInstance().unregister(this, "IBUTGLikeEvent");
        CtripEventCenter.getInstance().unregister(this, "IBUTGUpdateFavoriteState");
        CtripEventCenter.getInstance().unregister(this, "followOrUnfollowSuccess");
        CtripEventCenter.getInstance().unregister(this, "vg_goods_sync_event");
    }

    private void onPageLoaded(TabGroup tabGroup) {

    }

    /**
     * Only the current item is updated; the view itself compares the article id.
     */
    private void updateCommentCount(String articleId, int count) {
        CTTallaRelView view = getCurrentTallaRelView();
        if (view != null) {
            view.updateCommentListCount(articleId, count);
        }
    }

    /**
     * The current view is looked up when the posted runnable runs, so the item current at that
     * moment receives the update.
     */
    private void updateCollectStatus(final String articleId, final boolean collect, final int count) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CTTallaRelView view = getCurrentTallaRelView();
                if (view != null) {
                    view.updateCollectButtonStatus(articleId, collect, count);
                }
            }
        });
    }

    private void updateFollowStatus(final String clientAuth, final boolean follow) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CTTallaRelView view = getCurrentTallaRelView();
                if (view != null) {
                    view.updateFollowStatus(clientAuth, follow);
                }
            }
        });
    }

    private void updateLikeStatus(final String articleId, final boolean like, final int count) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CTTallaRelView view = getCurrentTallaRelView();
                if (view != null) {
                    view.updateLikeButtonStatus(articleId, like, count);
                }
            }
        });
    }

    /**
     * Scans a window from 10 items before the current one up to, but not including, 10 after it;
     * with current 3 and 8 items that is items 0 to 7. Each item must be a GoodsVideo because of
     * the cast.
     */
    private void updateOtherItemsFollow(String clientAuth, boolean follow) {
        if (!TextUtils.isEmpty(clientAuth) && pageData != null && pageData.getItems() != null && !pageData.getItems().isEmpty()) {
            int currentPosition = scrollController.getCurrentPosition();
            int start = Math.max((currentPosition - 10), 0);
            int end = Math.min((currentPosition + 10), pageData.getItems().size());

            for (; start < end; ++start) {
                GoodsVideo video = (GoodsVideo) pageData.getItems().get(start);
                if (video != null && !TextUtils.isEmpty(video.getDetailJson())) {
                    // Each item's detail JSON is parsed with fastjson and matched against
                    // clientAuth by brand, ignoring case.
                    TallaRelDetail goodsDetail = JSON.parseObject(video.getDetailJson(), TallaRelDetail.class);
                    if (goodsDetail != null && goodsDetail.getDetailSection() != null) {
                        if (clientAuth.equalsIgnoreCase(goodsDetail.getDetailSection().getBrand())) {
                            goodsDetail.setVisible(follow);
                        }
                    }
                }
            }
            // All items except the current one are then rebound with a follow-status payload.
            notifyItemsUpdated("notifyOtherItemFollowStatus");
        }
    }

    /**
     * Appends a successful, non-empty next page only when its index equals pendingNextPage, then
     * advances lastLoadedPage and refreshes the page state.
     */
    private synchronized void appendNextPageData(DataRequestResult resultCode, TabGroup resultTabGroup) {
        if (resultCode == DataRequestResult.DATA_REQUEST_RESULT_SUCCESS
                && this.adapter != null
                && resultTabGroup != null
                && resultTabGroup.getItems() != null
                && !resultTabGroup.getItems().isEmpty()
                && resultTabGroup.getPageIndex() == pendingNextPage
        ) {
            adapter.appendDataList(resultTabGroup.getItems());
            lastLoadedPage = resultTabGroup.getPageIndex();
            applyPageState(resultCode, resultTabGroup);
        }
    }

    /**
     * Same guard as appendNextPageData, but the adapter receives the whole TabGroup together with
     * the configured scroll-to position, which is 0 without a logical config, and the display
     * flags.
     */
    private synchronized void applyVideoPageData(DataRequestResult resultCode, TabGroup resultTabGroup,
                                                 boolean autoAdjustVideoPosition, boolean hideInteractiveLayout,
                                                 boolean supportDualEffect) {
        if (resultCode == DataRequestResult.DATA_REQUEST_RESULT_SUCCESS
                && this.adapter != null
                && resultTabGroup != null
                && this.pageData != null
                && resultTabGroup.getItems() != null
                && !resultTabGroup.getItems().isEmpty()
                && resultTabGroup.getPageIndex() == pendingNextPage
        ) {
            adapter.updateTallaRelViewListData(resultTabGroup,
                    logicalConfig == null ? 0 : logicalConfig.getScrollToPosition(),
                    autoAdjustVideoPosition, hideInteractiveLayout, supportDualEffect, false);
            lastLoadedPage = resultTabGroup.getPageIndex();
            applyPageState(resultCode, resultTabGroup);
        }
    }

    /**
     * Called from onLayout when the size changes; it works only for a vertical list and re-snaps
     * when the current item is visible together with a neighbour, for example first 3, last 4,
     * current 4.
     */
    private void scrollToCurrentItem() {
        if (recyclerView == null || layoutManager == null) {
            return;
        }
        if (displayConfig == null || displayConfig.getScrollOrientation() != 0) {
            return;
        }
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        int currentPosition = scrollController.getCurrentPosition();
        // A current item outside the visible range, or the only visible item, needs no correction.
        if (currentPosition < firstPosition || currentPosition > lastPosition) {
            return;
        }
        if (currentPosition == firstPosition && currentPosition == lastPosition) {
            return;
        }
        recyclerView.smoothScrollToPosition(currentPosition);
    }

    private void decreaseCommentCount(String articleId) {
        CTTallaRelView view = getCurrentTallaRelView();
        if (view != null) {
            view.decreaseCommentListCount(articleId);
        }
    }

    // 切换条目后不再展示上滑引导
    private void markGuidesShown() {
        // Runs on every page change through the tracker callback: both guide timers are cancelled,
        // both guide flags are stored as true for this business and source, and pageData's state
        // is reset.
        cancelTimer(upglideTimer);
        CommonSpStorage.putBoolean(businessId + pageSource + KEY_UPGLIDE_GUIDE_SHOW, true);
        cancelTimer(autoUpGlideTimer);
        if (pageData != null) {
            pageData.resetState();
        }
        CommonSpStorage.putBoolean(businessId + pageSource + "autoUpGlideGuide", true);
    }

    private void showContent() {
        contentLayout.setVisibility(VISIBLE);
        networkErrorView.setVisibility(GONE);
    }

    private void hideLoading() {
        loadingView.setVisibility(GONE);
    }

    private void increaseCommentCount(String articleId) {
        CTTallaRelView view = getCurrentTallaRelView();
        if (view != null) {
            view.increaseCommentListCount(articleId);
        }
    }

    /**
     * Order matters here: configs are read before the adapter is built, and the tracker is created
     * before setupPagination and startAutoScroll because their callbacks read it. pageData must be
     * non-null since its total pages are read straight away.
     */
    private void setupWithParams(final TallaRelQuery params) {
        if (params == null) {
            return;
        }
        hideLoading();
        contentLayout.setVisibility(VISIBLE);
        pageData = params.getRootTab();
        if (hasMultiplePages(params)) {
            VideoPreloadHelper.preloadInBackground(pageData.getItems(), params.getLogicalConfig());
        }
        totalPages = pageData.getTotalPages();
        layoutManager = new SmoothScrollLinearLayoutManager(this.getContext());
        displayConfig = params.getDisplayConfig();
        logicalConfig = params.getLogicalConfig();
        // With previous-page loading disabled, firstLoadedPage is forced to 1 so isFirstPage is
        // true and no previous page is ever requested.
        if (logicalConfig != null && logicalConfig.isDisableLoadPrePages()) {
            firstLoadedPage = 1;
        } else {
            firstLoadedPage = pageData.getPageIndex();
        }
        lastLoadedPage = pageData.getPageIndex();
        if (displayConfig != null) {
            scrollOrientation = displayConfig.getScrollOrientation();
        }
        if (scrollOrientation == 1) {
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        } else {
            layoutManager.setOrientation(RecyclerView.VERTICAL);
        }
        if (params.isHasMore()) {
            // traceUtil must already exist here; both initData overloads create it before this
            // method can run.
            traceUtil.setTypePage();
        }
        // PagerSnapHelper makes each fling stop on exactly one item, which the tracker relies on
        // to compute the current position.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        // Routes panel events by widget type and casts the param to the type that handler expects:
        // CardGroup, Map or MoreRecommendData.
        listWidgetListener = new ListWidgetCallback() {
            @Override
            public <T> void onListWidgetEvent(String articleId, ListWidgetType widgetType, T param) {
                switch (widgetType) {
                    case LIST_WIDGET_TYPE_GOODS:
                        handleGoodsEvent(articleId, (CardGroup) param);
                        break;
                    case LIST_WIDGET_TYPE_COMMENT:
                        handleCommentEvent(articleId, (Map) param);
                        break;
                    case LIST_WIDGET_TYPE_MORE_RECOMMEND:
                        handleMoreRecommend(articleId, (MoreRecommendData) param);
                        break;
                    case LIST_WIDGET_TYPE_MORE_SETTING:
                        handleMoreSetting(articleId, (Map) param);
                        break;
                    default:
                        break;
                }

            }
        };
        // The list type passed to the guide manager is the query's end date value.
        guideListener = new GuideCallback() {
            @Override
            public void onGuideShow(GuidePageType pageType, String originalId) {
                showGuidePage(params.getEndDate(), pageType, originalId);
            }
        };
        // 显示提示
        showUpglideGuide();
        // Without a manager host from the query, a new FirstShowFlag is passed instead.
        adapter = new TallaRelViewListAdapter(this.activity,
                businessId,
                params.getLabelText(),
                params.getBrandText(),
                params.getTimestamp(),
                logicalConfig != null && logicalConfig.isLoadNextPageDataWhenFirstEnter(),
                pageData.getItems(),
                dataLoader,
                displayConfig,
                logicalConfig,
                params.getStyleConfig(),
                listWidgetListener,
                guideListener,
                operationDispatcher,
                params.getManagerHost() == null ? new FirstShowFlag() : params.getManagerHost(),
                null,
                new FollowStatusCallback() {
                    @Override
                    public void onFollowChanged(String clientAuth, boolean follow) {
                        updateOtherItemsFollow(clientAuth, follow);
                    }
                }, traceUtil
        );
        // One off-screen page is kept laid out on each side of the current item.
        layoutManager.setOffscreenPageLimit(1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        if (logicalConfig != null && logicalConfig.isShowNoMoreView()) {
            adapter.showFooter();
        }

        // When video status is restored, attached views are cached for the configured reuse count,
        // or 10 when that count is 0 or less.
        if (logicalConfig != null && logicalConfig.isRestoreVideoStatus()) {
            if (logicalConfig.getReuseViewItemCount() > 0) {
                recyclerView.setItemViewCacheSize(logicalConfig.getReuseViewItemCount());
            } else {
                recyclerView.setItemViewCacheSize(10);
            }
        }

        // Every page change first marks the guides as shown and then informs the outside
        // item-selected listener when one is set.
        scrollController = new GoodsScrollTracker(snapHelper, getScrollDirection(), pageData,
                new ItemSelectedCallback() {
                    @Override
                    public void onPageChanged(int oldPosition, int newPosition) {
                        markGuidesShown();
                        if (itemSelectedListener != null) {
                            itemSelectedListener.onPageChanged(oldPosition, newPosition);
                        }
                    }
                }
        );

        setupPagination();
        setupPullToRefresh();
        // Requests lastLoadedPage itself rather than the next index, for example page 2 when the
        // root tab is page 2, and its result reaches the list through applyVideoPageData.
        if (logicalConfig != null && logicalConfig.isLoadNextPageDataWhenFirstEnter()) {
            requestNextPage(lastLoadedPage);
        }

        startAutoScroll();
        //滚动至指定位置
        if (logicalConfig != null && logicalConfig.getScrollToPosition() > 0 && logicalConfig.getScrollToPosition() < pageData.getItems().size()) {
            recyclerView.scrollToPosition(logicalConfig.getScrollToPosition());
            scrollController.setCurrentPosition(logicalConfig.getScrollToPosition());
            scrollController.setLastPosition(logicalConfig.getScrollToPosition());
        }

        hideCloseButton();
        hideShareButton();
        startOrientationSensor();
        // The panel managers are created last; until then the panel handlers find them null and do
        // nothing.
        goodsManager = new AllGoodsListManager();
        moreRecommendManager = new MoreRecommendListManager();
        negativeFeedbackManager = new MoreSettingManager();
    }

    /**
     * Returns null for a null query; otherwise the manager is bound to this widget, and its
     * default load manager supplies both the data loader and the operation dispatcher.
     */
    private DefaultTallaRelHttpRequestManager createHttpManager(@NotNull TallaRelQuery params, DefaultTallaRelHttpRequestManager.ICloseButtonClickListener closeListener) {
        if (params == null) {
            return null;
        }
        return new DefaultTallaRelHttpRequestManager(getContext(), params, closeListener, traceUtil, this);
    }

    /**
     * Runs only when auto-scroll is enabled and the list is set up; resumeFromBackground calls it
     * again after each pause.
     */
    private void startAutoScroll() {
        if (logicalConfig == null || !logicalConfig.isItemAutoScroll() || pageData == null || recyclerView == null) {
            return;
        }

        int delayTime = logicalConfig.getAutoScrollDelayTime();
        // A negative delay becomes 1000 ms and a period of 0 or less becomes 3000 ms; a delay of
        // exactly 0 is kept.
        final int autoScrollDelayTime = (delayTime < 0) ? 1000 : delayTime;

        int periodTime = logicalConfig.getAutoScrollPeriodTime();
        final int autoScrollPeriodTime = (periodTime <= 0) ? 3000 : periodTime;

        // 监听列表触摸
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    userTouching = true;
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    userTouching = false;
                }

                // Returning false leaves the touch to the RecyclerView, so the listener only
                // observes whether the user is touching.
                return false;
            }
        });
        // 自动触发滚动
        cancelTimer(autoScrollTimer);
        this.autoScrollTimer = new Timer();
        this.autoScrollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each tick advances one item from the current position at a slowed speed;
                        // at the last item the timer keeps running but no longer scrolls.
                        if (userTouching) {
                            return;
                        }

                        int currentPosition = scrollController.getCurrentPosition();

                        if (currentPosition < pageData.getItems().size() - 1) {
                            currentPosition = currentPosition + 1;
                            if (recyclerView.getLayoutManager() instanceof SmoothScrollLinearLayoutManager) {
                                ((SmoothScrollLinearLayoutManager) recyclerView.getLayoutManager()).setSpeedSlow(2);
                            }
                            recyclerView.smoothScrollToPosition(currentPosition);
                        }
                    }
                });
            }
        }, autoScrollDelayTime, autoScrollPeriodTime);

    }

    /**
     * When pull-to-refresh is off the refresh layout is disabled entirely; otherwise a refresh
     * requests page 1 for the current video id, passing the current article id as the extra, and
     * refreshData applies the result.
     */
    private void setupPullToRefresh() {
        if (displayConfig != null && displayConfig.isPullToRefresh()) {
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (dataLoader != null) {
                        dataLoader.loadData(getCurrentItemVideoId(),
                                LoadDataType.LOAD_DATA_TYPE_VIDEO_GOODS_VIEW_REFRESH,
                                1,
                                new DataRequestCallback() {
                                    @Override
                                    public <T> void onDataLoaded(DataRequestResult resultType, String originalId, T data) {
                                        refreshData(resultType, data == null ? null : (TabGroup) data);
                                    }
                                },
                                getCurrentItemArticleId());
                    }
                }
            });
        } else {
            refreshLayout.setEnabled(false);
        }
    }

    /**
     * The initial load threshold is 20 percent of the loaded items, and the overrides feed the
     * listener from this widget's page window and tracker.
     */
    private void setupPagination() {
        paginationListener = new RecycleViewPaginationScrollListener(
                layoutManager, (int) (pageData.getItems().size() * 0.2)) {
            @Override
            public boolean currentLastPage() {
                // True only when the tracked current item is the last loaded item.
                return scrollController.getCurrentPosition() == pageData.items.size() - 1;
            }

            @Override
            public boolean isFirstPage() {
                return firstLoadedPage <= 1;
            }

            @Override
            public boolean isLastPage() {
                return lastLoadedPage >= totalPages;
            }

            @Override
            public boolean isLoading() {
                return loadingData;
            }

            @Override
            protected void loadMoreItems() {
                // Requests the page after lastLoadedPage, for example 3 when pages 1 to 2 are
                // loaded; the response is appended only if it reports page 3.
                if (dataLoader != null) {
                    loadingData = true;
                    pendingNextPage = lastLoadedPage + 1;
                    dataLoader.loadData(null,
                            LoadDataType.LOAD_DATA_TYPE_VIDEO_GOODS_VIEW_NEXT_PAGE,
                            pendingNextPage,
                            new DataRequestCallback() {
                                @Override
                                public <T> void onDataLoaded(DataRequestResult resultType, String originalId, T data) {
                                    hideLoading();
                                    loadingData = false;
                                    appendNextPageData(resultType, data == null ? null : (TabGroup) data);
                                    // Maps the result to the codes used by traceItemNoMore:
                                    // network error 0, failure 1, anything else -1.
                                    if (resultType == DataRequestResult.DATA_REQUEST_RESULT_NETWORK_ERROR) {
                                        loadErrorState = 0;
                                    } else if (resultType == DataRequestResult.DATA_REQUEST_RESULT_FAILED) {
                                        loadErrorState = 1;
                                    } else {
                                        loadErrorState = -1;
                                    }
                                }
                            }, null);

                }
            }

            @Override
            protected void loadPrePageItems() {
                if (dataLoader != null) {
                    loadingData = true;
                    // Requests the page before firstLoadedPage; when that would be below 1, no
                    // request is sent.
                    pendingPrePage = firstLoadedPage - 1;
                    if (pendingPrePage >= 1) {
                        dataLoader.loadData(null,
                                LoadDataType.LOAD_DATA_TYPE_VIDEO_GOODS_VIEW_PRE_PAGE,
                                pendingPrePage,
                                new DataRequestCallback() {
                                    @Override
                                    public <T> void onDataLoaded(DataRequestResult resultType, String originalId, T data) {
                                        loadingData = false;
                                        insertPrePageData(resultType, data == null ? null : (TabGroup) data);
                                    }
                                }, null);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The tracker is updated after the base listener so it sees the same settle event
                // that drives paging.
                super.onScrollStateChanged(recyclerView, newState);
                if (scrollController != null) {
                    scrollController.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void traceItemNoMore() {
                // Reason codes: 3 when all pages are loaded, 2 while loading, 0 or 1 after the
                // last failed next-page load, and 4 otherwise.
                int reason;
                if (isLastPage()) {
                    reason = 3; // all data load
                } else if (isLoading()) {
                    reason = 2; // loading
                } else {
                    if (loadErrorState != -1) {
                        reason = loadErrorState;
                    } else {
                        reason = 4;
                    }
                }
                traceUtil.traceItemNoMore(getCurrentItemVideoId(),
                        getCurrentItemArticleId(),
                        scrollController.getCurrentPosition(), reason);
            }
        };

        recyclerView.addOnScrollListener(paginationListener);
    }

    // 净化场景
    public void clearScreen() {
        // Also runs when the more-setting panel is dismissed; nothing happens when the current
        // item is not a media item.
        CTTallaRelView view = getCurrentTallaRelView();
        if (view != null) {
            view.enterClearScreenMode();
        }
    }

    // 进入全屏
    public void enterFullScreen(String originalId, final int videoRotation, boolean needTrackEvent) {
        CTTallaRelView view = getCurrentTallaRelView();
        if (view != null) {
            // Full screen is refused while the auto-scroll guide runs; after a successful entry
            // the goods and recommend panels are dismissed and the list is scrolled back to the
            // current position.
            if (autoScrollGuideShowing) {
                return;
            }
            if (view.enterFullScreen(originalId, videoRotation, needTrackEvent)) {
                if (goodsManager != null) {
                    goodsManager.dismissWidget();
                }
                if (moreRecommendManager != null) {
                    moreRecommendManager.dismissWidget();
                }
                recyclerView.scrollToPosition(scrollController.getCurrentPosition());
            }
        }
    }

    // 退出全屏
    public boolean existFullScreen() {
        // Returns true only when the current media item actually leaves full screen, after which
        // the list re-snaps to the current position.
        CTTallaRelView view = getCurrentTallaRelView();
        if (view != null) {
            if (!view.exitFullScreen()) {
                return false;
            }
            recyclerView.scrollToPosition(scrollController.getCurrentPosition());
            return true;
        }
        return false;
    }

    /**
     * 初始化数据
     *
     * @param params 包括初始数据，请求参数
     * @param closeListener 关闭按钮回调接口
     */
    public void initData(FragmentActivity activity, @NotNull TallaRelQuery params, final DefaultTallaRelHttpRequestManager.ICloseButtonClickListener closeListener) {
        // Delegates with no extra config.
        initData(activity, params, closeListener, null);
    }

    public void jumpToAuthorPage() {
        CTTallaRelView view = getCurrentTallaRelView();
        if (view != null) {
            view.jumpToAuthorPage();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = ev.getX();
            touchDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            float x = ev.getX();
            float y = ev.getY();
            if (Math.abs(y - touchDownY) < 100 && x - touchDownX <= -50) {
                // When the config enables the author page by swipe, the gesture is consumed even
                // if no operation dispatcher is set, but the jump happens only with one.
                if (displayConfig != null && displayConfig.isShowHostLayout() && displayConfig.isHorizontalScrollToPersonalPage()) {
                    if (operationDispatcher != null) {
                        jumpToAuthorPage();
                    }
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a real size or position change re-snaps the current item.
        if (changed) {
            scrollToCurrentItem();
        }
    }

    /**
     * 刷新商品、优惠券信息
     */
    public void refreshGoodsCouponData() {
        // Goods and coupons are reloaded only when the current item shows its interactive layout.
        CTTallaRelView videoView = getCurrentTallaRelView();
        if (videoView != null && videoView.isInteractiveLayoutShow()) {
            requestGoodsData(videoView);
        }
    }

    /**
     * 注册消息监听器
     */
    public void registerEventListener() {
        // Registers both the event-center callbacks and the login and event-bus listeners;
        // unRegisterEventListener undoes both.
        registerEvents();
        registerLoginObserver();
    }

    /**
     * Teardown: the current view is reset, every attached media holder logs its play time unless
     * the config traces length on background, and then releases its player; afterwards the
     * listeners are unregistered, all four timers cancelled and the shared guide flag cleared.
     */
    public void releaseAllVideoPlayer() {
        if (recyclerView == null) {
            return;
        }
        CTTallaRelView goodsView = getCurrentTallaRelView();
        if (goodsView != null) {
            goodsView.reset();
        }
        for (int i = 0, count = recyclerView.getChildCount(); i < count; ++i) {
            View child = recyclerView.getChildAt(i);
            if (child == null) {
                continue;
            }
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            if (holder instanceof VGMediaViewHolder) {
                if (logicalConfig == null || !logicalConfig.isTraceVideoLengthWhenBackground()) {
                    ((VGMediaViewHolder) holder).ct_video_goods_view.videoPlayTimeLog();
                }
                ((VGMediaViewHolder) holder).ct_video_goods_view.releaseVideoPlayer();
            }
        }
        unRegisterEventListener();
        cancelTimer(autoScrollTimer);
        cancelTimer(hideGuideTimer);
        cancelTimer(upglideTimer);
        cancelTimer(autoUpGlideTimer);
        VideoGuideManager.guideShowing = false;
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        if (fixedLayoutEnabled) {
            // The re-layout is posted so it runs after the current layout request rather than
            // inside it.
            post(relayoutRunnable);
        }
    }

    public void setPlayVideoWhenInBackground(boolean playInBackground) {
        this.playVideoInBackground = playInBackground;
    }

    public String switchToOnPause() {
        // With background play on, pausing is left to switchToOnStop and null is returned.
        if (playVideoInBackground) {
            return null;
        }
        return pauseInBackground();
    }

    public void switchToOnResume() {
        // With background play on, onStop has paused and onStart has resumed already, so this only
        // clears the flag; the next cycle then pauses and resumes through onPause and onResume
        // again.
        if (playVideoInBackground) {
            setPlayVideoWhenInBackground(false);
            return;
        }
        resumeFromBackground();
    }

    public void switchToOnStart() {
        // Resumes only when background play is on, matching switchToOnStop.
        if (!playVideoInBackground) {
            return;
        }
        resumeFromBackground();
    }

    public void switchToOnStop() {
        if (!playVideoInBackground) {
            return;
        }
        pauseInBackground();
    }

    /**
     * 取消消息监听器
     */
    public void unRegisterEventListener() {
        // Stops the orientation sensor as well as removing both listener groups.
        unregisterEvents();
        unregisterLoginObserver();
        stopOrientationSensor();
    }

    public void videoFloatWindowShown() {
        // Only sets the pending flag; playback starts at the next resumeFromBackground.
        pendingVideoPlay = true;
    }

    public void initData(FragmentActivity activity, @NotNull TallaRelQuery params, final DefaultTallaRelHttpRequestManager.ICloseButtonClickListener closeListener, TallaRelExtraConfig extraConfig) {
        if (params == null) {
            return;
        }
        // The trace helper is created once and reused on later calls, so the first query's
        // keyword, label and session values stay in effect.
        if (traceUtil == null) {
            traceUtil = new TallaRelTraceUtil(
                    params.getKeyword(),
                    params.getLabelText(),
                    params.getEndDate(),
                    params.getDistrictName(),
                    params.getRequestId(),
                    params.getSessionId()
            );
        }
        businessId = params.getKeyword();
        pageSource = params.getLabelText();

        // Builds the default HTTP manager around the close listener and passes its load manager on
        // as the listener pair.
        DefaultTallaRelHttpRequestManager httpRequestManager = createHttpManager(params, closeListener);
        if (httpRequestManager != null) {
            initData(activity, params, httpRequestManager.getDefaultTallaRelDataLoadManager(), extraConfig);
        }
    }

    /**
     * 初始化数据
     *
     * @param params    包括初始数据，请求参数
     * @param callbacks 监听器（数据变化和其他操作意图）
     */
    public void initData(FragmentActivity activity, @NotNull TallaRelQuery params, ListenerPair callbacks, TallaRelExtraConfig extraConfig) {
        if (params == null) {
            return;
        }
        this.activity = activity;
        tallaRelParams = params;
        if (traceUtil == null) {
            traceUtil = new TallaRelTraceUtil(
                    params.getKeyword(),
                    params.getLabelText(),
                    params.getEndDate(),
                    params.getDistrictName(),
                    params.getRequestId(),
                    params.getSessionId()
            );
        }
        businessId = params.getKeyword();
        pageSource = params.getLabelText();
        // Without callbacks a default HTTP manager without a close listener supplies them.
        if (callbacks == null) {
            DefaultTallaRelHttpRequestManager httpRequestManager = createHttpManager(params, null);
            if (httpRequestManager != null) {
                callbacks = httpRequestManager.getDefaultTallaRelDataLoadManager();
            }
        }
        if (callbacks != null) {
            this.dataLoader = callbacks.getFirstListener();
            this.operationDispatcher = callbacks.getSecondListener();
        }
        // A root tab with items is shown at once; otherwise the first page is fetched and the list
        // is built when it arrives.
        if (params.getRootTab() != null && params.getRootTab().getItems() != null && !params.getRootTab().getItems().isEmpty()) {
            setupWithParams(params);
        } else {
            loadInitialPage();
        }
    }

    public interface TallaRelExtraConfig {
    }

    /**
     * Results are untyped, so each receiver checks or casts data to the type it expects, such as
     * TabGroup or GoodsItem.
     */
    public interface DataRequestCallback {
        <T> void onDataLoaded(DataRequestResult resultType, String originalId, T data);
    }

    public interface GuideCallback {
        /**
         * Raised by the adapter and handled in setupWithParams, which forwards it to
         * showGuidePage.
         */
        void onGuideShow(GuidePageType pageType, String originalId);
    }

    /**
     * Handled in setupWithParams, where widgetType selects the panel and the expected type of
     * param.
     */
    public interface ListWidgetCallback {
        <T> void onListWidgetEvent(String videoId, ListWidgetType widgetType, T param);
    }

    public interface FollowStatusCallback {
        /**
         * Used by the adapter so a follow change on one item updates nearby items through
         * updateOtherItemsFollow.
         */
        void onFollowChanged(String clientAuth, boolean follow);
    }

    public interface ItemSelectedCallback {
        /**
         * Positions are adapter positions as reported by GoodsScrollTracker.
         */
        void onPageChanged(int oldPosition, int newPosition);
    }

    /**
     * The extra differs per call: the goods request passes a parameter map, refresh passes the
     * current article id, and page loads pass null.
     */
    public interface LoadDataListener {
        <T> void loadData(String videoId, LoadDataType loadDataType, int pageIndex, DataRequestCallback callback, T extra);
    }

    /**
     * The callback is null in the shown calls, for example when the comment page is opened.
     */
    public interface OperationButtonClickListener {
        <T> void dispatchOperation(String videoId, TallaRelViewOperationType operationType, DataRequestCallback callback, T extra);
    }
}
