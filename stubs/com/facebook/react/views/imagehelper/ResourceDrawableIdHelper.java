// Stand-in for React Native (react-android, not served by any registry):  finds drawables for image sources (CRN build: with a local source handler).
package com.facebook.react.views.imagehelper;

public class ResourceDrawableIdHelper {
    private static Object sCRNLocalSourceHandler;

    public static void setCRNLocalSourceHandler(Object handler) {
        sCRNLocalSourceHandler = handler;
    }
}
