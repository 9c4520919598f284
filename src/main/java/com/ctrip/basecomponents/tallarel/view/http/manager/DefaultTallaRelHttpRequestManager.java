/*
 * Connects a video-and-goods widget to remote calls, in-app navigation, the login flow and
 * sharing. Each constructor builds one request parameter object and chooses a remote client and a
 * result proxy. Where the first constructor is given null for either, it falls back to a remote
 * client bound to this object or a proxy that forwards results. getDefaultTallaRelDataLoadManager
 * gives the widget two listeners. One maps each load type to a remote query. The other maps each
 * button operation to a handler that may require login, call the remote client, open a URL or
 * drive the widget. Most results, whether they come back from the remote client or are reported at
 * once by a handler, pass through the proxy to the widget's callback.
 */
package com.ctrip.basecomponents.tallarel.view.http.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ctrip.basecomponents.tallarel.view.bean.DataRequestResult;
import com.ctrip.basecomponents.tallarel.view.bean.LoadDataType;
import com.ctrip.basecomponents.tallarel.view.bean.TallaRelViewOperationType;
import com.ctrip.basecomponents.tallarel.view.http.bean.ContentId;
import com.ctrip.basecomponents.tallarel.view.manager.ABTestSwitches;
import com.ctrip.basecomponents.tallarel.view.manager.ListenerPair;
import com.ctrip.basecomponents.tallarel.view.util.TallaRelTraceUtil;
import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget;
import com.ctrip.ibu.framework.common.helpers.AccountManager;
import com.ctrip.ibu.framework.common.helpers.account.AccountRouter;
import com.ctrip.ibu.framework.common.helpers.account.LoginBundle;
import com.ctrip.ibu.framework.common.helpers.account.Source;
import com.ctrip.ibu.framework.router.IRouterCallBack;
import com.ctrip.nationality.sharemate.ShareLauncher;
import com.ctrip.nationality.sharemate.ShareListener;
import com.ctrip.nationality.sharemate.config.PlatformCategory;
import com.ctrip.nationality.sharemate.config.ShareMessage;
import com.ctrip.nationality.sharemate.platform.Platform;

import ctrip.foundation.ProguardKeep;

import app.goods.model.ActionItem;
import app.goods.model.CardInfo2;
import app.goods.model.ExtraConfig;
import app.goods.model.GoodsItem;
import app.goods.model.LocationInfo;
import app.goods.model.OptionItem;
import model.TallaRelLikeInfo;
import app.goods.model.TrackingInfo;
import app.goods.model.TallaRelData;
import app.goods.model.TallaRelItem;
import app.goods.model.TallaRelQuery;

import app.util.TallaRelHelper;
import app.util.TallaRelUtils;

import model2.DisplayOption;
import model2.Notice;
import model2.TallaRelInfo;

import callback3.DataRequestCallback;
import callback3.TabContentCallback;

import share.ShareManager;

import tallarel.remote.TallaRelRemoteClient;
import tallarel.remote.VideoService;

import java.util.ArrayList;
import java.util.Map;

/**
 * Implements TabContentCallback only to clear the selected flag on the stored display option. The
 * widget reaches the load and click handling through the listener pair built by
 * getDefaultTallaRelDataLoadManager.
 */
@ProguardKeep
public class DefaultTallaRelHttpRequestManager implements TabContentCallback {
    /**
     * Type and action values for the remote playback call. The more-recommend like sends the
     * article type with either like or cancel_like, chosen from the item's selected state.
     */
    public static final String OPERATION_CONTENT_REQUEST_TYPE_AUTHOR = "author";
    public static final String OPERATION_CONTENT_REQUEST_TYPE_COMMENT = "comment";
    public static final String OPERATION_CONTENT_REQUEST_TYPE_ARTICLE = "article";

    public static final String OPERATION_CONTENT_REQUEST_ACTION_LIKE = "like";
    public static final String OPERATION_CONTENT_REQUEST_ACTION_CANCEL_LIKE = "cancel_like";
    public static final String OPERATION_CONTENT_REQUEST_ACTION_COLLECT = "collect";
    public static final String OPERATION_CONTENT_REQUEST_ACTION_CANCEL_COLLECT = "cancel_collect";
    public static final String OPERATION_CONTENT_REQUEST_ACTION_ATTENTION = "attention";

    /**
     * Key under which both all-goods loaders read the content id from the widget's config map.
     */
    private static final String KEY_CONTENT_ID= "contentId";
    /**
     * Only this value, compared ignoring case, turns the needCouponInfo flag on. Any other value,
     * including a missing key (null), leaves it off.
     */
    private static final String GET_CONTENT_PRODUCT_NEED_COUPON_INFO = "1";

    private static final String FUNCTION_MODEL_NAME_USER_NAME = "userName";
    private static final String FUNCTION_MODEL_NAME_GOODS = "goods";
    private static final String FUNCTION_MODEL_NAME_POI = "poi";
    private static final String FUNCTION_MODEL_NAME_USER_AUTHOR = "userAuthor";
    private static final String FUNCTION_MODEL_NAME_COUPON = "coupon";
    private static final String FUNCTION_MODEL_NAME_LINE = "line";

    private static final String SHOW_FLOAT_WINDOW_TYPE_ALL = "all";

    /**
     * Used in place of an empty or null productType whenever a ContentId is built for goods,
     * comments, recommendations or a more-recommend like.
     */
    public static final String PRODUCT_TYPE_LVPAI = "LVPAI";

    private static final int LIVE_STATUS_LIVING = 1;

    private Context context;
    private ICloseButtonClickListener closeButtonClickListener;
    /**
     * Built once by a constructor and reused by every video-view page load.
     * finishNeedAllTabContentInfos changes its status flag in place.
     */
    private TallaRelInfo requestParam;
    /**
     * Receives every remote call made here. It is either the caller's own model or a
     * TallaRelRemoteClient bound to this manager.
     */
    private VideoService tallaRelBusinessModel;
    /**
     * Every awaited remote result and every immediate result goes through this proxy. Replacing it
     * changes how the widget callbacks are reached.
     */
    private DataRequestCallback tallaRelDataLoadProxy;
    private Class preActivityClass;
    private String bizType;
    private String productType;
    /**
     * May be null. The full-screen and comment-page handlers check for null before using it.
     */
    private CTTallaRelWidget ctTallaRelWidget;
    /**
     * May be null. The all-goods loaders skip tracing when it is absent.
     */
    private TallaRelTraceUtil mTallaRelTraceUtil;


    /**
     * Deselects the display option, if both the request parameter and its status exist. The second
     * constructor only builds a status when the query has a request id, so otherwise this does
     * nothing.
     */
    @Override
    public void finishNeedAllTabContentInfos() {
        if (requestParam != null) {
            if (requestParam.status != null) {
                requestParam.status.setSelected(false);
            }
        }
    }



    /**
     * Kept by name for the shrinker, like the class itself. Receives the close operation's data
     * map, which is null when the widget passes no data.
     */
    @ProguardKeep
    public interface ICloseButtonClickListener {
        void onClick(Map<String, Object> extraData);
    }

    /**
     * The first constructor takes explicit values. Passing null for the business model or the load
     * proxy selects the defaults, so the two fields are non-null once this constructor finishes.
     * The position is fixed at 0, and there is no display option, code or message.
     */
    public  DefaultTallaRelHttpRequestManager(Context mContext, String bizType, String title, String subtitle,
                                                String contentId, String productType, String jumpUrl, Map<String, String> extras,
                                                Map<String, String> headers, ICloseButtonClickListener closeButtonClickListener,
                                                VideoService tallaRelBusinessModel,
                                                DataRequestCallback tallaRelDataLoadProxy,
                                                TallaRelTraceUtil tallaRelTraceUtil,
                                                CTTallaRelWidget ctTallaRelWidget) {
        context = mContext;
        this.bizType = bizType;
        this.productType = productType;
        // The subtitle argument is passed in the slot that the builder stores as subtitle. bizType
        // is passed in the slot the builder stores into coverUrl.
        requestParam = initDefaultGetContentListRequestParam(bizType, productType, title, contentId, subtitle, jumpUrl, 0, extras, headers,null,null,null);
        if (tallaRelBusinessModel != null) {
            this.tallaRelBusinessModel = tallaRelBusinessModel;
        } else {
            this.tallaRelBusinessModel = new TallaRelRemoteClient(this);
        }
        if (tallaRelDataLoadProxy != null) {
            this.tallaRelDataLoadProxy = tallaRelDataLoadProxy;
        } else {
            this.tallaRelDataLoadProxy = initDefaultTallaRelDataLoadProxy();
        }
        this.closeButtonClickListener = closeButtonClickListener;
        this.ctTallaRelWidget = ctTallaRelWidget;
        this.mTallaRelTraceUtil = tallaRelTraceUtil;
    }

    /**
     * The second constructor unpacks a query object and always uses the default remote client and
     * proxy. If query is null it returns at once and every field stays null.
     */
    public DefaultTallaRelHttpRequestManager(Context mContext, TallaRelQuery query, ICloseButtonClickListener closeButtonClickListener
            , TallaRelTraceUtil tallaRelTraceUtil , CTTallaRelWidget ctTallaRelWidget) {
        // An early return here leaves the remote client and proxy unset, so any later load or
        // click would find them null.
        if (query == null) return;
        // The footer text becomes the page position. For example, "12" gives 12, while "abc" or an
        // empty value leaves 0 because the parse failure is swallowed.
        int footerText = 0;
        try {
            if (!TextUtils.isEmpty(query.getFooterText())) {
                footerText = Integer.parseInt(query.getFooterText());
            }
        } catch (Exception ignored) {
        }
        DisplayOption displayOption = null;
        // A display option exists only when the request id is non-empty. That id becomes its
        // title, the session id its subtitle and the loading flag its selected state.
        if (!TextUtils.isEmpty(query.getRequestId())) {
            displayOption = new DisplayOption();
            displayOption.setTitle(query.getRequestId());
            displayOption.setSubtitle(query.getSessionId());
            displayOption.setSelected(query.isLoading());
            displayOption.setTags(query.getTags());
            displayOption.setImages(query.getExtraTags());
        }
        context = mContext;
        // The keyword acts as bizType and the start date as productType. The start date is also
        // the type of the single ContentId built below.
        bizType = query.getKeyword();
        productType = query.getStartDate();
        // Arguments in order: the keyword is stored in coverUrl, the end date in title, the query
        // title as the content id, the label text in subtitle and the query subtitle in jumpUrl.
        // The city and area names become code and message.
        requestParam = initDefaultGetContentListRequestParam(query.getKeyword(), query.getStartDate(),
                query.getEndDate(), query.getTitle(), query.getLabelText(), query.getSubtitle(), footerText,
                query.getConfigMap(), query.getExtraMap(), displayOption, query.getCityName(), query.getAreaName());
        tallaRelBusinessModel = new TallaRelRemoteClient(this);
        tallaRelDataLoadProxy = initDefaultTallaRelDataLoadProxy();
        this.closeButtonClickListener = closeButtonClickListener;
        this.ctTallaRelWidget = ctTallaRelWidget;
        this.mTallaRelTraceUtil = tallaRelTraceUtil;
    }

    /**
     * Builds a new listener on each call. It has no state of its own and routes each load request
     * to a loader by its type.
     */
    public CTTallaRelWidget.LoadDataListener initDefaultTallaRelWidgetLoadDataListener() {
        return new CTTallaRelWidget.LoadDataListener() {
            @Override
            public <T> void loadData(final String contentId, final LoadDataType type, int pageSize, final CTTallaRelWidget.DataRequestCallback callback, T config) {
                // config must match the type or the cast throws. All-goods and more-recommend
                // loads expect a Map, coupons a Notice and comments a String. Types not listed
                // here do nothing and never answer the callback.
                switch (type) {
                    case LOAD_DATA_TYPE_ALL_GOODS_INIT:
                        loadAllGoodsInitData(type.value, contentId, pageSize, (Map) config, callback);
                        break;
                    case LOAD_DATA_TYPE_ALL_GOODS_NEXT_PAGE:
                        loadNextPageAllGoodsData(type.value, contentId, pageSize, (Map) config, callback);
                        break;
                    case LOAD_DATA_TYPE_MORE_RECOMMEND_INIT:
                        loadMoreRecommendInitData(type.value, contentId, pageSize, (Map) config, callback);
                        break;
                    case LOAD_DATA_TYPE_MORE_RECOMMEND_NEXT_PAGE:
                        loadNextPageMoreRecommendData(type.value, contentId, pageSize, (Map) config, callback);
                        break;
                    case LOAD_DATA_TYPE_CONTENT_PRODUCT_COUPONS:
                        loadTallaRelCouponsData(type.value, contentId, (Notice) config, callback);
                        break;
                    case LOAD_DATA_TYPE_CONTENT_CENTER_RISK_INFO:
                        getContentCenterRiskInfo(type.value, contentId, callback);
                        break;
                    case LOAD_DATA_TYPE_VIDEO_ALL_COMMENTS_INIT:
                        loadAllCommentInitData(type.value, contentId, pageSize, (String) config, callback);
                        break;
                    // Refresh, next page and previous page all make the same request with the
                    // stored request parameter. Only type.value, echoed back to the callback,
                    // tells them apart.
                    case LOAD_DATA_TYPE_VIDEO_GOODS_VIEW_REFRESH:
                    case LOAD_DATA_TYPE_VIDEO_GOODS_VIEW_NEXT_PAGE:
                    case LOAD_DATA_TYPE_VIDEO_GOODS_VIEW_PRE_PAGE:
                        loadNextPageTallaRelViewData(type.value, contentId, pageSize, callback);
                        break;

                }
            }

        };
    }
    /**
     * The default proxy ignores type and forwards the result, key and data to the widget callback.
     * It drops the result silently when the callback is null.
     */
    public DataRequestCallback initDefaultTallaRelDataLoadProxy() {
        return new DataRequestCallback() {
            @Override
            public <T> void onDataRequestResult(DataRequestResult requestResult, String type, String contentId
                    , CTTallaRelWidget.DataRequestCallback callback, T dataContainer) {
                if (callback != null) {
                    callback.onDataLoaded(requestResult, contentId, dataContainer);
                }
            }
        };
    }


    /**
     * Builds a new listener on each call. It routes each widget operation to its handler and casts
     * data to the type that handler expects. Operation types not listed here are ignored.
     */
    public CTTallaRelWidget.OperationButtonClickListener initDefaultTallaRelWidgetOperationButtonClickListener() {
        return new CTTallaRelWidget.OperationButtonClickListener() {
            @Override
            public <T> void dispatchOperation(final String contentId, TallaRelViewOperationType type, CTTallaRelWidget.DataRequestCallback callback, T data) {
                switch (type) {
                    case VIDEO_GOODS_WIDGET_OPERATION_TYPE_COUPON_CARD:
                        tallaRelWidgetCouponCardClick(type.value, contentId, (CardInfo2) data,callback);
                        break;
                    case VIDEO_GOODS_WIDGET_OPERATION_TYPE_CLOSE:
                        // A null data value is passed on as a null map, so the close listener must
                        // accept null.
                        tallaRelWidgetCloseButtonClick((data == null) ? null : (Map) data);
                        break;
                    case VIDEO_GOODS_WIDGET_OPERATION_TYPE_SHARE:
                        tallaRelWidgetShareButtonClick(contentId, (ActionItem) data, callback);
                        break;
                    case VIDEO_GOODS_WIDGET_OPERATION_TYPE_LIKE:
                        tallaRelWidgetLikeButtonClick(type.value, contentId, (TrackingInfo) data, callback);
                        break;
                    case VIDEO_GOODS_WIDGET_OPERATION_TYPE_COLLECT:
                        tallaRelWidgetCollectButtonClick(type.value, contentId, (TrackingInfo) data, callback);
                        break;
                    case VIDEO_GOODS_WIDGET_OPERATION_TYPE_HOST_FOLLOW:
                        tallaRelWidgetHostFollowButtonClick(type.value, contentId, (LocationInfo) data, callback);
                        break;
                    case VIDEO_GOODS_WIDGET_OPERATION_TYPE_POSITION_LAYOUT:
                    case VIDEO_GOODS_WIDGET_OPERATION_TYPE_DESTINATION_LAYOUT:
                        tallaRelWidgetPositionLayoutClick(contentId, (OptionItem) data);
                        break;
                    case VIDEO_GOODS_WIDGET_OPERATION_TYPE_LINE_LAYOUT:
                        tallaRelWidgetLineLayoutClick(contentId, (ExtraConfig) data);
                        break;
                    case VIDEO_GOODS_WIDGET_OPERATION_TYPE_USER_AVATAR:
                        tallaRelWidgetUserAvatarClick(contentId, (LocationInfo) data);
                        break;
                    case VIDEO_GOODS_WIDGET_OPERATION_TYPE_USER_DATA_LAYOUT:
                        tallaRelWidgetHostLayoutClick(contentId, (LocationInfo) data);
                        break;
                    case VIDEO_GOODS_WIDGET_OPERATION_TYPE_ENTER_FULL_SCREEN_BUTTON:
                        enterFullScreenButtonClick(contentId);
                        break;
                    case VIDEO_GOODS_WIDGET_OPERATION_TYPE_EXIST_FULL_SCREEN_BUTTON:
                        existFullScreenButtonClick();
                        break;
                    case VIDEO_GOODS_WIDGET_OPERATION_TYPE_GOODS_ITEM:
                        tallaRelWidgetGoodsItemClick(contentId, (TallaRelData) data);
                        break;
                    case VIDEO_GOODS_WIDGET_OPERATION_TYPE_MORE_RECOMMEND_ITEM:
                        tallaRelWidgetMoreRecommendItemClick(contentId, (TallaRelItem) data);
                        break;
                    case VIDEO_GOODS_WIDGET_OPERATION_TYPE_MORE_RECOMMEND_LIKE:
                        tallaRelWidgetVideoMoreRecommendLikeButtonClick(type.value, contentId, (TallaRelLikeInfo) data,callback);
                        break;
                    // Opening the comment page and tapping a barrage item share one handler.
                    // Non-Map data is ignored rather than cast.
                    case VIDEO_GOODS_WIDGET_OPERATION_TYPE_COMMENT_PAGE:
                    case VIDEO_GOODS_WIDGET_OPERATION_TYPE_BARRAGE_ITEM_CLICK:
                        if (data instanceof Map) {
                            tallaRelWidgetGotoCommentPage(contentId, (Map) data);
                        }
                        break;
                    // Answers the callback only when the user is already logged in. Otherwise the
                    // login screen opens and the callback never hears back.
                    case VIDEO_GOODS_WIDGET_OPERATION_TYPE_LOGIN_CHECK:
                        tallaRelWidgetLoginCheck(type.value, contentId, callback);
                        break;
                    case VIDEO_GOODS_WIDGET_OPERATION_TYPE_CUSTOMER_ICON:
                        customerIconClick((String) data);
                        break;
                    case VIDEO_GOODS_WIDGET_OPERATION_TYPE_CUSTOMER_TAG:
                        customerTagClick((String) data);
                        break;

                    // Both the negative-button and author-block operations need Map data. Anything
                    // else is dropped without a call.
                    case VIDEO_GOODS_WIDGET_OPERATION_TYPE_NEGATIVE_BUTTON_CLICK:
                        if (data instanceof Map) {
                            reportContent((Map)data);
                        }
                        break;
                    case VIDEO_GOODS_WIDGET_OPERATION_TYPE_AUTHOR_BLOCK_COMMIT:
                        if (data instanceof Map) {
                            negativeFeedback((Map)data);
                        }
                        break;
                    // Opens the related album URL exactly as given, with no empty check here.
                    case VIDEO_GOODS_WIDGET_OPERATION_TYPE_RELATED_ALBUM_LAYOUT:
                        if (data instanceof String) {
                            String relatedAlbumJumpUrl = (String) data;
                            TallaRelUtils.openUrl(relatedAlbumJumpUrl);
                        }
                        break;
                    case VIDEO_GOODS_WIDGET_OPERATION_TYPE_COMMON_URL_JUMP:
                        if (data instanceof String) {
                            commonUrlJump((String) data);
                        }
                        break;
                }
            }
        };
    }

    /**
     * The label is the default jump URL. Nothing opens when the URL finally chosen is empty, for
     * example when the label is empty and the switch is off.
     */
    private void tallaRelWidgetPositionLayoutClick(String contentId, OptionItem position) {
        if (position == null) return;
        String jumpUrl = position.getLabel();
        // With the switch on, the alternative jump url is preferred when it is set
        if (ABTestSwitches.isCjstzVariantB() && !TextUtils.isEmpty(position.getExtra())){
            jumpUrl = position.getExtra();
        }
        if (!TextUtils.isEmpty(jumpUrl)) {
            showVideoFloatWindowIfNeed(FUNCTION_MODEL_NAME_POI, position.getName());
            TallaRelUtils.openUrl(jumpUrl);
        }
    }

    private void tallaRelWidgetLineLayoutClick(String contentId, ExtraConfig line) {
    }

    /**
     * Sends the like toggle to the remote client and tells the widget it succeeded straight away.
     * The widget updates without waiting, because the remote result handler does nothing.
     */
    private void tallaRelWidgetLikeButtonClick(String type, final String contentId, TrackingInfo tag, final CTTallaRelWidget.DataRequestCallback callback) {
        if (!doLoginStatusCheck()) return;
        if (TextUtils.isEmpty(contentId)) return;
        if (tag == null) return;
        // Toggles the like: a flagged tag sends 0 and an unflagged tag sends 1.
        int likeStatus = tag.isFlagged() ? 0 : 1;

        tallaRelBusinessModel.queryTopic(likeStatus, tag.getTag(), contentId, new TallaRelRemoteClient.ResultCallback() {
            @Override
            public <T> void onResult(DataRequestResult requestResult, String type, T dataContainer) {
            }
        });
        tallaRelDataLoadProxy.onDataRequestResult(DataRequestResult.DATA_REQUEST_RESULT_SUCCESS, type, contentId, callback, tag);
    }

    /**
     * Receiving a type-1 card also needs login, a non-empty content id and a non-null callback.
     * Opening the jump URL for other card types needs none of them.
     */
    private void tallaRelWidgetCouponCardClick(String type, final   String contentId,CardInfo2 card,CTTallaRelWidget.DataRequestCallback callback) {
        // Card type 1 is received in place, other cards open their jump url
        if (card==null)return;

        if (card.getCardType()==1){
            receiveContentProductCoupon(type,contentId,card,callback);
        }else {
            showVideoFloatWindowIfNeed(FUNCTION_MODEL_NAME_COUPON, SHOW_FLOAT_WINDOW_TYPE_ALL);
            TallaRelUtils.openUrl(card.getJumpUrl());
        }
    }

    /**
     * Sends the collect toggle. Unlike the like, it waits for the remote result before calling
     * back. A flagged tag sends 0 and an unflagged tag sends 1.
     */
    private void tallaRelWidgetCollectButtonClick(String type, final String contentId, TrackingInfo tag, final CTTallaRelWidget.DataRequestCallback callback) {
        if (!doLoginStatusCheck()) return;
        if (TextUtils.isEmpty(contentId)) return;
        if (tag == null) return;
        int favoriteStatus = tag.isFlagged() ? 0 : 1;
        final String finalType = type;

        // Reads the favorite id from the tag's headers map and casts it to String. The headers map
        // must be present.
        String favoriteId = (String) tag.getHeaders().get("favoriteId");

        tallaRelBusinessModel.reportEvent(favoriteStatus, tag.getTag(), contentId, favoriteId, new TallaRelRemoteClient.ResultCallback() {
            @Override
            public <T> void onResult(DataRequestResult requestResult, String key, T dataContainer) {
                // Passes on the key chosen by the remote client as the content id, together with
                // the original operation type.
                tallaRelDataLoadProxy.onDataRequestResult(requestResult, finalType, key, callback, dataContainer);
            }
        });
    }

    /**
     * Asks the remote client to receive the card's coupon. The result goes through the proxy only
     * after the remote call answers, and nothing is sent when the callback is null.
     */
    private void receiveContentProductCoupon(final String type,String contentId,CardInfo2 couponCard,final CTTallaRelWidget.DataRequestCallback callback){
        if (!doLoginStatusCheck()) return;
        if (TextUtils.isEmpty(contentId))return;
        if (couponCard==null)return;
        if (callback==null)return;

        tallaRelBusinessModel.postBody(contentId, couponCard, new TallaRelRemoteClient.ResultCallback() {
            @Override
            public <T> void onResult(DataRequestResult requestResult, String key, T dataContainer) {
                tallaRelDataLoadProxy.onDataRequestResult(requestResult, type, key, callback, dataContainer);
            }
        });
    }

    /**
     * Enters full screen for a non-empty content id with a fixed position of 0 and the flag false.
     */
    private void enterFullScreenButtonClick(String contentId) {
        if (TextUtils.isEmpty(contentId)) return;

        if (ctTallaRelWidget != null) {
            ctTallaRelWidget.enterFullScreen(contentId, 0,false);
        }
    }

    private void existFullScreenButtonClick() {
        if (ctTallaRelWidget != null) {
            ctTallaRelWidget.existFullScreen();
        }
    }

    private void tallaRelWidgetShareButtonClick(String contentId, ActionItem shareItem, CTTallaRelWidget.DataRequestCallback callback) {

        doVideoShare(shareItem,callback);
    }

    /**
     * Returns true if the user is logged in. Otherwise it opens the login route and returns false.
     * The caller then aborts, and the action is not repeated after login because the router
     * callback is empty.
     */
    private boolean doLoginStatusCheck() {
        if (!AccountManager.get().isLogin()) {
            AccountRouter.toLogin(context, new LoginBundle.Builder()
                    .isShowGuestBook(true).isShowRegister(true).source(Source.MYCTRIP_MY_ACCOUNT).build(), new IRouterCallBack() {
                @Override
                public void onResult(String requestCode, String status, Bundle bundle) {

                }
            });

            return false;
        }
        return true;
    }

    /**
     * Confirms login to the widget by reporting success with no data. This happens only when the
     * user was already logged in.
     */
    private void tallaRelWidgetLoginCheck(String type, final String contentId, final CTTallaRelWidget.DataRequestCallback callback) {
        if (!doLoginStatusCheck()) return;
        if (callback == null) return;
        tallaRelDataLoadProxy.onDataRequestResult(DataRequestResult.DATA_REQUEST_RESULT_SUCCESS, type, contentId, callback, null);
    }

    private void tallaRelWidgetCloseButtonClick(Map<String, Object> extraData) {
        if (closeButtonClickListener != null) {
            closeButtonClickListener.onClick(extraData);
        }
    }

    /**
     * Sends a follow request (status 1) with the location info's name and brand. It reports
     * success with the same location info at once, without waiting for the remote answer.
     */
    private void tallaRelWidgetHostFollowButtonClick(String type, String contentId, LocationInfo locationInfo, CTTallaRelWidget.DataRequestCallback callback) {
        if (!doLoginStatusCheck()) return;
        if (locationInfo == null) return;
        if (TextUtils.isEmpty(contentId)) return;

        tallaRelBusinessModel.queryRecommend(1, contentId, locationInfo.getName(), locationInfo.getBrand(), new TallaRelRemoteClient.ResultCallback() {
            @Override
            public <T> void onResult(DataRequestResult requestResult, String type, T dataContainer) {
            }
        });

        tallaRelDataLoadProxy.onDataRequestResult(DataRequestResult.DATA_REQUEST_RESULT_SUCCESS, type, contentId, callback, locationInfo);
    }


    /**
     * Likes or unlikes a recommended item. The item's name and the effective product type form the
     * ContentId. Success is reported at once with the item, whatever the remote call returns.
     */
    private void tallaRelWidgetVideoMoreRecommendLikeButtonClick(final String type, final String contentId, final TallaRelLikeInfo item, final CTTallaRelWidget.DataRequestCallback callback) {
        if (!doLoginStatusCheck()) return;
        if (TextUtils.isEmpty(contentId)) return;
        if (item == null) return;
        ContentId contentApi = new ContentId(item.getName(), TextUtils.isEmpty(productType)?PRODUCT_TYPE_LVPAI:productType);
        // An item that is already selected sends cancel_like and an unselected one sends like. The
        // new state is left for the widget to work out from the item it gets back.
        String videoPlayActionName = item.isSelected() ? OPERATION_CONTENT_REQUEST_ACTION_CANCEL_LIKE : OPERATION_CONTENT_REQUEST_ACTION_LIKE;
        tallaRelBusinessModel.queryPlayback(contentApi, contentId,OPERATION_CONTENT_REQUEST_TYPE_ARTICLE , videoPlayActionName, null, new TallaRelRemoteClient.ResultCallback() {
            @Override
            public <T> void onResult(DataRequestResult requestResult, String type, T dataContainer) {
            }
        });
        tallaRelDataLoadProxy.onDataRequestResult(DataRequestResult.DATA_REQUEST_RESULT_SUCCESS, type, contentId, callback, item);
    }

    /**
     * Opens the goods detail URL. A null goods item is ignored.
     */
    private void tallaRelWidgetGoodsItemClick(String contentId, TallaRelData tallaRelData) {
        if (tallaRelData != null) {
            showVideoFloatWindowIfNeed(FUNCTION_MODEL_NAME_GOODS, tallaRelData.getCode());
            TallaRelUtils.openUrl(tallaRelData.getDetailUrl());
        }
    }

    /**
     * For recommended items the label, not a separate URL field, is opened as the destination.
     */
    private void tallaRelWidgetMoreRecommendItemClick(String contentId, TallaRelItem item) {
        if (item != null) {
            showVideoFloatWindowIfNeed(FUNCTION_MODEL_NAME_GOODS, item.getCode());
            TallaRelUtils.openUrl(item.getLabel());
        }
    }

    /**
     * Opens the report page only when both contentId and clientAuth are non-empty in the map.
     */
    private void reportContent(Map<String, String> data) {
        String contentId = data.get("contentId");
        String clientAuth = data.get("clientAuth");
        if (!TextUtils.isEmpty(contentId) && !TextUtils.isEmpty(clientAuth)) {
            // contentId fills the first positional placeholder of the format and clientAuth the
            // second.
            TallaRelUtils.openUrl(String.format("/rn_ibu_gs_tripmoments/_crn_config?" +
                                    "CRNModuleName=tripmoments_crn&CRNType=1&transparentstatusbar=1" +
                                    "&initialPage=TripReportPage&travelPhotoId=%1$s&clientAuth=%2$s&source=tripmoment.video&isHideNavBar=YES&isTransparentBg=YES&disableAnimation=YES",
                            contentId, clientAuth));
        }
    }

    /**
     * Forwards the source, content id and blocked id to the remote logEvent. A null map does
     * nothing.
     */
    private void negativeFeedback(Map<String, String> data) {
        if (data == null) {
        } else {
            tallaRelBusinessModel.logEvent(
                    data.get("source"),
                    data.get("contentId"),
                    data.get("blackCtripId"));
        }
    }

    /**
     * Asks the widget to keep playing in the background before leaving for the comment list. Any
     * failure, such as a non-String map value, is swallowed.
     */
    private void tallaRelWidgetGotoCommentPage(String contentId, Map data) {
        if (data == null) return;
        try {
            if (ctTallaRelWidget != null) {
                ctTallaRelWidget.setPlayVideoWhenInBackground(true);
            }
            String tripPhotoId = (String) data.get("contentId");
            String commentId = (String) data.get("commentId");
            String traceExt = (String) data.get("traceDataExt");
            // Builds the URL from the contentId entry. The result is null when that id is empty.
            String url = combineCommentPageUrl(tripPhotoId, commentId, traceExt);

            TallaRelUtils.openUrl(url);
        } catch (Exception ignored) {
        }
    }

    private void customerTagClick(String url) {
        if (!TextUtils.isEmpty(url))
            TallaRelUtils.openUrl(url);
    }

    private void customerIconClick(String url) {
        if (!TextUtils.isEmpty(url))
            TallaRelUtils.openUrl(url);
    }

    /**
     * Opens the URL only when it is non-empty, the same rule as the customer icon and tag
     * handlers.
     */
    private void commonUrlJump(String jumpUrl) {
        if (!TextUtils.isEmpty(jumpUrl)) {
            TallaRelUtils.openUrl(jumpUrl);
        }
    }

    private void showVideoFloatWindowIfNeed(String functionModelName, String showWindowType) {
    }

    /**
     * Opens the location info's remark as the destination URL.
     */
    private void tallaRelWidgetHostLayoutClick(String contentId, LocationInfo locationInfo) {
        if (locationInfo != null) {
            showVideoFloatWindowIfNeed(FUNCTION_MODEL_NAME_USER_NAME, SHOW_FLOAT_WINDOW_TYPE_ALL);
            TallaRelUtils.openUrl(locationInfo.getRemark());
        }

    }

    /**
     * Chooses the avatar destination. With a count of exactly 1 and a non-empty website, the
     * website opens. Otherwise the remark opens, for example when the count is 2 or the website is
     * empty.
     */
    private void tallaRelWidgetUserAvatarClick(String contentId, LocationInfo locationInfo) {
        if (locationInfo != null) {
            String actionUrl;
            showVideoFloatWindowIfNeed(FUNCTION_MODEL_NAME_USER_NAME, SHOW_FLOAT_WINDOW_TYPE_ALL);
            if (locationInfo.getCount() == 1 && !TextUtils.isEmpty(locationInfo.getWebsite())) {
                actionUrl = locationInfo.getWebsite();
            } else {
                actionUrl = locationInfo.getRemark();
            }
            TallaRelUtils.openUrl(actionUrl);
        }

    }

    // region default data loading methods
    /************************ default data loading methods *****************************/


    private TallaRelInfo initDefaultGetContentListRequestParam(String type, String contentType,
                                                                 String title, String contentId, String coverUrl,
                                                                 String jumpUrl, int position, Map<String, String> extras,
                                                                 Map<String, String> map, DisplayOption status, String code, String message) {
        // The fields are filled positionally. type goes to coverUrl, the coverUrl argument to
        // subtitle, and code and message are stored as given.
        TallaRelInfo pageParam = new TallaRelInfo();
        pageParam.coverUrl = type;
        pageParam.subtitle = coverUrl;
        pageParam.title = title;
        pageParam.jumpUrl = jumpUrl;
        pageParam.position = position;
        pageParam.extras = extras;
        pageParam.headers = map;
        pageParam.status = status;
        pageParam.code= code;
        pageParam.message= message;

        // The parameter always holds exactly one ContentId, pairing the content id with the
        // content type.
        ArrayList<ContentId> contentIds = new ArrayList<>();
        ContentId contentId1 = new ContentId();
        contentId1.contentValue = contentId;
        contentId1.contentType = contentType;
        contentIds.add(contentId1);
        pageParam.contentIds = contentIds;
        return pageParam;
    }

    /**
     * Loads the next all-goods page. A null config map reports failure at once with no data and
     * makes no remote call.
     */
    private void loadNextPageAllGoodsData(final String type, final String pageKey, int pageIndex, Map<String, String> extras, final CTTallaRelWidget.DataRequestCallback callback) {
        if (extras == null) {
            tallaRelDataLoadProxy.onDataRequestResult(DataRequestResult.DATA_REQUEST_RESULT_FAILED, type, pageKey, callback, null);
            return;
        }
        // The content id comes from the config map, not from pageKey. pageKey is the widget's
        // content id and is sent separately.
        String vgCiTripId = extras.get(KEY_CONTENT_ID);
        final ContentId contentId1 = new ContentId(vgCiTripId, TextUtils.isEmpty(productType)?PRODUCT_TYPE_LVPAI:productType);
        String tallaRelNeedCouponInfo = extras.get("needCouponInfo");
        // Two separate coupon flags are sent: one from "needCouponInfo" and one from
        // "tallaRelNeedCouponInfo". Each is true only for "1", compared case-insensitively.
        final boolean needGetContentProductCouponsInfo = GET_CONTENT_PRODUCT_NEED_COUPON_INFO.equalsIgnoreCase(tallaRelNeedCouponInfo);
        // pageIndex receives the widget's pageSize, as passed on by the load listener. The two
        // boolean flags come from the needCouponInfo and tallaRelNeedCouponInfo keys.
        tallaRelBusinessModel.updateStatus(contentId1, pageKey, needGetContentProductCouponsInfo, needsCouponInfo(extras), pageIndex, extras, new TallaRelRemoteClient.ResultCallback() {
            @Override
            public <T> void onResult(DataRequestResult requestResult, String key, T dataContainer) {
                // A GoodsItem result is traced under the content id from the config before being
                // forwarded. Other result types are only forwarded.
                if (dataContainer instanceof GoodsItem) {
                    if (mTallaRelTraceUtil != null) {
                        mTallaRelTraceUtil.traceAllRecommendGoods(contentId1.contentValue, TallaRelHelper.release((GoodsItem) dataContainer));
                    }
                }
                tallaRelDataLoadProxy.onDataRequestResult(requestResult, type, key, callback, dataContainer);
            }
        });
    }
    /**
     * Loads the first comment page. The config string is the content value of the ContentId, and
     * the product type falls back to the default when empty.
     */
    private void loadAllCommentInitData(final String type,final String pageKey,int pageIndex,String vgCiTripId,final CTTallaRelWidget.DataRequestCallback callback){
        String videoProductType = TextUtils.isEmpty(productType)?PRODUCT_TYPE_LVPAI:productType ;
        ContentId contentId = new ContentId(vgCiTripId,videoProductType);
        tallaRelBusinessModel.queryEpisodes(contentId, pageKey, pageIndex, null, new TallaRelRemoteClient.ResultCallback() {
            @Override
            public <T> void onResult(DataRequestResult requestResult, String key, T dataContainer) {
                tallaRelDataLoadProxy.onDataRequestResult(requestResult, type, key, callback, dataContainer);
            }
        });

    }

    /**
     * Loads the first all-goods page. It matches the next-page loader step for step: it fails at
     * once on a null map, sends the same coupon flags and traces GoodsItem results.
     */
    private void loadAllGoodsInitData(final String type, final String pageKey, int pageIndex, Map<String, String> extras, final CTTallaRelWidget.DataRequestCallback callback) {
        if (extras == null) {
            tallaRelDataLoadProxy.onDataRequestResult(DataRequestResult.DATA_REQUEST_RESULT_FAILED, type, pageKey, callback, null);
            return;
        }
        String vgCiTripId = extras.get(KEY_CONTENT_ID);
        final ContentId contentId1 = new ContentId(vgCiTripId, TextUtils.isEmpty(productType)?PRODUCT_TYPE_LVPAI:productType);
        String tallaRelNeedCouponInfo = extras.get("needCouponInfo");
        boolean needGetContentProductCouponsInfo = GET_CONTENT_PRODUCT_NEED_COUPON_INFO.equalsIgnoreCase(tallaRelNeedCouponInfo);
        tallaRelBusinessModel.updateStatus(contentId1, pageKey, needGetContentProductCouponsInfo, needsCouponInfo(extras), pageIndex, extras, new TallaRelRemoteClient.ResultCallback() {
            @Override
            public <T> void onResult(DataRequestResult requestResult, String key, T dataContainer) {
                if (dataContainer instanceof GoodsItem) {
                    if (mTallaRelTraceUtil != null) {
                        mTallaRelTraceUtil.traceAllRecommendGoods(contentId1.contentValue, TallaRelHelper.release((GoodsItem) dataContainer));
                    }
                }
                tallaRelDataLoadProxy.onDataRequestResult(requestResult, type, key, callback, dataContainer);
            }
        });
    }

    /**
     * Returns true only when the config has tallaRelNeedCouponInfo equal to "1", ignoring case. A
     * null or empty map gives false.
     */
    private boolean needsCouponInfo(Map<String, String> extras) {
        if (extras == null || extras.isEmpty()) {
            return false;
        }
        boolean needs = "1".equalsIgnoreCase(extras.get("tallaRelNeedCouponInfo"));
        return needs;
    }

    /**
     * Loads the next more-recommend page. The config map must be non-null, because both the
     * articleTagId and currentArticleId entries are read from it without a check.
     */
    private void loadNextPageMoreRecommendData(final String type, final String pageKey, int pageIndex, Map<String, String> extras, final CTTallaRelWidget.DataRequestCallback callback) {
        String tagId = extras.get("articleTagId");
        String currentArticleId = extras.get("currentArticleId");
        // The tag id, not a content id, becomes the ContentId value for recommendations.
        ContentId contentId = new ContentId(tagId, TextUtils.isEmpty(productType)?PRODUCT_TYPE_LVPAI:productType);
        tallaRelBusinessModel.queryVideoInfo(contentId, currentArticleId, pageKey, pageIndex, null, new TallaRelRemoteClient.ResultCallback() {
            @Override
            public <T> void onResult(DataRequestResult requestResult, String key, T dataContainer) {
                tallaRelDataLoadProxy.onDataRequestResult(requestResult, type, key, callback, dataContainer);
            }
        });
    }

    /**
     * Loads the first more-recommend page with the same remote call and arguments as the next-page
     * loader. Only the type echoed back differs.
     */
    private void loadMoreRecommendInitData(final String type, final String pageKey, int pageIndex, Map<String, String> extras, final CTTallaRelWidget.DataRequestCallback callback) {
        String tagId = extras.get("articleTagId");
        String currentArticleId = extras.get("currentArticleId");
        ContentId contentId = new ContentId(tagId, TextUtils.isEmpty(productType)?PRODUCT_TYPE_LVPAI:productType);
        tallaRelBusinessModel.queryVideoInfo(contentId, currentArticleId, pageKey, pageIndex, null, new TallaRelRemoteClient.ResultCallback() {
            @Override
            public <T> void onResult(DataRequestResult requestResult, String key, T dataContainer) {
                tallaRelDataLoadProxy.onDataRequestResult(requestResult, type, key, callback, dataContainer);
            }
        });
    }

    /**
     * Uses the request parameter built in the constructor for every video-view page. pageIndex
     * carries the widget's pageSize.
     */
    private void loadNextPageTallaRelViewData(final String type, final String pageKey, int pageIndex, final CTTallaRelWidget.DataRequestCallback callback) {
        tallaRelBusinessModel.sendRequest2(requestParam, pageKey, pageIndex, null, new TallaRelRemoteClient.ResultCallback() {
            @Override
            public <T> void onResult(DataRequestResult requestResult, String key, T dataContainer) {
                tallaRelDataLoadProxy.onDataRequestResult(requestResult, type, key, callback, dataContainer);
            }
        });
    }

    /**
     * Passes the Notice config straight through to the remote client. The result reaches the
     * widget through the proxy.
     */
    private void loadTallaRelCouponsData(final String type, final String pageKey, Notice noticeRequestParams, final CTTallaRelWidget.DataRequestCallback callback) {
        tallaRelBusinessModel.uploadFile(pageKey, noticeRequestParams, new TallaRelRemoteClient.ResultCallback() {
            @Override
            public <T> void onResult(DataRequestResult requestResult, String key, T dataContainer) {
                tallaRelDataLoadProxy.onDataRequestResult(requestResult, type, key, callback, dataContainer);
            }
        });
    }

    /**
     * Fetches risk info for the content id and forwards whatever the remote client returns through
     * the proxy.
     */
    private void getContentCenterRiskInfo(final String type, final String contentId, final CTTallaRelWidget.DataRequestCallback callback) {
        tallaRelBusinessModel.cancelRequest(contentId, new TallaRelRemoteClient.ResultCallback() {
            @Override
            public <T> void onResult(DataRequestResult requestResult, String key, T dataContainer) {
                tallaRelDataLoadProxy.onDataRequestResult(requestResult, type, key, callback, dataContainer);
            }
        });
    }

    /**
     * Pairs a fresh load listener with a fresh operation listener. Both share this manager's
     * remote client, proxy and widget.
     */
    public ListenerPair getDefaultTallaRelDataLoadManager() {
        return new ListenerPair(initDefaultTallaRelWidgetLoadDataListener(), initDefaultTallaRelWidgetOperationButtonClickListener());
    }

    /**
     * /*********************        拼接Url部分       ************************
     */
    private String combineCommentPageUrl(String tripPhotoId,String commentId,String traceExt){
        // Returns null for an empty photo id, so the caller then opens a null URL.
        if (TextUtils.isEmpty(tripPhotoId))return null;
        String urlFormat = "ctripglobal://crn/rn_ibu_gs_tripmoments/_crn_config?" +
                "CRNModuleName=tripmoments_crn&CRNType=1&transparentstatusbar=1" +
                "&initialPage=TripReviewList&isHideNavBar=YES&isTransparentBg=YES&travelPhotoId=%1$s&resourceType=VIDEO&disableAnimation=YES";

        // The photo id fills the single positional placeholder of the format.
        return String.format(urlFormat, tripPhotoId);

    }

    /**
     * Builds a share message from the action item and launches the share panel. A null item does
     * nothing.
     */
    private void doVideoShare(final ActionItem shareItem, final CTTallaRelWidget.DataRequestCallback  callback){
        if (shareItem==null)return;
        ShareManager shareManager = new ShareManager(context);
        ShareMessage shareMessage = new ShareMessage();
        // The item's label is the share title, its subtitle the content and its id the image URL.
        shareMessage.setShareTitle(shareItem.getLabel());
        shareMessage.setShareContent(shareItem.getSubtitle());
        shareMessage.setImageUrl(shareItem.getId());
        shareItem.getCallback();
        // Priority is fixed at 1, and platforms from every category are loaded before launching.
        shareMessage.setSharePriority(1);
        shareManager.loadPlatforms(shareMessage, PlatformCategory.ALL);
        // The context must be an Activity, or this cast throws.
        ShareLauncher.share((Activity) context, shareManager, new ShareListener() {
            @Override
            public void onPlatformNotInstalled(Platform platform) {

            }

            @Override
            public void onShareSuccess(Platform platform) {

            }

            @Override
            public void onShareFail(Platform platform) {

            }

            // Only cancelling the share reaches the widget. Success, failure and a missing
            // platform are not reported.
            @Override
            public void onShareCancel() {
                if (callback!=null){
                    // Reports cancelling as a success. The item's icon goes in the content-id slot
                    // and the string "Cancel" in the data slot.
                    callback.onDataLoaded(DataRequestResult.DATA_REQUEST_RESULT_SUCCESS,  shareItem.getIcon(), "Cancel");
                }
            }
        });

    }


}
