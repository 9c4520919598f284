package ctrip.android.httpv2;

/** Result of one CTHTTPClient request; called on the main thread unless the request says otherwise. */
public interface CTHTTPCallback<V> {
    void onResponse(CTHTTPResponse<V> response);

    void onError(CTHTTPError<? extends CTHTTPRequest> error);
}
