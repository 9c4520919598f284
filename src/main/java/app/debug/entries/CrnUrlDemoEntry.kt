/*
 * Adds a debug-panel entry that starts CRNUrlDemoActivity, built the same way as the other
 * activity entries. The title comes from a string resource when the object is created, while the
 * id and icon are constants. Setters and launch each give PatchProxy the first chance to handle
 * the call, passing this class's own changeQuickRedirect and a distinct method number. They fall
 * back to their own bodies only when PatchProxy declines.
 */
package app.debug.entries

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.debug.doraemon.activity.CRNUrlDemoActivity
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.FoundationContextHolder
import app.debug.linker.showToast
import kotlin.jvm.functions.Function1
import app.debug.core.DebugChunk

@AutoService(DebugChunk::class)
class CrnUrlDemoEntry : DebugChunk() {
    init {
        AppMethodBeat.i(11054)
    }

    private val debugId: String = "tp_crnurl"

    override val iconRes: Int = R.drawable.icon_test_demo

    /**
     * Starts empty. An assignment is stored only if PatchProxy reports no supported result;
     * otherwise the old value remains.
     */
    override var imageUrl: String = ""
        set(value) {
            AppMethodBeat.i(11055)
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 30988, arrayOf(String::class.java)).isSupported) {
                AppMethodBeat.o(11055)
                return
            }
            field = value
            AppMethodBeat.o(11055)
        }
    override var title: String = FoundationContextHolder.getContext().getString(R.string.debug_did_crn_test_name)
        set(value) {
            AppMethodBeat.i(11056)
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 30989, arrayOf(String::class.java)).isSupported) {
                AppMethodBeat.o(11056)
                return
            }
            field = value
            AppMethodBeat.o(11056)
        }

    init {
        AppMethodBeat.o(11054)
    }

    override fun getId(): String {
        return debugId
    }

    override fun launch(context: Context, uiCall: ((Any?) -> Unit)?): Boolean {
        AppMethodBeat.i(11057)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(context, uiCall), this, changeQuickRedirect, false, 30990, arrayOf(Context::class.java, Function1::class.java))
        if (result.isSupported) {
            val booleanValue = result.result as Boolean
            AppMethodBeat.o(11057)
            return booleanValue
        }
        val intent = Intent(context,
                CRNUrlDemoActivity::class.java)
        // FLAG_ACTIVITY_NEW_TASK is added only when the caller passes a non-Activity context; an
        // Activity context starts the activity in its current task.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val list = context.packageManager.queryIntentActivities(intent, 0)
        if (list.isNotEmpty()) {
            context.startActivity(intent)
        } else {
            // The toast text is the literal key actNotFound, shown in place of a crash when no
            // installed activity matches.
            showToast("actNotFound")
        }
        AppMethodBeat.o(11057)
        return true
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
