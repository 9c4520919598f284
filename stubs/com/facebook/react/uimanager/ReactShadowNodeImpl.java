// Stand-in for React Native (react-android, not served by any registry):  the layout node; no layout engine runs here, so sizes stay as set.
package com.facebook.react.uimanager;

import com.facebook.yoga.YogaMeasureFunction;

public class ReactShadowNodeImpl implements ReactShadowNode<ReactShadowNodeImpl> {
    private int mReactTag;
    private ThemedReactContext mThemedContext;
    private YogaMeasureFunction mMeasureFunction;
    protected float mLayoutWidth;
    protected float mLayoutHeight;

    public int getReactTag() {
        return mReactTag;
    }

    public ThemedReactContext getThemedContext() {
        return mThemedContext;
    }

    public void onCollectExtraUpdates(UIViewOperationQueue uiViewOperationQueue) {
    }

    /** Data the native view reports to its node (e.g. its measured size). */
    public void setLocalData(Object data) {
    }

    public void markUpdated() {
    }

    public void dirty() {
    }

    public void setMeasureFunction(YogaMeasureFunction measureFunction) {
        mMeasureFunction = measureFunction;
    }

    public float getLayoutWidth() {
        return mLayoutWidth;
    }

    public float getLayoutHeight() {
        return mLayoutHeight;
    }

    /** The style size in pixels; with no layout engine the layout size follows it. */
    public void setStyleWidth(float widthPx) {
        mLayoutWidth = widthPx;
        dirty();
    }

    public void setStyleHeight(float heightPx) {
        mLayoutHeight = heightPx;
        dirty();
    }
}
