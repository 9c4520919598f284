/*
 * Opens a date or date-range picker screen through the app Router and reports the result back
 * through callbacks. Callers fill a CalendarData, whose fields map to JSON keys through Gson
 * annotations. select flattens that object into a Bundle, drops malformed tab, flexible-date and
 * bottom-date lists, picks a full-screen or page-sheet activity and routes to it. selectByJson
 * instead sends the whole object as one JSON string to a composite activity. In both paths a null
 * result Bundle becomes onCancel and any other result becomes onSelect. The wider select overloads
 * first run the basic select and then register extra callbacks on the CalendarEvent singleton,
 * while refresh pushes new day configuration over the message hub.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.baseview.widget.calendar.fuzzy.FuzzyCalendarModel;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CTConfigDayEntity;
import com.ctrip.ibu.framework.router.IRouterCallBack;
import com.ctrip.ibu.framework.router.Router;
import com.ctrip.ibu.framework.util.TripKitI18NUtil;
import com.ctrip.ibu.utility.JsonUtil;
import com.ctrip.ibu.utility.ListUtil;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import messagehub.MessageHubCounter;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class CalendarSelector {

    /**
     * Every static method here first passes this to PatchProxy.proxy, and it returns at once
     * without running its own body when the proxy result is marked supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Request model for the picker. The field defaults apply to any instance built through its
     * constructor. select reads this object and also writes back into it: it merges the same-day
     * and drag flags into configuration, fills in a missing morningRoomInfo, and may shorten
     * defaultMultiSelectedDateList. Callers that reuse an instance will see those changes.
     */
    public static class CalendarData implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Resolved through TripKitI18NUtil when the instance is created, so it reflects the
         * language active at that moment. select sends it under "calendarTitle".
         */
        @Expose
        @SerializedName("title")
        public String title = TripKitI18NUtil.getString(R.string.key_common_calendar_choose_date_tilte);

        @Expose
        @SerializedName("fromDate")
        public String fromDate;

        @Expose
        @SerializedName("toDate")
        public String toDate;

        /**
         * When this is null, neither "min" nor "max" goes into the Bundle. When it is set, both
         * values are copied unchanged.
         */
        @Expose
        @SerializedName("dateSelectRange")
        public DateSelectRange dateSelectRange;

        /**
         * select passes this through fitRealType before sending it, so the default 0 reaches the
         * calendar screen as 1.
         */
        @Expose
        @SerializedName("currentSelectedType")
        public int currentSelectedType;

        /**
         * When configuration is present, this flag can only narrow the choice. false here forces
         * configuration.canSelectSameDay to false, while true leaves the configuration value
         * alone. Example: here true and configuration false sends false.
         */
        @Expose
        @SerializedName("canSelectSameDay")
        public boolean canSelectSameDay = true;

        /**
         * When configuration is present, this flag can only widen the choice. true here forces
         * configuration.supportDrag to true. Example: here false and configuration true still
         * sends true.
         */
        @Expose
        @SerializedName("supportDrag")
        public boolean supportDrag = false;

        @Expose
        @SerializedName("todayDate")
        public String todayDate;

        /**
         * This is a boxed Boolean that select unboxes through putBoolean, so it must not be null
         * when select runs.
         */
        @Expose
        @SerializedName("isMorningRoom")
        public Boolean isMorningRoom = false;

        @Expose
        @SerializedName("rangeStartDate")
        public String rangeStartDate;                    // 关联的选中的日期

        @Expose
        @SerializedName("rangeEndDate")
        public String rangeEndDate;                      // 关联的checkOutDate

        /**
         * select copies it into a fresh list sent as "tipList". When it is null or empty the
         * deprecated tips are used instead. When both are empty, an empty list is still sent.
         */
        @Expose
        @SerializedName("tipList")
        public ArrayList<String> tipList;                          // 下面展示的价格日历的list

        /**
         * When this is null, select sends only the top-level canSelectSameDay and supportDrag. It
         * then skips every key that depends on the configuration: ensureType, headType,
         * showHoliday, tipAlignment, bubbleDuration, isAnyDate, the bottom configs, the festival
         * and day-number options, and the multi-date keys.
         */
        @Expose
        @SerializedName("configuration")
        public Configuration configuration;

        @Expose
        @SerializedName("dayConfig")
        public ArrayList<CTConfigDayEntity> dayConfig;

        @Expose
        @SerializedName("anchorDate")
        public String anchorDate;                        // 滚动锚定的逻辑， 传递了这个， 就优先以此时间为主， 否则通过checkInDate，和checkOutDate来判断

        @Expose
        @SerializedName("localStart")
        public String localStart;                        // 本地的起始时间

        @Expose
        @SerializedName("localEnd")
        public String localEnd;                          // 本地的终止时间

        /**
         * select replaces a null value with a new MorningRoomInfo built from resource strings, and
         * the caller's object keeps that instance afterwards.
         */
        @Expose
        @SerializedName("morningRoomInfo")
        public MorningRoomInfo morningRoomInfo;

        @Expose
        @SerializedName("fromDatePlaceHolder")
        public String fromDatePlaceHolder;

        @Expose
        @SerializedName("toDatePlaceHolder")
        public String toDatePlaceHolder;

        @Expose
        @SerializedName("biztype")
        public String biztype;                           //打点

        @Expose
        @SerializedName("tipColor")
        public int tipColor;                             // 下面文字展示的颜色, Color.RED

        @Expose
        @SerializedName("tipAlignment")
        public int tipAlignment = TipAlignment.left;     // 下面文字展示的位置是左对齐还是居中对齐, 0:左对齐, 1:居中对齐

        @Expose
        @SerializedName("isCRNBubbleOn")
        public boolean isCRNBubbleOn = false;      // 是否走crn那边的逻辑，默认为false

        /**
         * Only the exact string "pageSheet" switches to CalendarPageSheetActivity, and that choice
         * also drops the flexible-date, top-tab and bottom-config lists. Any other value,
         * including null, opens CalendarActivity.
         */
        @Expose
        @SerializedName("presentationStyle")
        public String presentationStyle = "fullScreen";    // 展示方式，是页面级弹出还是半屏弹出。 取值:fullScreen or pageSheet， 默认fullScreen

        @Expose
        @SerializedName("pageId")
        public String pageId;        // pageId， 打点用

        @Expose
        @SerializedName("earlyMorningCheckInTip")
        public String earlyMorningCheckInTip = "";   // 入住 凌晨气泡

        @Expose
        @SerializedName("earlyMorningCheckOutTip")
        public String earlyMorningCheckOutTip = "";    // 离店 凌晨气泡

        @Expose
        @SerializedName("supportTime")
        public boolean supportTime;                             // 是否支持选择时间

        /**
         * Sent as "timeInterval", together with supportTime and datePickerTitle, only when
         * isAnyDate is false.
         */
        @Expose
        @SerializedName("datePickerTimeInterval")
        public int datePickerTimeInterval = 5;                  //时间间隔

        @Expose
        @SerializedName("datePickerTitle")
        public String datePickerTitle = "";                     //底部时间选择弹框标题

        /**
         * Sent as a boolean through isAutoShowDataPicker, so only 1 turns it on.
         */
        @Expose
        @SerializedName("autoShowDatePicker")
        public int autoShowDatePicker = 1;                              //是否自动弹出时间选择器，1打开，0关闭

        /**
         * Unlike autoShowDatePicker, select sends this as the raw int under
         * "SHOW_DATA_PICKER_EACH_TAP". A receiver therefore sees, say, 2 unchanged, while
         * isShouldShowDatePickerEachTap would read 2 as off.
         */
        @Expose
        @SerializedName("shouldShowDatePickerEachTap")
        public int shouldShowDatePickerEachTap = 1;                              // 是否在点击选择时间时把时间选择器弹出，默认是true

        @Expose
        @SerializedName("extData")
        public String extData;

        @Expose
        @SerializedName("priceSwitch")
        public boolean priceSwitch = false;

        @Expose
        @SerializedName("showPrice")
        public boolean showPrice = true; // 是否展示日历上的价格

        /**
         * Sent only when tabs holds exactly two entries, each with a non-empty tabName, the second
         * also with a non-empty crnUrl, and selectedIndex is 0 or 1. Otherwise no top-tab data
         * goes into the Bundle.
         */
        @Expose
        @SerializedName("topTabConfig")
        public TopTabConfig topTabConfig;

        public static class TopTabConfig implements Serializable{
            @Expose
            @SerializedName("selectedIndex")
            public int selectedIndex = 0;      // 默认选中index（默认为0）

            @Expose
            @SerializedName("tabs")
            public List<CalendarTopTabModel> tabs;
        }

        public static class CalendarTopTabModel implements Serializable{
            public static ChangeQuickRedirect changeQuickRedirect;
            @Expose
            @SerializedName("tabName")
            public String tabName;  // Tab名称

            @Nullable
            @Expose
            @SerializedName("crnUrl")
            public String crnUrl;   // 加载CRN 相关, 模糊情况下: crnUrl：CRN url，执行CRN相关逻辑, 如果不传，则表示直接使用下面fuzzyModel的日历

            /**
             * Builds a brace-wrapped text of tabName and crnUrl, and string concatenation prints
             * the word null for a missing value.
             */
            @Override
            public @NonNull String toString() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6748, new Class[0]);
                if (result.isSupported) {
                    return (String) result.result;
                }
                return "{tabName:" + this.tabName + ", crnUrl:" + this.crnUrl + " }";
            }
        }

        @Expose
        @SerializedName("fuzzyMode")
        public int fuzzyMode;  // 模糊日期模式 1：模糊 + 精准 都有  2: 只有模糊日期 3: 模糊日期不开启

        @Expose
        @SerializedName("fuzzyModel")
        public FuzzyCalendarModel fuzzyModel;

        @Expose
        @SerializedName("fuzzyTabIndex")
        public int fuzzyTabIndex;   // 默认展示的tab 0:单日期 1:模糊日期，2:本周末，3:周，4:多日期

        /**
         * If any element is null or has an empty display, the whole list is dropped. An empty list
         * passes that check and is still sent as "flexibleItemList".
         */
        @Expose
        @SerializedName("flexibleDateModels")
        public List<FlexibleDateModel> flexibleDateModels;

        /**
         * One entry with a missing or empty display, startDate or endDate drops the whole list.
         * Otherwise select sends it only when the list is non-empty and
         * configuration.selectionStyle is 1, 3 or 5.
         */
        @Expose
        @SerializedName("bottomDateConfigModels")
        public List<BottomDateConfigModel> bottomDateConfigModels;

        /**
         * Read only as a fallback, when tipList is null or empty.
         */
        @Deprecated
        public ArrayList<String> tips;

        @Expose
        @SerializedName("isHideBottomViewForCRN")
        public boolean isHideBottomViewForCRN = false;

        @Expose
        @SerializedName("isReset")
        public boolean isReset = false;  // 是否展示重置的按钮

        @Expose
        @SerializedName("resetText")
        public String resetText;   // 重置按钮文字

        @Expose
        @SerializedName("isNext")
        public boolean isNext = false;       // 是否展示右侧下一步按钮

        // 业务方状态在可选日期范围外，且点击了不可选日期，toast提示信息
        @Expose
        @SerializedName("disableDateToast")
        public String disableDateToast = "";

        /**
         * Returns fuzzyTabIndex as is, with no range check.
         */
        public int getShowFirst() {
            return fuzzyTabIndex;
        }

        @Expose
        @SerializedName("isFestivalSelectShow")
        public boolean isFestivalSelectShow = false; // 打开/关闭多选入离店模式等配置项

        @Expose
        @SerializedName("showDayNum")
        public boolean showDayNum = false; // 时间选择器开关：是否在下方卡片展示日期天数

        @Expose
        @SerializedName("verifyFailedToast")
        public String verifyFailedToast = "";

        @Expose
        @SerializedName("timeMoreThan24Tip")
        public String timeMoreThan24Tip = "";

        @Expose
        @SerializedName("timeLessThan24Tip")
        public String timeLessThan24Tip = "";

        /**
         * true removes the three time-picker keys from the Bundle. The flag itself is sent only
         * when configuration exists and its selectionStyle is not 2.
         */
        @Expose
        @SerializedName("isAnyDate")
        public boolean isAnyDate = false;// 是否在获取不到二级所有数据的情况下直接展示全年日历

        @Expose
        @SerializedName("showTipSquare")
        public boolean showTipSquare = false;   // 是否展示tip小方块

        @Expose
        @SerializedName("confirmText")
        public String confirmText = "";    // 底部确定按钮文字

        @Expose
        @SerializedName("defaultMultiSelectedDateList")
        public ArrayList<String> defaultMultiSelectedDateList;    // 多日期选择默认选中的日期

        /**
         * A value of 0 or below means no limit. In that case the default list is not shortened and
         * "multiSelectedLimitNumber" is not sent.
         */
        @Expose
        @SerializedName("multiSelectedLimitNumber")
        public int multiSelectedLimitNumber = 0;    // 多日期选择日期数量限制(默认不限制 ,业务方自行控制)

        /**
         * Any value other than 1, such as 0, 2 or -1, counts as off.
         */
        public boolean isAutoShowDataPicker() {
            return autoShowDatePicker == 1;
        }

        public boolean isShouldShowDatePickerEachTap() {
            return shouldShowDatePickerEachTap == 1;
        }

        // 将传入的选中类型转换为日历页面使用的类型：0 -> 1，1 -> 2，其余 -> 1
        public int fitRealType(int type) {
            if (type == 0) {
                return 1;
            }
            if (type == 1) {
                return 2;
            }
            return 1;
        }

        /**
         * One entry of the flexible-date row. select checks only that display is non-empty.
         * durationDays and status pass through unchecked.
         */
        public static class FlexibleDateModel implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Expose
            @SerializedName("display")
            public String display;   // 展示的文字

            @Expose
            @SerializedName("status")
            public int status;       // 展示的状态, 0普通状态，1隐藏状态

            @Expose
            @SerializedName("durationDays")
            public int durationDays;  // 当前选项可以选择的时长


            @NonNull
            @Override
            public String toString() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6749, new Class[0]);
                if (result.isSupported) {
                    return (String) result.result;
                }
                return "{display: " + this.display + ", status: " + this.status + ", durationDays: " + this.durationDays + " }";
            }

            /**
             * Copies the three fields into a React Native WritableMap under the same names as the
             * JSON keys. A null display is stored as a null string rather than left out.
             */
            public WritableMap toWritableMap() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6750, new Class[0]);
                if (result.isSupported) {
                    return (WritableMap) result.result;
                }
                WritableMap map = Arguments.createMap();
                map.putInt("durationDays", durationDays);
                map.putString("display", display);
                map.putInt("status", status);
                return map;
            }
        }

        /**
         * select accepts a list of these only if every entry has a non-empty display, startDate
         * and endDate. It does not parse the date strings.
         */
        public static class BottomDateConfigModel implements Serializable {
            @Expose
            @SerializedName("display")
            public String display;
            @Expose
            @SerializedName("startDate")
            public String startDate;
            @Expose
            @SerializedName("endDate")
            public String endDate;
            @Expose
            @SerializedName("status")
            /* 0普通状态，1tab选中的状态配置
             */
            public int status;
        }

        /**
         * Each text is resolved from resources when the instance is created. select sends the four
         * texts as POPUP_TITLE, MORNING_ACTION_DESC, NORMAL_ACTION_DESC and CHECK_OUT_DESC.
         */
        public static class MorningRoomInfo implements Serializable {

            @Expose
            @SerializedName("popupTitle")
            public String popupTitle = TripKitI18NUtil.getString(R.string.key_common_calendar_morning_room_popup_title);

            @Expose
            @SerializedName("morningActionDesc")
            public String morningActionDesc = TripKitI18NUtil.getString(R.string.key_common_calendar_morning_room_popup_morning_action_desc);

            @Expose
            @SerializedName("normalActionDesc")
            public String normalActionDesc = TripKitI18NUtil.getString(R.string.key_common_calendar_morning_room_popup_normal_action_desc);

            @Expose
            @SerializedName("checkOutDesc")
            public String checkOutDesc = TripKitI18NUtil.getString(R.string.key_common_calendar_morning_room_check_out_desc);
        }

        /**
         * select renames several fields when sending them: confirmStyle goes as "ensureType",
         * selectionStyle as "headType" and showFestival as "showHoliday". selectionStyle also
         * decides which optional keys are sent: 1, 3 or 5 send the bottom configs and the
         * day-number options, 4 sends the multi-date keys, and 2 suppresses isAnyDate.
         */
        public static class Configuration implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Expose
            @SerializedName("confirmStyle")
            public int confirmStyle;   // 0-->disabled, 1-->enabled

            @Expose
            @SerializedName("selectionStyle")
            public int selectionStyle; // 0-->single, 1-->range

            @Expose
            @SerializedName("showFestival")
            public int showFestival = 1; // 是否展示节日, 默认展示, 0：不展示 1：展示

            @Expose
            @SerializedName("tipAlignment")
            @TipAlignment
            public int tipAlignment = TipAlignment.left; // 下面文字展示的位置在左下还是居中， 默认是在左下方

            @Expose
            @SerializedName("canSelectSameDay")
            public boolean canSelectSameDay = true;    // 是否可以选择同一天，默认true

            @Expose
            @SerializedName("supportDrag")
            public boolean supportDrag = false;  // 是否支持拖动选择，默认false

            @Expose
            @SerializedName("bubbleDuration")
            @BubbleDuration
            public int bubbleDuration = BubbleDuration.SHORT;   // 气泡时间  0：短，1：长，2：永久

            /**
             * Returns true only for selectionStyle 0. Every other value, 1 through 5 included,
             * gives false.
             */
            public boolean isSingle() {
                return selectionStyle == 0 ? true : false;
            }
        }
    }


    /**
     * select copies these limits as "min" and "max" and does not check that min is at most max.
     */
    public static class DateSelectRange implements Serializable {
        @Expose
        @SerializedName("min")
        public int min;     // 最小能选择的时长的限制

        @Expose
        @SerializedName("max")
        public int max;     // 最大能选择的时长的限制
    }

    /**
     * The constants used by both tipAlignment fields: left is 0 and middle is 1.
     */
    @IntDef({TipAlignment.left, TipAlignment.middle})
    public @interface TipAlignment {
        int left = 0;
        int middle = 1;
    }

    /**
     * The value OnCalendarClickedCallback returns for a tapped range. flag starts at 0, which is
     * LEGAL, so the two-argument constructor yields a legal bubble. Example: passing
     * CalendarBubbleType.ILLEGAL as the third argument makes isLegal return false.
     */
    public static class CalendarBubbleModel<T> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public T title;
        public T subTitle;
        public int flag = 0;

        public CalendarBubbleModel(T title, T subTitle) {
            this.title = title;
            this.subTitle = subTitle;
        }

        public boolean isLegal() {
            return this.flag == CalendarBubbleType.LEGAL;
        }

        public CalendarBubbleModel(T title, T subTitle, int flag) {
            this.title = title;
            this.subTitle = subTitle;
            this.flag = flag;
        }
    }

    /**
     * With SOURCE retention these values are checked only at build time by lint. Any int still
     * compiles and runs.
     */
    @IntDef({CalendarBubbleType.ILLEGAL, CalendarBubbleType.LEGAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CalendarBubbleType {
        int LEGAL = 0;
        int ILLEGAL = 1;
    }


    /**
     * Duration choices for configuration.bubbleDuration. The default SHORT is 0, and select sends
     * the value as "bubbleDuration".
     */
    @IntDef({BubbleDuration.SHORT, BubbleDuration.LONG, BubbleDuration.ALWAYS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BubbleDuration {
        int SHORT = 0;
        int LONG = 1;
        int ALWAYS = 2;
    }

    /**
     * onSelect receives the router's result Bundle whenever it is non-null. onCancel runs when the
     * router returns null.
     */
    public interface OnSelectCalendarCallback {
        void onSelect(Bundle result);

        void onCancel();
    }

    /**
     * Registered on CalendarEvent only by the wider select overloads. The returned model decides
     * whether the tapped range is legal.
     */
    public interface OnCalendarClickedCallback {
        CalendarBubbleModel<String> onSelect(DateTime checkInDate, DateTime checkOutDate, boolean fromTouch);
    }

    /**
     * Registered on CalendarEvent by the wider select overloads. It receives the chosen check-in
     * and check-out dates and returns a String.
     */
    public interface OnConfirmButtonCallback {
        String onSelect(DateTime checkInDate, DateTime checkOutDate);
    }

    /**
     * Registered only by the two widest select overloads. It receives the dates as strings and
     * returns a CalendarSelectView.PreCheckModel.
     */
    public interface OnCalendarTimeCheckCallback {
        CalendarSelectView.PreCheckModel onSelect(String checkInDate, String checkOutDate);
    }

    /**
     * Registered only by the seven-argument select overload.
     */
    public interface OnCalendarMonthAttachCallback {
        void onMonthAttach(String yyyyMM);
    }

    /**
     * Does nothing when dayConfig is null. Otherwise it posts the whole calendarData under the
     * "calender_day_config_change" topic and builds no Bundle. calendarData must be non-null.
     */
    public static void refresh(final CalendarData calendarData) {
        if (PatchProxy.proxy(new Object[]{calendarData}, null, changeQuickRedirect, true, 6741, new Class[]{CalendarData.class}).isSupported) {
            return;
        }
        if (calendarData.dayConfig != null) {
            MessageHubCounter.getInstance().post(calendarData, "calender_day_config_change");
        }
    }

    /**
     * Builds the Bundle from calendarData and routes to the calendar activity. The router callback
     * later maps the outcome to selectCallback, which may be null. calendarData must be non-null,
     * and so must isMorningRoom.
     */
    public static void select(final Context context, final CalendarData calendarData, final OnSelectCalendarCallback selectCallback) {
        if (PatchProxy.proxy(new Object[]{context, calendarData, selectCallback}, null, changeQuickRedirect, true, 6740, new Class[]{Context.class, CalendarData.class, OnSelectCalendarCallback.class}).isSupported) {
            return;
        }
        Bundle parameters = new Bundle();
        parameters.putInt("currentSelectedType", calendarData.fitRealType(calendarData.currentSelectedType));
        parameters.putString("fromDate", calendarData.fromDate);
        parameters.putBoolean("isMorningRoom", calendarData.isMorningRoom);
        parameters.putString("toDate", calendarData.toDate);
        parameters.putString("rangeStartDate", calendarData.rangeStartDate);
        parameters.putString("rangeEndDate", calendarData.rangeEndDate);
        parameters.putString("PAGE_ID", calendarData.pageId);

        if (calendarData.dateSelectRange != null) {
            parameters.putInt("max", calendarData.dateSelectRange.max);
            parameters.putInt("min", calendarData.dateSelectRange.min);
        }
        if (calendarData.configuration != null) {
            // These two writes change the caller's configuration before it is read, so the values
            // sent are canSelectSameDay as top-level AND configuration, and supportDrag as
            // top-level OR configuration.
            if (!calendarData.canSelectSameDay) {
                calendarData.configuration.canSelectSameDay = false;
            }
            if (calendarData.supportDrag) {
                calendarData.configuration.supportDrag = true;
            }
            parameters.putBoolean("canSelectSameDay", calendarData.configuration.canSelectSameDay);
            parameters.putBoolean("supportDrag", calendarData.configuration.supportDrag);
            parameters.putInt("ensureType", calendarData.configuration.confirmStyle);
            parameters.putInt("headType", calendarData.configuration.selectionStyle);
            parameters.putInt("showHoliday", calendarData.configuration.showFestival);
            parameters.putInt("tipAlignment", calendarData.configuration.tipAlignment);
            parameters.putInt("bubbleDuration", calendarData.configuration.bubbleDuration);
        } else {
            parameters.putBoolean("canSelectSameDay", calendarData.canSelectSameDay);
            parameters.putBoolean("supportDrag", calendarData.supportDrag);
        }

        // 时间控件配置
        if (!calendarData.isAnyDate) {
            parameters.putBoolean("supportTime", calendarData.supportTime);
            parameters.putInt("timeInterval", calendarData.datePickerTimeInterval);
            parameters.putString("datePickerTitle", calendarData.datePickerTitle);
        }
        parameters.putString("todayDate", calendarData.todayDate);
        parameters.putString("calendarTitle", calendarData.title);
        parameters.putString("fromDatePlaceHolder", calendarData.fromDatePlaceHolder);
        parameters.putString("toDatePlaceHolder", calendarData.toDatePlaceHolder);
        parameters.putString("localStart", calendarData.localStart);
        parameters.putString("localEnd", calendarData.localEnd);
        parameters.putSerializable("configList", calendarData.dayConfig);
        parameters.putBoolean("IS_CRN_BUBBLE_ON", calendarData.isCRNBubbleOn);
        parameters.putString("early_morning_check_in_tip", calendarData.earlyMorningCheckInTip);
        parameters.putString("early_morning_check_out_tip", calendarData.earlyMorningCheckOutTip);
        parameters.putBoolean("AUTOSHOWDATEPICKER", calendarData.isAutoShowDataPicker());
        parameters.putInt("SHOW_DATA_PICKER_EACH_TAP", calendarData.shouldShowDatePickerEachTap);
        parameters.putString("bizType", calendarData.biztype);
        parameters.putInt("tipColor", calendarData.tipColor);
        parameters.putBoolean("showTipSquare", calendarData.showTipSquare);

        // A new list always goes into the Bundle, so the key is present even when both sources are
        // empty.
        ArrayList<String> tipList = new ArrayList<>();
        if (!ListUtil.isNullOrEmpty(calendarData.tipList)) {
            tipList.addAll(calendarData.tipList);
        } else if (!ListUtil.isNullOrEmpty(calendarData.tips)) {
            tipList.addAll(calendarData.tips);
        }

        parameters.putSerializable("tipList", tipList);

        // Creating the default here guarantees the four popup strings are never read from a null
        // object.
        if (calendarData.morningRoomInfo == null) {
            calendarData.morningRoomInfo = new CalendarData.MorningRoomInfo();
        }
        parameters.putString("POPUP_TITLE", calendarData.morningRoomInfo.popupTitle);
        parameters.putString("MORNING_ACTION_DESC", calendarData.morningRoomInfo.morningActionDesc);
        parameters.putString("NORMAL_ACTION_DESC", calendarData.morningRoomInfo.normalActionDesc);
        parameters.putString("CHECK_OUT_DESC", calendarData.morningRoomInfo.checkOutDesc);
        parameters.putString("ANCHOR_DATE", calendarData.anchorDate);

        // Both conditions must hold: without a configuration, or with selectionStyle 2, the
        // isAnyDate key is absent.
        if (calendarData.configuration != null && calendarData.configuration.selectionStyle != 2) {
            parameters.putBoolean("isAnyDate", calendarData.isAnyDate);
        }
        parameters.putBoolean("priceSwitch", calendarData.priceSwitch);
        parameters.putBoolean("showPrice", calendarData.showPrice);

        // 模糊+精准日期的配置
        CalendarData.TopTabConfig topTabConfig = calendarData.topTabConfig;
        // These locals start as the caller's values so the pageSheet switch and the checks below
        // can drop them by nulling the local, without touching calendarData.
        List<CalendarData.FlexibleDateModel> list = calendarData.flexibleDateModels;
        List<CalendarData.BottomDateConfigModel> bottomDateConfigModels = calendarData.bottomDateConfigModels;
        parameters.putBoolean("isReset", calendarData.isReset);
        parameters.putString("resetText", calendarData.resetText);
        parameters.putBoolean("isNext", calendarData.isNext);
        parameters.putString("disableDateToast", calendarData.disableDateToast);

        String calendarActivity = "CalendarActivity";

        // The page-sheet screen gets none of the three optional lists.
        if ("pageSheet".equals(calendarData.presentationStyle)) {
            calendarActivity = "CalendarPageSheetActivity";
            list = null;
            topTabConfig = null;
            bottomDateConfigModels = null;
        }
        // 处理配置错误的场景 底部配置时间
        if (bottomDateConfigModels != null) {
            // One bad entry invalidates the entire list rather than being skipped.
            for (CalendarData.BottomDateConfigModel model : bottomDateConfigModels) {
                if (model == null || model.display == null || model.display.isEmpty() || model.startDate == null || model.startDate.isEmpty() || model.endDate == null || model.endDate.isEmpty()) {
                    // 不合法的
                    bottomDateConfigModels = null;
                    break;
                }
            }
        }

        // 聚合日历才有展示底部配置
        if (bottomDateConfigModels != null && !bottomDateConfigModels.isEmpty() && calendarData.configuration != null) {
            // A valid, non-empty list is still left out for the other selection styles. The cast
            // requires the list to implement Serializable, as ArrayList does.
            if (calendarData.configuration.selectionStyle == 1 ||
                    calendarData.configuration.selectionStyle == 3 ||
                    calendarData.configuration.selectionStyle == 5) {
                parameters.putSerializable("bottomDateConfigModels", (Serializable) bottomDateConfigModels);
            }
        }

        // 处理配置错误的场景 topTabConfig
        if (calendarData.topTabConfig != null && calendarData.topTabConfig.tabs == null) {
            // 不合法的
            topTabConfig = null;
        } else if (calendarData.topTabConfig != null) {
            // A missing tabs list drops the top bar, as handled above. The bar needs
            // exactly two tabs with selectedIndex 0 or 1. It reads the field, not the local, so it
            // still runs after pageSheet has cleared the local; the local stays null either way.
            if (calendarData.topTabConfig.selectedIndex < 0 || calendarData.topTabConfig.selectedIndex >= calendarData.topTabConfig.tabs.size() || calendarData.topTabConfig.tabs.size() != 2) {
                // 不合法的
                topTabConfig = null;
            }
            // Checks every tab name, and the crnUrl only on the second tab. The first tab may have
            // no crnUrl. The loop still runs when the check above has already nulled the local,
            // which only ends it sooner.
            for (int i = 0; i < calendarData.topTabConfig.tabs.size(); i++) {
                CalendarData.CalendarTopTabModel model = calendarData.topTabConfig.tabs.get(i);
                if (model == null || model.tabName == null || model.tabName.isEmpty()) {
                    topTabConfig = null;
                    break;
                }
                if (i == 1 && (model.crnUrl == null || model.crnUrl.isEmpty())) {
                    // 模糊日期 crn url 为null or size == 0
                    topTabConfig = null;
                    break;
                }
            }
        }

        // 如果tab的显示文字错误
        if (list != null) {
            // Any bad entry drops the whole list, with the same all-or-nothing rule as the bottom
            // configs.
            for (CalendarData.FlexibleDateModel model : list) {
                if (model == null || model.display == null || model.display.isEmpty()) {
                    list = null;
                    break;
                }
            }
        }

        // The local points to the caller's TopTabConfig, so a reset to 0 here also changes
        // calendarData.topTabConfig.
        if (topTabConfig != null) {
            if (topTabConfig.selectedIndex < 0 || topTabConfig.selectedIndex >= topTabConfig.tabs.size()) {
                // 不合法的
                topTabConfig.selectedIndex = 0;
            }
            parameters.putInt("selectedTabIndex", topTabConfig.selectedIndex);
            // Casting tabs to Serializable throws ClassCastException if the list type does not
            // implement it.
            parameters.putSerializable("calendarTopTabModels", (Serializable) topTabConfig.tabs);
        }
        if (list != null) {
            parameters.putSerializable("flexibleItemList", (Serializable) list);
        }


        // The festival multi-select, day-number and time-length messages are sent only for
        // selection styles 1, 3 and 5.
        if (calendarData.configuration != null) {
            if (calendarData.configuration.selectionStyle == 1 || calendarData.configuration.selectionStyle == 3 || calendarData.configuration.selectionStyle == 5) {
                parameters.putBoolean("isFestivalSelectShow", calendarData.isFestivalSelectShow);
                parameters.putBoolean("showDayNum", calendarData.showDayNum);
                parameters.putString("verifyFailedToast", calendarData.verifyFailedToast);
                parameters.putString("timeMoreThan24Tip", calendarData.timeMoreThan24Tip);
                parameters.putString("timeLessThan24Tip", calendarData.timeLessThan24Tip);
            }
        }

        // Multi-date keys are sent only for selectionStyle 4, and each key only when it has
        // content.
        if (calendarData.configuration != null && calendarData.configuration.selectionStyle == 4) {
            // 多日期显示
            if (calendarData.defaultMultiSelectedDateList != null && !calendarData.defaultMultiSelectedDateList.isEmpty()) {
                // Example: five default dates with a limit of 3 keep the first three. A limit of 0
                // keeps all five. subList returns a view, so it is copied into a new ArrayList,
                // which putStringArrayList requires and which replaces the caller's field.
                if ((calendarData.defaultMultiSelectedDateList.size() > calendarData.multiSelectedLimitNumber) && calendarData.multiSelectedLimitNumber > 0) {
                    // 取前n个
                    calendarData.defaultMultiSelectedDateList = new ArrayList<>(calendarData.defaultMultiSelectedDateList.subList(0, calendarData.multiSelectedLimitNumber));
                }
                parameters.putStringArrayList("multiSelectedDateList", calendarData.defaultMultiSelectedDateList);
            }
            if (calendarData.multiSelectedLimitNumber > 0) {
                parameters.putInt("multiSelectedLimitNumber", calendarData.multiSelectedLimitNumber);
            }
        }

        // Maps the router result to selectCallback: a null Bundle means the user left without a
        // choice and is reported as onCancel. Both calls are skipped when selectCallback is null.
        IRouterCallBack onResult = new IRouterCallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(String sourceBusiness, String targetBusiness, Bundle result) {
                if (PatchProxy.proxy(new Object[]{sourceBusiness, targetBusiness, result}, this, changeQuickRedirect, false, 6746, new Class[]{String.class, String.class, Bundle.class}).isSupported) {
                    return;
                }
                if (result == null) {
                    if (selectCallback != null) {
                        selectCallback.onCancel();
                    }

                    return;
                }
                if (selectCallback != null) {
                    selectCallback.onSelect(result);
                }
            }
        };
        // Opens the chosen activity in the "baseview" module. The result arrives later through
        // onResult.
        Router.goTo(context, "baseview", calendarActivity, parameters, onResult);
    }

    /**
     * Sends the whole calendarData as one JSON string under "json_data" to
     * CompositeCalendarActivity. None of select's checks, merges or changes to calendarData happen
     * on this path, so the receiving screen must handle malformed lists itself.
     */
    public static void selectByJson(final Context context, final CalendarData calendarData, final OnSelectCalendarCallback selectCallback) {
        if (PatchProxy.proxy(new Object[]{context, calendarData, selectCallback}, null, changeQuickRedirect, true, 6742, new Class[]{Context.class, CalendarData.class, OnSelectCalendarCallback.class}).isSupported) {
            return;
        }
        Bundle parameters = new Bundle();

        // 直接将 calendarData 转化为 string。
        parameters.putString("json_data", JsonUtil.toJson(calendarData, false));

        IRouterCallBack onResult = new IRouterCallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(String sourceBusiness, String targetBusiness, Bundle result) {
                if (PatchProxy.proxy(new Object[]{sourceBusiness, targetBusiness, result}, this, changeQuickRedirect, false, 6747, new Class[]{String.class, String.class, Bundle.class}).isSupported) {
                    return;
                }
                // Same result mapping as in select: null means cancel, anything else is passed on
                // unchanged.
                if (result == null) {
                    if (selectCallback != null) {
                        selectCallback.onCancel();
                    }

                    return;
                }
                if (selectCallback != null) {
                    selectCallback.onSelect(result);
                }
            }
        };
        // Unlike select, this path always opens the same activity, whatever presentationStyle
        // holds.
        Router.goTo(context, "baseview", "CompositeCalendarActivity", parameters, onResult);
    }

    /**
     * Runs the basic select first, then registers the click and confirm callbacks on the
     * CalendarEvent singleton.
     */
    public static void select(final Context context,
                              final CalendarData calendarData,
                              final OnSelectCalendarCallback selectCallback,
                              final OnCalendarClickedCallback clickedCallback,
                              final OnConfirmButtonCallback confirmCallback) {
        if (PatchProxy.proxy(new Object[]{context, calendarData, selectCallback, clickedCallback, confirmCallback}, null, changeQuickRedirect, true, 6743, new Class[]{Context.class, CalendarData.class, OnSelectCalendarCallback.class, OnCalendarClickedCallback.class, OnConfirmButtonCallback.class}).isSupported) {
            return;
        }
        select(context, calendarData, selectCallback);
        // Registration happens right after Router.goTo returns.
        CalendarEvent.getInstance().registerCallback(clickedCallback);
        CalendarEvent.getInstance().registerConfirmButtonCallback(confirmCallback);
    }

    /**
     * Same as the five-argument overload, and it also registers the time-check callback.
     */
    public static void select(final Context context,
                              final CalendarData calendarData,
                              final OnSelectCalendarCallback selectCallback,
                              final OnCalendarClickedCallback clickedCallback,
                              final OnConfirmButtonCallback confirmCallback,
                              final OnCalendarTimeCheckCallback timeCheckCallback) {
        if (PatchProxy.proxy(new Object[]{context, calendarData, selectCallback, clickedCallback, confirmCallback, timeCheckCallback}, null, changeQuickRedirect, true, 6744, new Class[]{Context.class, CalendarData.class, OnSelectCalendarCallback.class, OnCalendarClickedCallback.class, OnConfirmButtonCallback.class, OnCalendarTimeCheckCallback.class}).isSupported) {
            return;
        }
        select(context, calendarData, selectCallback);
        CalendarEvent.getInstance().registerCallback(clickedCallback);
        CalendarEvent.getInstance().registerConfirmButtonCallback(confirmCallback);
        CalendarEvent.getInstance().registerTimeCheckCallback(timeCheckCallback);
    }

    /**
     * The widest overload: it registers all four extra callbacks after the basic select, the last
     * being the month-attach callback.
     */
    public static void select(final Context context,
                              final CalendarData calendarData,
                              final OnSelectCalendarCallback selectCallback,
                              final OnCalendarClickedCallback clickedCallback,
                              final OnConfirmButtonCallback confirmCallback,
                              final OnCalendarTimeCheckCallback timeCheckCallback,
                              final OnCalendarMonthAttachCallback monthCallback) {
        if (PatchProxy.proxy(new Object[]{context, calendarData, selectCallback, clickedCallback, confirmCallback, timeCheckCallback, monthCallback}, null, changeQuickRedirect, true, 6745, new Class[]{Context.class, CalendarData.class, OnSelectCalendarCallback.class, OnCalendarClickedCallback.class, OnConfirmButtonCallback.class, OnCalendarTimeCheckCallback.class, OnCalendarMonthAttachCallback.class}).isSupported) {
            return;
        }
        select(context, calendarData, selectCallback);
        CalendarEvent.getInstance().registerCallback(clickedCallback);
        CalendarEvent.getInstance().registerConfirmButtonCallback(confirmCallback);
        CalendarEvent.getInstance().registerTimeCheckCallback(timeCheckCallback);
        // The month callback gets a year-and-month string for each month the calendar attaches.
        CalendarEvent.getInstance().registerMonthCallback(monthCallback);
    }
}
