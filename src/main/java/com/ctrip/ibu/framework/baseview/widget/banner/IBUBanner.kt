/*
 * Configures the auto-playing list as a horizontal, page-snapping banner: init installs a
 * horizontal LinearLayoutManager, a PagerSnapHelper and a zero-width space decoration, and
 * setAdapter wraps any adapter in a CyclicAdapter whose offset is itemsSpace. Auto-play follows
 * view visibility, and accessibility events from children are not passed up.
 */
package com.ctrip.ibu.framework.baseview.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.ctrip.ibu.framework.baseview.widget.recyclerview.divider.HorizontalSpaceItemDecoration

class IBUBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AutoPlayRecyclerView(context, attrs, defStyle) {

    var cyclicable: Boolean
        get() = (adapter as CyclicAdapter).cyclicable
        set(cyclicable) {
            (adapter as CyclicAdapter).cyclicable = cyclicable
        }

    var itemsSpace = 0
        set(value) {
            field = value
            // Replaces the space decoration at index 0, first the zero-space one added in init, so
            // spacing never adds up.
            removeItemDecorationAt(0)
            addItemDecoration(HorizontalSpaceItemDecoration((value)), 0)
        }

    init {
        layoutManager =
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
        // Lets items draw into the padding area instead of being clipped at it.
        clipToPadding = false
        isNestedScrollingEnabled = false
        PagerSnapHelper().attachToRecyclerView(this)
        super.addItemDecoration(HorizontalSpaceItemDecoration(0))
    }

    override fun onRequestSendAccessibilityEvent(
        child: View?,
        event: AccessibilityEvent?
    ): Boolean {
        return false
    }

    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        if (visibility == VISIBLE) {
            continueAutoPlay()
        } else {
            pauseAutoPlay()
        }
        super.onVisibilityChanged(changedView, visibility)
    }

    override fun setAdapter(adapter: androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>?) {
        val cyclicAdapter = adapter?.let {
            CyclicAdapter(it).also { a ->
                a.offset = itemsSpace
            }
        }
        super.setAdapter(cyclicAdapter)
    }
}
