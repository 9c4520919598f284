/*
 * Mutable home-page model holding a station, two int codes that default to -1, and date, deep-link
 * and button text strings. Each of the three string setters and clone opens a method trace, asks
 * the patch proxy whether a patch handles the call, and closes the trace on every exit. When a
 * patch reports support, a setter returns without storing the value, so the backing field changes
 * only through the unpatched path.
 */
package com.eltatro.common.business.home.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.component.db.model.TrainPalStationModel
import com.eltatro.base.model.business.TrainPalBaseModel
import com.tencent.matrix.trace.core.AppMethodBeat

class TPHomeChangeDataModel:TrainPalBaseModel(){
    companion object{
        @JvmField
        var changeQuickRedirect:ChangeQuickRedirect? =null
    }
    var station:TrainPalStationModel? =null

    var changeType:Int =-1

    var subType:Int =-1

    var date: String = ""
        set(value) {
            AppMethodBeat.i(8737)
            // A supported patch takes over the assignment, so the field keeps its old value on
            // this branch. The closing trace id must match the one opened just above.
            if (PatchProxy.proxy(arrayOf((value)), this, changeQuickRedirect,false,28066, arrayOf(String::class.java)).isSupported){
                AppMethodBeat.o(8737)
                return
            }else{
                field=value
                AppMethodBeat.o(8737)
            }
        }

    var deepLinkUrl: String = ""
        set(value) {
            AppMethodBeat.i(8738)
            if (PatchProxy.proxy(arrayOf((value)), this, changeQuickRedirect,false,28067, arrayOf(String::class.java)).isSupported){
                AppMethodBeat.o(8738)
                return
            }else{
                field=value
                AppMethodBeat.o(8738)
            }
        }
    var buttonDesc: String = ""
        set(value) {
            AppMethodBeat.i(8739)
            if (PatchProxy.proxy(arrayOf((value)), this, changeQuickRedirect,false,28068, arrayOf(String::class.java)).isSupported){
                AppMethodBeat.o(8739)
                return
            }else{
                field=value
                AppMethodBeat.o(8739)
            }
        }

    @Throws(CloneNotSupportedException::class)
    override fun clone():Any{
        AppMethodBeat.i(8740)
        // This follows the same pattern as the setters: a patched result wins, and otherwise
        // super.clone supplies the returned object.
        val proxy:PatchProxyResult =PatchProxy.proxy(arrayOfNulls<Any>(0),this,changeQuickRedirect,false,28069, arrayOfNulls<Class<*>>(0))
        if (proxy.isSupported){
            var obj:Any =proxy.result
            AppMethodBeat.o(8740)
            return  obj

        }
        val cloned = super.clone()
        AppMethodBeat.o(8740)
        return cloned
    }
}
