/*
 * Has the same fields and defaults as ImageUrl (nullable url and darkUrl), but is a separate
 * Serializable type.
 */
package com.eltatro.common.business.home.model.home

import java.io.Serializable

data class UrlItem(

        var url: String? = null,
        var darkUrl: String? = null

): Serializable
