/*
 * Serializes a protobuf MessageLite into its binary bytes and labels them with the protobuf media
 * type. Any other value is rejected. The raw convert delegates to convertToRequestBody, and each
 * passes through its own PatchProxy check.
 */
package com.ctrip.ibu.network.converter;

import com.ctrip.ibu.network.originhttp.IbuCommonMediaType;
import com.ctrip.ibu.network.originhttp.IbuRequestBodyReal;
import com.google.protobuf.MessageLite;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IbuProtobufRequestBodyConverter implements IbuConverter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Object convert(Object value) throws Throwable {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17029, new Class[]{Object.class});
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return convertToRequestBody(value);
    }

    public IbuRequestBodyReal convertToRequestBody(Object value) throws Throwable {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17028, new Class[]{Object.class});
        if (proxyResult.isSupported) {
            return (IbuRequestBodyReal) proxyResult.result;
        } else if (value instanceof MessageLite) {
            MessageLite messageLite = (MessageLite) value;
            return new IbuRequestBodyReal(IbuCommonMediaType.PROTOBUF_MEDIA_TYPE, messageLite.toByteArray());
        } else {
            // A null value fails the instanceof test and throws NullPointerException at getClass
            // before this message is built.
            throw new IllegalStateException("value type[" + String.valueOf(value.getClass()) + "] must be instanceof MessageLite");
        }
    }
}
