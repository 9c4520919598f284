/*
 * Shows one image that pans sideways without end inside a frame, with the image filling the frame.
 * updateData passes the map on to the child image. When both "duration" and
 * "animationWidthAspectRatio" are present, it posts a step that widens the image and builds a
 * reversing TranslateAnimation from the frame's width. It then posts a start of that animation.
 * Because both are posted to the same queue in that order, the build runs before the start.
 */
package com.ctrip.ibu.framework.baseview.foxpage.view.animationimage

import android.content.Context
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import com.ctrip.ibu.foxpage.component.contract.FPViewContract
import com.ctrip.ibu.framework.baseview.foxpage.view.image.IBUFPImageView

/**
 *   包含一个子view image
 *   image占用整个IBUFPAnimationImageView的布局
 *   且宽度设置为动画宽度
 */
class IBUFPAnimationImageView(context: Context) : FrameLayout(context), FPViewContract {

    private val image = IBUFPImageView(context)
    /**
     * Stays null until initImageView has run, so a start posted earlier does nothing.
     */
    private var translateAnimation: Animation? = null
    /**
     * It does nothing while no animation has been built.
     */
    private val updateAnimation: () -> Unit = {
        if (translateAnimation != null) {
            image.startAnimation(translateAnimation)
        }
    }
    // Kept as one Runnable so removeCallbacks can drop a start that is still queued.
    private val updateAnimationRunnable = Runnable { updateAnimation() }

    init {
        //初始化image的布局属性
        addView(image, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * 初始化image的位移动画和布局属性
     * @param duration 动画时长
     * @param animationWidthAspectRatio 动画宽度占布局宽度的比例
     */
    private fun initImageView(duration: Long, animationWidthAspectRatio: Float) {
        // Width is read when the posted call runs. If the frame has no size yet, it is 0, and both
        // the image width and the travel become 0.
        width.toFloat().let { layoutWidth ->
            val animationWidth = layoutWidth * animationWidthAspectRatio
            //初始化动画
            val animationX = animationWidth - layoutWidth
            // Example: a width of 400 with a ratio of 1.5 gives animationWidth 600 and animationX
            // 200. The image slides 200 px left and back, bringing its hidden right part into
            // view. A ratio of 1 gives no movement.
            translateAnimation = TranslateAnimation(0f, -animationX, 0f, 0f).apply {
                repeatCount = Animation.INFINITE
                repeatMode = Animation.REVERSE
                setDuration(duration)
            }
            //初始化image尺寸
            val widthNeedSet = animationWidth.toInt()
            // Changing the existing params in place does not lay the view out again, so
            // requestLayout below is needed.
            image.layoutParams.width = widthNeedSet
        }
        requestLayout()
    }

    override fun updateData(map: Map<String, Any?>) {
        super.updateData(map)

        image.updateData(map)

        //初始化动画属性
        if (map.containsKey("animationWidthAspectRatio") && map.containsKey("duration")) {
            // The duration is given in seconds and becomes milliseconds. A missing or non-number
            // value becomes 9000 ms.
            val duration: Long = ((map["duration"] as? Number)?.toLong()
                    ?: 9L) * 1000L
            val animationWidthAspectRatio: Float = (map["animationWidthAspectRatio"] as? Number)?.toFloat()
                    ?: 1F
            post { initImageView(duration, animationWidthAspectRatio) }
        }

        //开始动画
        removeCallbacks(updateAnimationRunnable)
        // If the animation keys are absent, this restarts whatever animation was built earlier.
        post(updateAnimationRunnable)
    }

    override fun isNeedDirty(): Boolean = true
}
