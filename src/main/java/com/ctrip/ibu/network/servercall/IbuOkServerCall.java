/*
 * Sends a request body as a synchronous HTTP POST with OkHttp and turns the outcome into either an
 * IbuServerNetworkResponse or an IbuNetworkError carrying a string code. request derives a
 * per-call client from the instance's base client, applying the call's timeout and the allowed
 * protocols. It adds the anti-bot cookie and mock headers before sending. On success it copies the
 * headers into a case-insensitive map, adds transport info, and writes timing and trace values
 * into the ServerCallParams current-call map. A socket timeout clears the HTTP/2 flag, so later
 * calls on the same instance offer HTTP/1.1 only.
 */
package com.ctrip.ibu.network.servercall;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ctrip.ibu.network.cookie.IbuAntiBotCookieManager;
import com.ctrip.ibu.network.cookie.IbuMockCookieManager;
import com.ctrip.ibu.network.dns.CollectionDns;
import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.originhttp.IbuRequestBodyReal;
import com.ctrip.ibu.network.servercall.header.IbuHttpXHeadHelper;
import com.ctrip.ibu.network.task.IbuNetworkTaskImpl;
import com.ctrip.ibu.network.util.NetworkUtil;
import com.ctrip.ibu.utility.StringUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

public class IbuOkServerCall implements IbuServerCall {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Built once per instance. Clients derived from it with newBuilder in request inherit the
     * 15-second ping interval and the custom DNS, and they share its connection pool.
     */
    private OkHttpClient mClientZygote = NetworkUtil.okHttpClientZygote().newBuilder().pingInterval(15L, TimeUnit.SECONDS).dns(CollectionDns.INSTANCE).build();

    // Cleared after a socket timeout so later calls fall back to HTTP/1.1 only
    private volatile boolean mIsH2Enable = true;

    /**
     * Blocks the calling thread until the response is read, so it must run off the Android main
     * thread. Only 2xx responses return. Any other status throws with that status as the code,
     * e.g. a 404 gives code "404" and the server's reason phrase.
     */
    @Override
    public IbuServerNetworkResponse request(@NonNull IbuNetworkTaskImpl ibuNetworkTaskImpl, String requestUrl, @NonNull IbuRequestBodyReal ibuRequestBodyReal, @NonNull ServerCallParams serverCallParams) throws IbuNetworkError {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ibuNetworkTaskImpl, requestUrl, ibuRequestBodyReal, serverCallParams}, this, changeQuickRedirect, false, 17209, new Class[]{IbuNetworkTaskImpl.class, String.class, IbuRequestBodyReal.class, ServerCallParams.class});
        if (result.isSupported) {
            return (IbuServerNetworkResponse) result.result;
        }
        // Recorded before sending, so the entry is present even when the call later fails.
        serverCallParams.addCurrentServerCallExtraInfos("identifier", "http");
        long timeoutMillis = serverCallParams.getTimeoutMillis();
        // One timeout value covers connect, read and write separately. For example, 10000 ms lets
        // each phase take up to ten seconds, so the whole call can run longer than the timeout.
        OkHttpClient build = this.mClientZygote.newBuilder().protocols(this.mIsH2Enable ? Util.immutableListOf(Protocol.HTTP_1_1, Protocol.HTTP_2) : Util.immutableListOf(Protocol.HTTP_1_1)).connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS).readTimeout(timeoutMillis, TimeUnit.MILLISECONDS).writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS).build();
        Request.Builder builder = new Request.Builder();
        // The body's media type reaches OkHttp through its string form, and the content bytes are
        // sent as-is.
        builder.url(requestUrl).post(RequestBody.create(MediaType.parse(ibuRequestBodyReal.mediaType.toString()), ibuRequestBodyReal.content));
        // The cookie header is added only when the anti-bot manager returns a non-empty value.
        String cookie = IbuAntiBotCookieManager.get().getCookie();
        if (!StringUtil.stringIsEmpty(cookie)) {
            builder.addHeader("cookie", cookie);
        }
        // Sent on every request. The request-id response header read in
        // parseAndAddCurrentServerCallExtraInfos decides isFromAkamai.
        builder.addHeader("Pragma", "akamai-x-get-request-id");
        // Added only while the mock cookie manager reports mock mode.
        if (IbuMockCookieManager.inMockModel()) {
            builder.addHeader("yapi-mock-device-id", IbuMockCookieManager.getMockCookie());
        }
        try {
            // Synchronous execution. Network failures surface as IOException subtypes, handled by
            // the catch clauses below.
            Response execute = build.newCall(builder.build()).execute();
            int code = execute.code();
            if (execute.isSuccessful()) {
                // An empty array rather than null when there is no body, so data is never null on
                // the success path.
                byte[] bArr = new byte[0];
                ResponseBody body = execute.body();
                if (body != null) {
                    // bytes() reads the whole body into memory and closes it, which releases the
                    // response.
                    bArr = body.bytes();
                }
                // Case-insensitive keys let lookups such as x-service-call match whatever casing
                // the server used.
                TreeMap treeMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
                addOkHeaders(execute.headers(), treeMap);
                IbuHttpXHeadHelper.addIbuXInfo(treeMap, getIbuResponseProtocolByOkResponse(execute));
                parseAndAddCurrentServerCallExtraInfos(serverCallParams, execute, treeMap);
                return new IbuServerNetworkResponse(code, bArr, treeMap);
            }
            // The message is read before close(). Closing is needed here because the body is never
            // consumed on this path.
            String message = execute.message();
            execute.close();
            throw new IbuNetworkError(String.valueOf(code), message);
        } catch (UnknownHostException e) {
            throw new IbuNetworkError("200002", e);
        } catch (SSLException e2) {
            throw new IbuNetworkError("200003", e2);
        } catch (SocketTimeoutException e3) {
            // The change outlives this call: every later request on this instance negotiates
            // HTTP/1.1 only, and nothing in this class sets the flag back to true.
            this.mIsH2Enable = false;
            throw new IbuNetworkError("200001", e3);
        } catch (ConnectException e4) {
            throw new IbuNetworkError("200004", e4);
        } catch (InterruptedIOException e5) {
            // Reached for I/O interruptions other than socket timeouts.
            throw new IbuNetworkError("100000", e5);
        } catch (IOException e6) {
            throw new IbuNetworkError("200005", e6);
        }
    }

    /**
     * Runs only after a successful response. Connection timing fields are written as fixed zeros
     * and traceId as an empty string. RootMessageId and CLOGGING_TRACE_ID are copied from the
     * headers and are null when absent.
     */
    private void parseAndAddCurrentServerCallExtraInfos(ServerCallParams serverCallParams, Response response, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{serverCallParams, response, map}, this, changeQuickRedirect, false, 17210, new Class[]{ServerCallParams.class, Response.class, Map.class}).isSupported) {
            return;
        }
        serverCallParams.addCurrentServerCallExtraInfos("protocolName", getIbuResponseProtocolByOkResponse(response));
        serverCallParams.addCurrentServerCallExtraInfos("dnsTime", 0);
        serverCallParams.addCurrentServerCallExtraInfos("connTime", 0);
        serverCallParams.addCurrentServerCallExtraInfos("tlsConnTime", 0);
        serverCallParams.addCurrentServerCallExtraInfos("reqSendTime", 0);
        String str = map.get("x-service-call");
        if (str != null) {
            try {
                // The header value is multiplied by 1000, e.g. "0.042" becomes 42.0. An unparsable
                // value is ignored, and gatewayTime is then not written.
                serverCallParams.addCurrentServerCallExtraInfos("gatewayTime", 1000.0d * Double.parseDouble(str));
            } catch (Throwable unused) {
            }
        }
        serverCallParams.addCurrentServerCallExtraInfos("respReceiveTime", 0);
        serverCallParams.addCurrentServerCallExtraInfos("transmissionTime", 0);
        serverCallParams.addCurrentServerCallExtraInfos("reusedConnection", 0);
        serverCallParams.addCurrentServerCallExtraInfos("proxyConnection", 0);
        serverCallParams.addCurrentServerCallExtraInfos("traceId", "");
        serverCallParams.addCurrentServerCallExtraInfos("RootMessageId", map.get("RootMessageId"));
        serverCallParams.addCurrentServerCallExtraInfos("CLOGGING_TRACE_ID", map.get("CLOGGING_TRACE_ID"));
        // "1" only when the request-id header is present and non-empty, otherwise "0".
        serverCallParams.addCurrentServerCallExtraInfos("isFromAkamai", TextUtils.isEmpty(map.get("x-akamai-request-id")) ? "0" : "1");
    }

    /**
     * Copies headers by index. In a case-insensitive map, a repeated name such as two Set-Cookie
     * lines keeps only the last value.
     */
    private static void addOkHeaders(Headers headers, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{headers, map}, null, changeQuickRedirect, true, 17211, new Class[]{Headers.class, Map.class}).isSupported) {
            return;
        }
        if (headers != null) {
            int i = 0;
            while (i < headers.size()) {
                map.put(headers.name(i), headers.value(i));
                i++;
            }
        }
    }

    /**
     * Maps the negotiated protocol to a short label ("http/1.0", "http/1.1" or "h2"). Any other
     * protocol, or a null response, gives "unknown".
     */
    private static String getIbuResponseProtocolByOkResponse(Response response) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, null, changeQuickRedirect, true, 17212, new Class[]{Response.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        if (response != null && response.protocol() != null) {
            switch (response.protocol()) {
                case HTTP_1_0:
                    return "http/1.0";
                case HTTP_1_1:
                    return "http/1.1";
                case HTTP_2:
                    return "h2";
                default:
                    return "unknown";
            }
        }
        return "unknown";
    }
}
