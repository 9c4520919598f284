/*
 * Logs the low price line distance through logger.d.
 */
package com.ctrip.ibu.flight.widget.view

suspend fun logLowPriceDistance(distance: Int) {
    logger.d(" ${"[vLowPriceLine] distance: $distance"}")
}
