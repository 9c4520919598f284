package ctrip.android.view.slideviewlib.common.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

/**
 * A one-line text that scrolls when it is too long: it reports itself focused so the marquee
 * runs without taking focus.
 */
class ISMarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : ISTextView(context, attrs, defStyleAttr) {

    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
    }

    override fun isFocused(): Boolean = true
}
