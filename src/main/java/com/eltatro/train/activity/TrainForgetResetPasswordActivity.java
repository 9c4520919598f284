/*
 * Runs the last step of a forgotten-password flow. The user enters a new password, which is
 * checked on the device and then sent to the ResetPassword endpoint along with the email and
 * verify token from the previous screen. initListeners looks up the views and initData wires
 * clicks to them, so initData depends on those lookups having run first. A successful reply sets
 * isChangeSuc and opens a success dialog that cannot be cancelled; its OK button calls
 * finishActivitys, and the flag also changes what the toolbar back arrow does. Every method,
 * including the anonymous callbacks, first asks ASMUtils for a handler under a fixed key and its
 * own index; when one is returned, it gets the arguments and the method returns without running
 * its own body.
 */
package com.eltatro.train.activity;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.model.business.TrainChangePasswordRequestDataModel;
import com.eltatro.train.model.business.TrainChangePasswordRequestModel;
import com.eltatro.train.model.business.TrainChangePasswordResponseModel;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;

/**
 *  描述：密码重置界面
 */
public class TrainForgetResetPasswordActivity extends BaseActivity {
    private Toolbar mToolbar;
    private EditText mEtNewPassword;
    private Button mBtnConfirm;
    private ImageView mIvEye;
    /**
     * Hidden by default in this code's flow; each validation step in onConfirm shows it with a
     * message or hides it again.
     */
    private TextView mTvErrorPassword;//密码错误提示

    /**
     * Both fields are filled in getExtras from the starting intent and sent unchanged in the reset
     * request. Bundle.getString gives null for a missing key, so that null would go into the
     * request.
     */
    private String email;
    private String verifyToken;

    /**
     * Flipped on each eye tap before the input type and icon are set from it, so starting at false
     * means the first tap reveals the password.
     */
    private boolean isEyeShow =false;//true 显示密码，false 不显示
    /**
     * Set only in the success callback and never cleared. Once it is true, the toolbar back arrow
     * exits through finishActivitys instead of a plain finish.
     */
    private boolean isChangeSuc = false;//是否改密码成功

    @Override
    protected void initViews() {
        if (ASMUtils.getInterface("709786c645e8e4d8ead63d81477daca6", 1) != null) {
            ASMUtils.getInterface("709786c645e8e4d8ead63d81477daca6", 1).accessFunc(1, new Object[]{}, this);
            return;
        }
        // findViewById in initListeners only finds these views after this layout has been set.
        setContentView(R.layout.activity_forget_reset_password);

        //设置标题
        setTitle(TPI18nUtil.getString(R.string.key_train_forget_reset_password_activity_title));
        // Records the page name with ServiceInfoUtil; the same name tags each pushActionControl
        // event in this class.
        ServiceInfoUtil.pushPageInfo("TrainForgetResetPasswordActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));

        //获取页面传参
        getExtras();
    }

    private void getExtras() {
        if (ASMUtils.getInterface("709786c645e8e4d8ead63d81477daca6", 2) != null) {
            ASMUtils.getInterface("709786c645e8e4d8ead63d81477daca6", 2).accessFunc(2, new Object[]{}, this);
            return;
        }
        // Expects the intent to carry an extras bundle. The keys match those the verify-code
        // screen puts in the bundle it passes to navigateTo.
        email=getIntent().getExtras().getString("email");
        verifyToken=getIntent().getExtras().getString("verifyToken");
    }

    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("709786c645e8e4d8ead63d81477daca6", 3) != null) {
            ASMUtils.getInterface("709786c645e8e4d8ead63d81477daca6", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // These lookups must run before initData, which dereferences mBtnConfirm, mIvEye and
        // mToolbar.
        mToolbar = (Toolbar) findViewById(R.id.toolbar_base);
        mEtNewPassword=(EditText)findViewById(R.id.et_new_password);
        mBtnConfirm=(Button)findViewById(R.id.btn_confirm);
        mIvEye=(ImageView)findViewById(R.id.iv_eye);
        mTvErrorPassword=(TextView)findViewById(R.id.tv_password_error);
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("709786c645e8e4d8ead63d81477daca6", 4) != null) {
            ASMUtils.getInterface("709786c645e8e4d8ead63d81477daca6", 4).accessFunc(4, new Object[0], this);
            return;
        }

        // Both clicks go to this activity's onClick, which dispatches on the view id.
        mBtnConfirm.setOnClickListener(this);
        mIvEye.setOnClickListener(this);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("9e7ebac51e110729a684d1fd61bc3095", 1) != null) {
                    ASMUtils.getInterface("9e7ebac51e110729a684d1fd61bc3095", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TrainForgetResetPasswordActivity", "back");
                // After a successful reset, this exits the same way as the dialog's OK button;
                // before that it only finishes this activity.
                if (isChangeSuc) {
                    finishActivitys();
                }else{
                    finish();
                }
            }
        });
    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("709786c645e8e4d8ead63d81477daca6", 5) != null) {
            ASMUtils.getInterface("709786c645e8e4d8ead63d81477daca6", 5).accessFunc(5, new Object[0], this);
            return;
        }
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("709786c645e8e4d8ead63d81477daca6", 6) != null) {
            ASMUtils.getInterface("709786c645e8e4d8ead63d81477daca6", 6).accessFunc(6, new Object[]{v}, this);
            return;
        }
        // Only the eye icon and the confirm button are registered with this listener; any other id
        // matches no case and does nothing.
        switch (v.getId()){
            case R.id.iv_eye:
                // Example: from false, the first tap sets true, switches to
                // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD and shows the open eye. The second tap
                // restores TYPE_TEXT_VARIATION_PASSWORD and the closed eye.
                isEyeShow=!isEyeShow;
                if(isEyeShow){
                    ServiceInfoUtil.pushActionControl("TrainForgetResetPasswordActivity", "eyeShow");
                    mEtNewPassword.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mIvEye.setImageResource(R.drawable.ico_eye_open2);
                }else{
                    ServiceInfoUtil.pushActionControl("TrainForgetResetPasswordActivity", "eyeNotShow");
                    mEtNewPassword.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
                    mIvEye.setImageResource(R.drawable.ico_eye_close2);
                }
                break;

            case R.id.btn_confirm:
                ServiceInfoUtil.pushActionControl("TrainForgetResetPasswordActivity", "btn_confirm");
                onConfirm();
                break;
        }
    }

    private void onConfirm() {
        if (ASMUtils.getInterface("709786c645e8e4d8ead63d81477daca6", 7) != null) {
            ASMUtils.getInterface("709786c645e8e4d8ead63d81477daca6", 7).accessFunc(7, new Object[]{}, this);
            return;
        }
        // Trimmed, so an entry of only spaces counts as empty and leading or trailing spaces are
        // never sent.
        String password=mEtNewPassword.getText().toString().trim();
        // Each failed check shakes the field, shows its reason in the error line and returns
        // before any request is made; a passing check hides the line again.
        if(StringUtil.emptyOrNull(password)){
            PubFun.startShakeAnimation(mContext, mEtNewPassword);
            mTvErrorPassword.setVisibility(View.VISIBLE);
            mTvErrorPassword.setText(TPI18nUtil.getString(R.string.key_train_password_cannot_be_empty));
            return;
        }else{
            mTvErrorPassword.setVisibility(View.GONE);
        }

        // The format rule lives entirely in PubFun.checkPwd. Its message replaces the text left by
        // the empty check, since the same TextView is reused.
        if (!PubFun.checkPwd(password)){
            PubFun.startShakeAnimation(mContext, mEtNewPassword);
            mTvErrorPassword.setVisibility(View.VISIBLE);
            mTvErrorPassword.setText(TPI18nUtil.getString(R.string.key_train_error_empty_format_password));
            return;
        }else{
            mTvErrorPassword.setVisibility(View.GONE);
        }

        // P1 is sent as null and P2 carries the new password. Verify type "2" is the same value
        // the verify-code screen sends in its verify and send requests.
        TrainChangePasswordRequestDataModel dataModel=new TrainChangePasswordRequestDataModel();
        dataModel.setEmail(email);
        dataModel.setP1(null);
        dataModel.setP2(password);
        dataModel.setVerifyToken(verifyToken);
        dataModel.setVerifyType("2");

        final TrainChangePasswordRequestModel requestModel=new TrainChangePasswordRequestModel();
        requestModel.setData(dataModel);

        // Loading is started here and stopped at the top of both callbacks, so the spinner is
        // cleared on success and on failure.
        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
        TrainService.getInstance().requestChangePassword(mContext,
                "uk/api/v1/account/ResetPassword", requestModel,
                new PalCallBack<TrainChangePasswordResponseModel>() {
                    @Override
                    public void onSuccess(String method, TrainChangePasswordResponseModel result) {
                        if (ASMUtils.getInterface("c6761195c19f705a50cd76af3c558bce", 1) != null) {
                            ASMUtils.getInterface("c6761195c19f705a50cd76af3c558bce", 1).accessFunc(1, new Object[]{method, result}, this);
                            return;
                        }
                        StopLoading();
                        // Set before the dialog opens, so any later back-arrow tap leaves through
                        // finishActivitys.
                        isChangeSuc=true;
                        showDialog();
                    }

                    @Override
                    public void onFail(int errorCode, String exception) {
                        if (ASMUtils.getInterface("c6761195c19f705a50cd76af3c558bce", 2) != null) {
                            ASMUtils.getInterface("c6761195c19f705a50cd76af3c558bce", 2).accessFunc(2, new Object[]{new Integer(errorCode), exception}, this);
                            return;
                        }
                        StopLoading();
                        // The service's failure text is shown as it arrives. isChangeSuc stays
                        // false, so the user can edit the password and confirm again.
                        showEnsureDialog(exception);
                    }
                });
    }

    private void showDialog() {
        if (ASMUtils.getInterface("709786c645e8e4d8ead63d81477daca6", 8) != null) {
            ASMUtils.getInterface("709786c645e8e4d8ead63d81477daca6", 8).accessFunc(8, new Object[0], this);
            return;
        }
        // Cancelling and touch-outside dismissal are both turned off, so OK is the only way to
        // close the dialog, and it leads to finishActivitys.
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
                        if (ASMUtils.getInterface("c6524552ee1580fd44af5592578a33d4", 1) != null) {
                            ASMUtils.getInterface("c6524552ee1580fd44af5592578a33d4", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        finishActivitys();
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }

    private void finishActivitys() {
        if (ASMUtils.getInterface("709786c645e8e4d8ead63d81477daca6", 9) != null) {
            ASMUtils.getInterface("709786c645e8e4d8ead63d81477daca6", 9).accessFunc(9, new Object[]{}, this);
            return;
        }
        // Passes this activity and the value 2 straight to ActivityPalHelper; this method does not
        // call finish itself.
        ActivityPalHelper.showOtherMainActivity(TrainForgetResetPasswordActivity.this,2);
    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("709786c645e8e4d8ead63d81477daca6", 10) != null) {
            ASMUtils.getInterface("709786c645e8e4d8ead63d81477daca6", 10).accessFunc(10, new Object[]{}, this);
            return;
        }
        // Unlike the toolbar arrow, the back key calls finishActivitys after the default back
        // handling whether or not the reset succeeded, and then logs the event.
        super.onBackPressed();
        finishActivitys();
        ServiceInfoUtil.pushActionControl("TrainForgetResetPasswordActivity", "back_press");
    }
}
