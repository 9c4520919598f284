/*
 * Renders each DebugChunk in a PrettyDebugItemView that is built in code, with no layout
 * inflation.
 */
package app.debug.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.debug.model.DebugChunk
import com.app.debug.pretty.ui.binder.AbsDebugItemBinder
import com.app.debug.pretty.ui.binder.AbsDebugItemBinder.DebugHolder
import com.app.debug.pretty.ui.widget.PrettyDebugItemView

class DebugItemBinder : AbsDebugItemBinder<DebugChunk>() {
    override fun onBindViewHolder(
        holder: DebugHolder,
        item: DebugChunk
    ) {
        (holder.target as PrettyDebugItemView).setData(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DebugHolder {
        val itemView = PrettyDebugItemView(parent.context).apply {
            // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the width
            // and its height fits the content.
            layoutParams = ViewGroup.MarginLayoutParams(-1, -2)
        }
        return DebugHolder(itemView)
    }
}
