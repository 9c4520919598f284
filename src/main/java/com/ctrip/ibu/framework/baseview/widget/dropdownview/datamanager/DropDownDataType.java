/*
 * Enum whose single constant carries a string key, read back through getKey.
 */
package com.ctrip.ibu.framework.baseview.widget.dropdownview.datamanager;

public enum DropDownDataType {

    EMAIL("email");

    String key;

    DropDownDataType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
