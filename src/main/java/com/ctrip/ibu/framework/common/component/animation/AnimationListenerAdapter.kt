/*
 * Empty start and cancel handlers leave only onAnimationComplete to implement.
 */
package com.ctrip.ibu.framework.common.component.animation

abstract class AnimationListenerAdapter : MultiAnimator.AnimationListener {
    override fun onAnimationStart() {}
    override fun onAnimationCancel() {}
}
