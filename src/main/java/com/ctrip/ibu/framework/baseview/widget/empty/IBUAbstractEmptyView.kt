/*
 * A LottieAnimationView base for empty-state illustrations. Subclasses supply an animation name
 * and a mode through emptyJson, and initView uses emptyRtlJson instead when IBURtlManager reports
 * a right-to-left context. The mode "diff_patch" sends the name to
 * IBULoadingUtil.setAnimationWithPatch, and any other mode is passed with the name to
 * setAnimation. The animation loops, plays while the view is visible and pauses otherwise.
 * onMeasure gives the view a square FIX_SIZE dp box when the parent leaves its size open.
 */
package com.ctrip.ibu.framework.baseview.widget.empty

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingUtil
import com.ctrip.ibu.framework.common.rtl.IBURtlManager
import com.ctrip.ibu.framework.util.DimenUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

abstract class IBUAbstractEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LottieAnimationView(context, attrs, defStyle) {
    /**
     * Returns the animation name first and the loading mode second.
     */
    abstract fun emptyJson(): Pair<String, String>
    /**
     * The default calls getEmptyView("animation_rtl"), which maps to "animation_failed_to_load".
     * Right-to-left layouts therefore show that animation unless a subclass overrides this method.
     */
    open fun emptyRtlJson(): Pair<String, String> {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7768, arrayOf<Class<*>>())
        return (if (result.isSupported) result.result else Pair(IBUEmptyViewManager.getEmptyView("animation_rtl"), "diff_patch")) as Pair<String, String>
    }

    fun initView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7765, arrayOf<Class<*>>()).isSupported) {
            return
        }
        if (IBURtlManager.isRtl(context)) {
            // emptyRtlJson is recomputed on each call here, so the name and the mode come from
            // separate calls.
            if (emptyRtlJson().second == "diff_patch") {
                IBULoadingUtil.setAnimationWithPatch(this, emptyRtlJson().first)
            } else {
                IBULoadingUtil.setAnimation(this, emptyRtlJson().first, emptyRtlJson().second)
            }
        } else {
            if (emptyJson().second == "diff_patch") {
                IBULoadingUtil.setAnimationWithPatch(this, emptyJson().first)
            } else {
                IBULoadingUtil.setAnimation(this, emptyJson().first, emptyJson().second)
            }
        }
        loop(true)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(changedView, visibility), this, changeQuickRedirect, false, 7767, arrayOf<Class<*>>(View::class.java, Int::class.javaPrimitiveType!!)).isSupported) {
            return
        }
        super.onVisibilityChanged(changedView, visibility)
        // Any exception from playAnimation or pauseAnimation is caught and ignored, so a
        // visibility change does not throw from here.
        try {
            if (visibility == View.VISIBLE) {
                playAnimation()
            } else {
                pauseAnimation()
            }
        } catch (e: Exception) {
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(widthMeasureSpec, heightMeasureSpec), this, changeQuickRedirect, false, 7766, arrayOf<Class<*>>(
                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                )
            ).isSupported
        ) {
            return
        }
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Example: a wrap_content parent gives an AT_MOST width. FIX_SIZE 180 is converted from dp
        // to pixels and used for both dimensions with the width's mode, so the view is at most 180
        // dp square. An EXACTLY width takes the else branch.
        if (heightMode == MeasureSpec.AT_MOST && widthMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED && widthMode == MeasureSpec.AT_MOST) {
            val spec = MeasureSpec.makeMeasureSpec(DimenUtil.dp2px(context, FIX_SIZE.toFloat()), MeasureSpec.getMode(widthMeasureSpec))
            super.onMeasure(spec, spec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    init {
        // Runs while this base class is being constructed, before subclass properties are set, so
        // emptyJson overrides must not depend on subclass instance state.
        initView()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        const val FIX_SIZE = 180
    }
}
