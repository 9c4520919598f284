/*
 * A ConstraintLayout that takes every touch gesture away from its children, so views inside it get
 * no touch input and the container's own touch handling receives the events instead, unless the
 * patch proxy handles the call.
 */
package com.ctrip.ibu.flight.module.passengerpackage.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class EditContainer : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context,
            attributeSet)

    constructor(context: Context, attributeSet: AttributeSet,
                defStyleAttr: Int) : super(context,
            attributeSet,
            defStyleAttr)

    // Always intercepts touch events so that child views do not receive them
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When the patch proxy reports the call as supported, its boolean result replaces the body
        // below.
        val result = PatchProxy.proxy(arrayOf<Any?>(ev), this, changeQuickRedirect, false, 3941, arrayOf<Class<*>>(MotionEvent::class.java))
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The parent's logic still runs, but its answer is discarded in favor of true.
        super.onInterceptTouchEvent(ev)
        return true
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
