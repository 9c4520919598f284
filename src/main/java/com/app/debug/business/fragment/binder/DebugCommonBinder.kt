/*
 * Binds a CommonModel to a PrettyDebugItemView that is created in code rather than inflated. Taps
 * on the row and changes to its checked state go to the DebugView listener as onModelSelected and
 * onModelUpdated.
 */
package com.app.debug.business.fragment.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.debug.business.interact.CommonModel
import com.app.debug.pretty.ui.binder.AbsDebugItemBinder
import com.app.debug.pretty.ui.widget.PrettyDebugItemView
import debug.view.DebugView

class DebugCommonBinder : AbsDebugItemBinder<CommonModel>() {
    var listener: DebugView<CommonModel>? = null
    /**
     * The cast holds because onCreateViewHolder always creates a PrettyDebugItemView.
     */
    override fun onBindViewHolder(holder: DebugHolder, model: CommonModel) {
        (holder.target as PrettyDebugItemView).setData(model, {
            listener?.onModelSelected(it)
        }, { item, isChecked ->
            listener?.onModelUpdated(item, isChecked)
        })
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DebugHolder {
        val itemView = PrettyDebugItemView(parent.context)
        // Without these params the row would have no layout size in its parent; the row fills the
        // width and its height wraps its content.
        itemView.layoutParams =
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        return DebugHolder(itemView)
    }
}
