/*
 * Email-and-password sign-in screen that also hosts Google and Facebook sign-in and is registered
 * as a router page. Startup reads an optional TPLocalSignInModel from the intent, prefills the
 * email, attaches focus and text listeners that show or clear field errors, and builds the terms
 * and privacy consent line. The login button validates the fields through check, runs a picture
 * security check, and only after that check succeeds sends the email login request, whose response
 * is handed to LoginHelper. Social sign-in results come back through onActivityResult into the
 * GoogleLogin or FaceBookLogin helper, whose listener passes the provider token to channelLogin.
 * Each method first offers the call to PatchProxy and brackets its body with AppMethodBeat enter
 * and exit calls that carry the same id.
 */
package com.eltatro.common.business.account.activity;

import android.content.Intent;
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

import com.eltatro.base.login.FaceBookLogin;
import com.eltatro.base.login.GoogleLogin;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.common.contract.insets.InsetsManager;
import com.eltatro.train.third_praty.login.FaceBookUser;
import com.eltatro.base.component.network.ResultCallback;
import com.eltatro.base.component.network.TPSOAServiceKt;
import com.eltatro.base.component.ubt.UbtUtil;
import com.eltatro.base.model.business.TrainPalChannelLoginRequestDataModel;
import com.eltatro.base.model.business.TrainPalChannelLoginRequestModel;
import com.eltatro.base.model.business.TrainPalChannelLoginResponseDataModel;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.base.model.others.TPSecurityToken;
import com.eltatro.base.model.others.TrainLoginRequestDataModel;
import com.eltatro.base.model.others.TrainLoginResponseDataModel;
import com.eltatro.base.model.others.TrainPalLocalRegisterCouponModel;
import com.eltatro.base.util.SecurityCheckHelper;
import com.eltatro.base.view.SpanTextView;
import com.eltatro.base.model.business.TrainCheckEmailRequestDataModel;
import com.eltatro.base.model.business.TrainCheckEmailResponseModel;
import com.eltatro.helper.PushType;
import com.eltatro.helper.TPPushConfigHelper;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.view.slideviewlib.SecurityCheckManager;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.collect.UbtCollectUtils;

import app.config2.WebUrls;
import consent.UserConsentModel;
import event.CouponSelectEvent;
import insets.SystemBarStyles;
import app.jsbridge.RnRouter;
import app.localization.StringResources;
import app.login.flow.LoginHelper;
import app.router.TrainNavigator;
import app.bridge.PageRouter;
import app.storage.StorageHelper;
import app.toast.ToastUtil2;
import trace.ubt.PageIds;
import signin.tracking.SignInTracker;
import app.util2.CommonUtil2;
import app.util2.StatusBarDarkMode;
import app.util2.StringUtil2;
import app.util2.StringUtils;
import app.util2.UbtTracker;
import app.util2.WindowStyleUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The route path lets the router open this activity by string; callers may attach a serialized
 * TPLocalSignInModel under the key "localSignInModel", which getExtras reads.
 */
@Route(path = "/common/TrainLoginActivity")
public class TrainLoginActivity extends BaseActivity {

    /**
     * Hook passed to every PatchProxy.proxy call in this class; when an installed replacement
     * reports isSupported, the method returns at once (or returns the patched result) and the rest
     * of its body is skipped. Each anonymous listener below declares its own field of the same
     * name for its own methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Toolbar mToolbar;
    private TextInputLayout emailLayout;
    private TextInputLayout pwdLayout;
    private TextInputEditText mEtEmail;
    private TextInputEditText mEtPassword;
    private Button mBtnLogin;
    private RelativeLayout mLlFacebook;
    private RelativeLayout mLlGoogle;
    private LinearLayout channnelLoginLayout;
    private TextView mTvForgetPwd;
    private ImageView iv_eye;
    /**
     * email and password hold trimmed copies of the fields, refreshed by check and again by
     * requestLogin; source comes from the intent model and decides the toast length in setToast.
     */
    private String email, password, source;
    /**
     * Whether the password is shown as clear text; flipped on every tap of iv_eye.
     */
    private boolean isEyeShow = false;
    private TextView tv_email_error;

    private SpanTextView spanTextView;
    /**
     * Consent record built by initprivacyrich from the span text and the privacy policy URL, sent
     * with the privacy tracking event after a successful email login.
     */
    private UserConsentModel model;
    /**
     * HTML form of the consent line, filled by setSpanModels; stays empty until initData has run.
     */
    private String privacyRichText = "";

    /**
     * Not null once getExtras has run: it is either the intent's model or a fresh one. It supplies
     * loginSource to both login requests and carries the email into registration.
     */
    private TPLocalSignInModel localSignInModel;

    /**
     * Email from the intent model; stays null when no model was passed, and initEmail then leaves
     * the field empty.
     */
    private String defaultEmail;

    /**
     * Created in initChannelLogin only when the device's Play services version is supported;
     * onStart, onStop and onDestroy check it for null before using it.
     */
    private GoogleLogin googleLogin;
    /**
     * Created anew on each Facebook tap in facebook_login; onActivityResult forwards results to it
     * only once it exists.
     */
    private FaceBookLogin faceBookLogin;

    /**
     * Static handle to the live screen, set in init and cleared in onDestroy only while it still
     * points at the instance being destroyed, so an older screen being destroyed does not wipe a
     * newer screen's handle.
     */
    public static TrainLoginActivity instance = null;

    /**
     * Closes with the bottom-close exit animation; the 0 means no enter animation for the screen
     * underneath.
     */
    @Override
    public void finish() {
        AppMethodBeat.i(7953);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27123, new Class[0]).isSupported) {
            AppMethodBeat.o(7953);
            return;
        }
        // super.finish comes first because overridePendingTransition applies to the transition
        // that finish has just started.
        super.finish();
        overridePendingTransition(0, R.anim.activity_close_bottom);
        AppMethodBeat.o(7953);
    }

    @Override
    public void init() {
        AppMethodBeat.i(7950);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27120, new Class[0]).isSupported) {
            AppMethodBeat.o(7950);
            return;
        }
        setContentView(R.layout.activity_login);
        PageID = PageIds.LOGIN;
        UbtTracker.trackPage("TrainLoginActivity");

        // Makes the status bar transparent so the screen's own background shows through it.
        WindowStyleUtil.setStatusBarColor(this, getResources().getColor(com.eltatro.train.R.color.color_transparent));
        getExtras();
        // Published only after the extras have been read, so anyone reaching the screen through
        // instance sees localSignInModel already set.
        instance = this;
        AppMethodBeat.o(7950);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(7951);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27121, new Class[0]).isSupported) {
            AppMethodBeat.o(7951);
            return;
        }
        super.onResume();
        InsetsManager.INSTANCE.applyInsets(getWindow(), SystemBarStyles.getPlainStyle());
        AppMethodBeat.o(7951);
    }

    /**
     * When the extra is present, the email and source come from it; otherwise an empty model is
     * created so later calls such as getLoginSource and setEmail still have an object to work on.
     */
    private void getExtras() {
        AppMethodBeat.i(7952);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27122, new Class[0]).isSupported) {
            AppMethodBeat.o(7952);
            return;
        }
        if (getIntent().hasExtra("localSignInModel")) {
            // getSerializable returns the stored object, and a value of any other type would fail
            // this cast.
            localSignInModel = (TPLocalSignInModel) getIntent().getExtras().getSerializable("localSignInModel");
            defaultEmail = localSignInModel.getEmail();
            source = localSignInModel.getSource();
        } else {
            localSignInModel = new TPLocalSignInModel();
        }
        AppMethodBeat.o(7952);
    }

    @Override
    public void initView() {
        AppMethodBeat.i(7954);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27124, new Class[0]).isSupported) {
            AppMethodBeat.o(7954);
            return;
        }
        mToolbar = (Toolbar) findViewById(R.id.toolbar_base);
        emailLayout = (TextInputLayout) findViewById(R.id.emailLayout);
        pwdLayout = (TextInputLayout) findViewById(R.id.pwdLayout);
        mEtEmail = (TextInputEditText) findViewById(R.id.et_email);
        mEtPassword = (TextInputEditText) findViewById(R.id.et_pwd);
        mBtnLogin = (Button) findViewById(R.id.btn_login);
        mLlFacebook = (RelativeLayout) findViewById(R.id.rl_facebook);
        mLlGoogle = (RelativeLayout) findViewById(R.id.rl_google);
        channnelLoginLayout = (LinearLayout) findViewById(R.id.channnelLoginLayout);
        mTvForgetPwd = (TextView) findViewById(R.id.tv_forget_pwd);
        spanTextView = (SpanTextView) findViewById(R.id.spanTextView);
        iv_eye = (ImageView) findViewById(R.id.iv_eye);
        tv_email_error = (TextView) findViewById(R.id.tv_email_error);

        initToolbarView();
        initEmail();

        initChannelLogin();
        AppMethodBeat.o(7954);
    }

    private void initEmail() {
        AppMethodBeat.i(7956);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27126, new Class[0]).isSupported) {
            AppMethodBeat.o(7956);
            return;
        }
        if (!StringUtils.isBlank(defaultEmail)) {
            mEtEmail.setText(defaultEmail);
            mEtEmail.setSelection(defaultEmail.length());
        }
        AppMethodBeat.o(7956);
    }

    /**
     * Gives the toolbar a white, flat look with dark status bar icons and a close icon as its
     * navigation button.
     */
    private void initToolbarView() {
        AppMethodBeat.i(7955);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27125, new Class[0]).isSupported) {
            AppMethodBeat.o(7955);
            return;
        }
        StatusBarDarkMode.setStatusBarDarkMode(this);
        Toolbar toolbar = getToolbar();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_svg_delete_v2);
        toolbar.setElevation(0);
        AppMethodBeat.o(7955);
    }

    @Override
    public void initListener() {
        AppMethodBeat.i(7958);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27128, new Class[0]).isSupported) {
            AppMethodBeat.o(7958);
            return;
        }
        iv_eye.setOnClickListener(this);
        mBtnLogin.setOnClickListener(this);
        mTvForgetPwd.setOnClickListener(this);
        mLlFacebook.setOnClickListener(this);
        mLlGoogle.setOnClickListener(this);
        // The toolbar close action leaves through onWebFinish rather than finish.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                AppMethodBeat.i(7926);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27162, new Class[]{View.class}).isSupported) {
                    // collectClick runs on both the patched path and the normal path, so the click
                    // is recorded either way.
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(7926);
                    return;
                }
                UbtTracker.trackEvent("TrainLoginActivity", "click navigation");
                onWebFinish();
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(7926);
            }
        });

        mEtEmail.addTextChangedListener(new TextWatcher() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                AppMethodBeat.i(7936);
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 27174, new Class[]{Editable.class}).isSupported) {
                    AppMethodBeat.o(7936);
                    return;
                }
                // Any edit made after an error was set removes the error and disables the error
                // slot, so the field shrinks back; this also clears the single-space error that
                // setNotRegister sets.
                if (emailLayout.getError() != null) {
                    emailLayout.setError(null);
                    emailLayout.setErrorEnabled(false);
                }
                AppMethodBeat.o(7936);
            }
        });

        mEtPassword.addTextChangedListener(new TextWatcher() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                AppMethodBeat.i(7937);
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 27175, new Class[]{Editable.class}).isSupported) {
                    AppMethodBeat.o(7937);
                    return;
                }
                // Same clean-up for the password field: typing removes a shown error and disables
                // the slot.
                if (pwdLayout.getError() != null) {
                    pwdLayout.setError(null);
                    pwdLayout.setErrorEnabled(false);
                }
                AppMethodBeat.o(7937);
            }
        });

        mEtEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AppMethodBeat.i(7938);
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27176, new Class[]{View.class, boolean.class}).isSupported) {
                    AppMethodBeat.o(7938);
                    return;
                }
                // Runs when the email field loses focus. If CommonUtil2.isValidEmail returns true
                // the invalid-email message is shown; otherwise the address goes to checkEmail for
                // a registration lookup.
                if (!hasFocus) {
                    if (CommonUtil2.isValidEmail(mEtEmail.getText().toString().trim())) {
                        emailLayout.setError(StringResources.getString(R.string.key_train_input_invalid_email));
                    } else {
                        checkEmail();
                    }
                } else {
                    // Getting focus back hides the not-registered line until the next lookup.
                    tv_email_error.setVisibility(View.GONE);
                }
                AppMethodBeat.o(7938);
            }
        });

        mEtPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AppMethodBeat.i(7939);
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27177, new Class[]{View.class, boolean.class}).isSupported) {
                    AppMethodBeat.o(7939);
                    return;
                }
                // On leaving the password field, a trimmed value that CommonUtil2.isTooShort
                // rejects gets the format error; nothing is cleared here, since the text watcher
                // handles that.
                if (!hasFocus) {
                    String trim = mEtPassword.getText().toString().trim();
                    if (CommonUtil2.isTooShort(trim)) {
                        pwdLayout.setError(StringResources.getString(R.string.key_train_error_empty_format_password));
                    }
                }
                AppMethodBeat.o(7939);
            }
        });
        AppMethodBeat.o(7958);
    }

    @Override
    public void initData() {
        AppMethodBeat.i(7959);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27129, new Class[0]).isSupported) {
            AppMethodBeat.o(7959);
            return;
        }

        spanTextView.setText(setSpanModels(), new SpanTextView.SpanClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSpanClick(SpanTextView.ClickSpanModel clickSpanModel, int index) {
                AppMethodBeat.i(7940);
                if (PatchProxy.proxy(new Object[]{clickSpanModel, new Integer(index)}, this, changeQuickRedirect, false, 27178, new Class[]{SpanTextView.ClickSpanModel.class, Integer.TYPE}).isSupported) {
                    AppMethodBeat.o(7940);
                    return;
                }
                // Each clickable span opens its URL in a web page, using the span's text as the
                // title.
                PageRouter.openWebUrlWithTitle(TrainLoginActivity.this, clickSpanModel.getUrl(), clickSpanModel.getContent());
                AppMethodBeat.o(7940);
            }
        });

        emailLayout.setHint(StringResources.getString(R.string.key_train_email_high_case));
        pwdLayout.setHint(StringResources.getString(R.string.key_train_app_com_password));

        initprivacyrich();
        AppMethodBeat.o(7959);
    }

    /**
     * Must run after spanTextView.setText in initData; called earlier, it would record whatever
     * text the view held before.
     */
    private void initprivacyrich() {
        AppMethodBeat.i(7961);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27131, new Class[0]).isSupported) {
            AppMethodBeat.o(7961);
            return;
        }
        model = new UserConsentModel(spanTextView.getText().toString(), WebUrls.privacyPolicyUrl);
        AppMethodBeat.o(7961);
    }

    /**
     * Builds four span models in display order: lead-in text, clickable terms link, joining word,
     * clickable privacy link. As a side effect it writes the same sequence into privacyRichText as
     * HTML.
     */
    private List<SpanTextView.BaseSpanModel> setSpanModels() {
        AppMethodBeat.i(7960);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27130, new Class[0]);
        if (patchResult.isSupported) {
            List patchedList = (List) patchResult.result;
            AppMethodBeat.o(7960);
            return patchedList;
        }

        List<SpanTextView.BaseSpanModel> list = new ArrayList<>();
        // The trailing space separates the lead-in from the terms link; text04 is padded on both
        // sides for the same reason.
        String text01 = StringResources.getString(R.string.key_train_by_continuing_2) + " ";
        String urlTermCondition = WebUrls.bookingTermsUrl;
        String text02 = StringResources.getString(R.string.key_train_t_and_c);
        String urlPrivacy = WebUrls.privacyPolicyUrl;
        String text03 = StringResources.getString(R.string.key_train_privacy_policy_lowwercase);
        String text04 = " " + StringResources.getString(R.string.key_train_app_com_and) + " ";
        // text04 is added before text03, so the line reads lead-in, terms, joining word, privacy
        // policy.
        list.add(SpanTextView.createTextSpanModel(getResources(), text01));
        list.add(SpanTextView.createClickSpanModel(getResources(), text02, urlTermCondition));
        list.add(SpanTextView.createTextSpanModel(getResources(), text04));
        list.add(SpanTextView.createClickSpanModel(getResources(), text03, urlPrivacy));

        StringBuilder htmlBuilder = new StringBuilder();
        for (SpanTextView.BaseSpanModel spanModel : list) {
            // Spans with a non-empty URL become anchors and the others stay plain text. With the
            // lead-in "By continuing ", the links "T&C" and "privacy policy" and the joiner " and
            // ", the result is the lead-in, an anchor around T&C pointing at the terms URL, " and
            // ", then an anchor around privacy policy pointing at the privacy URL.
            if (spanModel.getUrl() != null && !spanModel.getUrl().isEmpty()) {
                htmlBuilder.append("<a href=\"").append(spanModel.getUrl()).append("\">").append(spanModel.getContent()).append("</a>");
            } else {
                htmlBuilder.append(spanModel.getContent());
            }
        }
        privacyRichText = htmlBuilder.toString();
        AppMethodBeat.o(7960);
        return list;
    }

    /**
     * Opens the forgot-password page through RnRouter, passing the current email text (untrimmed)
     * and a fixed verifyType, then records the click.
     */
    private void forgetPwd(String text) {
        AppMethodBeat.i(7963);
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 27133, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(7963);
            return;
        }
        String verifyType = "2";
        Map<String, String> map = new HashMap<>();
        map.put("verifyType", verifyType);
        map.put("email", text);
        RnRouter.openPage("TPForgetPasswordPage", map);
        SignInTracker.Companion.trackForgotPasswordClick(PageIds.LOGIN);
        AppMethodBeat.o(7963);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(7971);
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 27141, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}).isSupported) {
            AppMethodBeat.o(7971);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == 100) {//Google request
            StartLoading("       " + StringResources.getString(R.string.key_train_loading_hint));
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            googleLogin.handleSignInResult(result);
        } else {
            // faceBookLogin exists only after a Facebook tap; before that, results with other
            // codes are ignored and no loading is shown.
            if (faceBookLogin != null && faceBookLogin.getCallbackManager() != null) {
                StartLoading("       " + StringResources.getString(R.string.key_train_loading_hint));
                faceBookLogin.getCallbackManager().onActivityResult(requestCode, resultCode, data);
            }
        }
        AppMethodBeat.o(7971);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(7980);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27150, new Class[]{View.class}).isSupported) {
            AppMethodBeat.o(7980);
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_eye) {
            // Each tap swaps the input type between visible and hidden password and shows the
            // matching eye icon.
            isEyeShow = !isEyeShow;
            if (isEyeShow) {
                mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                iv_eye.setImageResource(R.drawable.ico_eye_open2);
            } else {
                mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                iv_eye.setImageResource(R.drawable.ico_eye_close2);
            }
            // Changing the input type can move the cursor, so it is placed at the end of the
            // trimmed text; a trimmed length never exceeds the full length, so the index stays in
            // range.
            mEtPassword.setSelection(mEtPassword.getText().toString().trim().length());
        } else if (id == R.id.btn_login) {
            UbtTracker.trackEvent("TrainLoginActivity", "loginButton");
            login();
        } else if (id == R.id.tv_forget_pwd) {
            UbtTracker.trackEvent("TrainLoginActivity", "tv_forget_pwd");
            //忘记密码
            forgetPwd(mEtEmail.getText().toString());
        } else if (id == R.id.rl_facebook) {
            UbtTracker.trackEvent("TrainLoginActivity", "ll_facebook");
            try {
                facebook_login();
            } catch (Exception ex) {
                showEnsureDialog(StringResources.getString(R.string.key_train_something_wrong_hint));
                UbtTracker.trackEventWithExtras("TrainLoginActivity", "facebook_login", "Exception");
            }
        } else if (id == R.id.rl_google) {
            UbtTracker.trackEvent("TrainLoginActivity", "ll_google");
            try {
                // If googleLogin was never created because Play services are unsupported, this
                // call throws and the catch below shows the update-Play-services hint.
                google_login();
            } catch (Exception ex) {
                UbtTracker.trackEventWithExtras("TrainLoginActivity", "ll_google", "Exception");
                showEnsureDialog(StringResources.getString(R.string.key_train_update_google_play_services_hint));
            }
        }
        AppMethodBeat.o(7980);
    }

    /**
     * Returns true only when all four tests pass. The empty-field messages are set here, while
     * format failures set no message here; the field that held focus gets its message from its own
     * focus listener when clearFocus takes focus away.
     */
    private boolean check() {
        AppMethodBeat.i(7966);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27136, new Class[0]);
        if (patchResult.isSupported) {
            boolean patchedValue = (Boolean) patchResult.result;
            AppMethodBeat.o(7966);
            return patchedValue;
        }
        boolean result = true;
        // Trimming turns an all-space entry into an empty string before the tests run.
        email = mEtEmail.getText().toString().trim();
        password = mEtPassword.getText().toString().trim();

        if (CommonUtil2.isEmpty(email)) {
            result = false;
            emailLayout.setError(StringResources.getString(R.string.key_train_error_empty_email));
        }
        if (CommonUtil2.isEmpty(password)) {
            pwdLayout.setError(StringResources.getString(R.string.key_train_password_cannot_be_empty));
            result = false;
        }
        // Sits after the empty checks, so any focus-loss message is set after the empty-field
        // messages.
        clearFocus();
        // A true result from isValidEmail fails the check, in the same way that the focus listener
        // shows the invalid-email message on true.
        if (CommonUtil2.isValidEmail(email)) {
            result = false;
        }
        if (CommonUtil2.isTooShort(password)) {
            result = false;
        }
        AppMethodBeat.o(7966);
        return result;
    }

    /**
     * Makes the toolbar focusable and gives it focus, which takes focus away from whichever text
     * field held it.
     */
    private void clearFocus() {
        AppMethodBeat.i(7962);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27132, new Class[0]).isSupported) {
            AppMethodBeat.o(7962);
            return;
        }
        getToolbar().setFocusable(true);
        getToolbar().setFocusableInTouchMode(true);
        getToolbar().requestFocus();
        AppMethodBeat.o(7962);
    }

    /**
     * Sends the trimmed email to the check-email service. A reply whose data result is 0 is shown
     * as not registered through setNotRegister; any other reply, and any failure, changes nothing.
     */
    private void checkEmail() {
        AppMethodBeat.i(7981);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27151, new Class[0]).isSupported) {
            AppMethodBeat.o(7981);
            return;
        }
        String email = mEtEmail.getText().toString().trim();
        TrainCheckEmailRequestDataModel request = new TrainCheckEmailRequestDataModel();
        request.setEmail(email);
        com.eltatro.common.service.TPSOAServiceKt.requestCheckEmail(request, new ResultCallback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(Object response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 27172, new Class[]{Object.class}).isSupported) {
                    return;
                }
                handleResponse((TrainCheckEmailResponseModel) response);
            }

            private void handleResponse(TrainCheckEmailResponseModel result) {
                AppMethodBeat.i(7934);
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 27171, new Class[]{TrainCheckEmailResponseModel.class}).isSupported) {
                    AppMethodBeat.o(7934);
                    return;
                }
                // A null response or null data falls through without effect.
                if (result != null && result.getData() != null && result.getData().getResult() == 0) {
                    setNotRegister();
                }
                AppMethodBeat.o(7934);
            }

            @Override
            public void onFailure(String error) {
            }
        });
        AppMethodBeat.o(7981);
    }

    /**
     * Puts emailLayout into its error state with a single-space message so the field is marked,
     * and shows the real text in tv_email_error: the hint, three spaces, then a coloured, tappable
     * sign-up label.
     */
    private void setNotRegister() {
        AppMethodBeat.i(7982);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27152, new Class[0]).isSupported) {
            AppMethodBeat.o(7982);
            return;
        }
        emailLayout.setError(" ");
        tv_email_error.setVisibility(View.VISIBLE);

        String hint = StringResources.getString(R.string.key_train_check_email_not_register);
        String Click_Text = StringResources.getString(R.string.key_train_sign_up);
        CharSequence text = hint + "   " + Click_Text;
        // The 3 covers the three spaces. For a 20-character hint and a 7-character label, start is
        // 23 and end is 30, so only the label is coloured and clickable.
        int start = hint.length() + 3;
        int end = text.length();
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2B6DF0")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View widget) {
                AppMethodBeat.i(7935);
                if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 27173, new Class[]{View.class}).isSupported) {
                    AppMethodBeat.o(7935);
                    return;
                }
                String email = mEtEmail.getText().toString().trim();
                // Copies the current email into the shared sign-in model before opening
                // registration, so the email travels with the model to the registration screen.
                localSignInModel.setEmail(email);
                TrainNavigator.openRegisterInfo(mContext, localSignInModel);
                AppMethodBeat.o(7935);
            }
        }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_email_error.setText(spannableString, TextView.BufferType.SPANNABLE);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        tv_email_error.setMovementMethod(LinkMovementMethod.getInstance());
        AppMethodBeat.o(7982);
    }

    /**
     * Common tail of a successful login: it records the login and hands localSignInModel to
     * LoginHelper. Email login reaches it through setData; channel login reaches it only for
     * accounts that are not new.
     */
    private void onLoginSuccess() {
        AppMethodBeat.i(7969);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27139, new Class[0]).isSupported) {
            AppMethodBeat.o(7969);
            return;
        }
        UbtUtil.trackLogin(this);
        LoginHelper.handleLogin(this, localSignInModel);
        AppMethodBeat.o(7969);
    }

    /**
     * Success path for email login: shows the success toast, uploads the push configuration for
     * sign-in, stores the response through LoginHelper.onLoginSuccess, then runs the
     * onLoginSuccess tail.
     */
    private void setData(TrainLoginResponseDataModel data) {
        AppMethodBeat.i(7967);
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 27137, new Class[]{TrainLoginResponseDataModel.class}).isSupported) {
            AppMethodBeat.o(7967);
            return;
        }
        setToast(StringResources.getString(R.string.key_train_success_login));

        TPPushConfigHelper.uploadFCMPushConfig(this, PushType.SIGN_IN);

        LoginHelper.onLoginSuccess(this, data);

        onLoginSuccess();
        AppMethodBeat.o(7967);
    }

    /**
     * A non-blank source gives a short toast; a blank or missing source gives a long one.
     */
    private void setToast(String msg) {
        AppMethodBeat.i(7968);
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 27138, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(7968);
            return;
        }
        if (!StringUtils.isBlank(source)) {
            ToastUtil2.show(msg);
        } else {
            ToastUtil2.showLong(msg);
        }
        AppMethodBeat.o(7968);
    }

    /**
     * Channel-login counterpart of setData: stores the response through LoginHelper and uploads
     * the push configuration, leaving the toast, tracking and navigation to the caller in
     * channelLogin.
     */
    private void setDataChannel(TrainPalChannelLoginResponseDataModel data) {
        AppMethodBeat.i(7970);
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 27140, new Class[]{TrainPalChannelLoginResponseDataModel.class}).isSupported) {
            AppMethodBeat.o(7970);
            return;
        }
        LoginHelper.onLoginSuccess(this, data);

        TPPushConfigHelper.uploadFCMPushConfig(this, PushType.SIGN_IN);
        AppMethodBeat.o(7970);
    }

    /**
     * Leaves by returning to the app's main tab page through PageRouter, not by simply finishing.
     */
    private void onWebFinish() {
        AppMethodBeat.i(7978);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27148, new Class[0]).isSupported) {
            AppMethodBeat.o(7978);
            return;
        }
        PageRouter.returnToMainTab(this);
        AppMethodBeat.o(7978);
    }

    @Override
    public void onBackPressed() {
        AppMethodBeat.i(7979);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27149, new Class[0]).isSupported) {
            AppMethodBeat.o(7979);
            return;
        }
        super.onBackPressed();
        UbtTracker.trackEvent("TrainLoginActivity", "back_press");
        onWebFinish();
        AppMethodBeat.o(7979);
    }

    /**
     * Each tap creates a new FaceBookLogin and stores it so onActivityResult can reach its
     * callback manager. The listener is attached after login is started, and every outcome other
     * than success stops the loading that onActivityResult started.
     */
    private void facebook_login() {
        AppMethodBeat.i(7972);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27142, new Class[0]).isSupported) {
            AppMethodBeat.o(7972);
            return;
        }
        faceBookLogin = new FaceBookLogin(this);
        faceBookLogin.hideLogout();
        faceBookLogin.login(this);
        faceBookLogin.setFacebookListener(new FaceBookLogin.FacebookListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoginSuccess(FaceBookUser faceBookUser, String accessToken) {
                AppMethodBeat.i(7946);
                if (PatchProxy.proxy(new Object[]{faceBookUser, accessToken}, this, changeQuickRedirect, false, 27185, new Class[]{FaceBookUser.class, String.class}).isSupported) {
                    AppMethodBeat.o(7946);
                    return;
                }
                UbtTracker.trackEventWithExtras("TrainLoginActivity", "facebook_login", "Success");
                // The access token is sent to the server as the credential for the Facebook
                // channel.
                channelLogin("Facebook", accessToken);
                AppMethodBeat.o(7946);
            }

            @Override
            public void onLoginError() {
                AppMethodBeat.i(7948);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27187, new Class[0]).isSupported) {
                    AppMethodBeat.o(7948);
                    return;
                }
                UbtTracker.trackEventWithExtras("TrainLoginActivity", "facebook_login", "Error");
                StopLoading();
                AppMethodBeat.o(7948);
            }

            @Override
            public void onLoginCancel() {
                AppMethodBeat.i(7949);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27188, new Class[0]).isSupported) {
                    AppMethodBeat.o(7949);
                    return;
                }
                UbtTracker.trackEventWithExtras("TrainLoginActivity", "facebook_login", "Cancel");
                StopLoading();
                AppMethodBeat.o(7949);
            }

            @Override
            public void onLoginSuccessButNoEmail() {
                AppMethodBeat.i(7947);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27186, new Class[0]).isSupported) {
                    AppMethodBeat.o(7947);
                    return;
                }
                UbtTracker.trackEventWithExtras("TrainLoginActivity", "facebook_login", "NoEmail");
                StopLoading();
                AppMethodBeat.o(7947);
            }
        });
        AppMethodBeat.o(7972);
    }

    /**
     * Reuses the googleLogin built in initChannelLogin. Its result is expected in onActivityResult
     * under request code 100 and is passed to handleSignInResult, which reports back through this
     * listener.
     */
    private void google_login() {
        AppMethodBeat.i(7973);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27143, new Class[0]).isSupported) {
            AppMethodBeat.o(7973);
            return;
        }
        googleLogin.HideSignOut();
        googleLogin.signIn(this);
        googleLogin.setGoogleSignListener(new GoogleLogin.GoogleSignListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void googleLoginSuccess(GoogleSignInAccount googleSignInAccount) {
                AppMethodBeat.i(7927);
                if (PatchProxy.proxy(new Object[]{googleSignInAccount}, this, changeQuickRedirect, false, 27163, new Class[]{GoogleSignInAccount.class}).isSupported) {
                    AppMethodBeat.o(7927);
                    return;
                }
                UbtTracker.trackEventWithExtras("TrainLoginActivity", "google_login", "Success");
                // The Google account's ID token is the credential sent to channelLogin.
                channelLogin("Google", googleSignInAccount.getIdToken());
                AppMethodBeat.o(7927);
            }

            @Override
            public void googleLoginFail() {
                AppMethodBeat.i(7929);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27165, new Class[0]).isSupported) {
                    AppMethodBeat.o(7929);
                    return;
                }
                UbtTracker.trackEventWithExtras("TrainLoginActivity", "google_login", "Error");
                StopLoading();
                AppMethodBeat.o(7929);
            }

            @Override
            public void googleLogoutSuccess() {
                AppMethodBeat.i(7930);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27166, new Class[0]).isSupported) {
                    AppMethodBeat.o(7930);
                    return;
                }
                // The logout callbacks only record the event and stop loading.
                UbtTracker.trackEventWithExtras("TrainLoginActivity", "google_login", "LogoutSuccess");
                StopLoading();
                AppMethodBeat.o(7930);
            }

            @Override
            public void googleLogoutFail() {
                AppMethodBeat.i(7931);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27167, new Class[0]).isSupported) {
                    AppMethodBeat.o(7931);
                    return;
                }
                UbtTracker.trackEventWithExtras("TrainLoginActivity", "google_login", "LogoutFail");
                StopLoading();
                AppMethodBeat.o(7931);
            }

            @Override
            public void googleLoginSuccessButNoEmail() {
                AppMethodBeat.i(7928);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27164, new Class[0]).isSupported) {
                    AppMethodBeat.o(7928);
                    return;
                }
                UbtTracker.trackEventWithExtras("TrainLoginActivity", "google_login", "NoEmail");
                StopLoading();
                AppMethodBeat.o(7928);
            }

        });
        AppMethodBeat.o(7973);
    }

    /**
     * Sends the provider name, the provider token, the stored event tag and loginSource to the
     * channel-login service. The wrapping requestModel is not sent; it only keeps the channel so
     * the success handler can choose its toast.
     */
    private void channelLogin(final String channel, String idToken) {
        AppMethodBeat.i(7977);
        if (PatchProxy.proxy(new Object[]{channel, idToken}, this, changeQuickRedirect, false, 27147, new Class[]{String.class, String.class}).isSupported) {
            AppMethodBeat.o(7977);
            return;
        }
        final TrainPalChannelLoginRequestModel requestModel = new TrainPalChannelLoginRequestModel();
        TrainPalChannelLoginRequestDataModel body = new TrainPalChannelLoginRequestDataModel();
        body.setChannel(channel);
        body.setEventTag(StorageHelper.getDefault("config_event_tag"));
        body.setData(idToken);
        body.setLoginSource(localSignInModel.getLoginSource());
        requestModel.setData(body);
        TPSOAServiceKt.channelLogin(body, new ResultCallback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(Object response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 27170, new Class[]{Object.class}).isSupported) {
                    return;
                }
                handleSuccess((TrainPalChannelLoginResponseDataModel) response);
            }

            private void handleSuccess(TrainPalChannelLoginResponseDataModel data) {
                AppMethodBeat.i(7932);
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 27168, new Class[]{TrainPalChannelLoginResponseDataModel.class}).isSupported) {
                    AppMethodBeat.o(7932);
                    return;
                }
                StopLoading();
                // A null response stops loading and does nothing else.
                if (data != null) {
                    setDataChannel(data);

                    // Any channel other than Facebook (compared ignoring case) gets the Google
                    // toast.
                    if (requestModel.getData().getChannel().equalsIgnoreCase("Facebook")) {
                        setToast(StringResources.getString(R.string.key_train_sign_in_successfully_with_facebook));
                    } else {
                        setToast(StringResources.getString(R.string.key_train_sign_in_successfully_with_google));
                    }
                    // Posts a coupon refresh event so subscribers on the main page reload coupons
                    // for the newly signed-in account.
                    EventBus.getDefault().post(new CouponSelectEvent("event_main_coupon_refresh"));
                    UbtUtil.trackLogin(TrainLoginActivity.this);

                    //first login
                    if (data.isRegist()) {
                        // A new account is sent to the register-coupon page, the stored event tag
                        // is cleared, tracking starts as Register for the channel, and this screen
                        // closes without going through onLoginSuccess.
                        TrainPalLocalRegisterCouponModel couponModel = new TrainPalLocalRegisterCouponModel();
                        couponModel.setEmail(data.getEmail());
                        couponModel.setRegisterType("register_coupon_other");
                        couponModel.setSource(source);
                        PageRouter.openRegisterCoupon(TrainLoginActivity.this, couponModel);

                        StorageHelper.putDefault("config_event_tag", "");
                        UbtTracker.initTracker(FoundationContextHolder.context, "Register", channel);
                        finish();
                    } else {
                        // Existing accounts start tracking as Login for the channel and go through
                        // the common onLoginSuccess tail.
                        UbtTracker.initTracker(FoundationContextHolder.context, "Login", channel);
                        onLoginSuccess();
                    }
                }
                AppMethodBeat.o(7932);
            }

            @Override
            public void onFailure(String errMsg) {
                AppMethodBeat.i(7933);
                if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 27169, new Class[]{String.class}).isSupported) {
                    AppMethodBeat.o(7933);
                    return;
                }
                // Stops loading in every case; the error text is shown as a toast only when it is
                // not empty.
                StopLoading();
                if (!StringUtil2.isEmptyString(errMsg)) {
                    ToastUtil2.show(errMsg);
                }
                AppMethodBeat.o(7933);
            }
        });
        AppMethodBeat.o(7977);
    }

    /**
     * Stops at once if check fails. Otherwise it starts the picture security check under the
     * business site string that is also placed in the token. Only the success callback calls
     * requestLogin; failure and cancel only log, leaving the user on the form.
     */
    private void login() {
        AppMethodBeat.i(7964);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27134, new Class[0]).isSupported) {
            AppMethodBeat.o(7964);
            return;
        }
        if (!check()) {
            AppMethodBeat.o(7964);
            return;
        }
        SecurityCheckHelper.INSTANCE.startSecurityCheck(this, "trainpal_login_m_pic", new SecurityCheckManager.SecurityCheckCallback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSecurityCheckSuccess(@NonNull String tn, @NonNull String rd, @NonNull String jv) {
                AppMethodBeat.i(7942);
                if (PatchProxy.proxy(new Object[]{tn, rd, jv}, this, changeQuickRedirect, false, 27180, new Class[]{String.class, String.class, String.class}).isSupported) {
                    AppMethodBeat.o(7942);
                    return;
                }
                // Copies the three values returned by the check, plus the same site string, into
                // the token sent with the login request.
                TPSecurityToken tpSecurityToken = new TPSecurityToken();
                tpSecurityToken.businessSite = "trainpal_login_m_pic";
                tpSecurityToken.jv = jv;
                tpSecurityToken.rd = rd;
                tpSecurityToken.tn = tn;

                requestLogin(tpSecurityToken);
                SecurityCheckHelper.logAccountSuccess("trainpal_login_m_pic");
                AppMethodBeat.o(7942);
            }

            @Override
            public void onSecurityCheckFail(int errorCode) {
                AppMethodBeat.i(7941);
                if (PatchProxy.proxy(new Object[]{new Integer(errorCode)}, this, changeQuickRedirect, false, 27179, new Class[]{Integer.TYPE}).isSupported) {
                    AppMethodBeat.o(7941);
                    return;
                }
                SecurityCheckHelper.logAccountFail("trainpal_login_m_pic");
                AppMethodBeat.o(7941);
            }

            @Override
            public void onSecurityCheckCancel() {
                AppMethodBeat.i(7943);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27181, new Class[0]).isSupported) {
                    AppMethodBeat.o(7943);
                    return;
                }
                SecurityCheckHelper.logAccountCancel("trainpal_login_m_pic");
                AppMethodBeat.o(7943);
            }
        });
        AppMethodBeat.o(7964);
    }

    /**
     * Shows loading, reads the fields again at the moment the check has passed, and sends the
     * email, password, security token and loginSource to the email-login service.
     */
    private void requestLogin(TPSecurityToken securityToken) {
        AppMethodBeat.i(7965);
        if (PatchProxy.proxy(new Object[]{securityToken}, this, changeQuickRedirect, false, 27135, new Class[]{TPSecurityToken.class}).isSupported) {
            AppMethodBeat.o(7965);
            return;
        }
        StartLoading(StringResources.getString(R.string.key_train_loading_hint));
        email = mEtEmail.getText().toString().trim();
        password = mEtPassword.getText().toString().trim();
        TrainLoginRequestDataModel requestDataModel = new TrainLoginRequestDataModel();
        requestDataModel.setEmail(email);
        requestDataModel.setPassword(password);
        requestDataModel.setsData(securityToken);
        requestDataModel.setLoginSource(localSignInModel.getLoginSource());

        com.eltatro.common.service.TPSOAServiceKt.emailLogin(requestDataModel, new ResultCallback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(Object response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 27184, new Class[]{Object.class}).isSupported) {
                    return;
                }
                handleLoginResponse((TrainLoginResponseDataModel) response);
            }

            private void handleLoginResponse(TrainLoginResponseDataModel data) {
                AppMethodBeat.i(7944);
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 27182, new Class[]{TrainLoginResponseDataModel.class}).isSupported) {
                    AppMethodBeat.o(7944);
                    return;
                }
                // On success it stops loading, starts tracking as a normal login, runs setData,
                // then records the sign-in along with the consent text and model built in
                // initData.
                StopLoading();
                UbtTracker.initTracker(FoundationContextHolder.context, "Login", "Normal");
                setData(data);
                SignInTracker.Companion.trackSignInClick(PageIds.LOGIN, true);
                SignInTracker.Companion.trackPrivacyPolicyClick(PageIds.LOGIN, "register", privacyRichText, model);
                AppMethodBeat.o(7944);
            }

            @Override
            public void onFailure(String errMsg) {
                AppMethodBeat.i(7945);
                if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 27183, new Class[]{String.class}).isSupported) {
                    AppMethodBeat.o(7945);
                    return;
                }
                // On failure the server message is shown in a dialog and the failed sign-in is
                // recorded.
                StopLoading();
                showEnsureDialog(errMsg);
                SignInTracker.Companion.trackSignInClick(PageIds.LOGIN, false);
                AppMethodBeat.o(7945);
            }
        });
        AppMethodBeat.o(7965);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(7976);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27146, new Class[0]).isSupported) {
            AppMethodBeat.o(7976);
            return;
        }
        // Errors from tearing down the Google client are swallowed, so clearing instance and
        // super.onDestroy still run.
        try {
            if (googleLogin != null) {
                googleLogin.mGoogleApiClient.stopAutoManage(this);
                googleLogin.mGoogleApiClient.disconnect();
            }
        } catch (Exception ex) {
        }
        if (instance == this)
            instance = null;
        super.onDestroy();
        AppMethodBeat.o(7976);
    }

    @Override
    public void onStart() {
        AppMethodBeat.i(7974);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27144, new Class[0]).isSupported) {
            AppMethodBeat.o(7974);
            return;
        }
        // Connects the Google client while the screen is visible, and onStop disconnects it; both
        // do nothing when initChannelLogin did not create googleLogin.
        super.onStart();
        if (googleLogin != null)
            googleLogin.connect();
        AppMethodBeat.o(7974);
    }

    @Override
    public void onStop() {
        AppMethodBeat.i(7975);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27145, new Class[0]).isSupported) {
            AppMethodBeat.o(7975);
            return;
        }
        super.onStop();
        if (googleLogin != null)
            googleLogin.disconnect();
        AppMethodBeat.o(7975);
    }

    private void initChannelLogin() {
        AppMethodBeat.i(7957);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27127, new Class[0]).isSupported) {
            AppMethodBeat.o(7957);
            return;
        }
        // googleLogin is created only when CommonUtil2.isGmsVersionSupported returns true and the
        // constructor does not throw; a throwing constructor is recorded as an event. On all three
        // branches channnelLoginLayout ends up hidden.
        if (CommonUtil2.isGmsVersionSupported()) {
            try {
                googleLogin = new GoogleLogin(this);
                channnelLoginLayout.setVisibility(View.GONE);
            } catch (Exception ex) {
                channnelLoginLayout.setVisibility(View.GONE);
                UbtTracker.trackEvent("TrainLoginActivity", "googleLogin_init_failed");
            }
        } else {
            channnelLoginLayout.setVisibility(View.GONE);
        }
        AppMethodBeat.o(7957);
    }
}
