package ctrip.android.view.slideviewlib.common.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

/**
 * The text view of the check dialogs. Its font is set by setFontStyle: the host app's text style
 * when one is given, else the given size and weight.
 */
open class ISTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    enum class Weight {
        REGULAR,
        MEDIUM
    }

    /**
     * A non-zero style wins; 0 or null falls back to sizeSp in sp and the weight's typeface.
     */
    fun setFontStyle(@StyleRes style: Int?, sizeSp: Float, weight: Weight) {
        if (style != null && style != 0) {
            TextViewCompat.setTextAppearance(this, style)
            return
        }
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        typeface = when (weight) {
            Weight.MEDIUM -> Typeface.create("sans-serif-medium", Typeface.NORMAL)
            Weight.REGULAR -> Typeface.create("sans-serif", Typeface.NORMAL)
        }
    }
}
