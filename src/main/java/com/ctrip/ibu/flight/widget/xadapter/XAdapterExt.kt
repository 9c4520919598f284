/*
 * Runs a block on a ContextOwner made from the holder's item view while an item binds.
 */
package com.ctrip.ibu.flight.widget.xadapter

import com.ctrip.ibu.flight.tools.utils.ContextOwner
import com.ctrip.ibu.flight.tools.utils.asOwner

fun OnBindScope<*, *>.contextOwner(block: ContextOwner.() -> Unit) {
    holder.itemView.asOwner().block()
}
