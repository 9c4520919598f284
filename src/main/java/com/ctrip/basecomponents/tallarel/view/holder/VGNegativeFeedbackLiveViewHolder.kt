/*
 * Shows one negative-feedback option, a TextPair, as a row with text, a select icon and a
 * background, and toggles its selection on tap. bind sets the text from firstText, attaches a
 * click listener and draws the current isFlag state. The listener flips isFlag on the TextPair,
 * redraws the row through updateSelectButtonStatus and tells the widget's listener. The state
 * lives in the TextPair rather than the holder, so binding the same item again redraws its last
 * choice.
 */
package com.ctrip.basecomponents.tallarel.view.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.ctrip.basecomponents.tallarel.view.widget.NegativeFeedbackWidget
import com.eltatro.train.R

import app.goods.model.TextPair

import kotlin.jvm.JvmStatic

class VGNegativeFeedbackLiveViewHolder(itemview: View): RecyclerView.ViewHolder(itemview) {
    companion object {
        @JvmStatic
        fun create(group: ViewGroup):VGNegativeFeedbackLiveViewHolder{
            return createHolder(group)
        }
        @JvmStatic
        fun createHolder(parent:ViewGroup):VGNegativeFeedbackLiveViewHolder{
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.common_vg_negative_feedback_item_layout,parent,false)
            return VGNegativeFeedbackLiveViewHolder(itemView)
        }
    }
    private var cts_negative_feedback_item_layout:ConstraintLayout = itemview.findViewById(R.id.cts_negative_feedback_item_layout)
    private var tv_negative_feedback_item_content:TextView = itemview.findViewById(R.id.tv_negative_feedback_item_content)
    private var im_negative_feedback_item_select_button:ImageView = itemview.findViewById(R.id.im_negative_feedback_item_select_button)

    /**
     * Null itemData does nothing, so a reused row keeps the text, click listener and selection
     * look from the item it last showed.
     */
    fun bind(
        itemData: TextPair?,
        itemSelectStatusChangeListener:NegativeFeedbackWidget.SelectStatusChangeListener?){
        itemData?.apply {
            tv_negative_feedback_item_content.text = firstText
            cts_negative_feedback_item_layout.setOnClickListener(SelectToggleClickListener(itemData,this@VGNegativeFeedbackLiveViewHolder,itemSelectStatusChangeListener))
            updateSelectButtonStatus(itemData.isFlag)
        }
    }
    /**
     * Icon and background are chosen from the same flag, so they always agree.
     */
    internal fun updateSelectButtonStatus(isSelected:Boolean){
        im_negative_feedback_item_select_button.setImageResource(if(isSelected) R.drawable.common_vg_icon_feedback_selected else R.drawable.common_vg_icon_feedback_unselected)
        cts_negative_feedback_item_layout.setBackgroundResource(if(isSelected) R.drawable.common_vg_negative_feedback_item_selected_background else R.drawable.common_vg_negative_feedback_item_background)
    }

    /**
     * Holds the item itself rather than a position, so a tap toggles the item this listener was
     * bound with.
     */
    class SelectToggleClickListener(private val item:TextPair,private val holder:VGNegativeFeedbackLiveViewHolder,private val listener:NegativeFeedbackWidget.SelectStatusChangeListener?):View.OnClickListener{
        override fun onClick(view: View?) {
            // The flag is flipped before redrawing and notifying, so both see the new value.
            item.isFlag = !item.isFlag
            holder.updateSelectButtonStatus(item.isFlag)
            listener?.onStatusChanged()
        }

    }


}
