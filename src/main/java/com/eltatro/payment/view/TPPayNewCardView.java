/*
 * Builds a card entry form with fields for card number, expiry month and year, CVV and cardholder
 * name, plus a pay button and an optional change-payment link. Callers chain the three setters and
 * then call build, which reads the payment model to set the button's price label. The text and
 * focus listeners keep each field's error state and underline styling current as the user types or
 * moves between fields. Pressing pay runs the checks in checkPay in order and, only if all pass,
 * passes a card model built from the field text to the listener. Most methods, including every
 * listener callback, first ask ASMUtils for a replacement and run their own body only when none is
 * returned.
 */
package com.eltatro.payment.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.callback.OnPayByNewCardListener;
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
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.utils.UiUtil;
import com.eltatro.train.utils.ViewUtils;
import com.eltatro.train.view.DrawableHorizontalButton;

public class TPPayNewCardView extends RelativeLayout {
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.cardNumberEdit)
    TextInputEditText cardNumberEdit;
    @BindView(R.id.cardNumberLayout)
    TextInputLayout cardNumberLayout;
    @BindView(R.id.mmEdit)
    EditText mmEdit;
    @BindView(R.id.yyEdit)
    EditText yyEdit;
    @BindView(R.id.tv_expiryDate_text)
    TextView tvExpiryDateText;
    @BindView(R.id.tv_expiryDate_error)
    TextView tvExpiryDateError;
    @BindView(R.id.expiry_date_line)
    View expiryDateLine;
    @BindView(R.id.cvvEdit)
    EditText cvvEdit;
    @BindView(R.id.tv_cvv_text)
    TextView tvCvvText;
    @BindView(R.id.tv_cvv_error)
    TextView tvCvvError;
    @BindView(R.id.cvv_line)
    View cvvLine;
    @BindView(R.id.nameEdit)
    TextInputEditText nameEdit;
    @BindView(R.id.nameLayout)
    TextInputLayout nameLayout;
    @BindView(R.id.btn_pay)
    DrawableHorizontalButton btnPay;
    @BindView(R.id.tv_focus_text)
    TextView tvFocusText;
    /**
     * Set by ButterKnife.bind in init, cleared by onDetachedFromWindow and set again by
     * onAttachedToWindow, so null only between a detach and the next attach.
     */
    Unbinder unbinder;
    /**
     * Kept for dp2px when the underline heights are resized.
     */
    private Context context;
    /**
     * to show the change button
     */
    private boolean isShowChangePayment;
    /**
     * the local data object
     */
    private TPLocalPaymentParamModel localPaymentParamModel;
    /**
     * the pay listener
     */
    private OnPayByNewCardListener onPayByNewCardListener;
    /**
     * the card number spacing watcher is added once
     */
    private boolean isCardNumberSpaceAdded;

    public TPPayNewCardView(Context context) {
        this(context, null);
    }

    public TPPayNewCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors delegate here, so every way of creating the view inflates the
     * layout and attaches the listeners before any setter can run.
     */
    public TPPayNewCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    public TPPayNewCardView setIsShowChangePayment(boolean showChangePayment) {
        // When ASMUtils.getInterface returns an object for this key and index, the call goes to
        // its accessFunc with the arguments boxed in an array, booleans as byte 1 or 0. Its result
        // is returned and the body below is skipped. The same check opens most methods in this
        // class, each with its own index.
        if (ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 1) != null) {
            return (TPPayNewCardView) ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 1).accessFunc(1, new Object[]{(byte) (showChangePayment ? 1 : 0)}, this);
        }

        // Only build reads this flag, so it must be set before build for the change link to be
        // shown or hidden.
        isShowChangePayment = showChangePayment;
        return this;
    }

    /**
     * The model must be set before build runs and before the change link is clicked, because both
     * dereference it without a null check.
     */
    public TPPayNewCardView setPayNewCardView(TPLocalPaymentParamModel localPaymentParamModel) {
        if (ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 2) != null) {
            return (TPPayNewCardView) ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 2).accessFunc(2, new Object[]{localPaymentParamModel}, this);
        }

        this.localPaymentParamModel = localPaymentParamModel;
        return this;
    }

    public TPPayNewCardView setOnPayByNewCardListener(OnPayByNewCardListener onPayByNewCardListener) {
        if (ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 3) != null) {
            return (TPPayNewCardView) ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 3).accessFunc(3, new Object[]{onPayByNewCardListener}, this);
        }

        // A null listener is allowed: the change link then only sends its trace event, and the pay
        // button does nothing at all, not even validation.
        this.onPayByNewCardListener = onPayByNewCardListener;
        return this;
    }

    private void init(Context context) {
        if (ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 4) != null) {
            ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 4).accessFunc(4, new Object[]{context}, this);
            return;
        }

        // inflate with a root argument attaches the layout to this view and returns the root, so
        // view is this RelativeLayout and the bind below is the same as bind(this).
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.layout_pay_new_card_view_app, this);
        unbinder = ButterKnife.bind(view);
        initView();
    }

    private void initView() {
        if (ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 5) != null) {
            ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 5).accessFunc(5, new Object[0], this);
            return;
        }

        // Listeners are attached once here from the constructor, before any data is set, so their
        // callbacks must not assume localPaymentParamModel is present until a setter has run.
        initListener();
        nameLayout.setHint(TPI18nUtil.getString(R.string.key_train_name_on_card));
    }

    /**
     * build the view
     */
    public void build() {
        if (ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 6) != null) {
            ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 6).accessFunc(6, new Object[0], this);
            return;
        }

        // build may be called more than once. The flag stops the spacing helper from being applied
        // to the card number field again on later calls.
        if (!isCardNumberSpaceAdded) {
            UiUtil.bankCardNumAddSpace(cardNumberEdit);
            isCardNumberSpaceAdded = true;
        }

        tvChange.setVisibility(isShowChangePayment ? VISIBLE : GONE);

        // Throws if setPayNewCardView was not called with a non-null model first.
        TPPaymentPriceModel paymentPriceModel = localPaymentParamModel.getPaymentPriceModel();
        double orderPrice;
        // For exchange payments the button shows the amount from getChangeAdditionFee rather than
        // the full order price. Either way the currency comes from the same price model.
        if (TPPaymentUtils.isExchangePay(localPaymentParamModel)) {
            orderPrice = TPPaymentUtils.getChangeAdditionFee(localPaymentParamModel);
        } else {
            orderPrice = paymentPriceModel.getOrderPrice();
        }

        // The label is the localized pay text, one space, then the price formatted by
        // StringUtil.doubleWeiPrice with the model's currency.
        String textButton = TPI18nUtil.getString(R.string.key_train_pay_lable) + " " + StringUtil.doubleWeiPrice(orderPrice, paymentPriceModel.getCurrency());
        btnPay.setText(textButton);
    }

    private void initListener() {
        if (ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 7) != null) {
            ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 7).accessFunc(7, new Object[0], this);
            return;
        }

        tvChange.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("a83adbe3e29b024b12d698c2d34b2ca5", 1) != null) {
                    ASMUtils.getInterface("a83adbe3e29b024b12d698c2d34b2ca5", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }

                // The listener is notified before the trace event. The trace then needs a non-null
                // place response model in localPaymentParamModel, and its place ID is turned into
                // a string by concatenation.
                if (onPayByNewCardListener != null) {
                    onPayByNewCardListener.onClickChangePayment();
                }

                TPPaymentTraceHelp.sendPayClickChange(localPaymentParamModel.getPlaceResponseModel().getPlaceID() + "", localPaymentParamModel);

            }
        });

        btnPay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("1bb89e05af29539a40b7016c1b7fefcb", 1) != null) {
                    ASMUtils.getInterface("1bb89e05af29539a40b7016c1b7fefcb", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }

                // Validation runs only when a listener exists. checkPay must pass before the card
                // model is built and handed over, so the listener never receives a card that
                // failed those checks.
                if (onPayByNewCardListener != null) {
                    if (!checkPay()) {
                        return;
                    }
                    onPayByNewCardListener.onClickPayButton(getPayCardInfoModel());
                }
            }
        });

        // Each field gets its own watcher and focus handler. The month and year handlers share one
        // underline and one error label.
        cardNumberListener();
        mmListener();
        yyListener();
        cvvListener();
        nameListener();
    }

    /**
     * 点击支付的时候获取银行卡数据
     */
    private TrainPalCardInfoModel getPayCardInfoModel() {
        if (ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 8) != null) {
            return (TrainPalCardInfoModel) ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 8).accessFunc(8, new Object[0], this);
        }

        String cardNumberString;
        String mmString;
        String yyString;
        String cvvString;
        String nameString;

        // Spaces are removed so the card model and the card type lookup get the number without the
        // grouping spaces shown in the field. The other fields are passed as typed, untrimmed.
        cardNumberString = cardNumberEdit.getText().toString().replace(" ", "");
        mmString = mmEdit.getText().toString();
        yyString = yyEdit.getText().toString();
        cvvString = cvvEdit.getText().toString();
        nameString = nameEdit.getText().toString();
        TrainPalCardInfoModel cardInfoModel = new TrainPalCardInfoModel();
        cardInfoModel.setCardNum(cardNumberString);
        // Card type is derived from the cleaned number by TPPaymentUtils.getCardType.
        cardInfoModel.setCardType(TPPaymentUtils.getCardType(cardNumberString));
        cardInfoModel.setCv2(cvvString);
        cardInfoModel.setExpiryMonth(mmString);
        cardInfoModel.setExpiryYear(yyString);
        cardInfoModel.setCardHolder(nameString);
        // Postcode is always set to an empty string because this form has no postcode field.
        cardInfoModel.setPostCode("");
        return cardInfoModel;
    }

    private void cardNumberListener() {
        if (ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 9) != null) {
            ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 9).accessFunc(9, new Object[0], this);
            return;
        }

        // The hint is set in code from the localized string rather than taken from the layout.
        cardNumberLayout.setHint(TPI18nUtil.getString(R.string.key_train_card_number));
        cardNumberEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (ASMUtils.getInterface("7f0307c7dde84af81bbc93905bad2ce2", 1) != null) {
                    ASMUtils.getInterface("7f0307c7dde84af81bbc93905bad2ce2", 1).accessFunc(1, new Object[]{v, (byte) (hasFocus ? 1 : 0)}, this);
                    return;
                }

                String cardNum = cardNumberEdit.getText().toString().trim();
                // The Luhn check runs only when focus leaves the field and the trimmed text is
                // non-empty, so an empty field shows no error until checkPay runs.
                if (!hasFocus && !CommonUtils.isEmptyOrNull(cardNum) && !CoreUtil.matchLuhn(cardNum)) {
                    cardNumberLayout.setError(TPI18nUtil.getString(R.string.key_train_invalid_card_num));
                }
            }
        });

        cardNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (ASMUtils.getInterface("41b4a93ab5ae43cff7a75cbbe25820cd", 1) != null) {
                    ASMUtils.getInterface("41b4a93ab5ae43cff7a75cbbe25820cd", 1).accessFunc(1, new Object[]{s, start, count, after}, this);
                    return;
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ASMUtils.getInterface("41b4a93ab5ae43cff7a75cbbe25820cd", 2) != null) {
                    ASMUtils.getInterface("41b4a93ab5ae43cff7a75cbbe25820cd", 2).accessFunc(2, new Object[]{s, start, before, count}, this);
                    return;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ASMUtils.getInterface("41b4a93ab5ae43cff7a75cbbe25820cd", 3) != null) {
                    ASMUtils.getInterface("41b4a93ab5ae43cff7a75cbbe25820cd", 3).accessFunc(3, new Object[]{s}, this);
                    return;
                }

                // Any edit clears a shown card number error, whether it came from the focus check
                // or from checkPay. It also disables the error slot so the layout stops reserving
                // space for it.
                if (cardNumberLayout.getError() != null) {
                    cardNumberLayout.setError(null);
                    cardNumberLayout.setErrorEnabled(false);
                }
            }
        });

    }

    /**
     * Month input: a single digit other than 0 or 1 gets a leading zero, a second digit
     * after 1 other than 0-2 is dropped, and two digits move the focus to the year
     * when no expiry date error is shown. Leaving the field checks the expiry date.
     */
    private void mmListener() {
        if (ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 10) != null) {
            ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 10).accessFunc(10, new Object[0], this);
            return;
        }

        mmEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (ASMUtils.getInterface("970d56f2fbda554c2a453a81b8471ff6", 1) != null) {
                    ASMUtils.getInterface("970d56f2fbda554c2a453a81b8471ff6", 1).accessFunc(1, new Object[]{s, start, count, after}, this);
                    return;
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ASMUtils.getInterface("970d56f2fbda554c2a453a81b8471ff6", 2) != null) {
                    ASMUtils.getInterface("970d56f2fbda554c2a453a81b8471ff6", 2).accessFunc(2, new Object[]{s, start, before, count}, this);
                    return;
                }

                // Any non-empty month text hides the shared expiry error, so an error set by
                // checkPay or on blur goes away as soon as the user edits.
                if (!CommonUtils.isEmptyOrNull(s.toString())) {
                    setExpiryDateError(false, null);
                }

                // Example: typing 5 gives length 1 and not 0 or 1, so the text becomes 05. setText
                // calls this watcher again with 05. That is length 2 with first digit 0, so it
                // reaches the last branch and moves focus to the year when no error is shown.
                if (s.length() == 1) {
                    if (!s.toString().equalsIgnoreCase("0") && !s.toString().equalsIgnoreCase("1")) {
                        mmEdit.setText("0" + s.toString());
                        mmEdit.setSelection(count);
                    }
                } else if (s.length() == 2 && String.valueOf(s.charAt(0)).equalsIgnoreCase("1") &&
                        !String.valueOf(s.charAt(1)).equalsIgnoreCase("0") &&
                        !String.valueOf(s.charAt(1)).equalsIgnoreCase("1") &&
                        !String.valueOf(s.charAt(1)).equalsIgnoreCase("2")) {
                    // Example: typing 13 gives first digit 1 and second digit 3, so the text is
                    // cut back to 1 and the cursor is put after it. The re-entered call sees a
                    // single 1 and leaves it alone, so months above 12 cannot be entered.
                    mmEdit.setText(String.valueOf(s.charAt(0)));
                    mmEdit.setSelection(String.valueOf(s.charAt(0)).length());
                } else if (s.length() == 2 && tvExpiryDateError.getVisibility() == GONE) {
                    yyEdit.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ASMUtils.getInterface("970d56f2fbda554c2a453a81b8471ff6", 3) != null) {
                    ASMUtils.getInterface("970d56f2fbda554c2a453a81b8471ff6", 3).accessFunc(3, new Object[]{s}, this);
                    return;
                }

                // Runs after onTextChanged may have hidden the error, so the shared underline and
                // label are recoloured for the new error state. Either field holding focus counts
                // as the expiry group having focus.
                setMaterialExpiryDateLine(mmEdit.isFocused() || yyEdit.isFocused());
            }
        });


        mmEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (ASMUtils.getInterface("900a9bfa2abd43a3be56434d7d85fca4", 1) != null) {
                    ASMUtils.getInterface("900a9bfa2abd43a3be56434d7d85fca4", 1).accessFunc(1, new Object[]{v, (byte) (hasFocus ? 1 : 0)}, this);
                    return;
                }

                // Both fields must be non-empty before the date is checked on blur. A half-filled
                // date shows no error here and is caught as empty in checkPay.
                String yyNum = yyEdit.getText().toString().trim();
                String mmNum = mmEdit.getText().toString().trim();
                if (!hasFocus && !CommonUtils.isEmptyOrNull(yyNum) && !CommonUtils.isEmptyOrNull(mmNum) &&
                        MyDateUtils.isBankCardExpiryDateInvalid(yyNum, mmNum)) {
                    setExpiryDateError(true, TPI18nUtil.getString(R.string.key_train_invalid_expiry_date));
                }

                setMaterialExpiryDateLine(yyEdit.isFocused() || mmEdit.isFocused());
            }
        });
    }

    private void yyListener() {
        if (ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 11) != null) {
            ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 11).accessFunc(11, new Object[0], this);
            return;
        }

        yyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (ASMUtils.getInterface("d5109c22fcef79e512e27bd94e7d749c", 1) != null) {
                    ASMUtils.getInterface("d5109c22fcef79e512e27bd94e7d749c", 1).accessFunc(1, new Object[]{s, start, count, after}, this);
                    return;
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ASMUtils.getInterface("d5109c22fcef79e512e27bd94e7d749c", 2) != null) {
                    ASMUtils.getInterface("d5109c22fcef79e512e27bd94e7d749c", 2).accessFunc(2, new Object[]{s, start, before, count}, this);
                    return;
                }

                // Same rule as the month: any non-empty year text hides the shared expiry error.
                if (!CommonUtils.isEmptyOrNull(s.toString())) {
                    setExpiryDateError(false, null);
                }

                // A leading 0 or the value 00 returns early, so focus stays in the year field. Any
                // other two-digit year, such as 27, moves focus on to the CVV when no error is
                // shown.
                if ((s.length() == 1 && s.toString().equalsIgnoreCase("0")) ||
                        (s.length() == 2 && s.toString().equalsIgnoreCase("00"))) {
                    return;
                } else if (s.length() == 2 && tvExpiryDateError.getVisibility() == GONE) {
                    cvvEdit.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ASMUtils.getInterface("d5109c22fcef79e512e27bd94e7d749c", 3) != null) {
                    ASMUtils.getInterface("d5109c22fcef79e512e27bd94e7d749c", 3).accessFunc(3, new Object[]{s}, this);
                    return;
                }

                // The year field shares the expiry underline with the month, so both fields' focus
                // decides its styling.
                setMaterialExpiryDateLine(mmEdit.isFocused() || yyEdit.isFocused());
            }
        });

        yyEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (ASMUtils.getInterface("0ed93c3e889080439b09de7e600ac8fa", 1) != null) {
                    ASMUtils.getInterface("0ed93c3e889080439b09de7e600ac8fa", 1).accessFunc(1, new Object[]{v, (byte) (hasFocus ? 1 : 0)}, this);
                    return;
                }

                // Blur check identical to the month field's: it runs only when both values are
                // present, with the year passed first to isBankCardExpiryDateInvalid.
                String yyNum = yyEdit.getText().toString().trim();
                String mmNum = mmEdit.getText().toString().trim();
                if (!hasFocus && !CommonUtils.isEmptyOrNull(yyNum) && !CommonUtils.isEmptyOrNull(mmNum) &&
                        MyDateUtils.isBankCardExpiryDateInvalid(yyNum, mmNum)) {
                    setExpiryDateError(true, TPI18nUtil.getString(R.string.key_train_invalid_expiry_date));
                }

                setMaterialExpiryDateLine(mmEdit.isFocused() || yyEdit.isFocused());
            }
        });
    }

    /**
     * Draws the shared expiry underline at 2dp when focused and 1dp otherwise, keeping its
     * measured width. A visible error turns the line and the label red in both states. Without an
     * error, the focused state uses common_color, and the unfocused state uses lineColor for the
     * line and color_fourth_text for the label.
     */
    private void setMaterialExpiryDateLine(boolean isShowFocus) {
        if (ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 12) != null) {
            ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 12).accessFunc(12, new Object[]{(byte) (isShowFocus ? 1 : 0)}, this);
            return;
        }


        // Before the first layout pass getMeasuredWidth can be 0, so the width passed to
        // setViewLayoutParams depends on when this is first called.
        if (isShowFocus) {
            ViewUtils.setViewLayoutParams(expiryDateLine, expiryDateLine.getMeasuredWidth(), DisplayUtils.dp2px(context, 2));
            if (tvExpiryDateError.getVisibility() == VISIBLE) {
                expiryDateLine.setBackgroundColor(CommonUtils.getResColor(R.color.common_red));
                tvExpiryDateText.setTextColor(CommonUtils.getResColor(R.color.common_red));
            } else {
                expiryDateLine.setBackgroundColor(CommonUtils.getResColor(R.color.common_color));
                tvExpiryDateText.setTextColor(CommonUtils.getResColor(R.color.common_color));
            }
        } else {
            ViewUtils.setViewLayoutParams(expiryDateLine, expiryDateLine.getMeasuredWidth(), DisplayUtils.dp2px(context, 1));
            if (tvExpiryDateError.getVisibility() == VISIBLE) {
                expiryDateLine.setBackgroundColor(CommonUtils.getResColor(R.color.common_red));
                tvExpiryDateText.setTextColor(CommonUtils.getResColor(R.color.common_red));
            } else {
                expiryDateLine.setBackgroundColor(CommonUtils.getResColor(R.color.lineColor));
                tvExpiryDateText.setTextColor(CommonUtils.getResColor(R.color.color_fourth_text));
            }
        }
    }

    private void cvvListener() {
        if (ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 13) != null) {
            ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 13).accessFunc(13, new Object[0], this);
            return;
        }

        cvvEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (ASMUtils.getInterface("1ab4109289420a7a5ede1e7cd1e5ed09", 1) != null) {
                    ASMUtils.getInterface("1ab4109289420a7a5ede1e7cd1e5ed09", 1).accessFunc(1, new Object[]{s, start, count, after}, this);
                    return;
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ASMUtils.getInterface("1ab4109289420a7a5ede1e7cd1e5ed09", 2) != null) {
                    ASMUtils.getInterface("1ab4109289420a7a5ede1e7cd1e5ed09", 2).accessFunc(2, new Object[]{s, start, before, count}, this);
                    return;
                }

                // Typing into the CVV hides its error. setCvvError also resets the label and line
                // to the unfocused colours, and afterTextChanged then redraws them for the current
                // focus.
                if (!CommonUtils.isEmptyOrNull(s.toString())) {
                    setCvvError(false, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ASMUtils.getInterface("1ab4109289420a7a5ede1e7cd1e5ed09", 3) != null) {
                    ASMUtils.getInterface("1ab4109289420a7a5ede1e7cd1e5ed09", 3).accessFunc(3, new Object[]{s}, this);
                    return;
                }

                // Called after the watcher has cleared any error, so the line reflects both the
                // new error state and focus.
                setMaterialCVVLine(cvvEdit.isFocused());
            }
        });
        cvvEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (ASMUtils.getInterface("383eedcd7ae0b7cc80f379ec5b831da2", 1) != null) {
                    ASMUtils.getInterface("383eedcd7ae0b7cc80f379ec5b831da2", 1).accessFunc(1, new Object[]{v, (byte) (hasFocus ? 1 : 0)}, this);
                    return;
                }

                // The CVV has no blur-time validation. Its only check is the empty test in
                // checkPay.
                setMaterialCVVLine(hasFocus);
            }
        });
    }

    /**
     * Same styling rules as setMaterialExpiryDateLine, applied to the CVV line and label: 2dp when
     * focused and 1dp when not, red whenever the CVV error is visible.
     */
    private void setMaterialCVVLine(boolean isShowFocus) {
        if (ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 14) != null) {
            ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 14).accessFunc(14, new Object[]{(byte) (isShowFocus ? 1 : 0)}, this);
            return;
        }

        if (isShowFocus) {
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

    private void nameListener() {
        if (ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 15) != null) {
            ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 15).accessFunc(15, new Object[0], this);
            return;
        }

        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (ASMUtils.getInterface("373b7171ffef193fa18cb9a973afc2f0", 1) != null) {
                    ASMUtils.getInterface("373b7171ffef193fa18cb9a973afc2f0", 1).accessFunc(1, new Object[]{s, start, count, after}, this);
                    return;
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ASMUtils.getInterface("373b7171ffef193fa18cb9a973afc2f0", 2) != null) {
                    ASMUtils.getInterface("373b7171ffef193fa18cb9a973afc2f0", 2).accessFunc(2, new Object[]{s, start, before, count}, this);
                    return;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ASMUtils.getInterface("373b7171ffef193fa18cb9a973afc2f0", 3) != null) {
                    ASMUtils.getInterface("373b7171ffef193fa18cb9a973afc2f0", 3).accessFunc(3, new Object[]{s}, this);
                    return;
                }

                // Any edit clears the name error set by checkPay and disables the error slot so
                // the layout stops reserving space for it.
                if (nameLayout.getError() != null) {
                    nameLayout.setError(null);
                    nameLayout.setErrorEnabled(false);
                }
            }
        });
    }

    /**
     * Only toggles the error label and its text. Callers that need the underline and label
     * recoloured call setMaterialExpiryDateLine afterwards, as checkPay does.
     */
    private void setExpiryDateError(boolean isShow, String text) {
        if (ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 16) != null) {
            ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 16).accessFunc(16, new Object[]{(byte) (isShow ? 1 : 0), text}, this);
            return;
        }

        if (isShow) {
            tvExpiryDateError.setVisibility(VISIBLE);
            tvExpiryDateError.setText(text);
        } else {
            tvExpiryDateError.setVisibility(GONE);
        }
    }

    /**
     * Unlike setExpiryDateError, this also recolours the CVV label and line directly, using the
     * unfocused colours when hiding.
     */
    private void setCvvError(boolean isShow, String text) {
        if (ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 17) != null) {
            ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 17).accessFunc(17, new Object[]{(byte) (isShow ? 1 : 0), text}, this);
            return;
        }

        if (isShow) {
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
     * determine whether to be empty or formatting
     *
     * @return true  pay
     * false  no pay
     */
    private boolean checkPay() {
        if (ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 18) != null) {
            return (boolean) ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 18).accessFunc(18, new Object[0], this);
        }

        // Focus is moved off the input fields first, so their blur handlers run before the checks:
        // the Luhn and expiry checks fire, and the underlines drop to their 1dp unfocused style.
        clearAllFocus();

        // Values are read untrimmed and the card number keeps its spaces here. This differs from
        // getPayCardInfoModel, which strips spaces before building the model.
        String cardNumberString = cardNumberEdit.getText().toString();
        String mmString = mmEdit.getText().toString();
        String yyString = yyEdit.getText().toString();
        String cvvString = cvvEdit.getText().toString();
        String nameString = nameEdit.getText().toString();

        //check the cardNumber
        if (CommonUtils.isEmptyOrNull(cardNumberString)) {
            cardNumberLayout.setError(TPI18nUtil.getString(R.string.key_train_card_number_can_not));
            return false;
        } else if (!CoreUtil.matchLuhn(cardNumberString)) {
            cardNumberLayout.setError(TPI18nUtil.getString(R.string.key_train_invalid_card_num));
            return false;
        }


        //check MM/yy whether is empty or invalid
        if (CommonUtils.isEmptyOrNull(mmString)) {
            setExpiryDateError(true, TPI18nUtil.getString(R.string.key_train_expired_date_be_empty));
            setMaterialExpiryDateLine(mmEdit.isFocused() || yyEdit.isFocused());
            return false;
        } else if (CommonUtils.isEmptyOrNull(yyString)) {
            setExpiryDateError(true, TPI18nUtil.getString(R.string.key_train_expired_date_be_empty));
            setMaterialExpiryDateLine(mmEdit.isFocused() || yyEdit.isFocused());
            return false;
        } else if (MyDateUtils.isBankCardExpiryDateInvalid(yyString, mmString)) {
            setExpiryDateError(true, TPI18nUtil.getString(R.string.key_train_invalid_expiry_date));
            setMaterialExpiryDateLine(mmEdit.isFocused() || yyEdit.isFocused());
            return false;
        }


        // Checks run card number, month, year, expiry validity, CVV, name, and stop at the first
        // failure, so only one field shows an error per press. Example: an empty month returns
        // false before the CVV is looked at, even if the CVV is also empty.
        if (CommonUtils.isEmptyOrNull(cvvString)) {
            setCvvError(true, TPI18nUtil.getString(R.string.key_train_cvv_empty));
            setMaterialCVVLine(cvvEdit.isFocused());
            return false;
        } else if (CommonUtils.isEmptyOrNull(nameString)) {
            nameLayout.setError(TPI18nUtil.getString(R.string.key_train_name_can_not_empty));
            return false;
        }

        // Reached only when every field is non-empty, the card number passes matchLuhn and the
        // expiry date is not reported invalid.
        return true;
    }

    /**
     * clear the focused
     */
    private void clearAllFocus() {
        if (ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 19) != null) {
            ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 19).accessFunc(19, new Object[0], this);
            return;
        }

        // tvFocusText is made focusable, including in touch mode, so it can take focus away from
        // whichever input field holds it. Without touch-mode focusability, requestFocus would fail
        // on touch devices and no blur handler would run.
        tvFocusText.setFocusable(true);
        tvFocusText.setFocusableInTouchMode(true);
        tvFocusText.requestFocus();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 20) != null) {
            ASMUtils.getInterface("033897dc3e7e9f9c94fe2c3d3b40cece", 20).accessFunc(20, new Object[0], this);
            return;
        }

        // After unbind, the bound view fields are null until the next attach, so a listener
        // callback running in that gap would hit null fields.
        super.onDetachedFromWindow();
        // ButterKnife unbinding clears the bound view fields. They are bound from the
        // constructor and bound again when the view is attached after a detach.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The layout is inflated only once, in the constructor, so rebinding finds the same view
        // instances, and the listeners set in initListener are still attached to them.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }
}
