package com.app.debug.pretty.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.app.debug.spi.ext.startAct

/**
 * Opens the debug tools that live in other modules, by class name, so this panel needs none of
 * them to build; a tool that is not in the app opens nothing.
 */
object DebugActionHelper {
    private const val LANG_TOOL = "com.ctrip.ibu.framework.languagedetect.tools.DebugMultiLanguageDetectActivity"
    private const val DEV_TOOLS = "ctrip.android.devtools.activity.DevToolsActivity"

    /**
     * The multi-language detect tool. It draws over other apps, so while that permission is
     * missing this opens the system's overlay setting for the app instead.
     */
    fun openLang(context: Context) {
        if (!Settings.canDrawOverlays(context)) {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } else {
            LANG_TOOL.startAct(context)
        }
    }

    /**
     * The developers' tools screen.
     */
    fun openDevShortCut(context: Context) {
        DEV_TOOLS.startAct(context)
    }
}
