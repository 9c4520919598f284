/*
 * Lets the user change the password of the account stored under the registered email. Three text
 * fields are checked locally in a fixed order, the old and new values go to a change-password
 * endpoint, and on success the app logs in again with the new password. A tap on confirm runs
 * resetPassword, whose success callback calls login, whose success shows a dialog. That dialog's
 * OK button stores the returned auth value and closes the screen. The loading indicator started
 * before the first request stays up across both requests and is stopped only on a failure or after
 * login succeeds.
 */
package com.eltatro.train.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.common.Login;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.model.business.TrainChangePasswordRequestDataModel;
import com.eltatro.train.model.business.TrainChangePasswordRequestModel;
import com.eltatro.train.model.business.TrainChangePasswordResponseModel;
import com.eltatro.train.model.others.TrainLoginRequestDataModel;
import com.eltatro.train.model.others.TrainLoginRequestModel;
import com.eltatro.train.model.others.TrainLoginResponseModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.SharePreUtils;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.ubt.PageInfo;

/**
 * Screen for changing the account password. Each method first gives a hotfix patch the chance to replace it.
 */
public class TrainResetPasswordActivity extends BaseActivity {

    /**
     * Edit texts hold the typed values, while the wrapping layouts show hints and error messages;
     * every one of these fields is null until initListeners looks them up.
     */
    private TextInputEditText mEtOldPassword;
    private TextInputEditText mEtNewPassword;
    private TextInputEditText mEtRetypePassword;
    private TextInputLayout mEtNewPasswordLayout;
    private TextInputLayout mEtRetypePasswordLayout;
    private TextInputLayout mEtOldPasswordLayout;
    private Button mBtnConfirm;

    @Override
    protected void initViews() {

        // When a non-null interface exists for this key and index, it takes over the call,
        // receiving the index, the arguments boxed into an Object array and this instance, and the
        // body below is skipped; the other methods repeat the pattern under their own index.
        if (ASMUtils.getInterface("6404da967a135bcd388ef704ecd5cca2", 1) != null) {
            ASMUtils.getInterface("6404da967a135bcd388ef704ecd5cca2", 1).accessFunc(1, new Object[0], this);
            return;
        }

        // Must come before any findViewById call in initListeners, since the view ids are resolved
        // against this layout.
        setContentView(R.layout.activity_reset_pwd);
        // PageID is an inherited field; the page constant tags this screen for the page-info
        // calls.
        PageID = PageInfo.TP_COMMON_MAKE_PASSWORD_PAGE;
        setTitle(TPI18nUtil.getString(R.string.key_train_reset_password));
        ServiceInfoUtil.pushPageInfo("TrainResetPasswordActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    protected void initListeners() {

        if (ASMUtils.getInterface("6404da967a135bcd388ef704ecd5cca2", 2) != null) {
            ASMUtils.getInterface("6404da967a135bcd388ef704ecd5cca2", 2).accessFunc(2, new Object[0], this);
            return;
        }

        // Despite the method name, this only stores views into fields; initData and initEvents
        // dereference them, so this lookup has to run before either of those.
        mEtOldPasswordLayout = findViewById(R.id.oldPwdLayout);
        mEtNewPasswordLayout = findViewById(R.id.newPwdLayout);
        mEtRetypePasswordLayout = findViewById(R.id.retypeNewPwdLayout);

        mEtOldPassword = findViewById(R.id.et_old_password);
        mEtNewPassword = findViewById(R.id.et_new_password);
        mEtRetypePassword = findViewById(R.id.et_retype_new_password);
        mBtnConfirm = findViewById(R.id.btn_confirm);
    }

    @Override
    protected void initData() {

        if (ASMUtils.getInterface("6404da967a135bcd388ef704ecd5cca2", 3) != null) {
            ASMUtils.getInterface("6404da967a135bcd388ef704ecd5cca2", 3).accessFunc(3, new Object[0], this);
            return;
        }

        // The activity itself is the click listener, and onClick filters by id.
        mBtnConfirm.setOnClickListener(this);

        // Each watcher clears its layout's error on the first edit after a failed check, so an
        // error set by resetPassword disappears as soon as the user types in that field.
        mEtOldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // Inside the anonymous watcher, this is the watcher, not the activity, and each
                // watcher has its own key with indices 1 to 3 for its three callbacks.
                if (ASMUtils.getInterface("0d857faaf095f25be07cb2afd38b7d67", 1) != null) {
                    ASMUtils.getInterface("0d857faaf095f25be07cb2afd38b7d67", 1)
                            .accessFunc(1, new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this);
                    return;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (ASMUtils.getInterface("0d857faaf095f25be07cb2afd38b7d67", 2) != null) {
                    ASMUtils.getInterface("0d857faaf095f25be07cb2afd38b7d67", 2)
                            .accessFunc(2, new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this);
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (ASMUtils.getInterface("0d857faaf095f25be07cb2afd38b7d67", 3) != null) {
                    ASMUtils.getInterface("0d857faaf095f25be07cb2afd38b7d67", 3)
                            .accessFunc(3, new Object[]{s}, this);
                    return;
                }
                // Checking getError first skips the calls when nothing is shown;
                // setErrorEnabled(false) also hides the error area of the layout.
                if (mEtOldPasswordLayout.getError() != null) {
                    mEtOldPasswordLayout.setError(null);
                    mEtOldPasswordLayout.setErrorEnabled(false);
                }
            }
        });

        // Same error-clearing rule, applied to the new-password layout.
        mEtNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                if (ASMUtils.getInterface("0b003046fa4d408e63222856708ae0fd", 1) != null) {
                    ASMUtils.getInterface("0b003046fa4d408e63222856708ae0fd", 1)
                            .accessFunc(1, new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this);
                    return;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (ASMUtils.getInterface("0b003046fa4d408e63222856708ae0fd", 2) != null) {
                    ASMUtils.getInterface("0b003046fa4d408e63222856708ae0fd", 2)
                            .accessFunc(2, new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this);
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (ASMUtils.getInterface("0b003046fa4d408e63222856708ae0fd", 3) != null) {
                    ASMUtils.getInterface("0b003046fa4d408e63222856708ae0fd", 3)
                            .accessFunc(3, new Object[]{s}, this);
                    return;
                }
                if (mEtNewPasswordLayout.getError() != null) {
                    mEtNewPasswordLayout.setError(null);
                    mEtNewPasswordLayout.setErrorEnabled(false);
                }
            }
        });

        // Same error-clearing rule, applied to the retype layout.
        mEtRetypePassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                if (ASMUtils.getInterface("ecbd21b392c247601203fb0cab9c269d", 1) != null) {
                    ASMUtils.getInterface("ecbd21b392c247601203fb0cab9c269d", 1)
                            .accessFunc(1, new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this);
                    return;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (ASMUtils.getInterface("ecbd21b392c247601203fb0cab9c269d", 2) != null) {
                    ASMUtils.getInterface("ecbd21b392c247601203fb0cab9c269d", 2)
                            .accessFunc(2, new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this);
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (ASMUtils.getInterface("ecbd21b392c247601203fb0cab9c269d", 3) != null) {
                    ASMUtils.getInterface("ecbd21b392c247601203fb0cab9c269d", 3)
                            .accessFunc(3, new Object[]{s}, this);
                    return;
                }
                if (mEtRetypePasswordLayout.getError() != null) {
                    mEtRetypePasswordLayout.setError(null);
                    mEtRetypePasswordLayout.setErrorEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initEvents() {

        if (ASMUtils.getInterface("6404da967a135bcd388ef704ecd5cca2", 4) != null) {
            ASMUtils.getInterface("6404da967a135bcd388ef704ecd5cca2", 4).accessFunc(4, new Object[0], this);
            return;
        }

        // Hints are set on the layouts at runtime from localized strings rather than in the
        // layout.
        mEtNewPasswordLayout.setHint(TPI18nUtil.getString(R.string.key_train_new_password));
        mEtOldPasswordLayout.setHint(TPI18nUtil.getString(R.string.key_train_old_password));
        mEtRetypePasswordLayout.setHint(TPI18nUtil.getString(R.string.key_train_retype_new_password));
    }

    @Override
    public void onClick(View v) {

        if (ASMUtils.getInterface("6404da967a135bcd388ef704ecd5cca2", 5) != null) {
            ASMUtils.getInterface("6404da967a135bcd388ef704ecd5cca2", 5).accessFunc(5, new Object[]{v}, this);
            return;
        }

        // Only the confirm button is handled; clicks from any other view id fall through and do
        // nothing.
        if (v.getId() == R.id.btn_confirm) {
            ServiceInfoUtil.pushActionControl("TrainResetPasswordActivity", "btn_confirm");
            resetPassword();
        }
    }

    private void resetPassword() {

        if (ASMUtils.getInterface("6404da967a135bcd388ef704ecd5cca2", 6) != null) {
            ASMUtils.getInterface("6404da967a135bcd388ef704ecd5cca2", 6).accessFunc(6, new Object[0], this);
            return;
        }

        // Values are trimmed before every check and before sending, so surrounding spaces never
        // count: " abc123 " and "abc123" are treated as the same password.
        String oldPassword = mEtOldPassword.getText().toString().trim();
        String newPassword = mEtNewPassword.getText().toString().trim();
        String retypePassword = mEtRetypePassword.getText().toString().trim();

        // Checks run in a fixed order and stop at the first failure, so only one field shows an
        // error at a time. Each failure shakes its field, sets the message on its layout, focuses
        // it and puts the cursor at the length of the text returned by CommonUtils.getText.
        if (StringUtil.emptyOrNull(oldPassword)) {
            PubFun.startShakeAnimation(this, mEtOldPassword);
            mEtOldPasswordLayout.setError(TPI18nUtil.getString(R.string.key_train_error_empty_old_password));
            mEtOldPassword.requestFocus();
            mEtOldPassword.setSelection(CommonUtils.getText(mEtOldPassword).length());
            return;
        }
        // Format acceptance is decided by PubFun.checkPwd; the old and new password format errors
        // share one message key.
        if (!PubFun.checkPwd(oldPassword)) {
            PubFun.startShakeAnimation(this, mEtOldPassword);
            mEtOldPasswordLayout.setError(TPI18nUtil.getString(R.string.key_train_error_empty_format_password));
            mEtOldPassword.requestFocus();
            mEtOldPassword.setSelection(CommonUtils.getText(mEtOldPassword).length());
            return;
        }

        // The new password is checked only after the old one has passed, so an empty new field is
        // reported only when the old field is valid.
        if (StringUtil.emptyOrNull(newPassword)) {
            PubFun.startShakeAnimation(this, mEtNewPassword);
            mEtNewPasswordLayout.setError(TPI18nUtil.getString(R.string.key_train_error_empty_new_password));
            mEtNewPassword.requestFocus();
            mEtNewPassword.setSelection(CommonUtils.getText(mEtNewPassword).length());
            return;
        }
        if (!PubFun.checkPwd(newPassword)) {
            PubFun.startShakeAnimation(this, mEtNewPassword);
            mEtNewPasswordLayout.setError(TPI18nUtil.getString(R.string.key_train_error_empty_format_password));
            mEtNewPassword.requestFocus();
            mEtNewPassword.setSelection(CommonUtils.getText(mEtNewPassword).length());
            return;
        }

        // Compared after both values passed the format check and after trimming, so old "Abc12345"
        // and new " Abc12345 " fail here as equal.
        if (newPassword.equals(oldPassword)) {
            PubFun.startShakeAnimation(this, mEtNewPassword);
            mEtNewPasswordLayout.setError(TPI18nUtil.getString(R.string.key_train_error_old_new_password));
            mEtNewPassword.requestFocus();
            mEtNewPassword.setSelection(CommonUtils.getText(mEtNewPassword).length());
            return;
        }
        // Retype is checked only once the new password is valid and differs from the old, so a
        // mismatch always refers to an accepted new password.
        if (StringUtil.emptyOrNull(retypePassword)) {
            PubFun.startShakeAnimation(this, mEtRetypePassword);
            mEtRetypePasswordLayout.setError(TPI18nUtil.getString(R.string.key_train_error_empty_retype_password));
            mEtRetypePassword.requestFocus();
            mEtRetypePassword.setSelection(CommonUtils.getText(mEtRetypePassword).length());
            return;
        }
        if (!retypePassword.equals(newPassword)) {
            PubFun.startShakeAnimation(this, mEtRetypePassword);
            mEtRetypePasswordLayout.setError(TPI18nUtil.getString(R.string.key_train_error_retype_password));
            mEtRetypePassword.requestFocus();
            mEtRetypePassword.setSelection(CommonUtils.getText(mEtRetypePassword).length());
            return;
        }

        // The payload carries the registered email, with the old password in P1 and the new one in
        // P2.
        TrainChangePasswordRequestDataModel loginRequestDataModel = new TrainChangePasswordRequestDataModel();
        loginRequestDataModel.setEmail(Login.getRegisterEmail(mContext));
        loginRequestDataModel.setP1(oldPassword);
        loginRequestDataModel.setP2(newPassword);
        loginRequestDataModel.setVerifyToken(null);
        loginRequestDataModel.setVerifyType("3");
        TrainChangePasswordRequestModel changePasswordRequestModel = new TrainChangePasswordRequestModel();
        changePasswordRequestModel.setData(loginRequestDataModel);
        // Loading is not stopped when the change succeeds; it stays up through login() and is
        // stopped in that call's callbacks.
        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
        // Network call; the callback decides what happens next.
        TrainService.getInstance().requestChangePassword(mContext, "uk/api/v1/account/ResetPassword", changePasswordRequestModel, new PalCallBack<TrainChangePasswordResponseModel>() {
            @Override
            public void onSuccess(String key, TrainChangePasswordResponseModel responseModel) {
                if (ASMUtils.getInterface("b1323ca03970b9d8451ebb90c922d3d9", 1) != null) {
                    ASMUtils.getInterface("b1323ca03970b9d8451ebb90c922d3d9", 1)
                            .accessFunc(1, new Object[]{key, responseModel}, this);
                    return;
                }
                // A successful change leads straight into a fresh login with the new password; the
                // change response model itself is not read.
                login();
            }

            @Override
            public void onFail(int code, String msg) {
                if (ASMUtils.getInterface("b1323ca03970b9d8451ebb90c922d3d9", 2) != null) {
                    ASMUtils.getInterface("b1323ca03970b9d8451ebb90c922d3d9", 2)
                            .accessFunc(2, new Object[]{new Integer(code), msg}, this);
                    return;
                }
                // On failure the server message is shown and the fields keep their values, so the
                // user can correct them and tap confirm again.
                StopLoading();
                showEnsureDialog(msg);

            }
        });
    }

    private void login() {

        if (ASMUtils.getInterface("6404da967a135bcd388ef704ecd5cca2", 7) != null) {
            ASMUtils.getInterface("6404da967a135bcd388ef704ecd5cca2", 7).accessFunc(7, new Object[0], this);
            return;
        }

        // The new password is read again from the field rather than passed in, trimmed the same
        // way as in resetPassword.
        String newPassword = mEtNewPassword.getText().toString().trim();
        TrainLoginRequestModel trainLoginRequestModel = new TrainLoginRequestModel();
        TrainLoginRequestDataModel trainLoginRequestDataModel = new TrainLoginRequestDataModel();
        // The login uses the same registered email as the change request.
        trainLoginRequestDataModel.setEmail(Login.getRegisterEmail(mContext));
        trainLoginRequestDataModel.setPassword(newPassword);
        trainLoginRequestModel.setData(trainLoginRequestDataModel);
        TrainService.getInstance().requestLogin(mContext, "uk/api/v2/account/Login", trainLoginRequestModel, new PalCallBack<TrainLoginResponseModel>() {
            @Override
            public void onSuccess(String key, TrainLoginResponseModel responseModel) {
                if (ASMUtils.getInterface("9689888f0bb4e0be6a90e42a92e1c049", 1) != null) {
                    ASMUtils.getInterface("9689888f0bb4e0be6a90e42a92e1c049", 1)
                            .accessFunc(1, new Object[]{key, responseModel}, this);
                    return;
                }
                StopLoading();
                // The login response is held by the dialog and applied only when the user taps OK.
                showDialog(responseModel);
            }

            @Override
            public void onFail(int code, String msg) {
                if (ASMUtils.getInterface("9689888f0bb4e0be6a90e42a92e1c049", 2) != null) {
                    ASMUtils.getInterface("9689888f0bb4e0be6a90e42a92e1c049", 2)
                            .accessFunc(2, new Object[]{new Integer(code), msg}, this);
                    return;
                }
                // A failed login after a successful change shows the server message and leaves the
                // screen open.
                StopLoading();
                showEnsureDialog(msg);
            }
        });
    }

    private void showDialog(final TrainLoginResponseModel model) {

        if (ASMUtils.getInterface("6404da967a135bcd388ef704ecd5cca2", 8) != null) {
            ASMUtils.getInterface("6404da967a135bcd388ef704ecd5cca2", 8).accessFunc(8, new Object[]{model}, this);
            return;
        }

        // The dialog cannot be dismissed by back or by a touch outside, so its OK button is the
        // only way out, and that button is what applies the login result.
        TPDialogConfig config = new TPDialogConfig();
        config.setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitleResId(R.drawable.icon_success)
                .setTitle(TPI18nUtil.getString(R.string.key_train_success_hint))
                .setMessage(TPI18nUtil.getString(R.string.key_train_reset_password_success_hint))
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_common_ok))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("886a31500fe078a4d01334cd4f53f50d", 1) != null) {
                            ASMUtils.getInterface("886a31500fe078a4d01334cd4f53f50d", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        // Model is captured from showDialog's final parameter, so the same
                        // response object reaches setData.
                        setData(model);
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }

    private void setData(TrainLoginResponseModel model) {

        if (ASMUtils.getInterface("6404da967a135bcd388ef704ecd5cca2", 9) != null) {
            ASMUtils.getInterface("6404da967a135bcd388ef704ecd5cca2", 9).accessFunc(9, new Object[]{model}, this);
            return;
        }

        // Writes back the email it just read, then stores the auth value from the login response;
        // model.getData() must be non-null here or the call throws before the screen closes.
        Login.setRegisterEmail(mContext, Login.getRegisterEmail(mContext));
        SharePreUtils.newInstance().setAuth(model.getData().getAuth());
        // Closing goes through onBack so that its own index can be taken over like the other
        // methods.
        onBack();
    }

    private void onBack() {

        if (ASMUtils.getInterface("6404da967a135bcd388ef704ecd5cca2", 10) != null) {
            ASMUtils.getInterface("6404da967a135bcd388ef704ecd5cca2", 10).accessFunc(10, new Object[0], this);
            return;
        }

        // Ends this activity and returns to the previous screen in the back stack.
        finish();
    }

    @Override
    public void onBackPressed() {

        if (ASMUtils.getInterface("6404da967a135bcd388ef704ecd5cca2", 11) != null) {
            ASMUtils.getInterface("6404da967a135bcd388ef704ecd5cca2", 11).accessFunc(11, new Object[0], this);
            return;
        }

        // Runs the default back handling, then onBack's finish, and records the back action only
        // after both.
        super.onBackPressed();
        onBack();
        ServiceInfoUtil.pushActionControl("TrainResetPasswordActivity", "back_press");
    }
}
