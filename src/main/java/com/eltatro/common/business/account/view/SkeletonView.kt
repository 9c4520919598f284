/*
 * Shows a placeholder view that plays a breathing animation loaded from resources. Construction
 * reads the styled attributes and loads the animation. Each visibility change posts a task that,
 * 100 ms later, starts the animation if the recorded visibility was VISIBLE and cancels it
 * otherwise, and detaching clears it.
 */
package com.eltatro.common.business.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.eltatro.train.R
import com.eltatro.common.R as CommonR

class SkeletonView : View {

    lateinit var breathAnim: Animation
    var sBgColor: Int = 0
    var sDuration: Int = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val ta = context.obtainStyledAttributes(attrs, CommonR.styleable.SkeletonView)
        // index 0: background color, index 1: breath duration
        sBgColor = ta.getColor(0, 0xFF999999.toInt())
        sDuration = ta.getInteger(1, 700)
        // The array is recycled only after both reads, since it must not be used once it is
        // returned.
        ta.recycle()
        breathAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_breath)
    }


    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Each task keeps this call's visibility, so quick successive changes run in posting order
        // and the last one decides the state.
        this.postDelayed(VisibilityTask(visibility, this), 100)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearAnimation()
    }

    // Starts the breathing animation when visible, cancels it otherwise
    class VisibilityTask(val visibility: Int, val skeletonView: SkeletonView) : Runnable {
        override fun run() {
            if (visibility == VISIBLE) {
                skeletonView.startAnimation(this.skeletonView.breathAnim)
            } else {
                // This is null when no animation is attached, in which case nothing is cancelled.
                this.skeletonView.animation?.cancel()
            }
        }
    }
}
