/*
 * Gives an item type's onBind the holder, its binding, the data source and the parent, and
 * delegates ContextOwner to the binding.
 */
package com.ctrip.ibu.flight.widget.xadapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ctrip.ibu.flight.tools.utils.ContextOwner
import com.ctrip.ibu.flight.tools.utils.asOwner
import android.view.ViewGroup

class OnBindScope<E : Any, VB: ViewBinding>(
    val holder: RecyclerView.ViewHolder,
    val binding: VB,
    val source: DataSource<E>,
    val parent: ViewGroup
) : ContextOwner by binding.asOwner() {

    @ConfigDsl
    val position: Int? get() {
        // RecyclerView reports a negative value when the holder has no position, and that value
        // becomes null rather than an index.
        val p = holder.bindingAdapterPosition
        return if (p < 0) null else p
    }

    @ConfigDsl
    val layoutPosition: Int? get() {
        val p = holder.layoutPosition
        return if (p < 0) null else p
    }
}
