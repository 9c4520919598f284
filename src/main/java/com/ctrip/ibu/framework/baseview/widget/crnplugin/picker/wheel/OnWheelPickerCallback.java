/*
 * Reports a picker result as a string map, or a cancel.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin.picker.wheel;

import java.util.Map;

public interface OnWheelPickerCallback {

    void onWheelPickerSuccess(Map<String, String> value);

    void onWheelPickerCancel();
}
