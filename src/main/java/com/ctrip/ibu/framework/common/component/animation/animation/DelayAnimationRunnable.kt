/*
 * Posted by DelayAnimation; when run after the delay it advances the chain.
 */
package com.ctrip.ibu.framework.common.component.animation.animation

import com.ctrip.ibu.framework.common.component.animation.Animation

class DelayAnimationRunnable(
    private val chain: Animation.Chain
) : Runnable {
    override fun run() {
        chain.proceed()
    }
}
