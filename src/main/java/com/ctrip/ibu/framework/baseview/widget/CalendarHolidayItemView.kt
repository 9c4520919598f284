/*
 * Shows one holiday entry as a card. setData keeps the model and copies its name and duration into
 * the inflated layout. updateSelectionState switches the container background and both text colors
 * between the selected and unselected styles, then stores the new flag. getIsSelected reads that
 * flag, and nothing here changes it on touch, so the caller must drive selection through
 * updateSelectionState.
 */
package com.ctrip.ibu.framework.baseview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ctrip.ibu.tripuikit.databinding.LayoutCalendarHolidayItemBinding
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R

/**
 * @className：自定义日历假期item view
 */

class CalendarHolidayItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Last model passed to setData, kept so callers can read back which holiday this view shows;
     * it stays null until setData runs.
     */
    var holidayItemModel: CalendarHolidayItemModel? = null
    /**
     * Private flag that shadows View's own selected state; View.setSelected is never called, so
     * only getIsSelected reflects it.
     */
    private var isSelected = false

    /**
     * Inflated with attachToParent set to true, so the layout becomes this FrameLayout's child as
     * soon as the view is constructed.
     */
    private var binding: LayoutCalendarHolidayItemBinding =
        LayoutCalendarHolidayItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(holidayItemModel: CalendarHolidayItemModel) {
        // When PatchProxy reports the call as supported, the method returns without running its
        // own body.
        if (PatchProxy.proxy(arrayOf<Any?>(holidayItemModel), this, changeQuickRedirect, false, 6118, arrayOf<Class<*>>(CalendarHolidayItemModel::class.java)).isSupported) {
            return
        }
        this.holidayItemModel = holidayItemModel
        binding.run {
            tvHolidayName.text = holidayItemModel.holidayName
            tvHolidayDuration.text = holidayItemModel.holidayDuration
        }
    }

    fun updateSelectionState(isSelected: Boolean) {
        // The Boolean is passed to the proxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(arrayOf<Any?>((if (isSelected) 1 else 0).toByte()), this, changeQuickRedirect, false, 6119, arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!)).isSupported) {
            return
        }
        binding.run {
            itemContainer.background = if (isSelected)
                resources.getDrawable(R.drawable.bg_calendar_holiday_item_selected)
            else
                resources.getDrawable(R.drawable.bg_calendar_holiday_item_unselect)
            tvHolidayName.setTextColor(
                resources.getColor(
                    if (isSelected) R.color.color_branding_blue else R.color.color_black
                )
            )
            tvHolidayDuration.setTextColor(
                resources.getColor(
                    if (isSelected) R.color.color_branding_blue else R.color.color_black
                )
            )
        }
        // Stored after the visuals are applied, so getIsSelected reports the state that was last
        // drawn.
        this.isSelected = isSelected
    }

    /**
     * Named getIsSelected rather than overriding isSelected, so the result comes from the private
     * flag and not from View's state.
     */
    fun getIsSelected(): Boolean {
        return isSelected
    }
}
