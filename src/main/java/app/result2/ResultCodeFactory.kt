/*
 * Builds ResultCode values through an Int extension or a factory object.
 */
package app.result2

fun Int.create(that: String): ResultCode {
    return ResultCode(this, that)
}

object ResultCodeFactory {
    fun create(code: Int, name: String): ResultCode = code.create(name)
}
