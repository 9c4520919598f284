/*
 * Keeps one nullable order id behind a getter and a setter. Each first calls ASMUtils.getInterface
 * with this class's key and index 1 or 2, and uses the private field only when no interface is
 * returned.
 */
package com.eltatro.model

import com.miderel.patchdispatcher.ASMUtils
import com.eltatro.train.model.business.TrainPalBaseModel

class TPOpenLuckyBoxRequestDataModel : TrainPalBaseModel() {
    private var LuckyBoxOrderId: String? = null

    fun getLuckyBoxOrderId(): String? {
        val patch = ASMUtils.getInterface("f801a68eeeac89eced3df9bb389d3f12", 1)
        if (null != patch) {
            return patch.accessFunc(1, arrayOfNulls<Any>(0), this) as String?
        }
        return LuckyBoxOrderId
    }

    fun setLuckyBoxOrderId(value: String?) {
        val patch = ASMUtils.getInterface("f801a68eeeac89eced3df9bb389d3f12", 2)
        if (null != patch) {
            patch.accessFunc(2, arrayOf<Any?>(value), this)
            return
        }
        LuckyBoxOrderId = value
    }
}
