/*
 * Parses a response body into an org.json JSONObject once its media type has been confirmed as
 * JSON. The raw convert casts its argument and delegates to the typed overload, and each passes
 * through its own PatchProxy check. The whole stream is read into a string before parsing.
 */
package com.ctrip.ibu.network.converter;

import com.ctrip.ibu.network.originhttp.IbuCommonMediaType;
import com.ctrip.ibu.network.originhttp.IbuMediaType;
import com.ctrip.ibu.network.originhttp.IbuResponseBodyReal;
import com.ctrip.ibu.utility.IoUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public class IbuJSONObjectResponseBodyConverter implements IbuConverter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Object convert(Object value) throws Throwable {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17023, new Class[]{Object.class});
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        // Anything other than an IbuResponseBodyReal fails here with ClassCastException.
        return convert((IbuResponseBodyReal) value);
    }

    public Object convert(IbuResponseBodyReal ibuResponseBodyReal) throws Throwable {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ibuResponseBodyReal}, this, changeQuickRedirect, false, 17022, new Class[]{IbuResponseBodyReal.class});
        if (proxyResult.isSupported) {
            return proxyResult.result;
        } else {
            IbuMediaType mediaType = ibuResponseBodyReal.mediaType;
            // Check order matters: a missing media type is reported separately from a non-JSON
            // one, so the second check never sees null.
            if (mediaType == null) {
                throw new IllegalStateException("ibuResponseBodyReal.mediaType == null");
            } else if (!IbuCommonMediaType.isJsonMediaType(mediaType)) {
                // The message names both the type and subtype checks, either of which can make
                // isJsonMediaType false.
                throw new IllegalStateException("!IbuCommonMediaType.MEDIA_TYPE_APPLICATION.equalsIgnoreCase(ibuResponseBodyReal.mediaType.type()) || !IbuCommonMediaType.SUB_MEDIA_TYPE_JSON.equalsIgnoreCase(ibuResponseBodyReal.mediaType.subtype())");
            } else {
                // The JSONObject constructor throws JSONException unless the text is a single JSON
                // object, so a top-level array fails here.
                return new JSONObject(IoUtil.inputStreamToString(ibuResponseBodyReal.is));
            }
        }
    }
}
