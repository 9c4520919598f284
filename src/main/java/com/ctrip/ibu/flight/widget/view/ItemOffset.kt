/*
 * An inline wrapper around an Int offset, with two preset constants: -1 and Int.MAX_VALUE shifted
 * right by one.
 */
package com.ctrip.ibu.flight.widget.view

@JvmInline
value class ItemOffset(val value: Int) {
    companion object {
        val outStart = ItemOffset(-1)
        val outEnd = ItemOffset(Int.MAX_VALUE shr 1)
    }
}
