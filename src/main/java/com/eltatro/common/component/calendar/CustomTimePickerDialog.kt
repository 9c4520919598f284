/*
 * Shows a bottom-anchored dialog for choosing a 24-hour time, optionally with the minute wheel
 * limited to 5-minute steps, and hands the choice to a callback as a Calendar. newInstance packs
 * the inputs into arguments, and onViewCreated unpacks them, configures the picker and schedules
 * delayed minute-wheel rebuilding and text recoloring. When the selected date is today in the
 * given zone, a change listener and the confirm handler both push earlier times forward to the
 * next allowed minute; confirm also raises times that fall before the outbound time on the
 * outbound day. useMinuteInterval decides whether the picker's minute is a step index or a real
 * minute, so minute reads and writes go through getActualMinuteFromPicker and
 * setPickerMinuteByActualMinute.
 */
package com.eltatro.common.component.calendar

import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import com.eltatro.base.util.time.TPTimeFormatter
import com.eltatro.train.R
import java.lang.reflect.Field
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.Locale

class CustomTimePickerDialog : DialogFragment() {

    private var timePicker: TimePicker? = null
    private var onTimeSelectedListener: ((Calendar) -> Unit)? = null

    /**
     * Starts true and is set false by setupMinuteIntervalIfNeeded when the minute wheel cannot be
     * found or reconfigured, which switches every minute conversion to raw minutes.
     */
    var useMinuteInterval = true
    /**
     * With 5 the wheel has 60 / 5 = 12 entries, indexes 0..11 standing for 00..55.
     */
    val minuteInterval = 5

    companion object {

        private const val ARG_HOUR = "hour"
        private const val ARG_MINUTE = "minute"
        private const val ARG_OUTBOUND_TIME = "outboundTime"
        private const val ARG_CURRENT_ZONE_ID = "currentZoneId"
        private const val ARG_SELECTED_DATE = "selectedDate"

        /**
         * Null optional values are left out of the bundle, so onViewCreated falls back to the
         * system zone, skips the outbound check, or treats the date as not today; selectedDate is
         * compared with LocalDate.toString and parsed with LocalDate.parse, so it must be in ISO
         * yyyy-MM-dd form.
         */
        fun newInstance(
            hour: Int,
            minute: Int,
            outboundTime: TPTimeFormatter?,
            currentZoneId: ZoneId?,
            selectedDate: String?
        ): CustomTimePickerDialog {
            val fragment = CustomTimePickerDialog()
            val args = Bundle()
            args.putInt(ARG_HOUR, hour)
            args.putInt(ARG_MINUTE, minute)
            if (outboundTime != null) {
                args.putSerializable(ARG_OUTBOUND_TIME, outboundTime)
            }
            if (currentZoneId != null) {
                // The zone is stored by its id string and rebuilt with ZoneId.of when the view is
                // created.
                args.putString(ARG_CURRENT_ZONE_ID, currentZoneId.id)
            }
            if (selectedDate != null) {
                args.putString(ARG_SELECTED_DATE, selectedDate)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Depth-first walk that recolors every NumberPicker nested anywhere below the given group.
     */
    private fun findAndSetNumberPickerColor(viewGroup: ViewGroup, color: Int) {
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (child is NumberPicker) {
                setNumberPickerTextColor(child, color)
            } else if (child is ViewGroup) {
                findAndSetNumberPickerColor(child, color)
            }
        }
    }

    /**
     * Looks up the platform's internal "minute" id first; otherwise it searches depth-first for a
     * NumberPicker whose range spans at least 60 values, so a 0..59 wheel (60 values) matches
     * while a 0..23 hour wheel (24 values) does not.
     */
    private fun findMinuteNumberPicker(root: View?): NumberPicker? {
        if (root == null) return null
        val direct = root.findViewById<NumberPicker>(
            resources.getIdentifier("minute", "id", "android")
        )
        if (direct != null) return direct
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                val child = root.getChildAt(i)
                if (child is NumberPicker) {
                    // A failing read falls back to 0, giving a range of 1, so that child is
                    // skipped.
                    val maxV = runCatching { child.maxValue }.getOrDefault(0)
                    val minV = runCatching { child.minValue }.getOrDefault(0)
                    val range = maxV - minV + 1
                    if (range >= 60) return child
                }
                val candidate = findMinuteNumberPicker(child)
                if (candidate != null) return candidate
            }
        }
        return null
    }

    // With the interval active the picker's minute value is an index into the interval steps.
    private fun getActualMinuteFromPicker(): Int {
        // Example: with the interval on, index 7 gives 35; a missing picker reads as minute 0.
        val shown = timePicker?.minute ?: 0
        return if (useMinuteInterval) shown * minuteInterval else shown
    }

    /**
     * Colors both the paint used for the non-selected wheel rows and the EditText holding the
     * centered value, and returns true after the first EditText succeeds; any reflection failure
     * is swallowed and the method returns false.
     */
    private fun setNumberPickerTextColor(numberPicker: NumberPicker, color: Int): Boolean {
        val count = numberPicker.childCount
        for (i in 0 until count) {
            val child = numberPicker.getChildAt(i)
            if (child is EditText) {
                try {
                    // The wheel paint is private in NumberPicker, so it is reached via reflection.
                    val field: Field = numberPicker.javaClass.getDeclaredField("mSelectorWheelPaint")
                    field.isAccessible = true
                    val wheel = field.get(numberPicker) as Paint
                    wheel.color = color
                    child.setTextColor(color)
                    numberPicker.invalidate()
                    return true
                } catch (_: Exception) {
                }
            }
        }
        return false
    }

    fun setPickerMinuteByActualMinute(actualMinute: Int) {
        // Adding 60 before the modulo wraps inputs from -60 to 119 into 0..59, for example 62
        // becomes 2 and -1 becomes 59; division then floors, so 37 selects index 7, shown as 35.
        val m = (actualMinute + 60) % 60
        if (useMinuteInterval) {
            timePicker?.minute = m / minuteInterval
        } else {
            timePicker?.minute = m
        }
    }

    private fun setTimePickerTextColor(picker: TimePicker, color: Int) {
        // Colors direct NumberPicker children, then recurses into nested groups; any exception
        // leaves the colors as they were.
        try {
            val count = picker.childCount
            for (i in 0 until count) {
                val child = picker.getChildAt(i)
                if (child is NumberPicker) {
                    setNumberPickerTextColor(child, color)
                } else if (child is ViewGroup) {
                    findAndSetNumberPickerColor(child, color)
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun setupMinuteIntervalIfNeeded(initialMinute: Int) {
        try {
            val minutePicker = findMinuteNumberPicker(timePicker)
            if (minutePicker != null) {
                // Builds the labels "00", "05", ... "55" in the default locale, 12 entries for an
                // interval of 5.
                val minutes = mutableListOf<String>()
                var i = 0
                while (i < 60) {
                    minutes.add(String.format(Locale.getDefault(), "%02d", i))
                    i += minuteInterval
                }
                minutePicker.apply {
                    // Displayed values are cleared before the range changes so the old label array
                    // is never paired with the new bounds.
                    displayedValues = null
                    minValue = 0
                    maxValue = minutes.size - 1
                    wrapSelectorWheel = true
                    displayedValues = minutes.toTypedArray()
                }
                useMinuteInterval = true
                // Rounds to the nearest step: 37 gives (39 / 5) * 5 = 35, 38 gives 40, and 58
                // gives 60 % 60 = 0, which wraps the minute without advancing the hour.
                val rounded = ((initialMinute + minuteInterval / 2) / minuteInterval) * minuteInterval % 60
                timePicker?.minute = rounded / minuteInterval
            } else {
                useMinuteInterval = false
            }
        } catch (_: Exception) {
            useMinuteInterval = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created in onCreateDialog to apply the untitled
        // light style.
        setStyle(STYLE_NO_TITLE, R.style.DialogLight)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Makes the window full width, content height, anchored to the bottom and using the
        // up/down animation style.
        dialog.window?.let { window ->
            val params = window.attributes
            params?.windowAnimations = R.style.upOrDownAn
            params?.gravity = Gravity.BOTTOM
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_time_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt returns 0 for a missing key, so the 8 and 0 fallbacks apply only when there is no
        // arguments bundle at all.
        val hour = arguments?.getInt(ARG_HOUR) ?: 8
        val minute = arguments?.getInt(ARG_MINUTE) ?: 0
        val outboundTime: TPTimeFormatter? = arguments?.getSerializable(ARG_OUTBOUND_TIME) as? TPTimeFormatter
        val currentZoneIdStr = arguments?.getString(ARG_CURRENT_ZONE_ID)
        val currentZoneId: ZoneId = currentZoneIdStr?.let { ZoneId.of(it) } ?: ZoneId.systemDefault()
        val selectedDate = arguments?.getString(ARG_SELECTED_DATE)

        timePicker = view.findViewById(R.id.timePicker)
        timePicker?.apply {
            setIs24HourView(true)
            this.hour = hour
            // The raw minute is set first; the interval setup below then replaces it with the
            // rounded step index.
            this.minute = minute
            this.visibility = View.VISIBLE

            setupMinuteIntervalIfNeeded(minute)

            // Runs the setup again 100 ms later, reading the minute back through the current
            // conversion, so a value already on a step keeps the same step.
            Handler(Looper.getMainLooper()).postDelayed({
                setupMinuteIntervalIfNeeded(getActualMinuteFromPicker())
            }, 100)

            val textColor = this.context.getColor(R.color.smtcColorTextPrimary)
            Handler(Looper.getMainLooper()).postDelayed({
                setTimePickerTextColor(this, textColor)
            }, 100)

            // Evaluated once when the view is created by comparing ISO date strings; any failure
            // counts as not today.
            val isToday = try {
                val todayStr = TPTimeFormatter.now2(currentZoneId).toLocalDate().toString()
                selectedDate?.let { it == todayStr } ?: false
            } catch (_: Exception) {
                false
            }
            // On today's date, times before now are pushed forward to the next allowed minute.
            if (isToday) {
                // Set while the listener moves the wheels itself, so the changes it triggers are
                // ignored until the delayed final set clears it.
                var suppress = false
                setOnTimeChangedListener { _, h, mValue ->
                    if (suppress) return@setOnTimeChangedListener
                    val nowTp = TPTimeFormatter.now2(currentZoneId)
                    val nowMin = nowTp.date.hour * 60 + nowTp.date.minute
                    // Example: 10:00 on a 5-minute wheel with index 6 gives 600 + 30 = 630 minutes
                    // since midnight.
                    val selMinActual = h * 60 + if (useMinuteInterval) mValue * minuteInterval else mValue
                    if (selMinActual < nowMin) {
                        suppress = true
                        var targetHour = nowTp.date.hour
                        var targetMinInt = nowTp.date.minute
                        val step = if (useMinuteInterval) minuteInterval else 1
                        // Rounds up to the next step: at 10:37 a step of 5 gives 40; at 10:57 it
                        // gives 60, which rolls over to 11:00; at 23:57 it falls back to 23:55.
                        targetMinInt = ((targetMinInt + step - 1) / step) * step
                        if (targetMinInt >= 60) {
                            if (targetHour < 23) {
                                targetHour++
                                targetMinInt = 0
                            } else {
                                targetHour = 23
                                targetMinInt = if (useMinuteInterval) (60 - minuteInterval) else 59
                            }
                        }
                        // Move to a different minute first so the later change is applied by the picker.
                        val fallbackMin = when {
                            // Example: a target of 40 gives 39, which shows index 7 (35); 120 ms
                            // later index 8 (40) is set.
                            targetMinInt > 0 -> targetMinInt - 1
                            targetHour > 0 -> 59
                            else -> 0
                        }
                        if (this.hour != targetHour) this.hour = targetHour
                        setPickerMinuteByActualMinute(fallbackMin)
                        Handler(Looper.getMainLooper()).postDelayed({
                            setPickerMinuteByActualMinute(targetMinInt)
                            suppress = false
                        }, 120)
                    }
                }
            }
        }

        view.findViewById<View>(R.id.closeButton).setOnClickListener {
            dismiss()
        }

        view.findViewById<View>(R.id.confirmButton).setOnClickListener {
            // Repeats the today check, because the listener runs only when the wheels change and a
            // time that was valid when chosen may have passed by confirm time.
            var h = timePicker?.hour ?: hour
            var mInt = getActualMinuteFromPicker()
            val nowTp = TPTimeFormatter.now2(currentZoneId)
            val nowHour = nowTp.date.hour
            val nowMin = nowTp.date.minute
            val selMinTotal = h * 60 + mInt
            val nowMinTotal = nowHour * 60 + nowMin
            // A failure yields null, which never equals selectedDate, so the forward push is
            // skipped.
            val todayStr = try {
                TPTimeFormatter.now2(currentZoneId).toLocalDate().toString()
            } catch (_: Exception) { null }
            val isToday = selectedDate?.let { it == todayStr } ?: false
            var adjusted = false
            if (isToday && selMinTotal < nowMinTotal) {
                val step = if (useMinuteInterval) minuteInterval else 1
                var newMin = ((nowMin + step - 1) / step) * step
                var newHour = nowHour
                if (newMin >= 60) {
                    if (newHour < 23) {
                        newHour++
                        newMin = 0
                    } else {
                        newHour = 23
                        newMin = if (useMinuteInterval) (60 - minuteInterval) else 59
                    }
                }
                h = newHour
                mInt = newMin
                adjusted = true
            }
            var adjusted2 = adjusted
            // On the outbound day the selected time may not be earlier than the outbound time.
            if (outboundTime != null) {
                // A null or malformed selectedDate makes parsing fail, which counts as not the
                // outbound day.
                val selectedDateLD = try { LocalDate.parse(selectedDate) } catch (_: Throwable) { null }
                val outboundDateLD = try { outboundTime.toLocalDate() } catch (_: Throwable) { null }
                val isOutboundDay = (selectedDateLD != null && outboundDateLD != null && selectedDateLD == outboundDateLD)
                val obH = outboundTime.date.hour
                val obMin = outboundTime.date.minute
                val selTotal = h * 60 + mInt
                val outboundTotal = obH * 60 + obMin
                if (isOutboundDay && selTotal < outboundTotal) {
                    h = obH
                    mInt = obMin
                    adjusted2 = true
                }
            }
            // After an adjustment the wheels are moved on the next main-loop pass, and the
            // callback and dismiss follow 300 ms later, so the user sees the corrected time first;
            // otherwise the result is reported at once.
            if (adjusted2) {
                timePicker?.let { picker ->
                    val finalH = h
                    val finalM = mInt
                    Handler(Looper.getMainLooper()).post {
                        picker.hour = finalH
                        setPickerMinuteByActualMinute(finalM)
                        Handler(Looper.getMainLooper()).postDelayed({
                            // Only the time fields are set, so the date part is the current date
                            // in the device's default zone, not selectedDate or currentZoneId.
                            val calendar = Calendar.getInstance()
                            calendar.set(Calendar.HOUR_OF_DAY, finalH)
                            calendar.set(Calendar.MINUTE, finalM)
                            calendar.set(Calendar.SECOND, 0)
                            calendar.set(Calendar.MILLISECOND, 0)
                            onTimeSelectedListener?.invoke(calendar)
                            dismiss()
                        }, 300)
                    }
                }
            } else {
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.HOUR_OF_DAY, h)
                calendar.set(Calendar.MINUTE, mInt)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                onTimeSelectedListener?.invoke(calendar)
                dismiss()
            }
        }
    }

    /**
     * The callback is kept only in a field, not in the arguments bundle, so it must be set on each
     * instance before confirm is pressed.
     */
    fun setOnTimeSelectedListener(listener: (Calendar) -> Unit) {
        onTimeSelectedListener = listener
    }
}
