/*
 * Serializable description of a bubble: a title, an ImageUrl background and four cap-inset values.
 */
package com.eltatro.common.business.home.model.home

import java.io.Serializable

/**
 * The insets default to 0, unlike the nullable title and background.
 */
data class BubbleItem (
        var title: String? = null,
        var backgroundUrl: ImageUrl? = null,
        var capInsetsTop: Int = 0,
        var capInsetsBottom: Int = 0,
        var capInsetsLeft: Int = 0,
        var capInsetsRight: Int = 0

) : Serializable
