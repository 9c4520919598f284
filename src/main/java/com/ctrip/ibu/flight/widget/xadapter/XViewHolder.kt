/*
 * Holds a view binding with the parent it was inflated for; empty gives a holder whose only view
 * is a zero-by-zero Space wrapped in TypedViewBinding.
 */
package com.ctrip.ibu.flight.widget.xadapter

import android.content.Context
import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class XViewHolder<VB : ViewBinding>(val parent: ViewGroup, val binding: VB) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun empty(parent: ViewGroup, context: Context): XViewHolder<*> = run {
            val space = Space(context).apply {
                layoutParams = ViewGroup.LayoutParams(0, 0)
            }
            XViewHolder(parent, TypedViewBinding(space))
        }
    }
}
