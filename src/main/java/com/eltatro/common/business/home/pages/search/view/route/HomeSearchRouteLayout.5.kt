package com.eltatro.common.business.home.pages.search.view.route

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.eltatro.base.common.contract.constant.BusinessType
import com.eltatro.base.common.contract.constant.RouteType
import com.eltatro.base.common.utils.TPHomeSearchUtil
import com.eltatro.base.component.network.createScopeFor
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.base.util.time.TPTimeFormatter
import com.eltatro.common.business.home.pages.search.container.TPTrainSearchFragment
import com.eltatro.common.databinding.LayoutHomeSearchRouteBinding
import com.eltatro.train.R
import ctrip.foundation.storage.CTKVStorage
import app.localization.StringResources
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import trace.ubt.PageIds
import trace.ubt.UbtTraceReporter
import app.trace.UbtTraceHelper
import app.trace.TrainPalEventKeys
import signin.tracking.SignInTracker
import router.UrlRouter
import app.util2.UbtTracker

class HomeSearchRouteLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    interface PrestrainTriggerListener {
        suspend fun onPrestrainTriggered()
    }
    var listener: PrestrainTriggerListener? = null

    var sourceTag: String? = null

    private val activity: FragmentActivity = context as FragmentActivity
    private var jumpUrl: String = ""

    internal val binding =
        LayoutHomeSearchRouteBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read once at construction. It defaults to true when nothing is stored yet, so the age tip
     * can show on first use.
     */
    private var showSelectAgeTip = CTKVStorage.getInstance().getBoolean(
        "HOME_DOMAIN_HOME_SEARCH", "showSelectAgeTip", true
    )

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // The arrival row is hidden first and shown again only for the return tab, so every
            // other tab leaves it hidden.
            binding.layoutArrival.visibility = GONE
            if (tab?.position == RouteType.RETURN.ordinal) {
                binding.layoutArrival.visibility = VISIBLE
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    private fun formatDateLabel(tf: TPTimeFormatter, showToday: Boolean = false): CharSequence {
        return if (!homeSearchViewModel.isSeasonType && !shouldUseDatePicker()) {
            // Within a minute of the current time the "now" label is shown instead of the date
            val isNow = showToday && try {
                val todayDate = ZonedDateTime.now(tf.zoneId)
                // abs() counts times both just before and just after now. A time 30 s ahead gives
                // 0 minutes, so the "now" label is used.
                tf.between(todayDate).abs().toMinutes() < 1
            } catch (e: Exception) {
                false
            }
            if (isNow) {
                StringResources.getString(R.string.key_train_today_now)
            } else {
                tf.format("EEE dd MMM, HH:mm")
            }
        } else {
            val base = if (showToday && tf.isToday()) {
                tf.format("EEE dd MMM")
            } else {
                tf.format("EEE dd MMM")
            }
            if (homeSearchViewModel.isSeasonType) {
                val txt = "$base ${StringResources.getStringFromSpecialApp(R.string.key_train_home_season_start_date)}"
                SpannableString(txt).apply {
                    // Only the appended season suffix is greyed. If base is "Mon 01 Jan" (length
                    // 10), the span covers index 10 to the end, including the separating space.
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#8592A6")),
                        base.length,
                        txt.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                base
            }
        }
    }

    /**
     * Returns local Shanghai wall time with no offset, for the same instant. 10:00 UTC becomes
     * "…T18:00:00".
     */
    private fun formatDateIsoShanghai(timeFormatter: TPTimeFormatter): String {
        return try {
            val zone = ZoneId.of("Asia/Shanghai")
            timeFormatter.date.withZoneSameInstant(zone)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
        } catch (e: Exception) {
            e.printStackTrace()
            // Fall back to the formatter's own zone
            timeFormatter.format("yyyy-MM-dd'T'HH:mm:ss")
        }
    }

    private fun onOutboundClick(view: View) {
        showOutboundDatePicker()
        UbtTracker.trackEvent("SearchFragment", "outBoundLayout")
        val s = "{\"DateTime\" : \"" + getOutboundDate().format() + "\", \"Type\" : \"Outbound\"}"
        UbtTraceHelper.buildValueModel(PageIds.SEARCH_PAGE, TrainPalEventKeys.HOME_APP_ALT_CODE, "datetime", s)
        UbtUtil.logTrace("TPMainSearchFragment_click", "outbound click -> $s")
    }

    private fun onInboundClick(view: View) {
        showReturnDatePicker()
        UbtTracker.trackEvent("SearchFragment", "returningLayout")
        val s = "{\"DateTime\" : \"" + getInboundDate().format() + "\", \"Type\" : \"Returning\"}"
        UbtTraceHelper.buildValueModel(PageIds.SEARCH_PAGE, TrainPalEventKeys.HOME_APP_ALT_CODE, "datetime", s)
        UbtUtil.logTrace("TPMainSearchFragment_click", "inbound click -> $s")
    }

    private fun onPassengerTagClick(view: View) {
        onPassengerClick()
        binding.layoutSelectAgeTag.visibility = GONE
    }

    private fun onAddGarvoriaClick(view: View) {
        // Both lists must already be loaded. A null value here throws.
        TPHomeSearchUtil.goToSelectGarvoriaPage(
            homeSearchViewModel.passengerList.value!!,
            homeSearchViewModel.garvoriaList.value!!,
            getBusinessType().code,
            homeSearchViewModel.isSeasonType,
            "homePage"
        )
        UbtTracker.trackEvent("SearchFragment", "passengerLayout")

        val ubtValue = HashMap<String, Any?>()
        ubtValue["PageId"] = PageIds.SEARCH_PAGE
        UbtTraceReporter.apply {
            traceEvent(SignInTracker.getGarvoriaClick(), ubtValue, sourceTag)
            traceEvent("TPATThomePage_AddRC_click", ubtValue, sourceTag)
        }
    }

    private fun onCheapestSwitchClick(view: View) {
        homeSearchViewModel.switchCheapestSolution()
    }

    private fun launchPrestrain(fragment: TPTrainSearchFragment, view: View) {
        // The coroutine runs in a scope created for the fragment. With no listener set it does
        // nothing.
        fragment.createScopeFor().launch(block = {
            listener?.onPrestrainTriggered()
        })
    }

    private fun onRenewClick(view: View) {
        // An empty jumpUrl means there is no renew target. The click then neither navigates nor
        // logs a trace.
        if (jumpUrl.isNotEmpty()) {
            UrlRouter.newBuilder(context)
                .setPage(jumpUrl)
                .launchWithListener()
            logGarvoriaTrace("renew")
        }
    }

    private fun updateCheapestSolutionVisibility(type: RouteType) {
        homeSearchViewModel.showCheapestSolutionView.value =
            if (cheapestSolutionEnabled && type == RouteType.SINGLE && getBusinessType() == BusinessType.GB_TRAIN) true else false
    }

    private fun updateAgeTagVisibility(type: BusinessType) {
        if (type == BusinessType.IT_TRAIN || type == BusinessType.EU_TRAIN) {
            // The age tip shows at most once per install. The stored flag is cleared as soon as
            // the tip is shown, and the tip hides itself after 10000 ms (10 s).
            binding.layoutSelectAgeTag.visibility = if (showSelectAgeTip) {
                CTKVStorage.getInstance()
                    .setBoolean("HOME_DOMAIN_HOME_SEARCH", "showSelectAgeTip", false)
                showSelectAgeTip = false
                binding.layoutSelectAgeTag.postDelayed({
                    binding.layoutSelectAgeTag.visibility = GONE
                }, 10000)
                VISIBLE
            } else GONE
        }
        updateSearchTag(homeSearchViewModel.homeSearchTagItems.value)
    }

    private fun selectTab(type: RouteType) {
        // The listener is detached while the tab is selected in code, so onTabSelected does not
        // fire for it. Arrival visibility is then set directly below.
        binding.mTabLayout.removeOnTabSelectedListener(tabSelectedListener)
        binding.mTabLayout.getTabAt(type.ordinal)?.select()
        binding.mTabLayout.addOnTabSelectedListener(tabSelectedListener)
        binding.layoutArrival.visibility = when (type) {
            RouteType.RETURN -> VISIBLE
            else -> GONE
        }
        // The search tags are refreshed only when tag items are already present.
        homeSearchViewModel.homeSearchTagItems.value?.let { updateSearchTag(it) }
    }
}
