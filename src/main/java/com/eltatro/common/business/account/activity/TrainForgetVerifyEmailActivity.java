/*
 * Handles the first step of password recovery: the user types an email address and the send button
 * starts a chain of two requests. checkEmail rejects an empty or malformed address locally, saves
 * the accepted one in mCheckedEmail and posts it to CheckEmail. When that reply carries data,
 * sendCode mails a verification code to the saved address through SendVerifyMail and, on success,
 * opens TrainForgetVerifyCodeActivity with the address under the "email" key. A reply without
 * data, or a failure of either request, stops the loading indicator and shows a dialog instead, so
 * the next screen is reached only after both requests succeed.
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
import com.eltatro.base.model.business.TrainCheckEamilRequestModel;
import com.eltatro.base.model.business.TrainCheckEmailRequestDataModel;
import com.eltatro.base.model.business.TrainCheckEmailResponseModel;
import com.eltatro.base.model.business.TrainSendCodeRequestDataModel;
import com.eltatro.base.model.business.TrainSendCodeRequestModel;
import com.eltatro.base.model.business.TrainSendCodeResponseModel;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.ApplicationValue;
import com.eltatro.base.util.util.PubFun;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.util.util.StringUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TrainForgetVerifyEmailActivity extends BaseActivity {
    /**
     * Robust redirect consulted by each guarded method; a call PatchProxy reports as supported
     * returns before the method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private EditText mEtEmail;
    private Button mBtnSend;
    private TextView mTvErrorEmail;
    /**
     * Set only after both local checks pass and before CheckEmail is posted; sendCode reads it
     * rather than the text field.
     */
    private String mCheckedEmail;

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12343, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setContentView(R.layout.activity_forget_verify_email);
        setTitle(TPI18nUtil.getString(R.string.key_203));
        ServiceInfoUtil.pushPageInfo("TrainForgetVerifyEmailActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.bg_module_train_title));
        ApplicationValue.getInstance().addActivity(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12344, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mEtEmail = (EditText) findViewById(R.id.et_email);
        mBtnSend = (Button) findViewById(R.id.btn_send_code);
        mTvErrorEmail = (TextView) findViewById(R.id.tv_error_email);
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12345, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the send button is wired, and the email field is read at click time.
        mBtnSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12346, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.btn_send_code) {
            ServiceInfoUtil.pushActionControl("TrainForgetVerifyEmailActivity", "btn_send_code");
            checkEmail();
        }
    }

    private void checkEmail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12347, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Trimmed once here, so the checks, the stored copy and both requests all see the same
        // value.
        String email = mEtEmail.getText().toString().trim();

        // Checks run in order and each returns early: "   " trims to "" and shows the
        // missing-address message without reaching the format check or any request.
        if (StringUtil.emptyOrNull(email)) {
            PubFun.startShakeAnimation(mContext, mEtEmail);
            mTvErrorEmail.setVisibility(View.VISIBLE);
            mTvErrorEmail.setText(TPI18nUtil.getString(R.string.key_240));
            return;
        } else {
            mTvErrorEmail.setVisibility(View.GONE);
        }
        // A true result from PubFun.isLoginEmailIllegal shows a different message and also stops
        // before the network call.
        if (PubFun.isLoginEmailIllegal(email)) {
            PubFun.startShakeAnimation(mContext, mEtEmail);
            mTvErrorEmail.setVisibility(View.VISIBLE);
            mTvErrorEmail.setText(TPI18nUtil.getString(R.string.key_463));
            return;
        } else {
            mTvErrorEmail.setVisibility(View.GONE);
        }
        // Stored before the request so sendCode, which runs from the callback, uses the address
        // that passed the checks.
        mCheckedEmail = email;
        TrainCheckEmailRequestDataModel dataModel = new TrainCheckEmailRequestDataModel();
        dataModel.setEmail(email);
        TrainCheckEamilRequestModel requestModel = new TrainCheckEamilRequestModel();
        requestModel.setData(dataModel);
        StartLoading(TPI18nUtil.getString(R.string.key_322));
        TrainService.getInstance().requestChecnEmail(mContext, "uk/api/v1/account/CheckEmail", requestModel, new CallBack<TrainCheckEmailResponseModel>() {
            @Override
            public void onSuccess(String message, TrainCheckEmailResponseModel results) {
                if (PatchProxy.proxy(new Object[]{message, results}, this, changeQuickRedirect, false, 12352, new Class[]{String.class, TrainCheckEmailResponseModel.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A reply with no body or no data is handled like a failure with a fixed message,
                // and no code is mailed.
                if (results == null || results.getData() == null) {
                    StopLoading();
                    showEnsureDialog(TPI18nUtil.getString(R.string.key_237));
                } else {
                    // Loading stops before sendCode. sendCode starts its own indicator and
                    // calls StopLoading in both callbacks.
                    StopLoading();
                    sendCode();
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                if (PatchProxy.proxy(new Object[]{new Integer(errorCode), message}, this, changeQuickRedirect, false, 12353, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                StopLoading();
                // The entered address stays in the field, so pressing send again repeats the whole
                // check.
                showEnsureDialog(message);
            }
        });

    }

    private void sendCode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12348, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The address checked by checkEmail is reused, so an edit made while CheckEmail was pending
        // does not change where the code goes.
        final String email = mCheckedEmail;
        TrainSendCodeRequestDataModel dataModel = new TrainSendCodeRequestDataModel();
        dataModel.setEmail(email);
        // Same verify type that TrainForgetVerifyCodeActivity sends in both of its requests.
        dataModel.setVerifyType("2");
        TrainSendCodeRequestModel requestModel = new TrainSendCodeRequestModel();
        requestModel.setData(dataModel);
        //请求验证码
        StartLoading(TPI18nUtil.getString(R.string.key_322));
        TrainService.getInstance().requestSendCode(mContext, "uk/api/v1/Mail/SendVerifyMail", requestModel, new CallBack<TrainSendCodeResponseModel>() {

            @Override
            public void onSuccess(String message, TrainSendCodeResponseModel results) {
                if (PatchProxy.proxy(new Object[]{message, results}, this, changeQuickRedirect, false, 12355, new Class[]{String.class, TrainSendCodeResponseModel.class}, Void.TYPE).isSupported) {
                    return;
                }
                StopLoading();
                Bundle bundle = new Bundle();
                // Key name must match the one TrainForgetVerifyCodeActivity.getExtras reads.
                bundle.putString("email", email);
                openActivity(TrainForgetVerifyCodeActivity.class, bundle);
            }

            @Override
            public void onFail(int errorCode, String message) {
                if (PatchProxy.proxy(new Object[]{new Integer(errorCode), message}, this, changeQuickRedirect, false, 12356, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                StopLoading();
                // A failed send leaves this screen open with the message shown, so the user can
                // press send again.
                showEnsureDialog(message);
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Forwards the focus change to the Matrix trace tool after the framework has handled it.
        AppMethodBeat.at(this, hasFocus);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12349, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBackPressed();
        // The back-press event is recorded after super.onBackPressed has run.
        ServiceInfoUtil.pushActionControl("TrainForgetVerifyEmailActivity", "back_press");
    }
}
