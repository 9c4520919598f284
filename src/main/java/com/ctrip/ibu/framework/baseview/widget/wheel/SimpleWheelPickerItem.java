package com.ctrip.ibu.framework.baseview.widget.wheel;

/**
 * A wheel row that holds its label and value as given.
 */
public class SimpleWheelPickerItem implements WheelPickerItem {

    private final String label;
    private final String value;

    public SimpleWheelPickerItem(String label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getValue() {
        return value;
    }
}
