/*
 * Keeps a whole List of TPUserOrderGarvoRiaInfoModel in one greenDAO string column as a JSON
 * array. Writing serializes the list with Gson. Reading needs the full generic type, which the
 * nested TypeToken subclass supplies. Both methods first let a Robust patch answer, if one is set
 * in changeQuickRedirect, and wrap every return in Matrix trace marks.
 */
package app.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.garvoria.TPUserOrderGarvoRiaInfoModel
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

class TPUserOrderGarvoRiaInfoListConverter : PropertyConverter<List<TPUserOrderGarvoRiaInfoModel>?, String?> {

    // Carries the generic list type for Gson deserialization
    class GarvoRiaInfoListType : TypeToken<List<TPUserOrderGarvoRiaInfoModel>>()

    override fun convertToEntityProperty(databaseValue: String?): List<TPUserOrderGarvoRiaInfoModel>? {
        AppMethodBeat.i(942)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(databaseValue),
            this,
            changeQuickRedirect,
            false,
            19666,
            arrayOf<Class<*>>(String::class.java)
        )
        if (result.isSupported) {
            // This cast checks only the outer List type. A patched list holding other element
            // types passes here and fails later, when an element is used.
            @Suppress("UNCHECKED_CAST")
            val patched = result.result as List<TPUserOrderGarvoRiaInfoModel>?
            AppMethodBeat.o(942)
            return patched
        }
        /**
         * Example: the text [] gives an empty list and null gives null. Passing the plain List
         * class instead of this type would make Gson return maps rather than models.
         */
        val ret: List<TPUserOrderGarvoRiaInfoModel>? =
            if (null == databaseValue) null
            else Gson().fromJson(databaseValue, GarvoRiaInfoListType().type)
        AppMethodBeat.o(942)
        return ret
    }

    override fun convertToDatabaseValue(entityProperty: List<TPUserOrderGarvoRiaInfoModel>?): String? {
        AppMethodBeat.i(943)
        // The parameter class given to the proxy is java.util.List, the erased type of the Kotlin
        // list parameter.
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(entityProperty),
            this,
            changeQuickRedirect,
            false,
            19667,
            arrayOf<Class<*>>(MutableList::class.java)
        )
        if (result.isSupported) {
            val patched = result.result as String?
            AppMethodBeat.o(943)
            return patched
        }
        val ret = if (null == entityProperty) null else Gson().toJson(entityProperty)
        AppMethodBeat.o(943)
        return ret
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
