/*
 * Reads one Bundle entry as text, and falls back to a caller-supplied default when there is no
 * bundle or no value.
 */
package ctrip.business.pic.album.utils;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class ArgumentsUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Any stored type is accepted because a non-null value is turned into text with toString, so
     * an int 5 comes back as "5". Only a null bundle or a null or absent entry yields defValue,
     * and a result the patch redirect reports as supported is returned first.
     */
    public static final String getString(Bundle bundle, String key, String defValue) {
        AppMethodBeat.i(102125);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bundle, key, defValue}, null, changeQuickRedirect, true, 36394, new Class[]{Bundle.class, String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(102125);
            return str;
        } else if (bundle == null) {
            AppMethodBeat.o(102125);
            return defValue;
        } else {
            Object value = bundle.get(key);
            if (value == null) {
                AppMethodBeat.o(102125);
                return defValue;
            }
            String obj = value.toString();
            AppMethodBeat.o(102125);
            return obj;
        }
    }

}
