/*
 * Stores a LowerPriceTicketInfoModel in one string column as JSON and reads it back, for greenDAO
 * to call when it saves or loads an entity. Each direction first asks the Robust patch proxy,
 * through the shared static changeQuickRedirect, whether a hot patch replaces it, and Gson runs
 * only when none does. Every return path closes the Matrix trace mark opened on entry.
 */
package app.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.LowerPriceTicketInfoModel
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

class LowerPriceTicketInfoConverter: PropertyConverter<LowerPriceTicketInfoModel?, String?> {
    override fun convertToEntityProperty(databaseValue: String?): LowerPriceTicketInfoModel? {
        AppMethodBeat.i(928)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(databaseValue),
            this,
            changeQuickRedirect,
            false,
            19638,
            arrayOf<Class<*>>(
                String::class.java
            )
        )
        if (result.isSupported) {
            val patched = result.result as LowerPriceTicketInfoModel?
            AppMethodBeat.o(928)
            return patched
        }
        // A null column stays a null property. Otherwise a new Gson builds a new model from the
        // JSON, and malformed JSON makes fromJson throw to the caller.
        val ret = if (null == databaseValue) null else Gson().fromJson(
            databaseValue,
            LowerPriceTicketInfoModel::class.java
        )
        AppMethodBeat.o(928)
        return ret
    }

    override fun convertToDatabaseValue(entityProperty: LowerPriceTicketInfoModel?): String? {
        AppMethodBeat.i(929)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(entityProperty),
            this,
            changeQuickRedirect,
            false,
            19639,
            arrayOf<Class<*>>(
                LowerPriceTicketInfoModel::class.java
            )
        )
        if (result.isSupported) {
            val patched = result.result as String?
            AppMethodBeat.o(929)
            return patched
        }
        // Gson omits null fields by default, so those keys are absent from the stored text.
        val ret = if (null == entityProperty) null else Gson().toJson(entityProperty)
        AppMethodBeat.o(929)
        return ret
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
