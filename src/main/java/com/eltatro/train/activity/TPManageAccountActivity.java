/*
 * Shows the signed-in user's name and email, the channel the account is linked through and a
 * password entry, and handles sign-out. User data comes from a serialized model in the launching
 * intent; without that model, setData fetches it from the getUserInfo endpoint. setUserInfo writes
 * the name and email into the Login store, and updateUI reads them back from there, so the labels
 * show the stored values after each fetch and on every resume. For login channels 2 and 3, a
 * second request decides whether the password row offers setting or resetting a password. Signing
 * out sends an FCM upload, clears stored auth and local tables, and closes the screen.
 */
package com.eltatro.train.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.common.Login;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.greendao.helper.DaoHelper;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.model.business.TPCheckChanneLRegisterRequestModel;
import com.eltatro.train.model.business.TPCheckChannelRegisterResponseModel;
import com.eltatro.train.model.business.TPGetUserInfoRequestDataModel;
import com.eltatro.train.model.business.TPGetUserInfoRequestModel;
import com.eltatro.train.model.business.TPGetUserInfoResponseDataModel;
import com.eltatro.train.model.business.TPGetUserInfoResponseModel;
import com.eltatro.train.model.business.TrainFCMUploadRequestDataModel;
import com.eltatro.train.model.business.TrainFCMUploadRequestModel;
import com.eltatro.train.model.business.TrainFCMUploadResponseModel;
import com.eltatro.train.model.local.TPLocalManageAccountModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.SharePreUtils;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train_v2.router.RouterHelper;
import com.eltatro.ubt.PageInfo;
import com.eltatro.ubt.UbtUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ARouter registers the activity under this path so it can be opened by path string.
 */
@Route(path = "/app/TPManageAccountActivity")
public class TPManageAccountActivity extends BaseActivity implements PageStatusListener {

    /**
     * ButterKnife can bind these fields only after setContentView in initViews has inflated the
     * layout that holds these ids.
     */
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.tv_edit_passenger)
    TextView tv_edit_passenger;
    @BindView(R.id.iv_channel)
    ImageView iv_channel;
    @BindView(R.id.layout_link_account)
    RelativeLayout layout_link_account;
    @BindView(R.id.tv_sign_out)
    TextView tv_sign_out;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Shared password row whose text and click target are replaced by setResetLayout; setData
     * hides it until the login channel decides what it offers.
     */
    @BindView(R.id.tv_set_pwd)
    TextView tv_set_pwd;

    // 本地用户信息
    private TPLocalManageAccountModel localManageAccountModel;
    /**
     * Stays null when the intent carried no usable model, which makes setData request it from the
     * server; a successful fetch overwrites it.
     */
    private TPGetUserInfoResponseDataModel getUserInfoResponseDataModel;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_manage_account);
        PageID = PageInfo.TP_COMMON_MANAGE_ACCOUNT_PAGE;
        setTitle(TPI18nUtil
            .getString(R.string.key_train_manage_account));
        ServiceInfoUtil.pushPageInfo("TPManageAccountActivity");

        StatusBarUtils.setColor(this, this.getResources().getColor(R.color.color_statusbar));

        // Fills the cached models that setData later checks.
        getExtras();
    }

    private void getExtras() {
        // Without this extra, both models stay null and the profile is requested from the server
        // instead.
        if (getIntent().hasExtra("localManageAccountModel")) {
            localManageAccountModel = (TPLocalManageAccountModel) CommonUtils
                .getSerializableBundle(this, "localManageAccountModel");

            // If the serialized model holds no user-info part, this is null and setData falls back
            // to the network request.
            getUserInfoResponseDataModel = localManageAccountModel.getTpGetUserInfoResponseDataModel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads name and email from the Login store each time the screen returns, so values
        // written to the store while another screen was in front appear without a new request.
        updateUI();
    }

    /**
     * 设置下拉刷新 上啦加载
     */
    private void setRefresh() {
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initEvents() {
        setRefresh();

        // Switches the status view to content straight away, so no loading state is shown while
        // user info is fetched.
        onPageLoadSuccess();

        setData();
    }

    private void setData() {

        // setResetLayout makes the row visible again for channel 1 directly, and for channels 2
        // and 3 only if their check request succeeds.
        tv_set_pwd.setVisibility(View.GONE);
        if (getUserInfoResponseDataModel == null) {
            requestGetUserInfo();
        } else {
            setUserInfo(getUserInfoResponseDataModel);
        }

    }

    /**
     * 刷新用户名、昵称
     */
    private void requestGetUserInfo() {
        // The request body holds an empty data model.
        TPGetUserInfoRequestDataModel dataModel = new TPGetUserInfoRequestDataModel();
        TPGetUserInfoRequestModel requestModel = new TPGetUserInfoRequestModel();
        requestModel.setData(dataModel);

        TrainService.getInstance().requestGetUserInfo(
            mContext, "uk/api/v1/account/getUserInfo", requestModel,
            new PalCallBack<TPGetUserInfoResponseModel>() {

                @Override
                public void onSuccess(String message, TPGetUserInfoResponseModel obj) {
                    // A null response or null data is ignored, and so is onFail, so the labels
                    // keep whatever the Login store already held.
                    if (obj != null && obj.getData() != null) {
                        getUserInfoResponseDataModel = obj.getData();
                        setUserInfo(getUserInfoResponseDataModel);
                    }
                }

                @Override
                public void onFail(int errorCode, String message) {
                }
            });
    }

    private void setUserInfo(TPGetUserInfoResponseDataModel getUserInfoResponseDataModel) {
        String fullName;

        // Example: first name "Ann" and last name "Lee" give "Ann Lee", which is stored below and
        // then read back by updateUI.
        fullName = getUserInfoResponseDataModel.getFirstName() + " " + getUserInfoResponseDataModel.getLastName();

        Login.setUserName(mContext, fullName);
        Login.setRegisterEmail(mContext, getUserInfoResponseDataModel.getEmail());

        // Storing first and then calling updateUI makes the labels, and every later onResume, show
        // these values.
        updateUI();

        // Channels 2 and 3 show the linked-account row with their icon and ask the server whether
        // a password can be set; channel 1 hides that row and offers password reset directly; any
        // other value hides both rows.
        switch (getUserInfoResponseDataModel.getLoginChannel()) {
            case 1:
                layout_link_account.setVisibility(View.GONE);
                setResetLayout(false);
                break;
            case 2:
                //Google
                layout_link_account.setVisibility(View.VISIBLE);
                iv_channel.setImageResource(R.drawable.icon_google_account);
                checkChannelCanSetPassword();
                break;
            case 3:
                //Facebook
                layout_link_account.setVisibility(View.VISIBLE);
                iv_channel.setImageResource(R.drawable.icon_facebook);
                checkChannelCanSetPassword();
                break;
            default:
                layout_link_account.setVisibility(View.GONE);
                tv_set_pwd.setVisibility(View.GONE);
                break;
        }
    }

    private void checkChannelCanSetPassword() {
        // Sent without setting any fields on the request model.
        TPCheckChanneLRegisterRequestModel requestModel = new TPCheckChanneLRegisterRequestModel();

        TrainService.getInstance().requestCheckChannelRegister(
            mContext, "uk/api/v1/account/queryCanChannelRegist", requestModel,
            new PalCallBack<TPCheckChannelRegisterResponseModel>() {

                @Override
                public void onSuccess(String message, TPCheckChannelRegisterResponseModel obj) {
                    // A null response or onFail leaves the password row hidden, as setData left
                    // it.
                    if (obj != null) {
                        setResetLayout(obj.getData());
                    }
                }

                @Override
                public void onFail(int errorCode, String message) {

                }
            });
    }

    private void setResetLayout(boolean canSetPassword) {
        // 可设置密码时引导设置密码，否则提供重置密码入口
        if (canSetPassword) {
            tv_set_pwd.setVisibility(View.VISIBLE);
            tv_set_pwd.setText(TPI18nUtil.getString(R.string.key_train_set_pwd_to_sign_in_with_email));
            // Each call replaces the previous click listener, so only the latest decision applies.
            tv_set_pwd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tracked control name differs between the two branches, so set and reset
                    // clicks can be told apart.
                    ServiceInfoUtil.pushActionControl("TPManageAccountActivity", "tv_set_pwd");
                    RouterHelper.goTo_Set_Password();
                }
            });
        } else {
            tv_set_pwd.setVisibility(View.VISIBLE);
            tv_set_pwd.setText(TPI18nUtil.getString(R.string.key_train_settings_reset_password));
            tv_set_pwd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceInfoUtil.pushActionControl("TPManageAccountActivity", "tv_reset_pwd");
                    ActivityPalHelper.showResetPasswordActivity(TPManageAccountActivity.this);
                }
            });
        }
    }

    private void updateUI() {
        // 名字为空时展示默认名称
        String displayFullName = CommonUtils.isEmptyOrNull(Login.getUserName(mContext).trim())
            ? TPI18nUtil.getString(R.string.key_train_ios_pal) : Login.getUserName(mContext).trim();

        tv_name.setText(displayFullName);
        tv_email.setText(Login.getRegisterEmail(mContext));
    }

    /**
     * ButterKnife routes clicks on both ids to this one handler; the switch picks the action by
     * view id.
     */
    @OnClick({R.id.tv_edit_passenger, R.id.tv_sign_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_passenger:
                ServiceInfoUtil.pushActionControl("TPManageAccountActivity", "tv_edit_passenger");
                RouterHelper.goTo_Edit_UserInfo();
                break;
            case R.id.tv_sign_out:
                ServiceInfoUtil.pushActionControl("TPManageAccountActivity", "tv_sign_out");
                showSignOutConfirmDialog();
                break;
        }
    }

    private void showSignOutConfirmDialog() {
        // Opening the dialog is logged separately from the OK press, which is logged in the
        // listener below.
        ServiceInfoUtil.pushActionControl("TPManageAccountActivity", "signOutConfirmDialog");
        TPDialogConfig builder = new TPDialogConfig();
        builder.setMessage(TPI18nUtil.getString(R.string.key_train_sign_out_confirm_text))
            // 修改确定提示语
            .setTextPositive(TPI18nUtil.getString(R.string.key_train_common_ok))
            // 修改取消
            .setTextNegative(TPI18nUtil.getString(R.string.key_train_book_cancel_full_caps))
            .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                @Override
                public void onClick() {
                    ServiceInfoUtil
                        .pushActionControl("TPManageAccountActivity", "signOutConfirmDialog", "OK");
                    // Local sign-out runs before finish, so the screen closes only after the
                    // stored data is cleared.
                    onLogout();
                    finish();
                }
            });
        TPDialogHelper.showTPDialogWithConfig(mContext, builder);
    }

    private void onLogout() {
        // The FCM upload is started before any local data is cleared; its callbacks are empty, so
        // sign-out carries on whether or not the upload succeeds.
        updateFCMTokenAndPushToggle(true);

        //账号注销操作
        Login.setRegisterEmail(this, null);
        Login.setUserName(this, null);
        // Clears stored auth, then removes coupon, order and card rows from the local databases.
        SharePreUtils.newInstance().clearAuth();
        TrainDBUtil.deleteCouponList();
        DaoHelper.deleteAllOrder();
        TrainDBUtil.deleteAllCard();

        //重置UBT环境
        UbtUtil.setUBTInitEnv(this);
    }

    private void updateFCMTokenAndPushToggle(boolean unBindFirst) {

        // FirebaseInstanceId.getToken may return null if no token has been generated yet; the
        // value is passed on unchanged.
        String fcmToken = FirebaseInstanceId.getInstance().getToken();

        boolean pushToggle = LocalStoreUtils.getPushToggle();

        // The operation type is "3" when unBindFirst is true, as on sign-out; otherwise it is "1"
        // if the push toggle is on and "2" if it is off. Example: unBindFirst false with the
        // toggle off sends "2".
        requestFCMUpload(fcmToken, unBindFirst ? "3" : (pushToggle ? "1" : "2"));
    }

    private void requestFCMUpload(String token, String operType) {
        TrainFCMUploadRequestDataModel requestDataModel = new TrainFCMUploadRequestDataModel();
        requestDataModel.setDeviceToken(token);

        requestDataModel.setOperType(operType);

        TrainFCMUploadRequestModel trainFCMUploadRequestModel = new TrainFCMUploadRequestModel();
        trainFCMUploadRequestModel.setData(requestDataModel);

        // Both callbacks are empty, so a failed upload is neither retried nor shown to the user.
        TrainService.getInstance()
            .requestFCMUpload(mContext, "uk/api/v2/fcm/upload",
                trainFCMUploadRequestModel, new PalCallBack<TrainFCMUploadResponseModel>() {

                    @Override
                    public void onSuccess(String message, TrainFCMUploadResponseModel obj) {

                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                    }
                });
    }

    /**
     * The status-view callbacks delegate to MultipleStatusViewUtils; within this class only
     * onPageLoadSuccess is called, from initEvents.
     */
    @Override
    public void onPageLoading(String msg) {
        MultipleStatusViewUtils.showLoading(mMultipleStatusView, msg);
    }

    @Override
    public void onPageLoadSuccess() {
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String msg) {
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, msg);
    }

    @Override
    public void onPageLoadError(String msg) {
        // Skips showing the error once the activity is finishing, since its views are about to go
        // away.
        if (this.isFinishing()) {
            return;
        }

        MultipleStatusViewUtils.showError(mMultipleStatusView, msg);
    }

    /**
     * Left empty; data setup happens in setData, which initEvents calls.
     */
    @Override
    protected void initData() {

    }

    /**
     * Left empty; clicks are handled by onViewClicked and by the listeners that setResetLayout
     * installs.
     */
    @Override
    public void onClick(View v) {

    }
}
