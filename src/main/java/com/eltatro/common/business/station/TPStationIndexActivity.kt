/*
 * A station-picker screen that supplies its views and Intent key to TPStationIndexBaseActivity and
 * fills in the hooks it declares. Typed text goes from the text watcher into
 * viewModel.searchEvent. A coroutine tied to this activity collects that flow through a 200 ms
 * debounce and a duplicate filter, then passes each keyword to SearchKeywordCollector. Picking a
 * station ends the page with RESULT_OK and a result Intent.
 */
package com.eltatro.common.business.station

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.ctrip.ibu.flight.widget.listener.FlightSimpleTextWatcher
import com.eltatro.base.component.network.createScopeFor
import com.eltatro.base.component.shark.view.TPI18nEditTextView
import com.eltatro.common.business.station.model.items.TPStationItemModel
import com.eltatro.common.databinding.ActivityStationIndexBinding
import com.eltatro.train.R
import ctrip.foundation.collect.UbtCollectUtils
import app.localization.StringResources
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * 站点选择器
 *
 * One field: the page chooses the station of query.searchType (depart, arrive, via or avoid) and
 * returns it as "station". The lists, location and traces come from TPStationIndexBaseActivity.
 */
@Route(path = "/common/TPStationIndexActivity")
class TPStationIndexActivity : TPStationIndexBaseActivity<ActivityStationIndexBinding>(
    ActivityStationIndexBinding::inflate
) {
    companion object {
        const val TAG = "TPStationIndexActivity"
        /**
         * 页面参数的 Intent key
         */
        const val TP_STATION_QUERY_KEY = "TPStationIndexActivity.query"
    }

    override val queryKey: String
        get() = TP_STATION_QUERY_KEY

    override val stationList: RecyclerView
        get() = binding.recyclerView

    override val currentSearchField: TPI18nEditTextView
        get() = binding.searchStation

    override val backButton: View
        get() = binding.goBack

    override fun traceTripType(): String = query.searchType

    /**
     * The picked station goes back to the caller and the page closes.
     */
    override fun onStationPicked(data: TPStationItemModel) {
        // source and type are copied from the query next to the station, so the result shows which
        // request it answers.
        val intent = Intent()
        intent.putExtra("source", query.source)
        intent.putExtra("type", query.searchType)
        intent.putExtra("station", data.toPalStationModel())
        setResult(Activity.RESULT_OK, intent)
        doFinish()
    }

    override fun fillSearchFields() {
        // Prefills the search field with query.keywork as it stands.
        binding.searchStation.setText(query.keywork)
    }

    override fun collectSearchKeywords() {
        // The keyword pipeline runs in a scope created for this activity. debounce(200L) passes
        // only the latest keyword once typing pauses: "a" then "ab" within 200 ms yields just
        // "ab". distinctUntilChanged then drops a keyword equal to the one just passed on.
        createScopeFor(this).launch {
            val flow = viewModel.searchEvent.debounce(200L).distinctUntilChanged()
            flow.collect(SearchKeywordCollector(this@TPStationIndexActivity))
        }
    }

    override fun initSearchViews() {
        // A searchType that matches none of the four branches leaves the title and hint unchanged.
        when (query.searchType) {
            "depart" -> {
                binding.tvTitle.text = StringResources.getString(R.string.key_train_common_departure)
                binding.searchStation.hint =
                    StringResources.getString(R.string.key_train_app_enter_depart_station)
            }

            "arrive" -> {
                binding.tvTitle.text = StringResources.getString(R.string.key_train_app_common_arrival)
                binding.searchStation.hint =
                    StringResources.getString(R.string.key_train_app_enter_arrival_station)
            }

            "via" -> {
                binding.tvTitle.text =
                    StringResources.getString(R.string.key_train_season_dialog_avoidvia_via)
                binding.searchStation.hint =
                    StringResources.getString(R.string.key_train_choose_enter_station)
            }

            "avoid" -> {
                binding.tvTitle.text =
                    StringResources.getString(R.string.key_train_season_dialog_avoidvia_avoid)
                binding.searchStation.hint =
                    StringResources.getString(R.string.key_train_choose_enter_station)
            }
        }

        //软键盘输入修改通知
        binding.searchStation.addTextChangedListener(object : FlightSimpleTextWatcher() {
            // lastText starts empty, so an empty field emits nothing until some text has been
            // entered. After that, a keyword is emitted only when the text actually changes.
            private var lastText = ""
            override fun afterTextChanged(s: Editable) {
                if (lastText != s.toString()) {
                    lastText = s.toString()
                    viewModel.searchEvent.tryEmit(lastText)
                }
            }
        })

        //删除按钮
        binding.ivSearchDelete.setOnClickListener {
            // Clearing goes through setText, so the watcher emits "" when the field held text.
            // That empty keyword then reaches the search flow like any other.
            binding.searchStation.setText("")
            UbtCollectUtils.collectClick(it)
        }

        //输入完成监听
        binding.searchStation.setOnEditorActionListener { _, actionId, _ ->
            val isDown = actionId == EditorInfo.IME_ACTION_DONE
            // Only the Done action hides the keyboard. Returning isDown marks that action as
            // handled, while other actions fall through to the default handling.
            if (isDown) {
                hideSoftInput()
            }
            isDown
        }
    }
}
