/*
 * Runs a full-screen date picker. runInitData reads the launching Intent's extras into a
 * CalendarSelectView.Data and into static CalendarData fields, inflates the bottom
 * CalendarSelectView and hands it that data. The view reports picks through the
 * ICalendarSelectDateHandler callbacks. Those go to updateStatus, which stores startTime/endTime
 * and enables or greys the submit icon. onSetResultDateTime then packs the choice into a Bundle
 * according to headType, sends it with Router.sendResult and finishes. finish clears the static
 * calendar state, unregisters the event listeners and then sends one more result with a null
 * Bundle. setContentView (which runs init) must come before runInitData, because runInitData uses
 * the toolbar and vSubmit that init looks up.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.fragment.app.FragmentTransaction;

import com.ctrip.ibu.framework.baseview.util.LocaleUtil;
import com.ctrip.ibu.framework.baseview.widget.TabLayout;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CTConfigDayEntity;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CTDayEntity;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CalendarData;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CalendarTraceCloseModel;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CalendarTraceConfirmModel;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CalendarTraceCreateModel;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CalendarTraceUtil;
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.framework.baseview.widget.picker.DatePickerUtil;
import com.ctrip.ibu.framework.baseview.widget.toast.IBUToastUtil;
import com.ctrip.ibu.framework.common.trace.entity.PVPair;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.framework.common.view.activity.base.AbsActivityV3;
import com.ctrip.ibu.framework.router.Router;
import com.ctrip.ibu.framework.util.TripKitI18NUtil;
import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.utility.ListUtil;
import com.ctrip.ibu.utility.StringUtil;
import com.ctrip.ibu.utility.ViewUtil;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eltatro.train.R;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.foundation.storage.CTKVStorage;
import ctrip.foundation.util.LogUtil;

import messagehub.EventTag;
import messagehub.MessageHubCounter;

import app.accessibility2.AccessibleViewUtilsKt;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;
import org.json.JSONObject;

/**
 * The activity is also the selection handler that runInitData hands to calendarSelectView, so
 * every date pick made in the view comes back through the callbacks declared below.
 */
public class CalendarActivity extends AbsActivityV3 implements CalendarSelectView.ICalendarSelectDateHandler {

    public static final String CALENDAR_AB_TEST_EXP = "191217_IBU_acdfp";
    /**
     * Keys for the Intent extras that runInitData reads. Several, such as FORM_DATE, TO_DATE,
     * FLEXIBLE_DATE and SHOW_PRICE, are also keys in the result Bundle. FORM_DATE and TO_DATE hold
     * "yyyy-MM-dd" text, or "yyyy-MM-dd HH:mm:ss" when supportTime is on.
     */
    public static final String HEAD_TYPE = "headType";
    public static final String TYPE = "currentSelectedType";
    public static final String FORM_DATE = "fromDate";
    public static final String FORM_DATE_MILLIS = "fromDateMillis";
    public static final String TO_DATE = "toDate";
    public static final String TO_DATE_MILLIS = "toDateMillis";
    public static final String MIN = "min";
    public static final String MAX = "max";
    public static final String TODAY_DATE = "todayDate";
    public static final String RANGE_START_DATE = "rangeStartDate";
    public static final String RANGE_END_DATE = "rangeEndDate";
    public static final String SUPPORT_TIME = "supportTime";
    public static final String DATE = "date";
    public static final String SHOW_DAY_NUM = "showDayNum";
    public static final String TIME_INTERVAL = "timeInterval";
    public static final String FROMDATE_PLACEHOLDER = "fromDatePlaceHolder";
    public static final String TODATE_PLACEHOLDER = "toDatePlaceHolder";
    public static final String DATE_PICKER_TITLE = "datePickerTitle";
    public static final String LOCAL_START = "localStart";
    public static final String LOCAL_END = "localEnd";
    public static final String ENSURE_TYPE = "ensureType";
    public static final String SHOW_HOLIDAY = "showHoliday";
    public static final String TIP_ALIGNMENT = "tipAlignment";
    public static final String BUBBLE_DURATION = "bubbleDuration";
    public static final String POPUP_TITLE = "POPUP_TITLE";
    public static final String IS_ANY_DATE = "isAnyDate";
    public static final String MULTI_SELECTED_LIMIT_NUMBER = "multiSelectedLimitNumber";
    public static final String MULTI_SELECTED_DATE_LIST = "multiSelectedDateList";
    public static final String MORNING_ACTION_DESC = "MORNING_ACTION_DESC";
    public static final String NORMAL_ACTION_DESC = "NORMAL_ACTION_DESC";
    public static final String IS_MORNING_ROOM = "isMorningRoom";
    public static final String CHECK_OUT_DESC = "CHECK_OUT_DESC";
    public static final String EARLY_MORNING_CHECK_IN_TIP = "early_morning_check_in_tip";
    public static final String EARLY_MORNING_CHECK_OUT_TIP = "early_morning_check_out_tip";
    public static final String ANCHOR_DATE = "ANCHOR_DATE";
    public static final String TIME_MORE_THAN_24_TIP = "timeMoreThan24Tip";
    public static final String TIME_LESS_THAN_24_TIP = "timeLessThan24Tip";
    public static final String CALENDER_DAY_CONFIG_CHANGE = "calender_day_config_change";
    public static final String CONFIRM_TOP_INFO_CHANGE = "CONFIRM_TOP_INFO_CHANGE";
    public static final String PRICE_SWITCH = "priceSwitch";
    public static final String SHOW_PRICE = "showPrice";
    public static final String TIP_COLOR = "tipColor";
    public static final String SHOW_TIP_SQUARE = "showTipSquare";
    public static final String IS_CRN_BUBBLE_ON = "IS_CRN_BUBBLE_ON";
    public static final String VERIFY_FAILED_TOAST = "verifyFailedToast";
    public static final String BIZTYPE = "bizType";
    public static final String DISABLE_DATE_TOAST = "disableDateToast";
    public static final String CALENDAR_TOP_TAB_MODELS = "calendarTopTabModels";
    public static final String FLEXIBLE_DATE_MODELS = "flexibleItemList";
    public static final String IS_RESET = "isReset";
    public static final String IS_NEXT = "isNext";
    public static final String CRN_TAG_IBU_CALENDAR_FINISH = "dismiss_common_calendar_tag";
    public static final String CRN_NEXT_TAG_IBU_CALENDAR_FINISH = "dismiss_common_calendar_isNextButtonValid";
    public static final String CRN_TAG_IBU_CALENDAR_PRE_CHECK = "CRN_TAG_IBUCALENDARPRECHECK";
    public static final String SHOW_DATA_PICKER_EACH_TAP = "SHOW_DATA_PICKER_EACH_TAP";
    public static final String FLEXIBLE_DATE = "flexibleDate";
    public static final String RESET_TEXT = "resetText";
    public static final String BOTTOM_SCROLL_SELECT_INDEX = "bottomScrollSelectIndex";
    public static final String BOTTOM_DATE_CONFIG_MODELS = "bottomDateConfigModels";
    public static final String SELECTED_TAB_INDEX = "selectedTabIndex";
    public static final String CALENDAR_TITLE = "calendarTitle";
    public static final String IS_FESTIVAL_SELECT_SHOW = "isFestivalSelectShow";
    public static final String CONFIG_LIST = "configList";
    public static final String TIP_LIST = "tipList";
    public static final String CAN_SELECT_SAME_DAY = "canSelectSameDay";
    public static final String START_TO_END_INTERVAL = "startToEndInterval";
    public static final String SUPPORT_DRAG = "supportDrag";
    public static final String PAGE_ID = "PAGE_ID";
    public static final String ONIBUCALENDARPRECHECKDATEVALIDATE = "ONIBUCALENDARPRECHECKDATEVALIDATE";
    public static final String AUTO_SHOW_DATEPICKER = "AUTOSHOWDATEPICKER";
    /**
     * Static and rewritten by every onCreate, so the last calendar created sets these values for
     * all code that reads them.
     */
    public static Locale localeOrDefault;
    public static String locale;
    /**
     * Starting value of startDate and todayDateTime in runInitData; both branches there assign a
     * new value before either is used.
     */
    public static final DateTime DEFAULT_TIME = DatePickerUtil.createDateTime(1970, 1, 1, 10, 0);
    private Toolbar toolbar;
    protected IconFontView vSubmit;
    /**
     * Built fresh on every runInitData call and passed to calendarSelectView.setData; the confirm
     * paths read biztype, flexibleDateModels and calendarData from it.
     */
    private CalendarSelectView.Data data;
    protected CalendarSelectView calendarSelectView;
    /**
     * Router target for every sendResult call, both the confirmed result and the null result that
     * finish sends.
     */
    protected String target = CalendarActivity.class.getSimpleName();
    /**
     * Last check-in date reported by the view through updateStatus; it stays null until a date is
     * picked or an Intent date passes validation.
     */
    @Nullable
    private DateTime startTime;
    /**
     * Last check-out date; for HeadType.ONE it equals startTime, and in the TWO_ONE confirm path a
     * null value is replaced with startTime.
     */
    @Nullable
    private DateTime endTime;
    protected boolean supportTime;
    /**
     * Read from TIME_INTERVAL (default 5) only when supportTime is true; otherwise it stays 0 when
     * handed to setDatePickerAttr.
     */
    private int timeInterval;
    private String datePickerTitle;
    /**
     * Index reported by onSelectedFlexibleIndex; -1 means nothing was picked. The results attach a
     * flexible model only for an index above 0, so index 0 behaves like no choice.
     */
    private int selectedFlexibleIndex = -1;

    /**
     * Set by handleStub when supportTime is false, at the same time the view is told to hide its
     * time row.
     */
    protected boolean hideTime = false;
    /**
     * Lets onTabReselected skip its first call so that call is not traced as a tab click.
     */
    private boolean isFirst = true;
    private String crnUrl;

    /**
     * elapsedRealtime at creation; onCreate uses it for the setup cost in milliseconds and finish
     * for the stay duration in seconds.
     */
    private long startTimeMillis = 0;
    /**
     * Every confirm path and the CRN finish callback set this to "confirm" just before finish();
     * the toolbar home button leaves it as "close".
     */
    protected String buttonType = "close";// //此处是点击按钮类型，结束的时候上报

    /**
     * finish() can run more than once (for example a CRN callback after a confirm), so this flag
     * makes sure the click trace is sent once.
     */
    private boolean isFirstFinish = true;
    private String pageId;
    /**
     * Chosen from HEAD_TYPE (default ONE) in runInitData; it decides which confirm branch runs,
     * which Intent dates are kept, and whether time selection can be on.
     */
    @HeadType
    private int headType;

    /**
     * Selection modes: ONE is a single date, TWO a from/to range, UNSELECTABLE turns selection
     * off, Morning turns on early-morning mode, Multi turns on multi-select, and TWO_ONE is a
     * range that may be confirmed with only a start date.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HeadType {
        int ONE = 0;
        int TWO = 1;
        int UNSELECTABLE = 2;
        int Morning = 3;
        int Multi = 4;
        int TWO_ONE = 5;
    }


    /**
     * Where the confirm control sits. TOP shows the toolbar vSubmit icon; runInitData forces NONE
     * for UNSELECTABLE and BOTTOM for Multi, whatever the Intent asks for.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnsureType {
        int NONE = 0;
        int TOP = 1;
        int BOTTOM = 2;
    }


    private void init() {
        initToolbar();
        vSubmit = (IconFontView) findViewById(R.ViewIds.v_submit);
        vSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSetResultDateTime(0);
            }
        });
        vSubmit.setVisibility(View.INVISIBLE);
        // Runs after initToolbar, so it replaces the navigation description set there.
        toolbar.setNavigationContentDescription(Shark.getStringWithAppid("YOUR_SHARK_APP_ID", "key.common.notification.action.notinterested"));
        MessageHubCounter.getInstance().register(this);
    }

    /**
     * The enter transition is set before super.onCreate. A non-null savedInstanceState means the
     * system re-created the screen, which is traced. The locale statics are set before the layout
     * and data are built so both can use them. The elapsed time for the whole setup is then traced
     * as "cost" in milliseconds.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (needAnimation()) {
            overridePendingTransition(R.anim.baseview_calendar_activity_in_from_bottom, R.anim.baseview_calendar_activity_fade_out);
        }

        if (savedInstanceState != null) {
            UbtUtil.trace("ibu.calendar.reinitialized", null);
        }
        super.onCreate(savedInstanceState);

        startTimeMillis = SystemClock.elapsedRealtime();
        locale = IBULocaleManager.getInstance().getCurrentLocale().getLocale();
        localeOrDefault = LocaleUtil.ibuLocaleToLocale(locale);
        setContentView();
        runInitData();
        onChangeInfo();
        long finishTimeMillis = SystemClock.elapsedRealtime();
        Map<String, Object> mapcost = new HashMap<>();
        mapcost.put("cost", finishTimeMillis - startTimeMillis);
        mapcost.put("type", "calendar");
        UbtUtil.trace("ibu.component.time.cost", mapcost);
    }

    /**
     * Empty hook that onCreate calls after runInitData, so a subclass can adjust the screen once
     * the data and view are ready.
     */
    public void onChangeInfo() {
    }

    /**
     * Payload of the CONFIRM_TOP_INFO_CHANGE event; each serialized name matches its field name.
     * The handler below reads only localStart, localEnd and tipList.
     */
    public static class ConfirmTopInfoEvent implements Serializable {
        @SerializedName("fromDatePlaceHolder")
        @Expose
        public String fromDatePlaceHolder;
        @SerializedName("toDatePlaceHolder")
        @Expose
        public String toDatePlaceHolder;
        @SerializedName("localStart")
        @Expose
        public String localStart;
        @SerializedName("localEnd")
        @Expose
        public String localEnd;
        @SerializedName("tipList")
        @Expose
        public ArrayList<String> tipList;
    }

    /**
     * Called through MessageHubCounter while the screen is open. It assumes runInitData got as far
     * as handleStub, since calendarSelectView is still null before that.
     */
    @EventTag(tag = CONFIRM_TOP_INFO_CHANGE)
    public void onConfirmTopInfoChange(ConfirmTopInfoEvent event) {
        calendarSelectView.setLocalStartAndEnd(event.localStart, event.localEnd);
        calendarSelectView.setTipList(event.tipList);
    }

    /**
     * Sets the toolbar as the action bar with an up arrow. It reads SUPPORT_TIME straight from the
     * Intent because the supportTime field is not set yet, so Morning and Multi screens that ask
     * for time still get the white background even though runInitData later turns time off for
     * them.
     */
    private void initToolbar() {
        setSupportActionBar(toolbar = (Toolbar) findViewById(R.ViewIds.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationContentDescription(TripKitI18NUtil.getString("key.common.notification.action.notinterested"));
        toolbar.setElevation(0);
        ColorDrawable cd = new ColorDrawable(ContextCompat.getColor(this, R.color.color_content_white));
        if (getIntent().getBooleanExtra(SUPPORT_TIME, false)) {
            toolbar.setBackground(cd);
        }

        // Exposure trace for the close button, sent once per toolbar setup.
        Map<String, String> mapExp = new HashMap<>();
        mapExp.put("button_type", "close");

        UbtUtil.trace("ibu_pub_app_calendar_btn_exposure", mapExp);
        // Posted so that it runs after the toolbar has laid out its children, when the navigation
        // ImageButton exists. Each ImageButton gets a delegate that resets its content description
        // every time accessibility node info is built, so a later change by the toolbar cannot
        // replace the spoken label.
        toolbar.post(new Runnable() {

            @Override
            public void run() {

                for (int i = 0; i < toolbar.getChildCount(); i++) {

                    final View v = toolbar.getChildAt(i);
                    if (v instanceof ImageButton) {

                        ViewCompat.setImportantForAccessibility(v,
                                ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
                        ViewCompat.setAccessibilityDelegate(v,
                                new AccessibilityDelegateCompat() {

                                    @Override
                                    public void onInitializeAccessibilityNodeInfo(
                                            @NonNull View host,
                                            @NonNull AccessibilityNodeInfoCompat info) {
                                        super.onInitializeAccessibilityNodeInfo(
                                                host, info);

                                        info.setContentDescription(TripKitI18NUtil.getString("key.common.notification.action.notinterested"));

                                    }
                                });
                    }

                }
            }
        });
    }

    /**
     * Replaces whatever sits in flexibleContainer with a fragment built from crnUrl. crnUrl is
     * still null if no tab model had a non-empty URL.
     */
    private void loadFlexibleContainerFragment() {
        FlexibleContainerFragment flexibleContainer = FlexibleContainerFragment.Companion.newInstance(crnUrl);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.ViewIds.flexibleContainer, flexibleContainer);
        fragmentTransaction.commit();
    }

    /**
     * Builds one tab per calendarTopTabModels entry in place of the centred title, and hides
     * vSubmit (GONE). runInitData calls this after it may have made vSubmit VISIBLE for
     * EnsureType.TOP, so when tabs are present they win. Only call it when calendarTopTabModels is
     * non-null.
     */
    private void setToolbar() {
        TabLayout mTab = (TabLayout) findViewById(R.ViewIds.tab_layout);
        mTab.setVisibility(View.VISIBLE);
        TextView centerTitle = (TextView) findViewById(R.ViewIds.center_title);
        centerTitle.setVisibility(View.GONE);
        vSubmit.setVisibility(View.GONE);
        for (int i = 0; i < data.calendarTopTabModels.size(); i++) {
            CalendarSelector.CalendarData.CalendarTopTabModel calendarTopTabModel = data.calendarTopTabModels.get(i);
            TabLayout.Tab customTab = mTab.newTab();
            customTab.setCustomView(R.layout.tab_custom_view);
            TextView tabTitle = customTab.getCustomView().findViewById(R.ViewIds.tab_title);
            tabTitle.setText(calendarTopTabModel.tabName);
            tabTitle.setContentDescription(calendarTopTabModel.tabName);

            TextView tabBadge = customTab.getCustomView().findViewById(R.ViewIds.tab_badge);
            // The "new" flag is stored under this class's simple name and defaults to true. The
            // badge is only shown on the tab at index 1 and is cleared for good once that tab is
            // selected.
            boolean isNew = CTKVStorage.getInstance().getBoolean(CalendarActivity.class.getSimpleName(), "isnew", true);
            if (isNew && i == 1) {
                tabBadge.setVisibility(View.VISIBLE);
            } else {
                tabBadge.setVisibility(View.INVISIBLE);
            }
            // Gives the preselected tab its selected style up front, since the listener below is
            // added only after all tabs exist.
            if (i == getIntent().getIntExtra(SELECTED_TAB_INDEX, 0)) {
                tabTitle.setTextAppearance(R.style.TextAppearance_Trip_Medium_Title_15sp);
                tabTitle.setTextColor(ContextCompat.getColor(this, R.color.color_branding_blue));
            }
            AccessibleViewUtilsKt.setMaxFontSizeMultiplier(tabTitle, 1.3f, false);
            AccessibleViewUtilsKt.setMaxFontSizeMultiplier(tabBadge, 1.0f, false);
            // The tag holds the tab index, which the listener reads back as an int to choose the
            // switcher child and to report the clicked index.
            customTab.setTag(i);
            // Makes accessibility services announce each tab as a button.
            customTab.getCustomView().setAccessibilityDelegate(new View.AccessibilityDelegate(){
                @Override
                public void onInitializeAccessibilityNodeInfo(@NonNull View host, @NonNull AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.setClassName(Button.class.getName());
                }
            });
            mTab.addTab(customTab);
            Map<String, Object> tabExecl = new HashMap<>();
            tabExecl.put("index", i);
            tabExecl.put("biztype", data.biztype);
            UbtUtil.trace("ibu_pub_app_calendar_tab_exposure", tabExecl);
        }
        ViewSwitcher mViewSwitcher = (ViewSwitcher) findViewById(R.ViewIds.view_switcher);
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = (int) tab.getTag();

                // The switcher only steps forward, so this relies on its child order matching tab
                // positions. For example, selecting position 1 while child 0 is shown makes
                // showNext bring up child 1, and selecting position 0 again steps back to child 0.
                if (mViewSwitcher.getCurrentView() != (mViewSwitcher.getChildAt(position))) {
                    mViewSwitcher.showNext();
                }

                TextView mTabTitle = tab.getCustomView().findViewById(R.ViewIds.tab_title);
                mTabTitle.setTextAppearance(R.style.TextAppearance_Trip_Medium_Title_15sp);
                mTabTitle.setTextColor(ContextCompat.getColor(CalendarActivity.this, R.color.color_branding_blue));

                // Selecting tab 1 hides its badge and saves isnew=false, so later screens never
                // show the badge again.
                if (position == 1) {
                    tab.getCustomView().findViewById(R.ViewIds.tab_badge).setVisibility(View.INVISIBLE);
                    CTKVStorage.getInstance().setBoolean(CalendarActivity.class.getSimpleName(), "isnew", false);
                }
                Map<String, Object> mapFlexible = new HashMap<>();
                mapFlexible.put("index", tab.getTag());
                mapFlexible.put("biztype", data.biztype);
                UbtUtil.trace("ibu_pub_app_calendar_tab_click", mapFlexible);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView mTabTitle = tab.getCustomView().findViewById(R.ViewIds.tab_title);
                mTabTitle.setTextAppearance(R.style.TextAppearance_Trip_Title_15sp);
                mTabTitle.setTextColor(ContextCompat.getColor(CalendarActivity.this, R.color.color_black));
            }

            // The first reselect is dropped without a trace; every later reselect is traced as a
            // click on that tab index.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                int mTabPosition = (int) tab.getTag();
                if (isFirst) {
                    isFirst = false;
                    return;
                }
                Map<String, Object> mapFlexible = new HashMap<>();
                mapFlexible.put("index", mTabPosition);
                mapFlexible.put("biztype", data.biztype);
                UbtUtil.trace("ibu_pub_app_calendar_tab_click", mapFlexible);
            }

        });
        // Selects the tab from SELECTED_TAB_INDEX (default 0), which fires the listener so the
        // switcher and styles match the starting tab.
        TabLayout.Tab tab = mTab.getTabAt(getIntent().getIntExtra(SELECTED_TAB_INDEX, 0));
        tab.select();
        // Lets CRN code close the calendar; the close counts as "confirm" in the finish trace. Any
        // error from finish is swallowed here, and finish unregisters this tag.
        CtripEventCenter.getInstance().register("Calendar", CRN_TAG_IBU_CALENDAR_FINISH, new CtripEventCenter.OnInvokeResponseCallback() {
            @Override
            public void invokeResponseCallback(String s, JSONObject jsonObject) {
                try {
                    buttonType = "confirm";
                    finish();
                } catch (Throwable mE) {
                }
            }
        });

    }

    /**
     * Page-view identifiers for this screen's tracing.
     */
    @Override
    public PVPair getPVPair() {
        return new PVPair("10650008296", "TripUIKit-Calendar");
    }

    /**
     * Inflates the layout and runs init; onCreate calls this before runInitData, which needs the
     * views found here.
     */
    public void setContentView() {
        setContentView(R.layout.ibu_baseview_activity_calendar);
        init();
    }


    /**
     * 当前页面是否需要动画
     */
    public boolean needAnimation() {
        return true;
    }


    /**
     * Both branches inflate the same bottom stub. Without time support the view is also told to
     * hide its time row. A ViewStub can only be inflated once, so call this once per screen.
     */
    public void handleStub() {
        if(!supportTime){
            ((ViewStub) findViewById(R.ViewIds.calendar_stub_bottom)).inflate();
            calendarSelectView = (CalendarSelectView) findViewById(R.ViewIds.v_calendar_bottom);
            hideTime = true;
            calendarSelectView.setHideTime(true);
            return;
        }
        ((ViewStub) findViewById(R.ViewIds.calendar_stub_bottom)).inflate();
        calendarSelectView = (CalendarSelectView) findViewById(R.ViewIds.v_calendar_bottom);
    }

    /**
     * Hides the loading overlay and detaches it from its parent; runInitData calls this only after
     * the calendar view has its data.
     */
    public void hideLoading() {
        View mLoadingView = findViewById(R.ViewIds.loading);
        mLoadingView.setVisibility(View.GONE);
        ViewUtil.removeViewFromParent(mLoadingView);
    }

    /**
     * super.finish comes first, then the shared static day maps and flags are cleared so the next
     * calendar starts empty. The click trace sends the stay time in whole seconds, so 12.8 s
     * becomes 12, together with buttonType. The last step sends a null result for target, even
     * after a confirm path has already sent a filled Bundle.
     */
    @Override
    public void finish() {
        super.finish();
        try {
            CalendarData._configDays.clear();
            CalendarData._allDays.clear();
            CalendarData.lowestPriceShown = false;
        } catch (Throwable e) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "CalendarActivity-onDestroy")
                    .addException(e).get());
        }
        Map<String, Object> map = new HashMap<>();
        if (isFirstFinish) {
            isFirstFinish = false;
            long stayTime = (SystemClock.elapsedRealtime() - startTimeMillis) / 1000;
            map.put("duration", stayTime);
            map.put("button_type", buttonType);
            UbtUtil.trace("ibu_pub_app_calendar_btn_click", map);
        }
        IBUCalendarManager.getInstance().clearDay();
        IBUCalendarManager.getInstance().clearTodayAndReturnDay();
        CalendarEvent.getInstance().unregister();
        CtripEventCenter.getInstance().unregister("Calendar", CRN_TAG_IBU_CALENDAR_PRE_CHECK);
        CtripEventCenter.getInstance().unregister("Calendar", CRN_TAG_IBU_CALENDAR_FINISH);
        MessageHubCounter.getInstance().unregister(this);
        if (needAnimation()) {
            overridePendingTransition(0, R.anim.baseview_out_to_bottom);
        }

        Router.sendResult("baseview", target, null);

    }

    /**
     * Range pick from the view; both ends go to updateStatus, which sets the submit state and the
     * day-count label.
     */
    @Override
    public void onDatesSelected(DateTime firstCheckInDate, DateTime firstCheckOutDate) {
        updateStatus(firstCheckInDate, firstCheckOutDate);
    }

    /**
     * Single-date pick; passing the same date as both ends gives updateStatus a non-null end, so
     * the day count is 0 and the default confirm text is shown.
     */
    @Override
    public void onDateSelectedOne(DateTime dateTime) {
        updateStatus(dateTime, dateTime);
    }

    /**
     * Formats each picked date as yyyy-MM-dd and sorts the strings. The fixed, zero-padded format
     * makes string order the same as date order. The sorted list goes out under
     * MULTI_SELECTED_DATE_LIST, and the screen closes as a confirm.
     */
    @Override
    public void onMultipleDatesSelected(List<DateTime> dateTimes) {
        Bundle bundle = new Bundle();
        ArrayList<String> dateList = new ArrayList<>();
        for (DateTime dateTime : dateTimes) {
            String dateStr = DatePickerUtil.dateToString(dateTime, "yyyy-MM-dd");
            dateList.add(dateStr);
        }
        dateList.sort(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });

        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("selectionStyle", 4);
        resultMap.put("selectedDates", dateList);
        resultMap.put("supportTime", supportTime);

        UbtUtil.trace("ibu.component.calendar.didselect", resultMap);

        bundle.putStringArrayList(MULTI_SELECTED_DATE_LIST, dateList);
        Router.sendResult("baseview", target, bundle);

        buttonType = "confirm";
        finish();
    }

    /**
     * Saves the pick and enables the submit icon when a start exists and either an end exists or
     * the mode is ONE. For example, TWO with only a start leaves the icon disabled and grey. The
     * non-short-circuit & still gives the same result because neither side has side effects.
     */
    private void updateStatus(@Nullable DateTime firstCheckInDate, @Nullable DateTime firstCheckOutDate) {
        startTime = firstCheckInDate;
        endTime = firstCheckOutDate;

        boolean isEnable = startTime != null & (endTime != null || headType == HeadType.ONE);
        if (isEnable) {
            vSubmit.setEnabled(true);
            vSubmit.setTextColor(ContextCompat.getColor(this, R.color.color_branding_blue));
        } else {
            vSubmit.setEnabled(false);
            vSubmit.setTextColor(Color.parseColor("#DDDDDD"));
        }

        // Only when showDayNum was asked for and both ends are set: a positive day count replaces
        // the confirm label with a "count days" text, and otherwise the default confirm text comes
        // back.
        if (this.startTime != null && this.endTime != null && data.showDayNum && calendarSelectView != null) {
            long days = calculateDaysBetween(this.startTime, this.endTime);

            if (days > 0) {
                String text = TripKitI18NUtil.getString("key.calendar.count.days", days);
                calendarSelectView.setConfirmButtonText(text);
            } else {
                String defaultText = TripKitI18NUtil.getString(R.string.key_common_calendar_ensure);
                calendarSelectView.setConfirmButtonText(defaultText);
            }
        }
    }

    /**
     * Counts calendar days between the two local dates, then adds one when the end's clock time is
     * later than the start's. For example, 10:00 on day 1 to 12:00 on day 3 gives 2 + 1 = 3, while
     * 10:00 to 10:00 gives 2. Any exception falls back to the UTC version.
     */
    private long calculateDaysBetween(DateTime start, DateTime end) {
        try {
            long days = org.joda.time.Days.daysBetween(start.toLocalDate(), end.toLocalDate()).getDays();

            LocalTime startTime = start.toLocalTime();
            LocalTime endTime = end.toLocalTime();
            if (endTime.isAfter(startTime)) {
                days += 1;
            }

            return days;
        } catch (Exception e) {
            return calculateDaysBetweenFallback(start, end);
        }
    }

    /**
     * Same rule after converting both times to UTC. If that also throws, it rounds the millisecond
     * gap up to whole days with a floor of 0: a 36-hour gap gives (129600000 + 86399999) /
     * 86400000 = 2, and a negative gap gives 0.
     */
    private long calculateDaysBetweenFallback(DateTime start, DateTime end) {
        try {
            org.joda.time.DateTimeZone utc = org.joda.time.DateTimeZone.UTC;
            DateTime startUtc = start.withZone(utc);
            DateTime endUtc = end.withZone(utc);

            long days = org.joda.time.Days.daysBetween(
                    startUtc.withTimeAtStartOfDay(),
                    endUtc.withTimeAtStartOfDay()
            ).getDays();

            LocalTime startTime = startUtc.toLocalTime();
            LocalTime endTime = endUtc.toLocalTime();
            if (endTime.isAfter(startTime)) {
                days += 1;
            }

            return days;
        } catch (Exception e) {
            return Math.max(0, (end.getMillis() - start.getMillis() + 86400000L - 1) / 86400000L);
        }
    }

    /**
     * The toolbar home arrow counts as a cancel: it traces both the cancel and the close model,
     * and then finishes with buttonType still "close". The item is still passed to super
     * afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            UbtUtil.trace("ibu.component.calendar.cancel", new HashMap<String, Object>());
            CalendarTraceCloseModel model = new CalendarTraceCloseModel(CalendarTraceUtil.getLastPageid(pageId), CalendarTraceUtil.parseTraceMode(supportTime),
                    CalendarTraceUtil.parseSelectionType(headType == HeadType.ONE));
            CalendarTraceUtil.traceClose(model);

            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Only stored here; the confirm paths decide whether the index picks a model.
     */
    @Override
    public void onSelectedFlexibleIndex(int index) {
        selectedFlexibleIndex = index;
    }

    /**
     * The type argument is not read. The result depends on headType: ONE, then TWO or TWO_ONE,
     * then Morning. UNSELECTABLE and Multi match no branch, so the call does nothing, and Multi
     * results go out through onMultipleDatesSelected instead. In each branch the result is sent
     * before the trace and finish().
     */
    @Override
    public void onSetResultDateTime(int type) {
        //设置返回值
        if ((headType == HeadType.ONE) && (startTime != null || CalendarData.isAnyDate)) {
            Bundle bundle = new Bundle();

            // With CalendarData.isAnyDate and no start picked, FORM_DATE is sent as an empty
            // string and FORM_DATE_MILLIS is left out.
            String showStartDateStr = "";
            if (startTime != null) {
                if (supportTime) {
                    showStartDateStr = DatePickerUtil.dateToString(startTime, "yyyy-MM-dd HH:mm:ss");
                } else {
                    showStartDateStr = DatePickerUtil.dateToString(startTime, "yyyy-MM-dd");
                }
                bundle.putLong(FORM_DATE_MILLIS, startTime.getMillis());
            }

            // A model is attached only for an index above 0 that is inside flexibleDateModels; an
            // index past the list's end sends null under FLEXIBLE_DATE, but the raw index still
            // goes out under BOTTOM_SCROLL_SELECT_INDEX.
            if (selectedFlexibleIndex > 0) {
                CalendarSelector.CalendarData.FlexibleDateModel fcm = null;
                if (data.flexibleDateModels != null && data.flexibleDateModels.size() > selectedFlexibleIndex) {
                    fcm = data.flexibleDateModels.get(selectedFlexibleIndex);
                }

                bundle.putSerializable(FLEXIBLE_DATE, fcm);
            } else {
                bundle.putSerializable(FLEXIBLE_DATE, null);
            }
            bundle.putString(FORM_DATE, showStartDateStr);
            bundle.putInt(BOTTOM_SCROLL_SELECT_INDEX, selectedFlexibleIndex);
            // SHOW_PRICE is only in the Bundle when the price switch is on, so a receiver that
            // finds no key can tell the switch was off.
            if (CalendarData.priceSwitch) {
                boolean showPrice = CalendarData.showPrice;
                bundle.putBoolean(SHOW_PRICE, showPrice);
            }

            Router.sendResult("baseview", target, bundle);

            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put("selectionStyle", 0);
            resultMap.put("fromDate", showStartDateStr);
            resultMap.put("toDate", "");
            resultMap.put("supportTime", supportTime);

            UbtUtil.trace("ibu.component.calendar.didselect", resultMap);

            String checkInDateTemp = showStartDateStr;
            String checkOutDateTemp = "";
            CalendarTraceConfirmModel.OutputdataModel outputdataModel = new CalendarTraceConfirmModel.OutputdataModel(checkInDateTemp, checkOutDateTemp);
            CalendarTraceConfirmModel confirmModel = new CalendarTraceConfirmModel(CalendarTraceUtil.getLastPageid(pageId), CalendarTraceUtil.parseTraceMode(supportTime),
                    CalendarTraceUtil.parseSelectionType(true), outputdataModel);
            CalendarTraceUtil.traceConfirm(confirmModel);

            buttonType = "confirm";
            finish();
        } else if (((headType == HeadType.TWO) && ((startTime != null && endTime != null) || (CalendarData.isAnyDate))) ||
                ((headType == HeadType.TWO_ONE) && (startTime != null))) {
            String bizType = data.biztype;
            // For a biztype containing "carrental" in any letter case, the end must be strictly
            // after the start. Otherwise a toast shows and the screen stays open with nothing
            // sent, so equal start and end times are rejected.
            if (bizType != null && bizType.toLowerCase().contains("carrental") && endTime != null) {
                if (!endTime.isAfter(startTime)) {
                    IBUToastUtil.show(this, data.calendarData.verifyFailedToast);
                    return;
                }
            }
            // Traced only when prices are visible. result is "1" if any day is marked both
            // lowest-price and inside the selected interval, and "0" otherwise.
            if (!CalendarData.priceSwitch || CalendarData.showPrice) {
                Map<String, Object> mapExecl = new HashMap<>();
                mapExecl.put("biztype", data.biztype);
                for (Map.Entry<String, CTDayEntity> entry : CalendarData._allDays.entrySet()) {
                    CTDayEntity value = entry.getValue();
                    if (value._isLowestPrice
                            && value._isIntervalTime) {
                        mapExecl.put("result", "1");
                        break;
                    }
                }
                mapExecl.putIfAbsent("result", "0");
                UbtUtil.trace("ibu_pub_app_calendar_checkdate_click", mapExecl);
            }
            Bundle bundle = new Bundle();
            String firstStr = "";

            String secondStr = "";

            if (startTime != null) {
                if (supportTime) {
                    firstStr = DatePickerUtil.dateToString(startTime, "yyyy-MM-dd HH:mm:ss");
                } else {
                    firstStr = DatePickerUtil.dateToString(startTime, "yyyy-MM-dd");
                }
                bundle.putLong(FORM_DATE_MILLIS, startTime.getMillis());
            }
            bundle.putString(FORM_DATE, firstStr);

            // A TWO_ONE confirm with one date sends it as both FORM_DATE and TO_DATE; this also
            // writes startTime into the endTime field.
            if (headType == HeadType.TWO_ONE && endTime == null) {
                endTime = startTime;
            }
            if (endTime != null) {
                if (supportTime) {
                    secondStr = DatePickerUtil.dateToString(endTime, "yyyy-MM-dd HH:mm:ss");
                } else {
                    secondStr = DatePickerUtil.dateToString(endTime, "yyyy-MM-dd");
                }
                bundle.putLong(TO_DATE_MILLIS, endTime.getMillis());
            }
            bundle.putString(TO_DATE, secondStr);

            if (selectedFlexibleIndex > 0) {
                CalendarSelector.CalendarData.FlexibleDateModel fcm = null;
                if (data.flexibleDateModels != null && data.flexibleDateModels.size() > selectedFlexibleIndex) {
                    fcm = data.flexibleDateModels.get(selectedFlexibleIndex);
                }

                bundle.putSerializable(FLEXIBLE_DATE, fcm);
            } else {
                bundle.putSerializable(FLEXIBLE_DATE, null);
            }
            bundle.putInt(BOTTOM_SCROLL_SELECT_INDEX, selectedFlexibleIndex);

            if (CalendarData.priceSwitch) {
                boolean showPrice = CalendarData.showPrice;
                bundle.putBoolean(SHOW_PRICE, showPrice);
            }
            Router.sendResult("baseview", target, bundle);

            Map<String, Object> resultMap = new HashMap<>();
            // Unlike the other branches, the trace style is the raw headType value: 1 for TWO and
            // 5 for TWO_ONE.
            resultMap.put("selectionStyle", headType);
            resultMap.put("fromDate", firstStr);
            resultMap.put("toDate", secondStr);
            UbtUtil.trace("ibu.component.calendar.didselect", resultMap);

            String checkInDateTemp = firstStr;
            String checkOutDateTemp = secondStr;
            CalendarTraceConfirmModel.OutputdataModel outputdataModel = new CalendarTraceConfirmModel.OutputdataModel(checkInDateTemp, checkOutDateTemp);
            CalendarTraceConfirmModel confirmModel = new CalendarTraceConfirmModel(CalendarTraceUtil.getLastPageid(pageId), CalendarTraceUtil.parseTraceMode(supportTime),
                    CalendarTraceUtil.parseSelectionType(false), outputdataModel);
            CalendarTraceUtil.traceConfirm(confirmModel);
            buttonType = "confirm";
            finish();
        } else if ((headType == HeadType.Morning) && (startTime != null && endTime != null || CalendarData.isAnyDate)) {
            String bizType = data.biztype;
            if (bizType != null && bizType.toLowerCase().contains("carrental") && endTime != null) {
                if (!endTime.isAfter(startTime)) {
                    IBUToastUtil.show(this, data.calendarData.verifyFailedToast);
                    return;
                }
            }

            if (!CalendarData.priceSwitch || CalendarData.showPrice) {
                Map<String, Object> mapExecl = new HashMap<>();
                mapExecl.put("biztype", data.biztype);
                for (Map.Entry<String, CTDayEntity> entry : CalendarData._allDays.entrySet()) {
                    CTDayEntity value = entry.getValue();
                    if (value._isLowestPrice
                            && value._isIntervalTime) {
                        mapExecl.put("result", "1");
                        break;
                    }
                }
                mapExecl.putIfAbsent("result", "0");
                UbtUtil.trace("ibu_pub_app_calendar_checkdate_click", mapExecl);
            }
            Bundle bundle = new Bundle();
            String firstStr = "";

            String secondStr = "";

            // The check-in time that is sent comes from IBUCalendarUtil with the morning-period
            // flag, not straight from startTime. runInitData forces supportTime off in Morning
            // mode, so the date-only format is the one used here.
            DateTime outPutStartDateTime = IBUCalendarUtil.INSTANCE.getOutPutStartDateTime(startTime, data.calendarData.isMorningPeriod);

            if (outPutStartDateTime != null) {
                if (supportTime) {
                    firstStr = DatePickerUtil.dateToString(outPutStartDateTime, "yyyy-MM-dd HH:mm:ss");
                } else {
                    firstStr = DatePickerUtil.dateToString(outPutStartDateTime, "yyyy-MM-dd");
                }
                bundle.putLong(FORM_DATE_MILLIS, outPutStartDateTime.getMillis());
            }
            bundle.putString(FORM_DATE, firstStr);
            if (endTime != null) {
                if (supportTime) {
                    secondStr = DatePickerUtil.dateToString(endTime, "yyyy-MM-dd HH:mm:ss");
                } else {
                    secondStr = DatePickerUtil.dateToString(endTime, "yyyy-MM-dd");
                }
                bundle.putLong(TO_DATE_MILLIS, endTime.getMillis());
            }
            bundle.putString(TO_DATE, secondStr);

            // In this branch BOTTOM_SCROLL_SELECT_INDEX is written only when a flexible index
            // above 0 was picked.
            if (selectedFlexibleIndex > 0) {
                CalendarSelector.CalendarData.FlexibleDateModel fcm = null;
                if (data.flexibleDateModels != null && data.flexibleDateModels.size() > selectedFlexibleIndex) {
                    fcm = data.flexibleDateModels.get(selectedFlexibleIndex);
                }

                bundle.putSerializable(FLEXIBLE_DATE, fcm);
                bundle.putInt(BOTTOM_SCROLL_SELECT_INDEX, selectedFlexibleIndex);
            } else {
                bundle.putSerializable(FLEXIBLE_DATE, null);
            }

            if (CalendarData.priceSwitch) {
                boolean showPrice = CalendarData.showPrice;
                bundle.putBoolean(SHOW_PRICE, showPrice);
            }

            Router.sendResult("baseview", target, bundle);

            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put("selectionStyle", 3);
            resultMap.put("fromDate", firstStr);
            resultMap.put("toDate", secondStr);

            UbtUtil.trace("ibu.component.calendar.didselect", resultMap);
            String checkInDateTemp = firstStr;
            String checkOutDateTemp = secondStr;
            // Logs the check-in/check-out pair that was sent, at error level.
            LogUtil.e("morningCalendar", checkInDateTemp + " " + checkOutDateTemp);

            CalendarTraceConfirmModel.OutputdataModel outputdataModel = new CalendarTraceConfirmModel.OutputdataModel(checkInDateTemp, checkOutDateTemp);
            CalendarTraceConfirmModel confirmModel = new CalendarTraceConfirmModel(CalendarTraceUtil.getLastPageid(pageId), CalendarTraceUtil.parseTraceMode(supportTime),
                    CalendarTraceUtil.parseSelectionType(false), outputdataModel);
            CalendarTraceUtil.traceConfirm(confirmModel);

            buttonType = "confirm";
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds all screen state from the Intent. The whole body sits in one try, so any Throwable is
     * reported through IbuExceptionHelper, and the steps after the failing one do not run. A
     * failure before hideLoading leaves the loading view on screen.
     */
    @SuppressLint("CheckResult")
    public void runInitData() {
        //初始化数据
        try {
            // Resets the shared static state first, so flags left over from a previous calendar do
            // not carry over; the static fields set below are read by the confirm paths and by
            // finish.
            CalendarData.clearData();

            data = new CalendarSelectView.Data();
            data.calendarData = new CalendarData();

            // TYPE defaults to 1; the code further down sets it to 4 for ONE and 5 for Multi,
            // whatever was passed in.
            data.mType = getIntent().getIntExtra(TYPE, 1);
            this.headType = getIntent().getIntExtra(HEAD_TYPE, HeadType.ONE);
            data.isShowBottom = this.headType != HeadType.UNSELECTABLE;
            data.calendarData.isEarlyMorningMode = this.headType == HeadType.Morning;
            data.calendarData.selectable = this.headType != HeadType.UNSELECTABLE;
            CalendarData.canConfirmOneDay = this.headType == HeadType.TWO_ONE;
            // -1 is the value when MAX or MIN is not given.
            data.calendarData.maxRange = getIntent().getIntExtra(MAX, -1);
            data.calendarData.minRange = getIntent().getIntExtra(MIN, -1);
            CalendarData.isMultiSelectMode = this.headType == HeadType.Multi;
            // Preselected dates are only read in Multi mode; strings that createDateTime cannot
            // parse are skipped.
            if (CalendarData.isMultiSelectMode) {
                data.calendarData.multiSelectedLimitNumber = getIntent().getIntExtra(MULTI_SELECTED_LIMIT_NUMBER, 0);
                ArrayList<String> multiSelectedDateList = getIntent().getStringArrayListExtra(MULTI_SELECTED_DATE_LIST);
                if (multiSelectedDateList != null && !multiSelectedDateList.isEmpty()) {
                    for (String dateStr : multiSelectedDateList) {
                        DateTime dateTime = DatePickerUtil.createDateTime(dateStr);
                        if (dateTime != null) {
                            data.calendarData.selectedDates.add(dateTime);
                        }
                    }
                }
            }
            CalendarData.priceSwitch = getIntent().getBooleanExtra(PRICE_SWITCH, false);
            CalendarData.showPrice = getIntent().getBooleanExtra(SHOW_PRICE, true);
            String startDateStr = getIntent().getStringExtra(FORM_DATE);
            boolean isMorning = getIntent().getBooleanExtra(IS_MORNING_ROOM, false);
            data.calendarData.isMorningPeriod = isMorning;
            String endDateStr = getIntent().getStringExtra(TO_DATE);
            // View-only and multi-select screens ignore incoming from/to dates.
            if (headType == HeadType.UNSELECTABLE || headType == HeadType.Multi) {
                startDateStr = null;
                endDateStr = null;
            }
            String rangeStartDate = getIntent().getStringExtra(RANGE_START_DATE);
            String rangeEndDate = getIntent().getStringExtra(RANGE_END_DATE);
            String todayDate = getIntent().getStringExtra(TODAY_DATE);

            this.pageId = getIntent().getStringExtra(PAGE_ID);


            DateTime startDate = DEFAULT_TIME, endDate = null;
            //限定可选的时间范围
            if (!StringUtil.emptyOrNull(rangeStartDate)) {
                startDate = DatePickerUtil.createDateTime(rangeStartDate);
            } else {
                String systemDateStr = new DateTime().toString("yyyy-MM-dd");
                startDate = DatePickerUtil.createDateTime(systemDateStr);
            }
            if (!StringUtil.emptyOrNull(rangeEndDate)) {
                endDate = DatePickerUtil.createDateTime(rangeEndDate);
            } else {
                // Without RANGE_END_DATE the range ends one second before 365 days after the
                // start. For example, a start at midnight on day 0 gives an end at 23:59:59 on day
                // 364.
                endDate = startDate.plusDays(365).minusSeconds(1);
            }

            supportTime = getIntent().getBooleanExtra(SUPPORT_TIME, false);
            // Early-morning and multi-select modes never allow time selection, whatever
            // SUPPORT_TIME says.
            if (headType == HeadType.Morning || headType == HeadType.Multi) {
                supportTime = false;
            }
            if (supportTime) {
                timeInterval = getIntent().getIntExtra(TIME_INTERVAL, 5);
                datePickerTitle = getIntent().getStringExtra(DATE_PICKER_TITLE);
            }
            data.showDayNum = getIntent().getBooleanExtra(SHOW_DAY_NUM, false);
            String calendarTitle = getIntent().getStringExtra(CALENDAR_TITLE);
            String fromDatePlaceHolder = getIntent().getStringExtra(FROMDATE_PLACEHOLDER);
            String toDatePlaceHolder = getIntent().getStringExtra(TODATE_PLACEHOLDER);
            String localStart = getIntent().getStringExtra(LOCAL_START);
            String localEnd = getIntent().getStringExtra(LOCAL_END);
            // UNSELECTABLE always gets NONE and Multi always gets BOTTOM; other modes keep
            // ENSURE_TYPE, default NONE.
            int mEnsureType = getIntent().getIntExtra(ENSURE_TYPE, EnsureType.NONE);
            if (headType == HeadType.UNSELECTABLE) {
                mEnsureType = EnsureType.NONE;
            } else if (headType == HeadType.Multi) {
                mEnsureType = EnsureType.BOTTOM;
            }
            // SHOW_HOLIDAY uses 1 for "show" and defaults to 1; any other number hides holidays.
            final int showHoliday = getIntent().getIntExtra(SHOW_HOLIDAY, 1);
            final int tipAlignment = getIntent().getIntExtra(TIP_ALIGNMENT, 0);
            final int bubbleDuration = getIntent().getIntExtra(BUBBLE_DURATION, 0);
            ArrayList<String> tipList = null;
            // Morning mode never shows the Intent's tip list, and the create trace then gets null
            // for it.
            if (headType != HeadType.Morning) {
                tipList = getIntent().getStringArrayListExtra(TIP_LIST);
            }
            // The shared config list is replaced only when CONFIG_LIST is present.
            ArrayList<CTConfigDayEntity> configList = (ArrayList<CTConfigDayEntity>) getIntent().getSerializableExtra(CONFIG_LIST);
            if (configList != null) {
                CalendarData._configDays = configList;
            }

            // Works out two shared layout flags from the config days. If the price switch is on
            // and prices are hidden, the first item turns the day-title area off. Otherwise the
            // first item with a non-empty title turns it on. Any item with isPreSale or isFlight
            // equal to 1 turns on the pre-sale icon area. The loop stops once both flags are
            // settled, and a flag that no item settles keeps its earlier value.
            if (!ListUtil.isNullOrEmpty(CalendarData._configDays)) {
                // the price switch hiding prices also settles the day title area
                boolean hadResolveDayTitle = false;
                boolean hadResolveSaleOrFlight = false;
                for (CTConfigDayEntity item : CalendarData._configDays) {
                    if (CalendarData.priceSwitch && !CalendarData.showPrice) {
                        CalendarData.showDayTitleArea = false;
                        hadResolveDayTitle = true;
                    }
                    if (!hadResolveDayTitle && !TextUtils.isEmpty(item.title)) {
                        CalendarData.showDayTitleArea = true;
                        hadResolveDayTitle = true;
                    }
                    if (!hadResolveSaleOrFlight && (item.isPreSale == 1 || item.isFlight == 1)) {
                        CalendarData.showPreSaleIconArea = true;
                        hadResolveSaleOrFlight = true;
                    }
                    if (hadResolveDayTitle && hadResolveSaleOrFlight) {
                        break;
                    }
                }
                // Removes disabled config days from the preselected multi dates; a match needs an
                // equal DateTime, so it depends on both dates coming out of createDateTime in the
                // same form.
                for (CTConfigDayEntity item : CalendarData._configDays) {
                    if (item.disable == 1) {
                        DateTime disableDate = DatePickerUtil.createDateTime(item.dateString);
                        data.calendarData.selectedDates.remove(disableDate);
                    }
                }
            }
            if (headType == HeadType.ONE) {
                data.mType = 4;
            } else if (headType == HeadType.Multi) {
                data.mType = 5;
            }

            data.mEnsureType = mEnsureType;

            DateTime firstDate = null, secondDate = null;
            if (!StringUtil.emptyOrNull(startDateStr)) {
                firstDate = DatePickerUtil.createDateTime(startDateStr);
            }
            if (!StringUtil.emptyOrNull(endDateStr)) {
                secondDate = DatePickerUtil.createDateTime(endDateStr);
            }
            // Validates the incoming dates against the range. A from date alone is dropped if it
            // is outside the range, and for TWO_ONE it is copied to the to date. When both are
            // present, both are dropped if either is outside the range. A to date without a from
            // date is dropped.
            if (firstDate != null || secondDate != null) {
                if (firstDate != null || secondDate == null) {
                    if (firstDate != null && secondDate == null) {
                        if (!DatePickerUtil.isValidDay(firstDate, startDate, endDate)) {
                            firstDate = null;
                        } else if (headType == HeadType.TWO_ONE) {
                            secondDate = firstDate;
                        }
                    } else if (!DatePickerUtil.isValidDay(firstDate, startDate, endDate)
                            || !DatePickerUtil.isValidDay(secondDate, startDate, endDate)) {
                        firstDate = null;
                        secondDate = null;
                    }
                } else {
                    secondDate = null;
                }
            }
            // Early-morning tips are stored. Outside the morning period, a same-day from/to pair
            // loses its to date, so the screen opens with only the check-in selected.
            if (headType == HeadType.Morning) {

                String checkInTip = getIntent().getStringExtra(EARLY_MORNING_CHECK_IN_TIP);
                String checkOutTip = getIntent().getStringExtra(EARLY_MORNING_CHECK_OUT_TIP);
                data.calendarData.earlyMorningCheckInTip = checkInTip;
                data.calendarData.earlyMorningCheckOutTip = checkOutTip;
                //初始状态下，需要判断不是夜晚时段，且选择日期相同
                if (firstDate != null && secondDate != null && !data.calendarData.isMorningPeriod) {
                    if (DatePickerUtil.isSameDay(firstDate, secondDate)) {
                        secondDate = null;
                    }
                }

            }

            DateTime todayDateTime = DEFAULT_TIME;
            if (!StringUtil.emptyOrNull(todayDate)) {
                todayDateTime = DatePickerUtil.createDateTime(todayDate);
            } else {
                String todayDateStr = new DateTime().toString("yyyy-MM-dd");
                todayDateTime = DatePickerUtil.createDateTime(todayDateStr);
            }

            //是否支持选择同一天
            data.calendarData.canSelectSameDay = getIntent().getBooleanExtra("canSelectSameDay", true);
            if (headType == HeadType.Morning) {
                data.calendarData.canSelectSameDay = isMorning;
            }

            //是否可以上下日历卡片翻页
            data.calendarData.supportDrag = getIntent().getBooleanExtra(SUPPORT_DRAG, true);
            if (headType == HeadType.UNSELECTABLE) {
                data.calendarData.supportDrag = false;
            } else if (headType == HeadType.Morning) {
                data.calendarData.supportDrag = false;
            }

            data.calendarData.setLimitDate(startDate, endDate);
            data.calendarData.setTodayTime(todayDateTime);

            //初始化日历数据
            int months = DateUtil.getGapMonthCount(
                    data.calendarData.startTime, data.calendarData.endTime) + 1;
            data.calendarData.createMonths(months);

            // The array is sized to the list, so any date without a matching day entity leaves a
            // null at the end of entities.
            if (headType == HeadType.Multi) {
                // Multi-select mode: initialize calendar data with selected dates
                CTDayEntity[] entities = new CTDayEntity[data.calendarData.selectedDates.size()];
                int index = 0;
                for (DateTime dateTime : data.calendarData.selectedDates) {
                    CTDayEntity entity = data.calendarData.getCTDayEntity(dateTime);
                    if (entity != null) {
                        entities[index++] = entity;
                    }
                }
                data.calendarData.initCalendarData(data.mType, entities);
            } else {
                // Single or range selection mode
                CTDayEntity[] dayArr = new CTDayEntity[2];
                CalendarData mCalendarData = data.calendarData;
                int mType = data.mType;

                // Slot 0 is the check-in day and slot 1 the check-out day; either date may already
                // be null after the validation above.
                dayArr[0] = mCalendarData.getCTDayEntity(firstDate);
                dayArr[1] = mCalendarData.getCTDayEntity(secondDate);
                mCalendarData.initCalendarData(mType, dayArr);
            }
            data.selectedCheckInDate = firstDate;
            data.selectedCheckOutDate = secondDate;
            data.calendarData.isCRNBubbleOn = getIntent().getBooleanExtra(IS_CRN_BUBBLE_ON, false);
            if (data.calendarData.isCRNBubbleOn) {
                CalendarData.fromCRN = true;
            }
            // A plain title is used only when there are no top tabs, because setToolbar hides the
            // centred title.
            if (null == getIntent().getSerializableExtra(CALENDAR_TOP_TAB_MODELS)) {
                setCalendarTitle(calendarTitle);
            }
            // Shows the toolbar confirm icon; setToolbar runs later and hides it again if tabs are
            // present.
            if (mEnsureType == EnsureType.TOP) {
                vSubmit.setVisibility(View.VISIBLE);
            }
            // handleStub creates calendarSelectView, so it must come before any of the view calls
            // below.
            handleStub();
            data.tipColor = getIntent().getIntExtra(TIP_COLOR, 0);
            data.calendarData.showTipSquare = getIntent().getBooleanExtra(SHOW_TIP_SQUARE, false);
            calendarSelectView.setPlaceHolder(fromDatePlaceHolder, toDatePlaceHolder);
            calendarSelectView.setLocalStartAndEnd(localStart, localEnd);

            calendarSelectView.setShowHoliday(showHoliday == 1 ? true : false);
            calendarSelectView.setTipAlignment(tipAlignment);
            calendarSelectView.setBubbleDuration(bubbleDuration);
            calendarSelectView.setDatePickerAttr(datePickerTitle, timeInterval);
            calendarSelectView.setBizTips(getIntent().getStringExtra(TIME_MORE_THAN_24_TIP), getIntent().getStringExtra(TIME_LESS_THAN_24_TIP));
            this.data.calendarData.periodDialogTitle = getIntent().getStringExtra(POPUP_TITLE);
            this.data.calendarData.morningPeriodString = getIntent().getStringExtra(MORNING_ACTION_DESC);
            this.data.calendarData.normalPeriodString = getIntent().getStringExtra(NORMAL_ACTION_DESC);
            this.data.calendarData.morningReturnString = getIntent().getStringExtra(CHECK_OUT_DESC);
            this.data.calendarData.anchorDate =getIntent().getStringExtra(ANCHOR_DATE);
            String verifyFailedToast = getIntent().getStringExtra(VERIFY_FAILED_TOAST);
            // An empty or missing VERIFY_FAILED_TOAST falls back to the localized default, so the
            // car-rental check in the confirm paths always has text to show.
            if (!TextUtils.isEmpty(verifyFailedToast)) {
                data.calendarData.verifyFailedToast = verifyFailedToast;
            } else {
                data.calendarData.verifyFailedToast = TripKitI18NUtil.getString("key.common.calendar.datepicker.verify.failed.toast");
            }
            // biztype is kept on the Data for tracing and in the static CalendarData for code that
            // has no Data to hand.
            data.biztype = getIntent().getStringExtra(BIZTYPE);
            CalendarData.biztype = data.biztype;
            CalendarData.disableDateToast = getIntent().getStringExtra(DISABLE_DATE_TOAST);

            data.calendarTopTabModels = (List<CalendarSelector.CalendarData.CalendarTopTabModel>)(getIntent().getSerializableExtra(CALENDAR_TOP_TAB_MODELS));
            data.flexibleDateModels = (List<CalendarSelector.CalendarData.FlexibleDateModel>) (getIntent().getSerializableExtra(FLEXIBLE_DATE_MODELS));
            // When tab models are present, the first one with a non-empty crnUrl sets the flexible
            // fragment's URL, and then the tabs are built and the fragment loaded.
            if (data.calendarTopTabModels != null) {
                for (int i = 0; i < data.calendarTopTabModels.size(); i ++) {
                    if (data.calendarTopTabModels.get(i).crnUrl != null && !data.calendarTopTabModels.get(i).crnUrl.isEmpty()) {
                        crnUrl = data.calendarTopTabModels.get(i).crnUrl;
                        break;
                    }
                }

                setToolbar();
                loadFlexibleContainerFragment();

            }

            data.isReset = getIntent().getBooleanExtra(IS_RESET, false);
            data.bottomDateConfigModels = (List)(getIntent().getSerializableExtra(BOTTOM_DATE_CONFIG_MODELS));
            data.isNext = getIntent().getBooleanExtra(IS_NEXT, false);
            String setResetText = getIntent().getStringExtra(RESET_TEXT);
            if (!TextUtils.isEmpty(setResetText)) {
                calendarSelectView.setResetButtonText(setResetText);
            }
            data.isSingle = this.headType == HeadType.ONE;
            this.data.pageId = pageId;
            this.data.supportTime = supportTime;
            // isAnyDate is read only here, after clearData, and the confirm branches read this
            // static to let a result go out without dates.
            CalendarData.isAnyDate = getIntent().getBooleanExtra(IS_ANY_DATE, false);
            this.data.calendarData.isFestivalSelectShow = getIntent().getBooleanExtra(IS_FESTIVAL_SELECT_SHOW, false);
            // setData must come before updateDateCard and notifyDataSetChanged. The handler is set
            // here so that picks from the view reach the callbacks above.
            calendarSelectView.setData(data);
            calendarSelectView.setTipList(tipList);
            calendarSelectView.updateDateCard();
            calendarSelectView.setCalendarSelectDateHandler(this);
            calendarSelectView.notifyDataSetChanged();
            // Morning mode never opens the date picker on its own; other modes follow
            // AUTOSHOWDATEPICKER, default true.
            boolean showDataPicker = (this.headType == HeadType.Morning) ? false : getIntent().getBooleanExtra(AUTO_SHOW_DATEPICKER, true);
            calendarSelectView.setAutoShowDataPicker(showDataPicker);
            // SHOW_DATA_PICKER_EACH_TAP uses 1 for true and defaults to 1; any other value turns
            // it off.
            int showDialogEachTap = getIntent().getIntExtra(SHOW_DATA_PICKER_EACH_TAP, 1);
            calendarSelectView.setShouldShowDatePickerEachTap(showDialogEachTap==1);
            // Applies the validated starting dates so the submit icon state and the day-count
            // label are right before the user touches anything.
            updateStatus(firstDate, secondDate);
            hideLoading();
            // The create trace records the raw date strings after the UNSELECTABLE/Multi nulling,
            // whether a config list was passed, the drag flag, the ensure type, and 1 or 0 for
            // auto-showing the picker.
            CalendarTraceCreateModel.InputDataModel inputDataModel = new CalendarTraceCreateModel.InputDataModel(startDateStr, endDateStr, tipList, configList != null, this.data.calendarData.supportDrag, mEnsureType, (showDataPicker==true?1:0), 0);
            int selectionType = CalendarTraceUtil.parseSelectionType(this.headType);
            // headViewType is 1 for ONE or when mType is still 1, and 2 otherwise. For example,
            // TWO with the default TYPE of 1 gives 1, while TWO opened with TYPE 2 gives 2.
            int headViewType = this.headType == HeadType.ONE ? 1 : (this.data.mType == 1 ? 1 : 2);
            CalendarTraceCreateModel model = new CalendarTraceCreateModel(CalendarTraceUtil.getLastPageid(pageId),
                    CalendarTraceUtil.parseTraceMode(supportTime), selectionType, headViewType, inputDataModel);
            CalendarTraceUtil.traceCreate(model);
        } catch (Throwable mE) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.component.exception.calendar")
                    .addException(mE).get());
        }

    }

    /**
     * A null or empty title sets an empty title and an empty toolbar description, so nothing stale
     * is shown or announced.
     */
    public void setCalendarTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
            toolbar.setContentDescription(title);
        } else {
            setTitle("");
            toolbar.setContentDescription("");
        }
    }

    /**
     * Handles CALENDER_DAY_CONFIG_CHANGE payloads and ignores any other type. New day configs are
     * passed to the CalendarData. The two layout flags are recomputed from
     * CalendarData._configDays with the same rule as runInitData, and the view is told to redraw
     * the configs. In early-morning mode the method stops before the tip square and tips, so those
     * keep their Morning values.
     */
    @EventTag(tag = CALENDER_DAY_CONFIG_CHANGE)
    public void refreshCalendarData(Object data) {
        if (data == null || !(data instanceof CalendarSelector.CalendarData)) {
            return;
        }

        CalendarSelector.CalendarData calendarData = (CalendarSelector.CalendarData) data;
        ArrayList<CTConfigDayEntity> configDays = calendarData.dayConfig;
        if (configDays != null) {
            this.data.calendarData.setConfigDays(configDays);
            if (!ListUtil.isNullOrEmpty(CalendarData._configDays)) {
                boolean hadResolveDayTitle = false;
                boolean hadResolveSaleOrFlight = false;
                for (CTConfigDayEntity item : CalendarData._configDays) {
                    if (CalendarData.priceSwitch && !CalendarData.showPrice) {
                        CalendarData.showDayTitleArea = false;
                        hadResolveDayTitle = true;
                    }
                    if (!hadResolveDayTitle && !TextUtils.isEmpty(item.title)) {
                        CalendarData.showDayTitleArea = true;
                        hadResolveDayTitle = true;
                    }
                    if (!hadResolveSaleOrFlight && (item.isPreSale == 1 || item.isFlight == 1)) {
                        CalendarData.showPreSaleIconArea = true;
                        hadResolveSaleOrFlight = true;
                    }
                    if (hadResolveDayTitle && hadResolveSaleOrFlight) {
                        break;
                    }
                }
            }
            this.calendarSelectView.notifyConfigDaysChanged();
        }

        if (this.data != null && this.data.calendarData != null && this.data.calendarData.isEarlyMorningMode) {
            return;
        }
        if (this.data != null && this.data.calendarData != null) {
            this.data.calendarData.showTipSquare = calendarData.showTipSquare;
        }

        // The payload's tip list replaces the current one even when it is null.
        calendarSelectView.setTipList(calendarData.tipList);
    }
}
