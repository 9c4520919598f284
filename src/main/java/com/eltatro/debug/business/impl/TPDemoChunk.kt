/*
 * Registers an AbsChunk entry through AutoService that opens TestActivity when clicked, checking
 * that the activity resolves before starting it.
 */
package com.eltatro.debug.business.impl

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.app.debug.spi.abs.AbsChunk
import com.app.debug.spi.ext.toast
import com.google.auto.service.AutoService
import com.eltatro.debug.doraemon.activity.TestActivity

import ctrip.foundation.FoundationContextHolder

@AutoService(AbsChunk::class)
class TPDemoChunk : AbsChunk() {
    override val id: String
        get() = "tp_demo"
    override var iconRes: Int = R.drawable.ic_android
    override var icon: String = ""
    /**
     * The label is read from resources when the chunk is constructed, so FoundationContextHolder
     * must already hold a context at that point.
     */
    override var name: String = FoundationContextHolder.getContext().getString(R.string.did_debug_name)

    override fun onClickWithReturn(context: Context, uiCall: ((Any) -> Unit)?): Boolean {
        val intent = Intent(context, TestActivity::class.java)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Checking resolution first avoids ActivityNotFoundException; when nothing matches, the
        // user sees a toast instead.
        if (context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()) {
            context.startActivity(intent)
        } else {
            "actNotFound".toast()
        }
        return true
    }
}
