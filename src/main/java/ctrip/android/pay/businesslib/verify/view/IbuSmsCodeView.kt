/*
 * Shows text for an SMS code entry, with a blinking cursor image and an underline. Init inflates
 * the layout into the view itself, and the delegated fields bind to its children. nextInputView
 * toggles the cursor and its endless fade animation. remake and setErrorBackground switch the
 * underline between the normal and error colours, and isHideLine hides it. Each method first asks
 * PatchProxy whether a patch takes the call and returns early if so. Detaching from the window
 * clears the cursor animation.
 */
package ctrip.android.pay.businesslib.verify.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import ctrip.android.pay.base.util.PayButterKnife
import ctrip.android.pay.base.util.PayResourceUtil

class IbuSmsCodeView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(mContext, attrs, defStyleAttr) {

    /**
     * Bound through PayButterKnife delegates to ids inside the layout that init inflates.
     */
    private val payTvCode: TextView by PayButterKnife.bindView(this, R.id.pay_tv_code)
    private val payImCursor: ImageView by PayButterKnife.bindView(this, R.id.pay_im_cursor)
    private val pay_im_line: ImageView by PayButterKnife.bindView(this, R.id.pay_im_line)

    // 闪烁动画
    private val mAnim: AlphaAnimation by lazy {
        // Alpha runs from 1 to 0 over 800 ms, and REVERSE then plays it back, so one fade-out plus
        // fade-in takes 1600 ms and repeats forever. The animation is built lazily on first use
        // and reused by every nextInputView(true).
        var animation = AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(800);//闪烁时间间隔
        // With fill-before, the starting alpha of 1 is applied before the first frame, so the
        // cursor starts fully visible.
        animation.setFillBefore(true);
        animation.setInterpolator(LinearInterpolator());//闪烁速度均匀
        animation.setRepeatCount(Animation.INFINITE);//闪烁次数无限
        animation.setRepeatMode(Animation.REVERSE);
        animation
    }

    init {
        // Passing this as the root attaches the inflated children directly to this
        // ConstraintLayout, where the bound views are found.
        LayoutInflater.from(getContext()).inflate(R.layout.pay_layout_ibu_sms_code_view, this)
    }

    /**
     * 清理动画
     * @param imgCursor
     */
    private fun clearAnim(imgCursor: ImageView?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(imgCursor),
                this,
                changeQuickRedirect,
                false,
                45992,
                arrayOf(ImageView::class.java)
            ).isSupported
        ) {
            return
        }
        // A null cursor makes this call a no-op.
        if (imgCursor == null)
            return
        imgCursor.clearAnimation()
    }

    /**
     * 设置输入框的文本内容
     * @param str
     */
    fun setText(str: CharSequence) {
        if (PatchProxy.proxy(
                arrayOf<Any>(str),
                this,
                changeQuickRedirect,
                false,
                45985,
                arrayOf(CharSequence::class.java)
            ).isSupported
        ) {
            return
        }
        payTvCode.setText(str)
    }

    /**
     * 设置是否隐藏底部条
     * @param hide
     */
    fun isHideLine(hide: Boolean = false) {
        if (PatchProxy.proxy(
                arrayOf<Any>(if (hide) 1.toByte() else 0.toByte()),
                this,
                changeQuickRedirect,
                false,
                45987,
                arrayOf(Boolean::class.java)
            ).isSupported
        ) {
            return
        }
        // With no argument, hide defaults to false and the line is shown. GONE also gives up the
        // line's layout space.
        pay_im_line.visibility = if (hide) View.GONE else View.VISIBLE
    }

    /**
     * 设置是否显示光标
     * @param isInput 切换到下一个输入框
     */
    fun nextInputView(isInput: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any>(if (isInput) 1.toByte() else 0.toByte()),
                this,
                changeQuickRedirect,
                false,
                45990,
                arrayOf(Boolean::class.java)
            ).isSupported
        ) {
            return
        }
        // true shows the cursor and starts the blink. false hides the cursor and clears the
        // infinite animation so it does not keep running unseen.
        if (isInput) {
            payImCursor.visibility = View.VISIBLE
            payImCursor.startAnimation(mAnim)
        } else {
            payImCursor.visibility = View.GONE
            clearAnim(payImCursor)
        }
    }

    /**
     * 重置背景颜色
     */
    fun remake() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 45986, arrayOf()).isSupported) {
            return
        }
        // Only the underline colour changes, so calling remake after setErrorBackground restores
        // the normal look.
        pay_im_line.setBackgroundColor(PayResourceUtil.getColor(R.color.pay_verify_code_input_bg_color));
    }

    /**
     * 设置错误背景
     */
    fun setErrorBackground() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 45989, arrayOf()).isSupported) {
            return
        }
        // Same underline view as in remake, painted in the error colour.
        pay_im_line.setBackgroundColor(PayResourceUtil.getColor(R.color.pay_pwd_error_text_color));
    }

    public override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 45993, arrayOf()).isSupported) {
            return
        }
        super.onDetachedFromWindow()
        // The blink repeats forever, so it is cleared once the view leaves the window, after super
        // has run.
        clearAnim(payImCursor)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
