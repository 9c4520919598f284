/*
 * A FrameLayout cell that shows one title, either plain text or the display string of a bottom
 * date config model, and draws its selection state. updateSelectable only recolours the title,
 * while updateSelectionState swaps the container background, recolours the title and records the
 * state in isSelected. Because updateSelectionState sets the title colour too, whichever of the
 * two methods runs last decides the colour.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ctrip.ibu.tripuikit.databinding.LayoutCalendarFlexibleItemBinding
import com.eltatro.train.R
import com.ctrip.ctcomponentkit.ibuvibration.IBUVibrationManager
import com.ctrip.ctcomponentkit.ibuvibration.IBUVibrationType

class CalendarFlexibleItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    private var binding: LayoutCalendarFlexibleItemBinding =
        LayoutCalendarFlexibleItemBinding.inflate(LayoutInflater.from(context), this, true)

    // 与 View.isSelected() 区分
    @get:JvmName("getIsSelected")
    var isSelected: Boolean = false
        private set

    var calendarBottomItemModel: CalendarSelector.CalendarData.BottomDateConfigModel? = null

    fun setData(text: String) {
        binding.tvTitle.text = text
        binding.tvTitle.contentDescription = text
    }

    /**
     * Keeps the model so callers can read it back through calendarBottomItemModel.
     */
    fun setData(calendarBottomItemModel: CalendarSelector.CalendarData.BottomDateConfigModel) {
        this.calendarBottomItemModel = calendarBottomItemModel
        binding.tvTitle.text = calendarBottomItemModel.display
        binding.tvTitle.contentDescription = calendarBottomItemModel.display
    }

    fun updateSelectable(selectable: Boolean) {
        binding.tvTitle.setTextColor(resources.getColor(if (selectable) R.color.color_black else R.color.color_gray))
    }

    fun updateSelectionState(isSelected: Boolean, fromUser: Boolean) {
        binding.itemContainer.background = if (isSelected) {
            resources.getDrawable(R.drawable.bg_calendar_flexible_item_selected)
        } else {
            resources.getDrawable(R.drawable.bg_calendar_flexible_item_unselect)
        }

        // Vibrates only when a user action selects the item, so programmatic updates and
        // deselection stay silent.
        if (isSelected && fromUser) {
            IBUVibrationManager(context).run {
                vibrationWithType(IBUVibrationType.PRIMARY_VIBRATION_NORMAL)
            }
        }

        binding.tvTitle.setTextColor(resources.getColor(if (isSelected) R.color.color_branding_blue else R.color.color_black))
        // Only this method writes the flag, because its setter is private.
        this.isSelected = isSelected
    }

}
