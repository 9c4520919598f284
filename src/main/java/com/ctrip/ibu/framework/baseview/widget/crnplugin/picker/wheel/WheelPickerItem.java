/*
 * LazyWheelPickerView implements this by reading the adapter on each call.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin.picker.wheel;

/**
 * 本Picker的数据单项，给定一个label以及对应的值，供Picker显示与获取选中数据使用。
 */
public interface WheelPickerItem {
    String getLabel();

    String getValue();
}
