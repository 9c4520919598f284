/*
 * Shows a contact form prefilled with the stored registered email and user name. On submit it
 * validates the form and sends it through TrainService to "api/v1/Contact/Send". Validation stops
 * at the first problem, checking for an empty email, then a malformed email, then empty content,
 * and shakes the offending field; the name is sent as typed, even when empty. A successful
 * response opens a dialog whose OK button closes the screen, and a failure shows the returned
 * message.
 */
package com.eltatro.train.activity;

import android.content.Context;
import android.graphics.Paint;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.common.Login;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.model.business.TrainHelpResponseModel;
import com.eltatro.train.model.others.TrainHelpRequestDataModel;
import com.eltatro.train.model.others.TrainHelpRequestModel;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_help)
public class TrainHelpActivity extends BaseActivity {
    /**
     * Trimmed copies of the inputs, refreshed in both loadData and submit. The request is built
     * from the values read in submit.
     */
    private String email, name, content;

    private Toolbar mToolbar;
    private TextView title;
    private EditText mEtEmail, mEtSubject, mEtName, mEtContent;
    private Button mBtnRegeist;
    private TextView mTvPolicy;
    private RelativeLayout mRlCallUs;
    private TextView mTvCallUs;


    @Override
    protected void setupPage() {
        setTitle("Contact Us");

        // ------ServiceLog------
        ServiceInfoUtil.pushPageInfo("TrainHelpActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    protected void initViews() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar_base);
        mEtEmail = (EditText) findViewById(R.id.et_email);
        mEtSubject = (EditText) findViewById(R.id.et_subject);
        mEtName = (EditText) findViewById(R.id.et_name);
        mBtnRegeist = (Button) findViewById(R.id.btn_submit);
        mEtContent = (EditText) findViewById(R.id.et_content);
        mRlCallUs = (RelativeLayout) findViewById(R.id.rl_call_us);
        mTvCallUs = (TextView) findViewById(R.id.tv_call_us);
        // 设置下划线
        mTvCallUs.getPaint().setFlags(mTvCallUs.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

    }

    @Override
    protected void initListeners() {
        mBtnRegeist.setOnClickListener(this);
        mRlCallUs.setOnClickListener(this);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭软键盘
                hideInput();
                ServiceInfoUtil.pushActionControl("TrainHelpActivity", "click navigation");
                finish();

            }
        });
    }

    @Override
    protected void loadData() {
        // Prefills the form from stored login data, then moves focus to the first of email, name
        // or content that is still empty. When email and name are both filled, focus goes to
        // content if it is empty.
        mEtEmail.setText(Login.getRegisterEmail(this));
        mEtName.setText(Login.getUserName(this));
        email = mEtEmail.getText().toString().toString().trim();
        name = mEtName.getText().toString().toString().trim();
        content = mEtContent.getText().toString().toString().trim();
        if (StringUtil.emptyOrNull(email)) {
            mEtEmail.clearFocus();
            mEtEmail.requestFocus();
        } else if (StringUtil.emptyOrNull(name)) {
            mEtName.clearFocus();
            mEtName.requestFocus();
        } else if (StringUtil.emptyOrNull(content)) {
            mEtContent.clearFocus();
            mEtContent.requestFocus();
        }
    }

    /**
     * 显示软键盘
     */
    private void showInput() {
        // 得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 隐藏软键盘
     */
    private void hideInput() {
        // 得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's window token closes the keyboard whichever field holds focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public void onClick(View view) {
        // Submit hides the keyboard and logs the click before validating. The call-us row only
        // logs the click.
        switch (view.getId()) {
            case R.id.btn_pollcy:
                ServiceInfoUtil.pushActionControl("TrainHelpActivity", "policyButton");
                break;
            case R.id.btn_submit:
                // 关闭软键盘
                hideInput();
                ServiceInfoUtil.pushActionControl("TrainHelpActivity", "submitButton");
                submit();
                break;
            case R.id.rl_call_us:

                ServiceInfoUtil.pushActionControl("TrainHelpActivity", "tv_call_us");
                break;
        }
    }

    private void submit() {
        email = mEtEmail.getText().toString().toString().trim();
        name = mEtName.getText().toString().toString().trim();
        content = mEtContent.getText().toString().toString().trim();
        // An empty email turns the hint red and sets the error text as the hint; a hint only shows
        // while a field is empty, which it is here.
        if (PubFun.emptyOrNull(email)) {
            PubFun.startShakeAnimation(this, mEtEmail);
            mEtEmail.setHintTextColor(0xFFFF0000);
            String message = getResources().getString(R.string.error_empty_email);
            mEtEmail.setHint(message);
            return;
        }
        // A malformed email is reported by toast, since the field has text and a hint would not be
        // visible.
        if (!PubFun.checkEmail(email)) {
            String message = getResources().getString(R.string.error_format_email);
            showToast(message);
            PubFun.startShakeAnimation(this, mEtEmail);
            return;
        }
        // Empty content gets the same red-hint treatment as the email, and the cursor is made
        // visible in the field.
        if (PubFun.emptyOrNull(content)) {
            PubFun.startShakeAnimation(this, mEtContent);
            mEtContent.setHintTextColor(0xFFFF0000);
            String message = getResources().getString(R.string.error_empty_content);
            mEtContent.setHint(message);
            mEtContent.setCursorVisible(true);
            return;
        }

        TrainHelpRequestModel requestModel = new TrainHelpRequestModel();
        TrainHelpRequestDataModel data = new TrainHelpRequestDataModel();
        data.setEmail(email);
        data.setFullName(name);
        data.setContent(content);
        requestModel.setData(data);


        // The double-click guard runs after validation, so a quick repeat tap still validates
        // again but returns before the loading indicator and the request.
        if (PubFun.isFastDoubleClick()) {
            return;
        } else {
            StartLoading("Loading...");

            // Both callbacks stop the loading indicator started just above before showing their
            // dialog.
            TrainService.getInstance().requestHelp(this, "api/v1/Contact/Send", requestModel, new PalCallBack<TrainHelpResponseModel>() {
                @Override
                public void onSuccess(String what, TrainHelpResponseModel trainHelpResponse) {
                    StopLoading();
                    showDialog();
                }

                @Override
                public void onFail(int what, String message) {
                    StopLoading();

                    showEnsureDialog(message);
                }
            });
        }
    }

    /**
     * The success dialog's OK button logs the choice and finishes the activity, returning the user
     * to the previous screen.
     */
    private void showDialog() {
        TPDialogConfig mTPDialogConfig = new TPDialogConfig();
        mTPDialogConfig
                .setTitle("Success")
                .setTitleResId(R.drawable.icon_success)
                .setMessage("You have submitted successfully! We will reply to you as soon as possible.")
                .setTextPositive("OK")
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        ServiceInfoUtil.pushActionControl("TrainHelpActivity", "submit_dialog", "ok");
                        finish();
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, mTPDialogConfig);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TrainHelpActivity", "back_press");
    }
}
