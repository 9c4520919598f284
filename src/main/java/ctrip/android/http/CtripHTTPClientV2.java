/*
 * Sends GET and POST requests asynchronously through one shared OkHttp client, and keeps each live
 * Call under a string tag so cancelRequest can find it. Every entry point builds a Request first;
 * if building fails, failNow reports the error on the caller's thread. Otherwise enqueue merges
 * headers, picks a client variant from the timeout, download and redirect flags, stores the Call
 * and hands it to OkHttp. OkHttp's Callback then drops the tag, records transport failures per
 * host, and wraps the outcome in a CtripHttpFailure or a CtripHttpResponse. Static settings (DNS,
 * customer headers, cookie flag) are shared by all requests, and HttpConfig.init fills most of
 * them.
 */
package ctrip.android.http;

import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import ctrip.android.httpv2.CtripHTTPUtils;
import ctrip.android.httpv2.control.CTNetworkControlWrapper;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * The app's HTTP client over OkHttp. Calls are asynchronous; the callback runs on OkHttp's
 * dispatcher thread. A non-2xx answer is a failure whose exception is a SOAIOExceptionV2 holding it.
 */
public class CtripHTTPClientV2 {
    /**
     * Milliseconds, applied separately to the connect, read and write phases of the base client;
     * it is not a limit on the whole call.
     */
    public static final int kDefaultTimeout = 15000;
    public static final MediaType MediaType_JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * volatile is needed by the double-checked lock in getInstance, so another thread never sees a
     * half-built instance.
     */
    private static volatile CtripHTTPClientV2 instance;
    private static boolean debugMode;
    private static boolean autoSetCookie;
    /**
     * Read on every enqueue, so a new map applies to requests sent afterwards; per-call headers
     * with the same key win over these.
     */
    private static Map<String, String> customerHeader;
    /**
     * Read only when buildClient runs, which is why setDns also rebuilds the client of an instance
     * that already exists.
     */
    private static Dns dns;
    /** Host -> time of its last transport failure. */
    private static final Map<String, Long> hostFailMapping = new ConcurrentHashMap<>();

    /**
     * Every variant made in clientFor comes from this client through newBuilder, which keeps its
     * connection pool and dispatcher.
     */
    private OkHttpClient okHttpClient;
    /**
     * Built lazily by clientFor. setDns resets it to null so the next download rebuilds it from
     * the client that has the new resolver.
     */
    private OkHttpClient downloadOkHttpClient;
    /**
     * Tag to live Call. enqueue adds entries; cancelRequest and OkHttp's callbacks remove them. A
     * second request with the same tag replaces the first entry, so only the newer call can then
     * be cancelled by that tag.
     */
    private final Map<String, Call> calls = new ConcurrentHashMap<>();

    private CtripHTTPClientV2() {
        okHttpClient = buildClient();
    }

    /**
     * Double-checked locking: the unsynchronized check keeps the common path lock-free, and the
     * second check stops two threads that both saw null from each building a client.
     */
    public static CtripHTTPClientV2 getInstance() {
        if (instance == null) {
            synchronized (CtripHTTPClientV2.class) {
                if (instance == null) {
                    instance = new CtripHTTPClientV2();
                }
            }
        }
        return instance;
    }

    private static OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(kDefaultTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(kDefaultTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(kDefaultTimeout, TimeUnit.MILLISECONDS);
        if (dns != null) {
            builder.dns(dns);
        }
        return builder.build();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * The resolver is always stored for clients built later. If the singleton exists, its base
     * client is rebuilt with the resolver. A null resolver is stored, but an existing client keeps
     * the resolver it had.
     */
    public static void setDns(Dns newDns) {
        dns = newDns;
        if (instance != null && newDns != null) {
            instance.okHttpClient = instance.okHttpClient.newBuilder().dns(newDns).build();
            instance.downloadOkHttpClient = null;
        }
    }

    public static boolean isAutoSetCookie() {
        return autoSetCookie;
    }

    static void setAutoSetCookie(boolean enable) {
        autoSetCookie = enable;
    }

    static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    static void setCustomerHeader(Map<String, String> headers) {
        customerHeader = headers;
    }

    public static Map<String, Long> getHttpRequestHostFailMapping() {
        return hostFailMapping;
    }

    /** The CDN headers of an answer (cache status, serving node), for download metrics. */
    public static Map<String, String> getCNDInfoFormResponseHead(Response response) {
        // Header names are matched case-insensitively and kept in their original case. For example
        // "X-Cache: HIT" is stored under "X-Cache", while "Content-Type" is dropped.
        // response.header returns the last value of a repeated header. A null response gives an
        // empty map.
        Map<String, String> info = new HashMap<>();
        if (response == null) {
            return info;
        }
        for (String name : response.headers().names()) {
            String lower = name.toLowerCase();
            if (lower.startsWith("x-cdn") || lower.equals("x-cache") || lower.equals("via") || lower.equals("age")) {
                info.put(name, response.header(name));
            }
        }
        return info;
    }

    // ----------------------------------------------------------------- GET

    public String asyncGetWithTimeout(String url, Map<String, String> params, CtripHTTPCallbackV2 callback, int timeout) {
        return asyncGetWithTimeout(url, params, callback, timeout, null, "", false, false, false, 0, false, null);
    }

    public String asyncGet(String url, Map<String, ?> params, CtripHTTPCallbackV2 callback, int timeout, Map<String, String> headers,
                           boolean fromCRN, boolean needMetrics, int requestPath) {
        return doGet(url, params, callback, timeout, headers, "", false);
    }

    public String asyncGetWithTimeout(String url, Map<String, String> params, CtripHTTPCallbackV2 callback, int timeout, Map<String, String> headers,
                                      String requestTag, boolean needMetrics, boolean fromCRN, boolean needCustomerTag, int requestPath, boolean disableRedirect) {
        return asyncGetWithTimeout(url, params, callback, timeout, headers, requestTag, needMetrics, fromCRN, needCustomerTag, requestPath, disableRedirect, null);
    }

    public String asyncGetWithTimeout(String url, Map<String, String> params, CtripHTTPCallbackV2 callback, int timeout, Map<String, String> headers,
                                      String requestTag, boolean needMetrics, boolean fromCRN, boolean needCustomerTag, int requestPath, boolean disableRedirect,
                                      CTNetworkControlWrapper controlTask) {
        return doGet(url, params, callback, timeout, headers, requestTag, false, disableRedirect);
    }

    public String asyncGetWithTimeoutDownload(String url, Map<String, String> params, CtripHTTPCallbackV2 callback, int timeout, Map<String, String> headers,
                                              String requestTag, boolean needMetrics, boolean fromCRN, boolean needCustomerTag) {
        return doGet(url, params, callback, timeout, headers, requestTag, true);
    }

    private String doGet(String url, Map<String, ?> params, CtripHTTPCallbackV2 callback, int timeout, Map<String, String> headers,
                         String requestTag, boolean download) {
        return doGet(url, params, callback, timeout, headers, requestTag, download, false);
    }

    private String doGet(String url, Map<String, ?> params, CtripHTTPCallbackV2 callback, int timeout, Map<String, String> headers,
                         String requestTag, boolean download, boolean disableRedirect) {
        // The tag is fixed before anything can fail, so the caller gets a tag back even when the
        // request is never sent.
        String tag = tagOf(requestTag);
        Request.Builder builder = new Request.Builder();
        try {
            // HttpUrl.get throws for malformed or non-http(s) URLs; the catch below turns that
            // into a callback failure.
            HttpUrl httpUrl = HttpUrl.get(url);
            if (params != null && !params.isEmpty()) {
                HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
                for (Map.Entry<String, ?> entry : params.entrySet()) {
                    // addQueryParameter encodes each pair and appends it after any query the URL
                    // already has. String.valueOf turns a null value into the text "null".
                    urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
                httpUrl = urlBuilder.build();
            }
            builder.url(httpUrl).get();
            if (disableRedirect) {
                // The Boolean tag is only a marker: enqueue looks for it and swaps in a client
                // that follows no redirects.
                builder.tag(Boolean.class, Boolean.TRUE);
            }
        } catch (Exception e) {
            // Reported synchronously on the calling thread, not on OkHttp's dispatcher. The call
            // is never tracked, so cancelRequest with the returned tag does nothing.
            failNow(callback, e);
            return tag;
        }
        return enqueue(builder, headers, tag, timeout, download, callback);
    }

    // ----------------------------------------------------------------- POST

    public String asyncPostWithTimeout(String url, byte[] body, String mediaType, CtripHTTPCallbackV2 callback, int timeout, Map<String, String> headers,
                                       String requestTag, boolean fromCRN, boolean needEncrypt, boolean needMetrics, boolean skipAutoSetCookie,
                                       int requestPath, CTNetworkControlWrapper controlTask) {
        String tag = tagOf(requestTag);
        Request.Builder builder = new Request.Builder();
        try {
            // An empty media type means JSON. A string that MediaType.parse cannot read gives
            // null, and the body is then sent without a content type.
            MediaType type = TextUtils.isEmpty(mediaType) ? MediaType_JSON : MediaType.parse(mediaType);
            byte[] sendBody = needEncrypt ? SOAHTTPUtil.encryptRequestIfNeed(headers, body, url) : body;
            // A null body is sent as zero bytes rather than failing the request.
            builder.url(url).post(RequestBody.create(sendBody == null ? new byte[0] : sendBody, type));
        } catch (Exception e) {
            failNow(callback, e);
            return tag;
        }
        return enqueue(builder, headers, tag, timeout, false, callback);
    }

    public String asyncPostWithMediaContent(String url, MediaType mediaType, byte[] data, int offset, int byteCount, Map<String, String> headers,
                                            CtripHTTPCallbackV2 callback, int timeout) {
        return asyncPostWithMediaContent(url, mediaType, data, offset, byteCount, headers, callback, null, timeout);
    }

    public String asyncPostWithMediaContent(String url, MediaType mediaType, byte[] data, int offset, int byteCount, Map<String, String> headers,
                                            CtripHTTPCallbackV2 callback, ProgressRequestListener progressListener, int timeout) {
        String tag = tagOf(null);
        Request.Builder builder = new Request.Builder();
        try {
            // RequestBody.create checks offset and byteCount against data's length and throws when
            // they are out of range; failNow reports that.
            RequestBody body = RequestBody.create(data, mediaType, offset, byteCount);
            if (progressListener != null) {
                body = new ProgressRequestBody(body, progressListener);
            }
            builder.url(url).post(body);
        } catch (Exception e) {
            failNow(callback, e);
            return tag;
        }
        return enqueue(builder, headers, tag, timeout, false, callback);
    }

    public void cancelRequest(String requestTag) {
        // tagOf never stores an empty tag, so there is nothing to look up.
        if (TextUtils.isEmpty(requestTag)) {
            return;
        }
        // Removing the entry before cancelling means the later onFailure finds no tracked entry
        // and sees the call as canceled, so a user cancel is not recorded as a host failure.
        Call call = calls.remove(requestTag);
        if (call != null) {
            call.cancel();
        }
    }

    // ----------------------------------------------------------------- sending

    private static String tagOf(String requestTag) {
        return TextUtils.isEmpty(requestTag) ? UUID.randomUUID().toString() : requestTag;
    }

    private OkHttpClient clientFor(int timeout, boolean download) {
        OkHttpClient base = okHttpClient;
        if (download) {
            if (downloadOkHttpClient == null) {
                // Downloads get a 60-second read timeout instead of 15 seconds, and they never get
                // a call timeout even when a timeout is passed in.
                downloadOkHttpClient = okHttpClient.newBuilder().readTimeout(60, TimeUnit.SECONDS).build();
            }
            base = downloadOkHttpClient;
        }
        if (timeout > 0 && !download) {
            // callTimeout bounds the whole call. With timeout 5000 a non-download request fails
            // after 5 seconds even though each phase alone may take 15. A timeout of 0 or less
            // keeps the base client, which has no call timeout.
            return base.newBuilder().callTimeout(timeout, TimeUnit.MILLISECONDS).build();
        }
        return base;
    }

    private String enqueue(Request.Builder builder, Map<String, String> headers, final String tag, int timeout, boolean download,
                           final CtripHTTPCallbackV2 callback) {
        // customerHeader goes in first and per-call headers second, so per-call values replace
        // global ones with the same key (exact, case-sensitive match).
        Map<String, String> all = new HashMap<>();
        if (customerHeader != null) {
            all.putAll(customerHeader);
        }
        if (headers != null) {
            all.putAll(headers);
        }
        for (Map.Entry<String, String> entry : all.entrySet()) {
            // Entries with an empty key or a null value are skipped. builder.header replaces any
            // earlier value for the same name.
            if (!TextUtils.isEmpty(entry.getKey()) && entry.getValue() != null) {
                builder.header(entry.getKey(), CtripHTTPUtils.getInstance().filterInvalidChar(entry.getValue()));
            }
        }
        // The tag also rides on the Request, so code that sees only the Call can read it with
        // request().tag(String.class).
        builder.tag(String.class, tag);
        Request request = builder.build();
        OkHttpClient client = clientFor(timeout, download);
        if (Boolean.TRUE.equals(request.tag(Boolean.class))) {
            // The redirect marker set in doGet is read here, after clientFor has already applied
            // the timeout choices, so both settings hold together.
            client = client.newBuilder().followRedirects(false).followSslRedirects(false).build();
        }
        Call call = client.newCall(request);
        // The call is stored before enqueue, so a cancelRequest issued right after this method
        // returns, or a callback that arrives quickly, finds the entry.
        calls.put(tag, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                boolean tracked = calls.remove(tag, call);
                // remove(tag, call) succeeds only if this exact call is still stored. A host is
                // marked as failed if the call was still tracked or was not cancelled; a call
                // cancelled through cancelRequest is neither.
                if (tracked || !call.isCanceled()) {
                    // Keyed by host alone; each failure overwrites that host's previous time with
                    // the current wall-clock milliseconds.
                    hostFailMapping.put(call.request().url().host(), System.currentTimeMillis());
                }
                if (callback == null) {
                    return;
                }
                CtripHttpFailure failure = new CtripHttpFailure();
                failure.setCall(call);
                failure.setException(e);
                failure.setExtInfo(new HashMap<String, String>());
                callback.onFailure(failure);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                calls.remove(tag);
                if (callback == null) {
                    // With no callback nobody will read the body, and OkHttp needs the response
                    // closed to release its connection.
                    response.close();
                    return;
                }
                // isSuccessful means a status from 200 to 299; anything else, including redirects
                // that were not followed, goes to onFailure.
                if (!response.isSuccessful()) {
                    CtripHttpFailure failure = new CtripHttpFailure();
                    failure.setCall(call);
                    failure.setRawResponse(response);
                    ResponseBody body = response.body();
                    try {
                        // bytes() reads the body to the end and closes it, so the body data lives
                        // here and not in rawResponse. A read error is swallowed, leaving the data
                        // null, and the failure is still delivered.
                        failure.setResponseRawBodyData(body != null ? body.bytes() : null);
                    } catch (IOException ignored) {
                    }
                    // For example a 404 gives the message "HTTP 404 Not Found", with the response
                    // attached for callers that check the exception type.
                    failure.setException(new SOAIOExceptionV2("HTTP " + response.code() + " " + response.message(), response));
                    failure.setExtInfo(new HashMap<String, String>());
                    callback.onFailure(failure);
                    return;
                }
                CtripHttpResponse httpResponse = new CtripHttpResponse();
                httpResponse.setCall(call);
                // The open response is handed over as is; the callback is responsible for reading
                // and closing it.
                httpResponse.setResponse(response);
                httpResponse.setExtInfo(new HashMap<String, String>());
                callback.onResponse(httpResponse);
            }
        });
        return tag;
    }

    private static void failNow(CtripHTTPCallbackV2 callback, Exception e) {
        if (callback == null) {
            return;
        }
        // No call or response is attached here, because the request never reached OkHttp.
        CtripHttpFailure failure = new CtripHttpFailure();
        failure.setException(e);
        failure.setExtInfo(new HashMap<String, String>());
        callback.onFailure(failure);
    }

    /** Reports how much of the body has been written. */
    private static class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final ProgressRequestListener listener;

        ProgressRequestBody(RequestBody delegate, ProgressRequestListener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // total can be -1 when the delegate's length is unknown; written then never equals it,
            // so done is never reported as true.
            final long total = contentLength();
            // The buffered wrapper collects the delegate's small writes and passes them to the
            // ForwardingSink in chunks, so progress is reported per chunk, not per delegate write.
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    // For a 100-byte body written in one chunk this reports (100, 100, true); with
                    // two chunks of 60 and 40 it reports (60, 100, false) and then (100, 100,
                    // true).
                    listener.onRequestProgress(written, total, written == total);
                }
            });
            delegate.writeTo(counting);
            // Without this flush, bytes still held in the counting buffer would never reach the
            // sink, and the final progress event would be missing.
            counting.flush();
        }
    }
}
