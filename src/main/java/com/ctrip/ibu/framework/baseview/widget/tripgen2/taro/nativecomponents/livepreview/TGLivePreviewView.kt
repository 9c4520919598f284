/*
 * Hosts a camera preview: a TGLiveVideoRender that receives CameraX frames, with a flash button
 * overlaid near the corner of a camera rectangle. The `preview` getter builds a Preview whose
 * surface provider hands the render's SurfaceTexture to CameraX. The edge animations drive the
 * render and fade the flash button in or out. requestLayout is overridden so that the view
 * measures and lays itself out again after each layout request.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.livepreview

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Size
import android.view.Surface
import android.view.View
import android.widget.FrameLayout

import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.core.content.ContextCompat

@SuppressLint("ViewConstructor")
class TGLivePreviewView : FrameLayout {

    private lateinit var liveVideoRender: TGLiveVideoRender

    private var onFlashClick: ((Boolean) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var token: String? = null

    /**
     * Starts at 720x1280 and is replaced with the orientation-adjusted size at each surface
     * request, so later `preview` reads target that size.
     */
    private var resolutionSize = Size(720, 1280)

    private val density = context.resources.displayMetrics.density

    fun init() {
        liveVideoRender = TGLiveVideoRender(context)
        addView(liveVideoRender)
        addView(flashButton)
        flashButton.visibility = View.GONE
    }

    /**
     * Each read builds a new Preview and surface provider, so callers should read it once per
     * camera binding.
     */
    val preview: Preview
        get() {
            val preview = Preview.Builder()
                .setTargetResolution(resolutionSize)
                .build()

            preview.setSurfaceProvider(object : Preview.SurfaceProvider {
                override fun onSurfaceRequested(request: SurfaceRequest) {
                    // In portrait the sensor size is swapped for the render, e.g. a 1280x720
                    // request is stored as 720x1280.
                    val isPortrait =
                        context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                    val width =
                        if (isPortrait) request.resolution.height else request.resolution.width
                    val height =
                        if (isPortrait) request.resolution.width else request.resolution.height
                    resolutionSize = Size(width, height)
                    liveVideoRender.setVideoResolution(width, height)
                    val surfaceTexture = liveVideoRender.surfaceTexture
                    if (surfaceTexture == null) {
                        // Without a SurfaceTexture the request is declined, so CameraX does not
                        // wait for a surface.
                        request.willNotProvideSurface()
                        return
                    }
                    // The buffer keeps the unswapped request size, because the camera writes
                    // frames at that size.
                    surfaceTexture?.setDefaultBufferSize(
                        request.resolution.width,
                        request.resolution.height
                    )
                    request.provideSurface(
                        Surface(surfaceTexture),
                        ContextCompat.getMainExecutor(context)
                    ) {
                        // The Surface wrapper made above is released once CameraX finishes with
                        // it.
                        it.surface?.release()
                    }
                }
            })
            return preview
        }

    /**
     * This must stay declared above the init block, because Kotlin runs initializers in order and
     * init() adds this button.
     */
    private val flashButton = TGLiveFlashButton(context)

    fun resetFlashButton() {
        flashButton.reset()
    }

    /**
     * The rect is in dp and is scaled to pixels. For example, with right = 300 and density = 2,
     * leftMargin is 600 - 88 - 44 = 468 px, which places the button 66 dp in from the rect's right
     * and bottom edges.
     */
    fun setCameraRect(rect: RectF) {
        liveVideoRender.initCameraRect(rect.run {
            RectF(left * density, top * density, right * density, bottom * density)
        })
        flashButton.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = (rect.right * density - 44 * density - 22 * density).toInt()
            topMargin = (rect.bottom * density - 44 * density - 22 * density).toInt()
        }
    }

    fun setEnableTorch(callback: ((Boolean) -> Unit)) {
        // A tap on the button first notifies the listener set by setOnFlashClickListener, then
        // this callback.
        flashButton.setOnEnableTorch { enable ->
            onFlashClick?.invoke(enable)
            callback(enable)
        }
    }

    fun setOnFlashClickListener(callback: ((Boolean) -> Unit)) {
        onFlashClick = callback
    }

    fun receive(volume: Double) {
    }

    /**
     * The fade-in resets the button and makes it visible at alpha 0 before the 100 ms fade.
     */
    private val openFlashAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 100
        addUpdateListener {
            flashButton.alpha = it.animatedValue as Float
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                resetFlashButton()
                flashButton.alpha = 0f
                flashButton.visibility = VISIBLE
            }

            override fun onAnimationEnd(p0: Animator) {
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }
        })
    }

    private val closeFlashAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
        duration = 100
        addUpdateListener {
            flashButton.alpha = it.animatedValue as Float
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                resetFlashButton()
                flashButton.visibility = GONE
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

        })
    }

    fun animateLiveEdgeOpen() {
        // Cancelling the close fade still fires its onAnimationEnd, so the button is reset and
        // hidden before any reopen.
        closeFlashAnimator.cancel()
        liveVideoRender.animateLiveEdgeOpen {
            // The fade-in is skipped when the button is already fully shown, so it does not flash
            // back to alpha 0.
            if (flashButton.alpha == 1f && flashButton.visibility == VISIBLE) {
            } else {
                openFlashAnimator.start()
            }
        }
    }

    fun animateLiveEdgeStop() {
        openFlashAnimator.cancel()
        closeFlashAnimator.start()
        liveVideoRender.animateLiveEdgeStop { }
    }

    // Re-measures and lays out the view with its current bounds after a layout request.
    private val measureAndLayout = Runnable {
        measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
        layout(left, top, right, bottom)
    }

    init {
        init()
    }

    /**
     * Each request posts a measure and layout pass at the current bounds, so child changes are
     * laid out even if no parent pass follows.
     */
    override fun requestLayout() {
        super.requestLayout()
        post(measureAndLayout)
    }
}
