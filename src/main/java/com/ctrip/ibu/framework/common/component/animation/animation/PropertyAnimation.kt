/*
 * Wraps an Android Animator as a chain step whose end callback advances the chain unless the end
 * came from cancel or pause. pause records the ValueAnimator play time and cancels; resume sets
 * that time back before starting again.
 */
package com.ctrip.ibu.framework.common.component.animation.animation

import android.animation.Animator
import android.animation.ValueAnimator

import com.ctrip.ibu.framework.common.component.animation.Animation

import ctrip.foundation.util.threadUtils.ThreadUtils

open class PropertyAnimation(val animation: Animator) : Animation {
    internal var chain: Animation.Chain? = null

    // Cleared on cancel so that the resulting onAnimationEnd does not advance the chain
    private var isAnimationComplete = true
    private var pausePlayTime: Long? = null

    init {
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            // Animator.cancel calls onAnimationCancel before onAnimationEnd, so this flag check
            // suppresses the advance after a cancel.
            override fun onAnimationEnd(animation: Animator) {
                if (isAnimationComplete) {
                    ThreadUtils.post(PropertyAnimationEndRunnable(this@PropertyAnimation))
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                isAnimationComplete = false
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }

    override fun start(chain: Animation.Chain) {
        this.chain = chain
        isAnimationComplete = true
        // An Animator paused through Animator.pause continues via resume instead of restarting.
        if (animation.isPaused) {
            animation.resume()
        } else {
            animation.start()
        }
    }

    override fun cancel() {
        if (animation.isStarted || animation.isRunning) {
            isAnimationComplete = false
            animation.cancel()
        }
    }

    override fun pause() {
        // Stays null for non-ValueAnimator types, which keeps the cast in resume sound.
        pausePlayTime = (animation as? ValueAnimator)?.currentPlayTime
        animation.cancel()
    }

    override fun resume(chain: Animation.Chain) {
        isAnimationComplete = true
        // The chain argument is ignored; the end runnable uses the chain stored by start.
        pausePlayTime?.let {
            (animation as ValueAnimator).currentPlayTime = it
            pausePlayTime = null
        }
        animation.start()
    }
}
