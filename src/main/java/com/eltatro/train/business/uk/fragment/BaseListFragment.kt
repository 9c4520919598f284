/*
 * Base for list screens built on one fixed layout that holds a status view, a list and a time
 * selector. It fixes the order of subclass hooks. init sets the page id, reads arguments and
 * registers with EventBus, and onDestroyView unregisters. initView binds the three views before
 * running the setup hooks, and initData starts the list request and then the Firebase search hook.
 * The page-status callbacks switch the status view between loading and content unless the host
 * activity has been killed.
 */
package com.eltatro.train.business.uk.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.classic.common.MultipleStatusView
import com.eltatro.base.BaseFragment
import com.eltatro.base.model.callback.PageStatusListener
import com.eltatro.base.util.MultipleStatusViewUtils
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.train.R
import com.eltatro.train.view.TPListTimeSelectorView
import org.greenrobot.eventbus.EventBus

abstract class BaseListFragment : BaseFragment(), PageStatusListener {

    // 空布局
    private lateinit var _multipleStatusView: MultipleStatusView
    /**
     * Reading this before initView assigns it throws UninitializedPropertyAccessException with the
     * property name, so subclass hooks must not touch it earlier; recyclerView and
     * timeSelectorView work the same way.
     */
    var multipleStatusView: MultipleStatusView
        get() = if (::_multipleStatusView.isInitialized) _multipleStatusView else throw UninitializedPropertyAccessException(
            "multipleStatusView"
        )
        set(value) {
            _multipleStatusView = value
        }

    // 列表内容布局
    private lateinit var _recyclerView: RecyclerView
    var recyclerView: RecyclerView
        get() = if (::_recyclerView.isInitialized) _recyclerView else throw UninitializedPropertyAccessException(
            "recyclerView"
        )
        set(value) {
            _recyclerView = value
        }

    // 选择时间布局
    private lateinit var _timeSelectorView: TPListTimeSelectorView
    var timeSelectorView: TPListTimeSelectorView
        get() = if (::_timeSelectorView.isInitialized) _timeSelectorView else throw UninitializedPropertyAccessException(
            "timeSelectorView"
        )
        set(value) {
            _timeSelectorView = value
        }

    /**
     * pageId
     */
    abstract fun setPageID()

    /**
     * 获取页面传递的数据
     */
    abstract fun getArgumentsData()

    abstract fun addFirebaseSearch()

    /**
     * 初始化
     */
    override fun init() {
        // The page id is set before the arguments are read, and both happen before EventBus
        // registration, so subclasses may rely on that order.
        setPageID()
        getArgumentsData()
        // This is balanced by unregister in onDestroyView; EventBus throws if the same object is
        // registered twice without unregistering.
        EventBus.getDefault().register(this@BaseListFragment)
    }

    override fun initXML(): Int = R.layout.business_uk_fragment_travel_select_train_list

    override fun initData() {
        requestTrainList()
        addFirebaseSearch()
    }

    /**
     * 开始请求火车列表
     */
    abstract fun requestTrainList()

    override fun initView() {
        // Each ID must exist in the layout from initXML, because a missing view returns null and
        // fails the non-null assignment.
        multipleStatusView = mView.findViewById(R.id.multiple_status_view)
        recyclerView = mView.findViewById(R.id.rv_list)
        timeSelectorView = mView.findViewById(R.id.time_selector_view)
        // The three properties are already assigned here, so every setup hook below can read them.
        setRecyclerView()
        initEmptyView()
        initTimeSelectorView()

        // 设置刷新属性
        setProgressBar()
    }

    /**
     * 设置RecyclerView
     */
    abstract fun setRecyclerView()

    /**
     * 设置加载样式
     */
    abstract fun setProgressBar()

    /**
     * 返回footerView
     */
    abstract fun getListFooterView(): View

    /**
     * 返回headerView
     */
    abstract fun getListHeaderView(): View

    /**
     * 初始化无数据页面
     */
    abstract fun initEmptyView()

    /**
     * 初始化时间选择布局
     */
    abstract fun initTimeSelectorView()

    override fun onDestroyView() {
        super.onDestroyView()
        // This is called after super so that events stop once the view is gone, matching the
        // registration in init.
        EventBus.getDefault().unregister(this@BaseListFragment)
    }

    /**
     * 上下滑动监听
     * @param isPageUp
     */
    abstract fun onPageUpAndDown(isPageUp: Boolean)

    override fun onPageLoading(loadingMsg: String?) {
        // This skips status view updates when the host activity is finished, so callbacks that
        // arrive late do not touch a dead screen; the same guard opens each callback below.
        if (CommonUtils.isActivityKilled(activity)) return
        // loadingMsg is not used here; the breath loading layout is shown instead.
        MultipleStatusViewUtils.showBreathLoading(
            multipleStatusView,
            R.layout.layout_breath_loading
        )
    }

    override fun onPageLoadSuccess() {
        if (CommonUtils.isActivityKilled(activity)) return
        MultipleStatusViewUtils.showContent(multipleStatusView)
    }

    override fun onPageLoadEmpty(emptyMsg: String?) {
        if (CommonUtils.isActivityKilled(activity)) return
    }

    override fun onPageLoadError(errorMsg: String?) {
        if (CommonUtils.isActivityKilled(activity)) return
    }
}
