/*
 * Gives a layout id for one item type and binds each item into its holder.
 */
package com.ctrip.ibu.framework.baseview.widget.recyclerview.adapterwrapper;

import com.ctrip.ibu.framework.baseview.widget.recyclerview.base.ViewHolder;

public interface ItemLayoutDelegateWrapper<T> {
    int getItemViewLayoutId();

    void convert(ViewHolder holder, T t, int position);
}
