/*
 * Shows the outward trains for the search passed in the start intent, then merges split-ticket
 * results that arrive over repeated polls. A search answer fills sourceTrainList, allTrainList and
 * mTrainList. onListSplit then posts requestListSplit on the shared handler, and each answer is
 * merged into allTrainList, regrouped by day and handed to the adapter until the answer's continue
 * flag is off. A row tap opens single booking, fetches split details first, or refreshes a split
 * search ID before opening the inbound list of a return trip. A timed progress bar, paging by
 * header and footer, and one-time dialogs run alongside.
 */
package com.eltatro.train.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.eltatro.common.crn.Base.TrainCRNRouter;
import com.eltatro.eu.utils.EuroStarUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.adapter.TrainListAdapter;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.ListErrorInfoListener;
import com.eltatro.train.callback.OnHeaderAndFooterClickListener;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.base.constant.common.Constants;
import com.eltatro.train.comparator.TrainSplitListJourneyComparator;
import com.eltatro.train.comparator.TrainTicketsPrice2Comparator;
import com.eltatro.train.comparator.TrainTicketsPriceComparator;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.help.TicketHelper;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TrainPalSearchDetailRequestDataModel;
import com.eltatro.train.model.business.TrainPalSearchDetailRequestModel;
import com.eltatro.train.model.business.TrainPalSearchListDataModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestModel;
import com.eltatro.train.model.business.TrainPalSearchListResponseModel;
import com.eltatro.train.model.business.split.TPListSplitDetailsRequestDataModel;
import com.eltatro.train.model.business.split.TPListSplitDetailsRequestModel;
import com.eltatro.train.model.business.split.TPListSplitModel;
import com.eltatro.train.model.business.split.TPListSplitRequestDataModel;
import com.eltatro.train.model.business.split.TPListSplitRequestModel;
import com.eltatro.train.model.business.split.TPListSplitResponseModel;
import com.eltatro.train.model.business.split.TPRefreshSearchIDRequestModel;
import com.eltatro.train.model.business.split.TPRefreshSearchIDResponseDataModel;
import com.eltatro.train.model.business.split.TPRefreshSearchIDResponseModel;
import com.eltatro.train.model.business.split.TrainPalSplitStopInfoRequestDataModel;
import com.eltatro.train.model.business.split.TrainPalSplitStopInfoRequestModel;
import com.eltatro.train.model.business.split.TrainParamListModel;
import com.eltatro.train.model.business.split.TrainSplitParamModel;
import com.eltatro.train.model.business.split.TrainSplitResponseModel;
import com.eltatro.train.model.business.split.TrainSplitSolutionModel;
import com.eltatro.train.model.business.split.TrainSplitTicketDataModel;
import com.eltatro.train.model.local.TPListDataModel;
import com.eltatro.train.model.local.TPLocalLiveTrackerParamModel;
import com.eltatro.train.model.local.TrainLocalInboundListModel;
import com.eltatro.train.model.local.TrainLocalOutboundListModel;
import com.eltatro.train.model.others.MyTicketInfoModel;
import com.eltatro.train.model.others.TrainLocalSplitModel;
import com.eltatro.train.model.others.TrainPageRoundModel;
import com.eltatro.train.model.others.TrainUkLocalBookModel;
import com.eltatro.train.utils.BusinessUtils;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.DisplayUtils;
import com.eltatro.train.utils.ListSortUtil;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.PreferencesUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.SplitUtils;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.utils.ThreadPoolManager;
import com.eltatro.train.utils.ViewAnimationUtils;
import com.eltatro.train.utils.ViewUtils;
import com.eltatro.train.view.CustomerPopupWindow;
import com.eltatro.train.view.dialog.CustomerDialog;
import com.eltatro.train.view.uiview.TPReminderView;
import com.eltatro.train_v2.router.RouterHelper;
import com.eltatro.ubt.PageInfo;
import com.eltatro.ubt.uk.helper.UKTraceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The activity is its own ListErrorInfoListener for the adapter and its own PageStatusListener. So
 * the loading, success, empty and error states of the page all run through the on-page methods
 * near the end of the class, which swap the MultipleStatusView content and start or stop the
 * progress bar.
 */
public class TrainListActivity extends BaseActivity implements ListErrorInfoListener, PageStatusListener {

    @BindView(R.id.trainListLv)
    RecyclerView mTrainRecyclerView;

    @BindView(R.id.toolbar_base)
    Toolbar             mToolbar;
    private CustomerPopupWindow      popupWindow;
    @BindView(R.id.layout_content)   LinearLayout      layout_content;
    @BindView(R.id.progressBar)
    ProgressBar         progressBar;
    @BindView(R.id.m_multiple_status_view)  MultipleStatusView  mMultipleStatusView;
    @BindView(R.id.ll_top_outbound)
    LinearLayout         mLlTopOutBound;
    @BindView(R.id.tv_topfromtext)
    TextView            mTvTopFromText;
    @BindView(R.id.layout_date)
    LinearLayout         mLlTopDateLayout;
    @BindView(R.id.tv_date)
    TextView            mTvTopDate;
    @BindView(R.id.layout_cardTip)   RelativeLayout      layout_cardTip;
    @BindView(R.id.tv_cardTip)       TextView            tv_cardTip;
    @BindView(R.id.reminder_view)    TPReminderView      reminder_view;


    private TrainListAdapter mTrainListAdapter;
    /**
     * Rows currently handed to the adapter. After each split merge it is replaced by a fresh copy
     * of allTrainList, and click handling uses a row position to index this list, allTrainList and
     * the list returned by getOutwardPrices alike.
     */
    private List<TrainPalJourneysModel> mTrainList = new ArrayList<>();
    /**
     * search_type takes one of these three values: 0 for the search that opened the page, 1 after
     * loading earlier trains from the header, and 2 after loading later trains from the footer. It
     * is passed to every trace call and limits the group-save check to the first kind.
     */
    private static final int SEARCH_INIT = 0;
    private static final int SEARCH_HEAD = 1;   /*更早的列车*/
    private static final int SEARCH_FOOT = 2;  /*更晚的列车*/

    private TrainPalStationModel  stationModel_from;
    private TrainPalStationModel  stationModel_to;
    private String            source;
    private String            orderID;
    private String            outBoundDate;
    private String            returningDate;
    private TrainPalSearchListRequestModel searchListResquestModel;
    private TrainPalSearchListRequestDataModel searchListRequestDataModel;
    private int  single_or_return;  //1：return，0：single
    private String            generalDate;
    private int               search_type = 0;
    private TrainPalSearchListResponseModel trainPalSearchResponseModel;

    /**
     * sourceTrainList holds the outward journeys exactly as the last search returned them, with no
     * split rows. Paging times, the split request's time bounds and getSourcePosition all read
     * from it, and it is the response's own list object, not a copy.
     */
    private List<TrainPalJourneysModel> sourceTrainList = new ArrayList<>();  //原始列表
    private List<TrainPalJourneysModel> sourceInwardTrainList = new ArrayList<>();  //原始列表
    /**
     * allTrainList starts as the unsplit journeys and gains the SameTrain and TransferTrain rows
     * from each split poll. Prices, cheapest markers and row removal all work on this list.
     */
    private List<TrainPalJourneysModel> allTrainList = new ArrayList<>();  //所有途经被拆分后列表

    /**
     * Split search ID returned by the refresh call made when a return-trip row is tapped. It keeps
     * its previous value if that call fails or returns no data, and it is passed on to the inbound
     * list.
     */
    private String            inwardSplitSearchID;
    /**
     * listID of the latest search answer. Each outward journey is stamped with it, and queued
     * split polls compare against it, so polls belonging to an older search are dropped.
     */
    public  String            listID;
    /**
     * True until the first split poll answers. It makes onListSplit post the first poll with no
     * delay, and it keeps polling going before any answer has set the continue flag.
     */
    private boolean           isFirstSplit    = true;   //是否拆分是第一次进入
    /**
     * Used only for the delayed first-run popup. The separate handler field further down drives
     * split polling and the progress bar, and that is the one cleared in onDestroy.
     */
    private Handler           mHandler        = new Handler();

    private TrainLocalOutboundListModel localOutboundListModel;
    /**
     * Last split poll answer for the current search. Its continue flag decides whether polling
     * goes on, and its listID and splitSearchID feed every split detail request.
     */
    private TPListSplitResponseModel listSplitResponseModel;

    /**
     * Rebuilt by every getOutwardPrices call with the pairing chosen for each row, then handed to
     * the adapter in setReturnOut. getBestSplitTrainList relies on that rebuild happening just
     * before it reads the field.
     */
    private List<MyTicketInfoModel> showingModels;

    /**
     * Detail answer for the split row tapped last. setSplitParameters reads this field rather than
     * a parameter, so the answer must be stored before that method runs.
     */
    private TrainSplitResponseModel listSplitDetailsResponseModel;

    @Override
    protected void initViews() {
        setContentView(R.layout.train_list_view);
        PageID = PageInfo.TP_UK_LIST_OUT_PAGE;
        setTitle(TPI18nUtil.getString(R.string.key_train_list_activity_title));
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        ServiceInfoUtil.pushPageInfo("TrainListActivity");

        // The page cannot work without localOutboundListModel. When the intent has no extras the
        // field stays null and every read below fails, so callers must always put the model in
        // under this key.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            localOutboundListModel = (TrainLocalOutboundListModel) bundle.getSerializable("localOutboundListModel");
        }
        single_or_return = localOutboundListModel.getSearchType();
        stationModel_from = localOutboundListModel.getStationModel_from();
        stationModel_to = localOutboundListModel.getStationModel_to();
        outBoundDate = localOutboundListModel.getOutBoundDate();
        returningDate = localOutboundListModel.getReturningDate();
        searchListResquestModel = localOutboundListModel.getRequestModel();
        source = localOutboundListModel.getSource();
        orderID = localOutboundListModel.getOrderID();
        // generalDate is the date that DateUtil cuts from outBoundDate. Earlier and later train
        // requests reuse it as the departure date, so paging moves only the time bounds and never
        // the searched day.
        generalDate = DateUtil.cut_YMD_fromTimeStr(outBoundDate);
        searchListRequestDataModel = searchListResquestModel.getData();
        ServiceInfoUtil.setServiceInfo(searchListRequestDataModel, "SearchListPage");
    }

    @Override
    protected void initListeners() {
        // Elevation exists only from API 21, so older devices skip the call. Zero elevation
        // removes the toolbar shadow above the date bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mToolbar.setElevation(0);
        }

        // A toolbar back tap sends the top-back trace before finishing, which is why this listener
        // differs from the hardware back path in onBackPressed.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceInfoUtil.pushActionControl("TrainListActivity", "click navigation");
                sendTopBackTrace();
                finish();
            }
        });

    }

    /**
     * Fills the header from the first row, so it must run only once mTrainList is known to be
     * non-empty, as setData checks. Return searches get the return label and single searches get
     * the plain from label.
     */
    private void setTop() {
        mLlTopOutBound.setVisibility(View.GONE);
        mLlTopDateLayout.setVisibility(View.VISIBLE);
        mTvTopDate.setText(DateUtil.getUKDataFormatBy_YMDStr(mTrainList.get(0).getDepartureDate()));
        if (single_or_return == 1) {
            mTvTopFromText.setText(TPI18nUtil.getString(R.string.key_train_list_return_from));
        } else {
            mTvTopFromText.setText(TPI18nUtil.getString(R.string.key_train_from_hint));
        }
    }

    /**
     * Neither back nor an outside tap dismisses the dialog, so one of its two buttons must be
     * chosen. Applying the discount only closes the popup and keeps the current results. Declining
     * sets removeGS on the shared request data and runs the whole search again, which resets the
     * lists and restarts split polling.
     */
    private void showGroupSaveDialog() {

        String message = CommonUtils.getHtmlLineBreakStr(TPI18nUtil.getString(R.string.key_train_group_save_dialog_content));

        TPDialogHelper.showTPDialogWithConfig(TrainListActivity.this, new TPDialogConfig()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setTitle(TPI18nUtil.getString(R.string.key_train_group_save_dialog_title))
                .setMessage(message)
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_app_com_apply_discount))
                .setTextNegative(TPI18nUtil.getString(R.string.key_train_no_thanks_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl("TrainListActivity", "APPLY DISCOUNT");
                        disMissPop();
                    }
                })
                .setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl("TrainListActivity", "NO THANKS");
                        disMissPop();
                        searchListRequestDataModel.setRemoveGS(true);
                        searchListResquestModel.setData(searchListRequestDataModel);
                        /**
                         * 發送不勾選groupSave的請求
                         */
                        requestTrainList();
                    }
                }));
    }

    @Override
    protected void initData() {

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceInfoUtil.pushActionControl("TrainListActivity", "click navigation");
                finish();
                stopProgress();
            }
        });

        // Every scroll event dismisses the price popup. When the scroll state changes, the date
        // bar is set to the day of the first visible row.
        mTrainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isFinishing()) {
                    return;
                }
                if (mTrainListAdapter != null) {
                    setScrolledTop(recyclerView);
                }
                disMissPop();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isFinishing()) {
                    return;
                }
                disMissPop();
                boolean isDiscount = false;

                // Scans every row on each scroll event. The adapter is redrawn only the first time
                // a row with a garvoria is seen; after that the stored tag blocks it.
                for (int i = 0; i < mTrainList.size(); i++) {
                    TrainPalJourneysModel journeysModel = mTrainList.get(i);
                    List<String> garvoRiaList = journeysModel.getGarvoRiaList();
                    if (garvoRiaList != null && garvoRiaList.size() > 0) {
                        isDiscount = true;
                    }
                }
                if (!LocalStoreUtils.getDiscountTag() && isDiscount) {
                    LocalStoreUtils.setDiscountTag();
                    mTrainListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * findFirstVisibleItemPosition returns -1 when no row is visible, which makes get throw. The
     * catch then falls back to row 0, so the bar shows the first row's date instead of keeping a
     * stale one.
     */
    private void setScrolledTop(RecyclerView recyclerView) {
        if (isFinishing()) {
            return;
        }
        String deptDate = "";
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int postion = layoutManager.findFirstVisibleItemPosition();
            deptDate = DateUtil.getUKDataFormatBy_YMDStr(mTrainList.get(postion).getDepartureDate());
        } catch (Exception e) {
            deptDate = DateUtil.getUKDataFormatBy_YMDStr(mTrainList.get(0).getDepartureDate());
        }
        mTvTopDate.setText(deptDate);

    }

    /**
     * 单程
     */
    private void setSingleParamers(TrainPalJourneysModel myJourneysModel) {
        //跳转至UK的书体页面
        String outTicketId = myJourneysModel.getID();
        // Single-trip booking for an unsplit row. It passes the current request, the tapped
        // journey and its ID, the listID stamped on it at search time, and the split ticket level
        // from the search answer to the booking route.
        TrainUkLocalBookModel trainLocalBookModel = new TrainUkLocalBookModel();
        trainLocalBookModel.setSearchListRequestModel(searchListResquestModel);
        trainLocalBookModel.setOutwardJourneyID(outTicketId);
        trainLocalBookModel.setListID(myJourneysModel.listID);
        trainLocalBookModel.setOutwardJourney(myJourneysModel);
        trainLocalBookModel.setSplitTicketLevel(trainPalSearchResponseModel.getData().getSplitTicketLevel());
        TrainCRNRouter.gotoCRNBookPage(trainLocalBookModel);
    }

    /**
     * 去程点击
     */
    private void setReturnParamers(TrainPalJourneysModel myJourneysModel, int position) {

        // Carries everything the inbound list needs. The position is the journey's index in
        // sourceTrainList, or -1 if its ID is not there. The out total price is taken at this
        // row's position from a fresh getOutwardPrices call, which also rebuilds showingModels.
        TrainLocalInboundListModel localInboundListModel = new TrainLocalInboundListModel();

        localInboundListModel.setStationModel_from(stationModel_from);
        localInboundListModel.setStationModel_to(stationModel_to);
        localInboundListModel.setSearchType(single_or_return);
        localInboundListModel.setRequestModel(searchListResquestModel);
        localInboundListModel.setResponseModel(trainPalSearchResponseModel);
        localInboundListModel.setOutBoundDate(myJourneysModel.getDepartureDate());
        localInboundListModel.setReturningDate(returningDate);
        localInboundListModel.setPosition(getSourcePosition(myJourneysModel));
        localInboundListModel.setDepartureTime(myJourneysModel.getDepartureTime());
        localInboundListModel.setArrivalTime(myJourneysModel.getArrivalTime());
        localInboundListModel.setSource(source);
        localInboundListModel.setOrderID(orderID);

        localInboundListModel.setOutwardShowList(mTrainList);
        localInboundListModel.setSplitSearchID(inwardSplitSearchID);

        // For a split row the unsplit journey with the same ID is passed alongside it. For an
        // unsplit row getSplitOriginalJourneyModel gives null.
        localInboundListModel.setOutwardJourney(myJourneysModel);
        localInboundListModel.setOriginalOutwardJourney(getSplitOriginalJourneyModel(myJourneysModel));
        localInboundListModel.setOutTotalPrice(getOutwardPrices().get(position));

        ActivityPalHelper.showTrainInboundActivity(TrainListActivity.this, localInboundListModel);
    }

    private int getSourcePosition(TrainPalJourneysModel myJourneysModel) {
        // Matches by ID ignoring case and returns the first hit, so -1 means the journey is not
        // among the searched ones. getParamList relies on a split row's ID matching its unsplit
        // entry here.
        int sourcePostion = -1;
        for (int i = 0; i < sourceTrainList.size(); i++) {
            if (sourceTrainList.get(i).getID().equalsIgnoreCase(myJourneysModel.getID())) {
                sourcePostion = i;
                break;
            }
        }
        return sourcePostion;
    }

    /**
     * 获取原始页面拆分前的去程票
     *
     * @param myJourneysModel 拆分后的去程票
     */
    private TrainPalJourneysModel getSplitOriginalJourneyModel(TrainPalJourneysModel myJourneysModel) {
        // Only split rows have an original to find: the first entry in allTrainList with the same
        // ID and no solution model. The result is null for unsplit input or when no such entry
        // remains.
        if (myJourneysModel.getSolutionModel() != null) {
            for (int j = 0; j < allTrainList.size(); j++) {
                TrainPalJourneysModel model = allTrainList.get(j);
                if (model.getSolutionModel() == null && model.getID().equalsIgnoreCase(myJourneysModel.getID())) {
                    return model;
                }
            }
        }
        return null;
    }

    @Override
    protected void initEvents() {
        // The analytics events and the basic list trace go out before the first request. The
        // trace's 0 marks the opening search, while onPrevious and onNext send 1 and 2.
        addFirebaseSearch();

        UKTraceHelper.sendListOutBasicTrace(PageID, 0, searchListResquestModel.getData());

        requestTrainList();
    }

    /**
     * 调用专家拆票前的火车票列表
     */
    private void requestTrainList() {

        // Resetting isFirstSplit here means the first split poll for this search goes out at once
        // after the list arrives. The loading placeholder and the progress bar start before the
        // request, so the old list is hidden while waiting.
        isFirstSplit = true;
        onPageLoading(""); //显示加载中

        // On success the page shows content first, and onSearchSuccess then rebuilds the lists. On
        // failure both the error page and the no-network dialog appear, and no split polling
        // starts.
        TrainService.getInstance().requestSearchList(this, "uk/api/v1/search/list", searchListResquestModel,
                new PalCallBack<TrainPalSearchListResponseModel>() {
                    @Override
                    public void onSuccess(String url, TrainPalSearchListResponseModel responseModel) {

                        onPageLoadSuccess(); // 页面加载成功

                        onSearchSuccess(responseModel);

                    }

                    @Override
                    public void onFail(int errCode, String url) {

                        onPageLoadError(url); // 页面加载失败

                        showNetOffDialog(url);

                    }
                });

    }

    @NonNull
    private void refreshTransactionId(TrainPalSearchListResponseModel responseModel) {
        // The stored TransactionId is read back by onPrevious and onNext, so paging requests carry
        // the latest one. An empty or null value leaves the older stored one in place.
        TrainPalSearchListDataModel dataModel = responseModel.getData();
        if (!StringUtil.emptyOrNull(dataModel.getTransactionId())) {
            PreferencesUtils.putString(mContext, "TransactionId", dataModel.getTransactionId());
        }
    }


    private void onSearchSuccess(TrainPalSearchListResponseModel trainPalSearchResponseModel) {
        // The answer is stored even when it has no data, so later reads of
        // trainPalSearchResponseModel see this failed answer rather than the previous one.
        this.trainPalSearchResponseModel = trainPalSearchResponseModel;
        if (this.trainPalSearchResponseModel != null && this.trainPalSearchResponseModel.getData() != null) {
            UKTraceHelper.sendListOutResultTrace(PageID, search_type, searchListRequestDataModel, trainPalSearchResponseModel.getData());

            refreshTransactionId(trainPalSearchResponseModel);

            TrainPalSearchListDataModel dataModel = this.trainPalSearchResponseModel.getData();
            listID = dataModel.getListID();
            // All three lists are emptied before refilling. sourceTrainList and
            // sourceInwardTrainList are then pointed at the answer's own lists, while mTrainList
            // and allTrainList get the outward items added.
            mTrainList.clear();
            sourceTrainList.clear();
            allTrainList.clear();
            sourceTrainList = dataModel.getOutwardJourneys();
            sourceInwardTrainList = dataModel.getInwardJourneys();
            // Stamping listID on each journey lets booking, live tracker and split detail requests
            // send the list the row came from.
            for (TrainPalJourneysModel model : sourceTrainList) {
                model.listID = listID;
            }
            isFirstSplit = true;
            mTrainList.addAll(sourceTrainList);
            allTrainList.addAll(sourceTrainList);
            // setData draws the unsplit list first. onListSplit then starts polling with
            // isFirstSplit true, so the first poll is posted without delay.
            setData();
            onListSplit();
        } else {
            showNetOffDialog(TPI18nUtil.getString(R.string.key_train_search_list_empty));
        }
    }

    private void onListSplit() {
        // Polling continues while this is the first poll for the search or the last answer's
        // continue flag is set. When neither holds, startProgressProcess(true) jumps the bar to
        // its end and the bar is hidden.
        boolean isHasContinue = listSplitResponseModel != null && listSplitResponseModel.getData() != null && listSplitResponseModel.getData().isContinue();
        if (!isFirstSplit && !isHasContinue) {
            startProgressProcess(true);
            hideProgressBar();
            //结束原生加载
        } else {
            showProgressBar();
            //调用专家拆票
            handler.postDelayed(new Runnable() {
                String listIdSnapshot = listID;

                @Override
                public void run() {
                    if (listIdSnapshot.equalsIgnoreCase(listID)) {
                        requestListSplit();
                    }
                }
            }, isFirstSplit ? 0 : 2000);
        }
    }

    private void requestListSplit() {
        // Each poll sends the list and split search IDs from the search answer, the IDs of split
        // solutions already merged, the departure times of the first and last unsplit journeys,
        // and the cheapest enabled unsplit price.
        TPListSplitRequestDataModel dataModel = new TPListSplitRequestDataModel();
        dataModel.setListID(trainPalSearchResponseModel.getData().getListID());
        dataModel.setSplitSearchID(trainPalSearchResponseModel.getData().getSplitSearchID());
        dataModel.setSolutionIDList(getSolutionIDList());
        dataModel.setFirstDirectDepartureTime(getFirstItemDepartureTime());
        dataModel.setLastDirectDepartureTime(getLastItemDepartureTime());
        dataModel.setCheapestTotalPrice(getCheapestPrice(sourceTrainList));
        TPListSplitRequestModel requestModel = new TPListSplitRequestModel();
        requestModel.setData(dataModel);

        TrainService.getInstance().requestListSplit(mContext, "uk/api/v1/splitTicket/progressiveGetResult", requestModel, new PalCallBack<TPListSplitResponseModel>() {
            @Override
            public void onSuccess(String url, TPListSplitResponseModel requestModel) {
                if (isFinishing()) {
                    return;
                }
                // Cleared on any answer, so every later poll waits 2000 ms and needs the continue
                // flag to be queued.
                isFirstSplit = false;
                if (requestModel != null && requestModel.getData() != null) {
                    // An answer whose listID differs from the current one belongs to an older
                    // search and is ignored, and this also ends that polling chain.
                    if (isSameSearch(requestModel)) {
                        UKTraceHelper.sendListOutSplitResultTrace(PageID, search_type, searchListRequestDataModel, trainPalSearchResponseModel.getData(), requestModel.getData().getSolutionList());

                        listSplitResponseModel = requestModel;
                        // Merging redraws the list. onListSplit then decides from the stored
                        // answer whether to queue another poll.
                        getAllTrainList(requestModel);
                        onListSplit();
                    }
                } else {
                    // An answer without data ends polling. The cheapest marker is set over all
                    // rows, including split rows merged so far, and the bar is stopped and hidden.
                    notifyCheapest(allTrainList);

                    hideLoading();
                }

            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (isFinishing()) {
                    return;
                }

                // A failed poll ends polling the same way as an empty answer, and rows already
                // merged stay in the list.
                notifyCheapest(allTrainList);

                hideLoading();

            }
        });
    }

    /**
     * Does nothing before setRecyclerView has built the adapter. Return searches take the cheapest
     * from the per-row prices of getOutwardPrices, and single searches take it from the rows' own
     * totals. Both give 0 when every price is the same.
     */
    private void notifyCheapest(List<TrainPalJourneysModel> list_source) {
        if (mTrainListAdapter == null) {
            return;
        }
        TPListDataModel listDataModel = mTrainListAdapter.getListDataModel();
        if (single_or_return == 1) {
            listDataModel.setCheapest(getReturnOutCheapestPrice(getOutwardPrices()));
        } else {
            listDataModel.setCheapest(getSingleOutCheapestPrice(list_source));
        }
        mTrainListAdapter.setData(listDataModel);
        mTrainListAdapter.notifyDataSetChanged();
    }

    /**
     * Both IDs must be non-empty. An empty current listID makes every answer count as belonging to
     * another search.
     */
    private boolean isSameSearch(TPListSplitResponseModel requestModel) {
        String itemListID = requestModel.getData().getListID();
        return !CommonUtils.isEmptyOrNull(listID) && !CommonUtils.isEmptyOrNull(itemListID) && listID.equalsIgnoreCase(itemListID);
    }

    /**
     * Bounds come from the unsplit journeys only, so split rows merged later never widen them. An
     * empty list gives an empty string.
     */
    private String getLastItemDepartureTime() {
        String lastTime = "";
        if (!CommonUtils.isEmptyOrNull(sourceTrainList)) {
            int lastIndex = sourceTrainList.size() - 1;
            lastTime = sourceTrainList.get(lastIndex).getDepartureDate();
        }
        return lastTime;
    }

    /**
     * 拆票判断依赖火车票
     */
    private String getFirstItemDepartureTime() {
        return !CommonUtils.isEmptyOrNull(sourceTrainList) ? sourceTrainList.get(0).getDepartureDate() : "";
    }

    /**
     * 已拆分方案的ID列表
     */
    private List<String> getSolutionIDList() {
        // Only rows with a solution model and a non-empty solution ID are counted, so unsplit rows
        // add nothing.
        List<String> solutionIDList = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(allTrainList)) {
            for (int i = 0; i < allTrainList.size(); i++) {
                TrainSplitSolutionModel model = allTrainList.get(i).getSolutionModel();
                if (model != null && !CommonUtils.isEmptyOrNull(model.getSolutionID())) {
                    solutionIDList.add(model.getSolutionID());
                }
            }
        }
        return solutionIDList;
    }

    /**
     * 拆票点击详请
     */
    private void onListSplitDetail(final TrainPalJourneysModel model, final int position) {
        // The loading dialog stays up until an answer or a failure. Both paths stop it before
        // choosing between the split booking route and the offer to remove the row.
        StartLoading("");
        TPListSplitDetailsRequestModel detailsRequestModel = new TPListSplitDetailsRequestModel();
        detailsRequestModel.setData(setListSplitDetailsRequestDataModel(model));
        TrainService.getInstance().requestListSplitDetails(mContext, "uk/api/v1/splitTicket/progressiveGetResultDetail",
                detailsRequestModel, new PalCallBack<TrainSplitResponseModel>() {
                    @Override
                    public void onSuccess(String url, TrainSplitResponseModel listSplitDetailsResponseModel) {
                        if (isFinishing()) {
                            return;
                        }
                        StopLoading();

                        // The answer is kept in a field because setSplitParameters reads it from
                        // there. An answer with no split ticket data is treated like a failure,
                        // with the common error text as the message.
                        TrainListActivity.this.listSplitDetailsResponseModel = listSplitDetailsResponseModel;
                        if (TrainListActivity.this.listSplitDetailsResponseModel != null
                                && TrainListActivity.this.listSplitDetailsResponseModel.getData() != null
                                && !CommonUtils.isEmptyOrNull(TrainListActivity.this.listSplitDetailsResponseModel.getData().getSplitTicketData())) {
                            isHasSplitDetails(model, position, true, null);
                        } else {
                            isHasSplitDetails(model, position,
                                    false,
                                    TPI18nUtil.getString(R.string.key_train_error_common));
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (isFinishing()) {
                            return;
                        }
                        StopLoading();
                        isHasSplitDetails(model, position, false, errMsg);
                    }
                });
    }

    /**
     * true opens the split booking route. false shows the message with an OK button that removes
     * the row.
     */
    private void isHasSplitDetails(TrainPalJourneysModel model, int position, boolean isHas, String msg) {
        if (isHas) {
            setSplitParameters(model);
        } else {
            showRemoveJourneyDialog(model, position, msg);
        }
    }

    private void showRemoveJourneyDialog(final TrainPalJourneysModel model, final int position, String msg) {
        ServiceInfoUtil.pushActionControl("TrainListActivity", "showRemoveJourneyDialog", "OnListSplitItemClick");
        TPDialogConfig config = new TPDialogConfig();
        // OK removes this exact model from allTrainList and redraws through updateChangeData,
        // which also resets mTrainList to the shorter list.
        config.setMessage(msg).setTextPositive(TPI18nUtil.getString(R.string.key_train_common_ok)).setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
            @Override
            public void onClick() {
                ServiceInfoUtil.pushActionControl("TrainListActivity", "showRemoveJourneyDialog", "OK");
                allTrainList.remove(model);
                updateChangeData();
            }
        });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 列表渲染参数整合
     */
    private void setData() {

        // An empty result shows the empty-list dialog and leaves the old adapter and views
        // untouched. setTop below reads row 0, so this check must come first.
        if (mTrainList == null || mTrainList.size() <= 0) {
            showNetOffDialog(TPI18nUtil.getString(R.string.key_train_search_list_empty));
            return;
        }

        // Regrouping by day marks the first row of each day, and every later step reads the
        // regrouped order.
        mTrainList = getNewTrainList(mTrainList);

        setTop();

        checkGroupSave(mTrainList);

        // The M-ticket scan runs on a pool thread and posts any dialog back to the UI thread, so
        // the dialog can appear after the list is drawn.
        checkMTicket(mTrainList);

        setValidRailcards(mTrainList);

        setReminderView();

        // Placing the bar below the visible header parts needs setTop, setValidRailcards and
        // setReminderView to have set their visibility first.
        setProgressBarLayoutInPage(true);

        setRecyclerView();

    }

    private void setReminderView() {
        // Only the exception warn level shows the banner with the server's message. Any other
        // level hides it, so a banner from an earlier search does not linger.
        TrainPalSearchListDataModel dataModel = trainPalSearchResponseModel.getData();
        if (dataModel.getServiceWarnLevel() == Constants.SERVICE_WARN_LEVEL_EXCEPTION) {
            reminder_view.setText(dataModel.getServiceWarnMsg()).setVisibility(View.VISIBLE);
        } else {
            reminder_view.setVisibility(View.GONE);
        }
    }

    /**
     * The listener removes itself after its first call, so the popup is tried once after the next
     * layout pass, when row 0 has a view. Exceptions from the observer are swallowed.
     */
    private void setPop() {
        try {
            mTrainRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    showPop();
                    mTrainRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } catch (Exception e) {

        }
    }

    public void showPop() {
        // The stored flag lets the popup show once while the preference lasts, and only for return
        // searches. The flag is cleared before the 200 ms delay, so an activity killed within that
        // window still uses up the one showing.
        boolean isNew = PreferencesUtils.getBoolean(mContext, "show_list_popwindow_count", true);
        if (isNew && single_or_return != 0) {
            PreferencesUtils.putBoolean(mContext, "show_list_popwindow_count", false);

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (CommonUtils.isActivityKilled(TrainListActivity.this)) {
                        return;
                    }
                    popupWindow = new CustomerPopupWindow(mContext);

                    // The anchor is the price text inside row 0's view. The delay gives the list
                    // time to lay that row out.
                    View contentView = mTrainRecyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.trainPriceTxv);
                    popupWindow.showSearchListPopupWindow(contentView);
                }
            }, 200);


        }
    }

    private void setRecyclerView() {

        // Each call makes a new adapter over mTrainList, so setData after paging replaces the old
        // adapter together with its listeners, which are set again below.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        mTrainRecyclerView.setLayoutManager(manager);
        mTrainListAdapter = new TrainListAdapter(R.layout.item_train_list_uk, mTrainList);
        mTrainListAdapter.setHasStableIds(true);
        mTrainRecyclerView.setAdapter(mTrainListAdapter);

        // updateAdapter must come after the adapter exists, because it sets the adapter's data
        // model and the view-stops listener.
        updateAdapter();

        mTrainListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                setOnItemClick(position);
            }
        });

        // Header and footer taps inside the adapter page to earlier or later trains through the
        // same methods as the inflated head and foot views.
        mTrainListAdapter.setOnHeaderAndFooterClickListener(new OnHeaderAndFooterClickListener() {
            @Override
            public void onHeaderClick(TrainPalJourneysModel myTrainModel) {
                onPrevious();
            }

            @Override
            public void onFooterClick(TrainPalJourneysModel myTrainModel) {
                onNext();
            }
        });
    }

    private void setOnItemClick(final int position) {
        // For return searches a tap first refreshes the split search ID, and the inbound page
        // opens when that call ends either way. The same position indexes getOutwardPrices and
        // allTrainList, relying on those lists sharing mTrainList's order.
        TrainPalJourneysModel model = mTrainList.get(position);
        ServiceInfoUtil.pushActionControl("TrainListActivity", "OnItemClick");
        if (1 == single_or_return) {
            requestRefreshSplitSearchID(model, position); //去程

            UKTraceHelper.sendListOutSelectResultTrace(PageID, search_type, searchListRequestDataModel, trainPalSearchResponseModel.getData(), model, getOutwardPrices().get(position));
        } else { //单程,需要判断是否需要跳转得到UK书体页，同一车次联票，跳转至拆分书体页
            // For singles the traced price is the row's total parsed as a double. Split rows then
            // need a detail request before booking, while other rows go straight to single
            // booking.
            UKTraceHelper.sendListOutSelectResultTrace(PageID, search_type, searchListRequestDataModel, trainPalSearchResponseModel.getData(), model, Double.parseDouble(allTrainList.get(position).getTotalPrice()));

            ServiceInfoUtil.pushActionControl("TrainListActivity", "OnItemClick", "Normal");
            if (isSplit(model)) {
                ServiceInfoUtil.pushActionControl("TrainListActivity", "OnItemClick", "isSplit");
                //进行拆票流程中的拆票详情请求
                onListSplitDetail(model, position);
            } else {
                ServiceInfoUtil.pushActionControl("TrainListActivity", "OnItemClick", "isNormalSingle");
                setSingleParamers(model);
            }
        }
    }

    /**
     * 获取同车次联票相同车次联程在非联票下的价格
     *
     * @param myJourneysModel 同车次联票
     */
    private double getOriginalSameTrainSplitPrice(TrainPalJourneysModel myJourneysModel) {
        // Applies only to split rows that are multi-trip or transfer splits. It looks for a
        // SameTrain split row with the same origin outward journey ID and returns that row's
        // solution total. The result is 0 when there is none or when any value read throws, since
        // the exception is swallowed.
        double price = 0;
        try {
            if (myJourneysModel.getSolutionModel() != null && (SplitUtils.isSplitMultipleTrips(myJourneysModel) || SplitUtils.isSplitTrainsferTrain(myJourneysModel))) {
                for (int i = 0; i < allTrainList.size(); i++) {
                    TrainPalJourneysModel model = allTrainList.get(i);
                    boolean isSameOrigin = model.getSolutionModel() != null && myJourneysModel.getSolutionModel().getOriginOutwardJourneyID()
                            .equalsIgnoreCase(model.getSolutionModel().getOriginOutwardJourneyID());
                    if (SplitUtils.isSplitSameTrain(model) && isSameOrigin) {
                        price = model.getSolutionModel().getTotalPrice();
                        break;
                    }
                }
            }
        } catch (Exception e) {

        }
        return price;
    }

    /**
     * Replaces the model's tickets with a one-item list holding the cheapest ticket of the first
     * row in mTrainList that shares its ID, which may be the model itself. With no such row the
     * tickets become an empty list. The matching row's own ticket list is sorted in place.
     */
    private void getOriginInfo(TrainPalJourneysModel model) {
        try {
            List<TrainPalTicketsModel> tickets = new ArrayList<>();
            for (int j = 0; j < mTrainList.size(); j++) {
                String productID = mTrainList.get(j).getID();
                if (!StringUtil.emptyOrNull(productID) && mTrainList.get(j).getID().equalsIgnoreCase(model.getID())
                        && mTrainList.get(j).getTickets() != null
                        && mTrainList.get(j).getTickets().size() > 0) {
                    List<TrainPalTicketsModel> trainTickets = mTrainList.get(j).getTickets();
                    Collections.sort(trainTickets, new TrainTicketsPrice2Comparator());
                    tickets.add(trainTickets.get(0));
                    break;
                }
            }
            model.setTickets(tickets);
        } catch (Exception e) {

        }

    }

    private void setSplitParameters(final TrainPalJourneysModel model) {
        // Data source type 2 marks this as coming from the search list, per the inline note. The
        // request model comes from localOutboundListModel.
        TrainLocalSplitModel localSplitModel = new TrainLocalSplitModel();
        localSplitModel.setDataSourceType(2); //数据来源：searchlist
        TrainUkLocalBookModel trainLocalBookModel = new TrainUkLocalBookModel();
        trainLocalBookModel.setSearchListRequestModel(localOutboundListModel.getRequestModel());
        // getOriginInfo must run before the journey is attached, so the booking route receives the
        // single cheapest ticket.
        getOriginInfo(model);
        trainLocalBookModel.setOutwardJourney(model);

        localSplitModel.setTrainUkLocalBookModel(trainLocalBookModel);
        localSplitModel.setSplitResponseModel(listSplitDetailsResponseModel);
        localSplitModel.setListID(trainPalSearchResponseModel.getData().getListID());

        localSplitModel.setName(BusinessUtils.getStorageName());
        localSplitModel.setEmail(BusinessUtils.getStorageEmail());
        try {
            // The origin total price is preferred when it is present and non-zero. Otherwise, and
            // also if reading it throws, the row's own total string is parsed. Example: an origin
            // total of 42.5 is used as is, while an origin total of 0 with a total of "38.2" gives
            // 38.2.
            if (model.getSolutionModel() != null && model.getSolutionModel().getOriginTotalPrice() != 0) {
                localSplitModel.setTotalPrice(model.getSolutionModel().getOriginTotalPrice());
            } else {
                localSplitModel.setTotalPrice(Double.parseDouble(model.getTotalPrice()));
            }
        } catch (Exception e) {
            localSplitModel.setTotalPrice(Double.parseDouble(model.getTotalPrice()));
        }

        double price = getOriginalSameTrainSplitPrice(model);
        localSplitModel.setSameTrainSolutionTicketPrice(price); // 拆分的同车次的最低价格
        // This reads the solution model without a null check, so only rows with one may reach
        // here; isSplit guarantees that on the click path. Joining with an empty string and
        // parsing back yields the same double.
        double p = model.getSolutionModel().getOriginTotalPrice();
        localSplitModel.setFirstCheapestPrice(Double.parseDouble("" + p));
        // The booking route receives the same detail request data that was just sent, plus the
        // timestamp from the search answer's status.
        localSplitModel.setListSplitDetailsRequestDataModel(setListSplitDetailsRequestDataModel(model));
        localSplitModel.setTimeStamp(trainPalSearchResponseModel.getResponseStatus().getTimestamp());

        TrainCRNRouter.gotoCRNBookPage(localSplitModel);
    }

    @NonNull
    private TPListSplitDetailsRequestDataModel setListSplitDetailsRequestDataModel(final TrainPalJourneysModel model) {
        // Uses the IDs from the latest split poll answer, not from the search answer, together
        // with the row's solution ID. The row must have a solution model, and a poll answer must
        // already be stored.
        TPListSplitDetailsRequestDataModel detailsRequestDataModel = new TPListSplitDetailsRequestDataModel();
        detailsRequestDataModel.setListID(listSplitResponseModel.getData().getListID());
        detailsRequestDataModel.setSplitSearchID(listSplitResponseModel.getData().getSplitSearchID());
        detailsRequestDataModel.setSolutionID(model.getSolutionModel().getSolutionID());
        return detailsRequestDataModel;
    }

    /**
     * 刷新 inwardSplitSearchID
     */
    private void requestRefreshSplitSearchID(final TrainPalJourneysModel model, final int position) {
        StartLoading("");
        // The split parameters are written into the shared searchListRequestDataModel. They stay
        // on it and go out with later search, paging and refresh requests too.
        TrainSplitParamModel paramModel = new TrainSplitParamModel();
        paramModel.setReturnSearch(true);
        paramModel.setSelectedOutwardJourneyID(model.getID());
        paramModel.setParamList(getParamList(model));
        searchListRequestDataModel.setSplitParam(paramModel);
        TPRefreshSearchIDRequestModel refreshSearchIDRequestModel = new TPRefreshSearchIDRequestModel();
        refreshSearchIDRequestModel.setData(searchListRequestDataModel);
        TrainService.getInstance().requestRefreshSplitSearchID(mContext, "uk/api/v1/splitTicket/refreshProgressiveSearchID", refreshSearchIDRequestModel, new PalCallBack<TPRefreshSearchIDResponseModel>() {
            @Override
            public void onSuccess(String url, TPRefreshSearchIDResponseModel responseModel) {
                StopLoading();
                if (responseModel != null && responseModel.getData() != null) {
                    TPRefreshSearchIDResponseDataModel search_dataModel = responseModel.getData();
                    // An answer without data keeps the previous inwardSplitSearchID.
                    inwardSplitSearchID = search_dataModel.getSplitSearchID();
                }
                setReturnParamers(model, position);

            }

            @Override
            public void onFail(int errCode, String errMsg) {
                StopLoading();
                setReturnParamers(model, position); //接口调用失败也不中断操作流程
            }
        });
    }

    private List<TrainParamListModel> getParamList(TrainPalJourneysModel model) {
        List<TrainParamListModel> paramListModels = new ArrayList<>();
        // Split rows are paired using their unsplit source journey, found by ID, instead of the
        // one ticket that jointJourneyModel gives split rows on return searches. getInwardPrices
        // yields at most one pairing per inward journey. Each pairing becomes one entry with
        // outward and inward journey and fare IDs.
        TrainPalJourneysModel myModel = isSplit(model) ? sourceTrainList.get(getSourcePosition(model)) : model;
        List<MyTicketInfoModel> myTicketInfoModels = getInwardPrices(myModel);
        for (int i = 0; i < myTicketInfoModels.size(); i++) {
            MyTicketInfoModel myTicketInfoModel = myTicketInfoModels.get(i);
            TrainParamListModel trainParamListModel = new TrainParamListModel();
            trainParamListModel.setOutwardJourneyID(myTicketInfoModel.getOutward().getID());
            trainParamListModel.setOutwardFareID(myTicketInfoModel.getOutTicket().getFareID());
            trainParamListModel.setInwardFareID(myTicketInfoModel.getInTicket().getFareID());
            trainParamListModel.setInwardJourneyID(myTicketInfoModel.getInward().getID());
            paramListModels.add(trainParamListModel);
        }
        return paramListModels;
    }

    private void updateAdapter() {
        // 1 means return, as the field notes. Any other value is treated as single.
        if (1 == single_or_return) {
            setReturnOut();
        } else {
            setSingleOut();
        }
    }

    private void setSingleOut() {
        TPListDataModel dataModel = new TPListDataModel();
        dataModel.setSingle_or_return(single_or_return);
        dataModel.setTag("OUTWARD");
        dataModel.setListErrorInfoListener(this);
        dataModel.setShortestDuration(getShortestDuration());
        mTrainListAdapter.setData(dataModel);
        mTrainListAdapter.notifyDataSetChanged();

        onClickViewStops();
    }

    /**
     * getOutwardPrices runs before setMyModels because it rebuilds showingModels. Swapping the two
     * lines would hand the adapter the previous list.
     */
    private void setReturnOut() {
        TPListDataModel dataModel = new TPListDataModel();
        dataModel.setSingle_or_return(single_or_return);
        dataModel.setTag("OUTWARD");

        dataModel.setListErrorInfoListener(this);

        dataModel.setShortestDuration(getShortestDuration());

        dataModel.setOutwardPrices(getOutwardPrices());
        dataModel.setMyModels(showingModels);

        mTrainListAdapter.setData(dataModel);
        mTrainListAdapter.notifyDataSetChanged();
        onClickViewStops();

    }

    private void onClickViewStops() {
        mTrainListAdapter.setOnViewStopsClickListener(new TrainListAdapter.OnViewStopsClickListener() {
            @Override
            public void onViewStopsClick(final TrainPalJourneysModel model, int modelPostion) {
                ServiceInfoUtil.pushActionControl("TrainListActivity", "ViewStops", modelPostion + "");
                // Split rows first fetch split details so the stop request can carry a solution
                // cache ID. Other rows open the tracker at once with a search detail request.
                TrainSplitSolutionModel solutionModel = model.getSolutionModel();
                if (solutionModel != null && ("SameTrain".equalsIgnoreCase(solutionModel.getChangeType()) || "TransferTrain".equalsIgnoreCase(solutionModel.getChangeType()))) {
                    StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
                    TPListSplitDetailsRequestModel detailsRequestModel = new TPListSplitDetailsRequestModel();
                    detailsRequestModel.setData(setListSplitDetailsRequestDataModel(model));
                    TrainService.getInstance().requestListSplitDetails(mContext, "uk/api/v1/splitTicket/progressiveGetResultDetail",
                            detailsRequestModel, new PalCallBack<TrainSplitResponseModel>() {
                                @Override
                                public void onSuccess(String url, TrainSplitResponseModel listSplitDetailsResponseModel) {
                                    if (isFinishing()) {
                                        return;
                                    }
                                    StopLoading();
                                    // A missing or empty detail answer ends silently: the loading
                                    // dialog is already gone and no tracker opens.
                                    if (listSplitDetailsResponseModel == null || listSplitDetailsResponseModel.getData() == null
                                            || CommonUtils.isEmptyOrNull(listSplitDetailsResponseModel.getData().getSplitTicketData())) {
                                        return;
                                    }

                                    TrainPalSplitStopInfoRequestModel requestModel = new TrainPalSplitStopInfoRequestModel();
                                    TrainPalSplitStopInfoRequestDataModel data = new TrainPalSplitStopInfoRequestDataModel();
                                    data.setListID(model.listID);
                                    data.setSplitSearchID(listSplitResponseModel.getData().getSplitSearchID());
                                    data.setSolutionID(model.getSolutionModel().getSolutionID());
                                    // Only the first split ticket data entry's cache ID is sent.
                                    // The split path sets enter type 5 and the unsplit path below
                                    // sets 3, both with data type 1.
                                    data.setSolutionCacheID(((TrainSplitTicketDataModel) listSplitDetailsResponseModel.getData().getSplitTicketData().get(0)).getSolutionCacheID());
                                    data.setJourneyType("OUT");
                                    data.setNeedLive(true);
                                    requestModel.setData(data);

                                    TPLocalLiveTrackerParamModel localLiveTrackerParamModel = new TPLocalLiveTrackerParamModel();
                                    localLiveTrackerParamModel.setEnterType(5);
                                    localLiveTrackerParamModel.setDataType(1);
                                    localLiveTrackerParamModel.setTrainText(TPI18nUtil.getString(R.string.key_train_xliff_to_joiner_1s_2s, model.getOrigin(), model.getDestination()));
                                    localLiveTrackerParamModel.setDurationText(CommonUtils.getSymbolConcatString(", ", model.getDuration(), model.getChangeInfo()));
                                    localLiveTrackerParamModel.setTrainPalSplitStopInfoRequestModel(requestModel);

                                    RouterHelper.gotoLiveTracker(localLiveTrackerParamModel);
                                }

                                @Override
                                public void onFail(int errCode, String errMsg) {
                                    if (isFinishing()) {
                                        return;
                                    }
                                    StopLoading();
                                }
                            });
                } else {
                    // Unsplit rows go straight to the tracker. The request carries the journey ID
                    // and the listID stamped at search time, and asks for live data.
                    TPLocalLiveTrackerParamModel localLiveTrackerParamModel = new TPLocalLiveTrackerParamModel();
                    TPLocalLiveTrackerParamModel param = localLiveTrackerParamModel;
                    param.setEnterType(3);
                    param.setDataType(1);

                    //request
                    TrainPalSearchDetailRequestModel searchDetailRequestModel = new TrainPalSearchDetailRequestModel();
                    TrainPalSearchDetailRequestDataModel data = new TrainPalSearchDetailRequestDataModel();
                    data.setOutwardJourneyID(model.getID());
                    data.setListID(model.listID);
                    data.setNeedLive(true);
                    searchDetailRequestModel.setData(data);
                    param.setSearchDetailRequestModel(searchDetailRequestModel);
                    RouterHelper.gotoLiveTracker(param);
                }
            }
        });
    }

    private View getHeaderOrFooterView(int type) {
        // Type 2 builds the earlier-trains header with both divider lines. Type 3 builds the
        // later-trains footer with only the bottom line and a 10 dp bottom margin. Any other type
        // returns the bare inflated view with no text or click handler.
        View view = View.inflate(mContext, R.layout.uk_list_layout_head_foot, null);
        TextView textView = view.findViewById(R.id.tv_content);
        View v_top = view.findViewById(R.id.v_top);
        View v_bottom = view.findViewById(R.id.v_bottom);

        if (2 == type) {
            v_top.setVisibility(View.VISIBLE);
            v_bottom.setVisibility(View.VISIBLE);
            view.setTag("HEAD");
            textView.setText(TPI18nUtil.getString(R.string.key_train_earlier_train));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPrevious();
                }
            });
        } else if (3 == type) {
            v_top.setVisibility(View.GONE);
            v_bottom.setVisibility(View.VISIBLE);

            ViewUtils.setMargins(v_bottom, 0, 0, 0, DisplayUtils.dp2px(mContext, 10));
            view.setTag("FOOT");

            textView.setText(TPI18nUtil.getString(R.string.key_train_later_train_hint));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onNext();
                }
            });
        }

        return view;
    }

    private void onPrevious() {
        ServiceInfoUtil.pushActionControl("TrainListActivity", "headView");
        disMissPop();
        // Nothing happens without unsplit journeys. Earlier trains are asked to arrive one minute
        // before the first searched journey arrives, with depart-by cleared. For example, a first
        // train departing 08:00 and arriving 09:30 gives an arrive-by time of 09:29 and a
        // page-round depart time of 07:59.
        if (sourceTrainList != null && sourceTrainList.size() > 0) {
            try {
                // 获取第一个预定结束时间
                String theTime1 = sourceTrainList.get(0).getArrivalDate();
                String theTime2 = sourceTrainList.get(0).getDepartureDate();

                // An empty departure time stops the paging. Any exception in the steps below is
                // swallowed, so the tap then sends no request.
                if (StringUtil.emptyOrNull(theTime2)) {
                    return;
                }

                long time1 = MyDateUtils.getMillsByDateStr(theTime1) - 60000;   //减一分钟
                long time2 = MyDateUtils.getMillsByDateStr(theTime2) - 60000;   //减一分钟

                String newOutTime1 = MyDateUtils.getDateByMills(time1);

                String newOutTime2 = MyDateUtils.getDateByMills(time2);

                searchListRequestDataModel.setOutwardArriveBy(newOutTime1);
                searchListRequestDataModel.setOutwardDepartBy(null);
                // The departure date stays generalDate, the day first searched; only the time
                // bounds move.
                searchListRequestDataModel.setOutwardDepartureDate(generalDate);
                searchListRequestDataModel.setTransactionId(PreferencesUtils.getString(mContext, "TransactionId"));

                TrainPageRoundModel roundModel = new TrainPageRoundModel();
                roundModel.setOutPageUp(true);
                roundModel.setRoundType("1");
                roundModel.setOutArriveTime(newOutTime1);
                roundModel.setOutDepartTime(newOutTime2);
                searchListRequestDataModel.setPageRound(roundModel);

                searchListResquestModel.setData(searchListRequestDataModel);

                // search_type is set before the request, so the result trace and the group-save
                // check treat the answer as a header page.
                search_type = SEARCH_HEAD;

                requestTrainList();

                UKTraceHelper.sendListOutBasicTrace(PageID, 1, searchListRequestDataModel);
            } catch (Exception e) {

            }
        }

    }


    private void onNext() {
        ServiceInfoUtil.pushActionControl("TrainListActivity", "footView");
        disMissPop();
        // Mirror of onPrevious for later trains: it uses the last searched journey's times plus
        // one minute, sets depart-by and clears arrive-by. For example, a train departing 18:10
        // and arriving 19:05 gives a depart-by time of 18:11 and a page-round arrive time of
        // 19:06.
        if (sourceTrainList != null && sourceTrainList.size() > 0) {
            try {
                String theTime1 = sourceTrainList.get(sourceTrainList.size() - 1).getArrivalDate(); // 获取最后一个预定结束时间
                String theTime2 = sourceTrainList.get(sourceTrainList.size() - 1).getDepartureDate();

                if (StringUtil.emptyOrNull(theTime2)) {
                    return;
                }
                long time1 = MyDateUtils.getMillsByDateStr(theTime1) + 60000; // 加一分钟
                long time2 = MyDateUtils.getMillsByDateStr(theTime2) + 60000; // 加一分钟

                String newOutTime1 = MyDateUtils.getDateByMills(time1);

                String newOutTime2 = MyDateUtils.getDateByMills(time2);

                searchListRequestDataModel.setOutwardDepartBy(newOutTime2);
                searchListRequestDataModel.setOutwardArriveBy(null);
                searchListRequestDataModel.setOutwardDepartureDate(generalDate);
                searchListRequestDataModel.setTransactionId(PreferencesUtils.getString(mContext, "TransactionId"));

                TrainPageRoundModel roundModel = new TrainPageRoundModel();
                roundModel.setOutPageUp(false);
                roundModel.setRoundType("1");
                roundModel.setOutArriveTime(newOutTime1);
                roundModel.setOutDepartTime(newOutTime2);
                searchListRequestDataModel.setPageRound(roundModel);

                searchListResquestModel.setData(searchListRequestDataModel);

                // Set before the request, for the same reason as in onPrevious.
                search_type = SEARCH_FOOT;

                requestTrainList();

                UKTraceHelper.sendListOutBasicTrace(PageID, 2, searchListRequestDataModel);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onShowAdapterErrorInfo() {

    }

    /**
     * Returns the lowest total among enabled journeys that have a price, or 0 when none qualify.
     * Unlike getSingleOutCheapestPrice it keeps the minimum when all prices match, so [25, 25]
     * gives 25.
     */
    private double getCheapestPrice(List<TrainPalJourneysModel> trainLists) {
        double maxPrice = 0, minPrice = 0;
        List<Double> priceList = new ArrayList<>();
        priceList.clear();
        if (!CommonUtils.isEmptyOrNull(trainLists)) {
            for (int i = 0; i < trainLists.size(); i++) {
                TrainPalJourneysModel model = trainLists.get(i);
                if (model == null || StringUtil.emptyOrNull(model.getTotalPrice())
                        || !model.isEnabled()) {
                    continue;
                }
                priceList.add(Double.parseDouble(model.getTotalPrice()));
            }
            if (priceList.size() > 0) {
                maxPrice = Collections.max(priceList);
                minPrice = Collections.min(priceList);
            }
        }
        return minPrice;
    }

    /**
     * Uses the same filter as getCheapestPrice, but equal highest and lowest prices give 0. So
     * [19.5, 22] gives 19.5, [22, 22] gives 0, and a single priced row also gives 0.
     */
    private double getSingleOutCheapestPrice(List<TrainPalJourneysModel> trainLists) {
        double maxPrice = 0, minPrice = 0;
        List<Double> priceList = new ArrayList<>();
        priceList.clear();
        if (!CommonUtils.isEmptyOrNull(trainLists)) {
            for (int i = 0; i < trainLists.size(); i++) {
                TrainPalJourneysModel journeysModel = trainLists.get(i);
                if (journeysModel == null || StringUtil.emptyOrNull(journeysModel.getTotalPrice())
                        || !journeysModel.isEnabled()) {
                    continue;
                }
                priceList.add(Double.parseDouble(journeysModel.getTotalPrice()));
            }
            if (priceList.size() > 0) {
                maxPrice = Collections.max(priceList);
                minPrice = Collections.min(priceList);
                if (maxPrice == minPrice) {
                    minPrice = 0;
                }
            }
        }
        return minPrice;
    }

    /**
     * Cheapest outward price for return searches, ignoring sentinel prices of 100000 or more.
     * Returns 0 when no price remains or all remaining prices are equal, so no row is marked
     * cheapest. For example, [30, 45, 100030] gives 30, and [30, 30] gives 0.
     */
    private double getReturnOutCheapestPrice(List<Double> list) {
        double maxPrice = 0, minPrice = 0;
        if (list != null && list.size() > 0) {
            List<Double> priceList = new ArrayList<>();
            for (Double aList : list) {
                priceList.add(aList);
            }

            List<Double> toRemove = new ArrayList<>();
            for (int i = 0; i < priceList.size(); i++) {
                double price = priceList.get(i);
                if (price >= 100000) {
                    toRemove.add(priceList.get(i)); // 需要删除的元素记录下来
                }
            }
            // remove takes a Double here, so List.remove(Object) runs and drops the first equal
            // element each time. Duplicates in toRemove each take out one copy, so two 100000
            // values both go.
            if (toRemove.size() > 0) {
                for (int j = 0; j < toRemove.size(); j++) {
                    priceList.remove(toRemove.get(j)); // 删除要删除的元素
                }
            }

            if (priceList.isEmpty()) {
                return 0;
            }
            maxPrice = Collections.max(priceList);
            minPrice = Collections.min(priceList);
            if (maxPrice == minPrice) {
                minPrice = 0;
            }
        }
        return minPrice;
    }

    /**
     * 获取最短时间的车程
     */
    private long getShortestDuration() {
        // Durations come from each row's departure and arrival. The minimum is returned only if
        // the rows differ: 60, 75 and 90 minutes give 60 minutes in milliseconds, while all-equal
        // or empty input gives 0.
        List<Long> timeList = new ArrayList<>();
        if (mTrainList != null && mTrainList.size() > 0) {
            for (int i = 0; i < mTrainList.size(); i++) {
                timeList.add(DateUtil.getMillDuration(mTrainList.get(i).getDepartureDate(), mTrainList.get(i).getArrivalDate()));
            }
        }
        long minTime = 0;
        if (timeList.size() > 0) {
            long maxTime = Collections.max(timeList);
            minTime = Collections.min(timeList);
            if (maxTime == minTime) {
                minTime = 0;
            }
        }
        return minTime;
    }

    /**
     * 展示票的有效RailCard
     *
     * @param trainList
     */
    @SuppressLint("StringFormatInvalid")
    private void setValidRailcards(List<TrainPalJourneysModel> trainList) {
        // Collects each distinct garvoria entry across all rows in first-seen order. None hides
        // the tip bar, one names that entry in the tip, and more than one shows the generic
        // applied text. In both shown cases the bar expands to 40 dp, the height
        // setProgressBarLayoutInPage adds for it.
        List<String> allValidRailcards = new ArrayList<>();
        List<String> garvoRiaList;
        if (trainList != null && trainList.size() > 0) {
            for (int i = 0; i < trainList.size(); i++) {
                garvoRiaList = trainList.get(i).getGarvoRiaList();
                if (garvoRiaList != null && garvoRiaList.size() > 0) {
                    for (int j = 0; j < garvoRiaList.size(); j++) {
                        String data = garvoRiaList.get(j);
                        if (!allValidRailcards.contains(data)) {
                            allValidRailcards.add(data);
                        }
                    }
                }
            }
        }

        if (allValidRailcards.size() == 0) {
            layout_cardTip.setVisibility(View.GONE);
        } else if (allValidRailcards.size() == 1) {
            ViewAnimationUtils.expand(layout_cardTip, DisplayUtils.dp2px(mContext, 40));
            tv_cardTip.setText(TPI18nUtil.getString(R.string.key_train_xliff_discount_use_hint_1s, allValidRailcards.get(0)));
        } else {
            ViewAnimationUtils.expand(layout_cardTip, DisplayUtils.dp2px(mContext, 40));
            tv_cardTip.setText(TPI18nUtil.getString(R.string.key_train_valid_railcards_discounts_applied));
        }
    }

    private List<String> getTitleList(List<TrainPalJourneysModel> orginList) {
        // The day label has no year, so journeys on the same day and month share a title.
        // Duplicates are dropped in first-seen order, and that order fixes the section order.
        List<TrainPalJourneysModel> list = new ArrayList<>();
        list.addAll(orginList);

        List<String> spannTitle = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            spannTitle.add(MyDateUtils.getUKDate_NoYear(list.get(i).getDepartureDate()));
        }
        spannTitle = ListSortUtil.getInstance().removeDuplicateWithOrder(spannTitle);
        return spannTitle;
    }

    /**
     * 按出发日期分组
     */
    private LinkedHashMap<String, List<TrainPalJourneysModel>> sectionTrainList(List<TrainPalJourneysModel> mtrainLists) {
        // For each title the whole list is scanned, and matching journeys are kept in their
        // original order, so every journey lands in exactly one section. Each key equals its title
        // because it is rebuilt from the first member. Example: rows dated A, A, B, A give the
        // sections A=[1,2,4] and B=[3].
        List<TrainPalJourneysModel> trainLists = new ArrayList<>();
        trainLists.addAll(mtrainLists);
        List<String> titleList = getTitleList(trainLists);
        String depDate;

        LinkedHashMap<String, List<TrainPalJourneysModel>> map = new LinkedHashMap<>();

        for (int j = 0; j < titleList.size(); j++) {
            List<TrainPalJourneysModel> tempList = new ArrayList<>();
            for (int i = 0; i < trainLists.size(); i++) {
                TrainPalJourneysModel myJourneysModel = trainLists.get(i);
                depDate = MyDateUtils.getUKDate_NoYear(myJourneysModel.getDepartureDate());

                if (titleList.get(j).equals(depDate)) {
                    tempList.add(myJourneysModel);
                }
            }

            String textHeaderDate = MyDateUtils.getUKDate_NoYear(tempList.get(0).getDepartureDate());
            map.put(textHeaderDate, tempList);
        }
        return map;
    }

    /**
     * 获取新的渲染列表，中间过程加spannLine
     */
    private List<TrainPalJourneysModel> getNewTrainList(List<TrainPalJourneysModel> journeysArrayList) {
        // Flattens the sections back into one list. It clears isSpanned on every journey, then
        // sets it, together with the day title, on the first journey of each section. The flags
        // are written on the shared journey objects, so other lists holding them see the change.
        // Example: A=[1,2,4], B=[3] gives 1,2,4,3 with rows 1 and 3 flagged.
        if (journeysArrayList == null || journeysArrayList.size() == 0) {
            return new ArrayList<>();
        }
        List<TrainPalJourneysModel> result = new ArrayList<>();
        List<TrainPalJourneysModel> trainLists = new ArrayList<>();
        trainLists.addAll(journeysArrayList);
        LinkedHashMap<String, List<TrainPalJourneysModel>> hashMap = sectionTrainList(trainLists);
        for (Map.Entry<String, List<TrainPalJourneysModel>> entry : hashMap.entrySet()) {
            String mapKey = entry.getKey();
            List<TrainPalJourneysModel> list = entry.getValue();
            for (TrainPalJourneysModel item : list) {
                item.isSpanned = false;
            }
            list.get(0).isSpanned = true;
            list.get(0).title = mapKey;
            result.addAll(list);
        }
        return result;
    }

    private TrainPalJourneysModel createTitleModel() {
        // Builds a journey from the titleModel.json asset through Gson, as a new object on every
        // call.
        String json = PubFun.readAssetsTxt(mContext, "titleModel.json");
        return new Gson().fromJson(json, TrainPalJourneysModel.class);
    }

    /**
     * 首次搜索时如有GroupSave折扣则弹窗提示
     *
     * @param list
     */
    private void checkGroupSave(List<TrainPalJourneysModel> list) {
        // Runs only on a search with search_type 0, so paging results never show the dialog. It
        // matches "GroupSave" anywhere in the garvoria list's text and shows at most one dialog
        // per call.
        if (search_type == 0) {
            for (int i = 0; i < list.size(); i++) {
                TrainPalJourneysModel filterModel = list.get(i);
                List<String> railcards = filterModel.getGarvoRiaList();
                if (railcards != null && railcards.size() > 0
                        && railcards.toString().contains("GroupSave")) {
                    showGroupSaveDialog();
                    return;
                }
            }
        }
    }

    /**
     * 是否需要显示M-Ticket提示框
     */
    private void checkMTicket(final List<TrainPalJourneysModel> tmpTrainList) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                hasMTicket(tmpTrainList);
            }
        });
    }

    /**
     * Skips journeys whose allowMAndE is false, with null counting as allowed. It stops at the
     * first ticket offering MTICKET or ETICKET while the stored dialog flag is unset. The
     * UI-thread part sets the flag and shows the destination of the first outward journey in the
     * current answer, which need not be the matching journey.
     */
    private void hasMTicket(List<TrainPalJourneysModel> tmpTrainList) {
        for (int i = 0; i < tmpTrainList.size(); i++) {
            TrainPalJourneysModel myJourneysModel = tmpTrainList.get(i);
            //阻挡E-ticket铺货的火车票
            if (myJourneysModel.getAllowMAndE() != null && !myJourneysModel.getAllowMAndE()) {
                continue;
            }
            List<TrainPalTicketsModel> myTicketsModel_list = myJourneysModel.getTickets();
            if (myTicketsModel_list != null) {
                for (int k = 0; k < myTicketsModel_list.size(); k++) {
                    List<String> ticketingOption = myTicketsModel_list.get(k).getTicketingOptionList();
                    if (!CommonUtils.isEmptyOrNull(ticketingOption)) {
                        if ((ticketingOption.contains("MTICKET") || ticketingOption.contains("ETICKET"))
                                && !LocalStoreUtils.getIsShowMTicketDialog()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (trainPalSearchResponseModel != null && trainPalSearchResponseModel.getData() != null) {
                                        List<TrainPalJourneysModel> tmpTrainList = trainPalSearchResponseModel.getData().getOutwardJourneys();
                                        if (!CommonUtils.isEmptyOrNull(tmpTrainList)) {
                                            LocalStoreUtils.setIsShowMTicketDialog(true);
                                            String tmpStationName = tmpTrainList.get(0).getDestination();
                                            showMTicketDialog(tmpStationName);
                                        }
                                    }
                                }
                            });
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * 在用户首次出现在结果页时，弹出M-ticket对话框
     */
    private void showMTicketDialog(String stationName) {
        ServiceInfoUtil.pushActionControl("TrainListActivity", "showMTicketDialog", "show");
        // The message takes the station name. The single button only dismisses the dialog, because
        // the shown flag was stored before the dialog opened.
        String message = TPI18nUtil.getString(R.string.key_train_xliff_m_ticket_1s, stationName);
        String btnyes = TPI18nUtil.getString(R.string.key_train_btn_ok_got);
        final CustomerDialog dialog = new CustomerDialog(this);
        dialog.AlertCommonPictureDialog(R.drawable.icon_mticket_top, R.drawable.icon_mticket_pic, message, btnyes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceInfoUtil.pushActionControl("TrainListActivity", "showMTicketDialog", "btn_got_it");
                dialog.dismiss();
            }
        });
    }

    /**
     * 过滤出拆票切同车次的列表
     *
     * @param splitResponseModel
     */
    private void getAllTrainList(TPListSplitResponseModel splitResponseModel) {
        // Split rows are added by kind, SameTrain then TransferTrain, before a pass drops rows
        // whose solution ID is the old ID of any solution in this answer. Return searches then
        // keep one split per outward journey through getBestSplitTrainList. The result is sorted
        // ascending, regrouped by day and drawn.
        List<TPListSplitModel> solutionList = splitResponseModel.getData().getSolutionList();
        List<TrainPalJourneysModel> sameTrainList = getSplitJourneys(solutionList, "SameTrain");
        List<TrainPalJourneysModel> transferTrainList = getSplitJourneys(solutionList, "TransferTrain");
        allTrainList.addAll(sameTrainList);
        allTrainList.addAll(transferTrainList);
        allTrainList = getRemoveRepetitionTrainList(allTrainList, getSplitJourneys(solutionList, ""));
        if (single_or_return == 1) {
            allTrainList = getBestSplitTrainList(allTrainList);
        }
        Collections.sort(allTrainList, new TrainSplitListJourneyComparator("ASC"));
        allTrainList = getNewTrainList(allTrainList);
        updateChangeData();
    }

    /**
     * The order matters. updateAdapter rebuilds the data model and prices from allTrainList,
     * notifyCheapest marks the lowest price, and replaceData swaps the rows. Only then does
     * mTrainList become a copy of allTrainList, so later position lookups match the drawn rows.
     */
    private void updateChangeData() {
        updateAdapter();
        notifyCheapest(allTrainList);
        mTrainListAdapter.replaceData(allTrainList);
        List<TrainPalJourneysModel> tmpTrainList = new ArrayList<>();
        tmpTrainList.addAll(allTrainList);
        mTrainList = tmpTrainList;
    }

    //过滤出联程数据
    private List<TrainPalJourneysModel> getBestSplitTrainList(List<TrainPalJourneysModel> splitAllTrainList) {
        //刷新showingModels
        getOutwardPrices();
        // For each unsplit outward ID, the split pairings in showingModels with that ID are sorted
        // by price and the cheapest is taken out of the group. Whatever remains is removed from
        // the list. Example: three splits for one outward journey at 31, 28 and 35 leave only the
        // 28 row.
        List<MyTicketInfoModel> myModels = showingModels;
        Map<String, List<TrainPalJourneysModel>> map = new LinkedHashMap<>();
        List<String> outwardIDList = getSourceIDList(); //去程普票ID
        for (int i = 0; i < outwardIDList.size(); i++) {
            String sourceOutwardID = outwardIDList.get(i);
            List<MyTicketInfoModel> tmpModels = new ArrayList<>();
            for (int j = 0; j < myModels.size(); j++) {
                MyTicketInfoModel myModel = myModels.get(j);
                TrainPalJourneysModel journeysModel = myModel.getOutward();

                if (journeysModel.getSolutionModel() != null && sourceOutwardID.equalsIgnoreCase(journeysModel.getID())) {
                    tmpModels.add(myModel);
                }
            }
            //保留同一去程最便宜的联票，其余联票从列表中移除
            Collections.sort(tmpModels, new TrainTicketsPriceComparator());
            if (!CommonUtils.isEmptyOrNull(tmpModels)) {
                tmpModels.remove(0);
            }
            List<TrainPalJourneysModel> tmpJourneysModels = new ArrayList<>();
            for (int j = 0; j < tmpModels.size(); j++) {
                tmpJourneysModels.add(tmpModels.get(j).getOutward());
            }
            map.put(sourceOutwardID, tmpJourneysModels);
        }

        List<TrainPalJourneysModel> bestSplitTrainList = new ArrayList<>();
        Set<String> keySet = map.keySet();
        for (String string : keySet) {
            bestSplitTrainList.addAll(map.get(string));
        }

        // Removal works on a copy, so the list passed in is not changed. contains and remove match
        // journeys through equals.
        List<TrainPalJourneysModel> removeBestSplitList = new ArrayList<>();
        removeBestSplitList.addAll(splitAllTrainList);

        for (int i = 0; i < removeBestSplitList.size(); i++) {
            for (int j = 0; j < bestSplitTrainList.size(); j++) {
                TrainPalJourneysModel tmpJourney = bestSplitTrainList.get(j);
                if (removeBestSplitList.contains(tmpJourney)) {
                    removeBestSplitList.remove(tmpJourney);
                }
            }
        }
        return removeBestSplitList;
    }

    /**
     * Returns the IDs of the unsplit outward journeys in search order.
     */
    private List<String> getSourceIDList() {
        List<String> outwardIDList = new ArrayList<>(); //去程普票ID
        for (int i = 0; i < sourceTrainList.size(); i++) {
            outwardIDList.add(sourceTrainList.get(i).getID());
        }
        return outwardIDList;
    }

    /**
     * A row counts as split only when its solution change type is SameTrain or TransferTrain,
     * ignoring case. A solution model of any other type is treated as a normal journey.
     */
    private boolean isSplit(TrainPalJourneysModel journeysModel) {
        TrainSplitSolutionModel solutionModel = journeysModel.getSolutionModel();
        boolean isSameTrain = solutionModel != null && "SameTrain".equalsIgnoreCase(solutionModel.getChangeType());
        boolean isTransferTrain = solutionModel != null && "TransferTrain".equalsIgnoreCase(solutionModel.getChangeType());
        return isSameTrain || isTransferTrain;
    }

    /**
     * 过滤出拆票切同车次的列表
     *
     * @param allTrainList   所有票
     * @param splitTrainList 同一票
     */
    private List<TrainPalJourneysModel> getRemoveRepetitionTrainList(List<TrainPalJourneysModel> allTrainList, List<TrainPalJourneysModel> splitTrainList) {
        // For each new solution, any row whose solution ID equals that solution's old solution ID
        // is removed from the list in place. k-- keeps the loop from skipping the element that
        // slides into the freed slot. Null IDs are read through getNotNullString before comparing.
        if (!CommonUtils.isEmptyOrNull(splitTrainList)) {
            for (int j = 0; j < splitTrainList.size(); j++) {
                TrainPalJourneysModel sameTrainItemModel = splitTrainList.get(j);
                TrainSplitSolutionModel splitSolutionModel = sameTrainItemModel.getSolutionModel();

                String oldSolutionID = CommonUtils.getNotNullString(splitSolutionModel.getOldSolutionID());

                for (int k = 0; k < allTrainList.size(); k++) {

                    TrainPalJourneysModel allTrainItemModel = allTrainList.get(k);

                    TrainSplitSolutionModel allSolutionModel = allTrainItemModel.getSolutionModel();

                    if (allSolutionModel != null &&
                            oldSolutionID.equalsIgnoreCase(CommonUtils.getNotNullString(allSolutionModel.getSolutionID()))) {
                        allTrainList.remove(allTrainItemModel); //去除
                        k--;
                    }
                }
            }
        }

        return allTrainList;
    }

    private List<TrainPalJourneysModel> getSplitJourneys(List<TPListSplitModel> list, String changeType) {
        // An empty changeType returns every split, SameTrain or TransferTrain returns only that
        // kind, and any other value returns an empty list. Each call passes the answer's own
        // outward journey objects through jointJourneyModel, so repeated calls write the same
        // fields onto the same objects.
        List<TPListSplitModel> mList = CommonUtils.getNotNullList(list);
        List<TrainPalJourneysModel> journeysModelList = new ArrayList<>();
        List<TrainPalJourneysModel> sameTrainTrainLists = new ArrayList<>();
        List<TrainPalJourneysModel> transferTrainTrainLists = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            TPListSplitModel tpListSplitModel = mList.get(i);
            if (tpListSplitModel != null) {
                TrainPalJourneysModel trainPalJourneysModel = tpListSplitModel.getOutwardJourney();
                TrainPalJourneysModel model = jointJourneyModel(tpListSplitModel, trainPalJourneysModel);
                String changeTypeItem = CommonUtils.getNotNullString(tpListSplitModel.getChangeType());

                if (!CommonUtils.isEmptyOrNull(changeType)) {

                    if ("SameTrain".toUpperCase().equalsIgnoreCase(changeTypeItem.toUpperCase())) {
                        sameTrainTrainLists.add(model);
                    }

                    if ("TransferTrain".toUpperCase().equalsIgnoreCase(changeTypeItem.toUpperCase())) {
                        transferTrainTrainLists.add(model);
                    }
                } else { //all splits journeys

                    journeysModelList.add(model);
                }
            }
        }
        if (CommonUtils.isEmptyOrNull(changeType)) {
            return journeysModelList;
        } else if ("SameTrain".equalsIgnoreCase(changeType)) {
            return sameTrainTrainLists;
        } else if ("TransferTrain".equalsIgnoreCase(changeType)) {
            return transferTrainTrainLists;
        } else {
            return new ArrayList<>();
        }
    }

    /***
     * 组合单个的拆分列表
     *
     * @param model                     拆分的信息model
     * @param myJourneysModel           拆分的票
     */
    private TrainPalJourneysModel jointJourneyModel(TPListSplitModel model, TrainPalJourneysModel myJourneysModel) {
        // Copies the split model's solution fields onto a new solution model and attaches it to
        // the answer's outward journey, which is changed in place and returned. The journey is
        // enabled and its total becomes the split total as a string. On return searches its
        // tickets are replaced by one ticket read from the ticketModel.json asset.
        TrainSplitSolutionModel solutionModel = new TrainSplitSolutionModel();
        solutionModel.setAdult(model.getAdult());
        solutionModel.setChild(model.getChild());
        solutionModel.setChangeType(model.getChangeType());
        solutionModel.setSolutionID(model.getSolutionID());
        solutionModel.setOldSolutionID(model.getOldSolutionID());
        solutionModel.setSolutionType(model.getSolutionType());
        solutionModel.setReturnType(model.getReturnType());
        solutionModel.setTotalPrice(model.getTotalPrice());
        solutionModel.setOriginTotalPrice(model.getOriginTotalPrice());
        solutionModel.setCanShowMultSegmentResult(model.isCanShowMultSegmentResult());
        solutionModel.setSplitTicketFee(model.getSplitTicketFee());
        solutionModel.setSolutionSegmentType(model.getSolutionSegmentType());
        if (model.getOutwardJourney() != null) {
            solutionModel.setOriginOutwardJourneyID(model.getOutwardJourney().getProductID());
        }
        myJourneysModel.setEnabled(true);
        myJourneysModel.setTotalPrice(model.getTotalPrice() + "");
        myJourneysModel.setSolutionModel(solutionModel);
        if (single_or_return == 1) {
            List<TrainPalTicketsModel> ticketsModelList = new ArrayList<>();
            ticketsModelList.add(createTicketModel());
            myJourneysModel.setTickets(ticketsModelList);
        }
        return myJourneysModel;
    }

    private TrainPalTicketsModel createTicketModel() {
        String data = CommonUtils.readAssetsTxt(mContext, "ticketModel.json");
        return new Gson().fromJson(data, TrainPalTicketsModel.class);
    }

    /**
     * 获取去程的价格
     */
    private List<Double> getOutwardPrices() {
        // Returns one price per allTrainList entry, in the same order, and rebuilds showingModels
        // with the pairing chosen for each row. Unsplit rows are priced as the cheaper of the
        // standard and first-class round trips, and split rows by their own total.
        showingModels = new ArrayList<>();
        TrainTicketsPriceComparator priceComparator = new TrainTicketsPriceComparator(); //排序
        TrainTicketsPrice2Comparator price2Comparator = new TrainTicketsPrice2Comparator();
        List<TrainPalJourneysModel> journeysModelList = allTrainList;
        List<TrainPalJourneysModel> inwardJourneysModelList = trainPalSearchResponseModel.getData().getInwardJourneys();
        List<Double> prices = new ArrayList<>();
        for (int k = 0; k < journeysModelList.size(); k++) {

            TrainPalJourneysModel model = journeysModelList.get(k);
            if (model.getSolutionModel() == null) {
                List<TrainPalTicketsModel> outwardTicketsModelList = model.getTickets();

                // Prices start at 100000 and keep that value when a class has no tickets, so an
                // empty class cannot win the comparisons below.
                List<TrainPalTicketsModel> outward_tickets_standard = getOutwardFareClassTickets(outwardTicketsModelList, "STANDARD");
                List<TrainPalTicketsModel> outward_tickets_first = getOutwardFareClassTickets(outwardTicketsModelList, "FIRST");

                double outward_price_standard_min = 100000;
                double outward_price_first_min = 100000;
                if (outward_tickets_standard != null && outward_tickets_standard.size() > 0) {
                    Collections.sort(outward_tickets_standard, price2Comparator);
                    outward_price_standard_min = (outward_tickets_standard.get(0)).getPrice();
                }

                if (outward_tickets_first != null && outward_tickets_first.size() > 0) {
                    Collections.sort(outward_tickets_first, price2Comparator);
                    outward_price_first_min = (outward_tickets_first.get(0)).getPrice();
                }

                double inward_price_first_min = getInwardAllPageMinPrice("FIRST");
                double inward_price_standard_min = getInwardAllPageMinPrice("STANDARD");
                List<Double> priceList_standard = new ArrayList<>();
                List<Double> priceList_first = new ArrayList<>();
                List<MyTicketInfoModel> myModels_standard = new ArrayList<>();
                List<MyTicketInfoModel> myModels_first = new ArrayList<>();
                List<TrainPalTicketsModel> outward_tickets_standard_cache = new ArrayList<>();
                for (int i = 0; i < outward_tickets_standard.size(); i++) {
                    outward_tickets_standard_cache.add(outward_tickets_standard.get(i));
                }

                // The standard list is emptied of fare source R tickets. Then every cached ticket,
                // R or not, is added back once for each inward journey that holds a round-trip
                // match for it; the break leaves only the inner ticket loop. A ticket can
                // therefore appear several times, which does not change the minimum.
                for (int j = 0; j < outward_tickets_standard_cache.size(); j++) {
                    if (outward_tickets_standard_cache.get(j).getFareSrc().equalsIgnoreCase("R")) {
                        outward_tickets_standard.remove(outward_tickets_standard_cache.get(j));
                    }
                }

                for (int i = 0; i < outward_tickets_standard_cache.size(); i++) {
                    for (int j = 0; j < inwardJourneysModelList.size(); j++) {
                        List<TrainPalTicketsModel> inward_tickets = inwardJourneysModelList.get(j).getTickets();
                        for (int m = 0; m < inward_tickets.size(); m++) {
                            if (TicketHelper.isRoundTripTicket(inward_tickets.get(m), outward_tickets_standard_cache.get(i))) {
                                outward_tickets_standard.add(outward_tickets_standard_cache.get(i));
                                break;
                            }
                        }
                    }
                }

                for (int i = 0; i < outward_tickets_standard.size(); i++) {
                    TrainPalTicketsModel myTicketsModel = outward_tickets_standard.get(i);
                    MyTicketInfoModel myTicketInfoModel = new MyTicketInfoModel();
                    double price = 0;
                    // Fare source R tickets keep their own price. Every other ticket is priced as
                    // the cheapest outward plus the cheapest inward standard fare, rounded by
                    // doubleWei. For example, an outward minimum of 20.10 and an inward minimum of
                    // 15.25 give 35.35 for every non-R ticket, while an R ticket at 32.00 stays
                    // 32.00.
                    if ("R".equalsIgnoreCase(myTicketsModel.getFareSrc())) {
                        price = myTicketsModel.getPrice();
                    } else {
                        price = PubFun.doubleWei(outward_price_standard_min + inward_price_standard_min);
                    }
                    priceList_standard.add(price);
                    // set name and price
                    myTicketInfoModel.setName(myTicketsModel.getTicketName());
                    myTicketInfoModel.setPrice(price);
                    myTicketInfoModel.setTicketingOptionList(myTicketsModel.getTicketingOptionList());
                    myTicketInfoModel.setOutward(model);
                    myModels_standard.add(myTicketInfoModel);
                }

                List<TrainPalTicketsModel> outward_tickets_first_cache = new ArrayList<>();
                for (int i = 0; i < outward_tickets_first.size(); i++) {
                    outward_tickets_first_cache.add(outward_tickets_first.get(i));
                }

                // The first-class list goes through the same removal, re-adding and pricing as the
                // standard list above, using first-class minima.
                for (int j = 0; j < outward_tickets_first_cache.size(); j++) {
                    if (outward_tickets_first_cache.get(j).getFareSrc().equalsIgnoreCase("R")) {
                        outward_tickets_first.remove(outward_tickets_first_cache.get(j));
                    }
                }

                // 去更多车次判断用户选择的的票的联票
                for (int i = 0; i < outward_tickets_first_cache.size(); i++) {
                    for (int j = 0; j < inwardJourneysModelList.size(); j++) {
                        List<TrainPalTicketsModel> inward_tickets = inwardJourneysModelList.get(j).getTickets();
                        for (int m = 0; m < inward_tickets.size(); m++) {
                            if (TicketHelper.isRoundTripTicket(inward_tickets.get(m), outward_tickets_first_cache.get(i))) {
                                outward_tickets_first.add(outward_tickets_first_cache.get(i));
                                break;
                            }
                        }
                    }
                }

                for (int i = 0; i < outward_tickets_first.size(); i++) {
                    TrainPalTicketsModel myTicketsModel = outward_tickets_first.get(i);
                    MyTicketInfoModel myTicketInfoModel = new MyTicketInfoModel();
                    double price = 0;
                    if ("R".equalsIgnoreCase(myTicketsModel.getFareSrc())) {
                        price = myTicketsModel.getPrice();
                    } else {
                        price = PubFun.doubleWei(outward_price_first_min + inward_price_first_min);
                    }
                    priceList_first.add(price);
                    myTicketInfoModel.setName(myTicketsModel.getTicketName());
                    myTicketInfoModel.setPrice(price);
                    myTicketInfoModel.setTicketingOptionList(myTicketsModel.getTicketingOptionList());
                    myTicketInfoModel.setOutward(model);
                    myModels_first.add(myTicketInfoModel);
                }

                double price_standard = 100000;
                double price_first = 100000;

                if (myModels_standard.size() > 0) {
                    Collections.sort(myModels_standard, priceComparator); //排序
                    // get ticket message
                    price_standard = myModels_standard.get(0).getPrice();
                }

                if (myModels_first.size() > 0) {
                    price_first = Collections.min(priceList_first);
                    Collections.sort(myModels_first, priceComparator); //排序
                    // get ticket message
                    price_first = myModels_first.get(0).getPrice();
                }

                double price;
                // Ties go to standard class. When neither class has a ticket, both prices stay
                // 100000: the row is priced 100000 and nothing is added to showingModels, so
                // showingModels can then be shorter than the price list.
                if (price_standard <= price_first) {
                    price = price_standard;
                    if (myModels_standard.size() > 0) {
                        //同一车次的
                        showingModels.add(myModels_standard.get(0));
                    }
                } else {
                    price = price_first;
                    if (myModels_first.size() > 0) {
                        //同一车次的
                        showingModels.add(myModels_first.get(0));
                    }
                }
                prices.add(price);
            } else {
                // Split rows skip ticket pricing. Their pairing is named solutionName, priced from
                // the row's total string, and given the single option TOD.
                MyTicketInfoModel myTicketInfoModel = new MyTicketInfoModel();
                myTicketInfoModel.setName("solutionName"); //联票
                myTicketInfoModel.setPrice(Double.parseDouble(model.getTotalPrice())); //同一车次的price
                List<String> ticketingOptionList = new ArrayList<>();
                ticketingOptionList.add("TOD");
                myTicketInfoModel.setTicketingOptionList(ticketingOptionList);
                myTicketInfoModel.setOutward(model);

                showingModels.add(myTicketInfoModel);
                prices.add(Double.parseDouble(model.getTotalPrice()));
            }
        }
        return prices;
    }

    /**
     * Keeps tickets whose fare class matches ignoring case, in their original order. Null or empty
     * input gives an empty list, and getInwardPrices uses it for inward tickets too.
     */
    private List<TrainPalTicketsModel> getOutwardFareClassTickets(List<TrainPalTicketsModel> tickets, String fclass) {
        List<TrainPalTicketsModel> myTicketsModels = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(tickets)) {
            for (int i = 0; i < tickets.size(); i++) {
                TrainPalTicketsModel myTicketsModel = tickets.get(i);
                if (fclass.equalsIgnoreCase(myTicketsModel.getFareClass())) {
                    myTicketsModels.add(myTicketsModel);
                }
            }
        }
        return myTicketsModels;
    }

    private double getInwardAllPageMinPrice(String type) {
        List<Double> pricesMinList = new ArrayList<>();
        // Takes each inward journey's cheapest ticket of the class, using 100000 for a journey
        // without one, and returns the lowest of those. Inward minima of 14, 100000 and 12 give
        // 12.
        List<TrainPalJourneysModel> inwardJourneysModelList = trainPalSearchResponseModel.getData().getInwardJourneys();
        if (inwardJourneysModelList != null && inwardJourneysModelList.size() > 0) {
            for (int i = 0; i < inwardJourneysModelList.size(); i++) {
                List<Double> prices = new ArrayList<>();
                List<TrainPalTicketsModel> tickets = inwardJourneysModelList.get(i).getTickets();
                if (tickets != null && tickets.size() > 0) {
                    for (int j = 0; j < tickets.size(); j++) {
                        TrainPalTicketsModel model = tickets.get(j);
                        if (type.equalsIgnoreCase(model.getFareClass())) {
                            prices.add(model.getPrice());
                        }
                    }
                }
                double price = 100000;
                if (prices.size() > 0) {
                    price = Collections.min(prices);
                }
                pricesMinList.add(price);
            }
        }
        return Collections.min(pricesMinList);
    }

    /**
     * 获取回程得价格
     */
    private List<MyTicketInfoModel> getInwardPrices(TrainPalJourneysModel myJourneysModel) {
        // Pairs one outward journey with each inward journey in sourceInwardTrainList and keeps
        // one cheapest pairing per inward journey, setting the outward ticket, inward ticket and
        // both journeys. The prices list is filled, but only the pairings are returned.
        List<Double> prices = new ArrayList<>();
        List<MyTicketInfoModel> myTicketInfoModels = new ArrayList<>();
        TrainTicketsPriceComparator priceComparator = new TrainTicketsPriceComparator(); //排序
        TrainTicketsPrice2Comparator price2Comparator = new TrainTicketsPrice2Comparator();

        List<TrainPalTicketsModel> outwardTickets = myJourneysModel.getTickets();  //同一车次的多个tickets
        List<TrainPalJourneysModel> inwardJourneysModelList = sourceInwardTrainList;

        if (inwardJourneysModelList != null && inwardJourneysModelList.size() > 0) {
            for (int i = 0; i < inwardJourneysModelList.size(); i++) {
                TrainPalJourneysModel inwardJourneysModel = inwardJourneysModelList.get(i);
                List<TrainPalTicketsModel> inwardTickets = inwardJourneysModel.getTickets();
                List<TrainPalTicketsModel> inward_tickets_standard = getOutwardFareClassTickets(inwardTickets, "STANDARD");
                List<TrainPalTicketsModel> inward_tickets_first = getOutwardFareClassTickets(inwardTickets, "FIRST");
                double inward_price_standard_min = 100000;
                double inward_price_first_min = 100000;
                if (inward_tickets_standard != null && inward_tickets_standard.size() > 0) {
                    Collections.sort(inward_tickets_standard, price2Comparator);
                    inward_price_standard_min = (inward_tickets_standard.get(0)).getPrice();
                }
                if (inward_tickets_first != null && inward_tickets_first.size() > 0) {
                    Collections.sort(inward_tickets_first, price2Comparator);
                    inward_price_first_min = (inward_tickets_first.get(0)).getPrice();
                }

                // Gives the cheapest non-R outward ticket per class, or a new ticket priced 100000
                // when there is none, so its price can always be read when summing.
                TrainPalTicketsModel outward_price_first_ticket_min = getOutwardMinPrice(outwardTickets, "FIRST");
                TrainPalTicketsModel outward_price_standard_ticket_min = getOutwardMinPrice(outwardTickets, "STANDARD");

                List<Double> priceList_standard = new ArrayList<>();
                List<Double> priceList_first = new ArrayList<>();

                List<MyTicketInfoModel> myModels_standard = new ArrayList<>();
                List<MyTicketInfoModel> myModels_first = new ArrayList<>();

                List<TrainPalTicketsModel> inward_tickets_standard_cache = new ArrayList<>();
                for (int i1 = 0; i1 < inward_tickets_standard.size(); i1++) {
                    inward_tickets_standard_cache.add(inward_tickets_standard.get(i1));
                }

                for (int j = 0; j < inward_tickets_standard_cache.size(); j++) {
                    if (inward_tickets_standard_cache.get(j).getFareSrc().equalsIgnoreCase("R")) {
                        inward_tickets_standard.remove(inward_tickets_standard_cache.get(j));
                    }
                }

                // As in getOutwardPrices, R tickets are removed and then re-added by round-trip
                // match. Here the ticket added is the outward journey's matching ticket, not the
                // cached inward one, and it is added once per matching cached inward ticket.
                for (int i1 = 0; i1 < inward_tickets_standard_cache.size(); i1++) {
                    for (int j = 0; j < myJourneysModel.getTickets().size(); j++) {
                        if (TicketHelper.isRoundTripTicket(myJourneysModel.getTickets().get(j), inward_tickets_standard_cache.get(i1))) {
                            inward_tickets_standard.add(myJourneysModel.getTickets().get(j));
                            break;
                        }
                    }
                }

                for (int i1 = 0; i1 < inward_tickets_standard.size(); i1++) {
                    TrainPalTicketsModel myTicketsModel = inward_tickets_standard.get(i1);
                    MyTicketInfoModel myTicketInfoModel = new MyTicketInfoModel();
                    double price = 0;
                    // R tickets keep their own price. Others cost the cheapest inward plus the
                    // cheapest non-R outward fare of the class, for example 18.40 + 22.00 = 40.40.
                    if ("R".equalsIgnoreCase(myTicketsModel.getFareSrc())) {
                        price = myTicketsModel.getPrice();
                    } else {
                        price = PubFun.doubleWei(inward_price_standard_min + outward_price_standard_ticket_min.getPrice());
                    }
                    priceList_standard.add(price);
                    myTicketInfoModel.setName(myTicketsModel.getTicketName());
                    myTicketInfoModel.setPrice(price);
                    myTicketInfoModel.setTicketingOptionList(myTicketsModel.getTicketingOptionList());
                    myTicketInfoModel.setOutTicket(outward_price_standard_ticket_min); //去程票的取价最低价，和去程的最低价和回程的最低价
                    myTicketInfoModel.setInTicket(myTicketsModel); //回程票
                    myTicketInfoModel.setOutward(myJourneysModel); //去程火车
                    myTicketInfoModel.setInward(inwardJourneysModel); //回程火车
                    myModels_standard.add(myTicketInfoModel);
                }

                List<TrainPalTicketsModel> inward_tickets_first_cache = new ArrayList<>();
                for (int i1 = 0; i1 < inward_tickets_first.size(); i1++) {
                    inward_tickets_first_cache.add(inward_tickets_first.get(i1));
                }
                for (int j = 0; j < inward_tickets_first_cache.size(); j++) {
                    if (inward_tickets_first_cache.get(j).getFareSrc().equalsIgnoreCase("R")) {
                        inward_tickets_first.remove(inward_tickets_first_cache.get(j));
                    }
                }
                // First class repeats the same removal, re-adding and pricing, using first-class
                // minima.
                for (int i1 = 0; i1 < inward_tickets_first_cache.size(); i1++) {
                    for (int j = 0; j < myJourneysModel.getTickets().size(); j++) {
                        if (TicketHelper.isRoundTripTicket(myJourneysModel.getTickets().get(j), inward_tickets_first_cache.get(i1))) {
                            inward_tickets_first.add(myJourneysModel.getTickets().get(j));
                            break;
                        }
                    }
                }

                for (int i1 = 0; i1 < inward_tickets_first.size(); i1++) {
                    TrainPalTicketsModel myTicketsModel = inward_tickets_first.get(i1);
                    MyTicketInfoModel myTicketInfoModel = new MyTicketInfoModel();
                    double price = 0;
                    if ("R".equalsIgnoreCase(myTicketsModel.getFareSrc())) {
                        price = myTicketsModel.getPrice();
                    } else {
                        price = PubFun.doubleWei(inward_price_first_min + outward_price_first_ticket_min.getPrice());
                    }
                    priceList_first.add(price);
                    myTicketInfoModel.setName(myTicketsModel.getTicketName());
                    myTicketInfoModel.setPrice(price);
                    myTicketInfoModel.setTicketingOptionList(myTicketsModel.getTicketingOptionList());
                    myTicketInfoModel.setOutTicket(outward_price_first_ticket_min);
                    myTicketInfoModel.setInTicket(myTicketsModel); //回程票
                    myTicketInfoModel.setOutward(myJourneysModel); //去程火车
                    myTicketInfoModel.setInward(inwardJourneysModel); //回程火车
                    myModels_first.add(myTicketInfoModel);
                }

                double price_standard = 100000;
                double price_first = 100000;

                if (myModels_standard.size() > 0) {
                    Collections.sort(myModels_standard, priceComparator); //排序
                    // get ticket message
                    price_standard = myModels_standard.get(0).getPrice();
                }
                if (myModels_first.size() > 0) {
                    Collections.sort(myModels_first, priceComparator); //排序
                    // get ticket message
                    price_first = myModels_first.get(0).getPrice();
                }

                double price;
                // compare the standard of price with first of price
                if (price_standard <= price_first) {
                    price = price_standard;
                    if (myModels_standard.size() > 0) {
                        //同一车次的
                        myTicketInfoModels.add(myModels_standard.get(0));
                    }
                } else {
                    price = price_first;
                    if (myModels_first.size() > 0) {
                        //同一车次的
                        myTicketInfoModels.add(myModels_first.get(0));
                    }
                }

                prices.add(price);
            }
        }

        return myTicketInfoModels;
    }

    /**
     * Considers only tickets of the class whose fare source is not R. After sorting with
     * TrainTicketsPrice2Comparator, the first element is returned, the same order the other minima
     * use. The list passed in must not be null.
     */
    private TrainPalTicketsModel getOutwardMinPrice(List<TrainPalTicketsModel> tickets, String fclass) {
        List<TrainPalTicketsModel> list_sort = new ArrayList<>();
        for (int i = 0; i < tickets.size(); i++) {
            double price = 0;
            TrainPalTicketsModel model = tickets.get(i);

            price = model.getPrice();
            if (fclass.equalsIgnoreCase(model.getFareClass()) && !model.getFareSrc().equalsIgnoreCase("R")) {
                list_sort.add(model);
            }
        }
        TrainPalTicketsModel returnModel = new TrainPalTicketsModel();
        returnModel.setPrice(100000);
        if (list_sort.size() > 0) {
            Collections.sort(list_sort, new TrainTicketsPrice2Comparator()); //排序
            // get ticket message
            returnModel = list_sort.get(0);
        }
        return returnModel;

    }

//    progressbar

    private Handler handler = new Handler();
    /**
     * progress counts up towards 9500 on the bar. progressFinished holds the flag from the last
     * setProgress call, and the runnable passes it back in on each tick.
     */
    private int progress = 1;
    boolean progressFinished = false;

    /**
     * Each tick draws the current value and schedules the next one through setProgress. Any
     * exception is swallowed, which ends the loop.
     */
    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                progressBar.setProgress(progress);
                setProgress(progressFinished);
            } catch (Exception e) {

            }

        }
    };

    /**
     * Restarts from 1 and removes any pending tick first, so two loops never run together. Passing
     * true ends the run at once with the bar at 9500, while false starts the timed climb.
     */
    private void startProgressProcess(boolean withTips) {
        progress = 1;
        progressBar.setProgress(progress);
        showProgressBar();
        handler.removeCallbacks(progressRunnable);
        setProgress(withTips);
    }

    /**
     * Steps slow down as the bar fills: +30 every 20 ms below 6000, +10 every 18 ms up to 8500,
     * and +5 every 10 ms up to 9500, then progress clamps to 9500 and stops. From 1 that is 200,
     * 250 and 200 ticks, about 4.0, 4.5 and 2.0 seconds, so at least about 10.5 seconds in all.
     */
    private void setProgress(boolean finished) {
        progressFinished = finished;
        if (!progressFinished) {
            if (progress < 6000) {
                progress += 30;
                handler.postDelayed(progressRunnable, 20);
            } else if (progress >= 6000 && progress < 8500) {
                progress += 10;
                handler.postDelayed(progressRunnable, 18);
            } else if (progress >= 8500 && progress < 9500) {
                progress += 5;
                handler.postDelayed(progressRunnable, 10);
            } else if (progress >= 9500) {
                progress = 9500;
                stopProgress();
            }
        } else {
            stopProgress();
        }
    }

    /**
     * Sets the bar to 9500 and cancels only the pending progress tick. Split polls queued on the
     * same handler keep running.
     */
    private void stopProgress() {
        if (progressBar != null) {
            progressBar.setProgress(9500);
        }
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        disMissPop();
    }

    @Override
    protected void onDestroy() {
        // Clears every callback on the shared handler, both progress ticks and queued split polls,
        // before the activity goes. The popup handler is not cleared here; its runnable checks
        // isActivityKilled itself.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void disMissPop() {
        if (popupWindow != null) {
            popupWindow.disMissPopupWindow();
        }
    }

    private void addFirebaseSearch() {
        // Logs a search event with the client ID as item_id, then sends a separate af_search event
        // through ServiceInfoUtil.
        Bundle params = new Bundle();
        params.putString("item_id", CoreUtil.getCIClicnetId(this));
        params.putString("item_name", "SearchList");
        mFirebaseAnalytics.logEvent("search", params);
        ServiceInfoUtil.afTrackEvent(this, "af_search");
    }

    @Override
    public void onPageLoading(String msg) {
        if (isFinishing()) {
            return;
        }
        // Shows the list placeholder layout while loading, and starts the timed bar with the
        // header parts hidden.
        MultipleStatusViewUtils.showBreathLoading(mMultipleStatusView, R.layout.place_page_trainlist);
        showLoading();
    }

    @Override
    public void onPageLoadSuccess() {
        if (isFinishing()) {
            return;
        }
        // Only swaps to content. The bar keeps its state, because split polling starts right after
        // and uses it.
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String msg) {
        if (isFinishing()) {
            return;
        }
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, msg);
        hideLoading();
    }

    @Override
    public void onPageLoadError(String msg) {
        if (isFinishing()) {
            return;
        }
        // The error view gets an extra tip built from the origin and destination stations, looked
        // up by their codes in the search request.
        String tip = EuroStarUtils.getEuroStarTip(TrainDBUtil.getStationModelById(searchListRequestDataModel.getOriginStationCode()), TrainDBUtil.getStationModelById(searchListRequestDataModel.getDestinationStationCode()));
        MultipleStatusViewUtils.showTopTipError(mMultipleStatusView, msg, tip);
        hideLoading();
    }

    /**
     * The null check on mLlTopOutBound guards all three views, since they are bound together.
     */
    private void hideTop() {
        if (mLlTopOutBound != null) {
            mLlTopOutBound.setVisibility(View.GONE);
            layout_cardTip.setVisibility(View.GONE);
            mLlTopDateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Header parts are hidden first, so setProgressBarLayoutInPage(false) places the bar at the
     * fixed 35 dp margin.
     */
    private void showLoading() {
        hideTop();
        startProgressProcess(false);
        setProgressBarLayoutInPage(false);
    }

    /**
     * Used when loading ends without new rows: the bar is set to its end and then hidden.
     */
    private void hideLoading() {
        stopProgress();
        hideProgressBar();
    }

    private void hideProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void showProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * While the reminder banner is visible but not yet measured, its height reads 0. The call then
     * reposts itself to run after layout, and the retry always passes true, whatever was asked.
     */
    private void setProgressBarLayoutInPage(boolean isTips) {
        if (CommonUtils.isActivityKilled(this)) {
            return;
        }

        if (reminder_view != null && reminder_view.getVisibility() == View.VISIBLE && reminder_view.getHeight() == 0) {
            reminder_view.post(() -> {
                setProgressBarLayoutInPage(true);
            });
            return;
        }


        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
        params.leftMargin = progressBar.getLeft();
        params.topMargin = mTrainRecyclerView.getTop();

        int margin = DisplayUtils.dp2px(mContext, 35);

        // With tips the bar sits below every visible header part: 45 dp for the outbound bar, 40
        // for the card tip, 35 for the date bar, plus the banner's measured height. For example, a
        // visible date bar and card tip with the rest hidden give 75 dp. Without tips the margin
        // is the fixed 35 dp.
        params.topMargin = isTips ? (mLlTopOutBound.getVisibility() == View.VISIBLE ? DisplayUtils.dp2px(mContext, 45) : 0)
                + (layout_cardTip.getVisibility() == View.VISIBLE ? DisplayUtils.dp2px(mContext, 40) : 0)
                + (mLlTopDateLayout.getVisibility() == View.VISIBLE ? DisplayUtils.dp2px(mContext, 35) : 0)
                + (reminder_view.getVisibility() == View.VISIBLE ? reminder_view.getHeight() : 0) : margin;

        progressBar.setLayoutParams(params);
    }

    @Override
    public void onBackPressed() {
        // The back trace is sent after the default back handling and reads the fields as they
        // stand then.
        super.onBackPressed();
        sendBottomBackTrace();
    }

    // on top return
    private void sendTopBackTrace() {
        // Works for a back press before any search answer, when the trace gets null data. Both
        // back traces call the same top-back trace method.
        TrainPalSearchListDataModel dataModel = (trainPalSearchResponseModel == null) ? null : trainPalSearchResponseModel.getData();
        UKTraceHelper.sendListOutTopBackTrace(PageInfo.TP_UK_LIST_OUT_PAGE, search_type, searchListRequestDataModel, dataModel);
    }

    //on bottom return
    private void sendBottomBackTrace() {
        TrainPalSearchListDataModel dataModel = (trainPalSearchResponseModel == null) ? null : trainPalSearchResponseModel.getData();
        UKTraceHelper.sendListOutTopBackTrace(PageInfo.TP_UK_LIST_OUT_PAGE, search_type, searchListRequestDataModel, dataModel);
    }
}
