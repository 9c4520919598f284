/*
 * Shows a calendar dialog that hosts a calendar fragment. The user picks either one date with a
 * time or an outbound and return pair, and the choice goes back as a "chooseDate" fragment result
 * on the activity's fragment manager before the dialog closes. A factory packs the config and
 * optional date-times into arguments. onCreate unpacks them, seeds the selected time and selection
 * flags, and builds the calendar fragment with a callback that sends day taps either straight to a
 * result or into the round-trip state machine. onViewCreated places that fragment and then wires
 * the selector bar, whose views are looked up after posting and retried until they exist. Shared
 * state is the mutable config, changed on taps and posted on EventBus, plus selectedTime,
 * isSelectingOutbound and isAllDaySelectionCompleted, which the display, color and confirm helpers
 * read.
 */
package com.eltatro.common.component.calendar

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.fragment.app.DialogFragment
import app.localization.StringResources
import app.trace.UbtTraceHelper
import calendar3.DetailedDay
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.common.contract.insets.InsetsManager
import com.eltatro.base.ext.livedate.skipInitialValue
import com.eltatro.base.util.LanguageUtil
import com.eltatro.base.util.time.TPTimeFormatter
import com.eltatro.common.component.calendar.component.TPCalendarFragment
import com.eltatro.common.component.calendar.model.TPCalendarConfig
import com.eltatro.common.component.calendar.view.LowPriceHelper
import com.eltatro.train.R
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.collect.UbtCollectUtils
import insets.SystemBarStyles
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * Must be created through newInstance, because onCreate reads everything from arguments. Without a
 * "config" argument the dialog dismisses itself.
 */
class TPCalendarDialog: DialogFragment() {

  /**
   * Cleared once the user picks a time in the picker. After that, single-date taps with quick
   * select off update the bar without reopening the picker.
   */
  private var autoShowTimePickerEnabled: Boolean = true
  companion object {
    /**
     * Redirect handed to each PatchProxy.proxy call in this class. Whenever a call reports
     * isSupported, the local body is skipped and any result the call carries is returned instead.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Tag under which the calendar fragment is added to the child fragment manager, so
     * onViewCreated can find an instance already there.
     */
    private const val TAG = "TPCalendarDialog"

    /**
     * Factory for single-date use. It turns on quickSelectOnSingleDate on the passed config object
     * itself before storing it, so with round trip off a day tap sends the result and closes at
     * once.
     */
    @JvmStatic
    fun newInstance(config: TPCalendarConfig): TPCalendarDialog {
      val result = PatchProxy.proxy(arrayOf<Any>(config), this, changeQuickRedirect, false
          , 29668, arrayOf<Class<*>>(TPCalendarConfig::class.java))
      if (result.isSupported) {
        return result.result as TPCalendarDialog
      } else {
        val args = Bundle()
        val dialog = TPCalendarDialog()
        config.quickSelectOnSingleDate = true
        args.putSerializable("config", config)
        dialog.arguments = args
        return dialog
      }
    }

    /**
     * Factory that keeps the config's quick-select flag as given and also stores the optional
     * outbound and inbound date-times. Null ones are left out of the arguments, so later reads see
     * them as absent.
     */
    @JvmStatic
    fun newInstance(config: TPCalendarConfig, outboundDateTime: TPTimeFormatter?, inboundDateTime: TPTimeFormatter?): TPCalendarDialog {
      val result = PatchProxy.proxy(arrayOf(config, outboundDateTime, inboundDateTime), this, changeQuickRedirect, false
          , 29669, arrayOf<Class<*>>(TPCalendarConfig::class.java
          , TPTimeFormatter::class.java, TPTimeFormatter::class.java))
      if (result.isSupported) {
        return result.result as TPCalendarDialog
      } else {
        val args = Bundle()
        val dialog = TPCalendarDialog()
        args.putSerializable("config", config)
        if (outboundDateTime != null) {
          args.putSerializable("outboundDateTime", outboundDateTime)
        }
        if (inboundDateTime != null) {
          args.putSerializable("inboundDateTime", inboundDateTime)
        }
        dialog.arguments = args
        return dialog
      }
    }
  }

  /**
   * Built in onCreate only when a config was found, then attached to the container in
   * onViewCreated.
   */
  private lateinit var calendarFragment: TPCalendarFragment
  /**
   * Mutable selection state shared with the calendar fragment. Taps write outboundDate and
   * returnDate here, and the object is then posted on EventBus.
   */
  internal lateinit var config: TPCalendarConfig
  /**
   * Views of the date/time selector bar, bound by initDateTimeSelector once the bar exists. They
   * stay null until then, so every helper uses safe calls on them.
   */
  private var selectedDateText: TextView? = null
  private var selectedTimeText: TextView? = null
  private var returnSelectedDateText: TextView? = null
  private var confirmButton: TextView? = null

  /**
   * Time of day chosen for the trip. Only hour and minute are read; the day part is whatever day
   * the Calendar was created on. It is 08:00 until onCreate or the time picker replaces it.
   */
  private var selectedTime: Calendar = Calendar.getInstance().apply {
    set(Calendar.HOUR_OF_DAY, 8)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
  }

  /**
   * Return time: the inbound time when one is passed, otherwise selectedTime plus eight hours. For
   * example, 14:30 becomes 22:30. Adding hours can roll the Calendar into the next day.
   */
  private var returnTime: Calendar = Calendar.getInstance().apply {
    set(Calendar.HOUR_OF_DAY, 8)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
  }

  /**
   * In all-day round-trip mode, true means the next day tap sets the outbound date and false means
   * it sets the return date. It also decides which field is highlighted.
   */
  private var isSelectingOutbound: Boolean = true
  /**
   * Set once both all-day dates are picked. The next day tap then starts a new pair, and the
   * confirm button is enabled only while this is true.
   */
  private var isAllDaySelectionCompleted: Boolean = false

  /**
   * Reads the arguments, seeds the time and selection flags from them, and builds the calendar
   * fragment with its callback. Every later method assumes this has run.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false
        , 29638, arrayOf<Class<*>>(Bundle::class.java)).isSupported) {
      return
    } else {
      super.onCreate(savedInstanceState)
      // Untitled dialog with the DialogLight theme. setStyle has to run before the dialog is
      // created in onCreateDialog.
      setStyle(STYLE_NO_TITLE, R.style.DialogLight)
      var outboundDateTime: TPTimeFormatter? = null
      var inboundDateTime: TPTimeFormatter? = null
      arguments?.let {
        val cfg = it.getSerializable("config") as TPCalendarConfig
        config = cfg
        outboundDateTime = it.getSerializable("outboundDateTime") as? TPTimeFormatter
        inboundDateTime = it.getSerializable("inboundDateTime") as? TPTimeFormatter
        val currentConfig = config
        // Time source order: the inbound time for a "return" config, then the outbound time, then
        // the inbound time, then the config's activeDate. For example, a departure config with
        // outbound 14:30 and inbound 18:00 seeds 14:30.
        if (currentConfig != null && currentConfig.dateType == "return" && inboundDateTime != null) {
          selectedTime = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, inboundDateTime!!.date.hour)
            set(Calendar.MINUTE, inboundDateTime!!.date.minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
          }
        } else if (outboundDateTime != null) {
          selectedTime = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, outboundDateTime!!.date.hour)
            set(Calendar.MINUTE, outboundDateTime!!.date.minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
          }
        } else if (inboundDateTime != null) {
          selectedTime = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, inboundDateTime!!.date.hour)
            set(Calendar.MINUTE, inboundDateTime!!.date.minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
          }
        } else if (currentConfig != null) {
          selectedTime = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, currentConfig.activeDate.hour)
            set(Calendar.MINUTE, currentConfig.activeDate.minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
          }
        }

        returnTime = if (inboundDateTime != null) {
          Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, inboundDateTime!!.date.hour)
            set(Calendar.MINUTE, inboundDateTime!!.date.minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
          }
        } else {
          Calendar.getInstance().apply {
            timeInMillis = selectedTime.timeInMillis
            add(Calendar.HOUR_OF_DAY, 8)
          }
        }

        // Only all-day round-trip mode seeds dates. A passed date-time fills outboundDate or
        // returnDate only when the config has none, so dates already on the config take
        // precedence.
        currentConfig?.let { cfgInner ->
          if (cfgInner.isAllDaySearch && cfgInner.supportRoundTrip) {
            if (outboundDateTime != null) {
              if (cfgInner.outboundDate == null) {
                cfgInner.outboundDate = outboundDateTime!!.toLocalDate()
              }
            }
            if (inboundDateTime != null) {
              if (cfgInner.returnDate == null) {
                cfgInner.returnDate = inboundDateTime!!.toLocalDate()
              }
            }
            // The side to fill first comes from the config flag. A "currentSelectedType" argument,
            // compared in lower case, can override it: departure and return pick a side, and
            // completed marks the pair done. Anything else, including a missing value read as
            // empty, keeps the flag.
            isSelectingOutbound = cfgInner.isReturnDateSelectionInbound
            isAllDaySelectionCompleted = false
            val currentSelectedType = it.getString("currentSelectedType") ?: ""
            when (currentSelectedType.lowercase(Locale.getDefault())) {
              "departure" -> {
                isSelectingOutbound = true
                isAllDaySelectionCompleted = false
              }
              "return" -> {
                isSelectingOutbound = false
                isAllDaySelectionCompleted = false
              }
              "completed" -> {
                isAllDaySelectionCompleted = true
              }
              else -> {
              }
            }
          }
        }
      }

      // Without a config argument there is nothing to show, so the dialog closes and the calendar
      // fragment is never built.
      if (::config.isInitialized.not()) {
        dismiss()
      } else {
        calendarFragment = TPCalendarFragment.newInstance(config, object : TPCalendarFragment.CalendarCallback {
          // Single-day tap from the calendar. Round trip goes to handleRoundTripDateSelection;
          // otherwise the tapped date is written to the side named by dateType.
          @RequiresApi(Build.VERSION_CODES.O)
          override fun onDayClicked(dateSelected: DetailedDay) {
            if (PatchProxy.proxy(arrayOf<Any>(dateSelected), this, changeQuickRedirect, false
                , 29677, arrayOf<Class<*>>(DetailedDay::class.java)).isSupported) {
              return
            } else {
              if (config.supportRoundTrip) {
                handleRoundTripDateSelection(dateSelected)
              } else {
                if (config.dateType == "return") {
                  config.returnDate = dateSelected.date
                } else {
                  config.outboundDate = dateSelected.date
                }
                // Since round trip is off here, this stays open only when quick select is off and
                // the mode is not all-day. The time is corrected for today where allowed, the bar
                // is refreshed, and the picker opens unless the user already chose a time.
                // Otherwise execution falls through and sends the result.
                if (!config.isAllDaySearch || config.supportRoundTrip) {
                  if (!config.quickSelectOnSingleDate) {
                    // Any failure while resolving or correcting the time is swallowed, so the bar
                    // still updates.
                    runCatching {
                      val d = if (config.dateType == "return") config.returnDate ?: config.activeDate.toLocalDate() else config.outboundDate ?: config.activeDate.toLocalDate()
                      if (shouldAutoCorrectPastTime()) {
                        adjustSelectedTimeIfToday(d)
                      }
                    }
                    updateSelectedDateDisplay()
                    if (autoShowTimePickerEnabled) showTimePickerDialog()
                    return
                  }
                }

                val data = Bundle().apply {
                  // Return type falls back to outboundDate, then to activeDate's day. Departure
                  // falls back straight to activeDate's day.
                  val d = if (config.dateType == "return") config.returnDate ?: config.outboundDate ?: config.activeDate.toLocalDate() else config.outboundDate ?: config.activeDate.toLocalDate()
                  putSerializable("date", d)
                  putSerializable("dateType", config.dateType)
                  // This path sends a fixed time, not selectedTime: 00:00 for all-day search and
                  // 08:00 otherwise.
                  putString("selectedTime", if (config.isAllDaySearch) "00:00" else "08:00")
                }
                UbtTraceHelper.trackPage("TPATThomePage_calendar_confirm", "10650027282")
                // Set on the activity's fragment manager under "chooseDate", so a listener
                // registered there for that key receives it. With no activity nothing is sent, but
                // the dialog still closes.
                activity?.supportFragmentManager?.setFragmentResult("chooseDate", data)
                dismiss()
              }
            }
          }

          // Range choice from the calendar. It sends a round-trip result only when round trip is
          // on and an outbound day is present, and otherwise leaves the dialog open. The return
          // day is optional, and the time is selectedTime formatted by CalendarTimeFormatter.
          @RequiresApi(Build.VERSION_CODES.O)
          override fun onDatesSelected(outboundDate: DetailedDay?, returnDate: DetailedDay?) {
            if (PatchProxy.proxy(arrayOf(outboundDate, returnDate), this, changeQuickRedirect, false
                , 29678, arrayOf<Class<*>>(DetailedDay::class.java, DetailedDay::class.java)).isSupported) {
              return
            } else {
              if (config.supportRoundTrip && outboundDate != null) {
                val data = Bundle().apply {
                  putSerializable("outboundDate", outboundDate.date)
                  if (returnDate != null) {
                    putSerializable("returnDate", returnDate.date)
                  }
                  putString("selectionType", "roundTrip")
                  putString("selectedTime", CalendarTimeFormatter.formatTime(selectedTime))
                }
                UbtTraceHelper.trackPage("TPATThomePage_calendar_confirm", "10650027282")
                activity?.supportFragmentManager?.setFragmentResult("chooseDate", data)
                dismiss()
              }
            }
          }

          override fun onDismiss() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false
                , 29676, arrayOf<Class<*>>()).isSupported) {
              return
            } else {
              dismiss()
            }
          }
        })
        // Exposure is logged each time onCreate finds a config and builds the calendar.
        UbtTraceHelper.trackPage("TPATThomePage_calendar_exposure", "10650027282")
        if (!config.quickSelectOnSingleDate) {
          // The low-price toggle is tracked only when quick select is off. The observer lives as
          // long as calendarFragment's lifecycle, and each change stores the flag on config and
          // posts config on EventBus so its subscribers get the new state.
          LowPriceHelper.openState.skipInitialValue().observe(calendarFragment) { isOpen ->
            if (PatchProxy.proxy(arrayOf<Any?>(this, isOpen), null as Any?, changeQuickRedirect, true
                , 29654, arrayOf<Class<*>>(TPCalendarDialog::class.java, Boolean::class.javaObjectType)).isSupported) {
              return@observe
            } else {
              config.showLowPrice = isOpen
              EventBus.getDefault().post(config)
            }
          }
        }
      }
    }
  }

  /**
   * Applies the upOrDownAn window animation style. The attributes are written back with
   * setAttributes so the window picks up the change.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val result = PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false
        , 29635, arrayOf<Class<*>>(Bundle::class.java))
    if (result.isSupported) {
      return result.result as Dialog
    } else {
      val dialog = super.onCreateDialog(savedInstanceState)
      dialog.window?.let {
        val layoutParams = it.attributes
        layoutParams?.windowAnimations = R.style.upOrDownAn
        it.setAttributes(layoutParams)
      }
      return dialog
    }
  }

  /**
   * Returns an empty FrameLayout carrying the container id that onViewCreated places the calendar
   * fragment into. The selector bar is later searched for inside this view.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val result = PatchProxy.proxy(arrayOf(inflater, container, savedInstanceState), this, changeQuickRedirect, false
        , 29640, arrayOf<Class<*>>(LayoutInflater::class.java
        , ViewGroup::class.java, Bundle::class.java))
    if (result.isSupported) {
      return result.result as View
    } else {
      return FrameLayout(requireContext()).apply {
        id = R.id.calendarDialogContainer
        layoutParams = ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT
        )
      }
    }
  }

  /**
   * Places the calendar fragment, then wires the selector bar and the low-price toggle. When a
   * fragment with the tag already exists it is replaced rather than added, so the container holds
   * one calendar.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    if (PatchProxy.proxy(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false
        , 29641, arrayOf<Class<*>>(View::class.java, Bundle::class.java)).isSupported) {
      return
    } else {
      super.onViewCreated(view, savedInstanceState)
      val fm = childFragmentManager
      val existed = fm.findFragmentByTag(TAG)
      if (existed == null) {
        fm.beginTransaction()
            .add(R.id.calendarDialogContainer, calendarFragment, TAG)
            .commit()
      } else {
        fm.beginTransaction()
            .replace(R.id.calendarDialogContainer, calendarFragment, TAG)
            .commit()
      }
      initDateTimeSelector()
      initLowPriceToggleIfNeeded()
    }
  }

  /**
   * Applies the full-edge system bar style to the dialog window on each start, once the window
   * exists.
   */
  override fun onStart() {
    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false
        , 29636, arrayOf<Class<*>>()).isSupported) {
      return
    } else {
      super.onStart()
      dialog?.window?.let { window ->
        InsetsManager.applyInsets(window, SystemBarStyles.fullEdgeStyle)
      }
    }
  }

  /**
   * Gives callers the config, or null before onCreate has stored one.
   */
  fun getConfig(): TPCalendarConfig? {
    val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false
        , 29637, arrayOf<Class<*>>())
    if (result.isSupported) {
      return result.result as TPCalendarConfig?
    } else  {
      return if (::config.isInitialized) this.config else null
    }
  }

  /**
   * Binds the selector bar views and their listeners. The work is posted to the view's queue, so
   * it runs after the fragment commit had a chance to add the calendar view. If the bar is not
   * found, it retries every 100 ms for as long as this dialog still has a view.
   */
  internal fun initDateTimeSelector() {
    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false
        , 29642, arrayOf<Class<*>>()).isSupported) {
      return
    } else {
      view?.post(object : Runnable {
        override fun run() {
          if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false
              , 29671, arrayOf<Class<*>>()).isSupported) {
            return
          } else {
            val selectorContainer = view?.findViewById<View>(R.id.calendarDateTimeSelector)
            if (selectorContainer != null) {
              // Each view is searched first inside the selector container and, if missing there,
              // anywhere in the dialog view.
              selectedDateText = selectorContainer.findViewById(R.id.selectedDateText)
              selectedTimeText = selectorContainer.findViewById(R.id.selectedTimeText)
              returnSelectedDateText = selectorContainer.findViewById(R.id.returnselectedDateText)
              confirmButton = selectorContainer.findViewById(R.id.confirmButton)
              if (selectedDateText == null) {
                selectedDateText = view?.findViewById(R.id.selectedDateText)
              }
              if (selectedTimeText == null) {
                selectedTimeText = view?.findViewById(R.id.selectedTimeText)
              }
              if (returnSelectedDateText == null) {
                returnSelectedDateText = view?.findViewById(R.id.returnselectedDateText)
              }
              if (confirmButton == null) {
                confirmButton = view?.findViewById(R.id.confirmButton)
              }
              // All-day round trip shows the return field and uses listeners that choose which
              // side to fill. Every other mode shows one date plus a tappable time.
              if (config.isAllDaySearch && config.supportRoundTrip) {
                returnSelectedDateText?.visibility = View.VISIBLE
                updateAllDaySearchDateDisplay()
                setupAllDaySearchClickListeners()
              } else {
                updateSelectedDateDisplay()
                selectedTimeText?.text = CalendarTimeFormatter.formatTime(selectedTime)
                selectedTimeText?.setOnClickListener(object: View.OnClickListener {
                  override fun onClick(v: View?) {
                    showTimePickerDialog()
                  }
                })
                // The time text's parent also opens the picker, which widens the tap target. This
                // step is skipped when the parent is not a View.
                val timeTextView = selectorContainer.findViewById<View>(R.id.selectedTimeText)
                val timeContainer = timeTextView?.parent as? View
                timeContainer?.setOnClickListener(object: View.OnClickListener {
                  override fun onClick(v: View?) {
                    showTimePickerDialog()
                  }
                })
              }
              // Confirm sends the date pair in all-day round-trip mode and the single date
              // otherwise.
              confirmButton?.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                  if (config.isAllDaySearch && config.supportRoundTrip) {
                    confirmAllDaySearchSelection()
                  } else {
                    confirmAndDismiss()
                  }
                }
              })
            } else {
              // the selector is not attached yet, try again shortly
              view?.postDelayed(object : Runnable {
                override fun run() {
                  initDateTimeSelector()
                }
              }, 100)
            }
          }
        }
      })
    }
  }

  /**
   * Does nothing when quick select is on, and returns early for all-day, round-trip or return-date
   * selection configs. Only single-route configs reach the posted step.
   */
  private fun initLowPriceToggleIfNeeded() {
    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false
        , 29652, arrayOf<Class<*>>()).isSupported) {
      return
    }

    if (!config.quickSelectOnSingleDate) {
      if (config.isAllDaySearch || config.supportRoundTrip || config.isReturnDateSelection) {
        return
      }
      if (config.isSingleRouteType) {
        view?.post(object : Runnable {
          override fun run() {
          }
        })
      }
    }
  }

  /**
   * Tapping the outbound or return field chooses which side the next calendar tap fills and
   * reopens an already completed pair. config is posted and the bar is refreshed so highlights
   * follow. Clicks are reported to UbtCollectUtils on both the redirected and the local path.
   */
  private fun setupAllDaySearchClickListeners() {
    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false
        , 29650, arrayOf<Class<*>>()).isSupported) {
      return
    } else {
      selectedDateText?.setOnClickListener(object : android.view.View.OnClickListener {
        override fun onClick(v: android.view.View) {
          if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false
              , 29680, arrayOf<Class<*>>(View::class.java)).isSupported) {
            UbtCollectUtils.collectClick(v)
            return
          }
          isSelectingOutbound = true
          isAllDaySelectionCompleted = false
          EventBus.getDefault().post(config)
          updateAllDaySearchDateDisplay()
          UbtCollectUtils.collectClick(v)
        }
      })
      returnSelectedDateText?.setOnClickListener(object : android.view.View.OnClickListener {
        override fun onClick(v: android.view.View) {
          if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false
              , 29681, arrayOf<Class<*>>(View::class.java)).isSupported) {
            UbtCollectUtils.collectClick(v)
            return
          }
          isSelectingOutbound = false
          isAllDaySelectionCompleted = false
          EventBus.getDefault().post(config)
          updateAllDaySearchDateDisplay()
          UbtCollectUtils.collectClick(v)
        }
      })
    }
  }

  /**
   * Sends both all-day dates with a fixed 00:00 time and closes. While either date is missing, a
   * tap does nothing and the dialog stays open.
   */
  internal fun confirmAllDaySearchSelection() {
    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false
        , 29651, arrayOf<Class<*>>()).isSupported) {
      return
    } else {
      val outboundDate = config.outboundDate
      val returnDate = config.returnDate
      if (outboundDate != null && returnDate != null) {
        val data = Bundle().apply {
          putSerializable("outboundDate", outboundDate)
          putSerializable("returnDate", returnDate)
          putString("selectionType", "roundTrip")
          putString("selectedTime", "00:00")
        }
        UbtTraceHelper.trackPage("TPATThomePage_calendar_confirm", "10650027282")
        activity?.supportFragmentManager?.setFragmentResult("chooseDate", data)
        dismiss()
      }
    }
  }

  /**
   * Corrects a past time for today where allowed, then sends the single date, its dateType and
   * selectedTime as "chooseDate" and closes. Both steps use the same date chain: return type takes
   * returnDate, then outboundDate, then activeDate's day.
   */
  internal fun confirmAndDismiss() {
    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false
        , 29653, arrayOf<Class<*>>()).isSupported) {
      return
    } else {
      runCatching {
        val d = if (config.dateType == "return") config.returnDate ?: config.outboundDate ?: config.activeDate.toLocalDate() else config.outboundDate ?: config.activeDate.toLocalDate()
        if (shouldAutoCorrectPastTime()) {
          adjustSelectedTimeIfToday(d)
        }
      }
      val data = Bundle().apply {
        val d = if (config.dateType == "return") config.returnDate ?: config.outboundDate ?: config.activeDate.toLocalDate() else config.outboundDate ?: config.activeDate.toLocalDate()
        putSerializable("date", d)
        putSerializable("dateType", config.dateType)
        putString("selectedTime", CalendarTimeFormatter.formatTime(selectedTime))
      }
      UbtTraceHelper.trackPage("TPATThomePage_calendar_confirm", "10650027282")
      activity?.supportFragmentManager?.setFragmentResult("chooseDate", data)
      dismiss()
    }
  }

  /**
   * True in all-day or round-trip mode. Only then is a time earlier than now on today's date moved
   * forward.
   */
  private fun shouldAutoCorrectPastTime(): Boolean {
    val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false
        , 29644, arrayOf<Class<*>>())
    if (result.isSupported) {
      return result.result as Boolean
    } else  {
      return if (config.isAllDaySearch) true else config.supportRoundTrip
    }
  }

  /**
   * Moves selectedTime forward to now when the day is today in activeDate's zone and the chosen
   * time is earlier. Times compare as minutes since midnight: with now at 10:15 (615) and 08:00
   * chosen (480), 480 < 615, so the time becomes 10:15. A chosen 11:00, or any other day, is left
   * alone. Any exception leaves selectedTime unchanged.
   */
  private fun adjustSelectedTimeIfToday(selectedDate: java.time.LocalDate) {
    if (PatchProxy.proxy(arrayOf<Any>(selectedDate), this, changeQuickRedirect, false
        , 29645, arrayOf<Class<*>>(java.time.LocalDate::class.java)).isSupported) {
      return
    } else {
      try {
        val zone = config.activeDate.zone
        val now = TPTimeFormatter.now2(zone)
        if (selectedDate == now.toLocalDate()) {
          val nowH = now.date.hour
          val nowM = now.date.minute
          val selH = selectedTime.get(Calendar.HOUR_OF_DAY)
          val selM = selectedTime.get(Calendar.MINUTE)
          val isBefore = (selH * 60 + selM) < (nowH * 60 + nowM)
          if (isBefore) {
            selectedTime.apply {
              set(Calendar.HOUR_OF_DAY, nowH)
              set(Calendar.MINUTE, nowM)
              set(Calendar.SECOND, 0)
              set(Calendar.MILLISECOND, 0)
            }
          }
        }
      } catch (e: java.lang.Exception) {
      }
    }
  }

  /**
   * Round-trip tap handling. All-day mode runs a state machine on isSelectingOutbound and
   * isAllDaySelectionCompleted; otherwise the side is decided from the dates already set. This is
   * only reached with round trip on, so shouldAutoCorrectPastTime is always true here. Every path
   * posts config and refreshes the bar.
   */
  private fun handleRoundTripDateSelection(dateSelected: DetailedDay) {
    if (PatchProxy.proxy(arrayOf<Any>(dateSelected), this, changeQuickRedirect, false
        , 29639, arrayOf<Class<*>>(DetailedDay::class.java)).isSupported) {
      return
    } else {
      val date = dateSelected.date
      if (config.isAllDaySearch) {
        val hasOutbound = config.outboundDate != null
        val hasReturn = config.returnDate != null
        // A tap after the pair is complete starts a new pair, with that day as outbound, and waits
        // for a return.
        if (hasOutbound && hasReturn && isAllDaySelectionCompleted) {
          config.outboundDate = date
          config.returnDate = null
          isSelectingOutbound = false
          isAllDaySelectionCompleted = false
          updateAllDaySearchDateDisplay()
          EventBus.getDefault().post(config)
          return
        }
        // Trace: filling outbound with day A flips the flag to return. Tapping a day before A then
        // makes it the new outbound; tapping A or a later day sets the return and completes the
        // pair.
        if (isSelectingOutbound) {
          config.outboundDate = date
          config.returnDate = null
          isSelectingOutbound = false
          isAllDaySelectionCompleted = false
        } else {
          val out = config.outboundDate
          if (out != null && date.isBefore(out)) {
            // a return date before the outbound date restarts the selection from that day
            config.outboundDate = date
            config.returnDate = null
            isSelectingOutbound = false
            isAllDaySelectionCompleted = false
          } else {
            config.returnDate = date
            isAllDaySelectionCompleted = true
          }
        }
        EventBus.getDefault().post(config)
        updateAllDaySearchDateDisplay()
        return
      }
      val hasOutbound = config.outboundDate != null
      val hasReturn = config.returnDate != null
      // Outside all-day mode, no outbound yet means the tap sets it.
      if (!hasOutbound) {
        config.outboundDate = date
        config.returnDate = null
        config.isReturnDateSelection = false
        if (shouldAutoCorrectPastTime()) {
          adjustSelectedTimeIfToday(date)
        }
        EventBus.getDefault().post(config)
        updateSelectedDateDisplay()
      } else {
        val outboundDate = config.outboundDate
        // A day earlier than the outbound restarts the range from that day and clears the return.
        if (outboundDate != null && date.isBefore(outboundDate)) {
          config.outboundDate = date
          config.returnDate = null
          config.isReturnDateSelection = false
          if (shouldAutoCorrectPastTime()) {
            adjustSelectedTimeIfToday(date)
          }
          EventBus.getDefault().post(config)
          updateSelectedDateDisplay()
        } else {
          if (outboundDate != null && (date.isEqual(outboundDate) || date.isAfter(outboundDate))) {
            // Tapping the current return day again restarts the range with it as the outbound. Any
            // other day on or after the outbound becomes the return, so tapping the outbound day
            // itself gives a same-day return.
            if (hasReturn && date == config.returnDate) {
              config.outboundDate = date
              config.returnDate = null
              config.isReturnDateSelection = false
              if (shouldAutoCorrectPastTime()) {
                adjustSelectedTimeIfToday(date)
              }
              EventBus.getDefault().post(config)
              updateSelectedDateDisplay()
            } else {
              config.returnDate = date
              config.isReturnDateSelection = true
              if (shouldAutoCorrectPastTime()) {
                adjustSelectedTimeIfToday(date)
              }
              EventBus.getDefault().post(config)
              updateSelectedDateDisplay()
            }
          }
        }
      }
    }
  }

  /**
   * Shows the side named by dateType, or activeDate's day when that side is unset, as weekday,
   * two-digit day and month abbreviation in the system locale, then refreshes the time text.
   * selectedDateText is looked up again on each call, so this also works before
   * initDateTimeSelector has bound it.
   */
  private fun updateSelectedDateDisplay() {
    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false
        , 29643, arrayOf<Class<*>>()).isSupported) {
      return
    } else {
      val date = if (config.dateType == "return") config.returnDate ?: config.activeDate.toLocalDate() else config.outboundDate ?: config.activeDate.toLocalDate()
      val formatter = DateTimeFormatter.ofPattern("EEE dd MMM", LanguageUtil.getSystemLocale2())
      selectedDateText = view?.findViewById(R.id.selectedDateText)
      selectedDateText?.text = date.format(formatter)
      selectedTimeText?.let { tv ->
        tv.text = CalendarTimeFormatter.formatTime(selectedTime)
        tv.invalidate()
      }
    }
  }

  /**
   * Opens the time picker seeded with selectedTime's hour and minute and the base day as a
   * yyyy-MM-dd string from LocalDate.toString. For a "return" config the outbound date-time
   * argument is passed too; for departure, null is passed.
   */
  internal fun showTimePickerDialog() {
    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false
        , 29646, arrayOf<Class<*>>()).isSupported) {
      return
    } else {
      val outboundDateTime = if (config.dateType == "return") {
        arguments?.getSerializable("outboundDateTime") as? TPTimeFormatter
      } else {
        null
      }
      
      val baseLocalDate = if (config.dateType == "return") config.returnDate ?: config.activeDate.toLocalDate() else config.outboundDate ?: config.activeDate.toLocalDate()
      var selectedDateStr: String = baseLocalDate.toString()
      
      // The zone comes from the date-time argument matching dateType, else activeDate's zone.
      // activeDate's zone is also used if reading the arguments throws.
      var zoneId: ZoneId = runCatching {
        if (config.dateType == "return") {
          val returnDateTime = arguments?.getSerializable("inboundDateTime") as? TPTimeFormatter
          returnDateTime?.zoneId ?: config.activeDate.zone
        } else {
          val outboundDateTime = arguments?.getSerializable("outboundDateTime") as? TPTimeFormatter
          outboundDateTime?.zoneId ?: config.activeDate.zone
        }
      }.getOrElse {
        config.activeDate.zone
      }
      val dialog = CustomTimePickerDialog.newInstance(selectedTime.get(Calendar.HOUR_OF_DAY), selectedTime.get(
          Calendar.MINUTE), outboundDateTime, zoneId, selectedDateStr)
      dialog.setOnTimeSelectedListener { calendar ->
        if (PatchProxy.proxy(arrayOf<Any>(this, calendar), null as Any?, changeQuickRedirect, true
            , 29655, arrayOf<Class<*>>(TPCalendarDialog::class.java, Calendar::class.java)).isSupported) {
          return@setOnTimeSelectedListener
        }
        // The picked Calendar replaces selectedTime and stops later day taps from reopening the
        // picker.
        selectedTime = calendar
        autoShowTimePickerEnabled = false
        val timeText = view?.findViewById<TextView>(R.id.selectedTimeText)
        timeText?.text = CalendarTimeFormatter.formatTime(selectedTime)
        selectedTimeText = timeText
      }
      // If showing the picker throws, the error is swallowed, no picker appears and selectedTime
      // stays as it was.
      try {
        dialog.show(parentFragmentManager, "TimePickerDialog")
      } catch (e: Exception) {
        // ignored
      }
    }
  }

  /**
   * Blue marks the field the next tap fills. With both dates set, both fields are black unless
   * all-day round trip is still mid-selection. With a date missing, isSelectingOutbound picks the
   * blue field.
   */
  private fun updateDateSelectionColors() {
    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false
        , 29648, arrayOf<Class<*>>()).isSupported) {
      return
    } else {
      val black = getResources().getColor(R.color.smtcColorTextPrimary)
      val blue = getResources().getColor(R.color.color_2B6DF0)
      val hasOutbound = config.outboundDate != null
      val hasReturn = config.returnDate != null
      val isRoundTrip = config.isAllDaySearch && config.supportRoundTrip
      when {
        hasOutbound && hasReturn -> {
          if (isRoundTrip && !isAllDaySelectionCompleted) {
            if (isSelectingOutbound) {
              selectedDateText?.setTextColor(blue)
              returnSelectedDateText?.setTextColor(black)
            } else {
              selectedDateText?.setTextColor(black)
              returnSelectedDateText?.setTextColor(blue)
            }
          } else {
            selectedDateText?.setTextColor(black)
            returnSelectedDateText?.setTextColor(black)
          }
        }
        else -> {
          val highlightOutbound = isSelectingOutbound
          if (highlightOutbound) {
            selectedDateText?.setTextColor(blue)
            returnSelectedDateText?.setTextColor(black)
          } else {
            selectedDateText?.setTextColor(black)
            returnSelectedDateText?.setTextColor(blue)
          }
        }
      }
    }
  }

  /**
   * Fills the all-day bar. Outbound falls back to the passed outbound date-time, then activeDate's
   * day. Return falls back to the passed inbound date-time, then the localized return-date label.
   * The fallback is shown only and config is not changed. Colors and the confirm button are
   * refreshed afterwards.
   */
  private fun updateAllDaySearchDateDisplay() {
    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false
        , 29647, arrayOf<Class<*>>()).isSupported) {
      return
    } else {
      val formatter = DateTimeFormatter.ofPattern("EEE dd MMM", LanguageUtil.getSystemLocale2())
      val outboundDate = config.outboundDate
      if (outboundDate != null) {
        selectedDateText?.text = outboundDate.format(formatter)
      } else {
        val outboundDateTime = arguments?.getSerializable("outboundDateTime") as? TPTimeFormatter
        val defaultDate = outboundDateTime?.toLocalDate() ?: config.activeDate.toLocalDate()
        selectedDateText?.text = defaultDate.format(formatter)
      }
      val returnDate = config.returnDate
      if (returnDate != null) {
        returnSelectedDateText?.text = returnDate.format(formatter)
      } else {
        val inboundDateTime = arguments?.getSerializable("inboundDateTime") as? TPTimeFormatter
        if (inboundDateTime != null) {
          val returnDateFromTime = inboundDateTime.toLocalDate()
          returnSelectedDateText?.text = returnDateFromTime.format(formatter)
        } else {
          returnSelectedDateText?.text = StringResources.getString(R.string.key_train_return_date)
        }
      }
      updateDateSelectionColors()
      updateConfirmButtonState()
    }
  }

  /**
   * Enabled means both dates are set and, in all-day round-trip mode, the completed flag is also
   * set. A disabled button gets a light grey rectangle with 16 dp corners, converted to pixels
   * with the application's display metrics, at 60% alpha. An enabled one gets the blue rounded
   * background at full alpha.
   */
  private fun updateConfirmButtonState() {
    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false
        , 29649, arrayOf<Class<*>>()).isSupported) {
      return
    } else {
      val hasOutbound = config.outboundDate != null
      val hasReturn = config.returnDate != null
      val enabled = if (config.isAllDaySearch && config.supportRoundTrip) {
        hasOutbound && hasReturn && isAllDaySelectionCompleted
      } else {
        hasOutbound && hasReturn
      }
      confirmButton?.let { button ->
        if (enabled) {
          button.setBackgroundResource(R.drawable.bg_corner_16_blue)
          button.isEnabled = true
          button.alpha = 1.0f
        } else {
          button.background = android.graphics.drawable.GradientDrawable().apply {
            shape = android.graphics.drawable.GradientDrawable.RECTANGLE
            cornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                FoundationContextHolder.getApplication().resources.displayMetrics
            )
            setColor(Color.LTGRAY)
          }
          button.isEnabled = false
          button.alpha = 0.6f
        }
      }
    }
  }
}
