/*
 * Defines a source that maps a SharkDataModel to a translated string. The batch path calls
 * generateExtra once per batch and passes its result to getStringCustom for each model, which by
 * default ignores it and calls getString.
 */
package com.ctrip.ibu.localization.shark.datasource

import android.text.TextUtils
import androidx.annotation.Keep
import com.ctrip.ibu.localization.shark.SharkDataModel
import com.ctrip.ibu.localization.util.LogcatUtil
import com.ctrip.ibu.localization.util.isPlural
import com.ctrip.ibu.localization.util.toPlural

@Keep
internal interface ISharkDataSource {
    fun getString(model: SharkDataModel): String?

    fun generateExtra(models: Collection<SharkDataModel>, appId: String, locale: String): Any? {
        return null
    }

    fun getStringCustom(model: SharkDataModel, extra: Any?): String? {
        return getString(model)
    }

    /**
     * Resolves every model this source can serve; resolved models are removed from [models].
     */
    fun getBatchStrings(models: MutableCollection<SharkDataModel>, appId: String, locale: String): Map<SharkDataModel, String> {
        val start = System.currentTimeMillis()
        val map = mutableMapOf<SharkDataModel, String>()
        // The iterator lets resolved models be removed mid-loop; size is taken first for the log.
        val it = models.iterator()
        val size  = models.size

        val extra = generateExtra(models, appId, locale)

        while (it.hasNext()) {
            val model = it.next()

            val key = model.key
            var value: String? = null
            if (model.isPlural()) {
                val pluralModel = model.toPlural()
                // The plural key goes first, but only if it differs from the base key; a null or
                // empty result falls back to the base key below.
                if (pluralModel.key != key) value = getStringCustom(pluralModel, extra)
            }
            if (TextUtils.isEmpty(value)) {
                value = getStringCustom(model, extra)
            }

            // An empty but non-null string still counts as resolved.
            if (value != null) {
                map[model] = value
                it.remove()
            }
        }

        val cost = System.currentTimeMillis().minus(start)
        LogcatUtil.i("SharkCore", "getBatchStrings From ${javaClass.simpleName}: size = $size,cost=$cost")
        return map
    }
}
