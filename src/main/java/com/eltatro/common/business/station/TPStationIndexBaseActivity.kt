package com.eltatro.common.business.station

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.eltatro.base.common.activity.AbsBindingActivity
import com.eltatro.base.component.network.createScopeFor
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.base.ext.ifNotEmpty
import com.eltatro.base.model.StationIndexQuery
import com.eltatro.base.component.shark.view.TPI18nEditTextView
import com.eltatro.base.util.LanguageUtil
import com.eltatro.base.view.anim.material.basedialog.DialogHelper
import com.eltatro.base.view.recyclerview.sticky.StickyLinearLayoutManager
import com.eltatro.common.business.station.binder.CityClickListener
import com.eltatro.common.business.station.binder.ClickAction
import com.eltatro.common.business.station.binder.HeaderClickListener
import com.eltatro.common.business.station.binder.ItemCityHeaderBinder
import com.eltatro.common.business.station.binder.ItemCityStationBinder
import com.eltatro.common.business.station.binder.ItemEmptyBinder
import com.eltatro.common.business.station.binder.ItemLocationBinder
import com.eltatro.common.business.station.binder.ItemRecommendStationBinder
import com.eltatro.common.business.station.binder.ItemSearchStationBinder
import com.eltatro.common.business.station.binder.ItemStationHeaderBinder
import com.eltatro.common.business.station.binder.StationItemClickListener
import com.eltatro.common.business.station.model.TPStationBaseModel
import com.eltatro.common.business.station.model.TPStationRecommendResponse
import com.eltatro.common.business.station.model.TPStationSearchResponse
import com.eltatro.common.business.station.model.items.TPStationCityModel
import com.eltatro.common.business.station.model.items.TPStationEmptyModel
import com.eltatro.common.business.station.model.items.TPStationHeaderModel
import com.eltatro.common.business.station.model.items.TPStationItemModel
import com.eltatro.common.business.station.model.items.TPStationLocationModel
import com.eltatro.common.business.station.model.items.TPStationSearchModel
import com.eltatro.lib.tonet.request.RequestBuilder
import com.eltatro.train.R
import ctrip.base.ui.videoeditorv2.model.Coordinate
import ctrip.foundation.collect.UbtCollectUtils
import app.localization.StringResources
import com.eltatro.lib.tonet.core.awaitResponse
import app.result2.ResultCodeFactory
import app.station.group.StationSectionBuilder
import app.station.recent.RecentStationStore
import app.trace.UbtTraceHelper
import app.util2.WindowStyleUtil
import currency.CurrencyStore
import kotlinx.coroutines.Job
import me.drakeet.multitype.MultiTypeAdapter
import network.CacheConfig
import network.RequestOptions
import org.json.JSONArray
import org.json.JSONObject
import ui.navigation.InsetsAdapter
import sticky.StickyHeaderProvider

/**
 * 站点选择器的公共部分：推荐与搜索列表、定位、最近选择、打点。单站点页（TPStationIndexActivity）与
 * 双站点页（TPStationIndexDoubleActivity）各自给出布局里的输入框和选中站点后的去向。
 */
abstract class TPStationIndexBaseActivity<VB : ViewBinding>(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : AbsBindingActivity<VB>(inflate), InsetsAdapter {

    /**
     * 页面参数的 Intent key
     */
    protected abstract val queryKey: String

    /**
     * 站点列表
     */
    protected abstract val stationList: RecyclerView

    /**
     * 当前编辑的输入框
     */
    protected abstract val currentSearchField: TPI18nEditTextView

    /**
     * 返回按钮
     */
    protected abstract val backButton: View

    /**
     * 打点里的 TripType
     */
    protected abstract fun traceTripType(): String

    /**
     * 打点里的 IsCombine：出发、到达是否在同一页
     */
    protected open val isCombine: Boolean = false

    /**
     * 选中一个站点后的去向
     */
    protected abstract fun onStationPicked(data: TPStationItemModel)

    /**
     * 推荐请求是否带上坐标
     */
    protected open fun sendsCoordinates(): Boolean = viewModel.isDeparture()

    /**
     * 推荐请求的出发站
     */
    protected open fun recommendDepartureCode(): String? = if (isFrom) "" else query.recommendLocationCode

    /**
     * 输入框的标题、提示、输入监听与删除按钮
     */
    protected abstract fun initSearchViews()

    /**
     * 开始收集输入框的搜索词
     */
    protected abstract fun collectSearchKeywords()

    /**
     * 首次请求前填入输入框的内容
     */
    protected open fun fillSearchFields() {
    }

    /**
     * 搜索协程
     */
    private var mSearchJob: Job? = null

    /**
     * 参数
     */
    protected lateinit var query: StationIndexQuery

    /**
     * 模型
     */
    val viewModel: StationIndexModel by viewModels()

    /**
     * 适配器
     */
    private val mAdapter = MultiTypeAdapter()
    private val mRecommendItems = ArrayList<TPStationBaseModel>()
    private var mItems = ArrayList<TPStationBaseModel>()

    /**
     * 出发还是到达
     */
    var isFrom: Boolean = true
        protected set

    private var mLocationModel = StationSectionBuilder.createLocationModel()

    /**
     * Item点击回调
     */
    private val onItemClickListener = object : StationItemClickListener {
        override fun onItemClick(position: Int, data: TPStationItemModel) {
            // Children are cleared before the station is returned and stored as recent, so neither
            // carries them.
            data.childrenStations = null

            //添加到最近选择
            RecentStationStore.addRecent(data)

            // CityStation items are traced with action type "2" and other items with "3". A city
            // header click uses "1".
            val typ: String = when (data.groupKey) {
                "CityStation" -> "2"
                else -> "3"
            }
            //埋点
            traceItem(position, data.name, data.code, data.groupKey, viewModel.keyword, typ, "1")

            onStationPicked(data)
        }
    }

    /**
     * 头部点击回调
     */
    private val onHeaderClickListener = object : HeaderClickListener {
        override fun onHeaderClick(data: TPStationHeaderModel) {
            when (data.groupKey) {
                //清除最近选择
                "Recent" -> {
                    // The recent entries for these countries are removed, then the list is
                    // refetched without scrolling.
                    RecentStationStore.removeCountries(query.trafficType, query.countryCodes)
                    fetchRecommendStations(false)
                    UbtTraceHelper.trackPage("TTAALLStation_clear_click", getPageId())
                }
                else -> {

                }
            }
        }
    }

    /**
     * 定位点击回调
     */
    private val onLocationClickListener = object : ClickAction {
        override fun onClick() {
            permission(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                LocationPermissionCallback(this@TPStationIndexBaseActivity)
            )
            // This runs straight after the permission request and does not wait for the callback's
            // result.
            viewModel.confirmLocationClick()
        }
    }

    /**
     * 城市点击回调
     */
    private val onCityClickListener = object : CityClickListener {
        override fun onCityClick(city: TPStationCityModel) {
            // A city with no default selected station ignores the click.
            city.defaultSelectedStation?.let {
                it.childrenStations = null

                //添加到最近选择
                RecentStationStore.addRecent(it)
                //埋点
                val index = mItems.indexOf(city)
                traceItem(index, it.name, it.code, it.groupKey, viewModel.keyword, "1", "1")

                onStationPicked(it)
            }
        }
    }

    /**
     * The count is read before clear() because the range removed from the adapter must match the
     * size the list had.
     */
    private fun clearListIfNeed() {
        if (mItems.size > 0) {
            val count = mItems.size
            mItems.clear()
            mAdapter.notifyItemRangeRemoved(0, count)
        }
    }

    /**
     * 结束页面
     */
    protected fun doFinish() {
        //保存Recent
        RecentStationStore.saveRecentStations(query.trafficType)

        // Recent stations are saved before finishing, on both the selection path and the back
        // path.
        finish()
    }

    /**
     * 推荐车站请求配置
     */
    private fun RequestOptions.configureRecommendRequest() {
        retryCount = 200
        token = "head"
        codeKey = "code"
        messageKey = "msg"
        isFollowRedirects = true
        cacheConfig = CacheConfig().apply {
            isEnabled = true
            // 20 * 60 * 1000 = 1,200,000 ms, so recommendations are cached for 20 minutes, in
            // memory only.
            maxAge = 20 * 60 * 1000L
            isPersistent = false
        }
    }

    /**
     * 搜索车站请求配置
     */
    private fun RequestOptions.configureSearchRequest() {
        retryCount = 200
        token = "responseHead"
        codeKey = "code"
        messageKey = "msg"
        host = null
        cacheConfig = CacheConfig().apply {
            isEnabled = true
            // 30 * 1000 = 30,000 ms, so a repeated search within 30 seconds can be served from the
            // cache.
            maxAge = 30 * 1000L
        }
    }

    /**
     * Each section appends its name and a comma to typ. For example, nearby plus recent gives
     * "Nearby,Recent,", which is sent as the exposure Type.
     */
    private fun addNearbyStations(typ: StringBuilder, stations: Collection<TPStationItemModel>) {
        mRecommendItems += StationSectionBuilder.buildNearbyGroup(
            getString(R.string.key_train_nearby_station_title), stations
        )
        typ.append("Nearby,")
    }

    private fun addSuggestedStations(
        typ: StringBuilder, stations: Collection<TPStationItemModel>
    ) {
        mRecommendItems += StationSectionBuilder.buildSuggestedGroup(
            getString(R.string.key_train_station_suggested_stations), stations
        )
        typ.append("Suggested,")
    }

    private fun addRecentStations(typ: StringBuilder, stations: Collection<TPStationItemModel>) {
        mRecommendItems += StationSectionBuilder.buildRecentGroup(
            getString(R.string.key_train_station_recent_tips), stations
        )
        typ.append("Recent,")
    }

    private fun addPopularStations(typ: StringBuilder, stations: Collection<TPStationItemModel>) {
        mRecommendItems += StationSectionBuilder.buildPopularGroup(
            getString(R.string.key_train_station_popular_tips), stations
        )
        typ.append("Popular,")
    }

    /** The query's base info: the cached coordinates when asked for, traffic type, "any" flag, countries. */
    private fun queryStationBaseInfo(withCoordinates: Boolean) = JSONObject().apply {
        if (withCoordinates) {
            viewModel.cachedCoordinate.value?.let {
                put("longitude", it.longitude.toString())
                put("latitude", it.latitude.toString())
            }
        }
        put("trafficType", query.trafficType)
        put("disableAny", query.disableAny)
        put("countryCodes", JSONArray().apply {
            query.countryCodes?.forEach {
                put(it)
            }
        })
    }

    /**
     * 請求推薦列表
     */
    protected fun fetchRecommendStations(isInit: Boolean = true) {
        createScopeFor(this).launch {
            // 请求失败时不做处理
            onError {
            }

            // 所有参数
            val params = JSONObject().apply {
                // Coordinates are sent only when choosing a departure station. Search sends them in
                // every case.
                put("queryStationBaseInfo", queryStationBaseInfo(sendsCoordinates()))
                put("appLanguage", LanguageUtil.getCurrentLocaleCode())
                // departureLocationCode stays empty when choosing the departure itself.
                put("departureLocationCode", recommendDepartureCode())
            }

            // 获取最近车站数据
            val recentStation = RecentStationStore.getRecentStations(query.trafficType, query.countryCodes).let {
                // With disableAny set, recent entries that isAnyStation matches are dropped before
                // they are shown.
                if (query.disableAny) {
                    it.filter { item -> !isAnyStation(item) }
                } else {
                    it
                }
            }

            // 发送请求
            val endpoint = ResultCodeFactory.create(36039, "getRecommendStations")
            val response = RequestBuilder.FACTORY.create(
                endpoint.code,
                endpoint.name,
                TPStationRecommendResponse::class.java
            ).configure(defaultConfig()).config {
                configureRecommendRequest()
            }.configure(RecommendStationsConfigurer).withParams(params).awaitResponse(true)

            // The sections are rebuilt from scratch on every fetch. If the response is null, no
            // section is added, recent stations included, and the empty view is shown.
            mRecommendItems.clear()
            // 根据顺序添加模块并获取站点类型集合
            val type = StringBuilder()
            // Sections are added in a fixed order: location, nearby, suggested, recent, popular.
            // The type string records that same order.
            response?.let { recommendStations ->
                if (viewModel.showLocationView()) {
                    mRecommendItems += mLocationModel
                }
                recommendStations.nearbyStations?.ifNotEmpty { addNearbyStations(type, it) }
                recommendStations.recommendArrivalStations?.ifNotEmpty { addSuggestedStations(type, it) }
                recentStation.ifNotEmpty { addRecentStations(type, it) }
                // The hot stations of every country group are merged into one Popular section.
                recommendStations.countryHotStations?.apply {
                    buildList {
                        (this@apply).forEach { group ->
                            addAll(group.hotStations)
                        }
                    }.ifNotEmpty { addPopularStations(type, it) }
                }
            }

            // 更新数据
            when {
                mRecommendItems.isNotEmpty() -> {
                    synchronized(mItems) {
                        // The diff must be computed before mItems is replaced, because the
                        // callback reads mItems as the old list and mRecommendItems as the new
                        // one.
                        val result = DiffUtil.calculateDiff(callback)
                        mItems.clear()
                        mItems += mRecommendItems
                        result.dispatchUpdatesTo(mAdapter)

                        // An initial load scrolls to the top. Clearing recent passes false so the
                        // list stays where it is.
                        if (isInit) {
                            stationList.smoothScrollToPosition(0)
                        }

                        traceExposure(type.toString())
                    }
                }

                else -> {
                    synchronized(mItems) {
                        mItems.clear()
                        mItems += TPStationEmptyModel()
                        // The whole list is redrawn when only the empty entry remains.
                        mAdapter.notifyDataSetChanged()
                        traceExposure(type.toString())
                    }
                }
            }
        }
    }

    var callback: DiffUtil.Callback = object : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return mItems.size
        }

        override fun getNewListSize(): Int {
            return mRecommendItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return mItems[oldItemPosition].uniqueKey() == mRecommendItems[newItemPosition].uniqueKey()
        }

        // Contents are compared by uniqueKey alone, so an item whose key is unchanged is never
        // rebound by this diff, even if its other fields differ.
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return mItems[oldItemPosition].uniqueKey() == mRecommendItems[newItemPosition].uniqueKey()
        }
    }

    /**
     * 搜索车站
     */
    private fun fetchSearchStations(keyword: String) {
        // An unfinished earlier search is cancelled so its late result cannot overwrite the list
        // for the newer keyword.
        mSearchJob?.run {
            if (isCompleted.not()) {
                cancel()
            }
        }
        mSearchJob = createScopeFor(this).launch {
            // 请求失败时不做处理
            onError {
            }

            // 所有参数
            val params = JSONObject().apply {
                put("queryStationBaseInfo", queryStationBaseInfo(true))
                put("appLanguage", LanguageUtil.getCurrentLocaleCode())
                put("keyword", keyword)
            }

            // 发送请求
            val endpoint = ResultCodeFactory.create(36039, "queryStations")
            val response = RequestBuilder.FACTORY.create(
                endpoint.code,
                endpoint.name,
                TPStationSearchResponse::class.java
            ).configure(defaultConfig()).config {
                configureSearchRequest()
            }.configure(SearchStationsConfigurer).withParams(params).awaitResponse(false)

            val array = response!!.locationFullInfos
            synchronized(mItems) {
                when {
                    // 有数据更新适配器
                    array.isNullOrEmpty().not() -> {
                        clearListIfNeed()
                        // Only the first result decides whether the list is grouped by city, and
                        // grouping happens only for TRAIN.
                        val hasChildren = array?.firstOrNull()?.let {
                            it.childrenStations?.isNullOrEmpty()?.not()
                        } ?: false

                        if (query.trafficType == "TRAIN" && hasChildren) {
                            // 火車按城市分组显示联想数据
                            mItems += StationSectionBuilder.buildCityGroups(array!!)
                            // clearListIfNeed has already notified the removal, so the new rows
                            // are inserted from position 0.
                            mAdapter.notifyItemRangeInserted(0, mItems.size)

                            traceExposure("City")
                        } else {
                            // 更新数据
                            mItems += StationSectionBuilder.buildAssociatedGroup(array!!)
                            mAdapter.notifyItemRangeInserted(0, mItems.size)

                            // 上报埋点
                            traceExposure("Associated")
                        }

                        // 滚动到顶部
                        stationList.scrollToPosition(0)
                    }

                    // 没搜索到数据
                    else -> {
                        clearListIfNeed()
                        mItems += TPStationEmptyModel()
                        mAdapter.notifyItemRangeInserted(0, mItems.size)
                    }
                }
            }
        }
    }

    /**
     * 键盘隐藏
     */
    protected fun hideSoftInput() {
        currentFocus?.let {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * 读取页面参数
     */
    private fun initQuery() {
        // A missing or wrongly typed extra falls back to a default query, so the lateinit query is
        // always set here.
        query = intent?.getSerializableExtra(queryKey) as? StationIndexQuery
            ?: StationIndexQuery()
        isFrom = query.isFrom
        viewModel.init(query)
        // Recent stations must be loaded before initData, because the first recommend fetch reads
        // them.
        RecentStationStore.loadRecentStations(query.trafficType)
    }

    /**
     * 定位入口显示状态变化
     */
    private fun onShowLocationChanged(show: Boolean) {
        synchronized(mItems) {
            when {
                // 显示
                show -> {
                    // 首个不为定位
                    if (mItems.firstOrNull() !is TPStationLocationModel) {
                        mItems.add(0, mLocationModel)
                        mAdapter.notifyItemRangeInserted(0, 1)
                    }
                }
                // 不显示
                else -> {
                    // 首个为定位
                    if (mItems.firstOrNull()?.let { it is TPStationLocationModel } == true) {
                        mItems.removeAt(0)
                        mAdapter.notifyItemRangeRemoved(0, 1)
                    }
                }
            }
        }
    }

    /**
     * coodinate更新
     */
    private fun onCoordinateChanged(coordinate: Coordinate?) {
        // A coordinate update refetches recommendations only while the keyword is empty, so search
        // results are not replaced.
        if (coordinate != null && viewModel.keyword.isEmpty()) {
            fetchRecommendStations()
        }
    }

    private fun isAnyStation(item: Any?): Boolean {
        // Station types 0 and 5 are matched here. Anything that is not a TPStationItemModel never
        // matches.
        return item is TPStationItemModel && (item.type == 0 || item.type == 5)
    }

    /**
     * An empty keyword restores the cached sections without a request. A fetch happens only when
     * nothing is cached.
     */
    fun searchStations(keyword: String?) {
        viewModel.keyword = keyword ?: ""
        if (keyword.isNullOrEmpty().not()) {
            fetchSearchStations(keyword!!)
        } else {
            mSearchJob?.cancel()
            if (mRecommendItems.isNotEmpty()) {
                synchronized(mItems) {
                    clearListIfNeed()
                    // The same model objects are shared between mRecommendItems and mItems, not
                    // copies of them.
                    mItems += mRecommendItems
                    mAdapter.notifyItemRangeInserted(0, mItems.size)
                }
            } else {
                fetchRecommendStations()
            }
        }
    }

    fun showSettingDialog() {
        // The settings listener is given a "package:" URI built from this app's package name.
        val packageURI = "package:$packageName"
        DialogHelper.showIconDialog(
            this,
            "TYPE_TEXT_BOTTOM_VERTICAL",
            StringResources.getString(R.string.key_train_tips),
            StringResources.getString(R.string.key_train_app_open_location_permission),
            StringResources.getString(R.string.key_train_setting_full_caps),
            StringResources.getString(R.string.key_train_book_cancel_full_caps),
            AppSettingsClickListener(packageURI, this@TPStationIndexBaseActivity),
            NoOpClickListener
        )
    }

    //region 打点
    /**
     * 返回点击
     */
    protected fun traceBackClick(isContent: Boolean, tripType: String, content: String) {
        UbtUtil.logTrace(
            "TTAALLStation_back_click", mutableMapOf(
                "PageId" to getPageId(),
                "IsContent" to isContent,
                "TripType" to tripType,
                "IsCombine" to isCombine,
                "Content" to content
            )
        )
    }

    /**
     * 列表曝光
     */
    private fun traceExposure(type: String) {
        UbtUtil.logTrace(
            "TTAALLStation_exposure", mutableMapOf(
                "PageId" to getPageId(),
                "TripType" to traceTripType(),
                "OrderType" to if (query.trafficType == "BUS") "Coach" else "Train",
                "Currency" to CurrencyStore.getCurrency(),
                "Type" to type,
                "IsCombine" to isCombine
            )
        )
    }

    /**
     * 列表item点击
     */
    private fun traceItem(
        index: Int, name: String, code: String, type: String, content: String?,
        actionType: String, source: String
    ) {
        // Rank is one-based and never below 1: index 4 gives 5, and -1 gives 1.
        val dataDic = mutableMapOf<String, Any?>(
            "PageId" to getPageId(),
            "TripType" to traceTripType(),
            "Rank" to maxOf(index, 0) + 1,
            "OrderType" to if (query.trafficType == "BUS") "Coach" else "Train",
            "Currency" to CurrencyStore.getCurrency(),
            "LocationName" to name,
            "LocationCode" to code,
            "Type" to type,
            "Content" to if (content.isNullOrEmpty()) "" else content,
            "IsCombine" to isCombine,
            "actionType" to actionType,
            "Source" to source,
            "Line" to (query.businessType?.business ?: "")
        )

        // Entries from query.trace are added last, so they replace built-in keys with the same
        // name.
        query.trace?.let {
            dataDic.putAll(it)
        }

        // The full list of shown stations is attached only for associated-search clicks. mItems is
        // copied under the lock first.
        if (type == "Associated") {
            synchronized(mItems) {
                val list = ArrayList(mItems)
                val locations = list.filterIsInstance<TPStationItemModel>().map {
                    mapOf("locationCode" to it.code, "locationName" to it.name)
                }
                dataDic["LocationList"] = locations
            }
        }
        UbtUtil.logTrace("TTAALLStation_click", dataDic)
    }
    //endregion

    override fun getPageId(): String = "10650160508"

    override fun enableTransparentNavigationBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initQuery must run before initView and initData, since both read query.
        initQuery()
        WindowStyleUtil.makeStatusBarTransparent(this)
        WindowStyleUtil.setLightStatusBarIcons(this, true)
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    //region 界面初始化
    fun initData() {
        fillSearchFields()
        fetchRecommendStations()
        collectSearchKeywords()
        viewModel.showLocationLiveData.observe(this) {
            onShowLocationChanged(it)
        }
        viewModel.cachedCoordinate.observe(this) {
            onCoordinateChanged(it)
        }
    }

    fun initView() {
        //后退
        backButton.setOnClickListener {
            //打点
            val isContent = currentSearchField.text?.isNotBlank() == true
            val content = currentSearchField.text.toString()
            traceBackClick(isContent, traceTripType(), content)
            doFinish()
            UbtCollectUtils.collectClick(it)
        }

        // 设置列表
        val recyclerView = stationList
        mAdapter.run {
            // The adapter holds mItems itself, not a copy, so every change to mItems must be
            // followed by a matching notify call.
            items = mItems
            register(TPStationLocationModel::class.java, ItemLocationBinder(viewModel, onLocationClickListener))
            register(TPStationHeaderModel::class.java, ItemStationHeaderBinder(onHeaderClickListener))
            // TPStationItemModel has two binders, and CityStationLinker chooses between them for
            // each item.
            register(TPStationItemModel::class.java).to(
                ItemRecommendStationBinder(viewModel, onItemClickListener),
                ItemCityStationBinder(viewModel, onItemClickListener),
            ).withLinker(CityStationLinker)
            register(TPStationSearchModel::class.java, ItemSearchStationBinder(viewModel, onItemClickListener))
            register(TPStationEmptyModel::class.java, ItemEmptyBinder(R.layout.layout_station_search_empty))
            // A city header knows it is the first section only when it sits at index 0 of mItems.
            register(
                TPStationCityModel::class.java,
                ItemCityHeaderBinder(viewModel, onCityClickListener, isFirstCity = {
                    mItems.indexOf(it) == 0
                })
            )
        }

        with(recyclerView) {
            adapter = mAdapter
            itemAnimator = DefaultItemAnimator()
            // Sticky headers are read from the adapter's live item list, which is mItems.
            layoutManager = StickyLinearLayoutManager(context, object : StickyHeaderProvider {
                override fun getStickyItems(): List<*> = mAdapter.items
            })
        }

        //滚动
        stationList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The keyboard is hidden as soon as the user starts dragging the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideSoftInput()
                }
            }
        })

        initSearchViews()
    }

    //endregion

    //region out
    override fun isLightNavigationBar(): Boolean {
        return super<InsetsAdapter>.isLightNavigationBar()
    }

    override fun isLightStatusBar(): Boolean {
        return super<InsetsAdapter>.isLightStatusBar()
    }

    override fun navigationBarColor(): Int {
        return super<InsetsAdapter>.navigationBarColor()
    }

    override fun statusBarColor(): Int {
        return super<InsetsAdapter>.statusBarColor()
    }

    override fun getViewsNeedBottomPadding(): IntArray = intArrayOf(R.id.recyclerView)
    override fun getViewsNeedTopPadding(): IntArray = super<InsetsAdapter>.getViewsNeedTopPadding()
    override fun getInsetsTypes(): IntArray = intArrayOf(2)

    override fun enableInsetsAdaptation(): Boolean {
        return super<InsetsAdapter>.enableInsetsAdaptation()
    }

    override fun forcePadding(): Boolean {
        return super<InsetsAdapter>.forcePadding()
    }

    override fun enableTransparentStatusBar(): Boolean {
        return super<InsetsAdapter>.enableTransparentStatusBar()
    }

    override fun onFirstPageShow() {
        super.onFirstPageShow()
        // The search box gets focus only once the page is first shown.
        currentSearchField.requestFocus()
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish() so the closing page plays the bottom close animation with
        // no enter animation.
        overridePendingTransition(0, R.anim.activity_close_bottom)
    }
    //endregion
}
