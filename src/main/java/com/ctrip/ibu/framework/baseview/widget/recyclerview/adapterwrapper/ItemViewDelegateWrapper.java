/*
 * Builds the view for one item type in code, from the parent group, and binds each item into its
 * holder.
 */
package com.ctrip.ibu.framework.baseview.widget.recyclerview.adapterwrapper;

import android.view.View;
import android.view.ViewGroup;

import com.ctrip.ibu.framework.baseview.widget.recyclerview.base.ViewHolder;

public interface ItemViewDelegateWrapper<T> {
    View getItemView(ViewGroup parent);

    void convert(ViewHolder holder, T t, int position);
}
