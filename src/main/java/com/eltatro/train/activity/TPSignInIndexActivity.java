/*
 * Shows a full-screen sign-in entry page that offers registration, email login and Facebook or
 * Google channel sign-in. The base class hooks initViews, initListeners and initEvents set up the
 * layout, toolbar, terms text, background image and the visibility of the channel buttons. A
 * Facebook or Google click starts that provider's flow. Its result comes back through
 * onActivityResult to the matching helper, whose listener passes the provider token to
 * channelLogin. A successful server reply stores the profile, auth and cards, uploads the FCM
 * token, and then either opens the register-coupon page or runs the shared login-success routine.
 */
package com.eltatro.train.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.firebase.iid.FirebaseInstanceId;
import com.eltatro.eu.commom.TPEUConstants;
import com.eltatro.eu.view.SpanTextView;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.common.Login;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.event.EventCouponMessage;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.help.TPLoginHelper;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.material.view.MaterialToast;
import com.eltatro.train.model.business.TrainFCMUploadRequestDataModel;
import com.eltatro.train.model.business.TrainFCMUploadRequestModel;
import com.eltatro.train.model.business.TrainFCMUploadResponseModel;
import com.eltatro.train.model.business.TrainPalCardInfoModel;
import com.eltatro.train.model.business.TrainPalChannelLoginRequestDataModel;
import com.eltatro.train.model.business.TrainPalChannelLoginRequestModel;
import com.eltatro.train.model.business.TrainPalChannelLoginResponseModel;
import com.eltatro.train.model.local.TPLocalSignInModel;
import com.eltatro.train.model.others.TrainPalLocalRegisterCouponModel;
import com.eltatro.train.third_praty.login.FaceBookLogin;
import com.eltatro.train.third_praty.login.FaceBookUser;
import com.eltatro.train.third_praty.login.GoogleLogin;
import com.eltatro.train.utils.ApplicationValue;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.SharePreUtils;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.view.DrawableHorizontalButton;
import com.eltatro.train.view.largeimageview.LargeImageView;
import com.eltatro.train_v2.router.RouterHelper;
import com.eltatro.ubt.PageInfo;
import com.eltatro.ubt.UbtUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The ARouter path lets other modules open this page by this string instead of by class reference.
 */
@Route(path = "/app/TPSignInIndexActivity")
public class TPSignInIndexActivity extends BaseActivity implements PageStatusListener {

    /**
     * Set in initViews and cleared in onDestroy only while it still points at this object, so
     * destroying an older copy never clears a newer one.
     */
    public static TPSignInIndexActivity instance;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.btn_facebook)
    DrawableHorizontalButton btnFacebook;
    @BindView(R.id.btn_google)
    DrawableHorizontalButton btnGoogle;
    @BindView(R.id.btn_email)
    Button btnEmail;
    @BindView(R.id.spanTextView)
    SpanTextView spanTextView;
    @BindView(R.id.largeImage)
    LargeImageView largeImageView;
    @BindView(R.id.channel_layout)
    LinearLayout channelLayout;

    /**
     * Created anew on every Facebook click and null before the first one, which is why
     * onActivityResult checks it before forwarding results.
     */
    private FaceBookLogin faceBookLogin;
    /**
     * Only built when Google login is enabled and construction does not throw; otherwise it stays
     * null, so the lifecycle methods guard every use of it.
     */
    private GoogleLogin googleLogin;
    /**
     * Filled by getExtras with the intent's serialized model or a fresh default; its source
     * decides toast placement, the coupon source and login-success routing.
     */
    private TPLocalSignInModel localSignInModel;

    /**
     * Rebuilt on every setDataChannel call from the server's card list.
     */
    private List<TrainPalCardInfoModel> userCards;
    /**
     * Holds field-by-field copies of userCards; only these copies are written to the local
     * database.
     */
    private List<TrainPalCardInfoModel> copiedUserCards = new ArrayList<>();


    /**
     * Full-screen flags are set before the content view is inflated, and getExtras runs before the
     * page is published through instance.
     */
    @Override
    protected void initViews() {
        setFullScreen();
        setContentView(R.layout.activity_sign_in_index_app);
        PageID = PageInfo.TP_SIGN_IN_INDEX_PAGE;
        setTitle("");
        ServiceInfoUtil.pushPageInfo("TPSignInIndexActivity");
        getExtras();
        instance = this;
    }

    /**
     * 获取intent数据
     */
    private void getExtras() {
        // Without the extra, a default model is used, so later reads of its source do not depend
        // on how the page was opened.
        if (getIntent().hasExtra("localSignInModel")) {
            localSignInModel = (TPLocalSignInModel) getIntent().getExtras().getSerializable("localSignInModel");
        } else {
            localSignInModel = new TPLocalSignInModel();
        }
    }

    /** 设置全屏 **/
    private void setFullScreen() {
        // The translucent status bar lets the layout draw beneath it; initToolbarView makes the
        // toolbar transparent to match.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        StatusBarUtils.setStatusBarDismiss(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish, so the closing page slides out with the bottom animation and
        // the revealed page gets no enter animation (0).
        this.overridePendingTransition(0, R.anim.activity_close_bottom);
    }

    @Override
    protected void initData() {
    }

    /**
     * Runs the toolbar, terms text and background image setup.
     */
    @Override
    protected void initListeners() {
        initToolbarView();
        setSpan();
        setLargeImageView();
    }

    private void setLargeImageView() {
        try {
            // Streams the bundled asset into LargeImageView; an IOException is only printed, so
            // the page still opens without the image.
            largeImageView.setInputStream(getAssets().open("icon_sign_in_index.jpg"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initToolbarView() {
        Toolbar toolbar = getToolbar();
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        toolbar.setNavigationIcon(R.drawable.ic_svg_close_white);
        // Elevation is only set on Lollipop and later, where the call exists; this removes the
        // shadow under the transparent toolbar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(0);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceInfoUtil.pushActionControl("TPSignInIndexActivity", "click navigation");
                // The close icon takes the same exit path as the back key, so the main screen is
                // restored if it is missing.
                onWebFinish();
            }
        });
    }

    @Override
    protected void initEvents() {
        // No network load happens here, so the status view is switched straight to content before
        // the channel buttons are shown or hidden and the labels are localized.
        setRefresh();
        onPageLoadSuccess();
        initChannelLogin();
        btnFacebook.setText(TPI18nUtil.getString(R.string.key_train_sign_in_with_Facebook));
        btnGoogle.setText(TPI18nUtil.getString(R.string.key_train_sign_in_with_google));
        btnEmail.setText(TPI18nUtil.getString(R.string.key_train_sign_in_with_email2));
    }

    /**
     * The clickable parts are drawn bold and white without underline, and the text comes from
     * setSpanModels.
     */
    private void setSpan() {
        spanTextView.setIsShowUnderLine(false)
                .setIsClickTextBold(true)
                .setClickColor(Color.WHITE)
                .setText(setSpanModels());
    }

    /**
     * Builds one sentence from four spans: prefix, clickable terms title, the word "and", then
     * clickable privacy title. Each click span pairs its shown text with a URL constant. The
     * prefix gets a trailing space and the joining word gets spaces on both sides, so the spans
     * don't run together.
     */
    private List<SpanTextView.BaseSpanModel> setSpanModels() {
        List<SpanTextView.BaseSpanModel> stringList = new ArrayList<>();
        String pre = TPI18nUtil.getString(R.string.key_train_by_continuing_2) + " ";
        String text = TPEUConstants.URL_TERMS_AND_CONDITIONS;
        String textTitle = TPI18nUtil.getString(R.string.key_train_t_and_c);
        String privacyText = TPEUConstants.URL_TRAINPAL;
        String privacy = TPI18nUtil.getString(R.string.key_train_privacy_policy_lowwercase);
        String end = " " + TPI18nUtil.getString(R.string.key_train_app_com_and) + " ";

        stringList.add(SpanTextView.createTextSpanModel(pre));
        stringList.add(SpanTextView.createClickSpanModel(textTitle, text));
        stringList.add(SpanTextView.createTextSpanModel(end));
        stringList.add(SpanTextView.createClickSpanModel(privacy, privacyText));
        return stringList;
    }


    /**
     * ButterKnife routes the four button clicks here. Each branch first logs an action event and
     * then starts its flow.
     */
    @OnClick({R.id.btn_register, R.id.btn_facebook, R.id.btn_google, R.id.btn_email})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_register:
                // 进入注册
                ServiceInfoUtil.pushActionControl("TPSignInIndexActivity", "btn_register");
                // Register and email login both receive localSignInModel, so the original source
                // survives into those screens.
                RouterHelper.goTo_Register(mContext, localSignInModel);
                break;
            case R.id.btn_facebook:
                // facebook 授权登陆
                ServiceInfoUtil.pushActionControl("TPSignInIndexActivity", "btn_facebook");
                // Any exception while starting Facebook login shows a generic error dialog and
                // logs an exception event instead of crashing.
                try {
                    facebook_login();
                } catch (Exception e) {
                    showEnsureDialog(TPI18nUtil.getString(R.string.key_train_something_wrong_hint));
                    ServiceInfoUtil.pushActionControl("TPSignInIndexActivity", "facebook_login", "Exception");
                }
                break;
            case R.id.btn_google:

                ServiceInfoUtil.pushActionControl("TPSignInIndexActivity", "btn_google");
                // google 授权登陆
                try {
                    // Failure here is reported to the user as a Google Play services update hint.
                    google_login();
                } catch (Exception e) {
                    ServiceInfoUtil.pushActionControl("TPSignInIndexActivity", "ll_google", "Exception");
                    showEnsureDialog(TPI18nUtil.getString(R.string.key_train_update_google_play_services_hint));
                }
                break;
            case R.id.btn_email:
                // email验证登陆
                ServiceInfoUtil.pushActionControl("TPSignInIndexActivity", "btn_email");
                RouterHelper.goTo_Login(mContext, localSignInModel);
                break;
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 渠道登录控制显隐
     */
    private void initChannelLogin() {
        // The channel buttons are shown only when Google login is switched on and GoogleLogin
        // builds without an exception; a failed build hides them and logs an event.
        if (PubFun.isOpenGoogleLogin()) {
            try {
                googleLogin = new GoogleLogin(this);
                channelLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                channelLayout.setVisibility(View.GONE);
                ServiceInfoUtil.pushActionControl("TPSignInIndexActivity", "googleLogin_init_failed");
            }
        } else {
            channelLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Google / facebook登录回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is handled as the Google sign-in result. The loader starts before
        // parsing and is stopped later by the listener or by the channelLogin callback.
        if (requestCode == 100) {
            StartLoading("       " + TPI18nUtil.getString(R.string.key_train_loading_hint));
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            googleLogin.handleSignInResult(result);
        } else if (faceBookLogin != null && faceBookLogin.getCallbackManager() != null) {
            StartLoading("       " + TPI18nUtil.getString(R.string.key_train_loading_hint));
            faceBookLogin.getCallbackManager().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * facebook授权登录初始化
     */
    private void facebook_login() {
        // A new helper and listener are made on every click. On success the token goes to
        // channelLogin under "Facebook". The other outcomes only stop the loader started in
        // onActivityResult.
        faceBookLogin = new FaceBookLogin(this);
        faceBookLogin.hideLogout();
        faceBookLogin.login(this);

        faceBookLogin.setFacebookListener(new FaceBookLogin.FacebookListener() {
            @Override
            public void onLoginSuccess(FaceBookUser user, String token) {
                ServiceInfoUtil.pushActionControl("TPSignInIndexActivity", "facebook_login", "Success");
                channelLogin("Facebook", token);
            }

            @Override
            public void onLoginSuccessButNoEmail() {
                ServiceInfoUtil.pushActionControl("TPSignInIndexActivity", "facebook_login", "NoEmail");
                StopLoading();
            }

            @Override
            public void onLoginError() {
                ServiceInfoUtil.pushActionControl("TPSignInIndexActivity", "facebook_login", "Error");
                StopLoading();
            }

            @Override
            public void onLoginCancel() {
                ServiceInfoUtil.pushActionControl("TPSignInIndexActivity", "facebook_login", "Cancel");
                StopLoading();
            }
        });
    }

    // Google授权登录
    private void google_login() {
        // On success, the account's ID token is sent to channelLogin under "Google". Every other
        // callback, including the logout ones, only logs an event and stops the loader.
        googleLogin.HideSignOut();
        googleLogin.signIn(this);
        googleLogin.setGoogleSignListener(new GoogleLogin.GoogleSignListener() {
            @Override
            public void googleLoginSuccess(GoogleSignInAccount acct) {
                ServiceInfoUtil.pushActionControl("TPSignInIndexActivity", "google_login", "Success");
                channelLogin("Google", acct.getIdToken());
            }

            @Override
            public void googleLoginSuccessButNoEmail() {
                ServiceInfoUtil.pushActionControl("TPSignInIndexActivity", "google_login", "NoEmail");
                StopLoading();
            }

            @Override
            public void googleLoginFail() {
                ServiceInfoUtil.pushActionControl("TPSignInIndexActivity", "google_login", "Error");
                StopLoading();
            }

            @Override
            public void googleLogoutSuccess() {
                ServiceInfoUtil.pushActionControl("TPSignInIndexActivity", "google_login", "LogoutSuccess");
                StopLoading();
            }

            @Override
            public void googleLogoutFail() {
                ServiceInfoUtil.pushActionControl("TPSignInIndexActivity", "google_login", "LogoutFail");
                StopLoading();
            }
        });
    }


    /**
     * The Google client connects while the page is visible, and onStop disconnects it.
     */
    @Override
    public void onStart() {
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
     * Client shutdown is wrapped in try, so a failure there still lets instance be cleared and
     * super.onDestroy run.
     */
    @Override
    public void onDestroy() {
        try {
            if (googleLogin != null) {
                googleLogin.mGoogleApiClient.stopAutoManage(this);
                googleLogin.mGoogleApiClient.disconnect();
            }
        } catch (Exception e) {
            Log.e("aaa", "11");
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();

    }

    /**
     * 渠道登录
     */
    private void channelLogin(
            String channel,
            String idToken) {
        // The request carries the channel name, the stored event tag and the provider token as
        // data, and is posted to the channel login endpoint.
        final TrainPalChannelLoginRequestModel request = new TrainPalChannelLoginRequestModel();
        TrainPalChannelLoginRequestDataModel data = new TrainPalChannelLoginRequestDataModel();
        data.setChannel(channel);
        data.setEventTag(LocalStoreUtils.getEventTag());
        data.setData(idToken);
        request.setData(data);
        TrainService.getInstance().requestChannelReg(
                this,
                "uk/api/v2/account/ChannelLogin",
                request,
                new PalCallBack<TrainPalChannelLoginResponseModel>() {
                    @Override
                    public void onSuccess(String tag,
                                          TrainPalChannelLoginResponseModel model) {
                        // The loader stops first, so it ends whatever the reply holds.
                        StopLoading();
                        // A null model or null data leaves the user on this page with no message.
                        if (model != null && model.getData() != null) {
                            setDataChannel(model);
                            // The channel read back from the final request picks the toast:
                            // "Facebook" in any case gets the Facebook text, and any other channel
                            // gets the Google text.
                            if (request.getData().getChannel().equalsIgnoreCase("Facebook")) {
                                setToast(TPI18nUtil.getString(R.string.key_train_sign_in_successfully_with_facebook));
                            } else {
                                setToast(TPI18nUtil.getString(R.string.key_train_sign_in_successfully_with_google));
                            }
                            // These run only after setDataChannel has saved the profile and auth:
                            // a coupon-refresh event is posted and the tracking environment is set
                            // up again.
                            EventBus.getDefault().post(new EventCouponMessage("event_main_coupon_refresh"));
                            UbtUtil.setUBTInitEnv(TPSignInIndexActivity.this);
                            // For a newly registered account, the coupon page opens with its
                            // email, the "register_coupon_other" type and the page source; the
                            // event tag is cleared and this page closes. Otherwise the shared
                            // success routine runs.
                            if (model.getData().isRegist()) {
                                TrainPalLocalRegisterCouponModel registerCouponModel = new TrainPalLocalRegisterCouponModel();
                                registerCouponModel.setEmail(model.getData().getEmail());
                                registerCouponModel.setRegisterType("register_coupon_other");
                                registerCouponModel.setSource(localSignInModel.getSource());
                                ActivityPalHelper.showTrainRegisterCouponActivity(TPSignInIndexActivity.this, registerCouponModel);
                                LocalStoreUtils.setEventTag(null);
                                finish();
                            } else {
                                onLoginSuccess();
                            }
                        }
                    }

                    @Override
                    public void onFail(int erroCode, String errorMsg) {
                        StopLoading();
                        // On failure only a non-empty server message is shown; an empty one gives
                        // no feedback.
                        if (!StringUtil.emptyOrNull(errorMsg)) {
                            MaterialToast.showToast(errorMsg);
                        }
                    }
                });
    }

    /**
     * 登录成功toast
     */
    private void setToast(String trim) {
        // A non-empty source shows a plain toast; an empty source places it above the bottom
        // navigation.
        if (!CommonUtils.isEmptyOrNull(localSignInModel.getSource())) {
            MaterialToast.showToast(trim);
        } else {
            MaterialToast.showToastAboveBottomNavigation(trim);
        }
    }

    /**
     * 登录成功后操作
     */
    private void onLoginSuccess() {
        // The page source is handed to the shared helper, which decides what follows the login.
        TPLoginHelper.onLoginSuccess(this, localSignInModel.getSource());
    }

    /**
     * Saves the profile into Login and local storage, then the auth into shared preferences, then
     * the cards, and finally uploads the FCM token.
     */
    private void setDataChannel(TrainPalChannelLoginResponseModel response) {
        String userName;
        // First and last names join with one space, e.g. "Ann" and "Lee" give "Ann Lee"; by Java
        // string concatenation a null part appears as "null".
        userName = response.getData().getFirstName() + " " + response.getData().getLastName();
        Login.setRegisterEmail(this, response.getData().getEmail());
        Login.setUserName(this, userName);
        Login.setInviteCode(this, response.getData().getInviteCode());
        LocalStoreUtils.setSubscribeToggle(response.getData().isSubscribe());

        // 保存登录凭证
        SharePreUtils.newInstance().setAuth(response.getData().getAuth());
        // Both lists are reset, so cards from an earlier reply never carry over.
        userCards = new ArrayList<TrainPalCardInfoModel>();
        copiedUserCards = new ArrayList<TrainPalCardInfoModel>();
        if (response != null && response.getData() != null) {
            userCards = response.getData().getUserCards();
        }

        // Each card is copied field by field into a new model object. The copies are inserted only
        // when there is at least one card.
        if (userCards != null && userCards.size() > 0) {
            for (int i = 0; i < userCards.size(); i++) {
                TrainPalCardInfoModel cardInfoNew = new TrainPalCardInfoModel();
                TrainPalCardInfoModel cardInfo = userCards.get(i);
                cardInfoNew.setCardHolder(cardInfo.getCardHolder());
                cardInfoNew.setCv2(cardInfo.getCv2());
                cardInfoNew.setPostCode(cardInfo.getPostCode());
                cardInfoNew.setCardNum(cardInfo.getCardNum());
                cardInfoNew.setCardID(cardInfo.getCardID());
                cardInfoNew.setExpiryMonth(cardInfo.getExpiryMonth());
                cardInfoNew.setExpiryYear(cardInfo.getExpiryYear());
                cardInfoNew.setCardType(cardInfo.getCardType());
                copiedUserCards.add(cardInfoNew);
            }
        }
        if (copiedUserCards != null && copiedUserCards.size() > 0) {
            TrainDBUtil.insertCardList((ArrayList<TrainPalCardInfoModel>) copiedUserCards);
        }
        // Runs last, with isDelete false.
        updateFCMTokenAndPushToggle(false);
    }

    /**
     * 更新token和push开关
     */
    private void updateFCMTokenAndPushToggle(boolean isDelete) {
        // operType is "3" when deleting. Otherwise it is "1" when the stored push toggle is on and
        // "2" when it is off. The one call shown passes false, so only "1" or "2" is sent from
        // here.
        String iidToken = FirebaseInstanceId.getInstance().getToken();
        boolean isOpen = LocalStoreUtils.getPushToggle();
        String operType;
        if (isDelete) {
            operType = "3";
        } else {
            if (isOpen) {
                operType = "1";
            } else {
                operType = "2";
            }
        }
        requestFCMUpload(iidToken, operType);
    }

    /**
     * FCM上传本地token
     */
    private void requestFCMUpload(String iidToken, String operType) {
        TrainFCMUploadRequestDataModel data = new TrainFCMUploadRequestDataModel();
        data.setDeviceToken(iidToken);
        data.setOperType(operType);
        TrainFCMUploadRequestModel request = new TrainFCMUploadRequestModel();
        request.setData(data);

        // Both callbacks are empty, so a failed upload changes nothing on screen and is not
        // retried.
        TrainService.getInstance().requestFCMUpload(
                mContext,
                "uk/api/v2/fcm/upload",
                request,
                new PalCallBack<TrainFCMUploadResponseModel>() {
                    @Override
                    public void onSuccess(String tag,
                                          TrainFCMUploadResponseModel response) {
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                    }
                });
    }


    /**
     * When MainActivity.instance is not in the app's activity list, the main screen is opened
     * before this page finishes; otherwise the page only finishes.
     */
    private void onWebFinish() {
        if (!ApplicationValue.getInstance().containsActivity(MainActivity.instance)) {
            ActivityPalHelper.showMainActivityEx(this);
            this.finish();
        } else {
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        // Back presses are logged and then take the same exit path as the toolbar close icon.
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TPSignInIndexActivity", "back_press");
        onWebFinish();
    }

    /**
     * 设置下拉刷新
     */
    private void setRefresh() {
        // Gives the refresh layout the shared material refresh style.
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    /**
     * The PageStatusListener methods map onto MultipleStatusView states: loading with a hint,
     * content, empty and error.
     */
    @Override
    public void onPageLoading(String hint) {
        MultipleStatusViewUtils.showLoading(this.mMultipleStatusView, hint);

    }

    @Override
    public void onPageLoadSuccess() {
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String buttonTxt) {
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, buttonTxt);
    }

    @Override
    public void onPageLoadError(String buttonTxt) {
        // The error state is skipped while the page is finishing, so the view is not changed on a
        // closing activity.
        if (isFinishing()) {
            return;
        }
        MultipleStatusViewUtils.showError(mMultipleStatusView, buttonTxt);
    }
}
