/*
 * Runs the home search form. It covers the station pair, the single, return and open-return tabs,
 * the outbound and return dates, passenger counts and, in the UK market only, garvoria cards. When
 * the search button is pressed, it checks the form and sends the search to a UK or EU result list.
 * Stations, search type, counts and garvoria live in indexModel through TPIndexHelper. Dates live
 * in fields that onActivityResult updates. switchRoute rebuilds the whole form whenever the market
 * or a station changes. The same screen fills side panels: cached banners, a server notice, an
 * upcoming-journey card with ticket and live-tracker shortcuts, a pal-store strip shown on an
 * EventBus signal, and fixed service and partner lists.
 */
package com.eltatro.train.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltatro.common.crn.Base.TrainCRNRouter;
import com.eltatro.eu.commom.TPDefaultRoute;
import com.eltatro.eu.commom.TPIndexHelper;
import com.eltatro.eu.listener.OnTPStationClickListener;
import com.eltatro.eu.listener.OnTPStationSwitchClickListener;
import com.eltatro.eu.listener.OnTPTabSelect;
import com.eltatro.eu.model.common.TPEUSelectPassengerModel;
import com.eltatro.eu.model.local.TPEULocalOutboundModel;
import com.eltatro.eu.model.local.TPIndexModel;
import com.eltatro.eu.model.request.TPEUOutboundRequestDataModel;
import com.eltatro.eu.router.TPEURouterHelper;
import com.eltatro.eu.utils.EuroStarUtils;
import com.eltatro.eu.utils.TPEUCommonUtils;
import com.eltatro.eu.view.TPCommonView;
import com.eltatro.eu.view.TPNoticeView;
import com.eltatro.eu.view.TPStationView;
import com.eltatro.eu.view.TPTabSelectView;
import com.eltatro.eu.view.dialog.TPEUSelectPassengerDialog;
import com.eltatro.eu.view.dialog.TPUKSelectPassengerDialog;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.activity.TrainStationActivity;
import com.eltatro.train.adapter.GarvoriaSelectedAdapter;
import com.eltatro.train.adapter.TPIndexPalStoreAdapter;
import com.eltatro.train.adapter.TPPartnershipAdapter;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.train.callback.SelectFragmentListener;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.event.TPHomePageScrollTopEvent;
import com.eltatro.train.event.TPIndexPalstoreToggleEvent;
import com.eltatro.train.event.TPStationEvent;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.model.buiness.base.TPStationNavigationModel;
import com.eltatro.train.model.buiness.base.TPStationRouteModel;
import com.eltatro.train.model.business.TPJourneyInfoModel;
import com.eltatro.train.model.business.TPJourneyInfoRequestModel;
import com.eltatro.train.model.business.TPJourneyInfoResponseDataModel;
import com.eltatro.train.model.business.TPJourneyInfoResponseModel;
import com.eltatro.train.model.business.TPLiveInfoModel;
import com.eltatro.train.model.business.TPPalStoreIndexRequestModel;
import com.eltatro.train.model.business.TPPalStoreIndexResponseModel;
import com.eltatro.train.model.business.TPPalStoreProductModel;
import com.eltatro.train.model.business.TrainBannerModel;
import com.eltatro.train.model.business.TrainBannerRequestModel;
import com.eltatro.train.model.business.TrainBannerResponseModel;
import com.eltatro.train.model.business.TrainGetIPInfoRequestDataModel;
import com.eltatro.train.model.business.TrainGetIPInfoRequestModel;
import com.eltatro.train.model.business.TrainGetIPInfoResponseDataModel;
import com.eltatro.train.model.business.TrainGetIPInfoResponseModel;
import com.eltatro.train.model.business.TrainPalOrderDetailRequestDataModel;
import com.eltatro.train.model.business.TrainPalOrderDetailRequestModel;
import com.eltatro.train.model.business.TrainPalOrderDetailResponseModel;
import com.eltatro.train.model.business.TrainPalGarvoRiaModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestModel;
import com.eltatro.train.model.business.split.TrainPalSplitOrderDetailRequestDataModel;
import com.eltatro.train.model.business.split.TrainPalSplitOrderDetailRequestModel;
import com.eltatro.train.model.business.split.TrainPalSplitOrderDetailResponseModel;
import com.eltatro.train.model.local.TPEULocalPassengerDialogModel;
import com.eltatro.train.model.local.TPLocalAllStopsParamModel;
import com.eltatro.train.model.local.TPLocalCollectTicketsModel;
import com.eltatro.train.model.local.TPLocalLiveTrackerParamModel;
import com.eltatro.train.model.local.TPLocalSelectInboundDateModel;
import com.eltatro.train.model.local.TPLocalSelectOutboundDateModel;
import com.eltatro.train.model.local.TrainLocalOrderDetailsModel;
import com.eltatro.train.model.local.TrainLocalOutboundListModel;
import com.eltatro.train.model.others.TPPartnershipModel;
import com.eltatro.train.model.others.TPServiceModel;
import com.eltatro.train.model.others.TrainNoticeRequestDataModel;
import com.eltatro.train.model.others.TrainNoticeRequestModel;
import com.eltatro.train.model.others.TrainNoticeResponseDataModel;
import com.eltatro.train.model.others.TrainNoticeResponseModel;
import com.eltatro.train.pkpass.TPLocalPkPassModel;
import com.eltatro.train.utils.ABTestUtils;
import com.eltatro.train.utils.BannerImageLoader;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.DisplayUtils;
import com.eltatro.train.utils.JumpUtils;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.PluralsUnitUtils;
import com.eltatro.train.utils.PreferencesUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarFontUtils;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.utils.TPLanguageUtils;
import com.eltatro.train.utils.ViewAnimationUtils;
import com.eltatro.train.utils.ViewUtils;
import com.eltatro.train.view.HorizontalNestedScrollView;
import com.eltatro.train.view.IndicatorView;
import com.eltatro.base.view.NoScrollListView;
import com.eltatro.train.view.dialog.TPSplitETicketBottomDialog;
import com.eltatro.base.view.horizontalrefreshlayout.HorizontalRefreshLayout;
import com.eltatro.base.view.horizontalrefreshlayout.RefreshCallBack;
import com.eltatro.base.view.horizontalrefreshlayout.palstore.HorizontalRefreshListener;
import com.eltatro.base.view.horizontalrefreshlayout.palstore.TPPalStoreHorizontalRefreshHeader;
import com.eltatro.train_v2.router.RouterHelper;
import com.eltatro.ubt.PageInfo;
import com.eltatro.ubt.UbtUtil;
import com.eltatro.ubt.uk.helper.UKTraceHelper;
import com.eltatro.ubt.uk.helper.UKTraceInfo;
import com.eltatro.ubt.uk.model.business.HomePageTraceModel;
import com.youth.banner.Banner;
import com.youth.banner.transformer.DepthPageTransformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFragment extends BaseFragment implements View.OnClickListener, SelectFragmentListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.layout_title)
    LinearLayout layout_title;
    @BindView(R.id.m_station_view)
    TPStationView mStationView;
    @BindView(R.id.m_tab_view)
    TPTabSelectView mTabView;
    @BindView(R.id.m_inbound_view)
    TPCommonView mInboundView;
    @BindView(R.id.m_outbound_view)
    TPCommonView mOutboundView;
    @BindView(R.id.m_passenger_view)
    TPCommonView mPassengerView;
    @BindView(R.id.m_railcards_view)
    TPCommonView mRailcardsView;
    @BindView(R.id.m_btn_search)
    Button mBtnSearch;
    @BindView(R.id.m_scrollView)
    HorizontalNestedScrollView mScrollView;
    @BindView(R.id.m_notice_view)
    TPNoticeView mNoticeView;
    @BindView(R.id.m_iv_banner_bg)
    ImageView mIvBannerBg;
    @BindView(R.id.m_banner_view)
    Banner mBannerView;
    @BindView(R.id.m_indicatorView)
    IndicatorView mIndicatorView;
    @BindView(R.id.partnership_recycler_view)
    RecyclerView partnership_recycler_view;

    @BindView(R.id.layout_upcoming)
    LinearLayout layout_upcoming;
    @BindView(R.id.tv_upcoming_hide)
    TextView tv_upcoming_hide;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_fromTime)
    TextView tv_fromTime;
    @BindView(R.id.tv_toTime)
    TextView tv_toTime;
    @BindView(R.id.tv_fromStation)
    TextView tv_fromStation;
    @BindView(R.id.tv_toStation)
    TextView tv_toStation;
    @BindView(R.id.tv_left_button)
    TextView tv_left_button;
    @BindView(R.id.tv_right_button)
    TextView tv_right_button;
    @BindView(R.id.layout_live_tracker)
    LinearLayout layout_live_tracker;
    @BindView(R.id.tv_planOriginTime)
    TextView tv_planOriginTime;
    @BindView(R.id.tv_final_destination_station)
    TextView tv_final_destination_station;
    @BindView(R.id.tv_platform)
    TextView tv_platform;
    @BindView(R.id.tv_origin_station)
    TextView tv_origin_station;
    @BindView(R.id.tv_delay_message)
    TextView tv_delay_message;
    @BindView(R.id.layout_none_live_tracker)
    LinearLayout layout_none_live_tracker;
    @BindView(R.id.tv_none_message)
    TextView tv_none_message;
    @BindView(R.id.layout_other_transportation)
    LinearLayout layout_other_transportation;
    @BindView(R.id.tv_other_planOriginTime)
    TextView tv_other_planOriginTime;
    @BindView(R.id.tv_other_originStation)
    TextView tv_other_originStation;

    @BindView(R.id.layout_palstore)
    LinearLayout layout_palstore;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_palstore_view_more)
    TextView tv_palstore_view_more;
    @BindView(R.id.horizontal_refresh_layout)
    HorizontalRefreshLayout horizontalRefreshLayout;

    @BindView(R.id.layout_tp_service)
    LinearLayout layout_tp_service;
    @BindView(R.id.layout_service_list)
    LinearLayout layout_service_list;

    /**
     * Status-bar spacer. setStatusBarInFragment paints it white, and its height is part of the
     * title fade distance in the scroll listener.
     */
    @BindView(R.id.status_view)
    LinearLayout mStatusView;


    /**
     * Date-entry states. state leaves STATE_OUTBOUND_INIT only when request code 500 returns a
     * date, and state_return leaves STATE_RETURN_INIT only on code 600. Nothing here sets them
     * back, so they survive switchRoute rebuilds.
     */
    private static final int STATE_OUTBOUND_INIT = 0;
    private static final int STATE_OUTBOUND_SELECTED = 1;
    private static final int STATE_RETURN_INIT = 2;
    private static final int STATE_RETURN_SELECTED = 3;

    private int state = STATE_OUTBOUND_INIT;
    /**
     * While this is STATE_RETURN_INIT, each newly picked outbound date moves the default return
     * along with it. Once a return is picked, later outbound picks leave it alone.
     */
    private int state_return = STATE_RETURN_INIT;

    /**
     * outBoundDate and returningDate are DateUtil pattern-2 strings that go into the search
     * request. The two *_show strings hold the UK-formatted text shown on the right of the date
     * rows.
     */
    private String outBoundDate;
    private String returningDate;
    private String outBoundDate_show;
    private String returningDate_show;
    private Gson gson;

    /**
     * Holds the stations, search type, passenger counts and garvoria through TPIndexHelper. Every
     * update call in this class assigns the returned model back to this field.
     */
    private TPIndexModel indexModel;
    private Activity activity;
    /**
     * Host passed to the RouterHelper date pickers and, for garvoria, SearchFragment.this is
     * passed instead.
     */
    private Fragment fragment;
    /**
     * Calendars behind the date rows. A row click formats them into outBoundDate or returningDate
     * before the picker opens, and a picked date replaces them.
     */
    private Calendar cal_in, cal_out;
    private GarvoriaSelectedAdapter adapter;
    /**
     * Working garvoria list shared by the adapter, the search checks and mergeCardList.
     * switchRoute swaps in a fresh empty list, and showCardListView reloads it from indexModel.
     */
    private List<TrainPalGarvoRiaModel> cardList = new ArrayList<>();


    @Override
    protected int initXML() {
        return R.layout.fragment_index_new;
    }


    @Override
    protected void init() {
        ServiceInfoUtil.pushPageInfo(SearchFragment.class.getSimpleName());
        gson = new Gson();
        // Captured once. checkActivity and several callbacks use this field instead of calling
        // getActivity again.
        activity = getActivity();
        fragment = this;

        // Paired with the unregister in onDestroyView. EventBus throws if the same subscriber is
        // registered twice, so init must not run again without that unregister in between.
        EventBus.getDefault().register(this);
    }

    /**
     * Factory that stores its one string argument in the fragment arguments under the key "agrs1".
     */
    public static SearchFragment newInstance(String agrs1) {
        SearchFragment myFragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("agrs1", agrs1);
        myFragment.setArguments(bundle);
        return myFragment;

    }

    /**
     * Applies a station picked elsewhere. A route model replaces both ends at once. Otherwise
     * request source 3 sets the origin and 4 sets the destination, the same values the station
     * rows put in the "TAG" extra. Any other source is ignored. Each accepted change ends in
     * updateStation, which rebuilds the form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveStation(TPStationEvent event) {

        TPStationNavigationModel stationNavigationModel = event.getStationNavigationModel();
        TrainPalStationModel stationModel = stationNavigationModel.getStationModel();
        TPStationRouteModel stationRouteModel = stationNavigationModel.getStationRouteModel();
        if (stationNavigationModel.isRouteModel()) {
            //切换了routeModel
            mStationView.setFromStation(stationRouteModel.getFromStationModel().getEname());
            mStationView.setToStation(stationRouteModel.getToStationModel().getEname());
            // Both ends are written before the single updateStation call, so one rebuild covers
            // the whole route.
            indexModel = TPIndexHelper.updateFromStation(indexModel, stationRouteModel.getFromStationModel());
            indexModel = TPIndexHelper.updateToStation(indexModel, stationRouteModel.getToStationModel());
            updateStation();
        } else {
            if (3 == event.getRequestSource()) {
                mStationView.setFromStation(stationModel.getEname());
                indexModel = TPIndexHelper.updateFromStation(indexModel, stationModel);
                updateStation();
            } else if (4 == event.getRequestSource()) {
                mStationView.setToStation(stationModel.getEname());
                indexModel = TPIndexHelper.updateToStation(indexModel, stationModel);
                updateStation();
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Station, pal-store and scroll-to-top events stop arriving once the view is torn down, so
        // no handler touches views that are no longer bound.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume() {
        // The upcoming-journey card is fetched again on every resume, and changeFragment does the
        // same.
        super.onResume();
        requestUpcomingJourneyInfo();
    }

    @Override
    public void changeFragment(boolean isHidden, String tag) {
        requestUpcomingJourneyInfo();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // The title bar starts fully transparent, and the scroll listener below fades it in.
        layout_title.setAlpha(0f);
        mStationView.setFocusable(true);
        mStationView.setFocusableInTouchMode(true);
        mStationView.requestFocus();
        StatusBarUtils.setStatusBarInFragment(getActivity(), mStatusView, CommonUtils.getResColor(R.color.color_white));
        // A local name for this fragment used inside the listener. It hides the field called
        // fragment.
        SearchFragment fragment = this;
        mScrollView.setScrollViewListener(new HorizontalNestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(HorizontalNestedScrollView view, int x, int y, int oldx, int oldy) {
                // The fade distance is 45 dp plus the status view height, recomputed on every
                // scroll event. If dp2px gives 135 px and the status view is 72 px tall, the
                // distance is 207 px. Then y = 100 sets alpha to 100/207, about 0.48, and any y of
                // 207 or more makes the bar opaque.
                int consumeHight = DisplayUtils.dp2px(fragment.getActivity(), 45f) + ViewUtils.getViewHeight(mStatusView);
                // At the top or in overscroll (y <= 0) the bar is transparent and the status bar
                // mode is false. The mode only switches to true in the opaque branch.
                if (y <= 0) {
                    tv_title.setText(TPI18nUtil.getString(R.string.key_train_search_trains));
                    layout_title.setAlpha(0f);
                    StatusBarFontUtils.statusBarMode(getActivity(), false);
                } else if (y > 0 && y < consumeHight) {   //滑动的高度
                    tv_title.setText(TPI18nUtil.getString(R.string.key_train_search_trains));
                    float scale = (float) y / consumeHight;
                    // 根据滑动高度设置标题栏的透明度
                    layout_title.setAlpha(scale * 1f);
                    StatusBarFontUtils.statusBarMode(getActivity(), false);

                } else {
                    // Past the fade distance only alpha and the status bar mode change. The title
                    // text keeps whatever the fading branch last set.
                    layout_title.setAlpha(1f);
                    StatusBarFontUtils.statusBarMode(getActivity(), true);
                }
            }
        });


    }


    /**
     * Only the search button is bound here. Its trace is sent before validation, so it fires even
     * when setRequestParams rejects the form.
     */
    @OnClick({R.id.m_btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_btn_search:
                ServiceInfoUtil.pushActionControl(SearchFragment.class.getSimpleName(), "searchButton");
                setRequestParams();
                break;
        }
    }

    @Override
    protected void initData() {
        // Dates must be set before switchRoute, because the rebuild reads outBoundDate and
        // returningDate for the date traces and the return-row text.
        initDate();
        // The market follows the app language. Italian starts the EU route and any other language
        // starts the UK route. TPDefaultRoute.isLaunchUK records the same choice.
        if (TPLanguageUtils.isITLanguage()) {
            TPDefaultRoute.isLaunchUK = false;
            switchRoute(false, true);
        } else {
            TPDefaultRoute.isLaunchUK = true;
            switchRoute(true, true);
        }

        // The bottom panels and the basic home trace come after the route is built, so the trace
        // reads the chosen market's stations, counts and garvoria.
        setBottomLayout();
        //首页基础信息埋点
        sendHomePageBasicTrace();
    }

    private void initDate() {
        initOutboundDate();
        initInboundDate();
    }


    private void setBottomLayout() {
        setTrainPalServiceLayout();
        setPartnershipLayout();
    }


    /**
     * 切换了路线
     */
    private void switchRoute(boolean isUK, boolean isLaunch) {
        // Logs launch_uk or launch_eu on startup, and eu_2_uk or uk_2_eu on later calls. The later
        // label is logged even when the market has not changed, since updateStation passes the
        // current market. The method then reloads indexModel for the market from TPIndexHelper and
        // rebuilds every section. Any indexModel assigned just before the call is therefore
        // replaced by what getTPIndexModel returns.
        if (isLaunch) {
            ServiceInfoUtil.pushActionControl(SearchFragment.class.getSimpleName(), isUK ? "launch_uk" : "launch_eu");
        } else {
            ServiceInfoUtil.pushActionControl(SearchFragment.class.getSimpleName(), isUK ? "eu_2_uk" : "uk_2_eu");
        }
        // For the UK, setGarvoria later refills this from indexModel. In EU markets it stays
        // empty, so EU searches send an empty garvoria list and getCardCount returns 0.
        cardList = new ArrayList<>();
        indexModel = TPIndexHelper.getTPIndexModel(isUK);
        updateUI();
    }

    /**
     * 更新UI（UK和EU界面根据模块控制）
     */
    private void updateUI() {
        // Rebuilds in a fixed order: form rows from indexModel, the time-zone notice, the banner
        // from cache, the tabs and the outbound row. Fresh banner and notice requests and the date
        // trace follow. The banner callback redraws through setBannerView again.
        setHistoryUI();
        initNotUK();
        setBannerView();
        setTabView();
        setOutbound();
        requestBanners();
        requestNotice();
        sendDateTimeTrace();

    }

    private void setHistoryUI() {
        setStationView();
        setInbound();
        setPassengerView();
        setGarvoria();
    }

    /**
     * 发送首页日期时间临时埋点
     */
    private void sendDateTimeTrace() {
        // DateUtil splits each date string into a day part and an hour-minute part for the trace.
        // The return date is traced only while the return row is visible, which selectTab controls
        // through expand and collapse.
        UKTraceHelper.sendHomePageDefaultDateTimeTrace(
                DateUtil.cut_YMD_fromTimeStr(outBoundDate),
                DateUtil.cut_HM_fromTimeStr(outBoundDate), 8);

        if (mInboundView.getVisibility() == View.VISIBLE) {
            UKTraceHelper.sendHomePageDefaultDateTimeTrace(
                    DateUtil.cut_YMD_fromTimeStr(returningDate),
                    DateUtil.cut_HM_fromTimeStr(returningDate), 9);
        }

    }

    /**
     * @describe 优惠卡view设置
     */
    private void setGarvoria() {
        // UK-only section. Outside the UK the summary row and the card list are hidden, and
        // cardList stays as switchRoute left it. setGarvoriaView runs first, so its empty-state
        // text is the default that setCardTotalCounts overwrites when cards exist.
        if (TPIndexHelper.isUK()) {
            mRailcardsView.setVisibility(View.VISIBLE);
            mCardListView.setVisibility(View.VISIBLE);
            setGarvoriaView();
            setGarvoriaListView();
        } else {
            mRailcardsView.setVisibility(View.GONE);
            mCardListView.setVisibility(View.GONE);
        }
    }

    /**
     * 校验搜索条件并组装搜索请求
     */
    private void setRequestParams() {

        // Checks run in a fixed order and stop at the first failure, with a shake or a dialog:
        // origin, origin code, destination, same station, destination code, outbound time, return
        // times, garvoria type count and garvoria total. The request is built and handed to
        // setUKBundle or setEUBundle only when all of them pass. Stations come from
        // TPIndexHelper's getters and counts from indexModel.
        TrainPalStationModel fromStationModel = TPIndexHelper.getFromStationModel();
        TrainPalStationModel toStationModel = TPIndexHelper.getToStationModel();
        int searchType = TPIndexHelper.getSearchType(indexModel);
        int adultCount = TPIndexHelper.getAdultCount(indexModel);
        int childCount = TPIndexHelper.getChildCount(indexModel);
        int seniorCount = TPIndexHelper.getSeniorCount(indexModel);
        int youthCount = TPIndexHelper.getYouthCount(indexModel);
        int babyCount = TPIndexHelper.getBabyCount(indexModel);

        // Runs after the counts are read but before any feedback. Without a BaseActivity host the
        // search does nothing and shows nothing.
        if (!checkActivity()) {
            return;
        }

        TrainPalSearchListRequestDataModel searchListRequestDataModel = new TrainPalSearchListRequestDataModel();

        String str_fromStation = mStationView.getFromStation();
        String str_toStation = mStationView.getToStation();

        // The origin counts as unset in three cases: no model, empty text, or text equal to the
        // localized placeholder that setStationView installs as the hint. An unset origin shakes
        // its field and turns its hint red; no dialog is shown.
        if (fromStationModel == null
                || StringUtil.emptyOrNull(str_fromStation)
                || TPI18nUtil.getString(R.string.key_train_from_text).equals(str_fromStation)) {

            PubFun.startShakeAnimation(activity, mStationView.getFromTextView());
            mStationView.getFromTextView().setHintTextColor(Color.RED);
            return;
        }

        String originCode = fromStationModel.getLocationCode();
        if (StringUtil.emptyOrNull(originCode)) {
            showEnsureDialog(TPI18nUtil.getString(R.string.key_train_code_not_exits));
            return;
        }
        searchListRequestDataModel.setOriginStationCode(originCode);

        if (toStationModel == null
                || StringUtil.emptyOrNull(str_toStation)
                || TPI18nUtil.getString(R.string.key_train_toText).equals(str_toStation)) {

            PubFun.startShakeAnimation(activity, mStationView.getToTextView());
            mStationView.getToTextView().setHintTextColor(Color.RED);
            return;
        }

        // At this point the origin code is known to be non-empty, so an empty or null destination
        // code cannot match here. It falls through to the emptiness check below.
        if (fromStationModel.getLocationCode().equals(toStationModel.getLocationCode())) {
            showEnsureDialog(TPI18nUtil.getString(R.string.key_train_station_equals));
            return;
        }

        String destinationCode = toStationModel.getLocationCode();
        if (StringUtil.emptyOrNull(destinationCode)) {
            showEnsureDialog(TPI18nUtil.getString(R.string.key_train_code_not_exits));
            return;
        }
        searchListRequestDataModel.setDestinationStationCode(destinationCode);

        // The local calendar is cloned before adding five minutes, so the add works on a copy and
        // not on the instance DateUtil returned.
        if (STATE_OUTBOUND_INIT == state) {
            //未选择去程日期时，出发时间取本地手机当前时间加5分钟
            Calendar calendar_outBoundDate = (Calendar) DateUtil.getLocalCalendar().clone();
            calendar_outBoundDate.add(Calendar.MINUTE, 5);
            outBoundDate = DateUtil.getCalendarStrBySimpleDateFormat(calendar_outBoundDate, 2);
        }
        // Searches are by departure time only: the outward arrive-by value is cleared.
        searchListRequestDataModel.setOutwardDepartBy(outBoundDate);
        searchListRequestDataModel.setOutwardDepartureDate(DateUtil.cut_YMD_fromTimeStr(outBoundDate));
        searchListRequestDataModel.setOutwardArriveBy(null);

        // Allows one minute of grace for a time picked earlier. With a picked time of 10:00, a
        // search at 10:00:45 passes and one at 10:01:30 shows the outbound-time dialog.
        if (DateUtil.getMillTimesByData(outBoundDate) < System.currentTimeMillis() - 60000L) {
            showEnsureDialog(TPI18nUtil.getString(R.string.key_train_error_outbound_datetime));
            return;
        }

        // Search type 1 (return) checks the return against the current time with no grace. It then
        // requires the return to be strictly after the outbound, so equal times are rejected.
        // Single (0) and open return (2) send no inward time.
        if (1 == searchType) {
            if (DateUtil.getMillTimesByData(returningDate) < System.currentTimeMillis()) {
                showEnsureDialog(TPI18nUtil.getString(R.string.key_train_error_return_datetime));
                return;
            }
            if (DateUtil.getMillTimesByData(outBoundDate) >= DateUtil.getMillTimesByData(returningDate)) {
                showEnsureDialog(TPI18nUtil.getString(R.string.key_train_error_returndate));
                return;
            }
            searchListRequestDataModel.setInwardDepartBy(returningDate);
            searchListRequestDataModel.setInwardDepartureDate(DateUtil.cut_YMD_fromTimeStr(returningDate));
            searchListRequestDataModel.setOutwardDepartureDate(DateUtil.cut_YMD_fromTimeStr(outBoundDate));

        } else {
            searchListRequestDataModel.setInwardDepartBy(null);
        }

        searchListRequestDataModel.setAdult(adultCount);
        searchListRequestDataModel.setChild(childCount);
        searchListRequestDataModel.setSenior(seniorCount);
        searchListRequestDataModel.setYouth(youthCount);
        searchListRequestDataModel.setBaby(babyCount);
        // The fare class is fixed to ANY for every search from this form.
        searchListRequestDataModel.setFareClass("ANY");
        // At most three garvoria types may go into one search.
        if (CommonUtils.getNotNullList(cardList).size() > 3) {
            showEnsureDialog(TPI18nUtil.getString(R.string.key_train_card_number_bigger));
            return;
        }

        // Total garvoria count may not exceed adults plus children; seniors, youths and babies are
        // not counted. With 2 adults and 1 child, up to 3 cards are allowed.
        if (getCardCount() > adultCount + childCount) {
            showEnsureDialog(TPI18nUtil.getString(R.string.key_train_card_amount));
            return;
        }
        searchListRequestDataModel.setGarvoria(cardList);

        // Maps search types 0, 1 and 2 to return types "", "return" and "open". Any other value
        // keeps the empty string, like single.
        String key_returnType = "";
        if (searchType == 0) {
            key_returnType = "";
        } else if (1 == searchType) {
            key_returnType = "return";
        } else if (2 == searchType) {
            key_returnType = "open";
        }
        searchListRequestDataModel.setReturnType(key_returnType);
        // The transaction id is read from the preferences key "TransactionId" as stored there.
        searchListRequestDataModel.setTransactionId(PreferencesUtils.getString(mContext, "TransactionId"));
        TrainPalSearchListRequestModel requestModel = new TrainPalSearchListRequestModel();
        requestModel.setData(searchListRequestDataModel);
        // Both markets send the same search-click trace; only the routing differs.
        if (TPIndexHelper.isUK()) {
            setUKBundle(requestModel);
            UKTraceHelper.sendHomePageSearchClickTrace(searchListRequestDataModel);
        } else {
            setEUBundle(requestModel);
            UKTraceHelper.sendHomePageSearchClickTrace(searchListRequestDataModel);
        }

    }

    /**
     * Copies the checked request into the EU outbound model one field at a time. Youth and baby
     * counts are copied only for FR, so other EU markets leave them as
     * TPEUOutboundRequestDataModel starts them. Via, avoid and inward arrive-by are passed on as
     * the request holds them; setRequestParams does not set them.
     */
    private void setEUBundle(TrainPalSearchListRequestModel requestModel) {
        TPEULocalOutboundModel trainLocalOutboundListModel = new TPEULocalOutboundModel();
        TrainPalSearchListRequestDataModel data = requestModel.getData();
        TPEUOutboundRequestDataModel eUOutboundRequestDataModel = new TPEUOutboundRequestDataModel();
        eUOutboundRequestDataModel.setAdult(data.getAdult());
        eUOutboundRequestDataModel.setChild(data.getChild());
        eUOutboundRequestDataModel.setSenior(data.getSenior());
        if (TPIndexHelper.isFR()) {
            eUOutboundRequestDataModel.setYouth(data.getYouth());
            eUOutboundRequestDataModel.setBaby(data.getBaby());
        }
        eUOutboundRequestDataModel.setViaCode(data.getViaCode());
        eUOutboundRequestDataModel.setAvoidCode(data.getAvoidCode());
        eUOutboundRequestDataModel.setOriginStationCode(data.getOriginStationCode());
        eUOutboundRequestDataModel.setDestinationStationCode(data.getDestinationStationCode());
        eUOutboundRequestDataModel.setReturnType(data.getReturnType());
        eUOutboundRequestDataModel.setFareClass(data.getFareClass());


        eUOutboundRequestDataModel.setInwardArriveBy(data.getInwardArriveBy());
        eUOutboundRequestDataModel.setInwardDepartBy(data.getInwardDepartBy());
        eUOutboundRequestDataModel.setInwardDepartureDate(data.getInwardDepartureDate());


        eUOutboundRequestDataModel.setOutwardArriveBy(data.getOutwardArriveBy());
        eUOutboundRequestDataModel.setOutwardDepartBy(data.getOutwardDepartBy());
        eUOutboundRequestDataModel.setOutwardDepartureDate(data.getOutwardDepartureDate());


        eUOutboundRequestDataModel.setGarvoria(data.getGarvoria());
        eUOutboundRequestDataModel.setTransactionId(data.getTransactionId());

        trainLocalOutboundListModel.setListRequestDataModel(eUOutboundRequestDataModel);

        TPEURouterHelper.GOTO_EU_OUTBOUND_LIST(trainLocalOutboundListModel);
    }

    /**
     * Reads stations and search type again from TPIndexHelper instead of from the request. When
     * the AB flag is on, single and return searches go to the search list. Open return (2), or any
     * search with the flag off, goes to the train outbound list.
     */
    private void setUKBundle(TrainPalSearchListRequestModel requestModel) {
        TrainPalStationModel fromStationModel = TPIndexHelper.getFromStationModel();
        TrainPalStationModel toStationModel = TPIndexHelper.getToStationModel();
        int searchType = TPIndexHelper.getSearchType(indexModel);

        TrainLocalOutboundListModel trainLocalOutboundListModel = new TrainLocalOutboundListModel();
        trainLocalOutboundListModel.setStationModel_from(fromStationModel);
        trainLocalOutboundListModel.setStationModel_to(toStationModel);
        trainLocalOutboundListModel.setSearchType(searchType);
        trainLocalOutboundListModel.setRequestModel(requestModel);
        trainLocalOutboundListModel.setOutBoundDate(outBoundDate);
        trainLocalOutboundListModel.setReturningDate(returningDate);
        if (ABTestUtils.getABTestUK_BUS() && searchType != 2) {
            RouterHelper.goToSearchList(trainLocalOutboundListModel);
        } else {
            RouterHelper.goToTrainListOutbound(trainLocalOutboundListModel);
        }
    }

    private void setOutbound() {
        setOutboundView();
    }

    private void setInbound() {
        setInboundView();
    }

    /**
     * cal_out and outBoundDate start from different sources: cal_out from
     * MyDateUtils.getNearlyCalendar, outBoundDate from the raw local time. The outbound row click
     * rewrites outBoundDate from cal_out. While state is STATE_OUTBOUND_INIT the search uses now
     * plus five minutes anyway.
     */
    private void initOutboundDate() {
        cal_out = (Calendar) MyDateUtils.getNearlyCalendar(MyDateUtils.getLocalCalendar()).clone();
        outBoundDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getLocalCalendar(), 2);
    }

    /**
     * The default return is tomorrow at 07:00:00 on the device calendar. returningDate_show is its
     * UK-formatted text for the return row.
     */
    private void initInboundDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 7);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        cal_in = (Calendar) calendar.clone();
        returningDate = getStandardDate(cal_in);
        returningDate_show = DateUtil.getUKDataFormatByDateStr(returningDate);
    }

    /**
     * The one formatter, DateUtil pattern 2, used for every date string this class derives from a
     * calendar.
     */
    private String getStandardDate(Calendar calendar) {
        return DateUtil.getCalendarStrBySimpleDateFormat(calendar, 2);
    }

    /**
     * @describe 当前时区不是伦敦要提示
     */
    private void initNotUK() {
        //是否是第一次进入
        ServiceInfoUtil.pushActionControl(SearchFragment.class.getSimpleName(), "showNotUKDialog", "show");
        // Shows the time-zone dialog at most once. The preference flag defaults to true and is set
        // to false before the dialog opens. The dialog appears on the first rebuild where the
        // short zone name is not "GMT+00:00" and the zone id is not "Europe/London". A device in
        // "Europe/Paris" passes both tests and sees it if the flag is still true. The "show"
        // action above is logged on every call, whether or not the dialog appears.
        TimeZone tz = TimeZone.getDefault();
        String id = tz.getID();
        String gmtString = tz.getDisplayName(false, TimeZone.SHORT);
        if (PreferencesUtils.getBoolean(activity, "show_index_popwindow_count", true)
                && !"GMT+00:00".equalsIgnoreCase(gmtString)
                && !"Europe/London".equalsIgnoreCase(id)) {
            PreferencesUtils.putBoolean(activity, "show_index_popwindow_count", false);
            showNotUkDialog();
        }
    }

    /**
     * @describe 非UK国别且时区不一致提示框
     */
    private void showNotUkDialog() {
        // Single-button dialog whose OK handler only logs the "ok" action.
        TPDialogConfig config = new TPDialogConfig();
        config.setTitle(TPI18nUtil.getString(R.string.key_train_tips))
                .setMessage(TPI18nUtil.getString(R.string.key_train_not_time_zone_hint))
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_common_ok))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl(SearchFragment.class.getSimpleName(), "showNotUKDialog", "ok");
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }

    /******************************* Banner 相关 start ***********************************/
    /**
     * 设置图片轮播
     */
    private void setBannerView() {
        // Reads banners from the LocalStoreUtils cache, not from the network. requestBanners
        // refreshes that cache and then calls this method again. An empty cache yields one
        // placeholder model with an empty image URL, so the indicator still gets one dot.
        final List<String> imageUrls = new ArrayList<>();
        List<TrainBannerModel> bannerList = new ArrayList<>();
        String bannerListStr = LocalStoreUtils.getBannerListJson();
        if (!CommonUtils.isEmptyOrNull(bannerListStr)) {
            //有数据
            bannerList = gson.fromJson(bannerListStr, new TypeToken<List<TrainBannerModel>>() {
            }.getType());
            if (!CommonUtils.isEmptyOrNull(bannerList)) {
                for (int i = 0; i < bannerList.size(); i++) {
                    String imageUrl = bannerList.get(i).getImageUrl();
                    imageUrls.add(imageUrl);
                }
            }
        } else {
            //请求接口没有数据或者进入app还没有请求时（弱网环境下）
            TrainBannerModel model = new TrainBannerModel();
            bannerList.add(model);
            String imageUrl = "";
            imageUrls.add(imageUrl);
        }
        // The indicator count follows imageUrls, which has exactly one entry per model in
        // bannerList, so indicator and click positions line up with finalBannerList.
        setIndicatorView(imageUrls.size());
        final List<TrainBannerModel> finalBannerList = bannerList;
        // The click position indexes finalBannerList directly. Position 0 is the first banner and
        // is logged as "1".
        mBannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                ServiceInfoUtil.pushActionControl(SearchFragment.class.getSimpleName(), "Banner", (position + 1) + "");
                TrainBannerModel bannerModel = finalBannerList.get(position);
                clickBanner(bannerModel);
            }
        });
        // Keeps the custom indicator in step with the selected banner page; nothing happens while
        // the bound indicator is null.
        mBannerView.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (mIndicatorView != null) {
                    mIndicatorView.setIndicatorSelect(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private String setCountryCode() {
        return TPIndexHelper.isUK() ?
                "GB" : TPIndexHelper.isIT() ?
                "IT" : TPIndexHelper.isDE() ?
                "DE" : TPIndexHelper.isES() ?
                "ES" : TPIndexHelper.isFR() ?
                "FR" : "IT";
    }

    /**
     * banner view的indicatorView个数设置
     *
     * @param size
     */
    private void setIndicatorView(int size) {
        mIndicatorView.setIndicators(size);
        mIndicatorView.create();
    }


    /**
     * Always records the UBT source and sends a home-page trace. Its ClickValue is a JSON object
     * with Type "Activity" and Value set to the banner name. Only a banner with a non-empty URL
     * also sends the banner-click trace and jumps through JumpUtils using its URL type.
     */
    private void clickBanner(TrainBannerModel bannerModel) {
        //记录了banner的ubt跳转之前的用户操作行为
        UbtUtil.updateUbtSource("banner_home", mContext);

        HashMap<String, String> ubtTypeMap = new HashMap<>();
        ubtTypeMap.put("Type", "Activity");
        ubtTypeMap.put("Value", bannerModel.getBannerName());

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("ClickKey", "banner");
        hashMap.put("ClickValue", new Gson().toJson(ubtTypeMap));
        hashMap.put("PageCode", PageInfo.TP_UK_MAIN_PAGE);
        UKTraceHelper.sendTrace(UKTraceInfo.TP_HOME_PAGE_TRACE, hashMap);

        if (!CommonUtils.isEmptyOrNull(bannerModel.getBannerUrl())) {
            //埋点首页banner点击事件
            UKTraceHelper.sendHomePageBannerClickTrace(bannerModel.getBannerName());
            JumpUtils.goTo(getActivity(), bannerModel.getEventUrlType(), bannerModel.getBannerUrl(), "banner_index");
        }
    }


    /**************************** Banner 相关 end ***********************************/

    private void setTabView() {
        // The UK gets three tabs (single, return, open return) and other markets get two. Every
        // tab click goes through selectTab, which stores the new search type and reshapes the
        // return row.
        if (TPIndexHelper.isUK()) {
            setUKTab();
        } else {
            setEUTab();
        }
    }

    private void setEUTab() {
        // Left is single (0) and right is return (1). setSelected receives flags for just these
        // two.
        int searchType = TPIndexHelper.getSearchType(indexModel);
        boolean isSingle = searchType == 0;
        boolean isReturn = 1 == searchType;
        ArrayList<String> tabList = new ArrayList<>(Arrays.asList(
                TPI18nUtil.getString(R.string.key_train_single_high_case),
                TPI18nUtil.getString(R.string.key_train_return_hint)
        ));
        mTabView.setTabs(tabList)
                .setSelected(isSingle, isReturn)
                .setOnLeftClickListener(new OnTPTabSelect.OnLeftClickListener() {
                    @Override
                    public void onLeftClick() {
                        ServiceInfoUtil.pushActionControl(SearchFragment.class.getSimpleName(), "singTab");
                        selectTab(0);
                    }
                })
                .setOnRightClickListener(new OnTPTabSelect.OnRightClickListener() {
                    @Override
                    public void onRightClick() {
                        ServiceInfoUtil.pushActionControl(SearchFragment.class.getSimpleName(), "returnTab");
                        selectTab(1);
                    }
                });
    }

    private void setUKTab() {
        // Left, centre and right map to search types 0, 1 and 2. The centre logs "returnTab" and
        // the right logs "openReturnTab".
        int searchType = TPIndexHelper.getSearchType(indexModel);
        boolean isSingle = searchType == 0;
        boolean isReturn = 1 == searchType;
        boolean isOpenReturn = 2 == searchType;
        ArrayList<String> tabList = new ArrayList<>(Arrays.asList(
                TPI18nUtil.getString(R.string.key_train_single_high_case),
                TPI18nUtil.getString(R.string.key_train_return_hint),
                TPI18nUtil.getString(R.string.key_train_open_return)
        ));
        mTabView.setTabs(tabList)
                .setSelected(isSingle, isReturn, isOpenReturn)
                .setOnLeftClickListener(new OnTPTabSelect.OnLeftClickListener() {
                    @Override
                    public void onLeftClick() {
                        ServiceInfoUtil.pushActionControl(SearchFragment.class.getSimpleName(), "singTab");
                        selectTab(0);
                    }
                })
                .setOnCenterClickListener(new OnTPTabSelect.OnCenterClickListener() {
                    @Override
                    public void onCenterClick() {
                        ServiceInfoUtil.pushActionControl(SearchFragment.class.getSimpleName(), "returnTab");
                        selectTab(1);
                    }
                })
                .setOnRightClickListener(new OnTPTabSelect.OnRightClickListener() {
                    @Override
                    public void onRightClick() {
                        ServiceInfoUtil.pushActionControl(SearchFragment.class.getSimpleName(), "openReturnTab");
                        selectTab(2);
                    }
                });
    }

    /**
     * Names are empty when TPIndexHelper holds no station, so the localized hints show.
     * setRequestParams treats those same hint strings as unset.
     */
    private void setStationView() {
        TrainPalStationModel fromStationModel = TPIndexHelper.getFromStationModel();
        TrainPalStationModel toStationModel = TPIndexHelper.getToStationModel();
        String from_station = fromStationModel == null ? "" : fromStationModel.getEname();
        String to_station = toStationModel == null ? "" : toStationModel.getEname();

        mStationView
                .setFromStationHint(TPI18nUtil.getString(R.string.key_train_from_text))
                .setFromStation(from_station)
                .setToStation(to_station)
                .setToStationHint(TPI18nUtil.getString(R.string.key_train_toText))

                .setOnSwitchClickListener(new OnTPStationSwitchClickListener() {
                    @Override
                    public void onStationSwitchClick() {
                        ServiceInfoUtil.pushActionControl(SearchFragment.class.getSimpleName(), "switchButton");
                        UKTraceHelper.sendHomePageSwitchClickTrace();
                        changeStationModel();
                    }
                })
                .setOnStationClickListener(new OnTPStationClickListener() {
                    @Override
                    public void onFromStationClick() {
                        ServiceInfoUtil.pushActionControl(SearchFragment.class.getSimpleName(), "fromText");
                        UbtUtil.sendPageStartView(PageInfo.TP_UK_FROM_STATION_PAGE);
                        Intent intent = new Intent(activity, TrainStationActivity.class);
                        // TAG 3 with request code 300 for the origin, and TAG 4 with 400 for the
                        // destination. onActivityResult and onReceiveStation key on these same
                        // values.
                        intent.putExtra("TAG", 3);
                        startActivityForResult(intent, 300);
                    }

                    @Override
                    public void onToStationClick() {
                        ServiceInfoUtil.pushActionControl(SearchFragment.class.getSimpleName(), "toText");
                        UbtUtil.sendPageStartView(PageInfo.TP_UK_TO_STATION_PAGE);
                        Intent intent = new Intent(activity, TrainStationActivity.class);
                        intent.putExtra("TAG", 4);
                        startActivityForResult(intent, 400);
                    }
                });
    }

    /**
     * 改变站点
     */
    private void changeStationModel() {
        // Both current models are read before either update. After updateFromStation, the from
        // getter would already return the old destination, and the old origin would be lost.
        TrainPalStationModel tmpModel = TPIndexHelper.getFromStationModel();
        TrainPalStationModel tmpModel2 = TPIndexHelper.getToStationModel();
        indexModel = TPIndexHelper.updateFromStation(indexModel, tmpModel2.clone());
        indexModel = TPIndexHelper.updateToStation(indexModel, tmpModel.clone().clone());
    }

    /**
     * @describe 去程view设置
     */
    private void setOutboundView() {
        // The right-hand hint reads as today or now until a date is picked. The click reformats
        // cal_out into outBoundDate before opening the picker, so the picker starts from the
        // calendar and not from the startup string.
        mOutboundView.setLeftText(TPI18nUtil.getString(R.string.key_train_app_com_outbound))
                .setRightHint(TPI18nUtil.getString(R.string.key_train_today_now))
                .setBottomLineVisibility(true)
                .setOnContentClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceInfoUtil.pushActionControl(SearchFragment.class.getSimpleName(), "outBoundLayout");
                        UbtUtil.sendPageStartView(PageInfo.TP_UK_TO_DATE_PAGE);
                        TPIndexHelper.getSearchType(indexModel);
                        outBoundDate = getStandardDate(cal_out);
                        TPLocalSelectOutboundDateModel selectOutboundDateModel = new TPLocalSelectOutboundDateModel();
                        selectOutboundDateModel.setOut_date(outBoundDate);
                        RouterHelper.gotoSelectOutbound(fragment, selectOutboundDateModel);
                    }
                });
    }

    /**
     * @describe 返程view设置
     */
    private void setInboundView() {
        // Clears the right text, then lets selectTab rebuild the return row for the stored search
        // type. This is also how the row gets its click listener on each rebuild.
        mInboundView.setLeftText(TPI18nUtil.getString(R.string.key_train_returning))
                .setRightText("");
        selectTab(TPIndexHelper.getSearchType(indexModel));
    }

    private void selectTab(int position) {
        // Stores the tab as the search type in indexModel, then reshapes the return row. 0
        // collapses it. 1 expands it to common_50 with the formatted return date and a picker
        // click. 2 expands it with grey open-return text and no click. The trace is sent even when
        // a rebuild, not the user, calls this method.
        UKTraceHelper.sendHomePageReturnTypeTrace(position);
        indexModel = TPIndexHelper.updateSearchType(indexModel, position);
        if (position == 0) {  //单程
            ViewAnimationUtils.collapse(mInboundView);
        } else if (position == 1) { //往返
            ViewAnimationUtils.expand(mInboundView, (int) getResources().getDimension(R.dimen.common_50));
            // The display text is worked out from returningDate each time, so a date picked
            // through code 600 survives tab switches.
            returningDate_show = DateUtil.getUKDataFormatByDateStr(returningDate);
            mInboundView.setLeftText(TPI18nUtil.getString(R.string.key_train_returning))
                    .setBottomLineVisibility(true)
                    .setRightText(returningDate_show)
                    .setRightTextColor(CommonUtils.getResColor(R.color.color_black))
                    .setOnContentClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ServiceInfoUtil.pushActionControl(SearchFragment.class.getSimpleName(), "returningLayout");
                            UbtUtil.sendPageStartView(PageInfo.TP_UK_FROM_DATE_PAGE);
                            // As with the outbound row, returningDate is derived from cal_in again
                            // before the picker opens.
                            returningDate = getStandardDate(cal_in);
                            TPLocalSelectInboundDateModel selectInboundDateModel = new TPLocalSelectInboundDateModel();
                            selectInboundDateModel.setIn_date(returningDate);
                            RouterHelper.gotoSelectInbound(fragment, selectInboundDateModel);
                        }
                    })
                    .setClickable(true);
        } else if (position == 2) {//开口返程
            ViewAnimationUtils.expand(mInboundView, (int) getResources().getDimension(R.dimen.common_50));
            mInboundView.setLeftText(TPI18nUtil.getString(R.string.key_train_returning))
                    .setRightText(TPI18nUtil.getString(R.string.key_train_open_return))
                    .setBottomLineVisibility(true)
                    .setRightTextColor(CommonUtils.getResColor(R.color.color_gray))
                    .setOnContentClickListener(null)
                    .setClickable(false);
        }
    }

    /**
     * @describe 乘客view设置
     */
    private void setPassengerView() {

        // The summary order depends on the market. FR lists adult, senior, youth, child and baby.
        // Other markets list senior, adult and child, so youth and baby counts are not shown
        // there.
        int adult = TPIndexHelper.getAdultCount(indexModel);
        int child = TPIndexHelper.getChildCount(indexModel);
        int senior = TPIndexHelper.getSeniorCount(indexModel);
        int youth = TPIndexHelper.getYouthCount(indexModel);
        int baby = TPIndexHelper.getBabyCount(indexModel);

        mPassengerView.setLeftText(TPI18nUtil.getString(R.string.key_train_passengers))
                .setBottomLineVisibility(true)
                .setOnContentClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceInfoUtil.pushActionControl(SearchFragment.class.getSimpleName(), "passengerLayout");
                        goToSelectPassenger();
                    }
                });

        String senior_str = PluralsUnitUtils.getCountUnit(1, senior);
        String adult_str = PluralsUnitUtils.getCountUnit(2, adult);
        String child_str = PluralsUnitUtils.getCountUnit(3, child);
        String youth_str = PluralsUnitUtils.getCountUnit(6, youth);
        String baby_str = PluralsUnitUtils.getCountUnit(7, baby);

        String personShow = TPIndexHelper.isFR() ? CommonUtils.getSymbolConcatString(", ", adult_str, senior_str, youth_str, child_str, baby_str) :
                CommonUtils.getSymbolConcatString(", ", senior_str, adult_str, child_str);
        mPassengerView.setRightText(personShow);
        // Runs on every redraw, including right after the passenger dialog confirms. It only warns
        // and leaves the stored counts as they are.
        checkPassengerCount();
    }

    /**
     * 检测乘客的总人数是否大于限制数量
     */
    private void checkPassengerCount() {
        // Limits per market: the UK allows 9 and counts adults and children only. FR allows 9 and
        // counts all five kinds. Others allow 5 and count adults, children and seniors. In FR, 4
        // adults, 3 seniors, 2 youths and 1 baby total 10, which exceeds 9 and shows the dialog
        // with 9 filled in.
        int passengerCount = 0;
        int passengerMax = 0;
        if (TPIndexHelper.isUK()) {
            passengerMax = 9;
            passengerCount = TPIndexHelper.getAdultCount(indexModel) + TPIndexHelper.getChildCount(indexModel);
        } else if (TPIndexHelper.isFR()) {
            passengerMax = 9;
            passengerCount = TPIndexHelper.getAdultCount(indexModel)
                    + TPIndexHelper.getChildCount(indexModel)
                    + TPIndexHelper.getSeniorCount(indexModel)
                    + TPIndexHelper.getYouthCount(indexModel)
                    + TPIndexHelper.getBabyCount(indexModel);
        } else {
            passengerMax = 5;
            passengerCount = TPIndexHelper.getAdultCount(indexModel)
                    + TPIndexHelper.getChildCount(indexModel)
                    + TPIndexHelper.getSeniorCount(indexModel);
        }
        if (passengerCount > passengerMax) {
            showEnsureDialog(TPI18nUtil.getString(R.string.key_train_xliff_more_than_passengers_hint_1s, passengerMax));
        }
    }

    /**
     * The UK uses the two-kind dialog; every other market uses the EU dialog.
     */
    private void goToSelectPassenger() {
        if (TPIndexHelper.isUK()) {
            goToUKSelectPassenger();
        } else {
            goToEUSelectPassenger();
        }
    }

    private void goToEUSelectPassenger() {
        // The maximum and the child-alone flag follow FR, which matches the 9 and 5 limits in
        // checkPassengerCount. On confirm, each count is looked up by its localized type string,
        // the same strings getSelectPassengerModelList writes. Kinds absent from the list come
        // back as 0.
        boolean canShowYouth = TPIndexHelper.isFR();
        TPEULocalPassengerDialogModel passengerDialogModel = new TPEULocalPassengerDialogModel();
        passengerDialogModel.setPassengerModels(getSelectPassengerModelList());
        passengerDialogModel.setMaxAmount(canShowYouth ? 9 : 5);
        passengerDialogModel.setTips(getEUDialogTips());
        passengerDialogModel.setCanChildAlone(canShowYouth);
        TPEUSelectPassengerDialog.Builder builder = new TPEUSelectPassengerDialog.Builder(mContext);
        builder.create().show();
        builder.setData(passengerDialogModel);
        builder.setOnConfirmListener(new TPEUSelectPassengerDialog.Builder.OnConfirmListener() {
            @Override
            public void onConfirm(List<TPEUSelectPassengerModel> list) {
                int adultCount = getPassengerCount(list, TPI18nUtil.getString(R.string.key_train_passenger_plural_adult));
                int childCount = getPassengerCount(list, TPI18nUtil.getString(R.string.key_train_passenger_plural_child));
                int seniorCount = getPassengerCount(list, TPI18nUtil.getString(R.string.key_train_passenger_plural_senior));
                int youthCount = getPassengerCount(list, TPI18nUtil.getString(R.string.key_train_passenger_plural_youth));
                int babyCount = getPassengerCount(list, TPI18nUtil.getString(R.string.key_train_passenger_plural_baby));

                backFromPassenger(adultCount, childCount, seniorCount, youthCount, babyCount);

                //埋点乘客信息
                UKTraceHelper.sendHomePagePassengerTrace(
                        adultCount, childCount, seniorCount,
                        youthCount, babyCount);

            }
        });
    }

    /**
     * The route test comes before the market: a route that isEuroStarLine accepts gets its own tip
     * even in FR.
     */
    private String getEUDialogTips() {
        boolean canShowYouth = TPIndexHelper.isFR();
        return EuroStarUtils.isEuroStarLine(TPIndexHelper.getFromStationModel(), TPIndexHelper.getToStationModel()) ?
                TPI18nUtil.getString(R.string.key_train_eurostar_dialog_tip) :
                canShowYouth ?
                        TPI18nUtil.getString(R.string.key_train_select_passenger_dialog_fr_tips) :
                        TPI18nUtil.getString(R.string.key_train_select_passenger_dialog_eu_tips);
    }

    private int getPassengerCount(List<TPEUSelectPassengerModel> list, String passengerType) {
        // Returns 0 for an empty type, an empty list or no match. Otherwise it returns the count
        // of the first model whose type equals passengerType, ignoring case.
        if (CommonUtils.isEmptyOrNull(passengerType) || CommonUtils.isEmptyOrNull(list)) return 0;
        for (int i = 0; i < list.size(); i++) {
            TPEUSelectPassengerModel model = list.get(i);
            if (passengerType.equalsIgnoreCase(model.getPassengerType())) return model.getCount();
        }
        return 0;
    }

    /**
     * Builds all five models but lists only some. A route accepted by isEuroStarLine, and any
     * non-FR market, offers senior, adult and child. FR offers adult, senior, youth, child and
     * baby. The adult and child age messages switch on the same branches.
     */
    private List<TPEUSelectPassengerModel> getSelectPassengerModelList() {
        boolean canShowYouth = TPIndexHelper.isFR();
        int adultCount = TPIndexHelper.getAdultCount(indexModel);
        int childCount = TPIndexHelper.getChildCount(indexModel);
        int seniorCount = TPIndexHelper.getSeniorCount(indexModel);
        int youthCount = TPIndexHelper.getYouthCount(indexModel);
        int babyCount = TPIndexHelper.getBabyCount(indexModel);

        TPEUSelectPassengerModel senior = new TPEUSelectPassengerModel()
                .setPassengerType(TPI18nUtil.getString(R.string.key_train_passenger_plural_senior))
                .setLabel(TPI18nUtil.getString(R.string.key_train_passenger_plural_senior_pluralsuffix_other))
                .setMessage(TPI18nUtil.getString(R.string.key_train_senior_age_declare_eu))
                .setCount(seniorCount);


        String adult_message;
        String child_message;
        // Checked before canShowYouth, so in FR such a route also drops youth and baby from the
        // dialog.
        boolean isEuroStarLine = EuroStarUtils.isEuroStarLine(TPIndexHelper.getFromStationModel(), TPIndexHelper.getToStationModel());
        if (isEuroStarLine) {
            adult_message = TPI18nUtil.getString(R.string.key_train_passenger_yrs_26_60);
            child_message = TPI18nUtil.getString(R.string.key_train_passenger_yrs_4_25);
        } else if (canShowYouth) {
            adult_message = TPI18nUtil.getString(R.string.key_train_passenger_yrs_26_59);
            child_message = TPI18nUtil.getString(R.string.key_train_passenger_yrs_4_11);
        } else {
            adult_message = TPI18nUtil.getString(R.string.key_train_passenger_yrs_14_59);
            child_message = TPI18nUtil.getString(R.string.key_train_passenger_yrs_3_13);
        }

        TPEUSelectPassengerModel adult = new TPEUSelectPassengerModel()
                .setPassengerType(TPI18nUtil.getString(R.string.key_train_passenger_plural_adult))
                .setLabel(TPI18nUtil.getString(R.string.key_train_passenger_plural_adult_pluralsuffix_other))
                .setMessage(adult_message)
                .setCount(adultCount);

        TPEUSelectPassengerModel youth = new TPEUSelectPassengerModel()
                .setPassengerType(TPI18nUtil.getString(R.string.key_train_passenger_plural_youth))
                .setLabel(TPI18nUtil.getString(R.string.key_train_passenger_plural_youth_pluralsuffix_other))
                .setMessage(TPI18nUtil.getString(R.string.key_train_youth_age_declare_FR))
                .setCount(youthCount);

        TPEUSelectPassengerModel child = new TPEUSelectPassengerModel()
                .setPassengerType(TPI18nUtil.getString(R.string.key_train_passenger_plural_child))
                .setLabel(TPI18nUtil.getString(R.string.key_train_passenger_plural_child_pluralsuffix_other))
                .setMessage(child_message)
                .setCount(childCount);

        TPEUSelectPassengerModel baby = new TPEUSelectPassengerModel()
                .setPassengerType(TPI18nUtil.getString(R.string.key_train_passenger_plural_baby))
                .setLabel(TPI18nUtil.getString(R.string.key_train_passenger_plural_baby_pluralsuffix_other))
                .setMessage(TPI18nUtil.getString(R.string.key_train_passenger_yrs_0_3))
                .setCount(babyCount);

        List<TPEUSelectPassengerModel> modelList = new ArrayList<>();
        if (isEuroStarLine) {
            modelList.add(senior);
            modelList.add(adult);
            modelList.add(child);
        } else if (canShowYouth) {
            modelList.add(adult);
            modelList.add(senior);
            modelList.add(youth);
            modelList.add(child);
            modelList.add(baby);
        } else {
            modelList.add(senior);
            modelList.add(adult);
            modelList.add(child);
        }

        return modelList;
    }

    /**
     * Only adults and children are edited. onDone writes 0 for senior, youth and baby, which
     * clears any such counts carried over from another market.
     */
    private void goToUKSelectPassenger() {
        int adultCount = TPIndexHelper.getAdultCount(indexModel);
        int childCount = TPIndexHelper.getChildCount(indexModel);
        TPUKSelectPassengerDialog.Builder builder = new TPUKSelectPassengerDialog.Builder(mContext);
        builder.create().show();

        builder.setInitData(adultCount, childCount);
        builder.setOnDoneListener(new TPUKSelectPassengerDialog.Builder.OnDoneListener() {
            @Override
            public void onDone(int adultCount, int childCount) {
                backFromPassenger(adultCount, childCount, 0, 0, 0);
                UKTraceHelper.sendHomePagePassengerTrace(adultCount, childCount, 0, 0, 0);
            }
        });
    }

    /**
     * The row's right text starts as the empty-state tip. setCardTotalCounts replaces it once
     * cards exist.
     */
    private void setGarvoriaView() {
        mRailcardsView.setLeftText(TPI18nUtil.getString(R.string.key_train_garvoria_plural_garvoria_pluralsuffix_other))
                .setRightText(TPI18nUtil.getString(R.string.key_train_no_railcards_tips))
                .setBottomLineVisibility(true)
                .setOnContentClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The garvoria picker does not open once the cards already cover every
                        // adult and child.
                        if (!checkCardCount()) return;
                        ServiceInfoUtil.pushActionControl(SearchFragment.class.getSimpleName(), "railcardsLayout");
                        RouterHelper.gotoRailcardsSelect(SearchFragment.this);
                    }
                });
    }

    /**
     * Uses >=, so the picker is refused once the cards equal adults plus children. With 2 adults,
     * 1 child and 3 cards the dialog shows here, while the search check uses > and still lets
     * those 3 cards through.
     */
    private boolean checkCardCount() {
        //乘客数
        int adultCount = TPIndexHelper.getAdultCount(indexModel);
        int childCount = TPIndexHelper.getChildCount(indexModel);
        if (getCardCount() >= adultCount + childCount) {
            //超过提示
            showEnsureDialog(TPI18nUtil.getString(R.string.key_train_card_amount));
            return false;
        }
        return true;
    }

    /**
     * @describe 优惠卡列表View设置
     */
    private void setGarvoriaListView() {
        showCardListView();
    }

    /**
     * Bound like the other views although declared here. setGarvoria shows and hides it together
     * with the summary row.
     */
    @BindView(R.id.m_card_list_view)
    NoScrollListView mCardListView;

    /**
     * 显示优惠卡列表
     */
    private void showCardListView() {
        // Reloads cardList from indexModel, so any change must already be written there. With no
        // cards it returns before making an adapter, and adapter keeps whatever it held. Otherwise
        // a new adapter is built on cardList and the add state and total text are refreshed. Each
        // row action then edits cardList and writes it back with updateRailcards.
        cardList = TPIndexHelper.getRailcards(indexModel);
        cardList = CommonUtils.getNotNullList(cardList);

        if (cardList == null || cardList.size() <= 0) return;
        adapter = new GarvoriaSelectedAdapter(activity);
        adapter.setList(cardList);
        mCardListView.setAdapter(adapter);
        checkCard();
        setCardTotalCounts();

        adapter.setOnSelectCardClickedListener(new GarvoriaSelectedAdapter.OnSelectCardClickedListener() {
            @Override
            public void OnAdd(int position) {

                // Adding is refused once the total reaches adults plus children. With 2 adults and
                // 1 child, cards A×2 and B×1 total 3, so add is disabled and nothing changes. At
                // A×1 and B×1 the tap raises A to 2.
                int adultCount = TPIndexHelper.getAdultCount(indexModel);
                int childCount = TPIndexHelper.getChildCount(indexModel);

                ServiceInfoUtil.pushActionControl(SearchFragment.class.getSimpleName(), "btn_add", cardList.get(position).getName());
                if (getCardCount() >= adultCount + childCount) {
                    adapter.setAddAvailable(false);
                } else {
                    adapter.setAddAvailable(true);
                    int count = cardList.get(position).getCount();
                    cardList.get(position).setCount(count + 1);
                    checkCard();
                    setCardTotalCounts();
                    indexModel = TPIndexHelper.updateRailcards(indexModel, cardList);
                }
            }

            @Override
            public void OnMinus(int position) {
                ServiceInfoUtil.pushActionControl(SearchFragment.class.getSimpleName(), "btn_minus", cardList.get(position).getName());
                // A count above 1 goes down by one. At 1 the whole entry is removed, so no entry
                // is left with a count of 0.
                int count = cardList.get(position).getCount();
                if (count > 1) {
                    cardList.get(position).setCount(count - 1);
                } else {
                    ServiceInfoUtil.pushActionControl(SearchFragment.class.getSimpleName(), "btn_minus", cardList.get(position).getName(), "Minus the last one");
                    cardList.remove(position);
                }
                checkCard();
                setCardTotalCounts();
                indexModel = TPIndexHelper.updateRailcards(indexModel, cardList);
            }

            @Override
            public void OnDelete(int position) {
                ServiceInfoUtil.pushActionControl(SearchFragment.class.getSimpleName(), "btn_delete", cardList.get(position).getName());
                // Delete removes the entry whatever its count.
                cardList.remove(position);
                checkCard();
                setCardTotalCounts();
                indexModel = TPIndexHelper.updateRailcards(indexModel, cardList);
            }
        });
    }

    private void setCardTotalCounts() {
        // A total of 0 shows the empty-state tip. Any other total is formatted by PluralsUnitUtils
        // with 4 as its first argument.
        int count = getCardCount();
        if (count == 0) {
            mRailcardsView.setRightText(TPI18nUtil.getString(R.string.key_train_no_railcards_tips));
        } else {
            String countUnit = PluralsUnitUtils.getCountUnit(4, count);
            mRailcardsView.setRightText(countUnit);
        }
    }

    private int getCardCount() {
        // Adds up the count of each non-null entry, so A×2 and B×1 give 3. A null or empty list
        // gives 0.
        int count = 0;
        if (cardList != null && cardList.size() > 0) {
            for (TrainPalGarvoRiaModel cardModel : cardList) {
                if (cardModel != null) {
                    count += cardModel.getCount();
                }
            }
        }
        return count;
    }

    /**
     * Does nothing while no adapter exists. Otherwise it sets add availability with the same >=
     * rule as checkCardCount and redraws the rows, which is how list edits reach the screen.
     */
    private void checkCard() {
        //乘客数
        int adultCount = TPIndexHelper.getAdultCount(indexModel);
        int childCount = TPIndexHelper.getChildCount(indexModel);
        if (adapter != null) {
            if (getCardCount() >= adultCount + childCount) {
                adapter.setAddAvailable(false);
            } else {
                adapter.setAddAvailable(true);
            }
            adapter.notifyDataSetChanged();
        }
    }


    /******************************* 首页公告相关 start*************************************/
    /**
     * 获取公告
     */
    private void requestNotice() {
        // The null checks let late callbacks return quietly when the bound view is null. A missing
        // body or a failure hides the bar.
        TrainNoticeRequestDataModel requestDataModel = new TrainNoticeRequestDataModel();
        TrainNoticeRequestModel noticeRequestModel = new TrainNoticeRequestModel();
        noticeRequestModel.setData(requestDataModel);
        TrainService.getInstance().requestNotice(mContext, "uk/api/v1/Message/Notice", noticeRequestModel, new PalCallBack<TrainNoticeResponseModel>() {
            @Override
            public void onSuccess(String tag, TrainNoticeResponseModel responseModel) {
                if (mNoticeView == null) return;
                if (responseModel != null && responseModel.getData() != null) {
                    setNoticeData(responseModel);
                } else {
                    mNoticeView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mNoticeView == null) return;
                mNoticeView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * @param noticeData 公告数据
     */
    private void setNoticeData(TrainNoticeResponseModel noticeData) {
        // The server's visible flag decides: false hides the bar, and true expands it to common_35
        // and fills the text and handlers.
        boolean visible = noticeData.getData().isVisible();
        if (mNoticeView != null) {
            if (!visible) {
                mNoticeView.setVisibility(View.GONE);
            } else {
                ViewAnimationUtils.expand(mNoticeView, (int) CommonUtils.getResDimen(R.dimen.common_35));
                setNoticeView(noticeData);
            }
        }
    }

    /**
     * @describe 设置公告的内容
     */
    private void setNoticeView(TrainNoticeResponseModel noticeData) {
        final TrainNoticeResponseDataModel data = noticeData.getData();
        final String noticeUrl = data.getNoticeUrl();
        final String rollText = data.getContent() + "       ";
        mNoticeView.setRollText(rollText)
                .setOnNoticeDeleteListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing only collapses the bar. The next rebuild requests the notice
                        // again and can show it.
                        ServiceInfoUtil.pushActionControl(SearchFragment.class.getSimpleName(), "notice_delete");
                        ViewAnimationUtils.collapse(mNoticeView);
                    }
                })
                .setOnContentClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the notice URL in the in-app web view titled "Announcement".
                        ServiceInfoUtil.pushActionControl(SearchFragment.class.getSimpleName(), "notice_content");
                        ActivityPalHelper.showTrainWebViewActivity(activity,
                                noticeUrl, "Announcement", "", 0);

                    }
                });
    }

    /******************************* 首页公告相关 end*************************************/


    /*****************************Banner接口 start***********************************/

    /**
     * 请求banner接口
     */
    private void requestBanners() {
        // Stores the banner list as JSON in LocalStoreUtils, or an empty string when the body or
        // the list is missing, then redraws from that cache. A failure leaves both the cache and
        // the banner as they were.
        TrainBannerRequestModel requestModel = new TrainBannerRequestModel();
        TrainService.getInstance().requestBanner(mContext, "uk/api/v1/Init/Banners", requestModel, new PalCallBack<TrainBannerResponseModel>() {
            @Override
            public void onSuccess(String tag, TrainBannerResponseModel responseModel) {
                if (responseModel != null && responseModel.getData() != null) {
                    List<TrainBannerModel> bannerList = responseModel.getData().getBanners();
                    if (!CommonUtils.isEmptyOrNull(bannerList)) {
                        //banner列表是由有banner组成
                        LocalStoreUtils.setBannerListJson(new Gson().toJson(bannerList));
                    } else {
                        // The empty string makes setBannerView fall back to its single
                        // placeholder.
                        LocalStoreUtils.setBannerListJson("");
                    }

                } else {
                    LocalStoreUtils.setBannerListJson("");
                }
                // Runs after every success, including the cleared cases.
                setBannerView();
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /*****************************Banner接口 end***********************************/

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on request code. 300 and 400 carry a station under "stationModel", 500 and
        // 600 carry a date string under "date", and 200 carries a garvoria model under "dataBean".
        // Only RESULT_OK is acted on. An empty date string returns early and leaves all state as
        // it was.
        super.onActivityResult(requestCode, resultCode, data);
        if (300 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Handled the same way as source 3 in onReceiveStation; updateStation then
                // rebuilds the form.
                Bundle bundle = data.getExtras();
                TrainPalStationModel stationModel = (TrainPalStationModel) bundle.getSerializable("stationModel");
                mStationView.setFromStation(stationModel.getEname());
                indexModel = TPIndexHelper.updateFromStation(indexModel, stationModel);
                updateStation();
            }
        } else if (400 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                TrainPalStationModel stationModel = (TrainPalStationModel) bundle.getSerializable("stationModel");
                mStationView.setToStation(stationModel.getEname());
                indexModel = TPIndexHelper.updateToStation(indexModel, stationModel);
                updateStation();
            }
        } else if (500 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                String pickedDate = data.getStringExtra("date");
                if (PubFun.emptyOrNull(pickedDate)) return;
                // Marks the outbound as picked by the user, so setRequestParams sends this date
                // instead of now plus five minutes. cal_out is kept in step for the next picker.
                state = STATE_OUTBOUND_SELECTED;
                outBoundDate = pickedDate;
                cal_out = DateUtil.getCalendarByDateStrExAll(outBoundDate);
                outBoundDate_show = DateUtil.getUKDataFormatByDateStr(outBoundDate);
                mOutboundView.setRightText(outBoundDate_show);

                // A return that has not been picked follows the outbound. Picking day D at 18:30
                // moves the default return to day D+1 at 07:00:00. Once a return is picked through
                // 600, changing the outbound leaves it alone, and setRequestParams catches a
                // return that is no longer after the outbound.
                if (state_return == STATE_RETURN_INIT) {
                    cal_in = (Calendar) cal_out.clone();
                    cal_in.add(Calendar.DATE, 1);
                    cal_in.set(Calendar.HOUR_OF_DAY, 7);
                    cal_in.set(Calendar.MINUTE, 0);
                    cal_in.set(Calendar.SECOND, 0);
                }
                // Reads the search type straight from the stored model. For open return (2) the
                // row keeps the open-return text, though returningDate is still updated.
                int searchType = indexModel.getTpIndexSPModel().getSearchType();
                returningDate = getStandardDate(cal_in);
                if (searchType == 2) {
                    returningDate_show = TPI18nUtil.getString(R.string.key_train_open_return);
                } else {
                    returningDate_show = DateUtil.getUKDataFormatByDateStr(returningDate);
                }
                mInboundView.setRightText(returningDate_show);
            }
        } else if (600 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                String pickedReturnDate = data.getStringExtra("date");
                if (PubFun.emptyOrNull(pickedReturnDate)) return;
                // Marks the return as picked by the user, which stops later outbound picks from
                // moving it.
                state_return = STATE_RETURN_SELECTED;
                returningDate = pickedReturnDate;
                cal_in = DateUtil.getCalendarByDateStrExAll(returningDate);
                returningDate_show = DateUtil.getUKDataFormatByDateStr(returningDate);
                mInboundView.setRightText(returningDate_show);
            }
        } else if (200 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                TrainPalGarvoRiaModel cardModel = (TrainPalGarvoRiaModel) bundle.getSerializable("dataBean");
                // The merged list must be written to indexModel before showCardListView, because
                // that method replaces cardList with what getRailcards returns.
                cardList = mergeCardList(cardList, cardModel);
                indexModel = TPIndexHelper.updateRailcards(indexModel, cardList);
                showCardListView();
                UKTraceHelper.sendHomePageGarvoriaTrace(cardList);
            }
        }
    }

    /**
     * Writes all five counts, then refreshes add availability against the new adult and child
     * total. It redraws the passenger row, which also runs the limit warning again. Cards already
     * held are not trimmed when passengers drop; setRequestParams rejects too many cards at search
     * time.
     */
    private void backFromPassenger(int adultCount, int childCount, int seniorCount, int youthCount, int babyCount) {
        indexModel = TPIndexHelper.updateAdultCount(indexModel, adultCount);
        indexModel = TPIndexHelper.updateChildCount(indexModel, childCount);
        indexModel = TPIndexHelper.updateSeniorCount(indexModel, seniorCount);
        indexModel = TPIndexHelper.updateYouthCount(indexModel, youthCount);
        indexModel = TPIndexHelper.updateBabyCount(indexModel, babyCount);

        checkCard();
        setPassengerView();
    }

    /**
     * 更新车站
     */
    private void updateStation() {
        // Any station change goes through switchRoute for the current market. That rebuilds the
        // form, drops the held garvoria list and requests banners and notices again.
        if (TPIndexHelper.isUK()) {
            switchRoute(true, false);
        } else {
            switchRoute(false, false);
        }

    }

    /**
     * 组合车卡列表
     *
     * @param cardlist
     * @param cardModel 同一个优惠卡数量+1
     *                  不同优惠卡数据分开显示
     */
    private List<TrainPalGarvoRiaModel> mergeCardList(List<TrainPalGarvoRiaModel> cardlist, TrainPalGarvoRiaModel cardModel) {
        // A matching code, compared ignoring case, raises that entry's count by one. A new code is
        // added only while fewer than three types exist. For example, [A×1, B×1] plus A gives
        // [A×2, B×1], and plus C gives three types. A fourth distinct type then shows the dialog
        // and the list keeps its three entries.
        cardlist = CommonUtils.getNotNullList(cardlist);
        boolean isInsert = false;
        for (int i = 0; i < cardlist.size(); i++) {
            TrainPalGarvoRiaModel newcardModel = cardlist.get(i);
            if (newcardModel.getCode().equalsIgnoreCase(cardModel.getCode())) {
                if (checkCardTypes()) {
                    int count = newcardModel.getCount();
                    newcardModel.setCount(count + 1);
                    isInsert = true;
                    break;
                }
            }
        }
        if (!checkCardTypes()) return null;
        if (!isInsert) {
            if (checkCardTypes_1()) {
                cardlist.add(cardModel);
            }
        }
        return cardlist;
    }

    /**
     * 判断卡类型，如果大于3类 且已存在3类，新加的不同类提示
     */
    private boolean checkCardTypes() {

        // Counts types, meaning entries, not cards, and fails only above three.
        cardList = CommonUtils.getNotNullList(cardList);

        if (cardList.size() > 3) {
            //超过提示
            showEnsureDialog(TPI18nUtil.getString(R.string.key_train_card_number_bigger));
            return false;
        }
        return true;
    }

    private boolean checkCardTypes_1() {

        // Fails at three or more types, so this is the check that blocks adding a fourth distinct
        // type.
        cardList = CommonUtils.getNotNullList(cardList);

        if (cardList.size() >= 3) {
            //超过提示
            showEnsureDialog(TPI18nUtil.getString(R.string.key_train_card_number_bigger));
            return false;
        }
        return true;
    }

    @Override
    protected boolean checkActivity() {
        // True only when the captured activity is non-null and is a BaseActivity; setRequestParams
        // stops early otherwise.
        return activity != null && activity instanceof BaseActivity;
    }


    /******************** ip定位 start **********************/


    private void getIpInfo() {
        if (!TPIndexHelper.getIsFirstLaunch()) return;
        TrainGetIPInfoRequestModel requestModel = new TrainGetIPInfoRequestModel();
        TrainGetIPInfoRequestDataModel dataModel = new TrainGetIPInfoRequestDataModel();
        requestModel.setData(dataModel);
        TrainService.getInstance().requestIPInfo(activity, "uk/api/v1/init/getIpInfo", requestModel, new PalCallBack<TrainGetIPInfoResponseModel>() {
            @Override
            public void onSuccess(String tag, TrainGetIPInfoResponseModel responseModel) {
                if (responseModel != null && responseModel.getData() != null) {
                    TrainGetIPInfoResponseDataModel data = responseModel.getData();
                    TPIndexHelper.updateFirstLaunch(false);
                    String countryCode = data.getCountryCode();
                    if (TPEUCommonUtils.isEUCountryCode(countryCode)) {
                        //欧洲
                        switchRoute(false, true);
                    } else {
                        switchRoute(true, true);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });

    }

    /******************** ip定位 end **********************/

    /**
     * pal-Store栏目可展示时请求数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestConfig(TPIndexPalstoreToggleEvent event) {
        // Only a true flag starts a request. False leaves the pal-store section as it is instead
        // of hiding it. Any exception inside is swallowed.
        try {
            if (event == null) return;
            boolean canShowPalStore = event.getCanShowPalStore();
            if (canShowPalStore) {
                requestPalStoreData();
            }
        } catch (Exception e) {
        }
    }


    /******************** pal-Store栏目 start **********************/

    private void requestPalStoreData() {

        // The section shows only with a non-empty product list, and hides for an empty list or
        // missing body. A failure leaves its visibility unchanged.
        TPPalStoreIndexRequestModel requestModel = new TPPalStoreIndexRequestModel();
        TrainService.getInstance().requestPalStoreData(activity, requestModel, new PalCallBack<TPPalStoreIndexResponseModel>() {
            @Override
            public void onSuccess(String tag, TPPalStoreIndexResponseModel responseModel) {

                if (responseModel != null && responseModel.getData() != null) {
                    layout_palstore.setVisibility(View.VISIBLE);
                    List<TPPalStoreProductModel> products = responseModel.getData().getProducts();
                    if (!CommonUtils.isEmptyOrNull(products)) {

                        layout_palstore.setVisibility(View.VISIBLE);
                        setPalStoreRecyclerView(products);
                    } else {
                        layout_palstore.setVisibility(View.GONE);
                    }
                } else {
                    layout_palstore.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * 设置列表
     *
     * @param products
     */
    private void setPalStoreRecyclerView(final List<TPPalStoreProductModel> products) {
        // Builds a new horizontal adapter on every call. Nested scrolling is off, so the list does
        // not pass its scrolls on to the outer scroll view. The refresh header is attached 300 ms
        // later through postDelayed, and any exception from that is swallowed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        TPIndexPalStoreAdapter palStoreAdapter = new TPIndexPalStoreAdapter(R.layout.item_index_palstore, products);
        palStoreAdapter.setHasStableIds(true);
        palStoreAdapter.openLoadAnimation();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(palStoreAdapter);
        palStoreAdapter.notifyDataSetChanged();
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

        });
        // View more and the right pull in setHorizontalLayout both record the "palstore_home" UBT
        // source before opening the pal-store page.
        tv_palstore_view_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //记录了palstore的ubt跳转之前的用户操作行为
                UbtUtil.updateUbtSource("palstore_home", mContext);
                ServiceInfoUtil.pushActionControl(SearchFragment.class.getSimpleName(), "tv_palstore_view_more");
                UKTraceHelper.sendHomePagePalstoreViewMoreTrace();
                TrainCRNRouter.gotoCRNPalStorePage();
            }
        });
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    setHorizontalLayout(products);
                } catch (Exception ex) {

                }
            }
        }, 300L);

    }

    /**
     * The left refresh does nothing. The right refresh completes at once and opens the pal-store
     * page, so the pull works as a link, not a reload.
     */
    private void setHorizontalLayout(final List<TPPalStoreProductModel> products) {
        // 创建 header
        TPPalStoreHorizontalRefreshHeader header = new TPPalStoreHorizontalRefreshHeader(getActivity());
        // 设置拖动监听
        header.setHorizontalRefreshListener(new HorizontalRefreshListener() {
            @Override
            public void onDragging(float fraction, float timeFraction, View child) {
            }

            @Override
            public void onReadyToRelease(View child) {
            }
        });
        // 将创建好的 header 放置进来
        horizontalRefreshLayout.setRefreshHeader(header, 1);
        // 刷新的回调接口
        horizontalRefreshLayout.setRefreshCallback(new RefreshCallBack() {
            @Override
            public void onLeftRefreshing() {
            }

            @Override
            public void onRightRefreshing() {
                //记录了palstore的ubt跳转之前的用户操作行为
                UbtUtil.updateUbtSource("palstore_home", mContext);
                horizontalRefreshLayout.onRefreshComplete();

                TrainCRNRouter.gotoCRNPalStorePage();
            }
        });
    }

    /******************** pal-Store栏目 end **********************/


    /**
     * TrainPal 的服务列表
     *
     * @return
     */
    private List<TPServiceModel> getTPServiceList() {
        // Three fixed entries, each an icon with localized title and message keys 1 to 3.
        List<TPServiceModel> serviceModels = new ArrayList<>();
        serviceModels.add(new TPServiceModel(R.drawable.ic_svg_zan, TPI18nUtil.getString(R.string.key_train_tp_service_title_1), TPI18nUtil.getString(R.string.key_train_tp_service_message_1)));
        serviceModels.add(new TPServiceModel(R.drawable.ic_svg_eticket, TPI18nUtil.getString(R.string.key_train_tp_service_title_2), TPI18nUtil.getString(R.string.key_train_tp_service_message_2)));
        serviceModels.add(new TPServiceModel(R.drawable.ic_svg_split, TPI18nUtil.getString(R.string.key_train_tp_service_title_3), TPI18nUtil.getString(R.string.key_train_tp_service_message_3)));
        return serviceModels;
    }


    /**
     * 设置 TrainPal 的服务列表
     */
    private void setTrainPalServiceLayout() {

        // Old rows are cleared first, so calling this again does not duplicate them. Inside the
        // loop, the local tv_title hides the field of the same name.
        layout_service_list.removeAllViews();
        List<TPServiceModel> serviceModels = getTPServiceList();
        if (!CommonUtils.isEmptyOrNull(serviceModels)) {
            layout_tp_service.setVisibility(View.VISIBLE);
            for (int i = 0; i < serviceModels.size(); i++) {
                TPServiceModel serviceModel = serviceModels.get(i);
                View view = View.inflate(getActivity(), R.layout.item_tp_service, null);
                ImageView iv_icon = view.findViewById(R.id.iv_icon);
                TextView tv_title = view.findViewById(R.id.tv_title);
                TextView tv_message = view.findViewById(R.id.tv_message);
                iv_icon.setImageResource(serviceModel.getImage());
                tv_title.setText(serviceModel.getTitle());
                tv_message.setText(serviceModel.getMessage());
                layout_service_list.addView(view);
            }
        } else {
            layout_tp_service.setVisibility(View.GONE);
        }
    }

    /**
     * 合作伙伴
     *
     * @return
     */
    private List<TPPartnershipModel> getPartnershipList() {
        // Eight fixed logos in display order.
        List<TPPartnershipModel> partnerships = new ArrayList<>();
        partnerships.add(new TPPartnershipModel(R.drawable.ic_index_national));
        partnerships.add(new TPPartnershipModel(R.drawable.ic_index_trenitalia));
        partnerships.add(new TPPartnershipModel(R.drawable.ic_index_italo));
        partnerships.add(new TPPartnershipModel(R.drawable.ic_index_renfe));
        partnerships.add(new TPPartnershipModel(R.drawable.ic_index_db));
        partnerships.add(new TPPartnershipModel(R.drawable.ic_index_trip));
        partnerships.add(new TPPartnershipModel(R.drawable.ic_index_megabus));
        partnerships.add(new TPPartnershipModel(R.drawable.ic_index_national_express));
        return partnerships;
    }


    /**
     * 合作伙伴列表
     */
    private void setPartnershipLayout() {

        // Three columns over the eight logos give rows of 3, 3 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        partnership_recycler_view.setLayoutManager(gridLayoutManager);
        TPPartnershipAdapter partnershipAdapter = new TPPartnershipAdapter(R.layout.item_partnership, getPartnershipList());
        partnership_recycler_view.setAdapter(partnershipAdapter);
        partnershipAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner autoplay runs only between onStart and onStop.
        mBannerView.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBannerView.stop();
    }

    /**
     * 首页基础信息埋点
     */
    private void sendHomePageBasicTrace() {
        // Takes a snapshot of the form for tracing: stations, outbound date, and the return date
        // only for search type 1. It also records all five counts and the garvoria held in
        // indexModel. Both station getters are dereferenced directly, so both stations must be set
        // when this runs.
        HomePageTraceModel homePageTraceModel = new HomePageTraceModel();

        TrainPalStationModel fromStationModel = TPIndexHelper.getFromStationModel();
        TrainPalStationModel toStationModel = TPIndexHelper.getToStationModel();

        homePageTraceModel.setOriginStation(fromStationModel.getEname());
        homePageTraceModel.setOriginStationCode(fromStationModel.getLocationCode());
        homePageTraceModel.setDestinationStation(toStationModel.getEname());
        homePageTraceModel.setDestinationStationCode(toStationModel.getLocationCode());

        homePageTraceModel.setOutwardDepartBy(outBoundDate);
        int searchTpe = TPIndexHelper.getSearchType(indexModel);
        if (1 == searchTpe) {
            homePageTraceModel.setInwardDepartBy(returningDate);
        }

        homePageTraceModel.setAdult(TPIndexHelper.getAdultCount(indexModel));
        homePageTraceModel.setChild(TPIndexHelper.getChildCount(indexModel));
        homePageTraceModel.setSenior(TPIndexHelper.getSeniorCount(indexModel));
        homePageTraceModel.setYouth(TPIndexHelper.getYouthCount(indexModel));
        homePageTraceModel.setBaby(TPIndexHelper.getBabyCount(indexModel));

        homePageTraceModel.setGarvoria(TPIndexHelper.getRailcards(indexModel));

        UKTraceHelper.sendHomePageBasicTrace(homePageTraceModel);
    }


    /******************** 滑动到顶部 start **********************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestConfig(TPHomePageScrollTopEvent event) {
        // Shares the name onRequestConfig with the pal-store handler; EventBus tells the two apart
        // by event type. A true flag jumps the scroll view to the top without animation, and
        // exceptions are swallowed.
        try {
            if (event == null) return;
            boolean scrollTop = event.isScrollTop();
            if (scrollTop) {
                mScrollView.scrollTo(0, 0);
            }
        } catch (Exception e) {
        }
    }


    /******************** 滑动到顶部 end **********************/

    /******************** 即将出发 start **********************/
    private void requestUpcomingJourneyInfo() {
        // Called on every resume and host switch. A body with data shows and fills the card, a
        // missing body hides it, and a failure leaves it as it was.
        TrainService.getInstance().requestUPComingJourneyInfo(mContext, new TPJourneyInfoRequestModel(), new PalCallBack<TPJourneyInfoResponseModel>() {
            @Override
            public void onSuccess(String tag, TPJourneyInfoResponseModel responseModel) {
                if (responseModel != null && responseModel.getData() != null) {
                    layout_upcoming.setVisibility(View.VISIBLE);
                    setUpComingLayout(responseModel);
                } else {
                    layout_upcoming.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    private void setUpComingLayout(final TPJourneyInfoResponseModel responseModel) {
        TPJourneyInfoResponseDataModel model = responseModel.getData();

        // A card closed today stays hidden: the stored close date is compared by day with now.
        // Closing at 20:00 hides it for the rest of that day, and it can show again the next day.
        if (MyDateUtils.isSameDay(LocalStoreUtils.getUpcomingCloseDate(), MyDateUtils.getDateByMills(System.currentTimeMillis()))) {
            layout_upcoming.setVisibility(View.GONE);
            return;
        } else {
            layout_upcoming.setVisibility(View.VISIBLE);
            if (model == null) {
                layout_upcoming.setVisibility(View.GONE);
            } else {
                layout_upcoming.setVisibility(View.VISIBLE);
                TPJourneyInfoModel journeyInfo = model.getJourneyInfo();
                //date
                tv_date.setText(MyDateUtils.getUKDate(journeyInfo.getDepartureDate()));
                //time
                tv_fromTime.setText(journeyInfo.getDepartureTime());
                tv_toTime.setText(journeyInfo.getArrivalTime());
                //station
                tv_fromStation.setText(journeyInfo.getOrigin());
                tv_toStation.setText(journeyInfo.getDestination());
                //button_layout
                setButtonLayout(model);

                // The live block picks one of three rows. It shows the none row when liveInfo is
                // null; otherwise setLiveInfoLayout chooses the train row or the other-transport
                // row.
                if (model.getLiveInfo() == null) {
                    layout_none_live_tracker.setVisibility(View.VISIBLE);
                    layout_live_tracker.setVisibility(View.GONE);
                    layout_other_transportation.setVisibility(View.GONE);
                } else {
                    setLiveInfoLayout(responseModel);
                }
            }
        }
        // The hide link is set only after the same-day check has passed, since that branch returns
        // earlier.
        tv_upcoming_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCloseUpComingDialog();
            }
        });

    }

    /**
     * Close hides the card and stores today's date for the same-day check. Not now only traces, so
     * the card comes back on the next refresh.
     */
    private void showCloseUpComingDialog() {

        UKTraceHelper.sendCommonTagTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.UK_TRACE_UPCOMING_HIDE, "hide");
        TPDialogConfig config = new TPDialogConfig();
        config.setType("TYPE_TEXT_BOTTOM_HORIZONTAL")
                .setMessage(TPI18nUtil.getString(R.string.key_train_upcoming_finish_dialog_message))
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_app_com_close_it))
                .setTextNegative(TPI18nUtil.getString(R.string.key_train_not_now))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        UKTraceHelper.sendCommonTagTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.UK_TRACE_UPCOMING_HIDE, "cancel it");
                        layout_upcoming.setVisibility(View.GONE);
                        LocalStoreUtils.setUpcomingCloseDate(MyDateUtils.getDateByMills(System.currentTimeMillis()));
                    }
                })
                .setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        UKTraceHelper.sendCommonTagTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.UK_TRACE_UPCOMING_HIDE, "not now");
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }

    private void setLiveInfoLayout(final TPJourneyInfoResponseModel responseModel) {

        final TPJourneyInfoResponseDataModel model = responseModel.getData();

        final TPLiveInfoModel liveInfo = model.getLiveInfo();

        final TPJourneyInfoModel journeyInfo = model.getJourneyInfo();
        // Segment type "TRAIN", ignoring case, shows the live-tracker row. Any other type shows
        // the other-transport row with just the planned time and origin.
        if ("TRAIN".equalsIgnoreCase(liveInfo.getSegmentType())) {
            layout_none_live_tracker.setVisibility(View.GONE);
            layout_live_tracker.setVisibility(View.VISIBLE);
            layout_other_transportation.setVisibility(View.GONE);

            tv_planOriginTime.setText(MyDateUtils.getDate(MyDateUtils.getCalendarByDateStr(liveInfo.getPlanDepartureTime()), "HH:mm"));
            tv_final_destination_station.setText(" " + liveInfo.getFinalDestination());
            String platform;
            // An empty platform shows " -". Both forms keep a leading space before being put into
            // the formatted platform string.
            if (CommonUtils.isEmptyOrNull(liveInfo.getOriginPlatform())) {
                platform = " -";
            } else {
                platform = " " + liveInfo.getOriginPlatform();
            }
            tv_platform.setText(TPI18nUtil.getString(R.string.key_train_xliff_plat_1s, platform));
            tv_origin_station.setText(liveInfo.getOriginStation());

            // Only the exact status "On time", ignoring case, uses the localized on-time text in
            // white. Any other status, such as "Delayed", is shown as sent, in the delayed colour.
            boolean isOnTime = "On time".equalsIgnoreCase(liveInfo.getStationStatus());
            tv_delay_message.setText(
                    isOnTime ? TPI18nUtil.getString(R.string.key_train_on_time_hint) : liveInfo.getStationStatus());

            tv_delay_message.setTextColor(CommonUtils.getResColor("On time".equalsIgnoreCase(liveInfo.getStationStatus()) ? R.color.color_white : R.color.color_delayed));

            layout_live_tracker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    UKTraceHelper.sendBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.UK_TRACE_UPCOMING_ALLSTOPS);

                    TPLocalAllStopsParamModel mParamModel = new TPLocalAllStopsParamModel();

                    mParamModel.setModeText(TPI18nUtil.getString(R.string.key_train_xliff_train_to_1s, liveInfo.getFinalDestination()));
                    mParamModel.setCallingPointList(null);
                    mParamModel.setAdapterPosition(-1);
                    mParamModel.setSegmentID(liveInfo.getID());
                    mParamModel.setEnterType(6);
                    // When present, the response timestamp is passed as the current time in
                    // milliseconds; otherwise that value is left unset.
                    if (!CommonUtils.isEmptyOrNull(responseModel.getResponseStatus().getTimestamp())) {
                        mParamModel.setCurrentTimeMills(Long.parseLong(responseModel.getResponseStatus().getTimestamp()));
                    }
                    mParamModel.setDataType(journeyInfo.getJourneyType());
                    mParamModel.setOrderID(model.getOrderID());
                    mParamModel.setOrderType(model.getOrderType());
                    RouterHelper.gotoAllStops(mContext, mParamModel);
                }
            });

        } else {
            layout_none_live_tracker.setVisibility(View.GONE);
            layout_live_tracker.setVisibility(View.GONE);
            layout_other_transportation.setVisibility(View.VISIBLE);

            //time
            tv_other_planOriginTime.setText(MyDateUtils.getDate(MyDateUtils.getCalendarByDateStr(liveInfo.getPlanDepartureTime()), "HH:mm"));
            //station
            tv_other_originStation.setText(liveInfo.getOriginStation());

        }

    }

    /**
     * Left label: "TOD" shows collect tickets and any other option shows barcode. Right label:
     * view stops without live info, and live tracker with it. The right click opens the live
     * tracker either way.
     */
    private void setButtonLayout(final TPJourneyInfoResponseDataModel model) {

        tv_left_button.setText("TOD".equalsIgnoreCase(model.getTicketingOption()) ? TPI18nUtil.getString(R.string.key_train_collect_tickets)
                : TPI18nUtil.getString(R.string.key_train_app_com_barcode));
        tv_right_button.setText(model.getLiveInfo() == null ? TPI18nUtil.getString(R.string.key_train_view_stops_lowercase) : TPI18nUtil.getString(R.string.key_train_live_tracker));

        tv_left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UKTraceHelper.sendBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.UK_TRACE_UPCOMING_BARCODE);
                // MTICKET opens the order-detail page directly for the order type. Other options
                // fetch the details first. Order types 1 and 2 are handled, and any other type
                // does nothing.
                if ("MTICKET".equalsIgnoreCase(model.getTicketingOption())) {
                    TrainLocalOrderDetailsModel trainLocalOrderDetailsModel = new TrainLocalOrderDetailsModel();
                    TrainPalOrderDetailModel trainPalOrderDetailModel = new TrainPalOrderDetailModel();
                    trainPalOrderDetailModel.setID(model.getOrderID());
                    trainLocalOrderDetailsModel.setTrainPalOrderDetailModel(trainPalOrderDetailModel);
                    switch (model.getOrderType()) {
                        case 1://普通订单
                            TrainCRNRouter.gotoCRNNormalOrderDetailsPage(trainLocalOrderDetailsModel);
                            break;
                        case 2://拆分订单
                            TrainCRNRouter.gotoCRNSplitOrderDetailsPage(trainLocalOrderDetailsModel);
                            break;
                    }

                } else {
                    switch (model.getOrderType()) {
                        case 1://普通订单
                            requestOrderDetails(model);
                            break;
                        case 2://拆分订单
                            requestSplitOrderDetails(model);
                            break;
                    }
                }
            }
        });

        tv_right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UKTraceHelper.sendBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.UK_TRACE_UPCOMING_TRACKER);
                TPLocalLiveTrackerParamModel liveTrackerParamModel = new TPLocalLiveTrackerParamModel();
                liveTrackerParamModel.setEnterType(6);
                liveTrackerParamModel.setDataType(model.getJourneyInfo().getJourneyType());
                String duration = model.getJourneyInfo().getDuration();
                String changeInfo = model.getJourneyInfo().getChangeInfo();
                liveTrackerParamModel.setDurationText(CommonUtils.getSymbolConcatString(", ", duration, changeInfo));

                liveTrackerParamModel.setOrderID(model.getOrderID());
                liveTrackerParamModel.setOrderType(model.getOrderType());
                RouterHelper.gotoLiveTracker(liveTrackerParamModel);
            }
        });

    }

    /**
     * 普通订单获取详情
     *
     * @param model
     */
    private void requestOrderDetails(final TPJourneyInfoResponseDataModel model) {
        // Shows loading for the request and stops it in both callbacks. TOD opens quick collect
        // with the order's ticket codes. ETICKET builds a pkpass model whose journey type string
        // is "1" for journey type 2 and "0" otherwise. Any other option does nothing once loading
        // stops.
        StartLoading("");
        TrainPalOrderDetailRequestModel mRequestModel = new TrainPalOrderDetailRequestModel();
        TrainPalOrderDetailRequestDataModel mRequestDataModel = new TrainPalOrderDetailRequestDataModel();
        mRequestDataModel.setOrderID(model.getOrderID());
        mRequestModel.setData(mRequestDataModel);
        TrainService.getInstance().requestOrderDetails(mContext, "uk/api/v1/order/detail", mRequestModel, new PalCallBack<TrainPalOrderDetailResponseModel>() {
            @Override
            public void onSuccess(String tag, TrainPalOrderDetailResponseModel mPalOrderDetailResponseModel) {

                StopLoading();
                if (mPalOrderDetailResponseModel != null && mPalOrderDetailResponseModel.getData() != null) {
                    TrainPalOrderDetailModel mPalOrderDetailModel = mPalOrderDetailResponseModel.getData();

                    List<String> ticketCodeList = mPalOrderDetailModel.getTicketCode();
                    if ("TOD".equalsIgnoreCase(model.getTicketingOption())) {
                        TPLocalCollectTicketsModel collectTicketsModel = new TPLocalCollectTicketsModel();
                        collectTicketsModel.setTicketCodeList(ticketCodeList);
                        RouterHelper.gotoQuickCollectTicket(activity, collectTicketsModel);
                    } else if ("ETICKET".equalsIgnoreCase(model.getTicketingOption())) {
                        int journeyType = model.getJourneyInfo().getJourneyType();
                        String journeyTypeString = journeyType == 2 ? "1" : "0";
                        TPLocalPkPassModel pkPassModel = new TPLocalPkPassModel();
                        pkPassModel.setID(mPalOrderDetailModel.getID());
                        pkPassModel.setJourneyType(journeyTypeString);
                        pkPassModel.seteTickets(mPalOrderDetailModel.getETickets());
                        RouterHelper.goTo_pkpass(getActivity(), pkPassModel);
                    }
                } else {
                    showEnsureDialog(TPI18nUtil.getString(R.string.key_train_error_common));
                }
            }

            @Override
            public void onFail(int code, String msg) {
                StopLoading();
                // On failure the server message is shown as it is.
                showEnsureDialog(msg);
            }
        });


    }

    /**
     * 拆分订单获取详情
     *
     * @param model
     */
    private void requestSplitOrderDetails(final TPJourneyInfoResponseDataModel model) {
        // Split-order version of requestOrderDetails. TOD gathers codes from every ticket part.
        // ETICKET opens a bottom dialog with all parts, using forward type SplitInbound for
        // journey type 2 and SplitOutbound otherwise.
        final TPJourneyInfoResponseDataModel responseDataModel = model;

        TrainPalSplitOrderDetailRequestModel requestModel = new TrainPalSplitOrderDetailRequestModel();
        TrainPalSplitOrderDetailRequestDataModel requestDataModel = new TrainPalSplitOrderDetailRequestDataModel();
        requestDataModel.setSplitOrderID(model.getOrderID());
        requestModel.setData(requestDataModel);
        TrainService.getInstance().requestSplitOrderDetails(mContext, "uk/api/v1/order/SplitOrderDetail", requestModel, new PalCallBack<TrainPalSplitOrderDetailResponseModel>() {
            @Override
            public void onSuccess(String tag, TrainPalSplitOrderDetailResponseModel responseModel) {
                StopLoading();
                if (responseModel != null && responseModel.getData() != null) {
                    List<TrainPalOrderDetailModel> ticketMode = responseModel.getData().getTicketMode();
                    if ("TOD".equalsIgnoreCase(model.getTicketingOption())) {
                        // false returns the deduplicated codes and true the full list. Comparing
                        // their sizes decides the extra message.
                        List<String> ticketCodeList = getSplitTicketCodeList(ticketMode, false);
                        TPLocalCollectTicketsModel collectTicketsModel = new TPLocalCollectTicketsModel();
                        collectTicketsModel.setTicketCodeList(ticketCodeList);
                        List<String> repeatTicketCodeList = getSplitTicketCodeList(ticketMode, true);
                        collectTicketsModel.setMessage(getTicketCodeMessage(repeatTicketCodeList, ticketCodeList));
                        RouterHelper.gotoQuickCollectTicket(activity, collectTicketsModel);

                    } else if ("ETICKET".equalsIgnoreCase(model.getTicketingOption())) {
                        final String forwardType = responseDataModel.getJourneyInfo().getJourneyType() == 2 ?
                                "SplitInbound" : "SplitOutbound";

                        TPSplitETicketBottomDialog.Builder builder = new TPSplitETicketBottomDialog.Builder(mContext);
                        responseDataModel.getJourneyInfo().getJourneyType();

                        builder.setData(ticketMode, forwardType)
                                .create().show();
                    }
                } else {
                    showEnsureDialog(TPI18nUtil.getString(R.string.key_train_error_common));
                }
            }

            @Override
            public void onFail(int code, String msg) {
                StopLoading();
                showEnsureDialog(msg);
            }
        });
    }

    /**
     * A message appears only when some code repeats, that is, when the full list is longer than
     * the deduplicated one. Parts with codes [X, Y] and [X] give 3 against 2, so the plural
     * message with "2" is returned. A single distinct code uses the singular message, and no
     * repeats gives an empty string.
     */
    private String getTicketCodeMessage(List<String> repeatTicketCodeList, List<String> ticketCodeList) {
        if (ticketCodeList.size() != repeatTicketCodeList.size()) {
            //不一样。
            if (ticketCodeList.size() > 1) {
                return TPI18nUtil.getString(R.string.key_train_xliff_ticketcode_message_1s, "" + ticketCodeList.size());
            } else {
                return TPI18nUtil.getString(R.string.key_train_ticketcode_message_one);
            }
        }
        return "";
    }

    /**
     * Flattens every part's codes in order, then builds a second list that keeps only the first
     * occurrence of each code. true returns the flattened list with repeats, and false returns the
     * deduplicated one, as requestSplitOrderDetails expects.
     */
    private List<String> getSplitTicketCodeList(List<TrainPalOrderDetailModel> ticketMode, boolean isFilterRepeat) {
        List<String> codeList = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(ticketMode)) {
            for (int i = 0; i < ticketMode.size(); i++) {
                codeList.addAll(ticketMode.get(i).getTicketCode());
            }
        }
        List<String> result = new ArrayList<>();
        for (int i = 0; i < codeList.size(); i++) {
            if (!result.contains(codeList.get(i))) {
                result.add(codeList.get(i));
            }
        }
        return isFilterRepeat ? codeList : result;
    }
    /******************** 即将出发 end **********************/

    @Override
    public void onClick(View view) {
    }
}
