/*
 * Turns a raw response byte array and its headers into a pair of decoded object and
 * CTSOAReponseBean. The bytes are wrapped with a media type parsed from the headers and handed to
 * the injected response-body converter, which decides the format. The bean then carries only the
 * Ack value, taken from a protobuf message through a reflective getResponseStatus call or from an
 * IbuResponseBasePayload's responseStatus field. PatchProxy is consulted first, and when it
 * reports isSupported its result is returned in place of the method body. Any failure leaves the
 * method as an IllegalStateException.
 */
package com.ctrip.ibu.network.converter;

import android.util.Pair;

import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.originhttp.IbuMediaType;
import com.ctrip.ibu.network.originhttp.IbuResponseBodyReal;
import com.ctrip.ibu.network.response.IbuResponseBasePayload;
import com.ctrip.ibu.network.util.HttpUtil;
import com.ctrip.ibu.utility.ReflectUtils;
import com.ctrip.soa.BaijiCommonTypes;
import com.google.protobuf.MessageLite;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.httpv2.CTSOAReponseBean;
import ctrip.android.httpv2.converter.ICTHTTPResponseDeserializePolicy;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.util.Map;

public class IBUDeserializePolicy implements ICTHTTPResponseDeserializePolicy {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once in the constructor; all format knowledge (JSON, Gson, protobuf) lives in this
     * converter, not in the policy.
     */
    private IbuConverter<IbuResponseBodyReal, Object> mResponseBodyConverter;

    public IBUDeserializePolicy(IbuConverter<IbuResponseBodyReal, Object> responseBodyConverter) {
        this.mResponseBodyConverter = responseBodyConverter;
    }

    @Override
    public Pair<Object, CTSOAReponseBean> deserializeResponse(byte[] responseBytes, Map<String, String> headers,
                                                              Class responseClass) throws Exception {
        // The argument values and their classes are passed so a registered redirect can run
        // instead of the code below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{responseBytes, headers, responseClass}, this,
                changeQuickRedirect, false, 17008, new Class[]{byte[].class, Map.class, Class.class});
        if (proxyResult.isSupported) {
            return (Pair) proxyResult.result;
        }
        try {
            IbuMediaType ibuMediaType = HttpUtil.parseMediaType(headers);
            IbuResponseBodyReal ibuResponseBodyReal = new IbuResponseBodyReal(ibuMediaType,
                    new BufferedInputStream(new ByteArrayInputStream(responseBytes)));
            // For the protobuf converter this is the result of the generated parseFrom, which is
            // why the MessageLite branch below follows.
            Object responseObj = mResponseBodyConverter.convert(ibuResponseBodyReal);
            CTSOAReponseBean ctsoaReponseBean = null;
            if (responseObj instanceof MessageLite) {
                // A message type without getResponseStatus yields null here, and the second
                // element of the pair then stays null.
                Method method = ReflectUtils.getMethod(responseObj.getClass(), "getResponseStatus");
                if (method != null) {
                    BaijiCommonTypes.ResponseStatusType responseStatusType = null;
                    try {
                        responseStatusType = (BaijiCommonTypes.ResponseStatusType) method.invoke(responseObj, null);
                    } catch (Throwable e) {
                        // This error is caught by the outer catch below, so callers only see its
                        // text inside an IllegalStateException.
                        throw new IbuNetworkError("3000", e);
                    }

                    if (responseStatusType != null) {
                        ctsoaReponseBean = new CTSOAReponseBean();
                        // String.valueOf turns a null Ack into the text "null" rather than
                        // failing.
                        ctsoaReponseBean.Ack = String.valueOf(responseStatusType.getAck());
                    }
                }
            } else {
                if ((responseObj instanceof IbuResponseBasePayload) && ((IbuResponseBasePayload) responseObj).responseStatus != null) {
                    ctsoaReponseBean = new CTSOAReponseBean();
                    ctsoaReponseBean.Ack = String.valueOf(((IbuResponseBasePayload) responseObj).responseStatus.getAck());
                }
            }

            // The second element is null whenever no status was found, so callers must accept a
            // null bean.
            return new Pair<>(responseObj, ctsoaReponseBean);
        } catch (Throwable e) {
            // Catches Throwable, Errors included; the message keeps only e.toString(), and the
            // exception itself is not attached.
            throw new IllegalStateException("IBUDeserializePolicy error:" + e);
        }
    }
}
