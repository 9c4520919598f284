/*
 * Shows a payment page built from a TPLocalPaymentParamModel read out of the launch extras, and
 * handles leaving that page. getExtras fills the model in initViews. initEvents then switches the
 * status view to content, lays out the subviews through setData and logs analytics, and most
 * helpers read the model without a null check. Exchange and PalStore payments get a countdown
 * reminder that opens a non-cancelable expiry dialog when time runs out. Back presses and the
 * toolbar arrow both go to cancelDialog, which picks a cancel request by payment type, and price
 * changes arrive over EventBus to redraw the details view.
 */
package com.eltatro.payment.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.eltatro.payment.helper.TPPaymentUtils;
import com.eltatro.payment.model.event.TPEventPaymentChangePriceModel;
import com.eltatro.payment.model.local.TPLocalPaymentParamModel;
import com.eltatro.payment.ubt.TPPaymentDevTraceHelp;
import com.eltatro.payment.ubt.TPPaymentTraceHelp;
import com.eltatro.payment.view.TPPayDetailsView;
import com.eltatro.payment.view.TPPayMainView;
import com.eltatro.payment.view.TPPayPolicyView;
import com.eltatro.payment.view.TPPayReminderView;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.event.EventCommonMessage;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.model.TPGarvoriaCancelOrderResponseModel;
import com.eltatro.train.model.business.TPGarvoriaCancelOrderRequestDataModel;
import com.eltatro.train.model.business.TPGarvoriaCancelOrderRequestModel;
import com.eltatro.train.model.business.TrainPalCancelOrderRequestDataModel;
import com.eltatro.train.model.business.TrainPalCancelOrderRequestModel;
import com.eltatro.train.model.business.TrainPalCancelOrderResponseModel;
import com.eltatro.train.model.business.TrainPalCancelSplitOrderRequestDataModel;
import com.eltatro.train.model.business.TrainPalCancelSplitOrderRequestModel;
import com.eltatro.train.utils.ApplicationValue;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.base.view.ShadowDrawable;
import com.eltatro.train.view.uiview.TPGarvoriaApplyView;
import com.eltatro.train.view.uiview.TPReminderView;
import com.eltatro.ubt.PageInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ctrip.android.reactnative.CRNBaseActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path, so callers open it by route string. The caller must put
 * a serialized TPLocalPaymentParamModel under the key localPaymentParamModel, because getExtras
 * reads it from there.
 */
@Route(path = "/app/TPPaymentActivity")
public class TPPaymentActivity extends BaseActivity implements PageStatusListener {

    @BindView(R.id.payMainView)
    TPPayMainView payMainView;
    @BindView(R.id.payPolicyView)
    TPPayPolicyView payPolicyView;
    @BindView(R.id.layout_reminder)
    RelativeLayout layoutReminder;
    @BindView(R.id.reminder_view)
    TPPayReminderView reminderView;
    @BindView(R.id.pay_details_view)
    TPPayDetailsView payDetailsView;
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.relativeLayoutBack)
    RelativeLayout relativeLayoutBack;
    @BindView(R.id.backgroundLayout)
    LinearLayout backgroundLayout;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.garvoriaBack)
    View garvoriaBack;
    @BindView(R.id.layout_tip)
    RelativeLayout layoutTip;
    @BindView(R.id.tip_view)
    TPReminderView tipView;
    @BindView(R.id.tip_garvoria_view)
    TPGarvoriaApplyView garvoriaApplyView;

    /**
     * Payment parameters shared by every setter and cancel path. getExtras sets this once and
     * nothing here replaces it; a price-change event passes its own model straight to the details
     * view and leaves this field as it was.
     */
    private TPLocalPaymentParamModel localPaymentParamModel;

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_payment_app);
        setTitle(TPI18nUtil.getString(R.string.key_train_palstore_payment));
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        getExtras();
        PageID = PageInfo.TP_UK_PAY_PAGE;
        // Registering lets onPaymentChangePrice receive price events. onDestroy unregisters, so
        // the bus does not keep holding a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up views in the inflated layout, so it has to run after
        // setContentView(R.layout.activity_payment_app). All @BindView fields stay null until then.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getExtras() {
        // The cast assumes the extra under this key was written as a TPLocalPaymentParamModel; any
        // other Serializable stored there throws ClassCastException.
        localPaymentParamModel = (TPLocalPaymentParamModel) CommonUtils.getSerializableBundle(this, "localPaymentParamModel");
    }

    @Override
    protected void initListeners() {
        // View.setElevation exists only from API 21, so older devices keep the toolbar's default
        // elevation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getToolbar().setElevation(0);
        // The toolbar arrow goes through cancelDialog just like the back key, so both ways out
        // cancel or ask for confirmation in the same way.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TPPaymentDevTraceHelp.sendDevTrace("TPPaymentActivity_Click");
                cancelDialog();
            }
        });
        // Reads the payment type from the model, so it depends on getExtras having filled the
        // field.
        setBackgroundLayout();
    }

    @Override
    protected void initEvents() {
        setRefresh();
        // All page data comes from the extras, so the status view goes straight to content with no
        // loading phase.
        onPageLoadSuccess();
        setData();
        addFirebaseOrder();
        // Appending "" turns the place ID into the String the trace helper takes.
        TPPaymentTraceHelp.sendPayView(localPaymentParamModel.getPlaceResponseModel().getPlaceID() + "", localPaymentParamModel);
    }


    /**
     * Reports the same add-to-cart moment to two trackers: Firebase gets the client id, and
     * ServiceInfoUtil.afTrackEvent gets the place ID.
     */
    private void addFirebaseOrder() {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", CoreUtil.getCIClicnetId(this));
        bundle.putString("item_name", "OrderPlace");
        mFirebaseAnalytics.logEvent("add_to_cart", bundle);
        HashMap<String, String> mapValue = new HashMap();
        // The map key separates split-ticket bookings, which are logged as splitPlaceID, from all
        // others, which are logged as placeID; the value is the same ID in both cases.
        mapValue.put(localPaymentParamModel.getPaymentBusinessModel().isSplitTicket() ? "splitPlaceID" : "placeID", localPaymentParamModel.getPlaceResponseModel().getPlaceID() + "");
        ServiceInfoUtil.afTrackEvent(this, "af_add_to_cart", mapValue);
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread whatever thread posted it, so the view
     * can be updated here. The event's own model is passed on, not localPaymentParamModel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentChangePrice(TPEventPaymentChangePriceModel model) {
        payDetailsView.setPayDetailsView(model.getLocalPaymentParamModel());
    }

    /**
     * When an exchange has already expired, setReminder opens the expiry dialog at once, and the
     * setters after it still fill the views behind that dialog.
     */
    private void setData() {
        setGarvoriaApply();
        setTip();
        setReminder();
        setTPPayDetailsView();
        setTPPayMainView();
        setTPPayPolicyView();
    }

    private void setBackgroundLayout() {
        // For Garvoria payments the default background is hidden with INVISIBLE, so it keeps its
        // space in the layout, and the Garvoria backdrop is shown. Other payments only hide the
        // backdrop.
        if (TPPaymentUtils.isGarvoriaPay(localPaymentParamModel)) {
            relativeLayoutBack.setBackgroundResource(R.color.color_light_gray);
            backgroundLayout.setVisibility(View.INVISIBLE);
            garvoriaBack.setVisibility(View.VISIBLE);
        } else {
            garvoriaBack.setVisibility(View.GONE);
        }
    }

    private void setGarvoriaApply() {
        // A null model or garvoria model hides the apply view rather than failing.
        if (localPaymentParamModel == null || localPaymentParamModel.getPaymentGarvoRiaModel() == null ||
                !localPaymentParamModel.getPaymentGarvoRiaModel().isApplyCode()) {
            garvoriaApplyView.setVisibility(View.GONE);
        } else {
            garvoriaApplyView.setVisibility(View.VISIBLE);
        }
    }

    private void setTip() {
        // The tip appears only when the place response carries a non-empty return message, and
        // that message becomes the tip text.
        if (localPaymentParamModel == null || localPaymentParamModel.getPlaceResponseModel() == null ||
                CommonUtils.isEmptyOrNull(localPaymentParamModel.getPlaceResponseModel().getRetMessage())) {
            layoutTip.setVisibility(View.GONE);
        } else {
            layoutTip.setVisibility(View.VISIBLE);
            String tip = localPaymentParamModel.getPlaceResponseModel().getRetMessage();
            tipView.setText(tip).setTextColor(CommonUtils
                    .getResColor(R.color.color_text_tip));
        }
    }

    private void setReminder() {
        // Exchange and high-exchange payments get a time derived from the journey, PalStore
        // payments a fixed ten minutes, and every other type no reminder.
        long timeMills = 0;
        if (TPPaymentUtils.isExchangePay(localPaymentParamModel)
                || TPPaymentUtils.isHighExchangePay(localPaymentParamModel)) {
            timeMills = getChangeCountDownTime();
            // A result of -1 means departure is too close to allow the exchange. The reminder is
            // hidden and the expiry dialog opens right away, without starting a countdown.
            if (timeMills == -1) {
                layoutReminder.setVisibility(View.GONE);
                showExpiredDialog();
                return;
            } else {
                layoutReminder.setVisibility(View.VISIBLE);
            }
            // When the timer reaches zero, the finish listener opens the same expiry dialog.
            reminderView.setPayCountdownReminderView(timeMills)
                    .setOnCountDownFinishListener(new TPPayReminderView.OnCountDownFinishListener() {
                        @Override
                        public void onCountDownFinish() {
                            showExpiredDialog();
                        }
                    });
            return;
        } else if (TPPaymentUtils.isPalStorePay(localPaymentParamModel)) {
            timeMills = getPalStoreCountDownTime();
            layoutReminder.setVisibility(View.VISIBLE);
            reminderView.setPayCountdownReminderView(timeMills)
                    .setOnCountDownFinishListener(new TPPayReminderView.OnCountDownFinishListener() {
                        @Override
                        public void onCountDownFinish() {
                            showExpiredDialog();
                        }
                    });
        } else {
            layoutReminder.setVisibility(View.GONE);
        }
    }

    private void showExpiredDialog() {
        TPDialogConfig config = new TPDialogConfig();
        // Neither back nor an outside touch closes this dialog, so the single OK button is the
        // only way out.
        config.setType("TYPE_TEXT_BOTTOM_HORIZONTAL").setCancelable(false).setCanceledOnTouchOutside(false).setMessage(TPI18nUtil.getString(R.string.key_train_page_expired)).setTextPositive(TPI18nUtil.getString(R.string.key_train_common_ok)).setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
            @Override
            public void onClick() {
                TPPaymentDevTraceHelp.sendDevTrace("TPPaymentActivity_ShowExchang");
                // EU train and GB bus payments just close this page. Every other type is passed to
                // finishActivityTo with CRNBaseActivity.
                if (TPPaymentUtils.isEUTrainPay(localPaymentParamModel) || TPPaymentUtils.isGBBusPay(localPaymentParamModel)) {
                    TPPaymentActivity.this.finish();
                } else {
                    ApplicationValue.getInstance().finishActivityTo(CRNBaseActivity.class);
                }
            }
        });
        TPDialogHelper.showTPDialogWithConfig(this, config);
    }

    // Time left until 15 minutes before departure, capped at 30 minutes; -1 when none is left
    private long getChangeCountDownTime() {
        // Example: a departure 40 minutes after the server time gives 2,400,000 - 900,000 =
        // 1,500,000 ms, which is under the 1,800,000 cap, so the countdown is 25 minutes. A
        // departure 50 minutes later gives 2,100,000, which is capped to 1,800,000. A departure 10
        // minutes later gives -300,000 and therefore -1.
        final long millsDiffer = 1800000L;
        final long millsExchange = 900000L;
        long timeMills = 0;
        // The server timestamp, not the device clock, stands for now. Long.parseLong throws
        // NumberFormatException if that timestamp is null or not a number.
        long timestamp = Long.parseLong(localPaymentParamModel.getPlaceResponseModel().getTimestamp());
        String departureDate = localPaymentParamModel.getOutJourneyModel().getDepartureDate();
        // Now is formatted as a UK date string and parsed back, so it goes through
        // getMillsByDateStr the same way as the departure date string.
        String current = DateUtil.getUKTimeZoneDate(MyDateUtils.getDateByMills(timestamp));
        long currentMills = MyDateUtils.getMillsByDateStr(current);
        long departureMills = MyDateUtils.getMillsByDateStr(departureDate);
        long diffMills = departureMills - millsExchange - currentMills;
        if (diffMills >= millsDiffer) {
            timeMills = millsDiffer;
        } else if (diffMills <= 0 || diffMills >= millsDiffer) {
            timeMills = -1;
        } else {
            timeMills = diffMills;
        }
        return timeMills;
    }

    private long getPalStoreCountDownTime() {
        // 600,000 ms, that is ten minutes, the same for every PalStore payment.
        return 600000L;
    }

    private void setTPPayDetailsView() {
        // Gives the details card its shadow background before its content is filled.
        setShadowDrawable(payDetailsView);
        payDetailsView.setPayDetailsView(localPaymentParamModel);
    }

    private void setTPPayMainView() {
        // The main view receives this activity as its context before it receives the model.
        payMainView.setActivityContext(this).setPayMainView(localPaymentParamModel);
    }

    private void setTPPayPolicyView() {
        payPolicyView.setPayPolicyView(localPaymentParamModel.getPlaceResponseModel().getPolicyInfoList());
    }

    /**
     * Replaces the view's background with a rounded shadow drawable. Setting LAYER_TYPE_SOFTWARE
     * first makes that view render in software instead of through hardware acceleration.
     */
    public static void setShadowDrawable(View view) {
        ShadowDrawable shadowDrawable = new ShadowDrawable.Builder()
                .setCornerRadius(16).setShadowColor(Color.parseColor("#1A000000"))
                .setShadowRadius((int) CommonUtils.getResDimen(R.dimen.common_5)).setOffsetX(0).setOffsetY(4).build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, shadowDrawable);
    }

    @Override
    public void onClick(View view) {

    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    private void setRefresh() {
        MaterialRefreshHelper.setCommonMaterialRefresh(smartRefreshLayout);
    }

    @Override
    public void onBackPressed() {
        // The back key never closes the page directly; it always goes through cancelDialog.
        cancelDialog();
    }

    private void cancelDialog() {
        // Garvoria and PalStore payments cancel with no confirmation and finish right away,
        // without waiting for the cancel request to return.
        if (TPPaymentUtils.isGarvoriaPay(localPaymentParamModel)) {
            cancelGarvoriaOrder();
            finish();
        } else if (TPPaymentUtils.isPalStorePay(localPaymentParamModel)) {
            cancelOrder();
            finish();
        } else {
            // Any other payment type asks the user to confirm before anything is cancelled.
            showCancelDialog();
        }
    }

    private void showCancelDialog() {
        TPPaymentDevTraceHelp.sendDevTrace("TPPaymentActivity_ShowCancelDialog");
        // Any non-zero coupon price counts as a used coupon and switches the message to the
        // voucher warning; a coupon price of 0 gives the plain cancel message.
        boolean isUseCoupon = localPaymentParamModel.getPaymentPriceModel().getCouponPrice() != 0;
        String title = TPI18nUtil.getString(R.string.key_train_book_cancel_title);
        String message = isUseCoupon ? TPI18nUtil.getString(R.string.key_train_voucher_cancel_userd)
                : TPI18nUtil.getString(R.string.key_train_voucher_cancel_mes);
        TPDialogHelper.showTPDialogWithConfig(this, new TPDialogConfig().setCancelable(false).setCanceledOnTouchOutside(false)
                .setType("TYPE_TEXT_BOTTOM_HORIZONTAL").setTitle(title)
                .setMessage(message)
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_book_cancel_full_caps_it))
                .setTextNegative(TPI18nUtil.getString(R.string.key_train_not_now_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        TPPaymentDevTraceHelp.sendDevTrace("TPPaymentActivity_ShowCancelDialog", "1");
                        // Split tickets with no coupon just close the page without sending a
                        // cancel request. Split tickets with a coupon use the split cancel API,
                        // and non-split orders use the normal cancel.
                        if (localPaymentParamModel.getPaymentBusinessModel().isSplitTicket()) {
                            double couponPrice = localPaymentParamModel.getPaymentPriceModel().getCouponPrice();
                            if (couponPrice != 0) {
                                cancelSplitOrder();
                            } else {
                                finish();
                            }
                        } else {
                            cancelOrder();
                        }

                    }
                })
                .setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        // Declining only records the choice, and the payment page stays open.
                        TPPaymentDevTraceHelp.sendDevTrace("TPPaymentActivity_ShowCancelDialog", "0");
                    }
                }));
    }

    private void cancelOrder() {
        if (!TPPaymentUtils.isPalStorePay(localPaymentParamModel)) {
            // PalStore cancels start from cancelDialog, which calls finish right after this
            // method, so they get no loading overlay.
            StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
        }
        TrainPalCancelOrderRequestModel trainPalCancelOrderModel = new TrainPalCancelOrderRequestModel();
        TrainPalCancelOrderRequestDataModel trainPalCancelOrderDataModel = new TrainPalCancelOrderRequestDataModel();
        trainPalCancelOrderDataModel.setPlaceID(localPaymentParamModel
                .getPlaceResponseModel().getPlaceID());
        trainPalCancelOrderDataModel.setBusinessType(
                localPaymentParamModel.getPaymentBusinessModel().getBusinessType().getBusinessType());
        trainPalCancelOrderModel.setData(trainPalCancelOrderDataModel);
        TrainService.getInstance().requestCancelOrder(this, "uk/api/v1/order/CancelOrder", trainPalCancelOrderModel, new PalCallBack<TrainPalCancelOrderResponseModel>() {
            @Override
            public void onSuccess(String tag, TrainPalCancelOrderResponseModel model) {
                StopLoading();
                // Before finishing, success posts event_coupon_refresh on EventBus for any
                // subscriber listening for that message.
                EventBus.getDefault().post(new EventCommonMessage("event_coupon_refresh"));
                finish();
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                StopLoading();
                // A failed PalStore cancel shows no error dialog, since cancelDialog has already
                // finished the page.
                if (!TPPaymentUtils.isPalStorePay(localPaymentParamModel)) {
                    showEnsureDialog(errorMessage);
                }
            }
        });
    }

    private void cancelSplitOrder() {
        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
        TrainPalCancelSplitOrderRequestModel trainPalCancelSplitOrderModel = new TrainPalCancelSplitOrderRequestModel();
        TrainPalCancelSplitOrderRequestDataModel trainPalCancelSplitOrderDataModel = new TrainPalCancelSplitOrderRequestDataModel();
        // The split cancel sends the place ID as the split place ID and sends no business type.
        trainPalCancelSplitOrderDataModel.setSplitPlaceID(localPaymentParamModel
                .getPlaceResponseModel().getPlaceID());
        trainPalCancelSplitOrderModel.setData(trainPalCancelSplitOrderDataModel);
        TrainService.getInstance().requestCancelSplitOrder(this, "uk/api/v1/order/CancelSplitOrder",
                trainPalCancelSplitOrderModel, new PalCallBack<TrainPalCancelOrderResponseModel>() {
                    @Override
                    public void onSuccess(String tag, TrainPalCancelOrderResponseModel model) {
                        StopLoading();
                        EventBus.getDefault().post(new EventCommonMessage("event_coupon_refresh"));
                        // Success moves to the main activity through ActivityPalHelper instead of
                        // calling finish.
                        ActivityPalHelper.showMainActivity(TPPaymentActivity.this);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        StopLoading();
                        // On failure the page stays open and the server's error message is shown
                        // through showEnsureDialog.
                        showEnsureDialog(errorMessage);
                    }
                });
    }

    private void cancelGarvoriaOrder() {
        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
        TPGarvoriaCancelOrderRequestModel trainPalCancelOrderModel = new TPGarvoriaCancelOrderRequestModel();
        TPGarvoriaCancelOrderRequestDataModel trainPalCancelOrderDataModel = new TPGarvoriaCancelOrderRequestDataModel();
        // Garvoria cancels are keyed by the order ID, turned into a String, instead of by the
        // place ID.
        trainPalCancelOrderDataModel.setOrderId(localPaymentParamModel
                .getPlaceResponseModel().getOrderID() + "");
        trainPalCancelOrderModel.setData(trainPalCancelOrderDataModel);
        // Unlike the other two cancel requests, this one passes no API path to TrainService.
        TrainService.getInstance().requestCancelGarvoriaOrder(this, trainPalCancelOrderModel,
                new PalCallBack<TPGarvoriaCancelOrderResponseModel>() {
                    @Override
                    public void onSuccess(String tag, TPGarvoriaCancelOrderResponseModel model) {
                        StopLoading();
                        EventBus.getDefault().post(new EventCommonMessage("event_coupon_refresh"));
                        finish();
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        StopLoading();
                        showEnsureDialog(errorMessage);
                    }
                });
    }

    @Override
    public void onPageLoading(String message) {
        MultipleStatusViewUtils.showLoading(multipleStatusView, message);
    }

    @Override
    public void onPageLoadSuccess() {
        MultipleStatusViewUtils.showContent(multipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String message) {
        MultipleStatusViewUtils.showEmpty(multipleStatusView, message);
    }

    @Override
    public void onPageLoadError(String message) {
        // A page that is already finishing skips drawing the error state.
        if (isFinishing()) {
            return;
        }
        MultipleStatusViewUtils.showError(multipleStatusView, message);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
