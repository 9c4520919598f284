/*
 * Handles the email-verification step of a forgotten-password flow for the email passed in by the
 * previous screen. onConfirm rejects an empty code; verifyCode then posts the code and email to
 * the VerifyCode endpoint. On success it opens the reset screen with the email and the verifyToken
 * from the reply. A resend link calls sendCode, which posts to SendVerifyMail, and isInit decides
 * whether a successful send shows a toast. Every method and callback starts with the same ASMUtils
 * handler check and skips its own body when a handler is returned.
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
import com.eltatro.train.material.view.MaterialToast;
import com.eltatro.train.model.business.TrainSendCodeRequestDataModel;
import com.eltatro.train.model.business.TrainSendCodeRequestModel;
import com.eltatro.train.model.business.TrainSendCodeResponseModel;
import com.eltatro.train.model.business.TrainVerifyCodeRequestDataModel;
import com.eltatro.train.model.business.TrainVerifyCodeRequestModel;
import com.eltatro.train.model.business.TrainVerifyCodeResponseModel;
import com.eltatro.train.utils.ApplicationValue;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;

/**
 * 描述：忘记密码验证码页面
 */
public class TrainForgetVerifyCodeActivity extends BaseActivity {
    /**
     * Looked up in initListeners but not otherwise used in this class.
     */
    private TextView mTvText;//提示语
    private EditText mEtCode;
    private TextView mTvSendCodeAgain;
    private Button mBtnConfirm;
    private TextView mTvErrorCode;

    /**
     * Starts true and is set to false before every resend. In this file sendCode is called only
     * from the resend link, so each successful resend shows the toast.
     */
    private boolean isInit=true;//是否初次进入该页面
    /**
     * Read once in getExtras and reused for the verify request and the resend request, then
     * forwarded to the reset screen.
     */
    private String email;

    @Override
    protected void initViews() {
        if (ASMUtils.getInterface("88c232613fa1ad77fbcae9aaa2a48bdf", 1) != null) {
            ASMUtils.getInterface("88c232613fa1ad77fbcae9aaa2a48bdf", 1).accessFunc(1, new Object[]{}, this);
            return;
        }
        setContentView(R.layout.activity_forget_verify_code);

        //设置标题
        setTitle(TPI18nUtil.getString(R.string.key_train_verify_email));
        ServiceInfoUtil.pushPageInfo("TrainForgetVerifyCodeActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        // Adds this instance to the activity list held by ApplicationValue, before the extras are
        // read.
        ApplicationValue.getInstance().addActivity(TrainForgetVerifyCodeActivity.this);
        //获取页面传参
        getExtras();
    }

    private void getExtras() {
        if (ASMUtils.getInterface("88c232613fa1ad77fbcae9aaa2a48bdf", 2) != null) {
            ASMUtils.getInterface("88c232613fa1ad77fbcae9aaa2a48bdf", 2).accessFunc(2, new Object[]{}, this);
            return;
        }
        // Expects an extras bundle with the key "email". A missing key leaves email null in every
        // request built here.
        email=getIntent().getExtras().getString("email");
    }

    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("88c232613fa1ad77fbcae9aaa2a48bdf", 3) != null) {
            ASMUtils.getInterface("88c232613fa1ad77fbcae9aaa2a48bdf", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // These lookups must run before initData, which dereferences mBtnConfirm and
        // mTvSendCodeAgain.
        mTvText=(TextView)findViewById(R.id.tv_text);
        mEtCode=(EditText)findViewById(R.id.et_code);
        mTvSendCodeAgain=(TextView)findViewById(R.id.tv_send_again);
        mBtnConfirm=(Button)findViewById(R.id.btn_confirm);
        mTvErrorCode=(TextView)findViewById(R.id.tv_code_error);
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("88c232613fa1ad77fbcae9aaa2a48bdf", 4) != null) {
            ASMUtils.getInterface("88c232613fa1ad77fbcae9aaa2a48bdf", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // Both clicks go to this activity's onClick, which dispatches on the view id.
        mBtnConfirm.setOnClickListener(this);
        mTvSendCodeAgain.setOnClickListener(this);
    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("88c232613fa1ad77fbcae9aaa2a48bdf", 5) != null) {
            ASMUtils.getInterface("88c232613fa1ad77fbcae9aaa2a48bdf", 5).accessFunc(5, new Object[0], this);
            return;
        }
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("88c232613fa1ad77fbcae9aaa2a48bdf", 6) != null) {
            ASMUtils.getInterface("88c232613fa1ad77fbcae9aaa2a48bdf", 6).accessFunc(6, new Object[]{v}, this);
            return;
        }
        switch (v.getId()){
            case R.id.btn_confirm:
                ServiceInfoUtil.pushActionControl("TrainForgetVerifyCodeActivity", "btn_confirm");
                onConfirm();
                break;

            case R.id.tv_send_again:
                ServiceInfoUtil.pushActionControl("TrainForgetVerifyCodeActivity", "tv_send_again");
                // Cleared before the request so the success callback knows the send came from a
                // user tap and shows the toast.
                isInit=false;
                sendCode();
                break;
        }
    }

    private void onConfirm() {
        if (ASMUtils.getInterface("88c232613fa1ad77fbcae9aaa2a48bdf", 7) != null) {
            ASMUtils.getInterface("88c232613fa1ad77fbcae9aaa2a48bdf", 7).accessFunc(7, new Object[]{}, this);
            return;
        }
        //验证码是否为空
        String code=mEtCode.getText().toString().trim();
        // A blank or whitespace-only code shakes the field, shows the empty-code message and
        // stops; otherwise the error line is hidden.
        if(StringUtil.emptyOrNull(code)){
            PubFun.startShakeAnimation(mContext, mEtCode);
            mTvErrorCode.setVisibility(View.VISIBLE);
            mTvErrorCode.setText(TPI18nUtil.getString(R.string.key_train_error_empty_code));
            return;
        }else{
            mTvErrorCode.setVisibility(View.GONE);
        }

        // Only a non-empty code gets here. verifyCode reads and trims the field again instead of
        // taking the checked value as an argument.
        verifyCode();

    }

    private void verifyCode() {
        if (ASMUtils.getInterface("88c232613fa1ad77fbcae9aaa2a48bdf", 8) != null) {
            ASMUtils.getInterface("88c232613fa1ad77fbcae9aaa2a48bdf", 8).accessFunc(8, new Object[]{}, this);
            return;
        }
        //验证码请求
        TrainVerifyCodeRequestDataModel dataModel=new TrainVerifyCodeRequestDataModel();
        // "2" is the same verify type sent by sendCode and by the reset screen's request.
        dataModel.setVerifyType("2");
        dataModel.setVerifyCode(mEtCode.getText().toString().trim());
        dataModel.setEmail(email);
        final TrainVerifyCodeRequestModel requestModel=new TrainVerifyCodeRequestModel();
        requestModel.setData(dataModel);

        // Loading is stopped at the top of both callbacks, so it clears whatever the result.
        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
        TrainService.getInstance().requestVerifyCode(mContext,
                "uk/api/v1/Account/VerifyCode", requestModel,
                new PalCallBack<TrainVerifyCodeResponseModel>() {
                    @Override
                    public void onSuccess(String method, TrainVerifyCodeResponseModel result) {
                        if (ASMUtils.getInterface("e1e688951dbd25c443e0c3daa8edaade", 1) != null) {
                            ASMUtils.getInterface("e1e688951dbd25c443e0c3daa8edaade", 1).accessFunc(1, new Object[]{method, result}, this);
                            return;
                        }
                        StopLoading();
                        //跳转到重置密码页面
                        Bundle bundle=new Bundle();
                        // These keys are the ones the reset screen reads in its getExtras. The
                        // token comes from the reply's data, not from the typed code.
                        bundle.putString("email",email);
                        bundle.putString("verifyToken",result.getData().getVerifyToken());
                        navigateTo(TrainForgetResetPasswordActivity.class,bundle);
                    }

                    @Override
                    public void onFail(int errorCode, String exception) {
                        if (ASMUtils.getInterface("e1e688951dbd25c443e0c3daa8edaade", 2) != null) {
                            ASMUtils.getInterface("e1e688951dbd25c443e0c3daa8edaade", 2).accessFunc(2, new Object[]{new Integer(errorCode), exception}, this);
                            return;
                        }
                        StopLoading();
                        // On failure the service text is shown and the user stays here to correct
                        // the code or request a new one.
                        showEnsureDialog(exception);
                    }
                });
    }

    private void sendCode() {
        if (ASMUtils.getInterface("88c232613fa1ad77fbcae9aaa2a48bdf", 9) != null) {
            ASMUtils.getInterface("88c232613fa1ad77fbcae9aaa2a48bdf", 9).accessFunc(9, new Object[]{}, this);
            return;
        }
        // Carries only the email and verify type; the server is expected to send the code by mail.
        TrainSendCodeRequestDataModel dataModel=new TrainSendCodeRequestDataModel();
        dataModel.setEmail(email);
        dataModel.setVerifyType("2");

        final TrainSendCodeRequestModel requestModel=new TrainSendCodeRequestModel();
        requestModel.setData(dataModel);

        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
        TrainService.getInstance().requestSendCode(mContext,
                "uk/api/v1/Mail/SendVerifyMail", requestModel,
                new PalCallBack<TrainSendCodeResponseModel>() {
                    @Override
                    public void onSuccess(String method, TrainSendCodeResponseModel result) {
                        if (ASMUtils.getInterface("f8f49cb5e9b43da74154f3e747919bf3", 1) != null) {
                            ASMUtils.getInterface("f8f49cb5e9b43da74154f3e747919bf3", 1).accessFunc(1, new Object[]{method, result}, this);
                            return;
                        }
                        StopLoading();
                        // Shows the toast only when isInit is false, which in this file is always
                        // the case after a resend tap.
                        if(!isInit){
                            showDialog();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String exception) {
                        if (ASMUtils.getInterface("f8f49cb5e9b43da74154f3e747919bf3", 2) != null) {
                            ASMUtils.getInterface("f8f49cb5e9b43da74154f3e747919bf3", 2).accessFunc(2, new Object[]{new Integer(errorCode), exception}, this);
                            return;
                        }
                        StopLoading();
                        // Failures always show the dialog, whatever the value of isInit.
                        showEnsureDialog(exception);
                    }
                });
    }

    private void showDialog() {
        if (ASMUtils.getInterface("88c232613fa1ad77fbcae9aaa2a48bdf", 10) != null) {
            ASMUtils.getInterface("88c232613fa1ad77fbcae9aaa2a48bdf", 10).accessFunc(10, new Object[]{}, this);
            return;
        }
        // A short toast rather than a modal dialog, so the user can type the new code right away.
        MaterialToast.showToast(TPI18nUtil.getString(R.string.key_train_sent_success_hint));
    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("88c232613fa1ad77fbcae9aaa2a48bdf", 11) != null) {
            ASMUtils.getInterface("88c232613fa1ad77fbcae9aaa2a48bdf", 11).accessFunc(11, new Object[]{}, this);
            return;
        }
        // After the default back handling this only logs the event; unlike the reset screen, it
        // adds no extra navigation.
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TrainForgetVerifyCodeActivity", "back_press");
    }
}
