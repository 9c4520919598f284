/*
 * Adds a debug-panel entry that opens MarketingTrackingActivity, registered through AutoService as
 * a DebugChunk implementation. The id is fixed, while title and summary can be changed through
 * setters. The title comes from a string resource read through FoundationContextHolder when the
 * instance is built. launch first checks that the intent resolves, then either starts the activity
 * or shows a toast.
 */
package app.debug.entries

import android.app.Activity
import android.content.Context
import android.content.Intent
import linker.showToast
import com.google.auto.service.AutoService
import com.eltatro.debug.doraemon.activity.MarketingTrackingActivity
import com.eltatro.train.R
import ctrip.foundation.FoundationContextHolder
import debugkit.DebugChunk

@AutoService(DebugChunk::class)
class MarketingTrackingEntry : DebugChunk() {
    private val trackingId="tp_marketing_tracking"

    // 图标的资源 ID
    private var iconRes: Int = R.drawable.icon_test_demo

    // 条目的描述文字
    private var summary:String=""

    // 条目的标题文字
    private var title:String= FoundationContextHolder.getContext().getString(R.string.debug_did_marketing_tracking)

    override fun getId(): String {
        return trackingId
    }

    override fun getIconRes(): Int {
        return iconRes
    }

    override fun getTitle(): String {
        return title
    }

    override fun getSummary(): String {
        return summary
    }

    override fun setTitle(title: String) {
        this.title=title
    }

    override fun setSummary(summary: String) {
        this.summary=summary
    }

    override fun launch(context: Context, uiCall: ((Any) -> Unit)?): Boolean {
        val intent = Intent(context, MarketingTrackingActivity::class.java)
        if (context !is Activity) {
            intent.addFlags(268435456)
        }
        // Resolving first keeps startActivity from throwing when no activity matches the intent.
        val queryIntentActivities = context.packageManager.queryIntentActivities(intent, 0)
        if (queryIntentActivities.isNotEmpty()) {
            context.startActivity(intent);
        } else {
            "actNotFound".showToast()
        }
        // Returns true even when only the toast was shown.
        return true
    }
}
