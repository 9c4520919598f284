/*
 * Shows a return-date calendar with a confirm button and a popup tip above the selected day,
 * linked to a view model through a shared white board. onCreate inflates the layout, either at
 * once or asynchronously and hidden when lazy loading is requested. onInflateFinished then binds
 * the views, subscribes to white-board keys and creates the view model. Day clicks and the confirm
 * button go straight to the view model. After each calendar layout pass, the visible row holding
 * the return date is found and the popup is placed over that day; onScroll then moves the popup by
 * each scroll delta, measured against mPreviousY.
 */
package com.ctrip.ibu.flight.module.calendartrend.view

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.FrameLayout

import androidx.asynclayoutinflater.view.AsyncLayoutInflater

import com.ctrip.ibu.flight.R
import com.ctrip.ibu.flight.business.jresponse.HotLowPriceListResponse
import com.ctrip.ibu.flight.common.base.module.FlightBaseModule
import com.ctrip.ibu.flight.common.base.module.FlightWhiteBoard
import com.ctrip.ibu.flight.module.calendartrend.viewmodel.FlightReturnCalendarViewModel
import com.ctrip.ibu.flight.tools.extensions.color
import com.ctrip.ibu.flight.tools.utils.FlightCalendarUtil
import com.ctrip.ibu.flight.widget.baseview.FlightTextView
import com.ctrip.ibu.flight.widget.calendar.model.FlightCalendarData
import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity
import com.ctrip.ibu.flight.widget.calendar.view.FlightCalendarView2
import com.ctrip.ibu.flight.widget.calendar.view.FlightCalendarWeekItemView
import com.ctrip.ibu.flight.widget.calendar.view.FlightCalendarWeekView2
import com.ctrip.ibu.utility.DateTimeUtil
import com.ctrip.ibu.utility.ViewUtil

import org.joda.time.DateTime

import se.emilsjolander.stickylistheaders.WrapperView

class FlightReturnCalendarModule @JvmOverloads constructor(private var mIsNeedLazyLoad: Boolean = false) : FlightBaseModule(), FlightCalendarView2.OnCalendarClickListener, AbsListView.OnScrollListener, View.OnClickListener {

    /**
     * Stays null until inflation finishes, which on the lazy path happens later in the
     * AsyncLayoutInflater callback.
     */
    private var mView: View? = null

    /**
     * These are set in onInflateFinished, and reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContainerView: FrameLayout
    private lateinit var mCalendarView: FlightCalendarView2
    private lateinit var mPopupLayout: View
    private lateinit var mPopupIndicator: View
    private lateinit var mCurrencyTipView: FlightTextView
    private lateinit var mConfirmBtn: FlightTextView

    private lateinit var mViewModel: FlightReturnCalendarViewModel

    /**
     * Last offset from getScrollY; onScroll subtracts it to get the scroll delta, and showPopup
     * resets it.
     */
    private var mPreviousY: Int = 0

    /**
     * Estimates the offset as if every row had the first visible child's height, e.g. position 3,
     * height 100 and top -40 give 3*100+40 = 340.
     */
    private fun getScrollY(listView: AbsListView): Int {
        if (listView.childCount > 0) {
            val child = listView.getChildAt(0)
            return listView.firstVisiblePosition * child.height - child.top
        }
        return 0
    }

    override val view: View?
        get() = mView

    private fun onInflateFinished(containerView: ViewGroup, view: View) {
        // Both inflate paths leave the view unattached, so it is added to the container here.
        containerView.addView(view)

        mContainerView = view.findViewById(R.id.calendar_container)
        mCalendarView = view.findViewById(R.id.flight_calendar_view)
        mPopupLayout = view.findViewById(R.id.ll_return_tip)
        mPopupIndicator = mPopupLayout.findViewById(R.id.iv_popup_indicator)
        mCurrencyTipView = view.findViewById(R.id.tv_flight_currency_type)
        mConfirmBtn = view.findViewById(R.id.tv_confirm)

        val calendarWeekView = view.findViewById<FlightCalendarWeekView2>(R.id.calendar_week_indicator)
        calendarWeekView.setBackgroundColor(R.color.Flight_Blue_ProgressBar_Bg.color(mContext))
        calendarWeekView.setWeeks(FlightCalendarUtil.daysByLocale(mContext))

        mCalendarView = view.findViewById(R.id.flight_calendar_view)
        mCalendarView.bottomPadding = 0
        mCalendarView.setCalendarClickListener(this)
        mCalendarView.setCalendarScrollListener(this)

        mCurrencyTipView = view.findViewById(R.id.tv_flight_currency_type)
        mConfirmBtn = view.findViewById(R.id.tv_confirm)
        mConfirmBtn.setOnClickListener(this)

        // Runs after each layout of the calendar, when rows and the popup have measured sizes, so
        // showPopup can use them.
        mCalendarView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                val calendarView = view as FlightCalendarView2
                val listView = calendarView.wrappedList
                val data = calendarView.data
                val date = data?.retDate?.date
                var selectedItemView: FlightCalendarWeekItemView? = null
                // -1 means the return date is not in any visible row, and then no popup is shown.
                var selection = -1
                if (listView.childCount > 0 && date != null) {
                    // Find the visible week row holding the selected return date
                    rows@ for (i in 0 until listView.childCount) {
                        val itemView = listView.getChildAt(i) as WrapperView
                        val weekItemView = itemView.item
                        if (weekItemView is FlightCalendarWeekItemView) {
                            val fl = weekItemView
                            val weekEntity = fl.weekEntity
                            if (weekEntity != null && weekEntity.days != null) {
                                for ((index, dayEntity) in weekEntity.days.withIndex()) {
                                    dayEntity as FlightDayEntity
                                    // A week row can hold days of the neighbouring month, so a
                                    // date can appear in two rows; only the cell that belongs to
                                    // the row's own month counts.
                                    if (dayEntity.isCurrentMonth && DateTimeUtil.isSameDay(dayEntity.date, date)) {
                                        selectedItemView = fl
                                        selection = index
                                        // Stops at the first match, so a later row with the same
                                        // date is never used.
                                        break@rows
                                    }
                                }
                            }
                        }
                    }

                    if (selectedItemView != null && selection > -1) {
                        showPopup(date, selectedItemView, selection)
                    }
                }
            }
        })

        // These view-side keys are subscribed before the view model is created, so anything posted
        // during its initialisation already has an observer.
        mWhiteBoard.subscribeForKey("FlightReturnCalendarViewModel_CalendarView", object : FlightWhiteBoard.Observer {
            override fun observe(data: Any?, key: String?) {
                mCalendarView.setData(data as FlightCalendarData)
            }
        })
        mWhiteBoard.subscribeForKey("FlightReturnCalendarViewModel_CalendarViewSelection", object : FlightWhiteBoard.Observer {
            override fun observe(data: Any?, key: String?) {
                // Posted, so the selection is applied after the list's pending layout instead of
                // during it.
                mCalendarView.post { mCalendarView.setSelection(data as Int) }
            }
        })
        mWhiteBoard.subscribeForKey("FlightReturnCalendarViewModel_CalendarLowPriceTip", object : FlightWhiteBoard.Observer {
            override fun observe(data: Any?, key: String?) {
                // Null or non-string data gives null here, which hides the tip.
                val tip = data as? String
                if (TextUtils.isEmpty(tip)) {
                    mCurrencyTipView.visibility = View.GONE
                } else {
                    mCurrencyTipView.visibility = View.VISIBLE
                    mCurrencyTipView.text = tip
                }
            }
        })

        val viewModel = FlightReturnCalendarViewModel()
        viewModel.whiteBoard = mWhiteBoard
        // Builds the calendar data and then applies the low-price state with no response.
        viewModel.initCalendarData()
        viewModel.handleLowPriceChanged()
        mViewModel = viewModel

        mWhiteBoard.subscribeForKey("key_hot_low_price", object : FlightWhiteBoard.Observer {
            override fun observe(data: Any?, key: String?) {
                // A payload that is not a HotLowPriceListResponse arrives as null.
                mViewModel.handleLowPriceChanged(data as? HotLowPriceListResponse)
            }
        })

        mWhiteBoard.subscribeForKey("key_selected_return_date", object : FlightWhiteBoard.Observer {
            override fun observe(data: Any?, key: String?) {
                // The plain cast needs a non-null DateTime and throws for anything else.
                mViewModel.handleReturnDateSelected(data as DateTime, key)
            }
        })
    }

    override fun onCreate(containerView: ViewGroup) {
        if (mIsNeedLazyLoad) {
            // On the lazy path the view starts GONE and is not shown again in this class.
            AsyncLayoutInflater(mContext).inflate(R.layout.flight_return_date_calendar_layout, containerView,
                    AsyncLayoutInflater.OnInflateFinishedListener { view, resid, parent ->
                        mView = view
                        view.visibility = View.GONE
                        onInflateFinished(containerView, view)
                    })
            return
        }
        val view = LayoutInflater.from(mContext).inflate(R.layout.flight_return_date_calendar_layout, containerView, false)
        mView = view
        onInflateFinished(containerView, view)
    }

    /**
     * Passes the clicked day, which may be null, to the view model.
     */
    override fun onClick(dayView: View, position: Int, data: FlightDayEntity?) {
        mViewModel.setReturnDateSelected(data)
    }

    override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {}
    /**
     * Example: mPreviousY 200, scroll now 260, topMargin 300 gives topMargin 240. Once the margin
     * reaches 0 or less, the popup is hidden.
     */
    override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        // Move the popup along with the list and hide it once it scrolls above the top
        val scrollY = getScrollY(mCalendarView.wrappedList)
        val params = mPopupLayout.layoutParams as FrameLayout.LayoutParams
        params.topMargin = params.topMargin - (scrollY - mPreviousY)
        mPopupLayout.layoutParams = params
        mPreviousY = scrollY
        mPopupLayout.visibility = if (params.topMargin <= 0) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun showPopup(date: DateTime?, selectedView: View?, selectionIndex: Int) {
        if (date == null || selectedView == null) {
            return
        }

        // Example: dayItemWidth 100, index 2 and start padding 10 give selectionLeft 210. A
        // 300-wide popup then gets popupLeftMargin 210-(150-50) = 110, which centres it on the
        // cell.
        val dayItemWidth = (selectedView as FlightCalendarWeekItemView).dayItemWidth
        val selectionLeft = selectionIndex * dayItemWidth + selectedView.getPaddingStart()

        val popupLeftMargin = selectionLeft - (mPopupLayout.measuredWidth / 2 - dayItemWidth / 2)

        val screenWidth: Int = ViewUtil.getScreenSize(mContext).x
        val calendarLeft: Int = mCalendarView.left

        // Offset the indicator when the popup would run past either screen edge
        val lp = mPopupIndicator.layoutParams as ViewGroup.MarginLayoutParams
        // Example: calendarLeft 0 and screen width 360 give 110+300 = 410 ≥ 360, so the
        // indicator's marginStart becomes 50. That matches the 50 px the popup is pulled left by
        // the clamp below, when the calendar is 360 wide.
        val minLeftInScreen = calendarLeft + popupLeftMargin

        if (minLeftInScreen + mPopupLayout.measuredWidth >= screenWidth) {
            lp.marginStart = minLeftInScreen + mPopupLayout.measuredWidth - screenWidth
            lp.marginEnd = 0
        } else if (minLeftInScreen <= 0) {
            lp.marginStart = 0
            lp.marginEnd = -popupLeftMargin - calendarLeft
        } else {
            lp.marginStart = 0
            lp.marginEnd = 0
        }
        mPopupIndicator.layoutParams = lp

        val listView = mCalendarView.wrappedList
        // Resets the baseline so the deltas in onScroll start from this position.
        mPreviousY = getScrollY(listView)

        val lp2 = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)

        // Keeps the popup inside the calendar's width: the margin is at least 0 and at most
        // calendar width minus popup width.
        lp2.marginStart = Math.max(0, Math.min(popupLeftMargin, mCalendarView.width - mPopupLayout.measuredWidth))
        // The selected row's parent is its list row, so this puts the popup's bottom at that row's
        // top edge.
        lp2.topMargin = (selectedView.getParent() as ViewGroup).top - mPopupLayout.measuredHeight

        mPopupLayout.layoutParams = lp2
        // A row too close to the top to fit the popup above it leaves the popup hidden.
        mPopupLayout.visibility = if (lp2.topMargin <= 0) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Only the confirm button registers this listener, so every call means confirm.
     */
    override fun onClick(v: View?) {
        mViewModel.setSelectedDateConfirmed()
    }
}
