/*
 * Builds the calendar screen: a FrameLayout that inflates the container layout once, wires the
 * confirm and close buttons, fills the header title and trip info, and configures the embedded
 * CalendarControllerView. Dismissal goes through the activity-scoped NewCalendarViewModel
 * callback, and confirmation goes out as an EventBus event. Call init first: it sets controller,
 * which showTipsView needs, and inflates the views that the low-price methods look up.
 */
package com.eltatro.common.newcalendar.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.google.android.material.appbar.AppBarLayout
import com.eltatro.base.model.business.PreSaleTimeModel
import com.eltatro.common.newcalendar.model.NewTPCalendarConfig
import com.eltatro.common.newcalendar.viewmodel.NewCalendarViewModel
import event.CouponSelectEvent
import app.trace.UbtTraceHelper
import trace.ubt.PageIds
import com.eltatro.train.R
import ctrip.foundation.collect.UbtCollectUtils
import org.greenrobot.eventbus.EventBus

class NewCalendarContainerLayout(context: Context) : FrameLayout(context) {

    /**
     * The constructor casts context, so building this view with a context that is not a
     * FragmentActivity throws immediately.
     */
    private val activity = context as FragmentActivity

    // 使用 activity 的 viewModel 进行通信
    private val viewModel: NewCalendarViewModel by activity.viewModels()
    /**
     * Stays null until init finds the content view, so earlier showTipsView calls do nothing.
     */
    var controller: NewCalendarPanel? = null

    @Volatile
    var initialized: Boolean = false

    fun init(config: NewTPCalendarConfig) {
        // The flag is set before inflating, so a second call returns early and does not add a
        // duplicate layout.
        if (initialized) return
        initialized = true

        // Inflated without attaching so it can be added explicitly, then the run block searches
        // inside it.
        LayoutInflater.from(context).inflate(
            R.layout.view_calendar_container,
            this,
            false
        ).also { addView(it) }.run {
            // 设置确认按钮
            findViewById<Button?>(R.id.calendarConfirmButton)?.setOnClickListener(ConfirmClickListener)

            // 设置头部关闭按钮

            findViewById<AppBarLayout>(R.id.calendarAppBarLayout)?.let { headerLayout ->
                headerLayout.findViewById<View>(R.id.calendarHeaderCloseIcon)?.setOnClickListener {
                    // Dismissal depends on a callback set on the shared view model; if none is
                    // set, the click is only recorded.
                    viewModel.callback?.onDismiss()
                    UbtCollectUtils.collectClick(it)
                }
                headerLayout.findViewById<TextView?>(R.id.calendarHeaderTitle)?.setText(config.pageTitle)
                // 设置行程信息
                findViewById<TextView?>(R.id.calendarTripInfo)?.apply {
                    // A null trip info becomes empty text.
                    text = config.tripInfo.orEmpty()
                }
            }

            // 初始化日历内容
            controller = findViewById<CalendarControllerView?>(R.id.calendarContentLayout)?.apply {
                // The config is applied before the data is initialised.
                doConfig(config)
                initData()
            }
        }
    }

    // 更新低价信息
    fun refreshLowPrice(config: NewTPCalendarConfig) {
        // Looks the view up on each call, so before init this quietly does nothing.
        findViewById<CalendarControllerView>(R.id.calendarContentLayout)?.updateLowPrice(config)
    }

    // 显示或隐藏低价开关
    fun showLowPriceSwitch(show: Boolean) {
        if (show) {
            // The exposure is traced on every call that shows the switch, not just the first one.
            UbtTraceHelper.trackPage("TPATThomePage_lowPrices_switch_exposure", PageIds.HOME_PAGE)
        }
        findViewById<View?>(R.id.calendarLowPriceLayout)?.visibility = if (show) VISIBLE else GONE
    }

    /**
     * 显示tips
     */
    fun showTipsView(tips: List<PreSaleTimeModel.StrikeParam>) {
        // The tips are rendered into the message layout inside the controller's tips view.
        controller?.getTipsView()?.apply {
            CalendarTipsBuilder.showTips(
                activity,
                "",
                tips,
                findViewById(R.id.calendarTipMessageLayout)
            )
        }
    }

    companion object {
        /**
         * One stateless listener object shared by all instances: it posts a coupon-select event,
         * then records the click.
         */
        private object ConfirmClickListener : View.OnClickListener {
            override fun onClick(v: View?) {
                EventBus.getDefault().post(CouponSelectEvent("event_eu_book_coupon_select"))
                UbtCollectUtils.collectClick(v)
            }
        }
    }
}
