/*
 * Smoothly scrolls the given NestedScrollView back to (0, 0) on click, unless an object from
 * ASMUtils.getInterface takes the click first.
 */
package com.eltatro.fragment

import android.view.View

import androidx.core.widget.NestedScrollView

import com.miderel.patchdispatcher.ASMUtils

class ScrollToTopClickListener(private val scrollView: NestedScrollView) : View.OnClickListener {
    override fun onClick(v: View) {
        if (ASMUtils.getInterface("d5aab0e4bab6c7d91e704b6865fb2cfe", 1) != null) {
            ASMUtils.getInterface("d5aab0e4bab6c7d91e704b6865fb2cfe", 1).accessFunc(1, arrayOf(v), this)
            return
        }
        scrollView.smoothScrollTo(0,0)
    }

}
