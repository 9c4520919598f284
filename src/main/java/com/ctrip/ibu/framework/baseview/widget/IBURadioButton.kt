/*
 * A themed I18nRadioButton that, while disabled, paints a filled circle in the disabled color
 * centred on its button icon. The paint is configured once and used on every draw. Enabled buttons
 * draw exactly as the parent draws them.
 */
package com.ctrip.ibu.framework.baseview.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.ctrip.ibu.localization.shark.widget.I18nRadioButton
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R

@SuppressLint("RestrictedApi")
open class IBURadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.radioButtonStyle
) : I18nRadioButton(ContextThemeWrapper(context, R.style.IBURadioButtonTheme), attrs, defStyle) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var mPaint: Paint = Paint()

    init {
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.FILL
        mPaint.color = ContextCompat.getColor(context, R.color.color_checkbox_disable)
    }

    @SuppressLint("RestrictedApi")
    override fun onDraw(canvas: Canvas) {
        // A supported patch replaces the whole draw, the parent's drawing included.
        if (PatchProxy.proxy(arrayOf(canvas), this, changeQuickRedirect, false, 6190, arrayOf(Canvas::class.java)).isSupported) {
            return
        }
        super.onDraw(canvas)
        if (!isEnabled) {
            // Without a button drawable there is no icon to centre on, so only the parent's
            // drawing remains.
            val buttonDrawable = buttonDrawable ?: return
            val bounds = buttonDrawable.bounds
            // Inset is 16/64 of the icon width, e.g. 12px for a 48px icon.
            val rs = bounds.width() / 64.0f * 16
            // Radius is half the width minus the inset, so a 48px icon gets a 12px radius and a
            // 24px-wide dot at its centre.
            canvas.drawCircle(bounds.centerX().toFloat(), bounds.centerY().toFloat(), bounds.width() / 2.0f - rs, mPaint)
        }
    }
}
