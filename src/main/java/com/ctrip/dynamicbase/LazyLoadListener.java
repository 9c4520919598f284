package com.ctrip.dynamicbase;

/**
 * Told whether a lazily loaded bundle (e.g. downloaded assets) is ready to use. Loaders report a
 * failure through dispatchFail, which hands it to the listener's onLoadFail.
 */
public abstract class LazyLoadListener {

    public abstract void onLoadSuccess();

    protected abstract void onLoadFail(String errMsg);

    public final void dispatchFail(String errMsg) {
        onLoadFail(errMsg);
    }
}
