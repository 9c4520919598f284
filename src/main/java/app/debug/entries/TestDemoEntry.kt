/*
 * Registers through AutoService a debug-panel entry, found as a DebugChunk service provider, whose
 * open launches TestActivity. The title comes from a string resource read once at construction
 * through FoundationContextHolder. The setters overwrite the stored title and image URL, and the
 * icon stays fixed.
 */
package app.debug.entries

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.eltatro.debug.doraemon.activity.TestActivity
import com.eltatro.train.R
import ctrip.foundation.FoundationContextHolder
import debugkit.DebugChunk
import debugtools.DebugHint

@AutoService(DebugChunk::class)
class TestDemoEntry : DebugChunk() {

    private val pluginId: String = "tp_demo"

    private var title: String
    private var imageUrl: String
    private var iconRes: Int = R.drawable.icon_test_demo

    init {
        title = FoundationContextHolder.getContext().getString(R.string.debug_did_debug_name)
        imageUrl = ""
    }

    override fun getImageUrl(): String = imageUrl

    override fun getIconRes(): Int = iconRes

    override fun getId(): String = pluginId

    override fun getTitle(): String = title

    override fun open(context: Context, uiCall: ((Any) -> Unit)?): Boolean {
        val intent = Intent(context, TestActivity::class.java)
        // Android requires FLAG_ACTIVITY_NEW_TASK when the context starting the activity isn't an
        // Activity.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Only start the activity when something can handle the intent
        if (context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()) {
            // The check above keeps startActivity from throwing ActivityNotFoundException. Open
            // reports true on either branch.
            context.startActivity(intent)
        } else {
            DebugHint.show("actNotFound")
        }
        return true
    }

    override fun setImageUrl(imageUrl: String) {
        this.imageUrl = imageUrl
    }

    override fun setTitle(title: String) {
        this.title = title
    }

}
