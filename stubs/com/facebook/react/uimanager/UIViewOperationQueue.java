// Stand-in for React Native (react-android, not served by any registry):  queue of view operations; no
// renderer runs here, so extra data reaches no view.
package com.facebook.react.uimanager;

public class UIViewOperationQueue {
    public void enqueueUpdateExtraData(int reactTag, Object extraData) {
    }
}
