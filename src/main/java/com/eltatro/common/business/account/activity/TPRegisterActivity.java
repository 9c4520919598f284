/*
 * Drives an account sign-up screen with four text fields for email, password, first name and last
 * name; each is checked as the user types and when it loses focus, and the register button is
 * styled and wired only while all of them pass. Pressing it clears focus, runs a slide challenge
 * and then posts the registration. A success result asks the server to send a verification mail,
 * and when that succeeds the user moves to a code-entry page. The sign-in model from the intent,
 * read in init, supplies a prefilled email, a flag and optional card data, and is handed on to the
 * sign-in and verification pages.
 */
package com.eltatro.common.business.account.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.constant.TPEUConstants;
import com.eltatro.base.helper.ActivityPalHelper;
import com.eltatro.base.helper.TPKeyboardProcessor;
import com.eltatro.base.model.business.TrainPalCardInfoModel;
import com.eltatro.base.model.business.TrainSendCodeRequestDataModel;
import com.eltatro.base.model.business.TrainSendCodeRequestModel;
import com.eltatro.base.model.business.TrainSendCodeResponseModel;
import com.eltatro.base.model.local.TPLocalRegisterVerifyCodeModel;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.base.model.others.TrainRegisterRequestDataModel;
import com.eltatro.base.model.others.TrainRegisterRequestModel;
import com.eltatro.base.model.others.TrainRegisterResponseModel;
import com.eltatro.base.network.ScopeCallback;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.ubt.uk.helper.TPTraceHelperV2;
import com.eltatro.base.util.TPAccountSlideUtil;
import com.eltatro.base.util.util.ApplicationValue;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.LocalStoreUtils;
import com.eltatro.base.util.util.PubFun;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarFontUtils;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.base.view.SlowScrollView;
import com.eltatro.base.view.SpanTextView;
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig;
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper;
import com.eltatro.base.view.uiview.TPPasswordCheckView;
import com.eltatro.base.model.business.TrainCheckEmailRequestDataModel;
import com.eltatro.base.model.business.TrainCheckEmailResponseModel;
import com.eltatro.common.business.home.activity.MainActivity;
import com.eltatro.common.service.TPSOAServiceKt;
import com.eltatro.common.trace.TPTrace;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/common/TrainRegisterActivity")
public class TPRegisterActivity extends BaseActivity {

    /**
     * Static handle to the live screen, set in init and cleared in onDestroy only if it still
     * points at this object, so a newer instance is not wiped by an older one being destroyed.
     */
    public static TPRegisterActivity instance = null;
    /**
     * Never null after getExtras: it is either taken from the intent or created empty, and it is
     * later passed to the login and verify-code pages.
     */
    private TPLocalSignInModel localSignInModel;
    private String email;
    private String password;
    private String firstname;
    private String surname;

    private TextInputLayout mEtEmailLayout;
    private TextInputLayout mEtPasswordLayout;
    private TextInputLayout mEtFirstNameLayout;
    private TextInputLayout mEtLastNameLayout;
    private TextInputEditText mEtEmail;
    private TextInputEditText mEtPassword;
    private TextInputEditText mEtFirstName;
    private TextInputEditText mEtLastName;
    private Button btn_register;
    private RelativeLayout mRlPolicy;
    private SpanTextView spanTextView;
    private TPKeyboardProcessor keyboardProcessor;
    private ImageView iv_eye;
    /**
     * Tracks whether the password is shown as plain text; each click on the eye icon in onClick
     * flips it.
     */
    private boolean isEyeShow = false;
    /**
     * Copied from the incoming sign-in model; isFromPay compares it to a fixed marker to decide
     * whether card data is attached to the registration.
     */
    private String flag;
    /**
     * Email carried in the intent; initView writes it into the email field when it is not empty.
     */
    private String deFaultEmail;
    private TPPasswordCheckView passwordCheckView;
    private SlowScrollView scrollView;
    private LinearLayout layout_container;
    private TextView tv_email_error;

    /**
     * Stays null unless the flag marks a pay-complete entry, so in every other case the register
     * request carries a null user card.
     */
    private TrainPalCardInfoModel trainPalCardInfoModel;

    @Override
    public void init() {
        // The layout must be set before initView looks up any views by id.
        setContentView(2131427402);

        PageID = PageInfo.TP_COMMON_REGISTER_ACCOUNT_PAGE;

        setTitle(TPI18nUtil.getString(2131767518));
        StatusBarUtils.setColor(this, getResources().getColor(2131034436));
        ServiceInfoUtil.pushPageInfo("TrainRegisterActivity");
        instance = this;

        // getExtras runs here, so deFaultEmail and localSignInModel are filled in when init runs
        // before initView and the click handlers.
        getExtras();
    }

    @Override
    public void initData() {
        // Hints and policy spans come first, then the password checker is put in its starting
        // state; initKeyboardProcessor needs scrollView and layout_container, which are found in
        // initView.
        initComponents();
        initPasswordCheckView();
        initKeyboardProcessor();
        TPTrace.Companion.sendRegisterTrace("TPATTcreateAccountPage_exposure");
    }

    @Override
    public void initListener() {
        mRlPolicy.setOnClickListener(this);
        iv_eye.setOnClickListener(this);
        getToolbar().setNavigationOnClickListener((View v) -> onNavigationClick(v));
        // The text watchers and focus listeners are what call checkButton, which is the only code
        // that attaches the register button's click listener.
        setTextChangeListener();
        setFocusChangeListener();
    }

    @Override
    public void initView() {
        initToolbarView();
        mEtEmailLayout = findViewById(2131231644);
        mEtPasswordLayout = findViewById(2131233169);
        mEtFirstNameLayout = findViewById(2131231769);
        mEtLastNameLayout = findViewById(2131232286);
        mEtEmail = findViewById(2131231690);
        mEtPassword = findViewById(2131231699);
        mEtFirstName = findViewById(2131231691);
        mEtLastName = findViewById(2131231703);

        btn_register = findViewById(2131231026);
        mRlPolicy = findViewById(2131233340);
        spanTextView = findViewById(2131233536);

        iv_eye = findViewById(2131232163);
        passwordCheckView = findViewById(2131232940);
        scrollView = findViewById(R.id.scrollView);
        layout_container = findViewById(2131232323);
        tv_email_error = findViewById(2131234016);

        // Only a non-empty default email is written in; this also fires the email watcher, so
        // checkButton runs at once.
        if (!StringUtil.emptyOrNull(deFaultEmail)) {
            mEtEmail.setText(deFaultEmail);
        }
    }

    private void onNavigationClick(View v) {
        onBack();
    }

    /**
     * On blur the email is checked locally and, only if both local checks pass, against the
     * server; on focus the inline "already registered" text is hidden, because that message
     * belongs to the last server check.
     */
    private void onEmailFocusChange(View v, boolean hasFocus) {
        checkButton();
        if (!hasFocus) {
            String email = mEtEmail.getText().toString().trim();
            boolean emailValid = true;
            if (PubFun.emptyOrNull(email)) {
                mEtEmailLayout.setError(TPI18nUtil.getString(2131766353));
                emailValid = false;
            }
            // Both checks run, so when the email is empty and this check also fails, this message
            // replaces the one set just above.
            if (PubFun.isLoginEmailIllegal(email)) {
                mEtEmailLayout.setError(TPI18nUtil.getString(2131766999));
                emailValid = false;
            }

            if (emailValid) {
                checkEmail();
            }

        } else {
            tv_email_error.setVisibility(View.GONE);
            TPTraceHelperV2.sendRegisterTrace("email");
        }
    }

    /**
     * On blur the checker gets the trimmed password with state 2; while typing, the password
     * watcher feeds it the untrimmed text with state 1. Only this field tells the keyboard
     * processor to scroll.
     */
    private void onPasswordFocusChange(View v, boolean hasFocus) {
        checkButton();
        keyboardProcessor.scroll(hasFocus);
        if (!hasFocus) {
            String password = mEtPassword.getText().toString().trim();
            // check() relies on passwordCheckView.isMatch(), so the password given to the checker
            // here decides whether the button can be enabled.
            passwordCheckView.setState(2).setPassword(password).build();
        } else {
            TPTraceHelperV2.sendRegisterTrace("password");
        }
    }

    /**
     * Blank first names set an error when the field loses focus; typing clears it again in the
     * first-name watcher.
     */
    private void onFirstNameFocusChange(View v, boolean hasFocus) {
        checkButton();
        if (!hasFocus) {
            String firstName = mEtFirstName.getText().toString().trim();
            if (CommonUtils.isEmptyOrNull(firstName)) {
                mEtFirstNameLayout.setError(TPI18nUtil.getString(2131766355));
            }
        } else {
            TPTraceHelperV2.sendRegisterTrace("firstname");
        }
    }

    /**
     * Does the same as the first-name handler, for the last name.
     */
    private void onLastNameFocusChange(View v, boolean hasFocus) {
        checkButton();
        if (!hasFocus) {
            String lastName = mEtLastName.getText().toString().trim();
            if (CommonUtils.isEmptyOrNull(lastName)) {
                mEtLastNameLayout.setError(TPI18nUtil.getString(2131766370));
            }
        } else {
            TPTraceHelperV2.sendRegisterTrace("lastname");
        }
    }

    private void setFocusChangeListener() {
        mEtEmail.setOnFocusChangeListener(((v, hasFocus) -> {
            onEmailFocusChange(v, hasFocus);
        }));

        mEtPassword.setOnFocusChangeListener(((v, hasFocus) -> {
            onPasswordFocusChange(v, hasFocus);
        }));

        mEtFirstName.setOnFocusChangeListener(((v, hasFocus) -> {
            onFirstNameFocusChange(v, hasFocus);
        }));

        mEtLastName.setOnFocusChangeListener(((v, hasFocus) -> {
            onLastNameFocusChange(v, hasFocus);
        }));
    }

    /**
     * Scroll support for the password field when it gains or loses focus; it is released in
     * onDestroy with clear().
     */
    private void initKeyboardProcessor() {
        keyboardProcessor = new TPKeyboardProcessor()
                .setScrollView(scrollView)
                .setScrollContainer(layout_container);
    }

    private void initPasswordCheckView() {
        passwordCheckView.setState(0)
                .build();
    }

    private void initToolbarView() {
        StatusBarFontUtils.statusBarLightMode(this);
        Toolbar toolbar = getToolbar();
        toolbar.setBackgroundColor(getResources().getColor(2131035280));
        toolbar.setNavigationIcon(2131166311);
        toolbar.setElevation(0);
    }

    /**
     * Exact, case-sensitive match against the pay-complete marker; a null flag gives false.
     */
    private boolean isFromPay() {
        return "REGEIST_PAY_COMPLETE".equals(flag);
    }

    /**
     * Runs again when the user picks "continue" in the invite-code dialog, so the slide check and
     * the register request are repeated.
     */
    private void onContinueRegister() {
        ServiceInfoUtil.pushActionControl("TrainRegisterActivity", "showDialog", "Continue to sign-up");
        register();
    }

    /**
     * Builds a new model that keeps only the source of the incoming one and adds the current
     * email, instead of reusing localSignInModel as the inline sign-in link does.
     */
    private void goToSignIn() {
        ServiceInfoUtil.pushActionControl("TrainRegisterActivity", "showRegisteredDialog", "Sign in");
        TPLocalSignInModel localSignInModel = new TPLocalSignInModel();
        localSignInModel.setSource(this.localSignInModel.getSource());
        localSignInModel.setEmail(mEtEmail.getText().toString().trim());
        RouterHelper.goTo_Login(mContext, localSignInModel);
    }

    /**
     * If the main screen is not among the tracked activities, it is opened before this one closes,
     * so going back does not leave the app without its home screen.
     */
    private void onBack() {
        if (!ApplicationValue.getInstance().containsActivity(MainActivity.instance)) {
            ActivityPalHelper.showMainActivity(this);
        }
        finish();
    }

    /**
     * Joins the firstname and surname fields, which requestRegister set, with a space (for example
     * "Ann" and "Lee" give "Ann Lee"), and reads the email and password again from the inputs.
     */
    private void gotoRegisterVerifyEmailPage() {
        String userName = CommonUtils.getSymbolConcatString(" ", firstname, surname);
        TPLocalRegisterVerifyCodeModel verifyCodeModel = new TPLocalRegisterVerifyCodeModel();
        verifyCodeModel.setEmail(mEtEmail.getText().toString().trim());
        verifyCodeModel.setUserName(userName);
        verifyCodeModel.setPassword(mEtPassword.getText().toString().trim());
        verifyCodeModel.setLocalSignInModel(localSignInModel);
        RouterHelper.gotoRegisterVerifyCodePage(verifyCodeModel);
    }

    /**
     * Uses the email field saved by requestRegister, with verify type "1". On success the
     * code-entry page opens; on failure the server message is shown in a plain dialog.
     */
    private void sendCode() {
        TrainSendCodeRequestDataModel dataModel = new TrainSendCodeRequestDataModel();
        dataModel.setEmail(email);
        dataModel.setVerifyType("1");

        TrainSendCodeRequestModel requestModel = new TrainSendCodeRequestModel();
        requestModel.setData(dataModel);

        TrainService.getInstance().requestSendCode(mContext, "uk/api/v1/Mail/SendVerifyMail", requestModel, new CallBack<TrainSendCodeResponseModel>() {
            @Override
            public void onSuccess(String taskId, TrainSendCodeResponseModel responseModel) {
                StopLoading();
                gotoRegisterVerifyEmailPage();
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                StopLoading();
                showEnsureDialog(errMsg);
            }
        });
    }

    /**
     * Shown when the register result is 3. The positive button only records the action; the
     * negative button starts the whole registration again through onContinueRegister.
     */
    private void showDialog() {
        ServiceInfoUtil.pushActionControl("TrainRegisterActivity", "showDialog", "show");
        TPDialogConfig dialogConfig = new TPDialogConfig();
        dialogConfig.setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setMessage(TPI18nUtil.getString(2131767024))
                .setTextPositive(TPI18nUtil.getString(2131769284))
                .setTextNegative(TPI18nUtil.getString(2131766117))
                .setTextPositiveListener(() -> {
                    ServiceInfoUtil.pushActionControl("TrainRegisterActivity", "showDialog", "Re-enter invite code");
                })
                .setTextNegativeListener(() -> onContinueRegister());
        TPDialogHelper.showTPDialogWithConfig(mContext, dialogConfig);
    }

    /**
     * Shown for error code -999 with the server's own message. One button leads to sign-in with
     * the typed email; the other only records a cancel.
     */
    private void showRegisteredDialog(String errMsg) {
        TPDialogConfig config = new TPDialogConfig();
        config.setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setMessage(errMsg)
                .setTextNegative(TPI18nUtil.getString(2131769915))
                .setTextPositive(TPI18nUtil.getString(2131765417))
                .setTextNegativeListener(() -> goToSignIn())
                .setTextPositiveListener(() -> {
                    ServiceInfoUtil.pushActionControl("TrainRegisterActivity", "showRegisteredDialog", "Cancel");
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }

    /**
     * Reads all four fields again, trimmed, into the instance fields, because sendCode and
     * gotoRegisterVerifyEmailPage read them afterwards. The event tag is sent along and cleared
     * only after a result of 1.
     */
    private void requestRegister() {
        email = mEtEmail.getText().toString().trim();
        password = mEtPassword.getText().toString().trim();
        firstname = mEtFirstName.getText().toString().trim();
        surname = mEtLastName.getText().toString().trim();

        TrainRegisterRequestModel requestModel = new TrainRegisterRequestModel();
        TrainRegisterRequestDataModel dataModel = new TrainRegisterRequestDataModel();
        dataModel.setEmail(email);
        dataModel.setFirstName(firstname);
        dataModel.setLastName(surname);
        dataModel.setPassword(password);
        dataModel.setUserCard(trainPalCardInfoModel);
        dataModel.setEventTag(LocalStoreUtils.getEventTag());
        requestModel.setData(dataModel);
        // The trace is sent before the network call, so it records every attempt, not just the
        // ones that succeed.
        TPTraceHelperV2.sendRegisterCreateTrace(dataModel);

        StartLoading(TPI18nUtil.getString(2131767375));

        TrainService.getInstance().requestRegister(mContext, "uk/api/v2/account/Regist", requestModel, new CallBack<TrainRegisterResponseModel>() {
            @Override
            public void onSuccess(String taskId, TrainRegisterResponseModel responseModel) {
                StopLoading();
                // A result of 1 goes on to the verification mail and 3 opens the invite-code
                // dialog; any other value only hides the loading indicator.
                int result = responseModel.getData().getResult();
                if (result == 1) {
                    sendCode();
                    LocalStoreUtils.setEventTag("");
                } else if (result == 3) {
                    showDialog();
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                StopLoading();
                // -999 is the only error code that gets the sign-in dialog; every other failure
                // shows its message in a plain dialog.
                if (errCode == -999) {
                    showRegisteredDialog(errMsg);
                } else {
                    showEnsureDialog(errMsg);
                }
            }
        });
    }

    /**
     * The request is sent only from the slide callback's onSuccess; failure or cancel leaves the
     * form as it is with no message. The challenge and validate values are not passed on to the
     * request.
     */
    private void register() {
        //清除焦点
        clearFocus();
        TPAccountSlideUtil.checkSlide(TPRegisterActivity.this, "trainpal_register_m", new TPAccountSlideUtil.OnSlideCallback() {
            @Override
            public void onSuccess(@NonNull String challenge, @NonNull String validate) {
                //验证成功
                requestRegister();
            }

            @Override
            public void onFail(int i) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Moving focus to the toolbar makes whichever field had focus run its blur handler, which
     * validates it and refreshes the button before the slide check starts.
     */
    private void clearFocus() {
        //清除焦点
        getToolbar().setFocusable(true);
        getToolbar().setFocusableInTouchMode(true);
        getToolbar().requestFocus();
    }

    /**
     * The server reply is acted on only when it is non-null, has data and its result is 1; any
     * other result or a failure leaves the form unchanged.
     */
    private void checkEmail() {
        String email = mEtEmail.getText().toString().trim();
        TrainCheckEmailRequestDataModel emailRequest = new TrainCheckEmailRequestDataModel();
        emailRequest.setEmail(email);

        TPSOAServiceKt.requestCheckEmail(emailRequest, new ScopeCallback<TrainCheckEmailResponseModel>() {

            @Override
            public void onSuccess(TrainCheckEmailResponseModel response) {
                if (response != null && response.getData() != null) {
                    int result = response.getData().getResult();
                    if (result == 1) {
                        setAlreadyRegistered();
                    }
                }
            }

            @Override
            public void onFail(String traceId) {
            }
        });
    }

    /**
     * The layout gets a single-space error so it shows its error state without text of its own,
     * while the message with its sign-in link goes in tv_email_error.
     */
    private void setAlreadyRegistered() {
        mEtEmailLayout.setError(" ");
        tv_email_error.setVisibility(View.VISIBLE);

        String registered = TPI18nUtil.getString(2131765718) + "   ";
        String TotalStr = registered + TPI18nUtil.getString(2131767387);
        // The link covers only the second string: if the first string is 18 characters, the three
        // added spaces make indexStart 21, and a 7-character second string makes indexEnd 28, so
        // the span covers offsets 21 to 28.
        int indexStart = registered.length();
        int indexEnd = TotalStr.length();
        SpannableString spannableStr = new SpannableString(TotalStr);
        //  设置点击字体颜色
        spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor("#2B6DF0")), indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //  点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String email = mEtEmail.getText().toString().trim();
                // Writes the current email into the shared localSignInModel itself before routing
                // to login.
                localSignInModel.setEmail(email);
                RouterHelper.goTo_Login(mContext, localSignInModel);
            }
        };

        // Without LinkMovementMethod, set below, the ClickableSpan would not receive taps.
        spannableStr.setSpan(clickableSpan, indexStart, indexEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tv_email_error.setText(spannableStr, TextView.BufferType.SPANNABLE);
        //  设置可以点击
        tv_email_error.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Besides returning the result, this overwrites the email, password, firstname and surname
     * fields with the current trimmed input. All four must be non-empty, and the password must
     * also satisfy the checker.
     */
    private boolean check() {
        email = mEtEmail.getText().toString().trim();
        password = mEtPassword.getText().toString().trim();
        firstname = mEtFirstName.getText().toString().trim();
        surname = mEtLastName.getText().toString().trim();

        boolean enable = true;
        if (PubFun.emptyOrNull(email)) {
            enable = false;
        }

        if (PubFun.emptyOrNull(password)) {
            enable = false;
        } else {
            if (!passwordCheckView.isMatch()) {
                enable = false;
            }
        }

        if (PubFun.emptyOrNull(firstname)) {
            enable = false;
        }

        if (PubFun.emptyOrNull(surname)) {
            enable = false;
        }

        return enable;
    }

    /**
     * The listener is set or removed together with the style, so onClick can reach register() only
     * while check() passes.
     */
    private void checkButton() {
        if (check()) {
            btn_register.setBackgroundResource(2131166764);
            btn_register.setClickable(true);
            btn_register.setOnClickListener(this);
        } else {
            btn_register.setBackgroundResource(2131166855);
            btn_register.setClickable(false);
            btn_register.setOnClickListener(null);
        }
    }

    /**
     * Four pieces in order: a lead-in ending in a space, the terms link, a separator padded with
     * spaces, and a second link. Each link span holds its URL and its text for the web view.
     */
    private List<SpanTextView.BaseSpanModel> setSpanModels() {
        List<SpanTextView.BaseSpanModel> spanModels = new ArrayList<>();

        String caresuite_string148 = TPI18nUtil.getString(2131765588) + " ";
        String hrefUrl1 = TPEUConstants.URL_TERMS_AND_CONDITIONS;
        String caresuite_string108 = TPI18nUtil.getString(2131770237);

        String hrefUrl2 = TPEUConstants.URL_TRAINPAL;
        String caresuite_string143 = TPI18nUtil.getString(2131768677);
        String caresuite_text_string_comma = " " + TPI18nUtil.getString(2131765095) + " ";
        spanModels.add(SpanTextView.createTextSpanModel(getResources(), caresuite_string148));
        spanModels.add(SpanTextView.createClickSpanModel(getResources(), caresuite_string108, hrefUrl1));
        spanModels.add(SpanTextView.createTextSpanModel(getResources(), caresuite_text_string_comma));
        spanModels.add(SpanTextView.createClickSpanModel(getResources(), caresuite_string143, hrefUrl2));
        return spanModels;
    }

    private void setTextChangeListener() {
        mEtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // checkButton runs on every edit; an error on the layout is removed and error
                // space disabled as soon as the text changes.
                checkButton();
                if (mEtEmailLayout.getError() != null) {
                    mEtEmailLayout.setError(null);
                    mEtEmailLayout.setErrorEnabled(false);
                }
            }
        });

        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A null sequence is passed as an empty string; state 1 is the value used while
                // typing, while blur uses state 2.
                passwordCheckView.setState(1)
                        .setPassword(s == null ? "" : s.toString()).build();
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkButton();
            }
        });

        mEtFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkButton();
                if (mEtFirstNameLayout.getError() != null) {
                    mEtFirstNameLayout.setError(null);
                    mEtFirstNameLayout.setErrorEnabled(false);
                }
            }
        });

        mEtLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkButton();
                if (mEtLastNameLayout.getError() != null) {
                    mEtLastNameLayout.setError(null);
                    mEtLastNameLayout.setErrorEnabled(false);
                }
            }
        });
    }

    private void initComponents() {
        mEtEmailLayout.setHint(TPI18nUtil.getString(2131765161));
        mEtFirstNameLayout.setHint(TPI18nUtil.getString(2131766668));
        mEtLastNameLayout.setHint(TPI18nUtil.getString(2131767291));
        mEtPasswordLayout.setHint(TPI18nUtil.getString(2131765260));

        // A tap on either link span opens the web view with that span's URL, using the span's text
        // as the title.
        spanTextView.setText(setSpanModels(), new SpanTextView.SpanClickListener() {
            @Override
            public void onSpanClick(SpanTextView.ClickSpanModel clickSpanModel, int position) {
                ActivityPalHelper.showTrainWebViewActivity(TPRegisterActivity.this, clickSpanModel.getUrl(), clickSpanModel.getContent());
            }
        });
    }

    /**
     * An extra under "localSignInModel" is read as a Serializable; the card info is taken from it
     * only when the flag is non-empty and equals the pay-complete marker.
     */
    private void getExtras() {
        if (getIntent().hasExtra("localSignInModel")) {
            localSignInModel = (TPLocalSignInModel) getIntent().getExtras().getSerializable("localSignInModel");
            flag = localSignInModel.getFlag();
            deFaultEmail = localSignInModel.getEmail();

            if (!StringUtil.emptyOrNull(flag)) {
                if (isFromPay()) {
                    trainPalCardInfoModel = localSignInModel.getTrainPalCardInfoModel();
                }
            }

        } else {
            localSignInModel = new TPLocalSignInModel();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default close animation: no enter animation for the screen below and a
        // custom exit animation for this one.
        overridePendingTransition(0, 2130771980);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // onBack may open the main screen first if it is not tracked, then calls finish().
        onBack();
        ServiceInfoUtil.pushActionControl("TrainRegisterActivity", "back_press");
    }

    @Override
    public void onClick(View v) {
        // One click handler serves the eye icon, the register button and the policy row, told
        // apart by view id.
        int id = v.getId();
        if (id == 2131232163) {
            isEyeShow = !isEyeShow;
            if (isEyeShow) {
                mEtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                iv_eye.setImageResource(2131166454);
            } else {
                // Changing the input type moves the cursor, so the next step puts it back at the
                // end of the trimmed text.
                mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                iv_eye.setImageResource(2131166455);
            }
            // 光标移到末尾
            mEtPassword.setSelection(mEtPassword.getText().toString().trim().length());

        }else if (id == 2131231026) {
            ServiceInfoUtil.pushActionControl("TrainRegisterActivity", "registerButton");
            register();
        }else if (id == 2131233340) {
            ServiceInfoUtil.pushActionControl("TrainRegisterActivity", "policyButton");
            // The policy row opens the same URL as the second link in the policy text.
            ActivityPalHelper.showTrainWebViewActivity(this, TPEUConstants.URL_TRAINPAL, TPI18nUtil.getString(2131768686));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // keyboardProcessor is created in initData, so it is there to release by the time
        // onDestroy runs.
        keyboardProcessor.clear();
        if (instance == this) {
            instance = null;
        }
    }

}
