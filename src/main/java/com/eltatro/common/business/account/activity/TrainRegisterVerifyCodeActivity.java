/*
 * Runs the last step of email registration: it shows the address passed in from the previous page,
 * takes a four-digit code and counts down 60 seconds before a resend link appears. On confirm,
 * three requests run in a chain, each starting only after the previous one succeeds: verifyCode
 * obtains a token, verifyEmail uses that token to confirm the account, and login signs in with the
 * email and password carried over from the previous page. After login succeeds, the page updates
 * the stored user, posts a coupon refresh event, resets tracking, uploads push settings, shows a
 * toast and routes to the extra-info page. One loading indicator spans the whole chain and is
 * stopped by whichever step finishes or fails.
 */
package com.eltatro.common.business.account.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.crn.Base.TrainCRNRouter;
import com.eltatro.base.model.business.TrainSendCodeRequestDataModel;
import com.eltatro.base.model.business.TrainSendCodeRequestModel;
import com.eltatro.base.model.business.TrainSendCodeResponseModel;
import com.eltatro.base.model.business.TrainVerifyCodeRequestDataModel;
import com.eltatro.base.model.business.TrainVerifyCodeRequestModel;
import com.eltatro.base.model.business.TrainVerifyCodeResponseModel;
import com.eltatro.base.model.business.TrainVerifyEamilRequestModel;
import com.eltatro.base.model.business.TrainVerifyEmailRequestDataModel;
import com.eltatro.base.model.business.TrainVerifyEmailResponseModel;
import com.eltatro.base.model.event.EventCouponMessage;
import com.eltatro.base.model.local.TPLocalRegisterVerifyCodeModel;
import com.eltatro.base.model.others.TrainLoginRequestDataModel;
import com.eltatro.base.model.others.TrainLoginRequestModel;
import com.eltatro.base.model.others.TrainLoginResponseModel;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.UbtUtil;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.DisplayUtils;
import com.eltatro.base.util.util.LocalStoreUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarFontUtils;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.view.CountDownSchedule;
import com.eltatro.base.view.anim.material.MaterialToast;
import com.eltatro.base.view.input.OnInputListener;
import com.eltatro.base.view.input.TPInputView;
import com.eltatro.base.view.input.TPNumberKeyboardDialog;
import com.eltatro.common.business.account.helper.TPLoginHelper;
import com.eltatro.helper.PushType;
import com.eltatro.helper.TPPushConfigHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

//注册邮箱验证码页面
@Route(path = "/common/TrainRegisterVerifyCodeActivity")
public class TrainRegisterVerifyCodeActivity extends BaseActivity {
    private TextView tv_email;
    private TextView tv_resend;
    private TextView tv_resend_countdown;
    private Button mBtnConfirm;
    /**
     * Carries the email, password and sign-in model from the previous page; setData and every
     * request read it, so it must be filled by getExtras before initData runs.
     */
    private TPLocalRegisterVerifyCodeModel localRegisterVerifyCodeModel;
    /**
     * Replaced with a new schedule on each resend; onDestroy stops whichever one is held here at
     * that point.
     */
    private CountDownSchedule countDownSchedule;
    private TPInputView inputView;
    private ImageView iv_top;
    /**
     * Filled from the verify-code response and sent with the verify-account request.
     */
    private String verifyToken;

    @Override
    public void init() {
        setContentView(R.layout.activity_train_register_verify_code_layout);
        setTitle(TPI18nUtil.getString(2131770550));
        ServiceInfoUtil.pushPageInfo("TrainRegisterVerifyCodeActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.ctsw_tp_bg_color));
        // Runs here so the model is already loaded when initData calls setData and the requests
        // read the email.
        getExtras();
    }

    @Override
    public void initView() {
        tv_email = (TextView) findViewById(R.id.tv_email);
        tv_resend = (TextView) findViewById(R.id.tv_resend);
        tv_resend_countdown = (TextView) findViewById(R.id.tv_resend_countdown);
        mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
        inputView = (TPInputView) findViewById(R.id.input_view);
        iv_top = (ImageView) findViewById(R.id.iv_top);

        initToolbarView();
    }

    @Override
    public void initListener() {
        // initData then calls checkButton(false), which removes this listener again until all four
        // digits are entered.
        mBtnConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setData();
        setInputView();
        setCountDownTimer();
        // The button starts disabled; only onChanged can enable it, once the input holds four
        // digits.
        checkButton(false);
    }

    //获取从上一个页面传过来的参数
    private void getExtras() {
        localRegisterVerifyCodeModel = (TPLocalRegisterVerifyCodeModel) CommonUtils.getSerializableBundle(this, "localRegisterVerifyCodeModel");
    }

    //设置toolbar页面
    private void initToolbarView() {
        StatusBarFontUtils.statusBarLightMode(this);
        Toolbar toolbar = getToolbar();
        toolbar.setBackgroundColor(getResources().getColor(R.color.ctsw_status_bar_color));
        toolbar.setNavigationIcon(R.drawable.tp_icon_train_home_back_black);
        toolbar.setElevation(0);
    }

    //设置验证码内容相关值
    private void setData() {
        tv_email.setText(localRegisterVerifyCodeModel.getEmail());
        Glide.with(this).load("https://images.example/images/1no5812000bqv6eb111FF.webp").into(iv_top);
    }

    //设置验证码相关内容
    private void setInputView() {
        // The count of 4 must match the size == 4 check in onChanged; changing one without the
        // other would leave the button unable to enable, or enable it too early.
        inputView.setCount(4)
                .setHorizontalSpace(DisplayUtils.dp2px(this, 16))
                .setHideNumber(false)
                .setOnInputListener(new OnInputListener() {
                    @Override
                    public void onInputFinished(TPNumberKeyboardDialog.Builder builder) {
                        // Only closes the number keyboard after the last digit; submitting still
                        // needs a tap on confirm.
                        builder.setDismiss();
                    }

                    @Override
                    public void onChanged(int inputIndex, List<String> itemList) {
                        // Counts the entries that are not null, so "1","2",null,null gives 2 and
                        // keeps the button disabled, while four digits enable it and deleting any
                        // one disables it again.
                        int size = CommonUtils.getListSize(inputView.getNoNullItemList(itemList));
                        checkButton(size == 4);
                    }
                })
                .build();
    }

    //根据验证码输入是否完整设置是否可点击确定按钮
    private void checkButton(boolean enable) {
        // The click listener is cleared along with the clickable flag, so a disabled button
        // ignores taps.
        if (enable) {
            mBtnConfirm.setBackgroundResource(R.drawable.common_btn_submit_selector);
            mBtnConfirm.setClickable(true);
            mBtnConfirm.setOnClickListener(this);
        } else {
            mBtnConfirm.setBackgroundResource(R.drawable.common_btn_submit_disabled);
            mBtnConfirm.setClickable(false);
            mBtnConfirm.setOnClickListener(null);
        }
    }

    //设置重发验证码的倒计时
    private void setCountDownTimer() {
        countDownSchedule = new CountDownSchedule();

        // Total time is 60000 ms; onTick receives the remaining milliseconds, which are cut to
        // whole seconds, so 42750 ms shows as 42.
        countDownSchedule.setTime(60000L, new CountDownSchedule.OnFinishListener() {
            @Override
            public void onFinish() {
                setResendText(false, 0);
            }
        }, new CountDownSchedule.OnTickListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                setResendText(true, millisUntilFinished / 1000);
            }
        }).start();

        // Shows the full 60 seconds straight away, so the label does not wait for the first tick.
        setResendText(true, 60L);
    }

    //设置重发验证码文字内容
    private void setResendText(boolean isCounting, long seconds) {
        String second;
        String resend_countdown;
        // When the countdown has finished, the static label is hidden and the underlined resend
        // link is shown; taps on it reach onClick through its id.
        if (!isCounting) {
            resend_countdown = TPI18nUtil.getString(2131769477);
            tv_resend.setVisibility(View.VISIBLE);
            tv_resend_countdown.setVisibility(View.GONE);
            tv_resend.setText(resend_countdown);
            tv_resend.setTextColor(CommonUtils.getResColor(R.color.ctsw_tp_text_color_09f));
            // setFlags adds the underline flag to the existing paint flags.
            tv_resend.getPaint().setFlags(tv_resend.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //设置下划线
            tv_resend.setOnClickListener(this);
        } else {
            tv_resend.setVisibility(View.GONE);
            tv_resend_countdown.setVisibility(View.VISIBLE);
            second = TPI18nUtil.getString(2131769479);
            // Builds the label from the localized prefix, a space, the seconds and "s", for
            // example prefix + " 42s".
            resend_countdown = second + " " + seconds + "s";
            tv_resend_countdown.setText(resend_countdown);
            tv_resend_countdown.setTextColor(CommonUtils.getResColor(R.color.ctsw_tp_text_color_077));
            // The countdown label is made unclickable, so only the resend link can trigger a new
            // send.
            tv_resend_countdown.setOnClickListener(null);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The countdown restarts as soon as resend is tapped, without waiting for the send request
        // to answer, so it runs even if the send fails.
        if (id == R.id.tv_resend) {
            ServiceInfoUtil.pushActionControl("TrainRegisterVerifyCodeActivity", "tv_send_again");
            sendCode();
            setCountDownTimer();
        } else if (id == R.id.btn_confirm) {
            ServiceInfoUtil.pushActionControl("TrainRegisterVerifyCodeActivity", "btn_confirm");
            onConfirm();
        }
    }

    //点击确定，提交验证码
    private void onConfirm() {
        verifyCode();
    }

    //重新发送验证码请求
    private void sendCode() {

        TrainSendCodeRequestDataModel requestDataModel = new TrainSendCodeRequestDataModel();
        requestDataModel.setEmail(localRegisterVerifyCodeModel.getEmail());
        // Verify type "1" is used in the send, verify-code and verify-account requests.
        requestDataModel.setVerifyType("1");
        TrainSendCodeRequestModel model = new TrainSendCodeRequestModel();
        model.setData(requestDataModel);

        // The loading indicator is stopped in both callbacks; success shows a toast and failure
        // shows the server message.
        StartLoading(TPI18nUtil.getString(2131767375));
        TrainService.getInstance().requestSendCode(mContext, "uk/api/v1/Mail/SendVerifyMail", model, new CallBack<TrainSendCodeResponseModel>() {
            @Override
            public void onSuccess(String tag, TrainSendCodeResponseModel responseModel) {
                StopLoading();
                showSendSuccessDialog();
            }

            @Override
            public void onFail(int code, String message) {
                StopLoading();
                showEnsureDialog(message);
            }

        });


    }

    //提示验证码发送成功
    private void showSendSuccessDialog() {
        MaterialToast.showToast(TPI18nUtil.getString(2131769809));
    }

    //提交验证码验证接口
    private void verifyCode() {
        TrainVerifyCodeRequestDataModel requestDataModel = new TrainVerifyCodeRequestDataModel();
        requestDataModel.setVerifyType("1");
        // Sends the digits from the four-cell input view as the code.
        requestDataModel.setVerifyCode(inputView.getInputData());
        requestDataModel.setEmail(localRegisterVerifyCodeModel.getEmail());

        TrainVerifyCodeRequestModel model = new TrainVerifyCodeRequestModel();
        model.setData(requestDataModel);

        // The success branch does not stop this loading indicator; it stays visible through
        // verifyEmail and login, and each failure branch along the chain stops it.
        StartLoading(TPI18nUtil.getString(2131767375));
        TrainService.getInstance().requestVerifyCode(mContext, "uk/api/v1/Account/VerifyCode", model, new CallBack<TrainVerifyCodeResponseModel>() {
            @Override
            public void onSuccess(String tag, TrainVerifyCodeResponseModel responseModel) {
                // Assumes the response has data; the token is kept for verifyEmail.
                verifyToken = responseModel.getData().getVerifyToken();
                checkButton(true);
                verifyEmail(); //接口验证通过后提交账户验证
            }

            @Override
            public void onFail(int code, String message) {
                StopLoading();
                // A wrong code is reported on the input view itself rather than in a dialog.
                inputView.setErrorMessage(message).updateInput(true);
            }

        });
    }

    //验证账户
    private void verifyEmail() {

        TrainVerifyEmailRequestDataModel requestDataModel = new TrainVerifyEmailRequestDataModel();
        requestDataModel.setEmail(localRegisterVerifyCodeModel.getEmail());
        requestDataModel.setVerifyToken(verifyToken);
        requestDataModel.setVerifyType("1");

        TrainVerifyEamilRequestModel model = new TrainVerifyEamilRequestModel();
        model.setData(requestDataModel);

        // No new loading call is made here because the indicator started in verifyCode is still
        // showing.
        TrainService.getInstance().requestVerifyAccount(mContext, "uk/api/v2/account/VerifyAccount", model, new CallBack<TrainVerifyEmailResponseModel>() {
            @Override
            public void onSuccess(String tag, TrainVerifyEmailResponseModel responseModel) {
                //YouMe 注册事件统计
                ServiceInfoUtil.youMEven(PalApplication.getInstance().getApplicationContext(), "Register", "Normal");
                //Firebase 注册事件统计
                FirebaseAnalytics.getInstance(mContext).logEvent("App_register", new Bundle());
                //AF 注册事件触发
                ServiceInfoUtil.afTrackEvent(mContext, "App_register");

                // The registration events above fire once the account is verified and before
                // login, so they are recorded even if login then fails.
                login(); //接口验证通过后提交登陆请求
            }

            @Override
            public void onFail(int code, String message) {
                StopLoading();
                showEnsureDialog(message);
            }
        });

    }

    //提交登陆请求
    private void login() {
        TrainLoginRequestModel loginRequestModel = new TrainLoginRequestModel();
        TrainLoginRequestDataModel loginRequestDataModel = new TrainLoginRequestDataModel();
        loginRequestDataModel.setEmail(localRegisterVerifyCodeModel.getEmail());
        // Reuses the password entered on the previous page, so the user does not type it again.
        loginRequestDataModel.setPassword(localRegisterVerifyCodeModel.getPassword());
        // Requires the model's sign-in model to be non-null; setToast and onLoginSuccess read it
        // as well.
        loginRequestDataModel.setLoginSource(localRegisterVerifyCodeModel.getLocalSignInModel().getLoginSource());

        loginRequestModel.setData(loginRequestDataModel);

        TrainService.getInstance().requestLogin(mContext, "uk/api/v2/account/Login", loginRequestModel, new CallBack<TrainLoginResponseModel>() {
            @Override
            public void onSuccess(String tag, TrainLoginResponseModel loginResponseModel) {
                StopLoading();
                // Calls the overload that takes the login response, not the no-argument setData
                // used in initData.
                setData(loginResponseModel);
            }

            @Override
            public void onFail(int code, String message) {
                StopLoading();
                showEnsureDialog(message);
            }
        });
    }

    //根据登陆接口返回的内容设置登陆内容
    private void setData(TrainLoginResponseModel model) {

        //登陆后数据处理
        TPLoginHelper.onLoginSuccessUpdateUser(this, model.getData());
        //通知刷新优惠券
        EventBus.getDefault().post(new EventCouponMessage("event_main_coupon_refresh"));

        //重新设置UBT环境
        UbtUtil.setUBTInitEnv(this);
        // Clears the stored event tag right after the tracking environment is reset.
        LocalStoreUtils.setEventTag(null);
        //上传FCM配置
        TPPushConfigHelper.uploadFCMPushConfig(this, PushType.UPLOAD);

        // The toast is shown before routing, so it appears as the next page opens.
        setToast(TPI18nUtil.getString(2131770196));
        onLoginSuccess();
    }

    //登陆成功时候的设置
    private void onLoginSuccess() {
        //跳转补充注册信息页面
        TrainCRNRouter.gotoCRNRegisterInputExtraInfoPage(localRegisterVerifyCodeModel.getLocalSignInModel());
    }


    //根据登录来源选择toast的显示位置
    private void setToast(String msg) {
        // A non-empty source uses the standard toast; an empty or null source places it above the
        // bottom navigation.
        if (!CommonUtils.isEmptyOrNull(localRegisterVerifyCodeModel.getLocalSignInModel().getSource()))
            MaterialToast.showToast(msg);
        else
            MaterialToast.showToastAboveBottomNavigation(msg);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back action is recorded after super.onBackPressed has run.
        ServiceInfoUtil.pushActionControl("TrainRegisterVerifyCodeActivity", "back_press");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Guards the case where initData never created a schedule; only the most recently created
        // schedule is stopped.
        if (countDownSchedule != null) {
            countDownSchedule.stop();
        }
    }

}
