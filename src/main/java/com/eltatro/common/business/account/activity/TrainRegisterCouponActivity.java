/*
 * Shows an optional invite-code step after registration, where the user can submit a code for
 * checking or skip it, and both paths end in the same login-and-tracking step. init reads the
 * coupon model from the launching intent. initListener and initData use the views that initView
 * looks up, so they must run after it. Applying a code sends the stored email and the typed code
 * to the verify service. A result of 1 shows a toast and continues to onNoApplyCode, which is also
 * what the skip button and the back key run.
 */
package com.eltatro.common.business.account.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.component.network.ResultCallback;
import com.eltatro.base.model.business.TrainPalInviteVerifyRequestDataModel;
import com.eltatro.train.model.business.TrainPalInviteVerifyResponseDataModel;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.base.model.others.TrainPalLocalRegisterCouponModel;
import com.eltatro.common.service.TPSOAServiceKt;
import com.eltatro.train.R;

import app.localization.StringResources;

import app.analytics2.AdjustTracker;
import app.analytics2.AppsFlyerTracker;
import app.analytics2.FirebaseTracker;

import app.login.flow.LoginHelper;

import app.util2.UbtTracker;
import app.util2.StatusBarDarkMode;
import app.util2.WindowStyleUtil;
import app.util2.StringUtil2;

@Route(path = "/common/TrainRegisterCouponActivity")
public class TrainRegisterCouponActivity extends BaseActivity {

    /**
     * Read from the intent extra "trainPalLocalRegisterCouponModel" in init; supplies the email
     * sent with the invite code and the source passed on to login.
     */
    private TrainPalLocalRegisterCouponModel trainPalLocalRegisterCouponModel = null;
    private TextInputEditText inviteCodeEdit;
    private TextInputLayout inviteCodeLayout;
    private Button applyCodeBtn;
    private Button noApplyCodeBtn;
    /**
     * Copied from the coupon model in init and handed to the login parameters in onNoApplyCode.
     */
    private String source;

    /**
     * Switches the status bar to dark mode, then gives the toolbar a white background, the delete
     * icon as navigation and no elevation; called at the end of initView.
     */
    private void initToolbarView() {
        StatusBarDarkMode.setStatusBarDarkMode(this);
        Toolbar toolbar = getToolbar();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_svg_delete);
        toolbar.setElevation(0f);
    }

    @Override
    public void init() {
        setContentView(R.layout.train_register_coupon_activity);
        setTitle("");
        WindowStyleUtil.setStatusBarColor(this, getResources().getColor(R.color.color_transparent));
        // The extra is read without a null check, so the next line needs the launcher to have put
        // the model into the intent.
        trainPalLocalRegisterCouponModel = (TrainPalLocalRegisterCouponModel) getIntent().getSerializableExtra("trainPalLocalRegisterCouponModel");
        this.source = trainPalLocalRegisterCouponModel.getSource();
        UbtTracker.trackPage("TrainRegisterCouponActivity");
    }

    @Override
    public void initView() {
        inviteCodeEdit = (TextInputEditText) this.findViewById(R.id.inviteCodeEdit);
        inviteCodeLayout = (TextInputLayout) this.findViewById(R.id.inviteCodeLayout);
        applyCodeBtn = (Button) this.findViewById(R.id.applyCodeBtn);
        noApplyCodeBtn = (Button) this.findViewById(R.id.noApplyCodeBtn);
        this.initToolbarView();
    }

    @Override
    public void initListener() {
        // Both buttons report to this activity's onClick, which tells them apart by view id.
        applyCodeBtn.setOnClickListener(this);
        noApplyCodeBtn.setOnClickListener(this);
        // Clears the error set by onApplyCode as soon as the user edits the field; the check skips
        // the layout calls when no error is showing.
        inviteCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(inviteCodeLayout.getError() != null) {
                    inviteCodeLayout.setError(null);
                    inviteCodeLayout.setErrorEnabled(false);
                }
            }
        });
    }

    @Override
    public void initData() {
        inviteCodeLayout.setHint(StringResources.getString(R.string.key_train_enter_your_code));
    }

    @Override
    public void onClick(View v) {
        // Any view id other than the two buttons is ignored.
        if (v.getId() == R.id.applyCodeBtn) {
            this.onApplyCode();
        } else if (v.getId() == R.id.noApplyCodeBtn) {
            this.onNoApplyCode();
        }
    }

    private void onApplyCode() {
        // An empty field only sets an error on the layout and sends no request; the text watcher
        // removes it on the next edit.
        if (StringUtil2.isEmptyString(inviteCodeEdit.getText().toString())) {
            inviteCodeLayout.setError(StringResources.getString(R.string.key_train_error_empty_email));
            return;
        }
        // The loading indicator started here is stopped on both the failure path and the response
        // path.
        this.StartLoading(StringResources.getString(R.string.key_train_loading_hint));

        TrainPalInviteVerifyRequestDataModel request = new TrainPalInviteVerifyRequestDataModel();
        request.setEmail(trainPalLocalRegisterCouponModel.getEmail());
        // Spaces are stripped before sending, so "AB 12 CD" goes out as "AB12CD".
        request.setInviteCode(inviteCodeEdit.getText().toString().replace(" ", ""));
        TPSOAServiceKt.inviteVerify(request, new ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                handleInviteResult((TrainPalInviteVerifyResponseDataModel) object);
            }

            @Override
            public void onFailure(String error) {
                // On failure the error text is shown in a dialog and the user stays on this
                // screen, free to retry or skip.
                TrainRegisterCouponActivity.this.StopLoading();
                TrainRegisterCouponActivity.this.showEnsureDialog(error);
            }

            public void handleInviteResult(final TrainPalInviteVerifyResponseDataModel response) {
                TrainRegisterCouponActivity.this.StopLoading();
                // Only a non-null response with result 1 moves on to login; any other result only
                // hides the loading indicator and leaves the user here.
                if (response != null && response.getResult() == 1) {
                    showToast(StringResources.getString(R.string.key_train_register_coupon_success_hint));
                    TrainRegisterCouponActivity.this.onNoApplyCode();
                }
            }
        });
    }

    /**
     * Shared exit for skip, back and a verified code: starts login with the source taken from the
     * coupon model, then logs the completed-registration event to Firebase, AppsFlyer and Adjust.
     */
    private void onNoApplyCode() {
        TPLocalSignInModel loginParam = new TPLocalSignInModel();
        loginParam.setSource(this.source);
        LoginHelper.handleLogin(this, loginParam);
        FirebaseTracker.INSTANCE.logEvent2("complete_registration", new Bundle());
        AppsFlyerTracker.INSTANCE.trackEvent("af_complete_registration");
        AdjustTracker.INSTANCE.trackEvent("ad_complete_registration");
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first and the login-and-tracking step follows, so leaving
        // by back also records a completed registration.
        super.onBackPressed();
        this.onNoApplyCode();
    }

}
