/*
 * Turns each upstream string into the JSON object held under its "extras" key and emits that
 * object downstream. It emits null instead when the string is not valid JSON or holds no object
 * there, so one value goes out for every string received.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class POIEffectExtrasMapCollector(private val unsafeFlow: FlowCollector<JSONObject?>) : FlowCollector<String> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override suspend fun emit(value: String) {
        // PatchProxy may run a patched body instead of this one; when it reports isSupported, this
        // emit returns and nothing reaches unsafeFlow.
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 10426, arrayOf(Any::class.java))
        if (patchProxyResult.isSupported) {
            return
        }
        // Parsing runs on Dispatchers.Main, and any parse failure becomes null rather than ending
        // the flow, so the input "not json" yields null.
        val json: JSONObject? = withContext(Dispatchers.Main) {
            try {
                JSONObject(value)
            } catch (e: Exception) {
                null
            }
        }

        // Only a non-null "extras" entry that is itself a JSON object is passed on
        val result: JSONObject? = if (json != null && json.has("extras") && !json.isNull("extras")) {
            // The as? cast drops values that are not objects: {"extras":"x"} emits null, while
            // {"extras":{"a":1}} emits {"a":1}.
            json.opt("extras") as? JSONObject
        } else {
            null
        }

        unsafeFlow.emit(result)
    }
}
