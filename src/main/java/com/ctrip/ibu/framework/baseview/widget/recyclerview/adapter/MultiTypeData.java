/*
 * Implemented by each list item to report the view type that selects its delegate.
 */
package com.ctrip.ibu.framework.baseview.widget.recyclerview.adapter;

public interface MultiTypeData {
    int viewType();
}
