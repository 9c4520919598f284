// Stand-in for React Native (react-android, not served by any registry):  one React instance (in this CRN build, with its CRN instance info). No
// JavaScript engine runs here: the instance holds its context, native modules and root view.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ReactRoot;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ctrip.crn.instance.CRNInstanceInfo;

/**
 * Keeps one context, built on first need, whose catalyst instance answers native-module lookups
 * from the packages' modules. Unlike React Native, a host resume builds that context at once, and
 * destroy leaves it in place, so getCurrentReactContext still returns it afterwards.
 */
public class ReactInstanceManager {
    private final CRNInstanceInfo mCRNInstanceInfo = new CRNInstanceInfo();
    private final List<ReactPackage> mPackages = new ArrayList<>();
    private ReactApplicationContext mCurrentReactContext;
    private ReactRoot mAttachedRootView;
    private boolean mDestroyed;

    public ReactInstanceManager(List<ReactPackage> packages) {
        if (packages != null) mPackages.addAll(packages);
    }

    public CRNInstanceInfo getCRNInstanceInfo() {
        return mCRNInstanceInfo;
    }

    /** Makes the context and registers the packages' native modules in it. */
    public synchronized ReactApplicationContext createReactContext(Context context) {
        if (mCurrentReactContext == null) {
            final ReactApplicationContext reactContext = new ReactApplicationContext(context);
            final Map<String, NativeModule> modules = new LinkedHashMap<>();
            for (ReactPackage p : mPackages) {
                List<NativeModule> list = p.createNativeModules(reactContext);
                if (list != null) {
                    for (NativeModule m : list) modules.put(m.getName(), m);
                }
            }
            reactContext.initializeWithInstance(new CatalystInstance() {
                @Override
                public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
                    // Each call on this proxy does nothing and returns null, where React Native
                    // would pass it on to JavaScript.
                    return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface},
                            (proxy, method, args) -> null));
                }

                @Override
                public <T extends NativeModule> T getNativeModule(Class<T> cls) {
                    for (NativeModule m : modules.values()) {
                        if (cls.isInstance(m)) return cls.cast(m);
                    }
                    return null;
                }

                @Override
                public NativeModule getNativeModule(String moduleName) {
                    return modules.get(moduleName);
                }

                @Override
                public CRNInstanceInfo getCRNInstanceInfo() {
                    return mCRNInstanceInfo;
                }

                @Override
                public void destroy() {
                    mDestroyed = true;
                }
            });
            mCurrentReactContext = reactContext;
        }
        return mCurrentReactContext;
    }

    /** Native libraries are not loaded here: the JS engine is a plain stand-in. */
    public static void initializeSoLoaderIfNecessary(android.app.Application application) {
    }

    public CatalystInstance getCatalystInstance() {
        return mCurrentReactContext == null ? null : mCurrentReactContext.getCatalystInstance();
    }

    public Activity getCurrentActivity() {
        return mCurrentReactContext == null ? null : mCurrentReactContext.getCurrentActivity();
    }

    public boolean isReactInstanceDestroyed() {
        return mDestroyed;
    }

    public ReactContext getCurrentReactContext() {
        return mCurrentReactContext;
    }

    public void onHostResume(Activity activity) {
        if (mCurrentReactContext == null && activity != null) createReactContext(activity);
        if (mCurrentReactContext != null) mCurrentReactContext.onHostResume(activity);
    }

    public void onHostPause() {
        if (mCurrentReactContext != null) mCurrentReactContext.onHostPause();
    }

    public void onHostDestroy() {
        if (mCurrentReactContext != null) mCurrentReactContext.onHostDestroy();
    }

    public void attachRootView(ReactRoot rootView) {
        mAttachedRootView = rootView;
    }

    public void detachRootView(ReactRoot rootView) {
        if (mAttachedRootView == rootView) mAttachedRootView = null;
    }

    public ReactRoot getAttachedRootView() {
        return mAttachedRootView;
    }

    public String getInstanceLogMarker() {
        return mCRNInstanceInfo.instanceID;
    }

    public void destroy() {
        mDestroyed = true;
        if (mCurrentReactContext != null && mCurrentReactContext.getCatalystInstance() != null) {
            mCurrentReactContext.getCatalystInstance().destroy();
        }
    }
}
