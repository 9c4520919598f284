/*
 * Sends synchronous HTTP requests through one shared OkHttp client and turns the results into
 * ResponseModel objects, while also keeping a separate java.net cookie store that callers can
 * fill, query and clear. syncGet and syncPost build GET and form POST requests, __postOther builds
 * JSON POST, PUT or DELETE requests, and __postOtherImage builds multipart image uploads. doGet,
 * doPost, postOther and postOtherImage wrap those builders and copy headers, status code, body
 * text and the cookie map into the result. A Cookie header on a GET or form POST also reseeds the
 * cookie store through setCookieStore(String) before the request goes out. The OkHttp client keeps
 * its own per-host cookie jar, which is separate from the cookieManager store that is read back
 * into ResponseModel. All state lives in the single instance returned by getInstance, and nothing
 * here synchronizes access to it.
 */
package com.eltatro.base.network.http;

import android.net.Proxy;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.ctrip.smarttest.mock.TestMockProxyInterceptor;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.mock.MockProxyInterceptor;
import com.eltatro.base.model.others.RequestModel;
import com.eltatro.base.model.others.ResponseModel;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.base.web.ssl.SSLVerification;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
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
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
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
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@SuppressWarnings("ALL")
public class TrainOkHttpClient {

    /**
     * Sentinel status code; postOther and postOtherImage map a response that carries this value to
     * -1, the same code used when no response was received at all.
     */
    private final static int defaultResponseCode = -9999;
    /**
     * Cookies reported back in every ResponseModel come from this manager, not from the OkHttp
     * cookie jar. setCookieStore replaces it, and clearCookie sets it to null, after which the
     * getters lazily create an empty one again.
     */
    private CookieManager cookieManager = new CookieManager();
    /**
     * Browser-style User-Agent that is put into the caller's header map whenever the caller did
     * not set one.
     */
    private final String defaultUserAgent = "Mozilla/5.0 (iPhone; CPU iPhone OS 7_0 like Mac OS X; en-us) AppleWebKit/537.51.1 (KHTML, like Gecko) Version/7.0 Mobile/11A465 Safari/9537.53";
    /**
     * These two fields hold the previous store, wrapped with ACCEPT_ALL, and the raw Cookie header
     * from the most recent GET or form POST that carried a Cookie header; clearCookie resets both.
     */
    private CookieManager tempCookieMange = new CookieManager();
    private String tempCookie = "";

    /**
     * Created eagerly when the class loads, so getInstance normally returns this object; the null
     * check there only recreates it if the field has been cleared.
     */
    private static TrainOkHttpClient trainOKHttpClient = new TrainOkHttpClient();

    public static TrainOkHttpClient getInstance() {
        if (trainOKHttpClient == null) {
            trainOKHttpClient = new TrainOkHttpClient();
        }
        return trainOKHttpClient;
    }

    private TrainOkHttpClient() {

    }

    /**
     * Built on the first getOkClient call and then reused for every later request.
     */
    private OkHttpClient _okClient;


    /**
     * Packs the first two bytes into a big-endian 16-bit value, masking the second byte so its
     * sign bit is not extended. Example: bytes 0x1f and 0x8b give 0x1f00 | 0x8b = 0x1f8b. A
     * negative first byte sign-extends and yields a negative int, so it can never match a positive
     * constant.
     */
    private int getShort(byte[] data) {
        return (data[0] << 8) | (data[1] & 0xff);
    }

    /**
     * SSL socket factory backed by its own TLS SSLContext; the layered createSocket over an
     * existing connection and the unconnected createSocket both delegate to that context's socket
     * factory.
     */
    public class SSLSocketFactoryEx extends SSLSocketFactory {
        SSLContext sslContext;

        public SSLSocketFactoryEx(KeyStore truststore)
                throws NoSuchAlgorithmException, KeyManagementException,
                KeyStoreException, UnrecoverableKeyException {
            super();
            // The context must be initialized before any socket is created, because
            // getSocketFactory on an uninitialized SSLContext throws.
            sslContext = SSLContext.getInstance("TLS");

            // Use the platform's default trust managers for certificate chain validation
            sslContext.init(null, null, null);
        }

        @Override
        public String[] getDefaultCipherSuites() {
            return null;
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return null;
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
            // Layers TLS over an already connected socket, for example one opened through a proxy;
            // autoClose decides whether closing the TLS socket also closes the underlying one.
            return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        }

        @Override
        public Socket createSocket() throws IOException {
            return sslContext.getSocketFactory().createSocket();
        }

        @Override
        public Socket createSocket(String s, int i) throws IOException {
            return null;
        }

        @Override
        public Socket createSocket(String s, int i, InetAddress inetAddress, int i1) throws IOException {
            return null;
        }

        @Override
        public Socket createSocket(InetAddress inetAddress, int i) throws IOException {
            return null;
        }

        @Override
        public Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress1, int i1) throws IOException {
            return null;
        }
    }

    /**
     * Returns true only when a proxy host is non-empty and a proxy port is set. From API 14 the
     * values are read from the http.proxyHost and http.proxyPort system properties, and before
     * that from android.net.Proxy using the application context.
     */
    private boolean isWifiProxy() {
        try {
            final boolean IS_ICS_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
            String proxyAddr;
            int proxyPort;
            if (IS_ICS_OR_LATER) {
                proxyAddr = System.getProperty("http.proxyHost");
                String portStr = System.getProperty("http.proxyPort");
                // A missing port becomes -1, which makes the result false. Example: host set but
                // no http.proxyPort gives port -1, so the method returns false. A non-numeric port
                // throws NumberFormatException, which is caught below and also gives false.
                proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
            } else {
                proxyAddr = Proxy.getHost(PalApplication.getContext());
                proxyPort = Proxy.getPort(PalApplication.getContext());
            }
            return !TextUtils.isEmpty(proxyAddr) && proxyPort != -1;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Only the first call actually builds a client. Every later call sets up a builder but returns
     * the cached _okClient, so any change to timeouts, interceptors or the cookie jar here only
     * affects the client built first.
     */
    public OkHttpClient getOkClient(boolean isSingleClient) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            {
                KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Provide your default keystore
                trustStore.load(null, null);
                SSLSocketFactory sslFactory = new SSLSocketFactoryEx(trustStore);
            }
        } catch (Exception e) {
        }
        // Connect, write and read each get 45 seconds, so one call can wait up to roughly that
        // long in each phase before OkHttp throws, and the sync methods then return null.
        builder.connectTimeout(45, TimeUnit.SECONDS);   //设置超时时间
        builder.writeTimeout(45, TimeUnit.SECONDS);
        builder.readTimeout(45, TimeUnit.SECONDS);
        // Application interceptors run in the order they are added, so MockProxyInterceptor sees
        // each request before TestMockProxyInterceptor does.
        builder.addInterceptor(new MockProxyInterceptor());
        builder.addInterceptor(new TestMockProxyInterceptor());
        builder.cookieJar(new CookieJar() {
            // Cookies are keyed by host name only, so every path and port on one host shares one
            // list, and this jar lives as long as the cached client.
            private final HashMap<String, List<Cookie>> cookieStoreJar = new HashMap<>();

            @Override
            public void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
                // Each save replaces the whole list for that host, so cookies are not merged
                // across responses.
                cookieStoreJar.put(httpUrl.host(), list);
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl httpUrl) {
                List<Cookie> cookies = this.cookieStoreJar.get(httpUrl.host());
                // Returns an empty list rather than null for hosts that have not stored anything
                // yet, because OkHttp expects a non-null list from loadForRequest.
                return (cookies == null) ? new ArrayList<Cookie>() : cookies;
            }
        });
        if (_okClient == null) {
            _okClient = builder.build();
        }
        return _okClient;
    }

    /**
     * The JSON body type is used by __postOther for POST and PUT bodies; IMAGE is the part type in
     * __postOtherImage, applied to every file whatever its real format.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType IMAGE = MediaType.parse("image/png");
    /**
     * Charset used to URL-encode cookie names and values in the cookie maps and to decode them in
     * getCookieStoreStr.
     */
    public String CHARSET = "UTF-8";

    /**
     * okhttp get
     *
     * @param requestModel
     * @return
     */
    public Response syncGet(RequestModel requestModel) {
        // Returns null without sending anything when the URL is null or blank; doGet turns that
        // null into a ResponseModel with code -1.
        String url = requestModel.getUrl();
        HashMap<String, String> params = requestModel.getParams();
        HashMap<String, String> header = (requestModel.getHeaders());
        Response response;
        if (url != null && !"".equals(url.trim())) {
            // The default User-Agent is written into the caller's header map before the map is
            // copied into OkHttp headers, so the caller's map keeps it afterwards.
            if (!header.containsKey("User-Agent")) {
                header.put("User-Agent", defaultUserAgent);
            }
            Headers.Builder headerBuilder = new Headers.Builder();
            if (header != null && header.size() != 0) {
                Iterator<String> iter = header.keySet().iterator();
                while (iter.hasNext()) {
                    String key = iter.next();
                    headerBuilder.add(key, header.get(key));
                }
            }
            boolean isSingleClient = true;
            // When the caller sends a Cookie header, the current store is kept in tempCookieMange,
            // and setCookieStore then rebuilds cookieManager from that header. The header is still
            // sent as-is through headerBuilder, so the two stay in step for the cookie map
            // returned later.
            if (header == null || header.containsKey("Cookie")) {
                tempCookieMange = new CookieManager(getCookieManager().getCookieStore(), CookiePolicy.ACCEPT_ALL);
                tempCookie = header.get("Cookie");

                setCookieStore(header.get("Cookie"));
                isSingleClient = false;
            }
            Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            String getUrl = uriBuilder.build().toString();

            Request request = new Request.Builder()
                    .url(getUrl)
                    .headers(headerBuilder.build())
                    .get()
                    .build();
            OkHttpClient okHttpClient = this.getOkClient(isSingleClient);
            try {
                // execute blocks the calling thread until the response headers arrive, so this
                // must not run on the main thread. The body is left open for the caller or
                // setRequestResult to read.
                response = okHttpClient.newCall(request).execute();
                return response;
            } catch (IOException e) {
                // Network and timeout failures are reported as a null response instead of an
                // exception.
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * okhttp post
     *
     * @param requestModel
     * @return
     */
    public Response syncPost(RequestModel requestModel) {
        String url = requestModel.getUrl();
        Response response;
        if (url != null && !"".equals(url.trim())) {
            HashMap<String, String> header = requestModel.getHeaders();
            if (!header.containsKey("User-Agent")) {
                header.put("User-Agent", defaultUserAgent);
            }
            boolean isSingleClient = true;
            if (header == null || header.containsKey("Cookie")) {
                tempCookieMange = new CookieManager(getCookieManager().getCookieStore(), CookiePolicy.ACCEPT_ALL);
                tempCookie = header.get("Cookie");

                setCookieStore(header.get("Cookie"));
                isSingleClient = false;
            }

            Headers.Builder headerBuilder = new Headers.Builder();
            if (header != null && header.size() != 0) {
                Iterator<String> iter = header.keySet().iterator();
                while (iter.hasNext()) {
                    String key = iter.next();
                    headerBuilder.add(key, header.get(key));
                }
            }
            // Each parameter becomes an application/x-www-form-urlencoded field, with the name and
            // value encoded by FormBody.
            FormBody.Builder builder = new FormBody.Builder();
            //添加参数
            HashMap<String, String> params = (requestModel.getParams());
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey().toString(), entry.getValue().toString());
            }
            RequestBody formBody = builder.build();

            Request request = new Request.Builder()
                    .url(url)
                    .headers(headerBuilder.build())
                    .post(formBody)
                    .build();

            OkHttpClient okHttpClient = this.getOkClient(isSingleClient);
            try {
                response = okHttpClient.newCall(request).execute();
                return response;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * post other Server
     *
     * @param requestModel
     * @return
     */
    private Response __postOther(RequestModel requestModel) {
        // Sends a body-carrying request. Any exception, including IOException from the call, makes
        // the method return null, and postOther maps null to code -1.
        String url = requestModel.getUrl();
        Response response;
        if (url != null && !"".equals(url.trim())) {
            boolean isSingleClient = true;
            OkHttpClient okHttpClient = this.getOkClient(isSingleClient);
            HashMap<String, String> header = requestModel.getHeaders();
            if (header != null && !header.containsKey("User-Agent")) {
                header.put("User-Agent", defaultUserAgent);
            }
            Headers.Builder headerBuilder = new Headers.Builder();
            if (header != null && header.size() != 0) {
                Iterator<String> iter = header.keySet().iterator();
                while (iter.hasNext()) {
                    String key = iter.next();
                    headerBuilder.add(key, header.get(key));
                }
            }
            Request request;
            RequestBody body = null;
            try {
                // The JSON body is built before the method is chosen, so it is built even for a
                // DELETE, which is sent without it.
                body = RequestBody.create(JSON, requestModel.getParamsBody());
                // The method is chosen in this order: either post flag gives POST, otherwise isPut
                // gives PUT, otherwise isDelete gives DELETE, and with no flag set the request
                // still falls back to POST.
                if (requestModel.isPostBody() || requestModel.isPostBodyEx()) {
                    request = new Request.Builder()
                            .url(url)
                            .headers(headerBuilder.build())
                            .post(body)
                            .build();
                } else if (requestModel.isPut()) {
                    request = new Request.Builder()
                            .url(url)
                            .headers(headerBuilder.build())
                            .put(body)
                            .build();
                } else if (requestModel.isDelete()) {
                    request = new Request.Builder()
                            .url(url)
                            .headers(headerBuilder.build())
                            .delete()
                            .build();
                } else {
                    request = new Request.Builder()
                            .url(url)
                            .headers(headerBuilder.build())
                            .post(body)
                            .build();
                }
                response = okHttpClient.newCall(request).execute();
                return response;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } catch (Exception ex) {
                return null;
            }
        }
        return null;
    }

    /**
     * post other Server
     *
     * @param requestModel
     * @return
     */
    private Response __postOtherImage(RequestModel requestModel) {
        // Uploads local image files as a multipart/form-data POST, and returns null on any
        // exception or blank URL.
        String url = requestModel.getUrl();
        Response response;
        if (url != null && !"".equals(url.trim())) {
            boolean isSingleClient = true;
            OkHttpClient okHttpClient = this.getOkClient(isSingleClient);
            HashMap<String, String> header = requestModel.getHeaders();
            if (header != null && !header.containsKey("User-Agent")) {
                header.put("User-Agent", defaultUserAgent);
            }
            Headers.Builder headerBuilder = new Headers.Builder();
            if (header != null && header.size() != 0) {
                Iterator<String> iter = header.keySet().iterator();
                while (iter.hasNext()) {
                    String key = iter.next();
                    headerBuilder.add(key, header.get(key));
                }
            }
            Request request;
            RequestBody requestBody;
            try {
                MultipartBody.Builder builder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);
                // Each path becomes a part with field name "file" and file names "image0",
                // "image1" and so on by list position. With no images the builder has no parts,
                // OkHttp refuses to build an empty multipart body, and the exception is caught
                // below, so null is returned.
                if (requestModel.getImageList() != null && requestModel.getImageList().size() != 0) {
                    for (int i = 0; i < requestModel.getImageList().size(); i++) {
                        File file = new File((String) requestModel.getImageList().get(i));
                        builder.addFormDataPart("file", "image" + i, RequestBody.create(IMAGE, file));
                    }
                }
                requestBody = builder.build();
                request = new Request.Builder()
                        .url(url)
                        .headers(headerBuilder.build())
                        .post(requestBody)
                        .build();

                response = okHttpClient.newCall(request).execute();
                return response;
            } catch (IOException ex) {
                ex.printStackTrace();
                return null;
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Runs syncGet and converts its result, so a failed or skipped request comes back as code -1
     * rather than null.
     */
    public ResponseModel doGet(RequestModel requestModel) {
        return setRequestResult(syncGet(requestModel), requestModel);
    }

    public ResponseModel doPost(RequestModel requestModel) {
        return setRequestResult(syncPost(requestModel), requestModel);
    }

    /**
     * Builds the result from a raw response. A null response gives code -1 with empty header and
     * cookie maps and an empty body string. Otherwise the headers, status and the cookieManager
     * cookie map are filled first, then the body. Any exception while reading the body is
     * swallowed, so the model can come back without a body string.
     */
    public ResponseModel setRequestResult(Response response, RequestModel requestModel) {
        ResponseModel responseModel = new ResponseModel();
        if (response == null) {
            responseModel.setCode(-1);
            responseModel.setCookie(new HashMap<String, String>());
            responseModel.setHeaders(new HashMap<String, String>());
            responseModel.setResponseStr("");
            return responseModel;
        } else {
            responseModel.setHeaders(getResponseHeaderMap(response.headers()));
            responseModel.setCode(response.code());
            responseModel.setCookie(getCookieHashMap());
            try {
                // When isGetDate is set, the raw body bytes are returned as Base64 with NO_WRAP,
                // so the string has no line breaks; this keeps binary bodies intact inside a
                // String field.
                if (requestModel.isGetDate()) {
                    try {
                        byte[] bytes = response.body().bytes();
                        responseModel.setResponseStr(Base64.encodeToString(bytes, Base64.NO_WRAP));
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
     * Reads the whole body as UTF-8 text and inflates it first if it is still gzip-compressed.
     * Returns null if reading fails, and the finally block closes the body in every case.
     */
    private String getResponseString(Response response) {
        String responseStr = null;
        try {
            InputStream inputStream = response.body().byteStream();
            BufferedInputStream bis = new BufferedInputStream(inputStream);
            // Marking before the two-byte peek and resetting after it leaves the stream at its
            // start, so the GZIPInputStream or the plain reader still sees the full body,
            // including the magic bytes.
            bis.mark(2);
            byte[] header = new byte[2];
            int result = bis.read(header);
            bis.reset();
            int headerData = getShort(header);
            // gzip magic number
            if (result != -1 && headerData == 0x1f8b) {
                InputStream inputStreamRead = new GZIPInputStream(bis);
                Reader reader = new InputStreamReader(inputStreamRead, StandardCharsets.UTF_8);
                char[] data = new char[100];
                StringBuffer sb = new StringBuffer();
                int readSize = 0;
                // The body is read in chunks of up to 100 chars until read returns -1, so the
                // length of the body is not limited by the buffer size.
                while ((readSize = reader.read(data)) > 0) {
                    sb.append(data, 0, readSize);

                }
                responseStr = sb.toString();
                bis.close();
                reader.close();
            } else {
                Reader reader2 = new InputStreamReader(bis, StandardCharsets.UTF_8);
                char[] data2 = new char[100];
                StringBuffer sb2 = new StringBuffer();
                int readSize2 = 0;
                while ((readSize2 = reader2.read(data2)) > 0) {
                    sb2.append(data2, 0, readSize2);
                }
                responseStr = sb2.toString();
                bis.close();
                reader2.close();
            }
        } catch (Exception ex) {

        } finally {
            if (response.body() != null) {
                response.body().close();
            }
        }
        return responseStr;
    }

    /**
     * The body is read as UTF-8 in chunks, so line breaks are kept. Returns null if reading fails.
     */
    private String getResponseStringEx(Response response) {
        // Unlike getResponseString, no gzip check is made, so a compressed body would be decoded
        // as UTF-8 text directly.
        String resultHTML = null;
        try {
            InputStream input = response.body().byteStream();
            InputStream inputStream = new BufferedInputStream(input);
            InputStreamReader in = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            BufferedReader buffReader = new BufferedReader(in);
            StringBuffer strBuffer = new StringBuffer();
            char[] buffer = new char[100];
            int count = 0;
            while ((count = buffReader.read(buffer)) > 0) {
                strBuffer.append(buffer, 0, count);
            }
            resultHTML = strBuffer.toString();
            buffReader.close();
        } catch (Exception ex) {

        }
        return resultHTML;
    }

    /**
     * Header names come back without duplicates, and Headers.get returns the last value for a
     * name, so repeated headers such as several Set-Cookie lines collapse into one entry.
     */
    public HashMap<String, String> getResponseHeaderMap(Headers headers) {
        HashMap<String, String> headerMap = new HashMap<>();
        for (String name : headers.names()) {
            headerMap.put(name, headers.get(name));
        }
        return headerMap;
    }

    /**
     * Maps the cookieManager cookies to URL-encoded name and value pairs. A name that appears on
     * more than one domain keeps the value of the cookie listed last. An exception part-way
     * through, such as a null value, stops the loop and returns the pairs gathered so far.
     */
    public HashMap<String, String> getCookieHashMap() {
        List<HttpCookie> cookies;
        HashMap<String, String> cookieMap = new HashMap<>();
        try {
            cookies = getCookieList();
            if (cookies != null) {
                for (HttpCookie httpCookie : cookies) {
                    cookieMap.put(URLEncoder.encode(httpCookie.getName(), CHARSET), URLEncoder.encode(httpCookie.getValue(), CHARSET));
                }
            }
        } catch (Exception e) {
        }
        return cookieMap;
    }


    /**
     * Returns the cookies currently in cookieManager, creating an empty manager first if
     * clearCookie had dropped it.
     */
    public List<HttpCookie> getCookieList() {
        List<HttpCookie> cookies = new ArrayList<>();
        CookieStore cs = this.getCookieStore();
        if (cs != null) {
            cookies = cs.getCookies();

        }
        return cookies;
    }

    /**
     * Returns one map per cookie, with the keys name, value and domain, without any URL encoding.
     * The domain is null for cookies added through setCookieStore(String), which sets no domain.
     */
    public ArrayList<HashMap<String, String>> getCookieArrayList() {
        List<HttpCookie> cookies;
        ArrayList<HashMap<String, String>> cookieList = new ArrayList<>();
        try {
            if (this.getCookieStore() != null) {
                cookies = this.getCookieStore().getCookies();
                if (cookies != null) {
                    for (HttpCookie httpCookie : cookies) {
                        HashMap<String, String> cookieMap = new HashMap<>();
                        cookieMap.put("name", httpCookie.getName());
                        cookieMap.put("value", httpCookie.getValue());
                        cookieMap.put("domain", httpCookie.getDomain());
                        cookieList.add(cookieMap);
                    }
                }
            }
        } catch (Exception e) {
        }
        return cookieList;
    }

    /**
     * Builds the same URL-encoded name-to-value map as getCookieHashMap, reading the store
     * directly instead of through getCookieList.
     */
    public HashMap<String, String> getCookieHasMap() {
        List<HttpCookie> cookies;
        HashMap<String, String> cookieMap = new HashMap<>();
        try {
            CookieStore cs = this.getCookieStore();
            if (cs != null) {
                cookies = cs.getCookies();
                if (cookies != null) {
                    for (HttpCookie httpCookie : cookies) {
                        cookieMap.put(URLEncoder.encode(httpCookie.getName(), CHARSET), URLEncoder.encode(httpCookie.getValue(), CHARSET));
                    }
                }
            }
        } catch (Exception e) {
        }
        return cookieMap;
    }

    /**
     * Recreates the manager lazily, so after clearCookie this returns a new, empty store instead
     * of failing.
     */
    public CookieStore getCookieStore() {
        if (this.cookieManager == null) {
            this.cookieManager = new CookieManager();
        }
        return this.cookieManager.getCookieStore();
    }

    /**
     * The null policy makes CookieManager fall back to ACCEPT_ORIGINAL_SERVER.
     */
    public void setCookieStore(CookieStore cookieStore) {
        this.cookieManager = new CookieManager(cookieStore, null);
    }

    public CookieManager getCookieManager() {
        if (this.cookieManager == null) {
            this.cookieManager = new CookieManager();
        }
        return this.cookieManager;
    }

    /**
     * Builds a separate manager that is never stored in cookieManager, from a header such as
     * "a=1;b=2". Each segment must split into exactly two parts on "=", so "c=x=y" or "d" is
     * skipped. Every cookie kept gets the same fixed domain.
     */
    public CookieManager getCookieManagerEx(String cookieHeader) {
        CookieManager manager = new CookieManager();
        try {
            if (!StringUtil.emptyOrNull(cookieHeader)) {
                String[] cookies = cookieHeader.split(";");
                manager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
                for (int c = 0; c < cookies.length; c++) {
                    String[] key = cookies[c].split("=");
                    if (key.length == 2) {
                        HttpCookie oCookie = new HttpCookie(key[0], key[1]);
                        oCookie.setDomain("kyfw.12306.cn");
                        manager.getCookieStore().add(null, oCookie);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return manager;
    }

    /**
     * Empties the store before dropping the manager, so any other holder of the same CookieStore
     * object also sees it cleared. The temporary snapshot and the raw cookie string are reset too.
     */
    public void clearCookie() {
        if (this.cookieManager != null) {
            this.cookieManager.getCookieStore().removeAll();
            this.cookieManager = null;
        }
        this.tempCookieMange = new CookieManager();
        this.tempCookie = "";
    }

    /**
     * Keeps cookies whose domain is null or differs from the argument; the match ignores case but
     * is exact, so ".x.com" and "x.com" are treated as different. The survivors are added back
     * with a null URI after removeAll.
     */
    public void clearCookie(String domain) {
        if (this.cookieManager != null) {
            List<HttpCookie> newCookieList = new ArrayList<>();
            List<HttpCookie> cookieList = new ArrayList<>();
            cookieList = this.cookieManager.getCookieStore().getCookies();
            for (int k = 0; k < cookieList.size(); k++) {
                String cookieDomain = cookieList.get(k).getDomain();
                if (cookieDomain == null || !cookieDomain.equalsIgnoreCase(domain)) {
                    newCookieList.add(cookieList.get(k));
                }
            }
            this.cookieManager.getCookieStore().removeAll();
            for (int i = 0; i < newCookieList.size(); i++) {
                this.cookieManager.getCookieStore().add(null, newCookieList.get(i));
            }
        }

    }

    /**
     * Joins the decoded name=value pairs for one domain with ";" and no space. Example: a=1 and
     * b=2 on the matching domain give "a=1;b=2". If clearCookie left cookieManager null, the
     * exception is caught and "" is returned.
     */
    public String getCookieStoreStr(String domain) {
        String cookieStr = "";
        try {
            CookieStore cs = this.cookieManager.getCookieStore();
            if (cs != null) {
                List<HttpCookie> cookies = cs.getCookies();
                if (cookies != null && cookies.size() > 0) {
                    String tmp = "";
                    for (HttpCookie cookie : cookies) {
                        if (cookie.getDomain() != null && cookie.getDomain().equalsIgnoreCase(domain)) {
                            cookieStr += tmp + String.format("%s=%s", URLDecoder.decode(cookie.getName(), CHARSET), URLDecoder.decode(cookie.getValue(), CHARSET));
                            tmp = ";";
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return cookieStr;
    }

    /**
     * Same joining as the domain version, but over every cookie in the store regardless of domain.
     */
    public String getCookieStoreStr() {
        String cookieStr = "";
        try {
            CookieStore cs = this.cookieManager.getCookieStore();
            if (cs != null) {
                List<HttpCookie> cookies = cs.getCookies();
                if (cookies != null && cookies.size() > 0) {
                    String tmp = "";
                    for (HttpCookie cookie : cookies) {
                        cookieStr += tmp + String.format("%s=%s", URLDecoder.decode(cookie.getName(), CHARSET), URLDecoder.decode(cookie.getValue(), CHARSET));
                        tmp = ";";
                    }
                }
            }
        } catch (Exception e) {
        }
        return cookieStr;
    }

    /**
     * Always discards the current manager first. With an empty header, cookieManager stays null
     * until a getter recreates it empty. Otherwise a new ACCEPT_ALL manager is installed as the
     * process-wide CookieHandler default and filled from the "name=value" segments, which get a
     * null URI and no domain.
     */
    public void setCookieStore(String cookieHeader) {
        try {
            this.cookieManager = null;
            if (!StringUtil.emptyOrNull(cookieHeader)) {
                String[] cookies = cookieHeader.split(";");
                this.getCookieManager().setCookiePolicy(CookiePolicy.ACCEPT_ALL);
                // CookieHandler.setDefault affects java.net URL connections in the whole process;
                // the OkHttp client does not use it and keeps using its own cookie jar.
                CookieHandler.setDefault(this.getCookieManager());
                List<String> oCookies = new ArrayList<>();
                for (int c = 0; c < cookies.length; c++) {
                    String[] key = cookies[c].split("=");
                    if (key.length == 2) {
                        HttpCookie ocookie = new HttpCookie(key[0], key[1]);
                        this.getCookieManager().getCookieStore().add(null, ocookie);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces all cookies, including the temporary snapshot, with those parsed from the header.
     * Each cookie is set to version 0 and given one fixed leading-dot domain, so
     * getCookieStoreStr(domain) needs that exact domain string to find them.
     */
    public void setCookieStoreEx(String cookieHeader) {
        try {
            this.clearCookie();
            if (!StringUtil.emptyOrNull(cookieHeader)) {
                String[] cookies = cookieHeader.split(";");
                this.getCookieManager().setCookiePolicy(CookiePolicy.ACCEPT_ALL);
                List<String> oCookies = new ArrayList<>();
                for (int c = 0; c < cookies.length; c++) {
                    String[] key = cookies[c].split("=");
                    if (key.length == 2) {
                        HttpCookie oCookie = new HttpCookie(key[0], key[1]);
                        oCookie.setVersion(0);
                        oCookie.setDomain(".vsct.fr");
                        this.getCookieManager().getCookieStore().add(null, oCookie);
                    }
                }
            }
            this.getCookieManager().getCookieStore().getCookies().get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends through __postOther and fills a ResponseModel in the same shape as setRequestResult,
     * but picks the body reader from the Vary header instead of the isGetDate flag.
     */
    public ResponseModel postOther(RequestModel requestModel) {
        ResponseModel responseModel;
        ProxySelector proxySelector = ProxySelector.getDefault();
        Response response = __postOther(requestModel);
        responseModel = new ResponseModel();
        if (response != null) {
            responseModel.setHeaders(getResponseHeaderMap(response.headers()));
            responseModel.setCode(response.code());
            responseModel.setCookie(getCookieHashMap());
            String responseTagStr = "";
            // Only a Vary value equal to "Accept-Encoding", ignoring case, uses the gzip-aware
            // reader. Example: "Accept-Encoding, User-Agent" does not match, so that body is read
            // by getResponseStringEx.
            if (StringUtil.emptyOrNull(response.header("Vary"))
                    || !response.header("Vary").equalsIgnoreCase("Accept-Encoding")) {
                responseTagStr = getResponseStringEx(response);
            } else {
                responseTagStr = getResponseString(response);
            }
            responseModel.setResponseStr(responseTagStr);
            responseModel.setCode(response.code());
            // The real status is set again after the body is read, and the -9999 sentinel is then
            // turned into -1, so callers only need to check for -1.
            if (responseModel.getCode() == defaultResponseCode) {
                responseModel.setCode(-1);
            }
        } else {
            responseModel.setCode(-1);
            responseModel.setCookie(new HashMap<String, String>());
            responseModel.setHeaders(new HashMap<String, String>());
            responseModel.setResponseStr("");
        }
        return responseModel;
    }

    /**
     * Same steps as postOther for multipart image uploads sent by __postOtherImage, including the
     * Vary-based choice of reader and the mapping of -9999 to -1.
     */
    public ResponseModel postOtherImage(RequestModel requestModel) {
        ResponseModel responseModel;
        ProxySelector proxySelector = ProxySelector.getDefault();
        Response response = __postOtherImage(requestModel);
        responseModel = new ResponseModel();
        if (response != null) {
            responseModel.setHeaders(getResponseHeaderMap(response.headers()));
            responseModel.setCode(response.code());
            responseModel.setCookie(getCookieHashMap());
            String responseTagStr = "";
            if (StringUtil.emptyOrNull(response.header("Vary"))
                    || !response.header("Vary").equalsIgnoreCase("Accept-Encoding")) {
                responseTagStr = getResponseStringEx(response);
            } else {
                responseTagStr = getResponseString(response);
            }
            responseModel.setResponseStr(responseTagStr);
            responseModel.setCode(response.code());
            if (responseModel.getCode() == defaultResponseCode) {
                responseModel.setCode(-1);
            }
        } else {
            responseModel.setCode(-1);
            responseModel.setCookie(new HashMap<String, String>());
            responseModel.setHeaders(new HashMap<String, String>());
            responseModel.setResponseStr("");
        }
        return responseModel;
    }
}
