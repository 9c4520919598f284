/*
 * Runs a list of Animation steps one after another, each step calling proceed to start the next,
 * with index holding the running step. After the last step it replays from the first while repeats
 * remain, otherwise it reports completion to the listener. pause and resume act on the current
 * step only.
 */
package com.ctrip.ibu.framework.common.component.animation

class MultiAnimator : Animation.Chain {
    private val chains = mutableListOf<Animation>()
    /**
     * -1 means idle; proceed, pause, resume and cancel do nothing then.
     */
    private var index = -1
    private var currentRepeatCount = 0
    private var repeatCount = 0
    var animationListener: AnimationListener? = null

    fun addAnimationChain(chain: Animation) {
        chains.add(chain)
    }

    private fun startAgain() {
        index = 0
        chains[0].start(this)
    }

    override fun proceed() {
        if (index == -1) {
            return
        }
        val nextIndex = ++index
        if (nextIndex >= chains.size) {
            index = -1

            // 动画播放完成，是否需要重复播放，判断重复次数
            if (repeatCount <= -1 || currentRepeatCount < repeatCount) {
                currentRepeatCount++
                startAgain()
            } else {
                animationListener?.onAnimationComplete()
            }
            return
        }
        index = nextIndex
        chains[nextIndex].start(this)
    }

    fun setRepeatCount(count: Int) {
        repeatCount = count
    }

    fun start() {
        // Stops any running step first, so onAnimationCancel fires before onAnimationStart.
        cancel()
        if (chains.isEmpty()) {
            return
        }
        animationListener?.onAnimationStart()
        currentRepeatCount = 0
        startAgain()
    }

    fun cancel() {
        if (index != -1 && index < chains.size) {
            chains[index].cancel()
            index = -1
            animationListener?.onAnimationCancel()
        }
    }

    fun pause() {
        if (chains.isEmpty() || index == -1) {
            return
        }
        chains[index].pause()
    }

    fun resume() {
        if (chains.isEmpty() || index == -1) {
            return
        }
        chains[index].resume(this)
    }

    companion object {
        const val INFINITE = -1
    }

    interface AnimationListener {
        fun onAnimationStart()
        fun onAnimationCancel()
        fun onAnimationComplete()
    }
}
