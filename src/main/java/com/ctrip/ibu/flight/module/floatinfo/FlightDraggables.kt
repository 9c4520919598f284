/*
 * Makes a view draggable by setting View.x and View.y directly, so the parent's arrangement does
 * not affect where it lands. enableDrag builds bound functions from the activity's decor view
 * size, the system bar insets and the content view top. It then installs a gesture detector whose
 * scroll callback shifts and clamps the view. A configuration-change hook re-clamps the position
 * after the next layout. onMove always receives the delta actually applied after clamping, not the
 * raw finger movement.
 */
package com.ctrip.ibu.flight.module.floatinfo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnNextLayout
import kotlin.properties.Delegates

/*
 * 拖动 View 的实用方法
 * 不受 parent view 的排列方式的影响
 */
/**
 * @param canOutBounds   是否可拖出父布局
 *
 * @param onMove         拖动过程中调用
 *
 * @param onTouchStart   手指接触屏幕时调用
 *
 * @param onTouchEnd     手指离开屏幕时调用
 *
 * @param onClick        <div>点击时调用</div>
 *
 * @param onLongClick    长按时调用
 *
 * @param onMoveStart    <div>开始被拖动时调用</div><br/>
 *                       若之前已有拖动行为，尚未到达 [onTouchEnd] ，不会进行重复调用
 */
fun View.enableDrag(
    canOutBounds: Boolean = false,
    onTouchStart: () -> Unit = {},
    onTouchEnd: () -> Unit = {},
    onClick: () -> Unit = {},
    onMoveStart: () -> Unit = {},
    onMove: ((dx: Float, dy: Float) -> Unit)? = null,
    onLongClick: () -> Unit = {}
) {
    // onMoveStart fires only on a false-to-true change; the touch-end callback resets the flag so
    // the next drag fires it again.
    var isMoving by Delegates.observable(false) { _, old, new ->
        if (old != new && new) onMoveStart()
    }

    // 系统栏占用的区域
    fun systemBarsInsets(): Insets? =
        (context as? Activity)?.window
            ?.findViewById<View>(android.R.id.content)
            ?.let { ViewCompat.getRootWindowInsets(it) }
            ?.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars())

    /**
     * 获取 content view 顶部的 offset 值，取不到或为负时返回 0
     */
    fun contentViewTop(): Int =
        (context as? Activity)?.window
            ?.findViewById<View>(android.R.id.content)?.top?.takeIf { it >= 0 }
            ?: 0

    // 横向可移动最大值
    val maximumX: View.() -> Int? = {
        (context as? Activity)
            ?.let { it.window.decorView as? ViewGroup }
            ?.let { it.width - width }
            ?.takeIf { it >= 0 }
    }
    // 纵向可移动最大值
    val maximumY: View.() -> Int? = {
        (context as? Activity)
            ?.let { it.window.decorView as? ViewGroup }
            ?.let { it.height - height - (systemBarsInsets()?.bottom ?: 0) - contentViewTop() }
            ?.takeIf { it >= 0 }
    }
    // 纵向可移动最小值
    val minimumY: View.() -> Int? = {
        ((systemBarsInsets()?.top ?: 0) - contentViewTop()).takeIf { it >= 0 }
    }
    // Registered once per enableDrag call; it uses the same bound functions as dragging but always
    // clamps, even when canOutBounds is true.
    fixXyWhenConfigChange(maximumX, maximumY, minimumY, onMove)
    gestureDetect(
        onTouchStart,
        {
            isMoving = false
            onTouchEnd()
        },
        onClick,
        onLongClick
    ) { e1, e2 ->
        // 移动
        e1 ?: return@gestureDetect
        // e1 is the down event and e2 is in view-local coordinates, so dx is incremental. Grab at
        // 10, finger moves 5 right: e2.x is 15, dx is 5 and the view shifts 5. If the finger then
        // stays still, e2.x is back at 10 and dx is 0.
        val dx = e2.x - e1.x
        val dy = e2.y - e1.y
        var x = x + dx
        var y = y + dy

        if (!canOutBounds) {
            // A null bound pins x to 0. With a 1080 px decor width and a 200 px view, the maximum
            // is 880, so 950 becomes 880.
            x = x.coerceIn(0f, (maximumX(this@enableDrag) ?: 0).toFloat())
        }
        if (!canOutBounds) {
            val maximumY = maximumY(this@enableDrag) ?: 0
            val minimumY = minimumY(this@enableDrag) ?: 0
            // The order coerceAtLeast then coerceAtMost means that when minimumY exceeds maximumY,
            // the maximum wins instead of throwing as coerceIn would.
            y = y.coerceAtLeast(minimumY.toFloat()).coerceAtMost(maximumY.toFloat())
        }

        // Read before assigning, so a view pinned at a bound reports 0 rather than the finger's
        // delta.
        val pdx = x - this.x
        this.x = x
        val pdy = y - this.y
        this.y = y

        isMoving = true
        onMove?.invoke(pdx, pdy)
    }
}

/**
 * 配置更改后，在下一次布局时把 [View.getX] [View.getY] 重新限制到
 * [maximumX] [maximumY] [minimumY] 给出的范围内，并通过 [onMove] 回调位移
 */
private fun View.fixXyWhenConfigChange(
    maximumX: (View) -> Int?,
    maximumY: (View) -> Int?,
    minimumY: (View) -> Int?,
    onMove: ((Float, Float) -> Unit)? = null
) {
    doOnConfigChange {
        // The position is captured at the time of the change. The bounds are read only after the
        // next layout, when the new decor and view sizes exist.
        val nowX = x
        val nowY = y
        doOnNextLayout {
            val newX = nowX.coerceIn(0f, (maximumX(this) ?: 0).toFloat())
            val maxY = maximumY(this) ?: 0
            val minY = minimumY(this) ?: 0
            val newY = nowY.coerceAtLeast(minY.toFloat()).coerceAtMost(maxY.toFloat())
            val pdx = newX - x
            x = newX
            val pdy = newY - y
            y = newY
            onMove?.invoke(pdx, pdy)
        }
    }
}

/**
 * @param onScroll onDown 已消耗手势，onScroll 对应 onDown 之后的每一个 ACTION_MOVE
 */
@SuppressLint("ClickableViewAccessibility")
private fun View.gestureDetect(
    onTouchStart: () -> Unit = {},
    onTouchEnd: () -> Unit = {},
    onClick: () -> Unit = {},
    onLongClick: () -> Unit = {},
    onScroll: (MotionEvent?, MotionEvent) -> Unit
) {
    val listener = object : GestureDetector.SimpleOnGestureListener() {
        // Without true, the detector ignores the rest of the gesture and no scroll, tap or long
        // press is reported.
        override fun onDown(e: MotionEvent): Boolean {
            onTouchStart()
            // 后续 MotionEvent 才能得到处理
            return true
        }

        // This waits until a double tap is ruled out, so onClick arrives slightly after the finger
        // lifts.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onClick()
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            onLongClick()
        }

        /**本回调每次调用，起点基本上没变*/
        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            onScroll(e1, e2)
            return true
        }
    }
    val gestureDetector = GestureDetectorCompat(context, listener)
    setOnTouchListener { _, event ->

        when (event.action) {
            // onTouchEnd runs before the detector sees the up or cancel event. Every event is then
            // passed on and consumed by the detector.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onTouchEnd()
        }
        return@setOnTouchListener gestureDetector.onTouchEvent(event)
    }
}

/**
 * [View] 不在 hierarchy 中时，无需接收 [ComponentCallbacks]，
 * 因此随挂载和卸载注册、注销回调
 */
private fun View.doOnConfigChange(block: (configuration: Configuration) -> Unit) {
    val listener = object : ComponentCallbacks {
        override fun onConfigurationChanged(newConfig: Configuration) {
            block(newConfig)
        }

        override fun onLowMemory() {}
    }
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            context.registerComponentCallbacks(listener)
        }

        override fun onViewDetachedFromWindow(v: View) {
            context.unregisterComponentCallbacks(listener)
        }
    })
    // When the view is already attached, the attach callback will not fire for this attachment, so
    // registration happens here.
    if (isAttachedToWindow) context.registerComponentCallbacks(listener)
}
