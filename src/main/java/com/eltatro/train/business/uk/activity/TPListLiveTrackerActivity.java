/*
 * Shows live tracking for one outward or inward leg of a searched train journey, opened with a
 * serialized TPLocalLiveTrackerModel in the intent. After the layout is set and the intent read,
 * the screen fills a bottom price bar from the model's extension data. It then requests live data,
 * updates the model's current time from the response timestamp, and fills the header, the alert
 * view and the segment list. A refresh button repeats the request and shows a toast on success.
 * The price bar's continue button sends the user to the inward list or a booking page, picked by
 * source, search type and journey type.
 */
package com.eltatro.train.business.uk.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.crn.Base.TrainCRNRouter;
import com.eltatro.base.model.SegmentItemModel;
import com.eltatro.base.model.business.TPLiveTrackerRequestDataModel;
import com.eltatro.base.model.business.TPLiveTrackerRequestModel;
import com.eltatro.base.model.business.TPLiveTrackerResponseModel;
import com.eltatro.base.model.business.TPLocalListContainerModel;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;
import com.eltatro.base.model.business.TrainPalSegmentModel;
import com.eltatro.base.model.callback.PageStatusListener;
import com.eltatro.base.model.local.TPLocalAllStopsModel;
import com.eltatro.base.model.local.TPLocalChangeInboundParamModel;
import com.eltatro.base.model.local.TPLocalLiveTrackerModel;
import com.eltatro.base.model.others.TPLiveTrackerExtensionModel;
import com.eltatro.base.model.others.TPLiveTrackerTipModel;
import com.eltatro.base.model.others.TPLocalChangeBookModel;
import com.eltatro.base.model.others.TrainUkLocalV2BookModel;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.shark.view.TPI18nButtonView;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.ubt.uk.helper.TPTraceHelperV2;
import com.eltatro.base.ubt.uk.helper.UKTraceHelper;
import com.eltatro.base.util.MultipleStatusViewUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.util.util.MyDateUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.view.anim.material.MaterialToast;
import com.eltatro.base.view.uiview.TPPriceView;
import com.eltatro.train.R;
import com.eltatro.train.business.uk.adapter.TPLiveTrackerSegmentAdapter;
import com.eltatro.train.business.uk.view.TPLiveTrackerAlertView;
import com.eltatro.train.helper.TPTrainListTraceHelper;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with the router under this path. The screen keeps one mutable model for its whole
 * life: each successful response writes the server time into it before the list adapter reads it.
 */
@Route(path = "/train/TPListLiveTrackerActivity")
public class TPListLiveTrackerActivity extends BaseActivity implements PageStatusListener {
    /**
     * Read by every PatchProxy.proxy call in this class; when such a call reports the invocation
     * as supported, the method returns at once and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once from the intent extras. Its source picks the request and navigation branches, its
     * journey type picks the outward or inward segments, and its current time is rewritten by each
     * successful response.
     */
    private TPLocalLiveTrackerModel localLiveTrackerModel;
    /**
     * Created empty in getIntentData; the only value this class sets on it is the station text
     * from setTopInfo.
     */
    private TPLocalAllStopsModel localAllStopsModel;
    /**
     * Always false, and passed to the segment adapter as its first extra argument.
     */
    private final boolean isChangeProcess = false;
    private TPPriceView priceView;
    private MultipleStatusView mMultipleStatusView;
    private TPI18nTextView tv_date;
    private TPI18nTextView tv_time;
    private TPI18nTextView stationDesc;
    private TPI18nTextView durationChange;
    private RecyclerView segmentRecycler;
    private RelativeLayout rlFeedback;
    private ImageView ivClose;
    private TPI18nButtonView btnNo;
    private TPI18nButtonView btnYes;
    private RelativeLayout iv_refresh;
    private TPLiveTrackerAlertView alert_view;
    private TextView tv_title;
    private ImageView iv_back;


    /**
     * REQUEST_INIT shows the loading overlay before the call. REQUEST_REFRESH skips the overlay
     * and shows a "refreshed" toast once data arrives.
     */
    private static final int REQUEST_INIT = 0;
    private static final int REQUEST_REFRESH = 1;
    /**
     * 标识当前页面反馈按钮是否展示
     */
    private boolean hasShowFeedBack = false;

    @Override
    public void init() {
        // When the redirect handles this call, nothing below runs, so the layout and intent data
        // stay unset.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17651, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The layout must be inflated here, before initView looks up its views by id.
        setContentView(R.layout.activity_tp_train_live_tracker);
        PageID = PageInfo.TP_UK_LIVE_TRACKER;
        ServiceInfoUtil.pushPageInfo("TrainLiveTrackerActivity");

        // The model must be read before initView, because setPriceView dereferences
        // localLiveTrackerModel with no null check.
        getIntentData();
        CommonUtils.matchWidth(this);
        setStatusBarAndNavigationBar();
    }

    private void getIntentData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17653, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Expects extras under the key "localListLiveTrackerModel"; the cast assumes the
        // serialized object is a TPLocalLiveTrackerModel.
        localLiveTrackerModel = (TPLocalLiveTrackerModel)
                getIntent().getExtras().getSerializable("localListLiveTrackerModel");
        localAllStopsModel = new TPLocalAllStopsModel();
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17654, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mMultipleStatusView = findViewById(R.id.multipleStatusView);
        tv_date = findViewById(R.id.tv_date);
        tv_time = findViewById(R.id.tv_time);
        stationDesc = findViewById(R.id.tv_route);
        durationChange = findViewById(R.id.duration_change);
        segmentRecycler = findViewById(R.id.rv_segment_line);
        rlFeedback = findViewById(R.id.rl_feed_back);
        ivClose = findViewById(R.id.iv_close);
        btnNo = findViewById(R.id.btn_no);
        btnYes = findViewById(R.id.btn_yes);
        priceView = findViewById(R.id.price_view);
        iv_refresh = findViewById(R.id.rl_right);
        alert_view = findViewById(R.id.alert_view);
        tv_title = findViewById(R.id.tv_title);
        iv_back = findViewById(R.id.iv_back);

        // Both calls use the view fields found above, so they must stay after the lookups.
        initToolbarView();
        setPriceView();
    }

    private void initToolbarView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17655, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The back arrow sends a "close" trace and then closes the screen through the overridden
        // finish, which plays the slide-down animation.
        iv_back.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17680, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The click is still recorded for analytics when the redirect takes over the
                    // call.
                    UbtCollectUtils.collectClick(v);
                    return;
                }
                sendTrace("close");
                finish();
                UbtCollectUtils.collectClick(v);
            }
        });
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17657, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // First load: shows the loading overlay, then sends the request for the model's source.
        requestData(REQUEST_INIT);
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17656, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // All four views share this activity as their listener and are told apart by view id in
        // onClick.
        ivClose.setOnClickListener(this);
        btnNo.setOnClickListener(this);
        btnYes.setOnClickListener(this);
        iv_refresh.setOnClickListener(this);
    }

    /***
     * 关联底部的视图
     */
    private void setPriceView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17659, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // With no extension data there is nothing to price or continue to, so the bar is hidden
        // and gets no continue listener.
        TPLiveTrackerExtensionModel extensionModel = localLiveTrackerModel.getExtensionModel();
        if (null == extensionModel) {
            priceView.setVisibility(View.GONE);
            return;
        }
        int searchType = extensionModel.getSearchType();

        int passenger = extensionModel.getPassenger();

        boolean isNoavailable = extensionModel.isNotAvailable();

        String priceText = extensionModel.getPriceText();

        // search types 1 and 2 use the return wording
        boolean isReturn = searchType == 1 || searchType == 2;

        String passengerText;
        if (isReturn) {
            // The wording follows both search type and count. For example, passenger 2 with search
            // type 0 gives "2 " plus the plural adult string, and passenger 1 with search type 2
            // gives "1 " plus the singular passenger string.
            if (passenger == 1) {
                passengerText = passenger + " " + TPI18nUtil.getString(R.string.key_ticket_shop_five_selectpassenger);
            } else {
                passengerText = passenger + " " + TPI18nUtil.getString(R.string.key_ticket_shop_five_selectpassengers);
            }
        } else {
            if (passenger == 1) {
                passengerText = passenger + " " + TPI18nUtil.getString(R.string.key_ticket_shop_five_adult_desc_singular);
            } else {
                passengerText = passenger + " " + TPI18nUtil.getString(R.string.key_ticket_shop_five_adult_desc_plural);
            }
        }

        // The total label is cleared, so the bar shows only the price, the passenger text and the
        // button.
        priceView.setTotalText(null);

        priceView.setPriceText(priceText);

        int imageResource;
        imageResource = R.drawable.icon_triangle_left_ffc718;
        priceView.setImageResource(imageResource);

        priceView.setMessageText(passengerText);

        priceView.setNotAvailable(isNoavailable);

        String buttonText;
        buttonText = TPI18nUtil.getString(R.string.key_ticket_Select);
        priceView.setButtonText(buttonText);

        // A listener is attached only when the fare is available; otherwise it is null, and the
        // bar is also hidden further down.
        priceView.setOnContinueClickListener(!isNoavailable ? new TPPriceView.OnContinueClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onContinueClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17681, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Order matters: trace first, then start navigation from the stored models, then
                // close this screen so it is not left under the next page.
                sendTrace("continue");

                TPListLiveTrackerActivity.this.onContinue();
                finish();
            }
        } : null);

        int visible;
        // When the fare is not available, the whole bar is hidden, not just disabled.
        visible = isNoavailable ? View.GONE : View.VISIBLE;
        priceView.setVisibility(visible);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void onContinue() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17660, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Not null-checked here. This method is reached only from the continue listener, which is
        // set only after setPriceView has found a non-null extension model.
        TPLiveTrackerExtensionModel extensionModel = localLiveTrackerModel.getExtensionModel();

        int source = localLiveTrackerModel.getSource();

        // Only search type 1 counts as a round trip here, so search type 2 shows the return
        // wording in the price bar but takes the single-trip booking branch below.
        boolean isRoundTrip = extensionModel.getSearchType() == 1;

        boolean isSplit = extensionModel.isSplit();

        // journey type 1 is the outward leg, so a round trip goes on to the inward list
        boolean isOutward = localLiveTrackerModel.getJourneyType() == 1;

        TrainUkLocalV2BookModel localV2BookModel = extensionModel.getLocalV2BookModel();

        TPLocalListContainerModel localInboundListModel = extensionModel.getLocalInboundListModel();

        TPLocalChangeBookModel localChangeBookModel = extensionModel.getLocalChangeBookModel();

        TPLocalChangeInboundParamModel localChangeInboundParamModel = extensionModel.getLocalChangeInboundParamModel();

        // The booking page gets "split" when the extension model marks the journey as split, and
        // "normal" otherwise.
        String splitStr = "normal";
        // Source 4 uses the change-booking pages and the rest use new-booking pages. For example,
        // source 4 with search type 1 and journey type 1 opens the change inward list, while
        // source 1 with search type 0 opens the booking page with the V2 book model.
        switch (source) {
            case 4:
                if (isRoundTrip) {
                    if (isOutward) {
                        RouterHelper.goToChangeInward(localChangeInboundParamModel);
                    } else {
                        TrainCRNRouter.gotoCRNChangeBookPage(localChangeBookModel, isSplit ? "split" : splitStr);
                    }
                } else {
                    TrainCRNRouter.gotoCRNChangeBookPage(localChangeBookModel, isSplit ? "split" : splitStr);
                }
                break;
            default:
                if (isRoundTrip) {
                    if (isOutward) {
                        RouterHelper.goToTrainListInbound(localInboundListModel);
                    } else {
                        TrainCRNRouter.gotoCRNBookPage(localV2BookModel, isSplit ? "split" : splitStr);
                    }
                } else {
                    TrainCRNRouter.gotoCRNBookPage(localV2BookModel, isSplit ? "split" : splitStr);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17669, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Handles the three feedback controls and the refresh button wired up in initListener.
        int id = v.getId();
        if (id == R.id.iv_close) {
            // Each feedback choice is traced with its own label; "No" and "Yes" also show a
            // thank-you toast.
            UKTraceHelper.sendLiveTrackerHelpfulTrace(PageID, "Exit");
            dismissFeedbackButton();
        } else if (id == R.id.btn_no) {
            UKTraceHelper.sendLiveTrackerHelpfulTrace(PageID, "No");
            dismissFeedbackButton();
            MaterialToast.showToast(TPI18nUtil.getString(R.string.key_ticket_thanks));
        } else if (id == R.id.btn_yes) {
            UKTraceHelper.sendLiveTrackerHelpfulTrace(PageID, "Yes");
            MaterialToast.showToast(TPI18nUtil.getString(R.string.key_ticket_thanks));
            dismissFeedbackButton();
        } else if (id == R.id.rl_right) {//点击刷新
            // Records the refresh tap before the request is sent, then the analytics trace
            // follows.
            ServiceInfoUtil.pushActionControl("TrainLiveTrackerActivity", "tv_right");
            requestData(REQUEST_REFRESH);
            sendTrace("refresh");
        }
    }

    /**
     * 任何情况下的页面刷新
     */
    private void requestData(int requestMode) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestMode)}, this, changeQuickRedirect, false, 17658, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only the first load shows the overlay; a refresh keeps the current content on screen
        // until the response arrives.
        if (requestMode == REQUEST_INIT) {
            StartLoading(TPI18nUtil.getString(R.string.key_ticket_Loading));
        }
        // Sources 1 to 4 all send the same live tracker request; any other source value sends
        // none.
        int source = localLiveTrackerModel.getSource();
        switch (source) {
            case 1:
                requestLiveTracker(requestMode);
                break;
            case 2:
                requestLiveTracker(requestMode);
                break;
            case 3:
                requestLiveTracker(requestMode);
                requestLiveTracker(requestMode);
                break;
            case 4:
                requestLiveTracker(requestMode);
                break;
        }

    }

    /**
     * 接口接入
     */
    private void requestLiveTracker(int requestMode) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestMode)}, this, changeQuickRedirect, false, 17661, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The request carries the list id, both solution ids and the live flag, all taken from the
        // intent model.
        TPLiveTrackerRequestModel request = new TPLiveTrackerRequestModel();
        TPLiveTrackerRequestDataModel requestDataModel = new TPLiveTrackerRequestDataModel();
        requestDataModel.setListId(localLiveTrackerModel.getListId());
        requestDataModel.setOutwardSolutionId(localLiveTrackerModel.getOutwardSolutionId());
        requestDataModel.setInwardSolutionId(localLiveTrackerModel.getInwardSolutionId());
        requestDataModel.setNeedLive(localLiveTrackerModel.isNeedLive());
        request.setData(requestDataModel);
        TrainService.getInstance().requestLiveTracker(this, request, new CallBack<TPLiveTrackerResponseModel>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String tag, TPLiveTrackerResponseModel responseModel) {
                if (PatchProxy.proxy(new Object[]{tag, responseModel}, this, changeQuickRedirect, false, 17682, new Class[]{String.class, TPLiveTrackerResponseModel.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The response can arrive after the activity is gone, so touching views is skipped
                // in that case.
                if (CommonUtils.isActivityKilled(TPListLiveTrackerActivity.this)) {
                    return;
                }
                // The loading overlay is closed before the page status changes, on both the
                // success and failure paths.
                StopLoading();
                // A missing body or data block is shown as the generic "try again" error state,
                // the same as a network failure.
                if (null == responseModel || null == responseModel.getData()) {
                    onPageLoadError(TPI18nUtil.getString(R.string.key_ticket_Try_again));
                    return;
                }
                // Content is shown before setData, which may still switch to the empty state if
                // the chosen leg has no segments.
                TPListLiveTrackerActivity.this.onPageLoadSuccess();
                setData(responseModel, requestMode);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (PatchProxy.proxy(new Object[]{new Integer(errCode), errMsg}, this, changeQuickRedirect, false, 17683, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (CommonUtils.isActivityKilled(TPListLiveTrackerActivity.this)) {
                    return;
                }
                StopLoading();
                onPageLoadError(TPI18nUtil.getString(R.string.key_ticket_Try_again));
            }
        });
    }

    /**
     * 页面数据灌入
     */
    private void setData(TPLiveTrackerResponseModel responseModel, int requestMode) {
        if (PatchProxy.proxy(new Object[]{responseModel, new Integer(requestMode)}, this, changeQuickRedirect, false, 17662, new Class[]{TPLiveTrackerResponseModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A toast confirms a manual refresh; the first load shows none.
        if (requestMode == REQUEST_REFRESH) {
            MaterialToast.showShortToast(TPI18nUtil.getString(R.string.key_ticket_tgvstationrefreshed));
        }
        // Must run first: the feedback title and the segment conversion below both read the
        // updated current time.
        updateCurrentTime(responseModel);
        List<TrainPalSegmentModel> dataList = new ArrayList<>();
        // Journey type 1 reads outward segments and 2 reads inward segments. Any other value keeps
        // the empty list and leads to the empty state.
        switch (localLiveTrackerModel.getJourneyType()) {
            case 1:
                dataList = responseModel.getData().getOutwardSegmentList();
                break;
            case 2:
                dataList = responseModel.getData().getInwardSegmentList();
                break;
        }

        // A null or empty segment list shows the "no route" message and leaves the header, alert
        // and list untouched.
        if (CommonUtils.isEmptyOrNull(dataList)) {
            onPageLoadEmpty(CommonUtils.getResString(R.string.key_ticket_noroute));
            return;
        }

        List<TPLiveTrackerTipModel> trackerTipList = responseModel.getData().getLiveTrackerTips();

        // 设置头部静态信息
        setTopInfo(dataList, trackerTipList);

        // 设置标题并处理反馈视图
        checkFeedbackButton(DateUtil.getUKMillTimesByData(dataList.get(0).getOriginDepartureDateTime()), trackerTipList);

        // 转换数据
        List<SegmentItemModel> segmentModelList = TPLiveTrackerSegmentAdapter.convertData(dataList, localLiveTrackerModel.getCurrentTimeMills());

        // Recycle list
        setRecyclerView(segmentModelList);
    }

    /**
     * 设置Recycle视图
     */
    private void setRecyclerView(List<SegmentItemModel> segmentModelList) {
        if (PatchProxy.proxy(new Object[]{segmentModelList}, this, changeQuickRedirect, false, 17668, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A new layout manager and adapter are created on every load, so a refresh replaces the
        // whole list, not just its contents.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        segmentRecycler.setLayoutManager(layoutManager);
        TPLiveTrackerSegmentAdapter mLiveTrackerSegmentAdapter = new TPLiveTrackerSegmentAdapter(R.layout.item_tp_unit_segment, segmentModelList);
        mLiveTrackerSegmentAdapter.setExtraData(isChangeProcess, localLiveTrackerModel, PageID);
        segmentRecycler.setAdapter(mLiveTrackerSegmentAdapter);
        mLiveTrackerSegmentAdapter.notifyDataSetChanged();
    }

    /**
     * 设置头部静态信息
     */
    private void setTopInfo(List<TrainPalSegmentModel> segmentList, List<TPLiveTrackerTipModel> trackerTipList) {
        if (PatchProxy.proxy(new Object[]{segmentList, trackerTipList}, this, changeQuickRedirect, false, 17666, new Class[]{List.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // setData has already made sure the list is non-empty, so both indexes are valid; a
        // one-segment list uses the same segment for both ends.
        TrainPalSegmentModel firstSegment = segmentList.get(0);
        TrainPalSegmentModel lastSegment = segmentList.get(segmentList.size() - 1);

        String date = firstSegment.getOriginDepartureDateTime();
        String departureTime = firstSegment.getOriginDepartureTime();
        String arrivalTime = lastSegment.getDestinationArrivalTime();
        String departure = firstSegment.getDeparture();
        String arrival = lastSegment.getArrival();
        tv_date.setText(MyDateUtils.getUKDateV2(date));
        // The time range runs from the first departure to the last arrival, for example "10:05 -
        // 12:40" across a change of trains.
        tv_time.setText(departureTime + " - " + arrivalTime);
        String trainRiderStr = departure + " → " + arrival;
        stationDesc.setText(trainRiderStr);
        durationChange.setText(localLiveTrackerModel.getDurationText());

        //一堆参数
        localAllStopsModel.setStationText(trainRiderStr);
        // This title uses the device clock. On the first load, checkFeedbackButton runs right
        // after and overwrites it, so this text stays only after a refresh.
        boolean isLiveTracker = CommonUtils.isLiveTracker(MyDateUtils.getMillsByDateStr(date), System.currentTimeMillis());
        tv_title.setText(isLiveTracker ? TPI18nUtil.getString(R.string.key_ticket_LiveTracker) : TPI18nUtil.getString(R.string.key_ticket_FutureAtStation));
        // The alert view and its exposure trace are rebuilt from the tips on every successful
        // load.
        setAlertView(trackerTipList);
    }

    /**
     * 核心数据更新
     */
    private void updateCurrentTime(TrainPalBaseResponseModel responseModel) {
        if (PatchProxy.proxy(new Object[]{responseModel}, this, changeQuickRedirect, false, 17663, new Class[]{TrainPalBaseResponseModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // The response timestamp must be a decimal number string; anything else makes
        // Long.parseLong throw a NumberFormatException.
        localLiveTrackerModel.setCurrentTimeMills(Long.parseLong(responseModel.getResponseStatus().getTimestamp()));
    }

    /**
     * 首次调用时根据出发时间设置标题，并隐藏反馈视图
     */
    private void checkFeedbackButton(long departTime, List<TPLiveTrackerTipModel> trackerTipList) {
        if (PatchProxy.proxy(new Object[]{departTime, trackerTipList}, this, changeQuickRedirect, false, 17664, new Class[]{Long.TYPE, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The flag makes this run once per screen instance, so later refreshes keep the title set
        // by setTopInfo.
        if (hasShowFeedBack) {
            return;
        }
        hasShowFeedBack = true;
        // The title comes from the first departure time and the server time stored by
        // updateCurrentTime.
        tv_title.setText(CommonUtils.getStopTitleDescription(departTime, localLiveTrackerModel.getCurrentTimeMills()));
        checkIsCancelled(trackerTipList);
        // The feedback bar is hidden on the first load, whatever the tip check returns.
        rlFeedback.setVisibility(View.GONE);
    }

    /**
     * 是否有提示类型为取消（3）的提示
     */
    private boolean checkIsCancelled(List<TPLiveTrackerTipModel> trackerTipList) {
        // This method has a boolean result, so a handled redirect returns the result it supplies.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{trackerTipList}, this, changeQuickRedirect, false, 17665, new Class[]{List.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean result = false;
        // A null or empty list gives false. Null entries are skipped, and the loop stops at the
        // first tip whose type is 3.
        if (!CommonUtils.isEmptyOrNull(trackerTipList)) {
            int size = trackerTipList.size();
            for (int index = 0; index < size; index++) {
                TPLiveTrackerTipModel trackerTipModel = trackerTipList.get(index);
                if (null != trackerTipModel
                        && 3 == trackerTipModel.getTipType()) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    private void setStatusBarAndNavigationBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17652, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The status bar takes the title colour from resources, and the navigation bar is set to
        // white.
        getWindow().setStatusBarColor(getResources().getColor(R.color.title_submit));
        int color;
        color = Color.parseColor("#ffffff");
        getWindow().setNavigationBarColor(color);
    }

    /**
     * 页面打点
     */
    private void sendTrace(String value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17671, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        TPTraceHelperV2.sendLiveTrackerTrace(value);
    }

    /**
     * 显示延误信息
     */
    private void setAlertView(List<TPLiveTrackerTipModel> trackerTipList) {
        if (PatchProxy.proxy(new Object[]{trackerTipList}, this, changeQuickRedirect, false, 17667, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The builder gets the tips, page id and source before build() lays out the alert.
        alert_view.setParams(trackerTipList).setExtras(PageID, localLiveTrackerModel.getSource()).build();
        // The disruption exposure trace is sent on every successful load, refreshes included, with
        // the same tip list.
        TPTrainListTraceHelper.Companion.sendLiveTrackerDisruptionExposeTrace(PageID, localLiveTrackerModel.getSource(), trackerTipList);
    }

    @Override
    public void onPageLoading(String loadMsg) {
        if (PatchProxy.proxy(new Object[]{loadMsg}, this, changeQuickRedirect, false, 17672, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The four page-status callbacks each switch the shared MultipleStatusView to one of its
        // states.
        MultipleStatusViewUtils.showLoading(mMultipleStatusView, loadMsg);
    }

    @Override
    public void onPageLoadSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17673, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String loadMsg) {
        if (PatchProxy.proxy(new Object[]{loadMsg}, this, changeQuickRedirect, false, 17674, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, loadMsg);
    }

    @Override
    public void onPageLoadError(String loadMsg) {
        if (PatchProxy.proxy(new Object[]{loadMsg}, this, changeQuickRedirect, false, 17675, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The error state is not shown once the activity is finishing.
        if (isFinishing()) return;
        MultipleStatusViewUtils.showError(mMultipleStatusView, loadMsg);
    }

    /**
     * 隐藏反馈视图
     */
    private void dismissFeedbackButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17670, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The feedback bar is hidden only when its view has been found.
        if (null != rlFeedback) {
            rlFeedback.setVisibility(View.GONE);
        }
    }

    /**
     * 页面关闭动画
     */
    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17676, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The exit animation is applied right after super.finish, so the screen slides down
        // whether it is closed by back, continue or another path.
        super.finish();
        overridePendingTransition(0, R.anim.push_bottom_out);
    }
}
