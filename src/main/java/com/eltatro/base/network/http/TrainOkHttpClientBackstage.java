/*
 * A singleton HTTP helper over OkHttp. syncGet and syncPost build GET and form-encoded POST
 * requests from a RequestModel, doGet and doPost turn the Response into a ResponseModel through
 * setRequestResult, and postOther sends a JSON body as POST, PUT or DELETE. Every request runs on
 * one cached OkHttpClient whose cookie jar keeps cookies per host in memory. A separate java.net
 * CookieManager field holds cookies parsed from a caller's Cookie header; it feeds the cookie maps
 * and strings handed back to callers, and the cookie methods replace, filter or clear it. Response
 * bodies are read as UTF-8 text, with gzip detected from the first two bytes on some paths, or as
 * Base64 when binary output is requested.
 */
package com.eltatro.base.network.http;

import android.net.Uri;
import android.util.Base64;

import com.eltatro.base.model.others.RequestModel;
import com.eltatro.base.model.others.ResponseModel;
import com.eltatro.base.util.util.StringUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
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
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Reached through getInstance only, because the constructor is private; all request methods share
 * the cached client and the cookie fields below.
 */
public class TrainOkHttpClientBackstage {
    /**
     * Built on the first getOkClient call and reused by every later request.
     */
    private OkHttpClient _okClient;
    /**
     * Set to null by clearCookie() and setCookieStore(String); getCookieManager and getCookieStore
     * recreate it lazily, but the getCookieStoreStr methods and clearCookie(String) read the field
     * directly.
     */
    private CookieManager cookieManager = new CookieManager();
    /**
     * Public and mutable; the cookie methods use it for URL encoding and decoding.
     */
    public String CHARSET = "UTF-8";
    /**
     * Created when the class loads, so getInstance normally returns this object as is.
     */
    private static TrainOkHttpClientBackstage trainOKHttpClient = new TrainOkHttpClientBackstage();
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Sent only when the caller's header map has no key spelled exactly "User-Agent"; the check is
     * case-sensitive, so a "user-agent" key leads to both entries being added.
     */
    private final String defaultUserAgent = "Mozilla/5.0 (iPhone; CPU iPhone OS 7_0 like Mac OS X; en-us) AppleWebKit/537.51.1 (KHTML, like Gecko) Version/7.0 Mobile/11A465 Safari/9537.53";
    /**
     * 默认获取http失败 返回 -9999
     */
    private static final int defaultResponseCode = -9999;

    private TrainOkHttpClientBackstage() {
    }

    /**
     * The null branch is a fallback; the static initializer has already filled the field.
     */
    public static TrainOkHttpClientBackstage getInstance() {
        if (trainOKHttpClient == null) {
            trainOKHttpClient = new TrainOkHttpClientBackstage();
        }
        return trainOKHttpClient;
    }

    /**
     * Only the builder from the first call is kept; once _okClient exists, later calls return it
     * whatever keepCookie is. The timeouts and cookie jar set here are therefore fixed for the
     * life of the instance.
     */
    public OkHttpClient getOkClient(boolean keepCookie) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustStore.load(null, null);
            SSLSocketFactory sf = new SSLSocketFactoryEx(trustStore);
        } catch (Exception e) {
        }

        builder.connectTimeout(30, TimeUnit.SECONDS);//连接超时
        builder.writeTimeout(30, TimeUnit.SECONDS);//写入超时
        builder.readTimeout(30, TimeUnit.SECONDS);//读取超时

        // This jar lives inside the client and is separate from cookieManager, so cookies received
        // over OkHttp never appear in the cookie maps or strings this class returns.
        builder.cookieJar(new CookieJar() {
            private final HashMap<String, List<Cookie>> cookieStoreJar = new HashMap<>();

            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                // Keyed by exact host, with no domain or path matching. Each saved list replaces
                // the earlier list for that host rather than merging with it.
                cookieStoreJar.put(url.host(), cookies);
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                List<Cookie> cookies = cookieStoreJar.get(url.host());
                return cookies == null ? new ArrayList<Cookie>() : cookies;
            }
        });

        // The builder above is thrown away when a client is already cached.
        if (_okClient == null) {
            _okClient = builder.build();
        }
        return _okClient;
    }

    /**
     * The SSLContext is set up with the platform default key and trust managers. The no-argument
     * and layered createSocket overloads pass straight through to that context's socket factory.
     */
    public class SSLSocketFactoryEx extends SSLSocketFactory {
        SSLContext sslContext;

        public SSLSocketFactoryEx(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException,
                KeyStoreException, UnrecoverableKeyException {
            sslContext = SSLContext.getInstance("TLS");
            // 使用系统默认的证书验证
            sslContext.init(null, null, null);
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
            return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        }

        @Override
        public Socket createSocket() throws IOException {
            return sslContext.getSocketFactory().createSocket();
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
        public Socket createSocket(String host, int port) throws IOException {
            return null;
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return null;
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return null;
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            return null;
        }
    }

    /**
     * Returns null when the URL is blank or the call fails. The caller must close or fully read
     * the returned Response.
     */
    private Response __postOther(RequestModel requestModel) {
        String url = requestModel.getUrl();
        if (url == null || "".equals(url.trim())) {
            return null;
        }
        OkHttpClient client = getOkClient(true);
        HashMap<String, String> usedHeaders = requestModel.getHeaders();
        if (usedHeaders != null) {
            // This writes into the RequestModel's own header map, so the default User-Agent stays
            // in that map after the call.
            if (!usedHeaders.containsKey("User-Agent")) {
                usedHeaders.put("User-Agent", defaultUserAgent);
            }
        }
        Headers.Builder headerBuilder = new Headers.Builder();
        if (usedHeaders != null && usedHeaders.size() != 0) {
            for (String key : usedHeaders.keySet()) {
                headerBuilder.add(key, usedHeaders.get(key));
            }
        }
        // The JSON body is built before the method is chosen; the DELETE branch does not use it.
        RequestBody postRequestBody = RequestBody.create(JSON, requestModel.getParamsBody());
        okhttp3.Request request = null;
        // Flags are checked in order: POST wins over PUT, and PUT wins over DELETE. If none is
        // set, request stays null, the call inside the try fails, and null is returned.
        if (requestModel.isPostBody()) {
            request = new okhttp3.Request.Builder()
                    .url(url)
                    .headers(headerBuilder.build())
                    .post(postRequestBody)
                    .build();
        } else if (requestModel.isPut()) {
            request = new okhttp3.Request.Builder()
                    .url(url)
                    .headers(headerBuilder.build())
                    .put(postRequestBody)
                    .build();
        } else if (requestModel.isDelete()) {
            request = new okhttp3.Request.Builder()
                    .url(url)
                    .headers(headerBuilder.build())
                    .delete()
                    .build();
        }

        Response response = null;
        try {
            response = client.newCall(request).execute();
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Reads the body as UTF-8 text, unzipping it first when it starts with the gzip magic bytes.
     * On any error it returns null, and it always closes the body.
     */
    private String getResponseString(Response response) {
        String responseStr = null;
        try {
            InputStream isResponse = response.body().byteStream();
            BufferedInputStream bis = new BufferedInputStream(isResponse);
            // mark(2) lets the two peeked bytes be pushed back, so the reader below still sees the
            // full stream from the first byte.
            bis.mark(2);
            // 取前两个字节
            byte[] header = new byte[2];
            // result is -1 on an empty body, and then the gzip branch is skipped. A one-byte body
            // leaves header[1] at 0, which cannot match.
            int result = bis.read(header);
            // reset输入流到开始位置
            bis.reset();
            // 判断是否是GZIP格式
            int headerData = getShort(header);
            // Gzip 流 的前两个字节是 0x1f8b
            if (result != -1 && headerData == 0x1f8b) {
                // The GZIPInputStream wraps the reset buffered stream, so it reads the magic bytes
                // itself.
                isResponse = new GZIPInputStream(bis);
            } else {
                isResponse = bis;
            }
            // Always decoded as UTF-8; any charset declared by the server is ignored.
            InputStreamReader reader = new InputStreamReader(isResponse, StandardCharsets.UTF_8);
            char[] data = new char[100];
            int readSize;
            StringBuffer sb = new StringBuffer();
            while ((readSize = reader.read(data)) > 0) {
                sb.append(data, 0, readSize);
            }
            responseStr = sb.toString();//返回获取到的json
            bis.close();
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the body even if reading failed, which returns the connection to OkHttp.
            if (response.body() != null) {
                response.body().close();
            }
        }
        return responseStr;
    }

    /**
     * Reads plain UTF-8 with no gzip check. Errors are swallowed, so null means the read failed.
     */
    private String getResponseStringEx(Response response) {
        String responseStr = null;
        try {
            InputStream isResponse = response.body().byteStream();
            BufferedInputStream bis = new BufferedInputStream(isResponse);
            InputStreamReader reader = new InputStreamReader(bis, StandardCharsets.UTF_8);
            BufferedReader in = new BufferedReader(reader);
            StringBuffer strBuffer = new StringBuffer();
            char[] buffer = new char[100];
            int count = 0;
            while ((count = in.read(buffer)) > 0) {
                strBuffer.append(buffer, 0, count);
            }
            responseStr = strBuffer.toString();
        } catch (Exception e) {
        } finally {
            if (response.body() != null) {
                response.body().close();
            }
        }
        return responseStr;
    }

    private int getShort(byte[] data) {
        // & binds tighter than |, so this reads as (data[0] << 8) | (data[1] & 0xFF). For bytes
        // 0x1f and 0x8b that gives 0x1f00 | 0x8b = 0x1f8b. A first byte of 0x80 or above
        // sign-extends, so the result is negative.
        return (data[0] << 8) | data[1] & 0xFF;
    }

    /**
     * Reassigned by syncGet and syncPost when a Cookie header is supplied, and reset by
     * clearCookie().
     */
    private CookieManager tempCookieMange = new CookieManager();

    /**
     * Holds the raw Cookie header from the last request that carried one; cleared to "" by
     * clearCookie().
     */
    private String tempCookie = "";

    /**
     * Returns null for a blank URL or an IOException. The header map must be non-null, because
     * containsKey runs before the null check.
     */
    public Response syncGet(RequestModel requestModel) {
        okhttp3.Request request;
        String url = requestModel.getUrl();
        HashMap<String, String> map = requestModel.getParams();
        HashMap<String, String> headers = requestModel.getHeaders();
        boolean keepCookie = true;

        if (url == null || "".equals(url.trim())) {
            return null;
        }
        if (!headers.containsKey("User-Agent")) {

            headers.put("User-Agent", defaultUserAgent);
        }

        Headers.Builder headerBuilder = new Headers.Builder();
        // OkHttp's Headers.Builder rejects null names or values, and this loop runs outside any
        // try, so such an entry makes the method throw.
        if (headers != null && headers.size() != 0) {
            for (String key : headers.keySet()) {
                headerBuilder.add(key, headers.get(key));
            }
        }

        // Only the else branch does work. A Cookie header resets cookieManager to cookies parsed
        // from that header, and tempCookieMange keeps the store that was in use before the reset.
        if (headers != null && !headers.containsKey("Cookie")) {

        } else {
            tempCookieMange = new CookieManager(getCookieManager().getCookieStore(), CookiePolicy.ACCEPT_ALL);
            tempCookie = headers.get("Cookie");
            setCookieStore(headers.get("Cookie"));
            keepCookie = false;
        }
        Uri.Builder UrlBuilder = Uri.parse(url).buildUpon();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                UrlBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        String getDataUrl = UrlBuilder.build().toString();

        request = new okhttp3.Request.Builder()
                .url(getDataUrl)
                .headers(headerBuilder.build())
                .get()
                .build();
        OkHttpClient client = getOkClient(keepCookie);
        Response response = null;
        try {
            response = client.newCall(request).execute();
            return response;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends params as an application/x-www-form-urlencoded POST. It returns null for a blank URL
     * or an IOException, and handles User-Agent and Cookie the same way syncGet does.
     */
    public Response syncPost(RequestModel requestModel) {
        okhttp3.Request request = null;
        String url = requestModel.getUrl();
        if (url == null || "".equals(url.trim())) {
            return null;
        }
        HashMap<String, String> headers = requestModel.getHeaders();
        if (!headers.containsKey("User-Agent")) {
            headers.put("User-Agent", defaultUserAgent);
        }
        boolean keepCookie = true;
        // The Cookie handling runs before the headers are copied, but the Cookie header itself is
        // still sent as given.
        if (headers != null && !headers.containsKey("Cookie")) {

        } else {
            tempCookieMange = new CookieManager(getCookieManager().getCookieStore(), CookiePolicy.ACCEPT_ALL);
            tempCookie = headers.get("Cookie");
            setCookieStore(headers.get("Cookie"));
            keepCookie = false;
        }
        Headers.Builder headerBuilder = new Headers.Builder();
        if (headers != null && headers.size() != 0) {
            for (String key : headers.keySet()) {
                headerBuilder.add(key, headers.get(key));
            }
        }

        // params must be non-null and free of null keys or values, since entrySet and toString are
        // called without checks.
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        Map<String, String> params = requestModel.getParams();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            formBodyBuilder.add(entry.getKey().toString(), entry.getValue().toString());
        }
        FormBody formBody = formBodyBuilder.build();
        request = new okhttp3.Request.Builder()
                .url(url)
                .headers(headerBuilder.build())
                .post(formBody)
                .build();
        OkHttpClient client = getOkClient(keepCookie);
        Response response = null;
        try {
            response = client.newCall(request).execute();
            return response;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Never returns null. A failed or impossible request gives code -1 and responseStr "".
     */
    public ResponseModel postOther(RequestModel requestModel) {
        Response response = __postOther(requestModel);
        ResponseModel _responseModel = new ResponseModel();
        if (response != null) {
            String encodingField = "Vary";
            //Vary 为 Accept-Encoding 时按可能的 GZIP 内容读取
            if (!StringUtil.emptyOrNull(response.header(encodingField)) && response.header(encodingField).equalsIgnoreCase("Accept-Encoding")) {
                _responseModel.setResponseStr(getResponseString(response));

            } else {
                _responseModel.setResponseStr(getResponseStringEx(response));
            }
            _responseModel.setCode(response.code());
            // A status equal to defaultResponseCode is reported as -1, the same as a failed call.
            if (_responseModel.getCode() == defaultResponseCode) {
                _responseModel.setCode(-1);
            }
        } else {
            _responseModel.setResponseStr("");
            _responseModel.setCode(-1);
        }
        return _responseModel;
    }

    /**
     * Always returns a model. A null response gives code -1, empty header and cookie maps, and "".
     * Otherwise the body is consumed here.
     */
    public ResponseModel setRequestResult(Response response, RequestModel requestModel) {
        ResponseModel _responseModel = new ResponseModel();
        if (response == null) {
            _responseModel.setCode(-1);
            _responseModel.setCookie(new HashMap<String, String>());
            _responseModel.setHeaders(new HashMap<String, String>());
            _responseModel.setResponseStr("");
        } else {
            // Response headers and the status code are filled in before the body is read, so they
            // stay set even if reading the body fails.
            _responseModel.setHeaders(getResponseHeaderMap(response.headers()));
            _responseModel.setCode(response.code());
            // Cookies come from cookieManager, URL-encoded, and not from the OkHttp cookie jar
            // that served this response.
            _responseModel.setCookie(getCookieHashMap());
            try {
                if (requestModel.isGetDate()) {
                    //返回二进制格式
                    try {

                        // NO_WRAP keeps the text on one line. For example, bytes 01 02 03 encode
                        // to "AQID".
                        _responseModel.setResponseStr(Base64.encodeToString(response.body().bytes(), Base64.NO_WRAP));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    _responseModel.setResponseStr(getResponseString(response));
                }

            } catch (Exception e) {

            }

        }
        return _responseModel;
    }

    /**
     * Runs on the calling thread, so it must not be called from the Android main thread.
     */
    public ResponseModel doGet(RequestModel requestModel) {
        //目前暂时同步的
        return setRequestResult(syncGet(requestModel), requestModel);
    }

    /**
     * Same flow as doGet, using the form POST from syncPost.
     */
    public ResponseModel doPost(RequestModel requestModel) {
        //目前暂时同步的
        return setRequestResult(syncPost(requestModel), requestModel);
    }

    /**
     * 获取CookieManager
     */
    public CookieManager getCookieManager() {
        if (this.cookieManager == null) {
            this.cookieManager = new CookieManager();
        }
        return this.cookieManager;
    }

    public void setCookieStore(CookieStore cookieStore) {
        // A null policy makes CookieManager fall back to ACCEPT_ORIGINAL_SERVER, and a null store
        // makes it create an in-memory one.
        this.cookieManager = new CookieManager(cookieStore, null);
    }

    /**
     * Recreates cookieManager when it is null, so this never returns null.
     */
    public CookieStore getCookieStore() {
        if (cookieManager == null) {
            cookieManager = new CookieManager();
        }
        return cookieManager.getCookieStore();
    }

    /**
     * 获取cookie并编码参数
     */
    public HashMap<String, String> getCookieHashMap() {
        HashMap<String, String> cookieList = new HashMap<String, String>();
        try {
            // If encoding throws, the loop stops and the entries gathered so far are returned.
            // Cookies with the same name from different domains overwrite each other.
            for (HttpCookie httpCookie : getCookieList()) {
                cookieList.put(URLEncoder.encode(httpCookie.getName(), CHARSET), URLEncoder.encode(httpCookie.getValue(), CHARSET));
            }
        } catch (Exception ex) {

        }
        return cookieList;
    }

    /**
     * 获取cookie
     */

    public List<HttpCookie> getCookieList() {
        // Returns an empty list only when the store is null. Otherwise it returns the store's own
        // getCookies result.
        List<HttpCookie> cookieList = new ArrayList<HttpCookie>();
        CookieStore cookieStore = getCookieStore();
        if (cookieStore != null) {
            cookieList = cookieStore.getCookies();
        }
        return cookieList;
    }

    /**
     * 获取cookies
     */
    public ArrayList<HashMap<String, String>> getCookieArrayList() {
        // Gives one map per cookie with keys name, value and domain. Domain is null for cookies
        // added by setCookieStore(String).
        ArrayList<HashMap<String, String>> cookieArrayList = new ArrayList<HashMap<String, String>>();
        try {
            if (getCookieStore() != null) {
                List<HttpCookie> cookies = getCookieStore().getCookies();
                if (cookies != null) {
                    for (HttpCookie cookie : cookies) {
                        HashMap<String, String> cookieMap = new HashMap<String, String>();
                        cookieMap.put("name", cookie.getName());
                        cookieMap.put("value", cookie.getValue());
                        cookieMap.put("domain", cookie.getDomain());//设置cookie 作用域
                        cookieArrayList.add(cookieMap);
                    }
                }
            }
        } catch (Exception ex) {

        }
        return cookieArrayList;
    }

    /**
     * 获取cookie头
     */
    public HashMap<String, String> getCookieHasMap() {
        // Builds the same map as getCookieHashMap, reading the store directly.
        HashMap<String, String> cookieList = new HashMap<String, String>();
        try {
            if (getCookieStore() != null) {
                List<HttpCookie> cookies = getCookieStore().getCookies();
                if (cookies != null) {
                    for (HttpCookie cookie : cookies) {
                        cookieList.put(URLEncoder.encode(cookie.getName(), CHARSET), URLEncoder.encode(cookie.getValue(), CHARSET));
                    }
                }
            }
        } catch (Exception ex) {

        }
        return cookieList;
    }

    /**
     * 获取cookieheader的头
     *
     * @return 返回获取的cookieheader头
     */
    public String getCookieStoreStr() {
        // Returns "" when cookieManager is null after clearCookie(), because the dereference
        // throws inside the try.
        String cookieList = "";
        String separate = "";//分隔符
        try {
            CookieStore cookieStore = cookieManager.getCookieStore();
            if (cookieStore == null) {
                cookieList = "";
            } else {
                List<HttpCookie> cookies = cookieStore.getCookies();
                if (cookies != null && cookies.size() > 0) {
                    for (HttpCookie cookie : cookies) {
                        // Names and values are URL-decoded and joined with ";" and no space. For
                        // example, cookies a=1 and b=%20 give "a=1;b= ".
                        cookieList += separate + String.format("%s=%s", URLDecoder.decode(cookie.getName(), CHARSET), URLDecoder.decode(cookie.getValue(), CHARSET));
                        separate = ";";

                    }
                }
            }
        } catch (Exception ex) {
        }
        return cookieList;

    }

    /**
     * Keeps only cookies whose domain equals domian, ignoring case. There is no subdomain
     * matching, and cookies with a null domain never match.
     */
    public String getCookieStoreStr(String domian) {
        String cookieList = "";
        String separate = "";//分隔符
        try {
            CookieStore cookieStore = cookieManager.getCookieStore();
            if (cookieStore == null) {
                cookieList = "";
            } else {
                List<HttpCookie> cookies = cookieStore.getCookies();
                if (cookies != null && cookies.size() > 0) {
                    for (HttpCookie cookie : cookies) {
                        //过滤域名匹配
                        if (cookie.getDomain() != null && cookie.getDomain().equalsIgnoreCase(domian)) {
                            cookieList += separate + String.format("%s=%s", URLDecoder.decode(cookie.getName(), CHARSET), URLDecoder.decode(cookie.getValue(), CHARSET));
                            separate = ";";
                        }


                    }
                }
            }
        } catch (Exception ex) {
        }
        return cookieList;

    }

    /**
     * Removes the cookies whose domain equals domian, ignoring case, and keeps the rest, including
     * those with a null domain. For example, with domains [a.com, b.com, null],
     * clearCookie("A.COM") leaves b.com and null.
     */
    public void clearCookie(String domian) {
        if (cookieManager != null) {
            List<HttpCookie> httpCookieList = new ArrayList<HttpCookie>();
            List<HttpCookie> httpCookieRemove = new ArrayList<HttpCookie>();
            httpCookieList = cookieManager.getCookieStore().getCookies();

            // The kept cookies are gathered before removeAll so that they can be added back
            // afterwards.
            for (int i = 0; i < httpCookieList.size(); i++) {
                String cookieDomain = httpCookieList.get(i).getDomain();
                if (cookieDomain == null || !cookieDomain.equalsIgnoreCase(domian)) {
                    httpCookieRemove.add(httpCookieList.get(i));
                }
            }


            // The kept cookies go back with a null URI, so any URI association they had in the
            // store is dropped.
            cookieManager.getCookieStore().removeAll();

            for (int i = 0; i < httpCookieRemove.size(); i++) {
                cookieManager.getCookieStore().add(null, httpCookieRemove.get(i));
            }
        }


    }

    public void clearCookie() {
        if (cookieManager != null) {
            cookieManager.getCookieStore().removeAll();
            // A later getCookieManager or getCookieStore call creates a fresh, empty manager.
            cookieManager = null;
        }
        tempCookieMange = new CookieManager();
        tempCookie = "";

    }

    /**
     * 设置cookie信息
     */
    public void setCookieStore(String cookies) {
        try {
            // An empty or null argument leaves cookieManager null, which clears all cookies.
            cookieManager = null;
            //去掉cookie
            if (StringUtil.emptyOrNull(cookies)) {

            } else {
                //将cookie设置给CookieManager
                String[] cookieStrList = cookies.split(";");
                // getCookieManager recreates the manager here, right after it was set to null
                // above.
                getCookieManager().setCookiePolicy(CookiePolicy.ACCEPT_ALL);
                // Sets the process-wide default CookieHandler, which affects java.net connections
                // outside this class as well.
                CookieHandler.setDefault(getCookieManager());
                for (int i = 0; i < cookieStrList.length; i++) {
                    // A piece is added only when it splits into exactly two parts. "a=1;b=x=y;c"
                    // adds only a=1, so values that contain '=' are dropped. HttpCookie trims the
                    // name, so "a=1; b=2" also adds b.
                    String[] cookie = cookieStrList[i].split("=");
                    if (cookie.length == 2) {
                        HttpCookie httpCookie = new HttpCookie(cookie[0], cookie[1]);

                        getCookieManager().getCookieStore().add(null, httpCookie);
                    }

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds an independent manager and leaves this instance's cookie fields untouched. An empty
     * input returns an empty manager with the default policy.
     */
    public CookieManager getCookieManagerEx(String cookies) {
        CookieManager cookieManager = new CookieManager();
        try {
            //去掉cookie
            if (StringUtil.emptyOrNull(cookies)) {

            } else {
                //将cookie设置给CookieManager
                String[] cookieStrList = cookies.split(";");
                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
                List<HttpCookie> httpCookieList = new ArrayList<HttpCookie>();
                for (int i = 0; i < cookieStrList.length; i++) {
                    String[] cookie = cookieStrList[i].split("=");
                    if (cookie.length == 2) {
                        HttpCookie httpCookie = new HttpCookie(cookie[0], cookie[1]);
                        // Every parsed cookie gets this fixed domain, whatever host it came from.
                        httpCookie.setDomain("kyfw.12306.cn");
                        cookieManager.getCookieStore().add(null, httpCookie);
                    }

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return cookieManager;
    }

    /**
     * 获取响应头信息
     */
    public HashMap<String, String> getResponseHeaderMap(Headers okHeaders) {
        // OkHttp's Headers.get returns the last value for a name, so repeated headers such as
        // Set-Cookie are reduced to a single entry.
        HashMap<String, String> headers = new HashMap<>();
        for (String name : okHeaders.names()) {
            headers.put(name, okHeaders.get(name));
        }
        return headers;
    }
}
