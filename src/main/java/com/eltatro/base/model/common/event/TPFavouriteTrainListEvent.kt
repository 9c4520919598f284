/*
 * An event carrying only an action string, which throws if read before it is assigned.
 */
package com.eltatro.base.model.common.event

class TPFavouriteTrainListEvent{
    lateinit var action:String
}
