/*
 * Shows the list of trains for changing the inward leg, using a change model passed in the intent
 * extras. init loads the layout, hides the status bar and reads the model. initView binds the top
 * view. initData then fills the header from the model and hands the same model to a train list
 * container of type 4. Both lateinit properties must be set before initData runs, or reading them
 * throws.
 */
package com.eltatro.train.business.uk.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltatro.base.BaseActivity
import com.eltatro.base.model.local.TPLocalChangeInboundParamModel
import com.eltatro.base.util.util.DateUtil
import com.eltatro.base.util.util.StatusBarUtils
import com.eltatro.base.view.list.TPListTopView
import com.eltatro.train.helper.TPTrainListContainer

/**
 * 列车更改返程
 */
@Route(path = "/train/TPChangeInwardActivity")
class TPChangeInwardActivity : BaseActivity() {

    private lateinit var topView : TPListTopView
    private lateinit var localInboundParamModel : TPLocalChangeInboundParamModel

    override fun init() {

        setContentView(2131427364)

        StatusBarUtils.setStatusBarDismiss(this)

        getIntentData()
    }

    /**
     * 获取入参数据
     */
    private fun getIntentData() {

        // The extras must hold this model under "localInboundParamModel", or the non-null cast
        // throws.
        localInboundParamModel = intent.extras?.getSerializable("localInboundParamModel") as TPLocalChangeInboundParamModel

    }


    override fun initData() {

        initTopView()

        initTrainListContainer()

    }

    /**
     * 初始化头部视图
     */
    private fun initTopView() {

        // 2: inward journey
        val journeyType = 2

        // Origin and destination are swapped, so a trip from A to B shows as B to A.
        val start = localInboundParamModel.destination

        val end = localInboundParamModel.origin

        // Joins the formatted outward departure date with the outward times, e.g. "<date>, 09:15 -
        // 11:40".
        val takeOffTime = DateUtil.getUKDataFormatBy_YMDStr(localInboundParamModel.outwardJourney.departureDate)+", "+
                localInboundParamModel.outwardJourney.departureTime+" - "+localInboundParamModel.outwardJourney.arrivalTime

        // A duration of "2h 25m" with change info "Direct" gives "2h 25m · Direct".
        val duration = localInboundParamModel.outwardJourney.duration + " · " + localInboundParamModel.outwardJourney.changeInfo

        // 1: return search
        val isReturn = localInboundParamModel.requestDataModel.searchType == 1

        topView
            .setJourneyType(journeyType)
            .setFromTo(start, end)
            .setTimeAndDuration(takeOffTime, duration)
            .setReturnType(if (isReturn) "Return" else "")
            .setOnBackClickListener(TPListTopView.OnBackClickListener {
                finish()
            })
            .build()

    }

    /**
     * 初始化列车容器
     */
    private fun initTrainListContainer() {

        // 4: change inbound list
        val container = TPTrainListContainer().setContainerType(4)

        // The container gets the model exactly as read from the intent.
        container.setParams(localInboundParamModel).build(this)

    }

    override fun initView() {

        topView = findViewById(R.id.top_view)

    }

    override fun initListener() {

    }

    override fun onClick(v: View?) {

    }

}
