/*
 * Formats a number in short form. When the scale factor is positive, the value is divided by ten
 * to that power and followed by a localized magnitude word from ShortNumberFormatter's template;
 * otherwise it is formatted in full. Fraction, rounding and grouping options are forwarded to an
 * internal NumberBuilder and apply to both the full and the scaled text.
 */
package com.ctrip.ibu.localization.l10n.number.factory

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

import com.ctrip.ibu.localization.l10n.number.formatter.ShortNumberFormatter

import java.math.RoundingMode

import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

class ShortNumberBuilder : NumberContract {
    private val numberBuilder = NumberBuilder()

    override fun maximumFractionDigits(maximumFractionDigits: Int): ShortNumberBuilder {
        numberBuilder.maximumFractionDigits(maximumFractionDigits)
        return this
    }

    override fun minimumFractionDigits(minimumFractionDigits: Int): ShortNumberBuilder {
        numberBuilder.minimumFractionDigits(minimumFractionDigits)
        return this
    }

    override fun setRoundMode(roundingMode: RoundingMode?): ShortNumberBuilder {
        numberBuilder.setRoundMode(roundingMode)
        return this
    }

    override fun localFormat(number: Number): Spanned {
        val reNumber = number.toDouble()
        val factor = if (reNumber == 0.0) 0 else ShortNumberFormatter.adjustToMinumumFactor(floor(log10(abs(reNumber))).toInt())
        // A factor of 0 or below, which includes zero input, returns the full-length format
        // directly.
        if (factor <= 0) {
            return numberBuilder.localFormat(number)
        }
        var numberString = numberBuilder.localFormat(number)

        // Shadows the parameter. For example, 2500000 with factor 6 gives 2.5.
        val number = reNumber / 10.0.pow(factor.toDouble())
        val text = numberBuilder.localFormat(number).toString()
        val shortNumberString = ShortNumberFormatter.sharkValueWithFactor(factor)
        val shortNumberTemplate = ShortNumberFormatter.getShortNumberFormat()
        // If the template is empty, the full-length format computed above is returned instead.
        if (!TextUtils.isEmpty(shortNumberTemplate)) {
            numberString = SpannableString(String.format(shortNumberTemplate!!, text, shortNumberString))
        }

        return numberString
    }

    override fun groupWithSymbol(flag: Boolean): ShortNumberBuilder {
        numberBuilder.groupWithSymbol(flag)
        return this
    }
}
