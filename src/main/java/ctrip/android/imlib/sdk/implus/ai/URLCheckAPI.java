/*
 * Sends a session id and an AI answer's extra data to the address the answer names, then folds the
 * reply into a two-way verdict for the caller. checkUrl first refuses an empty address. Otherwise
 * it builds a URLCheckRequest, sends it through IMHttpClientManager and maps the transport result
 * and the status together onto SUCCESS or FAILED.
 */
package ctrip.android.imlib.sdk.implus.ai;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.communication.http.IMHttpRequest;
import ctrip.android.imlib.sdk.communication.http.IMHttpResponse;

/**
 * Asks the check address an AI answer names (e.g. a float's floatCheck) whether its page may open.
 * The callback gets SUCCESS for status code 0, otherwise FAILED with the server's message.
 */
public class URLCheckAPI {

    public static class URLCheckRequest extends IMHttpRequest {
        public String sessionId;
        public JSONObject aiAnswerExt;
        /**
         * checkUrl is private and final, and it is the only value url() and path() return, so the
         * request goes wherever the AI answer pointed.
         */
        private final String checkUrl;

        public URLCheckRequest(String sessionId, String checkUrl, JSONObject aiAnswerExt) {
            this.sessionId = sessionId;
            this.checkUrl = checkUrl;
            this.aiAnswerExt = aiAnswerExt;
            setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }

        @Override
        public String url() {
            return checkUrl;
        }

        @Override
        public String path() {
            return checkUrl;
        }
    }

    public static class URLCheckResponse extends IMHttpResponse {
        public Status status;
    }

    public static void checkUrl(String sessionId, String checkUrl, JSONObject aiAnswerExt, final IMResultCallBack<String> callBack) {
        // A null or empty address fails at once with no message and no exception, and no request
        // is sent.
        if (TextUtils.isEmpty(checkUrl)) {
            if (callBack != null) {
                callBack.onResult(IMResultCallBack.ErrorCode.FAILED, null, null);
            }
            return;
        }
        IMHttpClientManager.instance().sendRequest(new URLCheckRequest(sessionId, checkUrl, aiAnswerExt), URLCheckResponse.class, new IMResultCallBack<URLCheckResponse>() {
            @Override
            public void onResult(ErrorCode errorCode, URLCheckResponse response, Exception exception) {
                // With no callback the reply is dropped. The request is still sent, because this
                // check runs only when the reply comes back.
                if (callBack == null) {
                    return;
                }
                // A null response and a response without a status both end up in the failure
                // branch below.
                Status status = response != null ? response.status : null;
                // For example, transport SUCCESS with status code 0 gives SUCCESS and the server's
                // msg. Transport SUCCESS with code 3 gives FAILED with that msg. A transport
                // failure gives FAILED even when the code is 0.
                if (errorCode == ErrorCode.SUCCESS && status != null && status.code == 0) {
                    callBack.onResult(ErrorCode.SUCCESS, status.msg, null);
                } else {
                    // The transport's exception is passed on, so the caller can tell a failed
                    // request apart from a refusal by the server.
                    callBack.onResult(ErrorCode.FAILED, status != null ? status.msg : null, exception);
                }
            }
        });
    }
}
