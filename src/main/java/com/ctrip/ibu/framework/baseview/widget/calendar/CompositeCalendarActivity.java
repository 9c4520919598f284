/*
 * Hosts a date-picking screen that is started with a JSON string in its intent, parses it into
 * calendar data, and shows either a fuzzy calendar alone or fuzzy and precise calendars as two
 * swipeable tabs. onCreate sets the layout and then initView, which picks the mode from fuzzyMode
 * and builds the fragments, handing each its part of the data through argument bundles. In
 * fuzzy-only mode the fragment sits in a plain container with a clear button wired both ways to
 * it; otherwise a pager adapter backed by the shared tabs list serves the two fragments. Creation,
 * tab switches and closing through the Up arrow are reported through the tracing helpers.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ctrip.ibu.framework.baseview.widget.IBUToolbar;
import com.ctrip.ibu.framework.baseview.widget.TabLayout;
import com.ctrip.ibu.framework.baseview.widget.calendar.fuzzy.FuzzyCalendarFragment;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CalendarTraceCloseModel;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CalendarTraceTabModel;
import com.ctrip.ibu.framework.baseview.widget.calendar.model.CalendarTraceUtil;
import com.ctrip.ibu.framework.baseview.widget.viewpager.RtlViewPager;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.framework.common.view.activity.base.AbsActivityV3;
import com.ctrip.ibu.framework.util.TripKitI18NUtil;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.JsonUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CompositeCalendarActivity extends AbsActivityV3 {

    /**
     * Intent extra key under which launchActivity stores the JSON string that initView parses.
     */
    public static final String JSON_DATA = "json_data";
    public static final String FUZZY_MODEL = "fuzzyModel";

    /**
     * Argument keys for the fragments: the fuzzy fragment gets the fuzzy model and the fuzzy-only
     * flag, and the precise fragment gets the whole calendar data.
     */
    public static final String BUNDLE_FUZZY_FRAGMENT = "BUNDLE_FUZZY_FRAGMENT";
    public static final String BUNDLE_PRECISE_FRAGMENT = "BUNDLE_PRECISE_FRAGMENT";
    public static final String BUNDLE_SUPPORT_FUZZY_ONLY = "BUNDLE_SUPPORT_FUZZY_ONLY";

    /**
     * Handle passed to every PatchProxy.proxy call below; when such a call reports isSupported,
     * the method returns at once, with the proxy's result where it returns a value, and its own
     * body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private IBUToolbar mToolbar;
    private FrameLayout flContent;
    private TabLayout mLayoutTab;
    private TextView tvClear;
    private RtlViewPager mViewpager;

    private FuzzyCalendarFragment fuzzyCalendarFragment;
    private PreciseCalendarFragment preciseCalendarFragment;
    /**
     * Tab titles, filled only in two-tab mode, so its size is the pager's page count and index 0
     * is fuzzy and 1 precise, matching getItem.
     */
    List<String> tabs = new ArrayList<>();
    /**
     * Stays null when the intent JSON gives no data; onOptionsItemSelected checks for that before
     * tracing the close.
     */
    @Nullable
    private CalendarSelector.CalendarData calendarData;
    /**
     * True only when fuzzyMode is 2; it is set before either config method runs because both copy
     * it into the fuzzy fragment's arguments.
     */
    private boolean supportFuzzyOnly = false;

    /**
     * Puts the raw JSON under JSON_DATA and starts this screen from the given context; the string
     * is not checked here, only parsed later in initView.
     */
    public static void launchActivity(Context activity, String jsonData) {
        if (PatchProxy.proxy(new Object[]{activity, jsonData}, null, changeQuickRedirect, true, 7160, new Class[]{Context.class, String.class}).isSupported) {
            return;
        }
        Intent intent = new Intent(activity, CompositeCalendarActivity.class);
        intent.putExtra(JSON_DATA, jsonData);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7156, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be in place before initView, which looks up the toolbar, tabs, pager and
        // container by id.
        setContentView(R.layout.activity_composite_calendar);
        initView();
    }


    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7157, new Class[0]).isSupported) {
            return;
        }

        String dataString = getIntent().getStringExtra(JSON_DATA);

        // When the parse gives null, initView returns before finding any views, so the screen
        // keeps only its bare layout.
        calendarData = JsonUtil.fromJson(dataString, CalendarSelector.CalendarData.class, false);
        if (calendarData == null) {
            return;
        }

        mToolbar = findViewById(R.id.toolbar);
        flContent = findViewById(R.id.fl_content);
        mLayoutTab = findViewById(R.id.tab_layout);
        tvClear = findViewById(R.id.tv_clear);
        mViewpager = findViewById(R.id.viewpager);

        setSupportActionBar(mToolbar);
        // Shows the Up arrow, whose home item onOptionsItemSelected handles as a cancel.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // fuzzyMode 2: only the fuzzy calendar is shown
        supportFuzzyOnly = (calendarData.fuzzyMode == 2);

        // A default configuration is filled in so later readers, such as the close trace calling
        // configuration.isSingle(), always have an object.
        if (calendarData.configuration == null) {
            calendarData.configuration = new CalendarSelector.CalendarData.Configuration();
        }

        if (supportFuzzyOnly) {
            configFuzzyFragmentOnly(calendarData);
            // Only in fuzzy-only mode are the top-level tips replaced by the fuzzy model's tips;
            // this reads fuzzyModel, so that field has to be present in this mode.
            calendarData.tipList = calendarData.fuzzyModel.tipList;
        } else {
            configFuzzyAndPreciseFragment(calendarData);
        }
        // Creation is traced in both modes, after the mode-specific setup.
        CalendarTraceUtil.traceCreate(calendarData);
    }

    /**
     * 配置日历为模糊+精准模式
     */
    private void configFuzzyAndPreciseFragment(CalendarSelector.CalendarData calendarData) {
        if (PatchProxy.proxy(new Object[]{calendarData}, this, changeQuickRedirect, false, 7159, new Class[]{CalendarSelector.CalendarData.class}).isSupported) {
            return;
        }
        // Titles are added fuzzy first, then precise; that order must match getItem's positions
        // and the content descriptions set on tabs 0 and 1 below.
        tabs.add(TripKitI18NUtil.getString(R.string.key_common_calendar_tab_fuzzy, new Object[0]));
        tabs.add(TripKitI18NUtil.getString(R.string.key_common_calendar_tab_precise, new Object[0]));

        fuzzyCalendarFragment = new FuzzyCalendarFragment();
        Bundle fuzzyBundle = new Bundle();
        fuzzyBundle.putSerializable(BUNDLE_FUZZY_FRAGMENT, calendarData.fuzzyModel);
        fuzzyBundle.putBoolean(BUNDLE_SUPPORT_FUZZY_ONLY, supportFuzzyOnly);
        fuzzyCalendarFragment.setArguments(fuzzyBundle);

        // Two-tab mode shows the tabs and pager and hides the single-fragment container and the
        // clear button used in fuzzy-only mode.
        mLayoutTab.setVisibility(View.VISIBLE);
        mViewpager.setVisibility(View.VISIBLE);
        flContent.setVisibility(View.GONE);
        tvClear.setVisibility(View.GONE);

        preciseCalendarFragment = new PreciseCalendarFragment();
        Bundle preciseBundle = new Bundle();
        preciseBundle.putSerializable(BUNDLE_PRECISE_FRAGMENT, calendarData);
        preciseCalendarFragment.setArguments(preciseBundle);

        mLayoutTab.setupWithViewPager(mViewpager);

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 7164, new Class[]{int.class}).isSupported) {
                    return;
                }
                // The selected tab gets the medium 16sp title style and the others the regular
                // one, so the highlight follows swipes as well as taps.
                mLayoutTab.setTabTextAppearance(position, R.style.TextAppearance_Trip_Medium_Title_16sp,
                        R.style.TextAppearance_Trip_Title_16sp);

                // Each page change is traced with the last page id, the mode derived from
                // supportTime and the new position, 0 for fuzzy or 1 for precise.
                CalendarTraceUtil.traceTab(new CalendarTraceTabModel(
                        CalendarTraceUtil.getLastPageid(calendarData.pageId),
                        CalendarTraceUtil.parseTraceMode(calendarData.supportTime), position));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The adapter reads the fragment fields, so both fragments are created above before it is
        // set.
        mViewpager.setAdapter(new CalendarFragmentAdapter(getSupportFragmentManager()));

        mLayoutTab.getTabAt(0).setContentDescription(R.string.calendar_fuzzy_tab);
        mLayoutTab.getTabAt(1).setContentDescription(R.string.calendar_precise_tab);
        // getShowFirst picks the initially selected tab; any exception from getTabAt or select,
        // such as a null tab for an index other than 0 or 1, is caught and logged so setup still
        // completes.
        try {
            mLayoutTab.getTabAt(calendarData.getShowFirst()).select();
        } catch (Throwable e) {
            CTLog.e("mika: " + e.toString());
        }
    }

    /**
     * 配置日历为仅模糊模式
     */
    private void configFuzzyFragmentOnly(CalendarSelector.CalendarData calendarData) {
        if (PatchProxy.proxy(new Object[]{calendarData}, this, changeQuickRedirect, false, 7158, new Class[]{CalendarSelector.CalendarData.class}).isSupported) {
            return;
        }
        // Same argument bundle as in two-tab mode; here the fuzzy-only flag is always true.
        fuzzyCalendarFragment = new FuzzyCalendarFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_FUZZY_FRAGMENT, calendarData.fuzzyModel);
        bundle.putBoolean(BUNDLE_SUPPORT_FUZZY_ONLY, supportFuzzyOnly);
        fuzzyCalendarFragment.setArguments(bundle);

        // Fuzzy-only layout: the fragment goes into the plain container, and the clear button is
        // shown in place of the tabs and pager.
        mLayoutTab.setVisibility(View.GONE);
        mViewpager.setVisibility(View.GONE);
        flContent.setVisibility(View.VISIBLE);
        tvClear.setVisibility(View.VISIBLE);

        // The fragment reports through this callback whether clearing applies, and the button's
        // enabled state follows it; onClearChanged(false) disables it.
        fuzzyCalendarFragment.setOnFuzzyClearChangedCallBack(new OnFuzzyClearChangedCallBack() {
            @Override
            public void onClearChanged(boolean isClear) {
                if (PatchProxy.proxy(new Object[]{new Byte(isClear ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7162, new Class[]{boolean.class}).isSupported) {
                    return;
                }
                tvClear.setEnabled(isClear);
            }
        });

        // A click asks the fragment to clear its selection; the fragment field is assigned above,
        // before this listener can fire.
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7163, new Class[]{View.class}).isSupported) {
                    return;
                }
                fuzzyCalendarFragment.clearData();
            }
        });

        // Uses the provided title, or the fuzzy tab label when the title is null or empty.
        setTitle(TextUtils.isEmpty(calendarData.title) ? TripKitI18NUtil.getString(R.string.key_common_calendar_tab_fuzzy, new Object[0]) : calendarData.title);

        // replace swaps out whatever fragment the container holds; commit schedules the
        // transaction rather than running it immediately.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fuzzyCalendarFragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 7161, new Class[]{MenuItem.class});
        if (proxyResult.isSupported) return (boolean) proxyResult.result;
        // Only the Up arrow is handled here, recording a cancel event and a close trace and then
        // finishing; every item, home included, still reaches the superclass for the return value.
        if (item.getItemId() == android.R.id.home) {
            UbtUtil.trace("ibu.component.calendar.cancel", new HashMap<String, Object>());
            // The close trace reads configuration, which initView fills with a default whenever
            // calendarData parsed, so checking calendarData alone suffices.
            if (calendarData != null) {
                CalendarTraceUtil.traceClose(new CalendarTraceCloseModel(CalendarTraceUtil.getLastPageid(calendarData.pageId),
                        CalendarTraceUtil.parseTraceMode(calendarData.supportTime), CalendarTraceUtil.parseSelectionType(calendarData.configuration.isSingle())));
            }
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Serves the fragments built in configFuzzyAndPreciseFragment and is attached only in two-tab
     * mode, where both fields are set before the adapter exists.
     */
    public class CalendarFragmentAdapter extends FragmentPagerAdapter {

        private CalendarFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 7165, new Class[]{int.class});
            if (proxyResult.isSupported) return (Fragment) proxyResult.result;
            // Returns the same two instances each call rather than creating new ones; any position
            // other than 0 or 1 throws, which getCount of two keeps from arising.
            switch (position) {
                case 0:
                    return fuzzyCalendarFragment;
                case 1:
                    return preciseCalendarFragment;
                default:
                    throw new RuntimeException("getItem out range won't happen");
            }
        }

        @Override
        public int getCount() {
            // Page count follows the tabs list, which holds two titles in two-tab mode.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7166, new Class[0]);
            if (proxyResult.isSupported) return (int) proxyResult.result;
            // 个数为2： 模糊 、 精准
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the tabs list, so page titles share getItem's index order.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 7167, new Class[]{int.class});
            if (proxyResult.isSupported) return (CharSequence) proxyResult.result;
            return tabs.get(position);
        }
    }

    /**
     * 模糊日历，清除按钮状态改变回调
     */
    public interface OnFuzzyClearChangedCallBack {
        /**
         * A true value enables the fuzzy-only clear button and false disables it.
         */
        void onClearChanged(boolean isClear);
    }
}
