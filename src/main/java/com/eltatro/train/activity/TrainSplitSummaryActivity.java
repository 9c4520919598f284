/*
 * Builds the checkout summary for a split-ticket journey. The user reviews the route and
 * travellers, picks at-station or e-ticket collection, seat preferences, a voucher and an optional
 * donation, then enters a name and email before the order is created and handed to payment.
 * setupPage reads the TrainLocalSplitModel from the launching intent, so it must run before
 * initViews, which reads splitTicketDataModel and creates the bottom pay sheet that owns
 * priceText. loadData must come after both. The single trainBookPriceModel gathers the ticket
 * price, fees, voucher and tip, and its total is re-displayed whenever a voucher or tip result
 * returns.
 */
package com.eltatro.train.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.eltatro.eu.commom.TPIndexHelper;
import com.eltatro.payment.helper.TPPaymentUtils;
import com.eltatro.payment.helper.uksplit.TPUKSplitPaymentHelper;
import com.eltatro.payment.helper.uksplit.TPUKSplitPaymentHelperModel;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.common.Login;
import com.eltatro.train.comparator.TrainPalCouponListModelComparator;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.event.EventCommonMessage;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TPCouponValidateInfoModel;
import com.eltatro.train.model.business.TPXProductRequestDataModel;
import com.eltatro.train.model.business.TPXProductRequestModel;
import com.eltatro.train.model.business.TPXProductResponseModel;
import com.eltatro.train.model.business.TrainCouponListRequestDataModel;
import com.eltatro.train.model.business.TrainCouponListRequestModel;
import com.eltatro.train.model.business.TrainPalCouponListModel;
import com.eltatro.train.model.business.TrainPalCouponResponseModel;
import com.eltatro.train.model.business.TrainPalGarvoRiaModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.train.model.business.TrainPalTicketInfoModel;
import com.eltatro.train.model.business.TrainTicketPreferenceListModel;
import com.eltatro.train.model.business.split.SplitDonateOptionModel;
import com.eltatro.train.model.business.split.SplitTicketInfoModel;
import com.eltatro.train.model.business.split.TrainPalSplitCreateOrderRequestDataModel;
import com.eltatro.train.model.business.split.TrainPalSplitCreateOrderRequestModel;
import com.eltatro.train.model.business.split.TrainPalSplitCreateOrderResponseModel;
import com.eltatro.train.model.business.split.TrainSplitTicketDataModel;
import com.eltatro.train.model.business.split.TrainSplitTicketModeModel;
import com.eltatro.train.model.local.TPLocalSplitTipChooseModel;
import com.eltatro.train.model.local.TPLocalSplitTipParamModel;
import com.eltatro.train.model.local.TrainLocalPromotionModel;
import com.eltatro.train.model.others.TrainBookPriceModel;
import com.eltatro.train.model.others.TrainLocalSplitModel;
import com.eltatro.train.model.others.TrainUkLocalBookModel;
import com.eltatro.train.model.others.TrainUkLocalSeatChooseModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.DisplayUtils;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.PluralsUnitUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ScreenUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.base.view.ObservableScrollView;
import com.eltatro.train.view.bottomsheet.BottomSheetLayout;
import com.eltatro.train.view.bottomsheet.TPPaySheetModel;
import com.eltatro.train.view.uiview.TPXProductFloatView;
import com.eltatro.train_v2.router.RouterHelper;
import com.eltatro.ubt.PageInfo;
import com.eltatro.ubt.uk.helper.UKTraceHelper;
import com.eltatro.ubt.uk.helper.UKTraceInfo;
import com.eltatro.ubt.uk.model.business.SplitPriceDetailTraceModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 留底支付页面
 *
 */
public class TrainSplitSummaryActivity extends BaseActivity {

    /**
     * Tag under which page and action events are pushed to ServiceInfoUtil.
     */
    private static String TAG = TrainSplitSummaryActivity.class.getSimpleName();

    private TextInputEditText nameEdit, emailEdit;
    private TextInputLayout nameLayout, emailLayout;
    private TextView tv_date;
    private TextView passengerText, seatReText, cardText;
    private ImageView iv_to, cardImage, sglImage;
    private TextView tv_fromStation;
    private ObservableScrollView scrollView;
    private RelativeLayout seatLayout;
    private TextView tv_toStation;
    private BottomSheetLayout bottom_sheet;
    private RelativeLayout layout_m_ticket, layout_e_ticket, layout_at_station;
    private CheckBox cb_m_ticket, cb_e_ticket, cb_at_station;
    private ImageView iv_question_m_ticket, iv_question_e_ticket, iv_question_at_station;
    /**
     * Replaced with a new instance on every createOrder call, so a failed attempt leaves nothing
     * behind for the next one.
     */
    private TrainPalSplitCreateOrderRequestModel createOrderRequestModel;
    /**
     * Holds only "TOD" or "ETICKET", and only setETicketCheckBoxSelect changes it. The initial
     * "TOD" matches the at-station box that initRadio checks. The value goes into the order
     * request, the payment model and every summary trace.
     */
    private String ticketingOption = "TOD";
    private TextView priceText;
    /**
     * Copied from the local split model in getExtras and sent unchanged as the split list id of
     * the created order.
     */
    private String splitListID;
    private long splitTempID;
    private int indexTickets = 0;
    private Handler handler = new Handler();
    private int tag = TAG_INIT;
    private static final int TAG_INIT = 0;
    private static final int TAG_SPLIT_DETAILS_BACK = 1;
    /**
     * Never reassigned in this class, so isETicketsAvailable always inspects the first ticket of
     * each journey.
     */
    private static int TICKETS_TYPE_INDEX = 0;
    private int progress = 0;
    /**
     * One instance shared by the pay sheet, the voucher and tip handlers and the payment hand-off.
     * Any setter called on it changes what getTotal later returns for priceText.
     */
    private TrainBookPriceModel trainBookPriceModel = new TrainBookPriceModel();
    private TPCouponValidateInfoModel tpCouponValidateInfoModel;
    /**
     * Starts as the database-cached coupon list, is replaced by the server list in
     * updateCouponInfo, and loses the used coupon in refreshCoupon after an order is placed.
     */
    private ArrayList<TrainPalCouponListModel> trainPalCouponListModels = new ArrayList<>();
    private boolean isSelectCoupon = false;

    /**
     * ButterKnife BindView fields. initListeners and setData touch them, so they must be bound
     * before those run.
     */
    @BindView(R.id.tv_voucher_discount)
    TextView tvVoucherDiscount;
    @BindView(R.id.tv_voucher_choose)
    TextView tvVoucherChoose;

    @BindView(R.id.tv_voucher_hint)
    TextView tvVoucherHint;
    @BindView(R.id.ll_voucher_choose)
    LinearLayout llVoucherChoose;

    /**
     * One-time hint that shakeFloatView shows when the donation row is off screen. Tapping it
     * scrolls down to that row.
     */
    @BindView(R.id.split_tip_float_view)
    TPXProductFloatView floatView;
    @BindView(R.id.ll_split_tip)
    LinearLayout llSplitTip;
    @BindView(R.id.tv_split_tip)
    TextView tvSplitTip;
    @BindView(R.id.tv_split_tip_money)
    TextView tvSplitTipMoney;
    @BindView(R.id.tv_split_tip_hint)
    TextView tvSplitTipHint;

    @BindView(R.id.tv_passengers_hint)
    TextView tvPassengersHint;

    private TrainUkLocalBookModel trainUkLocalBookModel;
    private TrainUkLocalSeatChooseModel trainUkLocalSeatChooseModel;
    private TrainSplitTicketDataModel splitTicketDataModel;
    private TrainLocalSplitModel localSplitModel;
    /**
     * Null until the tip screen first returns a choice. It is then passed back to that screen so
     * the earlier choice can be shown again.
     */
    private TPLocalSplitTipChooseModel splitTipChooseModel;
    /**
     * Set only when the extra-product request succeeds with a non-empty donate list. It stays null
     * otherwise and is passed as is to the tip screen.
     */
    List<SplitDonateOptionModel> donateOptions;


    /**
     * Calls getExtras last, so the split models exist before initViews builds the pay sheet from
     * them.
     */
    @Override
    protected void setupPage() {
        setContentView(R.layout.activity_split_summary);
        PageID = PageInfo.TP_UK_SPLIT_BOOK_PAGE;
        setTitle(getString(R.string.split_summary));
        ServiceInfoUtil.pushPageInfo(TAG);

        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        getExtras();
    }

    /**
     * The launching intent must carry extras with a "localSplitModel" entry. Without it, the cast
     * result or getExtras() is null and the following calls throw. splitTempID and splitListID are
     * copied here once and are not refreshed later.
     */
    private void getExtras() {
        localSplitModel = (TrainLocalSplitModel) getIntent().getExtras().get("localSplitModel");
        trainUkLocalBookModel = localSplitModel.getTrainUkLocalBookModel();
        splitTicketDataModel = localSplitModel.getTrainSplitTicketDataModel();
        splitTempID = localSplitModel.getSplitApplyID();
        splitListID = localSplitModel.getSplitListID();
    }

    /**
     * The order of the last three calls matters. setBottomLayout assigns priceText, which
     * setPrice, setCouponInfo and onActivityResult write to later.
     */
    @Override
    protected void initViews() {
        passengerText = (TextView) $(R.id.passengerText);
        cardText = (TextView) $(R.id.cardText);
        cardImage = (ImageView) $(R.id.cardImage);
        seatLayout = (RelativeLayout) $(R.id.seatLayout);
        seatReText = (TextView) $(R.id.seatReText);
        sglImage = (ImageView) $(R.id.sglImage);
        nameLayout = (TextInputLayout) $(R.id.nameLayout);
        nameEdit = (TextInputEditText) $(R.id.et_name);
        emailLayout = (TextInputLayout) $(R.id.emailLayout);
        emailEdit = (TextInputEditText) $(R.id.emailEdit);
        scrollView = (ObservableScrollView) $(R.id.scrollView);
        tv_date = (TextView) $(R.id.tv_date);
        iv_to = (ImageView) $(R.id.iv_to);
        tv_fromStation = (TextView) $(R.id.tv_fromStation);
        tv_toStation = (TextView) $(R.id.tv_toStation);
        bottom_sheet = (BottomSheetLayout) findViewById(R.id.bottom_sheet);
        layout_m_ticket = (RelativeLayout) findViewById(R.id.layout_m_tickets);
        layout_e_ticket = (RelativeLayout) findViewById(R.id.layout_e_tickets);
        layout_at_station = (RelativeLayout) findViewById(R.id.layout_at_station);
        cb_m_ticket = (CheckBox) findViewById(R.id.cb_m_tickets);
        cb_e_ticket = (CheckBox) findViewById(R.id.cb_e_ticket);
        cb_at_station = (CheckBox) findViewById(R.id.cb_at_station);
        iv_question_m_ticket = (ImageView) findViewById(R.id.iv_question_m_tickets);
        iv_question_e_ticket = (ImageView) findViewById(R.id.iv_question_e_tickets);
        iv_question_at_station = (ImageView) findViewById(R.id.iv_question_at_station);
        initRadio();
        setTravellerInfo();
        setBottomLayout();
    }

    /**
     * The fee and saving come from the split solution. The same trainBookPriceModel is given to
     * the sheet, so later changes to it are what the sheet's total reflects. The details button
     * only records events, while the bottom button records an event and then tries createOrder,
     * which may stop at validation.
     */
    private void setBottomLayout() {
        trainBookPriceModel.setSplitTicket(true);
        trainBookPriceModel.setSplitTicketServiceFee(splitTicketDataModel.getSplitTicketFee());
        trainBookPriceModel.setSplitSaveAmount(splitTicketDataModel.getSaveAmount());

        TPPaySheetModel tpPaySheetModel = new TPPaySheetModel();
        tpPaySheetModel.setPriceModel(trainBookPriceModel);
        tpPaySheetModel.setCurency("GBP");
        tpPaySheetModel.setGarvoRiaList(trainUkLocalBookModel.getOutwardJourney().getGarvoRiaList());

        // priceText lives inside the sheet's bottom view, not in the activity layout, so it is
        // looked up through getBottomView.
        priceText = (TextView) bottom_sheet.getBottomView().findViewById(R.id.priceText);
        bottom_sheet.setTPPaySheetModel(tpPaySheetModel).setOnDetailsButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ServiceInfoUtil.pushActionControl(TAG, "details");
                sendDetailsClickTrace();
            }
        }).setOnBottomButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ServiceInfoUtil.pushActionControl(TAG, "payBtn");
                sendContinueClickTrace();
                createOrder();
            }
        }).build();
    }

    /**
     * The hint counts adults plus children only, so it shows from two travellers up; for example
     * one adult and one child give 2 and show it. The name prefers the saved booking name over the
     * account user name, and the email prefers the saved booking email over the registered one.
     * Either field stays empty when both of its sources are empty.
     */
    private void setTravellerInfo() {
        TrainPalSearchListRequestDataModel data = trainUkLocalBookModel.getSearchListRequestModel().getData();
        int passengerCount = data.getAdult() + data.getChild();
        tvPassengersHint.setVisibility(passengerCount > 1 ? View.VISIBLE : View.GONE);
        if (!StringUtil.emptyOrNull(Login.getBookName(this))) {
            String bookName = Login.getBookName(this);
            nameEdit.setText(bookName);
            // The caret goes to the end of the name but no further than 30 characters: a
            // 12-character name puts it at 12, a 40-character one at 30.
            nameEdit.setSelection(Math.min(bookName.length(), 30));

        } else if (!StringUtil.emptyOrNull(Login.getUserName(this))) {
            String userName = Login.getUserName(this);
            nameEdit.setText(userName);
            nameEdit.setSelection(Math.min(userName.length(), 30));
        }
        if (!StringUtil.emptyOrNull(Login.getBookEmail(this))) {
            String bookEmail = Login.getBookEmail(this);
            emailEdit.setText(bookEmail);
            emailEdit.setSelection(bookEmail.length());

        } else if (!StringUtil.emptyOrNull(Login.getRegisterEmail(this))) {
            String loginEmail = Login.getRegisterEmail(this);
            emailEdit.setText(loginEmail);
            emailEdit.setSelection(loginEmail.length());
        }
    }

    /**
     * 初始化radio
     */
    private void initRadio() {
        // Both the m-ticket and e-ticket rows start hidden and at-station starts checked. setRadio
        // may show the e-ticket row later, but nothing in this class shows the m-ticket row.
        layout_m_ticket.setVisibility(View.GONE);
        layout_e_ticket.setVisibility(View.GONE);
        setETicketCheckBoxSelect(false);
    }


    /**
     * Clicks are routed to onClick by view id. The m-ticket row and the m-ticket and e-ticket
     * question icons get no listener here.
     */
    @Override
    protected void initListeners() {
        seatLayout.setOnClickListener(this);
        llVoucherChoose.setOnClickListener(this);
        iv_question_at_station.setOnClickListener(this);
        layout_at_station.setOnClickListener(this);
        layout_e_ticket.setOnClickListener(this);
        llSplitTip.setOnClickListener(this);
        floatView.setOnClickListener(this);
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The error is cleared as soon as the user edits the field after checkPay has
                // flagged it. The null check keeps ordinary typing from toggling errorEnabled on
                // every keystroke.
                if (nameLayout.getError() != null) {
                    nameLayout.setError(null);
                    nameLayout.setErrorEnabled(false);
                }
            }
        });
        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (emailLayout.getError() != null) {
                    emailLayout.setError(null);
                    emailLayout.setErrorEnabled(false);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        setData();
    }

    /**
     * Fills the header from splitTicketDataModel and picks one of three layouts from the search's
     * ReturnType, compared without regard to case. "open" shows the outward times and an
     * open-return line with no times. "return" shows both outward and return times and dates. Any
     * other value, including null, gives the single-ticket icon and one outward line.
     */
    private void setTopData() {
        tv_fromStation.setText(splitTicketDataModel.getOrigin());
        tv_toStation.setText(splitTicketDataModel.getDestination());

        String ReturnType = trainUkLocalBookModel.getSearchListRequestModel().getData().getReturnType();
        if ("open".equalsIgnoreCase(ReturnType)) {
            sglImage.setBackgroundResource(R.drawable.booking_rtn);
            iv_to.setImageResource(R.drawable.icon_arr_return);

            // The text takes the form "<out label> <departure> - <arrival> <UK date>", for example
            // "<out label> 09:15 - 11:40 <date>". A second line is added after a newline only for
            // the two return cases.
            StringBuffer buffer = new StringBuffer();
            buffer.append(getString(R.string.out_1_blank)).append(" ").append(splitTicketDataModel
                    .getDepartureTime()).append(" - ").append(splitTicketDataModel
                    .getArrivalTime()).append(" ").append(
                    MyDateUtils.getUKDate(
                            splitTicketDataModel.getDepartureDate()));

            buffer.append("\n").append(getString(R.string.rtn_1_blank)).append(" ").append(
                    getString(R.string.open_return));

            tv_date.setText(buffer.toString());

        } else if ("return".equalsIgnoreCase(ReturnType)) {
            sglImage.setBackgroundResource(R.drawable.booking_rtn);

            StringBuffer buffer = new StringBuffer();
            buffer.append(getString(R.string.out_1_blank)).append(" ").append(splitTicketDataModel
                    .getDepartureTime()).append(" - ").append(splitTicketDataModel.getArrivalTime
                    ()).append(" ").append(MyDateUtils.getUKDate(splitTicketDataModel
                    .getDepartureDate()));

            buffer.append("\n").append(getString(R.string.rtn_1_blank)).append(" ").append(
                    splitTicketDataModel.getReturnDepartureTime()).append(" - ").append
                    (splitTicketDataModel.getReturnArrivalTime()).append(" ").append(
                    MyDateUtils.getUKDate(splitTicketDataModel.getReturnDepartureDate()));

            tv_date.setText(buffer.toString());
            iv_to.setImageResource(R.drawable.icon_arr_return);

        } else {
            sglImage.setBackgroundResource(R.drawable.booking_sgl);
            iv_to.setImageResource(R.drawable.icon_arr_to);

            StringBuffer buffer = new StringBuffer();
            buffer.append(getString(R.string.out_1_blank)).append(" ").append(splitTicketDataModel
                    .getDepartureTime()).append(" - ").append(splitTicketDataModel.getArrivalTime
                    ()).append(" ").append(MyDateUtils.getUKDate(splitTicketDataModel
                    .getDepartureDate()));
            tv_date.setText(buffer.toString());
        }
    }

    /**
     * Passes the applied coupon code, or an empty string when none is applied, as the selected id,
     * together with the validation info built from this journey. The chosen voucher comes back
     * through onActivityResult.
     */
    private void onSelectCoupon() {
        TrainLocalPromotionModel promotionModel = new TrainLocalPromotionModel();
        if (StringUtil.emptyOrNull(trainBookPriceModel.getCouponCode())) {
            promotionModel.setSelectID("");
        } else {
            promotionModel.setSelectID(trainBookPriceModel.getCouponCode());
        }
        promotionModel.setTpCouponValidateInfoModel(getCouponValidInfoModel());
        RouterHelper.goToCouponList(this, 2, promotionModel);
    }

    /**
     * Each branch records an action and then acts on the view. The two ticketing rows behave as a
     * radio pair, and each tap stores the resulting option as the preference that setRadio reads
     * on a later visit.
     */
    @Override
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.split_tip_float_view:
                ServiceInfoUtil.pushActionControl(TAG, "split_float_view");
                onFloatViewClick();
                break;
            case R.id.ll_split_tip:
                ServiceInfoUtil.pushActionControl(TAG, "Click Split Tip");
                onSplitTipClick();
                break;
            case R.id.ll_voucher_choose:
                ServiceInfoUtil.pushActionControl(TAG, "couponLayout");
                onSelectCoupon();
                break;
            case R.id.layout_at_station:
                ServiceInfoUtil.pushActionControl(TAG, "layout_at_station");
                setETicketCheckBoxSelect(false);
                // Runs after setETicketCheckBoxSelect, so the value stored is the option just
                // chosen ("TOD" here, "ETICKET" in the next case).
                LocalStoreUtils.setTicketOpinionPreference(ticketingOption);
                break;
            case R.id.layout_e_tickets:
                ServiceInfoUtil.pushActionControl(TAG, "layout_e_ticket");
                setETicketCheckBoxSelect(true);
                LocalStoreUtils.setTicketOpinionPreference(ticketingOption);
                break;
            case R.id.iv_question_at_station:
                bundle = new Bundle();
                // The collection-station screen is opened for the origin of the outward journey in
                // the book model, not the origin of the split solution.
                bundle.putString("station_init",
                        localSplitModel.getTrainUkLocalBookModel().getOutwardJourney()
                                .getOrigin());
                navigateTo(TrainTicketsCollectionActivity.class, bundle);
                break;
            case R.id.seatLayout:
                ServiceInfoUtil.pushActionControl(TAG, "seatLayout");
                // The current seat choice, possibly null, goes to the seat screen. The new choice
                // returns under request code 1500, which onActivityResult handles.
                Intent intent = new Intent(mContext, TrainSeatChooseActivity.class);
                intent.putExtra("trainUkLocalSeatChooseModel", trainUkLocalSeatChooseModel);
                startActivityForResult(intent, 1500);
                break;
            default:
                break;
        }
    }

    /**
     * Hides the hint and removes the scroll listener so the listener no longer reacts. The scroll
     * to the bottom is posted so it runs after the visibility change has been laid out.
     */
    private void onFloatViewClick() {
        floatView.setAnimation(null);
        floatView.setVisibility(View.GONE);
        scrollView.setScrollViewListener(null);

        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * The trace is sent before the parameter model is built. The tip screen receives the saving
     * amount, the origin-journey flag, the previous choice (null on first use) and the donate
     * options (null if the request failed or returned none).
     */
    private void onSplitTipClick() {
        sendTipClickTrace();
        TPLocalSplitTipParamModel model = new TPLocalSplitTipParamModel();
        model.setSaveAmount(splitTicketDataModel.getSaveAmount());
        model.setOriginJourney(splitTicketDataModel.isOriginJourney());
        model.setLocalSplitTipChooseModel(splitTipChooseModel);
        model.setDonateOptions(donateOptions);

        RouterHelper.gotoSplitTechTip(this, model);
    }

    /**
     * The three summary traces send the same five values and differ only in the trace key. Values
     * are read at send time, so this basic trace reflects the state after setData has filled the
     * price and options.
     */
    private void sendPageBasicTrace() {
        UKTraceHelper.sendSplitSummaryTrace(UKTraceInfo.UK_TRACE_SPLIT_SUMMARY_BASIC,
                trainUkLocalBookModel,
                trainUkLocalSeatChooseModel,
                ticketingOption,
                trainBookPriceModel,
                splitTicketDataModel);
    }

    /**
     * Sends the price breakdown as it stands in trainBookPriceModel at the time of the tap,
     * including any voucher and tip already applied.
     */
    private void sendDetailsClickTrace() {
        SplitPriceDetailTraceModel model = new SplitPriceDetailTraceModel();
        model.setTicketPrice(trainBookPriceModel.getTicketPrice());
        model.setBookingfee(trainBookPriceModel.getBookingPrice());
        model.setVoucherDiscount(trainBookPriceModel.getCouponPrice());
        model.setTip(trainBookPriceModel.getTipAmount());
        UKTraceHelper.sendSplitPriceDetailTrace(model);
    }

    /**
     * Sent before createOrder runs checkPay, so it is recorded even when validation then stops the
     * order.
     */
    private void sendContinueClickTrace() {
        UKTraceHelper.sendSplitSummaryTrace(UKTraceInfo.UK_TRACE_SPLIT_SUMMARY_CONTINUE_CLICK,
                trainUkLocalBookModel,
                trainUkLocalSeatChooseModel,
                ticketingOption,
                trainBookPriceModel,
                splitTicketDataModel);
    }

    private void sendTipClickTrace() {
        UKTraceHelper.sendSplitSummaryTrace(UKTraceInfo.UK_TRACE_SPLIT_SUMMARY_TIP_CLICK,
                trainUkLocalBookModel,
                trainUkLocalSeatChooseModel,
                ticketingOption,
                trainBookPriceModel,
                splitTicketDataModel);
    }

    /**
     * Results that carry no intent return at once and change nothing. Within each request code,
     * only RESULT_OK is acted on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 800:
                // 拆票科技费金额修改回调
                if (resultCode == RESULT_OK) {
                    // An OK result without this extra leaves the tip state and price unchanged.
                    if (data.hasExtra("localSplitTipChooseModel")) {
                        splitTipChooseModel = (TPLocalSplitTipChooseModel) data
                                .getSerializableExtra("localSplitTipChooseModel");

                        // A donation sets the tip to the chosen amount and shows its display text.
                        // Otherwise the tip is reset to zero and the amount label is hidden. In
                        // both cases the total is re-rendered, and the tip amount is what later
                        // decides whether createOrder sends a donate amount.
                        if (splitTipChooseModel.isDonate()) {
                            addFirebaseDonateSelect();
                            trainBookPriceModel.setTipAmount(splitTipChooseModel.getDonateAmount());
                            tvSplitTipHint.setText(R.string.share_of_your_saving);
                            tvSplitTipMoney.setVisibility(View.VISIBLE);
                            tvSplitTipMoney.setText(splitTipChooseModel.getDonateDisplay());

                            priceText.setText(StringUtil.doubleWeiPriceUK(trainBookPriceModel.getTotal()));
                        } else {
                            trainBookPriceModel.setTipAmount(0.00D);
                            tvSplitTipHint.setText(R.string.donate_to_split_tech);
                            tvSplitTipMoney.setVisibility(View.GONE);

                            priceText.setText(StringUtil.doubleWeiPriceUK(trainBookPriceModel.getTotal()));
                        }
                    }
                }
                break;
            case 1500:
                if (resultCode == RESULT_OK) {
                    // If the extra is missing this becomes null, and setSeat then clears and hides
                    // the seat text.
                    trainUkLocalSeatChooseModel = (TrainUkLocalSeatChooseModel) data
                            .getExtras().getSerializable("trainUkLocalSeatChooseModel");
                    setSeat();
                }
                break;
            case 1600:
                if (resultCode == RESULT_OK) {
                    // A returned "SelectID" applies that coupon and its price. For example, a
                    // CouponPrice of 2.5 is shown in the discount label after
                    // StringUtil.doubleWeiPriceUK formatting, and the total is refreshed. With no
                    // "SelectID", any coupon is removed and the no-vouchers hint is shown.
                    if (data.hasExtra("SelectID")) {
                        Bundle bundle = data.getExtras();
                        String selectID = bundle.getString("SelectID");
                        double CouponPrice = bundle.getDouble("CouponPrice");
                        trainBookPriceModel.setCouponCode(selectID);
                        trainBookPriceModel.setCouponPrice(CouponPrice);
                        tvVoucherHint.setText(getString(R.string.discounts_applied));
                        tvVoucherDiscount.setVisibility(View.VISIBLE);
                        tvVoucherDiscount.setText(getString(R.string.connective_xliff_1s,
                                StringUtil.doubleWeiPriceUK(trainBookPriceModel.getCouponPrice())));
                        priceText.setText(StringUtil.doubleWeiPriceUK(trainBookPriceModel.getTotal()));
                    } else {
                        trainBookPriceModel.setCouponCode("");
                        trainBookPriceModel.setCouponPrice(0.00D);
                        tvVoucherHint.setText(getString(R.string.no_vouchers_hint));
                        tvVoucherDiscount.setVisibility(View.GONE);
                        priceText.setText(StringUtil.doubleWeiPriceUK(trainBookPriceModel.getTotal()));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Joins the seat location, the seat facing and each non-empty further preference, in that
     * order, with ", ". For example "Window", "Forward" and "Table" give "Window, Forward, Table".
     * The result goes through StringUtil.deleteEndStr before display. With no seat model, or when
     * the final text is empty, the seat text is hidden.
     */
    private void setSeat() {
        if (trainUkLocalSeatChooseModel != null) {
            List<String> stringList = new ArrayList<>();
            if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatLocation())) {
                stringList.add(trainUkLocalSeatChooseModel.getSeatLocation());
            }
            if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatFacing())) {
                stringList.add(trainUkLocalSeatChooseModel.getSeatFacing());
            }
            if (trainUkLocalSeatChooseModel.getFurther() != null && trainUkLocalSeatChooseModel
                    .getFurther().size() != 0) {
                for (int j = 0; j < trainUkLocalSeatChooseModel.getFurther().size(); j++) {
                    if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getFurther().get(j))) {
                        stringList.add(trainUkLocalSeatChooseModel.getFurther().get(j));
                    }
                }
            }

            String seatStr = "";
            if (stringList.size() > 0) {
                for (int j = 0; j < stringList.size(); j++) {
                    if (j == 0) {
                        seatStr = stringList.get(j);
                    } else {
                        seatStr = seatStr + ", " + stringList.get(j);
                    }
                }
            }
            seatReText.setText(StringUtil.deleteEndStr(seatStr));
        } else {
            seatReText.setText("");
        }
        if (StringUtil.emptyOrNull(seatReText.getText()
                .toString())) {
            seatReText.setVisibility(View.GONE);
        } else {
            seatReText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The passenger line joins the adult and child unit strings with ", " and does not count
     * seniors. The card row appears only when the search carries garvoria entries and is hidden
     * for a null or empty list.
     */
    private void setPassengerAndCard() {
        TrainPalSearchListRequestDataModel data = trainUkLocalBookModel
                .getSearchListRequestModel().getData();
        int adult = data.getAdult();
        int child = data.getChild();
        List<TrainPalGarvoRiaModel> garvoria = data.getGarvoria();

        String passengerStr = CommonUtils.getSymbolConcatString(", ", PluralsUnitUtils.getCountUnit(2, adult), PluralsUnitUtils.getCountUnit(3, child));
        passengerText.setText(passengerStr);

        if (garvoria != null && garvoria.size() != 0) {
            cardText.setVisibility(View.VISIBLE);
            cardImage.setVisibility(View.VISIBLE);
            int count = 0;
            // The garvoria count adds up getCount over all entries. For example, entries with
            // counts 1 and 2 display as 3.
            for (int i = 0; i < garvoria.size(); i++) {
                count = count + garvoria.get(i).getCount();
            }

            String cardStr = PluralsUnitUtils.getCountUnit(4, count);
            cardText.setText(cardStr);
        } else {
            cardText.setVisibility(View.GONE);
            cardImage.setVisibility(View.GONE);
        }

    }

    /**
     * Turns the seat choice into request preferences. Each entry's code is looked up in
     * CoreUtil.getSeatChooseMap by the display label, so a label missing from the map gives a null
     * code, as HashMap.get does. Location and facing keep their label as the option. Each non-null
     * further preference gets the option "Select" instead. With no seat choice the list is empty,
     * never null.
     */
    private TrainPalTicketInfoModel getRequestTicketInfoModel() {
        TrainPalTicketInfoModel ticketInfoModel = new TrainPalTicketInfoModel();
        ArrayList<TrainTicketPreferenceListModel> preferenceListModels = new ArrayList<>();
        if (trainUkLocalSeatChooseModel != null) {
            HashMap<String, String> map = CoreUtil.getSeatChooseMap();
            if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatLocation())) {
                TrainTicketPreferenceListModel listModel = new TrainTicketPreferenceListModel();
                listModel.setCode(map.get(trainUkLocalSeatChooseModel.getSeatLocation()));
                List<String> seatLocationPre = new ArrayList<>();
                seatLocationPre.add(trainUkLocalSeatChooseModel.getSeatLocation());
                listModel.setOptionList(seatLocationPre);
                preferenceListModels.add(listModel);
            }
            if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatFacing())) {
                TrainTicketPreferenceListModel listModel = new TrainTicketPreferenceListModel();
                listModel.setCode(map.get(trainUkLocalSeatChooseModel.getSeatFacing()));
                List<String> seatFacingPre = new ArrayList<>();
                seatFacingPre.add(trainUkLocalSeatChooseModel.getSeatFacing());
                listModel.setOptionList(seatFacingPre);
                preferenceListModels.add(listModel);
            }

            if (trainUkLocalSeatChooseModel.getFurther() != null && trainUkLocalSeatChooseModel.getFurther().size() != 0) {
                for (int i = 0; i < trainUkLocalSeatChooseModel.getFurther().size(); i++) {
                    // Only null is skipped here, unlike setSeat, which also skips empty strings.
                    // An empty further entry therefore still becomes a preference whose code is
                    // whatever the map holds for "".
                    if (trainUkLocalSeatChooseModel.getFurther().get(i) != null) {
                        TrainTicketPreferenceListModel listModel = new TrainTicketPreferenceListModel();
                        listModel.setCode(map.get(trainUkLocalSeatChooseModel.getFurther().get(i)));
                        List<String> seatPre = new ArrayList<>();
                        seatPre.add("Select");
                        listModel.setOptionList(seatPre);
                        preferenceListModels.add(listModel);
                    }
                }


            }
        }
        ticketInfoModel.setPreferenceList(preferenceListModels);

        return ticketInfoModel;
    }

    /**
     * Keeps the two checkboxes mutually exclusive and ticketingOption in step with them: true
     * gives "ETICKET" and false gives "TOD".
     */
    private void setETicketCheckBoxSelect(boolean isSelect) {
        cb_e_ticket.setChecked(isSelect);
        cb_at_station.setChecked(!isSelect);
        ticketingOption = isSelect ? "ETICKET" : "TOD";

    }

    /**
     * Returns true only if, for every leg that has an outward journey, the first outward ticket
     * lists "ETICKET", and, when that leg also has an inward journey, the first inward ticket does
     * too. A null option list counts as not available. Legs with no outward journey are skipped,
     * inward part included, and an empty ticketMode gives true. ticketMode and each journey's
     * tickets must be non-null.
     */
    private boolean isETicketsAvailable() {
        List<TrainSplitTicketModeModel> ticketMode = splitTicketDataModel.getTicketMode();
        for (int j = 0; j < ticketMode.size(); j++) {
            TrainPalJourneysModel outwardJourney = ticketMode.get(j).getOutwardJourney();
            if (outwardJourney != null) {
                TrainPalTicketsModel ticket = outwardJourney.getTickets().get(
                        TICKETS_TYPE_INDEX);
                List<String> ticketingOptionList = ticket.getTicketingOptionList();
                if (ticketingOptionList == null || !ticketingOptionList.contains("ETICKET")) {
                    return false;
                }

                TrainPalJourneysModel inwardJourney = ticketMode.get(j).getInwardJourney();
                if (inwardJourney != null) {
                    ticket = inwardJourney.getTickets().get(TICKETS_TYPE_INDEX);
                    List<String> returnTicketingOptionList = ticket.getTicketingOptionList();
                    if (returnTicketingOptionList == null || !returnTicketingOptionList.contains(
                            "ETICKET")) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 设置radio状态
     */
    private void setRadio() {
        // The e-ticket row appears only when every leg supports it. It is then preselected unless
        // the stored preference is exactly "TOD", so any other stored value selects e-ticket. When
        // e-tickets are unavailable, the at-station default from initRadio stays.
        if (isETicketsAvailable()) {
            layout_e_ticket.setVisibility(View.VISIBLE);
            if (!"TOD".equals(LocalStoreUtils.getTicketOpinionPreference())) {
                setETicketCheckBoxSelect(true);
            }
        }
    }

    /**
     * The ticket price is set first because setCouponInfo's minimum-spend test compares each
     * coupon against it. When setDBCouponInfo ran earlier in setData the price was not yet set, so
     * cached coupons are re-evaluated here. With no coupons, only the total is rendered.
     */
    private void setPrice() {
        if (splitTicketDataModel != null) {
            trainBookPriceModel.setTicketPrice(splitTicketDataModel.getTotalPrice());
            if (trainPalCouponListModels == null || trainPalCouponListModels.size() == 0) {
                priceText.setText(StringUtil.doubleWeiPriceUK(trainBookPriceModel.getTotal()));
            } else {
                setCouponInfo(trainPalCouponListModels);
            }
        }
    }

    /**
     * The order matters. Cached coupons are applied before setPrice so setPrice can re-run them
     * against the real ticket price. updateCouponInfo and requestDonateOptions are asynchronous
     * and update the page when they answer. The basic trace goes last so it carries the filled-in
     * values.
     */
    private void setData() {
        setTopData();
        setDBCouponInfo();
        updateCouponInfo();
        setPassengerAndCard();
        setRadio();
        setSeat();
        setPrice();
        requestDonateOptions();
        sendPageBasicTrace();
    }

    /**
     * Builds the extra-product request that decides whether the donation row appears. A data
     * source type of 2 is treated as coming from the search list, which switches both the list id
     * source (getListID instead of getSplitListID) and the scenario type. The split search id
     * falls back to "" when no details request model is present.
     */
    private void requestDonateOptions() {
        int dataResource = localSplitModel.getDataSourceType();
        boolean isFromSearchList = dataResource == 2;

        SplitTicketInfoModel splitTicketInfoModel = new SplitTicketInfoModel();
        splitTicketInfoModel.setSplitApplyID(localSplitModel.getSplitApplyID());
        splitTicketInfoModel.setSplitSearchID(
                localSplitModel.getListSplitDetailsRequestDataModel() == null ? "" : localSplitModel.getListSplitDetailsRequestDataModel().getSplitSearchID());
        splitTicketInfoModel.setSolutionID(splitTicketDataModel.getSolutionID());
        splitTicketInfoModel.setSolutionType(splitTicketDataModel.getSolutionType());
        splitTicketInfoModel.setSplitListID(isFromSearchList ? localSplitModel.getListID() : localSplitModel.getSplitListID());
        splitTicketInfoModel.setScenarioType(isFromSearchList ? "searchList" : "searchDetail");

        TPXProductRequestDataModel xData = new TPXProductRequestDataModel();
        xData.setSplitTicketInfo(splitTicketInfoModel);

        TPXProductRequestModel xProductRequestModel = new TPXProductRequestModel();
        xProductRequestModel.setData(xData);

        TrainService.getInstance().requestGetXProductList(mContext, xProductRequestModel, new PalCallBack<TPXProductResponseModel>() {
            @Override
            public void onSuccess(String requestUrl, TPXProductResponseModel response) {
                // The callback can arrive after the activity has finished, so it returns before
                // touching any view.
                if (CommonUtils.isActivityKilled(TrainSplitSummaryActivity.this)) {
                    return;
                }

                // A null response, null data, or an empty or null donate list hides both the title
                // and the row, so the tip entry is never shown without options behind it.
                if (response == null
                        || response.getData() == null
                        || CommonUtils.isEmptyOrNull(response.getData().getDonateOptions())
                ) {
                    tvSplitTip.setVisibility(View.GONE);
                    llSplitTip.setVisibility(View.GONE);
                    return;
                }

                tvSplitTip.setVisibility(View.VISIBLE);
                llSplitTip.setVisibility(View.VISIBLE);

                donateOptions = response.getData().getDonateOptions();

                // Posted so the row's new visibility is laid out before shakeFloatView measures
                // whether it is on screen.
                llSplitTip.post(new Runnable() {
                    @Override
                    public void run() {
                        shakeFloatView();
                    }
                });
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (CommonUtils.isActivityKilled(TrainSplitSummaryActivity.this)) {
                    return;
                }

                tvSplitTip.setVisibility(View.GONE);
                llSplitTip.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows the floating donation hint at most once across visits, since the stored flag is set as
     * soon as it is shown, and only while the donation row is not visible on screen. The scroll
     * listener hides the hint and detaches itself once isFloatViewVisibility reports the row has
     * scrolled into view.
     */
    private void shakeFloatView() {
        if (CommonUtils.isActivityKilled(this)) {
            return;
        }

        // 历史显示过提示浮标，不用显示
        if (LocalStoreUtils.getIsShowSplitTipFloatView()) {
            return;
        }

        // 捐赠入口可见，不用显示
        Rect rect = new Rect();
        // getGlobalVisibleRect returns true when any part of the row is visible. In that case the
        // user can already see the entry and no hint is needed.
        boolean show = llSplitTip.getGlobalVisibleRect(rect);
        if (show) {
            return;
        }

        Animation shakeXAnim = AnimationUtils.loadAnimation(this, R.anim.shake_x_product);

        floatView.setContent(getString(R.string.donate_to_our_free_split_tech));
        floatView.setVisibility(View.VISIBLE);
        floatView.startAnimation(shakeXAnim);

        LocalStoreUtils.setIsShowSplitTipFloatView(true);

        scrollView.setScrollViewListener(new ObservableScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(
                    ObservableScrollView scrollView,
                    int scrollX,
                    int scrollY,
                    int oldX,
                    int oldY
            ) {
                if (isFloatViewVisibility()) {
                    floatView.setAnimation(null);
                    floatView.setVisibility(View.GONE);
                    scrollView.setScrollViewListener(null);
                }
            }
        });
    }

    private boolean isFloatViewVisibility() {
        int[] loc = new int[2];
        llSplitTip.getLocationInWindow(loc);
        int viewY = loc[1];

        int hiddenHeight = DisplayUtils.dp2px(mContext, 56);
        int bottomY = ScreenUtils.getScreenHeight(mContext) - hiddenHeight;
        return viewY < bottomY;
    }


    /**
     * Checks, in order, a non-blank trimmed name, a non-blank trimmed email and the
     * PubFun.checkEmail format. The first failure shakes the field, sets its error, moves focus to
     * the field, opens the keyboard and returns false, so only one error is shown at a time. The
     * text watchers from initListeners clear the error when the user edits.
     */
    public boolean checkPay() {
        String name = nameEdit.getText().toString().trim();
        if (StringUtil.emptyOrNull(name)) {
            PubFun.startShakeAnimation(this, nameEdit);
            nameLayout.setError(getString(R.string.error_empty_name));
            scrollView.setFocusable(true);
            scrollView.setFocusableInTouchMode(true);
            scrollView.requestFocus();
            nameEdit.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) nameEdit.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(nameEdit, 0);
            return false;
        }

        String email = emailEdit.getText().toString().trim();
        if (StringUtil.emptyOrNull(email)) {
            PubFun.startShakeAnimation(this, emailEdit);
            emailLayout.setError(getString(R.string.error_empty_email));
            scrollView.setFocusable(true);
            scrollView.setFocusableInTouchMode(true);
            scrollView.requestFocus();
            emailEdit.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) emailEdit.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(emailEdit, 0);
            return false;
        }
        if (!PubFun.checkEmail(email)) {
            PubFun.startShakeAnimation(this, emailEdit);
            emailLayout.setError(getString(R.string.error_format_email));
            scrollView.setFocusable(true);
            scrollView.setFocusableInTouchMode(true);
            scrollView.requestFocus();
            // For a format error the email is kept, so the caret is put at its end for correction.
            emailEdit.setSelection(emailEdit.getText().toString().length());
            emailEdit.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) emailEdit.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(emailEdit, 0);
            return false;
        }
        return true;
    }

    /**
     * Nothing is sent unless checkPay passes. The split search id and list id come from the
     * details request model and are left unset when it is absent. A donate amount is sent only for
     * a non-zero tip, as String.valueOf of the double, so 1.5 becomes "1.5". The data source type
     * is sent both as an int and, via setSource, as a string.
     */
    private void createOrder() {
        if (!checkPay()) {
            return;
        }
        createOrderRequestModel = new TrainPalSplitCreateOrderRequestModel();
        TrainPalSplitCreateOrderRequestDataModel model = new TrainPalSplitCreateOrderRequestDataModel();
        model.setDataSourceType(localSplitModel.getDataSourceType());

        if (localSplitModel.getListSplitDetailsRequestDataModel() != null) {
            String splitSearchID = localSplitModel.getListSplitDetailsRequestDataModel().getSplitSearchID();
            String listID = localSplitModel.getListSplitDetailsRequestDataModel().getListID();
            model.setSplitSearchID(splitSearchID);
            model.setListID(listID);
        }

        model.setSolutionCacheID(splitTicketDataModel.getSolutionCacheID());
        model.setSplitListID(splitListID);
        model.setTicketingOption(ticketingOption);
        model.setCouponCode(trainBookPriceModel.getCouponCode());
        model.setTicketInfo(getRequestTicketInfoModel());

        model.setSplitApplyID(localSplitModel.getSplitApplyID());
        model.setSolutionID(splitTicketDataModel.getSolutionID());
        model.setSolutionType(splitTicketDataModel.getSolutionType());
        double tipAmount = trainBookPriceModel.getTipAmount();
        boolean isDonate = tipAmount != 0;
        if (isDonate) {
            model.setDonateAmount(String.valueOf(tipAmount));
        }
        model.setSource(String.valueOf(localSplitModel.getDataSourceType()));
        String name = nameEdit.getText().toString().trim();
        model.setPassengerName(name);
        String email = emailEdit.getText().toString().trim();
        model.setEmail(email);
        createOrderRequestModel.setData(model);

        // The trimmed name and email are stored before the request, so setTravellerInfo pre-fills
        // them on a later visit even if this order fails.
        Login.setBookName(this, name);
        Login.setBookEmail(this, email);

        StartLoading(getString(R.string.the_order_is_being_created));

        // The same search data is reported twice, once under each service key.
        ServiceInfoUtil.setServiceInfo(this.trainUkLocalBookModel
                .getSearchListRequestModel().getData(), "addToCartSplit");
        ServiceInfoUtil.setServiceInfo(this.trainUkLocalBookModel
                .getSearchListRequestModel().getData(), "addToCart");

        TrainService.getInstance().requestSplitCreateOrder(mContext,
                "uk/api/v2/order/createSplitTicketOrder", createOrderRequestModel,
                new PalCallBack<TrainPalSplitCreateOrderResponseModel>() {
                    @Override
                    public void onSuccess(String URL,
                                          TrainPalSplitCreateOrderResponseModel result) {
                        StopLoading();
                        addFirebaseOrderPlace();

                        // isDonate was fixed when the request was built, so a tip changed while
                        // the request is in flight does not affect this event.
                        if (isDonate) {
                            addFirebaseDonateOrder();
                        }

                        onCreateOrderResponse(result);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        StopLoading();
                        // On failure, loading stops and the server message is shown in a dialog.
                        // The user stays on this page with all choices intact.
                        showEnsureDialog(errMsg);
                    }
                });
    }

    /**
     * Opens payment first and then drops the used voucher from the in-memory list, so if the user
     * comes back the next eligible voucher, or none, is selected.
     */
    private void onCreateOrderResponse(TrainPalSplitCreateOrderResponseModel result) {
        goToPaymentPage(result);

        refreshCoupon();
    }

    /**
     * Runs only when a coupon is applied. It removes the first list entry whose code matches,
     * ignoring case, then calls setCouponInfo, which either picks the best remaining voucher or
     * clears the coupon. Only the in-memory list changes; the cached database copy is replaced on
     * the next successful updateCouponInfo. Each list entry must have a non-null coupon code for
     * the comparison.
     */
    private void refreshCoupon() {
        if (!StringUtil.emptyOrNull(trainBookPriceModel.getCouponCode())) {
            if (trainPalCouponListModels != null && trainPalCouponListModels.size() != 0) {
                for (int j = 0; j < trainPalCouponListModels.size(); j++) {
                    if (trainPalCouponListModels.get(j).getCouponCode().equalsIgnoreCase(
                            trainBookPriceModel.getCouponCode())) {
                        trainPalCouponListModels.remove(j);
                        break;
                    }
                }
            }
            setCouponInfo(trainPalCouponListModels);
        }
    }


    /**
     * Converts the outward journey with "OUT" and, only when the book model has an inward journey,
     * the inward one with "IN". The price model handed over is the same shared instance, so the
     * voucher and tip applied here reach the payment page.
     */
    private void goToPaymentPage(TrainPalSplitCreateOrderResponseModel result) {
        TPUKSplitPaymentHelperModel mSplitPaymentModel = new TPUKSplitPaymentHelperModel();
        mSplitPaymentModel.setOutwardJourneyModel(TPPaymentUtils.exchangeJourneyModel(trainUkLocalBookModel
                , splitTicketDataModel, "OUT"));
        if (trainUkLocalBookModel.getInwardJourney() != null) {
            mSplitPaymentModel.setInwardJourneyModel(TPPaymentUtils.exchangeJourneyModel(trainUkLocalBookModel
                    , splitTicketDataModel, "IN"));
        }
        mSplitPaymentModel.setCreateOrderResponseModel(result);
        mSplitPaymentModel.setTrainBookPriceModel(trainBookPriceModel);
        TrainPalSearchListRequestDataModel data = trainUkLocalBookModel
                .getSearchListRequestModel().getData();
        mSplitPaymentModel.setEmail(emailEdit.getText().toString().trim());
        mSplitPaymentModel.setSenior(data.getSenior());
        mSplitPaymentModel.setAdult(data.getAdult());
        mSplitPaymentModel.setChild(data.getChild());
        mSplitPaymentModel.setIndexGarvoRiaList(trainUkLocalBookModel
                .getSearchListRequestModel().getData().getGarvoria());
        mSplitPaymentModel.setTicketingOption(ticketingOption);
        mSplitPaymentModel.setSplitTicketNameString(getSplitTicketNameString());
        mSplitPaymentModel.setListID(trainUkLocalBookModel.getListID());
        mSplitPaymentModel.setSolutionID(splitTicketDataModel.getSolutionID());

        RouterHelper.goToPayment(TPUKSplitPaymentHelper.getPaymentParmModel(mSplitPaymentModel));
    }

    /**
     * Joins the outward ticket names, then the inward ones, with ", " and strips the trailing
     * separator. For example "Off-Peak Single" and "Anytime Single" give "Off-Peak Single, Anytime
     * Single", and no names gives "".
     */
    private String getSplitTicketNameString() {
        List<String> names = new ArrayList<>();
        names.addAll(getOutwardJourneyList());
        if (!CommonUtils.isEmptyOrNull(getInwardJourneyList())) {
            names.addAll(getInwardJourneyList());
        }
        String namelist = "";
        for (int j = 0; j < names.size(); j++) {
            namelist = namelist + names.get(j) + ", ";
        }
        if (namelist.endsWith(", ")) {
            namelist = namelist.substring(0, namelist.length() - 2);
        }
        return namelist;
    }

    /**
     * Takes the name of the first ticket of each leg that has an outward journey, keeping the leg
     * order.
     */
    private List<String> getOutwardJourneyList() {
        List<TrainSplitTicketModeModel> ticketMode = splitTicketDataModel.getTicketMode();
        List<String> outStringList = new ArrayList<>();
        for (int j = 0; j < ticketMode.size(); j++) {
            TrainPalJourneysModel outwardJourney = ticketMode.get(j).getOutwardJourney();
            if (outwardJourney != null) {
                TrainPalTicketsModel ticket = outwardJourney.getTickets().get(0);
                outStringList.add(ticket.getTicketName());
            }
        }
        return outStringList;
    }

    /**
     * Takes the first inward ticket name of each leg, but leaves out tickets whose fare source is
     * "R" in any case.
     */
    private List<String> getInwardJourneyList() {
        List<TrainSplitTicketModeModel> ticketMode = splitTicketDataModel.getTicketMode();
        List<String> inStringList = new ArrayList<>();
        for (int j = 0; j < ticketMode.size(); j++) {
            TrainPalJourneysModel inwardJourney = ticketMode.get(j).getInwardJourney();
            if (inwardJourney != null) {
                TrainPalTicketsModel ticket = inwardJourney.getTickets().get(0);
                if (!"R".equalsIgnoreCase(ticket.getFareSrc())) {
                    inStringList.add(ticket.getTicketName());
                }
            }
        }
        return inStringList;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Recorded after super.onBackPressed, which normally starts finishing the activity.
        ServiceInfoUtil.pushActionControl(TAG, "back_press");
    }

    /**
     * 在获取完优惠券列表后更新优惠券信息
     * <p>
     * 有可用的UK优惠券则默认使用最优惠的优惠券，否则展示No vouchers
     */
    private void setCouponInfo(ArrayList<TrainPalCouponListModel> voucherInfo) {
        //取UK币种的优惠券
        voucherInfo = getUKCouponList(voucherInfo);
        // Applies the best eligible GBP voucher. The list is first reduced to GBP coupons; a null
        // or empty input becomes an empty list. A coupon is kept only when its validity, deduction
        // mode, strategy type, status "UN_USED" and first deduction type match the listed values
        // and the ticket price reaches its first strategy's start amount; for example a 40.00
        // ticket excludes a coupon starting at 50.00. The survivors are sorted with
        // TrainPalCouponListModelComparator and the first is applied. This local list shadows the
        // field, which is left as it is.
        TrainPalCouponListModelComparator comparator = new TrainPalCouponListModelComparator();
        ArrayList<TrainPalCouponListModel> trainPalCouponListModels = new ArrayList<>();
        if (voucherInfo != null && voucherInfo.size() != 0) {
            for (int j = 0; j < voucherInfo.size(); j++) {
                TrainPalCouponListModel trainPalCouponListModel = voucherInfo.get(j);
                if (trainPalCouponListModel.getValidStatus() == 1
                        && trainPalCouponListModel.getDeductionMode()
                        == 1
                        && trainPalCouponListModel.getDeductionStrategyType() == 3
                        && trainPalCouponListModel.getDeductionStrategyList() != null
                        && trainPalCouponListModel.getDeductionStrategyList().size() != 0
                        && trainPalCouponListModel.getStatus().equalsIgnoreCase("UN_USED")
                        && trainPalCouponListModel.getDeductionStrategyList().get(0)
                        .getDeductionType() == 0
                        && trainBookPriceModel.getTicketPrice() >= trainPalCouponListModel.getDeductionStrategyList().get(0).getStartAmount()) {
                    trainPalCouponListModels.add(trainPalCouponListModel);
                }
            }

            // The first entry after sorting supplies both the code and the price, taken from its
            // first deduction strategy.
            if (trainPalCouponListModels.size() != 0) {
                Collections.sort(trainPalCouponListModels, comparator);
                trainBookPriceModel.setCouponCode(trainPalCouponListModels.get(0).getCouponCode());
                trainBookPriceModel.setCouponPrice(trainPalCouponListModels.get(0).getDeductionStrategyList().get(0).getDeductionAmount());
                tvVoucherHint.setText(getString(R.string.discounts_applied));
                tvVoucherDiscount.setVisibility(View.VISIBLE);
                tvVoucherDiscount.setText(getString(R.string.connective_xliff_1s,
                        StringUtil.doubleWeiPriceUK(trainBookPriceModel.getCouponPrice())));
                priceText.setText(
                        StringUtil.doubleWeiPriceUK(trainBookPriceModel.getTotal()));
                return;
            }
        }
        // When nothing is eligible, any previous coupon is cleared so the total no longer includes
        // it.
        trainBookPriceModel.setCouponCode("");
        trainBookPriceModel.setCouponPrice(0.00D);
        priceText.setText(StringUtil.doubleWeiPriceUK(trainBookPriceModel.getTotal()));
        tvVoucherHint.setText(getString(R.string.no_vouchers_hint));
        tvVoucherDiscount.setVisibility(View.GONE);
    }

    /**
     * 读取本地缓存的优惠券
     */
    private void setDBCouponInfo() {
        //用户登陆状态没有登录
        if (!Login.isLogin()) {
            // A logged-out user gets no voucher row, and the coupon stays at whatever
            // trainBookPriceModel already holds.
            tvVoucherChoose.setVisibility(View.GONE);
            llVoucherChoose.setVisibility(View.GONE);
            return;
        }
        tvVoucherChoose.setVisibility(View.VISIBLE);
        llVoucherChoose.setVisibility(View.VISIBLE);

        // The cached coupons are stored per registered email. Applying them here lets a voucher
        // show before the network list arrives.
        trainPalCouponListModels = TrainDBUtil.getUserCouponList(Login.getRegisterEmail(this));
        setCouponInfo(trainPalCouponListModels);
    }

    /**
     * 取UK币种的优惠券
     */
    private ArrayList<TrainPalCouponListModel> getUKCouponList(ArrayList<TrainPalCouponListModel> couponListModels) {
        // Always returns a new list, empty for null or empty input, and never changes the list
        // passed in. Currency is matched to "GBP" without regard to case.
        ArrayList<TrainPalCouponListModel> trainPalCouponListModels = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(couponListModels)) {
            for (int i = 0; i < couponListModels.size(); i++) {
                TrainPalCouponListModel trainPalCouponListModel = couponListModels.get(i);
                //取UK币种的优惠券
                if ("GBP".equalsIgnoreCase(trainPalCouponListModel.getCurrency())) {
                    trainPalCouponListModels.add(trainPalCouponListModel);
                }
            }
        }
        return trainPalCouponListModels;
    }


    /**
     * Skipped entirely when logged out. The request asks the server to validate coupons against
     * this journey's country, currency, price and stations. On failure nothing changes, so the
     * cached coupons from setDBCouponInfo stay applied.
     */
    private void updateCouponInfo() {
        //没有登陆先不做处理
        if (!Login.isLogin()) {
            return;
        }
        TrainCouponListRequestModel trainCouponListRequestModel = new TrainCouponListRequestModel();
        TrainCouponListRequestDataModel requestDataModel = new TrainCouponListRequestDataModel();
        requestDataModel.setNeedValidate(true);
        requestDataModel.setValidateInfo(getCouponValidInfoModel());
        trainCouponListRequestModel.setData(requestDataModel);
        TrainService.getInstance().requestCouponList(this, "common/coupon/api/v2/List", trainCouponListRequestModel, new PalCallBack<TrainPalCouponResponseModel>() {
            @Override
            public void onSuccess(String requestUrl, TrainPalCouponResponseModel response) {
                if (response != null && response.getData() != null) {
                    // The old cache is deleted before the new list is inserted, so it holds only
                    // the latest server list for the registered email.
                    TrainDBUtil.deleteCouponList();
                    trainPalCouponListModels = (ArrayList<TrainPalCouponListModel>) response.getData().getUserCouponInfoList();
                    TrainDBUtil.insertCouponList((ArrayList<TrainPalCouponListModel>) response.getData().getUserCouponInfoList(),
                            Login.getRegisterEmail(TrainSplitSummaryActivity.this));
                    setCouponInfo((ArrayList<TrainPalCouponListModel>) response.getData().getUserCouponInfoList());
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
            }
        });
    }

    /**
     * 获取该模型用于优惠券校验
     */
    private TPCouponValidateInfoModel getCouponValidInfoModel() {
        // The order amount is the split solution's total price, but the origin and destination
        // codes come from TPIndexHelper's from and to station models, not from
        // splitTicketDataModel. Country and currency are fixed to GB and GBP.
        TPCouponValidateInfoModel couponValidateInfoModel = new TPCouponValidateInfoModel();
        // Country
        couponValidateInfoModel.setCountryCode("GB");
        // Currency
        couponValidateInfoModel.setCurrency("GBP");
        // Order Price
        couponValidateInfoModel.setOrderAmount(getTotalPrice());
        // Origin & Destination
        couponValidateInfoModel.setOriginStationCode(TPIndexHelper.getFromStationModel().getLocationCode());
        couponValidateInfoModel.setDestinationStationCode(TPIndexHelper.getToStationModel().getLocationCode());
        return couponValidateInfoModel;
    }

    /**
     * Reads the split solution total directly, not trainBookPriceModel, so vouchers and tips have
     * no effect on it.
     */
    private double getTotalPrice() {
        return splitTicketDataModel.getTotalPrice();
    }

    /**
     * Logs the standard Firebase add-to-cart event with the item name "OrderPlace" and the client
     * id, and sends a matching "af_add_to_cart" event through ServiceInfoUtil.
     */
    private void addFirebaseOrderPlace() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(this));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "OrderPlace");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);
        ServiceInfoUtil.afTrackEvent(this, "af_add_to_cart");
    }

    /**
     * Sent only after a successful order whose tip was non-zero, under the "donate_order" name in
     * both trackers.
     */
    private void addFirebaseDonateOrder() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(this));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "donate_order");
        mFirebaseAnalytics.logEvent("donate_order", bundle);
        ServiceInfoUtil.afTrackEvent(this, "donate_order");
    }

    /**
     * Sent each time the tip screen returns a donation choice, before the tip amount is applied.
     */
    private void addFirebaseDonateSelect() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(this));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "donate_select");
        mFirebaseAnalytics.logEvent("donate_select", bundle);
        ServiceInfoUtil.afTrackEvent(this, "donate_select");
    }

    /**
     * Any EventCommonMessage triggers a coupon reload. Delivery on the main thread is required
     * because setCouponInfo updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventCommonMessage commonMessage) {
        updateCouponInfo();
    }

}
