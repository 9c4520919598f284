/*
 * Shows the payment page for a train or bus order and pays it by card. setupPage reads the order
 * model and business from the intent, initView and initListener bind the widgets, and loadData
 * fills the summary, policy links and card form and attaches the input watchers; loadData needs
 * the first two to have run. A pay tap validates the form, raises a non-cancelable progress dialog
 * and builds a request carrying the activity's TransactionID, then posts it to the v2 pay
 * endpoint, or to v3 for UK orders with the payment-v3 A/B flag on. A pay response leads to result
 * queries, which end in a dialog or the completion screen, hand off to 3-D Secure, or poll again
 * through the handler after a delay, with a shared counter capping failed queries. Each method
 * shown first asks ASMUtils.getInterface for a replacement by index and, if one exists, forwards
 * its arguments there and returns without running its own body.
 */
package com.eltatro.train.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.commom.TPEUConstants;
import com.eltatro.eu.model.common.TPPolicyInfoModel;
import com.eltatro.eu.model.response.TPEUCreateOrderResponseDataModel;
import com.eltatro.eu.utils.TPEUCommonUtils;
import com.eltatro.eu.view.SpanTextView;
import com.eltatro.train.R;
import com.eltatro.train.anim.DropAnim;
import com.eltatro.train.base.BaseActivityV1;
import com.eltatro.train.callback.OnDailogListener;
import com.eltatro.train.common.Login;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.model.buiness.base.TrainBusiness;
import com.eltatro.train.model.business.TrainPalCardInfoModel;
import com.eltatro.train.model.business.TrainPalCreateOrderResponseDataModel;
import com.eltatro.train.model.business.TrainPalPayRequestDataModel;
import com.eltatro.train.model.business.TrainPalPayRequestModel;
import com.eltatro.train.model.business.TrainPalPayResponseModel;
import com.eltatro.train.model.business.TrainPalPayResultRequestDataModel;
import com.eltatro.train.model.business.TrainPalPayResultRequestModel;
import com.eltatro.train.model.business.TrainPalPayResultResponseDataModel;
import com.eltatro.train.model.business.TrainPalPayResultResponseModel;
import com.eltatro.train.model.business.TrainPaymentV3ResultModel;
import com.eltatro.train.model.local.TrainPalLocalPayCompleteModel;
import com.eltatro.train.model.local.TrainPalLocalPayInfoModel;
import com.eltatro.train.utils.ABTestUtils;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.utils.UiUtil;
import com.eltatro.train.view.CardInfoDialog;
import com.eltatro.train.view.dialog.CustomerDialog;
import com.eltatro.train.view.dialog.ProgressView;
import com.eltatro.ubt.PageInfo;

import java.util.ArrayList;
import java.util.List;

import trip.pay.sdk.app.ITripPayCallback;
import trip.pay.sdk.app.TripPayTask;

/**
 * Registers itself as the click listener for both pay buttons, the summary header and the
 * stored-card change row. It is also the OnDailogListener handed to CardInfoDialog, so a card
 * picked there comes back through onResultDailogCallback rather than through a separate callback
 * object.
 */
public class TrainNewPayInfoActivity extends BaseActivityV1 implements View.OnClickListener, OnDailogListener {

    private LinearLayout orderLine;
    private ImageView sglImage;
    private TextView advanceText;
    private RelativeLayout advanceLayout;
    private ImageView downImage;
    private RelativeLayout orderOtherLayout;
    private ImageView sglOutImage;
    private TextView outTextDis;
    private TextView outTimeText;
    private RelativeLayout outTimeLayout;
    private ImageView sglRtnImage;
    private TextView rtnTextDis;
    private TextView rtnTimeText;
    private RelativeLayout rtnTimeLayout;
    private RelativeLayout orderHeaderlayout;
    private ImageView sglFromImage;
    private TextView fromTextDis;
    private TextView fromTimeText;
    private ImageView sglToImage;
    private TextView toTextDis;
    private TextView toTimeText;
    private ImageView sglPassengerImage;
    private TextView passengerTextDis;
    private TextView passengerTimeText;
    private ImageView sglEmailImage;
    private TextView priceText;
    private TextView emailTextDis;
    private TextView emailTimeText;
    private RelativeLayout fromLayout;
    private RelativeLayout orderInfoLayout;
    private ImageView visaImage;
    private ImageView masterImage;
    private ImageView amexImage;
    private ImageView maestroImage;
    private ImageView dinersImage;
    private LinearLayout bankLayout;
    private TextView cardNumberTitle;
    private EditText cardNumberEdit;
    private RelativeLayout cardNumberLayout;
    private TextView dateTitle;
    private EditText mmEdit, yyEdit;
    private LinearLayout imageDate;
    private LinearLayout dateMMYYLayout;
    private RelativeLayout dateLayout;
    private TextView cvvTitle;
    private EditText cvvEdit;
    private RelativeLayout cvvLayout;
    private TextView nameTitle;
    private EditText nameEdit;
    private RelativeLayout nameLayout;
    private LinearLayout cardLayout;
    private Button payBtn;
    private TextView changePaymentText;
    private LinearLayout changePaymentLayout;
    private TextView acceptText;
    private RelativeLayout newCardLayout;
    private ImageView existCardTypeImage;
    private TextView existCardNumText;
    private RelativeLayout existCardNumberLayout;
    private LinearLayout existLine;
    private TextView existCvvText;
    private EditText existCvvEdit;
    private RelativeLayout existCvvLayout;
    private RelativeLayout allCardLayout;
    private RelativeLayout existCardInfoLayout;
    private Button existPayBtn;
    private TextView existChangePaymentText;
    private LinearLayout existChangePaymentLayout;
    private SpanTextView existSpanTextView;
    private SpanTextView spanTextView;

    /**
     * Order context read from the intent extras in setupPage. loadData, both pay builders and
     * showTrainPayComplete dereference it without null checks, so setupPage has to run before any
     * of them.
     */
    private TrainPalLocalPayInfoModel trainPalLocalPayInfoModel;
    /**
     * Created anew by setProgress at the start of each pay attempt and dismissed by
     * setDismissProgress. It stays null until the first pay tap, which is why updateProgressText
     * and setDismissProgress test it first.
     */
    private ProgressView progressView;

    private RelativeLayout existCardLayout;
    private RelativeLayout couponLayout;
    private RelativeLayout layout_xproduct;

    /**
     * Counts failed result queries for the current pay attempt. onPayService and onPayServiceV3
     * reset it to 0, and each result-query onFail adds 1; a retry is scheduled while it is 5 or
     * less. Successful queries do not reset it, so the count spans the whole polling run of one
     * attempt.
     */
    private int indexResult = 0;

    /**
     * Sent with every pay request: the current time in milliseconds followed by the order's place
     * ID as text. It is built in loadData and kept across attempts. It is replaced after an I0300
     * result carrying error I0399, or when a returned intent sets ReTransactionID to true.
     */
    private String TransactionID;
    /**
     * Last request built by onPay or onExistPay. The result handlers and the handler's case 1 read
     * getData() from this field rather than from their parameters, so it must hold the request of
     * the attempt being polled.
     */
    private TrainPalPayRequestModel trainPalPayRequestModel = new TrainPalPayRequestModel();
    /**
     * Stored card chosen in the card dialog; null until onResultDailogCallback receives a
     * payment_exist_card choice. onExistPay writes the typed CVV and a recomputed card type into
     * this same object before sending it.
     */
    private TrainPalCardInfoModel trainPalCardInfoModel;

    /**
     * Pixel height the summary's extra section opens to. getHideHeight reads it from
     * R.dimen.common_110, and showOrderDetail passes it to DropAnim when opening.
     */
    private int hideHeight = 0;
    private CustomerDialog suc;
    /**
     * Keeps its UK default when the intent has no trainBusiness extra. It selects the page ID,
     * passenger text, policy links and currency lookup, and whether the v3 payment path may be
     * used.
     */
    private TrainBusiness trainBusiness = TrainBusiness.UK;

    private FrameLayout titleView;
    private View titleLine;
    /**
     * Currency code passed to every price formatting call and to the completion model. Only
     * loadData replaces it, and only for EU orders whose create-order response is a
     * TPEUCreateOrderResponseDataModel.
     */
    private String currency = "GBP";
    /**
     * Built with the no-argument constructor, so it delivers on the looper of the thread that
     * constructs the activity. The polling and retry threads send their messages here, so the next
     * result query and its UI work run on that thread instead of on the worker.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (ASMUtils.getInterface("17deb74749155f7c5403dfcacd434207", 1) != null) {
                ASMUtils.getInterface("17deb74749155f7c5403dfcacd434207", 1).accessFunc(1, new Object[]{msg}, this);
                return;
            }

            // what 0 re-runs the result query with msg.obj as the request. v3 or v2 is chosen from
            // the A/B flag and business at delivery time, not from the path that scheduled the
            // message. A new Message has what 0 by default, so the retry threads that never set
            // what also land here.
            switch (msg.what) {
                case 0:
                    if (ABTestUtils.getIsPaymentV3() && trainBusiness.isUK()) {
                        onPayResultServiceV3((TrainPalPayResultRequestModel) msg.obj);
                    } else {
                        onPayResultService((TrainPalPayResultRequestModel) msg.obj);
                    }
                    break;
                case 1:
                    // what 1 opens the completion screen with msg.obj as the result data, paired
                    // with the request held in trainPalPayRequestModel.
                    showTrainPayComplete(trainPalPayRequestModel.getData(),
                            (TrainPalPayResultResponseDataModel) msg.obj);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When a replacement exists for this index, it receives the arguments packed into an
        // Object array, and the method returns without calling super.onCreate.
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 1) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 1).accessFunc(1, new Object[]{savedInstanceState}, this);
            return;
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupPage() {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 2) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 2).accessFunc(2, new Object[0], this);
            return;
        }

        setContentView(R.layout.train_pay_info_activity);
        setTitle(getString(R.string.payment));

        // getExtras() is dereferenced directly, so the starting intent must carry extras. The
        // model under the key trainPalLocalPayInfoModel is what loadData and both pay builders
        // read.
        trainPalLocalPayInfoModel = (TrainPalLocalPayInfoModel) getIntent().getExtras()
                .getSerializable("trainPalLocalPayInfoModel");
        // trainBusiness is optional; without the key the field keeps UK.
        if (getIntent().getExtras().containsKey("trainBusiness")) {
            trainBusiness = (TrainBusiness) getIntent().getExtras().getSerializable("trainBusiness");
        }
        // The tracking page ID is set only after the business is known: the UK new-card page for
        // UK, and the EU page for every other business, BUS included.
        PageID = trainBusiness.isUK() ? PageInfo.TP_UK_PAY_NEW_CARD_PAGE : PageInfo.TP_EU_PAY_NEW_PAGE;
        ServiceInfoUtil.pushPageInfo("TrainNewPayInfoActivity");

        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));

    }

    @Override
    protected void initView() {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 3) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 3).accessFunc(3, new Object[0], this);
            return;
        }

        // Binds every widget field by id. Later methods use these fields without null checks, so
        // each id looked up here has to exist in the train_pay_info_activity layout set in
        // setupPage.
        sglImage = (ImageView) findViewById(R.id.sglImage);
        advanceText = (TextView) findViewById(R.id.advanceText);
        priceText = (TextView) findViewById(R.id.priceText);

        downImage = (ImageView) findViewById(R.id.downImage);
        advanceLayout = (RelativeLayout) findViewById(R.id.advanceLayout);
        sglOutImage = (ImageView) findViewById(R.id.sglOutImage);
        outTextDis = (TextView) findViewById(R.id.outTextDis);
        outTimeText = (TextView) findViewById(R.id.outTimeText);
        outTimeLayout = (RelativeLayout) findViewById(R.id.outTimeLayout);

        sglRtnImage = (ImageView) findViewById(R.id.sglRtnImage);
        rtnTextDis = (TextView) findViewById(R.id.rtnTextDis);
        rtnTimeText = (TextView) findViewById(R.id.rtnTimeText);
        rtnTimeLayout = (RelativeLayout) findViewById(R.id.rtnTimeLayout);

        orderHeaderlayout = (RelativeLayout) findViewById(R.id.orderHeaderlayout);
        orderLine = (LinearLayout) findViewById(R.id.orderLine);

        sglFromImage = (ImageView) findViewById(R.id.sglFromImage);
        fromTextDis = (TextView) findViewById(R.id.fromTextDis);
        fromTimeText = (TextView) findViewById(R.id.fromTimeText);

        sglToImage = (ImageView) findViewById(R.id.sglToImage);
        toTextDis = (TextView) findViewById(R.id.toTextDis);
        toTimeText = (TextView) findViewById(R.id.toTimeText);

        sglPassengerImage = (ImageView) findViewById(R.id.sglPassengerImage);
        passengerTextDis = (TextView) findViewById(R.id.passengerTextDis);
        passengerTimeText = (TextView) findViewById(R.id.passengerTimeText);

        sglEmailImage = (ImageView) findViewById(R.id.sglEmailImage);
        emailTextDis = (TextView) findViewById(R.id.emailTextDis);
        emailTimeText = (TextView) findViewById(R.id.emailTimeText);

        fromLayout = (RelativeLayout) findViewById(R.id.fromLayout);
        orderOtherLayout = (RelativeLayout) findViewById(R.id.orderOtherLayout);
        orderInfoLayout = (RelativeLayout) findViewById(R.id.orderInfoLayout);

        visaImage = (ImageView) findViewById(R.id.visaImage);
        masterImage = (ImageView) findViewById(R.id.masterImage);
        amexImage = (ImageView) findViewById(R.id.amexImage);
        maestroImage = (ImageView) findViewById(R.id.maestroImage);
        dinersImage = (ImageView) findViewById(R.id.dinersImage);
        bankLayout = (LinearLayout) findViewById(R.id.bankLayout);

        cardNumberTitle = (TextView) findViewById(R.id.cardNumberTitle);
        cardNumberEdit = (EditText) findViewById(R.id.cardNumberEdit);
        cardNumberLayout = (RelativeLayout) findViewById(R.id.cardNumberLayout);
        dateTitle = (TextView) findViewById(R.id.dateTitle);
        mmEdit = (EditText) findViewById(R.id.mmEdit);
        imageDate = (LinearLayout) findViewById(R.id.imageDate);
        yyEdit = (EditText) findViewById(R.id.yyEdit);
        dateMMYYLayout = (LinearLayout) findViewById(R.id.dateMMYYLayout);
        dateLayout = (RelativeLayout) findViewById(R.id.dateLayout);
        cvvTitle = (TextView) findViewById(R.id.cvvTitle);
        cvvEdit = (EditText) findViewById(R.id.cvvEdit);
        cvvLayout = (RelativeLayout) findViewById(R.id.cvvLayout);
        nameTitle = (TextView) findViewById(R.id.nameTitle);
        nameEdit = (EditText) findViewById(R.id.nameEdit);
        nameLayout = (RelativeLayout) findViewById(R.id.nameLayout);
        cardLayout = (LinearLayout) findViewById(R.id.cardLayout);

        payBtn = (Button) findViewById(R.id.payBtn);
        changePaymentText = (TextView) findViewById(R.id.changePaymentText);

        changePaymentLayout = (LinearLayout) findViewById(R.id.changePaymentLayout);

        acceptText = (TextView) findViewById(R.id.acceptText);

        newCardLayout = (RelativeLayout) findViewById(R.id.newCardLayout);

        existCardTypeImage = (ImageView) findViewById(R.id.existCardTypeImage);
        existCardNumText = (TextView) findViewById(R.id.existCardNumText);
        existCardNumberLayout = (RelativeLayout) findViewById(R.id.existCardNumberLayout);
        existLine = (LinearLayout) findViewById(R.id.existLine);
        existCvvText = (TextView) findViewById(R.id.existCvvText);
        existCvvEdit = (EditText) findViewById(R.id.existCvvEdit);
        existCvvLayout = (RelativeLayout) findViewById(R.id.existCvvLayout);
        allCardLayout = (RelativeLayout) findViewById(R.id.allCardLayout);
        existCardInfoLayout = (RelativeLayout) findViewById(R.id.existCardInfoLayout);

        existPayBtn = (Button) findViewById(R.id.existPayBtn);
        existChangePaymentText = (TextView) findViewById(R.id.existChangePaymentText);
        existChangePaymentLayout = (LinearLayout) findViewById(R.id.existChangePaymentLayout);

        existSpanTextView = (SpanTextView) findViewById(R.id.existSpanTextView);
        spanTextView = (SpanTextView) findViewById(R.id.spanTextView);

        existCardLayout = (RelativeLayout) findViewById(R.id.existCardLayout);

        couponLayout = (RelativeLayout) findViewById(R.id.couponLayout);
        layout_xproduct = (RelativeLayout) findViewById(R.id.layout_xproduct);

    }

    @Override
    protected void initListener() {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 4) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 4).accessFunc(4, new Object[0], this);
            return;
        }

        // Only these four views get click handling, and onClick tells them apart by id. The card
        // fields rely on the text and focus watchers added at the end of loadData instead.
        orderHeaderlayout.setOnClickListener(this);
        payBtn.setOnClickListener(this);
        existPayBtn.setOnClickListener(this);
        existChangePaymentLayout.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 5) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 5).accessFunc(5, new Object[0], this);
            return;
        }

        // EU orders may carry their own currency on the create-order response. It has to be set
        // before any price below is formatted, or the summary and pay buttons would show the GBP
        // default.
        if (trainBusiness == TrainBusiness.EU) {
            TrainPalCreateOrderResponseDataModel orderResponseDataModel = trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel();
            if (orderResponseDataModel instanceof TPEUCreateOrderResponseDataModel){
                currency = ((TPEUCreateOrderResponseDataModel) orderResponseDataModel).getCurrency();
            }
        }

        // A bus order with an inward journey counts as a return. For any business, a non-empty
        // return package fare ID on the ticket info also leads into the return branch below.
        boolean isOpen = (trainBusiness == TrainBusiness.BUS) && (trainPalLocalPayInfoModel.getTrainPalSearchDetailDataModel().getInwardJourney() != null);

        if (isOpen
                || !StringUtil.emptyOrNull(trainPalLocalPayInfoModel.getTrainPalCreateOrderRequestDataModel()
                .getTicketInfo().getReturnPackageFareId())) {
            sglImage.setBackgroundResource(R.drawable.booking_rtn);
            // Fare source R shows the outward ticket name next to the order price; any other
            // source shows the order price through the return_split_1s string. In both cases
            // priceText gets the same formatted order price.
            if ("R".equalsIgnoreCase(trainPalLocalPayInfoModel.getOutTrainPalTicketsModel().getFareSrc())) {
                advanceText.setText(getString(R.string.three_blank_joiner_1s_2s, trainPalLocalPayInfoModel
                                .getOutTrainPalTicketsModel().getTicketName(),
                        StringUtil.doubleWeiPrice(trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel()
                                .getOrderPrice(),currency)));

                priceText.setText(StringUtil.doubleWeiPrice(trainPalLocalPayInfoModel
                        .getTrainPalCreateOrderResponseDataModel().getOrderPrice(),currency));
            } else {
                advanceText.setText(getString(
                        R.string.return_split_1s,
                        StringUtil.doubleWeiPrice(trainPalLocalPayInfoModel
                                .getTrainPalCreateOrderResponseDataModel().getOrderPrice(),currency)));
                priceText.setText(StringUtil.doubleWeiPrice(trainPalLocalPayInfoModel
                        .getTrainPalCreateOrderResponseDataModel().getOrderPrice(),currency));
            }
            // Return orders show two departure lines. Each pairs a DateUtil.getUKDate date with
            // its departure time: outward on outTimeText, inward on rtnTimeText.
            rtnTimeLayout.setVisibility(View.VISIBLE);
            outTimeText.setText(getString(
                    R.string.blank_joiner_1s_2s,
                    DateUtil.getUKDate(trainPalLocalPayInfoModel.getTrainPalSearchDetailDataModel()
                            .getOutwardJourney().getDepartureDate()), trainPalLocalPayInfoModel
                            .getTrainPalSearchDetailDataModel().getOutwardJourney().getDepartureTime()));
            rtnTimeText.setText(getString(
                    R.string.blank_joiner_1s_2s,
                    DateUtil.getUKDate(trainPalLocalPayInfoModel.getTrainPalSearchDetailDataModel()
                            .getInwardJourney().getDepartureDate()), trainPalLocalPayInfoModel
                            .getTrainPalSearchDetailDataModel().getInwardJourney().getDepartureTime()));

        } else {
            // A single order still gets the return icon when its outward journey is flagged open.
            // The inward row is hidden and only the outward departure is filled in.
            if (trainPalLocalPayInfoModel.getTrainPalSearchDetailDataModel().getOutwardJourney().isOpen()) {
                sglImage.setBackgroundResource(R.drawable.booking_rtn);
            } else {
                sglImage.setBackgroundResource(R.drawable.booking_sgl);
            }

            advanceText.setText(getString(
                    R.string.three_blank_joiner_1s_2s,
                    trainPalLocalPayInfoModel.getOutTrainPalTicketsModel().getTicketName(),
                    StringUtil.doubleWeiPrice(trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel()
                            .getOrderPrice(),currency)));
            rtnTimeLayout.setVisibility(View.GONE);

            outTimeText.setText(getString(
                    R.string.blank_joiner_1s_2s,
                    DateUtil.getUKDate(trainPalLocalPayInfoModel.getTrainPalSearchDetailDataModel()
                            .getOutwardJourney().getDepartureDate()), trainPalLocalPayInfoModel
                            .getTrainPalSearchDetailDataModel().getOutwardJourney().getDepartureTime()));

            priceText.setText(StringUtil.doubleWeiPrice(trainPalLocalPayInfoModel
                    .getTrainPalCreateOrderResponseDataModel().getOrderPrice(),currency));
        }
        // Origin and destination come from the outward journey in both branches.
        fromTimeText.setText(trainPalLocalPayInfoModel.getTrainPalSearchDetailDataModel().getOutwardJourney()
                .getOrigin());
        toTimeText.setText(trainPalLocalPayInfoModel.getTrainPalSearchDetailDataModel().getOutwardJourney()
                .getDestination());
        String passengerText = "";

        // UK shows adults, children and garvoria. Every other business shows five EU passenger
        // categories.
        if(trainBusiness.isUK()){
            passengerText = UiUtil.setUIPassengerNum(trainPalLocalPayInfoModel.getAdult(),
                    trainPalLocalPayInfoModel.getChild(), trainPalLocalPayInfoModel.getGarvoRia());
        }else {
            passengerText = TPEUCommonUtils.getEUPassengerText(trainPalLocalPayInfoModel.getAdult(), trainPalLocalPayInfoModel.getSenior(), trainPalLocalPayInfoModel.getYouth(), trainPalLocalPayInfoModel.getChild(), trainPalLocalPayInfoModel.getBaby());
        }

        passengerTimeText.setText(passengerText);
        emailTimeText.setText(trainPalLocalPayInfoModel.getTrainPalCreateOrderRequestDataModel().getEmail());
        // The place ID is appended as text, not added. Example: with a clock of 123456 ms and
        // place ID 42 the ID is 12345642.
        TransactionID = "" + System.currentTimeMillis()
                + trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel().getPlaceID();

        // The policy links depend on the business, the response's policy list and the outward
        // ticket's supplier code; both pay buttons then show the formatted order price in the
        // chosen currency.
        setPolicy();
        payBtn.setText(getString(
                R.string.pay_4_blank_1s,
                StringUtil.doubleWeiPrice(trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel()
                        .getOrderPrice(),currency)));
        existPayBtn.setText(getString(
                R.string.pay_4_blank_1s,
                StringUtil.doubleWeiPrice(trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel()
                        .getOrderPrice(),currency)));

        // The coupon row shows only when the create-order request had a non-empty coupon code. The
        // extra-product row below shows only when the pay info has an xProductModel.
        if (!StringUtil.emptyOrNull(trainPalLocalPayInfoModel.getTrainPalCreateOrderRequestDataModel().getCouponCode())){
            couponLayout.setVisibility(View.VISIBLE);
        }else{
            couponLayout.setVisibility(View.GONE);
        }

        if (trainPalLocalPayInfoModel.getxProductModel() != null){
            layout_xproduct.setVisibility(View.VISIBLE);

        }else{
            layout_xproduct.setVisibility(View.GONE);
        }
        // showCardInfo selects the new-card form. trainPalCardInfoModel is still null on first
        // load, so setCurCardInfo changes nothing until the card dialog returns a stored card.
        showCardInfo();
        setCurCardInfo();
        // The summary starts closed. getHideHeight can follow because only opening uses the
        // height.
        showOrderDetail(false);
        getHideHeight();
        // addTextChangedListener adds a watcher rather than replacing one, so these setup calls
        // are meant to run once per activity; a second loadData would register each watcher twice.
        mmListener();
        yyListener();
        numberListener();
        cardNumberListenre();
        cvvListener();
        existCvvListener();
    }

    private void setPolicy() {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 6) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 6).accessFunc(6, new Object[0], this);
            return;
        }

        // Each SpanTextView gets its own list from a separate createSpanTexts call. The new-card
        // and stored-card forms show the same links without sharing one list object.
        spanTextView.setText(createSpanTexts());
        existSpanTextView.setText(createSpanTexts());
    }

    private List<SpanTextView.BaseSpanModel> createSpanTexts(){
        // When a replacement exists, its result is cast to the list type and returned in place of
        // the built list; the value-returning methods below follow the same rule.
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 7) != null) {
            return (List<SpanTextView.BaseSpanModel>) ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 7)
                    .accessFunc(7, new Object[0], this);
        }
        List<SpanTextView.BaseSpanModel> baseSpanModelList;

        // UK orders ignore any server policy list and use the fixed three-link set.
        if (trainBusiness.isUK()){
            baseSpanModelList = setUKSpanModels();
            return baseSpanModelList;
        }

        List<TPPolicyInfoModel> policyInfoList = trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel()
                .getPolicyInfoList();
        //EU 列表数据为空时，使用默认数据
        String policySource = trainPalLocalPayInfoModel.getOutTrainPalTicketsModel().getSupplierCode();
        // For non-UK orders a non-empty policy list from the create-order response wins. A null or
        // empty list falls back to links chosen by the outward ticket's supplier code.
        if (!CommonUtils.isEmptyOrNull(policyInfoList)) {
            baseSpanModelList = setNetListSpanModels(policyInfoList);
        } else {
            baseSpanModelList = setLocalDefaultSpanModels(policySource);
        }



        return baseSpanModelList;

    }

    private List<SpanTextView.BaseSpanModel> setUKSpanModels(){
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 8) != null) {
            return (List<SpanTextView.BaseSpanModel>) ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 8)
                    .accessFunc(8, new Object[0], this);
        }
        // The localized word for and, padded with one space on each side, is placed between
        // consecutive links.
        String connectionText = " " + getString(R.string.and) + " ";
        List<SpanTextView.BaseSpanModel> baseSpanModelList = new ArrayList<>();
        baseSpanModelList.add(SpanTextView.createClickSpanModel(getString(R.string.trainpal_T_and_C),
                TPEUConstants.URL_TERMS_AND_CONDITIONS));
        baseSpanModelList.add(SpanTextView.createTextSpanModel(connectionText));
        baseSpanModelList.add(SpanTextView.createClickSpanModel(getString(R.string.privacy_policy_hint),
                TPEUConstants.URL_TRAINPAL));
        baseSpanModelList.add(SpanTextView.createTextSpanModel(connectionText));
        baseSpanModelList.add(SpanTextView.createClickSpanModel(getString(R.string.national_rail_conditions_of_travel),
                "http://www.nationalrail.co.uk/NRCOT"));
        return baseSpanModelList;
    }

    private List<SpanTextView.BaseSpanModel> setNetListSpanModels(List<TPPolicyInfoModel> policyInfoList){
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 9) != null) {
            return (List<SpanTextView.BaseSpanModel>) ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 9)
                    .accessFunc(9, new Object[]{policyInfoList}, this);
        }
        String connectionText = " " + getString(R.string.and) + " ";
        List<SpanTextView.BaseSpanModel> baseSpanModelList = new ArrayList<>();


        baseSpanModelList.add(SpanTextView.createClickSpanModel(getString(R.string.trainpal_T_and_C),
                TPEUConstants.URL_TERMS_AND_CONDITIONS));
        baseSpanModelList.add(SpanTextView.createTextSpanModel(connectionText));
        baseSpanModelList.add(SpanTextView.createClickSpanModel(getString(R.string.privacy_policy_hint),
                TPEUConstants.URL_TRAINPAL));

        // Each server policy adds a separator and a link built from its name and URL. Example: two
        // policies give T&C, and, privacy, and, policy 1, and, policy 2, which is seven entries.
        for (int i = 0; i < policyInfoList.size(); i++) {
            baseSpanModelList.add(SpanTextView.createTextSpanModel(connectionText));
            baseSpanModelList.add(SpanTextView.createClickSpanModel(policyInfoList.get(i).getPolicyName(), policyInfoList.get(i).getPolicyUrl()));
        }

        return baseSpanModelList;
    }

    private List<SpanTextView.BaseSpanModel> setLocalDefaultSpanModels(String policySource){
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 10) != null) {
            return (List<SpanTextView.BaseSpanModel>) ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 10)
                    .accessFunc(10, new Object[]{policySource}, this);
        }
        String connectionText = " " + getString(R.string.and) + " ";
        List<SpanTextView.BaseSpanModel> baseSpanModelList = new ArrayList<>();
        //通用链接，如果列表URL为空，则使用以下默认链接
        baseSpanModelList.add(SpanTextView.createClickSpanModel(getString(R.string.trainpal_T_and_C),
                TPEUConstants.URL_TERMS_AND_CONDITIONS));
        baseSpanModelList.add(SpanTextView.createTextSpanModel(connectionText));
        baseSpanModelList.add(SpanTextView.createClickSpanModel(getString(R.string.privacy_policy_hint),
                TPEUConstants.URL_TRAINPAL));

        //特定的URL
        String TRENITALIA_URL = getString(R.string.trenitalia_transportation_conditions);
        // These values are link labels read from string resources, not addresses. Each link's
        // address is the literal passed beside its label.
        String ITALO_URL = getString(R.string.italo_terms_and_conditions);
        String DB_URL_1 = getString(R.string.Policy_Name_DB_1);
        String DB_URL_2 = getString(R.string.Policy_Name_DB_2);
        boolean isTrenitalia = TPEUCommonUtils.isTrenitalia(policySource);
        boolean isNtv = TPEUCommonUtils.isNTV(policySource);
        boolean isDB = TPEUCommonUtils.isDB(policySource);
        // Supplier checks run in order, and at most one branch adds links. The first two add one
        // link each and the third adds two, each preceded by a separator. An unmatched supplier
        // returns only the two common links and their separator, three entries.
        if (isTrenitalia) {
            baseSpanModelList.add(SpanTextView.createTextSpanModel(connectionText));
            baseSpanModelList.add(SpanTextView.createClickSpanModel(TRENITALIA_URL, "https://www.trenitalia.com/tcom/Informazioni/Condizioni-Generali-di-trasporto/Condizioni-Generali-di-trasporto"));
        } else if (isNtv) {
            baseSpanModelList.add(SpanTextView.createTextSpanModel(connectionText));
            baseSpanModelList.add(SpanTextView.createClickSpanModel(ITALO_URL, "https://www.italotreno.it/en/terms-conditions"));
        } else if (isDB) {
            baseSpanModelList.add(SpanTextView.createTextSpanModel(connectionText));
            baseSpanModelList.add(SpanTextView.createClickSpanModel(DB_URL_1, "https://www.bahn.com/en/view/home/info/gtc.shtml"));
            baseSpanModelList.add(SpanTextView.createTextSpanModel(connectionText));
            baseSpanModelList.add(SpanTextView.createClickSpanModel(DB_URL_2, "https://www.bahn.com/en/view/booking-information/passenger-rights/passenger-rights-in-rail-transport.shtml"));
        }
        return baseSpanModelList;
    }

    /**
     * 展开目的地时间的高度
     */
    private void getHideHeight() {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 11) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 11).accessFunc(11, new Object[0], this);
            return;
        }

        // getDimension returns pixels as a float, and the cast truncates, so 110.7 px becomes 110.
        hideHeight = (int) mContext.getResources().getDimension(R.dimen.common_110);
    }

    /**
     * 展开关闭
     *
     * @param isOpen
     */
    private void showOrderDetail(boolean isOpen) {
        // The boolean is forwarded as byte 1 or 0, the same encoding every boolean parameter here
        // uses.
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 12) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 12)
                    .accessFunc(12, new Object[]{isOpen ? (byte) 1 : (byte) 0}, this);
            return;
        }

        // Opening animates orderOtherLayout to hideHeight and sets the arrow up. Closing animates
        // it shut and sets the arrow down. The arrow drawable is the only other state this
        // changes.
        if (isOpen) {
            DropAnim.getInstance().animateOpen(orderOtherLayout, hideHeight);
            downImage.setBackgroundResource(R.drawable.ico_up);
        } else {
            DropAnim.getInstance().animateClose(orderOtherLayout);
            downImage.setBackgroundResource(R.drawable.ico_down);

        }

    }

    /**
     * 下拉
     */
    private void onDownInfo() {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 13) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 13).accessFunc(13, new Object[0], this);
            return;
        }

        // The visibility of orderOtherLayout is the only open/closed state: a VISIBLE section is
        // closed, and anything else is opened.
        if (orderOtherLayout.getVisibility() == View.VISIBLE) {
            showOrderDetail(false);
        } else {
            showOrderDetail(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 14) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 14).accessFunc(14, new Object[]{v}, this);
            return;
        }

        // Dispatches on view id: new-card pay, stored-card pay, summary toggle, and the change
        // row, which logs an action and opens the stored-card dialog. Other ids are ignored.
        if (v.getId() == R.id.payBtn) {// 底部支付按钮
            onPay();
        } else if (v.getId() == R.id.existPayBtn) {
            onExistPay();
        } else if (v.getId() == R.id.orderHeaderlayout) {// 下拉
            onDownInfo();
        } else if (v.getId() == R.id.existChangePaymentLayout) {
            ServiceInfoUtil.pushActionControl("TrainNewPayInfoActivity", "existChange");
            onSelectPayment();
        }
    }

    /**
     * 月监听
     */
    private void mmListener() {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 15) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 15).accessFunc(15, new Object[0], this);
            return;
        }

        mmEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ASMUtils.getInterface("22d3508ebcd676d31dbf1524d0e3c9bc", 2) != null) {
                    ASMUtils.getInterface("22d3508ebcd676d31dbf1524d0e3c9bc", 2)
                            .accessFunc(2, new Object[]{s, start, before, count}, this);
                    return;
                }

                // Steers month input toward two digits. A first digit other than 0 or 1 is
                // prefixed with 0, so typing 5 becomes 05. That setText fires this watcher again
                // with 05, which falls through to the two-digit branch and moves focus to the
                // year.
                if (s.length() == 1) {
                    if (!s.toString().equalsIgnoreCase("0") && !s.toString().equalsIgnoreCase("1")) {
                        mmEdit.setText("0" + s.toString());
                    }
                } else {
                    Log.e("TrainNewPayInfoActivity", "------------->" + s);
                    // Two digits starting with 1 are cut back to the 1 when the second digit is
                    // not 0, 1 or 2. For example, 13 becomes 1 with the cursor after it. Any other
                    // two-digit value, such as 10, 12 or 07, moves focus to the year field.
                    if (s.length() == 2 && String.valueOf(s.charAt(0)).equalsIgnoreCase("1")
                            && !String.valueOf(s.charAt(1)).equalsIgnoreCase("0")
                            && !String.valueOf(s.charAt(1)).equalsIgnoreCase("1")
                            && !String.valueOf(s.charAt(1)).equalsIgnoreCase("2")) {
                        mmEdit.setText(String.valueOf(s.charAt(0)));
                        mmEdit.setSelection(String.valueOf(s.charAt(0)).length());
                    } else {
                        if (s.length() == 2) {
                            yyEdit.requestFocus();
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (ASMUtils.getInterface("22d3508ebcd676d31dbf1524d0e3c9bc", 1) != null) {
                    ASMUtils.getInterface("22d3508ebcd676d31dbf1524d0e3c9bc", 1)
                            .accessFunc(1, new Object[]{s, start, count, after}, this);
                    return;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ASMUtils.getInterface("22d3508ebcd676d31dbf1524d0e3c9bc", 3) != null) {
                    ASMUtils.getInterface("22d3508ebcd676d31dbf1524d0e3c9bc", 3)
                            .accessFunc(3, new Object[]{s}, this);
                    return;
                }

            }
        });
    }

    /**
     * 年监听
     */
    private void yyListener() {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 16) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 16).accessFunc(16, new Object[0], this);
            return;
        }

        yyEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ASMUtils.getInterface("42726007b87b917d29ff796b11a490cd", 2) != null) {
                    ASMUtils.getInterface("42726007b87b917d29ff796b11a490cd", 2)
                            .accessFunc(2, new Object[]{s, start, before, count}, this);
                    return;
                }

                // Year text is not range-checked. Reaching two characters moves focus to the CVV
                // field.
                if (s.length() == 2) {
                    cvvEdit.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (ASMUtils.getInterface("42726007b87b917d29ff796b11a490cd", 1) != null) {
                    ASMUtils.getInterface("42726007b87b917d29ff796b11a490cd", 1)
                            .accessFunc(1, new Object[]{s, start, count, after}, this);
                    return;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ASMUtils.getInterface("42726007b87b917d29ff796b11a490cd", 3) != null) {
                    ASMUtils.getInterface("42726007b87b917d29ff796b11a490cd", 3)
                            .accessFunc(3, new Object[]{s}, this);
                    return;
                }

            }
        });
    }

    /**
     * cvv监听
     */
    private void cvvListener() {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 17) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 17).accessFunc(17, new Object[0], this);
            return;
        }

        cvvEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ASMUtils.getInterface("d0d94ba20dc79f82918809f8763a7104", 2) != null) {
                    ASMUtils.getInterface("d0d94ba20dc79f82918809f8763a7104", 2)
                            .accessFunc(2, new Object[]{s, start, before, count}, this);
                    return;
                }

                // Any edit turns the CVV text back to black, undoing the red that checkData sets
                // when the length is not 3 or 4.
                cvvEdit.setTextColor(Color.parseColor("#000000"));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (ASMUtils.getInterface("d0d94ba20dc79f82918809f8763a7104", 1) != null) {
                    ASMUtils.getInterface("d0d94ba20dc79f82918809f8763a7104", 1)
                            .accessFunc(1, new Object[]{s, start, count, after}, this);
                    return;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ASMUtils.getInterface("d0d94ba20dc79f82918809f8763a7104", 3) != null) {
                    ASMUtils.getInterface("d0d94ba20dc79f82918809f8763a7104", 3)
                            .accessFunc(3, new Object[]{s}, this);
                    return;
                }

            }
        });
    }

    /**
     * Exist cvv监听
     */
    private void existCvvListener() {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 18) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 18).accessFunc(18, new Object[0], this);
            return;
        }

        existCvvEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ASMUtils.getInterface("c78936c72953ebabc8ee1d12ba061d7e", 2) != null) {
                    ASMUtils.getInterface("c78936c72953ebabc8ee1d12ba061d7e", 2)
                            .accessFunc(2, new Object[]{s, start, before, count}, this);
                    return;
                }

                // Any edit undoes the red text that checkExistData sets for a stored-card CVV of
                // the wrong length.
                existCvvEdit.setTextColor(Color.parseColor("#000000"));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (ASMUtils.getInterface("c78936c72953ebabc8ee1d12ba061d7e", 1) != null) {
                    ASMUtils.getInterface("c78936c72953ebabc8ee1d12ba061d7e", 1)
                            .accessFunc(1, new Object[]{s, start, count, after}, this);
                    return;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ASMUtils.getInterface("c78936c72953ebabc8ee1d12ba061d7e", 3) != null) {
                    ASMUtils.getInterface("c78936c72953ebabc8ee1d12ba061d7e", 3)
                            .accessFunc(3, new Object[]{s}, this);
                    return;
                }

            }
        });
    }

    /**
     * card number监听
     */
    private void cardNumberListenre() {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 19) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 19).accessFunc(19, new Object[0], this);
            return;
        }

        cardNumberEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (ASMUtils.getInterface("9fd10cf9a688b62b0b9027838c6aa139", 1) != null) {
                    ASMUtils.getInterface("9fd10cf9a688b62b0b9027838c6aa139", 1)
                            .accessFunc(1, new Object[]{v, hasFocus ? (byte) 1 : (byte) 0}, this);
                    return;
                }

                // Gaining focus resets the number to black. Losing focus leaves empty input alone
                // and turns the text red when the digits, with spaces removed, fail
                // CoreUtil.matchLuhn. A passing number keeps its current color.
                if (hasFocus) {
                    cardNumberEdit.setTextColor(Color.parseColor("#000000"));
                } else {
                    if (StringUtil.emptyOrNull(cardNumberEdit.getText().toString()))
                        return;
                    if (!CoreUtil.matchLuhn(cardNumberEdit.getText().toString().replace(" ", ""))) {
                        cardNumberEdit.setTextColor(Color.parseColor("#EA4164"));
                    }
                }
            }
        });
    }

    /**
     * 设置银行卡输入监听
     */
    private void numberListener() {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 20) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 20).accessFunc(20, new Object[0], this);
            return;
        }

        // The number field may hold spaces, so the Luhn checks and the number sent in onPay remove
        // them first.
        UiUtil.bankCardNumAddSpace(cardNumberEdit);
    }

    /**
     * 走哪条新老界面
     */
    private void showCardInfo() {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 21) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 21).accessFunc(21, new Object[0], this);
            return;
        }

        // Passes false, so the new-card form is shown and the stored-card form hidden.
        showCardInfoView(false);
    }

    /**
     * 走哪条新老界面
     *
     * @param isExist
     */
    private void showCardInfoView(boolean isExist) {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 22) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 22)
                    .accessFunc(22, new Object[]{isExist ? (byte) 1 : (byte) 0}, this);
            return;
        }

        // The stored-card branch shows the stored-card form and its change row. The new-card
        // branch hides both change rows, and changePaymentLayout is hidden in both branches. The
        // visible form later decides setSaveCard in showTrainPayComplete.
        if (isExist) {
            newCardLayout.setVisibility(View.GONE);
            existCardLayout.setVisibility(View.VISIBLE);
            changePaymentLayout.setVisibility(View.GONE);
            existChangePaymentLayout.setVisibility(View.VISIBLE);
        } else {
            newCardLayout.setVisibility(View.VISIBLE);
            existCardLayout.setVisibility(View.GONE);
            changePaymentLayout.setVisibility(View.GONE);
            existChangePaymentLayout.setVisibility(View.GONE);
        }
        // Logs the chosen form with the boolean turned to text.
        ServiceInfoUtil.pushActionControl("TrainNewPayInfoActivity", "showCardInfoView", "" + isExist);

    }

    /**
     * 当前展示的银行卡信息
     */
    private void setCurCardInfo() {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 23) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 23).accessFunc(23, new Object[0], this);
            return;
        }

        // Nothing is drawn for a null card or when StringUtil.emptyOrNull flags the number, type,
        // expiry year and month. Card types match case-insensitively. A type outside the five
        // known names keeps the previous icon but still updates the masked number.
        if (trainPalCardInfoModel != null) {
            if (!StringUtil.emptyOrNull(trainPalCardInfoModel.getCardNum(), trainPalCardInfoModel.getCardType(),
                    trainPalCardInfoModel.getExpiryYear(), trainPalCardInfoModel.getExpiryMonth())) {
                if (trainPalCardInfoModel.getCardType().equalsIgnoreCase("VISA")) {
                    existCardTypeImage.setBackgroundResource(R.drawable.ico_visa);
                } else if (trainPalCardInfoModel.getCardType().equalsIgnoreCase("AMEX")) {
                    existCardTypeImage.setBackgroundResource(R.drawable.ico_amex);
                } else if (trainPalCardInfoModel.getCardType().equalsIgnoreCase("DINERS")) {
                    existCardTypeImage.setBackgroundResource(R.drawable.ico_diners);
                } else if (trainPalCardInfoModel.getCardType().equalsIgnoreCase("MAESTRO")) {
                    existCardTypeImage.setBackgroundResource(R.drawable.ico_maestro);
                } else if (trainPalCardInfoModel.getCardType().equalsIgnoreCase("MASTERCARD")) {
                    existCardTypeImage.setBackgroundResource(R.drawable.ico_master);
                }
                existCardNumText.setText(CoreUtil.getHideBankInfo(trainPalCardInfoModel.getCardNum()));
            }
        }
    }

    @Override
    public void onResultDailogCallback(boolean isLeft, Object... obj) {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 24) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 24)
                    .accessFunc(24, new Object[]{isLeft ? (byte) 1 : (byte) 0, obj}, this);
            return;
        }

        // obj[0] is a string tag from CardInfoDialog; a tag other than the two below does nothing.
        if (((String) obj[0]).equalsIgnoreCase("payment_new_card")) {
            ServiceInfoUtil.pushActionControl("TrainNewPayInfoActivity", "payment_new_card");
            // Choosing a new card starts another instance of this activity with the same order and
            // business. This instance is not finished here.
            ActivityPalHelper.showTrainNewPayInfoActivity(this, trainPalLocalPayInfoModel, trainBusiness);
        } else if (((String) obj[0]).equalsIgnoreCase("payment_exist_card")) {
            // obj[1] is cast to TrainPalCardInfoModel and replaces the held stored card, and the
            // stored-card row is then redrawn from it.
            trainPalCardInfoModel = (TrainPalCardInfoModel) obj[1];
            setCurCardInfo();
            ServiceInfoUtil.pushActionControl("TrainNewPayInfoActivity", "payment_exist_card");
        }
    }

    private void onSelectPayment() {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 25) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 25).accessFunc(25, new Object[0], this);
            return;
        }

        // Lists the cards stored for the logged-in user from TrainDBUtil. Passing this as the
        // listener routes the choice to onResultDailogCallback.
        CardInfoDialog.Builder cardInfoDialog = new CardInfoDialog.Builder(this, null, this, true, false, TrainDBUtil.getUserCardList(Login.getUserId(this)));
        cardInfoDialog.create().show();
    }

    private void onPay() {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 26) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 26).accessFunc(26, new Object[0], this);
            return;
        }

        // When validation fails, nothing is sent, no progress dialog is shown and no event is
        // logged.
        if (!checkData())
            return;

        ServiceInfoUtil.pushActionControl("TrainNewPayInfoActivity", "onPay");

        // The progress dialog goes up before the request is built. It stays up through polling
        // until a result branch dismisses it.
        setProgress();

        addFirebaseOrder();
        // A fresh request object replaces the field, because the result handlers and
        // showTrainPayComplete read the request back from trainPalPayRequestModel.
        trainPalPayRequestModel = new TrainPalPayRequestModel();
        TrainPalPayRequestDataModel trainPalPayRequestDataModel = new TrainPalPayRequestDataModel();
        trainPalPayRequestDataModel.setEmail(trainPalLocalPayInfoModel.getTrainPalCreateOrderRequestDataModel()
                .getEmail());
        trainPalPayRequestDataModel.setLastChange_DateTime("");
        trainPalPayRequestDataModel.setPlaceID(trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel()
                .getPlaceID());
        trainPalPayRequestDataModel.setTransactionID(TransactionID);
        trainPalPayRequestDataModel.setPayToken(trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel()
                .getPayToken());
        // This local card object is built from the form and shadows the stored-card field, which
        // this path leaves untouched.
        TrainPalCardInfoModel trainPalCardInfoModel = new TrainPalCardInfoModel();
        // The number is sent without spaces, while getCardType receives the text exactly as typed.
        trainPalCardInfoModel.setCardNum(cardNumberEdit.getText().toString().replace(" ", ""));
        trainPalCardInfoModel.setCardType(getCardType(cardNumberEdit.getText().toString()));
        trainPalCardInfoModel.setCv2(cvvEdit.getText().toString());
        trainPalCardInfoModel.setExpiryMonth(mmEdit.getText().toString());
        trainPalCardInfoModel.setExpiryYear(yyEdit.getText().toString());
        trainPalCardInfoModel.setCardHolder(nameEdit.getText().toString());
        // Postcode and last-change time are sent as empty strings on both pay paths.
        trainPalCardInfoModel.setPostCode("");
        trainPalPayRequestDataModel.setPaymentCardInfo(trainPalCardInfoModel);
        trainPalPayRequestModel.setData(trainPalPayRequestDataModel);
        // The v3 endpoint is used only when the payment-v3 A/B flag is on and the business is UK.
        // Every other case goes to v2.
        if (ABTestUtils.getIsPaymentV3() && trainBusiness.isUK()){
            onPayServiceV3(trainPalPayRequestModel);
        }else{
            onPayService(trainPalPayRequestModel);
        }

    }

    /**
     * Check数据
     *
     * @return
     */
    private boolean checkData() {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 27) != null) {
            return (Boolean) ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 27)
                    .accessFunc(27, new Object[0], this);
        }

        // Fields are checked in screen order, and the first failure ends the check. The order is
        // number, card type, month, year, CVV, then name. Each failure shakes the field, marks its
        // hint or text red and logs the field name.
        if (StringUtil.emptyOrNull(cardNumberEdit.getText().toString())) {
            PubFun.startShakeAnimation(this, cardNumberEdit);
            cardNumberEdit.setHintTextColor(Color.parseColor("#EA4164"));
            ServiceInfoUtil.pushActionControl("TrainNewPayInfoActivity", "checkData", "cardNumberEdit",
                    cardNumberEdit.getText().toString());
            return false;
        } else {
            // Luhn runs on the digits without spaces. Clearing focus also fires the number field's
            // focus-loss handler, which paints a Luhn failure red as well.
            if (!CoreUtil.matchLuhn(cardNumberEdit.getText().toString().replace(" ", ""))) {
                cardNumberEdit.clearFocus();
                existCvvText.requestFocus();
                PubFun.startShakeAnimation(this, cardNumberEdit);
                cardNumberEdit.setTextColor(Color.parseColor("#EA4164"));
                ServiceInfoUtil.pushActionControl("TrainNewPayInfoActivity", "checkData", "cardNumberEdit");
                return false;
            }
        }

        if (StringUtil.emptyOrNull(getCardType(cardNumberEdit.getText().toString()))) {
            PubFun.startShakeAnimation(this, cardNumberEdit);
            ServiceInfoUtil.pushActionControl("TrainNewPayInfoActivity", "checkData", "cardNumberEdit");
            return false;
        }

        // Month and year are checked here only for presence. Their shape comes from the month and
        // year watchers.
        if (StringUtil.emptyOrNull(mmEdit.getText().toString())) {
            PubFun.startShakeAnimation(this, mmEdit);
            mmEdit.setHintTextColor(Color.parseColor("#EA4164"));
            ServiceInfoUtil.pushActionControl("TrainNewPayInfoActivity", "checkData", "mmEdit",
                    mmEdit.getText().toString());
            return false;
        }
        if (StringUtil.emptyOrNull(yyEdit.getText().toString())) {
            PubFun.startShakeAnimation(this, yyEdit);
            yyEdit.setHintTextColor(Color.parseColor("#EA4164"));
            ServiceInfoUtil.pushActionControl("TrainNewPayInfoActivity", "checkData", "yyEdit",
                    yyEdit.getText().toString());
            return false;
        }
        if (StringUtil.emptyOrNull(cvvEdit.getText().toString())) {
            PubFun.startShakeAnimation(this, cvvEdit);
            cvvEdit.setHintTextColor(Color.parseColor("#EA4164"));
            ServiceInfoUtil.pushActionControl("TrainNewPayInfoActivity", "checkData", "cvvEdit",
                    cvvEdit.getText().toString());
            return false;
        } else {
            // CVV must be 3 or 4 characters. A length of 2 or 5 fails and reddens the text, while
            // the empty case above reddens only the hint.
            if (cvvEdit.getText().toString().length() != 3 && cvvEdit.getText().toString().length() != 4) {
                cvvEdit.clearFocus();
                existCvvText.requestFocus();
                PubFun.startShakeAnimation(this, cvvEdit);
                cvvEdit.setTextColor(Color.parseColor("#EA4164"));
                ServiceInfoUtil.pushActionControl("TrainNewPayInfoActivity", "checkData", "cvvEdit");
                return false;
            }
        }
        // The cardholder name only needs to be non-empty.
        if (StringUtil.emptyOrNull(nameEdit.getText().toString())) {
            PubFun.startShakeAnimation(this, nameEdit);
            nameEdit.setHintTextColor(Color.parseColor("#EA4164"));
            ServiceInfoUtil.pushActionControl("TrainNewPayInfoActivity", "checkData", "nameEdit",
                    nameEdit.getText().toString());
            return false;
        }
        return true;
    }

    /**
     * 支付现有卡
     */
    private void onExistPay() {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 28) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 28).accessFunc(28, new Object[0], this);
            return;
        }

        if (!checkExistData())
            return;
        // Same order as onPay: log, progress dialog, analytics, then the request.
        ServiceInfoUtil.pushActionControl("TrainNewPayInfoActivity", "onExistPay");
        setProgress();
        addFirebaseOrder();
        trainPalPayRequestModel = new TrainPalPayRequestModel();
        TrainPalPayRequestDataModel trainPalPayRequestDataModel = new TrainPalPayRequestDataModel();
        trainPalPayRequestDataModel.setEmail(trainPalLocalPayInfoModel.getTrainPalCreateOrderRequestDataModel()
                .getEmail());
        trainPalPayRequestDataModel.setLastChange_DateTime("");
        trainPalPayRequestDataModel.setPlaceID(trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel()
                .getPlaceID());
        trainPalPayRequestDataModel.setTransactionID(TransactionID);
        trainPalPayRequestDataModel.setPayToken(trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel()
                .getPayToken());

        // The stored card is updated in place. Number, expiry and holder are written back
        // unchanged, the card type is recomputed from the stored number, the CVV comes from the
        // stored-card CVV field, and the postcode is cleared.
        trainPalCardInfoModel.setCardNum(trainPalCardInfoModel.getCardNum());
        trainPalCardInfoModel.setCardType(getCardType(trainPalCardInfoModel.getCardNum()));
        trainPalCardInfoModel.setCv2(existCvvEdit.getText().toString());
        trainPalCardInfoModel.setExpiryMonth(trainPalCardInfoModel.getExpiryMonth());
        trainPalCardInfoModel.setExpiryYear(trainPalCardInfoModel.getExpiryYear());
        trainPalCardInfoModel.setCardHolder(trainPalCardInfoModel.getCardHolder());
        trainPalCardInfoModel.setPostCode("");

        trainPalPayRequestDataModel.setPaymentCardInfo(trainPalCardInfoModel);
        trainPalPayRequestModel.setData(trainPalPayRequestDataModel);
        if (ABTestUtils.getIsPaymentV3() && trainBusiness.isUK()) {
            onPayServiceV3(trainPalPayRequestModel);
        } else {
            onPayService(trainPalPayRequestModel);
        }
    }

    /**
     * Check数据
     *
     * @return
     */
    private boolean checkExistData() {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 29) != null) {
            return (Boolean) ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 29)
                    .accessFunc(29, new Object[0], this);
        }

        // For a stored card only the CVV is validated. Empty input fails and reddens the hint, and
        // a length other than 3 or 4 fails and reddens the text.
        if (StringUtil.emptyOrNull(existCvvEdit.getText().toString())) {
            PubFun.startShakeAnimation(this, existCvvEdit);
            existCvvEdit.setHintTextColor(Color.parseColor("#EA4164"));
            ServiceInfoUtil.pushActionControl("TrainNewPayInfoActivity", "checkExistData", "existCvvEdit",
                    existCvvEdit.getText().toString());
            return false;
        } else {
            if (existCvvEdit.getText().toString().length() != 3 && existCvvEdit.getText().toString().length() != 4) {
                existCvvEdit.clearFocus();
                existCvvText.requestFocus();
                PubFun.startShakeAnimation(this, existCvvEdit);
                existCvvEdit.setTextColor(Color.parseColor("#EA4164"));
                ServiceInfoUtil.pushActionControl("TrainNewPayInfoActivity", "checkExistData", "existCvvEdit");
                return false;
            }
        }
        return true;
    }

    /**
     * 根据卡号判断卡类型
     *
     * @return
     */
    private String getCardType(String number) {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 30) != null) {
            return (String) ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 30)
                    .accessFunc(30, new Object[]{number}, this);
        }

        // Patterns are tried in order and the first match names the type. The 34/37 prefix is
        // tested before the 30/36/38 prefix, and the 51–55 and 2221–2720 ranges before the broader
        // 50, 56–59 and 6 prefixes. Example: a number beginning 5412 matches 5[1-5] and returns
        // MASTERCARD; one beginning 5018 falls through to MAESTRO.
        if (PubFun.checBankCard(number, "^4[0-9]*")) {
            return "VISA";
        } else if (PubFun.checBankCard(number, "^3[4,7][0-9]*")) {
            return "AMEX";
        } else if (PubFun.checBankCard(number, "^3[6,8,0][0-9]*")) {
            return "DINERS";
        } else if (PubFun.checBankCard(number,
                "^5[1-5][0-9]*|^222[1-9][0-9]*|^22[3-9][0-9]+|^2[3-6][0-9][0-9]+|^27[0-1][0-9]+|^2720[0-9]*")) {
            return "MASTERCARD";
        } else if (PubFun.checBankCard(number, "^5[0,6-9][0-9]*|^6[0-9]*")) {
            return "MAESTRO";
        }
        // A number that matches none of the patterns, such as one beginning with 1, 8 or 9, is
        // reported as VISA.
        return "VISA";
    }

    /**
     * 添加订单追踪
     */
    private void addFirebaseOrder() {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 31) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 31).accessFunc(31, new Object[0], this);
            return;
        }

        // Logs an add_payment_info analytics event tagged with the client ID, plus
        // af_add_payment_info through ServiceInfoUtil. This happens once per validated pay tap,
        // before the request is sent.
        Bundle bundle = new Bundle();
        bundle.putString("item_id", CoreUtil.getCIClicnetId(this));
        bundle.putString("item_name", "Order");
        mFirebaseAnalytics.logEvent("add_payment_info", bundle);

        ServiceInfoUtil.afTrackEvent(this, "af_add_payment_info");
    }

    /**
     * 支付
     *
     * @param trainPalPayRequestDataModel
     */
    private void onPayService(final TrainPalPayRequestModel trainPalPayRequestDataModel) {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 32) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 32).accessFunc(32, new Object[]{trainPalPayRequestDataModel}, this);
            return;
        }

        // Resets the failure counter so each pay attempt gets its own retry budget for result
        // queries.
        indexResult = 0;
        TrainService.getInstance().requestOrderPay(this, "uk/api/v2/order/pay", trainPalPayRequestDataModel, trainBusiness, new PalCallBack<TrainPalPayResponseModel>() {

            @Override
            public void onSuccess(String method, TrainPalPayResponseModel responseModel) {
                if (ASMUtils.getInterface("b9e866253cb73ad8a9a4e65ef69d26f4", 1) != null) {
                    ASMUtils.getInterface("b9e866253cb73ad8a9a4e65ef69d26f4", 1)
                            .accessFunc(1, new Object[]{method, responseModel}, this);
                    return;
                }

                // Only error code I0400 on the pay response is handled as an error: progress is
                // dismissed, and the dialog's button goes to the main screen. Any other response
                // moves on to the result query with the returned order ID.
                if (!StringUtil.emptyOrNull(responseModel.getData().getErrorCode())
                        && responseModel.getData().getErrorCode().equalsIgnoreCase("I0400")) {// 错误
                    setDismissProgress();
                    showEnsureDialog(responseModel.getData().getMessage(), new TPDialogInterface.TextOnClickListener() {

                        @Override
                        public void onClick() {
                            if (ASMUtils.getInterface("05da7cfcbaa7831c4e0bd59bd094e7a6", 1) != null) {
                                ASMUtils.getInterface("05da7cfcbaa7831c4e0bd59bd094e7a6", 1)
                                        .accessFunc(1, new Object[0], this);
                                return;
                            }

                            ActivityPalHelper.showMainActivity(TrainNewPayInfoActivity.this);
                        }
                    });
                } else {
                    // The result query carries only the order ID from the pay response.
                    TrainPalPayResultRequestDataModel trainPalPayResultRequestDataModel = new TrainPalPayResultRequestDataModel();
                    trainPalPayResultRequestDataModel.setOrderID(responseModel.getData().getOrderID());
                    TrainPalPayResultRequestModel trainPalPayResultRequestModel = new TrainPalPayResultRequestModel();
                    trainPalPayResultRequestModel.setData(trainPalPayResultRequestDataModel);
                    onPayResultService(trainPalPayResultRequestModel);
                }

            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (ASMUtils.getInterface("b9e866253cb73ad8a9a4e65ef69d26f4", 2) != null) {
                    ASMUtils.getInterface("b9e866253cb73ad8a9a4e65ef69d26f4", 2)
                            .accessFunc(2, new Object[]{errorCode, errorMsg}, this);
                    return;
                }

                // A failed pay call is not retried. Progress is dismissed and errorMsg is shown.
                setDismissProgress();
                showEnsureDialog(errorMsg);
            }
        });

    }

    private void onPayServiceV3(final TrainPalPayRequestModel trainPalPayRequestDataModel) {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 33) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 33).accessFunc(33, new Object[]{trainPalPayRequestDataModel}, this);
            return;
        }

        // Same flow as onPayService, against the v3 pay endpoint. The follow-up query goes to
        // onPayResultServiceV3.
        indexResult = 0;
        TrainService.getInstance().requestOrderPayV3(this, "uk/api/v3/order/pay", trainPalPayRequestDataModel, trainBusiness, new PalCallBack<TrainPalPayResponseModel>() {

            @Override
            public void onSuccess(String method, TrainPalPayResponseModel responseModel) {
                if (ASMUtils.getInterface("6f926ab3120b58004b84a2cd989599ba", 1) != null) {
                    ASMUtils.getInterface("6f926ab3120b58004b84a2cd989599ba", 1)
                            .accessFunc(1, new Object[]{method, responseModel}, this);
                    return;
                }

                if (!StringUtil.emptyOrNull(responseModel.getData().getErrorCode())
                        && responseModel.getData().getErrorCode().equalsIgnoreCase("I0400")) {// 错误
                    setDismissProgress();
                    showEnsureDialog(responseModel.getData().getMessage(), new TPDialogInterface.TextOnClickListener() {

                        @Override
                        public void onClick() {
                            if (ASMUtils.getInterface("e033d85be8e8f56055c2abfde1544eb7", 1) != null) {
                                ASMUtils.getInterface("e033d85be8e8f56055c2abfde1544eb7", 1)
                                        .accessFunc(1, new Object[0], this);
                                return;
                            }

                            ActivityPalHelper.showMainActivity(TrainNewPayInfoActivity.this);
                        }
                    });
                } else {
                    TrainPalPayResultRequestDataModel trainPalPayResultRequestDataModel = new TrainPalPayResultRequestDataModel();
                    trainPalPayResultRequestDataModel.setOrderID(responseModel.getData().getOrderID());
                    TrainPalPayResultRequestModel trainPalPayResultRequestModel = new TrainPalPayResultRequestModel();
                    trainPalPayResultRequestModel.setData(trainPalPayResultRequestDataModel);
                    onPayResultServiceV3(trainPalPayResultRequestModel);
                }

            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (ASMUtils.getInterface("6f926ab3120b58004b84a2cd989599ba", 2) != null) {
                    ASMUtils.getInterface("6f926ab3120b58004b84a2cd989599ba", 2)
                            .accessFunc(2, new Object[]{errorCode, errorMsg}, this);
                    return;
                }

                setDismissProgress();
                showEnsureDialog(errorMsg);
            }
        });

    }

    /**
     * 支付结果
     *
     */
    private void onPayResultService(final TrainPalPayResultRequestModel trainPalPayRequestDataModel) {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 34) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 34).accessFunc(34, new Object[]{trainPalPayRequestDataModel}, this);
            return;
        }

        // Branches on each query's result code, compared case-insensitively. A code not listed
        // below leaves the progress dialog up and schedules nothing.
        TrainService.getInstance().requestOrderPayResult(this, "uk/api/v1/order/GetPayResult", trainPalPayRequestDataModel, trainBusiness, new PalCallBack<TrainPalPayResultResponseModel>() {
            @Override
            public void onSuccess(String method, TrainPalPayResultResponseModel responseModel) {
                if (ASMUtils.getInterface("79667bcc9f3abdb51e23d09259404751", 1) != null) {
                    ASMUtils.getInterface("79667bcc9f3abdb51e23d09259404751", 1)
                            .accessFunc(1, new Object[]{method, responseModel}, this);
                    return;
                }

                // StopLoading comes from the base activity and runs before any branch. The
                // progress dialog is handled separately in each branch.
                StopLoading();
                // I0200 and I0900 both open the completion screen, using the request held in
                // trainPalPayRequestModel and this result data.
                if (responseModel.getData().getResultCode().equalsIgnoreCase("I0200")) {// 成功
                    setDismissProgress();
                    showTrainPayComplete(trainPalPayRequestModel.getData(), responseModel.getData());
                } else if (responseModel.getData().getResultCode().equalsIgnoreCase("I0300")) {// 失败
                    // Under I0300, error code I0399 replaces TransactionID, so the next pay tap is
                    // sent with a new ID. Without that code, the same ID is reused.
                    if (!StringUtil.emptyOrNull(responseModel.getData().getErrorCode())
                            && responseModel.getData().getErrorCode().equalsIgnoreCase("I0399")) {
                        TransactionID = "" + System.currentTimeMillis()
                                + trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel().getPlaceID();
                    }
                    setDismissProgress();
                    showEnsureDialog(responseModel.getData().getMessage());
                } else if (responseModel.getData().getResultCode().equalsIgnoreCase("I0900")) {// 成功
                    setDismissProgress();
                    showTrainPayComplete(trainPalPayRequestModel.getData(), responseModel.getData());
                } else if (responseModel.getData().getResultCode().equalsIgnoreCase("I0999")) {// 轮询支付结果
                    // I0999 keeps the progress dialog up with the server message, or Paying...
                    // when it is empty. A worker thread then waits interval through PubFun.sleep
                    // and posts a what 0 message, so the handler repeats this query on its own
                    // thread.
                    final int interval = responseModel.getData().getInterval();
                    updateProgressText(!StringUtil.emptyOrNull(responseModel.getData().getMessage()) ? responseModel
                            .getData().getMessage() : "Paying...");

                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            if (ASMUtils.getInterface("abb14888e822201c0592862b78cffd66", 1) != null) {
                                ASMUtils.getInterface("abb14888e822201c0592862b78cffd66", 1)
                                        .accessFunc(1, new Object[0], this);
                                return;
                            }

                            PubFun.sleep(interval);
                            android.os.Message message = new android.os.Message();
                            message.what = 0;
                            message.obj = trainPalPayRequestDataModel;
                            handler.sendMessage(message);
                        }
                    }).start();

                } else if (responseModel.getData().getResultCode().equalsIgnoreCase("I0400")) {// 错误
                    // I0400 and I0600 both show the message with a button that returns to the main
                    // screen. I0500 shows the message and leaves the user on this page.
                    setDismissProgress();
                    showEnsureDialog(responseModel.getData().getMessage(), new TPDialogInterface.TextOnClickListener() {

                        @Override
                        public void onClick() {
                            if (ASMUtils.getInterface("257d91adb06313ece55793a400f2f726", 1) != null) {
                                ASMUtils.getInterface("257d91adb06313ece55793a400f2f726", 1)
                                        .accessFunc(1, new Object[0], this);
                                return;
                            }

                            ActivityPalHelper.showMainActivity(TrainNewPayInfoActivity.this);
                        }
                    });
                } else if (responseModel.getData().getResultCode().equalsIgnoreCase("I0500")) {
                    setDismissProgress();
                    showEnsureDialog(responseModel.getData().getMessage());
                } else if (responseModel.getData().getResultCode().equalsIgnoreCase("I0600")) {
                    setDismissProgress();
                    showEnsureDialog(responseModel.getData().getMessage(), new TPDialogInterface.TextOnClickListener() {

                        @Override
                        public void onClick() {
                            if (ASMUtils.getInterface("b5dc66eb9097b9b6e94e69417dbadd68", 1) != null) {
                                ASMUtils.getInterface("b5dc66eb9097b9b6e94e69417dbadd68", 1)
                                        .accessFunc(1, new Object[0], this);
                                return;
                            }

                            ActivityPalHelper.showMainActivity(TrainNewPayInfoActivity.this);
                        }
                    });
                } else if (responseModel.getData().getResultCode().equalsIgnoreCase("I0700")) {// 3D验证
                    // I0700 dismisses progress and opens the 3-D Secure activity. It passes the
                    // pay info, the result data, the request data, the queried order ID, the true
                    // flag and the business.
                    setDismissProgress();
                    ActivityPalHelper.showTrainPayInfo3DSActivity(TrainNewPayInfoActivity.this, trainPalLocalPayInfoModel,
                            responseModel.getData(), trainPalPayRequestModel.getData(), trainPalPayRequestDataModel.getData().getOrderID(), true,trainBusiness);
                }

            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (ASMUtils.getInterface("79667bcc9f3abdb51e23d09259404751", 2) != null) {
                    ASMUtils.getInterface("79667bcc9f3abdb51e23d09259404751", 2)
                            .accessFunc(2, new Object[]{errorCode, errorMsg}, this);
                    return;
                }

                // Example: the first failure sets the counter to 1 and a retry follows
                // PubFun.sleep(1000). After five failed retries, the sixth failure sets it to 6,
                // which exceeds 5, so polling stops and errorMsg is shown.
                indexResult = indexResult + 1;
                if (indexResult > 5) {
                    setDismissProgress();
                    showEnsureDialog(errorMsg);
                } else {
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            if (ASMUtils.getInterface("f55ad5fbeb295d64ecde538e828a6ab9", 1) != null) {
                                ASMUtils.getInterface("f55ad5fbeb295d64ecde538e828a6ab9", 1)
                                        .accessFunc(1, new Object[0], this);
                                return;
                            }

                            PubFun.sleep(1000);
                            android.os.Message message = new android.os.Message();
                            // what stays at its default 0, so the handler treats this like a
                            // polling message and re-queries with the same request.
                            message.obj = trainPalPayRequestDataModel;
                            handler.sendMessage(message);

                        }
                    }).start();

                }
            }
        });

    }

    /**
     * Mirrors onPayResultService against the v3 result endpoint. Only I0700 differs: the pay SDK
     * handles 3-D Secure in place instead of a separate activity opening.
     */
    private void onPayResultServiceV3(final TrainPalPayResultRequestModel trainPalPayRequestDataModel) {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 35) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 35).accessFunc(35, new Object[]{trainPalPayRequestDataModel}, this);
            return;
        }

        TrainService.getInstance().requestOrderPayResultV3(this, "uk/api/v3/order/GetPayResult", trainPalPayRequestDataModel, trainBusiness, new PalCallBack<TrainPalPayResultResponseModel>() {
            @Override
            public void onSuccess(String method, TrainPalPayResultResponseModel responseModel) {
                if (ASMUtils.getInterface("3c326b46d488f37d108bc48ed857f058", 1) != null) {
                    ASMUtils.getInterface("3c326b46d488f37d108bc48ed857f058", 1)
                            .accessFunc(1, new Object[]{method, responseModel}, this);
                    return;
                }

                StopLoading();
                if (responseModel.getData().getResultCode().equalsIgnoreCase("I0200")) {// 成功
                    setDismissProgress();
                    showTrainPayComplete(trainPalPayRequestModel.getData(), responseModel.getData());
                } else if (responseModel.getData().getResultCode().equalsIgnoreCase("I0300")) {// 失败
                    if (!StringUtil.emptyOrNull(responseModel.getData().getErrorCode())
                            && responseModel.getData().getErrorCode().equalsIgnoreCase("I0399")) {
                        TransactionID = "" + System.currentTimeMillis()
                                + trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel().getPlaceID();
                    }
                    setDismissProgress();
                    showEnsureDialog(responseModel.getData().getMessage());
                } else if (responseModel.getData().getResultCode().equalsIgnoreCase("I0900")) {// 成功
                    setDismissProgress();
                    showTrainPayComplete(trainPalPayRequestModel.getData(), responseModel.getData());
                } else if (responseModel.getData().getResultCode().equalsIgnoreCase("I0999")) {// 轮询支付结果
                    final int interval = responseModel.getData().getInterval();
                    updateProgressText(!StringUtil.emptyOrNull(responseModel.getData().getMessage()) ? responseModel
                            .getData().getMessage() : "Paying...");

                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            if (ASMUtils.getInterface("178116945619e96bf1cd25138075165d", 1) != null) {
                                ASMUtils.getInterface("178116945619e96bf1cd25138075165d", 1)
                                        .accessFunc(1, new Object[0], this);
                                return;
                            }

                            PubFun.sleep(interval);
                            android.os.Message message = new android.os.Message();
                            message.what = 0;
                            message.obj = trainPalPayRequestDataModel;
                            handler.sendMessage(message);
                        }
                    }).start();

                } else if (responseModel.getData().getResultCode().equalsIgnoreCase("I0400")) {// 错误
                    setDismissProgress();
                    showEnsureDialog(responseModel.getData().getMessage(), new TPDialogInterface.TextOnClickListener() {

                        @Override
                        public void onClick() {
                            if (ASMUtils.getInterface("36834c27844d4db738ba8a056e41ed00", 1) != null) {
                                ASMUtils.getInterface("36834c27844d4db738ba8a056e41ed00", 1)
                                        .accessFunc(1, new Object[0], this);
                                return;
                            }

                            ActivityPalHelper.showMainActivity(TrainNewPayInfoActivity.this);
                        }
                    });
                } else if (responseModel.getData().getResultCode().equalsIgnoreCase("I0500")) {
                    setDismissProgress();
                    showEnsureDialog(responseModel.getData().getMessage());
                } else if (responseModel.getData().getResultCode().equalsIgnoreCase("I0600")) {
                    setDismissProgress();
                    showEnsureDialog(responseModel.getData().getMessage(), new TPDialogInterface.TextOnClickListener() {

                        @Override
                        public void onClick() {
                            if (ASMUtils.getInterface("8272ca2fb4c85d6f72815010c3600ae1", 1) != null) {
                                ASMUtils.getInterface("8272ca2fb4c85d6f72815010c3600ae1", 1)
                                        .accessFunc(1, new Object[0], this);
                                return;
                            }

                            ActivityPalHelper.showMainActivity(TrainNewPayInfoActivity.this);
                        }
                    });
                } else if (responseModel.getData().getResultCode().equalsIgnoreCase("I0700")) {// 3D验证
                    // The progress dialog stays up while the SDK handles the challenge with the
                    // result's postData. The SDK answers through onResult with a JSON string.
                    TripPayTask.Companion.handleThreeDS(TrainNewPayInfoActivity.this, responseModel.getData().getPostData(), new ITripPayCallback() {
                        @Override
                        public void onResult(String payResult) {
                            if (ASMUtils.getInterface("40840b9ba5bc0217e36070165c443d11", 1) != null) {
                                ASMUtils.getInterface("40840b9ba5bc0217e36070165c443d11", 1)
                                        .accessFunc(1, new Object[]{payResult}, this);
                                return;
                            }

                            // An empty 3DS result only dismisses the progress dialog. No query is
                            // made and no dialog is shown.
                            if (StringUtil.emptyOrNull(payResult)){
                                setDismissProgress();
                            }
                            // A non-empty result is parsed with Gson into
                            // TrainPaymentV3ResultModel and logged raw. Its resultCode, compared
                            // case-insensitively, picks the next step.
                            if (!StringUtil.emptyOrNull(payResult)){
                                TrainPaymentV3ResultModel resultModel = new Gson().fromJson(payResult,TrainPaymentV3ResultModel.class);
                                String resultCode = resultModel.getResultCode();

                                ServiceInfoUtil.pushActionControl("TrainNewPayInfoActivity", "PaymentV3", payResult);

                                // Authorised, Captured, Refused, Processing,
                                // AuthenticationSuccess, AuthenticationFailed and any unlisted
                                // code all query the server again with the same request. The
                                // outcome then comes from the branches of that query.
                                if (resultCode.equalsIgnoreCase("Authorised") || resultCode.equalsIgnoreCase("Captured")){
                                    onPayResultServiceV3(trainPalPayRequestDataModel);
                                }else if (resultCode.equalsIgnoreCase("Refused")
                                        || resultCode.equalsIgnoreCase("Processing")
                                        || resultCode.equalsIgnoreCase("AuthenticationSuccess")
                                        || resultCode.equalsIgnoreCase("AuthenticationFailed")){
                                    onPayResultServiceV3(trainPalPayRequestDataModel);
                                }else if (resultCode.equalsIgnoreCase("NetworkError")){
                                    // NetworkError, UserCancelled and ParamsError end the flow
                                    // locally with a localized message and no further query,
                                    // leaving the user on this page.
                                    setDismissProgress();
                                    showEnsureDialog(getResources().getString(R.string.payment_error_network));
                                }else if (resultCode.equalsIgnoreCase("UserCancelled")){
                                    setDismissProgress();
                                    showEnsureDialog(getResources().getString(R.string.payment_error_cancel));
                                }else if (resultCode.equalsIgnoreCase("ParamsError")){
                                    setDismissProgress();
                                    showEnsureDialog(getResources().getString(R.string.payment_error_params));
                                }else{
                                    onPayResultServiceV3(trainPalPayRequestDataModel);
                                }
                            }
                        }
                    });
                }

            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (ASMUtils.getInterface("3c326b46d488f37d108bc48ed857f058", 2) != null) {
                    ASMUtils.getInterface("3c326b46d488f37d108bc48ed857f058", 2)
                            .accessFunc(2, new Object[]{errorCode, errorMsg}, this);
                    return;
                }

                // Same retry budget as the v2 query: five retries, each after PubFun.sleep(1000),
                // before errorMsg is shown. The retry message again goes through the handler's
                // what 0 branch.
                indexResult = indexResult + 1;
                if (indexResult > 5) {
                    setDismissProgress();
                    showEnsureDialog(errorMsg);
                } else {
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            if (ASMUtils.getInterface("87ccfc2da1b2b7d9dc5e98efb8429858", 1) != null) {
                                ASMUtils.getInterface("87ccfc2da1b2b7d9dc5e98efb8429858", 1)
                                        .accessFunc(1, new Object[0], this);
                                return;
                            }

                            PubFun.sleep(1000);
                            android.os.Message message = new android.os.Message();
                            message.obj = trainPalPayRequestDataModel;
                            handler.sendMessage(message);

                        }
                    }).start();

                }
            }
        });

    }

    /**
     * 加载仪表
     */
    private void setProgress() {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 36) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 36).accessFunc(36, new Object[0], this);
            return;
        }

        // A new dialog is built on every call; the previous one is not reused. It is
        // non-cancelable, and its key listener consumes the back key so it cannot be closed while
        // a payment is in flight. Other keys pass through.
        progressView = new ProgressView(this);
        progressView.setFirstProgress(6);
        progressView.setSecondProgress(3);
        progressView.setCancelable(false);
        progressView.setProgressText(getString(R.string.paying_hint), null);
        progressView.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (ASMUtils.getInterface("5921408df565167fb510827bc73bb727", 1) != null) {
                    return (Boolean) ASMUtils.getInterface("5921408df565167fb510827bc73bb727", 1)
                            .accessFunc(1, new Object[]{dialog, keyCode, event}, this);
                }

                if (KeyEvent.KEYCODE_BACK == keyCode) {
                    return true;
                }
                return false;
            }
        });
        progressView.create();
    }

    /**
     * 更新进度文字
     */
    private void updateProgressText(String text) {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 37) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 37).accessFunc(37, new Object[]{text}, this);
            return;
        }

        // Covers calls made before any pay attempt has created the dialog.
        if (progressView != null) {
            progressView.setProgressText(text, null);
        }
    }

    /**
     * 隐藏仪表
     */
    private void setDismissProgress() {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 38) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 38).accessFunc(38, new Object[0], this);
            return;
        }

        // Only the most recent dialog is dismissed, because setProgress overwrites the field on
        // each call.
        if (progressView != null) {
            progressView.dismiss();
        }
    }

    /**
     * 支付完成 成功
     *
     * @param trainPalPayRequestDataModel
     * @param trainPalPayResultResponseDataModel
     */
    private void showTrainPayComplete(TrainPalPayRequestDataModel trainPalPayRequestDataModel,
                                      TrainPalPayResultResponseDataModel trainPalPayResultResponseDataModel) {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 39) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 39)
                    .accessFunc(39, new Object[]{trainPalPayRequestDataModel, trainPalPayResultResponseDataModel}, this);
            return;
        }

        // Gathers what the completion screen receives: both ticket models, the request data,
        // search details, result data, the adult, child and garvoRia counts, order price,
        // ticketing option and currency.
        TrainPalLocalPayCompleteModel trainPalLocalPayCompleteModel = new TrainPalLocalPayCompleteModel();
        trainPalLocalPayCompleteModel.setInTrainPalTicketsModel(trainPalLocalPayInfoModel.getInTrainPalTicketsModel());
        trainPalLocalPayCompleteModel.setOutTrainPalTicketsModel(trainPalLocalPayInfoModel.getOutTrainPalTicketsModel());
        trainPalLocalPayCompleteModel.setTrainPalPayRequestDataModel(trainPalPayRequestDataModel);
        trainPalLocalPayCompleteModel.setTrainPalSearchDetailDataModel(trainPalLocalPayInfoModel
                .getTrainPalSearchDetailDataModel());
        trainPalLocalPayCompleteModel.setTrainPalPayResultResponseDataModel(trainPalPayResultResponseDataModel);
        trainPalLocalPayCompleteModel.setAdult(trainPalLocalPayInfoModel.getAdult());
        trainPalLocalPayCompleteModel.setChild(trainPalLocalPayInfoModel.getChild());
        trainPalLocalPayCompleteModel.setGarvoRia(trainPalLocalPayInfoModel.getGarvoRia());
        trainPalLocalPayCompleteModel.setPrice(trainPalLocalPayInfoModel
                .getTrainPalCreateOrderResponseDataModel().getOrderPrice());
        trainPalLocalPayCompleteModel.setTicketingOption(trainPalLocalPayInfoModel
                .getTrainPalCreateOrderRequestDataModel().getTicketingOption());
        trainPalLocalPayCompleteModel.setCurrency(currency);

        // saveCard reflects which form is visible at completion: true when the stored-card layout
        // is showing, false otherwise.
        if (existCardLayout.getVisibility() == View.VISIBLE) {
            trainPalLocalPayCompleteModel.setSaveCard(true);
        } else {
            trainPalLocalPayCompleteModel.setSaveCard(false);
        }
        ActivityPalHelper.showTrainPayCompleteActivity(this, trainPalLocalPayCompleteModel, trainBusiness);
    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 40) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 40).accessFunc(40, new Object[0], this);
            return;
        }

        // Logs the back press, then runs the default back handling.
        ServiceInfoUtil.pushActionControl("TrainNewPayInfoActivity", "back_press");
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 41) != null) {
            ASMUtils.getInterface("7cf5121036ce272042beb92233982e6a", 41)
                    .accessFunc(41, new Object[]{requestCode, resultCode, data}, this);
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data intent is ignored.
        if (data == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        // Only a boolean ReTransactionID set to true regenerates TransactionID, using loadData's
        // time-plus-place-ID rule. False, or a missing key, keeps the current ID.
        if (bundle != null && bundle.containsKey("ReTransactionID")) {
            if (bundle.getBoolean("ReTransactionID")) {
                TransactionID = "" + System.currentTimeMillis()
                        + trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel().getPlaceID();
            }
        }
    }
}
