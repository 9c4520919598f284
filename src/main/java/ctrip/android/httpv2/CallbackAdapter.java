/*
 * Turns results in the CtripHTTPCallbackV2 form into InnerHttpCallback calls. Failures become
 * CTHTTPException with a status from executor.getHttpStatusCode2 and the raw body; responses are
 * unpacked into headers, status, message and possibly decrypted bytes. Both fields are set by
 * whoever creates the adapter; with a null callback every call does nothing.
 */
package ctrip.android.httpv2;

import ctrip.android.http.CtripHTTPCallbackV2;
import ctrip.android.http.CtripHttpFailure;
import ctrip.android.http.CtripHttpResponse;
import ctrip.android.http.SOAHTTPUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Response;

public class CallbackAdapter implements CtripHTTPCallbackV2 {
    InnerHttpCallback callback;
    CTHTTPClientExecutor executor;

    @Override
    public void onFailure(CtripHttpFailure failure) {
        if(callback!= null){
            Exception exception = failure == null ? null : failure.getException();
            // A missing failure or exception becomes "Empty Exception".
            if (exception == null) {
                exception = new Exception("Empty Exception");
            }
            CTHTTPException cthttpException = new CTHTTPException(executor.getHttpStatusCode2(exception), exception.getMessage(), exception);
            cthttpException.setResponseRawBodyData(failure != null ? failure.getResponseRawBodyData() : null);
            callback.onError(cthttpException, failure != null ? failure.getExtInfo() : null);
        }
    }

    @Override
    public void onResponse(CtripHttpResponse response) throws IOException {
        if(callback == null){
            return;
        }
        try {
            if(response.getResponse() != null){
                Response rawResponse = response.getResponse();
                byte[] data =  SOAHTTPUtil.decryptResponseIfNeed(rawResponse);
                Headers headers = rawResponse.headers();
                Map<String, String> headerMap = new HashMap();
                if(headers != null){
                    // For repeated names, OkHttp's get keeps only the last value.
                    for (String name: headers.names()) {
                        headerMap.put(name, headers.get(name));
                    }
                }
                callback.onResponse(headerMap, rawResponse.isSuccessful(), rawResponse.code(), rawResponse.message(), data, response.getExtInfo());
            }else{
                callback.onError(new Exception("Empty Response"), response.getExtInfo());
            }
        }catch (Exception e){
            // Exceptions from decryption or from the callback's own onResponse are reported
            // through onError.
            callback.onError(e, response!= null ? response.getExtInfo() : null);
        }
    }
}
