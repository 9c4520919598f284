/*
 * Shows the outward leg of a train search as a list. The search inputs come from the arguments
 * bundle, the search list is requested, and a split-ticket endpoint is then polled, with its
 * solutions merged into the rows. Three lists work together: sourceTrainList holds the server's
 * direct outward journeys, allTrainList holds those plus the merged split rows, and mTrainList is
 * the copy that backs the adapter and that click positions index into. Taps lead to booking, to a
 * split-detail fetch, or, for return searches, to the inbound list after a split search ID
 * refresh. Earlier and later paging rerun the same search with a shifted time window, while a
 * Handler-driven bar animates progress.
 */
package com.eltatro.train.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.eltatro.bus.model.eventbus.TPSearchEvent;
import com.eltatro.bus.model.eventbus.TPTrainListEmptyEvent;
import com.eltatro.common.crn.Base.TrainCRNRouter;
import com.eltatro.eu.utils.EuroStarUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.adapter.TrainListAdapter;
import com.eltatro.train.base.BaseFragment;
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
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.utils.ThreadPoolManager;
import com.eltatro.train.utils.ViewAnimationUtils;
import com.eltatro.train.utils.ViewUtils;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the list error callback with an empty body and all four page status callbacks. Those
 * callbacks switch mMultipleStatusView between skeleton, content, empty and error states and post
 * matching EventBus events.
 */
public class TPTrainListFragment extends BaseFragment implements ListErrorInfoListener, PageStatusListener {

    /**
     * Values stored in search_type. SEARCH_INIT is the first search, SEARCH_HEAD an earlier-trains
     * page and SEARCH_FOOT a later-trains page; they go into every trace call and gate the
     * discount dialog in checkGroupSave.
     */
    public static final int SEARCH_INIT=0;
    public static final int SEARCH_HEAD=1;
    public static final int SEARCH_FOOT=2;
    @BindView(R.id.ll_top_outbound)
    LinearLayout mLlTopOutBound;
    @BindView(R.id.trainListLv)
    RecyclerView mTrainRecyclerView;
    @BindView(R.id.layout_date)
    LinearLayout mLlTopDateLayout;
    @BindView(R.id.tv_date)
    TextView mTvTopDate;
    @BindView(R.id.tv_topfromtext)
    TextView mTvTopFromText;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    /**
     * Deserialized from the arguments in init; every search input field below is copied out of it
     * by getExtras.
     */
    private TrainLocalOutboundListModel localOutboundListModel;

    /**
     * Set in onAttach and cleared in onDetach, so a null value tells network callbacks and the
     * background ticket scan that the fragment has left its activity.
     */
    private Activity context;
    private TrainListAdapter mTrainListAdapter;
    /**
     * The code compares this with 1 everywhere: 1 selects the return-search paths (combined out+in
     * prices, inbound page next), and any other value is handled as a single search.
     */
    private int single_or_return;
    private TrainPalStationModel stationModel_from;
    private TrainPalStationModel stationModel_to;
    private String outBoundDate;
    private String returningDate;
    /**
     * Latest successful search response; split polling, pricing, booking and tracing all read its
     * data, so it must be set before any of them runs.
     */
    private TrainPalSearchListResponseModel trainPalSearchResponseModel;
    /**
     * Last split poll response accepted by isSameSearch; its continue flag drives further polling
     * and its IDs feed split detail and stop-info requests.
     */
    private TPListSplitResponseModel listSplitResponseModel;
    private TrainSplitResponseModel listSplitDetailsResponseModel;
    @BindView(R.id.layout_cardTip)
    RelativeLayout layout_cardTip;
    @BindView(R.id.tv_cardTip) TextView tv_cardTip;
    /**
     * Request object reused for every search; paging, the discount dialog and split refresh mutate
     * its data model in place and send it again.
     */
    private TrainPalSearchListRequestModel searchListResquestModel;
    private TrainPalSearchListRequestDataModel searchListRequestDataModel;
    private String source;
    /**
     * ID of the current search result. onSearchSuccess stamps it on every outward row, and delayed
     * split polls compare against it so that results for an older search are dropped.
     */
    public  String listID;
    /**
     * Rows handed to the adapter and indexed by click positions. setData replaces it with a
     * date-grouped copy, and updateChangeData replaces it with a copy of allTrainList after each
     * split merge.
     */
    private List<TrainPalJourneysModel> mTrainList=new ArrayList<TrainPalJourneysModel>();
    private int search_type=SEARCH_INIT;
    private String generalDate;
    private String orderID;
    /**
     * Direct outward journeys exactly as the server returned them. Paging reads its first and last
     * entries, and positions sent to the inbound page are indexes into it.
     */
    private List<TrainPalJourneysModel> sourceTrainList=new ArrayList<>();
    /**
     * Inward journeys of the latest response, used only by getInwardPrices to pair fares for a
     * chosen outward row.
     */
    private List<TrainPalJourneysModel> sourceInwardTrainList=new ArrayList<>();
    /**
     * Direct rows plus merged split rows; each split poll grows, filters, regroups and sorts it,
     * and pricing and split lookups scan it.
     */
    private List<TrainPalJourneysModel> allTrainList=new ArrayList<>();
    /**
     * True until the first split poll of a result answers; the first poll runs with no delay,
     * later polls wait 2000 ms.
     */
    private boolean isFirstSplit = true;
    /**
     * Split search ID from the refresh call made before opening the inbound list; it keeps its old
     * value when that call fails.
     */
    private String inwardSplitSearchID;
    @BindView(R.id.layout_content)
    LinearLayout layout_content;
    /**
     * Price models chosen for each outward row; every getOutwardPrices call rebuilds it, and it
     * can hold fewer entries than the rows when a direct row has no priced tickets.
     */
    private List<MyTicketInfoModel> showingModels;
    @BindView(R.id.reminder_view) TPReminderView reminder_view;

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Kept as an Activity so callbacks can test isFinishing before touching views.
        this.context =context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context =null;
    }

    /**
     * The bundle key written here must match the one read in init, or the model will not be found.
     */
    public static TPTrainListFragment newInstance(TrainLocalOutboundListModel localOutboundListModel) {
        TPTrainListFragment instance = new TPTrainListFragment();
        Bundle args = new Bundle();
        args.putSerializable("localOutboundListModel", localOutboundListModel);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected int initXML() {
        return R.layout.fragment_train_list;
    }

    @Override
    protected void initView() {
    }


    @Override
    protected void init() {
        // PageID must be set here because initData sends the first trace with it.
        PageID = PageInfo.TP_UK_LIST_OUT_PAGE;
        ServiceInfoUtil.pushPageInfo("TPTrainListFragment");
        //获取数据
        localOutboundListModel = (TrainLocalOutboundListModel) getArguments().getSerializable("localOutboundListModel");
        getExtras();
    }

    private void getExtras() {
        single_or_return= localOutboundListModel.getSearchType();
        stationModel_from= localOutboundListModel.getStationModel_from();
        stationModel_to= localOutboundListModel.getStationModel_to();
        outBoundDate= localOutboundListModel.getOutBoundDate();
        returningDate= localOutboundListModel.getReturningDate();
        searchListResquestModel= localOutboundListModel.getRequestModel();
        source= localOutboundListModel.getSource();
        orderID= localOutboundListModel.getOrderID();

        // Date part of the outbound date string; onPrevious and onNext send it as the outward
        // departure date so paging stays on the searched day.
        generalDate= DateUtil.cut_YMD_fromTimeStr(outBoundDate);
        // The data model is shared with the request object, so later setters on it change what the
        // next search sends.
        searchListRequestDataModel= searchListResquestModel.getData();
    }

    /**
     * setData calls this only when mTrainList is non-empty, which makes get(0) safe here. It swaps
     * the outbound bar for the date bar and labels it according to the search type.
     */
    private void setTop() {
        mLlTopOutBound.setVisibility(View.GONE);
        mLlTopDateLayout.setVisibility(View.VISIBLE);
        mTvTopDate.setText(DateUtil.getUKDataFormatBy_YMDStr(mTrainList.get(0).getDepartureDate()));
        if(single_or_return==1){
            mTvTopFromText.setText(TPI18nUtil.getString(R.string.key_train_list_return_from));
        }else{
            mTvTopFromText.setText(TPI18nUtil.getString(R.string.key_train_from_hint));
        }
    }

    /**
     * Builds a dialog that cannot be dismissed by back or outside touch. The positive button only
     * logs, while the negative button logs, sets the remove flag on the request data and runs the
     * whole search again.
     */
    private void showGroupSaveDialog(){
        String group_save_dialog_content = CommonUtils.getHtmlLineBreakStr(TPI18nUtil.getString(R.string.key_train_group_save_dialog_content));
        TPDialogConfig dialogConfig = new TPDialogConfig()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setTitle(TPI18nUtil.getString(R.string.key_train_group_save_dialog_title))
                .setMessage(group_save_dialog_content)
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_app_com_apply_discount))
                .setTextNegative(TPI18nUtil.getString(R.string.key_train_no_thanks_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl("TPTrainListFragment","APPLY DISCOUNT");
                    }
                }).setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl("TPTrainListFragment","NO THANKS");
                        // search_type is left unchanged, so the rerun is still treated as an
                        // initial search by checkGroupSave.
                        searchListRequestDataModel.setRemoveGS(true);
                        searchListResquestModel.setData(searchListRequestDataModel);
                        requestTrainList();
                    }
                });;
        TPDialogHelper.showTPDialogWithConfig(context,dialogConfig);
    }

    @Override
    protected void initListener() {
        // Keeps the header date in step with the rows and, on scroll, can set the stored discount
        // tag once.
        mTrainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (context == null || context.isFinishing() ) {
                    return;
                }else {
                    if (mTrainListAdapter != null) {
                        // Runs on every scroll state change once an adapter exists, so the header
                        // shows the date of the first visible row.
                        setScrolledTop(recyclerView);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first scroll that finds a row with a garvoria sets the stored discount tag
                // and redraws the list once. Later scrolls find the tag set and skip the redraw.
                if (context == null || context.isFinishing() ) {
                    return;
                }else {
                    boolean canDiscount=false;

                    // Scans every row without breaking early; any row with a non-empty garvoria
                    // list makes canDiscount true.
                    for (int i=0;i<mTrainList.size();i++){
                        List<String> garvoRiaList = mTrainList.get(i).getGarvoRiaList();
                        if(garvoRiaList!=null&&garvoRiaList.size()>0){
                            canDiscount=true;
                        }
                    }
                    // The tag is stored, so after it is set once this branch is skipped on later
                    // scrolls and later screens.
                    if(!LocalStoreUtils.getDiscountTag()&&canDiscount){
                        LocalStoreUtils.setDiscountTag();
                        mTrainListAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Reads the first visible position from the LinearLayoutManager and formats that row's
     * departure date. Any exception, such as a position of -1 or one past the list, falls back to
     * the first row's date.
     */
    private void setScrolledTop(RecyclerView mRecyclerView) {
        if (context == null || context.isFinishing() ) {
            return;
        }else {
            String content;
            try {//捕凑异常防止崩溃
                LinearLayoutManager layoutManager = (LinearLayoutManager)mRecyclerView.getLayoutManager();
                int viewPosition = layoutManager.findFirstVisibleItemPosition();
                content = DateUtil.getUKDataFormatBy_YMDStr(mTrainList.get(viewPosition).getDepartureDate());
            } catch (Exception e) {
                content = DateUtil.getUKDataFormatBy_YMDStr(mTrainList.get(0).getDepartureDate());
            }
            mTvTopDate.setText(content);
        }
    }

    /**
     * Builds the booking model for a direct row and routes to the booking page. The split ticket
     * level is copied from the latest search response, so that response must be present.
     */
    private void setSingleParamers(TrainPalJourneysModel model){
        String outwardJourneyID = model.getID();

        TrainUkLocalBookModel localBookModel=new TrainUkLocalBookModel();
        localBookModel.setSearchListRequestModel(searchListResquestModel);
        localBookModel.setOutwardJourneyID(outwardJourneyID);
        localBookModel.setListID(model.listID);
        localBookModel.setOutwardJourney(model);
        localBookModel.setSplitTicketLevel(trainPalSearchResponseModel.getData().getSplitTicketLevel());

        TrainCRNRouter.gotoCRNBookPage(localBookModel);
    }

    /**
     * Packs everything the inbound list needs. int_position indexes the list returned by
     * getOutwardPrices, whose entries follow allTrainList order, one per row.
     */
    private void setReturnParamers(TrainPalJourneysModel model, int int_position){
        TrainLocalInboundListModel localInboundListModel=new TrainLocalInboundListModel();
        localInboundListModel.setStationModel_from(stationModel_from);
        localInboundListModel.setStationModel_to(stationModel_to);
        localInboundListModel.setSearchType(single_or_return);
        localInboundListModel.setRequestModel(searchListResquestModel);
        localInboundListModel.setResponseModel(trainPalSearchResponseModel);
        localInboundListModel.setOutBoundDate(model.getDepartureDate());
        localInboundListModel.setReturningDate(returningDate);
        // Position of the same journey ID in sourceTrainList, or -1 when the row's ID is not
        // there.
        localInboundListModel.setPosition(getSourcePosition(model));
        localInboundListModel.setDepartureTime(model.getDepartureTime());
        localInboundListModel.setArrivalTime(model.getArrivalTime());
        localInboundListModel.setSource(source);
        localInboundListModel.setOrderID(orderID);
        localInboundListModel.setOutwardShowList(mTrainList);
        localInboundListModel.setSplitSearchID(inwardSplitSearchID);
        localInboundListModel.setOutwardJourney(model);
        // For split rows this is the direct row with the same ID, and for direct rows it is null.
        localInboundListModel.setOriginalOutwardJourney(getSplitOriginalJourneyModel(model));
        // getOutwardPrices recomputes every price and also rebuilds showingModels as a side
        // effect.
        localInboundListModel.setOutTotalPrice(getOutwardPrices().get(int_position));

        ActivityPalHelper.showTrainInboundActivity(context,localInboundListModel);
    }

    /**
     * Case-insensitive ID search that stops at the first hit. Example: IDs [a1, B2, c3] with model
     * ID b2 give 1, and an unknown ID gives -1.
     */
    private int getSourcePosition(TrainPalJourneysModel model){
        int position=-1;
        for (int i=0;i<sourceTrainList.size();i++){
            TrainPalJourneysModel train = sourceTrainList.get(i);
            if(train.getID().equalsIgnoreCase(model.getID())){
                position=i;
                break;
            }
        }
        return position;
    }

    /**
     * Only for rows with a solution model: returns the first row in allTrainList that has no
     * solution and the same ID, ignoring case. Any other case returns null.
     */
    private TrainPalJourneysModel getSplitOriginalJourneyModel(TrainPalJourneysModel originalSplitModel){
        if (originalSplitModel.getSolutionModel() != null) {
            for (int i = 0; i < allTrainList.size(); i++) {
                TrainPalJourneysModel model = allTrainList.get(i);
                if(model.getSolutionModel()==null){
                    if(model.getID().equalsIgnoreCase(originalSplitModel.getID())){
                        return model;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Order matters: the analytics event and basic trace are sent before the first search request
     * starts.
     */
    @Override
    protected void initData() {
        addFirebaseSearch();
        UKTraceHelper.sendListOutBasicTrace(PageID,SEARCH_INIT, searchListResquestModel.getData());
        requestTrainList();
    }

    /**
     * Resets isFirstSplit so the first split poll of the coming result fires at once.
     * onPageLoading shows the skeleton and restarts the progress animation before the request goes
     * out.
     */
    private void requestTrainList() {
        isFirstSplit = true;
        onPageLoading("");
        TrainService.getInstance().requestSearchList(context, "uk/api/v1/search/list", searchListResquestModel, new PalCallBack<TrainPalSearchListResponseModel>() {
            @Override
            public void onSuccess(String msg, TrainPalSearchListResponseModel responseModel) {
                onPageLoadSuccess();
                onSearchSuccess(responseModel);
            }

            @Override
            public void onFail(int errorCode, String error) {
                onPageLoadError(error);
            }
        });
    }

    @NonNull
    private void refreshTransactionId(TrainPalSearchListResponseModel responseModel) {
        TrainPalSearchListDataModel dataModel=responseModel.getData();
        if(!StringUtil.emptyOrNull(dataModel.getTransactionId())){
            PreferencesUtils.putString(mContext,"TransactionId",dataModel.getTransactionId());
        }
    }

    /**
     * A null response or missing data goes to the empty page. Otherwise the lists are rebuilt from
     * the response, the rows are shown, and split polling starts.
     */
    private void onSearchSuccess(TrainPalSearchListResponseModel response) {
        trainPalSearchResponseModel=response;
        if(trainPalSearchResponseModel!=null&&trainPalSearchResponseModel.getData()!=null) {

            UKTraceHelper.sendListOutResultTrace(PageID,search_type, searchListRequestDataModel,trainPalSearchResponseModel.getData());
            refreshTransactionId(trainPalSearchResponseModel);
            TrainPalSearchListDataModel dataModels = trainPalSearchResponseModel.getData();
            listID = dataModels.getListID();
            // sourceTrainList still points at the previous response's outward list here, so
            // clear() empties that list object before the field is reassigned.
            mTrainList.clear();
            sourceTrainList.clear();
            allTrainList.clear();
            // sourceTrainList now aliases the response's own list, so the listID stamping below
            // changes the response rows too.
            sourceTrainList = dataModels.getOutwardJourneys();
            sourceInwardTrainList = dataModels.getInwardJourneys();
            // Each row records the search it came from; stop-info and detail requests read
            // model.listID rather than the field.
            for (TrainPalJourneysModel item : sourceTrainList) {
                item.listID = this.listID;
            }
            isFirstSplit = true;
            // mTrainList and allTrainList start as separate copies of the same row objects, so
            // edits to the rows show in both.
            mTrainList.addAll(sourceTrainList);
            allTrainList.addAll(sourceTrainList);
            // setData builds the adapter before onListSplit runs, because split merging calls
            // methods on mTrainListAdapter.
            setData();
            onListSplit();

        }else{
            onPageLoadEmpty(TPI18nUtil.getString(R.string.key_train_search_list_empty));
        }
    }

    /**
     * Polling loop. The first call runs at delay 0, and each accepted response calls this again,
     * waiting 2000 ms while its continue flag is true. Once isFirstSplit is false and no continue
     * flag is set, the loop stops and the bar finishes. Example: responses continue, continue,
     * stop give polls at 0, +2 s and +2 s, then finish.
     */
    private void onListSplit() {
        // Reads the last accepted split response, which may still be the previous search's on the
        // very first call; isFirstSplit overrides it then.
        boolean hasContinue = listSplitResponseModel != null && listSplitResponseModel.getData() != null && listSplitResponseModel.getData().isContinue();

        if (isFirstSplit || hasContinue) {
            showProgressBar();
            long delay = 0;
            if (!isFirstSplit) {
                delay = 2000L;
            }
            new Handler().postDelayed(new Runnable() {
                // Captured when the Runnable is built, so a poll scheduled before a new search
                // sees a changed listID and does nothing.
                String listIDAtStart =  listID;
                @Override
                public void run() {
                    if (listIDAtStart.equalsIgnoreCase(listID)) {
                        requestListSplit();
                    }
                }
            }, delay);
        } else {
            // Passing true makes setProgress stop at once, which snaps the bar to 9500 before it
            // is hidden.
            startProgressProcess(true);
            hideProgressBar();
        }
    }

    /**
     * Builds the poll from the current search: list and split search IDs, the solution IDs already
     * merged, the first and last direct departure dates, and the cheapest enabled direct price.
     */
    private void requestListSplit() {

        TPListSplitRequestDataModel requestDataModel = new TPListSplitRequestDataModel();
        requestDataModel.setListID(trainPalSearchResponseModel.getData().getListID());
        requestDataModel.setSplitSearchID(trainPalSearchResponseModel.getData().getSplitSearchID());
        requestDataModel.setSolutionIDList(getSolutionIDList());
        requestDataModel.setFirstDirectDepartureTime(getFirstItemDepartureTime());
        requestDataModel.setLastDirectDepartureTime(getLastItemDepartureTime());
        requestDataModel.setCheapestTotalPrice(getCheapestPrice(sourceTrainList));

        TPListSplitRequestModel requestModel = new TPListSplitRequestModel();
        requestModel.setData(requestDataModel);

        TrainService.getInstance().requestListSplit(mContext, "uk/api/v1/splitTicket/progressiveGetResult", requestModel, new PalCallBack<TPListSplitResponseModel>() {
            @Override
            public void onSuccess(String msg, TPListSplitResponseModel responseModel) {
                // The callback can arrive after the activity is gone; returning early leaves
                // polling stopped.
                if (context == null || context.isFinishing()) {
                    return;
                }
                // Set before the response checks, so every later poll uses the 2000 ms delay.
                isFirstSplit = false;

                // Missing data ends polling: cheapest prices are recomputed on what is already
                // merged and loading is hidden. onListSplit is not called again.
                if (responseModel == null || responseModel.getData() == null) {
                    notifyCheapest(allTrainList);
                    hideLoading();
                    return;
                } else {
                    // Only responses for the current listID are merged. A mismatch returns without
                    // polling again and without hiding the loading bar.
                    if (isSameSearch(responseModel)) {
                        UKTraceHelper.sendListOutSplitResultTrace(PageID,search_type, searchListRequestDataModel,trainPalSearchResponseModel.getData(),responseModel.getData().getSolutionList());
                        listSplitResponseModel = responseModel;
                        // Merges new solutions into allTrainList and refreshes the adapter before
                        // the next poll is scheduled.
                        getAllTrainList(responseModel);
                        onListSplit();
                    }else {
                        return;
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String error) {
                if (context == null || context.isFinishing()) {
                    return;
                }

                    // On failure, polling stops the same way as on empty data.
                    notifyCheapest(allTrainList);
                    hideLoading();
            }
        });
    }

    /**
     * Computes two minimums. The "cheapest" value uses containSamePrice true and becomes 0 when
     * all prices are equal, while "free" is the plain minimum and is posted as an event. Return
     * searches take prices from getOutwardPrices, and single searches take enabled rows' total
     * prices. Example: prices 18.0 and 18.0 give cheapest 0 and free 18.0.
     */
    private void notifyCheapest(List<TrainPalJourneysModel> data) {
        double cheapest, free;
        if (single_or_return == 1) {
            cheapest = getReturnOutCheapestPrice(getOutwardPrices(), true);
            free = getReturnOutCheapestPrice(getOutwardPrices(), false);
        } else {
            cheapest = getSingleOutCheapestPrice(data, true);
            free = getSingleOutCheapestPrice(data, false);
        }
        // Updates the adapter's current list data model in place and redraws; mTrainListAdapter
        // must already exist.
        TPListDataModel listDataModel=mTrainListAdapter.getListDataModel();
        listDataModel.setCheapest(cheapest);
        mTrainListAdapter.setData(listDataModel);
        mTrainListAdapter.notifyDataSetChanged();

        sendEvent(free);
    }

    private void sendEvent(double price) {
        // Type 1 carries a price; sendFailEvent posts type 3 with no price.
        EventBus.getDefault().post(new TPSearchEvent(1, price));
    }

    private void sendFailEvent() {
        EventBus.getDefault().post(new TPSearchEvent(3));
    }

    /**
     * Matches only when both IDs are non-empty and equal ignoring case; two empty IDs do not
     * match.
     */
    private boolean isSameSearch(TPListSplitResponseModel responseModel) {
        String newID = responseModel.getData().getListID();

        return !CommonUtils.isEmptyOrNull(this.listID) && !CommonUtils.isEmptyOrNull(newID) && this.listID.equalsIgnoreCase(newID);
    }

    /**
     * Departure date of the last direct row, or "" when there are no direct rows.
     */
    private String getLastItemDepartureTime() {
        if (!CommonUtils.isEmptyOrNull(sourceTrainList)) {
            int lastPosition = sourceTrainList.size() - 1;
            String lastTime = sourceTrainList.get(lastPosition).getDepartureDate();
            return lastTime;
        }
        return "";
    }

    /**
     * Departure date of the first direct row, or "" when there are no direct rows.
     */
    private String getFirstItemDepartureTime() {
        if (!CommonUtils.isEmptyOrNull(sourceTrainList)) {
            return sourceTrainList.get(0).getDepartureDate();
        }
        return "";
    }

    /**
     * Collects the solution IDs of rows already carrying a solution, skipping empty IDs, so the
     * poll lists what is already merged.
     */
    private List<String> getSolutionIDList() {
        List<String> solutionIDList = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(allTrainList)) {
            for (int i = 0; i < allTrainList.size(); i++) {
                TrainPalJourneysModel journeyModel = allTrainList.get(i);
                TrainSplitSolutionModel solutionModel = journeyModel.getSolutionModel();
                if (solutionModel != null && !CommonUtils.isEmptyOrNull(solutionModel.getSolutionID())) {
                    solutionIDList.add(solutionModel.getSolutionID());
                }
            }
        }
        return solutionIDList;
    }

    /**
     * Fetches details for a tapped split row under a blocking loader. Non-empty split ticket data
     * continues to booking; a missing response, empty data or a failure leads to the removal
     * dialog.
     */
    private void onListSplitDetail(final TrainPalJourneysModel model, final int position) {
        StartLoading("");

        TPListSplitDetailsRequestModel requestModel=new TPListSplitDetailsRequestModel();
        requestModel.setData(setListSplitDetailsRequestDataModel(model));

        TrainService.getInstance().requestListSplitDetails(mContext, "uk/api/v1/splitTicket/progressiveGetResultDetail", requestModel, new PalCallBack<TrainSplitResponseModel>() {
            @Override
            public void onSuccess(String msg, TrainSplitResponseModel responseModel) {
                if (context == null || context.isFinishing()) {
                    return;
                }
                StopLoading();
                listSplitDetailsResponseModel = responseModel;
                // Any of null response, null data or empty split ticket data counts as an error,
                // and the dialog then shows a generic message.
                boolean hasError = listSplitDetailsResponseModel == null || listSplitDetailsResponseModel.getData() == null || CommonUtils.isEmptyOrNull(listSplitDetailsResponseModel.getData().getSplitTicketData());

                if (hasError) {
                    isHasSplitDetails(model, position, false, TPI18nUtil.getString(R.string.key_train_error_common));
                } else {
                    isHasSplitDetails(model, position, true, null);
                }
            }

            @Override
            public void onFail(int errorCode, String error) {
                if (context == null || context.isFinishing()) {
                    return;
                }
                StopLoading();
                isHasSplitDetails(model, position, false, error);
            }
        });
    }


    /**
     * Routes to the booking page when details exist, or to the removal dialog otherwise.
     */
    private void isHasSplitDetails(TrainPalJourneysModel model, int position, boolean hasSplitDetails, String error) {
        if (hasSplitDetails) {
            setSplitParameters(model);
        } else {
            showRemoveJourneyDialog(model, position, error);
        }
    }

    /**
     * Shows the error with one OK button. OK removes this row object from allTrainList (by equals)
     * and rebuilds the adapter and mTrainList from it.
     */
    private void showRemoveJourneyDialog(final TrainPalJourneysModel model, final int position, String error) {

        ServiceInfoUtil.pushActionControl("TPTrainListFragment", "showRemoveJourneyDialog", "OnListSplitItemClick");
        TPDialogConfig dialogConfig = new TPDialogConfig();
        dialogConfig.setMessage(error)
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_common_ok))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl("TPTrainListFragment", "showRemoveJourneyDialog", "OK");
                        allTrainList.remove(model);
                        updateChangeData();
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext,dialogConfig);
    }

    /**
     * Regroups rows by departure day, then runs the checks and views in this order. setTop needs
     * the regrouped first row, and setReminderView must run before setProgressBarLayoutInPage
     * because the bar's margin adds the reminder height.
     */
    private void setData() {
        if (mTrainList != null && mTrainList.size() > 0) {
            // getNewTrainList returns a new list object, so the adapter built below holds this
            // grouped list.
            mTrainList = getNewTrainList(mTrainList);
            setTop();
            checkGroupSave(mTrainList);
            // Starts a background scan; it keeps the list passed here even if the field is
            // replaced later.
            checkMTicket(mTrainList);

            setValidRailcards(mTrainList);

            setReminderView();
            setProgressBarLayoutInPage(true);
            setRecyclerView();
        }else{
            onPageLoadEmpty(TPI18nUtil.getString(R.string.key_train_search_list_empty));
        }
    }

    /**
     * Shows the server warning message only when the warn level equals
     * Constants.SERVICE_WARN_LEVEL_EXCEPTION; any other level hides the view.
     */
    private void setReminderView() {
        TrainPalSearchListDataModel data = trainPalSearchResponseModel.getData();
        if(data.getServiceWarnLevel()== Constants.SERVICE_WARN_LEVEL_EXCEPTION){

            reminder_view.setText(data.getServiceWarnMsg()).setVisibility(View.VISIBLE);
        }else {
            reminder_view.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new adapter over the current mTrainList for each search result. updateAdapter then
     * attaches the list data model, and header or footer taps page earlier or later.
     */
    private void setRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mTrainRecyclerView.setLayoutManager(layoutManager);
        mTrainListAdapter = new TrainListAdapter(R.layout.item_train_list_uk, mTrainList);
        mTrainListAdapter.setHasStableIds(true);
        mTrainRecyclerView.setAdapter(mTrainListAdapter);
        updateAdapter();
        mTrainListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setOnItemClick(position);
            }
        });
        mTrainListAdapter.setOnHeaderAndFooterClickListener(new OnHeaderAndFooterClickListener() {
            @Override public void onHeaderClick(TrainPalJourneysModel model) {
                onPrevious();
            }

            @Override public void onFooterClick(TrainPalJourneysModel model) {
                onNext();
            }
        });
    }

    /**
     * position indexes mTrainList. Return searches refresh the split search ID before opening the
     * inbound list. Single searches route split rows to the detail fetch and direct rows to
     * booking.
     */
    private void setOnItemClick(int position) {
        TrainPalJourneysModel model = mTrainList.get(position);

        ServiceInfoUtil.pushActionControl("TPTrainListFragment", "OnItemClick");
        if(1==single_or_return){
            requestRefreshSplitSearchID(model, position);
            // Computes every outward price again only to trace the price at this position.
            UKTraceHelper.sendListOutSelectResultTrace(PageID,search_type, searchListRequestDataModel,trainPalSearchResponseModel.getData(),model,getOutwardPrices().get(position));
        }else {
            // The traced price stays 0 when the total price string cannot be parsed.
            double price=0;
            try {
                price = Double.parseDouble(allTrainList.get(position).getTotalPrice());
            }catch(Exception e){

            }
            UKTraceHelper.sendListOutSelectResultTrace(PageID,search_type, searchListRequestDataModel,trainPalSearchResponseModel.getData(),model,price);
            ServiceInfoUtil.pushActionControl("TPTrainListFragment", "OnItemClick", "Normal");
            if (isSplit(model)) {
                ServiceInfoUtil.pushActionControl("TPTrainListFragment", "OnItemClick", "isSplit");
                onListSplitDetail(model, position);
            } else {
                ServiceInfoUtil.pushActionControl("TPTrainListFragment", "OnItemClick", "isNormalSingle");
                setSingleParamers(model);
            }
        }
    }

    /**
     * Only for split rows that are multi-trip or transfer. It returns the total price of the first
     * same-train split row sharing the same origin outward journey ID, and 0 when none matches or
     * anything throws.
     */
    private double getOriginalSameTrainSplitPrice(TrainPalJourneysModel sourceModel) {
        try {
            if (sourceModel.getSolutionModel() != null) {
                if (SplitUtils.isSplitMultipleTrips(sourceModel) || SplitUtils.isSplitTrainsferTrain(sourceModel)) {
                    for (int i = 0; i < allTrainList.size(); i++) {
                        TrainPalJourneysModel model = allTrainList.get(i);
                        // Rows without a solution model are skipped by this check rather than
                        // compared.
                        boolean isSameOutSolution = model.getSolutionModel() != null // null check
                                && sourceModel.getSolutionModel().getOriginOutwardJourneyID().equalsIgnoreCase(model.getSolutionModel().getOriginOutwardJourneyID());

                        boolean isSameTrain = SplitUtils.isSplitSameTrain(model);

                        if (isSameTrain && isSameOutSolution) {
                            return model.getSolutionModel().getTotalPrice();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Replaces the tapped row's tickets with a one-element list: the first ticket, after sorting
     * by TrainTicketsPrice2Comparator, of the first mTrainList row with the same ID and tickets.
     * That sort reorders the matched row's list in place. With no match the row gets an empty
     * ticket list.
     */
    private void getOriginInfo(TrainPalJourneysModel journeysModel) {
        try {
            List<TrainPalTicketsModel> ticketsList = new ArrayList();
            for (int i = 0; i < mTrainList.size(); i++) {
                if (!StringUtil.emptyOrNull(mTrainList.get(i).getID()) && mTrainList.get(i).getID().equalsIgnoreCase(journeysModel.getID())
                        && mTrainList.get(i).getTickets() != null && mTrainList.get(i).getTickets().size() > 0) {
                    List<TrainPalTicketsModel> latestTicketList = mTrainList.get(i).getTickets();
                    Collections.sort(latestTicketList, new TrainTicketsPrice2Comparator());
                    ticketsList.add(latestTicketList.get(0));
                    break;
                }
            }
            journeysModel.setTickets(ticketsList);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the split booking model from the tapped row and the stored detail response, then
     * routes to booking. getOriginInfo runs first because it rewrites the row's tickets before the
     * row is stored.
     */
    private void setSplitParameters(TrainPalJourneysModel model) {
        TrainLocalSplitModel splitModel = new TrainLocalSplitModel();
        splitModel.setDataSourceType(2);
        TrainUkLocalBookModel localBookModel=new TrainUkLocalBookModel();
        localBookModel.setSearchListRequestModel(localOutboundListModel.getRequestModel());
        getOriginInfo(model);
        localBookModel.setOutwardJourney(model);
        splitModel.setTrainUkLocalBookModel(localBookModel);
        splitModel.setSplitResponseModel(listSplitDetailsResponseModel);
        splitModel.setListID(trainPalSearchResponseModel.getData().getListID());
        splitModel.setName(BusinessUtils.getStorageName());
        splitModel.setEmail(BusinessUtils.getStorageEmail());

        // The solution's origin total wins when it is non-zero; otherwise the string total is
        // parsed, and the catch repeats that parse if anything above throws.
        try {
            if(model.getSolutionModel() != null && model.getSolutionModel().getOriginTotalPrice() != 0) {
                splitModel.setTotalPrice(model.getSolutionModel().getOriginTotalPrice());
            } else {
                splitModel.setTotalPrice(Double.parseDouble(model.getTotalPrice()));
            }
        }
        catch (Exception e){
            splitModel.setTotalPrice(Double.parseDouble(model.getTotalPrice()));
        }

        splitModel.setSameTrainSolutionTicketPrice(getOriginalSameTrainSplitPrice(model));
        // Needs a solution model, which split rows from jointJourneyModel always carry; the value
        // goes through a string only to reach a double.
        splitModel.setFirstCheapestPrice(Double.parseDouble(model.getSolutionModel().getOriginTotalPrice()+""));
        splitModel.setListSplitDetailsRequestDataModel(setListSplitDetailsRequestDataModel(model));
        splitModel.setTimeStamp(trainPalSearchResponseModel.getResponseStatus().getTimestamp());

        TrainCRNRouter.gotoCRNBookPage(splitModel);
    }

    /**
     * IDs come from the last accepted split poll and the solution ID from the row, so the row must
     * carry a solution model and at least one poll must have been accepted.
     */
    @NonNull
    private TPListSplitDetailsRequestDataModel setListSplitDetailsRequestDataModel(TrainPalJourneysModel model) {
        TPListSplitDetailsRequestDataModel dataModel = new TPListSplitDetailsRequestDataModel();
        dataModel.setListID(listSplitResponseModel.getData().getListID());
        dataModel.setSplitSearchID(listSplitResponseModel.getData().getSplitSearchID());
        dataModel.setSolutionID(model.getSolutionModel().getSolutionID());
        return dataModel;
    }

    /**
     * Return searches only. The selected outward ID and fare pairings go into the shared request
     * data, so they stay set for later searches. Success or failure both continue to the inbound
     * list, and only a successful response replaces inwardSplitSearchID.
     */
    private void requestRefreshSplitSearchID(final TrainPalJourneysModel model, final int int_position){
        StartLoading("");
        TrainSplitParamModel splitParam = new TrainSplitParamModel();
        splitParam.setReturnSearch(true);
        splitParam.setSelectedOutwardJourneyID(model.getID());
        splitParam.setParamList(getParamList(model));

        searchListRequestDataModel.setSplitParam(splitParam);

        TPRefreshSearchIDRequestModel requestModel =new TPRefreshSearchIDRequestModel();
        requestModel.setData(searchListRequestDataModel);

        TrainService.getInstance().requestRefreshSplitSearchID(mContext, "uk/api/v1/splitTicket/refreshProgressiveSearchID", requestModel, new PalCallBack<TPRefreshSearchIDResponseModel>() {
            @Override
            public void onSuccess(String msg, TPRefreshSearchIDResponseModel responseModel) {
                StopLoading();
                if(responseModel!=null&&responseModel.getData()!=null){
                    TPRefreshSearchIDResponseDataModel dataModel = responseModel.getData();
                    inwardSplitSearchID = dataModel.getSplitSearchID();
                }
                setReturnParamers(model,int_position);
            }

            @Override
            public void onFail(int errorCode, String error) {
                StopLoading();
                setReturnParamers(model,int_position);
            }
        });
    }

    /**
     * Split rows are swapped for the direct source row with the same ID before pricing. One entry
     * is built per inward journey that got a price model, carrying the outward and inward journey
     * and fare IDs.
     */
    private List<TrainParamListModel> getParamList(TrainPalJourneysModel model) {
        List<TrainParamListModel> trainParamList = new ArrayList<>();
        if (isSplit(model)) {
            model = sourceTrainList.get(getSourcePosition(model));
        }
        List<MyTicketInfoModel> priceModels = getInwardPrices(model);
        for (int i = 0; i < priceModels.size(); i++) {
            MyTicketInfoModel priceModel = priceModels.get(i);
            TrainParamListModel listModel = new TrainParamListModel();
            listModel.setOutwardJourneyID(priceModel.getOutward().getID());
            listModel.setOutwardFareID(priceModel.getOutTicket().getFareID());
            listModel.setInwardFareID(priceModel.getInTicket().getFareID());
            listModel.setInwardJourneyID(priceModel.getInward().getID());
            trainParamList.add(listModel);
        }
        return trainParamList;
    }

    /**
     * Each call builds a new list data model, so the adapter's prices and shortest-duration marker
     * always reflect the current lists.
     */
    private void updateAdapter(){
        if (1 == single_or_return) {
            setReturnOut();
        } else {
            setSingleOut();
        }
    }

    /**
     * Single-search version: type, tag, error listener and shortest duration; the view-stops
     * listener is attached after the data is set.
     */
    private void setSingleOut(){
        TPListDataModel listDataModel = new TPListDataModel();
        listDataModel.setSingle_or_return(single_or_return);
        listDataModel.setTag("OUTWARD");
        listDataModel.setListErrorInfoListener(this);
        listDataModel.setShortestDuration(getShortestDuration());

        mTrainListAdapter.setData(listDataModel);
        mTrainListAdapter.notifyDataSetChanged();
        onClickViewStops();
    }

    /**
     * Return-search version: adds per-row outward prices and the chosen price models.
     */
    private void setReturnOut(){
        TPListDataModel listDataModel = new TPListDataModel();
        listDataModel.setSingle_or_return(single_or_return);
        listDataModel.setTag("OUTWARD");
        listDataModel.setListErrorInfoListener(this);
        listDataModel.setShortestDuration(getShortestDuration());
        // Evaluated before the next line, so getOutwardPrices has already rebuilt showingModels
        // when it is stored.
        listDataModel.setOutwardPrices(getOutwardPrices());
        listDataModel.setMyModels(showingModels);

        mTrainListAdapter.setData(listDataModel);
        mTrainListAdapter.notifyDataSetChanged();
        onClickViewStops();
    }

    @Override
    public void onShowAdapterErrorInfo() {
    }

    /**
     * Split rows of the same-train or transfer type fetch details first, because the stop request
     * needs the solution cache ID. Other rows go to the live tracker straight away with a search
     * detail request.
     */
    private void onClickViewStops() {
        mTrainListAdapter.setOnViewStopsClickListener(new TrainListAdapter.OnViewStopsClickListener() {
            @Override
            public void onViewStopsClick(final TrainPalJourneysModel model, int int_position) {
                ServiceInfoUtil.pushActionControl("TPTrainListFragment", "ViewStops", "" + int_position);

                TrainSplitSolutionModel solutionModel = model.getSolutionModel();
                if (solutionModel != null &&
                        ("SameTrain".equalsIgnoreCase(solutionModel.getChangeType())
                                || "TransferTrain".equalsIgnoreCase(solutionModel.getChangeType()))) {

                    StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
                    TPListSplitDetailsRequestModel requestModel=new TPListSplitDetailsRequestModel();
                    requestModel.setData(setListSplitDetailsRequestDataModel(model));
                    TrainService.getInstance().requestListSplitDetails(mContext, "uk/api/v1/splitTicket/progressiveGetResultDetail", requestModel, new PalCallBack<TrainSplitResponseModel>() {
                        @Override
                        public void onSuccess(String msg, TrainSplitResponseModel responseModel) {
                            if (context == null || context.isFinishing()) {
                                return;
                            }
                            StopLoading();
                            // An empty detail response only stops the loader; no page opens.
                            if (responseModel == null || responseModel.getData() == null || CommonUtils.isEmptyOrNull(responseModel.getData().getSplitTicketData())) {
                                return;
                            }
                            TrainPalSplitStopInfoRequestModel requestModel=new TrainPalSplitStopInfoRequestModel();
                            TrainPalSplitStopInfoRequestDataModel stopInfoRequestDataModel = new TrainPalSplitStopInfoRequestDataModel();
                            stopInfoRequestDataModel.setListID(model.listID);
                            stopInfoRequestDataModel.setSplitSearchID(listSplitResponseModel.getData().getSplitSearchID());
                            stopInfoRequestDataModel.setSolutionID(model.getSolutionModel().getSolutionID());
                            // Takes the cache ID from the first split ticket entry only.
                            stopInfoRequestDataModel.setSolutionCacheID(((TrainSplitTicketDataModel) responseModel.getData().getSplitTicketData().get(0)).getSolutionCacheID());
                            stopInfoRequestDataModel.setJourneyType("OUT");
                            stopInfoRequestDataModel.setNeedLive(true);
                            requestModel.setData(stopInfoRequestDataModel);

                            TPLocalLiveTrackerParamModel liveTrackerParam = new TPLocalLiveTrackerParamModel();
                            liveTrackerParam.setEnterType(5);
                            liveTrackerParam.setDataType(1);
                            liveTrackerParam.setTrainText(TPI18nUtil.getString(R.string.key_train_xliff_to_joiner_1s_2s, model.getOrigin(), model.getDestination()));
                            liveTrackerParam.setDurationText(CommonUtils.getSymbolConcatString(", ",  model.getDuration(),model.getChangeInfo()));
                            liveTrackerParam.setTrainPalSplitStopInfoRequestModel(requestModel);
                            RouterHelper.gotoLiveTracker(liveTrackerParam);
                        }

                        @Override
                        public void onFail(int errorCode, String error) {
                            if (context == null || context.isFinishing()) {
                                return;
                            }
                            StopLoading();
                        }
                    });
                } else {
                    TrainPalSearchDetailRequestModel requestModel = new TrainPalSearchDetailRequestModel();
                    TrainPalSearchDetailRequestDataModel requestDataModel=new TrainPalSearchDetailRequestDataModel();
                    requestDataModel.setOutwardJourneyID(model.getID());
                    requestDataModel.setListID(model.listID);
                    requestDataModel.setNeedLive(true);
                    requestModel.setData(requestDataModel);
                    TPLocalLiveTrackerParamModel liveTrackerParam = new TPLocalLiveTrackerParamModel();
                    liveTrackerParam.setEnterType(3);
                    liveTrackerParam.setDataType(1);
                    liveTrackerParam.setSearchDetailRequestModel(requestModel);
                    RouterHelper.gotoLiveTracker(liveTrackerParam);
                }
            }
        });
    }

    /**
     * Flag 2 builds the earlier-trains header tagged "HEAD", and flag 3 the later-trains footer
     * tagged "FOOT" with a 10 dp bottom margin. Any other flag returns the inflated view with no
     * text or click action.
     */
    private View getHeaderOrFooterView(int flag) {
        View view = View.inflate(mContext, R.layout.uk_list_layout_head_foot, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        View v_top=view.findViewById(R.id.v_top);
        View v_bottom=view.findViewById(R.id.v_bottom);
        if (2 == flag) {
            v_top.setVisibility(View.VISIBLE);
            v_bottom.setVisibility(View.VISIBLE);
            view.setTag("HEAD");
            tv_content.setText(TPI18nUtil.getString(R.string.key_train_earlier_train));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPrevious();
                }
            });
        } else if (3 == flag) {
            v_top.setVisibility(View.GONE);
            v_bottom.setVisibility(View.VISIBLE);
            ViewUtils.setMargins(v_bottom, 0, 0, 0, DisplayUtils.dp2px(mContext,10));
            view.setTag("FOOT");
            tv_content.setText(TPI18nUtil.getString(R.string.key_train_later_train_hint));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNext();
                }
            });
        }
        return view;
    }


    /**
     * Pages earlier from the first direct row. Arrive-by is set one minute before its arrival and
     * depart-by is cleared. Example: a first row leaving 08:00 and arriving 09:30 sends arrive-by
     * 09:29 and a page-round depart time of 07:59. Any exception drops the request silently.
     */
    private void onPrevious() {
        ServiceInfoUtil.pushActionControl("TPTrainListFragment", "headView");
        if (sourceTrainList != null && sourceTrainList.size() > 0) {
            try {
                String arriveDate = sourceTrainList.get(0).getArrivalDate();
                String departDate = sourceTrainList.get(0).getDepartureDate();
                if (!StringUtil.emptyOrNull(departDate)) {
                    // 60 * 1000 ms is one minute.
                    String arriveBy = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(arriveDate) - 60 * 1000);
                    String departureTime = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(departDate) - 60 * 1000);
                    searchListRequestDataModel.setOutwardArriveBy(arriveBy);
                    searchListRequestDataModel.setOutwardDepartBy(null);
                    searchListRequestDataModel.setOutwardDepartureDate(generalDate);
                    searchListRequestDataModel.setTransactionId(PreferencesUtils.getString(mContext, "TransactionId"));

                    TrainPageRoundModel pageRoundModel=new TrainPageRoundModel();

                    pageRoundModel.setOutPageUp(true);
                    pageRoundModel.setRoundType("1");
                    pageRoundModel.setOutArriveTime(arriveBy);
                    pageRoundModel.setOutDepartTime(departureTime);
                    searchListRequestDataModel.setPageRound(pageRoundModel);
                    searchListResquestModel.setData(searchListRequestDataModel);
                    // Set before requestTrainList so the result trace and checkGroupSave see the
                    // paged type.
                    search_type=SEARCH_HEAD;
                    requestTrainList();
                    UKTraceHelper.sendListOutBasicTrace(PageID,search_type, searchListRequestDataModel);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Pages later from the last direct row. Depart-by is set one minute after its departure and
     * arrive-by is cleared. Example: a last row leaving 21:15 sends depart-by 21:16. Split rows
     * are not used because only sourceTrainList is read.
     */
    private void onNext() {
        ServiceInfoUtil.pushActionControl("TPTrainListFragment", "footView");
        if (sourceTrainList != null && sourceTrainList.size() > 0) {
            try {
                String arriveDate = sourceTrainList.get(sourceTrainList.size() - 1).getArrivalDate();
                String departDate = sourceTrainList.get(sourceTrainList.size() - 1).getDepartureDate();
                if (!StringUtil.emptyOrNull(departDate)) {
                    String arriveTime = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(arriveDate) + 60 * 1000);
                    String departTime = MyDateUtils.getDateByMills(MyDateUtils.getMillsByDateStr(departDate) + 60 * 1000);
                    searchListRequestDataModel.setOutwardDepartBy(departTime);
                    searchListRequestDataModel.setOutwardArriveBy(null);
                    searchListRequestDataModel.setOutwardDepartureDate(generalDate);
                    searchListRequestDataModel.setTransactionId(PreferencesUtils.getString(mContext, "TransactionId"));

                    TrainPageRoundModel pageRoundModel=new TrainPageRoundModel();

                    pageRoundModel.setOutPageUp(false);
                    pageRoundModel.setRoundType("1");
                    pageRoundModel.setOutArriveTime(arriveTime);
                    pageRoundModel.setOutDepartTime(departTime);
                    searchListRequestDataModel.setPageRound(pageRoundModel);
                    searchListResquestModel.setData(searchListRequestDataModel);
                    search_type=SEARCH_FOOT;
                    requestTrainList();
                    UKTraceHelper.sendListOutBasicTrace(PageID,search_type, searchListRequestDataModel);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Minimum total price over enabled rows with a non-empty price string, and 0 when the list is
     * empty or no row qualifies. Example: enabled 24.0, disabled 12.0, enabled 19.5 give 19.5.
     */
    private double getCheapestPrice(List<TrainPalJourneysModel> trainItemModels) {
        List<Double> allPrices = new ArrayList<>();
        allPrices.clear();
        if(CommonUtils.isEmptyOrNull(trainItemModels)){
            return 0;
        }
        for (int i = 0; i < trainItemModels.size(); i++) {
            TrainPalJourneysModel trainItemModel = trainItemModels.get(i);
            if (trainItemModel == null) {
                continue;
            }
            if (!StringUtil.emptyOrNull(trainItemModel.getTotalPrice()) && trainItemModel.isEnabled()) {
                allPrices.add(Double.parseDouble(trainItemModel.getTotalPrice()));
            }
        }
        double max =0;
        double min =0;
        if (allPrices.size() > 0) {
            max = Collections.max(allPrices);
            min = Collections.min(allPrices);

        }
        return min;
    }

    /**
     * Same minimum as getCheapestPrice, but with containSamePrice true an all-equal set returns 0.
     * Example: [20, 35, 20] gives 20; [20, 20] gives 0 with true and 20 with false.
     */
    private double getSingleOutCheapestPrice(List<TrainPalJourneysModel> trainItemModels, boolean containSamePrice) {
        List<Double> allPrices = new ArrayList<>();
        allPrices.clear();
        if(CommonUtils.isEmptyOrNull(trainItemModels)){
            return 0;
        }
        for (int i = 0; i < trainItemModels.size(); i++) {
            TrainPalJourneysModel trainItemModel = trainItemModels.get(i);
            if (trainItemModel == null) {
                continue;
            }
            if (!StringUtil.emptyOrNull(trainItemModel.getTotalPrice()) && trainItemModel.isEnabled()) {
                allPrices.add(Double.parseDouble(trainItemModel.getTotalPrice()));
            }
        }
        double max =0;
        double min =0;
        if (allPrices.size() > 0) {
            max = Collections.max(allPrices);
            min = Collections.min(allPrices);
            if (containSamePrice) {
                if (max == min) {
                    min = 0;
                }
            }
        }
        return min;
    }

    /**
     * Works on a copy, drops every price above 100000, then takes the minimum, with the same
     * all-equal rule. Example: [45.5, 200030, 60] becomes [45.5, 60] and gives 45.5. A list that
     * is empty after filtering gives 0.
     */
    private double getReturnOutCheapestPrice(List<Double> list, boolean containSamePrice) {
        double min = 0;
        if(list!=null&&list.size()>0){
            List<Double> prices=new ArrayList<>();
            for (Double price : list) {
                prices.add(price);
            }
            List<Double> invalidPriceList=new ArrayList<>();
            for (int j=0;j<prices.size();j++){
                if(prices.get(j)>100000){
                    invalidPriceList.add(prices.get(j));
                }
            }
            if(invalidPriceList.size()>0){
                for (int k=0;k<invalidPriceList.size();k++) {
                    prices.remove(invalidPriceList.get(k));
                }
            }
            if (prices.isEmpty()) {
                return min;
            }
            double max = Collections.max(prices);
            min = Collections.min(prices);
            if (containSamePrice) {
                if (max == min) {
                    min = 0;
                }
            }
        }

        return min;
    }

    /**
     * Shortest departure-to-arrival time over mTrainList in ms, or 0 when the list is empty or
     * every duration is equal. Example: 90 and 75 minutes give 4,500,000 ms.
     */
    private long getShortestDuration() {
        List<Long> durationList = new ArrayList<>();
        if(mTrainList!=null&&mTrainList.size()>0){
            for (int i = 0; i < mTrainList.size(); i++) {
                long duration = DateUtil.getMillDuration(mTrainList.get(i).getDepartureDate(), mTrainList.get(i).getArrivalDate());
                durationList.add(duration);
            }
        }else{
            return 0;
        }

        long min = 0;
        if (durationList.size() > 0) {
            long max = Collections.max(durationList);
            min = Collections.min(durationList);
            if (max == min) {
                min = 0;
            }
        }
        return min;
    }

    /*设置常用卡信息*/
    @SuppressLint("StringFormatInvalid")
    private void setValidRailcards(List<TrainPalJourneysModel> trainList) {
        // Collects distinct garvoria names across all rows, in first-seen order.
        List<String> validRailCards=new ArrayList<>();
        // Distinctness uses List.contains, so names compare by equals and are case-sensitive.
        if(trainList!=null&&trainList.size()>0){
            for (int i=0;i<trainList.size();i++){
                List<String> railcardsList = trainList.get(i).getGarvoRiaList();
                if(railcardsList!=null&&railcardsList.size()>0){
                    for (int j=0;j<railcardsList.size();j++){
                        String card=railcardsList.get(j);
                        if(!validRailCards.contains(card)){
                            validRailCards.add(card);
                        }
                    }
                }
            }
        }
        // No names hides the tip. One name shows it in the single-card text, and several show the
        // generic text; both expand the tip to 40 dp.
        if(validRailCards.size()==0){
            layout_cardTip.setVisibility(View.GONE);
        }else if(validRailCards.size()==1){
            ViewAnimationUtils.expand(layout_cardTip, DisplayUtils.dp2px(mContext,40));
            tv_cardTip.setText(TPI18nUtil.getString(R.string.key_train_xliff_discount_use_hint_1s,validRailCards.get(0)));
        }else{
            ViewAnimationUtils.expand(layout_cardTip, DisplayUtils.dp2px(mContext,40));
            tv_cardTip.setText(TPI18nUtil.getString(R.string.key_train_valid_railcards_discounts_applied));
        }
    }

    //按时间高低分类
    private LinkedHashMap<String, List<TrainPalJourneysModel>> sectionTrainList(List<TrainPalJourneysModel> oldList) {
        // Groups rows by their day title from getUKDate_NoYear, with groups in first-seen order
        // and rows in original order inside each. Example: rows r1..r4 on days A, A, B, A give
        // A:[r1, r2, r4], B:[r3].
        List<TrainPalJourneysModel> cloneList=new ArrayList<>();
        cloneList.addAll(oldList);
        List<String> titleList= getTitleList(cloneList);
        LinkedHashMap sectionTrainListModels = new LinkedHashMap<>();
        for (int i = 0; i < titleList.size(); i++) {
            List<TrainPalJourneysModel> content = new ArrayList<>();
            for (int j = 0; j < cloneList.size(); j++) {
                TrainPalJourneysModel model = cloneList.get(j);
                String title =MyDateUtils.getUKDate_NoYear(model.getDepartureDate());
                if (titleList.get(i).equals(title)) {
                    content.add(model);
                }
            }
            // Every title came from some row, so content is never empty here and the key equals
            // titleList.get(i).
            sectionTrainListModels.put(MyDateUtils.getUKDate_NoYear(content.get(0).getDepartureDate()), content);
        }
        return sectionTrainListModels;
    }

    /**
     * One title per row, then duplicates removed keeping first occurrences.
     */
    private List<String> getTitleList(List<TrainPalJourneysModel> cloneList) {
        List<TrainPalJourneysModel> trainOutList = new ArrayList<>();
        trainOutList.addAll(cloneList);
        List<String> titleList = new ArrayList<>();
        for (int i=0;i<trainOutList.size();i++){
            TrainPalJourneysModel model = trainOutList.get(i);
            titleList.add(MyDateUtils.getUKDate_NoYear(model.getDepartureDate()));
        }
        List<String> cloneTitleList=ListSortUtil.getInstance().removeDuplicateWithOrder(titleList);
        return cloneTitleList;
    }

    //重新genlist
    private List<TrainPalJourneysModel> getNewTrainList(List<TrainPalJourneysModel> oldDataList) {
        // Returns a new list in grouped order and mutates the rows: the first row of each day gets
        // isSpanned true and every row gets its day title. Example: the rows above become [r1*,
        // r2, r4, r3*], where * marks isSpanned.
        if (oldDataList == null || oldDataList.size()==0) {
            return new ArrayList<TrainPalJourneysModel>();
        }
        List<TrainPalJourneysModel> cloneDataList=new ArrayList<>();
        cloneDataList.addAll(oldDataList);
        LinkedHashMap<String, List<TrainPalJourneysModel>> hashMap = sectionTrainList(cloneDataList);
        List<TrainPalJourneysModel> newTrainList = new ArrayList<>();
        for (Map.Entry<String, List<TrainPalJourneysModel>> entry : hashMap.entrySet()) {
            String key = entry.getKey();
            List<TrainPalJourneysModel> value = entry.getValue();
            if(!CommonUtils.isEmptyOrNull(value)){
                for (int i=0;i<value.size();i++){
                    boolean isFirst=i==0?true:false;
                    value.get(i).isSpanned=isFirst;
                    value.get(i).title=key;
                }
            }
            newTrainList.addAll(value);
        }
        return newTrainList;
    }

    /**
     * Parses a TrainPalJourneysModel from the asset titleModel.json with Gson.
     */
    private TrainPalJourneysModel createTitleModel(){
        String s = PubFun.readAssetsTxt(mContext, "titleModel.json");
        Gson gson=new Gson();
        return gson.fromJson(s, TrainPalJourneysModel.class);
    }

    /**
     * Only the initial search can show the GroupSave dialog; paged searches never do. Matching is
     * on the text of each row's garvoria list and stops at the first hit, so the dialog opens at
     * most once per result.
     */
    private void checkGroupSave(List<TrainPalJourneysModel> mTrainList) {
        if (search_type == SEARCH_INIT) {
            for (int i = 0; i < mTrainList.size(); i++) {
                List<String> garvoriaList = mTrainList.get(i).getGarvoRiaList();
                if (garvoriaList != null && garvoriaList.size() > 0) {
                    if (garvoriaList.toString().contains("GroupSave")) {
                        showGroupSaveDialog();
                        return;
                    }
                }
            }
        }
    }

    /**
     * The pool runs hasMTicket off the UI thread on the list passed here, not on whatever the
     * field points to later.
     */
    private void checkMTicket(final List<TrainPalJourneysModel> mTrainList) {
        // scan the tickets off the main thread
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override public void run() {
                hasMTicket(mTrainList);
            }
        });
    }

    /**
     * Stops at the first row with a ticket offering "MTICKET" or "ETICKET", and only while the
     * stored shown-flag is false. The dialog work is posted to the UI thread and the scan returns.
     */
    private void hasMTicket(List<TrainPalJourneysModel> mTrainList) {
        if (CommonUtils.isEmptyOrNull(mTrainList)) return;
        for (int i = 0; i < mTrainList.size(); i++) {
            TrainPalJourneysModel journeysModel = mTrainList.get(i);
            for (int j = 0; j < journeysModel.getTickets().size(); j++) {
                List<String> ticketingOptionList =journeysModel.getTickets().get(j).getTicketingOptionList();
                if (!CommonUtils.isEmptyOrNull(ticketingOptionList) && (ticketingOptionList.contains(
                    "MTICKET") || ticketingOptionList.contains("ETICKET")) && !LocalStoreUtils.getIsShowMTicketDialog()) {
                    // Reads the field once into a local because onDetach can null it from the main
                    // thread while this runs.
                    Activity activity = context;
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            // Re-checked on the UI thread: the response may have changed and the
                            // fragment may have been removed since the scan. The flag is stored
                            // just before showing, so the dialog appears once.
                            if (trainPalSearchResponseModel!=null&&trainPalSearchResponseModel.getData()!=null) {
                                List<TrainPalJourneysModel> trainOutList=trainPalSearchResponseModel.getData().getOutwardJourneys();
                                if (!CommonUtils.isEmptyOrNull(trainOutList)&&isAdded()) {
                                    LocalStoreUtils.setIsShowMTicketDialog(true);
                                    String destinationName = trainOutList.get(0).getDestination();
                                    showMTicketDialog(destinationName);
                                }
                            }
                        }
                    });
                    return;
                }
            }
        }
    }

    /**
     * Shows a picture dialog naming the first outward journey's destination; the button logs and
     * dismisses it.
     */
    private void showMTicketDialog(String destinationName) {
        ServiceInfoUtil.pushActionControl("TPTrainListFragment", "showMTicketDialog", "show");
        String content =TPI18nUtil.getString(R.string.key_train_xliff_m_ticket_1s, destinationName);
        String btn_text_got =TPI18nUtil.getString(R.string.key_train_btn_ok_got);
        CustomerDialog customerDialog = new CustomerDialog(context);
        customerDialog.AlertCommonPictureDialog(R.drawable.icon_mticket_top, R.drawable.icon_mticket_pic,  content, btn_text_got, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceInfoUtil.pushActionControl("TPTrainListFragment", "showMTicketDialog", "btn_got_it");
                customerDialog.dismiss();
            }
        });
    }


    /** 获取split数据后将 原始数据 和 split的列表数据源 合成新的列表 */
    private void getAllTrainList(TPListSplitResponseModel responseModel) {

        // Merges one split poll into allTrainList. New same-train and transfer rows are appended,
        // rows replaced by newer solutions are dropped, and for returns only the cheapest split
        // per direct journey is kept. The list is then regrouped by day and sorted, and the
        // adapter refreshed.
        List<TPListSplitModel> splitList = responseModel.getData().getSolutionList();

        List<TrainPalJourneysModel> sameTrainList = getSplitJourneys(splitList, "SameTrain");
        List<TrainPalJourneysModel> transferList = getSplitJourneys(splitList, "TransferTrain");

        allTrainList.addAll(sameTrainList);
        allTrainList.addAll(transferList);
        // All returned solutions are passed in; any row whose solution ID equals one of their old
        // solution IDs is removed.
        allTrainList = getRemoveRepetitionTrainList(allTrainList, getSplitJourneys(splitList, ""));

        if (single_or_return == 1) {
            allTrainList = getBestSplitTrainList(allTrainList);
        }

        // Regrouping sets isSpanned and title on each row; the sort that follows keeps those flags
        // on the objects.
        allTrainList = getNewTrainList(allTrainList);

        Collections.sort(allTrainList, new TrainSplitListJourneyComparator("ASC"));

        updateChangeData();
    }

    /**
     * Order matters. updateAdapter sets fresh list data (return prices come from allTrainList),
     * notifyCheapest adds the cheapest marker to that data, and replaceData swaps the rows.
     * mTrainList then gets its own copy so click positions index the same order.
     */
    private void updateChangeData() {
        updateAdapter();
        notifyCheapest(allTrainList);
        mTrainListAdapter.replaceData(allTrainList);

        List<TrainPalJourneysModel> list = new ArrayList<>();
        list.addAll(allTrainList);
        mTrainList = list;
    }

    /**
     * For each direct journey ID, gathers the price models of split rows with that ID, sorts them
     * with TrainTicketsPriceComparator and keeps the first. The outward rows of all the others are
     * removed. Example: three split rows for one ID give three models, and after sorting two of
     * them are removed.
     */
    private List<TrainPalJourneysModel> getBestSplitTrainList(List<TrainPalJourneysModel> recyclerList) {
        // refreshes showingModels
        getOutwardPrices();
        List<MyTicketInfoModel> myTicketInfoModelList = this.showingModels;

        Map<String, List<TrainPalJourneysModel>> removeFormerList = new LinkedHashMap<>();

        List<String> sourceIDList = getSourceIDList();
        for (int i = 0; i < sourceIDList.size(); i++) {
            String sourceID = sourceIDList.get(i);
            List<MyTicketInfoModel> chooseTicketList = new ArrayList<>();
            for (int j = 0; j < myTicketInfoModelList.size(); j++) {
                MyTicketInfoModel infoModel = myTicketInfoModelList.get(j);
                TrainPalJourneysModel journeysModel = infoModel.getOutward();
                if (journeysModel.getSolutionModel() != null && sourceID.equalsIgnoreCase(journeysModel.getID())) {
                    chooseTicketList.add(infoModel);
                }
            }
            Collections.sort(chooseTicketList, new TrainTicketsPriceComparator());
            if (!CommonUtils.isEmptyOrNull(chooseTicketList)) {
                chooseTicketList.remove(0);
            }
            List<TrainPalJourneysModel> removeFirstJourneyList = new ArrayList<>();
            for (int j = 0; j < chooseTicketList.size(); j++) {
                MyTicketInfoModel infoModel = chooseTicketList.get(j);
                removeFirstJourneyList.add(infoModel.getOutward());
            }

            removeFormerList.put(sourceID, removeFirstJourneyList);
        }

        List<TrainPalJourneysModel> removeList = new ArrayList<>();
        for (String key : removeFormerList.keySet()) {
            removeList.addAll(removeFormerList.get(key));
        }

        List<TrainPalJourneysModel> finalList = new ArrayList<>();
        finalList.addAll(recyclerList);

        // Each listed row is removed once by equals; later passes of the outer loop find nothing
        // left to remove.
        for (int i = 0; i < finalList.size(); i++) {
            for (int j = 0; j < removeList.size(); j++) {
                TrainPalJourneysModel temp = removeList.get(j);
                if (finalList.contains(temp)) {
                    finalList.remove(temp);
                }
            }
        }

        return finalList;
    }

    /**
     * IDs of the direct rows in server order, duplicates kept.
     */
    private List<String> getSourceIDList() {
        List<String> sourceIDList = new ArrayList<>();
        for (int i = 0; i < sourceTrainList.size(); i++) {
            sourceIDList.add(sourceTrainList.get(i).getID());
        }
        return sourceIDList;
    }

    /**
     * True only for solution change types "SameTrain" or "TransferTrain", ignoring case. Rows with
     * no solution or another change type are handled as direct rows.
     */
    private boolean isSplit(TrainPalJourneysModel model) {

        TrainSplitSolutionModel solutionModel = model.getSolutionModel();
        boolean isSameStorm = solutionModel != null && "SameTrain".equalsIgnoreCase(solutionModel.getChangeType());
        boolean isTransferTrain = solutionModel != null && "TransferTrain".equalsIgnoreCase(solutionModel.getChangeType());

        return isSameStorm || isTransferTrain;
    }

    /**
     * Mutates and returns originList. For each new solution, every row whose solution ID equals
     * its old solution ID is removed, and j-- keeps the index on the element that slid into the
     * gap. Example: old ID s7 against rows with IDs [s3, s7, s9] leaves [s3, s9].
     */
    private List<TrainPalJourneysModel> getRemoveRepetitionTrainList(List<TrainPalJourneysModel> originList, List<TrainPalJourneysModel> availableList) {

        if (!CommonUtils.isEmptyOrNull(availableList)) {
            for (int i = 0; i < availableList.size(); i++) {
                TrainPalJourneysModel model = availableList.get(i);
                TrainSplitSolutionModel solutionModel = model.getSolutionModel();
                String oldSolutionID = CommonUtils.getNotNullString(solutionModel.getOldSolutionID());

                for (int j = 0; j < originList.size(); j++) {
                    TrainPalJourneysModel originModel = originList.get(j);
                    TrainSplitSolutionModel originSolutionModel = originModel.getSolutionModel();

                    if (originSolutionModel != null
                            && oldSolutionID.equalsIgnoreCase(CommonUtils.getNotNullString(originSolutionModel.getSolutionID()))) {
                        originList.remove(originModel);
                        j--;
                    }
                }

            }
        }

        return originList;
    }

    /**
     * An empty type returns every non-null solution as a row. "SameTrain" or "TransferTrain"
     * filter by change type ignoring case, and any other type returns an empty list. Each call
     * runs jointJourneyModel, so the journey objects are rewritten on every call.
     */
    private List<TrainPalJourneysModel> getSplitJourneys(List<TPListSplitModel> splitList, String type) {
        splitList = CommonUtils.getNotNullList(splitList);

        List<TrainPalJourneysModel> allTrainList = new ArrayList<>();
        List<TrainPalJourneysModel> sameTrainList = new ArrayList<>();
        List<TrainPalJourneysModel> transferTrainList = new ArrayList<>();

        for (int i = 0; i < splitList.size(); i++) {
            TPListSplitModel splitModel = splitList.get(i);
            if (splitModel != null) {
                TrainPalJourneysModel journeysModel = jointJourneyModel(splitModel, splitModel.getOutwardJourney());
                String changeType = CommonUtils.getNotNullString(splitModel.getChangeType());
                if (CommonUtils.isEmptyOrNull(type)) {
                    allTrainList.add(journeysModel);
                } else {
                    if ("SameTrain".toUpperCase().equalsIgnoreCase(changeType.toUpperCase())) {
                        sameTrainList.add(journeysModel);
                    }
                    if ("TransferTrain".toUpperCase().equalsIgnoreCase(changeType.toUpperCase())) {
                        transferTrainList.add(journeysModel);
                    }
                }
            }
        }
        if (CommonUtils.isEmptyOrNull(type)) {
            return allTrainList;
        }
        if ("SameTrain".equalsIgnoreCase(type)) {
            return sameTrainList;
        }
        if ("TransferTrain".equalsIgnoreCase(type)) {
            return transferTrainList;
        }
        return new ArrayList<>();
    }


    /**
     * Copies the split fields into a new solution model and attaches it to the solution's outward
     * journey object. The origin IDs come from the product IDs of the outward and inward journeys.
     * The journey is enabled, given the split total as its price and, for return searches, a
     * single ticket read from ticketModel.json.
     */
    private TrainPalJourneysModel jointJourneyModel(TPListSplitModel splitModel, TrainPalJourneysModel originModel) {
        TrainSplitSolutionModel solutionModel = new TrainSplitSolutionModel();
        solutionModel.setAdult(splitModel.getAdult());
        solutionModel.setChild(splitModel.getChild());
        solutionModel.setChangeType(splitModel.getChangeType());
        solutionModel.setSolutionID(splitModel.getSolutionID());
        solutionModel.setOldSolutionID(splitModel.getOldSolutionID());
        solutionModel.setSolutionType(splitModel.getSolutionType());
        solutionModel.setReturnType(splitModel.getReturnType());
        solutionModel.setTotalPrice(splitModel.getTotalPrice());
        solutionModel.setOriginTotalPrice(splitModel.getOriginTotalPrice());
        solutionModel.setCanShowMultSegmentResult(splitModel.isCanShowMultSegmentResult());
        solutionModel.setSplitTicketFee(splitModel.getSplitTicketFee());
        solutionModel.setSolutionSegmentType(splitModel.getSolutionSegmentType());
        if (splitModel.getOutwardJourney() != null) {
            solutionModel.setOriginOutwardJourneyID(splitModel.getOutwardJourney().getProductID());
        }
        if (splitModel.getInwardJourney() != null) {
            solutionModel.setOriginInwardJourneyID(splitModel.getInwardJourney().getProductID());
        }

        originModel.setEnabled(true);
        // String concatenation uses Double.toString, so 23 becomes "23.0" and 23.5 becomes "23.5";
        // other code parses it back.
        originModel.setTotalPrice("" + splitModel.getTotalPrice());
        originModel.setSolutionModel(solutionModel);

        if (1 == single_or_return) {
            List<TrainPalTicketsModel> list = new ArrayList<>();
            list.add(createTicketModel());
            originModel.setTickets(list);
        }

        return originModel;
    }

    /**
     * Parses a TrainPalTicketsModel from the asset ticketModel.json with Gson.
     */
    private TrainPalTicketsModel createTicketModel() {
        String s = CommonUtils.readAssetsTxt(mContext, "ticketModel.json");
        Gson gson = new Gson();
        return gson.fromJson(s, TrainPalTicketsModel.class);
    }


    /**
     * Returns one price per allTrainList row, in order, and rebuilds showingModels. Split rows use
     * their own total. Direct rows combine their cheapest outward fare with the cheapest inward
     * fare of the same class and keep whichever class, standard or first, is lower.
     */
    private List<Double> getOutwardPrices() {
        showingModels = new ArrayList<>();
        TrainTicketsPriceComparator comparator2 = new TrainTicketsPriceComparator();
        TrainTicketsPrice2Comparator comparator21 = new TrainTicketsPrice2Comparator();
        List<TrainPalJourneysModel> outList = allTrainList;
        List<TrainPalJourneysModel> inList = trainPalSearchResponseModel.getData().getInwardJourneys();

        /*区分首等和二等最低价的列表*/
        List<MyTicketInfoModel> first_list = new ArrayList<>();
        List<MyTicketInfoModel> standard_list = new ArrayList<>();
        List<Double> totalPrices = new ArrayList<>();
        // Every branch adds exactly one totalPrices entry per row, so indexes match allTrainList;
        // showingModels gets an entry only when a class list is non-empty.
        for (int i = 0; i < outList.size(); i++) {
            TrainPalJourneysModel outwardJourneyModel = outList.get(i);
            // Direct row. Its tickets are split into STANDARD and FIRST lists, and a class with no
            // tickets keeps the 100000 placeholder as its cheapest price.
            if (outwardJourneyModel.getSolutionModel() == null) {
                List<TrainPalTicketsModel> total_ticket_list = outwardJourneyModel.getTickets();
                /*分一等票和二等票*/
                List<TrainPalTicketsModel> outward_standard_ticket_list = getOutwardFareClassTickets(total_ticket_list, "STANDARD");
                List<TrainPalTicketsModel> outward_first_ticket_list = getOutwardFareClassTickets(total_ticket_list, "FIRST");

            /*获取去程二等票的最小值*/
                double outward_standard_price = 1000 * 100;
                // The sort reorders the filtered list, and its first ticket after
                // TrainTicketsPrice2Comparator gives the cheapest outward standard price.
                if (outward_standard_ticket_list != null && outward_standard_ticket_list.size() > 0) {
                    Collections.sort(outward_standard_ticket_list, comparator21);
                    outward_standard_price = outward_standard_ticket_list.get(0).getPrice();
                }
                //获取去程一等票的最小值
                double outward_first_price = 1000 * 100;
                if (outward_first_ticket_list != null && outward_first_ticket_list.size() > 0) {
                    Collections.sort(outward_first_ticket_list, comparator21);
                    outward_first_price = outward_first_ticket_list.get(0).getPrice();
                }
                //获取所有返程一等票的最小值，和二等票的最小值
                double inward_first_price = getInwardAllPageMinPrice("FIRST");
                double inward_standard_price = getInwardAllPageMinPrice("STANDARD");

                List<Double> outward_standard_price_list = new ArrayList<>();
                List<Double> outward_first_price_list = new ArrayList<>();
                double outward_price_low = 1000 * 100;
                double inward_price_low = 1000 * 100;
                //获取去程二等 票种类
                List<MyTicketInfoModel> standard_price_model_list = new ArrayList<>();
                //delete R delete
                List<TrainPalTicketsModel> outward_standard_ticket_list_r_copy = new ArrayList<>();
                // Snapshot, so tickets with fare source "R" can be removed from the live list
                // while iterating the copy.
                for (int a = 0; a < outward_standard_ticket_list.size(); a++) {
                    outward_standard_ticket_list_r_copy.add(outward_standard_ticket_list.get(a));
                }

                // Drops every fare-source "R" ticket; the next loop adds back those that pair with
                // some inward ticket.
                for (int b = 0; b < outward_standard_ticket_list_r_copy.size(); b++) {
                    if (outward_standard_ticket_list_r_copy.get(b).getFareSrc().equalsIgnoreCase("R")) {
                        outward_standard_ticket_list.remove(outward_standard_ticket_list_r_copy.get(b));
                    }
                }

                //show r tick
                for (int index1 = 0; index1 < outward_standard_ticket_list_r_copy.size(); index1++) {
                    // An "R" ticket is re-added once for every inward journey that holds a ticket
                    // pairing with it under TicketHelper.isRoundTripTicket; the break only leaves
                    // the current journey's ticket loop.
                    for (int index2 = 0; index2 < inList.size(); index2++) {
                        List<TrainPalTicketsModel> inward_ticket_list = inList.get(index2).getTickets();
                        for (int index3 = 0; index3 < inward_ticket_list.size(); index3++) {
                            if (TicketHelper.isRoundTripTicket(inward_ticket_list.get(index3), outward_standard_ticket_list_r_copy.get(index1))) {
                                outward_standard_ticket_list.add(outward_standard_ticket_list_r_copy.get(index1));
                                break;
                            }
                        }
                    }
                }

                // A fare-source "R" ticket is priced by itself. Every other ticket gets the
                // cheapest outward plus cheapest inward of this class, rounded by
                // PubFun.doubleWei, so all non-"R" entries share one price. Example: outward
                // standard [10.00, 12.50] with inward standard minimum 9.00 gives 19.00 for both
                // entries.
                for (int j = 0; j < outward_standard_ticket_list.size(); j++) {
                    TrainPalTicketsModel outward_standard_price_model = outward_standard_ticket_list.get(j);
                    /* 将MyTicketInfoModel 用于 outward 去程，inward返程组合 */
                    MyTicketInfoModel outward_ticketInfoModel = new MyTicketInfoModel();
                    if ("R".equalsIgnoreCase(outward_standard_price_model.getFareSrc())) { //r tick
                        outward_price_low = outward_standard_price_model.getPrice();
                    } else {
                        outward_price_low = PubFun.doubleWei(outward_standard_price + inward_standard_price);//去程价格最低组
                    }
                    outward_standard_price_list.add(outward_price_low);

                    outward_ticketInfoModel.setName(outward_standard_price_model.getTicketName());
                    outward_ticketInfoModel.setPrice(outward_price_low);
                    outward_ticketInfoModel.setTicketingOptionList(outward_standard_price_model.getTicketingOptionList());
                    outward_ticketInfoModel.setOutward(outwardJourneyModel);
                    standard_price_model_list.add(outward_ticketInfoModel);
                }
                //获取去程 一等 票种类

                //delete R fast
                List<TrainPalTicketsModel> outward_first_ticket_list_r_copy = new ArrayList<>();
                for (int a = 0; a < outward_first_ticket_list.size(); a++) {
                    outward_first_ticket_list_r_copy.add(outward_first_ticket_list.get(a));
                }

                for (int b = 0; b < outward_first_ticket_list_r_copy.size(); b++) {
                    if (outward_first_ticket_list_r_copy.get(b).getFareSrc().equalsIgnoreCase("R")) {
                        outward_first_ticket_list.remove(outward_first_ticket_list_r_copy.get(b));
                    }
                }

                // Same re-add rule as the standard list, applied to first-class "R" tickets.
                for (int index1 = 0; index1 < outward_first_ticket_list_r_copy.size(); index1++) {
                    for (int index2 = 0; index2 < inList.size(); index2++) {
                        List<TrainPalTicketsModel> inward_ticket_list = inList.get(index2).getTickets();
                        for (int index3 = 0; index3 < inward_ticket_list.size(); index3++) {
                            if (TicketHelper.isRoundTripTicket(inward_ticket_list.get(index3), outward_first_ticket_list_r_copy.get(index1))) {
                                outward_first_ticket_list.add(outward_first_ticket_list_r_copy.get(index1));
                                break;
                            }
                        }
                    }
                }

                List<MyTicketInfoModel> first_price_model_list = new ArrayList<>();
                // First-class pricing mirrors standard: an "R" ticket uses its own price, and
                // others use the cheapest outward plus cheapest inward first fare.
                for (int j = 0; j < outward_first_ticket_list.size(); j++) {
                    TrainPalTicketsModel outward_first_price_model = outward_first_ticket_list.get(j);
                    MyTicketInfoModel outward_ticketInfoModel = new MyTicketInfoModel();
                    if ("R".equalsIgnoreCase(outward_first_price_model.getFareSrc())) {
                        inward_price_low = outward_first_price_model.getPrice();
                    } else {
                        inward_price_low = PubFun.doubleWei(outward_first_price + inward_first_price);//去程价格最低组
                    }
                    outward_first_price_list.add(inward_price_low);
                    outward_ticketInfoModel.setName(outward_first_price_model.getTicketName());
                    outward_ticketInfoModel.setPrice(inward_price_low);
                    outward_ticketInfoModel.setTicketingOptionList(outward_first_price_model.getTicketingOptionList());
                    outward_ticketInfoModel.setOutward(outwardJourneyModel);
                    first_price_model_list.add(outward_ticketInfoModel);
                }

                // With no entries a class stays at 100000; otherwise its first model after sorting
                // with TrainTicketsPriceComparator gives its price.
                double standard_minPrice = 1000 * 100;
                if (standard_price_model_list.size() > 0) {
                    Collections.sort(standard_price_model_list, comparator2);
                    standard_minPrice = standard_price_model_list.get(0).getPrice();
                }
                double first_minPrice = 1000 * 100;
                if (first_price_model_list.size() > 0) {
                    Double min = Collections.min(outward_first_price_list);
                    Collections.sort(first_price_model_list, comparator2);
                    first_minPrice = first_price_model_list.get(0).getPrice();
                }
                //区分二等，一等
                double minPrice;
                // Standard wins ties. Example: standard 19.00 against first 58.00 stores 19.00 and
                // the standard model.
                if (standard_minPrice <= first_minPrice) {
                    minPrice = standard_minPrice;
                    if (standard_price_model_list.size() > 0) {
                        showingModels.add(standard_price_model_list.get(0));
                    }
                } else {
                    minPrice = first_minPrice;
                    if (first_price_model_list.size() > 0) {
                        showingModels.add(first_price_model_list.get(0));
                    }
                }
                totalPrices.add(minPrice);
            } else {
                // Split rows use their total price string under a fixed "solutionName" model with
                // a single "TOD" option; an unparsable total throws here.
                MyTicketInfoModel model = new MyTicketInfoModel();
                model.setName("solutionName");
                model.setPrice(Double.parseDouble(outwardJourneyModel.getTotalPrice()));
                List<String> stringList = new ArrayList<>();
                stringList.add("TOD");
                model.setTicketingOptionList(stringList);
                model.setOutward(outwardJourneyModel);
                showingModels.add(model);
                totalPrices.add(Double.parseDouble(outwardJourneyModel.getTotalPrice()));
            }
        }
        return totalPrices;

    }

    /**
     * Despite the name this filters any ticket list; it keeps tickets whose fare class equals
     * fareClass ignoring case, and a null or empty list gives an empty result.
     */
    private List<TrainPalTicketsModel> getOutwardFareClassTickets(List<TrainPalTicketsModel> ticketsList, String fareClass) {

        List<TrainPalTicketsModel> outward_singular_standard_ticket_list = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(ticketsList)) {
            for (int i = 0; i < ticketsList.size(); i++) {
                TrainPalTicketsModel ticketsModel = ticketsList.get(i);
                if (fareClass.equalsIgnoreCase(ticketsModel.getFareClass())) {
                    outward_singular_standard_ticket_list.add(ticketsModel);
                }
            }
        }
        return outward_singular_standard_ticket_list;
    }

    /**
     * Takes each inward journey's cheapest ticket of the class (100000 when it has none), then the
     * smallest of those. Example: journey A standard [15, 11] and journey B with none give [11,
     * 100000], so 11. No inward journeys give 100000.
     */
    private double getInwardAllPageMinPrice(String fareClass) {
        List<Double> all_inward_min_price_list = new ArrayList<>();
        List<TrainPalJourneysModel> inList = trainPalSearchResponseModel.getData().getInwardJourneys();
        if (inList != null && inList.size() > 0) {
            for (int i = 0; i < inList.size(); i++) {
                List<Double> single_inward_price_list = new ArrayList<>();
                List<TrainPalTicketsModel> outward_total_ticket_list = inList.get(i).getTickets();
                if (outward_total_ticket_list != null && outward_total_ticket_list.size() > 0) {
                    for (int j = 0; j < outward_total_ticket_list.size(); j++) {
                        TrainPalTicketsModel o_ticketModel = outward_total_ticket_list.get(j);
                        if (fareClass.equalsIgnoreCase(o_ticketModel.getFareClass())) {
                            single_inward_price_list.add(o_ticketModel.getPrice());
                        }
                    }
                }
                //一页中二等/（一等）最低价
                double single_inward_price = 100 * 1000;
                if (single_inward_price_list.size() > 0) {
                    single_inward_price = Collections.min(single_inward_price_list);
                }
                all_inward_min_price_list.add(single_inward_price);
            }
        }
        //返程二等/（一等）的最低价
        double all_inward_min_price = 100 * 1000;
        if (all_inward_min_price_list.size() > 0) {
            all_inward_min_price = Collections.min(all_inward_min_price_list);
        }
        return all_inward_min_price;
    }

    //返程二等/（一等）的最低价
    private List<MyTicketInfoModel> getInwardPrices(TrainPalJourneysModel outwardJourneyModel) {
        List<Double> totalPrices = new ArrayList<>();
        List<MyTicketInfoModel> showingIn_models = new ArrayList<>();
        TrainTicketsPriceComparator comparator2 = new TrainTicketsPriceComparator();
        TrainTicketsPrice2Comparator comparator21 = new TrainTicketsPrice2Comparator();
        List<TrainPalTicketsModel> oneTime_ticket_list = outwardJourneyModel.getTickets();


        List<TrainPalJourneysModel> inList = sourceInwardTrainList;

        /*区分首等和二等最低价的列表*/
        List<Double> standard_list = new ArrayList<>();
        List<Double> first_list = new ArrayList<>();
        if (inList != null && inList.size() > 0) {
            for (int i = 0; i < inList.size(); i++) {
                TrainPalJourneysModel inwardJourneyModel = inList.get(i);
                List<TrainPalTicketsModel> total_ticket_list = inwardJourneyModel.getTickets();
                List<TrainPalTicketsModel> inward_standard_ticket_list = getOutwardFareClassTickets(total_ticket_list, "STANDARD");
                List<TrainPalTicketsModel> inward_first_ticket_list = getOutwardFareClassTickets(total_ticket_list, "FIRST");
                //获取返程二等票的最小值
                double inward_standard_price = 1000 * 100;
                if (inward_standard_ticket_list != null && inward_standard_ticket_list.size() > 0) {
                    Collections.sort(inward_standard_ticket_list, comparator21);
                    inward_standard_price = inward_standard_ticket_list.get(0).getPrice();
                }
                //获取返程一等票的最小值
                double inward_first_price = 1000 * 100;
                if (inward_first_ticket_list != null && inward_first_ticket_list.size() > 0) {
                    Collections.sort(inward_first_ticket_list, comparator21);
                    inward_first_price = inward_first_ticket_list.get(0).getPrice();
                }
                //获取所有去程一等票的最小值，和二等票的最小值
                TrainPalTicketsModel outward_first_price_model = getOutwardMinPrice(oneTime_ticket_list, "FIRST");
                TrainPalTicketsModel outward_standard_price_model = getOutwardMinPrice(oneTime_ticket_list, "STANDARD");
                double outward_price_low = 1000 * 100, inward_price_low = 1000 * 100;

                List<Double> standard_price_list = new ArrayList<>();
                List<Double> first_price_list = new ArrayList<>();
                //获取返程二等票种类
                List<MyTicketInfoModel> standard_price_model_list = new ArrayList<>();
                List<MyTicketInfoModel> first_price_model_list = new ArrayList<>();

                //delete R fast
                List<TrainPalTicketsModel> inward_standard_ticket_list_r_copy = new ArrayList<>();
                // Snapshot so fare-source "R" inward tickets can be removed while iterating.
                for (int a = 0; a < inward_standard_ticket_list.size(); a++) {
                    inward_standard_ticket_list_r_copy.add(inward_standard_ticket_list.get(a));
                }

                for (int b = 0; b < inward_standard_ticket_list_r_copy.size(); b++) {
                    if (inward_standard_ticket_list_r_copy.get(b).getFareSrc().equalsIgnoreCase("R")) {
                        inward_standard_ticket_list.remove(inward_standard_ticket_list_r_copy.get(b));
                    }
                }
                // When an inward "R" ticket pairs with one of the outward row's tickets, that
                // outward ticket is appended to the inward standard list, at most once per inward
                // "R" ticket.
                for (int index1 = 0; index1 < inward_standard_ticket_list_r_copy.size(); index1++) {
                    for (int index2 = 0; index2 < outwardJourneyModel.getTickets().size(); index2++) {
                        if (TicketHelper.isRoundTripTicket(outwardJourneyModel.getTickets().get(index2), inward_standard_ticket_list_r_copy.get(index1))) {
                            inward_standard_ticket_list.add(outwardJourneyModel.getTickets().get(index2));
                            break;
                        }
                    }
                }


                // Example: inward standard minimum 8.50 and cheapest outward standard 11.00 give
                // each non-"R" entry 19.50.
                for (int j = 0; j < inward_standard_ticket_list.size(); j++) {
                    TrainPalTicketsModel inward_standard_price_model = inward_standard_ticket_list.get(j);
                    /*将MyTicketInfoModel适用于 outward去程，inward返程组合*/
                    MyTicketInfoModel inward_ticketInfoModel = new MyTicketInfoModel();
                    if ("R".equalsIgnoreCase(inward_standard_price_model.getFareSrc())) {
                        inward_price_low = inward_standard_price_model.getPrice();
                    } else {
                        inward_price_low = PubFun.doubleWei(inward_standard_price + outward_standard_price_model.getPrice());
                    }
                    standard_price_list.add(inward_price_low);

                    inward_ticketInfoModel.setName(inward_standard_price_model.getTicketName());
                    inward_ticketInfoModel.setPrice(inward_price_low);
                    inward_ticketInfoModel.setTicketingOptionList(inward_standard_price_model.getTicketingOptionList());
                    inward_ticketInfoModel.setOutTicket(outward_standard_price_model);
                    inward_ticketInfoModel.setInTicket(inward_standard_price_model);
                    inward_ticketInfoModel.setOutward(outwardJourneyModel);
                    inward_ticketInfoModel.setInward(inwardJourneyModel);
                    standard_price_model_list.add(inward_ticketInfoModel);
                }

                //获取返程一等票种类

                //delete R fast
                List<TrainPalTicketsModel> inward_first_ticket_list_r_copy = new ArrayList<>();
                // Same snapshot-and-remove step for first-class inward tickets.
                for (int a = 0; a < inward_first_ticket_list.size(); a++) {
                    inward_first_ticket_list_r_copy.add(inward_first_ticket_list.get(a));
                }

                for (int b = 0; b < inward_first_ticket_list_r_copy.size(); b++) {
                    if (inward_first_ticket_list_r_copy.get(b).getFareSrc().equalsIgnoreCase("R")) {
                        inward_first_ticket_list.remove(inward_first_ticket_list_r_copy.get(b));
                    }
                }

                // Outward tickets pairing with a first-class inward "R" ticket are appended here,
                // once per such inward ticket.
                for (int index1 = 0; index1 < inward_first_ticket_list_r_copy.size(); index1++) {
                    for (int index2 = 0; index2 < outwardJourneyModel.getTickets().size(); index2++) {
                        if (TicketHelper.isRoundTripTicket(outwardJourneyModel.getTickets().get(index2), inward_first_ticket_list_r_copy.get(index1))) {
                            inward_first_ticket_list.add(outwardJourneyModel.getTickets().get(index2));
                            break;
                        }
                    }
                }


                for (int j = 0; j < inward_first_ticket_list.size(); j++) {
                    TrainPalTicketsModel inward_first_price_model = inward_first_ticket_list.get(j);
                    /*将MyTicketInfoModel适用于 outward去程，inward返程组合*/
                    MyTicketInfoModel inward_ticketInfoModel = new MyTicketInfoModel();
                    if ("R".equalsIgnoreCase(inward_first_price_model.getFareSrc())) {
                        inward_price_low = inward_first_price_model.getPrice();
                    } else {
                        inward_price_low = PubFun.doubleWei(inward_first_price + outward_first_price_model.getPrice());
                    }
                    first_price_list.add(inward_price_low);

                    inward_ticketInfoModel.setName(inward_first_price_model.getTicketName());
                    inward_ticketInfoModel.setPrice(inward_price_low);
                    inward_ticketInfoModel.setTicketingOptionList(inward_first_price_model.getTicketingOptionList());
                    inward_ticketInfoModel.setOutTicket(outward_first_price_model);
                    inward_ticketInfoModel.setInTicket(inward_first_price_model);
                    inward_ticketInfoModel.setOutward(outwardJourneyModel);
                    inward_ticketInfoModel.setInward(inwardJourneyModel);
                    first_price_model_list.add(inward_ticketInfoModel);
                }

                // Same selection as getOutwardPrices: the placeholder for an empty class, the
                // first model after sorting otherwise, and standard on ties.
                double standard_minPrice = 1000 * 100;
                if (standard_price_model_list.size() > 0) {
                    Collections.sort(standard_price_model_list, comparator2);
                    standard_minPrice = standard_price_model_list.get(0).getPrice();
                }
                double first_minPrice = 1000 * 100;
                if (first_price_model_list.size() > 0) {
                    Collections.sort(first_price_model_list, comparator2);
                    first_minPrice = first_price_model_list.get(0).getPrice();
                }
                //这里取得是最小值
                double minPrice;
                if (standard_minPrice <= first_minPrice) {
                    minPrice = standard_minPrice;
                    if (standard_price_model_list.size() > 0) {
                        showingIn_models.add(standard_price_model_list.get(0));
                    }
                } else {
                    minPrice = first_minPrice;
                    if (first_price_model_list.size() > 0) {
                        showingIn_models.add(first_price_model_list.get(0));
                    }
                }
                totalPrices.add(minPrice);
            }
        }
        return showingIn_models;

    }

    /**
     * Cheapest ticket of the class whose fare source is not "R", after sorting with
     * TrainTicketsPrice2Comparator. With none, it returns a new model whose price is 100000 and
     * whose other fields are unset.
     */
    private TrainPalTicketsModel getOutwardMinPrice(List<TrainPalTicketsModel> oneTime_ticket_list, String fareClass) {
        List<TrainPalTicketsModel> minList = new ArrayList<>();
        for (int j = 0; j < oneTime_ticket_list.size(); j++) {
            TrainPalTicketsModel outward_first_price_model = oneTime_ticket_list.get(j);
            double outward_price_low = outward_first_price_model.getPrice();
            if (fareClass.equalsIgnoreCase(outward_first_price_model.getFareClass())
                    && !outward_first_price_model.getFareSrc().equalsIgnoreCase("R")) {
                minList.add(outward_first_price_model);
            }
        }

        TrainPalTicketsModel one_minPrice = new TrainPalTicketsModel();
        one_minPrice.setPrice(1000 * 100);
        if (minList.size() > 0) {
            Collections.sort(minList, new TrainTicketsPrice2Comparator());
            one_minPrice = minList.get(0);
        }
        return one_minPrice;
    }

    /**
     * Resets to 1 and shows the bar; false starts the ticking animation and true stops it at once.
     */
    private void startProgressProcess(boolean immediatelyStop) {
        progress = 1;
        progressBar.setProgress(progress);
        showProgressBar();
        setProgress(immediatelyStop);
    }

    /**
     * Shared by setProgress and progressTicker; each tick writes it to the bar, then advances it.
     */
    private int progress=1;
    /**
     * Stored on every setProgress call so the next tick reuses the same decision.
     */
    boolean progressDone  =  false;

    /**
     * Steps slow down as progress grows. Starting from 1, it adds 30 every 20 ms to 6001 (200
     * ticks, about 4 s), then 10 every 18 ms to 8501 (250 ticks, about 4.5 s), then 5 every 10 ms
     * to 9501 (200 ticks, about 2 s). There it clamps to 9500 and stops.
     */
    private void setProgress(boolean immediatelyStop) {
        progressDone = immediatelyStop;

        if (!progressDone) {
            if (progress < 6000 ) {
                progress +=30;
                handler.postDelayed(progressTicker, 20);
            } else if (progress >= 6000 && progress < 8500) {
                progress += 10;
                handler.postDelayed(progressTicker, 18);
            } else if (progress >= 8500 && progress < 9500) {
                progress +=5;
                handler.postDelayed(progressTicker, 10);
            } else if (progress >= 9500) {
                progress = 9500;
                stopProgress();
            }
        } else {
            stopProgress();
        }
    }

    /**
     * Sets the bar to 9500 and cancels any pending tick; it does not change progressDone or hide
     * the bar.
     */
    public void stopProgress() {
        if(progressBar != null){
            progressBar.setProgress(9500);
        }
       if(handler != null) {
            handler.removeCallbacks(progressTicker);
        }
    }
    private Handler  handler = new Handler ();
    /**
     * Each tick writes the current value, then schedules the next; an exception, such as a bar
     * gone with its view, ends the chain silently.
     */
    Runnable  progressTicker = new Runnable () {
        @Override
        public void run() {
            try{
                progressBar.setProgress(progress);
                setProgress(progressDone);
            }catch (Exception e){

            }
        }
    };

    /**
     * Logs an analytics "search" event with CoreUtil.getCIClicnetId as item_id, plus the af_search
     * event through ServiceInfoUtil.
     */
    private void addFirebaseSearch() {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", CoreUtil.getCIClicnetId(context));
        bundle.putString("item_name", "SearchList");
        mFirebaseAnalytics.logEvent("search", bundle);
        ServiceInfoUtil.afTrackEvent(context,"af_search");
    }

    /**
     * Shows the skeleton layout place_page_trainlist; showLoading then hides the top bars and
     * starts the ticking bar.
     */
    @Override
    public void onPageLoading(String msg) {
        if (context == null || context.isFinishing()) {
            return;
        }else {
            MultipleStatusViewUtils.showBreathLoading(mMultipleStatusView, R.layout.place_page_trainlist);
            showLoading();
        }
    }

    @Override
    public void onPageLoadSuccess() {
        if (context == null || context.isFinishing()) {
            return;
        }else {
            MultipleStatusViewUtils.showContent(mMultipleStatusView);
        }
    }

    /**
     * Builds an empty view whose retry button finishes the host activity. It hides loading, then
     * posts the empty event and the type 3 search event.
     */
    @Override
    public void onPageLoadEmpty(String msg) {
        if (context == null || context.isFinishing()) {
            return;
        }else {
            LinearLayout view =MultipleStatusViewUtils.createCustomView(R.drawable.icon_empty, msg, TPI18nUtil.getString(R.string.key_train_retry), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
            mMultipleStatusView.showEmpty(view, MultipleStatusViewUtils.getLayoutParams());
            hideLoading();
            sendEmptyOrErrorEvent();
            sendFailEvent();
        }
    }

    /**
     * Same as the empty state, plus a tip looked up from the request's origin and destination
     * station codes; the tip view shows only when that tip is non-empty.
     */
    @Override
    public void onPageLoadError(String msg) {
        if (context == null || context.isFinishing()) {
            return;
        }else {
            final LinearLayout view =MultipleStatusViewUtils.createCustomView(R.drawable.icon_empty, msg, TPI18nUtil.getString(R.string.key_train_retry), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
            TPReminderView reminderView = (TPReminderView) view.findViewById(R.id.reminder_View);
            TrainPalStationModel origin_modle = TrainDBUtil.getStationModelById(searchListRequestDataModel.getOriginStationCode());
            TrainPalStationModel destination_modle = TrainDBUtil.getStationModelById(searchListRequestDataModel.getDestinationStationCode());
            String tip = EuroStarUtils.getEuroStarTip(origin_modle, destination_modle);
            if (!CommonUtils.isEmptyOrNull(tip)) {
                reminderView.setVisibility(View.VISIBLE);
                reminderView.setText(tip);
            } else {
                reminderView.setVisibility(View.GONE);
            }
            mMultipleStatusView.showError(view, MultipleStatusViewUtils.getLayoutParams());
            hideLoading();
            sendEmptyOrErrorEvent();
            sendFailEvent();
        }
    }

    private void sendEmptyOrErrorEvent() {
        EventBus.getDefault().post(new TPTrainListEmptyEvent(true));
    }

    /**
     * mLlTopOutBound stands in for all bound views; when it is null, nothing is hidden.
     */
    private void hideTop() {
        if (mLlTopOutBound != null) {
            mLlTopOutBound.setVisibility(View.GONE);
            layout_cardTip.setVisibility(View.GONE);
            mLlTopDateLayout.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.progressBar) ProgressBar progressBar;

    /**
     * Order matters: hiding the top bars first lets setProgressBarLayoutInPage(false) use the
     * fixed 35 dp margin.
     */
    private void showLoading() {
        hideTop();
        startProgressProcess(false);
        setProgressBarLayoutInPage(false);
    }

    /**
     * Stops the ticker, then hides the bar.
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
     * Places the bar under whatever top views are visible. When the reminder is visible but not
     * yet measured (height 0), it retries after layout with list layout forced to true. Example:
     * card tip and date bar visible, outbound bar and reminder gone give 40 + 35 = 75 dp.
     */
    private void setProgressBarLayoutInPage(boolean isListLayout) {
        if (CommonUtils.isActivityKilled(context)) {
            return;
        }

        if (reminder_view != null && reminder_view.getVisibility() == View.VISIBLE && reminder_view.getHeight() == 0) {
            reminder_view.post(() -> {
                setProgressBarLayoutInPage(true);
            });
        } else {

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
            // The left margin copies the current left, and the first top margin assignment is
            // overwritten by the next statement.
            params.leftMargin = progressBar.getLeft();
            params.topMargin = mTrainRecyclerView.getTop();

            int defTopMargin = DisplayUtils.dp2px(mContext, 35);
            params.topMargin = isListLayout ? ((mLlTopOutBound.getVisibility() == View.VISIBLE ? DisplayUtils.dp2px(mContext, 45) : 0) + (layout_cardTip.getVisibility() == View.VISIBLE ? DisplayUtils.dp2px(mContext, 40) : 0) + (mLlTopDateLayout.getVisibility() == View.VISIBLE ? DisplayUtils.dp2px(mContext, 35) : 0) + (reminder_view.getVisibility() == View.VISIBLE ? reminder_view.getHeight() : 0)) : defTopMargin;

            progressBar.setLayoutParams(params);
        }
    }

    /**
     * Returns null until a search response has been stored.
     */
    public TrainPalSearchListDataModel getTraceSearchResponse() {
        return trainPalSearchResponseModel == null ? null : trainPalSearchResponseModel.getData();
    }

    public TrainPalSearchListRequestDataModel getTraceSearchRequest() {
        return searchListRequestDataModel;
    }

    /**
     * The current search type, which paging sets to SEARCH_HEAD or SEARCH_FOOT.
     */
    public int getSearchType() {
        return search_type;
    }
}
