package com.eltatro.payment.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.callback.OnChangePaymentDialogListener;
import com.eltatro.payment.callback.OnChoosePaymentMethodListener;
import com.eltatro.payment.callback.OnPayByCacheCardListener;
import com.eltatro.payment.callback.OnPayByNewCardListener;
import com.eltatro.payment.helper.TPPaymentRequestHelper;
import com.eltatro.payment.helper.TPPaymentUtils;
import com.eltatro.payment.model.business.TPPaymentExchangeModel;
import com.eltatro.payment.model.business.TPPaymentPriceModel;
import com.eltatro.payment.model.common.TPPaymentAPMModel;
import com.eltatro.payment.model.common.TPPaymentInfoModel;
import com.eltatro.payment.model.common.TPPaymentOrderInfoModel;
import com.eltatro.payment.model.common.TPPaymentRouterInfoModel;
import com.eltatro.payment.model.common.TPRedirectExecutionDataModel;
import com.eltatro.payment.model.event.TPEventPaymentChangePriceModel;
import com.eltatro.payment.model.local.TPLocalPayment3DSModel;
import com.eltatro.payment.model.local.TPLocalPaymentCompletedModel;
import com.eltatro.payment.model.local.TPLocalPaymentParamModel;
import com.eltatro.payment.model.request.TPPayRequestDataModel;
import com.eltatro.payment.model.request.TPPayRequestModel;
import com.eltatro.payment.model.request.TPPayResultRequestDataModel;
import com.eltatro.payment.model.request.TPPayResultRequestModel;
import com.eltatro.payment.model.request.TPPaymentRedirectExecutionRequestDataModel;
import com.eltatro.payment.model.request.TPPaymentRedirectExecutionRequestModel;
import com.eltatro.payment.model.response.TPPayResponseDataModel;
import com.eltatro.payment.model.response.TPPayResponseModel;
import com.eltatro.payment.model.response.TPPayResultResponseDataModel;
import com.eltatro.payment.model.response.TPPayResultResponseModel;
import com.eltatro.payment.model.response.TPPaymentRedirectExecutionResponseModel;
import com.eltatro.payment.ubt.TPPaymentDevTraceHelp;
import com.eltatro.payment.ubt.TPPaymentTraceHelp;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.common.Login;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.event.EventBankCardMessage;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogConfigHelper;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.model.business.TrainPalCardInfoModel;
import com.eltatro.train.model.business.TrainPalPaymentAPMDataModel;
import com.eltatro.train.model.business.TrainPaymentV3ResultModel;
import com.eltatro.train.utils.ABTestUtils;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.view.dialog.ProgressView;
import com.eltatro.train_v2.router.RouterHelper;
import com.eltatro.ubt.uk.helper.UKTraceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import trip.pay.sdk.app.ITripPayCallback;
import trip.pay.sdk.app.TripPayTask;

public class TPPayMainView extends RelativeLayout {

    /**
     * Set by ButterKnife in init and again by onAttachedToWindow. onDetachedFromWindow unbinds it
     * and sets it to null, and that null is what tells onAttachedToWindow to bind again.
     */
    Unbinder unbinder;
    /**
     * The context given to the constructor. It is used for inflating, the user ID lookup in the
     * card database, dialogs, the progress view, analytics and every network request.
     */
    private Context context;
    /**
     * Set only through setActivityContext. ActivityPalHelper.showMainActivity and the 3DS SDK call
     * read it, so those paths need it set first.
     */
    private Activity activity;
    /**
     * Replaced with a new dialog on each requestPay. updateProgressText and setDismissProgress
     * check it for null, so they do nothing before the first payment attempt.
     */
    private ProgressView progressView;

    @BindView(R.id.payCacheCardView)
    TPPayCacheCardView payCacheCardView;//支付卡列表

    @BindView(R.id.payNewCardView)
    TPPayNewCardView payNewCardView;//信用卡支付

    @BindView(R.id.payChooseMethodView)
    TPPayChooseMethodView payChooseMethodView;//选择支付方式

    /**
     * The payment parameters given to setPayMainView, replaced by the refreshed model after a
     * price change. Every request builder and trace call reads it, so it must be set before any
     * pay action.
     */
    private TPLocalPaymentParamModel localPaymentParamModel;
    /**
     * Starts as a fresh model and is replaced in initCardInfo by the first saved card of a
     * logged-in user. Every pay click and card choice overwrites it, and getPaymentInfo sends it
     * on card payments.
     */
    private TrainPalCardInfoModel trainPalCardInfoModel = new TrainPalCardInfoModel();//当前选中的信用卡数据
    /**
     * The data of the last successful pay response. getPayResultRequestParams reads its order ID,
     * so result polling must only start after requestPay has succeeded.
     */
    private TPPayResponseDataModel tpPayResponseDataModel;

    /**
     * Counts failed result queries for the current payment. requestPay sets it to 0, and
     * requestPayResult stops retrying once it passes 5. Processing answers with I0999 do not
     * change it.
     */
    private int indexResult = 0;
    /**
     * Sent as the allowed-change-price flag of the order. Only the positive button of the
     * price-change dialog sets it to true, and nothing in this class sets it back to false, so
     * later payments from this view also send true.
     */
    private boolean isAllowChangePrice = false;
    /**
     * Decides between the PayPal APM block and the card block in getPaymentInfo, and which method
     * is stored as the last one on success. onPayByBankCard and onPayByPaypal set it before
     * calling requestPay.
     */
    private boolean isPayByPaypal = false;

    /**
     * Uses the no-argument Handler constructor, so messages are handled on the looper of the
     * thread that created the view. The background sleep threads post here, so the next result
     * query starts on that thread rather than on the sleeping one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message handlerMain) {
            // When ASMUtils returns a handler for this key and index, the message is passed to it
            // and the handling below is skipped. The same check opens most methods in this class.
            if (ASMUtils.getInterface("adfb3f55e0bfcc5257a8cc75c591235c", 1) != null) {
                ASMUtils.getInterface("adfb3f55e0bfcc5257a8cc75c591235c", 1).accessFunc(1, new Object[]{handlerMain}, this);
                return;
            }
            // Both retry threads post messages whose what is 0 (a new Message's default, and set
            // explicitly on the processing path), so each message triggers one more result query.
            if (handlerMain.what == 0) {
                requestPayResult();
            }
        }
    };

    public TPPayMainView(Context context) {
        this(context, null);
    }

    public TPPayMainView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The two shorter constructors end here with no attributes and style 0, so every construction
     * path stores the context and inflates the layout before any setter can run.
     */
    public TPPayMainView(Context context, AttributeSet attributeSet,
                         int styleId) {
        super(context, attributeSet, styleId);
        this.context = context;
        init(context);
    }

    /**
     * 初始界面
     */
    private void init(Context context) {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 1) != null) {
            ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 1).accessFunc(1, new Object[]{context}, this);
            return;
        }
        // Passing this as the root attaches the layout to this view and returns this view itself,
        // so the bind on the next line targets this view's children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pay_main_view_app, this);
        // Binding must come before initView, because the three child panels are null until
        // ButterKnife fills them.
        unbinder = ButterKnife.bind(view);
        initView();
    }

    private void initView() {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 2) != null) {
            ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 2).accessFunc(2, new Object[0], this);
            return;
        }
        initCardInfo();
    }

    private void initCardInfo() {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 3) != null) {
            ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // Without a login the selection keeps the fresh model from the field initializer. With a
        // login and saved cards, the first card in the database list becomes the default selection
        // shown by the saved-card panel.
        if (Login.isLogin()) {
            ArrayList<TrainPalCardInfoModel> list = TrainDBUtil.getUserCardList(Login.getUserId(context));
            if (!CommonUtils.isEmptyOrNull(list)) {
                trainPalCardInfoModel = list.get(0);
            }
        }
    }

    /**
     * Returns this so the call can be chained with setPayMainView.
     */
    public TPPayMainView setActivityContext(Activity activityContext) {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 4) != null) {
            return (TPPayMainView) ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 4).accessFunc(4, new Object[]{activityContext}, this);
        }
        this.activity = activityContext;
        return this;
    }

    /**
     * Stores the model and shows one panel, checking four rules in order. For example, a logged-in
     * user whose last method was a card and who has saved cards gets the saved-card panel. The
     * same user with no saved cards gets the new-card form, and a guest with the PayPal A/B flag
     * on gets the chooser.
     */
    public TPPayMainView setPayMainView(TPLocalPaymentParamModel model) {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 5) != null) {
            return (TPPayMainView) ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 5).accessFunc(5, new Object[]{model}, this);
        }
        localPaymentParamModel = model;
        boolean isLogin = Login.isLogin();//是否登录
        // TPPaymentUtils holds the last method used: onPayResultSuccess writes 2 after a PayPal
        // success and 1 after a card success. Any other value matches neither flag.
        boolean isPayPal = TPPaymentUtils.getPayMethod() == 2;//上次使用paypal支付
        boolean isBankCard = TPPaymentUtils.getPayMethod() == 1;//上次使用信用卡支付
        // && binds tighter than ||, so this reads as (guest and PayPal enabled) or (last method
        // PayPal). A logged-in user who last paid by PayPal therefore gets the chooser even when
        // the A/B flag is off.
        if (!isLogin && ABTestUtils.getABTestPayPal() || isPayPal) {//未登录且支持paypal，或上次使用paypal支付
            setChooseMethodView(model);
            return this;
        }
        // The || lets saved cards alone route to the card panels. The inner list check still
        // matters, because a logged-in user whose last method was a card may have no saved cards
        // and then gets the new-card form.
        if (isLogin && isBankCard || isHasCacheBankCard()) {//1.登录并且上次使用信用卡支付 2缓存有信用卡
            if (!CommonUtils.isEmptyOrNull(TrainDBUtil.getUserCardList(Login.getUserId(context)))) {
                setCacheCardView(model);
            } else {
                setNewCardView(model);
            }
            return this;
        }
        // Reached only when the first two rules fail. With PayPal off and no saved cards, the
        // new-card form is the only usable panel.
        if (!ABTestUtils.getABTestPayPal() && !isHasCacheBankCard()) {//不支持paypal支付并且不缓存信用卡
            setNewCardView(model);
            return this;
        }
        // Example: a logged-in user with the PayPal flag on, no saved cards and no stored last
        // method falls through all earlier rules and lands on the chooser here.
        if (ABTestUtils.getABTestPayPal()) {
            setChooseMethodView(model);
        } else if (!CommonUtils.isEmptyOrNull(TrainDBUtil.getUserCardList(Login.getUserId(context)))) {
            setCacheCardView(model);
        } else {
            setNewCardView(model);
        }
        return this;
    }

    /**
     * Shows the chooser alone and wires its two buttons. The card button picks a card panel by
     * whether saved cards exist, and the PayPal button starts the PayPal payment at once.
     */
    private void setChooseMethodView(final TPLocalPaymentParamModel model) {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 6) != null) {
            ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 6).accessFunc(6, new Object[]{model}, this);
            return;
        }
        setLayoutVisibility(true, false, false);
        payChooseMethodView.setPayChooseMethodView(model).setOnChoosePaymentMethodListener(new OnChoosePaymentMethodListener() {
            @Override
            public void onClickPayByCard() {
                if (ASMUtils.getInterface("888049885cb0e279c3fd79d6f02c53c9", 1) != null) {
                    ASMUtils.getInterface("888049885cb0e279c3fd79d6f02c53c9", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                // The card list is read again at click time, so cards saved after the view was set
                // are taken into account.
                if (!CommonUtils.isEmptyOrNull(TrainDBUtil.getUserCardList(Login.getUserId(context)))) {
                    setCacheCardView(model);
                } else {
                    setNewCardView(model);
                }
            }

            @Override
            public void onClickPayByPaypal() {
                if (ASMUtils.getInterface("888049885cb0e279c3fd79d6f02c53c9", 2) != null) {
                    ASMUtils.getInterface("888049885cb0e279c3fd79d6f02c53c9", 2).accessFunc(2, new Object[0], this);
                    return;
                }
                onPayByPaypal();
            }
        }).build();
    }

    /**
     * Shows the new-card form alone. Its change-payment link is shown only when there is another
     * method or a saved card to switch to.
     */
    private void setNewCardView(final TPLocalPaymentParamModel model) {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 7) != null) {
            ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 7).accessFunc(7, new Object[]{model}, this);
            return;
        }
        setLayoutVisibility(false, true, false);
        payNewCardView.setPayNewCardView(model).setIsShowChangePayment(isShowChangeButton(model)).setOnPayByNewCardListener(new OnPayByNewCardListener() {
            @Override
            public void onClickChangePayment() {
                if (ASMUtils.getInterface("c2fda2a004ee8664e0a2f2ba7c47e0d1", 1) != null) {
                    ASMUtils.getInterface("c2fda2a004ee8664e0a2f2ba7c47e0d1", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                // The check is repeated at click time because saved cards or the A/B flag may
                // differ from when the form was built. With nothing to switch to, the click does
                // nothing.
                if (isShowChangeButton(model)) {
                    onChangePayment(model);
                }
            }

            @Override
            public void onClickPayButton(TrainPalCardInfoModel cardModel) {
                if (ASMUtils.getInterface("c2fda2a004ee8664e0a2f2ba7c47e0d1", 2) != null) {
                    ASMUtils.getInterface("c2fda2a004ee8664e0a2f2ba7c47e0d1", 2).accessFunc(2, new Object[]{cardModel}, this);
                    return;
                }
                // The card from the form must be stored before onPayByBankCard, because
                // getPaymentInfo reads the field, not the callback argument.
                trainPalCardInfoModel = cardModel;
                onPayByBankCard();
            }
        }).build();
    }

    /**
     * EventBus runs this on the main thread when a TrainPalCardInfoModel reaches this subscriber.
     * The posted card becomes the selection and the saved-card panel is rebuilt with
     * localPaymentParamModel, so this relies on setPayMainView having run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(TrainPalCardInfoModel event) {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 8) != null) {
            ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 8).accessFunc(8, new Object[]{event}, this);
            return;
        }
        trainPalCardInfoModel = event;
        setCacheCardView(localPaymentParamModel);
    }

    /**
     * Shows the saved-card list alone with trainPalCardInfoModel preselected, so a caller that
     * changes the selection must set the field before calling this.
     */
    private void setCacheCardView(final TPLocalPaymentParamModel model) {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 9) != null) {
            ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 9).accessFunc(9, new Object[]{model}, this);
            return;
        }
        setLayoutVisibility(false, false, true);
        payCacheCardView.setPayCacheCardView(model).setSelectCardModel(trainPalCardInfoModel).setIsShowChangePayment(isShowChangeButton(model)).setOnPayByCacheCardListener(new OnPayByCacheCardListener() {
            @Override
            public void onClickChangePayment() {
                if (ASMUtils.getInterface("2647efdb4737a0f490a0989a651aa20f", 1) != null) {
                    ASMUtils.getInterface("2647efdb4737a0f490a0989a651aa20f", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                if (isShowChangeButton(model)) {
                    onChangePayment(model);
                }
            }

            @Override
            public void onClickPayButton(TrainPalCardInfoModel cardModel) {
                if (ASMUtils.getInterface("2647efdb4737a0f490a0989a651aa20f", 2) != null) {
                    ASMUtils.getInterface("2647efdb4737a0f490a0989a651aa20f", 2).accessFunc(2, new Object[]{cardModel}, this);
                    return;
                }
                trainPalCardInfoModel = cardModel;
                onPayByBankCard();
            }
        }).build();
    }

    /**
     * Every caller in this class passes exactly one true value, so exactly one panel is visible.
     * Using GONE rather than INVISIBLE also frees the layout space of the hidden panels.
     */
    private void setLayoutVisibility(boolean isChoose, boolean isNew, boolean isCache) {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 10) != null) {
            ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 10).accessFunc(10, new Object[]{new Byte(isChoose ? (byte) 1 : (byte) 0), new Byte(isNew ? (byte) 1 : (byte) 0), new Byte(isCache ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        payChooseMethodView.setVisibility(isChoose ? VISIBLE : GONE);
        payNewCardView.setVisibility(isNew ? VISIBLE : GONE);
        payCacheCardView.setVisibility(isCache ? VISIBLE : GONE);
    }

    /**
     * 弹窗更换支付方式
     */
    private void onChangePayment(final TPLocalPaymentParamModel model) {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 11) != null) {
            ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 11).accessFunc(11, new Object[]{model}, this);
            return;
        }
        // Builds a chooser dialog from the current state. The new-card entry appears only for a
        // logged-in user with saved cards, PayPal appears only when isShowPaypal allows it, and
        // the current card is marked as selected in the database list.
        TPChangePaymentDialog.Builder changePaymentBuilder = new TPChangePaymentDialog.Builder(context);
        changePaymentBuilder.setIsShowNewCard(isHasCacheBankCard());
        changePaymentBuilder.setIsShowPaypal(isShowPaypal(model));
        changePaymentBuilder.setSelectBankcard(trainPalCardInfoModel);
        changePaymentBuilder.setDBCardList(TrainDBUtil.getUserCardList(Login.getUserId(context)));
        changePaymentBuilder.setOnChangePaymentDialogListener(new OnChangePaymentDialogListener() {
            @Override
            public void onClickPayByNewCard() {
                if (ASMUtils.getInterface("6fa676a1395ff5ef7f68f512d355a611", 1) != null) {
                    ASMUtils.getInterface("6fa676a1395ff5ef7f68f512d355a611", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                // Reads the place ID from the model's place response, so the model passed here
                // needs that response set.
                TPPaymentTraceHelp.sendPayClickChoose("" + model.getPlaceResponseModel().getPlaceID(), "1", model);
                setNewCardView(model);
            }

            @Override
            public void onChangePaymentCard(int position, TrainPalCardInfoModel cardModel) {
                if (ASMUtils.getInterface("6fa676a1395ff5ef7f68f512d355a611", 2) != null) {
                    ASMUtils.getInterface("6fa676a1395ff5ef7f68f512d355a611", 2).accessFunc(2, new Object[]{new Integer(position), cardModel}, this);
                    return;
                }
                // Stores the chosen card before setCacheCardView, which preselects whatever the
                // field holds.
                trainPalCardInfoModel = cardModel;
                setCacheCardView(model);
                TPPaymentTraceHelp.sendPayClickChoose("" + model.getPlaceResponseModel().getPlaceID(), "1", model);
            }

            @Override
            public void onClickPayByPaypal() {
                if (ASMUtils.getInterface("6fa676a1395ff5ef7f68f512d355a611", 3) != null) {
                    ASMUtils.getInterface("6fa676a1395ff5ef7f68f512d355a611", 3).accessFunc(3, new Object[0], this);
                    return;
                }
                onPayByPaypal();
            }
        });
        changePaymentBuilder.build().show();
    }

    /**
     * The change-payment link needs some alternative to offer. This is true when PayPal is offered
     * for this booking or the logged-in user has saved cards.
     */
    private boolean isShowChangeButton(TPLocalPaymentParamModel localPaymentParamModel) {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 12) != null) {
            return (boolean) ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 12).accessFunc(12, new Object[]{localPaymentParamModel}, this);
        }
        return isShowPaypal(localPaymentParamModel) || isHasCacheBankCard();
    }

    /**
     * Requires both a login and a non-empty card list for the user ID, so a guest gets false here
     * even if the database returns cards.
     */
    private boolean isHasCacheBankCard() {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 13) != null) {
            return (boolean) ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 13).accessFunc(13, new Object[0], this);
        }
        ArrayList<TrainPalCardInfoModel> listCacheCardInfo = TrainDBUtil.getUserCardList(Login.getUserId(context));
        if (Login.isLogin() && !CommonUtils.isEmptyOrNull(listCacheCardInfo)) {
            return true;
        }
        return false;
    }

    /**
     * PayPal is offered only when the A/B flag is on and the business type reports isGbTrain. Both
     * conditions are read again on every call.
     */
    private boolean isShowPaypal(TPLocalPaymentParamModel localPaymentParamModel) {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 14) != null) {
            return (boolean) ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 14).accessFunc(14, new Object[]{localPaymentParamModel}, this);
        }
        return ABTestUtils.getABTestPayPal() && localPaymentParamModel.getPaymentBusinessModel().getBusinessType().isGbTrain();
    }

    /**
     * 信用卡支付操作
     */
    private void onPayByBankCard() {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 15) != null) {
            ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 15).accessFunc(15, new Object[0], this);
            return;
        }
        // Pal Store purchases are traced by product ID instead of place ID. The payment request
        // that follows is the same card request in both cases.
        if (TPPaymentUtils.isPalStorePay(localPaymentParamModel)) {
            UKTraceHelper.sendPalStorePayTrace("" + localPaymentParamModel.getPaymentPalStoreModel().getProductModel().getProductId(), "Android");
        } else {
            TPPaymentTraceHelp.sendPayClickPay("" + localPaymentParamModel.getPlaceResponseModel().getPlaceID(), "1", localPaymentParamModel);
        }
        // Must be cleared before requestPay. An earlier PayPal attempt in this view leaves it
        // true, and getPaymentInfo would then send the PayPal block instead of the card.
        isPayByPaypal = false;
        requestPay();
    }

    /**
     * paypal支付操作
     */
    private void onPayByPaypal() {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 16) != null) {
            ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 16).accessFunc(16, new Object[0], this);
            return;
        }
        TPPaymentTraceHelp.sendPayClickPay("" + localPaymentParamModel.getPlaceResponseModel().getPlaceID(), "3", localPaymentParamModel);
        // Set before requestPay so that getPaymentInfo builds the APM block and a successful
        // result stores 2 as the last method.
        isPayByPaypal = true;
        requestPay();
    }

    /**
     * 支付接口请求参数
     */
    private TPPayRequestModel getPayRequestParams() {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 17) != null) {
            return (TPPayRequestModel) ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 17).accessFunc(17, new Object[0], this);
        }
        // Each call builds a new request from the current fields. The copies made later for the
        // 3DS page and the completion page therefore reflect the selection and price flag at that
        // time.
        TPPayRequestModel tpPayRequestModel = new TPPayRequestModel();
        TPPayRequestDataModel data = new TPPayRequestDataModel();
        data.setOrderInfo(getPayOrderInfo());
        data.setPaymentInfo(getPaymentInfo());
        data.setPayToken(localPaymentParamModel.getPlaceResponseModel().getPayToken());

        TPPaymentRouterInfoModel routerInfo = new TPPaymentRouterInfoModel();
        // Exchange is tested before high-level exchange, so a model for which both helpers return
        // true is sent as "change". getPayResultRequestParams uses the same order, so the pay
        // request and the result query always carry the same router name.
        if (TPPaymentUtils.isExchangePay(localPaymentParamModel)) {
            routerInfo.setRouterName("change");
        } else if (TPPaymentUtils.isHighExchangePay(localPaymentParamModel)) {
            routerInfo.setRouterName("highlevel");
        } else {
            routerInfo.setRouterName("normal");
        }
        data.setRouterInfo(routerInfo);
        tpPayRequestModel.setData(data);
        return tpPayRequestModel;
    }

    private TPPaymentInfoModel getPaymentInfo() {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 18) != null) {
            return (TPPaymentInfoModel) ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 18).accessFunc(18, new Object[0], this);
        }
        TPPaymentInfoModel payMentInfo = new TPPaymentInfoModel();
        // Exactly one of the two blocks is filled: APM type 2 with no card for PayPal, or the
        // selected card with no APM block.
        if (isPayByPaypal) {
            TPPaymentAPMModel apmModel = new TPPaymentAPMModel();
            apmModel.setAPMType(2);
            payMentInfo.setAPMInfo(apmModel);
        } else {
            payMentInfo.setBankCardInfo(trainPalCardInfoModel);
        }
        return payMentInfo;
    }

    private TPPaymentOrderInfoModel getPayOrderInfo() {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 19) != null) {
            return (TPPaymentOrderInfoModel) ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 19).accessFunc(19, new Object[0], this);
        }
        TPPaymentOrderInfoModel orderInfo = new TPPaymentOrderInfoModel();
        // False on the first attempt. After the user accepts a changed price, the retried order
        // carries true.
        orderInfo.setAllowedChangePrice(isAllowChangePrice);
        orderInfo.setBusinessType(localPaymentParamModel.getPaymentBusinessModel().getBusinessType().getBusinessType());
        orderInfo.setOrderType(getOrderType());
        orderInfo.setPlaceID(localPaymentParamModel.getPlaceResponseModel().getPlaceID());
        return orderInfo;
    }

    private void requestPay() {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 20) != null) {
            ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 20).accessFunc(20, new Object[0], this);
            return;
        }
        // The retry counter used by requestPayResult is reset here for every payment attempt.
        indexResult = 0;
        // The progress view is created before the request so the callback's dismiss calls have a
        // dialog to close. Analytics are logged once for every attempt, including a retry after a
        // price change.
        setProgress();
        addFirebaseOrder();
        // The request body is built synchronously here, so the card and PayPal fields must already
        // be set.
        TPPaymentRequestHelper.getInstance().requestPayment(context, getPayRequestParams(), new PalCallBack<TPPayResponseModel>() {
            @Override
            public void onSuccess(String requestId, TPPayResponseModel responseData) {
                if (ASMUtils.getInterface("5e54bde5f3f4a674cecc7418ea39e099", 1) != null) {
                    ASMUtils.getInterface("5e54bde5f3f4a674cecc7418ea39e099", 1).accessFunc(1, new Object[]{requestId, responseData}, this);
                    return;
                }
                // Stored before onPaySuccess, because its I0200 path calls requestPayResult, which
                // reads the order ID from this field.
                tpPayResponseDataModel = responseData.getData();
                onPaySuccess(requestId, responseData.getData());
            }

            @Override
            public void onFail(int status, String failDesc) {
                if (ASMUtils.getInterface("5e54bde5f3f4a674cecc7418ea39e099", 2) != null) {
                    ASMUtils.getInterface("5e54bde5f3f4a674cecc7418ea39e099", 2).accessFunc(2, new Object[]{new Integer(status), failDesc}, this);
                    return;
                }
                // A failed pay request closes the progress view and shows the failure text in a
                // plain OK dialog, which keeps the user on this page.
                setDismissProgress();
                showEnsureDialog(failDesc);
            }
        });
    }

    private void onPaySuccess(String requestId, TPPayResponseDataModel responseData) {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 21) != null) {
            ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 21).accessFunc(21, new Object[]{requestId, responseData}, this);
            return;
        }
        // An empty code dismisses the progress view and returns without showing a dialog.
        if (CommonUtils.isEmptyOrNull(responseData.getErrorCode())) {
            setDismissProgress();
            return;
        }
        // I0200 leaves the progress view open and starts polling, and I0410 starts the
        // price-change flow. I0300 shows the message and stays on the page, while any other code
        // shows the message and returns to the main screen on OK.
        switch (responseData.getErrorCode()) {
            case "I0200"://处理成功，支付成功
                TPPaymentDevTraceHelp.sendDevTrace("TPPayMainView_PAY_RESULT_SUC", requestId);
                requestPayResult();
                break;
            case "I0410"://票价发生变化
                TPPaymentDevTraceHelp.sendDevTrace("TPPayMainView_PAY_PAY_RESULT_CHANGE_PRICE", requestId);
                setDismissProgress();
                // Both prices come from the pay response. setChangePrice refreshes the model with
                // the new total before the dialog asks the user to accept it.
                setChangePrice(responseData.getErrorCode(), responseData.getOriginTotalPrice(), responseData.getTotalPrice());
                break;
            case "I0300":
                TPPaymentDevTraceHelp.sendDevTrace("TPPayMainView_PAY_RESULT_FAIL", requestId);
                setDismissProgress();
                showEnsureDialog(responseData.getMessage());
                break;
            default:
                TPPaymentDevTraceHelp.sendDevTrace("TPPayMainView_PAY_RESULT_NOT_ORDER", requestId);
                setDismissProgress();
                showBackDialogToIndex(responseData.getMessage());
                break;
        }
    }

    /**
     * Updates the model to currentPrice, posts it on EventBus, rebuilds the panels with it, and
     * then asks the user. Both callers in this class pass I0410, so the dialog is shown on each of
     * those paths.
     */
    private void setChangePrice(String errorCode, double originPrice, double currentPrice) {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 22) != null) {
            ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 22).accessFunc(22, new Object[]{errorCode, new Double(originPrice), new Double(currentPrice)}, this);
            return;
        }
        boolean isShowChangePrice = !CommonUtils.isEmptyOrNull(errorCode) && errorCode.equalsIgnoreCase("I0410");
        TPLocalPaymentParamModel model;
        if (TPPaymentUtils.isExchangePay(localPaymentParamModel)) {//改签
            model = refreshExchangeLocalPaymentParamModel(originPrice, currentPrice);
        } else {
            model = refreshLocalPaymentParamModel(originPrice, currentPrice);
        }
        EventBus.getDefault().post(new TPEventPaymentChangePriceModel("", model));
        // setPayMainView applies its panel rules again and stores the same refreshed model, so the
        // visible panel can change, for example from the saved-card list to the chooser.
        setPayMainView(model);
        if (isShowChangePrice) {
            showChangePriceDialog(originPrice, currentPrice);
        }
    }

    private TPLocalPaymentParamModel refreshLocalPaymentParamModel(double originPrice, double currentPrice) {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 23) != null) {
            return (TPLocalPaymentParamModel) ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 23).accessFunc(23, new Object[]{new Double(originPrice), new Double(currentPrice)}, this);
        }
        // Takes the model returned by myClone and sets its order price to currentPrice. It derives
        // the ticket price from currentPrice with getOriginalTicketPrice, then makes this model
        // the current one.
        TPLocalPaymentParamModel model = (TPLocalPaymentParamModel) localPaymentParamModel.myClone();
        TPPaymentPriceModel paymentPriceModel = model.getPaymentPriceModel();
        paymentPriceModel.setOrderPrice(currentPrice);
        paymentPriceModel.setTicketPrice(paymentPriceModel.getOriginalTicketPrice(currentPrice));
        model.setPaymentPriceModel(paymentPriceModel);
        this.localPaymentParamModel = model;
        return this.localPaymentParamModel;
    }

    private TPLocalPaymentParamModel refreshExchangeLocalPaymentParamModel(double originPrice, double currentPrice) {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 24) != null) {
            return (TPLocalPaymentParamModel) ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 24).accessFunc(24, new Object[]{new Double(originPrice), new Double(currentPrice)}, this);
        }
        //refresh price
        TPLocalPaymentParamModel model = (TPLocalPaymentParamModel) localPaymentParamModel.myClone();
        TPPaymentPriceModel paymentPriceModel = model.getPaymentPriceModel();
        paymentPriceModel.setOrderPrice(currentPrice);
        paymentPriceModel.setTicketPrice(paymentPriceModel.getOriginalTicketPrice(currentPrice));
        model.setPaymentPriceModel(paymentPriceModel);

        //refresh exchange price
        double exchangeFee = localPaymentParamModel.getPaymentExchangeModel().getExchangeFee();
        TPPaymentExchangeModel paymentExchangeModel = new TPPaymentExchangeModel();
        paymentExchangeModel.setExchangeFee(exchangeFee);
        paymentExchangeModel.setExchange(true);
        // The fare difference is the new total minus the fee: a new total of 45.50 with a fee of
        // 10.00 gives 35.50. The new exchange model carries only the fee, the exchange flag and
        // this difference.
        paymentExchangeModel.setFareDifference(currentPrice - exchangeFee);
        model.setPaymentExchangeModel(paymentExchangeModel);

        this.localPaymentParamModel = model;
        return this.localPaymentParamModel;
    }

    private void showChangePriceDialog(double originPrice, double currentPrice) {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 25) != null) {
            ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 25).accessFunc(25, new Object[]{new Double(originPrice), new Double(currentPrice)}, this);
            return;
        }
        // Both prices are formatted in the model's currency and wrapped in bold, big, red HTML,
        // placed between three translated text pieces.
        String currency = localPaymentParamModel.getPaymentPriceModel().getCurrency();
        String originPriceLabel = StringUtil.doubleWeiPrice(originPrice, currency);
        String currentPriceLabel = StringUtil.doubleWeiPrice(currentPrice, currency);
        String contentLabel = TPI18nUtil.getString(R.string.key_train_change_price_label)
                + " <b><big><font color='#FB5353'>" + originPriceLabel + "</font></big></b> " +
                TPI18nUtil.getString(R.string.key_train_change_price_label2) + " <b><big><font color='#FB5353'>" +
                currentPriceLabel + "</font></big></b> " + TPI18nUtil.getString(R.string.key_train_change_price_label3);

        TPDialogConfig confirmAlertConfig = new TPDialogConfig();
        // Neither the back key nor an outside touch closes this dialog, so the user must choose
        // continue or cancel.
        confirmAlertConfig.setCancelable(false).setCanceledOnTouchOutside(false)
                .setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setMessage(contentLabel)
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_continue_to_pay))
                .setTextNegative(TPI18nUtil.getString(R.string.key_train_book_cancel_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("5d20bea49ce2eec31c8bc21e85d4af70", 1) != null) {
                            ASMUtils.getInterface("5d20bea49ce2eec31c8bc21e85d4af70", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        TPPaymentDevTraceHelp.sendDevTrace("TPPayMainView_showChangePriceDialog_YES");
                        // Setting the flag before requestPay lets the new order accept the changed
                        // price. requestPay also resets the retry counter and opens a new progress
                        // view.
                        isAllowChangePrice = true;
                        requestPay();
                    }
                })
                .setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("fca5234cbe3c6553ee93788776b55256", 1) != null) {
                            ASMUtils.getInterface("fca5234cbe3c6553ee93788776b55256", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        TPPaymentDevTraceHelp.sendDevTrace("TPPayMainView_showChangePriceDialog_NO");
                        // Cancel abandons the payment and opens the main screen using the activity
                        // from setActivityContext.
                        ActivityPalHelper.showMainActivity(activity);
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(context, confirmAlertConfig);
    }

    private int getOrderType() {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 26) != null) {
            return (int) ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 26).accessFunc(26, new Object[0], this);
        }
        // Split tickets are sent as order type 2 and everything else as 1, in both the pay request
        // and the result query.
        return localPaymentParamModel.getPaymentBusinessModel().isSplitTicket() ? 2 : 1;
    }

    private TPPayResultRequestModel getPayResultRequestParams() {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 27) != null) {
            return (TPPayResultRequestModel) ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 27).accessFunc(27, new Object[0], this);
        }
        TPPayResultRequestModel model = new TPPayResultRequestModel();
        TPPayResultRequestDataModel dataModel = new TPPayResultRequestDataModel();
        // tpPayResponseDataModel must be set here, and only a successful pay request sets it.
        dataModel.setOrderID(tpPayResponseDataModel.getOrderID());
        dataModel.setOrderType(getOrderType());
        dataModel.setBusinessType(localPaymentParamModel.getPaymentBusinessModel().getBusinessType().getBusinessType());

        TPPaymentRouterInfoModel routerInfo = new TPPaymentRouterInfoModel();
        if (TPPaymentUtils.isExchangePay(localPaymentParamModel)) {
            routerInfo.setRouterName("change");
        } else if (TPPaymentUtils.isHighExchangePay(localPaymentParamModel)) {
            routerInfo.setRouterName("highlevel");
        } else {
            routerInfo.setRouterName("normal");//pay or split
        }
        dataModel.setRouterInfo(routerInfo);
        model.setData(dataModel);
        return model;
    }

    private void requestPayResult() {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 28) != null) {
            ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 28).accessFunc(28, new Object[0], this);
            return;
        }
        // Each call sends one result query. A failure retries after one second, and a processing
        // answer retries after the server interval; both retries go through the handler.
        TPPaymentRequestHelper.getInstance().requestPayResult(context, getPayResultRequestParams(), new PalCallBack<TPPayResultResponseModel>() {
            @Override
            public void onSuccess(String requestId, TPPayResultResponseModel responseData) {
                if (ASMUtils.getInterface("2b0a32642975597b35577d6147d74b54", 1) != null) {
                    ASMUtils.getInterface("2b0a32642975597b35577d6147d74b54", 1).accessFunc(1, new Object[]{requestId, responseData}, this);
                    return;
                }
                onPayResultSuccess(requestId, responseData);
            }

            @Override
            public void onFail(int status, String failDesc) {
                if (ASMUtils.getInterface("2b0a32642975597b35577d6147d74b54", 2) != null) {
                    ASMUtils.getInterface("2b0a32642975597b35577d6147d74b54", 2).accessFunc(2, new Object[]{new Integer(status), failDesc}, this);
                    return;
                }
                // indexResult is raised before the check, so with it starting at 0 the first five
                // failures each schedule a retry and the sixth shows the failure. That makes six
                // failed queries in total.
                indexResult++;
                if (indexResult > 5) {
                    setDismissProgress();
                    showEnsureDialog(failDesc);
                } else {
                    // The wait runs on a new thread so the calling thread is not blocked. The
                    // handler then brings the next query back to its own looper.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (ASMUtils.getInterface("53dff3a12bb0a4ec9c0bdd9c36f4175b", 1) != null) {
                                ASMUtils.getInterface("53dff3a12bb0a4ec9c0bdd9c36f4175b", 1).accessFunc(1, new Object[0], this);
                                return;
                            }
                            PubFun.sleep(1000);
                            // what keeps its default of 0, which is the value handleMessage
                            // checks.
                            Message message = new Message();
                            handler.sendMessage(message);
                        }
                    }).start();
                }
            }
        });
    }

    private void onPayResultSuccess(String requestId, TPPayResultResponseModel responseData) {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 29) != null) {
            ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 29).accessFunc(29, new Object[]{requestId, responseData}, this);
            return;
        }
        TPPayResultResponseDataModel data = responseData.getData();
        // A switch on a null String throws NullPointerException, so the code goes through
        // getNotNullString first. Any value not listed falls to the default branch.
        String errorCode = CommonUtils.getNotNullString(data.getResultCode());
        switch (errorCode) {
            case "I0200"://处理成功，支付成功
            case "I0900":
            case "I0201":
            case "I0202":
                TPPaymentDevTraceHelp.sendDevTrace("TPPayMainView_PAY_RESULT_SUC", requestId);
                EventBus.getDefault().post(new EventBankCardMessage("event_bank_card"));
                // Only a successful result saves the method, 2 for PayPal and 1 for card, which
                // setPayMainView reads the next time it chooses a panel.
                TPPaymentUtils.setPayMethod(isPayByPaypal ? 2 : 1);
                setDismissProgress();
                goToPaymentComplete(responseData);
                break;
            // The progress view stays open here because onThird may continue into 3DS or a
            // redirect that later polls again.
            case "I0700"://第三方跳转支付操作
                TPPaymentDevTraceHelp.sendDevTrace("TPPayMainView_PAY_RESULT_THIRD", requestId);
                onThird(responseData);
                break;
            case "I0410"://票价发生变化
                TPPaymentDevTraceHelp.sendDevTrace("TPPayMainView_PAY_PAY_RESULT_CHANGE_PRICE", requestId);
                setDismissProgress();
                setChangePrice(errorCode, responseData.getData().getOriginTotalPrice(), responseData.getData().getTotalPrice());
                break;
            case "I0400":
            case "I0800":
            case "I0600":
                TPPaymentDevTraceHelp.sendDevTrace("TPPayMainView_PAY_RESULT_FAIL", requestId);
                setDismissProgress();
                showBackDialogToIndex(data.getMessage());
                break;
            case "I0999"://处理中，请稍后
                TPPaymentDevTraceHelp.sendDevTrace("TPPayMainView_PAY_RESULT_ING", requestId);
                // An interval of 0 is replaced by 1000, and any other value goes to PubFun.sleep
                // unchanged. For example, 0 waits 1000 and 2500 waits 2500.
                int delayTime = data.getInterval() == 0 ? 1000 : data.getInterval();
                String loadingMessage;
                if (StringUtil.emptyOrNull(data.getMessage())) {
                    loadingMessage = TPI18nUtil.getString(R.string.key_train_paying_hint);
                } else {
                    loadingMessage = data.getMessage();
                }
                // The server message replaces the paying hint when present, so the open progress
                // view shows it while polling continues.
                updateProgressText(loadingMessage, null);
                // delayTime is assigned once, so the anonymous Runnable may capture it.
                // indexResult is not raised here, so processing answers can repeat without
                // reaching the failure limit.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (ASMUtils.getInterface("5fb2fc0175b9c231dc3c1aae3b38294b", 1) != null) {
                            ASMUtils.getInterface("5fb2fc0175b9c231dc3c1aae3b38294b", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        PubFun.sleep(delayTime);
                        Message message = new Message();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                }).start();
                break;
            // These codes keep the user on the page with an OK dialog, unlike I0400, I0800 and
            // I0600, which send the user to the main screen.
            case "I0300":
            case "I0500":
                TPPaymentDevTraceHelp.sendDevTrace("TPPayMainView_PAY_RESULT_FAIL", requestId);
                setDismissProgress();
                showEnsureDialog(data.getMessage());
                break;
            // Any code not listed closes the progress view and shows the common error, whose OK
            // button returns to the main screen.
            default:
                setDismissProgress();
                showBackDialogToIndex(TPI18nUtil.getString(R.string.key_train_error_common));
                break;
        }
    }

    private void onThird(TPPayResultResponseModel responseModel) {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 30) != null) {
            ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 30).accessFunc(30, new Object[]{responseModel}, this);
            return;
        }
        TPRedirectExecutionDataModel postData = responseModel.getData().getRedirectExecutionData();
        if (postData != null) {
            // Type 1 opens the 3DS page with the current model, the result and both request
            // models. Type 2 runs 3DS through the pay SDK in place, and type 3 goes to goPayPal.
            // Any other type dismisses the progress view and shows the common error.
            switch (postData.getRedirectType()) {
                case 1:
                    TPLocalPayment3DSModel local3DSModel = new TPLocalPayment3DSModel();
                    local3DSModel.setLocalPaymentParamModel(localPaymentParamModel);
                    local3DSModel.setPayResultRequestModel(getPayResultRequestParams());
                    local3DSModel.setPayResultResponseModel(responseModel);
                    local3DSModel.setPayRequestModel(getPayRequestParams());
                    // The progress view is left open on this path. The 3DS page receives both
                    // request models, rebuilt from the current state.
                    RouterHelper.goToPayment3DS(local3DSModel);
                    break;
                case 2:
                    on3DS(responseModel);
                    break;
                case 3:
                    // When goPayPal returns true, the method returns with the progress view still
                    // shown. Only a false return leads to the network error dialog.
                    if (goPayPal(postData.getPostData())) return;
                    setDismissProgress();
                    showEnsureDialog(TPI18nUtil.getString(R.string.key_train_payment_error_network));
                    break;
                default:
                    setDismissProgress();
                    showEnsureDialog(TPI18nUtil.getString(R.string.key_train_error_common));
                    break;
            }
        } else {
            // Missing redirect data dismisses the progress view and shows the common error.
            setDismissProgress();
            showEnsureDialog(TPI18nUtil.getString(R.string.key_train_error_common));//3ds,paypal为空数据异常
        }
    }

    private void on3DS(TPPayResultResponseModel responseModel) {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 31) != null) {
            ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 31).accessFunc(31, new Object[]{responseModel}, this);
            return;
        }
        // Runs 3DS through the pay SDK with the activity from setActivityContext and the redirect
        // post data. The callback result decides whether to poll again or stop with a dialog.
        TripPayTask.Companion.handleThreeDS(activity, responseModel.getData().getRedirectExecutionData().getPostData(), new ITripPayCallback() {
            @Override
            public void onResult(String result) {
                if (ASMUtils.getInterface("512cd8d12bd34eec39c3a91ffc4801b2", 1) != null) {
                    ASMUtils.getInterface("512cd8d12bd34eec39c3a91ffc4801b2", 1).accessFunc(1, new Object[]{result}, this);
                    return;
                }
                // An empty result returns without a dialog and without dismissing the progress
                // view.
                if (StringUtil.emptyOrNull(result)) {
                    return;
                }
                // The result is JSON, and only its resultCode field is used.
                String resultCode = (new Gson().fromJson(result, TrainPaymentV3ResultModel.class)).getResultCode();
                TPPaymentDevTraceHelp.sendDevTrace("TPPayMainView_3DS");
                // The default label sits with the listed codes, so Refused, AuthenticationFailed
                // and any unknown value poll the result again like the success codes. Only the
                // three cases below stop with a dialog.
                switch (resultCode) {
                    case "Authorised":
                    case "Captured":
                    case "Processing":
                    case "AuthenticationSuccess":
                    case "AuthenticationFailed":
                    case "Refused":
                    default:
                        requestPayResult();
                        break;
                    case "NetworkError"://网络错误
                        setDismissProgress();
                        showEnsureDialog(TPI18nUtil.getString(R.string.key_train_payment_error_network));
                        break;
                    case "UserCancelled"://用户主动取消
                        setDismissProgress();
                        showEnsureDialog(TPI18nUtil.getString(R.string.key_train_payment_error_cancel));
                        break;
                    case "ParamsError"://参数错误，显示支付异常
                        setDismissProgress();
                        showEnsureDialog(TPI18nUtil.getString(R.string.key_train_payment_error_params));
                        break;
                }
            }
        });
    }

    private void goToPaymentComplete(TPPayResultResponseModel responseModel) {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 32) != null) {
            ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 32).accessFunc(32, new Object[]{responseModel}, this);
            return;
        }
        // The completion page receives the current parameter model, the result response and a pay
        // request rebuilt from the current fields.
        TPLocalPaymentCompletedModel completedModel = new TPLocalPaymentCompletedModel();
        completedModel.setLocalPaymentParamModel(localPaymentParamModel);
        completedModel.setPayResultResponseModel(responseModel);
        completedModel.setPayRequestModel(getPayRequestParams());
        RouterHelper.goToPaymentComplete(completedModel);
        if (completedModel.getPayResultResponseModel() != null) {
            TPPaymentTraceHelp.sendPayClickComplete("", "" + completedModel.getPayResultResponseModel().getData().getOrderID(), localPaymentParamModel);
        }
    }

    private boolean goPayPal(String paypalUrl) {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 33) != null) {
            return (boolean) ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 33).accessFunc(33, new Object[]{paypalUrl}, this);
        }
        return true;
    }

    private void onPaymentRedirectExecution(String paymentNonce, String clientMetadataID, TPPayResultRequestModel payResultRequestParams) {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 34) != null) {
            ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 34).accessFunc(34, new Object[]{paymentNonce, clientMetadataID, payResultRequestParams}, this);
            return;
        }
        TPPaymentRedirectExecutionRequestModel requestModel = new TPPaymentRedirectExecutionRequestModel();
        TPPaymentRedirectExecutionRequestDataModel dataModel = new TPPaymentRedirectExecutionRequestDataModel();
        dataModel.setOrderID(payResultRequestParams.getData().getOrderID());
        dataModel.setOrderType(getOrderType());

        TPPaymentAPMModel apmModel = new TPPaymentAPMModel();
        apmModel.setAPMType(2);
        TrainPalPaymentAPMDataModel apmDataModel = new TrainPalPaymentAPMDataModel();
        apmDataModel.setPaymentNonce(paymentNonce);
        apmDataModel.setCorrelationId(clientMetadataID);
        apmModel.setAPMData(apmDataModel);
        dataModel.setAPM(apmModel);

        requestModel.setData(dataModel);
        TPPaymentRequestHelper.getInstance().requestOrderPaymentRedirectExecution(context, requestModel, new PalCallBack<TPPaymentRedirectExecutionResponseModel>() {
            @Override
            public void onSuccess(String requestId, TPPaymentRedirectExecutionResponseModel responseModel) {
                if (ASMUtils.getInterface("5f027789b7a5c861e9f73fbff1bfe29a", 1) != null) {
                    ASMUtils.getInterface("5f027789b7a5c861e9f73fbff1bfe29a", 1).accessFunc(1, new Object[]{requestId, responseModel}, this);
                    return;
                }
                requestPayResult();
            }

            @Override
            public void onFail(int status, String failDesc) {
                if (ASMUtils.getInterface("5f027789b7a5c861e9f73fbff1bfe29a", 2) != null) {
                    ASMUtils.getInterface("5f027789b7a5c861e9f73fbff1bfe29a", 2).accessFunc(2, new Object[]{new Integer(status), failDesc}, this);
                    return;
                }
                setDismissProgress();
                showEnsureDialog(failDesc);
            }
        });
    }

    /**
     * Shows a plain OK dialog with no listener, so the user stays on this page and can try again.
     */
    private void showEnsureDialog(String message) {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 35) != null) {
            ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 35).accessFunc(35, new Object[]{message}, this);
            return;
        }
        TPDialogHelper.showConfirmAlertDialog(context, message);
    }

    /**
     * Works like showEnsureDialog, but its OK button opens the main screen through the stored
     * activity.
     */
    private void showBackDialogToIndex(String message) {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 36) != null) {
            ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 36).accessFunc(36, new Object[]{message}, this);
            return;
        }
        showEnsureDialog(message, new TPDialogInterface.TextOnClickListener() {
            @Override
            public void onClick() {
                if (ASMUtils.getInterface("a7a7d67afc4cdf54202e847fb0fa958b", 1) != null) {
                    ASMUtils.getInterface("a7a7d67afc4cdf54202e847fb0fa958b", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                ActivityPalHelper.showMainActivity(activity);
            }
        });
    }

    private void showEnsureDialog(String message, TPDialogInterface.TextOnClickListener listener) {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 37) != null) {
            ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 37).accessFunc(37, new Object[]{message, listener}, this);
            return;
        }
        // Uses the horizontal bottom layout with one translated OK button wired to the given
        // listener.
        TPDialogConfig confirmAlertConfig = TPDialogConfigHelper.getConfirmAlertConfig("TYPE_TEXT_BOTTOM_HORIZONTAL", message, TPI18nUtil.getString(R.string.key_train_common_ok), listener);
        TPDialogHelper.showTPDialogWithConfig(context, confirmAlertConfig);
    }

    private void setProgress() {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 38) != null) {
            ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 38).accessFunc(38, new Object[0], this);
            return;
        }
        // A new progress dialog is built for each payment attempt with the paying hint as its
        // text.
        progressView = new ProgressView(context);
        progressView.setFirstProgress(6);
        progressView.setSecondProgress(3);
        progressView.setCancelable(false);
        progressView.setProgressText(TPI18nUtil.getString(R.string.key_train_paying_hint), null);
        progressView.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (ASMUtils.getInterface("431f5c0690017c0598f360ba6697ac46", 1) != null) {
                    return (boolean) ASMUtils.getInterface("431f5c0690017c0598f360ba6697ac46", 1).accessFunc(1, new Object[]{dialog, new Integer(keyCode), event}, this);
                }
                // Consuming the back key, together with setCancelable(false), keeps the dialog
                // open until the code dismisses it. Other keys pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        progressView.create();
    }

    private void updateProgressText(String text, String retryText) {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 39) != null) {
            ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 39).accessFunc(39, new Object[]{text, retryText}, this);
            return;
        }
        // The null check covers calls made before any payment attempt has created a progress view.
        if (progressView != null) {
            progressView.setProgressText(text, retryText);
        }
    }

    /**
     * Every path that ends an attempt with a dialog or the completion page calls this first. Paths
     * that hand off to 3DS, a redirect or a retry leave the progress view open.
     */
    private void setDismissProgress() {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 40) != null) {
            ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 40).accessFunc(40, new Object[0], this);
            return;
        }
        if (progressView != null) {
            progressView.dismiss();
        }
    }

    /**
     * Logs ADD_PAYMENT_INFO and BEGIN_CHECKOUT to Firebase with the client ID as item ID, then
     * sends matching events, plus an add-to-cart event with the place ID, through ServiceInfoUtil.
     */
    private void addFirebaseOrder() {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 41) != null) {
            ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 41).accessFunc(41, new Object[0], this);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(context));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Order");
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, bundle);

        Bundle checkoutBundle = new Bundle();
        checkoutBundle.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(context));
        checkoutBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Order");
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, checkoutBundle);

        ServiceInfoUtil.afTrackEvent(context, "af_add_payment_info");
        ServiceInfoUtil.afTrackEvent(context, FirebaseAnalytics.Event.BEGIN_CHECKOUT);

        //af事件
        Map<String, String> eventValues = new HashMap<>();
        // The place ID is keyed as splitPlaceID for split tickets and as placeID otherwise, using
        // the same split flag as getOrderType.
        eventValues.put(localPaymentParamModel.getPaymentBusinessModel().isSplitTicket() ?
                        "splitPlaceID" : "placeID",
                "" + localPaymentParamModel.getPlaceResponseModel().getPlaceID());
        ServiceInfoUtil.afTrackEvent(context, "af_add_to_cart", eventValues);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 42) != null) {
            ASMUtils.getInterface("da1f058384ffba8f9f2221fa4188fc15", 42).accessFunc(42, new Object[0], this);
            return;
        }
        super.onDetachedFromWindow();
        // ButterKnife clears the bound child views here, so setLayoutVisibility and the set*View
        // methods must not run until onAttachedToWindow binds them again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On the first attach after construction, unbinder is still set from init, so nothing is
        // rebound. After a detach it is null, and the panels are bound again.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }
}
