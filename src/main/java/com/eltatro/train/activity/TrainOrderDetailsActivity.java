/*
 * Shows one UK train order and runs the follow-up actions a customer can take on it. The page
 * starts from a serialized local order model passed in the intent. It first paints from the saved
 * copy in the local order database, or from the intent copy when no saved outward journey exists,
 * then fetches the latest order from the server, stores it and paints again. setData is the one
 * entry point that stores the current order in a field and calls every refresh step, so all click
 * handlers read that same field. Change, refund, M-ticket bind and release, expense receipt and
 * refund-details actions each send a request through TrainService and answer with dialogs or by
 * routing to another page.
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
import com.eltatro.base.model.train.eu.local.TPEULocalPDFListModel;
import com.eltatro.eu.router.TPEURouterHelper;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.train.R;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.common.PalConfig;
import com.eltatro.train.common.WebUrlHelper;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.event.EventOrderDetailsMessage;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.greendao.gen.TrainPalOrderDetailModelDao;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.material.view.MaterialToast;
import com.eltatro.train.material.view.RoundViewHelper;
import com.eltatro.train.model.buiness.base.TPOrderXProductModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderGarvoRiaModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderSegmentModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderTicketModel;
import com.eltatro.train.model.business.PriceDetailModel;
import com.eltatro.train.model.business.RebookRecordModel;
import com.eltatro.train.model.business.TPChangeApplyRequestDataModel;
import com.eltatro.train.model.business.TPChangeApplyRequestModel;
import com.eltatro.train.model.business.TPChangeApplyResponseDataModel;
import com.eltatro.train.model.business.TPChangeApplyResponseModel;
import com.eltatro.train.model.business.TPSendExpenseReceiptRequestDataModel;
import com.eltatro.train.model.business.TPSendExpenseReceiptRequestModel;
import com.eltatro.train.model.business.TrainBindmTicketRequestDataModel;
import com.eltatro.train.model.business.TrainBindmTicketRequestModel;
import com.eltatro.train.model.business.TrainBindmTicketResponseModel;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;
import com.eltatro.train.model.business.TrainPalOrderDetailRequestDataModel;
import com.eltatro.train.model.business.TrainPalOrderDetailRequestModel;
import com.eltatro.train.model.business.TrainPalOrderDetailResponseModel;
import com.eltatro.train.model.business.TrainPalRefundDetailsRequestDataModel;
import com.eltatro.train.model.business.TrainPalRefundDetailsRequestModel;
import com.eltatro.train.model.business.TrainPalRefundDetailsResponseDataModel;
import com.eltatro.train.model.business.TrainPalRefundDetailsResponseModel;
import com.eltatro.train.model.business.TrainPalRefundRequestDataModel;
import com.eltatro.train.model.business.TrainPalRefundRequestModel;
import com.eltatro.train.model.business.TrainPalRefundResponseDataModel;
import com.eltatro.train.model.business.TrainPalRefundResponseModel;
import com.eltatro.train.model.business.TrainPalResponseStatusModel;
import com.eltatro.train.model.business.TrainPalThirdPartAdsInfoRequestModel;
import com.eltatro.train.model.business.TrainPalThirdPartAdsInfoResponseDataModel;
import com.eltatro.train.model.business.TrainPalThirdPartAdsInfoResponseModel;
import com.eltatro.train.model.business.TrainReleaseOrderRequestDataModel;
import com.eltatro.train.model.business.TrainReleaseOrderRequestModel;
import com.eltatro.train.model.business.TrainReleaseOrderResponseModel;
import com.eltatro.train.model.local.TPLocalChangeSelectTimeModel;
import com.eltatro.train.model.local.TPLocalContactUsModel;
import com.eltatro.train.model.local.TPLocalLiveTrackerParamModel;
import com.eltatro.train.model.local.TPLocalOriginalJourneyParamModel;
import com.eltatro.train.model.local.TrainLocalOrderDetailsModel;
import com.eltatro.train.model.local.TrainLocalRefundModel;
import com.eltatro.train.model.others.EventModel;
import com.eltatro.train.model.others.TrainLocalMobileTicketModel;
import com.eltatro.train.pkpass.TPLocalPkPassModel;
import com.eltatro.train.pkpass.TPUKETicketModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.base.util.util.EventReminderUtils;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.PDFHelper;
import com.eltatro.train.utils.PluralsUnitUtils;
import com.eltatro.train.utils.PreferencesUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.view.dialog.CustomerDialog;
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
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers the page under this route path so it can be opened by path. The launching intent must
 * carry a serializable extra under the key trainLocalOrderDetailsModel, which setupPage reads
 * before anything else.
 */
@Route(path = "/app/TrainOrderDetailsActivity")
public class TrainOrderDetailsActivity extends BaseActivity implements PageStatusListener {

    @BindView(R.id.toolbar_base)
    Toolbar toolbarBase;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.iv_advertising)
    ImageView ivAdvertising;

    @BindView(R.id.layout_x_product)
    LinearLayout layoutXProduct;
    @BindView(R.id.tv_x_product_title)
    TextView tvXProductTitle;

    /**
     * Refund progress row; refreshOrderState shows it only for the Refunding and Refunded states
     * and hides it for every other state.
     */
    @BindView(R.id.rl_refund_process)
    RelativeLayout rlRefundProcess;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_desc)
    TextView tvOrderDesc;

    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;

    /**
     * Container for the ticket collection or download block; refreshTicketingInstructions shows it
     * only when the order state is Ticketed, ignoring case.
     */
    @BindView(R.id.ll_ticketing_instructions)
    LinearLayout llTicketingInstructions;
    /**
     * Badge shown only on exchange orders; initViews gives it rounded corners with a colored
     * background.
     */
    @BindView(R.id.tv_new_tickets)
    TextView tvNewTickets;
    @BindView(R.id.tv_ticket_opinion)
    TextView tvTicketOpinion;
    /**
     * Download button shown for M-ticket bind statuses 1 and 3; tapping it goes through
     * onClickDownloadMTicket, which acts differently for those two statuses.
     */
    @BindView(R.id.tv_download_m_ticket)
    TextView tvDownloadMTicket;
    @BindView(R.id.tv_out_m_ticket)
    TextView tvOutMTicket;
    @BindView(R.id.tv_return_m_ticket)
    TextView tvReturnMTicket;
    @BindView(R.id.tv_out_e_ticket)
    TextView tvOutETicket;
    @BindView(R.id.tv_return_e_ticket)
    TextView tvReturnETicket;
    /**
     * Holds the station-collection codes for TOD orders, one code per line with spaces between
     * characters.
     */
    @BindView(R.id.tv_ticket_code)
    TextView tvTicketCode;
    @BindView(R.id.tv_ticket_help)
    TextView tvTicketHelp;

    /**
     * Shown when any effective railcard is a group discount, as decided by isContainGroupSave.
     */
    @BindView(R.id.tv_group_save_hint)
    TextView tvGroupSaveHint;

    @BindView(R.id.view_journey_base_info)
    TPJourneyBaseInfoView viewJourneyBaseInfo;
    @BindView(R.id.view_journey_outward_info)
    TPJourneyTimeInfoView viewJourneyOutwardInfo;
    @BindView(R.id.view_journey_inward_info)
    TPJourneyTimeInfoView viewJourneyInwardInfo;
    @BindView(R.id.view_split_line)
    View viewSplitLine;
    /**
     * Segment list for the outward or one-way journey; always filled, so the outward journey must
     * be present.
     */
    @BindView(R.id.ll_out_segment_list)
    OrderDetailsSegmentListView llOutSegmentList;
    /**
     * Second segment list, filled with the inward journey on returns or with the outward journey
     * again for open returns, and hidden otherwise.
     */
    @BindView(R.id.ll_return_segment_list)
    OrderDetailsSegmentListView llReturnSegmentList;
    /**
     * Link to the pre-change journey, shown together with viewSplitLine only for ticketed exchange
     * orders.
     */
    @BindView(R.id.tv_view_original_journey)
    TextView tvViewOriginalJourney;

    @BindView(R.id.tv_ticket_info)
    TextView tvTicketInfo;
    @BindView(R.id.tv_passenger_info)
    TextView tvPassengerInfo;
    @BindView(R.id.tv_garvoria_info)
    TextView tvGarvoriaInfo;

    @BindView(R.id.tv_passenger_name)
    TextView tvPassengerName;
    @BindView(R.id.tv_passenger_email)
    TextView tvPassengerEmail;

    /**
     * Manage-booking block, visible only for ticketed orders; its change and refund buttons each
     * follow their own server flag.
     */
    @BindView(R.id.ll_manage_my_booking)
    LinearLayout llManageMyBooking;
    @BindView(R.id.tv_change_tickets)
    TextView tvChangeTickets;
    @BindView(R.id.tv_request_refund)
    TextView tvRequestRefund;

    @BindView(R.id.iv_x_product_instruction)
    ImageView ivXProductInstruction;

    /**
     * Current order shown on screen. Only setData assigns it, and every refresh step and click
     * handler reads it, so it stays null until loadData has run setData.
     */
    private TrainPalOrderDetailModel trainPalOrderDetailModel;
    /**
     * Order passed in by the launcher. Its order id is the key for the database lookup and for
     * every refetch, and its email is used in the expense receipt confirmation.
     */
    private TrainLocalOrderDetailsModel trainLocalOrderDetailsModel;

    /**
     * Data access object for the order_info.db database. loadData reads the cached order by id and
     * the detail callback writes fresh server data back by insertOrReplace.
     */
    private TrainPalOrderDetailModelDao trainPalOrderDetailModelDao;

    /**
     * Request code for the calendar permission request; onRequestPermissionsResult acts only when
     * this code comes back.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 0;
    /**
     * Set just before the calendar permission request. It is true when neither calendar permission
     * asked for a rationale at that moment, and is later used to tell a permanent refusal from a
     * first-time denial.
     */
    private boolean isCalendarPer = false;

    /**
     * Runs first. It reads the order from the intent extras and fails with a NullPointerException
     * if the intent has no extras, then sets the page id, status bar color and title, and opens
     * the DAO.
     */
    @Override
    protected void setupPage() {
        setContentView(R.layout.activity_train_common_order_details);
        PageID = PageInfo.TP_UK_ORDER_DETAIL_PAGE;
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        trainLocalOrderDetailsModel = (TrainLocalOrderDetailsModel) getIntent().getExtras().getSerializable("trainLocalOrderDetailsModel");
        // The order id is turned into text and then back into a Long, because the title format
        // string expects a whole number; the id must therefore parse as a long.
        String OrderId = String.valueOf(trainLocalOrderDetailsModel.getTrainPalOrderDetailModel().getCtripOrderID());
        setTitle(getString(R.string.order_id_1d, Long.valueOf(OrderId)));
        ServiceInfoUtil.pushPageInfo("TrainOrderDetailsActivity");

        // loadData and the detail-request callback both use the DAO this creates, so it must exist
        // before data loading starts.
        initDao();
    }

    /**
     * Gets the DAO from the application's session for the named database file, so orders cached
     * here are shared with any other code that uses the same database name.
     */
    private void initDao() {
        trainPalOrderDetailModelDao =
                PalApplication.getInstance().getDaoSession("order_info.db").getTrainPalOrderDetailModelDao();
    }

    @Override
    protected void initViews() {
        // setElevation exists only from API 21, hence the version check; a zero elevation makes
        // the toolbar sit flat on the header below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbarBase.setElevation(0);
        }
        //“New Tickets”背景
        float round = getResources().getDimension(R.dimen.common_4);
        // The eight radii come as four pairs; the first pair is twice the base dimension, the
        // third equals it, and the rest are zero, giving an uneven badge shape. With a base of 4
        // units that is 8, 8, 0, 0, 4, 4, 0, 0.
        RoundViewHelper.setRoundTextView(tvNewTickets, new float[]{2 * round, 2 * round, 0, 0, round, round, 0, 0},
                R.color.color_sunset_orange);
        // Turns off pull-to-refresh and load-more, so the refresh layout only acts as a scroll
        // container and refetches come from code alone.
        initRefresh();
    }

    @Override
    protected void initListeners() {
        // Registration is paired with the unregister call in onDestroy; without it, onMoonEvent
        // would never receive refresh messages.
        EventBus.getDefault().register(this);

        viewJourneyOutwardInfo.setViewStopOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Data type 1 selects the outward journey in gotoLiveTrackerPage.
                gotoLiveTrackerPage(1);
            }
        });

        viewJourneyInwardInfo.setViewStopOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Data type 2 selects the inward journey; gotoLiveTrackerPage treats any value
                // other than 1 as inward.
                gotoLiveTrackerPage(2);
            }
        });
    }

    /**
     * Delivered on the main thread because it may repaint views. Only message value 1 triggers a
     * refetch; all other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventOrderDetailsMessage message) {
        if (message.getMessage() == 1) {
            requestOrderDetailsData();
        }
    }

    /**
     * Paints from cache first and then asks the server. A saved row counts only if it has an
     * outward journey, because the refresh steps dereference that journey; otherwise the intent
     * copy is painted.
     */
    @Override
    protected void loadData() {
        TrainPalOrderDetailModel trainPalOrderDetailModel = trainLocalOrderDetailsModel.getTrainPalOrderDetailModel();
        TrainPalOrderDetailModel trainPalOrderDetailModelDB = trainPalOrderDetailModelDao.load(trainPalOrderDetailModel.getID());
        if (trainPalOrderDetailModelDB == null || trainPalOrderDetailModelDB.getOutwardJourney() == null) {
            setData(trainPalOrderDetailModel);
        } else {
            setData(trainPalOrderDetailModelDB);
        }

        // Must follow setData, since it reads the field that setData has just assigned; called
        // earlier it would hit a null order.
        UKTraceHelper.sendOrderDetailBaseTrace(PageID, this.trainPalOrderDetailModel.getCtripOrderID());

        // The cached paint stays on screen until this reply arrives, and a successful reply
        // overwrites both the screen and the database row.
        requestOrderDetailsData();
    }


    /**
     * The calendar icon appears only for current orders whose state is Ticketed, ignoring case;
     * history orders and all other states fall back to the default menu. It reads the current
     * order, so setData must already have run.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (trainLocalOrderDetailsModel.isHistory()) {
            return super.onCreateOptionsMenu(menu);
        } else {
            if (!"Ticketed".equalsIgnoreCase(trainPalOrderDetailModel.getOrderState())) {
                return super.onCreateOptionsMenu(menu);
            }
        }

        getMenuInflater().inflate(R.menu.menu_toolbar_base, menu);
        menu.findItem(R.id.menu_toolbar_right).setIcon(R.drawable.ic_svg_calendar);
        return true;
    }

    /**
     * Returns true for every item, so no menu selection reaches the superclass. The calendar flag
     * is stored per order id, so a second tap on the same order shows a notice instead of adding
     * duplicate events.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_toolbar_right) {
            //日历预约
            ServiceInfoUtil.pushActionControl("TrainOrderDetailsActivity", "btn_addCalendarEvent");
            boolean calendarEvent = LocalStoreUtils.getCalendarEventFlag(String.valueOf(trainPalOrderDetailModel.getID()));
            if (calendarEvent) {
                showEnsureDialog(getString(R.string.calendar_event_exist_hint));
            } else {
                checkInsertCalendar();
            }
        }
        return true;
    }

    /**
     * The field is assigned before any refresh step because each step reads it rather than the
     * parameter. Every call, including each refetch, also sends a fresh ads request through
     * refreshThirdPartAdsInfo.
     */
    private void setData(TrainPalOrderDetailModel trainPalOrderDetailModel) {
        this.trainPalOrderDetailModel = trainPalOrderDetailModel;

        //Order Status
        refreshOrderState();

        //Total Paid
        refreshOrderPrice();

        //Ticketing Instructions
        refreshTicketingInstructions();

        //Tv Group Save Hint
        refreshGroupSaveEnable();

        //Journey Information
        refreshJourneyInformation();

        //Booking Summary
        refreshBookingSummary();

        //Passenger Information
        refreshPassengerInfo();

        //Manage Your Booking
        refreshManageMyBooking();

        //Ads 广告位
        refreshThirdPartAdsInfo();
    }

    /**
     * Chooses icon, title, description and refund row visibility from the order state. The switch
     * matches exact, case-sensitive strings, unlike the case-insensitive checks elsewhere; any
     * unknown state falls to default, which looks like Paying. A null state would throw in the
     * switch.
     */
    private void refreshOrderState() {
        boolean isChangeOrder = trainPalOrderDetailModel.isExchangeOrder();
        Drawable drawable;
        switch (trainPalOrderDetailModel.getOrderState()) {
            case "Ticketed":
                // TOD orders collect paper tickets at a station, so they get the
                // station-collection wording instead of the phone-scan wording.
                boolean isTOD = "TOD"
                        .equalsIgnoreCase(trainPalOrderDetailModel.getTicketingOption());
                drawable = getResources().getDrawable(R.drawable.icon_order_state_success);
                //noinspection ConstantConditions
                drawable.setBounds(0, 0, drawable.getMinimumHeight(), drawable.getMinimumWidth());
                tvOrderStatus.setCompoundDrawables(drawable, null, null, null);
                tvOrderStatus.setText(isChangeOrder ? R.string.changed : R.string.issued);
                // Four outcomes: an exchange TOD order gets the changed-collect hint; any other
                // exchange order gets the changed-scan hint; a plain TOD order gets the collect
                // hint; any other order gets the scan hint.
                tvOrderDesc.setText(isChangeOrder && isTOD ? getString(R.string.change_collect_from_station_ticketed_hint) :
                        isChangeOrder ? getString(R.string.change_scan_on_phone_ticketed_hint) :
                                getString(isTOD ? R.string.collect_from_station_ticketed_hint : R.string.scan_on_phone_ticketed_hint));
                // The description is clickable only in the Refunding state, so every other branch
                // clears the listener that an earlier Refunding paint may have left behind.
                tvOrderDesc.setOnClickListener(null);
                rlRefundProcess.setVisibility(View.GONE);
                break;
            case "Paid":
                String desc = getString(R.string.payment_completed_hint);
                drawable = getResources().getDrawable(R.drawable.icon_order_state_ongoing);
                drawable.setBounds(0, 0, drawable.getMinimumHeight(), drawable.getMinimumWidth());
                tvOrderStatus.setCompoundDrawables(drawable, null, null, null);
                tvOrderStatus.setText(getString(R.string.payment_completed));
                tvOrderDesc.setText(desc);
                tvOrderDesc.setOnClickListener(null);
                rlRefundProcess.setVisibility(View.GONE);
                break;
            case "Paying":
                drawable = getResources().getDrawable(R.drawable.icon_order_state_ongoing);
                drawable.setBounds(0, 0, drawable.getMinimumHeight(), drawable.getMinimumWidth());
                tvOrderStatus.setCompoundDrawables(drawable, null, null, null);
                tvOrderStatus.setText(getString(R.string.paying));
                tvOrderDesc.setText(getString(R.string.your_payment_is_processing_hint));
                tvOrderDesc.setOnClickListener(null);
                rlRefundProcess.setVisibility(View.GONE);
                break;
            case "TicketFailed":
                drawable = getResources().getDrawable(R.drawable.icon_order_state_failed);
                drawable.setBounds(0, 0, drawable.getMinimumHeight(), drawable.getMinimumWidth());
                tvOrderStatus.setCompoundDrawables(drawable, null, null, null);
                tvOrderStatus.setText(isChangeOrder ? R.string.change_failed : R.string.issuing_failed);
                tvOrderDesc.setText(isChangeOrder ?
                        R.string.new_booking_unsuccessful_hint : R.string.booking_unsuccessful_hint);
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
                // Builds the refunding hint as HTML with an inline image after the text. The image
                // getter parses the src text as an integer drawable resource id and sizes it to a
                // common_12 square.
                Spanned descHtml = Html.fromHtml(
                        getString(R.string.refund_request_processed_hint) +
                                "<img src='2131230958'/>",
                        source -> {
                            int drawableId = Integer.parseInt(source);
                            Drawable drawable1 = getResources().getDrawable(drawableId);
                            int imageSize = getResources().getDimensionPixelOffset(R.dimen.common_12);
                            //noinspection ConstantConditions
                            drawable1.setBounds(0, 0, imageSize, imageSize);
                            return drawable1;
                        }, null);
                drawable = getResources().getDrawable(R.drawable.icon_order_state_ongoing);
                drawable.setBounds(0, 0, drawable.getMinimumHeight(), drawable.getMinimumWidth());
                tvOrderStatus.setCompoundDrawables(drawable, null, null, null);
                tvOrderStatus.setText(getString(R.string.refunding));
                tvOrderDesc.setText(descHtml);
                // Makes the description tappable; onClick in this class opens the FAQ page when
                // this view is tapped.
                tvOrderDesc.setOnClickListener(this);
                rlRefundProcess.setVisibility(View.VISIBLE);
                break;
            case "Refunded":
                drawable = getResources().getDrawable(R.drawable.icon_order_state_success);
                drawable.setBounds(0, 0, drawable.getMinimumHeight(), drawable.getMinimumWidth());
                tvOrderStatus.setCompoundDrawables(drawable, null, null, null);
                tvOrderStatus.setText(R.string.refunded);
                // A refunded order has no description text, but the refund process row stays
                // visible so the refund details can still be opened.
                tvOrderDesc.setText("");
                tvOrderDesc.setOnClickListener(null);
                rlRefundProcess.setVisibility(View.VISIBLE);
                break;
            // Any state not listed above is shown exactly like Paying, with the ongoing icon and
            // the processing hint.
            default:
                drawable = getResources().getDrawable(R.drawable.icon_order_state_ongoing);
                drawable.setBounds(0, 0, drawable.getMinimumHeight(), drawable.getMinimumWidth());
                tvOrderStatus.setCompoundDrawables(drawable, null, null, null);
                tvOrderStatus.setText(getString(R.string.paying));
                tvOrderDesc.setText(getString(R.string.your_payment_is_processing_hint));
                tvOrderDesc.setOnClickListener(null);
                rlRefundProcess.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the total price, and an arrow hinting at the price breakdown. The arrow appears when
     * price details exist, except for an exchange order still in the Paying state;
     * clickPriceDetails applies the same rule, so the arrow and the tap always agree.
     */
    private void refreshOrderPrice() {
        tvOrderPrice.setText(getString(R.string.total_paid_1s,
                StringUtil.doubleWeiPriceUK(trainPalOrderDetailModel.getOrderPrice())));
        boolean b1 = "Paying".equalsIgnoreCase(trainPalOrderDetailModel.getOrderState());
        if (trainPalOrderDetailModel.getPriceDetails() != null &&
                (!trainPalOrderDetailModel.isExchangeOrder() || !b1)) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_svg_arrow_white);
            drawable.setBounds(0, 0, drawable.getMinimumHeight(), drawable.getMinimumWidth());
            tvOrderPrice.setCompoundDrawables(null, null, drawable, null);
        } else {
            tvOrderPrice.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Calls equalsIgnoreCase on the state itself, so a null state would throw here. For
     * non-ticketed orders it hides the block and returns early, leaving the children as they were.
     */
    private void refreshTicketingInstructions() {
        boolean b = trainPalOrderDetailModel.getOrderState().equalsIgnoreCase("Ticketed");
        llTicketingInstructions.setVisibility(b ? View.VISIBLE : View.GONE);
        if (!b) {
            return;
        }
        boolean isChangeOrder = trainPalOrderDetailModel.isExchangeOrder();
        tvNewTickets.setVisibility(isChangeOrder ? View.VISIBLE : View.GONE);
        //Ticketed
        int small = getResources().getDimensionPixelSize(R.dimen.common_6);
        int nature = getResources().getDimensionPixelSize(R.dimen.common_16);
        ((LinearLayout.LayoutParams) tvTicketOpinion.getLayoutParams()).setMargins(nature, isChangeOrder ? small : nature, nature, 0);
        // Only TOD, MTICKET and ETICKET are handled. Any other option leaves the ticket buttons as
        // the previous paint set them.
        switch (trainPalOrderDetailModel.getTicketingOption()) {
            case "TOD":
                //TOD
                tvDownloadMTicket.setVisibility(View.GONE);
                tvOutMTicket.setVisibility(View.GONE);
                tvReturnMTicket.setVisibility(View.GONE);
                tvOutETicket.setVisibility(View.GONE);
                tvReturnETicket.setVisibility(View.GONE);
                tvTicketCode.setVisibility(View.VISIBLE);
                tvTicketHelp.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder();
                List<String> list = trainPalOrderDetailModel.getTicketCode();
                // When no codes exist, a dashed placeholder fills the code area instead of leaving
                // it blank.
                if (CommonUtils.isEmptyOrNull(list)) {
                    builder.append("- - - - - -");
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        String code = list.get(i);
                        // The regex adds a space after every character for readability, so "AB12"
                        // becomes "A B 1 2 " with a trailing space. Several codes are joined with
                        // newlines and no newline follows the last one.
                        builder.append(code.replaceAll("(.)", "$1 "));
                        if (i != list.size() - 1) {
                            builder.append("\n");
                        }
                    }
                }
                tvTicketOpinion.setText(getString(R.string.booking_reference));
                tvTicketCode.setText(builder);
                tvTicketHelp.setText(getString(R.string.how_to_collect_tickets));
                break;
            case "MTICKET":
                tvOutETicket.setVisibility(View.GONE);
                tvReturnETicket.setVisibility(View.GONE);
                tvTicketCode.setVisibility(View.GONE);
                tvTicketHelp.setVisibility(View.VISIBLE);
                tvTicketOpinion.setText(getString(R.string.m_ticket));

                // Statuses 1 and 3 show only the download button, and status 2 shows the view
                // buttons and switches the help text. Any other status leaves these buttons as
                // they were.
                switch (trainPalOrderDetailModel.getMTicketBindStatus()) {
                    case 1:
                    case 3:
                        tvOutMTicket.setVisibility(View.GONE);
                        tvReturnMTicket.setVisibility(View.GONE);
                        tvDownloadMTicket.setVisibility(View.VISIBLE);
                        tvTicketHelp.setText(getString(R.string.how_to_use_m_ticket));
                        tvDownloadMTicket.setText(getString(R.string.download_m_ticket));
                        break;
                    case 2:
                        tvDownloadMTicket.setVisibility(View.GONE);
                        tvOutMTicket.setVisibility(View.VISIBLE);
                        // The return button is made visible here and then hidden again below for
                        // plain single journeys, so only the later choice counts.
                        tvReturnMTicket.setVisibility(View.VISIBLE);
                        tvTicketHelp.setText(getString(R.string.train_order_detail_remove_line));

                        // An outward journey marked open with no inward journey is treated like a
                        // return, so an open single gets separate outbound and return buttons.
                        boolean isReturn = trainPalOrderDetailModel.getInwardJourney() != null;
                        boolean isOpenSingle = !isReturn && trainPalOrderDetailModel.getOutwardJourney().isOpen();
                        if (isReturn || isOpenSingle) {
                            tvReturnMTicket.setVisibility(View.VISIBLE);
                            tvOutMTicket.setText(getString(R.string.view_outbound_m_ticket));
                            tvReturnMTicket.setText(getString(R.string.view_return_m_ticket));
                        } else {
                            tvReturnMTicket.setVisibility(View.GONE);
                            tvOutMTicket.setText(getString(R.string.view_m_ticket));
                        }
                        break;
                }
                break;
            // E-tickets show no code or help link; the outbound button is always shown and the
            // return button only for returns and open singles, just as in the M-ticket case.
            case "ETICKET":
                tvDownloadMTicket.setVisibility(View.GONE);
                tvOutMTicket.setVisibility(View.GONE);
                tvReturnMTicket.setVisibility(View.GONE);
                tvTicketCode.setVisibility(View.GONE);
                tvTicketHelp.setVisibility(View.GONE);
                tvOutETicket.setVisibility(View.VISIBLE);
                tvTicketOpinion.setText(R.string.e_ticket_hint);

                boolean isReturnETicket = trainPalOrderDetailModel.getInwardJourney() != null;
                boolean isOpenSingleETicket = !isReturnETicket && trainPalOrderDetailModel.getOutwardJourney().isOpen();
                if (isReturnETicket || isOpenSingleETicket) {
                    tvReturnETicket.setVisibility(View.VISIBLE);
                    tvOutETicket.setText(getString(R.string.view_outbound_e_ticket));
                    tvReturnETicket.setText(getString(R.string.view_return_e_ticket));
                } else {
                    tvReturnETicket.setVisibility(View.GONE);
                    tvOutETicket.setText(getString(R.string.view_e_ticket));
                }
                break;
        }
    }

    /**
     * Uses the same deduplicated railcard set as the booking summary and price dialog, so all
     * three agree on which cards apply.
     */
    private void refreshGroupSaveEnable() {
        Set<TrainPalOrderGarvoRiaModel> set = getEffectRailCards();

        boolean b = isContainGroupSave(set);
        tvGroupSaveHint.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    /**
     * Matches two group-discount names ignoring case. An empty set, or cards whose names match
     * neither, give false; a null name simply fails the match.
     */
    private boolean isContainGroupSave(Set<TrainPalOrderGarvoRiaModel> set) {
        if (set.isEmpty()) {
            return false;
        }

        for (TrainPalOrderGarvoRiaModel garvoRia : set) {
            String name = garvoRia.getName();
            if ("GroupSave".equalsIgnoreCase(name) || "Small Group Discount".equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Merges the railcards of both journeys and removes duplicates by card code, ignoring case.
     * TreeSet keeps the first of two equal codes, so the outward card wins, and iteration follows
     * code order. Example: outward [ABC] and inward [abc, XYZ] give two cards. Every card needs a
     * non-null code, or the comparator throws.
     */
    private Set<TrainPalOrderGarvoRiaModel> getEffectRailCards() {
        TrainPalOrderJourneyModel outwardJourney = trainPalOrderDetailModel.getOutwardJourney();
        TrainPalOrderJourneyModel inwardJourney = trainPalOrderDetailModel.getInwardJourney();
        List<TrainPalOrderGarvoRiaModel> list = new ArrayList<>();

        if (outwardJourney != null && outwardJourney.getRailCards() != null) {
            list.addAll(outwardJourney.getRailCards());
        }
        if (inwardJourney != null && inwardJourney.getRailCards() != null) {
            list.addAll(inwardJourney.getRailCards());
        }

        Set<TrainPalOrderGarvoRiaModel> set = new TreeSet<>(new Comparator<TrainPalOrderGarvoRiaModel>() {
            @Override
            public int compare(TrainPalOrderGarvoRiaModel o1, TrainPalOrderGarvoRiaModel o2) {
                return o1.getCardCode().compareToIgnoreCase(o2.getCardCode());
            }
        });
        set.addAll(list);

        return set;
    }

    /**
     * Fills the journey views. The outward journey is required, since its segment list is read at
     * once. The inward view gets mode 2 for a real return and mode 3 for an open return, and is
     * hidden for a plain single.
     */
    private void refreshJourneyInformation() {
        final TrainPalOrderJourneyModel outwardTrainPalOrderJourney = trainPalOrderDetailModel.getOutwardJourney();
        TrainPalOrderJourneyModel inwardTrainPalOrderJourney = trainPalOrderDetailModel.getInwardJourney();

        viewJourneyBaseInfo.setCommonOrderData(trainPalOrderDetailModel);

        //Outward or One-way Journey
        viewJourneyOutwardInfo.setCommonOrderData(1, trainPalOrderDetailModel);
        llOutSegmentList.setCommonOrderData(outwardTrainPalOrderJourney.getSegmentList());

        //InwardJourney
        boolean isReturn = inwardTrainPalOrderJourney != null;
        boolean isOpenReturn = !isReturn && outwardTrainPalOrderJourney.isOpen();
        if (isReturn) {
            viewJourneyInwardInfo.setVisibility(View.VISIBLE);
            viewJourneyInwardInfo.setCommonOrderData(2, trainPalOrderDetailModel);
            llReturnSegmentList.setVisibility(View.VISIBLE);
            llReturnSegmentList.setCommonOrderData(inwardTrainPalOrderJourney.getSegmentList());
        } else {
            if (isOpenReturn) {
                viewJourneyInwardInfo.setVisibility(View.VISIBLE);
                viewJourneyInwardInfo.setCommonOrderData(3, trainPalOrderDetailModel);
                llReturnSegmentList.setVisibility(View.VISIBLE);
                // An open return has no inward journey, so the return list is built from a
                // one-item list holding the outward journey.
                ArrayList<TrainPalOrderJourneyModel> listTrainPalOrderJourney = new ArrayList<>();
                listTrainPalOrderJourney.add(outwardTrainPalOrderJourney);
                llReturnSegmentList.setOpenReturnData(listTrainPalOrderJourney);
            } else {
                viewJourneyInwardInfo.setVisibility(View.GONE);
                llReturnSegmentList.setVisibility(View.GONE);
            }
        }

        //切换订单显示View Original Journey
        boolean isViewOriginalJourney = trainPalOrderDetailModel.isExchangeOrder()
                && "Ticketed".equalsIgnoreCase(trainPalOrderDetailModel.getOrderState());
        viewSplitLine.setVisibility(isViewOriginalJourney ? View.VISIBLE : View.GONE);
        tvViewOriginalJourney.setVisibility(isViewOriginalJourney ? View.VISIBLE : View.GONE);
    }

    /**
     * Passenger counts come from the outward journey only, since both legs carry the same
     * travellers. The railcard line shows the size of the deduplicated set and is hidden when the
     * set is empty.
     */
    private void refreshBookingSummary() {
        TrainPalOrderJourneyModel outwardTrainPalOrderJourney = trainPalOrderDetailModel.getOutwardJourney();
        String adult = PluralsUnitUtils.getCountUnit(2, outwardTrainPalOrderJourney.getAdultCount());
        String child = PluralsUnitUtils.getCountUnit(3, outwardTrainPalOrderJourney.getChildrenCount());
        tvPassengerInfo.setText(CommonUtils.getSymbolConcatString(", ", adult, child));

        Set<TrainPalOrderGarvoRiaModel> set = getEffectRailCards();

        if (set.isEmpty()) {
            tvGarvoriaInfo.setVisibility(View.GONE);
        } else {
            tvGarvoriaInfo.setVisibility(View.VISIBLE);
            tvGarvoriaInfo.setText(PluralsUnitUtils.getCountUnit(4, set.size()));
        }

        TrainPalOrderJourneyModel inwardTrainPalOrderJourney = trainPalOrderDetailModel.getInwardJourney();
        boolean isReturn = inwardTrainPalOrderJourney != null;
        boolean isOpenReturn = !isReturn && trainPalOrderDetailModel.getOutwardJourney().isOpen();
        // Open singles are labelled as return tickets, just as in the ticket buttons and the
        // journey views.
        if (isReturn || isOpenReturn) {
            tvTicketInfo.setText(getString(R.string.return_tickets_hint));
        } else {
            tvTicketInfo.setText(getString(R.string.single_tickets_hint));
        }

        //只显示第一项X Product
        List<TPOrderXProductModel> listXProduct = trainPalOrderDetailModel.getXProducts();
        if (!CommonUtils.isEmptyOrNull(listXProduct)) {
            layoutXProduct.setVisibility(View.VISIBLE);
            TPOrderXProductModel model = listXProduct.get(0);
                // The product name may hold HTML markup; a null name becomes an empty string
                // before parsing, so no null is passed to Html.fromHtml.
                tvXProductTitle.setText(Html.fromHtml(CommonUtils.getNotNullString(model.getOrderProductName())));
        } else {
            layoutXProduct.setVisibility(View.GONE);
        }
    }

    /**
     * Falls back to a generic passenger label when the contact name is null or empty; the email is
     * shown as the server sent it.
     */
    private void refreshPassengerInfo() {
        String contactName = trainPalOrderDetailModel.getContactName();
        if (CommonUtils.isEmptyOrNull(contactName)) {
            tvPassengerName.setText(R.string.trainpal_passenger);
        } else {
            tvPassengerName.setText(contactName);
        }

        tvPassengerEmail.setText(trainPalOrderDetailModel.getEmail());
    }

    private void refreshManageMyBooking() {
        boolean isTicketed = "Ticketed".equalsIgnoreCase(trainPalOrderDetailModel.getOrderState());
        //仅已出票时显示Manage Your Booking
        llManageMyBooking.setVisibility(isTicketed ? View.VISIBLE : View.GONE);
        // The change and refund buttons follow their server flags even when the surrounding block
        // is hidden, so showing the block again needs no further update.
        tvChangeTickets.setVisibility(trainPalOrderDetailModel.isExchangeableFlag() ? View.VISIBLE : View.GONE);
        tvRequestRefund.setVisibility(trainPalOrderDetailModel.isRefundableFlag() ? View.VISIBLE : View.GONE);
    }

    /**
     * Requests the ad for the page with an empty request model. On success the image is loaded
     * through Glide, and the view is made visible only once the drawable is ready. A null response
     * or a failure hides the view, and both paths return first if the activity has been killed.
     */
    private void refreshThirdPartAdsInfo() {
        TrainPalThirdPartAdsInfoRequestModel model = new TrainPalThirdPartAdsInfoRequestModel();
        TrainService.getInstance().requestThirdPartAdsInfo(this,
                "uk/api/v1/order/getThirdPartAdsInfo", model,
                new PalCallBack<TrainPalThirdPartAdsInfoResponseModel>() {
                    @Override
                    public void onSuccess(String method, TrainPalThirdPartAdsInfoResponseModel response) {
                        if (CommonUtils.isActivityKilled(TrainOrderDetailsActivity.this)) {
                            return;
                        }

                        if (response == null || response.getData() == null) {
                            ivAdvertising.setVisibility(View.GONE);
                            return;
                        }

                        final TrainPalThirdPartAdsInfoResponseDataModel data = response.getData();
                        // The jump URL is captured at load time, so a tap opens the link that
                        // matches the loaded image even if a later call to setData starts another
                        // load.
                        final String jumpUrl = data.getJumpUrl();
                        Glide.with(mContext).load(data.getImgUrl())
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
                                        ivAdvertising.setVisibility(View.VISIBLE);
                                        ivAdvertising.setImageDrawable(resource);

                                        ivAdvertising.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                ServiceInfoUtil.pushActionControl("TrainOrderDetailsActivity", "click third part ads image");
                                                ActivityPalHelper.showJsCommonActivity(mContext, jumpUrl);
                                            }
                                        });
                                    }
                                });
                    }

                    @Override
                    public void onFail(int error, String msg) {
                        if (CommonUtils.isActivityKilled(TrainOrderDetailsActivity.this)) {
                            return;
                        }

                        ivAdvertising.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Refetches by the intent's order id rather than the current field, so the id stays fixed even
     * across repaints. On success the reply is saved before it is painted, so the next cold open
     * starts from this version.
     */
    private void requestOrderDetailsData() {
        TrainPalOrderDetailRequestModel model = new TrainPalOrderDetailRequestModel();
        TrainPalOrderDetailRequestDataModel data = new TrainPalOrderDetailRequestDataModel();
        data.setOrderID(trainLocalOrderDetailsModel.getTrainPalOrderDetailModel().getID());
        model.setData(data);
        TrainService.getInstance().requestOrderDetails(this, "uk/api/v1/order/detail", model,
                new PalCallBack<TrainPalOrderDetailResponseModel>() {
                    @Override
                    public void onSuccess(String method, TrainPalOrderDetailResponseModel response) {
                        if (isFinishing()) {
                            return;
                        }

                        // An empty reply is dropped without any feedback, and the cached paint
                        // stays on screen.
                        if (response == null || response.getData() == null) {
                            return;
                        }

                        TrainPalOrderDetailModel trainPalOrderDetailModel = response.getData();
                        // Insert-or-replace keys on the entity's primary key, so the saved row for
                        // this order is overwritten rather than duplicated.
                        trainPalOrderDetailModelDao.insertOrReplace(trainPalOrderDetailModel);

                        // Switches the status view to content before repainting, which clears any
                        // error screen left by an earlier failed fetch.
                        onPageLoadSuccess();
                        setData(trainPalOrderDetailModel);
                    }

                    @Override
                    public void onFail(int error, String msg) {
                        if (isFinishing()) {
                            return;
                        }

                        // Error code -99 is dropped without changing the page.
                        if (-99 == error) {
                            return;
                        }

                        // onPageLoadError takes any other failure, with the server message.
                        onPageLoadError(msg);
                    }
                });
    }


    /**
     * Handles taps routed through this activity as a click listener; only the order description
     * reacts, and refreshOrderState attaches it only in the Refunding state.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_order_desc) {
            //Refund Process See the return address
            ServiceInfoUtil.pushActionControl("TrainOrderDetailsActivity", "see return address", "tv_order_desc");
            ActivityPalHelper.showFAQActivity(this);
        }
    }

    /**
     * Click bindings for the page's buttons. Each case logs an action where needed and hands off
     * to a dedicated method.
     */
    @OnClick({R.id.tv_ticket_details, R.id.tv_order_price, R.id.tv_delay_repay, R.id.tv_ticket_help, R.id.tv_view_refund,
            R.id.tv_view_original_journey, R.id.tv_expense_receipt, R.id.tv_change_tickets, R.id.tv_request_refund, R.id.tv_download_m_ticket,
            R.id.tv_out_e_ticket, R.id.tv_out_m_ticket, R.id.tv_return_e_ticket, R.id.tv_return_m_ticket, R.id.iv_x_product_instruction,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ticket_details:
                ServiceInfoUtil.pushActionControl("TrainOrderDetailsActivity", "tv_ticket_details", "TOD");
                clickTicketDetails();
                break;
            case R.id.tv_order_price:
                clickPriceDetails();
                break;
            case R.id.tv_delay_repay:
                onClickDelayRepay();
                break;
            case R.id.tv_ticket_help:
                clickTicketHelp();
                break;
            case R.id.tv_view_refund:
                alertRefundProcessDialog();
                break;
            case R.id.tv_view_original_journey:
                onViewOriginalJourney();
                break;
            case R.id.tv_expense_receipt:
                onClickExpenseReceipt();
                break;
            case R.id.tv_change_tickets:
                onClickChangeTickets();
                break;
            case R.id.tv_request_refund:
                onClickRefund();
                break;
            case R.id.tv_download_m_ticket:
                onClickDownloadMTicket();
                break;
            case R.id.tv_out_e_ticket:
                ServiceInfoUtil.pushActionControl("TrainOrderDetailsActivity", "gotoPKPassPage", "tv_out_e_ticket");
                // E-ticket journey types are strings, "0" for outbound and "1" for return, matched
                // against each e-ticket's journey type in gotoPKPassPage.
                gotoPKPassPage("0");
                break;
            case R.id.tv_out_m_ticket:
                ServiceInfoUtil.pushActionControl("TrainOrderDetailsActivity", "gotoMTicketPage", "tv_out_m_ticket");
                // M-ticket pages take "OUT" or "IN"; gotoMTicketPage maps these onto a journey id
                // and a fare type.
                gotoMTicketPage("OUT");
                break;
            case R.id.tv_return_e_ticket:
                ServiceInfoUtil.pushActionControl("TrainOrderDetailsActivity", "gotoPKPassPage", "tv_return_e_ticket");
                gotoPKPassPage("1");
                break;
            case R.id.tv_return_m_ticket:
                ServiceInfoUtil.pushActionControl("TrainOrderDetailsActivity", "gotoMTicketPage", "tv_return_m_ticket");
                gotoMTicketPage("IN");
                break;
            case R.id.iv_x_product_instruction:
                ServiceInfoUtil.pushActionControl("TrainOrderDetailsActivity", "iv_x_product_instruction");
                // Opens the first X product's page, matching the summary that shows only the first
                // product. The icon sits inside layoutXProduct, which is visible only when the
                // list is non-empty.
                List<TPOrderXProductModel> listXProduct = trainPalOrderDetailModel.getXProducts();
                TPOrderXProductModel model = listXProduct.get(0);
                ActivityPalHelper.showFloatJsCommonActivity(this, model.getProductUrl());
                break;
        }
    }

    /**
     * Logs the tap, sends the click trace, then opens the delay-repay web page in the in-app web
     * view.
     */
    private void onClickDelayRepay() {
        ServiceInfoUtil.pushActionControl("TrainOrderDetailsActivity", "tv_delay_repay");
        UKTraceHelper.sendOrderDetailClickTrace(PageID, UKTraceInfo.UK_TRACE_ORDER_DETAIL_DELAY_REPAY_CLICK);
        ActivityPalHelper.showJsCommonActivity(mContext, WebUrlHelper.getDelayRepayUrl());
    }

    //查看原行程
    private void onViewOriginalJourney() {
        ServiceInfoUtil.pushActionControl(TAG, "tv_view_original_journey");
        UKTraceHelper.sendOrderDetailClickTrace(PageID, UKTraceInfo.UK_TRACE_ORDER_DETAIL_ORIGINAL_JOURNEY_CLICK);

        TPLocalOriginalJourneyParamModel paramModel = new TPLocalOriginalJourneyParamModel();
        paramModel.setOrderID(trainPalOrderDetailModel.getID());
        paramModel.setCtripOrderID(trainPalOrderDetailModel.getCtripOrderID());
        paramModel.setOrderType(trainPalOrderDetailModel.getOrderType());
        paramModel.setBusinessType(trainPalOrderDetailModel.getBusinessType());
        RouterHelper.gotoOriginalJourney(paramModel);
    }

    /**
     * Shows the price breakdown dialog with a railcard line. The early return repeats the rule in
     * refreshOrderPrice, so a tap on a price with no arrow does nothing.
     */
    private void clickPriceDetails() {
        ServiceInfoUtil.pushActionControl(TAG, "tv_order_price");
        sendClickPriceDetailsTrace();

        PriceDetailModel priceDetails = trainPalOrderDetailModel.getPriceDetails();
        boolean b1 = "Paying".equalsIgnoreCase(trainPalOrderDetailModel.getOrderState());
        if (priceDetails == null || (trainPalOrderDetailModel.isExchangeOrder() && b1)) {
            return;
        }
        Set<TrainPalOrderGarvoRiaModel> set = getEffectRailCards();
        // Railcard line: an empty set gives an empty string, a group discount gives the group
        // text, two or more cards give the plural text, and one card gives its name in the format.
        // Example: cards [Two Together] gives the one-card text with that name.
        String garvoriaInfo = set.isEmpty() ? "" :
                isContainGroupSave(set) ? getString(R.string.group_save_discount_applied) :
                        set.size() > 1 ? getString(R.string.Valid_railcards_applied) :
                                getString(R.string.garvoria_applied_1s,
                                        set.iterator().next().getName());
        new CustomerDialog(mContext).
                alertPriceDetailsDialog(priceDetails, trainPalOrderDetailModel.getOrderPrice(), garvoriaInfo);
    }

    /**
     * Reports whether the order is a changed or an original booking, together with its total and
     * the full price details, for the price trace.
     */
    private void sendClickPriceDetailsTrace() {
        OrderDetailPriceTraceModel model = new OrderDetailPriceTraceModel();
        model.setType(trainPalOrderDetailModel.isExchangeOrder() ? "Changed" : "Original");
        model.setTotal(trainPalOrderDetailModel.getOrderPrice());
        model.setPriceDetail(trainPalOrderDetailModel.getPriceDetails());
        UKTraceHelper.sendOrderDetailPriceTrace(PageID, model);
    }

    /**
     * A change request takes one of two routes. If rebook records exist, the order was already
     * changed, and the web status page for the first record opens. Otherwise a change-apply
     * request is sent with a loading dialog, and a missing business type falls back to the GB
     * train type.
     */
    private void onClickChangeTickets() {
        ServiceInfoUtil.pushActionControl(TAG, "tv_change_tickets");
        List<RebookRecordModel> list = trainPalOrderDetailModel.getRebookRecord();
        if (!CommonUtils.isEmptyOrNull(list)) {
            //换票已经改签过
            UKTraceHelper.sendOrderDetailChangeResponseTrace(PageID, "H5Changed");
            String h5Url = WebUrlHelper.getChangeBookingStatusUrl(list.get(0).getRebookCtripOrderID(), trainPalOrderDetailModel.getCtripOrderID());
            ActivityPalHelper.showJsCommonActivity(mContext, h5Url);
        } else {
            StartLoading(getString(R.string.loading_hint));
            TPChangeApplyRequestDataModel dataModel = new TPChangeApplyRequestDataModel();
            dataModel.setOrderID(trainPalOrderDetailModel.getID());
            dataModel.setOrderType(trainPalOrderDetailModel.getOrderType());
            String businessType = trainPalOrderDetailModel.getBusinessType();
            dataModel.setBusinessType(CommonUtils.isEmptyOrNull(businessType) ? TPBusinessType.GB_TRAIN.getBusinessType() : businessType);
            TPChangeApplyRequestModel requestModel = new TPChangeApplyRequestModel();
            requestModel.setData(dataModel);
            TrainService.getInstance().requestChangeApply(mContext, requestModel, new PalCallBack<TPChangeApplyResponseModel>() {
                @Override
                public void onSuccess(String method, TPChangeApplyResponseModel response) {
                    if (CommonUtils.isActivityKilled(TrainOrderDetailsActivity.this)) {
                        return;
                    }

                    StopLoading();
                    if (response == null || response.getData() == null) {
                        showEnsureDialog(getString(R.string.error_common));
                        return;
                    }

                    // A successful reply still needs the exchangeable flag; without it the
                    // non-exchangeable dialog is shown instead of the change flow.
                    if (response.getData().isExchangeableFlag()) {
                        selfServiceChangeTicket();
                    } else {
                        UKTraceHelper.sendOrderDetailChangeResponseTrace(PageID, "FailedBefore");
                        showEnsureDialog(getString(R.string.booking_is_non_exchangeable));
                    }
                }

                @Override
                public void onFail(String method, TPChangeApplyResponseModel response, String msg) {
                    if (CommonUtils.isActivityKilled(TrainOrderDetailsActivity.this)) {
                        return;
                    }

                    StopLoading();
                    if (response == null || response.getResponseStatus() == null) {
                        UKTraceHelper.sendOrderDetailChangeResponseTrace(PageID, "FailedBefore");
                        showEnsureDialog(msg);
                        return;
                    }

                    onChangeApplyResponse(response.getData(), response.getResponseStatus());
                }

                @Override
                public void onFail(int error, String msg) {
                    if (CommonUtils.isActivityKilled(TrainOrderDetailsActivity.this)) {
                        return;
                    }

                    // Error code -999 is dropped before any UI change.
                    if (error == -999) {
                        return;
                    }

                    StopLoading();
                    showEnsureDialog(msg);
                }
            });
        }
    }

    /**
     * Routes a failed change-apply reply by its return code. A per-order preference stored as
     * "Change" plus the order id, for example "Change42", sends the user straight to the web
     * change page, except for code 1308, which always gets its refund choice dialog.
     */
    private void onChangeApplyResponse(TPChangeApplyResponseDataModel data, TrainPalResponseStatusModel status) {
        //改签申请响应
        String retCode = status.getRetCode();

        ServiceInfoUtil.pushActionControl(TAG, "onChangeApplyResponse", retCode);
        boolean isChangeH5 = PreferencesUtils.getBoolean(mContext, "Change" + trainPalOrderDetailModel.getID());
        boolean isAdvanceRefund = "1308".equalsIgnoreCase(retCode);
        if (isChangeH5 && !isAdvanceRefund) {
            UKTraceHelper.sendOrderDetailChangeResponseTrace(PageID, "H5Direct");
            ActivityPalHelper.showChangeTicketJsCommonActivity(mContext, trainPalOrderDetailModel);
            return;
        }

        // Each code sends its own trace label before acting. Codes 1304 and 1305 and any unknown
        // code show the server's message; the other listed codes open a dedicated dialog or the
        // web change page.
        switch (retCode) {
            case "1301":
                //1301 错误 Contact us
                UKTraceHelper.sendOrderDetailChangeResponseTrace(PageID, "ContactUS");
                alertContactUsDialog();
                break;

            case "1302":
                //1302 Buy a new ticket
                UKTraceHelper.sendOrderDetailChangeResponseTrace(PageID, "TicketPriceLessThan10");
                alertBuyNewTicketDialog();
                break;

            case "1303":
                //1303 TOD
                alertTODConfirmDialog();
                break;

            case "1304":
                //1304 关联订单已使用Mticket下载 show error info
                UKTraceHelper.sendOrderDetailChangeResponseTrace(PageID, "MTicketActivated");
                showEnsureDialog(status.getRetMessage());
                break;

            case "1305":
                //1305 出发时间小于15分钟 show error info
                UKTraceHelper.sendOrderDetailChangeResponseTrace(PageID, "LessThan15minsFromDeparture");
                showEnsureDialog(status.getRetMessage());
                break;

            case "1306":
                //1306 refund ticket
                UKTraceHelper.sendOrderDetailChangeResponseTrace(PageID, "CheckResultUnchangable");
                alertRefundConfirmDialog();
                break;

            case "1308":
                //1308 Request a refund
                UKTraceHelper.sendOrderDetailChangeResponseTrace(PageID, "CoronavirusRefund");
                alertAdvanceRefundDialog(status.getRetMessage());
                break;

            case "1309":
                //1309 H5 change
                UKTraceHelper.sendOrderDetailChangeResponseTrace(PageID, "H5Direct");
                ActivityPalHelper.showChangeTicketJsCommonActivity(mContext, trainPalOrderDetailModel);
                break;

            default:
                //其他错误 Show error info
                UKTraceHelper.sendOrderDetailChangeResponseTrace(PageID, "FailedBefore");
                showEnsureDialog(status.getRetMessage());
                break;
        }
    }

    /**
     * Asks the server to email an expense receipt. The order type is fixed at 1 and the business
     * type falls back to the GB train type when empty. The confirmation names the email taken from
     * the intent copy of the order.
     */
    private void onClickExpenseReceipt() {
        ServiceInfoUtil.pushActionControl(TAG, "onClickExpenseReceipt", "tv_expense_receipt");
        UKTraceHelper.sendOrderDetailClickTrace(PageID, UKTraceInfo.UK_TRACE_ORDER_DETAIL_EXPENSE_RECEIPT_CLICK);
        StartLoading(getString(R.string.loading_hint));
        TPSendExpenseReceiptRequestModel requestModel = new TPSendExpenseReceiptRequestModel();
        TPSendExpenseReceiptRequestDataModel dataModel = new TPSendExpenseReceiptRequestDataModel();

        String businessType = trainPalOrderDetailModel.getBusinessType();
        dataModel.setOrderType(1);
        dataModel.setOrderID(trainPalOrderDetailModel.getID());
        dataModel.setBusinessType(CommonUtils.isEmptyOrNull(businessType) ? TPBusinessType.GB_TRAIN.getBusinessType() : businessType);
        requestModel.setData(dataModel);

        String email = trainLocalOrderDetailsModel.getTrainPalOrderDetailModel().getEmail();

        TrainService.getInstance().requestSendExpenseReceipt(mContext, requestModel, new PalCallBack<TrainPalBaseResponseModel>() {
            @Override
            public void onSuccess(String method, TrainPalBaseResponseModel response) {
                if (CommonUtils.isActivityKilled(TrainOrderDetailsActivity.this)) {
                    return;
                }

                StopLoading();
                showEnsureDialog(getString(R.string.send_expense_receip_hint_1s, email));
            }

            @Override
            public void onFail(int error, String msg) {
                if (CommonUtils.isActivityKilled(TrainOrderDetailsActivity.this)) {
                    return;
                }

                StopLoading();
                showEnsureDialog(msg);
            }
        });
    }

    // Refund ticket
    private void alertRefundConfirmDialog() {
        TPDialogConfig config = new TPDialogConfig();
        config.setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setMessage(getString(R.string.please_cancel_it_first_hint))
                .setTextPositive(getString(R.string.cancel_the_ticket).toUpperCase())
                .setTextNegative(getString(R.string.not_now_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl("TrainOrderDetailsActivity", "alertRefundConfirmDialog", "Cancel the ticket");
                        onClickRefund();
                    }
                })
                .setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl("TrainOrderDetailsActivity", "alertRefundConfirmDialog", "Cancel");
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }

    // 1308 Request a refund hint
    private void alertAdvanceRefundDialog(String msg) {
        TPDialogConfig config = new TPDialogConfig();
        config.setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setMessage(msg)
                .setTextPositive(getString(R.string.request_a_refund).toUpperCase())
                .setTextNegative(getString(R.string.continue_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl(TAG, "alertAdvanceRefundDialog", "Request a refund");
                        onClickRefund();
                    }
                })
                .setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl(TAG, "alertAdvanceRefundDialog", "Continue");
                        ActivityPalHelper.showChangeTicketJsCommonActivity(mContext, trainPalOrderDetailModel);
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }

    // Contact us
    private void alertContactUsDialog() {
        TPDialogConfig config = new TPDialogConfig();
        config.setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setMessage(getString(R.string.proceed_your_change_request_hiny))
                .setTextPositive(getString(R.string.contact_us_hint).toUpperCase())
                .setTextNegative(getString(R.string.not_now_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl(TAG, "alertContactUsDialog", "Contact us");
                        TPLocalContactUsModel model = new TPLocalContactUsModel();
                        model.setOrderID(trainPalOrderDetailModel.getID());
                        model.setCtripOrderID(trainPalOrderDetailModel.getCtripOrderID());
                        model.setOrderType(trainPalOrderDetailModel.getOrderType());
                        model.setEmail(trainPalOrderDetailModel.getEmail());
                        model.setName(trainPalOrderDetailModel.getContactName());
                        RouterHelper.gotoContactUs(model);
                    }
                }).setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
            @Override
            public void onClick() {
                ServiceInfoUtil.pushActionControl(TAG, "alertContactUsDialog", "Cancel");
            }
        });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }

    // Buy a new ticket
    private void alertBuyNewTicketDialog() {
        TPDialogConfig config = new TPDialogConfig();
        config.setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setMessage(getString(R.string.recommend_buy_a_new_ticket_hint))
                .setTextPositive(getString(R.string.buy_a_new_ticket).toUpperCase())
                .setTextNegative(getString(R.string.cancel_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl(TAG, "alertBuyNewTicketDialog", "Buy a new ticket");
                        ActivityPalHelper.showMainActivity(TrainOrderDetailsActivity.this);
                    }
                })
                .setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl(TAG, "alertBuyNewTicketDialog", "Cancel");
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }

    //1303 是否已取票 Yes No
    private void alertTODConfirmDialog() {
        TPDialogConfig config = new TPDialogConfig();
        config.setType("TYPE_TEXT_BOTTOM_HORIZONTAL")
                .setMessage(getString(R.string.have_you_collected_the_tickets))
                .setTextPositive(getString(R.string.yes_full_caps))
                .setTextNegative(getString(R.string.no_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl(TAG, "alertTODConfirmDialog", "Yes");
                        UKTraceHelper.sendOrderDetailChangeResponseTrace(PageID, "PaperTicket");
                        ActivityPalHelper.showChangeTicketJsCommonActivity(mContext, trainPalOrderDetailModel);
                    }
                })
                .setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl(TAG, "alertTODConfirmDialog", "No");
                        selfServiceChangeTicket();
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }

    //自助改签
    private void selfServiceChangeTicket() {
        ServiceInfoUtil.pushActionControl(TAG, "selfServiceChangeTicket");
        UKTraceHelper.sendOrderDetailChangeResponseTrace(PageID, "proceed");
        TPLocalChangeSelectTimeModel model = new TPLocalChangeSelectTimeModel();
        model.setOrderDetailModel(trainPalOrderDetailModel);
        model.setSplitTicket(false);
        RouterHelper.goToChangeSelectTime(model);
    }

    /**
     * Sends the refund application with a loading dialog. Result 120 shows the server's error
     * message. Result 200 opens the refund page with the reply, the ticketing option and the first
     * ticket code, or an empty string when there are none. Any other result only closes the
     * loading dialog.
     */
    private void onClickRefund() {
        ServiceInfoUtil.pushActionControl("TrainOrderDetailActivity", "tv_request_refund");
        UKTraceHelper.sendOrderDetailClickTrace(PageID, UKTraceInfo.UK_TRACE_ORDER_DETAIL_REFUND_CLICK);
        StartLoading(getString(R.string.loading_hint));
        TrainPalRefundRequestModel model = new TrainPalRefundRequestModel();
        TrainPalRefundRequestDataModel data = new TrainPalRefundRequestDataModel();
        data.setOrderID(trainPalOrderDetailModel.getID());
        model.setData(data);

        TrainService.getInstance().requestRefundApply(this, "uk/api/v1/refound/apply", model,
                new PalCallBack<TrainPalRefundResponseModel>() {
                    @Override
                    public void onSuccess(String method, TrainPalRefundResponseModel response) {
                        if (isFinishing())
                            return;
                        StopLoading();
                        if (response == null || response.getData() == null) {
                            showEnsureDialog(getString(R.string.error_common));
                            return;
                        }
                        TrainPalRefundResponseDataModel refundResponseDataModel = response.getData();
                        int resultCode = refundResponseDataModel.getResultCode();
                        switch (resultCode) {
                            case 120:
                                showEnsureDialog(refundResponseDataModel.getErrorMessage());
                                break;

                            case 200:
                                String ticketId = "";
                                if (!CommonUtils.isEmptyOrNull(trainPalOrderDetailModel.getTicketCode())) {
                                    ticketId = trainPalOrderDetailModel.getTicketCode().get(0);
                                }
                                TrainLocalRefundModel model = new TrainLocalRefundModel();
                                model.setTrainPalRefundResponseDataModel(response.getData());
                                model.setTicketingOption(trainPalOrderDetailModel.getTicketingOption());
                                model.setTicketCode(ticketId);
                                RouterHelper.gotoUKRefund(model);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onFail(int error, String msg) {
                        if (isFinishing())
                            return;
                        StopLoading();
                        showEnsureDialog(msg);
                    }
                });
    }

    /**
     * Opens live tracking for one leg: 1 is outward and any other value is inward. Enter type 6 is
     * sent with the data type. Example: a journey from Leeds to York gives the train text of the
     * to_joiner format with those two names.
     */
    private void gotoLiveTrackerPage(int dataType) {
        ServiceInfoUtil.pushActionControl(TAG, "gotoLiveTrackerPage");

        TrainPalOrderJourneyModel journeyModel;
        if (dataType == 1) {
            journeyModel = trainPalOrderDetailModel.getOutwardJourney();
        } else {
            journeyModel = trainPalOrderDetailModel.getInwardJourney();
        }

        TPLocalLiveTrackerParamModel paramModel = new TPLocalLiveTrackerParamModel();
        paramModel.setEnterType(6);
        paramModel.setDataType(dataType);
        String trainText = getString(R.string.to_joiner_1s_2s, journeyModel.getOrigin(), journeyModel.getDestination());
        paramModel.setTrainText(trainText);
        // Duration and change info are joined with a comma separator for the tracker's second
        // line.
        String duration = CommonUtils.getSymbolConcatString(", ", journeyModel.getDuration(), journeyModel.getChangeInfo());
        paramModel.setDurationText(duration);
        paramModel.setOrderID(trainPalOrderDetailModel.getID());
        paramModel.setOrderType(trainPalOrderDetailModel.getOrderType());

        RouterHelper.gotoLiveTracker(paramModel);
    }

    /**
     * Status 3 tells the user why the download is blocked, and status 1 asks before binding the
     * ticket to this device. Other statuses do nothing here.
     */
    private void onClickDownloadMTicket() {
        int status = trainPalOrderDetailModel.getMTicketBindStatus();
        switch (status) {
            case 3:
                //This order has been downloaded on other device
                showEnsureDialog(getString(R.string.unable_to_download_mtickets_hint));
                break;
            case 1:
                //for other case : BOUND: downloadBtn not show
                alertBindMTicketDialog();
                break;
        }
    }

    /**
     * Warns that the M-ticket works on one device only; only the positive button sends the bind
     * request.
     */
    private void alertBindMTicketDialog() {
        TPDialogConfig config = new TPDialogConfig();
        config.setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setTitle(getString(R.string.travelling_with_this_device_hint))
                .setMessage(getString(R.string.only_available_on_one_device_hint))
                .setTextPositive(getString(R.string.yes_download_full_caps))
                .setTextNegative(getString(R.string.cancel_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl("TrainOrderDetailsActivity", "showDownloadDialog", "YES, DOWNLOAD");
                        requestBindMTicket();
                    }
                })
                .setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl("TrainOrderDetailsActivity", "showDownloadDialog", "CANCEL");
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }

    /**
     * Binds the M-ticket to this device. On success it confirms and then refetches the order, so
     * the new bind status swaps the download button for the view buttons. A failure shows a toast
     * instead of a dialog.
     */
    private void requestBindMTicket() {
        StartLoading(getResources().getString(R.string.loading_hint));
        TrainBindmTicketRequestDataModel dataModel = new TrainBindmTicketRequestDataModel();
        dataModel.setOrderID(trainPalOrderDetailModel.getID());
        TrainBindmTicketRequestModel requestModel = new TrainBindmTicketRequestModel();
        requestModel.setData(dataModel);
        TrainService.getInstance().requestBindmTicket(mContext, "uk/api/v1/order/MTicketBind", requestModel, new PalCallBack<TrainBindmTicketResponseModel>() {
            @Override
            public void onSuccess(String method, TrainBindmTicketResponseModel response) {
                if (isFinishing())
                    return;
                StopLoading();
                showEnsureDialog(getString(R.string.download_successfully));
                requestOrderDetailsData();
            }

            @Override
            public void onFail(int error, String msg) {
                if (isFinishing())
                    return;
                StopLoading();
                MaterialToast.showToast(msg);
            }
        });
    }

    /**
     * The first e-ticket decides the route. If it has a pkpass URL, every e-ticket goes to the
     * pkpass page with the chosen journey type. Otherwise the PDF URLs of tickets whose journey
     * type matches are collected: none shows an error, one opens directly, and several open a
     * list. Example: tickets (0, a), (1, b), (0, c) with "0" give a list of two.
     */
    private void gotoPKPassPage(String journeyType) {
        List<TPUKETicketModel> listETicket = trainPalOrderDetailModel.getETickets();
        if (CommonUtils.isEmptyOrNull(listETicket)) {
            showEnsureDialog(getString(R.string.error_common));
            return;
        }
        String pkPassUrl = listETicket.get(0).getPkPassUrl();
        if (CommonUtils.isEmptyOrNull(pkPassUrl)) {
            List<String> listPDF = new ArrayList<>();
            for (int i = 0; i < listETicket.size(); i++) {
                TPUKETicketModel model = listETicket.get(i);
                if (!journeyType.equals(model.getJourneyType())) {
                    continue;
                }
                listPDF.add(model.getPDFUrl());
            }
            if (CommonUtils.isEmptyOrNull(listPDF)) {
                showEnsureDialog(getString(R.string.error_common));
            } else if (listPDF.size() > 1) {
                TPEULocalPDFListModel tpeuLocalPDFListModel = new TPEULocalPDFListModel();
                tpeuLocalPDFListModel.setPdfList(listPDF);
                TPEURouterHelper.GOTO_EU_PDF_LIST(tpeuLocalPDFListModel);
            } else {
                PDFHelper.openPDF(mContext, listPDF.get(0));
            }
        } else {
            TPLocalPkPassModel pkPassModel = new TPLocalPkPassModel();
            pkPassModel.setID(trainPalOrderDetailModel.getID());
            pkPassModel.setJourneyType(journeyType);
            pkPassModel.seteTickets(trainPalOrderDetailModel.getETickets());
            RouterHelper.goTo_pkpass(this, pkPassModel);
        }
    }

    /**
     * Maps the tapped button onto a journey id and fare type. OUT always uses the outward id,
     * typed OUT for a return with fare source R or for an open single, and SGL otherwise. IN uses
     * the outward id with RTN for an open single, and the inward id with RTN for fare source R or
     * SGL for other fares. A plain single leaves both strings empty.
     */
    private void gotoMTicketPage(String type) {
        //按行程类型决定跳转第一个行程的M-ticket还是第二个行程的M-ticket
        TrainPalOrderJourneyModel outJourney = trainPalOrderDetailModel.getOutwardJourney();
        TrainPalOrderJourneyModel inJourney = trainPalOrderDetailModel.getInwardJourney();

        TrainLocalMobileTicketModel localModel = new TrainLocalMobileTicketModel();
        String journeyID = "";
        String journeyType = "";
        boolean isReturn = trainPalOrderDetailModel.getInwardJourney() != null;
        boolean isOpenSingle = !isReturn && trainPalOrderDetailModel.getOutwardJourney().isOpen();
        // Fare source R is matched ignoring case, so "r" also counts as a return fare.
        boolean isReturnR = isReturn && "R".equalsIgnoreCase(outJourney.getFareSrc());
        boolean isReturnNotR = isReturn && !"R".equalsIgnoreCase(outJourney.getFareSrc());
        switch (type) {
            case "OUT":
                journeyID = outJourney.getID();
                if (isReturnR || isOpenSingle) {
                    journeyType = "OUT";
                } else {
                    journeyType = "SGL";
                }
                break;
            case "IN":
                if (isOpenSingle) {
                    journeyID = outJourney.getID();
                    journeyType = "RTN";
                } else if (isReturnR) {
                    journeyID = inJourney.getID();
                    journeyType = "RTN";
                } else if (isReturnNotR) {
                    journeyID = inJourney.getID();
                    journeyType = "SGL";
                }
                break;
        }

        localModel.setJourneyID(journeyID);
        localModel.setOrderID(trainPalOrderDetailModel.getID());
        localModel.setJourneyType(journeyType);
        localModel.setOutOrIn(type);
        localModel.setOpen(trainPalOrderDetailModel.getOutwardJourney().isOpen());
        RouterHelper.gotoMobileTicket(localModel);
    }

    /**
     * Fetches the refund breakdown by order id and type with a loading dialog, then shows it in a
     * dialog. An empty reply shows the generic error.
     */
    private void alertRefundProcessDialog() {
        ServiceInfoUtil.pushActionControl("TrainOrderDetailsActivity", "click view refunding", "alertRefundProcessDialog");
        StartLoading(getString(R.string.loading_hint));
        TrainPalRefundDetailsRequestModel model = new TrainPalRefundDetailsRequestModel();
        TrainPalRefundDetailsRequestDataModel data = new TrainPalRefundDetailsRequestDataModel();
        data.setOrderID(trainPalOrderDetailModel.getID());
        data.setOrderType(trainPalOrderDetailModel.getOrderType());
        model.setData(data);

        TrainService.getInstance().requestRefundDetails(this, "uk/api/v1/refound/details", model,
                new PalCallBack<TrainPalRefundDetailsResponseModel>() {
                    @Override
                    public void onSuccess(String method, TrainPalRefundDetailsResponseModel response) {
                        if (isFinishing())
                            return;
                        StopLoading();
                        if (response == null || response.getData() == null) {
                            showEnsureDialog(getString(R.string.error_common));
                            return;
                        }
                        TrainPalRefundDetailsResponseDataModel refundResponseDataModel = response.getData();
                        new CustomerDialog(mContext).alertRefundDetailsDialog(refundResponseDataModel);
                    }

                    @Override
                    public void onFail(int error, String msg) {
                        if (isFinishing())
                            return;
                        StopLoading();
                        showEnsureDialog(msg);
                    }
                });
    }

    /**
     * Hands the whole current order to the ticket details dialog.
     */
    private void clickTicketDetails() {
        new CustomerDialog(mContext).AlertTicketDetailsDialog(trainPalOrderDetailModel);
    }

    /**
     * Help depends on the ticketing option. TOD opens the station collection page for the outward
     * origin, but only when the outward segment list exists. MTICKET with status 1 opens the
     * M-ticket instructions and with status 2 offers to release the ticket. Other options and
     * statuses do nothing.
     */
    private void clickTicketHelp() {
        switch (trainPalOrderDetailModel.getTicketingOption()) {
            case "TOD":
                ServiceInfoUtil.pushActionControl("TrainOrderDetailsActivity", "click ticket help", "TOD");
                TrainPalOrderJourneyModel mJourneyInformationModel = trainPalOrderDetailModel.getOutwardJourney();
                List<TrainPalOrderSegmentModel> listSegment = mJourneyInformationModel.getSegmentList();
                if (listSegment != null) {
                    Intent intent = new Intent(mContext, TrainTicketsCollectionActivity.class);
                    intent.putExtra("station_init", mJourneyInformationModel.getOrigin());
                    startActivity(intent);
                }
                break;

            case "MTICKET":
                switch (trainPalOrderDetailModel.getMTicketBindStatus()) {
                    case 1:
                        ServiceInfoUtil.pushActionControl("TrainOrderDetailsActivity", "click ticket help", "how to use M-ticket");
                        ActivityPalHelper.showTrainWebViewActivity(this, PalConfig.TRAIN_API_M_TICKET,
                                getString(R.string.m_ticket_instructions));
                        break;

                    case 2:
                        ServiceInfoUtil.pushActionControl("TrainOrderDetailsActivity", "click ticket help", "release M-ticket from this device");
                        alertReleaseMTicketDialog();
                        break;
                }
                break;
        }
    }

    /**
     * Builds a two-paragraph message separated by HTML line breaks and asks whether to release the
     * M-ticket from this device.
     */
    private void alertReleaseMTicketDialog() {
        String message = "";
        message += getString(R.string.remove_tickets_line_one_hint) + "<br/><br/>" +
                getString(R.string.remove_tickets_line_two_hint);
        TPDialogConfig config = new TPDialogConfig();
        config.setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setTitle(getString(R.string.tips)).setMessage(message)
                .setTextPositive(getString(R.string.remove_m_tickets_full_caps))
                .setTextNegative(getString(R.string.cancel_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl("TrainOrderDetailsActivity", "alertReleaseMTicketDialog", "Release mTickets");
                        requestReleaseMTicket();
                    }
                })
                .setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl("TrainOrderDetailsActivity", "alertReleaseMTicketDialog", "Cancel");
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }

    /**
     * Unbinds the M-ticket, then refetches the order so the new bind status brings the download
     * button back.
     */
    private void requestReleaseMTicket() {
        StartLoading(CommonUtils.getResString(mContext, R.string.loading_hint));
        TrainReleaseOrderRequestDataModel dataModel = new TrainReleaseOrderRequestDataModel();
        dataModel.setOrderId(trainPalOrderDetailModel.getID());

        TrainReleaseOrderRequestModel requestModel = new TrainReleaseOrderRequestModel();
        requestModel.setData(dataModel);
        TrainService.getInstance().requestReleaseOrder(mContext, "uk/api/v1/order/mticketUnbind", requestModel, new PalCallBack<TrainReleaseOrderResponseModel>() {
            @Override
            public void onSuccess(String method, TrainReleaseOrderResponseModel response) {
                if (isFinishing())
                    return;
                StopLoading();
                MaterialToast.showToast(getString(R.string.released_successfully));
                requestOrderDetailsData();
            }

            @Override
            public void onFail(int error, String msg) {
                if (isFinishing())
                    return;
                StopLoading();
                showEnsureDialog(msg);
            }
        });
    }

    /**
     * With both calendar permissions already granted, the events are added and confirmed at once.
     * Otherwise the rationale state is recorded before the request, because
     * onRequestPermissionsResult compares it with the state after the request.
     */
    private void checkInsertCalendar() {
        if (checkPermissionAllGranted(new String[]{
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR
        })) {
            insertToCalendarEvent();
            showEnsureDialog(getString(R.string.event_has_add_successfully_hint));
        } else {
            // True when neither permission asks for a rationale now. Android reports this both
            // before the first request and after a permanent refusal.
            isCalendarPer = !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CALENDAR)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_CALENDAR);
            // 请求权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, MY_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Returns true only when every listed permission is granted; an empty array also returns true.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            // 只要有一个权限没有被授予, 则直接返回 false
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSION_REQUEST_CODE:
                boolean b = grantResults.length > 0;
                // Any denied result, or none at all, blocks the insert.
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        b = false;
                        break;
                    }
                }
                if (b) {
                    insertToCalendarEvent();
                    showEnsureDialog(getString(R.string.event_has_add_successfully_hint));
                } else {
                    // If no rationale was asked for before the request, and after the denial at
                    // least one permission still asks for none, the refusal is treated as
                    // permanent and the settings dialog opens. Example: a first-time denial makes
                    // both rationales true afterwards, so the plain message is shown instead.
                    if (isCalendarPer && (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CALENDAR)
                            || !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_CALENDAR))) {
                        PubFun.showSettingDialog(this);
                    } else {
                        showEnsureDialog(getString(R.string.oops_permission_is_not_granted));
                    }
                }
                break;
        }
    }

    /**
     * Adds one event for a single journey, including an open single, and two for a return. It then
     * marks the order so the menu shows the already-added notice on the next tap.
     */
    private void insertToCalendarEvent() {
        if (trainPalOrderDetailModel.getInwardJourney() == null) {
            EventReminderUtils.addCalendarEvent(mContext, createEventModel("OUT"));
        } else {
            EventReminderUtils.addCalendarEvent(mContext, createEventModel("OUT"));
            EventReminderUtils.addCalendarEvent(mContext, createEventModel("IN"));
        }
        LocalStoreUtils.setCalendarEventFlag(String.valueOf(trainPalOrderDetailModel.getID()));
    }

    /**
     * Picks the outward or inward journey; any other key returns an empty event model.
     */
    private EventModel createEventModel(String outOrIn) {
        switch (outOrIn) {
            case "OUT":
                return setEventModel(trainPalOrderDetailModel.getOutwardJourney());
            case "IN":
                return setEventModel(trainPalOrderDetailModel.getInwardJourney());
        }
        return new EventModel();
    }

    /**
     * Titles the event with the destination and takes its start, end and location from the
     * journey. The description begins with the station line and adds seat details from the first
     * segment's tickets only; when there are no segments or no tickets, it holds just the station
     * line.
     */
    private EventModel setEventModel(TrainPalOrderJourneyModel journeyModel) {
        EventModel eventModel = new EventModel();
        eventModel.setTitle(getString(R.string.train_to_1s, journeyModel.getDestination()));
        eventModel.setStart(MyDateUtils.getMillsByDateStr(journeyModel.getDepartureDate()));
        eventModel.setEnd(MyDateUtils.getMillsByDateStr(journeyModel.getArrivalDate()));
        eventModel.setLocation(journeyModel.getOrigin());

        StringBuilder builder = new StringBuilder(getString(R.string.check_train_station_1s, journeyModel.getOrigin()));
        boolean seatUnavailable = CommonUtils.isEmptyOrNull(journeyModel.getSegmentList())
                || CommonUtils.isEmptyOrNull(journeyModel.getSegmentList().get(0).getTickets());
        if (seatUnavailable) {
            eventModel.setDescription(builder.toString());
            return eventModel;
        }

        List<TrainPalOrderTicketModel> tickets = journeyModel.getSegmentList().get(0).getTickets();
        // The seat lines are written only if at least one ticket has a coach or seat number;
        // otherwise a single not-available line is added.
        seatUnavailable = true;
        if (!CommonUtils.isEmptyOrNull(tickets)) {
            for (int i = 0; i < tickets.size(); i++) {
                TrainPalOrderTicketModel ticketModel = tickets.get(i);
                if (!CommonUtils.isEmptyOrNull(ticketModel.getCoachNumber())
                        || !CommonUtils.isEmptyOrNull(ticketModel.getSeatNumber())) {
                    seatUnavailable = false;
                    break;
                }
            }
        }
        if (seatUnavailable) {
            builder.append("\n").append(getString(R.string.seat_details_not_available));
        } else {
            for (int i = 0; i < tickets.size(); i++) {
                TrainPalOrderTicketModel ticketModel = tickets.get(i);
                String addStr;
                if (!CommonUtils.isEmptyOrNull(ticketModel.getCoachNumber())
                        || !CommonUtils.isEmptyOrNull(ticketModel.getSeatNumber())) {
                    // Each ticket with a coach or seat adds a line with coach, seat and position,
                    // using the not-available text for missing parts. Example: coach C, seat 12
                    // and position W give "Coach C, Seat 12(W)"; a missing position gives "( )".
                    addStr = "\n" + getString(R.string.coach) + " " +
                            (StringUtil.emptyOrNull(ticketModel.getCoachNumber()) ? getString(R.string.not_available) :
                                    ticketModel.getCoachNumber()) + ", " +
                            getString(R.string.seat) + " " +
                            (StringUtil.emptyOrNull(ticketModel.getSeatNumber()) ? getString(R.string.not_available) :
                                    ticketModel.getSeatNumber()) +
                            "(" + (StringUtil.emptyOrNull(ticketModel.getPositionCode()) ? " " : ticketModel.getPositionCode()) + ")";
                } else {
                    addStr = "\n" + getString(R.string.seat_details_not_available);
                }
                builder.append(addStr);
            }
        }
        eventModel.setDescription(builder.toString());
        return eventModel;
    }

    /**
     * Pull-to-refresh and load-more are turned off, so the user can never start a reload by
     * gesture.
     */
    private void initRefresh() {
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Status callbacks for the multi-state view; each one hands the text it gets to the matching
     * MultipleStatusViewUtils call.
     */
    @Override
    public void onPageLoading(String showPicLoading) {
        MultipleStatusViewUtils.showLoading(mMultipleStatusView, showPicLoading);
    }

    @Override
    public void onPageLoadSuccess() {
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String showNoServiceContent) {
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, showNoServiceContent);
    }

    /**
     * Skips the error screen once the activity is finishing, because the detail failure callback
     * may arrive after the user has left.
     */
    @Override
    public void onPageLoadError(String showRetry) {
        if (isFinishing()) {
            return;
        }
        MultipleStatusViewUtils.showError(mMultipleStatusView, showRetry);
    }

    /**
     * Sends the back-press trace after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TrainOrderDetailActivity", "back_press");
    }

    /**
     * Unregisters from the event bus so a destroyed activity no longer receives refresh messages.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
