/*
 * Shows a saved payment card and lets the user enter a new expiry month, expiry year and
 * cardholder name, then sends them to the server as a card update. The card comes in as a
 * serializable intent extra, and only its icon and formatted number are displayed. Listeners on
 * the two expiry fields auto-correct the month, move focus forward once a field is complete, check
 * the date when a field loses focus and recolour the shared underline. The update button runs
 * check() and, only if it passes, builds the request in requestUpdateCard(); on success the screen
 * shows a toast and finishes. Views are bound in initView(), so it has to run before
 * initListener() and initData(), which use those fields.
 */
package com.eltatro.pay.payment.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.component.shark.view.TPI18nButtonView;
import com.eltatro.base.component.shark.view.TPI18nEditTextView;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.model.business.TPUpdateCardRequestDataModel;
import com.eltatro.base.model.business.TPUpdateCardRequestModel;
import com.eltatro.base.model.business.TPUpdateCardResponseModel;
import com.eltatro.base.model.business.TrainPalCardInfoModel;
import com.eltatro.base.model.local.TPLocalEditCardModel;
import com.eltatro.base.util.util.CardNumberFormatter;
import com.eltatro.base.util.util.ExpiryDateUtils;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.util.util.StringUtils;
import com.eltatro.base.util.util.TraceLogger;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import app.toast.ToastUtil2;

import accessibility.AccessibilityContextHelper;


import com.eltatro.base.shark.utils.TPI18nUtil;

import com.ctrip.apm.uiwatch.UiWatchHelper;
import com.eltatro.base.util.util.ViewUtils;
import com.eltatro.base.util.util.DisplayUtils;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.network.engine.CallBack;

/**
 *
 * @description 编辑过期的card
 */
@Route(path = "/pay/TPEditCardActivity")
public class TPEditCardActivity extends BaseActivity {
    /**
     * Passed to every PatchProxy.proxy call in this class; whenever a call reports isSupported,
     * the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * View fields, all bound in initView() and null until it runs.
     */
    private ImageView iv_card_type;
    private TPI18nTextView tv_card_number;
    private TPI18nEditTextView mmEdit;
    private TPI18nEditTextView yyEdit;
    /**
     * Shared error text for the month and year fields; its visibility is also read as state: GONE
     * means there is currently no date error, which allows the focus to move on and picks the
     * non-red underline colours.
     */
    private TPI18nTextView tvExpiryDateError;
    /**
     * Single underline drawn under both expiry fields, restyled by setMaterialExpiryDateLine.
     */
    private View expiryDateLine;
    private TPI18nTextView tvExpiryDateText;
    private TextInputLayout nameLayout;
    private TextInputEditText nameEdit;
    private TPI18nButtonView btn_update;

    /**
     * Never null after init(); an empty model is used when the extra is missing, and then no card
     * info is shown and no request is sent.
     */
    private TPLocalEditCardModel localEditCardModel;

    /**
     * Gives focus to the card number text so neither expiry field keeps it. Their focus listeners
     * then run with hasFocus false and validate the date.
     */
    private void clearAllFocus() {
        AppMethodBeat.i(11802);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33552, new Class[0]).isSupported) {
            AppMethodBeat.o(11802);
            return;
        }
        // A TextView cannot take focus by default, so it is made focusable first, or requestFocus
        // would do nothing.
        tv_card_number.setFocusable(true);
        tv_card_number.setFocusableInTouchMode(true);
        tv_card_number.requestFocus();
        AppMethodBeat.o(11802);
    }

    /**
     * Installs the month field's text watcher and focus listener; called once from initListener.
     */
    private void mmListener() {
        AppMethodBeat.i(11796);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33546, new Class[0]).isSupported) {
            AppMethodBeat.o(11796);
            return;
        }
        // Each AppMethodBeat.i id is matched by AppMethodBeat.o with the same id on every return
        // path, including the early patch returns.
        mmEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AppMethodBeat.i(11784);
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 33560, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
                    AppMethodBeat.o(11784);
                    return;
                }
                // Any non-blank input clears a shown date error, so the auto-advance checks below
                // see GONE.
                if (!StringUtils.isBlank(s.toString())) {
                    setExpiryDateError(false, null);
                }
                // Only 0 or 1 can start a two-digit month. Typing 5 becomes "05"; setText fires
                // this listener again with "05", which falls to the last branch and moves focus to
                // the year field if no error is shown.
                if (s.length() == 1) {
                    // A single digit other than 0 or 1 can only be a month with a leading zero
                    if (!s.toString().equalsIgnoreCase("0") && !s.toString().equalsIgnoreCase("1")) {
                        mmEdit.setText("0" + s);
                        mmEdit.setSelection(count);
                    }
                } else if (s.length() == 2 && String.valueOf(s.charAt(0)).equalsIgnoreCase("1")
                        && !String.valueOf(s.charAt(1)).equalsIgnoreCase("0")
                        && !String.valueOf(s.charAt(1)).equalsIgnoreCase("1")
                        && !String.valueOf(s.charAt(1)).equalsIgnoreCase("2")) {
                    // A first digit of 1 followed by anything but 0, 1 or 2 cannot be a month:
                    // "13" is cut back to "1" with the cursor after it, waiting for a valid second
                    // digit.
                    mmEdit.setText(String.valueOf(s.charAt(0)));
                    mmEdit.setSelection(String.valueOf(s.charAt(0)).length());
                } else if (s.length() == 2 && tvExpiryDateError.getVisibility() == View.GONE){
                    yyEdit.requestFocus();
                }
                AppMethodBeat.o(11784);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppMethodBeat.i(11785);
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 33561, new Class[]{Editable.class}).isSupported) {
                    AppMethodBeat.o(11785);
                    return;
                }
                // Runs after each edit so the underline reflects the current focus and error
                // state.
                setMaterialExpiryDateLine(mmEdit.isFocused() || yyEdit.isFocused());
                AppMethodBeat.o(11785);
            }
        });
        // Validates only on losing focus and only when both parts are filled, so a half-typed date
        // shows no error.
        mmEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                AppMethodBeat.i(11786);
                if (PatchProxy.proxy(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33562, new Class[]{View.class, Boolean.TYPE}).isSupported) {
                    AppMethodBeat.o(11786);
                    return;
                }
                String YY = yyEdit.getText().toString().trim();
                String MM = mmEdit.getText().toString().trim();
                // isInvalidExpiry receives year first, then month.
                if (!hasFocus && !StringUtils.isBlank(YY) && !StringUtils.isBlank(MM)
                        && ExpiryDateUtils.isInvalidExpiry(YY, MM)) {
                    setExpiryDateError(true, TPI18nUtil.getString(R.string.key_train_invalid_expiry_date));
                }
                // Focus may already have moved to the other expiry field, so the underline stays
                // in focused style if either field has it.
                setMaterialExpiryDateLine(yyEdit.isFocused() || mmEdit.isFocused());
                AppMethodBeat.o(11786);
            }
        });
        AppMethodBeat.o(11796);
    }

    /**
     * Same pattern as mmListener for the year field, except there is no auto-correction, and a
     * complete year moves focus to the name field.
     */
    private void yyListener() {
        AppMethodBeat.i(11797);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33547, new Class[0]).isSupported) {
            AppMethodBeat.o(11797);
            return;
        }
        yyEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AppMethodBeat.i(11787);
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 33563, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
                    AppMethodBeat.o(11787);
                    return;
                }
                if (!StringUtils.isBlank(s.toString())) {
                    setExpiryDateError(false,null);
                }
                // "0" and "00" are treated as still being typed and do not move focus.
                if ((s.length() == 1 && s.toString().equalsIgnoreCase("0")) ||
                        (s.length() == 2 && s.toString().equalsIgnoreCase("00"))) {
                    // Leading zeros: keep focus on the year field
                } else if (s.length() == 2 &&  tvExpiryDateError.getVisibility() == View.GONE){
                    // Any other two-character year moves focus to the name when no date error is
                    // visible, e.g. "27".
                    nameEdit.requestFocus();
                }
                AppMethodBeat.o(11787);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppMethodBeat.i(11788);
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 33564, new Class[]{Editable.class}).isSupported) {
                    AppMethodBeat.o(11788);
                    return;
                }
                setMaterialExpiryDateLine(mmEdit.isFocused() || yyEdit.isFocused());
                AppMethodBeat.o(11788);
            }
        });
        // Same validation as the month field's focus listener, so the date is checked whichever
        // expiry field is left last.
        yyEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                AppMethodBeat.i(11789);
                if (PatchProxy.proxy(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33565, new Class[]{View.class, Boolean.TYPE}).isSupported) {
                    AppMethodBeat.o(11789);
                    return;
                }
                String YY = yyEdit.getText().toString().trim();
                String MM = mmEdit.getText().toString().trim();
                if (!hasFocus && !StringUtils.isBlank(YY) && !StringUtils.isBlank(MM)
                        && ExpiryDateUtils.isInvalidExpiry(YY, MM)) {
                    setExpiryDateError(true, TPI18nUtil.getString(R.string.key_train_invalid_expiry_date));
                }
                setMaterialExpiryDateLine(mmEdit.isFocused() || yyEdit.isFocused());
                AppMethodBeat.o(11789);
            }
        });
        AppMethodBeat.o(11797);
    }

    /**
     * Clears the name error once the user edits the name again.
     */
    private void nameListener() {
        AppMethodBeat.i(11799);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33549, new Class[0]).isSupported) {
            AppMethodBeat.o(11799);
            return;
        }
        nameEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppMethodBeat.i(11790);
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 33566, new Class[]{Editable.class}).isSupported) {
                    AppMethodBeat.o(11790);
                    return;
                }
                // Disabling the error as well removes the space TextInputLayout keeps for the
                // error text.
                if(nameLayout.getError() != null) {
                    nameLayout.setError(null);
                    nameLayout.setErrorEnabled(false);
                }
                AppMethodBeat.o(11790);
            }


        });
        AppMethodBeat.o(11799);
    }

    /**
     * @return true 正确，false 错误
     */
    public boolean check() {
        // Checks run in order, and the first failure sets its message and returns false: empty
        // month, empty year, invalid date, then empty name. Only one error is shown at a time.
        AppMethodBeat.i(11801);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33551, new Class[0]);
        if (proxyResult.isSupported) {
            boolean patchedResult = (Boolean) proxyResult.result;
            AppMethodBeat.o(11801);
            return patchedResult;
        }
        // Clearing focus first runs the expiry focus listeners and makes the underline below
        // render in the unfocused style.
        clearAllFocus();
        String MM = mmEdit.getText().toString();
        String YY = yyEdit.getText().toString();
        String name = nameEdit.getText().toString();
        // Month and year are read untrimmed here, unlike in the focus listeners;
        // StringUtils.isBlank decides emptiness.
        if (StringUtils.isBlank(MM)) {
            setExpiryDateError(true, TPI18nUtil.getString(R.string.key_train_expired_date_be_empty));
            setMaterialExpiryDateLine(mmEdit.isFocused() || yyEdit.isFocused());
            AppMethodBeat.o(11801);
            return false;
        }
        if (StringUtils.isBlank(YY)) {
            setExpiryDateError(true, TPI18nUtil.getString(R.string.key_train_expired_date_be_empty));
            setMaterialExpiryDateLine(mmEdit.isFocused() || yyEdit.isFocused());
            AppMethodBeat.o(11801);
            return false;
        }
        // Both parts are non-blank at this point, so isInvalidExpiry gets real input.
        if (ExpiryDateUtils.isInvalidExpiry(YY, MM)) {
            setExpiryDateError(true, TPI18nUtil.getString(R.string.key_train_invalid_expiry_date));
            setMaterialExpiryDateLine(mmEdit.isFocused() || yyEdit.isFocused());
            AppMethodBeat.o(11801);
            return false;
        }
        // The name error goes on the TextInputLayout, not the shared date error text.
        if (StringUtils.isBlank(name)) {
            nameLayout.setError(TPI18nUtil.getString(R.string.key_train_name_can_not_empty));
            AppMethodBeat.o(11801);
            return false;
        }
        AppMethodBeat.o(11801);
        return true;
    }

    /**
     * Shows the shared date error with the given text, or hides it when show is false. errorText
     * is ignored when hiding, so null is fine then.
     */
    private void setExpiryDateError(boolean show, String errorText) {
        AppMethodBeat.i(11800);
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0), errorText}, this, changeQuickRedirect, false, 33550, new Class[]{Boolean.TYPE, String.class}).isSupported) {
            AppMethodBeat.o(11800);
            return;
        }
        // The visibility set here is what the auto-advance checks and setMaterialExpiryDateLine
        // read, so the error should be updated before the underline.
        if (show) {
            tvExpiryDateError.setVisibility(View.VISIBLE);
            tvExpiryDateError.setText(errorText);
        } else {
            tvExpiryDateError.setVisibility(View.GONE);
        }
        AppMethodBeat.o(11800);
    }

    /**
     * Restyles the underline and the expiry label from focus and error state: 2dp when focused,
     * 1dp otherwise. Red whenever the error is visible; otherwise the accent colours when focused,
     * or line and fourth-text colours when not.
     */
    private void setMaterialExpiryDateLine(boolean isFocused) {
        AppMethodBeat.i(11798);
        if (PatchProxy.proxy(new Object[]{new Byte(isFocused ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33548, new Class[]{Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(11798);
            return;
        }
        if (isFocused) {
            // Keeps the measured width and changes only the height; before the first layout pass
            // getMeasuredWidth can return 0.
            ViewUtils.setViewLayoutParams(expiryDateLine, expiryDateLine.getMeasuredWidth(), DisplayUtils.dp2px(this,2F));
            // The error colour wins over the focus colour, so a focused field with an error stays
            // red.
            if(tvExpiryDateError.getVisibility() == View.VISIBLE) {
                expiryDateLine.setBackgroundColor(StringUtils.getColor(R.color.common_red));
                tvExpiryDateText.setTextColor(StringUtils.getColor(R.color.common_red));
            } else {
                expiryDateLine.setBackgroundColor(StringUtils.getColor(R.color.common_color));
                tvExpiryDateText.setTextColor(StringUtils.getColor(R.color.common_color));
            }
        } else {
            ViewUtils.setViewLayoutParams(expiryDateLine, expiryDateLine.getMeasuredWidth(), DisplayUtils.dp2px(this,1F));
            if (tvExpiryDateError.getVisibility() == View.VISIBLE) {
                expiryDateLine.setBackgroundColor(StringUtils.getColor(R.color.common_red));
                tvExpiryDateText.setTextColor(StringUtils.getColor(R.color.common_red));
            } else {
                expiryDateLine.setBackgroundColor(StringUtils.getColor(R.color.lineColor));
                tvExpiryDateText.setTextColor(StringUtils.getColor(R.color.color_fourth_text));
            }
        }
        AppMethodBeat.o(11798);
    }

    /**
     * Both uiWatch methods only delegate to UiWatchHelper with this activity.
     */
    @Override
    public boolean isDeepLinkMiddlePage() {
        return UiWatchHelper.isDeepLinkMiddlePage(this);
    }

    @Override
    public String uiWatchPageType() {
        return UiWatchHelper.uiWatchPageType(this);
    }

    @Override
    public Context createAccessibleContextWithBase(Context baseContext) {
        return AccessibilityContextHelper.createAccessibleContextWithBase(this, baseContext);
    }

    /**
     * Inflates the layout and sets title, page log and status bar colour before initView looks up
     * views in that layout.
     */
    @Override
    public void init() {
        AppMethodBeat.i(11793);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33543, new Class[0]).isSupported) {
            AppMethodBeat.o(11793);
            return;
        }
        setContentView(R.layout.activity_edit_expired_card);
        setTitle(TPI18nUtil.getString(R.string.key_train_payment_editcard_title));
        TraceLogger.logPage("TPEditCardActivity");
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_statusbar));

        // The extra key "localEditCardModel" must match what the launching screen puts in the
        // intent.
        localEditCardModel = (TPLocalEditCardModel) StringUtils.getSerializableExtra(this, "localEditCardModel");
        if (localEditCardModel == null) {
            localEditCardModel = new TPLocalEditCardModel();
        }
        AppMethodBeat.o(11793);
    }

    /**
     * Binds every view field; all later methods dereference these without null checks.
     */
    @Override
    public void initView() {
        AppMethodBeat.i(11794);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33544, new Class[0]).isSupported) {
            AppMethodBeat.o(11794);
            return;
        }
        iv_card_type = findViewById(R.id.iv_card_type);
        tv_card_number = findViewById(R.id.tv_card_number);
        mmEdit = findViewById(R.id.mmEdit);
        yyEdit = findViewById(R.id.yyEdit);
        tvExpiryDateError = findViewById(R.id.tv_expiryDate_error);
        expiryDateLine = findViewById(R.id.expiry_date_line);
        tvExpiryDateText = findViewById(R.id.tv_expiryDate_text);
        nameLayout = findViewById(R.id.nameLayout);
        nameEdit = findViewById(R.id.nameEdit);
        btn_update = findViewById(R.id.btn_update);
        AppMethodBeat.o(11794);
    }

    /**
     * btn_update is handled by this activity's onClick, which filters on the button id.
     */
    @Override
    public void initListener() {
        AppMethodBeat.i(11795);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33545, new Class[0]).isSupported) {
            AppMethodBeat.o(11795);
            return;
        }
        btn_update.setOnClickListener(this);
        mmListener();
        yyListener();
        nameListener();
        AppMethodBeat.o(11795);
    }

    /**
     * Fills the views from localEditCardModel, so init() and initView() must have run first.
     */
    @Override
    public void initData() {
        AppMethodBeat.i(11803);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33553, new Class[0]).isSupported) {
            AppMethodBeat.o(11803);
            return;
        }
        setData();
        AppMethodBeat.o(11803);
    }

    private void setData() {
        AppMethodBeat.i(11804);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33554, new Class[0]).isSupported) {
            AppMethodBeat.o(11804);
            return;
        }
        setCardInfo();
        // The name hint is set in code, through TPI18nUtil, rather than in the layout.
        nameLayout.setHint(TPI18nUtil.getString(R.string.key_train_name_on_card));
        AppMethodBeat.o(11804);
    }

    /**
     * Without a card model, the icon and number keep their layout defaults.
     */
    private void setCardInfo() {
        AppMethodBeat.i(11805);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33555, new Class[0]).isSupported) {
            AppMethodBeat.o(11805);
            return;
        }
        TrainPalCardInfoModel trainPalCardInfoModel = localEditCardModel.getCardModel();
        if (trainPalCardInfoModel != null) {
            iv_card_type.setBackgroundResource(StringUtils.getCardIconRes(trainPalCardInfoModel));
            // Only the card number and icon are shown; the old expiry and holder name are not
            // filled into the fields.
            tv_card_number.setText(CardNumberFormatter.formatCardNumber(trainPalCardInfoModel.getCardNum()));
        }
        AppMethodBeat.o(11805);
    }

    /**
     * Only btn_update is acted on; clicks from any other view pass through with no effect.
     */
    @Override
    public void onClick(View view) {
        AppMethodBeat.i(11807);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33557, new Class[]{View.class}).isSupported) {
            AppMethodBeat.o(11807);
            return;
        }
        if (view.getId() == R.id.btn_update) {
            TraceLogger.logClick("TPEditCardActivity", "btn_update");
            // Validation must pass before any network work starts; on failure the errors set in
            // check() stay on screen.
            if (!check()) {
                AppMethodBeat.o(11807);
                return;
            }
            requestUpdateCard();
        }
        AppMethodBeat.o(11807);
    }

    /**
     * Builds the update request from the current field values and sends it, showing a loading
     * indicator until the callback arrives.
     */
    private void requestUpdateCard() {
        AppMethodBeat.i(11806);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33556, new Class[0]).isSupported) {
            AppMethodBeat.o(11806);
            return;
        }
        // Without a card model there is no card id to send, so nothing is requested and no loading
        // is shown.
        TrainPalCardInfoModel trainPalCardInfoModel = localEditCardModel.getCardModel();
        if (trainPalCardInfoModel == null) {
            AppMethodBeat.o(11806);
            return;
        }
        // Month and year use getEditText while the name uses getInputText, which matches the
        // different field types.
        String MM = StringUtils.getEditText(mmEdit);
        String YY = StringUtils.getEditText(yyEdit);
        String name = StringUtils.getInputText(nameEdit);
        // Loading starts before the request is built; both callback paths call StopLoading to
        // dismiss it.
        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));

        TPUpdateCardRequestDataModel updateCardRequestDataModel = new TPUpdateCardRequestDataModel();
        // The card id identifies the card on the server; the new values are expiry year, month and
        // holder name.
        updateCardRequestDataModel.setCardId(trainPalCardInfoModel.getCardID());
        updateCardRequestDataModel.setExpiryYear(YY);
        updateCardRequestDataModel.setExpiryMonth(MM);
        updateCardRequestDataModel.setCardHolder(name);

        TPUpdateCardRequestModel requestModel = new TPUpdateCardRequestModel();
        // The request model wraps the data model as its data payload.
        requestModel.setData(updateCardRequestDataModel);

        TrainService.getInstance().requestUpdateCard(TPEditCardActivity.this, requestModel, new CallBack<TPUpdateCardResponseModel>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String topic, TPUpdateCardResponseModel response) {
                AppMethodBeat.i(11791);
                if (PatchProxy.proxy(new Object[]{topic, response}, this, changeQuickRedirect, false, 33567, new Class[]{String.class, TPUpdateCardResponseModel.class}).isSupported) {
                    AppMethodBeat.o(11791);
                    return;
                }
                // On success the indicator is dismissed, a toast confirms the edit and the
                // activity finishes, returning to the previous screen.
                StopLoading();
                ToastUtil2.showToast(TPI18nUtil.getString(R.string.key_train_edit_successfully));
                finish();
                AppMethodBeat.o(11791);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                AppMethodBeat.i(11792);
                if (PatchProxy.proxy(new Object[]{new Integer(errCode), errMsg}, this, changeQuickRedirect, false, 33568, new Class[]{Integer.TYPE, String.class}).isSupported) {
                    AppMethodBeat.o(11792);
                    return;
                }
                // On failure only the loading indicator is dismissed; the screen stays open with
                // the entered values, so the user can press update again.
                StopLoading();
                AppMethodBeat.o(11792);
            }
        });
        AppMethodBeat.o(11806);
    }
}
