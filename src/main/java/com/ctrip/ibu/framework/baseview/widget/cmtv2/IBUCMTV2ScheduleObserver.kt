/*
 * Applies the selected tab type pushed by the owner's selection LiveData. It clears the three
 * entry highlights and un-bolds every item label. It then highlights and bolds the entry for the
 * chosen type and shows that type's selection view from the owner's selectViewMap.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.isDarkMode
import com.ctrip.ibu.framework.baseview.widget.roundview.RoundLinearLayout
import com.ctrip.ibu.tripuikit.databinding.IbuBaseviewViewCmtV2UnfolderItemBinding
import com.eltatro.train.R

class IBUCMTV2ScheduleObserver(
    private val binding: IbuBaseviewViewCmtV2UnfolderItemBinding, // 含义：布局绑定对象
    private val owner: IBUCMTV2, // 含义：所属的IBUCMTV2组件实例
    private val viewList: List<RoundLinearLayout> // 含义：用来保存每个选项位置的视图
): Observer<String?> {
    override fun onChanged(type: String?) {
        // A null value is ignored and leaves the current highlight in place.
        if (type != null) {
            // The index follows the book, explore, pack order, so viewList needs at least three
            // entries in that order. Unknown types fall back to the book position.
            val index = when (type) {
                "book" -> {
                    0
                }
                "explore" -> {
                    1
                }
                "pack" -> {
                    2
                }
                else -> {
                    0
                }
            }
            binding.bookEntry.unFolderTextContainer.setBackgroundColor(owner.context.getColor(R.color.transparent))
            binding.exploreEntry.unFolderTextContainer.setBackgroundColor(owner.context.getColor(R.color.transparent))
            binding.packEntry.unFolderTextContainer.setBackgroundColor(owner.context.getColor(R.color.transparent))
            viewList.forEach {
                val tv = it.findViewById<TextView>(R.id.itemText)
                tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            val view = viewList[index]
            view.setBackgroundColor(view.context.getColor(if (isDarkMode()) {
                R.color.color_secondary_content_white
            } else {
                R.color.color_content_white
            }))
            view.findViewById<TextView>(R.id.itemText).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            val selectView = owner.selectViewMap[type]
            selectView?.let {
                val parentView = it.parent as? ViewGroup

                // A detached view goes into selectContainer after the container is cleared. An
                // attached one is removed and re-added to its own parent, which puts it last among
                // its siblings so it draws on top.
                if (parentView == null) {
                    binding.selectContainer.removeAllViews()
                    binding.selectContainer.addView(selectView)
                } else {
                    parentView.removeView(selectView)
                    parentView.addView(selectView)
                }
            }
        }
    }
}
