package com.eltatro.common.business.home.pages.search.view.route

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.eltatro.base.common.contract.constant.RouteType
import com.eltatro.base.model.common.BadgeConfig
import com.eltatro.common.business.home.pages.search.container.TPTrainSearchFragment
import com.eltatro.common.databinding.LayoutHomeSearchRouteBinding
import com.eltatro.train.R
import ctrip.foundation.FoundationContextHolder
import app.localization.StringResources
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale

class HomeSearchRouteLayout @JvmOverloads constructor(
    context: Context,
) : FrameLayout(
    FoundationContextHolder.getContext(),
) {
    private val binding = LayoutHomeSearchRouteBinding.inflate(
        LayoutInflater.from(context), this
    )

    private var displayMode: Int = 1

    private var sourceTag: String? = null

    private var isSearchEnabled = true

    private var currentAnimator: Animator? = null

    // 根据 displayMode 切换
    private fun slideTabContent(slideToLeft: Boolean, onAnimationEnd: () -> Unit) {
        // When search is enabled and the mode already matches the selected tab, no animation runs
        // and the callback is never invoked.
        if (isSearchEnabled && displayMode == binding.mTabLayout.getSelectedTabPosition()) {
            return
        }
        val containerWidth = width.toFloat()
        val animTargets = listOf<View>(binding.animationContainer)
        val translateDistance = if (slideToLeft) -containerWidth else containerWidth

        animTargets.forEach { view ->
            view.animate()
                .translationX(translateDistance)
                .setDuration(300L)
                .setInterpolator(DecelerateInterpolator(1.2f))
                .start()
        }
        // 稍微延迟继续 double 移动（等 50ms 后）

        postDelayed({
            // After 50 ms the view jumps to the mirrored offset and slides back to 0. With a width
            // of 1080 sliding left, it goes out toward -1080 and re-enters from +1080.
            animTargets.forEach { view ->
                view.translationX = -translateDistance
                view.animate()
                    .translationX(0f)
                    .setDuration(300L)
                    .setInterpolator(DecelerateInterpolator(1.2f))
                    .setListener(object : AnimatorListenerAdapter() {
                        // The caller's callback fires when the return slide starts, while the
                        // container is still off-screen, so content swapped in it is hidden until
                        // it slides in.
                        override fun onAnimationStart(animation: Animator) {
                            onAnimationEnd()
                        }
                    })
                    .start()
            }
        }, 50L)
    }

    private fun playEntranceAnimation() {
        // The cast throws if this view is not hosted inside a TPTrainSearchFragment.
        val searchFragment = FragmentManager.findFragment<Fragment>(this) as TPTrainSearchFragment
        val fragmentView = searchFragment.view ?: return
        val container = fragmentView.findViewById<View>(R.id.homeCRNFragment) ?: return

        // Cancels the previous set so repeated calls never run two sets on the same container.
        currentAnimator?.cancel()

        val unit = TypedValue.COMPLEX_UNIT_DIP
        val translationPx: Float = TypedValue.applyDimension(
            unit,
            20f,
            FoundationContextHolder.getApplication().resources.displayMetrics
        )

        // The container starts transparent and 20dp lower. At density 3 that is 60px.
        container.alpha = 0f
        container.translationY = translationPx

        val alphaAnimator = ObjectAnimator.ofFloat(container, View.ALPHA, 1f).apply {
            // The fade lasts 560 ms and the slide 440 ms, both after a 180 ms delay, so the slide
            // settles 120 ms before the fade ends.
            duration = 250L + 300L + 10L
            startDelay = 180L
            interpolator = DecelerateInterpolator()
        }

        val translationAnimator = ObjectAnimator.ofFloat(container, View.TRANSLATION_Y, 0f).apply {
            duration = 420L + 20L
            startDelay = 180L
            interpolator = DecelerateInterpolator()
        }

        AnimatorSet().apply {
            playTogether(alphaAnimator, translationAnimator)
            start()
        }.also { currentAnimator = it }
    }

    companion object {
        /**
         * These are getters, so the localized string is looked up again on every access.
         */
        private val ROUTE_TYPE_SINGLE: String
            get() = StringResources.getStringFromSharkKey(RouteType.SINGLE.getSharkKey())

        private val ROUTE_TYPE_RETURN: String
            get() = StringResources.getStringFromSharkKey(RouteType.RETURN.getSharkKey())

        private val ROUTE_TYPE_SEASON: String
            get() = StringResources.getStringFromSharkKey(RouteType.SEASON.getSharkKey())
    }

    /**
     * Every criterion must pass. A null list skips that criterion, but an empty list matches
     * nothing.
     */
    private fun matchesBadgeConfig(badgeConfig: BadgeConfig): Boolean {
        // Check route
        val routeList = badgeConfig.routeList
        var routeMatched = true
        if (routeList != null) {
            val currentFrom = searchStation.fromStation.locationCode
            val currentTo = searchStation.toStation.locationCode
            // Only the exact from/to pair matches, so the reverse direction does not count.
            routeMatched = routeList.any { 
                it.fromStationCode == currentFrom && it.toStationCode == currentTo 
            }
        }

        // Check date
        val dateConfig = badgeConfig.dateConfig
        var datesMatched = true
        if (dateConfig != null) {
            var naturalMatched = true
            
            val naturalDates = dateConfig.naturalDateList
            if (naturalDates != null) {
                // Today's date in the Shanghai zone, in ISO form, such as 2024-03-09. Entries must
                // use the same text form.
                val todayDateString = LocalDate.now(ZoneId.of("Asia/Shanghai")).toString()
                naturalMatched = naturalDates.contains(todayDateString)
            }
            
            var travelMatched = true
            val travelDates = dateConfig.travelDateList
            if (travelDates != null) {
                val currentTravelDate = formatDateIsoShanghai(outboundDate)
                travelMatched = travelDates.any { item ->
                    val start = item.startDateTime
                    val end = item.endDateTime
                    if (start != null && end != null) {
                        // Check if currentTravelDate is within [start, end]
                        currentTravelDate >= start && currentTravelDate <= end
                    } else {
                        // An open range matches any date
                        true
                    }
                }
            }
            
            datesMatched = naturalMatched && travelMatched
        }

        // Check business line
        val businessLineList = badgeConfig.businessLineList
        var businessMatched = true
        if (businessLineList != null) {
            val currentBusiness = businessType.business
            val currentCode = businessType.code
            businessMatched = businessLineList.any {
                it.equals(currentBusiness, true) || it.equals(currentCode, true) ||
                        it.equals(currentBusiness.lowercase(Locale.ROOT), true) ||
                        it.equals(currentCode.lowercase(Locale.ROOT), true)
            }
        }

        // Check locale
        val localeList = badgeConfig.localeList
        var localeMatched = true
        if (localeList != null) {
            val currentLocale = Locale.getDefault().toString()
            localeMatched = localeList.any {
                // Prefix match, so an entry "en" matches a default locale of "en_GB".
                currentLocale.startsWith(it) || it == currentLocale
            }
        }

        return routeMatched && datesMatched && businessMatched && localeMatched
    }
}
