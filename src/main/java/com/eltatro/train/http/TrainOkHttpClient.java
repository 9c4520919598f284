/*
 * Sends HTTP requests through OkHttp and turns each result into a ResponseModel. Each request is
 * built from a RequestModel and run synchronously: a GET with query parameters, a form POST, a
 * JSON-body POST/PUT/DELETE, or a multipart image upload. The result carries the headers, status
 * code, a cookie map and the body text. doGet and doPost go through syncGet or syncPost, which
 * call getOkClient, and then through setRequestResult. postOther and postOtherImage use private
 * builders and fill their model inline. Cookies are held in two places: a per-host map inside the
 * cached OkHttp client's CookieJar, and the cookieManager field, which the setCookieStore and
 * getCookie* methods write and read and which every ResponseModel cookie map is built from. Most
 * methods first ask ASMUtils.getInterface for a handler under a fixed key and index; if one is
 * returned, the call is passed to its accessFunc and the local body is skipped.
 */
package com.eltatro.train.http;

import android.net.Proxy;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.model.others.RequestModel;
import com.eltatro.train.model.others.ResponseModel;
import com.eltatro.train.ssl.SSLVerification;
import com.eltatro.train.utils.StringUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.InetAddress;
import java.net.ProxySelector;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TrainOkHttpClient {
    /**
     * Content type of the single RequestBody that __postOther builds from getParamsBody(), so that
     * body is sent as UTF-8 JSON.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Content type given to every file part in __postOtherImage, whatever the file's real format.
     */
    public static final MediaType IMAGE = MediaType.parse("image/png");
    protected static String sharedKey = "a8e350f11770d1e0ce9f11ea7b9b2850";
    /**
     * Charset passed to URLEncoder and URLDecoder when cookie names and values are turned into
     * maps or strings.
     */
    public String CHARSET = "UTF-8";
    /**
     * Status sentinel: after postOther or postOtherImage copy response.code(), a code equal to
     * this value is rewritten to -1.
     */
    private static int defaultResponseCode = -9999;
    /**
     * Created eagerly when the class loads; getInstance only rebuilds it if the field has been set
     * to null.
     */
    private static TrainOkHttpClient trainOKHttpClient = new TrainOkHttpClient();
    /**
     * Built on the first getOkClient call and returned by every later call, so its timeouts and
     * cookie jar persist for the life of this instance.
     */
    private OkHttpClient _okClient;
    /**
     * Backing store for the getCookie* readers and the setCookieStore writers. clearCookie and
     * setCookieStore(String) set it to null. getCookieManager and getCookieStore recreate it
     * lazily, but getCookieStoreStr reads the field directly.
     */
    private CookieManager cookieManager = new CookieManager();//系统的cookie管理器

    /**
     * Sent as User-Agent whenever the caller's header map has no User-Agent key.
     */
    private String defaultUserAgent = "Mozilla/5.0 (iPhone; CPU iPhone OS 7_0 like Mac OS X; en-us) AppleWebKit/537.51.1 (KHTML, like Gecko) Version/7.0 Mobile/11A465 Safari/9537.53";

    /**
     * Private, so instances come only from the static field that getInstance returns.
     */
    private TrainOkHttpClient() {
    }

    public static TrainOkHttpClient getInstance() {

        // If ASMUtils returns a handler for this key and index 1, its accessFunc result is
        // returned as the instance, and the static field is neither checked nor created.
        if (ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 1) != null) {
            return (TrainOkHttpClient) ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 1).accessFunc(1, new Object[0], null);
        }

        if (trainOKHttpClient == null) {
            trainOKHttpClient = new TrainOkHttpClient();
        }
        return trainOKHttpClient;
    }


    /**
     * SSLSocketFactory工厂方法
     */
    private class SSLSocketFactoryEx extends SSLSocketFactory {

        /**
         * TLS context that the constructor initialises with a single delegating trust manager.
         * Every createSocket path below builds its sockets from this context's factory.
         */
        SSLContext sslContext = SSLContext.getInstance("TLS");

        /**
         * Resolves the platform X509 trust manager once and wraps it in an anonymous manager. Each
         * check is passed either to an ASMUtils handler, when one exists, or to the platform
         * manager. Throws if no platform X509 manager can be found.
         */
        public SSLSocketFactoryEx(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException {

            // Captured by the anonymous manager below, so all three trust methods share one
            // platform instance.
            final X509TrustManager platformTrustManager = platformTrustManager();

            TrustManager tm = new X509TrustManager() {

                @Override
                public X509Certificate[] getAcceptedIssuers() {

                    // Handler index 1 replaces getAcceptedIssuers; indexes 3 and 2 below replace
                    // the server and client checks. When one of those handlers exists, the
                    // platform check is not run and a normal return counts as trusted.
                    if (ASMUtils.getInterface("f33435a3cad1c284e47d4d5a7815b8dd", 1) != null) {
                        return (X509Certificate[]) ASMUtils.getInterface("f33435a3cad1c284e47d4d5a7815b8dd", 1).accessFunc(1, new Object[0], this);
                    }

                    return platformTrustManager.getAcceptedIssuers();
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {

                    if (ASMUtils.getInterface("f33435a3cad1c284e47d4d5a7815b8dd", 3) != null) {
                        ASMUtils.getInterface("f33435a3cad1c284e47d4d5a7815b8dd", 3).accessFunc(3, new Object[]{chain, authType}, this);
                        return;
                    }

                    // Without a handler, this throws CertificateException for any chain the
                    // device's default trust anchors do not accept, which aborts the TLS
                    // handshake.
                    platformTrustManager.checkServerTrusted(chain, authType);
                }

                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

                    if (ASMUtils.getInterface("f33435a3cad1c284e47d4d5a7815b8dd", 2) != null) {
                        ASMUtils.getInterface("f33435a3cad1c284e47d4d5a7815b8dd", 2).accessFunc(2, new Object[]{chain, authType}, this);
                        return;
                    }

                    platformTrustManager.checkClientTrusted(chain, authType);
                }
            };

            // No key managers are given, so no client certificate is offered. A null SecureRandom
            // makes SSLContext use its default source.
            sslContext.init(null, new TrustManager[]{tm}, null);
        }

        /**
         * Initialising the factory with a null KeyStore makes it use the system default trust
         * anchors. The first X509TrustManager in its list is returned, and a KeyStoreException is
         * rethrown as KeyManagementException so that the constructor declares only one failure
         * type.
         */
        private X509TrustManager platformTrustManager() throws NoSuchAlgorithmException, KeyManagementException {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (KeyStoreException e) {
                throw new KeyManagementException(e);
            }
            // Reached only when the default factory offers no X509 manager.
            throw new KeyManagementException("No X509TrustManager available");
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port,
                                   boolean autoClose) throws IOException {

            // The boolean is sent to the handler as a Byte, 1 for true and 0 for false, in the
            // handler's Object[] argument form.
            if (ASMUtils.getInterface("e91274eb6de4b38976b2e3767e632faa", 1) != null) {
                return (Socket) ASMUtils.getInterface("e91274eb6de4b38976b2e3767e632faa", 1).accessFunc(1, new Object[]{socket, host, new Integer(port), new Byte(autoClose ? (byte) 1 : (byte) 0)}, this);
            }

            // Layers TLS over an already connected socket, for example one opened through a proxy.
            // When autoClose is true, closing the TLS socket also closes the underlying one.
            return sslContext.getSocketFactory().createSocket(socket, host,
                    port, autoClose);
        }

        @Override
        public Socket createSocket() throws IOException {

            if (ASMUtils.getInterface("e91274eb6de4b38976b2e3767e632faa", 2) != null) {
                return (Socket) ASMUtils.getInterface("e91274eb6de4b38976b2e3767e632faa", 2).accessFunc(2, new Object[0], this);
            }

            // Returns an unconnected TLS socket; the caller connects it later.
            return sslContext.getSocketFactory().createSocket();
        }

        @Override
        public String[] getDefaultCipherSuites() {

            if (ASMUtils.getInterface("e91274eb6de4b38976b2e3767e632faa", 3) != null) {
                return (String[]) ASMUtils.getInterface("e91274eb6de4b38976b2e3767e632faa", 3).accessFunc(3, new Object[0], this);
            }

            return null;
        }

        @Override
        public String[] getSupportedCipherSuites() {

            if (ASMUtils.getInterface("e91274eb6de4b38976b2e3767e632faa", 4) != null) {
                return (String[]) ASMUtils.getInterface("e91274eb6de4b38976b2e3767e632faa", 4).accessFunc(4, new Object[0], this);
            }

            return null;
        }

        @Override
        public Socket createSocket(String host, int port) {

            if (ASMUtils.getInterface("e91274eb6de4b38976b2e3767e632faa", 5) != null) {
                return (Socket) ASMUtils.getInterface("e91274eb6de4b38976b2e3767e632faa", 5).accessFunc(5, new Object[]{host, new Integer(port)}, this);
            }

            return null;
        }

        @Override
        public Socket createSocket(InetAddress host, int port) {

            if (ASMUtils.getInterface("e91274eb6de4b38976b2e3767e632faa", 6) != null) {
                return (Socket) ASMUtils.getInterface("e91274eb6de4b38976b2e3767e632faa", 6).accessFunc(6, new Object[]{host, new Integer(port)}, this);
            }

            return null;
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) {

            if (ASMUtils.getInterface("e91274eb6de4b38976b2e3767e632faa", 7) != null) {
                return (Socket) ASMUtils.getInterface("e91274eb6de4b38976b2e3767e632faa", 7).accessFunc(7, new Object[]{host, new Integer(port), localHost, new Integer(localPort)}, this);
            }

            return null;
        }

        @Override
        public Socket createSocket(InetAddress address, int port,
                                   InetAddress localAddress, int localPort) {

            if (ASMUtils.getInterface("e91274eb6de4b38976b2e3767e632faa", 8) != null) {
                return (Socket) ASMUtils.getInterface("e91274eb6de4b38976b2e3767e632faa", 8).accessFunc(8, new Object[]{address, new Integer(port), localAddress, new Integer(localPort)}, this);
            }

            return null;
        }
    }

    /**
     * 获取OkHttpClient实例，超时均为30秒。客户端只构建一次，之后的调用返回缓存的实例。
     */
    public OkHttpClient getOkClient(boolean isSystemCookie) {

        // As elsewhere, the flag reaches the handler as a Byte, 1 or 0. The local body below does
        // not read isSystemCookie, so both values return the same cached client.
        if (ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 2) != null) {
            return (OkHttpClient) ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 2).accessFunc(2, new Object[]{new Byte(isSystemCookie ? (byte) 1 : (byte) 0)}, this);
        }

        // A builder and cookie jar are made on every call, but only the first call's result is
        // kept in _okClient. Changes to these settings therefore take effect only before the first
        // request.
        OkHttpClient.Builder clientbuilder = new OkHttpClient.Builder();
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustStore.load(null, null);
            new SSLSocketFactoryEx(trustStore);
        } catch (Exception e) {
        }
        // Connect, write and read each time out after 30 seconds; a timeout surfaces as an
        // IOException from execute().
        clientbuilder.connectTimeout(30, TimeUnit.SECONDS);
        clientbuilder.writeTimeout(30, TimeUnit.SECONDS);
        clientbuilder.readTimeout(30, TimeUnit.SECONDS);

        // In-memory jar keyed by host name only. It lives as long as the cached client and is
        // separate from the cookieManager field.
        CookieJar cookieJar = new CookieJar() {
            private final HashMap<String, List<Cookie>> cookieStoreJar = new HashMap<>();

            @Override//保证请求响应正常时即可自动保存cookie
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {

                // A handler at index 1 fully replaces storing, so nothing goes into cookieStoreJar
                // while it is present.
                if (ASMUtils.getInterface("aaa52a26899cdefaaeb1ff00377d90f1", 1) != null) {
                    ASMUtils.getInterface("aaa52a26899cdefaaeb1ff00377d90f1", 1).accessFunc(1, new Object[]{url, cookies}, this);
                    return;
                }

                // Replaces the whole cookie list stored under this host rather than merging
                // with the previous list.
                cookieStoreJar.put(url.host(), cookies);
            }

            @Override //构建请求时，添加cookie前会首先获取当前cookie
            public List<Cookie> loadForRequest(HttpUrl url) {

                if (ASMUtils.getInterface("aaa52a26899cdefaaeb1ff00377d90f1", 2) != null) {
                    return (List) ASMUtils.getInterface("aaa52a26899cdefaaeb1ff00377d90f1", 2).accessFunc(2, new Object[]{url}, this);
                }

                List<Cookie> cookies = cookieStoreJar.get(url.host());
                return cookies == null ? new ArrayList<Cookie>() : cookies;
            }
        };
        clientbuilder.cookieJar(cookieJar);
        // Caching here keeps one connection pool and one cookie jar shared across all requests
        // made through this instance.
        if (_okClient == null)
            _okClient = clientbuilder.build();
        return _okClient;
    }


    /**
     * 发起一个Get请求。
     *
     * @param request RequestModel请求
     * @return ResponseModel 请求相应
     */
    public ResponseModel doGet(RequestModel request) {


        if (ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 3) != null) {
            return (ResponseModel) ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 3).accessFunc(3, new Object[]{request}, this);
        }

        // syncGet returns null for a blank URL or an IOException. setRequestResult turns that null
        // into code -1 with empty maps and an empty body.
        Response response = syncGet(request);
        ResponseModel model = setRequestResult(response, request);
        return model;
    }

    /**
     * 发起一个Post请求。
     *
     * @param request RequestModel请求
     * @return ResponseModel请求结果
     */
    public ResponseModel doPost(RequestModel request) {

        if (ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 4) != null) {
            return (ResponseModel) ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 4).accessFunc(4, new Object[]{request}, this);
        }

        // Same flow as doGet but with a form-encoded POST, so the same null handling applies.
        Response response = syncPost(request);
        ResponseModel model = setRequestResult(response, request);
        return model;
    }


    public ResponseModel postOther(RequestModel request) {


        if (ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 5) != null) {
            return (ResponseModel) ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 5).accessFunc(5, new Object[]{request}, this);
        }

        ProxySelector.getDefault();
        // Null when the URL is blank, the request cannot be built, or execute() throws.
        Response response = __postOther(request);

        ResponseModel model = new ResponseModel();
        if (response != null) {
            // The header map keeps one value per name, and the cookie map comes from
            // cookieManager, not from the response's Set-Cookie headers.
            model.setHeaders(getResponseHeaderMap(response.headers()));
            model.setCode(response.code());
            model.setCookie(getCookieHashMap());
            // The Vary header picks the body reader. Only an exact, case-insensitive
            // "Accept-Encoding" goes to getResponseString, which detects gzip by its first two
            // bytes. A value such as "Accept-Encoding, User-Agent" is not equal, so it goes to
            // getResponseStringEx, which decodes the body as plain UTF-8. Both readers close the
            // body.
            if (!StringUtil.emptyOrNull(response.header("Vary")) && response.header("Vary").equalsIgnoreCase("Accept-Encoding")) {
                model.setResponseStr(getResponseString(response));
            } else {
                model.setResponseStr(getResponseStringEx(response));
            }
            // The code is copied again after the body has been read, then the sentinel is mapped
            // to -1, so callers see -1 both for "no response" and for that sentinel.
            model.setCode(response.code());
            if (model.getCode() == defaultResponseCode) {
                model.setCode(-1);
            }
        } else {
            // No response at all: callers get code -1 with non-null empty maps and an empty body
            // string, so they can read the fields without null checks.
            model.setCode(-1);
            model.setCookie(new HashMap<String, String>());
            model.setHeaders(new HashMap<String, String>());
            model.setResponseStr("");
        }
        return model;
    }


    public ResponseModel postOtherImage(RequestModel request) {

        if (ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 6) != null) {
            return (ResponseModel) ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 6).accessFunc(6, new Object[]{request}, this);
        }

        ProxySelector.getDefault();
        // Same response handling as postOther, but the request is a multipart upload of the files
        // listed in getImageList().
        Response response = __postOtherImage(request);

        ResponseModel model = new ResponseModel();
        if (response != null) {
            model.setHeaders(getResponseHeaderMap(response.headers()));
            model.setCode(response.code());
            model.setCookie(getCookieHashMap());
            if (!StringUtil.emptyOrNull(response.header("Vary")) && response.header("Vary").equalsIgnoreCase("Accept-Encoding")) {
                model.setResponseStr(getResponseString(response));
            } else {
                model.setResponseStr(getResponseStringEx(response));
            }
            model.setCode(response.code());
            if (model.getCode() == defaultResponseCode) {
                model.setCode(-1);
            }
        } else {
            model.setCode(-1);
            model.setCookie(new HashMap<String, String>());
            model.setHeaders(new HashMap<String, String>());
            model.setResponseStr("");
        }
        return model;
    }

    /**
     * Fills a ResponseModel from a GET or form-POST result. The body is read either as Base64 or
     * as text, depending on request.isGetDate().
     */
    public ResponseModel setRequestResult(Response response, RequestModel request) {

        if (ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 7) != null) {
            return (ResponseModel) ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 7).accessFunc(7, new Object[]{response, request}, this);
        }

        ResponseModel model = new ResponseModel();
        // A null response gives the same defaults as in postOther: code -1, empty maps, empty body
        // string.
        if (response == null) {
            model.setCode(-1);
            model.setCookie(new HashMap<String, String>());
            model.setHeaders(new HashMap<String, String>());
            model.setResponseStr("");
            return model;
        }

        // getResponseHeaderMap keeps only the last value of a repeated header, so of several
        // Set-Cookie lines only one survives here.
        model.setHeaders(getResponseHeaderMap(response.headers()));

        model.setCode(response.code());
        model.setCookie(getCookieHashMap());
        try {
            // When isGetDate() is true, the raw body bytes are returned as a single-line Base64
            // string with no trailing newline. For example, the bytes 0x00 0x01 become "AAE=".
            // bytes() reads the whole body into memory and closes it.
            if (request.isGetDate()) {
                try {
                    model.setResponseStr(Base64.encodeToString(response.body().bytes(), Base64.NO_WRAP));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // Otherwise the body goes through getResponseString, which inflates gzip-framed
                // content and decodes the result as UTF-8.
                model.setResponseStr(getResponseString(response));
            }
        } catch (Exception e) {

        }

        return model;
    }


    /**
     * 发送post请求
     */
    public Response syncPost(RequestModel request) {

        // Returns the raw okhttp Response; the caller must read or close its body so the
        // connection can be reused.
        if (ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 8) != null) {
            return (Response) ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 8).accessFunc(8, new Object[]{request}, this);
        }

        String url = request.getUrl();
        // A null, empty or whitespace-only URL returns null before any network activity.
        if (null == url || "".equals(url.trim()))
            return null;
        boolean isSystemCookie = true;
        // The caller's own header map is changed in place: User-Agent is added to it, so the
        // RequestModel keeps that header afterwards. containsKey is called before any null check,
        // so getHeaders() must not return null here.
        HashMap<String, String> headers = request.getHeaders();
        if (!headers.containsKey("User-Agent")) {
            headers.put("User-Agent", defaultUserAgent);
        }
        // A Cookie header in the request switches to caller-supplied cookies. tempCookieMange is
        // taken from the current store first, because setCookieStore(String) then sets
        // cookieManager to null and rebuilds it from the raw header string.
        if (headers != null && !headers.containsKey("Cookie")) {

        } else {
            isSystemCookie = false;
            tempCookieMange = new CookieManager(getCookieManager().getCookieStore(), CookiePolicy.ACCEPT_ALL);
            tempCookie = headers.get("Cookie");
            setCookieStore(headers.get("Cookie"));

        }
        // Every map entry becomes a header, including Cookie, so the caller's raw cookie string is
        // sent unchanged. OkHttp's add throws IllegalArgumentException for a null or invalid name
        // or value.
        Headers.Builder headerBuilder = new Headers.Builder();
        if (headers != null && headers.size() != 0) {

            for (String header : headers.keySet()) {
                headerBuilder.add(header, headers.get(header));
            }
        }
        // Parameters are form-encoded (application/x-www-form-urlencoded) in HashMap iteration
        // order; a null key or value in the params map fails at toString().
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : request.getParams().entrySet()) {
            builder.add(entry.getKey().toString(), entry.getValue().toString());
        }
        RequestBody formBody = builder.build();
        final Request req = new Request.Builder().url(url).headers(headerBuilder.build()).post(formBody).build();
        // The flag computed above only reaches a handler; the local getOkClient returns the cached
        // client for both values.
        OkHttpClient client = getOkClient(isSystemCookie);
        Response response = null;
        try {
            // An IOException such as a timeout, refused connection or TLS failure is printed and
            // null is returned, so callers cannot tell it apart from a blank URL.
            response = client.newCall(req).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return response;


    }

    /**
     * Holds the last raw Cookie header seen by syncGet or syncPost; clearCookie resets it to an
     * empty string.
     */
    private String tempCookie = "";
    /**
     * A manager wrapping the cookie store as it was just before a caller-supplied Cookie header
     * replaced cookieManager, with the ACCEPT_ALL policy.
     */
    private CookieManager tempCookieMange = new CookieManager();

    /**
     * GET counterpart of syncPost: the params map becomes query parameters instead of a form body,
     * and the same User-Agent, Cookie and null-return rules apply.
     */
    public Response syncGet(RequestModel request) {

        if (ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 9) != null) {
            return (Response) ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 9).accessFunc(9, new Object[]{request}, this);
        }

        String url = request.getUrl();
        HashMap<String, String> urlParams = request.getParams();
        HashMap<String, String> headers = request.getHeaders();
        if (null == url || "".equals(url.trim()))
            return null;
        // As in syncPost, this runs before the null check on headers below, so a null map fails
        // here.
        if (!headers.containsKey("User-Agent")) {
            headers.put("User-Agent", defaultUserAgent);
        }
        // The headers are copied before the Cookie branch, so the raw Cookie header is sent as
        // given even though setCookieStore(String) also stores it.
        Headers.Builder headerBuilder = new Headers.Builder();
        if (headers != null && headers.size() != 0) {
            for (String header : headers.keySet()) {
                headerBuilder.add(header, headers.get(header));
            }
        }
        boolean isSystemCookie = true;
        if (headers != null && !headers.containsKey("Cookie")) {

        } else {
            isSystemCookie = false;
            tempCookieMange = new CookieManager(getCookieManager().getCookieStore(), CookiePolicy.ACCEPT_ALL);
            tempCookie = headers.get("Cookie");
            setCookieStore(headers.get("Cookie"));

        }
        Uri.Builder uri = Uri.parse(url).buildUpon();
        if (urlParams != null) {
            for (Map.Entry<String, String> params : urlParams.entrySet()) {
                uri.appendQueryParameter(params.getKey(), (String) params.getValue());
            }
        }
        url = uri.build().toString();
        final Request req = new Request.Builder().url(url).headers(headerBuilder.build()).get().build();
        OkHttpClient client = getOkClient(isSystemCookie);
        Response response = null;
        try {
            response = client.newCall(req).execute();
        } catch (IOException e) {
            e.printStackTrace();

        }


        return response;

    }


    /**
     * 发起一个自定义的Post请求。 URL由外部指定。
     *
     * @param request 请求，包含URL、表头以及提交的参数
     * @return Response请求相应。
     */
    private Response __postOther(RequestModel request) {

        // Builds a JSON-body request whose HTTP method is chosen by the RequestModel flags.
        if (ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 10) != null) {
            return (Response) ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 10).accessFunc(10, new Object[]{request}, this);
        }

        String url = request.getUrl();
        // A blank or null URL returns null, which postOther reports as code -1.
        if (null == url || "".equals(url.trim()))
            return null;
        // Passes true without looking at a Cookie header; unlike syncGet and syncPost, a caller
        // Cookie header here is only sent as a header and never written into cookieManager.
        OkHttpClient client = getOkClient(true);
        HashMap<String, String> headers = request.getHeaders();
        // Unlike the sync methods, this path accepts a null header map, in which case no headers
        // are added at all.
        if (null != headers && !headers.containsKey("User-Agent")) {
            headers.put("User-Agent", defaultUserAgent);
        }
        Headers.Builder headerBuilder = new Headers.Builder();
        if (headers != null && headers.size() != 0) {

            for (String header : headers.keySet()) {
                headerBuilder.add(header, headers.get(header));
            }
        }
        try {
            // The body is built for every method, including DELETE, which then ignores it. A null
            // params body throws, and the outer catch turns that into a null return.
            RequestBody bodyParams = RequestBody.create(JSON, request.getParamsBody());
            Request req;
            // Flag precedence: isPostBody or isPostBodyEx wins over isPut, and isPut wins over
            // isDelete. With no flag set, the request still falls back to POST; DELETE is sent
            // without a body.
            if (request.isPostBody() || request.isPostBodyEx()) {
                req = new Request.Builder().url(url).headers(headerBuilder.build()).post(bodyParams).build();
            } else if (request.isPut()) {
                req = new Request.Builder().url(url).headers(headerBuilder.build()).put(bodyParams).build();
            } else if (request.isDelete()) {
                req = new Request.Builder().url(url).headers(headerBuilder.build()).delete().build();
            } else {
                req = new Request.Builder().url(url).headers(headerBuilder.build()).post(bodyParams).build();
            }
            Response response = null;
            try {
                // Execution errors are printed and give null, just like build errors.
                response = client.newCall(req).execute();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return response;
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * Builds a multipart/form-data POST with one part per image path; the header and URL rules
     * match __postOther.
     */
    private Response __postOtherImage(RequestModel request) {

        if (ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 11) != null) {
            return (Response) ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 11).accessFunc(11, new Object[]{request}, this);
        }

        String url = request.getUrl();

        if (null == url || "".equals(url.trim()))
            return null;
        OkHttpClient client = getOkClient(true);
        HashMap<String, String> headers = request.getHeaders();
        if (null != headers && !headers.containsKey("User-Agent")) {
            headers.put("User-Agent", defaultUserAgent);
        }
        Headers.Builder headerBuilder = new Headers.Builder();
        if (headers != null && headers.size() != 0) {

            for (String header : headers.keySet()) {
                headerBuilder.add(header, headers.get(header));
            }
        }
        try {

            //创建MultipartBody.Builder，用于添加请求的数据
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            // Each path becomes a part named "file" with the file name "image" plus its index.
            // With two paths, the parts are "image0" and "image1", both typed image/png. Each file
            // is read only when the body is written, so a missing file fails inside execute() as
            // an IOException and gives null.
            if (request.getImageList() != null && request.getImageList().size() != 0) {
                for (int i = 0; i < request.getImageList().size(); i++) {
                    File file = new File((String) request.getImageList().get(i)); //生成文件
                    builder.addFormDataPart("file", "image" + i, RequestBody.create(IMAGE, file));
                }
            }
            //创建RequestBody
            RequestBody body = builder.build();
            final Request req = new Request.Builder().url(url).headers(headerBuilder.build()).post(body).build();
            Response response = null;
            try {
                response = client.newCall(req).execute();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return response;
        } catch (Exception exception) {
            return null;
        }
    }


    private boolean isWifiProxy() {
        if (ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 12) != null) {
            return (Boolean) ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 12).accessFunc(12, new Object[0], this);
        }

        final boolean IS_ICS_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String proxyAddress;
        int proxyPort;
        try {
            if (IS_ICS_OR_LATER) {
                proxyAddress = System.getProperty("http.proxyHost");
                String portStr = System.getProperty("http.proxyPort");
                proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));

            } else {
                proxyAddress = Proxy.getHost(PalApplication.getContext());
                proxyPort = Proxy.getPort(PalApplication.getContext());
            }

            return (!TextUtils.isEmpty(proxyAddress)) && (proxyPort != -1);
        } catch (Exception localException) {
            return false;
        }
    }


    private String getResponseString(Response response) {

        if (ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 13) != null) {
            return (String) ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 13).accessFunc(13, new Object[]{response}, this);
        }

        String s = null;
        try {
            InputStream in = response.body().byteStream();
            FilterInputStream inn = new BufferedInputStream(in);
            // mark(2) followed by reset() lets the first two bytes be checked and then handed
            // back, so the text reader below still sees the whole stream.
            inn.mark(2);
            byte[] header = new byte[2];
            // read may return fewer than two bytes. With one byte, header[1] stays 0, so the value
            // cannot equal the gzip magic; with an empty body, result is -1.
            int result = inn.read(header);
            inn.reset();
            int headerData = getShort(header);
            //Gzip 流 的前两个字节是 0x1f8b
            if (result != -1 && headerData == 0x1f8b) {
                // Only a stream starting with the gzip magic is inflated; any other body is
                // decoded as it is. This works whether or not OkHttp has already handled
                // Content-Encoding.
                inn = new GZIPInputStream(inn);
            }
            InputStreamReader reader = new InputStreamReader(inn, "utf-8");
            // Decoded as UTF-8 in 100-character chunks; an empty body gives an empty string.
            char[] c = new char[100];
            StringBuffer text = new StringBuffer();
            int count = 0;
            while ((count = reader.read(c)) > 0) {
                text.append(c, 0, count);
            }
            s = text.toString();

            inn.close();
            reader.close();
        } catch (Exception e) {
        } finally {
            // The body is closed in finally whatever happened, which releases the connection back
            // to OkHttp's pool.
            if (response.body() != null) {
                response.body().close();
            }
        }
        return s;
    }

    private String getResponseStringEx(Response response) {

        // Plain UTF-8 reader used by postOther and postOtherImage when Vary is not exactly
        // Accept-Encoding. It does no gzip detection.
        if (ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 14) != null) {
            return (String) ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 14).accessFunc(14, new Object[]{response}, this);
        }

        String s = null;
        try {
            InputStream in = response.body().byteStream();
            BufferedInputStream inn = new BufferedInputStream(in);
            InputStreamReader reader = new InputStreamReader(inn, "utf-8");
            BufferedReader br = new BufferedReader(reader);
            StringBuffer temp = new StringBuffer();
            // The body is read as UTF-8 in chunks, so line terminators are kept. Any failure
            // returns null.
            char[] c = new char[100];
            int count = 0;
            while ((count = br.read(c)) > 0) {
                temp.append(c, 0, count);
            }
            s = temp.toString();
            br.close();
        } catch (Exception e) {
            s = null;
        } finally {
            // As in getResponseString, the body is always closed here, so the Response cannot be
            // read again after this call.
            if (response.body() != null) {
                response.body().close();
            }
        }
        return s;
    }

    /**
     * Combines two bytes into a big-endian value. For example, 0x1f and 0x8b give (0x1f << 8) |
     * 0x8b = 0x1f8b. The mask keeps the second byte unsigned; the first byte is sign-extended,
     * which only matters when it is 0x80 or higher.
     */
    private int getShort(byte[] data) {
        if (ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 15) != null) {
            return (Integer) ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 15).accessFunc(15, new Object[]{data}, this);
        }

        return (data[0] << 8) | (data[1] & 0xff);
    }


    /**
     * Flattens OkHttp Headers into one entry per name. Headers.get returns the last value for a
     * name, so repeated headers keep only their final occurrence.
     */
    public HashMap<String, String> getResponseHeaderMap(Headers headers) {

        if (ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 16) != null) {
            return (HashMap) ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 16).accessFunc(16, new Object[]{headers}, this);
        }

        HashMap<String, String> headerstate = new HashMap<>();
        Set<String> keys = headers.names();
        for (String key : keys) {
            headerstate.put(key, headers.get(key));
        }
        return headerstate;

    }

    /**
     * Builds a map from the cookies in cookieManager's store, with names and values URL-encoded in
     * CHARSET; for example, a value of "a b" becomes "a+b". Cookies with the same name from
     * different domains overwrite each other in list order, and an exception stops the loop,
     * returning the entries already added.
     */
    public HashMap<String, String> getCookieHashMap() {

        if (ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 17) != null) {
            return (HashMap) ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 17).accessFunc(17, new Object[0], this);
        }

        HashMap<String, String> cookies = new HashMap<>();
        try {
            List<HttpCookie> cookieList = getCookieList();
            if (cookieList != null) {
                for (HttpCookie cookie : cookieList) {
                    cookies.put(URLEncoder.encode(cookie.getName(), CHARSET), URLEncoder.encode(cookie.getValue(), CHARSET));
                }
            }
        } catch (Exception e) {
        }
        return cookies;
    }

    /**
     * Empties the current store and drops cookieManager, so the next getCookieManager or
     * getCookieStore call starts with a new empty manager. The temporary cookie snapshot is reset
     * as well.
     */
    public void clearCookie() {

        if (ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 18) != null) {
            ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 18).accessFunc(18, new Object[0], this);
            return;
        }

        if (cookieManager != null) {
            cookieManager.getCookieStore().removeAll();
            cookieManager = null;
        }
        tempCookieMange = new CookieManager();
        tempCookie = "";
    }

    /**
     * Replaces all cookies with ones parsed from a "name=value;name=value" string. The string is
     * split on ';' and then on '='. For example, "a=1;b=2" gives two cookies, while "x=1=2" splits
     * into three pieces and is skipped.
     */
    public void setCookieStoreEx(String cookies) {
        if (ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 19) != null) {
            ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 19).accessFunc(19, new Object[]{cookies}, this);
            return;
        }

        try {

            clearCookie();
            if (!StringUtil.emptyOrNull(cookies)) {
                String[] tmp = cookies.split(";");

                // getCookieManager recreates the manager that clearCookie just set to null, so the
                // policy and cookies go into that new instance.
                getCookieManager().setCookiePolicy(CookiePolicy.ACCEPT_ALL);
                List<HttpCookie> cookieResult = new ArrayList<>();
                for (int i = 0; i < tmp.length; i++) {
                    String[] temp = tmp[i].split("=");
                    if (temp.length == 2) {

                        HttpCookie cookie = new HttpCookie(temp[0], temp[1]);
                        // Version 0 marks each cookie as a Netscape-style cookie, and every parsed
                        // cookie is given the same fixed domain.
                        cookie.setVersion(0);
                        cookie.setDomain(".vsct.fr");

                        // Cookies added with a null URI are not tied to any URI in the store, but
                        // getCookies() still returns them.
                        getCookieManager().getCookieStore().add(null, cookie);
                    }
                }
            }
            HttpCookie cookie = getCookieManager().getCookieStore().getCookies().get(0);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Removes cookies whose domain matches hostName exactly, ignoring case. A leading dot counts
     * as a difference, so ".example.com" is kept when removing "example.com". Cookies with no
     * domain are always kept. The survivors are re-added with a null URI after removeAll().
     */
    public void clearCookie(String hostName) {


        if (ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 20) != null) {
            ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 20).accessFunc(20, new Object[]{hostName}, this);
            return;
        }
        if (cookieManager != null) {
            List<HttpCookie> cookieResult = new ArrayList<>();
            List<HttpCookie> tmpCookieResult = new ArrayList<>();
            List<HttpCookie> cookies = cookieManager.getCookieStore().getCookies();
            for (int i = 0; i < cookies.size(); i++) {
                if (cookies.get(i).getDomain() == null || !cookies.get(i).getDomain().equalsIgnoreCase(hostName)) {
                    tmpCookieResult.add(cookies.get(i));
                }
            }
            cookieManager.getCookieStore().removeAll();
            for (int i = 0; i < tmpCookieResult.size(); i++) {
                cookieManager.getCookieStore().add(null, tmpCookieResult.get(i));
            }
        }


    }

    /**
     * Returns the store of cookieManager, creating a default manager first if the field is null,
     * so the result is never null.
     */
    public CookieStore getCookieStore() {

        if (ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 21) != null) {
            return (CookieStore) ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 21).accessFunc(21, new Object[0], this);
        }

        if (cookieManager == null) {
            cookieManager = new CookieManager();
        }
        return cookieManager.getCookieStore();
    }

    /**
     * Swaps in a new manager over the given store. Unlike setCookieStore(String), it does not
     * install the manager as the default CookieHandler.
     */
    public void setCookieStore(CookieStore cookieStore) {

        if (ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 22) != null) {
            ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 22).accessFunc(22, new Object[]{cookieStore}, this);
            return;
        }

        // A null policy makes CookieManager fall back to ACCEPT_ORIGINAL_SERVER.
        cookieManager = new CookieManager(cookieStore, null);
    }

    /**
     * Lazily creates a manager with the default policy. The setCookieStore and setCookieStoreEx
     * methods rely on this after setting the field to null.
     */
    public CookieManager getCookieManager() {

        if (ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 23) != null) {
            return (CookieManager) ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 23).accessFunc(23, new Object[0], this);
        }

        if (cookieManager == null) {
            cookieManager = new CookieManager();
        }
        return cookieManager;
    }

    /**
     * Joins every stored cookie as URL-decoded "name=value" pairs separated by ';' without spaces.
     * For example, a=1 and b=x%20y give "a=1;b=x y". This method reads the field directly, so
     * after clearCookie the resulting NullPointerException is caught and "" is returned.
     */
    public String getCookieStoreStr() {

        if (ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 24) != null) {
            return (String) ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 24).accessFunc(24, new Object[0], this);
        }

        String cookies = "";
        try {
            CookieStore store = this.cookieManager.getCookieStore();
            if (store != null) {
                List<HttpCookie> cookeList = store.getCookies();
                if (cookeList != null && cookeList.size() > 0) {
                    int index = 0;
                    for (HttpCookie item : cookeList) {
                        cookies += index > 0 ? ";" : "";
                        cookies += String.format("%s=%s", URLDecoder.decode(item.getName(), CHARSET), URLDecoder.decode(item.getValue(), CHARSET));
                        index++;
                    }
                }
            }
        } catch (Exception e) {

        }
        return cookies;
    }

    /**
     * Same joining as getCookieStoreStr, but only for cookies whose domain equals hostName,
     * ignoring case. index counts only the matched cookies, so no leading ';' appears when earlier
     * cookies are skipped.
     */
    public String getCookieStoreStr(String hostName) {

        if (ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 25) != null) {
            return (String) ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 25).accessFunc(25, new Object[]{hostName}, this);
        }

        String cookies = "";
        try {
            CookieStore store = this.cookieManager.getCookieStore();
            if (store != null) {
                List<HttpCookie> cookeList = store.getCookies();
                if (cookeList != null && cookeList.size() > 0) {
                    int index = 0;
                    for (HttpCookie item : cookeList) {
                        if (item.getDomain() != null && item.getDomain().equalsIgnoreCase(hostName)) {
                            cookies += index > 0 ? ";" : "";
                            cookies += String.format("%s=%s", URLDecoder.decode(item.getName(), CHARSET), URLDecoder.decode(item.getValue(), CHARSET));
                            index++;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return cookies;
    }

    /**
     * Returns the store's cookies; with the default in-memory store, expired cookies are dropped
     * by getCookies().
     */
    public List<HttpCookie> getCookieList() {

        if (ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 26) != null) {
            return (List) ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 26).accessFunc(26, new Object[0], this);
        }

        List<HttpCookie> cookies = new ArrayList<HttpCookie>();
        CookieStore store = getCookieStore();
        if (store != null) {
            cookies = store.getCookies();
        }
        return cookies;
    }

    /**
     * Same result as getCookieHashMap: URL-encoded names and values, later cookies with the same
     * name overwriting earlier ones, and partial results on exception.
     */
    public HashMap<String, String> getCookieHasMap() {

        if (ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 27) != null) {
            return (HashMap) ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 27).accessFunc(27, new Object[0], this);
        }

        HashMap<String, String> cookieDic = new HashMap<String, String>();
        try {
            if (this.getCookieStore() != null) {
                List<HttpCookie> cookeList = this.getCookieStore().getCookies();
                if (cookeList != null) {
                    for (HttpCookie item : cookeList) {
                        cookieDic.put(URLEncoder.encode(item.getName(), CHARSET), URLEncoder.encode(item.getValue(), CHARSET));
                    }
                }
            }
        } catch (Exception e) {

        }
        return cookieDic;
    }

    /**
     * One map per cookie with the keys "name", "value" and "domain". Values are not encoded, and
     * "domain" may be null for cookies parsed without a domain. Unlike the hash map, same-named
     * cookies are all kept.
     */
    public ArrayList<HashMap<String, String>> getCookieArrayList() {

        if (ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 28) != null) {
            return (ArrayList) ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 28).accessFunc(28, new Object[0], this);
        }

        ArrayList<HashMap<String, String>> cookieArray = new ArrayList<HashMap<String, String>>();
        try {
            if (this.getCookieStore() != null) {
                List<HttpCookie> cookeList = this.getCookieStore().getCookies();
                if (cookeList != null) {
                    for (HttpCookie item : cookeList) {
                        HashMap<String, String> cookieDic = new HashMap<String, String>();
                        cookieDic.put("name", item.getName());
                        cookieDic.put("value", item.getValue());
                        cookieDic.put("domain", item.getDomain());
                        cookieArray.add(cookieDic);
                    }
                }
            }
        } catch (Exception e) {

        }
        return cookieArray;
    }

    /**
     * Rebuilds cookieManager from a raw "name=value;..." string, such as a request Cookie header.
     * The fields are not given a domain, and every cookie is added with a null URI.
     */
    public void setCookieStore(String cookies) {

        if (ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 29) != null) {
            ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 29).accessFunc(29, new Object[]{cookies}, this);
            return;
        }

        try {

            // Dropping the field makes the getCookieManager calls below create a new manager. A
            // null or empty string therefore leaves the field null until the next lazy access, and
            // nothing is installed as the default handler.
            cookieManager = null;
            if (!StringUtil.emptyOrNull(cookies)) {
                String[] tmp = cookies.split(";");

                getCookieManager().setCookiePolicy(CookiePolicy.ACCEPT_ALL);
                // Sets the process-wide default CookieHandler, so java.net connections elsewhere
                // in the app also use this manager and its ACCEPT_ALL policy.
                CookieHandler.setDefault(getCookieManager());
                List<HttpCookie> cookieResult = new ArrayList<HttpCookie>();
                for (int i = 0; i < tmp.length; i++) {
                    // Pieces that do not split into exactly two parts on '=' are skipped.
                    // HttpCookie rejects names containing characters that are not allowed in a
                    // token, such as a space left after ';'; the catch then stops parsing, and the
                    // cookies added so far are kept.
                    String[] temp = tmp[i].split("=");
                    if (temp.length == 2) {

                        HttpCookie cookie = new HttpCookie(temp[0], temp[1]);
                        getCookieManager().getCookieStore().add(null, cookie);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Builds a separate manager from a "name=value;..." string and returns it without touching
     * cookieManager or the default handler. Each parsed cookie gets the same fixed domain, and an
     * empty input returns an empty manager with the default policy.
     */
    public CookieManager getCookieManagerEx(String cookies) {

        if (ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 30) != null) {
            return (CookieManager) ASMUtils.getInterface("794ec7064e7d4a95426dc0ccb3a06327", 30).accessFunc(30, new Object[]{cookies}, this);
        }

        CookieManager cookieManager = new CookieManager();
        try {
            if (!StringUtil.emptyOrNull(cookies)) {
                String[] tmp = cookies.split(";");

                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
                List<HttpCookie> cookieResult = new ArrayList<HttpCookie>();
                for (int i = 0; i < tmp.length; i++) {
                    String[] temp = tmp[i].split("=");
                    if (temp.length == 2) {

                        HttpCookie cookie = new HttpCookie(temp[0], temp[1]);
                        cookie.setDomain("kyfw.12306.cn");

                        cookieManager.getCookieStore().add(null, cookie);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return cookieManager;
    }


}
