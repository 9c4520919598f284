/*
 * Builds a vertically stacked error view in code: an error icon on top, then an optional bold
 * title and an optional retry button. The caller creates the view and then calls initView once
 * with the texts and click listener. Each part is added in a fixed order, so the icon always sits
 * above the title, and the title above the button.
 */
package com.ctrip.apm.uiwatch

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.eltatro.train.R

import ctrip.foundation.ProguardKeep
import ctrip.foundation.util.DeviceUtil

@ProguardKeep
class CTUIWatchRetryView(context: Context?) : LinearLayout(context) {

    /**
     * Each call appends new children and never clears earlier ones, so a second call stacks a
     * second icon, title and button.
     */
    fun initView(
        mainTitle: String?,
        buttonText: String?,
        btnClickListener: OnClickListener?
    ) {
        // Must be vertical before the children are added so that they stack top to bottom.
        orientation = VERTICAL
        val imageView = ImageView(context)
        imageView.setImageDrawable(context.getDrawable(R.drawable.common_icon_load_error))
        // Width and height both come from getPixelFromDip(125f), so the icon is square.
        val imageLayoutParams = LayoutParams(
            DeviceUtil.getPixelFromDip(125f), DeviceUtil.getPixelFromDip(125f)
        )
        imageLayoutParams.gravity = Gravity.CENTER_HORIZONTAL
        addView(imageView, imageLayoutParams)
        // A null title leaves it out entirely, while an empty string still adds an empty text line
        // with its 12 dip top margin.
        if (mainTitle != null) {
            val textViewTitle = TextView(context)
            textViewTitle.text = mainTitle
            textViewTitle.gravity = Gravity.CENTER
            // Titles longer than two lines are cut off at the end with an ellipsis.
            textViewTitle.maxLines = 2
            textViewTitle.ellipsize = TextUtils.TruncateAt.END
            textViewTitle.setTextColor(Color.parseColor("#333333"))
            textViewTitle.typeface = Typeface.DEFAULT_BOLD
            textViewTitle.textSize = 17f
            val textViewAttr =
                LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            textViewAttr.gravity = Gravity.CENTER_HORIZONTAL
            textViewAttr.topMargin = DeviceUtil.getPixelFromDip(12f)
            addView(textViewTitle, textViewAttr)
        }
        // A null buttonText means no button, and the listener is then never attached.
        if (buttonText != null) {
            val button = Button(context)
            button.text = buttonText
            button.textSize = 13f
            button.setTextColor(Color.WHITE)
            button.background =
                button.context.getDrawable(R.drawable.common_retry_btn_background)
            button.gravity = Gravity.CENTER
            button.setPadding(
                DeviceUtil.getPixelFromDip(18f), 0, DeviceUtil.getPixelFromDip(18f), 0
            )
            // The listener is wrapped, so a null btnClickListener makes taps do nothing.
            button.setOnClickListener(ClickDelegate(btnClickListener))
            // The height is fixed at 30 dip, and the width fits the text plus the 18 dip side
            // padding set above.
            val layoutParams =
                LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    DeviceUtil.getPixelFromDip(30f)
                )
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL
            layoutParams.topMargin = DeviceUtil.getPixelFromDip(12f)
            addView(button, layoutParams)
        }
    }
}
