/*
 * Runs the payment page for a split-ticket train order. It shows the trip summary and price from a
 * serialized order model passed in the intent, and lets the user pay with a new card, a saved card
 * or PayPal. It then drives the server-side payment until it reaches a completion page, a 3DS step
 * or an error dialog. Each pay button builds a fresh split-pay request into the shared
 * trainPalSplitPayRequestModel field and posts it to the v2 or v3 endpoint, chosen by an
 * ABTestUtils flag. The returned split order ID is then polled for a result, with delays and
 * retries routed back to the UI thread through handler, and the result code picks the next step.
 * The transaction ID list, the retry counter and the selected card are state shared across these
 * steps, and loadData needs setupPage and initView to have run before it.
 */
package com.eltatro.train.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.PayPal;
import com.braintreepayments.api.models.PayPalRequest;
import com.google.gson.Gson;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.commom.TPEUConstants;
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
import com.eltatro.train.model.business.TrainPalCancelOrderResponseModel;
import com.eltatro.train.model.business.TrainPalCancelSplitOrderRequestDataModel;
import com.eltatro.train.model.business.TrainPalCancelSplitOrderRequestModel;
import com.eltatro.train.model.business.TrainPalCardInfoModel;
import com.eltatro.train.model.business.TrainPalPaymentAPMDataModel;
import com.eltatro.train.model.business.TrainPaymentV3ResultModel;
import com.eltatro.train.model.business.split.TrainPalSplitPayRequestDataModel;
import com.eltatro.train.model.business.split.TrainPalSplitPayRequestModel;
import com.eltatro.train.model.business.split.TrainPalSplitPayResponseModel;
import com.eltatro.train.model.business.split.TrainPalSplitPayResultRequestDataModel;
import com.eltatro.train.model.business.split.TrainPalSplitPayResultRequestModel;
import com.eltatro.train.model.business.split.TrainPalSplitPayResultResponseDataModel;
import com.eltatro.train.model.business.split.TrainPalSplitPayResultResponseModel;
import com.eltatro.train.model.local.TrainPalSplitLocalPayCompleteModel;
import com.eltatro.train.model.local.TrainPalSplitLocalPayInfoModel;
import com.eltatro.train.utils.ABTestUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import trip.pay.sdk.app.ITripPayCallback;
import trip.pay.sdk.app.TripPayTask;

/**
 * Implements View.OnClickListener for the pay, PayPal, order-header and change-card views, and
 * OnDailogListener so the saved-card picker can report its choice through onResultDailogCallback.
 * Most fields are view references bound once in initView. The rest hold the order passed in, the
 * selected card, and the state of the current payment attempt.
 */
public class TrainSplitPayInfoActivity extends BaseActivityV1 implements View.OnClickListener, OnDailogListener {
    private Toolbar mToolbar;
    private ImageView sglImage;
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
    private TextView acceptText;
    private RelativeLayout newCardLayout;
    private FrameLayout titleView;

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
    private RelativeLayout existCardLayout;
    private RelativeLayout couponLayout;

    private LinearLayout paypalLayout;
    private LinearLayout paypalBtn;
    private LinearLayout existPaypalLayout;
    private LinearLayout existPaypalBtn;

    private TextView paypalPrice;
    private TextView existPaypalPrice;
    private CustomerDialog suc;

    /**
     * Order context read from the intent extra in setupPage. loadData, the pay builders,
     * cancelSplitOrder, setServiceInfo and the completion page all dereference it, so it must be
     * set before any of them run.
     */
    private TrainPalSplitLocalPayInfoModel trainPalSplitLocalPayInfoModel;
    /**
     * Saved card used by the saved-card pay path. showCardInfo sets it to the first stored card,
     * and onMoonEvent or a pick in onResultDailogCallback replaces it. It stays null for guests
     * and for users with no stored cards.
     */
    private TrainPalCardInfoModel trainPalCardInfoModel;
    private BraintreeFragment mBraintreeFragment;
    /**
     * Holds one ID per ticket split, built by generateTrainTransactionID and attached to every
     * split-pay request. The same list object is kept for the activity's life and is cleared and
     * refilled in place when IDs are regenerated.
     */
    private ArrayList<String> TransactionIDs = new ArrayList<>();

    /**
     * Counts failed result queries in the current attempt and is compared with 5 in the onFail
     * retry logic. Only onPayService and onPayServiceV3 reset it to zero, so successful polls in
     * between do not restore spent retries.
     */
    private int indexResult = 0;
    /**
     * Request of the most recent pay attempt. Each pay builder replaces it before sending.
     * showTrainPayComplete and the v2 3DS launch read its data later, so it must already hold the
     * request whose result is being handled.
     */
    private TrainPalSplitPayRequestModel trainPalSplitPayRequestModel = new TrainPalSplitPayRequestModel();

    /**
     * Expanded height, in pixels, for the order-detail drop animation. getHideHeight fills it from
     * a dimension resource, and it is used only when the block is opened.
     */
    private int hideHeight = 0;
    /**
     * Payment progress dialog. setProgress creates a new one for each attempt, and the rest of the
     * code touches it only through the null-checked update and dismiss helpers.
     */
    private ProgressView progressView;
    private View titleLine;

    // what 0: query the pay result again; what 1: show the completion page
    private Handler handler = new Handler(){
        // The handler is bound to the thread that created the activity, which is how the sleeping
        // worker threads below get their re-query back onto the UI thread. A Message built with
        // new Message() has what 0 unless it is set, so the onFail retries also land in case 0.
        @Override
        public void handleMessage(Message msg) {
            // When ASMUtils.getInterface returns a handler for this key and index, the call and
            // its arguments go to accessFunc and the body below is skipped. Most methods here open
            // with the same guard, each with its own index, and those that return a value return
            // the handler's result instead.
            if (ASMUtils.getInterface("35f0f21052aacf08b46e082c84e74ac5", 1) != null) {
                ASMUtils.getInterface("35f0f21052aacf08b46e082c84e74ac5", 1).accessFunc(1, new Object[]{msg}, this);
                return;
            }
            // Case 0 reads the ABTestUtils flag again when the message is delivered, so a re-query
            // goes to v2 or v3 by the flag at that moment. Case 1 expects msg.obj to be a result
            // data model and uses the request kept in trainPalSplitPayRequestModel.
            switch (msg.what) {
                case 0:
                    if (!ABTestUtils.getIsPaymentV3()) {
                        onPayResultService((TrainPalSplitPayResultRequestModel) msg.obj);
                    }else{
                        onPayResultServiceV3((TrainPalSplitPayResultRequestModel)msg.obj);
                    }
                    break;
                case 1:
                    showTrainPayComplete(trainPalSplitPayRequestModel.getData(), (TrainPalSplitPayResultResponseDataModel) msg.obj);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 1) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 1).accessFunc(1, new Object[]{savedInstanceState}, this);
            return;
        }
        // Only hands over to BaseActivityV1; the page itself is built in the setupPage, initView,
        // initListener and loadData overrides below.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupPage() {
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 2) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // The layout must be set before initView looks up views in it, or every findViewById there
        // returns null.
        setContentView(R.layout.train_pay_info_activity);
        PageID = PageInfo.TP_UK_SPLIT_PAY_PAGE;
        setTitle(getString(R.string.payment));
        // getExtras() must be non-null and carry this Serializable under the key shown. Every
        // later step reads the model without a null check, so a missing extra fails here or at its
        // first use.
        trainPalSplitLocalPayInfoModel = (TrainPalSplitLocalPayInfoModel) getIntent().getExtras().getSerializable("trainPalSplitLocalPayInfoModel");
        ServiceInfoUtil.pushPageInfo("TrainSplitPayInfoActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        // Registration on the default EventBus is what lets onMoonEvent receive card models posted
        // from elsewhere in the app.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 3) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // Binds each view exactly once. loadData and initListener dereference these fields, so
        // this must run before either of them.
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

        paypalLayout = findViewById(R.id.paypalLayout);
        paypalBtn = findViewById(R.id.paypalBtn);
        existPaypalLayout = findViewById(R.id.existPaypalLayout);
        existPaypalBtn = findViewById(R.id.existPaypalBtn);
        paypalPrice = findViewById(R.id.paypalPrice);
        existPaypalPrice = findViewById(R.id.existPaypalPrice);
    }

    @Override
    protected void initListener() {
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 4) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // The activity is the single click listener for these six views, and onClick tells them
        // apart by view ID.
        orderHeaderlayout.setOnClickListener(this);
        payBtn.setOnClickListener(this);
        existPayBtn.setOnClickListener(this);
        paypalBtn.setOnClickListener(this);
        existPaypalBtn.setOnClickListener(this);
        existChangePaymentLayout.setOnClickListener(this);
        // The toolbar's back arrow and the system back key both end in cancelDialog, so both ask
        // for confirmation when the order used a coupon.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ASMUtils.getInterface("fbda3bf6a7e5b3f938a18151ab283dd4", 1) != null) {
                    ASMUtils.getInterface("fbda3bf6a7e5b3f938a18151ab283dd4", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TrainSplitPayInfoActivity", "click navigation");
                cancelDialog();
            }
        });
    }

    /**
     * Delivered on the main thread because of ThreadMode.MAIN, so the views can be updated
     * directly. The posted model replaces the selected card and is rendered by setCurCardInfo.
     * Only the masked number goes into the tracking event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(TrainPalCardInfoModel trainPalCardInfoModel){
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 5) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 5).accessFunc(5, new Object[]{trainPalCardInfoModel}, this);
            return;
        }
        this.trainPalCardInfoModel = trainPalCardInfoModel;
        setCurCardInfo();
        ServiceInfoUtil.pushActionControl("TrainSplitPayInfoActivity", "SPLIT_PAY_EDIT_CARD", maskCardNumber(trainPalCardInfoModel.getCardNum()));
    }

    /**
     * Keeps only the last four characters for logging. For example, "4111111111111111" gives
     * "****1111", any string of four or fewer characters gives "****", and null stays null. This
     * helper has no ASMUtils guard.
     */
    private String maskCardNumber(String cardNum) {
        if (cardNum == null || cardNum.length() <= 4) {
            return cardNum == null ? null : "****";
        }
        return "****" + cardNum.substring(cardNum.length() - 4);
    }

    /**
     * Fills the summary and pay buttons from the order model, picks the card layout, and attaches
     * the input listeners. It needs the model from setupPage and the views from initView.
     */
    @Override
    protected void loadData() {
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 6) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // The return type decides the trip icon and how many legs are shown. "return" shows
        // outbound and return times, and "open" uses the return icon with the outbound time only.
        // Any other value, null included, is treated as a single, since equalsIgnoreCase on a
        // literal returns false for null.
        String returnType = trainPalSplitLocalPayInfoModel.getTrainPalSearchListRequestModel().getData().getReturnType();
        if("return".equalsIgnoreCase(returnType)){
            sglImage.setBackgroundResource(R.drawable.booking_rtn);
            advanceText.setText(getString(R.string.total_cost_1s, StringUtil.doubleWeiPriceUK(trainPalSplitLocalPayInfoModel.
                    getTrainPalSplitCreateOrderResponseDataModel().getOrderPrice())));
            priceText.setText(StringUtil.doubleWeiPriceUK(trainPalSplitLocalPayInfoModel.
                    getTrainPalSplitCreateOrderResponseDataModel().getOrderPrice()));
            rtnTimeLayout.setVisibility(View.VISIBLE);

            // Each time line joins a UK-formatted date and the departure time through the
            // blank_joiner_1s_2s string resource.
            outTimeText.setText(getString(R.string.blank_joiner_1s_2s,DateUtil.getUKDate(trainPalSplitLocalPayInfoModel.getSplitTicketDataModel().getDepartureDate()),
                    trainPalSplitLocalPayInfoModel.getSplitTicketDataModel().getDepartureTime()));

            rtnTimeText.setText(getString(R.string.blank_joiner_1s_2s,DateUtil.getUKDate(trainPalSplitLocalPayInfoModel.getSplitTicketDataModel().getReturnDepartureDate()),
                    trainPalSplitLocalPayInfoModel.getSplitTicketDataModel().getReturnDepartureTime()));
        }else{
            if("open".equalsIgnoreCase(returnType)){
                sglImage.setBackgroundResource(R.drawable.booking_rtn);
            }else{
                sglImage.setBackgroundResource(R.drawable.booking_sgl);
            }
            advanceText.setText(getString(R.string.total_cost_1s, StringUtil.doubleWeiPriceUK(trainPalSplitLocalPayInfoModel.
                    getTrainPalSplitCreateOrderResponseDataModel().getOrderPrice())));
            rtnTimeLayout.setVisibility(View.GONE);
            outTimeText.setText(getString(R.string.blank_joiner_1s_2s,DateUtil.getUKDate(trainPalSplitLocalPayInfoModel.getSplitTicketDataModel().getDepartureDate()),
                    trainPalSplitLocalPayInfoModel.getSplitTicketDataModel().getDepartureTime()));
            priceText.setText(StringUtil.doubleWeiPriceUK(trainPalSplitLocalPayInfoModel.
                    getTrainPalSplitCreateOrderResponseDataModel().getOrderPrice()));
        }

        // Origin, destination, passenger text and email come from the same order model whatever
        // the return type.
        fromTimeText.setText(trainPalSplitLocalPayInfoModel.getSplitTicketDataModel().getOrigin());
        toTimeText.setText(trainPalSplitLocalPayInfoModel.getSplitTicketDataModel().getDestination());
        // UiUtil.setUIPassengerNum builds the passenger text from the adult, child and GarvoRia
        // counts together.
        String sequence = UiUtil.setUIPassengerNum(trainPalSplitLocalPayInfoModel.getAdult(), trainPalSplitLocalPayInfoModel.getChild(), trainPalSplitLocalPayInfoModel.getGarvoRia());
        passengerTimeText.setText(sequence);
        emailTimeText.setText(trainPalSplitLocalPayInfoModel.getTrainPalSplitCreateOrderRequestDataModel().getEmail());
        // Transaction IDs are generated here, before any pay button can be pressed, so the first
        // request already carries one ID per split.
        generateTrainTransactionID();
        setPolicy();
        // Both pay buttons and both PayPal price labels show the same order price, so the new-card
        // and saved-card layouts always agree on the amount.
        payBtn.setText(getString(R.string.pay_4_blank_1s, StringUtil.doubleWeiPriceUK(trainPalSplitLocalPayInfoModel.
                getTrainPalSplitCreateOrderResponseDataModel().getOrderPrice())));

        existPayBtn.setText(getString(R.string.pay_4_blank_1s, StringUtil.doubleWeiPriceUK(trainPalSplitLocalPayInfoModel.
                getTrainPalSplitCreateOrderResponseDataModel().getOrderPrice())));

        paypalPrice.setText(StringUtil.doubleWeiPrice(trainPalSplitLocalPayInfoModel.
                getTrainPalSplitCreateOrderResponseDataModel().getOrderPrice(), TrainBusiness.UK));

        existPaypalPrice.setText(StringUtil.doubleWeiPrice(trainPalSplitLocalPayInfoModel.
                getTrainPalSplitCreateOrderResponseDataModel().getOrderPrice(), TrainBusiness.UK));

        // The coupon row shows only when the order was created with a coupon code. The same test
        // in cancelDialog decides whether leaving the page needs confirmation.
        if(!StringUtil.emptyOrNull(trainPalSplitLocalPayInfoModel.getTrainPalSplitCreateOrderRequestDataModel().getCouponCode())){
            couponLayout.setVisibility(View.VISIBLE);
        }else{
            couponLayout.setVisibility(View.GONE);
        }
        // showCardInfo must run before setCurCardInfo, because it chooses the default saved card
        // that setCurCardInfo then renders.
        showCardInfo();
        setCurCardInfo();
        // The details start collapsed. Closing does not use hideHeight, which getHideHeight fills
        // only afterwards, in time for any later opening by a header tap.
        showOrderDetail(false);
        getHideHeight();

        // Each of these calls adds a new watcher or listener, so running loadData a second time
        // would attach a second TextWatcher to each field.
        mmListener();
        yyListener();
        numberListener();
        cardNumberListenre();
        cvvListener();
        existCvvListener();

        // PayPal visibility is decided last, after the card layout is chosen, and applies to both
        // layouts alike.
        showPayPal();
    }

    /**
     * Shows or hides both PayPal rows together, new-card and saved-card, from the same ABTestUtils
     * flag, so the two layouts never differ in offering PayPal.
     */
    private void showPayPal(){
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 7) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 7).accessFunc(7, new Object[0], this);
            return;
        }
        if(ABTestUtils.getABTestPayPal()){
            paypalLayout.setVisibility(View.VISIBLE);
            existPaypalLayout.setVisibility(View.VISIBLE);
        }else{
            paypalLayout.setVisibility(View.GONE);
            existPaypalLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each policy text gets its own freshly built span list from createSpanTexts, so the two views
     * do not share span objects.
     */
    private void setPolicy() {
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 8) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 8).accessFunc(8, new Object[0], this);
            return;
        }
        spanTextView.setText(createSpanTexts());
        existSpanTextView.setText(createSpanTexts());
    }

    private List<SpanTextView.BaseSpanModel> createSpanTexts() {
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 9) != null) {
            return (List)ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 9).accessFunc(9, new Object[0], this);
        }
        return setUKSpanModels();
    }

    /**
     * Builds the consent line as three clickable spans with " and " text spans between them. Each
     * clickable span opens the address given with it: two come from TPEUConstants and one is a
     * literal in this method.
     */
    private List<SpanTextView.BaseSpanModel> setUKSpanModels() {
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 10) != null) {
            return (List)ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 10).accessFunc(10, new Object[0], this);
        }
        String and = " " + getString(R.string.and) + " ";
        List<SpanTextView.BaseSpanModel> list = new ArrayList<>();
        list.add(SpanTextView.createClickSpanModel(getString(R.string.trainpal_T_and_C),
                TPEUConstants.URL_TERMS_AND_CONDITIONS));
        list.add(SpanTextView.createTextSpanModel(and));
        list.add(SpanTextView.createClickSpanModel(getString(R.string.privacy_policy_hint),
                TPEUConstants.URL_TRAINPAL));
        list.add(SpanTextView.createTextSpanModel(and));
        list.add(SpanTextView.createClickSpanModel(getString(R.string.national_rail_conditions_of_travel),
                "http://www.nationalrail.co.uk/NRCOT"));
        return list;
    }

    /**
     * Converts R.dimen.common_110 to pixels. The float returned by getDimension is truncated
     * toward zero by the int cast.
     */
    private void getHideHeight(){
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 11) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 11).accessFunc(11, new Object[0], this);
            return;
        }
        hideHeight = (int) mContext.getResources().getDimension(R.dimen.common_110);
    }

    /**
     * true expands the detail block with DropAnim to hideHeight and turns the arrow up. false
     * collapses it and turns the arrow down. The boolean is boxed as a Byte 1 or 0 for the
     * ASMUtils handler.
     */
    private void showOrderDetail(boolean b){
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 12) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 12).accessFunc(12, new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        if(b){
            DropAnim.getInstance().animateOpen(orderOtherLayout, hideHeight);
            downImage.setBackgroundResource(R.drawable.ico_up);
        }else{
            DropAnim.getInstance().animateClose(orderOtherLayout);
            downImage.setBackgroundResource(R.drawable.ico_down);
        }
    }

    /**
     * Toggles on the current visibility of orderOtherLayout. A VISIBLE block is collapsed, and any
     * other state is expanded.
     */
    private void onDownInfo(){
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 13) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 13).accessFunc(13, new Object[0], this);
            return;
        }
        if(orderOtherLayout.getVisibility() == View.VISIBLE){
            showOrderDetail(false);
        }else{
            showOrderDetail(true);
        }
    }

    /**
     * Routes clicks by view ID. Both PayPal buttons share onPayPal, while the two card buttons go
     * to separate paths because one reads the form and the other the saved card.
     */
    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 14) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 14).accessFunc(14, new Object[]{v}, this);
            return;
        }
        if(v.getId() == R.id.payBtn){
            onPay();
        }else if(v.getId() == R.id.existPayBtn){
            onExistPay();
        }else if(v.getId() == R.id.orderHeaderlayout){
            ServiceInfoUtil.pushActionControl("TrainSplitPayInfoActivity", "orderHeaderlayout");
            onDownInfo();
        }else if(v.getId() == R.id.existChangePaymentLayout){
            ServiceInfoUtil.pushActionControl("TrainSplitPayInfoActivity", "existChangePaymentLayout");
            onSelectPayment();
        }else if(v.getId() == R.id.paypalBtn){
            onPayPal();
        }else if(v.getId() == R.id.existPaypalBtn){
            onPayPal();
        }
    }

    /**
     * Normalises the month field as the user types and moves focus to the year once two acceptable
     * digits are present.
     */
    private void mmListener(){
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 15) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 15).accessFunc(15, new Object[0], this);
            return;
        }
        mmEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ASMUtils.getInterface("7009a522d5fd6dbacf55bdd057629ec1", 2) != null) {
                    ASMUtils.getInterface("7009a522d5fd6dbacf55bdd057629ec1", 2).accessFunc(2, new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this);
                    return;
                }
                // For example, typing "3" rewrites the field to "03". That setText fires this
                // watcher again with two characters starting with 0, which reaches the last branch
                // and moves focus to the year. A lone "0" or "1" is left as is, since a second
                // digit may follow.
                if (s.length() == 1) {
                    if (!s.toString().equalsIgnoreCase("0") && !s.toString().equalsIgnoreCase("1")) {
                         mmEdit.setText("0" + s.toString());
                    }
                } else if (s.length() == 2 && String.valueOf(s.charAt(0)).equalsIgnoreCase("1") && !String.valueOf(s.charAt(1)).equalsIgnoreCase("0")
                        && !String.valueOf(s.charAt(1)).equalsIgnoreCase("1") && !String.valueOf(s.charAt(1)).equalsIgnoreCase("2")) {
                    // Reached when the first digit is 1 and the second is not 0, 1 or 2, as in
                    // "13". The field is cut back to "1" with the cursor at its end, and the
                    // watcher then fires again with a single "1", which is kept.
                    mmEdit.setText(String.valueOf(s.charAt(0)));
                    mmEdit.setSelection(String.valueOf(s.charAt(0)).length());
                } else if (s.length() == 2) {
                     // Any other two-character month, such as "07" or "12", is accepted, and focus
                     // moves on to the year field.
                     yyEdit.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (ASMUtils.getInterface("7009a522d5fd6dbacf55bdd057629ec1", 1) != null) {
                    ASMUtils.getInterface("7009a522d5fd6dbacf55bdd057629ec1", 1).accessFunc(1, new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this);
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ASMUtils.getInterface("7009a522d5fd6dbacf55bdd057629ec1", 3) != null) {
                    ASMUtils.getInterface("7009a522d5fd6dbacf55bdd057629ec1", 3).accessFunc(3, new Object[]{s}, this);
                    return;
                }
            }
        });
    }

    /**
     * Moves focus to the CVV field as soon as the year holds two characters. The year's value
     * itself is not checked here.
     */
    private void yyListener(){
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 16) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 16).accessFunc(16, new Object[0], this);
            return;
        }
        yyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ASMUtils.getInterface("8cb4e65167a061d5ff0e17a9d523c015", 2) != null) {
                    ASMUtils.getInterface("8cb4e65167a061d5ff0e17a9d523c015", 2).accessFunc(2, new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this);
                    return;
                }
                if (s.length() == 2) {
                     cvvEdit.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (ASMUtils.getInterface("8cb4e65167a061d5ff0e17a9d523c015", 1) != null) {
                    ASMUtils.getInterface("8cb4e65167a061d5ff0e17a9d523c015", 1).accessFunc(1, new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this);
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ASMUtils.getInterface("8cb4e65167a061d5ff0e17a9d523c015", 3) != null) {
                    ASMUtils.getInterface("8cb4e65167a061d5ff0e17a9d523c015", 3).accessFunc(3, new Object[]{s}, this);
                    return;
                }
            }
        });
    }
    /**
     * Resets the CVV text to black on every edit, undoing the red that checkData sets for a bad
     * length.
     */
    private void cvvListener(){
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 17) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 17).accessFunc(17, new Object[0], this);
            return;
        }
        cvvEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ASMUtils.getInterface("4bddcacd56f4f5f778b2ad1e716308bc", 2) != null) {
                    ASMUtils.getInterface("4bddcacd56f4f5f778b2ad1e716308bc", 2).accessFunc(2, new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this);
                    return;
                }
                 cvvEdit.setTextColor(Color.parseColor("#000000"));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (ASMUtils.getInterface("4bddcacd56f4f5f778b2ad1e716308bc", 1) != null) {
                    ASMUtils.getInterface("4bddcacd56f4f5f778b2ad1e716308bc", 1).accessFunc(1, new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this);
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ASMUtils.getInterface("4bddcacd56f4f5f778b2ad1e716308bc", 3) != null) {
                    ASMUtils.getInterface("4bddcacd56f4f5f778b2ad1e716308bc", 3).accessFunc(3, new Object[]{s}, this);
                    return;
                }
            }
        });
    }

    /**
     * Does the same reset for the saved-card CVV, undoing the red that checkExistData sets.
     */
    private void existCvvListener(){
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 18) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 18).accessFunc(18, new Object[0], this);
            return;
        }
        existCvvEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ASMUtils.getInterface("320b415df0eb272d7f3efc88302750fb", 2) != null) {
                    ASMUtils.getInterface("320b415df0eb272d7f3efc88302750fb", 2).accessFunc(2, new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this);
                    return;
                }
                 existCvvEdit.setTextColor(Color.parseColor("#000000"));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (ASMUtils.getInterface("320b415df0eb272d7f3efc88302750fb", 1) != null) {
                    ASMUtils.getInterface("320b415df0eb272d7f3efc88302750fb", 1).accessFunc(1, new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this);
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ASMUtils.getInterface("320b415df0eb272d7f3efc88302750fb", 3) != null) {
                    ASMUtils.getInterface("320b415df0eb272d7f3efc88302750fb", 3).accessFunc(3, new Object[]{s}, this);
                    return;
                }
            }
        });
    }

    /**
     * Validates the card number on focus changes. Gaining focus turns the text black. Leaving the
     * field with a non-empty number that fails CoreUtil.matchLuhn turns it red, and an empty field
     * is left untouched.
     */
    private void cardNumberListenre(){
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 19) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 19).accessFunc(19, new Object[0], this);
            return;
        }
        cardNumberEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (ASMUtils.getInterface("9595baeab215f41b97abcb8be6a66fcc", 1) != null) {
                    ASMUtils.getInterface("9595baeab215f41b97abcb8be6a66fcc", 1).accessFunc(1, new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this);
                    return;
                }
                if (hasFocus) {
                     cardNumberEdit.setTextColor(Color.parseColor("#000000"));
                } else {
                    if (StringUtil.emptyOrNull(cardNumberEdit.getText().toString())) {
                        return;
                    }
                    // Spaces are removed before the Luhn check, as in checkData and onPay, so
                    // grouped digits are checked as one number.
                    if(!CoreUtil.matchLuhn(cardNumberEdit.getText().toString().replace(" ", ""))){
                         cardNumberEdit.setTextColor(Color.parseColor("#EA4164"));
                    }
                }
            }
        });
    }

    /**
     * Formatting of the card number as it is typed is delegated to UiUtil.bankCardNumAddSpace on
     * the same EditText.
     */
    private void numberListener(){
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 20) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 20).accessFunc(20, new Object[0], this);
            return;
        }
        UiUtil.bankCardNumAddSpace(cardNumberEdit);
    }

    /**
     * Chooses between the saved-card and new-card layouts. A logged-in user with at least one
     * stored card gets the saved-card layout with the first card selected. A guest, or a user
     * whose stored list is null or empty, gets the new-card form.
     */
    private void showCardInfo() {
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 21) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 21).accessFunc(21, new Object[0], this);
            return;
        }
        if (Login.isLogin()) {
            ArrayList<TrainPalCardInfoModel> cardList = TrainDBUtil.getUserCardList(Login.getUserId(this));
            if(cardList != null && cardList.size() != 0){
                this.trainPalCardInfoModel = cardList.get(0); // 默认第一张卡
                showCardInfoView(true);
            }else{
                showCardInfoView(false);
            }
        } else {
            showCardInfoView(false);
        }
    }

    /**
     * true shows the saved-card block and its change-card link; false shows the new-card form and
     * hides both change links. changePaymentLayout stays hidden either way. existCardLayout's
     * visibility later decides the save-card flag on the completion and 3DS screens.
     */
    private void showCardInfoView(boolean isShow){
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 22) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 22).accessFunc(22, new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        if (isShow) {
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
        ServiceInfoUtil.pushActionControl("TrainSplitPayInfoActivity", "showCardInfoView", isShow +"");
    }

    // check 卡信息
    private void setCurCardInfo() {
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 23) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 23).accessFunc(23, new Object[0], this);
            return;
        }
        // Leaves the saved-card views as they are when no card is selected, or when
        // StringUtil.emptyOrNull flags any of the number, type, expiry year or month.
        if(trainPalCardInfoModel == null || StringUtil.emptyOrNull(trainPalCardInfoModel.getCardNum(),
                trainPalCardInfoModel.getCardType(), trainPalCardInfoModel.getExpiryYear(), trainPalCardInfoModel.getExpiryMonth())){
            return;
        }
        // 卡类型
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

        // A card type other than the five matched above leaves the previous icon in place. The
        // number is shown through CoreUtil.getHideBankInfo rather than in full.
        existCardNumText.setText(CoreUtil.getHideBankInfo(trainPalCardInfoModel.getCardNum()));
    }

    /**
     * Receives the picker's choice: objects[0] is the action tag, and flag is not read.
     * "payment_new_card" opens the new-card split pay screen with the same order.
     * "payment_exist_card" expects the chosen card in objects[1] and makes it current, and any
     * other tag is ignored.
     */
    @Override
    public void onResultDailogCallback(boolean flag, Object... objects) {
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 24) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 24).accessFunc(24, new Object[]{new Byte(flag ? (byte) 1 : (byte) 0), objects}, this);
            return;
        }
        if (((String)objects[0]).equalsIgnoreCase("payment_new_card")) {
            ServiceInfoUtil.pushActionControl("TrainSplitPayInfoActivity", "payment_new_card");
            ActivityPalHelper.showTrainSplitNewPayInfoActivity(this, trainPalSplitLocalPayInfoModel);
        } else if (((String)objects[0]).equalsIgnoreCase("payment_exist_card")) {
            trainPalCardInfoModel = (TrainPalCardInfoModel) objects[1];
            setCurCardInfo();
            ServiceInfoUtil.pushActionControl("TrainSplitPayInfoActivity", "payment_exist_card", maskCardNumber(trainPalCardInfoModel.getCardNum()));
        }
    }

    /**
     * Opens the card picker on the current user's stored cards, with this activity as the listener
     * that receives the choice.
     */
    private void onSelectPayment() {
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 25) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 25).accessFunc(25, new Object[0], this);
            return;
        }
        CardInfoDialog.Builder builder = new CardInfoDialog.Builder(this, null, this, true, false, TrainDBUtil.getUserCardList(Login.getUserId(this)));
        builder.create().show();
    }

    /**
     * Pays with the new-card form. After checkData passes, it shows progress, logs analytics,
     * builds a fresh request from the order and the typed card, and sends it to v2 or v3 by the
     * ABTestUtils flag. The field is replaced before sending so that the result handlers read this
     * attempt's data.
     */
    private void onPay(){
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 26) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 26).accessFunc(26, new Object[0], this);
            return;
        }
        // When any field fails, nothing is sent and no progress dialog is shown; checkData has
        // already marked the failing field.
        if(!checkData()){
            return;
        }
        ServiceInfoUtil.pushActionControl("TrainSplitPayInfoActivity", "onPay");
        setProgress();
        addFirebaseOrder();

        trainPalSplitPayRequestModel = new TrainPalSplitPayRequestModel();
        TrainPalSplitPayRequestDataModel data = new TrainPalSplitPayRequestDataModel();
        data.setEmail(trainPalSplitLocalPayInfoModel.getTrainPalSplitCreateOrderRequestDataModel().getEmail());
        // LastChange_DateTime is sent as an empty string on all three pay paths.
        data.setLastChange_DateTime("");
        data.setSplitPlaceID(trainPalSplitLocalPayInfoModel.getTrainPalSplitCreateOrderResponseDataModel().getSplitPlaceID());
        data.setTransactionIDs(TransactionIDs);
        // SplitPlaceID and PayToken come from the order-creation response and tie this payment to
        // that order.
        data.setPayToken(trainPalSplitLocalPayInfoModel.getTrainPalSplitCreateOrderResponseDataModel().getPayToken());

        TrainPalCardInfoModel cardInfo = new TrainPalCardInfoModel();
        // Number and type are sent without spaces. The type is derived from the number's prefix by
        // getCardType, not chosen by the user.
        cardInfo.setCardNum(cardNumberEdit.getText().toString().replace(" ", ""));
        cardInfo.setCardType(getCardType(cardNumberEdit.getText().toString()).replace(" ", ""));
        cardInfo.setCv2(cvvEdit.getText().toString());
        cardInfo.setExpiryMonth(mmEdit.getText().toString());
        cardInfo.setExpiryYear(yyEdit.getText().toString());
        cardInfo.setCardHolder(nameEdit.getText().toString());
        // The post code is always sent empty from this page, on both card paths.
        cardInfo.setPostCode("");

        data.setPaymentCardInfo(cardInfo);
        trainPalSplitPayRequestModel.setData(data);

        // The branch chosen here also fixes which result service the pay callback calls next: v2
        // pay polls v2 results and v3 pay polls v3.
        if(!ABTestUtils.getIsPaymentV3()){
            onPayService(trainPalSplitPayRequestModel);
        }else{
            onPayServiceV3(trainPalSplitPayRequestModel);
        }
    }

    /**
     * Checks the new-card form in a fixed order: number present, Luhn, type, month, year, CVV
     * present, CVV length, then holder name. It stops at the first failure, shaking that field and
     * marking it with the error colour. An empty field gets a red hint, and an invalid value gets
     * red text.
     */
    private boolean checkData(){
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 27) != null) {
            return (Boolean)ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 27).accessFunc(27, new Object[0], this);
        }
        if(StringUtil.emptyOrNull(cardNumberEdit.getText().toString())){
            PubFun.startShakeAnimation(this, cardNumberEdit);
             cardNumberEdit.setHintTextColor(Color.parseColor("#EA4164"));
            ServiceInfoUtil.pushActionControl("TrainSplitPayInfoActivity", "checkData", "cardNumberEdit", cardNumberEdit.getText().toString());
            return false;
        }else if(!CoreUtil.matchLuhn(cardNumberEdit.getText().toString().replace(" ", ""))){
             // Clearing focus fires the field's own focus listener, which also paints a failing
             // number red. Focus is then parked on existCvvText, and returning to the card field
             // turns its text black again.
             cardNumberEdit.clearFocus();
             existCvvText.requestFocus();
            PubFun.startShakeAnimation(this, cardNumberEdit);
             cardNumberEdit.setTextColor(Color.parseColor("#EA4164"));
            // only the length is tracked, never the card number itself
            ServiceInfoUtil.pushActionControl("TrainSplitPayInfoActivity", "checkData", "cardNumberEdit", String.valueOf(cardNumberEdit.getText().toString().length()));
            return false;
        }else if(StringUtil.emptyOrNull(getCardType(cardNumberEdit.getText().toString()))){
            // The type comes from the prefix patterns in getCardType, and an empty result stops
            // payment at this point.
            PubFun.startShakeAnimation(this, cardNumberEdit);
            // only the length is tracked, never the card number itself
            ServiceInfoUtil.pushActionControl("TrainSplitPayInfoActivity", "checkData", "cardNumberEdit", String.valueOf(cardNumberEdit.getText().toString().length()));
            return false;
        } else if(StringUtil.emptyOrNull(mmEdit.getText().toString())){
            // Month and year are only checked for presence here. The month watcher limits what can
            // be typed, and the year's digits are not validated on this page.
            PubFun.startShakeAnimation(this, mmEdit);
             mmEdit.setHintTextColor(Color.parseColor("#EA4164"));
            ServiceInfoUtil.pushActionControl("TrainSplitPayInfoActivity", "checkData", "mmEdit", mmEdit.getText().toString());
            return false;
        } else if(StringUtil.emptyOrNull(yyEdit.getText().toString())){
            PubFun.startShakeAnimation(this, yyEdit);
             yyEdit.setHintTextColor(Color.parseColor("#EA4164"));
            ServiceInfoUtil.pushActionControl("TrainSplitPayInfoActivity", "checkData", "yyEdit", yyEdit.getText().toString());
            return false;
        } else if(StringUtil.emptyOrNull(cvvEdit.getText().toString())){
            PubFun.startShakeAnimation(this, cvvEdit);
             cvvEdit.setHintTextColor(Color.parseColor("#EA4164"));
            ServiceInfoUtil.pushActionControl("TrainSplitPayInfoActivity", "checkData", "cvvEdit", cvvEdit.getText().toString());
            return false;
        } else if(cvvEdit.getText().toString().length() != 3 && cvvEdit.getText().toString().length() != 4){
             cvvEdit.clearFocus();
             existCvvText.requestFocus();
            PubFun.startShakeAnimation(this, cvvEdit);
             cvvEdit.setTextColor(Color.parseColor("#EA4164"));
            // only the length is tracked, never the CVV itself
            ServiceInfoUtil.pushActionControl("TrainSplitPayInfoActivity", "checkData", "cvvEdit", String.valueOf(cvvEdit.getText().toString().length()));
            return false;
        } else if(StringUtil.emptyOrNull(nameEdit.getText().toString())){
            PubFun.startShakeAnimation(this, nameEdit);
             nameEdit.setHintTextColor(Color.parseColor("#EA4164"));
            ServiceInfoUtil.pushActionControl("TrainSplitPayInfoActivity", "checkData", "nameEdit", nameEdit.getText().toString());
            return false;
        }
        // Reached only when all eight checks have passed.
        return true;
    }

    /**
     * Pays with the selected saved card. Only the CVV is typed, so the rest of the card data comes
     * from trainPalCardInfoModel, which showCardInfo sets before the saved-card layout is shown.
     */
    private void onExistPay(){
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 28) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 28).accessFunc(28, new Object[0], this);
            return;
        }
        if(!checkExistData()){
            return;
        }
        ServiceInfoUtil.pushActionControl("TrainSplitPayInfoActivity", "onExistPay");
        setProgress();
        addFirebaseOrder();

        trainPalSplitPayRequestModel = new TrainPalSplitPayRequestModel();
        TrainPalSplitPayRequestDataModel data = new TrainPalSplitPayRequestDataModel();
        data.setEmail(trainPalSplitLocalPayInfoModel.getTrainPalSplitCreateOrderRequestDataModel().getEmail());
        data.setLastChange_DateTime("");
        data.setSplitPlaceID(trainPalSplitLocalPayInfoModel.getTrainPalSplitCreateOrderResponseDataModel().getSplitPlaceID());
        data.setTransactionIDs(TransactionIDs);
        data.setPayToken(trainPalSplitLocalPayInfoModel.getTrainPalSplitCreateOrderResponseDataModel().getPayToken());

        // These setters write each field back with its own current value, so the only changes to
        // the model are the typed CVV and an empty post code. The same selected-card object is
        // then attached to the request.
        trainPalCardInfoModel.setCardID(trainPalCardInfoModel.getCardID());
        trainPalCardInfoModel.setCardNum(trainPalCardInfoModel.getCardNum());
        trainPalCardInfoModel.setCardType(trainPalCardInfoModel.getCardType());
        trainPalCardInfoModel.setCv2(existCvvEdit.getText().toString());
        trainPalCardInfoModel.setExpiryMonth(trainPalCardInfoModel.getExpiryMonth());
        trainPalCardInfoModel.setExpiryYear(trainPalCardInfoModel.getExpiryYear());
        trainPalCardInfoModel.setCardHolder(trainPalCardInfoModel.getCardHolder());
        trainPalCardInfoModel.setPostCode("");

        data.setPaymentCardInfo(trainPalCardInfoModel);
        trainPalSplitPayRequestModel.setData(data);

        if(!ABTestUtils.getIsPaymentV3()){
            onPayService(trainPalSplitPayRequestModel);
        }else{
            onPayServiceV3(trainPalSplitPayRequestModel);
        }
    }

    /**
     * Validates only the saved-card CVV. An empty CVV gets a red hint, and a length other than 3
     * or 4 gets red text. Each failure shakes the field and sends a tracking event, and the length
     * branch records only the length.
     */
    private boolean checkExistData(){
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 29) != null) {
            return (Boolean)ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 29).accessFunc(29, new Object[0], this);
        }
        if(StringUtil.emptyOrNull(existCvvEdit.getText().toString())){
            PubFun.startShakeAnimation(this, existCvvEdit);
             existCvvEdit.setHintTextColor(Color.parseColor("#EA4164"));
            ServiceInfoUtil.pushActionControl("TrainSplitPayInfoActivity", "checkExistData", "existCvvEdit", existCvvEdit.getText().toString());
            return false;
        } else if(existCvvEdit.getText().toString().length() != 3 && existCvvEdit.getText().toString().length() != 4){
             existCvvEdit.clearFocus();
             existCvvText.requestFocus();
            PubFun.startShakeAnimation(this, existCvvEdit);
             existCvvEdit.setTextColor(Color.parseColor("#EA4164"));
            // only the length is tracked, never the CVV itself
            ServiceInfoUtil.pushActionControl("TrainSplitPayInfoActivity", "checkExistData", "existCvvEdit", String.valueOf(existCvvEdit.getText().toString().length()));
            return false;
        }
        return true;
    }

    /**
     * Starts a PayPal payment. Unlike the card paths there is no validation, and the request
     * carries an APM block of type 2 in place of card data. The PayPal sheet itself opens only
     * later, when a result query returns I0710.
     */
    private void onPayPal(){
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 30) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 30).accessFunc(30, new Object[0], this);
            return;
        }
        ServiceInfoUtil.pushActionControl("TrainSplitPayInfoActivity", "onPaypal");
        setProgress();
        addFirebaseOrder();

        trainPalSplitPayRequestModel = new TrainPalSplitPayRequestModel();
        TrainPalSplitPayRequestDataModel data = new TrainPalSplitPayRequestDataModel();
        data.setEmail(trainPalSplitLocalPayInfoModel.getTrainPalSplitCreateOrderRequestDataModel().getEmail());
        data.setLastChange_DateTime("");
        data.setSplitPlaceID(trainPalSplitLocalPayInfoModel.getTrainPalSplitCreateOrderResponseDataModel().getSplitPlaceID());
        data.setTransactionIDs(TransactionIDs);
        data.setPayToken(trainPalSplitLocalPayInfoModel.getTrainPalSplitCreateOrderResponseDataModel().getPayToken());

        TrainPalAPMInfoModel trainPalAPMInfoModel = new TrainPalAPMInfoModel();
        trainPalAPMInfoModel.setAPMType(2);
        data.setAPMInfo(trainPalAPMInfoModel);

        trainPalSplitPayRequestModel.setData(data);

        if(!ABTestUtils.getIsPaymentV3()){
            onPayService(trainPalSplitPayRequestModel);
        }else{
            onPayServiceV3(trainPalSplitPayRequestModel);
        }
    }


    /**
     * Derives the card type from the number's prefix. It tries each pattern with
     * PubFun.checBankCard in the order shown and returns the first type accepted. The patterns
     * cover prefixes such as 4, 34/37, 36/38/30, 51-55 and the 2221-2720 range, and 50/56-59/6.
     */
    private String getCardType(String creditCardNo) {
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 31) != null) {
            return (String)ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 31).accessFunc(31, new Object[]{creditCardNo}, this);
        }
        if (PubFun.checBankCard(creditCardNo, "^4[0-9]*")) {
            return "VISA";
        } else if (PubFun.checBankCard(creditCardNo, "^3[4,7][0-9]*")) {
            return "AMEX";
        } else if (PubFun.checBankCard(creditCardNo, "^3[6,8,0][0-9]*")) {
            return "DINERS";
        } else if (PubFun.checBankCard(creditCardNo, "^5[1-5][0-9]*|^222[1-9][0-9]*|^22[3-9][0-9]+|^2[3-6][0-9][0-9]+|^27[0-1][0-9]+|^2720[0-9]*")) {
            return "MASTERCARD";
        } else if (PubFun.checBankCard(creditCardNo, "^5[0,6-9][0-9]*|^6[0-9]*")) {
            return "MAESTRO";
        }
        // A number that no pattern accepts is reported as "VISA". The method body only ever
        // returns one of the five literal type names.
        return "VISA";
    }

    /**
     * Records that payment info was entered before each pay attempt. It sends an add_payment_info
     * event with the client ID through mFirebaseAnalytics, an af_add_payment_info event, and two
     * booking events through setServiceInfo.
     */
    private void addFirebaseOrder() {
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 32) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 32).accessFunc(32, new Object[0], this);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("item_id", CoreUtil.getCIClicnetId(this));
        bundle.putString("item_name", "Order");
        mFirebaseAnalytics.logEvent("add_payment_info", bundle);
        ServiceInfoUtil.afTrackEvent(this, "af_add_payment_info");
        setServiceInfo("PaymentSplit");
        setServiceInfo("Payment");
    }

    /**
     * Sends the v2 split-pay request. Unless the response carries error code I0400, it starts
     * polling the v2 result with the split order ID it returns. The retry counter is reset first,
     * so every new attempt gets a fresh set of retries.
     */
    private void onPayService(TrainPalSplitPayRequestModel trainPalSplitSearchListRequestModel){
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 33) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 33).accessFunc(33, new Object[]{trainPalSplitSearchListRequestModel}, this);
            return;
        }
        indexResult = 0;
        TrainService.getInstance().requestSplitOrderPay(this, "uk/api/v2/order/SplitPay",
                trainPalSplitSearchListRequestModel, new PalCallBack<TrainPalSplitPayResponseModel>() {
                    @Override
                    public void onSuccess(String method, TrainPalSplitPayResponseModel response) {
                        if (ASMUtils.getInterface("6c3ae05559e38de4f5618d6bd7cdf594", 1) != null) {
                            ASMUtils.getInterface("6c3ae05559e38de4f5618d6bd7cdf594", 1).accessFunc(1, new Object[]{method, response}, this);
                            return;
                        }
                        // I0400 shows the server's message and returns to the main screen when the
                        // message is acknowledged; polling does not start.
                        if (!StringUtil.emptyOrNull(response.getData().getErrorCode()) && response.getData().getErrorCode().equalsIgnoreCase("I0400")) {
                            showEnsureDialog(response.getData().getMessage(), new TPDialogInterface.TextOnClickListener() {
                                @Override
                                public void onClick() {
                                    if (ASMUtils.getInterface("4acbd04b722d5137c47c258c34419617", 1) != null) {
                                        ASMUtils.getInterface("4acbd04b722d5137c47c258c34419617", 1).accessFunc(1, new Object[0], this);
                                        return;
                                    }
                                    ActivityPalHelper.showMainActivity(TrainSplitPayInfoActivity.this);
                                }
                            });
                        } else {
                            // The result query needs only the split order ID. The same request
                            // object is resent by every later poll and retry.
                            TrainPalSplitPayResultRequestDataModel dataModel = new TrainPalSplitPayResultRequestDataModel();
                            dataModel.setSplitOrderID(response.getData().getSplitOrderID());
                            TrainPalSplitPayResultRequestModel model = new TrainPalSplitPayResultRequestModel();
                            model.setData(dataModel);
                            onPayResultService(model);
                        }
                    }

                    @Override
                    public void onFail(int statusCode, String message) {
                        if (ASMUtils.getInterface("6c3ae05559e38de4f5618d6bd7cdf594", 2) != null) {
                            ASMUtils.getInterface("6c3ae05559e38de4f5618d6bd7cdf594", 2).accessFunc(2, new Object[]{new Integer(statusCode), message}, this);
                            return;
                        }
                        // A failed pay request is not retried: progress closes and the error
                        // message is shown.
                        setDismissProgress();
                        showEnsureDialog(message);
                    }
                });
    }

    /**
     * Works like onPayService with the same branching, but sends to the v3 endpoint and hands the
     * split order ID to onPayResultServiceV3.
     */
    private void onPayServiceV3(TrainPalSplitPayRequestModel paySearchListModel) {
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 34) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 34).accessFunc(34, new Object[]{paySearchListModel}, this);
            return;
        }
        indexResult = 0;
        TrainService.getInstance().requestSplitOrderPayV3(this, "uk/api/v3/order/SplitPay",
                paySearchListModel, new PalCallBack<TrainPalSplitPayResponseModel>() {
                    @Override
                    public void onSuccess(String method, TrainPalSplitPayResponseModel response) {
                        if (ASMUtils.getInterface("ee20af3d314ead80e658674b5ee85f3f", 1) != null) {
                            ASMUtils.getInterface("ee20af3d314ead80e658674b5ee85f3f", 1).accessFunc(1, new Object[]{method, response}, this);
                            return;
                        }
                        if (!StringUtil.emptyOrNull(response.getData().getErrorCode()) && response.getData().getErrorCode().equalsIgnoreCase("I0400")) {
                            showEnsureDialog(response.getData().getMessage(), new TPDialogInterface.TextOnClickListener() {
                                @Override
                                public void onClick() {
                                    if (ASMUtils.getInterface("cbfc73caa531e98dd1a107d2426fd1e8", 1) != null) {
                                        ASMUtils.getInterface("cbfc73caa531e98dd1a107d2426fd1e8", 1).accessFunc(1, new Object[0], this);
                                        return;
                                    }
                                    ActivityPalHelper.showMainActivity(TrainSplitPayInfoActivity.this);
                                }
                            });
                        } else {
                            TrainPalSplitPayResultRequestDataModel dataModel = new TrainPalSplitPayResultRequestDataModel();
                            dataModel.setSplitOrderID(response.getData().getSplitOrderID());
                            TrainPalSplitPayResultRequestModel model = new TrainPalSplitPayResultRequestModel();
                            model.setData(dataModel);
                            onPayResultServiceV3(model);
                        }

                    }

                    @Override
                    public void onFail(int statusCode, String message) {
                        if (ASMUtils.getInterface("ee20af3d314ead80e658674b5ee85f3f", 2) != null) {
                            ASMUtils.getInterface("ee20af3d314ead80e658674b5ee85f3f", 2).accessFunc(2, new Object[]{new Integer(statusCode), message}, this);
                            return;
                        }
                        setDismissProgress();
                        showEnsureDialog(message);
                    }
                });
    }

    /**
     * Queries the v2 payment result and acts on resultCode. While the server answers I0999, or the
     * request fails, it runs again through handler after a delay. Branches that end the flow on
     * this page close the progress dialog first, and codes not listed get no further handling.
     */
    private void onPayResultService(TrainPalSplitPayResultRequestModel trainPalSplitSearchListRequestModel){
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 35) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 35).accessFunc(35, new Object[]{trainPalSplitSearchListRequestModel}, this);
            return;
        }
        TrainService.getInstance().requestSplitOrderPayResult(this, "uk/api/v1/order/GetSplitPayResult",
                trainPalSplitSearchListRequestModel, new PalCallBack<TrainPalSplitPayResultResponseModel>() {
                    @Override
                    public void onSuccess(String method, TrainPalSplitPayResultResponseModel response) {
                        if (ASMUtils.getInterface("f110d715377db8684f512a1b4d25fb45", 1) != null) {
                            ASMUtils.getInterface("f110d715377db8684f512a1b4d25fb45", 1).accessFunc(1, new Object[]{method, response}, this);
                            return;
                        }
                        // StopLoading ends the base activity's loading indicator; the progress
                        // dialog is handled separately in each branch.
                        StopLoading();
                        // I0200 and I0900 both go to the completion page, built from the request
                        // kept in trainPalSplitPayRequestModel and this response.
                        if (response.getData().getResultCode().equalsIgnoreCase("I0200")) {
                            setDismissProgress();
                            showTrainPayComplete(trainPalSplitPayRequestModel.getData(), response.getData());
                        } else if (response.getData().getResultCode().equalsIgnoreCase("I0300")) {
                            // With error code I0399 the transaction IDs are regenerated before the
                            // message shows. The next attempt from this page then sends new IDs
                            // instead of the ones just used.
                            if (!StringUtil.emptyOrNull(response.getData().getErrorCode()) && response.getData().getErrorCode().equalsIgnoreCase("I0399")) {
                                generateTrainTransactionID();
                            }
                            setDismissProgress();
                            showEnsureDialog(response.getData().getMessage());
                        } else if (response.getData().getResultCode().equalsIgnoreCase("I0900")) {
                            setDismissProgress();
                            showTrainPayComplete(trainPalSplitPayRequestModel.getData(), response.getData());
                        } else if (response.getData().getResultCode().equalsIgnoreCase("I0999")) {
                            // I0999 asks for another query. The server's message, or the default
                            // paying text, goes into the progress dialog. A worker thread then
                            // waits the server-given interval before posting what 0 to handler,
                            // which re-runs this query on the UI thread. indexResult is not
                            // touched here.
                            final int interval = response.getData().getInterval();
                            updateProgressText(!StringUtil.emptyOrNull(response.getData().getMessage()) ? response.getData().getMessage() : getString(R.string.paying_hint), null);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    if (ASMUtils.getInterface("6f75efb004af02810292e14a5774ff0b", 1) != null) {
                                        ASMUtils.getInterface("6f75efb004af02810292e14a5774ff0b", 1).accessFunc(1, new Object[0], this);
                                        return;
                                    }
                                    PubFun.sleep(interval);
                                    Message msg = new Message();
                                    msg.what = 0;
                                    msg.obj = trainPalSplitSearchListRequestModel;
                                    handler.sendMessage(msg);
                                }
                            }).start();

                        } else if (response.getData().getResultCode().equalsIgnoreCase("I0400")) {
                            // I0400 and I0600 show the message and go back to the main screen when
                            // it is acknowledged; I0500 only shows the message.
                            setDismissProgress();
                            showEnsureDialog(response.getData().getMessage(), new TPDialogInterface.TextOnClickListener() {
                                @Override
                                public void onClick() {
                                    if (ASMUtils.getInterface("9078d22eb3063b6799e441697f100876", 1) != null) {
                                        ASMUtils.getInterface("9078d22eb3063b6799e441697f100876", 1).accessFunc(1, new Object[0], this);
                                        return;
                                    }
                                    ActivityPalHelper.showMainActivity(TrainSplitPayInfoActivity.this);
                                }
                            });
                        } else if (response.getData().getResultCode().equalsIgnoreCase("I0500")) {
                            setDismissProgress();
                            showEnsureDialog(response.getData().getMessage());
                        } else if (response.getData().getResultCode().equalsIgnoreCase("I0600")) {
                            setDismissProgress();
                            showEnsureDialog(response.getData().getMessage(), new TPDialogInterface.TextOnClickListener() {
                                @Override
                                public void onClick() {
                                    if (ASMUtils.getInterface("753d263e771af0240d3cd5443d9e81ed", 1) != null) {
                                        ASMUtils.getInterface("753d263e771af0240d3cd5443d9e81ed", 1).accessFunc(1, new Object[0], this);
                                        return;
                                    }
                                    ActivityPalHelper.showMainActivity(TrainSplitPayInfoActivity.this);
                                }
                            });
                        } else if (response.getData().getResultCode().equalsIgnoreCase("I0700")) {
                            // I0700 closes progress and hands off to the 3DS screen with the
                            // order, this response, the sent request and the split order ID.
                            // isSave is true exactly when the saved-card layout is showing.
                            setDismissProgress();
                            boolean isSave;
                            if(existCardLayout.getVisibility() == View.VISIBLE){
                                isSave = true;
                            }else{
                                isSave = false;
                            }
                            ActivityPalHelper.showTrainSplitPayInfo3DSActivity(TrainSplitPayInfoActivity.this, trainPalSplitLocalPayInfoModel, response.getData(), trainPalSplitPayRequestModel.getData(), trainPalSplitSearchListRequestModel
                                    .getData().getSplitOrderID(), isSave, TrainBusiness.UK);
                        } else if (response.getData().getResultCode().equalsIgnoreCase("I0710")) {
                            // I0710 opens PayPal with the response's post data. If goPayPal cannot
                            // start, the dialog closes and the network error text is shown.
                            if(!goPayPal(response.getData().getPostData(), trainPalSplitSearchListRequestModel)){
                                setDismissProgress();
                                showEnsureDialog(getResources().getString(R.string.payment_error_network));
                            }
                        }
                    }

                    @Override
                    public void onFail(int statusCode, String message) {
                        if (ASMUtils.getInterface("f110d715377db8684f512a1b4d25fb45", 2) != null) {
                            ASMUtils.getInterface("f110d715377db8684f512a1b4d25fb45", 2).accessFunc(2, new Object[]{new Integer(statusCode), message}, this);
                            return;
                        }
                        // Allows up to five retries. Failures one to five each schedule another
                        // query after PubFun.sleep(1000), and the sixth failure in the attempt
                        // shows the message. For example, after five failures indexResult is 5,
                        // and one more failure makes it 6, which is greater than 5.
                        indexResult++;
                        if (indexResult > 5) {
                            setDismissProgress();
                            showEnsureDialog(message);
                        } else {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    if (ASMUtils.getInterface("c5a0cae61da84d0f4f0b13fc9e6ef22c", 1) != null) {
                                        ASMUtils.getInterface("c5a0cae61da84d0f4f0b13fc9e6ef22c", 1).accessFunc(1, new Object[0], this);
                                        return;
                                    }
                                    PubFun.sleep(1000);
                                    Message msg = new Message();
                                    // what is left unset, so it stays 0 and handler treats this
                                    // message as a re-query.
                                    msg.obj = trainPalSplitSearchListRequestModel;
                                    handler.sendMessage(msg);
                                }
                            }).start();
                        }
                    }
                });
    }

    /**
     * Queries the v3 result with the same result codes and retry rules as onPayResultService. The
     * difference is that I0700 runs 3DS in place through TripPayTask.handleThreeDS and then
     * queries again, instead of opening a separate screen.
     */
    private void onPayResultServiceV3(TrainPalSplitPayResultRequestModel paySearchListModel){
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 36) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 36).accessFunc(36, new Object[]{paySearchListModel}, this);
            return;
        }
        TrainService.getInstance().requestSplitOrderPayResultV3(this, "uk/api/v3/order/GetSplitPayResult",
                paySearchListModel, new PalCallBack<TrainPalSplitPayResultResponseModel>() {
                    @Override
                    public void onSuccess(String method, TrainPalSplitPayResultResponseModel response) {
                        if (ASMUtils.getInterface("6a8005176753c03b0ede7058b69ea38d", 1) != null) {
                            ASMUtils.getInterface("6a8005176753c03b0ede7058b69ea38d", 1).accessFunc(1, new Object[]{method, response}, this);
                            return;
                        }
                        StopLoading();
                        if (response.getData().getResultCode().equalsIgnoreCase("I0200")) {
                            setDismissProgress();
                            showTrainPayComplete(trainPalSplitPayRequestModel.getData(), response.getData());
                        } else if (response.getData().getResultCode().equalsIgnoreCase("I0300")) {
                            if (!StringUtil.emptyOrNull(response.getData().getErrorCode()) && response.getData().getErrorCode().equalsIgnoreCase("I0399")) {
                                generateTrainTransactionID();
                            }
                            setDismissProgress();
                            showEnsureDialog(response.getData().getMessage());
                        } else if (response.getData().getResultCode().equalsIgnoreCase("I0900")) {
                            setDismissProgress();
                            showTrainPayComplete(trainPalSplitPayRequestModel.getData(), response.getData());
                        } else if (response.getData().getResultCode().equalsIgnoreCase("I0999")) {
                            final int interval = response.getData().getInterval();
                            updateProgressText(!StringUtil.emptyOrNull(response.getData().getMessage()) ? response.getData().getMessage() : getString(R.string.paying_hint), null);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    if (ASMUtils.getInterface("a56a8bcf12f88eeccc4133721f6db48b", 1) != null) {
                                        ASMUtils.getInterface("a56a8bcf12f88eeccc4133721f6db48b", 1).accessFunc(1, new Object[0], this);
                                        return;
                                    }
                                    PubFun.sleep(interval);
                                    Message msg = new Message();
                                    msg.what = 0;
                                    msg.obj = paySearchListModel;
                                    handler.sendMessage(msg);
                                }
                            }).start();
                        }else if (response.getData().getResultCode().equalsIgnoreCase("I0400")) {
                            setDismissProgress();
                            showEnsureDialog(response.getData().getMessage(), new TPDialogInterface.TextOnClickListener() {
                                @Override
                                public void onClick() {
                                    if (ASMUtils.getInterface("f8c19474fa51edef205d331861e3ad98", 1) != null) {
                                        ASMUtils.getInterface("f8c19474fa51edef205d331861e3ad98", 1).accessFunc(1, new Object[0], this);
                                        return;
                                    }
                                    ActivityPalHelper.showMainActivity(TrainSplitPayInfoActivity.this);
                                }
                            });
                        } else if (response.getData().getResultCode().equalsIgnoreCase("I0500")) {
                            setDismissProgress();
                            showEnsureDialog(response.getData().getMessage());
                        } else if (response.getData().getResultCode().equalsIgnoreCase("I0600")) {
                            setDismissProgress();
                            showEnsureDialog(response.getData().getMessage(), new TPDialogInterface.TextOnClickListener() {
                                @Override
                                public void onClick() {
                                    if (ASMUtils.getInterface("6cd83c145a83f9ec38c1225030666d65", 1) != null) {
                                        ASMUtils.getInterface("6cd83c145a83f9ec38c1225030666d65", 1).accessFunc(1, new Object[0], this);
                                        return;
                                    }
                                    ActivityPalHelper.showMainActivity(TrainSplitPayInfoActivity.this);
                                }
                            });
                        } else if (response.getData().getResultCode().equalsIgnoreCase("I0700")) {
                            // The 3DS outcome arrives as a JSON string. This branch does not close
                            // the progress dialog, so it stays up while 3DS runs.
                            TripPayTask.Companion.handleThreeDS(TrainSplitPayInfoActivity.this, response.getData().getPostData(), new ITripPayCallback() {
                                @Override
                                public void onResult(String result) {
                                    if (ASMUtils.getInterface("3c11597f7ef54942076da303595f22e2", 1) != null) {
                                        ASMUtils.getInterface("3c11597f7ef54942076da303595f22e2", 1).accessFunc(1, new Object[]{result}, this);
                                        return;
                                    }
                                    // A null or empty result gets no handling, so nothing further
                                    // is done here after the 3DS step.
                                    if (!StringUtil.emptyOrNull(result)) {
                                        // Only resultCode is read from the parsed JSON; the raw
                                        // result is sent to tracking on the next line.
                                        String resultCode = new Gson().fromJson(result, TrainPaymentV3ResultModel.class).getResultCode();
                                        ServiceInfoUtil.pushActionControl("TrainSplitPayInfoActivity", "PaymentV3", result);
                                        // Every resultCode except NetworkError, UserCancelled and
                                        // ParamsError, unknown ones included, leads to another v3
                                        // result query, so the server decides the final state.
                                        // Those three close progress and show a local error text.
                                        if (resultCode.equalsIgnoreCase("Authorised") || resultCode.equalsIgnoreCase("Captured")) {
                                            onPayResultServiceV3(paySearchListModel);
                                        } else if (resultCode.equalsIgnoreCase("Refused") || resultCode.equalsIgnoreCase("Processing")
                                                || resultCode.equalsIgnoreCase("AuthenticationSuccess") || resultCode.equalsIgnoreCase("AuthenticationFailed")) {
                                            onPayResultServiceV3(paySearchListModel);
                                        } else if (resultCode.equalsIgnoreCase("NetworkError")) {
                                            setDismissProgress();
                                            showEnsureDialog(getResources().getString(R.string.payment_error_network));
                                        } else if (resultCode.equalsIgnoreCase("UserCancelled")) {
                                            setDismissProgress();
                                            showEnsureDialog(getResources().getString(R.string.payment_error_cancel));
                                        } else if (resultCode.equalsIgnoreCase("ParamsError")) {
                                            setDismissProgress();
                                            showEnsureDialog(getResources().getString(R.string.payment_error_params));
                                        } else {
                                            onPayResultServiceV3(paySearchListModel);
                                        }
                                    }
                                }
                            });
                        } else if (response.getData().getResultCode().equalsIgnoreCase("I0710")) {
                            // Handles I0710 the same way as v2: PayPal opens with the post data,
                            // and the network error text is shown if it cannot start.
                            if(!goPayPal(response.getData().getPostData(), paySearchListModel)){
                                setDismissProgress();
                                showEnsureDialog(getResources().getString(R.string.payment_error_network));
                            }
                        }
                    }

                    @Override
                    public void onFail(int statusCode, String message) {
                        if (ASMUtils.getInterface("6a8005176753c03b0ede7058b69ea38d", 2) != null) {
                            ASMUtils.getInterface("6a8005176753c03b0ede7058b69ea38d", 2).accessFunc(2, new Object[]{new Integer(statusCode), message}, this);
                            return;
                        }
                        // Follows the same five-retry rule as v2. The retry goes through handler,
                        // which picks v2 or v3 from the flag at delivery time.
                        indexResult++;
                        if (indexResult > 5) {
                            setDismissProgress();
                            showEnsureDialog(message);
                        } else {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    if (ASMUtils.getInterface("fd0cb089e1a9f8fce98199aa18867a23", 1) != null) {
                                        ASMUtils.getInterface("fd0cb089e1a9f8fce98199aa18867a23", 1).accessFunc(1, new Object[0], this);
                                        return;
                                    }
                                    PubFun.sleep(1000);
                                    Message msg = new Message();
                                    msg.obj = paySearchListModel;
                                    handler.sendMessage(msg);
                                }
                            }).start();
                        }
                    }
                });
    }

    /**
     * Starts a one-time PayPal payment through Braintree, passing the post data to
     * BraintreeFragment.newInstance, and returns whether setup got that far. It returns false on
     * empty data or on any exception during setup, and the callers turn that into a network error
     * dialog. Every PayPal outcome ends in onPaymentRedirectExecution, so the server is told in
     * each case.
     */
    private boolean goPayPal(String data, TrainPalSplitPayResultRequestModel resultRequestModel){
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 37) != null) {
            return (Boolean)ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 37).accessFunc(37, new Object[]{data, resultRequestModel}, this);
        }
        if(StringUtil.emptyOrNull(data)){
            return false;
        }
        try {
            BraintreeFragment fragment = BraintreeFragment.newInstance(this, data);
            // Finishing passes payId and environment on. Cancelling and failing pass empty
            // strings, and failing also runs the base ThirdPayView handling afterwards.
            fragment.addListener(new PayPalResponseDelegate(new ThirdPayView() {
                @Override
                public void onThirdPaymentFinish(String payId, String enviroment) {
                    if (ASMUtils.getInterface("abf25cceca2e3cb8877153987e835398", 1) != null) {
                        ASMUtils.getInterface("abf25cceca2e3cb8877153987e835398", 1).accessFunc(1, new Object[]{payId, enviroment}, this);
                        return;
                    }
                    onPaymentRedirectExecution(payId, enviroment, resultRequestModel);
                }

                @Override
                public void thirdPayCancle() {
                    if (ASMUtils.getInterface("abf25cceca2e3cb8877153987e835398", 2) != null) {
                        ASMUtils.getInterface("abf25cceca2e3cb8877153987e835398", 2).accessFunc(2, new Object[0], this);
                        return;
                    }
                    onPaymentRedirectExecution("", "", resultRequestModel);
                }

                @Override
                public void thirdPayFail(String errorMsg) {
                    if (ASMUtils.getInterface("abf25cceca2e3cb8877153987e835398", 3) != null) {
                        ASMUtils.getInterface("abf25cceca2e3cb8877153987e835398", 3).accessFunc(3, new Object[]{errorMsg}, this);
                        return;
                    }
                    onPaymentRedirectExecution("", "", resultRequestModel);
                    super.thirdPayFail(errorMsg);
                }
            }));
            // The amount is the order price formatted by PayUtil.toMoneyFomatPayPal. It is charged
            // in GBP with intent "sale", a billing landing page, and the device's country as the
            // locale.
            PayPalRequest request = new PayPalRequest(PayUtil.toMoneyFomatPayPal(Double.valueOf(trainPalSplitLocalPayInfoModel.getTrainPalSplitCreateOrderResponseDataModel().getOrderPrice())));
            request.displayName("trainpal");
            request.currencyCode("GBP");
            request.intent("sale");
            request.landingPageType("billing");
            request.localeCode(PubFun.getSystemCountry());
            PayPal.requestOneTimePayment(fragment, request);
        }catch (Exception e){
            // Any exception while building the fragment or the request is swallowed and reported
            // as false.
            return false;
        }
        return true;
    }

    /**
     * Reports the PayPal outcome to the paymentRedirectExecution endpoint, then goes back to
     * result polling. After a cancel or a failure, the nonce and correlation ID are empty strings.
     */
    private void onPaymentRedirectExecution(String firstNonce, String redirectEnviroment, TrainPalSplitPayResultRequestModel resultRequestModel){
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 38) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 38).accessFunc(38, new Object[]{firstNonce, redirectEnviroment, resultRequestModel}, this);
            return;
        }

        TPPaymentRedirectExecutionRequestModel trainPalPaymentRedirectExecutionRequestModel = new TPPaymentRedirectExecutionRequestModel();
        TPPaymentRedirectExecutionRequestDataModel dataModel = new TPPaymentRedirectExecutionRequestDataModel();
        // The split order ID from the polled request identifies the order. Order type 2 and APM
        // type 2 are fixed here, and the APM type matches the one onPayPal sends.
        dataModel.setOrderID(resultRequestModel.getData().getSplitOrderID());
        dataModel.setOrderType(2);
        TPPaymentAPMModel apmModel = new TPPaymentAPMModel();
        apmModel.setAPMType(2);
        TrainPalPaymentAPMDataModel apmData = new TrainPalPaymentAPMDataModel();
        // payId from the PayPal delegate becomes the payment nonce, and the environment value
        // becomes the correlation ID.
        apmData.setPaymentNonce(firstNonce);
        apmData.setCorrelationId(redirectEnviroment);
        apmModel.setAPMData(apmData);
        dataModel.setAPM(apmModel);
        trainPalPaymentRedirectExecutionRequestModel.setData(dataModel);

        TrainService.getInstance().requestOrderPaymentRedirectExecution(this, "uk/api/v2/order/paymentRedirectExecution",
                trainPalPaymentRedirectExecutionRequestModel, TrainBusiness.UK, new PalCallBack<TrainPalBaseResponseModel>() {
                    @Override
                    public void onSuccess(String method, TrainPalBaseResponseModel response) {
                        if (ASMUtils.getInterface("ce039072088019ed8db83c9455ddd08c", 1) != null) {
                            ASMUtils.getInterface("ce039072088019ed8db83c9455ddd08c", 1).accessFunc(1, new Object[]{method, response}, this);
                            return;
                        }

                        // Only the success of this call is used; its body is not read, and polling
                        // resumes with the same result request and the current retry count.
                        onPayResultServiceCommon(resultRequestModel);
                    }

                    @Override
                    public void onFail(int statusCode, String message) {
                        if (ASMUtils.getInterface("ce039072088019ed8db83c9455ddd08c", 2) != null) {
                            ASMUtils.getInterface("ce039072088019ed8db83c9455ddd08c", 2).accessFunc(2, new Object[]{new Integer(statusCode), message}, this);
                            return;
                        }
                        // A failed report is not retried: progress closes and the message is
                        // shown, without querying the result.
                        setDismissProgress();
                        showEnsureDialog(message);
                    }
                });
    }

    /**
     * Resumes polling on v2 or v3, whichever the ABTestUtils flag says at this moment.
     */
    private void onPayResultServiceCommon(TrainPalSplitPayResultRequestModel resultRequestModel){
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 39) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 39).accessFunc(39, new Object[]{resultRequestModel}, this);
            return;
        }
        if(!ABTestUtils.getIsPaymentV3()){
            onPayResultService(resultRequestModel);
        }else{
            onPayResultServiceV3(resultRequestModel);
        }
    }

    /**
     * Builds a new non-cancelable progress dialog for each attempt and replaces the reference, so
     * the update and dismiss helpers always act on the latest one.
     */
    private void setProgress() {
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 40) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 40).accessFunc(40, new Object[0], this);
            return;
        }
        progressView = new ProgressView(this);
        progressView.setFirstProgress(6);
        progressView.setSecondProgress(3);
        progressView.setCancelable(false);
        progressView.setProgressText(getString(R.string.paying_hint), null);
        progressView.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (ASMUtils.getInterface("49662f5780c3f481128859850fb7f169", 1) != null) {
                    return (Boolean)ASMUtils.getInterface("49662f5780c3f481128859850fb7f169", 1).accessFunc(1, new Object[]{dialog, new Integer(keyCode), event}, this);
                }
                // Returns true for the back key, which consumes it so back cannot close the dialog
                // during payment; other keys are not consumed.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        progressView.create();
    }

    private void updateProgressText(String str1, String str2) {
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 41) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 41).accessFunc(41, new Object[]{str1, str2}, this);
            return;
        }
        // Both this helper and setDismissProgress do nothing while no dialog has been created yet.
        if (progressView != null) {
            progressView.setProgressText(str1, str2);
        }
    }

    private void setDismissProgress() {
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 42) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 42).accessFunc(42, new Object[0], this);
            return;
        }
        if (progressView != null) {
            progressView.dismiss();
        }
    }

    private void showTrainPayComplete(TrainPalSplitPayRequestDataModel trainPalSplitPayRequestDataModel,
                                      TrainPalSplitPayResultResponseDataModel trainPalSplitPayResultResponseDataModel){
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 43) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 43).accessFunc(43, new Object[]{trainPalSplitPayRequestDataModel, trainPalSplitPayResultResponseDataModel}, this);
            return;
        }

        // Gathers everything the completion screen needs into one model: the order context,
        // passenger counts, prices and ticket data, plus the sent request and the result.
        TrainPalSplitLocalPayCompleteModel trainPalSplitLocalPayCompleteModel = new TrainPalSplitLocalPayCompleteModel();
        trainPalSplitLocalPayCompleteModel.setTrainPalSplitPayRequestDataModel(trainPalSplitPayRequestDataModel);
        trainPalSplitLocalPayCompleteModel.setTrainPalSearchDetailDataModel(trainPalSplitLocalPayInfoModel.getTrainPalSearchDetailDataModel());
        trainPalSplitLocalPayCompleteModel.setTrainPalSplitPayResultResponseDataModel(trainPalSplitPayResultResponseDataModel);
        trainPalSplitLocalPayCompleteModel.setAdult(trainPalSplitLocalPayInfoModel.getAdult());
        trainPalSplitLocalPayCompleteModel.setChild(trainPalSplitLocalPayInfoModel.getChild());
        trainPalSplitLocalPayCompleteModel.setGarvoRia(trainPalSplitLocalPayInfoModel.getGarvoRia());
        trainPalSplitLocalPayCompleteModel.setSplitNumber(trainPalSplitLocalPayInfoModel.getSplitNumber());
        // The price is the order price passed through Double.valueOf, while the split price is
        // passed on as stored.
        trainPalSplitLocalPayCompleteModel.setPrice(Double.valueOf(trainPalSplitLocalPayInfoModel.getTrainPalSplitCreateOrderResponseDataModel().getOrderPrice()));
        trainPalSplitLocalPayCompleteModel.setSplitPrice(trainPalSplitLocalPayInfoModel.getSplitPrice());
        trainPalSplitLocalPayCompleteModel.setSplitTicketDataModel(trainPalSplitLocalPayInfoModel.getSplitTicketDataModel());
        trainPalSplitLocalPayCompleteModel.setTicketingOption(trainPalSplitLocalPayInfoModel.getTrainPalSplitCreateOrderRequestDataModel().getTicketingOption());
        trainPalSplitLocalPayCompleteModel.setTrainPalSearchListRequestModel(trainPalSplitLocalPayInfoModel.getTrainPalSearchListRequestModel());
        // Save-card is true exactly when the saved-card layout is showing, the same rule as the
        // isSave flag for the v2 3DS launch.
        if(existCardLayout.getVisibility() == View.VISIBLE){
            trainPalSplitLocalPayCompleteModel.setSaveCard(true);
        }else{
            trainPalSplitLocalPayCompleteModel.setSaveCard(false);
        }
        ActivityPalHelper.showTrainSplitPayCompleteActivity(this, trainPalSplitLocalPayCompleteModel);
    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 44) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 44).accessFunc(44, new Object[0], this);
            return;
        }
        // Back never finishes directly; like the toolbar arrow, it goes through cancelDialog.
        ServiceInfoUtil.pushActionControl("TrainSplitPayInfoActivity", "back_press");
        cancelDialog();
    }

    /**
     * Fills TransactionIDs with one ID per split. Each ID joins, as strings, the current time in
     * milliseconds, the split place ID and the index. For 3 splits, time t and place ID P it gives
     * "tP0", "tP1", "tP2". Each ID reads currentTimeMillis when it is built, so the time part can
     * differ between entries.
     */
    private void generateTrainTransactionID(){
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 45) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 45).accessFunc(45, new Object[0], this);
            return;
        }
        // A split number of 0 leaves the list as it was, empty on the first call.
        if(trainPalSplitLocalPayInfoModel.getSplitNumber() != 0){
            TransactionIDs.clear();
            for (int i = 0; i < trainPalSplitLocalPayInfoModel.getSplitNumber(); i++) {
                TransactionIDs.add("" + System.currentTimeMillis() + trainPalSplitLocalPayInfoModel.getTrainPalSplitCreateOrderResponseDataModel().getSplitPlaceID() + i);
            }
        }
    }

    /**
     * Cancels the unpaid split order by its place ID, with the base loading indicator shown while
     * the request runs.
     */
    private void cancelSplitOrder(){
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 46) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 46).accessFunc(46, new Object[0], this);
            return;
        }
        StartLoading(getString(R.string.loading_hint));
        TrainPalCancelSplitOrderRequestModel trainPalCancelOrderRequestModel = new TrainPalCancelSplitOrderRequestModel();
        TrainPalCancelSplitOrderRequestDataModel data = new TrainPalCancelSplitOrderRequestDataModel();
        data.setSplitPlaceID(trainPalSplitLocalPayInfoModel.getTrainPalSplitCreateOrderResponseDataModel().getSplitPlaceID());
        trainPalCancelOrderRequestModel.setData(data);
        TrainService.getInstance().requestCancelSplitOrder(this, "uk/api/v1/order/CancelSplitOrder",
                trainPalCancelOrderRequestModel,  new PalCallBack<TrainPalCancelOrderResponseModel>() {
                    @Override
                    public void onSuccess(String method, TrainPalCancelOrderResponseModel response) {
                        if (ASMUtils.getInterface("271bcca38059a4ca0bfd95696bc04a38", 1) != null) {
                            ASMUtils.getInterface("271bcca38059a4ca0bfd95696bc04a38", 1).accessFunc(1, new Object[]{method, response}, this);
                            return;
                        }
                        StopLoading();
                        // On success, "event_coupon_refresh" is posted on EventBus before leaving
                        // for the main screen; on failure, the user stays here with the message.
                        EventBus.getDefault().post(new EventCommonMessage("event_coupon_refresh"));
                        ActivityPalHelper.showMainActivity(TrainSplitPayInfoActivity.this);
                    }

                    @Override
                    public void onFail(int statusCode, String message) {
                        if (ASMUtils.getInterface("271bcca38059a4ca0bfd95696bc04a38", 2) != null) {
                            ASMUtils.getInterface("271bcca38059a4ca0bfd95696bc04a38", 2).accessFunc(2, new Object[]{new Integer(statusCode), message}, this);
                            return;
                        }
                        StopLoading();
                        showEnsureDialog(message);
                    }
                });
    }

    /**
     * Leaving asks for confirmation only when the order used a coupon. Otherwise the activity just
     * finishes, and the order is not cancelled from here.
     */
    private void cancelDialog(){
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 47) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 47).accessFunc(47, new Object[0], this);
            return;
        }
        if(!StringUtil.emptyOrNull(trainPalSplitLocalPayInfoModel.getTrainPalSplitCreateOrderRequestDataModel().getCouponCode())){
            showCancelDialog();
        }else{
            finish();
        }
    }

    private void showCancelDialog(){
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 48) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 48).accessFunc(48, new Object[0], this);
            return;
        }
        ServiceInfoUtil.pushActionControl("TrainSplitPayInfoActivity", "showCancelDialog");
        // The dialog cannot be dismissed by back or by outside taps, so one of its two buttons
        // must be used. The positive button cancels the split order, and the negative one only
        // records the tap.
        TPDialogHelper.showTPDialogWithConfig(this, new TPDialogConfig().setCancelable(false).setCanceledOnTouchOutside(false)
                .setType("TYPE_TEXT_BOTTOM_HORIZONTAL")
                .setTitle(getString(R.string.cancel_the_booking_hint))
                .setMessage(getString(R.string.voucher_return_your_account_hint))
                .setTextPositive(getString(R.string.yes_full_caps))
                .setTextNegative(getString(R.string.no_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("88cfa2003b774d944239ab3d16697f70", 1) != null) {
                            ASMUtils.getInterface("88cfa2003b774d944239ab3d16697f70", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        ServiceInfoUtil.pushActionControl("TrainSplitPayInfoActivity", "showCancelDialog", "NO");
                        cancelSplitOrder();
                    }
                }).setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
            @Override
            public void onClick() {
                if (ASMUtils.getInterface("f6daf06d9654411f82a6b6c82ea5f95d", 1) != null) {
                    ASMUtils.getInterface("f6daf06d9654411f82a6b6c82ea5f95d", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TrainSplitPayInfoActivity", "showCancelDialog", "YES");
            }
        }));
    }

    /**
     * Sends a booking event with the trip type, adult, child and total passenger counts, and a
     * GarvoRia flag. Any exception while reading the order model is caught and dropped, so this
     * tracking never interrupts payment.
     */
    public void setServiceInfo(String eventName) {
        if (ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 49) != null) {
            ASMUtils.getInterface("66ae975a30c5c81b79de59194f2aed1e", 49).accessFunc(49, new Object[]{eventName}, this);
            return;
        }
        try {
            if (trainPalSplitLocalPayInfoModel != null) {
                String bookingType;
                // Trip type: a non-empty return package fare ID makes it return; otherwise an open
                // outward journey makes it open; otherwise it is single.
                if (!StringUtil.emptyOrNull(trainPalSplitLocalPayInfoModel.getTrainPalSplitCreateOrderRequestDataModel().getTicketInfo().getReturnPackageFareId())) {
                    bookingType = getString(R.string.return_hint);
                } else if (trainPalSplitLocalPayInfoModel.getTrainPalSearchDetailDataModel().getOutwardJourney().isOpen()) {
                    bookingType = getString(R.string.open);
                } else {
                    bookingType = getString(R.string.single);
                }

                int adultNumber = trainPalSplitLocalPayInfoModel.getAdult();
                int childNumber = trainPalSplitLocalPayInfoModel.getChild();
                // Total passengers is adults plus children; for example, 2 and 1 give 3. The
                // GarvoRia count only contributes the 0 or 1 flag below.
                int passengerNumber = (trainPalSplitLocalPayInfoModel.getAdult() + trainPalSplitLocalPayInfoModel.getChild());
                int garvoRiaFlag;
                // Any non-zero GarvoRia count, for example 2, is reported as 1.
                if (trainPalSplitLocalPayInfoModel.getGarvoRia() == 0) {
                    garvoRiaFlag = 0;
                } else {
                    garvoRiaFlag = 1;
                }
                ServiceInfoUtil.youMEven(PalApplication.getInstance().getApplicationContext(), eventName, bookingType, adultNumber, childNumber, passengerNumber, garvoRiaFlag);
            }
        } catch (Exception e) {

        }

    }

}
