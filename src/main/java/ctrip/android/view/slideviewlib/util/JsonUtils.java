/*
 * Thin static wrappers over fastjson that turn objects into JSON text and parse JSON text into a
 * given class. Each method first offers the call to PatchProxy and runs fastjson only when the
 * proxy does not handle it.
 */
package ctrip.android.view.slideviewlib.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * fastjson 封装工具类
 */
public class JsonUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String toJson(Object obj) {
        AppMethodBeat.i(93193);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, null, changeQuickRedirect, true, 28168, new Class[]{Object.class}, String.class);
        if (result.isSupported) {
            String str = (String) result.result;
            AppMethodBeat.o(93193);
            return str;
        }
        // DisableCheckSpecialChar is the only serializer feature passed, so all other fastjson
        // output settings keep their defaults.
        String jsonString = JSON.toJSONString(obj, SerializerFeature.DisableCheckSpecialChar);
        AppMethodBeat.o(93193);
        return jsonString;
    }

    public static <T> T parse(String str, Class<T> cls) {
        AppMethodBeat.i(93194);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, cls}, null, changeQuickRedirect, true, 28169, new Class[]{String.class, Class.class}, Object.class);
        if (result.isSupported) {
            T dispatched = (T) result.result;
            AppMethodBeat.o(93194);
            return dispatched;
        }
        // Fields in the text are bound onto cls by fastjson. Nothing is caught here, so parse
        // errors propagate to the caller as fastjson exceptions.
        T parsed = JSON.parseObject(str, cls);
        AppMethodBeat.o(93194);
        return parsed;
    }
}
