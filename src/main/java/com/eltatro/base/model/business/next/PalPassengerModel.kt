/*
 * Describes one passenger by type, age and a list of card entities, and is serializable and
 * comparable by passenger type. compareTo subtracts the two types' order values, so sorting a list
 * groups passengers by type order. defaultPassenger delegates to defaultPassengerList, which
 * builds a one-element list holding an adult aged 26. Each patched member asks PatchProxy first
 * and returns early when the result is supported.
 */
package com.eltatro.base.model.business.next

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.component.db.greendao.entity.TPGarvoriaEntity
import com.tencent.matrix.trace.core.AppMethodBeat

import java.io.Serializable

/**
 * age defaults to -1 when the caller omits it; both constructor values seed the properties below.
 */
class PalPassengerModel (type: PalPassengerType, age: Int = -1): Serializable ,Comparable<PalPassengerModel>{

    init {
        AppMethodBeat.i(4467)
    }

    /**
     * The initializer writes the backing field directly, so construction never goes through this
     * setter or its patch check.
     */
    var type: PalPassengerType = type  //乘客类型
        set(value) {
            AppMethodBeat.i(4468)
            if (PatchProxy.proxy(arrayOf(value),this,changeQuickRedirect,false,23643,arrayOf<Class<*>>(PalPassengerType::class.java)).isSupported) {
                AppMethodBeat.o(4468)
                return
            }
            field = value
            AppMethodBeat.o(4468)
        }

    /**
     * Has no custom setter, so unlike type and cardList it is never routed through PatchProxy.
     */
    var age: Int = age  //乘客年龄
    var cardList: List<TPGarvoriaEntity> = ArrayList()  //乘客卡
        set(value) {
            AppMethodBeat.i(4469)
            if (PatchProxy.proxy(arrayOf(value),this,changeQuickRedirect,false,23644,arrayOf<Class<*>>(List::class.java)).isSupported) {
                AppMethodBeat.o(4469)
                return
            }
            field = value
            AppMethodBeat.o(4469)
        }

    init {
        AppMethodBeat.o(4467)
    }

    /**
     * Example: if this type's order is 1 and the other's is 3, the result is -2, so this passenger
     * sorts first. Equal orders give 0 regardless of age or cards.
     */
    override fun compareTo(other: PalPassengerModel): Int {
        AppMethodBeat.i(4470)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(other),this,changeQuickRedirect,false,23645,arrayOf<Class<*>>(PalPassengerModel::class.java))
        if (result.isSupported) {
            val patched = result.result as Int
            AppMethodBeat.o(4470)
            return patched
        }
        val diff = type.order - other.type.order
        AppMethodBeat.o(4470)
        return diff
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmStatic
        fun defaultPassenger(): List<PalPassengerModel> {
            AppMethodBeat.i(4471)
            // This call passes null as the receiver and true as the static flag, while
            // defaultPassengerList passes the companion and false.
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(),null,changeQuickRedirect,true,23646,arrayOf<Class<*>>())
            if (result.isSupported) {
                val patched = result.result as List<PalPassengerModel>
                AppMethodBeat.o(4471)
                return patched
            }
            val list = defaultPassengerList()
            AppMethodBeat.o(4471)
            return list
        }
        @JvmStatic
        fun defaultPassengerList(): List<PalPassengerModel> {
            AppMethodBeat.i(4466)
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(),this,changeQuickRedirect,false,23648,arrayOf<Class<*>>())
            if (result.isSupported) {
                val patched = result.result as List<PalPassengerModel>
                AppMethodBeat.o(4466)
                return patched
            }
            // Builds a new mutable list on each call, so callers who cast and modify it do not
            // change later defaults.
            val list = mutableListOf(PalPassengerModel(PalPassengerType.Adult, 26))
            AppMethodBeat.o(4466)
            return list
        }
    }
}
