/*
 * Runs the checkout page for an order that has already been placed. init reads a
 * TPLocalPaymentParamModel from the launching intent, sets up the window and registers with
 * EventBus. initView then binds the views, and initData fills the details, main, policy, tip and
 * reminder regions from that model and sends exposure and add-to-cart analytics. The pay button is
 * handed to TPPayMainView, and each tap is forwarded to it. For some payment kinds a countdown
 * runs, and a forced expiry dialog leaves the page when it ends. Leaving by back or by the toolbar
 * arrow cancels the order on the server, either at once or after a confirm dialog, and
 * price-change events redraw the details view.
 */
package com.eltatro.pay.payment.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import app.analytics2.AdjustTracker;
import app.analytics2.AppsFlyerTracker;
import app.analytics2.FirebaseTracker;
import com.eltatro.base.model.TPGarvoriaCancelOrderResponseModel;
import com.eltatro.base.model.business.TPGarvoriaCancelOrderRequestDataModel;
import com.eltatro.base.model.business.TPGarvoriaCancelOrderRequestModel;
import com.eltatro.base.model.business.TrainPalCancelOrderRequestDataModel;
import com.eltatro.base.model.business.TrainPalCancelOrderRequestModel;
import com.eltatro.base.model.business.TrainPalCancelOrderResponseModel;
import com.eltatro.base.model.business.TrainPalCancelSplitOrderRequestDataModel;
import com.eltatro.base.model.business.TrainPalCancelSplitOrderRequestModel;
import com.eltatro.base.model.payment.event.TPEventPaymentChangePriceModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;
import com.eltatro.base.util.MultipleStatusUtil;
import com.eltatro.base.util.util.ApplicationValue;
import com.eltatro.base.util.util.StringUtils;
import com.eltatro.base.util.util.CardNumberFormatter;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.util.util.LocalStoreUtils;
import com.eltatro.base.util.util.ExpiryDateUtils;
import com.eltatro.base.view.DrawableHorizontalButton;
import com.eltatro.base.view.TPReminderView;
import com.eltatro.base.view.anim.material.basedialog.TPDialogButtonListener;
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig;
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper;
import com.eltatro.base.view.ShadowDrawable;
import com.eltatro.base.view.uiview.TPGarvoriaApplyView;
import com.eltatro.pay.payment.view.TPPayDetailsView;
import com.eltatro.pay.payment.view.TPPayMainView;
import com.eltatro.pay.payment.view.TPPayPolicyView;
import com.eltatro.pay.payment.view.TPPayReminderView;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ctrip.android.reactnative.CRNBaseActivity;

import java.util.HashMap;
import java.util.Map;

import accessibility.AccessibilityContextHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


import com.eltatro.base.shark.utils.TPI18nUtil;



import com.eltatro.base.model.event.EventCommonMessage;



import com.eltatro.base.helper.MaterialRefreshHelper;

import com.ctrip.apm.uiwatch.UiWatchHelper;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.util.payment.TPPaymentUtils;
import com.eltatro.pay.payment.ubt.TPPaymentDevTraceHelp;
import com.eltatro.pay.payment.ubt.TPPaymentTraceHelper;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.ubt.UbtUtil;

/**
 * Registered under a router path, so other modules open this page by path string and pass
 * localPaymentParamModel as an extra.
 */
@Route(path = "/pay/TPPaymentActivity")
public class TPPaymentActivity extends BaseActivity {
    /**
     * Static redirect handle given to every PatchProxy.proxy call in this class. When the proxy
     * reports a call as supported, the method body is skipped, and methods that return a value
     * return the proxy's result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Order and payment data for the whole page, loaded once in getExtras. Analytics, every view
     * setter and every cancel request read it. It is never reassigned afterwards, not even by
     * onPaymentChangePrice.
     */
    private TPLocalPaymentParamModel localPaymentParamModel;
    private SmartRefreshLayout smartRefreshLayout;
    private MultipleStatusView multipleStatusView;
    private RelativeLayout layoutTip;
    private TPReminderView tipView;
    private RelativeLayout relativeLayoutBack;
    private LinearLayout backgroundLayout;
    private TPGarvoriaApplyView garvoriaApplyView;
    private View garvoriaBack;
    private TPPayDetailsView payDetailsView;
    private TPPayMainView payMainView;
    private TPPayPolicyView payPolicyView;
    /**
     * Pay button. Its clicks reach onClick here, and the same instance is also given to
     * payMainView through setPayBtn.
     */
    private DrawableHorizontalButton btn_pay;
    private RelativeLayout layoutReminder;
    private TPPayReminderView reminderView;

    @Override
    public Context createAccessibleContextWithBase(Context baseContext) {
        return AccessibilityContextHelper.createAccessibleContextWithBase(this, baseContext);
    }

    @Override
    public boolean isDeepLinkMiddlePage() {
        return UiWatchHelper.isDeepLinkMiddlePage(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}

    @Override
    public String uiWatchPageType() {
        return UiWatchHelper.uiWatchPageType(this);
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33605, new Class[0]).isSupported) {
            return;
        }
        setContentView(R.layout.activity_payment);
        setTitle(TPI18nUtil.getString(R.string.key_train_palstore_payment));
        setToolbarTitleColor(getResources().getColor(R.color.smtcColorTextPrimary));
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_AFE2FC));
        StatusBarUtils.setLightStatusBar(this, true);
        // Must run before initView and initData, because setBackgroundLayout and every setter in
        // setData dereference localPaymentParamModel.
        getExtras();
        // Toolbar and status bar get the same colour, and initView also drops the toolbar
        // elevation, so the two read as one band.
        getToolbar().setBackgroundColor(getResources().getColor(R.color.color_AFE2FC));
        getToolbar().setNavigationIcon(R.drawable.ic_svg_back);
        PageID = PageInfo.TP_UK_PAY_PAGE;
        // Enables delivery to onPaymentChangePrice. onDestroy unregisters, and EventBus rejects a
        // second register of the same subscriber.
        EventBus.getDefault().register(this);
        // Stamps the moment the payment page opened. Every creation of the page overwrites the
        // previous stamp.
        initTime();
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33610, new Class[0]).isSupported) {
            return;
        }
        // Only btn_pay is wired to this activity's click handler, so onClick needs to check just
        // that id.
        btn_pay.setOnClickListener(this);
    }

    private void getExtras() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33608, new Class[0]).isSupported) {
            return;
        }
        // A missing extra yields a freshly built empty model instead of null, so the field is
        // never null after init.
        localPaymentParamModel = (TPLocalPaymentParamModel) StringUtils.getExtra(this, "localPaymentParamModel");
        if (localPaymentParamModel == null) {
            localPaymentParamModel = new TPLocalPaymentParamModel();
        }
    }

    private void initTime() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33606, new Class[0]).isSupported) {
            return;
        }
        // Stores the current time string from ExpiryDateUtils in local storage as the payment
        // start date.
        LocalStoreUtils.setPaymentInitDate(ExpiryDateUtils.getCurrentTime());
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33609, new Class[0]).isSupported) {
            return;
        }

        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.m_SmartRefreshLayout);
        multipleStatusView = (MultipleStatusView) findViewById(R.id.m_multiple_status_view);
        payDetailsView = (TPPayDetailsView) findViewById(R.id.pay_details_view);
        payMainView = (TPPayMainView) findViewById(R.id.payMainView);
        payPolicyView = (TPPayPolicyView) findViewById(R.id.payPolicyView);
        layoutTip = (RelativeLayout) findViewById(R.id.layout_tip);
        tipView = (TPReminderView) findViewById(R.id.tip_view);
        relativeLayoutBack = (RelativeLayout) findViewById(R.id.relativeLayoutBack);
        backgroundLayout = (LinearLayout) findViewById(R.id.backgroundLayout);
        garvoriaBack = findViewById(R.id.garvoriaBack);
        garvoriaApplyView = (TPGarvoriaApplyView) findViewById(R.id.tip_garvoria_view);
        btn_pay = (DrawableHorizontalButton) findViewById(R.id.btn_pay);
        layoutReminder = (RelativeLayout) findViewById(R.id.layout_reminder_payment);
        reminderView = (TPPayReminderView) findViewById(R.id.reminder_view_payment);
        getToolbar().setElevation(0);
        // The toolbar arrow and the system back key both end in cancelDialog, so the page can only
        // be left through the cancel rules.
        getToolbar().setNavigationOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33642, new Class[]{View.class}).isSupported) {
                return;
            }
            TPPaymentDevTraceHelp.sendDevTrace("TPPaymentActivity_Click");
            cancelDialog();
        });
        // Must come after the view lookups above, since it toggles relativeLayoutBack,
        // backgroundLayout and garvoriaBack.
        setBackgroundLayout();
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33611, new Class[0]).isSupported) {
            return;
        }
        // Order matters: the refresh header is styled first, then the status view switches to
        // content before the regions are filled, and analytics go last. getPlaceResponseModel must
        // be non-null for the trace call below.
        setRefresh();
        onPageLoadSuccess();
        setData();
        addFirebaseOrder();
        // The place ID is turned into a string by concatenation with an empty string before it is
        // traced.
        TPPaymentTraceHelper.sendPayView("" + localPaymentParamModel.getPlaceResponseModel().getPlaceID(), localPaymentParamModel);
        sendPaymentExposureTrace();
    }

    private void sendPaymentExposureTrace() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33612, new Class[0]).isSupported) {
            return;
        }
        // Exposure trace payload: the page ID and IsSeasonSplit as "1" for a season split payment
        // or "0" otherwise.
        Map<String, String> map = new HashMap<>();
        map.put("PageId", PageID);
        map.put("IsSeasonSplit", TPPaymentUtils.isSeasonSplitPay(localPaymentParamModel) ? "1" : "0");
        UbtUtil.trace("TPAUKpayPage_exposure", map);
    }

    /**
     * Reports an add-to-cart event to three analytics trackers. A split payment sends every event
     * a second time under a suffixed name.
     */
    private void addFirebaseOrder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33613, new Class[0]).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        // The Firebase bundle carries an item ID from CardNumberFormatter, the fixed name
        // "OrderPlace", the order price as value, and its currency.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, CardNumberFormatter.getItemId(this));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "OrderPlace");
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, localPaymentParamModel.getPaymentPriceModel().getOrderPrice());
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, localPaymentParamModel.getPaymentPriceModel().getCurrency());
        FirebaseTracker.INSTANCE.logEvent2("add_to_cart", bundle);
        Map<String, Object> map = new HashMap<>();
        // Split-ticket orders report the ID under "splitPlaceID", and others under "placeID". For
        // example, a split ticket with place ID 123 yields {splitPlaceID: "123"}.
        String key = localPaymentParamModel.getPaymentBusinessModel().isSplitTicket() ? "splitPlaceID" : "placeID";
        map.put(key, localPaymentParamModel.getPlaceResponseModel().getPlaceID() + "");
        AppsFlyerTracker.INSTANCE.trackEventWithData("af_add_to_cart", map);
        AdjustTracker.INSTANCE.trackEventWithData("ad_add_to_cart", map);
        // For split payments the same bundle and map are sent again with the suffix from
        // StringUtils.getSuffix(false) appended to each event name. Such orders are then counted
        // under both the base and the suffixed names.
        if (TPPaymentUtils.isSplitPay(localPaymentParamModel)) {
            String suffix = StringUtils.getSuffix(false);
            FirebaseTracker.INSTANCE.logEvent2("add_to_cart" + suffix, bundle);
            AppsFlyerTracker.INSTANCE.trackEventWithData("af_add_to_cart" + suffix, map);
            AdjustTracker.INSTANCE.trackEventWithData("ad_add_to_cart" + suffix, map);
        }
    }

    private void setData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33615, new Class[0]).isSupported) {
            return;
        }
        // Each step fills one page region from localPaymentParamModel. setTPPayMainView also
        // starts the wallet request, so the main view is ready only after this runs.
        setGarvoriaApply();
        setTip();
        setReminder();
        setTPPayDetailsView();
        setTPPayMainView();
        setTPPayPolicyView();
    }

    private void setBackgroundLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33616, new Class[0]).isSupported) {
            return;
        }
        // Garvoria orders switch to a grey page background. backgroundLayout becomes INVISIBLE
        // rather than GONE, so it still takes up its space in the layout.
        if (TPPaymentUtils.isGarvoriaPay(localPaymentParamModel)) {
            relativeLayoutBack.setBackgroundResource(R.color.color_light_gray);
            backgroundLayout.setVisibility(View.INVISIBLE);
            garvoriaBack.setVisibility(View.VISIBLE);
        } else {
            // For other payments backgroundLayout keeps the visibility the layout gives it, and
            // only the grey backdrop view is removed.
            garvoriaBack.setVisibility(View.GONE);
        }
    }

    private void setGarvoriaApply() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33617, new Class[0]).isSupported) {
            return;
        }
        // The apply-code view appears only when the garvoria model exists and asks for a code.
        if (null != localPaymentParamModel && null != localPaymentParamModel.getPaymentGarvoRiaModel()
                && localPaymentParamModel.getPaymentGarvoRiaModel().isApplyCode()) {
            garvoriaApplyView.setVisibility(View.VISIBLE);
        } else {
            garvoriaApplyView.setVisibility(View.GONE);
        }
    }

    private void setTip() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33618, new Class[0]).isSupported) {
            return;
        }
        // The tip banner appears only when the place response carries a non-empty retMessage,
        // which it shows in the tip text colour. Otherwise the banner is removed.
        if (null != localPaymentParamModel && null != localPaymentParamModel.getPlaceResponseModel()
                && !StringUtils.isEmpty(localPaymentParamModel.getPlaceResponseModel().getRetMessage())) {
            layoutTip.setVisibility(View.VISIBLE);
            String tip = localPaymentParamModel.getPlaceResponseModel().getRetMessage();
            tipView.setText(tip).setTextColor(StringUtils.getColor(R.color.color_text_tip));
        } else {
            layoutTip.setVisibility(View.GONE);
        }
    }

    private void setReminder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33619, new Class[0]).isSupported) {
            return;
        }

        // Exchange and high-exchange payments get a countdown tied to the departure time.
        // PalStore, card and RCPlus payments get a fixed 10-minute countdown, and every other kind
        // gets none.
        if (TPPaymentUtils.isExchangePay(localPaymentParamModel) || TPPaymentUtils.isHighExchangePay(localPaymentParamModel)) {
            // A value of -1 means the window has already closed, as computed in
            // getChangeCountDownTime.
            long millisFuture = getChangeCountDownTime();
            if (millisFuture == -1){
                layoutReminder.setVisibility(View.GONE);
                // The reminder is hidden and the blocking expiry dialog appears at once, so the
                // user cannot pay on an expired exchange.
                showExpiredDialog();
            } else {
                layoutReminder.setVisibility(View.VISIBLE);
                // Starts the countdown with the remaining milliseconds. When it reaches zero, the
                // same expiry dialog is shown.
                reminderView.setPayCountdownReminderView(millisFuture)
                        .setOnCountDownFinishListener(new TPPayReminderView.OnCountDownFinishListener() {
                            @Override
                            public void onCountDownFinished() {
                                if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33644, new Class[0]).isSupported)
                                {
                                    return;
                                }
                                showExpiredDialog();
                            }
                        });
            }
        }else if (needShowReminder()){
            // 600000 ms, always the same for these payment kinds and not linked to the departure
            // time.
            long millisFuture = getPalStoreCountDownTime();//倒计时
            layoutReminder.setVisibility(View.VISIBLE);
            reminderView.setPayCountdownReminderView(millisFuture)
                    .setOnCountDownFinishListener(new TPPayReminderView.OnCountDownFinishListener() {
                        @Override
                        public void onCountDownFinished() {
                            if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33645, new Class[0]).isSupported)
                            {
                                return;
                            }
                            showExpiredDialog();
                        }
                    });
        }else {
            layoutReminder.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true for exactly the three payment kinds that cancelDialog cancels without asking
     * first.
     */
    private boolean needShowReminder(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33620, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return TPPaymentUtils.isPalStorePay(localPaymentParamModel) || TPPaymentUtils.isTrainPalCardPay(localPaymentParamModel) || TPPaymentUtils.isRCPlusPay(localPaymentParamModel);
    }

    /**
     * Builds an expiry dialog with a single OK button. Split and EU train payments close only this
     * page. Other payments pass CRNBaseActivity.class to ApplicationValue.finishActivityTo instead
     * of finishing just this activity.
     */
    private void showExpiredDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33621, new Class[0]).isSupported) {
            return;
        }
        TPDialogConfig config = new TPDialogConfig();
        // Back presses and outside taps cannot dismiss the dialog, so OK is the only way out.
        config
                .setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setMessage(TPI18nUtil.getString(R.string.key_train_page_expired))
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_common_ok))
                .setTextPositiveListener(new TPDialogButtonListener() {
                    @Override
                    public void onClick() {
                        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33646, new Class[0]).isSupported)
                        {
                            return;
                        }
                        TPPaymentDevTraceHelp.sendDevTrace("TPPaymentActivity_ShowExchang");
                        if (TPPaymentUtils.isSplitPay(localPaymentParamModel) || TPPaymentUtils.isEUTrainPay(localPaymentParamModel)) {
                            finish();
                        } else {
                            ApplicationValue.getInstance().finishActivityTo(CRNBaseActivity.class);
                        }
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(this, config);
    }

    private long getPalStoreCountDownTime() {
        // 10 × 60 × 1000 = 600000 ms, which is ten minutes.
        return 10 * 60 * 1000;
    }

    /**
     * Gives the exchange countdown length in ms, or -1 when none is left. It requires an out
     * journey model whose departure date ExpiryDateUtils can parse.
     */
    private long getChangeCountDownTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33622, new Class[0]);
        if (result.isSupported) {
            return (Long) result.result;
        }
        String departDateStr = localPaymentParamModel.getOutJourneyModel().getDepartureDate();
        long currentMillis = ExpiryDateUtils.parseToMillis(ExpiryDateUtils.getCurrentTime());
        // The cut-off is 15 minutes (900000 ms) before departure, so the countdown ends a quarter
        // hour before the train leaves.
        long departMillis = ExpiryDateUtils.parseToMillis(departDateStr) - 15 * 60 * 1000;
        // Example with departure at 10:00: at 09:00 the cut-off of 09:45 gives 45 min, capped to
        // 30 min (1800000). At 09:30 it gives 15 min (900000). At 09:50 it gives −5 min, which
        // becomes -1.
        long millisFuture = departMillis - currentMillis;

        //如果距离出发时间大于等于30min，则显示30min倒计时
        if (millisFuture >= 30 * 60 * 1000) {
            // Long waits are capped, so the user never sees more than a 30-minute countdown.
            millisFuture = 30 * 60 * 1000;
        }else if (millisFuture <= 0||millisFuture >= 30 * 60 * 1000){
            // Zero or negative remainders become -1, the value setReminder treats as already
            // expired.
            millisFuture = -1L;
        }
        return millisFuture;
    }

    private void setTPPayDetailsView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33623, new Class[0]).isSupported) {
            return;
        }
        // Draws the rounded shadow card first, then fills the details from the model.
        // onPaymentChangePrice later redraws only the content, so the shadow remains.
        setShadowDrawable(payDetailsView);
        payDetailsView.setPayDetailsView(localPaymentParamModel);
    }

    private void setTPPayMainView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33624, new Class[0]).isSupported) {
            return;
        }
        // The main view receives this activity, the pay button and the model before
        // onRequestWallet is called, and onPay later relies on this setup.
        payMainView.setActivityContext(this)
                .setPayBtn(btn_pay)
                .setPayMainView(localPaymentParamModel)
                .onRequestWallet();
    }

    private void setTPPayPolicyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33625, new Class[0]).isSupported) {
            return;
        }
        // Policy entries come straight from the place response, so getPlaceResponseModel must be
        // non-null here too.
        payPolicyView.setPayPolicyView(localPaymentParamModel.getPlaceResponseModel().getPolicyInfoList());
    }

    /**
     * Static helper that gives any view a card background: corner radius 16, a black shadow at
     * 0x1A alpha (about 10%), radius from common_5, and a 4-pixel downward offset.
     */
    public static void setShadowDrawable(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 33626, new Class[]{View.class}).isSupported) {
            return;
        }
        ShadowDrawable shadowDrawable = new ShadowDrawable.Builder()
                .setCornerRadius(16)
                .setShadowColor(Color.parseColor("#1A000000"))
                .setShadowRadius((int) StringUtils.getDimension(R.dimen.common_5))
                .setOffsetX(0)
                .setOffsetY(4)
                .build();
        // Switches the view to a software layer before the shadow background is installed. A
        // software layer renders the view through an off-screen bitmap.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, shadowDrawable);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33627, new Class[]{View.class}).isSupported) {
            return;
        }
        // Only btn_pay is registered in initListener, so every other id falls through with no
        // action.
        if (view.getId() == R.id.btn_pay) {
            onPay();
        }
    }

    private void onPay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33628, new Class[0]).isSupported) {
            return;
        }
        // payMainView is bound in initView, and the guard skips payment if that has not happened.
        if (payMainView != null) {
            payMainView.onPay();
        }
    }

    private void setRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33629, new Class[0]).isSupported) {
            return;
        }
        // Applies the shared material pull-to-refresh styling to the page's refresh layout.
        MaterialRefreshHelper.setCommonMaterialRefresh(smartRefreshLayout);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33630, new Class[0]).isSupported) {
            return;
        }
        // super.onBackPressed is never called, so the back key always goes through the cancel
        // rules and never simply finishes.
        cancelDialog();
    }

    /**
     * Garvoria payments cancel and close at once. PalStore, card and RCPlus payments cancel and
     * close without asking. All other kinds ask for confirmation first.
     */
    private void cancelDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33631, new Class[0]).isSupported) {
            return;
        }
        // Garvoria orders send the cancel request and close the page at once, without waiting for
        // the reply.
        if (TPPaymentUtils.isGarvoriaPay(localPaymentParamModel)) {
            cancelGarvoriaOrder();
            finish();
        }else if (TPPaymentUtils.isPalStorePay(localPaymentParamModel) || TPPaymentUtils.isTrainPalCardPay(localPaymentParamModel) || TPPaymentUtils.isRCPlusPay(localPaymentParamModel)){
            cancelOrder();
            finish();
        } else {
//            cancelOrder也放在showCancelDialog里面
            showCancelDialog();
        }
    }

    /**
     * Asks whether to cancel. The wallet top-up wording has a title only. Other payments have a
     * message that depends on whether a coupon was applied.
     */
    private void showCancelDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33632, new Class[0]).isSupported) {
            return;
        }
        TPPaymentDevTraceHelp.sendDevTrace("TPPaymentActivity_ShowCancelDialog");
        String title = null;
        String message;
        // Any non-zero coupon price counts as a used coupon. For example, a couponPrice of 5
        // selects the voucher-used warning, and 0 selects the plain warning.
        boolean useCoupon = localPaymentParamModel.getPaymentPriceModel().getCouponPrice() != 0;
        if (TPPaymentUtils.isWalletChargePay(localPaymentParamModel)) {
            title = TPI18nUtil.getString(R.string.key_train_book_cancel_common_title);
            message = null;
        } else {
            title = TPI18nUtil.getString(R.string.key_train_book_cancel_title);
            message = useCoupon ? TPI18nUtil.getString(R.string.key_train_voucher_cancel_userd) : TPI18nUtil.getString(R.string.key_train_voucher_cancel_mes);
        }
        // The dialog cannot be dismissed by back or outside taps, so the user must choose one of
        // the two buttons.
        TPDialogConfig config = new TPDialogConfig()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setType("TYPE_TEXT_BOTTOM_VERTICAL")

                .setTitle(title)
                .setMessage(message)
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_book_cancel_full_caps_it))
                .setTextNegative(TPI18nUtil.getString(R.string.key_train_not_now_full_caps))
                .setTextPositiveListener(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33641, new Class[0]).isSupported) {
                        return;
                    }
                    TPPaymentDevTraceHelp.sendDevTrace("TPPaymentActivity_ShowCancelDialog", "1");
                    // Split-ticket orders use the split cancel call, keyed by the split place ID.
                    // Other orders use the plain cancel call.
                    if (localPaymentParamModel.getPaymentBusinessModel().isSplitTicket()) {
                        cancelSplitOrder();
                    } else {
                        cancelOrder();
                    }
                })
                .setTextNegativeListener(() -> {
                    // Declining only records a "0" trace; the order and the page stay as they are.
                    if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 33640, new Class[0]).isSupported) {
                        return;
                    }
                    TPPaymentDevTraceHelp.sendDevTrace("TPPaymentActivity_ShowCancelDialog", "0");

                });
        TPDialogHelper.showTPDialogWithConfig(this, config);
    }

    /**
     * Sends the place ID and business type to the plain cancel endpoint. Success refreshes coupons
     * and closes the page, and failure shows the server message for payments other than PalStore.
     */
    private void cancelOrder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33633, new Class[0]).isSupported) {
            return;
        }
        // PalStore payments skip the loader, because cancelDialog closes the page straight after
        // this call.
        if(!TPPaymentUtils.isPalStorePay(localPaymentParamModel))
        {
            StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
        }
        TrainPalCancelOrderRequestModel requestModel = new TrainPalCancelOrderRequestModel();
        TrainPalCancelOrderRequestDataModel dataModel = new TrainPalCancelOrderRequestDataModel();
        dataModel.setPlaceID(localPaymentParamModel.getPlaceResponseModel().getPlaceID());
        dataModel.setBusinessType(localPaymentParamModel.getPaymentBusinessModel().getBusinessType().getBusinessType());
        requestModel.setData(dataModel);

        TrainService.getInstance().requestCancelOrder(this, "uk/api/v1/order/CancelOrder", requestModel, new CallBack<TrainPalCancelOrderResponseModel>() {
            @Override
            public void onSuccess(String tag, TrainPalCancelOrderResponseModel response) {
                if(PatchProxy.proxy(new Object[]{tag, response}, this, changeQuickRedirect, false, 33647, new Class[]{String.class, TrainPalCancelOrderResponseModel.class}).isSupported)
                {
                    return;
                }
                // Posts event_coupon_refresh so subscribers reload coupon data before this page
                // finishes.
                StopLoading();
                EventBus.getDefault().post(new EventCommonMessage("event_coupon_refresh"));
                finish();
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (PatchProxy.proxy(new Object[]{new Integer(errCode), errMsg}, this, changeQuickRedirect, false, 33648, new Class[]{int.class, String.class}).isSupported) {
                    return;
                }
                StopLoading();
                // PalStore failures are silent because that page is already closing. Other
                // payments show errMsg in a confirm dialog and stay open.
                if(!TPPaymentUtils.isPalStorePay(localPaymentParamModel))
                {
                    showEnsureDialog(errMsg);
                }
            }
        });
    }

    /**
     * Cancels a Garvoria order by its order ID rather than its place ID. Success refreshes coupons
     * and finishes, and failure shows the server error.
     */
    private void cancelGarvoriaOrder() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33635, new Class[0]).isSupported) {
            return;
        }
        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
        TPGarvoriaCancelOrderRequestModel requestModel = new TPGarvoriaCancelOrderRequestModel();
        TPGarvoriaCancelOrderRequestDataModel requestDataModel = new TPGarvoriaCancelOrderRequestDataModel();
        // The order ID is sent as a string, built by concatenation with an empty string.
        requestDataModel.setOrderId(localPaymentParamModel.getPlaceResponseModel().getOrderID() + "");
        requestModel.setData(requestDataModel);

        TrainService.getInstance().requestCancelGarvoriaOrder(this, requestModel, new CallBack<TPGarvoriaCancelOrderResponseModel>() {
            @Override
            public void onSuccess(String tag, TPGarvoriaCancelOrderResponseModel response) {
                if(PatchProxy.proxy(new Object[]{tag, response}, this, changeQuickRedirect, false, 33653, new Class[]{String.class, TPGarvoriaCancelOrderResponseModel.class}).isSupported)
                {
                    return;
                }
                StopLoading();
                EventBus.getDefault().post(new EventCommonMessage("event_coupon_refresh"));
                finish();
            }

            @Override
            public void onFail(int erroeCode, String error) {
                if (PatchProxy.proxy(new Object[]{new Integer(erroeCode), error}, this, changeQuickRedirect, false, 33654, new Class[]{int.class, String.class}).isSupported) {
                    return;
                }
                StopLoading();
                // On failure the loader stops and the server error is shown in a confirm dialog.
                showEnsureDialog(error);
            }
        });
    }

    /**
     * Cancels a split-ticket order, and is reached only from the confirm dialog. Success and
     * failure are handled as in cancelOrder, but failures always show a dialog.
     */
    private void cancelSplitOrder(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33634, new Class[0]).isSupported) {
            return;
        }
        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
        TrainPalCancelSplitOrderRequestModel requestModel = new TrainPalCancelSplitOrderRequestModel();
        TrainPalCancelSplitOrderRequestDataModel dataModel = new TrainPalCancelSplitOrderRequestDataModel();
        // The split cancel request reuses the place response's place ID as its split place ID.
        dataModel.setSplitPlaceID(localPaymentParamModel.getPlaceResponseModel().getPlaceID());
        requestModel.setData(dataModel);

        TrainService.getInstance().requestCancelSplitOrder(this, "uk/api/v1/order/CancelSplitOrder", requestModel, new CallBack<TrainPalCancelOrderResponseModel>() {
            @Override
            public void onSuccess(String tag, TrainPalCancelOrderResponseModel response) {
                if(PatchProxy.proxy(new Object[]{tag, response}, this, changeQuickRedirect, false, 33650, new Class[]{String.class, TrainPalCancelOrderResponseModel.class}).isSupported)
                {
                    return;
                }
                StopLoading();
                EventBus.getDefault().post(new EventCommonMessage("event_coupon_refresh"));
                finish();
            }

            @Override
            public void onFail(int erroeCode, String error) {
                if (PatchProxy.proxy(new Object[]{new Integer(erroeCode), error}, this, changeQuickRedirect, false, 33651, new Class[]{int.class, String.class}).isSupported) {
                    return;
                }
                StopLoading();
                showEnsureDialog(error);
            }
        });
    }



    /**
     * Shows msg in the empty state of the shared status view.
     */
    public void onPageLoadEmpty(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 33638, new Class[]{String.class}).isSupported) {
            return;
        }
        MultipleStatusUtil.showEmptyState(multipleStatusView, msg);
    }

    public void onPageLoadError(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 33639, new Class[]{String.class}).isSupported) {
            return;
        }
        // Once the activity is finishing, the error state is no longer drawn.
        if (isFinishing()) {
            return;
        }
        MultipleStatusUtil.showErrorState(multipleStatusView, msg);
    }

    /**
     * Switches the status view to its content layer. initData calls this before filling the
     * regions, so they are visible as soon as data is set.
     */
    public void onPageLoadSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33637, new Class[0]).isSupported) {
            return;
        }
        MultipleStatusUtil.showContent(multipleStatusView);
    }

    /**
     * Shows msg in the loading state of the shared status view.
     */
    public void onPageLoading(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 33636, new Class[]{String.class}).isSupported) {
            return;
        }
        MultipleStatusUtil.showLoadingState(multipleStatusView, msg);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33607, new Class[0]).isSupported) {
            return;
        }
        // Unregisters after the base teardown, which balances the register call in init.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which the view update below needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentChangePrice(TPEventPaymentChangePriceModel event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 33614, new Class[]{TPEventPaymentChangePriceModel.class}).isSupported) {
            return;
        }
        // Only the details view shows the new price. localPaymentParamModel is not replaced, so
        // analytics, policy and cancel requests keep using the original model.
        payDetailsView.setPayDetailsView(event.getLocalPaymentParamModel());
    }
}
