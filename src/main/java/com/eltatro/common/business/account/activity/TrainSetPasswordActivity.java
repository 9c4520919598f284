/*
 * Lets a user who registered by email set a password: the screen shows the registered email,
 * checks the typed password, runs a slide verification, then sends the password and reports the
 * result in a dialog. Control runs from the confirm button through onClick, setPassword and check,
 * then the slide callback into requestSetPassword, whose network callback opens either the success
 * dialog, whose OK button finishes the activity, or an error dialog. The view fields are filled in
 * initView and read by the listeners and request code, so they need the layout set in init first.
 * Each traced method starts with a PatchProxy check: when a patch reports the call as supported,
 * the method skips its own body (check returns the patch's boolean instead), and AppMethodBeat in
 * and out calls bracket every exit of these methods.
 */
package com.eltatro.common.business.account.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.model.business.TPSetPasswordRequestDataModel;
import com.eltatro.base.model.business.TPSetPasswordRequestModel;
import com.eltatro.base.model.business.TPSetPasswordResponseModel;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.util.TPAccountSlideUtil;
import com.eltatro.base.util.util.PubFun;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.view.anim.material.basedialog.TPDialogButtonListener;
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig;
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper;
import com.eltatro.base.view.anim.material.basedialog.TPDialogInterface;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

@Route(path = "/common/TrainSetPasswordActivity")
public class TrainSetPasswordActivity extends BaseActivity {
    /**
     * Static hook field passed to each PatchProxy.proxy call in this class; each anonymous inner
     * class below declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextInputLayout mlayoutPassword;
    private TextInputEditText passwordEdit;
    private Button mBtnConfirm;
    private TextView tv_text_1;
    private TextView tv_text_2;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Hands the focus change to the Matrix method trace after the default handling.
        AppMethodBeat.at(this, hasFocus);
    }

    /**
     * 初始化
     */
    @Override
    public void init() {
        AppMethodBeat.i(71392);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12505, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(71392);
            return;
        }
        // The layout must be set here before initView runs its findViewById lookups, which would
        // otherwise find no views.
        setContentView(R.layout.activity_train_set_password);
        // Inherited page id, taken from PageInfo, that names this screen for page tracking.
        PageID = PageInfo.TP_COMMON_SET_PASSWORD_PAGE;
        setTitle(TPI18nUtil.getString(R.string.key_common_set_password_title, new Object[0]));
        ServiceInfoUtil.pushPageInfo("TrainSetPasswordActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_common_primary));
        AppMethodBeat.o(71392);
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        AppMethodBeat.i(71393);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12506, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(71393);
            return;
        }
        // These ids come from activity_train_set_password; the listeners and request code use the
        // fields later without null checks.
        mlayoutPassword = findViewById(R.id.tlayout_input_edit);
        passwordEdit = findViewById(R.id.password_edit);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        tv_text_1 = findViewById(R.id.tv_text_1);
        tv_text_2 = findViewById(R.id.tv_text_2);
        AppMethodBeat.o(71393);
    }

    /**
     * 初始化监听
     */
    @Override
    public void initListener() {
        AppMethodBeat.i(71394);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12507, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(71394);
            return;
        }
        mBtnConfirm.setOnClickListener(this);
        // Shows the password rule label under the field from the start, before anything is typed.
        mlayoutPassword.setHelperTextEnabled(true);
        mlayoutPassword.setHelperText(TPI18nUtil.getString(R.string.key_common_set_password_rule_label, new Object[0]));
        passwordEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AppMethodBeat.i(71386);
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 12520, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(71386);
                    return;
                }
                // Re-applies the rule label after every edit, so the helper text is set again each
                // time the user types.
                mlayoutPassword.setHelperTextEnabled(true);
                mlayoutPassword.setHelperText(TPI18nUtil.getString(R.string.key_common_set_password_rule_label, new Object[0]));
                AppMethodBeat.o(71386);
            }
        });
        // Leaving the field triggers the email and format checks; check relies on this by moving
        // focus away through clearFocus.
        passwordEdit.setOnFocusChangeListener((view, hasFocus) -> {
            checkPasswordOnFocusChange(view, hasFocus);
        });
        AppMethodBeat.o(71394);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        AppMethodBeat.i(71395);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12508, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(71395);
            return;
        }
        setData();
        AppMethodBeat.o(71395);
    }

    /**
     * 设置数据
     */
    private void setData() {
        AppMethodBeat.i(71396);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12509, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(71396);
            return;
        }
        // The registered email appears in both texts and is also the value the password is
        // compared against in the checks.
        String userName = Login.getRegisterEmail(mContext);
        // For an email U this builds "<hint> (U), <note>", and text2 becomes "<remember> U".
        String text1 = TPI18nUtil.getString(R.string.key_common_set_password_hint, new Object[0]) + " (" + userName + "), " +
                TPI18nUtil.getString(R.string.key_common_set_password_note, new Object[0]);
        String text2 = TPI18nUtil.getString(R.string.key_common_set_password_remember, new Object[0]) + " " + userName;

        tv_text_1.setText(text1);
        tv_text_2.setText(text2);

        mlayoutPassword.setHint(TPI18nUtil.getString(R.string.key_common_slider_set_password_label, new Object[0]));
        AppMethodBeat.o(71396);
    }

    /**
     * 设置点击事件
     *
     * @param v 被点击的控件
     */
    @Override
    public void onClick(View v) {
        AppMethodBeat.i(71397);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12510, new Class[]{View.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(71397);
            return;
        }
        // Only the confirm button is handled; the click is logged before the password is
        // submitted.
        if (v.getId() == R.id.btn_confirm) {
            ServiceInfoUtil.pushActionControl("TrainSetPasswordActivity", "btn_confirm");
            setPassword();
        }
        AppMethodBeat.o(71397);
    }

    /**
     * 点击提交密码事件
     */
    private void setPassword() {
        AppMethodBeat.i(71400);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12513, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(71400);
            return;
        }
        // An invalid password ends here, so no slide verification and no request take place.
        if (!check()) {
            AppMethodBeat.o(71400);
            return;
        }

        // Only onSuccess continues to the request; sessionId and sig are not passed on, and fail
        // or cancel leave the screen as it is.
        TPAccountSlideUtil.checkSlide(this, "trainpal_setpwd_m", new TPAccountSlideUtil.OnSlideCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(@NonNull String sessionId, @NonNull String sig) {
                AppMethodBeat.i(71387);
                if (PatchProxy.proxy(new Object[]{sessionId, sig}, this, changeQuickRedirect, false, 12521, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(71387);
                    return;
                }
                requestSetPassword();
                AppMethodBeat.o(71387);
            }

            @Override
            public void onFail(int failCode) {
            }

            @Override
            public void onCancel() {
            }
        });
        AppMethodBeat.o(71400);
    }

    /**
     * 密码输入框焦点变化回调
     *
     * @param v        输入view
     * @param hasFocus hasFocus状态
     */
    private void checkPasswordOnFocusChange(View v, boolean hasFocus) {
        AppMethodBeat.i(71404);
        if (PatchProxy.proxy(new Object[]{v, hasFocus ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 12517, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(71404);
            return;
        }
        // Runs only when focus leaves the field; an email match returns early so its error is not
        // replaced by the format error.
        if (!hasFocus) {
            // Trimmed the same way as in check and requestSetPassword, so all three see the same
            // value.
            String password = passwordEdit.getText().toString().trim();
            if (PubFun.isPasswordSameEmail(password, Login.getRegisterEmail(mContext))) {
                mlayoutPassword.setError(TPI18nUtil.getString(R.string.key_common_set_password_pw_rule_email, new Object[0]));
                AppMethodBeat.o(71404);
                return;
            } else if (PubFun.isPasswordIllegal(password)) {
                mlayoutPassword.setError(TPI18nUtil.getString(R.string.key_common_forgetpwd_fomat_pwd_error, new Object[0]));
            }
        }
        AppMethodBeat.o(71404);
    }

    /**
     * 发起设置密码请求
     */
    private void requestSetPassword() {
        AppMethodBeat.i(71401);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12514, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(71401);
            return;
        }
        TPSetPasswordRequestModel requestModel = new TPSetPasswordRequestModel();
        TPSetPasswordRequestDataModel dataModel = new TPSetPasswordRequestDataModel();
        // Read again here, after the slide verification, so the current trimmed field text is what
        // gets sent.
        String pwd = passwordEdit.getText().toString().trim();
        dataModel.setPassword(pwd);
        requestModel.setData(dataModel);

        // The endpoint path is relative; the request goes through the shared TrainService instance
        // with this page's context.
        TrainService.getInstance().requestSetPassword(mContext, "uk/api/v2/account/channelRegist", requestModel, new CallBack<TPSetPasswordResponseModel>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(int errCode, String msg) {
                AppMethodBeat.i(71389);
                if (PatchProxy.proxy(new Object[]{new Integer(errCode), msg}, this, changeQuickRedirect, false, 12523, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(71389);
                    return;
                }
                // The server's message is shown as given in the ensure dialog.
                showEnsureDialog(msg);
                AppMethodBeat.o(71389);
            }

            @Override
            public void onSuccess(String msg, TPSetPasswordResponseModel response) {
                AppMethodBeat.i(71388);
                if (PatchProxy.proxy(new Object[]{msg, response}, this, changeQuickRedirect, false, 12522, new Class[]{String.class, TPSetPasswordResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(71388);
                    return;
                }
                // Success needs a non-null response whose data is true; a null response or false
                // data shows the generic failure text instead.
                if (response != null && response.getData()) {
                    showSetPasswordSuccessDialog();
                } else {
                    showEnsureDialog(TPI18nUtil.getString(R.string.key_common_seterror_pwd_failed, new Object[0]));
                }
                AppMethodBeat.o(71388);
            }
        });
        AppMethodBeat.o(71401);
    }

    /**
     * 设置密码后弹框
     */
    private void showSetPasswordSuccessDialog() {
        AppMethodBeat.i(71402);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12515, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(71402);
            return;
        }
        ServiceInfoUtil.pushActionControl("TrainSetPasswordActivity","showSuccessDialog");
        TPDialogConfig dialogConfig = new TPDialogConfig();
        dialogConfig.setMessage(TPI18nUtil.getString(R.string.key_common_seterror_pwd_done, new Object[0]))
                .setTextPositive(TPI18nUtil.getString(R.string.key_common_slider_dialog_yes, new Object[0]))
                .setTextPositiveListener(new TPDialogButtonListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick() {
                        AppMethodBeat.i(71391);
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12525, new Class[0], Void.TYPE).isSupported) {
                            AppMethodBeat.o(71391);
                            return;
                        }
                        ServiceInfoUtil.pushActionControl("TrainSetPasswordActivity","showSuccessDialog","ok");
                        // The activity closes only through this OK button of the success dialog.
                        TrainSetPasswordActivity.this.finish();
                        AppMethodBeat.o(71391);
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, dialogConfig);
        AppMethodBeat.o(71402);
    }

    /**
     * 校验输入框
     *
     * @return 返回结果
     */
    private boolean check() {
        AppMethodBeat.i(71399);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12512, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(71399);
            return booleanValue;
        }
        // ret starts true and only ever turns false, so all three checks run in order; for an
        // empty password the error label is set, ret becomes false, and the later checks still
        // run.
        boolean ret = true;
        String password = passwordEdit.getText().toString().trim();
        if (PubFun.emptyOrNull(password)) {
            mlayoutPassword.setError(TPI18nUtil.getString(R.string.key_common_forgetpwd_input_new_pwd, new Object[0]));
            ret = false;
        }
        // Moving focus to the toolbar makes the password field lose focus if it held it, which
        // fires checkPasswordOnFocusChange with hasFocus false; that is where the email and format
        // error texts get set, since check itself only sets the empty-password error.
        clearFocus();
        if (PubFun.isPasswordSameEmail(password, Login.getRegisterEmail(this))) {
            ret = false;
        }
        if (PubFun.isPasswordIllegal(password)) {
            ret = false;
        }
        AppMethodBeat.o(71399);
        return ret;
    }

    /**
     * 清除输入框中的焦点
     */
    private void clearFocus() {
        AppMethodBeat.i(71398);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12511, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(71398);
            return;
        }
        // The toolbar is made focusable in both modes so requestFocus can take focus from the
        // password field.
        getToolbar().setFocusable(true);
        getToolbar().setFocusableInTouchMode(true);
        getToolbar().requestFocus();
        AppMethodBeat.o(71398);
    }

    @Override
    public void onBackPressed() {
        AppMethodBeat.i(71403);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12516, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(71403);
            return;
        }
        // The default back handling runs first, and the back press is logged afterwards.
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TrainSetPasswordActivity", "back_press");
        AppMethodBeat.o(71403);
    }
}
