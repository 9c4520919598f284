/*
 * Fills a request's text with the model's arguments. Number arguments are first turned into
 * localized strings through L10nNumberManager, and String.format then builds the result. A
 * formatting exception is reported to SharkCore.observer rather than thrown.
 */
package com.ctrip.ibu.localization.shark

import com.ctrip.ibu.localization.l10n.number.L10nNumberManager
import com.ctrip.ibu.localization.l10n.number.factory.NumberFormatFactory
import com.ctrip.ibu.localization.shark.SharkFilterManager.SharkRequest
import java.util.regex.Pattern

class SharkFormatterFilter private constructor() : SharkFilter {

    companion object {
        val instance get() = instanceLazy
        private val instanceLazy by lazy { SharkFormatterFilter() }
    }

    private val regex = ""
    private val pattern = Pattern.compile(regex)
    private val replacement = "$1%%"

    override fun execute(request: SharkRequest) {
        val model = request.model
        val key = model.key
        val argList = arrayListOf<Any?>()

        // A null arguments list leaves argList empty, so the text is left unformatted.
        model.arguments?.forEach {
                if(it is Number) {
                    // Numbers reach String.format as strings, so in the template they match %s
                    // specifiers.
                    argList.add(L10nNumberManager.format(it, NumberFormatFactory.numberBuilder()).toString())
                }
                else {
                    argList.add(it)
                }
        }

        val argArr = argList.toTypedArray()
        // Nothing changes when there are no arguments or the first one is null, for example
        // arguments [null, 3].
        if (argArr.isNotEmpty() && argArr.first() != null) {
            try {
                if (request.rawValue?.contains('%') == true) {
                    val matcher = request.rawValue?.let { pattern.matcher(it) }
                    if (matcher?.find() == true) {
                        // Each match becomes its first capture group followed by a literal %%,
                        // which String.format renders as one %.
                        request.rawValue = matcher.replaceAll(replacement)
                    }
                }

                when {
                    // Keys that start with "key." format the raw value. Any other key is used
                    // itself as the format template.
                    key.startsWith("key.") -> request.rawValue =
                        request.rawValue?.let { String.format(it, *argArr) }
                    else -> request.rawValue = String.format(model.key, *argArr)
                }
            } catch (excption: Exception) {
                // On failure rawValue keeps its last assignment, which may be the escaped text
                // from replaceAll.
                SharkCore.observer.sharkCoreDidGetFormatErrorResult(request.rawValue, model)
            }
        }
    }
}
