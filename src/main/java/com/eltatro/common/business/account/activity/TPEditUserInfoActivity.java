/*
 * Runs the account profile screen: it shows the signed-in user's name, email, birth date and
 * phone, lets them edit and save these, and offers sign-out, account deletion, a password link and
 * a subscription switch. Setup binds views in initView, then initData builds the form from local
 * storage and snapshots the starting values. Each onResume fills the display either from the model
 * passed in the launch extras or from a getUserInfo request, writing the result into the Login
 * store and UserDatabase before redrawing. Saving sends updateUserInfo, writes the same values
 * back locally and drops the cached model so the next resume fetches fresh data. Back and toolbar
 * navigation both go through showCancelDialog, which compares the form with the snapshot and with
 * storage to decide whether to ask about unsaved changes.
 */
package com.eltatro.common.business.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.component.db.greendao.entity.TPUser;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.component.ubt.UbtUtil;
import com.eltatro.base.model.business.TPCheckChanneLRegisterRequestModel;
import com.eltatro.base.model.business.TPCheckChannelRegisterResponseModel;
import com.eltatro.base.model.business.TPGetUserInfoRequestDataModel;
import com.eltatro.base.model.business.TPGetUserInfoRequestModel;
import com.eltatro.base.model.business.TPGetUserInfoResponseDataModel;
import com.eltatro.base.model.business.TPGetUserInfoResponseModel;
import com.eltatro.base.model.business.TPUpdateSubscribeRequestDataModel;
import com.eltatro.base.model.business.TPUpdateUserInfoRequestDataModel;
import com.eltatro.base.model.business.TPUpdateUserInfoRequestModel;
import com.eltatro.base.model.business.TPUpdateUserInfoResponseModel;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;
import com.eltatro.base.model.common.TPRegionModel;
import com.eltatro.base.model.config.TPSelectCountryConfig;
import com.eltatro.base.model.local.TPLocalRegionModel;
import com.eltatro.base.model.local.TPLocalUserInfoModel;
import com.eltatro.base.util.MultipleStatusViewUtils;
import com.eltatro.base.util.util.StringUtils;
import com.eltatro.base.util.util.TraceLogger;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.util.util.LocalStoreUtils;
import com.eltatro.base.util.util.ExpiryDateUtils;
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig;
import com.eltatro.base.view.anim.material.basedialog.TPDialog;
import com.eltatro.base.view.anim.material.basedialog.TPDialogButtonListener;
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper;
import com.eltatro.base.view.datepicker.TPDatePickerView;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ctrip.foundation.collect.UbtCollectUtils;

import com.eltatro.base.constant.common.Login;

import com.eltatro.base.crn.Base.TrainCRNRouter;

import java.util.Calendar;
import java.util.List;

import app.login.flow.LoginHelper;

import accessibility.AccessibilityContextHelper;

import com.eltatro.base.model.business.TPUpdateSubscribeRequestModel;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.TrainService;

import com.eltatro.base.shark.utils.TPI18nUtil;

import app.toast.ToastUtil2;

import com.eltatro.base.helper.ActivityPalHelper;
import app.bridge.RefreshStyles;



import constants.PageIdConstants;

import app.db.garvoria.UserDatabase;

import app.router.TrainNavigator;

import com.ctrip.apm.uiwatch.UiWatchHelper;

@Route(path = "/common/TPEditUserInfoActivity")
public class TPEditUserInfoActivity extends BaseActivity {

    /**
     * Static handle handed to each PatchProxy check in this class and in its anonymous listeners.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * STATE_SAVE is the read-only layout and STATE_EDIT the editable form; showCancelDialog reads
     * the current value to decide whether leaving needs a prompt.
     */
    private static final int STATE_SAVE = 0;
    private static final int STATE_EDIT = 1;
    private static final String TRACE_TAG = "TPEditUserInfoActivity";
    private MultipleStatusView mMultipleStatusView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private TPI18nTextView tv_save, tv_set_pwd, tv_edit, tv_name, tv_email;
    private TextInputEditText firstNameEdit, lastNameEdit;
    private TextInputLayout firstNameLayout, lastNameLayout;
    private SwitchCompat switchButton_subscribe;
    private RelativeLayout subscribeView, layout_delete_account, layout_reset_password;
    private LinearLayout layout_select_region, layout_save, layout_edit, layout_edit_birth;
    /**
     * Starts in STATE_SAVE; setEditState and setSaveState switch it, and a successful save sets it
     * back to STATE_SAVE.
     */
    private int state = STATE_SAVE;
    private TPDialog tpDialog;
    /**
     * Raw birth date as a year-month-day string that showPicker splits on "-"; empty when none is
     * stored. Shared by the picker, the display code, the save request and isLastNotChanged.
     */
    private String birthDate = "";
    private TPI18nTextView tv_birth, tv_edit_birth;
    /**
     * hasSave is set only after a save succeeds and cleared when a new save starts; hasClickEdit
     * is set once the user taps the edit link. Either one lets showCancelDialog close at once when
     * the form still matches storage.
     */
    private boolean hasSave = false, hasClickEdit = false;
    private LinearLayout layout_link_account;
    private ImageView iv_channel;

    /**
     * Snapshot of the form taken in setInitData, in the same text form the fields show, so
     * isNotChanged can compare field by field.
     */
    private String firstName_init = "", lastName_init = "", birthText_init = "", countryCodeText_init = "", phoneNumberText_init = "";

    /**
     * Filled from the launch extras in getExtras; null when the screen is opened without it.
     */
    private TPLocalUserInfoModel localUserInfoModel;

    private TextView tv_region_number, tv_phone_number;
    private EditText phoneEdit;

    /**
     * Region whose phone code is shown and sent on save. initRegionModel sets it from the user
     * record and onActivityResult replaces it with the user's pick.
     */
    private TPRegionModel selectRegionModel = new TPRegionModel();
    /**
     * Taken from the launch extras or from the first successful getUserInfo response. Once it is
     * set, later resumes reuse it and send no new request until a save succeeds.
     */
    private TPGetUserInfoResponseDataModel getUserInfoResponseDataModel;

    @Override
    public void init() {
        // When the PatchProxy hook reports the call as handled, the method returns at once and
        // none of its body runs; most methods here begin with this same check.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28276,
                new Class[0]).isSupported) {
            return;
        }

        // The layout must be set before any findViewById in initView, and getExtras runs here so a
        // passed-in user model is ready before the first onResume.
        setContentView(R.layout.activity_user_info);
        PageID = PageIdConstants.USER_INFO;
        setTitle(TPI18nUtil.getString(R.string.key_train_app_user_profile));
        TraceLogger.logPage(TRACE_TAG);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        getExtras();


    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28280,
                new Class[0]).isSupported) {
            return;
        }
        // Needs the views bound in initView. Shows the content view straight away, then builds the
        // form from local storage without waiting on the network.
        setRefresh();
        onPageLoadSuccess();
        setData();
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28279,
                new Class[0]).isSupported) {
            return;
        }

        // Only the sign-out button uses the activity-wide onClick; the other controls get their
        // own listeners in the state methods.
        findViewById(R.id.btn_sign_out).setOnClickListener(this);
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28278,
                new Class[0]).isSupported) {
            return;
        }
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.m_SmartRefreshLayout);
        mMultipleStatusView = (MultipleStatusView) findViewById(R.id.m_multiple_status_view);

        firstNameLayout = findViewById(R.id.firstNameLayout);
        firstNameEdit = findViewById(R.id.firstNameEdit);
        lastNameLayout = findViewById(R.id.lastNameLayout);
        lastNameEdit = findViewById(R.id.lastNameEdit);
        tv_save = findViewById(R.id.tv_save);
        tv_edit = findViewById(R.id.tv_edit);
        tv_email = findViewById(R.id.tv_email);
        layout_link_account = findViewById(R.id.layout_channel_login);
        iv_channel = findViewById(R.id.iv_channel_login);
        layout_reset_password = findViewById(R.id.layout_reset_password);
        tv_set_pwd = findViewById(R.id.tv_set_pwd);


        layout_edit = findViewById(R.id.layout_edit);
        layout_save = findViewById(R.id.layout_save);
        tv_name = findViewById(R.id.tv_name);
        tv_birth = findViewById(R.id.tv_birth);
        tv_edit_birth = findViewById(R.id.tv_edit_birth);
        layout_edit_birth = findViewById(R.id.layout_edit_birth);
        layout_delete_account = findViewById(R.id.layout_delete_account);
        layout_select_region = findViewById(R.id.layout_select_region);
        tv_region_number = findViewById(R.id.tv_region_number);
        tv_phone_number = findViewById(R.id.tv_phone_number);
        phoneEdit = findViewById(R.id.phoneEdit);
        subscribeView = findViewById(R.id.subscribe_view);
        switchButton_subscribe = (SwitchCompat) findViewById(R.id.switchButton);

        // Routing the toolbar's up arrow to showCancelDialog makes it behave like the back key, so
        // unsaved edits are caught either way.
        getToolbar().setElevation(0);
        getToolbar().setNavigationOnClickListener(v -> showCancelDialog());


    }


    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28293,
                new Class[]{View.class}).isSupported) {
            return;
        }
        // Only the sign-out button is handled; clicks from any other view that reaches this
        // listener are ignored.
        if (v.getId() == R.id.btn_sign_out) {
            TraceLogger.logClick(TRACE_TAG, "tv_sign_out");
            showSignOutConfirmDialog();
        }

    }

    private void showSignOutConfirmDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28294,
                new Class[0]).isSupported) {
            return;
        }
        TraceLogger.logClick(TRACE_TAG, "signOutConfirmDialog");
        // Sign-out only happens from the positive button; the negative button has no listener
        // here.
        TPDialogConfig config = new TPDialogConfig();
        config.setMessage(TPI18nUtil.getString(R.string.key_train_sign_out_confirm_text))
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_common_ok))
                .setTextNegative(TPI18nUtil.getString(R.string.key_train_book_cancel_full_caps))
                .setTextPositiveListener(new TPDialogButtonListener() {

                    @Override
                    public void onClick() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28349,
                                new Class[0]).isSupported) {
                            return;
                        }

                        TraceLogger.logEvent("TPManageAccountActivity", "signOutConfirmDialog", "OK");
                        // Logs out first, then closes the screen so it cannot show data of a user
                        // who is no longer signed in.
                        onLogout();
                        finish();
                    }
                });

        TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }

    private void onLogout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28295,
                new Class[0]).isSupported) {
            return;
        }
        // Clears the login through LoginHelper with no completion callback, then records the
        // logout for tracking.
        LoginHelper.logoutUser(this, null);
        UbtUtil.logoutTrace(this);
    }

    //请求获取用户信息
    private void requestGetUserInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28298,
                new Class[0]).isSupported) {
            return;
        }
        // The request carries an empty data model; the endpoint path alone names the call.
        TPGetUserInfoRequestDataModel getUserInfoRequestDataModel = new TPGetUserInfoRequestDataModel();
        TPGetUserInfoRequestModel getUserInfoRequestModel = new TPGetUserInfoRequestModel();
        getUserInfoRequestModel.setData(getUserInfoRequestDataModel);
        TrainService.getInstance().requestGetUserInfo(mContext, "uk/api/v1/account/getUserInfo", getUserInfoRequestModel, new CallBack<TPGetUserInfoResponseModel>() {
            @Override
            public void onSuccess(String status, TPGetUserInfoResponseModel response) {
                if (PatchProxy.proxy(new Object[]{status, response}, this, changeQuickRedirect, false, 28331,
                        new Class[]{String.class, TPGetUserInfoResponseModel.class}).isSupported) {
                    return;
                }
                // A null response or null data is ignored, and the empty onFail below does the
                // same, so the screen keeps showing whatever local storage already held.
                if (response != null && response.getData() != null) {
                    // Caching the data here means later resumes reuse it instead of asking again,
                    // until a save clears it.
                    getUserInfoResponseDataModel = response.getData();
                    setUserInfo(getUserInfoResponseDataModel);
                }

            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
            }

        });

    }

    private void setUserInfo(TPGetUserInfoResponseDataModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 28301,
                new Class[]{TPGetUserInfoResponseDataModel.class}).isSupported) {
            return;
        }
        // Writes to storage first because updateUI reads only from the Login store and
        // UserDatabase, not from the model.
        setUserInfoToDB(model);
        updateUI();
        // The login channel picks the extra links: for 2 and 3 the linked-account row shows and
        // the password link waits on checkChannelCanSetPassword; for 1 the reset-password link
        // shows; any other value hides both rows.
        switch (model.getLoginChannel()) {
            // Google
            case 2:
                layout_link_account.setVisibility(View.VISIBLE);
                iv_channel.setImageResource(R.drawable.icon_google_account);
                checkChannelCanSetPassword();
                break;
            // Facebook
            case 3:
                layout_link_account.setVisibility(View.VISIBLE);
                iv_channel.setImageResource(R.drawable.icon_facebook);
                checkChannelCanSetPassword();
                break;
            case 1:
                layout_link_account.setVisibility(View.GONE);
                // Passing false gives the plain reset-password link rather than the set-password
                // one.
                setResetLayout(false);
                break;
            default:
                layout_link_account.setVisibility(View.GONE);
                layout_reset_password.setVisibility(View.GONE);
                break;
        }

    }


    private void setUserInfoToDB(TPGetUserInfoResponseDataModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 28300,
                new Class[]{TPGetUserInfoResponseDataModel.class}).isSupported) {
            return;
        }

        String firstName = model.getFirstName();
        String lastName = model.getLastName();
        String birthDate = model.getBirthDate();
        String countryCode = model.getCountryCode();
        String phoneNumber = model.getPhoneNumber();
        int IsSubscribe = model.getAgreePhoneContact();
        String email = model.getEmail();
        // The email is stored first because every UserDatabase lookup below is keyed by
        // Login.getRegisterEmail, so the record loaded is the one for this response's email.
        Login.setRegisterEmail(mContext, email);


        TPUser tpUser = UserDatabase.loadUser(Login.getRegisterEmail(mContext));
        // The phone-contact consent value is written on its own here; saveEditableUserInfoToDB
        // then reloads the same record for the phone fields.
        tpUser.setAgreePhoneContact(IsSubscribe);
        UserDatabase.saveUser(tpUser);

        saveEditableUserInfoToDB(firstName,
                lastName,
                birthDate,
                countryCode,
                phoneNumber
        );
    }


    private void setData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28281,
                new Class[0]).isSupported) {
            return;
        }
        // Order matters: the region must be chosen before setInitData reads its phone code, and
        // setInitData loads birthDate before setPageState formats it.
        initRegionModel();
        initHint();
        setInitData();
        setPageState();
        setSubscribeView();
    }


    private void setSubscribeView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28282,
                new Class[0]).isSupported) {
            return;
        }
        // The listener is removed while the stored toggle is applied, so loading the saved value
        // does not fire requestUpdateSub; it is attached again afterwards for real user taps.
        switchButton_subscribe.setOnCheckedChangeListener(null);
        switchButton_subscribe.setChecked(LocalStoreUtils.getSubscribeToggle());
        switchButton_subscribe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28330,
                        new Class[]{CompoundButton.class, boolean.class}).isSupported) {
                    return;
                }
                requestUpdateSub(isChecked);
            }
        });
        // Hidden at setup; only a successful subscription update in requestUpdateSub can show it
        // again, and only for a logged-in user.
        subscribeView.setVisibility(View.GONE);



    }

    private void initRegionModel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28283,
                new Class[0]).isSupported) {
            return;
        }

        // Reads the bundled phone-code list from the app assets and parses it with Gson; the
        // TypeToken keeps the generic list type so each element becomes a TPRegionModel.
        String jsonData = StringUtils.readAssetFile(mContext, "CountryPhoneCode.json");
        Gson gson = new Gson();
        List<TPRegionModel> regionModels = gson.fromJson(jsonData,
                new TypeToken<List<TPRegionModel>>() {
                }.getType());
        TPUser user = UserDatabase.loadUser(Login.getRegisterEmail(
                this));
        // A user record with no country code falls back to "44", the same default used for the
        // editable and initial country texts.
        String phoneCode = StringUtils.isEmpty(user.getCountryCode()) ? "44" : user.getCountryCode();
        selectRegionModel = getSelectRegion(regionModels, phoneCode);
        selectRegionModel.setSelected(true);
    }

    private TPRegionModel getSelectRegion(
            List<TPRegionModel> tpFilterRegionModels, String phoneCode) {
        // When the hook handles the call, its result stands in for the region lookup.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tpFilterRegionModels, phoneCode}, this, changeQuickRedirect,
                false, 28284, new Class[]{List.class, String.class});
        if (proxyResult.isSupported) {
            return (TPRegionModel) proxyResult.result;
        }

        // The first list entry is the fallback when no entry matches or the code is empty.
        TPRegionModel result = tpFilterRegionModels.get(0);
        if (!StringUtils.isListEmpty(tpFilterRegionModels) && !StringUtils.isEmpty(phoneCode)) {
            for (int i = 0; i < tpFilterRegionModels.size(); i++) {
                TPRegionModel model = tpFilterRegionModels.get(i);
                // Linear search on phone code, case-insensitive, stopping at the first match: with
                // phoneCode "44" the first entry whose code is "44" wins; with "999" and no such
                // entry the first element is kept.
                if (phoneCode.equalsIgnoreCase(model.getPhoneCode())) {
                    result = model;
                    break;
                }
            }
        }

        // Marks the chosen region selected so the region picker can show it ticked.
        result.setSelected(true);
        return result;
    }


    private void initHint() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28285,
                new Class[0]).isSupported) {
            return;
        }
        firstNameLayout.setHint(TPI18nUtil.getString(R.string.key_train_first_name));
        lastNameLayout.setHint(TPI18nUtil.getString(R.string.key_train_last_name));
        tv_edit_birth.setHint(TPI18nUtil.getString(R.string.key_train_date_of_birth));
        phoneEdit.setHint(TPI18nUtil.getString(R.string.key_train_phone_number));
        tv_phone_number.setHint(TPI18nUtil.getString(R.string.key_train_account_phone_number_empty_hint));


        // Kept hidden until the login channel is known; setResetLayout is the only method that
        // makes it visible.
        layout_reset_password.setVisibility(View.GONE);

    }

    /**
     * True shows a set-password link that opens the set-password route; false shows a
     * reset-password link that opens the reset screen. Both branches replace any earlier click
     * listener.
     */
    private void setResetLayout(boolean isFacebook) {
        if (PatchProxy.proxy(new Object[]{new Byte(isFacebook ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28304,
                new Class[]{boolean.class}).isSupported) {
            return;
        }
        if (isFacebook) {
            layout_reset_password.setVisibility(View.VISIBLE);
            tv_set_pwd.setText(TPI18nUtil.getString(R.string.key_train_set_pwd_to_sign_in_with_email));
            layout_reset_password.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28336,
                            new Class[]{View.class}).isSupported) {
                        // Click tracking is recorded on both paths, so the tap is logged even when
                        // the hook handles it.
                        UbtCollectUtils.collectClick(v);
                        return;
                    }
                    TraceLogger.logClick(TRACE_TAG, "tv_set_pwd");
                    TrainNavigator.openRoute(TPEditUserInfoActivity.this, "/common/TrainSetPasswordActivity");
                    UbtCollectUtils.collectClick(v);
                }
            });

        } else {
            layout_reset_password.setVisibility(View.VISIBLE);
            tv_set_pwd.setText(TPI18nUtil.getString(R.string.key_train_settings_reset_password));
            layout_reset_password.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28337,
                            new Class[]{View.class}).isSupported) {
                        UbtCollectUtils.collectClick(v);
                        return;
                    }
                    TraceLogger.logClick(TRACE_TAG, "tv_reset_pwd");
                    ActivityPalHelper.showResetPasswordActivity(TPEditUserInfoActivity.this);
                    UbtCollectUtils.collectClick(v);
                }
            });
        }


    }


    private void setPageState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28288,
                new Class[0]).isSupported) {
            return;
        }
        // Any stored login channel other than 100 opens straight into the editable form; 100 opens
        // the read-only summary with an edit link.
        if (Login.getLoginChannel(this) != 100) {
            setEditState();
        } else {
            setSaveState();

        }

    }


    private void setEditState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28289,
                new Class[0]).isSupported) {
            return;
        }
        // Switches to the editable form and refills every field from storage, so entering edit
        // mode always starts from the stored values, not from half-typed text.
        state = STATE_EDIT;
        layout_save.setVisibility(View.GONE);
        layout_edit.setVisibility(View.VISIBLE);

        String firstName = Login.getUserFirstName(mContext).trim();
        String lastName = Login.getUserLastName(mContext).trim();
        // Shows the formatted birth date, or nothing when birthDate is empty.
        String tv_birth = StringUtils.isEmpty(birthDate) ? "" : ExpiryDateUtils.formatDate(birthDate);
        TPUser user = UserDatabase.loadUser(Login.getRegisterEmail(
                this));

        firstNameEdit.setText(firstName);
        lastNameEdit.setText(lastName);
        tv_edit_birth.setText(tv_birth);
        // Shown as "+" plus the code, for example "+44", the same text form isNotChanged and
        // isLastNotChanged compare against.
        tv_region_number.setText("+" + (StringUtils.isEmpty(user.getCountryCode()) ? "44" : user.getCountryCode()));
        phoneEdit.setText(user.getPhoneNumber());

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28344,
                        new Class[]{View.class}).isSupported) {
                    UbtCollectUtils.collectClick(v);
                    return;
                }
                TraceLogger.logClick(TRACE_TAG, "btn_save");
                // false means this save came from the save button, so the screen stays open
                // whatever the result.
                updateUserInfo(false);
                UbtCollectUtils.collectClick(v);
            }
        });

        layout_edit_birth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28345,
                        new Class[]{View.class}).isSupported) {
                    UbtCollectUtils.collectClick(v);
                    return;
                }
                showPicker();
                TraceLogger.logClick(TRACE_TAG, "birthday");
                UbtCollectUtils.collectClick(v);
            }
        });


        layout_select_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28346,
                        new Class[]{View.class}).isSupported) {
                    UbtCollectUtils.collectClick(v);
                    return;
                }
                TPSelectCountryConfig config = new TPSelectCountryConfig();
                config.needPhoneCode(true);

                // The picker opens with the current selection; the chosen region comes back
                // through onActivityResult.
                TrainNavigator.openRegionSelect(TPEditUserInfoActivity.this,
                        getLocalRegionModel(), config, null);
                UbtCollectUtils.collectClick(v);
            }


        });
    }

    private void showCancelDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28308,
                new Class[0]).isSupported) {
            return;
        }
        // Closes without asking when in the read-only layout, or when the form still equals
        // storage and the user has saved, tapped edit, or not moved off the opening snapshot.
        // Example: after a successful save, with nothing typed since, hasSave and isLastNotChanged
        // are both true, so it finishes at once.
        if ((state == STATE_SAVE) ||
                (state == STATE_EDIT && hasSave && isLastNotChanged()) ||
                (state == STATE_EDIT && hasClickEdit && isLastNotChanged()) ||
                (state == STATE_EDIT && isNotChanged() && isLastNotChanged())
        ) {
            finish();
            return;
        }
        // Otherwise asks whether to save or discard; the dialog cannot be dismissed by touching
        // outside or by the back key, so one of the two buttons must be picked.
        TPDialogConfig config = new TPDialogConfig();
        config.setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitle(TPI18nUtil.getString(R.string.key_train_userinfo_unsaved_changes))
                .setMessage(TPI18nUtil.getString(R.string.key_train_userinfo_unsaved_changes_message))
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_save))
                .setTextNegative(TPI18nUtil.getString(R.string.key_train_app_com_discard))
                .setTextPositiveListener(new TPDialogButtonListener() {
                    @Override
                    public void onClick() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28339,
                                new Class[0]).isSupported) {
                            return;
                        }
                        // true tells updateUserInfo to dismiss this dialog and finish when the
                        // request completes, on success or failure.
                        updateUserInfo(true);
                    }
                })
                .setTextNegativeListener(new TPDialogButtonListener() {

                    @Override
                    public void onClick() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28338,
                                new Class[0]).isSupported) {
                            return;
                        }
                        TPDialogHelper.dismissDialog(tpDialog);
                        finish();
                    }
                });

        // Kept in a field so the save callbacks and the discard button can dismiss it.
        tpDialog = TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }

    /**
     * Returns true when every trimmed field equals, ignoring case, the snapshot taken in
     * setInitData. For example, "anna" against a stored "Anna" counts as equal.
     */
    private boolean isNotChanged() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28306,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Each value is trimmed before comparison, so "Anna " and "Anna" count as the same.
        String firstName = StringUtils.nullToEmpty(firstNameEdit.getText().toString().trim());
        String lastName = StringUtils.nullToEmpty(lastNameEdit.getText().toString().trim());
        String birthText = StringUtils.nullToEmpty(tv_edit_birth.getText().toString().trim());
        String countryText = StringUtils.nullToEmpty(tv_region_number.getText().toString().trim());
        String phoneText = StringUtils.nullToEmpty(phoneEdit.getText().toString().trim());

        return (firstName.equalsIgnoreCase(firstName_init)
                && lastName.equalsIgnoreCase(lastName_init)
                && birthText.equalsIgnoreCase(birthText_init)
                && countryText.equalsIgnoreCase(countryCodeText_init)
                && phoneText.equalsIgnoreCase(phoneNumberText_init));

    }

    private void setInitData() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28287,
                new Class[0]).isSupported) {
            return;
        }

        // Trimmed like the form values in isNotChanged, so padding around a stored name does not
        // count as a change.
        firstName_init = Login.getUserFirstName(mContext).trim();
        lastName_init = Login.getUserLastName(mContext).trim();
        //生日
        birthDate = Login.getBirthDate(mContext);
        // Holds the displayed form of the date, since isNotChanged compares it with the text of
        // tv_edit_birth.
        birthText_init = StringUtils.isEmpty(birthDate) ? "" : ExpiryDateUtils.formatDate(birthDate);
        //国家代码
        String phoneCode = selectRegionModel != null && !StringUtils.isEmpty(
                selectRegionModel.getPhoneCode()) ? ("+" + selectRegionModel.getPhoneCode()) : "+44";
        // Same "+code" shape as tv_region_number, defaulting to "+44" when no region code is
        // known.
        countryCodeText_init = phoneCode;
        //手机号
        TPUser tpUser = UserDatabase.loadUser(Login.getRegisterEmail(this));
        // Taken from the user record as is; equalsIgnoreCase returns false for a null argument, so
        // a null stored phone never matches in isNotChanged.
        phoneNumberText_init = tpUser.getPhoneNumber();
    }

    /**
     * Returns true when every field matches what local storage holds right now. This differs
     * from isNotChanged: after a save, storage holds the saved values. The birth date is compared
     * as the raw year-month-day string, not the displayed text.
     */
    private boolean isLastNotChanged() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28307,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Trimmed form values are compared below with the live storage values, not with the
        // opening snapshot.
        String firstName = StringUtils.nullToEmpty(firstNameEdit.getText().toString().trim());
        String lastName = StringUtils.nullToEmpty(lastNameEdit.getText().toString().trim());
        String phoneText = StringUtils.nullToEmpty(phoneEdit.getText().toString().trim());
        String countryText = StringUtils.nullToEmpty(tv_region_number.getText().toString().trim());


        TPUser user = UserDatabase.loadUser(Login.getRegisterEmail(
                this));

        // Names are compared with the stored values untrimmed, unlike setInitData which trims
        // them; the country text is matched against "+" plus the stored code.
        return (
                firstName.equalsIgnoreCase(Login.getUserFirstName(this))
                        && lastName.equalsIgnoreCase(Login.getUserLastName(this))
                        && birthDate.equalsIgnoreCase(Login.getBirthDate(this))
                        && phoneText.equalsIgnoreCase(user.getPhoneNumber())
                        && countryText.equalsIgnoreCase("+" + user.getCountryCode())

        );


    }


    private void showPicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28292,
                new Class[0]).isSupported) {
            return;
        }
        // With no stored date the picker opens on 1990-01-01.
        String today = StringUtils.isEmpty(birthDate) ? "1990-01-01" : birthDate;
        // Splits the year-month-day string and shifts the month to Calendar's zero-based scale:
        // "1985-07-23" gives year 1985, month 6 and day 23.
        int year = Integer.parseInt(today.split("-")[0]), month = Integer.parseInt(today.split("-")[1]) - 1, day = Integer.parseInt(today.split("-")[2]);

        TPDatePickerView tpDatePicker = new TPDatePickerView(this);
        tpDatePicker.setSelectDateListener(
                new TPDatePickerView.SelectDateListener() {
                    @Override
                    public void onSelectDate(int year, int monthOfYear, int dayOfMonth) {
                        if (PatchProxy.proxy(new Object[]{new Integer(year), new Integer(monthOfYear), new Integer(dayOfMonth)}, this, changeQuickRedirect, false, 28348,
                                new Class[]{int.class, int.class, int.class}).isSupported) {
                            return;
                        }

                        // The picker gives a zero-based month, so one is added before building the
                        // stored string: July comes back as 6 and is stored as 7.
                        int month1 = monthOfYear + 1;
                        String date = ExpiryDateUtils.buildDate(year, month1, dayOfMonth);
                        // Only birthDate and the two labels change; nothing is sent until the user
                        // saves.
                        birthDate = date;
                        String formatDate = ExpiryDateUtils.formatDate(date);
                        tv_birth.setText(formatDate);
                        tv_edit_birth.setText(formatDate);
                    }
                });

        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, year);
        startDate.set(Calendar.MONTH, month);
        startDate.set(Calendar.DAY_OF_MONTH, day);

        tpDatePicker.setInitDate(startDate);

        // Dates run from 1 January 1900 (month 0 is January) up to the current moment, so a future
        // birth date cannot be chosen.
        tpDatePicker.setMinDate(1900, 0, 1);
        tpDatePicker.setMaxDate(Calendar.getInstance());
        tpDatePicker.show();
    }

    private void updateUserInfo(boolean dialog) {
        if (PatchProxy.proxy(new Object[]{new Byte(dialog ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28297,
                new Class[]{boolean.class}).isSupported) {
            return;
        }
        // An invalid phone number stops the save here, before any loading indicator or request.
        if (!check()) {
            return;
        }
        // Cleared before sending so a failed attempt does not leave an earlier success counting in
        // showCancelDialog.
        hasSave = false;
        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));

        final String firstNameStr = firstNameEdit.getText().toString().trim();
        final String lastNameStr = lastNameEdit.getText().toString().trim();
        // The country code comes from selectRegionModel, not from the label text, so it is sent
        // without the leading "+".
        final String countryCode = selectRegionModel.getPhoneCode();
        final String phoneStr = phoneEdit.getText().toString().trim();


        final TPUpdateUserInfoRequestDataModel requestModel = new TPUpdateUserInfoRequestDataModel();
        final TPUpdateUserInfoRequestModel tpUpdateUserInfoRequestModel = new TPUpdateUserInfoRequestModel();
        requestModel.setFirstName(firstNameStr);
        requestModel.setLastName(lastNameStr);
        requestModel.setBirthDate(birthDate);
        // The current switch position travels with the profile update as well as through the
        // separate subscribe request.
        requestModel.setSubscribe(switchButton_subscribe.isChecked());
        requestModel.setCountryCode(countryCode);
        requestModel.setPhoneNumber(phoneStr);
        tpUpdateUserInfoRequestModel.setData(requestModel);

        TrainService.getInstance().requestUpdateUserInfo(mContext,
                "uk/api/v2/account/updateUserInfo",
                tpUpdateUserInfoRequestModel,
                new CallBack<TPUpdateUserInfoResponseModel>() {


                    @Override
                    public void onSuccess(String status, TPUpdateUserInfoResponseModel response) {
                        if (PatchProxy.proxy(new Object[]{status, response}, this, changeQuickRedirect, false, 28350,
                                new Class[]{String.class, TPUpdateUserInfoResponseModel.class}).isSupported) {
                            return;
                        }


                        StopLoading();
                        //更新本地缓存
                        state = STATE_SAVE;
                        // Marks the screen saved and writes the sent values into storage, which is
                        // what isLastNotChanged compares against.
                        saveEditableUserInfoToDB(firstNameStr, lastNameStr, birthDate, countryCode, phoneStr);
                        // Dropping the cached model makes the next onResume call getUserInfo
                        // instead of redrawing from stale data.
                        getUserInfoResponseDataModel = null;
                        ToastUtil2.show(TPI18nUtil.getString(R.string.key_train_userinfo_updated));
                        hasSave = true;

                        // Only the unsaved-changes dialog passes true, so only that path closes
                        // the screen after saving.
                        if (dialog) {
                            TPDialogHelper.dismissDialog(tpDialog);
                            finish();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        if (PatchProxy.proxy(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, 28351,
                                new Class[]{int.class, String.class}).isSupported) {
                            return;
                        }

                        StopLoading();
                        // The server's message is shown in a dialog; when the save came from the
                        // unsaved-changes dialog the screen still closes right after.
                        showEnsureDialog(errorMessage);
                        if (dialog) {
                            TPDialogHelper.dismissDialog(tpDialog);
                            finish();
                        }
                    }
                });
    }


    private void saveEditableUserInfoToDB(String firstName,
                                          String lastName, String birthDate,
                                          String countryCode, String phoneNumber
    ) {
        if (PatchProxy.proxy(new Object[]{firstName, lastName, birthDate, countryCode, phoneNumber}, this,
                changeQuickRedirect, false, 28299, new Class[]{String.class, String.class, String.class, String.class, String.class}).isSupported) {
            return;
        }


        // Name and birth date go into the Login store, while phone and country code go into the
        // user's UserDatabase record keyed by the registered email.
        Login.setUserFirstName(mContext, firstName);
        Login.setUserLastName(mContext, lastName);
        Login.setUserName(mContext);
        Login.setBirthDate(mContext, birthDate);

        TPUser tpUser = UserDatabase.loadUser(Login.getRegisterEmail(mContext));
        tpUser.setPhoneNumber(phoneNumber);
        tpUser.setCountryCode(countryCode);

        UserDatabase.saveUser(tpUser);
    }


    private boolean check() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28296,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        String phoneText = phoneEdit.getText().toString().trim();

        // The phone number is optional: empty passes, and any other value must be longer than 7
        // characters. "0712345" (7 characters) is rejected with a toast; "07123456" (8) passes. No
        // other format check is made.
        if (StringUtils.isEmpty(phoneText) || phoneText.length() > 7) {
            return true;
        } else {
            ToastUtil2.show(TPI18nUtil.getString(R.string.key_train_invalid_phone_number));
            return false;
        }


    }


    private void setSaveState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28291,
                new Class[0]).isSupported) {
            return;
        }
        // Shows the read-only summary and also prefills the edit fields, so the names are already
        // in place when the user taps edit.
        state = STATE_SAVE;
        layout_save.setVisibility(View.VISIBLE);
        layout_edit.setVisibility(View.GONE);


        String fullName = Login.getUserName(mContext).trim();
        tv_name.setText(fullName);


        tv_birth.setText(StringUtils.isEmpty(birthDate) ? "" : ExpiryDateUtils.formatDate(birthDate));

        TPUser user = UserDatabase.loadUser(Login.getRegisterEmail(
                this));
        // Builds a label such as "+44  7123456789" with two spaces, or an empty label when either
        // the code or the number is missing.
        String numberText = "+" + user.getCountryCode() + "  " + user.getPhoneNumber();
        if (StringUtils.isEmpty(user.getCountryCode()) || StringUtils.isEmpty(user.getPhoneNumber())) {
            numberText = "";
        }

        tv_phone_number.setText(numberText);
        String firstName_ = Login.getUserFirstName(this);
        String lastName_ = Login.getUserLastName(this);
        // Empty stored names leave the edit fields as they are instead of blanking them.
        if (!StringUtils.isEmpty(firstName_)) {
            firstNameEdit.setText(firstName_);
        }
        if (!StringUtils.isEmpty(lastName_)) {
            lastNameEdit.setText(lastName_);
        }
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28347,
                        new Class[]{View.class}).isSupported) {
                    UbtCollectUtils.collectClick(v);
                    return;
                }
                TraceLogger.logClick(TRACE_TAG, "tv_edit");
                // Refills the form from storage and marks that editing was opened by choice, which
                // lets showCancelDialog close quietly while the form still matches storage.
                setEditState();
                hasClickEdit = true;
                UbtCollectUtils.collectClick(v);
            }
        });

    }


    private void getExtras() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28277,
                new Class[0]).isSupported) {
            return;
        }
        // When the launching screen passes a user model under this key, its data is reused and the
        // first onResume sends no getUserInfo request.
        localUserInfoModel = (TPLocalUserInfoModel) StringUtils.getSerializableExtra(this, "localUserInfoModel");
        if (localUserInfoModel != null) {
            getUserInfoResponseDataModel = localUserInfoModel.getTpGetUserInfoResponseDataModel();
        }

    }

    private void setUserData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28286,
                new Class[0]).isSupported) {
            return;
        }
        // The request path is asynchronous, so the display updates only when its response arrives;
        // the cached path redraws at once.
        if (getUserInfoResponseDataModel == null) {
            requestGetUserInfo();
        } else {
            setUserInfo(getUserInfoResponseDataModel);
        }

        // Runs on every resume, so the delete-account row follows the current login state.
        setDeleteAccountLayout();

    }


    private void updateUI() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28305,
                new Class[0]).isSupported) {
            return;
        }

        // Reads only from storage, so it shows whatever setUserInfoToDB or
        // saveEditableUserInfoToDB last wrote, even before a network response arrives.
        String fullName = Login.getUserName(mContext).trim();
        String email = Login.getRegisterEmail(mContext).trim();
        TPUser user = UserDatabase.loadUser(email);
        String phone = user.getPhoneNumber();
        String countryCode = user.getCountryCode();
        tv_name.setText(fullName);
        tv_email.setText(email);

        // Same "+code  number" label as setSaveState, blank when either part is missing.
        String numberText = "+" + countryCode + "  " + phone;
        if (StringUtils.isEmpty(countryCode) || StringUtils.isEmpty(phone)) {
            numberText = "";
        }

        tv_phone_number.setText(numberText);
    }

    private void setRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28314,
                new Class[0]).isSupported) {
            return;
        }
        RefreshStyles.applyRefreshStyle(mSmartRefreshLayout);
    }

    private void setDeleteAccountLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28302,
                new Class[0]).isSupported) {
            return;
        }
        // The delete-account row is offered only to a logged-in user and opens the reason page
        // when tapped.
        if (Login.isLogin()) {
            layout_delete_account.setVisibility(View.VISIBLE);
            layout_delete_account.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28333,
                            new Class[]{View.class}).isSupported) {
                        UbtCollectUtils.collectClick(v);
                        return;
                    }

                    TrainCRNRouter.gotoCRNWhyDeleteAccountPage();
                    UbtCollectUtils.collectClick(v);
                }
            });
        } else {
            layout_delete_account.setVisibility(View.GONE);
        }

    }


    private void setCheckNotEnterOnCheckedChangeListener(SwitchCompat switchCompat,
                                                         final boolean isChecked) {
        if (PatchProxy.proxy(new Object[]{switchCompat, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28310,
                new Class[]{SwitchCompat.class, boolean.class}).isSupported) {
            return;
        }


        // Detaches the listener before setting the state so this programmatic change sends no
        // subscribe request, then reattaches the normal listener so later taps still do.
        switchCompat.setOnCheckedChangeListener(null);
        switchCompat.setChecked(isChecked);
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28343,
                        new Class[]{CompoundButton.class, boolean.class}).isSupported) {
                    return;
                }

                requestUpdateSub(isChecked);
            }

        });
    }

    /**
     * update sub
     */
    private void requestUpdateSub(final boolean sub) {
        if (PatchProxy.proxy(new Object[]{new Byte(sub ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28309,
                new Class[]{boolean.class}).isSupported) {
            return;
        }


        // Action is 1 to subscribe and 0 to unsubscribe; the source value is fixed for this
        // screen.
        TPUpdateSubscribeRequestDataModel model = new TPUpdateSubscribeRequestDataModel();
        model.setSource(6).setAction(sub ? 1 : 0);
        TPUpdateSubscribeRequestModel requestModel = new TPUpdateSubscribeRequestModel();
        requestModel.setData(model);
        TrainService.getInstance().requestUpdateSubscribe(this, requestModel,
                new CallBack<TrainPalBaseResponseModel>() {
                    @Override
                    public void onSuccess(String status, TrainPalBaseResponseModel response) {
                        if (PatchProxy.proxy(new Object[]{status, response}, this, changeQuickRedirect, false, 28340,
                                new Class[]{String.class, TrainPalBaseResponseModel.class}).isSupported) {
                            return;
                        }

                        // The switch already shows the new state after a tap, and
                        // CompoundButton.setChecked notifies listeners only when the state
                        // changes, so this line sends no second request.
                        switchButton_subscribe.setChecked(sub);
                        // The stored toggle is updated only after the server accepts the change,
                        // so setSubscribeView restores the confirmed state next time.
                        LocalStoreUtils.setSubscribeToggle(sub);
                        subscribeView.setVisibility(Login.isLogin()
                                ? View.VISIBLE
                                : View.GONE);

                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        if (PatchProxy.proxy(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, 28341,
                                new Class[]{int.class, String.class}).isSupported) {
                            return;
                        }

                        // Puts the switch back to its previous position without firing
                        // requestUpdateSub, so a failed update does not trigger another request.
                        setCheckNotEnterOnCheckedChangeListener(switchButton_subscribe, !sub);
                        // A blank error message produces no toast; the switch still reverts.
                        if (!app.util2.StringUtils.isBlank(errorMessage)) {
                            ToastUtil2.show(errorMessage);
                        }
                    }
                });

    }

    @Override
    public Context createAccessibleContextWithBase(Context context) {
        // Delegates to the accessibility helper so the activity's context is built through it.
        return AccessibilityContextHelper.createAccessibleContextWithBase(this, context);
    }

    @Override
    public boolean isDeepLinkMiddlePage() {
        return UiWatchHelper.isDeepLinkMiddlePage(this);
    }

    @Override
    public String uiWatchPageType() {
        return UiWatchHelper.uiWatchPageType(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 28311,
                new Class[]{int.class, int.class, Intent.class}).isSupported) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
        // 8000: country selector result
        if (8000 == requestCode && resultCode == RESULT_OK) {
            // Replaces the selected region and shows its code with a "+" prefix; this code is what
            // the next save sends, and isNotChanged then sees a change against the snapshot.
            selectRegionModel = (TPRegionModel) data.getExtras().getSerializable("selectRegionModel");
            tv_region_number.setText("+" + selectRegionModel.getPhoneCode());
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28312,
                new Class[0]).isSupported) {
            return;
        }

        // The back key never goes straight to the superclass; showCancelDialog decides between
        // closing and prompting.
        showCancelDialog();
    }

    private void checkChannelCanSetPassword() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28303,
                new Class[0]).isSupported) {
            return;
        }
        // The request is sent with an empty model; the endpoint path identifies the check.
        TPCheckChanneLRegisterRequestModel model = new TPCheckChanneLRegisterRequestModel();
        TrainService.getInstance().requestCheckChannelRegister(mContext, "uk/api/v1/account/queryCanChannelRegist",
                model, new CallBack<TPCheckChannelRegisterResponseModel>() {
                    @Override
                    public void onSuccess(String status, TPCheckChannelRegisterResponseModel response) {
                        if (PatchProxy.proxy(new Object[]{status, response}, this,
                                changeQuickRedirect, false, 28334,
                                new Class[]{String.class, TPCheckChannelRegisterResponseModel.class}).isSupported) {
                            return;
                        }

                        // The response data is passed straight to setResetLayout: true shows the
                        // set-password link, false the reset-password link. A null response or a
                        // failure leaves the link as it was.
                        if (response != null) {
                            setResetLayout(response.getData());
                        }

                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                    }

                });

    }

    private TPLocalRegionModel getLocalRegionModel() {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28290,
                new Class[0]);
        if (proxyResult.isSupported) {
            return (TPLocalRegionModel) proxyResult.result;
        }

        // Wraps the current selection so the region picker can open with it marked.
        TPLocalRegionModel localRegionModel = new TPLocalRegionModel();
        localRegionModel.setRegionBean(selectRegionModel);
        return localRegionModel;
    }

    public void onPageLoading(String loadingText) {
        if (PatchProxy.proxy(new Object[]{loadingText}, this, changeQuickRedirect, false, 28315,
                new Class[]{String.class}).isSupported) {
            return;
        }
        // These four methods switch the MultipleStatusView between its loading, content, error and
        // empty states.
        MultipleStatusViewUtils.showLoading(mMultipleStatusView, loadingText);
    }

    public void onPageLoadSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28316,
                new Class[0]).isSupported) {
            return;
        }
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    public void onPageLoadError(String errorText) {
        if (PatchProxy.proxy(new Object[]{errorText}, this, changeQuickRedirect, false, 28318,
                new Class[]{String.class}).isSupported) {
            return;
        }
        // An error state is not shown once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        MultipleStatusViewUtils.showError(mMultipleStatusView, errorText);
    }

    public void onPageLoadEmpty(String emptyText) {
        if (PatchProxy.proxy(new Object[]{emptyText}, this, changeQuickRedirect, false, 28317,
                new Class[]{String.class}).isSupported) {
            return;
        }
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, emptyText);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28313,
                new Class[0]).isSupported) {
            return;
        }

        // setUserData may start an asynchronous fetch, while updateUI immediately redraws from
        // storage, so stored values appear first and are refreshed when the response lands.
        super.onResume();
        setUserData();
        updateUI();
    }
}
