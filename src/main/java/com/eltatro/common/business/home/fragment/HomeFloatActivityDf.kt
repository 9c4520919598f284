/*
 * Suspending request for float view info under Api code 28454: it builds a ZTRequest typed to
 * TPHomeActivityModel with the given JSON params, awaits it and returns a nullable model.
 */
package com.eltatro.common.business.home.fragment

import com.app.lib.network.api.Api
import com.app.lib.network.core.awaitNullable
import com.app.lib.network.request.ZTRequest
import com.app.lib.network.scope.NetScope
import com.eltatro.common.business.home.model.TPHomeActivityModel
import org.json.JSONObject

suspend fun NetScope.homeFloatActivityDf(params : JSONObject): TPHomeActivityModel? {
    val api = Api(28454, "getFloatViewInfo")
    return ZTRequest.build(api.code, api.name, TPHomeActivityModel::class.java)
            .config(mDefaultConfig)
            .config(null)
            .setParams(params)
            .awaitNullable()
}
