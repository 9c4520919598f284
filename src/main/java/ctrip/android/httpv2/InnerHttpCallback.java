package ctrip.android.httpv2;

import java.util.Map;

/** What a sender reports back to CTHTTPClientExecutor for one attempt. */
public interface InnerHttpCallback {
    void onError(Throwable throwable, Map<String, String> extInfo);

    void onResponse(Map<String, String> headers, boolean isSuccessful, int statusCode, String msg, byte[] data, Map<String, String> extInfo);
}
