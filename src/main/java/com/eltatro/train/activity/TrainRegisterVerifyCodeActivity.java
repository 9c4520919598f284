/*
 * Runs the last step of email sign-up. It shows the address the verification code went to, lets
 * the user ask for a new code, and on confirm runs a chain of server calls. The entered code is
 * checked to get a token, the token verifies the account, and the account then logs in with the
 * email and password carried in the launching intent. The login response is stored locally before
 * a success dialog appears and the push token is uploaded. Each call starts only from the previous
 * call's success, and any failure stops the loading indicator and shows the server's message.
 */
package com.eltatro.train.activity;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.common.Login;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.event.EventCouponMessage;
import com.eltatro.train.help.TPLoginHelper;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.material.view.MaterialToast;
import com.eltatro.train.model.business.TrainFCMUploadRequestDataModel;
import com.eltatro.train.model.business.TrainFCMUploadRequestModel;
import com.eltatro.train.model.business.TrainFCMUploadResponseModel;
import com.eltatro.train.model.business.TrainPalCardInfoModel;
import com.eltatro.train.model.business.TrainSendCodeRequestDataModel;
import com.eltatro.train.model.business.TrainSendCodeRequestModel;
import com.eltatro.train.model.business.TrainSendCodeResponseModel;
import com.eltatro.train.model.business.TrainVerifyCodeRequestDataModel;
import com.eltatro.train.model.business.TrainVerifyCodeRequestModel;
import com.eltatro.train.model.business.TrainVerifyCodeResponseModel;
import com.eltatro.train.model.business.TrainVerifyEamilRequestModel;
import com.eltatro.train.model.business.TrainVerifyEmailRequestDataModel;
import com.eltatro.train.model.business.TrainVerifyEmailResponseModel;
import com.eltatro.train.model.others.TrainLoginRequestDataModel;
import com.eltatro.train.model.others.TrainLoginRequestModel;
import com.eltatro.train.model.others.TrainLoginResponseModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.SharePreUtils;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.ubt.UbtUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the views bound in initListeners and the sign-up values copied once from the intent;
 * verifyToken is filled only after the entered code is accepted.
 */
public class TrainRegisterVerifyCodeActivity extends BaseActivity {
    private TextView mTvUserName;
    private TextView mTvText;
    private EditText mEtCode;
    private TextView mTvSendCodeAgain;
    private Button mBtnConfirm;
    private TextView mTvErrorCode;
    private String email;
    private String password;
    private String userName;
    /**
     * Set from the code-check response and read by verifyEmail; it stays null until a code is
     * accepted.
     */
    private String verifyToken;
    private String invites;
    /**
     * Caller-supplied origin: whether it is empty picks the toast style, and it is passed on to
     * the login helper when the user finishes.
     */
    private String source;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_register_verify_code);
        setTitle(TPI18nUtil.getString(R.string.key_train_verify_email, new Object[0]));
        ServiceInfoUtil.pushPageInfo("TrainRegisterVerifyCodeActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        // Loads the intent values that initEvents and every request read.
        getExtras();
    }

    private void getExtras() {

        // Bundle.getString gives null for a missing key, but the intent itself must carry an
        // extras bundle or this line throws.
        email = getIntent().getExtras().getString("email");
        password = getIntent().getExtras().getString("password");
        userName = getIntent().getExtras().getString("userName");
        invites = getIntent().getExtras().getString("invites");
        source = getIntent().getExtras().getString("source");
    }

    @Override
    protected void initListeners() {
        // Binds the views that initData and initEvents use; findViewById returns null for an id
        // that is absent from the layout.
        mTvUserName = findViewById(R.id.tv_username);
        mTvText = findViewById(R.id.tv_text);
        mEtCode = findViewById(R.id.et_code);
        mTvSendCodeAgain = findViewById(R.id.tv_send_again);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mTvErrorCode = findViewById(R.id.tv_code_error);
    }

    @Override
    protected void initData() {
        // The activity itself is the click listener, and onClick dispatches by view id.
        mTvSendCodeAgain.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
    }

    @Override
    protected void initEvents() {

        // Greets by userName, or by a generic localized word when the name is null or empty.
        mTvUserName.setText(TPI18nUtil.getString(R.string.key_train_xliff_say_hey_1s, new Object[]{CommonUtils.isEmptyOrNull(userName) ? TPI18nUtil.getString(R.string.key_train_ios_pal, new Object[0]) : userName}));
        String text1 = TPI18nUtil.getString(R.string.key_train_verification_code_sent_hint, new Object[0]);
        String text2 = TPI18nUtil.getString(R.string.key_train_enter_code_below_hint, new Object[0]);
        text1 = text1 + " <font color='#230000'>" + email + "</font>" + text2;
        mTvText.setText(Html.fromHtml(text1));
        // Only the second hint is wrapped in a font tag, so only that part of the resend text is
        // highlighted.
        String resendText = TPI18nUtil.getString(R.string.key_train_send_it_again_hint_1, new Object[0]) + " <font color='#538CFB'>" + TPI18nUtil.getString(R.string.key_train_send_it_again_hint_2, new Object[0]) + "</font>";
        mTvSendCodeAgain.setText(Html.fromHtml(resendText));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each branch logs the tap under this page's name before acting.
        if (id == R.id.tv_send_again) {
            ServiceInfoUtil.pushActionControl("TrainRegisterVerifyCodeActivity", "tv_send_again");
            sendCode();

        } else if (id == R.id.btn_confirm) {
            ServiceInfoUtil.pushActionControl("TrainRegisterVerifyCodeActivity", "btn_confirm");
            onConrifm();
        }
    }


    /**
     * Asks the server to mail a new code to the stored email, using verify type "1", the same type
     * that verifyCode and verifyEmail send. The loading indicator is cleared in both callbacks; on
     * success only a toast appears and the input field is left as it is.
     */
    private void sendCode() {

        TrainSendCodeRequestDataModel trainSendCodeDataModel = new TrainSendCodeRequestDataModel();
        trainSendCodeDataModel.setEmail(email);
        trainSendCodeDataModel.setVerifyType("1");
        TrainSendCodeRequestModel trainSendCodeModel = new TrainSendCodeRequestModel();
        trainSendCodeModel.setData(trainSendCodeDataModel);

        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint, new Object[0]));
        TrainService.getInstance().requestSendCode(mContext, "uk/api/v1/Mail/SendVerifyMail", trainSendCodeModel, new PalCallBack<TrainSendCodeResponseModel>() {
            @Override
            public void onSuccess(String url, TrainSendCodeResponseModel response) {
                StopLoading();
                showSendSuccessDialog();
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                StopLoading();
                showEnsureDialog(errMsg);
            }
        });
    }


    /**
     * Shows a localized toast rather than a dialog.
     */
    private void showSendSuccessDialog() {
        MaterialToast.showToast(TPI18nUtil.getString(R.string.key_train_sent_success_hint, new Object[0]));
    }


    /**
     * Checks the trimmed input before any request. An empty or whitespace-only code, such as "   "
     * trimmed to "", shakes the field, shows the inline error and stops. A non-empty code hides
     * any earlier error and starts the chain.
     */
    private void onConrifm() {

        if (StringUtil.emptyOrNull(mEtCode.getText().toString().trim())) {
            PubFun.startShakeAnimation(mContext, mEtCode);
            mTvErrorCode.setVisibility(View.VISIBLE);
            mTvErrorCode.setText(TPI18nUtil.getString(R.string.key_train_error_empty_code, new Object[0]));
            return;
        }
        mTvErrorCode.setVisibility(View.GONE);
        verifyCode();
    }

    /**
     * First link of the chain. Loading starts here and is deliberately not stopped on success,
     * because verifyEmail and login continue under the same indicator; a failure at any link, or
     * login's own result, stops it.
     */
    private void verifyCode() {

        TrainVerifyCodeRequestDataModel trainVerifyCodeRequestDataModel = new TrainVerifyCodeRequestDataModel();
        trainVerifyCodeRequestDataModel.setVerifyType("1");
        trainVerifyCodeRequestDataModel.setVerifyCode(mEtCode.getText().toString().trim());
        trainVerifyCodeRequestDataModel.setEmail(email);
        TrainVerifyCodeRequestModel trainVerifyCodeRequestModel = new TrainVerifyCodeRequestModel();
        trainVerifyCodeRequestModel.setData(trainVerifyCodeRequestDataModel);

        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint, new Object[0]));
        TrainService.getInstance().requestVerifyCode(mContext, "uk/api/v1/Account/VerifyCode", trainVerifyCodeRequestModel, new PalCallBack<TrainVerifyCodeResponseModel>() {
            @Override
            public void onSuccess(String url, TrainVerifyCodeResponseModel response) {
                // Kept in a field because verifyEmail reads it from there rather than taking it as
                // a parameter.
                verifyToken = response.getData().getVerifyToken();
                verifyEmail();
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                StopLoading();
                showEnsureDialog(errMsg);

            }
        });
    }

    /**
     * Second link: sends the email, the token and the same verify type to confirm the account,
     * then continues to login on success.
     */
    private void verifyEmail() {

        TrainVerifyEmailRequestDataModel trainRegisterRequestDataModel = new TrainVerifyEmailRequestDataModel();
        trainRegisterRequestDataModel.setEmail(email);
        trainRegisterRequestDataModel.setVerifyToken(verifyToken);
        trainRegisterRequestDataModel.setVerifyType("1");
        TrainVerifyEamilRequestModel trainRegisterRequestModel = new TrainVerifyEamilRequestModel();
        trainRegisterRequestModel.setData(trainRegisterRequestDataModel);

        TrainService.getInstance().requestVerifyAccount(mContext, "uk/api/v2/account/VerifyAccount", trainRegisterRequestModel, new PalCallBack<TrainVerifyEmailResponseModel>() {
            @Override
            public void onSuccess(String url, TrainVerifyEmailResponseModel response) {
                // Records the registration event before login, so it is sent even if the login
                // that follows fails.
                ServiceInfoUtil.youMEven(PalApplication.getInstance().getApplicationContext(), "Register", "Normal");
                login();
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                StopLoading();
                showEnsureDialog(errMsg);

            }
        });

    }

    /**
     * Last link: logs in with the email and password from the intent. Here the loading started in
     * verifyCode is finally stopped, whether the call succeeds or fails.
     */
    private void login() {

        TrainLoginRequestModel trainLoginRequestModel = new TrainLoginRequestModel();
        TrainLoginRequestDataModel trainLoginRequestDataModel = new TrainLoginRequestDataModel();
        trainLoginRequestDataModel.setEmail(email);
        trainLoginRequestDataModel.setPassword(password);
        trainLoginRequestModel.setData(trainLoginRequestDataModel);

        TrainService.getInstance().requestLogin(mContext, "uk/api/v2/account/Login", trainLoginRequestModel, new PalCallBack<TrainLoginResponseModel>() {

            @Override
            public void onSuccess(String url, TrainLoginResponseModel response) {
                StopLoading();
                setData(response);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                StopLoading();
                showEnsureDialog(errMsg);
            }
        });
    }

    /**
     * Stores the session from the login response: auth value, email, user name from the intent,
     * invite code and subscription flag, then any cards. After that it posts a coupon refresh and
     * shows the success dialog.
     */
    private void setData(TrainLoginResponseModel response) {
        SharePreUtils.newInstance().setAuth(response.getData().getAuth());
        Login.setRegisterEmail(mContext, email);
        Login.setUserName(mContext, userName);
        Login.setInviteCode(mContext, response.getData().getInviteCode());
        LocalStoreUtils.setSubscribeToggle(response.getData().isSubscribe());

        // Cards start as an empty list and are written to the local database only when the
        // response holds at least one; a null or empty list skips the insert.
        List<TrainPalCardInfoModel> allCards = new ArrayList<>();
        if (null != response && null != response.getData()) {
            allCards = response.getData().getUserCards();
        }
        if (null != allCards && allCards.size() > 0) {
            // The cast requires the list returned by getUserCards to be an ArrayList at runtime.
            TrainDBUtil.insertCardList((ArrayList<TrainPalCardInfoModel>) allCards);
        }

        // Notifies subscribers on the default EventBus to refresh coupons for the new session.
        EventBus.getDefault().post(new EventCouponMessage("event_main_coupon_refresh"));

        UbtUtil.setUBTInitEnv(this);
        LocalStoreUtils.setEventTag(null);

        // The dialog opens before the push upload, which runs with no UI. Passing false marks this
        // as a login and not a settings change.
        showDialog();
        updateFCMTokenAndPushToggle(false);
    }

    /**
     * The dialog cannot be cancelled by back or by an outside tap, so OK is the only way on, and
     * it is the only caller of onLoginSuccess in this class.
     */
    private void showDialog() {
        TPDialogConfig tpDialogConfig = new TPDialogConfig();
        tpDialogConfig.setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitleResId(R.drawable.icon_success)
                .setTitle(TPI18nUtil.getString(R.string.key_train_success_hint, new Object[0]))
                .setMessage(TPI18nUtil.getString(R.string.key_train_you_have_registered_successfully, new Object[0]))
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_common_ok, new Object[0]))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl("TrainRegisterVerifyCodeActivity", "success", "ok");
                        setToast(TPI18nUtil.getString(R.string.key_train_success_login, new Object[0]));
                        onLoginSuccess();
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, tpDialogConfig);
    }

    /**
     * A non-empty source uses the plain toast; with no source, the toast is raised above the
     * bottom navigation.
     */
    private void setToast(String text) {
        if (!CommonUtils.isEmptyOrNull(source)) {
            MaterialToast.showToast(text);
        } else {
            MaterialToast.showToastAboveBottomNavigation(text);
        }
    }

    private void onLoginSuccess() {

        // Hands completion to the shared login helper, passing this activity and the caller's
        // source.
        TPLoginHelper.onLoginSuccess(this, source);
    }

    /**
     * Example: with isFromSetting false, a stored push toggle that is on gives operType "1" and
     * one that is off gives "2". "3" is chosen only when isFromSetting is true, which the single
     * call in this class never passes.
     */
    private void updateFCMTokenAndPushToggle(boolean isFromSetting) {

        // Firebase can return null here if no token exists yet; the value is sent unchanged.
        String fcmToken = FirebaseInstanceId.getInstance().getToken();
        boolean pushToggle = LocalStoreUtils.getPushToggle();
        String operType = isFromSetting ? "3" : (pushToggle ? "1" : "2");
        requestFCMUpload(fcmToken, operType);
    }

    private void requestFCMUpload(String fcmToken, String operType) {

        TrainFCMUploadRequestDataModel trainFCMUploadRequestDataModel = new TrainFCMUploadRequestDataModel();
        trainFCMUploadRequestDataModel.setDeviceToken(fcmToken);
        trainFCMUploadRequestDataModel.setOperType(operType);
        TrainFCMUploadRequestModel trainFCMUploadRequestModel = new TrainFCMUploadRequestModel();
        trainFCMUploadRequestModel.setData(trainFCMUploadRequestDataModel);

        // Both callbacks are empty: the result is ignored, the user sees nothing, and no loading
        // indicator was started for this call.
        TrainService.getInstance().requestFCMUpload(mContext, "uk/api/v2/fcm/upload", trainFCMUploadRequestModel,
                new PalCallBack<TrainFCMUploadResponseModel>() {
                    @Override
                    public void onSuccess(String url, TrainFCMUploadResponseModel response) {
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // The back tap is logged after the superclass has handled it.
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TrainRegisterVerifyCodeActivity", "back_press");
    }
}
