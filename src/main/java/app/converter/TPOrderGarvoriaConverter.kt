/*
 * Serves as the greenDAO converter for a TPOrderGarvoriaModel column. Each direction runs in a
 * fixed order: the Matrix entry mark, then a Robust proxy query using the shared static
 * changeQuickRedirect. After that comes either the patched value or a Gson conversion, and finally
 * the matching exit mark before return.
 */
package app.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.TPOrderGarvoriaModel
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

/**
 * Keeps TPOrderGarvoriaModel in one text column as JSON; null stays null in both directions.
 */
class TPOrderGarvoriaConverter: PropertyConverter<TPOrderGarvoriaModel?, String?> {
    override fun convertToEntityProperty(databaseValue: String?): TPOrderGarvoriaModel? {
        AppMethodBeat.i(938)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(databaseValue),
            this,
            changeQuickRedirect,
            false,
            19658,
            arrayOf<Class<*>>(
                String::class.java
            )
        )
        // When the call is handled, the proxy's value is returned as is. It must be a
        // TPOrderGarvoriaModel or null, or the cast throws.
        if (result.isSupported) {
            val patched = result.result as TPOrderGarvoriaModel?
            AppMethodBeat.o(938)
            return patched
        }
        // A fresh Gson parses a non-null value into a new TPOrderGarvoriaModel. Text that is not
        // valid JSON for it makes fromJson throw, and that exception reaches the caller.
        val ret = if (null == databaseValue) null else Gson().fromJson(
            databaseValue,
            TPOrderGarvoriaModel::class.java
        )
        AppMethodBeat.o(938)
        return ret
    }

    override fun convertToDatabaseValue(entityProperty: TPOrderGarvoriaModel?): String? {
        AppMethodBeat.i(939)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(entityProperty),
            this,
            changeQuickRedirect,
            false,
            19659,
            arrayOf<Class<*>>(
                TPOrderGarvoriaModel::class.java
            )
        )
        // A patched write must return a String or null; the cast rejects anything else.
        if (result.isSupported) {
            val patched = result.result as String?
            AppMethodBeat.o(939)
            return patched
        }
        val ret = if (null == entityProperty) null else Gson().toJson(entityProperty)
        AppMethodBeat.o(939)
        return ret
    }

    companion object {
        /**
         * JvmField exposes this as a plain static field so patch code can set it. While it is
         * null, both methods run their own bodies.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
