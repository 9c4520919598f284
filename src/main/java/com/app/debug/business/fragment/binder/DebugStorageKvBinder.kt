/*
 * Binds one key-value storage row showing its key and value. Rows flagged as a section start also
 * show a header with their domain. Tapping the row passes its model to mDataProvider, and taps do
 * nothing while no provider is set.
 */
package com.app.debug.business.fragment.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.debug.business.interact.DebugStorageKvRepository
import com.app.debug.business.interact.KvModel
import com.app.debug.pretty.ui.binder.AbsDebugItemBinder

class DebugStorageKvBinder : AbsDebugItemBinder<KvModel>() {

    var mDataProvider: DebugStorageKvRepository? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DebugHolder {
        return DebugHolder(inflater.inflate(R.layout.debug_v3_item_sp, parent, false))
    }

    override fun onBindViewHolder(holder: DebugHolder, model: KvModel) {
        // Recycled holders may still show a previous row's header, so the non-section branch must
        // hide it explicitly.
        if (model.section) {
            holder.target.findViewById<TextView>(R.id.debug_storage_head_word).apply {
                visibility = View.VISIBLE
                text = model.domain
            }
        } else {
            holder.target.findViewById<TextView>(R.id.debug_storage_head_word).apply {
                visibility = View.GONE
            }
        }
        holder.target.findViewById<TextView>(R.id.debug_storage_key).text = model.key
        holder.target.findViewById<TextView>(R.id.debug_storage_value).text = model.value.toString()

        // The listener is replaced on every bind so that it captures this row's model, not one
        // from an earlier bind.
        holder.target.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mDataProvider?.clickItem(model)
            }
        })
    }

}
