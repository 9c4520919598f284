/*
 * Runs the bottom-tab home screen. Pages come from HomeMainViewModel and are shown in a
 * swipe-disabled ViewPager2. A TabLayout of custom tab views, built by createTab, is kept in step
 * with the pager. initView calls setViewPager before setTab, because setTab reads the adapter and
 * homeTabModels that setViewPager builds. Selection flows both ways: a tapped tab moves the pager,
 * a page change selects its tab, and selectPosition holds the current index. EventBus and
 * CtripEventCenter messages drive several things: login follow-ups, coupon refreshes, scan deep
 * links and an account-icon fly animation. onDestroy removes the registrations that init and
 * initListener make.
 */
package com.eltatro.common.business.home.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustDeeplink;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ctrip.apm.uiwatch.CTUIWatch;
import com.ctrip.apm.uiwatch.CTUIWatchCustomInterface;
import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.ILocaleService;
import com.ctrip.ibu.localization.site.model.IBULocale;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.messaging.FirebaseMessaging;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.common.contract.AppLocale;
import com.eltatro.base.common.contract.insets.InsetsManager;
import com.eltatro.base.common.livedata.AppStatus;
import com.eltatro.base.common.livedata.AppStatusLiveData;
import com.eltatro.base.common.livedata.AppUserLiveData;
import com.eltatro.base.common.model.CurrentTag;
import com.eltatro.base.component.geofencing.GeofenceManager;
import com.eltatro.base.component.network.MapResultCallback;
import com.eltatro.base.component.network.ResultCallback;
import com.eltatro.base.component.ubt.UbtUtil;
import com.eltatro.base.helper.fcm.notification.NotificationUtils;
import com.eltatro.base.model.business.TrainPalInitVersionResponseDataModel;
import com.eltatro.base.model.common.HomePageGarvoriaModel;
import com.eltatro.base.model.event.HomeTableSelectEvent;
import com.eltatro.base.util.LanguageUtil;
import com.eltatro.base.view.TPLottieImageView;
import com.eltatro.common.business.home.adapter.PagerFragmentAdapter;
import com.eltatro.common.business.home.helper.CouponManager;
import com.eltatro.common.business.home.helper.HomeBottomTableConfig;
import com.eltatro.common.business.home.helper.HomePopupHelper;
import com.eltatro.common.main.MainPagePreloader;
import com.eltatro.common.main.viewmodel.HomeMainViewModel;
import com.eltatro.common.service.TPSOAServiceKt;
import com.eltatro.helper.PushType;
import com.eltatro.helper.TPPushConfigHelper;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.basebusiness.utils.AppBootUtil;
import ctrip.android.service.push.PushRegisterManager;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.FoundationFacade;
import ctrip.foundation.collect.UbtCollectUtils;
import ctrip.foundation.config.AppInfoConfig;
import ctrip.foundation.storage.CTKVStorage;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import app.http.NetworkClient;
import app.startup.AppStartupTracker;
import app.attribution.AttributionSourceModuleC;
import app.locale.UserProfileStore;
import app.localization.StringResources;
import app.util2.AppConfig;
import app.util2.CommonUtil2;
import app.util2.DeviceInfoUtil2;
import com.eltatro.base.util.util.StringUtils;
import app.util2.UbtTracker;
import app.util2.WindowStyleUtil;
import app.trace.AccountTraceHelper;
import app.trace.UbtTraceHelper;
import app.shortcut.ShortcutHelper;
import app.login.flow.LoginEventRegistrar;
import app.db.version.DbVersionManager;
import app.bridge.ListenerRegistry;
import app.task2.PreloadScheduler;
import app.launch.BackgroundLauncher;
import app.toast.ToastUtil2;
import attribution2.SessionState;
import currency.CurrencyStore;
import deeplink.router.DeeplinkRouter;
import event.CouponSelectEvent;
import event.LoginResultEvent;
import event.LoginStateEvent;
import event.ScanRefreshEvent;
import insets.SystemBarStyles;
import model.HeaderMap;
import signin.tracking.SignInTracker;
import trace.ubt.PageIds;
import ui.navigation.Anchorable;
import ui.tab.TabConfig;

import handler.HandlerRegistry;
import com.eltatro.base.common.preload.PreloadHelper;
import flags.LaunchFlags;
import ctrip.business.LaunchTraceManager;
import com.eltatro.base.attribution.applink.AppLinkHandle;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with ARouter under this path, so the screen can be opened by route string rather than
 * by class reference.
 */
@Route(path = "/common/MainActivityLegacy")
public class MainActivity extends BaseActivity implements
        ILocaleService.LocaleChangeListener, CTUIWatchCustomInterface {
    /**
     * Page indices shared by the pager and the tab strip. setViewPager builds homeTabModels from
     * the same item list as the adapter, so index i names both page i and tab i.
     */
    public static final int FAVORITE_FRAGMENT_POSITION = 0;
    public static final int SEARCH_FRAGMENT_POSITION = 1;
    public static final int ORDER_FRAGMENT_POSITION = 2;
    public static final int ACCOUNT_FRAGMENT_POSITION = 3;
    /**
     * Patch hook passed to every PatchProxy.proxy call in this class. When a loaded patch handles
     * a call, proxy reports isSupported and its result replaces the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in init, so other code can reach the latest created home activity; a newer instance
     * overwrites it.
     */
    public static MainActivity instance;
    /**
     * Index of the page the user is on, starting at the search page. getIntentData can change it
     * from launch extras, and onPageSelected updates it, ignoring selections equal to the stored
     * value.
     */
    public int selectPosition = SEARCH_FRAGMENT_POSITION;
    public String oneLinkRedeemCode = null;
    /**
     * Gates onMoonEvent: a CouponSelectEvent fetches coupons only while this stays false. It is
     * public so other classes can set it.
     */
    public boolean isAidsidCouponReceived = false;
    /**
     * Popup helper, bound to this activity in setActivityDialogProcessor and set to null in
     * onDestroy. Callbacks that can fire late check it for null before use.
     */
    public HomePopupHelper dialogProcessor = new HomePopupHelper();
    /**
     * True only while page 1 (search) is the selected page; onPageSelected keeps it in step.
     */
    public boolean isSearchFragmentForeground = true;
    private ViewPager2 viewPager;
    private HomeMainViewModel homeMainViewModel;
    /**
     * Set back to true whenever the pager is repositioned from code. It becomes false on any
     * scroll or on a real page change.
     */
    private boolean isFirst = true;
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 means the first press
     * is always more than 2000 ms after it and shows the toast.
     */
    private long mExitTime = 0;
    /**
     * Tab configs in page order, filled in setViewPager and read by createTab, updateTabDatas and
     * the account-icon code at index 3.
     */
    private List<TabConfig> homeTabModels;
    private PagerFragmentAdapter pagerFragmentAdapter;
    private TabLayout tabLayout;
    /**
     * Set when the account tab played its scale-up animation. While it is true, selecting the
     * account tab waits for a plantTreeCardImage message and then flies the icon. During animated
     * updates, updateTabDatas also leaves the account icon untouched while this is set.
     */
    private boolean hasShownSearchTabAnim = false;
    /**
     * Screen x and y read from the plantTreeCardImage payload, used as the end point of the fly
     * animation.
     */
    private int[] rnTargetLocation = null;

    public MainActivity() {
        // AppMethodBeat.i and AppMethodBeat.o bracket a method for trace timing. They are paired
        // by id, and o is called with the id given to i before each return.
        AppMethodBeat.i(8430);
        AppMethodBeat.o(8430);
    }

    /**
     * Inflates one custom tab view and styles it as selected or normal. For a registered user's
     * account tab, the icon is chosen in the callback of fetchAccountCarbonEnergyInfo: a scale-up
     * animation, a once-a-day level animation, or the static icon. Every other tab gets its static
     * icon at once. Title and text colour are set before returning, so the returned view may still
     * change its account icon afterwards.
     */
    private View createTab(TabConfig tabConfig, boolean current) {
        AppMethodBeat.i(8450);
        // Booleans are passed to the patch hook boxed as a Byte of 1 or 0 inside the Object array,
        // alongside the parameter types.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tabConfig, new Byte(current ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27679, new Class[]{TabConfig.class, boolean.class});
        if (proxyResult.isSupported) {
            View result = (View) proxyResult.result;
            AppMethodBeat.o(8450);
            return result;
        }
        View view = View.inflate(this, R.layout.layout_navigation_tab, null);
        TPLottieImageView ivIcon = view.findViewById(R.ViewIds.iv_icon_alt);
        TextView tvText = view.findViewById(R.ViewIds.tv_text);
        // The account tab is found by equality with the config held by the ACCOUNT entry.
        // Unregistered users skip the async path and get the static icon.
        if (HomeBottomTableConfig.ACCOUNT.getTabConfig().equals(tabConfig) && UserProfileStore.isRegisteredUser()) {
            homeMainViewModel.fetchAccountCarbonEnergyInfo(showAnim -> {
                PatchProxyResult proxyResult1 = PatchProxy.proxy(new Object[]{ivIcon, new Byte(current ? (byte) 1 : (byte) 0), tabConfig, showAnim}, this, changeQuickRedirect, false, 27697, new Class[]{TPLottieImageView.class, Boolean.TYPE, TabConfig.class, Boolean.class});
                if (proxyResult1.isSupported) {
                    return (Unit) proxyResult1.result;
                }
                if (showAnim) { // 触发碳中和动画
                    // Posting to the view defers the work until after layout, so getHeight returns
                    // the measured height. Without it, the starting offset could be computed from
                    // a height of 0.
                    ivIcon.post(() -> {
                        PatchProxyResult proxyResult11 = PatchProxy.proxy(new Object[]{ivIcon}, null, changeQuickRedirect, true, 27699, new Class[]{TPLottieImageView.class});
                        if (proxyResult11.isSupported) {
                            return;
                        }
                        // The icon starts at half size and half its height lower, then animates
                        // back to full size at rest. Example: a 96 px tall icon starts 48 px down
                        // and rises to 0 over 400 ms.
                        ivIcon.setScaleX(0.5f);
                        ivIcon.setScaleY(0.5f);
                        ivIcon.setTranslationY(ivIcon.getHeight() * 0.5f);
                        AnimatorSet set = new AnimatorSet();
                        set.playTogether(
                                ObjectAnimator.ofFloat(ivIcon, "scaleX", 0.5f, 1f),
                                ObjectAnimator.ofFloat(ivIcon, "scaleY", 0.5f, 1f),
                                ObjectAnimator.ofFloat(ivIcon, "translationY", ivIcon.getHeight() * 0.5f, 0f));
                        set.setDuration(400);
                        // The overshoot interpolator lets the icon grow slightly past full size
                        // before settling, giving the pop effect.
                        set.setInterpolator(new OvershootInterpolator());
                        set.start();
                        ivIcon.playNetUrl("https://file.tripcdn.com/files/6/trainpal_app/1os0p12000f3sdcaqE45D.json");
                    });

                    // Set as soon as the callback runs, not when the animation ends, so a tab tap
                    // right afterwards already takes the fly-animation path in onTabSelected.
                    hasShownSearchTabAnim = true;
                } else {
                    // Clearing the drawable first makes sure setImageResource replaces whatever
                    // the Lottie view was showing.
                    ivIcon.setImageDrawable(null);
                    ivIcon.setImageResource(current ? tabConfig.getTabSelectedImage() : tabConfig.getTabNormalImage());
                    String jsonUrl = UserProfileStore.getUserLevelJsonUrl();
                    if (!TextUtils.isEmpty(jsonUrl)) {
                        CTKVStorage kvStorage = CTKVStorage.getInstance();
                        // The level animation plays at most once per 24 hours (86,400,000 ms). The
                        // last play time is kept under user_level_icon_show, and the stored value
                        // defaults to 0, so a first run always plays. Example: a play 23 hours ago
                        // is skipped; one 25 hours ago plays again.
                        long lastShowTimestamp = kvStorage.getLong("_domain_rate", "user_level_icon_show", 0L);
                        if (System.currentTimeMillis() - lastShowTimestamp > 24 * 60 * 60 * 1000) {
                            ivIcon.post(() -> {
                                PatchProxyResult proxyResult12 = PatchProxy.proxy(new Object[]{ivIcon, jsonUrl, new Byte(current ? (byte) 1 : (byte) 0), tabConfig}, this, changeQuickRedirect, false, 27698, new Class[]{TPLottieImageView.class, String.class, Boolean.TYPE, TabConfig.class});
                                if (proxyResult12.isSupported) {
                                    return;
                                }

                                // A repeat count of 0 plays the animation once, so onAnimationEnd
                                // fires and puts the static icon back.
                                ivIcon.setRepeatCount(0);
                                ivIcon.playNetUrl(jsonUrl);
                                ivIcon.addAnimatorListener(new AnimatorListenerAdapter() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        AppMethodBeat.i(8423);
                                        PatchProxyResult proxyResult1 = PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 27714, new Class[]{Animator.class});
                                        if (proxyResult1.isSupported) {
                                            AppMethodBeat.o(8423);
                                            return;
                                        }
                                        ivIcon.setImageDrawable(null);
                                        ivIcon.setImageResource(current ? tabConfig.getTabSelectedImage() : tabConfig.getTabNormalImage());
                                        AppMethodBeat.o(8423);
                                    }

                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                    }
                                });
                            });

                            // The timestamp is stored when the play is scheduled, not when it
                            // finishes. The early return leaves hasShownSearchTabAnim as it was.
                            kvStorage.setLong("_domain_rate", "user_level_icon_show", System.currentTimeMillis());
                            return null;
                        }
                    }
                    // Reached when no animation was started, either because there is no level URL
                    // or because the animation played within the last day.
                    hasShownSearchTabAnim = false;
                }
                return null;
            });
        } else {
            ivIcon.setImageDrawable(null);
            ivIcon.setImageResource(current ? tabConfig.getTabSelectedImage() : tabConfig.getTabNormalImage());
        }

        // Text colour and title are applied synchronously; the title comes from invoking the
        // config's title function at build time.
        int textColor = current ? tabConfig.getTabSelectedColor() : tabConfig.getTabNormalColor();
        tvText.setText(tabConfig.getTabTitle().invoke());
        tvText.setTextColor(textColor);
        AppMethodBeat.o(8450);
        return view;
    }

    /**
     * Runs the follow-up tied to the screen that started the login, keyed by the event action. The
     * aid/sid case sends the helper its own current aid and sid again. The new-customer and
     * home-coupon-dialog cases claim coupons. Unknown actions do nothing, and so does a null
     * helper after onDestroy.
     */
    private void doLoginSuccessWithoutRegist(LoginResultEvent event) {
        AppMethodBeat.i(8464);
        if (!PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 27691, new Class[]{LoginResultEvent.class}).isSupported && dialogProcessor != null) {
            if ("go_login_from_onelink_code".equals(event.getAction())) {
                // one-link code logins need no follow-up here
            } else if ("go_login_from_aid_sid".equals(event.getAction())) {
                dialogProcessor.updateAidSid(dialogProcessor.getAid(), dialogProcessor.getSid());
            } else if ("go_login_from_new_customer".equals(event.getAction())) {
                dialogProcessor.claimCurrentCoupon();
            } else if ("go_login_from_home_get_coupon_dialog".equals(event.getAction())) {
                dialogProcessor.claimCoupon(2);
            }
            AppMethodBeat.o(8464);
        } else {
            AppMethodBeat.o(8464);
        }
    }

    /**
     * Reads launch extras: a requested tab index, anchor parameters for each Anchorable page, a
     * notification-click flag, a deeplink for the launch log and an activity tag. When there are
     * no extras, a default launch log is still sent.
     */
    private void getIntentData(Intent intent) {
        AppMethodBeat.i(8444);
        if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 27673, new Class[]{Intent.class}).isSupported) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // The requested index is shifted by one, with the last wrapping to the first: 0
                // gives 1, 1 gives 2, 2 gives 3 and 3 gives 0. A missing key yields -1, and -1 or
                // any value outside 0 to 3 leaves selectPosition unchanged.
                switch (bundle.getInt("MAIN_TAB_SELECT_POSITION", -1)) {
                    case FAVORITE_FRAGMENT_POSITION:
                        selectPosition = SEARCH_FRAGMENT_POSITION;
                        break;
                    case SEARCH_FRAGMENT_POSITION:
                        selectPosition = ORDER_FRAGMENT_POSITION;
                        break;
                    case ORDER_FRAGMENT_POSITION:
                        selectPosition = ACCOUNT_FRAGMENT_POSITION;
                        break;
                    case ACCOUNT_FRAGMENT_POSITION:
                        selectPosition = FAVORITE_FRAGMENT_POSITION;
                        break;
                    default:
                        break;
                }


                // Every extra is copied into a string map; getString yields null for values that
                // are not strings. Any exception, such as an adapter that does not exist yet, is
                // caught so the rest of the intent is still handled.
                try {
                    for (Fragment fragment : pagerFragmentAdapter.getFragments()) {
                        if (fragment instanceof Anchorable) {
                            Map<String, String> anchors = new HashMap<>();
                            for (String key : bundle.keySet()) {
                                anchors.put(key, bundle.getString(key));
                            }
                            ((Anchorable) fragment).anchor(anchors);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String deeplinkUrl = bundle.getString("deeplinkUrl");

                // getInt defaults to 0, so only an explicit value of 1 logs a notification click.
                int launchFromNotification = bundle.getInt("LAUNCH_FROM_NOTIFICATION");
                if (launchFromNotification == 1) {
                    NotificationUtils.INSTANCE.logNotificationClick(bundle);
                }
                sendStaticLaunchLog(deeplinkUrl);
                // The tag is only replaced when the key is present; an intent without it keeps the
                // previous tag.
                String key = bundle.getString("activityKey");
                if (key != null) {
                    CurrentTag.INSTANCE.setTag(key);
                }
            } else {
                sendStaticLaunchLog("");
            }
            AppMethodBeat.o(8444);
            return;
        }
        AppMethodBeat.o(8444);
    }

    /**
     * Logs storage paths and Google Play services version details for diagnostics. If reading the
     * package version throws, a second event with empty name and code is sent instead, still
     * carrying the GMS support flag.
     */
    private void getMobileInfo() {
        AppMethodBeat.i(8435);
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27664, new Class[0]).isSupported) {
            try {
                UbtTracker.trackEventWithExtras("MainActivity", "path_data_root_absolute", Environment.getDataDirectory().getPath(), Environment.getRootDirectory().getPath(), getCacheDir().getAbsolutePath(), StringResources.getString(R.string.key_train_buy_tickets));
                UbtTracker.trackEventWithExtras("MainActivity", "version_name_code", DeviceInfoUtil2.getVersionName(this, "com.google.android.gms"), DeviceInfoUtil2.getVersionCode(this, "com.google.android.gms") + "", CommonUtil2.isGmsVersionSupported() + "");
            } catch (Exception e) {
                UbtTracker.trackEventWithExtras("MainActivity", "version_name_code", "", "", CommonUtil2.isGmsVersionSupported() + "");
            }
            AppMethodBeat.o(8435);
            return;
        }
        AppMethodBeat.o(8435);
    }

    /**
     * Opens the Play Store listing for the package id held in the model's url field. If no app
     * handles the market scheme, startActivity throws and an error toast is shown instead.
     */
    @Deprecated
    private void goGooglePlay(TrainPalInitVersionResponseDataModel trainPalInitVersionResponseDataModel) {
        AppMethodBeat.i(8459);
        Uri uri = Uri.parse("market://details?id=" + trainPalInitVersionResponseDataModel.getUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil2.showErrorToast(StringResources.getString(R.string.key_train_mark_error));
        }
        AppMethodBeat.o(8459);
    }

    /**
     * Enables Firebase auto-init and asks for the current token asynchronously. On success the
     * token goes to attribution, to the FCM push config upload and to Adjust. For logged-in users
     * the push channel is also registered with the app, user, client and session ids. A failed
     * task is ignored.
     */
    private void initFCM() {
        AppMethodBeat.i(8442);
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27671, new Class[0]).isSupported) {
            FirebaseMessaging.getInstance().setAutoInitEnabled(true);
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 27700, new Class[]{Task.class}).isSupported) {
                    return;
                }
                if (task.isSuccessful()) {
                    String token = task.getResult();
                    AttributionSourceModuleC.updatePushToken(token);

                    TPPushConfigHelper.uploadFCMPushConfig(MainActivity.this, PushType.UPLOAD);
                    Adjust.setPushToken(token, MainActivity.this);

                    if (AppUserLiveData.INSTANCE.isLoggedIn()) {
                        PushRegisterManager.register(FoundationContextHolder.context, AppInfoConfig.getAppId(),
                                AppInfoConfig.getUserId(), FoundationFacade.getConfig().getClientId(),
                                FoundationFacade.getConfig().getSessionId(), true, null);
                    }
                }
            });
            AppMethodBeat.o(8442);
            return;
        }
        AppMethodBeat.o(8442);
    }

    private void initPal() {
        AppMethodBeat.i(8458);
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27686, new Class[0]).isSupported) {
            // App shortcuts need API level 25 (N_MR1), so older devices skip them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                ShortcutHelper.getInstance().init(FoundationContextHolder.getApplication());
            }
            // Warms the layouts the search tab inflates through PreloadHelper.
            PreloadHelper.INSTANCE.preloadLayout(this, R.layout.fragment_home_search_main, 3);
            PreloadHelper.INSTANCE.preloadLayout(this, R.layout.fragment_home_search_train, 3);
            // Starts the pre-sale time fetch after the preloads; the result is handled by the view
            // model.
            homeMainViewModel.fetchHomePreSaleTime();
            AppMethodBeat.o(8458);
            return;
        }
        AppMethodBeat.o(8458);
    }

    /**
     * Binds the popup helper to this activity and watches SessionState's pending link. A non-empty
     * value is parsed for its aid and sid query parameters and passed to the helper. The value is
     * then reset to empty so the same link is not applied twice; the reset triggers the observer
     * again, and the empty check ignores it.
     */
    private void setActivityDialogProcessor() {
        AppMethodBeat.i(8441);
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27670, new Class[0]).isSupported) {
            dialogProcessor.setActivity(this).getSelf();
            SessionState.INSTANCE.getPendingData().observe(this, s -> {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 27701, new Class[]{String.class}).isSupported) {
                    return;
                }
                if (!TextUtils.isEmpty(s)) {
                    Uri uri = Uri.parse(s);
                    if (dialogProcessor != null) {
                        dialogProcessor.updateAidSid(uri.getQueryParameter("aid"), uri.getQueryParameter("sid"));
                    }
                    SessionState.INSTANCE.getPendingData().setValue("");
                }
            });
            AppMethodBeat.o(8441);
            return;
        }
        AppMethodBeat.o(8441);
    }

    /**
     * An empty string is logged as mode default with no url. Any other string is URL-decoded and
     * logged as mode url; for example, a%3Db becomes a=b. A malformed escape makes decode throw,
     * the exception is caught and no log is sent.
     */
    private void sendStaticLaunchLog(String str) {
        AppMethodBeat.i(8432);
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 27661, new Class[]{String.class}).isSupported) {
            String mode;
            String url;
            try {
                if (StringUtils.isEmptyString(str)) {
                    mode = "default";
                    url = "";
                } else {
                    url = URLDecoder.decode(str);
                    mode = "url";
                }
                LaunchTraceManager.getInstance().sendLaunchLog(mode, url, LaunchTraceManager.getInstance().getLaunchExtra(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppMethodBeat.o(8432);
            return;
        }
        AppMethodBeat.o(8432);
    }

    /**
     * Shows the tag on the favourite tab until AppConfig marks favourites as seen, then hides it.
     * A missing tab or custom view throws, the exception is swallowed, and the tag stays as it
     * was.
     */
    private void setFavouritePoint() {
        AppMethodBeat.i(8448);
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27677, new Class[0]).isSupported) {
            try {
                TabLayout.Tab tab = tabLayout.getTabAt(FAVORITE_FRAGMENT_POSITION);
                // 更改自定义view的内容
                View custom = tab.getCustomView();
                TextView tvTag = custom.findViewById(R.ViewIds.tv_tag);
                if (AppConfig.isFavouriteNew()) {
                    tvTag.setVisibility(View.GONE);
                } else {
                    tvTag.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }
            AppMethodBeat.o(8448);
            return;
        }
        AppMethodBeat.o(8448);
    }

    /**
     * Builds the tab strip from homeTabModels, so setViewPager must have run first. The mediator
     * links strip and pager. Custom views come from createTab, with the pager's current page
     * marked as selected. A selection listener then moves the pager and restyles the tabs.
     * onLoginOrLogout also calls this method again to pick up new account icons.
     */
    private void setTab() {
        AppMethodBeat.i(8446);
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27675, new Class[0]).isSupported) {
            if (homeTabModels == null) {
                homeTabModels = new ArrayList<>();
            }

            //调整tablayout item数量
            for (int i = 0; i < homeTabModels.size(); i++) {
                // A tab is added only while the count is at most 4, so this loop can never grow
                // the strip beyond 5 tabs.
                if (tabLayout.getTabCount() <= 4) {
                    tabLayout.addTab(tabLayout.newTab());
                }
            }
            // The configurator is empty because every tab gets a custom view below. Attaching the
            // mediator rebuilds the strip with one tab per adapter item.
            TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout,
                    viewPager, (tab, position) -> {
            });
            tabLayoutMediator.attach();
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            // Tabs are styled against viewPager.getCurrentItem, so the tab for the page already
            // shown starts out selected.
            for (int i = 0; i < homeTabModels.size(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(createTab(
                            homeTabModels.get(i), viewPager.getCurrentItem() == i));
                }
            }
            tabLayout.setTabMode(TabLayout.MODE_FIXED);

            setFavouritePoint();
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Moves the pager without smooth scrolling and restyles the tabs, exempting a
                // freshly animated account icon. If the scale-up has played, selecting the account
                // tab registers for plantTreeCardImage to fly the icon; any other tab clears the
                // flag and restyles again without the exemption. Otherwise a plantTreeCardImage
                // message is answered only with animationComplete.
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    AppMethodBeat.i(8420);
                    if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 27709, new Class[]{TabLayout.Tab.class}).isSupported) {
                        AppMethodBeat.o(8420);
                        return;
                    }
                    UbtUtil.traceClickValue("TPMainActivity_TabChange", "changed to " + tab.getPosition());
                    viewPager.setCurrentItem(tab.getPosition(), false);
                    updateTabDatas(tab.getPosition(), true);

                    if (hasShownSearchTabAnim) {
                        // Position 3 is ACCOUNT_FRAGMENT_POSITION; the fly animation needs that
                        // tab's icon view as its start point.
                        if (tab.getPosition() == 3) {
                            View customView = tab.getCustomView();
                            if (customView != null) {
                                TPLottieImageView ivIcon = customView.findViewById(R.ViewIds.iv_icon_alt);
                                CtripEventCenter.getInstance().register(MainActivity.this, "plantTreeCardImage", (s, object) -> {
                                    animateTabToRnTarget(ivIcon, tab, s, object);
                                });
                            }
                        } else {
                            hasShownSearchTabAnim = false;
                            updateTabDatas(tab.getPosition(), false);
                        }
                    } else {
                        CtripEventCenter.getInstance().register(MainActivity.this, "plantTreeCardImage", (s, object) -> {
                            notifyAnimationComplete(s, object);
                        });
                    }
                    AppMethodBeat.o(8420);
                }

                // Reads integer x and y from the message payload. A null payload or icon skips the
                // flight, and a missing key throws JSONException, which also skips it. The target
                // is stored in rnTargetLocation before the flight starts.
                private void animateTabToRnTarget(TPLottieImageView ivIcon, TabLayout.Tab tab, String s, JSONObject object) {
                    if (PatchProxy.proxy(new Object[]{ivIcon, tab, s, object}, this, changeQuickRedirect, false, 27711, new Class[]{TPLottieImageView.class, TabLayout.Tab.class, String.class, JSONObject.class}).isSupported) {
                        return;
                    }
                    if (object != null && ivIcon != null) {
                        try {
                            rnTargetLocation = new int[]{object.getInt("x"), object.getInt("y")};
                            startFlyAnimation(ivIcon, rnTargetLocation, tab);
                        } catch (JSONException e) {
                        }
                    }
                }

                // Static because it needs no tab or icon state; it only replies on the event
                // center.
                private static void notifyAnimationComplete(String s, JSONObject object) {
                    if (PatchProxy.proxy(new Object[]{s, object}, null, changeQuickRedirect, true, 27710, new Class[]{String.class, JSONObject.class}).isSupported) {
                        return;
                    }
                    // 向 RN 发送动画完成通知
                    CtripEventCenter.getInstance().sendMessage("animationComplete", null);
                }


                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            AppMethodBeat.o(8446);
            return;
        }
        AppMethodBeat.o(8446);
    }

    /**
     * Copies the tab icon's drawable into a 150 by 150 px view placed at the icon's screen
     * position on the decor view, then moves it to the target over 500 ms. When the flight starts,
     * the real tab icon is reset to the account tab's selected image. When it ends, the copy is
     * removed, animationComplete is sent and the flag is cleared, so later selections take the
     * normal path.
     */
    private void startFlyAnimation(TPLottieImageView ivIcon, int[] rnTargetLocation, TabLayout.Tab tab) {
        AppMethodBeat.i(8447);
        if (!PatchProxy.proxy(new Object[]{ivIcon, rnTargetLocation, tab}, this, changeQuickRedirect, false, 27676, new Class[]{TPLottieImageView.class, int[].class, TabLayout.Tab.class}).isSupported) {
            int[] startLocation = new int[2];
            ivIcon.getLocationOnScreen(startLocation);

            TPLottieImageView flyingView = new TPLottieImageView(this);
            flyingView.setImageDrawable(ivIcon.getDrawable());

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(150, 150); // 根据需要设置大小
            params.leftMargin = startLocation[0];
            params.topMargin = startLocation[1];

            // The decor view is used as a FrameLayout, so the copy is positioned with margins and
            // drawn above all screen content.
            FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
            decorView.addView(flyingView, params);

            // Animating x and y, the absolute position in the parent, lets the raw start and
            // target coordinates be used directly instead of offsets.
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(flyingView, "x", startLocation[0], rnTargetLocation[0]);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(flyingView, "y", startLocation[1], rnTargetLocation[1]);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animatorX, animatorY);
            animatorSet.setDuration(500);
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

            animatorSet.addListener(new AnimatorListenerAdapter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationStart(Animator animation) {
                    AppMethodBeat.i(8421);
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 27712, new Class[]{Animator.class}).isSupported) {
                        AppMethodBeat.o(8421);
                        return;
                    }
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TPLottieImageView ivIcon1 = customView.findViewById(R.ViewIds.iv_icon_alt);
                        // Index 3 is the account tab, so its selected image replaces the animated
                        // icon left in the tab.
                        TabConfig tabConfig = homeTabModels.get(3);
                        ivIcon1.setImageDrawable(null);
                        ivIcon1.setImageResource(tabConfig.getTabSelectedImage());
                    }
                    AppMethodBeat.o(8421);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    AppMethodBeat.i(8422);
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 27713, new Class[]{Animator.class}).isSupported) {
                        AppMethodBeat.o(8422);
                        return;
                    }
                    decorView.removeView(flyingView);
                    CtripEventCenter.getInstance().sendMessage("animationComplete", null);
                    hasShownSearchTabAnim = false;

                    AppMethodBeat.o(8422);
                }
            });

            animatorSet.start();
            AppMethodBeat.o(8447);
            return;
        }
        AppMethodBeat.o(8447);
    }

    /**
     * Restyles every tab: the tab at tabPos gets its selected icon and colour, the others their
     * normal ones. When isAnim and hasShownSearchTabAnim are both true, the account tab is left
     * untouched, text colour included, so a running animation is not replaced. Example: tabPos 1
     * selects tab 1 and resets tabs 0, 2 and 3. A missing custom view throws, is logged, and stops
     * the loop at that tab.
     */
    private void updateTabDatas(int tabPos, boolean isAnim) {
        AppMethodBeat.i(8449);
        if (PatchProxy.proxy(new Object[]{tabPos, new Byte(isAnim ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27678, new Class[]{Integer.TYPE, Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(8449);
            return;
        }
        try {
            for (int i = 0; i < homeTabModels.size(); i++) {
                TabConfig tabModel = homeTabModels.get(i);
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                View customView = tab.getCustomView();
                TPLottieImageView ivIcon = customView.findViewById(R.ViewIds.iv_icon_alt);
                TextView tvText = customView.findViewById(R.ViewIds.tv_text);
                int textColor = i == tabPos ? tabModel.getTabSelectedColor() : tabModel.getTabNormalColor();

                if (i == ACCOUNT_FRAGMENT_POSITION && isAnim && hasShownSearchTabAnim) {
                    // Do nothing, as hasShownSearchTabAnim is true
                } else {
                    ivIcon.setImageDrawable(null);
                    ivIcon.setImageResource(i == tabPos ? tabModel.getTabSelectedImage() : tabModel.getTabNormalImage());
                    tvText.setTextColor(textColor);
                }
            }
        } catch (Exception e) {
            LogUtil.e("MainActivity", "updateTabDatas error: " + e.getMessage());
        }
        AppMethodBeat.o(8449);
    }

    /**
     * Jumps the pager directly without smooth scrolling; the tab strip follows through
     * onPageSelected when the index differs from selectPosition.
     */
    public void changeFragment(int position) {
        AppMethodBeat.i(8456);
        if (!PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 27684, new Class[]{Integer.TYPE}).isSupported) {
            viewPager.setCurrentItem(position, false);
            AppMethodBeat.o(8456);
            return;
        }
        AppMethodBeat.o(8456);
    }

    /**
     * Back is double-press to exit. The first
     * press shows a toast and is consumed. A second press within 2000 ms exits the app. Example:
     * presses at t=0 ms and t=1500 ms exit. A press at t=2500 ms only shows the toast again.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        boolean handled = false;
        AppMethodBeat.i(8431);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keyEvent}, this, changeQuickRedirect, false, 27660, new Class[]{KeyEvent.class});
        if (proxyResult.isSupported) {
            boolean dispatchKeyEvent = (Boolean) proxyResult.result;
            AppMethodBeat.o(8431);
            return dispatchKeyEvent;
        } else if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || keyEvent.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            handled = super.dispatchKeyEvent(keyEvent);
            AppMethodBeat.o(8431);
            return handled;
        } else if (System.currentTimeMillis() - this.mExitTime > 2000) {
            ToastUtil2.showToast(StringResources.getString(R.string.key_train_press_again_to_exit));
            this.mExitTime = System.currentTimeMillis();
            AppMethodBeat.o(8431);
            return true;
        } else {
            // The app exit runs first, and the event is then still passed to the default dispatch.
            PalApplication.getInstance().exit();
            handled = super.dispatchKeyEvent(keyEvent);
            AppMethodBeat.o(8431);
            return handled;
        }
    }

    @Override
    public boolean enableAutoUIWatch() {
        // Automatic UI watching is off for this screen; onCreate ends the custom watch itself
        // through CTUIWatch.customWatchEnd.
        return false;
    }

    @Override
    public float getCustomMaxFontScaleFactor() {
        // Given to the base activity as the largest font scale factor this screen uses.
        return 1.3f;
    }

    @Override
    public void init() {
        AppMethodBeat.i(8437);
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27666, new Class[0]).isSupported) {
            homeMainViewModel = new ViewModelProvider(this).get(HomeMainViewModel.class);
            if (needShowFeature()) {
                openActivity(TrainNewFeatureActivity.class);
            }
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            AppStartupTracker.INSTANCE.recordFirstActivity();
            setContentView(R.layout.activity_main);
            WindowStyleUtil.makeStatusBarTransparent(this);
            WindowStyleUtil.setLightStatusBarIcons(this, true);
            EventBus.getDefault().register(this);
            instance = this;
            getIntentData(getIntent());
            initPal();
            getMobileInfo();
            IBULocaleManager.getInstance().registerLocaleChangeListener(this);
            try {
                // The JVM default locale is set to the app's language and country, so
                // locale-dependent formatting matches. Any failure here is ignored and the old
                // default stays.
                Locale.setDefault(new Locale(
                        IBULocaleManager.getInstance().getCurrentLocale().getLauangeCode(),
                        IBULocaleManager.getInstance().getCurrentLocale().getCountryCode()));
                UbtUtil.logDevTrace("c_App_Language", LanguageUtil.getCurrentLocaleCode());
            } catch (Exception e) {
            }
            initFCM();
            Adjust.processDeeplink(new AdjustDeeplink(getIntent().getData()), getApplicationContext());
            AppMethodBeat.o(8437);
            return;
        }
        AppMethodBeat.o(8437);
    }

    @Override
    public void initData() {
        AppMethodBeat.i(8453);
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27682, new Class[0]).isSupported) {
            // The only data setup is binding the popup helper and its pending-link observer.
            setActivityDialogProcessor();
            AppMethodBeat.o(8453);
            return;
        }
        AppMethodBeat.o(8453);
    }

    @Override
    public void initListener() {
        AppMethodBeat.i(8452);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27681, new Class[0]).isSupported) {
            AppMethodBeat.o(8452);
            return;
        }
        AppStatusLiveData.INSTANCE.observe(this, status -> {
            if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 27696, new Class[]{AppStatus.class}).isSupported) {
                return;
            }
            // On each return to the foreground, localization increments are refreshed on an IO
            // thread, handlers resume and homepage tags are fetched into the view model's config.
            // Going to the background pauses handlers and resets launch flags. A failed tags
            // request is ignored.
            if (status == AppStatus.FOREGROUND) {
                ThreadUtils.runOnIOThread(Shark::updateIncrement);
                HandlerRegistry.getInstance().resumeHandlers();
                TPSOAServiceKt.getHomepageTags(new ResultCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFailure(String str) {
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 27718, new Class[]{Object.class}).isSupported) {
                            return;
                        }
                        updateGarvoriaConfig((HomePageGarvoriaModel) obj);
                    }

                    public void updateGarvoriaConfig(HomePageGarvoriaModel homePageGarvoriaModel) {
                        AppMethodBeat.i(8426);
                        if (PatchProxy.proxy(new Object[]{homePageGarvoriaModel}, this, changeQuickRedirect, false, 27717, new Class[]{HomePageGarvoriaModel.class}).isSupported) {
                            AppMethodBeat.o(8426);
                        } else {
                            homeMainViewModel.getHomePageConfig().setValue(homePageGarvoriaModel);
                            AppMethodBeat.o(8426);
                        }
                    }
                });
            } else {
                HandlerRegistry.getInstance().pauseHandlers();
                LaunchFlags.getInstance().reset();
            }
        });
        // After the home CRN page reports it is displayed, the offscreen limit is raised to 2 on
        // the next main-thread idle. This happens only if the limit is still -1, ViewPager2's
        // default set in setViewPager. Returning false removes the idle handler after a single
        // run.
        CtripEventCenter.getInstance().register(this, "tp_event_home_crn_display_success", (s, jsonObject) -> {
            if (PatchProxy.proxy(new Object[]{s, jsonObject}, this, changeQuickRedirect, false, 27694, new Class[]{String.class, JSONObject.class}).isSupported) {
                return;
            }
            Looper.getMainLooper().getQueue().addIdleHandler(() -> {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27695, new Class[0]);
                if (proxyResult.isSupported) {
                    return (Boolean) proxyResult.result;
                }
                // The idle handler can run after the activity is destroyed; in that case it does
                // nothing.
                if (isDestroyed()) {
                    return false;
                }
                if (viewPager.getOffscreenPageLimit() == -1) {
                    viewPager.setOffscreenPageLimit(2);
                }
                return false;
            });
        });
        LoginEventRegistrar.INSTANCE.registerLoginListener(this);
        AppMethodBeat.o(8452);
    }

    @Override
    public void initView() {
        AppMethodBeat.i(8445);
        // setViewPager must come before setTab, because it creates the adapter and homeTabModels
        // that setTab reads.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27674, new Class[0]).isSupported) {
            tabLayout = findViewById(R.ViewIds.navigation_view);
            viewPager = findViewById(R.ViewIds.viewPager);
            setViewPager();
            setTab();
            AppMethodBeat.o(8445);
            return;
        }
        AppMethodBeat.o(8445);
    }

    public boolean isCartLoading() {
        return false;
    }

    /**
     * True only when the stored feature version code is -1. init then opens the new-feature
     * screen, and onResume skips app-link handling.
     */
    public boolean needShowFeature() {
        AppMethodBeat.i(8436);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27665, new Class[0]);
        if (proxyResult.isSupported) {
            boolean needShowFeature = (Boolean) proxyResult.result;
            AppMethodBeat.o(8436);
            return needShowFeature;
        }
        boolean needShow = false;
        if (AppConfig.getFeatureVersionCode() == -1) {
            needShow = true;
        }
        AppMethodBeat.o(8436);
        return needShow;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AppMethodBeat.i(8457);
        if (!PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 27685, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}).isSupported) {
            super.onActivityResult(requestCode, resultCode, intent);
            List<Fragment> fragments = pagerFragmentAdapter.getFragments();
            if (fragments != null) {
                for (Fragment fragment : fragments) {
                    if (fragment != null) {
                        fragment.onActivityResult(requestCode, resultCode, intent);
                    }
                }
            }
            AppMethodBeat.o(8457);
            return;
        }
        AppMethodBeat.o(8457);
    }

    @Override
    public void onBackPressed() {
        AppMethodBeat.i(8460);
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27687, new Class[0]).isSupported) {
            super.onBackPressed();
            // The back press is tracked after the default handling has run.
            UbtTracker.trackEvent("MainActivity", "back_press");
            AppMethodBeat.o(8460);
            return;
        }
        AppMethodBeat.o(8460);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        AppMethodBeat.i(8433);
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 27662, new Class[]{Bundle.class}).isSupported) {
            MainPagePreloader.preloadLayouts(this);
            AppStartupTracker.INSTANCE.recordHome();
            super.onCreate(bundle);
            ThreadUtils.post(() -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27704, new Class[0]).isSupported) {
                    return;
                }
                CTUIWatch.getInstance().customWatchEnd(this, true, null);
            });
            // Returning false makes the idle handler run once, moving the upgrade work off the
            // startup path until the main thread is idle.
            Looper.getMainLooper().getQueue().addIdleHandler(() -> {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 27703, new Class[0]);
                if (proxyResult.isSupported) {
                    return (Boolean) proxyResult.result;
                }
                DbVersionManager.enqueueUpgradeWork();
                return false;
            });
            InsetsManager.INSTANCE.applyInsets(getWindow(), SystemBarStyles.getStatusOverlayStyle());
            GeofenceManager.instance.scheduleGeofenceLoop(FoundationContextHolder.getApplication());
            BackgroundLauncher.INSTANCE.launch();
            AppMethodBeat.o(8433);
            return;
        }
        AppMethodBeat.o(8433);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(8461);
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27688, new Class[0]).isSupported) {
            super.onDestroy();
            IBULocaleManager.getInstance().unRegisterLocaleChangeListener(this);
            EventBus.getDefault().unregister(this);
            UbtUtil.traceClickKey("TPMainActivity_finish");

            dialogProcessor.getThis();
            dialogProcessor = null;
            CurrentTag.INSTANCE.clearTag();
            CtripEventCenter.getInstance().unregister(this, "plantTreeCardImage");
            CtripEventCenter.getInstance().unregister(this, "animationComplete");
            CtripEventCenter.getInstance().unregister(this, "tp_event_home_crn_display_success");
            ListenerRegistry.removeKeyedListener(this);
        }
        AppMethodBeat.o(8461);
    }

    /**
     * Applies headers sent by the server: the map is joined into one cookie string for the network
     * client and also saved through CommonUtil2. A null map leaves cookies unchanged.
     */
    public void onInitCallBack(HeaderMap headerMap) {
        AppMethodBeat.i(8455);
        if (!PatchProxy.proxy(new Object[]{headerMap}, this, changeQuickRedirect, false, 27683, new Class[]{HeaderMap.class}).isSupported) {
            if (headerMap.getMap() != null) {
                NetworkClient.getInstance().resetCookies(CommonUtil2.joinCookies(headerMap.getMap()));
                CommonUtil2.saveCookies(this.mContext, headerMap.getMap());
            }
            AppMethodBeat.o(8455);
            return;
        }
        AppMethodBeat.o(8455);
    }

    @Override
    public void onLocaleChange(IBULocale iBULocale) {
        AppMethodBeat.i(8434);
        if (!PatchProxy.proxy(new Object[]{iBULocale}, this, changeQuickRedirect, false, 27663, new Class[]{IBULocale.class}).isSupported) {
            // The currency becomes GBP only for the en-GB locale and EUR for every other locale.
            // recreate then rebuilds the activity so it picks up the new locale.
            if (Objects.equals(iBULocale.getLocale(), AppLocale.EN_GB.getCode())) {
                CurrencyStore.INSTANCE.setCurrency2("GBP");
            } else {
                CurrencyStore.INSTANCE.setCurrency2("EUR");
            }
            recreate();
            AppMethodBeat.o(8434);
            return;
        }
        AppMethodBeat.o(8434);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOrLogout(LoginStateEvent loginStateEvent) {
        AppMethodBeat.i(8466);
        if (PatchProxy.proxy(new Object[]{loginStateEvent}, this, changeQuickRedirect, false, 27693, new Class[]{LoginStateEvent.class}).isSupported) {
            AppMethodBeat.o(8466);
            return;
        }
        try {
            TabConfig tabModel = homeTabModels.get(3);
            Pair<Integer, Integer> iconFromMemberLevel = HomeBottomTableConfig.memberLevel2Icon(UserProfileStore.getMemberLevel());
            tabModel.setTabNormalImage(iconFromMemberLevel.getFirst());
            tabModel.setTabSelectedImage(iconFromMemberLevel.getSecond());
            setTab();
        } catch (Exception e) {
        }
        AppMethodBeat.o(8466);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginResultEvent event) {
        AppMethodBeat.i(8462);
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 27689, new Class[]{LoginResultEvent.class}).isSupported) {
            AppMethodBeat.o(8462);
            return;
        }
        UbtUtil.traceClickValue("TPMainActivity_login_success", event.getAction());
        if (event.needsRegistration()) {//新用户
            StartLoading(StringResources.getString(R.string.key_train_loading_hint));
            TPSOAServiceKt.requestByConfig(new MapResultCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFailure(String s) {
                    AppMethodBeat.i(8429);
                    if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 27721, new Class[]{String.class}).isSupported) {
                        StopLoading();
                        doLoginSuccessWithoutRegist(event);
                        AppMethodBeat.o(8429);
                        return;
                    }
                    AppMethodBeat.o(8429);
                }

                @Override
                public void onSuccess(Map<String, ?> map) {
                    AppMethodBeat.i(8428);
                    if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 27720, new Class[]{Map.class}).isSupported) {
                        AppMethodBeat.o(8428);
                        return;
                    }
                    StopLoading();
                    if (!StringUtils.isEmptyList((List) map.get("homePagePopUpList"))) {
                        // Only the first popup entry is used; its keys and values are read as
                        // strings for the dialog.
                        Map<String, String> hashMap = (Map) ((List) map.get("homePagePopUpList")).get(0);
                        if (StringUtils.isEmptyList((List) map.get("homePagePopUpList")) || hashMap == null || hashMap.keySet() == null || hashMap.keySet().size() <= 0) {
                            doLoginSuccessWithoutRegist(event);
                        } else {
                            Map<String, Object> map2 = new HashMap<>();
                            map2.put("PageId", PageIds.popupPageId);
                            UbtTraceHelper.trackObject(SignInTracker.Companion.getSignInSuccExposure(), map2);
                            if (dialogProcessor != null) {
                                dialogProcessor.showLoginBackDialog(hashMap);
                            }
                        }
                    } else {
                        doLoginSuccessWithoutRegist(event);
                    }
                    AppMethodBeat.o(8428);
                }
            });
        } else {
            doLoginSuccessWithoutRegist(event);
            AppMethodBeat.o(8462);
            return;
        }
        AppMethodBeat.o(8462);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(CouponSelectEvent event) {
        AppMethodBeat.i(8465);
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 27692, new Class[]{CouponSelectEvent.class}).isSupported) {
            AppMethodBeat.o(8465);
            return;
        }
        UbtUtil.traceClickValue("TPMainActivity_login_success", "onMoonEvent:" + (event != null ? event.getAction() : ""));
        if (!isAidsidCouponReceived) {
            CouponManager.INSTANCE.fetchCoupons();
        }
        AppMethodBeat.o(8465);
    }

    /**
     * Fetches the coupon list again, e.g. after a home dialog handed out a coupon.
     */
    public void updateCouponList() {
        CouponManager.INSTANCE.fetchCoupons();
    }

    @Override
    public void onNewIntent(Intent intent) {
        AppMethodBeat.i(8443);
        if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 27672, new Class[]{Intent.class}).isSupported) {
            super.onNewIntent(intent);
            setIntent(intent);
            getIntentData(intent);
            isFirst = true;
            viewPager.setCurrentItem(selectPosition, false);
            tabLayout.getTabAt(selectPosition).select();
            updateTabDatas(selectPosition, false);
            AppMethodBeat.o(8443);
            return;
        }
        AppMethodBeat.o(8443);
    }

    @Override
    public void onPause() {
        AppMethodBeat.i(8440);
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27669, new Class[0]).isSupported) {
            super.onPause();
            // The new-install flag and the current time in milliseconds are joined with no
            // separator into one trace value.
            UbtUtil.logDevTrace("MainActivityOnPause", AppBootUtil.isNewInstall() + "" + Calendar.getInstance().getTimeInMillis());
            AppMethodBeat.o(8440);
            return;
        }
        AppMethodBeat.o(8440);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(8438);
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27667, new Class[0]).isSupported) {
            super.onResume();
            UbtUtil.logDevTrace("MainActivityOnResume", AppBootUtil.isNewInstall() + "" + Calendar.getInstance().getTimeInMillis());
            // App-link handling is skipped while the feature screen is still pending. Its callback
            // lets the popup helper run its resume logic only if the helper has not been set to
            // null in onDestroy.
            if (!needShowFeature()) {
                AppLinkHandle.INSTANCE.handle(this, () -> {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27702, new Class[0]);
                    if (proxyResult.isSupported) {
                        return (Unit) proxyResult.result;
                    } else if (dialogProcessor != null) {
                        dialogProcessor.onResume();
                        return null;
                    } else {
                        return null;
                    }
                });
            }
            AppMethodBeat.o(8438);
            return;
        }
        AppMethodBeat.o(8438);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanResult(ScanRefreshEvent scanRefreshEvent) {
        AppMethodBeat.i(8463);
        if (PatchProxy.proxy(new Object[]{scanRefreshEvent}, this, changeQuickRedirect, false, 27690, new Class[]{ScanRefreshEvent.class}).isSupported) {
            AppMethodBeat.o(8463);
        } else if ("event_scan_refresh".equals(scanRefreshEvent.getAction())) {
            String data = scanRefreshEvent.getData();
            new DeeplinkRouter().routeDeeplink(this, data);
            AppMethodBeat.o(8463);
        } else {
            AppMethodBeat.o(8463);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        AppMethodBeat.i(8439);
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27668, new Class[]{Boolean.TYPE}).isSupported) {
            super.onWindowFocusChanged(hasFocus);
            // The first-block runner is called on every focus change. Each focus gain also
            // notifies the view model and starts a new PreloadScheduler.
            AppStartupTracker.INSTANCE.runFirstBlock(null);
            if (hasFocus) {
                homeMainViewModel.handleMainPageFocused(this);
                new PreloadScheduler().start();
            }
            AppMethodBeat.o(8439);
            return;
        }
        AppMethodBeat.o(8439);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    @Deprecated
    public void setGuideView() {
        AppMethodBeat.i(8454);
        ImageView imageView = (ImageView) findViewById(R.ViewIds.iv_favourite_guide);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.ViewIds.layout_favourite_guide);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                AppMethodBeat.i(8427);
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27719, new Class[]{View.class}).isSupported) {
                    UbtCollectUtils.collectClick(view);
                    AppMethodBeat.o(8427);
                    return;
                }
                UbtUtil.traceClickValue("TPMainActivity_click", "guide bg click -> " + AppConfig.getFavoriteShowGuideVersion());
                if (AppConfig.getFavoriteShowGuideVersion() == 0) {
                    imageView.setImageResource(R.drawable.ic_favourites_list_bg_buy);
                    AppConfig.setFavoriteShowGuideVersion(1);
                } else {
                    AppConfig.setFavoriteShowGuideVersion(2);
                    relativeLayout.setVisibility(View.GONE);
                }
                UbtCollectUtils.collectClick(view);
                AppMethodBeat.o(8427);
            }
        });
        if (AppConfig.getFavoriteShowGuideVersion() == 0) {
            relativeLayout.setVisibility(View.VISIBLE);
            AppMethodBeat.o(8454);
            return;
        }
        relativeLayout.setVisibility(View.GONE);
        AppMethodBeat.o(8454);
    }

    public void setViewPager() {
        // Swiping is disabled, so pages change only through tabs or code. The offscreen limit
        // starts at ViewPager2's default of -1 until the home CRN display listener raises it. The
        // adapter and homeTabModels are built from one item list so that their indices line up.
        AppMethodBeat.i(8451);
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27680, new Class[0]).isSupported) {
            viewPager.setUserInputEnabled(false);
            viewPager.setOffscreenPageLimit(-1);

            // Drop fragments already held by the fragment manager before attaching a new adapter
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            if (fragmentList != null && fragmentList.size() != 0) {
                for (int i = 0; i < fragmentList.size(); i++) {
                    // Each removal is its own committed transaction. commit is asynchronous, so
                    // the removals complete after this method returns.
                    getSupportFragmentManager().beginTransaction().remove(fragmentList.get(i)).commit();
                }
            }
            pagerFragmentAdapter = new PagerFragmentAdapter(getSupportFragmentManager(), getLifecycle());
            // The same HomeBottomTableConfig items feed the adapter and the tab configs, so page i
            // and tab i share one config.
            ArrayList fragments = new ArrayList<>(homeMainViewModel.getHomePageItems());
            pagerFragmentAdapter.setFragments(fragments);

            homeTabModels = new ArrayList<>();
            for (HomeBottomTableConfig tab : (ArrayList<HomeBottomTableConfig>) fragments) {
                homeTabModels.add(tab.getTabConfig());
            }

            viewPager.setAdapter(pagerFragmentAdapter);
            isFirst = true;
            // isFirst is reset before the initial jump to selectPosition, which may be a page
            // other than the first.
            viewPager.setCurrentItem(selectPosition, false);
            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    AppMethodBeat.i(8424);
                    if (PatchProxy.proxy(new Object[]{new Integer(position), Float.valueOf(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 27715, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}).isSupported) {
                        AppMethodBeat.o(8424);
                        return;
                    }
                    isFirst = false;
                    AppMethodBeat.o(8424);
                }

                @Override
                public void onPageSelected(int selectPosition) {
                    AppMethodBeat.i(8425);
                    if (PatchProxy.proxy(new Object[]{new Integer(selectPosition)}, this, changeQuickRedirect, false, 27716, new Class[]{Integer.TYPE}).isSupported) {
                        AppMethodBeat.o(8425);
                        return;
                    } else if (MainActivity.this.selectPosition == selectPosition) {
                        AppMethodBeat.o(8425);
                        return;
                    } else {
                        UbtUtil.traceClickValue("TPMainActivity_TabChange", "viewpager changed to " + selectPosition);
                        isFirst = false;
                        MainActivity.this.selectPosition = selectPosition;
                        // Selecting the tab fires onTabSelected, which restyles the tabs. Its own
                        // setCurrentItem call targets the page already shown.
                        tabLayout.getTabAt(selectPosition).select();
                        if (MainActivity.this.selectPosition == 0) {
                            AppConfig.setFavouriteNew(true);
                            setFavouritePoint();
                        }
                        // Posting sticky keeps the latest selection, so subscribers that register
                        // later still receive it.
                        EventBus.getDefault().postSticky(new HomeTableSelectEvent(false, selectPosition));
                        if (MainActivity.this.selectPosition == 1) {
                            isSearchFragmentForeground = true;
                        } else {
                            isSearchFragmentForeground = false;
                        }
                        try {
                            AccountTraceHelper.traceTab(homeTabModels.get(selectPosition).getTraceId());
                        } catch (Exception e) {
                            LogUtil.e("MainActivity", "onPageSelected error: " + e.getMessage());
                        }
                        AppMethodBeat.o(8425);
                        return;
                    }
                }
            });
            AppMethodBeat.o(8451);
            return;
        }
        AppMethodBeat.o(8451);
    }
}
