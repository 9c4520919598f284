/*
 * Acts as a callback over a web node's JSON: it reads the node's _oid and its spmPosKey value,
 * then rewrites the shared spm and scm Ref holders in place, so callers read the new chains after
 * invoke returns.
 */
package com.netease.cloudmusic.datareport.report.refer

import app.tracking2.ReferStrategy
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Prepends the web node's oid (and its position, if present) to the spm chain
 * and opens an empty scm segment for it.
 */
class FixWebEventBlock(
    private val spmPosKey: String,
    private val referStrategy: ReferStrategy,
    private val referBuilder: ReferManager.ReferBuilder,
    private val spm: Ref.ObjectRef<String>,
    private val scm: Ref.ObjectRef<String>
) : (JSONObject) -> Unit  {
    override fun invoke(node: JSONObject) {
        val map = mutableMapOf<String, Any?>().apply {
            node.keys().forEach {
                put(it, node.get(it) ?: "")
            }
        }
        val oid = map["_oid"] as? String ?: ""
        val pos = map[spmPosKey]
        // For example, oid "a", pos 2 and spm "b:1" give "a:2|b:1"; with no position key, the
        // result is "a|b:1".
        spm.element = modifySpm(
            spm.element,
            if (pos != null) {
                oid + ":" + pos
            } else {
                oid
            }
        )
        // For example, scm "x" becomes "|x".
        scm.element = modifyScm(
            scm.element
        )
    }

    private fun modifySpm(spm: String?, cur: String): String {
        return "$cur|$spm"
    }

    private fun modifyScm(scm: String?): String {
        return "|$scm"
    }
}
