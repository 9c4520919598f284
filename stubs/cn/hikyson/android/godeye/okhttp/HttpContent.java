// Stand-in for AndroidGodEye's okhttp HttpContent: request and response of a reported call.
package cn.hikyson.android.godeye.okhttp;

import java.util.Map;

public class HttpContent {
    public HttpRequest httpRequest = new HttpRequest();
    public HttpResponse httpResponse = new HttpResponse();

    public static class HttpRequest {
        public String method;
        public String url;
        public String protocol;
        public Map<String, String> headers;
        public String payload;
    }

    public static class HttpResponse {
        public int code;
        public String message;
        public String protocol;
        public Map<String, String> headers;
        public String payload;
    }
}
