/*
 * Stores an integer x and y pair packed into a single Long inside an inline value class. The
 * top-level Point factory packs the pair, and the private helpers unpack it for the x and y
 * getters. The arithmetic operators unpack both axes, compute each one separately and repack the
 * result.
 */
package com.ctrip.ibu.flight.tools.extensions

import kotlin.PublishedApi
import kotlin.math.roundToInt

@JvmInline
value class Point internal constructor(
    @PublishedApi
    internal val packedValue: Long
) {

    companion object {

        val Zero: Point = Point(0, 0)

    }

    val x: Int get() = unpackInt1(packedValue)

    val y: Int get() = unpackInt2(packedValue)

    operator fun component1(): Int = x

    operator fun component2(): Int = y

    /**
     * Returns a copy of this [Point] instance optionally overriding the
     * x or y parameter
     */
    fun copy(
        x: Int = this.x, y: Int = this.y
    ): Point = Point(x, y)

    // Arithmetic operators

    operator fun div(operand: Float): Point = Point(
        (x / operand).roundToInt(),
        (y / operand).roundToInt()
    )

    operator fun minus(other: Point): Point = Point(
        x - other.x,
        y - other.y
    )

    operator fun plus(other: Point): Point = Point(
        x + other.x,
        y + other.y
    )

    /**
     * Kotlin's % keeps the dividend's sign, so (-7, 7) % 3 gives (-1, 1). An operand of 0 throws
     * ArithmeticException.
     */
    operator fun rem(operand: Int): Point = Point(
        x % operand, y % operand
    )

    operator fun times(operand: Float): Point = Point(
        (x * operand).roundToInt(),
        (y * operand).roundToInt()
    )

    operator fun unaryMinus(): Point = Point(
        -x, -y
    )

    override fun toString(): String = "(" + x.toString() + ", " + y.toString() + ')'
}

fun Point(
    x: Int, y: Int
): Point {
    // x fills the high 32 bits. y is masked to the low 32 bits because a negative y would
    // otherwise sign-extend over x. For example, Point(1, -1) packs to 0x1FFFFFFFF, and unpacking
    // gives back 1 and -1.
    return Point((y.toLong() and 0xFFFFFFFFL) or (x.toLong() shl 32))
}

private inline fun packInts(val1: Int, val2: Int): Long =
    (val2.toLong() and 0xFFFFFFFFL) or (val1.toLong() shl 32)

/**
 * The arithmetic right shift keeps x's sign.
 */
private inline fun unpackInt1(value: Long): Int = (value shr 32).toInt()

/**
 * Truncating to Int restores y's sign from bit 31.
 */
private inline fun unpackInt2(value: Long): Int = (value and 0xFFFFFFFFL).toInt()
