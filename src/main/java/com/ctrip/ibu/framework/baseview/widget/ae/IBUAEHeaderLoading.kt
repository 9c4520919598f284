/*
 * Shows a looping Lottie loading animation whose playback follows visibility, playing while
 * visible and pausing otherwise.
 */
package com.ctrip.ibu.framework.baseview.widget.ae

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingUtil

class IBUAEHeaderLoading @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LottieAnimationView(context, attrs, defStyleAttr) {

    init {
        initView()
    }

    private fun initView() {
        IBULoadingUtil.setAnimation(this, "ibu_loading_header.json")
        // Looping is set once at construction, so each later playAnimation keeps repeating until
        // paused.
        loop(true)
    }

    /**
     * Also called when an ancestor's visibility changes; visibility is the new value for
     * changedView, so hiding a parent pauses the animation.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        try {
            if (visibility == View.VISIBLE) {
                playAnimation()
            } else {
                pauseAnimation()
            }
        } catch (ignore: Exception) {
        }
    }

}
