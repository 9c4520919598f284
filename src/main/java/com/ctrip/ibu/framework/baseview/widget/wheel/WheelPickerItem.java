/*
 * Picker entry with a display label and a separate string value.
 */
package com.ctrip.ibu.framework.baseview.widget.wheel;

public interface WheelPickerItem {
    String getLabel();
    String getValue();
}
