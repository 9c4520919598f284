/*
 * Shows the result screen after a payment. It reads a serialized completed-payment model from the
 * launching intent, sets the tracking page id and then binds and fills its views. For pal store
 * payments it maps the server result code to a title, message and status icon, and its buttons
 * open the store order pages. Other payments get pass or fail text, a one- or two-leg journey
 * summary, a create-account prompt when signed out, and order events for Firebase Analytics and
 * ServiceInfoUtil.afTrackEvent. init must run before initView and initData, because both read the
 * models that getExtras stores.
 */
package com.eltatro.pay.payment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.crn.Base.TrainCRNRouter;
import com.eltatro.base.helper.ActivityPalHelper;
import com.eltatro.base.helper.MaterialRefreshHelper;
import com.eltatro.base.model.business.TrainPalCardInfoModel;
import com.eltatro.base.model.callback.PageStatusListener;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.base.model.payment.business.TPPaymentJourneyModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentCompletedModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;
import com.eltatro.base.model.payment.response.TPPayResultResponseDataModel;
import com.eltatro.base.model.payment.response.TPPayResultResponseModel;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.base.share.FaceBookShare;
import com.eltatro.base.share.ShareHelper;
import com.eltatro.base.share.TwitterShare;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.ubt.UbtUtil;
import com.eltatro.base.ubt.uk.helper.UKTraceBase;
import com.eltatro.base.util.MultipleStatusViewUtils;
import com.eltatro.base.util.payment.TPPaymentUtils;
import com.eltatro.base.util.util.ApplicationValue;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.CoreUtil;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.util.util.MyDateUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig;
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper;
import com.eltatro.base.view.anim.material.basedialog.TPDialogInterface;
import com.eltatro.pay.R;
import com.eltatro.pay.payment.ubt.TPPaymentDevTraceHelp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ctrip.android.reactnative.CRNBaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity is registered under this router path. Its fields hold the view references bound in
 * initView and the models unpacked by getExtras, and they are shared by all of the state and
 * tracking methods below.
 */
@Route(path = "/pay/TPPaymentCompletedActivity")
public class TPPaymentCompletedActivity extends BaseActivity implements PageStatusListener {
    //分享
    private FaceBookShare faceBookShare;
    /**
     * initShare creates the three share objects in initData. After that only faceBookShare is
     * read, in onActivityResult, so these stay null until initData has run.
     */
    private TwitterShare twitterShare;
    private ShareHelper shareHelper;
    private SmartRefreshLayout smartRefreshLayout;
    private MultipleStatusView multipleStatusView;
    /**
     * This is the single model passed in the intent. The param and pay-result models below are
     * both taken from it in getExtras.
     */
    private TPLocalPaymentCompletedModel localPaymentCompletedModel;
    private TPPayResultResponseModel payResultResponseModel;
    private TPLocalPaymentParamModel localPaymentParamModel;
    /**
     * Holds the title and message that setPalStorePayState or setPayState picks from the result
     * code.
     */
    private TextView sucText, sucDisText;
    /**
     * Its label and click target depend on the branch. Pal store payments open the store order
     * details, and all other payments go to the ticket view.
     */
    private Button ticketBtn;
    /**
     * Hidden by setTrainInfo when the order has no inbound journey.
     */
    private RelativeLayout returnStationLayout;
    //outbound
    private ImageView sglImage;
    private TextView advanceText, priceText;
    private TextView dateText, fromTimeText, toTimeText, fromStationText, toStationText;
    //inbound
    private TextView returnDateText, returnFromTimeText, returnToTimeText, returnFromStationText, returnToStationText;
    //create account
    private Button createAccountBtn;
    /**
     * Shown only to signed-out users on non-store payments; setData never touches it for pal store
     * payments.
     */
    private LinearLayout createAccountLayout;
    /**
     * Hidden for GB_TRAIN business types, where setTrainInfo is skipped.
     */
    private LinearLayout layoutJourney;
    private ImageView ivPayStatus;
    /**
     * Hidden for pal store payments and shown for all others.
     */
    private RelativeLayout layoutDetails;

    @Override
    public void init() {
        setContentView(2131427402);
        setTitle(TPI18nUtil.getString(2131767492));
        StatusBarUtils.setColor(this, getResources().getColor(2131034413));

        // getExtras runs last in init so that the models and PageID exist before initView installs
        // listeners and sends the EU exposure trace that read them.
        getExtras();
    }

    @Override
    public void initView() {
        // Every view used later is looked up here. initListener, setData and the page-status
        // callbacks all depend on these references being set first.
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        multipleStatusView = (MultipleStatusView) findViewById(R.id.multiple_status_view);
        sucText = (TextView) findViewById(R.id.tp_train_payment_completed_sucTxt);
        sucDisText = (TextView) findViewById(R.id.tp_train_payment_completed_sucDisc);
        ticketBtn = (Button) findViewById(R.id.tp_train_payment_completed_btnViewTickets);
        sglImage = (ImageView) findViewById(R.id.tp_train_payment_completed_icon_single);
        advanceText = (TextView) findViewById(R.id.tp_train_payment_completed_advanceTxt);
        priceText = (TextView) findViewById(R.id.tp_train_payment_completed_priceTxt);
        dateText = (TextView) findViewById(R.id.tp_train_payment_completed_dateTxt);
        fromTimeText = (TextView) findViewById(R.id.tp_train_payment_completed_fromTime);
        toTimeText = (TextView) findViewById(R.id.tp_train_payment_completed_toTime);
        fromStationText = (TextView) findViewById(R.id.tp_train_payment_completed_fromStationTxt);
        toStationText = (TextView) findViewById(R.id.tp_train_payment_completed_toStationTxt);
        returnDateText = (TextView) findViewById(R.id.tp_train_payment_completed_dateTxt_ret);
        returnFromTimeText = (TextView) findViewById(R.id.tp_train_payment_completed_fromTime_ret);
        returnToTimeText = (TextView) findViewById(R.id.tp_train_payment_completed_toTime_ret);
        returnFromStationText = (TextView) findViewById(R.id.tp_train_payment_completed_fromStationTxt_ret);
        returnToStationText = (TextView) findViewById(R.id.tp_train_payment_completed_toStationTxt_ret);
        returnStationLayout = (RelativeLayout) findViewById(R.id.tp_train_payment_completed_ret_station_layout);
        createAccountBtn = (Button) findViewById(R.id.tp_train_payment_completed_crte_account_btn);
        createAccountLayout = (LinearLayout) findViewById(R.id.tp_train_payment_completed_crte_account_layout);
        layoutJourney = (LinearLayout) findViewById(R.id.layout_journey);
        ivPayStatus = (ImageView) findViewById(R.id.iv_pay_status);
        layoutDetails = (RelativeLayout) findViewById(R.id.layout_details);

        // The toolbar back arrow takes pal store payments back to CRNBaseActivity and then to the
        // store order list. Every other payment goes to the ticket view, the same place
        // onBackPressed leads.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TPPaymentDevTraceHelp.sendDevTrace("TPPaymentCompletedActivity_Click");
                if (TPPaymentUtils.isPalStorePay(localPaymentParamModel)) {
                    ApplicationValue.getInstance().finishActivityTo(CRNBaseActivity.class);
                    TrainCRNRouter.gotoCRNPalStoreOrderListPage();
                    UbtUtil.sendDevTrace("TPPaymentCompleteActivity_click", "toolbar navigation click -> palStore pay");
                } else {
                    clickViewTicket();
                    UbtUtil.sendDevTrace("TPPaymentCompleteActivity_click", "toolbar navigation click -> view ticket");
                }
            }
        });

        // Only EU train payments send this exposure trace. Status is "after" when the payment is
        // an EU exchange and "pre" otherwise, so an EU non-exchange payment logs Status "pre" with
        // the EU page id.
        if (TPPaymentUtils.isEUTrainPay(localPaymentParamModel)) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("PageId", PageID);
            paramsMap.put("Status", TPPaymentUtils.isEUExchangePay(localPaymentParamModel) ? "after" : "pre");
            UKTraceBase.logTrace("TPAEUpayComplete_exposure", paramsMap);
        }

    }

    @Override
    public void initListener() {

        // The activity itself is the listener for these two buttons, and onClick tells them apart
        // by id. ticketBtn gets its own listener later, inside the state methods.
        createAccountBtn.setOnClickListener(this);
        findViewById(R.id.tp_train_payment_completed_btnReferEarn).setOnClickListener(this);

    }

    @Override
    public void initData() {
        // Nothing loads asynchronously here, so the content state is shown at once. The share
        // helpers are created before setData fills the views.
        setRefresh();
        onPageLoadSuccess();
        initShare();
        setData();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Create account and refer-earn both end in onSignInAccount when the user is signed out;
        // refer-earn first asks in a dialog.
        if (id == R.id.tp_train_payment_completed_crte_account_btn) {
            onSignInAccount();
            UbtUtil.sendDevTrace("TPPaymentCompleteActivity_click", "create account btn click");
        } else if (id == R.id.tp_train_payment_completed_btnReferEarn) {
            onClickReferEarn();
            UbtUtil.sendDevTrace("TPPaymentCompleteActivity_click", "refer earn click");
        }

    }

    /**
     * 获取Extras
     */
    private void getExtras() {
        // The model is read under the key "localPaymentCompletedModel". The param and pay-result
        // models are then pulled from it, and later code dereferences them without null checks.
        localPaymentCompletedModel = (TPLocalPaymentCompletedModel) CommonUtils.getSerializableBundle(TPPaymentCompletedActivity.this, "localPaymentCompletedModel");
        localPaymentParamModel = localPaymentCompletedModel.getLocalPaymentParamModel();
        payResultResponseModel = localPaymentCompletedModel.getPayResultResponseModel();
        // PageID chooses between the EU and UK completion page ids. initView reads it in the EU
        // exposure trace.
        PageID = TPPaymentUtils.isEUTrainPay(localPaymentParamModel) ? PageInfo.TP_EU_PAY_COMPLETE_PAGE : PageInfo.TP_UK_PAY_COMPLETE_PAGE;
    }

    /**
     * 初始化分享
     */
    private void initShare() {
        faceBookShare = new FaceBookShare(this);
        twitterShare = new TwitterShare(this);
        shareHelper = new ShareHelper(this);
    }

    /**
     * refer earn 分享
     */
    private void onClickReferEarn() {
        // A signed-in user goes straight to the invite-friends page. A signed-out user gets a
        // bottom dialog that can be cancelled by back or by an outside touch. Its positive button
        // starts sign-in, and its negative button only sends a trace.
        if (Login.isLogin()) {
            TrainCRNRouter.gotoCRNInvitesFriendPage();
        } else {
            TPDialogConfig config = new TPDialogConfig()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setType("TYPE_TEXT_BOTTOM_VERTICAL")
                    .setMessage(TPI18nUtil.getString(2131767854))
                    .setTextPositive(TPI18nUtil.getString(2131766706))
                    .setTextNegative(TPI18nUtil.getString(2131764885))
                    .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                        @Override
                        public void onClick() {
                            TPPaymentDevTraceHelp.sendDevTrace("Comment_Dialog_YES");
                            onSignInAccount();
                        }
                    })
                    .setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                        @Override
                        public void onClick() {
                            TPPaymentDevTraceHelp.sendDevTrace("Comment_Dialog_NO");
                        }
                    });
            TPDialogHelper.showTPDialogWithConfig(mContext, config);
        }

    }

    /**
     * on sign in account
     */
    private void onSignInAccount() {
        // Builds the sign-in request and pre-fills it from the payment, then routes to the sign-in
        // index with the flag that marks registration from payment completion.
        TPLocalSignInModel signInModel = new TPLocalSignInModel();
        // This chain assumes the pay request, its data and its payment info are all present. Only
        // the card info itself is null-checked below.
        TrainPalCardInfoModel trainPalCardInfoModel = localPaymentCompletedModel.getPayRequestModel().getData().getPaymentInfo().getBankCardInfo();
        // Card fields are copied into a fresh model only when a card number exists. For example, a
        // card with an empty number attaches no card, and sign-in still opens with just the
        // payment email.
        if (trainPalCardInfoModel != null && !StringUtil.emptyOrNull(trainPalCardInfoModel.getCardNum())) {
            TrainPalCardInfoModel cardInfoModel = new TrainPalCardInfoModel();
            cardInfoModel.setCardNum(trainPalCardInfoModel.getCardNum());
            cardInfoModel.setCardType(trainPalCardInfoModel.getCardType());
            cardInfoModel.setExpiryMonth(trainPalCardInfoModel.getExpiryMonth());
            cardInfoModel.setExpiryYear(trainPalCardInfoModel.getExpiryYear());
            cardInfoModel.setCardHolder(trainPalCardInfoModel.getCardHolder());
            signInModel.setTrainPalCardInfoModel(cardInfoModel);
        }
        signInModel.setEmail(localPaymentParamModel.getPaymentAdditionModel().getEmail());
        signInModel.setFlag("REGEIST_PAY_COMPLETE");
        RouterHelper.goTo_SignIn_Index(mContext, signInModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are passed to the Facebook callback manager so a share started from
        // this page can finish. The null checks cover results that arrive before initShare has
        // run.
        if (faceBookShare != null && faceBookShare.getCallbackManager() != null) {
            faceBookShare.getCallbackManager().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 页面刷新
     */
    private void setRefresh() {
        MaterialRefreshHelper.setCommonMaterialRefresh(smartRefreshLayout);
    }

    /**
     * view ticket
     */
    private void clickViewTicket() {
        // The single exit to the ticket view, opening the other main activity with argument 1. The
        // toolbar, the back key and the non-store ticket button all call it.
        ActivityPalHelper.showOtherMainActivity(TPPaymentCompletedActivity.this, 1);
    }

    /**
     * 设置数据源
     */
    private void setData() {
        // The two branches are exclusive. Pal store payments get only the store result texts,
        // while other payments also get account, journey and analytics handling.
        if (TPPaymentUtils.isPalStorePay(localPaymentParamModel)) {
            setPalStorePayState();
            layoutDetails.setVisibility(View.GONE);
        } else {
            setPayState();
            layoutDetails.setVisibility(View.VISIBLE);
            setAccountState();
            setJourneyLayout();
            // Order analytics are sent only for non-store payments, each time setData runs.
            addFirebaseOrder();
        }
    }

    /**
     * journey
     */
    private void setJourneyLayout() {
        // For GB_TRAIN the journey block is hidden and setTrainInfo is skipped, so the journey and
        // price models are never read on that path.
        if (TPBusinessType.GB_TRAIN.equals(localPaymentParamModel.getPaymentBusinessModel().getBusinessType())) {
            layoutJourney.setVisibility(View.GONE);
            return;
        }
        layoutJourney.setVisibility(View.VISIBLE);
        setTrainInfo();
    }

    /**
     * pal store pay state
     */
    private void setPalStorePayState() {
        String title;
        String msg;
        int statusResId;
        TPPayResultResponseDataModel data = payResultResponseModel.getData();
        // getNotNullString keeps the switch from receiving null, because switching on a null
        // String throws NullPointerException in Java. A missing result code becomes "" and falls
        // to the failure texts.
        String resultCode = CommonUtils.getNotNullString(data.getResultCode());
        switch (resultCode) {
            // I0200 and I0201 share one status icon but use different texts. I0202 uses a second
            // icon, and every other code uses the failure icon.
            case "I0200":
                title = TPI18nUtil.getString(2131767481);
                msg = TPI18nUtil.getString(2131767483);
                statusResId = 2131166358;
                break;

            case "I0201":
                title = TPI18nUtil.getString(2131767507);
                msg = TPI18nUtil.getString(2131767509);
                statusResId = 2131166358;
                break;

            case "I0202":
                title = TPI18nUtil.getString(2131767503);
                msg = TPI18nUtil.getString(2131767505);
                statusResId = 2131166359;
                break;

            default:
                // The default type is unsuccessful payment
                title = TPI18nUtil.getString(2131767488);
                msg = TPI18nUtil.getString(2131767490);
                statusResId = 2131166360;
                break;
        }
        // The trace records the raw result code before it was replaced with a non-null string, so
        // a missing code is logged as "null".
        UbtUtil.sendDevTrace("TPPaymentCompleteActivity_Status", "pal store status: " + data.getResultCode());
        ivPayStatus.setImageResource(statusResId);
        sucText.setText(title);
        sucDisText.setText(msg);
        ticketBtn.setText(TPI18nUtil.getString(2131769736));
        // The listener captures data, so the order id it opens is the one from the result shown on
        // this page.
        ticketBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TPPaymentDevTraceHelp.sendDevTrace("TPPaymentCompletedActivity_TicketBtn");
                ApplicationValue.getInstance().finishActivityTo(CRNBaseActivity.class);
                TrainCRNRouter.gotoCRNPalStoreOrderDetailsPage(data.getOrderID());
                UbtUtil.sendDevTrace("TPPaymentCompleteActivity_click", "pal store ticket btn click");
            }
        });
    }

    /**
     * pay state
     */
    private void setPayState() {
        String title;
        String msg;
        int statusResId;
        TPPayResultResponseDataModel data = payResultResponseModel.getData();
        String resultCode = data.getResultCode();
        // Only "I0200" gets the success icon and texts here. Every other code, including the ones
        // the pal store branch handles separately, is shown as unsuccessful.
        switch (resultCode) {
            case "I0200":
                statusResId = 2131166358;
                title = TPI18nUtil.getString(2131767680);
                msg = TPI18nUtil.getString(2131767682);
                break;

            default:
                // The default type is unsuccessful payment
                statusResId = 2131166360;
                title = TPI18nUtil.getString(2131767667);
                msg = TPI18nUtil.getString(2131767669);
                break;
        }
        UbtUtil.sendDevTrace("TPPaymentCompleteActivity_Status", "pay state status: " + data.getResultCode());
        ivPayStatus.setImageResource(statusResId);
        sucText.setText(title);
        sucDisText.setText(msg);
        ticketBtn.setText(TPI18nUtil.getString(2131769738));
        // The ticket button first sends the shared ticket-button trace, then goes to the ticket
        // view, then logs which branch handled the click.
        ticketBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TPPaymentDevTraceHelp.sendDevTrace("TPPaymentCompletedActivity_TicketBtn");
                clickViewTicket();
                UbtUtil.sendDevTrace("TPPaymentCompleteActivity_click", "pay state ticket btn click");
            }
        });
    }

    /**
     * account
     */
    private void setAccountState() {
        // The prompt is shown only to signed-out users. The login state is checked once, when
        // setData runs.
        if (Login.isLogin()) {
            createAccountLayout.setVisibility(View.GONE);
        } else {
            createAccountLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * train info
     */
    private void setTrainInfo() {
        // An inbound journey marks a return trip: it gets the return icon and text, and both legs
        // are filled in. Without one the return row is hidden and the single-trip icon is used.
        // Both branches show the same order price and read the outbound journey without a null
        // check.
        TPPaymentJourneyModel outJourneyModel = localPaymentParamModel.getOutJourneyModel();
        TPPaymentJourneyModel inJourneyModel = localPaymentParamModel.getInJourneyModel();
        double orderPrice = localPaymentParamModel.getPaymentPriceModel().getOrderPrice();
        String currency = localPaymentParamModel.getPaymentPriceModel().getCurrency();
        if (inJourneyModel != null) {
            sglImage.setBackgroundResource(2131165340);
            advanceText.setText(TPI18nUtil.getString(2131768716));

            // The price is formatted with the order currency and is the whole order total, not a
            // per-leg amount.
            priceText.setText(StringUtil.doubleWeiPrice(orderPrice, currency));
            dateText.setText(MyDateUtils.getUKDate(outJourneyModel.getDepartureDate()));
            fromTimeText.setText(outJourneyModel.getDepartureTime());
            toTimeText.setText(outJourneyModel.getArrivalTime());
            fromStationText.setText(outJourneyModel.getOrigin());
            toStationText.setText(outJourneyModel.getDestination());

            returnDateText.setText(MyDateUtils.getUKDate(inJourneyModel.getDepartureDate()));
            returnFromTimeText.setText(inJourneyModel.getDepartureTime());
            returnToTimeText.setText(inJourneyModel.getArrivalTime());
            returnFromStationText.setText(inJourneyModel.getOrigin());
            returnToStationText.setText(inJourneyModel.getDestination());

        } else {
            returnStationLayout.setVisibility(View.GONE);
            sglImage.setBackgroundResource(2131165341);
            priceText.setText(StringUtil.doubleWeiPrice(orderPrice, currency));
            advanceText.setText(TPI18nUtil.getString(2131769141));
            dateText.setText(MyDateUtils.getUKDate(outJourneyModel.getDepartureDate()));
            fromTimeText.setText(outJourneyModel.getDepartureTime());
            toTimeText.setText(outJourneyModel.getArrivalTime());
            fromStationText.setText(outJourneyModel.getOrigin());
            toStationText.setText(outJourneyModel.getDestination());

        }

    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never just closes this page. It always goes to the
        // ticket view, even for pal store payments, where the toolbar arrow opens the store order
        // list instead.
        clickViewTicket();
    }

    /**
     * add Firebase Order
     */
    private void addFirebaseOrder() {
        // One Firebase bundle is sent under two event names, and one attribution map under the
        // same two names. EU payments repeat all four sends with a track suffix, so a UK order
        // fires 2+2 events and an EU order 4+4.
        double amount = localPaymentParamModel.getPaymentPriceModel().getOrderPrice();
        String currency = localPaymentParamModel.getPaymentPriceModel().getCurrency();
        String orderId = String.valueOf(localPaymentParamModel.getPlaceResponseModel().getOrderID());
        String placeId = String.valueOf(localPaymentParamModel.getPlaceResponseModel().getPlaceID());

        Bundle params = new Bundle();
        // ITEM_ID carries the client id, not the order. The order and place ids travel only in the
        // afTrackEvent map.
        params.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(this));
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Order");
        params.putDouble(FirebaseAnalytics.Param.VALUE, amount);
        params.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        UbtUtil.sendDevTrace("TPPaymentCompletedActivity_AddFirebaseOrder", "send af_add_payment_complete");
        mFirebaseAnalytics.logEvent("af_add_payment_info_complete", params);

        UbtUtil.sendDevTrace("TPPaymentCompletedActivity_AddFirebaseOrder", "send ecommerce_purchase");
        mFirebaseAnalytics.logEvent("ecommerce_purchase", params);

        Map<String, String> eventValue = new HashMap<>();
        eventValue.put("af_order_id", orderId);
        eventValue.put("placeID", placeId);
        // The revenue goes in as String.valueOf of the double. For example, 12.5 becomes "12.5"
        // and 20 becomes "20.0".
        eventValue.put("af_revenue", String.valueOf(amount));
        eventValue.put("af_currency", currency);
        UbtUtil.sendDevTrace("TPPaymentCompletedActivity_AddFirebaseOrder", "af send af_add_payment_complete");
        ServiceInfoUtil.afTrackEvent(this, "af_add_payment_info_complete", eventValue);
        UbtUtil.sendDevTrace("TPPaymentCompletedActivity_AddFirebaseOrder", "af send ecommerce_purchase");
        ServiceInfoUtil.afTrackEvent(this, "ecommerce_purchase", eventValue);

        if (TPPaymentUtils.isEUTrainPay(localPaymentParamModel)) {
            // The suffix comes from CommonUtils.getTrackSuffix(false). The suffixed names are sent
            // in addition to the plain ones, not instead of them.
            String trackSuffix = CommonUtils.getTrackSuffix(false);
            mFirebaseAnalytics.logEvent("af_add_payment_info_complete" + trackSuffix, params);
            mFirebaseAnalytics.logEvent("ecommerce_purchase" + trackSuffix, params);

            ServiceInfoUtil.afTrackEvent(this, "af_add_payment_info_complete" + trackSuffix, eventValue);
            ServiceInfoUtil.afTrackEvent(this, "ecommerce_purchase" + trackSuffix, eventValue);
        }
    }

    // ****************************** multiple status view callback ************************************************ //

    @Override
    public void onPageLoading(String msg) {
        // These PageStatusListener callbacks switch the MultipleStatusView between its loading,
        // content, error and empty states. initData calls onPageLoadSuccess directly.
        MultipleStatusViewUtils.showLoading(multipleStatusView, msg);
    }

    @Override
    public void onPageLoadSuccess() {
        MultipleStatusViewUtils.showContent(multipleStatusView);
    }

    @Override
    public void onPageLoadError(String err) {
        // Errors are not shown once the activity is finishing, so the status view is left alone
        // while the page closes.
        if (isFinishing()) {
            return;
        }
        MultipleStatusViewUtils.showError(multipleStatusView, err);
    }

    @Override
    public void onPageLoadEmpty(String msg) {
        MultipleStatusViewUtils.showEmpty(multipleStatusView, msg);
    }

}
