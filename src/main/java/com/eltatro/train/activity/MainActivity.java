/*
 * Hosts the app's three main pages (search, orders and account) in a ViewPager driven by a
 * TabLayout, and starts a batch of startup requests. Each request goes through TrainService with
 * its own callback, and each callback either writes to local storage, the database or ABTestUtils
 * flags, or shows a dialog. The field selectPosition is shared state: the launch intent sets it,
 * page selection updates it, and page-view tracking and the linked-order check read it. onCreate
 * registers with EventBus and the locale manager, and onDestroy removes both registrations. Every
 * method first asks ASMUtils for a dispatcher and, when it gets one, hands the whole call over to
 * it and skips its own body.
 */
package com.eltatro.train.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.ILocaleService;
import com.ctrip.ibu.localization.site.model.IBULocale;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;
import com.eltatro.fragment.TPMainSearchFragment;
import com.eltatro.fragment.dialog.TPLuckyBoxDialogFragment;
import com.eltatro.language.utils.LanguageUtils;
import com.eltatro.model.TPLuckyBoxBundleModel;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.adapter.PagerFragmentAdapter;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.train.common.Login;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.event.EventBankCardMessage;
import com.eltatro.train.event.EventCouponMessage;
import com.eltatro.train.event.EventOrderMessage;
import com.eltatro.train.event.TPIndexPalstoreToggleEvent;
import com.eltatro.train.event.TPNavigationPointEvent;
import com.eltatro.train.fragment.AccountFragment;
import com.eltatro.train.fragment.OrderFragment;
import com.eltatro.train.fragment.SearchFragment;
import com.eltatro.train.greendao.helper.DaoHelper;
import com.eltatro.train.http.TrainOkHttpClient;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.material.view.MaterialToast;
import com.eltatro.train.model.business.TPCouponValidateInfoModel;
import com.eltatro.train.model.business.TPUpdateGarvoriaRequestDataModel;
import com.eltatro.train.model.business.TPUpdateGarvoriaRequestModel;
import com.eltatro.train.model.business.TPUpdateGarvoriaResponseDataModel;
import com.eltatro.train.model.business.TPUpdateGarvoriaResponseModel;
import com.eltatro.train.model.business.TPVerifyPromoCodeRequestDataModel;
import com.eltatro.train.model.business.TPVerifyPromoCodeRequestModel;
import com.eltatro.train.model.business.TPVerifyPromoCodeResponseDataModel;
import com.eltatro.train.model.business.TPVerifyPromoCodeResponseModel;
import com.eltatro.train.model.business.TrainCommonEventModel;
import com.eltatro.train.model.business.TrainCouponListRequestDataModel;
import com.eltatro.train.model.business.TrainCouponListRequestModel;
import com.eltatro.train.model.business.TrainEventsRequestModel;
import com.eltatro.train.model.business.TrainEventsResponseModel;
import com.eltatro.train.model.business.TrainExchangeCouponRequestDataModel;
import com.eltatro.train.model.business.TrainExchangeCouponRequestModel;
import com.eltatro.train.model.business.TrainExchangeCouponResponseDataModel;
import com.eltatro.train.model.business.TrainExchangeCouponResponseModel;
import com.eltatro.train.model.business.TrainFCMUploadRequestDataModel;
import com.eltatro.train.model.business.TrainFCMUploadRequestModel;
import com.eltatro.train.model.business.TrainFCMUploadResponseModel;
import com.eltatro.train.model.business.TrainGetLinkOrderResponseModel;
import com.eltatro.train.model.business.TrainLinkOrderInfoModel;
import com.eltatro.train.model.business.TrainLinkOrderRequestDataModel;
import com.eltatro.train.model.business.TrainLinkOrderRequestModel;
import com.eltatro.train.model.business.TrainLinkOrderResponseModel;
import com.eltatro.train.model.business.TrainPalABTestRequestDataModel;
import com.eltatro.train.model.business.TrainPalABTestRequestModel;
import com.eltatro.train.model.business.TrainPalABTestResponseModel;
import com.eltatro.train.model.business.TrainPalAccountCardResponseModel;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;
import com.eltatro.train.model.business.TrainPalCommitLogsRequestDataModel;
import com.eltatro.train.model.business.TrainPalCommitLogsRequestModel;
import com.eltatro.train.model.business.TrainPalCommitLogsResponseModel;
import com.eltatro.train.model.business.TrainPalConfigsResponseModel;
import com.eltatro.train.model.business.TrainPalCouponListModel;
import com.eltatro.train.model.business.TrainPalCouponResponseModel;
import com.eltatro.train.model.business.TrainPalDeductionStrategyListModel;
import com.eltatro.train.model.business.TrainPalInitResponseModel;
import com.eltatro.train.model.business.TrainPalInitVersionResponseModel;
import com.eltatro.train.model.business.TrainPopupEventsPriceModel;
import com.eltatro.train.model.local.TPLocalDialogModel;
import com.eltatro.train.model.local.TPLocalSignInModel;
import com.eltatro.train.model.local.TrainLocalCouponInfoModel;
import com.eltatro.train.model.others.RstModel;
import com.eltatro.train.model.others.TPTabModel;
import com.eltatro.train.utils.ABTestUtils;
import com.eltatro.train.utils.AppUtil;
import com.eltatro.train.utils.ApplicationValue;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.JumpUtils;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.SharePreUtils;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.view.NoScrollViewPager;
import com.eltatro.train.view.dialog.CustomerDialog;
import com.eltatro.train_v2.router.RouterHelper;
import com.eltatro.ubt.PageInfo;
import com.eltatro.ubt.UbtUtil;
import com.eltatro.ubt.uk.helper.UKTraceBase;
import com.eltatro.ubt.uk.helper.UKTraceInfo;

import ctrip.android.reactnative.manager.CRNInstanceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/*
 * 主要页面
 */
@ContentView(R.layout.activity_main_app)
@Route(path = "/app/MainActivity")
public class MainActivity extends BaseActivity implements ILocaleService.LocaleChangeListener {

    /**
     * Injected from R.id.viewPager; initViewPager fills it with three fragments in search, orders,
     * account order, and that index order must stay aligned with tabDatas and the casts in
     * onPageSelected.
     */
    @ViewInject(R.id.viewPager)
    private NoScrollViewPager viewPager;

    /**
     * Created in initViewPager; setTab passes it to setTabsFromPagerAdapter, so initViewPager must
     * run before setTab or the tabs are built from a null adapter.
     */
    private PagerFragmentAdapter pagerFragmentAdapter;

    /**
     * Injected from R.id.navigation_view; each tab gets a custom view from createTab, which
     * updateTabDatas and onRefreshNavigationPoint look up again by tab index.
     */
    @ViewInject(R.id.navigation_view)
    private TabLayout tabLayout;

    /**
     * Icon, selected icon, text and selected flag per tab, where index i is tab i and page i;
     * updateTabDatas rewrites the selected flag so that exactly one entry, the given position, is
     * marked.
     */
    private List<TPTabModel> tabDatas;
    /**
     * Static handle assigned in onCreate, so it points at whichever MainActivity was created most
     * recently.
     */
    public static MainActivity instance;

    /**
     * Current page index, 0 search, 1 orders, 2 account; read from the intent extra, used as the
     * starting page, updated in onPageSelected, and read by sendPageStartView and
     * checkLinkedOrder.
     */
    private int selectPosition = 0;

    private String pnrs = "";
    private String tickets = "";

    /**
     * True right after the pager is set up or a new intent arrives, cleared by the first scroll or
     * page selection; only SearchFragment.changeFragment receives it, when page 0 is selected.
     */
    private boolean isFirst = true;

    //获取第一次按下返回键的时间
    private long mExitTime = 0;

    //退出
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // ASMUtils.getInterface is asked for a dispatcher under this class key and method index;
        // when it returns one, the whole call is delegated and its result returned, and the code
        // below never runs. Every method and callback here starts with the same check under its
        // own key and index.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 1);
        if (asmUtils != null) {
            return (boolean)asmUtils.accessFunc(1, new Object[]{event}, this);
        }

        //返回键事件
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Two-press exit: a back press more than 2000 ms after the last recorded one only
            // shows a toast, stores the time and consumes the event. Example: mExitTime 0, press
            // at 10000 ms gives 10000 > 2000, so toast and mExitTime = 10000; press at 11500 ms
            // gives 1500, so every activity is finished.
            if ((System.currentTimeMillis() - mExitTime) > 2000 ) {

                MaterialToast.showToastAboveBottomNavigation(TPI18nUtil.getString(R.string.key_train_press_again_to_exit));
                mExitTime = System.currentTimeMillis();
                return true;
            } else {
                //清除所有acitivity，exito
                for (Activity activity : ApplicationValue.getInstance().activityList) {
                    activity.finish();
                }
            }
        }
        // Reached for non-back keys, for back key-up events, and after the exit branch above has
        // finished the activities.
        return super.dispatchKeyEvent(event);
    }

    /**
     * Startup order: window and status bar setup, EventBus registration, the intent extra, then a
     * run of independent requests whose callbacks do not depend on each other, then the locale
     * listener and default locale.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 2);
        if (asmUtils != null) {
            asmUtils.accessFunc(2, new Object[]{savedInstanceState}, this);
            return;
        }

        super.onCreate(savedInstanceState);
        // A translucent status bar lets the layout draw beneath it; StatusBarUtils then adjusts
        // the bar for this screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        StatusBarUtils.setStatusBarDismiss(this);
        CRNInstanceManager.preLoadCRNCommon();
        //EventBus注册
        EventBus.getDefault().register(this);
        instance = this;
        // selectPosition must be read from the extras before initViewPager runs, because that
        // method opens the pager on this index.
        getIntentDate(getIntent());
        // Each call below starts its own request with its own callback; results can arrive in any
        // order, and no callback in this class waits for another.
        initVersion();
        initPal();
        updateStation();
        updateGarvoria();
        abTestSplit();
        getMobileInfo();
        // Does nothing for a logged-out user; otherwise it can end in an expired-coupon or
        // new-coupon dialog via checkCouponList.
        updateCouponList();
        updateAppConfig();
        // Fetches popup events; at most one popup, the first whose check passes, is shown per
        // response.
        getEvents();
        updateBankCardList();
        ServiceInfoUtil.youMEven(this, "HomePage");

        CRNInstanceManager.preLoadCRNCommon();

        checkRequestPermission();
        addFirebaseConfig();
        // After this call onLocaleChange recreates the activity whenever the locale changes;
        // onDestroy removes the listener.
        IBULocaleManager.getInstance().registerLocaleChangeListener(this);

        try {
            // The JVM default Locale is rebuilt from the locale manager's language and country
            // codes so Locale-dependent formatting matches the app language; any exception is
            // swallowed, leaving the default locale and the tracking variable unchanged.
            Locale.setDefault(new Locale(IBULocaleManager.getInstance().getCurrentLocale().getLauangeCode(), IBULocaleManager.getInstance().getCurrentLocale().getCountryCode()));
            UbtUtil.updateUbtEnvVar("c_App_Language", LanguageUtils.getCurLanguage());
        } catch (Exception e) {

        }

        PubFun.clearImageCache();
    }

    /**
     * The activity is recreated on any locale change so strings read through TPI18nUtil, including
     * tab labels, are fetched again; since onSaveInstanceState stores nothing, the page shown
     * afterwards comes from the intent extra again.
     */
    @Override
    public void onLocaleChange(IBULocale ibuLocale) {
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 3);
        if (asmUtils != null) {
            asmUtils.accessFunc(3, new Object[]{ibuLocale}, this);
            return;
        }

        recreate();
    }

    /**
     * Remote Config is fetched at most once per 3600 seconds, cached values being used otherwise,
     * then activated; the listener is tied to this activity, and each of three boolean keys that
     * is true logs one prediction event.
     */
    private void addFirebaseConfig() {
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 4);
        if (asmUtils != null) {
            asmUtils.accessFunc(4, new Object[]{}, this);
            return;
        }

        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build();

        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("0f6890f83db125c5fa466ce3dcb4cc4e", 1);
                if (asmUtils != null) {
                    asmUtils.accessFunc(1, new Object[]{task}, this);
                    return;
                }

                // A failed fetch logs nothing; on success the three keys are checked
                // independently, so none, some or all three events may be logged, and a key
                // missing from the config reads as false.
                if (task.isSuccessful()) {
                    if (remoteConfig.getBoolean("will_select_content") == true) {
                        addFirbaseEvent("predict_select_content");
                    }
                    if (remoteConfig.getBoolean("will_add_to_cart") == true) {
                        addFirbaseEvent("predict_add_to_cart");
                    }
                    if (remoteConfig.getBoolean("will_ecommerce_purchase") == true) {
                        addFirbaseEvent("predict_ecommerce_purchase");
                    }
                }
            }
        });
    }

    /**
     * Logs the given name as an analytics event with an empty parameter Bundle through the
     * mFirebaseAnalytics instance from the base class.
     */
    private void addFirbaseEvent(String launch){
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 5);
        if (asmUtils != null) {
            asmUtils.accessFunc(5, new Object[]{launch}, this);
            return;
        }

        Bundle params = new Bundle();
        mFirebaseAnalytics.logEvent(launch, params);
    }

    /**
     * Two stored flags advance one step per launch: the first launch clears the first-use flag and
     * stops, the second sets the first-request flag, and every later launch returns at the second
     * check.
     */
    private void checkRequestPermission(){
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 6);
        if (asmUtils != null) {
            asmUtils.accessFunc(6, new Object[]{}, this);
            return;
        }

        if(LocalStoreUtils.getIsFirstUseApp()){
            LocalStoreUtils.setIsFirstUseApp(false);
            return;
        }
        if(LocalStoreUtils.getIsFirstRequestSD()){
            return;
        }
        LocalStoreUtils.setIsFirstRequestSD(true);
    }

    /**
     * Sends two diagnostic records: the data, root and cache directory paths, then the Google Play
     * services version name and code plus the Google-login switch. If anything throws, a second
     * version record with empty name and code is sent instead, even if the path record already
     * went out.
     */
    private void getMobileInfo(){
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 7);
        if (asmUtils != null) {
            asmUtils.accessFunc(7, new Object[]{}, this);
            return;
        }

        try {
            ServiceInfoUtil.pushActionControl("MainActivity",
                    "path_data_root_absolute",
                    Environment.getDataDirectory().getPath(),
                    Environment.getRootDirectory().getPath(),
                    getCacheDir().getAbsolutePath(),TPI18nUtil.getString(R.string.key_train_buy_tickets));

            // The version is read for the Google Play services package; the value is sent as a
            // string alongside its version name.
            int googleVersionCode = AppUtil.getVersionCode(this, "com.google.android.gms");
            ServiceInfoUtil.pushActionControl("MainActivity",
                    "version_name_code", AppUtil.getVersionName(this, "com.google.android.gms"), ""+googleVersionCode, ""+PubFun.isOpenGoogleLogin()+"");
        } catch (Exception e) {
            ServiceInfoUtil.pushActionControl("MainActivity",
                    "version_name_code", "", "", ""+PubFun.isOpenGoogleLogin()+"");
        }
    }

    /**
     * Delegates entirely to initFCM so the push token is uploaded when views are initialised.
     */
    @Override
    protected void initViews() {
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 8);
        if (asmUtils != null) {
            asmUtils.accessFunc(8, new Object[]{}, this);
            return;
        }

        initFCM();
    }
    private void initFCM(){
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 9);
        if (asmUtils != null) {
            asmUtils.accessFunc(9, new Object[]{}, this);
            return;
        }

        // Auto-init is switched on before the token is read; getToken can return null when no
        // token has been generated yet, and that null is still logged and uploaded.
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        String token = FirebaseInstanceId.getInstance().getToken();
        Log.d("FCMToken", "----------------------"+token);
        // The operation type is "1" when the stored push toggle is on and "2" otherwise, so the
        // server receives the user's push preference with the token.
        requestFCMUpload(token, LocalStoreUtils.getPushToggle()?"1":"2");
    }

    /**
     * Wraps token and operation type in the request model and posts it; both callbacks ignore
     * their results, so an upload failure is silent and not retried here.
     */
    private void requestFCMUpload(String token, String operType){
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 10);
        if (asmUtils != null) {
            asmUtils.accessFunc(10, new Object[]{token, operType}, this);
            return;
        }

        TrainFCMUploadRequestDataModel dataModel = new TrainFCMUploadRequestDataModel();
        dataModel.setDeviceToken(token);
        dataModel.setOperType(operType);

        TrainFCMUploadRequestModel requestModel = new TrainFCMUploadRequestModel();
        requestModel.setData(dataModel);

        TrainService.getInstance().requestFCMUpload(mContext, "uk/api/v2/fcm/upload", requestModel, new PalCallBack<TrainFCMUploadResponseModel>() {
            @Override
            public void onFail(int errCode, String errMsg) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("ab4528b4c8a9ecfd2891df72cb1e6fab", 2);
                if (asmUtils != null) {
                    asmUtils.accessFunc(2, new Object[]{errCode, errMsg}, this);
                    return;
                }

            }

            @Override
            public void onSuccess(String operation, TrainFCMUploadResponseModel responseModel) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("ab4528b4c8a9ecfd2891df72cb1e6fab", 1);
                if (asmUtils != null) {
                    asmUtils.accessFunc(1, new Object[]{operation, responseModel}, this);
                    return;
                }

            }
        });
    }

    /**
     * Handles a new intent for this existing instance. selectPosition is updated before
     * setCurrentItem, so onPageSelected sees the same index and returns early; only the tab
     * select, through onTabSelected, repaints the tab icons, and the page fragments'
     * changeFragment and the linked-order check are not triggered on this path.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 11);
        if (asmUtils != null) {
            asmUtils.accessFunc(11, new Object[]{intent}, this);
            return;
        }

        super.onNewIntent(intent);
        getIntentDate(intent);
        isFirst = true;
        // No animation, so no intermediate pages scroll by; the following tab select keeps the
        // highlighted tab in step with the page.
        viewPager.setCurrentItem(selectPosition, false);
        tabLayout.getTabAt(selectPosition).select();
    }

    /**
     * 读取传递过来的选中 tab 位置
     * @param intent
     */
    private void getIntentDate(Intent intent) {
        // An intent without extras leaves selectPosition unchanged; extras without the key yield
        // 0, the search page.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 13);
        if (asmUtils != null) {
            asmUtils.accessFunc(13, new Object[]{intent}, this);
            return;
        }

        if (intent.getExtras() != null) {
            selectPosition = intent.getExtras().getInt("MAIN_TAB_SELECT_POSITION");
        }
    }

    @Override
    protected void initListeners() {
        // Order matters: tabDatas must exist before setTab, and initViewPager must create
        // pagerFragmentAdapter before setTab hands it to the TabLayout.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 14);
        if (asmUtils != null) {
            asmUtils.accessFunc(14, new Object[]{}, this);
            return;
        }

        tabDatas = getTabDatas();
        initViewPager();
        setTab();
    }

    private List<TPTabModel> getTabDatas() {
        // Three entries in the same order as the fragments in initViewPager; the first starts
        // selected, matching the default selectPosition of 0.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 15);
        if (asmUtils != null) {
            return (List<TPTabModel>)asmUtils.accessFunc(15, new Object[]{}, this);
        }

        List<TPTabModel> datas = new ArrayList<>();
        datas.add(new TPTabModel(R.drawable.buy_0, R.drawable.buy, TPI18nUtil.getString(R.string.key_train_buy_tickets), true));
        datas.add(new TPTabModel(R.drawable.ticket_0, R.drawable.ticket, TPI18nUtil.getString(R.string.key_train_my_tickets), false));
        datas.add(new TPTabModel(R.drawable.my_account_0, R.drawable.my_account, TPI18nUtil.getString(R.string.key_train_account), false));
        return datas;
    }

    private void setTab() {
        // Adds one blank tab per entry, then builds tabs from the adapter, then attaches custom
        // views by index; the adapter must yield at least as many tabs as tabDatas has entries, or
        // getTabAt returns null and setCustomView throws.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 16);
        if (asmUtils != null) {
            asmUtils.accessFunc(16, new Object[]{}, this);
            return;
        }

        for (int i = 0; i < tabDatas.size(); i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        tabLayout.setTabsFromPagerAdapter(pagerFragmentAdapter);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < tabDatas.size(); i++) {
            tabLayout.getTabAt(i).setCustomView(createTab(tabDatas.get(i)));
        }
        // Selecting a tab moves the pager with animation and repaints every tab; unselect and
        // reselect do nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("3404fed108fcbcfce90f832cade40274", 1);
                if (asmUtils != null) {
                    asmUtils.accessFunc(1, new Object[]{tab}, this);
                    return;
                }

                viewPager.setCurrentItem(tab.getPosition());
                updateTabDatas(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("3404fed108fcbcfce90f832cade40274", 2);
                if (asmUtils != null) {
                    asmUtils.accessFunc(2, new Object[]{tab}, this);
                    return;
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("3404fed108fcbcfce90f832cade40274", 3);
                if (asmUtils != null) {
                    asmUtils.accessFunc(3, new Object[]{tab}, this);
                    return;
                }

            }
        });
    }

    private void updateTabDatas(int position) {
        // Recomputes all tabs, not only the two that changed. Example with position 1: tab 0 and
        // tab 2 get their normal icon and the fourth-text colour, while tab 1 gets its selected
        // icon and the navigation-selected colour, and only tabDatas[1] is flagged selected. Each
        // tab must already have the custom view from createTab.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 17);
        if (asmUtils != null) {
            asmUtils.accessFunc(17, new Object[]{position}, this);
            return;
        }

        for (int i = 0; i < tabDatas.size(); i++) {
            TPTabModel tabModel = tabDatas.get(i);
            View view = tabLayout.getTabAt(i).getCustomView();
            ImageView imageView = view.findViewById(R.id.iv_icon);
            TextView textView = view.findViewById(R.id.tv_text);

            tabModel.setSelected(i == position);

            imageView.setImageResource(i == position ? tabModel.getSelectIcon() : tabModel.getIcon());
            textView.setText(tabModel.getText());
            textView.setTextColor(i == position ? getResources().getColor(R.color.color_navigation_selected) : getResources().getColor(R.color.color_fourth_text));
        }
    }

    private View createTab(TPTabModel tabModel) {
        // Inflates the tab layout containing the icon, label and dot views and applies the initial
        // selected or normal look from the model; the dot keeps its layout default until
        // onRefreshNavigationPoint changes it.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 18);
        if (asmUtils != null) {
            return (View)asmUtils.accessFunc(18, new Object[]{tabModel}, this);
        }

        View view = View.inflate(this, R.layout.layout_navigation_tab_app, null);
        ImageView imageView = view.findViewById(R.id.iv_icon);
        TextView textView = view.findViewById(R.id.tv_text);
        ImageView ivPoint = view.findViewById(R.id.iv_point);

        imageView.setImageResource(tabModel.isSelected() ? tabModel.getSelectIcon() : tabModel.getIcon());
        textView.setText(tabModel.getText());
        textView.setTextColor(tabModel.isSelected() ? getResources().getColor(R.color.color_navigation_selected) : getResources().getColor(R.color.color_fourth_text));
        return view;
    }

    //加载Viewpager
    protected void initViewPager() {

        // Builds the pager's fragments and listener; the starting page comes from selectPosition.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 19);
        if (asmUtils != null) {
            asmUtils.accessFunc(19, new Object[]{}, this);
            return;
        }

        // With three pages and a limit of 3, every page stays attached once created, so switching
        // tabs does not rebuild fragments.
        viewPager.setOffscreenPageLimit(3);
        // Any fragment already held by the support FragmentManager is removed, each in its own
        // commit, before fresh instances are made, so old and new page fragments do not coexist.
        List<Fragment> pagerFragment = getSupportFragmentManager().getFragments();
        if(pagerFragment != null && pagerFragment.size() != 0){
            for (int i = 0;i < pagerFragment.size();i++){
                getSupportFragmentManager().beginTransaction().remove(pagerFragment.get(i)).commit();
            }
        }


        pagerFragmentAdapter = new PagerFragmentAdapter(getSupportFragmentManager());
        //设置对应的3个fragment
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        BaseFragment searchFragment;
        // The search page variant depends on an A/B flag; onPageSelected calls changeFragment only
        // when page 0 is the older SearchFragment, so the newer variant gets no call on
        // reselection.
        if (ABTestUtils.isNewMainSearch()) {
            searchFragment = TPMainSearchFragment.Companion.newInstance();
        } else {
            searchFragment = SearchFragment.newInstance("");
        }
        Fragment orderFragment = OrderFragment.newInstance("");
        Fragment accountFragment = AccountFragment.newInstance("");

        // The order of these adds defines page indices 0, 1 and 2, which the casts in
        // onPageSelected and the tab order in getTabDatas rely on.
        fragmentList.add(searchFragment);
        fragmentList.add(orderFragment);
        fragmentList.add(accountFragment);
        pagerFragmentAdapter.setFragments(fragmentList);

        viewPager.setAdapter(pagerFragmentAdapter);
        // The listener is added only after this jump, so the initial setCurrentItem does not reach
        // onPageSelected, and isFirst stays true until the first scroll or selection.
        isFirst = true;
        viewPager.setCurrentItem(selectPosition, false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("b209d7929bc8f893dcfdd3b9e68047d4", 1);
                if (asmUtils != null) {
                    asmUtils.accessFunc(1, new Object[]{i, v, i1}, this);
                    return;
                }

                // Any scroll movement, including the animated scroll started by a tab tap, marks
                // that the user has moved past the first display.
                isFirst = false;
            }

            @Override
            public void onPageSelected(int i) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("b209d7929bc8f893dcfdd3b9e68047d4", 2);
                if (asmUtils != null) {
                    asmUtils.accessFunc(2, new Object[]{i}, this);
                    return;
                }

                // Returning here skips the refresh when the index already matches, which is the
                // case after onNewIntent has updated selectPosition ahead of its setCurrentItem
                // call.
                if (selectPosition == i) {
                    return;
                }
                // Keeps the TabLayout in step when the page changed through changeFragment(int);
                // the resulting onTabSelected calls setCurrentItem on the current page, which does
                // not fire again, and repaints the tabs.
                tabLayout.getTabAt(i).select();

                // Tells the newly shown page it is visible; only the search page receives isFirst,
                // while pages 1 and 2 always get false and are cast by position, so their fragment
                // types must not change.
                if(i == 0){
                   Fragment fragment = pagerFragmentAdapter.getFragments().get(0);
                    if(fragment instanceof SearchFragment){
                        ((SearchFragment)fragment).changeFragment(isFirst, "0");
                    }

                } else if (i == 1) {
                    ((OrderFragment)pagerFragmentAdapter.getFragments().get(1)).changeFragment(false, "1");
                } else if(i == 2){

                    ((AccountFragment)pagerFragmentAdapter.getFragments().get(2)).changeFragment(false, "2");
                }

                // Both fields are updated before checkLinkedOrder and sendPageStartView, which
                // read selectPosition.
                isFirst = false;
                selectPosition = i;

                checkLinkedOrder();

                sendPageStartView();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("b209d7929bc8f893dcfdd3b9e68047d4", 3);
                if (asmUtils != null) {
                    asmUtils.accessFunc(3, new Object[]{i}, this);
                    return;
                }

            }
        });

    }

    //初始化回调
    public void onInitCallBack(RstModel rst) {
        // Logs the message id and, when the result carries a cookie, converts it to a string for
        // the shared OkHttp cookie store and also saves it natively; with a null cookie both
        // stores are left as they were.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 22);
        if (asmUtils != null) {
            asmUtils.accessFunc(22, new Object[]{rst}, this);
            return;
        }

        Log.e("wl cookie === ", rst.getMessageId());
        if(rst.getCookie() != null){
            TrainOkHttpClient.getInstance().setCookieStoreEx(PubFun.dealCookie2Str(rst.getCookie()));
            PubFun.saveCookie2Native(mContext, rst.getCookie());
        }
    }

    public void changeFragment(int index) {
        // Jumps without animation; if the index differs from selectPosition, onPageSelected then
        // selects the tab, refreshes the page and sends its page view.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 23);
        if (asmUtils != null) {
            asmUtils.accessFunc(23, new Object[]{index}, this);
            return;
        }

        viewPager.setCurrentItem(index, false);
    }

    // region 回调函数
    @Override
    public void onClick(View view) {
        // Apart from the dispatcher check, clicks routed here have no effect.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 24);
        if (asmUtils != null) {
            asmUtils.accessFunc(24, new Object[]{view}, this);
            return;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the base class, which lets hosted fragments receive their results.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 25);
        if (asmUtils != null) {
            asmUtils.accessFunc(25, new Object[]{requestCode, resultCode, data}, this);
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 26);
        if (asmUtils != null) {
            asmUtils.accessFunc(26, new Object[]{}, this);
            return;
        }

        // A page view is sent on every resume, for the page in selectPosition, not only on first
        // display.
        super.onResume();

        sendPageStartView();
    }

    private void sendPageStartView() {
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 27);
        if (asmUtils != null) {
            asmUtils.accessFunc(27, new Object[]{}, this);
            return;
        }

        // Maps the page index to its tracking page id; an index outside 0 to 2 sends nothing.
        switch (selectPosition) {
            case 0:
                UbtUtil.sendPageStartView(PageInfo.TP_UK_MAIN_PAGE);
                break;
            case 1:
                UbtUtil.sendPageStartView(PageInfo.TP_UK_ORDER_LIST_PAGE);
                break;
            case 2:
                UbtUtil.sendPageStartView(PageInfo.TP_COMMON_ACCOUNT_CENTER_PAGE);
                break;
            default:
                break;
        }
    }

    private void checkClipboard() {
        // Reads the first clipboard item as a promotion code. The text is remembered before
        // verification, so the same text, ignoring case, is never sent twice: "SAVE10" then
        // "save10" is skipped even if the first verification failed. A verified code offers
        // redemption, directly when logged in, otherwise via sign-in.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 28);
        if (asmUtils != null) {
            asmUtils.accessFunc(28, new Object[]{}, this);
            return;
        }

        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (!clipboardManager.hasPrimaryClip()) {
            return;
        }
        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData == null || clipData.getItemCount() < 1) {
            return;
        }
        final CharSequence charSequence = clipData.getItemAt(0).getText();
        if (charSequence == null) {
            return;
        }
        final String promoCode = charSequence.toString();
        // The stored last text must not be null, as equalsIgnoreCase is called on it.
        if (LocalStoreUtils.getLastClipboardText().equalsIgnoreCase(promoCode)) {
            return;
        }
        // Storing here, ahead of the request, means a failed or rejected verification is not
        // retried for this text.
        LocalStoreUtils.setLastClipboardText(promoCode);

        TPVerifyPromoCodeRequestDataModel dataModel = new TPVerifyPromoCodeRequestDataModel();
        dataModel.setPromotionCode(promoCode);

        TPVerifyPromoCodeRequestModel requestModel = new TPVerifyPromoCodeRequestModel();
        requestModel.setData(dataModel);

        TrainService.getInstance().requestVerifyPromoCode(mContext, requestModel, new PalCallBack<TPVerifyPromoCodeResponseModel>() {
            @Override
            public void onFail(int errCode, String errMsg) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("3f4d1e6e1eb6b11be94919586ba067c7", 2);
                if (asmUtils != null) {
                    asmUtils.accessFunc(2, new Object[]{errCode, errMsg}, this);
                    return;
                }

            }

            @Override
            public void onSuccess(String operation, TPVerifyPromoCodeResponseModel responseModel) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("3f4d1e6e1eb6b11be94919586ba067c7", 1);
                if (asmUtils != null) {
                    asmUtils.accessFunc(1, new Object[]{operation, responseModel}, this);
                    return;
                }

                // The response may arrive after the activity is gone; no dialog is built on a
                // killed activity.
                if (CommonUtils.isActivityKilled(MainActivity.this)) {
                    return;
                }
                final TPVerifyPromoCodeResponseDataModel dataModel = responseModel.getData();
                // Only a result of exactly 1 shows the redeem dialog; any other value, or missing
                // data, ends silently.
                if (dataModel == null || dataModel.getResult() != 1) {
                    return;
                }
                final CustomerDialog dialog = new CustomerDialog(mContext);
                dialog.alertRedeemCodeDialog(promoCode, dataModel.getCouponNumber(), new TPLocalDialogModel.DialogListener() {
                    @Override
                    public void onCloseClick(View view) {
                        IChangeDispatcher asmUtils = ASMUtils.getInterface("cd6e88073f74aa5c4ada55603be33025", 1);
                        if (asmUtils != null) {
                            asmUtils.accessFunc(1, new Object[]{view}, this);
                            return;
                        }

                        dialog.dismiss();
                    }

                    @Override
                    public void onButtonClick(View view) {
                        IChangeDispatcher asmUtils = ASMUtils.getInterface("cd6e88073f74aa5c4ada55603be33025", 2);
                        if (asmUtils != null) {
                            asmUtils.accessFunc(2, new Object[]{view}, this);
                            return;
                        }

                        dialog.dismiss();
                        // A logged-in user redeems at once; otherwise the sign-in page receives
                        // the code with source "login_home_redeem" so it can continue the
                        // redemption after login.
                        if (Login.isLogin()) {
                            requestRedeemCode(promoCode);
                        } else {
                            TPLocalSignInModel signInModel = new TPLocalSignInModel();
                            signInModel.setSource("login_home_redeem");
                            signInModel.setRedeemCode(promoCode);
                            RouterHelper.goTo_SignIn_Index(mContext, signInModel);
                        }
                    }
                });
            }
        });
    }


    private void requestRedeemCode(final String promoCode) {
        // Exchanges the code for coupons while a loading indicator is shown. onFail and the
        // two-argument onSuccess only stop loading, onFail also showing the error text. The
        // three-argument onSuccess shows the server message when the result is not 1, and
        // otherwise shows the received coupons in a dialog.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 29);
        if (asmUtils != null) {
            asmUtils.accessFunc(29, new Object[]{promoCode}, this);
            return;
        }

        TrainExchangeCouponRequestModel requestModel = new TrainExchangeCouponRequestModel();
        TrainExchangeCouponRequestDataModel dataModel = new TrainExchangeCouponRequestDataModel();
        dataModel.setPromotionCode(promoCode);
        requestModel.setData(dataModel);

        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));

        TrainService.getInstance().requestExchangeCoupon(mContext, "common/coupon/api/v2/GetCoupon", requestModel, new PalCallBack<TrainExchangeCouponResponseModel>() {

            @Override
            public void onFail(int errCode, String errMsg) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("b6bbbab85af73428174e14c51466660a", 3);
                if (asmUtils != null) {
                    asmUtils.accessFunc(3, new Object[]{errCode, errMsg}, this);
                    return;
                }

                StopLoading();
                showToast(errMsg);
            }

            @Override
            public void onSuccess(String operation, TrainExchangeCouponResponseModel responseModel) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("b6bbbab85af73428174e14c51466660a", 2);
                if (asmUtils != null) {
                    asmUtils.accessFunc(2, new Object[]{operation, responseModel}, this);
                    return;
                }

                StopLoading();
            }

            @Override
            public void onSuccess(String operation, final TrainExchangeCouponResponseModel responseModel, String errMsg) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("b6bbbab85af73428174e14c51466660a", 1);
                if (asmUtils != null) {
                    asmUtils.accessFunc(1, new Object[]{operation, responseModel, errMsg}, this);
                    return;
                }

                if (CommonUtils.isActivityKilled(MainActivity.this)) {
                    return;
                }
                StopLoading();
                // A result other than 1 counts as a rejected redemption and shows the server's
                // message rather than the coupon dialog.
                final TrainExchangeCouponResponseDataModel dataModel = responseModel.getData();
                if (dataModel == null || dataModel.getResult() != 1) {
                    showToast(errMsg);
                    return;
                }

                final CustomerDialog dialog = new CustomerDialog(mContext);
                dialog.alertRedeemCouponDialog(promoCode, dataModel.getUserCouponInfoList(), new TPLocalDialogModel.DialogListener() {
                    @Override
                    public void onCloseClick(View view) {
                        IChangeDispatcher asmUtils = ASMUtils.getInterface("4c5841f40969c6e230ac0d4de2fafb94", 1);
                        if (asmUtils != null) {
                            asmUtils.accessFunc(1, new Object[]{view}, this);
                            return;
                        }

                        dialog.dismiss();
                    }

                    @Override
                    public void onButtonClick(View view) {
                        IChangeDispatcher asmUtils = ASMUtils.getInterface("4c5841f40969c6e230ac0d4de2fafb94", 2);
                        if (asmUtils != null) {
                            asmUtils.accessFunc(2, new Object[]{view}, this);
                            return;
                        }

                        dialog.dismiss();
                    }
                });
            }
        });
    }
    // endregion

    private void initPal(){
        // Requests a sign from the init endpoint; on failure nothing is stored and any earlier
        // token stays in place.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 30);
        if (asmUtils != null) {
            asmUtils.accessFunc(30, new Object[]{}, this);
            return;
        }

        TrainService.getInstance().requestInit(this, "uk/api/v1/Init/Sign", new PalCallBack<TrainPalInitResponseModel>() {
            @Override
            public void onFail(int errCode, String errMsg) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("554671e487675758ac9db001f8803c8f", 2);
                if (asmUtils != null) {
                    asmUtils.accessFunc(2, new Object[]{errCode, errMsg}, this);
                    return;
                }

            }

            @Override
            public void onSuccess(String operation, TrainPalInitResponseModel initResponseModel) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("554671e487675758ac9db001f8803c8f", 1);
                if (asmUtils != null) {
                    asmUtils.accessFunc(1, new Object[]{operation, initResponseModel}, this);
                    return;
                }

                // The returned sign is stored as the token when the response carries data.
                if (initResponseModel == null || initResponseModel.getData() == null) {
                    return;
                }
                SharePreUtils.newInstance().setTokenV(initResponseModel.getData().getSign());
            }
        });
    }

    private void initVersion() {
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 31);
        if (asmUtils != null) {
            asmUtils.accessFunc(31, new Object[]{}, this);
            return;
        }

        // Compares the installed version code with the server's version number.
        TrainService.getInstance().requestInitVersion(this, "uk/api/v1/Init/Version", new TrainPalBaseRequestModel(), new PalCallBack<TrainPalInitVersionResponseModel>() {
            @Override
            public void onFail(int errCode, String errMsg) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("c330e31b3f2faad7e6079fdb85a79276", 2);
                if (asmUtils != null) {
                    asmUtils.accessFunc(2, new Object[]{errCode, errMsg}, this);
                    return;
                }

            }

            @Override
            public void onSuccess(String operation, TrainPalInitVersionResponseModel initResponseModel) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("c330e31b3f2faad7e6079fdb85a79276", 1);
                if (asmUtils != null) {
                    asmUtils.accessFunc(1, new Object[]{operation, initResponseModel}, this);
                    return;
                }

                // The server version must be a non-empty decimal integer string, since
                // Integer.valueOf parses it; the latest version is stored whether or not an update
                // is needed. Example: installed code 120 and server "125" give an update prompt,
                // while server "120" gives none.
                if (initResponseModel == null || initResponseModel.getData() == null || StringUtil.emptyOrNull(initResponseModel.getData().getVersion())) {
                    return;
                }
                int version = Integer.valueOf(initResponseModel.getData().getVersion());
                LocalStoreUtils.setLastestVersion(initResponseModel.getData().getLatestVersion());
                if (AppUtil.getVersionCode(MainActivity.this) < version) {
                    // The update is logged before the prompt is shown, once per response that
                    // finds a newer version.
                    ServiceInfoUtil.pushActionControl("MainActivity", "UpdateAppVersion");
                    showDialog(initResponseModel);
                }
            }
        });
    }

    private void showDialog(final TrainPalInitVersionResponseModel model) {
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 32);
        if (asmUtils != null) {
            asmUtils.accessFunc(32, new Object[]{model}, this);
            return;
        }

        // The prompt cannot be cancelled by back or an outside tap; its single button is the only
        // way onward, and it opens the store listing.
        TPDialogConfig dialogConfig = new TPDialogConfig();
        dialogConfig.setCancelable(false).setCanceledOnTouchOutside(false)
                .setMessage(TPI18nUtil.getString(R.string.key_train_download_new_version))
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_got_it_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        IChangeDispatcher asmUtils = ASMUtils.getInterface("471e6061977c05fc5b49dbe0ea15fa3e", 1);
                        if (asmUtils != null) {
                            asmUtils.accessFunc(1, new Object[]{}, this);
                            return;
                        }

                        goGooglePlay(model);
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, dialogConfig);
    }

    private void goGooglePlay(final TrainPalInitVersionResponseModel model) {
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 33);
        if (asmUtils != null) {
            asmUtils.accessFunc(33, new Object[]{model}, this);
            return;
        }

        Uri uri = Uri.parse("market://details?id=" + model.getData().getUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // When no installed app handles the market scheme, startActivity throws and a toast is
        // shown instead of crashing.
        try {
            startActivity(intent);
        } catch (Exception e) {
            MaterialToast.showToastAboveBottomNavigation(TPI18nUtil.getString(R.string.key_train_mark_error));
        }
    }

    private void updateStation() {
        // Sends the local station data version and applies the returned location changes.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 34);
        if (asmUtils != null) {
            asmUtils.accessFunc(34, new Object[]{}, this);
            return;
        }

        TrainPalCommitLogsRequestModel model = new TrainPalCommitLogsRequestModel();
        TrainPalCommitLogsRequestDataModel requestDataModel = new TrainPalCommitLogsRequestDataModel();
        requestDataModel.setVer(TrainDBUtil.getUpdateVersion());
        model.setData(requestDataModel);

        TrainService.getInstance().requestLocationCommitLogs(this, "uk/api/v1/Location/CommitLogs", model, new PalCallBack<TrainPalCommitLogsResponseModel>() {
            @Override
            public void onFail(int errCode, String errMsg) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("e3d000b74497bc3fc62e7dd019c65b1c", 2);
                if (asmUtils != null) {
                    asmUtils.accessFunc(2, new Object[]{errCode, errMsg}, this);
                    return;
                }

            }

            @Override
            public void onSuccess(String operation, TrainPalCommitLogsResponseModel commitLogsResponseModel) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("e3d000b74497bc3fc62e7dd019c65b1c", 1);
                if (asmUtils != null) {
                    asmUtils.accessFunc(1, new Object[]{operation, commitLogsResponseModel}, this);
                    return;
                }

                // An empty or missing location list means no change; the local version is then not
                // advanced, so the same version is sent on the next launch.
                if (commitLogsResponseModel == null || commitLogsResponseModel.getData() == null || commitLogsResponseModel.getData().getLocationList() == null || commitLogsResponseModel.getData().getLocationList().size() == 0) {
                    return;
                }
                // The new version is stored together with the list, so the next request asks only
                // for changes after it; the cast requires the list to be an ArrayList.
                TrainDBUtil.updateAllStationModels(commitLogsResponseModel.getData().getVer(), (ArrayList) commitLogsResponseModel.getData().getLocationList());
            }
        });
    }

    //更新卡券
    private void updateGarvoria() {
        // The local version is captured before the request so the callback compares against the
        // value that was sent.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 35);
        if (asmUtils != null) {
            asmUtils.accessFunc(35, new Object[]{}, this);
            return;
        }

        final int version = DaoHelper.getGarvoriaUpdateVersion();
        TPUpdateGarvoriaRequestModel requestModel = new TPUpdateGarvoriaRequestModel();
        TPUpdateGarvoriaRequestDataModel dataModel = new TPUpdateGarvoriaRequestDataModel();
        dataModel.setVersion(version);
        requestModel.setData(dataModel);

        TrainService.getInstance().requestUpdateGarvoria(this, requestModel, new PalCallBack<TPUpdateGarvoriaResponseModel>() {

            @Override
            public void onFail(int errCode, String errMsg) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("03fbaeedbe6ed0f93c90c749cc04e745", 2);
                if (asmUtils != null) {
                    asmUtils.accessFunc(2, new Object[]{errCode, errMsg}, this);
                    return;
                }

            }

            @Override
            public void onSuccess(String operation, TPUpdateGarvoriaResponseModel responseModel) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("03fbaeedbe6ed0f93c90c749cc04e745", 1);
                if (asmUtils != null) {
                    asmUtils.accessFunc(1, new Object[]{operation, responseModel}, this);
                    return;
                }

                if (responseModel == null || responseModel.getData() == null) {
                    return;
                }
                TPUpdateGarvoriaResponseDataModel dataModel = responseModel.getData();
                // Writes only when the server is newer and sends cards. Example: local 3, server 5
                // with cards updates; server 3 skips; server 5 with an empty list also skips, so 3
                // is sent again next time.
                if (version < dataModel.getVersion() && !CommonUtils.isEmptyOrNull(dataModel.getCardList())) {
                    DaoHelper.updateGarvoriaDatabase(dataModel);
                }
            }
        });
    }


    private void abTestSplit() {

        // Asks the server for the "CanSplitTicket" split and stores it as a boolean flag.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 36);
        if (asmUtils != null) {
            asmUtils.accessFunc(36, new Object[]{}, this);
            return;
        }

        TrainPalABTestRequestModel model = new TrainPalABTestRequestModel();
        TrainPalABTestRequestDataModel requestDataModel = new TrainPalABTestRequestDataModel();
        requestDataModel.setKeyName("CanSplitTicket");
        model.setData(requestDataModel);
        TrainService.getInstance().requestABTest(this, "uk/api/v1/search/ABTest", model, new PalCallBack<TrainPalABTestResponseModel>() {
            @Override
            public void onFail(int errCode, String errMsg) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("48880f8063e4af23c788f55bf8ca9bc4", 2);
                if (asmUtils != null) {
                    asmUtils.accessFunc(2, new Object[]{errCode, errMsg}, this);
                    return;
                }
            }

            @Override
            public void onSuccess(String operation, TrainPalABTestResponseModel abTestResponseModel) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("48880f8063e4af23c788f55bf8ca9bc4", 1);
                if (asmUtils != null) {
                    asmUtils.accessFunc(1, new Object[]{operation, abTestResponseModel}, this);
                    return;
                }
                if (abTestResponseModel == null || abTestResponseModel.getData() == null) {
                    return;
                }
                // A result of "1", in any case, turns split tickets on; any other value, including
                // null, turns them off, while a failure or missing data leaves the stored flag
                // untouched.
                if ("1".equalsIgnoreCase(abTestResponseModel.getData().getResult())) {
                    ABTestUtils.setABTestSplitTicket(true);
                } else {
                    ABTestUtils.setABTestSplitTicket(false);
                }
            }
        });

    }

    //优惠券列表
    private void updateCouponList() {
        // Runs only for a logged-in user; non-null data is passed to checkCouponList, which
        // decides whether a dialog appears.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 37);
        if (asmUtils != null) {
            asmUtils.accessFunc(37, new Object[]{}, this);
            return;
        }

        if (!Login.isLogin()) {
            return;
        }
        TrainCouponListRequestModel model = new TrainCouponListRequestModel();
        TrainCouponListRequestDataModel requestDataModel = new TrainCouponListRequestDataModel();
        // The list is requested without validation; the info model built on the next line is never
        // attached to the request.
        requestDataModel.setNeedValidate(false);
        TPCouponValidateInfoModel infoModel = new TPCouponValidateInfoModel();
        model.setData(requestDataModel);

        TrainService.getInstance().requestCouponList(this, "common/coupon/api/v2/List", model, new PalCallBack<TrainPalCouponResponseModel>() {
            @Override
            public void onFail(int errCode, String errMsg) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("7316d5dff921a12c5dd8683b18771cda", 2);
                if (asmUtils != null) {
                    asmUtils.accessFunc(2, new Object[]{errCode, errMsg}, this);
                    return;
                }
            }

            @Override
            public void onSuccess(String operation, TrainPalCouponResponseModel couponResponseModel) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("7316d5dff921a12c5dd8683b18771cda", 1);
                if (asmUtils != null) {
                    asmUtils.accessFunc(1, new Object[]{operation, couponResponseModel}, this);
                    return;
                }
                if (couponResponseModel == null || couponResponseModel.getData() == null) {
                    return;
                }
                checkCouponList(couponResponseModel);
            }
        });
    }

    private void checkCouponList(TrainPalCouponResponseModel model) {
        // Sorts unused coupons into expiring and new, then shows at most one dialog. Expiring
        // dialogs win, once per day; new ones show only when no expiring dialog is due, and the
        // stored list is then replaced by the whole server list. Example: A unused, ending within
        // a day; B unused, never stored. First call today shows A; a later call today shows the
        // new coupons, A included if not stored, and saves the list.
        final IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 39);
        if (asmUtils != null) {
            asmUtils.accessFunc(39, new Object[]{model}, this);
            return;
        }

        List<TrainPalCouponListModel> couponListModels = model.getData().getUserCouponInfoList();
        //数据库中找出已经提示过领取了的优惠券
        List<TrainPalCouponListModel> databaseCouponLists = TrainDBUtil.getUserCouponList(Login.getRegisterEmail(this));
        List<TrainPalCouponListModel> expiredCouponLists = new ArrayList<>();
        List<TrainPalCouponListModel> newCouponLists = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(couponListModels)) {
            for (int i = 0; i < couponListModels.size(); i++) {
                TrainPalCouponListModel couponModel = couponListModels.get(i);
                //优惠券过期的情况
                if (((System.currentTimeMillis() + 86400000) > MyDateUtils.getMillsByDateStr(couponModel.getEndDate()))
                        && "UN_USED".equalsIgnoreCase(couponModel.getStatus())) {
                    expiredCouponLists.add(couponModel);
                }
                //找出新的优惠券
                boolean isExist = false;
                if (!CommonUtils.isEmptyOrNull(databaseCouponLists)) {
                    for (int j = 0; j < databaseCouponLists.size(); j++) {
                        // Codes are compared case-insensitively against the coupons stored for
                        // this email; a match means the user was already shown this coupon.
                        if (couponModel.getCouponCode().equalsIgnoreCase(databaseCouponLists.get(j).getCouponCode())) {
                            isExist = true;
                            break;
                        }
                    }
                }
                // A coupon is new only if unused and its code is absent from the stored list; an
                // empty stored list makes every unused coupon new.
                if (!isExist && "UN_USED".equalsIgnoreCase(couponModel.getStatus())) {
                    newCouponLists.add(couponModel);
                }
            }
        }
        String storeTime = LocalStoreUtils.getExpiredDialogTime();
        String nowTime = MyDateUtils.getDateByMills(System.currentTimeMillis());
        // The stored day is written only when the expiring dialog is actually shown, so a day
        // without expiring coupons leaves it unchanged.
        if (!MyDateUtils.isSameDay(storeTime, nowTime) && !CommonUtils.isEmptyOrNull(expiredCouponLists)) {
            showExpiredCouponListDialog(expiredCouponLists);
            LocalStoreUtils.setExpiredDialogTime(nowTime);
        } else {
            if (!CommonUtils.isEmptyOrNull(newCouponLists)) {
                showNewCouponListDialog(newCouponLists);
                TrainDBUtil.deleteCouponList();
                // The whole server list is stored, used and expired coupons too, so all current
                // codes count as already seen next time; the cast requires the list to be an
                // ArrayList.
                TrainDBUtil.insertCouponList((ArrayList<TrainPalCouponListModel>) couponListModels, Login.getRegisterEmail(this));
            }
        }
    }

    //过期优惠券
    private void showExpiredCouponListDialog(final List<TrainPalCouponListModel> couponLists) {
        // Shows the expiring coupons; both the close control and the button only dismiss, with no
        // navigation.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 40);
        if (asmUtils != null) {
            asmUtils.accessFunc(40, new Object[]{couponLists}, this);
            return;
        }

        final CustomerDialog dialog = new CustomerDialog(mContext);
        dialog.alertExpiredCouponDialog(couponLists, new TPLocalDialogModel.DialogListener() {
            @Override
            public void onCloseClick(View view) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("6e5b9441d90fcd5d6a2dafb921458796", 1);
                if (asmUtils != null) {
                    asmUtils.accessFunc(1, new Object[]{view}, this);
                    return;
                }

                dialog.dismiss();
            }

            @Override
            public void onButtonClick(View view) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("6e5b9441d90fcd5d6a2dafb921458796", 2);
                if (asmUtils != null) {
                    asmUtils.accessFunc(2, new Object[]{view}, this);
                    return;
                }

                dialog.dismiss();
            }
        });
    }

    //新优惠券
    private void showNewCouponListDialog(List<TrainPalCouponListModel> couponLists) {
        // Converts each coupon's first deduction strategy into a display amount plus a shared
        // suffix. Strategy type 1 formats a money amount with the coupon currency; type 2
        // truncates to a whole percent, so 12.5 becomes "12%"; type 3 uses the percent form when
        // the first deduction type is 1, money otherwise. Any other type leaves only the suffix.
        // Each coupon needs at least one strategy.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 41);
        if (asmUtils != null) {
            asmUtils.accessFunc(41, new Object[]{couponLists}, this);
            return;
        }

        ServiceInfoUtil.pushActionControl("MainActivity","AlertCouponListDialog");
        final CustomerDialog dialog = new CustomerDialog(mContext);

        String title = TPI18nUtil.getString(R.string.key_train_wow_enjoy_the_vouchers);
        String confirm = TPI18nUtil.getString(R.string.key_train_plan_a_trip);
        String cancel = null;

        List<TrainLocalCouponInfoModel> couponInfoModels = new ArrayList<>();
        TrainPalCouponListModel couponListModel;

        for (int i = 0; i < couponLists.size(); i++) {
            couponListModel = couponLists.get(i);

            List<TrainPalDeductionStrategyListModel> filterLists = couponListModel.getDeductionStrategyList();
            double price = filterLists.get(0).getDeductionAmount();
            int deductionType = filterLists.get(0).getDeductionType();
            String amount = "";
            switch (couponListModel.getDeductionStrategyType()) {
                case 1: //返现
                    amount = StringUtil.doubleWeiPrice(price, couponListModel.getCurrency());
                    break;
                case 2: //打折
                    amount = (int) price + "%";
                    break;
                case 3: //同时
                    amount = deductionType == 1 ? ((int) price + "%") : StringUtil.doubleWeiPrice(price, couponListModel.getCurrency());
                    break;
            }
            amount = amount + " " + TPI18nUtil.getString(R.string.key_train_off_all_cups);

            TrainLocalCouponInfoModel localCoupon = new TrainLocalCouponInfoModel();
            localCoupon.setAmount(amount);
            localCoupon.setDescription(couponListModel.getName());
            couponInfoModels.add(localCoupon);
        }

        // With a null cancel text only the confirm button is offered; tapping it logs the click
        // and dismisses.
        dialog.AlertCouponListDialog(couponInfoModels, true, title, confirm, cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("326f9498cb296970cb92476cc4b4fc4b", 1);
                if (asmUtils != null) {
                    asmUtils.accessFunc(1, new Object[]{v}, this);
                    return;
                }

                ServiceInfoUtil.pushActionControl("MainActivity","showCouponListDialog","click button");
                dialog.dismiss();
            }
        }, null);
    }

    //更新AppConfig
    private void updateAppConfig() {
        // Loads server feature switches into ABTestUtils.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 42);
        if (asmUtils != null) {
            asmUtils.accessFunc(42, new Object[]{}, this);
            return;
        }

        TrainPalBaseRequestModel requestModel = new TrainPalBaseRequestModel();
        TrainService.getInstance().requestAPPConfig(this, "uk/api/v1/Init/Configs", requestModel, new PalCallBack<TrainPalConfigsResponseModel>() {

            @Override
            public void onFail(int errCode, String errMsg) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("4b203b80c691e5700ec9e420dc7eeec8", 2);
                if (asmUtils != null) {
                    asmUtils.accessFunc(2, new Object[]{errCode, errMsg}, this);
                    return;
                }
                // Only host type, payment V3 and PayPal are reset on failure; every other flag
                // keeps its previously stored value.
                ABTestUtils.setServiceHostType(0); //请求失败后默认0
                ABTestUtils.setIsPaymentV3(false);
                ABTestUtils.setABTestPayPal(false);
            }

            @Override
            public void onSuccess(String operation, TrainPalConfigsResponseModel rst) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("4b203b80c691e5700ec9e420dc7eeec8", 1);
                if (asmUtils != null) {
                    asmUtils.accessFunc(1, new Object[]{operation, rst}, this);
                    return;
                }
                // With a response but no data, only the host type is reset; the payment flags keep
                // their earlier values.
                if (rst == null || rst.getData() == null) {
                    ABTestUtils.setServiceHostType(0);
                    return;
                }
                ABTestUtils.setAccount_Invite_EndTime(rst.getData().getAccount_Invite_EndTime());
                ABTestUtils.setIsShow_Account_Coupon(rst.getData().isShow_Account_Coupon());
                ABTestUtils.setIsShow_Account_Invite(rst.getData().isShow_Account_Invite());
                ABTestUtils.setAccount_Invite_EndTime(rst.getData().getAccount_Invite_EndTime());
                ABTestUtils.setOpenHttps(rst.getData().isSecurity());
                ABTestUtils.setServiceHostType(rst.getData().getServiceHostType());
                ABTestUtils.setIsPaymentV3(rst.getData().isPaymentV3());
                ABTestUtils.setABTestPayPal(rst.getData().isCanPaypal());
                ABTestUtils.setABTestUK_BUS(rst.getData().isShow_UK_BUS());
                ABTestUtils.setABTestOpenGoogleAd_OrderList(rst.getData().isCanShowGoogleAds());
                ABTestUtils.setABTestPalStore(rst.getData().isCanShowPalStore());
                LocalStoreUtils.setUKPhoneNumber(rst.getData().getUKCustomerServicePhoneNumber());

                // Other subscribers learn the new PalStore visibility; this class has no
                // subscriber for this event.
                EventBus.getDefault().post(new TPIndexPalstoreToggleEvent("", rst.getData().isCanShowPalStore()));
            }
        });
    }

    private void getEvents() {
        // Fetches popup events and walks them in order, stopping after the first that shows a
        // popup. Types 0 and 1 are image popups, 2 a coupon popup, and 3 a lucky box; an unknown
        // type is skipped. A failure or empty list clears the stored event tag.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 43);
        if (asmUtils != null) {
            asmUtils.accessFunc(43, new Object[]{}, this);
            return;
        }

        TrainService.getInstance().requestEvents(mContext, "uk/api/v1/Init/Events", new TrainEventsRequestModel(), new PalCallBack<TrainEventsResponseModel>() {
            @Override
            public void onFail(int errCode, String errMsg) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("4bb4c1d570d40f764bfa0f273ed4755c", 2);
                if (asmUtils != null) {
                    asmUtils.accessFunc(2, new Object[]{errCode, errMsg}, this);
                    return;
                }

                LocalStoreUtils.setEventTag("");
            }

            @Override
            public void onSuccess(String operation, TrainEventsResponseModel eventsResponseModel) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("4bb4c1d570d40f764bfa0f273ed4755c", 1);
                if (asmUtils != null) {
                    asmUtils.accessFunc(1, new Object[]{operation, eventsResponseModel}, this);
                    return;
                }

                if (CommonUtils.isActivityKilled(MainActivity.this)) {
                    return;
                }
                if (eventsResponseModel == null || eventsResponseModel.getData() == null) {
                    return;
                }
                List<TrainCommonEventModel> events = eventsResponseModel.getData().getPopupEvents();
                if (CommonUtils.isEmptyOrNull(events)) {
                    LocalStoreUtils.setEventTag("");
                    return;
                }
                for (int i = 0; i < events.size(); i++) {
                    TrainCommonEventModel eventModel = events.get(i);
                    boolean isLastEvent = false;
                    switch (eventModel.getPoupType()) {
                        case 0:
                        case 1: //图片
                            isLastEvent = checkCommonEventDialog(eventModel);
                            break;
                        case 2: //优惠券
                            isLastEvent = checkCouponEventDialog(eventModel);
                            break;
                        case 3: //lucky box
                            isLastEvent = checkLuckyBoxDialog(eventModel);
                            break;
                    }
                    // A check returns true when it decided to show its popup, so later events in
                    // the list are not considered in this response.
                    if (isLastEvent) {
                        break;
                    }
                }
            }
        });
    }

    private boolean checkLuckyBoxDialog(TrainCommonEventModel eventModel) {
        // Allows at most two lucky-box popups per day. Example: stored date yesterday with count 2
        // resets to 0, shows, stores count 1; same day with 1 shows and stores 2; same day with 2
        // returns false so the next event is tried. An empty stored date always shows.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 44);
        if (asmUtils != null) {
            return (boolean)asmUtils.accessFunc(44, new Object[]{eventModel}, this);
        }

        String nowDate = MyDateUtils.getDateByMills(System.currentTimeMillis());
        String storeDate = LocalStoreUtils.getLuckyBoxEventTime();

        int storeCount = LocalStoreUtils.getLuckyBoxEventCount();
        boolean isEmpty = CommonUtils.isEmptyOrNull(storeDate);
        boolean isOverday = !MyDateUtils.isSameDay(storeDate, nowDate);
        if (isOverday) {
            storeCount = 0;
        }
        // The date and incremented count are written before the dialog fragment is shown, so a
        // popup that fails to show still uses up a slot.
        if (isEmpty || isOverday || storeCount < 2) {
            LocalStoreUtils.setLuckyBoxEventTime(nowDate);
            LocalStoreUtils.setLuckyBoxEventCount(storeCount + 1);
        } else {
            return false;
        }

        // Only the event name is passed to the dialog; the other fields are left as 1 and nulls.
        TPLuckyBoxBundleModel model = new TPLuckyBoxBundleModel(1, null, null, eventModel.getEventName(), null);

        TPLuckyBoxDialogFragment fragment = TPLuckyBoxDialogFragment.Companion.newInstance(model);
        fragment.show(getSupportFragmentManager(), "LuckyBox");
        return true;
    }

    private boolean checkCouponEventDialog(TrainCommonEventModel eventModel) {
        // The event tag is stored for every coupon event before any check, even when no popup
        // follows.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 45);
        if (asmUtils != null) {
            return (boolean)asmUtils.accessFunc(45, new Object[]{eventModel}, this);
        }

        LocalStoreUtils.setEventTag(eventModel.getEventTag());
        // Logged-in users and events without prizes get no popup and do not advance the counter.
        if (Login.isLogin() || CommonUtils.isEmptyOrNull(eventModel.getPrize())) {

            return false;
        }
        int count = LocalStoreUtils.getIndexEventCount();
        count++;
        LocalStoreUtils.setIndexEventCount(count);
        // The persistent counter shows the popup on counts 1, 4, 7 and so on, once every three
        // qualifying launches; counts 2, 3, 5 and 6 return false, letting later events be tried.
        if ((count % 3) == 1) {
            showCouponEventDialog(eventModel);
            return true;
        }
        return false;
    }

    private boolean checkCommonEventDialog(TrainCommonEventModel eventModel) {
        // An image popup is due when no date is stored or isOverTwoDays reports enough time since
        // the stored date. True is returned and the date stored as soon as the image load starts,
        // so a failed image download shows nothing yet still blocks later events and resets the
        // wait.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 46);
        if (asmUtils != null) {
            return (boolean)asmUtils.accessFunc(46, new Object[]{eventModel}, this);
        }

        String storeDate = LocalStoreUtils.getCommonEventTime();
        String nowDate = MyDateUtils.getDateByMills(System.currentTimeMillis());
        if (CommonUtils.isEmptyOrNull(storeDate) || MyDateUtils.isOverTwoDays(storeDate, nowDate)) {
            showDialogBeforeDownloadImage(eventModel);
            LocalStoreUtils.setCommonEventTime(nowDate);
            return true;
        } else {

            return false;
        }
    }


    private void showDialogBeforeDownloadImage(final TrainCommonEventModel eventModel) {
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 47);
        if (asmUtils != null) {
            asmUtils.accessFunc(47, new Object[]{eventModel}, this);
            return;
        }

        // The dialog is built only in onResourceReady; no load-failure callback is overridden, so
        // a failed download simply shows no popup.
        Glide.with(mContext).asBitmap().load(eventModel.getImageUrl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("55ed948cc6466ffef868cada8194557f", 1);
                if (asmUtils != null) {
                    asmUtils.accessFunc(1, new Object[]{resource, glideAnimation}, this);
                    return;
                }

                showCommonEventDialog(eventModel, resource);
            }
        });
    }
    //图片类型
    private void showCommonEventDialog(final TrainCommonEventModel eventModel, Bitmap bitmap) {
        // Both the button and the image dismiss the dialog and, only when the event URL is
        // non-empty, set the tracking source to "popup" and open the URL with its URL type; they
        // differ only in the label they log.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 48);
        if (asmUtils != null) {
            asmUtils.accessFunc(48, new Object[]{eventModel, bitmap}, this);
            return;
        }

        ServiceInfoUtil.pushActionControl("MainActivity", "showCommonEventDialog");
        final String eventUrl;
        String subtitle;
        String confirm;
        final int eventUrlType;
        eventUrl = eventModel.getEventUrl();
        subtitle = eventModel.getEventTitle();
        confirm = eventModel.getBtnContent();
        eventUrlType = eventModel.getEventUrlType();
        final CustomerDialog dialog = new CustomerDialog(mContext);
        dialog.AlertCommonNetPictureDialog(R.drawable.icon_event_top, bitmap, subtitle, confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("0964b3c7c6e59ecfabdb818155da267a", 1);
                if (asmUtils != null) {
                    asmUtils.accessFunc(1, new Object[]{v}, this);
                    return;
                }

                ServiceInfoUtil.pushActionControl("MainActivity", "CommonEventDialog", "click_btn");
                dialog.dismiss();
                //有链接时跳转
                if (!CommonUtils.isEmptyOrNull(eventUrl)) {
                    UbtUtil.updateUbtSource("popup", mContext);
                    JumpUtils.goTo(MainActivity.this, eventUrlType, eventUrl, "activity_dialog");
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("924cf2b20903d56c223f8c11c55e627c", 1);
                if (asmUtils != null) {
                    asmUtils.accessFunc(1, new Object[]{v}, this);
                    return;
                }

                ServiceInfoUtil.pushActionControl("MainActivity", "CommonEventDialog", "click_img");
                dialog.dismiss();
                //有链接时跳转
                if (!CommonUtils.isEmptyOrNull(eventUrl)) {
                    UbtUtil.updateUbtSource("popup", mContext);
                    JumpUtils.goTo(MainActivity.this, eventUrlType, eventUrl, "activity_dialog");
                }
            }
        });
    }
    //优惠券类型
    private void showCouponEventDialog(TrainCommonEventModel eventModel) {
        // Logs an exposure trace, then lists each prize, with its name as the amount and its
        // description, under a sign-up prompt. The trace value is built by plain concatenation:
        // event name "Spring" gives {"ActivityName" : " Spring"}, with the name inserted
        // unescaped.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 49);
        if (asmUtils != null) {
            asmUtils.accessFunc(49, new Object[]{eventModel}, this);
            return;
        }

        String eventValue = "{\"ActivityName\" : \" " + eventModel.getEventName() + "\"}";
        UKTraceBase.setExposureTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.TP_EXPOSE_HOME_PAGE_TRACE, "popup", eventValue);
        ServiceInfoUtil.pushActionControl("MainActivity", "showCouponEventDialog");
        final CustomerDialog dialog = new CustomerDialog(mContext);

        String title = TPI18nUtil.getString(R.string.key_train_sign_up_now_and_get_more_vouchers);
        String confirm = TPI18nUtil.getString(R.string.key_train_sign_up);
        String cancel = TPI18nUtil.getString(R.string.key_train_not_now);

        List<TrainPopupEventsPriceModel> popupEventsPriceModels = eventModel.getPrize();

        List<TrainLocalCouponInfoModel> couponInfoModels = new ArrayList<>();
        TrainPopupEventsPriceModel priceModel;
        for (int i = 0; i < popupEventsPriceModels.size(); i++) {
            priceModel = popupEventsPriceModels.get(i);

            TrainLocalCouponInfoModel localCoupon = new TrainLocalCouponInfoModel();
            localCoupon.setAmount(priceModel.getPrizeName());
            localCoupon.setDescription(priceModel.getDescription());
            couponInfoModels.add(localCoupon);
        }

        dialog.AlertCouponListDialog(couponInfoModels, true, title, confirm, cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("f005d8786c9a21b57eeb06cdfbfa478a", 1);
                if (asmUtils != null) {
                    asmUtils.accessFunc(1, new Object[]{v}, this);
                    return;
                }

                // Sign-up sets the tracking source first so the sign-in page sees "popup", then
                // records a "signup" trace after navigating.
                UbtUtil.updateUbtSource("popup", mContext);
                ServiceInfoUtil.pushActionControl("MainActivity", "showCouponListDialog", "click sign up");
                dialog.dismiss();
                RouterHelper.goTo_SignIn_Index(mContext);
                String eventValue = "{\"ActivityName\" : \" " + eventModel.getEventName() + "\"}";
                UKTraceBase.setBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.TP_HOME_PAGE_TRACE, "signup", eventValue);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("33c4a66aab5e6032c138bc670d18b107", 1);
                if (asmUtils != null) {
                    asmUtils.accessFunc(1, new Object[]{v}, this);
                    return;
                }

                // Declining logs the click and records a "notnow" trace; nothing is stored, so the
                // coupon counter alone decides when this popup returns.
                ServiceInfoUtil.pushActionControl("MainActivity", "showCouponListDialog", "click not now");
                dialog.dismiss();
                String eventValue = "{\"ActivityName\" : \" " + eventModel.getEventName() + "\"}";
                UKTraceBase.setBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.TP_HOME_PAGE_TRACE, "notnow", eventValue);
            }
        });
    }

    private void updateBankCardList() {
        // Stores the account's card list in the database; failures are ignored, and success
        // assumes a non-null response whose data is an ArrayList because of the cast.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 50);
        if (asmUtils != null) {
            asmUtils.accessFunc(50, new Object[]{}, this);
            return;
        }

        TrainService.getInstance().requestCardList(this, "uk/api/v1/Account/LoadList", new TrainPalBaseRequestModel(), new PalCallBack<TrainPalAccountCardResponseModel>() {
            @Override
            public void onFail(int errCode, String errMsg) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("59dd1aaf431459615525248b477b566c", 2);
                if (asmUtils != null) {
                    asmUtils.accessFunc(2, new Object[]{errCode, errMsg}, this);
                    return;
                }

            }

            @Override
            public void onSuccess(String operation, TrainPalAccountCardResponseModel responseModel) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("59dd1aaf431459615525248b477b566c", 1);
                if (asmUtils != null) {
                    asmUtils.accessFunc(1, new Object[]{operation, responseModel}, this);
                    return;
                }

                TrainDBUtil.insertCardList((ArrayList) responseModel.getData());
            }
        });
    }

    @Override
    public void onBackPressed() {
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 51);
        if (asmUtils != null) {
            asmUtils.accessFunc(51, new Object[]{}, this);
            return;
        }

        // The base handling runs before the back press is logged.
        super.onBackPressed();

        ServiceInfoUtil.pushActionControl("MainActivity", "back_press");
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Because nothing is saved, a recreate, such as after a locale change, restores no
        // fragment or view state; the pager and tabs are rebuilt from scratch and the page comes
        // from the intent extra.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 52);
        if (asmUtils != null) {
            asmUtils.accessFunc(52, new Object[]{outState}, this);
            return;
        }

        //不调用 super，不保存实例状态
    }

    @Override
    protected void onDestroy() {
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 53);
        if (asmUtils != null) {
            asmUtils.accessFunc(53, new Object[]{}, this);
            return;
        }

        // Removes the locale listener and EventBus registration added in onCreate.
        super.onDestroy();
        IBULocaleManager.getInstance().unRegisterLocaleChangeListener(this);
        EventBus.getDefault().unregister(this);
    }

    private void checkLinkedOrder() {
        // Offers once per day, on the orders page for a logged-in user, to import orders linked to
        // the user's email. Yes splits the IDs by order type, 1 into normal and 2 into split,
        // ignoring other types, and links them; success stores the day and asks the order list to
        // refresh. Not now only stores the day.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 54);
        if (asmUtils != null) {
            asmUtils.accessFunc(54, new Object[]{}, this);
            return;
        }

        if (selectPosition != 1) {
            return;
        }
        if (!Login.isLogin()) {
            return;
        }
        String storeTime = LocalStoreUtils.getBindOrderDialogTime();
        String nowTime = MyDateUtils.getDateByMills(System.currentTimeMillis());
        // If the prompt was already handled today the request is not even sent, so switching back
        // to the orders tab makes no repeat calls.
        if (MyDateUtils.isSameDay(storeTime, nowTime)) {
            return;
        }
        TrainService.getInstance().requestGetLinkOrder(this, "uk/api/v1/order/getUserEmailLinkOrder", new TrainPalBaseRequestModel(), new PalCallBack<TrainGetLinkOrderResponseModel>() {
            @Override
            public void onFail(int errCode, String errMsg) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("dec5d8001578701cd290b5abeb10f41e", 2);
                if (asmUtils != null) {
                    asmUtils.accessFunc(2, new Object[]{errCode, errMsg}, this);
                    return;
                }

            }

            @Override
            public void onSuccess(String operation, TrainGetLinkOrderResponseModel responseModel) {
                IChangeDispatcher asmUtils = ASMUtils.getInterface("dec5d8001578701cd290b5abeb10f41e", 1);
                if (asmUtils != null) {
                    asmUtils.accessFunc(1, new Object[]{operation, responseModel}, this);
                    return;
                }

                if (responseModel == null || responseModel.getData() == null) {
                    return;
                }
                final List<TrainLinkOrderInfoModel> orderList = responseModel.getData().getOrderList();
                // No dialog when there is nothing to import; the day is not stored, so the check
                // runs again on the next orders-tab visit.
                if (CommonUtils.isEmptyOrNull(orderList)) {
                    return;
                }


                TPDialogConfig dialogConfig = new TPDialogConfig();
                dialogConfig.setType("TYPE_TEXT_BOTTOM_VERTICAL")
                        .setTitle(TPI18nUtil.getString(R.string.key_train_import_your_tickets_hint))
                        .setTextPositive(TPI18nUtil.getString(R.string.key_train_yes_import_tickets_all_cups))
                        .setTextNegative(TPI18nUtil.getString(R.string.key_train_not_now_all_cups))
                        .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                            @Override
                            public void onClick() {
                                IChangeDispatcher asmUtils = ASMUtils.getInterface("b959307d0e1a630352157fb520e8aeaf", 1);
                                if (asmUtils != null) {
                                    asmUtils.accessFunc(1, new Object[]{}, this);
                                    return;
                                }

                                ServiceInfoUtil.pushActionControl("MainActivity", "showImportTicketDialog", "YES, IMPORT TICKETS");
                                List<Long> orderIdList = new ArrayList<>();
                                List<Long> splitOrderIdList = new ArrayList<>();
                                for (int i = 0; i < orderList.size(); i++) {
                                    TrainLinkOrderInfoModel orderInfo = orderList.get(i);
                                    if (orderInfo.getOrderType() == 1) {
                                        orderIdList.add(Long.valueOf(orderInfo.getOrderID()));
                                    } else if (orderInfo.getOrderType() == 2) {
                                        splitOrderIdList.add(Long.valueOf(orderInfo.getOrderID()));
                                    }
                                }
                                TrainLinkOrderRequestModel requestModel = new TrainLinkOrderRequestModel();
                                TrainLinkOrderRequestDataModel dataModel = new TrainLinkOrderRequestDataModel();
                                dataModel.setOrderIdList(orderIdList);
                                dataModel.setSplitOrderIdList(splitOrderIdList);
                                requestModel.setData(dataModel);

                                TrainService.getInstance().requestLinkOrderWithUserAccount(mContext, "uk/api/v2/order/linkOrderWithUserAccount", requestModel, new PalCallBack<TrainLinkOrderResponseModel>() {

                                    @Override
                                    public void onFail(int errCode, String errMsg) {
                                        IChangeDispatcher asmUtils = ASMUtils.getInterface("3d414fe12d2f3d804a6ccbd1379b0002", 2);
                                        if (asmUtils != null) {
                                            asmUtils.accessFunc(2, new Object[]{errCode, errMsg}, this);
                                            return;
                                        }

                                        // A failed link shows the server message and does not
                                        // store the day, so the prompt can appear again on a later
                                        // visit.
                                        showToast(errMsg);
                                    }

                                    @Override
                                    public void onSuccess(String operation, TrainLinkOrderResponseModel responseModel) {
                                        IChangeDispatcher asmUtils = ASMUtils.getInterface("3d414fe12d2f3d804a6ccbd1379b0002", 1);
                                        if (asmUtils != null) {
                                            asmUtils.accessFunc(1, new Object[]{operation, responseModel}, this);
                                            return;
                                        }

                                        if (responseModel == null || !responseModel.isData()) {
                                            showToast(TPI18nUtil.getString(R.string.key_train_import_tickets_fail_hint));
                                            return;
                                        }
                                        // Storing today's date stops the prompt until tomorrow,
                                        // and the refresh=1 message tells order-list subscribers
                                        // to reload with the imported tickets.
                                        showToast(TPI18nUtil.getString(R.string.key_train_import_tickets_success_hint));
                                        LocalStoreUtils.setBindOrderDialogTime(MyDateUtils.getDateByMills(System.currentTimeMillis()));
                                        EventOrderMessage message = new EventOrderMessage();
                                        message.setRefresh(1);
                                        EventBus.getDefault().post(message);
                                    }
                                });
                            }
                        }).setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        IChangeDispatcher asmUtils = ASMUtils.getInterface("883a4f035d0d4a9d1a8a9fe4af2861b2", 1);
                        if (asmUtils != null) {
                            asmUtils.accessFunc(1, new Object[]{}, this);
                            return;
                        }

                        ServiceInfoUtil.pushActionControl("MainActivity", "showImportTicketDialog", "NOT NOW");
                        // Declining still records today, so the prompt waits until a later day.
                        LocalStoreUtils.setBindOrderDialogTime(MyDateUtils.getDateByMills(System.currentTimeMillis()));
                    }
                });

                TPDialogHelper.showTPDialogWithConfig(mContext, dialogConfig);
            }
        });
    }

    public boolean isCartLoading() {
        // Always false unless a dispatcher supplies another answer.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 12);
        if (asmUtils != null) {
            return (boolean)asmUtils.accessFunc(12, new Object[]{}, this);
        }

        return false;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventCouponMessage message) {
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 55);
        if (asmUtils != null) {
            asmUtils.accessFunc(55, new Object[]{message}, this);
            return;
        }

        updateCouponList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBankCardList(EventBankCardMessage message) {
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 56);
        if (asmUtils != null) {
            asmUtils.accessFunc(56, new Object[]{message}, this);
            return;
        }

        updateBankCardList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshNavigationPoint(TPNavigationPointEvent message) {
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 57);
        if (asmUtils != null) {
            asmUtils.accessFunc(57, new Object[]{message}, this);
            return;
        }

        if (message == null || tabLayout == null) {
            return;
        }
        View view = tabLayout.getTabAt(2).getCustomView();

        ImageView ivPoint = view.findViewById(R.id.iv_point);

        ivPoint.setVisibility(message.getFlag() ? View.VISIBLE : View.GONE);
    }

    private void showCommentDialog(int orderId) {
        // Apart from the dispatcher check the body is empty, so the order id is otherwise ignored.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 38);
        if (asmUtils != null) {
            asmUtils.accessFunc(38, new Object[]{orderId}, this);
            return;
        }
    }

    @Override
    protected void initData() {
        // Nothing to load here beyond the dispatcher check; startup data comes from the requests
        // started in onCreate.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 20);
        if (asmUtils != null) {
            asmUtils.accessFunc(20, new Object[]{}, this);
            return;
        }

    }

    @Override
    protected void initEvents() {
        // Empty apart from the dispatcher check; tab and page listeners are attached in setTab and
        // initViewPager.
        IChangeDispatcher asmUtils = ASMUtils.getInterface("313cc923b1e1e4e8b9a9ef4fb32f2c2b", 21);
        if (asmUtils != null) {
            asmUtils.accessFunc(21, new Object[]{}, this);
            return;
        }

    }
}
