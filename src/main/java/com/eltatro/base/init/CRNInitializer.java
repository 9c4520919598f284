/*
 * Sets up the app's CRN React Native runtime. It routes the shared image loader to the image
 * library, hands CRNConfig three config objects (context, UI and router) that supply native
 * modules, React packages, plugins, view managers, layouts and a loading dialog, loads native
 * libraries, installs keyboard dialogs and image URI rewriting, and starts page-render watching.
 * Startup code calls the static entry points. initCRNProviders also runs on the first
 * getExtViewManagers call, and a static flag makes its providers install once. Static state covers
 * whether debug libraries were loaded and whether providers are set; the UI config holds the
 * loading dialog.
 */
package com.eltatro.base.init;

import com.ctrip.ibu.crnplugin.modules.CRNTurboModuleInit;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.ctrip.apm.uiwatch.CTUIWatch;
import com.ctrip.apm.uiwatch.WatchCallback;
import com.ctrip.apm.uiwatch.WatchEntry;
import com.ctrip.apm.uiwatch.UIWatchJs;
import com.ctrip.ibu.cargo.ReactNative.CargoRNPackage;
import com.ctrip.ibu.crnplugin.CRNCTDeeplinkCacheManagerPlugin;
import com.ctrip.ibu.crnplugin.CRNIBUAccountPlugin;
import com.ctrip.ibu.crnplugin.CRNIBUApplicationPlugin;
import com.ctrip.ibu.crnplugin.CRNIBUOrderLayerPlugin;
import com.ctrip.ibu.crnplugin.CRNIBUUspLoadingPlugin;
import com.ctrip.ibu.crnplugin.IBUCRNCMPCPlugin;
import com.ctrip.ibu.crnplugin.IBUCRNCargoPlugin;
import com.ctrip.ibu.crnplugin.IBUCRNCheckVersionPlugin;
import com.ctrip.ibu.crnplugin.IBUCRNCountryPlugin;
import com.ctrip.ibu.crnplugin.IBUCRNCurrencyPlugin;
import com.ctrip.ibu.crnplugin.IBUCRNDatePickerNewPlugin;
import com.ctrip.ibu.crnplugin.IBUCRNDialogPlugin;
import com.ctrip.ibu.crnplugin.IBUCRNFloatingCallPlugin;
import com.ctrip.ibu.crnplugin.IBUCRNHotelTravelMapPlugin;
import com.ctrip.ibu.crnplugin.IBUCRNI18nPlugin;
import com.ctrip.ibu.crnplugin.IBUCRNImagePreviewPlugin;
import com.ctrip.ibu.crnplugin.IBUCRNLocationPlugin;
import com.ctrip.ibu.crnplugin.IBUCRNLottiePlugin;
import com.ctrip.ibu.crnplugin.IBUCRNMenuPlugin;
import com.ctrip.ibu.crnplugin.IBUCRNNumberValidatePlugin;
import com.ctrip.ibu.crnplugin.IBUCRNPdfPlugin;
import com.ctrip.ibu.crnplugin.IBUCRNPermissionPlugin;
import com.ctrip.ibu.crnplugin.IBUCRNPickerViewPlugin;
import com.ctrip.ibu.crnplugin.IBUCRNRatePlutin;
import com.ctrip.ibu.crnplugin.IBUCRNSamsungWalletPlugin;
import com.ctrip.ibu.crnplugin.IBUCRNSharePlugin;
import com.ctrip.ibu.crnplugin.IBUCRNSnackPlugin;
import com.ctrip.ibu.crnplugin.IBUCRNToastPlugin;
import com.ctrip.ibu.crnplugin.IBUCRNTripKitInfoPlugin;
import com.ctrip.ibu.crnplugin.IBUCRNVibrationPlugin;
import com.ctrip.ibu.crnplugin.IBUCRNWalletPlugin;
import com.ctrip.ibu.crnplugin.IBUCommonDatePickerPlugin;
import com.ctrip.ibu.crnplugin.IBUDatePickerPlugin;
import com.ctrip.ibu.crnplugin.IBUFeedbackPlugin;
import com.ctrip.ibu.crnplugin.IBULoadingPlugin;
import com.ctrip.ibu.crnplugin.IBULogPlugin;
import com.ctrip.ibu.crnplugin.IBUMarketBannerTracePlugin;
import com.ctrip.ibu.crnplugin.IBUQRCodePlugin;
import com.ctrip.ibu.crnplugin.IBUTextMeasureModule;
import com.ctrip.ibu.crnplugin.IBUTripGeomSwitchModule;
import com.ctrip.ibu.crnplugin.IBUUpdateToolPlugin;
import com.ctrip.ibu.crnplugin.TripCRNPdfPlugin;
import com.ctrip.ibu.crnplugin.TripKitGDPRPlugin;
import com.ctrip.ibu.crnplugin.TripSnackBarPlugin;
import com.ctrip.ibu.crnplugin.browser.IBUCRNBrowserPlugin;
import com.ctrip.ibu.crnplugin.calendar.IBUCRNCalendarPlugin;
import com.ctrip.ibu.crnplugin.calendar.IBUCRNSystemCalendarPlugin;
import com.ctrip.ibu.crnplugin.campain.IBUTvcStampModule;
import com.ctrip.ibu.crnplugin.crnmap.CRNMapMarkerCardViewManager;
import com.ctrip.ibu.crnplugin.crnmap.CRNMapMarkerIconViewManager;
import com.ctrip.ibu.crnplugin.crnmap.CRNMapNavBarTitleViewManager;
import com.ctrip.ibu.crnplugin.crnmap.CRNMapToolBarViewManager;
import com.ctrip.ibu.crnplugin.crnwebview.AutoHeightWebViewManager;
import com.ctrip.ibu.crnplugin.crnwebview.RNCWebViewPackage;
import com.ctrip.ibu.crnplugin.loadingview.IBULoadingViewManager;
import com.ctrip.ibu.crnplugin.lottie.LottieAnimationManager;
import com.ctrip.ibu.crnplugin.manager.IBUReactTextInputManger;
import com.ctrip.ibu.crnplugin.manager.IBUReactWebViewManager;
import com.ctrip.ibu.crnplugin.newcrnmap.CRNMapModule;
import com.ctrip.ibu.crnplugin.newcrnmap.CRNMapPopupViewManager;
import com.ctrip.ibu.crnplugin.newcrnmap.CRNMapProxyViewManager;
import com.ctrip.ibu.crnplugin.newcrnmap.CRNMapProxyViewStyleHelperPlugin;
import com.ctrip.ibu.crnplugin.newcrnmap.CRNMapV3StyleHelperPlugin;
import com.ctrip.ibu.crnplugin.newcrnmap.CRNMapViewV3BizTypePlugin;
import com.ctrip.ibu.crnplugin.newcrnmap.CRNMapViewV3Manager;
import com.ctrip.ibu.crnplugin.picker.CRNPickerManager;
import com.ctrip.ibu.crnplugin.picker.DateTimePickerManager;
import com.ctrip.ibu.crnplugin.picker.IBUDatePickerManagerView;
import com.ctrip.ibu.crnplugin.picker.IBUDatePickerManagerViewNew;
import com.ctrip.ibu.crnplugin.search.history.IBUCRNSearchHistoryPlugin;
import com.ctrip.ibu.crnplugin.slider.IBUSliderManager;
import com.ctrip.ibu.framework.baseview.widget.cmtv2.crn.IBUCRNCMTPackage;
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication.TGComponentPlugin;
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication.TGPlugin;
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.containerview.TGFullOrSemiContainerViewManager;
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.exposureview.TGExposureViewManager;
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.listview.TGListViewManager;
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.TGRichTextViewManager;
import com.ctrip.ibu.framework.cmpc.CMPC;
import com.ctrip.ibu.framework.common.crn.reactpackage.IBUReactPackage;
import com.ctrip.ibu.framework.common.market.Inapp_order_attribution.plugin.IBUCRNUpLoadOrderInfoPlugin;
import com.ctrip.ibu.localization.plugin.IBURNL10nReactPackage;
import com.facebook.common.logging.FLog;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.PixelUtil;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.views.imagehelper.ResourceDrawableIdHelper;
import com.facebook.soloader.SoLoader;
import com.eltatro.base.component.web.core.TPH5Container;
import com.eltatro.base.crn.CRNAPPCommonPlugin;
import com.eltatro.base.crn.CRNAccountPlugin;
import com.eltatro.base.crn.CRNCookieStatementPlugin;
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
import com.eltatro.base.crn.CRNTrainTripPlugin;
import com.eltatro.base.crn.TPCRNModuleRouterPlugin;
import com.eltatro.base.crn.TPCRNPushConfigPlugin;
import com.eltatro.base.crn.TPCRNToastPlugin;
import com.eltatro.base.crn.TTTrainFilePlugin;
import com.eltatro.base.crn.TTTrainWalletPlugin;
import com.eltatro.base.crn.TrainTTTextMeasurePlugin;
import com.eltatro.base.crn.crnwebview.CRNReactWebviewManager;
import com.eltatro.base.crn.manager.TPRailHoloViewManager;
import com.eltatro.base.crn.manager.lottie.LottieAnimationViewManager;
import com.eltatro.base.crn.module.IBUThemeManageModule;
import com.eltatro.base.environment.TPEnv;
import com.eltatro.base.helper.pay.CRNPayPlugin;
import com.eltatro.base.util.util.DeviceInfoUtil;
import com.eltatro.base.view.LoadingDialogHelper;
import com.eltatro.train.R;

import com.ctrip.ibu.utility.ActivityStack;
import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.flipper.business.FlipperBusinessUtil;
import ctrip.android.basebusiness.ui.keyboard.CtripKeyboardDialog;
import ctrip.android.basebusiness.ui.keyboard.CtripKeyboardType;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.basebusiness.utils.Tick;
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
import ctrip.android.reactnative.modules.NativeCRNEventModule;
import ctrip.android.reactnative.modules.NativeCRNHTTPClientModule;
import ctrip.android.reactnative.modules.NativeChannelModule;
import ctrip.android.reactnative.modules.NativeLoadingModule;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.preloadv2.CRNBaseActivityV2;
import ctrip.android.reactnative.tools.CRNLoggingDelegate;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.android.view.h5.view.H5Container;
import ctrip.android.view.h5v2.view.H5PreRender;
import ctrip.business.crnviews.videoplayer.CRNVideoPlayerManager;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.business.imageloader.util.ImageLoaderUrlTransUtil;
import ctrip.crn.image.CRNImageResourceHandler;
import ctrip.crn.image.CRNResourceUriHelper;
import ctrip.crn.instance.CRNLoadLibrariesEntry;
import ctrip.crn.keyboard.CRNKeyboardDialog;
import ctrip.crn.keyboard.CRNKeyboardEditText;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.collect.app.replay.CRNReplayCollectModule;
import ctrip.foundation.sp.SharedPreferenceUtil;
import ctrip.foundation.storage.CTKVStorage;
import ctrip.foundation.util.AppInfoUtil;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import app.bridge.BusCaller;
import app.bridge.LoginPayBridge;
import app.pay.crn.PayReactPackage;
import app.shared.ImageLoader2;
import app.shared.UIImageLoaderProxy;
import app.router.UrlRouter2;
import app.storage.AppPrefs;
import app.common.ServerEnvConfig;
import app.locale.HelpUrls;
import app.activityresult.CRNUIWatchShadow;
import flight.plugin.FlightPluginProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stateless entry points plus a few public static values. Every method is static, so the class is
 * never instantiated here.
 */
public class CRNInitializer {
    /**
     * Public mutable statics that callers may read or overwrite. Nothing in this class reads
     * appId, port, host or securePort.
     */
    public static String appId = "8892";
    public static int port = 443;
    public static String host = "10.2.240.118";
    public static int securePort = 443;
    /**
     * Evaluated once, at class load, from key-value storage group "SystemParams" and key
     * "server_sub_env", with the literal used when nothing is stored. getSubEnv below reads
     * ServerEnvConfig instead, not this field.
     */
    public static String subEnv = CTKVStorage.getInstance().getString("SystemParams", "server_sub_env", "fat22");

    /**
     * Takes the application but performs no work, so calling it at any point before or after the
     * other initializers has no effect.
     */
    public static void preInit(Application application) {
    }

    /**
     * Installs an adapter as the UIImageLoaderProxy delegate, so code that loads images through
     * the proxy is served by CtripImageLoader. Calling it again replaces the delegate with a fresh
     * adapter.
     */
    public static void initImageLoader() {
        UIImageLoaderProxy.getInstance().setDelegate(new ImageLoader2() {
            @Override
            public Bitmap getBitmap(String url) {
                // Synchronous load that blocks the calling thread until the bitmap is available.
                // The second argument is passed as null.
                return CtripImageLoader.getInstance().loadBitmapSync(url, null);
            }

            @Override
            public void loadImage(String url, final UIImageLoaderProxy.ImageLoadingListener listener) {
                // Asynchronous load. The three callbacks forward to the proxy listener, each
                // guarded against a null listener, so a null listener still starts the load but
                // drops every result.
                CtripImageLoader.getInstance().loadBitmap(url, new ImageLoadListener() {
                    @Override
                    public void onLoadingComplete(String uri, ImageView imageView, Bitmap bitmap) {
                        if (listener != null) {
                            listener.onLoadingComplete(uri, imageView, bitmap);
                        }
                    }

                    @Override
                    public void onLoadingFailed(String uri, ImageView imageView, Throwable reason) {
                        if (listener != null) {
                            listener.onLoadingFailed(uri, imageView, reason);
                        }
                    }

                    @Override
                    public void onLoadingStarted(String uri, ImageView imageView) {
                        if (listener != null) {
                            listener.onLoadingStarted(uri, imageView);
                        }
                    }
                });
            }
        });
    }

    /**
     * Sets up CRN: the test-id switch, the context, UI and router configs, and the core plugins.
     */
    public static void initCRNConfig(final Context context) {
        // The switch is fetched when the mobile config for category "testIDToDescSwitch" is ready,
        // so the flag can change after this method returns. With no model or no JSON the global
        // flag keeps its current value; a JSON without "enable" sets it to false.
        CtripMobileConfigManager.getMobileConfigModelByCategoryWhenReady("testIDToDescSwitch", new CtripMobileConfigManager.AsyncCtripMobileConfigCallBack() {
            @Override
            public void getCtripMobileConfigModel(@Nullable CtripMobileConfigManager.CtripMobileConfigModel ctripMobileConfigModel) {
                if (ctripMobileConfigModel != null && ctripMobileConfigModel.configJSON() != null) {
                    // Static field on BaseViewManager, so the value applies to every view manager
                    // in the process, not just the ones registered here.
                    BaseViewManager.ENABLE_TEST_ID_DESC = ctripMobileConfigModel.configJSON().optBoolean("enable", false);
                }

            }
        }, false);

        // Router hooks CRN uses for navigation. Profile handling and page logging are no-ops here,
        // so only URL opening and going home do anything.
        CRNConfig.CRNRouterConfig crnRouterConfig = new CRNConfig.CRNRouterConfig() {
            @Override
            public IPageManager getPageManager() {
                // A new IPageManager is built on every call, and its popPageWithCallback does
                // nothing with the proxy, name or JSON it receives.
                return new IPageManager() {
                    @Override
                    public void popPageWithCallback(ActivityStack.ActivityProxy activityProxy, String s, JSONObject jsonObject) {

                    }
                };
            }

            @Override
            public void logCRNPage(String name) {
            }

            @Override
            public void handleCRNProfile(Activity activity) {
            }

            @Override
            public boolean openUrl(Context context, String url, String pageId) {
                // A null or empty URL skips routing entirely. Otherwise the URL is launched as a
                // page through UrlRouter2, and false is returned in both cases.
                if (!TextUtils.isEmpty(url)) {
                    UrlRouter2.newBuilder(context).setPage(url).launch();
                }
                return false;
            }

            @Override
            public void gotoHome(Activity activity) {
                // Going home always launches the fixed route "/common/MainActivity" from the given
                // activity, whatever page is showing.
                UrlRouter2.newBuilder(activity).setPage("/common/MainActivity").launch();
            }
        };

        // Context config passed to CRNConfig.init. It answers environment questions and supplies
        // the extra native modules, packages, plugins and view managers that each React instance
        // registers.
        CRNConfig.CRNContextConfig crnContextConfig = new CRNConfig.CRNContextConfig() {
            @Override
            public Map<String, String> getDeviceInfo() {
                return DeviceInfoUtil.c();
            }


            @Override
            public CRNActivityShadow getCRNActivityShadow() {
                // A new CRNUIWatchShadow is returned per call, so each CRN activity gets its own
                // shadow. No fragment shadow is supplied (null below).
                return new CRNUIWatchShadow();
            }

            @Override
            public CRNFragmentShadow getCRNFragmentShadow() {
                return null;
            }

            @Override
            public boolean blockUBTLogByProductName(Map<String, ?> map) {
                return false;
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
            public Application getApplication() {
                return FoundationContextHolder.getApplication();
            }

            @Override
            public String getSubEnv() {
                // A sub-environment is reported only when ServerEnvConfig says the environment is
                // FAT. Every other environment gets the empty string, regardless of the static
                // subEnv field.
                if (ServerEnvConfig.getEnv() == TPEnv.FAT) {
                    return ServerEnvConfig.instance.getSubEnv();
                }
                return "";
            }

            @Override
            public void registerBusinessTurboModule() {
                // App-level turbo modules from CRNModuleRegistry are registered before the shared
                // CRN business turbo modules, in that order, each time CRN asks.
                CRNModuleRegistry.registerTurboModules();
                CRNTurboModuleInit.registerCRNBusinessTurboModule();
            }

            @Override
            public boolean isCRNConfigReady() {
                // Reports ready unconditionally; nothing here waits for remote config.
                return true;
            }

            @Override
            public boolean ignoreSoLibLoadFailed() {
                return false;
            }

            @Override
            public boolean isAutoTestConfig() {
                return false;
            }

            @Override
            public void logMarketPagePerformance(String s, String s1, Map<String, String> map) {

            }

            @Override
            public boolean needHookResource() {
                return true;
            }

            @Override
            public boolean syncLoadScript() {
                return false;
            }

            @Override
            public void checkToSetCookie() {
            }

            @Override
            public Bundle getExtInitParams(String s) {
                return null;
            }

            @Override
            public NativeChannelModule.ChannelInfo getChannelInfo() {
                // A new ChannelInfo is built per call, and only its voipChannel is filled, from
                // HelpUrls.appChannel.
                NativeChannelModule.ChannelInfo channelInfo = new NativeChannelModule.ChannelInfo();
                channelInfo.voipChannel = HelpUrls.appChannel;
                return channelInfo;
            }

            @Override
            public List<NativeModule> getExtNativeModules(ReactApplicationContext reactApplicationContext) {
                // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList.
                // Without the copy, the optional module added below would throw
                // UnsupportedOperationException.
                List<NativeModule> list = new ArrayList<>(Arrays.asList(
                        new IBUTvcStampModule(reactApplicationContext),
                        new IBUThemeManageModule(reactApplicationContext),
                        new IBUTextMeasureModule(reactApplicationContext),
                        new IBUTripGeomSwitchModule(reactApplicationContext),
                        new IBUCRNLottiePlugin(reactApplicationContext),
                        new CRNReplayCollectModule(reactApplicationContext),
                        new NativeCRNEventModule(reactApplicationContext)

                ));

                // Asks the bus for a flight native module using the React application context. The
                // result is cast to NativeModule directly, and a null result means no module is
                // appended.
                NativeModule branchModule = (NativeModule) BusCaller.callData(reactApplicationContext, "flight/getFlightNativeModules",
                        reactApplicationContext);

                if (branchModule != null) list.add(branchModule);

                return list;
            }

            @Override
            public List<ReactPackage> getExtReactPackages() {
                // Fixed-size list of six packages. A caller that tries to add to it gets
                // UnsupportedOperationException, because it is not copied.
                return Arrays.asList(new RNCWebViewPackage(),
                        new IBURNL10nReactPackage(),
                        new PayReactPackage(),
                        new IBUReactPackage(),
                        new CargoRNPackage(),
                        new IBUCRNCMTPackage()
                );
            }

            @Override
            public boolean disableDebugIconForAutoTest(Activity activity) {
                // Reads the "enableRNDebug" preference with default false and returns its
                // negation. With the preference unset the debug icon is disabled; setting it to
                // true keeps the icon.
                Boolean isEnableRNDevTool = AppPrefs.INSTANCE.getValue("enableRNDebug", false);
                return !isEnableRNDevTool;
            }

            @Override
            public Activity getCurrentActivity() {
                return FoundationContextHolder.getCurrentActivity();
            }

            @Override
            public String renderABType() {
                return "";
            }

            @Override
            public void correctCurrentActivity(CtripBaseActivity ctripBaseActivity) {
            }

            @Override
            public void sendLoadFailFeedback(final String moduleName, String ttid, String options, final String loadType, String errorType) {
            }

            @Override
            public List<CRNPlugin> getExtCRNPlugins() {
                // Plugins are collected in a growable list because the two source lists below come
                // from Arrays.asList and cannot be extended. Order of addition: app plugins
                // (pals), then shared plugins, then flight plugins.
                List<CRNPlugin> plugins = new ArrayList<>();

                // Flight plugins are fetched first but appended last. A null return is tolerated
                // and simply adds nothing.
                List<CRNPlugin> flightPlugins = FlightPluginProvider.Companion.getCRNPlugins();
                List<CRNPlugin> common = Arrays.asList(new IBUCRNI18nPlugin(),
                        new IBUCRNCalendarPlugin(),
                        new IBULoadingPlugin(),
                        new IBUCRNCountryPlugin(),
                        new IBUDatePickerPlugin(),
                        new IBUCRNLocationPlugin(),
                        new IBULogPlugin(),
                        new IBUCRNSharePlugin(),
                        new IBUCRNFloatingCallPlugin(),
                        new IBUCRNImagePreviewPlugin(),
                        new IBUCRNPickerViewPlugin(),
                        new IBUCRNCurrencyPlugin(),
                        new IBUCRNHotelTravelMapPlugin(),
                        new CRNIBUApplicationPlugin(),
                        new CRNIBUAccountPlugin(),
                        new IBUCRNCMPCPlugin(),
                        new IBUCRNPdfPlugin(),
                        new IBUCommonDatePickerPlugin(),
                        new IBUCRNToastPlugin(),
                        new IBUCRNDialogPlugin(),
                        new IBUCRNPermissionPlugin(),
                        new IBUCRNSnackPlugin(),
                        new IBUCRNSearchHistoryPlugin(),
                        new TripCRNPdfPlugin(),
                        new TripSnackBarPlugin(),
                        new IBUCRNRatePlutin(),
                        new IBUCRNCargoPlugin(),
                        new IBUFeedbackPlugin(),
                        new IBUCRNMenuPlugin(),
                        new CRNMapViewV3BizTypePlugin(),
                        new TripKitGDPRPlugin(),
                        new IBUMarketBannerTracePlugin(),
                        new CRNMapProxyViewStyleHelperPlugin(),
                        new CRNMapV3StyleHelperPlugin(),
                        new CRNMapViewV3BizTypePlugin(),
                        new CRNIBUOrderLayerPlugin(),
                        new CRNIBUUspLoadingPlugin(),
                        new IBUUpdateToolPlugin(),
                        new IBUCRNBrowserPlugin(),
                        new IBUCRNTripKitInfoPlugin(),
                        new IBUQRCodePlugin(),
                        new IBUCRNVibrationPlugin(),
                        new IBUCRNSamsungWalletPlugin(),
                        new IBUCRNWalletPlugin(),
                        new IBUCRNUpLoadOrderInfoPlugin(),
                        new IBUCRNNumberValidatePlugin(),
                        new CRNMapModule(),
                        new IBUCRNSystemCalendarPlugin(),
                        new IBUCRNCheckVersionPlugin(),
                        new CRNCTDeeplinkCacheManagerPlugin(),
                        new TGPlugin(),
                        new TGComponentPlugin(),
                        new IBUCRNDatePickerNewPlugin()
                );

                // App-specific plugins. The three LoginPayBridge entries are whatever instances
                // the bridge returns, and they are added exactly as returned.
                List<CRNPlugin> pals = Arrays.asList(new TPCRNModuleRouterPlugin(),
                        new CRNDevicePlugin(),
                        new CRNAccountPlugin(),
                        new CRNTPHttpFTPlugin(),
                        new CRNSplitTicketInfoPlugin(),
                        new CRNAPPCommonPlugin(),
                        new CRNCookieStatementPlugin(),
                        new CRNOrderDBPlugin(),
                        new CRNSecurityPlugin(),
                        new CRNLogPlugin(),
                        new CRNTPConfigPlugin(),
                        new CRNStoragePlugin(),
                        new CRNOtherPlugin(),
                        new CRNParamsPlugin(),
                        LoginPayBridge.getCrnJumpPlugin(),
                        LoginPayBridge.getCrnTpDialogPlugin(),
                        LoginPayBridge.getCrnTpImagePickerPlugin(),
                        new CRNGarvoRiaPlugin(),
                        new CRNPayPlugin(),
                        new CRNTrainTripPlugin(),
                        new CRNCurrencyPlugin(),
                        new TPCRNPushConfigPlugin(),
                        new TTTrainFilePlugin(),
                        new TTTrainWalletPlugin(),
                        new TrainTTTextMeasurePlugin(),
                        new TPCRNToastPlugin()
                );

                // pals is added before common, so in the returned list every app plugin precedes
                // every shared plugin, and both precede the flight plugins.
                plugins.addAll(pals);
                plugins.addAll(common);

                if (flightPlugins != null) {
                    plugins.addAll(flightPlugins);
                }
                return plugins;
            }

            @Override
            public CRNInstanceCacheManager.ReuseInstanceConfig getReuseInstanceConfig() {
                return null;
            }

            @Override
            public List<ViewManager> getExtViewManagers(ReactApplicationContext reactApplicationContext) {
                // Provider setup runs when CRN first requests view managers. initCRNProviders
                // returns at once on later calls, so the keyboard and image handlers are installed
                // only once.
                initCRNProviders();

                // Copied into an ArrayList so the optional flight view managers can be appended
                // below.
                List<ViewManager> list = new ArrayList<>(Arrays.asList(new LottieAnimationViewManager(),
                        new CRNReactWebviewManager(),
                        new TPRailHoloViewManager(),
                        new CRNMapMarkerCardViewManager(),
                        new CRNMapMarkerIconViewManager(),
                        new CRNMapNavBarTitleViewManager(),
                        new DateTimePickerManager(),
                        new CRNMapToolBarViewManager(),
                        new LottieAnimationManager(),
                        new DateTimePickerManager(),
                        new IBUDatePickerManagerView(),
                        new IBUDatePickerManagerViewNew(),
                        new IBUSliderManager(),
                        new IBULoadingViewManager(),
                        new CRNMapProxyViewManager(),
                        new CRNMapViewV3Manager()
                        , new CRNMapPopupViewManager()
                        , new IBUReactWebViewManager()
                        , new CRNVideoPlayerManager()
                        , new com.ctrip.ibu.crnplugin.crnwebview.CRNReactWebviewManager()
                        , new CRNPickerManager()
                        , new AutoHeightWebViewManager()
                        , new TGRichTextViewManager()
                        , new TGFullOrSemiContainerViewManager()
                        , new TGListViewManager()
                        , new TGExposureViewManager()
                        , new IBUReactTextInputManger()
                ));
                // Unchecked cast of the bus result to a list of ViewManager. When the bus returns
                // null, only the local managers are returned.
                List<ViewManager> flightPlugins = (List<ViewManager>) BusCaller.call(reactApplicationContext, "flight/getExtViewManagers");
                if (flightPlugins != null) {
                    list.addAll(flightPlugins);
                }

                return list;
            }

        };

        CRNConfig.CRNUIConfig crnuiConfig = new CRNConfig.CRNUIConfig() {
            // One loading dialog is shared by the iconic loading calls and the mask calls. It is
            // created lazily for the activity of the first show and reused until a hide clears it;
            // a later show for another activity dismisses it and builds a new one.
            LoadingDialogHelper loadingHelper = null;
            // The activity the shared dialog was built for. It is compared by reference on each
            // show to decide whether the dialog can be reused.
            Activity loadingActivity = null;

            @Override
            public int getCRNActivityLayoutResId() {
                // Layout resources CRN inflates for its activity, fragment and loading view. All
                // three come from this app's R class.
                return R.layout.rn_activity_common;
            }

            @Override
            public int getCRNFragmentLayoutResId() {
                return R.layout.crn_fragment_layout;
            }

            @Override
            public int getCRNLoadingViewResId() {
                return R.layout.crn_loading_view_layout_tp;
            }

            @Override
            public String getToastPermissionMsg() {
                // Message returned for the toast permission prompt. The loading, failure and retry
                // texts below are fixed English strings, and the feedback and keyboard-finish
                // texts are empty.
                return "您已关闭了System_Alert_window访问权限，为了保证功能的正常使用，请前往系统设置页面开启";
            }

            @Override
            public String getLoadingFailedText() {
                return "Load failed";
            }

            @Override
            public String getLoadingFailFeedbackText() {
                return "";
            }

            @Override
            public String getLoadingText() {
                return "Loading";
            }

            @Override
            public String getCRNKeyboardInputFinishText() {
                return "";
            }

            @Override
            public String getRetryText() {
                return "Please try again";
            }

            @Override
            public void onShowError(Context context) {

            }

            @Override
            public void showIconView(Activity activity, String s, ReadableMap readableMap, Callback callback) {

            }

            @Override
            public void hideIconView(Activity activity, String s, ReadableMap readableMap, Callback callback) {

            }

            @Override
            public void	 showIconicLoadingV2(Activity activity, NativeLoadingModule.ProgressParams argP, NativeLoadingModule.OnMaskBackCallback cb) {
                // Trace: a show for activity A builds and shows a dialog. A second show for A
                // reuses it and only updates the text and cancelable flag. A show for activity B
                // dismisses A's dialog, ignoring any failure, and builds a new one for B. Null
                // params give an empty message and a non-cancelable dialog.
                try {
                    if (loadingHelper != null && loadingActivity != activity) {
                        try {
                            // Dismiss failures are swallowed so that a dialog whose window is
                            // already gone does not stop a new one being built for the new
                            // activity.
                            loadingHelper.dismiss();
                        } catch (Exception ignored) {
                        }
                        loadingHelper = null;
                    }
                    if (loadingHelper == null) {
                        // createDialog runs once per helper, right after construction. Later shows
                        // on the same helper only change the message and cancelable flag before
                        // show.
                        loadingHelper = new LoadingDialogHelper(activity);
                        loadingActivity = activity;
                        loadingHelper.createDialog();
                    }

                    loadingHelper.setMessage(argP != null ? argP.text : "");
                    loadingHelper.setCancelable(argP != null ? argP.cancelable : false);

                    loadingHelper.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void hideIconicLoadingV2(Activity activity, String tag, ReadableMap taskUrl, Callback cb) {
                try {
                    // Hiding with no dialog returns at once. Otherwise the dialog is dismissed and
                    // both fields are cleared, so the next show builds a new dialog.
                    if (loadingHelper == null) return;
                    // The activity argument is not compared, so a hide from any activity dismisses
                    // the dialog, whichever activity it was built for.
                    loadingHelper.dismiss();
                    loadingHelper = null;
                    loadingActivity = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void	 showMaskView(Activity activity, NativeLoadingModule.ProgressParams argP, NativeLoadingModule.OnMaskBackCallback cb) {
                // Mask calls reuse the iconic loading dialog, so showing a mask while loading is
                // visible only updates that one dialog's text. Hiding either one hides both.
                this.showIconicLoadingV2(activity, argP, cb);

            }

            @Override
            public void hideMaskView(Activity activity, String tag, ReadableMap taskUrl, Callback cb) {
                hideIconicLoadingV2(activity, tag, taskUrl, cb);
            }

            @Override
            public void clearMaskAndDialogs(Activity activity) {

            }
        };
        // All three configs must exist before init. The core plugin registration below runs only
        // after init has received them.
        CRNConfig.init(crnContextConfig, crnuiConfig, crnRouterConfig);

        // Each Tick.start is closed by the Tick.end that follows, so each step is timed under its
        // label.
        Tick.start("initCRN=>registCorePulgins");
        // Registers the plugins supplied by CRNProvider as core plugins. The extra plugins from
        // getExtCRNPlugins are supplied separately through the context config.
        CRNPluginManager.get().registCorePulgins(CRNProvider.providePlugins());
        Tick.end();

        // These four calls run inside the timed block in this fixed order, each with a null
        // argument.
        Tick.start("initCRN=>isReactInstanceReady");
        CRNInstanceManager.isReactInstanceReady(null);
        ResourceDrawableIdHelper.setCRNLocalSourceHandler(null);
        CRNInstanceManager.hasCRNPage(null);
        ResourceDrawableIdHelper.setCRNLocalSourceHandler(null);
        Tick.end();

    }

    /**
     * Becomes true only when the debug library package installs and its load returns 0. It decides
     * whether SoLoader.init runs below.
     */
    private static boolean debugLibrariesLoaded = false;

    public static void initSoLoader(Application application) {
        // The debug-library path is tried only in the main process, with the tools switch enabled
        // and the "DEBUG_SHOW_DEV_TOOLS" preference true. Other processes always take the stock
        // SoLoader path.
        boolean inMainProcess = AppInfoUtil.isMainProcess(application);
        if (inMainProcess) {
            //调试环境可启动动态库情况 测试
            if (FlipperBusinessUtil.isTripToolsEnable() && AppPrefs.INSTANCE.getValue("DEBUG_SHOW_DEV_TOOLS", false)) {
                //支持动态库测试 默认开启
                String debugReactLibrary = SharedPreferenceUtil.getString("AllowCRNDevToolsDebug", "true");
                // The preference is read as a string with default "true", so the debug libraries
                // are attempted unless it is stored as something other than exactly "true".
                if (StringUtil.equals(debugReactLibrary, "true")) {
                    // Installs the libraries module from the app package. Only
                    // Package_Install_Success continues; any other state leaves the flag false.
                    PackageInstallManager.ePackageInstallState state = PackageInstallManager.installProductFromAppPackage(CRNLoadLibrariesEntry.getLibrariesModuleName());
                    if (state == PackageInstallManager.ePackageInstallState.Package_Install_Success) {
                        String path = PackageUtil.getWebappWorkDirByModule(CRNLoadLibrariesEntry.getLibrariesModuleName()).getAbsolutePath();
                        // A return of 0 marks success. Any other value leaves debugLibrariesLoaded
                        // false, so the stock libraries load below instead.
                        int ret = CRNLoadLibrariesEntry.gotoLoadDebugLibraries(path);
                        if (ret == 0) {
                            debugLibrariesLoaded = true;
                        }
                    }
                }
            }
        }

        // SoLoader is initialized only when debug libraries were not loaded, so the two sources
        // are never both set up in one run.
        if (!debugLibrariesLoaded) {
            SoLoader.init(application, false);
        }
        // Routes FLog output through CRNLoggingDelegate. This is set whether or not debug
        // libraries were loaded.
        FLog.setLoggingDelegate(new CRNLoggingDelegate());

        try {
            // Any Throwable here, errors included, is caught and dropped, so a failure in this
            // extra SoLoader step never stops startup.
            ReactInstanceManager.initializeSoLoaderIfNecessary(application);
        } catch (Throwable e) {

        }
    }

    /**
     * Set only after both providers are installed. If an exception escapes before that, the next
     * call tries again instead of returning early.
     */
    private static boolean keyboardProviderSet = false;


    /**
     * Installs the keyboard dialog provider and the image URI handler. getExtViewManagers calls it
     * each time it runs, and the flag makes every call after the first successful one return at
     * once.
     */
    public static void initCRNProviders() {
        if (keyboardProviderSet) {
            return;
        }
        CRNKeyboardEditText.setKeyboardDialogProvider(new CRNKeyboardEditText.KeyboardDialogProvider() {
            @Override
            public Dialog initDialog(final CRNKeyboardEditText editText, View view, String numType, List<String> subTypes, final CRNKeyboardDialog.OnVisiableListener visiableListener) {
                // Defaults used when numType matches none of the cases: the symbols layout with
                // the identity keyboard type.
                int layoutId = R.xml.common_symbols;
                CtripKeyboardType type = CtripKeyboardType.SOFT_KEYBOARD_IDENTITY;
                switch (numType) {
                    case "ctrip-number":
                        layoutId = R.xml.common_keyboard_num;
                        type = CtripKeyboardType.NUMBER;
                        break;
                    case "ctrip-identity":
                        layoutId = R.xml.common_keyboard_num_x;
                        type = CtripKeyboardType.NUMBER_X;
                        break;
                    case "ctrip-number-and-capital":
                        layoutId = R.xml.common_keyboard_num_abc;
                        type = CtripKeyboardType.NUMBER_ABC;
                        break;
                    case "ctrip-decimal":
                        layoutId = R.xml.common_keyboard_num_dot;
                        type = CtripKeyboardType.NUMBER_DOT;
                        break;
                    // Payment input first tries the payment keyboard. If that returns null,
                    // control leaves the switch with the default symbols layout and identity type,
                    // and a generic keyboard dialog is built below.
                    case "ctrip-finance-payment": {
                        Dialog dialog = createPaymentKeyboard(editText, visiableListener);
                        if (dialog != null) return dialog;
                    }
                }

                // Built against the current foreground activity, not the edit text's context,
                // using the keyboard dialog theme and layout plus the layout and type chosen
                // above.
                CtripKeyboardDialog dialog = new CtripKeyboardDialog(FoundationContextHolder.getCurrentActivity(), R.style.CtripKeyboardDialog, R.layout.common_keyboardview_layout, editText, view, layoutId, type, subTypes);

                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);

                // Forwards show and dismiss to CRN's listener. Each forward is guarded, so a null
                // listener is tolerated.
                dialog.setOnVisiableListener(new CtripKeyboardDialog.OnVisiableListener() {
                    @Override
                    public void onShow() {
                        if (visiableListener != null) {
                            visiableListener.onShow();
                        }
                    }

                    @Override
                    public void onDismiss() {
                        if (visiableListener != null) {
                            visiableListener.onDismiss();
                        }
                    }
                });
                return dialog;
            }
        });

        // Rewrites CRN image URIs. A null URI is returned unchanged, URIs starting with "http" are
        // rewritten with the extra map, and any other URI, or an exception during rewriting,
        // yields null.
        CRNResourceUriHelper.seCRNImageResourceHandler(new CRNImageResourceHandler() {
            @Override
            public Uri resolveUri(Uri uri, HashMap<String, String> extraMap) {
                if (uri == null) {
                    return uri;
                }
                try {
                    String imageUri = uri.toString();
                    if (imageUri.startsWith("http") || imageUri.startsWith("https")) {
                        // transCRNImageUrl gets both the original URL and extraMap. The rewritten
                        // URL is logged and then parsed back into a Uri.
                        String imageUri_lite = ImageLoaderUrlTransUtil.transCRNImageUrl(imageUri, extraMap);
                        LogUtil.e("CRNImage:" + imageUri_lite);
                        return Uri.parse(imageUri_lite);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        });

        keyboardProviderSet = true;
    }

    /**
     * Builds the payment keyboard dialog. It returns null when the edit text or its context is
     * null, or when the call result is not a Dialog; the caller then falls back to the generic
     * keyboard.
     */
    private static Dialog createPaymentKeyboard(CRNKeyboardEditText editText, CRNKeyboardDialog.OnVisiableListener visiableListener) {
        if (editText == null || editText.getContext() == null) return null;
        HashMap<String, Object> params = new HashMap<>();
        params.put("editText", editText);
        params.put("activity", FoundationContextHolder.getCurrentActivity());
        // The call gets a map with the edit text and the current activity under the keys
        // "editText" and "activity". Its result is used below only if it is a Dialog.
        final Object keyboard = CMPC.call("payment", "initKeyboard", params);

        if (keyboard instanceof Dialog) {
            Dialog dialog = (Dialog) keyboard;
            // Like the generic keyboard, the dialog can be cancelled with back or by touching
            // outside it.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            // On dismiss, emits "keyboardDidHide" with zero width and height and duration 0, in
            // the same shape as the show event. JS then sees the keyboard as gone. Nothing is
            // emitted when the edit text has no React context.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    WritableMap params = Arguments.createMap();
                    WritableMap endCoordinates = Arguments.createMap();
                    endCoordinates.putDouble("height", 0);
                    endCoordinates.putDouble("width", 0);
                    params.putMap("endCoordinates", endCoordinates);
                    params.putString("easing", "keyboard");
                    params.putDouble("duration", 0);
                    // The React context is looked up from the edit text on each event, so events
                    // go to whichever instance owns the view at that moment.
                    ReactContext reactContext = UIManagerHelper.getReactContext(editText);
                    if (reactContext != null) {
                        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                .emit("keyboardDidHide", params);
                    }

                    // The CRN listener is told after the JS event is sent, in both the dismiss and
                    // show handlers.
                    if (visiableListener != null) {
                        visiableListener.onDismiss();
                    }
                }
            });

            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    if (keyboard != null && keyboard instanceof Dialog) {
                        // Size is read from the decor view once the dialog shows, because the
                        // window is laid out by then. Pixels are converted to DIP by dividing by
                        // display density; for example 1080 by 900 px at density 3 becomes 360 by
                        // 300.
                        int width = ((Dialog) keyboard).getWindow().getDecorView().getWidth();
                        int height = ((Dialog) keyboard).getWindow().getDecorView().getHeight();
                        WritableMap params = Arguments.createMap();
                        WritableMap endCoordinates = Arguments.createMap();
                        endCoordinates.putDouble("height", PixelUtil.toDIPFromPixel((float) height));
                        endCoordinates.putDouble("width", PixelUtil.toDIPFromPixel((float) width));
                        params.putMap("endCoordinates", endCoordinates);
                        params.putString("easing", "keyboard");
                        params.putDouble("duration", 0);
                        ReactContext reactContext = UIManagerHelper.getReactContext(editText);
                        if (reactContext != null) {
                            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                    .emit("keyboardDidShow", params);
                        }
                    }

                    if (visiableListener != null) {
                        visiableListener.onShow();
                    }
                }
            });
            return dialog;
        }
        return null;
    }

    /**
     * Configures page-render watching for CRN activities and H5 containers, then sets the JS
     * provider that the watcher uses. Any exception during setup is printed and not rethrown.
     */
    public static void initUIWatch(Application application) {
        try {
            CTUIWatch.WatchConfigBuilder watchConfigBuilder = new CTUIWatch.WatchConfigBuilder();
            watchConfigBuilder.addCRNPageClass(CRNBaseActivity.class);
            watchConfigBuilder.addCRNPageClass(CRNBaseActivityV2.class);
            watchConfigBuilder.addH5PageClass(TPH5Container.class);
            watchConfigBuilder.addH5PageClass(H5Container.class);
            watchConfigBuilder.addH5PageClass(H5PreRender.class);
            // Debug mode follows LogUtil.xlgEnabled, which also gates the timing toasts below.
            watchConfigBuilder.setDebugEnabled(LogUtil.xlgEnabled());
            HashSet<String> pageNames = new HashSet<>();
            // Adds one page class by its fully qualified name, on top of the classes registered
            // above.
            pageNames.add("sdk.meizu.auth.ui.AuthActivity");
            watchConfigBuilder.setPageClassNames(pageNames);
            CTUIWatch.getInstance().init(application, watchConfigBuilder.build(), new WatchCallback() {
                @Override
                public void startCheck() {
                }

                @Override
                public void callback(WatchEntry watchEntry) {
                    // Only entries with an empty error type produce a toast, and only while xlg
                    // logging is enabled. Entries with an error type are ignored here.
                    if (watchEntry != null) {
                        if (TextUtils.isEmpty(watchEntry.getErrorType())) {
                            if (LogUtil.xlgEnabled()) {
                                // Seconds equal (finish minus start plus offset) divided by 1000.
                                // For example, start 1000, finish 2500 and offset 200 give 1.7
                                // seconds.
                                final float f = ((float) ((watchEntry.getFinishTime() - watchEntry.getStartTime()) + watchEntry.getTimeOffset())) / 1000.0f;
                                // Posted to the UI thread, so the toast is shown there whichever
                                // thread delivers the callback.
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommonUtil.showSingleToast(watchEntry.getPageType() + "页面显示时间：" + f + "秒,检测了" + watchEntry.getCheckTimes() + "次");
                                    }
                                });
                            }
                        }
                    }
                }
            });

            CTUIWatch.getInstance().setUIWatchJsProvider(new UIWatchJs.UIWatchJsProvider() {
                @Override
                public String getUIWatchJs() {
                    // The "h5_common" package install is requested on every call, before its path
                    // is read, so the script comes from the installed copy.
                    PackageInstallManager.installPackageForProduct("h5_common");
                    String uiWatchFilePath = PackageUtil.getHybridModuleDirectoryPath("h5_common") + "/uiwatch.js";
                    File jsFile = new File(uiWatchFilePath);
                    // Returns the content of uiwatch.js when the file exists, and null otherwise.
                    if (jsFile.exists()) {
                        return FileUtil.file2String(jsFile);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
