/*
 * Shared base for the flight main-page child fragments. It reads its type and a lazy flag from the
 * arguments, inflates the subclass layout into the given view either at once or through a
 * background inflater, and then hands over to initView. It also opens bottom dialogs for cabin
 * class and passenger count, and listens to both. Each choice closes the dialog and is passed on
 * through the abstract callbacks. mDialogViewHelper is only set in onCreateViewBlock, so dialogs
 * called before that show nothing.
 */
package com.ctrip.ibu.flight.module.main.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.ctrip.ibu.flight.business.bo.FlightMainClassInfo
import com.ctrip.ibu.flight.business.enumeration.EFlightClass
import com.ctrip.ibu.flight.common.base.fragment.FlightBaseFragmentV2
import com.ctrip.ibu.flight.module.calendar.model.CalendarAttr
import com.ctrip.ibu.flight.module.calendar.view.FlightCalendarActivity
import com.ctrip.ibu.flight.module.main.adapter.FlightClassAdapter
import com.ctrip.ibu.flight.support.FlightPassengerCountEntity
import com.ctrip.ibu.flight.tools.extensions.dp2px
import com.ctrip.ibu.flight.tools.extensions.shark
import com.ctrip.ibu.flight.tools.helper.dialoghelper.FlightDialogViewHelper
import com.ctrip.ibu.flight.tools.utils.FlightViewUtil
import com.ctrip.ibu.flight.trace.ubt.FlightUBTUtil
import com.ctrip.ibu.flight.widget.view.FlightMainSelectPassengerView
import com.ctrip.ibu.flight.widget.view.FlightSelectItemView
import com.ctrip.ibu.framework.common.trace.entity.PVPair
import com.eltatro.train.R
import java.util.HashMap

/**
 * 主视图，子fragment基类
 */
abstract class FlightMainBaseFragment : FlightBaseFragmentV2(),
    FlightSelectItemView.IOnItemSelectedListener,
    FlightMainSelectPassengerView.IOnPassengerCountDoneClickListener {

    companion object {

        /**
         * Applies the 18sp style first, so the width is measured at that size, then switches to
         * 13sp if the text is wider than half of (screen width minus 96dp). For example, on a
         * 1080px screen where 96dp is 288px, the limit is 396px. A null view is ignored.
         */
        fun updateCityTextSize(cityTv: TextView?) {
            cityTv?.apply {
                this.setTextAppearance(R.style.TextAppearance_Trip_Medium_Title_18sp)
                // 城市名超过半屏（扣除 96dp）时改用小字号
                if (FlightViewUtil.getMeasureWidth(cityTv) > (cityTv.resources.displayMetrics.widthPixels - 96f.dp2px()) / 2) {
                    this.setTextAppearance(R.style.TextAppearance_Trip_Medium_Body_13sp)
                }
            }
        }
    }
    /**
     * 当前 fragment 的类型值
     */
    var mFragmentType: Int = 0

    /**
     * Filled by initPVPair from the host activity, and stays null when the host is not a
     * FlightMainBaseActivity.
     */
    var mPVPair: PVPair? = null
    private var mDialogViewHelper: FlightDialogViewHelper? = null

    /**
     * 是否懒加载界面，异步加载耗时的fragment和view
     */
    private var isLazy: Boolean = false

    /**
     * The same adapter builds the class list and resolves the picked position in updateSelect, so
     * both sides must use the same item order.
     */
    private val mFlightClassAdapter: FlightClassAdapter = FlightClassAdapter()

    /**
     * 获取当前类型值
     */
    override fun getArgumentsData() {
        // With no arguments, the fields keep 0 and false. A missing key also yields 0 or false
        // from Bundle.
        arguments?.apply {
            mFragmentType = this.getInt("key_flt_main_fragment_type")
            isLazy = this.getBoolean("key_flt_main_fragment_islazy")
        }
    }

    /**
     * 是否是搜索层
     */
    fun isSearchLayer(): Boolean {
        if (activity is FlightMainLayerActivity) {
            return true
        }
        return false
    }

    /**
     * 获取主 的activity 提供的 方法
     */
    fun getMainAction(): IFlightMainAction? {
        // Looks for the action on the activity first, then on the fragment tagged with the
        // container's simple class name. Returns null if neither matches or there is no activity.
        var action = if (activity is IFlightMainAction) activity as IFlightMainAction else null
        action?.let {
            return action
        }
        val fragmentManager = activity?.supportFragmentManager
        action = fragmentManager?.findFragmentByTag(FlightMainContainerFragment::class.java.simpleName) as? IFlightMainAction
        return action
    }

    abstract fun getInnerLayoutRes(): Int

    /**
     * 同步加载此Fragment
     */
    private fun syncInitView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, view: View) {
        initPVPair()
        val layoutRes = getInnerLayoutRes()
        // Inflating with a root attaches the layout into view, so view must be a ViewGroup or the
        // cast throws.
        inflater.inflate(layoutRes, view as ViewGroup)
        initView(inflater, container, savedInstanceState, view)
    }

    private fun initPVPair() {
        mPVPair = (activity as? FlightMainBaseActivity)?.pvPair
    }

    /**
     * 异步初始化此Fragment
     */
    private fun asyncInitView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, view: View) {
        initPVPair()
        val asyncLayoutInflater = AsyncLayoutInflater(view.context)
        val layoutRes = getInnerLayoutRes()
        // AsyncLayoutInflater inflates off the main thread and calls back on the main thread
        // without attaching the result, which is why addView is done by hand below.
        asyncLayoutInflater.inflate(layoutRes, view as ViewGroup, object : AsyncLayoutInflater.OnInflateFinishedListener {
            override fun onInflateFinished(innerView: View, layoutResId: Int, parent: ViewGroup?) {
                // 延迟 10ms 后再添加内部视图
                view.postDelayed({
                    if (parent != null) {
                        // If the fragment has lost its context by the time the post runs, an event
                        // is traced and the inner view is never added. initView is then never
                        // called for this view.
                        if (this@FlightMainBaseFragment.context == null) {
                            val extras = HashMap<String, Any>()
                            FlightUBTUtil.trace("flight_main_get_context_is_null", extras as? Map<String, Any>)
                            return@postDelayed
                        }
                        parent.addView(innerView)
                        // parent is the same view passed as the inflate root, so initView gets the
                        // outer container, as on the sync path.
                        initView(inflater, container, savedInstanceState, parent)
                    }
                }, 10L)
            }
        })
    }

    override fun onCreateViewBlock(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, view: View) {
        mDialogViewHelper = FlightDialogViewHelper(activity)
        // 异步初始化布局
        if (isLazy) {
            asyncInitView(inflater, container, savedInstanceState, view)
        } else {
            syncInitView(inflater, container, savedInstanceState, view)
        }
        // Cleared after first use, so a later view creation on this instance inflates
        // synchronously unless isLazy is set again.
        isLazy = false
    }

    open fun initView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?, view: View) {
    }

    /**
     * 展示附近城市切换动画
     */
    abstract fun showNearbyCityAnimate()

    /**
     * 触发切换了舱等的回调
     */
    abstract fun onClassInfoCallBack(classIndex: Int, isGroupClass: Boolean)

    /**
     * 触发设置了乘客回调
     */
    abstract fun onPassengerEntityCallBack(passengerEntity: FlightPassengerCountEntity?)

    /**
     * 舱位展示
     */
    fun showSelectClassDialog(isIntl: Boolean, classInfo: FlightMainClassInfo?) {
        // A null classInfo opens no dialog.
        classInfo ?: return
        val selectView = FlightSelectItemView(activity)
        selectView.setData(
            shark(R.string.key_flight_filter_class_rank),
            mFlightClassAdapter.getClassItems(isIntl),
            mFlightClassAdapter.getFlightClassPosition(isIntl, EFlightClass.createWithIndex(classInfo.mClassIndex), classInfo.mIsGroupClass),
            this
        )
        mDialogViewHelper?.showDialogViewBottom(selectView)
    }

    override fun updateSelect(position: Int) {
        mDialogViewHelper?.dismissDialog()
        // The dialog position is mapped back to a class item through the same adapter. The
        // subclass receives its index and group flag, and an input event is sent with the
        // localized title.
        val classItem = mFlightClassAdapter.getFlightClassItem(position)
        onClassInfoCallBack(classItem.flightClass.index, classItem.isGroupClass)
        FlightUBTUtil.sendInputEvent("class", shark(classItem.flightClass.titleResID))
    }

    /**
     * 乘机人选择展示
     */
    fun showSelectPassengerDialog(passengerEntity: FlightPassengerCountEntity?) {
        passengerEntity ?: return
        val selectView = FlightMainSelectPassengerView(activity)
        selectView.setData(
            passengerEntity,
            this
        )
        mDialogViewHelper?.showDialogViewBottom(selectView, false)
    }

    override fun updatePassengerView(countEntity: FlightPassengerCountEntity?) {
        // The dialog is closed before the subclass callback runs, also when countEntity is null.
        mDialogViewHelper?.dismissDialog()
        onPassengerEntityCallBack(countEntity)
    }

    override fun dismissPassengerDialog() {
        mDialogViewHelper?.dismissDialog()
    }

    fun startCalendarActivity(attr: CalendarAttr) {
        // Returns without starting when the fragment has no activity. Result handling must match
        // request code 10013.
        val intent = FlightCalendarActivity.createIntent(activity ?: return, attr)
        startActivityForResult(intent, 10013)
    }
}
