package ctrip.android.imdomain.utils

import android.text.InputFilter
import android.widget.TextView

/**
 * Input filters for the chat kit's text widgets.
 */
object IMTextFilterUtil {

    /** Drops control characters other than line breaks and tabs from typed or set text. */
    private val specialFilter = InputFilter { source, start, end, _, _, _ ->
        var special = false
        for (i in start until end) {
            if (isSpecial(source[i])) {
                special = true
                break
            }
        }
        if (!special) {
            null
        } else {
            val sb = StringBuilder()
            for (i in start until end) {
                if (!isSpecial(source[i])) sb.append(source[i])
            }
            sb
        }
    }

    private fun isSpecial(c: Char): Boolean = Character.isISOControl(c) && c != '\n' && c != '\r' && c != '\t'

    @JvmStatic
    fun addSpecialFilter(textView: TextView?) {
        addInputFilter(textView, specialFilter)
    }

    /** Appends the filter to those the view already has, once. */
    @JvmStatic
    fun addInputFilter(textView: TextView?, filter: InputFilter?) {
        if (textView == null || filter == null) return
        val filters = textView.filters ?: arrayOf()
        if (filters.contains(filter)) return
        textView.filters = filters + filter
    }
}
