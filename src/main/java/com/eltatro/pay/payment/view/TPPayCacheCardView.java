/*
 * Shows one saved payment card, collects its CVV and, when the card's expiry must be updated, a
 * new month and year, then checks these entries and packages them for payment. The host sets the
 * card, the payment parameters and the flags through the chained setters, then calls build(),
 * which runs updateData and then updateExpiryTip; setCardPayAmount runs updateData again. Text and
 * focus listeners on the month, year and CVV fields clear errors, move focus forward and restyle
 * the underlines through setMaterialExpiryDateLine and setMaterialCVVLine. Before paying, the host
 * calls checkPay, and if it returns true, getPayCardInfoModel. Whether the expiry is being updated
 * is read from dateLayout's visibility, so the visibility toggles in updateExpiryTip and
 * setupUpdateClick decide what is checked and what is sent.
 */
package com.eltatro.pay.payment.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18CheckBoxView;
import com.eltatro.base.component.shark.view.TPI18nEditTextView;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.model.business.TrainPalCardInfoModel;
import com.eltatro.base.model.payment.business.TPPaymentPriceModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;
import com.eltatro.base.util.PriceUtils;
import com.eltatro.base.util.util.StringUtils;
import com.eltatro.base.util.util.CardNumberFormatter;
import com.eltatro.base.util.util.ExpiryDateUtils;
import com.eltatro.base.view.SpanTextView;
import com.eltatro.base.view.expandablelayout.expand3.ExpandableLayout;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import fastpay.FastPayAuthDialog;

import com.eltatro.base.shark.utils.TPI18nUtil;

import com.eltatro.pay.payment.callback.OnPayByCacheCardListener;

import com.eltatro.base.ubt.uk.helper.TPTraceHelperV2;
import com.eltatro.base.util.payment.TPPaymentUtils;
import com.eltatro.pay.payment.ubt.TPPaymentTraceHelper;
import com.eltatro.base.util.util.ViewUtils;
import com.eltatro.base.util.util.DisplayUtils;



/**
 * 类的介绍 对应自定义View R.layout.layout_pay_cache_card_view
 */
public class TPPayCacheCardView extends RelativeLayout {
    /**
     * Static hook read by every PatchProxy.proxy call in this class. When the result reports
     * isSupported, the method skips its own body. Methods that return a value return the proxied
     * result instead. Each early return still calls AppMethodBeat.o, so every i call stays paired
     * with an o call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept for inflating the layout, converting dp to px for the underline heights, and building
     * the FastPayAuthDialog.
     */
    private final Context context;

    /**
     * changeButton is looked up twice in bindViews. Both lookups resolve to the same tv_change
     * view.
     */
    private TextView cardNumberText, cvvText, changeButton, cvvErrorText;
    private EditText cvvInput;
    private TPFastPayView fastPayView;
    private LinearLayout cvvLayout, dateLayout, expireTipLayout;
    private ExpandableLayout expandLayout;
    private ImageView cardTypeIcon, expireIcon;
    private SpanTextView expireText;
    private TPI18nTextView expiryErrorText, expiryDateText, deleteText, updateText;
    private TPI18nEditTextView expiryMonthEdit, expiryYearEdit;
    private View cvvLine, expiryDateLine;

    private TPI18CheckBoxView checkBoxView;
    private FastPayAuthDialog fastPayDialog;

    /**
     * The saved card being shown. It drives the expiry state, fast-pay eligibility, the card icon
     * and number, and is the base that getPayCardInfoModel copies. That method dereferences it
     * without a null check, so it must be set before payment data is read.
     */
    private TrainPalCardInfoModel selectedCardModel;
    /**
     * Dereferenced directly by updateData and by the change-payment click. It must be set through
     * setPayCacheCardView before build or setCardPayAmount.
     */
    private TPLocalPaymentParamModel paymentParamModel;
    private OnPayByCacheCardListener payByCacheCardListener;

    /**
     * Passed to isFastPayAfterAuthorise when deciding whether the CVV is required. It stays 0
     * until setCardPayAmount is called.
     */
    private double cardPayAmount;
    private boolean fastPayChecked;
    /**
     * Read only by updateData. A new value shows only after the next build or setCardPayAmount.
     */
    private boolean showChangePayment;

    /**
     * Chains to the three-argument constructor with no attributes.
     */
    public TPPayCacheCardView(Context context) {
        this(context, null);
    }

    /**
     * Chains to the three-argument constructor with style attribute 0.
     */
    public TPPayCacheCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPPayCacheCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(12136);
        this.context = context;
        // The layout is inflated and all views bound before any setter can run. Every later method
        // assumes the view fields are non-null.
        initLayout(context);
        AppMethodBeat.o(12136);
    }

    private void initLayout(Context context) {
        AppMethodBeat.i(12142);
        // When the patch hook handles the call, neither inflation nor binding happens here.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 33892, new Class[]{Context.class}).isSupported) {
            AppMethodBeat.o(12142);
            return;
        }
        // Passing this as the root attaches the inflated children to this view. Without that,
        // findViewById in bindViews would not find them.
        LayoutInflater.from(context).inflate(R.layout.layout_pay_cache_card_view, this);
        bindViews();
        AppMethodBeat.o(12142);
    }

    private void bindViews() {
        AppMethodBeat.i(12143);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33893, new Class[0]).isSupported) {
            AppMethodBeat.o(12143);
            return;
        }
        changeButton = findViewById(R.id.tv_change);
        cardNumberText = findViewById(R.id.tv_card_number);
        cardTypeIcon = findViewById(R.id.iv_card_type);
        cvvInput = findViewById(R.id.cvvEdit);
        cvvLine = findViewById(R.id.cvv_line);
        changeButton = findViewById(R.id.tv_change);
        cvvErrorText = findViewById(R.id.tv_cvv_error);
        cvvText = findViewById(R.id.tv_cvv_text);
        fastPayView = findViewById(R.id.fastpay_view);
        cvvLayout = findViewById(R.id.layout_cvv);
        expandLayout = findViewById(R.id.expand_layout);
        dateLayout = findViewById(R.id.layout_date);
        expireTipLayout = findViewById(R.id.layout_expire_tip);
        expireIcon = findViewById(R.id.iv_expire);
        expireText = findViewById(R.id.tv_expire);
        updateText = findViewById(R.id.tv_update);
        expiryMonthEdit = findViewById(R.id.mmEdit);
        expiryYearEdit = findViewById(R.id.yyEdit);
        expiryErrorText = findViewById(R.id.tv_expiryDate_error);
        expiryDateLine = findViewById(R.id.expiry_date_line);
        expiryDateText = findViewById(R.id.tv_expiryDate_text);
        deleteText = findViewById(R.id.tv_delete);


        // Notifies the listener only if one is set, then always sends a trace built from
        // paymentParamModel's place ID. That model must therefore be set before the user can tap
        // this button.
        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(12121);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33925, new Class[]{View.class}).isSupported) {
                    // collectClick runs on both the early-return path and the normal path, so each
                    // tap is recorded either way.
                    UbtCollectUtils.collectClick(view);
                    AppMethodBeat.o(12121);
                    return;
                }
                if (payByCacheCardListener != null) {
                    payByCacheCardListener.onClickChangePayment();
                }
                TPPaymentTraceHelper.sendPayClickChange("" + paymentParamModel.getPlaceResponseModel().getPlaceID(), paymentParamModel);
                UbtCollectUtils.collectClick(view);
                AppMethodBeat.o(12121);
            }
        });

        // The listeners are installed once, at construction. Later calls only change text,
        // visibility and colours.
        setupExpiryMonthListeners();
        setupExpiryYearListeners();
        setupCvvListeners();
        AppMethodBeat.o(12143);
    }

    private void setupExpiryMonthListeners() {
        AppMethodBeat.i(12150);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33900, new Class[0]).isSupported) {
            AppMethodBeat.o(12150);
            return;
        }
        // The month watcher keeps the field to a two-digit month and moves focus to the year once
        // the month is complete.
        expiryMonthEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AppMethodBeat.i(12124);
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 33928, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
                    AppMethodBeat.o(12124);
                    return;
                }
                // Any non-empty text hides the expiry error first. That makes the GONE check below
                // pass, so fixing the month lets focus move to the year in the same keystroke.
                if (!StringUtils.isEmpty(s.toString())) {
                    setExpiryError(false, null);
                }
                // A single 0 or 1 is left alone because a second digit may follow (01–09, 10–12).
                // Any other digit d becomes "0d", e.g. "5" becomes "05". That setText runs this
                // watcher again with the two-character text.
                if (s.length() == 1) {
                    if (s.toString().equalsIgnoreCase("0") || s.toString().equalsIgnoreCase("1")) {
                    } else {
                        expiryMonthEdit.setText("0" + s);
                        expiryMonthEdit.setSelection(count);
                    }
                } else if (s.length() == 2) {
                    // A leading 1 followed by anything other than 0, 1 or 2 would be over 12. For
                    // example, "13" is cut back to "1" and the caret is put after it, so the user
                    // retypes the second digit.
                    if (String.valueOf(s.charAt(0)).equalsIgnoreCase("1")
                            && !String.valueOf(s.charAt(1)).equalsIgnoreCase("0")
                            && !String.valueOf(s.charAt(1)).equalsIgnoreCase("1")
                            && !String.valueOf(s.charAt(1)).equalsIgnoreCase("2")) {
                        expiryMonthEdit.setText(String.valueOf(s.charAt(0)));
                        expiryMonthEdit.setSelection(String.valueOf(s.charAt(0)).length());
                    } else if (expiryErrorText.getVisibility() == View.GONE) {
                        expiryYearEdit.requestFocus();
                    }
                }
                AppMethodBeat.o(12124);
            }

            @Override
            public void afterTextChanged(Editable s) {
                AppMethodBeat.i(12125);
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 33929, new Class[]{Editable.class}).isSupported) {
                    AppMethodBeat.o(12125);
                    return;
                }
                // Month and year share one underline, so it is styled as focused when either of
                // them has focus.
                setMaterialExpiryDateLine(expiryMonthEdit.isFocused() || expiryYearEdit.isFocused());
                AppMethodBeat.o(12125);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });

        // Checks the date when the month loses focus, but only once both fields have text. Empty
        // fields are left for checkPay to report.
        expiryMonthEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                AppMethodBeat.i(12126);
                if (PatchProxy.proxy(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33930, new Class[]{View.class, Boolean.TYPE}).isSupported) {
                    AppMethodBeat.o(12126);
                    return;
                }
                String expiryY = expiryYearEdit.getText().toString().trim();
                String expiryM = expiryMonthEdit.getText().toString().trim();
                if (!hasFocus && !StringUtils.isEmpty(expiryY) && !StringUtils.isEmpty(expiryM)) {
                    if (ExpiryDateUtils.isInvalidExpiryDate(expiryY, expiryM)) {
                        setExpiryError(true, TPI18nUtil.getString(R.string.key_train_invalid_expiry_date));
                    }
                }
                // The restyle runs after the error may have been shown, so the shared underline
                // turns red at once.
                setMaterialExpiryDateLine(expiryYearEdit.isFocused() || expiryMonthEdit.isFocused());
                AppMethodBeat.o(12126);
            }
        });
        AppMethodBeat.o(12150);
    }

    private void setupExpiryYearListeners() {
        AppMethodBeat.i(12151);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33901, new Class[0]).isSupported) {
            AppMethodBeat.o(12151);
            return;
        }
        // The year watcher moves focus on to the CVV once two year digits are typed.
        expiryYearEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AppMethodBeat.i(12127);
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 33931, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
                    AppMethodBeat.o(12127);
                    return;
                }
                // Clearing the error first lets the GONE check at the end of this chain pass on
                // the same keystroke.
                if (!StringUtils.isEmpty(s.toString())) {
                    setExpiryError(false, null);
                }
                // No single character moves focus. "00" is also kept in place. Any other
                // two-character year, e.g. "27", moves focus to the CVV when no expiry error is
                // shown.
                if (s.length() == 1 && s.toString().equalsIgnoreCase("0")) {
                } else if (s.length() == 2 && s.toString().equalsIgnoreCase("00")) {
                } else if (s.length() == 2 && expiryErrorText.getVisibility() == View.GONE) {
                    cvvInput.requestFocus();
                }
                AppMethodBeat.o(12127);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                AppMethodBeat.i(12128);
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 33932, new Class[]{Editable.class}).isSupported) {
                    AppMethodBeat.o(12128);
                    return;
                }
                // Uses the same either-field focus rule as the month, so both fields style the
                // underline the same way.
                setMaterialExpiryDateLine(expiryMonthEdit.isFocused() || expiryYearEdit.isFocused());
                AppMethodBeat.o(12128);
            }
        });

        // Same focus-out check as the month field, so leaving either field checks the date once
        // both are filled.
        expiryYearEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                AppMethodBeat.i(12129);
                if (PatchProxy.proxy(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33933, new Class[]{View.class, Boolean.TYPE}).isSupported) {
                    AppMethodBeat.o(12129);
                    return;
                }
                String expiryY = expiryYearEdit.getText().toString().trim();
                String expiryM = expiryMonthEdit.getText().toString().trim();
                if (!hasFocus && !StringUtils.isEmpty(expiryY) && !StringUtils.isEmpty(expiryM)) {
                    if (ExpiryDateUtils.isInvalidExpiryDate(expiryY, expiryM)) {
                        setExpiryError(true, TPI18nUtil.getString(R.string.key_train_invalid_expiry_date));
                    }
                }
                setMaterialExpiryDateLine(expiryMonthEdit.isFocused() || expiryYearEdit.isFocused());
                AppMethodBeat.o(12129);
            }
        });
        AppMethodBeat.o(12151);
    }

    private void setupCvvListeners() {
        AppMethodBeat.i(12154);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33904, new Class[0]).isSupported) {
            AppMethodBeat.o(12154);
            return;
        }
        // The CVV watcher only clears the error and restyles the underline. It enforces no length
        // or format.
        cvvInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AppMethodBeat.i(12130);
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 33934, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
                    AppMethodBeat.o(12130);
                    return;
                }
                // showCvvError(false) sets neutral colours without regard to focus. The
                // afterTextChanged call that follows restores the focused colour.
                if (!StringUtils.isEmpty(s.toString())) {
                    showCvvError(false, null);
                }
                AppMethodBeat.o(12130);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                AppMethodBeat.i(12131);
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 33935, new Class[]{Editable.class}).isSupported) {
                    AppMethodBeat.o(12131);
                    return;
                }
                // Runs after onTextChanged has cleared any error, so a focused field with new text
                // gets the accent colour rather than red.
                setMaterialCVVLine(cvvInput.isFocused());
                AppMethodBeat.o(12131);
            }
        });

        cvvInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                AppMethodBeat.i(12132);
                if (PatchProxy.proxy(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33936, new Class[]{View.class, Boolean.TYPE}).isSupported) {
                    AppMethodBeat.o(12132);
                    return;
                }
                setMaterialCVVLine(hasFocus);
                AppMethodBeat.o(12132);
            }
        });
        AppMethodBeat.o(12154);
    }

    private void updateCvvVisibility() {
        AppMethodBeat.i(12164);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33914, new Class[0]).isSupported) {
            AppMethodBeat.o(12164);
            return;
        }
        // The only place that sets the CVV row's visibility from isCvvRequired. It must be called
        // again after anything that changes dateLayout's visibility or the fast-pay state, since
        // isCvvRequired depends on them.
        cvvLayout.setVisibility(isCvvRequired() ? View.VISIBLE : View.GONE);
        AppMethodBeat.o(12164);
    }

    private void showCvvError(boolean show, String message) {
        AppMethodBeat.i(12159);
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0), message}, this, changeQuickRedirect, false, 33909, new Class[]{Boolean.TYPE, String.class}).isSupported) {
            AppMethodBeat.o(12159);
            return;
        }
        // Showing the error sets the message and turns the label and underline red. Hiding it
        // leaves the old message text in place but out of view.
        if (show) {
            cvvErrorText.setVisibility(VISIBLE);
            cvvErrorText.setText(message);
            cvvText.setTextColor(StringUtils.getColor(R.color.common_red));
            cvvLine.setBackgroundColor(StringUtils.getColor(R.color.common_red));
        } else {
            cvvErrorText.setVisibility(GONE);
            cvvText.setTextColor(StringUtils.getColor(R.color.color_fourth_text));
            cvvLine.setBackgroundColor(StringUtils.getColor(R.color.lineColor));
        }
        AppMethodBeat.o(12159);
    }

    /**
     * Used for near-expiry and unconfirmed-expiry cards. The date entry starts hidden, so
     * isUpdateExpiryDate is false and the stored expiry is kept until the user taps update.
     */
    private void setupUpdateClick() {
        AppMethodBeat.i(12163);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33913, new Class[0]).isSupported) {
            AppMethodBeat.o(12163);
            return;
        }
        dateLayout.setVisibility(GONE);
        updateText.setVisibility(VISIBLE);
        updateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(12134);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33937, new Class[]{View.class}).isSupported) {
                    UbtCollectUtils.collectClick(view);
                    AppMethodBeat.o(12134);
                    return;
                }
                // Showing dateLayout here makes isUpdateExpiryDate true. From then on, checkPay
                // checks the typed date and getPayCardInfoModel sends it.
                expireTipLayout.setVisibility(GONE);
                dateLayout.setVisibility(VISIBLE);
                setMaterialExpiryDateLine(expiryYearEdit.isFocused() || expiryMonthEdit.isFocused());
                deleteText.setVisibility(VISIBLE);
                // The CVV row is recomputed because isCvvRequired depends on isUpdateExpiryDate.
                updateCvvVisibility();

                // Each tap on update sets a new delete listener, replacing the earlier one. Delete
                // hides the date entry again without clearing its text, so the stored expiry is
                // used once more.
                deleteText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        AppMethodBeat.i(12133);
                        if (PatchProxy.proxy(new Object[]{view1}, this, changeQuickRedirect, false, 33938, new Class[]{View.class}).isSupported) {
                            UbtCollectUtils.collectClick(view1);
                            AppMethodBeat.o(12133);
                            return;
                        }
                        expireTipLayout.setVisibility(VISIBLE);
                        dateLayout.setVisibility(GONE);
                        deleteText.setVisibility(GONE);
                        updateCvvVisibility();
                        UbtCollectUtils.collectClick(view1);
                        AppMethodBeat.o(12133);
                    }
                });
                // The trace carries the tip text currently shown in expireText.
                TPPaymentTraceHelper.sendPayClickUpdate(paymentParamModel, StringUtils.getViewText(expireText));
                UbtCollectUtils.collectClick(view);
                AppMethodBeat.o(12134);
            }
        });
        AppMethodBeat.o(12163);
    }

    private void updateFastPayView() {
        AppMethodBeat.i(12165);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33915, new Class[0]).isSupported) {
            AppMethodBeat.o(12165);
            return;
        }
        // The fast-pay option is shown only when the card can fast pay and fast pay is not already
        // open for it.
        fastPayView.setVisibility(canUseFastPay() ? View.VISIBLE : View.GONE);
        fastPayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(12135);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33939, new Class[]{View.class}).isSupported) {
                    UbtCollectUtils.collectClick(view);
                    AppMethodBeat.o(12135);
                    return;
                }
                // The trace records the selection state as it stands when the click handler runs.
                TPTraceHelperV2.sendPaymentTrace("fastpay", fastPayView.isSelectFastPay());
                // When the click leaves fast pay unselected, nothing more happens. Only a selected
                // state opens the authorisation dialog.
                if (!fastPayView.isSelectFastPay()) {
                    UbtCollectUtils.collectClick(view);
                    AppMethodBeat.o(12135);
                    return;
                }
                showFastPayDialog();
                UbtCollectUtils.collectClick(view);
                AppMethodBeat.o(12135);
            }
        });
        AppMethodBeat.o(12165);
    }

    private void showFastPayDialog() {
        AppMethodBeat.i(12167);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33917, new Class[0]).isSupported) {
            AppMethodBeat.o(12167);
            return;
        }
        // A new dialog is built on each call, and the field keeps the latest one so the confirm
        // handler can dismiss it.
        fastPayDialog = new FastPayAuthDialog(context);
        fastPayDialog.setOnConfirmClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(12123);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33927, new Class[]{View.class}).isSupported) {
                    UbtCollectUtils.collectClick(view);
                    AppMethodBeat.o(12123);
                    return;
                }
                fastPayDialog.dismiss();
                // Confirming keeps the option checked, and the CVV row is then recomputed with the
                // new state.
                fastPayView.setCheck(true);
                updateCvvVisibility();
                TPTraceHelperV2.sendPaymentTrace("fastpayauthorise");
                UbtCollectUtils.collectClick(view);
                AppMethodBeat.o(12123);
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                AppMethodBeat.i(12122);
                if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 33926, new Class[]{DialogInterface.class}).isSupported) {
                    AppMethodBeat.o(12122);
                    return;
                }
                // Cancelling unchecks the option, so fast pay is never left selected without
                // confirmation.
                fastPayView.setCheck(false);
                AppMethodBeat.o(12122);
            }
        }).create().show();
        AppMethodBeat.o(12167);
    }

    private void updateExpiryTip() {
        AppMethodBeat.i(12162);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33912, new Class[0]).isSupported) {
            AppMethodBeat.o(12162);
            return;
        }
        // The checks run in order (near expiry, then unconfirmed, then expired), and the first
        // match sets the tip. A card matching more than one state gets the earliest one.
        if (TPPaymentUtils.isNearExpired(selectedCardModel)) {
            expireTipLayout.setVisibility(View.VISIBLE);
            expireIcon.setImageResource(R.drawable.ic_svg_warn_yellow);
            expireText.setText(TPI18nUtil.getString(R.string.key_train_payment_about_to_expire));
            expireText.setTextColor(StringUtils.getColor(R.color.color_tip_FF773B));
            setupUpdateClick();
        } else if (TPPaymentUtils.isNotConfirmedExpired(selectedCardModel)) {
            expireTipLayout.setVisibility(View.VISIBLE);
            expireIcon.setImageResource(R.drawable.ic_svg_warn_gray);
            expireText.setText(TPI18nUtil.getString(R.string.key_train_app_com_payment_card_expiry_not_confirmed));
            expireText.setTextColor(StringUtils.getColor(R.color.color_common_text_4));
            setupUpdateClick();
        } else if (TPPaymentUtils.isExpired(selectedCardModel)) {
            expireTipLayout.setVisibility(View.VISIBLE);
            expireIcon.setImageResource(R.drawable.ic_svg_warn_red);
            expireText.setText(TPI18nUtil.getString(R.string.key_train_payment_expired));
            expireText.setTextColor(StringUtils.getColor(R.color.color_FB5353));
            dateLayout.setVisibility(View.VISIBLE);
            updateText.setVisibility(View.GONE);
            deleteText.setVisibility(View.GONE);
        } else {
            // A card in none of these states hides the tip, the date entry and the delete link, so
            // isUpdateExpiryDate stays false.
            expireTipLayout.setVisibility(View.GONE);
            dateLayout.setVisibility(View.GONE);
            deleteText.setVisibility(View.GONE);
        }
        AppMethodBeat.o(12162);
    }


    private void setMaterialCVVLine(boolean enabled) {
        AppMethodBeat.i(12155);
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33905, new Class[]{Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(12155);
            return;
        }
        // A focused field gets a 2 dp underline and an unfocused one gets 1 dp. The measured width
        // is kept.
        if (enabled) {
            // The resize is skipped while the measured width is 0, i.e. before the first layout
            // pass, so the line's width is not set to zero.
            if (cvvLine.getMeasuredWidth() != 0) {
                ViewUtils.setViewLayoutParams(cvvLine, cvvLine.getMeasuredWidth(),
                        DisplayUtils.dp2px(context, 2.0F));

            }
            // A visible error keeps the line red whether or not the field has focus. Otherwise the
            // accent colour marks focus and grey marks no focus.
            if (cvvErrorText.getVisibility() == VISIBLE) {
                cvvLine.setBackgroundColor(StringUtils.getColor(R.color.common_red));
                cvvText.setTextColor(StringUtils.getColor(R.color.common_red));
            } else {
                cvvLine.setBackgroundColor(StringUtils.getColor(R.color.common_color));
                cvvText.setTextColor(StringUtils.getColor(R.color.common_color));
            }
        } else {
            if (cvvLine.getMeasuredWidth() != 0) {//需要判断尺寸是否获取成功
                ViewUtils.setViewLayoutParams(cvvLine, cvvLine.getMeasuredWidth(),
                        DisplayUtils.dp2px(context, 1.0F));
            }
            if (cvvErrorText.getVisibility() == VISIBLE) {
                cvvLine.setBackgroundColor(StringUtils.getColor(R.color.common_red));
                cvvText.setTextColor(StringUtils.getColor(R.color.common_red));
            } else {
                cvvLine.setBackgroundColor(StringUtils.getColor(R.color.lineColor));
                cvvText.setTextColor(StringUtils.getColor(R.color.color_fourth_text));
            }
        }
        AppMethodBeat.o(12155);
    }

    private void setMaterialExpiryDateLine(boolean enabled) {
        AppMethodBeat.i(12152);
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33902, new Class[]{Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(12152);
            return;
        }
        if (enabled) {

            // resetViewHeight changes only the height, so unlike the CVV line no measured-width
            // guard is needed.
            ViewUtils.resetViewHeight(expiryDateLine,
                    DisplayUtils.dp2px(context, 2.0F));
            // Same colour rule as the CVV line. A visible error wins over focus.
            if (expiryErrorText.getVisibility() == VISIBLE) {
                expiryDateLine.setBackgroundColor(StringUtils.getColor(R.color.common_red));
                expiryDateText.setTextColor(StringUtils.getColor(R.color.common_red));
            } else {
                expiryDateLine.setBackgroundColor(StringUtils.getColor(R.color.common_color));
                expiryDateText.setTextColor(StringUtils.getColor(R.color.common_color));
            }

        } else {
            ViewUtils.resetViewHeight(expiryDateLine,
                    DisplayUtils.dp2px(context, 1.0F));
            if (expiryErrorText.getVisibility() == VISIBLE) {
                expiryDateLine.setBackgroundColor(StringUtils.getColor(R.color.common_red));
                expiryDateText.setTextColor(StringUtils.getColor(R.color.common_red));
            } else {
                expiryDateLine.setBackgroundColor(StringUtils.getColor(R.color.lineColor));
                expiryDateText.setTextColor(StringUtils.getColor(R.color.color_fourth_text));
            }
        }
        AppMethodBeat.o(12152);
    }


    private void setExpiryError(boolean show, String message) {
        AppMethodBeat.i(12153);
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0), message}, this, changeQuickRedirect, false, 33903, new Class[]{Boolean.TYPE, String.class}).isSupported) {
            AppMethodBeat.o(12153);
            return;
        }
        // Only the error text's visibility and message change here. Callers follow with
        // setMaterialExpiryDateLine, or rely on afterTextChanged, to recolour the line.
        if (show) {
            expiryErrorText.setVisibility(VISIBLE);
            expiryErrorText.setText(message);

        } else {
            expiryErrorText.setVisibility(GONE);

        }
        AppMethodBeat.o(12153);
    }

    private void requestCardNumberFocus() {
        AppMethodBeat.i(12156);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33906, new Class[0]).isSupported) {
            AppMethodBeat.o(12156);
            return;
        }
        // Making the card-number text focusable lets it take focus away from the input fields.
        // Their focus-change listeners then run before checkPay reads the values.
        cardNumberText.setFocusable(true);
        cardNumberText.setFocusableInTouchMode(true);
        cardNumberText.requestFocus();
        AppMethodBeat.o(12156);
    }

    private boolean canUseFastPay() {
        AppMethodBeat.i(12166);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33916, new Class[0]);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(12166);
            return booleanValue;
        }
        // Eligibility comes from the payment parameters and the card, and the option is excluded
        // when the card already has fast pay open.
        boolean result = TPPaymentUtils.canFastPay(paymentParamModel, selectedCardModel) && !TPPaymentUtils.isOpenFastPay(selectedCardModel);
        AppMethodBeat.o(12166);
        return result;
    }

    private boolean isAboutToExpire() {
        AppMethodBeat.i(12146);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33896, new Class[0]);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(12146);
            return booleanValue;
        }
        expiryMonthEdit.getText().toString();
        expiryYearEdit.getText().toString();
        // True only when the card is near expiry and the user has opened the date entry with
        // update. Merely being near expiry is not enough.
        boolean result = TPPaymentUtils.isNearExpired(selectedCardModel) && dateLayout.getVisibility() == VISIBLE;
        AppMethodBeat.o(12146);
        return result;
    }

    private boolean isExpired() {
        AppMethodBeat.i(12147);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33897, new Class[0]);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(12147);
            return booleanValue;
        }
        // For expired cards, updateExpiryTip shows dateLayout directly, so this holds as soon as
        // the tip has been applied.
        boolean result = TPPaymentUtils.isExpired(selectedCardModel) && dateLayout.getVisibility() == VISIBLE;
        AppMethodBeat.o(12147);
        return result;
    }

    private boolean isExpiryUnconfirmed() {
        AppMethodBeat.i(12148);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33898, new Class[0]);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(12148);
            return booleanValue;
        }
        // As with near expiry, this is true only after the user taps update.
        boolean result = TPPaymentUtils.isNotConfirmedExpired(selectedCardModel) && dateLayout.getVisibility() == VISIBLE;
        AppMethodBeat.o(12148);
        return result;
    }

    private boolean isCvvRequired() {
        AppMethodBeat.i(12158);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33908, new Class[0]);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(12158);
            return booleanValue;
        }
        // The CVV is needed whenever the expiry is being updated, or when isFastPayAfterAuthorise
        // does not hold for this card and amount. For example, an expired card always needs the
        // CVV.
        boolean result = isUpdateExpiryDate() || !TPPaymentUtils.isFastPayAfterAuthorise(paymentParamModel, selectedCardModel, cardPayAmount);
        AppMethodBeat.o(12158);
        return result;
    }

    public TPPayCacheCardView setFastPayChecked(boolean value) {
        AppMethodBeat.i(12138);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33888, new Class[]{Boolean.TYPE});
        if (proxyResult.isSupported) {
            TPPayCacheCardView result = (TPPayCacheCardView) proxyResult.result;
            AppMethodBeat.o(12138);
            return result;
        }
        // This only sets the option's state. The CVV row is not recomputed here.
        fastPayView.setCheck(value);
        AppMethodBeat.o(12138);
        return this;

    }

    public boolean getIsFastPayChecked() {

        AppMethodBeat.i(12149);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33899, new Class[0]);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(12149);
            return booleanValue;
        }
        boolean isChecked = fastPayView.isSelectFastPay();
        AppMethodBeat.o(12149);
        return isChecked;
    }


    /**
     * Records the flag, recomputes the CVV row, and expands or collapses the expandable section to
     * match.
     */
    public TPPayCacheCardView isChecked(boolean value) {
        AppMethodBeat.i(12137);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33887, new Class[]{Boolean.TYPE});
        if (proxyResult.isSupported) {
            TPPayCacheCardView result = (TPPayCacheCardView) proxyResult.result;
            AppMethodBeat.o(12137);
            return result;
        }
        //设置checkbox选定状态时所需要执行的操作
        fastPayChecked = value;
        cvvLayout.setVisibility(isCvvRequired() ? View.VISIBLE : View.GONE);
        if (value) {
            expandLayout.expand();
        } else {
            expandLayout.collapse();
        }
        AppMethodBeat.o(12137);
        return this;

    }


    public TPPayCacheCardView setCardPayAmount(double amount) {
        AppMethodBeat.i(12139);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Double(amount)}, this, changeQuickRedirect, false, 33889, new Class[]{double.class});
        if (proxyResult.isSupported) {
            TPPayCacheCardView result = (TPPayCacheCardView) proxyResult.result;
            AppMethodBeat.o(12139);
            return result;
        }
        // The amount feeds isCvvRequired, so updateData runs again to refresh the CVV row and the
        // card display.
        this.cardPayAmount = amount;
        updateData();
        AppMethodBeat.o(12139);
        return this;
    }

    public TPPayCacheCardView clearCvv() {
        AppMethodBeat.i(12140);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33890, new Class[0]);
        if (proxyResult.isSupported) {
            TPPayCacheCardView result = (TPPayCacheCardView) proxyResult.result;
            AppMethodBeat.o(12140);
            return result;
        }
        // Setting empty text runs the CVV watcher, but empty text does not hide a CVV error
        // already shown.
        cvvInput.setText("");
        AppMethodBeat.o(12140);
        return this;
    }

    public TPPayCacheCardView clearExpiryDate() {
        AppMethodBeat.i(12141);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33891, new Class[0]);
        if (proxyResult.isSupported) {
            TPPayCacheCardView result = (TPPayCacheCardView) proxyResult.result;
            AppMethodBeat.o(12141);
            return result;
        }
        // Emptying both fields runs their watchers without reaching any length branch. The error
        // and the unfocused underline style are then reset explicitly.
        expiryMonthEdit.setText("");
        expiryYearEdit.setText("");
        setExpiryError(false, null);
        setMaterialExpiryDateLine(false);
        AppMethodBeat.o(12141);
        return this;
    }

    /**
     * These setters only store values. They take effect at the next build or updateData.
     */
    public TPPayCacheCardView setOnPayByCacheCardListener(OnPayByCacheCardListener listener) {
        this.payByCacheCardListener = listener;
        return this;
    }

    public TPPayCacheCardView setCheckBoxView(TPI18CheckBoxView view) {
        this.checkBoxView = view;
        return this;
    }

    public TPPayCacheCardView setSelectCardModel(TrainPalCardInfoModel model) {
        this.selectedCardModel = model;
        return this;
    }

    public TPPayCacheCardView setPayCacheCardView(TPLocalPaymentParamModel paramModel) {
        this.paymentParamModel = paramModel;
        return this;
    }

    public TPPayCacheCardView setIsShowChangePayment(boolean value) {
        this.showChangePayment = value;
        return this;
    }

    /**
     * Returns a new model, so the stored card is not changed.
     */
    public TrainPalCardInfoModel getPayCardInfoModel() {
        AppMethodBeat.i(12144);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33894, new Class[0]);
        if (proxyResult.isSupported) {
            TrainPalCardInfoModel result = (TrainPalCardInfoModel) proxyResult.result;
            AppMethodBeat.o(12144);
            return result;
        }
        // 构建支付信息
        String cvv = cvvInput.getText().toString();
        TrainPalCardInfoModel infoModel = new TrainPalCardInfoModel();
        infoModel.setCardID(selectedCardModel.getCardID());
        infoModel.setCardNum(selectedCardModel.getCardNum());
        infoModel.setCardType(selectedCardModel.getCardType());
        infoModel.setCv2(cvv);
        infoModel.setExpiryMonth(selectedCardModel.getExpiryMonth());
        infoModel.setExpiryYear(selectedCardModel.getExpiryYear());
        infoModel.setCardHolder(selectedCardModel.getCardHolder());
        infoModel.setPostCode(selectedCardModel.getPostCode());
        infoModel.setFastPayStatus(selectedCardModel.getFastPayStatus());
        infoModel.setCanFastPay(selectedCardModel.isCanFastPay());
        infoModel.setExpiryStatus(selectedCardModel.getExpiryStatus());
        // Only while the date entry is open for an updating state is the typed month and year sent
        // in place of the stored ones, e.g. "05" and "27" as typed.
        if (isUpdateExpiryDate()) {
            infoModel.setExpiryMonth(expiryMonthEdit.getText().toString());
            infoModel.setExpiryYear(expiryYearEdit.getText().toString());
        }
        AppMethodBeat.o(12144);
        return infoModel;
    }

    public boolean isUpdateExpiryDate() {
        AppMethodBeat.i(12145);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33895, new Class[0]);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(12145);
            return booleanValue;
        }
        // Each of the three checks requires dateLayout to be visible, so this reduces to whether
        // the card is in an expiry state and the date entry is shown.
        boolean result = isExpired() || isAboutToExpire() || isExpiryUnconfirmed();
        AppMethodBeat.o(12145);
        return result;
    }

    public void build() {
        AppMethodBeat.i(12160);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33910, new Class[0]).isSupported) {
            AppMethodBeat.o(12160);
            return;
        }
        // updateData fills the card data, the CVV row and fast pay first. updateExpiryTip then
        // sets dateLayout's visibility, which later calls to isUpdateExpiryDate read.
        updateData();
        updateExpiryTip();
        AppMethodBeat.o(12160);
    }

    public boolean checkPay() {
        AppMethodBeat.i(12157);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33907, new Class[0]);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(12157);
            return booleanValue;
        }
        // Moving focus first lets the focused field's focus-out check run before the values are
        // read below.
        requestCardNumberFocus();
        // 校验过期时间
        if (isUpdateExpiryDate()) {
            String expiryM = expiryMonthEdit.getText().toString();
            String expiryY = expiryYearEdit.getText().toString();
            if (StringUtils.isEmpty(expiryM)) {
                setExpiryError(true, TPI18nUtil.getString(R.string.key_train_expired_date_be_empty));
                setMaterialExpiryDateLine(expiryMonthEdit.isFocused() || expiryYearEdit.isFocused());
                AppMethodBeat.o(12157);
                return false;
            } else if (StringUtils.isEmpty(expiryY)) {
                setExpiryError(true, TPI18nUtil.getString(R.string.key_train_expired_date_be_empty));
                setMaterialExpiryDateLine(expiryMonthEdit.isFocused() || expiryYearEdit.isFocused());
                AppMethodBeat.o(12157);
                return false;
            } else if (ExpiryDateUtils.isInvalidExpiryDate(expiryY, expiryM)) {
                setExpiryError(true, TPI18nUtil.getString(R.string.key_train_invalid_expiry_date));
                setMaterialExpiryDateLine(expiryMonthEdit.isFocused() || expiryYearEdit.isFocused());
                AppMethodBeat.o(12157);
                return false;
            }
        }
        // 校验CVV
        String cvv = cvvInput.getText().toString();
        // An empty CVV fails only when it is required. A hidden, non-required CVV passes even when
        // empty.
        if (isCvvRequired() && StringUtils.isEmpty(cvv)) {
            showCvvError(true, TPI18nUtil.getString(R.string.key_train_cvv_empty));
            setMaterialCVVLine(cvvInput.isFocused());
            AppMethodBeat.o(12157);
            return false;
        }
        AppMethodBeat.o(12157);
        return true;
    }

    public void updateData() {
        AppMethodBeat.i(12161);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33911, new Class[0]).isSupported) {
            AppMethodBeat.o(12161);
            return;
        }
        // Recomputes the change-button and CVV visibility from the current fields before
        // refreshing the card and fast-pay views.
        changeButton.setVisibility(showChangePayment ? View.VISIBLE : View.GONE);
        updateCvvVisibility();
        // paymentParamModel is dereferenced here without a null check, so it must already be set.
        TPPaymentPriceModel priceModel = paymentParamModel.getPaymentPriceModel();
        double price = TPPaymentUtils.isExchangePay(paymentParamModel) ? TPPaymentUtils.getChangeAdditionFee(paymentParamModel) : priceModel.getOrderPrice();
        TPI18nUtil.getString(R.string.key_train_pay_lable);
        PriceUtils.toFixedPrice(price, priceModel.getCurrency());

        // The card details and fast-pay option are refreshed last, from the current
        // selectedCardModel and paymentParamModel.
        updateCardInfo();
        updateFastPayView();
        AppMethodBeat.o(12161);
    }


    private void updateCardInfo() {
        AppMethodBeat.i(12168);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33918, new Class[0]).isSupported) {
            AppMethodBeat.o(12168);
            return;
        }
        // A missing card or an empty card number leaves the icon and number text unchanged.
        if (selectedCardModel != null && !StringUtils.isEmpty(selectedCardModel.getCardNum())) {
            // The card type is matched case-insensitively against five names. Any other type
            // leaves the icon as it was.
            if (selectedCardModel.getCardType().equalsIgnoreCase("VISA")) {
                cardTypeIcon.setBackgroundResource(R.drawable.ico_visa);
            } else if (selectedCardModel.getCardType().equalsIgnoreCase("AMEX")) {
                cardTypeIcon.setBackgroundResource(R.drawable.ico_amex);
            } else if (selectedCardModel.getCardType().equalsIgnoreCase("DINERS")) {
                cardTypeIcon.setBackgroundResource(R.drawable.ico_diners);
            } else if (selectedCardModel.getCardType().equalsIgnoreCase("MAESTRO")) {
                cardTypeIcon.setBackgroundResource(R.drawable.ico_maestro);
            } else if (selectedCardModel.getCardType().equalsIgnoreCase("MASTERCARD")) {
                cardTypeIcon.setBackgroundResource(R.drawable.ico_master);
            }
            // The number is shown through CardNumberFormatter rather than as stored.
            cardNumberText.setText(CardNumberFormatter.formatCardNumber(selectedCardModel.getCardNum()));
        }
        AppMethodBeat.o(12168);
    }
}
