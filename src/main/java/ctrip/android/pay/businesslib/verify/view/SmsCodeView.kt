/*
 * Shows one cell of an SMS code input: a large bold text, a blinking cursor image and an underline
 * image, all inflated from one layout. The text style and cursor colour are set once in init.
 * Callers then drive the cell with setText, setSelect (underline colour) and nextInputView (cursor
 * shown and blinking, or hidden). Detaching from the window stops the cursor animation. Every
 * method first calls PatchProxy.proxy with the shared changeQuickRedirect and returns at once when
 * it reports isSupported.
 */
package ctrip.android.pay.businesslib.verify.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import ctrip.android.pay.base.util.ColorConfig
import ctrip.android.pay.base.util.PayButterKnife
import ctrip.android.pay.base.util.PayResourceUtil

class SmsCodeView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr) {

    /**
     * The three views are looked up by id through PayButterKnife, so they may only be read after
     * the inflate in init has added the layout's children to this view.
     */
    private val payTvCode: TextView by PayButterKnife.bindView(this, R.id.pay_tv_code)
    private val payImCursor: ImageView by PayButterKnife.bindView(this, R.id.pay_im_cursor)
    private val payImLine: ImageView by PayButterKnife.bindView(this, R.id.pay_im_line)

    /**
     * 光标动画
     */
    private val mAnim: AlphaAnimation by lazy {
        AlphaAnimation(1.0F, 0.0F).apply {
            duration = 800
            fillBefore = true
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
    }

    init {
        // Inflating with this view as the root attaches the layout's children directly, which is
        // what the id-bound views above resolve against.
        LayoutInflater.from(context).inflate(R.layout.pay_layout_sms_code_view, this)
        payTvCode.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 27F)
        payTvCode.setTextColor(PayResourceUtil.getColor(R.color.pay_color_333333))
        payTvCode.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
        payImCursor.setBackgroundColor(ColorConfig.getPrimaryColor())
    }

    /**
     * 清除光标动画
     */
    private fun clearAnim(view: ImageView?) {
        // When the redirect reports isSupported, the body is skipped, including the null check and
        // clearAnimation.
        if (PatchProxy.proxy(
                arrayOf<Any?>(view),
                this,
                changeQuickRedirect,
                false,
                46037,
                arrayOf<Class<*>>(
                    ImageView::class.java
                )
            ).isSupported
        ) {
            return
        }
        // A null view is a no-op.
        if (view == null) return
        view.clearAnimation()
    }

    /**
     * 初始化输入状态
     */
    fun nextInputView(isInput: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any>((if (isInput) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                46035,
                arrayOf<Class<*>>(java.lang.Boolean.TYPE)
            ).isSupported
        ) {
            return
        }
        // The active cell shows the cursor, starts the blink loop and colours the underline with
        // the primary colour. The inactive branch only hides the cursor and stops it, and leaves
        // the underline colour unchanged, so setSelect(false) is what restores the grey line.
        if (isInput) {
            payImCursor.visibility = VISIBLE
            payImCursor.startAnimation(mAnim)
            payImLine.setBackgroundColor(ColorConfig.getPrimaryColor())
        } else {
            payImCursor.visibility = GONE
            clearAnim(payImCursor)
        }
    }

    override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                46038,
                arrayOf<Class<*>>()
            ).isSupported
        ) {
            return
        }
        super.onDetachedFromWindow()
        // The cursor animation repeats infinitely, so clearing it here ends the loop once the view
        // leaves the window. This runs after the super call.
        clearAnim(payImCursor)
    }

    /**
     * 设置选中状态
     */
    fun setSelect(selecte: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any>((if (selecte) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                46034,
                arrayOf<Class<*>>(java.lang.Boolean.TYPE)
            ).isSupported
        ) {
            return
        }
        // Selected uses the theme primary colour, as nextInputView(true) does. Otherwise the
        // underline gets the fixed grey resource pay_color_e0e0e0.
        if (selecte) {
            // 选中获取焦点-底边改成底部主题色
            payImLine.setBackgroundColor(ColorConfig.getPrimaryColor())
        } else {
            // 没有选中和获取焦点-底边改成底部默认背景色
            payImLine.setBackgroundColor(PayResourceUtil.getColor(R.color.pay_color_e0e0e0))
        }
    }
    /**
     * 设置文本内容
     */
    fun setText(text: CharSequence) {
        if (PatchProxy.proxy(
                arrayOf<Any>(text as Any),
                this,
                changeQuickRedirect,
                false,
                46033,
                arrayOf<Class<*>>(
                    CharSequence::class.java
                )
            ).isSupported
        ) {
            return
        }
        // The text is shown exactly as given, with no length or content check.
        payTvCode.text = text
    }

    companion object {
        /**
         * Static field read by every PatchProxy.proxy call in this class, shared by all instances.
         * It starts as null.
         */
        @kotlin.jvm.JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
