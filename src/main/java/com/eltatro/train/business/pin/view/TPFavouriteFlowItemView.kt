/*
 * Renders one selectable item in a row of options. setFlowItemModel and setFlowKey only store
 * state, and build then draws the model's message and its selected state. flowKey picks one of
 * three styles. With 100 it is a tab that takes an equal-weight width, has bold text when selected
 * and shows an indicator. With 200 it is a padded chip with arrive-by backgrounds and 4dp margins.
 * Any other value, including the default 300, uses the fast backgrounds. If no model was set,
 * build changes nothing.
 */
package com.eltatro.train.business.pin.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.common.TPFavouriteFlowItemModel
import com.eltatro.base.shark.view.TPI18nTextView
import com.eltatro.base.util.util.DisplayUtils
import com.eltatro.train.R

class TPFavouriteFlowItemView : LinearLayout {

    private lateinit var view: View
    private lateinit var tvMessage: TPI18nTextView
    private lateinit var contentLayout: LinearLayout
    /**
     * Only the flowKey 100 style changes this view's visibility. Other styles leave it as the
     * layout defines it.
     */
    private lateinit var tabInde: View
    /**
     * The default 300 matches neither 100 nor 200, so it uses the first style in build.
     */
    private var flowKey = 300
    private var itemModel: TPFavouriteFlowItemModel? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        if (!PatchProxy.proxy(arrayOf<Any>(context),this,changeQuickRedirect,false,16798,
                arrayOf<Class<*>>(Context::class.java),Void.TYPE).isSupported)
        {
            // With this view as root, inflate returns this view, so the layoutParams set in build
            // replace the item's own params inside its parent.
            view = LinearLayout.inflate(context, 2131427977, this)
            tvMessage = view.findViewById(R.id.tv_message)
            contentLayout = view.findViewById(R.id.layout_content)
            tabInde = view.findViewById(R.id.tab_inde)
            return
        }
    }

    fun setFlowItemModel(itemModel: TPFavouriteFlowItemModel): TPFavouriteFlowItemView {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(itemModel),this,changeQuickRedirect,false,16799,
                arrayOf<Class<*>>(TPFavouriteFlowItemModel::class.java),TPFavouriteFlowItemView::class.java)
        if (!result.isSupported)
        {
            this.itemModel = itemModel
            return this
        }
        return result.result as TPFavouriteFlowItemView
    }

    /**
     * Not proxied. It must be called before build to affect the style and the message.
     */
    fun setFlowKey(flowKey: Int):TPFavouriteFlowItemView{
        this.flowKey = flowKey
        return this
    }

    fun build(): TPFavouriteFlowItemView {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(),this,changeQuickRedirect,false,16800,
                arrayOf<Class<*>>(),
                TPFavouriteFlowItemView::class.java)
        if (!result.isSupported)
        {

            // With a null model the whole block is skipped, and the item is still returned.
            itemModel?.let {
                // The message comes from the model and depends on both flowKey and the item type.
                tvMessage.text = it.getMessage(flowKey, it.type)
                // For example, flowKey 300 takes this branch: a selected item gets black_34 text
                // and the fast selected background.
                if (flowKey != 100 && flowKey != 200){
                    tvMessage.setTextColor(if (it.isSelected) {
                        resources.getColor(R.color.black_34)
                    } else {
                        resources.getColor(R.color.black_9B)
                    })
                    contentLayout.setBackgroundResource(
                        if (it.isSelected) R.drawable.bg_favourite_fast_selected else R.drawable.bg_favourite_fast_normal
                    )

                } else if (flowKey == 100) {
                    // In tab style, selected text uses black_9B and unselected text uses black_6C,
                    // the reverse of the other styles, where black_9B marks the unselected state.
                    tvMessage.setTextColor(if (it.isSelected) {
                        resources.getColor(R.color.black_9B)
                    } else {
                        resources.getColor(R.color.black_6C)
                    })

                    tvMessage.typeface = if (it.isSelected) {
                        Typeface.DEFAULT_BOLD
                    } else {
                        Typeface.DEFAULT
                    }
                    contentLayout.setBackgroundColor(resources.getColor(R.color.white))
                    // A width of 0 with weight 1 lets items share the parent's space equally when
                    // the parent is a LinearLayout.
                    view.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply { weight = 1.0f }
                    // The indicator shows only under the selected tab and takes no space
                    // otherwise.
                    tabInde.visibility = if (it.isSelected) View.VISIBLE else View.GONE
                } else {
                    tvMessage.setTextColor(if (it.isSelected) {
                        resources.getColor(R.color.black_34)
                    } else {
                        resources.getColor(R.color.black_9B)
                    })
                    contentLayout.setBackgroundResource(
                        if (it.isSelected) {
                            R.drawable.bg_favourite_arrive_by_selected
                        } else {
                            R.drawable.bg_favourite_arrive_by_normal
                        }
                    )
                    // Gives 12dp of horizontal and 9dp of vertical padding, converted to pixels
                    // for the device.
                    contentLayout.setPadding(DisplayUtils.dp2px(context, 12f), DisplayUtils.dp2px(context, 9f),
                        DisplayUtils.dp2px(context, 12f), DisplayUtils.dp2px(context, 9f))
                    // These margins go on contentLayout inside the item, not on the item itself,
                    // leaving 4dp of space on each side of the chip.
                    val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                        marginStart = DisplayUtils.dp2px(context, 4f)
                        marginEnd = DisplayUtils.dp2px(context, 4f)
                    }
                    contentLayout.layoutParams = params
                }
            }
            // Returns this item for chaining even when no model was set.
            return this@TPFavouriteFlowItemView
        }
        return result.result as TPFavouriteFlowItemView
    }

    /**
     * Shared by all instances and null by default. PatchProxy checks it before each proxied method
     * runs.
     */
    companion object{
        @JvmField
        var changeQuickRedirect:ChangeQuickRedirect?=null
    }
}
