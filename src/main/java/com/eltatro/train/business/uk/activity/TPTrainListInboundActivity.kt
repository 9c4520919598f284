/*
 * Shows the inbound leg of a train search as a list page: it reads a serialized list model from
 * the launching intent, fills the top bar with that journey's date, times, duration and changes,
 * and builds a train list container from the same model. init must run before initData, because
 * initTopView and initTrainListContainer read the lateinit model and top view and would throw if
 * they were still unset. Before its own body runs, each method asks PatchProxy with
 * changeQuickRedirect whether a replacement handles the call.
 */
package com.eltatro.train.business.uk.activity

import android.view.View
import android.widget.ProgressBar

import com.alibaba.android.arouter.facade.annotation.Route
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.BaseActivity
import com.eltatro.base.model.business.TPLocalListContainerModel
import com.eltatro.base.ubt.PageInfo
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.DateUtil
import com.eltatro.base.util.util.StatusBarUtils
import com.eltatro.base.view.list.TPListTopView
import com.eltatro.train.helper.TPTrainListContainer

@Route(path = "/train/TPTrainListInboundActivity")
class TPTrainListInboundActivity : BaseActivity() {

    companion object {
        /**
         * While this stays null, PatchProxy is given no redirect, and every method runs its own
         * body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Set only by getIntentData; both the top bar and the list container read this one instance.
     */
    private lateinit var localSearchListModel: TPLocalListContainerModel

    /**
     * 顶部view
     * **/
    private lateinit var topView: TPListTopView

    override fun init() {
        // When the proxy reports isSupported, the call is treated as handled and none of the setup
        // below runs.
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 17685, arrayOfNulls<Class<Any>>(0), Void.TYPE).isSupported) {
            return
        }
        PageID = PageInfo.TP_UK_LIST_IN_PAGE
        setContentView(2131427424)
        StatusBarUtils.setStatusBarDismiss(this)
        StatusBarUtils.setStatusBarTextColor(this, true)
        // Reads the intent last, so the model exists before initData uses it.
        getIntentData()
    }

    override fun initListener() {}

    override fun initView() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 17686, arrayOfNulls<Class<Any>>(0), Void.TYPE).isSupported) {
            return
        }
        // top_view
        topView = findViewById<View>(2131233834) as TPListTopView
    }

    override fun initData() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 17687, arrayOfNulls<Class<Any>>(0), Void.TYPE).isSupported) {
            return
        }
        initTopView()
        initTrainListContainer()
    }

    override fun onClick(v: View?) {}

    private fun getIntentData() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 17690, arrayOfNulls<Class<Any>>(0), Void.TYPE).isSupported) {
            return
        }
        // The cast is non-null, so a missing extras bundle or key throws here instead of leaving
        // the model unset.
        localSearchListModel = intent.extras?.getSerializable("localInboundListModel") as TPLocalListContainerModel
    }

    /**
     * 初始化头部布局
     */
    private fun initTopView() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 17688, arrayOfNulls<Class<Any>>(0), Void.TYPE).isSupported) {
            return
        }
        val journeyInfo = localSearchListModel
        val outwardJourney = journeyInfo.outwardJourney

        // Joins the formatted departure date with the time range; for example, times 09:15 and
        // 11:40 produce "<date>, 09:15 - 11:40".
        val dateTime: String = "${DateUtil.getUKDataFormatBy_YMDStr(outwardJourney.departureDate)}, " +
                "${outwardJourney.departureTime} - ${outwardJourney.arrivalTime}"

        // Joins the duration and the change info with a middle dot.
        val transferInfo: String = "${outwardJourney.duration} · ${outwardJourney.changeInfo}"

        // Journey type 2 matches the container type used for the list; the "to" station is passed
        // before the "from" station, so the bar shows them in that order.
        topView.setJourneyType(2)
                .setFromTo(CommonUtils.getStationName(localSearchListModel.stationModel_to),
                        CommonUtils.getStationName(localSearchListModel.stationModel_from))
                .setTimeAndDuration(dateTime, transferInfo)
                .setReturnType(localSearchListModel.requestModel.data.returnType)
                .setOnBackClickListener(object : TPListTopView.OnBackClickListener {
                    override fun onBackClick() {
                        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 17694, arrayOfNulls<Class<Any>>(0), Void.TYPE).isSupported) {
                            return
                        }
                        // Back only closes this activity; nothing is returned to the caller.
                        finish()
                    }
                })
                .build()
    }

    /**
     * 创建列表容器
     * **/
    private fun initTrainListContainer() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 17691, arrayOfNulls<Class<Any>>(0), Void.TYPE).isSupported) {
            return
        }
        // Passes this activity to build, which receives the same model the top bar uses.
        TPTrainListContainer().setContainerType(2)
                .setParams(localSearchListModel)
                .build(this)
    }

    fun getProgressBar(): ProgressBar {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 17689, arrayOfNulls<Class<Any>>(0), ProgressBar::class.java)
        return if (result.isSupported) {
            result.result as ProgressBar
        } else {
            // Falls back to the top view's bar, so initView must already have run.
            topView.progressBar
        }
    }
}
