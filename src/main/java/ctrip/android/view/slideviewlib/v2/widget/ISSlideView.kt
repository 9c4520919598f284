package ctrip.android.view.slideviewlib.v2.widget

import android.content.Context
import android.util.AttributeSet
import ctrip.android.view.slideviewlib.v4.widget.ISSlideButton

/**
 * The V2 slider dialog's slider: the same draggable thumb as V4's ISSlideButton.
 */
class ISSlideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ISSlideButton(context, attrs, defStyleAttr)
