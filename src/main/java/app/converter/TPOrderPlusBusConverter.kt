/*
 * Converts a TPOrderPlusBusModel to a JSON string for storage in one greenDAO column and rebuilds
 * it on load. Both methods defer to a Robust hot patch when changeQuickRedirect holds one that
 * handles the call. Otherwise they use Gson and keep null as null, and the Matrix trace marks
 * bracket every return.
 */
package app.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.TPOrderPlusBusModel
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

class TPOrderPlusBusConverter: PropertyConverter<TPOrderPlusBusModel?, String?> {
    override fun convertToEntityProperty(databaseValue: String?): TPOrderPlusBusModel? {
        AppMethodBeat.i(936)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(databaseValue),
            this,
            changeQuickRedirect,
            false,
            19654,
            arrayOf<Class<*>>(
                String::class.java
            )
        )
        if (result.isSupported) {
            val patched = result.result as TPOrderPlusBusModel?
            AppMethodBeat.o(936)
            return patched
        }
        val ret = if (null == databaseValue) null else Gson().fromJson(
            databaseValue,
            TPOrderPlusBusModel::class.java
        )
        AppMethodBeat.o(936)
        return ret
    }

    override fun convertToDatabaseValue(entityProperty: TPOrderPlusBusModel?): String? {
        AppMethodBeat.i(937)
        // The false argument is passed because this is an instance method, and the receiver goes
        // in as this.
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(entityProperty),
            this,
            changeQuickRedirect,
            false,
            19655,
            arrayOf<Class<*>>(
                TPOrderPlusBusModel::class.java
            )
        )
        if (result.isSupported) {
            val patched = result.result as String?
            AppMethodBeat.o(937)
            return patched
        }
        // The stored text is read back as a new TPOrderPlusBusModel built by Gson, never the same
        // object that was written.
        val ret = if (null == entityProperty) null else Gson().toJson(entityProperty)
        AppMethodBeat.o(937)
        return ret
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
