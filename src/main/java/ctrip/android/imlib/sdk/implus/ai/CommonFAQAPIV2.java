/*
 * Builds the body for the V2 common-problems endpoint and posts it asynchronously, with a
 * 15-second timeout, through the shared IMHttpClientManager; sendGetCommonFAQV2 returns nothing
 * and reports only through the callback. The request adds scene, history and checkOrder to the
 * usual group, order and token fields, and names its endpoint through path() while url() returns
 * null. Success has two routes: status.code equal to 0, or, when the reply has no status.code,
 * ResponseStatus.Ack equal to "Success". Everything else reaches the caller as FAILED with the raw
 * response and exception, including transport errors and null bodies.
 */
package ctrip.android.imlib.sdk.implus.ai;

import android.text.TextUtils;

import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.communication.http.IMHttpRequest;
import ctrip.android.imlib.sdk.utils.IMLocaleUtil;

import org.json.JSONObject;

public class CommonFAQAPIV2 {
    public static class GetCommonProblemsRequest extends IMHttpRequest {
        public int gType;
        public String sessionId;
        public String orderId;
        public String coordinate;
        public String questionId;
        public String aiToken;
        public String thirdPartyToken;
        public String groupId;
        public String pageid;
        public String productInfo;
        public String channel;
        public String locale;
        public String scene;
        public int history;
        public String checkOrder;
        /**
         * Private and fixed at 1; no constructor changes it.
         */
        private int platform = 1;
        public com.alibaba.fastjson.JSONObject extParams;

        @Override
        public String url() {
            return null;
        }

        @Override
        public String path() {
            return "13500/getCommonProblemsV2.json";
        }

        /**
         * This form leaves locale, checkOrder and extParams null and history at 0.
         */
        public GetCommonProblemsRequest(int gType, String pageid, String groupId, String orderId, String sessionId,
                                        String coordinate, String questionId, String aiToken, String thirdPartyToken,
                                        String productInfo, String extensions,
                                        String channel, String scene) {
            this.gType = gType;
            this.sessionId = sessionId;
            this.orderId = orderId;
            this.coordinate = coordinate;
            this.questionId = questionId;
            this.aiToken = aiToken;
            this.thirdPartyToken = thirdPartyToken;
            this.groupId = groupId;
            this.pageid = pageid;
            this.productInfo = productInfo;
            this.channel = channel;
            this.scene = scene;
            this.setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }

        public GetCommonProblemsRequest(int gType, String pageid, String groupId, String orderId, String sessionId,
                                        String coordinate, String questionId, String aiToken, String thirdPartyToken,
                                        String productInfo, String extensions,
                                        String channel, String scene, boolean history, String checkOrder, String faqExt) {
            this.gType = gType;
            this.sessionId = sessionId;
            this.orderId = orderId;
            this.coordinate = coordinate;
            this.questionId = questionId;
            this.aiToken = aiToken;
            this.thirdPartyToken = thirdPartyToken;
            this.groupId = groupId;
            this.pageid = pageid;
            this.productInfo = productInfo;
            this.locale = IMLocaleUtil.getLocaleApiCompat();
            this.channel = channel;
            this.scene = scene;
            // history goes to the server as an int rather than a boolean: 1 for true, 0 for false.
            this.history = history ? 1 : 0;
            this.checkOrder = checkOrder;
            // extParams is never null after this constructor: it stays empty when faqExt is null
            // or "", and otherwise holds the single key faqExt.
            this.extParams = new com.alibaba.fastjson.JSONObject();
            if (!TextUtils.isEmpty(faqExt)) {
                extParams.put("faqExt", faqExt);
            }
            this.setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }
    }

    public static void sendGetCommonFAQV2(GetCommonProblemsRequest request, final IMResultCallBack<JSONObject> callBack) {
        // With no callback the method returns silently before any request is built. A null request
        // with a callback yields FAILED and a NullPointerException, with no network call.
        if (request == null || callBack == null) {
            if (callBack != null) {
                callBack.onResult(IMResultCallBack.ErrorCode.FAILED, null,
                        new NullPointerException("request can not be null"));
            }
            return;
        }
        String url = request.noEmptyUrl();
        int timeout = 15000;// 15s
        // The String returned by asyncPostRequest is dropped, so this method's callers have no
        // value to keep for the call.
        IMHttpClientManager.instance().asyncPostRequest(url, request, new IMResultCallBack<JSONObject>() {
            @Override
            public void onResult(IMResultCallBack.ErrorCode errorCode, JSONObject response, Exception exception) {
                if (errorCode == IMResultCallBack.ErrorCode.SUCCESS && response != null) {
                    int code = -1;
                    JSONObject status = response.optJSONObject("status");
                    // The fallback runs only when status is missing or has no code key; a status
                    // with code 3 is final, and Ack is then never consulted.
                    if (status != null && status.has("code")) {
                        code = status.optInt("code", -1);
                    } else {
                        // 没有status时按ResponseStatus.Ack判断是否成功
                        JSONObject ResponseStatus = response.optJSONObject("ResponseStatus");
                        // Ack must equal "Success" exactly, including case. For example,
                        // {"ResponseStatus":{"Ack":"Success"}} gives code 0 and SUCCESS, while
                        // "Failure", "success" or a missing Ack leave code at -1.
                        if (ResponseStatus != null && "Success".equals(ResponseStatus.optString("Ack"))) {
                            code = 0;
                        }
                    }
                    if (code == 0) {
                        if (callBack != null) {
                            callBack.onResult(IMResultCallBack.ErrorCode.SUCCESS, response, exception);
                        }
                        return;
                    }
                }
                if (callBack != null) {
                    // Every failure path forwards the response and exception untouched.
                    callBack.onResult(IMResultCallBack.ErrorCode.FAILED, response, exception);
                }
            }
        }, timeout);
    }
}
