/*
 * Registers a debug-panel entry through AutoService; clicking it opens WEBURLTestActivity, or
 * shows a toast when no installed activity matches the intent.
 */
package com.eltatro.debug.business.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.app.debug.spi.abs.AbsChunk
import com.app.debug.spi.ext.toast
import com.google.auto.service.AutoService
import com.eltatro.debug.doraemon.activity.WEBURLTestActivity
import ctrip.foundation.FoundationContextHolder

/**
 * Doraemon item -- Web Url Test
 *
 * The test item for web url testing
 */
@AutoService(AbsChunk::class)
class TPWebUrlChunk : AbsChunk() {
    override val id: String
        get() = "tp_weburl"

    override var iconRes: Int = R.drawable.icon_tour_plans

    override var icon: String = ""
        set(value) {
            field = value
        }

    /**
     * The name is read from a string resource when the chunk is constructed, so
     * FoundationContextHolder must already hold a context by then.
     */
    override var name: String =
        FoundationContextHolder.getContext().getString(R.string.did_web_name)
        set(value) {
            field = value
        }

    override fun onClickWithReturn(context: Context, uiCall: ((Any) -> Unit)?): Boolean {
        val intent = Intent(context, WEBURLTestActivity::class.java)
        // A non-Activity context, such as the application context, needs FLAG_ACTIVITY_NEW_TASK to
        // start an activity.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Resolving the intent first means startActivity is only called when a matching activity
        // exists, so it cannot throw ActivityNotFoundException.
        val actList = context.packageManager.queryIntentActivities(intent, 0)
        if (actList.isNotEmpty()) {
            context.startActivity(intent)
        } else {
            "actNotFound".toast()
        }
        // Returns true in both branches, whether or not the activity started.
        return true
    }
}
