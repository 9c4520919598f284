/*
 * Base Volley request that sends an HTTP call through BusinessManager, turns the raw reply into a
 * typed CacheableResponse and reports the outcome to an optional IResponseListener. Volley calls
 * parseNetworkResponse, which checks the status code and lets subclasses step in through the
 * dispatchCRN hooks. It then decodes the body with the subclass's parseResponse and builds a cache
 * entry whose lifetimes come from expireAge and softExpireAge. deliverResponse and deliverError
 * end the path, and deliverError turns the VolleyError into an ErrorCodeExtend with a code and
 * localized messages. networkPerformance is filled along the way and sent to TraceUtil on failure,
 * and most methods first consult PatchProxy and return its result when it reports the call as
 * supported.
 */
package com.ctrip.ibu.framework.common.communiaction.request;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.ctrip.ibu.framework.common.business.entity.ErrorCodeExtend;
import com.ctrip.ibu.framework.common.business.entity.IBUCRNIgnoreError;
import com.ctrip.ibu.framework.common.business.entity.IBUCRNNetworkError;
import com.ctrip.ibu.framework.common.business.entity.IBUMalformedUrlError;
import com.ctrip.ibu.framework.common.business.entity.IBUNoConnectionError;
import com.ctrip.ibu.framework.common.business.entity.IBUParseNetworkResponseError;
import com.ctrip.ibu.framework.common.business.entity.IBUServerError;
import com.ctrip.ibu.framework.common.business.entity.IBUTcpError;
import com.ctrip.ibu.framework.common.business.entity.IBUTimeOutError;
import com.ctrip.ibu.framework.common.business.entity.IBUUnknownHostException;
import com.ctrip.ibu.framework.common.business.entity.IMessage;
import com.ctrip.ibu.framework.common.business.entity.INetError;
import com.ctrip.ibu.framework.common.communiaction.BusinessManager;
import com.ctrip.ibu.framework.common.communiaction.RequestChannel;
import com.ctrip.ibu.framework.common.communiaction.response.CacheableResponse;
import com.ctrip.ibu.framework.common.communiaction.response.IResponseListener;
import com.ctrip.ibu.framework.common.trace.TraceUtil;
import com.ctrip.ibu.framework.common.trace.entity.IBUNetworkPerformance;
import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.JsonUtil;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

@Deprecated
public abstract class BaseRequest<T extends CacheableResponse> extends Request {

    /**
     * Log tag for the failure output written in deliverError.
     */
    public static final String TAG_NETWORK_ERROR = "ibu.network.error";

    /**
     * Header that processXCacheControl writes into each cache entry; parseNetworkResponse reads it
     * back, ignoring case, to tell a replayed cache entry from a fresh network reply.
     */
    public static final String IBU_HEADER_RESPONSE_FROM = "X-Ibu-Response-From";
    public static final String IBU_RESP_FROM_CACHE = "Cache";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Cleared by cancel, so a cancelled request delivers nothing; every delivery checks it for
     * null first.
     */
    @Nullable
    protected IResponseListener<T> responseListener;
    /**
     * Returned as is by getHeaders and filled only by addHttpHead, where a later put with the same
     * key replaces the earlier value.
     */
    private Map<String, String> httpHeaders = new HashMap<>();
    /**
     * Per-request metrics: protocol, RTT and size are set in parseNetworkResponse, and result
     * code, identifiers and retry count are set in deliverError before it is reported.
     */
    public IBUNetworkPerformance networkPerformance = new IBUNetworkPerformance();
    private long mPreloadValidTime;
    /**
     * Created lazily by addRequestFinishCallback, so it stays null until the first add and again
     * after clearRequestFinishCallbacks.
     */
    @Nullable private List<RequestFinishCallback> mRequestFinishCallbacks;

    private boolean mIsPreload = false;
    private boolean mIgnorePreloadWhenCacheValid = false;
    protected boolean isPreload;

    public BaseRequest(String url) {
        this(Method.GET, url);
    }

    /**
     * Volley's error listener is passed as null, so errors reach callers only through deliverError
     * and responseListener; caching starts off, so the entry built in parseNetworkResponse is only
     * stored if a subclass turns caching on.
     */
    public BaseRequest(int method, String url) {
        super(method, url, null);
        setShouldCache(false);
    }

    public abstract RequestChannel requestChannel();

    public boolean prePostOperation() {
        return true;
    }

    public void setResponseHandler(@Nullable IResponseListener<T> responseListener) {
        this.responseListener = responseListener;
    }

    public IResponseListener<T> getResponseHandler() {
        return responseListener;
    }

    private String parseServiceCode(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 13118,
                new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        try {
            Pattern pattern = Pattern.compile("restapi/soa2/([0-9]+)/json");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                return matcher.group(1);
            }
        } catch (Throwable e) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.network")
                    .addException(e)
                    .get());
        }
        return "";
    }

    public String getEmptyCode() {
        return "";
    }

    /**
     * The listener is dropped after Volley's cancel, so no success or failure callback reaches the
     * caller later.
     */
    @Override
    public void cancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13105, new Class[0]).isSupported) {
            return;
        }
        super.cancel();

        setResponseHandler(null);
    }

    /**
     * Volley's untyped entry point casts to T and forwards to the typed overload, so
     * parseNetworkResponse must only produce T.
     */
    @Override
    public void deliverResponse(Object response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13120,
                new Class[]{Object.class}).isSupported) {
            return;
        }
        deliverResponse((T) (CacheableResponse) response);
    }

    public void deliverResponse(T response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13106,
                new Class[]{CacheableResponse.class}).isSupported) {
            return;
        }
        if (responseListener != null) {
            responseListener.onSuccess(this, response);
        }
    }

    /**
     * A subclass that handles the error in dispatchCRNError ends processing here, which skips
     * logging, tracing and the listener.
     */
    public void deliverError(VolleyError error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 13107,
                new Class[]{VolleyError.class}).isSupported) {
            return;
        }

        if (dispatchCRNError(error)) {
            return;
        }

        CTLog.d(TAG_NETWORK_ERROR, JsonUtil.toJson(error));

        // The numeric code passed to newInstance is 0; the string code set next carries the real
        // value from getErrorCodeFromError.
        ErrorCodeExtend errorCodeExtend = ErrorCodeExtend.newInstance(0);
        errorCodeExtend.setErrorCodeStr(getErrorCodeFromError(error));
        errorCodeExtend.setShowErrorMsg(getShowErrorMsgFromError(error));
        errorCodeExtend.setDebugErrorMsg(getDebugErrorMsgFromError(error));

        CTLog.e(TAG_NETWORK_ERROR, String.format("requestChannel[%s] API[%s] Error: %s", requestChannel().name, getBusinessCode(), errorCodeExtend.toString()));

        networkPerformance.rqResultCode = errorCodeExtend.getErrorCodeStr();
        networkPerformance.rqResultErrorMessage = errorCodeExtend.getDebugErrorMsg();
        networkPerformance.businessCode = getBusinessCode();
        networkPerformance.apiServiceCode = getServiceCode();
        networkPerformance.bizKey = getApiName();
        // Reflects how many retries the retry policy had made when the error arrived.
        networkPerformance.retryCount = getRetryPolicy().getCurrentRetryCount();
        networkPerformance.setExtra(getExtraTraceData());
        TraceUtil.monitorBizPerformance(networkPerformance);

        if (responseListener != null) {
            responseListener.onFail(this, null, errorCodeExtend);
        }
    }

    /**
     * Subclass hooks: true here makes parseNetworkResponse return an IBUCRNIgnoreError instead of
     * parsing; true from dispatchCRNNetworkError swaps IBUServerError for IBUCRNNetworkError on a
     * bad status; true from dispatchCRNError ends deliverError early.
     */
    public boolean dispatchCRNSuccess(NetworkResponse response) {
        return false;
    }

    public boolean dispatchCRNError(VolleyError error) {
        return false;
    }

    public boolean dispatchCRNNetworkError() {
        return false;
    }

    public abstract Type getResponseClass();

    /**
     * Receives the charset from Content-Type (UTF-8 when absent) and the Content-Encoding header,
     * which may be null; any exception it throws, or a null result, becomes an
     * IBUParseNetworkResponseError.
     */
    public abstract T parseResponse(byte[] data, String charset, @Nullable String contentEncoding) throws Exception;

    /**
     * Defaults used in logs and traces when a subclass does not override them: unknown for the API
     * name and -1 for the business code.
     */
    public String getApiName() {
        return "unknown";
    }

    public String getBusinessCode() {
        return "-1";
    }

    /**
     * Derived from the request URL, so it is empty when the URL lacks the soa2 segment.
     */
    public String getServiceCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13117, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        return parseServiceCode(getUrl());
    }

    public Map<String, String> getHeaders() throws AuthFailureError {
        return httpHeaders;
    }

    public void addHttpHead(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 13113, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        httpHeaders.put(key, value);
    }

    /**
     * INetError is checked first, so its own code wins. Other NetworkError types, including
     * Volley's NoConnectionError subclass, give -1002, and ServerError and AuthFailureError give
     * the HTTP status. Anything else gives a nonzero status when present, else -2; e.g. a
     * TimeoutError with no response gives -2.
     */
    public static String getErrorCodeFromError(VolleyError error) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{error}, null, changeQuickRedirect, true, 13111, new Class[]{VolleyError.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        if (error instanceof INetError) {
            return ((INetError) error).getErrorCode();
        } else if (error instanceof NetworkError) {
            return "-1002";
        } else if (error instanceof ServerError
                || error instanceof AuthFailureError) {
            return String.valueOf(error.networkResponse.statusCode);
        } else {
            if (error.networkResponse != null && error.networkResponse.statusCode != 0) {
                return String.valueOf(error.networkResponse.statusCode);
            } else {
                return "-2";
            }
        }
    }

    /**
     * An error that implements INetError with code 500 and IMessage with message x gives (500)x;
     * an error implementing neither gives ().
     */
    public static String getDebugErrorMsgFromError(VolleyError error) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{error}, null, changeQuickRedirect, true, 13110, new Class[]{VolleyError.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        return String.format("(%s)%s", error instanceof INetError ? ((INetError) error).getErrorCode() : "", error instanceof IMessage ? ((IMessage) error).getErrorMessage() : "");
    }

    /**
     * Three localized strings are possible: unavailable for no-connection errors and TCP code
     * 90001, try-again for TCP code 90002, and try-later for everything else, including TCP errors
     * with unlisted codes, which fall through to the final return; an empty string comes back only
     * when lookup or the checks throw.
     */
    public static String getShowErrorMsgFromError(VolleyError error) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{error}, null, changeQuickRedirect, true, 13109, new Class[]{VolleyError.class});
        if (result.isSupported) {
            return (String) result.result;
        }

        try {
            String strNetworkUnavailable = Shark.getString(R.string.key_common_network_error_unavailable);
            String strNetworkTryAgain = Shark.getString(R.string.key_common_network_error_try_again);
            String strNetworkTryLater = Shark.getString(R.string.key_common_network_error_try_later);

            if (error instanceof IBUTcpError) {
                String errCode = ((IBUTcpError) error).getErrorCode();
                if (String.valueOf(90001).equals(errCode)) {
                    return strNetworkUnavailable;
                } else if (String.valueOf(90002).equals(errCode)) {
                    return strNetworkTryAgain;
                } else if (String.valueOf(90003).equals(errCode)
                        || String.valueOf(90004).equals(errCode)
                        || String.valueOf(90005).equals(errCode)
                        || String.valueOf(10001).equals(errCode)
                        || "300003".equals(errCode)
                        || "300004".equals(errCode)
                        || "300005".equals(errCode)) {
                    return strNetworkTryLater;
                }
            } else if (error instanceof NoConnectionError
                    || error instanceof IBUNoConnectionError) {
                return strNetworkUnavailable;
            } else if (error instanceof IBUMalformedUrlError
                    || error instanceof IBUUnknownHostException
                    || error instanceof IBUTimeOutError
                    || error instanceof NetworkError
                    || error instanceof AuthFailureError
                    || error instanceof TimeoutError) {
                // nothing to do.
            } else if (error instanceof IBUParseNetworkResponseError
                    || error instanceof ServerError) {
                // nothing to do.
            } else if (error instanceof ParseError) {
                // nothing to do.
            } else {
                // nothing to do.
            }
            // Every branch above that does not return ends here; the empty branches only group
            // types that share this default.
            return strNetworkTryLater;
        } catch (Throwable throwable) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.network")
                    .addException(throwable)
                    .get());
        }
        return "";
    }

    /**
     * Seconds added to the current time for the entry's hard ttl; the default 0 makes the entry
     * expire the moment it is built.
     */
    public int expireAge() {
        return 0;
    }   // valid time

    /**
     * Seconds for the entry's soft ttl, used the same way as expireAge.
     */
    public int softExpireAge() {
        return 0;
    }

    /**
     * Null by default; deliverError passes it to networkPerformance.setExtra.
     */
    @Nullable
    public Map<String, String> getExtraTraceData() {
        return null;
    }

    /**
     * Hands this request to the BusinessManager singleton.
     */
    public void execute() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13114, new Class[0]).isSupported) {
            return;
        }
        BusinessManager.instance().request(this);
    }

    /**
     * Debug-only summary; size and time are printed in KB and seconds, e.g. 2048 bytes and 1500 ms
     * print 2.000 KB and 1.500s.
     */
    private void logResponseInfo(NetworkResponse response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13112,
                new Class[]{NetworkResponse.class}).isSupported) {
            return;
        }
        CTLog.i("ibu.network", String.format(Locale.US, "\n\n" +
                        "************parseNetworkResponse**************\n" +
                        "requestChannel = %s\n" +
                        "serviceCode = %s\n" +
                        "url = %s\n" +
                        "statusCode = %s\n" +
                        "data.length = %.3f KB\n" +
                        "RTT  = %.3fs \n" +
                        "**************************\n\n",
                requestChannel().name, getBusinessCode(), getUrl(), response.statusCode,
                (float) response.data.length / 1024f, (float) response.networkTimeMs / 1000f));

    }

    public String preloadKey() {
        return "";
    }

    @Override
    public String getCacheKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13116, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.getCacheKey();
    }

    @Override
    public Response<T> parseNetworkResponse(NetworkResponse response) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13108, new Class[]{NetworkResponse.class});
        if (result.isSupported) {
            return (Response<T>) result.result;
        }
        // Start of local processing time, which is added to Volley's networkTimeMs once parsing
        // succeeds.
        final long tBeforeProcess = SystemClock.elapsedRealtime();

        try {
            // The headers are copied into a case-insensitive map so that lookups such as
            // Content-Encoding match whatever casing the server used.
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            headers.putAll(response.headers);

            String charset = HttpHeaderParser.parseCharset(headers, "UTF-8");
            String contentEncoding = headers.get("Content-Encoding");

            String protocol = headers.get("X-Android-Selected-Protocol");
            // The protocol is recorded both on this request's metrics and in a static field shared
            // by all IBUNetworkPerformance users.
            IBUNetworkPerformance.sCurrentHttpProtocol = protocol;
            networkPerformance.protocol = protocol;

            if (ContextHolder.sDebug) {
                logResponseInfo(response);
            }

            // Set before the status checks so error paths still carry the raw network time; on
            // success it is overwritten below with parse time added.
            networkPerformance.rttMs = response.networkTimeMs;
            networkPerformance.responseSizeByte = response.data.length;

            // Anything outside 2xx except 304 is an error, e.g. 404 gives IBUServerError(404); a
            // 304 goes on to parsing like a 2xx.
            if (response.statusCode / 100 != 2 && response.statusCode != HttpURLConnection.HTTP_NOT_MODIFIED) {
                if (dispatchCRNNetworkError()) {
                    return Response.error(new IBUCRNNetworkError(response.statusCode));
                }

                return Response.error(new IBUServerError(response.statusCode));
            }

            if (dispatchCRNSuccess(response)) {
                return Response.error(new IBUCRNIgnoreError("CRN, ignore!"));
            }

            T parsedResponse = parseResponse(response.data, charset, contentEncoding);

            // A reply replayed from an entry built by processXCacheControl carries the Cache
            // marker and returns a null cache entry, so it is not stored again with fresh ttls; a
            // network reply gets a new entry.
            boolean fromCache = IBU_RESP_FROM_CACHE.equalsIgnoreCase(headers.get(IBU_HEADER_RESPONSE_FROM));
            parsedResponse.setFrom(fromCache ? "cache" : "network");
            networkPerformance.responseOrigin = parsedResponse.getFrom();

            CTLog.d("ibu.network", "networkTimeMs: " + response.networkTimeMs); // Volley 中的耗时
            // E.g. networkTimeMs 300 plus 20 ms of local parsing gives rttMs 320.
            networkPerformance.rttMs = response.networkTimeMs + (SystemClock.elapsedRealtime() - tBeforeProcess);
            CTLog.d("ibu.network", "RTT: " + networkPerformance.rttMs);
            return (Response<T>) Response.success(parsedResponse, fromCache ? null : processXCacheControl(response));
        } catch (Throwable e) {
            return Response.error(new IBUParseNetworkResponseError(e));
        }
    }

    /**
     * Lifetimes come from softExpireAge and expireAge rather than from server cache headers, and
     * serverDate, lastModified and etag are cleared. E.g. softExpireAge 60 and expireAge 300 give
     * softTtl now+60000 ms and ttl now+300000 ms.
     */
    private Cache.Entry processXCacheControl(NetworkResponse response) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13115,
                new Class[]{NetworkResponse.class});
        if (result.isSupported) {
            return (Cache.Entry) result.result;
        }
        final long now = System.currentTimeMillis();

        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.softTtl = now + softExpireAge() * 1000L;
        entry.ttl = now + expireAge() * 1000L;
        entry.responseHeaders = response.headers;
        // entry.responseHeaders is the same map object as response.headers, so the marker lands in
        // the response's headers too.
        entry.responseHeaders.put(IBU_HEADER_RESPONSE_FROM, IBU_RESP_FROM_CACHE);
        entry.serverDate = 0;
        entry.lastModified = 0;
        entry.etag = null;

        // The debug log prints both expiry times in UTC+8.
        if (ContextHolder.sDebug) {
            CTLog.i("ibu.network.cache", new StringBuffer()
                    .append("ProcessXCacheControl for url: ").append(getUrl())
                    .append("\n")
                    .append("soft ttl: ").append(new DateTime(entry.softTtl, DateTimeZone.forOffsetHours(8)).toString("yyyy-MM-dd HH:mm:ss"))
                    .append("\n")
                    .append("ttl: ").append(new DateTime(entry.ttl, DateTimeZone.forOffsetHours(8)).toString("yyyy-MM-dd HH:mm:ss"))
                    .append("\n")
                    .append("responseHeaders: ").append(JsonUtil.toJson(entry.responseHeaders, false))
                    .append("\n")
                    .append("data length: ").append(entry.data != null ? entry.data.length : 0)
                    .append("\n")
                    .toString());
        }
        return entry;
    }

    /**
     * Null when no callback has been added yet or after clearRequestFinishCallbacks.
     */
    public List<RequestFinishCallback> getRequestFinishCallbacks() {
        return mRequestFinishCallbacks;
    }

    public void addRequestFinishCallback(RequestFinishCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 13119,
                new Class[]{RequestFinishCallback.class}).isSupported) {
            return;
        }
        if (mRequestFinishCallbacks == null) {
            mRequestFinishCallbacks = new ArrayList<>();
        }
        mRequestFinishCallbacks.add(callback);
    }

    /**
     * Discards the whole list; the next add starts a new one.
     */
    public void clearRequestFinishCallbacks() {
        this.mRequestFinishCallbacks = null;
    }

    public boolean isPreloadRequest() {
        return mIsPreload;
    }

    public boolean isIgnorePreloadWhenCacheValid() {
        return mIgnorePreloadWhenCacheValid;
    }

    public void setPreloadRequest(boolean isPreload) {
        mIsPreload = isPreload;
    }

    public void setPreloadValidTime(long preloadValidTime) {
        this.mPreloadValidTime = preloadValidTime;
    }

    public long getPreloadValidTime() {
        return mPreloadValidTime;
    }
}
