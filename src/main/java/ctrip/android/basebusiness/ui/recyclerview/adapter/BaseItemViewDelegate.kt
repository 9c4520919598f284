package ctrip.android.basebusiness.ui.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * One item type of a multi-type RecyclerView adapter: creates the holders for its items and binds
 * an item, given as Any, at a position.
 */
abstract class BaseItemViewDelegate {

    abstract fun onCreateViewHolder(context: Context, group: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBindViewHolder(holder: RecyclerView.ViewHolder, o: Any, i: Int)
}
