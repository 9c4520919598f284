/*
 * Runs three kinds of view animation: a guide notice that slides and fades in while a
 * LinearLayoutManager scrolls in step with it, a height collapse and expand of a view between 16
 * dp and zero, and a seven-phase bouncing slide that moves a content view and a notice view
 * together. The AnimatorSets of the guide and the slide are kept in this object's fields, shared
 * across all callers. Each phase's end listener reads the next phase from its field when it fires,
 * so cancelling and nulling the fields through the two cancel methods stops a sequence from going
 * on. collapseView and expandView keep no state.
 */
package com.ctrip.basecomponents.tallarel.view.manager

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ctrip.basecomponents.tallarel.view.widget.DensityUtil
import ctrip.foundation.util.DeviceUtil

object NoticeAnimator {

    /**
     * Enter and exit sets of the guide notice, set by showGuideNotice; the enter set's end
     * listener starts whatever exit set is stored here at that moment.
     */
    private var noticeEnterSet: AnimatorSet? = null
    private var noticeExitSet: AnimatorSet? = null

    /**
     * The seven phases of playSlideAnimations, chained one after another through end listeners.
     */
    private var stepOneSet: AnimatorSet? = null
    private var stepTwoSet: AnimatorSet? = null
    private var stepThreeSet: AnimatorSet? = null
    private var stepFourSet: AnimatorSet? = null
    private var stepFiveSet: AnimatorSet? = null
    private var stepSixSet: AnimatorSet? = null
    private var stepSevenSet: AnimatorSet? = null

    @JvmStatic
    fun cancelNoticeAnimations() {
        // Each field is nulled after cancelling, so a later end listener that looks up the next
        // set finds null and starts nothing.
        noticeEnterSet?.cancel()
        noticeEnterSet = null
        noticeExitSet?.cancel()
        noticeExitSet = null
    }

    @JvmStatic
    fun cancelStepAnimations() {
        // Nulling every step field ends the chain, because each step's listener starts the next
        // step only through its field.
        stepOneSet?.cancel()
        stepOneSet = null
        stepTwoSet?.cancel()
        stepTwoSet = null
        stepThreeSet?.cancel()
        stepThreeSet = null
        stepFourSet?.cancel()
        stepFourSet = null
        stepFiveSet?.cancel()
        stepFiveSet = null
        stepSixSet?.cancel()
        stepSixSet = null
        stepSevenSet?.cancel()
        stepSevenSet = null
    }

    /**
     * 新人引导notice展示动画
     */
    @JvmStatic
    fun showGuideNotice(offset: Int, layoutManager: LinearLayoutManager, noticeLayout: View, guideEndListener: GuideEndListener?) {
        // Negative, so the notice moves up; at a density of 2 this is about -575 px.
        val scrollFloat = -DeviceUtil.getPixelFromDip(287.5f).toFloat()
        val translateInAnim = ObjectAnimator.ofFloat(noticeLayout, "translationY", 0f, scrollFloat)
        translateInAnim.duration = 400L
        val alphaInAnim = ObjectAnimator.ofFloat(noticeLayout, "alpha", 0f, 1f)
        alphaInAnim.duration = 400L
        val translateOutAnim = ObjectAnimator.ofFloat(noticeLayout, "translationY", scrollFloat, 0f)
        translateOutAnim.duration = 400L
        val alphaOutAnim = ObjectAnimator.ofFloat(noticeLayout, "alpha", 1f, 0f)
        alphaOutAnim.duration = 400L
        noticeEnterSet = AnimatorSet()
        // Enter phase: 400 ms of moving up while fading from transparent to opaque.
        noticeEnterSet?.play(translateInAnim)?.with(alphaInAnim)
        noticeExitSet = AnimatorSet()
        // Exit phase: after(3000) puts a 3000 ms wait before the 400 ms move back to 0 and fade
        // out. Enter, wait and exit take about 3800 ms in all.
        noticeExitSet?.play(translateOutAnim)?.with(alphaOutAnim)?.after(3000)
        translateInAnim.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(it: ValueAnimator) {
                val animValue: Float = it.animatedValue as Float
                // Each frame scrolls the list so the item at the adapter position passed as offset
                // sits at the notice's current translation from the top, keeping list and notice
                // moving together.
                layoutManager.scrollToPositionWithOffset(offset, animValue.toInt())
            }
        })
        noticeEnterSet?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The exit set is started only when the enter set ends, so the 3000 ms hold counts
                // from the end of the enter animation.
                noticeExitSet?.start()
            }
        })
        translateOutAnim.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(it: ValueAnimator) {
                val animValue: Float = it.animatedValue as Float
                // Mirrors the enter scroll, taking the item back from scrollFloat to offset 0 as
                // the notice returns.
                layoutManager.scrollToPositionWithOffset(offset, animValue.toInt())
            }
        })
        noticeExitSet?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Called once the exit set ends; the listener may be null, in which case nothing
                // is reported.
                guideEndListener?.onGuideEnd()
            }
        })
        noticeEnterSet?.start()
    }

    /**
     * Callback for the end of the guide notice's exit animation in showGuideNotice.
     */
    interface GuideEndListener {
        fun onGuideEnd()
    }

    /**
     * 收齐方法
     */
    @JvmStatic
    fun collapseView(view: View) {
        // Collapsing always starts from 16 dp, whatever height the view had before.
        val dimens = DeviceUtil.getPixelFromDip(16f)
        val layoutParams = view.layoutParams
        layoutParams.height = dimens
        // 300 ms from the 16 dp pixel value to 0, for example 32 to 0 at a density of 2.
        val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(dimens.toFloat(), 0f)
        valueAnimator.duration = 300L
        valueAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(it: ValueAnimator) {
                val animValue: Float = it.animatedValue as Float
                layoutParams.height = animValue.toInt()
                // Reassigning the layout params on each frame applies the new height; changing the
                // object alone does not relayout the view.
                view.layoutParams = layoutParams
            }
        })
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Called on end and on cancel, so the view is handed to DensityUtil.hideView even
                // when the collapse is interrupted.
                DensityUtil.hideView(view)
            }

            override fun onAnimationCancel(animation: Animator) {
                DensityUtil.hideView(view)
            }

            override fun onAnimationStart(animation: Animator) {}

        })
        valueAnimator.start()
    }

    /**
     * 展开方法
     */
    @JvmStatic
    fun expandView(view: View) {
        val dimens = DeviceUtil.getPixelFromDip(16f).toFloat()
        val layoutParams = view.layoutParams
        // Height is set to zero before DensityUtil.showView so the view begins collapsed rather
        // than at its previous height.
        layoutParams.height = 0
        DensityUtil.showView(view)
        // Grows the height from 0 to 16 dp over 300 ms. Unlike collapseView, no listener is added,
        // so nothing runs at the end or on cancel.
        val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, dimens)
        valueAnimator.duration = 300L
        valueAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(it: ValueAnimator) {
                val animValue: Float = it.animatedValue as Float
                layoutParams.height = animValue.toInt()
                view.layoutParams = layoutParams
            }
        })
        valueAnimator.start()
    }


    /**
     * 上滑动画播放
     */
    @JvmStatic
    fun playSlideAnimations(content: View, noticeLayout: View) {
        // Slide distance is 102 dp when ABTestSwitches.isLegacyDisabled() returns true, otherwise
        // 70 dp.
        val slideDistance = DeviceUtil.getPixelFromDip(if(ABTestSwitches.isLegacyDisabled()) 102f else 70f).toFloat()
        val bounce = DeviceUtil.getPixelFromDip(30f).toFloat()
        val oriTranslate = 0
        val step1Translate = -slideDistance
        // Odd steps settle at -slideDistance and even steps overshoot by a further 30 dp. With 70
        // dp the views move between -70 dp and -100 dp.
        val step2Translate = step1Translate - bounce
        val step3Translate = step1Translate
        val step4Translate = step2Translate
        val step5Translate = step1Translate
        val step6Translate = step2Translate
        val step7Translate = step1Translate

        val stepSet1: AnimatorSet = AnimatorSet()
        val stepSet2: AnimatorSet = AnimatorSet()
        val stepSet3: AnimatorSet = AnimatorSet()
        val stepSet4: AnimatorSet = AnimatorSet()
        val stepSet5: AnimatorSet = AnimatorSet()
        val stepSet6: AnimatorSet = AnimatorSet()
        val stepSet7: AnimatorSet = AnimatorSet()
        // Each step has a pair of animators, one for content and one for noticeLayout, with the
        // same values and duration, so both views move as one.
        val translate1_1Animator: ObjectAnimator = ObjectAnimator.ofFloat(content, "translationY", 0f, step1Translate)
        translate1_1Animator.duration = 270
        val translate1_2Animator: ObjectAnimator = ObjectAnimator.ofFloat(noticeLayout, "translationY", 0f, step1Translate)
        translate1_2Animator.duration = 270
        val translate2_1Animator: ObjectAnimator = ObjectAnimator.ofFloat(content, "translationY", step1Translate, step2Translate)
        translate2_1Animator.duration = 500
        val translate2_2Animator: ObjectAnimator = ObjectAnimator.ofFloat(noticeLayout, "translationY", step1Translate, step2Translate)
        translate2_2Animator.duration = 500

        val translate3_1Animator: ObjectAnimator = ObjectAnimator.ofFloat(content, "translationY", step2Translate, step3Translate)
        translate3_1Animator.duration = 270
        val translate3_2Animator: ObjectAnimator = ObjectAnimator.ofFloat(noticeLayout, "translationY", step2Translate, step3Translate)
        translate3_2Animator.duration = 270
        val translate4_1Animator: ObjectAnimator = ObjectAnimator.ofFloat(content, "translationY", step3Translate, step4Translate)
        translate4_1Animator.duration = 500
        val translate4_2Animator: ObjectAnimator = ObjectAnimator.ofFloat(noticeLayout, "translationY", step3Translate, step4Translate)
        translate4_2Animator.duration = 500

        val translate5_1Animator: ObjectAnimator = ObjectAnimator.ofFloat(content, "translationY", step4Translate, step5Translate)
        translate5_1Animator.duration = 270
        val translate5_2Animator: ObjectAnimator = ObjectAnimator.ofFloat(noticeLayout, "translationY", step4Translate, step5Translate)
        translate5_2Animator.duration = 270
        val translate6_1Animator: ObjectAnimator = ObjectAnimator.ofFloat(content, "translationY", step5Translate, step6Translate)
        translate6_1Animator.duration = 500
        val translate6_2Animator: ObjectAnimator = ObjectAnimator.ofFloat(noticeLayout, "translationY", step5Translate, step6Translate)
        translate6_2Animator.duration = 500

        val translate7_1Animator: ObjectAnimator = ObjectAnimator.ofFloat(content, "translationY", step6Translate, step7Translate)
        translate7_1Animator.duration = 270
        val translate7_2Animator: ObjectAnimator = ObjectAnimator.ofFloat(noticeLayout, "translationY", step6Translate, step7Translate)
        translate7_2Animator.duration = 270
        // The last pair returns both views from -slideDistance to their start at 0.
        val translate8_1Animator: ObjectAnimator = ObjectAnimator.ofFloat(content, "translationY", step7Translate, oriTranslate.toFloat())
        translate8_1Animator.duration = 270
        val translate8_2Animator: ObjectAnimator = ObjectAnimator.ofFloat(noticeLayout, "translationY", step7Translate, oriTranslate.toFloat())
        translate8_2Animator.duration = 270

        // Phase one: 270 ms to -slideDistance, then, through before(), 500 ms down to the
        // overshoot; the second play call ties the notice's animator to the content's second move.
        stepSet1.play(translate1_1Animator)?.with(translate1_2Animator)?.before(translate2_1Animator)
        stepSet1.play(translate2_1Animator)?.with(translate2_2Animator)
        // Each after(delay) holds the phase before its move. Phase two waits 640 ms and then takes
        // 270 ms, so it lasts 910 ms.
        stepSet2.play(translate3_1Animator)?.with(translate3_2Animator)?.after(640)
        // Phases three and five wait 757 ms before a 500 ms move, for 1257 ms each.
        stepSet3.play(translate4_1Animator)?.with(translate4_2Animator)?.after(757)
        stepSet4.play(translate5_1Animator)?.with(translate5_2Animator)?.after(640)
        stepSet5.play(translate6_1Animator)?.with(translate6_2Animator)?.after(757)
        stepSet6.play(translate7_1Animator)?.with(translate7_2Animator)?.after(640)
        // Phase seven waits 487 ms and takes 270 ms. Summing every phase, 770 + 910 + 1257 + 910 +
        // 1257 + 910 + 757 gives about 6771 ms from start to rest.
        stepSet7.play(translate8_1Animator)?.with(translate8_2Animator)?.after(487)
        // Stored in fields so cancelStepAnimations can reach them and so each listener looks up
        // its successor at the time it ends.
        stepOneSet = stepSet1
        stepTwoSet = stepSet2
        stepThreeSet = stepSet3
        stepFourSet = stepSet4
        stepFiveSet = stepSet5
        stepSixSet = stepSet6
        stepSevenSet = stepSet7

        stepOneSet?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Each listener starts the next phase only when the current one ends, making the
                // sets run strictly in order.
                stepTwoSet?.start()
            }
        })
        stepTwoSet?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                stepThreeSet?.start()
            }
        })
        stepThreeSet?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                stepFourSet?.start()
            }
        })
        stepFourSet?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                stepFiveSet?.start()
            }
        })
        stepFiveSet?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                stepSixSet?.start()
            }
        })
        stepSixSet?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // stepSevenSet has no listener, so the sequence stops once the views are back at
                // 0.
                stepSevenSet?.start()
            }
        })
        stepOneSet?.start()
    }
}
