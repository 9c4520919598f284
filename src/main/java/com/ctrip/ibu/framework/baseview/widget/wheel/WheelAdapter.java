/*
 * Indexed item source: count, item at an index, and reverse lookup.
 */
package com.ctrip.ibu.framework.baseview.widget.wheel;

public interface WheelAdapter<T> {
        int getItemsCount();
        T getItem(int index);
        int indexOf(T item);
    }
