package com.eltatro.common.business.account.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.ViewFlipper

/**
 * One line of text at a time, rolling to the next message every few seconds (the member benefits
 * on the account page).
 */
class MarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {

    private var textColor: Int = Color.BLACK

    /** Applies to the shown lines and to those of later lists. */
    fun setTextColor(color: Int) {
        textColor = color
        for (i in 0 until childCount) {
            (getChildAt(i) as? TextView)?.setTextColor(color)
        }
    }

    /** Replaces the messages and rolls through them with the given in/out animations. */
    fun startWithList(messages: List<String>, inAnimResId: Int, outAnimResId: Int) {
        stopFlipping()
        removeAllViews()
        messages.forEach { message ->
            addView(TextView(context).apply {
                text = message
                setTextColor(textColor)
                gravity = Gravity.CENTER_VERTICAL
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            })
        }
        inAnimation = AnimationUtils.loadAnimation(context, inAnimResId)
        outAnimation = AnimationUtils.loadAnimation(context, outAnimResId)
        if (messages.size > 1) {
            flipInterval = FLIP_INTERVAL_MS
            startFlipping()
        }
    }

    private companion object {
        const val FLIP_INTERVAL_MS = 3000
    }
}
