/*
 * Wraps one TPJourney with a view-type code so a list adapter that supports several item types can
 * choose a layout for each row through getItemType. The type and the journey are fixed when the
 * object is built and can only be read afterwards. clone returns a patch's result when PatchProxy
 * reports the call as handled, and otherwise falls back to the superclass clone.
 */
package com.eltatro.train.business.pin.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.TrainPalBaseModel
import com.eltatro.base.model.favourite.TPJourney
import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * @desc    搜索列表item
 */
class TPSearchListMultiItemEntity constructor(itemType: Int, data: TPJourney) :
    TrainPalBaseModel(), MultiItemEntity {
    /**
     * Starts at 0, but the init block always overwrites it with the constructor argument. Nothing
     * checks that argument against TYPE_ITEM or TYPE_EMPTY.
     */
    private var itemType = 0

    /**
     * 数据
     */
    private var data: TPJourney


    override fun getItemType(): Int {
        return itemType
    }

    fun getData(): TPJourney {
        return data
    }

    init {
        this.itemType = itemType
        this.data = data
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        AppMethodBeat.i(78374);
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            16762,
            arrayOfNulls<Class<*>>(0),
            Any::class.java
        )
        // A handled redirect returns its own result instead of the superclass copy. Both return
        // paths call AppMethodBeat.o to close the trace opened at entry.
        if (proxy.isSupported) {
            val o1 = proxy.result
            AppMethodBeat.o(78374);
            return o1
        }
        val o = super.clone()
        AppMethodBeat.o(78374);
        return o
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * item 的viewType
         */
        const val TYPE_ITEM = 1
        /**
         * TYPE_EMPTY rows still need a TPJourney, because the constructor takes a non-null one.
         */
        const val TYPE_EMPTY = 2


    }
}
