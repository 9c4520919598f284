/*
 * Adds a debug-panel entry with the id tp_crndebug that starts CRNDebugActivity. Construction
 * reads the title from string resources through FoundationContextHolder. launch asks PatchProxy
 * first; if no patch supports the call, it resolves and starts the activity, or shows a toast when
 * nothing matches. The setter bodies follow the same pattern: a supported patch result leaves the
 * backing field unchanged.
 */
package app.debug.entries

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.debug.doraemon.activity.CRNDebugActivity
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.FoundationContextHolder
import app.debug.linker.showToast
import kotlin.jvm.functions.Function1
import app.debug.core.DebugChunk

@AutoService(DebugChunk::class)
class CrnDebugEntry : DebugChunk() {
    init {
        AppMethodBeat.i(11050)
    }

    private val debugId: String = "tp_crndebug"

    /**
     * iconRes is a plain val with no setter, so only imageUrl and title go through PatchProxy when
     * assigned.
     */
    override val iconRes: Int = R.drawable.icon_test_demo

    override var imageUrl: String = ""
        set(value) {
            AppMethodBeat.i(11051)
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 30985, arrayOf(String::class.java)).isSupported) {
                AppMethodBeat.o(11051)
                return
            }
            field = value
            AppMethodBeat.o(11051)
        }
    override var title: String = FoundationContextHolder.getContext().getString(R.string.debug_did_crn_debug)
        set(value) {
            AppMethodBeat.i(11052)
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 30986, arrayOf(String::class.java)).isSupported) {
                AppMethodBeat.o(11052)
                return
            }
            field = value
            AppMethodBeat.o(11052)
        }

    /**
     * Closes the AppMethodBeat span opened in the first init block; new initializers must go
     * between the two blocks to be counted.
     */
    init {
        AppMethodBeat.o(11050)
    }
    override fun getId(): String {
        return debugId
    }
    override fun launch(context: Context, uiCall: ((Any?) -> Unit)?): Boolean {
        AppMethodBeat.i(11053)
        // A supported result short-circuits launch, and its value is cast to Boolean, so a patch
        // for this method must return a Boolean.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(context, uiCall), this, changeQuickRedirect, false, 30987, arrayOf(Context::class.java, Function1::class.java))
        if (result.isSupported) {
            val booleanValue = result.result as Boolean
            AppMethodBeat.o(11053)
            return booleanValue
        }
        val intent = Intent(context,
            CRNDebugActivity::class.java)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val list = context.packageManager.queryIntentActivities(intent, 0)
        if (list.isNotEmpty()){
            context.startActivity(intent)
        }else{
            showToast("actNotFound")
        }
        AppMethodBeat.o(11053)
        return true
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
