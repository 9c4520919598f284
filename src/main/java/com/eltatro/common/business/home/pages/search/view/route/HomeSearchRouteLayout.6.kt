package com.eltatro.common.business.home.pages.search.view.route

import android.content.Context
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.ctrip.ibu.localization.site.model.IBULocale
import com.eltatro.base.common.contract.constant.RouteType
import com.eltatro.base.common.model.JourneyStations
import com.eltatro.base.common.utils.TPHomeSearchUtil
import com.eltatro.base.ext.loadImage
import com.eltatro.base.ext.setOnClickOpenUrl
import com.eltatro.base.model.common.SearchTagItem
import com.eltatro.base.model.common.TPHomeSearchConfigModel
import com.eltatro.base.util.time.TPTimeFormatter
import com.eltatro.common.business.home.pages.search.viewmodel.HomeSearchViewModel
import com.eltatro.common.databinding.LayoutHomeSearchRouteBinding
import com.eltatro.common.main.viewmodel.HomeMainViewModel
import com.eltatro.train.R
import accessibility.setAccessibilityDescription
import app.localization.StringResources
import trace.ubt.PageIds
import trace.ubt.UbtTraceReporter
import java.time.temporal.ChronoUnit

class HomeSearchRouteLayout @JvmOverloads constructor(context: Context) : FrameLayout(context) {

    internal val binding = LayoutHomeSearchRouteBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The context must be a FragmentActivity; any other context throws ClassCastException when the
     * view is built.
     */
    private val activity: FragmentActivity = context as FragmentActivity
    internal val homeSearchViewModel by activity.viewModels<HomeSearchViewModel>()
    private val homeMainViewModel by lazy { activity.viewModels<HomeMainViewModel>().value }

    private val textSingleLazy: Lazy<String>
    private val textReturnLazy: Lazy<String>
    private val textOpenReturnLazy: Lazy<String>
    private val textSeasonLazy: Lazy<String>
    private val textArrivingLazy: Lazy<String>

    private val fontSemiBoldDelegate: Lazy<TypefaceSpan>
    private val fontRegularLazy: Lazy<TypefaceSpan>

    private val textSingle get() = textSingleLazy.value
    private val textReturn get() = textReturnLazy.value
    private val textOpenReturn get() = textOpenReturnLazy.value
    private val textSeason get() = textSeasonLazy.value
    private val textArriving get() = textArrivingLazy.value

    private val fontSemiBold get() = fontSemiBoldDelegate.value
    private val fontRegular get() = fontRegularLazy.value

    /**
     * Throws if the view model has no business type yet, so this is read only after it is set.
     */
    private val businessType
        get() = homeSearchViewModel.homeBusinessType.value!!

    private val currentTab
        get() = homeSearchViewModel.currentTab.value!!

    private val discountCode get() = homeSearchViewModel.discountCode.value

    internal var listener: PrestrainTriggerListener? = null
    internal var sourceTag: String? = null

    private val useDatePicker: Boolean

    private val inboundDate get() = homeSearchViewModel.inboundDateTime.value
    private val outboundDate get() = homeSearchViewModel.outboundDateTime.value
    /**
     * An unset route type is treated as a single journey.
     */
    private val routeType get() = homeSearchViewModel.routeType.value ?: RouteType.SINGLE
    /**
     * Throws if no stations have been set yet.
     */
    private val searchStation get() = homeSearchViewModel.homeSearchStation.value!!

    private fun updatePricePromise(priceBusinessPromise: TPHomeSearchConfigModel.HomePriceBusinessPromise?) {
        // The whole section is hidden when the promise or its content is null.
        binding.layoutPricePromise.setVisibility(if (priceBusinessPromise?.content != null) View.VISIBLE else GONE)
        priceBusinessPromise?.content?.let {
            binding.ivPriceLogo.loadImage(it.iconUrl)
            binding.tvPriceTitle.text = it.pricePromiseTitle

            binding.layoutPricePromise.setOnClickOpenUrl(it.jumpUrl) {
                trackPricePromiseClick()
            }

            // An exposure event is sent on every update that has content, not once per screen.
            UbtTraceReporter.instance.traceEvent(
                key = "TPATThomePage_pricePromise_exposure",
                extras = mapOf(
                    "PageId" to PageIds.HOME,
                    "Line" to businessType.business
                ),
                source = sourceTag
            )
        }
    }

    // The observed flag decides whether the option is shown; the view model's current choice sets its checked state.
    private fun updateCheapestSolution(showCheapestSolution: Boolean?) {
        // A null flag throws here; an unset user choice counts as unchecked.
        updateSearchButton(
            showView = showCheapestSolution!!,
            checked = homeSearchViewModel.cheapestSolution.value ?: false,
            sourceTag
        )
    }

    private fun updatePassengerText(frequentTravelers: List<FrequentTraveler>) {
        binding.tvPassenger.text = TPHomeSearchUtil.formatPassengerSummary(frequentTravelers,businessType.isEUTrainLine)
        refreshVipCards(frequentTravelers)
    }

    private fun updateGarvoriaText(railcards: List<TPSearchListRequest.DiscountCard>) {
        binding.tvGarvoria.text = TPHomeSearchUtil.formatGarvoriaSummary(railcards)
        updateGarvoriaList(railcards)
    }


    private fun updateTagsOnLocaleChange(appLocale: IBULocale?) {
        // Draws the tags already held by the view model again; when none are stored, nothing
        // happens.
        homeSearchViewModel.homeSearchTagItems.value?.let { tags ->
            updateSearchTag(tags)
        }
    }

    private fun updateTagsFromList(tags: List<SearchTagItem>) {
        updateSearchTag(tags)
    }

    // Moves the outbound date into the departure station's time zone and pushes it forward when it is already past.
    private fun updateOutboundDate(stations: JourneyStations) {
        val zoneId = stations.fromZoneId
        // A date chosen with the picker carries only a day, so it is reset to 08:00 at the
        // departure station's zone, e.g. any time on the chosen day becomes 08:00 there.
        var outBoundDate = if (shouldUseDatePicker()) {
            TPTimeFormatter.ofZonedDateTime(
                outboundDate.toLocalDate().atStartOfDay(zoneId).plusHours(8)
            )
        } else {
            // withZoneSameLocal keeps the wall-clock time and moves the instant, e.g. 09:30 stays
            // 09:30 but now at the departure station.
            if (outboundDate.zoneId != zoneId) {
                outboundDate.withZoneSameLocal(zoneId)
            } else {
                outboundDate
            }
        }

        // A past departure is replaced by the current time in the same zone: one minute ahead with
        // the picker, otherwise passed through roundToFiveMinutes.
        if (outBoundDate.isPast){
            outBoundDate = if (shouldUseDatePicker()){
                TPTimeFormatter.now2(outBoundDate.zoneId).plus(1,ChronoUnit.MINUTES)
            }else{
                TPHomeSearchUtil.roundToFiveMinutes(TPTimeFormatter.now2(zoneId))
            }
        }
        // Writing back to the view model notifies every observer of the outbound date.
        homeSearchViewModel.outboundDateTime.value = outBoundDate
    }

    private fun updateArrivalText(tpTimeFormatter: TPTimeFormatter) {
        binding.textArrival.text = formatDateLabel(tpTimeFormatter).let {
            // The arriving prefix appears only when arrive-by was chosen for the return and is
            // still available.
            if (homeSearchViewModel.isReturningSelectArriveByTime && isArriveByAvailable()) {
                "$textArriving $it"
            } else {
                it
            }
        }
        binding.layoutArrival.setAccessibilityDescription(StringResources.getString(R.string.key_train_read_home_arrival_time) + " " + binding.textArrival.text)
    }

    private fun updateDepartureText(tpTimeFormatter: TPTimeFormatter) {
        binding.textDeparture.text = formatDateLabel(tpTimeFormatter, true).let {
            if (homeSearchViewModel.isSelectArriveByTime && isArriveByAvailable()) {
                "$textArriving $it"
            } else {
                it
            }
        }
        binding.layoutDeparture.setAccessibilityDescription(
            StringResources.getString(R.string.key_train_read_home_departure_time) +" "+
                binding.textDeparture.text
        )
        // The inbound date is adjusted only after the departure label has been updated, and the
        // stored tags are then drawn again.
        adjustInboundDate()
        homeSearchViewModel.homeSearchTagItems.value?.let {
            updateSearchTag(it)
        }
    }

    private fun trackPricePromiseClick() {
        UbtTraceReporter.instance.traceEvent(
            key = "TPATThomePage_pricePromise_click",
            extras = mapOf(
                "PageId" to PageIds.HOME,
                "Line" to businessType.business
            ),
            source = sourceTag
        )
    }

}
