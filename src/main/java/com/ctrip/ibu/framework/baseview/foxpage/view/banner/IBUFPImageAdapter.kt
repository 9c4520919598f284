/*
 * Supplies a RecyclerView with banner pages built from string maps, optionally repeating them
 * without end. Each holder it creates gets the current trace key. Each bind maps the adapter
 * position back onto a real item and passes along the stored image width.
 */
package com.ctrip.ibu.framework.baseview.foxpage.view.banner

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.eltatro.train.R

import java.util.ArrayList

class IBUFPImageAdapter : RecyclerView.Adapter<IBUFPImageHolder>() {

    var cyclic: Boolean = false
    var items: List<Map<String, String>> = ArrayList()

    val realItemCount: Int
        get() {
            return items.size
        }

    var traceKey: String? = null

    var imageWidth: Int = 0

    // In cyclic mode the count is effectively endless; positions wrap around the real items.
    override fun getItemCount(): Int {
        return if (cyclic) Int.MAX_VALUE else realItemCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IBUFPImageHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.baseview_foxpage_item_bannner, parent, false)
        return IBUFPImageHolder(itemView, traceKey)
    }

    override fun onBindViewHolder(holder: IBUFPImageHolder, position: Int) {
        // Returns before the modulo below, which would divide by zero when the list is empty.
        if (realItemCount == 0) {
            return
        }
        // Wraps the position onto the real list; for example, with 3 items, position 7 gives index
        // 1.
        val index = position % realItemCount
        holder.bind(items[index], position, imageWidth)
    }
}
