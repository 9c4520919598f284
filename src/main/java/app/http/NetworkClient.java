/*
 * Wraps OkHttp behind one shared instance. executeGet, executePost, executeRequest and
 * executeMultipart each turn a RequestModel (URL, header map, form params, JSON body or image
 * paths) into an OkHttp Request, run it synchronously, and return the raw Response or null; the
 * send methods and buildResponseModel turn that into a ResponseModel holding code, header map,
 * cookie map and body text. Cookies live in two places that are not linked: a java.net
 * CookieManager, filled by parsing a caller's Cookie header and read back by getCookieMap, and a
 * per-host CookieJar inside the cached OkHttpClient. Every call blocks the calling thread until
 * OkHttp returns.
 */
package app.http;

import android.net.Uri;
import android.util.Base64;

import app.common.ServerEnvConfig;

import app.mock.MockInterceptor;

import app.util2.StringUtil2;

import net.selladex.SslSocketUtil;

import com.eltatro.base.model.others.RequestModel;
import com.eltatro.base.model.others.ResponseModel;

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
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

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

public class NetworkClient {
    /**
     * Charset name handed to URLEncoder in getCookieMap when cookie names and values are encoded.
     */
    public String charset;
    /**
     * Cached client. getClient builds it on its first call and returns this same object on every
     * later call.
     */
    private OkHttpClient client;
    /**
     * Rebuilt over the current cookie store whenever executeGet or executePost sees a Cookie
     * header, and replaced with an empty manager by clearCookies.
     */
    private CookieManager headerCookieManager;
    /**
     * Last Cookie header value seen by executeGet or executePost. clearCookies resets it to an
     * empty string.
     */
    private String cookieHeader;
    private static NetworkClient instance = new NetworkClient();
    //缓存cookies
    private CookieManager cookieManager;
    /**
     * Added as the User-Agent header only when the caller's header map has none.
     */
    private final String userAgent = "Mozilla/5.0 (iPhone; CPU iPhone OS 7_0 like Mac OS X; en-us) AppleWebKit/537.51.1 (KHTML, like Gecko) Version/7.0 Mobile/11A465 Safari/9537.53";
    protected static String appKey = "YOUR_APP_KEY";
    /**
     * Content type of the JSON body that executeRequest sends for POST and PUT.
     */
    public static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
    /**
     * Content type given to every file part in executeMultipart, whatever the file actually holds.
     */
    public static final MediaType pngMediaType = MediaType.parse("image/png");


    /**
     * Starts with empty cookie managers and UTF-8 as the encoding charset. The private constructor
     * keeps callers on getInstance.
     */
    private NetworkClient() {
        charset = "UTF-8";
        cookieManager = new CookieManager();
        headerCookieManager = new CookieManager();
        cookieHeader = "";

    }

    /**
     * Returns the shared instance. The field is already set at class load, so the null branch only
     * runs if something clears it.
     */
    public static NetworkClient getInstance() {
        if (instance == null) {
            instance = new NetworkClient();

        }
        return instance;
    }


    /**
     * OkHttp's Headers.get returns the last value for a name, so a header sent several times, such
     * as Set-Cookie, keeps only its last value in the map.
     */
    public HashMap<String, String> headersToMap(Headers headers) {
        HashMap<String, String> map = new HashMap<>();

        for (String key : headers.names()) {
            map.put(key, headers.get(key));
        }
        return map;
    }

    /**
     * Empties the stored cookies and drops the manager. The next getCookieManager or
     * getCookieStore2 call then creates a fresh one.
     */
    public void clearCookies() {
        if (cookieManager != null) {
            CookieStore cookieStore = cookieManager.getCookieStore();
            cookieStore.removeAll();
            cookieManager = null;
        }
        headerCookieManager = new CookieManager();
        cookieHeader = "";
    }


    /**
     * Sends the params as a URL-encoded form POST. Returns null for a null or blank URL and when
     * the call throws IOException. The header and param maps must be non-null, and no key or value
     * may be null.
     */
    public Response executePost(RequestModel requestModel) {
        Response response = null;
        String urlStr = requestModel.getUrl();
        boolean ifsslcertification = true;
        if (urlStr == null || "".equals(urlStr.trim())) {
            return null;
        }

        OkHttpClient client = null;

        HashMap<String, String> headerMaps = requestModel.getHeaders();
        // Writes into the caller's own header map, so the RequestModel keeps the added User-Agent
        // after this call.
        if (!headerMaps.containsKey("User-Agent")) {
            headerMaps.put("User-Agent", userAgent);
        }

        // A Cookie header is also parsed into the java.net cookie store so getCookieMap can report
        // it. The header itself still goes out below, because it stays in headerMaps.
        if (headerMaps.containsKey("Cookie")) {
            // This manager wraps the store as it is before loadCookies swaps cookieManager for a
            // new one.
            headerCookieManager = new CookieManager(getCookieManager().getCookieStore(), CookiePolicy.ACCEPT_ALL);
            cookieHeader = headerMaps.get("Cookie");
            loadCookies(headerMaps.get("Cookie"));
            ifsslcertification = false;
        }

        Headers.Builder headersBuilder = new Headers.Builder();
        if (headerMaps.size() != 0) {
            Set<String> headerNames = headerMaps.keySet();
            for (String name : headerNames) {
                String value = headerMaps.get(name);
                // OkHttp's Headers.Builder.add throws on a null value or on characters it does not
                // allow in a header. Nothing here catches that.
                headersBuilder.add(name, value);
            }
        }

        FormBody.Builder formBuilder = new FormBody.Builder();
        Iterator<Map.Entry<String, String>> paramIterator = requestModel.getParams().entrySet().iterator();
        while (paramIterator.hasNext()) {
            Map.Entry<String, String> param = paramIterator.next();
            // FormBody encodes each name and value. A null value throws NullPointerException from
            // toString before it is added.
            formBuilder.add(param.getKey().toString(), param.getValue().toString());
        }
        FormBody formBody = formBuilder.build();

        Headers headers = headersBuilder.build();
        Request request = new Request.Builder().url(urlStr).headers(headers).post(formBody).build();
        // Whatever the flag, this returns the client cached by the first getClient call.
        client = getClient(ifsslcertification);
        try {
            response = client.newCall(request).execute();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return response;
    }


    /**
     * Appends params to the URL's query string and sends a GET. Null or blank URLs and IOException
     * both give null.
     */
    public Response executeGet(RequestModel requestModel) {
        Response response = null;
        String urlStr = requestModel.getUrl();
        HashMap<String, String> params = requestModel.getParams();
        HashMap<String, String> headerMaps = requestModel.getHeaders();
        if (urlStr == null || "".equals(urlStr.trim())) {
            return null;
        }
        OkHttpClient client = null;
        boolean ifsslcertification = true;

        if (!headerMaps.containsKey("User-Agent")) {
            headerMaps.put("User-Agent", userAgent);

        }

        // Headers are copied before the Cookie check. That is fine because the check below only
        // reads the map and does not change it.
        Headers.Builder headersBuilder = new Headers.Builder();
        if (headerMaps.size() != 0) {
            Set<String> headerNames = headerMaps.keySet();
            for (String name : headerNames) {
                String value = headerMaps.get(name);
                headersBuilder.add(name, value);
            }
        }

        if (headerMaps.containsKey("Cookie")) {
            headerCookieManager = new CookieManager(getCookieManager().getCookieStore(), CookiePolicy.ACCEPT_ALL);
            cookieHeader = headerMaps.get("Cookie");
            loadCookies(headerMaps.get("Cookie"));
            ifsslcertification = false;
        }
        Headers headers = headersBuilder.build();

        Uri.Builder builder = Uri.parse(urlStr).buildUpon();
        if (params != null) {
            Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }

        String realUrl = builder.build().toString();
        Request request = new Request.Builder().url(realUrl).headers(headers).get().build();
        client = getClient(ifsslcertification);
        try {
            response = client.newCall(request).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * Sends the JSON body with a method picked from the model's flags. Unlike the two methods
     * above, it tolerates a null header map and does not process Cookie headers.
     */
    private Response executeRequest(RequestModel requestModel) {
        Response response = null;
        String urlStr = requestModel.getUrl();
        if (urlStr == null || "".equals(urlStr.trim())) {
            return null;
        }
        OkHttpClient client = getClient(true);


        HashMap<String, String> headerMaps = requestModel.getHeaders();
        if (headerMaps != null) {
            if (!headerMaps.containsKey("User-Agent")) {
                headerMaps.put("User-Agent", userAgent);
            }
        }


        Headers.Builder headersBuilder = new Headers.Builder();
        if (headerMaps != null && headerMaps.size() != 0) {
            Set<String> headerNames = headerMaps.keySet();
            for (String name : headerNames) {
                String value = headerMaps.get(name);
                headersBuilder.add(name, value);
            }
        }
        Headers headers = headersBuilder.build();
        try {
            // Any exception while building the body or the request, for example from a null body
            // string, lands in the outer catch and returns null.
            RequestBody mRBody = RequestBody.create(jsonMediaType, requestModel.getParamsBody());
            Request request = null;
            // The flags are checked in this order: either post flag means POST, then PUT, then
            // DELETE without a body. When none is set, it falls back to POST.
            if (requestModel.isPostBody() == true || requestModel.isPostBodyEx() == true) {
                request = new Request.Builder().url(urlStr).headers(headers).post(mRBody).build();
            } else if (requestModel.isPut()) {
                request = new Request.Builder().url(urlStr).headers(headers).put(mRBody).build();
            } else if (requestModel.isDelete()) {
                request = new Request.Builder().url(urlStr).headers(headers).delete().build();
            } else {
                request = new Request.Builder().url(urlStr).headers(headers).post(mRBody).build();
            }
            try {
                // An IOException leaves response null, so the caller sees the same result as for a
                // blank URL.
                response = client.newCall(request).execute();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            return null;
        }

        return response;
    }

    /**
     * Uploads the image paths as a multipart form POST, with one part per file.
     */
    private Response executeMultipart(RequestModel requestModel) {
        Response response = null;
        String urlStr = requestModel.getUrl();
        if (urlStr == null || "".equals(urlStr.trim())) {
            return null;
        }
        OkHttpClient client = getClient(true);
        HashMap<String, String> headerMaps = requestModel.getHeaders();
        if (headerMaps != null) {
            if (!headerMaps.containsKey("User-Agent")) {
                headerMaps.put("User-Agent", userAgent);
            }
        }


        Headers.Builder headersBuilder = new Headers.Builder();
        if (headerMaps != null && headerMaps.size() != 0) {
            Set<String> headerNames = headerMaps.keySet();
            for (String name : headerNames) {
                String value = headerMaps.get(name);
                headersBuilder.add(name, value);
            }
        }
        try {
            MultipartBody.Builder mBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // With no images the builder has no parts. OkHttp's MultipartBody.Builder.build then
            // throws IllegalStateException, the outer catch turns that into null, and no request
            // is sent.
            if (requestModel.getImageList() != null && requestModel.getImageList().size() != 0) {
                for (int i = 0; i < requestModel.getImageList().size(); i++) {
                    File file = new File((String) requestModel.getImageList().get(i));

                    // Every part uses the field name "file", and file names are numbered by
                    // position. Two paths give parts named image0 and image1.
                    mBuilder.addFormDataPart("file", "image" + i, RequestBody.create(pngMediaType, file));
                }
            }
            RequestBody body = mBuilder.build();
            Headers headers = headersBuilder.build();
            Request request = null;
            // the upload request carries the prepared headers
            request = new Request.Builder().url(urlStr).headers(headers).post(body).build();
            try {
                response = client.newCall(request).execute();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            return null;
        }

        return response;
    }

    /**
     * GET variant. The result body always goes through readGzipBody, or through Base64 when the
     * model's isGetDate flag is set.
     */
    public ResponseModel sendGet(RequestModel requestModel) {
        Response response = executeGet(requestModel);
        ResponseModel responseModel = buildResponseModel(response, requestModel);
        return responseModel;
    }

    /**
     * POST form variant, with the same response handling as sendGet.
     */
    public ResponseModel sendPost(RequestModel requestModel) {
        Response response = executePost(requestModel);
        ResponseModel responseModel = buildResponseModel(response, requestModel);
        return responseModel;
    }

    /**
     * Unlike buildResponseModel, this picks the body reader from the Vary header and never
     * Base64-encodes the body.
     */
    public ResponseModel sendRequest(RequestModel requestModel) {

        ProxySelector proxySelector = ProxySelector.getDefault();

        Response response = executeRequest(requestModel);
        ResponseModel responseModel = new ResponseModel();
        if (response != null) {

            responseModel.setHeaders(headersToMap(response.headers()));
            responseModel.setCode(response.code());
            responseModel.setCookie(getCookieMap());
            // Only an exact "Accept-Encoding" Vary value, ignoring case, takes the gzip path. A
            // list such as "Accept-Encoding, Origin" goes to readBodyText. readGzipBody still
            // falls back to plain text when the bytes are not gzip.
            if (!StringUtil2.isEmptyString(response.header("Vary")) && response.header("Vary").equalsIgnoreCase("Accept-Encoding")) {
                responseModel.setResponseStr(readGzipBody(response));
            } else {
                responseModel.setResponseStr(readBodyText(response));
            }

            responseModel.setCode(response.code());
            // -9999 is folded into -1, the code this method also uses when there is no response at
            // all.
            if (responseModel.getCode() == -9999) {
                //这里处理一下，做代码统一处理
                responseModel.setCode(-1);

            }
        } else {
            // With no response, code -1 and empty maps and body mean callers never deal with null
            // fields.
            responseModel.setCode(-1);
            responseModel.setCookie(new HashMap<>());
            responseModel.setHeaders(new HashMap<>());

            responseModel.setResponseStr("");
        }
        return responseModel;
    }

    /**
     * Same response handling as sendRequest, applied to executeMultipart. A request with no images
     * therefore comes back as code -1.
     */
    public ResponseModel sendMultipart(RequestModel requestModel) {

        ProxySelector proxySelector = ProxySelector.getDefault();

        Response response = executeMultipart(requestModel);
        ResponseModel responseModel = new ResponseModel();
        if (response != null) {

            responseModel.setHeaders(headersToMap(response.headers()));
            responseModel.setCode(response.code());
            responseModel.setCookie(getCookieMap());
            if (!StringUtil2.isEmptyString(response.header("Vary")) && response.header("Vary").equalsIgnoreCase("Accept-Encoding")) {
                responseModel.setResponseStr(readGzipBody(response));
            } else {
                responseModel.setResponseStr(readBodyText(response));
            }

            responseModel.setCode(response.code());
            if (responseModel.getCode() == -9999) {
                //这里处理一下，做代码统一处理
                responseModel.setCode(-1);

            }
        } else {
            responseModel.setCode(-1);
            responseModel.setCookie(new HashMap<>());
            responseModel.setHeaders(new HashMap<>());

            responseModel.setResponseStr("");
        }
        return responseModel;
    }

    /**
     * Returns the body as UTF-8 text, gunzipping it first when its first two bytes are the gzip
     * magic. OkHttp leaves the body compressed when the caller set Accept-Encoding itself, which
     * is when this check matters. Any exception returns null.
     */
    private String readGzipBody(Response response) {
        String responseBody = null;
        try {
            InputStream is = response.body().byteStream();
            BufferedInputStream bufferedInputStream = new BufferedInputStream(is);

            // The mark lets reset rewind the two probe bytes, so GZIPInputStream or the reader
            // still sees the stream from its first byte.
            bufferedInputStream.mark(2);
            byte[] header = new byte[2];
            // read may return fewer than two bytes. A one-byte body leaves header[1] at 0, so the
            // magic cannot match. An empty body returns -1.
            int result = bufferedInputStream.read(header); //读取ID1,ID2判断是否是gzip
            bufferedInputStream.reset();

            int headerMagic = readMagicNumber(header);

            // 0x1f8b: gzip header bytes ID1, ID2 read big-endian
            FilterInputStream inputStream;
            if (result != -1 && headerMagic == 8075) {
                inputStream = new GZIPInputStream(bufferedInputStream);
            } else {
                inputStream = bufferedInputStream;
            }

            InputStreamReader streamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            char[] buffer = new char[100];
            StringBuffer stringBuffer = new StringBuffer();


            int count = 0;
            // Reads 100 chars at a time until read reports the end of the stream.
            while ((count = streamReader.read(buffer)) > 0) {
                stringBuffer.append(buffer, 0, count);
            }

            responseBody = stringBuffer.toString();
            bufferedInputStream.close();
            streamReader.close();
        } catch (Exception e) {
        }

        return responseBody;
    }

    /**
     * Returns the body decoded as UTF-8 with no gzip check. Any exception, including a missing
     * body, gives null.
     */
    private String readBodyText(Response response) {
        String responseBody = null;
        try {
            InputStream is = response.body().byteStream();
            BufferedInputStream bufferedInputStream = new BufferedInputStream(is);
            InputStreamReader streamReader = new InputStreamReader(bufferedInputStream, StandardCharsets.UTF_8);
            // This reader decodes the stream as UTF-8 and reads it in chunks, so line terminators
            // are kept.
            BufferedReader reader = new BufferedReader(streamReader);
            StringBuffer stringBuffer = new StringBuffer();
            char[] buffer = new char[100];
            int count = 0;
            while ((count = reader.read(buffer)) > 0) {

                stringBuffer.append(buffer, 0, count);
            }
            responseBody = stringBuffer.toString();
        } catch (Exception e) {
        }
        return responseBody;
    }


    /**
     * Combines the two bytes big-endian. For 0x1f, 0x8b this is 31 << 8 | 139 = 8075. Only the
     * second byte is masked, so a first byte of 0x80 or higher sign-extends, the result is
     * negative and it never matches.
     */
    private int readMagicNumber(byte[] gzipHeader) {
        return (((gzipHeader[0]) << 8) | ((int) gzipHeader[1] & 0xFF));
    }

    /**
     * The builder is set up on every call, but build runs only while client is null. The timeouts,
     * debug interceptor and cookie jar from the first call therefore stay in effect for the life
     * of the singleton.
     */
    public OkHttpClient getClient(boolean ifsslcertification) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);

            TrustAllSocketFactory trustFactory = new TrustAllSocketFactory(keyStore);
        } catch (Exception e) {
        }
        long READ_TIME_OUT = 45;
        long WRITE_TIME_OUT = 45;
        long CONNECT_TIME_OUT = 45;
        // Connect, write and read each get 45 seconds. A read timeout surfaces as an IOException
        // in the execute methods, and they turn that into a null response.
        builder.connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS);
        builder.writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS);

        builder.readTimeout(READ_TIME_OUT, TimeUnit.SECONDS);
        // The debug check is made only when the client is first built. Changing ServerEnvConfig
        // later does not add or remove the interceptor.
        if (ServerEnvConfig.isDebug()) {
            MockInterceptor mockInterceptor = new MockInterceptor();
            builder.addInterceptor(mockInterceptor);
        }
        //okhttp 不会持久化Cookie 要使用cookiejar 手动存储
        CookieJar jar = new CookieJar() {

            // This map lives only inside the cached client. It is separate from cookieManager, so
            // getCookieMap never reports cookies that OkHttp received here.
            private final HashMap<String, List<Cookie>> cookieMap = new HashMap<>();

            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                // Cookies are kept per host. A later response for the same host
                // replaces the earlier list.
                cookieMap.put(url.host(), cookies);
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                // Matching is by exact host only. Cookies from "a.example" are not sent to
                // "b.a.example".
                List<Cookie> cookies = cookieMap.get(url.host());
                return cookies != null ? cookies : new ArrayList<>();
            }
        };
        builder.cookieJar(jar);
        if (client == null) {
            client = builder.build();
        }

        return client;
    }

    /**
     * Builds a name-to-value map from the java.net cookie store, URL-encoding both with charset. A
     * value "a b" becomes "a+b". Cookies with the same name overwrite each other, and an exception
     * returns whatever was added before it.
     */
    public HashMap<String, String> getCookieMap() {
        HashMap<String, String> map = new HashMap<String, String>();
        try {
            List<HttpCookie> cookieList = getCookieList();
            if (cookieList != null) {
                for (HttpCookie cookie : cookieList) {
                    String name = URLEncoder.encode(cookie.getName(), this.charset);
                    String value = URLEncoder.encode(cookie.getValue(), this.charset);
                    map.put(name, value);
                }
            }
        } catch (Exception e) {
        }
        return map;
    }


    /**
     * CookieStore.getCookies returns the cookies that have not expired, as a list that cannot be
     * modified.
     */
    public List<HttpCookie> getCookieList() {


        List<HttpCookie> cookieList = new ArrayList<>();
        CookieStore cookeStore = getCookieStore2();
        if (cookeStore != null) {
            cookieList = cookeStore.getCookies();
        }
        return cookieList;
    }

    /**
     * Creates the manager lazily, because clearCookies and loadCookies set the field to null.
     */
    public CookieManager getCookieManager() {
        if (cookieManager == null) {
            cookieManager = new CookieManager();
        }
        return cookieManager;
    }

    /**
     * Same lazy creation as getCookieManager, returning the store directly.
     */
    public CookieStore getCookieStore2() {
        if (cookieManager == null) {
            cookieManager = new CookieManager();
        }
        return cookieManager.getCookieStore();
    }

    /**
     * 加载cookie
     */
    public void loadCookies(String cookiestr) {
        try {
            // Dropping the field first means getCookieManager below creates a new, empty manager,
            // so earlier cookies are discarded rather than merged.
            this.cookieManager = null;
            if (!StringUtil2.isEmptyString(cookiestr)) {
                // For example, "a=1; b=2" splits into "a=1" and " b=2". HttpCookie trims the name,
                // so this stores a=1 and b=2. A pair like "t=x=y" splits into three pieces and is
                // skipped.
                String[] cookiearray = cookiestr.split(";");
                CookieManager cookieManager = getCookieManager();
                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
                // Installs this manager as the process-wide default CookieHandler. It affects URL
                // connections elsewhere in the app, not OkHttp.
                CookieHandler.setDefault(cookieManager);
                List<HttpCookie> cookieList = new ArrayList<>();

                for (int i = 0; i < cookiearray.length; i++) {
                    String[] cookienode = cookiearray[i].split("=");
                    if (cookienode.length == 2) {
                        HttpCookie cookie = new HttpCookie(cookienode[0], cookienode[1]);
                        // An illegal name, such as one starting with "$", makes HttpCookie throw.
                        // That aborts the loop, and the later pairs are not stored.
                        getCookieManager().getCookieStore().add(null, cookie);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like loadCookies, but it clears everything first, marks each cookie as version 0 under a
     * fixed domain, and does not install a default CookieHandler.
     */
    public void resetCookies(String cookiestr) {
        try {
            clearCookies();
            if (!StringUtil2.isEmptyString(cookiestr)) {
                String[] cookiearray = cookiestr.split(";");
                CookieManager cookieManager = getCookieManager();
                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
                List<HttpCookie> cookieList = new ArrayList<>();
                for (int i = 0; i < cookiearray.length; i++) {
                    String[] cookienode = cookiearray[i].split("=");
                    if (cookienode.length == 2) {
                        HttpCookie cookie = new HttpCookie(cookienode[0], cookienode[1]);
                        cookie.setVersion(0);
                        cookie.setDomain(".vsct.fr");
                        getCookieManager().getCookieStore().add(null, cookie);
                    }
                }
            }

            // When the string held no valid pair, the store is empty and get(0) throws. The
            // exception is only printed.
            HttpCookie firstCookie = getCookieManager().getCookieStore().getCookies().get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 构建一个ResponseModel对象
     *
     */
    public ResponseModel buildResponseModel(Response response, RequestModel requestModel) {
        // Null becomes code -1 with empty maps and an empty body, the same shape sendRequest
        // gives.
        ResponseModel responseModel = new ResponseModel();

        if (response == null) {
            responseModel.setCode(-1);
            responseModel.setCookie(new HashMap<>());
            responseModel.setHeaders(new HashMap<>());
            responseModel.setResponseStr("");
            return responseModel;
        }


        responseModel.setHeaders(headersToMap(response.headers()));
        responseModel.setCode(response.code());
        // The cookie map comes from the java.net store, so it holds the cookies parsed from
        // request headers rather than ones the server set.
        responseModel.setCookie(getCookieMap());
        try {
            // When isGetDate is set, the raw bytes are returned as Base64 with no line breaks. The
            // bytes "hi" become "aGk=". Otherwise readGzipBody decodes the text.
            if (requestModel.isGetDate() == true) {
                try {
                    responseModel.setResponseStr(Base64.encodeToString(response.body().bytes(), Base64.NO_WRAP));

                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                responseModel.setResponseStr(readGzipBody(response));
            }
        } catch (Exception e) {
        }

        return responseModel;
    }


    /**
     * Socket factory built on a TLS context that uses the platform's default trust managers. Only
     * the layered createSocket and the no-argument createSocket delegate to that context; the
     * other overrides return null.
     */
    public class TrustAllSocketFactory extends SSLSocketFactory {
        SSLContext sslContext = null;

        public TrustAllSocketFactory(KeyStore keystore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
            // SSLContext.getInstance throws NoSuchAlgorithmException when the platform has no TLS
            // provider. The constructor passes that to its caller.
            this.sslContext = SSLContext.getInstance("TLS");
            // validate server certificates against the system's trusted roots
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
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
            {
                // Wraps an already-connected socket in TLS for the given host and port. autoClose
                // decides whether closing the TLS socket also closes the underlying one.
                return this.sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
            }
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            return null;
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return null;
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return null;
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            return null;
        }

        @Override
        public Socket createSocket() throws IOException {
            // Returns an unconnected TLS socket from the context's factory. The caller connects it
            // afterwards.
            return this.sslContext.getSocketFactory().createSocket();
        }
    }
}
