/*
 * Persists a list of FeeItemInfo as a single JSON text column and parses it back when the row is
 * loaded. The untyped overrides called by greenDAO cast the value and forward it to toJson6 and
 * fromJson6. Each method first lets the Robust PatchProxy, through the static changeQuickRedirect,
 * supply a replacement result. Parsing relies on FeeItemListToken so the elements come back as
 * FeeItemInfo.
 */
package app.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.db.greendao.entity.FeeItemInfo
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

class FeeItemListConverter : PropertyConverter<Any?, Any?> {
    override fun convertToEntityProperty(o: Any?): Any? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(o), this, changeQuickRedirect, false, 19596,
            arrayOf<Class<*>>(Any::class.java))
        if (result.isSupported) {
            return result.result
        }
        return fromJson6(o as String?)
    }

    override fun convertToDatabaseValue(o: Any?): Any? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(o), this, changeQuickRedirect, false, 19597,
            arrayOf<Class<*>>(Any::class.java))
        if (result.isSupported) {
            return result.result
        }
        // The cast to a generic List is unchecked, so the element types are not verified at this
        // point.
        return toJson6(o as List<FeeItemInfo?>?)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun toJson6(entityProperty: List<FeeItemInfo?>?): String? {
        AppMethodBeat.i(907)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false,
            19595, arrayOf<Class<*>>(List::class.java))
        if (result.isSupported) {
            val patched = result.result as String?
            AppMethodBeat.o(907)
            return patched
        }
        // A null list is stored as a null column, while an empty list becomes the JSON text [].
        val json = if (entityProperty == null) null else Gson().toJson(entityProperty)
        AppMethodBeat.o(907)
        return json
    }

    fun fromJson6(databaseValue: String?): List<FeeItemInfo?>? {
        AppMethodBeat.i(906)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false,
            19594, arrayOf<Class<*>>(String::class.java))
        if (result.isSupported) {
            val patched = result.result as List<FeeItemInfo?>?
            AppMethodBeat.o(906)
            return patched
        }
        val list: List<FeeItemInfo?>? =
            if (databaseValue == null) null else Gson().fromJson(databaseValue, FeeItemListToken().type)
        AppMethodBeat.o(906)
        return list
    }
}
