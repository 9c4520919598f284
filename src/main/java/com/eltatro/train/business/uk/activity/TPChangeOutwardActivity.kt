/*
 * Shows the list of trains for changing the outward leg, using a change model passed in the intent
 * extras. Right after reading the model, it copies the adult and child counts into the nested
 * request model and rebuilds the garvoria list without any GS3 entry, so every later step sees the
 * adjusted model. initData then shows origin to destination in the top view, with no time line,
 * and passes the model to a train list container of type 3. initView must run before initData,
 * since the top view is read there.
 */
package com.eltatro.train.business.uk.activity

import android.view.View
import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltatro.base.BaseActivity
import com.eltatro.base.model.business.TrainPalGarvoRiaModel
import com.eltatro.base.model.local.TPLocalChangeOutboundParamModel
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.StatusBarUtils
import com.eltatro.base.view.list.TPListTopView
import com.eltatro.train.helper.TPTrainListContainer

/**
 * 列车更改去程
 */
@Route(path = "/train/TPChangeOutwardActivity")
class TPChangeOutwardActivity : BaseActivity() {

    private lateinit var topView : TPListTopView

    private lateinit var guideLayout : RelativeLayout

    private lateinit var localOutboundParamModel : TPLocalChangeOutboundParamModel

    override fun init() {

        setContentView(2131427366)

        StatusBarUtils.setStatusBarDismiss(this)

        getIntentData()
    }

    /**
     * 获取入参数据
     */
    private fun getIntentData() {

        // A missing bundle or key makes this non-null cast throw before initParams can run.
        localOutboundParamModel = intent.extras?.getSerializable("localOutboundParamModel") as TPLocalChangeOutboundParamModel

        // Must follow the read, since initParams changes the model that initTrainListContainer
        // later hands to the container.
        initParams()

    }

    /**
     * 初始化入参
     */
    private fun initParams() {

        localOutboundParamModel.apply {

            // Overwrites the request model's counts with the top-level ones, so both agree, e.g. 2
            // adults and 1 child.
            requestDataModel.run {
                adult = localOutboundParamModel.adult
                child = localOutboundParamModel.child
            }

            val allGarvoRiaList = localOutboundParamModel.garvoriaList

            // A fresh list is filled and assigned back rather than removing entries while
            // iterating.
            val validGarvoRiaList = java.util.ArrayList<TrainPalGarvoRiaModel>()

            // A null or empty garvoria list still ends up as an empty list, never null.
            if(!CommonUtils.isEmptyOrNull(allGarvoRiaList)) {

                // Codes are compared ignoring case. Every other garvoria keeps its original order.
                for(garvoRiaItem in allGarvoRiaList) {

                    // GS3 railcards are dropped from the change search
                    if(!"GS3".equals(garvoRiaItem.code, true)) {

                        validGarvoRiaList.add(garvoRiaItem)

                    }

                }

            }

            // Replaces the model's list, so [GS3, X, gs3] becomes [X].
            localOutboundParamModel.garvoriaList = validGarvoRiaList
        }
    }

    override fun initData() {

        initTopView()

        initTrainListContainer()

    }

    /**
     * 初始化头部视图
     */
    private fun initTopView() {

        val searchType = localOutboundParamModel.requestDataModel.searchType

        // 1: return search
        val isReturn = searchType == 1

        // 1: outward journey
        val journeyType = 1

        // Unlike the inward screen, origin and destination keep their order.
        val start = localOutboundParamModel.origin

        val end = localOutboundParamModel.destination

        topView
            .setJourneyType(journeyType)
            .setFromTo(start, end)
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

        // 3: change outbound list
        val container = TPTrainListContainer().setContainerType(3)

        container.setParams(localOutboundParamModel).build(this)

    }

    override fun initView() {

        topView = findViewById(R.id.top_view)

        guideLayout = findViewById(R.id.layout_guide)
    }

    override fun initListener() {

    }

    override fun onClick(v: View?) {

    }

}
