/*
 * Maps a TrainPalOrderJourneyModel to JSON text for a single greenDAO column and back. Each method
 * opens a Matrix trace mark and offers the call to the Robust proxy with the shared
 * changeQuickRedirect. A supported patch result is returned as is. Otherwise a new Gson converts
 * the value, keeping null as null, and the mark is closed on either path.
 */
package app.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.TrainPalOrderJourneyModel
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

class TrainPalOrderJourneyConverter : PropertyConverter<TrainPalOrderJourneyModel?, String?> {
    override fun convertToEntityProperty(databaseValue: String?): TrainPalOrderJourneyModel? {
        AppMethodBeat.i(944)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(databaseValue),
            this,
            changeQuickRedirect,
            false,
            19670,
            arrayOf<Class<*>>(String::class.java)
        )
        if (result.isSupported) {
            val patched = result.result as TrainPalOrderJourneyModel?
            AppMethodBeat.o(944)
            return patched
        }
        // Invalid JSON makes fromJson throw instead of returning null, so a corrupt column fails
        // the load rather than yielding an empty journey.
        val ret = if (null == databaseValue) null else Gson().fromJson(
            databaseValue,
            TrainPalOrderJourneyModel::class.java
        )
        AppMethodBeat.o(944)
        return ret
    }

    override fun convertToDatabaseValue(entityProperty: TrainPalOrderJourneyModel?): String? {
        AppMethodBeat.i(945)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(entityProperty),
            this,
            changeQuickRedirect,
            false,
            19671,
            arrayOf<Class<*>>(TrainPalOrderJourneyModel::class.java)
        )
        if (result.isSupported) {
            val patched = result.result as String?
            AppMethodBeat.o(945)
            return patched
        }
        // A non-null model always produces non-null text, so only a null property leaves the
        // column null.
        val ret = if (null == entityProperty) null else Gson().toJson(entityProperty)
        AppMethodBeat.o(945)
        return ret
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
