/*
 * Static helpers that read and write boolean, int, long and String values in one private
 * SharedPreferences file named "config". getPrefs opens that file on its first call and keeps it
 * in a static field that later reads and writes reuse. Each getter without a default delegates to
 * its OrDefault form with false, -1, -1L or null, and each put edits one key and commits it before
 * returning. Every method except the four ending in 3 first offers its arguments to
 * PatchProxy.proxy and returns that result instead of running its body when it reports
 * isSupported.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * SharedPreferences 工具类
 */
@Deprecated
public class SharedPrefs {

	/**
	 * Stays null until getPrefs first opens the file; nothing in this class resets it.
	 */
	private static SharedPreferences prefs;
	/**
	 * Never assigned in this class; every PatchProxy.proxy call here receives it.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	public static boolean getBoolean(Context context, String key) {
		AppMethodBeat.i(5970);
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{context,key},  null,
                changeQuickRedirect,  true,  25242, new Class[]{Context.class, String.class});
        if(proxyResult.isSupported){
            boolean result = (Boolean)proxyResult.result;
            AppMethodBeat.o(5970);
            return result;
        }
		// A stored false and a missing key both read as false here; getBooleanOrDefault with a
		// different default can tell them apart.
		boolean value = getBooleanOrDefault(context, key, false);
		AppMethodBeat.o(5970);
		return value;
	}

	public static boolean getBooleanOrDefault(Context context, String key,
			boolean def) {
		AppMethodBeat.i(5971);
        // The boolean default travels as a Byte of 1 or 0 in the argument array while the matching
        // signature entry is boolean.class; putBoolean packs its value the same way.
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{context,key,new Byte(def?(byte)1:(byte)0)},
                null,  changeQuickRedirect,  true,  25243,
                new Class[]{Context.class, String.class, boolean.class});
        if(proxyResult.isSupported){
            boolean result = (Boolean)proxyResult.result;
            AppMethodBeat.o(5971);
            return result;
        }
        // SharedPreferences.getBoolean returns def only when the key is absent; a key holding
        // another type makes it throw ClassCastException, and the same holds for the other typed
        // getters here.
        boolean value = getPrefs(context).getBoolean(key, def);
        AppMethodBeat.o(5971);
        return value;
	}

	public static int getInt(Context context, String key) {
		AppMethodBeat.i(5973);
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{context,key},  null,
                changeQuickRedirect,  true,  25245, new Class[]{Context.class, String.class});
        if(proxyResult.isSupported){
            int result = (Integer)proxyResult.result;
            AppMethodBeat.o(5973);
            return result;
        }
		// -1 doubles as the missing-key marker, so a stored -1 cannot be told apart from no value;
		// getLong does the same with -1L.
		int value = getIntOrDefault(context, key, -1);
		AppMethodBeat.o(5973);
		return value;
	}

	public static int getIntOrDefault(Context context, String key, int def) {
		AppMethodBeat.i(5974);
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{context,key,new Integer(def)},
                null,  changeQuickRedirect,  true,  25246,
                new Class[]{Context.class, String.class, int.class});
        if(proxyResult.isSupported){
            int result = (Integer)proxyResult.result;
            AppMethodBeat.o(5974);
            return result;
        }
        int value = getPrefs(context).getInt(key, def);
        AppMethodBeat.o(5974);
        return value;
	}

	public static long getLong(Context context, String key) {
		AppMethodBeat.i(5976);
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{context,key},  null,
                changeQuickRedirect,  true,  25248, new Class[]{Context.class, String.class});
        if(proxyResult.isSupported){
            long result = (Long)proxyResult.result;
            AppMethodBeat.o(5976);
            return result;
        }
		long value = getLongOrDefault(context, key, -1L);
		AppMethodBeat.o(5976);
		return value;
	}

	public static long getLongOrDefault(Context context, String key, long def) {
		AppMethodBeat.i(5977);
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{context,key,new Long(def)},
                null,  changeQuickRedirect,  true,  25249,
                new Class[]{Context.class, String.class, long.class});
        if(proxyResult.isSupported){
            long result = (Long)proxyResult.result;
            AppMethodBeat.o(5977);
            return result;
        }
         long value = getPrefs(context).getLong(key, def);
         AppMethodBeat.o(5977);
         return value;
	}

	public static SharedPreferences getPrefs(Context context) {
		AppMethodBeat.i(5965);
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{context},  null,
                changeQuickRedirect,  true,  25237, new Class[]{Context.class});
        if(proxyResult.isSupported){
            SharedPreferences result = (SharedPreferences)proxyResult.result;
            AppMethodBeat.o(5965);
            return result;
        }
        if (prefs == null) {
			// Only the context of the first call opens the file; later contexts are ignored while
			// the cached instance exists. A null context on that first call throws
			// NullPointerException.
			prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		}
		SharedPreferences result = prefs;
		AppMethodBeat.o(5965);
		return result;
	}

	public static String getString(Context context, String key) {
		AppMethodBeat.i(5967);
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{context,key},  null,
                changeQuickRedirect,  true,  25239, new Class[]{Context.class, String.class});
        if(proxyResult.isSupported){
            String result = (String)proxyResult.result;
            AppMethodBeat.o(5967);
            return result;
        }
		// A missing key yields null, so callers must check the result before using it.
		String value = getStringOrDefault(context, key, null);
		AppMethodBeat.o(5967);
		return value;
	}

	public static String getStringOrDefault(Context context, String key,
			String def) {
		AppMethodBeat.i(5968);
        PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{context,key,def},  null,
                changeQuickRedirect,  true,  25240,
                new Class[]{Context.class, String.class, String.class});
        if(proxyResult.isSupported){
            String result = (String)proxyResult.result;
            AppMethodBeat.o(5968);
            return result;
        }
        String value = getPrefs(context).getString(key, def);
        AppMethodBeat.o(5968);
        return value;
	}

	public static void putBoolean(Context context, String key, boolean value) {
		AppMethodBeat.i(5969);
        if(PatchProxy.proxy(new Object[]{context,key,new Byte(value?(byte)1:(byte)0)},  null,
                changeQuickRedirect,  true,  25241, new Class[]{Context.class, String.class, boolean.class}).isSupported){
            AppMethodBeat.o(5969);
            return ;
        }
        // Each put takes a fresh editor from the shared instance, so one call writes exactly one
        // key.
        SharedPreferences.Editor editor = getPrefs(context).edit();
		editor.putBoolean(key, value);
		// commit writes synchronously on the calling thread and returns whether it succeeded; that
		// result is not used here or in the other put methods.
		editor.commit();
		AppMethodBeat.o(5969);
	}

	public static void putInt(Context context, String key, int value) {
		AppMethodBeat.i(5972);
        if(PatchProxy.proxy(new Object[]{context,key,new Integer(value)},  null,
                changeQuickRedirect,  true,  25244, new Class[]{Context.class, String.class, int.class}).isSupported){
            AppMethodBeat.o(5972);
            return ;
        }
        SharedPreferences.Editor editor = getPrefs(context).edit();
		editor.putInt(key, value);
		editor.commit();
		AppMethodBeat.o(5972);
	}

	public static void putLong(Context context, String key, long value) {
		AppMethodBeat.i(5975);
        if(PatchProxy.proxy(new Object[]{context,key,new Long(value)},  null,
                changeQuickRedirect,  true,  25247, new Class[]{Context.class, String.class, long.class}).isSupported){
            AppMethodBeat.o(5975);
            return ;
        }
        SharedPreferences.Editor editor = getPrefs(context).edit();
		editor.putLong(key, value);
		editor.commit();
		AppMethodBeat.o(5975);
	}

	public static void putString(Context context, String key, String value) {
		AppMethodBeat.i(5966);
        if(PatchProxy.proxy(new Object[]{context,key,value},  null,
                changeQuickRedirect,  true,  25238, new Class[]{Context.class, String.class, String.class}).isSupported){
            AppMethodBeat.o(5966);
            return ;
        }
        SharedPreferences.Editor editor = getPrefs(context).edit();
		// Passing a null value to SharedPreferences.Editor.putString removes the key, after which
		// getString returns null.
		editor.putString(key, value);
		editor.commit();
		AppMethodBeat.o(5966);
	}

	public static String getString3(Context context, String key) {
		// Plain pass-through with no proxy check or trace markers of its own; getString still
		// performs both.
		return getString(context, key);
	}

	public static int getInt3(Context context, String key) {
		// Same pass-through; a missing key yields -1 through getInt.
		return getInt(context, key);
	}

	public static long getLong3(Context context, String key) {
		// A missing key yields -1L through getLong.
		return getLong(context, key);
	}

	public static boolean getBoolean3(Context context, String key) {
		// A missing key yields false through getBoolean.
		return getBoolean(context, key);
	}
}
