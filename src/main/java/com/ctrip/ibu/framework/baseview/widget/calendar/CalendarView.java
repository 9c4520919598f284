/*
 * Shows calendar months in a sticky-header list through CalendarAdapter and turns taps and drags
 * on day cells into date selections kept in a shared CalendarData. Taps reach onClickItemDate,
 * which branches on calendarData.type into multi-date, single-date or depart/return handling.
 * Picking a depart date sets type to 2, so the next tap picks the return date. When supportDrag is
 * on, dispatchTouchEvent takes over drags that start on a depart or return cell and moves that end
 * from cell to cell, with startViewScroll/endViewScroll as the drag state. Each change goes to
 * IBUCalendarManager, refreshes the adapter and notifies CalendarListener; setCalendarData must
 * come before any click, since that path reads calendarData without a null check.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import com.ctrip.ibu.framework.baseview.widget.calendar.adapter.CalendarAdapter;
import com.ctrip.ibu.framework.baseview.widget.calendar.itemview.CTDayView;
import com.ctrip.ibu.framework.baseview.widget.calendar.listener.CalendarListener;
import com.ctrip.ibu.framework.baseview.widget.calendar.listener.DayViewClickListener;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CTDayEntity;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CalendarData;
import com.ctrip.ibu.framework.baseview.widget.toast.IBUToastUtil;
import com.ctrip.ibu.framework.util.TripKitI18NUtil;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.util.Set;

import org.joda.time.DateTime;

public class CalendarView extends StickyListHeadersListView implements DayViewClickListener, AbsListView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built in initView over CalendarData._months; its day cells report taps back to this view
     * through onClickItemDate.
     */
    private CalendarAdapter calendarAdapter;
    /**
     * Selection state shared with the caller; null until setCalendarData runs.
     */
    private CalendarData calendarData;
    private CalendarListener calendarListener;
    /**
     * Created once in initView and refilled each time showMorningSelectDialog runs.
     */
    @Nullable
    private AppCompatDialog dialog;
    private int monthItemNo = -1;
    /**
     * True while a drag moves the depart date; set by getSelectedView or handleMoveEvent and reset
     * by clearScrollState.
     */
    private boolean startViewScroll;
    /**
     * True while a drag moves the return date; managed the same way as startViewScroll.
     */
    private boolean endViewScroll;
    /**
     * Screen bounds of this list, refreshed at the start of every dispatchTouchEvent; moveOutside
     * trims its bottom in place during a drag.
     */
    private Rect rootRect = new Rect();
    /**
     * Scratch rectangle for cell hit tests, written by both pointInView and the move branch of
     * dispatchTouchEvent.
     */
    private Rect childRect = new Rect();
    /**
     * Told when a drag leaves the trimmed list area.
     */
    private OutsideTouchEvent outsideTouchEvent;
    /**
     * Last cell a drag landed on; moves that stay inside it are ignored, so the same day is not
     * applied again on every move event.
     */
    private View moveView;

    public CalendarView(Context context) {
        super(context);
        initView(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Shared by all three constructors: removes dividers, makes the cache colour transparent,
     * hides the scrollbar and attaches the adapter with this view as its date listener and as the
     * scroll listener. No CalendarData exists yet, so selectable reaches the adapter later, in
     * setCalendarData.
     */
    private void initView(Context context) {
        // When the redirect hook reports the call as handled, the method returns at once; the
        // other methods that open with the same check behave alike, returning the hook's result
        // where they have one.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 6778, new Class[]{Context.class}).isSupported) {
            return;
        }
        setDivider(null);
        getWrappedList().setCacheColorHint(getResources().getColor(android.R.color.transparent));
        setVerticalScrollBarEnabled(false);
        calendarAdapter = new CalendarAdapter(CalendarData._months);
        calendarAdapter.setDateListener(this);
        setAdapter(calendarAdapter);
        setOnScrollListener(this);
        dialog = new AppCompatDialog(context, R.style.common_progress_dialog);
    }

    /**
     * Called after every selection change so the cells redraw their depart, return and selected
     * states.
     */
    public void notifyDataSetChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6781, new Class[0]).isSupported) {
            return;
        }
        if (calendarAdapter != null) {
            calendarAdapter.notifyDataSetChanged();
        }
    }

    public void notifyConfigDaysChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6782, new Class[0]).isSupported) {
            return;
        }
        calendarAdapter.notifyConfigDaysChanged();
    }

    public void setUnableData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6783, new Class[0]).isSupported) {
            return;
        }
        calendarData.setUnableData();
    }

    /**
     * Replaces the shared state, pushes its selectable flag to the adapter and redraws; the
     * argument is read directly, so it must not be null.
     */
    public void setCalendarData(CalendarData calendarData) {
        if (PatchProxy.proxy(new Object[]{calendarData}, this, changeQuickRedirect, false, 6779, new Class[]{CalendarData.class}).isSupported) {
            return;
        }
        this.calendarData = calendarData;
        if (calendarAdapter != null) {
            calendarAdapter.setSelectable(calendarData.selectable);
            calendarAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Required by OnScrollListener; scroll changes need no handling here.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Entry point for taps on cells. With selectable false every tap is dropped. A disabled day
     * shows the disable toast and stops only when that text is non-empty; otherwise it goes on to
     * the type handling below.
     */
    @Override
    public void onClickItemDate(View view, CTDayEntity dayEntity) {
        if (PatchProxy.proxy(new Object[]{view, dayEntity}, this, changeQuickRedirect, false, 6784, new Class[]{View.class, CTDayEntity.class}).isSupported) {
            return;
        }
        if (!this.calendarData.selectable) return;

        if (dayEntity != null && dayEntity._unable && !CalendarData.disableDateToast.isEmpty()) {
            IBUToastUtil.show(getContext(), CalendarData.disableDateToast);
            return;
        }

        // Type 5 path. With a limit of 3 and 3 dates chosen, tapping a fourth unselected day shows
        // the limit toast and stops, while tapping one of the chosen three still reaches
        // changeMultiData. A limit of 0 or less means no cap.
        if (calendarData.type == 5) {
            int maxLimit = calendarData.multiSelectedLimitNumber;
            Set<DateTime> selectedDateSet = calendarData.selectedDates;
            if (maxLimit > 0 && selectedDateSet != null && selectedDateSet.size() >= maxLimit && dayEntity != null && !dayEntity._isSelected) {
                // The message gets the limit as both of its two format arguments.
                IBUToastUtil.show(getContext(), TripKitI18NUtil.getString("key.common.calendar.select.up.limit", new Object[]{calendarData.multiSelectedLimitNumber, calendarData.multiSelectedLimitNumber}));
                return;
            }

            calendarData.changeMultiData(dayEntity);
            notifyDataSetChanged();
            if (this.calendarListener != null) {
                calendarListener.onSelectedMultiDate(view, dayEntity);
            }
            if (view != null) {
                view.sendAccessibilityEvent(8);
            }
        } else if (calendarData.type == 4 && dayEntity != null) {
            calendarData.changeOneWayData(dayEntity);
            notifyDataSetChanged();
            if (this.calendarListener != null) {
                calendarListener.onSelectedOneWayDate(view, dayEntity);

            }
            if (view != null) {
                view.sendAccessibilityEvent(8);
            }
        } else if (calendarData.type == 1 || calendarData.type == 3) {
            handleClickEvent(true, view, dayEntity);

        } else if (calendarData.type == 2) {
            handleClickEvent(calendarData.departDate == null, view, dayEntity);

        }
    }

    /**
     * True only when same-day selection is off and the tapped day's date equals the other end's
     * date; a null other end or null date never blocks. Example: depart on the 10th with
     * canSelectSameDay false, tapping the 10th as return gives true and the tap is dropped.
     */
    private boolean cannotSelectSameDay(CTDayEntity currDayEntity, CTDayEntity lastSelectDay) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{currDayEntity, lastSelectDay}, this, changeQuickRedirect, false, 6785, new Class[]{CTDayEntity.class, CTDayEntity.class});
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return !calendarData.canSelectSameDay && (lastSelectDay != null && currDayEntity._date != null && currDayEntity._date.isEqual(lastSelectDay._date));
    }

    /**
     * Clears the manager's day first, then sets either the depart date or a checked return date.
     * isSimulateClick is reset only when the method runs to its end, not on its early returns.
     */
    private void handleClickEvent(boolean selectedDepart, View view, CTDayEntity dayEntity) {
        if (PatchProxy.proxy(new Object[]{selectedDepart ? (byte) 1 : (byte) 0, view, dayEntity}, this, changeQuickRedirect, false, 6786, new Class[]{boolean.class, View.class, CTDayEntity.class}).isSupported) {
            return;
        }
        if (dayEntity == null) return;
        IBUCalendarManager.getInstance().clearDay();

        if (selectedDepart) {
            // In early-morning mode, any tap other than a simulated tap on today turns off the
            // morning period and same-day selection before the depart date is set; a simulated tap
            // on today keeps the current isMorningPeriod.
            if (calendarData.isEarlyMorningMode) {
                if (!(dayEntity._isToday && dayEntity.isSimulateClick)) {
                    calendarData.isMorningPeriod = false;
                    calendarData.canSelectSameDay = false;
                }

                handleSelectDepartDate(view, dayEntity, calendarData.isMorningPeriod);
            } else {
                handleSelectDepartDate(view, dayEntity, false);
            }

        } else {
            // The tapped day is checked against the depart date, which is the other end here.
            if (cannotSelectSameDay(dayEntity, calendarData.departDate)) {
                return;
            }

            // The listener's pre-check can veto the pair of depart date and tapped day; with no
            // listener the return date is accepted. A veto also ends any drag state.
            boolean showTwoSelect = !(listenerNotNull(calendarListener) && !calendarListener.onSelectedDatePreCheck(calendarData.departDate == null ? null : calendarData.departDate._date, dayEntity._date));
            if (!showTwoSelect) {
                clearScrollState();
                return;
            }

            this.calendarData.changeReturnData(dayEntity);
            notifyDataSetChanged();
            // The manager gets both ends and the drag flag, so it matches what the adapter
            // redraws.
            IBUCalendarManager.getInstance().setStartEndDay(calendarData.departDate, calendarData.returnDate);
            IBUCalendarManager.getInstance().setSupportDrag(calendarData.supportDrag);
            if (listenerNotNull(calendarListener)) {
                calendarListener.onSelectedReturnDate(null, view, dayEntity);
            }
            if (view != null) {
                view.sendAccessibilityEvent(8);
            }
        }

        dayEntity.isSimulateClick = false;
    }

    /**
     * The listener hears of the depart date before changeDepartData updates calendarData, so it
     * still sees the previous selection. In early-morning mode a morning depart lets the return
     * fall on the same day. Type becomes 2 so the next tap picks the return date.
     */
    private void handleSelectDepartDate(View view, CTDayEntity dayEntity, Boolean morningFlag) {
        if (PatchProxy.proxy(new Object[]{view, dayEntity, morningFlag}, this, changeQuickRedirect, false, 6788, new Class[]{View.class, CTDayEntity.class, Boolean.class}).isSupported) {
            return;
        }
        calendarData.isMorningPeriod = morningFlag;

        if (listenerNotNull(calendarListener)) {
            calendarListener.onSelectedDepartDate(view, null, dayEntity);
        }

        this.calendarData.changeDepartData(dayEntity);
        IBUCalendarManager.getInstance().setStartEndDay(calendarData.departDate, calendarData.returnDate);
        IBUCalendarManager.getInstance().setSupportDrag(calendarData.supportDrag);

        if (calendarData.isEarlyMorningMode) {
            calendarData.canSelectSameDay = morningFlag;
        }

        notifyDataSetChanged();
        calendarData.type = 2;

        // Announce that the end date has not been selected yet
        if (view != null) {
            view.sendAccessibilityEvent(8);
            // Reads out the localized text formatted with the day's dateString.
            view.announceForAccessibility(String.format(TripKitI18NUtil.getString("key.eaa.calendar.not.selected.enddate", new Object[0]), dayEntity.dateString));
        }
    }

    /**
     * Overwrites the mode; depart selection and a drag that crosses the other end also set it, to
     * 2.
     */
    public void setSelectType(int type) {
        this.calendarData.type = type;
    }

    /**
     * Event coordinates are relative to this view, so adding rootRect's left and top makes them
     * screen coordinates comparable with the cells' global rects. Example: view top at 200 and
     * touch y 50 gives y 250. With no data or no drag support, the list handles the event
     * normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 6790, new Class[]{MotionEvent.class});
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        this.getGlobalVisibleRect(rootRect);
        if (calendarData == null || !calendarData.supportDrag) {
            return super.dispatchTouchEvent(ev);
        }
        int x = (int) (ev.getX() + rootRect.left);
        int y = (int) (ev.getY() + rootRect.top);

        if (moveOutside(ev, x, y)) {
            return true;
        }

        // A down is consumed only when type is not 4, both ends are set and the touch hits a
        // selected, depart or return cell; getSelectedView also arms the drag flags as a side
        // effect.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //Dragging is only allowed if the start date and end date selected;
            if (isRoundSelect() && canDrag() && getSelectedView(this, x, y) != null) {
                return true;
            }
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Clears the highlight on the previous cell and only moves the date once the finger
            // has left that cell.
            if (startViewScroll || endViewScroll) {
                if (moveView != null) {
                    if (moveView instanceof CTDayView) {
                        ((CTDayView) moveView).clearForeground();
                    }
                    moveView.getGlobalVisibleRect(childRect);
                    if (!childRect.contains(x, y)) {
                        handleMoveEvent(x, y);
                    }
                } else {
                    handleMoveEvent(x, y);
                }
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Lifting or cancelling ends the drag and the event is consumed.
            if (startViewScroll || endViewScroll) {
                clearScrollState();
                return true;
            }
        }


        // While a drag is armed every event is consumed, so the list does not scroll under the
        // finger.
        if (startViewScroll || endViewScroll) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Ends drag mode; used on finger up or cancel, on a pre-check veto and when a drag crosses the
     * other end.
     */
    public void clearScrollState() {
        startViewScroll = false;
        endViewScroll = false;
    }

    /**
     * During a drag move, trims rootRect's bottom by CalendarEnsureView's button and tip heights,
     * reports the current time to outsideTouchEvent when the point falls outside and consumes the
     * event. rootRect is refreshed on each dispatch, so the trim does not add up. Example: bottom
     * 1800, button 150, tip 50 leaves 1600, so y 1650 counts as outside.
     */
    private boolean moveOutside(MotionEvent ev, int x, int y) {
        Object[] args = {ev, new Integer(x), new Integer(y)};
        ChangeQuickRedirect changeQuickRedirect = CalendarView.changeQuickRedirect;
        Class[] argsClass = {MotionEvent.class, int.class, int.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 6791, argsClass);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        if (startViewScroll || endViewScroll) {
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                rootRect.bottom = rootRect.bottom - CalendarEnsureView.BUTTON_HEIGHT - CalendarEnsureView.TIP_HEIGHT;
                if (!rootRect.contains(x, y)) {
                    if (outsideTouchEvent != null) {
                        outsideTouchEvent.onTouchOutside(System.currentTimeMillis());
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Finds the cell under the finger and ignores missing, disabled or hidden cells; the cast
     * holds because getViewByMotionEvent returns only CTDayView or null. When depart equals
     * return, the cell's position picks the end: before it moves depart, otherwise return, and the
     * flags switch to match. Otherwise the armed flag decides.
     */
    private void handleMoveEvent(int x, int y) {
        if (PatchProxy.proxy(new Object[]{new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, 6792, new Class[]{Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        CTDayView childView = (CTDayView) getViewByMotionEvent(this, x, y);
        if (childView != null && childView.getDay() != null && !childView.getDay()._unable && childView.getVisibility() == View.VISIBLE) {
            moveView = childView;
            if (calendarData.departDate != null && calendarData.departDate.equals(calendarData.returnDate)) {
                if (childView.getDay().isBefore(calendarData.departDate)) {
                    startViewScroll = true;
                    endViewScroll = false;
                    handleMoveEvent(true, childView, childView.getDay());
                } else {
                    endViewScroll = true;
                    startViewScroll = false;
                    handleMoveEvent(false, childView, childView.getDay());
                }
            } else {
                if (startViewScroll) {
                    handleMoveEvent(true, childView, childView.getDay());
                } else {
                    handleMoveEvent(false, childView, childView.getDay());
                }
            }
        }
    }

    /**
     * Applies a dragged date. Both ends are read directly; a drag only starts once canDrag has
     * seen both set. If the dragged depart passes the return, or the dragged return falls before
     * the depart, the drag stops and type goes back to 2 before the date is applied. A depart drag
     * reports through onMoveDepartDate, a return drag through onSelectedReturnDate, as a tap does.
     */
    private void handleMoveEvent(boolean isDepart, View view, CTDayEntity dayEntity) {
        if (PatchProxy.proxy(new Object[]{isDepart ? (byte) 1 : (byte) 0, view, dayEntity}, this, changeQuickRedirect, false, 6789, new Class[]{boolean.class, View.class, CTDayEntity.class}).isSupported) {
            return;
        }
        if (dayEntity == null) return;

        IBUCalendarManager.getInstance().clearDay();
        if (isDepart) {
            if (cannotSelectSameDay(dayEntity, calendarData.returnDate)) {
                return;
            }

            if (listenerNotNull(this.calendarListener) && !calendarListener.onSelectedDatePreCheck(dayEntity._date, calendarData.returnDate._date)) {
                clearScrollState();
                return;
            }

            // means if dragging start date will cover the end date
            if (calendarData.returnDate.isBefore(dayEntity)) {
                clearScrollState();
                calendarData.type = 2;
            }

            calendarData.changeDepartData(dayEntity);
            IBUCalendarManager.getInstance().setStartEndDay(calendarData.departDate, calendarData.returnDate);
            IBUCalendarManager.getInstance().setSupportDrag(calendarData.supportDrag);

            notifyDataSetChanged();

            if (listenerNotNull(calendarListener)) {
                calendarListener.onMoveDepartDate(null, view, dayEntity);
            }
        } else {
            if (cannotSelectSameDay(dayEntity, calendarData.departDate)) {
                return;
            }

            if (listenerNotNull(this.calendarListener) && !calendarListener.onSelectedDatePreCheck(calendarData.departDate._date, dayEntity._date)) {
                clearScrollState();
                return;
            }
            if (dayEntity.isBefore(calendarData.departDate)) {
                clearScrollState();
                calendarData.type = 2;
            }

            calendarData.changeReturnData(dayEntity);
            IBUCalendarManager.getInstance().setStartEndDay(calendarData.departDate, calendarData.returnDate);
            IBUCalendarManager.getInstance().setSupportDrag(calendarData.supportDrag);
            notifyDataSetChanged();
            if (listenerNotNull(calendarListener)) {
                calendarListener.onSelectedReturnDate(null, view, dayEntity);
            }
        }
    }

    public boolean listenerNotNull(CalendarListener calendarListener) {
        return calendarListener != null;
    }

    /**
     * Also forwards month-attach events from the adapter to the listener passed here; each call
     * replaces the adapter's month listener.
     */
    public void setCalendarListener(CalendarListener calendarListener) {
        if (PatchProxy.proxy(new Object[]{calendarListener}, this, changeQuickRedirect, false, 6780, new Class[]{CalendarListener.class}).isSupported) {
            return;
        }
        this.calendarListener = calendarListener;
        if (calendarAdapter != null){
            calendarAdapter.setOnMonthAttachToWindowListener(new CalendarAdapter.OnMonthAttachToWindowListener() {
                @Override
                public void onMonthAttach(String month) {
                    if (PatchProxy.proxy(new Object[]{month}, this, changeQuickRedirect, false, 6798, new Class[]{String.class}).isSupported) {
                        return;
                    }
                    calendarListener.onMonthAttachToWindow(month);
                }
            });
        }
    }

    /**
     * Dragging needs both a depart and a return date.
     */
    public boolean canDrag() {
        return calendarData.departDate != null && calendarData.returnDate != null;
    }

    /**
     * Every type except 4 counts as a range selection for dragging.
     */
    public boolean isRoundSelect() {
        return calendarData.type != 4;
    }

    /**
     * Hit-tests the cell under the point and arms the drag as a side effect: a return cell sets
     * endViewScroll, otherwise a depart cell sets startViewScroll. A cell that is both depart and
     * return arms only the end. The cell is returned only if it is selected, depart or return.
     */
    public CTDayView getSelectedView(ViewGroup group, float x, float y) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{group, new Float(x), new Float(y)}, this, changeQuickRedirect, false, 6794, new Class[]{ViewGroup.class, float.class, float.class});
        if (proxyResult.isSupported) {
            return (CTDayView) proxyResult.result;
        }
        CTDayView target = null;
        View childView = getViewByMotionEvent(group, x, y);
        if (childView instanceof CTDayView) {
            CTDayView dayView = (CTDayView) childView;
            CTDayEntity day = dayView.getDay();
            if (day != null && !day._unable && dayView.getVisibility() == View.VISIBLE) {
                if (day._isReturn) {
                    endViewScroll = true;
                } else {
                    if (day._isDepart) {
                        startViewScroll = true;
                    }
                }
                if (day._isSelected || day._isReturn || day._isDepart) {
                    target = dayView;
                }
            }
        }
        return target;
    }

    /**
     * Depth-first search through child view groups for the first CTDayView whose visible screen
     * bounds hold the point. CTDayView is tested before the generic group case, so a cell's own
     * children are never searched, and children that are not view groups are skipped.
     */
    private View getViewByMotionEvent(ViewGroup group, float x, float y) {
        Object[] args = {group, new Float(x), new Float(y)};
        ChangeQuickRedirect changeQuickRedirect = CalendarView.changeQuickRedirect;
        Class[] argsClass = {ViewGroup.class, float.class, float.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 6793, argsClass);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = group.getChildAt(i);
            if (childView instanceof ViewGroup) {
                if (childView instanceof CTDayView) {
                    if (pointInView(childView, x, y)) {
                        return childView;
                    }
                } else {
                    View target = getViewByMotionEvent((ViewGroup) childView, x, y);
                    if (target != null) {
                        return target;
                    }
                }
            }
        }
        return null;
    }

    /**
     * False when the view has no visible part on screen; writes into the shared childRect.
     */
    public boolean pointInView(View view, float x, float y) {
        Object[] params = {view, new Float(x), new Float(y)};
        ChangeQuickRedirect changeQuickRedirect = CalendarView.changeQuickRedirect;
        Class[] argsClass = {View.class, float.class, float.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(params, this, changeQuickRedirect, false, 6795, argsClass);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return view.getGlobalVisibleRect(childRect) && childRect.contains((int) x, (int) y);
    }

    /**
     * Fills the reused dialog with the title and period texts from calendarData. The morning
     * choice sets the depart date with the morning flag on, which allows a same-day return in
     * early-morning mode; the normal choice passes false. The dialog is dismissed before the date
     * is applied, and its width matches the parent.
     */
    public void showMorningSelectDialog(View clickView, CTDayEntity dayEntity) {
        if (PatchProxy.proxy(new Object[]{clickView, dayEntity}, this, changeQuickRedirect, false, 6787, new Class[]{View.class, CTDayEntity.class}).isSupported) {
            return;
        }
        if (dialog == null) {
            return;
        }
        dialog.setContentView(R.layout.ibu_baseview_calendar_morning_room_dialog);

        I18nTextView tvTitle = (I18nTextView) dialog.findViewById(R.id.calendar_morning_dialog_title);
        I18nTextView tvMorningTime = (I18nTextView) dialog.findViewById(R.id.calendar_morning_dialog_morning_time);
        I18nTextView tvNormalTime = (I18nTextView) dialog.findViewById(R.id.calendar_morning_dialog_normal_time);

        tvMorningTime.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        tvNormalTime.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);

        tvTitle.setText(calendarData.periodDialogTitle);
        tvMorningTime.setText(calendarData.morningPeriodString);
        tvNormalTime.setText(calendarData.normalPeriodString);

        tvMorningTime.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{clickView, dayEntity, view}, this, changeQuickRedirect, false, 6797, new Class[]{View.class, CTDayEntity.class, View.class}).isSupported) {
                return;
            }
            dialog.dismiss();

            handleSelectDepartDate(clickView, dayEntity, true);
        });

        tvNormalTime.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{clickView, dayEntity, view}, this, changeQuickRedirect, false, 6796, new Class[]{View.class, CTDayEntity.class, View.class}).isSupported) {
                return;
            }
            dialog.dismiss();

            handleSelectDepartDate(clickView, dayEntity, false);
        });

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public void setOutsideTouchEvent(OutsideTouchEvent outsideTouchEvent) {
        this.outsideTouchEvent = outsideTouchEvent;
    }

    /**
     * Receives System.currentTimeMillis() at the moment a drag leaves the trimmed list area.
     */
    public interface OutsideTouchEvent {
        void onTouchOutside(long time);
    }
}
