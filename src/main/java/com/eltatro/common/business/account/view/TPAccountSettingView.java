/*
 * Builds the account settings panel with language, currency, payment, subscription, phone-contact
 * and notification rows, and wires each row to navigation, tracking or a server update. The
 * constructors inflate the layout and register for currency and locale changes, but the rows are
 * only filled in once build(Activity) runs setupRows, because several handlers need that activity.
 * Currency and language labels refresh later through the event centre and the locale listener,
 * both dropped in onDetachedFromWindow. The subscription and phone switches send update requests
 * and use a shared loading dialog or switch rebinding to handle the outcome.
 */
package com.eltatro.common.business.account.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.ILocaleService;
import com.ctrip.ibu.localization.site.model.IBULocale;
import com.eltatro.base.model.business.TPUpdateSubscribeRequestDataModel;
import com.eltatro.base.model.business.TPUpdateUserInfoRequestDataModel;
import com.eltatro.base.model.business.TPUpdateUserInfoRequestModel;
import com.eltatro.base.model.business.TPUpdateUserInfoResponseModel;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.base.util.LanguageUtil;
import com.eltatro.base.util.CurrencyUtil;
import com.eltatro.base.view.LoadingDialogHelper;
import com.eltatro.train.R;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.foundation.collect.UbtCollectUtils;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import org.json.JSONObject;

import app.config2.Languages;

import app.jsbridge.RnRouter;

import app.util2.UbtTracker;
import app.util2.StringUtil2;
import app.util2.AppConfig;

import app.localization.StringResources;
import app.router.TrainNavigator;
import app.trace.AccountTraceHelper;
import signin.tracking.SignInTracker;
import app.passenger.MobileConfigReader;
import currency.CurrencyStore;
import subscribe.SubscribeUpdater;
import train.api.RequestCallback;
import train.api.TrainApiService;
import app.locale.UserProfileStore;
import app.db.garvoria.UserDatabase;
import com.eltatro.base.ubt.LanguageTraceHelper;
import app.toast.ToastUtil2;

/**
 * Implements the locale listener so the language row's label can follow locale changes while the
 * view is attached.
 */
public class TPAccountSettingView extends RelativeLayout implements ILocaleService.LocaleChangeListener {

    /**
     * Row views resolved in bindViews; they exist after construction, but their icons, text and
     * listeners are set only by build.
     */
    private TPAccountCommonView languageView;
    private TPAccountCommonView currencyView;
    private TPAccountCommonView paymentSettingView;
    private TPAccountCommonSwitchView subscribeView;
    private TPAccountCommonView pushView;
    private TPAccountCommonSwitchView phoneView;
    /**
     * Taken from the row views in setupSubscribeRow and setupPhoneRow, so these stay null until
     * build has run.
     */
    private SwitchCompat subscribeSwitch;
    private SwitchCompat phoneSwitch ;

    private Context context;

    /**
     * Set by build and passed to navigation and request calls; any handler that fires before build
     * would receive null.
     */
    private Activity activity;

    /**
     * Non-null only while a dialog is showing; StartLoading and StopLoading use it as the single
     * guard against stacking dialogs.
     */
    private LoadingDialogHelper loadingDialog;

    /**
     * Delegates down to the three-argument constructor, which already stores the context and runs
     * init, so the assignment after it repeats that work.
     */
    public TPAccountSettingView(Context context) {
        this(context,null);
        this.context = context;

    }

    public TPAccountSettingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;

    }

    public TPAccountSettingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Must be stored before init, because bindViews and later setup code read it through the
        // field.
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated layout directly under this
        // RelativeLayout, so the returned root is this view.
        View rootView = inflater.inflate(R.layout.layout_account_setting_view, this);
        bindViews(rootView);

        //注册货币变化事件
        registerCurrencyEvent();
        //Locale 国际化
        IBULocaleManager.getInstance().registerLocaleChangeListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registrations in init; without it the singletons would keep calling back
        // into a detached view.
        IBULocaleManager.getInstance().unRegisterLocaleChangeListener(TPAccountSettingView.this);
        CtripEventCenter.getInstance().unregister(this, "event_currency_change_success");
    }

    private void registerCurrencyEvent() {
        CtripEventCenter.getInstance().register(this, "event_currency_change_success", new CtripEventCenter.OnInvokeResponseCallback() {
            @Override
            public void invokeResponseCallback(final String eventName, final JSONObject json) {
                // Re-checks the event name even though the registration is already scoped to that
                // event.
                if (eventName != null && eventName.equals("event_currency_change_success")) {
                    // The callback thread is not guaranteed here, and Android only allows view
                    // changes on the main thread, so the label update is posted there.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String currency = json.optString("currency");
                            currencyView.setRightText(formatWithCode(currency));
                        }
                    });
                }
            }
        });
    }

    private void bindViews(View rootView) {
        languageView = rootView.findViewById(R.id.language_view);
        currencyView = rootView.findViewById(R.id.currency_view);
        paymentSettingView = rootView.findViewById(R.id.paymentSetting_view);
        subscribeView = rootView.findViewById(R.id.subscribe_view);
        pushView = rootView.findViewById(R.id.push_view);
        phoneView = rootView.findViewById(R.id.phone_view);
    }


    /**
     * Sets up every row in a fixed order; each step assumes bindViews has already resolved its row
     * and build has already stored the activity.
     */
    private void setupRows() {
        setupLanguageRow();
        setupCurrencyRow();
        setupPaymentRow();
        setupSubscribeRow();
        setupPhoneRow();
        setupPushRow();
    }

    private void setupCurrencyRow() {
        // Read once per build; the captured value decides both the label source and whether a
        // click opens the currency page, so a config change is only seen on the next build.
        final boolean enabled = MobileConfigReader.isCurrencyEnabled();
        // When currency is disabled, the label comes from a fixed string resource instead of the
        // stored currency.
        String currency = enabled ? CurrencyStore.INSTANCE.getCurrency() :
                StringResources.getString(R.string.key_train_account_payment_setting_gbp);
        currencyView.setLeftImageIconID(context.getString(R.string.icon_currency))
                .setLeftText(StringResources.getString(R.string.key_train_currency))
                .setRightText(formatWithCode(currency)).build()
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UbtTracker.trackEvent("TrainSettingActivity", "layout_currency");
                        // The click is still tracked when disabled, but no page opens.
                        if (enabled) {
                            RnRouter.openCurrencySettingPage();
                        }
                        AccountTraceHelper.traceWithKey("currency");
                        SignInTracker.Companion.trackEventWithDefaultPage("TPATTaccountPage_Currency_click");
                        UbtCollectUtils.collectClick(v);
                    }
                });
        // Setting resource ID 0 removes the row's right-hand image, so a disabled row shows no
        // navigation hint.
        if (!enabled) {
            currencyView.setRightImageResID(0);
        }
        // The exposure event is sent on every build call, not per click.
        SignInTracker.Companion.trackEventWithDefaultPage("TPATTaccountPage_Currency_exposure");
    }

    /**
     * Must be called after construction for the rows to be usable; it returns this so construction
     * and setup can be chained.
     */
    public TPAccountSettingView build(Activity mActivity) {
        this.activity = mActivity;

        setupRows();
        return this;
    }

     private void setupLanguageRow() {
        languageView.setLeftImageIconID(context.getString(R.string.icon_language))
                .setLeftText(StringResources.getString(R.string.key_train_app_com_lan))
                .setRightText(getLanguageText()).build()
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AccountTraceHelper.traceEvent("language");
                        TrainNavigator.openLanguage(activity);
                        LanguageTraceHelper.setSettingLanSetting("language",null);
                        UbtCollectUtils.collectClick(v);
                    }
                });
    }

    private String getLanguageText() {
        // Falls back to the English constant when no language model is available, so the row
        // always gets some text.
        String languageText = LanguageUtil.getCurrentLanguageModel() == null ?
                Languages.english : LanguageUtil.getCurrentLanguageModel().getLocalLanText();
        return languageText;
    }

     private void setupPhoneRow() {
        phoneSwitch = phoneView.getSwitchCompat();
        // The listener is removed before setChecked so restoring the saved state does not fire
        // updatePhoneContact and send a request.
        phoneSwitch.setOnCheckedChangeListener(null);
        // The switch is on only when the stored value is exactly 1; any other value, including 0,
        // leaves it off.
        phoneSwitch.setChecked(UserDatabase.getCurrentUser().getAgreePhoneContact() == 1);
        phoneSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updatePhoneContact(isChecked);
            }
        });
        // The row is configured fully but hidden, so the switch cannot be reached from this view
        // while it stays GONE.
        phoneView.setVisibility(GONE);
        phoneView.setLeftImageIconID(context.getString(R.string.icon_account_phone))
                .setLeftText(StringResources.getString(R.string.key_train_account_phone_switch_message)).build();
    }

     /**
      * Uses a static method reference, since the notification handler needs no instance state.
      */
     private void setupPushRow() {
        pushView.setLeftImageIconID(context.getString(R.string.icon_notification))
                .setLeftText(StringResources.getString(R.string.key_train_get_notifications)).build()
                .setOnClickListener(TPAccountSettingView::onNotificationClick);
    }

     private void setupPaymentRow() {
        paymentSettingView.setLeftImageIconID(context.getString(R.string.icon_payment_setting))
                .setLeftText(StringResources.getString(R.string.key_train_payment_settings))
                .setRightText(null).build()
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UbtTracker.trackEvent("TrainSettingActivity", "layout_payment_setting");
                        AccountTraceHelper.traceWithKey("paymentsetting");
                        AccountTraceHelper.traceEvent("payset");
                        // Registered users go straight to payment settings; anyone else is sent to
                        // login with a source tag that records where the login began.
                        if (UserProfileStore.isRegisteredUser()) {
                            RnRouter.openPaymentSettingPage();
                        } else {
                            TPLocalSignInModel localSignInModel = new TPLocalSignInModel();
                            localSignInModel.setSource("go_login_from_click_payment_setting");
                            TrainNavigator.openLoginWayChooser(context, localSignInModel);
                        }
                        UbtCollectUtils.collectClick(v);
                    }
                });
    }

    /**
     * Static handler that opens notifications and logs the trace; it does not send the
     * click-collection event that the other rows send.
     */
    private static void onNotificationClick(View v){
        TrainNavigator.openNotifications();
        AccountTraceHelper.traceNotification();
    }

     private void setupSubscribeRow() {
        subscribeSwitch = subscribeView.getSwitchCompat();
        // Same detach, set and reattach pattern as the phone row, so showing the saved
        // subscription flag sends no request.
        subscribeSwitch.setOnCheckedChangeListener(null);
        subscribeSwitch.setChecked(AppConfig.isSubscribeToggleTag());
        subscribeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sends the request and logs the toggle; the result comes back asynchronously
                // through the callback in updateSubscription.
                updateSubscription(isChecked);
                AccountTraceHelper.traceOperate(isChecked);
            }
        });
        // Hidden at setup; only a successful unsubscribe in handleSuccess can make it visible
        // again.
        subscribeView.setVisibility(GONE);
        subscribeView.setLeftImageIconID(context.getString(R.string.icon_email))
                .setLeftText(StringResources.getString(R.string.key_train_send_me_discounts_sales)).build();
    }

    private String formatWithCode(String currency) {
        // Builds the label as the code, a space and the symbol in brackets, e.g. "GBP" becomes
        // "GBP (" + symbol + ")".
        return currency + " (" + CurrencyUtil.getCurrencySymbol(currency) + ")";
    }

    @Override
    public void onLocaleChange(IBULocale iBULocale) {
        // Only the language label is refreshed here; other row texts keep the strings read at
        // build time.
        languageView.setRightText(getLanguageText());
    }

    private void updateSubscription(final boolean subscribe) {
        // Maps the switch state to the request action: checked sends 1, unchecked sends 0.
        int subAction = subscribe ? 1 : 0;
        //标注订阅入口
        final TPUpdateSubscribeRequestDataModel model = new TPUpdateSubscribeRequestDataModel().setSource(6).setAction(subAction);

        SubscribeUpdater.getInstance().requestSubscribe(activity,true, model, new RequestCallback() {
            @Override
            public void onFailure(int errCode, String desc) {
                // On failure the switch is set back to the state before the toggle, through
                // bindSwitch so that reverting does not start another request.
                bindSwitch(subscribeSwitch, !subscribe);
                //展示错误提示
                if(!StringUtil2.isEmptyString(desc)){
                    ToastUtil2.showToast(desc);
                }
            }

            @Override
            public void onSuccess(String requestTag, Object extraTag) {
                handleSuccess(requestTag,(TrainPalBaseResponseModel) extraTag);
            }

            public void handleSuccess(String requestTag, TrainPalBaseResponseModel extraTag) {
                // The switch already shows this value after a user toggle, and CompoundButton only
                // notifies listeners on a real change, so this does not re-enter
                // updateSubscription. After storing the flag, the row becomes visible only for a
                // registered user who is now unsubscribed: subscribe=false gives VISIBLE, and
                // subscribe=true gives GONE.
                subscribeSwitch.setChecked(subscribe);
                //本地标注订阅状态
                AppConfig.setSubscribeToggleTag(subscribe);
                //设置订阅开关
                subscribeView.setVisibility(UserProfileStore.isRegisteredUser() && !AppConfig.isSubscribeToggleTag() ? VISIBLE : GONE);
            }
        });
    }

    private void bindSwitch(SwitchCompat switchCompat, final boolean subscribe) {
        // Detaching first keeps setChecked silent. The listener attached afterwards only calls
        // updateSubscription and, unlike the setup listener, does not log traceOperate.
        switchCompat.setOnCheckedChangeListener(null);
        switchCompat.setChecked(subscribe);
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateSubscription(isChecked);
            }
        });
    }

    public void StartLoading(String message) {
        // A call while a dialog is already showing does nothing, including leaving the old message
        // in place.
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialogHelper(context);
            this.loadingDialog.createDialog().show();
            this.loadingDialog.setMessage(message);
        }

    }

    public void StopLoading() {
        // Safe to call when nothing is showing. Clearing the field afterwards lets the next
        // StartLoading create a fresh dialog.
        if (this.loadingDialog == null) {
            return;
        }
        this.loadingDialog.dismiss();
        this.loadingDialog = null;
    }

    /**
     * 绑定手机号是否能被注册用户通过手机号绑定
     */
     private void updatePhoneContact(final boolean isCanBeLinked) {
        // The dialog opened here is closed by StopLoading in both callbacks, so each request path
        // ends with the dialog dismissed.
        StartLoading(StringResources.getString(R.string.key_train_loading_hint));
        TPUpdateUserInfoRequestDataModel dataModel = new TPUpdateUserInfoRequestDataModel();
        TPUpdateUserInfoRequestModel request = new TPUpdateUserInfoRequestModel();
        // Encodes the switch as 1 for allowed and 0 for not allowed, matching the == 1 check used
        // when the row is set up.
        dataModel.setAgreePhoneContact(isCanBeLinked ? 1 : 0);
        request.setData(dataModel);
        TrainApiService.getInstance().requestUpdateUserInfo(activity,
                "uk/api/v2/account/updateUserInfo", request,
                new RequestCallback() {
                    @Override
                    public void onFailure(int errCode, String desc) {
                        // Only the dialog is closed; the switch is left in the state the user
                        // chose, and the failure description is not shown.
                        StopLoading();
                    }

                    @Override
                    public void onSuccess(String requestTag, Object extraTag) {
                        handleSuccess(requestTag, (TPUpdateUserInfoResponseModel) extraTag);
                    }

                    public void handleSuccess(String requestTag, TPUpdateUserInfoResponseModel extraTag) {
                        // The response model is not read, so the locally stored user value that
                        // seeded the switch is not updated here.
                        StopLoading();

                    }
                });

    }

}
