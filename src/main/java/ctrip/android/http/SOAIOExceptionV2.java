package ctrip.android.http;

import java.io.IOException;

import okhttp3.Response;

/** The server answered with a non-2xx status; response holds that answer. */
public class SOAIOExceptionV2 extends IOException {
    public Response response;

    public SOAIOExceptionV2(String message, Response response) {
        super(message);
        this.response = response;
    }
}
