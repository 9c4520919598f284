/*
 * Turns calendar state into trace models and sends each one to UbtUtil.trace under its own event
 * name. The parse helpers map booleans and raw indexes onto the 1-based codes that the trace
 * models carry. traceCreate(CalendarData) builds an input model and a create model from the
 * selector data and then calls the model overload. getLastPageid resolves the page id, falling
 * back to the page below the last activity on the stack when none is given.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar.model;

import android.app.Activity;
import android.text.TextUtils;

import com.ctrip.ibu.framework.baseview.widget.calendar.CalendarSelector;
import com.ctrip.ibu.framework.common.trace.entity.PVPair;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.framework.common.view.activity.base.AbsActivityV3;
import com.ctrip.ibu.framework.common.view.activity.base.IBUCRNBaseActivity;
import com.ctrip.ibu.framework.common.view.activity.base.IBUCRNBaseActivityV2;
import com.ctrip.ibu.utility.ActivityStack;
import com.ctrip.ibu.utility.CRNPageStack;
import com.ctrip.ibu.utility.ListUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class CalendarTraceUtil {

    //模式，1=基础日历 2=带时间的基础日历
    public static final int MODE_BASIC_CALENDAR = 1;
    public static final int MODE_BASIC_CALENDAR_TIME = 2;
    //类型，1=单日期日历 2=双日期日历
    public static final int TYPE_SINGLE_CALENDAR = 1;
    public static final int TYPE_TWO_CALENDAR = 2;
    //选择日历，1=头部选中第一个日历 2=头部选中第二个日历
    public static final int TYPE_TWO_CALENDAR_FIRST = 1;
    public static final int TYPE_TWO_CALENDAR_SECOND = 2;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int parseSelectionType(boolean single) {
        // true becomes 0 and false becomes 1, so after the +1 a single calendar gives 1 and a
        // double calendar gives 2.
        return parseSelectionType(single ? 0 : 1);
    }

    public static int parseSelectionType(int type) {
        // Shifts a 0-based type to the 1-based trace code, e.g. 0 to 1; any int is accepted
        // without a range check.
        return type + 1;
    }

    /**
     * A single calendar always gives 1. Otherwise fuzzyMode 0 gives the first header (1) and any
     * other value, e.g. 1 or 5, gives the second (2).
     */
    public static int parseCurrentSelectedType(boolean single, int fuzzyMode) {
        if (single) {
            return TYPE_SINGLE_CALENDAR;
        } else {
            return fuzzyMode == 0 ? TYPE_TWO_CALENDAR_FIRST : TYPE_TWO_CALENDAR_SECOND;
        }
    }

    public static int parseTraceMode(boolean isSupportTime) {
        // With time support this gives mode 2, otherwise mode 1.
        return isSupportTime ? MODE_BASIC_CALENDAR_TIME : MODE_BASIC_CALENDAR;
    }

    public static void traceCreate(CalendarTraceCreateModel calendarTraceCreateModel) {
        if (PatchProxy.proxy(new Object[]{calendarTraceCreateModel}, null, changeQuickRedirect, true, 7065,
                new Class[]{CalendarTraceCreateModel.class}).isSupported) {
            return;
        }

        UbtUtil.trace("ibu_pub_app_calendar_browse", calendarTraceCreateModel.toMap());
    }

    public static void traceCreate(CalendarSelector.CalendarData calendarData) {
        if (PatchProxy.proxy(new Object[]{calendarData}, null, changeQuickRedirect, true, 7066,
                new Class[]{CalendarSelector.CalendarData.class}).isSupported) {
            return;
        }

        // Only the presence of dayConfig is recorded, as a boolean, not the config itself.
        CalendarTraceCreateModel.InputDataModel dataModel = new CalendarTraceCreateModel.InputDataModel(
                calendarData.fromDate, calendarData.toDate, calendarData.tipList,
                calendarData.dayConfig != null, calendarData.supportDrag,
                calendarData.configuration.confirmStyle, calendarData.autoShowDatePicker, calendarData.fuzzyMode);
        int selectionType = parseSelectionType(calendarData.configuration.isSingle());
        // The selector's currentSelectedType is passed as the second argument, so 0 maps to the
        // first header and any other value to the second.
        int currentSelectedType = parseCurrentSelectedType(calendarData.configuration.isSingle(), calendarData.currentSelectedType);
        // The page id is resolved through getLastPageid, so an empty id is replaced by one taken
        // from the activity stack.
        traceCreate(new CalendarTraceCreateModel(
                getLastPageid(calendarData.pageId), parseTraceMode(calendarData.supportTime),
                selectionType, currentSelectedType, dataModel));
    }

    public static void traceConfirm(CalendarTraceConfirmModel calendarTraceConfirmModel) {
        if (PatchProxy.proxy(new Object[]{calendarTraceConfirmModel}, null, changeQuickRedirect, true, 7067,
                new Class[]{CalendarTraceConfirmModel.class}).isSupported) {
            return;
        }

        // Writes into the caller's model: 1 stays 1 and every other value, e.g. 0 or 3, becomes 2.
        calendarTraceConfirmModel.type = calendarTraceConfirmModel.type == 1 ? 1 : 2;
        UbtUtil.trace("ibu_pub_app_calendar_confirm_action", calendarTraceConfirmModel.toMap());
    }

    public static void traceClose(CalendarTraceCloseModel calendarTraceCloseModel) {
        if (PatchProxy.proxy(new Object[]{calendarTraceCloseModel}, null, changeQuickRedirect, true, 7068,
                new Class[]{CalendarTraceCloseModel.class}).isSupported) {
            return;
        }

        // Normalizes the type the same way as traceConfirm before tracing, mutating the passed
        // model.
        calendarTraceCloseModel.type = calendarTraceCloseModel.type == 1 ? 1 : 2;
        UbtUtil.trace("ibu_pub_app_calendar_close_action", calendarTraceCloseModel.toMap());
    }

    public static void traceHeader(CalendarTraceHeaderClickModel calendarTraceHeaderClickModel) {
        if (PatchProxy.proxy(new Object[]{calendarTraceHeaderClickModel}, null, changeQuickRedirect, true, 7069,
                new Class[]{CalendarTraceHeaderClickModel.class}).isSupported) {
            return;
        }

        UbtUtil.trace("ibu_pub_app_calendar_datedisplay_action", calendarTraceHeaderClickModel.toMap());
    }

    public static void traceHeaderTime(CalendarTraceHeaderTimeClickModel calendarTraceHeaderTimeClickModel) {
        if (PatchProxy.proxy(new Object[]{calendarTraceHeaderTimeClickModel}, null, changeQuickRedirect, true, 7070,
                new Class[]{CalendarTraceHeaderTimeClickModel.class}).isSupported) {
            return;
        }

        UbtUtil.trace("ibu_pub_app_calendar_timedisplay_action", calendarTraceHeaderTimeClickModel.toMap());
    }

    public static void traceTab(CalendarTraceTabModel calendarTraceTabModel) {
        if (PatchProxy.proxy(new Object[]{calendarTraceTabModel}, null, changeQuickRedirect, true, 7071,
                new Class[]{CalendarTraceTabModel.class}).isSupported) {
            return;
        }

        UbtUtil.trace("ibu_pub_app_calendar_tabswitch_action", calendarTraceTabModel.toMap());
    }

    /**
     * A non-empty pageId is returned unchanged; otherwise the id is taken from the activity just
     * below the last one on the stack, and the method returns an empty string whenever it cannot
     * tell.
     */
    public static String getLastPageid(String pageId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pageId}, null, changeQuickRedirect, true, 7072,
                new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }

        if (!TextUtils.isEmpty(pageId)) {
            return pageId;
        }
        try {
            List<Activity> list = ActivityStack.getActivities();
            //至少有两个页面
            if (ListUtil.isNullOrEmpty(list) || list.size() == 1) {
                return "";
            }
            //前一个页面
            Activity preContext = list.get(list.size() - 2);
            if (preContext instanceof IBUCRNBaseActivity
                    || preContext instanceof IBUCRNBaseActivityV2) {
                // A React Native host activity is named by the top CRN page; "crn" is returned
                // when that stack is empty.
                if (CRNPageStack.getTopCRNPage() == null) {
                    return "crn";
                }
                return CRNPageStack.getTopCRNPage().pageId;
            } else if (preContext instanceof AbsActivityV3) {
                // A native page gives its PV page id, and falls back to its local class name when
                // there is no pair or the id is empty.
                PVPair pvPair = ((AbsActivityV3) preContext).getPVPair();
                if (pvPair != null && !TextUtils.isEmpty(pvPair.getPageID())) {
                    return pvPair.getPageID();
                }
                return preContext.getLocalClassName();
            }
        } catch (Throwable e) {

        }
        // Also reached when the previous activity is none of the checked types.
        return "";
    }
}
