/*
 * Carries each Volley request through OkHttp: executeRequest builds a per-call client with the
 * request's timeout, merges headers, lets setMethodAndBody pick verb and body, runs the call
 * synchronously and copies status, headers and body stream into Volley's HttpResponse.
 */
package com.ctrip.ibu.framework.common.communiaction.http;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Volley's HTTP stack over OkHttp: each Volley request is sent through a client built from the
 * given one, with the request's own timeout.
 */
public class OkHttpStack extends BaseHttpStack {
    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        // Volley takes this from the request's retry policy, so a retried request is sent with its
        // grown timeout.
        int timeoutMs = request.getTimeoutMs();
        // newBuilder shares the base client's connection pool and dispatcher, so a per-call client
        // is cheap and the base client stays untouched.
        OkHttpClient callClient = client.newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        // Copied so the request's map is not changed; additionalHeaders go in last and win on a
        // name clash, e.g. a cache header replaces the request's own.
        Map<String, String> headers = new HashMap<>(request.getHeaders());
        headers.putAll(additionalHeaders);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        setMethodAndBody(builder, request);

        // Blocks the calling thread until the response headers arrive; network failures surface as
        // IOException for Volley's retry handling.
        Response response = callClient.newCall(builder.build()).execute();
        List<Header> responseHeaders = new ArrayList<>();
        // Walked by index so repeated names such as Set-Cookie stay separate entries.
        for (int i = 0; i < response.headers().size(); i++) {
            responseHeaders.add(new Header(response.headers().name(i), response.headers().value(i)));
        }
        ResponseBody body = response.body();
        if (body == null) {
            return new HttpResponse(response.code(), responseHeaders);
        }
        // The stream is passed on unread; contentLength is -1 when the server sends no length.
        return new HttpResponse(response.code(), responseHeaders, (int) body.contentLength(), body.byteStream());
    }

    private static void setMethodAndBody(okhttp3.Request.Builder builder, Request<?> request) throws AuthFailureError {
        byte[] body = request.getBody();
        RequestBody requestBody = body == null ? null : RequestBody.create(body, MediaType.parse(request.getBodyContentType()));
        switch (request.getMethod()) {
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.DELETE:
                builder.delete(requestBody);
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.PUT:
                // OkHttp rejects PUT and PATCH without a body, so an empty one is supplied.
                builder.put(requestBody != null ? requestBody : RequestBody.create(new byte[0], null));
                break;
            case Request.Method.PATCH:
                builder.patch(requestBody != null ? requestBody : RequestBody.create(new byte[0], null));
                break;
            case Request.Method.OPTIONS:
                builder.method("OPTIONS", null);
                break;
            case Request.Method.TRACE:
                builder.method("TRACE", null);
                break;
            default:
                // POST, and DEPRECATED_GET_OR_POST with a body
                if (requestBody != null) {
                    builder.post(requestBody);
                } else if (request.getMethod() == Request.Method.POST) {
                    // OkHttp also needs a body for POST, so an empty one is sent.
                    builder.post(RequestBody.create(new byte[0], null));
                } else {
                    // Reached by DEPRECATED_GET_OR_POST, or any other method code, when there is
                    // no body.
                    builder.get();
                }
                break;
        }
    }
}
