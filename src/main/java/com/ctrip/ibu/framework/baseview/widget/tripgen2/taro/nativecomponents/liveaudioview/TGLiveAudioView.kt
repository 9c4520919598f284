/*
 * A FrameLayout that stacks a continuously rendered OpenGL glow under two image layers, plays a
 * one-shot entry animation, and then drives the glow from speech-volume events. Calling
 * setStartState(true) starts the entry animation. When the bottom image's animation ends, the
 * background is hidden and isAnimated turns true. A collector started on attach then starts the
 * renderer's own animation. Volume events matching the current token feed the renderer. Attach and
 * detach pair up: attach resumes the GL surface and launches both collectors, detach pauses the
 * surface, cancels them and stops the renderer.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.liveaudioview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.isDarkMode
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.Event
import com.eltatro.train.R

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TGLiveAudioView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var startState = false

    /**
     * A true value starts the entry animation unless it has already finished. A false value only
     * records the flag.
     */
    fun setStartState(startState: Boolean) {
        this.startState = startState
        if (startState && !isAnimated.value) {
            startAnimation()
        }
    }

    private val glSurfaceView: GLSurfaceView
    /**
     * This is first read in init through setRenderer, so the renderer is created during
     * construction.
     */
    private val glowRenderer: GlowRenderer by lazy { GlowRenderer(context) }
    /**
     * The drawable is chosen by dark mode once, when this view is first built.
     */
    private val backgroundImageView: ImageView by lazy {
        ImageView(context).apply {
            setImageResource(if (isDarkMode()) R.drawable.tg_live_audio_bg_dark else R.drawable.tg_live_audio_bg_light)
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.CENTER
            }
        }
    }
    private val bottomImageView: ImageView by lazy {
        ImageView(context).apply {
            setImageResource(R.drawable.tg_live_audio_bottom)
            setColorFilter(
                ContextCompat.getColor(context, R.color.color_content_white),
                PorterDuff.Mode.SRC_ATOP
            )
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.CENTER
            }
        }
    }

    private val viewScope = MainScope()

    /**
     * The volume filter reads this field for each event, so a token set after attach still takes
     * effect.
     */
    private var token: String = ""

    fun setToken(token: String) {
        this.token = token
    }

    /**
     * This flips to true once, at the end of the entry animation. Because StateFlow hands its
     * current value to each new collector, re-attaching after that restarts the glow.
     */
    private val isAnimated = MutableStateFlow(false)

    init {
        // The animated children are scaled and translated, so clipping is turned off to let them
        // draw beyond this view's bounds.
        this.setClipChildren(false)
        this.setClipToPadding(false)

        glSurfaceView = GLSurfaceView(context).apply {
            setEGLContextClientVersion(2)
            // Each of red, green, blue and alpha gets 8 bits, with a 16-bit depth buffer and no
            // stencil.
            setEGLConfigChooser(8, 8, 8, 8, 16, 0)
            setRenderer(glowRenderer)
            renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            }
        }
        // Children draw in add order, so the glow sits at the back and the background image on
        // top.
        addView(glSurfaceView)
        addView(bottomImageView)
        addView(backgroundImageView)
    }

    private fun startAnimation() {
        val screenHeight = resources.displayMetrics.heightPixels
        val backgroundHeight = backgroundImageView.height
        // This is computed before posting, from the background height at call time. For example, a
        // 2000 px screen and an 800 px background give 1000 − 50 = 950 px. Before layout the
        // height is 0, so the offset is half the screen.
        val translationY = screenHeight * 1 / 2f - backgroundHeight * (1 / 16f)

        // Posting defers the work to the view's queue, so the pivots use the width and height read
        // when it runs.
        backgroundImageView.post {
            val animatorSet = AnimatorSet()
            val duration = 400L
            animatorSet.setDuration(duration)
            animatorSet.interpolator = AccelerateInterpolator()
            // The background grows about 1.43× and slides down while fading out. The bottom image
            // makes the same motion while fading in.
            animatorSet.playTogether(
                ObjectAnimator.ofFloat(backgroundImageView, "translationY", 0f, translationY),
                ObjectAnimator.ofFloat(backgroundImageView, "scaleX", 1f, 1.4285715f),
                ObjectAnimator.ofFloat(backgroundImageView, "scaleY", 1f, 1.4285715f),
                ObjectAnimator.ofFloat(backgroundImageView, "alpha", 1f, 0f),
            )
            backgroundImageView.pivotX = backgroundImageView.width / 2f
            backgroundImageView.pivotY = backgroundImageView.height / 2f
            animatorSet.start()
        }

        bottomImageView.post {
            val animatorSet = AnimatorSet()
            val duration = 400L
            animatorSet.setDuration(duration)
            animatorSet.interpolator = AccelerateInterpolator()
            animatorSet.playTogether(
                ObjectAnimator.ofFloat(bottomImageView, "translationY", 0f, translationY),
                ObjectAnimator.ofFloat(bottomImageView, "scaleX", 1f, 1.4285715f),
                ObjectAnimator.ofFloat(bottomImageView, "scaleY", 1f, 1.4285715f),
                ObjectAnimator.ofFloat(bottomImageView, "alpha", 0f, 1f),
            )
            bottomImageView.pivotX = bottomImageView.width / 2f
            bottomImageView.pivotY = bottomImageView.height / 2f
            animatorSet.start()

            // The end handler hides the background so it stops covering the glow, then signals
            // completion.
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    backgroundImageView.visibility = View.GONE
                    isAnimated.value = true
                }
            })
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        glSurfaceView.onResume()

        isAnimated.onEach { state ->
            if (state) {
                // Posting queues the glow start on the UI thread after the current frame's work.
                post {
                    glowRenderer.startAnimation()
                }
            }
        }.launchIn(viewScope)

        // Only volume events for this view's token drive the glow
        Event.flowOf("LiveAsrViewModel").filter {
            it.optString("token") == token && it.optString("name") == "speakVolume"
        }.onEach {
            // An event without volumeValue sets the volume to 0.
            val volumeValue = it.optDouble("volumeValue", 0.0).toFloat()
            glowRenderer.setVolumn(volumeValue)
        }.launchIn(viewScope)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        glSurfaceView.onPause()
        // Only the children are cancelled, so viewScope stays active and the next attach can
        // launch new collectors.
        viewScope.coroutineContext.cancelChildren()
        glowRenderer.stopAnimation()
    }
}
