/*
 * Resend control for a verification code, made of a rotating loading icon and one text view that
 * serves as both button and countdown label. A tap starts the spinner, blanks and disables the
 * text, then calls the caller's listener; the caller is expected to follow with
 * startCountDownTimer, which stops the spinner and counts down in whole seconds. When the timer
 * finishes, or reset is called, the text goes back to the enabled resend prompt. Detaching from
 * the window cancels the timer and the animator so neither keeps running against a removed view.
 */
package ctrip.android.pay.verifycomponent.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.LinearLayoutCompat
import com.eltatro.train.R
import ctrip.android.pay.base.util.PayButterKnife
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.orDefaultIfBlank
import ctrip.android.pay.base.view.svg.SVGImageView

class PayCountdownView : LinearLayoutCompat {

    /**
     * Bound by id inside this view's own inflated layout, so it needs pay_countdown_layout, which
     * initView adds from the constructor.
     */
    private val svgCustomLoading: SVGImageView by PayButterKnife.bindView(this, R.ViewIds.pay_custom_loading_svg)

    private val tvVerifyRemind: TextView by PayButterKnife.bindView(this, R.ViewIds.pay_tv_scdy_verify_remind)

    private var animator: ObjectAnimator? = null //加载动画
    private var timeCount: TimeCount? = null// 定时器

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * 初始化
     */
    private fun initView() {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.pay_countdown_layout, this)
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
    }

    /**
     * 设置显示文字
     *
     * @param text
     */
    fun setTextColor(text: String?, @ColorInt color: Int) {
        tvVerifyRemind.text = text.orDefaultIfBlank()
        // Any non-zero colour int is applied. A colour of 0 leaves the current colour as it is.
        if (color != 0) {
            tvVerifyRemind.setTextColor(color)
        }
    }

    //region 定时器相关
    /**
     * 启动定时器
     */
    fun startCountDownTimer(time: Long) {
        // The spinner is stopped first, and any earlier timer is cancelled so two timers never
        // write to the same label; ticks come every 1000 ms.
        stopLoading()
        timeCount?.cancel()
        timeCount = TimeCount(time, 1000L)
        timeCount?.start()
    }

    /**
     * 重新获取开始
     */
    private fun reacquire() {
        // Re-enabling matters because a disabled view does not deliver clicks, so this is the only
        // state in which a resend tap gets through.
        tvVerifyRemind.isEnabled = true
        tvVerifyRemind.text = PayResourceUtil.getResString(R.string.pay_re_get_verify_code)
        tvVerifyRemind.setTextColor(PayResourceUtil.getColor(R.color.pay_forget_pwd_text_color))
    }

    /**
     * 定时器
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * At the end the label falls back to the plain resend prompt without a seconds suffix.
         */
        override fun onFinish() { // 计时完毕时触发
            reacquire()
        }

        override fun onTick(millisUntilFinished: Long) { // 计时过程显示
            refreshCountDownTimerView(millisUntilFinished)
        }
    }

    /**
     * 刷新定时器
     *
     * @param millisUntilFinished 定时完成时间（毫秒）
     */
    @SuppressLint("SetTextI18n")
    private fun refreshCountDownTimerView(millisUntilFinished: Long) {
        tvVerifyRemind.isEnabled = false
        // Integer division drops the remainder, so 59,800 ms remaining is shown as 59s.
        tvVerifyRemind.text = PayResourceUtil.getResString(R.string.pay_re_get_verify_code) + "(" + millisUntilFinished.toInt() / 1000 + "s)"
        tvVerifyRemind.setTextColor(PayResourceUtil.getColor(R.color.pay_countdown_text_color))
    }
    //endregion

    //region 点击事件
    /**
     * 设置点击监听
     *
     * @param listener
     */
    fun setResendClickListener(listener: View.OnClickListener) {
        tvVerifyRemind.setOnClickListener {
            // The spinner starts before the listener runs, and request disables the text, so
            // further taps are ignored until a timer or reset re-enables it.
            startLoading()
            listener.onClick(it)
        }
    }
    //endregion


    //region 请求动画
    /**
     * 重置
     */
    fun reset() {
        stopLoading()
        reacquire()
    }

    private fun request() {
        tvVerifyRemind.isEnabled = false
        tvVerifyRemind.text = ""
    }

    @SuppressLint("ObjectAnimatorBinding")
    fun startLoading() {
        // An animation that is already running is left alone, so repeated calls do not restart the
        // rotation.
        if (animator?.isRunning == true) {
            return
        }

        svgCustomLoading.setVisibility(View.VISIBLE)
        // The animator is created once and reused, and its settings are applied again on every
        // start; it turns the icon 0 to 360 degrees every 800 ms at a linear rate, repeating until
        // cancelled.
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(svgCustomLoading, "rotation", 0f, 360f)
        }
        animator?.setDuration(800)
        animator?.setInterpolator(LinearInterpolator())
        animator?.setRepeatCount(ValueAnimator.INFINITE)
        animator?.setAutoCancel(false)
        animator?.start()
        request()
    }

    /**
     * 停止加载
     */
    fun stopLoading() {
        // Any exception from hiding the icon or cancelling the animator is swallowed by
        // runCatching, so this can be called in any state.
        runCatching {
            svgCustomLoading.setVisibility(View.GONE)
            animator?.cancel()
        }
    }
    //endregion

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The fields are cleared as well, so a later startLoading builds a new animator and a
        // later startCountDownTimer a new timer.
        runCatching {
            timeCount?.cancel()
            timeCount = null
            animator?.cancel()
            animator = null
        }
    }
}
