/*
 * Wraps a bus search reply, adding the Data key, mapped to TPBusSearchListResponseDataModel, to
 * what TrainPalBaseResponseModel carries.
 */
package com.eltatro.base.model.common.response

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.model.business.TrainPalBaseResponseModel

class TPBusSearchListResponseModel : TrainPalBaseResponseModel() {

    /**
     * Declared lateinit, so reading it while unset, as when the reply lacks Data, throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("Data")
    lateinit var data: TPBusSearchListResponseDataModel
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        val result = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 7316, arrayOf<Class<*>>(), Any::class.java)
        return if (result.isSupported) {
            result.result
        } else super.clone()
    }
}
