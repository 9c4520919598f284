/*
 * Adds a debug-panel entry that opens ConfigDebugActivity with the same resolve-then-start steps
 * as the other activity entries. It builds an explicit intent and adds a new-task flag for
 * non-Activity contexts, then starts the activity if the package manager finds a match, or shows a
 * toast otherwise. Its title is looked up from resources during construction, which needs
 * FoundationContextHolder to already hold a context. PatchProxy is consulted first in each setter
 * and in launch.
 */
package app.debug.entries

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.debug.doraemon.activity.ConfigDebugActivity
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.FoundationContextHolder
import app.debug.linker.showToast
import kotlin.jvm.functions.Function1
import app.debug.core.DebugChunk

/**
 * AutoService lists this class as a DebugChunk implementation for ServiceLoader, which builds it
 * through the no-argument constructor.
 */
@AutoService(DebugChunk::class)
class ConfigDebugEntry : DebugChunk() {
    init {
        AppMethodBeat.i(11058)
    }

    private val debugId: String = "tp_config"

    override val iconRes: Int = R.drawable.icon_test_demo

    override var imageUrl: String = ""
        set(value) {
            AppMethodBeat.i(11059)
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 30991, arrayOf(String::class.java)).isSupported) {
                AppMethodBeat.o(11059)
                return
            }
            field = value
            AppMethodBeat.o(11059)
        }
    /**
     * Evaluated after the first init block, so the resource lookup falls inside the traced
     * constructor span that the second init block closes.
     */
    override var title: String = FoundationContextHolder.getContext().getString(R.string.debug_did_config)
        set(value) {
            AppMethodBeat.i(11060)
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 30992, arrayOf(String::class.java)).isSupported) {
                AppMethodBeat.o(11060)
                return
            }
            field = value
            AppMethodBeat.o(11060)
        }

    init {
        AppMethodBeat.o(11058)
    }
    override fun getId(): String {
        return debugId
    }
    override fun launch(context: Context, uiCall: ((Any?) -> Unit)?): Boolean {
        AppMethodBeat.i(11061)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(context, uiCall), this, changeQuickRedirect, false, 30993, arrayOf(Context::class.java, Function1::class.java))
        if (result.isSupported) {
            val booleanValue = result.result as Boolean
            AppMethodBeat.o(11061)
            return booleanValue
        }
        val intent = Intent(context,
            ConfigDebugActivity::class.java)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // queryIntentActivities with no flags returns an empty list when nothing handles the
        // intent. Checking first avoids startActivity throwing ActivityNotFoundException.
        val list = context.packageManager.queryIntentActivities(intent, 0)
        if (list.isNotEmpty()){
            context.startActivity(intent)
        }else{
            showToast("actNotFound")
        }
        AppMethodBeat.o(11061)
        return true
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
