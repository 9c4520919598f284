/*
 * Lets a signed-in user change their password and then signs them in again with the new one. A tap
 * on confirm runs isCheck over the three fields. Valid input then goes through a slide check, and
 * only after it passes is the change-password request sent. On success, login() signs in with the
 * stored register email and the new password. A dialog that cannot be cancelled then waits for its
 * button, which saves the returned auth through setData and closes the page. The loading indicator
 * started in requestResetPassword stays up across both requests and is stopped only in the login
 * callbacks or a reset failure.
 */
package com.eltatro.common.business.account.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.helper.tripflight.TPFlightLoginHelper;
import com.eltatro.base.model.business.TrainChangePasswordRequestDataModel;
import com.eltatro.base.model.business.TrainChangePasswordRequestModel;
import com.eltatro.base.model.business.TrainChangePasswordResponseModel;
import com.eltatro.base.model.others.TrainLoginRequestDataModel;
import com.eltatro.base.model.others.TrainLoginRequestModel;
import com.eltatro.base.model.others.TrainLoginResponseModel;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.util.TPAccountSlideUtil;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.PubFun;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.SharePreUtils;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig;
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper;
import com.eltatro.base.view.anim.material.basedialog.TPDialogInterface;
import com.tencent.matrix.trace.core.AppMethodBeat;

@Route(path = "/common/TrainResetPasswordActivity")
public class TrainResetPasswordActivity extends BaseActivity {

    /**
     * The three layouts show the error text and the three edit fields hold the input; all seven
     * views are bound in initView and must be set before initData, initListener or any check runs.
     */
    private TextInputLayout mEtOldPasswordLayout;
    private TextInputLayout mEtNewPasswordLayout;
    private TextInputLayout mEtRetypePasswordLayout;
    private TextInputEditText mEtOldPassword;
    private TextInputEditText mEtNewPassword;
    private TextInputEditText mEtRetypePassword;
    private Button mBtnConfirm;


    /**
     * 校验输入的密码
     */
    private boolean isCheck() {
        // Each value is trimmed, so leading and trailing spaces are ignored in every comparison
        // below, and requestResetPassword sends the same trimmed values.
        String oldPassword = mEtOldPassword.getText().toString().trim();
        String newPassword = mEtNewPassword.getText().toString().trim();
        String reTypePassword = mEtRetypePassword.getText().toString().trim();
        // The checks run in a fixed order and return at the first failure, so one tap flags one
        // field only; for example, an empty new password flags only the new field, and the retype
        // field is never looked at.
        if (StringUtil.emptyOrNull(oldPassword)) {
            PubFun.startShakeAnimation(TrainResetPasswordActivity.this, mEtOldPassword);
            mEtOldPasswordLayout.setError(TPI18nUtil.getString(2131765762));
            mEtOldPassword.requestFocus();
            mEtOldPassword.setSelection(CommonUtils.getText(mEtOldPassword).length());
            return false;
        }
        if (StringUtil.emptyOrNull(newPassword)) {
            PubFun.startShakeAnimation(TrainResetPasswordActivity.this, mEtNewPassword);
            mEtNewPasswordLayout.setError(TPI18nUtil.getString(2131765760));
            mEtNewPassword.requestFocus();
            mEtNewPassword.setSelection(CommonUtils.getText(mEtNewPassword).length());
            return false;
        }
        // The new password is tested against the email stored by Login; PubFun decides what counts
        // as matching.
        if (PubFun.isPasswordSameEmail(newPassword, Login.getRegisterEmail(this))) {
            PubFun.startShakeAnimation(TrainResetPasswordActivity.this, mEtNewPassword);
            mEtNewPasswordLayout.setError(TPI18nUtil.getString(2131767621));
            mEtNewPassword.requestFocus();
            mEtNewPassword.setSelection(CommonUtils.getText(mEtNewPassword).length());
            return false;
        }
        if (PubFun.isPasswordIllegal(newPassword)) {
            PubFun.startShakeAnimation(TrainResetPasswordActivity.this, mEtNewPassword);
            mEtNewPasswordLayout.setError(TPI18nUtil.getString(2131764807));
            mEtNewPassword.requestFocus();
            mEtNewPassword.setSelection(CommonUtils.getText(mEtNewPassword).length());
            return false;
        }
        // This case-sensitive check comes after the legality checks; for example, old "Abc12345"
        // and new "Abc12345" pass the earlier rules and fail here, while "abc12345" would not fail
        // this check.
        if (newPassword.equals(oldPassword)) {
            PubFun.startShakeAnimation(TrainResetPasswordActivity.this, mEtNewPassword);
            mEtNewPasswordLayout.setError(TPI18nUtil.getString(2131765770));
            mEtNewPassword.requestFocus();
            mEtNewPassword.setSelection(CommonUtils.getText(mEtNewPassword).length());
            return false;
        }
        if (StringUtil.emptyOrNull(reTypePassword)) {
            PubFun.startShakeAnimation(TrainResetPasswordActivity.this, mEtRetypePassword);
            mEtRetypePasswordLayout.setError(TPI18nUtil.getString(2131765765));
            mEtRetypePassword.requestFocus();
            mEtRetypePassword.setSelection(CommonUtils.getText(mEtRetypePassword).length());
            return false;
        }
        // Exact comparison of the trimmed strings, so a retype of "pass1 " matches "pass1".
        if (!reTypePassword.equals(newPassword)) {
            PubFun.startShakeAnimation(TrainResetPasswordActivity.this, mEtRetypePassword);
            mEtRetypePasswordLayout.setError(TPI18nUtil.getString(2131765778));
            mEtRetypePassword.requestFocus();
            mEtRetypePassword.setSelection(CommonUtils.getText(mEtRetypePassword).length());
            return false;
        }
        // Reached only when all seven checks pass, with no field left marked in error by this
        // call.
        return true;
    }

    /**
     * 登录
     */
    private void login() {

        // Reads the trimmed new password from the field at call time and pairs it with the stored
        // register email, the same values the reset request used.
        String newPassword = mEtNewPassword.getText().toString().trim();
        TrainLoginRequestModel request = new TrainLoginRequestModel();
        TrainLoginRequestDataModel dataModel = new TrainLoginRequestDataModel();
        String registerEmail = Login.getRegisterEmail(this.mContext);
        dataModel.setEmail(registerEmail);
        dataModel.setPassword(newPassword);
        request.setData(dataModel);

        // Runs from the reset request's success callback while its loading indicator is still
        // showing, so both callbacks here stop it; success hands the whole response to showDialog
        // and failure shows the server's message.
        TrainService.getInstance().requestLogin(this.mContext,
                "uk/api/v2/account/Login", request,
                new CallBack<TrainLoginResponseModel>() {

                    @Override
                    public void onSuccess(String tag, TrainLoginResponseModel response) {
                        StopLoading();
                        showDialog(response);
                    }

                    @Override
                    public void onFail(int errCode, String errMessage) {
                        StopLoading();
                        showEnsureDialog(errMessage);
                    }
                });
    }

    /**
     * 关闭页面
     */
    private void onBack() {
        // Only finishes the activity; setData and onBackPressed both end the page through here.
        finish();
    }

    /**
     * 请求重置密码
     */
    private void requestResetPassword() {
        String oldPassword = mEtOldPassword.getText().toString().trim();
        String newPassword = mEtNewPassword.getText().toString().trim();

        // p1 carries the old password and p2 the new one, with no verify token and the constant
        // verify type "3" sent unchanged.
        TrainChangePasswordRequestDataModel dataModel = new TrainChangePasswordRequestDataModel();
        String registerEmail = Login.getRegisterEmail(this.mContext);
        dataModel.setEmail(registerEmail);
        dataModel.setP1(oldPassword);
        dataModel.setP2(newPassword);
        dataModel.setVerifyToken(null);
        dataModel.setVerifyType("3");

        TrainChangePasswordRequestModel request = new TrainChangePasswordRequestModel();
        request.setData(dataModel);

        // Started before the request and not stopped on success, so the indicator carries on
        // through login(), which stops it.
        StartLoading(TPI18nUtil.getString(2131766704));
        TrainService.getInstance().requestChangePassword(this.mContext,
                "uk/api/v1/account/ResetPassword", request,
                new CallBack<TrainChangePasswordResponseModel>() {

                    @Override
                    public void onSuccess(String tag, TrainChangePasswordResponseModel response) {
                        // The response body is unused; any success moves straight on to signing in
                        // with the new password.
                        login();
                    }

                    @Override
                    public void onFail(int errCode, String errMessage) {
                        StopLoading();
                        showEnsureDialog(errMessage);
                    }
                });
    }

    /**
     * 重置密码
     */
    private void resetPassword() {
        // Validation runs first, so the slide check is shown only for input that passed every
        // rule.
        if (!isCheck()) {
            return;
        }
        // The slide check uses the scene key "trainpal_resetpwd_m", and only its onSuccess sends
        // the reset request; sessionId and signature are not passed on. Cancel and failure do
        // nothing, so the page stays as it is with the fields kept.
        TPAccountSlideUtil.checkSlide(TrainResetPasswordActivity.this, "trainpal_resetpwd_m",
                new TPAccountSlideUtil.OnSlideCallback() {
                    @Override
                    public void onSuccess(@NonNull String sessionId,
                                          @NonNull String signature) {
                        requestResetPassword();
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFail(int i) {

                    }
                });
    }
    
    /**
     * 显示Dialog
     */
    private void showDialog(final TrainLoginResponseModel model) {

        // Back-key cancel and outside-touch cancel are both turned off; the positive button's
        // listener calls setData with the login response captured in model.
        TPDialogConfig config = new TPDialogConfig();
        config.setCancelable(false).setCanceledOnTouchOutside(false).setTitleResId(2131166358)
                .setTitle(TPI18nUtil.getString(2131769375))
                .setMessage(TPI18nUtil.getString(2131768698))
                .setTextPositive(TPI18nUtil.getString(2131765373))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        setData(model);
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }

    /**
     * 保存登陆信息
     */
    private void setData(TrainLoginResponseModel model) {
        // Stores again the register email read from Login, so the address used for sign-in stays
        // saved.
        Login.setRegisterEmail(mContext, Login.getRegisterEmail(mContext));
        // The auth from the login response is saved through SharePreUtils, and the full data
        // object goes to TPFlightLoginHelper before the page closes.
        SharePreUtils.newInstance().setAuth(model.getData().getAuth());
        TPFlightLoginHelper.setTripLoginInfo(model.getData());

        onBack();
    }

    @Override
    public void init() {
        // Sets the layout, the page id used for tracking, the translated title and the status bar
        // colour, and records the page name with ServiceInfoUtil.
        setContentView(2131427412);
        PageID = PageInfo.TP_COMMON_MAKE_PASSWORD_PAGE;
        setTitle(TPI18nUtil.getString(2131768696));
        ServiceInfoUtil.pushPageInfo("TrainResetPasswordActivity");
        StatusBarUtils.setColor(this, this.getResources().getColor(2131034413));
    }

    @Override
    public void initData() {
        // Hints come from translated strings, so the layouts must already be bound by initView.
        mEtNewPasswordLayout.setHint(TPI18nUtil.getString(2131766850));
        mEtOldPasswordLayout.setHint(TPI18nUtil.getString(2131766948));
        mEtRetypePasswordLayout.setHint(TPI18nUtil.getString(2131768732));
    }

    @Override
    public void initListener() {
        // The activity itself is the click listener, and onClick routes by view id.
        mBtnConfirm.setOnClickListener(this);
        mEtOldPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

                // Editing a field clears its earlier error. The null check skips work when no
                // error is shown, and turning error display off removes the space it reserved
                // under the field.
                if (mEtOldPasswordLayout.getError() != null) {
                    mEtOldPasswordLayout.setError(null);
                    mEtOldPasswordLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        mEtNewPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

                if (mEtNewPasswordLayout.getError() != null) {
                    mEtNewPasswordLayout.setError(null);
                    mEtNewPasswordLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        mEtRetypePassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

                if (mEtRetypePasswordLayout.getError() != null) {
                    mEtRetypePasswordLayout.setError(null);
                    mEtRetypePasswordLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    public void initView() {
        // Layout ids are used as they stand; til_forget_pass and et_forget_pass hold the old
        // password here.
        mEtOldPasswordLayout = findViewById(R.id.til_forget_pass);
        mEtNewPasswordLayout = findViewById(R.id.til_input_password);
        mEtRetypePasswordLayout = findViewById(R.id.til_retype_password);
        mEtOldPassword = findViewById(R.id.et_forget_pass);
        mEtNewPassword = findViewById(R.id.et_input_password);
        mEtRetypePassword = findViewById(R.id.et_retype_password);
        mBtnConfirm = findViewById(R.id.btn_confirm);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is handled; the tap is recorded before validation, so it is
        // logged even when isCheck fails.
        if (v.getId() == R.id.btn_confirm) {
            ServiceInfoUtil.pushActionControl("TrainResetPasswordActivity", "btn_confirm");
            resetPassword();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then onBack finishes the page, and the back action
        // is recorded last.
        super.onBackPressed();
        onBack();
        ServiceInfoUtil.pushActionControl("TrainResetPasswordActivity", "back_press");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Passes each window focus change to Matrix's AppMethodBeat tracing together with this
        // activity.
        AppMethodBeat.at(this, hasFocus);
    }

}
