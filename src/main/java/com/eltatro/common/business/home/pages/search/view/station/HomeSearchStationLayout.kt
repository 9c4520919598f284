/*
 * A custom FrameLayout for the home search page that shows the origin and destination stations, an
 * expandable via/avoid row and a festival animation with a bubble. It reads its state from the
 * activity-scoped HomeSearchViewModel. initView must be called once the view sits inside a
 * fragment whose view exists. It wires the clicks to the caller's OnStationClickListener,
 * registers a lifecycle observer for the bubble's hide timer, and subscribes four LiveData streams
 * to the fragment's view lifecycle. A station change re-renders the texts and the via/avoid row,
 * then reports the new pair to the enclosing TPTrainSearchFragment. A change in station, business
 * type, date or tags re-runs refreshFestival, which shares the main-looper handler and
 * hideFestivalRunnable with the lifecycle observer.
 */
package com.eltatro.common.business.home.pages.search.view.station

import accessibility.setAccessibilityDescription
import accessibility.setAccessibilityDescriptionRes
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.findFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import com.ctrip.ibu.framework.languagedetect.aidetect.DetectConfigUtil
import com.eltatro.base.common.contract.constant.BusinessType
import com.eltatro.base.common.contract.constant.HomeSearchTabConfig
import com.eltatro.base.common.model.CurrentTag
import com.eltatro.base.common.model.JourneyStations
import com.eltatro.base.common.utils.TPHomeSearchUtil
import com.eltatro.base.component.db.greendao.entity.PalStationModel
import com.eltatro.base.util.time.TPTimeFormatter
import com.eltatro.common.business.home.model.home.AtmosphereItem
import com.eltatro.common.business.home.pages.search.container.TPTrainSearchFragment
import com.eltatro.common.business.home.pages.search.viewmodel.HomeSearchViewModel
import com.eltatro.common.databinding.LayoutHomeSearchStationBinding
import com.eltatro.train.R
import ctrip.foundation.collect.UbtCollectUtils
import app.util2.HtmlSpanUtil
import app.localization.StringResources
import org.json.JSONObject
import app.router.UrlRouter2
import trace.ubt.PageIds
import trace.ubt.UbtTraceReporter
import app.trace.TrainPalEventKeys
import app.trace.UbtTraceHelper
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * 首页搜索页站点布局
 */
class HomeSearchStationLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Bound to the main looper, so hideFestivalRunnable runs on the UI thread. Each caller removes
     * the runnable before posting it again, so only one hide is ever pending.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Hides only the bubble text. The lottie animation stays visible until refreshFestival finds
     * no festival image.
     */
    private val hideFestivalRunnable: Runnable = Runnable {
        binding.festivalTxt.visibility = View.GONE
    }

    /**
     * The constructor context must be a FragmentActivity. Any other context throws
     * ClassCastException when the view is created.
     */
    private val activity = context as FragmentActivity
    /**
     * activity.viewModels() returns the activity-scoped instance, so this view shares its state
     * with everything else in the activity that uses the same view model class.
     */
    private val viewModel: HomeSearchViewModel by activity.viewModels()
    /**
     * attachToRoot is true, so the inflated layout becomes a child of this FrameLayout right away.
     */
    private val binding: LayoutHomeSearchStationBinding =
        LayoutHomeSearchStationBinding.inflate(LayoutInflater.from(context), this, true)

    // 延迟获取中转/避让文案
    private val viaLabelLazy = lazy { fetchViaLabel() }
    /**
     * Read through the lazy delegate, so the string resource is looked up on first use and then
     * reused for the life of this view.
     */
    private val viaLabel by viaLabelLazy
    private val avoidLabelLazy = lazy { fetchAvoidLabel() }
    /**
     * Holds the most recent collapse animation so that expandViaAvoidLayout can cancel it. Expand
     * animators are never stored.
     */
    private var collapseAnimator: ValueAnimator? = null
    private val avoidLabel by avoidLabelLazy

    /**
     * 获取缓存的中转字符串
     */
    private fun getViaStr(): String {
        return viaLabel
    }

    /**
     * 获取缓存的避让字符串
     */
    private fun getAvoidStr(): String {
        return avoidLabel
    }

    /**
     * 初始化站点选择相关视图和交互
     */
    fun initView(listener: OnStationClickListener) {
        // 设置生命周期观察
        val homeSearchFragment = findFragment<Fragment>()
        // onResume gives a still-visible bubble a fresh 3 s before it hides. onPause cancels the
        // timer, so the bubble stays up while the page is paused. onDestroy drops every pending
        // handler message and unregisters the observer.
        val lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                if (binding.festivalTxt.visibility == View.VISIBLE) {
                    handler.removeCallbacks(hideFestivalRunnable)
                    handler.postDelayed(hideFestivalRunnable, 3000L)
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                handler.removeCallbacks(hideFestivalRunnable)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                handler.removeCallbacksAndMessages(null)
                owner.lifecycle.removeObserver(this)
            }
        }
        // Uses viewLifecycleOwner, so initView must run after the fragment has created its view.
        // findFragment throws if this view is not inside a fragment.
        homeSearchFragment.viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        // 设置站点文本提示
        binding.stationFrom.hint = StringResources.getString(R.string.key_train_from_text)
        binding.stationTo.hint = StringResources.getString(R.string.key_train_toText)

        // 设置点击监听器
        binding.stationFrom.setOnClickListener { view ->
            listener.onPrimaryClick(view)
            UbtCollectUtils.collectClick(view)
        }
        binding.stationTo.setOnClickListener { view ->
            listener.onTertiaryClick(view)
            UbtCollectUtils.collectClick(view)
        }
        // Each container forwards to the same callback as its text: from goes to onPrimaryClick
        // and to goes to onTertiaryClick. Tapping either the label area or the station name
        // therefore has the same effect.
        binding.fromContainer.setOnClickListener { view ->
            listener.onPrimaryClick(view)
            UbtCollectUtils.collectClick(view)
        }
        binding.toContainer.setOnClickListener { view ->
            listener.onTertiaryClick(view)
            UbtCollectUtils.collectClick(view)
        }

        // 忽略语言检测
        DetectConfigUtil.setIgnoreTag(binding.stationFrom, true)
        DetectConfigUtil.setIgnoreTag(binding.stationTo, true)
        binding.stationSwitch.setAccessibilityDescriptionRes(R.string.key_train_read_home_reverse_stations)
        // 站点切换动画及埋点
        binding.stationSwitch.setOnClickListener {
            // The animation starts first, and switchStation runs only in onAnimationEnd. The JSON
            // built below therefore records the stations as they were before the swap.
            swapStationViews()
            try {
                val params = JSONObject().apply {
                    put("OriginStationCode", viewModel.fromStation.locationCode)
                    put("OriginStationName", viewModel.fromStation.locationName)
                    put("DestinationStationCode", viewModel.toStation.locationCode)
                    put("DestinationStationName", viewModel.toStation.locationName)
                }
                // A JSONException from put, or any other exception from tracing, is printed and
                // swallowed. The click is still collected on the next step.
                UbtTraceHelper.buildValueModel(PageIds.HOME_PAGE, TrainPalEventKeys.homeAppCode, "swithfromto", params.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }

            UbtCollectUtils.collectClick(it)
        }

        // 中转和避让监听
        binding.via.setOnClickListener { view ->
            listener.onSecondaryClick(view)
            UbtCollectUtils.collectClick(view)
        }
        binding.avoid.setOnClickListener { view ->
            listener.onQuaternaryClick(view)
            UbtCollectUtils.collectClick(view)
        }
        // Clearing passes null for both the via station and the avoid station, so the single clear
        // button resets whichever of the two was set.
        binding.clear.setOnClickListener { view ->
            viewModel.selectViaAvoidStation(null, null)
            UbtCollectUtils.collectClick(view)
        }

        // 订阅数据变化
        subscribeData(this, homeSearchFragment.viewLifecycleOwner)
    }

    /**
     * layout is always this view. homeBusinessType goes through distinctUntilChanged, so setting
     * the same type again does not re-run the expand or collapse. The other three streams fire on
     * every value set. LiveData also delivers the current value when the owner becomes active,
     * which gives the first render.
     */
    private fun subscribeData(layout: HomeSearchStationLayout, owner: LifecycleOwner) {
        // The fragment's view lifecycle is the owner here. The observers therefore live until
        // the fragment's view is destroyed.
        viewModel.homeSearchStation.observe(owner, layout::onStationChanged)
        viewModel.homeBusinessType.distinctUntilChanged().observe(owner, layout::onBusinessTypeChanged)
        viewModel.getOutboundDateTime().observe(owner, layout::onDateChanged)
        viewModel.getHomePageSearchTag().observe(owner, layout::onTagsChanged)
    }

    private fun onStationChanged(station: JourneyStations?) {
        // A null station value throws here, so the view model must only ever post non-null
        // JourneyStations.
        updateStationViews(station!!)
        refreshFestival()
    }

    private fun onBusinessTypeChanged(type: BusinessType?) {
        // Only GB_TRAIN expands the via/avoid row. Every other type, including null, collapses it.
        setViaAvoidVisible(type === BusinessType.GB_TRAIN)
        refreshFestival()
    }

    /**
     * The argument is ignored. refreshFestival reads the current date together with the other
     * three values from the view model.
     */
    private fun onDateChanged(dateTime: TPTimeFormatter?) {
        refreshFestival()
    }

    private fun onTagsChanged(tags: List<*>?) {
        refreshFestival()
    }

    /**
     * 更新站点视图
     */
    private fun updateStationViews(it: JourneyStations) {
        binding.stationFrom.text = it.fromStation.takeTranslatedName()
        binding.stationTo.text = it.toStation.takeTranslatedName()

        // The spoken description joins the tag label and the station name with a space, so the
        // whole container reads as one item.
        binding.fromContainer.setAccessibilityDescription("${binding.fromTag.text} ${binding.stationFrom.text}")
        binding.toContainer.setAccessibilityDescription("${binding.toTag.text} ${binding.stationTo.text}")

        // The type is checked again here because station and type updates arrive on separate
        // streams. Via takes priority: when both a transfer station and an avoid station are set,
        // only the via chip and the clear button are shown.
        if (viewModel.homeBusinessType.value === BusinessType.GB_TRAIN) {
            setViaAvoidVisible(true)
            // 如果有中转站，显示中转站，显示清空按钮
            if (it.transferStation != null) {
                // Chip text has the form "<via label> <translated station name>". The avoid chip
                // below uses the same form with the avoid label.
                binding.via.text = "${getViaStr()} ${it.transferStation!!.takeTranslatedName()}"
                binding.via.setAccessibilityDescription("${getViaStr()} ${it.transferStation!!.takeTranslatedName()}")
                binding.via.visibility = View.VISIBLE
                binding.viaAvoidDivider.visibility = View.GONE
                binding.avoid.visibility = View.GONE
                binding.clear.visibility = View.VISIBLE
            } else if (it.avoidStation != null) {
                // 如果有避让站，显示避让站，显示清空按钮
                binding.avoid.text = "${getAvoidStr()} ${it.avoidStation!!.takeTranslatedName()}"
                binding.avoid.setAccessibilityDescription("${getAvoidStr()} ${it.avoidStation!!.takeTranslatedName()}")
                binding.via.visibility = View.GONE
                binding.viaAvoidDivider.visibility = View.GONE
                binding.avoid.visibility = View.VISIBLE
                binding.clear.visibility = View.VISIBLE
            } else {
                // 如果都没有，显示中转站和避让站，隐藏清空按钮
                binding.via.visibility = View.VISIBLE
                binding.viaAvoidDivider.visibility = View.VISIBLE
                binding.avoid.visibility = View.VISIBLE
                binding.clear.visibility = View.GONE
                binding.via.setAccessibilityDescriptionRes(R.string.key_train_read_home_add_via_station)
                binding.avoid.setAccessibilityDescriptionRes(R.string.key_train_read_home_add_avoid_station)
                // With neither station set, both chips go back to their bare labels, the divider
                // shows, and clear is hidden.
                binding.via.setText(getViaStr(), *emptyArray<Any>())
                binding.avoid.setText(getAvoidStr(), *emptyArray<Any>())
            }
        } else {
            setViaAvoidVisible(false)
            CurrentTag.clearTag()
        }

        // 通知 RN 站点变化
        if (viewModel.currentTab.value === HomeSearchTabConfig.TRAIN) {
            (findFragment<Fragment>() as? TPTrainSearchFragment)?.let { trainFragment ->
                val params = JSONObject().apply {
                    // The payload holds departureLocation and arrivalLocation, each with
                    // localName, locationCode and countryCode. It is sent only while the current
                    // tab is TRAIN and the enclosing fragment is a TPTrainSearchFragment;
                    // otherwise nothing is sent.
                    put("departureLocation", JSONObject().apply {
                        put("localName", it.fromStation.locationName)
                        put("locationCode", it.fromStation.locationCode)
                        put("countryCode", it.fromStation.countryCode)
                    })
                    put("arrivalLocation", JSONObject().apply {
                        put("localName", it.toStation.locationName)
                        put("locationCode", it.toStation.locationCode)
                        put("countryCode", it.toStation.countryCode)
                    })
                }
                trainFragment.sendEventToRN("selected_train_station_change", params)
            }
        }
    }

    /**
     * 切换站点视图动画
     */
    private fun swapStationViews() {
        // Each text animates its y to the other's current y over 250 ms, so the two names visually
        // trade places.
        val fromAnim = ObjectAnimator.ofFloat(binding.stationFrom, "y", binding.stationTo.y).apply {
            duration = 250L
            interpolator = AccelerateDecelerateInterpolator()
        }
        val toAnim = ObjectAnimator.ofFloat(binding.stationTo, "y", binding.stationFrom.y).apply {
            duration = 250L
            interpolator = AccelerateDecelerateInterpolator()
        }
        // Rotation always starts from 0. After one swap the icon rests at 180°, so the next tap
        // snaps it back to 0 and turns it through 180 again.
        val rotateAnim = ObjectAnimator.ofFloat(binding.stationSwitch, "rotation", 0f, 180f).apply {
            duration = 250L
        }

        val set = AnimatorSet()
        set.playTogether(fromAnim, toAnim, rotateAnim)
        // Disabling the button at start blocks further taps for the 250 ms run, so two animator
        // sets cannot overlap.
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                binding.stationSwitch.isEnabled = false
            }

            override fun onAnimationEnd(p0: Animator) {
            }

            override fun onAnimationCancel(p0: Animator) {}
            override fun onAnimationRepeat(p0: Animator) {}
        })
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {}

            // The view model swaps the stations first, and then the y values are swapped back. For
            // example, with from at y=0 and to at y=60, the animation ends with from at 60 and to
            // at 0. The swap returns from to 0 and to to 60, so each view keeps its slot and shows
            // the other station.
            override fun onAnimationEnd(p0: Animator) {
                viewModel.switchStation()
                val fromY = binding.stationFrom.y
                binding.stationFrom.y = binding.stationTo.y
                binding.stationTo.y = fromY
                binding.stationSwitch.isEnabled = true
            }

            override fun onAnimationCancel(p0: Animator) {}
            override fun onAnimationRepeat(p0: Animator) {}
        })
        set.start()
    }

    /**
     * 更新中转/避让显示状态
     */
    private fun setViaAvoidVisible(visible: Boolean) {
        if (visible) {
            expandViaAvoidLayout(binding.viaAvoidLayout)
        } else {
            collapseViaAvoidLayout(binding.viaAvoidLayout)
        }
    }

    /**
     * 展开中转/避让布局
     */
    private fun expandViaAvoidLayout(view: View) {
        // ValueAnimator.cancel also calls onAnimationEnd, so a running collapse first sets the
        // view to GONE. The check below then passes, and the expand restarts from height 0.
        collapseAnimator?.cancel()
        // Already visible with no collapse running: nothing to do.
        if (view.visibility == View.VISIBLE) return

        // Measures with the parent's width as an upper bound and an unbounded height to get the
        // row's natural height. This assumes the parent is a View.
        view.measure(
            View.MeasureSpec.makeMeasureSpec((view.parent as View).width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = view.measuredHeight
        // Height is set to 0 before the view becomes VISIBLE, so the row never flashes at full
        // size. After the animation the height stays at the measured pixel value.
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE

        ValueAnimator.ofInt(0, targetHeight).apply {
            duration = 280L
            interpolator = PathInterpolator(0.06f, 0f, 0f, -0.15f)
            addUpdateListener { animator ->
                val height = animator.animatedValue as Int
                view.layoutParams.height = height
                view.requestLayout()
            }
            start()
        }
    }

    /**
     * 折叠中转/避让布局
     */
    private fun collapseViaAvoidLayout(view: View) {
        // A view that is already GONE or INVISIBLE is left as is.
        if (view.visibility != View.VISIBLE) return

        // Shrinks from the current laid-out height to 0 and sets GONE only at the end. The
        // animator is stored so that a later expand can cancel it.
        collapseAnimator = ValueAnimator.ofInt(view.height, 0).apply {
            duration = 280L
            interpolator = PathInterpolator(0.06f, 0f, 0f, -0.15f)
            addUpdateListener { animator ->
                val height = animator.animatedValue as Int
                view.layoutParams.height = height
                view.requestLayout()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.GONE
                }
            })
            start()
        }
    }

    /**
     * 获取站点翻译名
     */
    private fun PalStationModel.takeTranslatedName(): String {
        // Used for the from, to, via and avoid names, so every station label on this view goes
        // through the same translation lookup.
        return TPHomeSearchUtil.getStationTranslatedName(this)
    }

    /**
     * 按到达国家、交通类型和日期选出第一个匹配的节日氛围配置并展示
     */
    private fun refreshFestival() {
        // Reads all four inputs from the view model rather than from the triggering argument, so
        // every trigger works on the same latest state.
        val allFeasts = viewModel.getHomePageSearchTag().value
        val businessType = viewModel.homeBusinessType.value
        val journeyStation = viewModel.homeSearchStation.value
        val country = journeyStation?.toStation?.countryCode
        val trafficType = businessType?.trafficType
        val searchDateTime = viewModel.getOutboundDateTime().value
        // The first matching item in list order wins. An empty or null countryCode or trafficType
        // acts as a wildcard. A non-empty one matches only when it contains the arrival country or
        // traffic type, so a null arrival station or business type rules the item out.
        val filterFestival: AtmosphereItem? = allFeasts?.firstOrNull { feast ->
            val isCountryValid = if (!feast.countryCode.isNullOrEmpty()) {
                country != null && feast.countryCode?.contains(country) == true
            } else true
            val isTypeValid = if (!feast.trafficType.isNullOrEmpty()) {
                trafficType != null && feast.trafficType?.contains(trafficType) == true
            } else true
            val isDateValid = isWithinDateRange(feast, searchDateTime)
            isCountryValid && isTypeValid && isDateValid
        }

        // A matching item without an image URL hides the animation, the bubble and the timer, even
        // if it has a bubble title.
        val imageUrl = filterFestival?.image?.image?.url
        if (imageUrl.isNullOrBlank()) {
            // 如果动效图片URL为空，隐藏动效和气泡文案
            binding.lottieView.visibility = View.GONE
            binding.festivalTxt.visibility = View.GONE
            handler.removeCallbacks(hideFestivalRunnable)
            return
        }

        // The exposure events are traced every time this runs with a match, so each of the four
        // triggers can report again.
        filterFestival?.let { feast ->
            binding.lottieView.visibility = View.VISIBLE

            UbtTraceReporter.traceEvent(
                "TPATThomePage_SearchModule_festival_exposure",
                mapOf(
                    "PageId" to PageIds.HOME_PAGE,
                    "ActivityType" to feast.activityType.orEmpty()
                )
            )

            // repeatCount 0 plays the animation once.
            binding.lottieView.repeatCount = 0
            binding.lottieView.playNetUrl(feast.image?.image?.url)

            if (!feast.bubble?.title.isNullOrBlank()) {
                binding.festivalTxt.visibility = View.VISIBLE
                binding.festivalTxt.text = HtmlSpanUtil.fromHtml(feast.bubble?.title)
                TPHomeSearchUtil.bindSearchIcon(activity, binding.festivalTxt, feast.bubble?.backgroundUrl?.url)
                handler.removeCallbacks(hideFestivalRunnable)
                // Restarts the 3 s timer, so a new match always shows its bubble for a full 3 s.
                handler.postDelayed(hideFestivalRunnable, 3000L)
            } else {
                binding.festivalTxt.visibility = View.GONE
            }

            // The listener is replaced on each refresh so it captures the current item. Navigation
            // happens only when jumpUrl is non-empty, but both click events are traced either way.
            binding.festivalLl.setOnClickListener { view ->
                val jumpUrl = feast.jumpUrl
                if (!jumpUrl.isNullOrEmpty()) {
                    UrlRouter2.newBuilder(activity).setPage(jumpUrl).launch()
                }
                UbtTraceHelper.trackObject("TPATThomePage_gameIcon_click", mapOf("PageId" to PageIds.HOME_PAGE))
                UbtTraceReporter.traceEvent(
                    "TPATThomePage_SearchModule_festival_click",
                    mapOf(
                        "PageId" to PageIds.HOME_PAGE,
                        "ActivityType" to feast.activityType.orEmpty()
                    )
                )
                UbtCollectUtils.collectClick(view)
            }
            UbtTraceHelper.trackObject("TPATThomePage_gameIcon_exposure", mapOf("PageId" to PageIds.HOME_PAGE))
        }
    }

    /**
     * Returns true when the item has no date windows and false when no date is selected. Otherwise
     * it returns true if any window contains both the current moment and the selected calendar
     * date.
     */
    private fun isWithinDateRange(feast: AtmosphereItem?, localDate: TPTimeFormatter?): Boolean {
        val dateTimeList = feast?.dateTimeList
        if (dateTimeList.isNullOrEmpty()) return true
        val tpTimeFormatter = localDate ?: return false

        // All comparisons are made in Asia/Shanghai. The selected time is moved to the same
        // instant there, so its date can differ from the user's own date. For example, 23:00 at
        // UTC+0 becomes 07:00 the next day in Shanghai.
        val shanghaiZone = ZoneId.of("Asia/Shanghai")
        val shanghaiTime = tpTimeFormatter.withZoneSameInstant(shanghaiZone)
        val today = ZonedDateTime.now(shanghaiZone)

        return dateTimeList.any { feast ->
            try {
                // A window with a missing or blank start or end is skipped, not treated as
                // open-ended.
                val startDate = feast.startDateTime?.takeIf { !it.isNullOrBlank() } ?: return@any false
                val endDate = feast.endDateTime?.takeIf { !it.isNullOrBlank() } ?: return@any false

                val start = parseZonedDateTime(startDate, shanghaiZone)
                val end = parseZonedDateTime(endDate, shanghaiZone)

                if (start == null || end == null) return@any false

                // Today is compared by instant with both ends inclusive. The selected date is
                // compared by calendar date only, so any time on the end date passes that check.
                val isTodayInRange = !today.isBefore(start) && !today.isAfter(end)
                val isSelectedDateInRange = !shanghaiTime.toLocalDate().isBefore(start.toLocalDate()) &&
                        !shanghaiTime.toLocalDate().isAfter(end.toLocalDate())

                isTodayInRange && isSelectedDateInRange
            } catch (e: Exception) {
                // A failure inside one window only rejects that window. any continues with the
                // rest.
                e.printStackTrace()
                false
            }
        }
    }

    /**
     * Tries three formats in order. An ISO offset string is converted to the zone. "yyyy-MM-dd
     * HH:mm:ss" is read as wall time in the zone. "yyyy-MM-dd" becomes midnight in the zone. Null
     * is returned when all three fail.
     */
    private fun parseZonedDateTime(dateString: String, zone: ZoneId): ZonedDateTime? {
        return try {
            ZonedDateTime.parse(dateString, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                .withZoneSameInstant(zone)
        } catch (e1: Exception) {
            try {
                val localDateTime = LocalDateTime.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                ZonedDateTime.of(localDateTime, zone)
            } catch (e2: Exception) {
                try {
                    val localDate = LocalDate.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                    // A date-only end becomes 00:00 of that day. The today-by-instant check then
                    // fails for the rest of that day, while the selected-date check still accepts
                    // it.
                    ZonedDateTime.of(localDate, LocalTime.MIN, zone)
                } catch (e3: Exception) {
                    e3.printStackTrace()
                    null
                }
            }
        }
    }

    /**
     * Called once through viaLabelLazy on first read of viaLabel.
     */
    private fun fetchViaLabel(): String {
        return StringResources.getString(R.string.key_train_season_dialog_avoidvia_via)
    }

    /**
     * Called once through avoidLabelLazy on first read of avoidLabel.
     */
    private fun fetchAvoidLabel(): String {
        return StringResources.getString(R.string.key_train_season_dialog_avoidvia_avoid)
    }
}
