/*
 * Edit text that strips every regex match from its content as the user types. setLimitInput
 * installs a single watcher and replaces any earlier one. onDetachedFromWindow removes that
 * watcher, so the filter must be set again after the view is reattached.
 */
package com.ctrip.ibu.flight.widget.baseview

import android.content.Context
import android.util.AttributeSet
import com.ctrip.ibu.flight.widget.EditTextCompat
import com.ctrip.ibu.flight.widget.listener.FlightSimpleTextWatcher
import java.util.regex.Pattern

class FlightEditTextCompat : EditTextCompat {

    private var textWatcher: FlightSimpleTextWatcher? = null

    override fun defaultSharkApplicationId(): String {
        return "37777"
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        textWatcher?.run {
            removeTextChangedListener(this)
            textWatcher = null
        }
    }

    /**
     * 自身提供筛选功能，移除输入中匹配正则的字符
     * @param regEx 正则表达式
     */
    fun setLimitInput(regEx: String?) {
        // A null or empty pattern returns early and leaves any earlier filter in place.
        if (regEx.isNullOrEmpty()) return
        textWatcher?.let { removeTextChangedListener(it) }
        getTextWatcher(regEx).also {
            addTextChangedListener(it)
            textWatcher = it
        }
    }

    private fun getTextWatcher(regEx: String) = object : FlightSimpleTextWatcher() {

        // Filters the whole current text, not only the change. With pattern "[0-9]", "ab1" becomes
        // "ab" and the cursor moves to the end. The setText call fires this method again, but the
        // text is then unchanged, so it stops.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val text = this@FlightEditTextCompat.text.toString()
            val sText = stringFilter(text)
            if (text != sText) {
                setText(sText)
                setSelection(sText.length)
            }
        }

        private fun stringFilter(str: CharSequence): String {
            val pattern = Pattern.compile(regEx)
            val matcher = pattern.matcher(str)
            // trim also removes leading and trailing spaces that the pattern does not match. The
            // pattern is compiled on every call, so an invalid one throws only at the first text
            // change.
            return matcher.replaceAll("").trim()
        }
    }
}
