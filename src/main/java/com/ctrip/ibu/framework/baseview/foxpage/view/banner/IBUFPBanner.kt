/*
 * A horizontal banner of images built on AutoPlayRecyclerView, with a PagerSnapHelper so that it
 * settles on one item at a time. updateData applies padding, item aspect ratio and item space at
 * once. The keys "data", "interval", "autoPlay" and "traceKey" go through continueUpdateData. Once
 * aspect ratio or space has been given, needInitView stays true. From then on each map is stored
 * in dataCache and replayed by a one-shot global layout listener, because item width depends on
 * the measured height. autoPlay switches the adapter into cyclic mode and scrolls once to a start
 * position deep in the list, so the banner can loop both ways.
 */
package com.ctrip.ibu.framework.baseview.foxpage.view.banner

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.ctrip.ibu.foxpage.component.contract.FPViewContract
import com.ctrip.ibu.framework.baseview.widget.banner.AutoPlayRecyclerView
import com.ctrip.ibu.framework.baseview.widget.recyclerview.divider.HorizontalSpaceItemDecoration
import com.ctrip.ibu.framework.common.arch.diff.calculateDiff
import com.ctrip.ibu.framework.util.getDynamicHeight
import com.ctrip.ibu.utility.ViewUtil

class IBUFPBanner(context: Context) : AutoPlayRecyclerView(context), FPViewContract {

    private val imageAdapter = IBUFPImageAdapter()
    /**
     * Passed with the banner's height to getDynamicHeight to get each item's width.
     */
    private var itemAspectRatio: Float = 2.5F
    private var itemsSpace = 0
    private val dataCache = hashMapOf<String, Any?>()
    /**
     * Never set back to false, so after the first ratio or space key, every later map waits for a
     * layout pass.
     */
    private var needInitView: Boolean = false

    init {
        // Lets items draw into the side padding set from startSpace and endSpace.
        clipToPadding = false
        isNestedScrollingEnabled = false
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = imageAdapter
        PagerSnapHelper().attachToRecyclerView(this)
        //默认设置item间距为0
        super.addItemDecoration(HorizontalSpaceItemDecoration(itemsSpace))
    }

    private fun initView() {
        // Each call adds its own listener, which removes itself after one pass. A listener that
        // fires after another has cleared the cache replays nothing.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // calculate image width
                val screenWidth = context.resources.displayMetrics.widthPixels
                val imageWidth = getDynamicHeight(height, itemAspectRatio)
                imageAdapter.imageWidth = imageWidth
                //first image start offset
                firstOffset = Math.round((screenWidth - imageWidth) / 2F - itemsSpace)
                // clear
                continueUpdateData(dataCache)
                dataCache.clear()
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun continueUpdateData(data: Map<String, Any?>) {
        for ((k, v) in data) {
            when (k) {
                "data" -> {
                    setData(v)
                }
                "interval" -> {
                    setInterval(v)
                }
                "autoPlay" -> {
                    setAutoPlay(v)
                }
                "traceKey" -> {
                    setTraceKey(v)
                }
                else -> {
                }
            }

        }
    }

    private fun setItemAspectRatio(value: Any?) {
        // A missing or non-number value sets the ratio to 0.
        itemAspectRatio = (value as? Number)?.toFloat() ?: 0F
    }

    private fun setItemSpace(value: Any?) {
        val itemSpace = (value as? Number)?.toFloat() ?: 0F
        // The dp value becomes pixels. The same space is used later when working out firstOffset
        // and the scroll offset.
        itemsSpace = ViewUtil.dp2px(context, itemSpace)
        // Replaces the space decoration at index 0, first the one added in init, so spacing never
        // adds up.
        removeItemDecorationAt(0)
        addItemDecoration(HorizontalSpaceItemDecoration(itemsSpace), 0)
    }

    /**
     *  默认自动播放
     */
    private fun setAutoPlay(value: Any?) {
        val autoPlay = (value as? Boolean) ?: true
        if (autoPlay) {
            // The scroll to a start position happens only when cyclic mode is first switched on.
            val mustScrollOffset = !imageAdapter.cyclic
            imageAdapter.cyclic = true

            if (mustScrollOffset) {
                // Example: itemCount 1000 and 3 real items give currentPosition 500 and offset
                // 250. 250 % 3 = 1, so the scroll starts at 249, a multiple of 3.
                val currentPosition = imageAdapter.itemCount / 2
                val realCount = imageAdapter.realItemCount

                // With no real items, it returns without starting auto play.
                if (realCount == 0) {
                    return
                }

                val offset = currentPosition / 2
                val offsetFromCount = offset % realCount
                val startScrollPosition = offset - offsetFromCount
                (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(startScrollPosition, firstOffset - itemsSpace)
            }
            startAutoPlay()
        } else {
            imageAdapter.cyclic = false
            stopAutoPlay()
        }
    }

    private fun setInterval(value: Any?) {
        // The interval is given in seconds, with a default of 3, and becomes milliseconds for the
        // inherited Long overload.
        val interval = (value as? Number)?.toLong() ?: 3
        setInterval(interval * 1000)
    }

    private fun setData(value: Any?) {
        (value as? MutableList<Any?>)?.let { newData ->
            val dataChanged = calculateDiff(imageAdapter.items, newData)
            @Suppress("UNCHECKED_CAST")
            imageAdapter.items = newData as List<Map<String, String>>
            dataChanged.dispatchUpdatesTo(imageAdapter)
        }
    }

    private fun setTraceKey(value: Any?) {
        // A non-String value clears the key to null.
        imageAdapter.traceKey = value as? String
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // Auto play pauses while the view is hidden and resumes when it is visible again.
        if (visibility == View.VISIBLE) {
            continueAutoPlay()
        } else {
            pauseAutoPlay()
        }
    }

    override fun isNeedDirty(): Boolean = true

    override fun updateData(map: Map<String, Any?>) {
        super.updateData(map)

        if (map.containsKey("startSpace") || map.containsKey("endSpace")) {
            // -1 marks a side that was not given, which keeps its current padding. Top and bottom
            // padding are always set to 0.
            val startSpace = (map["startSpace"] as? Number)?.toFloat() ?: -1F
            val endSpace = (map["endSpace"] as? Number)?.toFloat() ?: -1F

            val leftSpace = if (startSpace == -1F) paddingLeft else ViewUtil.dp2px(context, startSpace)
            val rightSpace = if (endSpace == -1F) paddingRight else ViewUtil.dp2px(context, endSpace)

            setPadding(leftSpace, 0, rightSpace, 0)
        }

        if (map.containsKey("itemAspectRatio")) {
            setItemAspectRatio(map["itemAspectRatio"])
            needInitView = true
        }

        if (map.containsKey("itemSpace")) {
            setItemSpace(map["itemSpace"])
            needInitView = true
        }

        if (needInitView) {
            dataCache.putAll(map)
            initView()
        } else {
            continueUpdateData(map)
        }

    }
}
