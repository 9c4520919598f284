/*
 * Shows a one-line status banner: a fixed-size icon followed by a message of up to two lines,
 * centred in a horizontal row. The layout is built once in init, and setAlert then restyles the
 * same two child views for each message. All instances share the companion style value m13, which
 * setAlert reads on every call.
 */
package ctrip.android.view.slideviewlib.v4.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.eltatro.train.R
import ctrip.android.view.slideviewlib.common.widget.ISBaseCanvasView
import ctrip.android.view.slideviewlib.common.widget.ISTextView
import ctrip.android.view.slideviewlib.util.ISUtil

class ISAlertTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr),
    ISBaseCanvasView {
    private val iconView = AppCompatImageView(context)
    /**
     * Messages longer than two lines are cut at the end of the second line with an ellipsis.
     */
    private val textView = ISTextView(context).also {
        it.includeFontPadding = false
        it.maxLines = 2
        it.ellipsize = TextUtils.TruncateAt.END
    }

    // Touch events never reach the icon or the text.
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true routes each gesture to this layout's own onTouchEvent, so listeners
        // belong on the whole banner.
        return true
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // The icon is always a 14dp square, and the text sits 2dp after it.
        addView(iconView, ISUtil.dp2px(14F), ISUtil.dp2px(14F))
        addView(
            textView, LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply { marginStart = ISUtil.dp2px(2F) }
        )
    }


    /**
     * These overrides only forward to the ISBaseCanvasView defaults.
     */
    override fun getColor(context: Context, @ColorRes color: Int): Int {
        return super.getColor(context, color)
    }

    override fun getDrawable(context: Context, @DrawableRes res: Int): Drawable? {
        return super.getDrawable(context, res)
    }

    override fun newFillPaint(@ColorInt color: Int): Paint {
        return super.newFillPaint(color)
    }

    override fun newStrokePaint(@ColorInt color: Int, strokeWidth: Float): Paint {
        return super.newStrokePaint(color, strokeWidth)
    }


    companion object {
        const val TYPE_SUCCESS = 1
        const val TYPE_WARNING = 2
        const val TYPE_ERROR = 3

        @StyleRes
        var m13: Int = 0
    }

    /**
     * The font and text are applied for any type, but the when has no else branch, so a type other
     * than 1 to 3 keeps the background, colours and icon from the previous call, or none at first.
     */
    fun setAlert(type: Int, str: String) {
        textView.setFontStyle(m13, 13f, ISTextView.Weight.MEDIUM)
        textView.text = str
        when (type) {
            TYPE_SUCCESS -> {
                setBackgroundResource(R.drawable.is4_alert_text_success)
                textView.setTextColor(resources.getColor(R.color.IS_Cyan))
                iconView.setImageResource(R.drawable.is_ic_success)
                // Tinting the icon with the text colour keeps both in the same hue.
                iconView.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.IS_Cyan))
            }

            TYPE_WARNING -> {
                setBackgroundResource(R.drawable.is4_alert_text_warning)
                textView.setTextColor(resources.getColor(R.color.IS_Orange))
                iconView.setImageResource(R.drawable.is4_ic_warning)
                iconView.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.IS_Orange))
            }

            TYPE_ERROR -> {
                setBackgroundResource(R.drawable.is4_alert_text_error)
                textView.setTextColor(resources.getColor(R.color.IS_Red))
                // Error reuses the warning icon, so only the red tint and background set it apart
                // from a warning.
                iconView.setImageResource(R.drawable.is4_ic_warning)
                iconView.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.IS_Red))
            }
        }

    }
}
