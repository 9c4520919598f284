/*
 * Factory that supplies the Tg-specific converters for request and response bodies. Each call
 * builds a new converter instance, and nothing is cached. The response side ignores its type
 * argument, so one converter class serves every response type.
 */
package com.ctrip.ibu.network.tgadapter;

import com.ctrip.ibu.network.converter.IbuConverter;
import com.ctrip.ibu.network.originhttp.IbuRequestBodyReal;
import com.ctrip.ibu.network.originhttp.IbuResponseBodyReal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TgIbuGsonConverterFactory extends IbuConverter.Factory {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * @param type java type
     * @return IbuConverter
     */
    @NotNull
    @Override
    public IbuConverter<IbuResponseBodyReal, Object> responseBodyConverter(@Nullable Type type) {
        // The type is passed only to the patch proxy; the default path never reads it, so null is
        // accepted.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 18148,
                new Class[]{Type.class});
        if (result.isSupported) {
            return (IbuConverter) result.result;
        }
        return new TgIbuGsonResponseBodyConverter();
    }

    /**
     * @return IbuConverter
     */
    @NotNull
    @Override
    public IbuConverter<Object, IbuRequestBodyReal> requestBodyConverter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18149, new Class[0]);
        if (result.isSupported) {
            return (IbuConverter) result.result;
        }
        // A new request converter is created on every call rather than shared.
        return new TgIbuGsonRequestBodyConverter();
    }
}
