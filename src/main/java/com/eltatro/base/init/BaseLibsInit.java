/*
 * Sets up the app's cross-platform runtime and related tooling at startup: it loads native
 * libraries, registers configuration objects with the CRN framework, prepares a network client
 * option and configures a UI display timer. initCRNLoadLibrary chooses between debug libraries and
 * the default SoLoader path, and records the choice in a static flag. initCRN passes three
 * anonymous config objects to CRNConfig.init. Those objects later feed plugins, modules, view
 * managers and routing back to the framework, often by combining built-in lists with objects
 * fetched through BusCall routes. Most methods begin with a PatchProxy guard that can replace the
 * whole body with a patched result.
 */
package com.eltatro.base.init;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.ctrip.apm.uiwatch.CTUIWatch;
import com.ctrip.apm.uiwatch.WatchCallback;
import com.ctrip.apm.uiwatch.WatchEntry;
import com.ctrip.apm.uiwatch.WebviewWatchExecutor;
import com.ctrip.ibu.localization.plugin.IBURNL10nReactPackage;
import com.facebook.common.logging.FLog;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.views.imagehelper.ResourceDrawableIdHelper;
import com.facebook.soloader.SoLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.crn.CRNAPPCommonPlugin;
import com.eltatro.base.crn.CRNAccountPlugin;
import com.eltatro.base.crn.CRNCurrencyPlugin;
import com.eltatro.base.crn.CRNDevicePlugin;
import com.eltatro.base.crn.CRNLogPlugin;
import com.eltatro.base.crn.CRNOrderDBPlugin;
import com.eltatro.base.crn.CRNOtherPlugin;
import com.eltatro.base.crn.CRNParamsPlugin;
import com.eltatro.base.crn.CRNGarvoRiaPlugin;
import com.eltatro.base.crn.CRNSecurityPlugin;
import com.eltatro.base.crn.CRNSplitTicketInfoPlugin;
import com.eltatro.base.crn.CRNStoragePlugin;
import com.eltatro.base.crn.CRNTPConfigPlugin;
import com.eltatro.base.crn.CRNTPHttpFTPlugin;
import com.eltatro.base.crn.TPCRNModuleRouterPlugin;
import com.eltatro.base.crn.TPCRNPushConfigPlugin;
import com.eltatro.base.crn.crnwebview.CRNReactWebviewManager;
import com.eltatro.base.crn.manager.TPCRNActivityShadow;
import com.eltatro.base.crn.manager.lottie.LottieAnimationViewManager;
import com.eltatro.base.environment.TPEnvConfig;
import com.eltatro.base.helper.BusCall;
import com.eltatro.base.helper.TPBusObjectHelper;
import com.eltatro.base.helper.pay.CRNPayPlugin;
import com.eltatro.base.route.TPRouter;
import com.eltatro.base.storage.SimpleStorage;
import com.eltatro.base.util.util.DeviceInfoUtil;
import com.eltatro.base.view.LoadingDialog;
import com.ctrip.ibu.crnplugin.crnwebview.RNCWebViewPackage;
import com.ctrip.ibu.crnplugin.modules.CRNTurboModuleInit;

import com.ctrip.ibu.utility.ActivityStack;
import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.env.Env;
import ctrip.flipper.business.FlipperBusinessUtil;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.network.NetworkConfigManager;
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
import ctrip.android.reactnative.modules.NativeCRNHTTPClientModule;
import ctrip.android.reactnative.modules.NativeChannelModule;
import ctrip.android.reactnative.modules.NativeLoadingModule;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.preloadv2.CRNBaseActivityV2;
import ctrip.android.reactnative.tools.CRNLoggingDelegate;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.business.comm.CommConfig;
import ctrip.crn.instance.CRNLoadLibrariesEntry;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.sp.SharedPreferenceUtil;
import ctrip.foundation.storage.CTKVStorage;
import ctrip.foundation.util.AppInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BaseLibsInit {

    /**
     * Read by the PatchProxy.proxy guards in this class's static methods; each anonymous class
     * below declares its own field with this name, which its instance methods use instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The storage file and key (with SERVERSUBENV) under which the server sub-environment is kept
     * in CTKVStorage; both the static block and getSubEnv read this pair.
     */
    public static final String SYSTEM_PARAMETER_FILE = "SystemParams";
    public static final String SERVERSUBENV = "server_sub_env";
    public static String SOURCEID = "8892";
    public static final String SYSTEMCODE = "36";
    public static String SERVER_IP_TEST = "10.2.29.231";
    public static int PORT_TEST = 443;
    public static String PAYMENT_IP_TEST = "10.2.240.118";
    public static int PAYMENT_PORT_TEST = 443;

    public static final String MAIN_IP_SPECIAL_PRODUCT = "203.0.113.10";
    public static final int MAIN_PORT_SPECIAL_PRODUCT = 443;
    public static final String PAYMENT_IP_SPECIAL_PRODUCT = "203.0.113.10";
    public static final int PAYMENT_PORT_SPECIAL_PRODUCT = 443;

    //FAT测试环境判断
    public static String ServerSubEnvValue = "fat22";
    static {
        // Runs once, when the class is first loaded, and replaces the initializer's value with the
        // stored sub-environment. If nothing is stored, the same default is used, so getSubEnv
        // normally finds a non-empty cached value in FAT.
        ServerSubEnvValue= CTKVStorage.getInstance().getString(BaseLibsInit.SYSTEM_PARAMETER_FILE,
                SERVERSUBENV, "fat22");
    }

    public static void init(Application app) {

    }

    /**
     * Builds the SOTP network option: a client ID provider that bridges to ClientID and
     * DeviceUtil, plus a developer test config in debug builds only.
     */
    private static NetworkConfigManager.SOTPConfigOption getSOTPConfigOption() {
        // If PatchProxy reports isSupported, a patched implementation has handled the call, and
        // its result is returned instead of running the body below. The same guard opens most
        // methods in this class.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6905, new Class[0], NetworkConfigManager.SOTPConfigOption.class);
        if (proxy.isSupported) {
            return (NetworkConfigManager.SOTPConfigOption) proxy.result;
        }
        NetworkConfigManager.SOTPConfigOption sOTPConfigOption = new NetworkConfigManager.SOTPConfigOption();
        // The provider never reports a new client ID, stores any ID it is given through ClientID,
        // and offers the Android ID when the client must create one.
        sOTPConfigOption.setClientIDProvider(new CommConfig.SOTPClientIDProvider() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean isCurrentNewClientID() {
                return false;
            }

            @Override
            public void saveClientID(String clientId) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{clientId}, this, changeQuickRedirect, false, 6908, new Class[]{String.class}, Void.TYPE);
                if (!proxy.isSupported) {
                    ClientID.saveClientID(clientId);
                }
            }

            @Override
            public String getClientIDCreateByClient() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6909, new Class[0], String.class);
                return proxy.isSupported ? (String) proxy.result : DeviceUtil.getAndroidID();
            }
        });
        // The bus route may return null or an object of another type; the instanceof check covers
        // both, and in those cases the dev test config is simply left unset.
        if (TPEnvConfig.isAppDebug()) {
            Object sOTPTestConfig = BusCall.busCall("flight/getSOTPTestConfig");
            if (sOTPTestConfig instanceof CommConfig.SOTPTestConfig) {
                sOTPConfigOption.setDevTestConfig((CommConfig.SOTPTestConfig) sOTPTestConfig);
            }
        }
        return sOTPConfigOption;
    }


    /**
     * Outside FAT this always returns an empty string, whatever is cached. In FAT it returns the
     * cached value when that is non-empty, and otherwise re-reads storage with an empty default
     * and caches that result. Example: FAT with cache "fat22" gives "fat22"; FAT with an empty
     * cache and no stored key gives "" and caches "".
     */
    @Deprecated
    public static String getSubEnv() {
        if (Env.isFAT() && ServerSubEnvValue != null && ServerSubEnvValue.length() > 0) {
            return ServerSubEnvValue;
        }
        String str = "";
        // This check is reached both when the environment is not FAT and when the cache is empty.
        // Only the second case goes on to the storage read.
        if (!Env.isFAT()) {
            return str;
        }
        String string = CTKVStorage.getInstance().getString(SYSTEM_PARAMETER_FILE, SERVERSUBENV, str);
        ServerSubEnvValue = string;
        return string;
    }

    /**
     * Registers the context, UI and router configs with CRNConfig, then the core plugins. The
     * framework calls back into these configs later, so their methods must keep working after this
     * method returns.
     */
    public static void initCRN(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 6906, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        CRNConfig.init(new CRNConfig.CRNContextConfig() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Application getApplication() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6918, new Class[0], Application.class);
                // CRN receives the application from PalApplication.getInstance(), not from the
                // context passed to initCRN.
                return proxy.isSupported ? (Application) proxy.result : PalApplication.getInstance();
            }

            @Override
            public CRNActivityShadow getCRNActivityShadow() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6917, new Class[0], CRNActivityShadow.class);
                // A new TPCRNActivityShadow is created on each call; none is cached.
                return proxy.isSupported ? (CRNActivityShadow) proxy.result : new TPCRNActivityShadow();
            }

            @Override
            public CRNFragmentShadow getCRNFragmentShadow() {
                return null;
            }

            @Override
            public boolean needHookResource() {
                return true;
            }

            @Override
            public boolean isAutoTestConfig() {
                return false;
            }

            @Override
            public boolean isCRNConfigReady() {
                return true;
            }

            @Override
            public boolean blockUBTLogByProductName(Map<String, ?> map) {
                return false;
            }

            @Override
            public String renderABType() {
                return "";
            }

            @Override
            public NativeChannelModule.ChannelInfo getChannelInfo() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6920, new Class[0], NativeChannelModule.ChannelInfo.class);
                return proxy.isSupported ? (NativeChannelModule.ChannelInfo) proxy.result : new NativeChannelModule.ChannelInfo();
            }

            @Override
            public boolean syncLoadScript() {
                return false;
            }

            @Override
            public CRNInstanceCacheManager.ReuseInstanceConfig getReuseInstanceConfig() {
                return null;
            }

            @Override
            public boolean disableDebugIconForAutoTest(Activity activity) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 6910, new Class[]{Activity.class}, Boolean.TYPE);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                // The debug icon stays hidden unless the "enableRNDebug" flag has been stored as
                // true, and the flag defaults to false when unset.
                return !SimpleStorage.INSTANCE.getJ("enableRNDebug", false).booleanValue();
            }

            @Override
            public NativeCRNHTTPClientModule.CRNNetworkHook getCRNNetworkHook() {
                return null;
            }

            @Override
            public boolean hasResumedActivity() {
                return false;
            }

            @Override
            public void checkToSetCookie() {
            }

            @Override
            public Map<String, String> getDeviceInfo() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6921, new Class[0], Map.class);
                return proxy.isSupported ? (Map) proxy.result : DeviceInfoUtil.getDeviceInfoMap();
            }

            @Override
            public void logMarketPagePerformance(String str, String str2, Map<String, String> map) {
            }

            @Override
            public boolean ignoreSoLibLoadFailed() {
                return false;
            }

            @Override
            public Activity getCurrentActivity() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6919, new Class[0], Activity.class);
                return proxy.isSupported ? (Activity) proxy.result : FoundationContextHolder.getCurrentActivity();
            }

            @Override
            public void correctCurrentActivity(CtripBaseActivity ctripBaseActivity) {
            }

            // Returns the built-in plugins first and then those supplied by the
            // "flight/getFlightCRNPlugins" bus route. It uses the Context captured from initCRN's
            // parameter for the bus call.
            @Override
            public List<CRNPlugin> getExtCRNPlugins() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6912, new Class[0], List.class);
                if (proxy.isSupported) {
                    return (List) proxy.result;
                }
                ArrayList arrayList = new ArrayList();
                // The bus result is cast without a check, so the route must return a List of
                // CRNPlugin objects.
                List list = (List) BusCall.busCall(context, "flight/getFlightCRNPlugins");
                arrayList.addAll(Arrays.asList(new CRNPlugin[]{new TPCRNModuleRouterPlugin(), new CRNDevicePlugin(),
                        new CRNAccountPlugin(), new CRNTPHttpFTPlugin(), new CRNSplitTicketInfoPlugin(),
                        new CRNAPPCommonPlugin(), new CRNOrderDBPlugin(), new CRNSecurityPlugin(), new CRNLogPlugin(),
                        new CRNTPConfigPlugin(), new CRNStoragePlugin(), new CRNOtherPlugin(), new CRNParamsPlugin(),
                        TPBusObjectHelper.getCRNJumpPlugin(), TPBusObjectHelper.getCRNTPDialogPlugin(),
                        TPBusObjectHelper.getCRNTPImagePickerPlugin(), new CRNGarvoRiaPlugin(), new CRNPayPlugin(),
                        new CRNCurrencyPlugin(), new TPCRNPushConfigPlugin()}));
                // Bus-provided plugins are appended after the built-ins, so the built-ins keep
                // their positions at the front of the returned list.
                arrayList.addAll(list);
                return arrayList;
            }

            @Override
            public List<NativeModule> getExtNativeModules(ReactApplicationContext reactApplicationContext) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 6913, new Class[]{ReactApplicationContext.class}, List.class);
                // The bus route yields a single NativeModule, which is wrapped into a one-element
                // list; the reactApplicationContext is forwarded to the route as its argument.
                return proxy.isSupported ? (List) proxy.result : Arrays.asList((NativeModule) BusCall.busCall(context, "flight/getFlightNativeModules", reactApplicationContext));
            }

            @Override
            public List<ViewManager> getExtViewManagers(ReactApplicationContext reactApplicationContext) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reactApplicationContext}, this, changeQuickRedirect, false, 6914, new Class[]{ReactApplicationContext.class}, List.class);
                if (proxy.isSupported) {
                    return (List) proxy.result;
                }
                ArrayList arrayList = new ArrayList();
                // Lottie and webview managers come first, followed by whatever collection the
                // "flight/getExtViewManagers" route returns.
                arrayList.addAll(Arrays.asList(new LottieAnimationViewManager(), new CRNReactWebviewManager()));
                arrayList.addAll((Collection) BusCall.busCall(context, "flight/getExtViewManagers"));
                return arrayList;
            }

            @Override
            public String getSubEnv() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6915, new Class[0], String.class);
                // Delegates to TPEnvConfig instead of this class's static getSubEnv, so the two
                // can give different answers.
                return proxy.isSupported ? (String) proxy.result : TPEnvConfig.INSTANCE.getSubEnv();
            }

            @Override
            public void registerBusinessTurboModule() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6911, new Class[0], Void.TYPE);
                if (!proxy.isSupported) {
                    // Registers the business turbo modules on the framework's request; this config
                    // only forwards the call.
                    CRNTurboModuleInit.registerCRNBusinessTurboModule();
                }
            }

            @Override
            public List<ReactPackage> getExtReactPackages() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6916, new Class[0], List.class);
                if (proxy.isSupported) {
                    return (List) proxy.result;
                }
                // Exactly two extra React packages are supplied: the webview package and the
                // localization package.
                return Arrays.asList(new RNCWebViewPackage(), new IBURNL10nReactPackage());
            }
        }, new CRNConfig.CRNUIConfig() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // The two fields are paired state shared by showIconicLoadingV2 and
            // hideIconicLoadingV2. Both are null while no dialog exists, and loadingActivity
            // records which activity the current builder was created for.
            LoadingDialog.Builder loadingDialogBuilder = null;
            Activity loadingActivity = null;

            @Override
            public int getCRNLoadingViewResId() {
                return 2131427713;
            }

            @Override
            public int getCRNActivityLayoutResId() {
                return 2131428211;
            }

            @Override
            public int getCRNFragmentLayoutResId() {
                return 2131427711;
            }

            @Override
            public String getLoadingText() {
                return "Loading";
            }

            @Override
            public String getLoadingFailedText() {
                return "Load failed";
            }

            @Override
            public String getRetryText() {
                return "Please try again";
            }

            @Override
            public String getToastPermissionMsg() {
                return "您已关闭了System_Alert_window访问权限，为了保证功能的正常使用，请前往系统设置页面开启";
            }

            @Override
            public void showIconicLoadingV2(Activity activity, NativeLoadingModule.ProgressParams progressParams, NativeLoadingModule.OnMaskBackCallback onMaskBackCallback) {
                if (!PatchProxy.proxy(new Object[]{activity, progressParams, onMaskBackCallback}, this, changeQuickRedirect, false, 6922, new Class[]{Activity.class, NativeLoadingModule.ProgressParams.class, NativeLoadingModule.OnMaskBackCallback.class}, Void.TYPE).isSupported) {
                    try {
                        // The first call creates and shows a dialog bound to the given activity.
                        // Later calls reuse that builder until hideIconicLoadingV2 clears it; a
                        // different activity gets a new dialog and the old one is dismissed.
                        if (this.loadingDialogBuilder != null && this.loadingActivity != activity) {
                            try {
                                // A failure while dismissing the old dialog is ignored, so
                                // switching activities still ends with a fresh builder for the new
                                // one.
                                this.loadingDialogBuilder.setdismiss();
                            } catch (Exception ignored) {
                            }
                            this.loadingDialogBuilder = null;
                        }
                        if (this.loadingDialogBuilder == null) {
                            this.loadingDialogBuilder = new LoadingDialog.Builder(activity);
                            this.loadingActivity = activity;
                            this.loadingDialogBuilder.create().show();
                        }
                        // show() runs on every call, including the first, which has just called
                        // create().show(). Example: two calls from one activity create one dialog
                        // and call show on the same builder twice.
                        this.loadingDialogBuilder.show();
                    } catch (Exception e) {
                        // Any exception is only printed and does not reach the CRN caller, so a
                        // failed show leaves the page without a loading dialog.
                        e.printStackTrace();
                    }
                }
            }

            // The error, mask and icon hooks are empty, so among the UI callbacks only the iconic
            // loading pair has a visible effect.
            public void onShowError(Context context) {
            }

            public void showMaskView(Activity activity, NativeLoadingModule.ProgressParams progressParams, NativeLoadingModule.OnMaskBackCallback onMaskBackCallback) {
            }

            public void hideMaskView(Activity activity, String str, ReadableMap readableMap, Callback callback) {
            }

            public void showIconView(Activity activity, String str, ReadableMap readableMap, Callback callback) {
            }

            public void hideIconView(Activity activity, String str, ReadableMap readableMap, Callback callback) {
            }

            // The activity and other arguments are ignored; whichever dialog is current gets
            // dismissed. Clearing both fields lets the next show call create a new dialog, even
            // for the same activity.
            public void hideIconicLoadingV2(Activity activity, String str, ReadableMap readableMap, Callback callback) {
                if (!PatchProxy.proxy(new Object[]{activity, str, readableMap, callback}, this, changeQuickRedirect, false, 6923, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}, Void.TYPE).isSupported) {
                    try {
                        if (this.loadingDialogBuilder != null) {
                            this.loadingDialogBuilder.setdismiss();
                            this.loadingDialogBuilder = null;
                            this.loadingActivity = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            public void clearMaskAndDialogs(Activity activity) {
            }
        }, new CRNConfig.CRNRouterConfig() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public IPageManager getPageManager() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6924, new Class[0], IPageManager.class);
                // Each call returns a new IPageManager whose popPageWithCallback does nothing.
                return proxy.isSupported ? (IPageManager) proxy.result : new IPageManager() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void popPageWithCallback(ActivityStack.ActivityProxy activityProxy, String str, JSONObject jSONObject) {
                    }
                };
            }

            @Override
            public void logCRNPage(String str) {
            }

            // An empty URL is ignored. A non-empty one is routed with the URL as target and the
            // second string as the page title. Both paths return false.
            @Override
            public boolean openUrl(Context context, String str, String str2) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, str, str2}, this, changeQuickRedirect, false, 6925, new Class[]{Context.class, String.class, String.class}, Boolean.TYPE);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                if (!TextUtils.isEmpty(str)) {
                    TPRouter.with(context).target(str).title(str2).start();
                }
                return false;
            }

            @Override
            public void gotoHome(Activity activity) {
                if (!PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 6926, new Class[]{Activity.class}, Void.TYPE).isSupported) {
                    // Always routes to the fixed main-activity path; the activity only serves as
                    // the router's context.
                    TPRouter.with(activity).target("/common/MainActivity").start();
                }
            }

            @Override
            public void handleCRNProfile(Activity activity) {
            }
        });

        // Runs after CRNConfig.init, registering the core plugins from CRNProvider with the shared
        // plugin manager.
        CRNPluginManager.get().registCorePulgins(CRNProvider.providePlugins());
        CRNInstanceManager.isReactInstanceReady(null);
        ResourceDrawableIdHelper.setCRNLocalSourceHandler(null);
        CRNInstanceManager.hasCRNPage(null);
        ResourceDrawableIdHelper.setCRNLocalSourceHandler(null);
    }

    /**
     * Set to true only when the debug libraries load and report 0. When true, the default
     * SoLoader.init call is skipped. Nothing in this class resets it.
     */
    private static boolean loadAllLibsDone = false;

    /**
     * Loads the native libraries, either the debug set from an installed package or the default
     * set via SoLoader, then installs the CRN logging delegate. Example: a release build without
     * dev tools fails the first condition, so the flag stays false and SoLoader.init runs.
     */
    public static void initCRNLoadLibrary(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, null, changeQuickRedirect, true, 6904, new Class[]{Application.class}, Void.TYPE).isSupported) {
            return;
        }
        // With dev tools enabled in the main process, try loading the debug libraries from the installed package
        if (AppInfoUtil.isMainProcess(application) && FlipperBusinessUtil.isTripToolsEnable()
                && SimpleStorage.INSTANCE.getJ("DEBUG_SHOW_DEV_TOOLS", false).booleanValue()
                && StringUtil.equals(SharedPreferenceUtil.getString("AllowCRNDevToolsDebug", "true"), "true")
                && PackageInstallManager.installProductFromAppPackage(CRNLoadLibrariesEntry.getLibrariesModuleName())
                == PackageInstallManager.ePackageInstallState.Package_Install_Success
                && CRNLoadLibrariesEntry.gotoLoadDebugLibraries(PackageUtil.getWebappWorkDirByModule(CRNLoadLibrariesEntry.getLibrariesModuleName())
                .getAbsolutePath()) == 0) {
            loadAllLibsDone = true;
        }
        // If any condition above fails, including a package install result other than success or a
        // non-zero return from the debug loader, the flag stays false and this default path runs.
        if (!loadAllLibsDone) {
            SoLoader.init(application, false);
        }
        // The logging delegate is installed on both library paths.
        FLog.setLoggingDelegate(new CRNLoggingDelegate());
        try {
            // Catching Throwable also covers link errors from native loading, so a failure here is
            // silently ignored and startup continues.
            ReactInstanceManager.initializeSoLoaderIfNecessary(application);
        } catch (Throwable unused) {
        }
    }

    /**
     * Configures the UI watcher: it registers the CRN activity classes, excludes one activity,
     * shows a timing toast when logging is enabled, and supplies webview pages with a JS file read
     * from a hybrid package.
     */
    public static void initUIWatch(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, null, changeQuickRedirect, true, 6907, new Class[]{Application.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            CTUIWatch.CTUIWatchConfigBuilder cTUIWatchConfigBuilder = new CTUIWatch.CTUIWatchConfigBuilder();
            // Both CRN base activity classes are registered, so pages built on either base are
            // watched.
            cTUIWatchConfigBuilder.addCrnBaseClass(CRNBaseActivity.class);
            cTUIWatchConfigBuilder.addCrnBaseClass(CRNBaseActivityV2.class);
            // The watcher's debug mode follows the same LogUtil.xlgEnabled switch that gates the
            // timing toast below.
            cTUIWatchConfigBuilder.setDEBUG(LogUtil.xlgEnabled());
            HashSet<String> blackList = new HashSet<>();
            blackList.add("sdk.meizu.auth.ui.AuthActivity");
            // Activities named in this set are excluded from watching; only one class is listed.
            cTUIWatchConfigBuilder.setWatchBlackList(blackList);
            CTUIWatch.getInstance().init(application, cTUIWatchConfigBuilder.build(), new WatchCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void startCheck() {
                }

                @Override
                public void callback(final WatchEntry watchEntry) {
                    // A toast is shown only for a non-null entry with an empty error type, and
                    // only when logging is enabled. Entries with an error type are ignored.
                    if (!PatchProxy.proxy(new Object[]{watchEntry}, this, changeQuickRedirect, false, 6927, new Class[]{WatchEntry.class}, Void.TYPE).isSupported && watchEntry != null && TextUtils.isEmpty(watchEntry.getErrorType()) && LogUtil.xlgEnabled()) {
                        // Seconds are computed as (finish - start + offset) / 1000 in float.
                        // Example: start 1000, finish 3500, offset 200 gives 2700 / 1000 = 2.7.
                        final float endTime = ((float) ((watchEntry.getFinishTime() - watchEntry.getStartTime()) + watchEntry.getTimeOffset())) / 1000.0f;
                        // Posting to the UI thread lets the toast run on the main thread wherever
                        // the callback is invoked. The entry and the computed time are captured as
                        // finals for the runnable.
                        ThreadUtils.runOnUiThread(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public void run() {
                                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6928, new Class[0], Void.TYPE).isSupported) {
                                    // The toast shows the page type, the computed seconds and the
                                    // number of checks the watcher made.
                                    CommonUtil.showSingleToast(watchEntry.getPageType() + "页面显示时间：" + endTime + "秒,检测了" + watchEntry.getCheckTimes() + "次");
                                }
                            }
                        });
                    }
                }
            });
            CTUIWatch.getInstance().setUIWatchJsProvider(new WebviewWatchExecutor.UIWatchJSProvider() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public String getUIWatchJS() {
                    // Called whenever the watcher needs the script: it installs the "h5_common"
                    // package, reads uiwatch.js from that package's directory, and returns null
                    // when the file is absent.
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6929, new Class[0], String.class);
                    if (proxy.isSupported) {
                        return (String) proxy.result;
                    }
                    // The install call runs on every request, before the file check, so the script
                    // path is resolved against the package's current install directory.
                    PackageInstallManager.installPackageForProduct("h5_common");
                    File file = new File(PackageUtil.getHybridModuleDirectoryPath("h5_common") + "/uiwatch.js");
                    if (file.exists()) {
                        return FileUtil.file2String(file);
                    }
                    return null;
                }
            });
        } catch (Exception e2) {
            // A failure anywhere in the setup is printed and swallowed. Depending on where it
            // occurs, the watcher may be left without the JS provider or without initialization.
            e2.printStackTrace();
        }
    }
}
