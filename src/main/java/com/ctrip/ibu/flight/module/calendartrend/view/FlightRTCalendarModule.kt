/*
 * Hosts a round-trip date calendar inside a page module and sends the chosen depart and return
 * dates back when the confirm button is tapped. The layout is inflated either at once in onCreate
 * or later through AsyncLayoutInflater when lazy loading is requested. Both paths go through
 * onInflateFinished, which binds the views and the activity-scoped FlightRTCalendarViewModel, so
 * the lateinit fields are usable only after it runs. The view model's live data drive the calendar
 * contents, its scroll position and the sliding confirm bar. An accepted day tap shows a date
 * bubble above that day; one shared DismissRunnable removes it after four seconds, on scroll, on
 * pause or on a rejected tap.
 */
package com.ctrip.ibu.flight.module.calendartrend.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AbsListView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.ctrip.ibu.flight.R
import com.ctrip.ibu.flight.common.base.module.FlightBaseModule
import com.ctrip.ibu.flight.crn.model.FlightCRNCalendarResult
import com.ctrip.ibu.flight.crn.util.FlightCrnMainListModelUtil
import com.ctrip.ibu.flight.module.calendartrend.viewmodel.FlightRTCalendarViewModel
import com.ctrip.ibu.flight.module.calendartrend.viewmodel.FlightRTDatePriceViewModel
import com.ctrip.ibu.flight.tools.extensions.dp2px
import com.ctrip.ibu.flight.tools.extensions.color
import com.ctrip.ibu.flight.tools.extensions.mdShortString
import com.ctrip.ibu.flight.tools.extensions.shark
import com.ctrip.ibu.flight.tools.utils.FlightCalendarUtil
import com.ctrip.ibu.flight.tools.utils.FlightCurrencyUtil
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import com.ctrip.ibu.flight.widget.baseview.FlightTextView
import com.ctrip.ibu.flight.widget.calendar.model.FlightCalendarData
import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity
import com.ctrip.ibu.flight.widget.calendar.view.FlightCalendarView2
import com.ctrip.ibu.flight.widget.calendar.view.FlightCalendarWeekItemView
import com.ctrip.ibu.flight.widget.calendar.view.FlightCalendarWeekView2
import com.ctrip.ibu.utility.APICompatUtil
import com.ctrip.ibu.utility.ViewUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

import org.joda.time.DateTime

/**
 * Serves as the listener for day taps (onClick with a day entity), the confirm button (onClick
 * with a View) and list scroll state, all registered in onInflateFinished.
 */
class FlightRTCalendarModule @JvmOverloads constructor(isNeedLazyLoad: Boolean = false) : FlightBaseModule(), FlightCalendarView2.OnCalendarClickListener, View.OnClickListener, AbsListView.OnScrollListener {

    companion object {
        /**
         * Passed to each PatchProxy.proxy check in this class; when a check reports isSupported,
         * the method returns before running its own body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Assigned in onInflateFinished, so reading it before inflation completes throws.
     */
    lateinit var mCalendarView: FlightCalendarView2
    private lateinit var mView: View
    private lateinit var mConfirmBtn: FlightTextView
    private lateinit var mllConfirm: LinearLayout
    private lateinit var mViewModel: FlightRTCalendarViewModel
    /**
     * Distance the confirm bar slides down when hidden, computed once in onInflateFinished.
     */
    private var mTranslationHeight: Int = 0
    /**
     * A single instance, so removeCallbacks in showPopup can cancel the dismissal scheduled by an
     * earlier tap.
     */
    private val mRunnable = DismissRunnable()
    private var mPopupLayout: View? = null
    private var mPopupWindow: PopupWindow? = null
    /**
     * Tracks whether the bubble counts as shown; showPopup briefly dismisses and reshows the
     * window while this stays true.
     */
    private var isPopupShowing: Boolean = false
    /**
     * In eager mode this skips updateSelectedData on the first resume, when initCalendarData has
     * only just run.
     */
    private var mFirstOnResume = true

    /**
     * Chooses asynchronous inflation in onCreate and keeps onInflateFinished from calling
     * requestLowPrice.
     */
    private var mIsNeedLazyLoad: Boolean

    init {
        AppMethodBeat.i(21435)
        mIsNeedLazyLoad = isNeedLazyLoad
        AppMethodBeat.o(21435)
    }

    /**
     * Posting defers the dismissal to a later main-thread pass. The runnable acts on the popup
     * last passed to setPopupWindow, and does nothing if showPopup has never run.
     */
    private fun hidePopup() {
        AppMethodBeat.i(21447)
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 429, arrayOf(), Void.TYPE).isSupported) {
            AppMethodBeat.o(21447)
            return
        }
        mView.post(mRunnable)
        AppMethodBeat.o(21447)
    }

    /**
     * Binds the views first and registers the view-model observers afterwards, because those
     * callbacks use mCalendarView and mllConfirm.
     */
    private fun onInflateFinished(containerView: ViewGroup, view: View) {
        AppMethodBeat.i(21440)
        if (PatchProxy.proxy(arrayOf(containerView, view), this, changeQuickRedirect, false, 422, arrayOf(ViewGroup::class.java, View::class.java), Void.TYPE).isSupported) {
            AppMethodBeat.o(21440)
            return
        }
        // Both inflation paths leave attaching to this call: the synchronous inflate passes
        // attachToRoot false, and the async callback only receives the view.
        containerView.addView(view)
        mCalendarView = view.findViewById(R.id.flight_calendar_view)
        mllConfirm = view.findViewById(R.id.ll_confirm_container)
        mConfirmBtn = view.findViewById(R.id.tv_confirm)

        val calendarWeekView2 = view.findViewById<FlightCalendarWeekView2>(R.id.v_flight_calendar)
        calendarWeekView2.setBackgroundColor(R.color.color_week_view_background.color(mContext))

        calendarWeekView2.setWeeks(FlightCalendarUtil.daysByLocale(mContext))

        // Same view as the earlier lookup; it is given 60dp of bottom padding and takes this
        // module as its click and scroll listener.
        val calendarView2 = view.findViewById<FlightCalendarView2>(R.id.flight_calendar_view)
        calendarView2.setBottomPadding(60f.dp2px())
        calendarView2.setCalendarClickListener(this)
        calendarView2.setCalendarScrollListener(this)
        mCalendarView = calendarView2


        view.findViewById<LinearLayout>(R.id.ll_confirm_container).visibility = View.VISIBLE
        val currencyName = FlightCurrencyUtil.getCurrentCurrencyName()
        // If there is no currency name the text becomes null, and the tip view is still made
        // visible, with no text.
        val paymentStr: String? = if (currencyName != null) R.string.key_flight_price_payment.shark() + ": " + currencyName + "   " + R.string.key_flight_fare_tip.shark() else null
        val priceTV = view.findViewById<FlightTextView>(R.id.tv_flight_hold_tip)
        priceTV.text = paymentStr
        priceTV.visibility = View.VISIBLE
        val tv = view.findViewById<FlightTextView>(R.id.tv_confirm)
        tv.setOnClickListener(this)
        mConfirmBtn = tv
        val aboveBottomLine = view.findViewById<View>(R.id.v_flight_above_bottom_line)
        // The line has not been laid out yet, so it is measured by hand, at most screen width and
        // unbounded height, to make measuredHeight available now.
        aboveBottomLine.measure(View.MeasureSpec.makeMeasureSpec(ViewUtil.getScreenSize(mContext).x, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // For example, a measured height of 120 px with 0.5dp converting to 1 px makes the bar
        // slide down 121 px.
        mTranslationHeight = aboveBottomLine.measuredHeight + 0.5f.dp2px()


        // Scoped to the activity, so other components of the same activity that use this class get
        // the same instance.
        mViewModel = ViewModelProvider(mActivity, ViewModelProvider.AndroidViewModelFactory.getInstance(mActivity.application)).get(FlightRTCalendarViewModel::class.java)
        mViewModel.setNonstandardType(mActivity.intent.getStringExtra("key_flight_non_standard_type"))
        mViewModel.mCalendarLiveData.observe(mActivity, object : Observer<FlightCalendarData> {
            override fun onChanged(data: FlightCalendarData) {
                AppMethodBeat.i(21426)
                if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 434, arrayOf(FlightCalendarData::class.java), Void.TYPE).isSupported) {
                    AppMethodBeat.o(21426)
                    return
                }
                mCalendarView.setData(data)
                AppMethodBeat.o(21426)
            }
        })
        mViewModel.mCalendarScrollLiveData.observe(mActivity, object : Observer<Int> {
            override fun onChanged(integer: Int) {
                AppMethodBeat.i(21429)
                if (PatchProxy.proxy(arrayOf(integer), this, changeQuickRedirect, false, 436, arrayOf(Integer::class.java), Void.TYPE).isSupported) {
                    AppMethodBeat.o(21429)
                    return
                }
                // Posting defers setSelection to a later main-thread pass, after the current
                // message has been handled.
                mCalendarView.post(object : Runnable {
                    override fun run() {
                        AppMethodBeat.i(21428)
                        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 438, arrayOf(), Void.TYPE).isSupported) {
                            AppMethodBeat.o(21428)
                            return
                        }
                        mCalendarView.setSelection(integer)
                        AppMethodBeat.o(21428)
                    }
                })
                AppMethodBeat.o(21429)
            }
        })

        // Each emitted value slides the confirm bar in (true) or out (false) through
        // updateBottomView.
        mViewModel.mConfirmContainerLiveData.observe(mActivity, object : Observer<Boolean> {
            override fun onChanged(b: Boolean) {
                AppMethodBeat.i(21431)
                if (PatchProxy.proxy(arrayOf(b), this, changeQuickRedirect, false, 439, arrayOf(Boolean::class.javaObjectType), Void.TYPE).isSupported) {
                    AppMethodBeat.o(21431)
                    return
                }
                updateBottomView(b)
                AppMethodBeat.o(21431)
            }
        })

        // onClick(View) later reads the depart and return dates through this date-price view
        // model.
        mViewModel.setRTDataPriceViewModel(ViewModelProvider(mActivity, ViewModelProvider.AndroidViewModelFactory.getInstance(mActivity.application)).get(FlightRTDatePriceViewModel::class.java))
        mViewModel.initCalendarData(requireArguments())
        // In lazy mode this call is skipped, so the low-price request is made only in eager mode.
        if (!mIsNeedLazyLoad) {
            mViewModel.requestLowPrice()
        }

        AppMethodBeat.o(21440)
    }

    override fun onCreate(containerView: ViewGroup) {
        AppMethodBeat.i(21437)
        if (PatchProxy.proxy(arrayOf(containerView), this, changeQuickRedirect, false, 419, arrayOf(ViewGroup::class.java), Void.TYPE).isSupported) {
            AppMethodBeat.o(21437)
            return
        }

        // In lazy mode mView is assigned only when the async callback runs, so the other methods
        // check ::mViewModel.isInitialized before using the view model.
        if (mIsNeedLazyLoad) {
            AsyncLayoutInflater(mContext)
                    .inflate(R.layout.flight_rt_calendar_content, containerView, object : AsyncLayoutInflater.OnInflateFinishedListener {
                        override fun onInflateFinished(view: View, resId: Int, parent: ViewGroup?) {
                            AppMethodBeat.i(21425)
                            if (PatchProxy.proxy(arrayOf(view, resId, parent), this, changeQuickRedirect, false, 433, arrayOf(View::class.java, Int::class.java, ViewGroup::class.java), Void.TYPE).isSupported) {
                                AppMethodBeat.o(21425)
                                return
                            }
                            mView = view
                            // Left hidden after lazy inflation; nothing in this class makes it
                            // visible again.
                            mView.visibility = View.GONE
                            onInflateFinished(containerView, view)
                            AppMethodBeat.o(21425)
                        }
                    })
        } else {
            // Inflated without attaching; onInflateFinished adds it to the container.
            mView = LayoutInflater.from(mContext).inflate(R.layout.flight_rt_calendar_content, containerView, false)
            onInflateFinished(containerView, mView)
        }
        AppMethodBeat.o(21437)
    }

    override fun getView(): View? {
        AppMethodBeat.i(21444)
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 426, arrayOf(), View::class.java)
        if (result.isSupported) {
            AppMethodBeat.o(21444)
            return result.result as View?
        }
        AppMethodBeat.o(21444)
        return mView
    }

    override fun onResume() {
        AppMethodBeat.i(21438)
        super.onResume()
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 420, arrayOf(), Void.TYPE).isSupported) {
            AppMethodBeat.o(21438)
            return
        }
        // Lazy mode refreshes on every resume and eager mode from the second resume on. Both cases
        // wait until onInflateFinished has bound the view model.
        if ((mIsNeedLazyLoad || !mFirstOnResume) && ::mViewModel.isInitialized) {
            mViewModel.updateSelectedData()
        }
        mFirstOnResume = false
        AppMethodBeat.o(21438)
    }

    override fun onPause() {
        AppMethodBeat.i(21439)
        super.onPause()
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 421, arrayOf(), Void.TYPE).isSupported) {
            AppMethodBeat.o(21439)
            return
        }
        // Schedules dismissal of the bubble, then saves the selected date once the view model
        // exists.
        if (isPopupShowing) {
            hidePopup()
        }
        if (::mViewModel.isInitialized) {
            mViewModel.saveLastSelectedDate()
        }
        AppMethodBeat.o(21439)
    }

    override fun onClick(dayView: View, index: Int, dayEntity: FlightDayEntity?) {
        AppMethodBeat.i(21441)
        if (PatchProxy.proxy(arrayOf(dayView, index, dayEntity), this, changeQuickRedirect, false, 423, arrayOf(View::class.java, Int::class.java, FlightDayEntity::class.java), Void.TYPE).isSupported) {
            AppMethodBeat.o(21441)
            return
        }
        // setDateSelected decides the outcome: true shows the bubble over the tapped cell, false
        // schedules hiding any bubble.
        if (mViewModel.setDateSelected(dayEntity)) showPopup(dayEntity?.date, dayView, index) else hidePopup()
        AppMethodBeat.o(21441)
    }

    private fun showPopup(dateTime: DateTime?, dayItemView: View?, index: Int) {
        AppMethodBeat.i(21446)
        if (PatchProxy.proxy(arrayOf(dateTime, dayItemView, index), this, changeQuickRedirect, false, 428, arrayOf(DateTime::class.java, View::class.java, Int::class.java), Void.TYPE).isSupported) {
            AppMethodBeat.o(21446)
            return
        }
        // A tap without a date or a cell view does nothing.
        if (null == dateTime || dayItemView == null) {
            AppMethodBeat.o(21446);
            return
        }
        //如果逻辑上popupWinodw已经显示 先移除事件再隐藏
        if (mPopupWindow?.isShowing == true) {
            // The pending dismissal is cancelled first, so it cannot close the bubble about to be
            // shown.
            mView.removeCallbacks(mRunnable)
            mPopupWindow?.dismiss()
        }
        //new对象
        if (mPopupWindow == null) {
            mPopupLayout = LayoutInflater.from(mContext).inflate(R.layout.flight_rt_popup_layout, null)
            mPopupWindow = PopupWindow(mContext).apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                contentView = mPopupLayout
            }
        }
        mPopupLayout?.findViewById<TextView>(R.id.tv_flight_calendar_date)?.text = dateTime!!.mdShortString()
        val arrow = mPopupLayout?.findViewById<View>(R.id.iv_flight_calendar_arrow)
        val location = IntArray(2)
        dayItemView.getLocationOnScreen(location)
        // This first show uses no offsets; it lets the bubble layout get a measured width and
        // height, which the listener below needs.
        mPopupWindow?.showAsDropDown(dayItemView)
        isPopupShowing = true

        // A new listener is added on each call and removes itself at the first global layout. It
        // then dismisses the window and shows it again at the computed offsets.
        mPopupLayout?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                AppMethodBeat.i(21433)
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 441, arrayOf(), Void.TYPE).isSupported) {
                    AppMethodBeat.o(21433)
                    return
                }
                mPopupLayout?.let { APICompatUtil.removeOnGlobalLayoutListenerOfViewTreeObserver(it.viewTreeObserver, this) }
                if (mPopupWindow != null) {
                    mPopupWindow?.dismiss()
                    isPopupShowing = false
                }
                if (mPopupWindow != null && mPopupLayout != null) {
                    val dayItem = dayItemView as FlightCalendarWeekItemView
                    val dayItemWidth = dayItem.dayItemWidth
                    // Centers the bubble over the cell: with paddingStart 10, index 3, cell width
                    // 100 and bubble width 160, xOff = 10 + 300 - (80 - 50) = 280.
                    val xOff = dayItem.paddingStart + index * dayItemWidth - (mPopupLayout!!.width / 2 - dayItemWidth / 2)
                    //Y轴偏移量 =  - （dayItem实体高 + 气泡高度 - 气泡尖底部高度）
                    val yOff = -(dayItem.height + mPopupLayout!!.height - mContext.resources.getDimensionPixelSize(R.dimen.key_flight_triangle_perpendicular_length))
                    val sreenWidth = ViewUtil.getScreenSize(mContext).x
                    //加上日历控件距离屏幕左边的距离
                    val calendarLeft = mCalendarView.left
                    val layoutParams = arrow!!.layoutParams as ViewGroup.MarginLayoutParams
                    val xOffOnScreen = xOff + calendarLeft
                    // With screen width 1080, xOffOnScreen 1000 and bubble width 160, the bubble
                    // runs 80 px past the right edge, so the arrow gets marginStart 80.
                    if (xOffOnScreen + mPopupLayout!!.width >= sreenWidth) {
                        /**
                         * 1. 右侧空间不足, 三角按超出屏幕的宽度设置 marginStart
                         */
                        layoutParams.marginStart = xOffOnScreen + mPopupLayout!!.width - sreenWidth
                        layoutParams.marginEnd = 0
                    } else if (xOffOnScreen <= 0) {
                        /**
                         * 2. 无左侧空间, 三角按超出屏幕左边的宽度设置 marginEnd
                         */
                        layoutParams.marginEnd = -xOff - calendarLeft
                        layoutParams.marginStart = 0
                    } else {
                        /**
                         * 3,正常
                         */
                        layoutParams.marginStart = 0
                        layoutParams.marginEnd = 0
                    }
                    arrow.layoutParams = layoutParams
                    // Reshown at the final offsets; showAsDropDown is relative to the tapped
                    // cell's bottom-left corner.
                    mPopupWindow?.showAsDropDown(dayItemView, xOff, yOff)
                    isPopupShowing = true
                }
                AppMethodBeat.o(21433)
            }
        })
        // setPopupWindow returns the shared runnable, so this schedules it against the current
        // window to dismiss the bubble after 4000 ms.
        mView.postDelayed(mRunnable.setPopupWindow(mPopupWindow), 4000)


        AppMethodBeat.o(21446)
    }

    override fun onClick(v: View?) {
        AppMethodBeat.i(21442)
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 424, arrayOf(View::class.java), Void.TYPE).isSupported) {
            AppMethodBeat.o(21442)
            return
        }
        // Bundle.getInt returns 0 when the key is absent.
        val arrivalTimeZone = requireArguments().getInt("KeyFlightCalendarArrivalTimeZone")
        val depart = mViewModel.mRTDataPriceModel.mDepartDateLiveDate.value
        // Only the return date is moved to the arrival time zone; the depart date is sent as it
        // is.
        val back = FlightDateTimeUtil.justChangeDateTimeZone(mViewModel.mRTDataPriceModel.mReturnDateLiveData.value, arrivalTimeZone)
        // Missing dates become null strings, and source is null when the whiteboard value is not a
        // String.
        val result = FlightCRNCalendarResult(
            fromDate = depart?.toString("yyyy-MM-dd"),
            returnDate = back?.toString("yyyy-MM-dd"),
            source = mWhiteBoard.valueForKey("KEY_FLIGHT_CALENDAR_CRN_SOURCE") as? String
        )
        FlightCrnMainListModelUtil.sendCrnListParamsFromCalendar(result)
        // Closes the calendar page right after the result is handed to FlightCrnMainListModelUtil.
        mActivity.finish()
        AppMethodBeat.o(21442)
    }

    /**
     * Left empty; only scroll-state changes matter here.
     */
    override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
    }

    override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
        AppMethodBeat.i(21443)
        if (PatchProxy.proxy(arrayOf(view, scrollState), this, changeQuickRedirect, false, 425, arrayOf(AbsListView::class.java, Int::class.java), Void.TYPE).isSupported) {
            AppMethodBeat.o(21443)
            return
        }
        // Any scroll state change, idle included, schedules the bubble's dismissal.
        if (isPopupShowing) hidePopup()
        AppMethodBeat.o(21443)
    }

    /**
     * [show] true上推出来 false 下移隐藏
     */
    private fun updateBottomView(show: Boolean) {
        AppMethodBeat.i(21445)
        if (PatchProxy.proxy(arrayOf(show), this, changeQuickRedirect, false, 427, arrayOf(Boolean::class.java), Void.TYPE).isSupported) {
            AppMethodBeat.o(21445)
            return
        }
        // Hiding slides the bar down by mTranslationHeight over 300 ms and sets it GONE only when
        // the animation ends.
        if (!show) {
            mllConfirm.animate().translationY(mTranslationHeight.toFloat()).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    AppMethodBeat.i(21434)
                    if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 442, arrayOf(Animator::class.java), Void.TYPE).isSupported) {
                        AppMethodBeat.o(21434)
                        return
                    }
                    super.onAnimationEnd(animation)
                    mllConfirm.visibility = View.GONE
                    AppMethodBeat.o(21434)
                }
            }).duration = 300
        } else {
            // Made visible before sliding back to 0; the listener is cleared so this show
            // animation does not end by hiding the bar.
            mllConfirm.visibility = View.VISIBLE
            mllConfirm.animate().translationY(0f).setListener(null).duration = 300
        }
        AppMethodBeat.o(21445)
    }

    /**
     * An inner class, so that it can reset the outer isPopupShowing.
     */
    inner class DismissRunnable : Runnable {
        private var mPopupWindow: PopupWindow? = null
        fun setPopupWindow(popupWindow: PopupWindow?): DismissRunnable {
            mPopupWindow = popupWindow
            return this
        }

        override fun run() {
            AppMethodBeat.i(21424)
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 432, arrayOf(), Void.TYPE).isSupported) {
                AppMethodBeat.o(21424)
                return
            }
            // The window is null until setPopupWindow is first called, and a window that is no
            // longer showing is left alone.
            if (mPopupWindow != null) {
                if (mPopupWindow!!.isShowing) {
                    mPopupWindow!!.dismiss()
                    isPopupShowing = false
                }
            }

            AppMethodBeat.o(21424)
        }

    }
}
