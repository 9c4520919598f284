/*
 * Shows a station picker with a strip of tabs and a view pager of station fragments, all fed from
 * the navigation model passed in the launch bundle. Startup reads that model. initEvents then
 * builds seven tab fragments, picks a tab order from the current app language, maps each tab's
 * country code to its cached fragment, and draws the tab strip. The selected index is shared
 * between the pager and the strip, and the chosen tab's label is persisted so a later launch can
 * reopen it. Tapping the search field routes to a separate station search screen carrying the same
 * request source.
 */
package com.eltatro.train.activity;

import android.text.TextPaint;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.base.FragmentAdapter;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.fragment.TPStationNavigationFragment;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.model.local.TPLocalStationNavigationModel;
import com.eltatro.train.model.local.TPLocalStationSearchModel;
import com.eltatro.train.model.others.TPStationTabModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarFontUtils;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.TPLanguageUtils;
import com.eltatro.train.utils.TPStationUtils;
import com.eltatro.train.view.NoScrollViewPager;
import com.eltatro.train_v2.router.RouterHelper;
import com.eltatro.ubt.PageInfo;
import com.eltatro.ubt.uk.helper.UKTraceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under a router path so other screens can open it through the router. It is also its
 * own PageStatusListener, switching the MultipleStatusView between loading, content, empty and
 * error states.
 */
@Route(path = "/app/TPStationNavigationActivity")
public class TPStationNavigationActivity extends BaseActivity implements PageStatusListener {

    /**
     * Made non-focusable in initSearchView, so it acts as a button that opens the search screen
     * instead of taking typed text.
     */
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Tapping it closes this screen through finish(), which plays the bottom close animation.
     */
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    /**
     * Holds the tab views in titleList order; setTab clears and refills it on every selection.
     */
    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;
    @BindView(R.id.view_pager)
    NoScrollViewPager view_pager;
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    /**
     * Each tab fragment is created once in initFragment and reused. The null checks there keep a
     * second setData call from replacing existing instances.
     */
    private Fragment hotStationsFragment;//热门车站
    private Fragment ukFragment;//英国
    private Fragment eurostarFragment;//欧洲之星
    private Fragment italyFragment;//意大利
    private Fragment franceFragment;//法国
    private Fragment spainFragment;//西班牙
    private Fragment hotRoutesFragment;//热门线路
    private Fragment germanyFragment;//德国
    /**
     * Read from the launch bundle in getExtras and handed to every fragment, along with the slice
     * of its station data that TPStationUtils picks for that tab.
     */
    private TPLocalStationNavigationModel localStationNavigationModel;
    /**
     * Position i in this list is also page i in the pager, because getFragmentList walks it in the
     * same order to build the adapter's list.
     */
    private List<TPStationTabModel> titleList = new ArrayList<>();
    /**
     * Shared by the pager and the tab strip. getFragmentList overwrites it when a stored tab label
     * matches, and tab clicks overwrite it too.
     */
    private int selectTabIndex = 0;//默认选择第几个tab

    @Override
    protected void initViews() {
        // Sets the layout that the @BindView fields refer to.
        setContentView(R.layout.activity_station_navigation);
        ServiceInfoUtil.pushPageInfo("TPStationNavigationActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_white));
        getExtras();
    }

    private void getExtras() {
        // The launch bundle must carry this extra, since the model is used right away with no null
        // check.
        localStationNavigationModel = (TPLocalStationNavigationModel) CommonUtils.getSerializableBundle(this,
                "localStationNavigationModel");
        localStationNavigationModel.getRequestSource();
        // The page id is fixed to the UK from-station page and copied onto the model; the search
        // click trace later sends this same PageID.
        PageID = PageInfo.TP_UK_FROM_STATION_PAGE;
        localStationNavigationModel.setPageID(PageID);
    }

    @Override
    protected void initListeners() {
        initSearchView();
    }

    private void initSearchView() {
        StatusBarFontUtils.statusBarLightMode(this);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceInfoUtil.pushActionControl("TPStationNavigationActivity", "click navigation");
                finish();
            }
        });

        // Without focus the field opens no keyboard, so a tap only triggers the click listener
        // below.
        et_search.setFocusable(false);

        // The check runs once, while listeners are being installed, not on each tap. If it returns
        // true at that moment, the field gets no click listener.
        if (!CommonUtils.isFastDoubleClick()) {
            et_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceInfoUtil.pushActionControl(TPStationNavigationActivity.class.getSimpleName(), "click_et_search");
                    UKTraceHelper.sendStationSearchClickTrace(PageID);
                    // The fresh search model carries only the request source over from the
                    // navigation model.
                    TPLocalStationSearchModel localModel = new TPLocalStationSearchModel();
                    localModel.setRequestSource(localStationNavigationModel.getRequestSource());
                    RouterHelper.gotoStationSearch(TPStationNavigationActivity.this, localModel);
                }
            });
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvents() {

        setRefresh();
        // The content state is shown right away because the tabs are built from the bundle model,
        // with no load step in this method.
        onPageLoadSuccess();

        setData();
    }

    private void setData() {
        // Order matters. createFragment reads the fields filled by initFragment, and setTab reads
        // titleList and selectTabIndex, which initFragmentData sets through getFragmentList.
        initFragment();
        initFragmentData();
        setTab();
    }

    private void initFragment() {
        if (hotStationsFragment == null) {
            hotStationsFragment = TPStationNavigationFragment.newInstance(localStationNavigationModel, TPStationUtils.getHotStationsTabDatas(localStationNavigationModel.getStationNavigationModel()));
        }
        if (ukFragment == null) {
            ukFragment = TPStationNavigationFragment.newInstance(localStationNavigationModel, TPStationUtils.getUKTabDatas(localStationNavigationModel.getStationNavigationModel()));
        }
        if (eurostarFragment == null) {
            eurostarFragment = TPStationNavigationFragment.newInstance(localStationNavigationModel, TPStationUtils.getEurostarTabDatas(localStationNavigationModel.getStationNavigationModel()));
        }
        if (italyFragment == null) {
            italyFragment = TPStationNavigationFragment.newInstance(localStationNavigationModel, TPStationUtils.getItalyTabDatas(localStationNavigationModel.getStationNavigationModel()));
        }
        if (franceFragment == null) {
            franceFragment = TPStationNavigationFragment.newInstance(localStationNavigationModel, TPStationUtils.getFranceTabDatas(localStationNavigationModel.getStationNavigationModel()));
        }
        if (spainFragment == null) {
            spainFragment = TPStationNavigationFragment.newInstance(localStationNavigationModel, TPStationUtils.getSpainTabDatas(localStationNavigationModel.getStationNavigationModel()));
        }
        if (germanyFragment == null) {
            germanyFragment = TPStationNavigationFragment.newInstance(localStationNavigationModel, TPStationUtils.getGermanyTabDatas(localStationNavigationModel.getStationNavigationModel()));
        }
    }

    private void initFragmentData() {
        List<Fragment> list;
        // Any language not matched by these checks falls back to the English tab order.
        if (TPLanguageUtils.isENLanguage()) {
            list = setUKData();
        } else if (TPLanguageUtils.isITLanguage()) {
            list = setITData();
        } else if (TPLanguageUtils.isFRLanguage()) {
            list = setFRData();
        } else if (TPLanguageUtils.isESLanguage()) {
            list = setESData();
        } else if (TPLanguageUtils.isDELanguage()) {
            list = setDEData();
        } else {
            list = setUKData();
        }
        // The adapter takes the list returned for the chosen language. The pager then jumps to
        // selectTabIndex, which getFragmentList may just have changed.
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), list);
        view_pager.setAdapter(adapter);
        view_pager.setCurrentItem(selectTabIndex);
    }

    //英文：热门车站、英国、欧洲之星、意大利、法国、德国、西班牙
    private List<Fragment> setUKData() {
        // Each language builder replaces titleList with a new list, so the tab order always
        // matches the last branch taken.
        titleList = new ArrayList<>();
        // The first argument is the localized label shown on the tab and compared with the stored
        // tab; the second is the code that createFragment switches on.
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_hot_stations), "HOT_STATIONS"));
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_uk_full_caps), "GB"));
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_app_com_eurostar), "EUROSTAR"));
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_app_com_italy), "IT"));
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_app_com_france), "FR"));
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_app_com_germany), "DE"));
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_spain), "ES"));

        return getFragmentList();
    }

    //意文：热门车站、意大利、西班牙、法国、欧洲之星、英国、德国
    private List<Fragment> setITData() {
        titleList = new ArrayList<>();
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_hot_stations), "HOT_STATIONS"));
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_app_com_italy), "IT"));
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_spain), "ES"));
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_app_com_france), "FR"));
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_app_com_eurostar), "EUROSTAR"));
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_uk_full_caps), "GB"));
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_app_com_germany), "DE"));

        return getFragmentList();
    }

    //法文：热门车站、法国、西班牙、欧洲之星、英国、德国、意大利
    private List<Fragment> setFRData() {
        titleList = new ArrayList<>();
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_hot_stations), "HOT_STATIONS"));
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_app_com_france), "FR"));
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_spain), "ES"));
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_app_com_eurostar), "EUROSTAR"));
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_uk_full_caps), "GB"));
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_app_com_germany), "DE"));
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_app_com_italy), "IT"));

        return getFragmentList();
    }

    //西文：热门车站、西班牙、法国、意大利、德国、英国、欧洲之星
    private List<Fragment> setESData() {
        titleList = new ArrayList<>();
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_hot_stations), "HOT_STATIONS"));
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_spain), "ES"));
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_app_com_france), "FR"));
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_app_com_italy), "IT"));
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_app_com_germany), "DE"));
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_uk_full_caps), "GB"));
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_app_com_eurostar), "EUROSTAR"));

        return getFragmentList();
    }

    //德文：热门车站、德国、法国、欧洲之星、英国、西班牙、意大利
    private List<Fragment> setDEData() {
        titleList = new ArrayList<>();
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_hot_stations), "HOT_STATIONS"));
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_app_com_germany), "DE"));
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_app_com_france), "FR"));
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_app_com_eurostar), "EUROSTAR"));
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_uk_full_caps), "GB"));
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_spain), "ES"));
        titleList.add(new TPStationTabModel(TPI18nUtil.getString(R.string.key_train_app_com_italy), "IT"));

        return getFragmentList();
    }

    /**
     * Walks titleList once, picking each tab's fragment by country code and moving selectTabIndex
     * to the tab whose label equals the stored one, ignoring case. For example, with the French
     * order and a stored label equal to the France label, index 1 is selected. If nothing matches,
     * selectTabIndex keeps its earlier value; if two labels matched, the later one would win.
     */
    public List<Fragment> getFragmentList() {
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < titleList.size(); i++) {
            TPStationTabModel tabModel = titleList.get(i);

            // Read inside the loop, so the store is queried once per tab. A null stored value
            // matches no tab, because equalsIgnoreCase(null) returns false.
            String lastStationTab = LocalStoreUtils.getLastStationTab();
            if (tabModel.getTabName().equalsIgnoreCase(lastStationTab)) {
                selectTabIndex = i;
            }

            list.add(createFragment(tabModel.getCountryCode()));
        }
        return list;
    }

    /**
     * Returns the cached fragment for the code. A code outside the listed cases yields null, and
     * switching on a null code throws NullPointerException.
     */
    private Fragment createFragment(String countryCode) {
        Fragment fragment = null;
        switch (countryCode) {
            case "HOT_STATIONS":
                fragment = hotStationsFragment;
                break;
            case "HOT_ROUTES":
                fragment = hotRoutesFragment;
                break;
            case "GB":
                fragment = ukFragment;
                break;
            case "EUROSTAR":
                fragment = eurostarFragment;
                break;
            case "IT":
                fragment = italyFragment;
                break;
            case "FR":
                fragment = franceFragment;
                break;
            case "DE":
                fragment = germanyFragment;
                break;
            case "ES":
                fragment = spainFragment;
                break;
        }
        return fragment;
    }

    /**
     * Rebuilds every tab view from scratch, highlighting only the one at selectTabIndex.
     */
    private void setTab() {
        ll_tab.removeAllViews();
        for (int i = 0; i < titleList.size(); i++) {
            // Inflated with no parent, so the item's root layout attributes are not applied;
            // ll_tab gives it default params on addView.
            View view = View.inflate(mContext, R.layout.item_station_tab, null);
            final TextView textView = (TextView) view.findViewById(R.id.tv_message);
            // Copied into final locals so each click lambda captures its own index and model
            // rather than the loop variable.
            final int tabIndex = i;
            final TPStationTabModel model = titleList.get(tabIndex);
            textView.setText(model.getTabName());

            view.setOnClickListener(v -> {
                ServiceInfoUtil.pushActionControl("TPStationNavigationActivity", "Select_Tab", model.getTabName());
                // The index is updated before setTab runs, so the redrawn strip highlights the
                // clicked tab; the pager is moved only after the strip is rebuilt.
                selectTabIndex = tabIndex;
                // Stored as the localized label, which getFragmentList compares against the next
                // time the tab list is built.
                LocalStoreUtils.setLastStationTab(model.getTabName());
                setTab();
                view_pager.setCurrentItem(selectTabIndex);
            });

            ll_tab.addView(setTabView(view, i == selectTabIndex, i));
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * A selected tab gets a white background and fake-bold text, while others get the gray
     * background and normal weight. The badge layout is hidden for every tab.
     */
    private View setTabView(View view, boolean is_select, int position) {
        TextView textView = (TextView) view.findViewById(R.id.tv_message);
        RelativeLayout layout_new = (RelativeLayout) view.findViewById(R.id.layout_new);
        TextPaint tp = textView.getPaint();
        String key = titleList.get(position).getTabName();
        if (key.equalsIgnoreCase(TPI18nUtil.getString(R.string.key_train_app_com_eurostar))) {
        } else if (key.equalsIgnoreCase(TPI18nUtil.getString(R.string.key_train_app_com_france))) {

        }
        layout_new.setVisibility(View.GONE);
        if (is_select) {
            view.setBackgroundColor(CommonUtils.getResColor(R.color.color_white));
            tp.setFakeBoldText(true);
        } else {
            view.setBackgroundColor(CommonUtils.getResColor(R.color.color_bg_gray));
            tp.setFakeBoldText(false);
        }
        return view;
    }


    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 0:
                ServiceInfoUtil.pushActionControl("TPStationNavigationActivity", "0");
            default:
                break;
        }
    }

    @Override
    public void finish() {
        // Calling overridePendingTransition right after super.finish() sets the exit transition:
        // no animation for the screen being revealed, and the bottom close animation for this one.
        super.finish();
        overridePendingTransition(0, R.anim.activity_close_bottom);
    }

    private void setRefresh() {
        // Applies the shared material refresh style to the SmartRefreshLayout; no refresh listener
        // is attached in this method.
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    @Override
    public void onPageLoading(String text) {
        // Shows the loading state with the given text; the other listener callbacks swap it for
        // content, empty or error.
        MultipleStatusViewUtils.showLoading(mMultipleStatusView, text);
    }

    @Override
    public void onPageLoadSuccess() {
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String text) {
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, text);
    }

    @Override
    public void onPageLoadError(String text) {
        // Skips the error view once the activity is finishing, since it is about to be removed.
        if (isFinishing())
            return;
        MultipleStatusViewUtils.showError(mMultipleStatusView, text);
    }

}
