/*
 * Holds integer codes, 0 through 18, each naming one kind of home-screen change: initial load, tab
 * switch, station edits, search type, dates, passengers, Garvoria add or delete, and currency
 * switch.
 */
package com.eltatro.common.business.home.helper

class HomeConfig {

    /**
     * The values are distinct and consecutive from Init = 0, so one code can be told from another
     * with a plain == or a when branch.
     */
    object ChangeType {
        const val Init = 0
        const val TrainTab = 1
        const val CoachTab = 2
        const val Station_Origin = 3
        const val Station_Destination = 4
        const val Station_Via = 5
        const val Station_Avoid = 6
        const val Station_Via_Avoid_Clear = 7
        const val Station_Switch = 8
        const val SearchType_Single = 9
        const val SearchType_Return = 10
        const val SearchType_OpenReturn = 11
        const val SearchType_Season = 12
        const val Date_Outward = 13
        const val Date_Inward = 14
        const val Passenger = 15
        const val Garvoria_Add = 16
        const val Garvoria_Delete = 17
        const val Switch_Currency = 18
    }

}
