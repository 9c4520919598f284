/*
 * Runs the payment step for an order that has already been created: it shows the order summary and
 * policy links, takes a new card, the CVV of a stored card, or a PayPal choice, and submits a pay
 * request. loadData depends on the intent extras read in setupPage and on the views bound in
 * initView, so it must run after both. It then fills the summary, picks the card layout and
 * attaches the input watchers. Each pay path builds a TrainPalPayRequestModel carrying the order's
 * place ID, pay token and the shared TransactionID, and sends it to the v2 or v3 pay endpoint
 * depending on an A/B flag and UK business. It then polls the matching pay-result endpoint,
 * re-entering the poll on the main thread through the Handler after a background sleep. Result
 * codes lead to the completion page, a dialog, a 3DS step or a PayPal hand-off whose outcome is
 * reported to the server before polling resumes; back navigation asks whether to cancel the order.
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

import androidx.appcompat.widget.Toolbar;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.PayPal;
import com.braintreepayments.api.models.PayPalRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.commom.TPEUConstants;
import com.eltatro.eu.model.common.TPPolicyInfoModel;
import com.eltatro.eu.model.response.TPEUCreateOrderResponseDataModel;
import com.eltatro.eu.utils.TPEUCommonUtils;
import com.eltatro.eu.view.SpanTextView;
import com.eltatro.pay.PayPalResponseDelegate;
import com.eltatro.pay.PayUtil;
import com.eltatro.pay.ThirdPayView;
import com.eltatro.payment.model.common.TPPaymentAPMModel;
import com.eltatro.payment.model.request.TPPaymentRedirectExecutionRequestDataModel;
import com.eltatro.payment.model.request.TPPaymentRedirectExecutionRequestModel;
import com.eltatro.train.R;
import com.eltatro.train.anim.DropAnim;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.base.BaseActivityV1;
import com.eltatro.train.callback.OnDailogListener;
import com.eltatro.train.common.Login;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.event.EventCommonMessage;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.model.buiness.base.TrainBusiness;
import com.eltatro.train.model.business.TrainPalAPMInfoModel;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;
import com.eltatro.train.model.business.TrainPalCancelOrderRequestDataModel;
import com.eltatro.train.model.business.TrainPalCancelOrderRequestModel;
import com.eltatro.train.model.business.TrainPalCancelOrderResponseModel;
import com.eltatro.train.model.business.TrainPalCardInfoModel;
import com.eltatro.train.model.business.TrainPalCreateOrderResponseDataModel;
import com.eltatro.train.model.business.TrainPalPayRequestDataModel;
import com.eltatro.train.model.business.TrainPalPayRequestModel;
import com.eltatro.train.model.business.TrainPalPayResponseModel;
import com.eltatro.train.model.business.TrainPalPayResultRequestDataModel;
import com.eltatro.train.model.business.TrainPalPayResultRequestModel;
import com.eltatro.train.model.business.TrainPalPayResultResponseDataModel;
import com.eltatro.train.model.business.TrainPalPayResultResponseModel;
import com.eltatro.train.model.business.TrainPalPaymentAPMDataModel;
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
import com.eltatro.train.view.dialog.ProgressView;
import com.eltatro.ubt.PageInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import trip.pay.sdk.app.ITripPayCallback;
import trip.pay.sdk.app.TripPayEnvConfig;
import trip.pay.sdk.app.TripPayTask;

/**
 * Every method and anonymous callback in this class starts with an ASMUtils.getInterface lookup
 * keyed by a class string and an index. When the lookup returns non-null, the arguments are boxed
 * into an Object array (booleans as Byte 1 or 0, ints as Integer) and handed to accessFunc, and
 * the rest of the body is skipped. Value-returning methods instead return accessFunc's result cast
 * to their own type. Activity methods use indices 1 through 52 under one key, and each anonymous
 * class numbers its own callbacks from 1 under its own key.
 */
@SuppressWarnings({"unused", "UnusedDeclaration"})
public class TrainPayInfoActivity extends BaseActivityV1 implements View.OnClickListener, OnDailogListener {

    @Override
    protected void onCreate( Bundle bundle) {
        // Only forwards to super here; the page is built in the overridden hooks setupPage,
        // initView, initListener and loadData below.
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 1) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 1).accessFunc(1, new Object[]{bundle}, this);
            return;
        }
        super.onCreate(bundle);

    }

    @Override
    protected void setupPage() {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 2) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // The layout has to be inflated before initView calls findViewById, and the title comes
        // from the payment string resource.
        setContentView(R.layout.train_pay_info_activity);
        setTitle(getString(R.string.payment));

        // getIntent().getExtras() must be non-null and carry a Serializable
        // "trainPalLocalPayInfoModel"; with no Bundle this line throws. The rest of the class
        // reads this model and its nested create-order request, response and search-detail models
        // without null checks, so the starting screen has to supply all of them.
        trainPalLocalPayInfoModel = (TrainPalLocalPayInfoModel) getIntent().getExtras().getSerializable("trainPalLocalPayInfoModel");
        // The "trainBusiness" extra is optional. Without it the field keeps its UK default, which
        // selects the UK page ID, the UK tracking name, the UK passenger text, the UK policy links
        // and, if the A/B flag allows, the PayPal rows.
        if (getIntent().getExtras().containsKey("trainBusiness")) {
            trainBusiness = (TrainBusiness) getIntent().getExtras().getSerializable("trainBusiness");
        }

        //UBT埋点
        PageID = trainBusiness.isUK() ?
                PageInfo.TP_UK_PAY_PAGE : PageInfo.TP_EU_PAY_PAGE;

        // The same ternary recurs across the class: only TrainBusiness.UK reports as
        // "TrainPayInfoActivity", while EU and BUS both report as "TPEUTrainPayInfoActivity".
        ServiceInfoUtil.pushPageInfo(trainBusiness == TrainBusiness.UK ? "TrainPayInfoActivity" : "TPEUTrainPayInfoActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        // Registration is what lets onMoonEvent receive TrainPalCardInfoModel posts on the main
        // thread. Without it, a card edited elsewhere would not update the stored-card row here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 3) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // Every field used later by initListener and loadData is bound here, and those methods
        // dereference them without null checks. Any view removed from train_pay_info_activity must
        // also be removed from this list and from its uses.
        mToolbar = findViewById(R.id.toolbar_base);
        sglImage = findViewById(R.id.sglImage);
        advanceText = findViewById(R.id.advanceText);
        priceText = findViewById(R.id.priceText);
        downImage = findViewById(R.id.downImage);
        advanceLayout = findViewById(R.id.advanceLayout);
        sglOutImage = findViewById(R.id.sglOutImage);
        outTextDis = findViewById(R.id.outTextDis);
        outTimeText = findViewById(R.id.outTimeText);
        outTimeLayout = findViewById(R.id.outTimeLayout);
        sglRtnImage = findViewById(R.id.sglRtnImage);
        rtnTextDis = findViewById(R.id.rtnTextDis);
        rtnTimeText = findViewById(R.id.rtnTimeText);
        rtnTimeLayout = findViewById(R.id.rtnTimeLayout);
        orderHeaderlayout = findViewById(R.id.orderHeaderlayout);
        orderLine = findViewById(R.id.orderLine);
        sglFromImage = findViewById(R.id.sglFromImage);
        fromTextDis = findViewById(R.id.fromTextDis);
        fromTimeText = findViewById(R.id.fromTimeText);
        sglToImage = findViewById(R.id.sglToImage);
        toTextDis = findViewById(R.id.toTextDis);
        toTimeText = findViewById(R.id.toTimeText);
        sglPassengerImage = findViewById(R.id.sglPassengerImage);
        passengerTextDis = findViewById(R.id.passengerTextDis);
        passengerTimeText = findViewById(R.id.passengerTimeText);
        sglEmailImage = findViewById(R.id.sglEmailImage);
        emailTextDis = findViewById(R.id.emailTextDis);
        emailTimeText = findViewById(R.id.emailTimeText);
        fromLayout = findViewById(R.id.fromLayout);
        orderOtherLayout = findViewById(R.id.orderOtherLayout);
        orderInfoLayout = findViewById(R.id.orderInfoLayout);
        visaImage = findViewById(R.id.visaImage);
        masterImage = findViewById(R.id.masterImage);
        amexImage = findViewById(R.id.amexImage);
        maestroImage = findViewById(R.id.maestroImage);
        dinersImage = findViewById(R.id.dinersImage);
        bankLayout = findViewById(R.id.bankLayout);
        cardNumberTitle = findViewById(R.id.cardNumberTitle);
        cardNumberEdit = findViewById(R.id.cardNumberEdit);
        cardNumberLayout = findViewById(R.id.cardNumberLayout);
        dateTitle = findViewById(R.id.dateTitle);
        mmEdit = findViewById(R.id.mmEdit);
        imageDate = findViewById(R.id.imageDate);
        yyEdit = findViewById(R.id.yyEdit);
        dateMMYYLayout = findViewById(R.id.dateMMYYLayout);
        dateLayout = findViewById(R.id.dateLayout);
        cvvTitle = findViewById(R.id.cvvTitle);
        cvvEdit = findViewById(R.id.cvvEdit);
        cvvLayout = findViewById(R.id.cvvLayout);
        nameTitle = findViewById(R.id.nameTitle);
        nameEdit = findViewById(R.id.nameEdit);
        nameLayout = findViewById(R.id.nameLayout);
        cardLayout = findViewById(R.id.cardLayout);
        payBtn = findViewById(R.id.payBtn);
        changePaymentText = findViewById(R.id.changePaymentText);
        changePaymentLayout = findViewById(R.id.changePaymentLayout);
        acceptText = findViewById(R.id.acceptText);
        newCardLayout = findViewById(R.id.newCardLayout);
        existCardTypeImage = findViewById(R.id.existCardTypeImage);
        existCardNumText = findViewById(R.id.existCardNumText);
        existCardNumberLayout = findViewById(R.id.existCardNumberLayout);
        existLine = findViewById(R.id.existLine);
        existCvvText = findViewById(R.id.existCvvText);
        existCvvEdit = findViewById(R.id.existCvvEdit);
        existCvvLayout = findViewById(R.id.existCvvLayout);
        allCardLayout = findViewById(R.id.allCardLayout);
        existCardInfoLayout = findViewById(R.id.existCardInfoLayout);
        existPayBtn = findViewById(R.id.existPayBtn);
        existChangePaymentText = findViewById(R.id.existChangePaymentText);
        existChangePaymentLayout = findViewById(R.id.existChangePaymentLayout);
        existSpanTextView = findViewById(R.id.existSpanTextView);
        spanTextView = findViewById(R.id.spanTextView);
        existCardLayout = findViewById(R.id.existCardLayout);
        couponLayout = findViewById(R.id.couponLayout);
        layout_xproduct = findViewById(R.id.layout_xproduct);
        paypalLayout = findViewById(R.id.paypalLayout);
        paypalBtn = findViewById(R.id.paypalBtn);
        existPaypalLayout = findViewById(R.id.existPaypalLayout);
        existPaypalBtn = findViewById(R.id.existPaypalBtn);
        paypalPrice = findViewById(R.id.paypalPrice);
        existPaypalPrice = findViewById(R.id.existPaypalPrice);
    }

    @Override
    protected void initListener() {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 4) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // The pay buttons, the PayPal buttons, the order header and the change-payment row all
        // route to onClick. The new-card changePaymentLayout gets no listener and is kept GONE by
        // showCardInfoView.
        orderHeaderlayout.setOnClickListener(this);
        payBtn.setOnClickListener(this);
        existPayBtn.setOnClickListener(this);
        paypalBtn.setOnClickListener(this);
        existPaypalBtn.setOnClickListener(this);
        existChangePaymentLayout.setOnClickListener(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("e5a534f9c4d2a10c08f7347e7d9c76c0", 1) != null) {
                    ASMUtils.getInterface("e5a534f9c4d2a10c08f7347e7d9c76c0", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }
                // The toolbar back arrow does not finish the activity. Like onBackPressed, it
                // opens the cancel-booking dialog, so the only way out through this screen's own
                // code is cancelling the order or moving on after a payment result.
                ServiceInfoUtil.pushActionControl(trainBusiness == TrainBusiness.UK ? "TrainPayInfoActivity" : "TPEUTrainPayInfoActivity", "click navigation");
                cancelDialog();

            }
        });

    }

    @SuppressWarnings({"UnusedDeclaration"})
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent( TrainPalCardInfoModel trainPalCardInfoModel) {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 5) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 5).accessFunc(5, new Object[]{trainPalCardInfoModel}, this);
            return;
        }
        // A card posted on the bus replaces the selected stored card and redraws its icon and
        // masked number. setCurCardInfo does not switch between the new-card and stored-card
        // layouts, so the visible layout stays as showCardInfo left it.
        this.trainPalCardInfoModel = trainPalCardInfoModel;
        setCurCardInfo();

        ServiceInfoUtil.pushActionControl(trainBusiness == TrainBusiness.UK ? "TrainPayInfoActivity" : "TPEUTrainPayInfoActivity", "PAY_EDIT_CARD");
    }

    @Override
    protected void loadData() {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 6) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // Only an EU booking whose create-order response is a TPEUCreateOrderResponseDataModel
        // overrides the "GBP" default; UK and BUS keep "GBP". This has to run before the price
        // lines below, because every StringUtil.doubleWeiPrice call in loadData passes currency.
        if (trainBusiness == TrainBusiness.EU) {
            TrainPalCreateOrderResponseDataModel trainPalCreateOrderResponseDataModel = this.trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel();
            if (trainPalCreateOrderResponseDataModel instanceof TPEUCreateOrderResponseDataModel) {
                currency = ((TPEUCreateOrderResponseDataModel) trainPalCreateOrderResponseDataModel).getCurrency();
            }
        }

        //单程票
        boolean isSingle = trainBusiness == TrainBusiness.BUS && trainPalLocalPayInfoModel.getTrainPalSearchDetailDataModel().getInwardJourney() != null;
        // The single-journey layout is chosen when isSingle is false and the ticket has no return
        // package fare ID. isSingle is true only for BUS with an inward journey. For example, a UK
        // outward-only ticket with an empty return fare ID takes the single branch and hides the
        // return row. A BUS booking with an inward journey, or any booking with a return fare ID,
        // takes the return branch, which reads the inward journey's date and time.
        if (!isSingle && StringUtil.emptyOrNull(trainPalLocalPayInfoModel.getTrainPalCreateOrderRequestDataModel().getTicketInfo().getReturnPackageFareId())) {

            // Inside the single branch, an open outward journey still gets the return icon; only a
            // plain single gets booking_sgl.
            if (trainPalLocalPayInfoModel.getTrainPalSearchDetailDataModel().getOutwardJourney().isOpen()) {
                sglImage.setBackgroundResource(R.drawable.booking_rtn);
            } else {
                sglImage.setBackgroundResource(R.drawable.booking_sgl);
            }
            advanceText.setText(getString(R.string.total_cost_1s, StringUtil.doubleWeiPrice(trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel().getOrderPrice(), currency)));
            rtnTimeLayout.setVisibility(View.GONE);
            outTimeText.setText(getString(R.string.blank_joiner_1s_2s, DateUtil.getUKDate(trainPalLocalPayInfoModel.getTrainPalSearchDetailDataModel().getOutwardJourney().getDepartureDate()), trainPalLocalPayInfoModel.getTrainPalSearchDetailDataModel().getOutwardJourney().getDepartureTime()));
            // In this branch the price label is prefixed with trainBusiness.getCurrency(); in the
            // return branch below the label holds the formatted price alone.
            priceText.setText(trainBusiness.getCurrency() + StringUtil.doubleWeiPrice(trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel().getOrderPrice(), currency));

        } else {
            sglImage.setBackgroundResource(R.drawable.booking_rtn);
            if ("R".equalsIgnoreCase(trainPalLocalPayInfoModel.getOutTrainPalTicketsModel().getFareSrc())) {
                advanceText.setText(getString(R.string.total_cost_1s, StringUtil.doubleWeiPrice(trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel().getOrderPrice(), currency)));
                priceText.setText(StringUtil.doubleWeiPrice(trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel().getOrderPrice(), currency));
            } else {
                advanceText.setText(getString(R.string.total_cost_1s, StringUtil.doubleWeiPrice(trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel().getOrderPrice(), currency)));
                priceText.setText(StringUtil.doubleWeiPrice(trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel().getOrderPrice(), currency));
            }
            rtnTimeLayout.setVisibility(View.VISIBLE);
            outTimeText.setText(getString(R.string.blank_joiner_1s_2s, DateUtil.getUKDate(trainPalLocalPayInfoModel.getTrainPalSearchDetailDataModel().getOutwardJourney().getDepartureDate()), trainPalLocalPayInfoModel.getTrainPalSearchDetailDataModel().getOutwardJourney().getDepartureTime()));
            // In this branch getInwardJourney() is dereferenced directly, so any booking that
            // reaches it needs an inward journey in the search detail model.
            rtnTimeText.setText(getString(R.string.blank_joiner_1s_2s, DateUtil.getUKDate(trainPalLocalPayInfoModel.getTrainPalSearchDetailDataModel().getInwardJourney().getDepartureDate()), trainPalLocalPayInfoModel.getTrainPalSearchDetailDataModel().getInwardJourney().getDepartureTime()));

        }
        fromTimeText.setText(trainPalLocalPayInfoModel.getTrainPalSearchDetailDataModel().getOutwardJourney().getOrigin());
        toTimeText.setText(trainPalLocalPayInfoModel.getTrainPalSearchDetailDataModel().getOutwardJourney().getDestination());
        // For UK the passenger summary is built from adult, child and garvoRia counts. Every other
        // business uses the five-group EU text from adult, senior, youth, child and baby counts.
        String passengerText = (trainBusiness.isUK() ?
                UiUtil.setUIPassengerNum(trainPalLocalPayInfoModel.getAdult(), trainPalLocalPayInfoModel.getChild(), trainPalLocalPayInfoModel.getGarvoRia()) :
                TPEUCommonUtils.getEUPassengerText(trainPalLocalPayInfoModel.getAdult(), trainPalLocalPayInfoModel.getSenior(), trainPalLocalPayInfoModel.getYouth(), trainPalLocalPayInfoModel.getChild(), trainPalLocalPayInfoModel.getBaby()));
        passengerTimeText.setText(passengerText);
        emailTimeText.setText(trainPalLocalPayInfoModel.getTrainPalCreateOrderRequestDataModel().getEmail());
        // The transaction ID is the current millisecond time followed by the place ID, as strings.
        // For example, a time of 1000 and place ID 7 give "10007". It is built once per screen and
        // reused by every pay attempt, including retries after a failed attempt. It is renewed
        // only on an I0300 result with error I0399 or on a ReTransactionID result in
        // onActivityResult.
        TransactionID = "" + System.currentTimeMillis() + trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel().getPlaceID();
        //使用政策
        setPolicy();
        // Both pay buttons and both PayPal price labels show the same formatted order price, so
        // the stored-card and new-card layouts always agree on the amount.
        payBtn.setText(getString(R.string.pay_4_blank_1s, StringUtil.doubleWeiPrice(trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel().getOrderPrice(), currency)));
        existPayBtn.setText(getString(R.string.pay_4_blank_1s, StringUtil.doubleWeiPrice(trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel().getOrderPrice(), currency)));

        paypalPrice.setText(StringUtil.doubleWeiPrice(trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel().getOrderPrice(), currency));
        existPaypalPrice.setText(StringUtil.doubleWeiPrice(trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel().getOrderPrice(), currency));

        // The coupon row is shown when the create-order request carried a coupon code. The same
        // check picks the voucher wording in showCancelDialog.
        if (!StringUtil.emptyOrNull(trainPalLocalPayInfoModel.getTrainPalCreateOrderRequestDataModel().getCouponCode())) {
            couponLayout.setVisibility(View.VISIBLE);
        } else {
            couponLayout.setVisibility(View.GONE);
        }
        if (trainPalLocalPayInfoModel.getxProductModel() != null) {
            layout_xproduct.setVisibility(View.VISIBLE);
        } else {
            layout_xproduct.setVisibility(View.GONE);
        }
        //加载卡信息
        showCardInfo();
        // The order matters. showCardInfo may load the first stored card into
        // trainPalCardInfoModel and choose the layout; only after that can setCurCardInfo draw the
        // card. Reversing the two calls would find a null model and draw nothing.
        setCurCardInfo();
        //加载订单详情
        showOrderDetail(false);

        // hideHeight is still 0 when showOrderDetail(false) runs above. This is harmless because
        // only the open animation reads it, and that can happen only after a later header tap.
        getHideHeight();
        ///添加监听
        mmListener();
        // The watchers form a focus chain: a valid two-character month moves focus to the year,
        // and a two-character year moves focus to the CVV. The card-number watcher and focus
        // listener are attached last.
        yyListener();
        cvvListener();
        existCvvListener();
        numberListener();
        cardNumberListenre();


        //展示PayPal View
        showPayPal();


    }

    private void showPayPal() {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 7) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 7).accessFunc(7, new Object[0], this);
            return;
        }
        // Both PayPal rows, for the new-card and the stored-card layouts, are shown or hidden
        // together. They are shown only when the PayPal A/B flag is on and the business is UK; EU
        // and BUS never see them.
        if (!ABTestUtils.getABTestPayPal() || trainBusiness != TrainBusiness.UK) {
            paypalLayout.setVisibility(View.GONE);
            existPaypalLayout.setVisibility(View.GONE);
        } else {
            paypalLayout.setVisibility(View.VISIBLE);
            existPaypalLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setPolicy() {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 8) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 8).accessFunc(8, new Object[0], this);
            return;
        }
        // createSpanTexts is called once per view, so each SpanTextView gets its own freshly built
        // list rather than a shared one.
        spanTextView.setText(createSpanTexts());
        existSpanTextView.setText(createSpanTexts());
    }


    private List<SpanTextView.BaseSpanModel> createSpanTexts() {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 9) != null) {
            return (List<SpanTextView.BaseSpanModel>) ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 9).accessFunc(9, new Object[0], this);
        }
        List<SpanTextView.BaseSpanModel> list;
        // UK always gets its fixed link set. Other businesses use the policy list from the
        // create-order response when it is non-empty, and fall back to supplier-based local links
        // when it is null or empty.
        if (trainBusiness.isUK()) {
            list = setUKSpanModels();
        } else {

            List<TPPolicyInfoModel> policyInfoList = trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel().getPolicyInfoList();
            String supplierCode = trainPalLocalPayInfoModel.getOutTrainPalTicketsModel().getSupplierCode();
            if (!CommonUtils.isEmptyOrNull(policyInfoList)) {
                list = setNetListSpanModels(policyInfoList);
            } else {
                list = setLocalDefaultSpanModels(supplierCode);
            }

        }

        return list;

    }

    private List<SpanTextView.BaseSpanModel> setUKSpanModels() {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 10) != null) {
            return (List<SpanTextView.BaseSpanModel>) ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 10).accessFunc(10, new Object[0], this);
        }
        // The separator is the localized "and" word padded with spaces. It sits between clickable
        // spans, so the rendered text reads terms, and privacy policy, and conditions of travel.
        String and = " " + getString(R.string.and) + " ";
        List<SpanTextView.BaseSpanModel> list = new ArrayList<>();
        list.add(SpanTextView.createClickSpanModel(getString(R.string.trainpal_T_and_C), TPEUConstants.URL_TERMS_AND_CONDITIONS));
        list.add(SpanTextView.createTextSpanModel(and));
        list.add(SpanTextView.createClickSpanModel(getString(R.string.privacy_policy_hint), TPEUConstants.URL_TRAINPAL));
        list.add(SpanTextView.createTextSpanModel(and));
        list.add(SpanTextView.createClickSpanModel(getString(R.string.national_rail_conditions_of_travel), "http://www.nationalrail.co.uk/NRCOT"));
        return list;
    }


    private List<SpanTextView.BaseSpanModel> setNetListSpanModels( List<TPPolicyInfoModel> policyList) {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 11) != null) {
            return (List<SpanTextView.BaseSpanModel>) ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 11).accessFunc(11, new Object[]{policyList}, this);
        }
        String and = " " + getString(R.string.and) + " ";
        List<SpanTextView.BaseSpanModel> list = new ArrayList<>();
        list.add(SpanTextView.createClickSpanModel(getString(R.string.trainpal_T_and_C), TPEUConstants.URL_TERMS_AND_CONDITIONS));
        list.add(SpanTextView.createTextSpanModel(and));
        list.add(SpanTextView.createClickSpanModel(getString(R.string.privacy_policy_hint), TPEUConstants.URL_TRAINPAL));
        // Each server policy adds a separator and a clickable link after the three base spans. For
        // example, two policies give 3 + 2 × 2 = 7 spans, and the last link is the second policy's
        // name and URL.
        for (int i = 0; i < policyList.size(); i++) {
            list.add(SpanTextView.createTextSpanModel(and));
            list.add(SpanTextView.createClickSpanModel(policyList.get(i).getPolicyName(), policyList.get(i).getPolicyUrl()));
        }
        return list;
    }


    private List<SpanTextView.BaseSpanModel> setLocalDefaultSpanModels( String supplierCode) {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 12) != null) {
            return (List<SpanTextView.BaseSpanModel>) ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 12).accessFunc(12, new Object[]{supplierCode}, this);
        }
        String and = " " + getString(R.string.and) + " ";
        List<SpanTextView.BaseSpanModel> list = new ArrayList<>();
        list.add(SpanTextView.createClickSpanModel(getString(R.string.trainpal_T_and_C), TPEUConstants.URL_TERMS_AND_CONDITIONS));
        list.add(SpanTextView.createTextSpanModel(and));
        list.add(SpanTextView.createClickSpanModel(getString(R.string.privacy_policy_hint), TPEUConstants.URL_TRAINPAL));

        String strenitaliaTransportationConditions = getString(R.string.trenitalia_transportation_conditions);
        String strItalotermsAndConditions = getString(R.string.italo_terms_and_conditions);
        String strPolicyNameDB1 = getString(R.string.Policy_Name_DB_1);
        String strPolicyNameDB2 = getString(R.string.Policy_Name_DB_2);

        // The three TPEUCommonUtils supplier checks are tried in order and the first true one adds
        // its links; a code matching none leaves only the three base spans. The third supplier
        // adds two links, giving 7 spans in total, while each of the first two adds one, giving 5.
        boolean isTrenitalia = TPEUCommonUtils.isTrenitalia(supplierCode);
        boolean isNTVItaloTreno = TPEUCommonUtils.isNTV(supplierCode);
        boolean isDeutsche = TPEUCommonUtils.isDB(supplierCode);

        if (isTrenitalia) {
            list.add(SpanTextView.createTextSpanModel(and));
            list.add(SpanTextView.createClickSpanModel(strenitaliaTransportationConditions, "https://www.trenitalia.com/tcom/Informazioni/Condizioni-Generali-di-trasporto/Condizioni-Generali-di-trasporto"));
        } else if (isNTVItaloTreno) {
            list.add(SpanTextView.createTextSpanModel(and));
            list.add(SpanTextView.createClickSpanModel(strItalotermsAndConditions, "https://www.italotreno.it/en/terms-conditions"));
        } else if (isDeutsche) {
            list.add(SpanTextView.createTextSpanModel(and));
            list.add(SpanTextView.createClickSpanModel(strPolicyNameDB1, "https://www.bahn.com/en/view/home/info/gtc.shtml"));
            list.add(SpanTextView.createTextSpanModel(and));
            list.add(SpanTextView.createClickSpanModel(strPolicyNameDB2, "https://www.bahn.com/en/view/booking-information/passenger-rights/passenger-rights-in-rail-transport.shtml"));

        }
        return list;
    }


    private void getHideHeight() {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 13) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 13).accessFunc(13, new Object[0], this);
            return;
        }
        // getDimension returns pixels as a float, and the cast truncates it; this is the target
        // height that DropAnim opens orderOtherLayout to.
        hideHeight = (int) mContext.getResources().getDimension(R.dimen.common_110);
    }

    /**
     * 显示订单详情
     *
     * @param isShow
     */
    private void showOrderDetail(boolean isShow) {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 14) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 14).accessFunc(14, new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // Opening animates orderOtherLayout to hideHeight and shows the up arrow. Closing uses no
        // height and shows the down arrow, which is why loadData can close the panel before
        // hideHeight is set.
        if (isShow) {
            DropAnim.getInstance().animateOpen(orderOtherLayout, hideHeight);
            downImage.setBackgroundResource(R.drawable.ico_up);
        } else {
            DropAnim.getInstance().animateClose(orderOtherLayout);
            downImage.setBackgroundResource(R.drawable.ico_down);
        }
    }

    /**
     * 点击展开事件
     */
    private void onDownInfo() {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 15) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 15).accessFunc(15, new Object[0], this);
            return;
        }
        // The toggle reads orderOtherLayout's current visibility rather than a flag of its own, so
        // it depends on the visibility DropAnim leaves after animateOpen and animateClose.
        if (orderOtherLayout.getVisibility() == View.VISIBLE) {
            showOrderDetail(false);
        } else {
            showOrderDetail(true);
        }
    }

    @Override
    public void onClick(View view) {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 16) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 16).accessFunc(16, new Object[]{view}, this);
            return;
        }
        // The two pay buttons lead to different validation and card sources, while both PayPal
        // buttons share onPayPal because that path sends no card data.
        if (view.getId() == R.id.payBtn) {
            //支付
            onPay();
        } else if (view.getId() == R.id.existPayBtn) {
            onExistPay();
        } else if (view.getId() == R.id.orderHeaderlayout) {
            //展开订单信息
            ServiceInfoUtil.pushActionControl(trainBusiness == TrainBusiness.UK ? "TrainPayInfoActivity" : "TPEUTrainPayInfoActivity", "orderHeaderlayout");
            onDownInfo();
        } else if (view.getId() == R.id.existChangePaymentLayout) {
            //选择支付方式
            ServiceInfoUtil.pushActionControl(trainBusiness == TrainBusiness.UK ? "TrainPayInfoActivity" : "TPEUTrainPayInfoActivity", "existChange");
            onSelectPayment();
        } else if (view.getId() == R.id.paypalBtn) {
            onPayPal();
        } else if (view.getId() == R.id.existPaypalBtn) {
            onPayPal();
        }
    }

    /**
     * 月份的监听
     */
    private void mmListener() {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 17) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 17).accessFunc(17, new Object[0], this);
            return;
        }

        mmEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged( CharSequence charSequence, int i, int i1, int i2) {
                if (ASMUtils.getInterface("ab443ff056748a9fc510269be6de5ddb", 2) != null) {
                    ASMUtils.getInterface("ab443ff056748a9fc510269be6de5ddb", 2).accessFunc(2, new Object[]{charSequence, new Integer(i), new Integer(i1), new Integer(i2)}, this);
                    return;
                }
                // Trace for one character: "0" or "1" stays as typed, since it may begin a
                // two-digit month. Any other digit, such as "5", is rewritten to "05". That
                // setText re-enters this watcher with a two-character value, which then moves
                // focus on to the year.
                if (charSequence.length() == 1) {
                    if (!charSequence.toString().equalsIgnoreCase("0") && !charSequence.toString().equalsIgnoreCase("1")) {
                        mmEdit.setText("0" + charSequence.toString());
                    }
                } else {
                    Log.e("TrainPayInfoActivity", "------------->" + charSequence);
                    // Trace for two characters: when the first is "1", only a second character of
                    // "0", "1" or "2" is kept. "13" is cut back to "1" with the cursor placed
                    // after it, and the method returns without moving focus. Any other
                    // two-character value, such as "05" or "12", moves focus to yyEdit.
                    if (charSequence.length() == 2) {
                        if (String.valueOf(charSequence.charAt(0)).equalsIgnoreCase("1")) {
                            if (!String.valueOf(charSequence.charAt(1)).equalsIgnoreCase("0") && !String.valueOf(charSequence.charAt(1)).equalsIgnoreCase("1") && !String.valueOf(charSequence.charAt(1)).equalsIgnoreCase("2")) {
                                mmEdit.setText(String.valueOf(charSequence.charAt(0)));
                                mmEdit.setSelection(String.valueOf(charSequence.charAt(0)).length());
                                return;
                            }
                        }
                        yyEdit.requestFocus();
                    }
                }
            }

            @Override
            public void beforeTextChanged( CharSequence charSequence, int i, int i1, int i2) {
                if (ASMUtils.getInterface("ab443ff056748a9fc510269be6de5ddb", 1) != null) {
                    ASMUtils.getInterface("ab443ff056748a9fc510269be6de5ddb", 1).accessFunc(1, new Object[]{charSequence, new Integer(i), new Integer(i1), new Integer(i2)}, this);
                    return;
                }
            }

            @Override
            public void afterTextChanged( Editable editable) {
                if (ASMUtils.getInterface("ab443ff056748a9fc510269be6de5ddb", 3) != null) {
                    ASMUtils.getInterface("ab443ff056748a9fc510269be6de5ddb", 3).accessFunc(3, new Object[]{editable}, this);
                    return;
                }
            }
        });

    }

    /**
     * 年份的监听
     */
    private void yyListener() {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 18) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 18).accessFunc(18, new Object[0], this);
            return;
        }

        yyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged( CharSequence charSequence, int i, int i1, int i2) {
                if (ASMUtils.getInterface("23468355a725d074de5cd8a8150231c7", 2) != null) {
                    ASMUtils.getInterface("23468355a725d074de5cd8a8150231c7", 2).accessFunc(2, new Object[]{charSequence, new Integer(i), new Integer(i1), new Integer(i2)}, this);
                    return;
                }
                // The year needs no range check here; once two characters are entered, focus moves
                // on to the CVV field.
                if (charSequence.length() == 2) {
                    cvvEdit.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged( CharSequence charSequence, int i, int i1, int i2) {
                if (ASMUtils.getInterface("23468355a725d074de5cd8a8150231c7", 1) != null) {
                    ASMUtils.getInterface("23468355a725d074de5cd8a8150231c7", 1).accessFunc(1, new Object[]{charSequence, new Integer(i), new Integer(i1), new Integer(i2)}, this);
                    return;
                }
            }

            @Override
            public void afterTextChanged( Editable editable) {
                if (ASMUtils.getInterface("23468355a725d074de5cd8a8150231c7", 3) != null) {
                    ASMUtils.getInterface("23468355a725d074de5cd8a8150231c7", 3).accessFunc(3, new Object[]{editable}, this);
                    return;
                }
            }
        });

    }

    /**
     * CVV的监听
     */
    private void cvvListener() {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 19) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 19).accessFunc(19, new Object[0], this);
            return;
        }

        cvvEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged( CharSequence charSequence, int i, int i1, int i2) {
                if (ASMUtils.getInterface("6053a84f4013c2b86808e54f3dc6ea86", 2) != null) {
                    ASMUtils.getInterface("6053a84f4013c2b86808e54f3dc6ea86", 2).accessFunc(2, new Object[]{charSequence, new Integer(i), new Integer(i1), new Integer(i2)}, this);
                    return;
                }
                // Any edit resets the CVV text from the error color that checkData sets for a bad
                // length, so the warning clears as soon as the user types.
                cvvEdit.setTextColor(Color.parseColor("#000000"));
            }

            @Override
            public void beforeTextChanged( CharSequence charSequence, int i, int i1, int i2) {
                if (ASMUtils.getInterface("6053a84f4013c2b86808e54f3dc6ea86", 1) != null) {
                    ASMUtils.getInterface("6053a84f4013c2b86808e54f3dc6ea86", 1).accessFunc(1, new Object[]{charSequence, new Integer(i), new Integer(i1), new Integer(i2)}, this);
                    return;
                }
            }

            @Override
            public void afterTextChanged( Editable editable) {
                if (ASMUtils.getInterface("6053a84f4013c2b86808e54f3dc6ea86", 3) != null) {
                    ASMUtils.getInterface("6053a84f4013c2b86808e54f3dc6ea86", 3).accessFunc(3, new Object[]{editable}, this);
                    return;
                }
            }
        });

    }

    /**
     * Exist CVV的监听
     */
    private void existCvvListener() {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 20) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 20).accessFunc(20, new Object[0], this);
            return;
        }

        existCvvEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged( CharSequence charSequence, int i, int i1, int i2) {
                if (ASMUtils.getInterface("dae319990211006827497d1c30426c7f", 2) != null) {
                    ASMUtils.getInterface("dae319990211006827497d1c30426c7f", 2).accessFunc(2, new Object[]{charSequence, new Integer(i), new Integer(i1), new Integer(i2)}, this);
                    return;
                }
                // Any edit resets the stored-card CVV from the error color that checkExistData
                // sets for a bad length.
                existCvvEdit.setTextColor(Color.parseColor("#000000"));
            }

            @Override
            public void beforeTextChanged( CharSequence charSequence, int i, int i1, int i2) {
                if (ASMUtils.getInterface("dae319990211006827497d1c30426c7f", 1) != null) {
                    ASMUtils.getInterface("dae319990211006827497d1c30426c7f", 1).accessFunc(1, new Object[]{charSequence, new Integer(i), new Integer(i1), new Integer(i2)}, this);
                    return;
                }
            }

            @Override
            public void afterTextChanged( Editable editable) {
                if (ASMUtils.getInterface("dae319990211006827497d1c30426c7f", 3) != null) {
                    ASMUtils.getInterface("dae319990211006827497d1c30426c7f", 3).accessFunc(3, new Object[]{editable}, this);
                    return;
                }
            }
        });

    }

    /**
     * 卡号监听
     */
    private void cardNumberListenre() {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 21) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 21).accessFunc(21, new Object[0], this);
            return;
        }

        cardNumberEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange( View view, boolean b) {
                if (ASMUtils.getInterface("0ab7af3fee3476d3013bb07ec0ce2f8e", 1) != null) {
                    ASMUtils.getInterface("0ab7af3fee3476d3013bb07ec0ce2f8e", 1).accessFunc(1, new Object[]{view, new Byte(b ? (byte) 1 : (byte) 0)}, this);
                    return;
                }
                // Gaining focus resets the number to the normal color. Losing focus with an empty
                // field changes nothing. Losing focus with text strips spaces before the Luhn
                // check and colors the text as an error only when that check fails; for example,
                // "4111 1111 1111 1111" is checked as "4111111111111111".
                if (b) {
                    cardNumberEdit.setTextColor(Color.parseColor("#000000"));
                } else {
                    if (StringUtil.emptyOrNull(cardNumberEdit.getText().toString())) {
                        return;
                    }
                    if (!CoreUtil.matchLuhn(cardNumberEdit.getText().toString().replace(" ", ""))) {
                        cardNumberEdit.setTextColor(Color.parseColor("#EA4164"));
                    }
                }
            }
        });
    }

    /**
     * 监听卡号的输入
     */
    private void numberListener() {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 22) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 22).accessFunc(22, new Object[0], this);
            return;
        }
        //加空格
        UiUtil.bankCardNumAddSpace(cardNumberEdit);
    }

    /**
     * 加载卡信息
     */
    private void showCardInfo() {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 23) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 23).accessFunc(23, new Object[0], this);
            return;
        }
        // Only a logged-in user with at least one stored card gets the stored-card layout, and the
        // first card in the database list becomes the default. A guest, a null list or an empty
        // list gets the new-card form.
        if (Login.isLogin()) {
            ArrayList<TrainPalCardInfoModel> userCardList = TrainDBUtil.getUserCardList(Login.getUserId(this));
            //判断是否含有卡
            if (userCardList == null || userCardList.size() == 0) {
                showCardInfoView(false);
            } else {
                trainPalCardInfoModel = userCardList.get(0);
                //显示默认卡
                showCardInfoView(true);
            }
        } else {
            showCardInfoView(false);
        }

    }

    /**
     * 是否展示卡
     *
     * @param isHasCard
     */
    private void showCardInfoView(boolean isHasCard) {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 24) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 24).accessFunc(24, new Object[]{new Byte(isHasCard ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // changePaymentLayout is GONE in both branches; only the stored-card variant,
        // existChangePaymentLayout, offers switching to another card.
        if (isHasCard) {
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

        // The choice is logged as the string "true" or "false", so tracking shows which layout the
        // user was given.
        ServiceInfoUtil.pushActionControl(trainBusiness == TrainBusiness.UK ? "TrainPayInfoActivity" : "TPEUTrainPayInfoActivity", "showCardInfoView", "" + isHasCard);

    }


    /**
     * 设置当前卡销信息
     */
    private void setCurCardInfo() {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 25) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 25).accessFunc(25, new Object[0], this);
            return;
        }
        // Nothing is drawn when no card is selected or StringUtil.emptyOrNull flags the card's
        // number, type or expiry fields. The row then keeps whatever it showed before.
        if (trainPalCardInfoModel == null || StringUtil.emptyOrNull(trainPalCardInfoModel.getCardNum(), trainPalCardInfoModel.getCardType(), trainPalCardInfoModel.getExpiryYear(), trainPalCardInfoModel.getExpiryMonth())) {
            return;
        }
        // The type is matched case-insensitively against five names. An unrecognized type leaves
        // existCardTypeImage unchanged, while the masked number below is still updated.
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
        // Only the masked form from CoreUtil.getHideBankInfo is shown; the full number stays in
        // trainPalCardInfoModel and is sent as-is by onExistPay.
        existCardNumText.setText(CoreUtil.getHideBankInfo(trainPalCardInfoModel.getCardNum()));

    }


    @Override
    public void onResultDailogCallback(boolean isShow, Object... params) {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 26) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 26).accessFunc(26, new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0), params}, this);
            return;
        }
        // params[0] must be a String tag. A non-String throws ClassCastException and an empty
        // array throws before any branch runs. Tags other than the two below are ignored.
        if (((String) params[0]).equalsIgnoreCase("payment_new_card")) {
            //使用新卡
            ServiceInfoUtil.pushActionControl(trainBusiness == TrainBusiness.UK ? "TrainPayInfoActivity" : "TPEUTrainPayInfoActivity", "payment_new_card");
            // A new card is entered on a separate activity that is handed the same booking model
            // and business, while this screen stays on the back stack.
            ActivityPalHelper.showTrainNewPayInfoActivity(this, trainPalLocalPayInfoModel, trainBusiness);


        } else if (((String) params[0]).equalsIgnoreCase("payment_exist_card")) {
            //选择卡
            trainPalCardInfoModel = (TrainPalCardInfoModel) params[1];
            // For "payment_exist_card", params[1] must be the chosen TrainPalCardInfoModel. It
            // replaces the selection and is redrawn without a layout change, since this path
            // starts from the stored-card layout.
            setCurCardInfo();
            ServiceInfoUtil.pushActionControl(trainBusiness == TrainBusiness.UK ? "TrainPayInfoActivity" : "TPEUTrainPayInfoActivity", "payment_exist_card");
        }

    }

    /**
     * 更换支付方式点事件
     */
    private void onSelectPayment() {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 27) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 27).accessFunc(27, new Object[0], this);
            return;
        }
        // The card list is read again from the database for the current user on each tap. The
        // activity is passed as the dialog listener, so the user's pick comes back through
        // onResultDailogCallback.
        new CardInfoDialog.Builder(this, null, this, true, false, TrainDBUtil.getUserCardList(Login.getUserId(this))).create().show();
    }


    /**
     * 主要逻辑 点击支付按钮
     */
    private void onPay() {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 28) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 28).accessFunc(28, new Object[0], this);
            return;
        }

        //校验参数
        if (!checkData()) {
            return;
        }
        // Validation runs before any side effect, so a rejected form starts no progress dialog,
        // sends no analytics and makes no request.
        ServiceInfoUtil.pushActionControl(trainBusiness == TrainBusiness.UK ? "TrainPayInfoActivity" : "TPEUTrainPayInfoActivity", "onPay");
        //进行支付
        setProgress();
        //添加firebase
        addFirebaseOrder();
        // The field is replaced on each attempt because the result handlers later read
        // trainPalPayRequestModel.getData() to build the completion page. Starting another attempt
        // before one finishes would make those handlers see the newer request.
        trainPalPayRequestModel = new TrainPalPayRequestModel();
        TrainPalPayRequestDataModel trainPalPayRequestDataModel = new TrainPalPayRequestDataModel();
        //邮箱
        trainPalPayRequestDataModel.setEmail(trainPalLocalPayInfoModel.getTrainPalCreateOrderRequestDataModel().getEmail());
        //UpdateTime
        trainPalPayRequestDataModel.setLastChange_DateTime("");
        //place
        trainPalPayRequestDataModel.setPlaceID(trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel().getPlaceID());
        //唯一ID 流水
        trainPalPayRequestDataModel.setTransactionID(TransactionID);
        //支付
        trainPalPayRequestDataModel.setPayToken(trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel().getPayToken());
        //卡信息
        TrainPalCardInfoModel cardInfoModel = new TrainPalCardInfoModel();
        // Spaces added by the input formatter are stripped before the number is sent and before
        // the card type is detected from it.
        cardInfoModel.setCardNum(cardNumberEdit.getText().toString().replace(" ", ""));

        cardInfoModel.setCardType(getCardType(cardNumberEdit.getText().toString().replace(" ", "")));
        cardInfoModel.setCv2(cvvEdit.getText().toString());
        cardInfoModel.setExpiryMonth(mmEdit.getText().toString());
        cardInfoModel.setExpiryYear(yyEdit.getText().toString());
        cardInfoModel.setCardHolder(nameEdit.getText().toString());
        // The postcode is always sent empty on this path, and the expiry goes out as the raw month
        // and year text typed by the user.
        cardInfoModel.setPostCode("");
        trainPalPayRequestDataModel.setPaymentCardInfo(cardInfoModel);
        trainPalPayRequestModel.setData(trainPalPayRequestDataModel);

        TripPayEnvConfig.INSTANCE.getHostUrl();

        // The v3 path is used only when the payment-V3 A/B flag is on and the business is UK. The
        // same test is repeated in the Handler and in onPayResultServiceCommon, so pay and result
        // endpoints match only while the flag gives the same answer throughout an attempt.
        if (ABTestUtils.getIsPaymentV3() && trainBusiness.isUK()) {
            onPayServiceV3(trainPalPayRequestModel);
        } else {
            onPayService(trainPalPayRequestModel);
        }

    }

    /**
     * 校验数据
     *
     * @return true为通过 false为不通过
     */
    private boolean checkData() {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 29) != null) {
            return (Boolean) ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 29).accessFunc(29, new Object[0], this);
        }
        //卡号检验
        if (StringUtil.emptyOrNull(cardNumberEdit.getText().toString())) {
            PubFun.startShakeAnimation(this, cardNumberEdit);
            cardNumberEdit.setHintTextColor(Color.parseColor("#EA4164"));
            ServiceInfoUtil.pushActionControl(trainBusiness == TrainBusiness.UK ? "TrainPayInfoActivity" : "TPEUTrainPayInfoActivity", "checkData", "cardNumberEdit", cardNumberEdit.getText().toString());
            return false;
        }
        // Luhn is checked on the number without spaces. Moving focus off the field also runs its
        // focus listener, which colors an invalid number the same way.
        if (!CoreUtil.matchLuhn(cardNumberEdit.getText().toString().replace(" ", ""))) {
            cardNumberEdit.clearFocus();
            existCvvText.requestFocus();
            PubFun.startShakeAnimation(this, cardNumberEdit);
            cardNumberEdit.setTextColor(Color.parseColor("#EA4164"));
            ServiceInfoUtil.pushActionControl(trainBusiness == TrainBusiness.UK ? "TrainPayInfoActivity" : "TPEUTrainPayInfoActivity", "checkData", "cardNumberEdit");
            return false;
        }
        if (StringUtil.emptyOrNull(getCardType(cardNumberEdit.getText().toString()))) {
            PubFun.startShakeAnimation(this, cardNumberEdit);
            ServiceInfoUtil.pushActionControl(trainBusiness == TrainBusiness.UK ? "TrainPayInfoActivity" : "TPEUTrainPayInfoActivity", "checkData", "cardNumberEdit");
            return false;
        }
        //月份校验
        if (StringUtil.emptyOrNull(mmEdit.getText().toString())) {
            PubFun.startShakeAnimation(this, mmEdit);
            mmEdit.setHintTextColor(Color.parseColor("#EA4164"));
            ServiceInfoUtil.pushActionControl(trainBusiness == TrainBusiness.UK ? "TrainPayInfoActivity" : "TPEUTrainPayInfoActivity", "checkData", "mmEdit", mmEdit.getText().toString());
            return false;
        }
        //年份校验
        if (StringUtil.emptyOrNull(yyEdit.getText().toString())) {
            PubFun.startShakeAnimation(this, yyEdit);
            yyEdit.setHintTextColor(Color.parseColor("#EA4164"));
            ServiceInfoUtil.pushActionControl(trainBusiness == TrainBusiness.UK ? "TrainPayInfoActivity" : "TPEUTrainPayInfoActivity", "checkData", "yyEdit", yyEdit.getText().toString());
            return false;
        }

        //CVV校验
        if (StringUtil.emptyOrNull(cvvEdit.getText().toString())) {
            PubFun.startShakeAnimation(this, cvvEdit);
            cvvEdit.setHintTextColor(Color.parseColor("#EA4164"));
            ServiceInfoUtil.pushActionControl(trainBusiness == TrainBusiness.UK ? "TrainPayInfoActivity" : "TPEUTrainPayInfoActivity", "checkData", "cvvEdit", cvvEdit.getText().toString());
            return false;
        }
        // Only lengths 3 and 4 pass. For example, "12" and "12345" are rejected, while "123" and
        // "1234" are accepted; the digits themselves are not checked here.
        if (cvvEdit.getText().toString().length() != 3 && cvvEdit.getText().toString().length() != 4) {
            cvvEdit.clearFocus();
            existCvvText.requestFocus();
            PubFun.startShakeAnimation(this, cvvEdit);
            cvvEdit.setTextColor(Color.parseColor("#EA4164"));
            ServiceInfoUtil.pushActionControl(trainBusiness == TrainBusiness.UK ? "TrainPayInfoActivity" : "TPEUTrainPayInfoActivity", "checkData", "cvvEdit");
            return false;
        }
        //持卡人校验
        if (StringUtil.emptyOrNull(nameEdit.getText().toString())) {
            PubFun.startShakeAnimation(this, nameEdit);
            nameEdit.setHintTextColor(Color.parseColor("#EA4164"));
            ServiceInfoUtil.pushActionControl(trainBusiness == TrainBusiness.UK ? "TrainPayInfoActivity" : "TPEUTrainPayInfoActivity", "checkData", "nameEdit", nameEdit.getText().toString());
            return false;
        }

        return true;
    }


    /**
     * 旧卡的支付事件
     */
    private void onExistPay() {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 30) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 30).accessFunc(30, new Object[0], this);
            return;
        }
        //数据检验
        if (!checkExistData()) {
            return;
        }

        ServiceInfoUtil.pushActionControl(trainBusiness == TrainBusiness.UK ? "TrainPayInfoActivity" : "TPEUTrainPayInfoActivity", "onExistPay");
        setProgress();
        //添加firebase
        addFirebaseOrder();
        //组装数据
        trainPalPayRequestModel = new TrainPalPayRequestModel();
        TrainPalPayRequestDataModel trainPalPayRequestDataModel = new TrainPalPayRequestDataModel();
        //邮箱
        trainPalPayRequestDataModel.setEmail(trainPalLocalPayInfoModel.getTrainPalCreateOrderRequestDataModel().getEmail());
        //UpdateTime
        trainPalPayRequestDataModel.setLastChange_DateTime("");
        //place
        trainPalPayRequestDataModel.setPlaceID(trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel().getPlaceID());
        //唯一ID 流水
        trainPalPayRequestDataModel.setTransactionID(TransactionID);
        //支付
        trainPalPayRequestDataModel.setPayToken(trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel().getPayToken());
        //卡信息
        trainPalCardInfoModel.setCardID(trainPalCardInfoModel.getCardID());
        trainPalCardInfoModel.setCardNum(trainPalCardInfoModel.getCardNum());
        trainPalCardInfoModel.setCardType(trainPalCardInfoModel.getCardType());
        // The selected stored card object itself receives the typed CVV and an empty postcode, and
        // becomes the request's card. trainPalCardInfoModel must be non-null here; the stored-card
        // layout is shown only after showCardInfo has loaded a card, and a dialog pick or bus
        // event may replace it.
        trainPalCardInfoModel.setCv2(existCvvEdit.getText().toString());
        trainPalCardInfoModel.setExpiryMonth(trainPalCardInfoModel.getExpiryMonth());
        trainPalCardInfoModel.setExpiryYear(trainPalCardInfoModel.getExpiryYear());
        trainPalCardInfoModel.setCardHolder(trainPalCardInfoModel.getCardHolder());
        trainPalCardInfoModel.setPostCode("");
        trainPalPayRequestDataModel.setPaymentCardInfo(trainPalCardInfoModel);

        trainPalPayRequestModel.setData(trainPalPayRequestDataModel);

        //开始请求
        if (ABTestUtils.getIsPaymentV3() && trainBusiness.isUK()) {
            onPayServiceV3(trainPalPayRequestModel);
        } else {
            onPayService(trainPalPayRequestModel);
        }
    }

    /**
     * 校验旧卡的支付参数
     *
     * @return true 续上执行 false结束流程
     */
    private boolean checkExistData() {
        // For a stored card, only the CVV is validated: it must be present and 3 or 4 characters
        // long. The stored number, type and expiry are sent without being checked again.
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 31) != null) {
            return (Boolean) ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 31).accessFunc(31, new Object[0], this);
        }

        //cvv
        if (StringUtil.emptyOrNull(existCvvEdit.getText().toString())) {
            PubFun.startShakeAnimation(this, existCvvEdit);
            existCvvEdit.setHintTextColor(Color.parseColor("#EA4164"));
            ServiceInfoUtil.pushActionControl(trainBusiness == TrainBusiness.UK ? "TrainPayInfoActivity" : "TPEUTrainPayInfoActivity", "checkExistData", "existCvvEdit", existCvvEdit.getText().toString());
            return false;
        }
        if (existCvvEdit.getText().toString().length() != 3 && existCvvEdit.getText().toString().length() != 4) {
            existCvvEdit.clearFocus();
            existCvvText.requestFocus();
            PubFun.startShakeAnimation(this, existCvvEdit);
            existCvvEdit.setTextColor(Color.parseColor("#EA4164"));
            ServiceInfoUtil.pushActionControl(trainBusiness == TrainBusiness.UK ? "TrainPayInfoActivity" : "TPEUTrainPayInfoActivity", "checkExistData", "existCvvEdit");
            return false;
        }


        return true;
    }


    /**
     * 点击PayPal
     */
    private void onPayPal() {

        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 32) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 32).accessFunc(32, new Object[0], this);
            return;
        }
        // PayPal needs no form input, so the flow goes straight to progress, analytics and request
        // building with no card info attached.
        ServiceInfoUtil.pushActionControl(trainBusiness == TrainBusiness.UK ? "TrainPayInfoActivity" : "TPEUTrainPayInfoActivity", "onPaypal");

        //启动进度条
        setProgress();
        //添加firebase
        addFirebaseOrder();
        //组装数据
        trainPalPayRequestModel = new TrainPalPayRequestModel();
        TrainPalPayRequestDataModel trainPalPayRequestDataModel = new TrainPalPayRequestDataModel();
        //邮箱
        trainPalPayRequestDataModel.setEmail(trainPalLocalPayInfoModel.getTrainPalCreateOrderRequestDataModel().getEmail());
        //UpdateTime
        trainPalPayRequestDataModel.setLastChange_DateTime("");
        //place
        trainPalPayRequestDataModel.setPlaceID(trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel().getPlaceID());
        //唯一ID 流水
        trainPalPayRequestDataModel.setTransactionID(TransactionID);
        //支付
        trainPalPayRequestDataModel.setPayToken(trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel().getPayToken());

        //支付Type
        TrainPalAPMInfoModel apmInfo = new TrainPalAPMInfoModel();
        // The APM type set here is the same value that onPaymentRedirectExecution later sends back
        // with the PayPal nonce.
        apmInfo.setAPMType(2);
        trainPalPayRequestDataModel.setAPMInfo(apmInfo);

        trainPalPayRequestModel.setData(trainPalPayRequestDataModel);


        //开始请求
        if (ABTestUtils.getIsPaymentV3() && trainBusiness.isUK()) {
            onPayServiceV3(trainPalPayRequestModel);
        } else {
            onPayService(trainPalPayRequestModel);
        }
    }


    /**
     * 查询卡类型
     */
    private String getCardType( String number) {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 33) != null) {
            return (String) ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 33).accessFunc(33, new Object[]{number}, this);
        }
        // Patterns are tried in order and the first one PubFun.checBankCard accepts decides the
        // type, so order matters. A number starting with 51 reaches the MASTERCARD pattern before
        // the MAESTRO one, and a number no pattern accepts falls through to "VISA".
        if (PubFun.checBankCard(number, "^4[0-9]*")) {
            return "VISA";
        } else if (PubFun.checBankCard(number, "^3[4,7][0-9]*")) {
            return "AMEX";
        } else if (PubFun.checBankCard(number, "^3[6,8,0][0-9]*")) {
            return "DINERS";
        } else if (PubFun.checBankCard(number, "^5[1-5][0-9]*|^222[1-9][0-9]*|^22[3-9][0-9]+|^2[3-6][0-9][0-9]+|^27[0-1][0-9]+|^2720[0-9]*")) {
            return "MASTERCARD";
        } else if (PubFun.checBankCard(number, "^5[0,6-9][0-9]*|^6[0-9]*")) {
            return "MAESTRO";
        }
        //匹配不到时返回Visa
        return "VISA";

    }

    /**
     * 添加firebase统计
     */
    private void addFirebaseOrder() {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 34) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 34).accessFunc(34, new Object[0], this);
            return;
        }
        // Both events carry the client ID from CoreUtil.getCIClicnetId as item ID and "Order" as
        // item name.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(this));
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Order");
        // Non-UK businesses get the suffix from CommonUtils.getTrackSuffix, chosen by whether the
        // business is BUS, on both the Firebase and the af_ event names. UK uses the bare names,
        // and begin_checkout gets no suffix for any business.
        String eventNamed = CommonUtils.getTrackSuffix(trainBusiness.isBUS());
        mFirebaseAnalytics.logEvent("add_payment_info" + (trainBusiness.isUK() ? "" : eventNamed), params);
        ServiceInfoUtil.afTrackEvent(this, "af_add_payment_info" + (trainBusiness.isUK() ? "" : eventNamed));
        //begin_checkout
        Bundle params2 = new Bundle();
        params2.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(this));
        params2.putString(FirebaseAnalytics.Param.ITEM_NAME, "Order");
        FirebaseAnalytics.getInstance(this).logEvent("begin_checkout", params2);
        ServiceInfoUtil.afTrackEvent(this, "begin_checkout");

        //UBT埋点
        setServiceInfo("PaymentNormal");

        //UBT PaymentServiceInfo 新数据模型
        setServiceInfo("Payment");
    }

    /**
     * 开启支付逻辑V2
     */
    private void onPayService( TrainPalPayRequestModel requestModel) {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 35) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 35).accessFunc(35, new Object[]{requestModel}, this);
            return;
        }
        // indexResult is reset here, at the start of a pay attempt, and not after each successful
        // poll. Result-query failures therefore add up across all polls of the attempt.
        indexResult = 0;
        // A successful call here only means the pay request was accepted; the response data can
        // still carry an error code, and the outcome comes from the result polling.
        TrainService.getInstance().requestOrderPay(this, "uk/api/v2/order/pay", requestModel,trainBusiness, new PalCallBack<TrainPalPayResponseModel>() {
            @Override
            public void onSuccess(String msg,  TrainPalPayResponseModel result) {
                if (ASMUtils.getInterface("067673ca1935cc2cea0630f63518e6c7", 1) != null) {
                    ASMUtils.getInterface("067673ca1935cc2cea0630f63518e6c7", 1).accessFunc(1, new Object[]{msg, result}, this);
                    return;
                }
                //支付成功
                //判断是否是可以成功状态的错误
                if (!StringUtil.emptyOrNull(result.getData().getErrorCode()) && (result.getData().getErrorCode().equalsIgnoreCase("I0400") || result.getData().getErrorCode().equalsIgnoreCase("I0800"))) {
                    // Error code I0400 or I0800 on the pay response skips polling. The user sees
                    // the server message, and its button returns to the main activity.
                    showEnsureDialog(result.getData().getMessage(), new TPDialogInterface.TextOnClickListener() {
                        @Override
                        public void onClick() {
                            if (ASMUtils.getInterface("3c85277eace4473d872b448ebb6ebe5e", 1) != null) {
                                ASMUtils.getInterface("3c85277eace4473d872b448ebb6ebe5e", 1).accessFunc(1, new Object[0], this);
                                return;
                            }
                            ActivityPalHelper.showMainActivity(TrainPayInfoActivity.this);
                        }
                    });
                } else {
                    //查询支付结果
                    TrainPalPayResultRequestDataModel trainPalPayResultRequestDataModel = new TrainPalPayResultRequestDataModel();
                    // Any other response, including one with a different error code, starts result
                    // polling by order ID taken from this response.
                    trainPalPayResultRequestDataModel.setOrderID(result.getData().getOrderID());
                    TrainPalPayResultRequestModel trainPalPayResultRequestModel = new TrainPalPayResultRequestModel();
                    trainPalPayResultRequestModel.setData(trainPalPayResultRequestDataModel);
                    //请求
                    onPayResultService(trainPalPayResultRequestModel);
                }

            }

            @Override
            public void onFail( int reslutCode,  String msg) {
                if (ASMUtils.getInterface("067673ca1935cc2cea0630f63518e6c7", 2) != null) {
                    ASMUtils.getInterface("067673ca1935cc2cea0630f63518e6c7", 2).accessFunc(2, new Object[]{new Integer(reslutCode), msg}, this);
                    return;
                }
                // A failed pay call ends the attempt with the message; TransactionID is not
                // renewed, so a retry sends the same ID.
                setDismissProgress();
                showEnsureDialog(msg);
            }
        });
    }

    /**
     * 开启支付逻辑 V3
     */
    private void onPayServiceV3(TrainPalPayRequestModel requestModel) {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 36) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 36).accessFunc(36, new Object[]{requestModel}, this);
            return;
        }
        indexResult = 0;
        // This works like onPayService but calls the v3 pay endpoint, and a successful response
        // leads to onPayResultServiceV3 instead of the v2 poll.
        TrainService.getInstance().requestOrderPayV3(this, "uk/api/v3/order/pay", requestModel,trainBusiness, new PalCallBack<TrainPalPayResponseModel>() {
            @Override
            public void onSuccess(String msg,  TrainPalPayResponseModel result) {
                if (ASMUtils.getInterface("8a42b5ca0e0697e9124124410f3fad22", 1) != null) {
                    ASMUtils.getInterface("8a42b5ca0e0697e9124124410f3fad22", 1).accessFunc(1, new Object[]{msg, result}, this);
                    return;
                }
                //支付成功
                //判断是否是可以成功状态的错误
                if (!StringUtil.emptyOrNull(result.getData().getErrorCode()) && (result.getData().getErrorCode().equalsIgnoreCase("I0400") || result.getData().getErrorCode().equalsIgnoreCase("I0800"))) {
                    showEnsureDialog(result.getData().getMessage(), new TPDialogInterface.TextOnClickListener() {
                        @Override
                        public void onClick() {
                            if (ASMUtils.getInterface("a94f220d554d6e16e835a61e2dfcf042", 1) != null) {
                                ASMUtils.getInterface("a94f220d554d6e16e835a61e2dfcf042", 1).accessFunc(1, new Object[0], this);
                                return;
                            }
                            ActivityPalHelper.showMainActivity(TrainPayInfoActivity.this);
                        }
                    });
                } else {
                    //查询支付结果
                    TrainPalPayResultRequestDataModel trainPalPayResultRequestDataModel = new TrainPalPayResultRequestDataModel();
                    trainPalPayResultRequestDataModel.setOrderID(result.getData().getOrderID());
                    TrainPalPayResultRequestModel trainPalPayResultRequestModel = new TrainPalPayResultRequestModel();
                    trainPalPayResultRequestModel.setData(trainPalPayResultRequestDataModel);
                    //请求
                    onPayResultServiceV3(trainPalPayResultRequestModel);
                }
            }

            @Override
            public void onFail( int reslutCode,  String msg) {
                if (ASMUtils.getInterface("8a42b5ca0e0697e9124124410f3fad22", 2) != null) {
                    ASMUtils.getInterface("8a42b5ca0e0697e9124124410f3fad22", 2).accessFunc(2, new Object[]{new Integer(reslutCode), msg}, this);
                    return;
                }
                setDismissProgress();
                showEnsureDialog(msg);
            }
        });
    }

    /*****************************支付查询***********************************/

    private Handler handler = new Handler() {
        @Override
        public void handleMessage( Message msg) {
            if (ASMUtils.getInterface("6756defddf7acb87f2dbc81918f45d4a", 1) != null) {
                ASMUtils.getInterface("6756defddf7acb87f2dbc81918f45d4a", 1).accessFunc(1, new Object[]{msg}, this);
                return;
            }
            // The Handler is created by a field initializer on the thread that builds the
            // activity, so the sleep threads' messages bring each poll back onto that thread. what
            // 0 re-runs the result query with the model in obj, choosing v2 or v3 by the same flag
            // test as onPay.
            switch (msg.what) {
                case 0:
                    if(ABTestUtils.getIsPaymentV3() && trainBusiness.isUK()){
                        onPayResultServiceV3((TrainPalPayResultRequestModel) msg.obj);

                    }
                    else{
                        onPayResultService((TrainPalPayResultRequestModel) msg.obj);
                    }
                    break;
                case 1:
                    // what 1 opens the completion page from the current request data and a result
                    // model passed in obj.
                    showTrainPayComplete(trainPalPayRequestModel.getData(), (TrainPalPayResultResponseDataModel) msg.obj);
                    break;
            }
        }
    };

    // This counts result-query failures in the current attempt: failures one to five retry after a
    // second, and the sixth ends the attempt.
    private int indexResult = 0;


    private void onPayResultService( final TrainPalPayResultRequestModel trainPalPayResultRequestModel) {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 37) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 37).accessFunc(37, new Object[]{trainPalPayResultRequestModel}, this);
            return;
        }
        // The callback checks the result code case-insensitively against a fixed list and ignores
        // codes not on it. Only I0999 and the I0700 and I0710 hand-offs keep the attempt alive;
        // every other listed code dismisses the progress dialog.
        TrainService.getInstance().requestOrderPayResult(this, "uk/api/v1/order/GetPayResult", trainPalPayResultRequestModel,trainBusiness, new PalCallBack<TrainPalPayResultResponseModel>() {

            @Override
            public void onSuccess(String msg,  TrainPalPayResultResponseModel result) {
                if (ASMUtils.getInterface("613207140e0e2afaaad2075e112ffdd5", 1) != null) {
                    ASMUtils.getInterface("613207140e0e2afaaad2075e112ffdd5", 1).accessFunc(1, new Object[]{msg, result}, this);
                    return;
                }
                //支付结果返回
                StopLoading();
                //判断结果
                if (result.getData().getResultCode().equalsIgnoreCase("I0200")) {
                    //等待进度条特效
                    setDismissProgress();
                    //支付成功
                    showTrainPayComplete(trainPalPayRequestModel.getData(), result.getData());
                } else if (result.getData().getResultCode().equalsIgnoreCase("I0300")) {
                    //支付失败
                    if (!StringUtil.emptyOrNull(result.getData().getErrorCode()) && result.getData().getErrorCode().equalsIgnoreCase("I0399")) {
                        //重新获取流水号
                        TransactionID = "" + System.currentTimeMillis() + trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel().getPlaceID();
                    }
                    // Of the failure results, only error I0399 renews TransactionID, so the next
                    // tap is sent as a new transaction. Every other I0300 keeps the old ID.
                    setDismissProgress();
                    showEnsureDialog(result.getData().getMessage());
                } else if (result.getData().getResultCode().equalsIgnoreCase("I0900")) {
                    //支付结果未知-支付完成
                    setDismissProgress();
                    // I0900 is sent to the completion page just like I0200, with the same request
                    // data and result model.
                    showTrainPayComplete(trainPalPayRequestModel.getData(), result.getData());
                } else if (result.getData().getResultCode().equalsIgnoreCase("I0999")) {
                    //支付结果查询中
                    final int interval = result.getData().getInterval();
                    // While the server reports I0999, the progress text shows the server message,
                    // or "Paying..." when there is none. The poll waits the server-given interval
                    // before the next query.
                    updateProgressText(!StringUtil.emptyOrNull(result.getData().getMessage()) ? result.getData().getMessage() : "Paying...", null);
                    // The wait runs on a new thread so the UI stays responsive; the Handler then
                    // re-runs the query on the main thread. Each I0999 response starts exactly one
                    // such thread, so polls do not overlap.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (ASMUtils.getInterface("543ff44809004335fd1e7d4000f4591a", 1) != null) {
                                ASMUtils.getInterface("543ff44809004335fd1e7d4000f4591a", 1).accessFunc(1, new Object[0], this);
                                return;
                            }
                            PubFun.sleep(interval);
                            Message message = new Message();
                            message.what = 0;
                            message.obj = trainPalPayResultRequestModel;
                            handler.sendMessage(message);
                        }
                    }).start();
                } else if (result.getData().getResultCode().equalsIgnoreCase("I0400")) {
                    //支付结果未知
                    setDismissProgress();
                    // I0400 and I0800 end at a dialog whose button returns to the main activity
                    // instead of the completion page.
                    showEnsureDialog(result.getData().getMessage(), new TPDialogInterface.TextOnClickListener() {
                        @Override
                        public void onClick() {
                            if (ASMUtils.getInterface("48572b785bad5afde161dd0b8ee2c9cb", 1) != null) {
                                ASMUtils.getInterface("48572b785bad5afde161dd0b8ee2c9cb", 1).accessFunc(1, new Object[0], this);
                                return;
                            }
                            ActivityPalHelper.showMainActivity(TrainPayInfoActivity.this);
                        }
                    });
                } else if (result.getData().getResultCode().equalsIgnoreCase("I0800")) {
                    //支付结果未知-订单中有客户没有支付成功的订单
                    setDismissProgress();
                    showEnsureDialog(result.getData().getMessage(), new TPDialogInterface.TextOnClickListener() {
                        @Override
                        public void onClick() {
                            if (ASMUtils.getInterface("e1a8d2b5fd36e258f05bab9fb9f52017", 1) != null) {
                                ASMUtils.getInterface("e1a8d2b5fd36e258f05bab9fb9f52017", 1).accessFunc(1, new Object[0], this);
                                return;
                            }
                            ActivityPalHelper.showMainActivity(TrainPayInfoActivity.this);
                        }
                    });
                } else if (result.getData().getResultCode().equalsIgnoreCase("I0500")) {
                    //支付完成，出票失败等待线下处理
                    setDismissProgress();
                    // I0500 shows the server message in a plain dialog; the screen stays and no
                    // navigation follows.
                    showEnsureDialog(result.getData().getMessage());
                } else if (result.getData().getResultCode().equalsIgnoreCase("I0600")) {
                    //支付返回参数有误
                    setDismissProgress();
                    showEnsureDialog(result.getData().getMessage(), new TPDialogInterface.TextOnClickListener() {
                        @Override
                        public void onClick() {
                            if (ASMUtils.getInterface("88deeeffa1958266f82b9949d2692ba8", 1) != null) {
                                ASMUtils.getInterface("88deeeffa1958266f82b9949d2692ba8", 1).accessFunc(1, new Object[0], this);
                                return;
                            }
                            ActivityPalHelper.showMainActivity(TrainPayInfoActivity.this);
                        }
                    });
                } else if (result.getData().getResultCode().equalsIgnoreCase("I0700")) {
                    //需要3D密钥支付 需要跳转到3D页
                    setDismissProgress();
                    // I0700 hands off to the 3DS activity with the booking model, this result, the
                    // request data, the order ID and whether the stored-card layout was visible.
                    ActivityPalHelper.showTrainPayInfo3DSActivity(TrainPayInfoActivity.this, trainPalLocalPayInfoModel, result.getData(), trainPalPayRequestModel.getData(),
                            trainPalPayResultRequestModel.getData().getOrderID(), existCardLayout.getVisibility() == View.VISIBLE ? true : false,trainBusiness);

                } else if (result.getData().getResultCode().equalsIgnoreCase("I0710")) {
                    //需要拉起PayPal
                    //开启PayPal请求
                    if (!goPayPal(result.getData().getPostData(), trainPalPayResultRequestModel)) {
                        // goPayPal returns false when postData is empty or setting up PayPal
                        // throws. The attempt then ends with the network error text; a true return
                        // keeps the progress dialog up until PayPal reports back.
                        setDismissProgress();
                        showEnsureDialog(getResources().getString(R.string.payment_error_network));
                    }
                }
            }

            @Override
            public void onFail( int reslutCode,  String msg) {
                if (ASMUtils.getInterface("613207140e0e2afaaad2075e112ffdd5", 2) != null) {
                    ASMUtils.getInterface("613207140e0e2afaaad2075e112ffdd5", 2).accessFunc(2, new Object[]{new Integer(reslutCode), msg}, this);
                    return;
                }
                // Trace: failures one to five increment indexResult and schedule another query
                // after 1000 ms. The sixth failure, where indexResult becomes 6, dismisses the
                // progress dialog and shows the last message.
                indexResult++;
                if (indexResult > 5) {
                    //支付失败
                    setDismissProgress();
                    showEnsureDialog(msg);
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (ASMUtils.getInterface("5fe9c06363a838281a670422676be294", 1) != null) {
                                ASMUtils.getInterface("5fe9c06363a838281a670422676be294", 1).accessFunc(1, new Object[0], this);
                                return;
                            }
                            PubFun.sleep(1000);
                            Message message = new Message();
                            // what is left unset and so is 0, which the Handler treats as another
                            // result query with this model.
                            message.obj = trainPalPayResultRequestModel;
                            handler.sendMessage(message);
                        }
                    }).start();
                }
            }
        });
    }

    /**
     * 查询支付结果V3
     */
    private void onPayResultServiceV3(final TrainPalPayResultRequestModel trainPalPayResultRequestModel) {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 38) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 38).accessFunc(38, new Object[]{trainPalPayResultRequestModel}, this);
            return;
        }
        // This handles the same codes as onPayResultService, except I0700. Here 3DS runs in place
        // through TripPayTask and the poll resumes afterwards, instead of opening another
        // activity.
        TrainService.getInstance().requestOrderPayResultV3(this, "uk/api/v3/order/GetPayResult", trainPalPayResultRequestModel,trainBusiness, new PalCallBack<TrainPalPayResultResponseModel>() {

            @Override
            public void onSuccess(String msg,  TrainPalPayResultResponseModel result) {
                if (ASMUtils.getInterface("9bd1c0db69ace9d082bbbb0ba40e7668", 1) != null) {
                    ASMUtils.getInterface("9bd1c0db69ace9d082bbbb0ba40e7668", 1).accessFunc(1, new Object[]{msg, result}, this);
                    return;
                }
                //支付结果返回
                StopLoading();
                //判断结果
                if (result.getData().getResultCode().equalsIgnoreCase("I0200")) {
                    //等待进度条特效
                    setDismissProgress();
                    //支付成功
                    showTrainPayComplete(trainPalPayRequestModel.getData(), result.getData());
                } else if (result.getData().getResultCode().equalsIgnoreCase("I0300")) {
                    //支付失败
                    if (!StringUtil.emptyOrNull(result.getData().getErrorCode()) && result.getData().getErrorCode().equalsIgnoreCase("I0399")) {
                        //重新获取流水号
                        TransactionID = "" + System.currentTimeMillis() + trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel().getPlaceID();
                    }
                    setDismissProgress();
                    showEnsureDialog(result.getData().getMessage());
                } else if (result.getData().getResultCode().equalsIgnoreCase("I0900")) {
                    //支付结果未知-支付完成
                    setDismissProgress();
                    showTrainPayComplete(trainPalPayRequestModel.getData(), result.getData());
                } else if (result.getData().getResultCode().equalsIgnoreCase("I0999")) {
                    //支付结果查询中
                    final int interval = result.getData().getInterval();
                    updateProgressText(!StringUtil.emptyOrNull(result.getData().getMessage()) ? result.getData().getMessage() : "Paying...", null);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (ASMUtils.getInterface("fecfa99b67e28d5036d6e8dd9fe71212", 1) != null) {
                                ASMUtils.getInterface("fecfa99b67e28d5036d6e8dd9fe71212", 1).accessFunc(1, new Object[0], this);
                                return;
                            }
                            PubFun.sleep(interval);
                            Message message = new Message();
                            message.what = 0;
                            message.obj = trainPalPayResultRequestModel;
                            handler.sendMessage(message);
                        }
                    }).start();
                } else if (result.getData().getResultCode().equalsIgnoreCase("I0400")) {
                    //支付结果未知
                    setDismissProgress();
                    showEnsureDialog(result.getData().getMessage(), new TPDialogInterface.TextOnClickListener() {
                        @Override
                        public void onClick() {
                            if (ASMUtils.getInterface("6ad2d45890e086db71decb9fcc768bdd", 1) != null) {
                                ASMUtils.getInterface("6ad2d45890e086db71decb9fcc768bdd", 1).accessFunc(1, new Object[0], this);
                                return;
                            }
                            ActivityPalHelper.showMainActivity(TrainPayInfoActivity.this);
                        }
                    });
                } else if (result.getData().getResultCode().equalsIgnoreCase("I0800")) {
                    //支付结果未知-订单中有客户没有支付成功的订单
                    setDismissProgress();
                    showEnsureDialog(result.getData().getMessage(), new TPDialogInterface.TextOnClickListener() {
                        @Override
                        public void onClick() {
                            if (ASMUtils.getInterface("1f95c0aa88d94e689fbc7cbf45a12aa0", 1) != null) {
                                ASMUtils.getInterface("1f95c0aa88d94e689fbc7cbf45a12aa0", 1).accessFunc(1, new Object[0], this);
                                return;
                            }
                            ActivityPalHelper.showMainActivity(TrainPayInfoActivity.this);
                        }
                    });
                } else if (result.getData().getResultCode().equalsIgnoreCase("I0500")) {
                    //支付完成，出票失败等待线下处理
                    setDismissProgress();
                    showEnsureDialog(result.getData().getMessage());
                } else if (result.getData().getResultCode().equalsIgnoreCase("I0600")) {
                    //支付返回参数有误
                    setDismissProgress();
                    showEnsureDialog(result.getData().getMessage(), new TPDialogInterface.TextOnClickListener() {
                        @Override
                        public void onClick() {
                            if (ASMUtils.getInterface("128faaac4b0545460ca7484c1b1746fc", 1) != null) {
                                ASMUtils.getInterface("128faaac4b0545460ca7484c1b1746fc", 1).accessFunc(1, new Object[0], this);
                                return;
                            }
                            ActivityPalHelper.showMainActivity(TrainPayInfoActivity.this);
                        }
                    });
                } else if (result.getData().getResultCode().equalsIgnoreCase("I0700")) {
                    TripPayEnvConfig.INSTANCE.getHostUrl();
                    // handleThreeDS gets this activity and the server's postData, and reports back
                    // through onResult with a JSON string that is parsed below.
                    TripPayTask.Companion.handleThreeDS(
                            TrainPayInfoActivity.this,
                            result.getData().getPostData(),
                            new ITripPayCallback() {
                                @Override
                                public void onResult( String resultJson) {
                                    if (ASMUtils.getInterface("4f4fed7012fd9a5aa74d0dcc03ad33a2", 1) != null) {
                                        ASMUtils.getInterface("4f4fed7012fd9a5aa74d0dcc03ad33a2", 1).accessFunc(1, new Object[]{resultJson}, this);
                                        return;
                                    }
                                    // An empty or null resultJson does nothing further, with no
                                    // query and no dialog.
                                    if (!StringUtil.emptyOrNull(resultJson)) {
                                        Gson gson = new Gson();
                                        TrainPaymentV3ResultModel payRet = gson.fromJson(resultJson, TrainPaymentV3ResultModel.class);
                                        String resultCode = payRet.getResultCode();
                                        ServiceInfoUtil.pushActionControl("TrainPayInfoActivity", "PaymentV3", resultJson);

                                        // Authorised and Captured, like Refused, Processing, the
                                        // two Authentication outcomes and any unlisted code, go
                                        // back to the v3 result query; the server result decides
                                        // the final outcome.
                                        if (resultCode.equalsIgnoreCase("Authorised") || resultCode.equalsIgnoreCase("Captured")) {
                                            //等待查询结果

                                            onPayResultServiceV3(trainPalPayResultRequestModel);
                                        } else if (resultCode.equalsIgnoreCase("Refused") || resultCode.equalsIgnoreCase("Processing") || resultCode.equalsIgnoreCase("AuthenticationSuccess") || resultCode.equalsIgnoreCase("AuthenticationFailed")) {
                                            //等待查询结果
                                            onPayResultServiceV3(trainPalPayResultRequestModel);
                                        } else if (resultCode.equalsIgnoreCase("NetworkError")) {
                                            //结束流程
                                            setDismissProgress();
                                            // NetworkError, UserCancelled and ParamsError end the
                                            // attempt locally, each with its own localized message
                                            // and no further query.
                                            showEnsureDialog(getResources().getString(R.string.payment_error_network));
                                        } else if (resultCode.equalsIgnoreCase("UserCancelled")) {
                                            //结束流程
                                            setDismissProgress();
                                            showEnsureDialog(getResources().getString(R.string.payment_error_cancel));
                                        } else if (resultCode.equalsIgnoreCase("ParamsError")) {
                                            //结束流程
                                            setDismissProgress();
                                            showEnsureDialog(getResources().getString(R.string.payment_error_params));
                                        } else {
                                            //等待查询结果
                                            onPayResultServiceV3(trainPalPayResultRequestModel);
                                        }

                                    }
                                }
                            });
                } else if (result.getData().getResultCode().equalsIgnoreCase("I0710")) {
                    //需要拉起PayPal
                    //开启PayPal请求
                    if (!goPayPal(result.getData().getPostData(), trainPalPayResultRequestModel)) {
                        setDismissProgress();
                        showEnsureDialog(getResources().getString(R.string.payment_error_network));
                    }
                }
            }

            @Override
            public void onFail( int reslutCode,  String msg) {
                if (ASMUtils.getInterface("9bd1c0db69ace9d082bbbb0ba40e7668", 2) != null) {
                    ASMUtils.getInterface("9bd1c0db69ace9d082bbbb0ba40e7668", 2).accessFunc(2, new Object[]{new Integer(reslutCode), msg}, this);
                    return;
                }
                // Failures are counted the same way as in onPayResultService, and retries go
                // through the Handler, which re-enters this method under the v3 flag test.
                indexResult++;
                if (indexResult > 5) {
                    //支付失败
                    setDismissProgress();
                    showEnsureDialog(msg);
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (ASMUtils.getInterface("17a8fa3a714195b8c5d056c6e84615f9", 1) != null) {
                                ASMUtils.getInterface("17a8fa3a714195b8c5d056c6e84615f9", 1).accessFunc(1, new Object[0], this);
                                return;
                            }
                            PubFun.sleep(1000);
                            Message message = new Message();
                            message.obj = trainPalPayResultRequestModel;
                            handler.sendMessage(message);
                        }
                    }).start();
                }
            }
        });
    }

    /**
     * 启动PayPal
     *
     * @param postData
     * @param resultRequestModel
     */
    private boolean goPayPal( String postData,  TrainPalPayResultRequestModel resultRequestModel) {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 39) != null) {
            return (Boolean) ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 39).accessFunc(39, new Object[]{postData, resultRequestModel}, this);
        }
        // An empty token means PayPal cannot start, and the false return lets the caller end the
        // attempt with an error.
        if (StringUtil.emptyOrNull(postData)) {
            return false;
        }
        try {
            // Any exception from here to the payment request, such as a rejected token or a failed
            // fragment attach, is caught and reported as false.
            BraintreeFragment braintreeFragment = BraintreeFragment.newInstance(this, postData);
            braintreeFragment.addListener(new PayPalResponseDelegate(new ThirdPayView() {
                @Override
                public void onThirdPaymentFinish( String nonce,  String deviceData) {
                    if (ASMUtils.getInterface("209ac58d944f51d11d3a97cc17a70c62", 1) != null) {
                        ASMUtils.getInterface("209ac58d944f51d11d3a97cc17a70c62", 1).accessFunc(1, new Object[]{nonce, deviceData}, this);
                        return;
                    }
                    //等待弹出窗结束
                    //到预订最后一步
                    //开启支付
                    onPaymentRedirectExecution(nonce, deviceData, resultRequestModel);
                }

                @Override
                public void thirdPayCancle() {
                    if (ASMUtils.getInterface("209ac58d944f51d11d3a97cc17a70c62", 2) != null) {
                        ASMUtils.getInterface("209ac58d944f51d11d3a97cc17a70c62", 2).accessFunc(2, new Object[0], this);
                        return;
                    }
                    // Cancel and failure both report to the server with empty nonce and device
                    // data, so it learns the outcome and the result poll still runs.
                    onPaymentRedirectExecution("", "", resultRequestModel);
                }

                @Override
                public void thirdPayFail( String msg) {
                    if (ASMUtils.getInterface("209ac58d944f51d11d3a97cc17a70c62", 3) != null) {
                        ASMUtils.getInterface("209ac58d944f51d11d3a97cc17a70c62", 3).accessFunc(3, new Object[]{msg}, this);
                        return;
                    }
                    // Reporting happens before the superclass handling of the failure message.
                    onPaymentRedirectExecution("", "", resultRequestModel);
                    super.thirdPayFail(msg);
                }
            }));

            // The amount is the order price formatted by PayUtil, in fixed GBP. This matches
            // PayPal being offered only for UK bookings in showPayPal.
            PayPalRequest request = new PayPalRequest(PayUtil.toMoneyFomatPayPal(trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel().getOrderPrice()));
            request.displayName("trainpal");
            // The one-time payment uses the "sale" intent and the "billing" landing page, with the
            // locale taken from the device's country.
            request.currencyCode("GBP");
            request.intent("sale");
            request.landingPageType("billing");
            request.localeCode(PubFun.getSystemCountry());
            PayPal.requestOneTimePayment(braintreeFragment, request);
            // True means only that the PayPal flow was started; the outcome arrives later through
            // the ThirdPayView callbacks.
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * PayPal结束数据
     *
     * @param nonce
     * @param deviceDate
     * @param resultRequestModel
     */
    private void onPaymentRedirectExecution( String nonce,  String deviceDate,  TrainPalPayResultRequestModel resultRequestModel) {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 40) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 40).accessFunc(40, new Object[]{nonce, deviceDate, resultRequestModel}, this);
            return;
        }
        TPPaymentRedirectExecutionRequestModel redirectExecutionRequestModel = new TPPaymentRedirectExecutionRequestModel();
        TPPaymentRedirectExecutionRequestDataModel requestDataModel = new TPPaymentRedirectExecutionRequestDataModel();
        // The order ID comes from the result request that triggered PayPal, and the order type is
        // fixed at 1.
        requestDataModel.setOrderID(resultRequestModel.getData().getOrderID());
        requestDataModel.setOrderType(1);
        //apm
        TPPaymentAPMModel apm = new TPPaymentAPMModel();
        // The nonce goes in as the payment nonce and the device data as the correlation ID; both
        // are empty strings after a cancel or failure.
        apm.setAPMType(2);
        TrainPalPaymentAPMDataModel apmDataModel = new TrainPalPaymentAPMDataModel();
        apmDataModel.setPaymentNonce(nonce);
        apmDataModel.setCorrelationId(deviceDate);
        //添加步骤
        apm.setAPMData(apmDataModel);
        requestDataModel.setAPM(apm);
        // On success the result poll resumes through onPayResultServiceCommon, which keeps the v2
        // or v3 choice used by the rest of the attempt.
        redirectExecutionRequestModel.setData(requestDataModel);
        //开启请求
        TrainService.getInstance().requestOrderPaymentRedirectExecution(this, "uk/api/v2/order/paymentRedirectExecution", redirectExecutionRequestModel,trainBusiness, new PalCallBack<TrainPalBaseResponseModel>() {
            @Override
            public void onSuccess(String msg, TrainPalBaseResponseModel result) {
                if (ASMUtils.getInterface("a5b6896cc2cf06d7632000a8ad889adf", 1) != null) {
                    ASMUtils.getInterface("a5b6896cc2cf06d7632000a8ad889adf", 1).accessFunc(1, new Object[]{msg, result}, this);
                    return;
                }
                //请求成功
                //支付完成后开启查询结果
                onPayResultServiceCommon(resultRequestModel);

            }

            @Override
            public void onFail( int reslutCode,  String msg) {
                if (ASMUtils.getInterface("a5b6896cc2cf06d7632000a8ad889adf", 2) != null) {
                    ASMUtils.getInterface("a5b6896cc2cf06d7632000a8ad889adf", 2).accessFunc(2, new Object[]{new Integer(reslutCode), msg}, this);
                    return;
                }
                // A failed report ends the attempt with the server message, and no result query is
                // made.
                setDismissProgress();
                showEnsureDialog(msg);
            }
        });

    }


    /**
     * PayPal页查询订单
     *
     * @param trainPalPayResultRequestModel
     */
    private void onPayResultServiceCommon( TrainPalPayResultRequestModel trainPalPayResultRequestModel) {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 41) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 41).accessFunc(41, new Object[]{trainPalPayResultRequestModel}, this);
            return;
        }
        // This uses the same flag test as onPay, so a PayPal result is polled on the same version
        // that created the payment.
        if(ABTestUtils.getIsPaymentV3() && trainBusiness.isUK()){
            onPayResultServiceV3(trainPalPayResultRequestModel);
        }
        else{
            onPayResultService( trainPalPayResultRequestModel);
        }

    }


    private void setPayResult() {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 42) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 42).accessFunc(42, new Object[0], this);
            return;
        }
    }

    /**
     * 加载动画
     */
    private void setProgress() {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 43) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 43).accessFunc(43, new Object[0], this);
            return;
        }
        // A new ProgressView is built for each attempt and replaces the field. updateProgressText
        // and setDismissProgress act on the latest one.
        progressView = new ProgressView(this);
        progressView.setFirstProgress(6);
        progressView.setSecondProgress(3);
        progressView.setCancelable(false);
        progressView.setProgressText(getString(R.string.paying_hint), null);
        //防返回事件
        progressView.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey( DialogInterface dialog, int keyCode, KeyEvent event) {
                if (ASMUtils.getInterface("0ae093b84bfdde6134f3133e1ac9ebbe", 1) != null) {
                    return (Boolean) ASMUtils.getInterface("0ae093b84bfdde6134f3133e1ac9ebbe", 1).accessFunc(1, new Object[]{dialog, new Integer(keyCode), event}, this);
                }
                // The back key is consumed while the progress view is up, so the user cannot leave
                // mid-payment; other keys pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        progressView.create();
    }

    private void updateProgressText( String progressText,  String bottomText) {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 44) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 44).accessFunc(44, new Object[]{progressText, bottomText}, this);
            return;
        }
        // Null-checked because polling can update text before any attempt has created a progress
        // view.
        if (progressView != null) {
            progressView.setProgressText(progressText, bottomText);
        }
    }

    private void setDismissProgress() {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 45) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 45).accessFunc(45, new Object[0], this);
            return;
        }
        // Safe to call several times, since each result path may dismiss the same view.
        if (progressView != null) {
            progressView.dismiss();
        }
    }

    /**
     * 跳转支付完成页
     *
     * @param trainPalPayRequestDataModel
     * @param trainPalPayResultResponseDataModel
     */
    private void showTrainPayComplete( TrainPalPayRequestDataModel trainPalPayRequestDataModel,  TrainPalPayResultResponseDataModel trainPalPayResultResponseDataModel) {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 46) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 46).accessFunc(46, new Object[]{trainPalPayRequestDataModel, trainPalPayResultResponseDataModel}, this);
            return;
        }
        // The completion model combines the booking data with the request sent and the final
        // result, plus price, ticketing option and currency.
        TrainPalLocalPayCompleteModel trainPalLocalPayCompleteModel = new TrainPalLocalPayCompleteModel();
        trainPalLocalPayCompleteModel.setInTrainPalTicketsModel(trainPalLocalPayInfoModel.getInTrainPalTicketsModel());
        trainPalLocalPayCompleteModel.setOutTrainPalTicketsModel(trainPalLocalPayInfoModel.getOutTrainPalTicketsModel());
        trainPalLocalPayCompleteModel.setTrainPalPayRequestDataModel(trainPalPayRequestDataModel);
        trainPalLocalPayCompleteModel.setTrainPalSearchDetailDataModel(trainPalLocalPayInfoModel.getTrainPalSearchDetailDataModel());
        trainPalLocalPayCompleteModel.setTrainPalPayResultResponseDataModel(trainPalPayResultResponseDataModel);
        trainPalLocalPayCompleteModel.setAdult(trainPalLocalPayInfoModel.getAdult());
        trainPalLocalPayCompleteModel.setChild(trainPalLocalPayInfoModel.getChild());
        trainPalLocalPayCompleteModel.setGarvoRia(trainPalLocalPayInfoModel.getGarvoRia());
        trainPalLocalPayCompleteModel.setPrice(trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel().getOrderPrice());
        trainPalLocalPayCompleteModel.setTicketingOption(trainPalLocalPayInfoModel.getTrainPalCreateOrderRequestDataModel().getTicketingOption());
        trainPalLocalPayCompleteModel.setCurrency(currency);
        //判断是否可保存卡
        if (existCardLayout.getVisibility() == View.VISIBLE) {
            // Saving the card is offered only when the stored-card layout was visible at payment
            // time.
            trainPalLocalPayCompleteModel.setSaveCard(true);
        } else {
            trainPalLocalPayCompleteModel.setSaveCard(false);
        }
        // This activity is not finished here; the completion screen is opened on top of it with
        // the same business type.
        ActivityPalHelper.showTrainPayCompleteActivity(this, trainPalLocalPayCompleteModel, trainBusiness);
    }


    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 47) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 47).accessFunc(47, new Object[0], this);
            return;
        }
        // Hardware back behaves like the toolbar arrow and opens the cancel dialog instead of
        // leaving.
        ServiceInfoUtil.pushActionControl(trainBusiness == TrainBusiness.UK ? "TrainPayInfoActivity" : "TPEUTrainPayInfoActivity", "back_press");
        cancelDialog();

    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode,  Intent data) {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 48) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 48).accessFunc(48, new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent or extras is ignored. The ID is renewed only when
        // ReTransactionID is present and true.
        Bundle bundle = data != null ? data.getExtras() : null;
        if (bundle != null && bundle.containsKey("ReTransactionID") && bundle.getBoolean("ReTransactionID")) {
            TransactionID = "" + System.currentTimeMillis() + trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel().getPlaceID();
        }

    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 49) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 49).accessFunc(49, new Object[0], this);
            return;
        }
        // The base loading indicator is used here, not the payment ProgressView, and StopLoading
        // clears it on both outcomes.
        StartLoading(getString(R.string.loading_hint));
        TrainPalCancelOrderRequestModel trainPalCancelOrderRequestModel = new TrainPalCancelOrderRequestModel();
        TrainPalCancelOrderRequestDataModel trainPalCancelOrderRequestDataModel = new TrainPalCancelOrderRequestDataModel();
        trainPalCancelOrderRequestDataModel.setPlaceID(trainPalLocalPayInfoModel.getTrainPalCreateOrderResponseDataModel().getPlaceID());
        trainPalCancelOrderRequestModel.setData(trainPalCancelOrderRequestDataModel);
        // Only the place ID is sent. Unlike the pay calls, this request takes no trainBusiness
        // argument.
        TrainService.getInstance().requestCancelOrder(this, "uk/api/v1/order/CancelOrder", trainPalCancelOrderRequestModel, new PalCallBack<TrainPalCancelOrderResponseModel>() {
            @Override
            public void onSuccess(String msg, TrainPalCancelOrderResponseModel result) {
                if (ASMUtils.getInterface("131f2422b242213612ef34f3ded88cf9", 1) != null) {
                    ASMUtils.getInterface("131f2422b242213612ef34f3ded88cf9", 1).accessFunc(1, new Object[]{msg, result}, this);
                    return;
                }
                StopLoading();
                //更新优惠券数量
                EventBus.getDefault().post(new EventCommonMessage("event_coupon_refresh"));
                // The activity finishes only after a successful cancel, following the coupon
                // refresh event. A failure keeps the user here with the message.
                finish();
            }

            @Override
            public void onFail( int reslutCode,  String msg) {
                if (ASMUtils.getInterface("131f2422b242213612ef34f3ded88cf9", 2) != null) {
                    ASMUtils.getInterface("131f2422b242213612ef34f3ded88cf9", 2).accessFunc(2, new Object[]{new Integer(reslutCode), msg}, this);
                    return;
                }
                StopLoading();
                showEnsureDialog(msg);
            }
        });
    }

    private void cancelDialog() {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 50) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 50).accessFunc(50, new Object[0], this);
            return;
        }
        // This is the single entry point for toolbar and back-key cancel requests.
        showCancelDialog();
    }

    private void showCancelDialog() {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 51) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 51).accessFunc(51, new Object[0], this);
            return;
        }

        ServiceInfoUtil.pushActionControl("TrainPayInfoActivity", "showCancelDialog");

        // A coupon code on the create-order request selects the used-voucher message; otherwise
        // the no-voucher message is shown.
        boolean couponUsed = !StringUtil.emptyOrNull(trainPalLocalPayInfoModel.getTrainPalCreateOrderRequestDataModel().getCouponCode());

        String title = getString(R.string.cancel_booking_title);
        String message = couponUsed ? getString(R.string.cancel_booking_message_used_voucher) : getString(R.string.cancel_booking_message_no_voucher);

        // The dialog cannot be dismissed by the back key or by tapping outside, so the user has to
        // pick one of the two buttons.
        TPDialogHelper.showTPDialogWithConfig(this, new TPDialogConfig()
                .setCancelable(false).setCanceledOnTouchOutside(false)
                .setType("TYPE_TEXT_BOTTOM_HORIZONTAL")
                .setTitle(title).setMessage(message)
                .setTextPositive(getString(R.string.cancel_it_full_caps))
                .setTextNegative(getString(R.string.not_now_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("13b429c1501ba185b8dcf704205b085f", 1) != null) {
                            ASMUtils.getInterface("13b429c1501ba185b8dcf704205b085f", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        ServiceInfoUtil.pushActionControl("TrainPayInfoActivity", "showCancelDialog", "NO");
                        // The positive "cancel it" button is the only one that runs cancelOrder.
                        cancelOrder();
                    }
                })
                .setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("128d5504dd1ed0991f1db26f4b05e777", 1) != null) {
                            ASMUtils.getInterface("128d5504dd1ed0991f1db26f4b05e777", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        // The negative "not now" button only logs; the order and screen stay as
                        // they are.
                        ServiceInfoUtil.pushActionControl("TrainPayInfoActivity", "showCancelDialog", "YES");
                    }
                }));

    }

    /**
     * 设置统计火产信息
     */
    public void setServiceInfo( String pageName) {
        if (ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 52) != null) {
            ASMUtils.getInterface("c84a7442f4cd1ef560d84358720fba3b", 52).accessFunc(52, new Object[]{pageName}, this);
            return;
        }
        // Any exception while building the summary is swallowed, so tracking failures never reach
        // the payment flow.
        try {
            if (trainPalLocalPayInfoModel != null) {
                // The trip type follows the same rule as loadData's layout choice: open or single
                // in the single branch, return otherwise.
                boolean isSingle = trainBusiness == TrainBusiness.BUS && trainPalLocalPayInfoModel.getTrainPalSearchDetailDataModel().getInwardJourney() != null;
                String directConnection;
                if (!isSingle && StringUtil.emptyOrNull(trainPalLocalPayInfoModel.getTrainPalCreateOrderRequestDataModel().getTicketInfo().getReturnPackageFareId())) {
                    if (trainPalLocalPayInfoModel.getTrainPalSearchDetailDataModel().getOutwardJourney().isOpen()) {
                        directConnection = getString(R.string.open);
                    } else {
                        directConnection = getString(R.string.single);
                    }
                } else {
                    directConnection = getString(R.string.return_hint);
                }

                int adult = trainPalLocalPayInfoModel.getAdult();
                int child = trainPalLocalPayInfoModel.getChild();
                // The passenger total counts only adults and children.
                int passenger = adult + child;
                // Any non-zero garvoria value is reported as 1.
                boolean garvoria = trainPalLocalPayInfoModel.getGarvoRia() == 0 ? false : true;
                ServiceInfoUtil.youMEven(PalApplication.getInstance().getApplicationContext(), pageName, directConnection, adult, child, passenger, garvoria ? 1 : 0);

            }
        } catch (Exception e) {

        }

    }


    // These view fields are bound in initView and used by loadData, the listeners and the
    // validators.
    private LinearLayout paypalLayout;
    private LinearLayout paypalBtn;
    private TextView acceptText;
    private Toolbar mToolbar;
    private ImageView sglImage;
    private FrameLayout titleView;
    private TextView advanceText;
    private TextView priceText;
    private ImageView downImage;
    private RelativeLayout advanceLayout;
    private ImageView sglOutImage;
    private TextView outTextDis;
    private TextView outTimeText;
    private RelativeLayout outTimeLayout;
    private ImageView sglRtnImage;
    private TextView rtnTextDis;
    private TextView rtnTimeText;
    private RelativeLayout rtnTimeLayout;
    private RelativeLayout orderHeaderlayout;
    private LinearLayout orderLine;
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
    private TextView emailTextDis;
    private TextView emailTimeText;
    private RelativeLayout fromLayout;
    private RelativeLayout orderOtherLayout;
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
    private RelativeLayout layout_xproduct;
    private TextView dateTitle;
    private EditText mmEdit;
    private LinearLayout imageDate;
    private EditText yyEdit;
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
    private SpanTextView spanTextView;

    private RelativeLayout newCardLayout;
    private RelativeLayout existCardLayout;
    private ImageView existCardTypeImage;
    private TextView existCardNumText;
    private RelativeLayout existCardNumberLayout;
    private LinearLayout existPaypalLayout;
    private LinearLayout existPaypalBtn;
    private TextView paypalPrice;
    private TextView existPaypalPrice;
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


    //数据
    private TrainPalLocalPayInfoModel trainPalLocalPayInfoModel;
    // It starts non-null and is replaced by each pay method; the result handlers read its data
    // when building the completion page.
    private TrainPalPayRequestModel trainPalPayRequestModel = new TrainPalPayRequestModel();

    // This holds the latest payment progress dialog, and is null until the first attempt.
    private ProgressView progressView;
    // Built in loadData and renewed only after error I0399 or a ReTransactionID result; every pay
    // request carries it.
    private String TransactionID;

    // This holds the selected stored card, from the database default, a dialog pick or a bus
    // event; onExistPay writes the CVV into it and sends it.
    private TrainPalCardInfoModel trainPalCardInfoModel;

    // Target height in pixels for opening the order details; it stays 0 until getHideHeight runs.
    private int hideHeight = 0;


    private RelativeLayout couponLayout;


    //businessType
    private TrainBusiness trainBusiness = TrainBusiness.UK;

    //币种
    private String currency = "GBP";

    private BraintreeFragment mBraintreeFragment;


}
