/*
 * Binds one KvModel to a storage list row. The domain header shows only on rows flagged as section
 * starts. The key and the value's text fill the two lines, and a tap on the row hands the model to
 * listener.
 */
package com.app.debug.business.fragment.binder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.app.debug.business.interact.KvModel
import com.app.debug.pretty.ui.binder.AbsDebugItemBinder
import com.eltatro.train.R

import debug.view.KvView

import android.widget.TextView

class KvItemBinder:AbsDebugItemBinder<KvModel>() {
    /**
     * Set by the owner; while it is null, row taps do nothing.
     */
    var listener: KvView? = null

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DebugHolder, model: KvModel) {

        holder.target.apply {
            val txtSection = findViewById<TextView>(R.id.txtSection)
            val txtTitle = findViewById<TextView>(R.id.txtTitle)
            val txtSubTitle = findViewById<TextView>(R.id.txtSubTitle)

            if(model.section){

                txtSection.visibility = View.VISIBLE
                txtSection.text = model.domain
            }else{
                // This branch is needed when a holder that once showed a header is bound again to
                // a non-section model. Without it, the old header would stay visible.
                txtSection.visibility = View.GONE
            }

            txtTitle.text = model.key
            txtSubTitle.text = model.value.toString()

            setOnClickListener {
                listener?.onModelSelected(model)
            }
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DebugHolder {
       return DebugHolder(inflater.inflate(R.layout.item_debug_storage_kv,parent,false))
    }
}
