/*
 * Builds the account tab: the greeting and masked email, red "new" badges, travel statistics, the
 * voucher count, the unread-message badge and a looping banner carousel. initData draws from
 * locally stored login state and flags, checks the session with CheckUser, shows cached banners
 * and then refreshes them. onResume and changeFragment call the network again, and each callback
 * redraws only its own views. Badge visibilities and the shared count field feed
 * sendNavigationPointEvent, which posts a TPNavigationPointEvent on the default EventBus. Each
 * method, callbacks included, first asks ASMUtils.getInterface with its own key and index; when
 * that returns an object, accessFunc runs in place of the body below.
 */
package com.eltatro.train.fragment;

import android.app.Activity;
import android.graphics.Outline;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.common.crn.Base.TrainCRNRouter;
import com.eltatro.eu.commom.TPIndexHelper;
import com.eltatro.language.constant.LanConstant;
import com.eltatro.language.utils.LanguageUtils;
import com.eltatro.garvoria.model.TPGarvoRiaListResponseModel;
import com.eltatro.garvoria.model.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.activity.TrainManageCardsActivity;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.train.callback.SelectFragmentListener;
import com.eltatro.train.common.Login;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.event.TPNavigationPointEvent;
import com.eltatro.train.greendao.helper.DaoHelper;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.material.view.RoundViewHelper;
import com.eltatro.train.model.business.TPCheckChanneLRegisterRequestModel;
import com.eltatro.train.model.business.TPCheckChannelRegisterResponseModel;
import com.eltatro.train.model.business.TPGetTravelInfoRequestModel;
import com.eltatro.train.model.business.TPGetTravelInfoResponseModel;
import com.eltatro.train.model.business.TPGetUnReadMessageCountRequestModel;
import com.eltatro.train.model.business.TPGetUnReadMessageCountResponseModel;
import com.eltatro.train.model.business.TPGetUserInfoRequestDataModel;
import com.eltatro.train.model.business.TPGetUserInfoRequestModel;
import com.eltatro.train.model.business.TPGetUserInfoResponseDataModel;
import com.eltatro.train.model.business.TPGetUserInfoResponseModel;
import com.eltatro.train.model.business.TPUserTravelAnalyseModel;
import com.eltatro.train.model.business.TrainBannerModel;
import com.eltatro.train.model.business.TrainBannerRequestModel;
import com.eltatro.train.model.business.TrainBannerResponseModel;
import com.eltatro.train.model.business.TrainCouponListRequestDataModel;
import com.eltatro.train.model.business.TrainCouponListRequestModel;
import com.eltatro.train.model.business.TrainFCMUploadRequestDataModel;
import com.eltatro.train.model.business.TrainFCMUploadRequestModel;
import com.eltatro.train.model.business.TrainFCMUploadResponseModel;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;
import com.eltatro.train.model.business.TrainPalCouponListModel;
import com.eltatro.train.model.business.TrainPalCouponResponseDataModel;
import com.eltatro.train.model.business.TrainPalCouponResponseModel;
import com.eltatro.train.model.local.TPLocalManageAccountModel;
import com.eltatro.train.model.others.TrainLoginResponseModel;
import com.eltatro.train.utils.BannerImageLoader;
import com.eltatro.train.utils.BusinessUtils;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DisplayUtils;
import com.eltatro.train.utils.JumpUtils;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.SharePreUtils;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.view.IndicatorView;
import com.eltatro.train_v2.router.RouterHelper;
import com.eltatro.ubt.PageInfo;
import com.eltatro.ubt.UbtUtil;
import com.eltatro.ubt.uk.helper.UKTraceHelper;
import com.eltatro.ubt.uk.helper.UKTraceInfo;
import com.youth.banner.Banner;
import com.youth.banner.transformer.DepthPageTransformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements SelectFragmentListener so the host can call changeFragment when tabs switch;
 * everything else runs from the BaseFragment hooks and the lifecycle overrides below.
 */
public class AccountFragment extends BaseFragment implements SelectFragmentListener {

    /**
     * Passed to StatusBarUtils in init so the status bar area behind the header can be made
     * transparent.
     */
    @BindView(R.id.status_view)
    LinearLayout mStatusView;
    /**
     * setIndicatorView sizes it to the banner count, and onPageSelected moves its selection as the
     * carousel turns.
     */
    @BindView(R.id.indicatorView)
    IndicatorView mIndicatorView;
    /**
     * The carousel is started in onStart and stopped in onStop, and setBannerView fills and
     * configures it.
     */
    @BindView(R.id.banner_view)
    Banner mBannerView;
    /**
     * setBannerView makes this container visible only when the cached banner JSON is non-empty;
     * otherwise it is GONE.
     */
    @BindView(R.id.layout_banner)
    RelativeLayout layout_banner;
    @BindView(R.id.tv_pal_store)
    TextView tv_pal_store;
    /**
     * setPromotionText rebuilds this label from login state, language and the number of UN_USED
     * coupons.
     */
    @BindView(R.id.tv_promotions)
    TextView tv_promotions;
    @BindView(R.id.tv_settings)
    TextView tv_settings;
    @BindView(R.id.tv_messages)
    TextView tv_messages;
    @BindView(R.id.tv_invites)
    TextView tv_invites;
    /**
     * initView rounds this badge and the four other badges below; setIconNewShowOrNot shows or
     * hides them from LocalStoreUtils flags.
     */
    @BindView(R.id.tv_promotions_new)
    TextView tv_promotions_new;
    /**
     * setIconNewShowOrNot always hides this badge; only checkUser can show it again, after the
     * subscription check.
     */
    @BindView(R.id.tv_setting_new)
    TextView tv_setting_new;
    /**
     * requestMessageCount fills this badge with the unread count, writing "99+" for anything above
     * 99.
     */
    @BindView(R.id.tv_messages_new)
    TextView tv_messages_new;
    @BindView(R.id.tv_pal_store_new)
    TextView tv_pal_store_new;

    @BindView(R.id.tv_contact_us)
    TextView mTvContactUs;
    @BindView(R.id.tv_faq)
    TextView mTvFAQ;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    /**
     * Visible only when logged out; setViewByLogin swaps it with the edit icon.
     */
    @BindView(R.id.btn_login)
    Button mBtnLogin;

    /**
     * This field and the next three are written by setPalSaveLayout, which falls back to "0" text
     * when data is missing.
     */
    @BindView(R.id.tv_travel_time)
    TextView tv_travel_time;
    @BindView(R.id.tv_trips)
    TextView tv_trips;
    @BindView(R.id.tv_trips_text)
    TextView tv_trips_text;
    @BindView(R.id.tv_total_savings)
    TextView tv_total_savings;
    /**
     * setViewByLogin shows the manage-cards entry only for a logged-in user.
     */
    @BindView(R.id.tv_managecards)
    TextView mTvMangeCard;
    @BindView(R.id.tv_railcards_new)
    TextView tv_railcards_new;
    @BindView(R.id.rl_promotion)
    RelativeLayout rl_promotion;
    @BindView(R.id.rl_invite)
    RelativeLayout rl_invite;
    @BindView(R.id.rl_pal_store)
    RelativeLayout rl_pal_store;
    /**
     * setViewByLogin sets this row clickable only while logged in.
     */
    @BindView(R.id.layout_edit)
    LinearLayout layout_edit;
    @BindView(R.id.iv_edit)
    ImageView iv_edit;

    /**
     * Set in checkUser to true only when the user is not subscribed and the stored setting flag is
     * still on; it then drives tv_setting_new.
     */
    private boolean isShowSetting_New;
    /**
     * Last unread-message count from a successful response, 0 until then; sendNavigationPointEvent
     * treats any value above 0 as a reason to show the navigation point.
     */
    private int count = 0;
    /**
     * Latest user-info payload, null until requestGetUserInfo succeeds; getLocalManageAccountModel
     * hands it to the manage-account screen as it is.
     */
    private TPGetUserInfoResponseDataModel tpGetUserInfoResponseDataModel;
    /**
     * Coupon list from the last successful coupon request, null before that; setPromotionText
     * filters it through getValidCouponList.
     */
    private List<TrainPalCouponListModel> userCouponInfoList;

    /**
     * Creates the fragment with s stored in its arguments Bundle under the key "agrs1", so the
     * framework keeps it if it re-creates the fragment.
     */
    public static AccountFragment newInstance(String s) {
        // When ASMUtils.getInterface returns an object for this key and index, the arguments go to
        // accessFunc and its result is returned without running the code below; every later method
        // opens with the same check.
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 5) != null ) {
            return (AccountFragment) ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 5).accessFunc(5, new Object[]{s}, null);
        }
        AccountFragment fragment = new AccountFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", s);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initXML() {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 1) != null ) {
            return (int) ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 1).accessFunc(1, new Object[]{}, this);
        }
        return R.layout.fragment_account;
    }

    /**
     * Records the page name with ServiceInfoUtil, then makes the status bar area behind
     * mStatusView transparent.
     */
    @Override
    protected void init() {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 2) != null ) {
            ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 2).accessFunc(2, new Object[]{}, this);
            return;
        }
        ServiceInfoUtil.pushPageInfo("AccountFragment");
        StatusBarUtils.setStatusBarInFragment(getActivity(), mStatusView, CommonUtils.getResColor(R.color.transparent));
    }

    /**
     * Gives all five badge views the same rounded red background so they look like pills before
     * any of them is shown.
     */
    @Override
    protected void initView() {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 3) != null ) {
            ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 3).accessFunc(3, new Object[]{}, this);
            return;
        }
        // getDimension returns pixels for the current density, which is the unit RoundViewHelper
        // receives here.
        float roundSize = getResources().getDimension(R.dimen.common_8);
        RoundViewHelper.setRoundTextView(tv_promotions_new,roundSize,R.color.color_cheapest_red);
        RoundViewHelper.setRoundTextView(tv_setting_new,roundSize,R.color.color_cheapest_red);
        RoundViewHelper.setRoundTextView(tv_pal_store_new,roundSize,R.color.color_cheapest_red);
        RoundViewHelper.setRoundTextView(tv_railcards_new,roundSize,R.color.color_cheapest_red);
        RoundViewHelper.setRoundTextView(tv_messages_new,roundSize,R.color.color_cheapest_red);
    }

    /**
     * The order matters: login views and badges are drawn from local state first, then the session
     * is checked remotely. Cached banners are shown before requestBanners replaces the cache and
     * calls setBannerView again, so the carousel is not empty while the network is slow.
     */
    @Override
    protected void initData() {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 9) != null ) {
            ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 9).accessFunc(9, new Object[]{}, this);
            return;
        }
        setViewByLogin();
        setIconNewShowOrNot();
        checkUser();
        setBannerView();
        requestBanners();
    }

    @Override
    protected void initListener() {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 13) != null ) {
            ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 13).accessFunc(13, new Object[]{}, this);
            return;
        }
    }

    /**
     * Each branch records the tap with UbtUtil, ServiceInfoUtil or UKTraceHelper and then
     * navigates. Invite, promotions and trip map send logged-out users to sign-in; pal store,
     * settings, messages, contact, FAQ and manage cards open without a login check.
     */
    @OnClick({R.id.btn_login, R.id.tv_managecards, R.id.tv_contact_us, R.id.tv_faq,
            R.id.rl_pal_store, R.id.rl_garvoria, R.id.rl_promotion, R.id.rl_invite,
            R.id.tv_settings, R.id.layout_edit, R.id.tv_messages, R.id.layout_trip})
    public void onViewClicked(View view) {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 14) != null ) {
            ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 14).accessFunc(14, new Object[]{view}, this);
            return;
        }
        switch (view.getId()) {
            case R.id.btn_login:
                // The UBT source is updated before routing, so the sign-in screen it opens is
                // attributed to the account page.
                UbtUtil.updateUbtSource("sign_account", mContext);
                ServiceInfoUtil.pushActionControl("AccountFragment", "loginButton");
                UKTraceHelper.sendBaseTrace(PageInfo.TP_COMMON_ACCOUNT_CENTER_PAGE, UKTraceInfo.UK_TRACE_Account_SignIn_Click);
                RouterHelper.goTo_SignIn_Index(mContext);
                break;
            // The invite badge flag is cleared only on the logged-in path, so a logged-out tap
            // leaves the badge in place.
            case R.id.rl_invite: {
                UbtUtil.updateUbtSource("sign_account_invite", mContext);
                ServiceInfoUtil.pushActionControl("AccountFragment", "tv_invites");
                UKTraceHelper.sendBaseTrace(PageInfo.TP_COMMON_ACCOUNT_CENTER_PAGE, UKTraceInfo.UK_TRACE_Account_Invite_Click);
                if (Login.isLogin()) {
                    LocalStoreUtils.setIsShowInvitesNew(false);
                    setIconNewShowOrNot();
                    ServiceInfoUtil.pushPageInfo("TrainInvitesActivity");
                    TrainCRNRouter.gotoCRNInvitesFriendPage();
                } else {
                    RouterHelper.goTo_SignIn_Index(mContext);
                }
                break;
            }
            case R.id.rl_pal_store:
                UbtUtil.updateUbtSource("palstore_account", mContext);
                ServiceInfoUtil.pushActionControl("AccountFragment", "tv_pal_store");
                UKTraceHelper.sendBaseTrace(PageInfo.TP_COMMON_ACCOUNT_CENTER_PAGE, UKTraceInfo.UK_TRACE_Account_Palstore_Click);
                // The flag is cleared and the badges redrawn before routing, so the navigation
                // point event already reflects the hidden badge.
                LocalStoreUtils.setIsShowPalStoreNew(false);
                setIconNewShowOrNot();
                TrainCRNRouter.gotoCRNPalStorePage();
                break;

            case R.id.rl_promotion:
                UbtUtil.updateUbtSource("sign_account_voucher", mContext);
                ServiceInfoUtil.pushActionControl("AccountFragment", "tv_promotions");
                UKTraceHelper.sendBaseTrace(PageInfo.TP_COMMON_ACCOUNT_CENTER_PAGE, UKTraceInfo.UK_TRACE_Account_Voucher_Click);
                // Unlike the invite branch, the badge flag is cleared before the login check, so
                // even a logged-out tap hides it.
                LocalStoreUtils.setIsShowPromotionsNew(false);
                setIconNewShowOrNot();
                if (Login.isLogin()) {
                    TrainCRNRouter.gotoCRNCouponListPage();
                } else {
                    RouterHelper.goTo_SignIn_Index(mContext);
                }

                break;
            case R.id.tv_settings:
                ServiceInfoUtil.pushActionControl("AccountFragment", "tv_settings");
                UKTraceHelper.sendBaseTrace(PageInfo.TP_COMMON_ACCOUNT_CENTER_PAGE, UKTraceInfo.UK_TRACE_Account_Setting_Click);
                // Clearing this flag also keeps checkUser from showing the setting badge again on
                // later runs.
                LocalStoreUtils.setIsShowSettingNew(false);
                setIconNewShowOrNot();
                ActivityPalHelper.showSettingActivity(getActivity());
                break;
            case R.id.tv_messages:
                UbtUtil.updateUbtSource("message", mContext);
                ServiceInfoUtil.pushActionControl("AccountFragment", "tv_messages");
                UKTraceHelper.sendBaseTrace(PageInfo.TP_COMMON_ACCOUNT_CENTER_PAGE, UKTraceInfo.UK_TRACE_Account_Message_Click);
                // The message badge is not cleared here; requestMessageCount redraws it on the
                // next onResume.
                TrainCRNRouter.gotoCRNMessagePage();
                break;
            case R.id.tv_contact_us:
                ServiceInfoUtil.pushActionControl("AccountFragment", "tv_contact_us");
                UKTraceHelper.sendBaseTrace(PageInfo.TP_COMMON_ACCOUNT_CENTER_PAGE, UKTraceInfo.UK_TRACE_Account_ContactUs_Click);
                TrainCRNRouter.gotoCRNContactUsPage(null);
                break;
            case R.id.tv_faq:
                ServiceInfoUtil.pushActionControl("AccountFragment", "tv_faq");
                UKTraceHelper.sendBaseTrace(PageInfo.TP_COMMON_ACCOUNT_CENTER_PAGE, UKTraceInfo.UK_TRACE_Account_FAQ_Click);
                TrainCRNRouter.gotoCRNHelpPage();
                break;
            case R.id.tv_managecards: {
                ServiceInfoUtil.pushActionControl("AccountFragment", "managecardsButton");
                UKTraceHelper.sendBaseTrace(PageInfo.TP_COMMON_ACCOUNT_CENTER_PAGE, UKTraceInfo.UK_TRACE_Account_ManageCards_Click);
                // An empty Bundle is passed; TrainManageCardsActivity gets no extras from this
                // screen.
                Bundle bundle = new Bundle();
                openActivity(TrainManageCardsActivity.class, bundle);
                break;
            }
            case R.id.rl_garvoria: {
                UbtUtil.updateUbtSource("garvoria_account", mContext);
                ServiceInfoUtil.pushActionControl("AccountFragment", "tv_railcards");
                ServiceInfoUtil.pushPageInfo("TPGarvoriaPurchasePage");
                // The garvoria flag is cleared before routing. goGarvoriaPage then decides between
                // the purchase page and the order list.
                LocalStoreUtils.setIsShowGarvoriaNew(false);
                setIconNewShowOrNot();
                goGarvoriaPage();
                break;
            }
            case R.id.layout_trip:{
                ServiceInfoUtil.pushActionControl("AccountFragment", "layout_trip");
                UKTraceHelper.sendBaseTrace(PageInfo.TP_COMMON_ACCOUNT_CENTER_PAGE, UKTraceInfo.UK_TRACE_Account_Travelmap_Click);
                if (Login.isLogin()) {
                    // Opens a hybrid page in a web activity without a title bar, and only for
                    // logged-in users.
                    ActivityPalHelper.showNoTitleJsNativeActivity(getActivity(), "https://www.railapp.example/web-pages/hybrid/personal-center-map");
                } else {
                    RouterHelper.goTo_SignIn_Index(mContext);
                }
                break;
            }
            case R.id.layout_edit:{
                ServiceInfoUtil.pushActionControl("AccountFragment", "manage_account");
                UKTraceHelper.sendBaseTrace(PageInfo.TP_COMMON_ACCOUNT_CENTER_PAGE, UKTraceInfo.UK_TRACE_Account_Edit_Click);
                // Passes the last loaded user info, which can still be null if requestGetUserInfo
                // has not succeeded yet.
                RouterHelper.goTo_ManageAccount(getLocalManageAccountModel());
                break;
            }
        }
    }

    /**
     * Wraps the cached user-info model in a TPLocalManageAccountModel without copying or checking
     * it.
     */
    private TPLocalManageAccountModel getLocalManageAccountModel() {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 15) != null ) {
            return (TPLocalManageAccountModel) ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 15).accessFunc(15, new Object[]{}, this);
        }
        TPLocalManageAccountModel tpLocalManageAccountModel = new TPLocalManageAccountModel();
        tpLocalManageAccountModel.setTpGetUserInfoResponseDataModel(tpGetUserInfoResponseDataModel);
        return tpLocalManageAccountModel;
    }

    /**
     * Ends the local session when CheckUser rejects it. The FCM upload with isClear true is sent
     * before clearAuth, while the stored auth is still present. setViewByLogin runs after the
     * name, email and auth are cleared, so it redraws the logged-out header; stored orders and
     * cards are deleted last.
     */
    private void onLogout() {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 16) != null ) {
            ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 16).accessFunc(16, new Object[]{}, this);
            return;
        }
        updateFCMTokenAndPushToggle(true);
        Login.setRegisterEmail(getActivity(), null);
        Login.setUserName(getActivity(), null);
        SharePreUtils.newInstance().clearAuth();
        setViewByLogin();
        DaoHelper.deleteAllOrder();
        TrainDBUtil.deleteAllCard();
    }

    /**
     * Logged-in users see the purchase page when they have no garvoria orders and the order list
     * when they have some; logged-out users go straight to the purchase page. A loading indicator
     * covers the request, and both callbacks stop it before routing.
     */
    private void goGarvoriaPage() {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 17) != null ) {
            ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 17).accessFunc(17, new Object[]{}, this);
            return;
        }
        if (Login.isLogin()) {
            StartLoading(getResources().getString(R.string.loading));
            TrainService.getInstance().requestGarvoriaList(getActivity(), new TrainPalBaseRequestModel(), new PalCallBack<TPGarvoRiaListResponseModel>() {
                @Override
                public void onSuccess(String resultCode, TPGarvoRiaListResponseModel palPlusPackageInfoModel) {
                    if( ASMUtils.getInterface("7a24c3a7d8de4a92d5419d962a5ef6ba", 1) != null ) {
                        ASMUtils.getInterface("7a24c3a7d8de4a92d5419d962a5ef6ba", 1).accessFunc(1, new Object[]{resultCode, palPlusPackageInfoModel}, this);
                        return;
                    }
                    StopLoading();
                    // A null response, null data, null list or zero orders all count as empty; for
                    // example a list with two orders opens the order list.
                    if (palPlusPackageInfoModel == null || palPlusPackageInfoModel.getData() == null || palPlusPackageInfoModel.getData().getOrderList() == null || palPlusPackageInfoModel.getData().getOrderList().size() == 0) {
                        TrainCRNRouter.gotoCRNGarvoriaPurchasePage();
                    } else {
                        TrainCRNRouter.gotoCRNGarvoriaOrderListPage();
                    }
                }

                @Override
                public void onFail(int resultCode, String msg) {
                    if( ASMUtils.getInterface("7a24c3a7d8de4a92d5419d962a5ef6ba", 2) != null ) {
                        ASMUtils.getInterface("7a24c3a7d8de4a92d5419d962a5ef6ba", 2).accessFunc(2, new Object[]{resultCode, msg}, this);
                        return;
                    }
                    StopLoading();
                    // When the request fails, the same empty or non-empty rule is applied to the
                    // garvoria orders stored locally.
                    ArrayList<TPUserOrderGarvoRiaDetailModel> orderModels = (ArrayList) DaoHelper.getAllBuyGarvoriaDatabase();
                    if (orderModels == null || orderModels.size() == 0) {
                        TrainCRNRouter.gotoCRNGarvoriaPurchasePage();
                    } else {
                        TrainCRNRouter.gotoCRNGarvoriaOrderListPage();
                    }
                }
            });
        } else {
            TrainCRNRouter.gotoCRNGarvoriaPurchasePage();
        }

    }

    /**
     * Runs each time the fragment resumes. The header is redrawn from stored login data first,
     * then four independent requests refresh user info, unread count, travel stats and coupons,
     * each redrawing its own views when it returns.
     */
    @Override
    public void onResume() {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 4) != null ) {
            ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 4).accessFunc(4, new Object[]{}, this);
            return;
        }
        super.onResume();
        setViewByLogin();
        requestGetUserInfo();
        requestMessageCount();
        requestTravelInfo();
        requestCouponList();
    }

    /**
     * Neither isShow nor pageTag is read, so every call, whether showing or hiding, fires the same
     * three requests; the message count is refreshed only in onResume.
     */
    @Override
    public void changeFragment(boolean isShow, String pageTag) {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 6) != null ) {
            // The boolean is boxed as a Byte, 1 for true and 0 for false, so it can travel in the
            // Object array.
            ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 6).accessFunc(6, new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0), pageTag}, this);
            return;
        }
        requestGetUserInfo();
        requestTravelInfo();
        requestCouponList();
    }

    /**
     * Switches the header between its logged-in and logged-out forms using only locally stored
     * login data, so it can be called before or after any network result.
     */
    private void setViewByLogin() {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 7) != null ) {
            ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 7).accessFunc(7, new Object[]{}, this);
            return;
        }
        if (Login.isLogin()) {
            //当前为登录状态
            mBtnLogin.setVisibility(View.GONE);
            iv_edit.setVisibility(View.VISIBLE);
            // A stored name that trims to empty falls back to the localized default; for example "
            // " shows the default while " Ann Lee " shows "Ann Lee".
            String userName = CommonUtils.isEmptyOrNull(Login.getUserName(getActivity()).trim()) ? TPI18nUtil.getString(R.string.key_train_ios_pal) : Login.getUserName(getActivity()).trim();
            mTvName.setText(TPI18nUtil.getString(R.string.key_train_app_com_hi) + ", " + userName);
            // The email is passed through CommonUtils.encryptEmail before display, so the full
            // stored address is not shown.
            mTvEmail.setText(CommonUtils.encryptEmail(Login.getRegisterEmail(getActivity())));
            mTvMangeCard.setVisibility(View.VISIBLE);
            layout_edit.setClickable(true);
        } else {
            mBtnLogin.setVisibility(View.VISIBLE);
            iv_edit.setVisibility(View.GONE);
            mTvName.setText(TPI18nUtil.getString(R.string.key_train_pal_membership_high_case));
            // The tip can carry HTML markup from getTipString, so it is passed through
            // Html.fromHtml.
            mTvEmail.setText(Html.fromHtml(getTipString()));
            mTvMangeCard.setVisibility(View.GONE);
            layout_edit.setClickable(false);
        }
    }

    /**
     * Returns the plain membership text by default. When logged out and
     * BusinessUtils.isEvent_Register holds, it builds an HTML string: the create-account hint, a
     * bold enlarged white price formatted by StringUtil.doubleWeiPriceUK from 5.0, then the "off"
     * text.
     */
    @NonNull
    private String getTipString() {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 8) != null ) {
            return (String) ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 8).accessFunc(8, new Object[]{}, this);
        }
        String tip =  TPI18nUtil.getString(R.string.key_train_pal_membership_text);
        if (!Login.isLogin() && BusinessUtils.isEvent_Register()){
            tip =  TPI18nUtil.getString(R.string.key_train_create_account_hint)
                    + " <b><big><font color='#ffffff'>"
                    + StringUtil.doubleWeiPriceUK(5.0)
                    + "</font></big></b> "
                    + TPI18nUtil.getString(R.string.key_train_off_tan);
        }
        return tip;
    }

    /**
     * Stores the server's name and email, redraws the header, then starts the channel check for
     * login channels 2 and 3. That check runs asynchronously and may later replace the email line
     * that setViewByLogin just wrote. The channel is saved after the check has been started.
     */
    private void setUserInfo(TPGetUserInfoResponseDataModel dataModel) {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 12) != null ) {
            ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 12).accessFunc(12, new Object[]{dataModel}, this);
            return;
        }
        // The display name is first name, a space, then last name, so "Ann" and "Lee" become "Ann
        // Lee".
        String userName = dataModel.getFirstName() + " " + dataModel.getLastName();
        Login.setRegisterEmail(mContext, dataModel.getEmail());
        Login.setUserName(mContext, userName);
        Login.setRegisterEmail(mContext, dataModel.getEmail());
        setViewByLogin();
        if (2 == dataModel.getLoginChannel() || 3 == dataModel.getLoginChannel())
            checkChannelCanSetPassword();
        Login.setLoginChannel(getActivity(), dataModel.getLoginChannel());
    }

    /**
     * Shows the promotions, pal store and garvoria badges from their stored flags and always hides
     * the setting badge; the message badge is left to requestMessageCount. It ends by posting the
     * navigation point event, so call it after any flag change.
     */
    private void setIconNewShowOrNot() {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 10) != null ) {
            ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 10).accessFunc(10, new Object[]{}, this);
            return;
        }
        tv_promotions_new.setVisibility(LocalStoreUtils.getIsShowPromotionsNew() ? View.VISIBLE : View.GONE);
        tv_pal_store_new.setVisibility(LocalStoreUtils.getIsShowPalStoreNew() ? View.VISIBLE : View.GONE);
        tv_railcards_new.setVisibility(LocalStoreUtils.getIsGarvoriaNew() ? View.VISIBLE : View.GONE);
        tv_setting_new.setVisibility(View.GONE);
        sendNavigationPointEvent();
    }

    /**
     * Sent without a login check; a response with data is cached in the field and applied through
     * setUserInfo, while failures change nothing.
     */
    private void requestGetUserInfo() {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 11) != null ) {
            ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 11).accessFunc(11, new Object[]{}, this);
            return;
        }
        TPGetUserInfoRequestDataModel dataModel = new TPGetUserInfoRequestDataModel();
        TPGetUserInfoRequestModel requestModel = new TPGetUserInfoRequestModel();
        requestModel.setData(dataModel);
        TrainService.getInstance().requestGetUserInfo(mContext, "uk/api/v1/account/getUserInfo", requestModel, new PalCallBack<TPGetUserInfoResponseModel>() {
            @Override
            public void onSuccess(String resultCode, TPGetUserInfoResponseModel model) {
                if( ASMUtils.getInterface("cd03e541ce7e4b0002ea1fff95d510e2", 1) != null ) {
                    ASMUtils.getInterface("cd03e541ce7e4b0002ea1fff95d510e2", 1).accessFunc(1, new Object[]{resultCode, model}, this);
                    return;
                }
                if (model != null && model.getData() != null) {
                    tpGetUserInfoResponseDataModel = model.getData();
                    setUserInfo(tpGetUserInfoResponseDataModel);
                }
            }

            @Override
            public void onFail(int resultCode, String msg) {
                if( ASMUtils.getInterface("cd03e541ce7e4b0002ea1fff95d510e2", 2) != null ) {
                    ASMUtils.getInterface("cd03e541ce7e4b0002ea1fff95d510e2", 2).accessFunc(2, new Object[]{resultCode, msg}, this);
                    return;
                }
            }
        });
    }

    /**
     * Runs only when logged in. A result of 1 refreshes the stored profile, invite code, auth,
     * card list and subscription toggle; any other result logs out. A network failure leaves the
     * session untouched.
     */
    private void checkUser() {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 18) != null ) {
            ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 18).accessFunc(18, new Object[]{}, this);
            return;
        }
        if (Login.isLogin()) {
            TrainService.getInstance().requestCheckUser(getActivity(), "uk/api/v1/account/CheckUser", new TrainPalBaseRequestModel(), new PalCallBack<TrainLoginResponseModel>() {
                @Override
                public void onSuccess(String resultCode, TrainLoginResponseModel trainLoginResponseModel) {
                    if( ASMUtils.getInterface("e771b3b96b58ed7384a23c397cd0ce67", 1) != null ) {
                        ASMUtils.getInterface("e771b3b96b58ed7384a23c397cd0ce67", 1).accessFunc(1, new Object[]{resultCode, trainLoginResponseModel}, this);
                        return;
                    }
                    if (trainLoginResponseModel.getData().getResult() == 1) {
                        String userName = trainLoginResponseModel.getData().getFirstName() + " " + trainLoginResponseModel.getData().getLastName();
                        Login.setRegisterEmail(getActivity(), trainLoginResponseModel.getData().getEmail());
                        Login.setUserName(getActivity(), userName);
                        Login.setInviteCode(getActivity(), trainLoginResponseModel.getData().getInviteCode());
                        SharePreUtils.newInstance().setAuth(trainLoginResponseModel.getData().getAuth());
                        // Cards are deleted before insertion, so the local list is replaced by the
                        // server's list instead of growing with duplicates.
                        TrainDBUtil.deleteAllCard();
                        TrainDBUtil.insertCardList((ArrayList) trainLoginResponseModel.getData().getUserCards());
                        LocalStoreUtils.setSubscribeToggle(trainLoginResponseModel.getData().isSubscribe());
                        // For example, a subscribed user never gets the badge, while an
                        // unsubscribed user gets it only while LocalStoreUtils.getIsShowSettingNew
                        // is still true.
                        isShowSetting_New = !trainLoginResponseModel.getData().isSubscribe() && LocalStoreUtils.getIsShowSettingNew();
                        if (isShowSetting_New) {
                            tv_setting_new.setVisibility(View.VISIBLE);
                        } else {
                            tv_setting_new.setVisibility(View.GONE);
                        }
                        sendNavigationPointEvent();
                    } else {
                        onLogout();
                    }
                }

                @Override
                public void onFail(int resultCode, String msg) {
                    if( ASMUtils.getInterface("e771b3b96b58ed7384a23c397cd0ce67", 2) != null ) {
                        ASMUtils.getInterface("e771b3b96b58ed7384a23c397cd0ce67", 2).accessFunc(2, new Object[]{resultCode, msg}, this);
                        return;
                    }
                }
            });
        }
    }

    /**
     * Chooses the operation code and uploads the current device token. isClear forces "3";
     * otherwise the stored push toggle gives "1" when on and "2" when off.
     */
    private void updateFCMTokenAndPushToggle(boolean isClear) {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 19) != null ) {
            ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 19).accessFunc(19, new Object[]{new Byte(isClear ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // FirebaseInstanceId.getToken can return null before a token has been generated; the value
        // is sent as it is.
        String deviceToken = FirebaseInstanceId.getInstance().getToken();
        boolean isToggle = LocalStoreUtils.getPushToggle();
        String operType = isClear ? "3" : (isToggle ? "1" : "2");
        requestFCMUpload(deviceToken, operType);
    }

    /**
     * Sends the token and operation type to the FCM upload endpoint; both callbacks ignore the
     * result.
     */
    private void requestFCMUpload(String deviceToken, String operType) {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 20) != null ) {
            ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 20).accessFunc(20, new Object[]{deviceToken, operType}, this);
            return;
        }
        TrainFCMUploadRequestDataModel dataModel = new TrainFCMUploadRequestDataModel();
        dataModel.setDeviceToken(deviceToken);
        dataModel.setOperType(operType);

        TrainFCMUploadRequestModel requestModel = new TrainFCMUploadRequestModel();
        requestModel.setData(dataModel);

        TrainService.getInstance().requestFCMUpload(mContext, "uk/api/v2/fcm/upload", requestModel, new PalCallBack<TrainFCMUploadResponseModel>() {
            @Override
            public void onSuccess(String resultCode, TrainFCMUploadResponseModel model) {
                if( ASMUtils.getInterface("f945ae770ae8405b64c7e406ef3193f7", 1) != null ) {
                    ASMUtils.getInterface("f945ae770ae8405b64c7e406ef3193f7", 1).accessFunc(1, new Object[]{resultCode, model}, this);
                    return;
                }
            }

            @Override
            public void onFail(int resultCode, String msg) {
                if( ASMUtils.getInterface("f945ae770ae8405b64c7e406ef3193f7", 2) != null ) {
                    ASMUtils.getInterface("f945ae770ae8405b64c7e406ef3193f7", 2).accessFunc(2, new Object[]{resultCode, msg}, this);
                    return;
                }
            }
        });
    }

    /**
     * Fetches the unread-message count and drives its badge. Values of 0 or less hide it, 1 to 99
     * show the number (42 shows "42"), and larger values show "99+" (150 shows "99+"). A failure
     * hides the badge but posts no navigation event.
     */
    private void requestMessageCount() {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 21) != null ) {
            ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 21).accessFunc(21, new Object[]{}, this);
            return;
        }
        TPGetUnReadMessageCountRequestModel requestModel = new TPGetUnReadMessageCountRequestModel();
        TrainService.getInstance().requestUnReadMessageCount(mContext, requestModel, new PalCallBack<TPGetUnReadMessageCountResponseModel>() {
            @Override
            public void onSuccess(String resultCode, TPGetUnReadMessageCountResponseModel model) {
                if( ASMUtils.getInterface("1b61a543ccbc5dc2ff358c9513d34cda", 1) != null ) {
                    ASMUtils.getInterface("1b61a543ccbc5dc2ff358c9513d34cda", 1).accessFunc(1, new Object[]{resultCode, model}, this);
                    return;
                }
                if (model != null && model.getData() != null) {
                    count = model.getData().getUnReadMessageCount();
                    if (count <= 0) {
                        tv_messages_new.setVisibility(View.GONE);
                    } else if (count > 0 && count <= 99) {
                        tv_messages_new.setVisibility(View.VISIBLE);
                        tv_messages_new.setText(count + "");
                    } else {
                        tv_messages_new.setVisibility(View.VISIBLE);
                        tv_messages_new.setText("99+");
                    }
                    sendNavigationPointEvent();
                }
            }

            @Override
            public void onFail(int resultCode, String msg) {
                if( ASMUtils.getInterface("1b61a543ccbc5dc2ff358c9513d34cda", 2) != null ) {
                    ASMUtils.getInterface("1b61a543ccbc5dc2ff358c9513d34cda", 2).accessFunc(2, new Object[]{resultCode, msg}, this);
                    return;
                }
                tv_messages_new.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Combines the four badge visibilities with count > 0 into one flag and posts it with an empty
     * tag. The message badge is judged by count, not by its view, so the other badges must be set
     * before this runs.
     */
    private void sendNavigationPointEvent() {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 22) != null ) {
            ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 22).accessFunc(22, new Object[]{}, this);
            return;
        }
        boolean isPointShow = (tv_pal_store_new.getVisibility() == View.VISIBLE)
                || (tv_promotions_new.getVisibility() == View.VISIBLE)
                || (tv_railcards_new.getVisibility() == View.VISIBLE)
                || (tv_setting_new.getVisibility() == View.VISIBLE)
                || (count > 0);
        EventBus.getDefault().post(new TPNavigationPointEvent("", isPointShow));
    }

    /**
     * Refreshes the banner cache. A non-empty list is stored as Gson JSON; a null response or an
     * empty list stores an empty string, which setBannerView takes as no banners. A failure leaves
     * both the cache and the carousel as they were.
     */
    private void requestBanners() {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 23) != null ) {
            ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 23).accessFunc(23, new Object[]{}, this);
            return;
        }
        TrainService.getInstance().requestBanner(mContext, "uk/api/v1/Init/Banners", new TrainBannerRequestModel(), new PalCallBack<TrainBannerResponseModel>() {
            @Override
            public void onSuccess(String resultCode, TrainBannerResponseModel bannerResponseModel) {
                if( ASMUtils.getInterface("8ecf305ebb390521c24a4b7fb113be6f", 1) != null ) {
                    ASMUtils.getInterface("8ecf305ebb390521c24a4b7fb113be6f", 1).accessFunc(1, new Object[]{resultCode, bannerResponseModel}, this);
                    return;
                }
                if (bannerResponseModel != null && bannerResponseModel.getData() != null) {
                    List<TrainBannerModel> bannerModels = bannerResponseModel.getData().getBanners();
                    if (!CommonUtils.isEmptyOrNull(bannerModels)) {
                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(bannerModels);
                        LocalStoreUtils.setBannerListJson(jsonStr);
                    } else {
                        LocalStoreUtils.setBannerListJson("");
                    }
                } else {
                    LocalStoreUtils.setBannerListJson("");
                }
                setBannerView();
            }

            @Override
            public void onFail(int resultCode, String msg) {
                if( ASMUtils.getInterface("8ecf305ebb390521c24a4b7fb113be6f", 2) != null ) {
                    ASMUtils.getInterface("8ecf305ebb390521c24a4b7fb113be6f", 2).accessFunc(2, new Object[]{resultCode, msg}, this);
                    return;
                }
            }
        });
    }

    /**
     * Rebuilds the carousel from the cached JSON, not from a network response, so it works offline
     * with the last stored banners. An empty cache hides the container; otherwise each banner's
     * tail URL becomes one page, with the indicator sized to match.
     */
    private void setBannerView() {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 24) != null ) {
            ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 24).accessFunc(24, new Object[]{}, this);
            return;
        }
        List<String> imagePaths = new ArrayList<>();
        String bannerJson = LocalStoreUtils.getBannerListJson();
        if (!CommonUtils.isEmptyOrNull(bannerJson)) {
            layout_banner.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            // A TypeToken is needed because Gson cannot recover the element type of a generic List
            // from the class alone.
            final List<TrainBannerModel> bannerModels = gson.fromJson(bannerJson, new TypeToken<List<TrainBannerModel>>() {
            }.getType());
            if (!CommonUtils.isEmptyOrNull(bannerModels)) {
                for (int i = 0; i < bannerModels.size(); i++) {
                    TrainBannerModel trainBannerModel = bannerModels.get(i);
                    imagePaths.add(trainBannerModel.getTailBannerUrl());
                }
            }
            setIndicatorView(imagePaths.size());
            // The country code from setCountryCode is handed to the image loader along with the
            // rounded-corner option.
            BannerImageLoader imageLoader = new BannerImageLoader(mContext, setCountryCode()).setBannerRound(true);
            mBannerView.setAdapter(imageLoader);
            mBannerView.setDatas(imagePaths);
            mBannerView.setPageTransformer(new DepthPageTransformer());
            mBannerView.isAutoLoop(true);
            // Each page stays for 5000 ms, five seconds, before the loop advances.
            mBannerView.setLoopTime(5000);
            mBannerView.start();
            mBannerView.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    if( ASMUtils.getInterface("342736bd4f5254960c3d8618d8aced67", 1) != null ) {
                        ASMUtils.getInterface("342736bd4f5254960c3d8618d8aced67", 1).accessFunc(1, new Object[]{position}, this);
                        return;
                    }
                    UbtUtil.updateUbtSource("banner_account", mContext);
                    ServiceInfoUtil.pushActionControl("SearchFragment", "Banner", position + 1 + "");
                    TrainBannerModel trainBannerModel = bannerModels.get(position);
                    clickBanner(trainBannerModel);
                }
            });
            mBannerView.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    if( ASMUtils.getInterface("e0b55c14dedea68e2a97cf945db1f93c", 1) != null ) {
                        ASMUtils.getInterface("e0b55c14dedea68e2a97cf945db1f93c", 1).accessFunc(1, new Object[]{i, v, i1}, this);
                        return;
                    }

                }

                @Override
                public void onPageScrollStateChanged(int i) {
                    if( ASMUtils.getInterface("e0b55c14dedea68e2a97cf945db1f93c", 3) != null ) {
                        ASMUtils.getInterface("e0b55c14dedea68e2a97cf945db1f93c", 3).accessFunc(3, new Object[]{i}, this);
                        return;
                    }
                }

                @Override
                public void onPageSelected(int i) {
                    if( ASMUtils.getInterface("e0b55c14dedea68e2a97cf945db1f93c", 2) != null ) {
                        ASMUtils.getInterface("e0b55c14dedea68e2a97cf945db1f93c", 2).accessFunc(2, new Object[]{i}, this);
                        return;
                    }
                    // Guarded against a null indicator before moving its selection to the page
                    // index i.
                    if (mIndicatorView != null) {
                        mIndicatorView.setIndicatorSelect(i);
                    }
                }
            });
            //设置圆角矩形
            mBannerView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    if( ASMUtils.getInterface("91fa09c258a4caa1ec4f3dc7bbd2ac70", 1) != null ) {
                        ASMUtils.getInterface("91fa09c258a4caa1ec4f3dc7bbd2ac70", 1).accessFunc(1, new Object[]{view, outline}, this);
                        return;
                    }
                    // Rounds the outline to 8 dp, converted to pixels for the screen;
                    // setClipToOutline below makes the carousel's content actually clip to it.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DisplayUtils.dp2px(getActivity(), 8.0F));
                }
            });
            mBannerView.setClipToOutline(true);
        } else {
            layout_banner.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the number of indicator entries, then create builds them; call it before the carousel
     * starts turning pages.
     */
    private void setIndicatorView(int size) {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 25) != null ) {
            ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 25).accessFunc(25, new Object[]{size}, this);
            return;
        }
        mIndicatorView.setIndicators(size);
        mIndicatorView.create();
    }

    /**
     * Maps the current market from TPIndexHelper to a country code and returns the first match in
     * order: UK gives "GB", then IT, DE, ES and FR. When none match it returns "IT".
     */
    private String setCountryCode() {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 26) != null ) {
            return (String) ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 26).accessFunc(26, new Object[]{}, this);
        }
        TPIndexHelper.getFromStationModel();
        TPIndexHelper.getToStationModel();
        if (TPIndexHelper.isUK()) {
            return "GB";
        } else if (TPIndexHelper.isIT()) {
            return "IT";
        } else if (TPIndexHelper.isDE()) {
            return "DE";
        } else if (TPIndexHelper.isES()) {
            return "ES";
        } else if (TPIndexHelper.isFR()) {
            return "FR";
        } else {
            return "IT";
        }
    }

    /**
     * Always sends the banner trace, but navigates only when the banner URL is non-empty;
     * JumpUtils picks the target from the event URL type and tags it with "banner_account".
     */
    private void clickBanner(TrainBannerModel trainBannerModel) {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 27) != null ) {
            ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 27).accessFunc(27, new Object[]{trainBannerModel}, this);
            return;
        }
        UKTraceHelper.sendAccountBannerTrace(trainBannerModel);
        String url = trainBannerModel.getBannerUrl();
        if (!CommonUtils.isEmptyOrNull(url)) {
            JumpUtils.goTo(getActivity(), trainBannerModel.getEventUrlType(), url, "banner_account");
        }
    }

    @Override
    public void onDestroyView() {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 28) != null ) {
            ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 28).accessFunc(28, new Object[]{}, this);
            return;
        }
        super.onDestroyView();
    }

    /**
     * Restarts the carousel loop whenever the fragment becomes visible again.
     */
    @Override
    public void onStart() {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 29) != null ) {
            ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 29).accessFunc(29, new Object[]{}, this);
            return;
        }
        super.onStart();
        //开始轮播
        mBannerView.start();
    }

    /**
     * Stops the auto-loop while the fragment is not visible, paired with the start in onStart.
     */
    @Override
    public void onStop() {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 30) != null ) {
            ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 30).accessFunc(30, new Object[]{}, this);
            return;
        }
        super.onStop();
        //结束轮播
        mBannerView.stop();
    }

    /**
     * Any null step in the response, or a failed request, ends in setPalSaveLayout(null), which
     * writes zeros, so stale statistics are not left on screen.
     */
    private void requestTravelInfo() {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 31) != null ) {
            ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 31).accessFunc(31, new Object[]{}, this);
            return;
        }
        TrainService.getInstance().requestGetTravelInfo(getActivity(), new TPGetTravelInfoRequestModel(), new PalCallBack<TPGetTravelInfoResponseModel>() {
            @Override
            public void onSuccess(String resultCode, TPGetTravelInfoResponseModel tpGetTravelInfoResponseModel) {
                if( ASMUtils.getInterface("0f72ff724f766555fbac7e83dfb0eb9a", 1) != null ) {
                    ASMUtils.getInterface("0f72ff724f766555fbac7e83dfb0eb9a", 1).accessFunc(1, new Object[]{resultCode, tpGetTravelInfoResponseModel}, this);
                    return;
                }
                if (tpGetTravelInfoResponseModel != null && tpGetTravelInfoResponseModel.getData() != null && tpGetTravelInfoResponseModel.getData().getUserTravelAnalyse() != null) {
                    TPUserTravelAnalyseModel tpUserTravelAnalyseModel = tpGetTravelInfoResponseModel.getData().getUserTravelAnalyse();
                    setPalSaveLayout(tpUserTravelAnalyseModel);
                } else {
                    setPalSaveLayout(null);
                }
            }

            @Override
            public void onFail(int resultCode, String msg) {
                if( ASMUtils.getInterface("0f72ff724f766555fbac7e83dfb0eb9a", 2) != null ) {
                    ASMUtils.getInterface("0f72ff724f766555fbac7e83dfb0eb9a", 2).accessFunc(2, new Object[]{resultCode, msg}, this);
                    return;
                }
                setPalSaveLayout(null);
            }
        });
    }

    /**
     * Fills the three statistic views, falling back to "0" for an empty time, zero trips or zero
     * savings. One trip uses the singular label; zero or many use the plural. For example, 3 trips
     * saving 12.5 show "3", the plural label and 12.5 formatted with the response currency.
     */
    private void setPalSaveLayout(TPUserTravelAnalyseModel tpUserTravelAnalyseModel) {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 32) != null ) {
            ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 32).accessFunc(32, new Object[]{tpUserTravelAnalyseModel}, this);
            return;
        }
        if (tpUserTravelAnalyseModel != null) {
            String date =  tpUserTravelAnalyseModel.getTravelTotalTime();
            int trip = tpUserTravelAnalyseModel.getTravelTimes();
            double save = tpUserTravelAnalyseModel.getSaveMoney();
            if(!CommonUtils.isEmptyOrNull(date)){
                tv_travel_time.setText(date);
            }else{
                tv_travel_time.setText("0");
            }

            if (trip == 1) {
                tv_trips_text.setText(TPI18nUtil.getString(R.string.key_train_trip));
            } else {
                tv_trips_text.setText(TPI18nUtil.getString(R.string.key_train_trips));
            }
            if (trip != 0) {
                tv_trips.setText(trip + "");
            } else {
                tv_trips.setText("0");
            }

            if (save != 0) {
                tv_total_savings.setText(StringUtil.doubleWeiPrice(Double.valueOf(save), tpUserTravelAnalyseModel.getCurrency()));
            } else {
                tv_total_savings.setText("0");
            }
        } else {
            tv_travel_time.setText("0");
            tv_trips_text.setText(TPI18nUtil.getString(R.string.key_train_trips));
            tv_trips.setText("0");
            tv_total_savings.setText("0");
        }
    }


    /**
     * Redraws the voucher label at once from the current list, then returns early when logged out.
     * Otherwise it requests coupons with validation off; success stores the list and redraws,
     * while failure keeps the previous list.
     */
    private void requestCouponList() {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 33) != null ) {
            ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 33).accessFunc(33, new Object[]{}, this);
            return;
        }
        setPromotionText();
        if (!Login.isLogin()) {
            return;
        }
        TrainCouponListRequestDataModel requestDataModel = new TrainCouponListRequestDataModel();
        requestDataModel.setNeedValidate(false);
        TrainCouponListRequestModel requestModel = new TrainCouponListRequestModel();
        requestModel.setData(requestDataModel);
        TrainService.getInstance().requestCouponList(getActivity(), "common/coupon/api/v2/List", requestModel, new PalCallBack<TrainPalCouponResponseModel>() {
            @Override
            public void onSuccess(String resultCode, TrainPalCouponResponseModel trainPalCouponResponseModel) {
                if( ASMUtils.getInterface("51140b5506fb5105fb8a796901ff2e9f", 1) != null ) {
                    ASMUtils.getInterface("51140b5506fb5105fb8a796901ff2e9f", 1).accessFunc(1, new Object[]{resultCode, trainPalCouponResponseModel}, this);
                    return;
                }
                // mContext is cast to Activity so the callback can stop when the activity is
                // already gone, before touching any view.
                if (CommonUtils.isActivityKilled((Activity) mContext)) return;
                if (null != trainPalCouponResponseModel && null != trainPalCouponResponseModel.getData()) {
                    TrainPalCouponResponseDataModel couponListModels = trainPalCouponResponseModel.getData();
                    userCouponInfoList = couponListModels.getUserCouponInfoList();
                    setPromotionText();
                }
            }

            @Override
            public void onFail(int resultCode, String msg) {
                if( ASMUtils.getInterface("51140b5506fb5105fb8a796901ff2e9f", 2) != null ) {
                    ASMUtils.getInterface("51140b5506fb5105fb8a796901ff2e9f", 2).accessFunc(2, new Object[]{resultCode, msg}, this);
                    return;
                }
            }
        });
    }

    /**
     * Returns a new list holding only coupons whose status equals "UN_USED", ignoring case, and
     * leaves the input unchanged; statuses UN_USED, USED and un_used give 2. An input for which
     * isEmptyOrNull holds gives an empty list.
     */
    private List<TrainPalCouponListModel> getValidCouponList(List<TrainPalCouponListModel> couponList) {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 34) != null ) {
            return (List<TrainPalCouponListModel>) ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 34).accessFunc(34, new Object[]{couponList}, this);
        }
        List<TrainPalCouponListModel> validList = new ArrayList<>();
        if(!CommonUtils.isEmptyOrNull(couponList)) {
            for (int i = 0; i < couponList.size(); i++) {
                TrainPalCouponListModel couponListModel = couponList.get(i);
                if ("UN_USED".equalsIgnoreCase(couponListModel.getStatus())) {
                    validList.add(couponListModel);
                }
            }
        }
        return validList;
    }

    /**
     * Builds the voucher label. Only the EN and US languages add the "& promo code" suffix: the
     * plain-text form breaks the line with "\n" and the HTML form with "<br>", since HTML
     * rendering ignores newlines. Logged out, the label is plain text with no count.
     */
    private void setPromotionText() {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 35) != null ) {
            ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 35).accessFunc(35, new Object[]{}, this);
            return;
        }
        // Returns early when the view is not bound, because this also runs from a network
        // callback.
        if (tv_promotions == null) return;

        List<TrainPalCouponListModel> validCouponList = getValidCouponList(userCouponInfoList);
        String vouchers = "";
        String promoCode = "";
        String htmlText = "";

        String vouchers_promoCode = " &\n"+TPI18nUtil.getString(R.string.key_train_promo_code);
        String vouchers_htmlCode = " &<br>"+TPI18nUtil.getString(R.string.key_train_promo_code);
        if(!LanguageUtils.getCurLanguage().equalsIgnoreCase(LanConstant.LOCAL_EN) && !LanguageUtils.getCurLanguage().equalsIgnoreCase(LanConstant.LOCAL_US)){
            vouchers_promoCode = "";
            vouchers_htmlCode = "";
        }
        if (!Login.isLogin()){
            vouchers = TPI18nUtil.getString(R.string.key_train_vouchers) + "" ;
            promoCode = vouchers_promoCode;
            tv_promotions.setText(vouchers + promoCode);
        } else {
            // Zero valid coupons show no number and the plural word; one shows "1 " with the
            // singular; more show the count with the plural, so 3 gives "3 " followed by the
            // plural word.
            switch (validCouponList.size()) {
                case 0:
                    vouchers = TPI18nUtil.getString(R.string.key_train_vouchers);
                    promoCode = vouchers_htmlCode;
                    htmlText = "";
                    break;
                case 1:
                    vouchers = TPI18nUtil.getString(R.string.key_train_voucher);
                    promoCode = vouchers_htmlCode;
                    htmlText = validCouponList.size() + " ";
                    break;
                default:
                    vouchers = TPI18nUtil.getString(R.string.key_train_vouchers);
                    promoCode = vouchers_htmlCode;
                    htmlText = validCouponList.size() + " ";
                    break;
            }
            // Only the count sits inside the colored font tag; the words after it keep the view's
            // own text color.
            String html = "<font color='#F15B38'>" + htmlText + "</font>" + "" + vouchers + promoCode;
            tv_promotions.setText(Html.fromHtml(html));
        }

    }

    /**
     * Asks whether this channel login can register; true replaces the email line with the
     * add-passenger text, false restores the masked email. A null model or a failed request leaves
     * the line as setViewByLogin wrote it.
     */
    private void checkChannelCanSetPassword() {
        if( ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 36) != null ) {
            ASMUtils.getInterface("624febcfa827d71f5b5e8d48e6ec4856", 36).accessFunc(36, new Object[]{}, this);
            return;
        }
        TPCheckChanneLRegisterRequestModel requestModel = new TPCheckChanneLRegisterRequestModel();
        TrainService.getInstance().requestCheckChannelRegister(mContext, "uk/api/v1/account/queryCanChannelRegist", requestModel, new PalCallBack<TPCheckChannelRegisterResponseModel>() {
            @Override
            public void onSuccess(String resultCode, TPCheckChannelRegisterResponseModel model) {
                if( ASMUtils.getInterface("f7e3e778f3b26623a3c3144d2b04f355", 1) != null ) {
                    ASMUtils.getInterface("f7e3e778f3b26623a3c3144d2b04f355", 1).accessFunc(1, new Object[]{resultCode, model}, this);
                    return;
                }
                if (model != null) {
                    if (model.getData()) {
                        mTvEmail.setText(TPI18nUtil.getString(R.string.key_train_account_add_passenger));
                    } else {
                        mTvEmail.setText(CommonUtils.encryptEmail(Login.getRegisterEmail(getActivity())));
                    }
                }
            }

            @Override
            public void onFail(int resultCode, String msg) {
                if( ASMUtils.getInterface("f7e3e778f3b26623a3c3144d2b04f355", 2) != null ) {
                    ASMUtils.getInterface("f7e3e778f3b26623a3c3144d2b04f355", 2).accessFunc(2, new Object[]{resultCode, msg}, this);
                    return;
                }
            }
        });
    }
}
