/*
 * Runs the email sign-up screen and the Facebook or Google sign-in shortcuts for new customers. A
 * tap on register validates the form and posts it to the register endpoint. On result 1 it asks
 * the server to mail a verification code, then opens TrainRegisterVerifyCodeActivity with the
 * entered details. A social sign-in passes the provider token to the channel login endpoint, then
 * stores the session, saved cards and push token and opens either the coupon screen or the normal
 * post-login route. Fields such as email, password, source and trainPalCardInfoModel carry state
 * between the starting intent, the form and these callbacks.
 */
package com.eltatro.train.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.eltatro.eu.commom.TPEUConstants;
import com.eltatro.eu.view.SpanTextView;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.common.Login;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.event.EventCouponMessage;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.help.TPLoginHelper;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.material.view.MaterialToast;
import com.eltatro.train.model.business.TrainFCMUploadRequestDataModel;
import com.eltatro.train.model.business.TrainFCMUploadRequestModel;
import com.eltatro.train.model.business.TrainFCMUploadResponseModel;
import com.eltatro.train.model.business.TrainPalCardInfoModel;
import com.eltatro.train.model.business.TrainPalChannelLoginRequestDataModel;
import com.eltatro.train.model.business.TrainPalChannelLoginRequestModel;
import com.eltatro.train.model.business.TrainPalChannelLoginResponseModel;
import com.eltatro.train.model.business.TrainSendCodeRequestDataModel;
import com.eltatro.train.model.business.TrainSendCodeRequestModel;
import com.eltatro.train.model.business.TrainSendCodeResponseModel;
import com.eltatro.train.model.local.TPLocalSignInModel;
import com.eltatro.train.model.others.TrainLoginRequestDataModel;
import com.eltatro.train.model.others.TrainLoginRequestModel;
import com.eltatro.train.model.others.TrainLoginResponseModel;
import com.eltatro.train.model.others.TrainPalLocalRegisterCouponModel;
import com.eltatro.train.model.others.TrainRegisterRequestDataModel;
import com.eltatro.train.model.others.TrainRegisterRequestModel;
import com.eltatro.train.model.others.TrainRegisterResponseModel;
import com.eltatro.train.third_praty.login.FaceBookLogin;
import com.eltatro.train.third_praty.login.FaceBookUser;
import com.eltatro.train.third_praty.login.GoogleLogin;
import com.eltatro.train.utils.ApplicationValue;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.SharePreUtils;
import com.eltatro.train.utils.StatusBarFontUtils;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train_v2.router.RouterHelper;
import com.eltatro.ubt.PageInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;

/**
 * The layout is bound through the xUtils ContentView annotation and the screen is reachable
 * through the ARouter path. Setup is split across the initViews, initListeners, initData and
 * initEvents hooks, and the later hooks read fields filled by the earlier ones.
 */
@ContentView(R.layout.activity_regeist)
@Route(path = "/app/TrainRegisterActivity")
public class TrainRegisterActivity extends BaseActivity {
    /**
     * Holds the starting intent's extras only when they carry localSignInModel. initListeners
     * treats a non-null value as one of the two conditions for prefilling the email.
     */
    private Bundle bundle;

    /**
     * firstname and surname are read in register but are not sent in the register request. They
     * only reach the verify screen as the joined userName, and the local store as the user name
     * after login. source comes from the starting model and is passed on to the follow-up screens.
     */
    private String surname, firstname, source;
    /**
     * Only the value REGEIST_PAY_COMPLETE has an effect, through isFromPay.
     */
    private String flag;
    /**
     * onBack leaves normally while state is STATE_TO_SELF. After setData(TrainLoginResponseModel)
     * switches it to STATE_TO_INDEX, back opens the main activity at index 2 instead.
     */
    private static final int STATE_TO_SELF = 0;

    private static final int STATE_TO_INDEX = 1;
    private int state = STATE_TO_SELF;

    private Button mBtnRegeist;
    private RelativeLayout mRlPolicy, mLlFacebook, mLlGoogle;
    private CheckBox cb_subscribe;
    private LinearLayout channnelLoginLayout;
    private TextInputEditText mEtEmail, mEtPassword, mEtFirstName, mEtLastName, mEtInvites;
    private RelativeLayout mRlLogin;
    private LinearLayout mIvBack;
    /**
     * Filled by check and register from the trimmed form text and read later by sendCode and
     * login, so those requests use the values from the last register tap.
     */
    private String email, password, invitesCode;
    private boolean isEyeShow = false;
    private TrainRegisterResponseModel trainRegisterResponseModel;
    private TrainLoginResponseModel trainLoginResponseModel;
    private FaceBookLogin faceBookLogin;
    private GoogleLogin googleLogin;
    /**
     * Static reference to the live screen, set in initViews and cleared in onDestroy.
     */
    public static TrainRegisterActivity instance;
    private TextInputLayout mEtEmailLayout;
    private TextInputLayout mEtPasswordLayout;
    private TextInputLayout mEtInviteCodeLayout;
    private TextInputLayout mEtLastNameLayout;
    private TextInputLayout mEtFirstNameLayout;
    private SpanTextView spanTextView;
    /**
     * getExtras replaces a missing extra with an empty model, so initEvents can read the redeem
     * code without a null check.
     */
    private TPLocalSignInModel localSignInModel;
    private List<TrainPalCardInfoModel> userCards;
    /**
     * Taken from the starting model only when flag marks the pay-complete path, otherwise null. It
     * is attached to the register request and, when set, to the channel login request.
     */
    private TrainPalCardInfoModel trainPalCardInfoModel;
    private String deFaultEmail;
    /**
     * Receives field-by-field copies of the cards returned by channel login before they go to
     * TrainDBUtil.
     */
    private List<TrainPalCardInfoModel> copiedUserCards = new ArrayList<>();

    @Override
    protected void initViews() {
        // Page id, title, white status bar and the pushPageInfo call set up tracking and chrome.
        // getExtras must run here, before initListeners, because initListeners reads the bundle
        // and deFaultEmail it fills.
        PageID = PageInfo.TP_COMMON_REGISTER_ACCOUNT_PAGE;
        setTitle(TPI18nUtil.getString(R.string.key_train_new_customers));
        StatusBarUtils.setColor(this, this.getResources().getColor(R.color.color_white));
        ServiceInfoUtil.pushPageInfo("TrainRegisterActivity");
        instance = this;
        getExtras();
    }

    private void getExtras() {
        // Everything is read only when the intent carries localSignInModel. Otherwise bundle stays
        // null, which later stops the email prefill.
        if (getIntent().hasExtra("localSignInModel")) {
            bundle = getIntent().getExtras();
            localSignInModel = (TPLocalSignInModel) getIntent().getExtras().getSerializable("localSignInModel");
            source = localSignInModel.getSource();
            flag = localSignInModel.getFlag();
            deFaultEmail = localSignInModel.getEmail();
            // The card is kept only for a non-empty flag equal to REGEIST_PAY_COMPLETE. Any other
            // flag leaves trainPalCardInfoModel null.
            if (!StringUtil.emptyOrNull(flag)) {
                if (isFromPay()) {
                    trainPalCardInfoModel = localSignInModel.getTrainPalCardInfoModel();
                }
            }
        } else {
            // An empty model, so later reads such as getRedeemCode in initEvents do not hit a null
            // reference. In this case source, flag and deFaultEmail stay null.
            localSignInModel = new TPLocalSignInModel();
        }
    }

    private boolean isFromPay() {

        // The constant is compared first, so a null flag simply yields false.
        if ("REGEIST_PAY_COMPLETE".equals(flag)) {
            return true;
        }
        return false;
    }

    @Override
    public void finish() {
        // Plays no enter animation and the close-to-bottom animation on exit. Since this overrides
        // finish, every finish call in this class gets the same animation.
        super.finish();
        overridePendingTransition(0, R.anim.activity_close_bottom);

    }

    @Override
    protected void initListeners() {
        // Toolbar styling comes first. The view lookups below must be done before initData
        // attaches listeners to these views.
        initToolbarView();
        mEtEmailLayout = findViewById(R.id.emailLayout);
        mEtPasswordLayout = findViewById(R.id.pwdLayout);
        mEtFirstNameLayout = findViewById(R.id.firstNameLayout);
        mEtLastNameLayout = findViewById(R.id.lastNameLayout);
        mEtInviteCodeLayout = findViewById(R.id.inviteCodeLayout);
        mEtEmail = findViewById(R.id.et_email);
        mEtPassword = findViewById(R.id.et_pwd);
        mEtFirstName = findViewById(R.id.et_firstname);
        mEtLastName = findViewById(R.id.et_surname);
        mEtInvites = findViewById(R.id.et_invites);
        mBtnRegeist = findViewById(R.id.btn_regeist);
        mRlPolicy = findViewById(R.id.rl_policy);
        mRlLogin = findViewById(R.id.rl_login);
        cb_subscribe = findViewById(R.id.cb_subscribe);
        mLlFacebook = findViewById(R.id.rl_facebook);
        mLlGoogle = findViewById(R.id.rl_google);
        channnelLoginLayout = findViewById(R.id.channnelLoginLayout);
        spanTextView = findViewById(R.id.spanTextView);
        // The prefill needs both a saved bundle and a non-empty email from the starting model.
        if (bundle != null && !StringUtil.emptyOrNull(deFaultEmail)) {
            mEtEmail.setText(deFaultEmail);
        }
        // All three branches hide channnelLoginLayout. When the Google switch is on, a GoogleLogin
        // is still built, so onStart, onStop and onDestroy can connect and disconnect it. If
        // building it throws, the failure is logged and googleLogin stays null.
        if (PubFun.isOpenGoogleLogin()) {
            try {
                googleLogin = new GoogleLogin(this);
                channnelLoginLayout.setVisibility(View.GONE);
            } catch (Exception ex) {
                channnelLoginLayout.setVisibility(View.GONE);
                ServiceInfoUtil.pushActionControl("TrainRegisterActivity",
                        "googleLogin_init_failed");
            }
        } else {
            channnelLoginLayout.setVisibility(View.GONE);
        }
    }

    private void initToolbarView() {
        // Gives light status bar text against the white toolbar. setElevation exists only from API
        // 21, hence the version check before the toolbar shadow is removed.
        StatusBarFontUtils.statusBarLightMode(this);
        Toolbar toolbar = getToolbar();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_svg_delete);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(0f);
        }
    }

    @Override
    protected void initData() {
        // One shared onClick handles all five click targets.
        mBtnRegeist.setOnClickListener(this);
        mRlLogin.setOnClickListener(this);
        mRlPolicy.setOnClickListener(this);
        mLlFacebook.setOnClickListener(this);
        mLlGoogle.setOnClickListener(this);
        mEtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing the email removes any error set by the focus check or by check(), and
                // only acts when an error is present.
                if (mEtEmailLayout.getError() != null) {
                    mEtEmailLayout.setError(null);
                    mEtEmailLayout.setErrorEnabled(false);
                }
            }

        });
        // The password format hint shows as helper text from the start. Each edit re-enables the
        // helper text and sets it again.
        mEtPasswordLayout.setHelperTextEnabled(true);
        mEtPasswordLayout.setHelperText(TPI18nUtil.getString(R.string.key_train_error_empty_format_password));
        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mEtPasswordLayout.setHelperTextEnabled(true);
                mEtPasswordLayout.setHelperText(TPI18nUtil.getString(R.string.key_train_error_empty_format_password));
            }
        });
        // Toolbar navigation calls onBack directly, without the back_press log that onBackPressed
        // adds.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        mEtEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the email field runs PubFun.checkEmail on the trimmed text and shows the
                // invalid-email error when it fails. A valid value leaves any earlier error in
                // place until the text watcher clears it.
                if (!hasFocus) {
                    String email = mEtEmail.getText().toString().trim();
                    boolean isMatch = PubFun.checkEmail(email);
                    if (!isMatch) {
                        mEtEmailLayout.setError(TPI18nUtil.getString(R.string.key_train_input_invalid_email));
                    }
                }
            }
        });
        mEtPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs the same check for the password with PubFun.checkPwd. The failure message
                // is the same format text used as helper text.
                if (!hasFocus) {
                    String password = mEtPassword.getText().toString().trim();
                    boolean isMatch = PubFun.checkPwd(password);
                    if (!isMatch) {
                        mEtPasswordLayout.setError(TPI18nUtil.getString(R.string.key_train_error_empty_format_password));
                    }
                }
            }
        });
    }

    @Override
    protected void initEvents() {
        // Hints come from TPI18nUtil rather than the layout. The invite field is prefilled from
        // the starting model's redeem code.
        mEtEmailLayout.setHint(TPI18nUtil.getString(R.string.key_train_app_com_email));
        mEtFirstNameLayout.setHint(TPI18nUtil.getString(R.string.key_train_first_name));
        mEtLastNameLayout.setHint(TPI18nUtil.getString(R.string.key_train_last_name));
        mEtPasswordLayout.setHint(TPI18nUtil.getString(R.string.key_train_app_com_password));
        mEtInviteCodeLayout.setHint(TPI18nUtil.getString(R.string.key_train_invite_or_promo_code_optional));
        mEtInvites.setText(localSignInModel.getRedeemCode());
        spanTextView.setText(setSpanModels());
    }

    /**
     * Builds the consent line as four spans in order: the intro text plus a space, a clickable
     * terms label linked to URL_TERMS_AND_CONDITIONS, the word and padded with spaces, and a
     * clickable privacy label linked to the other TPEUConstants URL. The spans are added in
     * sentence order, so reordering the add calls changes the sentence.
     */
    private List<SpanTextView.BaseSpanModel> setSpanModels() {
        List<SpanTextView.BaseSpanModel> list = new ArrayList<>();
        String text = TPI18nUtil.getString(R.string.key_train_by_continuing_2) + " ";
        String url = TPEUConstants.URL_TERMS_AND_CONDITIONS;

        String textTSAndCs = TPI18nUtil.getString(R.string.key_train_t_and_c);//Terms & Conditions
        String urlSSAndPP = TPEUConstants.URL_TRAINPAL;
        String textPP = TPI18nUtil.getString(R.string.key_train_privacy_policy_lowwercase);//Privacy Policy
        String textAnd = " " + TPI18nUtil.getString(R.string.key_train_app_com_and) + " ";
        list.add(SpanTextView.createTextSpanModel(text));
        list.add(SpanTextView.createClickSpanModel(textTSAndCs, url));
        list.add(SpanTextView.createTextSpanModel(textAnd));
        list.add(SpanTextView.createClickSpanModel(textPP, urlSSAndPP));
        return list;
    }

    @Override
    protected void onDestroy() {
        // googleLogin is null when the Google switch is off or when its construction threw.
        if (googleLogin != null) {
            googleLogin.disconnect();
        }
        // Clears the static reference only if it still points here, so destroying an older screen
        // does not wipe a newer screen's reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Each case logs the tap through pushActionControl before acting.
        switch (v.getId()) {
            case R.id.btn_regeist:
                ServiceInfoUtil.pushActionControl("TrainRegisterActivity",
                        "registerButton");
                register();
                break;
            case R.id.rl_policy:
                ServiceInfoUtil.pushActionControl("TrainRegisterActivity",
                        "policyButton");
                navigateTo(TrainPolicyActivity.class);
                break;
            case R.id.rl_facebook:
                ServiceInfoUtil.pushActionControl("TrainRegisterActivity",
                        "ll_facebook");
                // Any exception while starting Facebook sign-in is logged and shown as a generic
                // error dialog instead of escaping the click handler.
                try {
                    facebook_login();
                } catch (Exception e) {
                    showEnsureDialog(TPI18nUtil.getString(R.string.key_train_something_wrong_hint));
                    ServiceInfoUtil.pushActionControl("TrainRegisterActivity",
                            "facebook_login",
                            "Exception");
                }

                break;
            case R.id.rl_google:
                ServiceInfoUtil.pushActionControl("TrainRegisterActivity",
                        "google_login");
                // google_login calls straight into googleLogin. If that is null or the sign-in
                // call throws, the catch logs it and shows the Play services dialog.
                try {
                    google_login();
                } catch (Exception e) {
                    ServiceInfoUtil.pushActionControl("TrainRegisterActivity",
                            "google_login",
                            "Exception");
                    showEnsureDialog("Oops, Google stops you from logging in with its account unless you update your Google Play services.");
                }
                break;
            case R.id.rl_login:
                ServiceInfoUtil.pushActionControl("TrainRegisterActivity",
                        "rl_login");
                // When ApplicationValue still tracks a TrainLoginActivity, finishing returns to
                // it. Otherwise the sign-in index is opened with a fresh model that carries only
                // source.
                if (!ApplicationValue.getInstance().containsActivity(TrainLoginActivity.instance)) {
                    TPLocalSignInModel tpLocalSignInModel = new TPLocalSignInModel();
                    tpLocalSignInModel.setSource(source);
                    RouterHelper.goTo_SignIn_Index(mContext, tpLocalSignInModel);
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Moves focus to the toolbar so no input keeps it. A field that loses focus this way runs its
     * focus listener and that listener's format check.
     */
    private void clearFocus() {
        getToolbar().setFocusable(true);
        getToolbar().setFocusableInTouchMode(true);
        getToolbar().requestFocus();
    }

    /**
     * Returns false if either field is empty or fails its PubFun format check, and stores the
     * trimmed email and password in fields. Only the empty cases set an error message here; format
     * failures get theirs from the focus listeners. The ternaries keep an earlier false: for
     * example, an empty email makes isValid false, and a valid password cannot turn it back to
     * true.
     */
    private boolean check() {
        email = mEtEmail.getText().toString().trim();
        password = mEtPassword.getText().toString().trim();
        boolean isValid = true;
        if (PubFun.emptyOrNull(email)) {
            mEtEmailLayout.setError(TPI18nUtil.getString(R.string.key_train_error_empty_email));
            isValid = false;
        }
        if (PubFun.emptyOrNull(password)) {
            mEtPasswordLayout.setError(TPI18nUtil.getString(R.string.key_train_password_cannot_be_empty));
            isValid = false;
        }
        clearFocus();
        isValid = PubFun.checkEmail(email) ? isValid : false;
        isValid = PubFun.checkPwd(password) ? isValid : false;
        return isValid;
    }

    private void register() {
        // Stops before any request or loading indicator when validation fails.
        if (!check()) {
            return;
        }

        email = mEtEmail.getText().toString().trim();
        password = mEtPassword.getText().toString().trim();
        firstname = mEtFirstName.getText().toString().trim();
        surname = mEtLastName.getText().toString().trim();
        // Only email, password, invite code, event tag, the subscribe box and the pay-path card
        // are sent. The name fields are kept for the verify screen.
        invitesCode = mEtInvites.getText().toString().trim();

        TrainRegisterRequestModel trainRegisterRequestModel = new TrainRegisterRequestModel();
        TrainRegisterRequestDataModel trainRegisterRequestDataModel = new TrainRegisterRequestDataModel();

        trainRegisterRequestDataModel.setEmail(email);
        trainRegisterRequestDataModel.setPassword(password);
        // Null unless the screen was opened on the pay-complete path.
        trainRegisterRequestDataModel.setUserCard(trainPalCardInfoModel);
        trainRegisterRequestDataModel.setInviteCode(invitesCode);
        trainRegisterRequestDataModel.setEventTag(LocalStoreUtils.getEventTag());
        trainRegisterRequestDataModel.setSubscribe(cb_subscribe.isChecked());

        trainRegisterRequestModel.setData(trainRegisterRequestDataModel);

        ServiceInfoUtil.pushActionControl("TrainRegisterActivity",
                "cb_subscribe",
                cb_subscribe.isChecked() + "");

        // Each register callback stops this indicator first. On result 1, sendCode then runs
        // without showing it again.
        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));

        TrainService.getInstance().requestRegister(mContext, "uk/api/v2/account/Regist", trainRegisterRequestModel, new PalCallBack<TrainRegisterResponseModel>() {

            @Override
            public void onSuccess(String response, TrainRegisterResponseModel data) {

                StopLoading();

                // Result 1 goes on to mail the verification code, and result 3 opens the
                // invite-code dialog. Any other result leaves loading stopped and shows nothing
                // more.
                if (data.getData().getResult() == 1) {
                    setData();
                } else if (data.getData().getResult() == 3) {
                    showDialog();
                }

            }

            @Override
            public void onFail(int type, String msg) {
                // A failure without a parsed response: the message is shown in a plain dialog.
                StopLoading();
                showEnsureDialog(msg);
            }

            @Override
            public void onFail(String response, TrainRegisterResponseModel data, String msg) {

                StopLoading();

                // A server failure with retCode 101 offers a move to sign in with the entered
                // email. Every other retCode shows the message alone.
                if ("101".equalsIgnoreCase(data.getResponseStatus().getRetCode())) {
                    showRegisteredDialog(msg);
                } else {
                    showEnsureDialog(msg);
                }
            }

        });
    }

    /**
     * Two-button dialog. The negative sign-in button opens the login screen with source and the
     * current email; the positive cancel button only logs the choice.
     */
    private void showRegisteredDialog(String message) {
        TPDialogConfig tpDialogConfig = new TPDialogConfig();
        tpDialogConfig.setType("TYPE_TEXT_BOTTOM_HORIZONTAL")
                .setMessage(message)
                .setTextNegative(TPI18nUtil.getString(R.string.key_train_sign_in_uppercase))
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_book_cancel_full_caps))
                .setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl("TrainRegisterActivity",
                                "showRegisteredDialog",
                                "Sign in");
                        TPLocalSignInModel tpLocalSignInModel = new TPLocalSignInModel();
                        tpLocalSignInModel.setSource(source);
                        tpLocalSignInModel.setEmail(mEtEmail.getText().toString().trim());
                        RouterHelper.goTo_Login(mContext, tpLocalSignInModel);
                    }
                })
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl("TrainRegisterActivity",
                                "showRegisteredDialog",
                                "Cancel");
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, tpDialogConfig);
    }

    /**
     * Shown for register result 3. Re-enter only logs and leaves the form as it is. Continue
     * empties the invite field and calls register again, which validates afresh and sends the
     * request without an invite code.
     */
    private void showDialog() {
        ServiceInfoUtil.pushActionControl("TrainRegisterActivity",
                "showDialog",
                "show");
        TPDialogConfig tpDialogConfig = new TPDialogConfig();
        tpDialogConfig.setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setMessage(TPI18nUtil.getString(R.string.key_train_invalid_code_invalid_hint))
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_reenter_invite_code_full_caps))
                .setTextNegative(TPI18nUtil.getString(R.string.key_train_continue_to_sign_up))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl("TrainRegisterActivity",
                                "showDialog",
                                "Re-enter invite code");
                    }
                })
                .setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl("TrainRegisterActivity",
                                "showDialog",
                                "Continue to sign-up");
                        mEtInvites.setText("");
                        register();
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, tpDialogConfig);
    }

    private void setData() {
        // Register result 1 leads here, and this step only forwards to sendCode.
        sendCode();
    }

    private void sendCode() {
        TrainSendCodeRequestDataModel trainSendCodeRequestDataModel = new TrainSendCodeRequestDataModel();
        // Uses the email stored by check rather than a fresh read of the field; the verify type is
        // a fixed string.
        trainSendCodeRequestDataModel.setEmail(email);
        trainSendCodeRequestDataModel.setVerifyType("1");
        TrainSendCodeRequestModel trainSendCodeRequestModel = new TrainSendCodeRequestModel();
        trainSendCodeRequestModel.setData(trainSendCodeRequestDataModel);

        TrainService.getInstance().requestSendCode(mContext, "uk/api/v1/Mail/SendVerifyMail", trainSendCodeRequestModel, new PalCallBack<TrainSendCodeResponseModel>() {

            @Override
            public void onSuccess(String response, TrainSendCodeResponseModel data) {
                // Stops the indicator, then hands email, joined name, password, invite code and
                // source to the verify screen. These are read from the inputs again, so they
                // reflect what the fields hold when the mail call returns.
                StopLoading();
                Bundle bundle = new Bundle();
                bundle.putString("email", mEtEmail.getText().toString().trim());
                // Joins first and last name with a space through CommonUtils.
                bundle.putString("userName", CommonUtils.getSymbolConcatString(" ", firstname, surname));
                bundle.putString("password", mEtPassword.getText().toString().trim());
                bundle.putString("invites", mEtInvites.getText().toString().trim());
                bundle.putString("source", source);
                navigateTo(TrainRegisterVerifyCodeActivity.class, bundle);
            }

            @Override
            public void onFail(int type, String msg) {
                StopLoading();
                showEnsureDialog(msg);
            }

        });

    }

    /**
     * Posts the stored email and password to the login endpoint and passes a successful response
     * to setData(TrainLoginResponseModel). A failure stops loading and shows the message.
     */
    private void login() {
        TrainLoginRequestModel trainLoginRequestModel = new TrainLoginRequestModel();

        TrainLoginRequestDataModel trainLoginRequestDataModel = new TrainLoginRequestDataModel();
        trainLoginRequestDataModel.setEmail(email);
        trainLoginRequestDataModel.setPassword(password);
        trainLoginRequestModel.setData(trainLoginRequestDataModel);

        TrainService.getInstance().requestLogin(mContext, "uk/api/v2/account/Login", trainLoginRequestModel, new PalCallBack<TrainLoginResponseModel>() {
            @Override
            public void onSuccess(String response, TrainLoginResponseModel data) {
                StopLoading();
                setData(data);
            }

            @Override
            public void onFail(int type, String msg) {
                StopLoading();
                showEnsureDialog(msg);
            }

        });
    }

    /**
     * Saves the session from a password login. It switches state so back opens the main activity,
     * then stores the register email, the name built as first plus space plus last, and the auth
     * value, and shows a success toast. Returned cards are inserted with TrainDBUtil when the list
     * is non-empty.
     */
    private void setData(TrainLoginResponseModel data) {
        state = STATE_TO_INDEX;

        Login.setRegisterEmail(mContext, email);
        Login.setUserName(mContext, firstname + " " + surname);
        SharePreUtils.newInstance().setAuth(data.getData().getAuth());
        MaterialToast.showToastAboveBottomNavigation(TPI18nUtil.getString(R.string.key_train_success_login));
        if (data != null && data.getData() != null) {
            userCards = data.getData().getUserCards();
        }
        if (userCards != null && userCards.size() > 0) {
            TrainDBUtil.insertCardList((ArrayList<TrainPalCardInfoModel>) userCards);
        }
        if (isFromPay()) {
            ActivityPalHelper.showOtherMainActivity(this, 2);
            finish();
        } else {
            finish();
        }
        ActivityPalHelper.showOtherMainActivity(this, 2);
        finish();
    }

    private void onBack() {
        // After a login through setData(TrainLoginResponseModel), back opens the main activity at
        // index 2. Otherwise it starts the main activity only when ApplicationValue no longer
        // tracks one, so backing out lands on a main screen, and then finishes.
        if (state == STATE_TO_INDEX) {
            ActivityPalHelper.showOtherMainActivity(this, 2);
            finish();
        } else {
            if (!ApplicationValue.getInstance().containsActivity(MainActivity.instance)) {
                ActivityPalHelper.showMainActivity(this);
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then onBack decides what to open, and finally the
        // tap is logged.
        super.onBackPressed();
        onBack();
        ServiceInfoUtil.pushActionControl("TrainRegisterActivity",
                "back_press");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 carries the Google sign-in result
        if (requestCode == 100) {
            // Loading shows while the Google result is handled. The GoogleSignListener callbacks
            // set in google_login each call StopLoading, except success, which leaves it to
            // channelLogin.
            StartLoading("       " + TPI18nUtil.getString(R.string.key_train_loading_hint));
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            googleLogin.handleSignInResult(result);
        } else {
            // Any other request code goes to the Facebook callback manager, but only once
            // facebook_login has created it. With no FaceBookLogin the result is ignored.
            if (faceBookLogin != null && faceBookLogin.getCallbackManager() != null) {
                StartLoading("       " + TPI18nUtil.getString(R.string.key_train_loading_hint));
                faceBookLogin.getCallbackManager().onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void facebook_login() {
        // Each tap builds a new FaceBookLogin, hides its logout and starts sign-in. A token result
        // goes to channelLogin as Facebook; the no-email, error and cancel paths only log and stop
        // loading.
        faceBookLogin = new FaceBookLogin(this);
        faceBookLogin.hideLogout();
        faceBookLogin.login(this);
        faceBookLogin.setFacebookListener(new FaceBookLogin.FacebookListener() {
            @Override
            public void onLoginSuccess(FaceBookUser fbUser, String fbToken) {
                ServiceInfoUtil.pushActionControl("TrainRegisterActivity",
                        "facebook_login",
                        "Success");
                channelLogin("Facebook", fbToken);
            }

            @Override
            public void onLoginSuccessButNoEmail() {
                ServiceInfoUtil.pushActionControl("TrainRegisterActivity",
                        "facebook_login",
                        "NoEmail");
                StopLoading();
            }

            @Override
            public void onLoginError() {
                ServiceInfoUtil.pushActionControl("TrainRegisterActivity",
                        "facebook_login",
                        "Error");
                StopLoading();

            }

            @Override
            public void onLoginCancel() {
                ServiceInfoUtil.pushActionControl("TrainRegisterActivity",
                        "facebook_login",
                        "Cancel");
                StopLoading();
            }
        });
    }

    private void google_login() {
        // Uses the GoogleLogin built in initListeners. Success sends the account's ID token to
        // channelLogin as Google; every other callback logs its outcome and stops loading.
        googleLogin.HideSignOut();
        googleLogin.signIn(this);
        googleLogin.setGoogleSignListener(new GoogleLogin.GoogleSignListener() {
            @Override
            public void googleLoginSuccess(GoogleSignInAccount acct) {
                ServiceInfoUtil.pushActionControl("TrainRegisterActivity",
                        "google_login",
                        "Success");
                channelLogin("Google", acct.getIdToken());
            }

            @Override
            public void googleLoginSuccessButNoEmail() {
                ServiceInfoUtil.pushActionControl("TrainRegisterActivity",
                        "google_login",
                        "NoEmail");
                StopLoading();

            }

            @Override
            public void googleLoginFail() {
                ServiceInfoUtil.pushActionControl("TrainRegisterActivity",
                        "google_login",
                        "Error");
                StopLoading();
            }

            @Override
            public void googleLogoutSuccess() {
                ServiceInfoUtil.pushActionControl("TrainRegisterActivity",
                        "google_login",
                        "LogoutSuccess");
                StopLoading();

            }

            @Override
            public void googleLogoutFail() {
                ServiceInfoUtil.pushActionControl("TrainRegisterActivity",
                        "google_login",
                        "LogoutFail");
                StopLoading();

            }
        });
    }

    @Override
    public void onStart() {
        // Connects the Google client while the screen is visible. onStop disconnects it, and
        // onDestroy disconnects once more.
        super.onStart();
        if (googleLogin != null) {
            googleLogin.connect();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        if (googleLogin != null) {
            googleLogin.disconnect();
        }
    }

    /**
     * Sends the provider name, the stored event tag and the provider token in the data field to
     * the channel login endpoint, adding the card on the pay path.
     */
    private void channelLogin(final String channel, String token) {
        final TrainPalChannelLoginRequestModel requestModel = new TrainPalChannelLoginRequestModel();
        TrainPalChannelLoginRequestDataModel requestDataModel = new TrainPalChannelLoginRequestDataModel();
        requestDataModel.setChannel(channel);
        requestDataModel.setEventTag(LocalStoreUtils.getEventTag());
        requestDataModel.setData(token);
        if (trainPalCardInfoModel != null) {
            requestDataModel.setUserCard(trainPalCardInfoModel);
        }
        requestModel.setData(requestDataModel);
        TrainService.getInstance().requestChannelReg(this, "uk/api/v2/account/ChannelLogin", requestModel, new PalCallBack<TrainPalChannelLoginResponseModel>() {

            @Override
            public void onSuccess(String tag, final TrainPalChannelLoginResponseModel data) {
                // A null response or payload returns here, skipping every step below.
                if (data == null || data.getData() == null) {
                    return;
                }
                // Stores the session first, then picks the toast text by comparing the channel
                // case-insensitively. Any name other than Facebook gets the Google text.
                setDataChannel(data);
                if (requestModel.getData().getChannel().equalsIgnoreCase("Facebook")) {
                    setToast(TPI18nUtil.getString(R.string.key_train_login_suc_facebook));
                } else {
                    setToast(TPI18nUtil.getString(R.string.key_train_login_suc_google));
                }
                StopLoading();
                // Posts a coupon refresh event on the default EventBus for any subscriber.
                EventBus.getDefault().post(new EventCouponMessage("event_main_coupon_refresh"));
                // isRegist true opens the register coupon screen with the returned email, type
                // register_coupon_other and source, and clears the stored event tag. False hands
                // off to TPLoginHelper. Both paths record a stats event named by the branch and
                // then finish this screen.
                if (data.getData().isRegist()) {
                    TrainPalLocalRegisterCouponModel trainPalLocalRegisterCouponModel = new TrainPalLocalRegisterCouponModel();
                    trainPalLocalRegisterCouponModel.setEmail(data.getData().getEmail());
                    trainPalLocalRegisterCouponModel.setRegisterType("register_coupon_other");
                    trainPalLocalRegisterCouponModel.setSource(source);
                    ActivityPalHelper.showTrainRegisterCouponActivity(TrainRegisterActivity.this, trainPalLocalRegisterCouponModel);
                    LocalStoreUtils.setEventTag(null);

                    //友盟统计
                    ServiceInfoUtil.youMEven(PalApplication.getInstance().getApplicationContext(), "Register",
                            channel);
                } else {
                    //友盟统计
                    ServiceInfoUtil.youMEven(PalApplication.getInstance().getApplicationContext(), "Login",
                            channel);
                    onLoginSuccess();
                }
                finish();
            }

            @Override
            public void onFail(int type, String msg) {
                StopLoading();
                if (!StringUtil.emptyOrNull(msg)) {
                    MaterialToast.showToast(msg);
                }
            }

        });
    }

    private void setToast(String message) {
        // With a source set, the toast uses the plain position; without one, it is placed above
        // the bottom navigation.
        if (!CommonUtils.isEmptyOrNull(source)) {
            MaterialToast.showToast(message);
        } else {
            MaterialToast.showToastAboveBottomNavigation(message);
        }
    }

    private void onLoginSuccess() {
        TPLoginHelper.onLoginSuccess(this, source);
    }

    private void setDataChannel(TrainPalChannelLoginResponseModel data) {
        // Stores the email, the name built as first plus space plus last, the invite code and the
        // auth value from the channel response. It then copies each returned card with its eight
        // listed fields, inserts the copies with TrainDBUtil and uploads the push token as a
        // non-logout event. With no cards, no insert runs.
        String userName = data.getData().getFirstName() + " " + data.getData().getLastName();
        Login.setRegisterEmail(this, data.getData().getEmail());
        Login.setUserName(this, userName);
        Login.setInviteCode(this, data.getData().getInviteCode());
        SharePreUtils.newInstance().setAuth(data.getData().getAuth());
        if (data != null && data.getData() != null) {
            userCards = data.getData().getUserCards();
        }
        if (userCards != null && userCards.size() > 0) {
            // Copies are appended to copiedUserCards, a list created with the activity, so the
            // stored rows are new objects rather than the response's own.
            for (int i = 0; i < userCards.size(); i++) {
                TrainPalCardInfoModel copiedCard = new TrainPalCardInfoModel();
                TrainPalCardInfoModel originalCard = userCards.get(i);
                copiedCard.setCardHolder(originalCard.getCardHolder());
                copiedCard.setCv2(originalCard.getCv2());
                copiedCard.setPostCode(originalCard.getPostCode());
                copiedCard.setCardNum(originalCard.getCardNum());
                copiedCard.setCardID(originalCard.getCardID());
                copiedCard.setExpiryMonth(originalCard.getExpiryMonth());
                copiedCard.setExpiryYear(originalCard.getExpiryYear());
                copiedCard.setCardType(originalCard.getCardType());
                copiedUserCards.add(copiedCard);
            }
        }
        if (copiedUserCards != null && copiedUserCards.size() > 0) {
            TrainDBUtil.insertCardList((ArrayList<TrainPalCardInfoModel>) copiedUserCards);
        }
        updateFCMTokenAndPushToggle(false);
    }

    /**
     * 上传fcm token和push 状态
     */
    private void updateFCMTokenAndPushToggle(boolean isLogout) {
        // Maps the state to an operation code: logout gives 3, otherwise 1 when the push toggle is
        // on and 2 when it is off. For example, isLogout false with the toggle off gives index 2,
        // which is sent as the string "2".
        String fcmToken = FirebaseInstanceId.getInstance().getToken();
        boolean curStatus = LocalStoreUtils.getPushToggle();
        int index = isLogout ? 3 : (curStatus ? 1 : 2);
        requestFCMUpload(fcmToken, index + "");
    }

    /**
     * Sends the token and operation code to the fcm upload endpoint. Both callbacks are empty, so
     * the outcome neither changes the screen nor is reported.
     */
    private void requestFCMUpload(String fcmToken, String index) {
        TrainFCMUploadRequestDataModel requestDataModel = new TrainFCMUploadRequestDataModel();
        requestDataModel.setDeviceToken(fcmToken);
        requestDataModel.setOperType(index);

        TrainFCMUploadRequestModel requestModel = new TrainFCMUploadRequestModel();
        requestModel.setData(requestDataModel);

        TrainService.getInstance().requestFCMUpload(mContext, "uk/api/v2/fcm/upload", requestModel, new PalCallBack<TrainFCMUploadResponseModel>() {
            @Override
            public void onSuccess(String tag, TrainFCMUploadResponseModel data) {
            }

            @Override
            public void onFail(int type, String msg) {
            }
        });
    }
}
