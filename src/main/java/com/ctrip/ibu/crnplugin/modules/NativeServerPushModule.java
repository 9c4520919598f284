/*
 * Bridges the push-server connection to React Native under the name "ServerPush". JavaScript can
 * read whether the shared PushServerClient is connected, either synchronously or through a
 * callback, and can ask it to connect if needed. The callback form reuses the synchronous result,
 * so both report the same isConnected map.
 */
package com.ctrip.ibu.crnplugin.modules;

import androidx.annotation.NonNull;

import com.facebook.fbreact.specs.NativeServerPushSpec;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.module.annotations.ReactModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.serverpush.PushServerClient;

@ReactModule(name = NativeServerPushModule.NAME)
public class NativeServerPushModule extends NativeServerPushSpec {

    public static final String NAME = "ServerPush";
    public static ChangeQuickRedirect changeQuickRedirect;

    public NativeServerPushModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void getConnectionStatus(Callback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 1255, new Class[]{Callback.class}).isSupported) {
            return;
        }
        // Sends the map built by getConnectionStatusSync together with the success map, so async
        // and sync callers see identical data.
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(), getConnectionStatusSync());
    }

    @Override
    public WritableMap getConnectionStatusSync() {
        // When the proxy handles the call, its result is cast to WritableMap and returned in place
        // of the map.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1256, new Class[]{});
        if (proxy.isSupported) {
            return (WritableMap) proxy.result;
        }
        boolean isConnected = PushServerClient.getInstance().isConnected();
        WritableMap map = new WritableNativeMap();
        map.putBoolean("isConnected", isConnected);
        return map;
    }

    @Override
    public void checkConnection() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1257, new Class[]{}).isSupported) {
            return;
        }
        // The client decides from its own state whether to attempt a connection; nothing is
        // reported back to JavaScript.
        PushServerClient.getInstance().connectIfNeed();
    }
}
