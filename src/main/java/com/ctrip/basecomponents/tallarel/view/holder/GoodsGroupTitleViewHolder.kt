/*
 * Builds and fills a RecyclerView row that shows one goods group title: create inflates the title
 * layout for the parent, and bind hands the given title, which may be null, to setTextOrGone on
 * the single TextView looked up when the holder is constructed.
 */
package com.ctrip.basecomponents.tallarel.view.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltatro.train.R
import kotlin.jvm.JvmStatic
import l2.setTextOrGone

/**
 * 商品列表组标题 holder
 */

class GoodsGroupTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val tv_goods_group_title: TextView =
        itemView.findViewById(R.id.tv_goods_group_title)

    fun bind(title: String?) {
        tv_goods_group_title.setTextOrGone(title)
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): GoodsGroupTitleViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent only
            // supplies layout params.
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.common_video_goods_goods_group_title_layout, parent, false)
            return GoodsGroupTitleViewHolder(view)
        }
    }
}
