/*
 * Keeps an optional IndicatorView in step with the selected page, serving as the listener for both
 * a ViewPager and the banner library. Each callback first checks ASMUtils.getInterface for its own
 * index; if that returns an object, the arguments go to its accessFunc and the callback stops.
 * Only onPageSelected acts otherwise, marking the position on the indicator.
 */
package com.eltatro.fragment

import androidx.viewpager.widget.ViewPager

import com.miderel.patchdispatcher.ASMUtils
import com.eltatro.train.view.IndicatorView

class BannerPageChangeListener internal constructor(private val indicatorView: IndicatorView?) : ViewPager.OnPageChangeListener, com.youth.banner.listener.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (ASMUtils.getInterface("59e8a540aedf5dcb4e20f7a414e7b0dd", 1) != null) {
            ASMUtils.getInterface("59e8a540aedf5dcb4e20f7a414e7b0dd", 1).accessFunc(1, arrayOf(position, positionOffset, positionOffsetPixels), this)
            return
        }
    }

    override fun onPageSelected(position: Int) {
        if (ASMUtils.getInterface("59e8a540aedf5dcb4e20f7a414e7b0dd", 2) != null) {
            ASMUtils.getInterface("59e8a540aedf5dcb4e20f7a414e7b0dd", 2).accessFunc(2, arrayOf(position), this)
            return
        }
        // With a null indicatorView, selection changes are simply ignored.
        indicatorView?.setIndicatorSelect(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (ASMUtils.getInterface("59e8a540aedf5dcb4e20f7a414e7b0dd", 3) != null) {
            ASMUtils.getInterface("59e8a540aedf5dcb4e20f7a414e7b0dd", 3).accessFunc(3, arrayOf(state), this)
            return
        }
    }

}
