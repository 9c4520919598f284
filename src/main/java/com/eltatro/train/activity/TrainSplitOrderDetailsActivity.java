/*
 * Shows one split train order. loadData first reads the stored split-order response for the order
 * ID from a greenDAO table and draws it if it is usable, which means it has a journey mode and a
 * non-empty ticket list. It then always asks the server for a fresh copy, stores it with
 * insertOrReplace and draws it again. setData is the only place the shared
 * trainPalSplitOrderDetailModel field is set, and every refresh and click method reads that field,
 * so they need setData to have run first. Button clicks open dialogs, web pages, the refund flow,
 * e-tickets or the live tracker. The toolbar menu adds calendar events once the calendar
 * permissions are granted.
 */
package com.eltatro.train.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.classic.common.MultipleStatusView;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.train.R;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.common.WebUrlHelper;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.event.EventOrderDetailsMessage;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.greendao.entity.TrainPalSplitOrderDetailResponseDataModel;
import com.eltatro.train.greendao.gen.TrainPalSplitOrderDetailResponseDataModelDao;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.material.view.RoundViewHelper;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderGarvoRiaModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderSegmentModel;
import com.eltatro.train.model.business.PriceDetailModel;
import com.eltatro.train.model.business.RebookRecordModel;
import com.eltatro.train.model.business.TPSendExpenseReceiptRequestDataModel;
import com.eltatro.train.model.business.TPSendExpenseReceiptRequestModel;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;
import com.eltatro.train.model.business.TrainPalRefundDetailsRequestDataModel;
import com.eltatro.train.model.business.TrainPalRefundDetailsRequestModel;
import com.eltatro.train.model.business.TrainPalRefundDetailsResponseDataModel;
import com.eltatro.train.model.business.TrainPalRefundDetailsResponseModel;
import com.eltatro.train.model.business.TrainPalThirdPartAdsInfoRequestModel;
import com.eltatro.train.model.business.TrainPalThirdPartAdsInfoResponseDataModel;
import com.eltatro.train.model.business.TrainPalThirdPartAdsInfoResponseModel;
import com.eltatro.train.model.business.split.TrainPalSplitOrderDetailRequestDataModel;
import com.eltatro.train.model.business.split.TrainPalSplitOrderDetailRequestModel;
import com.eltatro.train.model.business.split.TrainPalSplitOrderDetailResponseModel;
import com.eltatro.train.model.business.split.TrainSplitJourneyModeJourneyModel;
import com.eltatro.train.model.business.split.TrainSplitJourneyModeModel;
import com.eltatro.train.model.business.split.TrainSplitRefundRequestDataModel;
import com.eltatro.train.model.business.split.TrainSplitRefundRequestModel;
import com.eltatro.train.model.business.split.TrainSplitRefundResponseModel;
import com.eltatro.train.model.local.TPLocalContactUsModel;
import com.eltatro.train.model.local.TPLocalLiveTrackerParamModel;
import com.eltatro.train.model.local.TrainLocalOrderDetailsModel;
import com.eltatro.train.model.local.TrainLocalRefundModel;
import com.eltatro.train.model.others.EventModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.base.util.util.EventReminderUtils;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.PluralsUnitUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.view.dialog.CustomerDialog;
import com.eltatro.train.view.dialog.ETicketBottomDialog;
import com.eltatro.train.view.uiview.OrderDetailsSegmentListView;
import com.eltatro.train.view.uiview.TPJourneyBaseInfoView;
import com.eltatro.train.view.uiview.TPJourneyTimeInfoView;
import com.eltatro.train_v2.router.RouterHelper;
import com.eltatro.ubt.PageInfo;
import com.eltatro.ubt.uk.helper.UKTraceHelper;
import com.eltatro.ubt.uk.helper.UKTraceInfo;
import com.eltatro.ubt.uk.model.business.OrderDetailPriceTraceModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter registers the activity under this path, but setupPage still needs the Intent extras to
 * carry a TrainLocalOrderDetailsModel under the key "trainLocalOrderDetailsModel".
 */
@Route(path = "/app/TrainSplitOrderDetailsActivity")
public class TrainSplitOrderDetailsActivity extends BaseActivity implements
        PageStatusListener {

    /**
     * ButterKnife fills these fields from view ids in activity_train_common_order_details, so they
     * must be bound before initViews or any refresh method touches them.
     */
    @BindView(R.id.toolbar_base)
    Toolbar toolbarBase;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_new_tickets)
    TextView tvNewTickets;
    @BindView(R.id.tv_ticket_opinion)
    TextView tvTicketOpinion;
    @BindView(R.id.tv_ticket_code)
    TextView tvTicketCode;
    @BindView(R.id.tv_ticket_help)
    TextView tvTicketHelp;
    @BindView(R.id.tv_out_m_ticket)
    TextView tvOutMTicket;
    @BindView(R.id.tv_return_m_ticket)
    TextView tvReturnMTicket;
    @BindView(R.id.tv_out_e_ticket)
    TextView tvOutETicket;
    @BindView(R.id.tv_return_e_ticket)
    TextView tvReturnETicket;
    @BindView(R.id.tv_download_m_ticket)
    TextView tvDownloadMTicket;
    @BindView(R.id.tv_order_desc)
    TextView tvOrderDesc;
    @BindView(R.id.ll_ticketing_instructions)
    LinearLayout llTicketingInstructions;
    @BindView(R.id.tv_group_save_hint)
    TextView tvGroupSaveHint;
    @BindView(R.id.view_journey_base_info)
    TPJourneyBaseInfoView viewJourneyBaseInfo;
    @BindView(R.id.view_journey_outward_info)
    TPJourneyTimeInfoView viewJourneyOutwardInfo;
    @BindView(R.id.view_journey_inward_info)
    TPJourneyTimeInfoView viewJourneyInwardInfo;
    @BindView(R.id.tv_ticket_info)
    TextView tvTicketInfo;
    @BindView(R.id.ll_out_segment_list)
    OrderDetailsSegmentListView llOutSegmentList;
    @BindView(R.id.ll_return_segment_list)
    OrderDetailsSegmentListView llReturnSegmentList;
    @BindView(R.id.tv_passenger_info)
    TextView tvPassengerInfo;
    @BindView(R.id.tv_garvoria_info)
    TextView tvGarvoriaInfo;
    @BindView(R.id.tv_passenger_name)
    TextView tvPassengerName;
    @BindView(R.id.tv_passenger_email)
    TextView tvPassengerEmail;
    @BindView(R.id.ll_manage_my_booking)
    LinearLayout llManageMyBooking;
    @BindView(R.id.tv_change_tickets)
    TextView tvChangeTickets;
    @BindView(R.id.tv_request_refund)
    TextView tvRequestRefund;
    @BindView(R.id.iv_advertising)
    ImageView ivAdvertising;
    @BindView(R.id.tv_view_original_journey)
    TextView tvViewOriginalJourney;
    @BindView(R.id.view_split_line)
    View viewSplitLine;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Refund progress row; refreshOrderState makes it visible only in the Refunding and Refunded
     * states and hides it in every other state.
     */
    @BindView(R.id.rl_refund_process)
    RelativeLayout rlRefundProcess;
    /**
     * Request code 0, passed to requestPermissions and matched again in onRequestPermissionsResult
     * to recognise the calendar permission answer.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 0x0000;
    /**
     * Set just before the permission request. It is true when the system would show no rationale
     * for either calendar permission. onRequestPermissionsResult uses it to decide between the
     * settings dialog and a plain denial message.
     */
    private boolean isCalendarPer = false;

    /**
     * Order summary passed in through the Intent and never replaced. It supplies the order ID,
     * order type, email, contact name, passenger counts, the state used by the menu, and the
     * journeys used for calendar events.
     */
    private TrainLocalOrderDetailsModel trainLocalOrderDetailsModel;
    /**
     * Latest split-order detail on screen. It is null until setData runs, and is assigned only
     * there, from either the stored copy or the server response.
     */
    private TrainPalSplitOrderDetailResponseDataModel trainPalSplitOrderDetailModel;
    /**
     * DAO for the split-order table in the "order_info.db" session; load and insertOrReplace key
     * rows by the split order ID.
     */
    private TrainPalSplitOrderDetailResponseDataModelDao trainPalSplitOrderDetailModelDao;

    @Override
    protected void setupPage() {
        // The layout must be set before the bound views are used by initViews and the refresh
        // methods.
        setContentView(R.layout.activity_train_common_order_details);
        PageID = PageInfo.TP_UK_ORDER_SPLIT_DETAIL_PAGE;
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        // getExtras() is dereferenced directly, so an Intent without extras fails here. The cast
        // also requires the serialized value to be a TrainLocalOrderDetailsModel.
        trainLocalOrderDetailsModel = (TrainLocalOrderDetailsModel) getIntent().getExtras().getSerializable("trainLocalOrderDetailsModel");
        // The title shows the Ctrip order ID from the passed-in summary, so it appears before any
        // split detail has loaded.
        setTitle(getString(R.string.order_id_1d, trainLocalOrderDetailsModel.getTrainPalOrderDetailModel().getCtripOrderID()));
        ServiceInfoUtil.pushPageInfo("TrainSplitOrderDetailsActivity");
        // The DAO must exist before loadData calls load on it. Running initDao at the end of
        // setupPage gives that order.
        initDao();
    }

    private void initDao() {
        PalApplication application = PalApplication.getInstance();
        // Opens the greenDAO session for the database file "order_info.db" and keeps only the
        // split-order detail DAO from it.
        trainPalSplitOrderDetailModelDao = application.getDaoSession("order_info.db").getTrainPalSplitOrderDetailResponseDataModelDao();
    }

    @Override
    protected void initViews() {
        // setElevation exists only from API 21, hence the version check. A zero elevation removes
        // the toolbar shadow above the status header.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbarBase.setElevation(0);
        }
        // Given base radius r from common_4, the eight values passed are 2r, 2r, 0, 0, r, r, 0, 0.
        // The first pair is twice the others that are non-zero, and the remaining pairs stay
        // square.
        float radius = getResources().getDimension(R.dimen.common_4);
        float tlRadius = radius * 2;
        RoundViewHelper.setRoundTextView(tvNewTickets, new float[]{
                tlRadius, tlRadius,
                0.0f, 0.0f,
                radius, radius,
                0.0f, 0.0f
        }, R.color.color_sunset_orange);
        // Pull-to-refresh and load-more are both switched off, so the refresh layout only wraps
        // the content.
        initRefresh();
    }

    @Override
    protected void initListeners() {
        // Registration here pairs with the unregister call in onDestroy. EventBus keeps registered
        // subscribers until they are unregistered, and registering the same object twice throws.
        EventBus.getDefault().register(this);
        // Tapping the stop area of the outward time view opens the live tracker with data type 1.
        // The inward view below uses 2, which selects the reversed station pair in
        // gotoLiveTrackerPage.
        viewJourneyOutwardInfo.setViewStopOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoLiveTrackerPage(1);
            }
        });
        viewJourneyInwardInfo.setViewStopOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoLiveTrackerPage(2);
            }
        });
    }

    /**
     * Delivered on the main thread. Only message value 1 triggers a new server request; any other
     * value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventOrderDetailsMessage message) {
        if (message.getMessage() == 1) {
            requestSplitOrderDetailsData();
        }
    }

    @Override
    protected void loadData() {
        // Reads from the Intent model and the DAO set up in setupPage, so it relies on setupPage
        // having completed.
        TrainPalOrderDetailModel trainPalOrderDetailModel = trainLocalOrderDetailsModel.getTrainPalOrderDetailModel();
        // A local variable that shadows the field. The field stays null until setData copies this
        // value into it.
        TrainPalSplitOrderDetailResponseDataModel trainPalSplitOrderDetailModel = trainPalSplitOrderDetailModelDao.load(trainPalOrderDetailModel.getID());
        // The base page trace is sent with the Ctrip order ID on every loadData call, whether or
        // not stored data exists.
        UKTraceHelper.sendOrderDetailBaseTrace(PageID, trainPalOrderDetailModel.getCtripOrderID());
        // The stored copy counts as usable only with a journey mode and a non-empty ticket list,
        // the same test the server callback applies. The refresh methods depend on both, for
        // example refreshJourneyInformation loops over the ticket list.
        if (trainPalSplitOrderDetailModel != null &&
                trainPalSplitOrderDetailModel.getJourneyMode() != null &&
                !CommonUtils.isEmptyOrNull(trainPalSplitOrderDetailModel.getTicketMode())) {
            // Stored data is drawn at once, and the network request then replaces it. Without
            // stored data the page shows the loading state until the callback either draws content
            // or shows an error.
            setData(trainPalSplitOrderDetailModel);
            requestSplitOrderDetailsData();
        } else {
            onPageLoading("");
            requestSplitOrderDetailsData();
        }
    }

    /**
     * The field must be assigned before the refresh calls, because each of them reads it rather
     * than taking a parameter. The same sequence runs twice on a normal load, once for stored data
     * and once for the server response.
     */
    private void setData(TrainPalSplitOrderDetailResponseDataModel trainPalSplitOrderDetailModel) {
        this.trainPalSplitOrderDetailModel = trainPalSplitOrderDetailModel;
        refreshOrderState();
        refreshOrderPrice();
        refreshTicketingInstructions();
        refreshGroupSaveEnable();
        refreshJourneyInformation();
        refreshBookingSummary();
        refreshPassengerInfo();
        refreshManageMyBooking();
        refreshThirdPartAdsInfo();
    }

    /**
     * The state string decides the icon, status title and description. A switch on a String
     * dereferences it, so the state must be non-null.
     */
    private void refreshOrderState() {
        boolean isExchangeOrder = trainPalSplitOrderDetailModel.isExchangeOrder();
        String orderState = trainPalSplitOrderDetailModel.getOrderState();
        Drawable drawable;
        switch (orderState) {
            case "Ticketed": {
                // "TOD" is compared case-insensitively. Exchange and TOD together give the
                // change-collect text, exchange alone gives change-scan, and otherwise TOD picks
                // collect and anything else picks scan.
                boolean isTodOrder = "TOD".equalsIgnoreCase(trainPalSplitOrderDetailModel.getTicketingOption());
                drawable = getResources().getDrawable(R.drawable.icon_order_state_success);
                drawable.setBounds(0, 0, drawable.getMinimumHeight(), drawable.getMinimumWidth());
                tvOrderStatus.setCompoundDrawables(drawable, null, null, null);
                tvOrderStatus.setText(isExchangeOrder ? R.string.changed : R.string.issued);
                tvOrderDesc.setText(isExchangeOrder && isTodOrder ?
                        getString(R.string.change_collect_from_station_ticketed_hint) :
                        isExchangeOrder ? getString(R.string.change_scan_on_phone_ticketed_hint) :
                                getString(isTodOrder ? R.string.collect_from_station_ticketed_hint : R.string.scan_on_phone_ticketed_hint));
                // The click listener is cleared in every state except Refunding, so the FAQ link
                // only works while a refund is in progress.
                tvOrderDesc.setOnClickListener(null);
                rlRefundProcess.setVisibility(View.GONE);
                break;
            }
            case "TicketFailed":
                drawable = getResources().getDrawable(R.drawable.icon_order_state_failed);
                drawable.setBounds(0, 0, drawable.getMinimumHeight(), drawable.getMinimumWidth());
                tvOrderStatus.setCompoundDrawables(drawable, null, null, null);
                tvOrderStatus.setText(isExchangeOrder ? R.string.change_failed : R.string.issuing_failed);
                tvOrderDesc.setText(isExchangeOrder ? R.string.new_booking_unsuccessful_hint :
                                R.string.booking_unsuccessful_hint);
                tvOrderDesc.setOnClickListener(null);
                rlRefundProcess.setVisibility(View.GONE);
                break;
            case "Paid": {
                String statusText = getString(R.string.payment_completed_hint);
                drawable = getResources().getDrawable(R.drawable.icon_order_state_ongoing);
                drawable.setBounds(0, 0, drawable.getMinimumHeight(), drawable.getMinimumWidth());
                tvOrderStatus.setCompoundDrawables(drawable, null, null, null);
                tvOrderStatus.setText(getString(R.string.payment_completed));
                tvOrderDesc.setText(statusText);
                tvOrderDesc.setOnClickListener(null);
                rlRefundProcess.setVisibility(View.GONE);
                break;
            }
            // "Paying" shares the default branch, so any state not listed, including an unexpected
            // value, is shown as paying. Java matches case labels by value, not position, so the
            // cases after default are still reached.
            case "Paying":
            default:
                drawable = getResources().getDrawable(R.drawable.icon_order_state_ongoing);
                drawable.setBounds(0, 0, drawable.getMinimumHeight(), drawable.getMinimumWidth());
                tvOrderStatus.setCompoundDrawables(drawable, null, null, null);
                tvOrderStatus.setText(getString(R.string.paying));
                tvOrderDesc.setText(getString(R.string.your_payment_is_processing_hint));
                tvOrderDesc.setOnClickListener(null);
                rlRefundProcess.setVisibility(View.GONE);
                break;
            case "PayFailed":
                drawable = getResources().getDrawable(R.drawable.icon_order_state_failed);
                drawable.setBounds(0, 0, drawable.getMinimumHeight(), drawable.getMinimumWidth());
                tvOrderStatus.setCompoundDrawables(drawable, null, null, null);
                tvOrderStatus.setText(getString(R.string.payment_failed));
                tvOrderDesc.setText(getString(R.string.payment_failed_hint));
                tvOrderDesc.setOnClickListener(null);
                rlRefundProcess.setVisibility(View.GONE);
                break;
            case "Refunding":
                // The HTML appends an inline image tag after the hint text. The image getter
                // parses its source text as an int, loads that drawable and sizes it to a
                // common_12 square, so the icon sits inline with the text.
                Spanned tipText = Html.fromHtml(getString(R.string.refund_request_processed_hint) + "<img src='2131230958'/>", new Html.ImageGetter() {

                    @Override
                    public Drawable getDrawable(String source) {

                        int id = Integer.parseInt(source);

                        Drawable d = getResources().getDrawable(id);

                        int imageMargin = getResources().getDimensionPixelOffset(R.dimen.common_12);

                        d.setBounds(0, 0, imageMargin, imageMargin);

                        return d;

                    }

                }, null);
                drawable = getResources().getDrawable(R.drawable.icon_order_state_ongoing);
                drawable.setBounds(0, 0, drawable.getMinimumHeight(), drawable.getMinimumWidth());
                tvOrderStatus.setCompoundDrawables(drawable, null, null, null);
                tvOrderStatus.setText(getString(R.string.refunding));
                tvOrderDesc.setText(tipText);
                // Passing this routes taps on the description to onClick, which opens the FAQ page
                // for the refund hint.
                tvOrderDesc.setOnClickListener(this);
                rlRefundProcess.setVisibility(View.VISIBLE);
                break;
            case "Refunded":
                drawable = getResources().getDrawable(R.drawable.icon_order_state_success);
                drawable.setBounds(0, 0, drawable.getMinimumHeight(), drawable.getMinimumWidth());
                tvOrderStatus.setCompoundDrawables(drawable, null, null, null);
                tvOrderStatus.setText(R.string.refunded);
                // Refunded leaves the description empty and keeps the refund row visible, so the
                // refund details stay reachable.
                tvOrderDesc.setText("");
                tvOrderDesc.setOnClickListener(null);
                rlRefundProcess.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void refreshOrderPrice() {
        // The label always shows the formatted total, and the arrow icon added below marks whether
        // the price can be tapped.
        tvOrderPrice.setText(getString(R.string.total_paid_1s, StringUtil.doubleWeiPriceUK(trainPalSplitOrderDetailModel.getOrderPrice())));
        boolean isPaying = "Paying".equalsIgnoreCase(trainPalSplitOrderDetailModel.getOrderState());
        // The arrow appears only when price details exist and the order is not an exchange that is
        // still paying. For example, an exchange order in state "Paying" gets no arrow, and
        // clickPriceDetails returns early for the same case.
        boolean isEnable = trainPalSplitOrderDetailModel.getPriceDetails() != null
                && (!trainPalSplitOrderDetailModel.isExchangeOrder() || !isPaying);
        if (!isEnable) {
            tvOrderPrice.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_svg_arrow_white);
            drawable.setBounds(0, 0, drawable.getMinimumHeight(), drawable.getMinimumWidth());
            tvOrderPrice.setCompoundDrawables(null, null, drawable, null);
        }
    }

    private void refreshTicketingInstructions() {

        // The state must be non-null here. Only "Ticketed", in any letter case, shows the
        // ticketing block; every other state hides it and returns before the option-specific views
        // are touched.
        boolean isIssueFlag = trainPalSplitOrderDetailModel.getOrderState().equalsIgnoreCase("Ticketed");
        llTicketingInstructions.setVisibility(isIssueFlag ? View.VISIBLE : View.GONE);
        if (!isIssueFlag) {
            return;
        }
        boolean isExchangeOrder = trainPalSplitOrderDetailModel.isExchangeOrder();
        tvNewTickets.setVisibility(isExchangeOrder ? View.VISIBLE : View.GONE);
        // The new-tickets label shows only for exchange orders. In that case the opinion text gets
        // the smaller common_6 top margin, otherwise common_16, with common_16 on the left and
        // right in both cases.
        int topMargin = getResources().getDimensionPixelSize(R.dimen.common_6);
        int margin = getResources().getDimensionPixelSize(R.dimen.common_16);
        // The margins are changed on the view's existing LinearLayout params object, so the cast
        // requires the parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTicketOpinion.getLayoutParams();
        layoutParams.setMargins(margin, isExchangeOrder ? topMargin : margin, margin, 0);
        // Options other than TOD and ETICKET change none of the ticket views, so those views keep
        // whatever an earlier call set.
        switch (trainPalSplitOrderDetailModel.getTicketingOption()) {
            case "TOD":
                tvDownloadMTicket.setVisibility(View.GONE);
                tvOutMTicket.setVisibility(View.GONE);
                tvReturnMTicket.setVisibility(View.GONE);
                tvOutETicket.setVisibility(View.GONE);
                tvReturnETicket.setVisibility(View.GONE);
                tvTicketCode.setVisibility(View.VISIBLE);
                tvTicketHelp.setVisibility(View.VISIBLE);
                // Collects ticket codes from every entry of the ticket list. getTicketCode must
                // return a non-null list, since it is passed straight to addAll.
                List<String> ticketCodes = new ArrayList<>();
                List<TrainPalOrderDetailModel> orderDetails = trainPalSplitOrderDetailModel.getTicketMode();
                if (!CommonUtils.isEmptyOrNull(orderDetails)) {
                    for (int i = 0; i < orderDetails.size(); i++) {
                        ticketCodes.addAll(orderDetails.get(i).getTicketCode());
                    }
                }
                StringBuilder ticketsCodeBuilder = new StringBuilder();
                if (CommonUtils.isEmptyOrNull(ticketCodes)) {
                    // The dashed placeholder stands in when no entry carries a ticket code, so the
                    // field is never blank.
                    ticketsCodeBuilder.append("- - - - - -");
                } else {
                    for (int i = 0; i < ticketCodes.size(); i++) {
                        // The regex puts a space after every character, for example "AB12" becomes
                        // "A B 1 2 ". Codes are joined with line breaks, with none after the last
                        // one.
                        String bookingReference = ticketCodes.get(i).replaceAll("(.)", "$1 ");
                        ticketsCodeBuilder.append(bookingReference);
                        if (i != ticketCodes.size() - 1) {
                            ticketsCodeBuilder.append("\n");
                        }
                    }
                }
                tvTicketOpinion.setText(getString(R.string.booking_reference));
                tvTicketCode.setText(ticketsCodeBuilder);
                tvTicketHelp.setText(getString(R.string.how_to_collect_tickets));
                break;
            case "ETICKET":
                tvDownloadMTicket.setVisibility(View.GONE);
                tvOutMTicket.setVisibility(View.GONE);
                tvReturnMTicket.setVisibility(View.GONE);
                tvTicketCode.setVisibility(View.GONE);
                tvTicketHelp.setVisibility(View.GONE);

                tvOutETicket.setVisibility(View.VISIBLE);
                tvTicketOpinion.setText(R.string.e_ticket_hint);
                TrainSplitJourneyModeModel journeyModeModel = trainPalSplitOrderDetailModel.getJourneyMode();
                // A return e-ticket button is offered when inward journeys exist or when the
                // outward journey is an open return. For example, a single with isOpen false shows
                // only the plain view-e-ticket button.
                boolean isReturnJourney = journeyModeModel.getInwardJourneys() != null;
                // getOutwardJourneys must be non-null whenever inward journeys are absent, since
                // isOpen is called on it in that case.
                boolean isOpenReturn = !isReturnJourney && journeyModeModel.getOutwardJourneys().isOpen();
                if (isReturnJourney || isOpenReturn) {
                    tvReturnETicket.setVisibility(View.VISIBLE);
                    tvOutETicket.setText(getString(R.string.view_outbound_e_ticket));
                    tvReturnETicket.setText(getString(R.string.view_return_e_ticket));
                } else {
                    tvReturnETicket.setVisibility(View.GONE);
                    tvOutETicket.setText(getString(R.string.view_e_ticket));
                }
                break;
            default:
                break;
        }
    }

    private void refreshGroupSaveEnable() {
        // The group-save hint depends on the deduplicated railcards from every ticket entry's
        // outward and inward journeys.
        Set<TrainPalOrderGarvoRiaModel> effectGarvoRia = getEffectRailCards();
        boolean containGroupSame = isContainGroupSave(effectGarvoRia);
        tvGroupSaveHint.setVisibility(containGroupSame ? View.VISIBLE : View.GONE);
    }

    /**
     * Matches on the railcard name, not its code, and accepts either "GroupSave" or "Small Group
     * Discount" in any letter case. An empty set gives false straight away.
     */
    private boolean isContainGroupSave(Set<TrainPalOrderGarvoRiaModel> effectGarvoRia) {
        if (effectGarvoRia.isEmpty()) {
            return false;
        }
        for (TrainPalOrderGarvoRiaModel rail : effectGarvoRia) {
            String railName = rail.getName();
            if ("GroupSave".equalsIgnoreCase(railName) || "Small Group Discount".equalsIgnoreCase(railName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gathers railcards from both directions of every ticket entry. A missing journey or a null
     * railcard list is skipped.
     */
    private Set<TrainPalOrderGarvoRiaModel> getEffectRailCards() {
        List<TrainPalOrderGarvoRiaModel> effectRailCards = new ArrayList<>();
        List<TrainPalOrderDetailModel> orderDetailModels = trainPalSplitOrderDetailModel.getTicketMode();
        if (!CommonUtils.isEmptyOrNull(orderDetailModels)) {
            for (int i = 0; i < orderDetailModels.size(); i++) {
                TrainPalOrderDetailModel detailModel = orderDetailModels.get(i);
                TrainPalOrderJourneyModel outWard = detailModel.getOutwardJourney();
                TrainPalOrderJourneyModel inward = detailModel.getInwardJourney();
                if (outWard != null && outWard.getRailCards() != null) {
                    effectRailCards.addAll(outWard.getRailCards());
                }
                if (inward != null && inward.getRailCards() != null) {
                    effectRailCards.addAll(inward.getRailCards());
                }
            }
        }

        // The TreeSet compares card codes ignoring case, so cards with codes "ab" and "AB" count
        // once. When two cards compare equal, the first one added is kept, and the set is ordered
        // by card code. Card codes must be non-null for compareToIgnoreCase.
        Set<TrainPalOrderGarvoRiaModel> garvoRiaSet = new TreeSet<>(new Comparator<TrainPalOrderGarvoRiaModel>() {

            @Override
            public int compare(TrainPalOrderGarvoRiaModel trainPalOrderGarvoRiaModel, TrainPalOrderGarvoRiaModel t1) {
                return trainPalOrderGarvoRiaModel.getCardCode().compareToIgnoreCase(t1.getCardCode());
            }
        });
        garvoRiaSet.addAll(effectRailCards);
        return garvoRiaSet;

    }

    /**
     * Requires a non-empty ticket list and a journey mode, which setData's callers check. The
     * outward journey must be non-null when there are no inward journey IDs, because isOpen is
     * called on it.
     */
    private void refreshJourneyInformation() {

        List<TrainPalOrderDetailModel> orderDetails = trainPalSplitOrderDetailModel.getTicketMode();
        TrainSplitJourneyModeModel journeyModeModel = trainPalSplitOrderDetailModel.getJourneyMode();
        TrainSplitJourneyModeJourneyModel outWard = journeyModeModel.getOutwardJourneys();
        TrainSplitJourneyModeJourneyModel inward = journeyModeModel.getInwardJourneys();

        boolean isReturnOrder = false;
        boolean isOpenReturnOrder = false;

        List<TrainPalOrderJourneyModel> journeyModelOut = new ArrayList<>();
        List<TrainPalOrderSegmentModel> segmentModelsOut = new ArrayList<>();

        List<TrainPalOrderSegmentModel> segmentModelsIn = new ArrayList<>();

        // A return needs inward journey IDs. Inward journeys with an empty ID list count as a
        // return only if the outward journey is open, and then they are treated as an open return.
        if (inward != null && !CommonUtils.isEmptyOrNull(inward.getJourneyIDs())) {
            isReturnOrder = true;
        } else if (outWard.isOpen()) {
            isOpenReturnOrder = true;
        }

        // Builds the outward journey list and segment list in ticket-list order without sorting.
        // Inward segments are gathered only for a return order.
        for (int i = 0; i < orderDetails.size(); i++) {
            TrainPalOrderDetailModel detailModel = orderDetails.get(i);
            TrainPalOrderJourneyModel outWardModel = detailModel.getOutwardJourney();
            if (outWardModel != null) {
                journeyModelOut.add(outWardModel);
                if (!CommonUtils.isEmptyOrNull(outWardModel.getSegmentList())) {
                    segmentModelsOut.addAll(outWardModel.getSegmentList());
                }
            }
            if (isReturnOrder) {
                TrainPalOrderJourneyModel inWardModel = detailModel.getInwardJourney();
                if (inWardModel != null && !CommonUtils.isEmptyOrNull(inWardModel.getSegmentList())) {
                    segmentModelsIn.addAll(inWardModel.getSegmentList());
                }
            }
        }

        //OutWard
        if (!CommonUtils.isEmptyOrNull(segmentModelsOut)) {
            // The base info and outward views are filled only when some outward segments exist;
            // otherwise they keep their earlier content.
            viewJourneyBaseInfo.setSplitOrderData(trainPalSplitOrderDetailModel, segmentModelsOut);
            viewJourneyOutwardInfo.setSplitOrderData(1, segmentModelsOut);
            llOutSegmentList.setCommonOrderData(segmentModelsOut);
        }

        //InWard
        if (isReturnOrder) {
            if (!CommonUtils.isEmptyOrNull(segmentModelsIn)) {
                // Inward segments from several ticket entries are sorted by origin departure time,
                // converted to UK milliseconds, so the return legs appear in time order.
                Collections.sort(segmentModelsIn, new Comparator<TrainPalOrderSegmentModel>() {

                    @Override
                    public int compare(TrainPalOrderSegmentModel orderSegmentModel, TrainPalOrderSegmentModel t1) {
                        return Long.valueOf(DateUtil.getUKMillTimesByData(orderSegmentModel.getOriginDepartureDateTime())).compareTo(
                                Long.valueOf(DateUtil.getUKMillTimesByData(t1.getOriginDepartureDateTime())));
                    }
                });
                viewJourneyInwardInfo.setVisibility(View.VISIBLE);
                viewJourneyInwardInfo.setSplitOrderData(2, segmentModelsIn);
                llReturnSegmentList.setVisibility(View.VISIBLE);
                llReturnSegmentList.setCommonOrderData(segmentModelsIn);
            }
        } else if (isOpenReturnOrder) {
            // An open return has no inward segments of its own. The inward view gets the outward
            // segments with data type 3, and the return list gets the outward journeys in reverse
            // order, for example A, B becomes B, A.
            viewJourneyInwardInfo.setSplitOrderData(3, segmentModelsOut);
            // Collections.reverse changes journeyModelOut in place. It is a local list, so the
            // segment lists already handed to the outward views are not reordered.
            Collections.reverse(journeyModelOut);
            llReturnSegmentList.setVisibility(View.VISIBLE);
            llReturnSegmentList.setOpenReturnData(journeyModelOut);
        } else {
            viewJourneyInwardInfo.setVisibility(View.GONE);
            llReturnSegmentList.setVisibility(View.GONE);
        }

        //OriginOrder
        boolean isExchangeOrder = trainPalSplitOrderDetailModel.isExchangeOrder();
        // The divider and the original-journey link are shown only for exchange orders.
        viewSplitLine.setVisibility(isExchangeOrder ? View.VISIBLE : View.GONE);
        tvViewOriginalJourney.setVisibility(isExchangeOrder ? View.VISIBLE : View.GONE);

    }

    private void refreshBookingSummary() {
        // Passenger counts come from the outward journey of the summary passed in the Intent, not
        // from the split response. That outward journey must be non-null.
        TrainPalOrderDetailModel detailModel = trainLocalOrderDetailsModel.getTrainPalOrderDetailModel();
        TrainPalOrderJourneyModel outWardModel = detailModel.getOutwardJourney();
        String adultCount = PluralsUnitUtils.getCountUnit(2, outWardModel.getAdultCount());
        String childCount = PluralsUnitUtils.getCountUnit(3, outWardModel.getChildrenCount());
        // Adult and child count texts are joined with ", ".
        String passengerInfo = CommonUtils.getSymbolConcatString(", ", adultCount, childCount);
        tvPassengerInfo.setText(passengerInfo);
        Set<TrainPalOrderGarvoRiaModel> effectGarvoRia = getEffectRailCards();
        // The railcard line is hidden when no railcard applies. Otherwise it shows the size of the
        // deduplicated set, so two entries holding the same card code count as one.
        if (effectGarvoRia.isEmpty()) {
            tvGarvoriaInfo.setVisibility(View.GONE);
        } else {
            tvGarvoriaInfo.setVisibility(View.VISIBLE);
            tvGarvoriaInfo.setText(PluralsUnitUtils.getCountUnit(4, effectGarvoRia.size()));
        }

        TrainSplitJourneyModeModel journeyModeModel = trainPalSplitOrderDetailModel.getJourneyMode();
        // Same return test as the ETICKET branch: inward journeys present, or an open outward
        // journey. It picks between the return and single split hints.
        boolean isReturnJourney = journeyModeModel.getInwardJourneys() != null;
        boolean isOpenReturn = !isReturnJourney && journeyModeModel.getOutwardJourneys().isOpen();
        tvTicketInfo.setText(isReturnJourney || isOpenReturn ? getString(R.string.split_return_hint) : getString(R.string.split_single_hint));
    }

    private void refreshPassengerInfo() {
        TrainPalOrderDetailModel detailModel = trainLocalOrderDetailsModel.getTrainPalOrderDetailModel();
        // A missing or empty contact name falls back to the generic passenger label.
        String passengerName = detailModel.getContactName();
        if (CommonUtils.isEmptyOrNull(passengerName)) {
            tvPassengerName.setText(R.string.trainpal_passenger);
        } else {
            tvPassengerName.setText(passengerName);
        }
        tvPassengerEmail.setText(trainLocalOrderDetailsModel.getTrainPalOrderDetailModel().getEmail());
    }

    private void refreshManageMyBooking() {
        // The manage-booking block needs the "Ticketed" state. Inside it, the change and refund
        // buttons follow the response's exchangeable and refundable flags.
        boolean isIssueFlag = "Ticketed".equalsIgnoreCase(trainPalSplitOrderDetailModel.getOrderState());
        llManageMyBooking.setVisibility(isIssueFlag ? View.VISIBLE : View.GONE);
        tvChangeTickets.setVisibility(trainPalSplitOrderDetailModel.isExchangeableFlag() ? View.VISIBLE : View.GONE);
        tvRequestRefund.setVisibility(trainPalSplitOrderDetailModel.isRefundableFlag() ? View.VISIBLE : View.GONE);
    }

    private void refreshThirdPartAdsInfo() {
        // Sends an empty request model each time setData runs, so a normal load asks for ads
        // twice.
        TrainPalThirdPartAdsInfoRequestModel model = new TrainPalThirdPartAdsInfoRequestModel();
        TrainService.getInstance().requestThirdPartAdsInfo(this, "uk/api/v1/order/getThirdPartAdsInfo", model,
                new PalCallBack<TrainPalThirdPartAdsInfoResponseModel>() {
                    @Override
                    public void onSuccess(String tag, final TrainPalThirdPartAdsInfoResponseModel model) {
                        // The callback can arrive after the activity has gone, so it stops before
                        // touching views.
                        if (CommonUtils.isActivityKilled(TrainSplitOrderDetailsActivity.this)) {
                            return;
                        }
                        if (model != null && model.getData() != null) {
                            TrainPalThirdPartAdsInfoResponseDataModel dataModel = model.getData();
                            final String jumpUrl = dataModel.getJumpUrl();
                            // The ad view becomes visible and clickable only once Glide delivers
                            // the image. If that never happens, the view's visibility stays as it
                            // was.
                            Glide.with(mContext).load(dataModel.getImgUrl()).into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
                                    ivAdvertising.setVisibility(View.VISIBLE);
                                    ivAdvertising.setImageDrawable(resource);
                                    ivAdvertising.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The jump URL is captured as a final local when the
                                            // response arrives, so a click opens the link from
                                            // that response.
                                            ServiceInfoUtil.pushActionControl("TrainSplitOrderDetailsActivity", "click third part ads image");
                                            ActivityPalHelper.showJsCommonActivity(mContext, jumpUrl);
                                        }
                                    });
                                }
                            });
                        } else {
                            // No data in the response hides the ad, and so does a failed request.
                            ivAdvertising.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (CommonUtils.isActivityKilled(TrainSplitOrderDetailsActivity.this)) {
                            return;
                        }
                        ivAdvertising.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 加载分单详情数据
     */
    private void requestSplitOrderDetailsData() {
        // The request carries only the split order ID, taken from the Intent summary's ID, which
        // is also the DAO key.
        final TrainPalSplitOrderDetailRequestModel requestModel = new TrainPalSplitOrderDetailRequestModel();
        TrainPalSplitOrderDetailRequestDataModel dataModel = new TrainPalSplitOrderDetailRequestDataModel();
        dataModel.setSplitOrderID(trainLocalOrderDetailsModel.getTrainPalOrderDetailModel().getID());
        requestModel.setData(dataModel);
        TrainService.getInstance().requestSplitOrderDetails(mContext, "uk/api/v1/order/SplitOrderDetail", requestModel,
                new PalCallBack<TrainPalSplitOrderDetailResponseModel>() {
                    @Override
                    public void onSuccess(String tag, TrainPalSplitOrderDetailResponseModel model) {
                        // A response that comes in after finish() is ignored, so no views or
                        // dialogs are touched on a closing page.
                        if (isFinishing()) {
                            return;
                        }
                        if (model != null && model.getData() != null && model.getData().getJourneyMode() != null
                                && !CommonUtils.isEmptyOrNull(model.getData().getTicketMode())) {
                            TrainPalSplitOrderDetailResponseDataModel trainPalSplitOrderDetailModel = model.getData();
                            // insertOrReplace overwrites the row with the same key, so the next
                            // visit shows this copy before its own request finishes.
                            trainPalSplitOrderDetailModelDao.insertOrReplace(trainPalSplitOrderDetailModel);
                            onPageLoadSuccess();
                            setData(trainPalSplitOrderDetailModel);
                        } else if (TrainSplitOrderDetailsActivity.this.trainPalSplitOrderDetailModel == null ||
                                TrainSplitOrderDetailsActivity.this.trainPalSplitOrderDetailModel.getJourneyMode() == null ||
                                CommonUtils.isEmptyOrNull(TrainSplitOrderDetailsActivity.this.trainPalSplitOrderDetailModel.getTicketMode())) {
                            onPageLoadError(getString(R.string.error_common));
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (isFinishing()) {
                            return;
                        }
                        // On failure the error page appears only when no usable model has been
                        // drawn, so stored content survives a failed refresh.
                        if (TrainSplitOrderDetailsActivity.this.trainPalSplitOrderDetailModel == null ||
                                TrainSplitOrderDetailsActivity.this.trainPalSplitOrderDetailModel.getJourneyMode() == null ||
                                CommonUtils.isEmptyOrNull(TrainSplitOrderDetailsActivity.this.trainPalSplitOrderDetailModel.getTicketMode())) {
                            onPageLoadError(getString(R.string.error_common));
                        }
                        // -99: no network
                        if (errCode != -99) {
                            showToast(errMsg);
                        }
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // This listener is attached only in the Refunding state, so the FAQ page opens from the
        // refund hint text.
        if (v.getId() == R.id.tv_order_desc) {//查看退单已处理中的金额到account的提示链接
            ServiceInfoUtil.pushActionControl("TrainSplitOrderDetailsActivity", "see return address", "tv_order_desc");
            ActivityPalHelper.showFAQActivity(this);
        }
    }

    /**
     * ButterKnife wires all thirteen ids to this method, and each click is dispatched by view id.
     */
    @OnClick({R.id.tv_order_price, R.id.tv_view_refund, R.id.tv_ticket_details,
            R.id.tv_ticket_help, R.id.tv_change_tickets, R.id.tv_request_refund,
            R.id.tv_out_e_ticket, R.id.tv_return_e_ticket, R.id.tv_expense_receipt,
            R.id.tv_delay_repay, R.id.tv_download_m_ticket, R.id.tv_out_m_ticket,
            R.id.tv_return_m_ticket})
    public void onViewClicked(View v) {
        // Every branch reads the split model field, so these handlers assume setData has already
        // run. The m-ticket ids are bound but have no case here, so tapping them does nothing.
        switch (v.getId()) {
            case R.id.tv_expense_receipt:
                onClickExpenseReceipt();
                break;
            case R.id.tv_order_price:
                clickPriceDetails();
                break;
            case R.id.tv_view_refund:
                alertRefundProcessDialog();
                break;
            case R.id.tv_ticket_details:
                clickTicketDetails();
                break;
            case R.id.tv_ticket_help:
                clickTicketHelp();
                break;
            case R.id.tv_change_tickets:
                onClickChangeTickets();
                break;
            case R.id.tv_request_refund:
                onClickRefund();
                break;
            case R.id.tv_out_e_ticket:
                ServiceInfoUtil.pushActionControl("TrainSplitOrderDetailsActivity", "checkShowETicketDialog", "tv_out_e_ticket");
                // The tag "0" selects outward tickets and "1" selects return tickets in
                // ETicketBottomDialog.
                checkShowETicketDialog("0");
                break;
            case R.id.tv_return_e_ticket:
                ServiceInfoUtil.pushActionControl("TrainSplitOrderDetailsActivity", "checkShowETicketDialog", "tv_return_e_ticket");
                checkShowETicketDialog("1");
                break;
            case R.id.tv_delay_repay:
                onClickDelayRepay();
                break;
        }
    }

    /**
     * 赔付
     */
    private void onClickDelayRepay() {
        ServiceInfoUtil.pushActionControl("TrainSplitOrderDetailsActivity", "tv_delay_repay");
        UKTraceHelper.sendOrderDetailClickTrace(PageID, UKTraceInfo.UK_TRACE_ORDER_DETAIL_DELAY_REPAY_CLICK);
        // Opens the delay-repay web page in the shared web activity after both trace calls.
        ActivityPalHelper.showJsCommonActivity(mContext, WebUrlHelper.getDelayRepayUrl());
    }

    /**
     * 订单价格详情弹窗
     */
    private void clickPriceDetails() {
        ServiceInfoUtil.pushActionControl(TAG, "tv_order_price");
        // The trace is sent before the disabled check, so taps on a price without an arrow are
        // still recorded.
        sendClickPriceDetailsTrace();
        PriceDetailModel priceDetailModel = trainPalSplitOrderDetailModel.getPriceDetails();
        boolean isPaying = "Paying".equalsIgnoreCase(trainPalSplitOrderDetailModel.getOrderState());
        // && binds tighter than ||, so this reads as no price details, or an exchange order that
        // is still paying. It matches the arrow condition in refreshOrderPrice.
        boolean isDisable = priceDetailModel == null || trainPalSplitOrderDetailModel.isExchangeOrder() && isPaying;
        if (isDisable) {
            return;
        }
        Set<TrainPalOrderGarvoRiaModel> effectGarvoRia = getEffectRailCards();
        // Railcard label: no railcards gives an empty string, and any group-save card gives the
        // group text. Two or more other cards give the generic railcards text, and exactly one
        // gives that card's name in the applied message.
        String googleName = effectGarvoRia.isEmpty() ? "" : isContainGroupSave(effectGarvoRia) ?
                getString(R.string.group_save_discount_applied) : (effectGarvoRia.size() > 1 ?
                getString(R.string.Valid_railcards_applied) : getString(R.string.garvoria_applied_1s, effectGarvoRia.iterator().next().getName()));
        new CustomerDialog(mContext).alertPriceDetailsDialog(priceDetailModel, trainPalSplitOrderDetailModel.getOrderPrice(), googleName);
    }

    /**
     * 发送点击价格详情的trace
     */
    private void sendClickPriceDetailsTrace() {
        OrderDetailPriceTraceModel orderDetailPriceTraceModel = new OrderDetailPriceTraceModel();
        // The trace type is "Changed" for exchange orders and "Original" otherwise, together with
        // the total and the price breakdown.
        orderDetailPriceTraceModel.setType(trainPalSplitOrderDetailModel.isExchangeOrder() ? "Changed" : "Original");
        orderDetailPriceTraceModel.setTotal(trainPalSplitOrderDetailModel.getOrderPrice());
        orderDetailPriceTraceModel.setPriceDetail(trainPalSplitOrderDetailModel.getPriceDetails());
        UKTraceHelper.sendOrderDetailPriceTrace(PageID, orderDetailPriceTraceModel);
    }

    /**
     * 查看退票弹窗
     */
    private void alertRefundProcessDialog() {
        ServiceInfoUtil.pushActionControl("TrainSplitOrderDetailsActivity", "click view refunding", "alertRefundProcessDialog");
        // The loading indicator is stopped in both callbacks unless the activity is finishing.
        StartLoading(getString(R.string.loading_hint));
        TrainPalRefundDetailsRequestModel requestModel = new TrainPalRefundDetailsRequestModel();
        TrainPalRefundDetailsRequestDataModel trainPalRefundDetailsRequestDataModel = new TrainPalRefundDetailsRequestDataModel();
        // Uses the ID and order type from the Intent summary, not from the split response.
        trainPalRefundDetailsRequestDataModel.setOrderID(trainLocalOrderDetailsModel.getTrainPalOrderDetailModel().getID());
        trainPalRefundDetailsRequestDataModel.setOrderType(trainLocalOrderDetailsModel.getTrainPalOrderDetailModel().getOrderType());
        requestModel.setData(trainPalRefundDetailsRequestDataModel);
        TrainService.getInstance().requestRefundDetails(this, "uk/api/v1/refound/details", requestModel,
                new PalCallBack<TrainPalRefundDetailsResponseModel>() {
                    @Override
                    public void onSuccess(String tag, TrainPalRefundDetailsResponseModel model) {
                        if (isFinishing()) {
                            return;
                        }
                        StopLoading();
                        if (model != null && model.getData() != null) {
                            TrainPalRefundDetailsResponseDataModel dataModel = model.getData();
                            // A usable response opens the refund details dialog. An empty one
                            // shows the common error in a confirm dialog, and a failure shows the
                            // server message.
                            new CustomerDialog(mContext).alertRefundDetailsDialog(dataModel);
                        } else {
                            showEnsureDialog(getString(R.string.error_common));
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (isFinishing()) {
                            return;
                        }
                        StopLoading();
                        showEnsureDialog(errMsg);
                    }
                });
    }

    /**
     * 查看车票详情弹窗
     */
    private void clickTicketDetails() {
        new CustomerDialog(mContext).AlertSplitTicketDetailsDialog(trainPalSplitOrderDetailModel);
    }

    /**
     * 出票指南跳转
     */
    private void clickTicketHelp() {
        // Only TOD orders lead anywhere; every other option does nothing. The station guide also
        // needs the first ticket entry to have an outward journey with segments.
        switch (trainPalSplitOrderDetailModel.getTicketingOption()) {
            case "TOD":
                ServiceInfoUtil.pushActionControl("TrainSplitOrderDetailsActivity", "click ticket help", "TOD");
                List<TrainPalOrderDetailModel> orderDetails = trainPalSplitOrderDetailModel.getTicketMode();
                if (CommonUtils.isEmptyOrNull(orderDetails)) {
                    return;
                }
                TrainPalOrderJourneyModel outWardModel = orderDetails.get(0).getOutwardJourney();
                if (outWardModel == null || CommonUtils.isEmptyOrNull(outWardModel.getSegmentList())) {
                    return;
                }
                Intent intent = new Intent(mContext, TrainTicketsCollectionActivity.class);
                // The outward origin is passed as "station_init" to the ticket collection screen.
                intent.putExtra("station_init", outWardModel.getOrigin());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 改签
     */
    private void onClickChangeTickets() {
        ServiceInfoUtil.pushActionControl(TAG, "tv_change_tickets");
        List<RebookRecordModel> rebookRecordModels = trainPalSplitOrderDetailModel.getRebookRecord();
        // When rebook records exist, the change-status web page opens for the first record's
        // rebook order ID together with the split Ctrip order ID. Otherwise the contact-us dialog
        // appears, and each path sends its own trace value.
        if (!CommonUtils.isEmptyOrNull(rebookRecordModels)) {
            UKTraceHelper.sendOrderDetailChangeResponseTrace(PageID, "H5Changed");
            String changeBookingStatus = WebUrlHelper.getChangeBookingStatusUrl(rebookRecordModels.get(0).getRebookCtripOrderID(),
                    trainPalSplitOrderDetailModel.getSplitCtripOrderID());
            ActivityPalHelper.showJsCommonActivity(mContext, changeBookingStatus);
        } else {
            alertContactUsDialog();
            UKTraceHelper.sendOrderDetailChangeResponseTrace(PageID, "ContactUS");
        }
    }

    /**
     * 报销凭证
     */
    private void onClickExpenseReceipt() {
        ServiceInfoUtil.pushActionControl(TAG, "onClickExpenseReceipt", "tv_expense_receipt");
        UKTraceHelper.sendOrderDetailClickTrace(PageID, UKTraceInfo.UK_TRACE_ORDER_DETAIL_EXPENSE_RECEIPT_CLICK);
        StartLoading(getString(R.string.loading_hint));
        TPSendExpenseReceiptRequestModel requestModel = new TPSendExpenseReceiptRequestModel();
        TPSendExpenseReceiptRequestDataModel dataModel = new TPSendExpenseReceiptRequestDataModel();
        TrainPalOrderDetailModel orderDetail = trainLocalOrderDetailsModel.getTrainPalOrderDetailModel();
        // An empty or null business type falls back to GB_TRAIN. The order type is always 2 and
        // the order ID is the split order ID.
        String businessType = orderDetail.getBusinessType();
        dataModel.setOrderType(2);
        dataModel.setOrderID(trainPalSplitOrderDetailModel.getSplitOrderID());
        dataModel.setBusinessType(CommonUtils.isEmptyOrNull(businessType) ?
                TPBusinessType.GB_TRAIN.getBusinessType() : businessType);
        requestModel.setData(dataModel);
        // The email is read before the request so the success dialog can name the address the
        // receipt was sent to.
        final String email = orderDetail.getEmail();
        TrainService.getInstance().requestSendExpenseReceipt(mContext, requestModel, new PalCallBack<TrainPalBaseResponseModel>() {
            @Override
            public void onSuccess(String tag, TrainPalBaseResponseModel model) {
                // These callbacks check isActivityKilled rather than isFinishing before stopping
                // the loader and showing a dialog.
                if (CommonUtils.isActivityKilled(TrainSplitOrderDetailsActivity.this)) {
                    return;
                }
                StopLoading();
                showEnsureDialog(getString(R.string.send_expense_receip_hint_1s, email));
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (CommonUtils.isActivityKilled(TrainSplitOrderDetailsActivity.this)) {
                    return;
                }
                StopLoading();
                showEnsureDialog(errMsg);
            }
        });
    }

    /**
     * 显示联系我们弹窗
     */
    private void alertContactUsDialog() {
        TPDialogConfig config = new TPDialogConfig();
        // A bottom dialog with vertically stacked text buttons. The positive label is upper-cased
        // here, and the negative label comes from an all-caps string.
        config.setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setMessage(getString(R.string.proceed_your_change_request_hiny))
                .setTextPositive(getString(R.string.contact_us_hint).toUpperCase())
                .setTextNegative(getString(R.string.not_now_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl("TrainOrderDetailsActivity", "alertContactUsDialog", "Contact us");
                        // The contact form mixes sources: order ID, Ctrip ID and name come from
                        // the split response, while order type and email come from the Intent
                        // summary.
                        TPLocalContactUsModel tpLocalContactUsModel = new TPLocalContactUsModel();
                        tpLocalContactUsModel.setOrderID(trainPalSplitOrderDetailModel.getSplitOrderID());
                        tpLocalContactUsModel.setCtripOrderID(trainPalSplitOrderDetailModel.getSplitCtripOrderID());
                        tpLocalContactUsModel.setOrderType(trainLocalOrderDetailsModel.getTrainPalOrderDetailModel().getOrderType());
                        tpLocalContactUsModel.setEmail(trainLocalOrderDetailsModel.getTrainPalOrderDetailModel().getEmail());
                        tpLocalContactUsModel.setName(trainPalSplitOrderDetailModel.getContactName());
                        RouterHelper.gotoContactUs(tpLocalContactUsModel);
                    }
                })
                .setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl("TrainOrderDetailsActivity", "alertContactUsDialog", "Cancel");
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }

    /**
     * 退款
     */
    private void onClickRefund() {
        ServiceInfoUtil.pushActionControl("TrainSplitOrderDetailsActivity", "tv_request_refund");
        UKTraceHelper.sendOrderDetailClickTrace(PageID, UKTraceInfo.UK_TRACE_ORDER_DETAIL_REFUND_CLICK);
        // The refundable flag is checked again here, so a non-refundable order gets the
        // non-refundable dialog and no request is sent.
        if (trainPalSplitOrderDetailModel.isRefundableFlag()) {
            StartLoading(getString(R.string.loading_hint));
            TrainSplitRefundRequestModel requestModel = new TrainSplitRefundRequestModel();
            TrainSplitRefundRequestDataModel requestDataModel = new TrainSplitRefundRequestDataModel();
            requestDataModel.setSplitOrderID(trainPalSplitOrderDetailModel.getSplitOrderID());
            requestModel.setData(requestDataModel);
            TrainService.getInstance().requestSplitRefundApply(this, "uk/api/v1/refound/SplitApply", requestModel, new PalCallBack<TrainSplitRefundResponseModel>() {
                @Override
                public void onSuccess(String tag, TrainSplitRefundResponseModel model) {
                    if (isFinishing()) {
                        return;
                    }
                    StopLoading();
                    if (model != null && model.getData() != null) {
                        // Takes the first ticket code of the returned order, or an empty string
                        // when the order or its code list is missing.
                        String ticketCode = model.getData().getOrder() != null && !CommonUtils.isEmptyOrNull(model.getData().getOrder().getTicketCode())
                                ? model.getData().getOrder().getTicketCode().get(0) : "";
                        // The refund screen gets the current split model, the refund response
                        // data, the ticketing option and that ticket code.
                        TrainLocalRefundModel localRefundModel = new TrainLocalRefundModel();
                        localRefundModel.setTrainPalSplitOrderDetailResponseDataModel(trainPalSplitOrderDetailModel);
                        localRefundModel.setTrainPalRefundResponseDataModel(model.getData());
                        localRefundModel.setTicketingOption(trainPalSplitOrderDetailModel.getTicketingOption());
                        localRefundModel.setTicketCode(ticketCode);
                        RouterHelper.gotoUKRefund(localRefundModel);
                    } else {
                        showEnsureDialog(getString(R.string.error_common));
                    }
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                    if (isFinishing()) {
                        return;
                    }
                    StopLoading();
                    showEnsureDialog(errMsg);
                }
            });
        } else {
            showEnsureDialog(getString(R.string.ticket_non_refundable));
        }
    }

    /**
     * 进入实时追踪页面 1：去程 2：回程
     */
    private void gotoLiveTrackerPage(int dataType) {
        ServiceInfoUtil.pushActionControl(TAG, "gotoLiveTrackerPage");
        String orderDesc = null;
        String changeInfo = null;
        // Data type 1 labels the trip departure to arrival with the outward change info. Any other
        // value swaps the stations and uses the inward change info.
        if (dataType == 1) {
            orderDesc = getString(R.string.to_joiner_1s_2s, viewJourneyBaseInfo.getDepartStation(),
                    viewJourneyBaseInfo.getArriveStation());
            changeInfo = viewJourneyOutwardInfo.getChangeInfo();
        } else {
            orderDesc = getString(R.string.to_joiner_1s_2s, viewJourneyBaseInfo.getArriveStation(),
                    viewJourneyBaseInfo.getDepartStation());
            changeInfo = viewJourneyInwardInfo.getChangeInfo();
        }
        TPLocalLiveTrackerParamModel liveTrackerParamModel = new TPLocalLiveTrackerParamModel();
        // Enter type 6 and the split order ID are passed along with the texts built above.
        liveTrackerParamModel.setEnterType(6);
        liveTrackerParamModel.setDataType(dataType);
        liveTrackerParamModel.setTrainText(orderDesc);
        liveTrackerParamModel.setDurationText(changeInfo);
        liveTrackerParamModel.setOrderID(trainPalSplitOrderDetailModel.getSplitOrderID());
        liveTrackerParamModel.setOrderType(trainLocalOrderDetailsModel.getTrainPalOrderDetailModel().getOrderType());
        RouterHelper.gotoLiveTracker(liveTrackerParamModel);
    }

    /**
     * 分批查看e-ticket
     */
    private void checkShowETicketDialog(String tag) {
        List<TrainPalOrderDetailModel> orderDetailModels = trainPalSplitOrderDetailModel.getTicketMode();
        // With no ticket list there is nothing to show, so no dialog opens. An empty list still
        // opens the dialog.
        if (orderDetailModels == null) {
            return;
        }
        new ETicketBottomDialog.Builder(this, orderDetailModels, tag).create().show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The calendar button appears only for orders that are not history and whose Intent
        // summary state is "Ticketed". Any other case returns the default menu without the item.
        if (trainLocalOrderDetailsModel.isHistory()) {
            return super.onCreateOptionsMenu(menu);
        }
        boolean isIssueFlag = "Ticketed".equalsIgnoreCase(trainLocalOrderDetailsModel.getTrainPalOrderDetailModel().getOrderState());
        if (!isIssueFlag) {
            return super.onCreateOptionsMenu(menu);
        }
        getMenuInflater().inflate(R.menu.menu_toolbar_base, menu);
        MenuItem addToCal = menu.findItem(R.id.menu_toolbar_right);
        addToCal.setIcon(R.drawable.ic_svg_calendar);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A flag stored under the order ID stops the same journey being added twice. The method
        // returns true for every item, so it consumes all menu selections.
        if (item.getItemId() == R.id.menu_toolbar_right) {
            ServiceInfoUtil.pushActionControl("TrainSplitOrderDetailsActivity", "btn_addCalendarEvent");
            if (LocalStoreUtils.getCalendarEventFlag(String.valueOf(trainLocalOrderDetailsModel.getTrainPalOrderDetailModel().getID()))) {
                showEnsureDialog(getString(R.string.calendar_event_exist_hint));
            } else {
                checkInsertCalendar();
            }
        }
        return true;
    }

    private void checkInsertCalendar() {
        // Both read and write calendar permissions must be granted. When either is missing, both
        // are requested together.
        String[] permissions = {
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR
        };
        boolean accept = checkPermissionAllGranted(permissions);
        if (accept) {
            insertToCalendarEvent();
            showEnsureDialog(getString(R.string.event_has_add_successfully_hint));
        } else {
            // shouldShowRequestPermissionRationale is false before the first request and after
            // "don't ask again", so isCalendarPer becomes true when neither permission needs a
            // rationale. For example, after an earlier permanent denial it is true, and the result
            // handler then offers the settings dialog.
            isCalendarPer = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CALENDAR)
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_CALENDAR) ? false : true;
            ActivityCompat.requestPermissions(this, permissions, MY_PERMISSION_REQUEST_CODE);
        }
    }

    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // The events are added only when every requested permission was granted. An empty
            // result array counts as denied.
            case MY_PERMISSION_REQUEST_CODE:
                // Starting from grantResults.length > 0 makes an empty result count as a denial.
                boolean accept = grantResults.length > 0;
                for (int grant : grantResults) {
                    if (grant != PackageManager.PERMISSION_GRANTED) {
                        accept = false;
                        break;
                    }
                }
                if (accept) {
                    insertToCalendarEvent();
                    showEnsureDialog(getString(R.string.event_has_add_successfully_hint));
                } else {
                    // Permission Denied
                    if (isCalendarPer && (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CALENDAR)
                            || !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_CALENDAR))) {
                        PubFun.showSettingDialog(this);
                    } else {
                        showEnsureDialog(getString(R.string.oops_permission_is_not_granted));
                    }
                }
                break;
            default:
                break;
        }
    }

    private void insertToCalendarEvent() {
        TrainPalOrderDetailModel orderDetailModel = trainLocalOrderDetailsModel.getTrainPalOrderDetailModel();
        // One event for a single, or outward plus inward when the Intent summary has an inward
        // journey. The flag is written after the events, so the menu then reports that the event
        // already exists.
        if (orderDetailModel.getInwardJourney() == null) {
            EventReminderUtils.addCalendarEvent(mContext, createEventModel("OUT"));
        } else {
            EventReminderUtils.addCalendarEvent(mContext, createEventModel("OUT"));
            EventReminderUtils.addCalendarEvent(mContext, createEventModel("IN"));
        }
        LocalStoreUtils.setCalendarEventFlag(String.valueOf(orderDetailModel.getID()));
    }

    private EventModel createEventModel(String tag) {
        TrainPalOrderDetailModel orderDetailModel = trainLocalOrderDetailsModel.getTrainPalOrderDetailModel();
        EventModel eventModel;
        // "OUT" and "IN" choose the journey; any other tag gives an empty EventModel.
        switch (tag) {
            case "OUT":
                eventModel = setEventModel(orderDetailModel.getOutwardJourney());
                break;
            case "IN":
                eventModel = setEventModel(orderDetailModel.getInwardJourney());
                break;
            default:
                eventModel = new EventModel();
                break;
        }
        return eventModel;
    }

    private EventModel setEventModel(TrainPalOrderJourneyModel journeyModel) {
        // Title names the destination, start and end are the departure and arrival date strings
        // converted to milliseconds, and the origin is both the location and part of the
        // description. The journey must be non-null.
        EventModel eventModel = new EventModel();
        eventModel.setTitle(getString(R.string.train_to_1s, journeyModel.getDestination()));
        eventModel.setStart(MyDateUtils.getMillsByDateStr(journeyModel.getDepartureDate()));
        eventModel.setEnd(MyDateUtils.getMillsByDateStr(journeyModel.getArrivalDate()));
        eventModel.setLocation(journeyModel.getOrigin());
        eventModel.setDescription(getString(R.string.check_train_station_1s, journeyModel.getOrigin()));
        return eventModel;
    }

    private void initRefresh() {
        // Both gestures are disabled, so the refresh layout never triggers loading by itself.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onPageLoading(String msg) {
        MultipleStatusViewUtils.showLoading(mMultipleStatusView, msg);
    }

    @Override
    public void onPageLoadSuccess() {
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String msg) {
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, msg);
    }

    @Override
    public void onPageLoadError(String msg) {
        // Network callbacks can reach this after finish() is called, so the status view is left
        // alone then.
        if (isFinishing()) {
            return;
        }
        MultipleStatusViewUtils.showError(mMultipleStatusView, msg);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back action trace is pushed after the default back handling.
        ServiceInfoUtil.pushActionControl("TrainSplitOrderDetailsActivity", "back_press");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering order messages to a destroyed activity and
        // releases its reference to it.
        EventBus.getDefault().unregister(this);
    }
}
