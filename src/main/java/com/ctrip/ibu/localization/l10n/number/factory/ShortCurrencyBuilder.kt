/*
 * Formats a currency amount in short form. A large number is scaled down by a power of ten and
 * given a localized magnitude word through ShortNumberFormatter. The result is placed with the
 * currency symbol into the currency's format. Optional spans from the inherited style are then
 * applied to the number range and the symbol range. The style, numberBuilder and getCurrencySymbol
 * are inherited from CurrencyBuilder. When the style's currency code is empty, it is filled from
 * IBUCurrencyManager and stays set on the style for later calls.
 */
package com.ctrip.ibu.localization.l10n.number.factory

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils

import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.l10n.number.formatter.RealCurrencyFormatter
import com.ctrip.ibu.localization.l10n.number.formatter.ShortNumberFormatter
import com.ctrip.ibu.localization.l10n.number.formatter.old.L10nFormatHelper
import com.ctrip.ibu.localization.site.IBUCurrencyManager
import com.ctrip.ibu.localization.util.LogcatUtil

import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

class ShortCurrencyBuilder : CurrencyBuilder() {
    override fun localFormat(number: Number): Spanned {
        if (style.currencyCode.isNullOrEmpty()) {
            style.currencyCode = IBUCurrencyManager.getInstance().currentCurrency.name
        }
        val fNumber = number.toDouble()
        // Zero keeps factor 0 because log10(0) is negative infinity. Any other value passes its
        // decimal exponent, for example 3 for 4567.8, to adjustToMinumumFactor to choose the
        // scale.
        val factor = if (fNumber == 0.0) 0 else ShortNumberFormatter.adjustToMinumumFactor(floor(log10(abs(fNumber))).toInt())
        // Full-length text, kept as the result when the factor is not positive or the short
        // template is empty.
        var numberString = numberBuilder.localFormat(number).toString()
        if (factor > 0) {
            // For example, 4567.8 with factor 3 becomes 4.5678, which numberBuilder then rounds to
            // its fraction-digit settings.
            val reNumber = fNumber / 10.0.pow(factor.toDouble())
            val reNumberString = numberBuilder.localFormat(reNumber).toString()

            val shortNumberString: String? = ShortNumberFormatter.sharkValueWithFactor(factor)
            val shortNumberTemplate = ShortNumberFormatter.getShortNumberFormat()
            if (!TextUtils.isEmpty(shortNumberTemplate)) {
                numberString = SpannableString(java.lang.String.format(shortNumberTemplate, reNumberString, shortNumberString)).toString()
            }
        }
        val currencyFormat = RealCurrencyFormatter.getCurrencyFormat(style.currencyCode)
        var currencySymbol = getCurrencySymbol(style.currencyCode)
        // Outside debug builds, an empty symbol falls back to the currency code so the amount
        // still shows which currency it is in.
        if (!Shark.getConfiguration().isDebug && currencySymbol == "") {
            currencySymbol = style.currencyCode
        }
        var symbolPrefix = "-"
        // The minus sign is taken off the number and placed in front of the whole result. So "-12"
        // with symbol S gives "-" followed by the currency format filled with S and "12", which
        // keeps the sign ahead of the symbol.
        val negative = numberString.startsWith(symbolPrefix)
        if (negative) {
            numberString = numberString.substring(1)
        }
        var formattedString = java.lang.String.format(currencyFormat, currencySymbol, numberString)
        if (negative) {
            formattedString = "$symbolPrefix$formattedString"
        }

        val stringBuilder = SpannableStringBuilder(formattedString)
        //number spans
        val numberSpans = style.numberSpans
        if (!numberSpans.isNullOrEmpty()) {
            // Spans cover the first occurrence of the unsigned number text. If it is not found,
            // index is -1 and setSpan throws; the exception is logged and rethrown only in debug
            // builds.
            val index = formattedString.indexOf(numberString)
            val endIndex = index + numberString.length
            numberSpans.forEach {
                try {
                    stringBuilder.setSpan(it, index, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Exception) {
                    LogcatUtil.e("IBUCurrencyFormatter", e.message, e)
                    if (Shark.getConfiguration().isDebug) {
                        throw e
                    }
                }
            }
        }

        //symbol spans
        val symbolSpans = style.symbolSpans
        if (!symbolSpans.isNullOrEmpty()) {//将symbol标注出来
            // The symbol range is found with the symbol-plus-separator from L10nFormatHelper,
            // which is looked up separately from the currencySymbol used to build the string. An
            // empty result skips the symbol spans.
            val finalSymbol = L10nFormatHelper.getCurrencySymbolWithSeparator(style.currencyCode)
            if (!TextUtils.isEmpty(finalSymbol)) {
                val index = formattedString.indexOf(finalSymbol)
                val endIndex = index + finalSymbol.length
                symbolSpans.forEach {
                    try {
                        stringBuilder.setSpan(it, index, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } catch (e: Exception) {
                        LogcatUtil.e("IBUCurrencyFormatter", e.message, e)
                        if (Shark.getConfiguration().isDebug) {
                            throw e
                        }
                    }
                }
            }
        }
        return stringBuilder
    }
}
