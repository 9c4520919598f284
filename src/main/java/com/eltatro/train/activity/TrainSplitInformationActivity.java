/*
 * Shows the split-ticket options for a train booking and lets the user pick one before moving on
 * to the summary screen. The page gets a TrainLocalSplitModel from the intent. If that model
 * already holds split results, they are drawn at once. Otherwise an animated percentage loader
 * runs while the page either fetches list-split details, or applies for a split when needed and
 * then polls for its result. One or two solutions are drawn into top cards, a ticket list, a
 * journey list and a reminder box, all from selectTicketDataModel. For open returns, dialogs may
 * offer to re-run the split with a different fare.
 */
package com.eltatro.train.activity;

import android.graphics.Paint;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.eltatro.train.R;
import com.eltatro.train.adapter.recyclerview.RVSplitJourneyModeAdapter;
import com.eltatro.train.adapter.recyclerview.RVSplitTicketModeAdapter;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.common.PalConfig;
import com.eltatro.train.comparator.TrainSplitJourneyComparator;
import com.eltatro.train.comparator.TrainTicketsPrice2Comparator;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.event.EventCommonMessage;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalSplitSegmentModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.train.model.business.TrainPalTicketInfoModel;
import com.eltatro.train.model.business.split.TPListSplitDetailsRequestModel;
import com.eltatro.train.model.business.split.TrainPalSplitStopInfoRequestDataModel;
import com.eltatro.train.model.business.split.TrainPalSplitStopInfoRequestModel;
import com.eltatro.train.model.business.split.TrainPalSplitStopInfoResponseDataModel;
import com.eltatro.train.model.business.split.TrainPalSplitStopInfoResponseModel;
import com.eltatro.train.model.business.split.TrainSplitApplyRequestDataModel;
import com.eltatro.train.model.business.split.TrainSplitApplyRequestModel;
import com.eltatro.train.model.business.split.TrainSplitApplyResponseModel;
import com.eltatro.train.model.business.split.TrainSplitJourneyModeJourneyModel;
import com.eltatro.train.model.business.split.TrainSplitJourneyModeJourneyTagModel;
import com.eltatro.train.model.business.split.TrainSplitJourneyModeModel;
import com.eltatro.train.model.business.split.TrainSplitRealJourneyModeJourneyModel;
import com.eltatro.train.model.business.split.TrainSplitRealJourneyModeModel;
import com.eltatro.train.model.business.split.TrainSplitRequestDataModel;
import com.eltatro.train.model.business.split.TrainSplitRequestModel;
import com.eltatro.train.model.business.split.TrainSplitResponseDataModel;
import com.eltatro.train.model.business.split.TrainSplitResponseModel;
import com.eltatro.train.model.business.split.TrainSplitTicketDataModel;
import com.eltatro.train.model.business.split.TrainSplitTicketModeModel;
import com.eltatro.train.model.local.TrainLocalSplitStationModel;
import com.eltatro.train.model.local.TrainPalLocalSplitStopInfoModel;
import com.eltatro.train.model.local.TrainSplitStationModel;
import com.eltatro.train.model.others.TrainLocalSplitModel;
import com.eltatro.train.model.others.TrainUkLocalBookModel;
import com.eltatro.train.utils.AnimationUtils;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.utils.UKUtils;
import com.eltatro.train.utils.UiUtil;
import com.eltatro.train.view.CustomBottomLayout;
import com.eltatro.train.view.expandablelayout.expand1.ExpandableView;
import com.eltatro.ubt.PageInfo;
import com.eltatro.ubt.uk.helper.UKTraceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Every render helper reads the chosen solution from selectTicketDataModel, so each selector sets
 * that field before it draws anything. Loading, empty and error states go through the
 * PageStatusListener methods at the end of the class, and those methods also start and stop the
 * percentage loader.
 */
public class TrainSplitInformationActivity extends BaseActivity implements PageStatusListener {
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * These views live inside the expandable view's own header and content layouts, so initToggle
     * finds them by hand instead of binding them with ButterKnife.
     */
    FrameLayout headerLayout, contentLayout;
    TextView toggleText;
    RelativeLayout toggleLayout;
    ImageView toggleIcon;
    RecyclerView ticketRecyclerView;
    TextView passengerText;
    @BindView(R.id.layout_top_one_solution)
    RelativeLayout layoutTopOneSolution;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_split_price)
    TextView tvSplitPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_save_price)
    TextView tvSavePrice;
    @BindView(R.id.layout_top_two_solution)
    LinearLayout layoutTopTwoSolution;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_left_save_price)
    TextView tvLeftSavePrice;
    @BindView(R.id.tv_left_price)
    TextView tvLeftPrice;
    @BindView(R.id.tv_left_original_price)
    TextView tvLeftOriginalPrice;
    @BindView(R.id.iv_solution_left)
    TextView ivLeft;
    @BindView(R.id.tv_left_duration)
    TextView tvLeftDuration;
    @BindView(R.id.tv_right_duration)
    TextView tvRightDuration;
    @BindView(R.id.iv_solution_right)
    TextView ivRight;
    @BindView(R.id.tv_right_save_price)
    TextView tvRightSavePrice;
    @BindView(R.id.tv_right_price)
    TextView tvRightPrice;
    @BindView(R.id.tv_right_original_price)
    TextView tvRightOriginalPrice;
    @BindView(R.id.journey_recycler_view)
    RecyclerView journeyRv;
    @BindView(R.id.custom_bottom_layout)
    CustomBottomLayout customBottomLayout;
    @BindView(R.id.ll_reminder)
    LinearLayout llReminder;
    @BindView(R.id.expandable_view)
    ExpandableView expandableView;
    @BindView(R.id.tv_instruction)
    TextView tv_instruction;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;

    /**
     * Booking context taken from localSplitModel; its search request supplies the return type and
     * passenger counts.
     */
    private TrainUkLocalBookModel trainUkLocalBookModel;
    /**
     * Latest split result. It is replaced by every poll or list-detail reply, and setData and the
     * card helpers index into its split ticket list.
     */
    private TrainSplitResponseModel splitResponseModel;

    /**
     * Identifies which card a call concerns: FLAG_ONE is the single-solution layout, and the other
     * two are the left and right cards of the two-solution layout. These values also choose which
     * one-shot dialog flag applies.
     */
    private static final int FLAG_ONE = 0;
    private static final int FLAG_TWO_LEFT = 1;
    private static final int FLAG_TWO_RIGHT = 2;
    /**
     * Server ID of the split application. A value of 0 or less means no application exists yet,
     * and requestSplit then applies first. applySplit's reply replaces it, and every result poll
     * sends it.
     */
    private long splitApplyID;
    private String splitListID;
    /**
     * Poll counter shared by both retry paths in split: the failure retry and the still-computing
     * retry. Once it passes 30, the page shows an error instead of polling again.
     */
    private int indexTickets = 0;
    /**
     * Time the page was created; result traces report the time elapsed since then through
     * DateUtil.compareCalendarByLevel.
     */
    private Calendar curCalender = Calendar.getInstance();
    /**
     * Main-thread handler that delays the result polls.
     */
    private Handler handler = new Handler();
    /**
     * The solution on screen. setOnlyOneSolution, selectLeftSolution and selectRightSolution set
     * it; the render helpers read it; the continue button passes it on. It stays null until a
     * solution has been drawn.
     */
    private TrainSplitTicketDataModel selectTicketDataModel;
    private TextView priceText;
    /**
     * One-shot flags, one per card (single, left, right), so the not-only-day-return dialog
     * appears at most once for each card during the life of this page.
     */
    private boolean hasLeftDialogShow = false;
    private boolean hasRightDialogShow = false;
    private boolean hasOnlyOneDialogShow = false;
    private TrainLocalSplitModel localSplitModel;
    /**
     * Set by restartSplit. Once true, checkOpenTicketType shows no more dialogs, and a load error
     * posts a restart-failed event.
     */
    private boolean isOpenRestartSplit = false;
    /**
     * Journey hint per solution ID, filled by setJourneyHint after requestJourneyHint replies. An
     * empty string is cached as well, so a solution with no hint is not requested again.
     */
    private Map<String, String> journeyHintMap = new HashMap<>();
    /**
     * Split parameters of the solution last drawn into the journey list, built in the journey
     * setRecyclerView. requestJourneyHint reads its IDs, so it must be set before setReminder
     * runs.
     */
    private TrainPalLocalSplitStopInfoModel localSplitParameters;

    //loading begin
    private View splitLoadingLayout;
    /**
     * Percentage label inside splitLoadingLayout, rewritten by each tick of startTime.
     */
    private TextView tv_progress;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Current loader value. It starts at 1, stopTime sets it back to 1, and restartSplit sets it
     * to 0 so the restarted loader begins at 0%.
     */
    private int progress = 1;
    //loading end

    @Override
    protected void setupPage() {

        setContentView(R.layout.activity_split_information);

        PageID = PageInfo.TP_UK_SPLIT_INFO_PAGE;
        setTitle(getString(R.string.train_order_detail_title));
        ServiceInfoUtil.pushPageInfo("TrainSplitInformationActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));

        // The extras are read during setup, so every later step may rely on localSplitModel and
        // the fields copied from it.
        getExtras();
    }

    private void getExtras() {
        // Precondition: the intent must carry a TrainLocalSplitModel under "localSplitModel"; the
        // following lines dereference it without checks.
        localSplitModel = (TrainLocalSplitModel) getIntent().getExtras().get("localSplitModel");
        trainUkLocalBookModel = localSplitModel.getTrainUkLocalBookModel();
        splitResponseModel = localSplitModel.getSplitResponseModel();
        // A stored apply ID and list ID let requestSplit skip the apply call and start polling
        // straight away.
        splitApplyID = localSplitModel.getSplitApplyID();
        splitListID = localSplitModel.getSplitListID();

        // The data source type is logged as a string next to the page name.
        ServiceInfoUtil.pushActionControl("TrainSplitInformationActivity",
                "" + localSplitModel.getDataSourceType());
    }

    @Override
    protected void initViews() {
        // initLoadingView inflates the loader that onPageLoading shows, and initToggle finds the
        // toggle views that setSolutionDetails later writes to.
        initRefresh();
        initToggle();
        initBottomView();
        initLoadingView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The shared toolbar menu is reused and only its right icon is swapped. Tapping that icon
        // opens the split FAQ page in a web view.
        getMenuInflater().inflate(R.menu.menu_toolbar_base, menu);
        menu.findItem(R.id.menu_toolbar_right).setIcon(R.drawable.icon_problem);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_toolbar_right) {
            ServiceInfoUtil.pushActionControl("TrainSplitInformationActivity",
                    "iv_split_question");
            ActivityPalHelper.showTrainWebViewActivity(this, PalConfig.TRAIN_API_SPLIT_FAQS, getString(R.string.need_to_knows), "entrain", 2);
        }
        return true;
    }

    private void initLoadingView() {
        // Inflated once; the same view is handed to MultipleStatusView each time loading is shown.
        splitLoadingLayout = View.inflate(mContext, R.layout.layout_loading_split, null);
        tv_progress = splitLoadingLayout.findViewById(R.id.tv_progress);
    }

    private void initRefresh() {

        // Pull to refresh and load more are both switched off, so the layout acts only as a
        // container.
        mSmartRefreshLayout.setEnableRefresh(false);

        mSmartRefreshLayout.setEnableLoadMore(false);

    }

    private void initToggle() {
        headerLayout = expandableView.getHeaderLayout();
        contentLayout = expandableView.getContentLayout();

        toggleText = headerLayout.findViewById(R.id.tv_toggle_text);
        toggleLayout = headerLayout.findViewById(R.id.rl_toggle);
        toggleIcon = headerLayout.findViewById(R.id.iv_toggle);

        ticketRecyclerView = contentLayout.findViewById(R.id.ticket_recycler_view);
        passengerText = contentLayout.findViewById(R.id.tv_passenger);
    }

    private void initBottomView() {
        // priceText shows the chosen solution's total; setSolutionDetails updates it on every
        // selection.
        priceText = customBottomLayout.getLayout().findViewById(R.id.tv_price);

        // The builder chain hides the description, sets the button text and listener, and shows
        // the bar. The bar is visible before any solution is chosen.
        customBottomLayout.setDescriptionVisibility(false).
                setDescriptionText(getString(R.string.no_booking_credit_card_fees)).
                setButtonText(getString(R.string.continue_hint)).
                setOnContinueClickListener(new CustomBottomLayout.OnContinueClickListener() {
                    @Override
                    public void onContinueClick() {

                        ServiceInfoUtil.pushActionControl("TrainSplitInformationActivity", "btn_continue");

                        // The chosen solution reaches the summary screen through localSplitModel,
                        // which is passed whole to the next activity.
                        localSplitModel.setTrainSplitTicketDataModel(selectTicketDataModel);
                        ActivityPalHelper.showSplitSummaryActivity(TrainSplitInformationActivity.this, localSplitModel);
                    }
                }).
                show();
    }

    @Override
    protected void loadData() {
        // The exposure trace is sent first. requestSplit then either draws or starts loading. The
        // result trace sends whatever solution IDs splitResponseModel holds at that moment, which
        // is an empty list while results are still being fetched.
        initBookSplitSuccess();
        requestSplit();
        sendSplitResultTrace();
    }


    @Override
    protected void initListeners() {

    }

    /**
     * The left and right cards switch the chosen solution, and the toggle row expands or collapses
     * the ticket list.
     */
    @OnClick({R.id.rl_toggle, R.id.rl_left, R.id.rl_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left: {
                ServiceInfoUtil.pushActionControl("TrainSplitInformationActivity", "rl_left");
                selectSolution(FLAG_TWO_LEFT);
                break;
            }
            case R.id.rl_right: {
                ServiceInfoUtil.pushActionControl("TrainSplitInformationActivity", "rl_right");
                selectSolution(FLAG_TWO_RIGHT);
                break;
            }
            case R.id.rl_toggle: {
                ServiceInfoUtil.pushActionControl("TrainSplitInformationActivity", "rl_toggle");
                clickToggle();
                break;
            }

        }
    }

    private void clickToggle() {
        // toggle runs first so that isExpand reports the new state, and that state picks the
        // direction of the icon rotation.
        expandableView.toggle();
        if (expandableView.isExpand()) {
            AnimationUtils.setUp2DownRotate(toggleIcon);
        } else {
            AnimationUtils.setDown2UpRotate(toggleIcon);
        }
    }

    /**
     * Maps response status 1 to 5 to an exposure label. Any other status, or a missing model or
     * selection, leaves "None", and the label is always sent.
     */
    private void initBookSplitSuccess() {
        String exposureDesc = "None";
        if (localSplitModel != null && selectTicketDataModel != null) {
            switch (localSplitModel.getSplitResponseModel().getData().getStatus()) {
                case 1:
                    exposureDesc = "Split_NORecords_Time";
                    break;
                case 2:
                    exposureDesc = "Split_ing_Time";
                    break;
                case 3:
                    exposureDesc = "Split_Failed_Time";
                    break;
                case 4:
                    exposureDesc = "Split_Error_Time";
                    break;
                case 5:
                    exposureDesc = "Split_Suc_Time";
                    break;
            }
        }

        ServiceInfoUtil.pushActionControl("TrainSplitInformationActivity", exposureDesc, "0", "true");

    }

    /**
     * If the model arrived with ticket data, the page draws at once. Otherwise it shows the loader
     * and picks a source: dataSourceType 2 fetches list-split details; a missing apply ID applies
     * first, and the apply reply then starts polling; an existing apply ID polls right away.
     */
    private void requestSplit() {
        if (splitResponseModel == null || splitResponseModel.getData() ==
                null || CommonUtils.isEmptyOrNull(splitResponseModel.getData().
                getSplitTicketData())) {
            onPageLoading(CommonUtils.getResString(R.string.loading_hint));
            if (isSplitFromSearchList()) {
                onListSplitDetail();
            } else {
                if (splitApplyID <= 0) {
                    applySplit(localSplitModel.getTicketInfo());
                } else {
                    split();
                }
            }
        } else {
            setData();
        }
    }

    /**
     * True when the outward journey's solution model has change type SameTrain (case-insensitive);
     * false when there is no solution model.
     */
    private boolean isListSplitSameTrain() {
        return localSplitModel.getTrainUkLocalBookModel().getOutwardJourney().getSolutionModel() != null &&
                "SameTrain".equalsIgnoreCase(localSplitModel.getTrainUkLocalBookModel().getOutwardJourney().getSolutionModel().
                        getChangeType());
    }

    /**
     * True when the outward solution model's change type is TransferTrain, ignoring case.
     * setOneTop uses this to drop the savings display.
     */
    private boolean isListSplitTransferTrain() {
        return localSplitModel.getTrainUkLocalBookModel().getOutwardJourney().getSolutionModel() != null &&
                "TransferTrain".equalsIgnoreCase(localSplitModel.getTrainUkLocalBookModel().getOutwardJourney().getSolutionModel().
                        getChangeType());
    }

    /**
     * dataSourceType 2 selects the list-detail endpoint, the progressive hint endpoint and the
     * reduced reminder. Type 1 gates the open-return check for a single solution.
     */
    private boolean isSplitFromSearchList() {
        return localSplitModel.getDataSourceType() == 2;
    }

    /**
     * Runs after each successful load. One solution fills the single card. Two solutions fill the
     * pair of cards with the left one chosen. Any other count shows the content view without
     * filling it. With no ticket data, the empty view shows the server message, or null when there
     * is no data.
     */
    private void setData() {

        if (splitResponseModel != null && splitResponseModel.getData() != null && !CommonUtils.isEmptyOrNull(splitResponseModel.getData().
                getSplitTicketData())) {
            onPageLoadSuccess();

            List<TrainSplitTicketDataModel> list = splitResponseModel.getData().getSplitTicketData();

            if (list.size() == 1) {
                ServiceInfoUtil.pushActionControl("TrainSplitInformationActivity", "one solution");
                setOnlyOneSolution();
            } else if (list.size() == 2) {
                ServiceInfoUtil.pushActionControl("TrainSplitInformationActivity", "two solutions");
                selectSolution(FLAG_TWO_LEFT);
            }

        } else {
            onPageLoadEmpty(splitResponseModel != null && splitResponseModel.getData() != null ?
                    splitResponseModel.getData().getMessage() : null);
        }
    }

    /**
     * Compares the search request's return type with "open", ignoring case; a null type gives
     * false.
     */
    private boolean isOpen() {
        return "open".equalsIgnoreCase(trainUkLocalBookModel.getSearchListRequestModel().getData().getReturnType());
    }

    /**
     * Acts only for open returns, and only until a restart has happened. When every valid period
     * is a day-return period and the earlier restart did not fail, a dialog lets the user continue
     * or leave. Otherwise, if isNotOnlyDayReturn holds, a dialog offers to split again. In every
     * remaining case nothing is shown.
     */
    private void checkOpenTicketType(int flag) {
        if (!isOpen() || isOpenRestartSplit) {
            return;
        }
        if (isOnlyDayReturn() && !localSplitModel.isRestartSplitFailed()) {
            showOnlyDayReturnTipDialog();
        } else if (isNotOnlyDayReturn()) {
            controlNotOnlyReturnTipDilog(flag);
        } else if (isNotContainsDayReturn()) {
            //show noting
        }
    }

    /**
     * Each card's flag is set after its first dialog, so switching back and forth between the left
     * and right cards shows the dialog at most twice in total.
     */
    private void controlNotOnlyReturnTipDilog(int flag) {
        if (flag == FLAG_ONE) {
            if (!hasOnlyOneDialogShow) {
                showNotOnlyDayReturnTipDialog();
                hasOnlyOneDialogShow = true;
            }
        } else if (FLAG_TWO_LEFT == flag) {
            if (!hasLeftDialogShow) {
                showNotOnlyDayReturnTipDialog();
                hasLeftDialogShow = true;
            }
        } else if (FLAG_TWO_RIGHT == flag) {
            if (!hasRightDialogShow) {
                showNotOnlyDayReturnTipDialog();
                hasRightDialogShow = true;
            }
        }
    }

    /**
     * The dialog cannot be dismissed with back or by tapping outside. Continue only logs and keeps
     * the page; Cancel logs and closes the page.
     */
    private void showOnlyDayReturnTipDialog() {


        ServiceInfoUtil.pushActionControl("TrainSplitInformationActivity", "showOnlyDayReturnTipDialog", "true");

        TPDialogConfig config = new TPDialogConfig()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setTitle(getString(R.string.check_your_ticket_valid_date))
                .setMessage(getString(R.string.open_return_ticket_returning_same_day_hint))
                .setTextPositive(getString(R.string.continue_booking_full_caps))
                .setTextNegative(getString(R.string.cancel_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl("TrainSplitInformationActivity", "showOnlyDayReturnTipDialog", "Continue booking");
                    }
                })
                .setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {

                        ServiceInfoUtil.pushActionControl("TrainSplitInformationActivity", "showOnlyDayReturnTipDialog", "Cancel");

                        finish();
                    }
                });

        TPDialogHelper.showTPDialogWithConfig(this, config);
    }

    private void showNotOnlyDayReturnTipDialog() {

        ServiceInfoUtil.pushActionControl("TrainSplitInformationActivity", "showNotOnlyDayReturnTipDialog", "true");

        // The middle word is wrapped in bold, coloured font tags, so the message is HTML markup
        // and not plain text.
        String message = getString(R.string.open_return_ticket_requires_hint) +
                " <b><font color='#F15B38'>" + getString(R.string.same_full_caps) + "</font></b> " +
                getString(R.string.choose_one_month_return_hint);

        TPDialogConfig config = new TPDialogConfig()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setTitle(getString(R.string.check_your_ticket_valid_date))
                .setMessage(message)
                .setTextPositive(getString(R.string.continue_booking_full_caps))
                .setTextNegative(getString(R.string.split_1_month_return_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl("TrainSplitInformationActivity", "showNotOnlyDayReturnTipDialog", "Continue booking");
                    }
                })
                .setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {

                        ServiceInfoUtil.pushActionControl("TrainSplitInformationActivity", "showNotOnlyDayReturnTipDialog", "See other ticket options");

                        // The negative button does not close the page; it starts a second split on
                        // this same page.
                        restartSplit();
                    }
                });

        TPDialogHelper.showTPDialogWithConfig(this, config);
    }

    /**
     * Starts a second split for the same journey with a different fare. isOpenRestartSplit is set
     * before loading, so the new results skip the open-return dialogs and a failure posts the
     * restart event. The cheapest fare that qualifies becomes both the new reference price for
     * savings and the package fare ID sent with the apply request.
     */
    private void restartSplit() {


        progress = 0;
        isOpenRestartSplit = true;
        onPageLoading(CommonUtils.getResString(R.string.loading_hint));

        TrainPalTicketInfoModel newTicketInfo = localSplitModel.getTicketInfo();
        // getOneMonthCheapestFare runs once per line here; with unchanged data, both calls filter,
        // sort and return the same first ticket.
        localSplitModel.setFirstCheapestPrice(getOneMonthCheapestFare().getPrice());
        newTicketInfo.setPackageFareId(getOneMonthCheapestFare().getFareID());
        applySplit(newTicketInfo);
    }

    /**
     * Keeps the outward tickets whose valid period passes UKUtils.isMonthReturnByPeriod, sorts
     * them with TrainTicketsPrice2Comparator and returns the first. With no match it returns a
     * new, empty TrainPalTicketsModel instead of null, so callers read whatever a fresh model
     * holds.
     */
    private TrainPalTicketsModel getOneMonthCheapestFare() {
        List<TrainPalTicketsModel> ticketsModels = localSplitModel.getSearchDetailResponseModel().getData().getOutwardJourney().getTickets();

        List<TrainPalTicketsModel> tickets = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(ticketsModels)) {
            for (int i = 0; i < ticketsModels.size(); i++) {
                TrainPalTicketsModel ticket = ticketsModels.get(i);
                if (ticket != null) {
                    if (UKUtils.isMonthReturnByPeriod(ticket.getValidPeriod())) {
                        tickets.add(ticket);
                    }
                }
            }
        }

        TrainPalTicketsModel oneMonthCheapestTicket = new TrainPalTicketsModel();
        if (!CommonUtils.isEmptyOrNull(tickets)) {
            Collections.sort(tickets, new TrainTicketsPrice2Comparator());
            oneMonthCheapestTicket = tickets.get(0);
        }

        return oneMonthCheapestTicket;
    }

    /**
     * True when every non-empty valid period passes isDayReturnByPeriod. An empty list also gives
     * true, because the loop never reaches a false return.
     */
    private boolean isOnlyDayReturn() {
        List<String> periods = getValidPeriodList();

        //只能是当天返回
        for (int i = 0; i < periods.size(); i++) {
            if (!UKUtils.isDayReturnByPeriod(periods.get(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Needs three things: some period equals "1", some period differs from "30", and the selected
     * split has a day-return outward ticket. Example: periods ["1","30"] with a day-return leg
     * give true; periods ["30"] give false at the first test.
     */
    private boolean isNotOnlyDayReturn() {
        List<String> periods = getValidPeriodList();

        return periods.contains("1")
                && !CommonUtils.isEmptyOrNull(getNoDayReturnPeriodList(periods))
                && isSplitDataContainsDayReturn();
    }

    /**
     * Looks only at the first ticket of each outward leg in the selected solution.
     * getOpenOutwardJourneyList is rebuilt for every loop test and every element read.
     */
    private boolean isSplitDataContainsDayReturn() {


        for (int i = 0; i < getOpenOutwardJourneyList().size(); i++) {
            TrainPalJourneysModel journey = getOpenOutwardJourneyList().get(i);
            TrainPalTicketsModel ticket = journey.getTickets().get(0);
            if (ticket != null && !CommonUtils.isEmptyOrNull(ticket.getValidPeriod())) {
                if (UKUtils.isDayReturnByPeriod(ticket.getValidPeriod())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns the periods other than "30", compared ignoring case, keeping their order and
     * duplicates.
     */
    private List<String> getNoDayReturnPeriodList(List<String> periods) {
        List<String> lists = new ArrayList<>();
        for (int i = 0; i < periods.size(); i++) {
            String period = periods.get(i);
            if (!period.equalsIgnoreCase("30")) {
                lists.add(period);
            }
        }
        return lists;
    }

    /**
     * True when no outward ticket has the period "1"; the final, empty branch of
     * checkOpenTicketType uses this.
     */
    private boolean isNotContainsDayReturn() {
        List<String> validPeriodList = getValidPeriodList();
        return !validPeriodList.contains("1");
    }

    /**
     * Outward legs of the selected solution's ticket modes, in order, leaving out modes that have
     * no outward journey.
     */
    private List<TrainPalJourneysModel> getOpenOutwardJourneyList() {

        List<TrainPalJourneysModel> journeyList = new ArrayList<>();

        for (int i = 0; i < selectTicketDataModel.getTicketMode().size(); i++) {
            TrainSplitTicketModeModel ticketModeModel = selectTicketDataModel.getTicketMode().get(i);
            TrainPalJourneysModel journey = ticketModeModel.getOutwardJourney();
            if (journey != null) {
                journeyList.add(journey);
            }
        }

        return journeyList;
    }

    /**
     * Non-empty valid periods of the outward tickets in the search detail response, in ticket
     * order, with duplicates kept.
     */
    private List<String> getValidPeriodList() {
        List<String> periods = new ArrayList<>();
        List<TrainPalTicketsModel> ticketsModels = localSplitModel.getSearchDetailResponseModel().getData().getOutwardJourney().getTickets();

        for (int i = 0; i < ticketsModels.size(); i++) {
            String period = ticketsModels.get(i).getValidPeriod();
            if (!CommonUtils.isEmptyOrNull(period)) {
                periods.add(period);
            }
        }
        return periods;
    }

    /**
     * FLAG_ONE and unknown values fall back to the left card, which uses the two-solution layout;
     * only setOnlyOneSolution draws the single layout.
     */
    private void selectSolution(int position) {
        switch (position) {
            case FLAG_ONE:
                selectLeftSolution();
                break;
            case FLAG_TWO_LEFT:
                selectLeftSolution();
                break;
            case FLAG_TWO_RIGHT:
                selectRightSolution();
                break;
            default:
                selectLeftSolution();
                break;
        }
    }

    /**
     * One solution
     */
    private void setOnlyOneSolution() {
        // A single solution sits at index 0 of the split ticket list.
        selectTicketDataModel = splitResponseModel.getData().getSplitTicketData().get(0);

        layoutTopOneSolution.setVisibility(View.VISIBLE);
        layoutTopTwoSolution.setVisibility(View.GONE);

        // setSolutionDetails must run before setReminder, because it builds localSplitParameters
        // through the journey list, and the journey hint request reads them.
        setOneTop();
        setSolutionDetails(selectTicketDataModel);
        setReminder();
        setInstruction();

        // For a single solution, the open-return dialogs run only when dataSourceType is 1; the
        // two-card selectors always call the check.
        if (localSplitModel.getDataSourceType() == 1) {
            checkOpenTicketType(FLAG_ONE);
        }
    }

    /**
     * Open and return types both show the return label and icon; any other value, null included,
     * shows the single label and icon.
     */
    private void setOneTop() {
        String returnType = trainUkLocalBookModel.getSearchListRequestModel().getData().getReturnType();
        if ("open".equalsIgnoreCase(returnType)) {
            tvType.setText(getString(R.string.split_return));
            ivType.setImageResource(R.drawable.booking_rtn);

        } else if ("return".equalsIgnoreCase(returnType)) {
            tvType.setText(getString(R.string.split_return));
            ivType.setImageResource(R.drawable.booking_rtn);

        } else {
            tvType.setText(getString(R.string.split_single));
            ivType.setImageResource(R.drawable.booking_sgl);
        }


        //换乘
        if (isSplitFromSearchList() && isListSplitTransferTrain()) {
            String splitPrice = StringUtil.doubleWeiPriceUK(selectTicketDataModel.getTotalPrice());
            tvSplitPrice.setText(splitPrice);
            tvOriginalPrice.setText("");
            tvSavePrice.setText(CommonUtils.getResString(R.string.page_split_information_transfer_train_tag));
        } else {
            String splitPrice = StringUtil.doubleWeiPriceUK(selectTicketDataModel.getTotalPrice());
            String originalPrice = StringUtil.doubleWeiPriceUK(localSplitModel.getFirstCheapestPrice());
            // The saving is the reference price minus this solution's total, for example 50.00 −
            // 42.50 = 7.50, shown after the "saves" text inside a coloured font tag.
            String savePrice = getString(R.string.saves) + " <font color='#F15B38'>" +
                    StringUtil.doubleWeiPriceUK(localSplitModel.getFirstCheapestPrice() - selectTicketDataModel.getTotalPrice()) + "<font/>";

            tvSplitPrice.setText(splitPrice);
            tvOriginalPrice.setText(originalPrice);
            // setFlags replaces all paint flags at once, so anti-aliasing is listed next to
            // strike-through to keep it on.
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvSavePrice.setText(Html.fromHtml(savePrice));
        }
    }

    /**
     * Both cards are redrawn on every selection, and only their border backgrounds swap to mark
     * the choice. The chosen solution then fills the shared detail views.
     */
    private void selectLeftSolution() {
        selectTicketDataModel = splitResponseModel.getData().getSplitTicketData().get(0);

        layoutTopOneSolution.setVisibility(View.GONE);
        layoutTopTwoSolution.setVisibility(View.VISIBLE);

        rlLeft.setBackgroundResource(R.drawable.corner_bg_light_blue_stroke);
        rlRight.setBackgroundResource(R.drawable.corner_bg_white_stroke);
        setTwoTop();
        setSolutionDetails(selectTicketDataModel);
        setReminder();
        setInstruction();

        checkOpenTicketType(FLAG_TWO_LEFT);
    }

    /**
     * Falls back to the generic stop-stations text when the solution carries no instruction.
     */
    private void setInstruction() {

        String instruction = CommonUtils.isEmptyOrNull(selectTicketDataModel.getInstruction()) ?
                getString(R.string.your_train_stop_above_stations_hint) : selectTicketDataModel.getInstruction();

        tv_instruction.setText(instruction);
    }

    /**
     * Builds up to three hints: the server notification or a default (skipped for search-list
     * splits), the fare-class tip, and the cached journey hint. A warning icon is wanted unless
     * the split came from the search list or the notification contains the "the same" string.
     */
    private void setReminder() {
        List<String> hintList = new ArrayList<>();
        String newClassType = getNewClassTipText();
        String remind = selectTicketDataModel.getJourneyNotification();
        boolean isWarning = false;

        if (isSplitFromSearchList()) {
            hintList.add(newClassType);
            isWarning = false;
        } else {
            if (CommonUtils.isEmptyOrNull(remind)) {
                remind = getString(R.string.time_point_confirm_change_hint);
                hintList.add(remind);
                hintList.add(newClassType);
                isWarning = true;
            } else {
                hintList.add(remind);
                hintList.add(newClassType);
                if (remind.contains(getString(R.string.the_same))) {
                    isWarning = false;
                } else {
                    isWarning = true;
                }

            }
        }

        // On a cache miss, the request replies later and calls setReminder again, which then finds
        // the hint; until then the box shows the other hints. A failed request stores nothing, so
        // the next render asks again.
        String solutionId = selectTicketDataModel.getSolutionID();
        if (journeyHintMap.containsKey(solutionId)) {
            hintList.add(journeyHintMap.get(solutionId));
        } else {
            requestJourneyHint();
        }

        // drop empty hints, walking backwards so removals do not skip entries
        for (int i = hintList.size() - 1; i >= 0; i--) {
            if (CommonUtils.isEmptyOrNull(hintList.get(i))) {
                hintList.remove(i);
            }
        }

        // Empty entries have been removed by now, so the count passed here decides the row layout.
        showReminder(isWarning, hintList);
    }

    /**
     * Search-list splits query the progressive endpoint with list, search and cache IDs; other
     * splits query by apply ID and solution type. Both send the solution ID and turn live data
     * off.
     */
    private void requestJourneyHint() {
        TrainPalSplitStopInfoRequestModel requestModel = new TrainPalSplitStopInfoRequestModel();
        TrainPalSplitStopInfoRequestDataModel requestDataModel = new TrainPalSplitStopInfoRequestDataModel();

        // solutionID is captured here, so the reply is stored under the solution that was asked
        // about, even if a different card is chosen in the meantime.
        String solutionID = localSplitParameters.getSolutionID();
        String url;
        if (isSplitFromSearchList()) {
            url = "uk/api/v1/splitTicket/progressiveGetResultCallingPointList";
            requestDataModel.setListID(localSplitParameters.getListID());
            requestDataModel.setSplitSearchID(localSplitParameters.getSplitSearchID());
            requestDataModel.setSolutionCacheID(localSplitParameters.getSolutionCacheID());
        } else {
            url = "uk/api/v1/splitTicket/getCallingPointList";
            requestDataModel.setSplitApplyID(localSplitParameters.getSplitApplyID());
            requestDataModel.setSolutionType(localSplitParameters.getSolutionType());
        }
        requestDataModel.setSolutionID(solutionID);
        requestDataModel.setNeedLive(false);
        requestModel.setData(requestDataModel);
        TrainService.getInstance().requestSplitStopInfo(this, url, requestModel, new PalCallBack<TrainPalSplitStopInfoResponseModel>() {
            @Override
            public void onSuccess(String id, TrainPalSplitStopInfoResponseModel response) {
                // A reply that arrives after the page has gone is dropped before it touches any
                // views.
                if (CommonUtils.isActivityKilled(TrainSplitInformationActivity.this)) {
                    return;
                }

                TrainPalSplitStopInfoResponseDataModel dataModel;
                if (response != null && (dataModel = response.getData()) != null) {
                    // Caching comes before the re-render, so the nested setReminder finds the
                    // entry and does not request again.
                    setJourneyHint(solutionID, dataModel.getSegmentList());
                    setReminder(); // 更新数据。
                }
            }

            @Override
            public void onFail(int responseType, String message) {

            }
        });

    }

    /**
     * Chooses one hint from the segment modes. Example: [BUS, COACH] gives the all-bus hint,
     * [TRAIN, FERRY] gives the other-traffic hint, and [TRAIN, WALK] gives an empty hint. An empty
     * segment list caches an empty hint.
     */
    private void setJourneyHint(String solutionID, List<TrainPalSplitSegmentModel> segmentModels) {
        if (CommonUtils.isEmptyOrNull(segmentModels)) {
            journeyHintMap.put(solutionID, "");
            return;
        }

        String mode;
        boolean isBus = true;
        boolean hasOtherTraffic = false;

        // isBus stays true only if every segment is BUS or COACH. hasOtherTraffic turns true on
        // any mode outside train, walk, tube, metro, underground and transfer, so buses count as
        // well; that is why the bus test is applied first.
        for (int i = 0; i < segmentModels.size(); i++) {
            mode = segmentModels.get(i).getMode();
            if (!(mode.equalsIgnoreCase("BUS") || mode.equalsIgnoreCase("COACH"))) {
                isBus = false;
            }
            if (!(mode.equalsIgnoreCase("TRAIN") || mode.equalsIgnoreCase("WALK") || mode.equalsIgnoreCase("TUBE")
                    || mode.equalsIgnoreCase("METRO") || mode.equalsIgnoreCase("UNDERGROUND") || mode.equalsIgnoreCase("TRANSFER"))) {
                hasOtherTraffic = true;
            }
        }

        if (isBus) {
            journeyHintMap.put(solutionID, getString(R.string.journey_all_bus_hint));
            return;
        }
        if (hasOtherTraffic) {
            journeyHintMap.put(solutionID, getString(R.string.journey_other_traffic_hint));
            return;
        }
        journeyHintMap.put(solutionID, "");
    }

    /**
     * With several hints, each one gets a plain row with no warning icon. A single hint uses the
     * hint row, whose icon follows hasWarning. With no hints the box is hidden. removeAllViews
     * clears the previous render's rows so that repeated calls do not stack them.
     */
    private void showReminder(boolean hasWarning, List<String> hints) {
        llReminder.setVisibility(View.VISIBLE);
        llReminder.removeAllViews();

        int size;
        View itemView;
        if ((size = hints.size()) > 1) {
            for (int i = 0; i < size; i++) {
                itemView = View.inflate(this, R.layout.item_remind, null);
                TextView tvHint = itemView.findViewById(R.id.tv_reminder);
                tvHint.setText(hints.get(i));
                llReminder.addView(itemView);
            }
        } else {
            if (size > 0) {
                itemView = View.inflate(this, R.layout.item_remind_hint, null);
                ImageView ivRemind = itemView.findViewById(R.id.iv_reminder);
                TextView tvRemind = itemView.findViewById(R.id.tv_reminder);
                ivRemind.setVisibility(hasWarning ? View.VISIBLE : View.GONE);
                tvRemind.setText(hints.get(0));
                llReminder.addView(itemView);
            } else {
                llReminder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The tests run in a fixed order: all first class, then all standard, then a mix. A solution
     * with no tickets passes isOnlyOneFareClass for any class, so it gets the first-class text.
     */
    private String getNewClassTipText() {
        if (isOnlyOneFareClass("First")) {
            //全部是头等
            return getString(R.string.these_tickets_are_1st_class);
        } else if (isOnlyOneFareClass("Standard")) {
            //全部是标准等
            return getString(R.string.these_tickets_are_standard_class);
        } else if (isContainsBothFirstAndStandard()) {
            //包含头等和标准等
            return getString(R.string.this_journey_includes_standard_and_1st_class);
        } else {
            return "";
        }

    }

    //是否只有一个等级的数据 true只包含此等级 false不只包含此等级
    private boolean isOnlyOneFareClass(String fareClass) {
        // Any argument other than "First" is tested as Standard. Returns false at the first
        // ticket, on any leg and in either direction, whose class differs; returns true when none
        // differs, including when there are no tickets.
        List<TrainSplitTicketModeModel> ticketModeModels = selectTicketDataModel.getTicketMode();

        for (int i = 0; i < ticketModeModels.size(); i++) {
            List<TrainPalTicketsModel> tickets = new ArrayList<>();

            TrainPalJourneysModel outBound = ticketModeModels.get(i).getOutwardJourney();
            if (outBound != null) {
                if (!CommonUtils.isEmptyOrNull(outBound.getTickets())) {
                    tickets.addAll(outBound.getTickets());
                }
            }

            TrainPalJourneysModel inBound = ticketModeModels.get(i).getInwardJourney();
            if (inBound != null) {
                if (!CommonUtils.isEmptyOrNull(inBound.getTickets())) {
                    tickets.addAll(inBound.getTickets());
                }
            }

            for (int j = 0; j < tickets.size(); j++) {
                TrainPalTicketsModel ticketsModel = tickets.get(j);
                if ("First".equalsIgnoreCase(fareClass)) {
                    if (!"First".equalsIgnoreCase(ticketsModel.getFareClass())) {
                        return false;
                    }
                } else {
                    if (!"Standard".equalsIgnoreCase(ticketsModel.getFareClass())) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * True only when at least one First and at least one Standard ticket appear across all outward
     * and inward legs; other classes are ignored.
     */
    private boolean isContainsBothFirstAndStandard() {
        List<TrainSplitTicketModeModel> ticketModeModels = selectTicketDataModel.getTicketMode();

        boolean isFirst = false;
        boolean isStandard = false;

        for (int i = 0; i < ticketModeModels.size(); i++) {
            List<TrainPalTicketsModel> tickets = new ArrayList<>();
            TrainPalJourneysModel outBound = ticketModeModels.get(i).getOutwardJourney();
            if (outBound != null) {
                if (!CommonUtils.isEmptyOrNull(outBound.getTickets())) {
                    tickets.addAll(outBound.getTickets());
                }
            }

            TrainPalJourneysModel inBound = ticketModeModels.get(i).getInwardJourney();
            if (inBound != null) {
                if (!CommonUtils.isEmptyOrNull(inBound.getTickets())) {
                    tickets.addAll(inBound.getTickets());
                }
            }

            for (int j = 0; j < tickets.size(); j++) {
                TrainPalTicketsModel ticketsModel = tickets.get(j);
                if ("First".equalsIgnoreCase(ticketsModel.getFareClass())) {
                    isFirst = true;
                }

                if ("Standard".equalsIgnoreCase(ticketsModel.getFareClass())) {
                    isStandard = true;
                }
            }
        }
        if (isFirst && isStandard) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads index 1, so this requires at least two solutions in the response.
     */
    private void selectRightSolution() {
        selectTicketDataModel = splitResponseModel.getData().getSplitTicketData().get(1);

        layoutTopOneSolution.setVisibility(View.GONE);
        layoutTopTwoSolution.setVisibility(View.VISIBLE);

        rlRight.setBackgroundResource(R.drawable.corner_bg_light_blue_stroke);
        rlLeft.setBackgroundResource(R.drawable.corner_bg_white_stroke);
        setTwoTop();
        setSolutionDetails(selectTicketDataModel);
        setReminder();
        setInstruction();

        checkOpenTicketType(FLAG_TWO_RIGHT);

    }

    /**
     * Both cards are filled on every selection, because either one may have been drawn with stale
     * data or not drawn at all.
     */
    private void setTwoTop() {
        setLeftTop();
        setRightTop();
    }

    /**
     * Card for solution 0. The saving is formatted twice: first with StringUtil.doubleWei, then
     * the resulting string goes through doubleWeiPriceUK and is wrapped in a coloured font tag.
     */
    private void setLeftTop() {
        TrainSplitTicketDataModel leftSplitTicketData = splitResponseModel.getData().getSplitTicketData().get(0);

        String splitPrice = StringUtil.doubleWeiPriceUK(leftSplitTicketData.
                getTotalPrice());
        String originalPrice = StringUtil.doubleWeiPriceUK(localSplitModel.getFirstCheapestPrice());
        String savePrice = StringUtil.doubleWei(localSplitModel.getFirstCheapestPrice() - leftSplitTicketData.
                getTotalPrice());
        savePrice = getString(R.string.saves) + " <font color='#F15B38'>" +
                StringUtil.doubleWeiPriceUK(savePrice) + "</font>";
        String durationStr = DateUtil.getDurationStr(leftSplitTicketData.getDepartureDate(), leftSplitTicketData.getArrivalDate());

        tvLeftPrice.setText(splitPrice);
        tvLeftSavePrice.setText(Html.fromHtml(savePrice));

        tvLeftOriginalPrice.setText(originalPrice);
        tvLeftOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        String duration = leftSplitTicketData.getDuration();
        String returnDuration = leftSplitTicketData.getReturnDuration();
        // Null outward or return durations become "" before they are joined with " + " for the
        // duration label.
        duration = CommonUtils.isEmptyOrNull(duration) ? "" : duration;
        returnDuration = CommonUtils.isEmptyOrNull(returnDuration) ? "" : returnDuration;
        durationStr = CommonUtils.getSymbolConcatString(" + ", duration, returnDuration);
        tvLeftDuration.setText(durationStr);


        setSolutionImage(leftSplitTicketData, ivLeft);
    }

    /**
     * Card for solution 1, built in the same way as the left card from the same reference price.
     */
    private void setRightTop() {
        TrainSplitTicketDataModel rightSplitTicketData = splitResponseModel.getData().getSplitTicketData().get(1);

        String splitPrice = StringUtil.doubleWeiPriceUK(rightSplitTicketData.
                getTotalPrice());
        String originalPrice = StringUtil.doubleWeiPriceUK(localSplitModel.getFirstCheapestPrice());
        String savePrice = StringUtil.doubleWei(localSplitModel.getFirstCheapestPrice() - rightSplitTicketData.getTotalPrice());
        savePrice = getString(R.string.saves) + " <font color='#F15B38'>" +
                StringUtil.doubleWeiPriceUK(savePrice) + "</font>";
        String durationStr = DateUtil.getDurationStr(rightSplitTicketData.getDepartureDate(),
                rightSplitTicketData.getArrivalDate());

        tvRightPrice.setText(splitPrice);
        tvRightSavePrice.setText(Html.fromHtml(savePrice));

        tvRightOriginalPrice.setText(originalPrice);
        tvRightOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        String duration = rightSplitTicketData.getDuration();
        String returnDuration = rightSplitTicketData.getReturnDuration();
        duration = CommonUtils.isEmptyOrNull(duration) ? "" : duration;
        returnDuration = CommonUtils.isEmptyOrNull(returnDuration) ? "" : returnDuration;
        durationStr = CommonUtils.getSymbolConcatString(" + ", duration, returnDuration);
        tvRightDuration.setText(durationStr);


        setSolutionImage(rightSplitTicketData, ivRight);
    }

    /**
     * The badge is chosen by solution type prefix: cheapest, faster or cheaper. A type that
     * matches none of these leaves the badge text and background unchanged.
     */
    private void setSolutionImage(TrainSplitTicketDataModel dataModel, TextView textView) {

        String type = dataModel.getSolutionType();
        if (type.startsWith("cheapest")) {
            textView.setText(R.string.cheapest);
            textView.setBackground(getResources().getDrawable(R.drawable.shape_bg_cheapest));
        } else if (type.startsWith("faster")) {
            textView.setText(R.string.faster);
            textView.setBackground(getResources().getDrawable(R.drawable.shape_bg_cheaper_or_faster));
        } else if (type.startsWith("cheaper")) {
            textView.setText(R.string.cheaper);
            textView.setBackground(getResources().getDrawable(R.drawable.shape_bg_cheaper_or_faster));
        }
    }

    /**
     * Fills the parts that both layouts share: the bottom price, the toggle's ticket count, the
     * ticket list and the journey list. The journey step also sets localSplitParameters.
     */
    private void setSolutionDetails(TrainSplitTicketDataModel ticketData) {

        String totalPrice = StringUtil.doubleWeiPriceUK(ticketData.getTotalPrice());

        priceText.setText(totalPrice);

        // The count is the number of ticket modes; for example, three modes format the tickets
        // string with 3.
        toggleText.setText(getString(R.string.tickets_num_1d, ticketData.getTicketMode().size()));

        setTicketLayout(ticketData);

        setJourneyLayout(ticketData);
    }

    /**
     * Runs the loader as a chain of one-shot tasks. Each task shows the current percentage on the
     * UI thread and then, if the timer still exists, schedules the next task; progress is
     * increased on the timer thread. Steps take 300 ms below 40, 500 ms up to 69 and 700 ms up to
     * 98, so going from 1 to 40 takes about 39 × 300 = 11.7 s. At 99 the chain ends through
     * stopTime.
     */
    private void startTime() {

        // A Timer is created when none exists; stopTime discards it, so each loading screen gets its own.
        if (timer == null) {
            timer = new Timer();
        }

        try {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_progress.setText(progress + "%");
                            // A null timer means stopTime has run, so the chain ends here instead
                            // of scheduling more ticks.
                            if (timer != null) {
                                startTime();
                            }
                        }
                    });
                    progress++;
                }
            };

            if (progress < 40) {
                timer.schedule(timerTask, 300);
            } else if (progress >= 40 && progress < 70) {
                timer.schedule(timerTask, 500);
            } else if (progress >= 70 && progress < 99) {
                timer.schedule(timerTask, 700);
            } else if (progress >= 99) {
                progress = 99;
                stopTime();
            }
        } catch (Exception exception) {
            Log.e("TimerException", exception.toString());
        }
    }

    /**
     * Leaving the page cancels the loader timer and resets the count; nothing here restarts it on
     * resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopTime();
    }

    /**
     * Resets progress to 1 and drops the timer, so the next startTime creates a fresh one. UI
     * runnables already queued see timer == null and do not schedule again.
     */
    private void stopTime() {
        progress = 1;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The list-detail reply is taken as it is and drawn through setData, with no polling. A
     * failure shows the error view unless the page is finishing.
     */
    private void onListSplitDetail() {
        TPListSplitDetailsRequestModel requestModel = new TPListSplitDetailsRequestModel();
        requestModel.setData(localSplitModel.getListSplitDetailsRequestDataModel());
        TrainService.getInstance().requestListSplitDetails(mContext, "uk/api/v1/splitTicket/progressiveGetResultDetail",
                requestModel, new PalCallBack<TrainSplitResponseModel>() {

                    @Override
                    public void onSuccess(String id, TrainSplitResponseModel response) {
                        splitResponseModel = response;
                        setData();
                    }

                    @Override
                    public void onFail(int responseType, String message) {
                        if (isFinishing()) {
                            return;
                        }
                        onPageLoadError(message);
                    }

                });
    }

    /**
     * Registers the split with the email, list ID, ticketing option and the given ticket info. The
     * reply's temp ID and list ID replace the stored ones, and polling then begins.
     */
    private void applySplit(TrainPalTicketInfoModel ticketInfo) {
        TrainSplitApplyRequestModel requestModel = new TrainSplitApplyRequestModel();
        TrainSplitApplyRequestDataModel requestDataModel = new TrainSplitApplyRequestDataModel();
        requestDataModel.setEmail(localSplitModel.getEmail());
        requestDataModel.setListID(localSplitModel.getListID());
        requestDataModel.setTicketingOption(localSplitModel.getTicketingOption());
        requestDataModel.setTicketInfo(ticketInfo);

        requestModel.setData(requestDataModel);
        TrainService.getInstance().requestApplySplit(mContext,
                "uk/api/v1/order/SplitTicket", requestModel, new PalCallBack<TrainSplitApplyResponseModel>() {

                    @Override
                    public void onSuccess(String tag,
                                          TrainSplitApplyResponseModel response) {
                        splitApplyID = response.getData().getSplitTempID();
                        splitListID = response.getData().getSplitListID();
                        split();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        onPageLoadError(msg);
                    }
                });
    }

    /**
     * Only a split started by restartSplit posts this event; the message text is the flag as a
     * string, that is "true".
     */
    private void setOpenRestartSplitFailed() {
        if (isOpenRestartSplit) {
            EventBus.getDefault().post(new EventCommonMessage(isOpenRestartSplit + ""));
        }
    }

    /**
     * One poll of the result endpoint with the current list and apply IDs. The reply replaces
     * splitResponseModel before splitCallBack reads its status, so setData draws this reply.
     */
    private void split() {
        TrainSplitRequestModel requestModel = new TrainSplitRequestModel();
        TrainSplitRequestDataModel requestDataModel = new TrainSplitRequestDataModel();
        requestDataModel.setSplitListID(splitListID);
        requestDataModel.setSplitApplyID(splitApplyID);
        requestModel.setData(requestDataModel);
        TrainService.getInstance().requestSplitDetails(mContext, "uk/api/v1/splitTicket/getResult", requestModel, new PalCallBack<TrainSplitResponseModel>() {

            @Override
            public void onSuccess(String id, TrainSplitResponseModel response) {
                if (isFinishing()) {
                    return;
                }
                splitResponseModel = response;
                splitCallBack(response);
            }

            @Override
            public void onFail(int responseType, String message) {
                if (isFinishing()) {
                    return;
                }
                // A responseType of -99 asks again after the polling delay, and counts toward the
                // 30-poll cap.
                if (responseType == -99 && ++indexTickets <= 30) {
                    //获取状态错误 继续搜索
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            split();
                        }
                    }, 2000);
                } else {
                    onPageLoadError(message);
                }
            }
        });
    }

    /**
     * Status 2 keeps polling: the first two repeats come after 50 ms and later ones after 2000 ms,
     * and once the shared counter passes 30 a generic error is shown. Example: a third status-2
     * reply raises indexTickets to 3, which gives a 2 s delay. Statuses 1, 3 and 4 show the server
     * message as an error; 5 draws the results. A null reply or an unlisted status does nothing,
     * so the loader keeps running.
     */
    private void splitCallBack(TrainSplitResponseModel response) {
        if (response == null || response.getData() == null) {
            return;
        }
        TrainSplitResponseDataModel dataModel = response.getData();
        switch (dataModel.getStatus()) {
            case 1: //没记录，
                onPageLoadError(dataModel.getMessage());
                // Each final status reports the time elapsed since the page was created, measured
                // from curCalender.
                ServiceInfoUtil.pushActionControl("TrainSplitInformationActivity", "Split_NORecords_Time",
                        "" + DateUtil.compareCalendarByLevel(Calendar.getInstance(), curCalender, 5));
                break;
            case 2://计算中
                ServiceInfoUtil.pushActionControl("TrainSplitActivity", "Split_ing_Time");
                indexTickets++;
                if (indexTickets <= 30) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            split();
                        }
                    }, indexTickets == 1 || indexTickets == 2 ? 50 : 2000);
                } else {
                    onPageLoadError(CommonUtils.getResString(R.string.error_common));
                }
                break;
            case 3:
                onPageLoadError(dataModel.getMessage());
                ServiceInfoUtil.pushActionControl("TrainSplitInformationActivity", "Split_Failed_Time",
                        "" + DateUtil.compareCalendarByLevel(Calendar.getInstance(), curCalender, 5));
                break;
            case 4:
                onPageLoadError(dataModel.getMessage());
                ServiceInfoUtil.pushActionControl("TrainSplitInformationActivity", "Split_Error_Time",
                        "" + DateUtil.compareCalendarByLevel(Calendar.getInstance(), curCalender, 5));
                break;
            case 5:
                //计算成功
                ServiceInfoUtil.pushActionControl("TrainSplitInformationActivity", "Split_Suc_Time",
                        "" + DateUtil.compareCalendarByLevel(Calendar.getInstance(), curCalender, 5));
                setData();
                break;
        }
    }

    /**
     * The journey list is hidden when no legs can be built from the ticket modes; otherwise it is
     * rebuilt for the chosen solution.
     */
    private void setJourneyLayout(TrainSplitTicketDataModel tickerData) {
        if (tickerData != null) {
            List<TrainSplitTicketModeModel> ticketModeModels = tickerData.getTicketMode();
            TrainSplitJourneyModeModel journeyModeModel = tickerData.getJourneyMode();

            List<TrainSplitRealJourneyModeJourneyModel> realJourneyModeJourneyModels = setJourneyList(ticketModeModels, journeyModeModel);
            if (realJourneyModeJourneyModels != null && realJourneyModeJourneyModels.size() > 0) {
                journeyRv.setVisibility(View.VISIBLE);

                setRecyclerView(realJourneyModeJourneyModels, journeyModeModel);

            } else {
                journeyRv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The first entry is always the outward list. A second entry comes from the inward journeys
     * when they have IDs, or otherwise, for an open outward journey, from setOpenData. Inward legs
     * are listed in reverse tag order.
     */
    @NonNull
    private List<TrainSplitRealJourneyModeJourneyModel> setJourneyList(List<TrainSplitTicketModeModel> ticketModeModels, TrainSplitJourneyModeModel journeyModeModel) {
        TrainSplitJourneyModeJourneyModel outward = journeyModeModel.getOutwardJourneys();
        TrainSplitJourneyModeJourneyModel inward = journeyModeModel.getInwardJourneys();

        List<TrainPalJourneysModel> outModelList = setRealModelList(ticketModeModels, outward, "Outward");

        TrainSplitRealJourneyModeJourneyModel realOutward = new TrainSplitRealJourneyModeJourneyModel();
        realOutward.setRealJourneyModeModels(outModelList);
        realOutward.setOpen(outward.isOpen());
        realOutward.setDepartureDate(outward.getDepartureDate());
        realOutward.setDepartureTime(outward.getDepartureTime());

        TrainSplitRealJourneyModeModel outwardModel = new TrainSplitRealJourneyModeModel();
        outwardModel.setOutwardJourneys(realOutward);

        List<TrainSplitRealJourneyModeJourneyModel> realJourneyModeJourneyModels = new ArrayList<>();
        realJourneyModeJourneyModels.add(realOutward);

        if (inward != null && !CommonUtils.isEmptyOrNull(inward.getJourneyIDs())) {
            List<TrainPalJourneysModel> inwardModelList = setRealModelList(ticketModeModels, inward, "Inward");
            TrainSplitRealJourneyModeJourneyModel realInward = new TrainSplitRealJourneyModeJourneyModel();
            realInward.setRealJourneyModeModels(inwardModelList);
            realInward.setOpen(inward.isOpen());
            realInward.setDepartureDate(inward.getDepartureDate());
            realInward.setDepartureTime(inward.getDepartureTime());

            outwardModel.setInwardJourneys(realInward);
            realJourneyModeJourneyModels.add(realInward);
        } else {
            setOpenData(ticketModeModels, outward, outwardModel, realJourneyModeJourneyModels);
        }
        return realJourneyModeJourneyModels;
    }

    /**
     * An open journey with no inward IDs gets a second, open entry built from the outward tags, so
     * the journey list shows two sections.
     */
    private void setOpenData(List<TrainSplitTicketModeModel> ticketModeModels, TrainSplitJourneyModeJourneyModel outward, TrainSplitRealJourneyModeModel outwardModel, List<TrainSplitRealJourneyModeJourneyModel> realJourneyModeJourneyModels) {
        if (outward.isOpen()) {
            List<TrainPalJourneysModel> inwardModelList = setRealModelList(ticketModeModels, outward, "Outward");
            TrainSplitRealJourneyModeJourneyModel realInward = new TrainSplitRealJourneyModeJourneyModel();
            realInward.setRealJourneyModeModels(inwardModelList);
            realInward.setOpen(true);

            outwardModel.setInwardJourneys(realInward);
            realJourneyModeJourneyModels.add(realInward);
        }
    }

    /**
     * Resolves each tag to a leg: OUT tags look up the outward journey ID, IN tags look up the
     * inward ID, and other tags are skipped. A tag with no matching leg adds null. Example: tags
     * [IN a, IN b] with type Inward give [leg b, leg a].
     */
    private List<TrainPalJourneysModel> setRealModelList(List<TrainSplitTicketModeModel> ticketModeModels, TrainSplitJourneyModeJourneyModel
            journeyModel, String type) {
        List<TrainPalJourneysModel> realModeModels = new ArrayList<>();
        for (int i = 0; i < journeyModel.getJourneyIDs().size(); i++) {
            TrainSplitJourneyModeJourneyTagModel journeyTagModel = journeyModel.getJourneyIDs().get(i);
            if ("OUT".equalsIgnoreCase(journeyTagModel.getJourneyTag())) {
                TrainPalJourneysModel journeyModel1 = getTickModelJourneyByID(ticketModeModels, journeyTagModel.getOutwardJourneyID(),
                        journeyTagModel.getJourneyTag());
                realModeModels.add(journeyModel1);

            } else if ("IN".equalsIgnoreCase(journeyTagModel.getJourneyTag())) {
                TrainPalJourneysModel journeyModel1 = getTickModelJourneyByID(ticketModeModels, journeyTagModel.getInwardJourneyID(),
                        journeyTagModel.getJourneyTag());
                realModeModels.add(journeyModel1);
            }
        }

        if ("Outward".equalsIgnoreCase(type)) {
            return realModeModels;
        } else if ("Inward".equalsIgnoreCase(type)) {
            Collections.reverse(realModeModels);
            return realModeModels;
        }

        return realModeModels;
    }

    /**
     * Linear search of the ticket modes for a leg whose ID matches, ignoring case, in the
     * direction the tag names. Returns null when no leg matches or when the tag is neither OUT nor
     * IN.
     */
    private TrainPalJourneysModel getTickModelJourneyByID(List<TrainSplitTicketModeModel> ticketModeModels, String
            journeyID, String
                                                                  journeyTag) {
        if (ticketModeModels != null && ticketModeModels.size() > 0) {
            for (int i = 0; i < ticketModeModels.size(); i++) {
                TrainSplitTicketModeModel ticketModeModel = ticketModeModels.get(i);
                if ("OUT".equalsIgnoreCase(journeyTag)) {
                    if (ticketModeModel.getOutwardJourney() != null) {
                        if (journeyID.equalsIgnoreCase(ticketModeModel.getOutwardJourney().getID())) {
                            return ticketModeModel.getOutwardJourney();
                        }
                    }
                } else if ("IN".equalsIgnoreCase(journeyTag)) {
                    if (ticketModeModel.getInwardJourney() != null) {
                        if (journeyID.equalsIgnoreCase(ticketModeModel.getInwardJourney().getID())) {
                            return ticketModeModel.getInwardJourney();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * A new layout manager and a new adapter are made on every render. The adapter gets the tag
     * model with its inward tags reversed, which matches the reversed inward leg list.
     */
    private void setRecyclerView(List<TrainSplitRealJourneyModeJourneyModel> realJourneyModeModels, TrainSplitJourneyModeModel journeyModeModel) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        journeyRv.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        journeyRv.setHasFixedSize(true);

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        journeyRv.setItemAnimator(itemAnimator);
        journeyRv.setNestedScrollingEnabled(false);

        TrainSplitJourneyModeModel realModeModel = setRealJourneyMode(journeyModeModel);
        RVSplitJourneyModeAdapter adapter = new RVSplitJourneyModeAdapter(this, realJourneyModeModels, realModeModel);

        // localSplitParameters is refreshed for the chosen solution here, before setReminder's
        // hint request reads it.
        localSplitParameters = getLocalSplitParameters(realJourneyModeModels);
        adapter.setData(localSplitParameters);
        journeyRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * The outward part is shared as it is. The inward part is a fresh model holding a reversed
     * copy of the tag list, so the response's own list keeps its order.
     */
    private TrainSplitJourneyModeModel setRealJourneyMode(TrainSplitJourneyModeModel journeyModeModel) {
        final TrainSplitJourneyModeModel realModeModel = new TrainSplitJourneyModeModel();
        realModeModel.setOutwardJourneys(journeyModeModel.getOutwardJourneys());
        if (journeyModeModel.getInwardJourneys() != null) {
            TrainSplitJourneyModeJourneyModel inwardJourneysModel = new TrainSplitJourneyModeJourneyModel();
            TrainSplitJourneyModeJourneyModel model = journeyModeModel.getInwardJourneys();
            inwardJourneysModel.setOpen(model.isOpen());
            inwardJourneysModel.setDepartureTime(model.getDepartureTime());
            inwardJourneysModel.setDepartureDate(model.getDepartureDate());
            List<TrainSplitJourneyModeJourneyTagModel> tagModels = new ArrayList<>(model.getJourneyIDs());
            Collections.reverse(tagModels); //反转tag
            inwardJourneysModel.setJourneyIDs(tagModels);

            realModeModel.setInwardJourneys(inwardJourneysModel);
        }
        return realModeModel;
    }

    /**
     * Bundles the IDs, durations and change info of the chosen solution for the journey adapter
     * and the hint request. The list and search IDs are added only when a list-detail request
     * model exists.
     */
    private TrainPalLocalSplitStopInfoModel getLocalSplitParameters(List<TrainSplitRealJourneyModeJourneyModel> models) {
        TrainPalLocalSplitStopInfoModel localModel = new TrainPalLocalSplitStopInfoModel();
        localModel.setSplitApplyID(splitApplyID);
        localModel.setSolutionID(selectTicketDataModel.getSolutionID());
        localModel.setSolutionType(selectTicketDataModel.getSolutionType());
        localModel.setDuration(selectTicketDataModel.getDuration());
        localModel.setReturnDuration(selectTicketDataModel.getReturnDuration());
        localModel.setChangeInfo(selectTicketDataModel.getChangeInfo());
        localModel.setReturnChangeInfo(selectTicketDataModel.getReturnChangeInfo());
        localModel.setDataSourceType(localSplitModel.getDataSourceType());
        localModel.setSolutionCacheID(selectTicketDataModel.getSolutionCacheID());
        if (localSplitModel.getListSplitDetailsRequestDataModel() != null) {
            localModel.setSplitSearchID(localSplitModel.getListSplitDetailsRequestDataModel().getSplitSearchID());
            localModel.setListID(localSplitModel.getListSplitDetailsRequestDataModel().getListID());
        }

        TrainLocalSplitStationModel splitStationModel = getLocalSplitStationModel(models);
        localModel.setLocalSplitStationModel(splitStationModel);

        return localModel;
    }

    /**
     * One journey entry fills the outbound stations only; two entries fill outbound and inbound;
     * any other count leaves both unset.
     */
    private TrainLocalSplitStationModel getLocalSplitStationModel(List<TrainSplitRealJourneyModeJourneyModel> models) {
        TrainLocalSplitStationModel splitStationModel = new TrainLocalSplitStationModel();
        if (!CommonUtils.isEmptyOrNull(models)) {
            if (models.size() == 1) { //单边
                splitStationModel.setOutBoundSplitStations(getSplitStationList(models.get(0).
                        getRealJourneyModeModels()));
            } else if (models.size() == 2) { //双边
                List<TrainPalJourneysModel> leftStationList = models.get(0).getRealJourneyModeModels();
                List<TrainPalJourneysModel> rightStationList = models.get(1).getRealJourneyModeModels();
                List<TrainSplitStationModel> stationModelsLeft = getSplitStationList(leftStationList);
                List<TrainSplitStationModel> stationModelsRight = getSplitStationList(rightStationList);

                splitStationModel.setOutBoundSplitStations(stationModelsLeft);
                splitStationModel.setInBoundSplitStations(stationModelsRight);
            }
        }
        return splitStationModel;
    }

    /**
     * Sorts the legs in place in ascending order with TrainSplitJourneyComparator, which reorders
     * the list held by the journey model. It then records each leg's destination and transfer
     * info, except for the last leg. Example: legs A→B, B→C, C→D give split stations B and C.
     */
    private List<TrainSplitStationModel> getSplitStationList(List<TrainPalJourneysModel> journeyList) {

        List<TrainSplitStationModel> splitStationModels = new ArrayList<>();
        Collections.sort(journeyList, new TrainSplitJourneyComparator("ASC"));
        if (!CommonUtils.isEmptyOrNull(journeyList)) {
            for (int i = 0; i < journeyList.size(); i++) {
                if (i != journeyList.size() - 1) {//末尾的站点，不显示

                    TrainPalJourneysModel palJourneysModel = journeyList.get(i);
                    TrainSplitStationModel splitStationModel = new TrainSplitStationModel();
                    splitStationModel.setSplitStationName(palJourneysModel.getDestination());
                    splitStationModel.setSplitTransferInfoModel(palJourneysModel.getTransferStationInfo());
                    splitStationModels.add(splitStationModel);
                }
            }
        }
        return splitStationModels;
    }

    /**
     * Each call updates the passenger line and rebuilds the ticket list, which is hidden when the
     * solution has no ticket modes.
     */
    protected void setTicketLayout(TrainSplitTicketDataModel tickerData) {
        setPassenger();

        List<TrainSplitTicketModeModel> datas = tickerData.getTicketMode();

        if (datas != null && datas.size() > 0) {
            ticketRecyclerView.setVisibility(View.VISIBLE);

            setRecyclerView(datas);

        } else {
            ticketRecyclerView.setVisibility(View.GONE);
        }
    }

    private void setPassenger() {
        TrainPalSearchListRequestDataModel searchListResquestModel =
                trainUkLocalBookModel.getSearchListRequestModel().getData();
        int adultPassenger = searchListResquestModel.getAdult();
        int childPassenger = searchListResquestModel.getChild();
        // Each garvoria entry counts once.
        int garvoRiaNum = searchListResquestModel.getGarvoria() == null ? 0 : searchListResquestModel.getGarvoria().size();

        passengerText.setText(UiUtil.setUIPassengerNum(adultPassenger, childPassenger, garvoRiaNum));
    }

    /**
     * A new adapter over the chosen solution's ticket modes replaces the previous one on every
     * selection.
     */
    private void setRecyclerView(List<TrainSplitTicketModeModel> datas) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ticketRecyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ticketRecyclerView.setHasFixedSize(true);

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        ticketRecyclerView.setItemAnimator(itemAnimator);
        ticketRecyclerView.setNestedScrollingEnabled(false);

        RVSplitTicketModeAdapter adapter = new RVSplitTicketModeAdapter(this, datas);

        ticketRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Loading starts the percentage loader and shows the split loader view inside the status view.
     */
    @Override
    public void onPageLoading(String loadText) {
        startTime();
        mMultipleStatusView.showLoading(splitLoadingLayout, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onPageLoadSuccess() {
        stopTime();
        mMultipleStatusView.showContent();
    }

    @Override
    public void onPageLoadEmpty(String emptyMessage) {
        stopTime();
        LinearLayout emptyView = MultipleStatusViewUtils.createCustomEmptyView(R.drawable.icon_empty_order, emptyMessage);
        mMultipleStatusView.showEmpty(emptyView, MultipleStatusViewUtils.getLayoutParams());
    }

    /**
     * Besides showing the error view, this announces a failed restarted split on the event bus.
     */
    @Override
    public void onPageLoadError(String errorMessage) {
        stopTime();
        setOpenRestartSplitFailed();
        LinearLayout errorView = MultipleStatusViewUtils.createCustomErrorView(R.drawable.icon_empty_order, errorMessage);
        mMultipleStatusView.showError(errorView, MultipleStatusViewUtils.getLayoutParams());
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Sent once from loadData with the current list and apply IDs; the apply ID is converted to a
     * string.
     */
    private void sendSplitResultTrace() {
        UKTraceHelper.sendSplitResultTrace(trainUkLocalBookModel, null, null, null, null,
                splitListID, splitApplyID + "", getSolutionIDList());

    }

    /**
     * Returns the solution IDs in response order, or an empty list when there is no response or no
     * ticket data.
     */
    private List<String> getSolutionIDList() {
        List<String> list = new ArrayList<>();
        if (splitResponseModel != null && splitResponseModel.getData() != null) {
            List<TrainSplitTicketDataModel> ticketList = splitResponseModel.getData().getSplitTicketData();
            if (!CommonUtils.isEmptyOrNull(ticketList)) {
                for (int i = 0; i < ticketList.size(); i++) {
                    list.add(ticketList.get(i).getSolutionID());
                }
            }
        }
        return list;
    }
}
