/*
 * Wraps an optional HomeTagModel; it is null by default and serializable through Java
 * serialization.
 */
package com.eltatro.common.business.home.model.home

import java.io.Serializable

data class HomePageSearchTag (

        val data: HomeTagModel? = null

): Serializable
