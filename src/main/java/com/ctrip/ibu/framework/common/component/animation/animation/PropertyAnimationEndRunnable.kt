/*
 * Advances the owner's current chain; does nothing before start sets one.
 */
package com.ctrip.ibu.framework.common.component.animation.animation

class PropertyAnimationEndRunnable(
    private val owner: PropertyAnimation
) : Runnable {
    override fun run() {
        owner.chain?.proceed()
    }
}
