package com.eltatro.common.business.home.pages.search.view.route

import android.animation.Animator
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.MetricAffectingSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.eltatro.base.common.contract.constant.RouteType
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.base.util.time.TPTimeFormatter
import com.eltatro.common.databinding.LayoutHomeSearchRouteBinding
import app.localization.StringResources
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Calendar
import org.json.JSONObject

class HomeSearchRouteLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {


    private lateinit var activity: FragmentActivity
    private lateinit var homeMainViewModelLazy: Lazy<*>
    private lateinit var homeSearchViewModel: Lazy<HomeSearchViewModel>

    private var bgColorConfig: JSONObject? = null

    private lateinit var cheapestSolutionEnabled: Lazy<*>

    private lateinit var inboundDate: Lazy<TextView>
    private lateinit var outboundDate: Lazy<TextView>
    private var isSearchEnabled: Boolean = false
    private lateinit var cheapestSolutionView: Lazy<View>
    private lateinit var checkBoxView: Lazy<*>

    private lateinit var fontRegularLazy: Lazy<TypefaceSpan?>
    private lateinit var fontSemiBoldDelegate: Lazy<TypefaceSpan?>

    private lateinit var lazyPassengerView: Lazy<*>

    private var displayMode: Int = 0
    private var sourceTag: String = ""
    private lateinit var binding: LayoutHomeSearchRouteBinding
    private var currentAnimator: Animator? = null

    interface PrestrainTriggerListener {
        suspend fun onPrestrainTriggered()
    }


    private var listener: PrestrainTriggerListener? = null

    private lateinit var jumpUrl: String

    private var inboundCode: String? = null
    private lateinit var tabSelectedListener: TabLayout.OnTabSelectedListener
    private var prestrainTriggered = false
    var showSelectAgeTip = false

    /**
     * Any earlier "chooseDate" listener is removed before registering again, and a failure while
     * removing is ignored so the new listener is still set. It is tied to the activity's
     * lifecycle.
     */
    private fun registerDateChangeListener() {
        try {
            activity.supportFragmentManager.clearFragmentResultListener("chooseDate")
        } catch (e: Exception) {
        }
        activity.supportFragmentManager.setFragmentResultListener(
            "chooseDate",
            activity
        ) { _, result ->
            val fromZone = getHomeSearchViewModel().fromZoneId
            val toZone = getHomeSearchViewModel().toZoneId

            // A round-trip result carries both dates, and one "selectedTime" applies to both legs.
            if ("roundTrip" == result.getString("selectionType")) {
                val departDate = result.getSerializable("outboundDate")
                val returnDate = result.getSerializable("returnDate")
                if (departDate is LocalDate) {
                    val time = result.getString("selectedTime")
                    // Today uses the current time; otherwise the chosen "HH:mm", or 08:00 by default
                    val departTime = if (TPTimeFormatter.isToday2(departDate, fromZone)) {
                        TPTimeFormatter.now2(fromZone)
                    } else if (!time.isNullOrEmpty()) {
                        val parts = time.split(":")
                        if (parts.size == 2) {
                            TPTimeFormatter.ofLocalDateTimeZone(
                                departDate.atTime(
                                    parts[0].toIntOrNull() ?: 8,
                                    parts[1].toIntOrNull() ?: 0
                                ), fromZone
                            )
                        } else {
                            // A time without exactly one colon, such as "0830" or "08:30:00",
                            // falls back to 08:00.
                            TPTimeFormatter.ofLocalDateTimeZone(departDate.atStartOfDay(), fromZone)
                                .plus(8L, ChronoUnit.HOURS)
                        }
                    } else {
                        TPTimeFormatter.ofLocalDateTimeZone(departDate.atStartOfDay(), fromZone)
                            .plus(8L, ChronoUnit.HOURS)
                    }
                    val outbound = departTime.withZone(fromZone)
                    // Outbound times are stored with seconds set to 0, and inbound times with
                    // seconds set to 59.
                    getHomeSearchViewModel().outboundDateTime.value = outbound.withSecond(0)
                }
                if (returnDate is LocalDate) {
                    val time = result.getString("selectedTime")
                    val returnTime = if (TPTimeFormatter.isToday2(returnDate, toZone)) {
                        TPTimeFormatter.now2(toZone)
                    } else if (!time.isNullOrEmpty()) {
                        val parts = time.split(":")
                        if (parts.size == 2) {
                            TPTimeFormatter.ofLocalDateTimeZone(
                                returnDate.atTime(
                                    parts[0].toIntOrNull() ?: 8,
                                    parts[1].toIntOrNull() ?: 0
                                ), toZone
                            )
                        } else {
                            TPTimeFormatter.ofLocalDateTimeZone(returnDate.atStartOfDay(), toZone)
                                .plus(8L, ChronoUnit.HOURS)
                        }
                    } else {
                        TPTimeFormatter.ofLocalDateTimeZone(returnDate.atStartOfDay(), toZone)
                            .plus(8L, ChronoUnit.HOURS)
                    }
                    var newInbound = returnTime.withZone(toZone).withSecond(0)
                    // A return not after the outbound time is moved 8 hours later
                    try {
                        // When departDate was a LocalDate, this reads the outbound value written
                        // just above, so the return is compared with the new departure.
                        val depart = getHomeSearchViewModel().outboundDateTime.value
                        // Long.MAX_VALUE means a failed conversion can never trigger the shift.
                        var inboundMillis = Long.MAX_VALUE
                        try {
                            inboundMillis = newInbound.date.toInstant().toEpochMilli()
                        } catch (e: Exception) {
                        }
                        val departDateMillis = if (depart != null) {
                            try {
                                depart.withSecond(0)?.date?.toInstant()?.toEpochMilli()
                            } catch (e: Exception) {
                                null
                            }
                        } else {
                            null
                        }
                        // The shift is applied once. For example, a return at 09:30 against a
                        // 10:00 outbound on the same day becomes 17:30.
                        if (depart != null && departDateMillis != null && inboundMillis <= departDateMillis) {
                            newInbound = newInbound.plus(8L, ChronoUnit.HOURS)
                        }
                    } catch (e: Exception) {
                    }
                    // Seconds set to 59 keep the stored return later than an outbound at the same
                    // minute, which has seconds set to 0.
                    getHomeSearchViewModel().inboundDateTime.value = newInbound.withSecond(59)
                }
            } else {
                val date = result.getSerializable("date")
                val dateType = result.getString("dateType")
                // A null or unrecognised dateType updates nothing, but the change-date event below
                // is still logged.
                if (dateType != null) {
                    when (dateType) {
                        "departure", "Outbound" -> {
                            val time = result.getString("selectedTime")
                            val departTime = if (date is LocalDate) {
                                // Here an explicit time takes priority over "today uses now". The
                                // round-trip branch checks today first instead.
                                if (!time.isNullOrEmpty()) {
                                    val parts = time.split(":")
                                    if (parts.size == 2) {
                                        TPTimeFormatter.ofLocalDateTimeZone(
                                            date.atTime(
                                                parts[0].toIntOrNull() ?: 8,
                                                parts[1].toIntOrNull() ?: 0
                                            ), fromZone
                                        )
                                    } else {
                                        TPTimeFormatter.ofLocalDateTimeZone(date.atStartOfDay(), fromZone)
                                            .plus(8L, ChronoUnit.HOURS)
                                    }
                                } else if (TPTimeFormatter.isToday2(date, fromZone)) {
                                    TPTimeFormatter.now2(fromZone)
                                } else {
                                    TPTimeFormatter.ofLocalDateTimeZone(date.atStartOfDay(), fromZone)
                                        .plus(8L, ChronoUnit.HOURS)
                                }
                            } else if (date is Calendar) {
                                // A Calendar date is used as given, and selectedTime is ignored.
                                TPTimeFormatter.ofCalendar(date)
                            } else {
                                // An unsupported date type leaves both values unchanged and skips
                                // the event log at the end.
                                return@setFragmentResultListener
                            }
                            val outbound = departTime.withZone(fromZone)
                            // The arrive-by flag defaults to false when the result does not
                            // contain it.
                            getHomeSearchViewModel().selectArriveByTime =
                                result.getBoolean("isArriveTime", false)
                            getHomeSearchViewModel().outboundDateTime.value = outbound.withSecond(0)
                        }

                        "Return", "return" -> {
                            val time = result.getString("selectedTime")
                            val returnTime = if (date is LocalDate) {
                                if (!time.isNullOrEmpty()) {
                                    val parts = time.split(":")
                                    if (parts.size == 2) {
                                        TPTimeFormatter.ofLocalDateTimeZone(
                                            date.atTime(
                                                parts[0].toIntOrNull() ?: 8,
                                                parts[1].toIntOrNull() ?: 0
                                            ), toZone
                                        )
                                    } else {
                                        TPTimeFormatter.ofLocalDateTimeZone(date.atStartOfDay(), toZone)
                                            .plus(8L, ChronoUnit.HOURS)
                                    }
                                } else if (TPTimeFormatter.isToday2(date, toZone)) {
                                    TPTimeFormatter.now2(toZone)
                                } else {
                                    TPTimeFormatter.ofLocalDateTimeZone(date.atStartOfDay(), toZone)
                                        .plus(8L, ChronoUnit.HOURS)
                                }
                            } else if (date is Calendar) {
                                TPTimeFormatter.ofCalendar(date)
                            } else {
                                return@setFragmentResultListener
                            }
                            var newInbound = returnTime.withZone(toZone).withSecond(0)
                            getHomeSearchViewModel().returningSelectArriveByTime =
                                result.getBoolean("isArriveTime", false)
                            // A return not after the outbound time is moved 8 hours later
                            try {
                                // This branch does not change the outbound value, so the
                                // comparison uses the departure already held in the view model.
                                val depart = getHomeSearchViewModel().outboundDateTime.value
                                var inboundMillis = Long.MAX_VALUE
                                try {
                                    inboundMillis = newInbound.date.toInstant().toEpochMilli()
                                } catch (e: Exception) {
                                }
                                val departDateMillis = if (depart != null) {
                                    try {
                                        depart.withSecond(0)?.date?.toInstant()?.toEpochMilli()
                                    } catch (e: Exception) {
                                        null
                                    }
                                } else {
                                    null
                                }
                                if (depart != null && departDateMillis != null && inboundMillis <= departDateMillis) {
                                    newInbound = newInbound.plus(8L, ChronoUnit.HOURS)
                                }
                            } catch (e: Exception) {
                            }
                            getHomeSearchViewModel().inboundDateTime.value = newInbound.withSecond(59)
                        }
                    }
                }
            }

            // This is logged for every result except those that return early when the date type is
            // unsupported.
            UbtUtil.q("TPMainSearchFragment_nav", "change date")
        }
    }

    /**
     * The green background and the cheapest-solution label need both enabled and isChecked. When
     * disabled, the cheapest row is hidden, the checkbox is left untouched and nothing is logged.
     */
    private fun updateSearchButton(enabled: Boolean, isChecked: Boolean, iconCode: String) {
        binding.btnSearch.setBackgroundResource(
            if (enabled && isChecked) com.eltatro.train.R.drawable.ripple_green_button_bg_corner_8
            else com.eltatro.train.R.drawable.ripple_blue_button_bg_corner_8
        )
        binding.btnSearch.text =
            if (enabled && isChecked) StringResources.getStringFromSpecialApp(com.eltatro.train.R.string.key_train_home_search_cheapest_solution) else StringResources.getString(
                com.eltatro.train.R.string.key_train_home_navbar_title
            )
        // The cheapest-solution log is written on every call while enabled, not only when the
        // state changes.
        if (enabled) getHomeSearchViewModel().logHomeCheapest(iconCode)
        binding.layoutCheapestSolution.visibility = if (enabled) View.VISIBLE else View.GONE
        if (enabled) {
            binding.checkBox.setCode(
                resources.getString(
                    if (isChecked) com.eltatro.train.R.string.icon_selected else com.eltatro.train.R.string.icon_unselected
                )
            )
            binding.checkBox.setTextColor(
                resources.getColor(
                    if (isChecked) com.eltatro.train.R.color.color_2B6DF0 else com.eltatro.train.R.color.color_common_gray
                )
            )
        }
    }

    /**
     * On API 28 and later, the font span is used when the lookup returns a span. Otherwise, and on
     * older versions, a StyleSpan with BOLD or NORMAL gives the weight.
     */
    private fun buildStyledText(text: String, isBold: Boolean): SpannableString {
        val typeface: MetricAffectingSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            (if (isBold) getFontSemiBold() else getFontRegular()) ?: StyleSpan(if (isBold) Typeface.BOLD else Typeface.NORMAL)
        } else {
            StyleSpan(if (isBold) Typeface.BOLD else Typeface.NORMAL)
        }
        // The span covers the whole text, and empty text gets a 0..0 span. With
        // INCLUSIVE_EXCLUSIVE, text inserted at the start takes the style and text appended at the
        // end does not.
        return SpannableString(text)
            .apply { setSpan(typeface, 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) }
    }


    companion object {
        private fun getArrivingText(): String =
            StringResources.getString(com.eltatro.train.R.string.key_train_app_main_arriving)

        private fun getReturnRouteLabel(): String = StringResources.getString(RouteType.OPEN_RETURN.getSharkKey())
    }
}
