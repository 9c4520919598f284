/*
 * Pulls the charset out of an HTTP Content-Type, starting from a header map, a raw header string
 * or an already parsed IbuMediaType. The map overloads find the Content-Type entry by name and
 * hand its value to the string parser, which delegates to IbuMediaType.parse. The charset
 * overloads then ask that media type for its charset, falling back to the caller's default. Each
 * method first consults the Robust PatchProxy with its own id and returns the patched result when
 * isSupported is set.
 */
package com.ctrip.ibu.network.util;

import androidx.annotation.Nullable;

import com.ctrip.ibu.network.originhttp.IbuMediaType;
import com.ctrip.ibu.utility.StringUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.nio.charset.Charset;
import java.util.Map;

public class HttpUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Charset parseCharset(Map<String, String> headers, Charset defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{headers, defaultValue}, null, changeQuickRedirect, true,
                17297, new Class[]{Map.class, Charset.class});
        if (result.isSupported) {
            return (Charset) result.result;
        }
        IbuMediaType contentType = parseMediaType(headers);
        // A null map, a map without a Content-Type entry or an empty value all give null here, so
        // the default is returned.
        if (contentType == null) return defaultValue;
        return contentType.charset(defaultValue);
    }

    @Nullable
    public static Charset parseCharset(String contentType, Charset defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{contentType, defaultValue}, null, changeQuickRedirect,
                true, 17298, new Class[]{String.class, Charset.class});
        if (result.isSupported) {
            return (Charset) result.result;
        }
        // Reuses the IbuMediaType overload so the null check and the fallback to the default live
        // in one place.
        return parseCharset(parseMediaType(contentType), defaultValue);
    }

    @Nullable
    public static Charset parseCharset(IbuMediaType contentType, Charset defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{contentType, defaultValue}, null, changeQuickRedirect,
                true, 17299, new Class[]{IbuMediaType.class, Charset.class});
        if (result.isSupported) {
            return (Charset) result.result;
        }
        if (contentType == null) return defaultValue;
        return contentType.charset(defaultValue);
    }

    @Nullable
    public static IbuMediaType parseMediaType(@Nullable Map<String, String> headers) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{headers}, null, changeQuickRedirect, true, 17300,
                new Class[]{Map.class});
        if (result.isSupported) {
            return (IbuMediaType) result.result;
        }
        if (headers == null) return null;
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // Header names are compared ignoring case, so "content-type" also matches; the first
            // matching entry in the map's iteration order wins.
            if ("Content-Type".equalsIgnoreCase(entry.getKey())) {
                return parseMediaType(entry.getValue());
            }
        }
        return null;
    }

    @Nullable
    public static IbuMediaType parseMediaType(String contentType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{contentType}, null, changeQuickRedirect, true, 17301,
                new Class[]{String.class});
        if (result.isSupported) {
            return (IbuMediaType) result.result;
        }
        // Null or empty strings stop here and never reach IbuMediaType.parse.
        if (StringUtil.emptyOrNull(contentType)) return null;
        return IbuMediaType.parse(contentType);
    }
}
