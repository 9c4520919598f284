/*
 * Wraps a JSON request so it can go out over HTTP or TCP. The constructor picks the transport from
 * the api name and builds the Head, which is serialized along with the subclass's own fields. The
 * transport reads url, method, headers and body through the getHttp* methods, and getHttpBody
 * stamps the Head just before serializing. Replies come back as text through parseBodyForHttp,
 * which reaches UniversalBaseRequest.parseResponse. They are then handed on through
 * deliverResponseForHttp or deliverErrorForHttp.
 */
package com.ctrip.ibu.framework.common.communiaction.request;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.ctrip.ibu.framework.common.business.model.Head;
import com.ctrip.ibu.framework.common.communiaction.response.IResponse;
import com.ctrip.ibu.framework.common.communiaction.response.ResponseBean;
import com.ctrip.ibu.framework.common.communiaction.tcp.Http2TcpManager;
import com.ctrip.ibu.framework.common.communiaction.tcp.Http2TcpRequest;
import com.ctrip.ibu.framework.common.trace.entity.IBUNetworkPerformance;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.DateTimeUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * 对http和tcp请求进行了封装，返回IResponse
 */
@Deprecated
public abstract class CTRequest<T extends ResponseBean> extends UniversalBaseRequest<T>
        implements Http2TcpRequest {
    private static final String TAG = "ibu.request";
    public static ChangeQuickRedirect changeQuickRedirect;

    private boolean isTcp = false;

    /**
     * Written into the body under the JSON key "Head"; it is non-null once the constructor
     * finishes.
     */
    @Expose
    @SerializedName("Head")
    protected Head head;

    /**
     * A name that Http2TcpManager does not report as HTTP is sent over TCP. customizeHead is
     * called inside the constructor, so an override runs before the subclass's own field
     * initializers and must not depend on them.
     */
    public CTRequest(Uri uri, String apiName) {
        super(uri, apiName);
        setTcp(!Http2TcpManager.isHttp(apiName));
        Head customizeHead = customizeHead();
        head = customizeHead != null ? customizeHead : new Head();
    }

    public boolean needSign() {
        return false;
    }

    /**
     * 业务自定义Head属性，若不覆写则会采用默认Head
     *
     * @return 返回业务自定义Head属性
     */
    @Nullable
    public Head customizeHead() {
        return null;
    }

    /**
     * 基于业务参数，为{@link Head}赋值
     */
    public void completeHead() {

        // Like every method carrying this guard, a loaded Robust hot patch can take over here:
        // when isSupported is true, the method returns without running the body below.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13132, new Class[]{}).isSupported) {
            return;
        }
        // Runs from getHttpBody right before serialization. The api key therefore comes from the
        // subclass, and the sign time is when the body is built rather than when the request was
        // created.
        head.setApiKey(getApiKey());
        head.setClientSignTime(DateTimeUtil.now());
    }

    /**
     * 货币单位
     */
    public void setPaymentCurrency(String currencyCode) {

        if (PatchProxy.proxy(new Object[]{currencyCode}, this, changeQuickRedirect, false, 13122, new Class[]{String.class}).isSupported) {
            return;
        }
        // Only changes the Head; the server sees it the next time the body is serialized.
        head.setPaymentCurrency(currencyCode);
    }

    @Override
    public boolean isTcp() {
        return isTcp;
    }

    @Override
    public void setTcp(boolean tcp) {
        isTcp = tcp;
    }

    @Nullable
    @Override
    public String getHttpHeaders() {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13125, new Class[]{});
        if (result.isSupported) {
            return (String) result.result;
        }
        try {
            // Flattens the header map into one JSON object, e.g. {Accept: x} becomes
            // {"Accept":"x"}. A null map, or an AuthFailureError (logged), gives null.
            Map<String, String> headers = getHeaders();
            if (headers != null) {
                JSONObject base = new JSONObject();
                for (String key : headers.keySet()) {
                    base.put(key, headers.get(key));
                }
                return base.toString();
            }
        } catch (AuthFailureError e) {
            CTLog.e("sotp", e.getMessage());
        }
        return null;
    }

    @Override
    public String getHttpMethod() {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13124, new Class[]{});
        if (result.isSupported) {
            return (String) result.result;
        }
        // Maps Volley's int constants to names. POST shares the default branch, so any unlisted
        // value, such as DEPRECATED_GET_OR_POST, is sent as "POST".
        switch (getMethod()) {
            case Request.Method.HEAD:
                return "HEAD";
            case Request.Method.DELETE:
                return "DELETE";
            case Request.Method.PUT:
                return "PUT";
            case Request.Method.OPTIONS:
                return "OPTIONS";
            case Request.Method.TRACE:
                return "TRACE";
            case Request.Method.PATCH:
                return "PATCH";
            case Request.Method.GET:
                return "GET";
            default:
            case Request.Method.POST:
                return "POST";
        }
    }

    @Override
    public String getHttpUrl() {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13123, new Class[]{});
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.getUrl();
    }

    @Nullable
    @Override
    public byte[] getBody() {

        // Goes through getHttpBody rather than the parent's path so the Head is completed first.
        // An empty body throws there and, like any serialization failure, ends as a null body.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13126, new Class[]{});
        if (result.isSupported) {
            return (byte[]) result.result;
        }
        try {
            return getHttpBody().getBytes(PROTOCOL_CHARSET);
        } catch (Throwable ignored) {
            // 序列化失败时不发送body
        }
        return null;
    }

    @Override
    public IBUNetworkPerformance servicePerformance() {
        // The same record UniversalBaseRequest fills with parse times and result codes.
        return super.networkPerformance;
    }

    @Override
    public String getHttpBody() throws Throwable {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13127, new Class[]{});
        if (result.isSupported) {
            return (String) result.result;
        }
        completeHead();
        String body = super.getBodyForString();
        // An empty or null serialization is treated as an error, not sent as an empty body.
        if (!TextUtils.isEmpty(body)) {
            logForRequest(body);
            return body;
        } else {
            throw new IllegalStateException("body is null or empty");
        }
    }

    public void deliverResponseForHttp(T response) {

        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13128, new Class[]{ResponseBean.class}).isSupported) {
            return;
        }
        // T is bounded by ResponseBean, which UniversalBaseRequest's bound makes a
        // CacheableResponse, so this resolves to the tracing deliverResponse(CacheableResponse)
        // overload.
        deliverResponse(response);
    }

    @Override
    public void deliverErrorForHttp(VolleyError error) {

        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 13130, new Class[]{VolleyError.class}).isSupported) {
            return;
        }
        deliverError(error);
    }

    public T parseTypedBodyForHttp(String response) throws Exception {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13129, new Class[]{String.class});
        if (result.isSupported) {
            return (T) result.result;
        }
        // The text is re-encoded with the platform default charset and decoded as utf-8. Encoding
        // is null, so no gzip step is applied to text that is already decoded.
        return parseResponse(response.getBytes(), PROTOCOL_CHARSET, null);
    }

    @Override
    public boolean prePostOperation() {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13131, new Class[]{});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The parent's return value is discarded; this always reports true.
        super.prePostOperation();
        return true;
    }

    abstract public String getApiKey();

    @Override
    public void deliverResponseForHttp(IResponse response) {

        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13133, new Class[]{IResponse.class}).isSupported) {
            return;
        }
        // Unchecked cast whose erased type is ResponseBean, so a reply of any other class fails
        // here with ClassCastException.
        deliverResponseForHttp((T) response);
    }

    @Override
    public IResponse parseBodyForHttp(String response) throws Exception {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13134, new Class[]{String.class});
        if (result.isSupported) {
            return (IResponse) result.result;
        }
        // Through the typed parser this reaches parseResponse, so debug logging, timing and the
        // empty-data check apply to these replies.
        return parseTypedBodyForHttp(response);
    }
}
