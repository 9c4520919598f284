/*
 * Wraps each content-feed server call behind the VideoService interface. Every method builds a
 * typed request object, turns it into a CTHTTPRequest using that object's own path and an expected
 * response class, and hands it to the CTHTTPClient singleton. The paired handlers then map the
 * outcome onto a DataRequestResult and report it to the caller's ResultCallback, together with a
 * caller-chosen id that is usually the tag. Most handlers count a response as successful only when
 * its body is present and its index field is 200; cancelRequest only checks presence, and logEvent
 * ignores the outcome. The only state kept is the TabContentCallback given at construction, which
 * sendRequest2 notifies when a tab response is flagged as enabled.
 */
package tallarel.remote;

import android.text.TextUtils;

import com.ctrip.basecomponents.tallarel.view.bean.DataRequestResult;
import com.ctrip.basecomponents.tallarel.view.http.bean.ContentId;
import com.ctrip.basecomponents.tallarel.view.http.request.ActionCollectRequest;
import com.ctrip.basecomponents.tallarel.view.http.request.ActionFollowRequest;
import com.ctrip.basecomponents.tallarel.view.http.request.ActionLikeRequest;
import com.ctrip.basecomponents.tallarel.view.http.request.FeedbackRequest;
import com.ctrip.basecomponents.tallarel.view.http.request.GetContentCenterRiskInfoRequest;
import com.ctrip.basecomponents.tallarel.view.http.request.GetContentCommentListRequest;
import com.ctrip.basecomponents.tallarel.view.http.request.GetContentListRequest;
import com.ctrip.basecomponents.tallarel.view.http.request.GetContentMoreRecommendListRequest;
import com.ctrip.basecomponents.tallarel.view.http.request.GetContentProductCouponsRequest;
import com.ctrip.basecomponents.tallarel.view.http.request.GetContentProductListRequest;
import com.ctrip.basecomponents.tallarel.view.http.request.OperationContentRequest;
import com.ctrip.basecomponents.tallarel.view.http.request.ReceiveContentProductCouponRequest;

import ctrip.android.httpv2.CTHTTPCallback;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPError;
import ctrip.android.httpv2.CTHTTPRequest;
import ctrip.android.httpv2.CTHTTPResponse;

import app.goods.model.BaseItem;
import app.goods.model.CardInfo2;
import app.goods.model.GoodsInfo;
import app.goods.model.MoreRecommendData;

import callback3.TabContentCallback;

import model2.EntryList;
import model2.ItemListResponse;
import model2.Notice;
import model2.ProgressRecord;
import model2.ConfigState;
import model2.TabConfig;
import model2.TextItem;
import model2.TallaRelInfo;

import app.util.ListUtils;
import app.util.TallaRelConverter;
import app.util.TallaRelDataMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TallaRelRemoteClient implements VideoService {

    /**
     * Set once by the constructor and may be null. Only sendRequest2 reads it, and that method
     * checks for null before calling it.
     */
    private TabContentCallback tabContentManager;

    /**
     * Passing null is allowed; sendRequest2 then simply skips the tab notification.
     */
    public TallaRelRemoteClient(TabContentCallback tabContentManager) {
        this.tabContentManager = tabContentManager;
    }

    /**
     * Nothing is sent when tag is empty or callback is null, so in that case the caller hears
     * nothing at all. A network error gives NETWORK_ERROR with null data. A body that is missing,
     * or whose index is not 200, gives FAILED with null data. Otherwise the result is SUCCESS with
     * the MoreRecommendData itself. For example, a body with index 500 yields FAILED, tag, null.
     */
    @Override
    public void queryVideoInfo(ContentId contentId, String channelId, String tag,
                               int position, Map<String, String> params,
                               final ResultCallback callback) {
        if (TextUtils.isEmpty(tag) || callback == null)
            return;
        GetContentMoreRecommendListRequest request = new GetContentMoreRecommendListRequest(contentId, channelId, position, params);
        // The endpoint comes from the request object's getPath, so path and body always travel
        // together. The class argument tells the client which type to parse the response into,
        // which is why the handler below is typed the same way.
        CTHTTPRequest<MoreRecommendData> httpRequest =
                CTHTTPRequest.buildHTTPRequest(request.getPath(), request, MoreRecommendData.class);
        // Results reach the caller only through this anonymous callback, and each path through it
        // makes exactly one onResult call.
        CTHTTPClient.getInstance().sendRequest(httpRequest,
                new CTHTTPCallback<MoreRecommendData>() {
                    @Override
                    public void onError(CTHTTPError error) {
                        callback.onResult(DataRequestResult.DATA_REQUEST_RESULT_NETWORK_ERROR, tag, null);
                    }

                    @Override
                    public void onResponse(CTHTTPResponse<MoreRecommendData> response) {
                        MoreRecommendData responseBean = response.responseBean;
                        // Both checks are needed. A null body means nothing could be parsed, and a
                        // parsed body with any index other than 200 is still treated as a failure.
                        if (responseBean == null || responseBean.index != 200) {
                            callback.onResult(DataRequestResult.DATA_REQUEST_RESULT_FAILED, tag, null);
                            return;
                        }
                        callback.onResult(DataRequestResult.DATA_REQUEST_RESULT_SUCCESS, tag, responseBean);
                    }
                });
    }

    /**
     * Unlike queryVideoInfo, an empty tag does not stop the request; only a null callback does.
     * contentId, position, hasNext and isFollowed are handed to GetContentProductListRequest as
     * given.
     */
    @Override
    public void updateStatus(ContentId contentId, final String tag, boolean hasNext,
                             boolean isFollowed, int position, Map<String, String> params,
                             final ResultCallback callback) {
        if (callback == null)
            return;
        GetContentProductListRequest request =
                new GetContentProductListRequest(contentId, position, hasNext, isFollowed, params);
        CTHTTPRequest<EntryList> httpRequest =
                CTHTTPRequest.buildHTTPRequest(request.getPath(), request, EntryList.class);
        CTHTTPClient.getInstance().sendRequest(httpRequest,
                new CTHTTPCallback<EntryList>() {
                    @Override
                    public void onError(CTHTTPError error) {
                        callback.onResult(DataRequestResult.DATA_REQUEST_RESULT_NETWORK_ERROR, tag, null);
                    }

                    @Override
                    public void onResponse(CTHTTPResponse<EntryList> response) {
                        EntryList repBean = response.responseBean;
                        // The same failure rule applies as in the other handlers, so only an
                        // EntryList that passes it reaches TallaRelDataMapper.
                        if (repBean == null || repBean.index != 200) {
                            callback.onResult(DataRequestResult.DATA_REQUEST_RESULT_FAILED, tag, null);
                            return;
                        }
                        // The callback gets the output of TallaRelDataMapper.convertResponse,
                        // not the raw EntryList.
                        callback.onResult(DataRequestResult.DATA_REQUEST_RESULT_SUCCESS, tag, TallaRelDataMapper.convertResponse(repBean));
                    }
                });
    }

    @Override
    public void reportEvent(int actionType, String contentId, final String tag, String cardId, final ResultCallback callback) {
        // No argument is checked here, so callback must be non-null, because both handlers call it
        // without a null check. On success the TextItem body is passed through unchanged.
        ActionCollectRequest request= new ActionCollectRequest(actionType, contentId, cardId);
        CTHTTPRequest<TextItem> httpRequest =
                CTHTTPRequest.buildHTTPRequest(request.getPath(), request, TextItem.class);
        CTHTTPClient.getInstance().sendRequest(httpRequest,
                new CTHTTPCallback<TextItem>() {
                    @Override
                    public void onError(CTHTTPError error) {
                        callback.onResult(DataRequestResult.DATA_REQUEST_RESULT_NETWORK_ERROR, tag, null);
                    }

                    @Override
                    public void onResponse(CTHTTPResponse<TextItem> response) {
                        TextItem responseBean = response.responseBean;
                        if (responseBean == null || responseBean.index != 200) {
                            callback.onResult(DataRequestResult.DATA_REQUEST_RESULT_FAILED, tag, null);
                            return;
                        }
                        callback.onResult(DataRequestResult.DATA_REQUEST_RESULT_SUCCESS, tag, responseBean);
                    }
                });
    }

    /**
     * The request is sent and both handlers are empty, so neither a network error nor a failed
     * index is reported or retried, and no result reaches any caller.
     */
    @Override
    public void logEvent(String pageName, String clickName, String clickValue) {
        FeedbackRequest request = new FeedbackRequest(pageName, clickName, clickValue);
        CTHTTPRequest<BaseItem> httpRequest =
                CTHTTPRequest.buildHTTPRequest(request.getPath(), request, BaseItem.class);
        CTHTTPClient.getInstance().sendRequest(httpRequest,
                new CTHTTPCallback<BaseItem>() {
                    @Override
                    public void onError(CTHTTPError error) {
                    }

                    @Override
                    public void onResponse(CTHTTPResponse<BaseItem> response) {
                    }
                });
    }

    /**
     * Only the outcome is reported: on SUCCESS as well as on failure the data argument is null, so
     * callers can read nothing from the BaseItem body. callback is not null-checked and must be
     * supplied. Note that tag comes second here, before contentId.
     */
    @Override
    public void queryRecommend(int actionType,
                         final String tag, String contentId, String cardId, final ResultCallback callback) {
        ActionFollowRequest request= new ActionFollowRequest(actionType, contentId, cardId);
        CTHTTPRequest<BaseItem> httpRequest =
                CTHTTPRequest.buildHTTPRequest(request.getPath(), request, BaseItem.class);
        CTHTTPClient.getInstance().sendRequest(httpRequest,
                new CTHTTPCallback<BaseItem>() {
                    @Override
                    public void onError(CTHTTPError error) {
                        callback.onResult(DataRequestResult.DATA_REQUEST_RESULT_NETWORK_ERROR, tag, null);
                    }

                    @Override
                    public void onResponse(CTHTTPResponse<BaseItem> response) {
                        BaseItem responseBean = response.responseBean;
                        if (responseBean == null || responseBean.index != 200) {
                            callback.onResult(DataRequestResult.DATA_REQUEST_RESULT_FAILED, tag, null);
                            return;
                        }
                        callback.onResult(DataRequestResult.DATA_REQUEST_RESULT_SUCCESS, tag, null);
                    }
                });
    }

    /**
     * Only a null callback stops the call. A null goodsInfo still sends a request built from the
     * default fields of GetContentListRequest plus pageIndex and params.
     */
    @Override
    public void sendRequest2(TallaRelInfo goodsInfo, String tag, int position,
                             Map<String, String> params, final ResultCallback callback) {
        if (callback == null)
            return;
        GetContentListRequest request = new GetContentListRequest();
        // Copies goodsInfo onto the request field by field: coverUrl goes to bizType, title to
        // requestSource, subtitle to source, headers to traceDataExt, status to
        // multipleTabRequestInfo, code to locationGlobalInfo and message to residentGlobInfo.
        if (goodsInfo != null) {
            request.bizType = goodsInfo.coverUrl;
            request.contentIdList = goodsInfo.contentIds;
            request.requestSource = goodsInfo.title;
            request.source = goodsInfo.subtitle;
            request.ext = goodsInfo.extras;
            request.traceDataExt = goodsInfo.headers;
            // A non-positive position leaves pageSize at whatever GetContentListRequest sets by
            // default. For example, position 0 keeps the default, while position 20 sets pageSize
            // to 20.
            if (goodsInfo.position > 0)
                request.pageSize = goodsInfo.position;
            request.multipleTabRequestInfo = goodsInfo.status;
            request.locationGlobalInfo = goodsInfo.code;
            request.residentGlobInfo = goodsInfo.message;
        }
        // pageIndex always comes from the method argument, never from goodsInfo, and it is set
        // even when goodsInfo is null.
        request.pageIndex = position;
        // params are merged after goodsInfo.extras was assigned, so for a shared key the params
        // value wins. For example, extras {"k":"a"} with params {"k":"b"} sends "k"="b". A new map
        // is created only when ext is still null at this point.
        if (params != null && !params.isEmpty()) {
            if (request.ext == null)
                request.ext = new HashMap<>();
            request.ext.putAll(params);
        }
        CTHTTPRequest<TabConfig> httpRequest =
                CTHTTPRequest.buildHTTPRequest(request.getPath(), request, TabConfig.class);
        CTHTTPClient.getInstance().sendRequest(httpRequest,
                new CTHTTPCallback<TabConfig>() {
                    @Override
                    public void onError(CTHTTPError error) {
                        callback.onResult(DataRequestResult.DATA_REQUEST_RESULT_NETWORK_ERROR, tag, null);
                    }

                    @Override
                    public void onResponse(CTHTTPResponse<TabConfig> response) {
                        TabConfig responseBean = response.responseBean;
                        // Besides the usual null and index checks, an empty rows list also counts
                        // as FAILED. A response with index 200 but no rows therefore never reaches
                        // the converter or the tab manager.
                        if (responseBean == null || ListUtils.isEmpty(responseBean.rows) || responseBean.index != 200) {
                            callback.onResult(DataRequestResult.DATA_REQUEST_RESULT_FAILED, tag, null);
                            return;
                        }
                        // The tab manager is told to finish before the success callback runs. This
                        // happens only when the response sets enabled and a manager was given to
                        // the constructor.
                        if (responseBean.enabled && tabContentManager != null)
                            tabContentManager.finishNeedAllTabContentInfos();
                        // The callback gets the TallaRelConverter result, not the raw TabConfig.
                        callback.onResult(DataRequestResult.DATA_REQUEST_RESULT_SUCCESS, tag, TallaRelConverter.toTallaRel(responseBean));
                    }
                });
    }

    /**
     * Like queryRecommend, success carries null data, and callback must be non-null because it is
     * not checked. oherActionType and userId go straight into ActionLikeRequest.
     */
    @Override
    public void queryTopic(final int oherActionType, final String userId, final String tag, final ResultCallback callback) {
        ActionLikeRequest request= new ActionLikeRequest(oherActionType, userId);
        CTHTTPRequest<BaseItem> httpRequest =
                CTHTTPRequest.buildHTTPRequest(request.getPath(), request, BaseItem.class);
        CTHTTPClient.getInstance().sendRequest(httpRequest,
                new CTHTTPCallback<BaseItem>() {
                    @Override
                    public void onError(CTHTTPError error) {
                        callback.onResult(DataRequestResult.DATA_REQUEST_RESULT_NETWORK_ERROR, tag, null);
                    }

                    @Override
                    public void onResponse(CTHTTPResponse<BaseItem> response) {
                        BaseItem responseBean = response.responseBean;
                        if (responseBean == null || responseBean.index != 200) {
                            callback.onResult(DataRequestResult.DATA_REQUEST_RESULT_FAILED, tag, null);
                            return;
                        }
                        callback.onResult(DataRequestResult.DATA_REQUEST_RESULT_SUCCESS, tag, null);
                    }
                });
    }

    /**
     * Returns without any callback when tag is empty, cardInfo is null or callback is null.
     * Otherwise the request is formed from the card's coupon, product and content ids.
     */
    @Override
    public void postBody(final String tag, final CardInfo2 cardInfo, final ResultCallback callback) {
        if (TextUtils.isEmpty(tag) || callback == null || cardInfo == null)
            return;
        ReceiveContentProductCouponRequest request = new ReceiveContentProductCouponRequest(cardInfo.getCouponId(),
                cardInfo.getProductId(), cardInfo.getContentId());
        CTHTTPRequest<ProgressRecord> httpRequest =
                CTHTTPRequest.buildHTTPRequest(request.getPath(), request, ProgressRecord.class);
        CTHTTPClient.getInstance().sendRequest(httpRequest,
                new CTHTTPCallback<ProgressRecord>() {
                    @Override
                    public void onError(CTHTTPError error) {
                        callback.onResult(DataRequestResult.DATA_REQUEST_RESULT_NETWORK_ERROR, tag, null);
                    }

                    @Override
                    public void onResponse(CTHTTPResponse<ProgressRecord> response) {
                        ProgressRecord responseBean = response.responseBean;
                        if (responseBean == null || responseBean.index != 200) {
                            // Unlike the other methods, a failure here passes responseBean on.
                            // data may therefore be a non-null ProgressRecord whose index is not
                            // 200, or null when no body was parsed.
                            callback.onResult(DataRequestResult.DATA_REQUEST_RESULT_FAILED, tag, responseBean);
                            return;
                        }
                        // The card's coupon id is written into the record through setUpdateTime
                        // before the caller sees it, so the result carries the id of the card that
                        // was sent.
                        responseBean.setUpdateTime(cardInfo.getCouponId());
                        callback.onResult(DataRequestResult.DATA_REQUEST_RESULT_SUCCESS, tag, responseBean);
                    }
                });
    }

    /**
     * An empty tag does not block the call; only a null notice or a null callback does.
     */
    @Override
    public void uploadFile(final String tag, final Notice notice, final ResultCallback callback) {
        if (notice == null || callback == null)
            return;
        // The request takes a list, so the single notice is wrapped in a one-element list.
        List<Notice> orders = new ArrayList<>();
        orders.add(notice);
        GetContentProductCouponsRequest request = new GetContentProductCouponsRequest(orders);
        CTHTTPRequest<ItemListResponse> httpRequest =
                CTHTTPRequest.buildHTTPRequest(request.getPath(), request, ItemListResponse.class);

        CTHTTPClient.getInstance().sendRequest(httpRequest,
                new CTHTTPCallback<ItemListResponse>() {
                    @Override
                    public void onError(CTHTTPError error) {
                        callback.onResult(DataRequestResult.DATA_REQUEST_RESULT_NETWORK_ERROR, tag, null);
                    }

                    @Override
                    public void onResponse(CTHTTPResponse<ItemListResponse> response) {
                        ItemListResponse responseBean = response.responseBean;
                        if (responseBean == null || responseBean.index != 200) {
                            callback.onResult(DataRequestResult.DATA_REQUEST_RESULT_FAILED, tag, null);
                            return;
                        }
                        // The notice that was sent is attached to the response through setHeader
                        // before SUCCESS is reported, so the caller gets both together.
                        responseBean.setHeader(notice);
                        callback.onResult(DataRequestResult.DATA_REQUEST_RESULT_SUCCESS, tag, responseBean);
                    }
                });
    }

    /**
     * All five checks must pass before anything is sent. An empty oherActionType or info returns
     * silently, with no callback.
     */
    @Override
    public void queryPlayback(ContentId contentId, final String tag, String oherActionType,
                              String info, Map<String, String> params,
                              final ResultCallback callback) {
        if (TextUtils.isEmpty(tag) || contentId == null || TextUtils.isEmpty(oherActionType)
                || TextUtils.isEmpty(info) || callback == null)
            return;
        OperationContentRequest request= new OperationContentRequest(contentId, oherActionType, info, params);
        CTHTTPRequest<BaseItem> httpRequest =
                CTHTTPRequest.buildHTTPRequest(request.getPath(), request, BaseItem.class);
        CTHTTPClient.getInstance().sendRequest(httpRequest,
                new CTHTTPCallback<BaseItem>() {
                    @Override
                    public void onError(CTHTTPError error) {
                        callback.onResult(DataRequestResult.DATA_REQUEST_RESULT_NETWORK_ERROR, tag, null);
                    }

                    @Override
                    public void onResponse(CTHTTPResponse<BaseItem> response) {
                        BaseItem responseBean = response.responseBean;
                        if (responseBean == null || responseBean.index != 200) {
                            callback.onResult(DataRequestResult.DATA_REQUEST_RESULT_FAILED, tag, null);
                            return;
                        }
                        callback.onResult(DataRequestResult.DATA_REQUEST_RESULT_SUCCESS, tag, null);
                    }
                });
    }

    @Override
    public void cancelRequest(final String riskId, final ResultCallback callback) {
        // riskId must be a decimal long. Long.parseLong throws NumberFormatException for null,
        // empty or non-numeric text, and it does so here, before any request is built; for
        // example, "42" becomes 42L.
        GetContentCenterRiskInfoRequest request = new GetContentCenterRiskInfoRequest(Long.parseLong(riskId));
        CTHTTPRequest<ConfigState> httpRequest =
                CTHTTPRequest.buildHTTPRequest(request.getPath(), request, ConfigState.class);

        CTHTTPClient.getInstance().sendRequest(httpRequest,
                new CTHTTPCallback<ConfigState>() {
                    // callback may be null in this method, and every branch checks it. The riskId,
                    // not a tag, is the id reported back.
                    @Override
                    public void onError(CTHTTPError error) {
                        if (callback != null) {
                            callback.onResult(DataRequestResult.DATA_REQUEST_RESULT_NETWORK_ERROR, riskId, null);
                        }
                    }

                    @Override
                    public void onResponse(CTHTTPResponse<ConfigState> response) {
                        ConfigState responseBean = response.responseBean;
                        // Success depends only on a parsed body. No index field is checked, so any
                        // non-null ConfigState is reported as SUCCESS.
                        if (responseBean != null) {
                            if (callback != null) {
                                callback.onResult(DataRequestResult.DATA_REQUEST_RESULT_SUCCESS, riskId, responseBean);
                            }
                        } else {
                            if (callback != null) {
                                callback.onResult(DataRequestResult.DATA_REQUEST_RESULT_FAILED, riskId, null);
                            }
                        }
                    }
                });
    }

    /**
     * Uses the same guard and result mapping as queryVideoInfo. The request here is
     * GetContentCommentListRequest, and the SUCCESS data is the parsed GoodsInfo.
     */
    @Override
    public void queryEpisodes(ContentId contentId, final String tag, int position,
                              Map<String, String> params, final ResultCallback callback) {
        if (TextUtils.isEmpty(tag) || callback == null)
            return;
        GetContentCommentListRequest request = new GetContentCommentListRequest(contentId, position, params);
        CTHTTPRequest<GoodsInfo> httpRequest =
                CTHTTPRequest.buildHTTPRequest(request.getPath(), request, GoodsInfo.class);
        CTHTTPClient.getInstance().sendRequest(httpRequest,
                new CTHTTPCallback<GoodsInfo>() {
                    @Override
                    public void onError(CTHTTPError error) {
                        callback.onResult(DataRequestResult.DATA_REQUEST_RESULT_NETWORK_ERROR, tag, null);
                    }

                    @Override
                    public void onResponse(CTHTTPResponse<GoodsInfo> response) {
                        GoodsInfo responseBean = response.responseBean;
                        if (responseBean == null || responseBean.index != 200) {
                            callback.onResult(DataRequestResult.DATA_REQUEST_RESULT_FAILED, tag, null);
                            return;
                        }
                        callback.onResult(DataRequestResult.DATA_REQUEST_RESULT_SUCCESS, tag, responseBean);
                    }
                });

    }

    /**
     * One callback type serves every method here. T is a type parameter of the method, inferred at
     * each call, so an implementation gets no type check on data and must know from the call it
     * made whether data is a MoreRecommendData, TextItem, ProgressRecord, ConfigState, a converted
     * result or null. id is the tag, except in cancelRequest, where it is riskId.
     */
    public interface ResultCallback {
        <T> void onResult(DataRequestResult result, String id, T data);
    }
}
