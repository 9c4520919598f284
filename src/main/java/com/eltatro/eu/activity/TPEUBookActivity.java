/*
 * Runs the booking screen for a European rail fare picked on the previous page. It reads a
 * serialized TPEULocalBookModel from the intent, draws the outward journey and any inward journey,
 * builds one passenger form per traveller and picks the ticketing option. All price state lives in
 * the shared trainBookPriceModel: the booking-fee request, the coupon list request and coupon
 * selection each update it before the bottom pay sheet and priceText are redrawn. Coupon choices
 * come back through a CtripEventCenter event or through onActivityResult, and any EventBus message
 * makes the screen request the coupon list again. Tapping pay checks the passenger forms and the
 * email, sends the create-order request, caches the contact details and passes the order response
 * to TPPaymentManager.
 */
package com.eltatro.eu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltatro.common.crn.Base.TrainCRNRouter;
import com.eltatro.eu.commom.TPEURequestHelper;
import com.eltatro.eu.commom.TPIndexHelper;
import com.eltatro.eu.listener.OnTPJourneyClick;
import com.eltatro.eu.model.common.TPEUPassengerInfoModel;
import com.eltatro.eu.model.local.TPEULocalBookModel;
import com.eltatro.eu.model.local.TPEULocalCallingPointsModel;
import com.eltatro.eu.model.request.TPEUCreateOrderRequestDataModel;
import com.eltatro.eu.model.request.TPEUCreateOrderRequestModel;
import com.eltatro.eu.model.request.TPEUListDetailRequestDataModel;
import com.eltatro.eu.model.request.TPEUListDetailRequestModel;
import com.eltatro.eu.model.request.TPEUOutboundRequestDataModel;
import com.eltatro.eu.model.response.TPEUListDetailResponseModel;
import com.eltatro.eu.router.TPEURouterHelper;
import com.eltatro.eu.utils.EuroStarUtils;
import com.eltatro.eu.utils.TPEUCommonUtils;
import com.eltatro.eu.view.TPAddPassengerView;
import com.eltatro.eu.view.TPJourneyView;
import com.eltatro.eu.view.TPPassengerView;
import com.eltatro.payment.helper.TPPaymentManager;
import com.eltatro.payment.helper.eutrain.TPEUPaymentHelperModel;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.activity.TrainTicketsCollectionActivity;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.common.Login;
import com.eltatro.train.comparator.TrainPalCouponListModelComparator;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.event.EventCommonMessage;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.business.TPCouponValidateInfoModel;
import com.eltatro.train.model.business.TPGetPriceJourneyInfoModel;
import com.eltatro.train.model.business.TPGetPricePaymentItemModel;
import com.eltatro.train.model.business.TPGetPriceRequestDataModel;
import com.eltatro.train.model.business.TPGetPriceRequestModel;
import com.eltatro.train.model.business.TPGetPriceResponseModel;
import com.eltatro.train.model.business.TrainCouponListRequestDataModel;
import com.eltatro.train.model.business.TrainCouponListRequestModel;
import com.eltatro.train.model.business.TrainPalCouponListModel;
import com.eltatro.train.model.business.TrainPalCouponResponseModel;
import com.eltatro.train.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.train.model.business.TrainPalTicketInfoModel;
import com.eltatro.train.model.local.TrainLocalPromotionModel;
import com.eltatro.train.model.others.TrainBookPriceModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.view.bottomsheet.BottomSheetLayout;
import com.eltatro.train.view.bottomsheet.TPPaySheetModel;
import com.eltatro.train.view.uiview.TPReminderView;
import com.eltatro.ubt.PageInfo;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Reached through this route path. The lifecycle hooks below share one view tree: initViews sets
 * the content view, and only after that can the findViewById calls in initListeners return the
 * widgets that the later hooks use.
 */
@Route(path = "/app/eu/TPEUBookActivity")
public class TPEUBookActivity extends BaseActivity {

    /**
     * Bound by ButterKnife to the layout. It is shown only when setReminderView finds that the
     * outward origin and destination form an EuroStarUtils line.
     */
    @BindView(R.id.reminder_View)
    TPReminderView reminder_View;

    /**
     * Shown and hidden together with reminder_View, under the same EuroStarUtils line check.
     */
    @BindView(R.id.tv_match_id_ip)
    TextView tv_match_id_ip;

    /**
     * Visible only for DB and ES suppliers, where initAddPassenger also shows a single passenger
     * form.
     */
    @BindView(R.id.tv_passenger_tip)
    TextView tv_passenger_tip;
    /**
     * 出程选择火车
     */
    private TPJourneyView outJourneyView;

    /**
     * 回程选择火车
     */
    private TPJourneyView inJourneyView;

    /**
     * 套餐请求参数
     */
    private TPEULocalBookModel tpeuLocalBookModel;

    /**
     * Receives the outward journey, the inward journey and the search request in initEvents so it
     * can summarise the travellers.
     */
    private TPPassengerView mPassengerView;
    private TextInputLayout emailLayout;
    private TextInputEditText emailEdit;
    private LinearLayout layout_passenger;
    private RelativeLayout couponTextLayout;
    private TextView ticketCouponQuest;
    private TextView couponPreText;
    private TextView couponPriceText;

    private BottomSheetLayout bottom_sheet;
    private TextView priceText;

    private RelativeLayout layout_e_ticket;
    private RelativeLayout layout_at_station;
    private TextView tv_at_station_hint;
    private LinearLayout layout_station_tip;
    private TextView tv_station_tip;
    private ImageView iv_question_at_station;

    /**
     * Decided once in setTicketingOption and sent as-is in the create-order request. The only
     * values it can take are "ETICKET" and "TOD".
     */
    private String ticketingOption;//ETICKET:电子票,TOD:窗口取票

    /**
     * Replaced by the list from each successful coupon list response, then filtered and sorted by
     * setCouponInfo.
     */
    private ArrayList<TrainPalCouponListModel> trainPalCouponListModels = new ArrayList<>();

    /**
     * Shared price state for the whole screen. It holds the ticket price, booking fee, coupon code
     * and coupon price. The pay sheet and every priceText update read getTotal from it, and the
     * same object is handed to the payment flow.
     */
    private TrainBookPriceModel trainBookPriceModel = new TrainBookPriceModel();
    // 乘客View集合
    private List<TPAddPassengerView> passengerViewList = new ArrayList<>();
    // booking fee 是否加载中
    private boolean isBookingFeeLoading = false;

    /**
     * getIntentData runs before setContentView because every later hook, starting with
     * setBottomLayout, reads tpeuLocalBookModel.
     */
    @Override protected void initViews() {
        getIntentData();
        setContentView(R.layout.activity_eu_book);

        PageID = PageInfo.TP_EU_BOOK_PAGE;
        setTitle(TPI18nUtil.getString(R.string.key_train_tp_eu_book_activity_title));

        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));

        ServiceInfoUtil.pushPageInfo("TPEUBookActivity");

        // Registers for onMoonEvent. onDestroy unregisters it, so the two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    /**
     * 获取前一个界面传入的数据
     */
    private void getIntentData() {
        // If there are no extras, tpeuLocalBookModel stays null. The methods that run afterwards
        // call it without a null check, so the caller must always supply "localBookModel".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tpeuLocalBookModel = (TPEULocalBookModel) bundle.getSerializable("localBookModel");
        }
    }

    @Override protected void initListeners() {
        // These lookups depend on initViews having already set activity_eu_book as the content
        // view. Otherwise they return null.
        outJourneyView = (TPJourneyView) findViewById(R.id.outJourneyView);
        inJourneyView = (TPJourneyView) findViewById(R.id.inJourneyView);
        mPassengerView = (TPPassengerView) findViewById(R.id.mPassengerView);
        emailLayout = (TextInputLayout) findViewById(R.id.emailLayout);
        emailEdit = (TextInputEditText) findViewById(R.id.emailEdit);
        layout_passenger = (LinearLayout) findViewById(R.id.layout_passenger);
        couponTextLayout = (RelativeLayout) findViewById(R.id.couponLayout);
        ticketCouponQuest = (TextView) findViewById(R.id.ticketCouponQuest);
        couponPreText = (TextView) findViewById(R.id.couponPreText);
        couponPriceText = (TextView) findViewById(R.id.couponPriceText);
        bottom_sheet = findViewById(R.id.bottom_sheet);

        layout_e_ticket = findViewById(R.id.layout_e_tickets);
        layout_at_station = findViewById(R.id.layout_at_station);
        tv_at_station_hint = findViewById(R.id.tv_at_station_hint);
        layout_station_tip = findViewById(R.id.layout_station_tip);
        tv_station_tip = findViewById(R.id.tv_station_tip);
        iv_question_at_station = findViewById(R.id.iv_question_at_station);

        // Builds the pay sheet once with the initial price model. requestBookingFee builds it
        // again while the fee loads and after it arrives.
        setBottomLayout();
    }

    /**
     * Wraps the shared trainBookPriceModel in a fresh TPPaySheetModel and rebuilds the bottom
     * sheet. It is called once from initListeners and up to three times from requestBookingFee.
     */
    private void setBottomLayout() {
        TPPaySheetModel model = new TPPaySheetModel();
        model.setPriceModel(trainBookPriceModel);
        // When the currency is empty or null, the sheet shows "GBP". For example, a model with
        // currency "EUR" keeps "EUR", and one with "" falls back to "GBP".
        model.setCurency(!CommonUtils.isEmptyOrNull(tpeuLocalBookModel.getCurrency()) ? tpeuLocalBookModel.getCurrency() : "GBP");

        // priceText is fetched again on every rebuild, so later setText calls in setData,
        // onCouponSelect and setCouponInfo write to the current bottom view.
        priceText = bottom_sheet.getBottomView().findViewById(R.id.priceText);

        // The loading flag must be set before build. The click handler is the only path into
        // onCreateOrder and so into order creation.
        bottom_sheet.isLoading(isBookingFeeLoading).setTPPaySheetModel(model).setOnBottomButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ServiceInfoUtil.pushActionControl("TPEUBookActivity", "payBtn");
                onCreateOrder();
            }
        }).build();

    }

    @Override protected void initData() {
        couponTextLayout.setOnClickListener(this);
        iv_question_at_station.setOnClickListener(this);

        //邮件校验
        emailEdit.addTextChangedListener(new TextWatcher() {

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Clears the email error that checkInfo sets as soon as the user edits the field. The
            // error stays off until the next failed check.
            @Override public void afterTextChanged(Editable s) {
                if (emailLayout.getError() != null) {
                    emailLayout.setError(null);
                    emailLayout.setErrorEnabled(false);
                }
            }
        });

        // Captured so the lambdas below can check whether this activity still exists and can call
        // its private onCouponSelect.
        TPEUBookActivity activity = TPEUBookActivity.this;

        // Listens for the coupon chosen on the page that onClickCoupon opens. onDestroy
        // unregisters the same tag and event pair.
        CtripEventCenter.getInstance().register("tag_eu_book_coupon_select", "event_eu_book_coupon_select",
                (tag, data) -> {
                    // Moves the work onto the UI thread, because onCouponSelect writes to
                    // TextViews.
                    activity.runOnUiThread(() -> {
                        try {
                            // Ignores events that arrive after the activity is gone, so no views
                            // of a dead screen are touched.
                            if (CommonUtils.isActivityExist(activity)) {
                                // data is read with JSON getters. If "couponCode" or "couponPrice"
                                // is missing, a JSONException is thrown, only its stack trace is
                                // printed, and the price stays as it was.
                                activity.onCouponSelect(data.getString("couponCode"), data.getDouble("couponPrice"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });
                });
    }

    /**
     * Order matters here. initAddPassenger must fill passengerViewList before setData, because
     * setTravellerInfo reads its first entry. Also, the price model is reset to zero before the
     * fee request can overwrite the booking price.
     */
    @Override protected void initEvents() {
        //出程
        setOutJourneyView();
        //回程
        if (tpeuLocalBookModel.getInwardJourney() != null) {
            // The inward view stays in its layout default state unless an inward journey exists.
            inJourneyView.setVisibility(View.VISIBLE);
            setInJourneyView();
        }

        setReminderView();

        // 乘客信息
        mPassengerView.setPassenger(tpeuLocalBookModel.getOutwardJourney(),
                tpeuLocalBookModel.getInwardJourney(),
                tpeuLocalBookModel.getOutboundRequestDataModel());

        //乘客列表
        initAddPassenger();

        //出票信息
        setTicketingOption();

        // Starts with no booking fee and no coupon. Until a fee or coupon response arrives,
        // getTotal reflects only the ticket price that setData sets.
        trainBookPriceModel.setBookingPrice(0.00);
        trainBookPriceModel.setCouponCode("");
        trainBookPriceModel.setCouponPrice(0.00);
        emailLayout.setHint(TPI18nUtil.getString(R.string.key_train_email_high_case));

        // The trip is reported as "Return" when an inward ticket exists and as "Single" otherwise.
        addFirebaseSelect(tpeuLocalBookModel.getInTicket() != null ? "Return" : "Single");

        // The fee request runs asynchronously. setData therefore first shows the total without the
        // fee, and the pay sheet rebuild on response shows it with the fee.
        requestBookingFee();
        setData();
    }

    /**
     * Looks up both outward stations by name in TrainDBUtil and shows the arrival reminder and
     * tv_match_id_ip only for an EuroStarUtils line.
     */
    private void setReminderView() {
        String orgin = tpeuLocalBookModel.getOutwardJourney().getOrigin();
        String destination = tpeuLocalBookModel.getOutwardJourney().getDestination();
        if (EuroStarUtils.isEuroStarLine(TrainDBUtil.getStationModelByNameEx(orgin), TrainDBUtil.getStationModelByNameEx(destination))) {
            reminder_View.setVisibility(View.VISIBLE);
            reminder_View.setText(TPI18nUtil.getString(R.string.key_train_app_com_arrive_station_tip)).setTextColor(CommonUtils.getResColor(R.color.color_tip_FF773B));
            tv_match_id_ip.setVisibility(View.VISIBLE);
        } else {
            reminder_View.setVisibility(View.GONE);
            tv_match_id_ip.setVisibility(View.GONE);
        }
    }

    /**
     * 是否电子票
     */
    private void setTicketingOption() {
        // Suppliers other than FR always keep this default.
        ticketingOption = "ETICKET";//默认是电子票

        TrainPalJourneysModel out = tpeuLocalBookModel.getOutwardJourney();
        // For FR, the option comes from the options that both legs support.
        if (TPEUCommonUtils.isFR(out.getSupplierCode())) {//电子票和窗口取票都支持，判断出回程，取接口返回列表的交集，TOD:窗口取票
            List<String> outList = tpeuLocalBookModel.getOutTicket().getTicketingOptionList();
            // If the outward ticket has no option list, the default "ETICKET" stays.
            if (outList!= null){
                if (tpeuLocalBookModel.getInTicket() != null) {
                    List<String> inList = tpeuLocalBookModel.getInTicket().getTicketingOptionList();
                    if (inList != null) {
                        // Keeps only the options the inward ticket also lists. For example,
                        // outward [ETICKET, TOD] and inward [TOD] leave [TOD], so "TOD" is chosen
                        // below.
                        outList.retainAll(inList);
                    }
                }

                // Any list without "ETICKET", including an empty intersection, results in "TOD".
                if (outList.contains("ETICKET")) {
                    ticketingOption = "ETICKET";
                } else {
                    ticketingOption = "TOD";
                }
            }
        }

        // The e-ticket block and the at-station blocks are mutually exclusive. Exactly one of them
        // is visible.
        if (ticketingOption.equalsIgnoreCase("ETICKET")) {//电子票

            tv_at_station_hint.setVisibility(View.GONE);
            layout_at_station.setVisibility(View.GONE);

            layout_e_ticket.setVisibility(View.VISIBLE);
        } else {//窗口取票

            layout_e_ticket.setVisibility(View.GONE);

            layout_at_station.setVisibility(View.VISIBLE);
            tv_at_station_hint.setVisibility(View.VISIBLE);
            // The station tip box appears only when the outward journey carries a non-empty
            // collection tip.
            if (CommonUtils.isEmptyOrNull(out.getTicketCollectionTip())) {//没有窗口取票的提示内容
                layout_station_tip.setVisibility(View.GONE);
            } else {//窗口取票的提示内容
                layout_station_tip.setVisibility(View.VISIBLE);
                tv_station_tip.setText(out.getTicketCollectionTip());
            }
        }
    }

    /**
     * 设置去程参数
     */
    private void setOutJourneyView() {
        // The return type of the search request decides the badge. Both journey views therefore
        // show the same "RTN" or "SGL" badge.
        String journeyType = TPEUCommonUtils.isReturn(tpeuLocalBookModel.getOutboundRequestDataModel().getReturnType()) ? "RTN" : "SGL";

        // Shows the outward ticket price in the booking currency. Tapping the content opens the
        // calling points page for this journey.
        outJourneyView.setIvJourneyType(true, journeyType)
                .setTvJourneyType(true, "OUT")
                .setTicketName(true, TPI18nUtil.getString(R.string.key_train_total_price))
                .setPrice(true, StringUtil.doubleWeiPrice(tpeuLocalBookModel.getOutTicket().getPrice(),
                        tpeuLocalBookModel.getCurrency()))
                .setBookJourney(tpeuLocalBookModel.getOutwardJourney())
                .setOnContentClickListener(new OnTPJourneyClick.OnContentClickListener() {
                    @Override
                    public void onContentClick() {
                        ServiceInfoUtil.pushActionControl("TPEUBookActivity", "out_view_stops");
                        TPEURouterHelper.GOTO_EU_CALLING_POINTS(getLocalCallingPointsModel(tpeuLocalBookModel.getOutwardJourney()));
                    }
                });
    }

    /**
     * 设置返程参数
     */
    private void setInJourneyView() {
        String journeyType = TPEUCommonUtils.isReturn(tpeuLocalBookModel.getOutboundRequestDataModel().getReturnType()) ? "RTN" : "SGL";

        inJourneyView.setIvJourneyType(true, journeyType)
                .setTvJourneyType(true, "IN")
                .setTicketName(true, TPI18nUtil.getString(R.string.key_train_total_price))
                .setPrice(true, StringUtil.doubleWeiPrice(tpeuLocalBookModel.getInTicket().getPrice(),
                        tpeuLocalBookModel.getCurrency()))
                .setBookJourney(tpeuLocalBookModel.getInwardJourney())
                .setOnContentClickListener(new OnTPJourneyClick.OnContentClickListener() {
                    @Override
                    public void onContentClick() {
                        ServiceInfoUtil.pushActionControl("TPEUBookActivity", "in_view_stops");
                        TPEURouterHelper.GOTO_EU_CALLING_POINTS(getLocalCallingPointsModel(tpeuLocalBookModel.getInwardJourney()));
                    }
                });
    }

    /**
     * Copies only the journey ID and the segment list into the model that the calling points route
     * receives.
     */
    private TPEULocalCallingPointsModel getLocalCallingPointsModel(TrainPalJourneysModel trainPalJourneysModel) {
        TPEULocalCallingPointsModel callingPointsModel = new TPEULocalCallingPointsModel();
        callingPointsModel.setJourneyID(trainPalJourneysModel.getID());
        callingPointsModel.setSegmentList(trainPalJourneysModel.getSegmentList());

        return callingPointsModel;
    }

    /**
     * 乘客数控制
     */
    private void initAddPassenger() {
        String supplierCode = tpeuLocalBookModel.getOutwardJourney().getSupplierCode();
        if (!TPEUCommonUtils.isNTV(supplierCode)) {
            TPEUCommonUtils.isTrenitalia(supplierCode);
        }
        boolean isDB = TPEUCommonUtils.isDB(supplierCode);
        boolean isES = TPEUCommonUtils.isES(supplierCode);
        boolean isFR = TPEUCommonUtils.isFR(supplierCode);

        //DB,ES 备注信息
        if (isDB || isES) {
            tv_passenger_tip.setVisibility(View.VISIBLE);
            tv_passenger_tip.setText(TPI18nUtil.getString(R.string.key_train_passenger_info_tip));
        } else {
            tv_passenger_tip.setVisibility(View.GONE);
        }

        // 乘客Type取值List
        List<String> passengersList = setPassengersList();
        String passenger = TPI18nUtil.getString(R.string.key_train_app_com_passenger);
        // The layout and passengerViewList are cleared together so that row i of the layout always
        // matches entry i of the list. Later code relies on this when it reads index 0 as the lead
        // passenger.
        layout_passenger.removeAllViews();

        // 清除上一次的View状态
        passengerViewList.clear();

        // 添加乘客View
        for (int i = 0; i < passengersList.size(); i++) {
            View view = View.inflate(mContext, R.layout.eu_item_book_passenger, null);

            // 乘客信息View
            TPAddPassengerView passengerView = (TPAddPassengerView) view.findViewById(R.id.passengerView);

            String passengersType = passengersList.get(i);
            //设置标题
            String title = passenger;
            // DB and ES show one form, so the title has no number or type.
            if (isDB || isES) {//只有一个乘客
                title = passenger;
            } else {
                // getTotalPassengerCount counts all five categories. For example, with one adult
                // the title is the passenger label plus " - " plus the adult label. With 2 adults
                // and 1 child, the rows are numbered 1 to 3.
                if (getTotalPassengerCount() == 1) {
                    title = passenger + " - " + passengersType;
                } else {
                    title = passenger + " " + (i + 1) + " - " + passengersType;
                }
            }

            // Gender input appears only for DB and ES, and birthday input only for FR. checkInfo
            // and getTPEUPassengerInfoModel later read these fields.
            passengerView.setPassengerData(title, passengersType)
                    .setGenderVisibility(isDB || isES)
                    .setBirthdayVisibility(isFR);

            layout_passenger.addView(view);
            passengerViewList.add(passengerView);
        }
    }

    /**
     * Sums adults and children from the book model with seniors, babies and youths from the
     * outbound search request. For example, 2 + 1 + 0 + 0 + 1 gives 4.
     */
    private int getTotalPassengerCount(){
        int adult = tpeuLocalBookModel.getAdult();
        int child = tpeuLocalBookModel.getChild();
        TPEUOutboundRequestDataModel outboundRequestDataModel = tpeuLocalBookModel.getOutboundRequestDataModel();
        int senior = outboundRequestDataModel.getSenior();
        int baby = outboundRequestDataModel.getBaby();
        int youth = outboundRequestDataModel.getYouth();
        return adult + child + senior + youth + baby;
    }

    /**
     * 获取乘客类型列表
     * FR:成人、老人、青年(youth)、儿童、婴儿(baby); 其他:老人、成人、儿童, DB,ES只保留第一个乘客
     * @return 乘客类型
     */
    private List<String> setPassengersList() {
        String supplierCode = tpeuLocalBookModel.getOutwardJourney().getSupplierCode();
        boolean isDB = TPEUCommonUtils.isDB(supplierCode);
        boolean isES = TPEUCommonUtils.isES(supplierCode);
        boolean isFR = TPEUCommonUtils.isFR(supplierCode);

        List<String> passengersList = new ArrayList<>();

        int adult = tpeuLocalBookModel.getAdult();
        int child = tpeuLocalBookModel.getChild();
        TPEUOutboundRequestDataModel outboundRequestDataModel = tpeuLocalBookModel.getOutboundRequestDataModel();
        int senior = outboundRequestDataModel.getSenior();
        int baby = outboundRequestDataModel.getBaby();
        int youth = outboundRequestDataModel.getYouth();

        // The labels added here are the same resource strings that getTPEUPassengerInfoModel later
        // compares against to recover the numeric passenger type.
        if (isFR) {

            // 成人类型
            for (int i = 0; i < adult; i++) {
                passengersList.add(TPI18nUtil.getString(R.string.key_train_passenger_plural_adult));
            }
            // 老人
            for (int i = 0; i < senior; i++) {
                passengersList.add(TPI18nUtil.getString(R.string.key_train_passenger_plural_senior));
            }
            // 青年
            for (int i = 0; i < youth; i++) {
                passengersList.add(TPI18nUtil.getString(R.string.key_train_passenger_plural_youth));
            }
            // 儿童
            for (int i = 0; i < child; i++) {
                passengersList.add(TPI18nUtil.getString(R.string.key_train_passenger_plural_child));
            }
            // 婴儿
            for (int i = 0; i < baby; i++) {
                passengersList.add(TPI18nUtil.getString(R.string.key_train_passenger_plural_baby));
            }
        } else {
            // 老人
            for (int i = 0; i < senior; i++) {
                passengersList.add(TPI18nUtil.getString(R.string.key_train_passenger_plural_senior));
            }
            // 成人类型
            for (int i = 0; i < adult; i++) {
                passengersList.add(TPI18nUtil.getString(R.string.key_train_passenger_plural_adult));
            }
            // 儿童
            for (int i = 0; i < child; i++) {
                passengersList.add(TPI18nUtil.getString(R.string.key_train_passenger_plural_child));
            }

            // Keeps only the first entry of the senior, adult, child order. For example, 1 senior
            // and 2 adults leave just the senior form.
            if (isDB || isES) {
                // 只保留第一个乘客
                List<String> firstPassengerList = new ArrayList<>();
                firstPassengerList.add(passengersList.get(0));
                passengersList = firstPassengerList;
            }
        }

        return passengersList;
    }

    private void setData() {
        if (tpeuLocalBookModel.getInTicket() == null) {//单程
            // For a single journey, the ticket price is the outward price passed through
            // PubFun.doubleWei.
            trainBookPriceModel.setTicketPrice(PubFun.doubleWei(tpeuLocalBookModel.getOutTicket().getPrice()));
        } else {//双程
            // For a return, the two leg prices are added before PubFun.doubleWei. For example,
            // 45.50 and 30.25 give 75.75.
            trainBookPriceModel.setTicketPrice(PubFun.doubleWei(tpeuLocalBookModel.getOutTicket().getPrice() + tpeuLocalBookModel.getInTicket().getPrice()));
        }

        // At this point the booking fee and coupon are still the zero values from initEvents,
        // unless the fee response has already arrived.
        priceText.setText(StringUtil.doubleWeiPrice(trainBookPriceModel.getTotal(), tpeuLocalBookModel.getCurrency()));

        setTravellerInfo();

        // Runs last, so a valid coupon found by the request replaces the zero coupon values.
        updateCouponInfo();
    }

    /**
     * 填写用户信息
     */
    private void setTravellerInfo() {
        // The email cached by the last order attempt wins over the account's registered email. If
        // both are empty, the field stays blank.
        if (!StringUtil.emptyOrNull(Login.getBookEmail(TPEUBookActivity.this))) {
            String email = Login.getBookEmail(TPEUBookActivity.this);
            emailEdit.setText(email);
            emailEdit.setSelection(email.length());
        } else if (!StringUtil.emptyOrNull(Login.getRegisterEmail(TPEUBookActivity.this))) {
            String email = Login.getRegisterEmail(TPEUBookActivity.this);
            emailEdit.setText(email);
            emailEdit.setSelection(email.length());
        }

        //1个成人写自己的名字
        TPAddPassengerView passengerView = passengerViewList.get(0);

        // The cached booking name wins over the account user name, and only the first passenger
        // form is prefilled.
        if (!StringUtil.emptyOrNull(Login.getBookName(TPEUBookActivity.this))) {
            String bookName = Login.getBookName(TPEUBookActivity.this);
            // The limit of 2 splits only at the first space. For example, "Ann Marie Lee" gives
            // first name "Ann" and surname "Marie Lee", and a single word fills only the first
            // name.
            String[] nameArr = bookName.split(" ", 2);
            if (nameArr.length == 1) {
                passengerView.getFistNameEdit().setText(nameArr[0]);
                passengerView.getFistNameEdit().setSelection(nameArr[0].length());
            } else if (nameArr.length == 2) {
                passengerView.getFistNameEdit().setText(nameArr[0]);
                passengerView.getSurNameEdit().setText(nameArr[1]);
                passengerView.getFistNameEdit().setSelection(nameArr[0].length());
                passengerView.getSurNameEdit().setSelection(nameArr[1].length());
            }
        } else if (!StringUtil.emptyOrNull(Login.getUserName(TPEUBookActivity.this))) {
            String bookName = Login.getUserName(TPEUBookActivity.this);
            String[] nameArr = bookName.split(" ", 2);
            if (nameArr.length == 1) {
                passengerView.getFistNameEdit().setText(nameArr[0]);
                passengerView.getFistNameEdit().setSelection(nameArr[0].length());
            } else if (nameArr.length == 2) {
                passengerView.getFistNameEdit().setText(nameArr[0]);
                passengerView.getSurNameEdit().setText(nameArr[1]);
                passengerView.getFistNameEdit().setSelection(nameArr[0].length());
                passengerView.getSurNameEdit().setSelection(nameArr[1].length());
            }
        }

        // When the two-argument emptyOrNull check on the saved EU first and last names returns
        // false, those names overwrite whatever the lines above filled in.
        if (!StringUtil.emptyOrNull(Login.getEUBookFirstName(TPEUBookActivity.this), Login.getEUBookLastName(TPEUBookActivity.this))) {
            passengerView.getFistNameEdit().setText(Login.getEUBookFirstName(TPEUBookActivity.this));
            passengerView.getSurNameEdit().setText(Login.getEUBookLastName(TPEUBookActivity.this));
        }

    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.couponLayout://Click Coupons
                // Logs the click together with the currently applied coupon price, for example
                // "0.0" when no coupon is set.
                ServiceInfoUtil.pushActionControl("TPEUBookActivity", "couponLayout", "" + trainBookPriceModel.getCouponPrice());
                onClickCoupon();
                break;

            case R.id.iv_question_at_station://窗口取票提示

                ServiceInfoUtil.pushActionControl("TPEUBookActivity", "iv_question_at_station");

                // Opens the collection info page preset to the outward origin station.
                Bundle bundle = new Bundle();
                bundle.putString("station_init", tpeuLocalBookModel.getOutwardJourney().getOrigin());//出发地
                navigateTo(TrainTicketsCollectionActivity.class, bundle);

                break;
        }
    }

    /**
     * Opens the coupon picker with the current code preselected and with the same validation data
     * used for the coupon list. The choice returns through the CtripEventCenter event or through
     * onActivityResult.
     */
    private void onClickCoupon() {
        TrainLocalPromotionModel trainLocalPromotionModel = new TrainLocalPromotionModel();
        // Null and empty codes are both sent as "" so the picker gets a non-null selection.
        if (StringUtil.emptyOrNull(trainBookPriceModel.getCouponCode())) {
            trainLocalPromotionModel.setSelectID("");
        } else {
            trainLocalPromotionModel.setSelectID(trainBookPriceModel.getCouponCode());
        }
        trainLocalPromotionModel.setTpCouponValidateInfoModel(getCouponValidateInfoModel());

        TrainCRNRouter.gotoCRNCouponSelectPage(trainLocalPromotionModel);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //Interaction with coupons
        if (1600 == requestCode) {
            // Only a result for request code 1600 with RESULT_OK is read. If "CouponPrice" is
            // absent, Bundle.getDouble yields 0.0.
            if (resultCode == Activity.RESULT_OK) {
                // 拿到传回的数据
                Bundle extras = data.getExtras();
                if (extras != null) {
                    String couponCode = extras.getString("SelectID");
                    double couponPrice = extras.getDouble("CouponPrice");
                    onCouponSelect(couponCode, couponPrice);
                }
            }
        }
    }

    /**
     * Applies or clears a coupon chosen on the picker page, then redraws the coupon texts and the
     * total.
     */
    private void onCouponSelect(String couponCode, double couponPrice) {
        // A null or empty code means no coupon. The coupon price is then forced to 0.00 whatever
        // price was passed in.
        if (CommonUtils.isEmptyOrNull(couponCode)) {//无优惠券
            trainBookPriceModel.setCouponCode("");
            trainBookPriceModel.setCouponPrice(0.00);
            couponPreText.setText(TPI18nUtil.getString(R.string.key_train_no_vouchers_hint));
            couponPriceText.setText("");
            priceText.setText(StringUtil.doubleWeiPrice(trainBookPriceModel.getTotal(), tpeuLocalBookModel.getCurrency()));
        } else {
            trainBookPriceModel.setCouponCode(couponCode);
            trainBookPriceModel.setCouponPrice(couponPrice);
            couponPreText.setText(TPI18nUtil.getString(R.string.key_train_discount_applied2));
            couponPriceText.setText(TPI18nUtil.getString(R.string.key_train_xliff_connective_1s, StringUtil.doubleWeiPrice(trainBookPriceModel.getCouponPrice(), tpeuLocalBookModel.getCurrency())));
            priceText.setText(StringUtil.doubleWeiPrice(trainBookPriceModel.getTotal(), tpeuLocalBookModel.getCurrency()));
        }
    }


    /**
     * 预定流程
     */
    private void onCreateOrder() {
        // checkInfo returns true on the first invalid field, so no request is sent until every
        // passenger form and the email pass.
        if (checkInfo()) return;

        requestCreateOrder();
    }

    private void requestListDetail() {
        TPEUListDetailRequestModel requestModel = new TPEUListDetailRequestModel();
        TPEUListDetailRequestDataModel dataModel = new TPEUListDetailRequestDataModel();
        if (tpeuLocalBookModel.getInwardJourney() != null) {
            dataModel.setInwardJourneyID(tpeuLocalBookModel.getInwardJourney().getID());
        }
        dataModel.setOutwardJourneyID(tpeuLocalBookModel.getOutwardJourney().getID());
        dataModel.setListID(tpeuLocalBookModel.getListID());
        requestModel.setData(dataModel);

        TPEURequestHelper.getInstance().reqEUTrainListDetail(this,
                "eu/api/v1/search/detail",
                requestModel,
                new PalCallBack<TPEUListDetailResponseModel>() {
                    @Override public void onSuccess(String url, TPEUListDetailResponseModel result) {
                        if (isFinishing()) {
                            return;
                        }
                        StopLoading();
                    }

                    @Override public void onFail(int errorCode, String errorMsg) {
                        StopLoading();
                        showEnsureDialog(StringUtil.emptyOrNull(errorMsg) ? TPI18nUtil.getString(R.string.key_train_error_common) : errorMsg);
                    }
                });
    }

    /**
     * Order Interface：
     */
    private void requestCreateOrder() {
        // The first form is treated as the lead passenger for the order's passenger name and for
        // the cached names.
        TPAddPassengerView passengerView = passengerViewList.get(0);

        TPEUCreateOrderRequestModel requestModel = new TPEUCreateOrderRequestModel();
        TPEUCreateOrderRequestDataModel dataModel = new TPEUCreateOrderRequestDataModel();
        // Builds one entry per form, in layout order.
        dataModel.setPassengerInfoList(getTPEUPassengerInfoModel());
        dataModel.setTicketingOption(ticketingOption);//出票方式 ETICKET(电子票)或 TOD，默认电子票
        dataModel.setEmail(emailEdit.getText().toString().trim());
        dataModel.setListID(tpeuLocalBookModel.getListID());

        // Joins the first name and last name with "+". For example, "Ann" and "Lee" become
        // "Ann+Lee".
        String passengerName = passengerView.getFirstName() + "+" + passengerView.getLastName();
        dataModel.setPassengerName(passengerName);

        TrainPalTicketInfoModel ticketInfoModel = new TrainPalTicketInfoModel();

        ticketInfoModel.setOutwardJourneyID(tpeuLocalBookModel.getOutwardJourney().getID());
        if (tpeuLocalBookModel.getInwardJourney() != null) {
            ticketInfoModel.setInwardJourneyID(tpeuLocalBookModel.getInwardJourney().getID());
        }
        // The outward fare goes in as the package fare. The inward fare is added as the return
        // package fare only when an inward ticket exists.
        ticketInfoModel.setPackageFareId(tpeuLocalBookModel.getOutTicket().getFareID());
        if (tpeuLocalBookModel.getInTicket() != null) {
            ticketInfoModel.setReturnPackageFareId(tpeuLocalBookModel.getInTicket().getFareID());
        }

        dataModel.setTicketInfo(ticketInfoModel);

        // Sends "" when no coupon is applied. The booking fee is whatever requestBookingFee
        // stored, or 0.00 if that request failed or has not answered.
        dataModel.setCouponCode(trainBookPriceModel.getCouponCode());
        dataModel.setBookingFee(trainBookPriceModel.getBookingPrice());
        requestModel.setData(dataModel);

        //缓存
        Login.setBookEmail(TPEUBookActivity.this, emailEdit.getText().toString().trim());
        // These names and the email stored just above are cached before the request, so they are
        // saved even if order creation fails. setTravellerInfo reads them on the next visit.
        Login.setEUBookFirstName(TPEUBookActivity.this, passengerView.getFirstName().toString());
        Login.setEUBookLastName(TPEUBookActivity.this, passengerView.getLastName().toString());

        // Both callbacks below stop this loading indicator, except when the activity is already
        // finishing.
        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));

        TPEURequestHelper.getInstance().reqEUTrainCreateOrder(this,
                "eu/api/v2/order/CreateOrder",
                requestModel,
                new PalCallBack<TrainPalCreateOrderResponseModel>() {
                    @Override public void onSuccess(String url, TrainPalCreateOrderResponseModel result) {
                        // Skips UI work and payment when the activity is finishing.
                        if (isFinishing()) {
                            return;
                        }

                        StopLoading();

                        // Logs the order event before handing over to payment.
                        addFirebaseOrderPlace();

                        gotoPaymentPage(result);
                    }

                    @Override public void onFail(int errorCode, String errorMsg) {
                        if (isFinishing()) {
                            return;
                        }

                        StopLoading();
                        showEnsureDialog(StringUtil.emptyOrNull(errorMsg) ? TPI18nUtil.getString(R.string.key_train_error_common) : errorMsg);
                    }
                });
    }

    /**
     * Gathers the order response, both journeys and tickets, the price model, the counts of every
     * passenger category and the trimmed email for the payment module.
     */
    private void gotoPaymentPage(TrainPalCreateOrderResponseModel orderResponseModel) {
        TPEUPaymentHelperModel paymentModel = new TPEUPaymentHelperModel();
        paymentModel.setCreateOrderResponseModel(orderResponseModel);
        paymentModel.setOutwardJourneyModel(tpeuLocalBookModel.getOutwardJourney());
        paymentModel.setInwardJourneyModel(tpeuLocalBookModel.getInwardJourney());
        paymentModel.setListID(tpeuLocalBookModel.getListID());
        paymentModel.setOutTicket(tpeuLocalBookModel.getOutTicket());
        paymentModel.setInTicket(tpeuLocalBookModel.getInTicket());
        // The price model carries the coupon code, coupon price and booking fee that the order was
        // created with.
        paymentModel.setTrainBookPriceModel(trainBookPriceModel);
        paymentModel.setAdult(tpeuLocalBookModel.getAdult());
        paymentModel.setChild(tpeuLocalBookModel.getChild());
        paymentModel.setSenior(tpeuLocalBookModel.getOutboundRequestDataModel().getSenior());
        paymentModel.setBaby(tpeuLocalBookModel.getOutboundRequestDataModel().getBaby());
        paymentModel.setYouth(tpeuLocalBookModel.getOutboundRequestDataModel().getYouth());

        paymentModel.setEmail(emailEdit.getText().toString().trim());
        // From here, TPPaymentManager drives the payment flow.
        TPPaymentManager.pay(paymentModel);
    }

    /*
    校验乘客信息
     */
    private boolean checkInfo() {
        // Returns true and stops at the first invalid field. Passenger forms are checked in row
        // order before the email.
        String supplierCode = tpeuLocalBookModel.getOutwardJourney().getSupplierCode();
        boolean isFR = TPEUCommonUtils.isFR(supplierCode);

        for (int i = 0; i < passengerViewList.size(); i++) {
            TPAddPassengerView view = passengerViewList.get(i);

            // FR forms use the strict check.
            if (isFR) {
                if (view.checkPassengerErrorStrict()) {
                    return true;
                }
            } else {
                String orgin = tpeuLocalBookModel.getOutwardJourney().getOrigin();
                String destination = tpeuLocalBookModel.getOutwardJourney().getDestination();
                // Other suppliers run the basic check. On an EuroStarUtils line, they also run a
                // name length check.
                if (EuroStarUtils.isEuroStarLine(TrainDBUtil.getStationModelByNameEx(orgin), TrainDBUtil.getStationModelByNameEx(destination))) {
                    if (view.checkPassengerError() || view.checkPassengerLengthError()) {
                        return true;
                    }
                } else {
                    if (view.checkPassengerError()) {
                        return true;
                    }
                }
            }


        }

        String email = emailEdit.getText().toString().trim();
        // An empty email shakes the field, shows the empty-email error, focuses the field and
        // opens the keyboard. The TextWatcher in initData clears the error on the next edit.
        if (StringUtil.emptyOrNull(email)) {
            PubFun.startShakeAnimation(this, emailEdit);
            emailLayout.setError(TPI18nUtil.getString(R.string.key_train_error_empty_email));
            emailEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) emailEdit.getContext().getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(emailEdit, 0);

            return true;

        } else if (!PubFun.checkEmail(email)) {
            // A non-empty email that fails PubFun.checkEmail gets the same feedback with the
            // invalid-email message.
            PubFun.startShakeAnimation(this, emailEdit);
            emailLayout.setError(TPI18nUtil.getString(R.string.key_train_input_invalid_email));
            emailEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) emailEdit.getContext().getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(emailEdit, 0);

            return true;
        }


        // Reached only when every passenger form and the email pass.
        return false;
    }

    /*
       乘客信息
       */
    private List<TPEUPassengerInfoModel> getTPEUPassengerInfoModel() {
        // Converts each passenger form into a request entry.
        List<TPEUPassengerInfoModel> list = new ArrayList<>();

        for (int i = 0; i < passengerViewList.size(); i++) {
            //1 , "Child"
            //2 , "Adult"
            //3 , "Senior"
            //4 , "Baby"
            //5 , "Youth"
            TPAddPassengerView view = passengerViewList.get(i);
            // Maps the localized type label back to its code by comparing it with the same
            // resource strings used in setPassengersList. -1 remains if no label matches.
            int type = -1;//是否选择
            if (view.getPerson().equalsIgnoreCase(
                    TPI18nUtil.getString(R.string.key_train_passenger_plural_child))) {
                type = 1;
            } else if (view.getPerson().equalsIgnoreCase(
                    TPI18nUtil.getString(R.string.key_train_passenger_plural_adult))) {
                type = 2;
            } else if (view.getPerson().equalsIgnoreCase(
                    TPI18nUtil.getString(R.string.key_train_passenger_plural_senior))) {
                type = 3;
            } else if (view.getPerson().equalsIgnoreCase(
                    TPI18nUtil.getString(R.string.key_train_passenger_plural_baby))) {
                type = 4;
            } else if (view.getPerson().equalsIgnoreCase(
                    TPI18nUtil.getString(R.string.key_train_passenger_plural_youth))) {
                type = 5;
            }

            // Gender is 1 for the male label, 2 for the female label and -1 otherwise, for example
            // when the gender input is hidden.
            int gender = -1;//是否选择
            if (TPI18nUtil.getString(R.string.key_train_app_com_male).equalsIgnoreCase(view.getGender())) {
                gender = 1;
            } else if (TPI18nUtil.getString(R.string.key_train_app_com_female).equalsIgnoreCase(view.getGender())) {
                gender = 2;
            }

            TPEUPassengerInfoModel infoModel = new TPEUPassengerInfoModel();
            infoModel.setFirstName(view.getFirstName());
            infoModel.setLastName(view.getLastName());
            infoModel.setPassengerType(type);
            infoModel.setGender(gender);
            // The birth date is passed from the form whether or not its input was visible.
            infoModel.setBirthDate(view.getBirthDate());

            list.add(infoModel);
        }

        return list;
    }

    private void setCouponInfo(ArrayList<TrainPalCouponListModel> trainPalCouponListModels) {

        // Only coupons whose status is 1 are kept. The comparator then orders them, and the first
        // one is applied automatically.
        TrainPalCouponListModelComparator comparator = new TrainPalCouponListModelComparator();
        ArrayList<TrainPalCouponListModel> trainPalCouponListModelsValid = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(trainPalCouponListModels)) {
            for (int i = 0; i < trainPalCouponListModels.size(); i++) {
                if (trainPalCouponListModels.get(i).getValidStatus() == 1) {
                    trainPalCouponListModelsValid.add(trainPalCouponListModels.get(i));
                }
            }
        }

        // When no coupon in the list is usable, including an empty or null list, the coupon is
        // cleared exactly as onCouponSelect does for an empty code.
        if (CommonUtils.isEmptyOrNull(trainPalCouponListModelsValid)) {//没有可用的优惠券
            trainBookPriceModel.setCouponCode("");
            trainBookPriceModel.setCouponPrice(0.00);
            couponPreText.setText(TPI18nUtil.getString(R.string.key_train_no_vouchers_hint));
            couponPriceText.setText("");
            priceText.setText(StringUtil.doubleWeiPrice(trainBookPriceModel.getTotal(), tpeuLocalBookModel.getCurrency()));
        } else {
            // After sorting, entry 0 is applied. For example, of three coupons with statuses 1, 0
            // and 1, the two with status 1 are sorted and the comparator's first is used.
            Collections.sort(trainPalCouponListModelsValid, comparator);

            trainBookPriceModel.setCouponCode(trainPalCouponListModelsValid.get(0).getCouponCode());
            trainBookPriceModel.setCouponPrice(trainPalCouponListModelsValid.get(0).getDeductionAmount());
            couponPreText.setText(TPI18nUtil.getString(R.string.key_train_discount_applied2));
            couponPriceText.setText(TPI18nUtil.getString(R.string.key_train_xliff_connective_1s, StringUtil.doubleWeiPrice(trainBookPriceModel.getCouponPrice(), tpeuLocalBookModel.getCurrency())));
            priceText.setText(StringUtil.doubleWeiPrice(trainBookPriceModel.getTotal(), tpeuLocalBookModel.getCurrency()));
        }
    }

    /**
     * select Coupon Interface：
     */
    private void updateCouponInfo() {
        // Coupons are offered only to a logged-in user. Logged-out users never see the coupon row,
        // and the coupon stays at the "" reset by initEvents.
        if (Login.isLogin()) {
            couponTextLayout.setVisibility(View.VISIBLE);
            ticketCouponQuest.setVisibility(View.VISIBLE);
            TrainCouponListRequestModel requestModel = new TrainCouponListRequestModel();
            TrainCouponListRequestDataModel dataModel = new TrainCouponListRequestDataModel();
            // Asks the server to validate each coupon against this order's country, currency,
            // amount, stations and business type.
            dataModel.setNeedValidate(true);
            dataModel.setValidateInfo(getCouponValidateInfoModel());
            requestModel.setData(dataModel);

            TrainService.getInstance().requestCouponList(this,
                    "common/coupon/api/v2/List",
                    requestModel,
                    new PalCallBack<TrainPalCouponResponseModel>() {
                        // A null result or null data leaves the current coupon untouched.
                        @Override public void onSuccess(String url, TrainPalCouponResponseModel result) {
                            if (result != null && result.getData() != null) {
                                trainPalCouponListModels = (ArrayList<TrainPalCouponListModel>) result.getData().getUserCouponInfoList();
                                setCouponInfo(trainPalCouponListModels);
                            }
                        }

                        // On failure, the current coupon and texts stay as they are.
                        @Override public void onFail(int errorCode, String errorMsg) {

                        }
                    });
        } else {
            // Hides the coupon row and its help text together.
            couponTextLayout.setVisibility(View.GONE);
            ticketCouponQuest.setVisibility(View.GONE);
        }
    }

    private TPCouponValidateInfoModel getCouponValidateInfoModel() {
        // Stays "" when none of the supplier checks below match.
        String businessType = "";

        // The checks run in order and the first match wins, so a supplier code is never given two
        // business types.
        String supplierCode = tpeuLocalBookModel.getOutwardJourney().getSupplierCode();
        if (TPEUCommonUtils.isDB(supplierCode)) {
            businessType = "de_train";
        } else if (TPEUCommonUtils.isIT(supplierCode)) {
            businessType = "it_train";
        } else if (TPEUCommonUtils.isES(supplierCode)) {
            businessType = "es_train";
        } else if (TPEUCommonUtils.isFR(supplierCode)) {
            businessType = "fr_train";
        } else if (TPEUCommonUtils.isEStar(supplierCode)) {
            businessType = "euStar_train";
        }

        TPCouponValidateInfoModel validateInfoModel = new TPCouponValidateInfoModel();
        // The country code is derived from the outward supplier code.
        validateInfoModel.setCountryCode(TPEUCommonUtils.getCountryCode(tpeuLocalBookModel.getOutwardJourney().getSupplierCode()));
        validateInfoModel.setCurrency(tpeuLocalBookModel.getCurrency());
        // The order amount is the unrounded sum of the ticket prices, without any booking fee.
        validateInfoModel.setOrderAmount(getTotalPrice());
        // The station codes come from the from and to station models held by TPIndexHelper, not
        // from the journey in the book model.
        validateInfoModel.setOriginStationCode(TPIndexHelper.getFromStationModel().getLocationCode());
        validateInfoModel.setDestinationStationCode(TPIndexHelper.getToStationModel().getLocationCode());
        validateInfoModel.setBusinessType(businessType);

        return validateInfoModel;
    }

    /**
     * Adds the inward ticket price whenever an inward journey exists. For example, 40.00 out and
     * 35.00 in give 75.00, with no rounding applied.
     */
    private double getTotalPrice() {
        double paymentPrice = tpeuLocalBookModel.getOutTicket().getPrice();
        if (tpeuLocalBookModel.getInwardJourney() != null) {
            paymentPrice = paymentPrice + tpeuLocalBookModel.getInTicket().getPrice();
        }

        return paymentPrice;
    }


    /**
     * getPrice Interface：
     */
    private void requestBookingFee() {
        // The flag is set and the sheet rebuilt first, so the bottom sheet shows its loading state
        // while the fee is fetched.
        isBookingFeeLoading = true;
        setBottomLayout();

        TPGetPriceRequestModel requestModel = new TPGetPriceRequestModel();
        TPGetPriceRequestDataModel infoModel = new TPGetPriceRequestDataModel();
        infoModel.setBusinessType(TPBusinessType.EU_TRAIN.getBusinessType());
        // Always sent as non-transnational.
        infoModel.setTransnational(false);

        TPGetPriceJourneyInfoModel dataModel = new TPGetPriceJourneyInfoModel();

        dataModel.setListID(tpeuLocalBookModel.getListID());
        dataModel.setOutwardJourneyID(tpeuLocalBookModel.getOutwardJourney().getID());
        dataModel.setOutwardFareID(tpeuLocalBookModel.getOutTicket().getFareID());
        if (tpeuLocalBookModel.getInwardJourney() != null) {
            dataModel.setInwardJourneyID(tpeuLocalBookModel.getInwardJourney().getID());
            dataModel.setInwardFareID(tpeuLocalBookModel.getInTicket().getFareID());
        }

        // The fee is quoted against the combined ticket price from getTotalPrice.
        dataModel.setTicketPrice(getTotalPrice());
        infoModel.setJourneyInfo(dataModel);

        requestModel.setData(infoModel);
        TrainService.getInstance().requestGetPrice(mContext, requestModel, new PalCallBack<TPGetPriceResponseModel>() {
            @Override
            public void onSuccess(String url, TPGetPriceResponseModel result) {
                isBookingFeeLoading = false;
                if (result != null && result.getData() != null && !CommonUtils.isEmptyOrNull(result.getData().getPaymentItems())) {
                    // Only the first payment item's price is used as the booking fee. If the item
                    // list is empty, the booking price keeps its earlier value.
                    double bookingFee = ((TPGetPricePaymentItemModel) result.getData().getPaymentItems().get(0)).getPrice();
                    trainBookPriceModel.setBookingPrice(bookingFee);
                }

                // Rebuilds the sheet with the new fee and without the loading state. This also
                // looks up priceText again.
                setBottomLayout();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // On failure, only the loading state is cleared. The booking price stays 0.00 from
                // initEvents.
                isBookingFeeLoading = false;
                setBottomLayout();
            }
        });
    }

    @Override protected void onDestroy() {
        super.onDestroy();

        // Both registrations made in initViews and initData are released here, with the same tag
        // and event names for CtripEventCenter.
        EventBus.getDefault().unregister(this);
        CtripEventCenter.getInstance().unregister("tag_eu_book_coupon_select", "event_eu_book_coupon_select");
    }

    /**
     * Any EventCommonMessage posted on the bus triggers a new coupon list request, whatever its
     * content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventCommonMessage event) {
        updateCouponInfo();
    }

    @Override public void onBackPressed() {
        ServiceInfoUtil.pushActionControl("TPEUBookActivity", "back_press");

        // finish is called before the superclass handler, and the screen closes without a
        // confirmation step.
        finish();
        super.onBackPressed();
    }

    /**
     * Logs the add-to-cart event to Firebase and through ServiceInfoUtil.afTrackEvent, with
     * item_id set to the client ID.
     */
    private void addFirebaseOrderPlace() {
        Bundle firebaseBundle = new Bundle();
        firebaseBundle.putString("item_id", CoreUtil.getCIClicnetId(this));
        firebaseBundle.putString("item_name", "OrderPlace");

        // Both event names get the same suffix from CommonUtils.getTrackSuffix(false).
        String debugSuffix = CommonUtils.getTrackSuffix(false);

        mFirebaseAnalytics.logEvent("add_to_cart" + debugSuffix, firebaseBundle);
        ServiceInfoUtil.afTrackEvent(this, "af_add_to_cart" + debugSuffix);
    }

    /**
     * Logs a select_content event whose content_type is "Return" or "Single", plus a matching
     * ServiceInfoUtil.afTrackEvent call.
     */
    private void addFirebaseSelect(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", CoreUtil.getCIClicnetId(this));
        bundle.putString("item_name", "SearchTicket");
        bundle.putString("content_type", type);
        String debugSuffix = CommonUtils.getTrackSuffix(false);
        mFirebaseAnalytics.logEvent("select_content" + debugSuffix, bundle);
        ServiceInfoUtil.afTrackEvent(this, "af_content_view" + debugSuffix);
    }
}
