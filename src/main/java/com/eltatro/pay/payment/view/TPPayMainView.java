/*
 * Renders the payment choices for one order (a saved or new card, a wallet balance and a PayPal
 * row) and turns the chosen mix into a pay request. It then follows that request through result
 * polling, 3DS or redirect handling and price-change prompts until it routes to the completion
 * page or shows a dialog. The selection handlers, setWalletView and initAmounts share payType,
 * cardPayAmount and walletPayAmount, and getPaymentInfo reads them to decide what goes into the
 * request. A host must call setPayBtn, and should call setActivityContext, before setPayMainView,
 * because setPayMainView refreshes the button text and the paying dialog is only dismissed while
 * an activity is set; onRequestWallet then loads the balance and onPay starts a payment. Pay
 * results arrive on network callbacks and on delayed polls that reach queryPayResult through
 * payResultHandler, while EventBus events for login, wallet password and card selection update the
 * same state.
 */
package com.eltatro.pay.payment.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import app.analytics2.AdjustTracker;
import app.analytics2.AppsFlyerTracker;
import app.analytics2.FirebaseTracker;
import com.eltatro.base.component.network.CodedResultCallback;
import com.eltatro.base.component.network.ResultCallback;
import com.eltatro.base.component.network.TPSOAServiceKt;
import com.eltatro.base.component.shark.view.TPI18CheckBoxView;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.model.business.TPWalletInfoModel;
import com.eltatro.base.model.business.TPWalletInfoResponseDataModel;
import com.eltatro.base.model.business.TrainPalCardInfoModel;
import com.eltatro.base.model.business.TrainPaymentV3ResultModel;
import com.eltatro.base.model.payment.business.TPPaymentExchangeModel;
import com.eltatro.base.model.payment.business.TPPaymentPriceModel;
import com.eltatro.base.model.payment.common.TPOrderInfoModel;
import com.eltatro.base.model.payment.common.TPPaymentAPMModel;
import com.eltatro.base.model.payment.common.TPPaymentBankCardInfoModel;
import com.eltatro.base.model.payment.common.TPPaymentInfoModel;
import com.eltatro.base.model.payment.common.TPPaymentOrderInfoModel;
import com.eltatro.base.model.payment.common.TPPaymentRouterInfoModel;
import com.eltatro.base.model.payment.common.TPPaymentWalletModel;
import com.eltatro.base.model.payment.common.TPRedirectExecutionDataModel;
import com.eltatro.base.model.payment.event.TPEventPaymentChangePriceModel;
import com.eltatro.base.model.payment.local.TPLocalPayment3DSModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentCompletedModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;
import com.eltatro.base.model.payment.request.TPCheckWalletPasswordRequestDataModel;
import com.eltatro.base.model.payment.request.TPCheckWalletPasswordRequestModel;
import com.eltatro.base.model.payment.request.TPPayRequestDataModel;
import com.eltatro.base.model.payment.request.TPPayRequestModel;
import com.eltatro.base.model.payment.request.TPPayResultRequestDataModel;
import com.eltatro.base.model.payment.request.TPPayResultRequestModel;
import com.eltatro.base.model.payment.response.TPCheckWalletPasswordResponseModel;
import com.eltatro.base.model.payment.response.TPPayResponseDataModel;
import com.eltatro.base.model.payment.response.TPPayResultResponseDataModel;
import com.eltatro.base.model.payment.response.TPPayResultResponseModel;
import com.eltatro.base.model.payment.ubt.TPPaymentInfoListTraceModel;
import com.eltatro.base.model.payment.ubt.TPPaymentTraceModel;
import com.eltatro.base.util.PriceUtils;
import com.eltatro.base.util.util.CardNumberFormatter;
import com.eltatro.base.util.util.StringUtils;
import com.eltatro.base.util.util.ThreadUtil;
import com.eltatro.base.view.DrawableHorizontalButton;
import com.eltatro.base.view.LoadingDialog;
import com.eltatro.base.view.anim.material.basedialog.TPDialog;
import com.eltatro.base.view.anim.material.basedialog.TPDialogButtonListener;
import com.eltatro.base.view.anim.material.basedialog.DialogConfigFactory;
import com.eltatro.base.view.anim.material.basedialog.DialogHelper;
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig;
import com.eltatro.base.view.dialog.ProgressView;
import com.eltatro.base.view.expandablelayout.expand3.ExpandableLayout;
import com.eltatro.train.R;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;



import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import trip.pay.sdk.app.ITripPayCallback;
import trip.pay.sdk.app.TripPayTask;

import com.eltatro.base.shark.utils.TPI18nUtil;

import event.LoginResultEvent;
import com.eltatro.base.model.event.EventBankCardMessage;




import com.eltatro.pay.payment.callback.OnChangePaymentDialogListener;
import com.eltatro.pay.payment.callback.OnWalletPasswordInputFinishedListener;
import com.eltatro.pay.payment.callback.OnPayByCacheCardListener;
import com.eltatro.pay.payment.callback.OnPayByNewCardListener;


import com.eltatro.base.ubt.uk.helper.TPTraceHelperV2;
import com.eltatro.base.util.payment.TPPaymentUtils;
import com.eltatro.pay.payment.ubt.TPPaymentDevTraceHelp;
import com.eltatro.pay.payment.ubt.TPPaymentTraceHelper;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.db.TrainDBUtil;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.base.helper.ActivityPalHelper;
import app.router.UrlRouter2;
import app.jsbridge.RnRouter;
import com.eltatro.base.ubt.uk.helper.UKTraceHelper;

/**
 * Registers itself with the default EventBus while being constructed and unregisters only in
 * onDetachedFromWindow, so an instance that is never attached to a window stays registered for
 * card, login and password events.
 */
public class TPPayMainView extends RelativeLayout {

    /**
     * Each method first asks PatchProxy whether this redirect handles the call; when the result
     * reports isSupported, the body is skipped and any return value is taken from the proxy result
     * instead of being computed here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //Card view
    private TPPayCacheCardView payCacheCardView;
    /**
     * At most one of the saved-card view and this new-card view is shown at a time, because
     * setPaymentViewsVisible sets one VISIBLE and the other GONE; onPay, updateCardViews and
     * setExpandLayout choose the card source by checking which one is visible.
     */
    private TPPayNewCardView payNewCardView;
    /**
     * Its checked state, together with cardCheckBox, drives payType; it is filled and made visible
     * only by setWalletView after a wallet info response, and it is hidden when that response has
     * no balance entries.
     */
    private TPPayWalletView walletView;

    /**
     * setPayMainView sets this row GONE whenever isPaypalVisible is false, and onCardChecked only
     * coordinates with the PayPal box while this row is VISIBLE.
     */
    private LinearLayout paypalLayout;

    private TPI18nTextView cardAmountText;
    private TPI18nTextView paypalAmountText;
    private TPI18CheckBoxView cardCheckBox;
    private TPI18CheckBoxView paypalCheckBox;
    private ExpandableLayout expandLayout;
    /**
     * Not part of the inflated layout; the host supplies it through setPayBtn. refreshPayButton
     * writes to it without a null check, so it must be set before setPayMainView or any selection
     * change runs.
     */
    private DrawableHorizontalButton payButton;

    private final Context context;
    /**
     * Replaced by setPayMainView and by the price rebuild methods; nearly every request builder
     * and price lookup reads it, so those methods need setPayMainView to have run first.
     */
    private TPLocalPaymentParamModel paymentParamModel;
    /**
     * A new ProgressView is made by showPayingDialog on every requestPay; the previous instance is
     * simply replaced, so only the latest one can be dismissed or retitled.
     */
    private ProgressView payingDialog;
    /**
     * Used to dismiss the paying dialog, to start the 3DS SDK and to return to the main screen;
     * while it is null, dismissPayingDialog leaves the paying dialog open.
     */
    private Activity activity;
    /**
     * Holds the response of the latest pay call; getPayResultRequestParams reads its order ID, so
     * result queries only make sense after a pay call has succeeded.
     */
    private TPPayResponseDataModel payResponseDataModel;
    /**
     * The first wallet entry from the last successful wallet info response. While it is null the
     * selection handlers fall through to their card-only branch.
     */
    private TPWalletInfoModel walletInfoModel;
    /**
     * Set from the wallet info response and by the set-password event; onPay uses it to choose
     * between the password input dialog and the set-password prompt.
     */
    private boolean hasWalletPassword;
    /**
     * Rebuilt by each showWalletPasswordDialog; checkWalletPassword reads the typed password from
     * it and its callbacks write errors back into it, so it must exist before checkWalletPassword
     * runs.
     */
    private TPWalletPasswordInputDialog.Builder walletPasswordDialog;
    /**
     * Non-null only while a loading dialog is up; StartLoading ignores calls while it is set, and
     * StopLoading dismisses it and clears it so the next StartLoading can show a new one.
     */
    private LoadingDialog.Builder loadingDialog;
    /**
     * Starts as an empty model rather than null; it is replaced by the first saved card, by the
     * change-card dialog, by a posted card event and, in onPay, by the card read from the visible
     * card view.
     */
    private TrainPalCardInfoModel selectedCard = new TrainPalCardInfoModel();
    /**
     * Counts failed result queries for the current attempt; requestPay resets it to zero and
     * queryPayResult gives up once it passes five.
     */
    private int payResultRetryCount = 0;
    /**
     * Sent in every order info; it becomes true only when the user accepts the price-change dialog
     * and is not set back to false anywhere here, so later attempts from the same view keep
     * sending true.
     */
    private boolean allowedChangePrice = false;
    // 1: card, 2: PayPal, 3: wallet only, 4: wallet plus card
    private int payType = 1;
    /**
     * Stays empty until a wallet password check succeeds; the token is then put into the wallet
     * part of the pay request for wallet-only and combined payments.
     */
    private String walletToken = "";
    /**
     * In combined mode (payType 4) this is the price minus the wallet balance; for a price of 50
     * and a balance of 20 it is 30, and walletPayAmount is 20.
     */
    private double cardPayAmount = 0;
    /**
     * Equals the full price in wallet-only mode, the whole balance in combined mode and 0
     * otherwise; it is also the amount sent to the wallet password check.
     */
    private double walletPayAmount = 0;
    /**
     * Kept so openWalletPasswordSetting can dismiss the set-password prompt before opening the
     * password setup page.
     */
    private TPDialog setPasswordDialog = null;

    /**
     * Created with the no-argument Handler constructor, so it runs messages on the looper of the
     * thread that builds this view; the poll and retry threads post here so queryPayResult is
     * started on that thread rather than on the worker thread.
     */
    private final Handler payResultHandler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message message) {
            if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 34050, new Class[]{Message.class}).isSupported) {
                return;
            }
            // Both the I0999 poll thread and the retry thread send what 0 (a new Message has what
            // 0 by default), so every message that reaches here starts another result query.
            if (message.what == 0) {
                TPPayMainView.this.queryPayResult();
            }
        }
    };
    /**
     * Set when the window stops being visible and consumed when it becomes visible again, so a
     * wallet refresh happens only after the view has been hidden at least once.
     */
    private boolean needRefreshWallet = false;

    public TPPayMainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPPayMainView(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * Every constructor ends here; initView inflates the layout and registers for events, so each
     * instance depends on onDetachedFromWindow to unregister.
     */
    public TPPayMainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.initView(context);
    }

    /**
     * The order matters: the layout must be inflated before findViews can look up its children,
     * and findViews must run before bindListeners attaches listeners to the boxes it found.
     */
    private void initView(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 33968, new Class[]{Context.class}).isSupported) {
            LayoutInflater.from(context).inflate(R.layout.layout_pay_main_view, this);
            EventBus.getDefault().register(this);
            this.findViews();
            this.bindListeners();
        }
    }

    /**
     * Picks the first card stored in the local database for the logged-in user; when the user is
     * logged out or has no stored cards, selectedCard keeps its previous value.
     */
    private void loadSavedCard() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33979, new Class[0]).isSupported) {
            if (Login.isLogin()) {
                ArrayList<TrainPalCardInfoModel> cardList;
                Context ctx = this.context;
                cardList = TrainDBUtil.getUserCardList(Login.getUserId(ctx));
                if (!StringUtils.isEmptyList(cardList)) {
                    this.selectedCard = cardList.get(0);
                }

            }
        }
    }

    /**
     * Resets the split to a full card payment at the current order price. payType is not changed
     * here, so it keeps whatever an earlier selection set until a handler or setWalletView runs
     * again.
     */
    private void initAmounts() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33981, new Class[0]).isSupported) {
            this.cardPayAmount = TPPaymentUtils.getOrderPrice(this.paymentParamModel);
            this.walletPayAmount = 0.0D;
            // A CompoundButton listener only fires when the checked state actually changes, so if
            // the card box is already checked this does not run onCardChecked again.
            this.cardCheckBox.setChecked(true);
            this.refreshPayButton();
        }
    }

    /**
     * Routes the three boxes into one handler each; wallet and card go through onWalletChecked and
     * onCardChecked, which keep payType and both amounts in step with the boxes.
     */
    private void bindListeners() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33969, new Class[0]).isSupported) {
            cardCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 34049, new Class[]{CompoundButton.class, boolean.class}).isSupported) {
                        TPPayMainView.this.onCardChecked(isChecked);
                    }
                }
            });
            // The wallet listener is only attached when the wallet view was found in the layout;
            // the card and PayPal boxes are used without such a check.
            if (walletView != null) {
                walletView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (!PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 34063, new Class[]{CompoundButton.class, boolean.class}).isSupported) {
                            TPPayMainView.this.onWalletChecked(isChecked);
                        }
                    }
                });
            }

            paypalCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                this.onPaypalChecked(buttonView, isChecked);
            });
        }
    }

    /**
     * Looks up the child views once after inflation and then loads the saved card, so selectedCard
     * is ready before the host calls setPayMainView.
     */
    private void findViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33977, new Class[0]).isSupported) {
            this.payCacheCardView = this.findViewById(R.id.payCacheCardView);
            this.payNewCardView = this.findViewById(R.id.payNewCardView);
            this.walletView = this.findViewById(R.id.wallet_view);
            this.paypalLayout = this.findViewById(R.id.layout_paypal);
            this.cardAmountText = this.findViewById(R.id.tv_card_amount);
            this.paypalAmountText = this.findViewById(R.id.tv_paypal_amount);
            this.cardCheckBox = this.findViewById(R.id.checkbox_card);
            this.paypalCheckBox = this.findViewById(R.id.checkbox_paypal);
            this.expandLayout = this.findViewById(R.id.expand_layout);
            this.loadSavedCard();
        }
    }

    /**
     * True only when the user is logged in and the local database has at least one card for the
     * current user ID; the database is read first, even when the user is logged out.
     */
    private boolean hasSavedCards() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33990, new Class[0]);
        if (!result.isSupported) {
            ArrayList<TrainPalCardInfoModel> cardList;
            Context ctx = this.context;
            cardList = TrainDBUtil.getUserCardList(Login.getUserId(ctx));
            return Login.isLogin() && !StringUtils.isEmptyList(cardList);
        } else {
            return (Boolean) result.result;
        }
    }

    /**
     * Ignores the model and gives the same answer as hasSavedCards, so the change-payment entry is
     * offered exactly when saved cards exist.
     */
    private boolean shouldShowChangePayment(TPLocalPaymentParamModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 33989, new Class[]{TPLocalPaymentParamModel.class});
        return !result.isSupported ? this.hasSavedCards() : (Boolean) result.result;
    }

    /**
     * Returns false for any post data, so a redirect of type 3 in handleRedirect always closes the
     * paying dialog and shows the network error message.
     */
    private boolean isRedirectDataValid(String postData) {
        return false;
    }

    /**
     * Forwards the PayPal box state to applyPaypalSelection, which holds the actual rules for that
     * selection.
     */
    private void onPaypalChecked(CompoundButton buttonView, boolean isChecked) {
        if (!PatchProxy.proxy(new Object[]{buttonView, isChecked ? (byte) 1 : 0}, this, changeQuickRedirect, false, 34033, new Class[]{CompoundButton.class, boolean.class}).isSupported) {
            this.applyPaypalSelection(isChecked);
        }
    }

    /**
     * Closes the set-password prompt first, then chooses between two setup screens using the
     * openNewPwdSetting flag from the TPPalWalletPwdSettingConfig mobile config category.
     */
    private void openWalletPasswordSetting() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34032, new Class[0]).isSupported) {
            if (this.setPasswordDialog != null) {
                this.setPasswordDialog.dismiss();
            }

            boolean openNewPwdSetting = false;
            // When the category, or its JSON, is missing, the flag stays false and the React
            // Native forget-password page is opened instead of the wallet deep link.
            CtripMobileConfigManager.CtripMobileConfigModel configModel = CtripMobileConfigManager.getMobileConfigModelByCategory("TPPalWalletPwdSettingConfig");
            JSONObject config = null;
            if (configModel != null) {
                config = configModel.configJSON();
                if (config != null) {
                    openNewPwdSetting = config.optBoolean("openNewPwdSetting", false);
                }
            }

            if (openNewPwdSetting) {
                // The scene ID and page name are fixed parts of the deep link; the router resolves
                // the whole path through UrlRouter2 with this view's context.
                String deepLinkUrl = "/rn_ibu_wallet/_crn_config?CRNType=1&CRNModuleName=rn_wallet&initialPage=pincodeset&haspincode=0&sceneid=" + "trainpal_palwallet_setting_pwdset" + "&pageName=pincodeset";
                UrlRouter2.newBuilder(this.getContext()).setPage(deepLinkUrl).launch();
            } else {
                // These page parameters are passed as fixed strings to the TPForgetPasswordPage
                // route opened through RnRouter.
                Map<String, String> params = new HashMap<>();
                params.put("pageType", "3");
                params.put("verifyType", "5");
                params.put("verifyCount", "6");
                RnRouter.openPage("TPForgetPasswordPage", params);
            }

        }
    }

    /**
     * Hands the redirect post data to the TripPayTask 3DS flow and maps the returned result code
     * either to another result query or to closing the paying dialog with a message. This expects
     * the response data and its redirect data to be non-null, which handleRedirect checks before
     * choosing this path.
     */
    private void handle3DSResult(TPPayResultResponseModel response) {
        if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 34009, new Class[]{TPPayResultResponseModel.class}).isSupported) {
            TripPayTask.Companion.handleThreeDS(this.activity, response.getData().getRedirectExecutionData().getPostData(), new ITripPayCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(String result) {
                    if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 34052, new Class[]{String.class}).isSupported) {
                        // An empty result string does nothing at all, so the paying dialog stays
                        // open and no result query is made.
                        if (!StringUtils.isEmpty(result)) {
                            TrainPaymentV3ResultModel resultModel = (new Gson()).fromJson(result, TrainPaymentV3ResultModel.class);
                            String resultCode = resultModel.getResultCode();
                            TPPaymentDevTraceHelp.sendDevTrace("TPPayMainView_3DS");
                            // Codes that leave the outcome to the server, including the
                            // authentication ones, the paid ones and any unknown code, go back to
                            // queryPayResult; only the listed refusal, cancel, parameter and
                            // network codes end here with a message.
                            switch (resultCode) {
                                case "Processing":
                                case "AuthenticationFailed":
                                case "AuthenticationSuccess":
                                    TPPayMainView.this.queryPayResult();
                                    break;
                                case "Refused":
                                    TPPayMainView.this.dismissPayingDialog();
                                    TPPayMainView.this.showMessageDialog(TPI18nUtil.getString(R.string.key_train_payment_error_refused));
                                    break;
                                case "UserCancelled":
                                    TPPayMainView.this.dismissPayingDialog();
                                    TPPayMainView.this.showMessageDialog(TPI18nUtil.getString(R.string.key_train_payment_error_cancel));
                                    break;
                                case "ParamsError":
                                    TPPayMainView.this.dismissPayingDialog();
                                    TPPayMainView.this.showMessageDialog(TPI18nUtil.getString(R.string.key_train_payment_error_params));
                                    break;
                                case "Captured":
                                case "Authorised":
                                    TPPayMainView.this.queryPayResult();
                                    break;
                                case "NetworkError":
                                    TPPayMainView.this.dismissPayingDialog();
                                    TPPayMainView.this.showMessageDialog(TPI18nUtil.getString(R.string.key_train_payment_error_network));
                                    break;
                                default:
                                    TPPayMainView.this.queryPayResult();
                            }
                        }

                    }
                }
            });
        }
    }

    /**
     * Applies a card box change to the split using the wallet balance. For a price of 50 and a
     * balance of 20 the card is forced on and locked; if the wallet is also checked this gives
     * payType 4 with 20 from the wallet and 30 on the card. With no wallet info or a zero balance
     * the card is forced on with payType 1 and the full price.
     */
    private void onCardChecked(boolean isChecked) {
        if (!PatchProxy.proxy(new Object[]{isChecked ? (byte) 1 : 0}, this, changeQuickRedirect, false, 33970, new Class[]{boolean.class}).isSupported) {
            // The card and PayPal boxes are kept exclusive while the PayPal row is shown: checking
            // the card unchecks PayPal, and unchecking the card while PayPal is checked stops here
            // without touching the split.
            if (this.paypalLayout.getVisibility() == VISIBLE) {
                if (isChecked) {
                    paypalCheckBox.setChecked(false);
                } else if (paypalCheckBox.isChecked()) {
                    return;
                }
            }

            double payPrice = TPPaymentUtils.getOrderPrice(this.paymentParamModel);
            // A positive balance below the price cannot cover the order alone, so the card stays
            // on and cannot be unchecked while this case holds.
            if (this.walletInfoModel != null && this.walletInfoModel.getAvailableAmount() > 0.0D && this.walletInfoModel.getAvailableAmount() < payPrice) {
                cardCheckBox.setChecked(true);
                cardCheckBox.setClickable(false);
                if (walletView.isChecked()) {
                    this.payType = 4;
                    this.walletPayAmount = this.walletInfoModel.getAvailableAmount();
                    this.cardPayAmount = payPrice - this.walletInfoModel.getAvailableAmount();
                    this.setWalletPayAmount(this.walletPayAmount);
                    this.setCardPayAmount(this.cardPayAmount);
                } else {
                    this.payType = 1;
                    this.walletPayAmount = 0.0D;
                    this.cardPayAmount = payPrice;
                    this.setWalletPayAmount(0.0D);
                    // Both labels are given 0 here, which hides the card amount label, since
                    // setCardPayAmount only shows an amount in payType 4.
                    this.setCardPayAmount(0.0D);
                }
            } else if (this.walletInfoModel != null && this.walletInfoModel.getAvailableAmount() >= payPrice) {
                walletView.setChecked(!isChecked);
                if (walletView.isChecked()) {
                    this.payType = 3;
                    this.walletPayAmount = payPrice;
                    this.cardPayAmount = 0.0D;
                } else {
                    this.payType = 1;
                    this.walletPayAmount = 0.0D;
                    this.cardPayAmount = payPrice;
                }

                this.setWalletPayAmount(this.walletPayAmount);
                // The card label gets 0 because outside payType 4 setCardPayAmount hides it
                // anyway.
                this.setCardPayAmount(0.0D);
            } else {
                cardCheckBox.setChecked(true);
                this.payType = 1;
                this.walletPayAmount = 0.0D;
                this.cardPayAmount = payPrice;
                this.setCardPayAmount(0.0D);
            }

            // After the split changes, the button text, the visible card view's amount and the
            // expandable section are all brought in line with the final card box state.
            this.refreshPayButton();
            this.updateCardViews(cardCheckBox.isChecked());
            this.setExpandLayout(cardCheckBox.isChecked());
        }
    }

    /**
     * Always false, so setPayMainView hides the PayPal row for every model.
     */
    private boolean isPaypalVisible(TPLocalPaymentParamModel model) {
        return false;
    }

    /**
     * Opens the card picker with the current card and the stored card list. The listener callbacks
     * refresh the card views and then run onCardChecked so the split and the other boxes follow
     * the new choice.
     */
    private void showChangeCardDialog(final TPLocalPaymentParamModel model) {
        if (!PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 33988, new Class[]{TPLocalPaymentParamModel.class}).isSupported) {
            TPTraceHelperV2.sendPaymentTrace("change");
            TPChangePaymentDialog.Builder cardSelectDialog = new TPChangePaymentDialog.Builder(this.context);
            // The new-card entry in the picker is offered only when saved cards exist, using the
            // same test as hasSavedCards.
            cardSelectDialog.setIsShowNewCard(this.hasSavedCards());
            cardSelectDialog.setSelectBankcard(this.selectedCard);
            Context ctx = this.context;
            ArrayList<TrainPalCardInfoModel> cardList = TrainDBUtil.getUserCardList(
                    Login.getUserId(ctx)
            );
            cardSelectDialog.setDBCardList(cardList);
            cardSelectDialog.setOnChangePaymentDialogListener(new OnChangePaymentDialogListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChangePaymentCard(int position, TrainPalCardInfoModel card) {
                    if (!PatchProxy.proxy(new Object[]{position, card}, this, changeQuickRedirect, false, 34067, new Class[]{int.class, TrainPalCardInfoModel.class}).isSupported) {
                        // The chosen card replaces selectedCard before the saved-card view is
                        // rebuilt, so the rebuilt view shows the new card.
                        TPPayMainView.this.selectedCard = card;
                        TPPayMainView.this.setCacheCardView(model);
                        TPPaymentTraceHelper.sendPayClickChoose(model.getPlaceResponseModel().getPlaceID() + "", "1", model);
                        // setChecked alone would not call the listener if the box is already
                        // checked, so onCardChecked is called directly to always recompute the
                        // split for the new card.
                        cardCheckBox.setChecked(true);
                        TPPayMainView.this.onCardChecked(cardCheckBox.isChecked());
                        // Fast pay is switched off and, when the saved-card view is shown, CVV and
                        // expiry are cleared, so values typed for the previous card are not sent
                        // with the new one.
                        payCacheCardView.setFastPayChecked(false);
                        if (payCacheCardView.getVisibility() == VISIBLE) {
                            payCacheCardView.clearCvv();
                            payCacheCardView.clearExpiryDate();
                        }

                    }
                }

                @Override
                public void onClickPayByNewCard() {
                    // Switches to the new-card view and checks the card box if needed; fast pay
                    // starts unchecked for the new card.
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34066, new Class[0]).isSupported) {
                        TPPaymentTraceHelper.sendPayClickChoose(model.getPlaceResponseModel().getPlaceID() + "", "1", model);
                        TPPayMainView.this.setNewCardView(model);
                        if (!cardCheckBox.isChecked()) {
                            cardCheckBox.setChecked(true);
                        }

                        payNewCardView.setFastPayChecked(false);
                    }
                }

                @Override
                public void onClickPayByPaypal() {
                }
            });
            cardSelectDialog.build();
            cardSelectDialog.show();
        }
    }

    /**
     * Sends a store trace for PalStore orders and a placement pay trace otherwise, then starts the
     * pay request with the current selection.
     */
    private void submitPayment() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33991, new Class[0]).isSupported) {
            if (TPPaymentUtils.isPalStorePay(this.paymentParamModel))
                UKTraceHelper.sendPalStorePayTrace(this.paymentParamModel.getPaymentPalStoreModel().getProductModel().getProductId() + "", "Android");
            else
                TPPaymentTraceHelper.sendPayClickPay(this.paymentParamModel.getPlaceResponseModel().getPlaceID() + "", "1", this.paymentParamModel);

            this.requestPay();
        }
    }

    /**
     * Sends the pay trace with method 3 instead of the card value used by submitPayment, then
     * starts the same pay request; getPaymentInfo turns payType 2 into the APM part of the
     * request.
     */
    private void submitPaypalPayment() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33992, new Class[0]).isSupported) {
            TPPaymentTraceHelper.sendPayClickPay(this.paymentParamModel.getPlaceResponseModel().getPlaceID() + "", "3", this.paymentParamModel);
            this.requestPay();
        }
    }

    /**
     * Selecting PayPal clears both the wallet and the card split and locks the PayPal box, so it
     * can only be cleared from outside, for example when onCardChecked unchecks it after the card
     * is checked.
     */
    private void applyPaypalSelection(boolean isChecked) {
        if (!PatchProxy.proxy(new Object[]{isChecked ? (byte) 1 : 0}, this, changeQuickRedirect, false, 33972, new Class[]{boolean.class}).isSupported) {
            if (isChecked) {
                this.payType = 2;
                paypalCheckBox.setClickable(false);
                walletView.setChecked(false);
                this.walletPayAmount = 0.0D;
                this.setWalletPayAmount(0.0D);
                cardCheckBox.setChecked(false);
                this.cardPayAmount = 0.0D;
                this.setCardPayAmount(0.0D);
            } else {
                // When PayPal is unchecked from outside, the box becomes clickable again; payType
                // and the amounts are then set by the card handler that caused the change.
                paypalCheckBox.setClickable(true);
            }

            this.refreshPayButton();
            this.updateCardViews(cardCheckBox.isChecked());
            this.setExpandLayout(cardCheckBox.isChecked());
        }
    }

    /**
     * Maps the result code of a pay result query to the next step. Success codes notify bank card
     * listeners and open the completion page, I0410 re-prices, I0700 goes to the redirect flow,
     * I0999 schedules another query and any other code closes the dialog with the common error.
     */
    private void handlePayResult(String resultJson, TPPayResultResponseModel response) {
        if (!PatchProxy.proxy(new Object[]{resultJson, response}, this, changeQuickRedirect, false, 34007, new Class[]{String.class, TPPayResultResponseModel.class}).isSupported) {
            TPPayResultResponseDataModel data = response.getData();
            // A missing code becomes an empty string, which matches no case and falls into the
            // default error branch.
            String resultCode = data.getResultCode() == null ? "" : data.getResultCode();
            switch (resultCode) {
                case "I0200":
                case "I0201":
                case "I0202":
                case "I0900":
                    // The bank card event is posted before moving on so other listeners can
                    // refresh card data after a successful payment.
                    TPPaymentDevTraceHelp.sendDevTrace("TPPayMainView_PAY_RESULT_SUC", resultJson);
                    EventBus.getDefault().post(new EventBankCardMessage("event_bank_card"));
                    this.dismissPayingDialog();
                    this.reportPaymentResult(response);
                    break;
                // These codes only show the server message, so the user stays on the payment page
                // and may try again.
                case "I0300":
                case "I0500":
                    TPPaymentDevTraceHelp.sendDevTrace("TPPayMainView_PAY_RESULT_FAIL", resultJson);
                    this.dismissPayingDialog();
                    this.showMessageDialog(data.getMessage());
                    break;
                // These codes use showErrorDialog, whose OK button returns to the main activity
                // instead of staying on this page.
                case "I0400":
                case "I0600":
                case "I0800":
                    TPPaymentDevTraceHelp.sendDevTrace("TPPayMainView_PAY_RESULT_FAIL", resultJson);
                    this.dismissPayingDialog();
                    this.showErrorDialog(data.getMessage());
                    break;
                case "I0410":
                    TPPaymentDevTraceHelp.sendDevTrace("TPPayMainView_PAY_PAY_RESULT_CHANGE_PRICE", resultJson);
                    this.dismissPayingDialog();
                    // The paying dialog is closed first because handlePriceChanged rebuilds the
                    // view and may open the price-change dialog.
                    this.handlePriceChanged(resultCode, response.getData().getOriginTotalPrice(), response.getData().getTotalPrice());
                    break;
                // The paying dialog stays open here because the redirect or 3DS flow continues the
                // payment and later queries the result again.
                case "I0700":
                    TPPaymentDevTraceHelp.sendDevTrace("TPPayMainView_PAY_RESULT_THIRD", resultJson);
                    this.handleRedirect(response);
                    break;
                case "I0999": {
                    TPPaymentDevTraceHelp.sendDevTrace("TPPayMainView_PAY_RESULT_ING", resultJson);
                    // An interval of 0 falls back to 1000 ms; an interval of 2500 waits 2.5
                    // seconds before the next query. This polling does not touch
                    // payResultRetryCount, which only counts failed queries.
                    final int interval = data.getInterval() == 0 ? 1000 : data.getInterval();
                    String hintText;
                    if (!StringUtils.isEmpty(data.getMessage())) {
                        hintText = data.getMessage();
                    } else {
                        hintText = TPI18nUtil.getString(R.string.key_train_paying_hint_title);
                    }

                    // Only the title is updated; the detail text is passed as null.
                    this.updatePayingDialogText(hintText, (String) null);
                    // Poll the pay result again after the given interval
                    Thread pollThread = new Thread(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34051, new Class[0]).isSupported) {
                                ThreadUtil.sleep(interval);
                                Message message = new Message();
                                message.what = 0;
                                TPPayMainView.this.payResultHandler.sendMessage(message);
                            }
                        }
                    });
                    pollThread.start();
                    break;
                }
                default:
                    this.dismissPayingDialog();
                    this.showErrorDialog(TPI18nUtil.getString(R.string.key_train_error_common));
            }

        }
    }


    /**
     * Handles the first pay response. Responses without an error code only close the paying
     * dialog. I0200 here leads to result polling, not to the completed page. I0410 re-prices, I0300
     * shows the message, and every other code shows it through the error dialog.
     */
    private void handlePayResponse(String responseJson, TPPayResponseDataModel response) {
        if (!PatchProxy.proxy(new Object[]{responseJson, response}, this, changeQuickRedirect, false, 33999, new Class[]{String.class, TPPayResponseDataModel.class}).isSupported) {
            if (!StringUtils.isEmptyText(response.getErrorCode())) {
                // I0200 does not finish the payment here; queryPayResult asks for the final state
                // using the order ID stored from this response just before this handler was
                // called.
                String errorCode = response.getErrorCode();
                switch (errorCode) {
                    case "I0200":
                        TPPaymentDevTraceHelp.sendDevTrace("TPPayMainView_PAY_RESULT_SUC", responseJson);
                        this.queryPayResult();
                        break;
                    case "I0410":
                        TPPaymentDevTraceHelp.sendDevTrace("TPPayMainView_PAY_PAY_RESULT_CHANGE_PRICE", responseJson);
                        this.dismissPayingDialog();
                        this.handlePriceChanged(response.getErrorCode(), response.getOriginTotalPrice(), response.getTotalPrice());
                        break;
                    case "I0300":
                        TPPaymentDevTraceHelp.sendDevTrace("TPPayMainView_PAY_RESULT_FAIL", responseJson);
                        this.dismissPayingDialog();
                        this.showMessageDialog(response.getMessage());
                        break;
                    default:
                        TPPaymentDevTraceHelp.sendDevTrace("TPPayMainView_PAY_RESULT_NOT_ORDER", responseJson);
                        this.dismissPayingDialog();
                        this.showErrorDialog(response.getMessage());
                }
            } else {
                // With no error code there is nothing to follow, so only the paying dialog is
                // closed and the view stays as it is.
                this.dismissPayingDialog();
            }

        }
    }

    /**
     * Chooses the redirect flow by redirect type: 1 routes to the 3DS page with the current
     * request and response models, 2 runs the in-app 3DS SDK, 3 is checked by isRedirectDataValid
     * and any other type shows the common error.
     */
    private void handleRedirect(TPPayResultResponseModel response) {
        if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 34008, new Class[]{TPPayResultResponseModel.class}).isSupported) {
            TPRedirectExecutionDataModel redirectData = response.getData().getRedirectExecutionData();
            if (redirectData != null) {
                switch (redirectData.getRedirectType()) {
                    case 1:
                        // Type 1 hands the current pay and result request models to the 3DS page;
                        // the paying dialog is left open here.
                        TPLocalPayment3DSModel threeDSModel = new TPLocalPayment3DSModel();
                        threeDSModel.setLocalPaymentParamModel(this.paymentParamModel);
                        threeDSModel.setPayResultRequestModel(this.getPayResultRequestParams());
                        threeDSModel.setPayResultResponseModel(response);
                        threeDSModel.setPayRequestModel(this.getPayRequestParams());
                        RouterHelper.goToPayment3DS(threeDSModel);
                        break;
                    case 2:
                        this.handle3DSResult(response);
                        break;
                    case 3:
                        if (!this.isRedirectDataValid(redirectData.getPostData())) {
                            this.dismissPayingDialog();
                            this.showMessageDialog(TPI18nUtil.getString(R.string.key_train_payment_error_network));
                        }
                        break;
                    default:
                        this.dismissPayingDialog();
                        this.showMessageDialog(TPI18nUtil.getString(R.string.key_train_error_common));
                }
            } else {

                // Without redirect data the paying dialog is closed and the common error message is shown.
                this.dismissPayingDialog();
                this.showMessageDialog(TPI18nUtil.getString(R.string.key_train_error_common));
            }

        }
    }

    /**
     * Mirrors onCardChecked for the wallet box: a partial balance forces the card on and locked, a
     * sufficient balance makes card and wallet alternatives, and no usable balance forces the card
     * on. Unlike the card handler it does not change the expandable section, and it sends a wallet
     * trace with the new state.
     */
    private void onWalletChecked(boolean isChecked) {
        if (!PatchProxy.proxy(new Object[]{isChecked ? (byte) 1 : 0}, this, changeQuickRedirect, false, 33971, new Class[]{boolean.class}).isSupported) {
            double payPrice = TPPaymentUtils.getOrderPrice(this.paymentParamModel);
            // For a price of 50 and a balance of 20, checking the wallet gives payType 4 with 20
            // from the wallet and 30 on the card; unchecking it gives payType 1 with the full 50
            // on the card.
            if (this.walletInfoModel != null && this.walletInfoModel.getAvailableAmount() > 0.0D && this.walletInfoModel.getAvailableAmount() < payPrice) {
                cardCheckBox.setChecked(true);
                cardCheckBox.setClickable(false);
                if (walletView.isChecked()) {
                    this.payType = 4;
                    this.walletPayAmount = this.walletInfoModel.getAvailableAmount();
                    this.cardPayAmount = payPrice - this.walletInfoModel.getAvailableAmount();
                    this.setWalletPayAmount(this.walletPayAmount);
                    this.setCardPayAmount(this.cardPayAmount);
                } else {
                    this.payType = 1;
                    this.walletPayAmount = 0.0D;
                    this.cardPayAmount = payPrice;
                    this.setWalletPayAmount(0.0D);
                    this.setCardPayAmount(0.0D);
                }
            } else if (this.walletInfoModel != null && this.walletInfoModel.getAvailableAmount() >= payPrice) {
                // With a balance that covers the price, the card box is set opposite to the wallet
                // box, so checking the wallet leaves it as the only source, with payType 3.
                cardCheckBox.setChecked(!isChecked);
                if (walletView.isChecked()) {
                    this.payType = 3;
                    this.walletPayAmount = payPrice;
                    this.cardPayAmount = 0.0D;
                } else {
                    this.payType = 1;
                    this.walletPayAmount = 0.0D;
                    this.cardPayAmount = payPrice;
                }

                this.setWalletPayAmount(this.walletPayAmount);
                this.setCardPayAmount(0.0D);
            } else {
                cardCheckBox.setChecked(true);
                this.payType = 1;
                this.walletPayAmount = 0.0D;
                this.cardPayAmount = payPrice;
                this.setCardPayAmount(0.0D);
            }

            this.refreshPayButton();
            this.updateCardViews(cardCheckBox.isChecked());
            TPTraceHelperV2.sendPaymentTrace("wallet", isChecked);
        }
    }

    /**
     * Builds a copy of the current model with the new total and a fresh exchange model, and also
     * stores that copy as the current model. The fee is taken from the current exchange model; for
     * a total of 40 and a fee of 5 the fare difference is 35.
     */
    private TPLocalPaymentParamModel buildExchangeParams(double originalTotalPrice, double totalPrice) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{originalTotalPrice, totalPrice}, this, changeQuickRedirect, false, 34002, new Class[]{double.class, double.class});
        if (!result.isSupported) {
            TPLocalPaymentParamModel model = (TPLocalPaymentParamModel) this.paymentParamModel.myClone();
            TPPaymentPriceModel priceModel = model.getPaymentPriceModel();
            priceModel.setOrderPrice(totalPrice);
            // The ticket price is derived from the new total by the price model's own
            // getOriginalTicketPrice, not copied from the old ticket price.
            priceModel.setTicketPrice(priceModel.getOriginalTicketPrice(totalPrice));
            model.setPaymentPriceModel(priceModel);
            double exchangeFee = this.paymentParamModel.getPaymentExchangeModel().getExchangeFee();
            TPPaymentExchangeModel exchangeModel = new TPPaymentExchangeModel();
            exchangeModel.setExchangeFee(exchangeFee);
            exchangeModel.setExchange(true);
            exchangeModel.setFareDifference(totalPrice - exchangeFee);
            model.setPaymentExchangeModel(exchangeModel);
            this.paymentParamModel = model;
            return model;
        } else {
            return (TPLocalPaymentParamModel) result.result;
        }
    }

    /**
     * Same as the exchange rebuild but without touching the exchange model: the copy gets the new
     * order and ticket prices and replaces the current model.
     */
    private TPLocalPaymentParamModel buildChangePriceParams(double originalTotalPrice, double totalPrice) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{originalTotalPrice, totalPrice}, this, changeQuickRedirect, false, 34001, new Class[]{double.class, double.class});
        if (!result.isSupported) {
            TPLocalPaymentParamModel currentModel = this.paymentParamModel;
            TPLocalPaymentParamModel model = (TPLocalPaymentParamModel) currentModel.myClone();
            TPPaymentPriceModel priceModel = model.getPaymentPriceModel();
            priceModel.setOrderPrice(totalPrice);
            priceModel.setTicketPrice(priceModel.getOriginalTicketPrice(totalPrice));
            model.setPaymentPriceModel(priceModel);
            this.paymentParamModel = model;
            return model;
        } else {
            return (TPLocalPaymentParamModel) result.result;
        }
    }

    /**
     * Sends the typed password with the wallet amount and order identity to the check service. On
     * success the returned token is stored and the pay request starts; on failure the dialog shows
     * the message and, for code 302, the wallet is disabled and card payment is forced.
     */
    private void checkWalletPassword() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34026, new Class[0]).isSupported) {
            this.StartLoading(TPI18nUtil.getString(R.string.key_train_app_com_loading));
            TPCheckWalletPasswordRequestDataModel requestData = new TPCheckWalletPasswordRequestDataModel();
            // The wallet amount is formatted with PriceUtils.toFixedNumber and parsed back, so the
            // check uses the same fixed-precision value that is shown to the user.
            requestData.setEgiftAmount(Double.parseDouble(PriceUtils.toFixedNumber(this.walletPayAmount)));
            requestData.setPassword(this.walletPasswordDialog.getInputPassword());
            TPOrderInfoModel orderInfo = new TPOrderInfoModel();
            orderInfo.setBusinessType(this.paymentParamModel.getPaymentBusinessModel().getBusinessType().getBusinessType());
            orderInfo.setOrderType(this.getOrderType());
            orderInfo.setOrderID(this.paymentParamModel.getPlaceResponseModel().getPlaceID());
            requestData.setOrderInfo(orderInfo);
            (new TPCheckWalletPasswordRequestModel()).setData(requestData);
            /* 验证钱包密码 */
            TPSOAServiceKt.checkWalletPassword(requestData, new CodedResultCallback<TPCheckWalletPasswordResponseModel>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFailure(int code, String message) {
                    if (!PatchProxy.proxy(new Object[]{code, message}, this, changeQuickRedirect, false, 34061, new Class[]{int.class, String.class}).isSupported) {
                        TPPayMainView.this.StopLoading();
                        // Every failure writes the error into the password dialog and refreshes
                        // its input, so the user can try again unless the 302 branch below closes
                        // it.
                        TPPayMainView.this.walletPasswordDialog.setErrorMessage(message);
                        TPPayMainView.this.walletPasswordDialog.updateInput();
                        // Code 302 also closes the password dialog, disables the wallet option and
                        // repeats the message in a separate dialog; it only does so when the
                        // wallet view exists.
                        if (code == 302 && TPPayMainView.this.walletView != null) {
                            TPPayMainView.this.walletPasswordDialog.setDismiss();
                            TPPayMainView.this.disableWalletOption();
                            TPPayMainView.this.showMessageDialog(message);
                        }

                    }
                }

                @Override
                public void onSuccess(TPCheckWalletPasswordResponseModel response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 34060, new Class[]{TPCheckWalletPasswordResponseModel.class}).isSupported) {
                        TPPayMainView.this.StopLoading();
                        TPPayMainView.this.walletPasswordDialog.setDismiss();
                        // A success without data closes the loading and password dialogs but does
                        // not start the payment.
                        if (response != null && response.getData() != null) {
                            TPPayMainView.this.walletToken = response.getData().getToken();
                            TPPayMainView.this.requestPay();
                        }

                    }
                }
            });
        }
    }

    /**
     * Closes the paying dialog only when one exists and the activity is set and not finishing; any
     * exception from the dismiss is swallowed so result handling continues.
     */
    private void dismissPayingDialog() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34017, new Class[0]).isSupported) {
            try {
                if (this.payingDialog != null && this.activity != null && !this.activity.isFinishing()) {
                    this.payingDialog.dismiss();
                }
            } catch (Exception e) {
            }

        }
    }

    private void requestPay() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33998, new Class[0]).isSupported) {
            // Every pay attempt starts result polling with a count of zero.
            this.payResultRetryCount = 0;

            // A fresh paying dialog is created for each attempt, so the retry counter reset above
            // and this dialog both belong to the new attempt.
            this.showPayingDialog();
            // Marketing events are sent before the request, so they are logged even when the pay
            // call later fails.
            this.trackPaymentEvents();
            TPSOAServiceKt.pay(this.getPayRequestParams().getData(), new ResultCallback<TPPayResponseDataModel>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFailure(String message) {
                    if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 34069, new Class[]{String.class}).isSupported) {
                        TPPayMainView.this.dismissPayingDialog();
                        TPPayMainView.this.showMessageDialog(message);
                    }
                }

                @Override
                public void onSuccess(TPPayResponseDataModel response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 34068, new Class[]{TPPayResponseDataModel.class}).isSupported) {
                        // The response is stored before handlePayResponse runs because a following
                        // queryPayResult builds its request from this response's order ID.
                        TPPayMainView.this.payResponseDataModel = response;
                        TPPayMainView.this.handlePayResponse((new Gson()).toJson(response), response);
                    }
                }
            });
        }
    }

    /**
     * Split-ticket orders use order type 2 and all others use 1; the same value goes into pay,
     * result and wallet password requests.
     */
    private int getOrderType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34004, new Class[0]);
        return !result.isSupported ? (this.paymentParamModel.getPaymentBusinessModel().isSplitTicket() ? 2 : 1) : (Integer) result.result;
    }

    /**
     * Collects the order fields for the pay request, including allowedChangePrice, which becomes
     * true after the user accepts a price change.
     */
    private TPPaymentOrderInfoModel getPayOrderInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33997, new Class[0]);
        if (!result.isSupported) {
            TPPaymentOrderInfoModel orderInfo = new TPPaymentOrderInfoModel();
            orderInfo.setAllowedChangePrice(this.allowedChangePrice);
            orderInfo.setBusinessType(this.paymentParamModel.getPaymentBusinessModel().getBusinessType().getBusinessType());
            orderInfo.setOrderType(this.getOrderType());
            orderInfo.setPlaceID(this.paymentParamModel.getPlaceResponseModel().getPlaceID());
            return orderInfo;
        } else {
            return (TPPaymentOrderInfoModel) result.result;
        }
    }

    /**
     * Assembled fresh from the current state each time, so the 3DS model and the completion model
     * built later get the request as it stands at that moment, not the one that was sent.
     */
    private TPPayRequestModel getPayRequestParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33993, new Class[0]);
        if (!result.isSupported) {
            TPPayRequestModel model = new TPPayRequestModel();
            TPPayRequestDataModel requestData = new TPPayRequestDataModel();
            requestData.setOrderInfo(this.getPayOrderInfo());
            requestData.setPaymentInfo(this.getPaymentInfo());
            requestData.setRouterInfo(this.getRouterInfo());
            requestData.setPayToken(this.paymentParamModel.getPlaceResponseModel().getPayToken());
            model.setData(requestData);
            return model;
        } else {
            return (TPPayRequestModel) result.result;
        }
    }

    /**
     * Reads the order ID from payResponseDataModel, so it needs a pay response to have arrived
     * first.
     */
    private TPPayResultRequestModel getPayResultRequestParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34005, new Class[0]);
        if (!result.isSupported) {
            TPPayResultRequestModel model = new TPPayResultRequestModel();
            TPPayResultRequestDataModel requestData = new TPPayResultRequestDataModel();
            requestData.setOrderID(this.payResponseDataModel.getOrderID());
            requestData.setOrderType(this.getOrderType());
            requestData.setBusinessType(this.paymentParamModel.getPaymentBusinessModel().getBusinessType().getBusinessType());
            requestData.setRouterInfo(this.getRouterInfo());
            model.setData(requestData);
            return model;
        } else {
            return (TPPayResultRequestModel) result.result;
        }
    }

    /**
     * Copies the selected card into a bank card model and decides fast pay. If the card qualifies
     * for an authorised fast pay and has no CV2, the interaction is ContAuth with fast pay on;
     * with a CV2 fast pay is off. Otherwise a first authorisation with a fast pay box checked
     * gives Ecommerce with fast pay on, and anything else is a plain card payment with a null
     * interaction.
     */
    private TPPaymentBankCardInfoModel getPaymentBankCardInfoModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33996, new Class[0]);
        if (!result.isSupported) {
            Gson gson = new Gson();
            // The copy is a Gson round trip, so only fields whose JSON names match in both models
            // are carried over.
            TPPaymentBankCardInfoModel info = gson.fromJson(gson.toJson(this.selectedCard), TPPaymentBankCardInfoModel.class);
            String shopperInteraction = null;
            boolean isContAuth = TPPaymentUtils.isFastPayAfterAuthorise(this.paymentParamModel, this.selectedCard, this.cardPayAmount);
            // The fast pay choice counts if either card view has its box checked, whichever of
            // them is shown.
            boolean isEcommerce = TPPaymentUtils.isFirstAuthorise(this.paymentParamModel, this.selectedCard, this.payCacheCardView.getIsFastPayChecked() || this.payNewCardView.getIsFastPayChecked());
            boolean isFastPay;
            if (isContAuth) {
                if (!StringUtils.isEmptyText(this.selectedCard.getCv2())) {
                    isFastPay = false;
                } else {
                    shopperInteraction = "ContAuth";
                    isFastPay = true;
                }
            } else if (!isEcommerce) {
                isFastPay = false;
            } else {
                shopperInteraction = "Ecommerce";
                isFastPay = true;
            }

            info.setFastPay(isFastPay);
            info.setShopperInteraction(shopperInteraction);
            // The expiry-date update flag is only taken from the saved-card view while it is
            // visible; for a new card it is always false.
            info.setUpdateExpiryDate(payCacheCardView.getVisibility() == VISIBLE && payCacheCardView.isUpdateExpiryDate());
            return info;
        } else {
            return (TPPaymentBankCardInfoModel) result.result;
        }
    }

    /**
     * Returns null for a zero-price order, so no payment details are sent; otherwise fills exactly
     * the parts that payType needs.
     */
    private TPPaymentInfoModel getPaymentInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33995, new Class[0]);
        if (!result.isSupported) {
            TPPaymentInfoModel infoModel = new TPPaymentInfoModel();
            if (TPPaymentUtils.getOrderPrice(this.paymentParamModel) == 0.0D) {
                return null;
            } else {
                TPPaymentWalletModel walletModel;
                // Wallet only uses deduct type 1 and combined uses deduct type 2; both carry the
                // wallet amount and the token from the password check.
                if (this.payType == 3) {
                    walletModel = new TPPaymentWalletModel();
                    walletModel.setDeductType(1);
                    walletModel.setPayAmount(this.walletPayAmount);
                    walletModel.setToken(this.walletToken);
                    infoModel.seteGiftInfo(walletModel);
                } else if (this.payType == 4) {
                    walletModel = new TPPaymentWalletModel();
                    walletModel.setDeductType(2);
                    walletModel.setPayAmount(this.walletPayAmount);
                    walletModel.setToken(this.walletToken);
                    infoModel.seteGiftInfo(walletModel);
                    infoModel.setBankCardInfo(this.getPaymentBankCardInfoModel());
                } else if (this.payType == 2) {
                    TPPaymentAPMModel apmModel = new TPPaymentAPMModel();
                    apmModel.setApmType(2);
                    infoModel.setApmInfo(apmModel);
                } else {
                    infoModel.setBankCardInfo(this.getPaymentBankCardInfoModel());
                }

                return infoModel;
            }
        } else {
            return (TPPaymentInfoModel) result.result;
        }
    }

    /**
     * The checks run in a fixed order and the first match wins, so an order that is both an
     * exchange and a PalStore order is routed as change.
     */
    private TPPaymentRouterInfoModel getRouterInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33994, new Class[0]);
        if (!result.isSupported) {
            TPPaymentRouterInfoModel model = new TPPaymentRouterInfoModel();
            if (TPPaymentUtils.isExchangePay(this.paymentParamModel)) {
                model.setRouterName("change");
            } else if (TPPaymentUtils.isHighExchangePay(this.paymentParamModel)) {
                model.setRouterName("highlevel");
            } else if (TPPaymentUtils.isPalStorePay(this.paymentParamModel)) {
                model.setRouterName("shopOrder");
            } else if (TPPaymentUtils.isTrainPalCardPay(this.paymentParamModel)) {
                model.setRouterName("eGiftOrder");
            } else {
                model.setRouterName("normal");
            }

            return model;
        } else {
            return (TPPaymentRouterInfoModel) result.result;
        }
    }

    /**
     * Asks for the payment state of the current order. A success goes to handlePayResult; each
     * failure adds one to payResultRetryCount and retries after one second until the count passes
     * five. Starting from zero after requestPay, failures one to five retry and the sixth closes
     * the dialog with the message.
     */
    private void queryPayResult() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34006, new Class[0]).isSupported) {
            TPSOAServiceKt.getPayResult(this.getPayResultRequestParams().getData(), new ResultCallback<TPPayResultResponseModel>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFailure(String message) {
                    if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 34074, new Class[]{String.class}).isSupported) {
                        TPPayMainView outer = TPPayMainView.this;
                        ++outer.payResultRetryCount;
                        if (TPPayMainView.this.payResultRetryCount > 5) {
                            TPPayMainView.this.dismissPayingDialog();
                            TPPayMainView.this.showMessageDialog(message);
                        } else {
                            Thread retryThread = new Thread(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void run() {
                                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34076, new Class[0]).isSupported) {
                                        ThreadUtil.sleep(1000);
                                        Message retryMessage = new Message();
                                        // The message is sent with its default what of 0, which
                                        // payResultHandler treats as a request to query again.
                                        TPPayMainView.this.payResultHandler.sendMessage(retryMessage);
                                    }
                                }
                            });
                            retryThread.start();
                        }
                    }
                }

                @Override
                public void onSuccess(TPPayResultResponseModel response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 34073, new Class[]{TPPayResultResponseModel.class}).isSupported) {
                        TPPayMainView.this.handlePayResult((new Gson()).toJson(response), response);
                    }
                }
            });
        }
    }

    /**
     * Skips the request when the order does not show wallet pay. A response that arrives after the
     * view is detached is ignored; an empty balance list hides the wallet view, and a failure
     * leaves the wallet state unchanged.
     */
    private void requestWalletInfo() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34019, new Class[0]).isSupported) {
            if (!TPPaymentUtils.isShowWalletPay(this.paymentParamModel)) {
                return;
            }
            TPSOAServiceKt.getWalletInfo(new ResultCallback<TPWalletInfoResponseDataModel>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(TPWalletInfoResponseDataModel response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 34057, new Class[]{TPWalletInfoResponseDataModel.class}).isSupported) {
                        if (!TPPayMainView.this.isAttachedToWindow()) {
                            return;
                        }

                        if (response != null && !StringUtils.isEmptyList(response.geteWalletAmountInfos())) {
                            List<TPWalletInfoModel> walletInfos = response.geteWalletAmountInfos();
                            // Only the first balance entry is used, and it also sets the password
                            // flag before setWalletView rebuilds the split from it.
                            TPPayMainView.this.walletInfoModel = walletInfos.get(0);
                            TPPayMainView.this.hasWalletPassword = response.isHasPassword();
                            TPPayMainView.this.setWalletView(walletInfos.get(0));
                        } else {
                            TPPayMainView.this.walletView.setVisibility(GONE);
                        }

                    }
                }

                @Override
                public void onFailure(String message) {
                }
            });
        }
    }

    /**
     * Rebuilds the model with the new total, using the exchange rebuild for exchange orders and
     * the plain one otherwise, announces it on EventBus and reapplies the view, which puts the
     * whole new price on the card. The confirmation dialog is only shown when the code is I0410.
     */
    private void handlePriceChanged(String errorCode, double originalTotalPrice, double totalPrice) {
        if (!PatchProxy.proxy(new Object[]{errorCode, originalTotalPrice, totalPrice}, this, changeQuickRedirect, false, 34000, new Class[]{String.class, double.class, double.class}).isSupported) {
            boolean isChangePrice = false;
            // The code is compared without regard to case, so i0410 also counts as a price change.
            if (!StringUtils.isEmptyText(errorCode) && errorCode.equalsIgnoreCase("I0410")) {
                isChangePrice = true;
            }

            TPLocalPaymentParamModel model;
            if (TPPaymentUtils.isExchangePay(this.paymentParamModel)) {
                model = this.buildExchangeParams(originalTotalPrice, totalPrice);
            } else {
                model = this.buildChangePriceParams(originalTotalPrice, totalPrice);
            }

            EventBus.getDefault().post(new TPEventPaymentChangePriceModel("", model));
            // Reapplying the view resets the amounts through initAmounts, so a wallet split chosen
            // before the price change is not kept.
            this.setPayMainView(model);
            if (isChangePrice) {
                this.showChangePriceDialog(originalTotalPrice, totalPrice);
            }

        }
    }

    /**
     * Builds the button text from the order price and currency, using the combined label in
     * payType 4. A zero price replaces the text with a confirm label, using the change label for
     * exchange orders, and hides this whole view.
     */
    private void refreshPayButton() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33978, new Class[0]).isSupported) {
            TPPaymentPriceModel priceModel = this.paymentParamModel.getPaymentPriceModel();
            double payPrice = TPPaymentUtils.getOrderPrice(this.paymentParamModel);
            String priceText = PriceUtils.toFixedPrice(payPrice, priceModel.getCurrency());
            if (this.payType == 4) {
                this.payButton.setText(TPI18nUtil.getString(R.string.key_train_payment_combine_pay) + " " + priceText);
            } else {
                this.payButton.setText(TPI18nUtil.getString(R.string.key_train_pay_lable) + " " + priceText);
            }

            if (payPrice == 0.0D) {
                if (!TPPaymentUtils.isExchangePay(this.paymentParamModel) && !TPPaymentUtils.isHighExchangePay(this.paymentParamModel)) {
                    this.payButton.setText(TPI18nUtil.getString(R.string.key_train_btn_confirm));
                } else {
                    this.payButton.setText(TPI18nUtil.getString(R.string.key_train_payment_change_confirm));
                }

                // This hides the payment view itself; the host's pay button stays visible with the
                // confirm text.
                this.setVisibility(GONE);
            }

        }
    }

    /**
     * Sends one trace entry per active source: method 4 for the wallet and method 1 for the card.
     * Amounts are plain double text, so 20 becomes "20.0".
     */
    private void reportPaymentTrace() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34023, new Class[0]).isSupported) {
            TPPaymentTraceModel traceModel = new TPPaymentTraceModel();
            List<TPPaymentInfoListTraceModel> paymentInfoList = new ArrayList<>();
            if (this.walletView != null && this.walletInfoModel != null && this.walletView.isChecked()) {
                TPPaymentInfoListTraceModel model = new TPPaymentInfoListTraceModel();
                model.setCurrency(this.walletInfoModel.getCurrency());
                model.setPayAmount(this.walletPayAmount + "");
                model.setPayMentMethod("4");
                paymentInfoList.add(model);
            }

            if (this.cardCheckBox != null && this.cardCheckBox.isChecked()) {
                TPPaymentInfoListTraceModel model = new TPPaymentInfoListTraceModel();
                model.setCurrency(this.paymentParamModel.getPaymentPriceModel().getCurrency());
                model.setPayAmount(this.cardPayAmount + "");
                model.setPayMentMethod("1");
                paymentInfoList.add(model);
            }

            traceModel.setPaymentInfo(paymentInfoList);
            TPTraceHelperV2.sendPaymentTrace(traceModel);
        }
    }

    private void showPayingDialog() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34015, new Class[0]).isSupported) {
            this.payingDialog = new ProgressView(this.context);
            this.payingDialog.setFirstProgress(6);
            this.payingDialog.setSecondProgress(3);
            // The dialog cannot be cancelled, and the key listener below also consumes the back
            // key while a payment is in progress.
            this.payingDialog.setCancelable(false);
            this.payingDialog.setProgressText(TPI18nUtil.getString(R.string.key_train_paying_hint_title), TPI18nUtil.getString(R.string.key_train_paying_hint_text));
            this.payingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true for the back key swallows it; other keys are passed on.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
            this.payingDialog.create();
        }
    }

    /**
     * Locks the wallet off and the card on; the wallet view's checked state is not changed here,
     * so callers that need it cleared must do that themselves.
     */
    private void disableWalletOption() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34021, new Class[0]).isSupported) {
            walletView.setEnable(false);
            walletView.setClickable(false);
            cardCheckBox.setChecked(true);
            cardCheckBox.setClickable(false);
        }
    }

    /**
     * Unlike showMessageDialog, the OK button leaves this page and returns to the main activity.
     */
    private void showErrorDialog(String text) {
        if (!PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 34013, new Class[]{String.class}).isSupported) {
            this.showDialogWithOk(text, new TPDialogButtonListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34056, new Class[0]).isSupported) {
                        ActivityPalHelper.showMainActivity(TPPayMainView.this.activity);
                    }
                }
            });
        }
    }

    /**
     * Shows the old and new totals in the order currency with markup for emphasis. Continue marks
     * the price change as accepted and sends the pay request again; cancel returns to the main
     * activity.
     */
    private void showChangePriceDialog(double originalTotalPrice, double totalPrice) {
        if (!PatchProxy.proxy(new Object[]{originalTotalPrice, totalPrice}, this, changeQuickRedirect, false, 34003, new Class[]{double.class, double.class}).isSupported) {
            String currency = this.paymentParamModel.getPaymentPriceModel().getCurrency();
            String originalPriceText = PriceUtils.toFixedPrice(originalTotalPrice, currency);
            String totalPriceText = PriceUtils.toFixedPrice(totalPrice, currency);
            StringBuilder messageBuilder = (new StringBuilder()).append(TPI18nUtil.getString(R.string.key_train_change_price_label)).append(" <b><big><font color='#FB5353'>");
            messageBuilder.append(originalPriceText).append("</font></big></b> ").append(TPI18nUtil.getString(R.string.key_train_change_price_label2)).append(" <b><big><font color='#FB5353'>").append(totalPriceText).append("</font></big></b> ").append(TPI18nUtil.getString(R.string.key_train_change_price_label3));
            String message = messageBuilder.toString();
            TPDialogConfig config = new TPDialogConfig();
            config.setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setType("TYPE_TEXT_BOTTOM_VERTICAL")
                    .setMessage(message)
                    .setTextPositive(TPI18nUtil.getString(R.string.key_train_continue_to_pay))
                    .setTextNegative(TPI18nUtil.getString(R.string.key_train_book_cancel_full_caps))
                    .setTextPositiveListener(new TPDialogButtonListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick() {
                            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34072, new Class[0]).isSupported) {
                                TPPaymentDevTraceHelp.sendDevTrace("TPPayMainView_showChangePriceDialog_YES");
                                // The flag is set before requestPay so the next order info sent to
                                // the pay service carries the acceptance.
                                TPPayMainView.this.allowedChangePrice = true;
                                TPPayMainView.this.requestPay();
                            }
                        }
                    }).setTextNegativeListener(new TPDialogButtonListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34071, new Class[0]).isSupported) {
                        TPPaymentDevTraceHelp.sendDevTrace("TPPayMainView_showChangePriceDialog_NO");
                        ActivityPalHelper.showMainActivity(TPPayMainView.this.activity);
                    }
                }
            });
            DialogHelper.showDialog(this.context, config);
        }
    }

    /**
     * Builds the password dialog and starts the password check when input finishes. In combined
     * mode the message adds the card amount and the last four digits of the card, for example "
     * ****3456" for a number ending in 3456. Both callers check that walletInfoModel is set before
     * calling this.
     */
    private void showWalletPasswordDialog() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34025, new Class[0]).isSupported) {
            this.walletPasswordDialog = new TPWalletPasswordInputDialog.Builder(this.context);
            this.walletPasswordDialog.setOnWalletPasswordInputFinishedListener(new OnWalletPasswordInputFinishedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onWalletPasswordInputFinished() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34059, new Class[0]).isSupported) {
                        TPPayMainView.this.checkWalletPassword();
                    }
                }
            });
            this.walletPasswordDialog.build().show();
            String amountText = PriceUtils.toFixedPrice(this.walletPayAmount, this.walletInfoModel.getCurrency());
            String message = "";
            if (this.payType == 4) {
                String cardNum = this.selectedCard.getCardNum();
                // With an empty card number the digits part stays empty, so the combined message
                // ends with "****" alone.
                if (!StringUtils.isEmptyText(cardNum)) {
                    message = cardNum.substring(cardNum.length() - 4);
                }

                message = TPI18nUtil.getString(R.string.key_train_wallet_set_payment_password_combinemessage_1) + " " + PriceUtils.toFixedPrice(this.cardPayAmount, this.walletInfoModel.getCurrency()) + " " + TPI18nUtil.getString(R.string.key_train_wallet_set_payment_password_combinemessage_2) + " ****" + message;
            }

            this.walletPasswordDialog.setWalletPayAmount(amountText).setCombineMessage(message);
            this.walletPasswordDialog.showKeyboard();
        }
    }

    /**
     * Shows the saved-card view and configures it with the selected card, the shared card box and
     * the current card amount. Its change-payment link opens the card picker only when saved cards
     * exist.
     */
    private void setCacheCardView(final TPLocalPaymentParamModel model) {
        if (!PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 33986, new Class[]{TPLocalPaymentParamModel.class}).isSupported) {
            this.setPaymentViewsVisible(false, true);
            this.payCacheCardView.setPayCacheCardView(model)
                    .setSelectCardModel(this.selectedCard)
                    .setIsShowChangePayment(this.shouldShowChangePayment(model))
                    .setCheckBoxView(cardCheckBox)
                    .setCardPayAmount(this.cardPayAmount)
                    .setOnPayByCacheCardListener(new OnPayByCacheCardListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClickChangePayment() {
                            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34065, new Class[0]).isSupported) {
                                if (TPPayMainView.this.shouldShowChangePayment(model)) {
                                    TPPayMainView.this.showChangeCardDialog(model);
                                }

                            }
                        }
                    }).build();
        }
    }

    /**
     * Collapses the section only when the new-card view is shown and the card is unchecked; in
     * every other case it is expanded.
     */
    private void setExpandLayout(boolean isCardChecked) {
        if (!PatchProxy.proxy(new Object[]{isCardChecked ? (byte) 1 : 0}, this, changeQuickRedirect, false, 33973, new Class[]{boolean.class}).isSupported) {
            if (this.payNewCardView.getVisibility() == VISIBLE) {
                if (isCardChecked) {
                    this.expandLayout.expand();
                } else {
                    this.expandLayout.collapse();
                }
            } else {
                this.expandLayout.expand();
            }

        }
    }

    /**
     * Shows the new-card view with the current card amount. Its change-payment link opens the card
     * picker only when saved cards exist.
     */
    private void setNewCardView(final TPLocalPaymentParamModel model) {
        if (!PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 33982, new Class[]{TPLocalPaymentParamModel.class}).isSupported) {
            this.setPaymentViewsVisible(true, false);
            this.payNewCardView.setPayNewCardView(model)
                    .setIsShowChangePayment(this.shouldShowChangePayment(model))
                    .setCardPayAmount(this.cardPayAmount)
                    .setOnPayByNewCardListener(new OnPayByNewCardListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClickChangePayment() {
                            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34064, new Class[0]).isSupported) {
                                if (TPPayMainView.this.shouldShowChangePayment(model)) {
                                    TPPayMainView.this.showChangeCardDialog(model);
                                }

                            }
                        }
                    }).build();
        }
    }

    /**
     * Sets the first split from the available amount. 0 or less hides the wallet and pays by card.
     * Less than the price selects combined (4) with the card locked on. At least the price selects
     * wallet only (3). If TPPaymentUtils.isPaymentWalletCanUse returns false, disableWalletOption forces
     * card payment.
     */
    private void setWalletView(TPWalletInfoModel walletInfoModel) {
        if (!PatchProxy.proxy(new Object[]{walletInfoModel}, this, changeQuickRedirect, false, 34020, new Class[]{TPWalletInfoModel.class}).isSupported) {
            double payPrice = TPPaymentUtils.getOrderPrice(this.paymentParamModel);
            double availableAmount = walletInfoModel.getAvailableAmount();
            walletView.setPayWalletView(walletInfoModel);
            if (availableAmount <= 0.0D) {
                walletView.setVisibility(GONE);
                this.payType = 1;
                this.walletPayAmount = 0.0D;
                this.cardPayAmount = payPrice;
                walletView.setChecked(false);
                cardCheckBox.setChecked(true);
            } else if (availableAmount > 0.0D && availableAmount < payPrice) {
                walletView.setVisibility(VISIBLE);
                this.payType = 4;
                this.walletPayAmount = availableAmount;
                this.cardPayAmount = payPrice - availableAmount;
                walletView.setChecked(true);
                cardCheckBox.setChecked(true);
                cardCheckBox.setClickable(false);
            } else if (availableAmount >= payPrice) {
                walletView.setVisibility(VISIBLE);
                this.payType = 3;
                this.walletPayAmount = payPrice;
                this.cardPayAmount = 0.0D;
                walletView.setChecked(true);
                cardCheckBox.setChecked(false);
            } else {
                walletView.setVisibility(GONE);
                this.payType = 1;
                this.walletPayAmount = 0.0D;
                this.cardPayAmount = payPrice;
                walletView.setChecked(false);
                cardCheckBox.setChecked(true);
            }

            // The labels are set from the split chosen above, and the setters show amounts only
            // when payType is 4.
            this.setCardPayAmount(this.cardPayAmount);
            this.setWalletPayAmount(this.walletPayAmount);
            // When the wallet cannot be used, disableWalletOption locks the card on even if the
            // branch above chose wallet only; the wallet box itself keeps its checked state.
            if (TPPaymentUtils.isPaymentWalletCanUse(this.paymentParamModel)) {
                walletView.setEnable(true);
                walletView.setClickable(true);
            } else {
                this.disableWalletOption();
            }

        }
    }

    private void showMessageDialog(String message) {
        if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 34012, new Class[]{String.class}).isSupported) {
            DialogHelper.showMessageDialog(this.context, message);
        }
    }

    /**
     * Shows a dialog without a title and with a single OK button that runs the given listener.
     */
    private void showDialogWithOk(String message, TPDialogButtonListener listener) {
        if (!PatchProxy.proxy(new Object[]{message, listener}, this, changeQuickRedirect, false, 34014, new Class[]{String.class, TPDialogButtonListener.class}).isSupported) {
            TPDialogConfig config = DialogConfigFactory.createTitledConfig("TYPE_TEXT_BOTTOM_VERTICAL", null, message, TPI18nUtil.getString(R.string.key_train_common_ok), listener);
            DialogHelper.showDialog(this.context, config);
        }
    }

    /**
     * Keeps the dialog so openWalletPasswordSetting can dismiss it when the user goes to set a
     * password.
     */
    private void showSetPasswordDialog() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34024, new Class[0]).isSupported) {
            TPDialogConfig config = new TPDialogConfig();
            config.setType("TYPE_TEXT_BOTTOM_VERTICAL")
                    .setTitle(TPI18nUtil.getString(R.string.key_train_wallet_set_payment_password))
                    .setMessage(TPI18nUtil.getString(R.string.key_train_wallet_set_payment_password_message))
                    .setTextPositive(TPI18nUtil.getString(R.string.key_train_wallet_set_payment_password_button_text))
                    .setTextPositiveListener(() -> {
                        this.openWalletPasswordSetting();
                    });
            this.setPasswordDialog = DialogHelper.showDialog(this.context, config);
        }
    }

    /**
     * Pushes the card box state and current card amount into whichever card view is shown; the
     * new-card view only gets the amount.
     */
    private void updateCardViews(boolean isCardChecked) {
        if (!PatchProxy.proxy(new Object[]{isCardChecked ? (byte) 1 : 0}, this, changeQuickRedirect, false, 33974, new Class[]{boolean.class}).isSupported) {
            if (this.payCacheCardView.getVisibility() == VISIBLE) {
                this.payCacheCardView.setCheckBoxView(cardCheckBox).isChecked(isCardChecked).setCardPayAmount(this.cardPayAmount);
            } else if (this.payNewCardView.getVisibility() == VISIBLE) {
                this.payNewCardView.setCardPayAmount(this.cardPayAmount);
            }

        }
    }

    /**
     * Does nothing if no paying dialog has been created yet.
     */
    private void updatePayingDialogText(String title, String text) {
        if (!PatchProxy.proxy(new Object[]{title, text}, this, changeQuickRedirect, false, 34016, new Class[]{String.class, String.class}).isSupported) {
            if (this.payingDialog != null) {
                this.payingDialog.setProgressText(title, text);
            }

        }
    }

    /**
     * Entry point for a new order: stores the model, shows the saved-card or new-card view, hides
     * or shows PayPal and resets the split to card payment. payButton must already be set because
     * initAmounts refreshes its text.
     */
    public TPPayMainView setPayMainView(TPLocalPaymentParamModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 33980, new Class[]{TPLocalPaymentParamModel.class});
        if (!result.isSupported) {
            this.paymentParamModel = model;
            if (this.hasSavedCards()) {
                this.setCacheCardView(model);
            } else {
                this.setNewCardView(model);
            }

            if (this.isPaypalVisible(model)) {
                paypalLayout.setVisibility(VISIBLE);
            } else {
                paypalLayout.setVisibility(GONE);
            }

            this.initAmounts();
            return this;
        } else {
            return (TPPayMainView) result.result;
        }
    }

    /**
     * The card amount label appears only for a positive amount in combined mode; any other call
     * hides it.
     */
    public void setCardPayAmount(double payAmount) {
        if (!PatchProxy.proxy(new Object[]{payAmount}, this, changeQuickRedirect, false, 33975, new Class[]{double.class}).isSupported) {
            if (payAmount > 0.0D && this.payType == 4) {
                cardAmountText.setVisibility(VISIBLE);
                cardAmountText.setText(PriceUtils.toFixedPrice(payAmount, this.paymentParamModel.getPaymentPriceModel().getCurrency()));
            } else {
                cardAmountText.setVisibility(GONE);
            }

        }
    }

    public TPPayMainView setPayBtn(DrawableHorizontalButton payBtn) {
        this.payButton = payBtn;
        return this;
    }

    /**
     * The wallet view shows the amount only in combined mode and receives 0 otherwise.
     */
    public void setWalletPayAmount(double payAmount) {
        if (!PatchProxy.proxy(new Object[]{payAmount}, this, changeQuickRedirect, false, 33976, new Class[]{double.class}).isSupported) {
            if (this.walletView != null) {
                if (this.payType == 4) {
                    this.walletView.setWalletPayAmount(payAmount);
                } else {
                    this.walletView.setWalletPayAmount(0.0D);
                }
            }

        }
    }

    public TPPayMainView setActivityContext(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * Any TrainPalCardInfoModel posted on EventBus replaces the selected card and switches to the
     * saved-card view, so setPayMainView must have stored a model before such an event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(TrainPalCardInfoModel model) {
        if (!PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 33983, new Class[]{TrainPalCardInfoModel.class}).isSupported) {
            this.selectedCard = model;
            this.setCacheCardView(this.paymentParamModel);
        }
    }

    /**
     * Sends the payment trace, then picks the flow from the boxes. A zero price pays at once,
     * PayPal goes through the PayPal path, wallet only asks for the wallet password, and a card
     * payment first validates the visible card view. A card plus wallet payment also asks for the
     * password before paying.
     */
    public void onPay() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34022, new Class[0]).isSupported) {
            this.reportPaymentTrace();
            boolean walletChecked = walletView.isChecked();
            boolean cardChecked = cardCheckBox.isChecked();
            boolean paypalChecked = paypalCheckBox.isChecked();
            // A zero price skips every selection check, so a free order is submitted even when no
            // source is checked.
            if (TPPaymentUtils.getOrderPrice(this.paymentParamModel) == 0.0D) {
                this.submitPayment();
            } else if (paypalChecked) {
                this.submitPaypalPayment();
            } else if (walletChecked && !cardChecked) {
                // Without a password, or without wallet info, the user gets the set-password
                // prompt and no payment starts.
                if (this.walletInfoModel != null && this.hasWalletPassword) {
                    this.showWalletPasswordDialog();
                } else {
                    this.showSetPasswordDialog();
                }

            } else {
                // The saved-card view is validated when shown, otherwise the new-card view; if
                // validation fails nothing is sent, and on success its card becomes selectedCard
                // for the request.
                if (payCacheCardView != null && payCacheCardView.getVisibility() == VISIBLE) {
                    if (!payCacheCardView.checkPay()) {
                        return;
                    }
                    this.selectedCard = payCacheCardView.getPayCardInfoModel();
                }else{
                    if (!payNewCardView.checkPay()) {
                        return;
                    }
                    this.selectedCard = payNewCardView.getPayCardInfoModel();
                }
                if (walletChecked) {
                    if (this.walletInfoModel != null && this.hasWalletPassword) {
                        this.showWalletPasswordDialog();
                    } else {
                        this.showSetPasswordDialog();
                    }
                } else {
                    this.submitPayment();
                }
            }
        }
    }

    /**
     * Public way for the host to trigger the wallet info request.
     */
    public void onRequestWallet() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34018, new Class[0]).isSupported) {
            this.requestWalletInfo();
        }
    }

    private void setPaymentViewsVisible(boolean isNewCard, boolean isCacheCard) {
        if (!PatchProxy.proxy(new Object[]{isNewCard ? (byte) 1 : 0, isCacheCard ? (byte) 1 : 0}, this, changeQuickRedirect, false, 33987, new Class[]{boolean.class, boolean.class}).isSupported) {
            this.payNewCardView.setVisibility(isNewCard ? VISIBLE : GONE);
            this.payCacheCardView.setVisibility(isCacheCard ? VISIBLE : GONE);
        }
    }

    /**
     * Opens the completion page with the request, response and current model. For a first
     * authorisation with fast pay that is not wallet only, it also attaches the card with its
     * number masked to the last four digits, so 1234567890123456 becomes "**** **** **** 3456".
     * The masked number is written back into selectedCard.
     */
    private void reportPaymentResult(TPPayResultResponseModel response) {
        if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 34010, new Class[]{TPPayResultResponseModel.class}).isSupported) {
            TPLocalPaymentCompletedModel model = new TPLocalPaymentCompletedModel();
            model.setLocalPaymentParamModel(this.paymentParamModel);
            model.setPayResultResponseModel(response);
            model.setPayRequestModel(this.getPayRequestParams());
            boolean isEcommerce = TPPaymentUtils.isFirstAuthorise(this.paymentParamModel, this.selectedCard, (this.payCacheCardView.getIsFastPayChecked() || this.payNewCardView.getIsFastPayChecked()) && this.payType != 3);
            if (isEcommerce) {
                // Numbers of four characters or fewer are left unmasked.
                if (this.selectedCard != null && !StringUtils.isEmpty(this.selectedCard.getCardNum()) && this.selectedCard.getCardNum().length() > 4) {
                    String cardNum = this.selectedCard.getCardNum();
                    cardNum = "**** **** **** " + cardNum.substring(cardNum.length() - 4);
                    this.selectedCard.setCardNum(cardNum);
                }
                model.setPaymentCardInfoModel(this.selectedCard);
            }

            RouterHelper.goToPaymentComplete(model);
            // The completion trace uses the order ID from the result response.
            if (model.getPayResultResponseModel() != null) {
                TPPaymentTraceHelper.sendPayClickComplete("", model.getPayResultResponseModel().getData().getOrderID() + "", this.paymentParamModel);
            }

        }
    }

    /**
     * Shows a loading dialog only if none is showing; a second call with a different message while
     * one is up changes nothing.
     */
    public void StartLoading(String message) {
        if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 34027, new Class[]{String.class}).isSupported) {
            if (this.loadingDialog == null) {
                this.loadingDialog = new LoadingDialog.Builder(this.context);
                this.loadingDialog.create().show();
                this.loadingDialog.setContent(message);
            }

        }
    }

    /**
     * After a login event, a shown new-card view is told about the login and the card box is
     * checked; the wallet info is then fetched for the logged-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginResultEvent event) {
        if (!PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 33984, new Class[]{LoginResultEvent.class}).isSupported) {
            if (event != null && "event_login_sucess".equalsIgnoreCase(event.getAction())) {
                if (payNewCardView.getVisibility() == VISIBLE) {
                    payNewCardView.setOnLoginSuccess();
                    cardCheckBox.setChecked(true);
                }

                this.requestWalletInfo();
            }

        }
    }

    /**
     * Both this method and onLoginSuccess subscribe to LoginResultEvent, so each one receives every
     * LoginResultEvent that is posted. They tell the events apart only by event name. Only the password
     * event sets hasWalletPassword, so the next onPay opens the password dialog instead of the
     * set-password prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetWalletPasswordSuccess(LoginResultEvent event) {
        if (!PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 33985, new Class[]{LoginResultEvent.class}).isSupported) {
            if (event != null && "event_payment_set_wallet_password_success".equalsIgnoreCase(event.getAction())) {
                this.hasWalletPassword = true;
            }

        }
    }

    /**
     * Dismisses and clears the dialog so StartLoading can show a new one.
     */
    public void StopLoading() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34028, new Class[0]).isSupported) {
            if (this.loadingDialog != null) {
                this.loadingDialog.setdismiss();
                this.loadingDialog = null;
            }

        }
    }

    /**
     * Logs add-payment-info and begin-checkout events to each tracker. The placement ID is stored
     * under splitPlaceID for split-ticket orders and placeID otherwise.
     */
    private void trackPaymentEvents() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34029, new Class[0]).isSupported) {
            Bundle paymentInfoBundle = new Bundle();
            paymentInfoBundle.putString("item_id", CardNumberFormatter.getItemId(this.context));
            paymentInfoBundle.putString("item_name", "Order");
            FirebaseTracker firebaseTrack = FirebaseTracker.INSTANCE;
            firebaseTrack.logEvent2("add_payment_info", paymentInfoBundle);
            Bundle checkoutBundle = new Bundle();
            checkoutBundle.putString("item_id", CardNumberFormatter.getItemId(this.context));
            checkoutBundle.putString("item_name", "Order");
            firebaseTrack.logEvent2("begin_checkout", checkoutBundle);
            HashMap params = new HashMap();
            String placeIdKey;
            if (this.paymentParamModel.getPaymentBusinessModel().isSplitTicket()) {
                placeIdKey = "splitPlaceID";
            } else {
                placeIdKey = "placeID";
            }

            params.put(placeIdKey, this.paymentParamModel.getPlaceResponseModel().getPlaceID() + "");
            AppsFlyerTracker appsFlyerTrack = AppsFlyerTracker.INSTANCE;
            appsFlyerTrack.trackEventWithData("af_add_payment_info", params);
            AdjustTracker adjustTrack = AdjustTracker.INSTANCE;
            adjustTrack.trackEventWithData("ad_add_payment_info", params);
            appsFlyerTrack.trackEventWithData("begin_checkout", params);
            adjustTrack.trackEventWithData("begin_checkout", params);
        }
    }

    /**
     * Unregisters from EventBus and drops any pending messages on payResultHandler, so a queued
     * query message does not run after the view is detached.
     */
    @Override
    public void onDetachedFromWindow() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34030, new Class[0]).isSupported) {
            super.onDetachedFromWindow();
            EventBus.getDefault().unregister(this);
            if (this.payResultHandler != null) {
                this.payResultHandler.removeCallbacksAndMessages((Object) null);
            }

        }
    }

    /**
     * A visibility of 0 is View.VISIBLE. Any other value marks the wallet for refresh, and the
     * next time the window is visible the wallet info is fetched again; the first time the window
     * becomes visible, no fetch happens here.
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        if (!PatchProxy.proxy(new Object[]{visibility}, this, changeQuickRedirect, false, 34031, new Class[]{int.class}).isSupported) {
            super.onWindowVisibilityChanged(visibility);
            if (visibility == 0) {
                if (this.needRefreshWallet) {
                    this.needRefreshWallet = false;
                    this.requestWalletInfo();
                }
            } else {
                this.needRefreshWallet = true;
            }

        }
    }
}
