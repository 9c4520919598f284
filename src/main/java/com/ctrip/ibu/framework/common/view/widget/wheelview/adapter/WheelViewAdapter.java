package com.ctrip.ibu.framework.common.view.widget.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel viewAdapter interface
 */
public interface WheelViewAdapter {
    /**
     * Gets count of items
     *
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Gets a wheel item by index.
     * 返回下拉列表Item的控件
     *
     * @param index       the item index
     * @param convertView the wheel item View to be recycled
     * @param parent      the parent ViewGroup that is used for inflation
     * @return the wheel item View
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Gets a empty item.
     * 返回循环滚动的控件
     *
     * @param convertView the wheel empty item View to be recycled
     * @param parent      the parent ViewGroup that is used for inflation
     * @return the empty item View
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * Register an observer that is called when changes happen to the data used by this adapter.
     *
     * @param observer the object that gets notified when the data set changes.
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this adapter via
     * {@link #registerDataSetObserver}.
     *
     * @param observer the object to unregister.
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
