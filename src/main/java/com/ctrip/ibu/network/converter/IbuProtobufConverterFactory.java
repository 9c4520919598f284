/*
 * Supplies protobuf converters. The overridden instance methods check PatchProxy, then delegate to
 * static builders, which check PatchProxy again and construct a new converter each time. The
 * response type given here travels into the converter and is validated only when a body is
 * converted, not when the converter is built.
 */
package com.ctrip.ibu.network.converter;

import com.ctrip.ibu.network.originhttp.IbuRequestBodyReal;
import com.ctrip.ibu.network.originhttp.IbuResponseBodyReal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Type;

public class IbuProtobufConverterFactory extends IbuConverter.Factory {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public IbuConverter<IbuResponseBodyReal, Object> responseBodyConverter(Type type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 17024, new Class[]{Type.class});
        if (proxyResult.isSupported) {
            return (IbuConverter) proxyResult.result;
        }
        // The type is not checked here, so a null or parameterized type only fails later, inside
        // convert.
        return protobufResponseBodyConverter(type);
    }

    @Override
    public IbuConverter<Object, IbuRequestBodyReal> requestBodyConverter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17025, new Class[0]);
        if (proxyResult.isSupported) {
            return (IbuConverter) proxyResult.result;
        }
        return protobufRequestBodyConverter();
    }

    /**
     * Static builders pass a null target and the static flag to PatchProxy; they can be used
     * without a factory instance.
     */
    public static IbuConverter<IbuResponseBodyReal, Object> protobufResponseBodyConverter(Type type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, null, changeQuickRedirect, true, 17026, new Class[]{Type.class});
        if (proxyResult.isSupported) {
            return (IbuConverter) proxyResult.result;
        }
        return new IbuProtobufResponseBodyConverter(type);
    }

    /**
     * Request conversion needs no type, because the message serializes itself.
     */
    public static IbuConverter<Object, IbuRequestBodyReal> protobufRequestBodyConverter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17027, new Class[0]);
        if (proxyResult.isSupported) {
            return (IbuConverter) proxyResult.result;
        }
        return new IbuProtobufRequestBodyConverter();
    }
}
