package ctrip.android.reactnative.preloadv2;

import com.facebook.react.ReactInstanceManager;

import ctrip.android.reactnative.CRNURL;

/**
 * A React instance run ahead of its page: the instance, the page URL and an error code (0 when it
 * runs).
 */
public class CRNPreloadInstanceEntity {
    public int mErrorCode;
    public ReactInstanceManager mInstanceManager;
    public CRNURL mCRNURL;
}
