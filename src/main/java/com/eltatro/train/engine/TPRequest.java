package com.eltatro.train.engine;

/**
 * The URL and body of a request, handed back to a TPResponseCallBack.
 */
public class TPRequest {
    private final String url;
    private final String body;

    public TPRequest(String url, String body) {
        this.url = url;
        this.body = body;
    }

    public String getUrl() {
        return url;
    }

    public String getBody() {
        return body;
    }
}
