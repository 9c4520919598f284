/*
 * Receives either a map of selected string pairs on success, or a cancel.
 */
package com.ctrip.ibu.framework.baseview.widget.wheel;

import java.util.Map;

public interface OnWheelPickerCallback {
    void onWheelPickerSuccess(Map<String, String> selectedMap);

    void onWheelPickerCancel();
}
