/*
 * Pairs holder creation with binding for one view type; MultiTypeAdapter keeps one delegate per
 * registered type and routes both calls to it.
 */
package com.ctrip.ibu.framework.baseview.widget.recyclerview.adapter;

import android.view.ViewGroup;

import com.ctrip.ibu.framework.baseview.widget.recyclerview.base.ViewHolder;

public interface MultiDelegate<T extends ViewHolder, S extends MultiTypeData> {
    public void onBindViewHolder(T genericHolder, S data, int position);

    public T onCreateViewHolder(ViewGroup parent, int viewType);

}
