package ctrip.android.http;

import java.io.IOException;

/** Result of one CtripHTTPClientV2 call; runs on OkHttp's dispatcher thread. */
public interface CtripHTTPCallbackV2 {
    void onFailure(CtripHttpFailure failure);

    void onResponse(CtripHttpResponse response) throws IOException;
}
