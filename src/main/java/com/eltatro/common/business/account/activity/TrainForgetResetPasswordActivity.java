/*
 * Lets a user who forgot their password set a new one. The screen takes the email and verify token
 * from the launching intent and checks the typed password locally. It then runs a slide check and,
 * only if that check succeeds, posts the reset request to the server. A successful reply sets
 * isChangeSuc and shows a dialog that cannot be dismissed; its OK button leaves through
 * finishActivitys. Failure messages from the server are shown in a confirm dialog, and the user
 * stays on this screen.
 */
package com.eltatro.common.business.account.activity;

import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.eltatro.base.BaseActivity;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.helper.ActivityPalHelper;
import com.eltatro.base.model.business.TrainChangePasswordRequestDataModel;
import com.eltatro.base.model.business.TrainChangePasswordRequestModel;
import com.eltatro.base.model.business.TrainChangePasswordResponseModel;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.TPAccountSlideUtil;
import com.eltatro.base.util.util.PubFun;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig;
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper;
import com.eltatro.base.view.anim.material.basedialog.TPDialogInterface;

/**
 * description : 登录>忘记密码 > 重置密码
 */
public class TrainForgetResetPasswordActivity extends BaseActivity {//登录>忘记密码 > 重置密码

    private Toolbar mToolbar;
    private EditText mEtNewPassword;
    private Button mBtnConfirm;
    private ImageView mIvEye;
    private TextView mTvErrorPassword;

    /**
     * Both values come from the intent extras in init and are sent unchanged in the reset request,
     * so the launching screen must put "email" and "verifyToken" into the extras.
     */
    private String email;
    private String verifyToken;
    /**
     * Tracks the eye toggle and starts hidden, matching a masked field; each tap flips it before
     * the input type is chosen.
     */
    private boolean isEyeShow = false;

    /**
     * Becomes true only in the reset request's success callback; the toolbar back button reads it
     * to choose between finishActivitys and a plain finish.
     */
    private boolean isChangeSuc = false;

    @Override
    public void init() {
        setContentView(R.layout.ac_train_forget_resetpassword);
        setTitle(TPI18nUtil.getString(R.string.key_common_password_error_195));
        ServiceInfoUtil.pushPageInfo("TrainForgetResetPasswordActivity");
        StatusBarUtils.setColor(this, getResources().getColor(
                R.color.color_FFFFFF));

        getExtras();
    }

    private void getExtras() {
        // getExtras() is dereferenced directly, so this screen needs an intent that carries an
        // extras bundle; a missing key gives null, which is then sent as is.
        email = getIntent().getExtras().getString("email");
        verifyToken = getIntent().getExtras().getString("verifyToken");
    }

    @Override
    public void initView() {
        mToolbar = findViewById(R.id.toolbar);
        mEtNewPassword = findViewById(R.id.et_new_password);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mIvEye = findViewById(R.id.iv_eye);
        mTvErrorPassword = findViewById(R.id.tv_error_password);
    }

    @Override
    public void initListener() {
        mBtnConfirm.setOnClickListener(this);
        mIvEye.setOnClickListener(this);

        mToolbar
                .setNavigationOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ServiceInfoUtil.pushActionControl("TrainForgetResetPasswordActivity",
                                "back");
                        // After a successful reset the toolbar back button leaves through
                        // finishActivitys; before that it only closes this screen and returns to
                        // the previous one.
                        if (isChangeSuc) {
                            finishActivitys();
                        } else {
                            finish();
                        }
                    }
                });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_eye) {
            // Example: the field starts masked with isEyeShow false, so the first tap sets it to
            // true and takes the visible-password branch, and a second tap masks the text again.
            isEyeShow = !isEyeShow;
            if (isEyeShow) {
                ServiceInfoUtil.pushActionControl("TrainForgetResetPasswordActivity",
                        "eyeShow");
                // The text class flag is combined with the variation, so the field keeps plain
                // text input and only changes how the characters are shown.
                mEtNewPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        | InputType.TYPE_CLASS_TEXT);

                mIvEye.setImageResource(R.drawable.ic_visible_normal);

            } else {
                ServiceInfoUtil.pushActionControl("TrainForgetResetPasswordActivity",
                        "eyeNotShow");
                mEtNewPassword
                        .setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                                | InputType.TYPE_CLASS_TEXT);

                mIvEye.setImageResource(R.drawable.ic_visible_ban);

            }
        } else if (id == R.id.btn_confirm) {
            ServiceInfoUtil.pushActionControl("TrainForgetResetPasswordActivity",
                    "btn_confirm");
            onConfirm();
        }
    }

    private void finishActivitys() {
        // Every exit route after success goes through here: the dialog's OK button, the toolbar
        // back button once isChangeSuc is set, and the hardware back key.
        ActivityPalHelper.showOtherMainActivity(this, 2);
    }

    private void onConfirm() {
        // Local validation runs first, so an empty or rejected password never reaches the slide
        // check or the network.
        if (!isCheck()) {
            return;
        }
        TPAccountSlideUtil.checkSlide(TrainForgetResetPasswordActivity.this,
                "trainpal_retrievepwd_m", new TPAccountSlideUtil.OnSlideCallback() {

                    @Override
                    public void onSuccess(@NonNull String sessionId, @NonNull String token) {
                        // The slide result's sessionId and token are not used; passing the check
                        // only allows the request to be sent.
                        requestResetPasswordForget();

                    }

                    // Cancel and fail both leave the screen unchanged, with no loading shown, so
                    // the user can tap confirm again.
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFail(int code) {

                    }
                });

    }

    private void requestResetPasswordForget() {
        // The password is trimmed here the same way as in isCheck, so the value sent is the one
        // that was validated.
        String password = mEtNewPassword.getText().toString().trim();

        TrainChangePasswordRequestModel resendEmailRequestModel = new TrainChangePasswordRequestModel();
        TrainChangePasswordRequestDataModel trainChangePasswordRequestModel =
                new TrainChangePasswordRequestDataModel();
        trainChangePasswordRequestModel.setEmail(email);
        // P1 is sent as null and only P2 carries the new password; email and verifyToken are the
        // intent values read in init.
        trainChangePasswordRequestModel.setP1(null);
        trainChangePasswordRequestModel.setP2(password);
        trainChangePasswordRequestModel.setVerifyToken(verifyToken);
        trainChangePasswordRequestModel.setVerifyType("2");

        resendEmailRequestModel.setData(trainChangePasswordRequestModel);

        // The loading view is stopped in both callbacks, so it stays up until the server answers
        // either way.
        StartLoading(TPI18nUtil.getString(R.string.key_common_loadingcontent_334));

        TrainService.getInstance().requestChangePassword(mContext,
                "uk/api/v1/account/ResetPassword", resendEmailRequestModel,
                new CallBack<TrainChangePasswordResponseModel>() {

                    @Override
                    public void onSuccess(
                            String url,
                            TrainChangePasswordResponseModel trainChangeInfoResponseModel) {
                        StopLoading();
                        isChangeSuc = true;
                        showDialog();
                    }

                    @Override
                    public void onFail(int requestFails, String message) {
                        StopLoading();
                        // The server's message is shown as given, and isChangeSuc stays false, so
                        // back still returns to the previous screen.
                        showEnsureDialog(message);

                    }
                });

    }

    private void showDialog() {

        TPDialogConfig config = new TPDialogConfig();
        // The dialog cannot be cancelled or dismissed by an outside touch, so after success the
        // positive button is the only way forward.
        config
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitleResId(R.drawable.ic_tick)
                .setTitle(TPI18nUtil.getString(R.string.key_trainguide_congratulation_568))
                .setMessage(
                        TPI18nUtil.getString(R.string.key_common_report_success_221))
                .setTextPositive(TPI18nUtil.getString(R.string.key_common_ok_60))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        finishActivitys();
                    }
                });

        TPDialogHelper.showTPDialogWithConfig(mContext, config);

    }

    /**
     * The checks run in a fixed order: empty, same as the stored registered email, then illegal
     * format. The first one that fails shakes the field, shows its own message and returns false.
     * Each check that passes hides the error label, so a message left over from an earlier attempt
     * is cleared.
     */
    private boolean isCheck() {
        String password = mEtNewPassword.getText().toString().trim();
        if (StringUtil.emptyOrNull(password)) {
            PubFun.startShakeAnimation(mContext, mEtNewPassword);
            mTvErrorPassword.setVisibility(View.VISIBLE);
            mTvErrorPassword.setText(TPI18nUtil.getString(R.string.key_acc_error_acc_email_empty));
            return false;
        } else {
            mTvErrorPassword.setVisibility(View.GONE);
        }

        // The comparison uses the email from Login.getRegisterEmail, not the email extra that is
        // sent in the request.
        if (PubFun.isPasswordSameEmail(password,
                Login.getRegisterEmail(this))) {
            PubFun.startShakeAnimation(mContext, mEtNewPassword);
            mTvErrorPassword.setVisibility(View.VISIBLE);
            mTvErrorPassword.setText(TPI18nUtil.getString(R.string.key_pwd_error_same_email));
            return false;
        } else {
            mTvErrorPassword.setVisibility(View.GONE);
        }

        if (PubFun.isPasswordIllegal(password)) {
            PubFun.startShakeAnimation(mContext, mEtNewPassword);
            mTvErrorPassword.setVisibility(View.VISIBLE);
            mTvErrorPassword
                    .setText(TPI18nUtil.getString(R.string.key_invalid_email_format_or_passwords));
            return false;
        } else {
            mTvErrorPassword.setVisibility(View.GONE);
        }
        return true;

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default back handling runs first, and then finishActivitys runs whether or not the
        // reset succeeded, unlike the toolbar button, which checks isChangeSuc.
        finishActivitys();
        ServiceInfoUtil.pushActionControl("TrainForgetResetPasswordActivity",
                "back_press");
    }
}
