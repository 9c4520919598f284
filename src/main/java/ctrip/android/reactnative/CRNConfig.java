/*
 * Holds the three app-supplied configurations of the hybrid-page layer in static fields that read
 * by all its classes: context, UI and router. Each field starts as an anonymous instance that
 * takes every interface default, so the getters return a usable object before init runs. init
 * replaces all three at once, putting a null argument back to its default, and then lets the
 * context config register business modules. The static helpers at the end answer the preload and
 * pre-render questions with fixed values.
 */
package ctrip.android.reactnative;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;
import java.util.Map;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.reactnative.manager.CRNInstanceCacheManager;
import ctrip.android.reactnative.modules.NativeCRNHTTPClientModule;
import ctrip.android.reactnative.modules.NativeChannelModule;
import ctrip.android.reactnative.modules.NativeLoadingModule;
import ctrip.android.reactnative.plugins.CRNPlugin;

/**
 * What the app tells the hybrid-page layer: its context (application, plugins, modules, packages,
 * view managers), its UI (layouts, texts, loading and masks) and its router. Set once by
 * {@link #init}; every hook has a plain default, so an app overrides only what it supplies.
 */
public class CRNConfig {

    /**
     * Routing hooks for opening URLs, going home and logging pages; by default no page manager is
     * given and openUrl returns false.
     */
    public interface CRNRouterConfig {
        default IPageManager getPageManager() {
            return null;
        }

        default void logCRNPage(String name) {
        }

        default void handleCRNProfile(Activity activity) {
        }

        default boolean openUrl(Context context, String url, String pageId) {
            return false;
        }

        default void gotoHome(Activity activity) {
        }
    }

    public interface CRNContextConfig {
        default Application getApplication() {
            return null;
        }

        default Map<String, String> getDeviceInfo() {
            return null;
        }

        /**
         * Read once in CRNBaseActivity.onCreate; null means the activity calls no shadow hooks.
         */
        default CRNActivityShadow getCRNActivityShadow() {
            return null;
        }

        /**
         * Read on each fragment onResume and onPause; null means no shadow callback.
         */
        default CRNFragmentShadow getCRNFragmentShadow() {
            return null;
        }

        default boolean blockUBTLogByProductName(Map<String, ?> map) {
            return false;
        }

        default NativeCRNHTTPClientModule.CRNNetworkHook getCRNNetworkHook() {
            return null;
        }

        default boolean hasResumedActivity() {
            return false;
        }

        default String getSubEnv() {
            return "";
        }

        /**
         * Called by init right after the three configs are set, so modules registered here exist
         * before any page loads.
         */
        default void registerBusinessTurboModule() {
        }

        default boolean isCRNConfigReady() {
            return true;
        }

        default boolean ignoreSoLibLoadFailed() {
            return false;
        }

        default boolean isAutoTestConfig() {
            return false;
        }

        default void logMarketPagePerformance(String pageName, String metric, Map<String, String> info) {
        }

        default boolean needHookResource() {
            return false;
        }

        default boolean needClearViewsWhenDestory() {
            return false;
        }

        default boolean syncLoadScript() {
            return false;
        }

        default void checkToSetCookie() {
        }

        default Bundle getExtInitParams(String productName) {
            return null;
        }

        default NativeChannelModule.ChannelInfo getChannelInfo() {
            return null;
        }

        default List<NativeModule> getExtNativeModules(ReactApplicationContext reactApplicationContext) {
            return null;
        }

        default List<ReactPackage> getExtReactPackages() {
            return null;
        }

        default boolean disableDebugIconForAutoTest(Activity activity) {
            return true;
        }

        default Activity getCurrentActivity() {
            return null;
        }

        default String renderABType() {
            return "";
        }

        default void correctCurrentActivity(CtripBaseActivity activity) {
        }

        default void sendLoadFailFeedback(String moduleName, String ttid, String options, String loadType, String errorType) {
        }

        /**
         * Read by CRNProvider.providePlugins; null gives an empty plugin list.
         */
        default List<CRNPlugin> getExtCRNPlugins() {
            return null;
        }

        default CRNInstanceCacheManager.ReuseInstanceConfig getReuseInstanceConfig() {
            return null;
        }

        default List<ViewManager> getExtViewManagers(ReactApplicationContext reactApplicationContext) {
            return null;
        }
    }

    public interface CRNUIConfig {
        /**
         * 0 means CRNBaseActivity inflates nothing into its container and puts the fragment in a
         * new full-size frame.
         */
        default int getCRNActivityLayoutResId() {
            return 0;
        }

        /**
         * 0 means CRNBaseFragment uses a plain FrameLayout as its view and container.
         */
        default int getCRNFragmentLayoutResId() {
            return 0;
        }

        default int getCRNLoadingViewResId() {
            return 0;
        }

        /**
         * The text defaults are empty strings, not null.
         */
        default String getToastPermissionMsg() {
            return "";
        }

        default String getLoadingFailedText() {
            return "";
        }

        default String getLoadingFailFeedbackText() {
            return "";
        }

        default String getLoadingText() {
            return "";
        }

        default String getCRNKeyboardInputFinishText() {
            return "";
        }

        default String getRetryText() {
            return "";
        }

        default void onShowError(Context context) {
        }

        default void showIconView(Activity activity, String name, ReadableMap params, Callback callback) {
        }

        default void hideIconView(Activity activity, String name, ReadableMap params, Callback callback) {
        }

        default void showIconicLoadingV2(Activity activity, NativeLoadingModule.ProgressParams params, NativeLoadingModule.OnMaskBackCallback callback) {
        }

        default void hideIconicLoadingV2(Activity activity, String tag, ReadableMap params, Callback callback) {
        }

        default void showMaskView(Activity activity, NativeLoadingModule.ProgressParams params, NativeLoadingModule.OnMaskBackCallback callback) {
        }

        default void hideMaskView(Activity activity, String tag, ReadableMap params, Callback callback) {
        }

        default void clearMaskAndDialogs(Activity activity) {
        }
    }

    /**
     * Anonymous implementations that take every interface default; init falls back to them for
     * null arguments.
     */
    private static final CRNContextConfig DEFAULT_CONTEXT_CONFIG = new CRNContextConfig() {
    };
    private static final CRNUIConfig DEFAULT_UI_CONFIG = new CRNUIConfig() {
    };
    private static final CRNRouterConfig DEFAULT_ROUTER_CONFIG = new CRNRouterConfig() {
    };

    /**
     * Starting from the defaults keeps every getter non-null even before init.
     */
    private static CRNContextConfig contextConfig = DEFAULT_CONTEXT_CONFIG;
    private static CRNUIConfig uiConfig = DEFAULT_UI_CONFIG;
    private static CRNRouterConfig routerConfig = DEFAULT_ROUTER_CONFIG;

    /**
     * A later call replaces all three configs, so anything passed earlier and not passed again
     * reverts to its default.
     */
    public static void init(CRNContextConfig context, CRNUIConfig ui, CRNRouterConfig router) {
        contextConfig = context != null ? context : DEFAULT_CONTEXT_CONFIG;
        uiConfig = ui != null ? ui : DEFAULT_UI_CONFIG;
        routerConfig = router != null ? router : DEFAULT_ROUTER_CONFIG;
        // The app's business turbo modules join CRNProvider here, as its plugins join through getExtCRNPlugins.
        contextConfig.registerBusinessTurboModule();
    }

    public static CRNContextConfig getContextConfig() {
        return contextConfig;
    }

    public static CRNUIConfig getUIConfig() {
        return uiConfig;
    }

    public static CRNRouterConfig getRouterConfig() {
        return routerConfig;
    }

    /** Pages open at once: no pre-render delay is configured here. */
    public static long getPreRenderDelayMS(String crnUrl) {
        return 0;
    }

    /** Preloaded (V2) containers need a running JS engine, which is not here: pages open in the plain container. */
    public static boolean isAllowPreloadV2(CRNURL crnUrl) {
        return false;
    }

    /** No remote preload config is served here, so there is nothing to fetch. */
    public static void requestNewCRNPreloadConfig(boolean force) {
    }
}
