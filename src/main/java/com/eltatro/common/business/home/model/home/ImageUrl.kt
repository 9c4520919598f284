/*
 * Pairs a url with a darkUrl; both are nullable and default to null.
 */
package com.eltatro.common.business.home.model.home

import java.io.Serializable

data class ImageUrl(

        var url: String? = null,
        var darkUrl: String? = null

): Serializable
