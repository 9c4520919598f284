/*
 * Wraps the shared PushServerClient behind static calls, and those that touch the client run init
 * first. init sets up the client once, and only in the main process with a usable client ID. Until
 * then, doConnect and sendMessage do nothing and getPushServerListener returns null. Setup builds
 * the config, starts the service, marks the class as initialised and installs a logger that
 * forwards client output to the app's log, trace and metric utilities. The push environment is PRO
 * outside debug builds; debug builds read a stored choice written by setServerPushEnv.
 */
package com.ctrip.ibu.framework.common.push.server.push;

import com.ctrip.ibu.framework.common.mainctrip.CtripSDKConfig;
import com.ctrip.ibu.framework.common.storage.BaseStoreManager;
import com.ctrip.ibu.utility.AppContextUtil;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.serverpush.PushServerClient;
import ctrip.android.serverpush.PushServerConfig;
import ctrip.android.serverpush.ServerPushLogger;
import ctrip.android.serverpush.ServerPushMessage;
import ctrip.android.serverpush.ServerPushMessageListener;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.Map;

public class IbuServerPush {
    /**
     * Set only after initServerPush completes, so later init calls return true at once without
     * setting up the client again.
     */
    private static boolean isInit = false;
    private static String LOG_TAG = "ibu.server.push";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void doConnect() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14044, new Class[0]).isSupported) {
            return;
        }
        if (!init()) {
            return;
        }
        PushServerClient.getInstance().doConnect();
        CTLog.t(LOG_TAG).d("Server push do connect");
    }

    @Nullable
    public static ServerPushMessageListener getPushServerListener(String bizCode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bizCode}, null, changeQuickRedirect, true, 14046, new Class[]{String.class});
        if (result.isSupported) {
            return (ServerPushMessageListener) result.result;
        }
        // Returns null rather than querying a client that was never set up.
        if (!init()) {
            return null;
        }
        return PushServerClient.getInstance().getPushServerListener(bizCode);
    }

    public static PushServerConfig.PushEnv getServerPushEnv() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14049, new Class[0]);
        if (result.isSupported) {
            return (PushServerConfig.PushEnv) result.result;
        }
        if (!ContextHolder.sDebug) {  //线上环境，用线上的PRO
            return PushServerConfig.PushEnv.PRO;
        }
        // Example: an unknown name such as "FOO" makes valueOf throw IllegalArgumentException,
        // which the catch turns into PRO; a matching name like "PRO" is returned as that constant.
        String serviceEnv = BaseStoreManager.get().getServerPushEnv();
        PushServerConfig.PushEnv pushEnv;
        try {
            pushEnv = PushServerConfig.PushEnv.valueOf(serviceEnv);
        } catch (Exception e) {
            pushEnv = PushServerConfig.PushEnv.PRO;
        }
        return pushEnv;
    }

    public static boolean init() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14042, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Checks run in this order: already initialised, then client ID, then process. The last
        // two return false without recording anything, so a later call tries again.
        if (isInit) {
            return true;
        }

        String clientID = CtripSDKConfig.getClientID();
        if ("00000000000000000000".equals(clientID)) {  //无法正常获取clientID时，不进行初始化
            return false;
        }
        if (!AppContextUtil.isMainProcess(ContextHolder.sApplication)) {  //push服务只在主进程进行连接
            return false;
        }

        // Returns true only after setup, so a true result means the client has been configured and
        // started.
        initServerPush();
        return true;
    }

    /**
     * The config is built once here, so a later setServerPushEnv change does not reach the running
     * client in this process.
     */
    private static void initServerPush() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14043, new Class[0]).isSupported) {
            return;
        }
        //Application: android context.
        PushServerConfig pushServerConfig = PushServerConfig.builder().setContext(ContextHolder.sContext)
                .setAppId("YOUR_APP_ID")
                //Your PushEnv, PRO means production env
                .setPushEnv(getServerPushEnv())
                //Your Client ID
                .setClientId(CtripSDKConfig.getClientID())
                .setDebugable(ContextHolder.sDebug)
                .build();
        // The client is initialised with the config before it is started with the context, and
        // isInit is set only after both steps.
        PushServerClient.getInstance().init(pushServerConfig);
        PushServerClient.getInstance().startServerPush(ContextHolder.sContext);
        isInit = true;
        CTLog.t(LOG_TAG).d("Server push Init");
        // getServerPushEnv is evaluated again here, so it re-reads the stored value rather than
        // reusing the one placed in the config.
        CTLog.t(LOG_TAG).fd("Server push config, push env: %s, client id: %s", getServerPushEnv(), CtripSDKConfig.getClientID());
        // Forwards each kind of client output: logCat goes to LogUtil and CTLog, traces and
        // metrics go to UBTLogUtil, and monitor values go to LogUtil.
        PushServerClient.getInstance().setServerPushLogger(new ServerPushLogger() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void logCat(String s, String s2) {
                if (PatchProxy.proxy(new Object[]{s, s2}, this, changeQuickRedirect, false, 14051, new Class[]{String.class, String.class}).isSupported) {
                    return;
                }
                LogUtil.f(s, s2);
                CTLog.t(LOG_TAG).d(s2);
            }

            @Override
            public void logTrace(String s, Map map) {
                if (PatchProxy.proxy(new Object[]{s, map}, this, changeQuickRedirect, false, 14052, new Class[]{String.class, Map.class}).isSupported) {
                    return;
                }
                UBTLogUtil.logDevTrace(s, map);
            }

            @Override
            public void logMonitor(String s, Double aDouble, Map<String, String> map) {
                if (PatchProxy.proxy(new Object[]{s, aDouble, map}, this, changeQuickRedirect, false, 14053, new Class[]{String.class, Double.class, Map.class}).isSupported) {
                    return;
                }
                LogUtil.logMonitor(s, aDouble, map);
            }

            @Override
            public void logMetric(String s, Double aDouble, Map<String, String> map) {
                if (PatchProxy.proxy(new Object[]{s, aDouble, map}, this, changeQuickRedirect, false, 14054, new Class[]{String.class, Double.class, Map.class}).isSupported) {
                    return;
                }
                UBTLogUtil.logMetric(s, aDouble, map);
            }
        });
    }


    /**
     * 注册服务端 Push 监听
     */
    public static void registerPushServerListener(String bizCode, ServerPushMessageListener listener) {
        if (PatchProxy.proxy(new Object[]{bizCode, listener}, null, changeQuickRedirect, true, 14045, new Class[]{String.class, ServerPushMessageListener.class}).isSupported) {
            return;
        }
        // Gives init a chance to set up the client before the listener is registered with it.
        init();
        PushServerClient.getInstance().registerPushServerListener(bizCode, listener);
        CTLog.t(LOG_TAG).d("bizCode: " + bizCode + " register server push listener");
    }

    public static void removePushServerListener(String bizCode) {
        if (PatchProxy.proxy(new Object[]{bizCode}, null, changeQuickRedirect, true, 14047, new Class[]{String.class}).isSupported) {
            return;
        }
        // As with registration, init is attempted before the removal call.
        init();
        PushServerClient.getInstance().removePushServerListener(bizCode);
        CTLog.t(LOG_TAG).d("BizCode: " + bizCode + " remove server push listener");
    }

    public static void sendMessage(@NonNull ServerPushMessage serverPushMessage) {
        if (PatchProxy.proxy(new Object[]{serverPushMessage}, null, changeQuickRedirect, true, 14048, new Class[]{ServerPushMessage.class}).isSupported) {
            return;
        }
        // When init fails, the message is dropped without notice and nothing is logged.
        if (!init()) {
            return;
        }
        PushServerClient.getInstance().sendMessage(serverPushMessage);
        CTLog.t(LOG_TAG).fd("BizCode: %s send message: %s", serverPushMessage.bizCode, serverPushMessage.messageData);
    }

    public static void setServerPushEnv(PushServerConfig.PushEnv pushEnv) {
        if (PatchProxy.proxy(new Object[]{pushEnv}, null, changeQuickRedirect, true, 14050, new Class[]{PushServerConfig.PushEnv.class}).isSupported) {
            return;
        }
        // Stores the enum name, which getServerPushEnv parses back with valueOf in debug builds;
        // release builds ignore it.
        BaseStoreManager.get().setServerPushEnv(pushEnv.name());
    }

}
