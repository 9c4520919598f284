/*
 * A FrameLayout that watches each touch passing through it and clears any text selection held by
 * SelectableTextHelper when a gesture looks like a tap. A tap here means the finger is released
 * within the long-press timeout and moves less than 100 pixels on each axis. It records the down
 * time and position, checks them on the up event, and then passes the event to normal dispatch.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.container

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.SelectableTextHelper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class TGCRNContainerFrame @JvmOverloads constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    companion object {
        /**
         * Largest movement on either axis, in the same pixel units as ev.x and ev.y, that still
         * counts as a tap.
         */
        private const val CLICK_THRESHOLD = 100

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var startX = 0f
    private var startY = 0f
    //记录按下时间
    private var startTime = 0L
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // When the patch proxy reports the call as supported, its result replaces the whole
        // method, including the super dispatch.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(ev), this, changeQuickRedirect, false, 10774,
                        arrayOf(MotionEvent::class.java))
        if (result.isSupported) {
            return result.result as Boolean
        }
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                startTime = System.currentTimeMillis()
                startX = ev.x
                startY = ev.y

            }
            MotionEvent.ACTION_UP -> {
                // Example: down at (10,10) and up at (60,120) after 200 ms gives offX 50, which
                // passes, but offY 110 is not below 100, so the selection is kept.
                val endTime = System.currentTimeMillis()
                val offX = Math.abs(ev.x - startX)
                val offY = Math.abs(ev.y - startY)
                //进行时间差判断和距离差判断
                if ((endTime - startTime) < ViewConfiguration.getLongPressTimeout() && offX < CLICK_THRESHOLD && offY < CLICK_THRESHOLD) {
                    //重置文字选择
                    SelectableTextHelper.resetSelect()
                }


            }
        }
        // The selection reset runs before children see the up event.
        return super.dispatchTouchEvent(ev)

    }
}
