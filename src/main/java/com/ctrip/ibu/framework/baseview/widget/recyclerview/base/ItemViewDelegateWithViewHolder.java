/*
 * Item delegate that can also supply a ready view holder, or null.
 */
package com.ctrip.ibu.framework.baseview.widget.recyclerview.base;

import android.content.Context;

import androidx.annotation.Nullable;

public interface ItemViewDelegateWithViewHolder<T> extends ItemViewDelegate<T> {
    @Nullable ViewHolder getViewHolder(Context context);
}
