/*
 * Base for multitype item binders that all share one holder type, which exposes its root view as
 * target.
 */
package com.app.debug.pretty.ui.binder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import me.drakeet.multitype.ItemViewBinder

abstract class AbsDebugItemBinder<T> : ItemViewBinder<T, AbsDebugItemBinder.DebugHolder>() {

    class DebugHolder(val target: View) : RecyclerView.ViewHolder(target)
}
