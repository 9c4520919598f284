/*
 * Registers a debug-panel entry through AutoService, so it can be found as a DebugChunk service
 * provider; opening the entry launches DeviceInfoActivity. The title is read once at construction
 * from FoundationContextHolder's context. The getters give the panel its id, title, icon and image
 * URL, and the setters only overwrite the stored fields.
 */
package app.debug.entries

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.eltatro.debug.doraemon.activity.DeviceInfoActivity
import com.eltatro.train.R
import ctrip.foundation.FoundationContextHolder
import debugkit.DebugChunk
import debugtools.DebugHint

@AutoService(DebugChunk::class)
class DeviceInfoEntry : DebugChunk() {

    private val pluginId: String = "tp_deviceinfo"

    private var title: String
    private var imageUrl: String
    private var iconRes: Int = R.drawable.icon_test_demo

    init {
        title = FoundationContextHolder.getContext().getString(R.string.debug_did_device_info)
        imageUrl = ""
    }

    override fun getImageUrl(): String = imageUrl

    override fun getIconRes(): Int = iconRes

    override fun getId(): String = pluginId

    override fun getTitle(): String = title

    override fun open(context: Context, uiCall: ((Any) -> Unit)?): Boolean {
        val intent = Intent(context, DeviceInfoActivity::class.java)
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application context.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Only start the activity when something can handle the intent
        if (context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()) {
            // Without the check above, startActivity would throw ActivityNotFoundException. Open
            // returns true on either branch.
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
