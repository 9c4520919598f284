/*
 * Saves an EUOrderDetailJourney into a greenDAO column as JSON and restores it from that text.
 * greenDAO reaches toJson4 and fromJson4 only through the two untyped overrides, which cast the
 * value first. Before doing any work, each method passes its arguments to the Robust PatchProxy
 * along with the static changeQuickRedirect, and returns early when a patch handles the call.
 */
package app.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.component.db.model.EUOrderDetailJourney
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

class JourneyConverter : PropertyConverter<Any?, Any?> {

    override fun convertToEntityProperty(o: Any?): Any? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(o), this, changeQuickRedirect, false, 19588,
            arrayOf<Class<*>>(Any::class.java))
        if (result.isSupported) {
            return result.result
        }
        return fromJson4(o as String?)
    }

    override fun convertToDatabaseValue(o: Any?): Any? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(o), this, changeQuickRedirect, false, 19589,
            arrayOf<Class<*>>(Any::class.java))
        if (result.isSupported) {
            return result.result
        }
        // Anything other than an EUOrderDetailJourney or null makes this cast throw
        // ClassCastException.
        return toJson4(o as EUOrderDetailJourney?)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun toJson4(entityProperty: EUOrderDetailJourney?): String? {
        AppMethodBeat.i(903)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false,
            19587, arrayOf<Class<*>>(EUOrderDetailJourney::class.java))
        // The early return repeats AppMethodBeat.o with id 903, so every exit stays paired with
        // the i call above.
        if (result.isSupported) {
            val patched = result.result as String?
            AppMethodBeat.o(903)
            return patched
        }
        // A null journey is written as a null column without creating a Gson instance.
        val json = if (entityProperty == null) null else Gson().toJson(entityProperty)
        AppMethodBeat.o(903)
        return json
    }

    fun fromJson4(databaseValue: String?): EUOrderDetailJourney? {
        AppMethodBeat.i(902)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false,
            19586, arrayOf<Class<*>>(String::class.java))
        if (result.isSupported) {
            val patched = result.result as EUOrderDetailJourney?
            AppMethodBeat.o(902)
            return patched
        }
        // Gson fills the fields by reflection; malformed text throws JsonSyntaxException to the
        // greenDAO caller.
        val journey = if (databaseValue == null) null else Gson().fromJson(databaseValue,EUOrderDetailJourney::class.java)
        AppMethodBeat.o(902)
        return journey
    }
}
