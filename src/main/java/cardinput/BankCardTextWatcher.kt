/*
 * Formats card-number input into four-digit groups separated by spaces and keeps the cursor near
 * where the user typed. beforeTextChanged clears rawText and counts the spaces already present.
 * onTextChanged copies the changed text into rawText and may set formatPending. afterTextChanged
 * then rebuilds rawText with spaces and writes it back to the EditText. The three callbacks share
 * rawText, spaceCount and formatPending, so each edit relies on them running in that order.
 */
package cardinput

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.widget.EditText
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 银行卡号输入时每四位插入一个空格
 */
class BankCardTextWatcher(etBankNum: EditText) : TextWatcher {
    private val editText: EditText
    private var beforeLength = 0
    private var currentLength = 0
    private val rawText: StringBuffer
    /**
     * Set only when the length changed, is above 3, and formatting was not already pending. The
     * last condition matters because setText in afterTextChanged re-enters the callbacks while
     * formatPending is still true, so the nested edit clears the flag instead of formatting again.
     */
    private var formatPending = false
    private var cursorPos = 0
    private var spaceCount = 0
    private var chars: CharArray? = null

    override fun afterTextChanged(s: Editable?) {
        if (PatchProxy.proxy(arrayOf<Any?>(s), this, changeQuickRedirect, false, 47324, arrayOf<Class<*>>(Editable::class.java)).isSupported) {
            return
        }
        if (formatPending) {
            cursorPos = editText.selectionEnd
            var i = 0
            /* delete redundant spaces */
            while (i < rawText.length) {
                // After a deletion, i is stepped back so the character that shifted into position
                // i is checked too.
                if (rawText[i] == ' ') {
                    rawText.deleteCharAt(i)
                    i--
                }
                i++
            }
            /* insert group spaces */
            var insertedCount = 0
            var i2 = 0
            while (i2 < rawText.length) {
                // The positions already count earlier inserted spaces: four digits, a space and
                // four more digits put the next space at index 9. For example, "123456789" becomes
                // "1234 5678 9".
                if (i2 == 4 || i2 == 9 || i2 == 14 || i2 == 19) {
                    rawText.insert(i2, ' ')
                    insertedCount++
                }
                i2++
            }
            /* cursor moves by the number of newly added spaces */if (insertedCount > spaceCount) {
                // Only newly added spaces move the cursor. Typing a fifth digit into "1234" gives
                // spaceCount 0 and insertedCount 1, so the cursor goes from 5 to 6. When there are
                // fewer spaces than before, the cursor stays where it was.
                cursorPos += insertedCount - spaceCount // move the cursor
            }
            chars = CharArray(rawText.length)
            rawText.getChars(0, rawText.length, chars, 0)
            val newStr = rawText.toString()
            /* in case of index (pos+1) out of String index error*/if (cursorPos + 1 > newStr.length) {
                cursorPos = newStr.length
            } else if (cursorPos - 1 < 0) {
                cursorPos = 0
            }
            editText.setText(newStr)
            val etable = editText.text
            try {
                Selection.setSelection(etable, cursorPos)
            } catch (e: Exception) {
                Selection.setSelection(etable, editText.selectionEnd)
                e.printStackTrace()
            }
            formatPending = false
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        val srcArray = arrayOf<Any>(s, Integer.valueOf(start), Integer.valueOf(count), Integer.valueOf(after))
        val srcParams = arrayOf<Class<*>>(CharSequence::class.java, Integer.TYPE, Integer.TYPE, Integer.TYPE)
        if (PatchProxy.proxy(srcArray, this, changeQuickRedirect, false, 47322, srcParams).isSupported) {
            return
        }
        beforeLength = s.length
        if (rawText.isNotEmpty()) {
            rawText.delete(0, rawText.length)
        }
        spaceCount = 0
        for (i in 0 until s.length) {
            if (s[i] == ' ') {
                ++spaceCount
            }
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val srcArray = arrayOf<Any>(s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count))
        val srcParams = arrayOf<Class<*>>(CharSequence::class.java, Integer.TYPE, Integer.TYPE, Integer.TYPE)
        if (PatchProxy.proxy(srcArray, this, changeQuickRedirect, false, 47323, srcParams).isSupported) {
            return
        }
        currentLength = s.length
        rawText.append(s.toString())
        formatPending = currentLength != beforeLength && currentLength > 3 && !formatPending
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        editText = etBankNum
        rawText = StringBuffer()
    }
}
