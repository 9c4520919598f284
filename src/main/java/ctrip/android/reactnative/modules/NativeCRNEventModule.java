package ctrip.android.reactnative.modules;

import com.facebook.fbreact.specs.NativeCRNEventSpec;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import org.json.JSONObject;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.crn.utils.ReactNativeJson;

/**
 * Joins JavaScript to CtripEventCenter: a page listens to a named event, and its native function
 * name is emitted to JS with the event's data each time the event is sent; a page's sendEvent
 * reaches every listener of the name, native or hybrid.
 */
public class NativeCRNEventModule extends NativeCRNEventSpec {

    public NativeCRNEventModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void addEventListener(String eventName, final String nativeFn, Callback nativeCallback) {
        CtripEventCenter.getInstance().register(this, eventName, new CtripEventCenter.OnInvokeResponseCallback() {
            @Override
            public void invokeResponseCallback(String name, JSONObject data) {
                ReactApplicationContext context = getReactApplicationContext();
                if (context != null) {
                    context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                            .emit(nativeFn, ReactNativeJson.convertJsonToMap(data == null ? new JSONObject() : data));
                }
            }
        });
        if (nativeCallback != null) {
            nativeCallback.invoke(eventName);
        }
    }

    @Override
    public void removeEventListener(String eventName) {
        CtripEventCenter.getInstance().unregister(this, eventName);
    }

    @Override
    public void sendEvent(String eventName, ReadableMap map) {
        CtripEventCenter.getInstance().sendMessage(eventName, map == null ? new JSONObject() : ReactNativeJson.convertMapToJson(map));
    }

    @Override
    public void invalidate() {
        CtripEventCenter.getInstance().unregisterAll(this);
    }
}
