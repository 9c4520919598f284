/*
 * Shows the return (inbound) trains for a round trip whose outward journey is already chosen, and
 * passes a tapped journey on to the fare or preview page. init reads a TPEULocalInboundModel from
 * the intent. initData then sets up the refresh layout, the top summary and the RecyclerView,
 * sends the list request and logs a search event. A successful callback feeds setData, which
 * stores the response, ListID and both journey lists, then calls setUI to sort the journeys and
 * build the reminder, sort bar and adapter. Empty and error results switch MultipleStatusView
 * instead. The Earlier and Later buttons rewrite the request model held in localInboundModel and
 * call requestTrainList again, so each new page replaces the whole list.
 */
package com.eltatro.train.business.eu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.crn.Base.TrainCRNRouter;
import com.eltatro.base.helper.MaterialRefreshHelper;
import com.eltatro.base.model.business.TPListSortModel;
import com.eltatro.base.model.business.TPLocalListTipModel;
import com.eltatro.base.model.business.TPReSearchInfoModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestModel;
import com.eltatro.base.model.callback.PageStatusListener;
import com.eltatro.base.model.listener.OnTPEUListItemClickListener;
import com.eltatro.base.model.local.TPLocalRNLiveTrackerModel;
import com.eltatro.base.model.others.TrainPageRoundModel;
import com.eltatro.base.model.train.TPListTipModel;
import com.eltatro.base.model.train.eu.local.TPEULocalCallingPointsModel;
import com.eltatro.base.model.train.eu.local.TPEULocalInboundFareModel;
import com.eltatro.base.model.train.eu.local.TPEULocalInboundModel;
import com.eltatro.base.model.train.eu.response.TPEUListResponseModel;
import com.eltatro.base.network.TPEURequestHelper;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.ubt.uk.helper.UKTraceInfo;
import com.eltatro.base.util.MultipleStatusViewUtils;
import com.eltatro.base.util.train.TPEULocalStoreUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.CoreUtil;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.util.util.MyDateUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.util.util.UKUtils;
import com.eltatro.base.view.TPReminderView;
import com.eltatro.base.view.anim.TrainItemAnimator;
import com.eltatro.base.view.decotation.TPListMultiItemEntity;
import com.eltatro.base.view.list.TPListTopView;
import com.eltatro.confs.JourneyType;
import com.eltatro.train.R;
import com.eltatro.train.business.eu.adapter.TPEUListAdapter;
import com.eltatro.train.business.eu.adapter.TPEUListItemDecoration;
import com.eltatro.train.business.eu.helper.TPEUListHelper;
import com.eltatro.train.business.eu.view.TPListSortView;
import com.eltatro.train.helper.TPListTipHelper;
import com.eltatro.train.helper.TPTrainListTraceHelper;
import com.eltatro.train.view.TPListTipView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the activity under an ARouter path, so other modules can open it by this string
 * instead of by class.
 */
@Route(path = "/train/eu/TPEUInboundActivity")
public class TPEUInboundActivity extends BaseActivity implements PageStatusListener {
    /**
     * Each method below first calls PatchProxy.proxy with this field and its own distinct number.
     * When the returned result is supported, the method skips its body, and returns the proxy
     * result where it has a return value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These views are bound in initView, and every later method expects them to be set already.
     */
    private TPListTopView topView;
    private TPReminderView reminderView;
    private TPListSortView sortView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private MultipleStatusView mMultipleStatusView;
    private RecyclerView mListRecyclerView;
    private TPEUListAdapter adapter;

    /**
     * Navigation input read from the intent in getExtras. It holds the outward choice, origin,
     * destination and the request model. onPrevious and onNext rewrite that request model and
     * store it back before each new request.
     */
    private TPEULocalInboundModel localInboundModel;
    /**
     * Set by setData before setUI runs, because the adapter currency, the tip view, the fare model
     * and the item click trace all read its data. The failure callbacks leave it unchanged.
     */
    private TPEUListResponseModel responseModel;

    /**
     * Sent with each request. It starts from the intent model and is replaced by the ListID of
     * every successful response, so later pages, the fare page and the live tracker all get the
     * newest one.
     */
    private String ListID;
    /**
     * Journeys in display order. Each response replaces this list, and it is reordered by
     * TPEUListHelper.getClassifyTrainList whenever sort_type changes.
     */
    private List<TrainPalJourneysModel> inwardJourneys;
    /**
     * Separate list of the response's inward journeys in server order, never re-sorted. onPrevious
     * and onNext take its first and last entries as paging anchors. A null response list becomes
     * an empty list here.
     */
    private List<TrainPalJourneysModel> sourceJourneys;
    /**
     * Sort key passed to getClassifyTrainList. It starts at 1 and is changed only by
     * refreshSortData. searchFlag, declared next, stays 0 until the first Earlier click (1) or
     * Later click (2), and is handed to assembleListData.
     */
    private int sort_type = 1;
    // 标记是否点击了earlier or later
    private int searchFlag = 0;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reports the focus change to AppMethodBeat after the framework has handled it.
        AppMethodBeat.at(this, hasFocus);
    }

    @Override
    public void init() {
        AppMethodBeat.i(75675);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16622, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75675);
            return;
        }
        setContentView(R.layout.activity_eu_inbound);
        // PageID is read by every trace call and by setTipView, so it must be set before initData
        // runs.
        PageID = PageInfo.TP_EU_LIST_IN_PAGE;
        setTitle(TPI18nUtil.getString(R.string.key_common_international_list_trainin_titile, new Object[0]));
        ServiceInfoUtil.pushPageInfo("TPEUInboundActivity");
        StatusBarUtils.setStatusBarDismiss(this);
        // getExtras runs last here, so localInboundModel and ListID are ready before initData
        // builds the top view, the decoration and the request.
        getExtras();
        AppMethodBeat.o(75675);
    }

    @Override
    public void initView() {
        AppMethodBeat.i(75677);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16624, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75677);
            return;
        }
        // Only binds views. The layout is inflated by setContentView in init, so init must run
        // first or these lookups return null.
        this.sortView = (TPListSortView) findViewById(R.id.eu_inbound_sortView);
        this.reminderView = (TPReminderView) findViewById(R.id.eu_inbound_reminderView);
        this.mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.eu_inbound_smartRefreshLayout);
        this.mMultipleStatusView = (MultipleStatusView) findViewById(R.id.eu_inbound_mMultipleStatusView);
        this.mListRecyclerView = (RecyclerView) findViewById(R.id.eu_inbound_mListRecyclerView);
        this.topView = (TPListTopView) findViewById(R.id.view_list_top);
        AppMethodBeat.o(75677);
    }

    /**
     * Left empty. The back button, sort tabs, list items and Earlier/Later buttons get their
     * listeners when those views are built.
     */
    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        AppMethodBeat.i(75678);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16625, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75678);
            return;
        }
        // Order matters here. The top view and the decoration read localInboundModel. The
        // RecyclerView needs its layout manager and decoration before the success path of
        // requestTrainList attaches an adapter.
        setRefresh();
        initTopView();
        initRecyclerView();
        requestTrainList();
        // Runs once per initData call. Earlier and Later requests call requestTrainList directly
        // and log no search event.
        addFirebaseSearch();
        AppMethodBeat.o(75678);
    }

    /**
     * Left empty. Every click on this page goes through listeners set in initTopView, setSortView,
     * setRecyclerView and getHeaderOrFooterView.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * 获取参数信息
     */
    private void getExtras() {
        AppMethodBeat.i(75676);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16623, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75676);
            return;
        }
        // The launching intent must carry a serializable TPEULocalInboundModel under the
        // "localInboundModel" key.
        Bundle bundle = getIntent().getExtras();
        localInboundModel = (TPEULocalInboundModel) bundle.getSerializable("localInboundModel");
        // This is only the starting value; setData overwrites ListID from each response.
        ListID = localInboundModel.getListID();
        AppMethodBeat.o(75676);
    }

    /**
     * 设置刷新属性
     */
    private void setRefresh() {
        AppMethodBeat.i(75679);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16626, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75679);
            return;
        }
        // 顶部刷新
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
        AppMethodBeat.o(75679);
    }

    /**
     * 初始化顶部View
     */
    private void initTopView() {
        AppMethodBeat.i(75680);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16627, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75680);
            return;
        }
        // Summarises the outward journey already chosen. The first line is the formatted departure
        // date, then ", ", the departure time, " - " and the arrival time, for example "<date>,
        // 09:10 - 12:45". The second line is the duration, a middle dot, then the change info.
        TrainPalJourneysModel outwardJourneysModel = localInboundModel.getOutwardJourneyModel();
        String dateTimeStr = DateUtil.getUKDataFormatBy_YMDStr(outwardJourneysModel.getDepartureDate()) + ", "
                + outwardJourneysModel.getDepartureTime() + " - " + outwardJourneysModel.getArrivalTime();
        String durationStr = outwardJourneysModel.getDuration() + " \u00b7 " + outwardJourneysModel.getChangeInfo();
        // From and to are swapped relative to the search (destination first, origin second)
        // because this page lists the trip back.
        topView
                .setJourneyType(2)
                .setFromTo(CommonUtils.getStationName(localInboundModel.getDestination()),
                        CommonUtils.getStationName(localInboundModel.getOrigin()))
                .setTimeAndDuration(dateTimeStr, durationStr)
                .setReturnType(localInboundModel.getListRequestDataModel().getReturnType())
                .setOnBackClickListener(new TPListTopView.OnBackClickListener() {
                    @Override
                    public void onBackClick() {
                        AppMethodBeat.i(75665);
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16660, new Class[0], Void.TYPE).isSupported) {
                            AppMethodBeat.o(75665);
                            return;
                        }
                        // Back only closes this activity.
                        TPEUInboundActivity.this.finish();
                        AppMethodBeat.o(75665);
                    }
                })
                .build();
        AppMethodBeat.o(75680);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        AppMethodBeat.i(75681);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16628, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75681);
            return;
        }
        // 初始化布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // The vertical linear layout gives one journey row per line; the item decoration adds the
        // section title.
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mListRecyclerView.setLayoutManager(linearLayoutManager);

        // 设置ItemDecoration
        mListRecyclerView.addItemDecoration(getItemDecoration());
        AppMethodBeat.o(75681);
    }

    /**
     * 设置列表分割线样式
     */
    private RecyclerView.ItemDecoration getItemDecoration() {
        AppMethodBeat.i(75682);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16629, new Class[0], RecyclerView.ItemDecoration.class);
        if (proxyResult.isSupported) {
            RecyclerView.ItemDecoration result = (RecyclerView.ItemDecoration) proxyResult.result;
            AppMethodBeat.o(75682);
            return result;
        }

        TrainPalSearchListRequestDataModel requestDataModel = localInboundModel.getListRequestDataModel();
        // Only adults, youths and seniors are summed. For example, 2 adults, 1 youth and 0 seniors
        // give 3.
        int personSum = requestDataModel.getAdult() + requestDataModel.getYouth() + requestDataModel.getSenior();
        String sectionTitle;
        // A single-return type picks one string key and every other return type picks the other.
        // Both receive the passenger sum as their only format argument.
        if (UKUtils.isSingleReturnType(requestDataModel.getReturnType())) {
            sectionTitle = TPI18nUtil.getString(R.string.key_international_trainlist_singlejourney_lhs_lennames,
                    new Object[]{personSum});
        } else {
            sectionTitle = TPI18nUtil.getString(R.string.key_international_trainlist_singlejourney_return_lennames,
                    new Object[]{personSum});
        }
        // The decoration is created once, from initRecyclerView, so its title keeps the count from
        // the request model as it stood at initData.
        TPEUListItemDecoration decoration = new TPEUListItemDecoration(mContext, sectionTitle);
        AppMethodBeat.o(75682);
        return decoration;
    }

    /**
     * 向服务器请求列表数据
     */
    private void requestTrainList() {
        AppMethodBeat.i(75683);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16630, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75683);
            return;
        }
        //初始化页面
        onPageLoading("");

        // 组装请求model
        TrainPalSearchListRequestModel requestModel = new TrainPalSearchListRequestModel();
        // The loading view is shown first, so every request, including Earlier and Later pages,
        // covers the old list until a callback switches the status view. The request is filled
        // from localInboundModel's request model with the current ListID, the chosen outward fare
        // IDs and the outward journey ID. Any paging fields that onPrevious or onNext set on that
        // model are sent along too.
        TrainPalSearchListRequestDataModel requestDataModel = localInboundModel.getListRequestDataModel();
        requestDataModel.setListID(ListID);
        requestDataModel.setSelectedOutwardFareIDList(localInboundModel.getSelectedOutwardFareIDList());
        requestDataModel.setOutwardJourneyID(localInboundModel.getOutwardJourneyModel().getID());
        requestModel.setData(requestDataModel);

        // 请求列表数据
        TPEURequestHelper.getInstance().reqEUTrainList(mContext, requestModel, new CallBack<TPEUListResponseModel>() {

            @Override
            public void onSuccess(String paramString, TPEUListResponseModel responseModel) {
                AppMethodBeat.i(75666);
                if (PatchProxy.proxy(new Object[]{paramString, responseModel}, this, changeQuickRedirect, false, 16661, new Class[]{String.class, TPEUListResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(75666);
                    return;
                }
                //页面是否关闭，关闭则不做任何操作
                if (TPEUInboundActivity.this.isFinishing()) {
                    // A callback that arrives after the activity began finishing touches no views.
                    AppMethodBeat.o(75666);
                    return;
                }

                // 判断是否获取到数据
                if (null != responseModel && null != responseModel.getData()) {
                    // A response without data counts as an error, not an empty list. An empty
                    // journey list is handled inside setData.
                    setData(responseModel);
                } else {
                    onPageLoadError(TPI18nUtil.getString(R.string.key_international_trainlist_singlejourney_no_results_loadapi,
                            new Object[0]));
                }
                AppMethodBeat.o(75666);
            }

            // Failure with a parsed response. The first entry of the status errors list becomes
            // the shown message; if that list is empty or null, a generic retry text is shown.
            @Override
            public void onFail(String paramString1, TPEUListResponseModel responseModel, String paramString2) {
                AppMethodBeat.i(75667);
                if (PatchProxy.proxy(new Object[]{paramString1, responseModel, paramString2}, this, changeQuickRedirect, false, 16662, new Class[]{String.class, TPEUListResponseModel.class, String.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(75667);
                    return;
                }
                //页面是否关闭，关闭则不做任何操作
                if (TPEUInboundActivity.this.isFinishing()) {
                    AppMethodBeat.o(75667);
                    return;
                }
                String errorMsg = responseModel.getResponseStatus().getRetMessage();
                List<String> errorCodes = responseModel.getResponseStatus().getErrors();
                if (!CommonUtils.isEmptyOrNull(errorCodes)) {
                    errorMsg = errorCodes.get(0);
                } else {
                    errorMsg = TPI18nUtil.getString(R.string.key_train_local_station_side_request_retry, new Object[0]);
                }
                // 显示加载失败
                onPageLoadError(errorMsg);
                AppMethodBeat.o(75667);
            }

            // Failure without a response model. Only the generic retry text is shown, and only
            // while the activity is not finishing.
            @Override
            public void onFail(int paramInt, String paramString) {
                if (!TPEUInboundActivity.this.isFinishing()) {
                    onPageLoadError(TPI18nUtil.getString(R.string.key_train_local_station_side_request_retry, new Object[0]));
                }
            }
        });
        AppMethodBeat.o(75683);
    }

    /**
     * 设置从接口获取的数据
     */
    private void setData(TPEUListResponseModel responseModel) {
        AppMethodBeat.i(75685);
        if (PatchProxy.proxy(new Object[]{responseModel}, this, changeQuickRedirect, false, 16632, new Class[]{TPEUListResponseModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(75685);
            return;
        }
        // Stored before setUI, because setRecyclerView, setTipView, getLocalFareModel and the item
        // click trace read this.responseModel.
        this.responseModel = responseModel;
        getReSearchParams();
        // Saved so that onPrevious and onNext send the same transaction id with the next page
        // request.
        TPEULocalStoreUtils.setEUTransactionID(responseModel.getData().getTransactionId());
        // Later requests, the fare model and the live tracker all use this newest ListID.
        ListID = responseModel.getData().getListID();
        inwardJourneys = responseModel.getData().getInwardJourneys();
        // Copied into its own list. Re-sorting inwardJourneys therefore never changes which
        // journeys act as the first and last paging anchors.
        sourceJourneys = null == inwardJourneys ? new ArrayList<TrainPalJourneysModel>() : new ArrayList<>(inwardJourneys);
        // A null or empty list shows the empty view, and onPageLoadEmpty sends its load trace. The
        // success trace is sent below, after setUI.
        if (CommonUtils.isEmptyOrNull(inwardJourneys)) {
            // 无数据
            onPageLoadEmpty(TPI18nUtil.getString(R.string.key_train_local_eu_no_results_earlier_trains_later,
                    new Object[0]));
        } else {
            // 设置UI
            onPageLoadSuccess();
            setUI();
            sendListDataLoadTrace(null, responseModel);
        }
        AppMethodBeat.o(75685);
    }

    /**
     * 列表数据加载埋点
     */
    private void sendListDataLoadTrace(String errorMsg, TPEUListResponseModel responseModel) {
        AppMethodBeat.i(75704);
        if (PatchProxy.proxy(new Object[]{errorMsg, responseModel}, this, changeQuickRedirect, false, 16651, new Class[]{String.class, TPEUListResponseModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(75704);
            return;
        }
        // Sends whatever inwardJourneys holds at call time. On the empty path that is the new
        // empty or null list. On error paths it is still the previous load's list, or null before
        // any load.
        TPTrainListTraceHelper.Companion.sendEUListDataTrace(PageID, errorMsg, localInboundModel.getListRequestDataModel(),
                responseModel, inwardJourneys);
        AppMethodBeat.o(75704);
    }

    /**
     * 记录ReSearch load 埋点
     */
    private void getReSearchParams() {
        AppMethodBeat.i(75684);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16631, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75684);
            return;
        }
        // 有新的出发站和到达站时，记录ReSearch load 埋点
        TPReSearchInfoModel reSearchInfoModel = localInboundModel.getReSearchInfo();
        // Sends the research-load trace only when research info exists and both new station codes
        // are non-empty; otherwise nothing is sent.
        if (null != reSearchInfoModel
                && !CommonUtils.isEmptyOrNull(reSearchInfoModel.getNewOriginStationCode())
                && !CommonUtils.isEmptyOrNull(reSearchInfoModel.getNewDestinationStationCode())) {
            TrainPalSearchListRequestDataModel requestModel = localInboundModel.getListRequestDataModel();
            TPTrainListTraceHelper.Companion.sendEUTrainListResearchLoadTrace(PageID, UKTraceInfo.TP_TRACE_EULIST_RESEARCH_LOAD, requestModel.getReturnType());
        }
        AppMethodBeat.o(75684);
    }

    /**
     * 设置页面UI
     */
    private void setUI() {
        // Journeys are sorted by sort_type before the list is assembled. The adapter therefore
        // gets them in display order, while sourceJourneys keeps server order.
        AppMethodBeat.i(75686);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16633, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75686);
            return;
        }
        // 分类
        inwardJourneys = TPEUListHelper.getClassifyTrainList(inwardJourneys, sort_type);

        // 顶部提示区域
        setReminderView();

        // 排序bar
        setSortView();

        // 列表主体
        setRecyclerView(getAssembleListData());
        AppMethodBeat.o(75686);
    }

    /**
     * 设置顶部提示View
     */
    private void setReminderView() {
        AppMethodBeat.i(75688);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16635, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75688);
            return;
        }
        // Country codes are compared ignoring case. The luggage reminder text, colour, background
        // and icon are set only when origin and destination countries differ. The view is set to
        // GONE in both branches.
        if (!localInboundModel.getOrigin().getCountryCode()
                .equalsIgnoreCase(localInboundModel.getDestination().getCountryCode())) {
            reminderView.setVisibility(View.GONE);
            reminderView.setText(TPI18nUtil.getString(R.string.key_international_trainlist_luggage_split, new Object[0]))
                    .setTextColor(CommonUtils.getResColor(R.color.color_black))
                    .setBackground(R.drawable.shape_partner_red_fade)
                    .setImageResource(R.drawable.icon_alarmclock_black);
        } else {
            reminderView.setVisibility(View.GONE);
        }
        AppMethodBeat.o(75688);
    }

    /**
     * 设置排序Bar
     */
    private void setSortView() {
        AppMethodBeat.i(75689);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16636, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75689);
            return;
        }
        // Marks the current sort_type as selected. A tab click re-sorts only when its type differs
        // from sort_type, but the click trace is sent on every click, including on the selected
        // tab.
        sortView.setSortType(sort_type)
                .setTabs(TPListSortView.Companion.getInitTabList())
                .setOnTabClickListener(new TPListSortView.OnTabClickListener() {
                    @Override
                    public void onTabClick(@NonNull TPListSortModel sortModel) {
                        AppMethodBeat.i(75670);
                        if (PatchProxy.proxy(new Object[]{sortModel}, this, changeQuickRedirect, false, 16665, new Class[]{TPListSortModel.class}, Void.TYPE).isSupported) {
                            AppMethodBeat.o(75670);
                            return;
                        }
                        // 重新排序数据，更新UI
                        if (sort_type != sortModel.getSortType()) {
                            // refreshSortData uses the adapter created by setRecyclerView in the
                            // same setUI call that installs this listener.
                            refreshSortData(sortModel.getSortType());
                        }

                        // 记录用户点击了哪个 Bar
                        sendSortClickTrace(sortModel.getSortType());
                        AppMethodBeat.o(75670);
                    }
                })
                .build();
        AppMethodBeat.o(75689);
    }

    /**
     * 刷新排序数据
     */
    private void refreshSortData(int sortType) {
        AppMethodBeat.i(75691);
        if (PatchProxy.proxy(new Object[]{new Integer(sortType)}, this, changeQuickRedirect, false, 16638, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(75691);
            return;
        }
        // Updates the existing adapter in place with replaceData instead of building a new one, so
        // the headers, footer and listeners stay attached.
        sort_type = sortType;
        inwardJourneys = TPEUListHelper.getClassifyTrainList(inwardJourneys, sort_type);
        // Reassembling here also sends another exposure trace from getAssembleListData.
        List<TPListMultiItemEntity> multiItemEntities = getAssembleListData();
        adapter.replaceData(multiItemEntities);
        AppMethodBeat.o(75691);
    }

    /**
     * 设置列表主体
     *
     * @param trainPalJourneysModelList 已经排序好了的数据
     */
    private void setRecyclerView(List<TPListMultiItemEntity> trainPalJourneysModelList) {
        AppMethodBeat.i(75692);
        if (PatchProxy.proxy(new Object[]{trainPalJourneysModelList}, this, changeQuickRedirect, false, 16639, new Class[]{List.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(75692);
            return;
        }
        // Each successful load builds a new adapter, so an Earlier or Later page replaces the
        // whole list rather than appending to it.
        adapter = new TPEUListAdapter(trainPalJourneysModelList);
        adapter.setHasStableIds(true);
        // Argument 2 builds the Earlier header and 3 the Later footer, as handled in
        // getHeaderOrFooterView.
        adapter.addHeaderView(getHeaderOrFooterView(2));
        adapter.addFooterView(getHeaderOrFooterView(3));
        adapter.openLoadAnimation();
        TrainItemAnimator animator = new TrainItemAnimator(mListRecyclerView);
        mListRecyclerView.setItemAnimator(animator);
        //设置货币格式
        adapter.setCurrency(responseModel.getData().getCurrency());
        mListRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnTPEUListItemClickListener(new OnTPEUListItemClickListener() {
            @Override
            public void onTPEUItemJourneyClick(TrainPalJourneysModel model) {
                AppMethodBeat.i(75671);
                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 16666, new Class[]{TrainPalJourneysModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(75671);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TPEUInboundActivity", "Item_Click_Journey");
                // Journeys made of multiple tickets go to the preview page and the others go to
                // the fare page. Both receive the model built by getLocalFareModel.
                if (model.isMultipleTickets()) {
                    TrainCRNRouter.gotoCRNEUTrainSelectPreviewPage(getLocalFareModel(model));
                } else {
                    TrainCRNRouter.gotoCRNEUTrainSelectFarePage(getLocalFareModel(model));
                }
                // 点击了列表项埋点
                TPTrainListTraceHelper.Companion.sendEUTrainListItemClickTrace(PageID, UKTraceInfo.TP_TRACE_EULIST_LISTITEM_CLICK,
                        model, localInboundModel.getListRequestDataModel().getReturnType(), responseModel.getData().getReSearchInfo());
                AppMethodBeat.o(75671);
            }

            @Override
            public void onTPEUItemStopInfoClick(TrainPalJourneysModel model) {
                AppMethodBeat.i(75672);
                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 16667, new Class[]{TrainPalJourneysModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(75672);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TPEUInboundActivity", "Item_Click_Viewstops");
                // The live tracker gets the current ListID and this journey's id from
                // getJourneyInfoParams.
                TrainCRNRouter.gotoCRNLiveTrackerPage(getJourneyInfoParams(model));

                // 点击了 View stops 按钮埋点
                TPTrainListTraceHelper.Companion.sendEUTrainListClickTrace(PageID, UKTraceInfo.TP_TRACE_EULIST_VIEWSTOPS_CLICK);
                AppMethodBeat.o(75672);
            }
        });
        AppMethodBeat.o(75692);
    }

    private TPLocalRNLiveTrackerModel getJourneyInfoParams(TrainPalJourneysModel model) {
        AppMethodBeat.i(75693);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 16640, new Class[]{TrainPalJourneysModel.class}, TPLocalRNLiveTrackerModel.class);
        if (proxyResult.isSupported) {
            TPLocalRNLiveTrackerModel result = (TPLocalRNLiveTrackerModel) proxyResult.result;
            AppMethodBeat.o(75693);
            return result;
        }

        // A null or empty ListID is sent as an empty string, so the list id passed on is never
        // null.
        String listId = "";
        if (!CommonUtils.isEmptyOrNull(ListID)) {
            listId = ListID;
        }
        TPLocalRNLiveTrackerModel trainEUJourneyInfoParamsToCRN = new TPLocalRNLiveTrackerModel();
        // The display flags are fixed strings, and the source is always "eu_train_in" for this
        // page.
        trainEUJourneyInfoParamsToCRN
                .setIsTransparentBg("yes")// 是否透明
                .setShowType("present") // 跳转方式方式
                .setTransparentstatusbar("1")// 透明栏
                .setListID(listId) // 完整的listid
                .setJourneyID(model.getID())// journeyID
                .setSource("eu_train_in");
        AppMethodBeat.o(75693);
        return trainEUJourneyInfoParamsToCRN;
    }

    /**
     * 组装经停站信息对象
     */
    private TPEULocalCallingPointsModel getLocalCallingPointsModel(TrainPalJourneysModel model) {
        AppMethodBeat.i(75694);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 16641, new Class[]{TrainPalJourneysModel.class}, TPEULocalCallingPointsModel.class);
        if (proxyResult.isSupported) {
            TPEULocalCallingPointsModel result = (TPEULocalCallingPointsModel) proxyResult.result;
            AppMethodBeat.o(75694);
            return result;
        }

        TPEULocalCallingPointsModel callingPointsModel = new TPEULocalCallingPointsModel();
        callingPointsModel.setJourneyID(model.getID());
        callingPointsModel.setSegmentList(model.getSegments());
        AppMethodBeat.o(75694);
        return callingPointsModel;
    }

    /**
     * 对列表数据进行处理
     */
    private List<TPListMultiItemEntity> getAssembleListData() {
        AppMethodBeat.i(75687);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16634, new Class[0], List.class);
        if (proxyResult.isSupported) {
            List result = (List) proxyResult.result;
            AppMethodBeat.o(75687);
            return result;
        }

        // 车站是否与查询的车站不同
        boolean crossDay = TPEUListHelper.isNotSameStation(inwardJourneys, localInboundModel.getDestination(), localInboundModel.getOrigin());
        // The title is the request's inwardDepartBy, which onPrevious clears to null and onNext
        // sets. crossDay holds the station-mismatch check against the swapped destination and
        // origin. searchFlag tells the helper whether this page came from Earlier (1), Later (2)
        // or neither (0). Every assembly, whether from a load or a re-sort, sends an exposure
        // trace of the items just built.
        String title = localInboundModel.getListRequestDataModel().getInwardDepartBy();
        // 组装成最终列表
        List<TPListMultiItemEntity> itemEntityList = TPEUListHelper.assembleListData(inwardJourneys, title, crossDay, searchFlag);

        // 列表数据曝光埋点
        TPTrainListTraceHelper.Companion.sendEUTrainListExposureTrace(PageID,
                UKTraceInfo.TP_TRACE_EULIST_LIST_EXPOSURE, TPEUListHelper.deAssembleListData(itemEntityList));

        AppMethodBeat.o(75687);
        return itemEntityList;
    }

    /**
     * 组装LocalFareModel对象
     */
    private TPEULocalInboundFareModel getLocalFareModel(TrainPalJourneysModel model) {
        AppMethodBeat.i(75695);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 16642, new Class[]{TrainPalJourneysModel.class}, TPEULocalInboundFareModel.class);
        if (proxyResult.isSupported) {
            TPEULocalInboundFareModel result = (TPEULocalInboundFareModel) proxyResult.result;
            AppMethodBeat.o(75695);
            return result;
        }

        // Combines the outward choice carried in from the previous page with the tapped inward
        // journey, the newest ListID and the response currency. responseModel must already be set,
        // which holds once a list is shown.
        TPEULocalInboundFareModel localInboundFareModel = new TPEULocalInboundFareModel();
        // 请求参数
        localInboundFareModel.setListRequestDataModel(localInboundModel.getListRequestDataModel());
        // 去程journey
        localInboundFareModel.setOutwardJourneyModel(localInboundModel.getOutwardJourneyModel());
        localInboundFareModel.setOutTicket(localInboundModel.getOutTicket());
        // 回程journey
        localInboundFareModel.setInwardJourneyModel(model);
        // listid
        localInboundFareModel.setListID(ListID);
        // 货币符号
        localInboundFareModel.setCurrency(responseModel.getData().getCurrency());
        // 出发地
        localInboundFareModel.setOrigin(localInboundModel.getOrigin());
        // 目的地
        localInboundFareModel.setDestination(localInboundModel.getDestination());
        // 单程去程是否多段行程
        localInboundFareModel.setOutwardMultiSplit(localInboundModel.isOutwardMultiSplit());
        // 单程去程 fare id
        localInboundFareModel.setOutwardFareId(localInboundModel.getOutwardFareId());
        // 去程多段journey
        localInboundFareModel.setOutwardSubJourneys(localInboundModel.getOutwardSubJourneys());

        AppMethodBeat.o(75695);
        return localInboundFareModel;
    }

    /**
     * 排序按钮点击Trace
     */
    private void sendSortClickTrace(int sortType) {
        AppMethodBeat.i(75690);
        if (PatchProxy.proxy(new Object[]{new Integer(sortType)}, this, changeQuickRedirect, false, 16637, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(75690);
            return;
        }
        // Sort types 1, 3 and 4 pick their trace keys. Any other value leaves the key empty, and
        // the trace is still sent with it.
        String sortTrace = "";
        switch (sortType) {
            case 1:
                sortTrace = UKTraceInfo.TP_TRACE_EULIST_SORTTIME_CLICK;
                break;
            case 3:
                sortTrace = UKTraceInfo.TP_TRACE_EULIST_SORTPRICE_CLICK;
                break;
            case 4:
                sortTrace = UKTraceInfo.TP_TRACE_EULIST_SORTDURATION_CLICK;
                break;
        }
        TPTrainListTraceHelper.Companion.sendEUTrainListClickTrace(PageID, sortTrace);
        AppMethodBeat.o(75690);
    }

    /**
     * 创建HeaderView或FooterView
     */
    private View getHeaderOrFooterView(int headerFoot) {
        AppMethodBeat.i(75696);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(headerFoot)}, this, changeQuickRedirect, false, 16643, new Class[]{Integer.TYPE}, View.class);
        if (proxyResult.isSupported) {
            View result = (View) proxyResult.result;
            AppMethodBeat.o(75696);
            return result;
        }

        // Header and footer inflate the same layout. Argument 2 shows the earlier tip area, tags
        // the view "HEAD", labels it for earlier trains and fills its tip view. Argument 3 hides
        // that area, tags the view "FOOT" and labels it for later trains. Any other value returns
        // the inflated layout with no tag, label or listener.
        View view = View.inflate(mContext, R.layout.layout_eu_list_header_footer, null);
        TextView titleTV = view.findViewById(R.id.eu_inbound_tv_title);
        View earlierLayout = view.findViewById(R.id.ll_earlier_tip);
        View infoView = view.findViewById(R.id.iv_eu_inbound_earlier_later);
        TPListTipView tipView = view.findViewById(R.id.tp_tip_view);
        if (2 == headerFoot) {
            earlierLayout.setVisibility(View.VISIBLE);
            infoView.setVisibility(View.VISIBLE);
            view.setTag("HEAD");
            titleTV.setText(TPI18nUtil.getString(R.string.key_international_trainlist_btn_check_earlier_trains, new Object[0]));
            titleTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(75673);
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16668, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // The click is reported to UbtCollectUtils on both exit paths, even when
                        // the body is skipped.
                        UbtCollectUtils.collectClick(v);
                        AppMethodBeat.o(75673);
                        return;
                    }
                    ServiceInfoUtil.pushActionControl("TPEUInboundActivity", "Earlier trains");
                    // 点击了 Earlier 按钮埋点
                    TPTrainListTraceHelper.Companion.sendEUTrainListClickTrace(PageID,
                            UKTraceInfo.TP_TRACE_EULIST_EARLIER_CLICK);
                    onPrevious();
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(75673);
                }
            });
            // Only the header fills its tip view, from the response stored by setData.
            setTipView(tipView);
        } else {
            if (3 == headerFoot) {
                earlierLayout.setVisibility(View.GONE);
                infoView.setVisibility(View.VISIBLE);
                view.setTag("FOOT");
                titleTV.setText(TPI18nUtil.getString(R.string.key_international_trainlist_btn_check_later_trains, new Object[0]));
                titleTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppMethodBeat.i(75674);
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16669, new Class[]{View.class}, Void.TYPE).isSupported) {
                            UbtCollectUtils.collectClick(v);
                            AppMethodBeat.o(75674);
                            return;
                        }
                        ServiceInfoUtil.pushActionControl("TPEUInboundActivity", "Later trains");
                        // 点击了 Later 按钮埋点
                        TPTrainListTraceHelper.Companion.sendEUTrainListClickTrace(PageID,
                                UKTraceInfo.TP_TRACE_EULIST_LATER_CLICK);
                        onNext();
                        UbtCollectUtils.collectClick(v);
                        AppMethodBeat.o(75674);
                    }
                });
            }
        }
        AppMethodBeat.o(75696);
        return view;
    }

    /**
     * 设置Tip
     */
    private void setTipView(TPListTipView tipView) {
        AppMethodBeat.i(75697);
        if (PatchProxy.proxy(new Object[]{tipView}, this, changeQuickRedirect, false, 16644, new Class[]{TPListTipView.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(75697);
            return;
        }
        TPLocalListTipModel localListTipModel = new TPLocalListTipModel();
        // Origin and destination are swapped as in the top view, since this is the inward leg. The
        // journeys come straight from the response in server order, not from the sorted list.
        localListTipModel
                .setPageID(PageID)
                .setBusinessType("eu_train")
                .setOrigin(localInboundModel.getDestination())
                .setDestination(localInboundModel.getOrigin())
                .setBoundType(JourneyType.INWARD)
                .setReSearchInfo(localInboundModel.getReSearchInfo())
                .setJourneys(responseModel.getData().getInwardJourneys())
                .setPassengerList(localInboundModel.getListRequestDataModel().getPassengerList())
                .setPromptList(responseModel.getData().getPromptInformation())
                .setTipList(responseModel.getData().getTipList());
        // The helper returns an array whose first three lists feed notice, operation and equity,
        // in that order.
        List<TPListTipModel>[] lists = TPListTipHelper.Companion.getEUTrainTipList(localListTipModel);
        tipView
                .setNoticeList(lists[0])
                .setOperationList(lists[1])
                .setEquityList(lists[2])
                .build();
        AppMethodBeat.o(75697);
    }

    /**
     * Earlier trains 点击事件
     */
    private void onPrevious() {
        AppMethodBeat.i(75698);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16645, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75698);
            return;
        }
        // flag标记
        searchFlag = 1;
        // Rewrites the request model for the page before the current first journey. Arrive-by
        // becomes the time that MyDateUtils.getPreOneMinuteDateStr derives from that journey's
        // arrival date, and depart-by is cleared, so the request is bounded by arrival.
        TrainPalSearchListRequestDataModel requestDataModel = localInboundModel.getListRequestDataModel();
        // 重新选取Back Leg字段
        final TrainPalJourneysModel journeysModel = sourceJourneys.get(0);
        String departTime = MyDateUtils.getPreOneMinuteDateStr(journeysModel.getDepartureDate());
        String arriveTime = MyDateUtils.getPreOneMinuteDateStr(journeysModel.getArrivalDate());
        requestDataModel.setInwardArriveBy(arriveTime);
        requestDataModel.setInwardDepartBy(null);
        // transactionId
        requestDataModel.setTransactionId(TPEULocalStoreUtils.getEUTransactionID());
        // pageRound
        TrainPageRoundModel pageRoundModel;
        // An existing pageRound is reused and updated; a new one is created only when it is
        // missing. RoundType is "2" in both directions, and InwardPageUp is true here.
        if (null != requestDataModel.getPageRound()) {
            pageRoundModel = requestDataModel.getPageRound();
        } else {
            pageRoundModel = new TrainPageRoundModel();
        }
        pageRoundModel.setInwardPageUp(true);
        pageRoundModel.setRoundType("2");
        pageRoundModel.setInwardArriveTime(arriveTime);
        pageRoundModel.setInwardDepartTime(departTime);
        // The updated model is written back into localInboundModel, where requestTrainList reads
        // it for the new request.
        requestDataModel.setPageRound(pageRoundModel);
        // 重新保存
        localInboundModel.setListRequestDataModel(requestDataModel);
        // 再次请求数据列表
        requestTrainList();
        AppMethodBeat.o(75698);
    }

    /**
     * Later trains 点击事件
     */
    private void onNext() {
        AppMethodBeat.i(75699);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16646, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75699);
            return;
        }
        // flag标记
        searchFlag = 2;
        // Mirror of onPrevious. searchFlag becomes 2, and the request is bounded by departure
        // instead: depart-by is taken from getNextOneMinuteDateStr of the last journey's departure
        // date, and arrive-by is cleared.
        TrainPalSearchListRequestDataModel requestDataModel = localInboundModel.getListRequestDataModel();
        // 重新选取Back Leg字段
        final TrainPalJourneysModel journeysModel = sourceJourneys.get(sourceJourneys.size() - 1);
        String departTime = MyDateUtils.getNextOneMinuteDateStr(journeysModel.getDepartureDate());
        String arriveTime = MyDateUtils.getNextOneMinuteDateStr(journeysModel.getArrivalDate());
        requestDataModel.setInwardDepartBy(departTime);
        requestDataModel.setInwardArriveBy(null);
        // transactionId
        requestDataModel.setTransactionId(TPEULocalStoreUtils.getEUTransactionID());
        // pageRound
        TrainPageRoundModel pageRoundModel;
        if (null != requestDataModel.getPageRound()) {
            pageRoundModel = requestDataModel.getPageRound();
        } else {
            pageRoundModel = new TrainPageRoundModel();
        }
        // InwardPageUp is false for later pages. pageRound still stores both shifted times,
        // although only the depart time is sent as the by-time.
        pageRoundModel.setInwardPageUp(false);
        pageRoundModel.setRoundType("2");
        pageRoundModel.setInwardArriveTime(arriveTime);
        pageRoundModel.setInwardDepartTime(departTime);
        requestDataModel.setPageRound(pageRoundModel);
        // 重新保存
        localInboundModel.setListRequestDataModel(requestDataModel);
        // 再次请求数据列表
        requestTrainList();
        AppMethodBeat.o(75699);
    }

    @Override
    public void onPageLoading(String loadingTip) {
        // Shows the breathing loading layout in the status view, covering the list while a request
        // runs.
        AppMethodBeat.i(75700);
        if (PatchProxy.proxy(new Object[]{loadingTip}, this, changeQuickRedirect, false, 16647, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(75700);
            return;
        }
        // 页面只显示加载动画
        MultipleStatusViewUtils.showBreathLoading(mMultipleStatusView, R.layout.multiple_widget_search_loading);
        AppMethodBeat.o(75700);
    }

    @Override
    public void onPageLoadSuccess() {
        AppMethodBeat.i(75701);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16648, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75701);
            return;
        }
        // 显示列表内容
        mMultipleStatusView.showContent();
        AppMethodBeat.o(75701);
    }

    @Override
    public void onPageLoadEmpty(String tip) {
        AppMethodBeat.i(75702);
        if (PatchProxy.proxy(new Object[]{tip}, this, changeQuickRedirect, false, 16649, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(75702);
            return;
        }
        //无数据
        LinearLayout customEmptyView = MultipleStatusViewUtils.createCustomEmptyView(R.drawable.icon_24_ohno, tip);
        // Replaces the content with a custom empty view carrying the given tip.
        mMultipleStatusView.showEmpty(customEmptyView, MultipleStatusViewUtils.getLayoutParams());
        // Both the empty and the error states send the data-load trace with the message as error
        // text and a null response.
        sendListDataLoadTrace(tip, null);
        AppMethodBeat.o(75702);
    }

    @Override
    public void onPageLoadError(String error) {
        AppMethodBeat.i(75703);
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 16650, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(75703);
            return;
        }
        LinearLayout customErrorView = MultipleStatusViewUtils.createCustomErrorView(R.drawable.icon_24_ohno, error);
        // The error view shows the message chosen by the caller: the no-results text, the first
        // server error, or the generic retry text.
        mMultipleStatusView.showError(customErrorView, MultipleStatusViewUtils.getLayoutParams());
        sendListDataLoadTrace(error, null);
        AppMethodBeat.o(75703);
    }

    /**
     * 添加firebase统计
     */
    private void addFirebaseSearch() {
        AppMethodBeat.i(75705);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16652, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75705);
            return;
        }
        // The item id logged with the search is the client id from CoreUtil.
        String id = CoreUtil.getCIClicnetId(this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "SearchList");
        // Each search is logged twice to both Firebase Analytics and ServiceInfoUtil.afTrackEvent:
        // once with the plain event name and once with the suffix from
        // CommonUtils.getTrackSuffix(false) appended.
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, params);
        ServiceInfoUtil.afTrackEvent(this, "af_search");
        String trackKey = CommonUtils.getTrackSuffix(false);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH + trackKey, params);
        ServiceInfoUtil.afTrackEvent(this, "af_search" + trackKey);
        AppMethodBeat.o(75705);
    }
}
