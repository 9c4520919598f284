/*
 * Supplies Gson-based converters. Each instance method checks PatchProxy, then delegates to a
 * static builder, which checks PatchProxy again and then creates a new converter. The static
 * builders can therefore be called directly without an instance. No converter is cached: each call
 * returns a fresh one.
 */
package com.ctrip.ibu.network.converter;

import com.ctrip.ibu.network.originhttp.IbuRequestBodyReal;
import com.ctrip.ibu.network.originhttp.IbuResponseBodyReal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Type;

public class IbuGsonConverterFactory extends IbuConverter.Factory {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public IbuConverter<IbuResponseBodyReal, Object> responseBodyConverter(Type type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 17010, new Class[]{Type.class});
        if (proxyResult.isSupported) {
            return (IbuConverter) proxyResult.result;
        }
        return gsonResponseBodyConverter(type);
    }

    @Override
    public IbuConverter<Object, IbuRequestBodyReal> requestBodyConverter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17011, new Class[0]);
        if (proxyResult.isSupported) {
            return (IbuConverter) proxyResult.result;
        }
        return gsonRequestBodyConverter();
    }

    /**
     * The static variant passes null as the target object and true as the static flag to
     * PatchProxy, unlike the instance methods above.
     */
    public static IbuConverter<IbuResponseBodyReal, Object> gsonResponseBodyConverter(Type type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, null, changeQuickRedirect, true, 17012, new Class[]{Type.class});
        if (proxyResult.isSupported) {
            return (IbuConverter) proxyResult.result;
        }
        return new IbuGsonResponseBodyConverter(type);
    }

    /**
     * Takes no type, because serialization uses the runtime class of the value passed to convert.
     */
    public static IbuConverter<Object, IbuRequestBodyReal> gsonRequestBodyConverter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17013, new Class[0]);
        if (proxyResult.isSupported) {
            return (IbuConverter) proxyResult.result;
        }
        return new IbuGsonRequestBodyConverter();
    }
}
