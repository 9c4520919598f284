/*
 * Holds an optional mutable list of AtmosphereItem; it stays null until assigned, and the class is
 * serializable.
 */
package com.eltatro.common.business.home.model.home

import java.io.Serializable

data class HomeTagModel(

        var atmosphereList: MutableList<AtmosphereItem>? = null

): Serializable
