/*
 * Holds one verification result as nullable string fields. It is serializable, and its toString
 * renders it as JSON through ISJsonUtil. getValueStr flattens a list of rectangles into a
 * bracketed list of their center coordinates, with each coordinate converted by the given scale
 * factors.
 */
package ctrip.android.view.slideviewlib.common.model

import android.graphics.Rect
import ctrip.android.view.slideviewlib.util.ISJsonUtil
import java.io.Serializable
import java.util.Arrays
import java.util.TimeZone

data class VerifyMsgModel @JvmOverloads constructor(
        @JvmField var slidingTime: String? = null,
        @JvmField var slidingTrack: String? = null,
        @JvmField var timezone: String? = "${Math.abs(TimeZone.getDefault().rawOffset / (60 * 1000)) * -1}",
        @JvmField var value: String? = null,
        @JvmField var inputTime: String? = null,
        @JvmField var cost: String? = null,
        @JvmField var offset: String? = null,
        @JvmField var dataStr: String? = null,
        @JvmField var stt: String? = null
) : Serializable {

    fun getValueStr(rectList: ArrayList<Rect>?, scaleW: Float, scaleH: Float): String {
        // A null or empty list leaves values null, and Arrays.toString(null) then returns "null".
        val values = if (rectList != null && rectList.size > 0) {
            val size = rectList.size
            val valueStringArray = arrayOfNulls<String>(size * 2) // rectList的元素值乘2
            var index = 0
            for (i in 0 until size) {
                val rect: Rect = rectList[i]
                // A positive scaleW divides both coordinates by the scales; otherwise it
                // multiplies by them. For example, left 10, width 20 and scaleW 2 give "10.0".
                // Halving the width uses integer division, so a width of 21 adds 10.
                if (scaleW > 0) {
                    valueStringArray[index++] = "${(rect.left + rect.width() / 2) / (scaleW)}" //x
                    valueStringArray[index++] = "${(rect.top + rect.height() / 2) / (scaleH)}" // y
                } else {
                    valueStringArray[index++] = "${(rect.left + rect.width() / 2) * (scaleW)}" //x
                    valueStringArray[index++] = "${(rect.top + rect.height() / 2) * (scaleH)}" // y
                }
            }
            valueStringArray
        } else {
            null
        }
        // The result has the form "[x1, y1, x2, y2, ...]", with two entries per rectangle.
        return Arrays.toString(values)
    }

    override fun toString(): String {
        return ISJsonUtil.toJson(this)
    }
}
