/*
 * Single-method callback that receives a React Native WritableNativeMap from the code that invokes
 * it.
 */
package com.eltatro.base.crn;

import com.facebook.react.bridge.WritableNativeMap;

public interface OnCRNActivityCallBack {
    public void onCRNCallBack(WritableNativeMap writableNativeMap);
}
