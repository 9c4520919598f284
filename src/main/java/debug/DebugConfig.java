/*
 * Reads and writes debugging settings kept in shared preferences: a server environment name, a
 * release HTTPS flag, per-name checked flags and debug hosts, and a JSON list of debug URLs. Every
 * public method except getBaseUrl first asks PatchProxy whether a replacement handles the call,
 * and if so returns that result without touching storage. AppMethodBeat.i and AppMethodBeat.o
 * bracket each method with the same id, and every return path calls o first. setEnv also pushes
 * the chosen environment to LoginPayBridge and, for names starting with fat, to CTKVStorage and
 * CRNInitializer.
 */
package debug;

import android.content.Context;

import app.common.ServerEnvConfig;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.init.CRNInitializer;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.storage.CTKVStorage;

import app.bridge.LoginPayBridge;

import java.util.ArrayList;
import java.util.List;

import app.util2.SharedPrefs;

/**
 * 辅助调试类
 */
public class DebugConfig {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	/**
	 * Captured once when the class is initialized, so later changes to
	 * FoundationContextHolder.context are not seen by the SharedPrefs calls; getEnv and setEnv
	 * instead call FoundationContextHolder.getContext() each time.
	 */
	private static final Context appContext = FoundationContextHolder.context;

	public static boolean isChecked(String name) {
		AppMethodBeat.i(11288);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{name},
				null, changeQuickRedirect, true, 31212, new Class[]{String.class});
		if (proxyResult.isSupported) {
			boolean z = ((Boolean) proxyResult.result).booleanValue();
			AppMethodBeat.o(11288);
			return z;
		}
		// Flags are stored per name under the name plus _checked, e.g. name home reads key
		// home_checked, and an unset key reads as false.
		boolean checked = SharedPrefs.getBooleanOrDefault(appContext, name + "_checked", false);
		AppMethodBeat.o(11288);
		return checked;
	}

	public static String getDebugIp(String name) {
		AppMethodBeat.i(11287);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{name},
				null, changeQuickRedirect, true, 31211, new Class[]{String.class});
		if (proxyResult.isSupported) {
			String str = (String) proxyResult.result;
			AppMethodBeat.o(11287);
			return str;
		}
		// The host is stored per name under the name plus _CRNDebugIP; with nothing stored, a
		// fixed default host and port is returned.
		String debugIP = SharedPrefs.getStringOrDefault(appContext, name + "_CRNDebugIP", "10.32.168.117:5388");
		AppMethodBeat.o(11287);
		return debugIP;
	}

	public static List<String> getDebugUrlList() {
		AppMethodBeat.i(11289);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31213,
				new Class[0]);
		if (proxyResult.isSupported) {
			List<String> list = (List) proxyResult.result;
			AppMethodBeat.o(11289);
			return list;
		}
		// The whole list is kept as one JSON array string, and with nothing stored the default []
		// parses to an empty ArrayList.
		String json = SharedPrefs.getStringOrDefault(appContext, "CRNDebugUrlList", "[]");
		List<String> result = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
		}.getType());
		AppMethodBeat.o(11289);
		return result;
	}

	@Deprecated
	public static String getBaseUrl() {
		AppMethodBeat.i(11291);
		// getEnv rereads preferences for each comparison, and matching ignores case, so release
		// and RELEASE both take this branch; any unmatched name falls through to the HTTPS release
		// URL at the end.
		if (getEnv().equalsIgnoreCase("Release")) {
			String relaseUrl = "https://api.railapp.example/";
			// Release drops to plain HTTP whenever the isReleaseHttps flag is false, which is also
			// its default.
			if (!isReleaseHttps()) {
				relaseUrl = "http://api.railapp.example/";
			}
			AppMethodBeat.o(11291);
			return relaseUrl;
		} else if (getEnv().equalsIgnoreCase("Uat")) {
			AppMethodBeat.o(11291);
			return "http://open.uat.qa.example/";
		} else if (getEnv().equalsIgnoreCase("Fat22")) {
			AppMethodBeat.o(11291);
			return "http://ws.open.fat22.qa.example/";
		} else if (getEnv().equalsIgnoreCase("Fat20")) {
			AppMethodBeat.o(11291);
			return "http://ws.open.fat20.qa.example/";
		} else if (getEnv().equalsIgnoreCase("Fat72")) {
			AppMethodBeat.o(11291);
			return "http://ws.open.fat72.qa.example/";
		} else if (getEnv().equalsIgnoreCase("Proxy")) {
			AppMethodBeat.o(11291);
			return "http://apiproxy.qa.example/apiproxy/rail/open/";
		} else if (getEnv().equalsIgnoreCase("ProxyFws")) {
			AppMethodBeat.o(11291);
			return "http://apiproxy.qa.example/apiproxy/rail/open/fws/";
		} else {
			AppMethodBeat.o(11291);
			return "https://api.railapp.example/";
		}
	}

	public static String getEnv() {
		AppMethodBeat.i(11282);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31206,
				new Class[0]);
		if (proxyResult.isSupported) {
			String str = (String) proxyResult.result;
			AppMethodBeat.o(11282);
			return str;
		}
		// Uses the preferences file TestEvn and the key evnSwith, the same pair setEnv writes;
		// with nothing stored, a release build gets ProxyFws and any other build gets Fat22.
		String env = FoundationContextHolder.getContext()
				.getSharedPreferences("TestEvn", 0)
				.getString("evnSwith", ServerEnvConfig.isRelease() ? "ProxyFws" : "Fat22");
		AppMethodBeat.o(11282);
		return env;
	}

	public static boolean isReleaseHttps() {
		AppMethodBeat.i(11284);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31208,
				new Class[0]);
		if (proxyResult.isSupported) {
			boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
			AppMethodBeat.o(11284);
			return booleanValue;
		}
		boolean z = SharedPrefs.getBooleanOrDefault(appContext, "isReleaseHttps", false);
		AppMethodBeat.o(11284);
		return z;
	}

	public static void setChecked(String name, boolean checked) {
		AppMethodBeat.i(11286);
		// The boolean is handed to the proxy as a Byte of 1 or 0, while the declared parameter
		// type stays Boolean.TYPE.
		if (PatchProxy.proxy(new Object[]{name, new Byte(checked ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
				true, 31210, new Class[]{String.class, Boolean.TYPE}).isSupported) {
			AppMethodBeat.o(11286);
			return;
		}
		SharedPrefs.putBoolean(appContext, name + "_checked", checked);
		AppMethodBeat.o(11286);
	}

	public static void setDebugIp(String name, String ip) {
		AppMethodBeat.i(11285);
		if (PatchProxy.proxy(new Object[]{name, ip}, null, changeQuickRedirect, true, 31209,
				new Class[]{String.class, String.class}).isSupported) {
			AppMethodBeat.o(11285);
			return;
		}
		SharedPrefs.putString(appContext, name + "_CRNDebugIP", ip);
		AppMethodBeat.o(11285);
	}

	public static void setDebugUrlList(List<String> jSONArray) {
		AppMethodBeat.i(11290);
		if (PatchProxy.proxy(new Object[]{jSONArray}, null, changeQuickRedirect, true, 31214,
				new Class[]{List.class}).isSupported) {
			AppMethodBeat.o(11290);
			return;
		}
		// Written with Gson under the same key that getDebugUrlList parses, so both methods must
		// keep the same key and element type.
		SharedPrefs.putString(appContext, "CRNDebugUrlList", new Gson().toJson(jSONArray));
		AppMethodBeat.o(11290);
	}

	public static void setEnv(String env) {
		AppMethodBeat.i(11281);
		if (PatchProxy.proxy(new Object[]{env}, null, changeQuickRedirect, true, 31205, new Class[]{String.class})
				.isSupported) {
			AppMethodBeat.o(11281);
			return;
		}
		// Lowercasing runs before any write, so a null env throws here and nothing is stored.
		String lowEnv = env.toLowerCase();
		// The name keeps its original case, which is what getEnv later returns; apply() queues the
		// write asynchronously.
		FoundationContextHolder.getContext()
				.getSharedPreferences("TestEvn", 0)
				.edit()
				.putString("evnSwith", env)
				.apply();
		LoginPayBridge.setPririRiaEnv(env);
		// Only names starting with fat after lowercasing set a sub environment, e.g. Fat22 stores
		// fat22 in CTKVStorage and CRNInitializer.subEnv. Other names leave any earlier sub
		// environment in place.
		if (lowEnv.startsWith("fat")) {
			CTKVStorage.getInstance().setString("SystemParams", "server_sub_env", lowEnv);
			CRNInitializer.subEnv = lowEnv;
		}
		AppMethodBeat.o(11281);
	}

	public static void setReleaseHttps(boolean z) {
		AppMethodBeat.i(11283);
		if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 31207,
				new Class[]{Boolean.TYPE}).isSupported) {
			AppMethodBeat.o(11283);
			return;
		}
		SharedPrefs.putBoolean(appContext, "isReleaseHttps", z);
		AppMethodBeat.o(11283);
	}
}
