/*
 * Text view that keeps I18nTextView's localization and returns the app-wide Shark application ID
 * from SharkAppInfo as its default.
 */
package com.ctrip.basecomponents.widget

import android.content.Context
import android.util.AttributeSet
import com.ctrip.ibu.localization.shark.widget.I18nTextView
import common.util.SharkAppInfo

open class BaseCompIBUTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    I18nTextView(context, attrs, defStyleAttr) {

    override fun defaultSharkApplicationId(): String {
        return SharkAppInfo.getSharkAppId()
    }
}
