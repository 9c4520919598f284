/*
 * Shows outbound search results for one station pair as two swipeable pages in a ViewPager2, with
 * the train page at index 0 and the coach page at index 1. Tab headers highlight the selected mode
 * and show each mode's cheapest price. The route model is read from the launching intent and
 * passed to both page fragments. The model is set in initViews and the pager in initListeners, so
 * initViews must run before initListeners, and initListeners before initData and initEvents. Price
 * updates arrive through EventBus while the activity is registered, between onCreate and
 * onDestroy.
 */
package com.eltatro.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.eltatro.adapter.TPFragmentAdapter
import com.eltatro.bus.fragment.TPBusListFragment
import com.eltatro.bus.model.eventbus.TPSearchEvent
import com.eltatro.fragment.TPTrainListOutboundFragment
import com.eltatro.shark.utils.TPI18nUtil
import com.eltatro.shark.view.TPI18nTextView
import com.eltatro.train.R
import com.eltatro.train.base.BaseActivity
import com.eltatro.train.model.local.TrainLocalOutboundListModel
import com.eltatro.train.utils.CommonUtils
import com.eltatro.train.utils.StatusBarUtils
import com.eltatro.train.utils.StringUtil
import com.eltatro.ubt.PageInfo
import com.eltatro.ubt.uk.helper.UKTraceBase
import com.eltatro.ubt.uk.helper.UKTraceInfo

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/TPV2SearchListActivity")
class TPV2SearchListActivity: BaseActivity(){

    /**
     * Assigned only by getIntentData. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var localOutboundListModel: TrainLocalOutboundListModel

    /**
     * Assigned in initListeners. The click handlers and the adapter setup read it afterwards.
     */
    private lateinit var viewPager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets onSearchResult receive TPSearchEvent posts. The matching unregister in
        // onDestroy stops the bus from keeping a reference to the finished activity.
        EventBus.getDefault().register(this)
    }

    override fun initViews() {
        PageID = PageInfo.TP_UK_LIST_OUT_PAGE
        setContentView(R.layout.activity_v2_search_list)
        StatusBarUtils.setStatusBarDismiss(this)
        // Must come before initListeners, which builds the title from this model.
        getIntentData()
    }

    override fun onClick(v: View?) {}

    override fun initListeners() {
        viewPager = findViewById(R.id.view_pager_2)
        findViewById<TPI18nTextView>(R.id.tv_list_title).setText(R.string.key_train_list_activity_title)
        findViewById<Group>(R.id.group_tab_content).visibility = View.VISIBLE
        // The integer id of the arrow drawable is written into the img src. The ImageGetter below
        // turns it back into a drawable.
        val entitiesTop = "${localOutboundListModel.stationModel_from.ename}&nbsp;&nbsp;<img src='${R.drawable.ic_station_to}'/>&nbsp;&nbsp;${localOutboundListModel.stationModel_to.ename}"
        val textTop = findViewById<TPI18nTextView>(R.id.tv_top_station)
        // the img src holds a drawable resource id
        textTop.text = HtmlCompat.fromHtml(entitiesTop, HtmlCompat.FROM_HTML_MODE_COMPACT, Html.ImageGetter {
            // Parses the src string back into the resource id.
            val drawable = ContextCompat.getDrawable(mContext, it.toInt())
            // Html image spans draw using the drawable's bounds, so the bounds are set to its
            // intrinsic size for the icon to show.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawable
        }, null)
    }

    override fun initData() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.view_tab_content).setOnClickListener {
            // Toggles between the two pages: page 1 goes to 0, and page 0 goes to 1.
            viewPager.setCurrentItem(if (viewPager.currentItem == 1) 0 else 1)
        }
        findViewById<ImageView>(R.id.iv_train_trapezoidal).setOnClickListener {
            viewPager.setCurrentItem(0)
        }
        findViewById<ImageView>(R.id.iv_coach_trapezoidal).setOnClickListener {
            viewPager.setCurrentItem(1)
        }
        // Tab clicks and swipes both end up here, so the tab styling and the trace call follow the
        // page that is actually selected.
        viewPager.registerOnPageChangeCallback(object:ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if(position == 0){
                    switchToTrainTab()
                }else{
                    switchToCoachTab()
                }
            }
        })
    }

    override fun initEvents() {
        setViewPager()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun getIntentData(){
        val intent = this.intent
        // If the extra is missing or of another type, the non-null cast throws. The activity
        // cannot start without this extra.
        localOutboundListModel = intent.extras?.getSerializable("localOutboundListModel") as TrainLocalOutboundListModel
    }

    private fun setViewPager(){
        // The list order fixes the page indices. The train fragment is index 0 and the coach
        // fragment is index 1, which the click handlers and onPageSelected assume.
        val listFragment: ArrayList<Fragment> = ArrayList<Fragment>().apply {
            add(TPTrainListOutboundFragment.newInstance(localOutboundListModel))
            add(TPBusListFragment.newInstance(CommonUtils.getBusLocalOutboundData(localOutboundListModel)))
        }

        val adapter = TPFragmentAdapter(this, listFragment)
        // With only two pages, a limit of 1 keeps the off-screen fragment created as well, so both
        // result lists can load without a swipe.
        viewPager.offscreenPageLimit = 1
        viewPager.adapter = adapter
    }

    private fun switchToTrainTab(){
        findViewById<ImageView>(R.id.iv_train_trapezoidal).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_coach_trapezoidal).visibility = View.GONE

        findViewById<ImageView>(R.id.iv_svg_train).setImageResource(R.drawable.ic_svg_train_selected)
        findViewById<ImageView>(R.id.iv_svg_coach).setImageResource(R.drawable.ic_svg_bus_unselected)

        findViewById<TPI18nTextView>(R.id.tv_tab_train).setTextColor(CommonUtils.getResColor(R.color.color_price_blue))
        findViewById<TPI18nTextView>(R.id.tv_train_price).setTextColor(CommonUtils.getResColor(R.color.color_price_blue))

        findViewById<TPI18nTextView>(R.id.tv_tab_coach).setTextColor(CommonUtils.getResColor(R.color.color_common_text_1))
        findViewById<TPI18nTextView>(R.id.tv_coach_price).setTextColor(CommonUtils.getResColor(R.color.color_common_text_1))

        // Records the now-selected mode under the current PageID.
        UKTraceBase.setBaseTrace(PageID, UKTraceInfo.TP_LIST_APP_TRACE, "tripmode", "{\"Mode\":\"Train\"}")
    }

    private fun switchToCoachTab(){
        findViewById<ImageView>(R.id.iv_train_trapezoidal).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_coach_trapezoidal).visibility = View.VISIBLE

        findViewById<ImageView>(R.id.iv_svg_train).setImageResource(R.drawable.ic_svg_train_unselected)
        findViewById<ImageView>(R.id.iv_svg_coach).setImageResource(R.drawable.ic_svg_bus_selected)

        findViewById<TPI18nTextView>(R.id.tv_tab_train).setTextColor(CommonUtils.getResColor(R.color.color_common_text_1))
        findViewById<TPI18nTextView>(R.id.tv_train_price).setTextColor(CommonUtils.getResColor(R.color.color_common_text_1))

        findViewById<TPI18nTextView>(R.id.tv_tab_coach).setTextColor(CommonUtils.getResColor(R.color.color_price_blue))
        findViewById<TPI18nTextView>(R.id.tv_coach_price).setTextColor(CommonUtils.getResColor(R.color.color_price_blue))

        UKTraceBase.setBaseTrace(PageID, UKTraceInfo.TP_LIST_APP_TRACE, "tripmode", "{\"Mode\":\"Coach\"}")
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which the view updates in
     * updateTabCheapest require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchResult(event: TPSearchEvent){
        updateTabCheapest(event.type, event.cheapestPrice)
    }

    private fun updateTabCheapest(type: Int, cheapestPrice: Double){
        // Any price of zero or below shows the not-available text. For example, 0.0 gives that
        // text, while 12.5 gives the "from" label, a space, then the price as formatted by
        // StringUtil.doubleWeiPriceUK.
        val strTmp = if(cheapestPrice <= 0) TPI18nUtil.getString(R.string.key_train_not_available_text) else
            "${TPI18nUtil.getString(R.string.key_train_app_com_from)} ${StringUtil.doubleWeiPriceUK(cheapestPrice)}"
        // Types 1 and 3 fill the train header, and types 2 and 4 fill the coach header, each
        // hiding its waiting bar. Types 5 and 6 reset the train or coach header to the bare label,
        // show its waiting bar and ignore cheapestPrice. Any other type changes nothing.
        when(type){
            1, 3 -> {
                findViewById<TPI18nTextView>(R.id.tv_train_price).setText(strTmp, *emptyArray<Any>())
                findViewById<View>(R.id.waiting_bar_train).visibility = View.GONE
            }
            2, 4 -> {
                findViewById<TPI18nTextView>(R.id.tv_coach_price).setText(strTmp, *emptyArray<Any>())
                findViewById<View>(R.id.waiting_bar_coach).visibility = View.GONE
            }
            5 -> {
                findViewById<TPI18nTextView>(R.id.tv_train_price).setText(TPI18nUtil.getString(R.string.key_train_app_com_from), *emptyArray<Any>())
                findViewById<View>(R.id.waiting_bar_train).visibility = View.VISIBLE
            }
            6 -> {
                findViewById<TPI18nTextView>(R.id.tv_coach_price).setText(TPI18nUtil.getString(R.string.key_train_app_com_from), *emptyArray<Any>())
                findViewById<View>(R.id.waiting_bar_coach).visibility = View.VISIBLE
            }
            else -> {}
        }
    }
}
