/*
 * Wraps a Uri.Builder so query parameters can be added with index syntax, query["k"] = "v", and
 * then turned into a Uri by build(). Both set and build first ask PatchProxy whether a patch
 * handles the call, returning early if so, and bracket their work with AppMethodBeat enter and
 * exit markers.
 */
package com.ctrip.ibu.flight.tools.extensions

import android.net.Uri
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.tencent.matrix.trace.core.AppMethodBeat

class UriBuilderScope(private val builder: Uri.Builder) {
    companion object Query {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        AppMethodBeat.i(3611)
    }

    /**
     * Exposes the companion object so that the Query.set extension can be written as query[key] =
     * value inside this scope.
     */
    val query: Query = Query

    init {
        AppMethodBeat.o(3611)
    }

    operator fun Query.set(key: String?, value: String?) {
        AppMethodBeat.i(3612)
        // If a patch handles the call, no parameter is appended, but the exit marker is still
        // recorded before returning.
        if (PatchProxy.proxy(
                arrayOf(this, key, value),
                this@UriBuilderScope,
                changeQuickRedirect,
                false,
                4380,
                arrayOf(Query::class.java, String::class.java, String::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(3612)
            return
        }
        // appendQueryParameter adds another parameter rather than replacing an earlier one, so a
        // repeated key appears twice in the query.
        builder.appendQueryParameter(key, value)
        AppMethodBeat.o(3612)
    }

    fun build(): Uri {
        AppMethodBeat.i(3613)
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
            emptyArray(),
            this,
            changeQuickRedirect,
            false,
            4381,
            arrayOf()
        )
        if (proxyResult.isSupported) {
            // A handled patch supplies the Uri itself, and the builder is skipped.
            val result = proxyResult.result as Uri
            AppMethodBeat.o(3613)
            return result
        }
        val build = builder.build()
        AppMethodBeat.o(3613)
        return build
    }
}
