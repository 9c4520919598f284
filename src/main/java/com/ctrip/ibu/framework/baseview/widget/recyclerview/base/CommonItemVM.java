/*
 * Holds an integer item type and a data object, both set once, at construction.
 */
package com.ctrip.ibu.framework.baseview.widget.recyclerview.base;

public class CommonItemVM {
    private Object mData;
    private int mType;

    public CommonItemVM(int type, Object data) {
        mType = type;
        mData = data;
    }

    public Object getData() {
        return mData;
    }

    public int getType() {
        return mType;
    }
}
