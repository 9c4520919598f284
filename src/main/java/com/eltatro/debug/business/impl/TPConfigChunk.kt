/*
 * Adds a debug-panel entry, found through AutoService as an AbsChunk, whose click opens
 * ConfigDebugActivity if the package can resolve it and otherwise shows a toast.
 */
package com.eltatro.debug.business.impl

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.app.debug.spi.abs.AbsChunk
import com.app.debug.spi.ext.toast
import com.google.auto.service.AutoService
import com.eltatro.debug.doraemon.activity.ConfigDebugActivity

import ctrip.foundation.FoundationContextHolder

@AutoService(AbsChunk::class)
class TPConfigChunk : AbsChunk() {
    override val id: String
        get() = "tp_config"
    override var iconRes: Int = R.drawable.ic_android
    override var icon: String = ""
    override var name: String = FoundationContextHolder.getContext().getString(R.string.did_config)

    /**
     * Always returns true, whether or not the activity started, and ignores uiCall. A non-Activity
     * context needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
     */
    override fun onClickWithReturn(context: Context, uiCall: ((Any) -> Unit)?): Boolean {
        val intent = Intent(context, ConfigDebugActivity::class.java)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()) {
            context.startActivity(intent)
        } else {
            "actNotFound".toast()
        }
        return true
    }
}
