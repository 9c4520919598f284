/*
 * Builds a horizontal popup menu from a map of TGMenuItem to click callbacks. Each entry becomes a
 * fixed-width column with an icon-font glyph above a localized label. The columns sit side by
 * side, with dividers between them, on a BubbleDrawable whose arrow side and offset come from the
 * caller. The result is a wrap-content PopupWindow that the caller positions and shows.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.ctdp
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.utility.ContextHolder
import com.eltatro.train.R

/**
 * taro PopupWindow
 */
private fun createActionButton(context: Context, text: Int, code: Int, onClick: () -> Unit): View {
    // Each button is a fixed 88dp wide, so the popup's width grows with the number of actions plus
    // the dividers between them.
    return LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.TOP
        layoutParams = LinearLayout.LayoutParams(
            88.ctdp, // 88ctdp
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        addView(IconFontView(this.context).apply {
            setTextColor(ContextCompat.getColor(this.context, R.color.color_black))
            textSize = 20F
            // code is a string resource id; its text is the glyph that is drawn with the icon
            // font.
            setCode(getIconString(code))
            setFontFamily("ibu_plt_iconfont")
            setPadding(0, 0, 0, 4.ctdp)
            gravity = Gravity.CENTER_HORIZONTAL
        })

        // 文字
        addView(object : AppCompatTextView(this.context) {
            // The label shrinks at most once: if the 14sp text is wider than the measured width
            // minus the horizontal padding (80dp of an 88dp button), it drops to 12sp and asks for
            // layout again. isAdjusted stops this from looping.
            private var isAdjusted = false
            private val targetTextSize = 12f

            override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                if (!isAdjusted && paint.measureText(this.text.toString()) > measuredWidth - paddingLeft - paddingRight) {
                    setTextSize(targetTextSize)
                    isAdjusted = true
                    requestLayout()
                }
            }
        }.apply {
            this.text = getSharkString(text)
            textSize = 14F
            setTextColor(ContextCompat.getColor(this.context, R.color.color_black))
            typeface = ResourcesCompat.getFont(this.context, R.font.trip_geom_regular)
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(4.ctdp, 0, 4.ctdp, 0)
        })

        // The whole column is clickable. It only runs the callback, so dismissing the popup is up
        // to the callback.
        setOnClickListener {
            onClick()
        }
    }
}


fun createPopupWindow(context: Context,
                      actions: Map<TGMenuItem, () -> Unit>,
                      arrowOffsetX: Int = 0,
                      isArrowTop: Boolean = false
): PopupWindow {
    val contentView = LinearLayout(context).apply {
        background = BubbleDrawable(this.context, arrowOffsetX = arrowOffsetX, arrowDirection = if (isArrowTop) 1 else 0)
        orientation = LinearLayout.HORIZONTAL
        // SHOW_DIVIDER_MIDDLE draws dividers only between buttons, so a single action has none.
        showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        dividerDrawable = ResourcesCompat.getDrawable(this.resources, R.drawable.tg_popup_divider, null)
        // Buttons appear in the map's iteration order.
        for ((menuItem, onClick) in actions) {
            addView(
                createActionButton(context, menuItem.textId, menuItem.codeId) {
                    onClick()
                }
            )
        }
    }
    return PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        // The transparent window background lets the bubble shape, with its clear corners and
        // arrow area, show through.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.PopupAnimation
        // With clipping off, the window may be placed partly outside the screen bounds.
        isClippingEnabled = false
    }
}

private fun getIconString(@StringRes id: Int): String {
    // This resolves the id through the global context, not through the context passed to the
    // builders.
    return ContextHolder.sContext.resources.getString(id)
}

private fun getSharkString(@StringRes id: Int): String {
    return Shark.getStringWithAppid("YOUR_SHARK_APP_ID", id, *emptyArray<Any>())
}
