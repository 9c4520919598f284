/*
 * Rounds a double to scale decimals, half up: 1.25.roundUp(1) gives 1.3.
 */
package com.ctrip.ibu.flight.tools.extensions

import java.math.BigDecimal

fun Double.roundUp(scale: Int):Double{
    return BigDecimal(this).setScale(scale, BigDecimal.ROUND_HALF_UP).toDouble()
}
