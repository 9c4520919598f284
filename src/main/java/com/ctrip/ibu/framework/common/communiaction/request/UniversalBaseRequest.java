/*
 * Base for POST requests whose body is the request object itself, serialized to JSON. The
 * constructor fixes the method, asks for gzip replies and picks a retry policy by api name.
 * getBody serializes the object through the JsonProcessor and times the work. parseResponse unzips
 * when asked, deserializes into the response class and checks for empty data. deliverResponse
 * records result codes and business keys in networkPerformance and reports them to tracing. It
 * then sends the response to the listener's onSuccess or onFail according to the response's own
 * verify().
 */
package com.ctrip.ibu.framework.common.communiaction.request;

import android.net.Uri;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.business.constant.AckCodeType;
import com.ctrip.ibu.framework.common.business.entity.ErrorCodeExtend;
import com.ctrip.ibu.framework.common.communiaction.request.jsonprocessor.GsonProcessor;
import com.ctrip.ibu.framework.common.communiaction.request.jsonprocessor.JsonProcessor;
import com.ctrip.ibu.framework.common.communiaction.response.CacheableResponse;
import com.ctrip.ibu.framework.common.communiaction.response.IResponseListener;
import com.ctrip.ibu.framework.common.communiaction.response.ResponseBean;
import com.ctrip.ibu.framework.common.communiaction.retry.IBURetryPolicyManager;
import com.ctrip.ibu.framework.common.trace.TraceUtil;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.StringUtil;
import com.ctrip.ibu.utility.TransferUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

/**
 * 所有参数均在body中。
 *
 * @param <T> 接口的返回类
 */
@Deprecated
public abstract class UniversalBaseRequest<T extends CacheableResponse> extends BaseRequest {

    /**
     * Used to encode the body and, through CTRequest, to decode string replies; the content type
     * below names the same charset.
     */
    protected static final String PROTOCOL_CHARSET = "utf-8";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Evaluates to "application/json; charset=utf-8".
     */
    private static final String PROTOCOL_CONTENT_TYPE =
            String.format("application/json; charset=%s", PROTOCOL_CHARSET);

    /**
     * Set once in init, so it exists before any body or reply is handled; subclasses replace it by
     * overriding createJsonProcessor.
     */
    protected JsonProcessor mJsonProcessor;
    public String apiName;

    public UniversalBaseRequest(Uri url, String apiName) {
        // The method is always POST. apiName is stored before init because init looks up the retry
        // policy by it.
        super(Method.POST, url.toString());
        this.apiName = apiName;
        init();
    }

    private void init() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13135, new Class[]{}).isSupported) {
            return;
        }
        // Called from the constructor, so an override of createJsonProcessor runs before the
        // subclass's field initializers.
        mJsonProcessor = createJsonProcessor();
        // Because gzip is requested, parseResponse checks the encoding and can unwrap a
        // GZIPInputStream.
        addHttpHead("Accept-Encoding", "gzip");
        // The policy is chosen per api name; its retry count later fills
        // networkPerformance.retryCount.
        setRetryPolicy(IBURetryPolicyManager.getInstance().getRetryPolicy(apiName));
    }

    public JsonProcessor createJsonProcessor() {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13136, new Class[]{});
        if (result.isSupported) {
            return (JsonProcessor) result.result;
        }
        return new GsonProcessor();
    }

    @Nullable
    @Override
    public byte[] getBody() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13141, new Class[]{});
        if (result.isSupported) {
            return (byte[]) result.result;
        }
        // Any failure yields null, so the request goes out with no body instead of throwing.
        // CTRequest overrides this to fill the Head first.
        try {
            return getBodyForString().getBytes(PROTOCOL_CHARSET);
        } catch (Throwable ignored) {
            // 序列化失败时不发送body
        }
        return null;
    }


    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    public String getBodyForString() throws Throwable {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13142, new Class[]{});
        if (result.isSupported) {
            return (String) result.result;
        }
        // Milliseconds of elapsed realtime spent serializing `this` are stored for tracing and the
        // log.
        long t0 = SystemClock.elapsedRealtime();
        String body = mJsonProcessor.serialize(this);
        networkPerformance.parseToJsonTime = SystemClock.elapsedRealtime() - t0;
        // String.valueOf keeps a null body from breaking the log; the null itself is still
        // returned.
        logForRequest(String.valueOf(body));
        return body;
    }

    public void logForRequest(String body) {

        if (PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, 13143, new Class[]{String.class}).isSupported) {
            return;
        }
        // Locale.US keeps a dot as the decimal point. The time is printed in seconds: 250 ms shows
        // as 0.250.
        CTLog.i("ibu.network", String.format(Locale.US,
                "\n\n" +
                        "************getBody**************\n" +
                        "requestChannel = %s \n" +
                        " serviceCode = %s \n" +
                        "  url = %s  \n" +
                        "  request = %s \n" +
                        " networkPerformance.parseToJsonTime = %.3f",
                requestChannel().name, getBusinessCode(), getUrl(), body, networkPerformance.parseToJsonTime / 1000f));
        CTLog.i("ibu.network", "\n**************************\n\n");
    }

    @Override
    public T parseResponse(byte[] data, String charset, @Nullable String encoding) throws Exception {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{data, charset, encoding}, this, changeQuickRedirect, false, 13137, new Class[]{byte[].class, String.class, String.class});
        if (result.isSupported) {
            return (T) result.result;
        }

        // Wrapping the bytes in a stream lets plain and gzip replies share one read path.
        InputStream inputStream = new BufferedInputStream(new ByteArrayInputStream(data));

        // Only a caller passing "gzip" (in any case) gets decompression; CTRequest passes null.
        if ("gzip".equalsIgnoreCase(encoding)) {
            inputStream = new GZIPInputStream(inputStream);
        }

        // Timing starts after the stream is set up. Gzip inflation happens during reading, so it
        // is counted in parseFromJSonTime.
        long t0 = SystemClock.elapsedRealtime();
        T resp;
        // With sDebug on, the whole reply is read into a string so it can be logged before
        // parsing. Otherwise it is parsed straight from a reader without holding the full text.
        if (ContextHolder.sDebug) {

            String jsonStr = TransferUtil.streamToString(inputStream, charset);
            CTLog.i("ibu.network", String.format("\n\n" +
                            "************parseResponse**************\n" +
                            "requestChannel = %s\n" +
                            "serviceCode = %s\n" +
                            "url = %s\n" +
                            "response = %s ",
                    requestChannel().name, getBusinessCode(), getUrl(), jsonStr));

            resp = (T) mJsonProcessor.deserialize(jsonStr, getResponseClass());
        } else {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, charset));
            resp = (T) mJsonProcessor.deserialize(reader, getResponseClass());
        }
        // Closing the outer stream also closes the streams it wraps.
        inputStream.close();
        networkPerformance.parseFromJSonTime = SystemClock.elapsedRealtime() - t0;
        if (getRetryPolicy() != null) {
            networkPerformance.retryCount = getRetryPolicy().getCurrentRetryCount();
        }
        if (ContextHolder.sDebug) {
            CTLog.i("ibu.network", String.format(Locale.US, "networkPerformance.parseFromJSonTime = %.3fs", networkPerformance.parseFromJSonTime / 1000F));
        }
        resp.onParseComplete();
        // With the default getEmptyCode of "", empty data only logs an error; a subclass must
        // return a non-empty code to take the other branch.
        if (resp.isDataEmpty()) {
            if (!StringUtil.emptyOrNull(getEmptyCode())) {
                traceEmptyData(getEmptyCode());
            } else {
                CTLog.e("empty code can not be null");
            }
        }
        CTLog.i("ibu.network", "\n**************************\n\n");
        return resp;
    }

    private void traceEmptyData(String code) {

    }

    @Override
    public void deliverResponse(CacheableResponse response) {

        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13138, new Class[]{CacheableResponse.class}).isSupported) {
            return;
        }
        // 判断请求是否成功
        if (isServerResponseSuccess((T) response)) {
            networkPerformance.rqResultCode = "200";
        } else {
            networkPerformance.rqResultCode = "3000";
            networkPerformance.rqResultErrorMessage = serverResponseErrorMessage((T) response);
        }

        // 上报使用的业务方Code
        networkPerformance.businessCode = getBusinessCode();
        networkPerformance.apiServiceCode = getServiceCode();

        // Trace 存储接口业务方的类型
        networkPerformance.bizKey = getApiName();
        networkPerformance.setExtra(getExtraTraceData());

        // Trace 上报接口使用
        TraceUtil.monitorBizPerformance(networkPerformance);

        // The listener branch uses verify(), not the Ack check above, so the traced code and the
        // onSuccess/onFail choice can differ. A null reply gets ErrorCodeExtend.newInstance(0)
        // instead.
        ErrorCodeExtend errorCodeExtend = response != null ? response.verify() : ErrorCodeExtend.newInstance(0);
        if (errorCodeExtend.isOk()) {
            if (responseListener != null) {
                ((IResponseListener) responseListener).onSuccess(this, response);
            }
        } else {
            if (responseListener != null) {
                ((IResponseListener) responseListener).onFail(this, response, errorCodeExtend);
            }
        }
    }

    /**
     * 非ResponseBean视为成功，否则以Ack是否为Success判断
     */
    private boolean isServerResponseSuccess(T response) {
        // Examples: a ResponseBean with no response status fails, as does one whose Ack is
        // anything but AckCodeType.Success.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13139, new Class[]{CacheableResponse.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (!(response instanceof ResponseBean)) {
            return true;
        }
        if (((ResponseBean) response).getResponseStatus() == null) {
            return false;
        }
        return AckCodeType.Success == ((ResponseBean) response).getResponseStatus().getAck();
    }

    @Override
    public String getBusinessCode() {
        // Also fills networkPerformance.businessCode; getApiName returns the same value for
        // bizKey.
        return apiName;
    }

    @Override
    public String getEmptyCode() {
        return "";
    }

    private String serverResponseErrorMessage(T response) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13140, new Class[]{CacheableResponse.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // From deliverResponse this is only reached for a ResponseBean, because anything else
        // counts as success there. A direct call with another type throws, and a null reply raises
        // NullPointerException on getClass.
        if (!(response instanceof ResponseBean)) {
            throw new IllegalStateException(response.getClass().getSimpleName() + " is not instanceof ResponseBean");
        }
        return String.format("Server ErrorCode: %s, Server ErrorMsg: %s",
                ((ResponseBean) response).getErrorCode(), ((ResponseBean) response).getErrorMessage());
    }

    @Override
    public void deliverResponse(Object response) {

        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13144, new Class[]{Object.class}).isSupported) {
            return;
        }
        // The cast gives the argument the static type T, bounded by CacheableResponse, so this
        // calls that overload instead of recursing.
        deliverResponse((T) response);
    }

    @Override
    public String getApiName() {
        return apiName;
    }
}
