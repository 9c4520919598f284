/*
 * Runs the card payment screen for a split-ticket train order. It shows the trip summary passed in
 * by intent, then takes either a new card's details or the CVV of a saved card. Either pay button
 * checks the input, opens a blocking progress dialog and builds a split-pay request from the order
 * data and TransactionIDs. ABTestUtils decides whether that request goes to the v2 or the v3
 * endpoint, and a successful submission starts polling the pay-result endpoint, with the
 * main-thread handler re-running each query after a wait. Result codes lead to the completion
 * screen, an error dialog, a jump to the main activity or a 3DS step, and each method first offers
 * its call to an ASMUtils dispatcher.
 */
package com.eltatro.train.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;
import com.eltatro.eu.commom.TPEUConstants;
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

import trip.pay.sdk.app.ITripPayCallback;
import trip.pay.sdk.app.TripPayTask;

//分单支付页，支持添加银行卡.
public class TrainSplitNewPayInfoActivity extends BaseActivityV1 implements View.OnClickListener, OnDailogListener {

    /**
     * Most views below are bound by initView. The new-card inputs (cardNumberEdit, mmEdit, yyEdit,
     * cvvEdit, nameEdit) feed onPay, and the exist* views serve the saved-card path handled by
     * onExistPay.
     */
    private ImageView sglImage;
    private TextView advanceText;
    private TextView priceText;
    /**
     * Arrow icon on the order header; showOrderDetail swaps it between the up and down drawables
     * to match the expanded state of orderOtherLayout.
     */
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
    /**
     * orderOtherLayout, toggled by onDownInfo, is the collapsible detail block that DropAnim opens
     * to hideHeight pixels and closes again.
     */
    private RelativeLayout orderInfoLayout;
    private ImageView visaImage;
    private ImageView masterImage;
    private ImageView amexImage;
    private ImageView maestroImage;
    private ImageView dinersImage;
    private LinearLayout bankLayout;
    private TextView cardNumberTitle;
    /**
     * The text here can contain spaces from the grouping that numberListener installs, so every
     * consumer strips spaces before the Luhn check or before putting the number into the request.
     */
    private EditText cardNumberEdit;
    private RelativeLayout cardNumberLayout;
    private TextView dateTitle;
    /**
     * Month input kept in range by mmListener; it hands focus to yyEdit once it holds two
     * acceptable digits.
     */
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
    /**
     * Pay button for a new card; loadData labels it with the formatted order price, and onClick
     * routes it to onPay.
     */
    private Button payBtn;
    private TextView changePaymentText;
    private LinearLayout changePaymentLayout;
    private TextView acceptText;
    //following var is for exist card.
    private RelativeLayout newCardLayout;
    private ImageView existCardTypeImage;
    private TextView existCardNumText;
    private RelativeLayout existCardNumberLayout;
    private LinearLayout existLine;
    private TextView existCvvText;
    /**
     * On the saved-card path this is the only input field; checkExistData requires 3 or 4
     * characters, and onExistPay copies it into the stored card model as the CV2.
     */
    private EditText existCvvEdit;
    private RelativeLayout existCvvLayout;
    private RelativeLayout allCardLayout;
    private RelativeLayout existCardInfoLayout;
    /**
     * Pay button for a saved card; it shows the same price label as payBtn and is routed to
     * onExistPay.
     */
    private Button existPayBtn;
    private TextView existChangePaymentText;
    private LinearLayout existChangePaymentLayout;
    private RelativeLayout couponLayout;
    private SpanTextView spanTextView;
    private SpanTextView existSpanTextView;
    /**
     * Its visibility acts as the saved-card flag: showTrainPayComplete turns it into setSaveCard,
     * and the 3DS activity launch passes it as a boolean.
     */
    private RelativeLayout existCardLayout;
    private LinearLayout orderLine;
    private View titleLine;
    private FrameLayout titleView;
    //本地支付页需要封装model.
    private TrainPalSplitLocalPayInfoModel trainPalSplitLocalPayInfoModel;
    /**
     * Shared list of transaction IDs placed in every split-pay request; generateTrainTransactionID
     * refills it, once in loadData and again after a result that carries error code I0399.
     */
    private ArrayList<String> TransactionIDs = new ArrayList<>();
    //查询支付结果失败的重试次数.
    private int indexResult = 0;
    /**
     * Progress dialog created by setProgress for each payment attempt; updateProgressText and
     * setDismissProgress both null-check it, because neither may run before a pay button was
     * pressed.
     */
    private ProgressView progressView;
    private CustomerDialog suc;

    /**
     * onPay and onExistPay replace this with the request they send. The result handlers later read
     * its data for the completion model and the 3DS activity, so it must stay the request of the
     * attempt in progress.
     */
    private TrainPalSplitPayRequestModel trainPalSplitPayRequestModel = new
            TrainPalSplitPayRequestModel();
    //当前选择的已存储银行卡.
    private TrainPalCardInfoModel trainPalCardInfoModel;
    //分单支付页面中，详细信息初始值.
    private int hideHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If ASMUtils returns a dispatcher for this class key and method index, the call and its
        // arguments are handed to it, and the local body is skipped. Every method here follows
        // this pattern with its own index, and anonymous listeners use their own keys.
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 1) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 1).accessFunc(1, new Object[]{savedInstanceState}, this);
        } else {
            // Runs only when no dispatcher took the call, so the base activity's normal creation
            // happens on this path alone.
            super.onCreate(savedInstanceState);
        }
    }

    @Override
    protected void setupPage() {
        // Same delegation check as onCreate, under index 2; when a dispatcher answers, none of the
        // page setup below runs.
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 2) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // The layout must be inflated before initView calls findViewById, otherwise every view
        // lookup there would return null.
        setContentView(R.layout.train_pay_info_activity);
        // PageID is inherited from BaseActivityV1 and marks this screen as the new-card split pay
        // page for page tracking.
        PageID = PageInfo.TP_UK_SPLIT_PAY_NEW_CARD_PAGE;
        setTitle(getString(R.string.payment));
        // The whole screen is driven by this serializable extra. loadData, the request builders,
        // the 3DS launch and showTrainPayComplete all read from it, so it has to be in place
        // before any of them runs.
        trainPalSplitLocalPayInfoModel = (TrainPalSplitLocalPayInfoModel) getIntent().getExtras().getSerializable("trainPalSplitLocalPayInfoModel");
        //生成telemetry
        ServiceInfoUtil.pushPageInfo("TrainSplitNewPayInfoActivity");
        // Tints the status bar with the app's status-bar colour resource for this screen.
        StatusBarUtils.setColor(this,getResources().getColor(R.color.color_statusbar));
    }

    @Override
    protected void initView() {
        // Same delegation check under index 3; if a dispatcher takes it, none of the fields below
        // are bound here.
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 3) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // Binds each field to its view in train_pay_info_activity. initListener and loadData both
        // dereference these fields, so this must run before either of them.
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

    }

    @Override
    protected void initListener() {
        // Index 4 of the same delegation pattern.
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 4) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // Only these four views get click handling; onClick tells them apart by view id.
        orderHeaderlayout.setOnClickListener(this);
        payBtn.setOnClickListener(this);
        existPayBtn.setOnClickListener(this);
        existChangePaymentLayout.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // Index 5 of the same delegation pattern; a dispatcher here replaces all of the page
        // filling and listener setup below.
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 5) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 5).accessFunc(5, new Object[0], this);
            return;
        }
        //需要图标显示.
        String returnType = trainPalSplitLocalPayInfoModel.getTrainPalSearchListRequestModel().getData().getReturnType();
        // "return" uses the round-trip icon and shows the return time row, with the date
        // (formatted by DateUtil.getUKDate) and time joined for both the outward and the return
        // leg.
        if ("return".equalsIgnoreCase(returnType)) {
            sglImage.setBackgroundResource(R.drawable.booking_rtn);
            advanceText.setText(getString(R.string.split_return_trip_1s, StringUtil.doubleWeiPriceUK(trainPalSplitLocalPayInfoModel.getTrainPalSplitCreateOrderResponseDataModel().getOrderPrice())));
            priceText.setText(StringUtil.doubleWeiPriceUK(trainPalSplitLocalPayInfoModel.getTrainPalSplitCreateOrderResponseDataModel().getOrderPrice()));

            rtnTimeLayout.setVisibility(View.VISIBLE);
            outTimeText.setText(getString(R.string.blank_joiner_1s_2s, DateUtil.getUKDate(
                    trainPalSplitLocalPayInfoModel.getSplitTicketDataModel().getDepartureDate()),
                    trainPalSplitLocalPayInfoModel.getSplitTicketDataModel().getDepartureTime()));
            rtnTimeText.setText(getString(R.string.blank_joiner_1s_2s, DateUtil.getUKDate(
                    trainPalSplitLocalPayInfoModel.getSplitTicketDataModel().getReturnDepartureDate()),
                    trainPalSplitLocalPayInfoModel.getSplitTicketDataModel().getReturnDepartureTime()));
        } else {
            // "open" shares the round-trip icon but hides the return time row like a single trip;
            // any other value, including null, gets the single-trip icon.
            if ("open".equalsIgnoreCase(returnType)) {
                sglImage.setBackgroundResource(R.drawable.booking_rtn);
            } else {
                sglImage.setBackgroundResource(R.drawable.booking_sgl);
            }
            advanceText.setText(getString(R.string.split_return_trip_1s, StringUtil.doubleWeiPriceUK(trainPalSplitLocalPayInfoModel.getTrainPalSplitCreateOrderResponseDataModel().getOrderPrice())));
            rtnTimeLayout.setVisibility(View.GONE);
            outTimeText.setText(getString(R.string.blank_joiner_1s_2s, DateUtil.getUKDate(
                    trainPalSplitLocalPayInfoModel.getSplitTicketDataModel().getDepartureDate()),
                    trainPalSplitLocalPayInfoModel.getSplitTicketDataModel().getDepartureTime()));
            priceText.setText(StringUtil.doubleWeiPriceUK(trainPalSplitLocalPayInfoModel.getTrainPalSplitCreateOrderResponseDataModel().getOrderPrice()));
        }
        // Origin, destination, passenger summary and email come from the split ticket, the counts
        // and the create-order request held in the local model.
        fromTimeText.setText(trainPalSplitLocalPayInfoModel.getSplitTicketDataModel().getOrigin());
        toTimeText.setText(trainPalSplitLocalPayInfoModel.getSplitTicketDataModel().getDestination());
        // UiUtil builds a single passenger description from the adult, child and GarvoRia counts.
        String passengerText = UiUtil.setUIPassengerNum(trainPalSplitLocalPayInfoModel.getAdult(), trainPalSplitLocalPayInfoModel.getChild(), trainPalSplitLocalPayInfoModel.getGarvoRia());
        passengerTimeText.setText(passengerText);
        // The email shown here is the same value that onPay and onExistPay later put into the pay
        // request.
        emailTimeText.setText(trainPalSplitLocalPayInfoModel.getTrainPalSplitCreateOrderRequestDataModel().getEmail());
        //生成交易号.
        generateTrainTransactionID();
        //显示政策，条款等等.
        setPolicy();
        //钱.
        payBtn.setText(getString(R.string.pay_4_blank_1s, StringUtil.doubleWeiPriceUK(
                trainPalSplitLocalPayInfoModel.getTrainPalSplitCreateOrderResponseDataModel().getOrderPrice())));
        // Both pay buttons carry the same price label, because only one of the two card layouts is
        // visible at a time.
        existPayBtn.setText(getString(R.string.pay_4_blank_1s, StringUtil.doubleWeiPriceUK(
                trainPalSplitLocalPayInfoModel.getTrainPalSplitCreateOrderResponseDataModel().getOrderPrice())));
        //优惠券不为空，则显示.
        if (!StringUtil.emptyOrNull(trainPalSplitLocalPayInfoModel.getTrainPalSplitCreateOrderRequestDataModel().getCouponCode())) {
            // The coupon row appears only when the create-order request carried a non-empty coupon
            // code; the amount shown is the order price either way.
            couponLayout.setVisibility(View.VISIBLE);
        } else {
            couponLayout.setVisibility(View.GONE);
        }
        //显示卡信息.
        showCardInfo();
        //设置当前卡的信息.
        setCurCardInfo();
        // Starts with the detail block collapsed; closing does not use hideHeight, so it is safe
        // to compute it only on the next line.
        showOrderDetail(false);
        // Must run before the user can tap the header, because opening the block reads hideHeight.
        getHideHeight();
        //月份验证.
        mmListener();
        //年验证.
        yyListener();
        //number
        numberListener();
        // Each listener method attaches a watcher or focus listener to one field; they are added
        // once here, so calling loadData again would stack duplicate listeners.
        cardNumberListenre();
        cvvListener();
        existCvvListener();
    }

    //显示政策，条款等等.
    private void setPolicy() {
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 6) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // createSpanTexts is called once per view, so the new-card and saved-card layouts each get
        // their own list of span models.
        spanTextView.setText(createSpanTexts());
        existSpanTextView.setText(createSpanTexts());
    }

    private List<SpanTextView.BaseSpanModel> createSpanTexts() {
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 7) != null) {
            // For methods that return a value, the dispatcher's result is cast and returned in
            // place of the local one.
            return (List<SpanTextView.BaseSpanModel>) ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 7).accessFunc(7, new Object[0], this);
        }
        // Only the UK span set exists, so this always builds the same three links.
        return setUKSpanModels();
    }

    private List<SpanTextView.BaseSpanModel> setUKSpanModels() {
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 8) != null) {
            return (List<SpanTextView.BaseSpanModel>) ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 8).accessFunc(8, new Object[0], this);
        }
        // Separator placed between the links, built from the localized "and" string with a space
        // on each side.
        String splitter = " " + getString(R.string.and) + " ";
        // Order is fixed: terms and conditions, separator, privacy policy, separator, National
        // Rail conditions of travel. The three links are clickable spans and the two separators
        // are plain text.
        List<SpanTextView.BaseSpanModel> list = new ArrayList<>();
        list.add(SpanTextView.createClickSpanModel(
                getString(R.string.trainpal_T_and_C),
                TPEUConstants.URL_TERMS_AND_CONDITIONS));
        list.add(SpanTextView.createTextSpanModel(splitter));
        list.add(SpanTextView.createClickSpanModel(getString(R.string.privacy_policy_hint), TPEUConstants.URL_TRAINPAL));
        list.add(SpanTextView.createTextSpanModel(splitter));
        list.add(SpanTextView.createClickSpanModel(getString(R.string.national_rail_conditions_of_travel), "http://www.nationalrail.co.uk/NRCOT"));
        return list;
    }

    private void getHideHeight() {
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 9) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 9).accessFunc(9, new Object[0], this);
            return;
        }
        // getDimension returns pixels as a float, and the cast drops the fraction: 110.5 px
        // becomes 110.
        hideHeight = (int) this.mContext.getResources().getDimension(R.dimen.common_110);
    }

    private void showOrderDetail(boolean show) {
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 10) != null) {
            // The boolean argument is passed to the dispatcher as a Byte, 1 for true and 0 for
            // false, because the argument array holds objects.
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 10).accessFunc(10, new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        if (show) {
            // DropAnim animates orderOtherLayout open to hideHeight, and the arrow flips to the up
            // drawable.
            DropAnim.getInstance().animateOpen(orderOtherLayout, hideHeight);
            downImage.setBackgroundResource(R.drawable.ico_up);
        } else {
            // Closing animates the block shut and flips the arrow to the down drawable.
            DropAnim.getInstance().animateClose(orderOtherLayout);
            downImage.setBackgroundResource(R.drawable.ico_down);
        }
    }

    private void onDownInfo() {
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 11) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 11).accessFunc(11, new Object[0], this);
            return;
        }
        // The toggle reads the current visibility of orderOtherLayout, so it relies on DropAnim
        // leaving the layout VISIBLE after opening and not VISIBLE after closing.
        if (orderOtherLayout.getVisibility() == View.VISIBLE) {
            showOrderDetail(false);
        } else {
            showOrderDetail(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 12) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 12).accessFunc(12, new Object[]{v}, this);
            return;
        }
        //支付.
        if (v.getId() == R.id.payBtn) {
            // The new-card and saved-card buttons go to separate flows with separate validation;
            // both end in the same submission methods.
            onPay();
        } else if (v.getId() == R.id.existPayBtn) {
            //已存在银行卡.
            onExistPay();
        } else if (v.getId() == R.id.orderHeaderlayout) {
            onDownInfo();
        } else if (v.getId() == R.id.existChangePaymentLayout) {
            // The tap is logged before the card selector dialog opens.
            ServiceInfoUtil.pushActionControl("TrainSplitNewPayInfoActivity", "existChangePaymentLayout");
            onSelectPayment();
        }
    }

    private void mmListener() {
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 13) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 13).accessFunc(13, new Object[0], this);
            return;
        }
        // Assumes the month field holds at most two characters. A lone first digit of 2 to 9 is
        // zero-padded: typing 7 calls setText("07"), which fires this watcher again with two
        // characters starting with 0, and that call moves focus to the year field.
        mmEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                IChangeDispatcher temp = ASMUtils.getInterface("ce880905908ea01dba8a26646c2f4660",1);
                if(temp!=null)
                {
                    temp.accessFunc( 1, new Object[]{  s ,  start ,  before ,  count },  this);
                    return;
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                IChangeDispatcher temp = ASMUtils.getInterface("ce880905908ea01dba8a26646c2f4660",2);
                if(temp!=null)
                {
                    temp.accessFunc( 2, new Object[]{  s ,  start ,  before ,  count },  this);
                    return;
                }

                // A single 0 or 1 is kept as it is, because a second digit can still make a valid
                // month such as 01 or 12.
                if (s.length() == 1) {
                    if (!s.toString().equalsIgnoreCase("0") && !s.toString().equalsIgnoreCase("1")) {
                        mmEdit.setText("0" + s.toString());
                    }
                } else if (s.length() == 2) {
                    //月份大于12时只保留第一位数字.
                    if (String.valueOf(s.charAt(0)).equalsIgnoreCase("1")
                            && !String.valueOf(s.charAt(1)).equalsIgnoreCase("0")
                            && !String.valueOf(s.charAt(1)).equalsIgnoreCase("1")
                            && !String.valueOf(s.charAt(1)).equalsIgnoreCase("2")) {
                        // A two-digit value starting with 1 whose second digit is not 0, 1 or 2 is
                        // cut back to the 1: typing 1 then 5 leaves "1" and puts the cursor after
                        // it. This setText fires the watcher again with one character, and that
                        // call keeps it.
                        mmEdit.setText(String.valueOf(s.charAt(0)));
                        mmEdit.setSelection(String.valueOf(s.charAt(0)).length());
                    } else {
                        // Any other two-digit value, such as 05 or 12, is accepted and focus moves
                        // on to the year.
                        yyEdit.requestFocus();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                IChangeDispatcher temp = ASMUtils.getInterface("ce880905908ea01dba8a26646c2f4660",3);
                if(temp!=null)
                {
                    temp.accessFunc(3, new Object[]{  s },  this);
                    return;
                }

            }
        });
    }

    private void yyListener() {
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 14) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 14).accessFunc(14, new Object[0], this);
            return;
        }
        yyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                IChangeDispatcher temp = ASMUtils.getInterface("a3c16287d46259d2725ffa3163cafd22",1);
                if(temp!=null)
                {
                    temp.accessFunc( 1, new Object[]{  s ,  start ,  before ,  count },  this);
                    return;
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                IChangeDispatcher temp = ASMUtils.getInterface("a3c16287d46259d2725ffa3163cafd22",2);
                if(temp!=null)
                {
                    temp.accessFunc( 2, new Object[]{  s ,  start ,  before ,  count },  this);
                    return;
                }

                // The year takes two digits; once the second one is typed, focus jumps to the CVV
                // field.
                if (s.length() == 2) {
                    cvvEdit.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                IChangeDispatcher temp = ASMUtils.getInterface("a3c16287d46259d2725ffa3163cafd22",3);
                if(temp!=null)
                {
                    temp.accessFunc(3, new Object[]{  s },  this);
                    return;
                }

            }
        });
    }

    private void cvvListener() {
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 15) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 15).accessFunc(15, new Object[0], this);
            return;
        }
        cvvEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                IChangeDispatcher temp = ASMUtils.getInterface("81fa0410024fbae7467f76b0e49dc549",1);
                if(temp!=null)
                {
                    temp.accessFunc( 1, new Object[]{  s ,  start ,  before ,  count },  this);
                    return;
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                IChangeDispatcher temp = ASMUtils.getInterface("81fa0410024fbae7467f76b0e49dc549",2);
                if(temp!=null)
                {
                    temp.accessFunc( 2, new Object[]{  s ,  start ,  before ,  count },  this);
                    return;
                }

                // Any edit resets the text to black, which clears the highlight colour that
                // checkData sets on an invalid CVV.
                cvvEdit.setTextColor(Color.parseColor("#000000"));
            }

            @Override
            public void afterTextChanged(Editable s) {
                IChangeDispatcher temp = ASMUtils.getInterface("81fa0410024fbae7467f76b0e49dc549",3);
                if(temp!=null)
                {
                    temp.accessFunc(3, new Object[]{  s },  this);
                    return;
                }

            }
        });
    }

    private void existCvvListener() {
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 16) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 16).accessFunc(16, new Object[0], this);
            return;
        }
        existCvvEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                IChangeDispatcher temp = ASMUtils.getInterface("c7fa1616da18acdf09c8576c18c7dc1b",1);
                if(temp!=null)
                {
                    temp.accessFunc( 1, new Object[]{  s ,  start ,  before ,  count },  this);
                    return;
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                IChangeDispatcher temp = ASMUtils.getInterface("c7fa1616da18acdf09c8576c18c7dc1b",2);
                if(temp!=null)
                {
                    temp.accessFunc( 2, new Object[]{  s ,  start ,  before ,  count },  this);
                    return;
                }

                // Same reset for the saved-card CVV, which clears the highlight that
                // checkExistData sets.
                existCvvEdit.setTextColor(Color.parseColor("#000000"));
            }

            @Override
            public void afterTextChanged(Editable s) {
                IChangeDispatcher temp = ASMUtils.getInterface("c7fa1616da18acdf09c8576c18c7dc1b",3);
                if(temp!=null)
                {
                    temp.accessFunc(3, new Object[]{  s },  this);
                    return;
                }

            }
        });
    }

    private void cardNumberListenre() {
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 17) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 17).accessFunc(17, new Object[0], this);
            return;
        }
        cardNumberEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                IChangeDispatcher temp = ASMUtils.getInterface("785f8e8ea2b1af5b39231bfa21bfa468",1);
                if(temp!=null)
                {
                    temp.accessFunc( 1, new Object[]{  v , new Byte(hasFocus ? (byte) 1 : (byte) 0)  },  this);
                    return;
                }

                // Gaining focus clears any earlier Luhn highlight, so the user edits in the normal
                // colour.
                if (hasFocus) {
                    cardNumberEdit.setTextColor(Color.parseColor("#000000"));
                } else {
                    // Leaving an empty field does nothing; the empty case is reported by checkData
                    // when pay is pressed.
                    if (StringUtil.emptyOrNull(cardNumberEdit.getText().toString())) {
                        return;
                    }
                    // Spaces added by the number formatting are removed before the Luhn check. A
                    // failing number gets the error colour, but nothing stops the user from
                    // continuing.
                    boolean checkLuhn = CoreUtil.matchLuhn(cardNumberEdit.getText().toString().replace(" ", ""));
                    if (!checkLuhn) {
                        cardNumberEdit.setTextColor(Color.parseColor("#EA4164"));
                    }
                }
            }
        });
    }

    private void numberListener() {
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 18) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 18).accessFunc(18, new Object[0], this);
            return;
        }
        // The space insertion itself is done by UiUtil; this is why other methods call replace("
        // ", "") on the card number.
        UiUtil.bankCardNumAddSpace(cardNumberEdit);
    }

    //显示卡信息.
    private void showCardInfo() {
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 19) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 19).accessFunc(19, new Object[0], this);
            return;
        }
        //默认使用函数来显示.
        showCardInfoView(false);
    }

    //从exist或者new切换一个布局的时候使用.
    private void showCardInfoView(boolean isexist) {
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 20) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 20).accessFunc(20, new Object[]{new Byte(isexist ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // Saved-card mode shows the saved-card block and its change-payment link and hides the
        // new-card block. New-card mode hides both change-payment links.
        if (isexist) {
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
        // Logs which mode was shown, with the boolean turned into the text true or false.
        ServiceInfoUtil.pushActionControl("TrainSplitNewPayInfoActivity","showCardInfoView",""+isexist);
    }

    //设置当前卡的信息.
    private void setCurCardInfo() {
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 21) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 21).accessFunc(21, new Object[0], this);
            return;
        }
        // Null until a saved card arrives through onResultDailogCallback, so the call from
        // loadData normally leaves the saved-card views untouched.
        if (trainPalCardInfoModel == null) {
            return;
        }
        //判断数据是否合法.
        if (StringUtil.emptyOrNull(trainPalCardInfoModel.getCardNum(), trainPalCardInfoModel.getCardType(),
                trainPalCardInfoModel.getExpiryYear(), trainPalCardInfoModel.getExpiryMonth())) {
            // Returns without updating anything when StringUtil.emptyOrNull flags any of number,
            // type, expiry year or expiry month, so an incomplete card never overwrites what is
            // shown.
            return;
        }
        //根据卡类型显示图标.
        if (trainPalCardInfoModel.getCardType().equalsIgnoreCase("VISA")) {
            // Matching is case-insensitive. A type outside these five leaves the icon from the
            // previous card, while the masked number below is still updated.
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

        //显示部分卡信息.
        existCardNumText.setText(CoreUtil.getHideBankInfo(trainPalCardInfoModel.getCardNum()));
    }

    @Override
    public void onResultDailogCallback(boolean boo, Object... obj) {
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 22) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 22).accessFunc(22, new Object[]{new Byte(boo ? (byte) 1 : (byte) 0), obj}, this);
            return;
        }
        //使用添加新卡的方式.
        if (((String) obj[0]).equalsIgnoreCase("payment_new_card")) {
            // Choosing the new-card option only logs the choice; the layouts and
            // trainPalCardInfoModel stay as they are.
            ServiceInfoUtil.pushActionControl("TrainSplitNewPayInfoActivity","payment_new_card");
        } else if (((String) obj[0]).equalsIgnoreCase("payment_exist_card")) {
            //获得银行卡信息.
            trainPalCardInfoModel = (TrainPalCardInfoModel) obj[1];
            //设置银行卡体用户信息.
            setCurCardInfo();
            // obj[0] carries the option tag, and for a saved card obj[1] carries its
            // TrainPalCardInfoModel, which replaces the current selection and is logged by card
            // type.
            ServiceInfoUtil.pushActionControl("TrainSplitNewPayInfoActivity","payment_exist_card",trainPalCardInfoModel.getCardType());
        }
    }

    //选择不同的支付方式.
    private void onSelectPayment() {
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 23) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 23).accessFunc(23, new Object[0], this);
            return;
        }
        // The list of saved cards is read from the local database for the logged-in user id each
        // time the selector opens.
        CardInfoDialog.Builder mBuilder = new CardInfoDialog.Builder(TrainSplitNewPayInfoActivity.this, null, TrainSplitNewPayInfoActivity.this,true,false, TrainDBUtil.getUserCardList(Login.getUserId(this)));
        mBuilder.create().show();
    }

    //添加新卡支付.
    private void onPay() {
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 24) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 24).accessFunc(24, new Object[0], this);
            return;
        }
        //校验数据.
        if (!checkData()) {
            // Nothing is sent and no progress dialog appears when any field fails validation;
            // checkData has already shaken the offending field.
            return;
        }
        //push
        ServiceInfoUtil.pushActionControl("TrainSplitNewPayInfoActivity","onPay");
        //添加动画.
        setProgress();
        //添加firebase统计.
        addFirebaseOrder();
        //请求模型.
        trainPalSplitPayRequestModel = new TrainPalSplitPayRequestModel();
        // Email, split place id, pay token and TransactionIDs come from the order model.
        // LastChange_DateTime is sent empty, and the shared TransactionIDs list is handed over as
        // it is.
        TrainPalSplitPayRequestDataModel trainPalSplitPayRequestDataModel = new TrainPalSplitPayRequestDataModel();
        trainPalSplitPayRequestDataModel.setEmail(trainPalSplitLocalPayInfoModel
                .getTrainPalSplitCreateOrderRequestDataModel().getEmail());
        trainPalSplitPayRequestDataModel.setLastChange_DateTime("");
        trainPalSplitPayRequestDataModel.setSplitPlaceID(trainPalSplitLocalPayInfoModel
                .getTrainPalSplitCreateOrderResponseDataModel().getSplitPlaceID());
        trainPalSplitPayRequestDataModel.setTransactionIDs(TransactionIDs);
        trainPalSplitPayRequestDataModel.setPayToken(trainPalSplitLocalPayInfoModel.
                getTrainPalSplitCreateOrderResponseDataModel().getPayToken());
        //新卡信息.
        TrainPalCardInfoModel trainPalCardInfoModel = new TrainPalCardInfoModel();
        // A local card model is built from the form. It shadows the field, so a saved card chosen
        // earlier is left untouched. Spaces are stripped from the number, and the postcode is sent
        // empty.
        trainPalCardInfoModel.setCardNum(cardNumberEdit.getText().toString().replace(" ", ""));
        // The card type is worked out from the number's leading digits by getCardType.
        trainPalCardInfoModel.setCardType(getCardType(cardNumberEdit.getText().toString()));
        trainPalCardInfoModel.setCv2(cvvEdit.getText().toString());
        trainPalCardInfoModel.setExpiryMonth(mmEdit.getText().toString());
        trainPalCardInfoModel.setExpiryYear(yyEdit.getText().toString());
        trainPalCardInfoModel.setCardHolder(nameEdit.getText().toString());
        trainPalCardInfoModel.setPostCode("");
        trainPalSplitPayRequestDataModel.setPaymentCardInfo(trainPalCardInfoModel);
        trainPalSplitPayRequestModel.setData(trainPalSplitPayRequestDataModel);
        // The A/B flag picks the v2 endpoint when it is off and the v3 endpoint when it is on. The
        // handler re-reads the same flag when it schedules result queries.
        if (!ABTestUtils.getIsPaymentV3()) {
            onPayService(trainPalSplitPayRequestModel);
        } else {
            onPayServiceV3(trainPalSplitPayRequestModel);
        }
    }

    //校验传入的数据.
    private boolean checkData() {
        // Index 25 of the delegation pattern; the Boolean returned by the dispatcher is unboxed
        // and used as the validation result.
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 25) != null) {
            return (Boolean) ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 25).accessFunc(25, new Object[0], this);
        }
        //卡号检验.
        if (StringUtil.emptyOrNull(cardNumberEdit.getText().toString())) {
            // Checks run in field order and stop at the first failure, which shakes that field and
            // logs it. An empty number turns the hint text to the error colour.
            PubFun.startShakeAnimation(TrainSplitNewPayInfoActivity.this, cardNumberEdit);
            cardNumberEdit.setHintTextColor(Color.parseColor("#EA4164"));
            ServiceInfoUtil.pushActionControl("TrainSplitNewPayInfoActivity","checkData","cardNumberEdit",cardNumberEdit.getText().toString());
            return false;
        }
        // The Luhn check runs on the number without spaces. On failure the number text gets the
        // error colour and only its length is logged, so the number itself is not logged.
        if (!CoreUtil.matchLuhn(cardNumberEdit.getText().toString().replace(" ", ""))) {
            cardNumberEdit.clearFocus();
            existCvvText.requestFocus();
            PubFun.startShakeAnimation(TrainSplitNewPayInfoActivity.this, cardNumberEdit);
            cardNumberEdit.setTextColor(Color.parseColor("#EA4164"));
            ServiceInfoUtil.pushActionControl("TrainSplitNewPayInfoActivity","checkData","cardNumberEdit",String.valueOf(cardNumberEdit.getText().toString().length()));
            return false;
        }
        // getCardType falls back to VISA, so with the shown body this check only rejects a number
        // when a dispatcher returns an empty type.
        if (StringUtil.emptyOrNull(getCardType(cardNumberEdit.getText().toString()))) {
            PubFun.startShakeAnimation(TrainSplitNewPayInfoActivity.this, cardNumberEdit);
            ServiceInfoUtil.pushActionControl("TrainSplitNewPayInfoActivity","checkData","cardNumberEdit",String.valueOf(cardNumberEdit.getText().toString().length()));
            return false;
        }
        // An empty month or year is only checked for presence here; its range was already limited
        // while typing by mmListener.
        if (StringUtil.emptyOrNull(mmEdit.getText().toString())) {
            PubFun.startShakeAnimation(TrainSplitNewPayInfoActivity.this, mmEdit);
            mmEdit.setHintTextColor(Color.parseColor("#EA4164"));
            ServiceInfoUtil.pushActionControl("TrainSplitNewPayInfoActivity","checkData","mmEdit",mmEdit.getText().toString());
            return false;
        }
        if (StringUtil.emptyOrNull(yyEdit.getText().toString())) {
            PubFun.startShakeAnimation(TrainSplitNewPayInfoActivity.this, yyEdit);
            yyEdit.setHintTextColor(Color.parseColor("#EA4164"));
            ServiceInfoUtil.pushActionControl("TrainSplitNewPayInfoActivity","checkData","yyEdit",yyEdit.getText().toString());
            return false;
        }
        if (StringUtil.emptyOrNull(cvvEdit.getText().toString())) {
            PubFun.startShakeAnimation(TrainSplitNewPayInfoActivity.this, cvvEdit);
            cvvEdit.setHintTextColor(Color.parseColor("#EA4164"));
            ServiceInfoUtil.pushActionControl("TrainSplitNewPayInfoActivity","checkData","cvvEdit",cvvEdit.getText().toString());
            return false;
        }

        // A CVV of any length other than 3 or 4 is rejected: "12" and "12345" fail, and "123" and
        // "1234" pass. Only the length is logged.
        if ((cvvEdit.getText().toString().length() != 3) && (cvvEdit.getText().toString().length() != 4)) {
            cvvEdit.clearFocus();
            existCvvText.requestFocus();
            PubFun.startShakeAnimation(TrainSplitNewPayInfoActivity.this, cvvEdit);
            cvvEdit.setTextColor(Color.parseColor("#EA4164"));
            ServiceInfoUtil.pushActionControl("TrainSplitNewPayInfoActivity","checkData","cvvEdit",String.valueOf(cvvEdit.getText().toString().length()));
            return false;
        }

        // The cardholder name only has to be non-empty; its content is not checked.
        if (StringUtil.emptyOrNull(nameEdit.getText().toString())) {
            PubFun.startShakeAnimation(TrainSplitNewPayInfoActivity.this, nameEdit);
            nameEdit.setHintTextColor(Color.parseColor("#EA4164"));
            ServiceInfoUtil.pushActionControl("TrainSplitNewPayInfoActivity","checkData","nameEdit",nameEdit.getText().toString());
            return false;
        }
        // Reaching this point means every check passed, so onPay may show progress and send the
        // request.
        return true;
    }

    //添加存储卡支付.
    private void onExistPay() {
        // Index 26 of the delegation pattern.
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 26) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 26).accessFunc(26, new Object[0], this);
            return;
        }
        //校验数据.
        if (!checkExistData()) {
            return;
        }
        //push
        ServiceInfoUtil.pushActionControl("TrainSplitNewPayInfoActivity","onExistPay");
        //调用动画.
        setProgress();
        //统计.
        addFirebaseOrder();
        //请求模型.
        trainPalSplitPayRequestModel = new TrainPalSplitPayRequestModel();
        // Same request header as onPay: email, empty LastChange_DateTime, split place id, shared
        // TransactionIDs and pay token.
        TrainPalSplitPayRequestDataModel trainPalSplitPayRequestDataModel = new TrainPalSplitPayRequestDataModel();
        trainPalSplitPayRequestDataModel.setEmail(trainPalSplitLocalPayInfoModel
                .getTrainPalSplitCreateOrderRequestDataModel().getEmail());
        trainPalSplitPayRequestDataModel.setLastChange_DateTime("");
        trainPalSplitPayRequestDataModel.setSplitPlaceID(trainPalSplitLocalPayInfoModel
                .getTrainPalSplitCreateOrderResponseDataModel().getSplitPlaceID());
        trainPalSplitPayRequestDataModel.setTransactionIDs(TransactionIDs);
        trainPalSplitPayRequestDataModel.setPayToken(trainPalSplitLocalPayInfoModel.
                getTrainPalSplitCreateOrderResponseDataModel().getPayToken());
        //修改一下CVV.
        trainPalCardInfoModel.setCardNum(trainPalCardInfoModel.getCardNum());
        // Number, expiry month, expiry year and holder are set to their own current values, so
        // they stay unchanged. The real changes to the stored card are a card type recomputed from
        // its number, the typed CVV and an empty post code.
        trainPalCardInfoModel.setCardType(getCardType(trainPalCardInfoModel.getCardNum()));
        // Writes the CVV into the selected card object itself, so the value stays on it after this
        // call returns.
        trainPalCardInfoModel.setCv2(existCvvEdit.getText().toString());
        trainPalCardInfoModel.setExpiryMonth(trainPalCardInfoModel.getExpiryMonth());
        trainPalCardInfoModel.setExpiryYear(trainPalCardInfoModel.getExpiryYear());
        trainPalCardInfoModel.setCardHolder(trainPalCardInfoModel.getCardHolder());
        trainPalCardInfoModel.setPostCode("");
        trainPalSplitPayRequestDataModel.setPaymentCardInfo(trainPalCardInfoModel);
        trainPalSplitPayRequestModel.setData(trainPalSplitPayRequestDataModel);
        // Same endpoint choice as onPay, decided by the A/B flag at the moment of the tap.
        if (!ABTestUtils.getIsPaymentV3()) {
            onPayService(trainPalSplitPayRequestModel);
        } else {
            onPayServiceV3(trainPalSplitPayRequestModel);
        }
    }

    //校验传入的数据.
    private boolean checkExistData() {
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 27) != null) {
            return (Boolean) ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 27).accessFunc(27, new Object[0], this);
        }
        // The saved-card path checks only the CVV; number and expiry are taken from the stored
        // card as they are.
        if (StringUtil.emptyOrNull(existCvvEdit.getText().toString())) {
            PubFun.startShakeAnimation(TrainSplitNewPayInfoActivity.this, existCvvEdit);
            existCvvEdit.setHintTextColor(Color.parseColor("#EA4164"));
            ServiceInfoUtil.pushActionControl("TrainSplitNewPayInfoActivity","checkExistData","existCvvEdit",existCvvEdit.getText().toString());
            return false;
        }

        // Same rule as for new cards: exactly 3 or 4 characters. On failure focus moves to the CVV
        // label, the field shakes and turns the error colour, and only the length is logged.
        if ((existCvvEdit.getText().toString().length() != 3) && (existCvvEdit.getText().toString().length() != 4)) {
            existCvvEdit.clearFocus();
            existCvvText.requestFocus();
            PubFun.startShakeAnimation(TrainSplitNewPayInfoActivity.this, existCvvEdit);
            existCvvEdit.setTextColor(Color.parseColor("#EA4164"));
            ServiceInfoUtil.pushActionControl("TrainSplitNewPayInfoActivity","checkExistData","existCvvEdit",String.valueOf(existCvvEdit.getText().toString().length()));
            return false;
        }
        return true;
    }

    /**
     * Leading-digit rules are tried in order and the first match wins. 4111… is VISA, 34… or 37…
     * is AMEX, 36…, 38… or 30… is DINERS, 51–55 or 2221–2720 prefixes are MASTERCARD, and 50,
     * 56–59 or 6… is MAESTRO. Anything else falls back to VISA, so the result is never empty.
     * Because of this order, 5412… matches MASTERCARD before the MAESTRO rule is tried.
     */
    private String getCardType(String card) {
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 28) != null) {
            return (String) ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 28).accessFunc(28, new Object[]{card}, this);
        }
        //visa
        if (PubFun.checBankCard(card, "^4[0-9]*"))
            return "VISA";
            //AMEX
        else if (PubFun.checBankCard(card, "^3[4,7][0-9]*"))
            return "AMEX";
            //DINERS
        else if (PubFun.checBankCard(card, "^3[6,8,0][0-9]*"))
            return "DINERS";
            //MASTERCARD
        else if (PubFun.checBankCard(card, "^5[1-5][0-9]*|^222[1-9][0-9]*|^22[3-9][0-9]+|^2[3-6][0-9][0-9]+|^27[0-1][0-9]+|^2720[0-9]*"))
            return "MASTERCARD";
            //MAESTRO
        else if (PubFun.checBankCard(card, "^5[0,6-9][0-9]*|^6[0-9]*"))
            return "MAESTRO";
        else
            return "VISA";
    }

    //统计.
    private void addFirebaseOrder() {
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 29) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 29).accessFunc(29, new Object[0], this);
            return;
        }
        // Logs the Firebase ADD_PAYMENT_INFO event with the client id from CoreUtil as the item id
        // and "Order" as the item name.
        Bundle b = new Bundle();
        b.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(this));
        b.putString(FirebaseAnalytics.Param.ITEM_NAME, "Order");
        // mFirebaseAnalytics is inherited from the base activity; afTrackEvent below sends a
        // second event named af_add_payment_info.
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, b);
        //af
        ServiceInfoUtil.afTrackEvent(this, "af_add_payment_info");
    }

    //发起支付请求.
    private void onPayService(TrainPalSplitPayRequestModel trainPalSplitPayRequestModel) {
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 30) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 30).accessFunc(30, new Object[]{trainPalSplitPayRequestModel}, this);
            return;
        }
        // Resetting the counter here gives every new payment attempt a full set of result-query
        // retries.
        indexResult = 0;
        // Sends the request to the v2 split-pay endpoint; the callback then hands the split order
        // id to the v2 result query.
        TrainService.getInstance().requestSplitOrderPay(this, "uk/api/v2/order/SplitPay",
                trainPalSplitPayRequestModel, new PalCallBack<TrainPalSplitPayResponseModel>() {
                    @Override
                    public void onSuccess(String tag, TrainPalSplitPayResponseModel trainPalSplitPayResponseModel) {
                        if (ASMUtils.getInterface("9b9200fb063d437a64cfdc88eb2ffcd1",1)!=null) {
                            ASMUtils.getInterface("9b9200fb063d437a64cfdc88eb2ffcd1",1).accessFunc( 1, new Object[]{  tag ,  trainPalSplitPayResponseModel },  this);
                            return;
                        }

                        //返回成功，同时也有可能失败，需要判断"I0400".
                        if (!StringUtil.emptyOrNull(trainPalSplitPayResponseModel.getData().getErrorCode())) {
                            // Error code I0400 shows the server message, and confirming the dialog
                            // returns to the main activity; the progress dialog is not dismissed
                            // in this branch. Any other non-empty error code does not stop the
                            // flow, and the result query still runs.
                            if (trainPalSplitPayResponseModel.getData().getErrorCode()
                                    .equalsIgnoreCase("I0400")) {
                                showEnsureDialog(trainPalSplitPayResponseModel.getData().getMessage(),
                                        new TPDialogInterface.TextOnClickListener() {
                                            @Override
                                            public void onClick() {

                                                if (ASMUtils.getInterface("a7e504a2d7be8f114bb8a641d249c340",1)!=null) {
                                                    ASMUtils.getInterface("a7e504a2d7be8f114bb8a641d249c340",1).accessFunc( 1, new Object[]{  },  this);
                                                    return;
                                                }

                                                //你刷新整个页面，返回到首页即可.
                                                ActivityPalHelper.showMainActivity(TrainSplitNewPayInfoActivity.this);
                                            }
                                        });
                                return;
                            }
                        }

                        // The result query needs only the split order id that the pay response
                        // returned; the final model is captured by the polling callbacks and
                        // timers.
                        TrainPalSplitPayResultRequestDataModel trainPalSplitPayResultRequestDataModel = new TrainPalSplitPayResultRequestDataModel();
                        trainPalSplitPayResultRequestDataModel.setSplitOrderID(trainPalSplitPayResponseModel
                                .getData().getSplitOrderID());
                        TrainPalSplitPayResultRequestModel trainPalSplitPayResultRequestModel = new
                                TrainPalSplitPayResultRequestModel();
                        trainPalSplitPayResultRequestModel.setData(trainPalSplitPayResultRequestDataModel);
                        // Hands over to polling; the progress dialog stays up until a result
                        // branch or the failure limit dismisses it.
                        onPayResultService(trainPalSplitPayResultRequestModel);
                    }

                    @Override
                    public void onFail(int errorType, String error) {
                        if (ASMUtils.getInterface("9b9200fb063d437a64cfdc88eb2ffcd1",2)!=null) {
                            ASMUtils.getInterface("9b9200fb063d437a64cfdc88eb2ffcd1",2).accessFunc( 2, new Object[]{  new Integer( errorType) ,  error },  this);
                            return;
                        }

                        // A transport failure of the pay call ends the attempt at once, with no
                        // retry: progress is dismissed and the error text shown.
                        setDismissProgress();
                        showEnsureDialog(error);
                    }
                });
    }

    //发起支付请求(V3).
    private void onPayServiceV3(TrainPalSplitPayRequestModel trainPalSplitPayRequestModel) {
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 31) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 31).accessFunc(31, new Object[]{trainPalSplitPayRequestModel}, this);
            return;
        }
        // Same reset as the v2 path, so a v3 attempt also starts with a full set of retries.
        indexResult = 0;
        // Same flow as onPayService but against the v3 endpoint, and success continues with the v3
        // result query.
        TrainService.getInstance().requestSplitOrderPayV3(this, "uk/api/v3/order/SplitPay",
                trainPalSplitPayRequestModel, new PalCallBack<TrainPalSplitPayResponseModel>() {
                    @Override
                    public void onSuccess(String tag, TrainPalSplitPayResponseModel trainPalSplitPayResponseModel) {
                        if (ASMUtils.getInterface("b3b51b29b78345ea36bda55a8a43766c",1)!=null) {
                            ASMUtils.getInterface("b3b51b29b78345ea36bda55a8a43766c",1).accessFunc( 1, new Object[]{  tag ,  trainPalSplitPayResponseModel },  this);
                            return;
                        }

                        //返回成功，同时也有可能失败，需要判断"I0400".
                        if (!StringUtil.emptyOrNull(trainPalSplitPayResponseModel.getData().getErrorCode())) {
                            if (trainPalSplitPayResponseModel.getData().getErrorCode()
                                    .equalsIgnoreCase("I0400")) {
                                showEnsureDialog(trainPalSplitPayResponseModel.getData().getMessage(),
                                        new TPDialogInterface.TextOnClickListener() {
                                            @Override
                                            public void onClick() {

                                                if (ASMUtils.getInterface("66ac9febadbedf6dd5291dff5e9d88b6",1)!=null) {
                                                    ASMUtils.getInterface("66ac9febadbedf6dd5291dff5e9d88b6",1).accessFunc( 1, new Object[]{  },  this);
                                                    return;
                                                }

                                                //你刷新整个页面，返回到首页即可.
                                                ActivityPalHelper.showMainActivity(TrainSplitNewPayInfoActivity.this);
                                            }
                                        });
                                return;
                            }
                        }

                        TrainPalSplitPayResultRequestDataModel trainPalSplitPayResultRequestDataModel = new TrainPalSplitPayResultRequestDataModel();
                        trainPalSplitPayResultRequestDataModel.setSplitOrderID(trainPalSplitPayResponseModel
                                .getData().getSplitOrderID());
                        TrainPalSplitPayResultRequestModel trainPalSplitPayResultRequestModel = new
                                TrainPalSplitPayResultRequestModel();
                        trainPalSplitPayResultRequestModel.setData(trainPalSplitPayResultRequestDataModel);
                        // The v3 result handler differs from v2 only in how result I0700 is
                        // handled.
                        onPayResultServiceV3(trainPalSplitPayResultRequestModel);
                    }

                    @Override
                    public void onFail(int errorType, String error) {
                        if (ASMUtils.getInterface("b3b51b29b78345ea36bda55a8a43766c",2)!=null) {
                            ASMUtils.getInterface("b3b51b29b78345ea36bda55a8a43766c",2).accessFunc( 2, new Object[]{  new Integer( errorType) ,  error },  this);
                            return;
                        }

                        setDismissProgress();
                        showEnsureDialog(error);
                    }
                });
    }


    /**
     * Polls the v2 result endpoint and branches on the result code, re-queueing itself through the
     * handler while the result is I0999 or after a transport failure.
     */
    private void onPayResultService(final TrainPalSplitPayResultRequestModel trainPalSplitPayResultRequestModel) {
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 32) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 32).accessFunc(32, new Object[]{trainPalSplitPayResultRequestModel}, this);
            return;
        }
        TrainService.getInstance().requestSplitOrderPayResult(this, "uk/api/v1/order/GetSplitPayResult",
                trainPalSplitPayResultRequestModel, new PalCallBack<TrainPalSplitPayResultResponseModel>() {
                    @Override
                    public void onSuccess(String tag, final TrainPalSplitPayResultResponseModel trainPalSplitPayResultResponseModel) {
                        if (ASMUtils.getInterface("ce8589c0c21b30732e31b3b2210d9278",1)!=null) {
                            ASMUtils.getInterface("ce8589c0c21b30732e31b3b2210d9278",1).accessFunc( 1, new Object[]{  tag ,  trainPalSplitPayResultResponseModel },  this);
                            return;
                        }

                        // StopLoading is inherited from the base activity and runs before any
                        // branch.
                        StopLoading();
                        // The result code is compared case-insensitively in a fixed order. A code
                        // that matches no branch does nothing more after StopLoading.
                        if (trainPalSplitPayResultResponseModel.getData().getResultCode()
                                .equalsIgnoreCase("I0200")) {
                            setDismissProgress();
                            // The completion screen gets the data of the request that was sent,
                            // read from the field, together with the result data.
                            showTrainPayComplete(trainPalSplitPayRequestModel.getData(), trainPalSplitPayResultResponseModel.getData());
                        } else if (trainPalSplitPayResultResponseModel.getData().getResultCode()
                                .equalsIgnoreCase("I0300")) {
                            //重新生成交易号.
                            if (!StringUtil.emptyOrNull(trainPalSplitPayResultResponseModel.getData().getErrorCode())
                                    && trainPalSplitPayResultResponseModel.getData().getErrorCode().equalsIgnoreCase("I0399")) {
                                // Only result I0300 with error code I0399 rebuilds TransactionIDs,
                                // so the next attempt from this page sends fresh IDs; any other
                                // I0300 keeps the old ones.
                                generateTrainTransactionID();
                            }
                            setDismissProgress();
                            showEnsureDialog(trainPalSplitPayResultResponseModel.getData().getMessage());
                        } else if (trainPalSplitPayResultResponseModel.getData().getResultCode()
                                .equalsIgnoreCase("I0900")) {
                            // I0900 ends exactly like I0200, with the completion screen.
                            setDismissProgress();
                            showTrainPayComplete(trainPalSplitPayRequestModel.getData(), trainPalSplitPayResultResponseModel.getData());
                        } else if (trainPalSplitPayResultResponseModel.getData().getResultCode()
                                .equalsIgnoreCase("I0999")) {
                            // The server sets the wait through Interval; the message text falls
                            // back to "Paying..." when empty. None of this changes indexResult.
                            final int sleep = trainPalSplitPayResultResponseModel.getData().getInterval();
                            updateProgressText(!StringUtil.emptyOrNull(trainPalSplitPayResultResponseModel.getData().getMessage()) ?
                                    trainPalSplitPayResultResponseModel.getData().getMessage() : "Paying...", null);
                            // The wait runs on a new thread so the UI thread is never blocked. The
                            // thread then posts the same request object to the handler, which
                            // queries again on the handler's thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    if (ASMUtils.getInterface("64e2d7fcb54401332fd984c3242f76de",1)!=null) {
                                        ASMUtils.getInterface("64e2d7fcb54401332fd984c3242f76de",1).accessFunc( 1, new Object[]{  },  this);
                                        return;
                                    }

                                    // PubFun.sleep receives the server interval unchanged.
                                    PubFun.sleep(sleep);
                                    Message message = new Message();
                                    message.what = 0;
                                    message.obj = trainPalSplitPayResultRequestModel;
                                    // what is 0, the handler case that re-runs the result query
                                    // for whichever API version the flag selects.
                                    handler.sendMessage(message);
                                }
                            }).start();
                        } else if (trainPalSplitPayResultResponseModel.getData().getResultCode()
                                .equalsIgnoreCase("I0400")) {
                            // I0400 and I0600 show the message with a confirm action that returns
                            // to the main activity; I0500 only shows the message.
                            setDismissProgress();
                            showEnsureDialog(trainPalSplitPayResultResponseModel.getData().getMessage(), new TPDialogInterface.TextOnClickListener() {
                                @Override
                                public void onClick() {

                                    if (ASMUtils.getInterface("c19b5b43c835dba581df1df9fd7c3c04",1)!=null) {
                                        ASMUtils.getInterface("c19b5b43c835dba581df1df9fd7c3c04",1).accessFunc( 1, new Object[]{  },  this);
                                        return;
                                    }

                                    ActivityPalHelper.showMainActivity(TrainSplitNewPayInfoActivity.this);
                                }
                            });
                        } else if (trainPalSplitPayResultResponseModel.getData().getResultCode()
                                .equalsIgnoreCase("I0500")) {
                            setDismissProgress();
                            showEnsureDialog(trainPalSplitPayResultResponseModel.getData().getMessage());
                        } else if (trainPalSplitPayResultResponseModel.getData().getResultCode()
                                .equalsIgnoreCase("I0600")) {
                            setDismissProgress();
                            showEnsureDialog(trainPalSplitPayResultResponseModel.getData().getMessage(),
                                    new TPDialogInterface.TextOnClickListener() {
                                        @Override
                                        public void onClick() {


                                            if (ASMUtils.getInterface("6fd7c3dcabc7fe8e2593114cf5a7e3b0",1)!=null) {
                                                ASMUtils.getInterface("6fd7c3dcabc7fe8e2593114cf5a7e3b0",1).accessFunc( 1, new Object[]{  },  this);
                                                return;
                                            }

                                            ActivityPalHelper.showMainActivity(TrainSplitNewPayInfoActivity.this);
                                        }
                                    });
                        } else if (trainPalSplitPayResultResponseModel.getData().getResultCode()
                                .equalsIgnoreCase("I0700")) {
                            // The v2 3DS step opens a separate activity with the local order
                            // model, the result data, the sent request data, the split order id,
                            // the saved-card flag and the UK business type.
                            setDismissProgress();
                            ActivityPalHelper.showTrainSplitPayInfo3DSActivity(TrainSplitNewPayInfoActivity.this,
                                    trainPalSplitLocalPayInfoModel,
                                    trainPalSplitPayResultResponseModel.getData(),
                                    trainPalSplitPayRequestModel.getData(),
                                    trainPalSplitPayResultRequestModel.getData().getSplitOrderID(),
                                    existCardLayout.getVisibility() == View.VISIBLE, TrainBusiness.UK);
                        }
                    }

                    @Override
                    public void onFail(int errorType, String error) {
                        if (ASMUtils.getInterface("ce8589c0c21b30732e31b3b2210d9278",2)!=null) {
                            ASMUtils.getInterface("ce8589c0c21b30732e31b3b2210d9278",2).accessFunc( 2, new Object[]{  new Integer( errorType) ,  error },  this);
                            return;
                        }

                        // Failure n gives indexResult == n: failures 1 to 5 schedule a retry and
                        // failure 6 stops. The count is shared with the v3 path and reset only
                        // when a payment is submitted.
                        indexResult++;
                        //使用刷新5次.
                        if (indexResult > 5) {
                            setDismissProgress();
                            showEnsureDialog(error);
                        } else {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    if (ASMUtils.getInterface("bbf778e6b5fbd0c897a8366d3ddf630b",1)!=null) {
                                        ASMUtils.getInterface("bbf778e6b5fbd0c897a8366d3ddf630b",1).accessFunc( 1, new Object[]{  },  this);
                                        return;
                                    }

                                    // Retries after a failure wait a fixed 1000 instead of the
                                    // server interval.
                                    PubFun.sleep(1000);
                                    Message message = new Message();
                                    // what is left unset, and a new Message's what defaults to 0,
                                    // so this retry also reaches the handler's query case.
                                    message.obj = trainPalSplitPayResultRequestModel;
                                    handler.sendMessage(message);
                                }
                            }).start();
                        }
                    }
                });
    }

    /**
     * Same polling and branching as onPayResultService against the v3 result endpoint, except that
     * I0700 is handled inside this activity.
     */
    private void onPayResultServiceV3(final TrainPalSplitPayResultRequestModel trainPalSplitPayResultRequestModel) {
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 33) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 33).accessFunc(33, new Object[]{trainPalSplitPayResultRequestModel}, this);
            return;
        }
        // Each query, including one re-sent after 3DS, goes through this callback, so the same
        // result-code handling applies every time.
        TrainService.getInstance().requestSplitOrderPayResultV3(this, "uk/api/v3/order/GetSplitPayResult",
                trainPalSplitPayResultRequestModel, new PalCallBack<TrainPalSplitPayResultResponseModel>() {
                    @Override
                    public void onSuccess(String tag, final TrainPalSplitPayResultResponseModel trainPalSplitPayResultResponseModel) {
                        if (ASMUtils.getInterface("0a050dccb8c5833474dc7863a44f07cd",1)!=null) {
                            ASMUtils.getInterface("0a050dccb8c5833474dc7863a44f07cd",1).accessFunc( 1, new Object[]{  tag ,  trainPalSplitPayResultResponseModel },  this);
                            return;
                        }

                        StopLoading();
                        if (trainPalSplitPayResultResponseModel.getData().getResultCode()
                                .equalsIgnoreCase("I0200")) {
                            setDismissProgress();
                            showTrainPayComplete(trainPalSplitPayRequestModel.getData(), trainPalSplitPayResultResponseModel.getData());
                        } else if (trainPalSplitPayResultResponseModel.getData().getResultCode()
                                .equalsIgnoreCase("I0300")) {
                            //重新生成交易号.
                            if (!StringUtil.emptyOrNull(trainPalSplitPayResultResponseModel.getData().getErrorCode())
                                    && trainPalSplitPayResultResponseModel.getData().getErrorCode().equalsIgnoreCase("I0399")) {
                                generateTrainTransactionID();
                            }
                            setDismissProgress();
                            showEnsureDialog(trainPalSplitPayResultResponseModel.getData().getMessage());
                        } else if (trainPalSplitPayResultResponseModel.getData().getResultCode()
                                .equalsIgnoreCase("I0900")) {
                            setDismissProgress();
                            showTrainPayComplete(trainPalSplitPayRequestModel.getData(), trainPalSplitPayResultResponseModel.getData());
                        } else if (trainPalSplitPayResultResponseModel.getData().getResultCode()
                                .equalsIgnoreCase("I0999")) {
                            final int sleep = trainPalSplitPayResultResponseModel.getData().getInterval();
                            updateProgressText(!StringUtil.emptyOrNull(trainPalSplitPayResultResponseModel.getData().getMessage()) ?
                                    trainPalSplitPayResultResponseModel.getData().getMessage() : "Paying...", null);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    if (ASMUtils.getInterface("ff37a5a94656c5775181cf51a21632ed",1)!=null) {
                                        ASMUtils.getInterface("ff37a5a94656c5775181cf51a21632ed",1).accessFunc( 1, new Object[]{  },  this);
                                        return;
                                    }

                                    PubFun.sleep(sleep);
                                    Message message = new Message();
                                    message.what = 0;
                                    message.obj = trainPalSplitPayResultRequestModel;
                                    handler.sendMessage(message);
                                }
                            }).start();
                        } else if (trainPalSplitPayResultResponseModel.getData().getResultCode()
                                .equalsIgnoreCase("I0400")) {
                            setDismissProgress();
                            showEnsureDialog(trainPalSplitPayResultResponseModel.getData().getMessage(), new TPDialogInterface.TextOnClickListener() {
                                @Override
                                public void onClick() {

                                    if (ASMUtils.getInterface("33ff34f9a1b58f7c80e1d805507367fa",1)!=null) {
                                        ASMUtils.getInterface("33ff34f9a1b58f7c80e1d805507367fa",1).accessFunc( 1, new Object[]{  },  this);
                                        return;
                                    }

                                    ActivityPalHelper.showMainActivity(TrainSplitNewPayInfoActivity.this);
                                }
                            });
                        } else if (trainPalSplitPayResultResponseModel.getData().getResultCode()
                                .equalsIgnoreCase("I0500")) {
                            setDismissProgress();
                            showEnsureDialog(trainPalSplitPayResultResponseModel.getData().getMessage());
                        } else if (trainPalSplitPayResultResponseModel.getData().getResultCode()
                                .equalsIgnoreCase("I0600")) {
                            setDismissProgress();
                            showEnsureDialog(trainPalSplitPayResultResponseModel.getData().getMessage(),
                                    new TPDialogInterface.TextOnClickListener() {
                                        @Override
                                        public void onClick() {


                                            if (ASMUtils.getInterface("1f97e64b271b202445eb9d06517d09ad",1)!=null) {
                                                ASMUtils.getInterface("1f97e64b271b202445eb9d06517d09ad",1).accessFunc( 1, new Object[]{  },  this);
                                                return;
                                            }

                                            ActivityPalHelper.showMainActivity(TrainSplitNewPayInfoActivity.this);
                                        }
                                    });
                        } else if (trainPalSplitPayResultResponseModel.getData().getResultCode()
                                .equalsIgnoreCase("I0700")) {
                            // Here the 3DS step is run by TripPayTask with the post data from the
                            // result; the progress dialog stays up while it runs, and the outcome
                            // comes back as a JSON string.
                            TripPayTask.Companion.handleThreeDS(TrainSplitNewPayInfoActivity.this, trainPalSplitPayResultResponseModel.getData().getPostData(), new ITripPayCallback() {
                                @Override
                                public void onResult(String s) {
                                    if (ASMUtils.getInterface("0428ad145afc7cfd226d8186c2576a74",1)!=null) {
                                        ASMUtils.getInterface("0428ad145afc7cfd226d8186c2576a74",1).accessFunc( 1, new Object[]{  s },  this);
                                        return;
                                    }

                                    // An empty result string leaves everything as it is, including
                                    // the open progress dialog.
                                    if (!StringUtil.emptyOrNull(s)){
                                        // Gson maps the string to TrainPaymentV3ResultModel, and
                                        // the raw string is logged before branching on its result
                                        // code.
                                        TrainPaymentV3ResultModel trainPaymentV3ResultModel = new Gson().fromJson(s, TrainPaymentV3ResultModel.class);
                                        String resultCode = trainPaymentV3ResultModel.getResultCode();
                                        ServiceInfoUtil.pushActionControl("TrainSplitNewPayInfoActivity", "PaymentV3", s);
                                        //交易成功
                                        if (resultCode.equalsIgnoreCase("Authorised") ||
                                                resultCode.equalsIgnoreCase("Captured")) {
                                            // Authorised and Captured, the four states on the next
                                            // branch, and any code not named here all lead back to
                                            // the v3 result query; the server's result code then
                                            // decides the outcome.
                                            onPayResultServiceV3(trainPalSplitPayResultRequestModel);
                                        } else if (resultCode.equalsIgnoreCase("Refused") ||
                                                resultCode.equalsIgnoreCase("Processing") ||
                                                resultCode.equalsIgnoreCase("AuthenticationSuccess") ||
                                                resultCode.equalsIgnoreCase("AuthenticationFailed")) {
                                            //获取结果
                                            onPayResultServiceV3(trainPalSplitPayResultRequestModel);
                                        } else if (resultCode.equalsIgnoreCase("NetworkError")) {
                                            // Only NetworkError, UserCancelled and ParamsError end
                                            // the attempt here, each with its own localized
                                            // message and with progress dismissed.
                                            setDismissProgress();
                                            showEnsureDialog(getResources().getString(R.string.payment_error_network));
                                        } else if (resultCode.equalsIgnoreCase("UserCancelled")) {
                                            setDismissProgress();
                                            showEnsureDialog(getResources().getString(R.string.payment_error_cancel));
                                        } else if (resultCode.equalsIgnoreCase("ParamsError")) {
                                            setDismissProgress();
                                            showEnsureDialog(getResources().getString(R.string.payment_error_params));
                                        } else {
                                            onPayResultServiceV3(trainPalSplitPayResultRequestModel);
                                        }
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(int errorType, String error) {
                        if (ASMUtils.getInterface("0a050dccb8c5833474dc7863a44f07cd",2)!=null) {
                            ASMUtils.getInterface("0a050dccb8c5833474dc7863a44f07cd",2).accessFunc( 2, new Object[]{  new Integer( errorType) ,  error },  this);
                            return;
                        }

                        // Same retry counting as the v2 path: five retries one second apart, then
                        // the error is shown.
                        indexResult++;
                        //使用刷新5次.
                        if (indexResult > 5) {
                            setDismissProgress();
                            showEnsureDialog(error);
                        } else {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    if (ASMUtils.getInterface("90d2ad4006dc61ac5b5f62d1f96c303a",1)!=null) {
                                        ASMUtils.getInterface("90d2ad4006dc61ac5b5f62d1f96c303a",1).accessFunc( 1, new Object[]{  },  this);
                                        return;
                                    }

                                    PubFun.sleep(1000);
                                    Message message = new Message();
                                    message.obj = trainPalSplitPayResultRequestModel;
                                    handler.sendMessage(message);
                                }
                            }).start();
                        }
                    }
                });
    }

    /**
     * Has no body beyond the dispatcher check, so without a dispatcher it returns at once.
     */
    private void setPayResult() {
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 34) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 34).accessFunc(34, new Object[0], this);
            return;
        }
    }

    //分单支付动画.
    private void setProgress() {
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 35) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 35).accessFunc(35, new Object[0], this);
            return;
        }
        // Builds a new dialog for each attempt and stores it, so later updates and the dismiss
        // call act on the dialog of the current attempt.
        progressView = new ProgressView(this);
        progressView.setFirstProgress(6);
        progressView.setSecondProgress(3);
        // Not cancelable, and the key listener below swallows Back, so the user cannot close the
        // dialog while a payment is in progress.
        progressView.setCancelable(false);
        progressView.setProgressText(getString(R.string.paying_hint), null);
        progressView.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                if (ASMUtils.getInterface("be19c018d00e0c5c1258dea46fc3a45b",1)!=null) {
                    // The dispatcher's Boolean result becomes the key-handled flag.
                    return (Boolean) ASMUtils.getInterface("be19c018d00e0c5c1258dea46fc3a45b",1).accessFunc( 1, new Object[]{  dialog , new Integer( keyCode) ,  event },  this);
                }

                // Returning true for Back marks the key as handled so the dialog stays; other keys
                // go through normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK)
                    return true;
                else
                    return false; //默认返回 false
            }
        });
        progressView.create();
    }

    //更新动画文字.
    private void updateProgressText(final String progress1, final String progress2) {
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 36) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 36).accessFunc(36, new Object[]{progress1, progress2}, this);
            return;
        }
        // Null until the first setProgress, so a call before any payment does nothing.
        if (progressView != null) {
            progressView.setProgressText(progress1, progress2);
        }
    }

    //动画消失.
    private void setDismissProgress() {
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 37) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 37).accessFunc(37, new Object[0], this);
            return;
        }
        // Same null guard; dismissing affects only the most recently created dialog.
        if (progressView != null) {
            progressView.dismiss();
        }
    }

    //切换界面.显示下一个界面.
    private void showTrainPayComplete(TrainPalSplitPayRequestDataModel trainPalSplitPayRequestDataModel,
                                      TrainPalSplitPayResultResponseDataModel trainPalSplitPayResultResponseDataModel) {
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 38) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 38).accessFunc(38, new Object[]{trainPalSplitPayRequestDataModel, trainPalSplitPayResultResponseDataModel}, this);
            return;
        }

        // Gathers everything the completion screen shows: the sent request data, the result data,
        // the search detail and request, the passenger counts, the split number, the ticket data
        // and the price.
        TrainPalSplitLocalPayCompleteModel trainPalSplitLocalPayCompleteModel = new TrainPalSplitLocalPayCompleteModel();
        trainPalSplitLocalPayCompleteModel.setTrainPalSplitPayRequestDataModel(trainPalSplitPayRequestDataModel);
        trainPalSplitLocalPayCompleteModel.setTrainPalSearchDetailDataModel(trainPalSplitLocalPayInfoModel
                .getTrainPalSearchDetailDataModel());
        trainPalSplitLocalPayCompleteModel.
                setTrainPalSearchListRequestModel(trainPalSplitLocalPayInfoModel.getTrainPalSearchListRequestModel());
        trainPalSplitLocalPayCompleteModel.setTrainPalSplitPayResultResponseDataModel(trainPalSplitPayResultResponseDataModel);
        trainPalSplitLocalPayCompleteModel.setAdult(trainPalSplitLocalPayInfoModel
                .getAdult());
        trainPalSplitLocalPayCompleteModel.setChild(trainPalSplitLocalPayInfoModel
                .getChild());
        trainPalSplitLocalPayCompleteModel.setGarvoRia(trainPalSplitLocalPayInfoModel
                .getGarvoRia());
        trainPalSplitLocalPayCompleteModel.setSplitNumber(trainPalSplitLocalPayInfoModel
                .getSplitNumber());
        // The price is taken from the create-order response through Double.valueOf, not from the
        // result data.
        trainPalSplitLocalPayCompleteModel.setPrice(Double.valueOf(trainPalSplitLocalPayInfoModel
                .getTrainPalSplitCreateOrderResponseDataModel().getOrderPrice()));
        trainPalSplitLocalPayCompleteModel.setSplitTicketDataModel(trainPalSplitLocalPayInfoModel
                .getSplitTicketDataModel());
        // The saved-card flag mirrors whether the saved-card layout is on screen, which loadData
        // always leaves hidden.
        if (existCardLayout.getVisibility() == View.VISIBLE) {
            trainPalSplitLocalPayCompleteModel.setSaveCard(true);
        } else {
            trainPalSplitLocalPayCompleteModel.setSaveCard(false);
        }
        ActivityPalHelper.showTrainSplitPayCompleteActivity(TrainSplitNewPayInfoActivity.this, trainPalSplitLocalPayCompleteModel);
    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 39) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 39).accessFunc(39, new Object[0], this);
            return;
        }
        // Logs the back press before the base class handles it.
        ServiceInfoUtil.pushActionControl("TrainSplitNewPayInfoActivity","back_press");
        super.onBackPressed();
    }

    //生成请求码.
    private void generateTrainTransactionID() {
        if (ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 40) != null) {
            ASMUtils.getInterface("5b2854eb3ac7a30d038c959525c1eac5", 40).accessFunc(40, new Object[0], this);
            return;
        }
        // A split number of 0 returns early and leaves TransactionIDs as it was, which is empty on
        // the first call.
        if (trainPalSplitLocalPayInfoModel.getSplitNumber() == 0) {
            return;
        }
        //清除全部的.
        TransactionIDs.clear();
        // The list is cleared first and then holds one ID per split, so its size always equals the
        // split number after this loop.
        for (int i = 0; i < trainPalSplitLocalPayInfoModel.getSplitNumber(); i++) {
            // Each ID joins the current time in milliseconds, the split place id and the index;
            // for time 1000, place id 77 and two splits this gives 1000770 and 1000771. The clock
            // is read on each pass, so the time part can differ between entries.
            TransactionIDs.add("" + System.currentTimeMillis() + trainPalSplitLocalPayInfoModel
                    .getTrainPalSplitCreateOrderResponseDataModel().getSplitPlaceID() + i);
        }
    }

    /**
     * A Handler built without a Looper binds to the thread that creates it. The activity is built
     * on the main thread, so the retries posted from worker threads are handled on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (ASMUtils.getInterface("d0c190f8a54f5c624d6edd382fe98352",1)!=null) {
                ASMUtils.getInterface("d0c190f8a54f5c624d6edd382fe98352",1).accessFunc( 1, new Object[]{  msg },  this);
                return;
            }

            // Case 0 carries the result request in obj and queries again. Case 1 carries result
            // data in obj and opens the completion screen with the stored request data.
            switch (msg.what) {
                //查询支付结果.
                case 0:
                    // The API version is read again from the flag when each message is handled,
                    // not remembered from the first submission.
                    if (!ABTestUtils.getIsPaymentV3()) {
                        onPayResultService((TrainPalSplitPayResultRequestModel) msg.obj);
                    } else {
                        onPayResultServiceV3((TrainPalSplitPayResultRequestModel) msg.obj);
                    }
                    break;
                //支付完成.
                case 1:
                    showTrainPayComplete(trainPalSplitPayRequestModel.getData(), (TrainPalSplitPayResultResponseDataModel) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

}
