/*
 * Writes debug lines through one shared logger, putting an optional bracketed label before each
 * message.
 */
package com.ctrip.ibu.flight.widget.view

import com.ctrip.ibu.utility.log.Logger

internal val logger = Logger("FlightPriceTrendView")

internal fun log(label: String? = null, msg: () -> String) {
    val labelPrefix = label?.let { "[$label] " } ?: ""
    logger.d("$labelPrefix ${msg()}")
}
