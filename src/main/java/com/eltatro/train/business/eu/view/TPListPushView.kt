/*
 * A RelativeLayout banner that inflates a layout holding a close area and a confirm button, slides
 * itself down into view with a 300 ms translationY animation, and slides back up before hiding.
 * Callers chain setOnClickListener, build and show: build wires the two buttons to the registered
 * OnClickListener, so both must run before the first tap, and dismiss hides the banner again.
 * isShowing turns true as soon as show runs but false only when the dismiss animation ends, and
 * show cancels any dismiss still running through the shared dismissAnimator field. Most methods
 * first offer the call to PatchProxy and return its result instead when it is supported.
 */
package com.eltatro.train.business.eu.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.train.R

import ctrip.foundation.collect.UbtCollectUtils

open class TPListPushView : RelativeLayout {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private lateinit var view: View
    private lateinit var closeLayout: RelativeLayout
    private lateinit var btnConfirm: TextView
    private var isShowing = false
    /**
     * Kept so a later show can cancel a slide-out still in progress; null before the first dismiss
     * and after each show.
     */
    private var dismissAnimator: ObjectAnimator? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Both shorter constructors chain here, so init runs once however the view is created,
     * inflating its content during construction.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        if (PatchProxy.proxy(
                        arrayOf(context),
                        this,
                        changeQuickRedirect,
                        false,
                        16911,
                        arrayOf(Context::class.java),
                        Void.TYPE
                ).isSupported
        ) {
            return
        }
        // With a root given, inflate attaches the layout as children of this view and returns that
        // root, so the lookups below search this view's own children.
        view = inflate(context, R.layout.bt_layout_list_push_view, this)
        closeLayout = view.findViewById<RelativeLayout>(R.id.layout_close)
        btnConfirm = view.findViewById<TextView>(R.id.btn_confirm)
    }

    /**
     * Nested callback interface; inside setData the platform listener has to be written as
     * View.OnClickListener to avoid clashing with this name.
     */
    interface OnClickListener {
        fun onClose()
        fun onConfirm()
    }

    /**
     * lateinit, so setOnClickListener has to be called before either button is tapped, or reading
     * it throws UninitializedPropertyAccessException.
     */
    private lateinit var onClickListener: OnClickListener

    /**
     * Installs fresh listeners on each call, so calling build again just replaces the earlier
     * ones.
     */
    private fun setData() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                16913,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        closeLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Inside this anonymous object, this is the listener itself, while
                // changeQuickRedirect resolves to the TPListPushView companion field.
                if (PatchProxy.proxy(
                        arrayOf(v),
                        this,
                        changeQuickRedirect,
                        false,
                        16923,
                        arrayOf(View::class.java),
                        Void.TYPE
                    ).isSupported
                ) {
                    // collectClick runs on both the proxied and the normal path, so each tap
                    // reaches it exactly once.
                    UbtCollectUtils.collectClick(v)
                    return
                }
                onClickListener.onClose()


                UbtCollectUtils.collectClick(v)
            }
        })

        btnConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.proxy(
                        arrayOf(v),
                        this,
                        changeQuickRedirect,
                        false,
                        16924,
                        arrayOf(View::class.java),
                        Void.TYPE
                    ).isSupported
                ) {
                    UbtCollectUtils.collectClick(v)
                    return
                }
                onClickListener.onConfirm()


                UbtCollectUtils.collectClick(v)
            }
        })

    }

    /**
     * build
     */
    fun build(): TPListPushView {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            16912,
            arrayOf(),
            TPListPushView::class.java
        )
        if (result.isSupported) {
            return result.result as TPListPushView
        }
        // Wiring happens here rather than in init, so the buttons get listeners only once build is
        // called.
        setData()
        return this
    }

    /**
     * 处理关闭事件
     */
    fun dismiss(): TPListPushView {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            16916,
            arrayOf(),
            TPListPushView::class.java
        )
        if (result.isSupported) {
            return result.result as TPListPushView
        }
        // Slides from the resting offset where show leaves the view up to minus its height, so it
        // ends fully above its laid-out position; for example, a summed offset of 50 px and a
        // height of 80 px move it from 50 to -80.
        val animator = ObjectAnimator.ofFloat(
            this, "translationY",
            context.resources.getDimension(R.dimen.globalSpace100) + context.resources.getDimension(
                R.dimen.globalSpace90
            ), (-height).toFloat()
        )
        animator.duration = 300
        animator.interpolator = AccelerateInterpolator()
        animator.target = this
        animator.start()
        dismissAnimator = animator
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                if (PatchProxy.proxy(
                        arrayOf(animation),
                        this,
                        changeQuickRedirect,
                        false,
                        16921,
                        arrayOf(Animator::class.java),
                        Void.TYPE
                    ).isSupported
                ) {
                    return
                }

            }

            override fun onAnimationEnd(animation: Animator) {
                if (PatchProxy.proxy(
                        arrayOf(animation),
                        this,
                        changeQuickRedirect,
                        false,
                        16920,
                        arrayOf(Animator::class.java),
                        Void.TYPE
                    ).isSupported
                ) {
                    return
                }
                // Runs when the slide-out finishes and also when show cancels it, because
                // cancelling an Animator reports onAnimationEnd after onAnimationCancel.
                visibility = View.GONE
                isShowing = false
            }

            override fun onAnimationRepeat(animation: Animator) {
                if (PatchProxy.proxy(
                        arrayOf(animation),
                        this,
                        changeQuickRedirect,
                        false,
                        16922,
                        arrayOf(Animator::class.java),
                        Void.TYPE
                    ).isSupported
                ) {
                    return
                }

            }

            override fun onAnimationStart(animation: Animator) {
                if (PatchProxy.proxy(
                        arrayOf(animation),
                        this,
                        changeQuickRedirect,
                        false,
                        16919,
                        arrayOf(Animator::class.java),
                        Void.TYPE
                    ).isSupported
                ) {
                    return
                }

            }
        })
        return this
    }

    /**
     * Reports the flag rather than the view's visibility, so it stays true for the whole
     * slide-out.
     */
    fun isShowing() = isShowing

    /**
     * Returns this so it can be chained with build and show; a later call replaces the earlier
     * callback.
     */
    fun setOnClickListener(onClickListener: OnClickListener): TPListPushView {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(onClickListener),
            this,
            changeQuickRedirect,
            false,
            16914,
            arrayOf(OnClickListener::class.java),
            TPListPushView::class.java
        )
        if (result.isSupported) {
            return result.result as TPListPushView
        }
        this.onClickListener = onClickListener
        return this
    }

    /**
     * 展示方法
     */
    fun show(): TPListPushView {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            16915,
            arrayOf(),
            TPListPushView::class.java
        )
        if (result.isSupported) {
            return result.result as TPListPushView
        }
        // Cancelling first matters: the cancel runs the dismiss listener's end callback, which
        // sets GONE and isShowing false, and the end of this method then sets them back to VISIBLE
        // and true.
        dismissAnimator?.cancel()
        dismissAnimator = null
        //显示的时候可以加上一点平移动画
        val translationY =
            context.resources.getDimension(R.dimen.globalSpace100) + context.resources.getDimension(
                R.dimen.globalSpace90
            )
        // Starts from minus the height read now, so the view slides in from just above its place;
        // before the first layout the height is 0 and the slide starts at 0.
        val animator =
            ObjectAnimator.ofFloat(this, "translationY", (-height).toFloat(), translationY)
        animator.duration = 300
        animator.interpolator = AccelerateInterpolator()
        animator.target = this
        // These callbacks do nothing beyond the PatchProxy check, so showing has no
        // end-of-animation step.
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                if (PatchProxy.proxy(
                        arrayOf(animation),
                        this,
                        changeQuickRedirect,
                        false,
                        16927,
                        arrayOf(Animator::class.java),
                        Void.TYPE
                    ).isSupported
                ) {
                    return
                }

            }

            override fun onAnimationEnd(animation: Animator) {
                if (PatchProxy.proxy(
                        arrayOf(animation),
                        this,
                        changeQuickRedirect,
                        false,
                        16926,
                        arrayOf(Animator::class.java),
                        Void.TYPE
                    ).isSupported
                ) {
                    return
                }

            }

            override fun onAnimationRepeat(animation: Animator) {
                if (PatchProxy.proxy(
                        arrayOf(animation),
                        this,
                        changeQuickRedirect,
                        false,
                        16928,
                        arrayOf(Animator::class.java),
                        Void.TYPE
                    ).isSupported
                ) {
                    return
                }

            }

            override fun onAnimationStart(animation: Animator) {
                if (PatchProxy.proxy(
                        arrayOf(animation),
                        this,
                        changeQuickRedirect,
                        false,
                        16925,
                        arrayOf(Animator::class.java),
                        Void.TYPE
                    ).isSupported
                ) {
                    return
                }

            }
        })
        animator.start()
        // Made visible right after start, with isShowing set at once rather than after the
        // slide-in finishes.
        visibility = View.VISIBLE
        isShowing = true
        return this
    }
}
