/*
 * Adapts a list of TextPair options to a RecyclerView of negative-feedback rows, giving each row
 * its item and the shared selection listener. A null list shows zero rows, and binding then does
 * nothing.
 */
package com.ctrip.basecomponents.tallarel.view.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.goods.model.TextPair

import com.ctrip.basecomponents.tallarel.view.holder.VGNegativeFeedbackLiveViewHolder
import com.ctrip.basecomponents.tallarel.view.widget.NegativeFeedbackWidget

class VGNegativeFeedbackListAdapter(val dataList: List<TextPair>?,
                                    private val itemSelectStatusChangeListener: NegativeFeedbackWidget.SelectStatusChangeListener?) :
    RecyclerView.Adapter<VGNegativeFeedbackLiveViewHolder>() {

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    override fun onBindViewHolder(holder: VGNegativeFeedbackLiveViewHolder, position: Int) {
        dataList?.run {
            // Every row gets the same listener instance, so that listener is told about selection
            // changes from all of the options.
            holder.bind(this[position], itemSelectStatusChangeListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VGNegativeFeedbackLiveViewHolder {
        return VGNegativeFeedbackLiveViewHolder.create(parent)
    }
}
