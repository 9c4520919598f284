package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.livepreview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView
import com.ctrip.ibu.framework.common.util.lifecycle.doOnLifecycle
import com.ctrip.ibu.utility.ActivityStack
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R

/**
 * Shows a flash icon that toggles a torch on or off when clicked. Each click flips the local
 * state, passes the new state to the callback, and swaps the icon to match. Clicks only start
 * working after setOnEnableTorch is called, because that method is what installs the click
 * listener. When the activity that was visible at construction pauses, the button goes back to off
 * without telling the callback.
 */
class TGLiveFlashButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * This is only a local copy of the torch state. It starts off, toggleFlash flips it, and reset
     * clears it.
     */
    private var isFlashOn = false
    private val flashOnCode: String
    private val flashOffCode: String
    /**
     * Defaults to a no-op until setOnEnableTorch replaces it.
     */
    private var onEnableTorch: (enabled: Boolean) -> Unit = {}
    fun reset() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10891, arrayOfNulls<Class<*>>(0)).isSupported) {
            return
        }
        // The state is cleared without calling onEnableTorch, so whoever owns the torch is not
        // told about this change.
        isFlashOn = false
        findViewById<IconFontView>(R.id.tg_camera_flash_icon).setCode(flashOffCode)
    }

    fun setOnEnableTorch(callback: (enabled: Boolean) -> Unit) {
        if (PatchProxy.proxy(arrayOf(callback), this, changeQuickRedirect, false, 10892, arrayOf<Class<*>>(Function1::class.java)).isSupported) {
            return
        }
        this.onEnableTorch = callback
        // Calling this again replaces both the stored callback and the click listener.
        setOnClickListener { v ->
            if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 10896, arrayOf<Class<*>?>(View::class.java)).isSupported) {
                return@setOnClickListener
            }
            val flashIcon = findViewById<IconFontView>(R.id.tg_camera_flash_icon)
            toggleFlash(flashIcon)
        }
    }

    private fun toggleFlash(flashIcon: IconFontView) {
        if (PatchProxy.proxy(arrayOf<Any?>(flashIcon), this, changeQuickRedirect, false, 10893, arrayOf<Class<*>>(IconFontView::class.java)).isSupported) {
            return
        }
        // The state flips before the callback runs, so the callback gets the new value: pressing
        // while off passes true.
        isFlashOn = !isFlashOn
        onEnableTorch(isFlashOn)
        flashIcon.setCode(if (isFlashOn) flashOnCode else flashOffCode)
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        flashOnCode = context.resources.getString(R.string.ibu_plt_ic_flash_on)
        flashOffCode = context.resources.getString(R.string.ibu_plt_ic_flash_off)
        // Attaching the inflated layout to this view is what makes the findViewById lookups in
        // this class work.
        LayoutInflater.from(context).inflate(R.layout.tg_camera_flash_button, this, true)
        val flashIcon = findViewById<IconFontView>(R.id.tg_camera_flash_icon)
        flashIcon.setFontFamily("ibu_plt_iconfont")
        flashIcon.setCode(flashOffCode)
        // The lifecycle comes from whichever activity is visible when the button is built, not
        // from this view's context. If that activity is not a FragmentActivity, no reset on pause
        // is registered.
        val activity = ActivityStack.getCurrentVisibleActivity() as? FragmentActivity
        activity?.lifecycle?.doOnLifecycle(onPause = {
            if (PatchProxy.proxy(arrayOf(this@TGLiveFlashButton), null, changeQuickRedirect, true, 10894, arrayOf<Class<*>>(TGLiveFlashButton::class.java)).isSupported) {
                return@doOnLifecycle
            }
            reset()
        })
    }
}
