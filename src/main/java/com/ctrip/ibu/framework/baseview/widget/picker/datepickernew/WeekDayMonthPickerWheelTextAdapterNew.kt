/*
 * Supplies the labels and row styling for a picker wheel that shows count consecutive days
 * beginning at from. Each label is computed on demand in getItemText by adding the index as days
 * to from, so later calls to setFrom or setCount change what subsequent reads return.
 * configureTextView styles each row and colours it by comparing its index with mCurrentIndex,
 * which only setCurrentIndex updates.
 */
package com.ctrip.ibu.framework.baseview.widget.picker.datepickernew

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import app.accessibility2.setMaxFontSizeMultiplier
import com.ctrip.ibu.framework.baseview.widget.picker.PickerWheelTextAdapter
import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.util.DateFormatUtil
import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.util.L10nDate
import com.ctrip.ibu.framework.util.DimenUtil
import com.eltatro.train.R

class WeekDayMonthPickerWheelTextAdapterNew(context: Context, private var from: L10nDate, private var count: Int) : PickerWheelTextAdapter(context) {

    private var mCurrentIndex = 0

    override fun configureTextView(view: TextView, index: Int) {
        val context = view.context
        TextViewCompat.setTextAppearance(view, R.style.TextAppearance_Trip_Title_16sp)
        val normalTextColor = ContextCompat.getColor(context, R.color.color_black)
        val currentTextColor = ContextCompat.getColor(context, R.color.color_secondary_gray)
        // The row whose index equals mCurrentIndex gets color_black and every other row
        // color_secondary_gray; with mCurrentIndex 2, only index 2 is drawn black.
        view.setTextColor(if (index == mCurrentIndex) normalTextColor else currentTextColor)
        view.gravity = Gravity.CENTER
        view.height = DimenUtil.dp2px(context, 44f)
        // This runs after setTextAppearance, so this 16dp size replaces whatever size the style
        // sets.
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        view.setMaxFontSizeMultiplier(1f, false)
    }

    override fun getmCurrentIndex(): Int {
        return mCurrentIndex
    }

    override fun setCurrentIndex(selectedIndex: Int) {
        mCurrentIndex = selectedIndex
    }

    override fun getItemsCount(): Int {
        return count
    }

    override fun getItemText(index: Int): CharSequence {
        // Index 0 is from itself and index 3 is three days later; valid indices run from 0 until
        // count.
        return DateFormatUtil.mdeShortString(from.plusDays(index).timeStamp)
    }

    fun setFrom(from: L10nDate) {
        this.from = from
    }

    fun setCount(count: Int) {
        this.count = count
    }
}
