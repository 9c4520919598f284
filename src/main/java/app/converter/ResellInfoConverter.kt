/*
 * Lets greenDAO keep a ResellInfoModel as JSON text in a single column. Reading parses the text
 * with Gson into a new model, and writing serializes the model; null passes through unchanged both
 * ways. Before either, the Robust proxy gets the call's argument and its declared parameter class,
 * and a supported result replaces the normal conversion.
 */
package app.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.ResellInfoModel
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

class ResellInfoConverter: PropertyConverter<ResellInfoModel?, String?> {
    override fun convertToEntityProperty(databaseValue: String?): ResellInfoModel? {
        AppMethodBeat.i(932)
        // The argument array and the class array list the same single parameter in the same order,
        // so changing the signature means changing both.
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(databaseValue),
            this,
            changeQuickRedirect,
            false,
            19646,
            arrayOf<Class<*>>(
                String::class.java
            )
        )
        if (result.isSupported) {
            val patched = result.result as ResellInfoModel?
            AppMethodBeat.o(932)
            return patched
        }
        val ret = if (null == databaseValue) null else Gson().fromJson(
            databaseValue,
            ResellInfoModel::class.java
        )
        AppMethodBeat.o(932)
        return ret
    }

    override fun convertToDatabaseValue(entityProperty: ResellInfoModel?): String? {
        AppMethodBeat.i(933)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(entityProperty),
            this,
            changeQuickRedirect,
            false,
            19647,
            arrayOf<Class<*>>(
                ResellInfoModel::class.java
            )
        )
        if (result.isSupported) {
            val patched = result.result as String?
            AppMethodBeat.o(933)
            return patched
        }
        // Each call makes its own Gson, so the calls share no converter state.
        val ret = if (null == entityProperty) null else Gson().toJson(entityProperty)
        AppMethodBeat.o(933)
        return ret
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
