package com.eltatro.common.business.home.pages.search.view.route

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.style.TypefaceSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.eltatro.base.common.contract.constant.BusinessType
import com.eltatro.base.common.utils.TPHomeSearchUtil
import com.eltatro.base.ext.truncateWithSuffix
import com.eltatro.base.model.common.SearchTagItem
import com.eltatro.base.model.favourite.TPSearchListRequest
import com.eltatro.base.util.time.TPTimeFormatter
import com.eltatro.base.view.iconfont.TPIconFontView
import com.eltatro.common.business.home.pages.search.container.TPTrainSearchFragment
import com.eltatro.common.databinding.LayoutHomeSearchRouteBinding
import com.eltatro.train.R
import ctrip.base.ui.gallery.gallerylist.view.flow.FlowLayout
import ctrip.foundation.FoundationContextHolder
import app.localization.StringResources
import java.time.temporal.ChronoUnit
import trace.ubt.PageIds
import trace.ubt.UbtTraceReporter
import unnamed.GetHomePageNoticeModuleRequest

class HomeSearchRouteLayout(context: Context) : FrameLayout(context) {

    companion object {

        /**
         * TypefaceSpan(Typeface) exists only from API 28 (P), so this returns null on older
         * devices and callers must cope with having no span.
         */
        private fun createSemiBoldFontSpan(): TypefaceSpan? {
            val semiBoldFont = Typeface.createFromAsset(
                FoundationContextHolder.getApplication().assets,
                "fonts/Inter-SemiBold.ttf"
            )
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) TypefaceSpan(semiBoldFont) else null
        }

        private fun addDiscountCodeTag(
            flowLayout: FlowLayout,
            container: HomeSearchRouteLayout,
            garvoriaList: MutableCollection<TPSearchListRequest.DiscountCard>
        ) {
            val tag = TPIconFontView(container.context)
            tag.setText(StringResources.getString("37586", R.string.key_train_home_discount_code_tag))
            tag.textSize = 12f
            tag.gravity = Gravity.CENTER
            tag.setBackgroundResource(R.drawable.bg_passenger_discount_card)
            tag.setTextColor(
                AppCompatResources.getColorStateList(
                    tag.context,
                    R.color.color_white
                )
            )
            tag.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f,
                    FoundationContextHolder.getApplication().resources.displayMetrics
                ).toInt()
                rightMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5f,
                    FoundationContextHolder.getApplication().resources.displayMetrics
                ).toInt()
            }
            val horizontalPadding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5f,
                FoundationContextHolder.getApplication().resources.displayMetrics
            ).toInt()
            val verticalPadding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4f,
                FoundationContextHolder.getApplication().resources.displayMetrics
            ).toInt()
            tag.setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
            flowLayout.addView(tag)
        }

        private fun updateGarvoriaRenewModule(
            container: HomeSearchRouteLayout,
            homePageNoticeModule: GetHomePageNoticeModuleRequest?
        ) {
            // A null module or missing coupon data falls through to the else branch and hides the
            // renew block.
            val garvoriaCouponData = homePageNoticeModule?.garvoriaRenewCouponMoudleData

            // The module is only relevant when one of the returned cards matches the selected garvoria
            val cardInfoList = garvoriaCouponData?.cardInfoList
            // The "== true" turns a null card list into false, so a missing list hides the module
            // just like a non-matching one.
            val hasMatchingCode = cardInfoList
                ?.any { it.cardCode == container.inboundCode } == true

            cardInfoList?.forEach { }

            // Show module only if data exists and code matches, and shouldShowGarvoriaModule() allows it
            if (garvoriaCouponData != null && hasMatchingCode && container.shouldShowGarvoriaModule()) {
                // 写入赋值
                container.binding.txtRcTitle.text =
                    garvoriaCouponData.title
                container.binding.txtRcContent.text =
                    garvoriaCouponData.discountRatioDesc
                container.binding.btnRcRenew.text =
                    garvoriaCouponData.renewButtonDesc

                container.jumpUrl = garvoriaCouponData.jumpUrl.toString()
                container.binding.llGarvoria.visibility = View.VISIBLE
                // The exposure event fires on every update that shows the module, not once per
                // screen.
                UbtTraceReporter.debugTrace(
                    "TPATThomePage_renewGarvoria_exposure",
                    mapOf(
                        "PageId" to PageIds.pageId,
                        "IsDiscount" to 1,
                    )
                )
            } else {
                container.binding.llGarvoria.visibility = View.GONE
            }
        }

        private fun createRegularFontSpan(): TypefaceSpan? {
            val regularFont = Typeface.createFromAsset(
                FoundationContextHolder.getApplication().assets,
                "fonts/Inter-Regular.ttf"
            )
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) TypefaceSpan(regularFont) else null
        }
    }

    /**
     * Both the tab layout and each tab view are enabled, because the tab views hold their own
     * enabled state.
     */
    fun enableTabs() {
        binding.mTabLayout.isEnabled = true
        for (i in 0 until binding.mTabLayout.tabCount) {
            binding.mTabLayout.getTabAt(i)?.view?.isEnabled = true
        }
    }

    /**
     * The context must be a FragmentActivity, otherwise construction fails with a
     * ClassCastException.
     */
    private val activity: FragmentActivity = context as FragmentActivity

    var listener: PrestrainTriggerListener? = null

    val binding: LayoutHomeSearchRouteBinding =
        LayoutHomeSearchRouteBinding.inflate(LayoutInflater.from(context), this, true)

    var sourceTag: String? = null

    /**
     * The result is written in the destination zone and is never before the outbound date.
     */
    private fun adjustInboundDate() {
        val toZoneId = getHomeSearchViewModel().getToZoneId()
        var inboundDate = getInboundDate()
        // Date-only selection: use 08:00 of the selected day in the destination zone
        if (shouldUseDatePicker()) {
            // The picked time of day is dropped: a pick of 12 May becomes 12 May 08:00 in the
            // destination zone.
            inboundDate = TPTimeFormatter.toTPTimeFormatter(
                getInboundDate()
                    .toLocalDate()
                    .atStartOfDay(toZoneId)
                    .plus(8, ChronoUnit.HOURS)
            )
        } else if (getInboundDate().getZoneId() != toZoneId) {
            // withZoneSameLocal keeps the wall-clock time, so 10:30 stays 10:30 in the new zone
            // and the instant moves.
            inboundDate = getInboundDate().withZoneSameLocal(toZoneId)
        }
        // The inbound date must not be earlier than the outbound date
        if (inboundDate.before(getOutboundDate())) {
            // With the date picker the clamp is outbound plus 5 minutes. With the time picker it
            // is outbound plus 8 hours, rounded by roundToFiveMinutes: an outbound of 09:02 gives
            // 17:02 before rounding.
            inboundDate = if (shouldUseDatePicker()) {
                getOutboundDate()
                    .withZoneSameInstant(toZoneId)
                    .plus(5, ChronoUnit.MINUTES)
            } else {
                TPHomeSearchUtil.roundToFiveMinutes(
                    getOutboundDate()
                        .withZoneSameInstant(toZoneId)
                        .plus(8, ChronoUnit.HOURS)
                )
            }
        }

        // Only publish when the date actually changed
        if (inboundDate != getInboundDate()) {
            // Only a changed date is written, which avoids an extra emission to the observers of
            // this value.
            getHomeSearchViewModel().getInboundDateTime().value = inboundDate
        }
    }

    private var jumpUrl: String = ""
    private var inboundCode: String = ""

    private fun updateSearchTag(everyTag: List<SearchTagItem>?) {
        // Picks the first tag that passes every check. A null criterion matches anything, but an
        // empty dateTimeList never matches.
        val tagItem = everyTag?.find { searchTag ->
            val searchTypeList = searchTag.searchTypeList
            val matchSearchType = if (searchTypeList == null) true
            else {
                searchTypeList.find {
                    // Route types match by class simple name, ignoring case.
                    it.lowercase() == getRouteType().simpleName.lowercase()
                } != null
            }
            if (!matchSearchType) return@find false
            val matchDate = searchTag.dateTimeList?.let {
                if (it.isEmpty()) {
                    return@find false
                }
                val outboundDateStr = formatDateIsoShanghai(getOutboundDate())
                it.firstOrNull { dateItem ->
                    val start = dateItem.startDateTime
                    val end = dateItem.endDateTime
                    // A range missing either bound counts as a match.
                    if (start == null || end == null) return@firstOrNull true
                    // The bounds are compared as strings, so they must use the same format as
                    // formatDateIsoShanghai for the ordering to hold. Both ends are inclusive.
                    !(outboundDateStr < start || outboundDateStr > end)
                } != null
            } ?: true
            if (!matchDate) return@find false
            val matchBadge = searchTag.badgeConfig?.let { matchesBadgeConfig(it) } ?: true
            if (!matchBadge) return@find false
            val stationListOfTag = searchTag.stationList
            // A tag with no stations matches either a SEASON product on a GB_SEASON search, or a
            // search whose country code and traffic type are both listed.
            val matchStartAndEndStation = if (stationListOfTag.isNullOrEmpty()) {
                val matchSeasonTicket =
                    searchTag.productType?.contains("SEASON") == true && getBusinessType() == BusinessType.GB_SEASON
                val matchCountryCode =
                    (searchTag.countryCode?.contains(getBusinessType().countryCode)
                        ?: false) && (searchTag.trafficType?.contains(
                        getBusinessType().trafficType
                    ) ?: false)
                matchSeasonTicket || matchCountryCode
            } else {
                val start = getSearchStation().fromStation.locationCode
                val end = getSearchStation().toStation.locationCode
                // Station pairs are directional, so a return-direction pair does not match.
                stationListOfTag.firstOrNull { searchStationItem ->
                    searchStationItem.fromStationCode == start && searchStationItem.toStationCode == end
                } != null
            }
            matchStartAndEndStation
        }
        // When no tag matches, a null tagAttr is passed on.
        TPHomeSearchUtil.bindSearchTag(activity, binding.tvSearchTag, tagItem?.tagAttr)
    }

    fun updateGarvoriaList(railcards: List<TPSearchListRequest.DiscountCard>) {
        // Old views are cleared first so repeated calls do not stack duplicates.
        binding.llGarvoriaList.removeAllViews()
        if (railcards.isEmpty()) {
            binding.llGarvoriaList.visibility = View.GONE
        } else {
            binding.llGarvoriaList.visibility = View.VISIBLE
            for (card in railcards) {
                // Cards with a zero count get no view.
                if (card.count > 0) {
                    val garvoriaView = TPIconFontView(context)
                    // A count of 1 shows no suffix. A count of 3 shows "name x3".
                    val countText = if (card.count > 1) "x" + card.count else ""
                    garvoriaView.setText(truncateWithSuffix(card.name, 32, "...") + " " + countText)
                    garvoriaView.setTextColor(
                        AppCompatResources.getColorStateList(
                            garvoriaView.context,
                            R.color.smtcColorTextSecondary
                        )
                    )
                    val closeIcon = garvoriaView.context.getString(R.string.icon_close_round)
                    garvoriaView.setLeftIcon(
                        closeIcon,
                        garvoriaView.resources.getColor(R.color.smtcColorTextTertiary),
                        24f
                    )
                    val verticalPadding = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 6f,
                        FoundationContextHolder.getApplication().resources.displayMetrics
                    ).toInt()
                    garvoriaView.setPadding(0, verticalPadding, 0, verticalPadding)
                    garvoriaView.setLines(1)
                    garvoriaView.textSize = 14f
                    garvoriaView.compoundDrawablePadding = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 11f,
                        FoundationContextHolder.getApplication().resources.displayMetrics
                    ).toInt()
                    garvoriaView.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        bottomMargin = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 6f,
                            FoundationContextHolder.getApplication().resources.displayMetrics
                        ).toInt()
                    }
                    garvoriaView.setOnClickListener(GarvoriaClickListener(railcards, card, this))
                    // inboundCode ends up as the code of the last counted card, and the renew
                    // module matches against it.
                    inboundCode = card.code
                    binding.llGarvoriaList.addView(garvoriaView)
                }
            }
            // The renew module is only offered for GB train and season searches
            if (getBusinessType() != BusinessType.GB_TRAIN && getBusinessType() != BusinessType.GB_SEASON) {
                binding.layoutGarvoriaContent.visibility = View.GONE
            } else {
                binding.layoutGarvoriaContent.visibility = View.VISIBLE
                getHomeMainViewModel().fetchHomePageNoticeModule()
                // findFragment throws IllegalStateException unless this view sits inside a
                // fragment. It is cast to TPTrainSearchFragment for its viewLifecycleOwner.
                val fragment = FragmentManager.findFragment<TPTrainSearchFragment>(this)
                // Observing through the view lifecycle stops updates once the fragment's view is
                // destroyed.
                getHomeMainViewModel().homePageNoticeModule.observe(fragment.viewLifecycleOwner) { request ->
                    updateGarvoriaRenewModule(this, request)
                }
            }
        }
    }

}
