/*
 * Adds a debug-panel entry that opens ABTestActivity. launch builds an explicit intent and checks
 * that the package manager resolves it, then either starts the activity or shows a toast. title is
 * read from resources while the object is built, so the foundation context must already be set.
 * Each setter and launch first hands its arguments to PatchProxy with the companion's
 * changeQuickRedirect, and runs its own body only when that result is not supported.
 */
package app.debug.entries

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.debug.doraemon.activity.ABTestActivity
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.FoundationContextHolder
import app.debug.linker.showToast
import kotlin.jvm.functions.Function1
import app.debug.core.DebugChunk

@AutoService(DebugChunk::class)
class AbTestEntry : DebugChunk() {
    /**
     * Init blocks and property initializers run in source order, so this call and the one in the
     * second init block bracket all of the field setup.
     */
    init {
        AppMethodBeat.i(11046)
    }

    private val debugId: String = "tp_abtest"

    override val iconRes: Int = R.drawable.icon_test_demo

    override var imageUrl: String = ""
        set(value) {
            AppMethodBeat.i(11047)
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 30982, arrayOf(String::class.java)).isSupported) {
                AppMethodBeat.o(11047)
                return
            }
            field = value
            AppMethodBeat.o(11047)
        }
    override var title: String = FoundationContextHolder.getContext().getString(R.string.debug_did_abtest)
        set(value) {
            AppMethodBeat.i(11048)
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 30983, arrayOf(String::class.java)).isSupported) {
                AppMethodBeat.o(11048)
                return
            }
            field = value
            AppMethodBeat.o(11048)
        }

    init {
        AppMethodBeat.o(11046)
    }
    override fun getId(): String {
        return debugId
    }
    override fun launch(context: Context, uiCall: ((Any?) -> Unit)?): Boolean {
        AppMethodBeat.i(11049)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(context, uiCall), this, changeQuickRedirect, false, 30984, arrayOf(Context::class.java, Function1::class.java))
        if (result.isSupported) {
            val booleanValue = result.result as Boolean
            AppMethodBeat.o(11049)
            return booleanValue
        }
        val intent = Intent(context,
                ABTestActivity::class.java)
        // A non-Activity context, such as the application context, cannot start an activity
        // without FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val list = context.packageManager.queryIntentActivities(intent, 0)
        if (list.isNotEmpty()){
            context.startActivity(intent)
        }else{
            showToast("actNotFound")
        }
        AppMethodBeat.o(11049)
        // Returns true whether the activity started or only the toast was shown; only a patched
        // result can change the return value.
        return true
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
