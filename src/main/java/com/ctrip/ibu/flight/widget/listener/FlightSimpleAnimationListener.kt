/*
 * Implements every Animation.AnimationListener callback as an empty method, so subclasses override
 * only the ones they need.
 */
package com.ctrip.ibu.flight.widget.listener

import android.view.animation.Animation

open class FlightSimpleAnimationListener : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
