/*
 * Paints a divider drawable across the RecyclerView beneath visible items, on top of their content
 * because it runs in onDrawOver. No space is reserved for it, since getItemOffsets is not
 * overridden. Whether a divider is drawn depends on a private copy of the adapter data, indexed by
 * adapter position, and on a list of excluded classes. update replaces both lists and has to be
 * called whenever the adapter data changes so the positions still line up. The new lists take
 * effect at the next draw.
 */
package com.ctrip.ibu.framework.baseview.widget.recyclerview.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ctrip.ibu.utility.ViewUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import java.lang.reflect.Type

/**
 * Draws a divider below each item, unless the item or the one after it is of an excluded type.
 */
class SimpleDividerItemDecoration @JvmOverloads constructor(context: Context, data: List<Any>? = null, excludeTypes: List<Type>? = null, leftMargin: Float = 0f) : RecyclerView.ItemDecoration() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Loaded once in init; if it is null, onDrawOver draws nothing.
     */
    private var mDivider: Drawable? = null
    /**
     * Copied element by element, so later changes to the caller's list do not reach it.
     */
    private val mData: MutableList<Any> = mutableListOf()
    private val mExcludeTypes: MutableList<Type> = mutableListOf()
    private var mLeftMargin: Int = 0

    init {
        mDivider = ContextCompat.getDrawable(context, R.drawable.ibu_baseview_currency_divider)

        if (data != null) {
            mData.clear()
            mData.addAll(data)
        }
        if (excludeTypes != null) {
            mExcludeTypes.clear()
            mExcludeTypes.addAll(excludeTypes)
        }
        // The margin is given in dp and stored in pixels; it insets only the divider's left edge.
        mLeftMargin = ViewUtil.dp2px(context, leftMargin)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (PatchProxy.proxy(arrayOf(c, parent, state), this, changeQuickRedirect, false, 9003, arrayOf(Canvas::class.java, RecyclerView::class.java, RecyclerView.State::class.java)).isSupported) {
            return
        }
        val divider = mDivider
        if (divider != null) {
            // The divider runs from the left padding plus the margin to the right padding,
            // whatever the child's own width.
            val left = parent.paddingLeft + mLeftMargin
            val right = parent.width - parent.paddingRight

            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(child)
                // Skips views with no adapter position. When position is the last index of mData
                // or beyond it, the divider is drawn without any type check, e.g. with size 3 the
                // item at position 2 gets one. Otherwise both the item and its successor must be
                // of classes not in mExcludeTypes, compared by exact class, so subclasses do not
                // match.
                if (position >= 0 &&
                        ((mData.size <= position + 1) || !(mExcludeTypes.contains(mData[position].javaClass)) && !(mExcludeTypes.contains(mData[position + 1].javaClass)))) {
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    // The divider starts just below the child's bottom margin and is as tall as
                    // the drawable's intrinsic height.
                    val top = child.bottom + params.bottomMargin
                    val bottom = top + divider.intrinsicHeight

                    divider.setBounds(left, top, right, bottom)
                    divider.draw(c)
                }
            }
        }
    }

    /**
     * Replaces both lists wholesale; passing an empty data list makes every item get a divider.
     */
    fun update(data: List<Any>, excludeTypes: List<Type>) {
        if (PatchProxy.proxy(arrayOf(data, excludeTypes), this, changeQuickRedirect, false, 9002, arrayOf(List::class.java, List::class.java)).isSupported) {
            return
        }
        mData.clear()
        mData.addAll(data)
        mExcludeTypes.clear()
        mExcludeTypes.addAll(excludeTypes)
    }
}
