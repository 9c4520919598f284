/*
 * A themed I18nCheckBox that, while disabled, paints a filled square in the disabled color over
 * the centre of its button icon. The paint and rectangle are set up once and reused on each draw.
 * Enabled boxes draw exactly as the parent draws them.
 */
package com.ctrip.ibu.framework.baseview.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.ctrip.ibu.localization.shark.widget.I18nCheckBox
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R

@SuppressLint("RestrictedApi")
open class IBUCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.checkboxStyle
) : I18nCheckBox(ContextThemeWrapper(context, R.style.IBUCheckBoxTheme), attrs, defStyle) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Fill paint with anti-aliasing, colored once in init and shared by every draw.
     */
    private var mPaint: Paint = Paint()
    /**
     * Reused on every draw so onDraw does not allocate a new RectF each time.
     */
    @SuppressLint("RestrictedApi")
    private val innerRectF = RectF()

    init {
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.FILL
        mPaint.color = ContextCompat.getColor(context, R.color.color_checkbox_disable)
    }

    /**
     * 不可用状态下在按钮图标内部绘制禁用色填充块
     */
    @SuppressLint("RestrictedApi")
    override fun onDraw(canvas: Canvas) {
        // A supported patch replaces the whole draw, the parent's drawing included.
        if (PatchProxy.proxy(arrayOf(canvas), this, changeQuickRedirect, false, 6179, arrayOf(Canvas::class.java)).isSupported) {
            return
        }
        // The parent draws first, so the filled square sits on top of the icon.
        super.onDraw(canvas)
        if (!isEnabled) {
            // Without a button drawable there are no bounds to inset, so nothing extra is drawn.
            val buttonDrawable = buttonDrawable ?: return
            val bounds = buttonDrawable.bounds
            // Inset is 18/64 of the icon width on each side, e.g. a 48px-wide icon gives 13.5px
            // and leaves a 21px square.
            val rs = bounds.width() / 64.0f * 18
            // Indexed assignment calls RectF.set(left, top, right, bottom), shrinking the bounds
            // by the inset on all four sides.
            innerRectF[bounds.left + rs, bounds.top + rs, bounds.right - rs] = bounds.bottom - rs
            canvas.drawRect(innerRectF, mPaint)
        }
    }
}
