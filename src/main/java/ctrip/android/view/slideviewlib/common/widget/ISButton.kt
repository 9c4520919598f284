/*
 * Custom button that inflates a text view and a progress bar into a RelativeLayout. It reads its
 * text and an isb_size value from XML, and isb_size picks the font style (13 or 16) and a fixed
 * height (32, 44 or 48 dp). The loading state is simply the progress bar being visible. While
 * loading or disabled, touches are consumed without a click. Disabling also swaps the background
 * and ends loading.
 */
package ctrip.android.view.slideviewlib.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import com.eltatro.train.R
import ctrip.android.view.slideviewlib.databinding.IsButtonLayoutBinding
import ctrip.android.view.slideviewlib.util.ISUtil

class ISButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * These style ids are shared by every instance and are read in init, so set them before any
     * button is created.
     */
    companion object {
        @StyleRes
        var m16: Int = 0
        @StyleRes
        var m13: Int = 0
    }

    private val binding = IsButtonLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private val size: Int
    private var text: String = ""


    init {
        val styleArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text, R.attr.isb_size))
        // Index 1 matches isb_size in the array above; when it is absent, size defaults to 2.
        size = styleArray.getInt(1, 2)
        // In the layout editor a placeholder label is shown when no text is given.
        text = styleArray.getString(0) ?: (if (isInEditMode) "按钮" else "")
        styleArray.recycle()

        background = ContextCompat.getDrawable(context, R.drawable.is_button_normal)
        val root = binding.root
        val layoutParams = binding.root.layoutParams
        gravity = Gravity.CENTER
        root.layoutParams = layoutParams
        // Only size 1 gets the 13-size style; every other value, including 3, gets 16.
        if (size == 1) {
            binding.textview.setFontStyle(m13, 13f,ISTextView.Weight.MEDIUM)
        } else {
            binding.textview.setFontStyle(m16, 16f,ISTextView.Weight.MEDIUM)
        }
        binding.textview.text = text
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is forced to EXACTLY whatever the parent asked, while the width spec passes
        // through unchanged.
        val hSpec: Int = when (size) {
            1 -> View.MeasureSpec.makeMeasureSpec(ISUtil.dp2px(32f), View.MeasureSpec.EXACTLY)
            3 -> View.MeasureSpec.makeMeasureSpec(ISUtil.dp2px(48f), View.MeasureSpec.EXACTLY)
            else -> View.MeasureSpec.makeMeasureSpec(ISUtil.dp2px(44f), View.MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, hSpec)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning true swallows the event, so no click or press state reaches the superclass.
        if (isLoading() || !isEnabled) return true
        return super.onTouchEvent(event)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Disabling hides any spinner, so the text shows again.
        if (enabled) background = ContextCompat.getDrawable(context, R.drawable.is_button_normal) else {
            background = ContextCompat.getDrawable(context, R.drawable.is_button_disable)
            stopLoading()
        }
    }

    fun setText(text: String) {
        binding.textview.text = text
    }

    fun loading() {
        // INVISIBLE rather than GONE keeps the text's space, so the button does not resize while
        // loading.
        binding.textview.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.VISIBLE
    }

    fun stopLoading() {
        binding.progressBar.visibility = View.INVISIBLE
        binding.textview.visibility = View.VISIBLE
    }

    /**
     * Loading is derived from visibility, so loading() and stopLoading() are the only switches.
     */
    fun isLoading(): Boolean = binding.progressBar.visibility == View.VISIBLE
}
