/*
 * Item delegate whose view and layout lookups also receive the parent group and view type, so one
 * delegate can vary its layout by type.
 */
package com.ctrip.ibu.framework.baseview.widget.recyclerview.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface ItemViewDelegate2<T> {
    View getItemView(Context context, ViewGroup parent, int viewType);
    int getItemViewLayoutId(ViewGroup parent, int viewType);

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
