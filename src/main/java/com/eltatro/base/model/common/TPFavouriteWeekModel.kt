/*
 * Stores one weekday as an int type plus a selected flag. The helpers map a type to its
 * abbreviation from WeekdayAbbreviations or test it against one day. Every helper works on its
 * argument, not on this object's fields.
 */
package com.eltatro.base.model.common

import com.eltatro.base.model.business.TrainPalBaseModel
import com.tencent.matrix.trace.core.AppMethodBeat
import app.config2.WeekdayAbbreviations

/**
 * Weekday types: 1 = Monday ... 7 = Sunday.
 **/
class TPFavouriteWeekModel:TrainPalBaseModel() {

    /**
     * A new instance is unselected and has type 1.
     */
    var isSelected:Boolean = false
    var type:Int = 1

    /**
     * Returns a new instance and leaves the receiver untouched. type is not range-checked, so
     * create(9, true) stores 9 and later maps to an empty string.
     */
    fun create(type:Int,isSelected:Boolean):TPFavouriteWeekModel {
        AppMethodBeat.i(4498);
        var model = TPFavouriteWeekModel()
        model.type = type
        model.isSelected = isSelected

        AppMethodBeat.o(4498);
        return model
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        AppMethodBeat.i(4500);
        val clone = super.clone();
        AppMethodBeat.o(4500);
        return clone;
    }

    /**
     * Uses the weekType argument, not the type field. Any value outside 1..7, such as 0 or 8,
     * matches no branch and returns "".
     */
    fun getWeekByType(weekType:Int):String {
        AppMethodBeat.i(4499);
        var str = ""
        when (weekType) {
            1 -> {
                str = WeekdayAbbreviations.getMonday()
            }
            2 -> {
                str = WeekdayAbbreviations.getTuesday()
            }
            3 -> {
                str = WeekdayAbbreviations.getWednesday()
            }

            4 -> {
                str = WeekdayAbbreviations.getThursday()
            }
            5 -> {
                str = WeekdayAbbreviations.getFriday()
            }
            6 -> {
                str = WeekdayAbbreviations.getSaturday()
            }
            7 -> {
                str = WeekdayAbbreviations.getSunday()
            }
        }
        AppMethodBeat.o(4499);
        return str
    }

    /**
     * These compare only the argument; for example, isMonday(1) is true, and a model's own day
     * needs isMonday(model.type).
     */
    public fun isMonday(weekType:Int):Boolean{
        return 1 == weekType
    }
    public fun isTuesday(weekType:Int):Boolean{
        return 2 == weekType
    }
    public fun isWednesday(weekType:Int):Boolean{
        return 3 == weekType
    }
    public fun isThursday(weekType:Int):Boolean{
        return 4 == weekType
    }
    public fun isFriday(weekType:Int):Boolean{
        return 5 == weekType
    }
    public fun isSaturday(weekType:Int):Boolean{
        return 6 == weekType
    }
    public fun isSunday(weekType:Int):Boolean{
        return 7 == weekType
    }

}
