/*
 * Shows search results as two pages in a ViewPager, with train results at index 0 and coach
 * results at index 1, each built from the TrainLocalOutboundListModel read from the intent extras.
 * Each tab has its own inflated custom view, recoloured when the page changes. When a
 * TPSearchEvent arrives on the main thread through EventBus, the matching tab's price text is
 * filled in and its waiting bar is hidden. The same events can move the pager from the coach page
 * back to the train page once. The top and bottom back actions each send a trace built from the
 * train fragment's search data.
 */
package com.eltatro.bus.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.eltatro.bus.fragment.TPBusListFragment;
import com.eltatro.bus.model.eventbus.TPSearchEvent;
import com.eltatro.bus.model.eventbus.TPTrainListEmptyEvent;
import com.eltatro.bus.model.local.TPBUSLocalOutboundModel;
import com.eltatro.bus.model.request.TPBUSOutboundRequestDataModel;
import com.eltatro.bus.view.ShapeIndicatorView;
import com.eltatro.bus.view.WaitingBar;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.base.FragmentAdapter;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.fragment.TPTrainListFragment;
import com.eltatro.train.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.train.model.local.TrainLocalOutboundListModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.ubt.PageInfo;
import com.eltatro.ubt.uk.helper.UKTraceHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the train and coach result fragments and stays subscribed to EventBus from initViews until
 * onDestroy.
 */
public class TPSearchListActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.indicator_view)
    ShapeIndicatorView shapeIndicatorView;

    /**
     * Only the length of this array (two) is used, to set how many tabs setTab adds and styles.
     */
    private String[] titles;
    private TPTrainListFragment trainListFragment;
    private TPBusListFragment busListFragment;
    /**
     * Adapter over the two-item fragment list, with train at index 0 and coach at index 1; setTab
     * also builds its tabs from it.
     */
    FragmentAdapter adapter;
    /**
     * Inflated once in initTab and then restyled in place by setTrainTab, setBusTabView and
     * updateCheapest.
     */
    private View trainTabView;
    private View busTabView;

    /**
     * Search input read from the extras under the key "localOutboundListModel"; initFragment and
     * setChoose build both fragments and the starting page from it.
     */
    private TrainLocalOutboundListModel localOutboundListModel;
    /**
     * Allows at most one automatic move back to the train page; checkAutoSwitch clears it after
     * the first event of type 2 or 4.
     */
    private boolean autoSwitchEnable = true;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_search_list);
        PageID = PageInfo.TP_UK_LIST_OUT_PAGE;
        setTitle(TPI18nUtil.getString(R.string.key_train_list_activity_title));
        ServiceInfoUtil.pushPageInfo("TPSearchListActivity");

        StatusBarUtils.setColor(TPSearchListActivity.this, getResources().getColor(R.color.color_statusbar));

        getExtras();

        // Registration lets the two @Subscribe methods receive events; it is matched by the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If the bundle lacks this key, getSerializable returns null and the field stays null.
            localOutboundListModel = (TrainLocalOutboundListModel) bundle.getSerializable("localOutboundListModel");
        }
    }

    @Override
    protected void initListeners() {
        setToolbar();
    }

    private void setToolbar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setElevation exists from API 21 (Lollipop); a value of zero removes the toolbar
            // shadow.
            getToolbar().setElevation(0f);
        }
    }

    @Override
    protected void initData() {
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceInfoUtil.pushActionControl("TPSearchListActivity", "click navigation");
                // Sends the top back trace, then stops the train fragment's progress before the
                // activity finishes.
                sendTopBackTrace();
                if (null != trainListFragment) {
                    trainListFragment.stopProgress();
                }
                finish();
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tab 0 is styled as selected when position is 0, and tab 1 when position is 1;
                // for example, swiping to page 1 turns the train tab white and the coach tab
                // common_color.
                TabLayout.Tab tab1 = tabLayout.getTabAt(0);
                TabLayout.Tab tab2 = getAnotherTab(tab1);
                setTrainTab(tab1.getCustomView(), position == 0);
                setBusTabView(tab2.getCustomView(), position == 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 在viewpager滑动的时候调用
     */
    private TabLayout.Tab getAnotherTab(TabLayout.Tab tab) {
        // Returns the other of the two tabs: position 0 gives tab 1, and any other position gives
        // tab 0.
        if (tab.getPosition() == 0) {
            return tabLayout.getTabAt(1);
        } else {
            return tabLayout.getTabAt(0);
        }
    }

    @Override
    protected void initEvents() {
        // Train title first and coach title second, matching the fragment order in initFragment.
        titles = new String[]{TPI18nUtil.getString(R.string.key_train_train_high_case), TPI18nUtil.getString(R.string.key_train_app_com_coach)};
        // initTab must run before initFragment, because setTab inside it attaches the views
        // inflated here.
        initTab();
        initFragment();

    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 0:
                ServiceInfoUtil.pushActionControl("TPSearchListActivity", "0");
                break;
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTrainListEmptyOrError(TPTrainListEmptyEvent event) {
        event.isEmptyOrError();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchResult(TPSearchEvent event) {
        // The auto-switch check runs before the price update, on the same event type.
        checkAutoSwitch(event.getType());
        updateCheapest(event.getType(), event.getCheapestPrice());
    }

    private void checkAutoSwitch(int type) {
        final TPSearchListActivity activity = this;
        // True when the coach page (index 1) is showing.
        boolean currentPageIsNotExisted = viewPager.getCurrentItem() == 1;
        // Type 4 is one of the two types that updateCheapest routes to the coach tab.
        boolean currentTabIsNotExisted = type == 4;
        // If the pager is on the coach page and a type 4 event arrives while switching is still
        // enabled, it moves to train page 0 after 1000 ms. For example, a route that setChoose
        // opened on page 1 returns to page 0 one second after that event.
        if (autoSwitchEnable && currentPageIsNotExisted && currentTabIsNotExisted) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips the switch if the view field is null when the delayed task runs.
                    if (viewPager != null) {
                        activity.viewPager.setCurrentItem(0);
                    }
                }
            }, 1000);
        }
        // Runs after the check above, so the same type 4 event can both schedule the switch and
        // disable any later ones.
        if (currentTabIsNotExisted || type == 2) {
            autoSwitchEnable = false;
        }
    }

    private void updateCheapest(int type, double cheapestPrice) {
        // A price of 0 or 100000.0 shows the not-available text; any other value shows the "from"
        // text, a space and the value formatted by doubleWeiPriceUK.
        String price = (cheapestPrice == 0 || cheapestPrice == 100000.0) ? TPI18nUtil.getString(R.string.key_train_not_available_text) : TPI18nUtil.getString(R.string.key_train_from_lawercare) + " " + StringUtil.doubleWeiPriceUK(cheapestPrice);
        // Types 1 and 3 update the train tab (index 0), and types 2 and 4 update the coach tab
        // (index 1); any other type changes nothing.
        switch (type) {
            case 1:
            case 3:
                TabLayout.Tab tab1 = tabLayout.getTabAt(0);
                // instanceof is false for a null custom view, so a tab that has no custom view yet
                // is skipped rather than updated.
                if (tab1.getCustomView() instanceof RelativeLayout) {
                    TextView trainFromText = tab1.getCustomView().findViewById(R.id.tv_train_from);
                    WaitingBar trainWaitingBar = tab1.getCustomView().findViewById(R.id.train_waiting_bar);
                    trainFromText.setText(price);
                    // Once a price or the not-available text is shown, the waiting bar is hidden
                    // for good; nothing here shows it again.
                    trainWaitingBar.setVisibility(View.GONE);
                }
                break;
            case 2:
            case 4:
                TabLayout.Tab tab2 = tabLayout.getTabAt(1);
                if (tab2.getCustomView() instanceof RelativeLayout) {
                    TextView busFromText = tab2.getCustomView().findViewById(R.id.tv_bus_from);
                    WaitingBar busWaitingBar = tab2.getCustomView().findViewById(R.id.bus_waiting_bar);
                    busFromText.setText(price);
                    busWaitingBar.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void initTab() {
        // Inflated with no parent; setTab later attaches these views as the tabs' custom views.
        trainTabView = getLayoutInflater().inflate(R.layout.tab_train_list, null, false);
        busTabView = getLayoutInflater().inflate(R.layout.tab_bus_list, null, false);
    }

    private void initFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        // The fragments are created only when both are null; otherwise the existing instances are
        // reused in the new adapter.
        if (trainListFragment == null && busListFragment == null) {
            trainListFragment = TPTrainListFragment.newInstance(localOutboundListModel);
            // The coach fragment gets a request copied from the train search model.
            busListFragment = TPBusListFragment.newInstance(getTPBUSOutboundRequestModel(localOutboundListModel));
        }
        fragmentList.add(trainListFragment);
        fragmentList.add(busListFragment);
        adapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // setChoose runs after setTab, so a page change it causes finds both tabs already holding
        // their custom views.
        setTab();
        setChoose();
    }

    private void setChoose() {
        // The pager starts on the coach page only when both the origin and destination location
        // types equal "2". A literal receiver makes a null location type compare false.
        boolean isLowerPrice = "2".equalsIgnoreCase(localOutboundListModel.getStationModel_from().getLocationType()) && "2".equalsIgnoreCase(localOutboundListModel.getStationModel_to().getLocationType());
        if (isLowerPrice) {
            viewPager.setCurrentItem(1);
        }
    }

    private TPBUSLocalOutboundModel getTPBUSOutboundRequestModel(TrainLocalOutboundListModel localOutboundListModel) {
        // Copies stations, dates, depart-by and arrive-by times, passenger counts and the
        // transaction id field by field into a new coach request; the search type is carried
        // across separately.
        TrainPalSearchListRequestDataModel data = localOutboundListModel.getRequestModel().getData();
        TPBUSOutboundRequestDataModel outboundRequestDataModel = new TPBUSOutboundRequestDataModel();

        outboundRequestDataModel.setOriginStationCode(data.getOriginStationCode());
        outboundRequestDataModel.setDestinationStationCode(data.getDestinationStationCode());
        outboundRequestDataModel.setOutwardDepartureDate(data.getOutwardDepartureDate());
        outboundRequestDataModel.setInwardDepartureDate(data.getInwardDepartureDate());

        outboundRequestDataModel.setOutwardDepartBy(data.getOutwardDepartBy());
        outboundRequestDataModel.setInwardDepartBy(data.getInwardDepartBy());
        outboundRequestDataModel.setOutwardArriveBy(data.getOutwardArriveBy());
        outboundRequestDataModel.setInwardArriveBy(data.getInwardArriveBy());

        outboundRequestDataModel.setAdult(data.getAdult());
        outboundRequestDataModel.setChild(data.getChild());

        outboundRequestDataModel.setTransactionId(data.getTransactionId());

        TPBUSLocalOutboundModel outboundModel = new TPBUSLocalOutboundModel();
        outboundModel.setOutboundRequestDataModel(outboundRequestDataModel);
        outboundModel.setSearchType(localOutboundListModel.getSearchType());

        return outboundModel;
    }

    private void setTab() {
        // Adds one empty tab per title; setTabsFromPagerAdapter then rebuilds the tab list from
        // the adapter's two pages.
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        tabLayout.setTabsFromPagerAdapter(adapter);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        shapeIndicatorView.setupWithTabLayout(tabLayout);
        shapeIndicatorView.setupWithViewPager(viewPager);
        // The first styling marks the train tab as selected, matching default page 0; if setChoose
        // moves to page 1, onPageSelected restyles both tabs.
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            switch (i) {
                case 0:
                    tab.setCustomView(setTrainTab(trainTabView, true));
                    break;
                case 1:
                    tab.setCustomView(setBusTabView(busTabView, false));
                    break;
            }
        }
    }

    /**
     * Looks up the child views by id inside the given tab view and applies common_color when
     * selected or white otherwise. It returns the same view so it can be passed to setCustomView.
     */
    private View setTrainTab(View view, boolean selected) {
        RelativeLayout rl_train = (RelativeLayout) view.findViewById(R.id.rl_train);
        TextView tv_train = (TextView) view.findViewById(R.id.tv_train);
        TextView tv_train_from = (TextView) view.findViewById(R.id.tv_train_from);
        ImageView iv_train = (ImageView) view.findViewById(R.id.iv_train);
        WaitingBar train_waiting_bar = (WaitingBar) view.findViewById(R.id.train_waiting_bar);

        if (selected) {
            tv_train.setTextColor(CommonUtils.getResColor(R.color.common_color));
            tv_train_from.setTextColor(CommonUtils.getResColor(R.color.common_color));
            iv_train.setImageResource(R.drawable.ic_svg_train_blue);
            train_waiting_bar.setColor(CommonUtils.getResColor(R.color.common_color));
        } else {
            tv_train.setTextColor(CommonUtils.getResColor(R.color.color_white));
            tv_train_from.setTextColor(CommonUtils.getResColor(R.color.color_white));
            iv_train.setImageResource(R.drawable.ic_svg_train_white);
            train_waiting_bar.setColor(CommonUtils.getResColor(R.color.color_white));
        }
        return view;
    }

    /**
     * Same as setTrainTab, but for the coach tab's ids and its blue or white bus icon.
     */
    private View setBusTabView(View view, boolean selected) {
        RelativeLayout rl_bus = (RelativeLayout) view.findViewById(R.id.rl_bus);
        TextView tv_bus = (TextView) view.findViewById(R.id.tv_bus);
        TextView tv_bus_from = (TextView) view.findViewById(R.id.tv_bus_from);
        ImageView iv_bus = (ImageView) view.findViewById(R.id.iv_bus);
        WaitingBar bus_waiting_bar = (WaitingBar) view.findViewById(R.id.bus_waiting_bar);

        if (selected) {
            tv_bus.setTextColor(CommonUtils.getResColor(R.color.common_color));
            tv_bus_from.setTextColor(CommonUtils.getResColor(R.color.common_color));
            iv_bus.setImageResource(R.drawable.ic_svg_bus_blue);
            bus_waiting_bar.setColor(CommonUtils.getResColor(R.color.common_color));
        } else {
            tv_bus.setTextColor(CommonUtils.getResColor(R.color.color_white));
            tv_bus_from.setTextColor(CommonUtils.getResColor(R.color.color_white));
            iv_bus.setImageResource(R.drawable.ic_svg_bus_white);
            bus_waiting_bar.setColor(CommonUtils.getResColor(R.color.color_white));
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        // The trace is sent after super.onBackPressed, which by default finishes the activity.
        super.onBackPressed();
        sendBottomBackTrace();
    }

    /**
     * 点击返回按钮进行埋点
     */
    private void sendTopBackTrace() {
        // Sent only when the train fragment exists, using its search type, trace request and trace
        // response.
        if (trainListFragment != null) {
            UKTraceHelper.sendListOutTopBackTrace(PageInfo.TP_UK_LIST_OUT_PAGE, trainListFragment.getSearchType(), trainListFragment.getTraceSearchRequest(), trainListFragment.getTraceSearchResponse());
        }
    }

    /**
     * 点击底部返回按钮进行埋点
     */
    private void sendBottomBackTrace() {
        // Uses the same train-fragment data as the top trace but goes through the bottom-back
        // helper.
        if (trainListFragment != null) {
            UKTraceHelper.sendListOutBottomBackTrace(PageInfo.TP_UK_LIST_OUT_PAGE, trainListFragment.getSearchType(), trainListFragment.getTraceSearchRequest(), trainListFragment.getTraceSearchResponse());
        }
    }
}
