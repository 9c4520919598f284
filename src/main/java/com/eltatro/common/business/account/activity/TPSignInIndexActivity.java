/*
 * Runs the sign-in entry screen, which offers Facebook, Google, email login and registration. The
 * layout, extras and consent text are prepared first, and initData relies on the views found in
 * initView, so initView must run before it. A social button starts the provider flow, whose result
 * returns through onActivityResult into the provider listener, which passes the token to
 * channelLogin. The server reply then sends a new account to the register coupon page and
 * finishes, or hands an existing account to LoginHelper. The static instance points at the live
 * screen and is cleared only by that same screen.
 */
package com.eltatro.common.business.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltatro.base.login.FaceBookLogin;
import com.eltatro.base.login.GoogleLogin;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.train.third_praty.login.FaceBookUser;
import com.eltatro.base.component.network.ResultCallback;
import com.eltatro.base.component.network.TPSOAServiceKt;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.component.ubt.UbtUtil;
import com.eltatro.base.model.business.TrainPalCardInfoModel;
import com.eltatro.base.model.business.TrainPalChannelLoginRequestDataModel;
import com.eltatro.base.model.business.TrainPalChannelLoginRequestModel;
import com.eltatro.base.model.business.TrainPalChannelLoginResponseDataModel;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.base.model.others.TrainPalLocalRegisterCouponModel;
import com.eltatro.base.view.SpanTextView;
import com.eltatro.base.view.iconfont.TPIconFontView;
import com.eltatro.helper.PushType;
import com.eltatro.helper.TPPushConfigHelper;
import com.eltatro.train.R;

import ctrip.android.basebusiness.utils.CtripStatusBarUtil;

import app.accessibility2.AccessibleViewUtilsKt;
import app.analytics2.AdjustTracker;
import app.analytics2.AppsFlyerTracker;
import app.analytics2.FirebaseTracker;
import app.bridge.PageRouter;
import app.localization.StringResources;
import app.login.flow.LoginHelper;
import app.router.TrainNavigator;
import app.startup.AppStartupTracker;
import app.storage.StorageHelper;
import app.trace.UbtTraceHelper;
import app.util2.CommonUtil2;
import app.util2.StringUtil2;
import com.eltatro.base.util.util.StringUtils;
import app.util2.UbtTracker;
import app.util2.WindowStyleUtil;
import app.config2.WebUrls;

import config.ImageUrls;

import event.CouponSelectEvent;

import consent.UserConsentModel;

import signin.tracking.SignInTracker;

import trace.ubt.PageIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.Glide;

import app.toast.ToastUtil2;

/**
 * ARouter path through which other screens open this activity.
 */
@Route(path = "/common/TPSignInIndexActivity")
public class TPSignInIndexActivity extends BaseActivity {

    /**
     * The Facebook and Google buttons are shown or hidden together in initChannelLogin, so
     * Facebook is hidden too whenever Google sign-in cannot be set up.
     */
    private RelativeLayout btnFacebook, btnGoogle, btnEmail;

    private TPI18nTextView btnRegister;
    private SpanTextView spanTextView;
    private TextView titleView1, subTitleView;
    private ImageView iconEmail, iconGoogle, iconFacebook;
    private TPIconFontView close;
    private List<TrainPalCardInfoModel> userCards;
    private final List<TrainPalCardInfoModel> userCards_0 = new ArrayList<>();
    /**
     * Set by setSpanModels to the HTML form of the consent line, with one anchor per linked span;
     * it is sent with every button's privacy tracking call and stays empty until setSpan runs.
     */
    private String privacyRichText = "";
    /**
     * Assigned at the end of init and cleared in onDestroy only while it still points at that
     * screen, so an older screen's destroy cannot null a newer one.
     */
    public static TPSignInIndexActivity instance;
    /**
     * Stays null when Google Play services are unsupported or construction throws; the lifecycle
     * methods check for null, and google_login is reachable only through the Google button, which
     * is hidden in both cases.
     */
    private GoogleLogin googleLogin;
    /**
     * Created anew on each Facebook click; onActivityResult forwards non-Google results to its
     * callback manager only once one exists.
     */
    private FaceBookLogin faceBookLogin;
    private UserConsentModel model;
    /**
     * Taken from the intent or defaulted; passed to email login, registration and LoginHelper, its
     * loginSource goes into the channel login request, and its source picks the toast style and
     * the coupon source.
     */
    private TPLocalSignInModel localSignInModel;

    @Override
    public void init() {
        // Window flags are applied before the layout is inflated, so the content is laid out under
        // the translucent status bar.
        setFullScreen();
        setContentView(R.layout.activity_sign_in_index);
        PageID = PageIds.SIGN_IN_INDEX;
        setTitle("");
        UbtTracker.trackPage("TPSignInIndexActivity");
        // Reads the extras during init so localSignInModel is set before any click handler can use
        // it.
        getExtras();
        instance = this;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every close path, including the finish after a new registration: no enter
        // animation, with a bottom-closing exit animation.
        overridePendingTransition(0, R.anim.activity_close_bottom);
    }

    private void getExtras() {
        // Without the extra, an empty model is used, so later getters are called on an object
        // instead of on null.
        if (getIntent().hasExtra("localSignInModel")) {
            localSignInModel = (TPLocalSignInModel) getIntent().getExtras().getSerializable("localSignInModel");
        } else {
            localSignInModel = new TPLocalSignInModel();
        }
    }

    private void setFullScreen() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        WindowStyleUtil.makeStatusBarTransparent(this);
        CtripStatusBarUtil.setLightStatuBar(this);
    }

    @Override
    public void initView() {
        btnFacebook = findViewById(R.id.btn_facebook);
        btnGoogle = findViewById(R.id.btn_google);
        btnEmail = findViewById(R.id.btn_email);
        btnRegister = findViewById(R.id.btn_register);
        spanTextView = findViewById(R.id.spanTextView);
        close = findViewById(R.id.close);
        titleView1 = findViewById(R.id.title_view1);
        subTitleView = findViewById(R.id.sub_title);
        iconEmail = findViewById(R.id.iconEmail);
        iconGoogle = findViewById(R.id.iconGoogle);
        iconFacebook = findViewById(R.id.iconFacebook);
        initToolbarView();
        // setSpan must come before initprivacyrich, which reads the text that setSpan puts into
        // spanTextView.
        setSpan();
        initprivacyrich();
        titleView1.setText(StringResources.getString(R.string.key_signin_index_title1));
        subTitleView.setText(StringResources.getString(R.string.key_train_choose_login_way_subtitle_currency_v2));
        String register = StringResources.getString(R.string.key_signin_index_signup);
        // The resource holds escaped entities; turning them back into markup lets Html.fromHtml
        // render the tags, e.g. "&lt;b&gt;Sign up&lt;/b&gt;" becomes "<b>Sign up</b>" and shows in
        // bold instead of as literal text.
        register = register.replace("&lt;", "<");
        register = register.replace("&apos;", "'");
        register = register.replace("&gt;", ">");
        btnRegister.setText(Html.fromHtml(register));
        LinearLayout linearLayout = findViewById(R.id.title_layout);
        // Posted so it runs after the layout is attached; the title then takes focus and is
        // announced, so accessibility focus starts on the title.
        linearLayout.post(() -> {
            linearLayout.requestFocus();
            linearLayout.setFocusableInTouchMode(true);
            linearLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        });
    }

    private void initprivacyrich() {
        // Pairs the consent line's rendered plain text, as produced by setSpan, with the privacy
        // policy URL; this model goes with every privacy tracking call in onClick.
        model = new UserConsentModel(spanTextView.getText().toString(), WebUrls.privacyPolicyUrl);
    }

    @Override
    public void initListener() {
        btnFacebook.setOnClickListener(this);
        btnGoogle.setOnClickListener(this);
        btnEmail.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Decides the visibility of the social buttons before the images load; it needs btnGoogle
        // and btnFacebook from initView.
        initChannelLogin();
        // DiskCacheStrategy.DATA caches the downloaded originals, so these images are loaded
        // from disk on later visits.
        Glide.with(this).load(ImageUrls.logoUrl).diskCacheStrategy(DiskCacheStrategy.DATA).into(iconEmail);
        Glide.with(this).load(ImageUrls.bannerUrl).diskCacheStrategy(DiskCacheStrategy.DATA).into(iconGoogle);
        Glide.with(this).load(ImageUrls.iconUrl).diskCacheStrategy(DiskCacheStrategy.DATA).into(iconFacebook);
    }

    private void initToolbarView() {
        close.setElevation(0);
        // Closing is tracked first, then onWebFinish decides whether to open the main tab before
        // finishing.
        close.setOnClickListener(view -> {
            UbtTracker.trackEvent("TPSignInIndexActivity", "click navigation");
            onWebFinish();
        });
        close.setContentDescription(StringResources.getString(R.string.key_train_read_close));
    }

    private void setSpan() {

        //目前最大字体缩放1.3f,进行指定。
        AccessibleViewUtilsKt.setMaxFontSizeMultiplier(spanTextView, 1.3F, false);
        spanTextView.setIsShowUnderLine(false)
                .setIsClickTextBold(true)
                .setClickColor(getResources().getColor(R.color.smtcColorTextPrimary))
                .setText(setSpanModels(), new SpanTextView.SpanClickListener() {
                    @Override
                    public void onSpanClick(SpanTextView.ClickSpanModel spanModel, int id) {
                        PageRouter.openWebUrlWithTitle(TPSignInIndexActivity.this, spanModel.getUrl(), spanModel.getContent());
                    }
                });
    }

    /**
     * Builds four spans in order: plain lead-in, terms label linked to the booking terms URL,
     * plain " and ", and privacy label linked to the privacy URL. As a side effect it stores the
     * HTML form in privacyRichText; with labels "By continuing", "T&C", "and", "privacy policy"
     * the result reads "By continuing <a href=\"terms URL\">T&C</a> and <a href=\"privacy
     * URL\">privacy policy</a>".
     */
    private List<SpanTextView.BaseSpanModel> setSpanModels() {
        List<SpanTextView.BaseSpanModel> spanModels = new ArrayList<>();
        String textSpan1 = StringResources.getString(R.string.key_train_by_continuing_2) + " ";
        String clickSpan1 = WebUrls.bookingTermsUrl;
        String textSpan2 = StringResources.getString(R.string.key_train_t_and_c);
        String clickSpan2 = WebUrls.privacyPolicyUrl;

        String textSpan3 = StringResources.getString(R.string.key_train_privacy_policy_lowwercase);
        String clickSpan3 = " " + StringResources.getString(R.string.key_train_app_com_and) + " ";

        spanModels.add(SpanTextView.createTextSpanModel(getResources(), textSpan1));
        spanModels.add(SpanTextView.createClickSpanModel(getResources(), textSpan2, clickSpan1));
        spanModels.add(SpanTextView.createTextSpanModel(getResources(), clickSpan3));
        spanModels.add(SpanTextView.createClickSpanModel(getResources(), textSpan3, clickSpan2));

        StringBuilder builder = new StringBuilder();
        for (SpanTextView.BaseSpanModel baseSpanModel : spanModels) {
            // Only spans with a non-empty URL become anchors; the plain text spans have no URL and
            // are appended as is.
            if (baseSpanModel.getUrl() != null && !baseSpanModel.getUrl().isEmpty()) {
                builder.append("<a href=\"").append(baseSpanModel.getUrl()).append("\">").append(baseSpanModel.getContent()).append("</a>");
            } else {
                builder.append(baseSpanModel.getContent());
            }

        }

        privacyRichText = builder.toString();

        return spanModels;
    }

    @Override
    public void onClick(View view) {
        // Every branch tracks the click, starts its flow, and logs the consent text under the
        // "register" tag. The tracking after each try block runs even when the provider call
        // throws.
        int id = view.getId();
        if (id == R.id.btn_facebook) {
            UbtTracker.trackEvent("TPSignInIndexActivity", "btn_facebook");
            try {
                facebook_login();
            } catch (Exception e) {
                // Facebook failures show a generic error; Google failures below show the
                // update-Play-services hint instead.
                showEnsureDialog(StringResources.getString(R.string.key_train_something_wrong_hint));
                UbtTracker.trackEventWithExtras("TPSignInIndexActivity", "facebook_login", "Exception");
            }
            traceLoginClick("Facebook");
            SignInTracker.Companion.trackPrivacyPolicyClick(PageIds.SIGN_IN_INDEX, "register", privacyRichText, model);
        } else if (id == R.id.btn_google) {
            UbtTracker.trackEvent("TPSignInIndexActivity", "btn_google");
            try {
                google_login();
            } catch (Exception e) {
                UbtTracker.trackEventWithExtras("TPSignInIndexActivity", "ll_google", "Exception");
                showEnsureDialog(StringResources.getString(R.string.key_train_update_google_play_services_hint));
            }
            traceLoginClick("Google");
            SignInTracker.Companion.trackPrivacyPolicyClick(PageIds.SIGN_IN_INDEX, "register", privacyRichText, model);
        } else if (id == R.id.btn_email) {
            UbtTracker.trackEvent("TPSignInIndexActivity", "btn_email");
            // Email sign-in and registration move to their own screens with the same local model;
            // this screen stays open behind them.
            TrainNavigator.openLogin(mContext, localSignInModel);
            traceLoginClick("Email");
            SignInTracker.Companion.trackPrivacyPolicyClick(PageIds.SIGN_IN_INDEX, "register", privacyRichText, model);
        } else if (id == R.id.btn_register) {
            UbtTracker.trackEvent("TPSignInIndexActivity", "btn_register");
            TrainNavigator.openRegisterInfo(mContext, localSignInModel);
            traceRegisterClick();
            SignInTracker.Companion.trackPrivacyPolicyClick(PageIds.SIGN_IN_INDEX, "register", privacyRichText, model);
        }
    }

    private void initChannelLogin() {
        // Google Play services support controls both social buttons; if it is unsupported, or
        // GoogleLogin throws while being built, both are hidden and Facebook is unavailable too.
        if (CommonUtil2.isGmsVersionSupported()) {
            try {
                googleLogin = new GoogleLogin(this);
                btnGoogle.setVisibility(View.VISIBLE);
                btnFacebook.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                btnGoogle.setVisibility(View.GONE);
                btnFacebook.setVisibility(View.GONE);
                UbtTracker.trackEvent("TPSignInIndexActivity", "googleLogin_init_failed");
            }
        } else {
            btnGoogle.setVisibility(View.GONE);
            btnFacebook.setVisibility(View.GONE);
        }
    }

    private void facebook_login() {
        // The listener is set right after login() starts the flow; results arrive later through
        // onActivityResult, once this click handler has returned, so the listener is in place by
        // then.
        faceBookLogin = new FaceBookLogin(this);
        faceBookLogin.hideLogout();
        faceBookLogin.login(this);
        faceBookLogin.setFacebookListener(new FaceBookLogin.FacebookListener() {

            @Override
            public void onLoginSuccess(FaceBookUser faceBookUser, String accessToken) {
                UbtTracker.trackEventWithExtras("TPSignInIndexActivity", "facebook_login", "Success");
                // The Facebook access token goes to the server as the "Facebook" channel;
                // channelLogin stops the loading shown in onActivityResult.
                channelLogin("Facebook", accessToken);
                SignInTracker.Companion.trackOtherLoginClick(PageIds.SIGN_IN_INDEX, true);
            }

            @Override
            public void onLoginSuccessButNoEmail() {
                UbtTracker.trackEventWithExtras("TPSignInIndexActivity", "facebook_login", "NoEmail");
                // No server call is made here, so the loading started in onActivityResult must be
                // stopped directly.
                StopLoading();
                SignInTracker.Companion.trackOtherLoginClick(PageIds.SIGN_IN_INDEX, true);
            }

            @Override
            public void onLoginError() {
                UbtTracker.trackEventWithExtras("TPSignInIndexActivity", "facebook_login", "Error");
                StopLoading();
                SignInTracker.Companion.trackOtherLoginClick(PageIds.SIGN_IN_INDEX, false);
            }

            @Override
            public void onLoginCancel() {
                UbtTracker.trackEventWithExtras("TPSignInIndexActivity", "facebook_login", "Cancel");
                StopLoading();
            }
        });
    }

    private void google_login() {
        googleLogin.HideSignOut();
        googleLogin.signIn(this);
        googleLogin.setGoogleSignListener(new GoogleLogin.GoogleSignListener() {
            @Override
            public void googleLoginSuccess(GoogleSignInAccount acct) {
                UbtTracker.trackEventWithExtras("TPSignInIndexActivity", "google_login", "Success");
                // Google sends the account's ID token, not an access token, as the channel login
                // data.
                channelLogin("Google", acct.getIdToken());
                SignInTracker.Companion.trackOtherLoginClick(PageIds.SIGN_IN_INDEX, true);
            }

            @Override
            public void googleLoginSuccessButNoEmail() {
                UbtTracker.trackEventWithExtras("TPSignInIndexActivity", "google_login", "NoEmail");
                StopLoading();
                SignInTracker.Companion.trackOtherLoginClick(PageIds.SIGN_IN_INDEX, true);
            }

            @Override
            public void googleLoginFail() {
                UbtTracker.trackEventWithExtras("TPSignInIndexActivity", "google_login", "Error");
                StopLoading();
                SignInTracker.Companion.trackOtherLoginClick(PageIds.SIGN_IN_INDEX, false);
            }

            @Override
            public void googleLogoutSuccess() {
                UbtTracker.trackEventWithExtras("TPSignInIndexActivity", "google_login", "LogoutSuccess");
                StopLoading();
            }

            @Override
            public void googleLogoutFail() {
                UbtTracker.trackEventWithExtras("TPSignInIndexActivity", "google_login", "LogoutFail");
                StopLoading();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is handled as a Google sign-in result; any other code goes to the
        // Facebook callback manager, but only after a Facebook login has been created. Both paths
        // show loading first, and each listener outcome stops it again.
        if (requestCode == 100) {
            StartLoading("       " + StringResources.getString(R.string.key_train_loading_hint));
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            googleLogin.handleSignInResult(result);
        } else if (faceBookLogin != null && faceBookLogin.getCallbackManager() != null) {
            StartLoading("       " + StringResources.getString(R.string.key_train_loading_hint));
            faceBookLogin.getCallbackManager().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds the channel login payload from the provider name, the stored event tag, the token and
     * the loginSource; only the data model is sent, and the wrapper is read in the callback to
     * recover the channel.
     */
    private void channelLogin(String accountType, String token) {
        final TrainPalChannelLoginRequestModel requestModel = new TrainPalChannelLoginRequestModel();
        TrainPalChannelLoginRequestDataModel requestDataModel = new TrainPalChannelLoginRequestDataModel();
        requestDataModel.setChannel(accountType);
        requestDataModel.setEventTag(StorageHelper.getDefault("config_event_tag"));
        requestDataModel.setData(token);
        requestDataModel.setLoginSource(localSignInModel.getLoginSource());
        requestModel.setData(requestDataModel);
        TPSOAServiceKt.channelLogin(requestDataModel, new ResultCallback<TrainPalChannelLoginResponseDataModel>() {
            @Override
            public void onSuccess(TrainPalChannelLoginResponseDataModel responseModel) {
                StopLoading();
                // A null response stops loading but otherwise leaves the screen as it is.
                if (responseModel != null) {
                    setDataChannel(responseModel);
                    // The match ignores case, so "Facebook" picks the Facebook toast and any other
                    // channel, such as "Google", picks the Google toast.
                    if (requestModel.getData().getChannel().equalsIgnoreCase("Facebook")) {
                        setToast(StringResources.getString(R.string.key_train_sign_in_successfully_with_facebook));
                    } else {
                        setToast(StringResources.getString(R.string.key_train_sign_in_successfully_with_google));
                    }
                    EventBus.getDefault().post(new CouponSelectEvent("event_main_coupon_refresh"));
                    UbtUtil.trackLogin(TPSignInIndexActivity.this);
                    SignInTracker.Companion.trackOtherLoginClick(PageIds.SIGN_IN_INDEX, true);
                    // isRegist marks a newly created account. It is reported to Firebase, Adjust
                    // and AppsFlyer, the register coupon page opens with the returned email, the
                    // stored event tag is cleared so a later login does not resend it, and the
                    // screen finishes; existing accounts go to onLoginSuccess.
                    if (responseModel.isRegist()) {
                        FirebaseTracker.INSTANCE.logEvent2("App_register", new Bundle());
                        AdjustTracker.INSTANCE.trackEvent("app_register");
                        AppsFlyerTracker.INSTANCE.trackEvent("App_register");
                        TrainPalLocalRegisterCouponModel couponModel = new TrainPalLocalRegisterCouponModel();
                        couponModel.setEmail(responseModel.getEmail());
                        couponModel.setRegisterType("register_coupon_other");
                        couponModel.setSource(localSignInModel.getSource());
                        PageRouter.openRegisterCoupon(TPSignInIndexActivity.this, couponModel);
                        StorageHelper.putDefault("config_event_tag", "");
                        finish();
                    } else {
                        onLoginSuccess();
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                StopLoading();
                // An empty error message shows no toast; either way the screen stays open so the
                // user can try again.
                if (!StringUtil2.isEmptyString(errorMsg)) {
                    ToastUtil2.show(errorMsg);
                }
            }
        });
    }

    private void setDataChannel(TrainPalChannelLoginResponseDataModel data) {
        // Login state is handed to LoginHelper and the push settings are uploaded before the
        // success toast and routing in onSuccess.
        LoginHelper.onLoginSuccess(this, data);
        TPPushConfigHelper.uploadFCMPushConfig(this, PushType.SIGN_IN);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; onWebFinish may then open the main tab.
        super.onBackPressed();
        UbtTracker.trackEvent("TPSignInIndexActivity", "back_press");
        onWebFinish();
    }

    /**
     * 设置toast
     *
     * @param message
     */
    private void setToast(String message) {
        // With a non-empty source the toast is shown normally; with an empty or null source it is
        // centered.
        if (!StringUtils.isEmpty(localSignInModel.getSource()))
            ToastUtil2.show(message);
        else
            ToastUtil2.showCenter(message);
    }

    /**
     * 按钮点击埋点
     *
     * @param lType
     */
    private void traceLoginClick(String lType) {
        // Sends one tracking object per login button with the page ID and the provider name:
        // "Facebook", "Google" or "Email".
        Map<String, Object> map = new HashMap<>();
        map.put("PageId", PageID);
        map.put("ClickType", lType);
        UbtTraceHelper.trackObject("TPATTLogin_login_click", map);
    }

    /**
     * 注册按钮点击埋点
     */
    private void traceRegisterClick() {
        Map<String, Object> map = new HashMap<>();
        map.put("PageId", PageID);
        UbtTraceHelper.trackObject("TPATTLogin_register_click", map);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connects the Google client in onStart and disconnects it in onStop, so it is connected
        // only while the screen is visible.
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

    @Override
    public void onDestroy() {
        // Google client teardown errors are swallowed so that clearing instance and
        // super.onDestroy still run.
        try {
            if (googleLogin != null) {
                googleLogin.mGoogleApiClient.stopAutoManage(this);
                googleLogin.mGoogleApiClient.disconnect();
            }
        } catch (Exception ignore) {
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void onLoginSuccess() {
        // The existing-account path; the next step is chosen by LoginHelper from the local model.
        LoginHelper.handleLogin(this, localSignInModel);
    }

    /**
     * for web page finish event
     */
    private void onWebFinish() {
        // When the startup tracker reports the home page has not been reached, the main tab is
        // opened before this screen finishes.
        if (!AppStartupTracker.INSTANCE.getHomeReached()) {
            PageRouter.openMainTab(TPSignInIndexActivity.this);
        }
        finish();
    }
}
