/*
 * Contract turning a string resource id and arguments into text.
 */
package common.util

/**
 *  字符串格式化
 */
interface StringFormatter {
    fun format(resId: Int, vararg args: Any): String
}
