/*
 * Provides the seven localized weekday abbreviations, each fetched from string resources and
 * exposed through its own getter. Callers pick a day by method name, since this object offers no
 * lookup by index or by date.
 */
package app.config2

import com.eltatro.train.R
import app.localization.StringResources

//星期缩写
object WeekdayAbbreviations {

    /**
     * All seven are read together the first time the object is touched, so the first call to any
     * getter loads every abbreviation and later calls return the same cached strings.
     */
    private val monday: String = StringResources.getString(R.string.key_train_week_monday_abridge)
    private val tuesday: String = StringResources.getString(R.string.key_train_week_tuesday_abridge)
    private val wednesday: String = StringResources.getString(R.string.key_train_week_wednesday_abridge)
    private val thursday: String = StringResources.getString(R.string.key_train_week_thursday_abridge)
    private val friday: String = StringResources.getString(R.string.key_train_week_friday_abridge)
    private val saturday: String = StringResources.getString(R.string.key_train_week_saturday_abridge)
    private val sunday: String = StringResources.getString(R.string.key_train_week_sunday_abridge)

    fun getFriday(): String {
        return friday
    }

    fun getMonday(): String {
        return monday
    }

    fun getSaturday(): String {
        return saturday
    }

    fun getSunday(): String {
        return sunday
    }

    fun getThursday(): String {
        return thursday
    }

    fun getTuesday(): String {
        return tuesday
    }

    fun getWednesday(): String {
        return wednesday
    }

}
