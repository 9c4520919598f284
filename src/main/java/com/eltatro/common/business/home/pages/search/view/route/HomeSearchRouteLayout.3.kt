package com.eltatro.common.business.home.pages.search.view.route

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import com.eltatro.base.common.contract.constant.BusinessType
import com.eltatro.base.common.contract.constant.HomeSearchTabConfig
import com.eltatro.base.common.contract.constant.RouteType
import com.eltatro.base.common.model.FrequentTraveler
import com.eltatro.base.ext.ifNotEmpty
import com.eltatro.base.model.favourite.TPSearchListRequest
import com.eltatro.base.util.time.TPTimeFormatter
import com.eltatro.base.view.anim.material.basedialog.DialogHelper
import com.eltatro.base.view.iconfont.TPIconFontView
import com.eltatro.common.databinding.LayoutHomeSearchRouteBinding
import com.eltatro.train.R
import ctrip.foundation.FoundationContextHolder
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import app.localization.StringResources
import org.json.JSONObject
import trace.ubt.PageIds
import trace.ubt.UbtTraceReporter

class HomeSearchRouteLayout @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context) {

    private var bgColorConfig: JSONObject? = null
    internal var sourceTag :String?=null
    private lateinit var activity: FragmentActivity

    private lateinit var inboundDate: Lazy<TPTimeFormatter?>
    private lateinit var outboundDate: Lazy<TPTimeFormatter?>
    private lateinit var homeSearchViewModel: Lazy<HomeSearchViewModel>

    internal lateinit var binding: LayoutHomeSearchRouteBinding

    /**
     * Checks the home search form and returns false at the first rule that fails. showDialog only
     * controls whether the error dialog and exposure event appear. A past outbound date is moved
     * forward either way, so even a silent check can change the view model.
     */
    private fun validateSearchInput(showDialog: Boolean): Boolean {
        // With no station selection, the check fails without showing any dialog.
        val stations = getHomeSearchViewModel().homeSearchStation.value ?: return false
        if (stations.fromStation.locationCode.isNullOrEmpty()
            || stations.toStation.locationCode.isNullOrEmpty()
        ) {
            if (showDialog) {
                DialogHelper.showMessageDialog(activity,
                    StringResources.getString(R.string.key_train_code_not_exits))
            }
            return false
        }

        if (stations.isSameLocationCode()) {
            if (showDialog) {
                DialogHelper.showMessageDialog(activity,
                    StringResources.getString(R.string.key_train_station_equals))
            }
            return false
        }
        if (getBusinessType() == BusinessType.GB_TRAIN) {
            val tempSelectStation = getHomeSearchViewModel().homeSearchStation.value
            val pendingForSelectAvoidStation =
                getHomeSearchViewModel().homeSearchStation.value
            if ((tempSelectStation?.hasAvoidStation() == true)
                || pendingForSelectAvoidStation?.hasFromStation() == true
            ) {
                if (showDialog) {
                    DialogHelper.showMessageDialog(activity,
                        StringResources.getString(R.string.key_train_season_dialog_avoidvia_sure))
                }
                return false
            }
        }

       if (getRouteType() == RouteType.SEASON || shouldUseDatePicker()) {
            // A past outbound date is moved forward before the later checks run. Tokyo and Seoul
            // zones move to now plus one hour. Every other zone moves to now plus one minute.
            if (getOutboundDate().isPast) {
                getHomeSearchViewModel().outboundDateTime.value =
                    getOutboundDate().zoneId.let {
                        when (it.id) {
                            "Asia/Tokyo", "Asia/Seoul" -> {
                                val timeZonedDateTime = ZonedDateTime.now(it).plus(1, ChronoUnit.HOURS)
                                TPTimeFormatter.ofZonedDateTime(timeZonedDateTime)
                            }
                            else -> TPTimeFormatter.now2(it).plus(1, ChronoUnit.MINUTES)
                        }
                    }
            }
        } else {
            if (getOutboundDate().isPast) {
                getHomeSearchViewModel().outboundDateTime.value =
                    getOutboundDate().zoneId.let {
                        when (it.id) {
                            "Asia/Tokyo", "Asia/Seoul" -> {
                                val timeZonedDateTime = ZonedDateTime.now(it).plus(1, ChronoUnit.HOURS)
                                TPTimeFormatter.ofZonedDateTime(timeZonedDateTime)
                            }
                            else -> TPTimeFormatter.now2(it).plus(1, ChronoUnit.MINUTES)
                        }
                    }
            }
            // This runs after the outbound date may have been moved forward, so the return date is
            // compared with that new value. For example, a return date earlier than the moved
            // outbound date is rejected.
            if (getInboundDate().before(getOutboundDate())) {
                if (showDialog) {
                    DialogHelper.showMessageDialog(
                        activity,
                        StringResources.getString(R.string.key_train_error_returndate)
                    )
                }
                return false
            }
        }

        // Throws if passengerList has no value. Every branch below relies on this list.
        val passengers = getHomeSearchViewModel().passengerList.value!!
        if (getBusinessType() == BusinessType.GB_TRAIN) {
            val validGarvoriaList: MutableList<TPSearchListRequest.DiscountCard> =
                getHomeSearchViewModel().garvoriaList.value!!
            var selectedGarvoriaCount = 0
            for (garvoria in validGarvoriaList) {
                selectedGarvoriaCount += garvoria.getCount()
            }
            // Fails when the garvoria counts add up to more than the passengers. For example, 2
            // passengers with cards counted 2 and 1 gives a total of 3, so the search is blocked.
            if (passengers.size < selectedGarvoriaCount) {
                if (showDialog) {
                    DialogHelper.showMessageDialog(
                        activity,
                        StringResources.getString(R.string.key_train_card_amount)
                    )
                    UbtTraceReporter.logEvent(
                        "TPATThomePage_popupV2_AddPassenger_exposure",
                        mapOf("PageId" to PageIds.HOME_PAGE),
                        sourceTag
                    )
                }
                return false
            }
        } else if (getBusinessType() == BusinessType.GB_SEASON) {
            // GB_SEASON returns here and skips every passenger rule below.
            return true
        } else if (getCurrentTab() == HomeSearchTabConfig.TRAIN) {
            if (stations.isCompatibleRoute()) {
                // At least one passenger must be older than 11. An empty list also fails because
                // none() is true.
                if (passengers.none { it.age > 11 }) {
                    if (showDialog) {
                        DialogHelper.showDialog(context, createPassengerWarningConfig(
                            StringResources.getString(R.string.key_train_passenger_dialog_youth_lower11_error_eu_passenger)
                        ))
                        UbtTraceReporter.logEvent(
                            "TPATThomePage_popupV2_AddPassenger_exposure",
                            mapOf("PageId" to PageIds.HOME_PAGE),
                            sourceTag
                        )
                    }
                    return false
                }
            } else if (stations.isBothIT()) {
                // For this route at least one passenger must be older than 3.
                if (passengers.none { it.age > 3 }) {
                    if (showDialog) {
                        DialogHelper.showDialog(context, createPassengerWarningConfig(
                            StringResources.getString(R.string.key_train_passenger_dialog_youth_lower4_error_eu_passenger)
                        ))
                        UbtTraceReporter.logEvent(
                            "TPATThomePage_popupV2_AddPassenger_exposure",
                            mapOf("PageId" to PageIds.HOME_PAGE),
                            sourceTag
                        )
                    }
                    return false
                }
            } else if (stations.isBothES()) {
                // Group passengers into age bands
                val groupedByAge = passengers.groupBy {
                    // The bands are checked in order: 3 and under, 4 through 13, then everyone
                    // older than 13. A negative age falls into "0-3".
                    when {
                        it.age <= 3 -> "0-3"
                        it.age in 4..13 -> "4-13"
                        else -> "13+"
                    }
                }
                // Needs at least one passenger older than 13. A 13-year-old counts in "4-13", not
                // here.
                if (groupedByAge["13+"].isNullOrEmpty()) {
                    if (showDialog) {
                        DialogHelper.showDialog(context, createPassengerWarningConfig(
                            StringResources.getStringFromSpecialApp(R.string.key_train_child_age_lower_than_13_error)
                        ))
                        UbtTraceReporter.logEvent(
                            "TPATThomePage_popupV2_AddPassenger_exposure",
                            mapOf("PageId" to PageIds.HOME_PAGE),
                            sourceTag
                        )
                    }
                    return false
                }

                // Fails when the "0-3" passengers outnumber those in "13+". For example, 2 infants
                // and 1 adult is blocked, while 1 infant and 1 adult passes.
                if (groupedByAge["0-3"]?.size?.let { it > (groupedByAge["13+"]?.size ?: 0) } == true) {
                    if (showDialog) {
                        DialogHelper.showDialog(context, createPassengerWarningConfig(
                            StringResources.getStringFromSpecialApp(R.string.key_train_child_age_lower_than_3_error_general)
                        ))
                        UbtTraceReporter.logEvent(
                            "TPATThomePage_popupV2_AddPassenger_exposure",
                            mapOf("PageId" to PageIds.HOME_PAGE),
                            sourceTag
                        )
                    }
                    return false
                }
            } else if (stations.isBothAT()) {
                // For this route at least one passenger must be older than 5.
                if (passengers.none { it.age > 5 }) {
                    if (showDialog) {
                        DialogHelper.showDialog(context, createPassengerWarningConfig(
                            StringResources.getStringFromSpecialApp(R.string.key_train_child_age_lower_than_age_error_general_at)
                        ))
                        UbtTraceReporter.logEvent(
                            "TPATThomePage_popupV2_AddPassenger_exposure",
                            mapOf("PageId" to PageIds.HOME_PAGE),
                            sourceTag
                        )
                    }
                    return false
                }
            } else {
                // For any other route at least one passenger must be older than 3.
                if (passengers.none { it.age > 3 }) {
                    if (showDialog) {
                        DialogHelper.showDialog(context, createPassengerWarningConfig(
                            StringResources.getStringFromSpecialApp(R.string.key_train_child_age_lower_than_3_error)
                        ))
                        UbtTraceReporter.logEvent(
                            "TPATThomePage_popupV2_AddPassenger_exposure",
                            mapOf("PageId" to PageIds.HOME_PAGE),
                            sourceTag
                        )
                    }
                    return false
                }
            }
        }

        return true
    }


    /**
     * Shows the passengers' discount cards as tags, or the hint text when there are none. Outside
     * EU train lines both views are hidden.
     */
    private fun refreshVipCards(passengers: List<FrequentTraveler>) {
        if (getBusinessType().isEUTrainLine()) {
            val allCards = mutableListOf<TPSearchListRequest.DiscountCard>()
            passengers.forEach {
                allCards.addAll(it.discountCards)
            }
            val uniqueCards = mutableListOf<TPSearchListRequest.DiscountCard>()
            val uniqueCodes = mutableSetOf<String>()
            allCards.forEach {
                // Keeps only the first card for each code, so a card shared by several passengers
                // gives one tag. List order is kept.
                if (uniqueCodes.add(it.code)) {
                    uniqueCards.add(it)
                }
            }
            binding.vipCardTips.text = if (getBusinessType() == BusinessType.IT_TRAIN) {
                StringResources.getStringFromSpecialApp(R.string.key_train_home_it_discount_code_hint)
            } else {
                StringResources.getString(R.string.key_train_com_app_add_it_garvoria_hint)
            }

            // The hint shows only when there are no cards and the discount code is null or empty.
            if (uniqueCards.isEmpty() && getDiscountCode()?.isNullOrEmpty() != false) {
                binding.vipCardTips.visibility = View.VISIBLE
                binding.vipTrainCardList.visibility = View.GONE
            } else {
                binding.vipCardTips.visibility = View.GONE
                binding.vipTrainCardList.apply {
                    // Clears the old tags first so that repeated refreshes do not add duplicates.
                    removeAllViews()
                    visibility = View.VISIBLE
                    uniqueCards.forEach {
                        val cardName = it.name
                        // A card with a blank name gets no tag, but it still counts as a card. The
                        // hint stays hidden even if no tag is drawn.
                        if (!cardName.isNullOrBlank()) {
                            val bgColor =
                                bgColorConfig?.optJSONObject(cardName)?.optString("normal")
                            val textView = TPIconFontView(this@HomeSearchRouteLayout.context).apply {
                                text = cardName
                                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                                gravity = Gravity.CENTER

                                // The color comes from bgColorConfig under the card name's
                                // "normal" entry. When that entry is missing, the default card
                                // background is used.
                                bgColor?.let { colorStr ->
                                    try {
                                        val drawable =
                                            GradientDrawable().apply {
                                                // A single empty state set matches every view state,
                                                // so the color is the same whether the tag is
                                                // pressed or not.
                                                color = ColorStateList(
                                                    arrayOf(intArrayOf()),
                                                    intArrayOf(Color.parseColor(colorStr))
                                                )
                                                cornerRadius = resources.getDimension(R.dimen.common_4)
                                            }
                                        background = drawable
                                    } catch (e: Exception) {
                                        setBackgroundResource(R.drawable.bg_passenger_card)
                                    }
                                } ?: run {
                                    setBackgroundResource(R.drawable.bg_passenger_card)
                                }

                                setTextColor(
                                    AppCompatResources.getColorStateList(
                                        context,
                                        R.color.color_white
                                    )
                                )
                                layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    // Converts dp to pixels and truncates. For example, 8dp at
                                    // density 2.0 gives 16px, and 5dp at density 1.5 gives 7.5,
                                    // which truncates to 7px.
                                    topMargin = TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP, 8f,
                                        FoundationContextHolder.getApplication().resources.displayMetrics
                                    ).toInt()
                                    rightMargin = TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP, 5f,
                                        FoundationContextHolder.getApplication().resources.displayMetrics
                                    ).toInt()
                                }
                                setPadding(
                                    TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP, 5f,
                                        FoundationContextHolder.getApplication().resources.displayMetrics
                                    ).toInt(),
                                    TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP, 4f,
                                        FoundationContextHolder.getApplication().resources.displayMetrics
                                    ).toInt(),
                                    TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP, 5f,
                                        FoundationContextHolder.getApplication().resources.displayMetrics
                                    ).toInt(),
                                    TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP, 4f,
                                        FoundationContextHolder.getApplication().resources.displayMetrics
                                    ).toInt()
                                )
                            }
                            addView(textView)
                        }
                    }
                    // The discount code tag goes after the card tags.
                    getDiscountCode().ifNotEmpty { discountCode ->
                        addDiscountCodeTag(this,discountCode)
                    }
                }
            }
        } else {
            binding.vipCardTips.visibility = View.GONE
            binding.vipTrainCardList.visibility = View.GONE
        }
    }


    /**
     * Disabling the TabLayout does not disable its children, so each tab view is also disabled one
     * by one.
     */
    internal fun disableTabs() {
        binding.mTabLayout.isEnabled = false // 禁用整个 TabLayout

        for (i in 0 until binding.mTabLayout.tabCount) {
            val tab = binding.mTabLayout.getTabAt(i)
            tab?.view?.isEnabled = false // 禁用每个 Tab
        }
    }
}
