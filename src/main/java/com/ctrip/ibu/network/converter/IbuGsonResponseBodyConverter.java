/*
 * Turns an HTTP response body into a Java object with Gson, for a target type fixed at
 * construction. The Object overload casts its argument to IbuResponseBodyReal and delegates to the
 * typed overload. The typed overload rejects a missing or non-JSON media type and a null target
 * type before decoding. It then reads the body stream with the charset from the media type,
 * passing CHARSET_UTF8 as the default.
 */
package com.ctrip.ibu.network.converter;

import com.ctrip.ibu.network.originhttp.IbuCommonMediaType;
import com.ctrip.ibu.network.originhttp.IbuResponseBodyReal;
import com.ctrip.ibu.utility.JsonUtil;
import com.facebook.infer.annotation.SuppressLint;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

public class IbuGsonResponseBodyConverter implements IbuConverter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Gson mGson;
    private final Type mType;

    public IbuGsonResponseBodyConverter(Type type) {
        mType = type;
        // Uses the shared default Gson from JsonUtil, so any settings or adapters it has apply to
        // every decode.
        mGson = JsonUtil.getDefaultGson();
    }

    @SuppressLint("infer")
    public Object convert(IbuResponseBodyReal ibuResponseBodyReal) throws Throwable {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ibuResponseBodyReal}, this, changeQuickRedirect, false, 17871,
                new Class[]{IbuResponseBodyReal.class});
        if (result.isSupported) {
            return result.result;
        }
        // The checks run in order: missing media type, then non-JSON media type, then missing
        // target type; each failure throws IllegalStateException before the stream is read.
        if (ibuResponseBodyReal.mediaType == null) {
            throw new IllegalStateException("ibuResponseBodyReal.mediaType == null");
        }
        if (!IbuCommonMediaType.isJsonMediaType(ibuResponseBodyReal.mediaType)) {
            throw new IllegalStateException("!IbuCommonMediaType.MEDIA_TYPE_APPLICATION.equalsIgnoreCase(ibuResponseBodyReal.mediaType.type()) " +
                    "|| !IbuCommonMediaType.SUB_MEDIA_TYPE_JSON.equalsIgnoreCase(ibuResponseBodyReal.mediaType.subtype())");
        }

        if (mType == null) {
            throw new IllegalStateException("IbuGsonResponseBodyConverter this.mType == null");
        }

        Charset charset = ibuResponseBodyReal.mediaType.charset(IbuCommonMediaType.CHARSET_UTF8);
        // Neither the InputStreamReader nor the BufferedReader is closed in this method.
        InputStreamReader isr = new InputStreamReader(ibuResponseBodyReal.is, charset);
        return mGson.fromJson(new BufferedReader(isr), mType);
    }

    @Override
    @SuppressLint("infer")
    public Object convert(Object responseBodyReal) throws Throwable {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{responseBodyReal}, this, changeQuickRedirect, false, 17872,
                new Class[]{Object.class});
        if (result.isSupported) {
            return result.result;
        }
        // An argument of another type fails here with ClassCastException; null passes the cast and
        // then fails with NullPointerException when the typed overload reads mediaType.
        IbuResponseBodyReal ibuResponseBodyReal = (IbuResponseBodyReal) responseBodyReal;
        return convert(ibuResponseBodyReal);
    }
}
