// Stand-in for React Native (react-android, not served by any registry):  the UI manager module. Events are dispatched straight to the
// RCTEventEmitter of the context (a proxy that drops them, as no JavaScript runs here).
package com.facebook.react.uimanager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import ctrip.crn.CRNUIEventListener;

public class UIManagerModule extends ReactContextBaseJavaModule {
    public static final String NAME = "UIManager";

    private final EventDispatcher mEventDispatcher;
    private CRNUIEventListener mUIEventListener;
    private boolean mUIRenderEventEnabled;

    public UIManagerModule(final ReactApplicationContext reactContext) {
        super(reactContext);
        mEventDispatcher = new EventDispatcher() {
            @Override
            public void dispatchEvent(Event event) {
                if (reactContext != null) {
                    event.dispatch(reactContext.getJSModule(RCTEventEmitter.class));
                }
                if (mUIRenderEventEnabled && mUIEventListener != null) {
                    mUIEventListener.onViewUpdated();
                }
            }
        };
    }

    @Override
    public String getName() {
        return NAME;
    }

    public EventDispatcher getEventDispatcher() {
        return mEventDispatcher;
    }

    public void setUIRenderEventListener(CRNUIEventListener listener, boolean enabled) {
        mUIEventListener = listener;
        mUIRenderEventEnabled = enabled;
    }
}
