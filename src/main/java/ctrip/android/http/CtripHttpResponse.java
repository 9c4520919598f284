/*
 * Wraps an answered call for CtripHTTPCallbackV2. CtripHTTPClientV2 builds one only for 2xx
 * statuses; the callback owns closing the response.
 */
package ctrip.android.http;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/** A successful CtripHTTPClientV2 call (any HTTP status). */
public class CtripHttpResponse {
    private Call call;
    private Response response;
    private Map<String, String> extInfo;

    public Call getCall() {
        return call;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public int getStatusCode() {
        // Gives -1 when no response is set, so callers can check the status without a null check.
        return response != null ? response.code() : -1;
    }

    public Map<String, String> getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(Map<String, String> extInfo) {
        this.extInfo = extInfo;
    }
}
