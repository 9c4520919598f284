/*
 * Sets up the app's base libraries in a fixed sequence when init is called with the Application.
 * It first refreshes the version fields, then configures the foundation layer, base business
 * permission dialogs, UBT pre-init, networking, package installation, A/B testing, the bus, the
 * React Native container, UI watching, hot fix and crash reporting. Each step hands anonymous
 * callback objects to a library, so most of the behavior here runs later, when that library calls
 * back. Nearly every method and callback opens with the same ASMUtils check: when
 * ASMUtils.getInterface returns a non-null object for the method's key and index, the call is
 * forwarded to accessFunc and the body below it is skipped.
 */
package com.eltatro.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.ctrip.apm.uiwatch.CTUIWatch;
import com.ctrip.apm.uiwatch.WatchCallback;
import com.ctrip.apm.uiwatch.WatchEntry;
import com.ctrip.apm.uiwatch.WebviewWatchExecutor;
import com.ctrip.ibu.localization.plugin.IBURNL10nReactPackage;
import com.ctrip.patch.PatchCenter;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.views.imagehelper.ResourceDrawableIdHelper;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.common.crn.CRNAPPCommonPlugin;
import com.eltatro.common.crn.CRNAccountPlugin;
import com.eltatro.common.crn.CRNCalendarPlugin;
import com.eltatro.common.crn.CRNDevicePlugin;
import com.eltatro.common.crn.CRNJumpPlugin;
import com.eltatro.common.crn.CRNLogPlugin;
import com.eltatro.common.crn.CRNOrderDBPlugin;
import com.eltatro.common.crn.CRNOtherPlugin;
import com.eltatro.common.crn.CRNParamsPlugin;
import com.eltatro.common.crn.CRNGarvoRiaPlugin;
import com.eltatro.common.crn.CRNSecurityPlugin;
import com.eltatro.common.crn.CRNSplitTicketInfoPlugin;
import com.eltatro.common.crn.CRNStoragePlugin;
import com.eltatro.common.crn.CRNTPConfigPlugin;
import com.eltatro.common.crn.CRNTPDialogPlugin;
import com.eltatro.common.crn.CRNTPHttpFTPlugin;
import com.eltatro.common.crn.CRNTPImagePickerPlugin;
import com.eltatro.common.crn.CRNURLPlugin;
import com.ctrip.ibu.crnplugin.lottie.LottieAnimationManager;
import com.eltatro.train.R;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.uc.LoadingDialog;
import com.eltatro.train.utils.AppUtil;
import com.eltatro.train.utils.DeviceInfoUtil;
import com.eltatro.ubt.UbtUtil;

import ctrip.android.basebusiness.BaseBusinessConfig;
import com.ctrip.ibu.utility.ActivityStack;
import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.debug.CustomerHeaderManager;
import ctrip.android.basebusiness.env.Env;
import ctrip.android.basebusiness.env.Package;
import ctrip.android.basebusiness.permission.PermissionConfig;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.bus.BusManager;
import ctrip.android.crash.CrashContextProvider;
import ctrip.android.crash.CtripCrashConfig;
import ctrip.android.crash.CtripCrashManager;
import ctrip.android.http.HttpConfig;
import ctrip.android.httpv2.params.DefaultCTHTTPUrlPolicy;
import ctrip.android.network.NetworkConfigManager;
import ctrip.android.pkg.InstallProvider;
import ctrip.android.pkg.PackageConfig;
import ctrip.android.pkg.PackageInstallManager;
import ctrip.android.pkg.util.PackageUtil;
import ctrip.android.reactnative.CRNActivityShadow;
import ctrip.android.reactnative.CRNBaseActivity;
import ctrip.android.reactnative.CRNConfig;
import ctrip.android.reactnative.CRNFragmentShadow;
import ctrip.android.reactnative.CRNProvider;
import ctrip.android.reactnative.IPageManager;
import ctrip.android.reactnative.manager.CRNInstanceCacheManager;
import ctrip.android.reactnative.manager.CRNInstanceManager;
import ctrip.android.reactnative.manager.CRNPluginManager;
import com.ctrip.ibu.crnplugin.modules.NativeCRNApplicationModule;
import ctrip.android.reactnative.modules.NativeChannelModule;
import com.ctrip.ibu.crnplugin.modules.NativeCRNDeviceModule;
import ctrip.android.reactnative.modules.NativeCRNHTTPClientModule;
import ctrip.android.reactnative.modules.NativeLoadingModule;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.service.abtest.ABTestFilter;
import ctrip.android.service.abtest.CtripABTestingManager;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.business.comm.CommConfig;
import ctrip.foundation.BaseInfoProvider;
import ctrip.foundation.FoundationLibConfig;
import ctrip.foundation.schema.CtripSchemaUtil;
import ctrip.foundation.sp.SharedPreferenceUtil;
import ctrip.foundation.util.AppInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Static-only holder for the identity values given to the libraries and for the init entry point.
 * Nothing here keeps per-instance state; the only mutable state is the three non-final static
 * strings and the loading dialog fields inside the UI config object.
 */
public class BaseLibsInit {

	/**
	 * Non-final. It is passed to FoundationLibConfig.init as the source id, while the crash
	 * provider's getSourceId returns an empty string and does not read it.
	 */
	public static String SOURCEID = "8892";
	/**
	 * Default value only. init overwrites it from AppUtil before initFoundation reads it, so this
	 * literal is seen only by code that reads the field before init runs.
	 */
	public static String INNER_VERSION = "822.000";
	/**
	 * Passed unchanged to FoundationLibConfig.init as the system code argument.
	 */
	public static final String SYSTEMCODE = "36";
	/**
	 * Passed to FoundationLibConfig.init as the app id. UBT_APPID below holds the same literal but
	 * is a separate constant.
	 */
	public static final String APP_ID = "5086";
	/**
	 * UBT相关配置
	 */
	public static final String UBT_APPID = "5086";
	/**
	 * Default value only. init replaces it with the installed version name before initFoundation
	 * passes it on.
	 */
	public static String VERSION_NAME = "1.11.0";

	/**
	 * Runs each setup step once, in a fixed order. An exception thrown by any step except
	 * initUIWatch, which catches its own, stops every step after it.
	 */
	public static void init(Application application) {

		// When ASMUtils supplies an object for this key and index 1, the application is handed to
		// it and none of the steps below run. The version fields then keep their defaults unless
		// that object sets them.
		if (ASMUtils.getInterface("edac69d37238ce86bb85c44b31c7fb2f", 1) != null) {
			ASMUtils.getInterface("edac69d37238ce86bb85c44b31c7fb2f", 1)
					.accessFunc(1, new Object[]{application}, null);
			return;
		}
		// Both assignments must come before initFoundation, because it reads VERSION_NAME and
		// INNER_VERSION at call time and passes them to FoundationLibConfig.
		VERSION_NAME = AppUtil.getVersionName(application);
		INNER_VERSION = AppUtil.getTrainPalVersionCtripCode(application);
		initFoundation(application);
		initBaseBusiness();
		UbtUtil.pre_init_UBT(application);
		initNetwork();
		initPackage();
		initABTest();
		initBus();
		// The application is passed here as a Context, but the CRN context config's getApplication
		// returns PalApplication.getInstance() and does not use this argument.
		initCRN(application);
		initUIWatch(application);
		HotFixInitializer.init(application);
		initCrash(application);
	}

	/**
	 * 初始化CtripCrash
	 * @param context
	 */
	private static void initCrash(@NonNull Context context){
		if (ASMUtils.getInterface("edac69d37238ce86bb85c44b31c7fb2f", 12) != null) {
			ASMUtils.getInterface("edac69d37238ce86bb85c44b31c7fb2f", 12)
					.accessFunc(12, new Object[]{context}, null);
			return;
		}
		// The product environment gets the first id string and every other environment gets the
		// second.
		String appId = Env.isProductEnv() ? "50860202" : "50860201";
		CtripCrashManager.init(context,appId,new CtripCrashConfig(20,300 * 1000L,true,4,0L),new CrashContextProvider() {
			@Override
			public String getClientID() {
				if (ASMUtils.getInterface("88b932739fc111c8805b604bae484950", 2) != null) {
					return (String) ASMUtils.getInterface("88b932739fc111c8805b604bae484950", 2)
							.accessFunc(2, new Object[0], this);
				}
				// Reads the current client id from ClientID on each call, the same source the
				// foundation provider and the network client-id provider use.
				return ClientID.getClientID();
			}

			@Override
			public String getUserId() {
				if (ASMUtils.getInterface("88b932739fc111c8805b604bae484950", 1) != null) {
					return (String) ASMUtils.getInterface("88b932739fc111c8805b604bae484950", 1)
							.accessFunc(1, new Object[0], this);
				}
				// Without a dispatcher the crash context carries an empty string, not null, for
				// the user id.
				return "";
			}

			@Override
			public String getSourceId() {
				if (ASMUtils.getInterface("88b932739fc111c8805b604bae484950", 3) != null) {
					return (String) ASMUtils.getInterface("88b932739fc111c8805b604bae484950", 3)
							.accessFunc(3, new Object[0], this);
				}
				// Returns an empty string, so the SOURCEID field is not reported here.
				return "";
			}

			@Override
			public boolean isAppOnForeground() {
				if (ASMUtils.getInterface("88b932739fc111c8805b604bae484950", 4) != null) {
					return (Boolean) ASMUtils.getInterface("88b932739fc111c8805b604bae484950", 4)
							.accessFunc(4, new Object[0], this);
				}
				return AppInfoUtil.isAppOnForeground();
			}

			@Override
			public boolean isMainProcess() {
				// Uses the context captured from initCrash's parameter, which is why that
				// parameter must stay effectively final.
				return AppInfoUtil.isMainProcess(context);
			}

			@Override
			public boolean isLogOpen() {
				// Crash logging is on in every environment except product, the reverse of the
				// product check used for the app id.
				return !Env.isProductEnv();
			}

			@Override
			public String getBuildId() {
				return Package.getPackageBuildID();
			}

			@Override
			public Map<String, Object> extData() {
				// No extra data is attached; the map is null rather than empty.
				return null;
			}
		});
	}

	/**
	 * 初始化Foundation
	 *
	 * @param context
	 */
	private static void initFoundation(Context context) {

		if (ASMUtils.getInterface("edac69d37238ce86bb85c44b31c7fb2f", 2) != null) {
			ASMUtils.getInterface("edac69d37238ce86bb85c44b31c7fb2f", 2)
					.accessFunc(2, new Object[]{context}, null);
			return;
		}
		CtripSchemaUtil.addSchemaHandler(new CommonSchemaHandler());
		// The version arguments are read at call time, so this call sees the values init assigned
		// just before.
		FoundationLibConfig.init(context, APP_ID, "com.eltatro.train",
				VERSION_NAME, INNER_VERSION, SYSTEMCODE, "Ctrip",
				SOURCEID, new BaseInfoProvider() {

					// 获取UserID
					@Override
					public String getUserId() {

						if (ASMUtils.getInterface("3f32ed0702eb4e24d1547a331664a226", 1) != null) {
							return (String) ASMUtils.getInterface("3f32ed0702eb4e24d1547a331664a226", 1)
									.accessFunc(1, new Object[0], this);
						}
						// Without a dispatcher, the user id and user auth come back as empty
						// strings. User SAuth, both push tokens and the locale come back as null,
						// so callers of this provider have to handle both kinds of empty value.
						return "";
					}

					// 获取UserAuth
					@Override
					public String getUserAuth() {

						if (ASMUtils.getInterface("3f32ed0702eb4e24d1547a331664a226", 2) != null) {
							return (String) ASMUtils.getInterface("3f32ed0702eb4e24d1547a331664a226", 2)
									.accessFunc(2, new Object[0], this);
						}
						return "";
					}

					// 获取UserSAuth
					@Override
					public String getUserSAuth() {

						if (ASMUtils.getInterface("3f32ed0702eb4e24d1547a331664a226", 3) != null) {
							return (String) ASMUtils.getInterface("3f32ed0702eb4e24d1547a331664a226", 3)
									.accessFunc(3, new Object[0], this);
						}
						return null;
					}

					// 获取ClientID
					@Override
					public String getClientID() {

						if (ASMUtils.getInterface("3f32ed0702eb4e24d1547a331664a226", 4) != null) {
							return (String) ASMUtils.getInterface("3f32ed0702eb4e24d1547a331664a226", 4)
									.accessFunc(4, new Object[0], this);
						}
						// Delegates to ClientID, so the value follows whatever the SOTP client-id
						// provider last saved through ClientID.saveClientID.
						return ClientID.getClientID();
					}

					@Override
					public String getPushToken() {

						if (ASMUtils.getInterface("3f32ed0702eb4e24d1547a331664a226", 5) != null) {
							return (String) ASMUtils.getInterface("3f32ed0702eb4e24d1547a331664a226", 5)
									.accessFunc(5, new Object[0], this);
						}
						return null;
					}

					@Override
					public String getFcmPushToken() {

						if (ASMUtils.getInterface("3f32ed0702eb4e24d1547a331664a226", 6) != null) {
							return (String) ASMUtils.getInterface("3f32ed0702eb4e24d1547a331664a226", 6)
									.accessFunc(6, new Object[0], this);
						}
						return null;
					}

					// 获取设备ID：deviceid
					@Override
					public String getDeviceId() {

						if (ASMUtils.getInterface("3f32ed0702eb4e24d1547a331664a226", 7) != null) {
							return (String) ASMUtils.getInterface("3f32ed0702eb4e24d1547a331664a226", 7)
									.accessFunc(7, new Object[0], this);
						}
						// Concatenates MAC address, serial number and Android ID in that order,
						// with no separator. Any part that returns null appears in the result as
						// the text null, because that is how Java string concatenation handles
						// null.
						return DeviceUtil.getMacAddress() + AppUtil.getSerialNumber() + DeviceUtil.getAndroidID();
					}

					// 获取本机语言环境
					@Override
					public String getLocale() {

						if (ASMUtils.getInterface("3f32ed0702eb4e24d1547a331664a226", 8) != null) {
							return (String) ASMUtils.getInterface("3f32ed0702eb4e24d1547a331664a226", 8)
									.accessFunc(8, new Object[0], this);
						}
						return null;
					}

				});
	}

	/**
	 * 初始化BaseBusiness
	 */
	private static void initBaseBusiness() {
		if (ASMUtils.getInterface("edac69d37238ce86bb85c44b31c7fb2f", 3) != null) {
			ASMUtils.getInterface("edac69d37238ce86bb85c44b31c7fb2f", 3)
					.accessFunc(3, new Object[0], null);
			return;
		}
		BaseBusinessConfig.instance().config(null,
				new PermissionConfig.PermissionConfigInterface() {

					@Override
					public void showPermissionDialog(String message,
													 Activity activity, DialogInterface.OnClickListener cancelClick,
													 DialogInterface.OnClickListener doClick) {

						if (ASMUtils.getInterface("b7ae74784eac505433ed2bcf0d56499e", 1) != null) {
							ASMUtils.getInterface("b7ae74784eac505433ed2bcf0d56499e", 1)
									.accessFunc(1, new Object[]{message, activity, cancelClick, doClick}, this);
							return;
						}
						// Builds a plain dialog on the passed activity with no title. The cancel
						// listener is bound to the positive button, labelled 取消, and the settings
						// listener to the negative button, labelled 设置, so each label triggers the
						// listener it names.
						AlertDialog.Builder builder = new AlertDialog.Builder(
								activity);
						builder.setMessage(message);
						builder.setPositiveButton("取消", cancelClick);
						builder.setNegativeButton("设置", doClick);
						builder.create().show();
					}
				});
	}

	/**
	 * 初始化Network
	 */
	private static void initNetwork() {
		if (ASMUtils.getInterface("edac69d37238ce86bb85c44b31c7fb2f", 4) != null) {
			ASMUtils.getInterface("edac69d37238ce86bb85c44b31c7fb2f", 4)
					.accessFunc(4, new Object[0], null);
			return;
		}
		NetworkConfigManager.getInstance().init(getSOTPConfigOption(), getHTTPConfig());
	}

	/**
	 * Creates the SOTP option whose only setting here is a client-id provider. The network layer
	 * calls that provider to save and read the client id.
	 */
	private static NetworkConfigManager.SOTPConfigOption getSOTPConfigOption() {

		if (ASMUtils.getInterface("edac69d37238ce86bb85c44b31c7fb2f", 5) != null) {
			return (NetworkConfigManager.SOTPConfigOption) ASMUtils.getInterface("edac69d37238ce86bb85c44b31c7fb2f", 5)
					.accessFunc(5, new Object[0], null);
		}
		NetworkConfigManager.SOTPConfigOption option = new NetworkConfigManager.SOTPConfigOption();
		option.setClientIDProvider(new CommConfig.SOTPClientIDProvider() {
			@Override
			public void saveClientID(String paramString) {

				if (ASMUtils.getInterface("c36c7bf1dc8d643b734d4828b6801c13", 1) != null) {
					ASMUtils.getInterface("c36c7bf1dc8d643b734d4828b6801c13", 1)
							.accessFunc(1, new Object[]{paramString}, this);
					return;
				}
				// Persists the id received from the network layer through ClientID, and the
				// getters in the foundation and crash providers later read it from there.
				ClientID.saveClientID(paramString);
			}

			@Override
			public boolean isCurrentNewClientID() {

				if (ASMUtils.getInterface("c36c7bf1dc8d643b734d4828b6801c13", 2) != null) {
					return (Boolean) ASMUtils.getInterface("c36c7bf1dc8d643b734d4828b6801c13", 2)
							.accessFunc(2, new Object[0], this);
				}
				// Without a dispatcher the current client id is never reported as new.
				return false;
			}

			@Override
			public String getClientIDCreateByClient() {

				if (ASMUtils.getInterface("c36c7bf1dc8d643b734d4828b6801c13", 3) != null) {
					return (String) ASMUtils.getInterface("c36c7bf1dc8d643b734d4828b6801c13", 3)
							.accessFunc(3, new Object[0], this);
				}
				// The client-side fallback id is the device's Android ID alone.
				return DeviceUtil.getAndroidID();
			}
		});
		return option;
	}

	/**
	 * Builds the HTTP options: cookies are handled automatically, debug mode follows
	 * Env.isTestEnv, the custom headers from CustomerHeaderManager are attached, and outside MCD
	 * release packages a URL policy allows the base URL to be overridden.
	 */
	@SuppressWarnings("deprecation")
	private static HttpConfig.HttpConfigOptions getHTTPConfig() {

		if (ASMUtils.getInterface("edac69d37238ce86bb85c44b31c7fb2f", 6) != null) {
			return (HttpConfig.HttpConfigOptions) ASMUtils.getInterface("edac69d37238ce86bb85c44b31c7fb2f", 6)
					.accessFunc(6, new Object[0], null);
		}
		final HttpConfig.HttpConfigOptions options = new HttpConfig.HttpConfigOptions()
				// 设置自动支持Cookie
				.setAutoSetCookie(true)
				// 设置网络库的Debug模式；Release环境建议关闭；
				.setDebugMode(Env.isTestEnv());

		// 设置在baseBusiness中定义的一些 客户端自定义的Header
		options.setCustomerHeader(CustomerHeaderManager.getInstance()
				.getTargetHttpHeaderMap());

		// 非MCD正式包允许通过本地配置覆盖SOA基础地址
		if (!ctrip.android.basebusiness.env.Package.isMCDReleasePackage()) {
			// The override is installed only when the package is not an MCD release, so release
			// builds always use the default policy.
			options.setUrlPolicy(new DefaultCTHTTPUrlPolicy() {
				@Override
				public String getBaseUrl(boolean isHTTPS) {

					if (ASMUtils.getInterface("35e980b7b463dcb8033ba6b9eec207ad", 1) != null) {
						return (String) ASMUtils.getInterface("35e980b7b463dcb8033ba6b9eec207ad", 1)
								.accessFunc(1, new Object[]{new Byte(isHTTPS ? (byte) 1 : (byte) 0)}, this);
					}
					// A saved non-empty value replaces the base URL for both HTTP and HTTPS,
					// because isHTTPS is used only in the fallback. For example, an unset key
					// reads as an empty string and the default policy's URL is used.
					String url = SharedPreferenceUtil.getString(
							"test_soa_base_url", "");
					if (TextUtils.isEmpty(url)) {
						return super.getBaseUrl(isHTTPS);
					} else {
						return url;
					}
				}
			});
		}
		return options;
	}

	/**
	 * 初始化Package
	 */
	private static void initPackage() {
		if (ASMUtils.getInterface("edac69d37238ce86bb85c44b31c7fb2f", 7) != null) {
			ASMUtils.getInterface("edac69d37238ce86bb85c44b31c7fb2f", 7)
					.accessFunc(7, new Object[0], null);
			return;
		}
		PackageConfig.init(new InstallProvider() {
			@Override
			public int installHotfix(String bundleName, InputStream patchStream) {

				if (ASMUtils.getInterface("db0ea01cf5197362546a7385d92660ac", 1) != null) {
					return (Integer) ASMUtils.getInterface("db0ea01cf5197362546a7385d92660ac", 1)
							.accessFunc(1, new Object[]{bundleName, patchStream}, this);
				}
				// The patch stream is run by the PatchCenter engine, and its int result is passed
				// back unchanged to the package layer.
				return PatchCenter.engine().runPatch(bundleName, patchStream);
			}

			@Override
			public int installHotfix(String bundleName, String pkgId, InputStream patchStream) {
				// pkgId is ignored. The call goes to the two-argument overload, which applies its
				// own dispatcher check first.
				return installHotfix(bundleName, patchStream);
			}

			@Override
			public boolean installBundle(String bundleName, String apkPath) {

				if (ASMUtils.getInterface("db0ea01cf5197362546a7385d92660ac", 2) != null) {
					return (Boolean) ASMUtils.getInterface("db0ea01cf5197362546a7385d92660ac", 2)
							.accessFunc(2, new Object[]{bundleName, apkPath}, this);
				}
				// Without a dispatcher no bundle is ever installed, and every install request
				// reports false.
				return false;
			}

			@Override
			public String getBundleOriginalApkPath(String bundleName) {

				if (ASMUtils.getInterface("db0ea01cf5197362546a7385d92660ac", 3) != null) {
					return (String) ASMUtils.getInterface("db0ea01cf5197362546a7385d92660ac", 3)
							.accessFunc(3, new Object[]{bundleName}, this);
				}
				// No original APK path is known for any bundle name.
				return null;
			}
		});
	}

	/**
	 * 初始化ABTest
	 */
	private static void initABTest() {

		if (ASMUtils.getInterface("edac69d37238ce86bb85c44b31c7fb2f", 8) != null) {
			ASMUtils.getInterface("edac69d37238ce86bb85c44b31c7fb2f", 8)
					.accessFunc(8, new Object[0], null);
			return;
		}
		CtripABTestingManager.getInstance().init(new ABTestFilter() {

			@Override
			public CtripABTestingManager.CtripABTestResultModel extABTestfilter(String testName,
														  Map<String, Object> param) {

				if (ASMUtils.getInterface("c6c3a7cf7d0ed1f1492517329791443e", 1) != null) {
					return (CtripABTestingManager.CtripABTestResultModel) ASMUtils.getInterface("c6c3a7cf7d0ed1f1492517329791443e", 1)
							.accessFunc(1, new Object[]{testName, param}, this);
				}

				return null;
			}
		});
	}

	/**
	 * 初始化Bus
	 */
	private static void initBus() {

		if (ASMUtils.getInterface("edac69d37238ce86bb85c44b31c7fb2f", 9) != null) {
			ASMUtils.getInterface("edac69d37238ce86bb85c44b31c7fb2f", 9)
					.accessFunc(9, new Object[0], null);
			return;
		}
		BusManager.init(new BusInit());
	}

	/**
	 * 初始化CRN
	 */
	private static void initCRN(Context context) {

		if (ASMUtils.getInterface("edac69d37238ce86bb85c44b31c7fb2f", 10) != null) {
			ASMUtils.getInterface("edac69d37238ce86bb85c44b31c7fb2f", 10)
					.accessFunc(10, new Object[]{context}, null);
			return;
		}
		CRNConfig.init(new CRNConfig.CRNContextConfig() {

			@Override
			public Application getApplication() {

				if (ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 16) != null) {
					return (Application) ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 16)
							.accessFunc(16, new Object[0], this);
				}
				// Uses the PalApplication singleton, which must already exist when CRN asks for
				// it.
				return PalApplication.getInstance();
			}

			@Override
			public boolean needHookResource() {

				if (ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 10) != null) {
					return (Boolean) ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 10)
							.accessFunc(10, new Object[0], this);
				}
				// Resource hooking is requested by default.
				return true;
			}

			@Override
			public boolean hasResumedActivity() {

				if (ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 13) != null) {
					return (Boolean) ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 13)
							.accessFunc(13, new Object[0], this);
				}
				// Without a dispatcher CRN is always told there is no resumed activity, even
				// though getCurrentActivity below may return one.
				return false;
			}

			@Override
			public Activity getCurrentActivity() {

				if (ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 17) != null) {
					return (Activity) ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 17)
							.accessFunc(17, new Object[0], this);
				}
				// Asks PalApplication for the current activity on every call, so the answer tracks
				// the activity at the time of the query.
				return PalApplication.getInstance().getCurrentActivity();
			}

			@Override
			public boolean needClearViewsWhenDestory() {

				if (ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 11) != null) {
					return (Boolean) ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 11)
							.accessFunc(11, new Object[0], this);
				}
				return true;
			}

			@Override
			public CRNActivityShadow getCRNActivityShadow() {

				if (ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 15) != null) {
					return (CRNActivityShadow) ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 15)
							.accessFunc(15, new Object[0], this);
				}
				return null;
			}

			@Override
			public CRNFragmentShadow getCRNFragmentShadow() {

				if (ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 20) != null) {
					return (CRNFragmentShadow) ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 20)
							.accessFunc(20, new Object[0], this);
				}
				return null;
			}

			@Override
			public NativeChannelModule.ChannelInfo getChannelInfo() {

				if (ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 18) != null) {
					return (NativeChannelModule.ChannelInfo) ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 18)
							.accessFunc(18, new Object[0], this);
				}
				// A new, empty ChannelInfo is returned on each call.
				return new NativeChannelModule.ChannelInfo();
			}

			@Override
			public Map<String, String> getDeviceInfo() {

				if (ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 19) != null) {
					return (Map<String, String>) ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 19)
							.accessFunc(19, new Object[0], this);
				}
				// The device info map comes from DeviceInfoUtil and is built on each call.
				return DeviceInfoUtil.getDeviceInfoMap();
			}

			@Override
			public String getSubEnv() {

				if (ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 8) != null) {
					return (String) ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 8)
							.accessFunc(8, new Object[0], this);
				}
				// Both the sub-environment and the render A/B type are reported as empty strings.
				return "";
			}

			@Override
			public String renderABType() {

				if (ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 9) != null) {
					return (String) ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 9)
							.accessFunc(9, new Object[0], this);
				}
				return "";
			}

			@Override
			public CRNInstanceCacheManager.ReuseInstanceConfig getReuseInstanceConfig() {

				if (ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 7) != null) {
					return (CRNInstanceCacheManager.ReuseInstanceConfig) ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 7)
							.accessFunc(7, new Object[0], this);
				}

				// No instance reuse config is supplied.
				return null;
			}

			@Override
			public List<CRNPlugin> getExtCRNPlugins() {

				if (ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 2) != null) {
					return (List<CRNPlugin>) ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 2)
							.accessFunc(2, new Object[0], this);
				}
				// Returns 18 newly created app plugins on every call. Arrays.asList gives a
				// fixed-size list, so a caller cannot add to or remove from it.
				return Arrays.<CRNPlugin>asList(
						new CRNURLPlugin(),
						new CRNDevicePlugin(),
						new CRNAccountPlugin(),
						new CRNTPHttpFTPlugin(),
						new CRNSplitTicketInfoPlugin(),
						new CRNAPPCommonPlugin(),
						new CRNOrderDBPlugin(),
						new CRNTPDialogPlugin(),
						new CRNSecurityPlugin(),
						new CRNJumpPlugin(),
						new CRNCalendarPlugin(),
						new CRNLogPlugin(),
						new CRNTPConfigPlugin(),
						new CRNStoragePlugin(),
						new CRNOtherPlugin(),
						new CRNParamsPlugin(),
						new CRNTPImagePickerPlugin(),
						new CRNGarvoRiaPlugin()
				);
			}

			@Override
			public List<NativeModule> getExtNativeModules(ReactApplicationContext reactApplicationContext) {

				if (ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 3) != null) {
					return (List<NativeModule>) ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 3)
							.accessFunc(3, new Object[]{reactApplicationContext}, this);
				}
				// Both native modules are bound to the React context passed in, so a new pair is
				// created for each context.
				return Arrays.<NativeModule>asList(
						new NativeCRNApplicationModule(reactApplicationContext),
						new NativeCRNDeviceModule(reactApplicationContext)
				);
			}

			@Override
			public List<ViewManager> getExtViewManagers(ReactApplicationContext reactApplicationContext) {

				if (ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 4) != null) {
					return (List<ViewManager>) ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 4)
							.accessFunc(4, new Object[]{reactApplicationContext}, this);
				}
				// Registers the Lottie animation view manager as the single extra view manager.
				return Arrays.<ViewManager>asList(
						new LottieAnimationManager()
				);
			}

			@Override
			public List<ReactPackage> getExtReactPackages() {

				if (ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 12) != null) {
					return (List<ReactPackage>) ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 12)
							.accessFunc(12, new Object[0], this);
				}
				// Supplies one extra React package, the localization package.
				return Arrays.<ReactPackage>asList(
						new IBURNL10nReactPackage()
				);
			}

			@Override
			public boolean ignoreSoLibLoadFailed() {

				if (ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 6) != null) {
					return (Boolean) ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 6)
							.accessFunc(6, new Object[0], this);
				}
				// 默认不忽略
				return false;
			}

			@Override
			public boolean syncLoadScript() {

				if (ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 5) != null) {
					return (Boolean) ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 5)
							.accessFunc(5, new Object[0], this);
				}
				// Scripts are not loaded synchronously by default.
				return false;
			}

			// Without a dispatcher this does nothing, so no cookie is set here.
			@Override
			public void checkToSetCookie() {

				if (ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 21) != null) {
					ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 21)
							.accessFunc(21, new Object[0], this);
					return;
				}
			}

			@Override
			public NativeCRNHTTPClientModule.CRNNetworkHook getCRNNetworkHook() {

				if (ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 22) != null) {
					return (NativeCRNHTTPClientModule.CRNNetworkHook) ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 22)
							.accessFunc(22, new Object[0], this);
				}
				// No network hook is supplied to the CRN HTTP client module.
				return null;
			}

			@Override
			public boolean blockUBTLogByProductName(Map<String, ?> map) {

				if (ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 24) != null) {
					return (Boolean) ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 24)
							.accessFunc(24, new Object[]{map}, this);
				}
				// UBT logs are never blocked by product name unless a dispatcher decides
				// otherwise.
				return false;
			}

			@Override
			public void logMarketPagePerformance(final String performanceId,
												 final String moduleName, final Map<String, String> params) {

				// Without a dispatcher the performance data is dropped.
				if (ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 14) != null) {
					ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 14)
							.accessFunc(14, new Object[]{performanceId, moduleName, params}, this);
					return;
				}
			}

			@Override
			public boolean disableDebugIconForAutoTest(Activity activity) {

				if (ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 1) != null) {
					return (Boolean) ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 1)
							.accessFunc(1, new Object[]{activity}, this);
				}
				// The debug icon is never disabled for auto tests by default.
				return false;
			}

			@Override
			public void correctCurrentActivity(CtripBaseActivity act) {

				if (ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 23) != null) {
					ASMUtils.getInterface("553b5ed730019d78b325c96f1851b160", 23)
							.accessFunc(23, new Object[]{act}, this);
					return;
				}
				// DO NOTHING
			}
		}, new CRNConfig.CRNUIConfig() {

			// activity layout
			@Override
			public int getCRNActivityLayoutResId() {

				if (ASMUtils.getInterface("bc29287320086ba9fd4e0e45668f412b", 1) != null) {
					return (Integer) ASMUtils.getInterface("bc29287320086ba9fd4e0e45668f412b", 1)
							.accessFunc(1, new Object[0], this);
				}
				return R.layout.rn_activity_common;
			}

			@Override
			public int getCRNFragmentLayoutResId() {

				if (ASMUtils.getInterface("bc29287320086ba9fd4e0e45668f412b", 2) != null) {
					return (Integer) ASMUtils.getInterface("bc29287320086ba9fd4e0e45668f412b", 2)
							.accessFunc(2, new Object[0], this);
				}
				return R.layout.crn_fragment_layout;
			}


			@Override
			public int getCRNLoadingViewResId() {

				if (ASMUtils.getInterface("bc29287320086ba9fd4e0e45668f412b", 3) != null) {
					return (Integer) ASMUtils.getInterface("bc29287320086ba9fd4e0e45668f412b", 3)
							.accessFunc(3, new Object[0], this);
				}
				return 0;
			}

			@Override
			public void showIconicLoadingV2(Activity activity, NativeLoadingModule.ProgressParams params,
											NativeLoadingModule.OnMaskBackCallback callback) {

				if (ASMUtils.getInterface("bc29287320086ba9fd4e0e45668f412b", 11) != null) {
					ASMUtils.getInterface("bc29287320086ba9fd4e0e45668f412b", 11)
							.accessFunc(11, new Object[]{activity, params, callback}, this);
					return;
				}
				try {
					// The builder is kept in the loadingDialog field and reused. The first call
					// creates and shows it, and later calls only show it again. When a different
					// activity is passed, the old dialog is dismissed and a new one is built for it.
					if (loadingDialog != null && loadingActivity != activity) {
						// Dismissal is wrapped separately so that a failure there still lets the
						// field be cleared and a fresh dialog be built for the new activity.
						try {
							loadingDialog.setdismiss();
						} catch (Exception ignored) {
						}
						loadingDialog = null;
					}
					if (loadingDialog == null) {
						loadingDialog = new LoadingDialog.Builder(activity);
						loadingActivity = activity;
						loadingDialog.create().show();
					}
					// Runs on every call, including the first one, right after create().show().
					loadingDialog.show();
				} catch (Exception e) {
					// Any failure while building or showing is only printed, so CRN receives no
					// error from this call.
					e.printStackTrace();
				}
			}

			// Shared with hideIconicLoadingV2. It holds the builder of the dialog currently
			// tracked, or null when none is tracked. These fields belong to this single UI config
			// object, not to each activity.
			LoadingDialog.Builder loadingDialog = null;
			// Compared by reference in showIconicLoadingV2 to decide whether the tracked dialog
			// was built for the activity now asking.
			Activity loadingActivity = null;

			// 参数描述 ：
			// 一：当前Activity  二：交互所需要显示的视图路径  三：交互所需要的参数
			// 四：调用方通过callback告知CRN层得到的回调数据
			@Override
			public void hideIconicLoadingV2(Activity activity, String bizType, ReadableMap options, Callback resultBack) {

				if (ASMUtils.getInterface("bc29287320086ba9fd4e0e45668f412b", 12) != null) {
					ASMUtils.getInterface("bc29287320086ba9fd4e0e45668f412b", 12)
							.accessFunc(12, new Object[]{activity, bizType, options, resultBack}, this);
					return;
				}
				try {
					// Hiding when nothing is shown does nothing. The activity, bizType, options
					// and resultBack arguments are not used here, and resultBack is not invoked.
					if (loadingDialog == null) return;
					loadingDialog.setdismiss();
					// Clearing both fields means the next show builds a new dialog, even for the
					// same activity.
					loadingDialog = null;
					loadingActivity = null;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void showMaskView(Activity activity, NativeLoadingModule.ProgressParams params,
									 NativeLoadingModule.OnMaskBackCallback callback) {

				// Without a dispatcher the mask view, clear and error callbacks below do nothing.
				if (ASMUtils.getInterface("bc29287320086ba9fd4e0e45668f412b", 9) != null) {
					ASMUtils.getInterface("bc29287320086ba9fd4e0e45668f412b", 9)
							.accessFunc(9, new Object[]{activity, params, callback}, this);
					return;
				}
			}


			@Override
			public void hideMaskView(Activity activity, String bizType, ReadableMap options, Callback resultBack) {

				if (ASMUtils.getInterface("bc29287320086ba9fd4e0e45668f412b", 13) != null) {
					ASMUtils.getInterface("bc29287320086ba9fd4e0e45668f412b", 13)
							.accessFunc(13, new Object[]{activity, bizType, options, resultBack}, this);
					return;
				}
			}

			@Override
			public void clearMaskAndDialogs(Activity activity) {

				if (ASMUtils.getInterface("bc29287320086ba9fd4e0e45668f412b", 10) != null) {
					ASMUtils.getInterface("bc29287320086ba9fd4e0e45668f412b", 10)
							.accessFunc(10, new Object[]{activity}, this);
					return;
				}
			}

			@Override
			public void onShowError(Context activity) {

				if (ASMUtils.getInterface("bc29287320086ba9fd4e0e45668f412b", 8) != null) {
					ASMUtils.getInterface("bc29287320086ba9fd4e0e45668f412b", 8)
							.accessFunc(8, new Object[]{activity}, this);
					return;
				}

			}


			@Override
			public String getToastPermissionMsg() {

				if (ASMUtils.getInterface("bc29287320086ba9fd4e0e45668f412b", 4) != null) {
					return (String) ASMUtils.getInterface("bc29287320086ba9fd4e0e45668f412b", 4)
							.accessFunc(4, new Object[0], this);
				}
				// A fixed Chinese message about the System_Alert_window permission. The retry,
				// loading and failed texts below are fixed English strings.
				return "您已关闭了System_Alert_window访问权限，为了保证功能的正常使用，请前往系统设置页面开启";
			}

			@Override
			public String getRetryText() {

				if (ASMUtils.getInterface("bc29287320086ba9fd4e0e45668f412b", 5) != null) {
					return (String) ASMUtils.getInterface("bc29287320086ba9fd4e0e45668f412b", 5)
							.accessFunc(5, new Object[0], this);
				}
				return "Please try again";
			}

			@Override
			public String getLoadingText() {

				if (ASMUtils.getInterface("bc29287320086ba9fd4e0e45668f412b", 6) != null) {
					return (String) ASMUtils.getInterface("bc29287320086ba9fd4e0e45668f412b", 6)
							.accessFunc(6, new Object[0], this);
				}
				return "Loading";
			}

			@Override
			public String getLoadingFailedText() {

				if (ASMUtils.getInterface("bc29287320086ba9fd4e0e45668f412b", 7) != null) {
					return (String) ASMUtils.getInterface("bc29287320086ba9fd4e0e45668f412b", 7)
							.accessFunc(7, new Object[0], this);
				}
				return "Load failed";
			}



			@Override
			public void showIconView(Activity activity, String name, ReadableMap params, Callback call) {

				// Without a dispatcher neither showIconView nor hideIconView does anything, and
				// the callback is not invoked.
				if (ASMUtils.getInterface("bc29287320086ba9fd4e0e45668f412b", 14) != null) {
					ASMUtils.getInterface("bc29287320086ba9fd4e0e45668f412b", 14)
							.accessFunc(14, new Object[]{activity, name, params, call}, this);
					return;
				}
			}

			@Override
			public void hideIconView(Activity activity, String name, ReadableMap params, Callback call) {

				if (ASMUtils.getInterface("bc29287320086ba9fd4e0e45668f412b", 15) != null) {
					ASMUtils.getInterface("bc29287320086ba9fd4e0e45668f412b", 15)
							.accessFunc(15, new Object[]{activity, name, params, call}, this);
					return;
				}
			}


		}, new CRNConfig.CRNRouterConfig() {
			// Returns a new IPageManager on every call. Its popPageWithCallback does nothing
			// without a dispatcher.
			@Override
			public IPageManager getPageManager() {

				if (ASMUtils.getInterface("c0dcfe2045c97d64d18b3cb606791335", 1) != null) {
					return (IPageManager) ASMUtils.getInterface("c0dcfe2045c97d64d18b3cb606791335", 1)
							.accessFunc(1, new Object[0], this);
				}
				return new IPageManager() {
					@Override
					public void popPageWithCallback(ActivityStack.ActivityProxy activityProxy, String bizType, JSONObject param) {

						if (ASMUtils.getInterface("d2eb2961b6a2ac56a940c6edc1886a97", 1) != null) {
							ASMUtils.getInterface("d2eb2961b6a2ac56a940c6edc1886a97", 1)
									.accessFunc(1, new Object[]{activityProxy, bizType, param}, this);
							return;
						}

					}
				};
			}

			@Override
			public boolean openUrl(Context context, String urlstr, String params) {

				if (ASMUtils.getInterface("c0dcfe2045c97d64d18b3cb606791335", 3) != null) {
					return (Boolean) ASMUtils.getInterface("c0dcfe2045c97d64d18b3cb606791335", 3)
							.accessFunc(3, new Object[]{context, urlstr, params}, this);
				}
				// Returns false for every URL and context unless a dispatcher handles the call.
				return false;
			}

			@Override
			public void gotoHome(Activity activity) {

				// Without a dispatcher gotoHome, logCRNPage and handleCRNProfile are all no-ops.
				if (ASMUtils.getInterface("c0dcfe2045c97d64d18b3cb606791335", 4) != null) {
					ASMUtils.getInterface("c0dcfe2045c97d64d18b3cb606791335", 4)
							.accessFunc(4, new Object[]{activity}, this);
					return;
				}

			}

			@Override
			public void logCRNPage(String bizType) {

				if (ASMUtils.getInterface("c0dcfe2045c97d64d18b3cb606791335", 2) != null) {
					ASMUtils.getInterface("c0dcfe2045c97d64d18b3cb606791335", 2)
							.accessFunc(2, new Object[]{bizType}, this);
					return;
				}

			}

			@Override
			public void handleCRNProfile(Activity activity) {

				if (ASMUtils.getInterface("c0dcfe2045c97d64d18b3cb606791335", 5) != null) {
					ASMUtils.getInterface("c0dcfe2045c97d64d18b3cb606791335", 5)
							.accessFunc(5, new Object[]{activity}, this);
					return;
				}

			}
		});
		// The core plugins come from CRNProvider.providePlugins, while the app's extra plugins
		// reach CRN separately, through getExtCRNPlugins in the context config.
		CRNPluginManager.get().registCorePulgins(CRNProvider.providePlugins());

		CRNInstanceManager.isReactInstanceReady(null);
		ResourceDrawableIdHelper.setCRNLocalSourceHandler(null);
		CRNInstanceManager.hasCRNPage(null);
		ResourceDrawableIdHelper.setCRNLocalSourceHandler(null);
	}

	/**
	 * Configures UI render watching for CRN pages, with a callback that shows page display times
	 * and a provider that supplies the web view watch script. All of the setup sits in one try
	 * block, so a failure is only printed and init continues with hot fix and crash setup.
	 */
	private static void initUIWatch(Application application) {

		if (ASMUtils.getInterface("edac69d37238ce86bb85c44b31c7fb2f", 11) != null) {
			ASMUtils.getInterface("edac69d37238ce86bb85c44b31c7fb2f", 11)
					.accessFunc(11, new Object[]{application}, null);
			return;
		}
		try {
			CTUIWatch.CTUIWatchConfigBuilder watchConfigBuilder = new CTUIWatch.CTUIWatchConfigBuilder();
			// CRNBaseActivity is registered as the CRN base class for the watcher.
			watchConfigBuilder.addCrnBaseClass(CRNBaseActivity.class);
			// The watcher's debug flag follows LogUtil.xlgEnabled, the same flag that gates the
			// toast in the callback below.
			watchConfigBuilder.setDEBUG(LogUtil.xlgEnabled());
			// The blacklist holds one activity class name, which the watcher is configured to
			// skip.
			HashSet<String> set = new HashSet<>();
			set.add("sdk.meizu.auth.ui.AuthActivity");
			watchConfigBuilder.setWatchBlackList(set);
			CTUIWatch.getInstance().init(application,
					watchConfigBuilder.build(),
					new WatchCallback() {
						@Override
						public void startCheck() {

							if (ASMUtils.getInterface("10bac7100b811dbcf7f71c2e435e2cdb", 2) != null) {
								ASMUtils.getInterface("10bac7100b811dbcf7f71c2e435e2cdb", 2)
										.accessFunc(2, new Object[0], this);
								return;
							}
						}

						@Override
						public void callback(final WatchEntry watchEntry) {

							if (ASMUtils.getInterface("10bac7100b811dbcf7f71c2e435e2cdb", 1) != null) {
								ASMUtils.getInterface("10bac7100b811dbcf7f71c2e435e2cdb", 1)
										.accessFunc(1, new Object[]{watchEntry}, this);
								return;
							}
							// Only entries that are non-null and have an empty error type are
							// reported. Failed checks and null entries are ignored.
							if ((watchEntry != null) && TextUtils.isEmpty(watchEntry.getErrorType())) {
								if (LogUtil.xlgEnabled()) {
									// Adds the offset to the elapsed time and divides by 1000 to
									// get seconds. For example, a start of 1000, a finish of 2500
									// and an offset of 200 give (2500 - 1000 + 200) / 1000.0f =
									// 1.7.
									final float time = (watchEntry.getFinishTime() - watchEntry.getStartTime() + watchEntry.getTimeOffset()) / 1000.0f;
									// The toast is posted through ThreadUtils.runOnUiThread, so it
									// appears on the UI thread whichever thread delivers the
									// callback.
									ThreadUtils.runOnUiThread(new Runnable() {
										@Override
										public void run() {

											if (ASMUtils.getInterface("7eee30252850e3314337cb927c2c5e93", 1) != null) {
												ASMUtils.getInterface("7eee30252850e3314337cb927c2c5e93", 1)
														.accessFunc(1, new Object[0], this);
												return;
											}
											// The toast shows the page type, the display time in
											// seconds and the number of checks run.
											CommonUtil.showSingleToast(watchEntry.getPageType() + "页面显示时间：" + time + "秒,检测了" + watchEntry.getCheckTimes() + "次");
										}
									});
								}
							}
						}
					}
			);

			CTUIWatch.getInstance().setUIWatchJsProvider(new WebviewWatchExecutor.UIWatchJSProvider() {
				@Override
				public String getUIWatchJS() {

					if (ASMUtils.getInterface("584f9588e487b899b81d3d87b252bd8a", 1) != null) {
						return (String) ASMUtils.getInterface("584f9588e487b899b81d3d87b252bd8a", 1)
								.accessFunc(1, new Object[0], this);
					}
					// On each call, installs the h5_common package for the product and then reads
					// uiwatch.js from that package's hybrid module directory.
					final String uiWatchPackageId = "h5_common";
					// Installation comes before the path lookup so the script file can be present
					// when the existence check runs.
					PackageInstallManager.installPackageForProduct(uiWatchPackageId);
					String jsPath = PackageUtil.getHybridModuleDirectoryPath(uiWatchPackageId) + "/uiwatch.js";
					File jsFile = new File(jsPath);
					if (jsFile.exists()) {
						return FileUtil.file2String(jsFile);
					}
					// No script is returned when the file is missing after installation.
					return null;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


}
