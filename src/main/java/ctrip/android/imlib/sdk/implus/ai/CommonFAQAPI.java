/*
 * Builds the body for the common-problems endpoint and posts it asynchronously, with a 15-second
 * timeout, through the shared IMHttpClientManager instance. GetCommonProblemsRequest holds the
 * values as public fields and names its endpoint through path(), while url() returns null.
 * sendGetCommonFAQ turns the raw JSON reply into a success or a failure for the caller. A reply
 * counts as success only when the transport reports SUCCESS and the body has status.code equal to
 * 0, so a well-formed reply with any other code still reaches the caller as FAILED.
 */
package ctrip.android.imlib.sdk.implus.ai;

import android.text.TextUtils;

import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.communication.http.IMHttpRequest;
import ctrip.android.imlib.sdk.utils.IMLocaleUtil;

import org.json.JSONObject;

public class CommonFAQAPI {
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
        public String locale;
        public String channel;
        public String needFaq;
        /**
         * Private and fixed at 1; no constructor changes it.
         */
        private int platform = 1;
        public com.alibaba.fastjson.JSONObject extParams;

        @Override
        public String url() {
            // Returning null leaves the endpoint to path(); sendGetCommonFAQ gets the address from
            // noEmptyUrl() rather than calling this method directly.
            return null;
        }

        @Override
        public String path() {
            return "13500/getCommonProblems.json";
        }

        /**
         * @param extensions 未使用
         * @param needFaq    是否需要原faq，传给服务端为"YES"或"NO"
         */
        public GetCommonProblemsRequest(int gType, String pageid, String groupId, String orderId, String sessionId,
                                        String coordinate, String questionId, String aiToken, String thirdPartyToken,
                                        String productInfo, String extensions,
                                        String channel, boolean needFaq) {
            // This shorter form sets neither locale nor extParams, so both stay null; use the
            // faqExt form to have them filled.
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
            this.needFaq = needFaq ? "YES" : "NO";
            this.setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }

        /**
         * @param extensions 未使用
         * @param needFaq    是否需要原faq，传给服务端为"YES"或"NO"
         * @param faqExt     非空时放入extParams的faqExt字段
         */
        public GetCommonProblemsRequest(int gType, String pageid, String groupId, String orderId, String sessionId,
                                        String coordinate, String questionId, String aiToken, String thirdPartyToken,
                                        String productInfo, String extensions,
                                        String channel, boolean needFaq, String faqExt) {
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
            // Only this constructor fills locale, reading IMLocaleUtil.getLocaleApiCompat() once,
            // at construction time.
            this.locale = IMLocaleUtil.getLocaleApiCompat();
            this.channel = channel;
            this.needFaq = needFaq ? "YES" : "NO";
            // extParams is never null after this constructor: it stays empty when faqExt is null
            // or "", and otherwise holds the single key faqExt.
            this.extParams = new com.alibaba.fastjson.JSONObject();
            if (!TextUtils.isEmpty(faqExt)) {
                this.extParams.put("faqExt", faqExt);
            }
            this.setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }
    }

    /**
     * 获取常见问题
     */
    public static String sendGetCommonFAQ(GetCommonProblemsRequest request, final IMResultCallBack<JSONObject> callBack) {
        // A null callback turns the call into a silent no-op that returns null, because there is
        // nowhere to report. A null request with a callback gets FAILED, with a
        // NullPointerException as the exception argument, and no network call is made.
        if (request == null || callBack == null) {
            if (callBack != null) {
                callBack.onResult(IMResultCallBack.ErrorCode.FAILED, null,
                        new NullPointerException("request can not be null"));
            }
            return null;
        }
        String url = request.noEmptyUrl();
        int timeout = 15000;// 15s
        // Hands back asyncPostRequest's return value unchanged; the early exit above returns null
        // instead.
        return IMHttpClientManager.instance().asyncPostRequest(url, request, new IMResultCallBack<JSONObject>() {
            @Override
            public void onResult(IMResultCallBack.ErrorCode errorCode, JSONObject response, Exception exception) {
                // Traced: {"status":{"code":0}} gives code 0 and SUCCESS; {"status":{"code":5}} or
                // a reply without status leaves code at 5 or -1 and falls through to FAILED.
                if (errorCode == IMResultCallBack.ErrorCode.SUCCESS && response != null) {
                    int code = -1;
                    JSONObject status = response.optJSONObject("status");
                    if (status != null && status.has("code")) {
                        code = status.optInt("code", -1);
                    }
                    if (code == 0) {
                        if (callBack != null) {
                            callBack.onResult(IMResultCallBack.ErrorCode.SUCCESS, response, exception);
                        }
                        return;
                    }
                }
                if (callBack != null) {
                    // Failures still carry the raw response and exception, so the caller can read
                    // the server's code even when the transport itself succeeded.
                    callBack.onResult(IMResultCallBack.ErrorCode.FAILED, response, exception);
                }
            }
        }, timeout);
    }
}
