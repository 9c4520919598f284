/*
 * Registers through AutoService a debug-panel entry that opens the multi-language detection
 * activity, but only when the app may draw overlays. Without that permission, open sends the user
 * to the system overlay-permission screen for this package instead. The entry must then be opened
 * again after the permission is granted. The title is read once at construction, and the setters
 * only replace the stored fields.
 */
package app.debug.entries

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.ctrip.ibu.framework.languagedetect.tools.DebugMultiLanguageDetectActivity
import com.google.auto.service.AutoService
import com.eltatro.train.R
import ctrip.foundation.FoundationContextHolder
import debugkit.DebugChunk
import debugtools.DebugHint

@AutoService(DebugChunk::class)
class LanguageDetectEntry : DebugChunk() {

    private val pluginId: String = "tp_language_detect"

    private var title: String
    private var imageUrl: String
    private var iconRes: Int = R.drawable.icon_test_demo

    init {
        title = FoundationContextHolder.getContext().getString(R.string.debug_did_language_detect)
        imageUrl = ""
    }

    override fun getImageUrl(): String = imageUrl

    override fun getIconRes(): Int = iconRes

    override fun getId(): String = pluginId

    override fun getTitle(): String = title

    override fun open(context: Context, uiCall: ((Any) -> Unit)?): Boolean {
        // Settings.canDrawOverlays reports whether this app currently holds the
        // draw-over-other-apps permission.
        if (!Settings.canDrawOverlays(context)) {
            // This launch has no resolve check, unlike the launch below.
            context.startActivity(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.packageName)).apply {
                    if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
        } else {
            val intent = Intent(context, DebugMultiLanguageDetectActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when the activity is started from a
            // non-Activity context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Only start the activity when something can handle the intent
            if (context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()) {
                context.startActivity(intent)
            } else {
                DebugHint.show("actNotFound")
            }
        }
        // Returns true on both branches, including when only the permission screen was shown.
        return true
    }

    override fun setImageUrl(imageUrl: String) {
        this.imageUrl = imageUrl
    }

    override fun setTitle(title: String) {
        this.title = title
    }

}
