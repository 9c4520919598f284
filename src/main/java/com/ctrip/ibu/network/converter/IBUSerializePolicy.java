/*
 * Serializes a request object into the bytes sent on the wire, through the request-body converter
 * injected at construction, for example Gson JSON or protobuf. Only the converter's content bytes
 * are returned. Any converter failure is rethrown as IllegalStateException carrying the cause's
 * text.
 */
package com.ctrip.ibu.network.converter;

import com.ctrip.ibu.network.originhttp.IbuRequestBodyReal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.httpv2.converter.ICTHTTPRequestSerializePolicy;

import okhttp3.MediaType;

public class IBUSerializePolicy implements ICTHTTPRequestSerializePolicy {
    public static ChangeQuickRedirect changeQuickRedirect;
    private IbuConverter<Object, IbuRequestBodyReal> mRequestBodyConverter;

    public IBUSerializePolicy(IbuConverter<Object, IbuRequestBodyReal> requestBodyConverter) {
        this.mRequestBodyConverter = requestBodyConverter;
    }

    @Override
    public byte[] serializeRequest(Object jsonObject, MediaType mediaType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject, mediaType}, this, changeQuickRedirect,
                false, 17009, new Class[]{Object.class, MediaType.class});
        if (proxyResult.isSupported) {
            return (byte[]) proxyResult.result;
        }
        // The mediaType argument is not read; the converter chooses its own media type, and it is
        // dropped here.
        try {
            IbuRequestBodyReal ibuRequestBodyReal = mRequestBodyConverter.convert(jsonObject);
            return ibuRequestBodyReal.content;
        } catch (Throwable e) {
            throw new IllegalStateException("IBUSerializePolicy error:" + e);
        }
    }
}
