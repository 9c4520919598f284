package com.ctrip.ibu.framework.baseview.widget.calendar

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.ctrip.ibu.framework.baseview.widget.IBUButton
import com.ctrip.ibu.framework.baseview.widget.IBUDarkModeDelegate
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CalendarData
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView
import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.util.DateFormatUtil
import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.util.L10nDate
import com.ctrip.ibu.framework.baseview.widget.slider.IBUSlider
import com.ctrip.ibu.localization.shark.widget.I18nTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eltatro.train.R
import com.eltatro.train.R.id as ViewIds
import app.accessibility2.FontScaleManager
import java.text.SimpleDateFormat

/**
 * Calendar slider dialog component
 * 
 * Shows a bottom sheet with one slider for the pick-up time and one for the drop-off time,
 * updates the displayed times while the user drags, and reports the selection through a callback.
 */
class CalendarSliderDialog @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    
    companion object {
        /** Default time interval in minutes */
        private const val DEFAULT_TIME_INTERVAL = 30
        
        /** Minutes per hour for time calculation */
        private const val MINUTES_PER_HOUR = 60
        
        /** Hours per day for time calculation */
        private const val HOURS_PER_DAY = 24
        
        /** DateTime format for parsing dates */
        private const val DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
        
        /** Default datetime used when no date string is given */
        private const val DEFAULT_DATETIME = "1900-01-01 00:00:00"
        
        /** Date-time separator in output */
        private const val DATE_TIME_SEPARATOR = ": "
    }
    
    // UI Components
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var pickUpSlider: IBUSlider
    private lateinit var dropDownSlider: IBUSlider
    private lateinit var pickUpTimeTextView: I18nTextView
    private lateinit var pickUpTimeRightTextView: I18nTextView
    private lateinit var dropOffTimeTextView: I18nTextView
    private lateinit var dropOffTimeRightTextView: I18nTextView
    private lateinit var tipsTextView: I18nTextView
    private lateinit var titleTextView: I18nTextView
    private lateinit var pickUpDateTextView: I18nTextView
    private lateinit var dropOffDateTextView: I18nTextView
    private lateinit var descriptionLayout: LinearLayout
    private lateinit var confirmButton: IBUButton
    private lateinit var cancelButton: IconFontView
    
    // State
    private var timePickerCallback: CalendarTimePickerCallback? = null
    /**
     * Placeholders used until setData parses the real dates.
     */
    private var startDate: L10nDate = createDefaultDate()
    private var endDate: L10nDate = createDefaultDate()
    private var startTempDate: L10nDate = createDefaultDate()
    private var endTempDate: L10nDate = createDefaultDate()
    private var timeInterval: Int = DEFAULT_TIME_INTERVAL
    
    init {
        initView()
    }
    
    /**
     * Initialize view hierarchy
     * 
     * Sets up the dialog layout and binds all necessary views
     */
    private fun initView() {
        IBUDarkModeDelegate.applyNight(context)
        bottomSheetDialog = BottomSheetDialog(context)
        // Passing this as the root attaches the inflated layout to this LinearLayout, so the
        // returned view is this view.
        val rootView = View.inflate(context, R.layout.calendar_slider_dialog, this)
        bindViews(rootView)
    }
    
    /**
     * Bind UI components to views
     * 
     * Establishes references to all interactive components in the dialog
     * and configures visibility based on the font scale
     * 
     * @param view Root view containing all dialog components
     */
    private fun bindViews(view: View) {
        pickUpSlider = view.findViewById(ViewIds.pick_up_slider)
        dropDownSlider = view.findViewById(ViewIds.drop_off_slider)
        pickUpTimeTextView = view.findViewById(ViewIds.pick_up_time)
        dropOffTimeTextView = view.findViewById(ViewIds.drop_off_time)
        tipsTextView = view.findViewById(ViewIds.tv_desc)
        titleTextView = view.findViewById(ViewIds.tv_title_picker)
        pickUpDateTextView = view.findViewById(ViewIds.pick_up_date)
        dropOffDateTextView = view.findViewById(ViewIds.drop_off_date)
        descriptionLayout = view.findViewById(ViewIds.ll_desc)
        confirmButton = view.findViewById(ViewIds.btn_confirm)
        cancelButton = view.findViewById(ViewIds.ifv_close)
        pickUpTimeRightTextView = view.findViewById(ViewIds.pick_up_time_right)
        dropOffTimeRightTextView = view.findViewById(ViewIds.drop_off_time_right)
        
        // Adjust visibility based on the font scale
        if (isLargeFont()) {
            pickUpTimeTextView.visibility = View.GONE
            dropOffTimeTextView.visibility = View.GONE
            pickUpTimeRightTextView.visibility = View.VISIBLE
            dropOffTimeRightTextView.visibility = View.VISIBLE
        } else {
            pickUpTimeTextView.visibility = View.VISIBLE
            dropOffTimeTextView.visibility = View.VISIBLE
            pickUpTimeRightTextView.visibility = View.GONE
            dropOffTimeRightTextView.visibility = View.GONE
        }
    }
    
    /**
     * Configure dialog with data and callback
     * 
     * Initializes slider ranges, sets time values, and establishes
     * interaction callbacks for the dialog
     * 
     * @param data Calendar picker configuration including time range
     * @param callback Callback invoked when user confirms selection
     * @return This dialog instance for method chaining
     */
    fun setData(data: CalendarPickerModule, callback: CalendarTimePickerCallback): CalendarSliderDialog {
        // Order matters: updateUI reads the parsed dates and the interval that initializeData
        // sets.
        initializeData(data)
        updateUI(data)
        setupSliderCallbacks()
        setupButtonCallbacks(callback)
        return this
    }
    
    /**
     * Initialize slider ranges and date values
     * 
     * Configures maximum slider values based on time interval,
     * and parses start/end dates from module data
     * 
     * @param data Calendar configuration provided by parent
     */
    private fun initializeData(data: CalendarPickerModule) {
        // Set interval with fallback to default
        timeInterval = if (data.timeInterval > 0) data.timeInterval else DEFAULT_TIME_INTERVAL
        
        // Configure slider maximum values
        val maxProgress = calculateMaxSliderValue()
        pickUpSlider.max = maxProgress
        dropDownSlider.max = maxProgress
        
        // Parse date values
        startDate = createDateFromString(data.pickUpTime)
        // The temp dates keep only the calendar day at 00:00. Slider moves rebuild the date from
        // this day, so dragging never shifts the day.
        startTempDate = L10nDate.generateL10nDate(
            startDate.year, startDate.month, startDate.dayOfMonth, 0, 0, 0
        )
        endDate = createDateFromString(data.dropOffTime)
        endTempDate = L10nDate.generateL10nDate(
            endDate.year, endDate.month, endDate.dayOfMonth, 0, 0, 0
        )
        // Cleared here and set again in setupButtonCallbacks, so a repeated setData never reports
        // to an earlier callback.
        timePickerCallback = null
    }
    
    /**
     * Calculate maximum slider value based on time interval
     * 
     * Formula: (24 hours × 60 minutes) ÷ interval - 1
     * This ensures the slider can represent all possible times
     * 
     * @return Maximum slider progress value
     */
    private fun calculateMaxSliderValue(): Int =
        (HOURS_PER_DAY * MINUTES_PER_HOUR) / timeInterval - 1
    
    /**
     * Update UI elements with current date/time data
     * 
     * Formats and displays all date and time information,
     * updates tips visibility, and synchronizes slider positions
     * 
     * @param data Calendar configuration with labels and descriptions
     */
    private fun updateUI(data: CalendarPickerModule) {
        val startDimensions = formatDateAndTime(startDate)
        val endDimensions = formatDateAndTime(endDate)
        
        titleTextView.text = data.title
        // The label comes from the module and the date part from formatDateAndTime, joined by ":
        // ".
        pickUpDateTextView.text = "${data.pickUpDate}${DATE_TIME_SEPARATOR}${startDimensions.first}"
        dropOffDateTextView.text = "${data.dropOffDate}${DATE_TIME_SEPARATOR}${endDimensions.first}"
        
        pickUpTimeTextView.text = startDimensions.second
        pickUpTimeRightTextView.text = startDimensions.second
        dropOffTimeTextView.text = endDimensions.second
        dropOffTimeRightTextView.text = endDimensions.second
        
        updateTipsVisibility(data.tips)
        updateSliderProgress()
    }
    
    /**
     * Update tips visibility and content
     * 
     * Shows tips section only if tips text is provided and non-empty,
     * otherwise hides the description layout
     * 
     * @param tips Optional tip text to display
     */
    private fun updateTipsVisibility(tips: String?) {
        // Null and empty tips both hide the whole description block. The old tip text is left in
        // place but is not shown.
        if (tips.isNullOrEmpty()) {
            descriptionLayout.visibility = View.GONE
        } else {
            descriptionLayout.visibility = View.VISIBLE
            tipsTextView.text = tips
        }
    }
    
    /**
     * Setup real-time time change callbacks for both sliders
     * 
     * Configures listeners for pickup and dropoff sliders that
     * update displayed time values during user interaction
     */
    private fun setupSliderCallbacks() {
        pickUpSlider.setOnSliderChangeListener(createSliderChangeListener(isPickUp = true))
        dropDownSlider.setOnSliderChangeListener(createSliderChangeListener(isPickUp = false))
    }
    
    /**
     * Create slider change listener for pickup or dropoff
     * 
     * @param isPickUp true for pickup slider, false for dropoff
     * @return Configured slider change listener
     */
    private fun createSliderChangeListener(isPickUp: Boolean) =
        object : IBUSlider.OnSliderChangeListener {
            override fun onProgressChanged(
                slider: IBUSlider,
                isUpper: Boolean,
                fromUser: Boolean
            ) {
                // Only user drags update the text and dates. Setting the progress in code, as
                // updateSliderProgress does, must not overwrite the parsed start and end dates.
                if (!fromUser) return
                
                // The pick-up slider is driven through lowerProgress and the drop-off slider
                // through upperProgress, so either thumb can report here.
                val progress = if (isUpper) slider.upperProgress else slider.lowerProgress
                val timeString = calculateTimeFromProgress(progress, isPickUp)
                
                if (isPickUp) {
                    pickUpTimeTextView.text = timeString
                    pickUpTimeRightTextView.text = timeString
                } else {
                    dropOffTimeTextView.text = timeString
                    dropOffTimeRightTextView.text = timeString
                }
            }
            
            override fun onStartTrackingTouch(slider: IBUSlider, isUpper: Boolean) {
                // User started interacting with slider
            }
            
            override fun onStopTrackingTouch(slider: IBUSlider, isUpper: Boolean) {
                // User stopped interacting with slider
            }
        }
    
    /**
     * Calculate time from slider progress position
     * 
     * Maps slider position to hour and minute values based on
     * configured time interval and stores the resulting date
     * as the new start or end date
     * 
     * @param progress Current slider position
     * @param isPickUp true for pickup calculation, false for dropoff
     * @return Formatted hour/minute string
     */
    private fun calculateTimeFromProgress(
        progress: Int,
        isPickUp: Boolean
    ): String {
        val existedDate = if (isPickUp) startTempDate else endTempDate
        // This value only feeds the returned display string. Adding the slot minutes to a midnight
        // base gives the same hour and minute as the stored date.
        val baseDateTime = createDefaultDate().plusMinutes(progress * timeInterval)
        
        // The stored date takes its day from the temp date and its hour and minute from the slot.
        // With an interval of 30, progress 19 gives 570 minutes, which is 9 h 30 min.
        val totalMinutes = progress * timeInterval
        val hours = totalMinutes / MINUTES_PER_HOUR
        val minutes = totalMinutes % MINUTES_PER_HOUR
        
        val generatedDate = L10nDate.generateL10nDate(
            existedDate.year,
            existedDate.month,
            existedDate.dayOfMonth,
            hours,
            minutes,
            0
        )
        
        // Dragging replaces the date that confirm reports. A slider that is never dragged keeps
        // the exact parsed time, even when that time falls between slots.
        if (isPickUp) {
            startDate = generatedDate
        } else {
            endDate = generatedDate
        }
        
        return DateFormatUtil.hmString(baseDateTime.timeStamp)
    }
    
    /**
     * Update slider positions based on current date/time values
     * 
     * Converts the current start and end dates to slider progress values
     * and applies them to the respective sliders
     */
    private fun updateSliderProgress() {
        pickUpSlider.lowerProgress = calculateSliderProgress(startDate)
        dropDownSlider.upperProgress = calculateSliderProgress(endDate)
    }
    
    /**
     * Calculate slider progress from L10nDate
     * 
     * Converts hour and minute values to slider position based
     * on configured time interval
     * 
     * @param date L10nDate to convert
     * @return Slider progress value
     */
    private fun calculateSliderProgress(date: L10nDate): Int =
        (date.hour * MINUTES_PER_HOUR + date.minute) / timeInterval
    
    /**
     * Setup dialog button callbacks
     * 
     * Configures cancel and confirm button actions:
     * - Cancel: Simply closes the dialog
     * - Confirm: Captures user selection and invokes callback
     * 
     * @param callback Callback to invoke on confirm
     */
    private fun setupButtonCallbacks(callback: CalendarTimePickerCallback) {
        timePickerCallback = callback
        
        cancelButton.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        
        confirmButton.setOnClickListener {
            // These are the parsed dates unless a slider was dragged, in which case they are the
            // regenerated ones.
            val startText = formatDateTimeString(startDate)
            val endText = formatDateTimeString(endDate)
            
            timePickerCallback?.callback(startText, endText)
            bottomSheetDialog.dismiss()
        }
    }
    
    /**
     * Display the dialog
     * 
     * Sets the content, shows the dialog, allows cancelling by touching outside
     * and then sets up the bottom sheet behavior
     */
    fun show() {
        // This view becomes the sheet content, so show must follow setData for the texts and
        // sliders to be filled.
        bottomSheetDialog.setContentView(this)
        bottomSheetDialog.show()
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        setupBottomSheetBehavior()
    }
    
    /**
     * Configure bottom sheet behavior and styling
     * 
     * Makes the bottom sheet non-hideable by swipe
     * and gives it a transparent background
     */
    private fun setupBottomSheetBehavior() {
        // The sheet view is looked up only after setContentView and show. When it is not found,
        // the behaviour and background are left unchanged.
        val bottomSheetInternal = bottomSheetDialog.findViewById<View>(ViewIds.design_bottom_sheet)
        if (bottomSheetInternal != null) {
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetInternal)
            // Swiping down cannot hide the sheet. It still closes on an outside touch, the close
            // icon or confirm.
            bottomSheetBehavior.isHideable = false
            bottomSheetInternal.background = ColorDrawable(android.graphics.Color.TRANSPARENT)
        }
    }
    
    /**
     * Create a default L10nDate object
     * 
     * Creates a L10nDate with the default datetime value ("1900-01-01 00:00:00")
     * 
     * @return L10nDate object with default datetime
     */
    private fun createDefaultDate(): L10nDate =
        L10nDate.generateL10nDate(1900, 1, 1, 0, 0, 0)
    
    /**
     * Create a L10nDate from datetime string
     * 
     * Parses datetime string with format "yyyy-MM-dd HH:mm:ss" and creates L10nDate.
     * Falls back to the default datetime if the string is null.
     * 
     * @param dateTimeString DateTime string to parse. Null uses the default datetime.
     * @return Parsed L10nDate object
     */
    private fun createDateFromString(dateTimeString: String?): L10nDate =
        L10nDate.generateL10nDate(
            dateTimeString ?: DEFAULT_DATETIME,
            DATETIME_FORMAT
        )
    
    /**
     * Format L10nDate to datetime string
     * 
     * Converts L10nDate to a string in the date's own time zone
     * 
     * @param date L10nDate object to format
     * @return DateTime string in "yyyy-MM-dd HH:mm:ss" format
     */
    private fun formatDateTimeString(date: L10nDate): String {
        val formatter = SimpleDateFormat(DATETIME_FORMAT)
        // Formatting in the date's own zone keeps the reported wall-clock hour and minute equal to
        // the ones the date was built with.
        formatter.timeZone = date.zone
        return formatter.format(date.timeStamp)
    }
    
    /**
     * Format date and time components for display
     * 
     * Formats date and time components for separate display.
     * Returns a pair containing formatted date and time values.
     * 
     * @param date L10nDate to format
     * @return Pair containing (date string, time string)
     */
    private fun formatDateAndTime(date: L10nDate): Pair<String, String> {
        val today = createDefaultDate()
        
        // "today" is the 1900-01-01 default, not the current day. A date whose year and short
        // month-day string equal the default's, such as one parsed from a null string, is shown as "-".
        val formattedDate = when {
            date.year == today.year &&
                DateFormatUtil.mdeShortString(date.timeStamp) ==
                DateFormatUtil.mdeShortString(today.timeStamp) -> "-"
            // Dates in CalendarData.currentYear omit the year; all others show it.
            isCurrentYear(date) -> DateFormatUtil.mdeShortString(date.timeStamp)
            else -> DateFormatUtil.ymdShortString(date.timeStamp)
        }
        
        val formattedTime = DateFormatUtil.hmString(date.timeStamp)
        
        return Pair(formattedDate, formattedTime)
    }
    
    /**
     * Check if date is in current year
     * 
     * @param date L10nDate to check
     * @return true if date is in current year, false otherwise
     */
    private fun isCurrentYear(date: L10nDate): Boolean =
        date.year == CalendarData.currentYear
    
    /**
     * Check if the font scale is above normal
     * 
     * @return true if the font scale is greater than 1.0, false otherwise
     */
    private fun isLargeFont(): Boolean =
        FontScaleManager.fontState.fontScaleFactor > 1.0f
}
