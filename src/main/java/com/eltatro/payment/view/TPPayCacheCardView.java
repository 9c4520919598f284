/*
 * Shows a saved payment card with a CVV field and a pay button, and passes the user's choices to
 * an OnPayByCacheCardListener. Callers use the chained setters and then call build(). build()
 * fills the pay label from the price model and the card icon and masked number from the selected
 * card. Pressing pay runs checkPay, which moves focus away and stops on an empty CVV. Otherwise it
 * hands over a copy of the card that carries the typed CVV. Almost every method first asks
 * ASMUtils for an object under a fixed key and index; if one is returned, the call is forwarded to
 * its accessFunc and the method's own body is skipped.
 */
package com.eltatro.payment.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.callback.OnPayByCacheCardListener;
import com.eltatro.payment.helper.TPPaymentUtils;
import com.eltatro.payment.model.business.TPPaymentPriceModel;
import com.eltatro.payment.model.local.TPLocalPaymentParamModel;
import com.eltatro.payment.ubt.TPPaymentTraceHelp;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.model.business.TrainPalCardInfoModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.DisplayUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.utils.ViewUtils;
import com.eltatro.train.view.DrawableHorizontalButton;

public class TPPayCacheCardView extends RelativeLayout {

    /**
     * Kept so setMaterialCVVLine can convert dp values to pixels.
     */
    private Context context;
    /**
     * May be null; without a listener, a pay press does nothing at all, and no CVV check runs
     * either.
     */
    private OnPayByCacheCardListener onPayByCacheCardListener;
    /**
     * Read only by build(), so a change takes effect only when build() runs again.
     */
    private boolean isShowChangePayment;
    /**
     * build() and the change-payment click both dereference this directly, so it must be set
     * before either happens.
     */
    private TPLocalPaymentParamModel localPaymentParamModel;
    /**
     * Selected card: setCardInfo displays it and getPayCardInfoModel copies it; when it is null,
     * the card row is left as inflated.
     */
    private TrainPalCardInfoModel trainPalCardInfoModel;

    /**
     * The bound views are filled by ButterKnife.bind in init and set to null again by the
     * binding's unbind on detach.
     */
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.btn_pay)
    DrawableHorizontalButton btnPay;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.iv_card_type)
    ImageView ivCardType;
    @BindView(R.id.cvvEdit)
    EditText cvvEdit;
    @BindView(R.id.cvv_line)
    View cvvLine;
    @BindView(R.id.tv_cvv_error)
    TextView tvCvvError;
    @BindView(R.id.tv_cvv_text)
    TextView tvCvvText;
    @BindView(R.id.tv_focus_text)
    TextView tvFocusText;

    /**
     * Null only between detach and the next attach, which is how onAttachedToWindow knows it must
     * bind again.
     */
    Unbinder unbinder;

    /**
     * The setters only store their value and return this for chaining; nothing is redrawn until
     * build(). If ASMUtils returns an object for this key and index, the call goes to its
     * accessFunc, and the result is cast back to this view.
     */
    public TPPayCacheCardView setOnPayByCacheCardListener(OnPayByCacheCardListener onPayByCacheCardListener) {
        //If get Patch dispatcher
        if (ASMUtils.getInterface("0acbdf88bc3a7388e4b3476f293f44d9", 1) != null) {
            return (TPPayCacheCardView) ASMUtils.getInterface("0acbdf88bc3a7388e4b3476f293f44d9", 1).accessFunc(1, new Object[]{onPayByCacheCardListener}, this);
        }
        this.onPayByCacheCardListener = onPayByCacheCardListener;
        return this;
    }

    public TPPayCacheCardView setIsShowChangePayment(boolean isShowChangePayment) {
        if (ASMUtils.getInterface("0acbdf88bc3a7388e4b3476f293f44d9", 2) != null) {
            // A boolean is passed to the forwarded call boxed as a Byte, 1 for true and 0 for
            // false.
            return (TPPayCacheCardView) ASMUtils.getInterface("0acbdf88bc3a7388e4b3476f293f44d9", 2).accessFunc(2, new Object[]{new Byte(isShowChangePayment ? (byte) 1 : (byte) 0)}, this);
        }
        this.isShowChangePayment = isShowChangePayment;
        return this;
    }

    public TPPayCacheCardView setPayCacheCardView(TPLocalPaymentParamModel localPaymentParamModel) {
        if (ASMUtils.getInterface("0acbdf88bc3a7388e4b3476f293f44d9", 3) != null) {
            return (TPPayCacheCardView) ASMUtils.getInterface("0acbdf88bc3a7388e4b3476f293f44d9", 3).accessFunc(3, new Object[]{localPaymentParamModel}, this);
        }
        this.localPaymentParamModel = localPaymentParamModel;
        return this;
    }

    public TPPayCacheCardView setSelectCardModel(TrainPalCardInfoModel trainPalCardInfoModel) {
        if (ASMUtils.getInterface("0acbdf88bc3a7388e4b3476f293f44d9", 4) != null) {
            return (TPPayCacheCardView) ASMUtils.getInterface("0acbdf88bc3a7388e4b3476f293f44d9", 4).accessFunc(4, new Object[]{trainPalCardInfoModel}, this);
        }
        this.trainPalCardInfoModel = trainPalCardInfoModel;
        return this;
    }


    /**
     * The constructors chain down to the three-argument one, so inflation and binding happen
     * exactly once whichever one is used.
     */
    public TPPayCacheCardView(Context context) {
        this(context, null);
    }

    public TPPayCacheCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPPayCacheCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before init so that the helpers init reaches already have it.
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        if (ASMUtils.getInterface("0acbdf88bc3a7388e4b3476f293f44d9", 5) != null) {
            ASMUtils.getInterface("0acbdf88bc3a7388e4b3476f293f44d9", 5).accessFunc(5, new Object[]{context}, this);
            return;
        }
        // Inflating with this as the root adds the layout's children to this view. Binding must
        // come after it so the @BindView fields can find those children, and initView needs the
        // bound fields.
        LayoutInflater.from(context).inflate(R.layout.layout_pay_cache_card_view_app, this);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (ASMUtils.getInterface("0acbdf88bc3a7388e4b3476f293f44d9", 6) != null) {
            ASMUtils.getInterface("0acbdf88bc3a7388e4b3476f293f44d9", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // Change payment: the listener, if any, is notified first, then a trace event is sent with
        // the place ID turned into a string by appending it to "".
        tvChange.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //If get Patch dispatcher
                if (ASMUtils.getInterface("c118169e8a6f2b22641ef508bc4f9a6e", 1) != null) {
                    // Inside an anonymous class, this is the listener object rather than the view,
                    // so that is what the forwarded call receives.
                    ASMUtils.getInterface("c118169e8a6f2b22641ef508bc4f9a6e", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                if (onPayByCacheCardListener != null) {
                    onPayByCacheCardListener.onClickChangePayment();
                }
                TPPaymentTraceHelp.sendPayClickChange(localPaymentParamModel.getPlaceResponseModel().getPlaceID() + "", localPaymentParamModel);
            }
        });

        btnPay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //If get Patch dispatcher
                if (ASMUtils.getInterface("15c3b7b2135c384665725cfb50eb4361", 1) != null) {
                    ASMUtils.getInterface("15c3b7b2135c384665725cfb50eb4361", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                if (onPayByCacheCardListener != null) {
                    // With an empty CVV, checkPay has already shown the error, so the listener is
                    // not called.
                    if (!checkPay()) {
                        return;
                    }
                    onPayByCacheCardListener.onClickPayButton(getPayCardInfoModel());
                }
            }
        });
        cvvListener();
    }

    /**
     * Builds a new model from the selected card's ID, number, type, expiry month and year, holder
     * and postcode, plus the CVV as typed. The selected model itself is left unchanged, and it
     * must be non-null here.
     */
    private TrainPalCardInfoModel getPayCardInfoModel() {
        if (ASMUtils.getInterface("0acbdf88bc3a7388e4b3476f293f44d9", 7) != null) {
            return (TrainPalCardInfoModel) ASMUtils.getInterface("0acbdf88bc3a7388e4b3476f293f44d9", 7).accessFunc(7, new Object[0], this);
        }
        String cvv = cvvEdit.getText().toString();
        TrainPalCardInfoModel addModel = new TrainPalCardInfoModel();
        addModel.setCardID(trainPalCardInfoModel.getCardID());
        addModel.setCardNum(trainPalCardInfoModel.getCardNum());
        addModel.setCardType(trainPalCardInfoModel.getCardType());
        addModel.setCv2(cvv);
        addModel.setExpiryMonth(trainPalCardInfoModel.getExpiryMonth());
        addModel.setExpiryYear(trainPalCardInfoModel.getExpiryYear());
        addModel.setCardHolder(trainPalCardInfoModel.getCardHolder());
        addModel.setPostCode(trainPalCardInfoModel.getPostCode());
        return addModel;
    }

    private void cvvListener() {
        if (ASMUtils.getInterface("0acbdf88bc3a7388e4b3476f293f44d9", 8) != null) {
            ASMUtils.getInterface("0acbdf88bc3a7388e4b3476f293f44d9", 8).accessFunc(8, new Object[0], this);
            return;
        }
        // Within one edit, onTextChanged runs before afterTextChanged. Any hidden error is
        // therefore gone before the underline is repainted, and the repaint then uses the
        // non-error colours for the current focus.
        cvvEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //If get Patch dispatcher
                if (ASMUtils.getInterface("60eab792b411a360df5d9bb3ee8f2586", 1) != null) {
                    ASMUtils.getInterface("60eab792b411a360df5d9bb3ee8f2586", 1).accessFunc(1, new Object[]{s, start, count, after}, this);
                    return;
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //If get Patch dispatcher
                if (ASMUtils.getInterface("60eab792b411a360df5d9bb3ee8f2586", 2) != null) {
                    ASMUtils.getInterface("60eab792b411a360df5d9bb3ee8f2586", 2).accessFunc(2, new Object[]{s, start, before, count}, this);
                    return;
                }
                // Only non-empty text clears the error. Deleting back to empty does not bring the
                // error back; it reappears only on the next pay press.
                if (!CommonUtils.isEmptyOrNull(s.toString()))
                    setCvvError(false, null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                //If get Patch dispatcher
                if (ASMUtils.getInterface("60eab792b411a360df5d9bb3ee8f2586", 3) != null) {
                    ASMUtils.getInterface("60eab792b411a360df5d9bb3ee8f2586", 3).accessFunc(3, new Object[]{s}, this);
                    return;
                }
                setMaterialCVVLine(cvvEdit.isFocused());
            }
        });
        // Focus changes repaint the underline, switching it between thick and thin.
        cvvEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                //If get Patch dispatcher
                if (ASMUtils.getInterface("db59e6475e89572d0c9f6da42f4726dd", 1) != null) {
                    ASMUtils.getInterface("db59e6475e89572d0c9f6da42f4726dd", 1).accessFunc(1, new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this);
                    return;
                }
                setMaterialCVVLine(hasFocus);
            }
        });
    }

    /**
     * A focused field gets a 2dp underline and an unfocused one gets 1dp, each converted with
     * dp2px while the measured width is kept. A visible error always wins and makes the line and
     * label red. Otherwise, focus picks the accent colour and no focus picks the neutral colours.
     * Example: unfocused with the error showing gives a 1dp red line and a red label.
     */
    private void setMaterialCVVLine(boolean focus) {
        if (ASMUtils.getInterface("0acbdf88bc3a7388e4b3476f293f44d9", 9) != null) {
            ASMUtils.getInterface("0acbdf88bc3a7388e4b3476f293f44d9", 9).accessFunc(9, new Object[]{new Byte(focus ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        if (focus) {
            ViewUtils.setViewLayoutParams(cvvLine, cvvLine.getMeasuredWidth(), DisplayUtils.dp2px(context, 2));
            if (tvCvvError.getVisibility() == VISIBLE) {
                cvvLine.setBackgroundColor(CommonUtils.getResColor(R.color.common_red));
                tvCvvText.setTextColor(CommonUtils.getResColor(R.color.common_red));
            } else {
                cvvLine.setBackgroundColor(CommonUtils.getResColor(R.color.common_color));
                tvCvvText.setTextColor(CommonUtils.getResColor(R.color.common_color));
            }
        } else {
            ViewUtils.setViewLayoutParams(cvvLine, cvvLine.getMeasuredWidth(), DisplayUtils.dp2px(context, 1));
            if (tvCvvError.getVisibility() == VISIBLE) {
                cvvLine.setBackgroundColor(CommonUtils.getResColor(R.color.common_red));
                tvCvvText.setTextColor(CommonUtils.getResColor(R.color.common_red));
            } else {
                cvvLine.setBackgroundColor(CommonUtils.getResColor(R.color.lineColor));
                tvCvvText.setTextColor(CommonUtils.getResColor(R.color.color_fourth_text));
            }
        }
    }

    /**
     * Moves focus to tvFocusText so cvvEdit loses it. Making it focusable in touch mode is
     * required; without that, requestFocus on a touch device would not take focus.
     */
    private void clearAllFocus() {
        if (ASMUtils.getInterface("0acbdf88bc3a7388e4b3476f293f44d9", 10) != null) {
            ASMUtils.getInterface("0acbdf88bc3a7388e4b3476f293f44d9", 10).accessFunc(10, new Object[0], this);
            return;
        }
        tvFocusText.setFocusable(true);
        tvFocusText.setFocusableInTouchMode(true);
        tvFocusText.requestFocus();
    }

    private boolean checkPay() {
        if (ASMUtils.getInterface("0acbdf88bc3a7388e4b3476f293f44d9", 11) != null) {
            return ((Boolean) ASMUtils.getInterface("0acbdf88bc3a7388e4b3476f293f44d9", 11).accessFunc(11, new Object[0], this)).booleanValue();
        }
        // Because focus was cleared first, the cvvEdit.isFocused() check below normally sees
        // false, so the error line is drawn thin.
        clearAllFocus();

        // Only emptiness is checked here; there is no rule on length or digits.
        if (CommonUtils.isEmptyOrNull(cvvEdit.getText().toString())) {
            setCvvError(true, TPI18nUtil.getString(R.string.key_train_cvv_empty));
            setMaterialCVVLine(cvvEdit.isFocused());
            return false;
        }

        return true;
    }

    /**
     * Shows or hides the message and sets the label and line colours, but not the line thickness.
     * Hiding always restores the unfocused colours whatever the focus is, which is why callers
     * repaint afterwards through setMaterialCVVLine.
     */
    private void setCvvError(boolean showError, String text) {
        if (ASMUtils.getInterface("0acbdf88bc3a7388e4b3476f293f44d9", 12) != null) {
            ASMUtils.getInterface("0acbdf88bc3a7388e4b3476f293f44d9", 12).accessFunc(12, new Object[]{new Byte(showError ? (byte) 1 : (byte) 0), text}, this);
            return;
        }
        if (showError) {
            tvCvvError.setVisibility(VISIBLE);
            tvCvvError.setText(text);
            tvCvvText.setTextColor(CommonUtils.getResColor(R.color.common_red));
            cvvLine.setBackgroundColor(CommonUtils.getResColor(R.color.common_red));
        } else {
            tvCvvError.setVisibility(GONE);
            tvCvvText.setTextColor(CommonUtils.getResColor(R.color.color_fourth_text));
            cvvLine.setBackgroundColor(CommonUtils.getResColor(R.color.lineColor));
        }
    }

    /**
     * Can be called again after the setters change to refresh the view; it needs
     * localPaymentParamModel and its price model to be non-null.
     */
    public void build() {
        if (ASMUtils.getInterface("0acbdf88bc3a7388e4b3476f293f44d9", 13) != null) {
            ASMUtils.getInterface("0acbdf88bc3a7388e4b3476f293f44d9", 13).accessFunc(13, new Object[0], this);
            return;
        }
        tvChange.setVisibility(isShowChangePayment ? VISIBLE : GONE);
        TPPaymentPriceModel paymentPriceModel = localPaymentParamModel.getPaymentPriceModel();
        // For an exchange payment the total is the change addition fee, and the order price is
        // ignored. Otherwise the total is the order price. In both cases the currency comes from
        // the price model, and the label is the localized pay word, a space, then the formatted
        // amount.
        double priceAll = TPPaymentUtils.isExchangePay(localPaymentParamModel) ? TPPaymentUtils.getChangeAdditionFee(localPaymentParamModel) : paymentPriceModel.getOrderPrice();
        String payTxt = TPI18nUtil.getString(R.string.key_train_pay_lable) + " " +
                StringUtil.doubleWeiPrice(priceAll, paymentPriceModel.getCurrency());
        btnPay.setText(payTxt);
        setCardInfo();
    }

    private void setCardInfo() {
        if (ASMUtils.getInterface("0acbdf88bc3a7388e4b3476f293f44d9", 14) != null) {
            ASMUtils.getInterface("0acbdf88bc3a7388e4b3476f293f44d9", 14).accessFunc(14, new Object[0], this);
            return;
        }
        // A card with no number leaves the icon and number views untouched. Once a number is
        // present, the card type must also be non-null, because it is compared directly.
        if (trainPalCardInfoModel != null && !CommonUtils.isEmptyOrNull(trainPalCardInfoModel.getCardNum())) {
            // The type is matched ignoring case, so "visa" and "VISA" both pick the Visa icon. An
            // unlisted type keeps whatever icon background was there before.
            if (trainPalCardInfoModel.getCardType().equalsIgnoreCase("VISA")) {
                ivCardType.setBackgroundResource(R.drawable.ico_visa);
            } else if (trainPalCardInfoModel.getCardType().equalsIgnoreCase("AMEX")) {
                ivCardType.setBackgroundResource(R.drawable.ico_amex);
            } else if (trainPalCardInfoModel.getCardType().equalsIgnoreCase("DINERS")) {
                ivCardType.setBackgroundResource(R.drawable.ico_diners);
            } else if (trainPalCardInfoModel.getCardType().equalsIgnoreCase("MAESTRO")) {
                ivCardType.setBackgroundResource(R.drawable.ico_maestro);
            } else if (trainPalCardInfoModel.getCardType().equalsIgnoreCase("MASTERCARD")) {
                ivCardType.setBackgroundResource(R.drawable.ico_master);
            }
            tvCardNumber.setText(CoreUtil.getHideBankInfo(trainPalCardInfoModel.getCardNum()));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On the first attach the binding from init is still held, so no second bind happens. Only
        // after a detach does this bind again.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (ASMUtils.getInterface("0acbdf88bc3a7388e4b3476f293f44d9", 15) != null) {
            ASMUtils.getInterface("0acbdf88bc3a7388e4b3476f293f44d9", 15).accessFunc(15, new Object[0], this);
            return;
        }
        super.onDetachedFromWindow();
        // After unbind, all bound view fields are null until onAttachedToWindow binds them again.
        unbinder.unbind();
        // Clearing the reference tells onAttachedToWindow to rebind, and it prevents a second
        // unbind, which would throw "Bindings already cleared."
        unbinder = null;
    }

}
