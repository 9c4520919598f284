/*
 * A vertical layout that puts a two-tab strip over a ViewPager holding the upcoming and past order
 * fragments. setData must be called after construction to add the tabs, link them to the pager and
 * attach the fragment adapter; until then the pager has no pages. Selecting a tab posts a refresh
 * event, a tab event tagged 0 and a trace. Incoming tab events tagged 1 move the selection
 * instead. The view is subscribed to the default EventBus from construction until it is detached.
 */
package com.eltatro.common.business.order.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.eltatro.base.FragmentAdapter
import com.eltatro.base.model.TPOrderPageDataModel
import com.eltatro.train.event.EventOrderMessage
import com.eltatro.base.model.event.EventOrderSelectTabMessage
import com.eltatro.base.model.others.TPLocalOrderModel
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.ubt.uk.helper.TPTraceHelperV2
import com.eltatro.base.view.SmartIndicatorTabLayout
import com.eltatro.common.business.order.fragment.OrderInvalidFragment
import com.eltatro.common.business.order.fragment.OrderValidFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("ViewConstructor")
class TPOrderTabLinearLayout(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    private var mOrderTabLayout: SmartIndicatorTabLayout? = null
    private var mOrderViewpager: ViewPager? = null

    init {
        orientation = LinearLayout.VERTICAL
        val root = View.inflate(context, R.layout.order_tab_linearlayout, this)
        val orderTab = root.findViewById<SmartIndicatorTabLayout>(R.id.id_tv_upcoming_orderTab)
        mOrderTabLayout = orderTab
        val orderVp = root.findViewById<ViewPager>(R.id.id_tv_upcoming_vp)
        mOrderViewpager = orderVp
        // Registered here and again in onAttachedToWindow; it is removed in onDetachedFromWindow.
        EventBus.getDefault().register(this)
    }

    /**
     * Builds both tabs and both pages in matching order, so tab position 0 shows the valid-order
     * fragment and position 1 the invalid one.
     */
    private fun initFragmentAndTab(helper: BaseViewHolder, pageDataModel: TPOrderPageDataModel) {
        val mTabTitles: Array<String> = arrayOf(TPI18nUtil.getString(R.string.key_train_upcoming), TPI18nUtil.getString(R.string.key_train_past))
        val mFragment = ArrayList<Fragment>()
        //导航栏
        for (i in mTabTitles.indices) {
            mOrderTabLayout?.addTab(mTabTitles[i])
        }
        //和ViewPager关联，TabLayout关联ViewPager的滚动
        mOrderViewpager?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mOrderTabLayout?.tabLayout))
        mOrderTabLayout?.setupWithViewPager(mOrderViewpager)
        /*0-Valid 1-Invalid*/
        val fragment1 = OrderValidFragment.newInstance(
                TPLocalOrderModel().setViewPager(null))
        val fragment2 = OrderInvalidFragment.newInstance(TPLocalOrderModel().setViewPager(null))
        mFragment.add(fragment1)
        mFragment.add(fragment2)

        // The fragments are created by the host's FragmentManager taken from the page model.
        val adapter = FragmentAdapter(pageDataModel.fragmentManager, mFragment)
        mOrderViewpager?.adapter = adapter
        mOrderTabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // Example: tapping the second tab gives position 1, which posts refresh 2, then a tab
            // event with index 1 and tag 0, then the trace page "Past". Any other position does
            // nothing.
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        sendEvent(1)
                        sendTabEvent(0, 0)
                        sendTrace("Upcoming")
                    }
                    1 -> {
                        sendEvent(2)
                        sendTabEvent(1, 0)
                        sendTrace("Past")
                    }
                }
            }
        })
    }

    private fun sendEvent(status: Int) {
        val m = EventOrderMessage()
        m.refresh = status
        EventBus.getDefault().post(m)
    }

    /**
     * The tag tells subscribers where the event came from: this view posts 0 and only reacts to 1
     * in onEvent.
     */
    private fun sendTabEvent(position: Int, tag: Int) {
        val m = EventOrderSelectTabMessage()
        m.currentPageIndex = position
        m.tag = tag
        EventBus.getDefault().post(m)
    }

    private fun sendTrace(page: String) {
        TPTraceHelperV2.sendOrderTrace("ordlist", page)
    }

    /**
     * Finds the pager child tagged with the current page, e.g. page 1 looks for "inner_1". Returns
     * null when the pager is missing or no view carries that tag.
     */
    fun getInnerRecyclerView(): RecyclerView? {
        return mOrderViewpager?.findViewWithTag("inner_" + mOrderViewpager?.currentItem)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The check is needed because init has already registered; registering the same subscriber
        // twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery runs this on the UI thread, so the tab can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(model: EventOrderSelectTabMessage?) {
        // Events tagged 0 come from this view's own tab listener, so ignoring them keeps a
        // selection from re-triggering itself.
        if (model != null && model.tag == 1) {
            val tabLayout = mOrderTabLayout?.tabLayout
            // getTabAt returns null when the index is outside the two tabs.
            tabLayout?.selectTab(tabLayout.getTabAt(model.currentPageIndex))
        }
    }

    fun setData(helper: BaseViewHolder, pageDataModel: TPOrderPageDataModel) {
        initFragmentAndTab(helper, pageDataModel)
    }
}
