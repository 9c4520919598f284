package com.eltatro.train.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltatro.train.R;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.base.BaseActivityV1;
import com.eltatro.base.constant.common.Constants;
import com.eltatro.train.common.Login;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.material.view.MaterialToast;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;
import com.eltatro.train.model.business.TrainPalCardInfoModel;
import com.eltatro.train.model.business.TrainPalUpdateSubscribeRequestDataModel;
import com.eltatro.train.model.business.TrainPalUpdateSubscribeRequestModel;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.local.TPLocalSignInModel;
import com.eltatro.train.model.local.TrainPalLocalPayCompleteModel;
import com.eltatro.base.share.FaceBookShare;
import com.eltatro.train.third_praty.share.ShareHelper;
import com.eltatro.train.third_praty.share.TwitterShare;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.view.dialog.CustomerDialog;
import com.eltatro.common.crn.Base.TrainCRNRouter;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train_v2.router.RouterHelper;
import com.eltatro.ubt.PageInfo;

/**
 * Pay-complete page of a single (not split) order: shows the outcome of the payment, the journey,
 * the ticket references, and offers sign-up, ticket collection, subscription and refer-and-earn
 * (bound through TrainPayCompleteActivity_ViewBinding). Reads the TrainPalLocalPayCompleteModel
 * and the TrainBusiness passed in the intent.
 */
public class TrainPayCompleteActivity extends BaseActivityV1 {
    private Toolbar mToolbar;


    // sucLayout
    private RelativeLayout sucLayout;
    private TextView sucText;
    private TextView sucDisText;
    private Button ticketBtn;

    //refLayout
    private RelativeLayout refLayout;
    private TextView referenceDisText;
    private TextView referenceText;
    private TextView collectText;
    private Button ticketReBtn;


    //stationLayout
    private TextView stationTitle;
    private RelativeLayout stationLayout;

    private RelativeLayout advanceLayout;
    private ImageView sglImage;
    private TextView advanceText;
    private TextView priceText;

    //inforLayout
    private LinearLayout line;
    private TextView dateOutText; //出发日期
    private TextView dateText;
    private RelativeLayout outTrainInfoLayout;
    private TextView fromTimeText;
    private TextView toTimeText;
    private TextView dirText;
    private ImageView fromToImage;
    private TextView fromStationText;
    private TextView dirNameText;
    private TextView toStationText;

    private RelativeLayout returnstationLayout;
    private TextView returndateText;
    private TextView returndateOutText; //返回日期
    private RelativeLayout returnoutTrainInfoLayout;
    private TextView returnfromTimeText;
    private TextView returntoTimeText;
    private TextView returndirText;
    private ImageView returnfromToImage;
    private TextView returnfromStationText;
    private TextView returndirNameText;
    private TextView returntoStationText;

    //createAccountLayout
    private LinearLayout createAccountLayout;
    private TextView contentText;
    private Button createAccountBtn;

    private LayoutInflater mInflater = null;

    //referenceLayout
    private LinearLayout referenceTextLayout;

    private TrainPalLocalPayCompleteModel trainPalLocalPayCompleteModel;


    private Button loginBtn;

    private TwitterShare twitterShare;
    private ShareHelper shareHelper;
    private FaceBookShare faceBookShare;

    private RelativeLayout subscribeLayout;
    private SwitchCompat switchButton_subscribe;

    @Override
    protected void setupPage() {
        setContentView(R.layout.train_single_pay_complete_activity);

        PageID = PageInfo.TP_UK_PAY_COMPLETE_PAGE;

        setTitle(getString(R.string.payment));
        // Requires the launching intent to carry extras with this serializable model. Later
        // methods dereference it and its nested models without null checks.
        trainPalLocalPayCompleteModel = (TrainPalLocalPayCompleteModel) getIntent().getExtras().getSerializable("trainPalLocalPayCompleteModel");
        ServiceInfoUtil.pushPageInfo("TrainPayCompleteActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    protected void initView() {
        mToolbar = findViewById(R.id.toolbar_base);

        sucLayout = findViewById(R.id.sucLayout);
        sucText = findViewById(R.id.sucText);
        sucDisText = findViewById(R.id.sucDisText);
        ticketBtn = findViewById(R.id.ticketBtn);

        refLayout = findViewById(R.id.refLayout);
        referenceDisText = findViewById(R.id.referenceDisText);
        referenceText = findViewById(R.id.referenceText);
        collectText = findViewById(R.id.collectText);
        ticketReBtn = findViewById(R.id.ticketReBtn);

        stationTitle = findViewById(R.id.stationTitle);
        stationLayout = findViewById(R.id.stationLayout);

        advanceLayout = findViewById(R.id.advanceLayout);
        //out
        sglImage = findViewById(R.id.sglImage);
        advanceText = findViewById(R.id.advanceText);
        priceText = findViewById(R.id.priceText);
        // info
        line = findViewById(R.id.line);
        dateOutText = findViewById(R.id.dateOutText);  //出发日期
        dateText = findViewById(R.id.dateText);
        outTrainInfoLayout = findViewById(R.id.outTrainInfoLayout);
        fromTimeText = findViewById(R.id.fromTimeText);
        toTimeText = findViewById(R.id.toTimeText);
        dirText = findViewById(R.id.dirText);
        fromToImage = findViewById(R.id.fromToImage);
        fromStationText = findViewById(R.id.fromStationText);
        dirNameText = findViewById(R.id.dirNameText);
        toStationText = findViewById(R.id.toStationText);


        returnstationLayout = findViewById(R.id.returnstationLayout);
        returndateText = findViewById(R.id.returndateText);
        returndateOutText = findViewById(R.id.returndateOutText);// 返回日期
        returnoutTrainInfoLayout = findViewById(R.id.returnoutTrainInfoLayout);
        returnfromTimeText = findViewById(R.id.returnfromTimeText);
        returntoTimeText = findViewById(R.id.returntoTimeText);
        returndirText = findViewById(R.id.returndirText);
        returnfromToImage = findViewById(R.id.returnfromToImage);
        returnfromStationText = findViewById(R.id.returnfromStationText);
        returndirNameText = findViewById(R.id.returndirNameText);
        returntoStationText = findViewById(R.id.returntoStationText);

        //account
        createAccountLayout = findViewById(R.id.createAccountLayout);
        contentText = findViewById(R.id.contentText);
        createAccountBtn = findViewById(R.id.createAccountBtn);

        referenceTextLayout = findViewById(R.id.referenceTextLayout);


        subscribeLayout = findViewById(R.id.subscribeLayout);
        switchButton_subscribe = findViewById(R.id.switchButton_subscribe);

    }

    @Override
    protected void initListener() {
        ticketBtn.setOnClickListener(this);
        ticketReBtn.setOnClickListener(this);
        createAccountBtn.setOnClickListener(this);
        // loginBtn is never looked up in this layout
        if (loginBtn != null) {
            loginBtn.setOnClickListener(this);
        }
        collectText.setOnClickListener(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceInfoUtil.pushActionControl("TrainPayCompleteActivity", "click navigation");
                onTicket();
            }
        });
    }


    @Override
    protected void loadData() {
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The single referenceText in the main layout is hidden. Ticket codes appear instead as
        // inflated rows in referenceTextLayout.
        referenceTextLayout.setVisibility(View.VISIBLE);
        referenceText.setVisibility(View.GONE);


        // Only the result code "I0200" (any case) leads to an ordered state. Any other code shows
        // the still-processing text. The result code must be non-null, because equalsIgnoreCase is
        // called on it.
        if (trainPalLocalPayCompleteModel.getTrainPalPayResultResponseDataModel().getResultCode().equalsIgnoreCase("I0200")) {
            if (null == trainPalLocalPayCompleteModel.getTrainPalPayResultResponseDataModel().getTicketCode() || trainPalLocalPayCompleteModel.getTrainPalPayResultResponseDataModel().getTicketCode().size() == 0) {
                // Ordered with no ticket codes (null or empty list) shows the paid-but-preparing
                // text. A non-empty list counts as success and lists each code.
                setOrderState(false, true);
            } else {
                setOrderState(true, true);
            }
        } else {
            setOrderState(false, false);
        }

        // The create-account panel is shown only when nobody is logged in.
        setAccountState(Login.isLogin());
        setTrainInfo();
        setServiceInfo("PaymentSuc");

        initShare();

        // The subscribe panel is only offered to logged-in users who have not already turned
        // subscription on locally.
        if (LocalStoreUtils.getSubscribeToggle() || !Login.isLogin()) {
            subscribeLayout.setVisibility(View.GONE);
        } else {
            subscribeLayout.setVisibility(View.VISIBLE);
        }

        // The listener is removed before the stored value is applied, so restoring the saved state
        // does not send an update request.
        switchButton_subscribe.setOnCheckedChangeListener(null);
        switchButton_subscribe.setChecked(LocalStoreUtils.getSubscribeToggle());
        switchButton_subscribe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                requestUpdateSub(isChecked);
            }
        });
    }


    /**
     * Share helpers are created after the content is set up, before any share dialog can call
     * them. The Facebook one also serves onActivityResult.
     */
    private void initShare() {
        faceBookShare = new FaceBookShare(TrainPayCompleteActivity.this);
        twitterShare = new TwitterShare(TrainPayCompleteActivity.this);
        shareHelper = new ShareHelper(TrainPayCompleteActivity.this);
    }


    //弹出评论
    private void showDialog() {
        // The counter is bumped before it is read, so the first completed order sees 1. The rating
        // dialog is offered on each completed order until the user has chosen to rate.
        LocalStoreUtils.setLocalPaySucCount(LocalStoreUtils.getLocalPaySucCount() + 1);
        if (!LocalStoreUtils.getLocalIsComment()) {
            showCommentDialog();
        }
    }

    private void showCommentDialog() {
        String price = StringUtil.doubleWeiPrice(trainPalLocalPayCompleteModel.getPrice(), trainPalLocalPayCompleteModel.getCurrency());

        final CustomerDialog dialog = new CustomerDialog(mContext);

        ServiceInfoUtil.pushActionControl("Comment_Dialog", "show");


        dialog.AlertThemeDialog(R.drawable.theme_normal,
                getString(R.string.rate_this_app),
                getString(R.string.save_trip_rate_hint_1s, price),
                getString(R.string.rate_now),
                getString(R.string.later), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceInfoUtil.pushActionControl("Comment_Dialog", "btn_RateNow");

                        LocalStoreUtils.setLocalIsComment(true);
                        dialog.dismiss();

                        Uri uri = Uri.parse("market://details?id=" + "com.eltatro.train");
                        Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(gotoMarket);
                        } catch (Exception e) {
                            MaterialToast.showToast(getResources().getString(R.string.mark_error));
                        }
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceInfoUtil.pushActionControl("Comment_Dialog", "btn_Later");

                        // "Later" stores false, so this rating prompt can come back on a later
                        // order.
                        LocalStoreUtils.setLocalIsComment(false);
                        dialog.dismiss();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook SDK reports the share result through onActivityResult. Without forwarding
        // it here, its callback manager never sees the outcome.
        if (faceBookShare != null && faceBookShare.getCallbackManager() != null) {
            faceBookShare.getCallbackManager().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Three outcomes: success (isSuccess true) shows the rate/share dialog and the ticket codes;
     * ordered-not-issued and processing show only the ticket button. Each outcome builds an HTML
     * message ending with the booking email.
     */
    private void setOrderState(boolean isSuccess, boolean isOrdered) {
        String msg = "";
        if (isSuccess) {
            // The rate/share dialog, and its counter, only advance on a successful issue.
            showDialog();
            //出票成功
            if (null == trainPalLocalPayCompleteModel.getTrainPalPayResultResponseDataModel().getTicketCode() || trainPalLocalPayCompleteModel.getTrainPalPayResultResponseDataModel().getTicketCode().size() == 0) {  //e-ticket
                refLayout.setVisibility(View.GONE);
                ticketBtn.setVisibility(View.VISIBLE);
                sucText.setText(getString(R.string.pay_complete_ticket_success_title));
                msg = getString(R.string.confirmation_email_attach_etickets_sent_hint) + "<font color=\"#5B7FEF\">" + trainPalLocalPayCompleteModel.getTrainPalPayRequestDataModel().getEmail() + "</font>";
            } else {
                refLayout.setVisibility(View.VISIBLE);
                ticketBtn.setVisibility(View.GONE);
                setReferenceText();
                sucText.setText(getString(R.string.pay_complete_ticket_success_title));
                msg = getString(R.string.confirmation_email_sent_hint) + "<font color=\"#5B7FEF\">" + trainPalLocalPayCompleteModel.getTrainPalPayRequestDataModel().getEmail() + "</font>";
            }

        } else {
            if (isOrdered) {
                refLayout.setVisibility(View.GONE);
                ticketBtn.setVisibility(View.VISIBLE);
                sucText.setText(getString(R.string.you_paid_successfully));
                //check email
                msg = getString(R.string.preparing_confirmation_email_sent_hint) + "<font color=\"#5B7FEF\">" + trainPalLocalPayCompleteModel.getTrainPalPayRequestDataModel().getEmail() + "</font>";
            } else {
                //出票中以及其他
                refLayout.setVisibility(View.GONE);
                ticketBtn.setVisibility(View.VISIBLE);
                sucText.setText(getString(R.string.your_payment_is_still_processing));
                //check email
                msg = getString(R.string.confirmation_email_sent_hint) + "<strong color=\"#333333\">" + trainPalLocalPayCompleteModel.getTrainPalPayRequestDataModel().getEmail() + "</strong>";
            }
        }
        Spanned spanned;
        // The two-argument fromHtml exists from API 24. Older devices fall back to the
        // one-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(msg);
        }

        sucDisText.setText(spanned);

    }

    private void setReferenceText() {
        // Adds one row per ticket code to whatever the layout already holds, so calling this twice
        // would show each code twice.
        for (int i = 0; i < trainPalLocalPayCompleteModel.getTrainPalPayResultResponseDataModel().getTicketCode().size(); i++) {
            // Inflating with a null root means the row's root layout_ attributes are not applied
            // until addView gives it default parameters.
            View view = mInflater.inflate(R.layout.referencet_number, null);
            TextView referenceText = view.findViewById(R.id.referenceText);
            referenceText.setText(trainPalLocalPayCompleteModel.getTrainPalPayResultResponseDataModel().getTicketCode().get(i));
            referenceTextLayout.addView(view);
        }
    }


    private void setAccountState(boolean isLogin) {
        if (isLogin) {
            createAccountLayout.setVisibility(View.GONE);
        } else {
            createAccountLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setTrainInfo() {
        // An inward journey fills both legs. An open return uses the return icon but, like a
        // single, hides the return leg.
        TrainPalJourneysModel outwardJourney = trainPalLocalPayCompleteModel.getTrainPalSearchDetailDataModel().getOutwardJourney();
        TrainPalJourneysModel inwardJourney = trainPalLocalPayCompleteModel.getTrainPalSearchDetailDataModel().getInwardJourney();
        String price = StringUtil.doubleWeiPrice(trainPalLocalPayCompleteModel.getPrice(), trainPalLocalPayCompleteModel.getCurrency());
        advanceText.setText(getString(R.string.total_cost_1s, price));
        priceText.setText(price);
        dateText.setText(DateUtil.getUKDate(outwardJourney.getDepartureDate()));
        fromTimeText.setText(outwardJourney.getDepartureTime());
        toTimeText.setText(outwardJourney.getArrivalTime());
        fromStationText.setText(outwardJourney.getOrigin());
        toStationText.setText(outwardJourney.getDestination());
        if (inwardJourney != null) {
            sglImage.setBackgroundResource(R.drawable.booking_rtn);
            returndateText.setText(DateUtil.getUKDate(inwardJourney.getDepartureDate()));
            returnfromTimeText.setText(inwardJourney.getDepartureTime());
            returntoTimeText.setText(inwardJourney.getArrivalTime());
            returnfromStationText.setText(inwardJourney.getOrigin());
            returntoStationText.setText(inwardJourney.getDestination());
        } else {
            if (outwardJourney.isOpen()) {
                sglImage.setBackgroundResource(R.drawable.booking_rtn);
            } else {
                sglImage.setBackgroundResource(R.drawable.booking_sgl);
            }
            returnstationLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ticketBtn) {
            ServiceInfoUtil.pushActionControl("TrainPayCompleteActivity", "ticketBtn");

            onTicket();
        } else if (v.getId() == R.id.ticketReBtn) {
            ServiceInfoUtil.pushActionControl("TrainPayCompleteActivity", "ticketReBtn");

            onTicket();
        } else if (v.getId() == R.id.createAccountBtn) {
            ServiceInfoUtil.pushActionControl("TrainPayCompleteActivity", "createAccountBtn");

            onCreateAccount();

        } else if (v.getId() == R.id.collectText) {
            ServiceInfoUtil.pushActionControl("TrainPayCompleteActivity", "collectText");

            onCollect();
        }
    }


    /**
     * Refer-and-earn (bound by TrainPayCompleteActivity_ViewBinding): a signed-in user goes to the
     * invite-friends page; a guest is asked to sign in first, through the same route as the
     * create-account button.
     */
    public void onViewClicked(View view) {
        ServiceInfoUtil.pushActionControl("TrainPayCompleteActivity", "btn_refer_earn");
        if (Login.isLogin()) {
            TrainCRNRouter.gotoCRNInvitesFriendPage();
        } else {
            TPDialogConfig config = new TPDialogConfig()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setType("TYPE_TEXT_BOTTOM_HORIZONTAL")
                    .setMessage(TPI18nUtil.getString(R.string.key_train_please_sign_in_first))
                    .setTextPositive(TPI18nUtil.getString(R.string.key_train_log_iin_full_caps))
                    .setTextNegative(TPI18nUtil.getString(R.string.key_train_book_cancel_full_caps))
                    .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                        @Override
                        public void onClick() {
                            onCreateAccount();
                        }
                    });
            TPDialogHelper.showTPDialogWithConfig(mContext, config);
        }
    }

    /**
     * Index 1 is the same destination used by back, toolbar navigation and both ticket buttons.
     */
    private void onTicket() {
        ActivityPalHelper.showOtherMainActivity(TrainPayCompleteActivity.this, 1);
    }

    private void onCollect() {
        Intent mIntent = new Intent(mContext, TrainTicketsCollectionActivity.class);

        // The collection screen is opened at the outbound origin station, even for return
        // journeys.
        mIntent.putExtra("station_init", trainPalLocalPayCompleteModel.getTrainPalSearchDetailDataModel().getOutwardJourney().getOrigin());

        // 根据站点信息获取StationModel
        mIntent.putExtra("station_init_code", TrainDBUtil.getStationModelByName(
                trainPalLocalPayCompleteModel.getTrainPalSearchDetailDataModel().getOutwardJourney().getOrigin()).getLocationCode());
        startActivity(mIntent);
    }

    private void onCreateAccount() {
        TPLocalSignInModel tpLocalSignInModel = new TPLocalSignInModel();
        // Card details are copied into the sign-in model only when a card with a non-empty number
        // was used. Otherwise only the email is prefilled.
        if (trainPalLocalPayCompleteModel.getTrainPalPayRequestDataModel().getPaymentCardInfo() != null && (!StringUtil.emptyOrNull(trainPalLocalPayCompleteModel.getTrainPalPayRequestDataModel().getPaymentCardInfo().getCardNum()))) {
            TrainPalCardInfoModel trainPalCardInfoModel = new TrainPalCardInfoModel();
            trainPalCardInfoModel.setCardNum(trainPalLocalPayCompleteModel.getTrainPalPayRequestDataModel().getPaymentCardInfo().getCardNum());
            trainPalCardInfoModel.setCardType(trainPalLocalPayCompleteModel.getTrainPalPayRequestDataModel().getPaymentCardInfo().getCardType());
            trainPalCardInfoModel.setExpiryMonth(trainPalLocalPayCompleteModel.getTrainPalPayRequestDataModel().getPaymentCardInfo().getExpiryMonth());
            trainPalCardInfoModel.setExpiryYear(trainPalLocalPayCompleteModel.getTrainPalPayRequestDataModel().getPaymentCardInfo().getExpiryYear());
            trainPalCardInfoModel.setCardHolder(trainPalLocalPayCompleteModel.getTrainPalPayRequestDataModel().getPaymentCardInfo().getCardHolder());

            tpLocalSignInModel.setTrainPalCardInfoModel(trainPalCardInfoModel);
        }


        tpLocalSignInModel.setEmail(trainPalLocalPayCompleteModel.getTrainPalPayRequestDataModel().getEmail());
        // The flag tells the sign-in flow it was entered from pay-complete registration.
        tpLocalSignInModel.setFlag("REGEIST_PAY_COMPLETE");
        RouterHelper.goTo_SignIn_Index(mContext,tpLocalSignInModel);
    }

    private void onLogin() {
        ActivityPalHelper.showOtherMainActivity(TrainPayCompleteActivity.this, 2);
        TrainPayCompleteActivity.this.finish();
    }


    /**
     * Back does not simply close this screen. Like the ticket buttons, it opens the main activity
     * with index 1.
     */
    @Override
    public void onBackPressed() {
        ServiceInfoUtil.pushActionControl("TrainPayCompleteActivity", "back_press");

        onTicket();
    }


    public void setServiceInfo(String eventName) {
        // Any exception while building or sending the event is swallowed, so analytics cannot
        // interrupt this screen.
        try {
            if (null != trainPalLocalPayCompleteModel) {
                String tickettype;
                // The journeys give the event label: an open outward journey is Open, an inward
                // journey makes a Return, anything else is reported as Single.
                if (trainPalLocalPayCompleteModel.getTrainPalSearchDetailDataModel().getOutwardJourney().isOpen()) {
                    tickettype = "Open";
                } else if (trainPalLocalPayCompleteModel.getTrainPalSearchDetailDataModel().getInwardJourney() != null) {
                    tickettype = "Return";
                } else {
                    tickettype = "Single";
                }

                int adult = trainPalLocalPayCompleteModel.getAdult();
                int child = trainPalLocalPayCompleteModel.getChild();
                // Total passengers is adults plus children, e.g. 2 adults and 1 child gives 3.
                int passengers = trainPalLocalPayCompleteModel.getAdult() + trainPalLocalPayCompleteModel.getChild();
                // Reduced to a flag: 1 if any garvoria value is set, otherwise 0.
                int oster = trainPalLocalPayCompleteModel.getGarvoRia() == 0 ? 0 : 1;

                ServiceInfoUtil.youMEven(PalApplication.getInstance().getApplicationContext(), eventName, tickettype, adult, child, passengers, oster);
            }
        } catch (Exception e) {
        }
    }

    //私有请求
    private void requestUpdateSub(final boolean isCheck) {
        TrainPalUpdateSubscribeRequestModel model = new TrainPalUpdateSubscribeRequestModel();
        TrainPalUpdateSubscribeRequestDataModel subscribeRequestDataModel = new TrainPalUpdateSubscribeRequestDataModel();
        subscribeRequestDataModel.setSubscribe(isCheck);
        model.setData(subscribeRequestDataModel);

        // The loading indicator is stopped in both callbacks, so every request ends with
        // StopLoading.
        StartLoading(getString(R.string.loading));

        TrainService.getInstance().requestUpdateSubscribe(mContext, "uk/api/v1/account/updateSubscribe", model, new PalCallBack<TrainPalBaseResponseModel>() {
            @Override
            public void onSuccess(String operationTag, TrainPalBaseResponseModel result) {
                StopLoading();

                // The switch already holds isCheck, so this does not fire the listener:
                // CompoundButton only notifies when the value changes. Only the stored toggle
                // changes.
                switchButton_subscribe.setChecked(isCheck);
                LocalStoreUtils.setSubscribeToggle(isCheck);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                StopLoading();

                // On failure the switch goes back to its previous value with the listener
                // detached. Otherwise the revert would fire requestUpdateSub again with the
                // opposite value.
                setCheckNotEnterOnCheckedChangeListener(switchButton_subscribe, !isCheck);

                if (!StringUtil.emptyOrNull(errMsg)) {
                    showToast(errMsg);
                }
            }
        });
    }


    /**
     * Sets a switch value without triggering an update request, then puts back the same listener
     * that initContent installs.
     */
    private void setCheckNotEnterOnCheckedChangeListener(SwitchCompat toggleButton, boolean isCheck) {
        toggleButton.setOnCheckedChangeListener(null);
        toggleButton.setChecked(isCheck);
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                requestUpdateSub(isChecked);
            }
        });
    }

}
