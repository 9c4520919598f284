/*
 * Resolves a plural-aware value by appending a suffix chosen from the model's plural number and
 * language to the key, then searching the data sources for that key. If the suffixed lookup is
 * empty, it searches again with the plain key. Each lookup result is reported to the SharkCore
 * observer.
 */
package com.ctrip.ibu.localization.shark.model

import android.text.TextUtils
import com.ctrip.ibu.localization.shark.SharkCore
import com.ctrip.ibu.localization.shark.SharkDataModel
import com.ctrip.ibu.localization.shark.sharkPluralLogic
import com.ctrip.ibu.localization.util.getPluralNumber

internal class PluralAccessModel : SharkAccessModel {
    /**
     * These fields hold the intermediate values of the most recent call, and each call overwrites
     * them.
     */
    var pluralNumber: Number? = null
    lateinit var languageCode: String
    lateinit var pluralSuffix: String
    lateinit var pluralKey: String

    override fun getSharkValue(model: SharkDataModel): String? {
        pluralNumber = getPluralNumber(model)
        // The language is the locale text before the first underscore: "en_US" gives "en", and a
        // locale with no underscore is used whole.
        languageCode = model.locale.split('_')[0]
        // With no plural number the suffix is empty, so the plural key equals the original key.
        pluralSuffix = if (pluralNumber != null) sharkPluralLogic(languageCode).suffix(pluralNumber!!).toString() else ""
        pluralKey = model.key + pluralSuffix
        var newItem = model.newInstanceByNewKey(pluralKey)
        var obj = super.getSharkValue(newItem)
        SharkCore.observer.sharkCoreDidGetPluralResult(obj, newItem)

        // Fall back to the original key when no plural form is found
        if (TextUtils.isEmpty(obj)) {
            obj = super.getSharkValue(model)
            SharkCore.observer.sharkCoreDidGetPluralResult(obj, model)
        }
        return obj
    }
}
