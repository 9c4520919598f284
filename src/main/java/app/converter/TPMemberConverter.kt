/*
 * Turns a TPMemberModel into a JSON string for a greenDAO column and back. The model type comes
 * from the greendao entity package. The conversion is a Robust patch check through
 * changeQuickRedirect, then Gson, with null mapped to null, all inside a pair of Matrix trace
 * marks.
 */
package app.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.component.db.greendao.entity.TPMemberModel
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

class TPMemberConverter: PropertyConverter<TPMemberModel?, String?> {
    override fun convertToEntityProperty(databaseValue: String?): TPMemberModel? {
        // Every exit mark below repeats this entry mark's number, so each path, patched or not,
        // closes the same trace span.
        AppMethodBeat.i(934)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(databaseValue),
            this,
            changeQuickRedirect,
            false,
            19650,
            arrayOf<Class<*>>(
                String::class.java
            )
        )
        if (result.isSupported) {
            val patched = result.result as TPMemberModel?
            AppMethodBeat.o(934)
            return patched
        }
        // Gson ignores JSON keys that TPMemberModel has no field for, and it leaves fields unset
        // when their keys are missing.
        val ret = if (null == databaseValue) null else Gson().fromJson(
            databaseValue,
            TPMemberModel::class.java
        )
        AppMethodBeat.o(934)
        return ret
    }

    override fun convertToDatabaseValue(entityProperty: TPMemberModel?): String? {
        AppMethodBeat.i(935)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(entityProperty),
            this,
            changeQuickRedirect,
            false,
            19651,
            arrayOf<Class<*>>(
                TPMemberModel::class.java
            )
        )
        if (result.isSupported) {
            val patched = result.result as String?
            AppMethodBeat.o(935)
            return patched
        }
        val ret = if (null == entityProperty) null else Gson().toJson(entityProperty)
        AppMethodBeat.o(935)
        return ret
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
