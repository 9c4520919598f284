/*
 * Final text view that adds nothing to BaseCompIBUTextView and so uses its Shark application ID.
 */
package com.ctrip.basecomponents.widget

import android.content.Context
import android.util.AttributeSet

class BaseCompTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseCompIBUTextView(context, attrs, defStyleAttr)
