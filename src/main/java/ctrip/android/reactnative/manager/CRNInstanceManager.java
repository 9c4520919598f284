package ctrip.android.reactnative.manager;

import android.util.DisplayMetrics;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import ctrip.android.reactnative.CRNConfig;
import ctrip.android.reactnative.CRNProvider;
import ctrip.android.reactnative.CRNURL;
import ctrip.android.reactnative.modules.NativeCRNNativeCallModule;
import ctrip.android.reactnative.modules.NativeCRNSSEClientModule;
import ctrip.foundation.FoundationContextHolder;

/**
 * Makes the React instances of hybrid pages, one a page, each with the engine's own modules and the
 * app's packages, business modules and extra native modules. An instance made ahead for a product
 * (preload) is handed to the first page of that product that opens.
 */
public class CRNInstanceManager {

    private static final String COMMON_KEY = "crn_common";

    /** Instances made ahead and not yet in use, by product name. */
    private static final Map<String, ReactInstanceManager> preloadedInstances = new ConcurrentHashMap<>();
    /** Instances in use by an open page. */
    private static final List<ReactInstanceManager> inUseInstances = new ArrayList<>();

    /** The engine's own modules, which every instance gets: a page's calls to the app's plugins and its event streams. */
    private static class CRNCorePackage implements ReactPackage {
        @Override
        public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
            List<NativeModule> modules = new ArrayList<>();
            modules.add(new NativeCRNNativeCallModule(reactContext));
            modules.add(new NativeCRNSSEClientModule(reactContext));
            return modules;
        }

        @Override
        public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
            return new ArrayList<>();
        }
    }

    /** The modules and view managers that the app's config gives every instance. */
    private static class CRNConfigPackage implements ReactPackage {
        @Override
        public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
            List<NativeModule> modules = new ArrayList<>(CRNProvider.provideTurboModules(reactContext));
            List<NativeModule> ext = CRNConfig.getContextConfig().getExtNativeModules(reactContext);
            if (ext != null) {
                modules.addAll(ext);
            }
            return modules;
        }

        @Override
        public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
            List<ViewManager> managers = CRNConfig.getContextConfig().getExtViewManagers(reactContext);
            return managers != null ? managers : new ArrayList<>();
        }
    }

    private static ReactInstanceManager createReactInstance(CRNURL crnurl) {
        List<ReactPackage> packages = new ArrayList<>();
        packages.add(new CRNCorePackage());
        packages.add(new CRNConfigPackage());
        List<ReactPackage> ext = CRNConfig.getContextConfig().getExtReactPackages();
        if (ext != null) {
            packages.addAll(ext);
        }
        ReactInstanceManager instanceManager = new ReactInstanceManager(packages);
        instanceManager.getCRNInstanceInfo().instanceID = UUID.randomUUID().toString();
        if (crnurl != null) {
            instanceManager.getCRNInstanceInfo().businessURL = crnurl.getUrl();
            instanceManager.getCRNInstanceInfo().inUseProductName = crnurl.getProductName();
        }
        instanceManager.createReactContext(FoundationContextHolder.getContext());
        return instanceManager;
    }

    /** The instance for a page that opens: the one made ahead for its product, else the common one, or a new one. */
    public static synchronized ReactInstanceManager getReactInstance(CRNURL crnurl) {
        String productName = crnurl != null ? crnurl.getProductName() : null;
        ReactInstanceManager instanceManager = productName != null ? preloadedInstances.remove(productName) : null;
        if (!isReactInstanceReady(instanceManager)) {
            instanceManager = preloadedInstances.remove(COMMON_KEY);
            if (isReactInstanceReady(instanceManager) && crnurl != null) {
                instanceManager.getCRNInstanceInfo().businessURL = crnurl.getUrl();
                instanceManager.getCRNInstanceInfo().inUseProductName = productName;
            }
        }
        if (!isReactInstanceReady(instanceManager)) {
            instanceManager = createReactInstance(crnurl);
        }
        instanceManager.getCRNInstanceInfo().isRendered = true;
        instanceManager.getCRNInstanceInfo().enterViewTime = System.currentTimeMillis();
        inUseInstances.add(instanceManager);
        return instanceManager;
    }

    /** Called when a page is gone: its instance is destroyed. */
    public static synchronized void releaseReactInstance(ReactInstanceManager instanceManager) {
        if (instanceManager == null) {
            return;
        }
        inUseInstances.remove(instanceManager);
        instanceManager.onHostDestroy();
        instanceManager.destroy();
    }

    public static boolean isReactInstanceReady(ReactInstanceManager instanceManager) {
        return instanceManager != null && !instanceManager.isReactInstanceDestroyed()
                && instanceManager.getCurrentReactContext() != null;
    }

    public static void emitDeviceEventMessage(ReactInstanceManager instanceManager, String eventName, WritableMap params) {
        if (!isReactInstanceReady(instanceManager)) {
            return;
        }
        ReactContext reactContext = instanceManager.getCurrentReactContext();
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }

    /** Tells the page the new window size, in dp. */
    public static void emitDimensionChangeMessage(DisplayMetrics displayMetrics, ReactInstanceManager instanceManager) {
        if (displayMetrics == null) {
            return;
        }
        WritableMap window = Arguments.createMap();
        window.putDouble("width", displayMetrics.widthPixels / displayMetrics.density);
        window.putDouble("height", displayMetrics.heightPixels / displayMetrics.density);
        window.putDouble("scale", displayMetrics.density);
        window.putDouble("fontScale", displayMetrics.scaledDensity / displayMetrics.density);
        WritableMap dimensions = Arguments.createMap();
        dimensions.putMap("window", window);
        emitDeviceEventMessage(instanceManager, "didUpdateDimensions", dimensions);
    }

    /** Whether a page of the product is open; with no product, whether any page is. */
    public static synchronized boolean hasCRNPage(String productName) {
        for (ReactInstanceManager instanceManager : inUseInstances) {
            if (productName == null || productName.equals(instanceManager.getCRNInstanceInfo().inUseProductName)) {
                return true;
            }
        }
        return false;
    }

    /** Makes the instance of a product's page ahead of the page. */
    public static synchronized void preloadReactInstanceBusiness(CRNURL crnurl, boolean shared) {
        if (crnurl == null || crnurl.getProductName() == null) {
            return;
        }
        if (!isReactInstanceReady(preloadedInstances.get(crnurl.getProductName()))) {
            preloadedInstances.put(crnurl.getProductName(), createReactInstance(crnurl));
        }
    }

    /** Makes one instance ahead that no product holds yet. */
    public static synchronized void preLoadCRNCommon() {
        if (!isReactInstanceReady(preloadedInstances.get(COMMON_KEY))) {
            preloadedInstances.put(COMMON_KEY, createReactInstance(null));
        }
    }

    /** Drops the made-ahead instance of the product when its package is no longer the one to use. */
    public static synchronized void invalidateDirtyBridgeForURL(CRNURL crnurl, String newPkgId) {
        if (crnurl == null || crnurl.getProductName() == null) {
            return;
        }
        ReactInstanceManager instanceManager = preloadedInstances.get(crnurl.getProductName());
        if (instanceManager != null && !String.valueOf(newPkgId).equals(instanceManager.getCRNInstanceInfo().inUseProductPkgId)) {
            preloadedInstances.remove(crnurl.getProductName());
            instanceManager.destroy();
        }
    }

    /** After a fatal error no instance of the product made ahead is kept. */
    public static void deleteBusinessWorkDirWhenFatalError(String errorMessage, String productName, ReactInstanceManager instanceManager) {
        dropPreloaded(productName);
    }

    /**
     * After an error no instance of the product made ahead is kept; no bundle files lie on disk
     * here, so no folder is deleted and false is returned.
     */
    public static boolean deleteDirWhenError(String errorMessage, String productName, ReactInstanceManager instanceManager) {
        dropPreloaded(productName);
        return false;
    }

    static synchronized void removeCachedInstance(ReactInstanceManager instanceManager) {
        preloadedInstances.values().remove(instanceManager);
    }

    private static synchronized void dropPreloaded(String productName) {
        if (productName == null) {
            return;
        }
        Iterator<Map.Entry<String, ReactInstanceManager>> iterator = preloadedInstances.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ReactInstanceManager> entry = iterator.next();
            if (productName.equals(entry.getKey())) {
                entry.getValue().destroy();
                iterator.remove();
            }
        }
    }
}
