/*
 * Process-wide holder for state that the calendar popup's parts share: the incoming start and end
 * day, the boundary-drag flag, today's day view and entity, the popup wrapper with its show flag
 * and bubble model, a bubble model set from the CRN layer, and a pending-scroll flag. Callers
 * reach the single lazily created instance through getInstance, write state with the setters and
 * read it back with the getters. Values persist across uses until clearDay or
 * clearTodayAndReturnDay resets them. showLeftFling and showRightFling combine the drag flag with
 * the stored range to decide whether a day is a range boundary.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.baseview.widget.calendar.itemview.CTBaseDayView;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CTDayEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IBUCalendarManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * volatile is needed for the double-checked locking in getInstance, so that other threads see
     * a fully constructed instance once the reference is non-null.
     */
    private static volatile IBUCalendarManager ibuCalendarManager;

    private IBUCalendarManager() {
    }

    public static IBUCalendarManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6846, new Class[0]);
        if (result.isSupported) {
            return (IBUCalendarManager) result.result;
        }
        // The outer check skips locking after the first creation. The inner check under the class
        // lock stops two threads that both saw null from each creating an instance.
        if (ibuCalendarManager == null) {
            synchronized (IBUCalendarManager.class) {
                if (ibuCalendarManager == null) {
                    ibuCalendarManager = new IBUCalendarManager();
                }
            }
        }
        return ibuCalendarManager;
    }

    //关于外部进来的开始日期和结束日期
    @Nullable
    private CTDayEntity startDay;
    @Nullable
    private CTDayEntity endDay;

    //是否支持边界拖拽的标志位
    private boolean supportDrag;

    //今天的日期视图和日期实体的维护
    private CTBaseDayView todayDayView = null;
    private CTDayEntity ctDayEntity = null;

    //日历弹框的展示信息
    private CalendarViewWrapper calendarWithHeadView;
    private boolean showStatus = false;
    private CalendarSelector.CalendarBubbleModel<String> tuple = null;


    //CRN层设置的提示信息
    private CalendarSelector.CalendarBubbleModel<String> crnTuple = null;

    //需要滚动但尚未滚动结束的标识
    private boolean needScrollButNotScrollEnd = false;

    /**
     * After this runs, showLeftFling and showRightFling return false for every day until
     * setStartEndDay stores a new pair, because equals(null) is false under the equals contract.
     */
    public void clearDay() {
        this.startDay = null;
        this.endDay = null;
    }

    /**
     * Clears only today's entity, today's view and the popup wrapper. showStatus and tuple keep
     * their last values until setInitPopUpInfo is called again.
     */
    public void clearTodayAndReturnDay() {
        this.ctDayEntity = null;
        this.todayDayView = null;
        this.calendarWithHeadView = null;
    }


    public CalendarSelector.CalendarBubbleModel<String> getCRNTuple() {
        return crnTuple;
    }

    public CalendarViewWrapper getCalendarWithHeadView() {
        return calendarWithHeadView;
    }

    @Nullable
    public CTDayEntity getEndDay() {
        return endDay;
    }

    public boolean getNeedScrollButNotScrollEnd() {
        return needScrollButNotScrollEnd;
    }

    public boolean getShowStatus() {
        return showStatus;
    }

    @Nullable
    public CTDayEntity getStartDay() {
        return startDay;
    }

    public CTDayEntity getTodayDayEntity() {
        return ctDayEntity;
    }

    public CTBaseDayView getTodayDayView() {
        return todayDayView;
    }

    public CalendarSelector.CalendarBubbleModel<String> getTuple() {
        return tuple;
    }

    /**
     * Each call builds a new bubble model that replaces the previous one.
     */
    public void setCRNTuple(String title, String bubbleTip) {
        if (PatchProxy.proxy(new Object[]{title, bubbleTip}, this, changeQuickRedirect, false, 6849, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        crnTuple = new CalendarSelector.CalendarBubbleModel<>(title, bubbleTip);
    }

    /**
     * All three popup values are replaced together, so passing null for the wrapper or the tuple
     * clears it.
     */
    public void setInitPopUpInfo(boolean showStatus, CalendarViewWrapper calendarWithHeadView, CalendarSelector.CalendarBubbleModel<String> tuple) {
        this.calendarWithHeadView = calendarWithHeadView;
        this.showStatus = showStatus;
        this.tuple = tuple;
    }

    public void setNeedScrollButNotScrollEnd(boolean flag) {
        this.needScrollButNotScrollEnd = flag;
    }

    //只有开始和结束日期都不为空时才更新
    public void setStartEndDay(CTDayEntity startDay, CTDayEntity endDay) {
        // Partial input is ignored as a whole, so the previous pair stays in place; a pair is
        // never half-updated.
        if (startDay == null || endDay == null) return;
        this.startDay = startDay;
        this.endDay = endDay;
    }

    public void setSupportDrag(boolean flag) {
        this.supportDrag = flag;
    }

    public void setTodayDayEntity(CTDayEntity ctDayEntity) {
        this.ctDayEntity = ctDayEntity;
    }


    public void setTodayDayView(CTBaseDayView todayDayView) {
        this.todayDayView = todayDayView;
    }

    //关于区间的Fling的布局
    public boolean showLeftFling(CTDayEntity ctDayEntity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ctDayEntity}, this, changeQuickRedirect, false, 6847, new Class[]{CTDayEntity.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The result is true only when dragging is enabled and the day equals the stored start day
        // under CTDayEntity.equals.
        if (!this.supportDrag) return false;
        if (ctDayEntity == null) return false;
        return ctDayEntity.equals(getStartDay());
    }

    public boolean showRightFling(CTDayEntity ctDayEntity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ctDayEntity}, this, changeQuickRedirect, false, 6848, new Class[]{CTDayEntity.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Mirrors showLeftFling, but matches against the stored end day.
        if (!this.supportDrag) return false;
        if (ctDayEntity == null) return false;
        return ctDayEntity.equals(getEndDay());
    }
}
