package ctrip.android.reactnative.modules;

import com.facebook.fbreact.specs.NativeUserSpec;
import com.facebook.react.bridge.ReactApplicationContext;

/**
 * The "User" turbo module of hybrid pages. While a page is pre-rendered, user operations (login)
 * wait: setPreRendering marks that state and triggerUserOperations runs what waited once the page shows.
 */
public abstract class NativeUserBaseModule extends NativeUserSpec {

    public NativeUserBaseModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /** True while the page is pre-rendered: user operations wait for triggerUserOperations. */
    protected boolean mPreRenderTrigger;

    public void setPreRendering(boolean preRendering) {
        mPreRenderTrigger = preRendering;
    }

    public void triggerUserOperations() {
        mPreRenderTrigger = false;
    }
}
