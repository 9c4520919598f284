/*
 * Keeps a HighLevelOrderInfoModel in a greenDAO column as JSON text and turns the text back into
 * the model on read. The PropertyConverter overrides only cast and delegate to toJson5 and
 * fromJson5. All four methods first go through the Robust PatchProxy with the shared static
 * changeQuickRedirect and return a patched result when one is supported. The helpers bracket their
 * work with matching AppMethodBeat.i and o calls.
 */
package app.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.HighLevelOrderInfoModel
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

class HighLevelOrderConverter : PropertyConverter<Any?, Any?> {

    override fun convertToEntityProperty(o: Any?): Any? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(o), this, changeQuickRedirect, false, 19592,
            arrayOf<Class<*>>(Any::class.java))
        if (result.isSupported) {
            return result.result
        }
        // The value read from the column has to be a String or null, otherwise this cast throws.
        return fromJson5(o as String?)
    }

    override fun convertToDatabaseValue(o: Any?): Any? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(o), this, changeQuickRedirect, false, 19593,
            arrayOf<Class<*>>(Any::class.java))
        if (result.isSupported) {
            return result.result
        }
        return toJson5(o as HighLevelOrderInfoModel?)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun toJson5(entityProperty: HighLevelOrderInfoModel?): String? {
        AppMethodBeat.i(905)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false,
            19591, arrayOf<Class<*>>(HighLevelOrderInfoModel::class.java))
        // The patched path must also call AppMethodBeat.o with the same id as the i call, or the
        // enter/exit pair would be left unbalanced.
        if (result.isSupported) {
            val patched = result.result as String?
            AppMethodBeat.o(905)
            return patched
        }
        val json = if (entityProperty == null) null else Gson().toJson(entityProperty)
        AppMethodBeat.o(905)
        return json
    }

    fun fromJson5(databaseValue: String?): HighLevelOrderInfoModel? {
        AppMethodBeat.i(904)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false,
            19590, arrayOf<Class<*>>(String::class.java))
        if (result.isSupported) {
            val patched = result.result as HighLevelOrderInfoModel?
            AppMethodBeat.o(904)
            return patched
        }
        // Null input skips Gson and returns null; a new Gson is built on every conversion;
        // malformed JSON throws JsonSyntaxException.
        val model = if (databaseValue == null) null else Gson().fromJson(databaseValue, HighLevelOrderInfoModel::class.java)
        AppMethodBeat.o(904)
        return model
    }
}
