package com.ctrip.ibu.framework.baseview.widget.cmtv2.common

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * A frame that reports its exposure: the callback's show() runs once each time the frame comes on
 * screen (shown and with some part inside the window), and again on each receiveVisibleChange()
 * while it is on screen (the host calls that when its page becomes visible).
 */
class ExposureFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var exposureCallback: IExposureCallback? = null
    private var exposed = false
    private val visibleRect = Rect()

    fun setExposureCallback(callback: IExposureCallback?) {
        exposureCallback = callback
        exposed = false
        if (isAttachedToWindow) post { checkExposure() }
    }

    private var scrollHide = false
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        if (!isOnScreen()) exposed = false else checkExposure()
    }

    /**
     * Re-arms the exposure (e.g. for a recycled row) and, from then on, resets it whenever
     * scrolling takes the frame off screen, so each scroll back reports it again.
     */
    fun registerScrollHide() {
        exposed = false
        if (!scrollHide) {
            scrollHide = true
            if (isAttachedToWindow) viewTreeObserver.addOnScrollChangedListener(scrollListener)
        }
        if (isAttachedToWindow) post { checkExposure() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (scrollHide) viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    fun receiveVisibleChange() {
        if (isOnScreen()) exposureCallback?.show()
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (!isVisible) {
            exposed = false
        } else {
            post { checkExposure() }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (scrollHide) viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        exposed = false
    }

    private fun checkExposure() {
        if (exposed || !isOnScreen()) return
        exposed = true
        exposureCallback?.show()
    }

    private fun isOnScreen(): Boolean = isShown && getGlobalVisibleRect(visibleRect)
}
