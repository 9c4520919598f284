/*
 * Lists replacement outbound trains for changing an order, then sends a single-trip choice to
 * payment and a return-trip choice to the inbound change page. initViews reads the intent's
 * TPLocalChangeOutboundModel, initEvents starts the search, and onSearchSuccess fills
 * sourceTrainList, allTrainList and mTrainList before setData builds date sections, tips, an
 * expiry countdown capped at 30 minutes and the adapter. Split-ticket polling merges solutions
 * into allTrainList, and listID lets responses from an earlier search be dropped. Every body
 * except onDestroy first asks ASMUtils for an interface under its key and index and, if one
 * exists, passes the call to accessFunc instead of running itself.
 */
package com.eltatro.train.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.binioter.guideview.GuideBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.helper.TPPaymentManager;
import com.eltatro.payment.helper.uktrain.TPUKPaymentHelperModel;
import com.eltatro.payment.model.business.TPPaymentExchangeModel;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.adapter.TPChangeListAdapter;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.ListErrorInfoListener;
import com.eltatro.train.callback.OnHeaderAndFooterClickListener;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.base.constant.common.Constants;
import com.eltatro.train.comparator.TrainSplitListJourneyComparator;
import com.eltatro.train.comparator.TrainTicketsPrice2Comparator;
import com.eltatro.train.comparator.TrainTicketsPriceComparator;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.help.TicketHelper;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TPChangeCreateOrderRequestDataModel;
import com.eltatro.train.model.business.TPChangeCreateOrderRequestModel;
import com.eltatro.train.model.business.TPChangeListRequestDataModel;
import com.eltatro.train.model.business.TPChangeListRequestModel;
import com.eltatro.train.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.train.model.business.TrainPalSearchListDataModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.train.model.business.TrainPalSearchListResponseModel;
import com.eltatro.train.model.business.TrainPalTicketInfoModel;
import com.eltatro.train.model.business.split.TPListSplitDetailsRequestDataModel;
import com.eltatro.train.model.business.split.TPListSplitDetailsRequestModel;
import com.eltatro.train.model.business.split.TPListSplitModel;
import com.eltatro.train.model.business.split.TPListSplitRequestDataModel;
import com.eltatro.train.model.business.split.TPListSplitRequestModel;
import com.eltatro.train.model.business.split.TPListSplitResponseModel;
import com.eltatro.train.model.business.split.TPRefreshSearchIDRequestModel;
import com.eltatro.train.model.business.split.TPRefreshSearchIDResponseDataModel;
import com.eltatro.train.model.business.split.TPRefreshSearchIDResponseModel;
import com.eltatro.train.model.business.split.TrainParamListModel;
import com.eltatro.train.model.business.split.TrainSplitParamModel;
import com.eltatro.train.model.business.split.TrainSplitResponseModel;
import com.eltatro.train.model.business.split.TrainSplitSolutionModel;
import com.eltatro.train.model.local.TPListDataModel;
import com.eltatro.train.model.local.TPLocalChangeInboundModel;
import com.eltatro.train.model.local.TPLocalChangeOutboundModel;
import com.eltatro.train.model.local.TPLocalLiveTrackerParamModel;
import com.eltatro.train.model.others.MyTicketInfoModel;
import com.eltatro.train.model.others.TPChangeCommonModel;
import com.eltatro.train.model.others.TPPageTurnModel;
import com.eltatro.train.model.others.TrainBookPriceModel;
import com.eltatro.train.model.others.TrainPageRoundModel;
import com.eltatro.train.utils.ApplicationValue;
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
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.utils.ThreadPoolManager;
import com.eltatro.train.utils.ViewAnimationUtils;
import com.eltatro.train.utils.ViewUtils;
import com.eltatro.train.view.CountDownSchedule;
import com.eltatro.train.view.dialog.CustomerDialog;
import com.eltatro.train.view.guide.ChangeFareComponent;
import com.eltatro.train.view.guide.OkButtonComponent;
import com.eltatro.train.view.uiview.TPReminderView;
import com.eltatro.train_v2.router.RouterHelper;
import com.eltatro.ubt.PageInfo;
import com.eltatro.ubt.uk.helper.UKTraceHelper;

import ctrip.android.reactnative.CRNBaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 改签专用列表页  去程选择
 */
@Route(path = "/app/TPChangeOutboundActivity")
public class TPChangeOutboundActivity extends BaseActivity implements ListErrorInfoListener, PageStatusListener {

    /**
     * Date bar above the list. setTop makes it visible with the first row's date, setScrolledTop
     * keeps that date in step with scrolling, and hideTop hides it while a search loads; when
     * visible it adds 35 dp to the progress bar margin.
     */
    @BindView(R.id.layout_date)
    LinearLayout mLlTopDateLayout;
    /**
     * setTop and hideTop both set this bar to GONE; its visibility decides the 45 dp part of the
     * progress bar margin in setProgressBarLayoutInPage.
     */
    @BindView(R.id.ll_top_outbound)
    LinearLayout mLlTopOutBound;
    /**
     * Switches between the skeleton loading layout, the list content and the empty or error view
     * that createEmptyView builds.
     */
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;


    @BindView(R.id.toolbar_base)
    Toolbar mToolbar;

    @BindView(R.id.tv_date)
    TextView mTvTopDate;

    @BindView(R.id.tv_topfromtext)
    TextView mTvTopFromText;
    /**
     * First reminder row, holding the search tips joined by getTipString or the default change tip
     * when the response has none.
     */
    @BindView(R.id.layout_reminder_view)
    RelativeLayout layout_reminder_view;
    /**
     * Second reminder row, shown only when the search response reports the exception service warn
     * level.
     */
    @BindView(R.id.layout_reminder_view_2)
    RelativeLayout layout_reminder_view_2;
    @BindView(R.id.reminder_view)
    TPReminderView reminder_view;
    @BindView(R.id.reminder_view_2)
    TPReminderView reminder_view_2;
    /**
     * Expanded to 40 dp by setValidRailcards when any row carries GarvoRia names, otherwise set to
     * GONE; hideTop also hides it during loading.
     */
    @BindView(R.id.layout_cardTip)//折扣提示
    RelativeLayout layout_cardTip;
    @BindView(R.id.tv_cardTip)
    TextView tv_cardTip;
    /**
     * Driven by progressRunnable with values from 1 up to 9500, and moved by
     * setProgressBarLayoutInPage between its loading position and its place under the header rows.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.layout_content)
    LinearLayout layout_content;
    @BindView(R.id.trainListLv)
    RecyclerView mTrainRecyclerView;

    /**
     * Rows the adapter shows and that taps and scrolling index into. setData replaces it with the
     * day-grouped list and updateChangeData with a copy of allTrainList, so it always holds the
     * rows in their displayed order.
     */
    private List<TrainPalJourneysModel> mTrainList = new ArrayList<TrainPalJourneysModel>();
    private String outBoundDate;
    /**
     * Carried unchanged to the inbound page for return searches.
     */
    private String returningDate;
    /**
     * 1 means a return search; 0 is treated as single in checkItemClickIsExpire. It picks the
     * adapter data model, the expiry timestamp and the next page.
     */
    private int single_or_return;
    /**
     * Rebuilt from scratch by every getOutwardPrices call; getBestSplitTrainList and setReturnOut
     * read it straight after such a call so it matches the current allTrainList.
     */
    private List<MyTicketInfoModel> showingModels;
    private TrainPalStationModel stationModel_from;
    private TrainPalStationModel stationModel_to;
    /**
     * Last successful search response; its list ID, inward journeys, tips, warn level and
     * timestamp are read by many methods after onSearchSuccess stores it.
     */
    private TrainPalSearchListResponseModel trainPalSearchResponseModel;
    /**
     * Request object reused for every search; onPrevious and onNext write paging data into its
     * data model and set it back before searching again, so that paging data stays for later
     * searches.
     */
    private TPChangeListRequestModel searchListResquestModel;
    private TPChangeListRequestDataModel searchListRequestDataModel;
    /**
     * Input from the previous page, read in initViews; its change common model supplies the
     * original order for prices, payment and the create-order request.
     */
    private TPLocalChangeOutboundModel localOutboundModel;
    /**
     * Last split poll response accepted by isSameSearch; its isContinue flag decides whether
     * onListSplit polls again, and its IDs feed split detail requests.
     */
    private TPListSplitResponseModel listSplitResponseModel;
    private TPChangeListAdapter mTrainListAdapter;
    private String generalDate;
    /**
     * Set by onPrevious and onNext to FLAG_HEAD or FLAG_FOOT before the paged search.
     */
    private int flag = FLAG_INIT;
    private static final int FLAG_INIT = 0;
    private static final int FLAG_HEAD = 1;
    private static final int FLAG_FOOT = 2;

    private static final int FLAG_ITEM_CLICK = 3;
    /**
     * ID of the current search, copied onto each outward journey. The delayed split poll and
     * isSameSearch compare against it, ignoring case, so work started for an earlier search is
     * skipped.
     */
    public String listID;
    /**
     * Filled only by requestRefreshSplitSearchID and passed to the inbound page; it keeps its
     * previous value when that request fails.
     */
    private String inwardSplitSearchID;
    /**
     * Last split detail response; onListSplitDetail stores it before deciding between the detail
     * path and the remove dialog.
     */
    private TrainSplitResponseModel listSplitDetailsResponseModel;

    /**
     * Direct outward journeys exactly as the search returned them. Paging bounds, source
     * positions, the split request's departure range and lowest price all come from here, never
     * from the merged list.
     */
    private List<TrainPalJourneysModel> sourceTrainList = new ArrayList<>();
    /**
     * Inward journeys of the current search, used by getInwardPrices to pair each inward journey
     * with an outward row.
     */
    private List<TrainPalJourneysModel> sourceInwardTrainList = new ArrayList<>();

    /**
     * Direct journeys plus merged split solutions. Prices, the cheapest marker and showingModels
     * are computed from this list, and updateChangeData copies it into mTrainList.
     */
    private List<TrainPalJourneysModel> allTrainList = new ArrayList<>();

    /**
     * True makes the next split poll fire with no delay; requestTrainList and onSearchSuccess set
     * it, the first split response clears it so later polls wait 2 seconds.
     */
    private boolean isFirstSplit = true;
    /**
     * Current value of the animated progress, from 1 to 9500; setProgress advances it before each
     * tick is posted.
     */
    private int progress = 1;
    /**
     * progressRunnable hands this to setProgress on every tick; setProgress stores its argument
     * here, so a true value ends the chain on the next tick.
     */
    boolean progressDone = false;
    /**
     * Bound to the thread that creates the activity; it runs progressRunnable, and stopProgress
     * removes its pending tick.
     */
    private Handler handler = new Handler();
    /**
     * At most one live countdown: setCountDown stops the previous one before starting another, and
     * onDestroy stops it.
     */
    private CountDownSchedule countDownSchedule;
    /**
     * One animation tick. It shows the progress value that the posting setProgress call already
     * advanced, then calls setProgress again to post the next tick or stop. Any exception is
     * swallowed and, since no new tick is posted, the chain ends there.
     */
    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (ASMUtils.getInterface("e75fae668e5938f17659d81b32b33b39", 1) != null) {
                ASMUtils.getInterface("e75fae668e5938f17659d81b32b33b39", 1).accessFunc(1, new Object[0], this);
                return;
            }
            try {
                progressBar.setProgress(progress);
                setProgress(progressDone);
            } catch (Exception e) {
            }
        }
    };

    /**
     * The layout is set before anything else. The intent must carry a TPLocalChangeOutboundModel
     * under "localChangeOutboundModel": with no extras localOutboundModel stays null and the reads
     * below throw. The search request and its data model come from that input, and the paging
     * methods later edit them in place.
     */
    @Override
    protected void initViews() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 1) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setContentView(R.layout.activity_change_list);
        PageID = PageInfo.TP_UK_EXCHANGE_LIST_OUTBOUND;
        setTitle(TPI18nUtil.getString(com.eltatro.train.R.string.key_train_list_activity_title));
        StatusBarUtils.setColor(this, getResources().getColor(com.eltatro.train.R.color.color_statusbar));
        ServiceInfoUtil.pushPageInfo("TPChangeOutboundActivity");
        //1.获取传入参数，上一车次信息
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            localOutboundModel = (TPLocalChangeOutboundModel) extras.getSerializable("localChangeOutboundModel");
        }
        single_or_return = localOutboundModel.getSearchType();
        stationModel_from = localOutboundModel.getStationModel_from();
        stationModel_to = localOutboundModel.getStationModel_to();
        outBoundDate = localOutboundModel.getOutBoundDate();
        returningDate = localOutboundModel.getReturningDate();
        searchListResquestModel = localOutboundModel.getChangeListRequestModel();
        generalDate = DateUtil.cut_YMD_fromTimeStr(outBoundDate);
        searchListRequestDataModel = searchListResquestModel.getData();
    }

    /**
     * setElevation exists from Lollipop on, hence the version check. The navigation click logs the
     * action and closes the page; initData sets a navigation listener on mToolbar as well, one
     * that also stops the progress animation.
     */
    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 2) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 2).accessFunc(2, new Object[0], this);
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mToolbar.setElevation(0);
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("dfae2bd6341ffbcee2fefcc17fff9549", 1) != null) {
                    ASMUtils.getInterface("dfae2bd6341ffbcee2fefcc17fff9549", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TPChangeOutboundActivity", "click navigation");
                finish();
            }
        });
    }

    /**
     * 固定看Title里的日期
     */
    private void setTop() {
        // Reads row 0, so mTrainList must not be empty; setData calls it only in that case. The
        // date bar starts at the first row's departure date. A return search (single_or_return 1)
        // shows the key_train_list_return_from text, any other value key_train_from_hint.
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 3) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 3).accessFunc(3, new Object[0], this);
            return;
        }
        mLlTopOutBound.setVisibility(View.GONE);
        mLlTopDateLayout.setVisibility(View.VISIBLE);
        mTvTopDate.setText(DateUtil.getUKDataFormatBy_YMDStr(mTrainList.get(0).getDepartureDate()));
        if (single_or_return == 1) {
            mTvTopFromText.setText(TPI18nUtil.getString(com.eltatro.train.R.string.key_train_list_return_from));
        } else {
            mTvTopFromText.setText(TPI18nUtil.getString(com.eltatro.train.R.string.key_train_from_hint));
        }
    }

    @Override
    protected void initData() {
        // Closing from the toolbar also removes the pending progress tick so progressRunnable
        // stops posting itself. The scroll listener keeps the date bar on the first visible row
        // and, once, redraws rows for the discount tag.
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 4) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 4).accessFunc(4, new Object[0], this);
            return;
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("86b34573aee6f5426c925e20520690d0", 1) != null) {
                    ASMUtils.getInterface("86b34573aee6f5426c925e20520690d0", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TPChangeOutboundActivity", "click navigation");
                finish();
                stopProgress();
            }
        });
        mTrainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Each scroll state change updates the date bar; before setRecyclerView has built
                // the adapter nothing happens.
                if (ASMUtils.getInterface("b4b85276248944b1f6f0ab72a473ed51", 1) != null) {
                    ASMUtils.getInterface("b4b85276248944b1f6f0ab72a473ed51", 1)
                            .accessFunc(1, new Object[]{recyclerView, new Integer(newState)}, this);
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                if (isFinishing()) return;
                if (mTrainListAdapter != null) {
                    setScrolledTop(recyclerView);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // On every scroll step the loop checks all rows for a non-empty GarvoRia list,
                // without stopping at the first hit. When one exists and LocalStoreUtils has no
                // discount tag, the tag is stored and the adapter redrawn; later steps skip the
                // redraw once getDiscountTag reports the tag.
                if (ASMUtils.getInterface("b4b85276248944b1f6f0ab72a473ed51", 2) != null) {
                    ASMUtils.getInterface("b4b85276248944b1f6f0ab72a473ed51", 2)
                            .accessFunc(2, new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this);
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                if (isFinishing()) return;
                boolean tag = false;
                for (int i = 0; i < mTrainList.size(); i++) {
                    List<String> garvoRiaFareTypes = mTrainList.get(i).getGarvoRiaList();
                    if (!(garvoRiaFareTypes == null || garvoRiaFareTypes.size() <= 0)) {
                        tag = true;
                    }
                }

                if (!LocalStoreUtils.getDiscountTag() && tag) {
                    LocalStoreUtils.setDiscountTag();
                    mTrainListAdapter.notifyDataSetChanged();
                }
            }
        });

    }


    /**
     * Shows the departure date of the first visible row. Example: rows 0 to 4 leave on one day and
     * row 5 on the next; once row 5 is the first visible row the bar shows the second day. When
     * nothing is visible (position -1) or the layout manager is missing or of another type, the
     * catch shows row 0's date instead.
     */
    private void setScrolledTop(RecyclerView recyclerView) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 5) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 5).accessFunc(5, new Object[]{recyclerView}, this);
            return;
        }
        if (isFinishing()) return;
        String date = "";
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int positionViewHolder = layoutManager.findFirstVisibleItemPosition();
            date = DateUtil.getUKDataFormatBy_YMDStr(mTrainList.get(positionViewHolder).getDepartureDate());
        } catch (Exception e) {
            date = DateUtil.getUKDataFormatBy_YMDStr(mTrainList.get(0).getDepartureDate());
        }
        mTvTopDate.setText(date);
    }

    /**
     * 单程到下一个页面。
     */
    private void setSingleParamers(TrainPalJourneysModel trainPalJourneysModel, TrainPalCreateOrderResponseModel createOrderResponse) {
        // Builds the payment request for a single-trip change from the chosen journey, its first
        // ticket in TrainTicketsPrice2Comparator order and the create-order response, plus email,
        // passenger counts and ticketing option from the original order. It is only reached from
        // checkItemClickIsExpire, whose catch turns any exception here into the common error
        // dialog instead of a payment.
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 6) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 6)
                    .accessFunc(6, new Object[]{trainPalJourneysModel, createOrderResponse}, this);
            return;
        }
        TPChangeCommonModel changeCommonModel = localOutboundModel.getChangeCommonModel();
        TrainPalOrderDetailModel orderDetailModel = changeCommonModel.getOrderDetailModel();
        TrainPalOrderJourneyModel trainPalOrderJourneyModel = orderDetailModel.getOutwardJourney();
        TPUKPaymentHelperModel paymentHelperModel = new TPUKPaymentHelperModel();
        paymentHelperModel.setOutwardJourneyModel(trainPalJourneysModel);
        // getSingleCheapestFare sorts the journey's own ticket list in place;
        // requestChangeCreateOrder took the fare ID from the same call, so both pick the first
        // ticket of that ordering.
        paymentHelperModel.setOutTicket(getSingleCheapestFare(trainPalJourneysModel));
        paymentHelperModel.setCreateOrderResponseModel(createOrderResponse);
        paymentHelperModel.setEmail(orderDetailModel.getEmail());
        paymentHelperModel.setSenior(trainPalOrderJourneyModel.getSeniorCount());
        paymentHelperModel.setAdult(trainPalOrderJourneyModel.getAdultCount());
        paymentHelperModel.setChild(trainPalOrderJourneyModel.getChildrenCount());
        paymentHelperModel.setTicketingOption(orderDetailModel.getTicketingOption());
        paymentHelperModel.setListID(trainPalSearchResponseModel.getData().getListID());
        paymentHelperModel.setTrainBookPriceModel(getTrainBookModel(trainPalJourneysModel));
        paymentHelperModel.setPaymentExchangeModel(getExchangeModel(createOrderResponse));
        TPPaymentManager.pay(paymentHelperModel);
    }

    /**
     * The ticket price is the journey's totalPrice string parsed as a double, and a change carries
     * no booking fee. Example: "45.50" gives 45.5. A null or non-numeric totalPrice throws, which
     * the caller's catch reports as the common error.
     */
    private TrainBookPriceModel getTrainBookModel(TrainPalJourneysModel outwardJourneysModel) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 7) != null) {
            return (TrainBookPriceModel) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 7)
                    .accessFunc(7, new Object[]{outwardJourneysModel}, this);
        }
        TrainBookPriceModel trainBookPriceModel = new TrainBookPriceModel();
        trainBookPriceModel.setTicketPrice(Double.parseDouble(outwardJourneysModel.getTotalPrice()));
        trainBookPriceModel.setBookingPrice(0.0);
        return trainBookPriceModel;
    }

    /**
     * Copies the fare difference, change fee and unit change fee from the create-order response
     * and marks the payment as an exchange. The response data is non-null here because
     * requestChangeCreateOrder only continues when it is.
     */
    private TPPaymentExchangeModel getExchangeModel(TrainPalCreateOrderResponseModel trainPalCreateOrderResponseModel) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 8) != null) {
            return (TPPaymentExchangeModel) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 8)
                    .accessFunc(8, new Object[]{trainPalCreateOrderResponseModel}, this);
        }
        TPPaymentExchangeModel exchangeBaseModel = new TPPaymentExchangeModel();
        exchangeBaseModel.setFareDifference(trainPalCreateOrderResponseModel.getData().getFareDifference());
        exchangeBaseModel.setExchangeFee(trainPalCreateOrderResponseModel.getData().getChangeFee());
        exchangeBaseModel.setUnitPriceOfChangeFee(trainPalCreateOrderResponseModel.getData().getUnitPriceOfChangeFee());
        exchangeBaseModel.setExchange(true);
        return exchangeBaseModel;
    }

    /**
     * 往返到下一个页面
     */
    private void setReturnParamers(TrainPalJourneysModel trainPalJourneysModel, int position) {
        // Hands a return-trip change to the inbound page with the search request and response, the
        // chosen outward row, the visible outward rows and the original order data.
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 9) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 9)
                    .accessFunc(9, new Object[]{trainPalJourneysModel, new Integer(position)}, this);
            return;
        }
        TPLocalChangeInboundModel changeInboundModel = new TPLocalChangeInboundModel();
        changeInboundModel.setStationModel_from(stationModel_from);
        changeInboundModel.setStationModel_to(stationModel_to);
        changeInboundModel.setSearchType(single_or_return);
        changeInboundModel.setRequestModel(searchListResquestModel);
        changeInboundModel.setResponseModel(trainPalSearchResponseModel);
        changeInboundModel.setOutBoundDate(trainPalJourneysModel.getDepartureDate());
        changeInboundModel.setReturningDate(returningDate);
        // Index of the row in sourceTrainList matched by ID, or -1 when its ID is not among the
        // direct journeys.
        changeInboundModel.setPosition(getSourcePosition(trainPalJourneysModel));
        changeInboundModel.setDepartureTime(trainPalJourneysModel.getDepartureTime());
        changeInboundModel.setArrivalTime(trainPalJourneysModel.getArrivalTime());
        changeInboundModel.setOutwardShowList(mTrainList);
        changeInboundModel.setSplitSearchID(inwardSplitSearchID);
        changeInboundModel.setOutwardJourney(trainPalJourneysModel);
        // For a split row this is the direct row with the same ID; for a direct row it is null.
        changeInboundModel.setOriginalOutwardJourney(getSplitOriginalJourneyModel(trainPalJourneysModel));
        // getOutwardPrices adds exactly one price per allTrainList row, in row order, and rebuilds
        // showingModels as it goes; the price at the tapped position becomes the outward total.
        changeInboundModel.setOutTotalPrice(getOutwardPrices().get(position));
        changeInboundModel.setChangeCommonModel(localOutboundModel.getChangeCommonModel());
        RouterHelper.goToChangeInbound(changeInboundModel);
    }

    /**
     * Linear search by ID ignoring case; the first match wins. Example: source IDs A1, b2, C3 and
     * a row with ID B2 give 1; an ID found nowhere gives -1.
     */
    private int getSourcePosition(TrainPalJourneysModel trainPalJourneysModel) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 10) != null) {
            return (Integer) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 10)
                    .accessFunc(10, new Object[]{trainPalJourneysModel}, this);
        }
        int position = -1;
        for (int i = 0; i < sourceTrainList.size(); i++) {
            if (sourceTrainList.get(i).getID().equalsIgnoreCase(trainPalJourneysModel.getID())) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Only split rows, those with a solution model, get a result: the first row in allTrainList
     * that has no solution model and the same ID ignoring case. Direct rows and split rows with no
     * such match give null.
     */
    private TrainPalJourneysModel getSplitOriginalJourneyModel(TrainPalJourneysModel trainPalJourneysModel) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 11) != null) {
            return (TrainPalJourneysModel) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 11)
                    .accessFunc(11, new Object[]{trainPalJourneysModel}, this);
        }
        if (trainPalJourneysModel.getSolutionModel() != null) {
            for (int i = 0; i < allTrainList.size(); i++) {
                TrainPalJourneysModel trainPalJourneysModel1 = allTrainList.get(i);
                if (trainPalJourneysModel1.getSolutionModel() == null) {
                    if (trainPalJourneysModel1.getID().equalsIgnoreCase(trainPalJourneysModel.getID())) {
                        return trainPalJourneysModel1;
                    }
                }
            }
        }
        return null;
    }


    @Override
    protected void initEvents() {
        // The analytics search event is logged before the search starts, so it is recorded
        // whatever the search outcome.
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 12) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 12).accessFunc(12, new Object[0], this);
            return;
        }
        addFirebaseSearch();
        requestTrainList();
    }

    /**
     * Shared by the first load and both paging directions. isFirstSplit is reset so a split poll
     * for the new list fires without delay. onPageLoading shows the skeleton and restarts the
     * progress; success shows the content before onSearchSuccess fills it, failure shows the error
     * view with the server message.
     */
    private void requestTrainList() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 13) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 13).accessFunc(13, new Object[0], this);
            return;
        }
        isFirstSplit = true;
        onPageLoading("");
        TrainService.getInstance().requestChangeSearch(TPChangeOutboundActivity.this, searchListResquestModel, new PalCallBack<TrainPalSearchListResponseModel>() {
            @Override
            public void onSuccess(String tag, TrainPalSearchListResponseModel trainPalSearchResponseModel) {
                if (ASMUtils.getInterface("8366d1679c88d7a7dddaefc42ca904ee", 1) != null) {
                    ASMUtils.getInterface("8366d1679c88d7a7dddaefc42ca904ee", 1)
                            .accessFunc(1, new Object[]{tag, trainPalSearchResponseModel}, this);
                    return;
                }
                TPChangeOutboundActivity.this.onPageLoadSuccess();
                onSearchSuccess(trainPalSearchResponseModel);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (ASMUtils.getInterface("8366d1679c88d7a7dddaefc42ca904ee", 2) != null) {
                    ASMUtils.getInterface("8366d1679c88d7a7dddaefc42ca904ee", 2)
                            .accessFunc(2, new Object[]{new Integer(errCode), errMsg}, this);
                    return;
                }
                TPChangeOutboundActivity.this.onPageLoadError(errMsg);
            }
        });
    }

    @NonNull
    private void refreshTransactionId(TrainPalSearchListResponseModel trainPalSearchResponseModel) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 14) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 14)
                    .accessFunc(14, new Object[]{trainPalSearchResponseModel}, this);
            return;
        }
        TrainPalSearchListDataModel data = trainPalSearchResponseModel.getData();
        if (!StringUtil.emptyOrNull(data.getTransactionId())) {
            PreferencesUtils.putString(mContext, "TransactionId",
                    data.getTransactionId());
        }
    }


    /**
     * search 之后
     */
    private void onSearchSuccess(TrainPalSearchListResponseModel trainPalSearchResponseModel) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 15) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 15)
                    .accessFunc(15, new Object[]{trainPalSearchResponseModel}, this);
            return;
        }
        this.trainPalSearchResponseModel = trainPalSearchResponseModel;
        // A null response or null data shows the common error text instead of a list, and the
        // stored response is then that null or empty one.
        if (this.trainPalSearchResponseModel == null || this.trainPalSearchResponseModel.getData() == null) {
            onPageLoadError(TPI18nUtil.getString(com.eltatro.train.R.string.key_train_error_common));
            return;
        }
        refreshTransactionId(this.trainPalSearchResponseModel);
        TrainPalSearchListDataModel data = this.trainPalSearchResponseModel.getData();
        // listID is set before setData and before any split poll, because the delayed poll and
        // isSameSearch compare their IDs against it.
        listID = data.getListID();
        UKTraceHelper.sendExchangeListBasicTrace(listID);
        mTrainList.clear();
        sourceTrainList.clear();
        allTrainList.clear();
        // sourceTrainList and sourceInwardTrainList become the response's own lists, while
        // mTrainList and allTrainList get the elements added, so adding or removing rows in those
        // two leaves the response lists alone. The journey objects are shared by all four. The
        // stamping loop needs a non-null outward list.
        sourceTrainList = data.getOutwardJourneys();
        sourceInwardTrainList = data.getInwardJourneys();
        for (TrainPalJourneysModel trainPalJourneysModel : sourceTrainList) {
            trainPalJourneysModel.listID = listID;
        }
        isFirstSplit = true;
        mTrainList.addAll(sourceTrainList);
        allTrainList.addAll(sourceTrainList);
        setData();
    }


    /**
     * Drives split polling. A first poll after a search, or any poll whose last response said
     * isContinue, is scheduled; otherwise polling ends, the progress jumps to 9500 and the bar is
     * hidden.
     */
    private void onListSplit() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 16) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 16).accessFunc(16, new Object[0], this);
            return;
        }
        boolean isContinue = false;
        if (listSplitResponseModel != null && listSplitResponseModel.getData() != null) {
            isContinue = listSplitResponseModel.getData().isContinue();
        }
        //1.第一次请求或后续请求判断是否继续;
        if (isFirstSplit || isContinue) {
            showProgressBar();
            //2.后续请求延时2s
            new Handler().postDelayed(new Runnable() {
                // requestListId captures listID when the poll is scheduled. Example: scheduled
                // under list L1, a page turn sets listID to L2 before the delay ends, so the run
                // does nothing and the L1 chain stops.
                String requestListId = listID;

                @Override
                public void run() {
                    if (ASMUtils.getInterface("cfa475b50d654ea86fbc8322b4097261", 1) != null) {
                        ASMUtils.getInterface("cfa475b50d654ea86fbc8322b4097261", 1).accessFunc(1, new Object[0], this);
                        return;
                    }
                    if (requestListId.equalsIgnoreCase(listID)) {
                        requestListSplit();
                    }
                }
            }, isFirstSplit ? 0 : 2000);
        } else {
            // startProgressProcess(true) resets the bar to 1 and at once ends at 9500 through
            // stopProgress, before the bar is hidden.
            startProgressProcess(true);
            hideProgressBar();
        }

    }

    /**
     * Asks for the next batch of split solutions for this search, sending the solution IDs already
     * merged, the departure range of the direct journeys and their lowest enabled price.
     */
    private void requestListSplit() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 17) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 17).accessFunc(17, new Object[0], this);
            return;
        }
        TPListSplitRequestDataModel requestDataModel = new TPListSplitRequestDataModel();
        requestDataModel.setListID(trainPalSearchResponseModel.getData().getListID());
        requestDataModel.setSplitSearchID(trainPalSearchResponseModel.getData().getSplitSearchID());
        requestDataModel.setSolutionIDList(getSolutionIDList());
        requestDataModel.setFirstDirectDepartureTime(getFirstItemDepartureTime());
        requestDataModel.setLastDirectDepartureTime(getLastItemDepartureTime());
        requestDataModel.setCheapestTotalPrice(getCheapestPrice(sourceTrainList));
        TPListSplitRequestModel listSplitRequestModel = new TPListSplitRequestModel();
        listSplitRequestModel.setData(requestDataModel);
        TrainService.getInstance().requestListSplit(mContext, "uk/api/v1/splitTicket/progressiveGetResult", listSplitRequestModel, new PalCallBack<TPListSplitResponseModel>() {
            @Override
            public void onSuccess(String tag, TPListSplitResponseModel trainPalSplitTicketResponseModel) {
                if (ASMUtils.getInterface("b4ae4e8c8b8fa42512025662086f51d0", 1) != null) {
                    ASMUtils.getInterface("b4ae4e8c8b8fa42512025662086f51d0", 1)
                            .accessFunc(1, new Object[]{tag, trainPalSplitTicketResponseModel}, this);
                    return;
                }
                // Callbacks arriving after the page started finishing are ignored. isFirstSplit
                // becomes false so any further poll waits 2 seconds.
                if (isFinishing()) return;

                isFirstSplit = false;
                // A response without data refreshes the cheapest marker from what was merged so
                // far and ends polling, since onListSplit is not called again.
                if (trainPalSplitTicketResponseModel == null || trainPalSplitTicketResponseModel.getData() == null) {
                    notifyCheapest(allTrainList);
                    return;
                }
                // A response for another list ID is dropped and this chain stops without touching
                // the rows.
                if (!isSameSearch(trainPalSplitTicketResponseModel)) return;
                listSplitResponseModel = trainPalSplitTicketResponseModel;
                getAllTrainList(trainPalSplitTicketResponseModel);
                // listSplitResponseModel is stored before onListSplit runs, so its isContinue flag
                // is the one read for the next poll.
                onListSplit();
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (ASMUtils.getInterface("b4ae4e8c8b8fa42512025662086f51d0", 2) != null) {
                    ASMUtils.getInterface("b4ae4e8c8b8fa42512025662086f51d0", 2)
                            .accessFunc(2, new Object[]{new Integer(errCode), errMsg}, this);
                    return;
                }

                // A failed poll is not retried: the cheapest marker is refreshed from the rows
                // merged so far, and the progress stops and is hidden.
                if (isFinishing()) return;
                notifyCheapest(allTrainList);
                hideLoading();
            }
        });
    }

    /**
     * Recomputes only the cheapest value on the adapter's current list data model and redraws.
     * Return searches take it from getOutwardPrices over allTrainList, which also rebuilds
     * showingModels; single searches from the fare differences of allList. Needs the adapter that
     * setRecyclerView creates.
     */
    private void notifyCheapest(List<TrainPalJourneysModel> allList) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 18) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 18).accessFunc(18, new Object[]{allList}, this);
            return;
        }
        TPListDataModel dataModel = mTrainListAdapter.getListDataModel();
        if (single_or_return == 1) {
            dataModel.setCheapest(getReturnOutCheapestPrice(getOutwardPrices()));
        } else {
            dataModel.setCheapest(getSingleOutCheapestPrice(allList));
        }
        mTrainListAdapter.setData(dataModel);
        mTrainListAdapter.notifyDataSetChanged();
    }

    /**
     * True only when both IDs are non-empty and equal ignoring case; for example abc1 and ABC1
     * match, while an empty current listID never matches. The response data must be non-null,
     * which requestListSplit checks first.
     */
    private boolean isSameSearch(TPListSplitResponseModel trainPalSplitTicketResponseModel) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 19) != null) {
            return (Boolean) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 19)
                    .accessFunc(19, new Object[]{trainPalSplitTicketResponseModel}, this);
        }
        String lastListID = listID;
        String currentID = trainPalSplitTicketResponseModel.getData().getListID();
        if (CommonUtils.isEmptyOrNull(lastListID) || CommonUtils.isEmptyOrNull(currentID)) return false;
        return lastListID.equalsIgnoreCase(currentID);
    }

    /**
     * Departure date of the last direct journey in response order, or "" when there are none;
     * requestListSplit sends it as the end of the direct departure range.
     */
    private String getLastItemDepartureTime() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 20) != null) {
            return (String) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 20)
                    .accessFunc(20, new Object[0], this);
        }
        String LastItemDepartureTime = "";
        if (!CommonUtils.isEmptyOrNull(sourceTrainList)) {
            int lastPosition = sourceTrainList.size() - 1;
            LastItemDepartureTime = sourceTrainList.get(lastPosition).getDepartureDate();
        }
        return LastItemDepartureTime;
    }

    /**
     * Departure date of the first direct journey, or "" when there are none; sent as the start of
     * the direct departure range.
     */
    private String getFirstItemDepartureTime() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 21) != null) {
            return (String) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 21)
                    .accessFunc(21, new Object[0], this);
        }
        return !CommonUtils.isEmptyOrNull(sourceTrainList) ? sourceTrainList.get(0).getDepartureDate() : "";
    }

    /**
     * Solution IDs of the split rows already merged, in allTrainList order; direct rows and empty
     * IDs are skipped and duplicates kept. Before the first merge the list is empty.
     */
    private List<String> getSolutionIDList() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 22) != null) {
            return (List<String>) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 22)
                    .accessFunc(22, new Object[0], this);
        }
        List<String> solutionIDList = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(allTrainList)) {
            for (int i = 0; i < allTrainList.size(); i++) {
                TrainSplitSolutionModel trainSplitSolutionModel = allTrainList.get(i).getSolutionModel();
                if (trainSplitSolutionModel == null) continue;
                if (CommonUtils.isEmptyOrNull(trainSplitSolutionModel.getSolutionID())) continue;
                solutionIDList.add(trainSplitSolutionModel.getSolutionID());
            }
        }
        return solutionIDList;
    }

    /**
     * Loads the detail of one split solution using the IDs of the last accepted split response and
     * the row's solution ID. A response with no data or no split ticket entries counts as a
     * failure with the common error text; a failed request passes on the server message.
     */
    private void onListSplitDetail(TrainPalJourneysModel itemModel, int position) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 23) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 23)
                    .accessFunc(23, new Object[]{itemModel, new Integer(position)}, this);
            return;
        }
        StartLoading("");
        TPListSplitDetailsRequestModel listSplitDetailsRequestModel = new TPListSplitDetailsRequestModel();
        listSplitDetailsRequestModel.setData(setListSplitDetailsRequestDataModel(itemModel));
        TrainService.getInstance().requestListSplitDetails(mContext, "uk/api/v1/splitTicket/progressiveGetResultDetail", listSplitDetailsRequestModel, new PalCallBack<TrainSplitResponseModel>() {
            @Override
            public void onSuccess(String tag, TrainSplitResponseModel trainSplitResponseModel) {
                if (ASMUtils.getInterface("a4492f515fd740b89a0942ce8fd1920e", 1) != null) {
                    ASMUtils.getInterface("a4492f515fd740b89a0942ce8fd1920e", 1)
                            .accessFunc(1, new Object[]{tag, trainSplitResponseModel}, this);
                    return;
                }

                if (isFinishing()) return;
                StopLoading();
                listSplitDetailsResponseModel = trainSplitResponseModel;
                if (listSplitDetailsResponseModel == null || listSplitDetailsResponseModel.getData() == null || CommonUtils.isEmptyOrNull(listSplitDetailsResponseModel.getData().getSplitTicketData())) {
                    isHasSplitDetails(itemModel, position, false, TPI18nUtil.getString(com.eltatro.train.R.string.key_train_error_common));
                    return;
                }
                isHasSplitDetails(itemModel, position, true, null);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (ASMUtils.getInterface("a4492f515fd740b89a0942ce8fd1920e", 2) != null) {
                    ASMUtils.getInterface("a4492f515fd740b89a0942ce8fd1920e", 2)
                            .accessFunc(2, new Object[]{new Integer(errCode), errMsg}, this);
                    return;
                }

                if (isFinishing()) return;
                StopLoading();
                isHasSplitDetails(itemModel, position, false, errMsg);
            }
        });
    }

    private void isHasSplitDetails(TrainPalJourneysModel itemModel, int position, boolean isHas, String errMSg) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 24) != null) {
            // Booleans are boxed as a Byte, 1 for true and 0 for false, when handed to accessFunc.
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 24)
                    .accessFunc(24, new Object[]{itemModel, new Integer(position), new Byte(isHas ? (byte) 1 : (byte) 0), errMSg}, this);
            return;
        }

        //有详情页
        if (isHas) {
            setSplitParameters(itemModel);
        } else {
            showRemoveJourneyDialog(itemModel, position, errMSg);
        }
    }

    /**
     * Shows errMsg with a single OK button. OK removes this row object from allTrainList, matched
     * by equals, and rebuilds the visible rows, the cheapest marker and the adapter through
     * updateChangeData; sourceTrainList still holds the journey.
     */
    private void showRemoveJourneyDialog(TrainPalJourneysModel trainPalJourneysModel, int position, String errMsg) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 25) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 25)
                    .accessFunc(25, new Object[]{trainPalJourneysModel, new Integer(position), errMsg}, this);
            return;
        }
        ServiceInfoUtil.pushActionControl("TPChangeOutboundActivity", "removeJourneyDialog", "OnListSplitItemClick");
        TPDialogConfig dialogConfig = new TPDialogConfig();
        dialogConfig.setMessage(errMsg)
                .setTextPositive(TPI18nUtil.getString(com.eltatro.train.R.string.key_train_common_ok))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("471b14f43e387d53ed52589f4c2ad7f9", 1) != null) {
                            ASMUtils.getInterface("471b14f43e387d53ed52589f4c2ad7f9", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        ServiceInfoUtil.pushActionControl("TPChangeOutboundActivity", "removeJourneyDialog", "OK");
                        allTrainList.remove(trainPalJourneysModel);
                        updateChangeData();
                    }
                });


        TPDialogHelper.showTPDialogWithConfig(mContext, dialogConfig);
    }


    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 26) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 26).accessFunc(26, new Object[]{v}, this);
            return;
        }

    }

    /**
     * Runs after each successful search. getNewTrainList regroups rows by day and marks section
     * heads before the adapter is built on mTrainList, and the tip rows and date bar are set
     * before setProgressBarLayoutInPage sums the visible headers. The guide check comes last
     * because it looks for the adapter's first row. No rows shows the empty view instead.
     */
    private void setData() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 27) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 27).accessFunc(27, new Object[0], this);
            return;
        }
        if (mTrainList != null && mTrainList.size() > 0) {
            mTrainList = getNewTrainList(mTrainList);
            checkSearchIsExpire();
            setTop();
            // Runs on a worker thread and may post the MTICKET dialog back to the UI thread.
            checkMTicket(mTrainList);
            setValidRailcards(mTrainList);
            setReminderView(mTrainList);
            setReminderView2();
            setProgressBarLayoutInPage(true);
            setRecyclerView();
            checkShowGuide();
        } else {
            onPageLoadEmpty(TPI18nUtil.getString(com.eltatro.train.R.string.key_train_empty_common));
        }
    }

    /**
     * Starts the expiry countdown from the search response timestamp and the first row's
     * departure. Any exception, such as a missing response status or an unparsable timestamp, is
     * swallowed and no countdown runs.
     */
    private void checkSearchIsExpire() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 28) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 28).accessFunc(28, new Object[0], this);
            return;
        }
        try {
            setCountDown(trainPalSearchResponseModel.getResponseStatus().getTimestamp(), mTrainList.get(0).getDepartureDate());
        } catch (Exception e) {
        }
    }

    /**
     * Checks expiry again at the moment of a tap. Single trips (0) use the timestamp of the fresh
     * create-order response; return trips (1) use the search timestamp and leave the null order
     * response unread. Other single_or_return values match no case and nothing happens. Any
     * exception, including those thrown while building the payment or inbound data, shows the
     * common error dialog.
     */
    private void checkItemClickIsExpire(TrainPalJourneysModel trainPalJourneysModel, int position,
                                        TrainPalCreateOrderResponseModel trainPalCreateOrderResponseModel, String currentOutboundDate) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 29) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 29)
                    .accessFunc(29, new Object[]{trainPalJourneysModel, new Integer(position), trainPalCreateOrderResponseModel, currentOutboundDate}, this);
            return;
        }
        try {
            long difference = -1L;
            //createOrder之后的timestamp + currentOutboundDate   与 currentTime比较
            switch (single_or_return) {
                case 0: //单程
                    String timeCreateOrderStamp = trainPalCreateOrderResponseModel.getResponseStatus().getTimestamp();
                    // Example: an order stamped 09:20 UK time for a 10:00 departure leaves 25
                    // minutes (1500000 ms) before the 09:45 cut-off, so the tap continues to
                    // payment.
                    difference = getChangeCountDownTime(timeCreateOrderStamp, currentOutboundDate);
                    if (difference == -1L) {
                        showExpiredDialog();
                    } else {
                        setSingleParamers(trainPalJourneysModel, trainPalCreateOrderResponseModel);
                    }
                    break;
                case 1: //往返 用searchList的时间戳判断
                    String timeSearchStamp = trainPalSearchResponseModel.getResponseStatus().getTimestamp();
                    difference = getChangeCountDownTime(timeSearchStamp, currentOutboundDate);
                    if (difference == -1L) {
                        showExpiredDialog();
                    } else {
                        setReturnParamers(trainPalJourneysModel, position);
                    }
                    break;

            }

        } catch (Exception e) {
            showEnsureDialog(TPI18nUtil.getString(com.eltatro.train.R.string.key_train_error_common));
        }

    }

    /**
     * Schedules showExpiredDialog for when the change window closes. A result of -1 means the
     * window has already closed, so the dialog shows at once and no timer starts. Example: 900000
     * ms left starts a 15-minute CountDownSchedule whose finish shows the dialog unless the page
     * is finishing.
     */
    private void setCountDown(String stamp, String departureDateStr) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 30) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 30)
                    .accessFunc(30, new Object[]{stamp, departureDateStr}, this);
            return;
        }
        long countDown = getChangeCountDownTime(stamp, departureDateStr);
        // The previous search's countdown is cancelled, so only the newest one can fire.
        if (countDownSchedule != null) {
            countDownSchedule.stop();
        }
        if (countDown == -1L) {
            showExpiredDialog();
        } else {
            countDownSchedule = new CountDownSchedule();
            countDownSchedule.setTime(countDown, new CountDownSchedule.OnFinishListener() {
                @Override
                public void onFinish() {
                    if (ASMUtils.getInterface("19fce24f97b738801131535f18000286", 1) != null) {
                        ASMUtils.getInterface("19fce24f97b738801131535f18000286", 1).accessFunc(1, new Object[0], this);
                        return;
                    }
                    if (isFinishing()) return;
                    showExpiredDialog();
                }
            }).start();
        }
    }

    /**
     * Stops the countdown so its finish cannot show a dialog over a destroyed page. This method
     * has no ASMUtils check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownSchedule != null) {
            countDownSchedule.stop();
        }
    }

    /**
     * 根据请求返回的时间计算还剩多少毫秒过期
     */
    private long getChangeCountDownTime(String result, String currentOutboundDate) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 31) != null) {
            return (Long) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 31)
                    .accessFunc(31, new Object[]{result, currentOutboundDate}, this);
        }
        // result is epoch milliseconds as text. It becomes a date string in the UK time zone
        // through DateUtil.getUKTimeZoneDate and is parsed back with
        // MyDateUtils.getMillsByDateStr, the same parser used for the departure string. A
        // non-numeric result throws NumberFormatException to the caller's catch.
        long timestamp = MyDateUtils.getMillsByDateStr(DateUtil.getUKTimeZoneDate(MyDateUtils.getDateByMills(Long.parseLong(result))));
        // The change window closes 15 minutes, 900000 ms, before departure.
        long maxLimitDeadLine = MyDateUtils.getMillsByDateStr(currentOutboundDate) - 15 * 60 * 1000;
        long maxTime;
        long differentTime = (maxLimitDeadLine - timestamp);
        // The remaining time is capped at 30 minutes, 1800000 ms. With a 10:00 departure and so a
        // 09:45 cut-off: stamp 08:00 leaves 6300000 ms, capped to 1800000; stamp 09:30 leaves
        // 900000; stamp 09:45 or later gives -1.
        if (differentTime >= 1800 * 1000) {
            maxTime = 1800 * 1000;
        } else if (differentTime > 0 && differentTime < 1800 * 1000) {
            maxTime = differentTime;
        } else {
            maxTime = -1L;//过期时间为负，代表过期
        }
        return maxTime;
    }

    /**
     * The dialog cannot be cancelled by back or an outside touch, so OK is the only way on; it
     * asks ApplicationValue to finish activities back to CRNBaseActivity.
     */
    private void showExpiredDialog() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 32) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 32).accessFunc(32, new Object[0], this);
            return;
        }
        ServiceInfoUtil.pushActionControl("TPChangeOutboundActivity", "expiredDialog");
        TPDialogConfig dialogConfig = new TPDialogConfig();
        dialogConfig.setType("TYPE_TEXT_BOTTOM_HORIZONTAL")
                .setCancelable(false).setCanceledOnTouchOutside(false)
                .setMessage(TPI18nUtil.getString(com.eltatro.train.R.string.key_train_page_expired))
                .setTextPositive(TPI18nUtil.getString(com.eltatro.train.R.string.key_train_common_ok))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("1961d3b0ba08f97c6fefae7c8092ef52", 1) != null) {
                            ASMUtils.getInterface("1961d3b0ba08f97c6fefae7c8092ef52", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        ServiceInfoUtil.pushActionControl("TPChangeOutboundActivity", "exchangeExpiredDialog", "ok");
                        ApplicationValue.getInstance().finishActivityTo(CRNBaseActivity.class);
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(this, dialogConfig);
    }

    /**
     * The parameter shadows the allTrainList field; setData passes mTrainList. A non-empty list
     * shows the first reminder row with getTipString, an empty or null one hides it.
     */
    private void setReminderView(List<TrainPalJourneysModel> allTrainList) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 33) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 33).accessFunc(33, new Object[]{allTrainList}, this);
            return;
        }
        if (!CommonUtils.isEmptyOrNull(allTrainList)) {
            layout_reminder_view.setVisibility(View.VISIBLE);
            reminder_view.setText(getTipString())
                    .setTextColor(CommonUtils.getResColor(com.eltatro.train.R.color.color_third_text));
        } else {
            layout_reminder_view.setVisibility(View.GONE);
        }
    }

    /**
     * Needs the search response data to be non-null, which onSearchSuccess checks before setData
     * runs.
     */
    private void setReminderView2() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 34) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 34).accessFunc(34, new Object[0], this);
            return;
        }
        TrainPalSearchListDataModel dataModel = trainPalSearchResponseModel.getData();

        if (dataModel.getServiceWarnLevel() == Constants.SERVICE_WARN_LEVEL_EXCEPTION) {
            layout_reminder_view_2.setVisibility(View.VISIBLE);
            reminder_view_2.setText(dataModel.getServiceWarnMsg())
                    .setTextColor(CommonUtils.getResColor(com.eltatro.train.R.color.color_third_text));
        } else {
            layout_reminder_view_2.setVisibility(View.GONE);
        }
    }

    /**
     * Each tip gets a middle-dot bullet and tips after the first start on a new line. Example:
     * tips Tip A and Tip B give "·Tip A\n·Tip B". A null or empty tip list falls back to the
     * key_train_change_top_tip string.
     */
    private String getTipString() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 35) != null) {
            return (String) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 35)
                    .accessFunc(35, new Object[0], this);
        }
        String tips = "";
        List<String> trainPalTips = trainPalSearchResponseModel.getData().getTips();
        if (!CommonUtils.isEmptyOrNull(trainPalTips)) {
            for (int i = 0; i < trainPalTips.size(); i++) {
                if (i == 0) {
                    tips = tips + "\u00b7" + trainPalTips.get(i);
                } else {
                    tips = tips + "\n\u00b7" + trainPalTips.get(i);
                }
            }
        } else
            tips = TPI18nUtil.getString(com.eltatro.train.R.string.key_train_change_top_tip);
        return tips;
    }

    /**
     * Skips when the exchange guide has already been shown. showGuideView needs row 0 laid out,
     * which the 300 ms delay allows for; any exception while building the guide is ignored so the
     * list keeps working.
     */
    private void checkShowGuide() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 36) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 36).accessFunc(36, new Object[0], this);
            return;
        }
        if (LocalStoreUtils.getIsExchangeGuideShow()) {
            return;
        }
        mTrainRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("6a7dd1abd58ef6a6d83dfb0aa45c3b65", 1) != null) {
                    ASMUtils.getInterface("6a7dd1abd58ef6a6d83dfb0aa45c3b65", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                try {
                    showGuideView();
                } catch (Exception e) {

                }
            }
        }, 300);
    }

    /**
     * 显示小气泡
     */
    private void showGuideView() {
        // The flag is checked again because it can change during the delay. The guide needs row 0
        // on screen with its trainPriceTxv; when any piece is missing it returns without setting
        // the flag, so the next setData tries again. Padding is three times the common_4 corner
        // radius, and the mask alpha is 178 out of 255.
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 37) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 37).accessFunc(37, new Object[0], this);
            return;
        }
        if (LocalStoreUtils.getIsExchangeGuideShow()) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mTrainRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View first = layoutManager.findViewByPosition(0);
        if (first == null) {
            return;
        }
        TextView view = (TextView) first.findViewById(com.eltatro.train.R.id.trainPriceTxv);
        if (view == null) {
            return;
        }
        int corner = getResources().getDimensionPixelOffset(com.eltatro.train.R.dimen.common_4);
        int padding = corner * 3;

        new GuideBuilder()
                .setTargetView(view)
                .setAlpha(178)//透明度
                .setHighTargetCorner(corner)//窗口圆角
                .setHighTargetPadding(padding)//窗口离控件的距离
                .addComponent(new ChangeFareComponent())
                .addComponent(new OkButtonComponent(mContext, view, padding))
                .createGuide()
                .show(this);
        // Stored only after show, so attempts that returned early do not count as shown.
        LocalStoreUtils.setExchangeGuideShow(true);
    }

    /**
     * setData calls this for every search that returns rows, so each search gets a new adapter on
     * mTrainList with stable IDs; updateAdapter then attaches the list data model. Row taps go to
     * setOnItemClick, and the adapter's header and footer clicks page to earlier or later trains.
     */
    private void setRecyclerView() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 38) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 38).accessFunc(38, new Object[0], this);
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mTrainRecyclerView.setLayoutManager(layoutManager);
        mTrainListAdapter = new TPChangeListAdapter(R.layout.item_train_change_list_uk, mTrainList);
        mTrainListAdapter.setHasStableIds(true);
        mTrainListAdapter.openLoadAnimation(1);
        mTrainRecyclerView.setAdapter(mTrainListAdapter);
        updateAdapter();
        mTrainListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ASMUtils.getInterface("215734a33062d2b9aa95654aad2c8be0", 1) != null) {
                    ASMUtils.getInterface("215734a33062d2b9aa95654aad2c8be0", 1)
                            .accessFunc(1, new Object[]{adapter, view, new Integer(position)}, this);
                    return;
                }
                setOnItemClick(position);
            }
        });

        mTrainListAdapter.setOnHeaderAndFooterClickListener(new OnHeaderAndFooterClickListener() {
            @Override
            public void onHeaderClick(TrainPalJourneysModel itemModel) {
                if (ASMUtils.getInterface("e9fdd48efcfbc4e2c5132541e540621f", 1) != null) {
                    ASMUtils.getInterface("e9fdd48efcfbc4e2c5132541e540621f", 1)
                            .accessFunc(1, new Object[]{itemModel}, this);
                    return;
                }
                onPrevious();
            }

            @Override
            public void onFooterClick(TrainPalJourneysModel itemModel) {
                if (ASMUtils.getInterface("e9fdd48efcfbc4e2c5132541e540621f", 2) != null) {
                    ASMUtils.getInterface("e9fdd48efcfbc4e2c5132541e540621f", 2)
                            .accessFunc(2, new Object[]{itemModel}, this);
                    return;
                }
                onNext();
            }
        });

    }

    /***
     * 点击Item
     */
    private void setOnItemClick(int position) {
        // Reads mTrainList, the list whose order the adapter shows, so position picks the tapped
        // row. Return searches only check expiry and then open the inbound page; direct
        // single-trip rows first create a change order.
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 39) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 39)
                    .accessFunc(39, new Object[]{new Integer(position)}, this);
            return;
        }
        TrainPalJourneysModel trainPalJourneysModel = mTrainList.get(position);
        ServiceInfoUtil.pushActionControl("TPChangeOutboundActivity", "OnItemClick");
        if (1 == single_or_return) {
            String currentOutboundDate = "";
            currentOutboundDate = trainPalJourneysModel.getDepartureDate();
            checkItemClickIsExpire(trainPalJourneysModel,
                    position,
                    null,
                    currentOutboundDate);
            return;
        }
        ServiceInfoUtil.pushActionControl("TPChangeOutboundActivity", "OnItemClick", "Normal");
        if (isSplit(trainPalJourneysModel)) {
            ServiceInfoUtil.pushActionControl("TPChangeOutboundActivity", "OnItemClick", "isSplit");
        } else {
            ServiceInfoUtil.pushActionControl("TPChangeOutboundActivity", "OnItemClick", "isNormalSingle");
            requestChangeCreateOrder(trainPalJourneysModel, position);
        }

    }

    private void setSplitParameters(TrainPalJourneysModel trainPalJourneysModel) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 40) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 40)
                    .accessFunc(40, new Object[]{trainPalJourneysModel}, this);
            return;
        }
    }

    /**
     * Creates the change order for a direct single-trip row. Ticketing option, business type,
     * order ID and type come from the original order, the list ID from the search, and the fare
     * from the row's first ticket in TrainTicketsPrice2Comparator order. The expiry check then
     * uses this response's timestamp.
     */
    private void requestChangeCreateOrder(final TrainPalJourneysModel trainPalJourneysModel,
                                          final int position) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 41) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 41)
                    .accessFunc(41, new Object[]{trainPalJourneysModel, new Integer(position)}, this);
            return;
        }
        StartLoading("");
        TPChangeCommonModel changeCommonModel = localOutboundModel.getChangeCommonModel();
        TPChangeCreateOrderRequestModel changeCreateOrderRequestModel = new TPChangeCreateOrderRequestModel();
        TPChangeCreateOrderRequestDataModel changeCreateOrderRequestDataModel = new TPChangeCreateOrderRequestDataModel();
        changeCreateOrderRequestDataModel.setTicketingOption(changeCommonModel.getOrderDetailModel().getTicketingOption());
        changeCreateOrderRequestDataModel.setBusinessType(changeCommonModel.getBusinessType());
        changeCreateOrderRequestDataModel.setListID(trainPalSearchResponseModel.getData().getListID());
        changeCreateOrderRequestDataModel.setOrderID(changeCommonModel.getOrderID());
        changeCreateOrderRequestDataModel.setOrderType(changeCommonModel.getOrderType());
        TrainPalTicketInfoModel ticketInfo = new TrainPalTicketInfoModel();
        ticketInfo.setOutwardJourneyID(trainPalJourneysModel.getID());
        ticketInfo.setPackageFareId(getSingleCheapestFare(trainPalJourneysModel).getFareID());
        changeCreateOrderRequestDataModel.setTicketInfo(ticketInfo);
        changeCreateOrderRequestModel.setData(changeCreateOrderRequestDataModel);
        TrainService.getInstance().requestChangeCreateOrder(mContext, changeCreateOrderRequestModel,
                new PalCallBack<TrainPalCreateOrderResponseModel>() {
                    @Override
                    public void onSuccess(String tag,
                                          TrainPalCreateOrderResponseModel trainPalCreateOrderResponseModel) {
                        if (ASMUtils.getInterface("fa1244662cc9b12e09b04e5685290e3f", 1) != null) {
                            ASMUtils.getInterface("fa1244662cc9b12e09b04e5685290e3f", 1)
                                    .accessFunc(1, new Object[]{tag, trainPalCreateOrderResponseModel}, this);
                            return;
                        }
                        StopLoading();
                        // A success without data only hides the loading indicator.
                        if (trainPalCreateOrderResponseModel != null && trainPalCreateOrderResponseModel.getData() != null) {
                            checkItemClickIsExpire(trainPalJourneysModel,
                                    position,
                                    trainPalCreateOrderResponseModel,
                                    trainPalJourneysModel.getDepartureDate());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (ASMUtils.getInterface("fa1244662cc9b12e09b04e5685290e3f", 2) != null) {
                            ASMUtils.getInterface("fa1244662cc9b12e09b04e5685290e3f", 2)
                                    .accessFunc(2, new Object[]{new Integer(errCode), errMsg}, this);
                            return;
                        }
                        // A killed activity gets no dialog; otherwise the server message is shown.
                        if (CommonUtils.isActivityKilled(TPChangeOutboundActivity.this)) return;
                        StopLoading();
                        showEnsureDialog(errMsg);
                    }
                });
    }


    /**
     * Sorts the journey's own ticket list in place with TrainTicketsPrice2Comparator and returns
     * its first ticket; a journey with no tickets gives a blank TrainPalTicketsModel.
     */
    private TrainPalTicketsModel getSingleCheapestFare(TrainPalJourneysModel trainPalJourneysModel) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 42) != null) {
            return (TrainPalTicketsModel) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 42)
                    .accessFunc(42, new Object[]{trainPalJourneysModel}, this);
        }
        TrainPalTicketsModel model = new TrainPalTicketsModel();
        List<TrainPalTicketsModel> trainPalTicketsModels = trainPalJourneysModel.getTickets();
        TrainTicketsPrice2Comparator comparatorPrice2 = new TrainTicketsPrice2Comparator();
        if (!CommonUtils.isEmptyOrNull(trainPalTicketsModels)) {
            Collections.sort(trainPalTicketsModels, comparatorPrice2);
            model = trainPalTicketsModels.get(0);
        }
        return model;
    }


    @NonNull
    private TPListSplitDetailsRequestDataModel setListSplitDetailsRequestDataModel(TrainPalJourneysModel itemModel) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 43) != null) {
            return (TPListSplitDetailsRequestDataModel) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 43)
                    .accessFunc(43, new Object[]{itemModel}, this);
        }
        // Needs a split response with data and an item that has a solution model.
        TPListSplitDetailsRequestDataModel dataModel = new TPListSplitDetailsRequestDataModel();
        dataModel.setListID(listSplitResponseModel.getData().getListID());
        dataModel.setSplitSearchID(listSplitResponseModel.getData().getSplitSearchID());
        dataModel.setSolutionID(itemModel.getSolutionModel().getSolutionID());
        return dataModel;
    }


    /**
     * Writes a split parameter for the chosen outward row into searchListRequestDataModel, which
     * later searches reuse, then asks for a new split search ID. Success with data keeps that ID
     * for the inbound page; failure or missing data still opens the inbound page, with
     * inwardSplitSearchID left as it was.
     */
    private void requestRefreshSplitSearchID(final TrainPalJourneysModel itemModel, final int position) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 44) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 44)
                    .accessFunc(44, new Object[]{itemModel, new Integer(position)}, this);
            return;
        }
        StartLoading("");
        TrainSplitParamModel splitParamModel = new TrainSplitParamModel();
        splitParamModel.setReturnSearch(true);
        splitParamModel.setSelectedOutwardJourneyID(itemModel.getID());
        splitParamModel.setParamList(getParamList(itemModel));
        searchListRequestDataModel.setSplitParam(splitParamModel);
        TPRefreshSearchIDRequestModel requestModel = new TPRefreshSearchIDRequestModel();
        requestModel.setData(getIndexSearchListRequestDataModel());
        TrainService.getInstance().requestRefreshSplitSearchID(mContext, "uk/api/v1/splitTicket/refreshProgressiveSearchID", requestModel, new PalCallBack<TPRefreshSearchIDResponseModel>() {
            @Override
            public void onSuccess(String tag, TPRefreshSearchIDResponseModel trainRefreshSearchIDResponseModel) {
                if (ASMUtils.getInterface("2627be4cbc208cba5e6907a4db05e284", 1) != null) {
                    ASMUtils.getInterface("2627be4cbc208cba5e6907a4db05e284", 1)
                            .accessFunc(1, new Object[]{tag, trainRefreshSearchIDResponseModel}, this);
                    return;
                }
                StopLoading();
                if (trainRefreshSearchIDResponseModel != null && trainRefreshSearchIDResponseModel.getData() != null) {
                    TPRefreshSearchIDResponseDataModel searchIDResponseDataModel = trainRefreshSearchIDResponseModel.getData();
                    inwardSplitSearchID = searchIDResponseDataModel.getSplitSearchID();
                }
                setReturnParamers(itemModel, position);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (ASMUtils.getInterface("2627be4cbc208cba5e6907a4db05e284", 2) != null) {
                    ASMUtils.getInterface("2627be4cbc208cba5e6907a4db05e284", 2)
                            .accessFunc(2, new Object[]{new Integer(errCode), errMsg}, this);
                    return;
                }
                StopLoading();
                setReturnParamers(itemModel, position);
            }
        });


    }

    private TrainPalSearchListRequestDataModel getIndexSearchListRequestDataModel() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 45) != null) {
            return (TrainPalSearchListRequestDataModel) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 45)
                    .accessFunc(45, new Object[0], this);
        }
        TrainPalSearchListRequestDataModel dataModel = new TrainPalSearchListRequestDataModel();

        return dataModel;
    }

    /**
     * For a split row the direct journey at its source position is used, so its ID must be among
     * the direct journeys. Each inward combination from getInwardPrices becomes one entry pairing
     * the outward and inward journey IDs with their fare IDs.
     */
    private List<TrainParamListModel> getParamList(TrainPalJourneysModel itemModel) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 46) != null) {
            return (List<TrainParamListModel>) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 46)
                    .accessFunc(46, new Object[]{itemModel}, this);
        }
        TrainPalJourneysModel originalTrainPalJourneysModel = isSplit(itemModel) ? sourceTrainList.get(getSourcePosition(itemModel)) : itemModel;

        List<TrainParamListModel> trainParamListModelList = new ArrayList<>();
        List<MyTicketInfoModel> ticketInfoModelList = getInwardPrices(originalTrainPalJourneysModel);
        for (int i = 0; i < ticketInfoModelList.size(); i++) {
            MyTicketInfoModel ticketInfoModel = ticketInfoModelList.get(i);
            TrainParamListModel trainParamListModel = new TrainParamListModel();
            trainParamListModel.setOutwardJourneyID(ticketInfoModel.getOutward().getID());
            trainParamListModel.setOutwardFareID(ticketInfoModel.getOutTicket().getFareID());
            trainParamListModel.setInwardFareID(ticketInfoModel.getInTicket().getFareID());
            trainParamListModel.setInwardJourneyID(ticketInfoModel.getInward().getID());
            trainParamListModelList.add(trainParamListModel);
        }
        return trainParamListModelList;
    }


    /**
     * Return searches need the outward prices and showingModels in the adapter data; single
     * searches only the fare differences.
     */
    private void updateAdapter() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 47) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 47).accessFunc(47, new Object[0], this);
            return;
        }
        if (1 == single_or_return) {
            setReturnOut();
        } else {
            setSingleOut();
        }
    }

    /**
     * Each call gives the adapter a fresh TPListDataModel: cheapest is the lowest fare difference
     * over allTrainList, shortest duration comes from mTrainList, and the original order detail is
     * passed along. The view-stops listener is set again afterwards.
     */
    private void setSingleOut() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 48) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 48).accessFunc(48, new Object[0], this);
            return;
        }
        TPListDataModel listDataModel = new TPListDataModel();
        listDataModel.setSingle_or_return(single_or_return);
        listDataModel.setTag("OUTWARD");
        listDataModel.setListErrorInfoListener(this);
        listDataModel.setCheapest(getSingleOutCheapestPrice(allTrainList));
        listDataModel.setShortestDuration(getShortestDuration());
        listDataModel.setOrderDetailModel(localOutboundModel.getChangeCommonModel().getOrderDetailModel());
        mTrainListAdapter.setData(listDataModel);
        mTrainListAdapter.notifyDataSetChanged();
        onClickViewStops();
    }

    private void setReturnOut() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 49) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 49).accessFunc(49, new Object[0], this);
            return;
        }
        TPListDataModel listDataModel = new TPListDataModel();
        listDataModel.setSingle_or_return(single_or_return);
        listDataModel.setTag("OUTWARD");
        listDataModel.setListErrorInfoListener(this);
        // getOutwardPrices runs twice here; the second run leaves showingModels matching the
        // outward prices stored next, and setMyModels reads showingModels after it.
        listDataModel.setCheapest(getReturnOutCheapestPrice(getOutwardPrices()));
        listDataModel.setShortestDuration(getShortestDuration());
        listDataModel.setOutwardPrices(getOutwardPrices());
        listDataModel.setMyModels(showingModels);
        listDataModel.setOrderDetailModel(localOutboundModel.getChangeCommonModel().getOrderDetailModel());
        mTrainListAdapter.setData(listDataModel);
        mTrainListAdapter.notifyDataSetChanged();
        onClickViewStops();
    }

    private void onClickViewStops() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 50) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 50).accessFunc(50, new Object[0], this);
            return;
        }
        // Set again on every adapter update; tapping a row's stops opens the live tracker with
        // enter type 7 and that row's journey.
        mTrainListAdapter.setOnViewStopsClickListener(new TPChangeListAdapter.OnViewStopsClickListener() {
            @Override
            public void onViewStopsClick(TrainPalJourneysModel model, int position) {
                if (ASMUtils.getInterface("282917f0c257f2b15d1124415d3f308f", 1) != null) {
                    ASMUtils.getInterface("282917f0c257f2b15d1124415d3f308f", 1)
                            .accessFunc(1, new Object[]{model, new Integer(position)}, this);
                    return;
                }
                ServiceInfoUtil.pushActionControl(TAG, "ViewStops", position + "");
                TPLocalLiveTrackerParamModel paramModel = new TPLocalLiveTrackerParamModel();
                paramModel.setEnterType(7);
                paramModel.setTrainPalJourneysModel(model);
                RouterHelper.gotoLiveTracker(paramModel);
            }
        });
    }

    private View getHeaderOrFooterView(int flag) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 51) != null) {
            return (View) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 51)
                    .accessFunc(51, new Object[]{new Integer(flag)}, this);
        }
        View view = View.inflate(mContext, com.eltatro.train.R.layout.uk_list_layout_head_foot, null);
        TextView title = (TextView) view.findViewById(com.eltatro.train.R.id.tv_content);
        View topLine = view.findViewById(com.eltatro.train.R.id.v_top);
        View bottomLine = view.findViewById(com.eltatro.train.R.id.v_bottom);
        if (FLAG_FOOT == flag) {
            topLine.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.VISIBLE);
            view.setTag("HEAD");
            title.setText(TPI18nUtil.getString(com.eltatro.train.R.string.key_train_earlier_train));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("83f5940cad5bcc97d61468f8529438c8", 1) != null) {
                        ASMUtils.getInterface("83f5940cad5bcc97d61468f8529438c8", 1).accessFunc(1, new Object[]{v}, this);
                        return;
                    }
                    onPrevious();
                }
            });
        } else if (FLAG_ITEM_CLICK == flag) {
            topLine.setVisibility(View.GONE);
            bottomLine.setVisibility(View.VISIBLE);
            ViewUtils.setMargins(bottomLine, 0, 0, 0, DisplayUtils.dp2px(mContext, 10));
            view.setTag("FOOT");
            title.setText(TPI18nUtil.getString(com.eltatro.train.R.string.key_train_later_train_hint));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("d8d1685944050892783860c0e0b8663f", 1) != null) {
                        ASMUtils.getInterface("d8d1685944050892783860c0e0b8663f", 1).accessFunc(1, new Object[]{v}, this);
                        return;
                    }
                    onNext();
                }
            });
        }
        return view;
    }

    /**
     * Pages to earlier trains. The first direct journey's departure and arrival, each moved one
     * minute earlier, go into both pageTurn and pageRound (round type "1") of the shared request
     * data before a new search. Example: first train at 08:15 gives 08:14. A date that fails to
     * parse is swallowed and no search runs; no direct journeys does nothing.
     */
    private void onPrevious() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 52) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 52).accessFunc(52, new Object[0], this);
            return;
        }
        ServiceInfoUtil.pushActionControl("TPChangeOutboundActivity", "headView");
        if (sourceTrainList != null && sourceTrainList.size() > 0) {
            try {
                String outDepartTime = sourceTrainList.get(0).getDepartureDate();
                String outArriveTime = sourceTrainList.get(0).getArrivalDate();
                String OutDepartTime = MyDateUtils.getPreOneMinuteDateStr(outDepartTime);
                String outArrTime = MyDateUtils.getPreOneMinuteDateStr(outArriveTime);
                TPPageTurnModel pageTurnModel = new TPPageTurnModel();
                pageTurnModel.setOutDepartTime(OutDepartTime);
                pageTurnModel.setOutArriveTime(outArrTime);
                pageTurnModel.setPageUp(true);
                searchListRequestDataModel.setPageTurn(pageTurnModel);

                TrainPageRoundModel pageRoundModel = new TrainPageRoundModel();
                pageRoundModel.setOutPageUp(true);
                pageRoundModel.setRoundType("1");
                pageRoundModel.setOutArriveTime(outArrTime);
                pageRoundModel.setOutDepartTime(OutDepartTime);
                searchListRequestDataModel.setPageRound(pageRoundModel);

                searchListResquestModel.setData(searchListRequestDataModel);
                flag = FLAG_HEAD;
                requestTrainList();
            } catch (Exception e) {
            }
        }

    }

    /**
     * Pages to later trains from the last direct journey, each time moved one minute later with
     * page-up false. Example: last train at 21:40 gives 21:41. These values stay in the shared
     * request for later searches; a parse failure is swallowed and no search runs.
     */
    private void onNext() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 53) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 53).accessFunc(53, new Object[0], this);
            return;
        }

        ServiceInfoUtil.pushActionControl("TPChangeOutboundActivity", "footView");
        if (sourceTrainList != null && sourceTrainList.size() > 0) {
            try {
                String outDepartTime = sourceTrainList.get(sourceTrainList.size() - 1).getDepartureDate();
                String outArriveTime = sourceTrainList.get(sourceTrainList.size() - 1).getArrivalDate();
                String OutDepartTime = MyDateUtils.getNextOneMinuteDateStr(outDepartTime);
                String outArrTime = MyDateUtils.getNextOneMinuteDateStr(outArriveTime);
                TPPageTurnModel pageTurnModel = new TPPageTurnModel();
                pageTurnModel.setOutArriveTime(outArrTime);
                pageTurnModel.setOutDepartTime(OutDepartTime);
                pageTurnModel.setPageUp(false);
                searchListRequestDataModel.setPageTurn(pageTurnModel);

                TrainPageRoundModel pageRoundModel = new TrainPageRoundModel();
                pageRoundModel.setOutPageUp(false);
                pageRoundModel.setRoundType("1");
                pageRoundModel.setOutArriveTime(outArrTime);
                pageRoundModel.setOutDepartTime(OutDepartTime);
                searchListRequestDataModel.setPageRound(pageRoundModel);
                searchListResquestModel.setData(searchListRequestDataModel);
                flag = FLAG_FOOT;
                requestTrainList();
            } catch (Exception e) {
            }
        }
    }


    /**
     * Lowest totalPrice among non-null, enabled rows that have a price; 0 when none qualify.
     * Example: rows priced 30, 25 and a disabled 10 give 25.
     */
    private double getCheapestPrice(List<TrainPalJourneysModel> data) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 54) != null) {
            return (Double) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 54)
                    .accessFunc(54, new Object[]{data}, this);
        }
        List<Double> prices = new ArrayList<>();
        prices.clear();
        double maxPrice = 0;
        double minPrice = 0;
        if (!CommonUtils.isEmptyOrNull(data)) {
            for (int i = 0; i < data.size(); i++) {
                TrainPalJourneysModel trainPalJourneysModel = data.get(i);
                if (trainPalJourneysModel == null) continue;
                if (StringUtil.emptyOrNull(trainPalJourneysModel.getTotalPrice())) continue;
                if (!trainPalJourneysModel.isEnabled()) continue;
                prices.add(Double.parseDouble(trainPalJourneysModel.getTotalPrice()));
            }
            if (prices.size() > 0) {
                maxPrice = Collections.max(prices);
                minPrice = Collections.min(prices);
            }
        }
        return minPrice;
    }

    /**
     * 实际的差价
     */
    private double getChangeDiffFee(double currentPrice) {
        // New price minus the original order's ticket price, floored at 0; also 0 when the order
        // detail or its price details are missing. Example: original 42, new 45 gives 3, new 40
        // gives 0.
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 55) != null) {
            return (Double) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 55)
                    .accessFunc(55, new Object[]{new Double(currentPrice)}, this);
        }
        double diff = 0;
        TrainPalOrderDetailModel orderDetailModel = localOutboundModel.getChangeCommonModel().getOrderDetailModel();
        if (orderDetailModel != null && orderDetailModel.getPriceDetails() != null) {
            double originalPrice = orderDetailModel.getTicketPrice();
            diff = currentPrice - originalPrice >= 0 ? currentPrice - originalPrice : diff;
        }

        return diff;
    }

    /**
     * Lowest fare difference over enabled, priced rows. 0 when none qualify, -1 when every
     * difference is equal, which includes a single row. Example: 40, 45 and 52 against an original
     * 42 give 0, 3 and 10, so 0; 38 and 40 against 42 both give 0, so -1.
     */
    private double getSingleOutCheapestPrice(List<TrainPalJourneysModel> data) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 56) != null) {
            return (Double) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 56)
                    .accessFunc(56, new Object[]{data}, this);
        }
        List<Double> prices = new ArrayList<>();
        prices.clear();
        double maxPrice = 0;
        double minPrice = 0;
        if (!CommonUtils.isEmptyOrNull(data)) {
            for (int i = 0; i < data.size(); i++) {
                TrainPalJourneysModel trainPalJourneysModel = data.get(i);
                if (trainPalJourneysModel == null) continue;
                if (StringUtil.emptyOrNull(trainPalJourneysModel.getTotalPrice())) continue;
                if (!trainPalJourneysModel.isEnabled()) continue;
                prices.add(getChangeDiffFee(Double.parseDouble(trainPalJourneysModel.getTotalPrice())));
            }
            if (prices.size() > 0) {
                maxPrice = Collections.max(prices);
                minPrice = Collections.min(prices);
                if (maxPrice == minPrice) {
                    minPrice = -1;
                }
            }
        }
        return minPrice;
    }


    /**
     * Cheapest fare difference among return prices. Each price is first turned into the extra cost
     * over the original ticket. Values of 100000 or more (missing-class placeholders and
     * combinations built from them) are dropped. Returns 0 for an empty or null list and -1 when all remaining
     * values are equal. Example: prices 40, 45 and 52 against an original 42 give differences 0, 3
     * and 10, so the result is 0.
     */
    private double getReturnOutCheapestPrice(List<Double> prices) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 57) != null) {
            return (Double) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 57)
                    .accessFunc(57, new Object[]{prices}, this);
        }
        double maxPrice = 0;
        double minPrice = 0;
        if (prices != null && prices.size() > 0) {
            List<Double> list = new ArrayList<>();
            for (Double price : prices) {
                list.add(getChangeDiffFee(price));
            }
            //1.去掉大于等于100000的价格
            List<Double> solutionPrice100000 = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // list was built in the same order as prices, so index i tests the raw price while
                // the matching difference is collected.
                if (prices.get(i) >= 100000.0) {
                    solutionPrice100000.add(list.get(i));
                }
            }
            if (solutionPrice100000.size() > 0) {
                for (int i = 0; i < solutionPrice100000.size(); i++) {
                    // With a Double argument this is List.remove(Object), which removes the first
                    // element equal to that difference.
                    list.remove(solutionPrice100000.get(i));
                }
            }

            if (list.size() > 0) {
                maxPrice = Collections.max(list);
                minPrice = Collections.min(list);
                if (maxPrice == minPrice) {
                    minPrice = -1;
                }
            }

        }
        return minPrice;
    }

    //ms
    private long getShortestDuration() {
        // Shortest row duration in milliseconds over mTrainList from DateUtil.getMillDuration; 0
        // when there are no rows or all durations are equal. Example: 60, 75 and 90 minutes give
        // 3600000.
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 58) != null) {
            return (Long) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 58)
                    .accessFunc(58, new Object[0], this);
        }
        List<Long> durations = new ArrayList<>();
        if (null != mTrainList && mTrainList.size() > 0) {
            for (int i = 0; i < mTrainList.size(); i++) {
                durations.add(DateUtil.getMillDuration(mTrainList.get(i).getDepartureDate(), mTrainList.get(i).getArrivalDate()));
            }
        }
        long shortestDuration = 0;
        if (durations.size() > 0) {
            shortestDuration = Collections.min(durations);
            long longestDuration = Collections.max(durations);
            if (longestDuration == shortestDuration) {
                shortestDuration = 0;
            }
        }

        return shortestDuration;
    }

    /**
     * Collects the distinct garvoria names of all rows in first-seen order. None hides the tip;
     * one names that card; more than one shows a general "discounts applied" text. The 40 dp
     * height matches the margin used in setProgressBarLayoutInPage.
     */
    @SuppressLint("StringFormatInvalid")
    private void setValidRailcards(List<TrainPalJourneysModel> mTrainList) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 59) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 59).accessFunc(59, new Object[]{mTrainList}, this);
            return;
        }
        List<String> railCardsStringList = new ArrayList<>();
        if (mTrainList != null && mTrainList.size() > 0) {
            for (int i = 0; i < mTrainList.size(); i++) {
                List<String> garvoRiaStrList = mTrainList.get(i).getGarvoRiaList();
                if (!(garvoRiaStrList == null || garvoRiaStrList.size() <= 0)) {
                    for (int j = 0; j < garvoRiaStrList.size(); j++) {

                        if (!railCardsStringList.contains(garvoRiaStrList.get(j))) {
                            railCardsStringList.add(garvoRiaStrList.get(j));
                        }
                    }
                }

            }

        }
        if (railCardsStringList.size() == 0) {
            layout_cardTip.setVisibility(View.GONE);
        } else if (railCardsStringList.size() == 1) {
            ViewAnimationUtils.expand(layout_cardTip, DisplayUtils.dp2px(mContext, 40));
            // The single name is passed as the format argument of
            // key_train_xliff_discount_use_hint_1s.
            tv_cardTip.setText(TPI18nUtil.getString(com.eltatro.train.R.string.key_train_xliff_discount_use_hint_1s, new Object[]{railCardsStringList.get(0)}));
        } else {
            ViewAnimationUtils.expand(layout_cardTip, DisplayUtils.dp2px(mContext, 40));
            tv_cardTip.setText(TPI18nUtil.getString(com.eltatro.train.R.string.key_train_valid_railcards_discounts_applied));
        }

    }


    /**
     * Day label of every row, from MyDateUtils.getUKDate_NoYear, with repeats removed in
     * first-seen order. Example: rows on days A, A, B give A, B.
     */
    private List<String> getTitleList(List<TrainPalJourneysModel> showList) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 60) != null) {
            return (List<String>) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 60)
                    .accessFunc(60, new Object[]{showList}, this);
        }
        List<TrainPalJourneysModel> mAllDataList = new ArrayList<>();
        mAllDataList.addAll(showList);
        List<String> dataList = new ArrayList<>();
        for (int i = 0; i < mAllDataList.size(); i++) {
            dataList.add(MyDateUtils.getUKDate_NoYear(mAllDataList.get(i).getDepartureDate()));
        }
        return ListSortUtil.getInstance().removeDuplicateWithOrder(dataList); //每一段去重复
    }

    /**
     * Groups rows by day label in first-seen label order; each group keeps the rows' relative
     * order and is never empty, because its label came from one of the rows. The work is titles
     * times rows.
     */
    private LinkedHashMap<String, List<TrainPalJourneysModel>> sectionTrainList(List<TrainPalJourneysModel> showList) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 61) != null) {
            return (LinkedHashMap<String, List<TrainPalJourneysModel>>) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 61)
                    .accessFunc(61, new Object[]{showList}, this);
        }
        List<TrainPalJourneysModel> mAllDataList = new ArrayList<>();
        mAllDataList.addAll(showList);
        List<String> titleList = getTitleList(mAllDataList);
        LinkedHashMap<String, List<TrainPalJourneysModel>> listMap = new LinkedHashMap<>();

        for (int i = 0; i < titleList.size(); i++) {
            List<TrainPalJourneysModel> titleListNew = new ArrayList<>();
            for (int j = 0; j < mAllDataList.size(); j++) {
                TrainPalJourneysModel model = mAllDataList.get(j);
                String date = MyDateUtils.getUKDate_NoYear(model.getDepartureDate());
                if (titleList.get(i).equals(date)) {
                    titleListNew.add(model);
                }
            }

            listMap.put(MyDateUtils.getUKDate_NoYear(titleListNew.get(0).getDepartureDate()), titleListNew);
        }
        return listMap;
    }

    /**
     * 按日期分段，每段第一个标记 Span 显示日期标题
     */
    private List<TrainPalJourneysModel> getNewTrainList(List<TrainPalJourneysModel> onwAllList) {
        // Flattens the day groups back into one list. Every row's isSpanned is cleared, then the
        // first row of each group is marked and given the label as title. Example: days A, B, A
        // become A1, A2, B with A1 and B marked. The flags live on the journey objects, so every
        // list holding them sees the change.
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 62) != null) {
            return (List<TrainPalJourneysModel>) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 62)
                    .accessFunc(62, new Object[]{onwAllList}, this);
        }
        if (onwAllList == null || onwAllList.size() == 0) return new ArrayList<>();
        List<TrainPalJourneysModel> mAllDataList = new ArrayList<>();
        mAllDataList.addAll(onwAllList);

        LinkedHashMap<String, List<TrainPalJourneysModel>> titlteModelMap = sectionTrainList(mAllDataList);

        String key = "";
        List<TrainPalJourneysModel> titleListModel;
        List<TrainPalJourneysModel> list = new ArrayList<>();

        for (Map.Entry<String, List<TrainPalJourneysModel>> entry : titlteModelMap.entrySet()) {
            key = entry.getKey();
            titleListModel = entry.getValue();
            for (TrainPalJourneysModel journey : titleListModel) {
                journey.isSpanned = false;
            }
            titleListModel.get(0).isSpanned = true;
            titleListModel.get(0).title = key;
            list.addAll(titleListModel);
        }
        return list;
    }


    //每一段第一个Model
    private TrainPalJourneysModel createTitleModel() {
        // Parses the titleModel.json asset with Gson into a new TrainPalJourneysModel on each
        // call.
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 63) != null) {
            return (TrainPalJourneysModel) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 63)
                    .accessFunc(63, new Object[0], this);
        }
        String titleModel = PubFun.readAssetsTxt(mContext, "titleModel.json");
        return new Gson().fromJson(titleModel, TrainPalJourneysModel.class);
    }

    /**
     * The scan runs on a ThreadPoolManager worker; hasMTicket posts to the UI thread before any
     * dialog is shown.
     */
    private void checkMTicket(final List<TrainPalJourneysModel> trainPalJourneysModels) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 64) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 64)
                    .accessFunc(64, new Object[]{trainPalJourneysModels}, this);
            return;
        }
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("d28b727a3aa95629adba2766d9c91972", 1) != null) {
                    ASMUtils.getInterface("d28b727a3aa95629adba2766d9c91972", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                hasMTicket(trainPalJourneysModels);
            }
        });
    }

    /**
     * Looks for the first row, with allowMAndE unset or true, holding a ticket that offers MTICKET
     * or ETICKET while the dialog has not been shown. It posts one UI task and returns, so each
     * call posts at most once. The UI task stores the shown flag and uses the destination of the
     * response's first outward journey, not of the matching row.
     */
    private void hasMTicket(List<TrainPalJourneysModel> trainPalJourneysModels) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 65) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 65)
                    .accessFunc(65, new Object[]{trainPalJourneysModels}, this);
            return;
        }
        for (int i = 0; i < trainPalJourneysModels.size(); i++) {
            TrainPalJourneysModel trainPalJourneysModel = trainPalJourneysModels.get(i);
            if (trainPalJourneysModel.getAllowMAndE() == null || trainPalJourneysModel.getAllowMAndE()) {
                List<TrainPalTicketsModel> tickets = trainPalJourneysModel.getTickets();
                if (tickets != null) {
                    for (int j = 0; j < tickets.size(); j++) {
                        List<String> ticketingOptionList = tickets.get(j).getTicketingOptionList();
                        if (!CommonUtils.isEmptyOrNull(ticketingOptionList)) {
                            if ((ticketingOptionList.contains("MTICKET") || ticketingOptionList.contains("ETICKET")) && !LocalStoreUtils.getIsShowMTicketDialog()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (ASMUtils.getInterface("822b322bd4eca3cc73786ea3a4d8a45e", 1) != null) {
                                            ASMUtils.getInterface("822b322bd4eca3cc73786ea3a4d8a45e", 1)
                                                    .accessFunc(1, new Object[0], this);
                                            return;
                                        }
                                        if (trainPalSearchResponseModel != null && trainPalSearchResponseModel.getData() != null) {
                                            List<TrainPalJourneysModel> trainPalJourneysModels = trainPalSearchResponseModel.getData().getOutwardJourneys();
                                            if (!CommonUtils.isEmptyOrNull(trainPalJourneysModels)) {
                                                LocalStoreUtils.setIsShowMTicketDialog(true);
                                                String destination;
                                                destination = trainPalJourneysModels.get(0).getDestination();
                                                showMTicketDialog(destination);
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


    }

    /**
     * The message is formatted with the destination; the button logs the click and dismisses the
     * dialog.
     */
    private void showMTicketDialog(String destination) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 66) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 66).accessFunc(66, new Object[]{destination}, this);
            return;
        }
        ServiceInfoUtil.pushActionControl("TPChangeOutboundActivity", "showMTicketDialog", "show");
        String msg = TPI18nUtil.getString(com.eltatro.train.R.string.key_train_xliff_m_ticket_1s, new Object[]{destination});
        String button = TPI18nUtil.getString(R.string.key_train_btn_ok_got);
        final CustomerDialog dialog = new CustomerDialog(this);
        dialog.AlertCommonPictureDialog(R.drawable.icon_mticket_top, R.drawable.icon_mticket_pic, msg, button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("5b72c810ed1c69aa77048355862210cd", 1) != null) {
                    ASMUtils.getInterface("5b72c810ed1c69aa77048355862210cd", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TPChangeOutboundActivity", "showMTicketDialog", "btn_got_it");
                dialog.dismiss();
            }
        });
    }

    //只从SameTrain和TransferTrain筛选拆分方案
    private void getAllTrainList(TPListSplitResponseModel listSplitResponseModel) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 67) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 67)
                    .accessFunc(67, new Object[]{listSplitResponseModel}, this);
            return;
        }
        // All three getSplitJourneys calls run jointJourneyModel on the same outward journey
        // objects, so each solution's journey is rebuilt each time and the lists share those
        // objects.
        List<TPListSplitModel> splitList = listSplitResponseModel.getData().getSolutionList();
        List<TrainPalJourneysModel> sameTrainList = getSplitJourneys(splitList, "SameTrain");
        List<TrainPalJourneysModel> transferTrainList = getSplitJourneys(splitList, "TransferTrain");
        allTrainList.addAll(sameTrainList);
        allTrainList.addAll(transferTrainList);
        // Solutions of every type, used only to find replaced ones: a row whose solution ID equals
        // any solution's oldSolutionID leaves allTrainList. Example: poll 2 sends S2 with old ID
        // S1, so the S1 row from poll 1 goes.
        List<TrainPalJourneysModel> boilMeatList = getSplitJourneys(splitList, "");
        allTrainList = getRemoveRepetitionTrainList(allTrainList, boilMeatList);
        // Return searches keep one split row per direct journey.
        if (single_or_return == 1) {
            allTrainList = getBestSplitTrainList(allTrainList);
        }
        // Sorted ascending with TrainSplitListJourneyComparator, then regrouped by day before the
        // adapter, cheapest marker and rows are refreshed.
        Collections.sort(allTrainList, new TrainSplitListJourneyComparator("ASC"));
        allTrainList = getNewTrainList(allTrainList);
        updateChangeData();

    }

    /**
     * mTrainList first becomes a copy, so the shortest duration sees the new rows and later edits
     * to allTrainList do not change the rows that clicks and scrolling index into. Then the
     * adapter data is rebuilt from allTrainList, the cheapest marker refreshed and the rows shown.
     */
    private void updateChangeData() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 68) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 68).accessFunc(68, new Object[0], this);
            return;
        }
        List<TrainPalJourneysModel> copy = new ArrayList<>();
        copy.addAll(allTrainList);
        mTrainList = copy;
        updateAdapter();
        notifyCheapest(allTrainList);
        mTrainListAdapter.replaceData(allTrainList);
    }

    private List<TrainPalJourneysModel> getBestSplitTrainList(List<TrainPalJourneysModel> allTrainList) {
        // getOutwardPrices is called only to rebuild showingModels for the current allTrainList.
        // For each direct journey ID, its split entries are sorted with
        // TrainTicketsPriceComparator and all but the first are removed from a copy. Example: if
        // that order is 28, 30, 35 for journey J, the 30 and 35 rows go. Direct rows are never
        // removed.
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 69) != null) {
            return (List<TrainPalJourneysModel>) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 69)
                    .accessFunc(69, new Object[]{allTrainList}, this);
        }
        getOutwardPrices();
        List<MyTicketInfoModel> splitRule = showingModels;
        Map<String, List<TrainPalJourneysModel>> destinationDateMaps = new LinkedHashMap<>();
        List<String> sourceIDList = getSourceIDList();
        for (int i = 0; i < sourceIDList.size(); i++) {
            String splitSourceID = sourceIDList.get(i);
            List<MyTicketInfoModel> splitLIst = new ArrayList<>();
            for (int pricesIndex = 0; pricesIndex < splitRule.size(); pricesIndex++) {
                MyTicketInfoModel ticketInfoModel = splitRule.get(pricesIndex);
                TrainPalJourneysModel journeysModel = ticketInfoModel.getOutward();
                if (journeysModel.getSolutionModel() != null) {
                    if (splitSourceID.equalsIgnoreCase(journeysModel.getID())) {
                        splitLIst.add(ticketInfoModel);
                    }
                }
            }
            Collections.sort(splitLIst, new TrainTicketsPriceComparator());
            if (!CommonUtils.isEmptyOrNull(splitLIst)) {
                splitLIst.remove(0);
            }

            List<TrainPalJourneysModel> RemoveBestSolutionList = new ArrayList<>();
            for (int allIndex = 0; allIndex < splitLIst.size(); allIndex++) {
                RemoveBestSolutionList.add(splitLIst.get(allIndex).getOutward());
            }
            destinationDateMaps.put(splitSourceID, RemoveBestSolutionList);
        }
        List<TrainPalJourneysModel> bestSolutionList = new ArrayList<>();
        for (String key : destinationDateMaps.keySet()) {
            bestSolutionList.addAll(destinationDateMaps.get(key));
        }

        List<TrainPalJourneysModel> copyTrainJourneyModel = new ArrayList<>();
        copyTrainJourneyModel.addAll(allTrainList);
        for (int k = 0; k < copyTrainJourneyModel.size(); k++) {
            for (int j = 0; j < bestSolutionList.size(); j++) {
                TrainPalJourneysModel journeysModel = bestSolutionList.get(j);
                if (copyTrainJourneyModel.contains(journeysModel)) {
                    copyTrainJourneyModel.remove(journeysModel);
                }
            }

        }
        return copyTrainJourneyModel;
    }

    private List<String> getSourceIDList() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 70) != null) {
            return (List<String>) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 70)
                    .accessFunc(70, new Object[0], this);
        }
        // IDs of the direct journeys in response order.
        List<String> sourceIDList = new ArrayList<>();
        for (int i = 0; i < sourceTrainList.size(); i++) {
            sourceIDList.add(sourceTrainList.get(i).getID());
        }
        return sourceIDList;
    }


    /**
     * A row counts as split only when its solution change type is SameTrain or TransferTrain,
     * ignoring case; direct rows have no solution model and give false.
     */
    private boolean isSplit(TrainPalJourneysModel itemModel) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 71) != null) {
            return (Boolean) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 71)
                    .accessFunc(71, new Object[]{itemModel}, this);
        }
        TrainSplitSolutionModel solutionModel = itemModel.getSolutionModel();
        boolean isSameTrain = (solutionModel != null && "SameTrain".equalsIgnoreCase(solutionModel.getChangeType()));
        boolean isTransferTrain = (solutionModel != null && "TransferTrain".equalsIgnoreCase(solutionModel.getChangeType()));
        return isSameTrain || isTransferTrain;
    }

    //移除重复SolutionID的列表
    private List<TrainPalJourneysModel> getRemoveRepetitionTrainList(List<TrainPalJourneysModel> remainingList, List<TrainPalJourneysModel> boilMeatList) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 72) != null) {
            return (List<TrainPalJourneysModel>) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 72)
                    .accessFunc(72, new Object[]{remainingList, boilMeatList}, this);
        }
        // Edits remainingList in place and returns it. Rows without a solution model are skipped,
        // and j steps back after each removal so the element that moved into slot j is checked
        // too.
        if (!CommonUtils.isEmptyOrNull(boilMeatList)) {
            for (int i = 0; i < boilMeatList.size(); i++) {
                String removeSolutionID = CommonUtils
                        .getNotNullString(boilMeatList.get(i).getSolutionModel().getOldSolutionID());
                for (int j = 0; j < remainingList.size(); j++) {
                    TrainPalJourneysModel destination = remainingList.get(j);
                    TrainSplitSolutionModel solutionModel = destination.getSolutionModel();
                    if (solutionModel == null) continue;
                    String unCompareSolutionID = CommonUtils.getNotNullString(solutionModel.getSolutionID());
                    if (removeSolutionID.equalsIgnoreCase(unCompareSolutionID)) {
                        remainingList.remove(destination);
                        j--;
                    }
                }
            }
        }
        return remainingList;
    }

    /**
     * 通过类型获取数据（Same,Transfer）
     */
    private List<TrainPalJourneysModel> getSplitJourneys(List<TPListSplitModel> splitList, String changeType) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 73) != null) {
            return (List<TrainPalJourneysModel>) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 73)
                    .accessFunc(73, new Object[]{splitList, changeType}, this);
        }
        // A null solution list becomes empty and null entries are skipped. Every entry's outward
        // journey goes through jointJourneyModel before its type is checked. An empty changeType
        // returns all of them, SameTrain or TransferTrain (ignoring case) that type only, and any
        // other type an empty list.
        splitList = CommonUtils.getNotNullList(splitList);
        List<TrainPalJourneysModel> boilMeatList = new ArrayList<>();
        List<TrainPalJourneysModel> sameTrainList = new ArrayList<>();
        List<TrainPalJourneysModel> transferTrainList = new ArrayList<>();

        TPListSplitModel trainSplitModel;
        TrainPalJourneysModel trainPalJourneysModel;
        String currentSplitChangeType;

        for (int i = 0; i < splitList.size(); i++) {
            trainSplitModel = splitList.get(i);
            if (trainSplitModel == null) continue;
            trainPalJourneysModel = trainSplitModel.getOutwardJourney();
            trainPalJourneysModel = jointJourneyModel(trainSplitModel, trainPalJourneysModel);
            currentSplitChangeType = CommonUtils.getNotNullString(trainSplitModel.getChangeType());
            if (!CommonUtils.isEmptyOrNull(changeType)) {
                if ("SameTrain".toUpperCase().equalsIgnoreCase(currentSplitChangeType.toUpperCase())) {
                    sameTrainList.add(trainPalJourneysModel);
                }
                if ("TransferTrain".toUpperCase().equalsIgnoreCase(currentSplitChangeType.toUpperCase())) {
                    transferTrainList.add(trainPalJourneysModel);
                }
            } else {
                boilMeatList.add(trainPalJourneysModel);
            }
        }
        if (CommonUtils.isEmptyOrNull(changeType))
            return boilMeatList;
        if ("SameTrain".equalsIgnoreCase(changeType))
            return sameTrainList;
        if ("TransferTrain".equalsIgnoreCase(changeType))
            return transferTrainList;
        return new ArrayList<>();
    }


    /**
     * Turns a split solution into a list row by editing the solution's own outward journey: a new
     * solution model copies the split fields, the row is enabled and totalPrice becomes the
     * solution price as text, so 25.0 becomes "25.0". Return searches also replace its tickets
     * with one template ticket. The same object is returned.
     */
    private TrainPalJourneysModel jointJourneyModel(TPListSplitModel trainSplitModel, TrainPalJourneysModel trainPalJourneysModel) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 74) != null) {
            return (TrainPalJourneysModel) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 74)
                    .accessFunc(74, new Object[]{trainSplitModel, trainPalJourneysModel}, this);
        }
        TrainSplitSolutionModel solutionModel = new TrainSplitSolutionModel();
        solutionModel.setAdult(trainSplitModel.getAdult());
        solutionModel.setChild(trainSplitModel.getChild());
        solutionModel.setChangeType(trainSplitModel.getChangeType());
        solutionModel.setSolutionID(trainSplitModel.getSolutionID());
        solutionModel.setOldSolutionID(trainSplitModel.getOldSolutionID());
        solutionModel.setSolutionType(trainSplitModel.getSolutionType());
        solutionModel.setReturnType(trainSplitModel.getReturnType());
        solutionModel.setTotalPrice(trainSplitModel.getTotalPrice());
        solutionModel.setOriginTotalPrice(trainSplitModel.getOriginTotalPrice());
        trainPalJourneysModel.setEnabled(true);
        trainPalJourneysModel.setTotalPrice("" + trainSplitModel.getTotalPrice());
        trainPalJourneysModel.setSolutionModel(solutionModel);
        if (single_or_return == 1) {
            List<TrainPalTicketsModel> trainPalTicketsModels = new ArrayList<>();
            TrainPalTicketsModel trainPalTicketsModel = createTicketModel();
            trainPalTicketsModels.add(trainPalTicketsModel);
            trainPalJourneysModel.setTickets(trainPalTicketsModels);
        }
        return trainPalJourneysModel;
    }

    /**
     * Each call parses ticketModel.json again, so every split row gets its own ticket object.
     */
    private TrainPalTicketsModel createTicketModel() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 75) != null) {
            return (TrainPalTicketsModel) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 75)
                    .accessFunc(75, new Object[0], this);
        }
        String ticketString = CommonUtils.readAssetsTxt(mContext, "ticketModel.json");
        return new Gson().fromJson(ticketString, TrainPalTicketsModel.class);
    }


    /**
     * Walks allTrainList against the search response's inward journeys and returns exactly one
     * price per row in row order, while rebuilding the showingModels field from an empty list.
     */
    private List<Double> getOutwardPrices() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 76) != null) {
            return (List<Double>) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 76)
                    .accessFunc(76, new Object[0], this);
        }
        showingModels = new ArrayList<>();
        TrainTicketsPriceComparator comparator = new TrainTicketsPriceComparator();
        TrainTicketsPrice2Comparator comparatorPrice2 = new TrainTicketsPrice2Comparator();
        List<TrainPalJourneysModel> outwardJourneyModels = allTrainList;
        List<TrainPalJourneysModel> inwardJourneyModels = trainPalSearchResponseModel.getData().getInwardJourneys();
        List<List<TrainPalTicketsModel>> destinationDateMaps = new ArrayList<>();
        List<TrainPalTicketsModel> sameDestinationDates = new ArrayList<>();
        List<Double> prices = new ArrayList<>();
        for (int i = 0; i < outwardJourneyModels.size(); i++) {
            TrainPalJourneysModel trainPalJourneysModel = outwardJourneyModels.get(i);
            if (trainPalJourneysModel.getSolutionModel() == null) {
                List<TrainPalTicketsModel> allPriceTrainTicketsModels = trainPalJourneysModel.getTickets();

                List<TrainPalTicketsModel> eachOutTickets = getOutwardFareClassTickets(allPriceTrainTicketsModels, "STANDARD");
                List<TrainPalTicketsModel> eachOutFirstTickets = getOutwardFareClassTickets(allPriceTrainTicketsModels, "FIRST");

                // Same list object as eachOutTickets, not a copy, so the garvoria removals below
                // also change eachOutTickets.
                List<TrainPalTicketsModel> beginTrainTicketsModels = eachOutTickets;

                // 100000 is the placeholder price for a fare class the journey does not offer;
                // getReturnOutCheapestPrice later drops values at or above it.
                double outBeginPrice = 100000;
                double outEndPrice = 100000;
                if (eachOutTickets != null && eachOutTickets.size() > 0) {
                    Collections.sort(eachOutTickets, comparatorPrice2);
                    outBeginPrice = eachOutTickets.get(0).getPrice();
                }
                if (eachOutFirstTickets != null && eachOutFirstTickets.size() > 0) {
                    Collections.sort(eachOutFirstTickets, comparatorPrice2);
                    outEndPrice = eachOutFirstTickets.get(0).getPrice();
                }
                //找每个去程车次的最小价，组合价格最小的去程 + 返程最小价 = model;

                double BeginOutPrice = getInwardAllPageMinPrice("FIRST");
                // BeginOutPrice, just above, is the lowest inward FIRST fare and endOutPrice the
                // lowest inward STANDARD fare, both across every inward journey, with 100000 when
                // none exist.
                double endOutPrice = getInwardAllPageMinPrice("STANDARD");


                List<Double> standardPrices = new ArrayList<>();
                List<Double> firstPrices = new ArrayList<>();

                List<MyTicketInfoModel> firstShowingModel = new ArrayList<>();
                List<MyTicketInfoModel> standardShowingModel = new ArrayList<>();

                // Fare-source R tickets are taken out of the standard list, then put back once for
                // every inward journey holding a ticket that TicketHelper.isRoundTripTicket pairs
                // with them; with no such journey they drop out.
                List<TrainPalTicketsModel> removeBeginGarvoRiaModels = new ArrayList<>();
                for (int j = 0; j < beginTrainTicketsModels.size(); j++) {
                    removeBeginGarvoRiaModels.add(beginTrainTicketsModels.get(j));
                }
                for (int j = 0; j < removeBeginGarvoRiaModels.size(); j++) {
                    if (removeBeginGarvoRiaModels.get(j).getFareSrc().equalsIgnoreCase("R")) {
                        beginTrainTicketsModels.remove(removeBeginGarvoRiaModels.get(j));
                    }
                }
                for (int garvoRiaIndex = 0; garvoRiaIndex < removeBeginGarvoRiaModels.size(); garvoRiaIndex++) {
                    for (int inIndex = 0; inIndex < inwardJourneyModels.size(); inIndex++) {
                        TrainPalJourneysModel trainPalJourneysModel1 = inwardJourneyModels.get(inIndex);
                        List<TrainPalTicketsModel> inIndexTickets = trainPalJourneysModel1.getTickets();
                        for (int garvoRiaInTicketsModelsIndex = 0; garvoRiaInTicketsModelsIndex < inIndexTickets.size(); garvoRiaInTicketsModelsIndex++) {
                            if (TicketHelper.isRoundTripTicket(inIndexTickets.get(garvoRiaInTicketsModelsIndex), removeBeginGarvoRiaModels.get(garvoRiaIndex))) {
                                beginTrainTicketsModels.add(removeBeginGarvoRiaModels.get(garvoRiaIndex));
                                break;
                            }
                        }
                    }
                }
                for (int k = 0; k < beginTrainTicketsModels.size(); k++) {
                    TrainPalTicketsModel beginTrainTicketModel = beginTrainTicketsModels.get(k);
                    MyTicketInfoModel ticketInfoModel = new MyTicketInfoModel();

                    double currentPrice = 0;
                    // R tickets keep their own price; every other standard ticket costs the lowest
                    // outward standard fare plus the lowest inward standard fare. Example: 20 + 15
                    // gives 35 after PubFun.doubleWei, while an R ticket at 32 with a paired
                    // inward ticket stays 32.
                    if ("R".equalsIgnoreCase(beginTrainTicketModel.getFareSrc())) {
                        currentPrice = beginTrainTicketModel.getPrice();
                    } else {
                        currentPrice = PubFun.doubleWei(outBeginPrice + endOutPrice);
                    }
                    standardPrices.add(currentPrice);

                    ticketInfoModel.setName(beginTrainTicketModel.getTicketName());
                    ticketInfoModel.setPrice(currentPrice);
                    ticketInfoModel.setTicketingOptionList(beginTrainTicketModel.getTicketingOptionList());
                    ticketInfoModel.setOutward(trainPalJourneysModel);
                    ticketInfoModel.setOutTicket(beginTrainTicketModel);
                    standardShowingModel.add(ticketInfoModel);
                }

                List<TrainPalTicketsModel> removeEndGarvoRiaModels = new ArrayList<>();
                for (int j = 0; j < eachOutFirstTickets.size(); j++) {
                    removeEndGarvoRiaModels.add(eachOutFirstTickets.get(j));
                }
                for (int garvoRiaIndex = 0; garvoRiaIndex < removeEndGarvoRiaModels.size(); garvoRiaIndex++) {
                    if (removeEndGarvoRiaModels.get(garvoRiaIndex).getFareSrc().equalsIgnoreCase("R")) {
                        eachOutFirstTickets.remove(removeEndGarvoRiaModels.get(garvoRiaIndex));
                    }
                }
                for (int endGarvoRiaModels2Index = 0; endGarvoRiaModels2Index < removeEndGarvoRiaModels.size(); endGarvoRiaModels2Index++) {
                    for (int inIndex = 0; inIndex < inwardJourneyModels.size(); inIndex++) {
                        TrainPalJourneysModel trainPalJourneysModel1 = inwardJourneyModels.get(inIndex);
                        List<TrainPalTicketsModel> inIndexTickets = trainPalJourneysModel1.getTickets();
                        for (int garvoRiaInTicketsModelsIndex = 0; garvoRiaInTicketsModelsIndex < inIndexTickets.size(); garvoRiaInTicketsModelsIndex++) {
                            if (TicketHelper.isRoundTripTicket(inIndexTickets.get(garvoRiaInTicketsModelsIndex), removeEndGarvoRiaModels.get(endGarvoRiaModels2Index))) {
                                eachOutFirstTickets.add(removeEndGarvoRiaModels.get(endGarvoRiaModels2Index));
                                break;
                            }
                        }
                    }
                }
                for (int m = 0; m < eachOutFirstTickets.size(); m++) {
                    TrainPalTicketsModel trainPalTicketsModel2 = eachOutFirstTickets.get(m);
                    MyTicketInfoModel eachOutFirstInfo = new MyTicketInfoModel();

                    double currentPrice = 0;
                    if ("R".equalsIgnoreCase(trainPalTicketsModel2.getFareSrc())) {
                        currentPrice = trainPalTicketsModel2.getPrice();
                    } else {
                        // First class mirrors the standard rule: lowest outward FIRST fare plus
                        // lowest inward FIRST fare, for example 50 + 40 = 90.
                        currentPrice = PubFun.doubleWei(outEndPrice + BeginOutPrice);

                    }
                    firstPrices.add(currentPrice);
                    eachOutFirstInfo.setName(trainPalTicketsModel2.getTicketName());
                    eachOutFirstInfo.setPrice(currentPrice);
                    eachOutFirstInfo.setTicketingOptionList(trainPalTicketsModel2.getTicketingOptionList());
                    eachOutFirstInfo.setOutward(trainPalJourneysModel);
                    eachOutFirstInfo.setOutTicket(trainPalTicketsModel2);
                    firstShowingModel.add(eachOutFirstInfo);
                }
                // Non-R tickets of one class all carry the same combined price, so after sorting
                // with TrainTicketsPriceComparator the first entry decides which ticket name and
                // ticketing options the row shows.
                double beginPrice = 100000;
                if (standardShowingModel.size() > 0) {
                    Collections.sort(standardShowingModel, comparator);
                    beginPrice = standardShowingModel.get(0).getPrice();
                }

                double endPrice = 100000;
                if (firstShowingModel.size() > 0) {
                    endPrice = Collections.min(firstPrices);
                    Collections.sort(firstShowingModel, comparator);
                    endPrice = firstShowingModel.get(0).getPrice();
                }

                // Keeps the cheaper class for this journey; a tie goes to standard. When neither
                // class has a fare, 100000 is still added to prices and a ticket-less placeholder
                // keeps showingModels in step with the returned list.
                double finalPrice = beginPrice <= endPrice ? beginPrice : endPrice;
                if (beginPrice <= endPrice) {
                    if (standardShowingModel.size() > 0) {
                        showingModels.add(standardShowingModel.get(0));
                    } else {
                        MyTicketInfoModel emptyModel = new MyTicketInfoModel();
                        emptyModel.setPrice(finalPrice);
                        emptyModel.setTicketingOptionList(new ArrayList<String>());
                        emptyModel.setOutward(trainPalJourneysModel);
                        showingModels.add(emptyModel);
                    }
                } else {
                    if (firstShowingModel.size() > 0) {
                        showingModels.add(firstShowingModel.get(0));
                    }
                }
                prices.add(finalPrice);

            } else { //split的显示价格
                // Split rows show their solution total directly, named "solutionName" with "TOD"
                // as the only ticketing option.
                MyTicketInfoModel infoModel = new MyTicketInfoModel();
                infoModel.setName("solutionName");
                infoModel.setPrice(Double.parseDouble(trainPalJourneysModel.getTotalPrice()));
                List<String> solutionList = new ArrayList<String>();
                solutionList.add("TOD");
                infoModel.setTicketingOptionList(solutionList);
                infoModel.setOutward(trainPalJourneysModel);
                showingModels.add(infoModel);
                prices.add(Double.parseDouble(trainPalJourneysModel.getTotalPrice()));
            }
        }
        return prices;
    }

    /**
     * Returns a new list holding the tickets whose fare class matches ignoring case; the ticket
     * objects are shared, and null or empty input gives an empty list. Also used for inward
     * tickets.
     */
    private List<TrainPalTicketsModel> getOutwardFareClassTickets(List<TrainPalTicketsModel> beginTrainTicketsModels, String fareClass) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 77) != null) {
            return (List<TrainPalTicketsModel>) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 77)
                    .accessFunc(77, new Object[]{beginTrainTicketsModels, fareClass}, this);
        }
        List<TrainPalTicketsModel> ticketsModels = new ArrayList<>();
        if (CommonUtils.isEmptyOrNull(beginTrainTicketsModels)) return ticketsModels;
        for (int i = 0; i < beginTrainTicketsModels.size(); i++) {
            TrainPalTicketsModel trainPalTicketsModel = beginTrainTicketsModels.get(i);
            if (fareClass.equalsIgnoreCase(trainPalTicketsModel.getFareClass())) {
                ticketsModels.add(trainPalTicketsModel);
            }
        }
        return ticketsModels;
    }

    /**
     * Lowest fare of the class over all inward journeys; a journey without that class counts as
     * 100000, and no inward journeys give 100000. Example: FIRST fares 60 and 55 on one journey
     * and none on another give 55.
     */
    private double getInwardAllPageMinPrice(String fareClass) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 78) != null) {
            return (Double) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 78)
                    .accessFunc(78, new Object[]{fareClass}, this);
        }
        List<Double> returnOutConnectFirstPrices = new ArrayList<>();
        List<TrainPalJourneysModel> trainPalInwardModels = trainPalSearchResponseModel.getData().getInwardJourneys();
        if (trainPalInwardModels != null && trainPalInwardModels.size() > 0) {
            for (int i = 0; i < trainPalInwardModels.size(); i++) {
                List<Double> postPrices = new ArrayList<>();
                List<TrainPalTicketsModel> beginTrainTicketsModels = trainPalInwardModels.get(i).getTickets();
                if (beginTrainTicketsModels != null && beginTrainTicketsModels.size() > 0) {
                    for (int j = 0; j < beginTrainTicketsModels.size(); j++) {
                        TrainPalTicketsModel beginTicketModel = beginTrainTicketsModels.get(j);
                        if (fareClass.equalsIgnoreCase(beginTicketModel.getFareClass())) {
                            postPrices.add(beginTicketModel.getPrice());
                        }
                    }
                }
                double eachReturnOutPrice = 100000;
                if (postPrices.size() > 0) {
                    eachReturnOutPrice = Collections.min(postPrices);
                }
                returnOutConnectFirstPrices.add(eachReturnOutPrice);
            }
        }
        return returnOutConnectFirstPrices.isEmpty() ? 100000 : Collections.min(returnOutConnectFirstPrices);
    }


    /**
     * Pairs one outward journey with each inward journey of sourceInwardTrainList and keeps the
     * better class for each pair, returning at most one MyTicketInfoModel per inward journey. The
     * local showingModels shadows the field, which is left untouched.
     */
    private List<MyTicketInfoModel> getInwardPrices(TrainPalJourneysModel trainPalJourneysModel) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 79) != null) {
            return (List<MyTicketInfoModel>) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 79)
                    .accessFunc(79, new Object[]{trainPalJourneysModel}, this);
        }
        List<Double> showingPrices = new ArrayList<>();
        List<MyTicketInfoModel> showingModels = new ArrayList<>();

        TrainTicketsPriceComparator comparator = new TrainTicketsPriceComparator();
        TrainTicketsPrice2Comparator comparatorPrice2 = new TrainTicketsPrice2Comparator();
        List<TrainPalTicketsModel> originalModels = trainPalJourneysModel.getTickets();
        List<TrainPalJourneysModel> trainPalInwardModels = sourceInwardTrainList;
        List<TrainPalTicketsModel> eachFareClassInModels;
        if (trainPalInwardModels != null && trainPalInwardModels.size() > 0) {


            for (int i = 0; i < trainPalInwardModels.size(); i++) {
                TrainPalJourneysModel trainPalInwardJourniesModel = trainPalInwardModels.get(i);
                List<TrainPalTicketsModel> inwardTrainTicketsModels = trainPalInwardJourniesModel.getTickets();

                eachFareClassInModels = getOutwardFareClassTickets(inwardTrainTicketsModels, "STANDARD");
                List<TrainPalTicketsModel> eachFifthClassInModels = getOutwardFareClassTickets(inwardTrainTicketsModels, "FIRST");
                double eachReturnOutConnectPrice = 100000;
                if (eachFareClassInModels != null && eachFareClassInModels.size() > 0) {
                    Collections.sort(eachFareClassInModels, comparatorPrice2);
                    eachReturnOutConnectPrice = eachFareClassInModels.get(0).getPrice();
                }

                double eachReturnInConnectFifthPrice = 100000;
                if (eachFifthClassInModels != null && eachFifthClassInModels.size() > 0) {
                    Collections.sort(eachFifthClassInModels, comparatorPrice2);
                    eachReturnInConnectFifthPrice = eachFifthClassInModels.get(0).getPrice();
                }

                // Outward side of every combination: the lowest non-R outward fare of each class,
                // or a ticket priced 100000 when there is none.
                TrainPalTicketsModel outwardConnectFirstModel = getOutwardMinPrice(originalModels, "FIRST");
                TrainPalTicketsModel outwardStandardModel = getOutwardMinPrice(originalModels, "STANDARD");

                List<Double> firstHavePrices = new ArrayList<>();
                List<Double> standardHavePrices = new ArrayList<>();

                List<MyTicketInfoModel> firstShowingModels = new ArrayList<>();
                List<MyTicketInfoModel> standardShowingModels = new ArrayList<>();

                List<TrainPalTicketsModel> eachReturnOutRemoveGarvoRiaModels = new ArrayList<>();
                for (int eachReturnOutIndex = 0; eachReturnOutIndex < eachFareClassInModels.size(); eachReturnOutIndex++) {
                    eachReturnOutRemoveGarvoRiaModels.add(eachFareClassInModels.get(eachReturnOutIndex));
                }
                for (int eachReturnOutRemoveGarvoRiaModelsIndex = 0; eachReturnOutRemoveGarvoRiaModelsIndex < eachReturnOutRemoveGarvoRiaModels.size(); eachReturnOutRemoveGarvoRiaModelsIndex++) {
                    if (eachReturnOutRemoveGarvoRiaModels.get(eachReturnOutRemoveGarvoRiaModelsIndex).getFareSrc().equalsIgnoreCase("R")) {
                        eachFareClassInModels.remove(eachReturnOutRemoveGarvoRiaModels.get(eachReturnOutRemoveGarvoRiaModelsIndex));
                    }
                }
                // Each inward R ticket is replaced by the first outward ticket that
                // isRoundTripTicket pairs with it, so at most one outward ticket per R inward
                // ticket is added.
                for (int eachReturnOutRemoveGarvoRiaModelsIndex = 0; eachReturnOutRemoveGarvoRiaModelsIndex < eachReturnOutRemoveGarvoRiaModels.size(); eachReturnOutRemoveGarvoRiaModelsIndex++) {
                    for (int inIndex = 0; inIndex < trainPalJourneysModel.getTickets().size(); inIndex++) {
                        if (TicketHelper.isRoundTripTicket(trainPalJourneysModel.getTickets().get(inIndex), eachReturnOutRemoveGarvoRiaModels.get(eachReturnOutRemoveGarvoRiaModelsIndex))) {
                            eachFareClassInModels.add(trainPalJourneysModel.getTickets().get(inIndex));
                            break;
                        }
                    }
                }

                for (int k = 0; k < eachFareClassInModels.size(); k++) {
                    TrainPalTicketsModel eachStandardClassTrainTicketsModel = eachFareClassInModels.get(k);
                    MyTicketInfoModel standardShowingModel = new MyTicketInfoModel();

                    double currentStandardPrice = 0;
                    if ("R".equalsIgnoreCase(eachStandardClassTrainTicketsModel.getFareSrc())) {
                        currentStandardPrice = eachStandardClassTrainTicketsModel.getPrice();
                    } else {
                        // Non-R standard combinations cost this inward journey's first standard
                        // fare in TrainTicketsPrice2Comparator order plus the outward standard
                        // minimum; R combinations keep their own price. Example: 15 + 20 gives 35.
                        currentStandardPrice = PubFun.doubleWei(eachReturnOutConnectPrice + outwardStandardModel.getPrice());
                    }
                    standardHavePrices.add(currentStandardPrice);
                    standardShowingModel.setName(eachStandardClassTrainTicketsModel.getTicketName());
                    standardShowingModel.setPrice(currentStandardPrice);
                    standardShowingModel.setTicketingOptionList(eachStandardClassTrainTicketsModel.getTicketingOptionList());
                    standardShowingModel.setOutTicket(outwardStandardModel);
                    standardShowingModel.setInTicket(eachStandardClassTrainTicketsModel);
                    standardShowingModel.setOutward(trainPalJourneysModel);
                    standardShowingModel.setInward(trainPalInwardJourniesModel);
                    standardShowingModels.add(standardShowingModel);
                }

                List<TrainPalTicketsModel> eachReturnOutRemoveFirstGarvoRiaModels = new ArrayList<>();
                for (int eachReturnOutFirstIndex = 0; eachReturnOutFirstIndex < eachFifthClassInModels.size(); eachReturnOutFirstIndex++) {
                    eachReturnOutRemoveFirstGarvoRiaModels.add(eachFifthClassInModels.get(eachReturnOutFirstIndex));
                }
                for (int eachReturnOutRemoveFirstIndex = 0; eachReturnOutRemoveFirstIndex < eachReturnOutRemoveFirstGarvoRiaModels.size(); eachReturnOutRemoveFirstIndex++) {
                    if (eachReturnOutRemoveFirstGarvoRiaModels.get(eachReturnOutRemoveFirstIndex).getFareSrc().equalsIgnoreCase("R")) {
                        eachFifthClassInModels.remove(eachReturnOutRemoveFirstGarvoRiaModels.get(eachReturnOutRemoveFirstIndex));
                    }
                }
                for (int eachReturnOutRemoveFirstIndex = 0; eachReturnOutRemoveFirstIndex < eachReturnOutRemoveFirstGarvoRiaModels.size(); eachReturnOutRemoveFirstIndex++) {
                    for (int inIndex = 0; inIndex < trainPalJourneysModel.getTickets().size(); inIndex++) {
                        if (TicketHelper.isRoundTripTicket(trainPalJourneysModel.getTickets().get(inIndex), eachReturnOutRemoveFirstGarvoRiaModels.get(eachReturnOutRemoveFirstIndex))) {
                            eachFifthClassInModels.add(trainPalJourneysModel.getTickets().get(inIndex));
                            break;
                        }
                    }
                }

                for (int k = 0; k < eachFifthClassInModels.size(); k++) {
                    TrainPalTicketsModel standardClassTrainTicketsModel = eachFifthClassInModels.get(k);
                    MyTicketInfoModel standardShowingModel = new MyTicketInfoModel();
                    double currentStandardPrice = 0;
                    if ("R".equalsIgnoreCase(standardClassTrainTicketsModel.getFareSrc())) {
                        currentStandardPrice = standardClassTrainTicketsModel.getPrice();
                    } else {
                        currentStandardPrice = PubFun.doubleWei(eachReturnInConnectFifthPrice + outwardConnectFirstModel.getPrice());
                    }
                    firstHavePrices.add(currentStandardPrice);
                    standardShowingModel.setName(standardClassTrainTicketsModel.getTicketName());
                    standardShowingModel.setPrice(currentStandardPrice);
                    standardShowingModel.setTicketingOptionList(standardClassTrainTicketsModel.getTicketingOptionList());
                    standardShowingModel.setOutTicket(outwardConnectFirstModel);
                    standardShowingModel.setInTicket(standardClassTrainTicketsModel);
                    standardShowingModel.setOutward(trainPalJourneysModel);
                    standardShowingModel.setInward(trainPalInwardJourniesModel);
                    firstShowingModels.add(standardShowingModel);
                }

                // firstClassPrice holds the best standard combination and standardPrice the best
                // first-class one. A tie keeps the standard combination, and an inward journey
                // with neither adds nothing.
                double firstClassPrice = 100000;
                if (standardShowingModels.size() > 0) {
                    Collections.sort(standardShowingModels, comparator);
                    firstClassPrice = standardShowingModels.get(0).getPrice();
                }

                double standardPrice = 100000;
                if (firstShowingModels.size() > 0) {
                    Collections.sort(firstShowingModels, comparator);
                    standardPrice = firstShowingModels.get(0).getPrice();
                }

                double finalPrice = firstClassPrice <= standardPrice ? firstClassPrice : standardPrice;
                if (firstClassPrice <= standardPrice) {
                    if (standardShowingModels.size() > 0) {
                        showingModels.add(standardShowingModels.get(0));
                    }
                } else {
                    if (firstShowingModels.size() > 0) {
                        showingModels.add(firstShowingModels.get(0));
                    }
                }
                showingPrices.add(finalPrice);
            }
        }
        return showingModels;
    }


    /**
     * Cheapest fare of the given class that is not a garvoria fare (source R). When there is none,
     * a new model priced 100000 is returned.
     */
    private TrainPalTicketsModel getOutwardMinPrice(List<TrainPalTicketsModel> originalModels, String fareClass) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 80) != null) {
            return (TrainPalTicketsModel) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 80)
                    .accessFunc(80, new Object[]{originalModels, fareClass}, this);
        }
        List<TrainPalTicketsModel> tempModels = new ArrayList<>();
        for (int i = 0; i < originalModels.size(); i++) {
            TrainPalTicketsModel trainPalTicketsModel = originalModels.get(i);
            double price = trainPalTicketsModel.getPrice();
            if (fareClass.equalsIgnoreCase(trainPalTicketsModel.getFareClass())) {
                if (!trainPalTicketsModel.getFareSrc().equalsIgnoreCase("R")) {
                    tempModels.add(trainPalTicketsModel);
                }
            }
        }
        TrainPalTicketsModel trainPalTicketsModel = new TrainPalTicketsModel();
        trainPalTicketsModel.setPrice(100000.0);
        if (tempModels.size() > 0) {
            Collections.sort(tempModels, new TrainTicketsPrice2Comparator());
            trainPalTicketsModel = tempModels.get(0);
        }
        return trainPalTicketsModel;
    }

    /**
     * Restarts the bar at 1 and shows it. false starts the stepped animation; true ends it at once
     * at 9500, which onListSplit uses when polling stops.
     */
    private void startProgressProcess(boolean isAddFreeCard) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 81) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 81)
                    .accessFunc(81, new Object[]{new Byte(isAddFreeCard ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        progress = 1;
        progressBar.setProgress(progress);
        showProgressBar();
        setProgress(isAddFreeCard);
    }

    /**
     * Advances progress and posts the next tick: +30 every 20 ms below 6000, +10 every 18 ms below
     * 8500, +5 every 10 ms below 9500, then holds at 9500. From 1 that is 200, 250 and 200 ticks,
     * about 4 + 4.5 + 2 = 10.5 seconds of delays.
     */
    private void setProgress(boolean isAddFreeCard) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 82) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 82)
                    .accessFunc(82, new Object[]{new Byte(isAddFreeCard ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        progressDone = isAddFreeCard;
        if (!isAddFreeCard) {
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
     * Shows the end value 9500 and removes a pending tick, which ends the chain; removeCallbacks
     * does nothing when no tick is pending.
     */
    private void stopProgress() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 83) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 83).accessFunc(83, new Object[0], this);
            return;
        }
        if (progressBar != null) {
            progressBar.setProgress(9500);
        }
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
        }
    }

    @Override
    protected void onPause() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 84) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 84).accessFunc(84, new Object[0], this);
            return;
        }
        super.onPause();
    }

    /**
     * Logs a Firebase "search" event with the client ID and the name "SearchList", and tracks
     * "af_search" through ServiceInfoUtil.
     */
    private void addFirebaseSearch() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 85) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 85).accessFunc(85, new Object[0], this);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("item_id", CoreUtil.getCIClicnetId(this));
        bundle.putString("item_name", "SearchList");
        mFirebaseAnalytics.logEvent("search", bundle);
        ServiceInfoUtil.afTrackEvent(this, "af_search");
    }

    @Override
    public void onShowAdapterErrorInfo() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 86) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 86).accessFunc(86, new Object[0], this);
            return;
        }

    }

    /**
     * Shows the skeleton list layout, then the loading state: header rows hidden, progress
     * restarted at 1 and the bar at its loading position. Calls after the page started finishing
     * are ignored.
     */
    @Override
    public void onPageLoading(String tag) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 87) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 87).accessFunc(87, new Object[]{tag}, this);
            return;
        }
        if (isFinishing()) return;
        MultipleStatusViewUtils.showBreathLoading(mMultipleStatusView, R.layout.place_page_trainlist);
        showLoading();

    }

    /**
     * Only switches to the content view; the progress animation is not stopped here.
     */
    @Override
    public void onPageLoadSuccess() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 88) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 88).accessFunc(88, new Object[0], this);
            return;
        }
        if (isFinishing()) return;
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    /**
     * Empty and error results look the same: the empty-change-list view with tag as its text, then
     * the progress stopped and hidden.
     */
    @Override
    public void onPageLoadEmpty(String tag) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 89) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 89).accessFunc(89, new Object[]{tag}, this);
            return;
        }
        if (isFinishing()) return;
        mMultipleStatusView.showError(createEmptyView(tag), MultipleStatusViewUtils.getLayoutParams());
        hideLoading();
    }

    /**
     * Same view as the empty case, with the error text as tag.
     */
    @Override
    public void onPageLoadError(String tag) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 90) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 90).accessFunc(90, new Object[]{tag}, this);
            return;
        }
        if (isFinishing()) return;
        mMultipleStatusView.showError(createEmptyView(tag), MultipleStatusViewUtils.getLayoutParams());
        hideLoading();
    }

    /**
     * Builds the view for empty or failed searches with tag as the message. Change date closes
     * this page; contact us opens ActivityPalHelper.showChangeTicketJsCommonActivity with the
     * original order. Both clicks are traced with PageID.
     */
    private View createEmptyView(String tag) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 91) != null) {
            return (View) ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 91)
                    .accessFunc(91, new Object[]{tag}, this);
        }
        LinearLayout mErrorLayout = (LinearLayout) View.inflate(mContext, R.layout.layout_empty_change_list, null);
        ImageView mIvContent = (ImageView) mErrorLayout.findViewById(R.id.iv_empty);

        TextView mTvContent = (TextView) mErrorLayout.findViewById(R.id.tv_empty);

        Button vBtnChangeDate = (Button) mErrorLayout.findViewById(R.id.btn_empty);

        Button vBtnContactUs = (Button) mErrorLayout.findViewById(R.id.btn_empty_2);
        mIvContent.setImageResource(R.drawable.icon_empty);
        mTvContent.setText(tag);
        vBtnChangeDate.setText(TPI18nUtil.getString(com.eltatro.train.R.string.key_train_change_date_times));
        vBtnContactUs.setText(TPI18nUtil.getString(com.eltatro.train.R.string.key_train_contact_us2));
        vBtnChangeDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("c9bd21264d963aa4895a7c0e04b10457", 1) != null) {
                    ASMUtils.getInterface("c9bd21264d963aa4895a7c0e04b10457", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                UKTraceHelper.sendExchangeListClickChangeDateTrace(PageID);
                finish();
            }
        });
        vBtnContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("d4b73c2906c9cc7328f40cc75ba364d5", 1) != null) {
                    ASMUtils.getInterface("d4b73c2906c9cc7328f40cc75ba364d5", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                UKTraceHelper.sendExchangeListClickContactUsTrace(PageID);
                TrainPalOrderDetailModel palOrderDetailModel = localOutboundModel.getChangeCommonModel().getOrderDetailModel();
                ActivityPalHelper.showChangeTicketJsCommonActivity(mContext, palOrderDetailModel);
            }
        });
        return mErrorLayout;
    }


    /**
     * Hides all three header rows while a search loads; when mLlTopOutBound is null none of them
     * is touched.
     */
    private void hideTop() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 92) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 92).accessFunc(92, new Object[0], this);
            return;
        }
        if (mLlTopOutBound != null) {
            mLlTopOutBound.setVisibility(View.GONE);
            layout_cardTip.setVisibility(View.GONE);
            mLlTopDateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the headers, restarts the progress at 1 and moves the bar to its fixed 35 dp loading
     * position.
     */
    private void showLoading() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 93) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 93).accessFunc(93, new Object[0], this);
            return;
        }
        hideTop();
        startProgressProcess(false);
        setProgressBarLayoutInPage(false);
    }

    /**
     * Ends the ticks at 9500 and hides the bar.
     */
    private void hideLoading() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 94) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 94).accessFunc(94, new Object[0], this);
            return;
        }
        stopProgress();
        hideProgressBar();
    }

    private void hideProgressBar() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 95) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 95).accessFunc(95, new Object[0], this);
            return;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

    }

    private void showProgressBar() {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 96) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 96).accessFunc(96, new Object[0], this);
            return;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * true :显示列表时边距
     * false : 显示转圈时的边距
     */
    private void setProgressBarLayoutInPage(boolean isResetMargin) {
        if (ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 97) != null) {
            ASMUtils.getInterface("45b5259f7b9569fceea47e6bfa0e107f", 97)
                    .accessFunc(97, new Object[]{new Byte(isResetMargin ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // The margin is the sum of the header rows that are visible at this moment: outbound bar
        // 45 dp, garvoria tip 40 dp and date bar 35 dp. Example: date bar and tip shown, outbound
        // bar hidden, gives 75 dp. It must run after setTop and setValidRailcards have set those
        // visibilities; while loading it is fixed at 35 dp.
        RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
        // The left margin keeps the bar's current left edge.
        llp.leftMargin = progressBar.getLeft();
        llp.topMargin = mTrainRecyclerView.getTop();
        int y = DisplayUtils.dp2px(mContext, 35); // 搜索转圈
        if (isResetMargin) {
            y = mLlTopOutBound.getVisibility() == View.VISIBLE ? DisplayUtils.dp2px(mContext, 45) : 0;
            y += layout_cardTip.getVisibility() == View.VISIBLE ? DisplayUtils.dp2px(mContext, 40) : 0;
            y += mLlTopDateLayout.getVisibility() == View.VISIBLE ? DisplayUtils.dp2px(mContext, 35) : 0;
        } else {//控制转圈时 置顶
            y = DisplayUtils.dp2px(mContext, 35);
        }
        llp.topMargin = y;
        progressBar.setLayoutParams(llp);
    }

}
