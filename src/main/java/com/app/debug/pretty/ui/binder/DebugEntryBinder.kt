/*
 * Binds an AbsChunk to a PrettyDebugItemView that is built in code instead of inflated from a
 * layout. onCreateViewHolder builds that view and wraps it in a DebugHolder. onBindViewHolder
 * later casts holder.target back to PrettyDebugItemView and passes it the chunk.
 */
package com.app.debug.pretty.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.app.debug.pretty.ui.widget.PrettyDebugItemView
import com.app.debug.spi.abs.AbsChunk
import com.tencent.matrix.trace.core.AppMethodBeat

class DebugEntryBinder : AbsDebugItemBinder<AbsChunk>() {

    /**
     * The cast holds only for holders made by this binder's onCreateViewHolder. A holder whose
     * target is another view type would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: DebugHolder, chunk: AbsChunk) {
        // The AppMethodBeat.i and o calls wrap the method body for Matrix method tracing.
        AppMethodBeat.i(17021)
        (holder.target as PrettyDebugItemView).setData(chunk)
        AppMethodBeat.o(17021)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DebugHolder {
        AppMethodBeat.i(17020)
        val frameLayout = PrettyDebugItemView(parent.context)
        // The item spans the list width and wraps its content height.
        frameLayout.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val debugHolder = DebugHolder(frameLayout)
        AppMethodBeat.o(17020)
        return debugHolder
    }
}
