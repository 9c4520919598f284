/*
 * A FrameLayout overlay that shows either a pulsing loading skeleton or a network-error panel,
 * each in a full-screen or half-screen form, and reports close and retry taps to an OnUserAction
 * listener. setScreenModeFull picks the form, and showLoading or showErrorView clears the old
 * children and inflates the matching layout. hideLoading hides the overlay. Loading layouts
 * animate their parts with looping alpha animators. Each animator stops itself once isLoading
 * turns false or a newer showLoading call raises loadingGeneration. In half mode, a tap above the
 * shown panel closes it.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.container.loading

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.ctrip.ibu.framework.baseview.widget.IBUButton
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.isDarkMode
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication.TripGen2NativeApi
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.shark.widget.I18nTextView
import com.eltatro.train.R

class TripGenLoadingContainer : FrameLayout {
    //动画容器
    private var childView: View? = null
    private var fullScreenMode = false
    private var isLoading = false
    /**
     * Raised by each showLoading call that gets past its guard; each animator keeps the value from
     * its start, so animators from an earlier loading round cancel on their next frame.
     */
    private var loadingGeneration = 0
    /**
     * Bottom margin in pixels, read only when a view is inflated; set it before showLoading or
     * showErrorView for it to apply.
     */
    var bottomHeight = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * The retry label is resolved here, while the tips text is passed as a bare key for
     * I18nTextView to resolve.
     */
    private fun getRetryContent() : String = Shark.getStringWithAppid("SHARK_APP_ID", "key.tripgen.reload")

    private fun getTipsSharkKey() : String = "key.tripgen.networkerror"

    /**
     * The caller has already removed earlier children; the view is stored as childView so
     * onTouchEvent can measure against it.
     */
    private fun showFullErrorView() {
        val errorView = LayoutInflater.from(context).inflate(
            R.layout.layout_tripgen_full_mode_error2, this, false
        )
        addView(errorView)
        errorView?.findViewById<IconFontView>(R.id.closeIcon)?.setOnClickListener {
            onUserAction?.onClose()
        }

        val btn = errorView?.findViewById<IBUButton>(R.id.reloadButton)
        // An empty vararg means the text has no format arguments.
        btn?.setText(getRetryContent(), *emptyArray<Any>())
        btn?.setOnClickListener {
            onUserAction?.onRetry()
        }
        errorView?.findViewById<I18nTextView>(R.id.errorTips)?.setText(getTipsSharkKey(), *emptyArray<Any>())

        visibility = View.VISIBLE
        childView = errorView
    }

    private fun showFullLoading() {
        val loadingView = LayoutInflater.from(context).inflate(
            R.layout.layout_tripgen_full_mode_loading2, this, false
        )
        addView(loadingView)
        // inflate with this as parent but not attached yields FrameLayout params, so the cast
        // succeeds and the margin lifts the view above a bottom area of bottomHeight pixels.
        loadingView?.layoutParams?.let {
            (it as? LayoutParams)?.bottomMargin = bottomHeight
        }

        loadingView?.findViewById<ImageView>(R.id.fullTitleIcon)?.setImageResource(
            if (isDarkMode()) {
                R.drawable.tg_logo_dark
            } else {
                R.drawable.tg_logo_light
            }
        )
        loadingView?.findViewById<IconFontView>(R.id.closeIcon)?.setOnClickListener {
            onUserAction?.onClose()
        }
        visibility = View.VISIBLE
        // The content block and both title icons each get their own animator.
        loadingView?.findViewById<ViewGroup>(R.id.fullContentLayout)?.let {
            startBreathingAnimation(it)
        }
        loadingView?.findViewById<View>(R.id.fullTitleIcon1)?.let {
            startBreathingAnimation(it)
        }
        loadingView?.findViewById<View>(R.id.fullTitleIcon2)?.let {
            startBreathingAnimation(it)
        }
        childView = loadingView
    }

    private fun showHalfErrorView() {
        val errorView = LayoutInflater.from(context).inflate(
            R.layout.layout_tripgen_half_mode_error2, this, false
        )
        addView(errorView)
        errorView?.findViewById<ImageView>(R.id.halfIcon)?.setImageResource(
            if (isDarkMode()) {
                R.drawable.tg_logo_dark
            } else {
                R.drawable.tg_logo_light
            }
        )

        errorView?.findViewById<FrameLayout>(R.id.halfModeErrorLayout)?.let {
            val height = it.context.resources.displayMetrics.heightPixels
            // The panel takes 80% of the screen height, e.g. 2400 px gives 1920 px, set in place
            // before the next layout pass.
            val expectedHeight = (0.8 * height).toInt()
            val imp = it.layoutParams
            imp.height = expectedHeight
        }

        errorView?.layoutParams?.let {
            (it as? LayoutParams)?.let {
                it.gravity = Gravity.BOTTOM
                it.bottomMargin = bottomHeight
                // Inside this let, background is the container's own property, so the area above
                // the panel gets the dialog colour.
                background = ContextCompat.getDrawable(context, R.color.background_dialog)
            }
        }

        val btn = errorView?.findViewById<IBUButton>(R.id.reloadButton)
        btn?.setText(getRetryContent(), *emptyArray<Any>())
        btn?.setOnClickListener {
            onUserAction?.onRetry()
        }
        errorView?.findViewById<I18nTextView>(R.id.errorTips)?.setText(getTipsSharkKey(), *emptyArray<Any>())
        visibility = View.VISIBLE
        childView = errorView
    }

    private fun showHalfLoading() {
        val loadingView = LayoutInflater.from(context).inflate(
            R.layout.layout_tripgen_half_mode_loading2, this, false
        )
        addView(loadingView)

        loadingView?.findViewById<ImageView>(R.id.halfTitleIcon)?.setImageResource(
            if (isDarkMode()) {
                R.drawable.tg_logo_dark
            } else {
                R.drawable.tg_logo_light
            }
        )

        loadingView?.findViewById<FrameLayout>(R.id.halfModeLoadingLayout)?.let {
            val height = it.context.resources.displayMetrics.heightPixels
            val expectedHeight = (0.8 * height).toInt()
            val imp = it.layoutParams
            imp.height = expectedHeight
        }

        loadingView?.layoutParams?.let {
            (it as? LayoutParams)?.let {
                it.gravity = Gravity.BOTTOM
                it.bottomMargin = bottomHeight
                background = ContextCompat.getDrawable(context, R.color.background_dialog)
            }
        }
        visibility = View.VISIBLE

        // IDs missing from the layout give null from findViewById and are skipped.
        val viewIds = listOf<Int>(
            R.id.halfBottom,
            R.id.halfTitleIcon1,
            R.id.halfTitleIcon2,
            R.id.halfPresetTitle,
            R.id.halfCard1,
            R.id.halfCard2,
            R.id.halfCard3,
            R.id.halfCard4,
            R.id.halfRefresh
        )
        viewIds.forEach {
            loadingView?.findViewById<View>(it)?.let {
                startBreathingAnimation(it)
            }
        }

        childView = loadingView
    }

    private fun startBreathingAnimation(view: View) {
        val animator = ValueAnimator.ofFloat(0.5f, 1.0f) // 透明度从 0.5 到 1
        animator.duration = 1000 // 动画持续时间为 1000ms
        animator.interpolator = LinearInterpolator() // 使用线性插值器
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.REVERSE // 反向播放以实现呼吸效果
        // Captured once, so a later showLoading call leaves this animator outdated.
        val generation = loadingGeneration

        animator.addUpdateListener {
            // Checked on every frame, e.g. after showLoading, showErrorView, and showLoading
            // again, generation 2 is current and the generation 1 animators cancel.
            if (isLoading && generation == loadingGeneration) {
                val value = it.animatedValue as Float
                view.alpha = value
            } else {
                animator.cancel()
            }
        }

        animator.start()
    }

    /**
     * Always returns true, so every touch that reaches the overlay is consumed and never passes to
     * views beneath. In full mode, touches do nothing else.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // 半屏模式下点击内容上方区域关闭面板
        if (event?.action == MotionEvent.ACTION_UP && !fullScreenMode) {
            childView?.let {
                // event.y and the child's top are both in this container's coordinates, because
                // childView is a direct child.
                if (event.y < it.top) {
                    //发送关闭事件
                    TripGen2NativeApi.closePanel("")
                    onUserAction?.onClose()
                }
            }
        }
        return true
    }

    /**
     * Children stay attached but hidden until the next show call removes them; clearing isLoading
     * makes the running animators cancel.
     */
    fun hideLoading() {
        isLoading = false
        visibility = GONE
        childView = null
    }

    /**
     * This only stores the flag; the current view is not rebuilt, so the mode applies from the
     * next show call.
     */
    fun setScreenModeFull(full: Boolean) {
        if (full == fullScreenMode) {
            return
        }
        fullScreenMode = full
    }

    fun showErrorView() {
        removeAllViews()
        // Clearing this lets a later showLoading pass its guard and cancels the old loading
        // animators.
        isLoading = false
        if (fullScreenMode) {
            showFullErrorView()
        } else {
            showHalfErrorView()
        }
    }

    fun showLoading() {
        // A repeated call while loading does nothing and keeps the existing views and animators;
        // only hideLoading or showErrorView ends the loading state.
        if (isLoading) {
            return
        }
        isLoading = true
        loadingGeneration++
        removeAllViews()
        if (fullScreenMode) {
            showFullLoading()
        } else {
            showHalfLoading()
        }
    }

    interface OnUserAction {
        fun onClose()
        fun onRetry()
    }

    /**
     * When this is null, close and retry taps have no effect beyond the native closePanel call.
     */
    var onUserAction: OnUserAction? = null
}
