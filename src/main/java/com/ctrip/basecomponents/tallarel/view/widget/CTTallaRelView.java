/*
 * A full-screen item view that plays one video or picture and overlays buttons, author info,
 * description, goods and place cards for the content model it is given. Both constructors only
 * inflate the layout. initData stores the configs and listeners, prepares the player, creates one
 * controller per screen region and binds each to the shared content model, and may then ask the
 * host for goods data. Answers to those requests and to button operations come back through
 * callbacks that change the model in place and rebind the affected controllers. Like, collect and
 * follow results are also broadcast on the event bus and the event center. The public methods do
 * nothing useful before initData, because every wrapper skips a controller that is still null.
 */
package com.ctrip.basecomponents.tallarel.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.ctrip.basecomponents.tallarel.view.bean.DataRequestResult;
import com.ctrip.basecomponents.tallarel.view.bean.ListWidgetType;
import com.ctrip.basecomponents.tallarel.view.bean.LoadDataType;
import com.ctrip.basecomponents.tallarel.view.bean.MediaType;
import com.ctrip.basecomponents.tallarel.view.bean.TallaRelEventType;
import com.ctrip.basecomponents.tallarel.view.bean.TallaRelViewOperationType;
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetDisplayConfig;
import com.ctrip.basecomponents.tallarel.view.config.CTTallaRelWidgetLogicalConfig;
import com.ctrip.basecomponents.tallarel.view.config.VgPlayerConfig;
import com.ctrip.basecomponents.tallarel.view.manager.ABTestSwitches;
import com.ctrip.basecomponents.tallarel.view.manager.FirstShowFlag;
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil;
import com.eltatro.train.R;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.base.ui.videoplayer.player.CTVideoPlayer;
import ctrip.base.ui.videoplayer.player.event.CTPreloadListener;
import ctrip.base.ui.videoplayer.player.view.VideoHorizontalLoadingView;
import ctrip.business.imageloader.CtripImageLoader;

import model2.ConfigState;
import model2.ItemListResponse;
import model2.Notice;
import app.goods.model.CardGroup;
import app.goods.model.EventBean;
import app.goods.model.GoodsItem;
import app.goods.model.LocationInfo;
import app.goods.model.TrackingInfo;
import app.goods.model.TallaRelData;
import app.goods.model.TallaRelDetail;
import tallarel.player.TallaRelImageBinder;
import tallarel.player.TallaRelPlayerListener;
import tallarel.player.TallaRelWidgetPlayer;
import app.goods.ui.CollectButtonController;
import app.goods.ui.CommentButtonController;
import app.goods.ui.CustomerButtonController;
import app.goods.ui.GoodsCardController;
import app.goods.ui.LikeButtonController;
import app.goods.ui.PoiLayoutController;
import app.goods.ui.SearchGuideController;
import app.goods.ui.ShareButtonController;
import app.goods.ui.ShoppingCartController;
import app.goods.ui.VideoDescriptionController;
import app.goods.ui.TallaRelActionCallback;
import app.goods.ui.TallaRelBottomBarBinder;
import app.goods.ui.TallaRelDataCallback;
import app.goods.ui.TallaRelCloseBinder;
import app.goods.ui.TallaRelHostView;
import app.util.CommentComponentHelper;
import app.util.ListUtils;
import app.util.StringResolver;
import app.util.ToastHelper;
import app.util.TallaRelHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Usable from code or from XML. Both constructors inflate the layout and find its views at once,
 * but no controller exists until initData runs.
 */
public class CTTallaRelView extends FrameLayout {

    /**
     * Passed to the player and, as a string, to the validity trace.
     */
    private int pageType;

    /**
     * The current item. Controllers and callbacks change its counters and flags in place.
     * updateInteractiveViewStatus and updateHostFollowStatus replace the whole object.
     */
    private TallaRelDetail contentInfo;

    private GoodsItem goodsData;

    /**
     * Ascending list of the goods items' startTime values, passed to each goods-card progress
     * update. It keeps its old value when a goods response has an empty list.
     */
    private List<Long> goodsIds;

    private CTTallaRelWidget.GuideCallback widgetListener;

    private CTTallaRelWidget.ListWidgetCallback moreSettingListener;

    private CTTallaRelWidget.FollowStatusCallback followListener;

    /**
     * Matched in isTripBusiness, passed to the player, search-guide and trace code, and copied
     * into every event payload.
     */
    private String bizType;

    private CTTallaRelWidget.LoadDataListener dataRequester;

    private ShoppingCartController shoppingCartController;

    private TallaRelCloseBinder playerManager;

    private TallaRelWidgetPlayer videoManager;

    private TallaRelImageBinder imageManager;

    private TallaRelHostView hostViewManager;

    private LikeButtonController likeManager;

    private CommentButtonController commentManager;

    private CollectButtonController collectManager;

    private ShareButtonController shareManager;

    private TallaRelBottomBarBinder bottomBarManager;

    private CustomerButtonController userInfoManager;

    private VideoDescriptionController descriptionManager;

    private PoiLayoutController cardManager;

    private GoodsCardController progressManager;

    private SearchGuideController searchGuideManager;

    private CTTallaRelWidgetDisplayConfig displayConfig;

    private CTTallaRelWidgetLogicalConfig logicalConfig;

    private VgPlayerConfig vgPlayerConfig;

    /**
     * Shared by the host, collect, share and like controllers so that their operation results
     * reach updateButtonStatus.
     */
    private TallaRelDataCallback buttonStatusCallback;

    private CTTallaRelWidget.OperationButtonClickListener operationListener;

    private FirstShowFlag eventManager;

    private TallaRelTraceUtil traceUtil;

    /**
     * Also set by the player's pause and complete callbacks. While false, traceItemShow,
     * setClearScreenMode and the single-tap layout toggle do nothing.
     */
    private boolean isInteractiveLayoutShow = true;

    /**
     * Flipped by each qualifying single tap and passed to every goods-card update. reset sets it
     * back to true.
     */
    private boolean operationLayoutShow = true;
    /**
     * true until the first onPlay of an item, so only the first play start reports true to the
     * search guide. reset sets it back to true.
     */
    private boolean isTripFlavor = true;
    /**
     * Last clear-screen state applied by setClearScreenMode. A long press sends it as
     * inScreenMode.
     */
    private boolean isScreenOn = false;

    /**
     * Carries the delayed risk-info request and the validity trace for the current item. It is
     * null when nothing is scheduled.
     */
    private Timer validTimer;

    //layout
    private FrameLayout interactiveLayout;

    private FrameLayout videoPlayerLayout;

    private LinearLayout closeLayout;

    private RelativeLayout hostDataLayout;

    private LinearLayout hostDataVerticalLayout;

    private TallaRelUserAvatarView vgUserAvatarView;

    private CircleImageView hostAvatar;

    private TextView hostName;

    private Button hostFollowButton;

    private ExpandableTextView videoDescription;

    private View descriptionBackground;

    private LinearLayout descriptionPackUpLayout;

    private LinearLayout relatedContentLayout;

    private LinearLayout operationLayout;

    private LinearLayout progressLayout;

    private TextView currentProgressText;
    private TextView maxProgressText;

    private RelativeLayout operationRootLayout;

    private TextView publishIpText;

    private LinearLayout positionLayout;

    private LinearLayout likedLayout;
    private LinearLayout collectLayout;
    private LinearLayout commentLayout;
    private LinearLayout shareLayout;

    private LinearLayout poiCardLayout;

    private FrameLayout lineCardLayout;
    private ImageView lineIcon;
    private TextView lineTitle;
    private TallaRelPoiCardView destinationCard;
    private TallaRelPoiCardView positionCard;

    private LinearLayout fullScreenLayout;
    private LinearLayout closeFullScreenLayout;

    private LinearLayout moreRecommendLayout;

    private TallaRelSeekBarView videoSeekBarView;

    private View seekBarDefaultPadding;

    private LinearLayout customerLayout;

    private TextView clearButton;

    private LinearLayout bottomBarLayout;
    private InterceptParentTouchEventRecycleView recyclerView;

    private CTVideoPlayer normalVideoPlayer;

    private TextView hostTag;

    private ImageView vip;

    private ImageView pauseIcon;

    private TallaRelResizableImageView imagePlayer;

    private VideoHorizontalLoadingView videoLoadingLayout;
    private View clickView;

    private ImageView customerIcon;

    private TextView customerText;
    private TextView searchGuideText;
    private TextView likeGuideText;

    private TextView customerTag;

    private TextView positionName;

    private ImageView positionIcon;

    private ImageView shoppingCartButton;
    private LottieAnimationView collectLottie;
    private LottieAnimationView likeLottie;

    private TextView likedCountText;
    private TextView collectCountText;
    private TextView commentCountText;

    private ImageView moreRecommendIcon;
    private TextView moreRecommendDescription;

    private FrameLayout operationContentLayout;

    private TallaRelCardView singleGoodsCard;

    /**
     * Constructor used from code. Leaves the view inflated but unbound.
     */
    public CTTallaRelView(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * Constructor used when inflating from XML. Leaves the view unbound until initData.
     */
    public CTTallaRelView(@NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The layout is inflated into this view, so looking views up on playerView and on this
     * searches the same tree. The host name, VIP and tag views are not looked up here, because
     * initUserAvatarPosition picks between two variants of them according to the display config.
     */
    private void initView() {
        View playerView = View.inflate(getContext(), R.layout.common_video_goods, this);

        interactiveLayout = (FrameLayout) playerView.findViewById(R.id.fl_interactive_layout);
        normalVideoPlayer = (CTVideoPlayer) playerView.findViewById(R.id.video_player);
        closeLayout = (LinearLayout) playerView.findViewById(R.id.ll_close);
        hostDataLayout = (RelativeLayout) playerView.findViewById(R.id.rl_host_data);
        hostFollowButton = (Button) playerView.findViewById(R.id.btn_host_follow);
        videoDescription = (ExpandableTextView) playerView.findViewById(R.id.tv_video_description);

        moreRecommendLayout = (LinearLayout) playerView.findViewById(R.id.ll_video_goods_more_recommend);

        positionName = (TextView) playerView.findViewById(R.id.tv_position_name);
        moreRecommendIcon = (ImageView) playerView.findViewById(R.id.im_video_goods_more_recommend_icon);
        moreRecommendDescription = (TextView) playerView.findViewById(R.id.tv_video_goods_more_recommend_description);
        positionLayout = (LinearLayout) playerView.findViewById(R.id.ll_position);
        positionIcon = (ImageView) playerView.findViewById(R.id.im_position_icon);
        pauseIcon = (ImageView) playerView.findViewById(R.id.im_video_pause);
        imagePlayer = (TallaRelResizableImageView) playerView.findViewById(R.id.image_player);
        operationLayout = (LinearLayout) playerView.findViewById(R.id.ll_video_operation);
        operationRootLayout = (RelativeLayout) playerView.findViewById(R.id.rl_operation_layout);

        videoPlayerLayout = (FrameLayout) playerView.findViewById(R.id.fl_video_player);

        clickView = playerView.findViewById(R.id.video_click_view);

        videoLoadingLayout = (VideoHorizontalLoadingView) playerView.findViewById(R.id.video_loading_view);

        vgUserAvatarView = (TallaRelUserAvatarView) findViewById(R.id.vg_user_avatar_view);

        hostDataVerticalLayout = (LinearLayout) findViewById(R.id.ll_host_data_vertical);

        descriptionBackground = findViewById(R.id.video_description_background);

        videoSeekBarView = (TallaRelSeekBarView) findViewById(R.id.video_goods_seekbar_view);

        relatedContentLayout = (LinearLayout) findViewById(R.id.ll_related_content_layout);

        progressLayout = (LinearLayout) findViewById(R.id.ll_video_progress_layout);

        currentProgressText = (TextView) findViewById(R.id.tv_video_current_progress);
        maxProgressText = (TextView) findViewById(R.id.tv_video_max_progress);

        descriptionPackUpLayout = (LinearLayout) findViewById(R.id.ll_video_description_pack_up);

        publishIpText = (TextView) findViewById(R.id.tv_video_publish_ip);

        poiCardLayout = (LinearLayout) findViewById(R.id.ll_poi_card);

        lineCardLayout = (FrameLayout) findViewById(R.id.fl_line_card);
        lineIcon = (ImageView) findViewById(R.id.im_line_icon);
        lineTitle = (TextView) findViewById(R.id.tv_line_title);
        destinationCard = (TallaRelPoiCardView) findViewById(R.id.fl_destination_card);
        positionCard = (TallaRelPoiCardView) findViewById(R.id.fl_position_card);

        hostAvatar = (CircleImageView) findViewById(R.id.im_host_avatar);

        seekBarDefaultPadding = findViewById(R.id.video_goods_seekbar_view_default_padding);

        customerLayout = (LinearLayout) findViewById(R.id.ll_customer);

        customerIcon = (ImageView) findViewById(R.id.im_customer);
        customerText = (TextView) findViewById(R.id.tv_customer);

        searchGuideText = (TextView) findViewById(R.id.tv_search_guide);

        customerTag = (TextView) findViewById(R.id.tv_customer_tag);

        fullScreenLayout = (LinearLayout) findViewById(R.id.ll_video_full_screen);

        closeFullScreenLayout = (LinearLayout) findViewById(R.id.ll_close_full_screen);

        likeGuideText = (TextView) findViewById(R.id.tv_like_guide);

        clearButton = (TextView) findViewById(R.id.im_clear_button);

        shoppingCartButton = (ImageView) findViewById(R.id.vg_shopping_cart_button);

        recyclerView = (InterceptParentTouchEventRecycleView) findViewById(R.id.rcy_vg_bottom_bar);
        bottomBarLayout = (LinearLayout) findViewById(R.id.ll_vg_bottom_bar);
        operationContentLayout = (FrameLayout) findViewById(R.id.fl_vg_operation_content_layout);

        singleGoodsCard = (TallaRelCardView) findViewById(R.id.rl_goods_item_single_card_top);

        shareLayout = (LinearLayout) findViewById(R.id.ll_share);
        collectLayout = (LinearLayout) findViewById(R.id.ll_collect);
        commentLayout = (LinearLayout) findViewById(R.id.ll_comment);
        likedLayout = (LinearLayout) findViewById(R.id.ll_liked);

        collectLottie = (LottieAnimationView) findViewById(R.id.im_collect);
        likeLottie = (LottieAnimationView) findViewById(R.id.im_liked);

        likedCountText = (TextView) findViewById(R.id.tv_liked_count);
        collectCountText = (TextView) findViewById(R.id.tv_collect_count);
        commentCountText = (TextView) findViewById(R.id.tv_comment_count);

    }

    /**
     * ========================= 初始化数据，界面 =======================================
     */

    public void initData(int pageType, String businessKey, boolean ignoreInit, boolean requestGoodsTop,
                         TallaRelDetail contentInfo, CTTallaRelWidget.LoadDataListener dataRequester,
                         CTTallaRelWidgetDisplayConfig displayConfig, CTTallaRelWidgetLogicalConfig logicalConfig,
                         VgPlayerConfig playerConfig,
                         CTTallaRelWidget.ListWidgetCallback moreSettingListener,
                         CTTallaRelWidget.GuideCallback listener, CTTallaRelWidget.OperationButtonClickListener operationListener,
                         CTTallaRelWidget.FollowStatusCallback followListener, CTTallaRelWidget.TallaRelExtraConfig expose,
                        TallaRelTraceUtil tallaRelTraceUtil, FirstShowFlag eventManager) {

        // All collaborators are stored before any setup step, because those steps read the fields
        // and not the arguments.
        this.pageType = pageType;
        this.bizType = businessKey;
        this.contentInfo = contentInfo;
        this.dataRequester = dataRequester;
        this.displayConfig = displayConfig;
        this.logicalConfig = logicalConfig;
        this.vgPlayerConfig = playerConfig;
        this.moreSettingListener = moreSettingListener;
        this.widgetListener = listener;
        this.operationListener = operationListener;
        this.followListener = followListener;
        this.traceUtil = tallaRelTraceUtil;
        this.eventManager = eventManager;

        // Must come before initManagers: the host view controller receives hostName, vip and
        // hostTag when it is built, and those fields are still null until this call.
        initUserAvatarPosition();

        // The player is built only when content is present. With null content the video and image
        // managers stay null, and every wrapper below checks for that. The content is completed
        // first, so a picture without a media type is set up as a picture.
        completeContentInfo();
        initVideoView();

        // Creates the controllers for every region except video and image, which initVideoView has
        // already created.
        initManagers();

        // Binds every controller to the content. The completion step inside it finds the fields
        // already filled, so it changes nothing the second time.
        initContentData();

        // Sets the cart button's visibility from the config before any goods data exists.
        updateWithGoodsInfo();

        // With a hidden interactive layout, no goods request is made. ignoreInit lets the caller
        // skip the request and start it later with initAllGoodData.
        if (displayConfig != null && displayConfig.isHideInteractiveLayout()) {
            hideInteractiveLayout();
        } else {
            showInteractiveLayout();
            if (!ignoreInit) {
                initAllGoodData(requestGoodsTop);
            }
        }

    }

    /**
     * Asks the host for the first page of goods for the current video id. It does nothing without
     * a requester or display config, or when the config hides the interactive layout.
     */
    public void initAllGoodData(boolean requestGoodsTop) {

        if (this.dataRequester != null && this.displayConfig != null && !this.displayConfig.isHideInteractiveLayout()) {

            // The result type is not checked. newData is cast to GoodsItem, so for this load type
            // the requester must deliver that class or null, and null is dropped by
            // updateGoodsRelatedData.
            this.dataRequester.loadData(getCurrentVideoId(), LoadDataType.LOAD_DATA_TYPE_ALL_GOODS_INIT, 1, new CTTallaRelWidget.DataRequestCallback() {
                @Override
                public <T> void onDataLoaded(DataRequestResult type, String identifier, T newData) {
                    updateGoodsRelatedData(identifier, newData == null ? null : (GoodsItem) newData);
                    // When set, the cart impression is traced only after the goods data has been
                    // applied.
                    if (requestGoodsTop) {
                        refreshGoodManagerDidImpressGood();
                    }
                }
            }, getGoodsRequestParam());

        }
    }

    /**
     * Builds the string parameters sent with goods requests and with the cart binding. With no
     * content it returns an empty map.
     */
    public Map<String, String> getGoodsRequestParam() {
        Map<String, String> params = new HashMap<>();
        if (this.contentInfo != null) {

            params.put("contentId", this.contentInfo.getLabelText());
            if (this.contentInfo.getPrimaryTag() != null) {
                params.put("contentCityId", this.contentInfo.getPrimaryTag().getCode());
            }
            // Both flags are sent as "true" or "false".
            params.put("needReportMktProductInfo", String.valueOf(isTripBusiness()));
            params.put("isStarAccount", String.valueOf(isStarAccount()));
            params.put("needCouponInfo", "1");
            // Sent as an empty string when the content has no detail section, and never left out.
            params.put("clientAuth", this.contentInfo.getDetailSection() == null ? "" : this.contentInfo.getDetailSection().getBrand());
            if (!TextUtils.isEmpty(this.contentInfo.getDateText())) {
                params.put("rankId", this.contentInfo.getDateText());
            }
            if (!TextUtils.isEmpty(this.contentInfo.getRemarkText())) {
                params.put("groupContentId", this.contentInfo.getRemarkText());
            }

            // The content's own info map is copied in last, so any key it shares with the entries
            // above replaces them. For example, an info map holding contentId overrides the label
            // text.
            if (this.contentInfo.getInfoMap() != null && !this.contentInfo.getInfoMap().isEmpty()){
                params.putAll(this.contentInfo.getInfoMap());
            }
        }
        return params;
    }

    /**
     * The video id. It keys operations, load requests and the check in updateButtonStatus.
     * completeContentInfo makes sure content always has one.
     */
    public String getCurrentVideoId() {
        return (this.contentInfo == null) ? null : this.contentInfo.getColorText();
    }

    /**
     * The article id. It keys the count and state updates from the host (comments, like, collect)
     * and the risk-info request.
     */
    public String getCurrentArticleId() {
        return (this.contentInfo == null) ? null : this.contentInfo.getLabelText();
    }

    /**
     * Any non-zero avatar position selects the vertical host-info views. Zero, or no config,
     * selects the horizontal ones.
     */
    private void initUserAvatarPosition() {

        if (displayConfig != null && displayConfig.getAuthorAvatarDisplayPosition() != 0) {
            vip = (ImageView) findViewById(R.id.im_vip_icon_vertical);
            hostName = (TextView) findViewById(R.id.tv_host_name_vertical);
            hostTag = (TextView) findViewById(R.id.tv_host_tag_vertical);
        } else {
            vip = (ImageView) findViewById(R.id.im_vip_icon);
            hostName = (TextView) findViewById(R.id.tv_host_name);
            hostTag = (TextView) findViewById(R.id.tv_host_tag);
        }
    }

    /**
     * The match ignores case, and a null bizType gives false. The result is sent as
     * needReportMktProductInfo.
     */
    private boolean isTripBusiness() {
        return "tripshoot".equalsIgnoreCase(bizType) || "trip-vane".equalsIgnoreCase(bizType);
    }

    /**
     * buttonStatusCallback is created first because four of the controllers built after it take it
     * as a constructor argument.
     */
    private void initManagers() {

        initButtonStatusCallback();

        initPlayerManager();

        initProgressManager();

        initHostViewManager();

        initUserInfoManager();

        initVideoDescriptionManager();

        initBottomBarManager();

        initShareManager();

        initCollectManager();

        initCommentManager();

        initLikeManager();

        initCardManager();

        initGoodsManager();

        initSearchGuideManager();
    }

    /**
     * Passes each controller result straight to updateButtonStatus. That method drops results for
     * content other than the current one.
     */
    private void initButtonStatusCallback() {
        buttonStatusCallback = new TallaRelDataCallback() {
            @Override
            public void onOperationResult(@Nullable DataRequestResult type, @Nullable String identifier,
                                             @Nullable TallaRelViewOperationType operationType,
                                             @Nullable TrackingInfo info) {
                updateButtonStatus(type, identifier, operationType, info);
            }
        };
    }

    /**
     * The search guide uses the search and like guide text views and reports through
     * widgetListener.
     */
    private void initSearchGuideManager() {

        searchGuideManager = new SearchGuideController(bizType, operationListener, traceUtil, widgetListener, searchGuideText, likeGuideText);
    }

    /**
     * Lets the host show the search guide on request. It does nothing before initData.
     */
    public void trySearchGuide() {
        if (this.searchGuideManager != null) {
            this.searchGuideManager.show(contentInfo, displayConfig);
        }
    }

    private void initGoodsManager() {
        shoppingCartController = new ShoppingCartController(operationListener, traceUtil, moreSettingListener, shoppingCartButton);
    }

    private void initPlayerManager() {
        playerManager = new TallaRelCloseBinder(operationListener, traceUtil, normalVideoPlayer, closeLayout);
    }

    private void initHostViewManager() {
        hostViewManager = new TallaRelHostView(operationListener, traceUtil, buttonStatusCallback, getContext(), hostFollowButton, hostDataLayout, vgUserAvatarView, hostDataVerticalLayout, hostName, hostAvatar, vip, hostTag);
    }

    private void initBottomBarManager() {
        bottomBarManager = new TallaRelBottomBarBinder(operationListener, traceUtil, getContext(), moreSettingListener, bottomBarLayout, moreRecommendLayout, seekBarDefaultPadding, recyclerView, moreRecommendIcon, moreRecommendDescription);
    }

    private void initVideoDescriptionManager() {
        descriptionManager = new VideoDescriptionController(operationListener, traceUtil, videoDescription, descriptionPackUpLayout, descriptionBackground, publishIpText);
    }

    private void initUserInfoManager() {

        userInfoManager = new CustomerButtonController(operationListener, traceUtil, getContext(), customerLayout, customerIcon, customerText, customerTag);
    }

    private void initCollectManager() {
        collectManager = new CollectButtonController(operationListener, traceUtil, buttonStatusCallback, getContext(), collectLayout, collectLottie, collectCountText);
    }

    private void initCommentManager() {
        commentManager = new CommentButtonController(operationListener, traceUtil, moreSettingListener, getContext(), commentLayout, commentCountText);
    }

    private void initShareManager() {
        shareManager = new ShareButtonController(operationListener, traceUtil, widgetListener, buttonStatusCallback, shareLayout);
    }

    private void initLikeManager() {
        likeManager = new LikeButtonController(operationListener, traceUtil, buttonStatusCallback, getContext(), interactiveLayout, likedLayout, likeLottie, likedCountText);
    }

    private void initCardManager() {
        cardManager = new PoiLayoutController(operationListener, traceUtil, positionLayout, poiCardLayout, positionName, positionIcon, lineCardLayout, lineIcon, lineTitle, destinationCard, positionCard);
    }

    /**
     * Only two goods-card events matter here. A refresh hides the POI card row, and closing the
     * goods card binds the position data again so the POI cards can return.
     */
    private void initProgressManager() {

        TallaRelActionCallback actionCallback = new TallaRelActionCallback() {
            @Override
            public void onShow(@Nullable TallaRelData data) {

            }

            @Override
            public void onHide(@Nullable TallaRelData data) {

            }

            @Override
            public void onRefresh(@Nullable TallaRelData data) {
                poiCardLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSelect(@Nullable TallaRelData data) {

            }

            @Override
            public void onClose(@Nullable TallaRelData data) {
                refreshCardManager();
            }
        };

        progressManager = new GoodsCardController(operationListener, traceUtil, actionCallback, eventManager, singleGoodsCard);
    }

    /**
     * Created only from initVideoView, so it stays null for content-less views.
     */
    private void initImageManager() {
        imageManager = new TallaRelImageBinder(operationListener, imagePlayer);
    }

    /**
     * The image manager must exist before canPlayImage asks it about the media. The video player
     * is created even for pictures, so the player wrappers and playImage's reset have a target.
     */
    private void initVideoView() {
        if (contentInfo == null) {
            return;
        }
        initImageManager();

        initVideoPlayer();

        if (canPlayImage()) {
            playImage();
        } else {
            initNormalVideo();
        }

        initGestureListener();
    }

    private void initVideoPlayer() {

        // Player events drive overlay and guide state: play resets a shown goods card and starts
        // the guide, pause hides the overlay, completion shows it again, and progress refreshes
        // the goods card and the guide.
        TallaRelPlayerListener playerListener = new TallaRelPlayerListener() {

            @Override
            public void onPlay() {
                // A goods card still shown when play starts is reset.
                if (isPausedProgress()) {
                    releaseProgress();
                }

                // Runs before isTripFlavor is cleared, so the first play start of an item passes
                // true and later ones pass false.
                refreshSearchGuideOnPlay();
                isTripFlavor = false;
            }

            @Override
            public void onPause() {
                // Hiding the overlay here also blocks traceItemShow and clear-screen changes until
                // onComplete or showInteractiveLayout sets the flag again.
                interactiveLayout.setVisibility(View.GONE);
                isInteractiveLayoutShow = false;
            }

            @Override
            public void onComplete() {
                interactiveLayout.setVisibility(View.VISIBLE);
                isInteractiveLayoutShow = true;
            }

            @Override
            public void onPlayerStateChanged(@Nullable String playerStatus) {
                if (TextUtils.isEmpty(playerStatus)) {
                    return;
                }

                // Only the status string "1" is acted on. It marks the player as not paused and
                // hides the pause icon. Other non-empty statuses are ignored.
                if ("1".equalsIgnoreCase(playerStatus)) {
                    setIsVideoPause(false);
                    pauseIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void onProgressChanged(long currentTime, long totalTime) {

                if (contentInfo == null)
                    return;

                // Goods cards follow playback only when the display config enables them. The
                // search guide is refreshed on every progress tick regardless.
                if (displayConfig != null && displayConfig.isShowGoodsCardsLayout()) {
                    refreshProgressInfo(currentTime, totalTime);
                }

                refreshSearchGuideByProgress();
            }
        };

        videoManager = new TallaRelWidgetPlayer(bizType, pageType, operationListener, traceUtil, vgPlayerConfig, null, playerListener, normalVideoPlayer, videoSeekBarView, videoLoadingLayout, videoPlayerLayout, fullScreenLayout, closeFullScreenLayout, currentProgressText, maxProgressText, pauseIcon, relatedContentLayout, operationLayout, progressLayout);
    }

    /**
     * Gestures are read from the transparent click view that lies over the player.
     */
    private void initGestureListener() {
        GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent event) {
                // Double tap can only like, never unlike. The login check runs first. After it
                // returns, handleLikeTouch gets the event even when the content is already liked,
                // and the like request is sent only when it is not yet liked. Its result is reported
                // as DOUBLE_CLICK_LIKE so updateButtonStatus records the double-tap trace.
                if (contentInfo != null && displayConfig != null && displayConfig.isShowLikeButton() && operationListener != null) {
                    // Double tap requires a login check before liking
                    operationListener.dispatchOperation(contentInfo.getColorText(), TallaRelViewOperationType.VIDEO_GOODS_WIDGET_OPERATION_TYPE_LOGIN_CHECK, new CTTallaRelWidget.DataRequestCallback() {
                        @Override
                        public <T> void onDataLoaded(DataRequestResult type, String identifier, T newData) {
                            handleLikeTouch(event);
                            if (!contentInfo.isLoaded()) {
                                operationListener.dispatchOperation(contentInfo.getColorText(), TallaRelViewOperationType.VIDEO_GOODS_WIDGET_OPERATION_TYPE_LIKE, new CTTallaRelWidget.DataRequestCallback() {
                                    @Override
                                    public <R> void onDataLoaded(DataRequestResult likeResult, String likeIdentifier, R likeData) {
                                        updateButtonStatus(likeResult, contentInfo.getColorText(), TallaRelViewOperationType.VIDEO_GOODS_WIDGET_OPERATION_TYPE_DOUBLE_CLICK_LIKE, null);
                                    }
                                }, new TrackingInfo(getCurrentArticleId(), contentInfo.isLoaded(), contentInfo.getRowCount()));
                            }
                        }
                    }, null);
                }
                return super.onDoubleTap(event);
            }

            @Override
            public void onLongPress(MotionEvent event) {
                // A long press opens the more-settings list only when the config allows it, a
                // listener and content exist, and the video is not full screen.
                if (displayConfig != null && displayConfig.isLongClickShowMoreSettingWidget() && moreSettingListener != null
                        && contentInfo != null && !isVideoFullScreen()) {
                    String contentAuth = getContentAuth();
                    Map<String, String> params = new HashMap<>();
                    params.put("contentId", getCurrentArticleId());
                    // Both keys carry the same author value, which is an empty string when the
                    // content has no detail section.
                    params.put("blackCtripId", TextUtils.isEmpty(contentAuth) ? "" : contentAuth);
                    params.put("clientAuth", TextUtils.isEmpty(contentAuth) ? "" : contentAuth);
                    // The host flag is the content's expanded flag, sent as "true" or "false".
                    params.put("isHost", String.valueOf(isHost(contentInfo)));
                    params.put("inScreenMode", String.valueOf(isScreenOn));
                    moreSettingListener.onListWidgetEvent(getCurrentVideoId(), ListWidgetType.LIST_WIDGET_TYPE_MORE_SETTING, params);
                    super.onLongPress(event);
                }
            }

            // A tap has three outcomes. If the click behaviour is not 1 and the view is not full
            // screen, it toggles play and pause and records a trace. In full screen, it toggles
            // clean-screen mode. Otherwise, only while the overlay is shown, it alternately hides
            // the operation layout and enters clean screen, then restores both.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                if (displayConfig.getVideoClickBehavior() != 1 && !isVideoFullScreen()) {
                    if (getIsVideoPause()) {
                        traceUtil.traceVideoPlayStatus("play", contentInfo.getColorText(), contentInfo.getLabelText());
                        playVideo();
                    } else {
                        traceUtil.traceVideoPlayStatus("pause", contentInfo.getColorText(), contentInfo.getLabelText());
                        pauseVideoShowPauseIcon();
                    }
                } else if (isVideoFullScreen()) {
                    if (isScreenMode()) {
                        exitScreenMode();
                    } else {
                        enterFullScreenCleanMode();
                    }
                } else if (isInteractiveLayoutShow) {
                    if (operationLayoutShow) {
                        traceUtil.traceCleanScreen(contentInfo.getColorText(), contentInfo.getLabelText());
                        hideOperationLayout();
                        enterScreenMode();
                    } else {
                        exitScreenMode();
                        showOperationLayout();
                    }
                    // Flipped after either branch, so taps alternate: the first hides the layout
                    // and the second shows it again.
                    operationLayoutShow = !operationLayoutShow;
                }
                return super.onSingleTapConfirmed(event);
            }
        };

        // Keeps the view clickable so that it receives the whole touch sequence
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The handler on the main looper gives the detector a main-thread queue for its double-tap
        // and long-press timing messages.
        GestureDetector gestureDetector = new GestureDetector(getContext(), gestureListener, new Handler(Looper.getMainLooper()));
        // In full screen, the parent is told not to intercept, so a scrolling parent cannot take
        // over the gesture. Otherwise the parent may take it again.
        clickView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isVideoFullScreen()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    /**
     * Updates the full-screen button for the current content and configs. Called after new content
     * is set.
     */
    private void refreshVideoPlayerData() {
        if (videoManager != null) {
            videoManager.updateFullScreenButton(contentInfo, displayConfig, logicalConfig);
        }
    }

    /**
     * Completes the content, then binds every controller. Also used when
     * updateInteractiveViewStatus swaps the content.
     */
    private void initContentData() {
        completeContentInfo();
        initData();
    }

    /**
     * Fills missing fields of the shared model in place. The function is idempotent, because each
     * step acts only while its field is empty.
     */
    private void completeContentInfo() {
        if (contentInfo == null) {
            return;
        }
        // Content without a video id gets a random one
        if (TextUtils.isEmpty(contentInfo.getColorText())) {
            contentInfo.setColorText(TallaRelHelper.randomString(8));
        }
        // Content with an empty media type but a non-empty id text is marked as a picture, which
        // lets the image path handle it.
        if (TextUtils.isEmpty(contentInfo.getTitleHint()) && !TextUtils.isEmpty(contentInfo.getIdText())) {
            contentInfo.setTitleHint(MediaType.MEDIA_TYPE_PICTURE.stringValue);
        }
    }

    /**
     * Binds each controller to the current content. Each call skips a controller that is still
     * null.
     */
    private void initData() {

        refreshPlayerManager();

        refreshAuthorHostManager();

        refreshUserInfoManager();

        refreshCardManager();

        refreshVideoDescriptionManager();

        refreshBottomBarManager();

        refreshShareManager();

        refreshCollectManager();

        refreshCommentManager();

        refreshLikeManager();
    }

    /**
     * 详情页 显示时数据Trace
     */
    public void traceItemShow() {
        // Impression traces are sent only while the overlay is shown. The same method covers the
        // bottom bar, the landscape button, the cart and the POI cards.
        if (this.isInteractiveLayoutShow) {

            refreshBottomBarData();

            traceVideoPlayerShow();

            refreshGoodManagerDidImpressGood();

            refreshCardManagerDidImpressPOI();

        }
    }

    /**
     * Schedules two delayed tasks for the current item. After 3 s it asks for risk info, and after
     * 5 s it sends the validity trace. It does nothing without content or logical config, or when
     * that config turns the trace off.
     */
    public void scheduleTraceContentIsValid() {

        if (this.contentInfo == null || this.logicalConfig == null) {
            return;
        }

        if (this.logicalConfig.isTraceItemIsValid()) {

            // Cancels an earlier timer and its pending tasks first, so each item has at most one
            // pair scheduled.
            resetItemValidTimer();

            if (this.validTimer != null) {
                this.validTimer.cancel();
            } else {
                this.validTimer = new Timer();
            }

            this.validTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Timer tasks run on the Timer's own thread and not on the main thread.
                    if (dataRequester != null) {
                        dataRequester.loadData(contentInfo.getLabelText(), LoadDataType.LOAD_DATA_TYPE_CONTENT_CENTER_RISK_INFO, 0, new CTTallaRelWidget.DataRequestCallback() {
                            @Override
                            public <T> void onDataLoaded(DataRequestResult type, String identifier, T newData) {
                                // A response is applied only on success and only if its identifier
                                // matches the current article id ignoring case, so a reply for
                                // content that has since been replaced is dropped.
                                if (type == DataRequestResult.DATA_REQUEST_RESULT_SUCCESS && !TextUtils.isEmpty(identifier) && identifier.equalsIgnoreCase(contentInfo.getLabelText()))
                                    traceUtil.restoreRiskInfoData((ConfigState) newData);
                            }
                        }, null);
                    }
                }
            }, 3000L);

            this.validTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The content fields are read when the task runs, so the trace describes
                    // whatever content is current 5 s later.
                    traceUtil.traceContentIsValid(contentInfo.getTitleHint(), contentInfo.getColorText(), contentInfo.getLabelText(), String.valueOf(pageType));
                }
            }, 5000L);

            // The search guide is refreshed now and not on the timer. resetItemValidTimer cancels
            // it along with the tasks.
            refreshSearchGuideManager();

        }
    }

    private void refreshSearchGuideManager() {
        if (this.searchGuideManager != null) {
            this.searchGuideManager.refresh(contentInfo, displayConfig);
        }
    }

    /**
     * Tells the guide that playback started, passing whether this is the item's first play.
     */
    private void refreshSearchGuideOnPlay() {
        if (this.searchGuideManager != null) {
            this.searchGuideManager.onVideoStart(this.isTripFlavor);
        }
    }

    /**
     * The final false is passed on each progress tick.
     */
    private void refreshSearchGuideByProgress() {
        if (this.searchGuideManager != null) {
            this.searchGuideManager.refreshWithBusiness(contentInfo, displayConfig, this.isTripFlavor, false);
        }
    }

    private void cancelSearchGuide() {
        if (this.searchGuideManager != null) {
            this.searchGuideManager.cancelGuide();
        }
    }

    /**
     * Traces the cart impression. Called after goods data arrives and when the item is shown.
     */
    private void refreshGoodManagerDidImpressGood() {
        if (this.shoppingCartController != null) {
            this.shoppingCartController.traceCartShow(contentInfo, displayConfig, false, traceUtil);
        }
    }

    /**
     * Binds the cart with the current content and freshly built request parameters.
     */
    private void updateTopGoodsInfo() {
        if (this.shoppingCartController != null) {
            this.shoppingCartController.bindShoppingCart(contentInfo, displayConfig, false, getGoodsRequestParam());
        }
    }

    /**
     * Only sets the cart's visibility from the config, without binding goods.
     */
    private void updateWithGoodsInfo() {
        if (this.shoppingCartController != null) {
            this.shoppingCartController.setCartVisibility(displayConfig, false);
        }
    }

    private void refreshBottomBarData() {
        if (this.bottomBarManager != null) {
            this.bottomBarManager.traceLayoutShow(contentInfo, displayConfig);
        }
    }

    /**
     * Binds the bottom bar to the current content and both configs.
     */
    private void refreshBottomBarManager() {
        if (this.bottomBarManager != null) {
            this.bottomBarManager.bindBottomBar(contentInfo, displayConfig, logicalConfig);
        }
    }

    private void refreshShareManager() {
        if (this.shareManager != null) {
            this.shareManager.bindShareButton(contentInfo, displayConfig, logicalConfig);
        }
    }

    /**
     * Traces the POI card impression when the data allows it.
     */
    private void refreshCardManagerDidImpressPOI() {
        if (this.cardManager != null) {
            this.cardManager.checkPoiData(contentInfo, displayConfig);
        }
    }

    private void resetCardManager() {
        if (this.cardManager != null) {
            this.cardManager.resetPending();
        }
    }

    /**
     * 刷新关注按钮
     */
    private void refreshAuthorHostManager() {
        if (this.hostViewManager != null) {
            this.hostViewManager.bindData(contentInfo, displayConfig, logicalConfig);
        }
    }

    private void refreshCommentManager() {
        if (this.commentManager != null) {
            this.commentManager.bind(contentInfo, displayConfig, logicalConfig);
        }
    }

    private void refreshCollectManager() {
        if (this.collectManager != null) {
            this.collectManager.bind(contentInfo, displayConfig, logicalConfig);
        }
    }

    private void refreshLikeManager() {
        if (this.likeManager != null) {
            this.likeManager.bindLikeButton(contentInfo, displayConfig, logicalConfig);
        }
    }

    /**
     * Redraws only the collect state and count, without binding again.
     */
    private void refreshCollectState() {
        if (this.collectManager != null) {
            this.collectManager.updateCollectView(contentInfo);
        }
    }

    /**
     * Redraws only the like state and count, without binding again.
     */
    private void refreshLikeState() {
        if (this.likeManager != null) {
            this.likeManager.updateLikeState(contentInfo);
        }
    }

    private void refreshCardManager() {
        if (this.cardManager != null) {
            this.cardManager.bindPositionData(contentInfo, displayConfig, logicalConfig);
        }
    }

    private void refreshPlayerManager() {
        if (this.playerManager != null) {
            this.playerManager.bindCloseButton(contentInfo, displayConfig, logicalConfig);
        }
    }

    private void refreshVideoDescriptionManager() {
        if (this.descriptionManager != null) {
            this.descriptionManager.bindVideoDescription(contentInfo, displayConfig, logicalConfig);
        }
    }

    /**
     * Requests coupons for the first goods section. It is skipped when there are no sections, no
     * requester, the coupon layout is turned off, or the first entry is null.
     */
    private void refreshCoupon() {
        if (contentInfo == null || ListUtils.isEmpty(contentInfo.getSectionList())) {
            return;
        }

        if (dataRequester == null) {
            return;
        }

        if (displayConfig == null || !displayConfig.isShowCouponLayout() ) {
            return;
        }

        TallaRelData data = contentInfo.getSectionList().get(0);
        if (data == null) {
            return;
        }
        // The notice carries the product id and type twice: as raw text in title and description,
        // and parsed as numbers where possible. For example, a product id "1024" gives title
        // "1024" and timestamp 1024.
        Notice notice = new Notice();
        notice.setTitle(data.getProductId());
        notice.setDescription(data.getProductType());
        try {
            notice.setTimestamp(Long.parseLong(data.getProductId()));
        } catch (Exception e) {
            // non-numeric id, left unset
        }
        try {
            notice.setType(Integer.parseInt(data.getProductType()));
        } catch (Exception e) {
            // non-numeric type, left unset
        }
        // The notice object itself is passed as the request argument, which the callback checks
        // for by identity.
        dataRequester.loadData(contentInfo.getColorText(), LoadDataType.LOAD_DATA_TYPE_CONTENT_PRODUCT_COUPONS, 1, new CTTallaRelWidget.DataRequestCallback() {
            @Override
            public <T> void onDataLoaded(DataRequestResult type, String identifier, T newData) {
                // The reply must succeed, match the current video id ignoring case, and be an
                // ItemListResponse. Any other reply leaves the card list as it is.
                if (type == DataRequestResult.DATA_REQUEST_RESULT_SUCCESS
                        && !TextUtils.isEmpty(identifier)
                        && identifier.equalsIgnoreCase(contentInfo.getColorText())
                        && newData instanceof ItemListResponse) {
                    ItemListResponse response = (ItemListResponse) newData;
                    // only apply the response to the request made here
                    if (response.getHeader() == notice) {
                        contentInfo.setCardList(response.getItems());
                    }
                }
            }
        }, notice);
    }

    /**
     * Returns the detail section's brand, or null when the content or its detail section is
     * missing.
     */
    private String getContentAuth() {
        String contentAuth = null;
        if (this.contentInfo != null && this.contentInfo.getDetailSection() != null) {
            contentAuth = this.contentInfo.getDetailSection().brand;
        }
        return contentAuth;
    }

    private void refreshUserInfoManager() {
        if (this.userInfoManager != null) {
            this.userInfoManager.bind(contentInfo, displayConfig, logicalConfig);
        }
    }

    /**
     * Clears the customer button before the view is reused for another item.
     */
    private void resetUserInfoManager() {
        if (this.userInfoManager != null) {
            this.userInfoManager.reset();
        }
    }

    /**
     * Applies a goods response to the current content. The identifier argument is not used.
     * Nothing happens without content or data.
     */
    public void updateGoodsRelatedData(String identifier, GoodsItem data) {
        if (contentInfo == null || data == null)
            return;

        this.goodsData = data;
        // Only a non-empty goods list replaces the sections and the sorted id list and triggers
        // the coupon request. An empty or null list keeps the previous ones.
        if (data.getGoodsList() != null && !data.getGoodsList().isEmpty()) {
            contentInfo.setSectionList(data.getGoodsList());
            this.goodsIds = toSortedIdList(data.getGoodsList());

            refreshCoupon();
        }

        CardGroup cardGroup = data.getCardGroup();
        if (cardGroup != null) {
            contentInfo.setTabConfig(cardGroup);
            // A hidden card group sets the section count to 0. Otherwise its own count is copied.
            if (cardGroup.isHidden()) {
                contentInfo.setSectionCount(0);
            } else {
                contentInfo.setSectionCount(cardGroup.getSectionCount());
            }
        }

        // The cart is bound last, so it sees the sections and counts set above.
        loadGoodsImage();

        updateTopGoodsInfo();
    }

    /**
     * Requests the first goods image with no callback, so nothing in this view uses the result.
     */
    private void loadGoodsImage() {

        if (goodsData == null || goodsData.getGoodsList() == null || goodsData.getGoodsList().isEmpty()) return;

        TallaRelData data = goodsData.getGoodsList().get(0);

        CtripImageLoader.getInstance().loadBitmap(data.getImageUrl(), null);

    }

    /**
     * Collects each non-null item's startTime and sorts the values in ascending order. For
     * example, 30, 5 and 12 become 5, 12 and 30. A null or empty list gives null.
     */
    private List<Long> toSortedIdList(List<TallaRelData> data) {

        if (data == null || data.isEmpty()) {
            return null;
        }

        List<Long> goodsIds = new ArrayList<>();
        for (TallaRelData goods : data) {
            if (goods != null) {
                goodsIds.add(goods.startTime);
            }
        }

        Collections.sort(goodsIds);

        return goodsIds;
    }


    /**
     * ========================== 显示/隐藏分割线 ==========================
     */

    public void showInteractiveLayout() {

        // Makes the overlay and the tap-catching view visible, then refreshes the player's pause
        // image.
        isInteractiveLayoutShow = true;
        interactiveLayout.setVisibility(View.VISIBLE);
        clickView.setVisibility(VISIBLE);

        refreshFullScreenState();
    }

    /**
     * Clean-screen mode is left before the overlay goes away. The pause icon is hidden with it,
     * because taps no longer reach the click view.
     */
    public void hideInteractiveLayout() {

        exitScreenMode();

        isInteractiveLayoutShow = false;
        interactiveLayout.setVisibility(View.GONE);
        clickView.setVisibility(GONE);
        pauseIcon.setVisibility(GONE);
    }

    public boolean isInteractiveLayoutShow() {
        return this.isInteractiveLayoutShow;
    }

    /**
     * Returns per-item state to its starting values: traces, description, timers, clear screen,
     * goods card, operation layout, flags, bottom bar, customer button and POI state.
     */
    public void reset() {

        clearCurrentCommonTraceContent();

        clearDescriptionState();

        resetItemValidTimer();

        // Has an effect only while the overlay is shown, because setClearScreenMode returns early
        // otherwise.
        setClearScreenMode(false);

        resetProgressManager();

        pauseIcon.setVisibility(GONE);

        showOperationLayout();

        operationLayoutShow = true;
        isTripFlavor = true;

        clearBottomBar();

        resetUserInfoManager();

        resetCardManager();
    }


    /**
     * =========================== 不同界面数据刷新接口 =========================
     */

    private void refreshAuthorFollowState() {
        if (this.hostViewManager != null) {
            this.hostViewManager.updateFollowState(contentInfo, displayConfig);
        }
    }

    private void resetProgressManager() {
        if (this.progressManager != null) {
            this.progressManager.reset();
        }
    }

    private void clearBottomBar() {
        if (this.bottomBarManager != null) {
            this.bottomBarManager.reset();
        }
    }

    /**
     * false when there is no player.
     */
    private boolean getIsVideoPause() {
        return this.videoManager != null && this.videoManager.isPaused();
    }

    private void setIsVideoPause(boolean isPause) {
        if (this.videoManager != null) {
            this.videoManager.setPaused(isPause);
        }
    }

    /**
     * Pauses through the player manager. Despite the name, nothing here touches the icon directly.
     */
    public void pauseVideoShowPauseIcon() {
        if (this.videoManager != null) {
            this.videoManager.pauseVideo();
        }
    }

    public void playVideo() {
        if (this.videoManager != null) {
            this.videoManager.playVideo();
        }
    }

    public void prepareBufferVideo() {
        if (this.videoManager != null) {
            this.videoManager.prepareVideoBuffer();
        }
    }

    /**
     * The video player is reset before the image is bound, so only the picture shows.
     */
    private void playImage() {
        hideVideoPlayer();

        if (imageManager != null) {
            imageManager.bindImage(contentInfo, displayConfig, logicalConfig);
        }
    }

    /**
     * The image is hidden before the video is set up, so only the video shows.
     */
    private void initNormalVideo() {
        resetImagePlayer();

        if (this.videoManager != null) {
            this.videoManager.setupVideo(contentInfo, displayConfig, logicalConfig);
        }
    }

    private void resetImagePlayer() {
        if (this.imageManager != null) {
            this.imageManager.hideImage();
        }
    }

    private void hideVideoPlayer() {
        if (this.videoManager != null) {
            this.videoManager.resetPlayer();
        }
    }

    public void releaseVideoPlayer() {
        if (this.videoManager != null) {
            this.videoManager.releasePlayer();
        }
    }

    private void refreshFullScreenState() {
        if (this.videoManager != null) {
            this.videoManager.updatePauseImage(displayConfig);
        }
    }

    private void refreshVideoPlayer() {
        if (this.videoManager != null) {
            this.videoManager.updateSeekBarVisibility(contentInfo, displayConfig, logicalConfig);
        }
    }

    private void refreshVideoAfterUpdate() {
        if (this.videoManager != null) {
            this.videoManager.resumePlayback(contentInfo, displayConfig, logicalConfig);
        }
    }

    private void traceVideoPlayerShow() {
        if (this.videoManager != null) {
            this.videoManager.traceLandscapeButtonShow(contentInfo, displayConfig, logicalConfig);
        }
    }

    /**
     * Passes the goods ids, the current flags and the playback position to the goods card. The
     * three false values are fixed here.
     */
    private void refreshProgressInfo(long currentPosition, long duration) {
        if (this.progressManager != null) {
            this.progressManager.updateGoodsCard(contentInfo, displayConfig, operationLayoutShow, isTripFlavor, false, false, false, goodsIds, currentPosition, duration);
        }
    }

    /**
     * Seeks the player. It does nothing when no player was created.
     */
    public void seekToPosition(long progress) {
        if (this.videoManager != null) {
            this.videoManager.seekTo(progress);
        }
    }

    /**
     * Hides the operation content and shows a button that leaves clear-screen mode. Each call
     * installs a fresh click listener that replaces the earlier one.
     */
    private void showResumeScreenButton() {
        operationContentLayout.setVisibility(GONE);
        clearButton.setVisibility(VISIBLE);
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setClearScreenMode(false);
                traceUtil.traceVideoResumeScreenButtonClick(getCurrentVideoId(), getCurrentArticleId());
            }
        });
    }

    /**
     * Restores the operation content, refreshes the pause image and hides the resume button.
     */
    private void showClearScreenResume() {
        operationContentLayout.setVisibility(VISIBLE);

        refreshFullScreenState();

        clearButton.setVisibility(View.GONE);
    }

    /**
     * Ignored while the overlay is hidden, and isScreenOn then keeps its old value. For example,
     * calling enterClearScreenMode after onPause changes nothing.
     */
    private void setClearScreenMode(boolean isClearScreen) {

        if (!isInteractiveLayoutShow) {
            return;
        }

        if (isClearScreen) {
            showResumeScreenButton();
        } else {
            showClearScreenResume();
        }

        isScreenOn = isClearScreen;
    }

    public void enterClearScreenMode() {
        setClearScreenMode(true);
    }

    /**
     * Hands the logical config to the player when the app goes to the background.
     */
    private void goBackGround() {
        if (this.videoManager != null) {
            this.videoManager.onEnterBackground(logicalConfig);
        }
    }

    private void resumePlay() {
        if (this.videoManager != null) {
            this.videoManager.onEnterForeground(logicalConfig);
        }
    }

    /**
     * false when there is no image manager, which also covers content-less views.
     */
    private boolean canPlayImage() {
        return this.imageManager != null && this.imageManager.isPictureMedia(contentInfo, displayConfig, logicalConfig);
    }

    private boolean isScreenMode() {
        return this.videoManager != null && this.videoManager.isCleanScreenMode();
    }

    /**
     * Enters the player's clean-screen mode outside of full screen.
     */
    private void enterScreenMode() {
        if (this.videoManager != null) {
            this.videoManager.enterCleanScreen();
        }
    }

    /**
     * Clean-screen entry used while the video is full screen.
     */
    private void enterFullScreenCleanMode() {
        if (this.videoManager != null) {
            this.videoManager.enterFullScreenCleanScreen();
        }
    }

    private void exitScreenMode() {
        if (this.videoManager != null) {
            this.videoManager.exitCleanScreen();
        }
    }

    private void clearDescriptionState() {
        if (this.descriptionManager != null) {
            this.descriptionManager.resetDescription(contentInfo);
        }
    }

    /**
     * Returns the player's answer, or false when there is no player.
     */
    public boolean enterFullScreen(String source, int isAutoRotate, boolean requestedOrientationIsUserLandscape) {
        if (videoManager != null) {
            return videoManager.enterLandscape(contentInfo, displayConfig, logicalConfig, source, isAutoRotate, requestedOrientationIsUserLandscape);
        }
        return false;
    }

    /**
     * Returns the player's answer, or false when there is no player.
     */
    public boolean exitFullScreen() {
        if (videoManager != null) {
            return videoManager.exitLandscape(contentInfo, displayConfig, logicalConfig);
        }
        return false;
    }

    /**
     * Passes the content to the host controller's left-swipe handler.
     */
    public void jumpToAuthorPage() {
        if (this.hostViewManager != null) {
            this.hostViewManager.handleLeftSlip(contentInfo);
        }
    }

    public void traceFullVideoCall() {
        if (contentInfo == null) return;

        // The type is "picture" only when the media type equals the picture value ignoring case.
        // Any other value, including an empty one, gives "video".
        String mediaType = MediaType.MEDIA_TYPE_PICTURE.stringValue.equalsIgnoreCase(contentInfo.getTitleHint()) ? "picture" : "video";
        traceUtil.traceFullVideoCall(contentInfo.getLabelText(), contentInfo.getTitleHint(), contentInfo.getColorText(), mediaType);
    }

    public void clearCurrentCommonTraceContent() {
        if (this.traceUtil != null) {
            this.traceUtil.clearCurrentCommonTraceContent();
        }
    }

    /**
     * Risk data is cleared only when a timer existed, but the search guide is cancelled on every
     * call.
     */
    public void resetItemValidTimer() {

        if (this.validTimer != null) {
            this.validTimer.cancel();
            this.validTimer = null;
            this.traceUtil.clearRiskInfoData();
        }
        cancelSearchGuide();
    }

    /**
     * Applies a follow change from outside. It acts only when clientAuth matches the author's
     * brand ignoring case. The visible flag is the same follow state that a HOST_FOLLOW result
     * toggles.
     */
    public void updateFollowStatus(String clientAuth, boolean imFollowed) {

        if (this.contentInfo == null || TextUtils.isEmpty(clientAuth) || this.contentInfo.getDetailSection() == null || !clientAuth.equalsIgnoreCase(this.contentInfo.getDetailSection().getBrand())) {
            return;
        }

        this.contentInfo.setVisible(imFollowed);

        // Passes the same object, so it only rebinds the host view.
        updateHostFollowStatus(this.contentInfo);

    }

    /**
     * Swaps in new content for this view. The card group from the previous content is carried
     * over, so goods-card settings from an earlier goods response survive until new goods data
     * arrives.
     */
    public synchronized void updateInteractiveViewStatus(TallaRelDetail info, boolean isLooper) {
        if (info == null) {
            return;
        }
        CardGroup cardGroup = this.contentInfo == null ? null : this.contentInfo.getTabConfig();
        this.contentInfo = info;
        info.setTabConfig(cardGroup);
        // Rebinds every controller to the new content. The player and image setup from initData
        // are not rebuilt.
        initContentData();

        refreshVideoPlayer();
        refreshVideoPlayerData();

        // Looping is on unless the logical config turns it off.
        if (logicalConfig != null) {
            setVideoPlayerLooperStatus(!logicalConfig.isUnLoopPlayVideo());
        }

        if (isLooper) {
            if (displayConfig.isHideInteractiveLayout()) {
                hideInteractiveLayout();
            } else {
                showInteractiveLayout();
                updateWithGoodsInfo();
                initAllGoodData(true);
            }
        } else {
            // This request still does nothing when the config hides the interactive layout,
            // because initAllGoodData checks that itself.
            initAllGoodData(true);
        }

        refreshVideoAfterUpdate();
    }

    /**
     * true only when the detail section exists and its enabled flag is set.
     */
    private boolean isStarAccount() {
        return contentInfo != null && contentInfo.getDetailSection() != null && contentInfo.getDetailSection().enabled;
    }

    /**
     * Sent with a long press as the isHost parameter.
     */
    private boolean isHost(TallaRelDetail detail) {
        return detail != null && detail.isExpanded();
    }

    /**
     * The page index holds the comment count shown by the comment controller. Updates whose
     * identifier does not match the article id ignoring case are dropped.
     */
    public void increaseCommentListCount(String identifier) {
        if (this.contentInfo == null || TextUtils.isEmpty(identifier) || !identifier.equalsIgnoreCase(this.contentInfo.getLabelText()))
            return;

        this.contentInfo.setPageIndex(this.contentInfo.getPageIndex() + 1);

        refreshCommentManager();
    }

    public void decreaseCommentListCount(String identifier) {
        if (this.contentInfo == null || TextUtils.isEmpty(identifier) || !identifier.equalsIgnoreCase(this.contentInfo.getLabelText()))
            return;

        // Never goes below zero. For example, 5 becomes 4, and both 1 and 0 become 0.
        this.contentInfo.setPageIndex(this.contentInfo.getPageIndex() > 1 ? (this.contentInfo.getPageIndex() - 1) : 0);

        refreshCommentManager();
    }

    public void updateCommentListCount(String identifier, int pageIndex) {
        if (this.contentInfo == null || TextUtils.isEmpty(identifier) || !identifier.equalsIgnoreCase(this.contentInfo.getLabelText()))
            return;

        // Negative counts are dropped. Zero is accepted.
        if (pageIndex < 0) {
            return;
        }

        this.contentInfo.setPageIndex(pageIndex);

        refreshCommentManager();
    }

    /**
     * Replaces the content and rebinds only the host view. Unlike updateInteractiveViewStatus, it
     * carries over no tab config and rebinds nothing else.
     */
    public synchronized void updateHostFollowStatus(TallaRelDetail info) {

        if (info == null) {
            return;
        }

        this.contentInfo = info;
        refreshAuthorHostManager();

    }

    /**
     * Keyed by article id. The loaded flag holds the liked state and the row count holds the like
     * count.
     */
    public void updateLikeButtonStatus(final String identifier, final boolean isVoted, final int count) {
        if (this.contentInfo == null || TextUtils.isEmpty(identifier) || !identifier.equalsIgnoreCase(this.contentInfo.getLabelText()))
            return;

        this.contentInfo.setLoaded(isVoted);

        this.contentInfo.setRowCount(count);

        refreshLikeState();
    }

    /**
     * Keyed by article id. The showing flag holds the collected state and the tab index holds the
     * collect count.
     */
    public void updateCollectButtonStatus(String identifier, boolean isCollected, int collectCounter) {

        if (this.contentInfo == null || TextUtils.isEmpty(identifier) || !identifier.equalsIgnoreCase(this.contentInfo.getLabelText()))
            return;

        this.contentInfo.setShowing(isCollected);

        this.contentInfo.setTabIndex(collectCounter);

        refreshCollectState();
    }


    /**
     * ======================== 按钮事件回调 ============================
     */

    public synchronized void updateButtonStatus(DataRequestResult type, String identifier, TallaRelViewOperationType operationType, TrackingInfo info) {

        if (type == null || operationType == null) return;

        if (this.contentInfo == null || !this.contentInfo.getColorText().equalsIgnoreCase(identifier)) {
            return;
        }

        if (type == DataRequestResult.DATA_REQUEST_RESULT_NETWORK_ERROR) return;

        switch (operationType) {
            case VIDEO_GOODS_WIDGET_OPERATION_TYPE_LIKE:

                if (type == DataRequestResult.DATA_REQUEST_RESULT_FAILED) {
                    ToastHelper.showToast(StringResolver.getStringById(R.string.video_goods_like_failed));
                } else {
                    // Toggles the like and not just sets it, so for example a second success from
                    // an already liked state turns into an unlike.
                    this.contentInfo.setLoaded(!this.contentInfo.isLoaded());
                    if(this.contentInfo.isLoaded()) {
                        this.contentInfo.setRowCount(this.contentInfo.getRowCount() + 1);

                        // A stored count of 0 after the increment is shown as 1, so a liked item
                        // never shows zero likes.
                        likedCountText.setText(TallaRelHelper.formatCount(this.contentInfo.getRowCount() == 0 ? 1 : this.contentInfo.getRowCount()));

                        // Variants B and C of the switch use the collect animation for a like.
                        // Otherwise the like animation is used.
                        if(ABTestSwitches.isCjdscVariantB() || ABTestSwitches.isCjdscVariantC()){
                            likeLottie.setAnimation("lottie/video_goods_collect.json");
                        }else {
                            likeLottie.setAnimation("lottie/video_goods_like.json");
                        }
                        likeLottie.playAnimation();
                        traceUtil.traceVideoLike(this.contentInfo.getColorText(), this.contentInfo.getLabelText());
                        CommentComponentHelper.showCommentComponentIfSupported(traceUtil, getCurrentVideoId(), getCurrentArticleId());
                        TallaRelEventType eventType = TallaRelEventType.VIDEO_GOODS_EVENT_TYPE_LIKE;
                        // Each like change is published three ways: the event bus bean, a
                        // TallaRelEventListener JSON message and an IBUTGLikeEvent message.
                        // Unlike also sends all three.
                        CtripEventBus.postOnUiThread(this.buildEventBean(eventType.value, this.contentInfo));
                        CtripEventCenter.getInstance().sendMessage("TallaRelEventListener", this.buildEventJson(eventType.value, this.contentInfo));
                        CtripEventCenter.getInstance().sendMessage("IBUTGLikeEvent", buildLikeJson(contentInfo));
                    } else {
                        // An unlike redraws through the like controller and does not set the text
                        // directly.
                        this.contentInfo.setRowCount(this.contentInfo.getRowCount() - 1);
                        refreshLikeState();
                        traceUtil.traceVideoLikeCancel(this.contentInfo.getColorText(), this.contentInfo.getLabelText());
                        TallaRelEventType eventType = TallaRelEventType.VIDEO_GOODS_EVENT_TYPE_CANCEL_LIKE;
                        CtripEventBus.postOnUiThread(this.buildEventBean(eventType.value, this.contentInfo));
                        CtripEventCenter.getInstance().sendMessage("TallaRelEventListener", this.buildEventJson(eventType.value, this.contentInfo));
                        CtripEventCenter.getInstance().sendMessage("IBUTGLikeEvent", buildLikeJson(contentInfo));
                    }
                }

                break;
            case VIDEO_GOODS_WIDGET_OPERATION_TYPE_DOUBLE_CLICK_LIKE:

                if (type == DataRequestResult.DATA_REQUEST_RESULT_FAILED) {
                    ToastHelper.showToast(StringResolver.getStringById(R.string.video_goods_like_failed));
                } else {
                    // Like LIKE, this toggles, but only the liked outcome updates the views,
                    // traces and sends events. An unliked outcome just changes the flag.
                    this.contentInfo.setLoaded(!this.contentInfo.isLoaded());
                    if(this.contentInfo.isLoaded()) {
                        this.contentInfo.setRowCount(this.contentInfo.getRowCount() + 1);

                        likedCountText.setText(TallaRelHelper.formatCount(this.contentInfo.getRowCount() == 0 ? 1 : this.contentInfo.getRowCount()));

                        if(ABTestSwitches.isCjdscVariantB() || ABTestSwitches.isCjdscVariantC()){
                            likeLottie.setAnimation("lottie/video_goods_collect.json");
                        }else {
                            likeLottie.setAnimation("lottie/video_goods_like.json");
                        }
                        likeLottie.playAnimation();
                        CommentComponentHelper.showCommentComponentIfSupported(traceUtil, getCurrentVideoId(), getCurrentArticleId());
                        traceUtil.traceVideoDoubleLike(this.contentInfo.getColorText(), this.contentInfo.getLabelText());
                        TallaRelEventType eventType = TallaRelEventType.VIDEO_GOODS_EVENT_TYPE_LIKE;
                        CtripEventBus.postOnUiThread(this.buildEventBean(eventType.value, this.contentInfo));
                        CtripEventCenter.getInstance().sendMessage("TallaRelEventListener", this.buildEventJson(eventType.value, this.contentInfo));
                        CtripEventCenter.getInstance().sendMessage("IBUTGLikeEvent", buildLikeJson(contentInfo));
                    }
                }
                break;
            case VIDEO_GOODS_WIDGET_OPERATION_TYPE_COLLECT:

                if (type == DataRequestResult.DATA_REQUEST_RESULT_FAILED) {
                    ToastHelper.showToast(StringResolver.getStringById(R.string.video_goods_collect_failed));
                } else {
                    // The collect flag and count follow the same toggle pattern as like, with a
                    // success toast in both directions.
                    this.contentInfo.setShowing(!this.contentInfo.isShowing());
                    if(this.contentInfo.isShowing()) {
                        this.contentInfo.setTabIndex(this.contentInfo.getTabIndex() + 1);
                        collectCountText.setText(TallaRelHelper.formatCount(this.contentInfo.getTabIndex() == 0 ? 1 : this.contentInfo.getTabIndex()));
                        // Variants B and C redraw through the collect controller. Otherwise the
                        // red collect animation is played.
                        if(ABTestSwitches.isCjdscVariantB() || ABTestSwitches.isCjdscVariantC()){
                            refreshCollectState();
                        }else {
                            collectLottie.setAnimation("lottie/video_goods_collect_red.json");
                            collectLottie.playAnimation();
                        }
                        ToastHelper.showToast(StringResolver.getStringById(R.string.video_goods_collect_success));
                        traceUtil.traceVideoCollect(this.contentInfo.getColorText(), this.contentInfo.getLabelText());

                        TallaRelEventType eventType = TallaRelEventType.VIDEO_GOODS_EVENT_TYPE_COLLECT;
                        CtripEventBus.postOnUiThread(this.buildEventBean(eventType.value, this.contentInfo));
                        CtripEventCenter.getInstance().sendMessage("TallaRelEventListener", this.buildEventJson(eventType.value, this.contentInfo));
                        // Collect changes are also sent as a favorite-state message built from the
                        // updated flag and count.
                        CtripEventCenter.getInstance().sendMessage("IBUTGUpdateFavoriteState", buildFavoriteJson(contentInfo));
                    } else {
                        this.contentInfo.setTabIndex(this.contentInfo.getTabIndex() - 1);
                        refreshCollectState();
                        ToastHelper.showToast(StringResolver.getStringById(R.string.video_goods_cancel_collect_success));
                        traceUtil.traceVideoCollectCancel(this.contentInfo.getColorText(), this.contentInfo.getLabelText());

                        TallaRelEventType eventType = TallaRelEventType.VIDEO_GOODS_EVENT_TYPE_CANCEL_COLLECT;
                        CtripEventBus.postOnUiThread(this.buildEventBean(eventType.value, this.contentInfo));
                        CtripEventCenter.getInstance().sendMessage("TallaRelEventListener", this.buildEventJson(eventType.value, this.contentInfo));
                        CtripEventCenter.getInstance().sendMessage("IBUTGUpdateFavoriteState", buildFavoriteJson(contentInfo));
                    }
                }

                break;
            case VIDEO_GOODS_WIDGET_OPERATION_TYPE_HOST_FOLLOW:

                // Follow results need the author section, because its brand identifies the author
                // for the listener and the message.
                if (this.contentInfo.getDetailSection() == null) {
                    return;
                }

                if (type == DataRequestResult.DATA_REQUEST_RESULT_FAILED) {
                    ToastHelper.showToast(StringResolver.getStringById(R.string.video_goods_follow_failed));
                } else if (type == DataRequestResult.DATA_REQUEST_RESULT_SUCCESS) {
                    ToastHelper.showToast(StringResolver.getStringById(R.string.video_goods_follow_success));

                    LocationInfo hostModel = this.contentInfo.getDetailSection();
                    if (hostModel != null) {
                        this.contentInfo.setVisible(!this.contentInfo.isVisible());
                        if (this.followListener != null) {
                            // The follow listener gets the author brand and the new follow state
                            // after the toggle.
                            this.followListener.onFollowChanged(hostModel.getBrand(), this.contentInfo.isVisible());
                        }
                    }

                    refreshAuthorFollowState();

                    TallaRelEventType eventType = TallaRelEventType.VIDEO_GOODS_EVENT_TYPE_FOLLOW;
                    CtripEventBus.postOnUiThread(this.buildEventBean(eventType.value, this.contentInfo));
                    CtripEventCenter.getInstance().sendMessage("TallaRelEventListener", this.buildEventJson(eventType.value, this.contentInfo));
                    // The message carries the author brand and changeFollow set to false.
                    CtripEventCenter.getInstance().sendMessage("followOrUnfollowSuccess", buildFollowJson(contentInfo));
                }

                break;
            default:
                break;
        }
    }

    /**
     * Wraps the event for the event center. The model is serialised with fastjson into a string
     * under "data". On a JSONException, the fields put so far are returned.
     */
    private JSONObject buildEventJson(String eventType, Object data) {
        JSONObject json = new JSONObject();
        try {
            json.put("eventType", eventType);
            json.put("bizType", bizType);
            json.put("source", traceUtil.getSource());
            json.put("data", JSON.toJSONString(data));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Same fields as buildEventJson, but the model object goes in as is for the event bus.
     */
    private EventBean buildEventBean(String eventType, Object data) {
        EventBean bean = new EventBean();
        bean.setEventType(eventType);
        bean.setBizType(bizType);
        bean.setSource(traceUtil.getSource());
        bean.setData(data);
        return bean;
    }

    /**
     * The article id is parsed into a long target id, next to the current count and liked flag, so
     * these messages need a numeric article id.
     */
    private JSONObject buildLikeJson(TallaRelDetail detail) {
        JSONObject json = new JSONObject();
        try {
            json.put("targetId", Long.parseLong(detail.getLabelText()));
            json.put("likeCount", detail.getRowCount());
            json.put("likeVoted", detail.loaded);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Uses the author brand, so callers must have checked that the detail section exists.
     */
    private JSONObject buildFollowJson(TallaRelDetail detail) {
        JSONObject json = new JSONObject();
        try {
            json.put("toClientAuth", detail.getDetailSection().getBrand());
            json.put("changeFollow", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Produces {"identifier": id, "favorite": {"favoriteCount": n, "isFavorite": b}} with the
     * article id parsed as a long.
     */
    private JSONObject buildFavoriteJson(TallaRelDetail detail) {
        JSONObject json = new JSONObject();
        try {
            json.put("identifier", Long.parseLong(detail.getLabelText()));
            JSONObject favoriteJson = new JSONObject();
            favoriteJson.put("favoriteCount", detail.getTabIndex());
            favoriteJson.put("isFavorite", detail.showing);
            json.put("favorite", favoriteJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * The content's info map, or null without content. The same map is merged into goods request
     * parameters.
     */
    public Map<String, String> getCurrentExtData() {
        return this.contentInfo == null ? null : this.contentInfo.getInfoMap();
    }

    /**
     * true while the goods controller reports a shown card. The player's onPlay uses it to reset
     * that card.
     */
    private boolean isPausedProgress() {
        return this.progressManager != null && this.progressManager.isCardShown();
    }

    private void releaseProgress() {
        if (this.progressManager != null) {
            this.progressManager.reset();
        }
    }

    /**
     * Shows the like effect at the touch point through the like controller.
     */
    private void handleLikeTouch(MotionEvent ev) {
        if (this.likeManager != null) {
            this.likeManager.showDoubleTapLike(ev);
        }
    }

    /**
     * Hides the right-hand operation area. Single taps and reset call this and
     * showOperationLayout.
     */
    private void hideOperationLayout() {
        operationRootLayout.setVisibility(GONE);
    }

    private void showOperationLayout() {
        operationRootLayout.setVisibility(VISIBLE);
    }

    /**
     * false when there is no player.
     */
    private boolean isVideoFullScreen() {
        return this.videoManager != null && this.videoManager.isFullScreen();
    }

    /**
     * Entry point for the host when the app goes to the background.
     */
    public void switchToBackgroundPause() {
        goBackGround();
    }

    public void switchToForeground() {
        resumePlay();
    }

    /**
     * Sends the browse count as a string, only when the logical config enables this trace.
     */
    public void traceItemVideoBrowse(int count) {
        if (this.contentInfo == null) {
            return;
        }

        if (this.logicalConfig != null && this.logicalConfig.isTraceItemVideoBrowse()) {
            traceUtil.traceVideoBrowse(contentInfo.getLabelText(), contentInfo.getColorText(), String.valueOf(count));
        }


    }

    public void videoPlayTimeLog() {
        if (this.videoManager != null) {
            this.videoManager.logPlayTime();
        }
    }

    /**
     * Does nothing before a player exists.
     */
    public void setVideoPlayerLooperStatus(boolean isLooper) {
        if (this.videoManager != null) {
            this.videoManager.setLooping(isLooper);
        }
    }

    public void setFocusPlayer(boolean flag) {
        if (this.videoManager != null) {
            this.videoManager.setFocusPlayer(flag);
        }
    }

    /**
     * Sets the trace group id from the content's remark text. That text is also sent as
     * groupContentId with goods requests. Empty text leaves the group id unchanged.
     */
    public void setCurrentCommonTraceContent() {
        if (this.traceUtil == null || this.contentInfo == null || TextUtils.isEmpty(this.contentInfo.getRemarkText())) {
            return;
        }
        this.traceUtil.setGroupId(this.contentInfo.getRemarkText());
    }

    /**
     * Does nothing before initData has created a player for non-null content.
     */
    public void setCTPreloadListener(CTPreloadListener preloadListener)
    {
        if (this.videoManager != null) {
            this.videoManager.setPreloadListener(preloadListener);
        }
    }
}
