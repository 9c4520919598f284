/*
 * Serializes any object to UTF-8 JSON bytes with the shared default Gson instance, and labels the
 * body with the JSON-with-charset media type. The raw convert delegates to convertToRequestBody,
 * and each passes through its own PatchProxy check.
 */
package com.ctrip.ibu.network.converter;

import com.ctrip.ibu.network.originhttp.IbuCommonMediaType;
import com.ctrip.ibu.network.originhttp.IbuRequestBodyReal;
import com.ctrip.ibu.utility.JsonUtil;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IbuGsonRequestBodyConverter implements IbuConverter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Gson mGson;

    public IbuGsonRequestBodyConverter() {
        // Uses the Gson returned by JsonUtil, so any adapters registered there also apply to
        // request bodies.
        mGson = JsonUtil.getDefaultGson();
    }

    @Override
    public Object convert(Object value) throws Throwable {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17015, new Class[]{Object.class});
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return convertToRequestBody(value);
    }

    public IbuRequestBodyReal convertToRequestBody(Object value) throws Throwable {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17014, new Class[]{Object.class});
        // Gson writes a null value as the text "null", so a null request becomes a four-byte body
        // rather than an error.
        return proxyResult.isSupported ? (IbuRequestBodyReal) proxyResult.result : new IbuRequestBodyReal(IbuCommonMediaType.JSON_WITH_CHARSET_MEDIA_TYPE, mGson.toJson(value).getBytes(IbuCommonMediaType.CHARSET_UTF8));
    }
}
