/*
 * Declares a single callback that receives a React Native WritableNativeMap.
 */
package com.eltatro.common.crn;

import com.facebook.react.bridge.WritableNativeMap;

public interface OnCRNActivityCallBack {
    void onCRNCallBack(WritableNativeMap map);
}
