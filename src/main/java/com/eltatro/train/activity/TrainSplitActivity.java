/*
 * Shows a split-ticket offer and turns the user's seat, coupon and email choices into a split
 * order. setupPage unpacks the launching TrainLocalSplitModel. initData then either renders a
 * split result that is already present, or gets temporary IDs through applySplit and polls split
 * every 2000 ms while the service reports status 2; polls and -99 retries share one 30-attempt
 * budget. Coupons come from the local database and are then refreshed from the service; the best
 * eligible one is stored in trainBookPriceModel, whose total drives the price labels. Paying
 * validates the email before createOrder sends both split IDs.
 */
package com.eltatro.train.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.common.Login;
import com.eltatro.train.comparator.TrainPalCouponListModelComparator;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.event.EventOrderDetailMessage;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.model.WebViewBundleModel;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TrainPalBaseOKRequestModel;
import com.eltatro.train.model.business.TrainPalCouponListModel;
import com.eltatro.train.model.business.TrainPalCouponResponseModel;
import com.eltatro.train.model.business.TrainPalGarvoRiaModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.train.model.business.TrainPalTicketInfoModel;
import com.eltatro.train.model.business.TrainTicketPreferenceListModel;
import com.eltatro.train.model.business.split.TrainPalSplitCreateOrderRequestDataModel;
import com.eltatro.train.model.business.split.TrainPalSplitCreateOrderRequestModel;
import com.eltatro.train.model.business.split.TrainPalSplitCreateOrderResponseModel;
import com.eltatro.train.model.business.split.TrainSplitApplyRequestDataModel;
import com.eltatro.train.model.business.split.TrainSplitApplyRequestModel;
import com.eltatro.train.model.business.split.TrainSplitApplyResponseModel;
import com.eltatro.train.model.business.split.TrainSplitRequestDataModel;
import com.eltatro.train.model.business.split.TrainSplitRequestModel;
import com.eltatro.train.model.business.split.TrainSplitResponseDataModel;
import com.eltatro.train.model.business.split.TrainSplitResponseModel;
import com.eltatro.train.model.business.split.TrainSplitTicketDataModel;
import com.eltatro.train.model.business.split.TrainSplitTicketModeModel;
import com.eltatro.train.model.local.TrainPalSplitLocalPayInfoModel;
import com.eltatro.train.model.others.TrainBookPriceModel;
import com.eltatro.train.model.others.TrainLocalSplitModel;
import com.eltatro.train.model.others.TrainUkLocalBookModel;
import com.eltatro.train.model.others.TrainUkLocalSeatChooseModel;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.utils.UKTicketChangeUtil;
import com.eltatro.train.view.AnimatorListener;
import com.eltatro.train.view.BottomPopupWindowView;
import com.eltatro.train.view.dialog.CustomerDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BaseActivity, which supplies the $ view lookup, mContext, navigateTo, StartLoading and
 * StopLoading, showEnsureDialog and mFirebaseAnalytics used below; the setupPage, initViews,
 * initListeners and initData hooks are overridden here.
 */
public class TrainSplitActivity extends BaseActivity {

    /**
     * The two values defined for the tag field, which starts at TAG_INIT.
     */
    private static final int TAG_SPLIT_DETAILS_BACK = 1;
    private static final int TAG_INIT = 0;


    private LinearLayout mLlBack;
    private TextView mTvTitle;
    private RelativeLayout topLayout;
    private TextView mTvTop_1;
    private TextView mTvTop_2;
    private TextView mTvTop_3;
    private TextView advanceText;
    private TextView advancePriceText;
    private ImageView sglImage;

    private RelativeLayout outLayout;
    private TextView outDateText;
    private TextView fromTimeText;
    private TextView toTimeText;
    private TextView fromStationText;
    private TextView toStationText;

    private RelativeLayout returnLayout;
    private TextView returnDateText;
    private TextView returnFromTimeText;
    private TextView returnToTimeText;
    private TextView returnFromStationText;
    private TextView returnToStationText;

    private RelativeLayout returnDetailsLayout;

    private TextView passengerText;
    private TextView cardText;
    private ImageView cardImage;

    private RelativeLayout seatLayout;
    private TextView seatReText;
    private RelativeLayout questImage;
    private TextView ticketQuest;
    private RelativeLayout ticketLayout;
    private RadioGroup radioTicket;
    private RadioButton collectRadio;
    private RadioButton mTicketRadio;
    private RadioButton eTicketRadio;
    private TextView ticketHelpText;
    private TextView priceText;
    private TextView tv_original_price;
    private Button payButton;
    private EditText emailEdit;
    private ScrollView scrollView;
    private TextView mTvErrorEmail;
    /**
     * Captured when the activity object is built; splitCallBack measures the elapsed time from
     * here with DateUtil.compareCalendarByLevel at level 5 and logs it with each final split
     * outcome.
     */
    private Calendar curCalender = Calendar.getInstance();
    /**
     * Delivery type label; the radio listener replaces it with UKTicketChangeUtil's mapping of the
     * checked button's text.
     */
    private String tdeliveryTicket = "Collect at station";
    /**
     * Counts delayed re-requests of split(). Status-2 polling and -99 failure retries both
     * increment it, so together they make at most 30 re-requests before an error is shown; nothing
     * resets it.
     */
    private int indexTickets = 0;
    /**
     * Runs those re-requests after a 2000 ms delay.
     */
    private Handler handler = new Handler();
    private Button mBtnEmpty;
    private ImageView mIvEmpty;
    private RelativeLayout mLayoutContent;
    private RelativeLayout mLayoutEmpty;
    private RelativeLayout mLayoutLoading;
    private ProgressBar progressBar;
    private TextView mTvEmptyText;
    private BottomPopupWindowView bottomPopupWindowView;
    private View bottomView;
    private Button payBtn;
    private View contentView;
    private ImageView detailImage;
    private ImageView detailDownImage;
    private TextView ticketPrice;
    private RelativeLayout promotionPriceLayout;
    private TextView promotionPrice;
    private RelativeLayout railcardsLayout;
    private TextView railCardsText;
    private TextView noBookingPrice;

    private TrainLocalSplitModel localSplitModel;
    private TrainUkLocalBookModel trainUkLocalBookModel;
    /**
     * Seat preferences; stays null until the seat screen returns a result in onActivityResult.
     */
    private TrainUkLocalSeatChooseModel trainUkLocalSeatChooseModel;

    /**
     * Split result, either carried in by localSplitModel or stored by split's success callback;
     * the renderers, the restrictions link and createOrder all read it.
     */
    private TrainSplitResponseModel splitResponseModel;
    /**
     * Temporary split ID. A value of 0 or below makes requestSplit call applySplit first; it is
     * set from the extras or from applySplit's response, and it is sent with split and
     * createOrder.
     */
    private long splitTempID;
    private String splitListID;

    private int tag = TAG_INIT;
    /**
     * Receives progress ticks posted from the Timer thread. arg1 == 1 marks a tick and what
     * carries the new percentage. After updating the label it calls startTime, so each tick
     * schedules the next one and only one tick is pending at a time.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {


            if (msg.arg1 == 1) {
                tv_progress.setText("(" + msg.what + "%)");
                startTime();
            }
        }

    };

    /**
     * Fake loading percentage shown as "(n%)"; startTime caps it at 99, and it keeps its value
     * across pause and resume.
     */
    private int progress = 0;


    /**
     * Null whenever ticking is stopped; startTime creates it lazily, and stopTime cancels and
     * clears it because a cancelled Timer cannot schedule again.
     */
    private Timer timer;
    private TimerTask timerTask;

    private TextView tv_progress;
    /**
     * Pricing state shared by the bottom bar, the breakdown popup and createOrder: the ticket
     * price from setTicketData plus the selected coupon code and amount. Every displayed total is
     * read from its getTotal.
     */
    private TrainBookPriceModel trainBookPriceModel = new TrainBookPriceModel();

    private RelativeLayout couponTextLayout;
    private TextView ticketCouponQuest;
    /**
     * 优惠券栏位
     */
    private TextView couponPreText;
    private TextView couponPriceText;

    private LinearLayout mLayoutTicketType;

    /**
     * The user's coupons, first from the local database and then from the service; createOrder
     * removes a used coupon from it.
     */
    private ArrayList<TrainPalCouponListModel> trainPalCouponListModels = new ArrayList<>();

    private boolean isSelectCoupon = false;


    @Override
    protected void setupPage() {
        // The layout is set before anything else so later view lookups find their views.
        setContentView(R.layout.activity_split);
        ServiceInfoUtil.pushPageInfo("TrainSplitActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        // Fills localSplitModel and the split state that requestSplit and the renderers rely on.
        getExtras();
    }

    /**
     * The launching intent must carry a Serializable TrainLocalSplitModel under "localSplitModel",
     * because it is cast and dereferenced without a null check. A splitResponseModel that already
     * has ticket data, or a positive splitTempID, copied here lets requestSplit skip one or both
     * network steps.
     */
    private void getExtras() {
        localSplitModel = (TrainLocalSplitModel) getIntent().getExtras().get("localSplitModel");

        trainUkLocalBookModel = localSplitModel.getTrainUkLocalBookModel();
        splitResponseModel = localSplitModel.getSplitResponseModel();
        splitTempID = localSplitModel.getSplitTempID();
        splitListID = localSplitModel.getSplitListID();
    }

    @Override
    protected void initViews() {

        mLlBack = $(R.id.title_back);
        mTvTitle = $(R.id.tv_title);
        mTvTitle.setText("Split Tickets");
        topLayout = $(R.id.topLayout);
        mTvTop_1 = $(R.id.tv_top_1);
        mTvTop_2 = $(R.id.tv_top_2);
        mTvTop_3 = $(R.id.tv_top_3);
        // ORs the underline flag into the existing paint flags so that the other flags stay set.
        mTvTop_3.getPaint().setFlags(mTvTop_3.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        sglImage = $(R.id.sglImage);
        advanceText = $(R.id.advanceText);
        advancePriceText = $(R.id.advancePriceText);
        questImage = $(R.id.questImage);

        outLayout = $(R.id.outLayout);
        outDateText = $(R.id.outDateText);
        fromTimeText = $(R.id.fromTimeText);
        toTimeText = $(R.id.toTimeText);
        fromStationText = $(R.id.fromStationText);
        toStationText = $(R.id.toStationText);

        returnLayout = $(R.id.returnLayout);
        returnDateText = $(R.id.returnDateText);
        returnFromTimeText = $(R.id.returnFromTimeText);
        returnToTimeText = $(R.id.returnToTimeText);
        returnFromStationText = $(R.id.returnFromStationText);
        returnToStationText = $(R.id.returnToStationText);

        returnDetailsLayout = $(R.id.returnDetailsLayout);

        passengerText = $(R.id.passengerText);
        cardText = $(R.id.cardText);
        cardImage = $(R.id.cardImage);


        seatLayout = $(R.id.seatLayout);
        seatReText = $(R.id.seatReText);
        ticketLayout = $(R.id.ticketLayout);
        ticketQuest = $(R.id.ticketQuest);
        radioTicket = $(R.id.radioTicket);
        collectRadio = $(R.id.collectRadio);
        mTicketRadio = $(R.id.mTicketRadio);
        eTicketRadio = $(R.id.eTicketRadio);
        ticketHelpText = $(R.id.ticketHelpText);
        mLayoutTicketType = $(R.id.layout_tickettype);
        priceText = $(R.id.priceText);
        tv_original_price = $(R.id.tv_original_price);
        payButton = $(R.id.payBtn);
        mTvErrorEmail = $(R.id.tv_email_tips_error);
        emailEdit = $(R.id.emailEdit);
        scrollView = $(R.id.scrollView);
        mLayoutLoading = $(R.id.loading);
        progressBar = $(R.id.progressBar);
        mLayoutEmpty = $(R.id.layout_empty);
        mLayoutContent = $(R.id.contentLayout);
        mIvEmpty = $(R.id.iv_empty);
        mTvEmptyText = $(R.id.tv_empty);
        mBtnEmpty = $(R.id.btn_empty);
        tv_progress = $(R.id.tv_progress);
        couponTextLayout = (RelativeLayout) findViewById(R.id.couponLayout);
        ticketCouponQuest = (TextView) findViewById(R.id.ticketCouponQuest);
        couponPreText = (TextView) findViewById(R.id.couponPreText);
        couponPriceText = (TextView) findViewById(R.id.couponPriceText);

        bottomPopupWindowView = (BottomPopupWindowView) findViewById(R.id.bottomPopup);


        // initBottomInfo must run here, before initListeners, because it is what assigns payBtn,
        // which initListeners registers.
        initRadio();
        initEditText();
        initBottomInfo();
        ServiceInfoUtil.youMEven(this, "SplitDetailPage");


    }

    /**
     * Prefills the email field, preferring the last booking email (which createOrder stores) over
     * the registration email, and puts the cursor at the end. The field is left untouched when
     * both are empty.
     */
    private void initEditText() {


        if (!StringUtil.emptyOrNull(Login.getBookEmail(this))) {

            String email = Login.getBookEmail(this);
            emailEdit.setText(email);
            emailEdit.setSelection(email.length());

        } else if (!StringUtil.emptyOrNull(Login.getRegisterEmail(this))) {

            String email = Login.getRegisterEmail(this);
            emailEdit.setText(email);
            emailEdit.setSelection(email.length());
        }
    }

    /**
     * On each check change, converts the checked button's label with UKTicketChangeUtil into
     * tdeliveryTicket, shows the matching help text and logs the tap. A checked id other than the
     * three buttons changes nothing.
     */
    private void initRadio() {
        radioTicket.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.collectRadio) {
                    tdeliveryTicket = UKTicketChangeUtil.changeTypeToTicket(collectRadio.getText().toString());
                    ticketHelpText.setText(R.string.raido_collect_at_station);
                    ServiceInfoUtil.pushActionControl("TrainSplitActivity", "collectRadio");
                } else if (i == R.id.eTicketRadio) {
                    tdeliveryTicket = UKTicketChangeUtil.changeTypeToTicket(eTicketRadio.getText().toString());
                    ticketHelpText.setText(R.string.raido_e_ticket);
                    ServiceInfoUtil.pushActionControl("TrainSplitActivity", "eTicketRadio");
                } else if (i == R.id.mTicketRadio) {
                    tdeliveryTicket = UKTicketChangeUtil.changeTypeToTicket(mTicketRadio.getText().toString());
                    ticketHelpText.setText(R.string.raido_m_ticket);
                    ServiceInfoUtil.pushActionControl("TrainSplitActivity", "mTicketRadio");
                }
            }
        });
    }

    @Override
    protected void initListeners() {
        // Each view here routes to onClick by id. payButton and payBtn both carry R.id.payBtn, so
        // either one creates the order.
        mLlBack.setOnClickListener(this);
        payButton.setOnClickListener(this);
        returnDetailsLayout.setOnClickListener(this);
        questImage.setOnClickListener(this);
        topLayout.setOnClickListener(this);
        seatLayout.setOnClickListener(this);
        couponTextLayout.setOnClickListener(this);
        payBtn.setOnClickListener(this);


    }

    @Override
    protected void initData() {
        startTime();
        initBookSplitSuccess();
        requestSplit();
        setDBCouponInfo();
        updateCouponInfo();
    }

    /**
     * Logs the status carried by the incoming split response as an event name. Statuses 1 to 5 map
     * to the NORecords, ing, Failed, Error and Suc labels, while status 0, any other value, or a
     * missing response logs "None". Example: a response passed in with status 5 logs
     * "Split_Suc_Time".
     */
    private void initBookSplitSuccess() {

        String text = "None";

        if (localSplitModel != null && localSplitModel.getSplitResponseModel() != null && localSplitModel.getSplitResponseModel().getData() != null) {

            switch (localSplitModel.getSplitResponseModel().getData().getStatus()) {
                case 0:

                    break;
                case 1:

                    text = "Split_NORecords_Time";
                    break;
                case 2:

                    text = "Split_ing_Time";
                    break;
                case 3:

                    text = "Split_Failed_Time";
                    break;
                case 4:

                    text = "Split_Error_Time";
                    break;
                case 5:
                    text = "Split_Suc_Time";
                    break;
                default:

                    break;
            }
        }

        ServiceInfoUtil.pushActionControl("TrainSplitActivity", text, "0", "true");

    }

    /**
     * Builds the fixed bottom bar and the expandable price breakdown inside BottomPopupWindowView.
     * priceText, payBtn and both arrow images come from the bar, and the breakdown fields come
     * from the content view.
     */
    private void initBottomInfo() {
        bottomView = LayoutInflater.from(this).inflate(R.layout.layout_bottom_view, null);
        bottomPopupWindowView.setOnClickListener(this);
        bottomPopupWindowView.setBaseView(bottomView);

        contentView = LayoutInflater.from(this).inflate(R.layout.layout_content_view, null);
        bottomPopupWindowView.setContextView(contentView);
        payBtn = (Button) bottomView.findViewById(R.id.payBtn);

        // Overwrites the priceText bound in initViews.
        priceText = (TextView) bottomView.findViewById(R.id.priceText);
        detailImage = (ImageView) bottomView.findViewById(R.id.detailImage);
        detailDownImage = (ImageView) bottomView.findViewById(R.id.detailDownImage);

        ticketPrice = (TextView) contentView.findViewById(R.id.ticketPrice);
        promotionPriceLayout = (RelativeLayout) contentView.findViewById(R.id.promotionPriceLayout);
        promotionPrice = (TextView) contentView.findViewById(R.id.promotionPrice);
        railcardsLayout = (RelativeLayout) contentView.findViewById(R.id.railcardsLayout);
        railCardsText = (TextView) contentView.findViewById(R.id.railCardsText);
        noBookingPrice = (TextView) contentView.findViewById(R.id.noBookingPrice);



        bottomPopupWindowView.setAnimatorListener(new AnimatorListener() {
            @Override
            public void startValue(int value) {
            }

            @Override
            public void endValue(int value) {
            }
        });
        // Toggles the breakdown, then refreshes its fields from trainBookPriceModel on every tap,
        // whether opening or closing. The promotion row shows only when a coupon code is set, and
        // the railcard row only when the outward journey lists garvorias.
        bottomView.findViewById(R.id.allDetailLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomPopupWindowView.isShowContent()) {
                    bottomPopupWindowView.disMissPopupView();
                    arrImageAm(false);
                    ServiceInfoUtil.pushActionControl("TrainSplitActivity", "bottomView", "false");
                } else {
                    arrImageAm(true);
                    bottomPopupWindowView.showPopouView();
                    ServiceInfoUtil.pushActionControl("TrainSplitActivity", "bottomView", "true");
                }

                ticketPrice.setText("\u00a3" + PubFun.doubleWei(trainBookPriceModel.getTicketPrice()));
                noBookingPrice.setText("\u00a3" + PubFun.doubleWei(trainBookPriceModel.getBookingPrice()));

                if (!StringUtil.emptyOrNull(trainBookPriceModel.getCouponCode())) {
                    promotionPriceLayout.setVisibility(View.VISIBLE);
                    promotionPrice.setText("-" + "\u00a3" + PubFun.doubleWei(trainBookPriceModel.getCouponPrice()));
                } else {
                    promotionPriceLayout.setVisibility(View.GONE);
                }

                if (trainUkLocalBookModel.getOutwardJourney().getGarvoRiaList() != null && trainUkLocalBookModel.getOutwardJourney().getGarvoRiaList().size() != 0) {
                    railcardsLayout.setVisibility(View.VISIBLE);
                    // One garvoria shows its own name with " discounts applied"; several show a
                    // generic line.
                    if (trainUkLocalBookModel.getOutwardJourney().getGarvoRiaList().size() == 1) {
                        railCardsText.setText(trainUkLocalBookModel.getOutwardJourney().getGarvoRiaList().get(0) + " discounts applied");
                    } else {
                        railCardsText.setText("Valid railcards discounts applied");
                    }

                } else {
                    railcardsLayout.setVisibility(View.GONE);
                }


            }
        });
        // Tapping the breakdown content collapses it and animates the arrow back.
        contentView.findViewById(R.id.allPriceLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arrImageAm(false);
                bottomPopupWindowView.disMissPopupView();
                ServiceInfoUtil.pushActionControl("TrainSplitActivity", "contentView", "false");
            }
        });
        bottomPopupWindowView.setBottomPopouViewOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomPopupWindowView.disMissPopupView();
                arrImageAm(false);
                ServiceInfoUtil.pushActionControl("TrainSplitActivity", "bottomPopupWindowView", "false");
            }
        });

    }

    /**
     * Rotates the arrow that is currently shown by 180 degrees about its centre over 300 ms, and
     * swaps which arrow image is visible when the animation ends. With isShow true, detailImage
     * spins and detailDownImage is left showing; with false it is the reverse. Animations on both
     * images are cleared first so that an unfinished rotation stops before the new one starts.
     */
    private void arrImageAm(final boolean isShow) {

        detailImage.clearAnimation();
        detailDownImage.clearAnimation();
        RotateAnimation am = new RotateAnimation(0.0f, 180.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        am.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                if (isShow) {
                    detailDownImage.setVisibility(View.VISIBLE);
                    detailImage.setVisibility(View.GONE);
                } else {
                    detailImage.setVisibility(View.VISIBLE);
                    detailDownImage.setVisibility(View.GONE);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        am.setDuration(300);
        if (isShow) {
            detailImage.startAnimation(am);
            detailDownImage.setVisibility(View.GONE);
        } else {
            detailDownImage.startAnimation(am);
            detailImage.setVisibility(View.GONE);
        }

    }

    /**
     * Opens the promotions screen with the current coupon code, or an empty code when none is
     * selected, and the ticket price. onActivityResult's request 1600 branch reads SelectID and
     * CouponPrice from a returned result.
     */
    private void onSelectCoupon() {

        if (StringUtil.emptyOrNull(trainBookPriceModel.getCouponCode())) {
            ActivityPalHelper.showTrainPromotionsActivity(this, true, "", trainBookPriceModel.getTicketPrice());
        } else {
            ActivityPalHelper.showTrainPromotionsActivity(this, true, trainBookPriceModel.getCouponCode(), trainBookPriceModel.getTicketPrice());
        }

    }

    /**
     * Chooses one of three paths. A response that already holds split ticket data is rendered at
     * once. Otherwise the loading view shows, and either applySplit fetches temporary IDs first
     * (when splitTempID is 0 or below) or split polls with the existing IDs. Example: a model with
     * splitTempID 0 and no response goes through applySplit, then split.
     */
    private void requestSplit() {


        if (splitResponseModel == null || splitResponseModel.getData() == null || splitResponseModel.getData().getSplitTicketData() == null) {
            setLoadStatus(0, "Loading...");

            if (splitTempID <= 0) {
                //请求临时ID

                applySplit();

            } else {

                //直接分段
                split();
            }

        } else {
            setData();
        }
    }

    /**
     * Renders a finished split. The passenger and seat rows are filled first; the rest of the
     * screen and the price need split ticket data.
     */
    private void setData() {
        setPassengerAndCard();
        setSeat();

        if (splitResponseModel == null || splitResponseModel.getData() == null || splitResponseModel.getData().getSplitTicketData() == null) {
            setLoadStatus(3, splitResponseModel.getData().getMessage());
        } else {
            setLoadStatus(1, null);
            setTopData();
            setTicketData();

            // Without coupons the bar shows the split total directly; with coupons, setCouponInfo
            // picks a discount and shows trainBookPriceModel's total.
            if (trainPalCouponListModels == null || trainPalCouponListModels.size() == 0) {

                priceText.setText("\u00a3" + StringUtil.doubleWei(splitResponseModel.getData().getSplitTicketData().getTotalPrice()));
            } else {

                setCouponInfo(trainPalCouponListModels);
            }
        }
        // Runs on both branches, after the content is visible.
        showSplitWarning();
    }

    /**
     * Warns when the fare class of the first outward ticket differs from the class the user asked
     * for. Matching First/First or Standard/Standard, compared case-insensitively, returns
     * silently, as does any exception while reaching that ticket. Example: asking for Standard and
     * getting First shows a dialog naming First Class; Continue only closes the dialog, while No
     * thanks also finishes the activity.
     */
    private void showSplitWarning() {

        String outClass = "Standard";

        try {

            TrainPalTicketsModel tickets = splitResponseModel.getData().getSplitTicketData().getTicketMode().get(0).getOutwardJourney().getTickets().get(0);
            outClass = tickets.getFareClass();
            if (localSplitModel.getFareClass().equalsIgnoreCase("First") && outClass.equalsIgnoreCase("First")) {
                return;
            } else if (localSplitModel.getFareClass().equalsIgnoreCase("Standard") && outClass.equalsIgnoreCase("Standard")) {
                return;
            }

        } catch (Exception e) {
            return;
        }

        try {

            String splitClass = "These split tickets are <b><font color='#000000'>" + outClass + " Class</font></b>. Wanna continue?";

            final CustomerDialog dialog = new CustomerDialog(mContext);
            dialog.AlertSelectDialog_3(R.drawable.icon_failed, splitClass, "", "Continue", "No thanks",
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                        }
                    }, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            finish();
                            dialog.dismiss();
                        }
                    });

        } catch (Exception e) {

        }
    }

    /**
     * The saving shown is the original total minus the split total; for example, 50 minus 42.5
     * passes 7.5 to doubleWei. The percentage comes straight from the response's savePercent, not
     * from that difference.
     */
    private void setTopData() {
        TrainSplitTicketDataModel data = splitResponseModel.getData().getSplitTicketData();

        mTvTop_1.setText("Split successfully!");

        String top_2Text = "You have saved " + " " + "<strong color=#000000>" + "\u00a3" + StringUtil.doubleWei(localSplitModel.getTotalPrice() - data.getTotalPrice()) + "</strong>" + ", which is " + "<strong color=#000000>" + data.getSavePercent() + "%</strong>" + " compared to booking an equivalent journey at the station on the day of travel.";
        mTvTop_2.setText(Html.fromHtml(top_2Text));
    }

    /**
     * Joins the non-empty seat location, facing and further preferences with ", " in that order,
     * and hides the label when nothing remains. Example: location "Window", no facing and further
     * ["Table", ""] give "Window, Table". Because trainUkLocalSeatChooseModel is set only by the
     * seat screen's result, the row starts empty and hidden.
     */
    private void setSeat() {

        if (trainUkLocalSeatChooseModel != null) {
            List<String> allSeats = new ArrayList<>();


            if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatLocation())) {

                allSeats.add(trainUkLocalSeatChooseModel.getSeatLocation());
            }

            if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatFacing())) {

                allSeats.add(trainUkLocalSeatChooseModel.getSeatFacing());
            }

            if (trainUkLocalSeatChooseModel.getFurther() != null && trainUkLocalSeatChooseModel.getFurther().size() != 0) {
                for (int i = 0; i < trainUkLocalSeatChooseModel.getFurther().size(); i++) {

                    String furSeat = trainUkLocalSeatChooseModel.getFurther().get(i);
                    if (!StringUtil.emptyOrNull(furSeat)) {
                        allSeats.add(furSeat);
                    }
                }
            }

            String likeSeats = "";
            if (allSeats != null && allSeats.size() > 0) {

                for (int i = 0; i < allSeats.size(); i++) {
                    if (i == 0) {
                        likeSeats = allSeats.get(i);
                    } else {
                        likeSeats += ", " + allSeats.get(i);
                    }
                }

            }

            seatReText.setText(StringUtil.deleteEndStr(likeSeats));
        } else {
            seatReText.setText("");
        }

        if (StringUtil.emptyOrNull(seatReText.getText().toString())) {
            seatReText.setVisibility(View.GONE);
        } else {

            seatReText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks the return or single layout from whether the first ticket mode has an inward journey.
     * It records the split total as the ticket price and lists one ticket name per leg. Each mode
     * adds its outward name, plus its inward name when it is a return whose outward fare source is
     * not "R". Example: two return modes, one with source "R", give three names. Rows are appended
     * to mLayoutTicketType without clearing it.
     */
    private void setTicketData() {

        TrainSplitResponseDataModel responseData = splitResponseModel.getData();

        TrainSplitTicketDataModel splitTicketData = responseData.getSplitTicketData();

        List<TrainSplitTicketModeModel> trainSplitTicketModeModels = splitTicketData.getTicketMode();

        splitTicketData.getJourneyMode();

        if (trainSplitTicketModeModels.get(0).getInwardJourney() != null) {

            sglImage.setImageResource(R.drawable.booking_rtn);
            advanceText.setText("Split Return");

            advancePriceText.setText("\u00a3" + StringUtil.doubleWei(splitTicketData.getTotalPrice()));
            tv_original_price.setText("\u00a3" + StringUtil.doubleWei(localSplitModel.getTotalPrice()));
            // setFlags replaces the whole flag set with strike-through plus anti-aliasing.
            tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            setOut(responseData);
            setReturn(responseData);

        } else {

            sglImage.setImageResource(R.drawable.booking_sgl);
            advanceText.setText("Split Single");

            advancePriceText.setText("\u00a3" + StringUtil.doubleWei(splitTicketData.getTotalPrice()));
            tv_original_price.setText("\u00a3" + StringUtil.doubleWei(localSplitModel.getTotalPrice()));
            tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            setOut(responseData);
        }
        // Coupon eligibility and the total both read this value, so setData calls this method
        // before setCouponInfo.
        trainBookPriceModel.setTicketPrice(splitTicketData.getTotalPrice());

        List<String> ticketNames = new ArrayList<>();

        for (int i = 0; i < trainSplitTicketModeModels.size(); i++) {

            TrainSplitTicketModeModel ticketModeModel = trainSplitTicketModeModels.get(i);

            List<TrainPalTicketsModel> outTickets = ticketModeModel.getOutwardJourney().getTickets();

            if (ticketModeModel.getInwardJourney() != null) {

                //return
                List<TrainPalTicketsModel> inTickets = ticketModeModel.getInwardJourney().getTickets();

                // A null ticket list gives an empty name; a non-null list must hold at least one
                // ticket.
                String outTicketName = outTickets == null ? "" : outTickets.get(0).getTicketName();
                String inTicketName = inTickets == null ? "" : inTickets.get(0).getTicketName();

                // a fare from source "R" already covers both directions
                if ("R".equalsIgnoreCase(outTickets.get(0).getFareSrc())) {

                    ticketNames.add(outTicketName);
                } else {
                    ticketNames.add(outTicketName);
                    ticketNames.add(inTicketName);
                }


            } else {

                //single
                String outTicketName = outTickets == null ? "" : outTickets.get(0).getTicketName();
                ticketNames.add(outTicketName);
            }
        }


        for (int i = 0; i < ticketNames.size(); i++) {

            View typeView = View.inflate(mContext, R.layout.item_split_type, null);
            TextView itemTypeTv = (TextView) typeView.findViewById(R.id.tv_item_type);
            itemTypeTv.setText(ticketNames.get(i));
            mLayoutTicketType.addView(typeView);
        }


    }

    /**
     * Fills the outward row from the split ticket data and hides the return row. For returns,
     * setReturn is called after this and shows the return row again.
     */
    private void setOut(TrainSplitResponseDataModel data) {

        TrainSplitTicketDataModel splitTicketData = data.getSplitTicketData();

        outLayout.setVisibility(View.VISIBLE);
        returnLayout.setVisibility(View.GONE);
        outDateText.setText(DateUtil.getUKDate(splitTicketData.getDepartureDate()));
        fromTimeText.setText(splitTicketData.getDepartureTime());
        toTimeText.setText(splitTicketData.getArrivalTime());
        fromStationText.setText(splitTicketData.getOrigin());
        toStationText.setText(splitTicketData.getDestination());
    }

    private void setReturn(TrainSplitResponseDataModel data) {
        TrainSplitTicketDataModel splitTicketData = data.getSplitTicketData();

        outLayout.setVisibility(View.VISIBLE);
        returnLayout.setVisibility(View.VISIBLE);
        returnDateText.setText(DateUtil.getUKDate(splitTicketData.getReturnDepartureDate()));
        returnFromTimeText.setText(splitTicketData.getReturnDepartureTime());
        returnToTimeText.setText(splitTicketData.getReturnArrivalTime());
        returnFromStationText.setText(splitTicketData.getReturnOrigin());
        returnToStationText.setText(splitTicketData.getReturnDestination());

    }

    @Override
    public void onClick(View v) {

        Bundle mBundle;
        switch (v.getId()) {
            case R.id.title_back:
                ServiceInfoUtil.pushActionControl("TrainSplitActivity", "backButton");
                finish();
                break;
            case R.id.payBtn:
                ServiceInfoUtil.pushActionControl("TrainSplitActivity", "payBtn");
                // Paying collapses the breakdown first; if the down arrow is showing, the arrow is
                // animated back.
                bottomPopupWindowView.disMissPopupView();

                if (detailImage.getVisibility() == View.GONE) {
                    arrImageAm(false);
                }

                createOrder();
                break;

            case R.id.couponLayout:
                ServiceInfoUtil.pushActionControl("TrainSplitActivity", "couponLayout");
                onSelectCoupon();
                break;

            case R.id.topLayout:
                ServiceInfoUtil.pushActionControl("TrainSplitActivity", "topLayout");
                // Opens the split FAQ page in TrainWebViewActivity with a fixed title, prefix and
                // action code.
                mBundle = new Bundle();
                WebViewBundleModel model = new WebViewBundleModel();
                model.setUrl("http://www.railapp.example/web/SplitFAQs.html");
                model.setPrex("entrain");
                model.setAction(2);
                model.setTitle("Need to knows");
                mBundle.putSerializable("WebViewBundleModel", model);
                navigateTo(TrainWebViewActivity.class, mBundle);
                break;

            case R.id.seatLayout:
                ServiceInfoUtil.pushActionControl("TrainSplitActivity", "seatLayout");
                Intent intent = new Intent(mContext, TrainSeatChooseActivity.class);
                intent.putExtra("trainUkLocalSeatChooseModel", trainUkLocalSeatChooseModel);
                // Request code 1500 is matched in onActivityResult, which stores the returned seat
                // model and redraws the seat row.
                this.startActivityForResult(intent, 1500);
                break;

            case R.id.returnDetailsLayout:
                ServiceInfoUtil.pushActionControl("TrainSplitActivity", "returnDetailsLayout");
                mBundle = new Bundle();
                mBundle.putSerializable("splitResponseModel", splitResponseModel);
                navigateTo(TrainSplitDetailsActivity.class, mBundle);
                break;


            // Gathers the validity code of the first ticket in each direction of each split leg,
            // then opens the restrictions screen with that list. Example: a single journey split
            // into two legs yields two codes, and a two-leg return with inward tickets yields
            // four.
            case R.id.questImage:
                ServiceInfoUtil.pushActionControl("TrainSplitActivity", "questImage");

                if (splitResponseModel != null) {
                    List<TrainSplitTicketModeModel> ticketMode = splitResponseModel.getData().getSplitTicketData().getTicketMode();

                    List<String> getTicketCodes = new ArrayList<>();

                    for (int i = 0; i < ticketMode.size(); i++) {

                        if (ticketMode.get(i).getOutwardJourney() != null && ticketMode.get(i).getOutwardJourney().getTickets() != null) {
                            getTicketCodes.add(ticketMode.get(i).getOutwardJourney().getTickets().get(0).getValidityCode());

                        }
                        if (ticketMode.get(i).getInwardJourney() != null && ticketMode.get(i).getInwardJourney().getTickets() != null) {
                            getTicketCodes.add(ticketMode.get(i).getInwardJourney().getTickets().get(0).getValidityCode());

                        }
                    }

                    mBundle = new Bundle();
                    mBundle.putSerializable("ValidityCodes", (Serializable) getTicketCodes);
                    navigateTo(TrainNewTicketRestrictionsActivity.class, mBundle);
                }

                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1500) {

            if (resultCode == RESULT_OK) {

                trainUkLocalSeatChooseModel = (TrainUkLocalSeatChooseModel) data.getExtras().getSerializable("trainUkLocalSeatChooseModel");
                setSeat();


            }
        } else if (requestCode == 1600) {

            if (resultCode == RESULT_OK) {

                if (data.hasExtra("SelectID")) {

                    String couponId = data.getExtras().getString("SelectID");
                    double couponPrice = data.getExtras().getDouble("CouponPrice");
                    trainBookPriceModel.setCouponCode(couponId);
                    trainBookPriceModel.setCouponPrice(couponPrice);

                    couponPreText.setText("Discounts applied");
                    // The (int) cast drops fractions from the shown discount, so 2.5 appears as
                    // "-£2".
                    couponPriceText.setText("-" + "\u00a3" + (int) trainBookPriceModel.getCouponPrice());

                    priceText.setText("\u00a3" + StringUtil.doubleWei(trainBookPriceModel.getTotal()));

                } else {

                    trainBookPriceModel.setCouponCode("");
                    trainBookPriceModel.setCouponPrice(0.0);

                    couponPreText.setText("No coupons");
                    couponPriceText.setText("");

                    priceText.setText("\u00a3" + StringUtil.doubleWei(trainBookPriceModel.getTotal()));
                }


            }


        }
    }

    /**
     * Builds the passenger line from the search request. Example: 2 adults and 1 child give "2
     * Adults, 1 Child", and 0 adults with 3 children give "3 Children". The railcard text and icon
     * appear only when the request lists garvorias.
     */
    private void setPassengerAndCard() {
        String passengerString = "";
        TrainPalSearchListRequestDataModel data = trainUkLocalBookModel.getSearchListRequestModel().getData();


        int adultNumber = data.getAdult();
        int childNumber = data.getChild();
        List<TrainPalGarvoRiaModel> garvoRiaCountModels = data.getGarvoria();


        if (adultNumber != 0) {
            passengerString = adultNumber + " " + (adultNumber > 1 ? "Adults" : "Adult");
        }

        if (childNumber != 0) {

            if (StringUtil.emptyOrNull(passengerString)) {
                passengerString = childNumber + " " + (childNumber > 1 ? "Children" : "Child");
            } else {
                passengerString += ", " + childNumber + " " + (childNumber > 1 ? "Children" : "Child");
            }

        }
        passengerText.setText(passengerString);

        if (garvoRiaCountModels != null && garvoRiaCountModels.size() != 0) {
            cardText.setVisibility(View.VISIBLE);
            cardImage.setVisibility(View.VISIBLE);
            int cardCount = 0;

            // The garvoria label shows the sum of all card counts, not the number of card types.
            for (int i = 0; i < garvoRiaCountModels.size(); i++) {
                cardCount = cardCount + garvoRiaCountModels.get(i).getCount();
            }
            if (cardCount > 1) {
                cardText.setText(cardCount + "  RailCards");
            } else if (cardCount == 1) {
                cardText.setText(cardCount + "  GarvoRia");
            }

        } else {

            cardText.setVisibility(View.GONE);
            cardImage.setVisibility(View.GONE);
        }
    }

    /**
     * Checks collect at station, shows only that delivery option and sets its help text.
     */
    private void setRadio(TrainPalJourneysModel journeysModel) {

        collectRadio.setChecked(true);
        collectRadio.setVisibility(View.VISIBLE);
        eTicketRadio.setVisibility(View.GONE);
        mTicketRadio.setVisibility(View.GONE);
        checkDisc(collectRadio);

    }

    /**
     * Sets the help text for whichever delivery radio is passed in.
     */
    private void checkDisc(View view) {
        if (view.getId() == R.id.collectRadio) {
            ticketHelpText.setText(R.string.raido_collect_at_station);
        } else if (view.getId() == R.id.eTicketRadio) {
            ticketHelpText.setText(R.string.raido_e_ticket);
        } else if (view.getId() == R.id.mTicketRadio) {
            ticketHelpText.setText(R.string.raido_m_ticket);
        }
    }

    /**
     * Switches between loading (0), content (1) and the empty view with a message (2 and 3). The
     * empty view's button stays hidden, so the screen offers no retry. Other numbers change
     * nothing.
     */
    private void setLoadStatus(int statusNumber, String message) {


        switch (statusNumber) {
            case 0://loading
                mLayoutContent.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.VISIBLE);
                break;
            case 1://content loaded
                mLayoutContent.setVisibility(View.VISIBLE);
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                break;
            case 2://request error
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmptyText.setText(message);
                mBtnEmpty.setVisibility(View.GONE);

                break;
            case 3:

                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmptyText.setText(message);
                mBtnEmpty.setVisibility(View.GONE);

            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopTime();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the progress ticks stopped in onPause.
        if (timer == null) {
            startTime();
        }
    }


    // advances the fake loading progress, slowing down as it nears 99%
    private void startTime() {
        if (timer == null) {
            timer = new Timer();
        }
        try {
            timerTask = new TimerTask() {

                @Override
                public void run() {
                    progress++;
                    Message message = Message.obtain();
                    message.arg1 = 1;
                    message.what = progress;
                    mHandler.sendMessage(message);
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
        } catch (Exception e) {

            Log.e("TimerException", e.toString());
        }
    }

    /**
     * Cancelling drops the pending tick, and clearing the field lets startTime or onResume build a
     * fresh Timer.
     */
    private void stopTime() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Asks the service for a temporary split ID and a split list ID, sending the email, list ID,
     * ticketing option and ticket info from localSplitModel. On success both IDs are stored and
     * polling starts with split; on failure the empty view shows the message.
     */
    private void applySplit() {
        TrainSplitApplyRequestModel model = new TrainSplitApplyRequestModel();

        TrainSplitApplyRequestDataModel dataModel = new TrainSplitApplyRequestDataModel();

        dataModel.setEmail(localSplitModel.getEmail());
        dataModel.setListID(localSplitModel.getListID());
        dataModel.setTicketingOption(localSplitModel.getTicketingOption());
        dataModel.setTicketInfo(localSplitModel.getTicketInfo());

        model.setData(dataModel);
        TrainService.getInstance().requestApplySplit(mContext, "api/v1/order/SplitTicket", model, new PalCallBack<TrainSplitApplyResponseModel>() {

            @Override
            public void onSuccess(String message, TrainSplitApplyResponseModel callbackModel) {
                splitTempID = callbackModel.getData().getSplitTempID();
                splitListID = callbackModel.getData().getSplitListID();

                split();
            }

            @Override
            public void onFail(int status, String message) {
                setLoadStatus(2, message);
            }
        });
    }


    /**
     * Turns the seat choices into preference entries for the order. Location and facing each give
     * one entry, coded through CoreUtil.getSeatChooseMap, with the choice itself as its option.
     * Each non-null further choice gives an entry whose option is "Select". With no seat choices
     * the list is empty but still set.
     */
    private TrainPalTicketInfoModel getRequestTicketInfoModel() {

        TrainPalTicketInfoModel ticketInfoModel = new TrainPalTicketInfoModel();


        ArrayList<TrainTicketPreferenceListModel> preferenceList = new ArrayList<>();

        if (trainUkLocalSeatChooseModel != null) {

            HashMap<String, String> seatChooseMap = CoreUtil.getSeatChooseMap();

            if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatLocation())) {

                TrainTicketPreferenceListModel localModel = new TrainTicketPreferenceListModel();

                localModel.setCode(seatChooseMap.get(trainUkLocalSeatChooseModel.getSeatLocation()));

                List<String> optionList = new ArrayList<>();
                optionList.add(trainUkLocalSeatChooseModel.getSeatLocation());
                localModel.setOptionList(optionList);
                preferenceList.add(localModel);
            }
            if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatFacing())) {

                TrainTicketPreferenceListModel facingModel = new TrainTicketPreferenceListModel();

                facingModel.setCode(seatChooseMap.get(trainUkLocalSeatChooseModel.getSeatFacing()));

                List<String> optionList = new ArrayList<>();
                optionList.add(trainUkLocalSeatChooseModel.getSeatFacing());
                facingModel.setOptionList(optionList);
                preferenceList.add(facingModel);
            }

            if (trainUkLocalSeatChooseModel.getFurther() != null && trainUkLocalSeatChooseModel.getFurther().size() != 0) {
                for (int i = 0; i < trainUkLocalSeatChooseModel.getFurther().size(); i++) {
                    if (trainUkLocalSeatChooseModel.getFurther().get(i) != null) {

                        TrainTicketPreferenceListModel furModel = new TrainTicketPreferenceListModel();
                        furModel.setCode(seatChooseMap.get(trainUkLocalSeatChooseModel.getFurther().get(i)));
                        List<String> optionList = new ArrayList<>();
                        optionList.add("Select");
                        furModel.setOptionList(optionList);
                        preferenceList.add(furModel);
                    }
                }
            }
        }

        ticketInfoModel.setPreferenceList(preferenceList);
        return ticketInfoModel;
    }

    /**
     * Fetches the split result for splitListID and splitTempID. Both callbacks return early once
     * the activity is finishing, so no view is touched after close. A success stores the response
     * before splitCallBack reads it.
     */
    private void split() {

        TrainSplitRequestModel model = new TrainSplitRequestModel();
        TrainSplitRequestDataModel dataModel = new TrainSplitRequestDataModel();
        dataModel.setSplitListID(splitListID);
        dataModel.setSplitTempID(splitTempID);
        model.setData(dataModel);

        TrainService.getInstance().requestSplitDetails(mContext, "api/v1/order/SplitTicketInfo", model, new PalCallBack<TrainSplitResponseModel>() {
            @Override
            public void onSuccess(String message, TrainSplitResponseModel callbackModel) {

                if (isFinishing()) return;
                splitResponseModel = callbackModel;
                splitCallBack(callbackModel);
            }

            @Override
            public void onFail(int status, String message) {
                if (isFinishing()) return;

                // Status -99 retries after the same delay as polling. The retry counts toward the
                // 30-poll limit in splitCallBack.
                if (status == -99 && ++indexTickets <= 30) {

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            split();
                        }
                    }, 2000);
                } else {

                    setLoadStatus(2, message);
                }

            }
        });

    }

    /**
     * Acts on the split status. Status 2 keeps the loading view and polls again, 5 renders the
     * result, and 1, 3 and 4 show the server message. Status 0 or an unknown status does nothing,
     * so the loading view stays. Each final outcome logs the time since curCalender.
     */
    private void splitCallBack(TrainSplitResponseModel model) {

        if (model != null && model.getData() != null) {

            TrainSplitResponseDataModel data = model.getData();

            switch (data.getStatus()) {
                case 0:
                    break;
                case 1:
                    setLoadStatus(2, data.getMessage());

                    int time = DateUtil.compareCalendarByLevel(Calendar.getInstance(), curCalender, 5);

                    ServiceInfoUtil.pushActionControl("TrainSplitActivity", "Split_NORecords_Time", time + "");
                    break;
                case 2:
                    ServiceInfoUtil.pushActionControl("TrainSplitActivity", "Split_ing_Time");

                    setLoadStatus(0, "Loading...");
                    // Example: after the 30th re-request, another status 2 makes indexTickets 31
                    // and shows the generic error.
                    indexTickets++;
                    // still splitting: poll again, at most 30 times
                    if (indexTickets <= 30) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                split();
                            }
                        }, 2000);
                    } else {
                        setLoadStatus(2, getResources().getString(R.string.error_common));

                    }
                    break;
                case 3:
                    setLoadStatus(2, data.getMessage());
                    int time_1 = DateUtil.compareCalendarByLevel(Calendar.getInstance(), curCalender, 5);
                    ServiceInfoUtil.pushActionControl("TrainSplitActivity", "Split_Failed_Time", time_1 + "");
                    break;
                case 4:
                    setLoadStatus(2, data.getMessage());
                    int time_2 = DateUtil.compareCalendarByLevel(Calendar.getInstance(), curCalender, 5);
                    ServiceInfoUtil.pushActionControl("TrainSplitActivity", "Split_Error_Time", time_2 + "");
                    break;
                case 5:
                    int time_3 = DateUtil.compareCalendarByLevel(Calendar.getInstance(), curCalender, 5);
                    ServiceInfoUtil.pushActionControl("TrainSplitActivity", "Split_Suc_Time", time_3 + "");

                    setData();
                    break;

                default:
                    break;
            }
        }
    }


    /**
     * Returns true only for a non-empty address that passes PubFun.checkEmail after spaces and
     * newlines are removed. An empty field turns the hint red, shakes and focuses the field and
     * opens the keyboard. A bad format shows the error text with the same shake, focus and
     * keyboard. Example: a value typed with a trailing newline is checked without it.
     */
    public boolean checkPay() {
        String email = emailEdit.getText().toString().replace(" ", "").replace("\n", "");

        if (StringUtil.emptyOrNull(email)) {
            emailEdit.setHintTextColor(Color.parseColor("#EA4164"));
            PubFun.startShakeAnimation(this, emailEdit);
            mTvErrorEmail.setVisibility(View.GONE);
            mTvErrorEmail.setHint(getResources().getString(R.string.error_empty_email));
            scrollView.setFocusable(true);
            scrollView.setFocusableInTouchMode(true);
            scrollView.requestFocus();
            emailEdit.requestFocus();

            InputMethodManager imm = (InputMethodManager) emailEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(emailEdit, 0);
            return false;
        } else {
            mTvErrorEmail.setVisibility(View.GONE);
        }

        if (!StringUtil.emptyOrNull(email)) {

            if (!PubFun.checkEmail(email)) {
                PubFun.startShakeAnimation(this, emailEdit);
                mTvErrorEmail.setVisibility(View.VISIBLE);
                mTvErrorEmail.setText(getResources().getString(R.string.error_format_email));
                emailEdit.setSelection(emailEdit.getText().toString().length());
                emailEdit.requestFocus();
                InputMethodManager imm = (InputMethodManager) emailEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(emailEdit, 0);
                return false;
            } else {

                mTvErrorEmail.setVisibility(View.GONE);
            }

        }
        return true;
    }


    /**
     * Validates the email, then sends the split IDs, the selected coupon code, the seat
     * preferences and the cleaned email to the order service. The same email is saved as the
     * booking email, which initEditText prefills next time.
     */
    private void createOrder() {
        if (!checkPay()) return;


        TrainPalSplitCreateOrderRequestModel model = new TrainPalSplitCreateOrderRequestModel();

        TrainPalSplitCreateOrderRequestDataModel dataModel = new TrainPalSplitCreateOrderRequestDataModel();
        dataModel.setSplitTempID(splitTempID);
        dataModel.setSplitListID(splitListID);
        dataModel.setCouponCode(trainBookPriceModel.getCouponCode());

        TrainPalTicketInfoModel ticketInfoModel = getRequestTicketInfoModel();

        dataModel.setTicketInfo(ticketInfoModel);
        model.setData(dataModel);

        // dataModel is the object already attached to model, so setting the email after setData
        // still puts it into the request.
        dataModel.setEmail(emailEdit.getText().toString().replace(" ", "").replace("\n", ""));


        Login.setBookEmail(this, emailEdit.getText().toString().replace(" ", "").replace("\n", ""));
        StartLoading("The order is being created...");

        // Both the split-specific and the generic add-to-cart events are recorded with the search
        // request data before the request is sent; matching success events follow a response.
        ServiceInfoUtil.setServiceInfo(trainUkLocalBookModel.getSearchListRequestModel().getData(), "addToCartSplit");
        ServiceInfoUtil.setServiceInfo(trainUkLocalBookModel.getSearchListRequestModel().getData(), "addToCart");
        TrainService.getInstance().requestSplitCreateOrder(mContext, "api/v2/order/SplitOrder", model, new PalCallBack<TrainPalSplitCreateOrderResponseModel>() {

            @Override
            public void onSuccess(String message, TrainPalSplitCreateOrderResponseModel callbackModel) {

                StopLoading();

                if (callbackModel != null) {


                    addFirebaseOrderPlace();
                    ServiceInfoUtil.setServiceInfo(trainUkLocalBookModel.getSearchListRequestModel().getData(), "addToCartSplitSuc");
                    ServiceInfoUtil.setServiceInfo(trainUkLocalBookModel.getSearchListRequestModel().getData(), "addToCartSuc");

                    TrainPalSplitLocalPayInfoModel payInfoModel = new TrainPalSplitLocalPayInfoModel();

                    TrainPalSearchListRequestDataModel data = trainUkLocalBookModel.getSearchListRequestModel().getData();
                    // The garvoria value here is the number of garvoria entries, not the sum of
                    // their counts that the card label shows.
                    payInfoModel.setGarvoRia(data.getGarvoria() == null ? 0 : data.getGarvoria().size());
                    payInfoModel.setAdult(data.getAdult());
                    payInfoModel.setChild(data.getChild());

                    // The split number is the count of ticket modes, or 0 without a response.
                    payInfoModel.setSplitNumber(splitResponseModel != null && splitResponseModel.getData().getSplitTicketData().getTicketMode() != null ? splitResponseModel.getData().getSplitTicketData().getTicketMode().size() : 0);
                    payInfoModel.setTrainPalSearchDetailDataModel(localSplitModel.getSearchDetailResponseModel().getData());
                    payInfoModel.setTrainPalSplitCreateOrderRequestDataModel(dataModel);
                    payInfoModel.setTrainPalSplitCreateOrderResponseDataModel(callbackModel.getData());
                    // The saving is formatted by doubleWei and parsed back to a double; for
                    // example, totals of 50 and 42.5 store 7.5.
                    payInfoModel.setSplitPrice(Double.parseDouble(StringUtil.doubleWei(localSplitModel.getTotalPrice() - splitResponseModel.getData().getSplitTicketData().getTotalPrice())));
                    ActivityPalHelper.showTrainSplitPayInfoActivity(TrainSplitActivity.this, payInfoModel);
                    // After an order that used a coupon, that coupon is dropped from the in-memory
                    // list, and setCouponInfo applies the next eligible one or clears the coupon.
                    if (!StringUtil.emptyOrNull(trainBookPriceModel.getCouponCode())) {

                        // the used coupon is no longer available
                        if (trainPalCouponListModels != null && trainPalCouponListModels.size() != 0) {
                            for (int i = 0; i < trainPalCouponListModels.size(); i++) {

                                // Matching is case-insensitive, and only the first match is
                                // removed.
                                if (trainPalCouponListModels.get(i).getCouponCode().equalsIgnoreCase(trainBookPriceModel.getCouponCode())) {

                                    trainPalCouponListModels.remove(i);
                                    break;
                                }
                            }

                        }

                        setCouponInfo(trainPalCouponListModels);
                    }

                }
            }

            @Override
            public void onFail(int status, String message) {

                // A failure closes the progress and shows the message in a dialog.
                StopLoading();
                showEnsureDialog(message);
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TrainSplitActivity", "back_press");
    }

    /**
     * Selects a coupon automatically and redraws the total and the coupon row. Any call replaces a
     * coupon chosen on the promotions screen, so a refresh arriving after a manual pick overrides
     * it. The parameter shadows the field of the same name, and either may be passed in.
     */
    private void setCouponInfo(ArrayList<TrainPalCouponListModel> trainPalCouponListModels) {
        TrainPalCouponListModelComparator comparator = new TrainPalCouponListModelComparator();

        ArrayList<TrainPalCouponListModel> flagModelList = new ArrayList<>();

        // With no coupons at all, the code and amount are cleared before the total is redrawn.
        if (trainPalCouponListModels == null || trainPalCouponListModels.size() == 0) {

            trainBookPriceModel.setCouponCode("");
            trainBookPriceModel.setCouponPrice(0);

            priceText.setText("\u00a3" + StringUtil.doubleWei(trainBookPriceModel.getTotal()));
            couponPreText.setText("No coupons");
            couponPriceText.setText("");

        } else {


            // keep unused fixed-amount coupons whose minimum amount the ticket price reaches
            for (int i = 0; i < trainPalCouponListModels.size(); i++) {

                // A coupon qualifies only with deduction mode 1, strategy type 3, status UN_USED,
                // and a first strategy of deduction type 0 whose start amount is no higher than
                // the ticket price. Example: at a ticket price of 30, a coupon starting at 20
                // qualifies, while one starting at 40 does not.
                if (trainPalCouponListModels.get(i).getDeductionMode() == 1) {

                    if (trainPalCouponListModels.get(i).getDeductionStrategyType() == 3) {

                        if (trainPalCouponListModels.get(i).getDeductionStrategyList() != null && trainPalCouponListModels.get(i).getDeductionStrategyList().size() != 0
                                && trainPalCouponListModels.get(i).getStatus().equalsIgnoreCase("UN_USED")
                                && trainPalCouponListModels.get(i).getDeductionStrategyList().get(0).getDeductionType() == 0
                                && trainBookPriceModel.getTicketPrice() >= trainPalCouponListModels.get(i).getDeductionStrategyList().get(0).getStartAmount()) {

                            flagModelList.add(trainPalCouponListModels.get(i));

                        }
                    }
                }
            }

            if (flagModelList == null || flagModelList.size() == 0) {

                trainBookPriceModel.setCouponCode("");
                trainBookPriceModel.setCouponPrice(0);

                priceText.setText("\u00a3" + StringUtil.doubleWei(trainBookPriceModel.getTotal()));
                couponPreText.setText("No coupons");
                couponPriceText.setText("");
            } else {
                // Qualifying coupons are ordered by TrainPalCouponListModelComparator, and only
                // the first one is applied, using its first strategy's deduction amount.
                Collections.sort(flagModelList, comparator);

                trainBookPriceModel.setCouponCode(flagModelList.get(0).getCouponCode());
                trainBookPriceModel.setCouponPrice(flagModelList.get(0).getDeductionStrategyList().get(0).getDeductionAmount());

                couponPreText.setText("Discounts applied");
                couponPriceText.setText("-" + "\u00a3" + (int) trainBookPriceModel.getCouponPrice());

                priceText.setText("\u00a3" + StringUtil.doubleWei(trainBookPriceModel.getTotal()));
            }


        }
    }

    /**
     * Logged-out users get no coupon row. Logged-in users see the list cached for their
     * registration email at once, before updateCouponInfo's network refresh.
     */
    private void setDBCouponInfo() {

        if (!Login.isLogin()) {

            couponTextLayout.setVisibility(View.GONE);
            ticketCouponQuest.setVisibility(View.GONE);

        } else {

            trainPalCouponListModels = TrainDBUtil.getUserCouponList(Login.getRegisterEmail(this));
            setCouponInfo(trainPalCouponListModels);
            couponTextLayout.setVisibility(View.VISIBLE);
            ticketCouponQuest.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refreshes coupons for a logged-in user. On a response with data, the database cache is
     * cleared and refilled for the registration email, the field is replaced, and setCouponInfo
     * reapplies the best coupon. Failures are ignored, leaving the cached list in use.
     */
    private void updateCouponInfo() {

        if (!Login.isLogin()) {
            return;
        }

        TrainService.getInstance().requestCouponList(this, "api/v1/coupon/List", new TrainPalBaseOKRequestModel(), new PalCallBack<TrainPalCouponResponseModel>() {
            @Override
            public void onSuccess(String message, TrainPalCouponResponseModel callbackModel) {

                if (callbackModel != null && callbackModel.getData() != null) {

                    TrainDBUtil.deleteCouponList();
                    trainPalCouponListModels = (ArrayList<TrainPalCouponListModel>) callbackModel.getData().getCouponList();
                    TrainDBUtil.insertCouponList((ArrayList<TrainPalCouponListModel>) callbackModel.getData().getCouponList(), Login.getRegisterEmail(TrainSplitActivity.this));
                    setCouponInfo((ArrayList<TrainPalCouponListModel>) callbackModel.getData().getCouponList());

                }

            }

            @Override
            public void onFail(int status, String message) {

            }
        });
    }

    /**
     * Logs an ADD_TO_CART analytics event with the client ID from CoreUtil as the item ID and
     * "OrderPlace" as the item name, plus a matching tracking event through ServiceInfoUtil.
     */
    private void addFirebaseOrderPlace() {


        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(this));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "OrderPlace");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);

        ServiceInfoUtil.afTrackEvent(this, "af_add_to_cart");
    }

    /**
     * Delivered on the main thread; any EventOrderDetailMessage triggers a coupon refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventOrderDetailMessage event) {
        updateCouponInfo();
    }
}
