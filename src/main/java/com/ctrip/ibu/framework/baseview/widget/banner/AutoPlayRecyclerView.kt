/*
 * Scrolls a RecyclerView forward one step at a fixed interval through a main-looper handler that,
 * on each message, scrolls and then posts the next message, so playback loops until the message is
 * removed. isStop gates scheduling: startAutoPlay clears it and schedules, stopAutoPlay sets it
 * and removes the message, while pauseAutoPlay only removes the message so touch, detach and
 * visibility changes can resume later. firstOffset is the pixel position that child edges are
 * aligned to when scrolling and re-centring.
 */
package com.ctrip.ibu.framework.baseview.widget.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

open class AutoPlayRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    class InnerHandler(recyclerView: AutoPlayRecyclerView) : Handler(Looper.getMainLooper()) {

        /**
         * Held weakly so a pending delayed message does not keep a detached view alive; once the
         * view is collected, messages do nothing and the loop ends.
         */
        private val recyclerViewRef = WeakReference(recyclerView)

        override fun handleMessage(msg: Message) {
            recyclerViewRef.get()?.apply {
                autoScroll()
                continueAutoPlay()
            }
        }
    }

    private var isStop = true
    private var interval = 3000L
    internal var firstOffset = 0

    private val handler: InnerHandler by lazy {
        InnerHandler(this)
    }

    fun autoScroll() {
        // Prefers child 1 and scrolls until its right edge reaches firstOffset; e.g. right 700 and
        // firstOffset 50 scroll 650 px. With one child it uses that one, and with none it does
        // nothing.
        val child = if (childCount > 1) {
            getChildAt(1)
        } else if (childCount > 0) {
            getChildAt(0)
        } else {
            return
        }

        // 每次滑动一个item的宽度
        smoothScrollBy(child.right - firstOffset, 0)
    }

    /**
     * 启动或继续自动播放
     */
    fun continueAutoPlay() {
        if (!isStop) {
            // Removing first keeps at most one pending message, so repeated calls restart the
            // delay instead of stacking scrolls.
            handler.removeMessages(0)
            handler.sendEmptyMessageDelayed(0, interval)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                pauseAutoPlay()
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                continueAutoPlay()
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isStop) {
            reset()
            continueAutoPlay()
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pauseAutoPlay()
    }

    /**
     * 暂停自动播放
     */
    fun pauseAutoPlay() {
        handler.removeMessages(0)
    }

    /**
     * 重置居中
     */
    fun reset() {
        if (childCount >= 2) {
            val distance = getChildAt(0).right - firstOffset
            if (distance != 0) {
                smoothScrollBy(distance, 0)
            }
        }
    }

    /**
     * 滑动的间隔
     */
    fun setInterval(interval: Long) {
        this.interval = interval
    }

    fun startAutoPlay(interval: Long) {
        this.interval = interval
        startAutoPlay()
    }

    /**
     * 终止自动播放
     */
    fun stopAutoPlay() {
        pauseAutoPlay()
        isStop = true// 停止自动播放
    }

    /**
     * 第一个item居中偏移量
     */
    fun setFirstOffset(offset: Int) {
        firstOffset = offset
    }

    /**
     * 开始自动播放
     */
    fun startAutoPlay() {
        isStop = false// 开始自动播放
        continueAutoPlay()
    }

    /**
     * 自动播放的时间间隔
     */
    fun getInterval(): Long {
        return interval
    }

    /**
     * 第一个item居中偏移量
     */
    fun getFirstOffset(): Int {
        return firstOffset
    }
}
