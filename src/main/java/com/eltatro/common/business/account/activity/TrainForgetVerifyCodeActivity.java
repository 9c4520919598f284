/*
 * Handles the code-entry step of a password recovery flow for an email address received from the
 * starting intent. The confirm button checks that a code was typed, then posts the code, that
 * email and a verify type to the VerifyCode endpoint; a successful reply hands the email and the
 * returned verify token to TrainForgetResetPasswordActivity. The resend link posts the same email
 * to SendVerifyMail again and, through the isInit flag it clears first, shows a toast when that
 * succeeds. Each network call raises a loading indicator that both of its callbacks lower, and any
 * failure shows the server's message in a dialog.
 */
package com.eltatro.common.business.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.model.business.TrainSendCodeRequestDataModel;
import com.eltatro.base.model.business.TrainSendCodeRequestModel;
import com.eltatro.base.model.business.TrainSendCodeResponseModel;
import com.eltatro.base.model.business.TrainVerifyCodeRequestDataModel;
import com.eltatro.base.model.business.TrainVerifyCodeRequestModel;
import com.eltatro.base.model.business.TrainVerifyCodeResponseModel;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.ApplicationValue;
import com.eltatro.base.util.util.PubFun;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.base.view.anim.material.MaterialToast;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TrainForgetVerifyCodeActivity extends BaseActivity {
    /**
     * Robust redirect that every guarded method consults first; when PatchProxy reports a call as
     * supported, the method returns at once and its own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView mTvText;
    private EditText mEtCode;
    private TextView mTvSendCodeAgain;
    private Button mBtnConfirm;
    /**
     * Shown with a message only when a confirm press finds the code field empty, and hidden again
     * once a non-empty code is confirmed.
     */
    private TextView mTvErrorCode;
    /**
     * Address the code was mailed to, read from the "email" extra and copied into both the verify
     * and the resend request.
     */
    private String email;
    // true until the user asks to resend the code
    private boolean isInit = true;

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12325, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setContentView(R.layout.activity_forget_verify_code);
        setTitle(TPI18nUtil.getString(R.string.key_203));
        ServiceInfoUtil.pushPageInfo("TrainForgetVerifyCodeActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.bg_module_train_title));
        ApplicationValue.getInstance().addActivity(this);
        // email must be filled before verifyCode or sendCode build a request, since both copy it
        // into their data models.
        getExtras();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12327, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mTvText = (TextView) findViewById(R.id.tv_text);
        mEtCode = (EditText) findViewById(R.id.et_code);
        mTvSendCodeAgain = (TextView) findViewById(R.id.tv_send_code_again);
        mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
        mTvErrorCode = (TextView) findViewById(R.id.tv_error_code);
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12328, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This activity is the listener for both views, and onClick tells them apart by view id.
        mBtnConfirm.setOnClickListener(this);
        mTvSendCodeAgain.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12329, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.tv_send_code_again) {
            ServiceInfoUtil.pushActionControl("TrainForgetVerifyCodeActivity", "tv_send_again");
            // Cleared before the request so the success callback shows the resent toast; nothing
            // in this class sets it back to true.
            isInit = false;
            sendCode();
        } else if (viewId == R.id.btn_confirm) {
            ServiceInfoUtil.pushActionControl("TrainForgetVerifyCodeActivity", "btn_confirm");
            onConfirm();
        }
    }

    private void getExtras() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12326, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reads the key that TrainForgetVerifyEmailActivity puts in its bundle when it opens this
        // screen.
        email = getIntent().getExtras().getString("email");
    }

    private void onConfirm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12330, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The code is trimmed first, so whitespace-only input such as "  " becomes empty and
        // counts as missing: the field shakes, the error text appears and no request is made.
        if (StringUtil.emptyOrNull(mEtCode.getText().toString().trim())) {
            PubFun.startShakeAnimation(mContext, mEtCode);
            mTvErrorCode.setVisibility(View.VISIBLE);
            mTvErrorCode.setText(TPI18nUtil.getString(R.string.key_235));
            return;
        } else {
            mTvErrorCode.setVisibility(View.GONE);
        }

        verifyCode();

    }

    private void verifyCode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12331, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TrainVerifyCodeRequestDataModel dataModel = new TrainVerifyCodeRequestDataModel();
        // Same verify type that sendCode uses when mailing the code, so the check and the resend
        // carry matching values.
        dataModel.setVerifyType("2");
        // Trimmed the same way as in onConfirm, so the value sent is the one that passed the empty
        // check.
        dataModel.setVerifyCode(mEtCode.getText().toString().trim());
        dataModel.setEmail(email);
        TrainVerifyCodeRequestModel requestModel = new TrainVerifyCodeRequestModel();
        requestModel.setData(dataModel);
        // Both callbacks call StopLoading, so the indicator is lowered on success and on failure
        // alike.
        StartLoading(TPI18nUtil.getString(R.string.key_322));
        TrainService.getInstance().requestVerifyCode(mContext, "uk/api/v1/Account/VerifyCode", requestModel, new CallBack<TrainVerifyCodeResponseModel>() {

            @Override
            public void onSuccess(String message, TrainVerifyCodeResponseModel results) {
                if (PatchProxy.proxy(new Object[]{message, results}, this, changeQuickRedirect, false, 12337, new Class[]{String.class, TrainVerifyCodeResponseModel.class}, Void.TYPE).isSupported) {
                    return;
                }
                StopLoading();
                Bundle bundle = new Bundle();
                bundle.putString("email", email);
                // The token from the reply travels to the reset screen together with the email
                // that was verified.
                bundle.putString("verifyToken", results.getData().getVerifyToken());
                openActivity(TrainForgetResetPasswordActivity.class, bundle);

            }

            @Override
            public void onFail(int errorCode, String message) {
                if (PatchProxy.proxy(new Object[]{new Integer(errorCode), message}, this, changeQuickRedirect, false, 12338, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                StopLoading();
                // The server message is shown as it is; the typed code stays in the field for
                // another try.
                showEnsureDialog(message);
            }
        });

    }

    private void sendCode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12332, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TrainSendCodeRequestDataModel dataModel = new TrainSendCodeRequestDataModel();
        dataModel.setEmail(email);
        dataModel.setVerifyType("2");
        TrainSendCodeRequestModel requestModel = new TrainSendCodeRequestModel();
        requestModel.setData(dataModel);
        StartLoading(TPI18nUtil.getString(R.string.key_322));
        //请求验证码
        TrainService.getInstance().requestSendCode(mContext, "uk/api/v1/Mail/SendVerifyMail", requestModel, new CallBack<TrainSendCodeResponseModel>() {

            @Override
            public void onSuccess(String message, TrainSendCodeResponseModel results) {
                if (PatchProxy.proxy(new Object[]{message, results}, this, changeQuickRedirect, false, 12340, new Class[]{String.class, TrainSendCodeResponseModel.class}, Void.TYPE).isSupported) {
                    return;
                }
                StopLoading();
                // The toast appears only on the resend path, where onClick has cleared isInit
                // beforehand.
                if (!isInit) {
                    showDialog();
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                if (PatchProxy.proxy(new Object[]{new Integer(errorCode), message}, this, changeQuickRedirect, false, 12341, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                StopLoading();
                // A failed resend shows the server message, and the previously typed code is left
                // untouched.
                showEnsureDialog(message);
            }
        });
    }

    private void showDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12333, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The text comes from the i18n lookup, so the confirmation follows the current language.
        MaterialToast.showToast(TPI18nUtil.getString(R.string.key_835));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Forwards the focus change to the Matrix trace tool after the framework has handled it.
        AppMethodBeat.at(this, hasFocus);
    }


    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12334, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBackPressed();
        // The back-press event is recorded after super.onBackPressed has run.
        ServiceInfoUtil.pushActionControl("TrainForgetVerifyCodeActivity", "back_press");
    }
}
