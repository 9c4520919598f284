/*
 * Implements JsonProcessor by handing each call straight to JsonUtil: an object becomes a JSON
 * string, and a string or a Reader is turned back into an instance of the given reflective Type.
 * Each method first asks PatchProxy, and when the proxy reports the call as supported, its
 * returned value is used and JsonUtil is not called.
 */
package com.ctrip.ibu.framework.common.communiaction.request.jsonprocessor;

import com.ctrip.ibu.utility.JsonUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Reader;
import java.lang.reflect.Type;

@Deprecated
public class GsonProcessor implements JsonProcessor {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String serialize(Object object) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 13145,
                new Class[]{Object.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        return JsonUtil.toJson(object);
    }

    @Override
    public <T> T deserialize(String gsonString, Type type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{gsonString, type}, this, changeQuickRedirect, false,
                13146, new Class[]{String.class, Type.class});
        if (result.isSupported) {
            // The cast to T is unchecked, so it relies on the caller's Type matching T; a mismatch
            // only shows up later as a ClassCastException where the value is used.
            return (T) result.result;
        }
        return JsonUtil.fromJson(gsonString, type);
    }

    @Override
    public <T> T deserialize(Reader reader, Type type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{reader, type}, this, changeQuickRedirect, false,
                13147, new Class[]{Reader.class, Type.class});
        if (result.isSupported) {
            return (T) result.result;
        }
        return JsonUtil.fromJson(reader, type);
    }
}
