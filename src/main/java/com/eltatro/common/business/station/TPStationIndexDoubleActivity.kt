package com.eltatro.common.business.station

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltatro.base.common.activity.AbsBindingActivity
import com.eltatro.base.component.db.greendao.entity.PalStationModel
import com.eltatro.base.component.network.createScopeFor
import com.eltatro.base.component.shark.view.TPI18nEditTextView
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.base.ext.ifNotEmpty
import com.eltatro.base.model.StationIndexQuery
import com.eltatro.base.util.LanguageUtil
import com.ctrip.ibu.flight.widget.listener.FlightSimpleTextWatcher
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
import com.eltatro.common.databinding.ActivityStationdoubleIndexBinding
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
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import me.drakeet.multitype.MultiTypeAdapter
import network.CacheConfig
import network.RequestOptions
import org.json.JSONArray
import org.json.JSONObject
import ui.navigation.InsetsAdapter
import sticky.StickyHeaderProvider

/**
 * 双站点选择器：出发站和到达站两个输入框在同一页，列表服务于获得焦点的那一个。
 *
 * Picking a station fills the focused field. While the other field is empty the focus moves there;
 * otherwise the page closes and returns the stations picked here as "fromStation" and
 * "toStation" (only the sides actually picked).
 */
@Route(path = "/common/TPStationIndexDoubleActivity")
class TPStationIndexDoubleActivity : AbsBindingActivity<ActivityStationdoubleIndexBinding>(
    BindingInflater
), InsetsAdapter {
    companion object {
        const val TAG = "TPStationIndexDoubleActivity"

        /**
         * 页面参数的 Intent key
         */
        const val TP_STATION_QUERY_KEY = "TPStationIndexDoubleActivity.query"
    }

    /**
     * 搜索协程
     */
    private var mSearchJob: Job? = null

    /**
     * 参数
     */
    private lateinit var query: StationIndexQuery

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
     * 当前编辑的是出发站（true）还是到达站（false）
     */
    var isFrom: Boolean = true
        private set

    /**
     * 本页选中的出发站、到达站
     */
    private var pickedFrom: PalStationModel? = null
    private var pickedTo: PalStationModel? = null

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
                LocationPermissionCallback(this@TPStationIndexDoubleActivity)
            )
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
     * 选中一个站点：填入当前输入框；另一个输入框为空时转到它，否则带着选中的站点返回。
     */
    private fun onStationPicked(data: TPStationItemModel) {
        val station = data.toPalStationModel()
        val picked = if (isFrom) binding.searchStation else binding.searchStationTo
        val other = if (isFrom) binding.searchStationTo else binding.searchStation
        if (isFrom) pickedFrom = station else pickedTo = station
        // The field shows the picked name; its text watcher only searches while its side is the
        // current one, and the side is switched or the page closed right after.
        picked.setText(data.name)
        if (other.text.isNullOrBlank()) {
            switchSide(!isFrom)
            return
        }
        val intent = Intent()
        intent.putExtra("source", query.source)
        intent.putExtra("type", query.searchType)
        pickedFrom?.let { intent.putExtra("fromStation", it) }
        pickedTo?.let { intent.putExtra("toStation", it) }
        setResult(Activity.RESULT_OK, intent)
        doFinish()
    }

    /**
     * 切换当前编辑的输入框，列表随之改为该输入框的内容
     */
    private fun switchSide(from: Boolean) {
        val field = if (from) binding.searchStation else binding.searchStationTo
        if (isFrom != from) {
            isFrom = from
            val text = field.text?.toString()
            if (text.isNullOrEmpty()) {
                // Recommendations depend on the side (arrival ones on the departure), so refetch.
                viewModel.keyword = ""
                fetchRecommendStations()
            } else {
                searchStations(text)
            }
        }
        if (!field.hasFocus()) {
            field.requestFocus()
        }
    }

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
    private fun doFinish() {
        //保存Recent
        RecentStationStore.saveRecentStations(query.trafficType)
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
            maxAge = 30 * 1000L
        }
    }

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

    /**
     * 請求推薦列表
     */
    private fun fetchRecommendStations(isInit: Boolean = true) {
        createScopeFor(this).launch {
            // 请求失败时不做处理
            onError {
            }

            val params = JSONObject().apply {
                JSONObject().apply {
                    // Coordinates are sent only while the departure field is edited.
                    if (isFrom) {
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
                }.also { param ->
                    put("queryStationBaseInfo", param)
                }
                put("appLanguage", LanguageUtil.getCurrentLocaleCode())
                // Arrival suggestions are based on the departure picked here, else the one passed in.
                put("departureLocationCode", if (isFrom) "" else (pickedFrom?.locationCode ?: query.recommendLocationCode))
            }

            val recentStation = RecentStationStore.getRecentStations(query.trafficType, query.countryCodes).let {
                if (query.disableAny) {
                    it.filter { item -> !isAnyStation(item) }
                } else {
                    it
                }
            }

            val endpoint = ResultCodeFactory.create(36039, "getRecommendStations")
            val response = RequestBuilder.FACTORY.create(
                endpoint.code,
                endpoint.name,
                TPStationRecommendResponse::class.java
            ).configure(defaultConfig()).config {
                configureRecommendRequest()
            }.configure(RecommendStationsConfigurer).withParams(params).awaitResponse(true)

            mRecommendItems.clear()
            val type = StringBuilder()
            response?.let { recommendStations ->
                if (viewModel.showLocationView()) {
                    mRecommendItems += mLocationModel
                }
                recommendStations.nearbyStations?.ifNotEmpty { addNearbyStations(type, it) }
                recommendStations.recommendArrivalStations?.ifNotEmpty { addSuggestedStations(type, it) }
                recentStation.ifNotEmpty { addRecentStations(type, it) }
                recommendStations.countryHotStations?.apply {
                    buildList {
                        (this@apply).forEach { group ->
                            addAll(group.hotStations)
                        }
                    }.ifNotEmpty { addPopularStations(type, it) }
                }
            }

            when {
                mRecommendItems.isNotEmpty() -> {
                    synchronized(mItems) {
                        val result = DiffUtil.calculateDiff(callback)
                        mItems.clear()
                        mItems += mRecommendItems
                        result.dispatchUpdatesTo(mAdapter)
                        if (isInit) {
                            binding.recyclerView.smoothScrollToPosition(0)
                        }
                        traceExposure(type.toString())
                    }
                }

                else -> {
                    synchronized(mItems) {
                        mItems.clear()
                        mItems += TPStationEmptyModel()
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

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return mItems[oldItemPosition].uniqueKey() == mRecommendItems[newItemPosition].uniqueKey()
        }
    }

    /**
     * 搜索车站
     */
    private fun fetchSearchStations(keyword: String) {
        mSearchJob?.run {
            if (isCompleted.not()) {
                cancel()
            }
        }
        mSearchJob = createScopeFor(this).launch {
            // 请求失败时不做处理
            onError {
            }

            val params = JSONObject().apply {
                JSONObject().apply {
                    viewModel.cachedCoordinate.value?.let {
                        put("longitude", it.longitude.toString())
                        put("latitude", it.latitude.toString())
                    }
                    put("trafficType", query.trafficType)
                    put("disableAny", query.disableAny)
                    put("countryCodes", JSONArray().apply {
                        query.countryCodes?.forEach {
                            put(it)
                        }
                    })
                }.also { param ->
                    put("queryStationBaseInfo", param)
                }
                put("appLanguage", LanguageUtil.getCurrentLocaleCode())
                put("keyword", keyword)
            }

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
                    array.isNullOrEmpty().not() -> {
                        clearListIfNeed()
                        val hasChildren = array?.firstOrNull()?.let {
                            it.childrenStations?.isNullOrEmpty()?.not()
                        } ?: false

                        if (query.trafficType == "TRAIN" && hasChildren) {
                            // 火車按城市分组显示联想数据
                            mItems += StationSectionBuilder.buildCityGroups(array!!)
                            mAdapter.notifyItemRangeInserted(0, mItems.size)
                            traceExposure("City")
                        } else {
                            mItems += StationSectionBuilder.buildAssociatedGroup(array!!)
                            mAdapter.notifyItemRangeInserted(0, mItems.size)
                            traceExposure("Associated")
                        }
                        binding.recyclerView.scrollToPosition(0)
                    }

                    else -> {
                        clearListIfNeed()
                        mItems += TPStationEmptyModel()
                        mAdapter.notifyItemRangeInserted(0, mItems.size)
                    }
                }
            }
        }
    }

    private fun inputMethodManager(): InputMethodManager? =
        getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    /**
     * 键盘隐藏
     */
    private fun hideSoftInput() {
        currentFocus?.let {
            inputMethodManager()?.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * 读取页面参数
     */
    private fun initQuery() {
        query = intent?.getSerializableExtra(TP_STATION_QUERY_KEY) as? StationIndexQuery
            ?: StationIndexQuery()
        isFrom = query.isFrom
        viewModel.init(query)
        RecentStationStore.loadRecentStations(query.trafficType)
    }

    /**
     * 定位入口显示状态变化
     */
    private fun onShowLocationChanged(show: Boolean) {
        synchronized(mItems) {
            when {
                show -> {
                    if (mItems.firstOrNull() !is TPStationLocationModel) {
                        mItems.add(0, mLocationModel)
                        mAdapter.notifyItemRangeInserted(0, 1)
                    }
                }
                else -> {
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
        if (coordinate != null && viewModel.keyword.isEmpty()) {
            fetchRecommendStations()
        }
    }

    private fun isAnyStation(item: Any?): Boolean {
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
            if (mRecommendItems.isNotEmpty()) {
                synchronized(mItems) {
                    clearListIfNeed()
                    mItems += mRecommendItems
                    mAdapter.notifyItemRangeInserted(0, mItems.size)
                }
            } else {
                fetchRecommendStations()
            }
        }
    }

    fun showSettingDialog() {
        val packageURI = "package:$packageName"
        DialogHelper.showIconDialog(
            this,
            "TYPE_TEXT_BOTTOM_VERTICAL",
            StringResources.getString(R.string.key_train_tips),
            StringResources.getString(R.string.key_train_app_open_location_permission),
            StringResources.getString(R.string.key_train_setting_full_caps),
            StringResources.getString(R.string.key_train_book_cancel_full_caps),
            OpenAppSettingsListener(packageURI, this@TPStationIndexDoubleActivity),
            NoOpClickListener
        )
    }

    //region 打点
    private fun traceBackClick(isContent: Boolean, tripType: String, content: String) {
        UbtUtil.logTrace(
            "TTAALLStation_back_click", mutableMapOf(
                "PageId" to getPageId(),
                "IsContent" to isContent,
                "TripType" to tripType,
                "IsCombine" to true,
                "Content" to content
            )
        )
    }

    private fun traceExposure(type: String) {
        UbtUtil.logTrace(
            "TTAALLStation_exposure", mutableMapOf(
                "PageId" to getPageId(),
                "TripType" to if (isFrom) "depart" else "arrive",
                "OrderType" to if (query.trafficType == "BUS") "Coach" else "Train",
                "Currency" to CurrencyStore.getCurrency(),
                "Type" to type,
                "IsCombine" to true
            )
        )
    }

    private fun traceItem(
        index: Int, name: String, code: String, type: String, content: String?,
        actionType: String, source: String
    ) {
        val dataDic = mutableMapOf<String, Any?>(
            "PageId" to getPageId(),
            "TripType" to if (isFrom) "depart" else "arrive",
            "Rank" to maxOf(index, 0) + 1,
            "OrderType" to if (query.trafficType == "BUS") "Coach" else "Train",
            "Currency" to CurrencyStore.getCurrency(),
            "LocationName" to name,
            "LocationCode" to code,
            "Type" to type,
            "Content" to if (content.isNullOrEmpty()) "" else content,
            "IsCombine" to true,
            "actionType" to actionType,
            "Source" to source,
            "Line" to (query.businessType?.business ?: "")
        )
        query.trace?.let {
            dataDic.putAll(it)
        }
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
        initQuery()
        WindowStyleUtil.makeStatusBarTransparent(this)
        WindowStyleUtil.setLightStatusBarIcons(this, true)
        initView()
        initData()
    }

    //region 界面初始化
    fun initData() {
        fetchRecommendStations()
        createScopeFor(this).launch {
            val flow = viewModel.searchEvent.debounce(200L).distinctUntilChanged()
            flow.collect(InitialSearchCollector(this@TPStationIndexDoubleActivity))
        }
        createScopeFor(this).launch {
            val flow = viewModel.searchEventTo.debounce(200L).distinctUntilChanged()
            flow.collect(OtherSearchCollector(this@TPStationIndexDoubleActivity))
        }
        viewModel.showLocationLiveData.observe(this) {
            onShowLocationChanged(it)
        }
        viewModel.cachedCoordinate.observe(this) {
            onCoordinateChanged(it)
        }
    }

    /**
     * A field that gains focus becomes the current side, its text is selected and the keyboard
     * shown.
     */
    private fun bindField(field: TPI18nEditTextView, from: Boolean) {
        field.setOnFocusChangeListener { view: View, hasFocus: Boolean ->
            if (hasFocus) {
                switchSide(from)
                field.post(SelectAllRunnable(field))
                inputMethodManager()?.let { view.post(ShowKeyboardRunnable(it, view)) }
            }
        }
        field.setOnEditorActionListener { _, actionId, _ ->
            val isDown = actionId == EditorInfo.IME_ACTION_DONE
            if (isDown) {
                hideSoftInput()
            }
            isDown
        }
    }

    fun initView() {
        binding.tvTitle.text = StringResources.getString(
            if (isFrom) R.string.key_train_common_departure else R.string.key_train_app_common_arrival
        )
        binding.searchStation.hint = StringResources.getString(R.string.key_train_app_enter_depart_station)
        binding.searchStationTo.hint = StringResources.getString(R.string.key_train_app_enter_arrival_station)

        //后退
        binding.goBack.setOnClickListener {
            val field = if (isFrom) binding.searchStation else binding.searchStationTo
            val isContent = field.text?.isNotBlank() == true
            traceBackClick(isContent, if (isFrom) "depart" else "arrive", field.text.toString())
            doFinish()
            UbtCollectUtils.collectClick(it)
        }

        // 设置列表
        val recyclerView = binding.recyclerView
        mAdapter.run {
            items = mItems
            register(TPStationLocationModel::class.java, ItemLocationBinder(viewModel, onLocationClickListener))
            register(TPStationHeaderModel::class.java, ItemStationHeaderBinder(onHeaderClickListener))
            register(TPStationItemModel::class.java).to(
                ItemRecommendStationBinder(viewModel, onItemClickListener),
                ItemCityStationBinder(viewModel, onItemClickListener),
            ).withLinker(CityStationLinker)
            register(TPStationSearchModel::class.java, ItemSearchStationBinder(viewModel, onItemClickListener))
            register(TPStationEmptyModel::class.java, ItemEmptyBinder(R.layout.layout_station_search_empty))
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
            layoutManager = StickyLinearLayoutManager(context, object : StickyHeaderProvider {
                override fun getStickyItems(): List<*> = mAdapter.items
            })
        }

        // Both fields start with the current station names, set before the watchers so they
        // trigger no search.
        binding.searchStation.setText(query.fromStation)
        binding.searchStationTo.setText(query.toStation)
        // 出发站输入
        binding.searchStation.addTextChangedListener(object : FlightSimpleTextWatcher() {
            private var lastText = query.fromStation
            override fun afterTextChanged(s: Editable) {
                if (lastText != s.toString()) {
                    lastText = s.toString()
                    viewModel.searchEvent.tryEmit(lastText)
                }
            }
        })
        // 到达站输入
        binding.searchStationTo.addTextChangedListener(object : FlightSimpleTextWatcher() {
            private var lastText = query.toStation
            override fun afterTextChanged(s: Editable) {
                if (lastText != s.toString()) {
                    lastText = s.toString()
                    viewModel.searchEventTo.tryEmit(lastText)
                }
            }
        })
        bindField(binding.searchStation, true)
        bindField(binding.searchStationTo, false)

        //删除按钮
        binding.ivSearchDelete.setOnClickListener {
            pickedFrom = null
            binding.searchStation.setText("")
            switchSide(true)
            UbtCollectUtils.collectClick(it)
        }
        binding.ivSearchDeleteTo.setOnClickListener {
            pickedTo = null
            binding.searchStationTo.setText("")
            switchSide(false)
            UbtCollectUtils.collectClick(it)
        }

        //滚动
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideSoftInput()
                }
            }
        })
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
        // The field of the side the page was opened for gets focus once the page is first shown.
        (if (isFrom) binding.searchStation else binding.searchStationTo).requestFocus()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.activity_close_bottom)
    }
    //endregion
}
