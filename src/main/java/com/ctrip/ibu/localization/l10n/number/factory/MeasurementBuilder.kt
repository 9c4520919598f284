/*
 * Formats a number together with a measurement unit. The setters store fraction, rounding and
 * grouping options on an internal NumberBuilder and record the unit type. localFormat then formats
 * the number, looks up the unit text and its template through Shark, and fills the template with
 * both. Every setter returns this so calls can be chained. localFormat reads the current state on
 * each call, so all options must be set before it runs.
 */
package com.ctrip.ibu.localization.l10n.number.factory

import android.text.SpannableString
import android.text.Spanned

import com.ctrip.ibu.localization.Shark

import java.math.RoundingMode
import java.util.NoSuchElementException

class MeasurementBuilder : MeasurementContract {
    private val numberBuilder = NumberBuilder()
    /**
     * Matched case-insensitively against MeasurementSharkEnum.type. If left empty it matches NONE,
     * whose type is also empty, so no mismatch is reported.
     */
    private var measurementType: String = ""

    override fun measurementType(type: String): MeasurementBuilder {
        measurementType = type
        return this
    }

    override fun maximumFractionDigits(maximumFractionDigits: Int): MeasurementBuilder {
        numberBuilder.maximumFractionDigits(maximumFractionDigits)
        return this
    }

    override fun minimumFractionDigits(minimumFractionDigits: Int): MeasurementBuilder {
        numberBuilder.minimumFractionDigits(minimumFractionDigits)
        return this
    }

    override fun setRoundMode(roundingMode: RoundingMode?): MeasurementBuilder {
        numberBuilder.setRoundMode(roundingMode)
        return this
    }

    override fun groupWithSymbol(flag: Boolean): MeasurementBuilder {
        numberBuilder.groupWithSymbol(flag)
        return this
    }

    override fun localFormat(number: Number?): Spanned {
        val localNumber = numberBuilder.localFormat(number)
        val measurementSharkKeyValue = MeasurementSharkEnum.from(measurementType)
        val unit = Shark.getStringWithAppid("6002", measurementSharkKeyValue.sharkKey)
        val format = Shark.getStringWithAppid("6002", measurementSharkKeyValue.toTemplateSharkKey())
        // The template uses positional arguments, so the number is always argument 1 and the unit
        // argument 2, whatever order they take in the localized text.
        return SpannableString(java.lang.String.format(parseTemplate(format), localNumber, unit))
    }

    private fun parseTemplate(template: String): String {
        return template.replace("NUMBER", "%1\$s").replace("UNIT", "%2\$s").replace("SPACE", "\u00A0").replace("_", "")
    }


    enum class MeasurementSharkEnum constructor(val sharkKey: String, val type: String) {
        NONE("key.measurement.type.error", ""),
        CELSIUS("key.temperature.celsius.symbol", "CELSIUS"),
        FAHRENHEIT("key.temperature.fahrenheit.symbol", "FAHRENHEIT"),
        KILOMETER("key.units.metric.distance", "KILOMETER"),
        METER("key.units.metric.distance.meter", "METER"),
        SQUAREMETER("key.units.metric.area", "SQUAREMETER"),
        KILOGRAM("key.units.metric.weight.kilogram", "KILOGRAM"),
        MILE("key.units.imperial.distance", "MILE"),
        FEET("key.units.imperial.distance.feet", "FEET"),
        SQUAREFEET("key.units.imperial.area", "SQUAREFEET"),
        POUND("key.units.imperial.weight.pound", "POUND"),
        PERCENT("key.units.percent", "PERCENT"),
        CENTIMETER("key.units.metric.distance.centimeter", "CENTIMETER"),
        INCH("key.units.imperial.distance.inch", "INCH");

        fun toTemplateSharkKey(): String {
            // For example, CELSIUS gives "key.temperature.celsius.symbol.template".
            return "$sharkKey.template"
        }

        companion object {
            /**
             * Returns the earliest declared constant whose type matches ignoring case, so
             * "celsius" gives CELSIUS. When nothing matches, first throws NoSuchElementException.
             * That exception is reported and NONE is returned, so localFormat still has keys to
             * look up.
             */
            fun from(type: String): MeasurementSharkEnum {
                return try {
                    MeasurementSharkEnum.values().first { type.equals(it.type, ignoreCase = true) }
                } catch (e: NoSuchElementException) {
                    Shark.getConfiguration().log.report("ibu.l10n.get.measurement.type.mismatch", e)
                    NONE
                }
            }
        }
    }
}
