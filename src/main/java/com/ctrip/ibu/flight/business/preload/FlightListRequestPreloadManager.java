/*
 * Decides when to preload flight-list searches and sends the preload requests. A search click
 * preloads at once, while other operations are matched step by step against operation paths held
 * in static state that resetPreloadJudge sets up. An operation that completes a path triggers its
 * preload. Both routes skip incomplete params. Domestic searches go out as one preload call, while
 * international ones go out in two stages, with the first response feeding the second.
 */
package com.ctrip.ibu.flight.business.preload;

import android.util.SparseArray;

import com.ctrip.ibu.flight.business.head.UUIDGenerate;
import com.ctrip.ibu.flight.business.jmodel.FlightListResultBasic;
import com.ctrip.ibu.flight.business.jrequest.FlightBaseRequest;
import com.ctrip.ibu.flight.business.jrequest.FlightDmsListRequest;
import com.ctrip.ibu.flight.business.jrequest.FlightIntlListRequest;
import com.ctrip.ibu.flight.business.jrequest.FlightListSearchRequest;
import com.ctrip.ibu.flight.business.jrequest.IFlightListRequest;
import com.ctrip.ibu.flight.business.jresponse.FlightListSearchResponse;
import com.ctrip.ibu.flight.business.network.FlightBaseRequestHead;
import com.ctrip.ibu.flight.module.flightlist.model.FlightListPreloadRequestConvert;
import com.ctrip.ibu.flight.tools.manager.FlightMCDManager;
import com.ctrip.ibu.network.env.TripHttpRequest;
import com.ctrip.ibu.network.response.ResponseHead;
import com.ctrip.ibu.utility.ListUtil;
import com.ctrip.ibu.utility.StringUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.httpv2.CTHTTPCallback;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPError;
import ctrip.android.httpv2.CTHTTPRequest;
import ctrip.android.httpv2.CTHTTPResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class FlightListRequestPreloadManager {

    public static final String TAG_PRELOAD_PATH = "ibu_flt_preload_path";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Remaining candidate paths, where each SparseArray maps a step index to the operation key
     * expected at that step. It is null until resetPreloadJudge runs, and while it is null or
     * empty, operation matching does nothing.
     */
    private static List<SparseArray<String>> mappingPaths;

    /**
     * Index of the next step to match; it advances after every non-search operation while
     * candidates remain, whether or not anything matched.
     */
    private static int currentOperateStep;

    private static final long PRELOAD_CACHE_TIME_20 = 20;

    /**
     * Starts a new matching round at step 0 with the full path list from FlightPreloadCode.
     */
    public static void resetPreloadJudge() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1958, new Class[0]).isSupported) {
            return;
        }
        currentOperateStep = 0;
        mappingPaths = FlightPreloadCode.getThePreloadPath();
    }

    public static void doSomePreloadAction(String operateKey, FlightListPreloadParams preloadParams) {
        if (PatchProxy.proxy(new Object[]{operateKey, preloadParams}, null, changeQuickRedirect, true, 1960, new Class[]{String.class, FlightListPreloadParams.class}).isSupported) {
            return;
        }
        // A search click bypasses path matching and preloads at once, leaving the step state
        // untouched.
        if ("c_presearch_click_search".equals(operateKey)) {
            doSearchPreloadAction(preloadParams);
            return;
        }
        if (!ListUtil.isNullOrEmpty(mappingPaths)) {

            List<SparseArray<String>> wantPaths = new ArrayList<>();
            for (SparseArray<String> path : mappingPaths) {
                // Example with paths A-B-C and A-D: operation A keeps both, B keeps only the
                // first, and C is that path's last step, so its request fires and no candidates
                // remain.
                if (path.get(currentOperateStep).equals(operateKey)) {
                    // A path whose last step matches fires its preload and is not carried forward;
                    // longer paths that match stay on as candidates.
                    if (path.size() - 1 == currentOperateStep) {
                        //获得路径-发起请求
                        startPreloadRequest(path, preloadParams);
                    } else if (path.size() - 1 > currentOperateStep) {
                        wantPaths.add(path);
                    }
                }
            }

            // Paths that did not match are dropped, so once the list is empty, later operations
            // are ignored until the next reset.
            mappingPaths = wantPaths;
            currentOperateStep++;
        }
    }

    private static void doSearchPreloadAction(FlightListPreloadParams preloadParams) {
        if (PatchProxy.proxy(new Object[]{preloadParams}, null, changeQuickRedirect, true, 1959, new Class[]{FlightListPreloadParams.class}).isSupported || preloadParams == null || preloadParams.isParamsDismiss()) {
            return;
        }
        FlightBaseRequest request = null;
        if (preloadParams.isIntl) {
            request = FlightListPreloadRequestConvert.transferToFirstIntlListRequest(preloadParams, "c_presearch_click_search");
        } else {
            request = FlightListPreloadRequestConvert.transferToDmsListRequest(preloadParams, "c_presearch_click_search");
        }
        String preloadKey = ((IFlightListRequest)request).getPreloadKey();
        // The request is sent only when the client has neither a cached response nor an in-flight
        // request under this preload key, so repeated clicks with the same search do not duplicate
        // work; the transaction id is reset just before sending.
        if (!CTHTTPClient.getInstance().hasCache(preloadKey) && !CTHTTPClient.getInstance().isOnRoad(preloadKey)) {
            request.resetTransactionID();
            sendListPreloadRequest((IFlightListRequest) request, preloadParams, "c_presearch_click_search");
        }
    }

    private static void startPreloadRequest(SparseArray path, FlightListPreloadParams preloadParams) {
        if (PatchProxy.proxy(new Object[]{path, preloadParams}, null, changeQuickRedirect, true, 1961, new Class[]{SparseArray.class, FlightListPreloadParams.class}).isSupported || preloadParams == null || preloadParams.isParamsDismiss()) {
            return;
        }
        //拼接路径
        String pathWord = "";
        // Joins the step keys with hyphens in step order, so steps A, B and C give A-B-C, which
        // tags the built request.
        for (int i = 0; i < path.size(); i++) {
            pathWord = pathWord + path.get(i);
            if (i < path.size() - 1) {
                pathWord = pathWord + "-";
            }
        }
        //新的uuid
        UUIDGenerate.resetFlightUUID();
        // Unlike the search-click route, no cache or in-flight check is made here, and the flight
        // UUID has just been renewed.
        IFlightListRequest request = preloadParams.isIntl ?
                FlightListPreloadRequestConvert.transferToFirstIntlListRequest(preloadParams, pathWord) :
                FlightListPreloadRequestConvert.transferToDmsListRequest(preloadParams, pathWord);
        sendListPreloadRequest(request, preloadParams, pathWord);
    }

    /**
     * Every send first draws a new batch id. Domestic requests are converted once and preloaded as
     * a single call, while international ones run in two stages through the callback below.
     */
    private static void sendListPreloadRequest(IFlightListRequest request, FlightListPreloadParams preloadParams, String pathWord) {
        if (PatchProxy.proxy(new Object[]{request, preloadParams, pathWord}, null, changeQuickRedirect, true, 1962, new Class[]{IFlightListRequest.class, FlightListPreloadParams.class, String.class}).isSupported) {
            return;
        }
        //新的批次号
        FlightListPreloadRequestConvert.INSTANCE.generateNewBatchedId();
        // The domestic converter receives the request's preload key, so the single preloaded call
        // carries that key.
        if (!preloadParams.isIntl) {
            //国内请求直接单发
            CTHTTPRequest httpRequest = TripHttpRequest.buildHTTPRequest(FlightListPreloadRequestConvert.transferDmsToIntlListRequest(preloadParams, pathWord, request.getPreloadKey()));
            CTHTTPClient.getInstance().preLoadRequest(httpRequest);
            return;
        }
        //国际使用连续请求预发
        final FlightIntlListRequest originRequest = (FlightIntlListRequest) request;
        // The chained request reuses the first-stage preload key and is given the same
        // extendFields map object as the origin head, so both heads share one map.
        final FlightListSearchRequest chainedRequest = FlightListPreloadRequestConvert.transferToIntlListRequest(preloadParams, pathWord, Objects.requireNonNull(originRequest.getPreloadKey()));
        ((FlightBaseRequestHead) chainedRequest.getHead()).extendFields = ((FlightBaseRequestHead) originRequest.getHead()).extendFields;
        CTHTTPRequest chainHttpRequest = TripHttpRequest.buildHTTPRequest(chainedRequest);
        CTHTTPClient.getInstance().preLoadRequest(chainHttpRequest, new CTHTTPCallback<FlightListSearchResponse>() {

            @Override
            public void onResponse(CTHTTPResponse<FlightListSearchResponse> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 1964, new Class[]{CTHTTPResponse.class}).isSupported || response == null || response.responseBean == null) {
                    return;
                }
                FlightListSearchResponse searchResponse = (FlightListSearchResponse) response.responseBean;
                ResponseHead head = searchResponse.responseHead;
                FlightListResultBasic resultBasic = searchResponse.getResultBasic();
                // A missing response, a missing head or any errorCode other than "0" ends the
                // chain, and onError ignores failures as well.
                if (head == null || !"0".equals(head.errorCode)) {
                    return;
                }
                // The origin request is switched in place to mode 1 with top-airline sorting; it
                // is not sent here.
                originRequest.setMode(1);
                originRequest.getSortInfo().setTopAirline(true);
                if (resultBasic != null) {
                    // The criteria token from the first response carries into the second stage
                    // only when result data exists.
                    chainedRequest.setCriteriaToken(resultBasic.getCriteriaToken());
                }
                chainedRequest.getSort().setTopAirline(true);
                // The second stage is tagged with the origin preload key and sent again as a
                // preload.
                chainedRequest.setListPreloadKey(originRequest.getPreloadKey());

                CTHTTPRequest sendChainRequest = TripHttpRequest.buildHTTPRequest(chainedRequest);
                CTHTTPClient.getInstance().preLoadRequest(sendChainRequest);
            }

            @Override
            public void onError(CTHTTPError error) {

            }
        });
    }

    //搜索预订的列表查询缓存有效期
    public static long getPreloadCacheTimeList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1963, new Class[0]);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // The config is a JSON string whose list field holds the value, so {"list":30} gives 30,
        // while a null or empty string gives 20.
        String content = FlightMCDManager.getPreloadCacheTimeConfig();
        if (StringUtil.emptyOrNull(content)) {
            return PRELOAD_CACHE_TIME_20;
        }

        try {
            JSONObject json = new JSONObject(content);
            // A missing list field or malformed JSON throws JSONException, which also falls back
            // to 20.
            return json.getLong("list");

        } catch (JSONException e) {
            return PRELOAD_CACHE_TIME_20;
        }
    }
}
