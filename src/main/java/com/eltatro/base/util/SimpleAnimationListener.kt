/*
 * A no-op animation listener, so subclasses override only the callbacks they need.
 */
package com.eltatro.base.util

import android.view.animation.Animation

open class SimpleAnimationListener : Animation.AnimationListener {
      override fun onAnimationStart(animation: Animation?) {
      }

      override fun onAnimationEnd(animation: Animation?) {
      }

      override fun onAnimationRepeat(animation: Animation?) {
      }
}
