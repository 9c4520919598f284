/*
 * Records per-call network timings from OkHttp's event callbacks into a JSONObject that the
 * factory takes from the request's tag, so the code that tagged the request can later read the
 * same object. Start callbacks store wall-clock timestamps in fields and in the JSON, end
 * callbacks store durations computed from them, and whether DNS ran decides if totals are measured
 * from DNS start or from request start. When the call ends, fails or is cancelled, the collected
 * keys can be sent to a monitor log, and round-trip estimates are added to the JSON afterwards.
 * With no tag, fields are still updated but nothing is written.
 */
package ctrip.android.httpv2.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogPrivateUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class CTHTTPNetEventListener extends EventListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared with the request tag and mutated in place; null when the request carried no
     * JSONObject tag, which turns every putJson into a no-op.
     */
    private JSONObject perfData;
    /**
     * Timestamps are System.currentTimeMillis values; 0 means the matching event has not fired for
     * this call.
     */
    private long dnsStartTime;
    private long connectStartTime;
    private long connectEndTime;
    private long secureConnectStartTime;
    private long secureConnectEndTime;
    private long requestStartTime;
    private long responseStartTime;
    private long firstPackageTime;
    /**
     * Time from the caller-supplied API start to the first network step: DNS start when a lookup
     * happens, otherwise request start.
     */
    private long queueWaitTime;
    /**
     * Read from "requestAPIStart" in the tag; 0 when the tag or the key is missing.
     */
    private long requestApiStartTime;
    /**
     * Key in the tag that must be true for logPerformanceData to send the monitor log.
     */
    public static final String NEED_PERF_TAG = "needCustomerTag";
    /**
     * Stays true unless dnsEnd fires, so a call that skips DNS is counted as running on an
     * existing connection.
     */
    private boolean reusedConn = true;

    public CTHTTPNetEventListener(JSONObject perfData) {
        if (perfData != null) {
            this.perfData = perfData;
            // Written up front so the JSON reports "1" unless dnsEnd later overwrites it with "0".
            putJson("reusedConn", "1");//1：表示复用的之前创建好的tcp连接，0表示未复用之前的tcp连接，无法复用需要重新建立连接
            requestApiStartTime = perfData.optLong("requestAPIStart");
            putJson("requestAPIStart", requestApiStartTime);
        }
    }

    /**
     * Returns "" when the call, its request or its URL is null, so log lines never hold the text
     * "null".
     */
    private String requestUrl(Call call) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{call}, this, changeQuickRedirect, false, 36662, new Class[]{Call.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String url = "";
        if (call != null && call.request() != null && call.request().url() != null) {
            return call.request().url().toString();
        }

        return url;
    }

    /**
     * 记录和计算性能指标数据
     */
    private void logPerformanceData(boolean isSuccess, boolean isCancel, Call call) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), new Byte(isCancel ? (byte) 1 : (byte) 0), call}, this, changeQuickRedirect, false, 36660, new Class[]{boolean.class, boolean.class, Call.class}).isSupported) {
            return;
        }
        try {
            // The monitor log is sent only when the tag asks for it; the round-trip values below
            // are computed even when it is not.
            if (perfData != null && perfData.optBoolean(NEED_PERF_TAG, false)) {
                Map<String, String> headers = new HashMap<>();
                headers.put("url", requestUrl(call));
                headers.put("isSuccess", isSuccess ? "1" : "0");
                headers.put("isCancel", isCancel ? "1" : "0");
                long totalTime = 0;
                int length = perfData.length();
                if (length > 0) {
                    totalTime = perfData.optLong("totalTime", 0);
                    // Every key already in perfData is copied as a string, after url, isSuccess
                    // and isCancel, so a perfData key with one of those names replaces the value
                    // set above.
                    Iterator<String> itKeys = perfData.keys();
                    while (itKeys.hasNext()) {
                        String key = itKeys.next();
                        headers.put(key, perfData.optString(key));
                    }
                }
                // totalTime from perfData is the metric value, 0 when responseHeadersEnd and
                // responseBodyEnd never ran.
                UBTLogPrivateUtil.logMonitor("o_http_performance", totalTime, headers);
            }
            // httpRtt and tcpRtt are put into perfData after the monitor log has been sent, so
            // they do not appear in this log entry, only in the shared JSON.
            if (!isCancel) {
                reportNqe(isSuccess);
            }
        } catch (Exception ex) {
            LogUtil.e("CTHTTPNetEventListener", "CtripHttpClientV2 logPerformanceData exception", ex);
        }
    }

    private void evaluateFirstPageTime() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36653, new Class[0]).isSupported) {
            return;
        }
        // Computed once per call, from the first response start. Reused connection: requestStart
        // 1000 and responseStart 1250 give 250. New connection with dnsStart 900 gives 350.
        if (firstPackageTime == 0) {
            //复用连接则统计的是从发起请求到响应body开始的时间，未复用则是从dns开始到响应body开始的时间
            if (reusedConn) {
                firstPackageTime = responseStartTime - requestStartTime;
            } else {
                firstPackageTime = responseStartTime - dnsStartTime;
            }
            putJson("firstPackageTime", firstPackageTime);
        }
    }


    private void evaluateTotalTime(long endTime) {
        if (PatchProxy.proxy(new Object[]{new Long(endTime)}, this, changeQuickRedirect, false, 36654, new Class[]{long.class}).isSupported) {
            return;
        }
        // Same base as firstPackageTime: requestStart 1000 and endTime 1600 give 600 on a reused
        // connection, or 700 from dnsStart 900 on a new one. Called again at body end, so the
        // later value overwrites the earlier one.
        long totalTime = endTime - (reusedConn ? requestStartTime : dnsStartTime);
        putJson("totalTime", totalTime);
    }

    private void putJson(String key, Object val) {
        if (PatchProxy.proxy(new Object[]{key, val}, this, changeQuickRedirect, false, 36652, new Class[]{String.class, Object.class}).isSupported) {
            return;
        }
        // Null keys or values are dropped; put failures are printed and ignored, so timing never
        // breaks the call.
        if (perfData != null && key != null && val != null) {
            try {
                perfData.put(key, val);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the end timestamp and the duration since startTime; if the start event never fired,
     * startTime is 0 and the duration equals the raw timestamp.
     */
    private void recordEnd(String recordKey, String durationKey, long startTime) {
        if (PatchProxy.proxy(new Object[]{recordKey, durationKey, new Long(startTime)}, this, changeQuickRedirect, false, 36651, new Class[]{String.class, String.class, long.class}).isSupported) {
            return;
        }
        long endTime = System.currentTimeMillis();
        putJson(recordKey, endTime);
        long duration = endTime - startTime;
        putJson(durationKey, duration);
    }

    private void reportNqe(boolean isSuccess) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 36661, new Class[]{boolean.class}).isSupported) {
            return;
        }
        long httpDuration = 0;
        // Both bounds must be set; otherwise the value stays 0 rather than a difference against an
        // unset timestamp.
        if (responseStartTime > 0 && requestStartTime > 0) {
            httpDuration = responseStartTime - requestStartTime;
        }
        long tcpDuration = 0;
        if (connectEndTime > 0 && connectStartTime > 0) {
            tcpDuration = connectEndTime - connectStartTime;

            if (secureConnectEndTime > 0 && secureConnectStartTime > 0) {
                // TLS time is subtracted from the connect span to leave the TCP part: connect 100
                // to 400 with TLS 200 to 350 gives 300 minus 150, which is 150.
                tcpDuration = tcpDuration - (secureConnectEndTime - secureConnectStartTime);
            }
        }

        putJson("httpRtt", httpDuration);
        putJson("tcpRtt", tcpDuration);
    }

    @Override
    public void cacheHit(@NonNull Call call, @NonNull Response response) {
        if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 36655, new Class[]{Call.class, Response.class}).isSupported) {
            return;
        }
        LogUtil.d("CTHTTPNetEventListener", "cacheHit url:" + requestUrl(call));
    }

    @Override
    public void callEnd(@NonNull Call call) {
        if (PatchProxy.proxy(new Object[]{call}, this, changeQuickRedirect, false, 36657, new Class[]{Call.class}).isSupported) {
            return;
        }
        // callEnd, callFailed and canceled all pass through logPerformanceData, differing only in
        // the success and cancel flags.
        logPerformanceData(true, false, call);
        LogUtil.d("CTHTTPNetEventListener", "callEnd url:" + requestUrl(call));
    }

    @Override
    public void callFailed(@NonNull Call call, @NonNull IOException ioe) {
        if (PatchProxy.proxy(new Object[]{call, ioe}, this, changeQuickRedirect, false, 36658, new Class[]{Call.class, IOException.class}).isSupported) {
            return;
        }
        logPerformanceData(false, false, call);
        LogUtil.d("CTHTTPNetEventListener", "callFailed url:" + requestUrl(call));
    }

    @Override
    public void canceled(@NonNull Call call) {
        if (PatchProxy.proxy(new Object[]{call}, this, changeQuickRedirect, false, 36659, new Class[]{Call.class}).isSupported) {
            return;
        }
        logPerformanceData(false, true, call);
        LogUtil.d("CTHTTPNetEventListener", "canceled url:" + requestUrl(call));
    }

    @Override
    public void connectEnd(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, @Nullable Protocol protocol) {
        if (PatchProxy.proxy(new Object[]{call, inetSocketAddress, proxy, protocol}, this, changeQuickRedirect, false, 36639, new Class[]{Call.class, InetSocketAddress.class, Proxy.class, Protocol.class}).isSupported) {
            return;
        }
        connectEndTime = System.currentTimeMillis();
        recordEnd("connectEnd", "connectTime", connectStartTime);
        // Sets requestStartTime here, so the request header and body start callbacks keep this
        // value on a new connection and only set their own time when no connect happened.
        requestStartTime = System.currentTimeMillis();
        putJson("requestStart", requestStartTime);
    }

    @Override
    public void connectFailed(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, @Nullable Protocol protocol, @NonNull IOException ioe) {
        if (PatchProxy.proxy(new Object[]{call, inetSocketAddress, proxy, protocol, ioe}, this, changeQuickRedirect, false, 36640, new Class[]{Call.class, InetSocketAddress.class, Proxy.class, Protocol.class, IOException.class}).isSupported) {
            return;
        }
        // Records the connect span even on failure, so connectTime exists for failed attempts;
        // requestStartTime is not set here.
        connectEndTime = System.currentTimeMillis();
        recordEnd("connectEnd", "connectTime", connectStartTime);
    }

    @Override
    public void connectStart(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy) {
        if (PatchProxy.proxy(new Object[]{call, inetSocketAddress, proxy}, this, changeQuickRedirect, false, 36638, new Class[]{Call.class, InetSocketAddress.class, Proxy.class}).isSupported) {
            return;
        }
        connectStartTime = System.currentTimeMillis();
        putJson("connectStart", connectStartTime);
    }

    @Override
    public void dnsEnd(@NonNull Call call, @NonNull String domainName, @NonNull List<InetAddress> inetAddressList) {
        if (PatchProxy.proxy(new Object[]{call, domainName, inetAddressList}, this, changeQuickRedirect, false, 36637, new Class[]{Call.class, String.class, List.class}).isSupported) {
            return;
        }
        // A lookup means a fresh connection, so from here on totals are measured from DNS start.
        recordEnd("domainLookupEnd", "dnsTime",dnsStartTime);
        reusedConn = false;
        putJson("reusedConn", "0");
    }

    @Override
    public void dnsStart(@NonNull Call call, @NonNull String domainName) {
        if (PatchProxy.proxy(new Object[]{call, domainName}, this, changeQuickRedirect, false, 36636, new Class[]{Call.class, String.class}).isSupported) {
            return;
        }
        dnsStartTime = System.currentTimeMillis();
        putJson("domainLookupStart", dnsStartTime);
        // Assigns the field as well as the JSON, so the non-zero checks in the request start
        // callbacks leave this value alone.
        putJson("queueWaitTime", queueWaitTime = dnsStartTime - requestApiStartTime);
    }

    @Override
    public void requestBodyEnd(@NonNull Call call, long byteCount) {
        if (PatchProxy.proxy(new Object[]{call, new Long(byteCount)}, this, changeQuickRedirect, false, 36646, new Class[]{Call.class, long.class}).isSupported) {
            return;
        }
        // Uses the same keys as requestHeadersEnd, so for a call with a body the body end
        // overwrites requestEnd and requestTime with the later time.
        recordEnd("requestEnd", "requestTime", requestStartTime);
    }

    @Override
    public void requestBodyStart(@NonNull Call call) {
        if (PatchProxy.proxy(new Object[]{call}, this, changeQuickRedirect, false, 36645, new Class[]{Call.class}).isSupported) {
            return;
        }
        // Sets the start only if neither connectEnd nor requestHeadersStart has done so; the
        // header and body start callbacks share this guarded code.
        if (requestStartTime == 0) {
            requestStartTime = System.currentTimeMillis();
            putJson("requestStart", requestStartTime);
        }
        // Fallback for calls with no DNS step, where dnsStart never set the wait time.
        if (queueWaitTime == 0) {
            queueWaitTime = requestStartTime - requestApiStartTime;
            putJson("queueWaitTime", queueWaitTime);
        }
    }

    @Override
    public void requestHeadersEnd(@NonNull Call call, @NonNull Request request) {
        if (PatchProxy.proxy(new Object[]{call, request}, this, changeQuickRedirect, false, 36644, new Class[]{Call.class, Request.class}).isSupported) {
            return;
        }
        recordEnd("requestEnd", "requestTime", requestStartTime);
    }

    @Override
    public void requestHeadersStart(@NonNull Call call) {
        if (PatchProxy.proxy(new Object[]{call}, this, changeQuickRedirect, false, 36643, new Class[]{Call.class}).isSupported) {
            return;
        }
        if (requestStartTime == 0) {
            requestStartTime = System.currentTimeMillis();
            putJson("requestStart", requestStartTime);
        }
        if (queueWaitTime == 0) {
            queueWaitTime = requestStartTime - requestApiStartTime;
            putJson("queueWaitTime", queueWaitTime);
        }
    }

    @Override
    public void responseBodyEnd(@NonNull Call call, long byteCount) {
        if (PatchProxy.proxy(new Object[]{call, new Long(byteCount)}, this, changeQuickRedirect, false, 36650, new Class[]{Call.class, long.class}).isSupported) {
            return;
        }
        // Overwrites the responseEnd and responseTime written at header end, so for a call with a
        // body they cover headers through body.
        recordEnd("responseEnd", "responseTime", responseStartTime);
        evaluateTotalTime(System.currentTimeMillis());
    }

    @Override
    public void responseBodyStart(@NonNull Call call) {
        if (PatchProxy.proxy(new Object[]{call}, this, changeQuickRedirect, false, 36649, new Class[]{Call.class}).isSupported) {
            return;
        }
        // Only the first response event sets the start, whether headers or body, so
        // firstPackageTime is measured to the earliest byte seen.
        if (this.responseStartTime == 0) {
            this.responseStartTime = System.currentTimeMillis();
            putJson("responseStart", this.responseStartTime);
        }
        evaluateFirstPageTime();
    }

    @Override
    public void responseFailed(@NonNull Call call, @NonNull IOException ioe) {
        if (PatchProxy.proxy(new Object[]{call, ioe}, this, changeQuickRedirect, false, 36656, new Class[]{Call.class, IOException.class}).isSupported) {
            return;
        }
        LogUtil.d("CTHTTPNetEventListener", "responseFailed url:" + requestUrl(call));
    }

    @Override
    public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) {
        if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 36648, new Class[]{Call.class, Response.class}).isSupported) {
            return;
        }
        // Also sets a provisional total, which responseBodyEnd replaces when a body is read.
        recordEnd("responseEnd", "responseTime", responseStartTime);
        evaluateTotalTime(System.currentTimeMillis());
    }

    @Override
    public void responseHeadersStart(@NonNull Call call) {
        if (PatchProxy.proxy(new Object[]{call}, this, changeQuickRedirect, false, 36647, new Class[]{Call.class}).isSupported) {
            return;
        }
        if (this.responseStartTime == 0) {
            this.responseStartTime = System.currentTimeMillis();
            putJson("responseStart", this.responseStartTime);
        }
        evaluateFirstPageTime();
    }

    @Override
    public void secureConnectEnd(@NonNull Call call, @Nullable Handshake handshake) {
        if (PatchProxy.proxy(new Object[]{call, handshake}, this, changeQuickRedirect, false, 36642, new Class[]{Call.class, Handshake.class}).isSupported) {
            return;
        }
        // secureConnectStartTime and secureConnectEndTime are kept in fields because reportNqe
        // subtracts this span from the connect time.
        secureConnectEndTime = System.currentTimeMillis();
        recordEnd("secureConnectionEnd", "sslTime", secureConnectStartTime);
    }

    @Override
    public void secureConnectStart(@NonNull Call call) {
        if (PatchProxy.proxy(new Object[]{call}, this, changeQuickRedirect, false, 36641, new Class[]{Call.class}).isSupported) {
            return;
        }
        secureConnectStartTime = System.currentTimeMillis();
        putJson("secureConnectionStart", secureConnectStartTime);
    }
}
