/*
 * Shows the inbound bus journey list. It reads a search model from the launching intent, fills the
 * list header from that model, then adds a list fragment built from the same model. getIntentData
 * must run before initTopView and initFragmentContainer, because both read localDataModel, a
 * lateinit field set only there. The header's back button closes the activity.
 */
package com.eltatro.bus.activity

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.eltatro.base.BaseActivity
import com.eltatro.base.model.bus.local.TPLocalBusSearchModel
import com.eltatro.base.ubt.PageInfo
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.DateUtil
import com.eltatro.base.util.util.StatusBarUtils
import com.eltatro.base.view.list.TPListTopView
import com.eltatro.bus.R
import com.eltatro.bus.fragment.TPBusListInboundFragment
import com.eltatro.bus.util.TPBUSCommonUtils
import com.tencent.matrix.trace.core.AppMethodBeat

@Route(path = "/bus/TPBusListInboundActivity")
class TPBusListInboundActivity : BaseActivity() {

    private lateinit var topView: TPListTopView

    /**
     * Set only in getIntentData, which falls back to a new empty model when the extra is absent.
     */
    private lateinit var localDataModel: TPLocalBusSearchModel

    override fun init() {
        PageID = com.eltatro.ubt.PageInfo.TP_BUS_INWARDJOURNEY_PAGE;
        setContentView(R.layout.tp_bus_activity_list_inbound)
        StatusBarUtils.setStatusBarDismiss(this)
        getIntentData()
    }

    override fun initView() {
        topView = findViewById(R.id.top_view)
    }

    override fun initData() {
        initTopView()
        initFragmentContainer()
    }

    override fun initListener() {

    }

    private fun initTopView() {
        val inboundJourneyModel = localDataModel.outwardJourneyModel
        // The header reads outwardJourneyModel. When that model is null, each safe call gives
        // null, and string concatenation writes the text null into the line in its place.
        val timeAndDuration1 = (DateUtil.getUKDataFormatBy_YMDStr(inboundJourneyModel?.departureDate) + ", "
                + inboundJourneyModel?.departureTime + " - "
                + inboundJourneyModel?.arrivalTime)
        val timeAndDuration2 = ("" + inboundJourneyModel?.duration + " · "
                + inboundJourneyModel?.let { TPBUSCommonUtils.getChangeInfo(it.stops) }
                )
        // Stations go in reversed order: the search's to-station is shown as origin and its
        // from-station as destination.
        topView.setJourneyType(2)
            .setFromTo(CommonUtils.getStationName(localDataModel.toStationModel), CommonUtils.getStationName(localDataModel.fromStationModel))
            .setTimeAndDuration(timeAndDuration1, timeAndDuration2)
            .setReturnType(TPBUSCommonUtils.getReturnType(localDataModel.searchType))
            .setOnBackClickListener(object : TPListTopView.OnBackClickListener {
                override fun onBackClick() {
                    finish()
                }
            }).build()
    }

    private fun getIntentData() {
        val extras = intent.extras
        val importedDate = extras?.getSerializable("localBUSListInboundModel")
        // A present extra of another type makes this cast throw ClassCastException.
        localDataModel = if (importedDate == null) TPLocalBusSearchModel() else importedDate as TPLocalBusSearchModel
    }

    private fun initFragmentContainer() {
        // The fragment receives the same model instance that fills the header.
        supportFragmentManager.beginTransaction()
                .add(R.id.fc_bus_inbound_list_container, TPBusListInboundFragment.newInstance(localDataModel))
                .commit()
    }

    override fun onClick(v: View?) {

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Passes each focus change to AppMethodBeat after the base handling.
        AppMethodBeat.at(this, hasFocus)
    }




}
