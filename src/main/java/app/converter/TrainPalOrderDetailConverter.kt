/*
 * Serialises a nullable list of TrainPalOrderDetailModel into one JSON text column for greenDAO
 * and parses it back with Gson. The greenDAO overrides try Robust's PatchProxy and, without a
 * supported patch result, call fromJson or toJson, which try the patch again before converting.
 * Both helpers return null for null input and end their AppMethodBeat trace, opened with one id,
 * before every return.
 */
package app.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel
import com.tencent.matrix.trace.core.AppMethodBeat
import java.lang.reflect.Type
import org.greenrobot.greendao.converter.PropertyConverter

class TrainPalOrderDetailConverter :
    PropertyConverter<List<TrainPalOrderDetailModel?>?, String?> {
    /**
     * A JSON array of two objects comes back as a two-element list; an empty array gives an empty
     * list, not null.
     */
    fun fromJson(databaseValue: String?): List<TrainPalOrderDetailModel?>? {
        AppMethodBeat.i(0x39a)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 19626,
            arrayOf<Class<*>>(String::class.java)
        )
        if (result.isSupported) {
            val proxied = result.result as List<TrainPalOrderDetailModel?>?
            AppMethodBeat.o(0x39a)
            return proxied
        }
        if (databaseValue == null) {
            AppMethodBeat.o(0x39a)
            return null
        }
        // The token keeps the element type through erasure so Gson can instantiate
        // TrainPalOrderDetailModel entries.
        val type: Type = TrainPalOrderDetailListToken().getType()
        val list: List<TrainPalOrderDetailModel?>? =
            Gson().fromJson<List<TrainPalOrderDetailModel?>?>(databaseValue, type)
        AppMethodBeat.o(0x39a)
        return list
    }

    fun toJson(entityProperty: List<TrainPalOrderDetailModel?>?): String? {
        AppMethodBeat.i(0x39b)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 19627,
            arrayOf<Class<*>>(List::class.java)
        )
        // Any patched value must be a String or null for this cast to succeed.
        if (result.isSupported) {
            val proxied = result.result as String?
            AppMethodBeat.o(0x39b)
            return proxied
        }
        if (entityProperty == null) {
            AppMethodBeat.o(0x39b)
            return null
        }
        val str: String = Gson().toJson(entityProperty)
        AppMethodBeat.o(0x39b)
        return str
    }

    override fun convertToEntityProperty(databaseValue: String?): List<TrainPalOrderDetailModel?>? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 19628,
            arrayOf<Class<*>>(Any::class.java)
        )
        if (result.isSupported) {
            return result.result as List<TrainPalOrderDetailModel?>?
        }
        return fromJson(databaseValue)
    }

    /**
     * greenDAO calls this when binding the column for insert and update; it adds only a patch
     * check ahead of toJson.
     */
    override fun convertToDatabaseValue(entityProperty: List<TrainPalOrderDetailModel?>?): String? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 19629,
            arrayOf<Class<*>>(Any::class.java)
        )
        if (result.isSupported) {
            return result.result as String?
        }
        return toJson(entityProperty)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
