/*
 * Holds a search tab and a coordinate pair as nullable strings, with clone, equals, hashCode and
 * toString written by hand. Each of these four methods first calls PatchProxy.proxy with the
 * shared changeQuickRedirect. When the returned object reports isSupported, its result is returned
 * and the local body is skipped. In clone, AppMethodBeat.i and .o take the same number, and .o
 * runs on each exit path.
 */
package com.eltatro.common.business.station.model

import com.meituan.robust.PatchProxy
import com.eltatro.base.model.business.TrainPalBaseModel
import com.tencent.matrix.trace.core.AppMethodBeat

data class NearbyData(
        var searchTab: String? = null,
        var longitude: String? = null,
        var latitude: String? = null

) : TrainPalBaseModel()
{
        /**
         * The copy comes from TrainPalBaseModel.clone. AppMethodBeat.o(9882) sits before both
         * returns, the patched one and the normal one, so it always pairs with the .i at the top.
         */
        override fun clone(): Any {
                AppMethodBeat.i(9882)
                PatchProxy.proxy(
                        arrayOfNulls<Any>(0),this,
                        changeQuickRedirect,
                        false,
                        29575,
                        arrayOfNulls<Class<*>>(0)
                ).run {
                        if (isSupported) {
                                AppMethodBeat.o(9882)
                                return result
                        }
                }
                val clone = super.clone()
                AppMethodBeat.o(9882)
                return clone
        }

        override fun equals(other: Any?): Boolean {
                PatchProxy.proxy(
                        arrayOf<Any?>(other),this,
                        changeQuickRedirect,
                        false,
                        29574,
                        arrayOf<Class<*>?>(Any::class.java)
                ).run { if (isSupported) return result as kotlin.Boolean }
                // All three fields are compared with ==, which is null-safe for String?, so two
                // nulls match and NearbyData() equals NearbyData().
                if (this === other) return true
                if (other !is NearbyData) return false

                if (searchTab != other.searchTab) return false
                if (longitude != other.longitude) return false
                if (latitude != other.latitude) return false

                return true
        }
        override fun hashCode(): Int {
                with(PatchProxy.proxy(
                        arrayOfNulls<Any>(0),this,
                        changeQuickRedirect,
                        false,
                        29573,
                        arrayOfNulls<Class<*>>(0)
                )){
                        if (isSupported) return result as Int
                }

                // Folds with the multiplier 31 and counts null as 0, so all-null data hashes to 0.
                // It uses the same three fields as equals, so equal objects get equal hashes.
                var result = searchTab?.hashCode() ?: 0
                result = 31 * result + (longitude?.hashCode() ?: 0)
                result = 31 * result + (latitude?.hashCode() ?: 0)
                return result
        }
        override fun toString(): String {
                with(PatchProxy.proxy(
                        arrayOfNulls<Any>(0),this,
                        changeQuickRedirect,
                        false,
                        29572,
                        arrayOfNulls<Class<*>>(0)
                )){
                        if (isSupported) return result as String
                }
                return "NearbyData(searchTab=$searchTab, longitude=$longitude, latitude=$latitude)"
        }
        companion object {
                @JvmField
                var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
        }
}
