/*
 * Listener attached by BottomTabView for each animated icon play; it passes start and end events
 * to the optional callback. On end with removeOnEnd, it restores the static icon for the current
 * selection state and clears the item's animation. It detaches itself on end or cancel.
 */
package com.eltatro.common.main.component.tab

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class TabIconAnimatorListener(
    private val callback : TabAnimationAdapter?,
    private val view : BottomTabView,
    private val anim : IconAnimation,
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation : Animator) {
        callback?.onTabAnimationStart(view,animation)
    }

    override fun onAnimationEnd(animation : Animator) {
        callback?.onTabAnimationEnd(view,animation)
        if (anim.removeOnEnd){
            view.tabIcon.setImageDrawable(null)
            view.tabIcon.setImageResource(if (view.isSelected) view.tab.selectedImage else view.tab.normalImage)
            view.tab.animation = null
        }
        view.tabIcon.removeAnimatorListener(this)
    }

    override fun onAnimationCancel(animation : Animator) {
        // Cancel tells the callback nothing and leaves the icon as it is.
        view.tabIcon.removeAnimatorListener(this)
    }
}
