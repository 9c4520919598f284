// Stand-in for React Native (react-android, not served by any registry):  the bridge between native and JavaScript. In this CRN build it also
// reports the instance it belongs to.
package com.facebook.react.bridge;

import ctrip.crn.instance.CRNInstanceInfo;

public interface CatalystInstance {
    <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface);

    <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface);

    NativeModule getNativeModule(String moduleName);

    CRNInstanceInfo getCRNInstanceInfo();

    default String getCreateViewRecordString() {
        return "";
    }

    default String getUpdateViewRecordString() {
        return "";
    }

    default String getRecordHierarchyTagsToViews() {
        return "";
    }

    default boolean isCombineBundleMode() {
        return false;
    }

    default boolean isDidPreloadTask() {
        return false;
    }

    default boolean isPreloadTaskDone() {
        return true;
    }

    void destroy();
}
