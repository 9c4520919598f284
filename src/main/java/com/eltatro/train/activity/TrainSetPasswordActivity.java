/*
 * Runs a screen where a user sets a password for their registered email address. The intro text is
 * built from localized strings plus that email, and the helper hint states the password format.
 * The typed password is checked with PubFun.checkPwd when the field loses focus and again when
 * confirm is pressed. A valid password is sent through TrainService to the channelRegist endpoint,
 * and the result is shown in a dialog. The success dialog's OK closes the screen. Every method,
 * including those of the anonymous listeners, first asks ASMUtils for a handler under its own key
 * and index, and if one exists it hands the call over and skips its own body.
 */
package com.eltatro.train.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.eltatro.train.model.business.TPSetPasswordRequestDataModel;
import com.eltatro.train.model.business.TPSetPasswordRequestModel;
import com.eltatro.train.model.business.TPSetPasswordResponseModel;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.ubt.PageInfo;

/**
 * Registered with ARouter under this path, so other screens can open it by path string rather than
 * by class.
 */
@Route(path = "/app/TrainSetPasswordActivity")
public class TrainSetPasswordActivity extends BaseActivity {
    /**
     * These five view fields are assigned by TrainSetPasswordActivity_ViewBinding from the layout
     * ids, and set back to null when it unbinds.
     */
    @BindView(R.id.passwordLayout)
    TextInputLayout mlayoutPassword;
    @BindView(R.id.passwordEdit)
    TextInputEditText passwordEdit;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.tv_text_1)
    TextView tv_text_1;
    @BindView(R.id.tv_text_2)
    TextView tv_text_2;

    @Override
    protected void initViews() {
        // A non-null handler for key c22015080c47fa26061a6dd44d16ea82, index 1, takes over this
        // method; the same pattern with other keys and indexes guards every method below.
        if (ASMUtils.getInterface("c22015080c47fa26061a6dd44d16ea82", 1) != null) {
            ASMUtils.getInterface("c22015080c47fa26061a6dd44d16ea82", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setContentView(R.layout.activity_set_password);
        // PageID is inherited from BaseActivity and tags this screen with the set-password page
        // identifier.
        PageID = PageInfo.TP_COMMON_SET_PASSWORD_PAGE;
        setTitle(TPI18nUtil.getString(R.string.key_train_set_password_for_email));

        // The same literal screen name is passed to every pushActionControl call below, so action
        // records line up with this page record.
        ServiceInfoUtil.pushPageInfo("TrainSetPasswordActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    protected void initListeners() {
        // Apart from the handler check this hook does nothing; the listeners are attached in
        // initData instead.
        if (ASMUtils.getInterface("c22015080c47fa26061a6dd44d16ea82", 2) != null) {
            ASMUtils.getInterface("c22015080c47fa26061a6dd44d16ea82", 2).accessFunc(2, new Object[0], this);
            return;
        }
    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("c22015080c47fa26061a6dd44d16ea82", 4) != null) {
            ASMUtils.getInterface("c22015080c47fa26061a6dd44d16ea82", 4).accessFunc(4, new Object[0], this);
            return;
        }
        setData();
    }

    /**
     * 设置初始化数据
     */
    private void setData() {
        if (ASMUtils.getInterface("c22015080c47fa26061a6dd44d16ea82", 5) != null) {
            ASMUtils.getInterface("c22015080c47fa26061a6dd44d16ea82", 5).accessFunc(5, new Object[0], this);
            return;
        }
        String email = Login.getRegisterEmail(mContext);
        String text1 = TPI18nUtil.getString(R.string.key_train_set_password_text_1) + " (" + email + "), " + TPI18nUtil.getString(R.string.key_train_set_password_text_2);
        String text2 = TPI18nUtil.getString(R.string.key_train_set_password_text_3) + " " + email;
        tv_text_1.setText(text1);
        tv_text_2.setText(text2);
        mlayoutPassword.setHint(TPI18nUtil.getString(R.string.key_train_app_com_password));
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("c22015080c47fa26061a6dd44d16ea82", 3) != null) {
            ASMUtils.getInterface("c22015080c47fa26061a6dd44d16ea82", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // The activity is its own click listener, and onClick routes by view id.
        mBtnConfirm.setOnClickListener(this);
        // The format rule is shown as helper text before anything is typed.
        mlayoutPassword.setHelperTextEnabled(true);
        mlayoutPassword.setHelperText(TPI18nUtil.getString(R.string.key_train_error_empty_format_password));

        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (ASMUtils.getInterface("2d73d9aa9431482fa0bd34e3549e6fe2", 1) != null) {
                    ASMUtils.getInterface("2d73d9aa9431482fa0bd34e3549e6fe2", 1).accessFunc(1, new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this);
                    return;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ASMUtils.getInterface("2d73d9aa9431482fa0bd34e3549e6fe2", 2) != null) {
                    ASMUtils.getInterface("2d73d9aa9431482fa0bd34e3549e6fe2", 2).accessFunc(2, new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this);
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ASMUtils.getInterface("2d73d9aa9431482fa0bd34e3549e6fe2", 3) != null) {
                    ASMUtils.getInterface("2d73d9aa9431482fa0bd34e3549e6fe2", 3).accessFunc(3, new Object[]{s}, this);
                    return;
                }
                // Each edit re-applies the same helper text; nothing here clears an error set
                // earlier.
                mlayoutPassword.setHelperTextEnabled(true);
                mlayoutPassword.setHelperText(TPI18nUtil.getString(R.string.key_train_error_empty_format_password));
            }
        });

        passwordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (ASMUtils.getInterface("b0e4726a484381155a94d8a68d2dc5ab", 1) != null) {
                    ASMUtils.getInterface("b0e4726a484381155a94d8a68d2dc5ab", 1).accessFunc(1, new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this);
                    return;
                }
                // Validation runs only when the field loses focus, on the trimmed text; a passing
                // value does not clear a previous error.
                if (!hasFocus) {
                    // 对实时值进行判定
                    if (!PubFun.checkPwd(passwordEdit.getText().toString().trim())) {
                        mlayoutPassword.setError(TPI18nUtil.getString(R.string.key_train_error_empty_format_password));
                    }
                }
            }
        });
    }

    /**
     * 点击事件监听
     */
    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("c22015080c47fa26061a6dd44d16ea82", 6) != null) {
            ASMUtils.getInterface("c22015080c47fa26061a6dd44d16ea82", 6).accessFunc(6, new Object[]{v}, this);
            return;
        }
        // Only the confirm button is handled; any other id falls through to default and does
        // nothing.
        switch (v.getId()) {
            case R.id.btn_confirm:
                ServiceInfoUtil.pushActionControl("TrainSetPasswordActivity", "btn_confirm");
                setPassword();
                break;
            default:
                break;
        }
    }

    /**
     * 消除所有的edittext焦点；
     */
    private void clearFocus() {
        if (ASMUtils.getInterface("c22015080c47fa26061a6dd44d16ea82", 7) != null) {
            ASMUtils.getInterface("c22015080c47fa26061a6dd44d16ea82", 7).accessFunc(7, new Object[0], this);
            return;
        }
        // Moving focus to the toolbar takes it off the password field. If that field had focus,
        // its focus listener then runs with hasFocus false and applies the format check.
        getToolbar().setFocusable(true);
        getToolbar().setFocusableInTouchMode(true);
        getToolbar().requestFocus();
    }

    /**
     * 设置初始密码判定
     */
    private boolean check() {
        if (ASMUtils.getInterface("c22015080c47fa26061a6dd44d16ea82", 8) != null) {
            return (Boolean) ASMUtils.getInterface("c22015080c47fa26061a6dd44d16ea82", 8).accessFunc(8, new Object[0], this);
        }
        // Trimmed before checking, so "   " becomes "" and gets the cannot-be-empty error.
        String password = passwordEdit.getText().toString().trim();

        boolean ret = true;

        if (PubFun.emptyOrNull(password)) {
            mlayoutPassword.setError(TPI18nUtil.getString(R.string.key_train_password_cannot_be_empty));
            ret = false;
        }

        // Runs whatever the empty check found, so the focus listener may overwrite the empty error
        // with the format error.
        clearFocus();

        // A format failure sets no message here; the visible format error comes only from the
        // focus listener, when the field had focus.
        if (!PubFun.checkPwd(password)) {
            ret = false;
        }
        return ret;
    }

    /**
     * 设置初始密码
     */
    private void setPassword() {
        if (ASMUtils.getInterface("c22015080c47fa26061a6dd44d16ea82", 9) != null) {
            ASMUtils.getInterface("c22015080c47fa26061a6dd44d16ea82", 9).accessFunc(9, new Object[0], this);
            return;
        }
        // An invalid password stops here and no request is sent.
        if (!check()) {
            return;
        }

        TPSetPasswordRequestModel requestModel = new TPSetPasswordRequestModel();
        TPSetPasswordRequestDataModel dataModel = new TPSetPasswordRequestDataModel();
        // The same trimmed value that passed check() is what gets sent.
        dataModel.setPassword(passwordEdit.getText().toString().trim());
        requestModel.setData(dataModel);

        TrainService.getInstance().requestSetPassword(mContext, "uk/api/v2/account/channelRegist", requestModel, new PalCallBack<TPSetPasswordResponseModel>() {
            @Override
            public void onSuccess(String tag, TPSetPasswordResponseModel body) {
                if (ASMUtils.getInterface("73069b24a9554ed2d92d6937ff10ff2d", 1) != null) {
                    ASMUtils.getInterface("73069b24a9554ed2d92d6937ff10ff2d", 1).accessFunc(1, new Object[]{tag, body}, this);
                    return;
                }
                // Success needs a non-null body whose data is true; any other answer shows the
                // generic error dialog.
                if (body != null && body.getData()) {
                    showSetPasswordSuccessDialog();
                } else {
                    showEnsureDialog(TPI18nUtil.getString(R.string.key_train_error_common));
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                if (ASMUtils.getInterface("73069b24a9554ed2d92d6937ff10ff2d", 2) != null) {
                    ASMUtils.getInterface("73069b24a9554ed2d92d6937ff10ff2d", 2).accessFunc(2, new Object[]{new Integer(errorCode), message}, this);
                    return;
                }
                // The failure message passed to onFail is shown unchanged.
                showEnsureDialog(message);
            }
        });
    }

    /**
     * 显示设置密码成功弹窗
     */
    private void showSetPasswordSuccessDialog() {
        if (ASMUtils.getInterface("c22015080c47fa26061a6dd44d16ea82", 10) != null) {
            ASMUtils.getInterface("c22015080c47fa26061a6dd44d16ea82", 10).accessFunc(10, new Object[0], this);
            return;
        }
        ServiceInfoUtil.pushActionControl("TrainSetPasswordActivity", "showSuccessDialog");
        // The dialog has only a positive button, and its listener logs the click and then closes
        // the screen.
        TPDialogConfig config = new TPDialogConfig();
        config.setMessage(TPI18nUtil.getString(R.string.key_train_set_pwd_successlly))
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_common_ok))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("09e7997c8d122d06f32a3787ae847bb2", 1) != null) {
                            ASMUtils.getInterface("09e7997c8d122d06f32a3787ae847bb2", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        ServiceInfoUtil.pushActionControl("TrainSetPasswordActivity", "showSuccessDialog", "ok");
                        finish();
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("c22015080c47fa26061a6dd44d16ea82", 11) != null) {
            ASMUtils.getInterface("c22015080c47fa26061a6dd44d16ea82", 11).accessFunc(11, new Object[0], this);
            return;
        }
        // The default back handling runs first, then the back action is logged.
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TrainSetPasswordActivity", "back_press");
    }
}
