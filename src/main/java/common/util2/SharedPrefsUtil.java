/*
 * Stores and reads strings in the application's "CommonSp" shared preferences file. Each method
 * first offers the call to PatchProxy; when it reports the call as supported, its result is used
 * and the body is skipped.
 */
package common.util2;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.FoundationContextHolder;

public class SharedPrefsUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captured once when the class initialises, so the holder must already have an application
     * when this class is first used.
     */
    private static Context appContext = FoundationContextHolder.getApplication();

    public static void putCommonString(String key, String value) {
        if (!PatchProxy.proxy(new Object[]{key, value}, null, changeQuickRedirect, true, 53536, new Class[]{String.class, String.class}).isSupported) {
            SharedPreferences pres = appContext.getSharedPreferences("CommonSp", 0);
            // commit writes synchronously, and its boolean result is ignored.
            pres.edit().putString(key, value).commit();
        }
    }

    public static String getCommonString(String key, String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, value}, null, changeQuickRedirect, true, 53537, new Class[]{String.class, String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        SharedPreferences pres = appContext.getSharedPreferences("CommonSp", 0);
        // value is the default, returned when key has no stored string.
        return pres.getString(key, value);
    }
}
