/*
 * Handles one view type: says which items it takes, supplies a view or layout id, and binds data.
 */
package com.ctrip.ibu.framework.baseview.widget.recyclerview.base;

import android.content.Context;
import android.view.View;

public interface ItemViewDelegate<T> {
    View getItemView(Context context);
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
