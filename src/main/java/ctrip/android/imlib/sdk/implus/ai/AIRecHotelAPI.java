/*
 * Builds a post body from the top-level entries of the params JSON plus a "head", and posts it
 * asynchronously to recUrl, with the result going straight to the callback. Checks that fail
 * before sending report to the callback at once and send nothing.
 */
package ctrip.android.imlib.sdk.implus.ai;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;

/**
 * Fetches the hotels an AI answer recommends: the answer names the service (recUrl) and the
 * parameters (a JSON object) to post to it.
 */
public class AIRecHotelAPI {

    public static void sendGetRec(String recUrl, String params, IMResultCallBack<org.json.JSONObject> callBack) {
        // A null or empty recUrl answers FAILED with an IllegalArgumentException, and no request
        // is made.
        if (TextUtils.isEmpty(recUrl)) {
            if (callBack != null) {
                callBack.onResult(IMResultCallBack.ErrorCode.FAILED, null, new IllegalArgumentException("no recommendation url"));
            }
            return;
        }
        Map<String, Object> body = new HashMap<>();
        if (!TextUtils.isEmpty(params)) {
            try {
                // Unparsable params answer EXCEPTION with the parse error. Empty params leave the
                // body holding only the head.
                JSONObject json = JSON.parseObject(params);
                if (json != null) {
                    body.putAll(json);
                }
            } catch (Exception e) {
                if (callBack != null) {
                    callBack.onResult(IMResultCallBack.ErrorCode.EXCEPTION, null, e);
                }
                return;
            }
        }
        // The head is put after the params are copied, so a "head" key inside params is
        // overwritten.
        body.put("head", IMHttpClientManager.instance().getFastJsonHead(null));
        IMHttpClientManager.instance().asyncPostRequest(recUrl, body, callBack);
    }
}
