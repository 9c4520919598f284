/*
 * Static facade for device, screen, telephony, package and Wi-Fi facts. Every method, private ones
 * included, first asks ASMUtils.getInterface with one fixed key and its own index; when that
 * returns non-null, the call goes to accessFunc with the same index and the arguments boxed in an
 * Object array, the result is cast to the return type, and none of the local code runs. Otherwise
 * most methods forward to DeviceUtil, while tablet detection, app and Wi-Fi lists, build maps and
 * cell lookup are computed here. isTablet and getPhoneUserAgent share the is_phone_ua and is_phone
 * flags in one private SharedPreferences file, and getEmulatorInfo keeps its map in a static
 * field.
 */
package com.eltatro.train.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.service.clientinfo.ClientID;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoUtil {

	/**
	 * 设备类型，支持手机和平板2种
	 * 
	 */
	public enum DeviceType {
		/**
		 * 手机
		 */
		PHONE,
		/**
		 * 平板
		 */
		TABLET,
		/**
		 * 未知
		 */
		UNKNOW
	}

	/**
	 * Filled only by getPhoneCellInfo; fields left unset keep their defaults (null strings, zero
	 * ints).
	 */
	public static class CellInfo {
		/**
		 * First three characters of the network operator string, or null when that string has
		 * three characters or fewer.
		 */
		public String mcc;
		/**
		 * Everything after the first three characters of the network operator string.
		 */
		public String mnc;
		/**
		 * GSM location area code, or the CDMA network id on CDMA phones.
		 */
		public int lac;
		/**
		 * GSM cell id, or the CDMA base station id on CDMA phones.
		 */
		public int cid;
	}

	/**
	 * Turns null or empty input (as judged by StringUtil.emptyOrNull) into "", so the map built by
	 * getDeviceInfoMap never holds null for clientID or mac.
	 */
	private static String getUnNullString(String value) {
		// When a handler is registered for index 1 under this key, it gets the argument and its
		// return replaces the local result; the same check-then-delegate shape opens every method
		// below, each with its own index from 2 to 41.
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 1) != null) {
			return (String) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 1)
					.accessFunc(1, new Object[]{value}, null);
		}

		return ctrip.foundation.util.StringUtil.emptyOrNull(value) ? "" : value;
	}

	/**
	 * 获取物理连接地址
	 * 
	 * @return
	 */
	public static String getMacAddress() {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 2) != null) {
			return (String) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 2).accessFunc(2, new Object[0],
					null);
		}

		return DeviceUtil.getMacAddress();
	}

	/**
	 * 从WIFI或网卡获取mac地址
	 * 
	 * @return mac地址
	 */
	public static String getMac() {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 3) != null) {
			return (String) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 3).accessFunc(3, new Object[0],
					null);
		}

		return DeviceUtil.getMac();
	}

	/**
	 * 获取手机设备ID
	 * 
	 * @return
	 */
	public static String getTelePhoneIMEI() {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 4) != null) {
			return (String) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 4).accessFunc(4, new Object[0],
					null);
		}

		return DeviceUtil.getTelePhoneIMEI();
	}

	public static String getTelePhoneIMSI() {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 5) != null) {
			return (String) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 5).accessFunc(5, new Object[0],
					null);
		}

		return DeviceUtil.getTelePhoneIMSI();
	}

	/**
	 * 获取安卓设备ID
	 * 
	 * @return
	 */
	public static String getAndroidID() {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 6) != null) {
			return (String) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 6).accessFunc(6, new Object[0],
					null);
		}

		return DeviceUtil.getAndroidID();
	}

	/**
	 * 手机是否root
	 * 
	 * @return 是否root
	 */
	public static boolean isRoot() {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 7) != null) {
			return (Boolean) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 7).accessFunc(7, new Object[0],
					null);
		}

		return DeviceUtil.isRoot();
	}

	/**
	 * 获取ROM版本号
	 * 
	 * @return ROM版本号
	 */
	public static String getRomVersion() {

		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 8) != null) {
			return (String) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 8).accessFunc(8, new Object[0],
					null);
		}

		return DeviceUtil.getRomVersion();
	}

	/**
	 * 获取MIUI系统版本
	 * 
	 * @return MIUI系统版本，非小米手机为空
	 */
	public static String checkAndGetMIUIVersion() {

		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 9) != null) {
			return (String) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 9).accessFunc(9, new Object[0],
					null);
		}

		return DeviceUtil.checkAndGetMIUIVersion();
	}

	/**
	 * 获取EMUI系统版本
	 * 
	 * @return EMUI系统版本，非华为手机为空
	 */
	public static String checkAndGetEmuiVesion() {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 10) != null) {
			return (String) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 10).accessFunc(10, new Object[0],
					null);
		}
		return DeviceUtil.checkAndGetEmuiVesion();
	}

	/**
	 * 设置屏幕亮度
	 * 
	 * @param brightness
	 */
	public static void setScreenBrightness(Activity activity, float brightness) {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 11) != null) {
			// The float is boxed because the handler only takes arguments as an Object array.
			ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 11).accessFunc(11, new Object[]{activity, new Float(brightness)},
					null);
			// Without this return the void method would also run DeviceUtil.setScreenBrightness,
			// applying the brightness a second time.
			return;
		}

		DeviceUtil.setScreenBrightness(activity, brightness);
	}

	/**
	 * 获取屏幕亮度
	 */
	public static float getScreenBrightness(Activity activity) {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 12) != null) {
			return (Float) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 12).accessFunc(12, new Object[]{activity},
					null);
		}

		return DeviceUtil.getScreenBrightness(activity);
	}

	/**
	 * 获取System的Property
	 * 
	 * @param name
	 * @return
	 */
	public static String getSystemProperty(String name) {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 13) != null) {
			return (String) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 13).accessFunc(13, new Object[]{name},
					null);
		}

		return DeviceUtil.getSystemProperty(name);
	}

	/**
	 * 获取可用RAM大小
	 *
	 */
	public static double getRunningMemory(Context mContext) {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 14) != null) {
			return (Double) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 14).accessFunc(14,
					new Object[]{mContext}, null);
		}

		return DeviceUtil.getRunningMemory(mContext);
	}

	/**
	 * 获取手机中可用内存
	 * 
	 * @param context
	 * @return 返回可用内存
	 */
	public static String getAvailMemory(Context context) {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 15) != null) {
			return (String) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 15).accessFunc(15,
					new Object[]{context}, null);
		}

		return DeviceUtil.getAvailMemory(context);
	}

	/**
	 * 是否手机
	 * 
	 * @return
	 */
	public static boolean isPhone() {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 16) != null) {
			return (Boolean) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 16).accessFunc(16,
					new Object[0], null);
		}

		// Decided only by the telephony radio type, not by the screen-size and preference logic in
		// isTablet, so a device can be reported as neither phone here nor tablet there; an UNKNOW
		// type gives false.
		return getDeviceType() == DeviceType.PHONE;
	}

	/**
	 * 是否是模拟器
	 * 
	 * @return
	 */
	public static boolean isEmulator() {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 17) != null) {
			return (Boolean) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 17).accessFunc(17, new Object[0],
					null);
		}

		return DeviceUtil.isEmulator();
	}

	/**
	 * 蓝牙是否开启
	 * 
	 * @return
	 */
	public static boolean isBluetoothPersistedStateOn() {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 18) != null) {
			return (Boolean) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 18).accessFunc(18, new Object[0],
					null);
		}

		return DeviceUtil.isBluetoothPersistedStateOn();
	}

	public static String getDeviceModel() {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 19) != null) {
			return (String) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 19).accessFunc(19, new Object[0],
					null);
		}
		return DeviceUtil.getDeviceModel();
	}

	public static String getDeviceBrand() {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 20) != null) {
			return (String) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 20).accessFunc(20, new Object[0],
					null);
		}
		return DeviceUtil.getDeviceBrand();
	}

	public static boolean isNubia() {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 21) != null) {
			return (Boolean) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 21).accessFunc(21, new Object[0],
					null);
		}
		return DeviceUtil.isNubia();
	}


	public static int getSDKVersionInt(){
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 22) != null) {
			return (Integer) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 22).accessFunc(22, new Object[0], null);
		}
		return DeviceUtil.getSDKVersionInt();
	}

	public static boolean isARMCPU() {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 23) != null) {
			return (Boolean) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 23).accessFunc(23, new Object[0],
					null);
		}

		return DeviceUtil.isARMCPU();
	}

	/**
	 * 动画开关是否关闭
	 * 
	 * @return
	 */
	public static boolean getAnimationSetting(Context context) {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 24) != null) {
			return (Boolean) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 24).accessFunc(24,
					new Object[]{context}, null);
		}

		return DeviceUtil.getAnimationSetting(context);
	}

	/**
	 * 获取屏幕的大小 单位：像素（不是dip）
	 * 
	 * @param metrics
	 * @return widthPixels,heightPixels
	 */
	public static int[] getScreenSize(DisplayMetrics metrics) {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 25) != null) {
			return (int[]) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 25).accessFunc(25,
					new Object[]{metrics}, null);
		}

		return DeviceUtil.getScreenSize(metrics);
	}

	public static int getPixelFromDip(float dipValue) {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 26) != null) {
			return (Integer) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 26).accessFunc(26,
					new Object[]{new Float(dipValue)}, null);
		}

		// Needs FoundationContextHolder to already hold the application, since its display metrics
		// supply the density for the conversion.
		return getPixelFromDip(FoundationContextHolder.getApplication().getResources().getDisplayMetrics(), dipValue);
	}

	/**
	 * 将dip/dp单位转成像素px
	 * 
	 * @param metrics
	 * @param dipValue
	 * @return
	 */
	public static int getPixelFromDip(DisplayMetrics metrics, float dipValue) {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 27) != null) {
			return (Integer) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 27).accessFunc(27,
					new Object[]{metrics, new Float(dipValue)}, null);
		}

		return DeviceUtil.getPixelFromDip(metrics, dipValue);
	}

	/**
	 * 获得像素密度
	 */
	public static float getDesity(Context context) {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 28) != null) {
			return (Float) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 28).accessFunc(28,
					new Object[]{context}, null);
		}

		return DeviceUtil.getDesity(context);
	}

	/**
	 * 检查是否安装app
	 */
	public static boolean isAppInstalled(Context cx, String packageName) {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 29) != null) {
			return (Boolean) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 29).accessFunc(29,
					new Object[]{cx, packageName}, null);
		}

		return DeviceUtil.isAppInstalled(cx, packageName);
	}

	public static boolean isIntentAvailable(Context context, Intent intent) {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 30) != null) {
			return (Boolean) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 30).accessFunc(30,
					new Object[]{context, intent}, null);
		}

		return DeviceUtil.isIntentAvailable(context, intent);
	}

	/**
	 * Returns nothing; its result is the is_phone_ua flag it writes, which isTablet reads right
	 * after calling it.
	 */
	public static void getPhoneUserAgent() {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 31) != null) {
			ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 31).accessFunc(31, new Object[0], null);
			return;
		}

		try {

			// Must be the same preferences file that isTablet opens, or isTablet would never see
			// the flag.
			SharedPreferences sp = FoundationContextHolder.context
					.getSharedPreferences("ctrip_config.prefs", Context.MODE_PRIVATE);
			// A throwaway WebView is built only to read the default user agent string; isTablet
			// only calls this method on the main thread.
			WebView webView = new WebView(FoundationContextHolder.context);
			webView.layout(0, 0, 0, 0);
			WebSettings webSettings = webView.getSettings();
			String ua = webSettings.getUserAgentString();
			// Destroyed right after reading the string so the view holds no resources once the
			// flag is known.
			webView.destroy();
			LogUtil.d("ua = " + ua);
			SharedPreferences.Editor editor = sp.edit();
			// The flag is true only when both words appear; a user agent with "Android" but no
			// "Mobile" stores false, which isTablet turns into a tablet answer.
			if (ua.contains("Android") && ua.contains("Mobile")) {
				editor.putBoolean("is_phone_ua", true);
			} else {
				editor.putBoolean("is_phone_ua", false);
			}
			// commit writes synchronously, so isTablet's contains check that follows sees the flag
			// at once.
			editor.commit();
		} catch (Exception ex) {
			// Any failure, such as WebView construction throwing, leaves is_phone_ua unset, so
			// isTablet falls through to its model and screen-size checks.
			ex.printStackTrace();
		}
	}

	/**
	 * 是否平板
	 * @return
	 */
	public static boolean isTablet() {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 32) != null) {
			return (Boolean) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 32).accessFunc(32,
					new Object[0], null);
		}

		SharedPreferences sp = FoundationContextHolder.context
				.getSharedPreferences("ctrip_config.prefs", Context.MODE_PRIVATE);
		// The user-agent probe runs only when no answer is stored yet and the caller is on the
		// main thread; on other threads the first call skips straight to the fallbacks.
		if (!sp.contains("is_phone_ua") && ThreadUtils.isMainThread()) {
			getPhoneUserAgent();
		}

		if (sp.contains("is_phone_ua")) {
			// Once is_phone_ua exists it decides alone: stored true means phone, so false is
			// returned, and nothing below ever runs again.
			return !sp.getBoolean("is_phone_ua", false);
		}

		String model = android.os.Build.MODEL;
		// Seeds is_phone as true for this one model, but only when no value is stored; the remote
		// config below can still overwrite it.
		if (!sp.contains("is_phone") && model.equals("NX507J")) {
			SharedPreferences.Editor edit = sp.edit();
			edit.putBoolean("is_phone", true);
			edit.commit();
		}
		// Optional remote config: a JSON object whose "Configs" array lists entries with a
		// "DeviceModel" string naming models to treat as phones.
		CtripMobileConfigManager.CtripMobileConfigModel configModel = CtripMobileConfigManager
				.getMobileConfigModelByCategory("MyCtripPageBlocks");
		if (configModel != null && configModel.configContent != null) {
			try {
				JSONObject content = new JSONObject(configModel.configContent);
				JSONArray models = content.getJSONArray("Configs");
				int count = models.length();
				// A non-empty list always overwrites is_phone, so for example a seeded NX507J
				// becomes false if the list does not name it; an empty list or a JSON error leaves
				// the stored value alone.
				if (count > 0) {
					boolean isPhone = false;
					for (int i = 0; i < count; ++i) {
						JSONObject obj = models.getJSONObject(i);
						String modelName = obj.getString("DeviceModel");
						if (model.equals(modelName)) {
							isPhone = true;
							break;
						}
					}
					SharedPreferences.Editor edit = sp.edit();
					edit.putBoolean("is_phone", isPhone);
					edit.commit();
				}
			} catch (JSONException e) {
			}
		}

		// A stored is_phone of true means not a tablet, skipping the screen measurement.
		if (sp.getBoolean("is_phone", false)) {
			return false;
		}

		// 获取屏幕尺寸
		WindowManager wm = (WindowManager) FoundationContextHolder.context
				.getSystemService(Context.WINDOW_SERVICE);
		// Measures the physical screen through the default display's pixel counts and dots per
		// inch.
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		// 屏幕宽度(英寸)
		double widthInch = metrics.widthPixels / metrics.xdpi;
		// 屏幕高度(英寸)
		double heightInch = metrics.heightPixels / metrics.ydpi;
		// 屏幕对角线(英寸)
		double screenMd = Math.sqrt(Math.pow(widthInch, 2.0) + Math.pow(heightInch, 2.0));
		// >=7.5寸 当平板处理 <7.5当手机处理
		return screenMd >= 7.5;
	}

	// 获取手机已安装APP列表
	public static class AppInfo {
		/**
		 * Display label loaded from the package manager.
		 */
		public String appName;
		public String packageName;
	}

	/**
	 * Lists installed apps without FLAG_SYSTEM, with their labels; GET_UNINSTALLED_PACKAGES also
	 * asks for packages that were uninstalled but kept their data, and the result is an empty
	 * list, never null, when nothing matches.
	 */
	public static List<AppInfo> getAppList(Context ctx) {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 33) != null) {
			return (List<AppInfo>) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 33).accessFunc(33,
					new Object[]{ctx}, null);
		}

		PackageManager pm = ctx.getPackageManager();
		List<AppInfo> appList = new ArrayList<AppInfo>();
		List<ApplicationInfo> packs = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
		if (packs != null) {
			for (ApplicationInfo pi : packs) {
				// 过滤系统应用
				if ((pi.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
					AppInfo app = new AppInfo();
					app.packageName = pi.packageName;
					// loadLabel runs once per listed app, so the call grows with the number of
					// non-system packages.
					app.appName = pi.loadLabel(pm).toString();
					appList.add(app);
				}
			}
		}
		return appList;
	}

	public static class WifiExtInfo {
		/**
		 * Network name as reported in the scan result.
		 */
		public String SSID;
		/**
		 * Access point hardware address as reported in the scan result.
		 */
		public String BSSID;
		/**
		 * Bucketed signal strength from 0 to 4, not the raw dBm level.
		 */
		public int SignalLevel;
	}

	// 获取WiFi扫描结果
	public static List<WifiExtInfo> getWifiListInfo(Context ctx) {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 34) != null) {
			return (List<WifiExtInfo>) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 34).accessFunc(34,
					new Object[]{ctx}, null);
		}

		WifiManager wifiManager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
		List<ScanResult> lr = wifiManager.getScanResults();
		List<WifiExtInfo> li = new ArrayList<WifiExtInfo>();
		if (lr != null) {
			for (ScanResult result : lr) {
				WifiExtInfo wifiExtInfo = new WifiExtInfo();
				wifiExtInfo.SSID = result.SSID;
				wifiExtInfo.BSSID = result.BSSID;
				// calculateSignalLevel spreads the raw RSSI over 5 levels, so a strong signal maps
				// to 4 and a very weak one to 0.
				wifiExtInfo.SignalLevel = WifiManager.calculateSignalLevel(result.level, 5);
				li.add(wifiExtInfo);
			}
		}
		return li;
	}

	// 添加获取系统信息

	public static Map<String, String> getBuildExtInfo() {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 35) != null) {
			return (Map<String, String>) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 35).accessFunc(35,
					new Object[0], null);
		}

		Map<String, String> buildMap = new HashMap<String, String>();
		buildMap.put("BID", Build.ID);
		buildMap.put("Board", Build.BOARD);
		buildMap.put("Brand", Build.BRAND);
		buildMap.put("Device", Build.DEVICE);
		buildMap.put("Display", Build.DISPLAY);
		buildMap.put("FingerPrint", Build.FINGERPRINT);
		buildMap.put("HardWare", Build.HARDWARE);
		buildMap.put("Manufacturer", Build.MANUFACTURER);
		buildMap.put("Model", Build.MODEL);
		buildMap.put("Product", Build.PRODUCT);
		buildMap.put("User", Build.USER);
		return buildMap;
	}

	/**
	 * Lazily filled by getEmulatorInfo and kept for the life of the process.
	 */
	private static Map<String, String> emulatorInfoMap;

	/**
	 * Builds the map once; later calls return the same instance, so values such as root state or
	 * MAC reflect the first call only.
	 */
	public static Map<String, String> getEmulatorInfo() {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 36) != null) {
			return (Map<String, String>) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 36).accessFunc(36,
					new Object[0], null);
		}

		if (emulatorInfoMap == null) {
			emulatorInfoMap = new HashMap<String, String>();
			emulatorInfoMap.put("Manufacturer", Build.MANUFACTURER);
			emulatorInfoMap.put("Brand", Build.BRAND);
			emulatorInfoMap.put("Model", Build.MODEL);
			emulatorInfoMap.put("Android Version", Build.VERSION.RELEASE);
			emulatorInfoMap.put("RomVersion", getRomVersion());
			emulatorInfoMap.put("Product", Build.PRODUCT);
			emulatorInfoMap.put("Cpu Type", Build.CPU_ABI);
			emulatorInfoMap.put("API Level", String.valueOf(Build.VERSION.SDK_INT));
			// maxMemory is in bytes; two integer divisions by 1024 give whole megabytes, for
			// example 268435456 becomes "256".
			emulatorInfoMap.put("Heap Size", String.valueOf(Runtime.getRuntime().maxMemory() / 1024l / 1024l));
			emulatorInfoMap.put("Mac Address", getMacAddress());
			emulatorInfoMap.put("IMEI", getTelePhoneIMEI());
			// Stored as the text "true" or "false".
			emulatorInfoMap.put("Root Access", String.valueOf(isRoot()));
		}
		return emulatorInfoMap;
	}

	/**
	 * Maps the telephony phone type: NONE becomes TABLET, GSM, CDMA and SIP become PHONE, and any
	 * other value stays UNKNOW.
	 */
	public static DeviceType getDeviceType() {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 37) != null) {
			return (DeviceType) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 37).accessFunc(37,
					new Object[0], null);
		}

		DeviceType type = DeviceType.UNKNOW;
		TelephonyManager manager = (TelephonyManager) FoundationContextHolder.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		switch (manager.getPhoneType()) {
		case TelephonyManager.PHONE_TYPE_NONE:
			type = DeviceType.TABLET;
			break;
		case TelephonyManager.PHONE_TYPE_GSM:
		case TelephonyManager.PHONE_TYPE_CDMA:
		case TelephonyManager.PHONE_TYPE_SIP:
			type = DeviceType.PHONE;
			break;
		}
		return type;
	}

	/**
	 * Copies every entry of getDeviceInfoMap into a new JSON object; an exception stops the copy,
	 * leaving the entries added so far.
	 */
	public static JSONObject getDeviceInfo() {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 38) != null) {
			return (JSONObject) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 38).accessFunc(38,
					new Object[0], null);
		}

		JSONObject deviceJson = new JSONObject();
		try {
			Map<String, String> deviceInfo = getDeviceInfoMap();
			for (String key : deviceInfo.keySet()) {
				deviceJson.put(key, deviceInfo.get(key));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return deviceJson;
	}

	/**
	 * Fixed set of keys, several of them empty placeholders; clientID and mac pass through
	 * getUnNullString so they are never null.
	 */
	public static Map<String, String> getDeviceInfoMap() {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 39) != null) {
			return (Map<String, String>) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 39).accessFunc(39,
					new Object[0], null);
		}

		Map<String, String> deviceJson = new HashMap<String, String>();
		try {
			deviceJson.put("account", "");
			deviceJson.put("clientID", getUnNullString(ClientID.getClientID()));
			deviceJson.put("port", "");
			deviceJson.put("IP", "");
			deviceJson.put("mac", getUnNullString(getMacAddress()));
			deviceJson.put("latitude", "");
			deviceJson.put("longitude", "");
			deviceJson.put("wifiMac", "");
			// Fixed OS label, the same on every device.
			deviceJson.put("OS", "安卓");
			String imei = getTelePhoneIMEI();
			// The IMEI key is added only when a non-empty value is available, so callers must
			// expect it to be absent.
			if (!ctrip.foundation.util.StringUtil.emptyOrNull(imei)) {
				deviceJson.put("IMEI", imei);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return deviceJson;
	}

	/**
	 * Extends getDeviceInfo with two derived keys.
	 */
	public static JSONObject getDeviceDetailInfo() {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 40) != null) {
			return (JSONObject) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 40).accessFunc(40,
					new Object[0], null);
		}

		JSONObject jsonObj = getDeviceInfo();
		try {
			// Joins the brand and model with an underscore, for example brand "acme" and model
			// "X1" give "acme_X1".
			jsonObj.put("device", android.os.Build.BRAND + "_" + getDeviceModel());
			// Uses the API level, not the release name, for example SDK 30 gives "Android_30".
			jsonObj.put("osVersion", "Android_" + android.os.Build.VERSION.SDK_INT);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObj;
	}

	/**
	 * Returns null for phone types other than CDMA and GSM, and whenever any step throws, for
	 * example when getCellLocation yields null or another location type.
	 */
	public static CellInfo getPhoneCellInfo() {
		if (ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 41) != null) {
			return (CellInfo) ASMUtils.getInterface("e24c24f5d51f4279395826328f88ec24", 41).accessFunc(41,
					new Object[0], null);
		}

		try {
			TelephonyManager telephonyManager = (TelephonyManager) FoundationContextHolder.getApplication()
					.getSystemService(Context.TELEPHONY_SERVICE);
			String networkOperator = telephonyManager.getNetworkOperator();
			CellInfo cell = new CellInfo();
			// For an operator string "31026" this gives mcc "310" and mnc "26"; three characters
			// or fewer leave both null but the cell lookup still runs.
			if (networkOperator != null && networkOperator.length() > 3) {
				cell.mcc = networkOperator.substring(0, 3);
				cell.mnc = networkOperator.substring(3);
			}
			// CDMA locations have no LAC or CID, so the network id stands in for lac and the base
			// station id for cid.
			if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
				CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) telephonyManager.getCellLocation();
				cell.cid = cdmaCellLocation.getBaseStationId();
				cell.lac = cdmaCellLocation.getNetworkId();
				return cell;
			}

			if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
				GsmCellLocation cellLocation = (GsmCellLocation) telephonyManager.getCellLocation();
				cell.cid = cellLocation.getCid();
				cell.lac = cellLocation.getLac();
				return cell;
			}

		} catch (Exception e) {
		}
		return null;
	}

}
