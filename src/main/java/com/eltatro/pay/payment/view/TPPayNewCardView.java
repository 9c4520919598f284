/*
 * Builds and checks an in-page form for paying with a new card: card number, holder name, a
 * two-field expiry month and year, and CVV, plus an optional fast-pay opt-in with its own
 * authorisation and login dialogs. Construction inflates the layout, finds the views and binds
 * every field listener at once. The host then supplies the payment model with setPayNewCardView
 * and triggers build, either directly or through setCardPayAmount, which attaches the card-number
 * formatter, shows or hides the change-payment link and resets fast pay. Field listeners clear
 * errors as the user types, validate on focus loss and restyle the underlines. Before paying, the
 * host calls checkPay, which reports the first invalid field, and then reads the entered values
 * through getPayCardInfoModel and getIsFastPayChecked.
 */
package com.eltatro.pay.payment.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.TrainPalCardInfoModel;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.base.model.payment.business.TPPaymentPriceModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;
import com.eltatro.base.util.PriceUtils;
import com.eltatro.base.util.util.CardNumberFormatter;
import cardinput.BankCardTextWatcher;
import com.eltatro.base.util.util.ExpiryDateUtils;
import com.eltatro.base.util.util.StringUtils;
import com.eltatro.base.view.anim.material.basedialog.TPDialogButtonListener;
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig;
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;



import fastpay.FastPayAuthDialog;

import com.eltatro.base.shark.utils.TPI18nUtil;

import com.eltatro.pay.payment.callback.OnPayByNewCardListener;



import com.eltatro.base.ubt.uk.helper.TPTraceHelperV2;
import com.eltatro.base.util.payment.TPPaymentUtils;
import com.eltatro.pay.payment.ubt.TPPaymentTraceHelper;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.util.util.ViewUtils;
import com.eltatro.base.util.util.DisplayUtils;
import app.router.TrainNavigator;

/**
 * Entered card data lives only in the child views and is read back on demand. The fluent setters
 * return this, so the host can chain them before build.
 */
public class TPPayNewCardView extends RelativeLayout {

    /**
     * Static slot passed to every PatchProxy.proxy call in the outer class. Each anonymous
     * listener below declares its own slot of the same name for its own methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    private TextView changeView;
    private TextInputEditText cardNumberInput;
    private TextInputLayout cardNumberLayout;
    private TextInputEditText nameInput;
    private TextInputLayout nameLayout;
    private EditText expiryMonthInput;
    private EditText expiryYearInput;
    private TextView expiryDateError;
    private EditText cvvInput;
    private TextView cvvError;

    private double cardPayAmount;
    /**
     * The fast-pay opt-in control. initFastPay decides its visibility and resets it, and its
     * selection is what getIsFastPayChecked reports.
     */
    private TPFastPayView fastPayView;
    private OnPayByNewCardListener payListener;
    /**
     * Payment context set by setPayNewCardView. build, isFastPaySupported and the change-payment
     * click all dereference it, so it must be set before build runs or the link is tapped.
     */
    private TPLocalPaymentParamModel paymentParamModel;
    /**
     * The latest authorisation dialog created by showFastPayDialog, kept so that setOnLoginSuccess
     * can dismiss it. It stays null until fast pay is first selected.
     */
    private FastPayAuthDialog fastPayDialog;
    /**
     * Read only by build to show or hide the change-payment link, so it must be set before build
     * is called.
     */
    private boolean isShowChangePayment;

    private View cvvLine;
    private TextView cvvText;
    private TextView expiryDateText;
    private View expiryDateLine;

    /**
     * Focus sink: requestFocusView moves focus here so that the field that held focus gets its
     * focus-loss callback.
     */
    private TextView focusText;

    /**
     * Created on the first build and reused afterwards, so repeated build calls do not stack a
     * second formatting watcher on the card-number field.
     */
    private BankCardTextWatcher cardNumberWatcher;

    public TPPayNewCardView(Context context) {
        this(context, null);
    }

    public TPPayNewCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so every construction path inflates the layout and
     * binds listeners immediately. No payment model exists yet at this point, which is why
     * everything that reads it waits for build or for a user tap.
     */
    public TPPayNewCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Methods that open with AppMethodBeat.i call AppMethodBeat.o with the same number before
        // each return, including the early returns. Any new early return must keep that pairing.
        AppMethodBeat.i(12303);
        this.context = context;
        inflateLayout(context);
        AppMethodBeat.o(12303);

    }

    /**
     * Only stores the flag; it takes effect at the next build.
     */
    public TPPayNewCardView setIsShowChangePayment(boolean isShowChangePayment) {
        this.isShowChangePayment = isShowChangePayment;
        return this;
    }

    /**
     * Clears a name error as soon as the holder name is edited. The name has no focus-loss check,
     * so only checkPay ever sets this error.
     */
    private void bindNameInput() {
        AppMethodBeat.i(12323);
        // If PatchProxy.proxy reports the call as supported, the call was handled there and the
        // body below is skipped. Every method and listener in this class opens with the same
        // guard.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34096,
                new Class[0]).isSupported) {
            AppMethodBeat.o(12323);
            return;
        }
        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher and
        // stay empty.
        nameInput.addTextChangedListener(new TextWatcher() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                AppMethodBeat.i(12293);
                if (PatchProxy
                        .proxy(new Object[]{s}, this, changeQuickRedirect, false, 34114,
                                new Class[]{Editable.class}).isSupported) {
                    AppMethodBeat.o(12293);
                    return;
                }
                // The guard means edits made while no error is shown leave the layout alone.
                // setErrorEnabled(false) also removes the space the layout reserves for the error
                // line.
                if (nameLayout.getError() != null) {
                    nameLayout.setError(null);
                    nameLayout.setErrorEnabled(false);
                }
                AppMethodBeat.o(12293);
            }
        });
        AppMethodBeat.o(12323);
    }

    /**
     * Shows or hides the CVV error and paints the CVV label and underline to match. Hiding resets
     * to the unfocused colours even if the field has focus; the CVV watcher's afterTextChanged
     * then calls setMaterialCVVLine, which restores the focused look.
     */
    private void showCvvError(boolean isShow, String msg) {
        AppMethodBeat.i(12325);
        if (PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0), msg}, this,
                changeQuickRedirect, false, 34098, new Class[]{boolean.class, String.class})
                .isSupported) {
            AppMethodBeat.o(12325);
            return;
        }
        if (isShow) {
            cvvError.setVisibility(VISIBLE);
            cvvError.setText(msg);
            cvvText.setTextColor(StringUtils.getColor(R.color.common_red));
            cvvLine.setBackgroundColor(StringUtils.getColor(R.color.common_red));
        } else {
            cvvError.setVisibility(GONE);
            cvvText.setTextColor(StringUtils.getColor(R.color.color_fourth_text));
            cvvLine.setBackgroundColor(StringUtils.getColor(R.color.lineColor));
        }
        AppMethodBeat.o(12325);
    }

    /**
     * Only shows or hides the message. Underline and label colours are left to
     * setMaterialExpiryDateLine, so callers that change the error follow it with that call to
     * repaint.
     */
    private void showExpiryError(boolean isShow, String msg) {
        AppMethodBeat.i(12324);
        if (PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0), msg}, this,
                changeQuickRedirect, false, 34097, new Class[]{boolean.class, String.class})
                .isSupported) {
            AppMethodBeat.o(12324);
            return;
        }
        if (isShow) {
            expiryDateError.setVisibility(VISIBLE);
            expiryDateError.setText(msg);
        } else {
            expiryDateError.setVisibility(GONE);
        }
        AppMethodBeat.o(12324);
    }

    /**
     * Resets fast pay on each build: it is visible only when the payment model allows fast pay,
     * and it starts unticked.
     */
    private void initFastPay() {
        AppMethodBeat.i(12311);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34084,
                new Class[0]).isSupported) {
            AppMethodBeat.o(12311);
            return;
        }
        fastPayView.setVisibility(isFastPaySupported() ? VISIBLE : GONE);
        // The listener is removed before unticking, so the reset sends no trace and opens no
        // authorisation dialog. The live listener is attached again right after.
        fastPayView.setOnCheckedChangeListener(null);
        fastPayView.setCheck(false);
        // Ticking opens the authorisation flow; both ticking and unticking are traced.
        fastPayView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isFastPayChecked) {
                AppMethodBeat.i(12286);
                if (PatchProxy.proxy(new Object[]{compoundButton, new Byte(isFastPayChecked ? (byte) 1 : (byte) 0)}, this,
                        changeQuickRedirect, false, 34107, new Class[]{CompoundButton.class, boolean.class}).isSupported) {
                    AppMethodBeat.o(12286);
                    return;
                }
                // Every toggle is traced together with its new state.
                TPTraceHelperV2
                        .sendPaymentTrace("fastpay",
                                isFastPayChecked);
                // Only a selection opens the dialog; unticking stops here.
                if (!fastPayView.isSelectFastPay()) {
                    AppMethodBeat.o(12286);
                    return;
                }
                showFastPayDialog();
                AppMethodBeat.o(12286);
            }
        });
        AppMethodBeat.o(12311);
    }

    /**
     * Creates a fresh authorisation dialog on each call and stores it in fastPayDialog.
     * Authorising while signed out opens the login prompt and leaves both this dialog and the tick
     * as they are; setOnLoginSuccess later ticks the box and dismisses the dialog. Cancelling the
     * dialog unticks fast pay.
     */
    private void showFastPayDialog() {
        AppMethodBeat.i(12312);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34085,
                new Class[0]).isSupported) {
            AppMethodBeat.o(12312);
            return;
        }
        (fastPayDialog = new FastPayAuthDialog(context))
                .setOnAuthoriseClickListener(new OnClickListener() {
                    // Handles the authorise button. Its outcome depends on whether the user is
                    // signed in at the moment of the tap.
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onClick(View v) {
                        AppMethodBeat.i(12295);
                        if (PatchProxy
                                .proxy(new Object[]{v}, this, changeQuickRedirect, false, 34116,
                                        new Class[]{View.class}).isSupported) {
                            // The click is still recorded when the guarded call is handled
                            // elsewhere.
                            UbtCollectUtils.collectClick(v);
                            AppMethodBeat.o(12295);
                            return;
                        }
                        // Signed-out users get the login prompt. Signed-in users are ticked and
                        // the dialog is closed.
                        if (!Login.isLogin())
                            showLoginDialog();
                         else {
                            fastPayView.setCheck(true);
                            if (fastPayDialog != null)
                                fastPayDialog.dismiss();
                        }
                        // Sent on every authorise tap, whether or not the user was signed in.
                        TPTraceHelperV2
                                .sendPaymentTrace("fastpayauthorise");
                        UbtCollectUtils.collectClick(v);
                        AppMethodBeat.o(12295);
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Cancel covers backing out of the authorisation dialog without authorising.
                    public void onCancel(DialogInterface dialog) {
                        AppMethodBeat.i(12294);
                        if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 34115,
                                new Class[]{DialogInterface.class}).isSupported) {
                            AppMethodBeat.o(12294);
                            return;
                        }
                        // Backing out withdraws the opt-in, so the control never stays ticked
                        // without authorisation through this path.
                        fastPayView.setCheck(false);
                        AppMethodBeat.o(12294);
                    }
                }).build().show();
        AppMethodBeat.o(12312);
    }

    /**
     * Offers sign-in with a single positive action. The negative button has no listener attached,
     * so declining runs no code here.
     */
    private void showLoginDialog() {
        AppMethodBeat.i(12313);
        if (PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 34086, new Class[0])
                .isSupported) {
            AppMethodBeat.o(12313);
            return;
        }
        TPDialogConfig config = new TPDialogConfig();
        // The dialog type string picks the layout variant used by TPDialogHelper.
        config.setType("TYPE_TEXT_BOTTOM_VERTICAL").setMessage(TPI18nUtil.getString(R.string.key_train_payment_fastpay_sigin_title))
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_login_activity_title))
                .setTextNegative(TPI18nUtil.getString(R.string.key_train_not_now))
                .setTextPositiveListener(new TPDialogButtonListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick() {
                        AppMethodBeat.i(12296);
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34117,
                                new Class[0]).isSupported) {
                            AppMethodBeat.o(12296);
                            return;
                        }
                        // Tags the sign-in request with a source value that marks it as started
                        // from payment.
                        TPLocalSignInModel model = new TPLocalSignInModel();
                        model.setSource("login_from_payment");
                        TrainNavigator.openLogin(context, model);
                        AppMethodBeat.o(12296);
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(context, config);
        AppMethodBeat.o(12313);
    }

    /**
     * Sets the localized hint, validates the number when the field loses focus and clears errors
     * on the next edit. A cleared error only reappears when the user leaves the field again or
     * checkPay runs.
     */
    private void bindCardNumberInput() {
        AppMethodBeat.i(12317);
        if (PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 34090, new Class[0])
                .isSupported) {
            AppMethodBeat.o(12317);
            return;
        }
        cardNumberLayout.setHint(TPI18nUtil.getString(R.string.key_train_card_number));
        // Validates only when focus is lost, so a partly typed number is never flagged while the
        // user is still typing.
        cardNumberInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onFocusChange(View v, boolean hasFocus) {
                AppMethodBeat.i(12298);
                if (PatchProxy
                        .proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                                34119, new Class[]{View.class, boolean.class})
                        .isSupported) {
                    AppMethodBeat.o(12298);
                    return;
                }
                // Empty input is not flagged here; an empty card number is reported only by
                // checkPay.
                String cardNumber = cardNumberInput.getText().toString().trim();
                // validate the card number once the field loses focus
                if (!hasFocus && !StringUtils.isEmpty(cardNumber) && !CardNumberFormatter.isValidCardNumber(cardNumber)) {
                    cardNumberLayout.setError(TPI18nUtil.getString(R.string.key_train_invalid_card_num));
                }
                AppMethodBeat.o(12298);
            }
        });
        // Clears the card-number error on each edit; the number is checked again only on the next
        // focus loss.
        cardNumberInput.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                AppMethodBeat.i(12299);
                if (PatchProxy
                        .proxy(new Object[]{s}, this, changeQuickRedirect, false, 34120,
                                new Class[]{Editable.class}).isSupported) {
                    AppMethodBeat.o(12299);
                    return;
                }
                // Any edit clears a shown error, whether or not the new text is valid.
                if (cardNumberLayout.getError() != null) {
                    cardNumberLayout.setError(null);
                    cardNumberLayout.setErrorEnabled(false);
                }
                AppMethodBeat.o(12299);
            }
        });
        AppMethodBeat.o(12317);
    }

    /**
     * Binds the year field; the month field is bound in bindExpiryInputs. Both fields share one
     * underline and one error line, so each listener checks the focus of both fields before
     * repainting.
     */
    private void bindExpiryDateInputs() {
        AppMethodBeat.i(12319);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34092,
                new Class[0]).isSupported) {
            AppMethodBeat.o(12319);
            return;
        }
        // Advances focus to the CVV field once a full year is typed.
        expiryYearInput.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AppMethodBeat.i(12287);
                if (PatchProxy
                        .proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)},
                                this, changeQuickRedirect, false, 34108,
                                new Class[]{CharSequence.class, Integer.TYPE,
                                        Integer.TYPE, Integer.TYPE}).isSupported) {
                    AppMethodBeat.o(12287);
                    return;
                }
                // Typing any character hides the expiry error at once, so the visibility test
                // further down passes for every non-empty value.
                if (!StringUtils.isEmpty(s.toString())) {
                    showExpiryError(false, null);
                }
                // && binds tighter than ||, so this reads as ("0" with length 1) or ("00" with
                // length 2). A year of 0 or 00 therefore never moves focus on to the CVV field.
                if (s.length() == 1 && s.toString().equalsIgnoreCase("0") || s.length() == 2 && s.toString().equalsIgnoreCase("00")) {
                    AppMethodBeat.o(12287);
                    return;
                }
                // A complete two-digit year, for example 27, hands focus to the CVV field.
                if (s.length() == 2 && expiryDateError.getVisibility() == View.GONE) {
                    cvvInput.requestFocus();
                }
                AppMethodBeat.o(12287);
            }

            public void afterTextChanged(Editable s) {
                AppMethodBeat.i(12288);
                if (PatchProxy
                        .proxy(new Object[]{s}, this, changeQuickRedirect, false, 34109,
                                new Class[]{Editable.class}).isSupported) {
                    AppMethodBeat.o(12288);
                    return;
                }
                // The underline is thick while either expiry field has focus and thin otherwise.
                setMaterialExpiryDateLine(expiryMonthInput.isFocused() || expiryYearInput.isFocused());
                AppMethodBeat.o(12288);
            }
        });
        // Validates the full date when the year field loses focus.
        expiryYearInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onFocusChange(View v, boolean hasFocus) {
                AppMethodBeat.i(12289);
                if (PatchProxy
                        .proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                                34110, new Class[]{View.class, boolean.class})
                        .isSupported) {
                    AppMethodBeat.o(12289);
                    return;
                }
                String year = expiryYearInput.getText().toString().trim();
                String month = expiryMonthInput.getText().toString().trim();
                // The expiry check needs both parts. If either part is empty, leaving the field
                // shows no error and the date is checked by checkPay instead.
                if (!hasFocus && !StringUtils.isEmpty(year) && !StringUtils.isEmpty(month) && ExpiryDateUtils.isExpired(
                        year, month)) {
                    showExpiryError(true, TPI18nUtil.getString(R.string.key_train_invalid_expiry_date));
                }
                // The underline weight comes from the focus of both fields, not from hasFocus,
                // because the line is shared with the month field.
                setMaterialExpiryDateLine(
                        expiryYearInput.isFocused() || expiryMonthInput.isFocused());
                AppMethodBeat.o(12289);
            }
        });
        AppMethodBeat.o(12319);
    }

    /**
     * Inflates the layout into this view itself, so findViews can look up the children directly.
     */
    private void inflateLayout(Context context) {
        AppMethodBeat.i(12307);
        if (PatchProxy
                .proxy(new Object[]{context}, this, changeQuickRedirect, false, 34080,
                        new Class[]{Context.class}).isSupported) {
            AppMethodBeat.o(12307);
            return;
        }
        // Passing this as the root attaches the inflated children to this RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_pay_new_card_view, this);
        findViews();
        AppMethodBeat.o(12307);
    }

    /**
     * Binds the change-payment link and then each input. This runs during construction, before any
     * payment model exists, so the click handler reads the model only when the link is tapped.
     */
    private void bindListeners() {
        AppMethodBeat.i(12314);
        if (PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 34087, new Class[0])
                .isSupported) {
            AppMethodBeat.o(12314);
            return;
        }
        // Notifies the host and traces the tap.
        changeView.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                AppMethodBeat.i(12297);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34118,
                        new Class[]{View.class}).isSupported) {
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(12297);
                    return;
                }
                // The host listener is optional; the trace below runs even without one, and it
                // needs paymentParamModel and its place response to be set.
                if (payListener != null) {
                    payListener.onClickChangePayment();
                }
                TPPaymentTraceHelper.sendPayClickChange(""
                        + paymentParamModel.getPlaceResponseModel().getPlaceID(),
                        paymentParamModel);
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(12297);
            }
        });
        bindCardNumberInput();
        bindExpiryInputs();
        bindExpiryDateInputs();
        bindCvvInput();
        bindNameInput();
        AppMethodBeat.o(12314);
    }

    /**
     * Looks up every child once. Listeners are bound only after all lookups because they reach
     * across fields; for example, the month watcher moves focus to the year field.
     */
    private void findViews() {
        AppMethodBeat.i(12308);
        if (PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 34081, new Class[0])
                .isSupported) {
            AppMethodBeat.o(12308);
            return;
        }
        changeView = (TextView) findViewById(R.id.tv_change);
        cardNumberInput = (TextInputEditText) findViewById(R.id.cardNumberEdit);
        cardNumberLayout = (TextInputLayout) findViewById(R.id.cardNumberLayout);
        nameInput = (TextInputEditText) findViewById(R.id.nameEdit);
        nameLayout = (TextInputLayout) findViewById(R.id.nameLayout);
        expiryMonthInput = (EditText) findViewById(R.id.mmEdit);
        expiryYearInput = (EditText) findViewById(R.id.yyEdit);
        expiryDateError = (TextView) findViewById(R.id.tv_expiryDate_error);
        cvvInput = (EditText) findViewById(R.id.cvvEdit);
        cvvLine = findViewById(R.id.cvv_line);
        cvvError = (TextView) findViewById(R.id.tv_cvv_error);
        cvvText = (TextView) findViewById(R.id.tv_cvv_text);
        expiryDateText = (TextView) findViewById(R.id.tv_expiryDate_text);
        expiryDateLine = findViewById(R.id.expiry_date_line);
        focusText = (TextView) findViewById(R.id.tv_focus_text);
        fastPayView = (TPFastPayView) findViewById(R.id.fastpay_view);
        // Binding here means listeners are live from construction onward, before build is ever
        // called.
        bindListeners();
        // The name hint is set here, while the card-number hint is set in bindCardNumberInput.
        nameLayout.setHint(TPI18nUtil.getString(R.string.key_train_name_on_card));
        AppMethodBeat.o(12308);
    }

    /**
     * Delegates to TPPaymentUtils.canFastPay with the current payment model. initFastPay uses it
     * for visibility, and setOnLoginSuccess uses it to decide whether to tick the box.
     */
    private boolean isFastPaySupported() {
        AppMethodBeat.i(12310);
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 34083, new Class[0]);
        // For methods that return a value, the answer from the handled call is taken from
        // proxyResult.result.
        if (proxyResult.isSupported) {
            boolean result = (boolean) proxyResult.result;
            AppMethodBeat.o(12310);
            return result;
        }
        boolean result = TPPaymentUtils.canFastPay(paymentParamModel);
        AppMethodBeat.o(12310);
        return result;
    }

    /**
     * Binds the month field. Its watcher turns what is typed into a two-digit month where it can
     * and advances to the year when the month is complete; its focus listener validates the full
     * date on focus loss.
     */
    private void bindExpiryInputs() {
        AppMethodBeat.i(12318);
        if (PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 34091, new Class[0])
                .isSupported) {
            AppMethodBeat.o(12318);
            return;
        }
        // Watches the month field. Its callbacks edit the field's own text, which makes them run
        // again from inside setText.
        expiryMonthInput.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AppMethodBeat.i(12300);
                if (PatchProxy
                        .proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)},
                                this, changeQuickRedirect, false, 34121,
                                new Class[]{CharSequence.class, Integer.TYPE,
                                        Integer.TYPE, Integer.TYPE}).isSupported) {
                    AppMethodBeat.o(12300);
                    return;
                }
                // As with the year, any non-empty text hides the expiry error first.
                if (!StringUtils.isEmpty(s.toString())) {
                    showExpiryError(false, null);
                }
                // A lone 0 or 1 is kept to wait for a second digit; any other single digit gets a
                // leading zero. Empty text after a deletion takes the else branch and changes
                // nothing.
                if (s.length() == 1) {
                    // a single digit above 1 can only be a month with a leading zero
                    if (!s.toString().equalsIgnoreCase("0") && !s.toString().equalsIgnoreCase("1")) {
                        // Example: typing 5 calls setText("05"), which runs this watcher again at
                        // once with "05". That nested call takes the two-digit path and moves
                        // focus to the year field before the selection below is set.
                        expiryMonthInput.setText("0" + s);
                        // count is the number of characters just inserted, which is 1 for a single
                        // typed digit.
                        expiryMonthInput.setSelection(count);
                    }
                    AppMethodBeat.o(12300);
                    return;
                } else {
                    // "1" followed by anything but 0, 1 or 2 is not a month: drop the second digit
                    if (s.length() == 2 && String.valueOf(s.charAt(0)).equalsIgnoreCase("1") && !String.valueOf(s.charAt(1)).equalsIgnoreCase("0") && !String.valueOf(s.charAt(1)).equalsIgnoreCase("1") && !String.valueOf(s.charAt(1)).equalsIgnoreCase("2")) {
                        // Example: typing 3 after 1 gives "13"; setText("1") runs this watcher
                        // again with "1", which is kept, and the cursor returns to the end. The
                        // values 10, 11 and 12 pass through unchanged.
                        expiryMonthInput.setText(String.valueOf(s.charAt(0)));
                        expiryMonthInput.setSelection(String.valueOf(s.charAt(0)).length());
                        AppMethodBeat.o(12300);
                        return;
                    }
                    // The error was already hidden above for any non-empty text, so a full
                    // two-digit month normally moves focus to the year.
                    if (s.length() == 2 && expiryDateError.getVisibility() == View.GONE) {
                        expiryYearInput.requestFocus();
                    }
                    AppMethodBeat.o(12300);
                    return;
                }
            }

            public void afterTextChanged(Editable s) {
                AppMethodBeat.i(12301);
                if (PatchProxy
                        .proxy(new Object[]{s}, this, changeQuickRedirect, false, 34122,
                                new Class[]{Editable.class}).isSupported) {
                    AppMethodBeat.o(12301);
                    return;
                }
                // The repaint runs after every edit, including the nested edits made by setText
                // above.
                setMaterialExpiryDateLine(expiryMonthInput.isFocused() || expiryYearInput.isFocused());
                AppMethodBeat.o(12301);
            }
        });
        // Validates the full date when the month field loses focus.
        expiryMonthInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onFocusChange(View v, boolean hasFocus) {
                AppMethodBeat.i(12302);
                if (PatchProxy
                        .proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                                34123, new Class[]{View.class, boolean.class})
                        .isSupported) {
                    AppMethodBeat.o(12302);
                    return;
                }
                String year = expiryYearInput.getText().toString().trim();
                String month = expiryMonthInput.getText().toString().trim();
                // Same check as the year field: both parts must be present, and an expired date
                // shows the error when focus leaves the month.
                if (!hasFocus && !StringUtils.isEmpty(year) && !StringUtils.isEmpty(month) && ExpiryDateUtils.isExpired(
                        year, month)) {
                    showExpiryError(true, TPI18nUtil.getString(R.string.key_train_invalid_expiry_date));
                }
                setMaterialExpiryDateLine(expiryYearInput.isFocused() || expiryMonthInput.isFocused());
                AppMethodBeat.o(12302);
            }
        });
        AppMethodBeat.o(12318);
    }

    /**
     * Applies the payment model to the view. It reads the price model without a null check, so
     * setPayNewCardView must come first. setCardPayAmount calls it, so each new amount rebuilds.
     * Repeat calls add no second card watcher and reset fast pay to unticked.
     */
    public void build() {
        AppMethodBeat.i(12309);
        if (PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 34082, new Class[0])
                .isSupported) {
            AppMethodBeat.o(12309);
            return;
        }
        if (cardNumberWatcher == null) {
            cardNumberWatcher = new BankCardTextWatcher(cardNumberInput);
            cardNumberInput.addTextChangedListener(cardNumberWatcher);
        }
        // Visibility follows the flag set beforehand with setIsShowChangePayment.
        changeView.setVisibility(isShowChangePayment ? VISIBLE : GONE);
        TPPaymentPriceModel paymentPriceModel = paymentParamModel.getPaymentPriceModel();
        {
            double price =
                    TPPaymentUtils.isExchangePay(paymentParamModel) ? TPPaymentUtils
                            .getChangeAdditionFee(paymentParamModel) : paymentPriceModel.getOrderPrice();
            String label = TPI18nUtil.getString(
                    R.string.key_train_pay_lable);

            String money =
                    PriceUtils.toFixedPrice(price, paymentPriceModel.getCurrency());
        }
        // Fast pay is reset last, once the payment model is in place, because its visibility
        // depends on that model.
        initFastPay();
        AppMethodBeat.o(12309);
    }

    /**
     * Validates in a fixed order (card number, month, year, expiry, CVV, name) and stops at the
     * first failure, so each call shows only one error. It returns true only when every check
     * passes.
     */
    public boolean checkPay() {
        AppMethodBeat.i(12326);
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 34099, new Class[0]);
        if (proxyResult.isSupported) {
            boolean result = (boolean) proxyResult.result;
            AppMethodBeat.o(12326);
            return result;
        }
        // Moving focus away from the current field first fires that field's focus-loss listener,
        // so its own check and underline repaint run before the checks below.
        requestFocusView();
        String cardNumber = cardNumberInput.getText().toString();
        String mm = expiryMonthInput.getText().toString();
        String yy = expiryYearInput.getText().toString();
        String cvv = cvvInput.getText().toString();
        String name = nameInput.getText().toString();
        // The raw text is checked here, while getPayCardInfoModel strips spaces before building
        // the model.
        if (StringUtils.isEmpty(cardNumber)) {
            cardNumberLayout.setError(TPI18nUtil.getString(R.string.key_train_card_number_can_not));
            AppMethodBeat.o(12326);
            return false;
        } else if (!CardNumberFormatter.isValidCardNumber(cardNumber)) {
            cardNumberLayout.setError(TPI18nUtil.getString(R.string.key_train_invalid_card_num));
            AppMethodBeat.o(12326);
            return false;
        } else if (StringUtils.isEmpty(mm)) {
            showExpiryError(true, TPI18nUtil.getString(R.string.key_train_expired_date_be_empty));
            setMaterialExpiryDateLine(expiryMonthInput.isFocused() || expiryYearInput.isFocused());
            AppMethodBeat.o(12326);
            return false;
        } else if (StringUtils.isEmpty(yy)) {
            showExpiryError(true, TPI18nUtil.getString(R.string.key_train_expired_date_be_empty));
            setMaterialExpiryDateLine(expiryMonthInput.isFocused() || expiryYearInput.isFocused());
            AppMethodBeat.o(12326);
            return false;
        } else if (ExpiryDateUtils.isExpired(yy,
                mm)) {
            // Reached only when both parts are present, so isExpired always receives two non-empty
            // strings here.
            showExpiryError(true, TPI18nUtil.getString(R.string.key_train_invalid_expiry_date));
            setMaterialExpiryDateLine(expiryMonthInput.isFocused() || expiryYearInput.isFocused());
            AppMethodBeat.o(12326);
            return false;
        } else if (StringUtils.isEmpty(cvv)) {
            showCvvError(true, TPI18nUtil.getString(R.string.key_train_cvv_empty));
            setMaterialCVVLine(cvvInput.isFocused());
            AppMethodBeat.o(12326);
            return false;
        } else if (StringUtils.isEmpty(name)) {
            nameLayout.setError(TPI18nUtil.getString(R.string.key_train_name_can_not_empty));
            AppMethodBeat.o(12326);
            return false;
        }
        // Reaching this point means no error was set during this call.
        AppMethodBeat.o(12326);
        return true;
    }

    /**
     * Reads the fast-pay control directly. The result is false straight after each build, because
     * initFastPay unticks the control.
     */
    public boolean getIsFastPayChecked() {
        AppMethodBeat.i(12316);
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 34089, new Class[0]);
        if (proxyResult.isSupported) {
            boolean result = (boolean) proxyResult.result;
            AppMethodBeat.o(12316);
            return result;
        }
        boolean result = fastPayView.isSelectFastPay();
        AppMethodBeat.o(12316);
        return result;
    }

    /**
     * Builds the card model from the fields as they stand, without validating them, so callers run
     * checkPay first. Each call creates a new model.
     */
    public TrainPalCardInfoModel getPayCardInfoModel() {
        AppMethodBeat.i(12315);
        PatchProxyResult proxyResult = PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 34088, new Class[0]);
        if (proxyResult.isSupported) {
            TrainPalCardInfoModel result = (TrainPalCardInfoModel) proxyResult.result;
            AppMethodBeat.o(12315);
            return result;
        }
        // Spaces are removed; for example, 4111 1111 1111 1111 becomes 4111111111111111. The card
        // type below is then derived from the stripped number.
        String cardNumber = cardNumberInput.getText().toString().replace(" ", "");
        String month = expiryMonthInput.getText().toString();
        String year = expiryYearInput.getText().toString();
        String cvv = cvvInput.getText().toString();
        String name = nameInput.getText().toString();

        TrainPalCardInfoModel model = new TrainPalCardInfoModel();
        model.setCardNum(cardNumber);
        model.setCardType(TPPaymentUtils.getCardType(cardNumber));
        model.setCv2(cvv);
        model.setExpiryMonth(month);
        model.setExpiryYear(year);
        model.setCardHolder(name);
        model.setPostCode("");
        AppMethodBeat.o(12315);
        return model;
    }

    /**
     * Stores the amount and rebuilds at once, so setPayNewCardView must already have been called.
     */
    public TPPayNewCardView setCardPayAmount(double cardPayAmount) {
        AppMethodBeat.i(12304);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Double(cardPayAmount)}, this,
                changeQuickRedirect, false, 34077, new Class[]{double.class});
        if (proxyResult.isSupported) {
            TPPayNewCardView result = (TPPayNewCardView) proxyResult.result;
            AppMethodBeat.o(12304);
            return result;
        }
        this.cardPayAmount = cardPayAmount;
        build();
        AppMethodBeat.o(12304);
        return this;
    }

    /**
     * Ticks or unticks the control directly. The next build resets it to unticked through
     * initFastPay.
     */
    public TPPayNewCardView setFastPayChecked(boolean isFastPayCheck) {
        AppMethodBeat.i(12305);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(isFastPayCheck ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 34078, new Class[]{boolean.class});
        if (proxyResult.isSupported) {
            TPPayNewCardView result = (TPPayNewCardView) proxyResult.result;
            AppMethodBeat.o(12305);
            return result;
        }
        fastPayView.setCheck(isFastPayCheck);
        AppMethodBeat.o(12305);
        return this;
    }

    /**
     * Ticks the opt-in and closes any open authorisation dialog, but only while the payment model
     * still allows fast pay.
     */
    public void setOnLoginSuccess() {
        AppMethodBeat.i(12306);
        if (PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 34079, new Class[0])
                .isSupported) {
            AppMethodBeat.o(12306);
            return;
        }
        if (isFastPaySupported()) {
            fastPayView.setCheck(true);
            // fastPayDialog stays null until showFastPayDialog has run at least once.
            if (fastPayDialog != null)
                fastPayDialog.dismiss();
        }
        AppMethodBeat.o(12306);
    }

    /**
     * Only stores the listener. A null listener is allowed; the change-payment click checks for it
     * before calling.
     */
    public TPPayNewCardView setOnPayByNewCardListener(OnPayByNewCardListener payListener) {
        this.payListener = payListener;
        return this;
    }

    /**
     * Only stores the model. build, isFastPaySupported and the change-payment click read it later.
     */
    public TPPayNewCardView setPayNewCardView(
            TPLocalPaymentParamModel paymentParamModel) {
        this.paymentParamModel = paymentParamModel;
        return this;
    }

    /**
     * A focused field gets a 2dp line and an unfocused one a 1dp line, keeping the measured width.
     * A visible CVV error keeps the label and line red in both states; otherwise the accent colour
     * marks focus and the neutral colours mark rest.
     */
    private void setMaterialCVVLine(boolean hasFocusOrNot) {
        AppMethodBeat.i(12322);
        if (PatchProxy.proxy(new Object[]{new Byte(hasFocusOrNot ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                34095, new Class[]{boolean.class}).isSupported) {
            AppMethodBeat.o(12322);
            return;
        }
        if (hasFocusOrNot) {
            int width = cvvLine.getMeasuredWidth();
            int height = DisplayUtils.dp2px(context, 2.0f);
            ViewUtils.setViewLayoutParams(cvvLine, width, height);
            // The error check comes before the focus colour so that red always wins over the focus
            // accent.
            if (cvvError.getVisibility() == View.VISIBLE) {
                cvvLine.setBackgroundColor(StringUtils.getColor(R.color.common_red));
                cvvText.setTextColor(StringUtils.getColor(R.color.common_red));
            } else {
                cvvLine.setBackgroundColor(StringUtils.getColor(R.color.common_color));
                cvvText.setTextColor(StringUtils.getColor(R.color.common_color));
            }
        } else {
            int width = cvvLine.getMeasuredWidth();
            int height = DisplayUtils.dp2px(context, 1.0f);
            ViewUtils.setViewLayoutParams(cvvLine, width, height);
            if (cvvError.getVisibility() == View.VISIBLE) {
                cvvLine.setBackgroundColor(StringUtils.getColor(R.color.common_red));
                cvvText.setTextColor(StringUtils.getColor(R.color.common_red));
            } else {
                cvvLine.setBackgroundColor(StringUtils.getColor(R.color.lineColor));
                cvvText.setTextColor(StringUtils.getColor(R.color.color_fourth_text));
            }
        }
        AppMethodBeat.o(12322);
    }

    /**
     * Same scheme as setMaterialCVVLine, applied to the one underline shared by month and year.
     * For example, with the error shown and neither field focused, the line is 1dp and red.
     */
    private void setMaterialExpiryDateLine(boolean hasFocusOrNot) {
        AppMethodBeat.i(12320);
        if (PatchProxy.proxy(new Object[]{new Byte(hasFocusOrNot ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                34093, new Class[]{boolean.class}).isSupported) {
            AppMethodBeat.o(12320);
            return;
        }
        if (hasFocusOrNot) {
            int width = expiryDateLine.getMeasuredWidth();
            int height = DisplayUtils.dp2px(context, 2.0f);
            ViewUtils.setViewLayoutParams(expiryDateLine, width, height);
            if (expiryDateError.getVisibility() == View.VISIBLE) {
                expiryDateLine.setBackgroundColor(StringUtils.getColor(R.color.common_red));
                expiryDateText.setTextColor(StringUtils.getColor(R.color.common_red));
            } else {
                expiryDateLine.setBackgroundColor(StringUtils.getColor(R.color.common_color));
                expiryDateText.setTextColor(StringUtils.getColor(R.color.common_color));
            }
        } else {
            int width = expiryDateLine.getMeasuredWidth();
            int height = DisplayUtils.dp2px(context, 1.0f);
            ViewUtils.setViewLayoutParams(expiryDateLine, width, height);
            if (expiryDateError.getVisibility() == View.VISIBLE) {
                expiryDateLine.setBackgroundColor(StringUtils.getColor(R.color.common_red));
                expiryDateText.setTextColor(StringUtils.getColor(R.color.common_red));
            } else {
                expiryDateLine.setBackgroundColor(StringUtils.getColor(R.color.lineColor));
                expiryDateText.setTextColor(StringUtils.getColor(R.color.color_fourth_text));
            }
        }
        AppMethodBeat.o(12320);
    }

    /**
     * The focus sink is made focusable, including in touch mode, just before the request. Without
     * that, requestFocus would not move focus, and the current field's focus-loss checks would not
     * run.
     */
    private void requestFocusView() {
        AppMethodBeat.i(12327);
        if (PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 34100, new Class[0])
                .isSupported) {
            AppMethodBeat.o(12327);
            return;
        }
        focusText.setFocusable(true);
        focusText.setFocusableInTouchMode(true);
        focusText.requestFocus();
        AppMethodBeat.o(12327);
    }

    /**
     * The CVV field only clears its error on input and repaints on focus changes. It has no
     * focus-loss validation, so an empty CVV is reported only by checkPay.
     */
    private void bindCvvInput() {
        AppMethodBeat.i(12321);
        if (PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 34094, new Class[0])
                .isSupported) {
            AppMethodBeat.o(12321);
            return;
        }
        // onTextChanged clears the error and afterTextChanged then repaints; that order lets the
        // repaint see the cleared state.
        cvvInput.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AppMethodBeat.i(12290);
                if (PatchProxy
                        .proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)},
                                this, changeQuickRedirect, false, 34111,
                                new Class[]{CharSequence.class, Integer.TYPE,
                                        Integer.TYPE, Integer.TYPE}).isSupported) {
                    AppMethodBeat.o(12290);
                    return;
                }
                // Hiding the error paints the neutral colours; afterTextChanged, which runs next,
                // repaints for the current focus.
                if (!StringUtils.isEmpty(s.toString())) {
                    showCvvError(false, null);
                }
                AppMethodBeat.o(12290);
            }

            public void afterTextChanged(Editable s) {
                AppMethodBeat.i(12291);
                if (PatchProxy
                        .proxy(new Object[]{s}, this, changeQuickRedirect, false, 34112,
                                new Class[]{Editable.class}).isSupported) {
                    AppMethodBeat.o(12291);
                    return;
                }
                setMaterialCVVLine(cvvInput.isFocused());
                AppMethodBeat.o(12291);
            }
        });
        // Repaints the CVV underline whenever the field gains or loses focus.
        cvvInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onFocusChange(View v, boolean hasFocus) {
                AppMethodBeat.i(12292);
                if (PatchProxy
                        .proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                                34113, new Class[]{View.class, boolean.class})
                        .isSupported) {
                    AppMethodBeat.o(12292);
                    return;
                }
                // Unlike the expiry pair, the CVV field has its own underline, so hasFocus alone
                // decides the line weight.
                setMaterialCVVLine(hasFocus);
                AppMethodBeat.o(12292);
            }
        });
        AppMethodBeat.o(12321);
    }
}
