/*
 * Registers the color-picker entry as an AbsChunk service. A click does not open a page directly:
 * it launches TranslucentActivity from the context held by FoundationContextHolder and tags the
 * intent with this chunk's id.
 */
package com.app.debug.business.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.app.debug.dokit.floatImpl.colorpick.ColorPickerSettingFragment
import com.app.debug.dokit.floatImpl.colorpick.TranslucentActivity
import com.google.auto.service.AutoService
import ctrip.foundation.FoundationContextHolder
import com.app.debug.spi.abs.AbsChunk
import app.debug.linker.showToast

/**
 * 调色盘
 */
@AutoService(AbsChunk::class)
class ColorPickChunk : AbsChunk() {

    override val id: String = "color_pick"

    override var icon: String =
        "https://images.cdn.example/icons/other/dk_color_picker.png"

    override fun getFragmentClass(): Class<*>? =
        ColorPickerSettingFragment::class.java

    override fun onClickWithReturn(context: Context, uiCall: ((Any) -> Unit)?): Boolean {
        // DEBUG_CHUNK_ID is set to "color_pick". The passed context and uiCall are not used, and
        // true is returned once start has run.
        start { it.putExtra("DEBUG_CHUNK_ID", id) }
        return true
    }

    private fun start(init: (Intent) -> Unit) {
        //启动translucent activity
        val appContext = FoundationContextHolder.context

        // When FoundationContextHolder holds no context, apply is skipped, so nothing is launched
        // and no toast is shown.
        appContext?.apply {
            val intent = Intent(this, TranslucentActivity::class.java)

            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
            // context such as the application context.
            if (this !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The caller's extras are added before the resolve check, so the intent that is
            // checked is the same one that is started.
            init(intent)
            // When no activity matches the intent, a toast is shown instead of calling
            // startActivity, which would throw ActivityNotFoundException.
            if (this.packageManager.queryIntentActivities(intent, 0).isNotEmpty()) {
                this.startActivity(intent)
            } else {
                "actNotFound".showToast()
            }
        }
    }



}
