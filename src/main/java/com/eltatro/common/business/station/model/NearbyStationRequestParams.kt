/*
 * Wraps one optional NearbyData as the data field of a request model. Its clone, equals, hashCode
 * and toString follow the same pattern as NearbyData: each returns PatchProxy's result when
 * isSupported is true, and otherwise runs its own body.
 */
package com.eltatro.common.business.station.model

import com.meituan.robust.PatchProxy
import com.eltatro.base.model.business.TrainPalBaseModel
import com.tencent.matrix.trace.core.AppMethodBeat

data class NearbyStationRequestParams(
        var data: NearbyData? = null
): TrainPalBaseModel()
{
        /**
         * AppMethodBeat.o(9883) runs on both return paths, so it always matches the .i call at the
         * top.
         */
        override fun clone(): Any {
                AppMethodBeat.i(9883)
                PatchProxy.proxy(
                        arrayOfNulls<Any>(0),this,
                        changeQuickRedirect,
                        false,
                        29581,
                        arrayOfNulls<Class<*>>(0)
                ).run {
                        if (isSupported) {
                                AppMethodBeat.o(9883)
                                return result
                        }
                }
                val clone = super.clone()
                AppMethodBeat.o(9883)
                return clone
        }

        override fun equals(other: Any?): Boolean {
                PatchProxy.proxy(
                        arrayOf<Any?>(other),this,
                        changeQuickRedirect,
                        false,
                        29580,
                        arrayOf<Class<*>?>(Any::class.java)
                ).run { if (isSupported) return result as kotlin.Boolean }
                if (this === other) return true
                if (other !is NearbyStationRequestParams) return false

                // Delegates to NearbyData.equals, so two params holding separate but field-equal
                // NearbyData objects are equal, and two with null data are equal too.
                if (data != other.data) return false

                return true
        }
        override fun hashCode(): Int {
                with(PatchProxy.proxy(
                        arrayOfNulls<Any>(0),this,
                        changeQuickRedirect,
                        false,
                        29579,
                        arrayOfNulls<Class<*>>(0)
                )) {
                        if (isSupported) return result as Int
                }
                // Null data hashes to 0. Otherwise the hash is NearbyData's own, which is also 0
                // when all three of its fields are null, so those two cases collide.
                return data?.hashCode() ?: 0
        }
        override fun toString(): String {
                with(PatchProxy.proxy(
                        arrayOfNulls<Any>(0),this,
                        changeQuickRedirect,
                        false,
                        29578,
                        arrayOfNulls<Class<*>>(0)
                )) {
                        if (isSupported) return result as String
                }
                // $data calls NearbyData.toString, giving for example
                // NearbyStationRequestParams(data=NearbyData(searchTab=null, longitude=null,
                // latitude=null)), or data=null when it is unset.
                return "NearbyStationRequestParams(data=$data)"
        }
        companion object {
                @JvmField
                var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
        }
}
