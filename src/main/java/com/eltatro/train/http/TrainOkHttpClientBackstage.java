/*
 * Sends blocking HTTP GET, form POST and JSON POST/PUT/DELETE requests through one cached
 * OkHttpClient, and wraps each reply in a ResponseModel holding status code, headers, cookie map
 * and body text. Callers go through doGet, doPost or postOther. These build the request in
 * syncGet, syncPost or __postOther, then turn the Response into a model, decoding the body as
 * UTF-8 (with gzip sniffing on some paths) or as Base64 of the raw bytes. A Cookie header on a GET
 * or form POST is parsed into the shared cookieManager, which the cookie getters and clear methods
 * read and rebuild, while OkHttp's cookie jar keeps its own per-host lists. Most methods first ask
 * ASMUtils.getInterface for an override under a fixed key and index; when one is returned, they
 * forward their arguments to its accessFunc and skip the local body.
 */
package com.eltatro.train.http;

import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.others.RequestModel;
import com.eltatro.train.model.others.ResponseModel;
import com.eltatro.train.ssl.SSLVerification;
import com.eltatro.train.utils.StringUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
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
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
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
import javax.net.ssl.X509TrustManager;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TrainOkHttpClientBackstage {

    /**
     * Created eagerly when the class loads, so getInstance normally returns this object without
     * building a new one.
     */
    private static TrainOkHttpClientBackstage trainOKHttpClient = new
            TrainOkHttpClientBackstage();
    /**
     * Marker status: postOther reports a response whose code equals this value as -1, the same
     * code used for a missing response.
     */
    private static int defaultResponseCode = -9999;
    /**
     * Shared cookie store for the Cookie-header path. clearCookie and setCookieStore(String) set
     * it to null, and getCookieManager and getCookieStore recreate an empty manager on the next
     * call, so code that reads this field directly can see null.
     */
    private CookieManager cookieManager = new CookieManager();
    /**
     * Sent as User-Agent by the three request builders whenever the caller's header map has no
     * User-Agent entry.
     */
    private String defaultUserAgent = "Mozilla/5.0 (iPhone; CPU iPhone OS 7_0 like Mac OS" +
            " X; en-us) AppleWebKit/537.51.1 (KHTML, like Gecko) Version/7.0 Mobile/11A465" +
            " Safari/9537.53";
    /**
     * Built on the first getOkClient call and reused afterwards, so every request shares one
     * connection pool, one timeout setting and one cookie jar.
     */
    private OkHttpClient _okClient;
    /**
     * Rebuilt on each request that carries a Cookie header. It wraps the store that was current
     * just before that header replaced cookieManager, and clearCookie() resets it to an empty
     * manager.
     */
    private CookieManager tempCookieMange = new CookieManager();
    /**
     * Holds the raw Cookie header text of the last request that sent one; clearCookie() resets it
     * to an empty string.
     */
    private String tempCookie = "";

    /**
     * Content type for the JSON bodies built in __postOther.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    protected static String apiKey = "YOUR_API_KEY";

    /**
     * Charset passed to URLEncoder and URLDecoder when cookie names and values are turned into
     * maps or strings.
     */
    public String CHARSET = "UTF-8";

    private TrainOkHttpClientBackstage() {
    }

    /**
     * Returns the forwarded instance when an override exists. Otherwise it returns the static
     * instance, creating it only if the static field has somehow become null.
     */
    public static TrainOkHttpClientBackstage getInstance() {
        if (ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 1) != null) {
            return (TrainOkHttpClientBackstage) ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 1).accessFunc(1, new Object[0], null);
        }
        if (trainOKHttpClient == null) {
            trainOKHttpClient = new TrainOkHttpClientBackstage();
        }
        return trainOKHttpClient;
    }

    /**
     * Builds a fresh builder on every call but returns the client built on the first call.
     * Settings made on later builders, including a new cookie jar, are thrown away.
     */
    public OkHttpClient getOkClient(boolean isGet) {
        if (ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 2) != null) {
            return (OkHttpClient) ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 2).accessFunc(2, new Object[]{new Byte(isGet ? (byte) 1 : (byte) 0)}, this);
        }
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        //解除 https 证书限制
        try {
            // Creates an empty key store: loading with a null stream and a null password
            // initialises it with no entries.
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            // If any step in this try block throws, the remaining TLS settings are skipped and the
            // exception is swallowed, so the builder keeps OkHttp's default TLS setup.
            SSLSocketFactory sf = new SSLSocketFactoryEx(keyStore);

            clientBuilder.sslSocketFactory(SSLVerification.createSSLSocketFactory());
            clientBuilder.hostnameVerifier(new SSLVerification.TrustAllHostnameVerifier());
        } catch (Exception e) {

        }
        // 设置连接超时时间
        clientBuilder.connectTimeout(30, TimeUnit.SECONDS);
        // The connect, write and read timeouts are all 30 seconds, and each applies separately to
        // a single request.
        clientBuilder.writeTimeout(30, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30, TimeUnit.SECONDS);

        // This jar is separate from cookieManager. Cookies that servers set here never appear in
        // getCookieHashMap or the other cookie getters, and a Cookie header parsed by
        // setCookieStore(String) is not loaded from this jar.
        clientBuilder.cookieJar(new CookieJar() {
            // Maps a host name to the cookie list from the latest response that set cookies for
            // that host.
            private final HashMap<String, List<Cookie>> cookieStoreJar = new HashMap<>();

            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                if (ASMUtils.getInterface("461e593b635c89b57c30dc3208b25462", 1) != null) {
                    ASMUtils.getInterface("461e593b635c89b57c30dc3208b25462", 1).accessFunc(1, new Object[]{url, cookies}, this);
                    return;
                }
                // Replaces the whole list for the host. If a second response from the same host
                // sets only cookie b, an earlier cookie a stored for that host is dropped.
                cookieStoreJar.put(url.host(), cookies);
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                if (ASMUtils.getInterface("461e593b635c89b57c30dc3208b25462", 2) != null) {
                    return (List<Cookie>) ASMUtils.getInterface("461e593b635c89b57c30dc3208b25462", 2).accessFunc(2, new Object[]{url}, this);
                }
                // Looks up only the exact host of the request URL, with no matching on parent
                // domains. A host that has no saved list gets an empty list, never null.
                List<Cookie> cookies = cookieStoreJar.get(url.host());
                if (cookies == null) {
                    cookies = new ArrayList<>();
                }
                return cookies;
            }
        });

        // The null check makes the first caller's builder the only one that is ever built.
        if (_okClient == null) {
            _okClient = clientBuilder.build();
        }
        return this._okClient;
    }

    /**
     * An SSLSocketFactory whose socket creation goes through a TLS SSLContext that is set up with
     * the trust manager defined below.
     */
    private class SSLSocketFactoryEx extends SSLSocketFactory {
        /**
         * SSLContext.getInstance can throw NoSuchAlgorithmException, which is why the constructor
         * declares it.
         */
        SSLContext sslContext = SSLContext.getInstance("TLS");

        public SSLSocketFactoryEx(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException {
            super();
            // When no override is registered, both check methods return without throwing and
            // getAcceptedIssuers returns null.
            X509TrustManager tm = new X509TrustManager() {
                public void checkClientTrusted(X509Certificate[] chain,
                                               String authType) {
                    if (ASMUtils.getInterface("1f3acfd3b2b1d6d095b9c51a80ccb530", 2) != null) {
                        ASMUtils.getInterface("1f3acfd3b2b1d6d095b9c51a80ccb530", 2).accessFunc(2, new Object[]{chain, authType}, this);
                        return;
                    }
                }

                public void checkServerTrusted(X509Certificate[] chain,
                                               String authType) {
                    if (ASMUtils.getInterface("1f3acfd3b2b1d6d095b9c51a80ccb530", 3) != null) {
                        ASMUtils.getInterface("1f3acfd3b2b1d6d095b9c51a80ccb530", 3).accessFunc(3, new Object[]{chain, authType}, this);
                        return;
                    }
                }

                public X509Certificate[] getAcceptedIssuers() {
                    if (ASMUtils.getInterface("1f3acfd3b2b1d6d095b9c51a80ccb530", 1) != null) {
                        return (X509Certificate[]) ASMUtils.getInterface("1f3acfd3b2b1d6d095b9c51a80ccb530", 1).accessFunc(1, new Object[0], this);
                    }
                    return null;
                }
            };

            // Passing null key managers means no client certificate is offered, and passing a null
            // SecureRandom lets the platform choose its default source.
            sslContext.init(null, new TrustManager[]{tm}, null);
        }

        /**
         * Wraps an already connected socket in TLS for the given host and port. autoClose decides
         * whether closing the TLS socket also closes the underlying one.
         */
        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
            if (ASMUtils.getInterface("d31921e5b625ef3428c79cea0a74b7b9", 1) != null) {
                return (Socket) ASMUtils.getInterface("d31921e5b625ef3428c79cea0a74b7b9", 1).accessFunc(1, new Object[]{socket, host, new Integer(port), new Byte(autoClose ? (byte) 1 : (byte) 0)}, this);
            }
            return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        }

        @Override
        public Socket createSocket() throws IOException {
            if (ASMUtils.getInterface("d31921e5b625ef3428c79cea0a74b7b9", 2) != null) {
                return (Socket) ASMUtils.getInterface("d31921e5b625ef3428c79cea0a74b7b9", 2).accessFunc(2, new Object[0], this);
            }
            return sslContext.getSocketFactory().createSocket();
        }

        @Override
        public String[] getDefaultCipherSuites() {
            if (ASMUtils.getInterface("d31921e5b625ef3428c79cea0a74b7b9", 3) != null) {
                return (String[]) ASMUtils.getInterface("d31921e5b625ef3428c79cea0a74b7b9", 3).accessFunc(3, new Object[0], this);
            }
            return null;
        }

        @Override
        public String[] getSupportedCipherSuites() {
            if (ASMUtils.getInterface("d31921e5b625ef3428c79cea0a74b7b9", 4) != null) {
                return (String[]) ASMUtils.getInterface("d31921e5b625ef3428c79cea0a74b7b9", 4).accessFunc(4, new Object[0], this);
            }
            return null;
        }

        /**
         * Without an override, the four host/port overloads below return null instead of opening a
         * socket; only the two overloads above delegate to sslContext.
         */
        @Override
        public Socket createSocket(final String s, final int i) {
            if (ASMUtils.getInterface("d31921e5b625ef3428c79cea0a74b7b9", 5) != null) {
                return (Socket) ASMUtils.getInterface("d31921e5b625ef3428c79cea0a74b7b9", 5).accessFunc(5, new Object[]{s, new Integer(i)}, this);
            }
            return null;
        }

        @Override
        public Socket createSocket(final InetAddress inetAddress, final int i) {
            if (ASMUtils.getInterface("d31921e5b625ef3428c79cea0a74b7b9", 6) != null) {
                return (Socket) ASMUtils.getInterface("d31921e5b625ef3428c79cea0a74b7b9", 6).accessFunc(6, new Object[]{inetAddress, new Integer(i)}, this);
            }
            return null;
        }

        @Override
        public Socket createSocket(final String s, final int i, final InetAddress inetAddress, final int i2) {
            if (ASMUtils.getInterface("d31921e5b625ef3428c79cea0a74b7b9", 7) != null) {
                return (Socket) ASMUtils.getInterface("d31921e5b625ef3428c79cea0a74b7b9", 7).accessFunc(7, new Object[]{s, new Integer(i), inetAddress, new Integer(i2)}, this);
            }
            return null;
        }

        @Override
        public Socket createSocket(final InetAddress inetAddress, final int i, final InetAddress inetAddress2, final int i2) {
            if (ASMUtils.getInterface("d31921e5b625ef3428c79cea0a74b7b9", 8) != null) {
                return (Socket) ASMUtils.getInterface("d31921e5b625ef3428c79cea0a74b7b9", 8).accessFunc(8, new Object[]{inetAddress, new Integer(i), inetAddress2, new Integer(i2)}, this);
            }
            return null;
        }
    }

    /**
     * A failed or skipped request, where syncGet returns null, becomes a model with code -1 and
     * empty maps and body.
     */
    public ResponseModel doGet(RequestModel requestModel) {
        if (ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 3) != null) {
            return (ResponseModel) ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 3).accessFunc(3, new Object[]{requestModel}, this);
        }
        Response response = syncGet(requestModel);
        ResponseModel responseModel = setRequestResult(response, requestModel);
        return responseModel;
    }

    /**
     * Same flow as doGet but with a form-encoded POST. A null response from syncPost likewise
     * becomes code -1.
     */
    public ResponseModel doPost(RequestModel requestModel) {
        if (ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 4) != null) {
            return (ResponseModel) ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 4).accessFunc(4, new Object[]{requestModel}, this);
        }
        Response response = syncPost(requestModel);
        ResponseModel responseModel = setRequestResult(response, requestModel);
        return responseModel;
    }

    /**
     * For the JSON POST/PUT/DELETE path. The model gets only a body string and a code; headers and
     * cookies are not filled in, unlike setRequestResult.
     */
    public ResponseModel postOther(RequestModel requestModel) {
        if (ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 5) != null) {
            return (ResponseModel) ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 5).accessFunc(5, new Object[]{requestModel}, this);
        }
        Response response = __postOther(requestModel);
        ResponseModel responseModel = new ResponseModel();
        if (response != null) {
            // Only a Vary header that equals Accept-Encoding as a whole, ignoring case, selects
            // the gzip-sniffing reader. A value such as "Accept-Encoding, Origin" falls through to
            // the plain UTF-8 reader.
            if (!StringUtil.emptyOrNull(response.header("Vary")) && response.header("Vary").equalsIgnoreCase("Accept-Encoding")) {
                responseModel.setResponseStr(getResponseString(response));
            } else {
                responseModel.setResponseStr(getResponseStringEx(response));
            }

            responseModel.setCode(response.code());
            // A status equal to defaultResponseCode is normalised to -1, so callers can test a
            // single failure value.
            if (responseModel.getCode() == defaultResponseCode) {
                responseModel.setCode(-1);
            }
        } else {
            responseModel.setResponseStr("");
            responseModel.setCode(-1);
        }
        return responseModel;
    }

    /**
     * Turns a Response into a ResponseModel. The body is read once, so after this call the
     * Response body is consumed. Any exception while reading is swallowed and leaves the response
     * string unset on the model.
     */
    public ResponseModel setRequestResult(Response response, RequestModel requestModel) {
        if (ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 6) != null) {
            return (ResponseModel) ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 6).accessFunc(6, new Object[]{response, requestModel}, this);
        }
        ResponseModel responseModel = new ResponseModel();
        if (response == null) {
            responseModel.setCode(-1);
            responseModel.setCookie(new HashMap<String, String>());
            responseModel.setHeaders(new HashMap<String, String>());
            responseModel.setResponseStr("");
        } else {
            responseModel.setHeaders(getResponseHeaderMap(response.headers()));
            responseModel.setCode(response.code());
            // Cookies come from cookieManager, meaning the ones parsed from an outgoing Cookie
            // header, not from anything the server set through OkHttp's cookie jar.
            responseModel.setCookie(getCookieHashMap());
            try {
                // When isGetDate is true, the raw bytes are returned as Base64 on one line. For
                // example, the bytes 0x01 0x02 become "AQI=".
                if (requestModel.isGetDate()) {
                    try {
                        // bytes() reads the whole body into memory. Without an override, this path
                        // does not close the body the way getResponseString does.
                        responseModel.setResponseStr(Base64.encodeToString(response.body().bytes(), Base64.NO_WRAP));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    responseModel.setResponseStr(getResponseString(response));
                }
            } catch (Exception e) {
            }
        }

        return responseModel;
    }

    /**
     * Sends a form-encoded POST. A null or blank URL returns null without any network call, and an
     * IOException during execute is printed and also yields null.
     */
    public Response syncPost(RequestModel requestModel) {
        if (ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 7) != null) {
            return (Response) ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 7).accessFunc(7, new Object[]{requestModel}, this);
        }
        String url = requestModel.getUrl();
        if (url == null || "".equals(url.trim())) {
            return null;
        }
        // This is the caller's own map, so the default User-Agent added below stays in the
        // RequestModel after the call.
        HashMap<String, String> heard = requestModel.getHeaders();
        if (!heard.containsKey("User-Agent")) {
            heard.put("User-Agent", defaultUserAgent);
        }
        boolean isGet = false;
        if (heard != null && heard.containsKey("Cookie")) {
            // Must run before setCookieStore, which replaces cookieManager; tempCookieMange
            // therefore wraps the previous store, not the one parsed from this header.
            this.tempCookieMange = new CookieManager(getCookieManager().getCookieStore(), CookiePolicy.ACCEPT_ALL);
            tempCookie = heard.get("Cookie");

            // Rebuilds cookieManager from the header text. For "a=1;b=2", the store ends up
            // holding exactly the cookies a and b.
            setCookieStore(heard.get("Cookie"));
        } else {
            isGet = true;
        }

        Headers.Builder headerBuilder = new Headers.Builder();

        // Every map entry, including Cookie and User-Agent, becomes a request header. Because map
        // keys are unique, each name is sent once, in the map's iteration order.
        if (heard != null && heard.size() != 0) {
            for (String key : heard.keySet()) {
                headerBuilder.add(key, heard.get(key));
            }
        }

        // FormBody URL-encodes each key and value and sends them as
        // application/x-www-form-urlencoded.
        FormBody.Builder bodyBuilder = new FormBody.Builder();

        Map<String, String> params = requestModel.getParams();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            bodyBuilder.add(entry.getKey().toString(), entry.getValue().toString());
        }
        RequestBody body = bodyBuilder.build();

        Request request = new Request.Builder().url(url).headers(headerBuilder.build())
                .post(body).build();

        // The argument does not change which client is returned, since getOkClient returns the
        // cached instance.
        OkHttpClient client = getOkClient(isGet);

        Response response = null;
        try {
            // execute blocks the calling thread until the response headers arrive or a timeout
            // fires, so it must not run on the main thread.
            response = client.newCall(request).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Sends a GET with the params appended as a query string. Header and cookie handling matches
     * syncPost, and a blank URL or an IOException yields null.
     */
    public Response syncGet(RequestModel requestModel) {
        if (ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 8) != null) {
            return (Response) ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 8).accessFunc(8, new Object[]{requestModel}, this);
        }
        String url = requestModel.getUrl();
        HashMap<String, String> params = requestModel.getParams();

        HashMap<String, String> heard = requestModel.getHeaders();
        if (url == null || "".equals(url.trim())) {
            return null;
        }

        // Mutates the caller's header map, as syncPost does.
        if (!heard.containsKey("User-Agent")) {
            heard.put("User-Agent", defaultUserAgent);
        }

        Headers.Builder headerBuilder = new Headers.Builder();

        if (heard != null && heard.size() != 0) {
            for (String key : heard.keySet()) {
                headerBuilder.add(key, heard.get(key));
            }
        }

        boolean isGet = false;
        // As in syncPost, the temporary manager captures the old store before setCookieStore
        // replaces cookieManager with cookies parsed from the header.
        if (heard != null && heard.containsKey("Cookie")) {
            this.tempCookieMange = new CookieManager(getCookieManager().getCookieStore(), CookiePolicy.ACCEPT_ALL);
            tempCookie = heard.get("Cookie");
            setCookieStore(heard.get("Cookie"));
        } else {
            isGet = true;
        }

        // buildUpon keeps any query already in the URL and appends the params after it.
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();

        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Each key and value is percent-encoded. For a base URL u with params a="1 2", the
                // result is u?a=1%202.
                uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        String fullurl = uriBuilder.build().toString();

        Request request = new Request.Builder().url(fullurl).headers(headerBuilder.build())
                .get().build();

        OkHttpClient client = getOkClient(isGet);

        Response response = null;
        try {
            response = client.newCall(request).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Sends requestModel.getParamsBody() as JSON using the method picked by the flags below.
     * Unlike the other two builders, it never touches the cookie stores.
     */
    private Response __postOther(RequestModel requestModel) {
        if (ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 9) != null) {
            return (Response) ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 9).accessFunc(9, new Object[]{requestModel}, this);
        }
        String url = requestModel.getUrl();
        if (url == null || "".equals(url.trim())) {
            return null;
        }

        OkHttpClient client = getOkClient(true);
        Request request = null;

        HashMap<String, String> heard = requestModel.getHeaders();
        // Unlike syncGet and syncPost, this path checks the header map for null before adding the
        // default User-Agent.
        if (heard != null) {
            if (!heard.containsKey("User-Agent")) {
                heard.put("User-Agent", defaultUserAgent);
            }
        }


        Headers.Builder headerBuilder = new Headers.Builder();
        if (heard != null && heard.size() != 0) {
            for (String key : heard.keySet()) {
                headerBuilder.add(key, heard.get(key));
            }
        }


        // Writes the full request body to the log at error level on every call.
        Log.e("TrainOkHttpClient", requestModel.getParamsBody());
        RequestBody body = RequestBody.create(JSON, requestModel.getParamsBody());

        // The flags are checked in order and the first true one wins: POST, then PUT, then DELETE.
        // DELETE is sent without the JSON body.
        if (requestModel.isPostBody()) {
            request = new Request.Builder().url(url).headers(headerBuilder.build())
                    .post(body).build();
        } else if (requestModel.isPut()) {
            request = new Request.Builder().url(url).headers(headerBuilder.build())
                    .put(body).build();
        } else if (requestModel.isDelete()) {
            request = new Request.Builder().url(url).headers(headerBuilder.build())
                    .delete().build();
        }

        Response response = null;
        try {
            // Any exception from building or executing the call, not only IOException, is printed
            // and turned into a null response.
            response = client.newCall(request).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Reads the body as UTF-8 text and transparently inflates it when it starts with the gzip
     * signature. On any exception it returns null, and in every case it closes the body in
     * finally.
     */
    private String getResponseString(Response response) {
        if (ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 10) != null) {
            return (String) ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 10).accessFunc(10, new Object[]{response}, this);
        }
        String responseStr = null;
        try {
            InputStream is = response.body().byteStream();
            BufferedInputStream bis = new BufferedInputStream(is);
            // The mark lets the two sniffed bytes be pushed back by reset, so both the gzip stream
            // and the text reader start at the first byte of the body.
            bis.mark(2);

            // 判断是不是GZIP压缩格式
            byte[] header = new byte[2];
            // read may return fewer than two bytes. If only one arrives, header[1] stays 0 and the
            // value cannot match the gzip signature.
            int result = bis.read(header);
            bis.reset();
            // For the bytes 0x1f and 0x8b, getShort gives 0x1f00 | 0x8b = 0x1f8b, which selects
            // the gzip stream.
            int headerData = getShort(header);
            FilterInputStream contentStream = bis;
            // GZIP压缩格式头
            if (result != -1 && headerData == 0x1f8b) {
                contentStream = new GZIPInputStream(bis);
            }

            InputStreamReader isr = new InputStreamReader(contentStream, "utf-8");
            char[] inputBuffer = new char[100];
            int charRead;
            StringBuffer sb = new StringBuffer();
            // Reads in 100-character chunks until read returns -1 at end of stream. responseStr is
            // set only after the loop finishes, so a failure partway through returns null rather
            // than partial text.
            while ((charRead = isr.read(inputBuffer)) > 0) {
                sb.append(inputBuffer, 0, charRead);
            }
            responseStr = sb.toString();

            bis.close();
            isr.close();
        } catch (Exception e) {

        } finally {
            if (response.body() != null) {
                response.body().close();
            }
        }
        return responseStr;
    }

    /**
     * Same contract as getResponseString, returning null on failure and always closing the body,
     * but it never sniffs for gzip and decodes the bytes as UTF-8 directly.
     */
    private String getResponseStringEx(Response response) {
        if (ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 11) != null) {
            return (String) ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 11).accessFunc(11, new Object[]{response}, this);
        }
        String responseStr = null;
        try {
            java.io.InputStream is = response.body().byteStream();
            BufferedInputStream bis = new BufferedInputStream(is);

            InputStreamReader isr = new InputStreamReader(bis, "utf-8");
            BufferedReader br = new BufferedReader(isr);

            StringBuffer sb = new StringBuffer();

            char[] inputBuffer = new char[100];
            int charRead;
            while ((charRead = br.read(inputBuffer)) > 0) {
                sb.append(inputBuffer, 0, charRead);
            }

            responseStr = sb.toString();
        } catch (Exception e) {

        } finally {
            if (response.body() != null) {
                response.body().close();
            }
        }
        return responseStr;
    }

    /**
     * Combines two bytes into a big-endian value. The first byte is sign-extended, so a first byte
     * of 0x80 or above gives a negative result that never equals 0x1f8b.
     */
    private int getShort(byte[] data) {
        if (ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 12) != null) {
            return (int) ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 12).accessFunc(12, new Object[]{data}, this);
        }
        // Masking the second byte with 0xff keeps it in the range 0 to 255; without the mask, 0x8b
        // would sign-extend and corrupt the upper bits.
        return (data[0] << 8) | (data[1] & 0xff);
    }

    /**
     * Flattens the headers to one value per name. For a name that appears more than once,
     * Headers.get returns only the last value, so earlier values are lost.
     */
    public HashMap<String, String> getResponseHeaderMap(Headers headers) {
        if (ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 13) != null) {
            return (HashMap<String, String>) ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 13).accessFunc(13, new Object[]{headers}, this);
        }
        HashMap<String, String> hashMap = new HashMap<>();
        Set<String> keys = headers.names();
        for (String key : keys) {
            hashMap.put(key, headers.get(key));
        }
        return hashMap;
    }

    /**
     * Builds a URL-encoded name-to-value map from cookieManager's store. If two cookies share a
     * name, for example under different domains, the one listed later overwrites the earlier one.
     * Any exception yields whatever was collected before it.
     */
    public HashMap<String, String> getCookieHashMap() {
        if (ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 14) != null) {
            return (HashMap<String, String>) ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 14).accessFunc(14, new Object[0], this);
        }
        HashMap<String, String> map = new HashMap<>();

        try {
            // getCookieList goes through getCookieStore, which recreates cookieManager if it is
            // null, so this never fails on a cleared manager.
            List<HttpCookie> cookielist = getCookieList();

            if (cookielist != null) {
                for (HttpCookie cookie : cookielist) {
                    map.put(URLEncoder.encode(cookie.getName(), CHARSET), URLEncoder.encode(cookie.getValue(), CHARSET));
                }
            }

        } catch (Exception e) {

        }

        return map;
    }

    /**
     * Empties the store and drops the manager. The lazy getters then start from a fresh, empty
     * CookieManager. The OkHttp cookie jar is not affected.
     */
    public void clearCookie() {
        if (ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 15) != null) {
            ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 15).accessFunc(15, new Object[0], this);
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
     * Removes cookies whose domain equals strHost, ignoring case. Matching is exact, so a cookie
     * whose domain has a leading dot, or a different subdomain, is kept. Cookies with no domain
     * are always kept.
     */
    public void clearCookie(String strHost) {
        if (ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 16) != null) {
            ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 16).accessFunc(16, new Object[]{strHost}, this);
            return;
        }
        if (cookieManager != null) {
            List<HttpCookie> cookieList = new ArrayList<>();
            List<HttpCookie> cookieLisCurrent = new ArrayList<>();
            cookieList = cookieManager.getCookieStore().getCookies();
            for (int i = 0; i < cookieList.size(); i++) {
                if (cookieList.get(i).getDomain() == null || !cookieList.get(i).getDomain().equalsIgnoreCase(strHost)) {
                    cookieLisCurrent.add(cookieList.get(i));
                }
            }

            // The store is emptied and then refilled with the kept cookies, each added under a
            // null URI.
            cookieManager.getCookieStore().removeAll();
            for (int i = 0; i < cookieLisCurrent.size(); i++) {
                cookieManager.getCookieStore().add(null, cookieLisCurrent.get(i));
            }
        }
    }

    public CookieStore getCookieStore() {
        if (ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 17) != null) {
            return (CookieStore) ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 17).accessFunc(17, new Object[0], this);
        }
        if (cookieManager == null) {
            cookieManager = new CookieManager();
        }
        return cookieManager.getCookieStore();
    }

    /**
     * A null policy makes CookieManager use ACCEPT_ORIGINAL_SERVER, unlike the ACCEPT_ALL policy
     * set by setCookieStore(String).
     */
    public void setCookieStore(CookieStore cookieStore) {
        if (ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 18) != null) {
            ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 18).accessFunc(18, new Object[]{cookieStore}, this);
            return;
        }
        cookieManager = new CookieManager(cookieStore, null);
    }

    /**
     * Lazily creates an empty manager with the default policy when the field is null, so callers
     * always get a usable manager.
     */
    public CookieManager getCookieManager() {
        if (ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 19) != null) {
            return (CookieManager) ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 19).accessFunc(19, new Object[0], this);
        }
        if (cookieManager == null)
            cookieManager = new CookieManager();
        return cookieManager;
    }

    /**
     * Joins every stored cookie as name=value with ";" and no space, decoding URL escapes. Cookies
     * a=1 and b=2 give "a=1;b=2". This reads the field directly, so after clearCookie it hits null
     * and the caught exception returns "".
     */
    public String getCookieStoreStr() {
        if (ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 20) != null) {
            return (String) ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 20).accessFunc(20, new Object[0], this);
        }
        String strCookie = "";
        try {
            CookieStore cookieStore = cookieManager.getCookieStore();
            if (cookieStore != null) {
                List<HttpCookie> cookies = cookieStore.getCookies();
                if (cookies != null && cookies.size() > 0) {
                    String sp = "";
                    for (HttpCookie cookie : cookies) {
                        strCookie += sp + String.format("%s=%s", URLDecoder.decode(cookie.getName(), CHARSET), URLDecoder.decode(cookie.getValue(), CHARSET));
                        sp = ";";
                    }
                }
            }
        } catch (Exception ex) {
        }
        return strCookie;
    }

    /**
     * Same format as getCookieStoreStr(), but only cookies whose domain equals strHost, ignoring
     * case, are included. With no match, the result is "".
     */
    public String getCookieStoreStr(String strHost) {
        if (ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 21) != null) {
            return (String) ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 21).accessFunc(21, new Object[]{strHost}, this);
        }
        String strCookie = "";
        try {
            CookieStore cookieStore = cookieManager.getCookieStore();
            if (cookieStore != null) {
                List<HttpCookie> cookies = cookieStore.getCookies();
                if (cookies != null && cookies.size() > 0) {
                    String sp = "";
                    for (HttpCookie cookie : cookies) {
                        if (cookie.getDomain() != null && cookie.getDomain().equalsIgnoreCase(strHost)) {
                            strCookie += sp + String.format("%s=%s", URLDecoder.decode(cookie.getName(), CHARSET), URLDecoder.decode(cookie.getValue(), CHARSET));
                            sp = ";";
                        }
                    }
                }
            }
        } catch (Exception ex) {
        }
        return strCookie;
    }

    /**
     * Returns the store's own cookie list, or an empty list if the store is null.
     */
    public List<HttpCookie> getCookieList() {
        if (ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 22) != null) {
            return (List<HttpCookie>) ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 22).accessFunc(22, new Object[0], this);
        }
        List<HttpCookie> cookies = new ArrayList<HttpCookie>();
        CookieStore cookieStore = getCookieStore();
        if (cookieStore != null) {
            cookies = cookieStore.getCookies();
        }
        return cookies;
    }

    /**
     * Produces the same URL-encoded name-to-value map as getCookieHashMap, reading getCookieStore
     * directly instead of going through getCookieList.
     */
    public HashMap<String, String> getCookieHasMap() {
        if (ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 23) != null) {
            return (HashMap<String, String>) ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 23).accessFunc(23, new Object[0], this);
        }
        HashMap<String, String> map = new HashMap<String, String>();

        try {
            if (getCookieStore() != null) {
                List<HttpCookie> cookielist = getCookieStore().getCookies();

                if (cookielist != null) {
                    for (HttpCookie cookie : cookielist) {
                        map.put(URLEncoder.encode(cookie.getName(), CHARSET), URLEncoder.encode(cookie.getValue(), CHARSET));
                    }
                }
            }
        } catch (Exception e) {

        }

        return map;
    }

    /**
     * Returns one map per cookie with the keys name, value and domain, without URL encoding. The
     * domain value is null for cookies that were added without one, such as those parsed by
     * setCookieStore(String).
     */
    public ArrayList<HashMap<String, String>> getCookieArrayList() {
        if (ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 24) != null) {
            return (ArrayList<HashMap<String, String>>) ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 24).accessFunc(24, new Object[0], this);
        }
        ArrayList<HashMap<String, String>> maplist = new ArrayList<HashMap<String, String>>();

        try {
            if (getCookieStore() != null) {
                List<HttpCookie> cookielist = getCookieStore().getCookies();

                if (cookielist != null) {
                    for (HttpCookie cookie : cookielist) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("name", cookie.getName());
                        map.put("value", cookie.getValue());
                        map.put("domain", cookie.getDomain());
                        maplist.add(map);
                    }
                }
            }
        } catch (Exception e) {

        }

        return maplist;
    }

    /**
     * Replaces the shared cookies with those parsed from a Cookie header string. Because
     * cookieManager is cleared first, a null or empty string leaves no cookies: the next getter
     * creates an empty manager.
     */
    public void setCookieStore(String cookieStr) {
        if (ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 25) != null) {
            ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 25).accessFunc(25, new Object[]{cookieStr}, this);
            return;
        }
        try {
            cookieManager = null;
            if (!StringUtil.emptyOrNull(cookieStr)) {
                // Parts are split on ";" and then on "=", and only parts with exactly one "=" are
                // kept. For "a=1;b=x=y", a=1 is stored and b is skipped because its value contains
                // "=". An exception from HttpCookie stops the loop, and the remaining parts are
                // skipped.
                String[] cookieLine = cookieStr.split(";");
                getCookieManager().setCookiePolicy(CookiePolicy.ACCEPT_ALL);
                // Installs this manager as the process-wide default CookieHandler, so code that
                // uses that default shares these cookies.
                CookieHandler.setDefault(getCookieManager());
                List<HttpCookie> cookieList = new ArrayList<HttpCookie>();
                for (int i = 0; i < cookieLine.length; i++) {
                    String[] values = cookieLine[i].split("=");
                    if (values.length == 2) {
                        HttpCookie cookie = new HttpCookie(values[0], values[1]);

                        // The cookies are added under a null URI with no domain set, so the domain
                        // filters in clearCookie(String) and getCookieStoreStr(String) never match
                        // them.
                        getCookieManager().getCookieStore().add(null, cookie);
                    }
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the same header format as setCookieStore(String) into a new, separate manager with
     * the ACCEPT_ALL policy. It sets no instance field, and a null or empty string returns an
     * empty manager.
     */
    public CookieManager getCookieManagerEx(String cookieStr) {
        if (ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 26) != null) {
            return (CookieManager) ASMUtils.getInterface("888c67c83871f127b1e1621523fb3a16", 26).accessFunc(26, new Object[]{cookieStr}, this);
        }
        CookieManager cookieManager = new CookieManager();
        try {

            if (!StringUtil.emptyOrNull(cookieStr)) {
                String[] cookieLine = cookieStr.split(";");
                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
                List<HttpCookie> cookieList = new ArrayList<HttpCookie>();
                for (int i = 0; i < cookieLine.length; i++) {
                    String[] values = cookieLine[i].split("=");
                    if (values.length == 2) {
                        HttpCookie cookie = new HttpCookie(values[0], values[1]);
                        // Every parsed cookie gets this fixed domain, so the host-filtered getters
                        // would match them only for that host.
                        cookie.setDomain("kyfw.12306.cn");

                        cookieManager.getCookieStore().add(null, cookie);
                    }
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cookieManager;
    }

}
