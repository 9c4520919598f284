/*
 * Abstract base for the flight search home screen: it binds the root layout, sets up three view
 * models (main, OR, MT) and drives a view pager from the main model's trip type. onCreate first
 * builds the binding and the three models, then initViewModel seeds OR and MT from the main model
 * and the intent data, then initView sets up the pager and toolbar, and initConfig resets preload
 * state and requests mobile configs. Observers send nearby-city animations to the pager's current
 * fragment and alert toast events, collected in lifecycleScope, to showLongMessageTips.
 * savePageStore writes all three stores back.
 */
package com.ctrip.ibu.flight.module.main.view

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.common.ServerEnvConfig
import app.util2.WindowStyleUtil
import com.ctrip.ibu.flight.business.preload.FlightListRequestPreloadManager
import com.ctrip.ibu.flight.common.base.activity.FlightBaseConciseActivity
import com.ctrip.ibu.flight.common.constant.FlightEventBus
import com.ctrip.ibu.flight.module.debug.FlightDebugView
import com.ctrip.ibu.flight.module.main.model.FlightMainOuterResource
import com.ctrip.ibu.flight.module.main.model.MainAttr
import com.ctrip.ibu.flight.module.main.model.mainAttrViewModels
import com.ctrip.ibu.flight.module.main.viewmodel.FlightMTViewModel
import com.ctrip.ibu.flight.module.main.viewmodel.FlightMainViewModel
import com.ctrip.ibu.flight.module.main.viewmodel.FlightORViewModel
import com.ctrip.ibu.flight.tools.extensions.color
import com.ctrip.ibu.flight.tools.manager.FlightMCDManager
import com.ctrip.ibu.flight.tools.utils.FlightRouter
import com.ctrip.ibu.flight.tools.utils.FlightToastUtil
import com.ctrip.ibu.flight.tools.utils.FlightViewUtil
import com.ctrip.ibu.flight.trace.ubt.FlightMainTraceManager
import com.ctrip.ibu.flight.widget.baseview.FlightToolbar
import com.ctrip.ibu.utility.ViewUtil
import com.eltatro.flight.databinding.TripFlightActivitySearchMainBinding
import com.eltatro.train.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 首页抽象类
 */
abstract class FlightMainBaseActivity :
    FlightBaseConciseActivity(R.layout.trip_flight_activity_search_main), IFlightMainAction {
    private val mOrViewModelLazy = viewModels<FlightORViewModel>()
    private val mMtViewModelLazy = viewModels<FlightMTViewModel>()
    private val mMainViewModelLazy = mainAttrViewModels { FlightMainViewModel(it) }
    /**
     * Reads attr from the main view model, so the first access to mainAttr also creates that
     * model.
     */
    private val mainAttrLazy: Lazy<MainAttr> = lazy {
        mMainViewModel.attr
    }
    /**
     * Looks up flight_home_root_view, so binding must not be read before the layout passed to the
     * superclass constructor is in place.
     */
    private val bindingLazy: Lazy<TripFlightActivitySearchMainBinding> = lazy {
        TripFlightActivitySearchMainBinding.bind(findViewById(R.id.flight_home_root_view))
    }

    private var mStatusBar: View? = null
    private var mToolbar: FlightToolbar? = null

    val mMainViewModel: FlightMainViewModel
        get() = mMainViewModelLazy.value
    val mOrViewModel: FlightORViewModel
        get() = mOrViewModelLazy.value

    val mMtViewModel: FlightMTViewModel
        get() = mMtViewModelLazy.value
    val mainAttr:MainAttr
        get() = mainAttrLazy.value

    private fun addDebugViewIfNotRelease() {
        FlightMCDManager.getIsSpecialDevAccount()
        // The debug button is added only in a debug server environment; any exception while
        // building or adding it is swallowed, so the screen still opens.
        if (ServerEnvConfig.isDebug()) {
            try {
                val debugView = FlightDebugView(this).apply {
                    setImageResource(R.drawable.trip_flight_status_icon_addwatchlist)
                    layoutParams =
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            // Pins the button to the top-right corner, 120dp down, over the
                            // activity's content frame.
                            gravity = Gravity.TOP or Gravity.END
                            topMargin = ViewUtil.dp2px(this@FlightMainBaseActivity, 120f)
                        }
                    FlightViewUtil.addTouchDelegate(this, Rect(300,300,300,300))
                    setOnClickListener {
                        FlightRouter.openDebugActivity(this@FlightMainBaseActivity)
                    }
                }

                (findViewById<ViewGroup>(android.R.id.content)).addView(debugView)
            } catch (ignore: Exception) {
            }
        }
    }

    private fun initConfig() {
        FlightListRequestPreloadManager.resetPreloadJudge()//每次进入首页重置一下开关
        FlightMCDManager.sendGetMobileConfigs()
    }

    private fun initView() {
        //改变本页背景颜色
        binding.root.setBackgroundColor(R.color.color_transparent.color(this))
        binding.root.initViewPager(
            this.supportFragmentManager, mMainViewModel, mOrViewModel
        )
        // The inherited toolbar is hidden and this layout's flight_tool_bar takes its place, with
        // its navigation icon calling onBackPressed.
        this.toolbar.visibility = View.GONE
        this.mToolbar = findViewById<FlightToolbar>(R.id.flight_tool_bar)
        this.mStatusBar = findViewById<View>(R.id.status_bar)
        this.mToolbar?.setNavigationOnClickListener { onBackPressed() }

        addDebugViewIfNotRelease()
    }

    private fun initViewModel() {
        // OR and MT get the nonstandard type and the passenger entity before their initData calls,
        // so both already hold them when seeded.
        mOrViewModel.nonstandardType = mainAttr.nonstandardType
        mMtViewModel.nonstandardType = mainAttr.nonstandardType
        //主view model 初始化
        val outerResource: FlightMainOuterResource = mMainViewModel.syncIntentData()
        FlightMainTraceManager
            .traceMainOuterResource(outerResource, pvPair?.pageID)
        mOrViewModel.mPassengerEntity = mMainViewModel.mPassengerEntity
        mMtViewModel.mPassengerEntity = mMainViewModel.mPassengerEntity
        mOrViewModel.initData(outerResource, false, mainAttr.isSupportAnywhereOrCountry, false)
        mMtViewModel.initData(outerResource)
        mMainViewModel.requestHotCity()

        /**
         * 当前页面播放附近城市动画
         */
        mMainViewModel.mNearbyAnimation.observe(this, Observer {
            // If the pager has no adapter or no current fragment yet, the animation request is
            // dropped.
            this.binding.root.mAdapter
                ?.getCurrentFragment()
                ?.showNearbyCityAnimate()
        })

        /**
         * 返回警报消息,定时消失
         */
        FlightEventBus.mainAlertToastEvent
            .onEach { showLongMessageTips(it) }
            .launchIn(lifecycleScope)

        val mShowTripType = mMainViewModel.mTripType
        // Each emitted trip type is used directly as the pager page index, so it has to be
        // non-null and within the page count.
        mShowTripType.observe(this, object : Observer<Int?> {
            override fun onChanged(integer: Int?) {
                binding.root.binding.viewPager
                    .setCurrentItem(integer!!)
            }
        })
    }

    /**
     * When mainAttr marks the store as temporary nothing is saved; otherwise the OR, MT and common
     * stores are saved in that order.
     */
    fun savePageStore(){
        if(mainAttr.isTempStore){
            return
        }

        mOrViewModel.onSaveORStore()
        mMtViewModel.onSaveMTStore()
        mMainViewModel.onSaveCommonStore()
    }


    val binding: TripFlightActivitySearchMainBinding
        get() = bindingLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These bare reads force the lazy binding and view models, so they exist before
        // initViewModel and initView use them.
        binding

        mOrViewModel
        mMtViewModel
        mMainViewModel
        initViewModel()
        initView()
        initConfig()
        // The status bar is made transparent with light icons only after the views are built.
        WindowStyleUtil.makeStatusBarTransparent(this)
        WindowStyleUtil.setLightStatusBarIcons(this, true)
    }

    /**
     * Shows nothing if the activity is finishing or resID is not positive, so passing 0 shows no
     * toast.
     */
    fun showLongMessageTips(resID: Int) {
        if (!this.isFinishing && resID > 0) {
            FlightToastUtil.showLongToast(resID)
        }
    }

    /**
     * A null or empty message is ignored, as is any message while the activity is finishing.
     */
    fun showLongMessageTips(msg: String?) {
        if (!this.isFinishing && !TextUtils.isEmpty(msg)) {
            FlightToastUtil.showLongToast(msg)
        }
    }
}
