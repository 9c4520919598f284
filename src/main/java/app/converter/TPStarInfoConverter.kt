/*
 * Stores a TPStarInfoModel from the common model package as JSON text in a greenDAO column and
 * restores it. The read and write methods mirror each other: trace entry, a Robust patch check via
 * the shared changeQuickRedirect, a null-preserving Gson conversion, and trace exit.
 */
package app.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.common.TPStarInfoModel
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

class TPStarInfoConverter: PropertyConverter<TPStarInfoModel?, String?> {
    override fun convertToEntityProperty(databaseValue: String?): TPStarInfoModel? {
        AppMethodBeat.i(940)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(databaseValue),
            this,
            changeQuickRedirect,
            false,
            19662,
            arrayOf<Class<*>>(
                String::class.java
            )
        )
        // A handled call returns the patch's value directly, skipping the null check and Gson
        // below.
        if (result.isSupported) {
            val patched = result.result as TPStarInfoModel?
            AppMethodBeat.o(940)
            return patched
        }
        val ret = if (null == databaseValue) null else Gson().fromJson(
            databaseValue,
            TPStarInfoModel::class.java
        )
        AppMethodBeat.o(940)
        return ret
    }

    override fun convertToDatabaseValue(entityProperty: TPStarInfoModel?): String? {
        AppMethodBeat.i(941)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(entityProperty),
            this,
            changeQuickRedirect,
            false,
            19663,
            arrayOf<Class<*>>(
                TPStarInfoModel::class.java
            )
        )
        if (result.isSupported) {
            val patched = result.result as String?
            AppMethodBeat.o(941)
            return patched
        }
        // Gson by default does not write transient or static fields, so they are not restored when
        // the column is read.
        val ret = if (null == entityProperty) null else Gson().toJson(entityProperty)
        AppMethodBeat.o(941)
        return ret
    }

    companion object {
        /**
         * Every instance of this converter shares this field, since it lives in the companion
         * object.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
