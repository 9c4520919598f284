/*
 * Factory that pairs the org.json JSONObject converters. Each call checks PatchProxy, then builds
 * a new converter. The type argument is not used, because the result is always a JSONObject.
 */
package com.ctrip.ibu.network.converter;

import com.ctrip.ibu.network.originhttp.IbuRequestBodyReal;
import com.ctrip.ibu.network.originhttp.IbuResponseBodyReal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Type;

public class IbuJSONObjectConverterFactory extends IbuConverter.Factory {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public IbuConverter<IbuResponseBodyReal, Object> responseBodyConverter(Type type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 17018, new Class[]{Type.class});
        // The requested type is ignored, so asking for any response class still yields a converter
        // that returns a JSONObject.
        return proxyResult.isSupported ? (IbuConverter) proxyResult.result : new IbuJSONObjectResponseBodyConverter();
    }

    @Override
    public IbuConverter<Object, IbuRequestBodyReal> requestBodyConverter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17019, new Class[0]);
        return proxyResult.isSupported ? (IbuConverter) proxyResult.result : new IbuJSONObjectRequestBodyConverter();
    }
}
