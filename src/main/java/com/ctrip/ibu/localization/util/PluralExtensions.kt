/*
 * Extension helpers that turn a SharkDataModel into its plural form. A model counts as plural when
 * it has arguments. toPlural appends to the key the suffix that sharkPluralLogic picks for the
 * first numeric argument.
 */
package com.ctrip.ibu.localization.util

import com.ctrip.ibu.localization.l10n.entity.L10nNumberSpannableString
import com.ctrip.ibu.localization.shark.SharkDataModel
import com.ctrip.ibu.localization.shark.sharkPluralLogic

fun SharkDataModel.isPlural(): Boolean {
    return !arguments.isNullOrEmpty()
}

fun SharkDataModel.toPlural(): SharkDataModel {
    val number = this.pluralNumber
    // For example, locale en_US gives language en.
    val language = this.locale.split('_').first()
    val numberSuffix = number?.let { sharkPluralLogic(language).suffix(it).toString() } ?: ""
    return this.newInstanceByNewKey(this.key + numberSuffix)
}

val SharkDataModel.pluralNumber: Number?
    get() {
        //todo 假设n在第一个
        this.arguments?.forEach {
            // Null arguments are skipped; the first Number or L10nNumberSpannableString wins.
            if (it == null) {
                return@forEach
            }

            if (it is Number) {
                return it
            }

            if (it is L10nNumberSpannableString) {
                return it.number
            }
        }
        return null
    }

@JvmName("pluralNumberOf")
fun getPluralNumber(model: SharkDataModel): Number? = model.pluralNumber
