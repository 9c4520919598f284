/*
 * Keeps one shared proxy client that runs selected HTTP requests on its own OkHttp clients. A
 * copy-on-write list of policies is asked, URL by URL, whether a request should be proxied. If a
 * policy says yes, the caller takes an IHttpResourceRequestProxy or IWebViewResourceRequestProxy
 * and runs the request through it. Each request goes either to the redirect-following client or to
 * a copy that returns 3xx answers unchanged. Web view answers are repackaged as
 * WebResourceResponse objects, and getRedirectLocationUrl turns a redirect's Location header into
 * an absolute URL.
 */
package ctrip.business.proxy;

import android.net.Uri;
import android.webkit.WebResourceResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Carries chosen HTTP requests (hybrid package downloads, web view resources) for the framework.
 * The policies added decide which URLs go through it; the requests run on its own HTTP client.
 */
public class HttpServiceProxyClient {

    /**
     * Created eagerly when the class loads, so every caller shares the same policy list and the
     * same clients.
     */
    private static final HttpServiceProxyClient INSTANCE = new HttpServiceProxyClient();

    /**
     * Iteration works on a snapshot. removeBaseServiceProxyPolicy can therefore remove inside its
     * own loop, and policies can change while needProxyWebViewResourceRequest is iterating.
     */
    private final List<IBaseServiceProxyPolicy> policies = new CopyOnWriteArrayList<>();
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Built from client, so it keeps the 15 s connect and 30 s read timeouts and shares its
     * connection pool. Only redirect following is turned off, so a 3xx response reaches the
     * caller.
     */
    private final OkHttpClient noRedirectClient = client.newBuilder()
            .followRedirects(false)
            .followSslRedirects(false)
            .build();

    public static HttpServiceProxyClient getInstance() {
        return INSTANCE;
    }

    public void addBaseServiceProxyPolicy(IBaseServiceProxyPolicy policy) {
        if (policy == null) {
            return;
        }
        // Removing first keeps tags unique. A policy with the tag of one already listed replaces
        // it, and adding the same instance twice leaves one copy, now at the end of the list.
        removeBaseServiceProxyPolicy(policy);
        policies.add(policy);
    }

    /**
     * Removes the policies with the same tag as policy.
     */
    public void removeBaseServiceProxyPolicy(IBaseServiceProxyPolicy policy) {
        if (policy == null) {
            return;
        }
        String tag = policy.getServiceProxyPolicyTag();
        for (IBaseServiceProxyPolicy p : policies) {
            // A null tag matches only the same instance. A non-null tag also removes every other
            // policy that carries an equal tag.
            if (p == policy || (tag != null && tag.equals(p.getServiceProxyPolicyTag()))) {
                policies.remove(p);
            }
        }
    }

    public boolean needProxyWebViewResourceRequest(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        // Policies are asked in insertion order and the first true wins. A policy that throws
        // counts as a no, and the next one is asked.
        for (IBaseServiceProxyPolicy policy : policies) {
            try {
                if (policy.shouldProxyServiceRequest(url)) {
                    return true;
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    public IHttpResourceRequestProxy getHttpResourceRequestProxy() {
        return new IHttpResourceRequestProxy() {
            @Override
            public Response proxyResourceRequest(Request request, boolean followRedirects) {
                try {
                    // Blocks on the calling thread. An IOException such as a timeout becomes null,
                    // and a returned Response has to be closed by the caller.
                    return (followRedirects ? client : noRedirectClient).newCall(request).execute();
                } catch (IOException e) {
                    return null;
                }
            }
        };
    }

    public IWebViewResourceRequestProxy getWebViewResourceRequestProxy() {
        return new IWebViewResourceRequestProxy() {
            @Override
            public WebResourceResponse proxyWebViewResourceRequest(String url, Map<String, String> headers, String method) {
                return load(client, url, headers, method);
            }

            @Override
            public WebResourceResponse proxyWebViewRedirectRequest(String url, Map<String, String> headers, String method) {
                return load(noRedirectClient, url, headers, method);
            }
        };
    }

    private static WebResourceResponse load(OkHttpClient httpClient, String url, Map<String, String> headers, String method) {
        if (url == null) {
            return null;
        }
        Response response = null;
        try {
            Request.Builder builder = new Request.Builder().url(url);
            if (headers != null) {
                builder.headers(Headers.of(headers));
            }
            // A null method means GET, and other methods are upper-cased, so "head" becomes
            // "HEAD". No request body is sent, and OkHttp rejects methods that need one, such as
            // POST; the catch turns that into null.
            builder.method(method == null ? "GET" : method.toUpperCase(), null);
            response = httpClient.newCall(builder.build()).execute();
            ResponseBody body = response.body();
            String mimeType = "text/html";
            String encoding = "utf-8";
            if (body != null && body.contentType() != null) {
                MediaType type = body.contentType();
                mimeType = type.type() + "/" + type.subtype();
                if (type.charset() != null) {
                    encoding = type.charset().name();
                }
            }
            Map<String, String> responseHeaders = new HashMap<>();
            for (String name : response.headers().names()) {
                // Only one value is kept per name. For a repeated header, such as two Set-Cookie
                // lines, response.header keeps only the last.
                responseHeaders.put(name, response.header(name));
            }
            // WebResourceResponse rejects an empty reason phrase, and HTTP/2 responses carry none,
            // so a blank phrase is replaced.
            String reason = response.message();
            if (reason == null || reason.trim().isEmpty()) {
                reason = "OK";
            }
            return new WebResourceResponse(mimeType, encoding, response.code(), reason, responseHeaders,
                    body == null ? null : body.byteStream());
        } catch (Exception e) {
            if (response != null && response.body() != null) {
                response.close();
            }
            return null;
        }
    }

    /**
     * The absolute URL a redirect answer to url points at (its Location header), or null.
     */
    public static String getRedirectLocationUrl(String url, Map<String, String> responseHeaders) {
        if (responseHeaders == null) {
            return null;
        }
        String location = null;
        for (Map.Entry<String, String> entry : responseHeaders.entrySet()) {
            if ("location".equalsIgnoreCase(entry.getKey())) {
                location = entry.getValue();
                break;
            }
        }
        if (location == null || location.isEmpty()) {
            return null;
        }
        if (Uri.parse(location).isAbsolute() || url == null) {
            return location;
        }
        try {
            // A relative location is resolved against the request URL, so "next" from a URL ending
            // "/dir/page" gives ".../dir/next". A malformed URL falls back to the raw value.
            return java.net.URI.create(url).resolve(location).toString();
        } catch (Exception e) {
            return location;
        }
    }
}
