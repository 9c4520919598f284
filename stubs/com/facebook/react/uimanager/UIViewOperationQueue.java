// Stand-in for React Native (react-android, not served by any registry):  queue of view operations; extra data goes straight to the view's manager
// through the listener, if one is set.
package com.facebook.react.uimanager;

public class UIViewOperationQueue {
    public interface ExtraDataListener {
        void onUpdateExtraData(int reactTag, Object extraData);
    }

    private ExtraDataListener mExtraDataListener;

    public void setExtraDataListener(ExtraDataListener listener) {
        mExtraDataListener = listener;
    }

    public void enqueueUpdateExtraData(int reactTag, Object extraData) {
        if (mExtraDataListener != null) {
            mExtraDataListener.onUpdateExtraData(reactTag, extraData);
        }
    }
}
