/*
 * Shows a toast-style panel that pairs an icon with an optional message and switches between a
 * spinning SVG icon and a check mark drawn by animation. The layout is inflated into the view
 * itself during construction. The three child views it looks up are then driven by the setters:
 * setSVGImageView picks the icon, setText sets the message, and startAnimationByType chooses which
 * of the two animations is shown.
 */
package ctrip.android.pay.businesslib.dialog.loading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import ctrip.android.pay.base.view.svg.SVGImageView

class PayCustomToastStyleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {

    private val svgImageView: SVGImageView
    private val tipText: TextView
    private val rightMark: RightMarkView

    init {
        LayoutInflater.from(context).inflate(R.layout.pay_custom_toast_layout, this)
        svgImageView = findViewById(R.ViewIds.pay_animation_svg_image)
        tipText = findViewById(R.ViewIds.pay_tip_text)
        rightMark = findViewById(R.ViewIds.pay_animation_svg_right_mark)

    }

    fun setSVGImageView(svgSrc: Int) {
        // When a Robust patch handles the call, proxy reports it as supported and the method
        // returns before running its own body; the same guard opens each public method here.
        if (PatchProxy.proxy(arrayOf<Any>(svgSrc), this, changeQuickRedirect, false, 45918,
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)).isSupported) return

        svgImageView.setSvgPaintColor(context.resources.getColor(R.color.color_fdfdfd))
        svgImageView.setSvgSrc(svgSrc, context)
    }

    fun setText(text: CharSequence) {
        if (PatchProxy.proxy(arrayOf<Any>(text), this, changeQuickRedirect, false, 45919,
                arrayOf<Class<*>>(CharSequence::class.java)).isSupported) return

        // Blank means empty or whitespace only, so text such as three spaces hides the label and
        // removes it from the layout instead of leaving an empty gap.
        if (text.isBlank()) {
            tipText.visibility = View.GONE
        } else {
            tipText.visibility = View.VISIBLE
            tipText.text = text
        }
    }

    fun startAnimationByType(type: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(type), this, changeQuickRedirect, false, 45917,
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)).isSupported) return

        // Type 0 starts the endless rotation on the SVG icon and hides the check mark; any other
        // value hides the icon and plays the check-mark drawing.
        if (type == 0) {
            context?.apply {
                val rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.pay_foundation_progress_anim_rotate_always)
                svgImageView.startAnimation(rotateAnimation)
                svgImageView.visibility = View.VISIBLE
                rightMark.visibility = View.GONE
            }

        } else {
            svgImageView.visibility = View.GONE
            rightMark.visibility = View.VISIBLE
            rightMark.startAnimator()
        }

    }

    companion object {

        // Robust hot-patch entry point
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

}
