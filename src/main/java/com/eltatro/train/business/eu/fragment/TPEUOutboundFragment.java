/*
 * Shows the outbound train journeys for a European search in a fragment, and drives each list
 * request from the search model passed in its arguments. A request goes through TPEURequestHelper.
 * On success the response is stored, its journeys are sorted and assembled, and they are shown in
 * a recycler whose header and footer ask for earlier or later trains. Empty, failed or error
 * responses fill a shared empty view that can offer a flight search or the coach tab. Paging and
 * station re-search change the one request data model held in localListModel in place, so each
 * later request carries the bounds, list ID and page round set before it. The fragment also talks
 * to sibling pages over EventBus: it posts TPListDataBackEvent and TPSearchEvent, and it listens
 * for other sources' list results.
 */
package com.eltatro.train.business.eu.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.classic.common.MultipleStatusView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.base.crn.Base.TrainCRNRouter;
import com.eltatro.base.event.TPListAutoJumpEvent;
import com.eltatro.base.event.TPSearchEvent;
import com.eltatro.base.helper.MaterialRefreshHelper;
import com.eltatro.base.model.business.TPListSortModel;
import com.eltatro.base.model.business.TPLocalListTipModel;
import com.eltatro.base.model.business.TPReSearchInfoModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestModel;
import com.eltatro.base.model.callback.PageStatusListener;
import com.eltatro.base.model.common.TPPromptInformationModel;
import com.eltatro.base.model.event.TPListDataBackEvent;
import com.eltatro.base.model.listener.OnTPEUListItemClickListener;
import com.eltatro.base.model.local.TPLocalCashBackInstructionModel;
import com.eltatro.base.model.local.TPLocalRNLiveTrackerModel;
import com.eltatro.base.model.others.TrainPageRoundModel;
import com.eltatro.base.model.train.TPListTipModel;
import com.eltatro.base.model.train.eu.local.TPEULocalCallingPointsModel;
import com.eltatro.base.model.train.eu.local.TPEULocalOutboundFareModel;
import com.eltatro.base.model.train.eu.local.TPEULocalOutboundModel;
import com.eltatro.base.model.train.eu.response.TPEUListResponseModel;
import com.eltatro.base.network.TPEURequestHelper;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.route.deeplink.TPModuleRouter;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.ubt.UbtUtil;
import com.eltatro.base.ubt.uk.helper.UKTraceBase;
import com.eltatro.base.ubt.uk.helper.UKTraceInfo;
import com.eltatro.base.util.MultipleStatusViewUtils;
import com.eltatro.base.util.train.TPEUCommonUtils;
import com.eltatro.base.util.train.TPEULocalStoreUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.CoreUtil;
import com.eltatro.base.util.util.LocalStoreUtils;
import com.eltatro.base.util.util.MyDateUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.UKUtils;
import com.eltatro.base.view.TPReminderView;
import com.eltatro.base.view.anim.TrainItemAnimator;
import com.eltatro.base.view.decotation.TPListMultiItemEntity;
import com.eltatro.confs.JourneyType;
import com.eltatro.train.R;
import com.eltatro.train.business.eu.adapter.TPEUListAdapter;
import com.eltatro.train.business.eu.adapter.TPEUListItemDecoration;
import com.eltatro.train.business.eu.helper.TPEUListHelper;
import com.eltatro.train.business.eu.helper.TPListGetVoucherProcessor;
import com.eltatro.train.business.eu.view.TPListPushView;
import com.eltatro.train.business.eu.view.TPListSortView;
import com.eltatro.train.helper.TPListTipHelper;
import com.eltatro.train.helper.TPTrainListTraceHelper;
import com.eltatro.train.trace.TPTrace;
import com.eltatro.train.view.TPCashBackBottomDialog;
import com.eltatro.train.view.TPListTipItemView;
import com.eltatro.train.view.TPListTipView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the four PageStatusListener states (loading, success, empty, error). Each state
 * switches the MultipleStatusView and posts EventBus events that the rest of the list page reacts
 * to.
 */
public class TPEUOutboundFragment extends BaseFragment implements PageStatusListener {

    /**
     * Passed to every PatchProxy.proxy call in this class. Whenever the returned result reports
     * isSupported, the method body is skipped, and methods with a return value hand back the
     * proxied result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Public so that code outside this fragment can reach the list. It is filled in initView and
     * gets its layout manager and decoration once, in initRecyclerView.
     */
    public RecyclerView mListRecyclerView;
    private MultipleStatusView mMultipleStatusView;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Configured only in setReminderView, which runs on every successful load.
     */
    TPReminderView reminderView;
    private RelativeLayout emptyContentView;
    private TPListSortView sortView;
    private ViewPager2 viewPager;
    public TPListPushView pushView;
    /**
     * Captured from the response only while searchFlag is 0, the first search. Earlier and later
     * pages keep the value from that first search, so its rerouted stations and tip content stay
     * the same across paging.
     */
    private TPReSearchInfoModel researchInfo;
    private TPEUListAdapter adapter;
    /**
     * Null until the first successful response. After that it is sent back with every list request
     * and passed to the fare and live tracker pages, which ties those calls to the same
     * server-side list.
     */
    private String ListID;
    /**
     * Replaced by the argument model in getExtras. Its request data model is one shared object
     * that requestTrainList, the paging methods, getReSearchParams and getLocalFareModel all
     * change in place.
     */
    private TPEULocalOutboundModel localListModel = new TPEULocalOutboundModel();
    private TPEUListResponseModel responseModel;
    /**
     * Holds the journeys from the latest response. It is re-sorted by sort_type in setUI and
     * refreshSortData, so its order follows the chosen sort tab.
     */
    private List<TrainPalJourneysModel> outwardJourneys;
    /**
     * A copy of the response's journeys in response order, made before any sorting. The paging
     * methods take their anchors from its first and last entries, so sorting by another tab does
     * not change which trains earlier or later pages start from.
     */
    private List<TrainPalJourneysModel> sourceJourneys;
    /**
     * The active sort tab. It starts at 1, which sendSortClickTrace maps to the time sort trace
     * code.
     */
    private int sort_type = 1;
    /**
     * Set only in the three-argument onFail, then shown by updateEmptyView. Nothing in this class
     * resets it, so once set it appears on every later empty or error view.
     */
    private String euroStarTip = "";
    /**
     * Only ever set to true, in onListDataBack. Once another list reports data, the coach button
     * stays available for the rest of this fragment's life.
     */
    private boolean isCoachHaveResult = false;
    /**
     * 0 for the first search, 1 after onPrevious and 2 after onNext. It controls whether re-search
     * info is captured, is passed into list assembly, and allows the automatic jump to the coach
     * page only on the first search.
     */
    public int searchFlag = 0;
    /**
     * Created with the fragment. init calls its onCreate, setUI builds it with this fragment and
     * the page ID, and onDestroyView destroys it and clears the reference.
     */
    private TPListGetVoucherProcessor getVoucherProcessor = new TPListGetVoucherProcessor();

    /**
     * 0 for the first load, 1 for earlier trains and 2 for later trains. setUI skips setting up
     * the voucher processor only when this is 3, a value no code in this class assigns.
     */
    public int requestType = 0;

    /**
     * Stores the model as a Serializable argument under the key that getExtras reads back.
     * Fragment arguments survive when Android recreates the fragment, so the search model does
     * too.
     */
    public static TPEUOutboundFragment newInstance(TPEULocalOutboundModel localOutboundModel) {
        AppMethodBeat.i(75841);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{localOutboundModel}, null, TPEUOutboundFragment.changeQuickRedirect, true, 16778, new Class[]{TPEULocalOutboundModel.class}, TPEUOutboundFragment.class);
        if (result.isSupported) {
            AppMethodBeat.o(75841);
            return (TPEUOutboundFragment) result.result;
        }
        // Built with the no-argument constructor, so all input arrives through the arguments
        // bundle.
        TPEUOutboundFragment fragment = new TPEUOutboundFragment();

        Bundle argument = new Bundle();
        argument.putSerializable("localOutboundModel", localOutboundModel);
        fragment.setArguments(argument);
        AppMethodBeat.o(75841);
        return fragment;
    }


    @Override
    public int initXML() {
        return 2131427814;
    }

    /**
     * Must run before the view methods. It fills localListModel and registers this fragment on
     * EventBus, and onDestroyView undoes that registration.
     */
    @Override
    public void init() {
        AppMethodBeat.i(75842);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16779, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75842);
            return;
        }
        PageID = PageInfo.TP_EU_LIST_OUT_PAGE;
        ServiceInfoUtil.pushPageInfo("TPEUOutboundActivity");
        // getExtras must come before updateUbtStationCode, because the station codes are read from
        // the model it loads.
        getExtras();
        updateUbtStationCode();

        // Registering here lets onListDataBack receive coach list results even before this
        // fragment's own request finishes.
        EventBus.getDefault().register(this);
        getVoucherProcessor.onCreate();
        AppMethodBeat.o(75842);
    }

    /**
     * After this method localListModel is never null. A missing bundle or a missing key leaves a
     * blank model in place, but that blank model's request data model can still be null.
     */
    private void getExtras() {
        AppMethodBeat.i(75843);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16780, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75843);
            return;
        }
        if (getArguments() != null) {
            localListModel = (TPEULocalOutboundModel) getArguments().getSerializable("localOutboundModel");
        }
        if (localListModel == null) {
            localListModel = new TPEULocalOutboundModel();
        }
        AppMethodBeat.o(75843);
    }


    /**
     * Reads the origin and destination codes from the request data model and passes them, with the
     * context, to UbtUtil.updateUbtStationCode. It does nothing when the request data model is
     * absent, and it is the only method here that checks for that.
     */
    private void updateUbtStationCode() {
        AppMethodBeat.i(75844);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16781, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75844);
            return;
        }
        if (localListModel.getListRequestDataModel() != null) {
            String originStationCode = localListModel.getListRequestDataModel().getOriginStationCode();
            String destinationStationCode = localListModel.getListRequestDataModel().getDestinationStationCode();
            UbtUtil.updateUbtStationCode(mContext, originStationCode, destinationStationCode);
        }
        AppMethodBeat.o(75844);
    }

    /**
     * Looks up the view pager and push view in the host activity rather than in this fragment's
     * view. The host must therefore be a BaseActivity whose layout contains both ids.
     */
    @Override
    public void initView() {
        AppMethodBeat.i(75845);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16782, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75845);
            return;
        }
        // The empty layout is built first so that any later empty or error state can fill it in.
        initEmptyView();
        viewPager = (ViewPager2) ((BaseActivity) mContext).findViewById(R.id.vp_content);
        pushView = ((BaseActivity) mContext).findViewById(R.id.view_push);
        sortView = mView.findViewById(R.id.view_sort);
        reminderView = mView.findViewById(R.id.txt_reminder);

        mSmartRefreshLayout = (SmartRefreshLayout) mView.findViewById(R.id.smartRefresh);
        mMultipleStatusView = (MultipleStatusView) mView.findViewById(R.id.multipleStatusView);
        mListRecyclerView = (RecyclerView) mView.findViewById(R.id.recyclerView);
        AppMethodBeat.o(75845);
    }

    @Override
    public void initListener() {

    }

    /**
     * The refresh layout, layout manager and decoration are set up before the request is sent, so
     * the recycler is ready when setRecyclerView attaches an adapter on success.
     */
    @Override
    public void initData() {
        AppMethodBeat.i(75846);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16783, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75846);
            return;
        }
        // Runs once each time the view's data is initialized. Paging does not send these analytics
        // events again.
        addFirebaseSearch();
        setRefresh();
        initRecyclerView();
        // Resets the mode so that setUI treats this as a first load.
        requestType = 0;
        requestTrainList();
        AppMethodBeat.o(75846);
    }

    private void setRefresh() {
        AppMethodBeat.i(75847);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16784, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75847);
            return;
        }
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
        AppMethodBeat.o(75847);
    }

    /**
     * The decoration is added only here. setRecyclerView swaps adapters on every load without
     * adding a second decoration.
     */
    private void initRecyclerView() {
        AppMethodBeat.i(75848);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16785, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75848);
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mListRecyclerView.setLayoutManager(layoutManager);
        mListRecyclerView.addItemDecoration(getItemDecoration());
        AppMethodBeat.o(75848);
    }

    /**
     * Builds the header decoration's title from the passenger count, choosing between two strings
     * by return type. For a single-return search with two passengers, the single-return string is
     * formatted with 2; any other return type uses the other string with the same count.
     */
    private RecyclerView.ItemDecoration getItemDecoration() {
        AppMethodBeat.i(75849);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16786, new Class[0], RecyclerView.ItemDecoration.class);
        if (result.isSupported) {
            AppMethodBeat.o(75849);
            return (RecyclerView.ItemDecoration) result.result;
        }
        TrainPalSearchListRequestDataModel requestDataModel = localListModel.getListRequestDataModel();
        String title = UKUtils.isSingleReturnType(requestDataModel.getReturnType()) ? TPI18nUtil.getString(2131769550, CommonUtils.getListSize(requestDataModel.getPassengerList())) : TPI18nUtil.getString(2131769546, CommonUtils.getListSize(requestDataModel.getPassengerList()));
        TPEUListItemDecoration decoration = new TPEUListItemDecoration(mContext, title);
        AppMethodBeat.o(75849);
        return decoration;
    }

    /**
     * Sends one list request built from the shared request data model and routes the answer to
     * setData or onPageLoadError. Paging calls it again after changing the bounds, and it then
     * replaces the whole list instead of adding to it.
     */
    public void requestTrainList() {
        AppMethodBeat.i(75850);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16787, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75850);
            return;
        }
        // Clears the banner item so that the tip list built for the new response cannot show the
        // banner from the previous response.
        getVoucherProcessor.setVoucherBannerItem(null);
        // Shows the loading state at once. The callbacks below must always leave that state
        // through success, empty or error.
        onPageLoading("");
        TrainPalSearchListRequestModel request = new TrainPalSearchListRequestModel();
        TrainPalSearchListRequestDataModel requestDataModel = localListModel.getListRequestDataModel();
        // On the first request ListID is still null. After that it carries the ID from the last
        // successful response.
        requestDataModel.setListID(ListID);
        requestDataModel.setNeedSegment(true);
        request.setData(requestDataModel);
        TPEURequestHelper.getInstance().reqEUTrainList(mContext, request, new CallBack<TPEUListResponseModel>() {

            @Override
            public void onSuccess(String shark, TPEUListResponseModel responseModel) {
                AppMethodBeat.i(75824);
                if (PatchProxy.proxy(new Object[]{shark, responseModel}, this, changeQuickRedirect, false, 16826, new Class[]{String.class, TPEUListResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(75824);
                    return;
                }
                // Skips all view work once the host activity has gone, because the fragment's
                // views and context can no longer be used.
                if (CommonUtils.isActivityKilled(getActivity())) {
                    AppMethodBeat.o(75824);
                    return;
                }
                // A response without its data object is shown as an error with a generic string,
                // not as an empty list.
                if (responseModel != null && responseModel.getData() != null) {
                    setData(responseModel);
                } else {
                    onPageLoadError(TPI18nUtil.getString(2131765742));
                }
                AppMethodBeat.o(75824);
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                AppMethodBeat.i(75825);
                if (PatchProxy.proxy(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, 16827, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(75825);
                    return;
                }
                if (CommonUtils.isActivityKilled(getActivity())) {
                    AppMethodBeat.o(75825);
                    return;
                }

                // Error code -99 shows its own message. Any other code shows the generic retry
                // text, so the page does not stay in the loading state set by requestTrainList.
                if (errorCode == -99) {
                    onPageLoadError(errorMessage);
                } else {
                    onPageLoadError(TPI18nUtil.getString(R.string.key_train_local_station_side_request_retry));
                }

                AppMethodBeat.o(75825);
            }

            @Override
            public void onFail(String shark, TPEUListResponseModel responseModel, String errorMessage) {
                AppMethodBeat.i(75826);
                if (PatchProxy.proxy(new Object[]{shark, responseModel, errorMessage}, this, changeQuickRedirect, false, 16828, new Class[]{String.class, TPEUListResponseModel.class, String.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(75826);
                    return;
                }
                if (CommonUtils.isActivityKilled(getActivity())) {
                    AppMethodBeat.o(75826);
                    return;
                }

                // Reads the response status without a null check, so this path assumes the helper
                // always passes a response that has a status.
                String responseMessage = responseModel.getResponseStatus().getRetMessage();
                List<String> error = responseModel.getResponseStatus().getErrors();
                // Shows the first server error, or a localized fallback when the error list is
                // empty or null.
                String errorMsg = CommonUtils.isEmptyOrNull(error) ? TPI18nUtil.getString(2131769149) : error.get(0);
                // Keeps the return message as a separate tip only when it adds something. With
                // errors ["No trains"] and message "No trains", nothing is stored. With message
                // "Check other routes", that text is stored and later shown above the empty
                // actions.
                if (!CommonUtils.isEmptyOrNull(responseMessage) && !responseMessage.equalsIgnoreCase(errorMsg)) {
                    euroStarTip = responseMessage;
                }
                onPageLoadError(errorMsg);
                AppMethodBeat.o(75826);
            }
        });
        AppMethodBeat.o(75850);
    }

    /**
     * Handles a response that has data. It stores the response, applies re-search info, saves the
     * transaction and list IDs for the next paging call, and then shows either the list or the
     * empty view.
     */
    private void setData(TPEUListResponseModel responseModel) {
        AppMethodBeat.i(75852);
        if (PatchProxy.proxy(new Object[]{responseModel}, this, changeQuickRedirect, false, 16789, new Class[]{TPEUListResponseModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(75852);
            return;
        }
        // Must be stored before getReSearchParams, which reads the response through this field.
        this.responseModel = responseModel;
        getReSearchParams();
        // Saved to local storage because the paging methods read it back from there when building
        // their requests.
        TPEULocalStoreUtils.setEUTransactionID(responseModel.getData().getTransactionId());
        ListID = responseModel.getData().getListID();
        outwardJourneys = responseModel.getData().getOutwardJourneys();
        // The copy is taken before setUI sorts outwardJourneys, so the paging anchors keep the
        // response order. A null journey list becomes an empty copy.
        sourceJourneys = outwardJourneys == null ? new ArrayList<>() : new ArrayList<>(outwardJourneys);
        // An empty result on an earlier or later page also switches the whole fragment to the
        // empty view. The journeys from the previous page are not kept on screen.
        if (CommonUtils.isEmptyOrNull(outwardJourneys)) {
            onPageLoadEmpty(TPI18nUtil.getString(2131765702));
        } else {
            onPageLoadSuccess();
            setUI();
            EventBus.getDefault().post(new TPListDataBackEvent()
                    .setSource(1)
                    .setTrainListHasData(true)
            );
            // A null error message with the full response marks this trace as a successful load.
            sendListDataLoadTrace(null, responseModel);
        }
        AppMethodBeat.o(75852);
    }

    /**
     * On the first search it takes the server's re-search info. If that info names both a new
     * origin and a new destination, it rewrites the stations in the shared request data model, so
     * every later request asks for the rerouted stations.
     */
    private void getReSearchParams() {
        AppMethodBeat.i(75851);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16788, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75851);
            return;
        }
        // During paging the stored value from the first search is reused, and any re-search info
        // in the newer response is ignored.
        if (searchFlag == 0) {
            researchInfo = responseModel.getData().getReSearchInfo();
        }
        if (researchInfo != null
                && !CommonUtils.isEmptyOrNull(researchInfo.getNewOriginStationCode())
                && !CommonUtils.isEmptyOrNull(researchInfo.getNewDestinationStationCode())) {
            TrainPalSearchListRequestDataModel listRequestDataModel = localListModel.getListRequestDataModel();
            listRequestDataModel.setOriginStationCode(researchInfo.getNewOriginStationCode());
            listRequestDataModel.setDestinationStationCode(researchInfo.getNewDestinationStationCode());
            localListModel.setListRequestDataModel(listRequestDataModel);
            // Logged on every successful response, paging included, as long as the stored info has
            // both new codes.
            TPTrainListTraceHelper.Companion.sendEUTrainListResearchLoadTrace(PageID,
                    UKTraceInfo.TP_TRACE_EULIST_RESEARCH_LOAD,listRequestDataModel.getReturnType());
        }
        AppMethodBeat.o(75851);
    }

    /**
     * Logs the search both to Firebase Analytics and through ServiceInfoUtil.afTrackEvent. Each is
     * logged twice: once under the plain name and once with the suffix from
     * CommonUtils.getTrackSuffix(false) appended.
     */
    private void addFirebaseSearch() {
        AppMethodBeat.i(75877);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16814, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75877);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(mContext));//使用用户CID作为传递参数
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "SearchList");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle);
        ServiceInfoUtil.afTrackEvent(mContext, "af_search");
        // Both suffixed events use this same suffix.
        String afSuffix = CommonUtils.getTrackSuffix(false);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH + afSuffix, bundle);
        ServiceInfoUtil.afTrackEvent(getActivity(), "af_search" + afSuffix);
        AppMethodBeat.o(75877);
    }

    /**
     * Turns the current, already sorted journeys into list entries. It also sends an exposure
     * trace for those entries, so every call, each sort change included, logs exposure again.
     */
    public List<TPListMultiItemEntity> getAssembleListData() {
        AppMethodBeat.i(75855);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16792, new Class[0], List.class);
        if (result.isSupported) {
            AppMethodBeat.o(75855);
            return (List<TPListMultiItemEntity>) result.result;
        }
        // Compares the journeys' stations with the origin and destination the user searched, so
        // the assembled entries can show a different-station notice.
        boolean isNotSameStation = TPEUListHelper.isNotSameStation(outwardJourneys, localListModel.getOrigin(),
                localListModel.getDestination());

        // After onPrevious this depart-by value has been cleared to null, so assembly for an
        // earlier page gets a null reference date.
        String refDate = localListModel.getListRequestDataModel().getOutwardDepartBy();
        List<TPListMultiItemEntity> assembleList = TPEUListHelper.assembleListData(outwardJourneys, refDate, isNotSameStation,  searchFlag);

        TPTrainListTraceHelper.Companion.sendEUTrainListExposureTrace(PageID,
                UKTraceInfo.TP_TRACE_EULIST_LIST_EXPOSURE, TPEUListHelper.deAssembleListData(assembleList));

        AppMethodBeat.o(75855);
        return assembleList;
    }

    // Loads the page of trains before the first journey currently shown
    private void onPrevious() {
        // Requires sourceJourneys to be non-empty, because it reads the first entry. The header
        // that calls this method only exists in an adapter built from a non-empty response.
        AppMethodBeat.i(75868);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16805, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75868);
            return;
        }
        searchFlag = 1;
        TrainPalSearchListRequestDataModel requestDataModel = localListModel.getListRequestDataModel();
        TrainPalJourneysModel journeysModel = sourceJourneys.get(0);
        // Both bounds are shifted back with getPreOneMinuteDateStr. A first train departing 10:42
        // and arriving 12:05 gives 10:41 and 12:04, and only the arrive-by bound is sent as the
        // request limit.
        String departLast = MyDateUtils.getPreOneMinuteDateStr(journeysModel.getDepartureDate());
        String arriveLast = MyDateUtils.getPreOneMinuteDateStr(journeysModel.getArrivalDate());
        requestDataModel.setOutwardArriveBy(arriveLast);
        requestDataModel.setOutwardDepartBy(null);
        // Reuses the transaction ID that setData saved, so the server treats this as part of the
        // same search.
        requestDataModel.setTransactionId(TPEULocalStoreUtils.getEUTransactionID());
        // The page round tells the server the direction and the anchor times. outPageUp is true
        // here and false for later trains.
        TrainPageRoundModel pageRoundModel = new TrainPageRoundModel();
        pageRoundModel.setOutPageUp(true);
        pageRoundModel.setRoundType("1");
        pageRoundModel.setOutArriveTime(arriveLast);
        pageRoundModel.setOutDepartTime(departLast);
        requestDataModel.setPageRound(pageRoundModel);
        // The model is already the object held by localListModel. The call only makes it explicit
        // that the changed bounds stay on it for every following request.
        localListModel.setListRequestDataModel(requestDataModel);
        requestType = 1;
        requestTrainList();
        AppMethodBeat.o(75868);
    }

    // Loads the page of trains after the last journey currently shown
    private void onNext() {
        // Requires sourceJourneys to be non-empty, because it reads the last entry. It mirrors
        // onPrevious in the opposite direction.
        AppMethodBeat.i(75869);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16806, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75869);
            return;
        }
        searchFlag = 2;
        TrainPalSearchListRequestDataModel requestDataModel = localListModel.getListRequestDataModel();
        // Later trains start one minute after the last journey's departure. A departure of 10:42
        // gives a depart-by of 10:43. The arrive-by bound is cleared so only one limit is sent.
        TrainPalJourneysModel journeysModel = sourceJourneys.get(sourceJourneys.size() - 1);
        String departLast = MyDateUtils.getNextOneMinuteDateStr(journeysModel.getDepartureDate());
        // The shifted arrival time goes only into the page round, not into the request bounds.
        String arriveLast = MyDateUtils.getNextOneMinuteDateStr(journeysModel.getArrivalDate());
        requestDataModel.setOutwardDepartBy(departLast);
        requestDataModel.setOutwardArriveBy(null);
        requestDataModel.setTransactionId(TPEULocalStoreUtils.getEUTransactionID());
        TrainPageRoundModel pageRoundModel = new TrainPageRoundModel();
        // Page round direction is down, with the same round type "1" as onPrevious.
        pageRoundModel.setOutPageUp(false);
        pageRoundModel.setRoundType("1");
        pageRoundModel.setOutArriveTime(arriveLast);
        pageRoundModel.setOutDepartTime(departLast);
        requestDataModel.setPageRound(pageRoundModel);
        localListModel.setListRequestDataModel(requestDataModel);
        // Marks the reload as a later-trains page before the shared request method runs.
        requestType = 2;
        requestTrainList();
        AppMethodBeat.o(75869);
    }

    /**
     * Builds a header view for type 2 or a footer view for type 3, each with its own tip text and
     * click action. Any other type returns the inflated layout with no tag, text or listener. Only
     * the header fills the tip list view.
     */
    public View getHeaderOrFooterView(int type) {
        AppMethodBeat.i(75864);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 16801, new Class[]{Integer.TYPE}, View.class);
        if (result.isSupported) {
            AppMethodBeat.o(75864);
            return (View) result.result;
        }
        View headOrFootView = View.inflate(mContext, 2131427820, null);
        TextView txtTip = headOrFootView.findViewById(R.id.txt_tip); // 顶部提示
        View viewTopSpace = headOrFootView.findViewById(R.id.view_top_space);
        View viewTopDivider = headOrFootView.findViewById(R.id.view_top_divider);
        TPListTipView listTipView = headOrFootView.findViewById(R.id.view_list_tip);
        // Header: shows the top space and divider, and its tip text loads earlier trains.
        if (2 == type) {
            viewTopSpace.setVisibility(View.VISIBLE);
            viewTopDivider.setVisibility(View.VISIBLE);
            headOrFootView.setTag("HEAD");
            txtTip.setText(TPI18nUtil.getString(2131765687));
            txtTip.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    AppMethodBeat.i(75834);
                    // Even when the proxied path handles the click, the click is still reported to
                    // UbtCollectUtils before returning.
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16836, new Class[]{View.class}, Void.TYPE).isSupported) {
                        UbtCollectUtils.collectClick(v);
                        AppMethodBeat.o(75834);
                        return;
                    }
                    ServiceInfoUtil.pushActionControl("TPEUOutboundActivity", "Earlier trains");
                    TPTrainListTraceHelper.Companion.sendEUTrainListClickTrace(PageID, UKTraceInfo.TP_TRACE_EULIST_EARLIER_CLICK);
                    onPrevious();
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(75834);
                }
            });
            // Fills the tips from the current response. The header must therefore be built only
            // after responseModel is set.
            setTipView(listTipView);
        } else if (3 == type) {
            viewTopSpace.setVisibility(View.GONE);
            viewTopDivider.setVisibility(View.VISIBLE);
            headOrFootView.setTag("FOOT");
            txtTip.setText(TPI18nUtil.getString(2131766644));
            txtTip.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    AppMethodBeat.i(75835);
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16837, new Class[]{View.class}, Void.TYPE).isSupported) {
                        UbtCollectUtils.collectClick(v);
                        AppMethodBeat.o(75835);
                        return;
                    }
                    ServiceInfoUtil.pushActionControl("TPEUOutboundActivity", "Later trains");
                    TPTrainListTraceHelper.Companion.sendEUTrainListClickTrace(PageID, UKTraceInfo.TP_TRACE_EULIST_LATER_CLICK);
                    onNext();
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(75835);
                }
            });
        }

        AppMethodBeat.o(75864);
        return headOrFootView;
    }

    /**
     * Builds a new adapter for every successful load, replacing the previous adapter and its data,
     * so earlier or later pages are not added to the existing list. The header and footer are
     * added again each time.
     */
    private void setRecyclerView(List<TPListMultiItemEntity> listDatas) {
        AppMethodBeat.i(75860);
        if (PatchProxy.proxy(new Object[]{listDatas}, this, changeQuickRedirect, false, 16797, new Class[]{List.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(75860);
            return;
        }
        adapter = new TPEUListAdapter(listDatas);
        // Must be set before setAdapter, because RecyclerView.Adapter rejects changes to stable
        // IDs once an observer is registered.
        adapter.setHasStableIds(true);
        adapter.addHeaderView(getHeaderOrFooterView(2));
        adapter.addFooterView(getHeaderOrFooterView(3));
        adapter.openLoadAnimation();
        // A new animator is created and attached on each load together with the new adapter.
        TrainItemAnimator animator = new TrainItemAnimator(mListRecyclerView);
        mListRecyclerView.setItemAnimator(animator);
        // Uses the currency of the latest response for every item in this adapter.
        adapter.setCurrency(responseModel.getData().getCurrency());
        mListRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnTPEUListItemClickListener(new OnTPEUListItemClickListener() {
            @Override
            public void onTPEUItemJourneyClick(TrainPalJourneysModel model) {
                AppMethodBeat.i(75832);
                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 16834, new Class[]{TrainPalJourneysModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(75832);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TPEUOutboundActivity", "Item_Click_Journey");
                // Journeys with multiple tickets open the preview page, and others open the fare
                // page. Both get the same fare model from getLocalFareModel.
                if (model.isMultipleTickets()) {
                    TrainCRNRouter.gotoCRNEUTrainSelectPreviewPage(getLocalFareModel(model));
                } else {
                    TrainCRNRouter.gotoCRNEUTrainSelectFarePage(getLocalFareModel(model));
                }
                // The trace includes the stored re-search info, so items on paged lists report the
                // info from the first search.
                TPTrainListTraceHelper.Companion.sendEUTrainListItemClickTrace(PageID,
                        UKTraceInfo.TP_TRACE_EULIST_LISTITEM_CLICK, model,localListModel.getListRequestDataModel().getReturnType(), researchInfo);
                AppMethodBeat.o(75832);
            }

            @Override
            public void onTPEUItemStopInfoClick(TrainPalJourneysModel model) {
                AppMethodBeat.i(75833);
                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 16835, new Class[]{TrainPalJourneysModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(75833);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TPEUOutboundActivity", "Item_Click_Viewstops");
                TrainCRNRouter.gotoCRNLiveTrackerPage(getJourneyInfoParams(model));
                TPTrainListTraceHelper.Companion.sendEUTrainListClickTrace(PageID,
                        UKTraceInfo.TP_TRACE_EULIST_VIEWSTOPS_CLICK);
                AppMethodBeat.o(75833);
            }
        });
        AppMethodBeat.o(75860);
    }

    /**
     * Builds the live tracker parameters for one journey. A null or empty ListID becomes an empty
     * string, and the source is fixed as "eu_train_out".
     */
    private TPLocalRNLiveTrackerModel getJourneyInfoParams(TrainPalJourneysModel model) {
        AppMethodBeat.i(75861);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 16798, new Class[]{TrainPalJourneysModel.class}, TPLocalRNLiveTrackerModel.class);
        if (result.isSupported) {
            AppMethodBeat.o(75861);
            return (TPLocalRNLiveTrackerModel) result.result;
        }
        TPLocalRNLiveTrackerModel model1 = new TPLocalRNLiveTrackerModel()
                .setIsTransparentBg("yes")
                .setShowType("present")
                .setTransparentstatusbar("1")
                .setListID(CommonUtils.isEmptyOrNull(ListID) ? "" : ListID)
                .setJourneyID(model.getID())
                .setSource("eu_train_out");
        AppMethodBeat.o(75861);
        return model1;
    }

    private TPEULocalCallingPointsModel getLocalCallingPointsModel(TrainPalJourneysModel journeysModel) {
        AppMethodBeat.i(75862);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{journeysModel}, this, changeQuickRedirect, false, 16799, new Class[]{TrainPalJourneysModel.class}, TPEULocalCallingPointsModel.class);
        if (result.isSupported) {
            AppMethodBeat.o(75862);
            return (TPEULocalCallingPointsModel) result.result;
        }
        TPEULocalCallingPointsModel callingPointsModel = new TPEULocalCallingPointsModel();
        callingPointsModel.setJourneyID(journeysModel.getID());
        callingPointsModel.setSegmentList(journeysModel.getSegments());
        AppMethodBeat.o(75862);
        return callingPointsModel;
    }

    /**
     * Builds the fare page model around the shared request data model, not a copy. For return
     * trips it sets a page round on that shared object, anchored one minute before the first
     * journey in response order. That page round stays on localListModel until the next earlier or
     * later request replaces it.
     */
    private TPEULocalOutboundFareModel getLocalFareModel(TrainPalJourneysModel journeysModel) {
        AppMethodBeat.i(75863);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{journeysModel}, this, changeQuickRedirect, false, 16800, new Class[]{TrainPalJourneysModel.class}, TPEULocalOutboundFareModel.class);
        if (result.isSupported) {
            AppMethodBeat.o(75863);
            return (TPEULocalOutboundFareModel) result.result;
        }
        TrainPalSearchListRequestDataModel requestDataModel = localListModel.getListRequestDataModel();
        TPEULocalOutboundFareModel model = new TPEULocalOutboundFareModel();
        model.setListRequestDataModel(requestDataModel);

        if (TPEUCommonUtils.isReturn(requestDataModel.getReturnType())) {
            TrainPageRoundModel pageRound = new TrainPageRoundModel();
            pageRound.setOutPageUp(false);
            pageRound.setRoundType("1");
            // Uses sourceJourneys, not the sorted list, so the anchor is the same whichever sort
            // tab is active.
            pageRound.setOutDepartTime(MyDateUtils.getPreOneMinuteDateStr(sourceJourneys.get(0).getDepartureDate()));
            pageRound.setOutArriveTime(MyDateUtils.getPreOneMinuteDateStr(sourceJourneys.get(0).getArrivalDate()));

            requestDataModel.setPageRound(pageRound);
        }
        model.setListID(ListID);
        model.setOutwardJourneyModel(journeysModel);
        model.setCurrency(responseModel.getData().getCurrency());
        model.setOrigin(localListModel.getOrigin());
        model.setDestination(localListModel.getDestination());
        // The helper adjusts the stored re-search info by return type before the fare page
        // receives it.
        model.setReSearchInfo(TPListTipHelper.Companion.getReSearchInfo(
                researchInfo, localListModel.getListRequestDataModel().getReturnType()));
        AppMethodBeat.o(75863);
        return model;
    }

    /**
     * Re-sorts only outwardJourneys and swaps the adapter's data, which leaves the header, footer
     * and paging anchors unchanged. Before the first successful load there is no adapter, so only
     * the sort type and list are updated.
     */
    private void refreshSortData(int sort_type) {
        AppMethodBeat.i(75859);
        if (PatchProxy.proxy(new Object[]{new Integer(sort_type)}, this, changeQuickRedirect, false, 16796, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(75859);
            return;
        }
        this.sort_type = sort_type;
        outwardJourneys = TPEUListHelper.getClassifyTrainList(outwardJourneys, sort_type);
        if (adapter != null) {
            adapter.replaceData(getAssembleListData());
        }
        AppMethodBeat.o(75859);
    }

    /**
     * Configures the sort tabs from the current sort_type. It runs on every successful load, so
     * after paging the tabs show the sort chosen before.
     */
    private void setSortView() {
        AppMethodBeat.i(75857);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16794, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75857);
            return;
        }
        sortView.setSortType(sort_type)
                .setTabs(TPListSortView.Companion.getInitTabList())
                .setOnTabClickListener(new TPListSortView.OnTabClickListener() {

                    @Override
                    public void onTabClick(@NonNull TPListSortModel tabModel) {
                        AppMethodBeat.i(75831);
                        if (PatchProxy.proxy(new Object[]{tabModel}, this, changeQuickRedirect, false, 16833, new Class[]{TPListSortModel.class}, Void.TYPE).isSupported) {
                            AppMethodBeat.o(75831);
                            return;
                        }
                        // Tapping the active tab does not re-sort, but the trace below is still
                        // sent.
                        if (sort_type != tabModel.getSortType()) {
                            refreshSortData(tabModel.getSortType());
                        }
                        sendSortClickTrace(tabModel.getSortType());
                        AppMethodBeat.o(75831);
                    }
                })
                .build();
        AppMethodBeat.o(75857);
    }

    /**
     * Maps a sort type to its click trace code: 1 to time, 3 to price and 4 to duration. Any other
     * type, 2 for example, leaves the code empty, and the empty code is still sent.
     */
    private void sendSortClickTrace(int sortType) {
        AppMethodBeat.i(75858);
        if (PatchProxy.proxy(new Object[]{new Integer(sortType)}, this, changeQuickRedirect, false, 16795, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(75858);
            return;
        }
        String sortCode = "";
        switch (sortType) {
            case 1:
                sortCode = UKTraceInfo.TP_TRACE_EULIST_SORTTIME_CLICK;
                break;
            case 3:
                sortCode = UKTraceInfo.TP_TRACE_EULIST_SORTPRICE_CLICK;
                break;
            case 4:
                sortCode = UKTraceInfo.TP_TRACE_EULIST_SORTDURATION_CLICK;
                break;
        }
        TPTrainListTraceHelper.Companion.sendEUTrainListClickTrace(PageID, sortCode);
        AppMethodBeat.o(75858);
    }

    /**
     * Compares the origin and destination country codes without regard to case, which requires the
     * origin's country code to be non-null. The view is left GONE in both branches. In the
     * cross-border branch its text, colour, background and image are configured while it stays
     * GONE.
     */
    private void setReminderView() {
        AppMethodBeat.i(75856);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16793, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75856);
            return;
        }
        if (localListModel.getOrigin().getCountryCode().equalsIgnoreCase(localListModel.getDestination().getCountryCode())) {
            reminderView.setVisibility(View.GONE);
        } else {
            reminderView.setVisibility(View.GONE);
            reminderView.setText(TPI18nUtil.getString(2131764775))
                    .setTextColor(CommonUtils.getResColor(2131034281))
                    .setBackground(2131166911)
                    .setImageResource(2131166318);
        }
        AppMethodBeat.o(75856);
    }

    /**
     * Runs only when the response has journeys. The order matters: the list is sorted first, so
     * the list entries and the cheapest and shortest values all come from the same sorted list.
     * The voucher processor is built before the header, whose tip view reads the banner item.
     */
    private void setUI() {
        AppMethodBeat.i(75853);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16790, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75853);
            return;
        }
        outwardJourneys = TPEUListHelper.getClassifyTrainList(outwardJourneys, sort_type);
        setReminderView();
        setSortView();
        if (requestType != 3) {
            setGetVoucherProcessor();
        }
        // Builds the adapter, and with it the header that calls setTipView.
        setRecyclerView(getAssembleListData());
        // Tells listeners that the train list has results. It carries the cheapest price, the
        // shortest duration cut to an int (for example 95.7 becomes 95) and the response currency.
        EventBus.getDefault().post(
                new TPSearchEvent(1, TPEUListHelper.getCheapestPrice(outwardJourneys).getMinPrice(),
                        (int) TPEUListHelper.getShortestDuration(outwardJourneys),
                        responseModel.getData().getCurrency()));
        AppMethodBeat.o(75853);
    }

    /**
     * Collects the page, station, voucher, re-search, journey, passenger, prompt and tip data into
     * one model. The helper splits it into three lists, used in order as notices, operation items
     * and equity items.
     */
    private void setTipView(TPListTipView tipView) {
        AppMethodBeat.i(75865);
        if (PatchProxy.proxy(new Object[]{tipView}, this, changeQuickRedirect, false, 16802, new Class[]{TPListTipView.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(75865);
            return;
        }
        TPLocalListTipModel tipModel = new TPLocalListTipModel()
                .setPageID(PageID)
                .setBusinessType("eu_train")
                .setOrigin(localListModel.getOrigin())
                .setDestination(localListModel.getDestination())
                .setBoundType(JourneyType.OUTWARD)
                .setGetVoucherItem(getVoucherProcessor.getVoucherBannerItem())
                .setReSearchInfo(researchInfo)
                .setJourneys(responseModel.getData().getOutwardJourneys())
                .setPassengerList(localListModel.getListRequestDataModel().getPassengerList())
                .setPromptList(responseModel.getData().getPromptInformation())
                .setTipList(responseModel.getData().getTipList());

        List<TPListTipModel>[] modelList = TPListTipHelper.Companion.getEUTrainTipList(tipModel);
        tipView.setNoticeList(modelList[0])
                .setOperationList(modelList[1])
                .setEquityList(modelList[2])
                .setOnItemClickListener(new TPListTipItemView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int programType) {
                        AppMethodBeat.i(75836);
                        if (PatchProxy.proxy(new Object[]{new Integer(programType)}, this, changeQuickRedirect, false, 16838, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                            AppMethodBeat.o(75836);
                            return;
                        }
                        // Program type 11 opens the voucher banner dialog and 12 opens the
                        // cashback dialog. Other types do nothing.
                        if (11 == programType) {
                            getVoucherProcessor.showGetVoucherBannerDialog();
                        } else if (12 == programType) {
                            // Looks up the cashback prompt in the prompt list captured when this
                            // tip view was built, not in any newer response.
                            TPPromptInformationModel promptInformationModel = TPListTipHelper.Companion.getCashbackItem(tipModel.getPromptList());
                            TPLocalCashBackInstructionModel dialogModel = setCashbackItemDialogData(promptInformationModel);
                            showCashbackDialog(dialogModel);
                        }
                        AppMethodBeat.o(75836);
                    }

                    @Override
                    public void onCloseClick(int programType) {
                        AppMethodBeat.i(75837);
                        if (PatchProxy.proxy(new Object[]{new Integer(programType)}, this, changeQuickRedirect, false, 16839, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                            AppMethodBeat.o(75837);
                            return;
                        }
                        // Closing the voucher banner stores the close time and rebuilds the
                        // header, so its tip list is regenerated from the current state.
                        if (11 == programType) {
                            LocalStoreUtils.setEUTrainCloseTime(MyDateUtils.getDateByMills(System.currentTimeMillis()));
                            adapter.setHeaderView(getHeaderOrFooterView(2));
                            TPTrace.Companion.sendEUListBaseTrace("TPAEUlistPage_closeBanner_click");
                        }
                        AppMethodBeat.o(75837);
                    }
                })
                .build();
        AppMethodBeat.o(75865);
    }

    /**
     * Returns null when the prompt is null or has no extData, and showCashbackDialog then shows
     * nothing. Otherwise it parses extData as a JSON object of strings. Malformed JSON makes Gson
     * throw JsonSyntaxException.
     */
    private TPLocalCashBackInstructionModel setCashbackItemDialogData(TPPromptInformationModel promptInformationModel) {
        AppMethodBeat.i(75866);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{promptInformationModel}, this, changeQuickRedirect, false, 16803, new Class[]{TPPromptInformationModel.class}, TPLocalCashBackInstructionModel.class);
        if (result.isSupported) {
            AppMethodBeat.o(75866);
            return (TPLocalCashBackInstructionModel) result.result;
        }
        TPLocalCashBackInstructionModel cashbackInstructionModel = null;
        if (promptInformationModel != null && !CommonUtils.isEmptyOrNull(promptInformationModel.getExtData())) {
            cashbackInstructionModel = new TPLocalCashBackInstructionModel();
            String extString = promptInformationModel.getExtData();
            // Keys map as follows: "title" becomes the title, "subTitle" becomes the content and
            // "desc" becomes the description. A missing key leaves that field null.
            Map<String, String> extDataMap = new Gson().fromJson(extString, new TypeToken<Map<String, String>>() {
            }.getType());
            cashbackInstructionModel.setTitle(extDataMap.get("title"));
            cashbackInstructionModel.setContent(extDataMap.get("subTitle"));
            cashbackInstructionModel.setDesc(extDataMap.get("desc"));
            cashbackInstructionModel.setTopImageUrl("https://images.example/cashback_top.webp");
        }
        // The click trace is sent whenever a prompt exists, even if its extData was empty and no
        // dialog will appear.
        if (promptInformationModel != null) {
            TPTrace.Companion.sendEUListCashbackTrace("TPAEUlistPage_cashbackForEU_click");
        }
        AppMethodBeat.o(75866);
        return cashbackInstructionModel;
    }

    /**
     * Binds the voucher processor to this fragment and the page ID. setUI calls it on each
     * successful load unless requestType is 3.
     */
    private void setGetVoucherProcessor() {
        AppMethodBeat.i(75854);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16791, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75854);
            return;
        }
        getVoucherProcessor.setFragmentInstance(this)
                .setPageID(PageID)
                .build();
        AppMethodBeat.o(75854);
    }

    /**
     * Shows a cancelable bottom dialog built from the model's image URL, title, content and
     * description. A null model, produced when there is no usable cashback data, returns without
     * showing anything.
     */
    private void showCashbackDialog(TPLocalCashBackInstructionModel dialogModel) {
        AppMethodBeat.i(75867);
        if (PatchProxy.proxy(new Object[]{dialogModel}, this, changeQuickRedirect, false, 16804, new Class[]{TPLocalCashBackInstructionModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(75867);
            return;
        }
        if (dialogModel == null) {
            AppMethodBeat.o(75867);
            return;
        }
        TPCashBackBottomDialog.Builder builder = new TPCashBackBottomDialog.Builder(mContext);
        builder
                .setLabel("")
                .setTopImageUrl(dialogModel.getTopImageUrl())
                .setTitle(dialogModel.getTitle())
                .setContent(dialogModel.getContent())
                .setDesc(dialogModel.getDesc())
                .setOnPositiveClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppMethodBeat.i(75838);
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16840, new Class[]{View.class}, Void.TYPE).isSupported) {
                            UbtCollectUtils.collectClick(v);
                            AppMethodBeat.o(75838);
                            return;
                        }
                        // The positive button closes the dialog through the builder that created
                        // it.
                        builder.setDismiss();
                        UbtCollectUtils.collectClick(v);
                        AppMethodBeat.o(75838);
                    }
                })
                .setCancelable(true)
                .build()
                .show();
        AppMethodBeat.o(75867);
    }

    /**
     * Builds the shared empty layout once, with an empty message. onPageLoadEmpty and
     * onPageLoadError later set its message, and updateEmptyView sets its optional buttons. Its
     * click action finishes the host activity.
     */
    private void initEmptyView() {
        AppMethodBeat.i(75874);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16811, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75874);
            return;
        }
        emptyContentView = MultipleStatusViewUtils.createEUTrainListEmptyView("",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppMethodBeat.i(75839);
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16841, new Class[]{View.class}, Void.TYPE).isSupported) {
                            UbtCollectUtils.collectClick(v);
                            AppMethodBeat.o(75839);
                            return;
                        }
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                        UbtCollectUtils.collectClick(v);
                        AppMethodBeat.o(75839);
                    }
                });
        AppMethodBeat.o(75874);
    }

    /**
     * Fills the shared empty layout and shows it. It is called from both empty and error states
     * and again from onListDataBack, so one failed load can run it, and log its exposure traces,
     * more than once.
     */
    private void updateEmptyView() {
        AppMethodBeat.i(75876);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16813, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75876);
            return;
        }
        TextView txtEmptyFlight = (TextView) emptyContentView.findViewById(R.id.txt_flight_fab);
        TextView txtEmptyCoach = (TextView) emptyContentView.findViewById(R.id.txt_coach_fab);
        TPReminderView viewMale = emptyContentView.findViewById(R.id.view_male);

        // Shows the stored extra server message, up to six lines, above the other options.
        if (!CommonUtils.isEmptyOrNull(euroStarTip)) {
            viewMale.setVisibility(View.VISIBLE);
            viewMale.setText(euroStarTip).setMaxLines(6);
        } else {
            viewMale.setVisibility(View.GONE);
        }

        // The flight option needs the stored permission to show the flight search list and
        // airlines at both the origin and the destination.
        boolean isShowFlight = LocalStoreUtils.getCanShowFlightSearchList()
                && localListModel.getOrigin().isHasAirline()
                && localListModel.getDestination().isHasAirline();
        if (isShowFlight) {
            txtEmptyFlight.setVisibility(View.VISIBLE);
            txtEmptyFlight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(75829);
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16831, new Class[]{View.class}, Void.TYPE).isSupported) {
                        UbtCollectUtils.collectClick(v);
                        AppMethodBeat.o(75829);
                        return;
                    }
                    // Passes the whole local search model, so the flight search uses the same
                    // stations as this train search.
                    TPModuleRouter.gotoFlightSearchList(mContext, localListModel);
                    UKTraceBase.logTrace("TPAEUlistPage_searchForFlight_click", PageID);
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(75829);
                }
            });
            UKTraceBase.logTrace("TPAEUlistPage_searchForFlight_exposure", PageID);
        } else {
            txtEmptyFlight.setVisibility(View.GONE);
        }

        // The coach option depends on a sibling list having reported data through onListDataBack.
        if (isCoachHaveResult) {
            txtEmptyCoach.setVisibility(View.VISIBLE);
            txtEmptyCoach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(75830);
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16832, new Class[]{View.class}, Void.TYPE).isSupported) {
                        UbtCollectUtils.collectClick(v);
                        AppMethodBeat.o(75830);
                        return;
                    }
                    // Page 1 of the host's view pager is the target when the user taps the coach
                    // option.
                    viewPager.setCurrentItem(1);
                    UKTraceBase.logTrace("TPAEUlistPage_searchForCoach_click", PageID);
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(75830);
                }
            });
            // Switches to page 1 automatically, without a tap, only on the first search and only
            // when the selected tab is "Train". A failure on an earlier or later page never
            // switches pages.
            if (searchFlag == 0
                    && "Train".equalsIgnoreCase(localListModel.getSelectTab())) {
                viewPager.setCurrentItem(1);
                TPTrainListTraceHelper.Companion.sendAutoJumpBusListExposureTrace();
                EventBus.getDefault().post(new TPListAutoJumpEvent().setTaskResult(1));
            }
            UKTraceBase.logTrace("TPAEUlistPage_searchForCoach_exposure", PageID);
        } else {
            txtEmptyCoach.setVisibility(View.GONE);
        }

        // Replaces whatever the status view was showing, the loading state included, with this
        // layout.
        mMultipleStatusView.showEmpty(emptyContentView, MultipleStatusViewUtils.getLayoutParams());
        AppMethodBeat.o(75876);
    }

    /**
     * Receives list results on the main thread. Events from source 1, which this fragment posts
     * itself, are ignored. Events from other sources can only turn isCoachHaveResult on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListDataBack(TPListDataBackEvent event) {
        AppMethodBeat.i(75875);
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 16812, new Class[]{TPListDataBackEvent.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(75875);
            return;
        }
        if (event.getSource() != 1) {
            if (event.isCoachListHasData()) {
                isCoachHaveResult = event.isCoachListHasData();
            }
            // If this list is already showing status 2 or 3 and coach results now exist, the empty
            // view is rebuilt so the coach option appears even when coach data arrives after the
            // train failure.
            if ((mMultipleStatusView.getViewStatus() == 2
                    || mMultipleStatusView.getViewStatus() == 3)
                    && isCoachHaveResult) {
                updateEmptyView();
            }
        }
        AppMethodBeat.o(75875);
    }

    /**
     * Undoes the registration made in init and destroys the voucher processor. Clearing the
     * reference releases the processor's hold on this fragment.
     */
    @Override
    public void onDestroyView() {
        AppMethodBeat.i(75878);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16815, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75878);
            return;
        }
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        getVoucherProcessor.onDestroy();
        getVoucherProcessor = null;
        AppMethodBeat.o(75878);
    }

    /**
     * Shows the loading animation in the status view and posts a type 5 TPSearchEvent with a price
     * of 0.0, so listeners can reset what they show while this request runs.
     */
    @Override
    public void onPageLoading(String shark) {
        AppMethodBeat.i(75870);
        if (PatchProxy.proxy(new Object[]{shark}, this, changeQuickRedirect, false, 16807, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(75870);
            return;
        }
        MultipleStatusViewUtils.showBreathLoading(mMultipleStatusView, 2131428212);
        EventBus.getDefault().post(new TPSearchEvent(5, 0.0));
        AppMethodBeat.o(75870);
    }

    /**
     * Shows the list content and tells sibling pages that the train list has data.
     */
    @Override
    public void onPageLoadSuccess() {
        AppMethodBeat.i(75871);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16808, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75871);
            return;
        }
        mMultipleStatusView.showContent();
        EventBus.getDefault().post(new TPListDataBackEvent()
                .setSource(1)
                .setTrainListHasData(true)
        );
        AppMethodBeat.o(75871);
    }

    /**
     * The parameter is the message text shown in the empty layout. It is set before
     * updateEmptyView so the view appears with the new message. Listeners receive a type 3
     * TPSearchEvent and a report that the train list has no data.
     */
    @Override
    public void onPageLoadEmpty(String shark) {
        AppMethodBeat.i(75872);
        if (PatchProxy.proxy(new Object[]{shark}, this, changeQuickRedirect, false, 16809, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(75872);
            return;
        }
        TextView txtEmptyMsg = (TextView) emptyContentView.findViewById(R.id.txt_empty_msg);
        txtEmptyMsg.setText(shark);
        updateEmptyView();
        EventBus.getDefault().post(new TPSearchEvent(3));
        EventBus.getDefault().post(new TPListDataBackEvent()
                        .setSource(1)
                        .setTrainListHasData(false)
        );
        // Traces the message without a response, so the load is recorded as having no results.
        sendListDataLoadTrace(shark, null);
        AppMethodBeat.o(75872);
    }

    /**
     * Follows the same steps as onPageLoadEmpty. Errors and empty results share one layout and one
     * set of events, and only the message text differs.
     */
    @Override
    public void onPageLoadError(String shark) {
        AppMethodBeat.i(75873);
        if (PatchProxy.proxy(new Object[]{shark}, this, changeQuickRedirect, false, 16810, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(75873);
            return;
        }
        TextView txtEmptyMsg = (TextView) emptyContentView.findViewById(R.id.txt_empty_msg);
        txtEmptyMsg.setText(shark);
        updateEmptyView();
        EventBus.getDefault().post(new TPSearchEvent(3));
        EventBus.getDefault().post(new TPListDataBackEvent()
                .setSource(1)
                .setTrainListHasData(false)
        );
        sendListDataLoadTrace(shark, null);

        AppMethodBeat.o(75873);
    }

    /**
     * Sends the load trace with the current request data and journeys. On the empty and error
     * paths outwardJourneys is not changed first, so the trace carries the journeys from the last
     * successful load, or null if there was none.
     */
    private void sendListDataLoadTrace(String errMsg, TPEUListResponseModel responseModel) {
        AppMethodBeat.i(75879);
        if (PatchProxy.proxy(new Object[]{errMsg, responseModel}, this, changeQuickRedirect, false, 16816, new Class[]{String.class, TPEUListResponseModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(75879);
            return;
        }
        TPTrainListTraceHelper.Companion.sendEUListDataTrace(PageID, errMsg, localListModel.getListRequestDataModel(),
                responseModel, outwardJourneys);
        AppMethodBeat.o(75879);
    }
}
