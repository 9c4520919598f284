/*
 * Shows a screen after registration where the user may enter an invite code, checks it with the
 * server and then continues the login flow. initViews sets the layout and reads the coupon model
 * from the intent, initListeners looks up the views and styles the toolbar, initData attaches
 * click and text listeners, and initEvents sets the hint; initData and initEvents use views found
 * in initListeners, so it must run before them. A successful verify, the skip button and back all
 * end in onNoApplyCode, which passes the stored source to TPLoginHelper.onLoginSuccess. Each
 * method first asks ASMUtils.getInterface for a handler and, if one is returned, forwards its
 * arguments to it and returns without running its own body.
 */
package com.eltatro.train.activity;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.help.TPLoginHelper;
import com.eltatro.train.model.business.TrainPalInviteVerifyRequestDataModel;
import com.eltatro.train.model.business.TrainPalInviteVerifyRequestModel;
import com.eltatro.train.model.business.TrainPalInviteVerifyResponseModel;
import com.eltatro.train.model.others.TrainPalLocalRegisterCouponModel;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarFontUtils;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;

public class TrainRegisterCouponActivity extends BaseActivity {
    /**
     * Copied from the intent model in initViews and handed to TPLoginHelper.onLoginSuccess when
     * leaving the screen.
     */
    private String source;
    /**
     * Read from the "trainPalLocalRegisterCouponModel" serializable extra; supplies source and the
     * email sent with the verify request.
     */
    private TrainPalLocalRegisterCouponModel trainPalLocalRegisterCouponModel = null;

    private TextInputLayout inviteCodeLayout;
    private TextInputEditText inviteCodeEdit;
    private Button applyCodeBtn;
    private Button noApplyCodeBtn;

    @Override
    protected void initViews() {
        // Indices 1 to 9 under this key follow the activity's methods in order, from initViews to
        // onBackPressed; a handler for an index replaces that method's whole body.
        if (ASMUtils.getInterface("888efabe9cc85d4307da68932ff0a50b", 1) != null) {
            ASMUtils.getInterface("888efabe9cc85d4307da68932ff0a50b", 1).accessFunc(1,
                    new Object[0], this);
            return;
        }

        setContentView(R.layout.train_register_coupon_activity);
        // Clears the title text so the toolbar shows no heading.
        setTitle("");

        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_transparent));

        trainPalLocalRegisterCouponModel = (TrainPalLocalRegisterCouponModel) getIntent()
                .getSerializableExtra("trainPalLocalRegisterCouponModel");
        // Cached here so onNoApplyCode needs only this string, not the model.
        source = trainPalLocalRegisterCouponModel.getSource();

        ServiceInfoUtil.pushPageInfo("TrainRegisterCouponActivity");
    }

    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("888efabe9cc85d4307da68932ff0a50b", 2) != null) {
            ASMUtils.getInterface("888efabe9cc85d4307da68932ff0a50b", 2).accessFunc(2,
                    new Object[0], this);
            return;
        }

        // Looked up here rather than in initViews; initData and initEvents dereference these
        // fields.
        inviteCodeEdit = findViewById(R.id.inviteCodeEdit);
        inviteCodeLayout = findViewById(R.id.inviteCodeLayout);
        applyCodeBtn = findViewById(R.id.applyCodeBtn);
        noApplyCodeBtn = findViewById(R.id.noApplyCodeBtn);

        initToolbarView();
    }

    private void initToolbarView() {
        if (ASMUtils.getInterface("888efabe9cc85d4307da68932ff0a50b", 3) != null) {
            ASMUtils.getInterface("888efabe9cc85d4307da68932ff0a50b", 3).accessFunc(3,
                    new Object[0], this);
            return;
        }

        StatusBarFontUtils.statusBarLightMode(this);

        Toolbar toolbar = getToolbar();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_svg_delete);
        // View.setElevation exists only from API 21 (Lollipop), hence the version check; zero
        // elevation removes the toolbar's shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(0);
        }
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("888efabe9cc85d4307da68932ff0a50b", 4) != null) {
            ASMUtils.getInterface("888efabe9cc85d4307da68932ff0a50b", 4).accessFunc(4,
                    new Object[0], this);
            return;
        }

        // The activity itself is the click listener; onClick tells the two buttons apart by id.
        applyCodeBtn.setOnClickListener(this);
        noApplyCodeBtn.setOnClickListener(this);
        // beforeTextChanged and onTextChanged hold only the handler check; the work is in
        // afterTextChanged.
        inviteCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (ASMUtils.getInterface("0efc3c72438282eff88b272220a143c2", 1) != null) {
                    ASMUtils.getInterface("0efc3c72438282eff88b272220a143c2", 1).accessFunc(1,
                            new Object[]{s, start, count, after}, this);
                    return;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ASMUtils.getInterface("0efc3c72438282eff88b272220a143c2", 2) != null) {
                    ASMUtils.getInterface("0efc3c72438282eff88b272220a143c2", 2).accessFunc(2,
                            new Object[]{s, start, before, count}, this);
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ASMUtils.getInterface("0efc3c72438282eff88b272220a143c2", 3) != null) {
                    ASMUtils.getInterface("0efc3c72438282eff88b272220a143c2", 3).accessFunc(3,
                            new Object[]{s}, this);
                    return;
                }
                // Removes an error set by onApplyCode as soon as the user edits the field; testing
                // getError first skips the reset on keystrokes when no error is shown, and
                // disabling the error also drops the space reserved for it.
                if (inviteCodeLayout.getError() != null) {
                    inviteCodeLayout.setError(null);
                    inviteCodeLayout.setErrorEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("888efabe9cc85d4307da68932ff0a50b", 5) != null) {
            ASMUtils.getInterface("888efabe9cc85d4307da68932ff0a50b", 5).accessFunc(5,
                    new Object[0], this);
            return;
        }

        // The hint comes from TPI18nUtil at runtime, so it uses the app's localized string lookup.
        inviteCodeLayout.setHint(TPI18nUtil.getString(R.string.key_train_enter_your_code));
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("888efabe9cc85d4307da68932ff0a50b", 6) != null) {
            ASMUtils.getInterface("888efabe9cc85d4307da68932ff0a50b", 6).accessFunc(6,
                    new Object[]{v}, this);
            return;
        }

        // Clicks from any other view id are ignored.
        if (v.getId() == R.id.applyCodeBtn) {
            onApplyCode();
        } else if (v.getId() == R.id.noApplyCodeBtn) {
            onNoApplyCode();
        }
    }

    // 申请兑换码
    private void onApplyCode() {
        if (ASMUtils.getInterface("888efabe9cc85d4307da68932ff0a50b", 7) != null) {
            ASMUtils.getInterface("888efabe9cc85d4307da68932ff0a50b", 7).accessFunc(7,
                    new Object[0], this);
            return;
        }

        // Empty or null text, as judged by StringUtil.emptyOrNull, stops here with an error on the
        // layout and no request sent.
        if (StringUtil.emptyOrNull(inviteCodeEdit.getText().toString())) {
            inviteCodeLayout.setError(TPI18nUtil.getString(R.string.key_train_error_empty_email));
            return;
        }

        // The loading indicator is shown before the request; both handling callbacks below call
        // StopLoading first.
        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
        TrainPalInviteVerifyRequestModel requestModel = new TrainPalInviteVerifyRequestModel();
        TrainPalInviteVerifyRequestDataModel codeRequestModel = new TrainPalInviteVerifyRequestDataModel();
        codeRequestModel.setEmail(trainPalLocalRegisterCouponModel.getEmail());
        // Strips every space, e.g. "AB 12 C" becomes "AB12C", so a code typed or pasted with
        // spaces is sent compact.
        codeRequestModel.setInviteCode(inviteCodeEdit.getText().toString().replace(" ", ""));
        requestModel.setData(codeRequestModel);
        // The reply arrives through PalCallBack; the three-argument onSuccess and onFail do the
        // handling.
        TrainService.getInstance().requestInviteVerify(this, "uk/api/v2/account/InviteVerify",
                requestModel, new PalCallBack<TrainPalInviteVerifyResponseModel>() {
                    @Override
                    public void onSuccess(String startTime, TrainPalInviteVerifyResponseModel
                            responseModel) {
                        // The two-argument onSuccess does nothing beyond this handler check.
                        if (ASMUtils.getInterface("ce53a79edfa7274c2eb8400dc968a9d7", 1) != null) {
                            ASMUtils.getInterface("ce53a79edfa7274c2eb8400dc968a9d7", 1).accessFunc(1,
                                    new Object[]{startTime, responseModel}, this);
                            return;
                        }
                    }

                    @Override
                    public void onSuccess(String startTime, TrainPalInviteVerifyResponseModel
                            responseModel, String message) {
                        if (ASMUtils.getInterface("ce53a79edfa7274c2eb8400dc968a9d7", 2) != null) {
                            ASMUtils.getInterface("ce53a79edfa7274c2eb8400dc968a9d7", 2).accessFunc(2,
                                    new Object[]{startTime, responseModel, message}, this);
                            return;
                        }

                        StopLoading();
                        // A null response or null data leaves the user on the screen with loading
                        // hidden and no message.
                        if (responseModel != null && responseModel.getData() != null) {
                            // Only result 1 counts as accepted: a toast, then the same exit as
                            // skipping; any other value shows the server's message in a dialog and
                            // keeps the user here to retry or skip.
                            if (responseModel.getData().getResult() == 1) {
                                showToast(TPI18nUtil.getString(R.string
                                        .key_train_register_coupon_success_hint));
                                onNoApplyCode();
                            } else {
                                showEnsureDialog(message);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        if (ASMUtils.getInterface("ce53a79edfa7274c2eb8400dc968a9d7", 3) != null) {
                            ASMUtils.getInterface("ce53a79edfa7274c2eb8400dc968a9d7", 3).accessFunc(3,
                                    new Object[]{code, message}, this);
                            return;
                        }
                        StopLoading();
                        // A failed request shows its message and keeps the user on the screen.
                        showEnsureDialog(message);
                    }
                });
    }

    // 不使用兑换码
    private void onNoApplyCode() {
        if (ASMUtils.getInterface("888efabe9cc85d4307da68932ff0a50b", 8) != null) {
            ASMUtils.getInterface("888efabe9cc85d4307da68932ff0a50b", 8).accessFunc(8,
                    new Object[0], this);
            return;
        }
        // Shared by the skip button, an accepted code and back, so all three continue the login
        // flow with the same source.
        TPLoginHelper.onLoginSuccess(this, source);
    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("888efabe9cc85d4307da68932ff0a50b", 9) != null) {
            ASMUtils.getInterface("888efabe9cc85d4307da68932ff0a50b", 9).accessFunc(9,
                    new Object[0], this);
            return;
        }
        // Default back handling runs first, then the login-success path, so leaving with back
        // counts as skipping the code.
        super.onBackPressed();
        onNoApplyCode();
    }
}
