/*
 * Maps a PriceDetailModel property to and from a JSON string column for greenDAO. Both methods
 * follow one order. They open the trace mark, let the Robust proxy answer if a patch is set in
 * changeQuickRedirect, and otherwise convert with a fresh Gson instance. They then close the mark
 * with the same number before returning.
 */
package app.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.PriceDetailModel
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

class PriceDetailConverter: PropertyConverter<PriceDetailModel?, String?> {
    override fun convertToEntityProperty(databaseValue: String?): PriceDetailModel? {
        AppMethodBeat.i(930)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(databaseValue),
            this,
            changeQuickRedirect,
            false,
            19642,
            arrayOf<Class<*>>(
                String::class.java
            )
        )
        // A patched read must yield a PriceDetailModel or null; any other type makes this cast
        // throw ClassCastException.
        if (result.isSupported) {
            val patched = result.result as PriceDetailModel?
            AppMethodBeat.o(930)
            return patched
        }
        val ret = if (null == databaseValue) null else Gson().fromJson(
            databaseValue,
            PriceDetailModel::class.java
        )
        AppMethodBeat.o(930)
        return ret
    }

    override fun convertToDatabaseValue(entityProperty: PriceDetailModel?): String? {
        AppMethodBeat.i(931)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(entityProperty),
            this,
            changeQuickRedirect,
            false,
            19643,
            arrayOf<Class<*>>(
                PriceDetailModel::class.java
            )
        )
        if (result.isSupported) {
            val patched = result.result as String?
            AppMethodBeat.o(931)
            return patched
        }
        // A null property yields a null value, not the JSON literal null, which matches the null
        // check on the read side.
        val ret = if (null == entityProperty) null else Gson().toJson(entityProperty)
        AppMethodBeat.o(931)
        return ret
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
