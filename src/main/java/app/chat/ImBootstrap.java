/*
 * Sets up the chat SDK once per process. It installs helper implementations into CTIMHelperHolder,
 * sets the app context, registers receivers and initializes IMSDK with options from the config
 * helper. It then subscribes to login-state changes, so login2 and logout2 follow the app's
 * account. The static initialized flag and localeChangeListener are shared by both init methods
 * and the login/logout path. localeChangeListener is set only by an init method, so login2 and
 * logout2 pass null to the locale manager if called before one. After a successful SDK login, the
 * code preloads conversation extras, starts unread tracking and attaches the message notifier.
 */
package app.chat;

import android.content.Context;
import android.util.LruCache;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.business.entity.MemberInfoLike;
import com.ctrip.ibu.framework.common.business.observer.LoginStateObservable;
import com.ctrip.ibu.framework.common.business.observer.LoginStateObserver;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.ILocaleService;
import com.ctrip.ibu.localization.site.model.IBULocale;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imkit.manager.ChatABManager;
import ctrip.android.imkit.manager.ChatReceiverManager;
import ctrip.android.imkit.manager.ChatTranslateManager;
import ctrip.android.imkit.manager.ConversationExtraManager;
import ctrip.android.imkit.mbconfig.IMConfigManager;
import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.config.IMSDKOptions;
import ctrip.android.imlib.sdk.login.IMLoginInfo;
import ctrip.android.imlib.sdk.login.IMLoginService;
import ctrip.android.imlib.sdk.utils.BaseContextUtil;

import app.image2.ImageDisplayHelperImpl;
import app.push.ChatPushNotifier;
import app.unread.UnreadMessageManager;
import app.chat.notify.ImMessageNotifier;
import ctrip.android.imlib.sdk.msg.IMChatService;

import com.ctrip.helper.ChatSessionIdHelper;
import com.ctrip.map.LocationMapHelper;

import app.config.MobileConfigHelper;

import app.user.UserHelper;
import app.session.ImSessionManager;
import app.appinfo.AppInfoHelper;
import app.url.UrlHelper;
import app.download.FileDownloadHelper;
import app.permission.PermissionHelper;
import app.util.UtilHelper;

public class ImBootstrap {
    /**
     * Set before any setup work, so a second call to either init method returns at once, even if
     * the first call returned early on an SDK failure.
     */
    public static boolean initialized = false;
    /**
     * Created by an init method; login2 registers it with the locale manager and logout2
     * unregisters it.
     */
    private static ILocaleService.LocaleChangeListener localeChangeListener;

    public static void init(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        // setupHelpers already stores the application context, and the next line overwrites it
        // with the context passed in here.
        setupHelpers(context);

        BaseContextUtil.setAppContext(context);

        ChatReceiverManager.registerReceivers();
        // If reading the options or SDK init throws, the method returns here. The locale listener
        // and login observer are then never set up, and the flag above stays true.
        try {
            IMSDKOptions options = CTIMHelperHolder.getValetConfigHelper().getSDKOptions();
            IMSDK.init(context, options, options.getAppId(), null);
        } catch (Exception e) {
            return;
        }

        // Only built here; it takes effect once login2 registers it.
        localeChangeListener = new ILocaleService.LocaleChangeListener() {
            @Override
            public void onLocaleChange(IBULocale ibuLocale) {
                // 语言切换，预加载会话附加信息
                new ConversationExtraManager().preLoad();
            }
        };
        // Every later login-state change is routed to login2 or logout2. Unlike
        // initWithTranslationCache, this method does not log in a user who is already signed in.
        LoginStateObservable.getInstance().registerObserver(new LoginStateObserver() {
            @Override
            public void loginStateChanged(boolean isLoggedIn, @Nullable MemberInfoLike userInfo) {
                if (isLoggedIn) {
                    login2();
                } else {
                    logout2();
                }
            }
        });

        IMConfigManager.getAndSaveChatMobileConfig();
        ChatABManager.saveTestResultForIM();
    }


    /**
     * Same sequence as init, except that its locale listener also empties the translation cache
     * and it logs in at once if the user is already signed in.
     */
    public static void initWithTranslationCache(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        setupHelpers(context);

        BaseContextUtil.setAppContext(context);

        ChatReceiverManager.registerReceivers();
        try {
            IMSDKOptions options = CTIMHelperHolder.getValetConfigHelper().getSDKOptions();
            IMSDK.init(context, options, options.getAppId(), null);
        } catch (Exception e) {
            return;
        }

        localeChangeListener = new ILocaleService.LocaleChangeListener() {
            @Override
            public void onLocaleChange(IBULocale ibuLocale) {
                // 语言切换，预加载会话附加信息
                new ConversationExtraManager().preLoad();
                // 语言切换，清除翻译缓存
                LruCache<String, ChatTranslateManager.ChatTranslatedMessage> translatedMessage = ChatTranslateManager.mTranslatedMessage;
                // 清除内存中的LruCache缓存
                if (translatedMessage != null) {
                    // evictAll drops every cached translation, so no entry kept under the old
                    // language survives the switch.
                    translatedMessage.evictAll();
                }
            }
        };
        LoginStateObservable.getInstance().registerObserver(new LoginStateObserver() {
            @Override
            public void loginStateChanged(boolean isLoggedIn, @Nullable MemberInfoLike userInfo) {
                if (isLoggedIn) {
                    login2();
                } else {
                    logout2();
                }
            }
        });

        // Logs in right away when the user helper reports a signed-in user, without waiting for a
        // login-state change.
        loginIfNeeded();

        IMConfigManager.getAndSaveChatMobileConfig();
        ChatABManager.saveTestResultForIM();
    }

    /**
     * Each call replaces all eleven helpers in CTIMHelperHolder with new instances and sets the
     * application context.
     */
    public static void setupHelpers(Context context) {
        BaseContextUtil.setAppContext(context.getApplicationContext());
        CTIMHelperHolder.setUserHelper(new UserHelper());
        CTIMHelperHolder.setMobileConfigHelper(new MobileConfigHelper());
        CTIMHelperHolder.setAppInfoHelper(new AppInfoHelper(context));
        CTIMHelperHolder.setUrlHelper(new UrlHelper());

        CTIMHelperHolder.setFileDownloadHelper(new FileDownloadHelper());
        CTIMHelperHolder.setImageDisplayHelper(new ImageDisplayHelperImpl());

        CTIMHelperHolder.setPermissionHelper(new PermissionHelper());

        CTIMHelperHolder.setMapHelper(new LocationMapHelper(context));
        CTIMHelperHolder.setPushHelper(new ChatPushNotifier(context));
        CTIMHelperHolder.setUtilHelper(new UtilHelper());
        CTIMHelperHolder.setSessionIdHelper(new ChatSessionIdHelper());
    }

    /**
     * Serves as the login callback for both login paths in login2. The session manager is told the
     * login finished whatever the result, but the follow-up work runs only on SUCCESS.
     */
    private static void onLoginResult(IMResultCallBack.ErrorCode code, Object msg, Exception e) {
        ImSessionManager.onLoginFinished();
        if (code == IMResultCallBack.ErrorCode.SUCCESS) {
            //登录成功后
            //预加载会话附加信息
            new ConversationExtraManager().preLoad();
            UnreadMessageManager.getInstance(BaseContextUtil.getApplicationContext()).onLoginSuccess();
            // logout2 detaches this notifier again through unregisterListener.
            IMSDK.getService(IMChatService.class).addChatListener(ImMessageNotifier.getInstance(), null);
        }
    }

    public static void loginIfNeeded() {
        if (CTIMHelperHolder.getUserHelper().isLogin()) {
            login2();
        }
    }

    /**
     * Makes the SDK session match the app's current login info. It returns early if the SDK is
     * already logged in with equal info. If a different session exists, it logs out and then logs
     * in from the logout callback; with no session, it logs in directly.
     */
    public static void login2() {
        IMLoginInfo imLoginInfo = CTIMHelperHolder.getUserHelper().getLoginInfo();
        IMResultCallBack callBack = (code, msg, e) -> ImBootstrap.onLoginResult(code, msg, e);
        if (IMSDK.getService(IMLoginService.class).isLogined()) {
            IMLoginInfo currentInfo = IMSDK.getService(IMLoginService.class).currentLoginInfo();
            // With a null imLoginInfo this check fails, so an existing session is logged out and
            // login is attempted with null.
            if (imLoginInfo != null && imLoginInfo.equals(currentInfo)) {
                return;
            }
            IMSDK.getService(IMLoginService.class).logout(new IMResultCallBack() {
                @Override
                public void onResult(IMResultCallBack.ErrorCode code, Object msg, Exception e) {
                    // Login starts only after the logout callback fires, whatever its error code.
                    IMSDK.getService(IMLoginService.class).login(imLoginInfo, callBack);
                }
            });
        } else {
            IMSDK.getService(IMLoginService.class).login(imLoginInfo, callBack);
        }
        // Reached on both login branches but not on the early return, so the listener is
        // registered only when a login or re-login was started.
        IBULocaleManager.getInstance().registerLocaleChangeListener(localeChangeListener);
    }

    /**
     * The SDK logout gets a null callback. Session state, the notifier and the locale listener are
     * torn down at once, without waiting for the SDK result.
     */
    public static void logout2() {
        IMSDK.getService(IMLoginService.class).logout(null);
        ImSessionManager.onLogout();
        ImMessageNotifier.getInstance().unregisterListener();
        IBULocaleManager.getInstance().unRegisterLocaleChangeListener(localeChangeListener);
    }
}
