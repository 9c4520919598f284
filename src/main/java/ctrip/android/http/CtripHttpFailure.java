/*
 * Carries what a failed CtripHTTPClientV2 call produced; the client sets its fields once, before
 * onFailure runs.
 */
package ctrip.android.http;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/** A failed CtripHTTPClientV2 call: the exception and, when the server answered, its response. */
public class CtripHttpFailure {
    private Call call;
    /**
     * One of three kinds: OkHttp's transport IOException, a SOAIOExceptionV2 for a non-2xx answer,
     * or a request-building error (then call is null).
     */
    private Exception exception;
    private Response rawResponse;
    /**
     * Set only for non-2xx answers; the body of rawResponse has already been read and closed, so
     * this copy is the only way to reach it. It may be null if reading failed.
     */
    private byte[] responseRawBodyData;
    private Map<String, String> extInfo;

    public Call getCall() {
        return call;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public Response getRawResponse() {
        return rawResponse;
    }

    public void setRawResponse(Response rawResponse) {
        this.rawResponse = rawResponse;
    }

    public byte[] getResponseRawBodyData() {
        return responseRawBodyData;
    }

    public void setResponseRawBodyData(byte[] data) {
        this.responseRawBodyData = data;
    }

    public Map<String, String> getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(Map<String, String> extInfo) {
        this.extInfo = extInfo;
    }
}
