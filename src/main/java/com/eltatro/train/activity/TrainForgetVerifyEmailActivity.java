/*
 * Runs the first step of a password reset: the user enters an email address, it is checked
 * locally, then checked with the CheckEmail endpoint, and then sent a code through SendVerifyMail
 * before the screen moves to TrainForgetVerifyCodeActivity. The two requests are chained:
 * checkEmail stores the validated address in mCheckedEmail, and only a CheckEmail response
 * carrying data calls sendCode, which reads that field. Each request starts a loading indicator,
 * and every callback body stops it, either moving on or showing a dialog. Every method, callbacks
 * included, first asks ASMUtils.getInterface for a handler under a string key and its own index,
 * and skips its body when one is returned.
 */
package com.eltatro.train.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.model.business.TrainCheckEamilRequestModel;
import com.eltatro.train.model.business.TrainCheckEmailRequestDataModel;
import com.eltatro.train.model.business.TrainCheckEmailResponseModel;
import com.eltatro.train.model.business.TrainSendCodeRequestDataModel;
import com.eltatro.train.model.business.TrainSendCodeRequestModel;
import com.eltatro.train.model.business.TrainSendCodeResponseModel;
import com.eltatro.train.utils.ApplicationValue;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;

/**
 * 重置密码--邮箱验证
 */
public class TrainForgetVerifyEmailActivity extends BaseActivity {

    private EditText mEtEmail;
    private Button mBtnSend;
    private TextView mTvErrorEmail;
    /**
     * The last address that passed both local checks. checkEmail writes it just before the
     * CheckEmail request and sendCode reads it, so it stays null until the first valid submission.
     */
    private String mCheckedEmail;

    @Override
    protected void initViews() {
        // When a handler exists for this key and index 1, the call goes to it with no arguments
        // and this activity, and the return skips the setup below. The other methods use the same
        // pattern with their own index.
        if (ASMUtils.getInterface("c3c51082fe1f0a26e039ad21907c8c88", 1) != null) {
            ASMUtils.getInterface("c3c51082fe1f0a26e039ad21907c8c88", 1).accessFunc(1, new Object[0],
                    this);
            return;
        }
        setContentView(R.layout.activity_forget_verify_email);
        setTitle(TPI18nUtil.getString(R.string.key_train_verify_email));
        ServiceInfoUtil.pushPageInfo("TrainForgetVerifyEmailActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        // Registers this activity with the shared ApplicationValue instance.
        ApplicationValue.getInstance().addActivity(this);
    }

    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("c3c51082fe1f0a26e039ad21907c8c88", 2) != null) {
            ASMUtils.getInterface("c3c51082fe1f0a26e039ad21907c8c88", 2).accessFunc(2, new Object[0],
                    this);
            return;
        }
        // The views are looked up here, not in initViews. initData dereferences mBtnSend, so this
        // method must run before it.
        mEtEmail = this.findViewById(R.id.et_email);
        mBtnSend = this.findViewById(R.id.btn_send_code);
        mTvErrorEmail = this.findViewById(R.id.tv_email_error);
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("c3c51082fe1f0a26e039ad21907c8c88", 3) != null) {
            ASMUtils.getInterface("c3c51082fe1f0a26e039ad21907c8c88", 3).accessFunc(3, new Object[0],
                    this);
            return;
        }
        // The activity itself is the listener, so taps on the send button arrive at onClick below.
        mBtnSend.setOnClickListener(this);
    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("c3c51082fe1f0a26e039ad21907c8c88", 4) != null) {
            ASMUtils.getInterface("c3c51082fe1f0a26e039ad21907c8c88", 4).accessFunc(4, new Object[0],
                    this);
            return;
        }
    }

    @Override
    public void onClick(View view) {
        if (ASMUtils.getInterface("c3c51082fe1f0a26e039ad21907c8c88", 5) != null) {
            ASMUtils.getInterface("c3c51082fe1f0a26e039ad21907c8c88", 5).accessFunc(5,
                    new Object[]{view}, this);
            return;
        }
        // Only the send button is routed. A click from any other view falls through the switch and
        // does nothing.
        switch (view.getId()) {
            //send code
            case R.id.btn_send_code:
                // The tap is reported before validation runs, so taps with rejected input are
                // reported as well.
                ServiceInfoUtil.pushActionControl("TrainForgetVerifyEmailActivity", "btn_send_code");
                checkEmail();
                break;

        }
    }


    private void checkEmail() {
        if (ASMUtils.getInterface("c3c51082fe1f0a26e039ad21907c8c88", 6) != null) {
            ASMUtils.getInterface("c3c51082fe1f0a26e039ad21907c8c88", 6).accessFunc(6, new Object[0],
                    this);
            return;
        }
        final String email = mEtEmail.getText().toString().trim();
        if (StringUtil.emptyOrNull(email)) {
            PubFun.startShakeAnimation(mContext, mEtEmail);
            mTvErrorEmail.setVisibility(View.VISIBLE);
            mTvErrorEmail.setText(TPI18nUtil.getString(R.string.key_train_error_empty_email));
            return;
        } else {
            // Clears a message left from an earlier attempt. The format check below may show it
            // again.
            mTvErrorEmail.setVisibility(View.GONE);
        }
        if (!PubFun.checkEmail(email)) {
            PubFun.startShakeAnimation(mContext, mEtEmail);
            mTvErrorEmail.setVisibility(View.VISIBLE);
            mTvErrorEmail.setText(TPI18nUtil.getString(R.string.key_train_input_invalid_email));
            return;
        }
        mTvErrorEmail.setVisibility(View.GONE);

        // Stored before the request so that sendCode uses the exact address that was checked.
        mCheckedEmail = email;
        TrainCheckEmailRequestDataModel dataModel = new TrainCheckEmailRequestDataModel();
        dataModel.setEmail(email);

        TrainCheckEamilRequestModel model = new TrainCheckEamilRequestModel();
        model.setData(dataModel);

        // The indicator started here is stopped in every branch of the callback below.
        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
        // The callback runs later. Inside it, this is the anonymous PalCallBack, so that object,
        // not the activity, is what its own ASMUtils handlers receive.
        TrainService.getInstance().requestChecnEmail(mContext,
                "uk/api/v1/account/CheckEmail", model,
                new PalCallBack<TrainCheckEmailResponseModel>() {
                    @Override
                    public void onSuccess(String tag, TrainCheckEmailResponseModel response) {
                        if (ASMUtils.getInterface("033a07f3894b6da26457b5554ba49e53", 1) != null) {
                            ASMUtils.getInterface("033a07f3894b6da26457b5554ba49e53", 1).accessFunc(1,
                                    new Object[]{tag, response}, this);
                            return;
                        }
                        // A null response, or one without data, is treated as a failure and shows
                        // the generic error text instead of a server message.
                        if (response == null || response.getData() == null) {
                            StopLoading();
                            showEnsureDialog(TPI18nUtil.getString(R.string.key_train_error_common));
                            return;
                        }
                        // Loading is stopped before sendCode, which starts its own indicator.
                        StopLoading();
                        sendCode();
                    }

                    @Override
                    public void onFail(int reasonCode, String errorMessage) {
                        if (ASMUtils.getInterface("033a07f3894b6da26457b5554ba49e53", 2) != null) {
                            ASMUtils.getInterface("033a07f3894b6da26457b5554ba49e53", 2).accessFunc(2,
                                    new Object[]{new Integer(reasonCode), errorMessage}, this);
                            return;
                        }
                        // The error message is shown as received. reasonCode is used only when the
                        // call is passed to a handler.
                        StopLoading();
                        showEnsureDialog(errorMessage);
                    }
                });
    }

    /**
     * Runs only after CheckEmail succeeds. It reuses the checked value instead of reading the field
     * again, so an edit made while the first request was pending does not change the address that
     * gets the code.
     */
    private void sendCode() {
        if (ASMUtils.getInterface("c3c51082fe1f0a26e039ad21907c8c88", 7) != null) {
            ASMUtils.getInterface("c3c51082fe1f0a26e039ad21907c8c88", 7).accessFunc(7, new Object[0],
                    this);
            return;
        }
        // Copied into a final local so the callback below can capture it. This relies on
        // checkEmail having set mCheckedEmail first.
        final String email = mCheckedEmail;
        TrainSendCodeRequestDataModel dataModel = new TrainSendCodeRequestDataModel();
        dataModel.setEmail(email);
        dataModel.setVerifyType("2");//忘记密码验证码类型

        TrainSendCodeRequestModel model = new TrainSendCodeRequestModel();
        model.setData(dataModel);

        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
        TrainService.getInstance().requestSendCode(mContext,
                "uk/api/v1/Mail/SendVerifyMail", model,
                new PalCallBack<TrainSendCodeResponseModel>() {
                    @Override
                    public void onSuccess(String tag, TrainSendCodeResponseModel response) {
                        if (ASMUtils.getInterface("d74e80995cf024db2bd04964bf885cbb", 1) != null) {
                            ASMUtils.getInterface("d74e80995cf024db2bd04964bf885cbb", 1).accessFunc(1,
                                    new Object[]{tag, response}, this);
                            return;
                        }
                        // Success alone triggers navigation; the response object is not read.
                        StopLoading();
                        Bundle bundle = new Bundle();
                        // Puts the address in the bundle under the key "email" and passes it with
                        // the target class to navigateTo.
                        bundle.putString("email", email);
                        navigateTo(TrainForgetVerifyCodeActivity.class, bundle);
                    }

                    @Override
                    public void onFail(int reasonCode, String errorMessage) {
                        if (ASMUtils.getInterface("d74e80995cf024db2bd04964bf885cbb", 2) != null) {
                            ASMUtils.getInterface("d74e80995cf024db2bd04964bf885cbb", 2).accessFunc(2,
                                    new Object[]{new Integer(reasonCode), errorMessage}, this);
                            return;
                        }
                        // The user stays on this screen with the message, and the field keeps its
                        // text, so sending can be retried.
                        StopLoading();
                        showEnsureDialog(errorMessage);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("c3c51082fe1f0a26e039ad21907c8c88", 8) != null) {
            ASMUtils.getInterface("c3c51082fe1f0a26e039ad21907c8c88", 8).accessFunc(8, new Object[0],
                    this);
            return;
        }
        // The back action is reported after the default back handling has run.
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TrainForgetVerifyEmailActivity", "back_press");
    }
}
