/*
 * Persists a TrainSplitJourneyModeModel from the split model package as a JSON string column for
 * greenDAO and rebuilds it when entities load. A Robust patch found through changeQuickRedirect
 * takes over either direction. Otherwise Gson does the work, null stays null, and the Matrix trace
 * marks pair up on every return.
 */
package app.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.split.TrainSplitJourneyModeModel
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

class TrainSplitJourneyModeConverter : PropertyConverter<TrainSplitJourneyModeModel?, String?> {
    override fun convertToEntityProperty(databaseValue: String?): TrainSplitJourneyModeModel? {
        AppMethodBeat.i(946)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(databaseValue),
            this,
            changeQuickRedirect,
            false,
            19674,
            arrayOf<Class<*>>(String::class.java)
        )
        // A patched read must return this model type or null, or the cast throws.
        if (result.isSupported) {
            val patched = result.result as TrainSplitJourneyModeModel?
            AppMethodBeat.o(946)
            return patched
        }
        val ret = if (null == databaseValue) null else Gson().fromJson(
            databaseValue,
            TrainSplitJourneyModeModel::class.java
        )
        AppMethodBeat.o(946)
        return ret
    }

    override fun convertToDatabaseValue(entityProperty: TrainSplitJourneyModeModel?): String? {
        AppMethodBeat.i(947)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(entityProperty),
            this,
            changeQuickRedirect,
            false,
            19675,
            arrayOf<Class<*>>(TrainSplitJourneyModeModel::class.java)
        )
        if (result.isSupported) {
            val patched = result.result as String?
            AppMethodBeat.o(947)
            return patched
        }
        // Gson reads the model's fields by reflection, so renaming a field changes its JSON key
        // unless the model maps names otherwise. Text stored earlier then no longer fills that
        // field.
        val ret = if (null == entityProperty) null else Gson().toJson(entityProperty)
        AppMethodBeat.o(947)
        return ret
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
