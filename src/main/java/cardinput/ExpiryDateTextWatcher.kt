/*
 * Formats expiry-date input as MM/yy and rejects months or years that cannot be valid.
 * beforeTextChanged records the length before an edit, and onTextChanged adds a leading 0 or the
 * '/' separator as the month is typed. afterTextChanged checks a one-character addition against
 * the position it landed in and hands larger additions to formatExpiry. Corrections are staged in
 * pendingText and written back with this watcher removed, so setText does not call it again.
 * currentYear and currentMonth are read once at construction, so the accepted range stays fixed
 * while the watcher lives.
 */
package cardinput

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import ctrip.android.pay.base.util.PayTraceUtil
import java.util.Calendar
import java.util.regex.Pattern

/**
 * 有效期输入格式化为 MM/yy
 */
class ExpiryDateTextWatcher(payEditText: EditText) : TextWatcher {

    private val currentYear: Int
    private val currentMonth: Int

    init {
        // Takes the two-digit year from characters 2-3 of yyyyMM and the month from characters
        // 4-5, so "202406" gives 24 and 6.
        currentYear = parseIntOrNegative(getCurrentYearMonth().substring(2, 4))
        currentMonth = parseIntOrNegative(getCurrentYearMonth().substring(4, 6))
    }

    private val editText: EditText = payEditText
    private var beforeLength = 0
    /**
     * null means the field is left as typed, and an empty string clears it.
     */
    private var pendingText: String? = ""

    /**
     * Handles multi-character growth such as paste. After '/' is removed, three or more characters
     * are kept as MM/y only if the month is 01-12. The year's first digit must lie in
     * currentYear/10..(currentYear+25)/10, and a two-digit year must lie in
     * currentYear..currentYear+25. Otherwise the field is cleared. With currentYear 24 that means
     * first digit 2-4 and year 24-49. Exactly two digits get a trailing '/'. Non-numeric text or
     * one digit leaves pendingText null, so nothing is rewritten.
     */
    private fun formatExpiry(contentInfo: String) {
        if (PatchProxy.proxy(arrayOf<Any>(contentInfo), this, changeQuickRedirect, false, 47328, arrayOf<Class<*>>(String::class.java)).isSupported) {
            return
        }
        val oldStr = contentInfo.replace("/", "")
        val inputLen = oldStr.length
        try {
            if (inputLen > 2) {
                var check = Pattern.compile("^(0[1-9]|1[0-2])$").matcher(oldStr.substring(0, 2)).matches()
                val monthStr = oldStr.substring(0, 2)
                val yearStr = oldStr.substring(2, oldStr.length)
                val firstYearDigit = yearStr.substring(0, 1).toInt()
                val year = yearStr.toInt()
                if (firstYearDigit < currentYear / 10 || firstYearDigit > (currentYear + 25) / 10) {
                    check = false
                }
                if (yearStr.length == 2) {
                    if (year < currentYear || year > currentYear + 25) {
                        check = false
                    }
                }
                if (check) {
                    // With currentYear 24, pasting "1230" passes the month check and both year
                    // checks, giving "12/30".
                    pendingText = "$monthStr/$year"
                } else {
                    pendingText = ""
                }
            } else if (inputLen == 2) {
                pendingText = "$oldStr/" // append the separator after a two-digit month
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    override fun afterTextChanged(s: Editable) {
        if (PatchProxy.proxy(arrayOf<Any>(s), this, changeQuickRedirect, false, 47327, arrayOf<Class<*>>(Editable::class.java)).isSupported) {
            return
        }
        if (editText.text == null) {
            return
        }
        val newValue = s.toString()
        val inputLen: Int
        pendingText = null // clear
        inputLen = newValue.length - beforeLength
        // Handles a net growth of exactly one character.
        if (inputLen == 1) {
            if (newValue.length == 2) {
                // Rejects a second digit that makes an impossible month: "00" and "13" to "19", or
                // a non-digit after 1, fall back to the first digit.
                if (newValue.startsWith("0") && newValue.endsWith("0")) {
                    pendingText = newValue.substring(0, 1)
                } else if (newValue.startsWith("1") && !newValue.endsWith("0")
                        && !newValue.endsWith("1") && !newValue.endsWith("2")) {
                    pendingText = newValue.substring(0, 1)
                }
            } else if (newValue.length == 4) {
                val yearStr = newValue.substring(3)
                val year = tryParseInt(yearStr)
                // The fourth character is the first year digit. With currentYear 24 only 2 to 4
                // are kept, and a non-digit parses to -1 and is dropped.
                if (year < currentYear / 10 || year > (currentYear + 25) / 10) {
                    pendingText = newValue.substring(0, 3)
                }
            } else if (newValue.length == 5) {
                val year = tryParseInt(newValue.substring(3))
                // A full year outside currentYear..currentYear+25 loses its last digit. In the
                // current year, a month before currentMonth is dropped as well: with year 24 and
                // month 6, "05/24" becomes "05/2".
                if (year < currentYear || year > currentYear + 25) {
                    pendingText = newValue.substring(0, 4)
                } else if (year == currentYear) {
                    val month = parseIntOrNegative(newValue.substring(0, 2))
                    if (month < currentMonth) {
                        pendingText = newValue.substring(0, 4)
                    }
                }
            }
        } else {
            // Multi-character growth goes to formatExpiry, while deletions and same-length
            // replacements leave the text unchanged.
            if (beforeLength < newValue.length) {
                formatExpiry(newValue)
            }
        }
        if (pendingText != null) {
            editText.removeTextChangedListener(this)
            editText.setText(pendingText)
            val text = editText.text
            editText.setSelection(text?.toString()?.length ?: 0)
            editText.addTextChangedListener(this)
        }
    }

    /**
     * get year month in format yyyyMM, e.g. 201512 represents dec 2015
     *
     */
    fun getCurrentYearMonth(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 47330, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as String
        }
        val srcArray = arrayOfNulls<Any>(2)
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        // Calendar months start at 0, hence the +1. On a formatting error the failure is logged
        // and the empty string is returned.
        val month = c.get(Calendar.MONTH) + 1
        return try {
            srcArray[0] = year
            srcArray[1] = month
            String.format("%04d%02d", *srcArray)
        } catch (e: Exception) {
            PayTraceUtil.logDevData("o_pay_get_current_data_error", "yaer is $year ,month is $month")
            ""
        }
    }

    /**
     * Non-numeric input gives -1, which lies below the year bounds while currentYear is a valid
     * year, so the callers reject it.
     */
    private fun tryParseInt(number: String): Int {
        val srcArray = arrayOf<Any>(number)
        val srcParams = arrayOf<Class<*>>(String::class.java)
        val result: PatchProxyResult = PatchProxy.proxy(srcArray, this, changeQuickRedirect, false, 47329, srcParams)
        if (result.isSupported) {
            return result.result as Int
        }
        return try {
            number.toInt()
        } catch (e: NumberFormatException) {
            -1
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        val srcArray = arrayOf<Any>(s, Integer.valueOf(start), Integer.valueOf(count), Integer.valueOf(after))
        val srcParams = arrayOf<Class<*>>(CharSequence::class.java, Integer.TYPE, Integer.TYPE, Integer.TYPE)
        if (PatchProxy.proxy(srcArray, this, changeQuickRedirect, false, 47326, srcParams).isSupported) {
            return
        }
        val text = editText.text
        if (text == null) {
            return
        }
        // Stores the length before the edit; afterTextChanged compares the new length against it
        // to tell a single typed character from a paste or a deletion.
        beforeLength = text.toString().length
    }

    /**
     * Catches any Exception, not only NumberFormatException. A month that fails to parse gives -1,
     * which is below any currentMonth, so afterTextChanged treats it as expired.
     */
    fun parseIntOrNegative(number: String): Int {
        val srcArray = arrayOf<Any>(number)
        val srcParams = arrayOf<Class<*>>(String::class.java)
        val result: PatchProxyResult = PatchProxy.proxy(srcArray, this, changeQuickRedirect, false, 47331, srcParams)
        if (result.isSupported) {
            return result.result as Int
        }
        return try {
            number.toInt()
        } catch (e: Exception) {
            -1
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val srcArray = arrayOf<Any>(s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count))
        val srcParams = arrayOf<Class<*>>(CharSequence::class.java, Integer.TYPE, Integer.TYPE, Integer.TYPE)
        if (PatchProxy.proxy(srcArray, this, changeQuickRedirect, false, 47325, srcParams).isSupported) {
            return
        }
        val text = editText.text ?: return
        val newLength = text.toString().length
        try {
            // A first digit of 2-9 typed into an empty field can only be a single-digit month, so
            // "5" becomes "05/" with the cursor after the slash.
            if (beforeLength == 0 && newLength == 1 && start == 0 && s.length == 1 && (s.toString() + "").toInt() > 1) {
                editText.removeTextChangedListener(this)
                editText.setText("0${s}/")
                editText.setSelection(3)
                editText.addTextChangedListener(this)
            } else if (newLength == 2 && start == 1 && count == 1) {
                editText.removeTextChangedListener(this)
                editText.setText("$s/")
                editText.setSelection(3)
                editText.addTextChangedListener(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
