/*
 * Provides view helpers for the pay UI: click binding guarded against double taps, appending input
 * filters, dp-to-px conversion, and reading or writing top and bottom margins. Most are Kotlin
 * extensions, and three also have plain-function forms renamed with @JvmName.
 */
package ctrip.android.pay.base.util

import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

object PayViewUtils {
    fun View.bindClickListener(target: View, listener: View.OnClickListener?) {
        // The listener is captured at bind time. Each click first asks DoubleClickGuard, and a tap
        // it judges a repeat never reaches the listener.
        target.setOnClickListener { dispatchClick(listener, it) }
    }

    private fun dispatchClick(listener: View.OnClickListener?, view: View) {
        if (DoubleClickGuard.isDoubleClick()) {
            return
        }
        listener?.onClick(view)
    }

    fun addFilters(editText: EditText?, vararg filters: InputFilter) {
        // A null field or an empty filter list leaves the existing filters untouched.
        if (editText == null || filters.isEmpty()) return
        val originFilters = editText.filters
        // New filters go after the existing ones. For example, 2 existing filters plus 1 new one
        // give a 3-slot array with the new filter at index 2.
        val addStartIndex = originFilters.size
        val newFilters = arrayOfNulls<InputFilter>(addStartIndex + filters.size)
        System.arraycopy(originFilters, 0, newFilters, 0, originFilters.size)
        System.arraycopy(filters, 0, newFilters, addStartIndex, filters.size)
        editText.filters = newFilters
    }

    fun Int.dpToPx() = ViewUtil2.floatDpToPx(this.toFloat())

    /**
     * The getter reads 0 for layout params without margins. The setter casts without checking, so
     * it requires MarginLayoutParams, which setTopMargin verifies before using it.
     */
    var View.topMargin: Int
        get() = if (layoutParams is ViewGroup.MarginLayoutParams) (layoutParams as ViewGroup.MarginLayoutParams).topMargin else 0
        set(value) {
            (layoutParams as ViewGroup.MarginLayoutParams).topMargin = value
        }

    /**
     * Follows the same getter fallback and unchecked setter cast as topMargin.
     */
    var View.bottomMargin: Int
        get() = if (layoutParams is ViewGroup.MarginLayoutParams) (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin else 0
        set(value) {
            (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = value
        }

    /**
     * Call forms for a view passed in: PayViewUtils.bindClickListener(owner, target, listener),
     * PayViewUtils.dpToPx(1), PayViewUtils.setTopMargin(view, px).
     */
    @JvmName("bindClickListenerOf")
    fun bindClickListener(owner: View, target: View, listener: View.OnClickListener?) = owner.bindClickListener(target, listener)

    @JvmName("dpToPxOf")
    fun dpToPx(dp: Int): Int = dp.dpToPx()

    /**
     * Does nothing for a null view or one whose layout params carry no margins.
     */
    @JvmName("setTopMarginOf")
    fun setTopMargin(view: View?, margin: Int) {
        if (view?.layoutParams is ViewGroup.MarginLayoutParams) {
            view.topMargin = margin
            // Changing the margin inside the existing layout params does not trigger a relayout by
            // itself, so one is requested here.
            view.requestLayout()
        }
    }
}
