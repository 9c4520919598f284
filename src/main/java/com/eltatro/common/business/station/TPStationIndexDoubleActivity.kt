package com.eltatro.common.business.station

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.ctrip.ibu.flight.widget.listener.FlightSimpleTextWatcher
import com.eltatro.base.component.db.greendao.entity.PalStationModel
import com.eltatro.base.component.network.createScopeFor
import com.eltatro.base.component.shark.view.TPI18nEditTextView
import com.eltatro.common.business.station.model.items.TPStationItemModel
import com.eltatro.common.databinding.ActivityStationdoubleIndexBinding
import com.eltatro.train.R
import ctrip.foundation.collect.UbtCollectUtils
import app.localization.StringResources
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * 双站点选择器：出发站和到达站两个输入框在同一页，列表服务于获得焦点的那一个。
 *
 * Picking a station fills the focused field. While the other field is empty the focus moves there;
 * otherwise the page closes and returns the stations picked here as "fromStation" and
 * "toStation" (only the sides actually picked). The lists, location and traces come from
 * TPStationIndexBaseActivity, as on the one-field page.
 */
@Route(path = "/common/TPStationIndexDoubleActivity")
class TPStationIndexDoubleActivity : TPStationIndexBaseActivity<ActivityStationdoubleIndexBinding>(
    BindingInflater
) {
    companion object {
        const val TAG = "TPStationIndexDoubleActivity"

        /**
         * 页面参数的 Intent key
         */
        const val TP_STATION_QUERY_KEY = "TPStationIndexDoubleActivity.query"
    }

    /**
     * 本页选中的出发站、到达站
     */
    private var pickedFrom: PalStationModel? = null
    private var pickedTo: PalStationModel? = null

    override val queryKey: String
        get() = TP_STATION_QUERY_KEY

    override val stationList: RecyclerView
        get() = binding.recyclerView

    override val currentSearchField: TPI18nEditTextView
        get() = if (isFrom) binding.searchStation else binding.searchStationTo

    override val backButton: View
        get() = binding.goBack

    override val isCombine: Boolean = true

    override fun traceTripType(): String = if (isFrom) "depart" else "arrive"

    // Coordinates are sent only while the departure field is edited.
    override fun sendsCoordinates(): Boolean = isFrom

    // Arrival suggestions are based on the departure picked here, else the one passed in.
    override fun recommendDepartureCode(): String? =
        if (isFrom) "" else (pickedFrom?.locationCode ?: query.recommendLocationCode)

    /**
     * 选中一个站点：填入当前输入框；另一个输入框为空时转到它，否则带着选中的站点返回。
     */
    override fun onStationPicked(data: TPStationItemModel) {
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

    private fun inputMethodManager(): InputMethodManager? =
        getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    override fun collectSearchKeywords() {
        createScopeFor(this).launch {
            val flow = viewModel.searchEvent.debounce(200L).distinctUntilChanged()
            flow.collect(InitialSearchCollector(this@TPStationIndexDoubleActivity))
        }
        createScopeFor(this).launch {
            val flow = viewModel.searchEventTo.debounce(200L).distinctUntilChanged()
            flow.collect(OtherSearchCollector(this@TPStationIndexDoubleActivity))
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

    override fun initSearchViews() {
        binding.tvTitle.text = StringResources.getString(
            if (isFrom) R.string.key_train_common_departure else R.string.key_train_app_common_arrival
        )
        binding.searchStation.hint = StringResources.getString(R.string.key_train_app_enter_depart_station)
        binding.searchStationTo.hint = StringResources.getString(R.string.key_train_app_enter_arrival_station)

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
    }
}
