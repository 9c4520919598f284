/*
 * Settings screen that lets the user toggle push notifications and a subscription, open the
 * language picker and the about page, and log out. Views are bound first, then both switches are
 * seeded from LocalStoreUtils with their listeners detached, and only afterwards get live
 * listeners. The push switch is saved locally only, and its state is reported to the server with
 * the FCM token each time the screen pauses. The subscribe switch calls the server on every user
 * flip and reverts when that call fails. A locale listener registered in initEvents recreates the
 * screen and is removed in onDestroy.
 */
package com.eltatro.train.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.ILocaleService;
import com.ctrip.ibu.localization.site.model.IBULocale;
import com.google.firebase.iid.FirebaseInstanceId;
import com.eltatro.language.constant.LanConstant;
import com.eltatro.language.utils.LanguageTraceHelper;
import com.eltatro.language.utils.LanguageUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.common.Login;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.greendao.helper.DaoHelper;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.model.business.TrainFCMUploadRequestDataModel;
import com.eltatro.train.model.business.TrainFCMUploadRequestModel;
import com.eltatro.train.model.business.TrainFCMUploadResponseModel;
import com.eltatro.train.model.business.TrainPalBaseResponseModel;
import com.eltatro.train.model.business.TrainPalUpdateSubscribeRequestDataModel;
import com.eltatro.train.model.business.TrainPalUpdateSubscribeRequestModel;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.SharePreUtils;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train_v2.router.RouterHelper;
import com.eltatro.ubt.PageInfo;

public class TrainSettingActivity extends BaseActivity implements ILocaleService.LocaleChangeListener {

    /**
     * Root of the settings rows; setLoadStatus shows exactly one of this, the loading layout and
     * the empty layout.
     */
    private RelativeLayout mLayoutContent;

    private LinearLayout mLayoutLoading;
    private RelativeLayout mLayoutEmpty;

    private ImageView mIvLoading;
    private ImageView mIvEmpty;

    private TextView mTvLoading;
    private TextView mTvEmpty;

    private Button mBtnEmpty;

    private TextView tv_reset_password;
    private TextView tv_about_us, tvLocal;
    private Button btn_logout;

    /**
     * Holds the user's push choice locally; the server only learns it from
     * updateFCMTokenAndPushToggle.
     */
    private SwitchCompat switchButton_push;
    private RelativeLayout rl_lan, rl_subscribe;
    /**
     * Each user flip triggers requestUpdateSub; programmatic changes must detach the listener
     * first, or they would send a request too.
     */
    private SwitchCompat switchButton_subscribe;


    /**
     * Sets up the layout, page ID, title, tracking entry and status bar colour; views can only be
     * looked up after setContentView here.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_settings);
        PageID = PageInfo.TP_COMMON_SETTING_PAGE;
        setTitle(TPI18nUtil.getString(R.string.key_train_settings));
        ServiceInfoUtil.pushPageInfo("TrainSettingActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }

    /**
     * Only binds view references; despite its name, no listener is attached here.
     */
    @Override
    protected void initListeners() {

        mLayoutLoading = (LinearLayout) $(R.id.layout_loading);
        mIvLoading = (ImageView) $(R.id.iv_loading);
        mTvLoading = (TextView) $(R.id.tv_loading);

        mLayoutEmpty = (RelativeLayout) $(R.id.layout_empty);
        mIvEmpty = (ImageView) $(R.id.iv_empty);
        mTvEmpty = (TextView) $(R.id.tv_empty);
        mBtnEmpty = (Button) $(R.id.btn_empty);

        mLayoutContent = (RelativeLayout) $(R.id.layout_content);

        tv_reset_password = (TextView) $(R.id.tv_reset_password);
        tv_about_us = (TextView) $(R.id.tv_about_us);
        btn_logout = (Button) $(R.id.btn_logout);
        rl_subscribe = (RelativeLayout) $(R.id.rl_subscribe);
        switchButton_subscribe = (SwitchCompat) $(R.id.switchButton_subscribe);
        switchButton_push = (SwitchCompat) $(R.id.switchButton_push);
        rl_lan = (RelativeLayout) $(R.id.rl_lan);
        tvLocal = (TextView) $(R.id.tvLocal);

    }

    /**
     * Depends on the views bound in initListeners; calling it earlier would fail on null fields.
     */
    @Override
    protected void initData() {

        tv_reset_password.setOnClickListener(this);
        tv_about_us.setOnClickListener(this);
        btn_logout.setOnClickListener(this);
        rl_lan.setOnClickListener(this);

        // Seeding must come before the listeners below are attached, so that restoring stored
        // values sends no subscribe request and writes nothing back.
        initCheckBox();

        switchButton_push.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Re-checks the switch to the value it already has, so no new change event fires
                // and this cannot loop.
                switchButton_push.setChecked(isChecked);
                LocalStoreUtils.setPushToggle(isChecked);
            }
        });
        switchButton_subscribe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                requestUpdateSub(isChecked);
            }
        });
    }

    /**
     * Detaching first means setChecked only changes the display, with no handler running.
     */
    private void initCheckBox() {
        switchButton_push.setOnCheckedChangeListener(null);
        switchButton_push.setChecked(LocalStoreUtils.getPushToggle());

        //订阅
        switchButton_subscribe.setOnCheckedChangeListener(null);
        switchButton_subscribe.setChecked(LocalStoreUtils.getSubscribeToggle());
    }

    @Override
    protected void initEvents() {

        // setLoadStatus(1, null) shows the content pane at once, so the loading spinner started
        // here stays hidden.
        setLoadingView();
        this.setLoadStatus(1, null);
        tv_reset_password.setVisibility(View.GONE);
        btn_logout.setVisibility(View.GONE);
        // The subscription row exists only for a logged-in user, because the request goes to an
        // account endpoint.
        rl_subscribe.setVisibility((Login.isLogin()) ? View.VISIBLE : View.GONE);
        // Falls back to the English label when no local language has been chosen.
        tvLocal.setText(LanguageUtils.getLocalTextLanguage() == null ? LanConstant.LAN_ENGLISH : LanguageUtils.getLocalTextLanguage().getLocalLanText());
        IBULocaleManager.getInstance().registerLocaleChangeListener(this);
    }

    @Override
    public void onLocaleChange(IBULocale locale) {
        // Rebuilding the activity reloads every localized string after the user changes language.
        recreate();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the manager holds no listener for a dead activity.
        IBULocaleManager.getInstance().unRegisterLocaleChangeListener(this);
        super.onDestroy();
    }

    private void setLoadingView() {
        // Looks the icon up again rather than reusing mIvLoading; the linear interpolator keeps
        // the animation running at a constant rate.
        ImageView iv_loading = (ImageView) findViewById(R.id.iv_loading);
        iv_loading.setImageResource(R.drawable.icon_loading_2);
        Animation loadingAnim = AnimationUtils.loadAnimation(this, R.anim.loading);
        loadingAnim.setInterpolator(new LinearInterpolator());
        iv_loading.startAnimation(loadingAnim);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.tv_reset_password:
                ServiceInfoUtil.pushActionControl("TrainSettingActivity", "tv_reset_password");
                ActivityPalHelper.showResetPasswordActivity(this);
                break;
            case R.id.tv_about_us:
                ServiceInfoUtil.pushActionControl("TrainSettingActivity", "tv_about_us");
                ActivityPalHelper.showAboutUsActivity(this);
                break;
            case R.id.btn_logout:
                ServiceInfoUtil.pushActionControl("TrainSettingActivity", "btn_logout");
                onLogout();
                // finish runs only after onLogout has cleared the local account data.
                finish();
                break;
            // Opens language selection and logs a trace event; the new language arrives through
            // onLocaleChange.
            case R.id.rl_lan:
                RouterHelper.gotoLanSelect(TrainSettingActivity.this);
                LanguageTraceHelper.setSettingLanSetting("language", null);
                break;
            default:
                break;
        }
    }

    /**
     * The FCM request with operType "3" is issued first, before the stored auth, user details,
     * coupons, orders and cards are cleared.
     */
    private void onLogout() {

        updateFCMTokenAndPushToggle(true);

        Login.setRegisterEmail(this, null);
        Login.setUserName(this, null);
        SharePreUtils.newInstance().clearAuth();
        TrainDBUtil.deleteCouponList();
        DaoHelper.deleteAllOrder();
        TrainDBUtil.deleteAllCard();
    }

    /**
     * loadStatus: 0 loading, 1 content, 2 and 3 empty view with message
     */
    private void setLoadStatus(int loadStatus, String message) {
        // Cases 2 and 3 behave the same; a status outside 0 to 3 leaves all three layouts
        // untouched. Example: setLoadStatus(1, null) shows content and hides the loading and empty
        // layouts, and message is ignored.
        switch (loadStatus) {
            case 0:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.VISIBLE);
                break;
            case 2:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(message);
                mBtnEmpty.setVisibility(View.GONE);
                break;
            case 3:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(message);
                mBtnEmpty.setVisibility(View.GONE);
                break;
            case 1:
                mLayoutContent.setVisibility(View.VISIBLE);
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The upload runs on a new thread so that fetching the token and building the request stay
        // off the main thread; its result is not awaited.
        new Thread() {
            @Override
            public void run() {
                updateFCMTokenAndPushToggle(false);
            }
        }.start();
    }

    /**
     * 更新FCM Token和推送设置(true:退出登录)
     */
    private void updateFCMTokenAndPushToggle(boolean isLogout) {
        // getToken may return null before Firebase has issued a token; the value is passed on
        // unchanged.
        String fcmToken = FirebaseInstanceId.getInstance().getToken();
        boolean pushToggle = LocalStoreUtils.getPushToggle();
        // Example: not logging out with push on gives "1", with push off gives "2"; a logout gives
        // "3" whatever the toggle says.
        String operType = isLogout ? "3" : (pushToggle ? "1" : "2");
        requestFCMUpload(fcmToken, operType);
    }

    private void requestFCMUpload(String fcmToken, String operType) {
        TrainFCMUploadRequestDataModel dataModel = new TrainFCMUploadRequestDataModel();
        dataModel.setDeviceToken(fcmToken);
        dataModel.setOperType(operType);

        TrainFCMUploadRequestModel requestModel = new TrainFCMUploadRequestModel();
        requestModel.setData(dataModel);

        // Both callbacks are empty, so a failed upload is silently dropped and is only resent on
        // the next pause.
        TrainService.getInstance().requestFCMUpload(mContext, "uk/api/v2/fcm/upload", requestModel, new PalCallBack<TrainFCMUploadResponseModel>() {
            @Override
            public void onSuccess(String requestJson, TrainFCMUploadResponseModel responseModel) {

            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        });
    }

    /**
     * Called after the user has already flipped the switch, so isCheck is the new wanted state.
     */
    private void requestUpdateSub(final boolean isCheck) {


        TrainPalUpdateSubscribeRequestModel requestModel = new TrainPalUpdateSubscribeRequestModel();
        TrainPalUpdateSubscribeRequestDataModel dataModel = new TrainPalUpdateSubscribeRequestDataModel();
        dataModel.setSubscribe(isCheck);
        requestModel.setData(dataModel);

        // Blocks the screen with a loading indicator until one of the callbacks calls StopLoading.
        StartLoading(TPI18nUtil.getString(R.string.key_train_app_com_loading));

        TrainService.getInstance().requestUpdateSubscribe(mContext, "uk/api/v1/account/updateSubscribe", requestModel, new PalCallBack<TrainPalBaseResponseModel>() {

            @Override
            public void onSuccess(String requestJson, TrainPalBaseResponseModel responseModel) {
                StopLoading();
                // The switch already shows isCheck, so this fires no change event; the state is
                // then stored so that initCheckBox restores it next time.
                switchButton_subscribe.setChecked(isCheck);
                LocalStoreUtils.setSubscribeToggle(isCheck);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                StopLoading();
                // Reverts the switch without making a second request. Example: the user turns it
                // on, the call fails, and the switch goes back to off while the stored value stays
                // as it was.
                setCheckNotEnterOnCheckedChangeListener(switchButton_subscribe, !isCheck);
                if (!StringUtil.emptyOrNull(errMsg)) {
                    showToast(errMsg);
                }
            }
        });
    }

    /**
     * Sets the switch silently, then attaches a fresh listener that again routes user flips to
     * requestUpdateSub.
     */
    private void setCheckNotEnterOnCheckedChangeListener(SwitchCompat comp, boolean isCheck) {
        comp.setOnCheckedChangeListener(null);
        comp.setChecked(isCheck);
        comp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                requestUpdateSub(isChecked);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logged after super.onBackPressed, so the event is recorded even while the activity is
        // closing.
        ServiceInfoUtil.pushActionControl("TrainSettingActivity", "back_press");
    }

}
