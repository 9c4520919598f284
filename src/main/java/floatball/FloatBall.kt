/*
 * Shows the measured frame rate in a small overlay window and passes each value to an optional
 * callback. show adds the view and starts a Choreographer callback that posts itself again each
 * frame. doFrame counts frames and, once half a second has passed, turns the count into frames per
 * second. hide removes the callback and the view. Appearance settings are read only in show, so
 * changes to them take effect on the next show after a hide.
 */
package floatball

import android.app.Application
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.TypedValue
import android.view.Choreographer
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import java.util.Locale

/**
 * A round overlay that shows the app's current frame rate, measured from Choreographer frames and
 * refreshed every half second. Configure with with(...) and the setters, then show() and hide().
 */
object FloatBall : Choreographer.FrameCallback {
    private const val INTERVAL_NANOS = 500_000_000L

    private var application: Application? = null
    private var gravity = Gravity.TOP or Gravity.END
    private var size = 200
    private var textSize = 12f
    private var alpha = 1f
    private var callback: ApiCallback? = null

    private var ballView: TextView? = null
    private var running = false
    private var intervalStartNanos = 0L
    private var frames = 0

    fun with(application: Application): FloatBall {
        this.application = application
        return this
    }

    fun setGravity(gravity: Int): FloatBall {
        this.gravity = gravity
        return this
    }

    /** Width and height of the ball in pixels. */
    fun setSize(size: Int): FloatBall {
        this.size = size
        return this
    }

    /** Text size in sp. */
    fun setTextSize(textSize: Float): FloatBall {
        this.textSize = textSize
        return this
    }

    fun setAlpha(alpha: Float): FloatBall {
        this.alpha = alpha
        return this
    }

    fun setCallback(callback: ApiCallback?): FloatBall {
        this.callback = callback
        return this
    }

    fun show() {
        // Nothing happens until with has supplied an Application. A second show while running is
        // ignored, so at most one ball is on screen at a time.
        val app = application ?: return
        if (running) {
            return
        }
        val view = TextView(app)
        view.gravity = Gravity.CENTER
        view.setTextColor(Color.WHITE)
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.BLACK)
        }
        view.alpha = alpha
        // From Android O on, overlay windows need TYPE_APPLICATION_OVERLAY; older versions use the
        // deprecated phone window type.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            @Suppress("DEPRECATION")
            WindowManager.LayoutParams.TYPE_PHONE
        }
        // The window is neither focusable nor touchable, so the ball never takes input from the
        // app beneath it.
        val params = WindowManager.LayoutParams(
            size, size, type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            PixelFormat.TRANSLUCENT
        )
        params.gravity = gravity
        val windowManager = app.getSystemService(WindowManager::class.java)
        try {
            windowManager.addView(view, params)
        } catch (e: Exception) {
            // Without the overlay permission the window is refused and no ball is shown.
            e.printStackTrace()
            return
        }
        ballView = view
        running = true
        frames = 0
        // A zero start time marks the next frame as the start of a new interval rather than a
        // frame to count.
        intervalStartNanos = 0L
        Choreographer.getInstance().postFrameCallback(this)
    }

    fun hide() {
        if (!running) {
            return
        }
        running = false
        Choreographer.getInstance().removeFrameCallback(this)
        val view = ballView
        ballView = null
        if (view != null) {
            try {
                application?.getSystemService(WindowManager::class.java)?.removeView(view)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun doFrame(frameTimeNanos: Long) {
        if (!running) {
            return
        }
        if (intervalStartNanos == 0L) {
            intervalStartNanos = frameTimeNanos
        } else {
            frames++
            val elapsed = frameTimeNanos - intervalStartNanos
            if (elapsed >= INTERVAL_NANOS) {
                // Frames are counted from the one after the interval start. For example, 30 frames
                // over 500,000,000 ns gives 30 × 1e9 / 5e8 = 60.0 fps. Elapsed time is at least
                // half a second here, so the division is never by zero.
                val fps = frames * 1_000_000_000.0 / elapsed
                ballView?.text = String.format(Locale.US, "%.1f", fps)
                callback?.onProgress(fps)
                frames = 0
                intervalStartNanos = frameTimeNanos
            }
        }
        // A frame callback runs only once, so it posts itself again for the next frame. hide
        // removes the pending post, and the running check ignores any frame that still arrives.
        Choreographer.getInstance().postFrameCallback(this)
    }
}
