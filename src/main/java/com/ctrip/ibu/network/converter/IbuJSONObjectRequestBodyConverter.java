/*
 * Serializes an org.json JSONObject into UTF-8 bytes labelled with the JSON-with-charset media
 * type. Any other value is rejected with IllegalStateException.
 */
package com.ctrip.ibu.network.converter;

import com.ctrip.ibu.network.originhttp.IbuCommonMediaType;
import com.ctrip.ibu.network.originhttp.IbuRequestBodyReal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

/**
 * Raw IbuConverter, so convert takes and returns Object, and the caller's generic type is not
 * checked at compile time.
 */
public class IbuJSONObjectRequestBodyConverter implements IbuConverter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Object convert(Object value) throws Throwable {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17021, new Class[]{Object.class});
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return convertToRequestBody(value);
    }

    public IbuRequestBodyReal convertToRequestBody(Object value) throws Throwable {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17020, new Class[]{Object.class});
        if (proxyResult.isSupported) {
            return (IbuRequestBodyReal) proxyResult.result;
        } else if (value instanceof JSONObject) {
            // toString() gives the compact JSON text, for example {"a":1}, which is then encoded
            // as UTF-8.
            return new IbuRequestBodyReal(IbuCommonMediaType.JSON_WITH_CHARSET_MEDIA_TYPE, value.toString().getBytes(IbuCommonMediaType.CHARSET_UTF8));
        } else {
            // A null value fails the instanceof test and then throws NullPointerException at
            // getClass instead of this exception.
            throw new IllegalStateException("value type[" + String.valueOf(value.getClass()) + "] must be instanceof JSONObject");
        }
    }
}
