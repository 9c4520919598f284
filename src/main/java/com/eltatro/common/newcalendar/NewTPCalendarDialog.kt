/*
 * Shows a calendar fragment inside a dialog and reports the picked dates to a listener. The config
 * comes in through the arguments bundle, and onCreate builds the child fragment with callbacks
 * that close over this dialog. With single selection, a tap returns that day at once. With
 * multiple selection, taps toggle entries in two pending lists that are checked against the
 * config's preselected dates. The merged list is sent only when a matching EventBus event arrives,
 * so the registration in onCreate is paired with unregistration in onDestroyView.
 */
package com.eltatro.common.newcalendar

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.RequiresApi
import androidx.fragment.app.DialogFragment

import com.eltatro.common.newcalendar.component.TPCalendarNewFragment
import com.eltatro.common.newcalendar.model.NewTPCalendarConfig
import com.eltatro.train.R

import calendar.SubDayItem
import event.CouponSelectEvent
import app.trace.UbtTraceHelper

import java.time.format.DateTimeFormatter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Dialog 入口：承载日历 Fragment，负责初始化与对外回调。
 */
class NewTPCalendarDialog : DialogFragment() {

    private var configField: NewTPCalendarConfig? = null

    /**
     * Holds tapped dates that were not preselected; a second tap on the same date takes it out
     * again.
     */
    private val addedDates: MutableList<String> = mutableListOf()
    /**
     * Holds preselected dates the user tapped off, toggled the same way as addedDates.
     */
    private val removedDates: MutableList<String> = mutableListOf()
    private var confirmListener: ConfirmListener? = null

    lateinit var calendarFragment: TPCalendarNewFragment

    /**
     * 对外回调接口。
     */
    interface ConfirmListener {
        fun onDatesConfirmed(selectedDates: List<String>)
        fun onCancel()
    }

    val config: NewTPCalendarConfig?
        get() = configField

    /**
     * Appends the additions to the preselected dates, then drops every removed date. For example,
     * selected [a, b], added [c] and removed [b] give [a, c].
     */
    private fun computeFinalDates(): List<String> {
        return config!!.selectedDates.toMutableList().apply {
            addAll(addedDates)
        }.filterNot { it in removedDates }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        setStyle(STYLE_NO_TITLE, R.style.DialogLight)

        // When there are no arguments, configField stays null and the check below closes the
        // dialog before any fragment is built.
        arguments?.let {
            configField = it.getSerializable("config") as NewTPCalendarConfig
        }
        if (configField == null) {
            dismiss()
            return
        }

        calendarFragment = TPCalendarNewFragment.newInstance(
                config!!, object : TPCalendarNewFragment.CalendarCallback {
                    @RequiresApi(Build.VERSION_CODES.O)
                    override fun onDaySelected(day: SubDayItem) {
                        // Formats the day as an ISO local date string so it can be compared
                        // directly with the strings in selectedDates.
                        val dateString = day.date.format(DateTimeFormatter.ISO_LOCAL_DATE)
                        val cfg = config!!

                        if (!cfg.allowMultipleSelection) {
                            confirmListener?.onDatesConfirmed(listOf(dateString))
                            dismiss()
                            return
                        }

                        // 再次点击同一天即撤销本次改动
                        if (cfg.selectedDates.contains(dateString)) {
                            // remove returns false when the date is absent, so the first tap
                            // records the change and a second tap undoes it.
                            if (!removedDates.remove(dateString)) {
                                removedDates.add(dateString)
                            }
                        } else {
                            if (!addedDates.remove(dateString)) {
                                addedDates.add(dateString)
                            }
                        }
                    }

                    // The fragment's own dismiss counts as a cancel, so the listener hears
                    // onCancel rather than a date list.
                    override fun onDismiss() {
                        confirmListener?.onCancel()
                        dismiss()
                    }
                }
        )
        UbtTraceHelper.trackPage("TPATThomePage_calendar_exposure", "10650027282")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.apply {
                // Replaces only the window animation and keeps the other window attributes.
                attributes = attributes?.apply {
                    windowAnimations = R.style.upOrDownAn
                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return FrameLayout(requireContext()).apply {
            // The fixed id is the container that onViewCreated adds the calendar fragment into.
            id = R.id.calendarDialogContainer
            layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: CouponSelectEvent) {
        // Only this action confirms the dialog; a CouponSelectEvent with any other action is
        // ignored. With no listener set, the dialog still closes.
        if (event.action == "event_eu_book_coupon_select") {
            confirmListener?.onDatesConfirmed(computeFinalDates())
            dismiss()
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If a fragment with this tag already exists, it is replaced, so the shown fragment is the
        // one whose callbacks point at this dialog instance.
        if (childFragmentManager.findFragmentByTag(TAG) == null) {
            childFragmentManager.beginTransaction()
                    .add(R.id.calendarDialogContainer, calendarFragment, TAG)
                    .commit()
        } else {
            childFragmentManager.beginTransaction()
                    .replace(R.id.calendarDialogContainer, calendarFragment, TAG)
                    .commit()
        }
    }

    /**
     * The listener is a plain field and is not saved in arguments, so it must be set again after
     * the dialog is recreated.
     */
    fun setOnCalendarConfirmListener(listener: ConfirmListener) {
        this.confirmListener = listener
    }

    companion object {
        private const val TAG = "TPCalendarDialog"

        /**
         * 创建日历 Dialog 实例。
         */
        @JvmStatic
        fun newInstance(config: NewTPCalendarConfig): NewTPCalendarDialog {
            val args = Bundle().apply {
                // The key must match the one read in onCreate.
                putSerializable("config", config)
            }
            val dialog = NewTPCalendarDialog()
            dialog.arguments = args
            return dialog
        }
    }
}
