/*
 * Records the screen by asking the user for screen-capture consent, then handing that consent and
 * the recording settings to ScreenRecordService. One shared instance holds a Builder with density,
 * quality, audio flag and file name. setup should come before start so these settings apply. start
 * checks write-storage permission first and reports whether it asked for consent. stop either
 * sends a "stop" action or stops the service directly.
 */
package com.app.lib.foundation.screenshot.video

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.projection.MediaProjectionManager
import android.util.DisplayMetrics
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.eltatro.base.route.result.ActivityResultManager

class ScreenRecordManager private constructor() {
    /**
     * This is read when the consent result arrives, not when start is called, so a setup call in
     * between changes the recording.
     */
    internal var builder: Builder = Builder()
    private var mMediaProjectionManager: MediaProjectionManager? = null

    object Holder {
        val holder = ScreenRecordManager()
    }

    private fun startInternal(activity: FragmentActivity) {
        mMediaProjectionManager = activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        mMediaProjectionManager?.createScreenCaptureIntent()?.let {
            // Only RESULT_OK with non-null data starts the service; a denial or cancel does
            // nothing.
            ActivityResultManager.startForResult(activity, it) { code, data ->
                if (code == Activity.RESULT_OK && data != null) {
                    val intent = Intent(activity.applicationContext, ScreenRecordService::class.java).apply {
                        action = "start"
                        putExtra("code", code)
                        putExtra("data", data)
                        putExtra("density", builder.density)
                        // The quality is sent as its enum name, not as the enum value.
                        putExtra("quality", builder.quality.name)
                        putExtra("isAudio", builder.isAudio)
                        putExtra("fileName", builder.fileName)
                    }
                    activity.startService(intent)
                }
            }
        }
    }

    fun setup(builder: Builder) {
        this.builder = builder
    }

    fun start(activity: FragmentActivity): Boolean {
        // Returns false without asking for the permission, so callers must get it themselves.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startInternal(activity)
            return true
        }
        return false
    }

    fun stop(activity: FragmentActivity) {
        val intent = Intent(activity.applicationContext, ScreenRecordService::class.java).apply {
            action = "stop"
        }
        activity.startService(intent)
    }

    /**
     * Stops the service directly instead of sending a "stop" action. A FragmentActivity argument
     * picks the other overload.
     */
    fun stop(activity: Activity) {
        val intent = Intent(activity, ScreenRecordService::class.java)
        activity.stopService(intent)
    }

    class Builder {
        /**
         * The default of 440 stays until appScreenBuilder replaces it with the display's
         * densityDpi.
         */
        var density: Int = 440
        var quality: VideoQuality = VideoQuality.HIGH
        var isAudio: Boolean = false
        var fileName: String? = null

        fun appScreenBuilder(activity: FragmentActivity): Builder = apply {
            val metric = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metric)
            density = metric.densityDpi
        }

        /**
         * Replaces the instance's whole builder, so earlier settings are dropped rather than
         * merged.
         */
        fun build(instance: ScreenRecordManager): ScreenRecordManager {
            instance.builder = this
            return instance
        }
    }

    companion object {
        private val instance = Holder.holder

        @JvmStatic
        fun getInstance(): ScreenRecordManager {
            return instance
        }

        /**
         * For example, setup { it.isAudio = true } installs a new Builder with default values plus
         * audio on, and returns the singleton.
         */
        fun setup(block: (Builder) -> Unit): ScreenRecordManager {
            return Builder().apply(block).build(getInstance())
        }
    }

    interface OnScreenRecordCallback {
        fun onResult(ok: Boolean)
    }
}
