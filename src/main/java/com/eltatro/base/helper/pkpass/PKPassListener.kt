package com.eltatro.base.helper.pkpass

import com.eltatro.base.helper.pkpass.model.FetchPkPassModel

/**
 * Outcome of PKPassManager.fetch: the fetched passes (cached ones first), or the failure message.
 */
interface PKPassListener {
    fun onFinish(pkPassList: List<FetchPkPassModel>)

    fun onFail(msg: String?)
}
