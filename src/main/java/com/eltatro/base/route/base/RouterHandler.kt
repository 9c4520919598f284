/*
 * Handlers open a URI with params, where requestCode defaults to -1 and resultListener to null,
 * and return whether they handled it.
 */
package com.eltatro.base.route.base

import android.content.Context
import android.net.Uri

import com.eltatro.base.route.result.ResultListener

interface RouterHandler {

    fun open(context: Context, uri: Uri,params: Map<String, Any>, requestCode: Int = -1, resultListener: ResultListener? = null): Boolean

}
