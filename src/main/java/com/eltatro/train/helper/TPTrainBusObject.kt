package com.eltatro.train.helper

import android.content.Context
import com.eltatro.base.helper.BaseBusObject
import com.eltatro.train.business.pin.fragment.TPFavoriteFragment

class TPTrainBusObject(host: String) :
    BaseBusObject(host) {

    override fun doDataJob(
        context: Context,
        bizName: String,
        vararg param: Any
    ): Any? {
        // An unknown bizName returns null. Context and param are not read by any route here.
        val returnObj = when (bizName) {
            "train/newInstanceFavoriteFragment" -> doInstanceFavoriteFragment()
            else -> null
        }
        return returnObj
    }

    private fun doInstanceFavoriteFragment(): Any? {
        return TPFavoriteFragment.newInstance()
    }
}
