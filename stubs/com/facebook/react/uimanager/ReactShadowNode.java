// Stand-in for React Native (react-android, not served by any registry):  a node of the layout tree.
package com.facebook.react.uimanager;

public interface ReactShadowNode<T extends ReactShadowNode> {
    int getReactTag();

    ThemedReactContext getThemedContext();

    void onCollectExtraUpdates(UIViewOperationQueue uiViewOperationQueue);

    void markUpdated();

    void dirty();

    float getLayoutWidth();

    float getLayoutHeight();
}
