/*
 * Keeps one process-wide push client that binds to PushService, holds the PushSDKConfig, and
 * forwards configuration and reports to the service over its remote interface. Call init before
 * startPush, because init sets the shared context and config that startPush reads. If startPush
 * runs before the binding completes, it only sets a flag, and onServiceConnected calls it again
 * once the interface arrives. stopPush unbinds, sends a stop intent and clears the singleton, so
 * the next getInstance builds a fresh object with a new connection.
 */
package ctrip.android.pushsdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.ctrip.ubt.mobile.Environment;

import ctrip.android.pushsdkv2.PushClient;
import ctrip.android.pushsdkv2.utils.NotificationUtils;
import ctrip.android.pushsdkv2.utils.StorageUtil;

import ctrip.android.pay.base.util.LogUtil2;

/**
 *   推送主客户端
 *
 */
public final class PushSDK
{
    public static final int VERSION = 1;
    /**
     * Volatile so the double-checked locking in getInstance sees a fully built object; stopPush
     * resets it to null.
     */
    private static volatile PushSDK instance;

    /**
     * Static and shared by every instance; the PushConfig getters below read it, so they need init
     * or setContext to have run first.
     */
    private static Context context;
    public static Context getContext() { return context; }
    public static void setContext(Context ctx) { context = ctx; }

    /**
     * Null until onServiceConnected and again after a disconnect; every remote helper checks it
     * and logs instead of calling when it is null.
     */
    private PushInterface remoteService;
    private ServiceConnection connection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            LogUtil2.logDebug("PushService", "ServiceConnection -> onServiceConnected");
            // Wraps the binder in the remote interface proxy that the helper methods below call.
            remoteService = PushInterface.Stub.asInterface(service);

            // startPush was requested before the service was bound
            if (pendingStart)
            {
                startPush();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            LogUtil2.logDebug("PushService", "ServiceConnection -> onServiceDisconnected");
            // From here on, the remote helpers only log, and a new startPush falls back to setting
            // pendingStart.
            remoteService = null;
        }
    };
    /**
     * Set true only after the start intent is sent and false in stopPush; setIsPushing lets
     * callers overwrite it directly.
     */
    private boolean pushing;
    /**
     * Set by startPush when the service is not yet bound and read when the connection arrives.
     */
    private boolean pendingStart = false;
    private PushSDKConfig config;

    /**
     * The outer check avoids locking once the instance exists; the inner check stops two threads
     * that both saw null from creating two instances.
     */
    public static PushSDK getInstance()
    {
        if(instance == null)
        {
            synchronized (PushSDK.class)
            {
                if(instance == null)
                {
                    instance = new PushSDK();
                }
            }
        }
        return instance;
    }

    private PushSDK()
    {
    }

    public String getClientID() { return PushConfig.getAcid(context); }
    public boolean getEnableLog() { return PushConfig.isLogEnabled(context); }
    public boolean getIsPushing() {  return pushing; }

    public String getServerIP() { return PushConfig.getServerIp(context); }
    public int getServerPort() { return PushConfig.getServerPort(context); }

    public void setIsPushing(boolean pushing) { this.pushing = pushing; }

    /**
     * setRemoteServerConfig, registerRemoteApp and reportApp follow the same pattern: call when
     * bound, catch RemoteException and log it.
     */
    private void enableRemoteLog(boolean enabled)
    {
        if(remoteService != null)
        {
            try
            {
                remoteService.enableLog(enabled);
            }
            catch (RemoteException e)
            {
                e.printStackTrace();
                LogUtil2.logError("PushService", "remoteService.enableLog : " + e.toString());
            }
        }
        else
        {
            LogUtil2.logError("PushService", "remote service not bind");
        }
    }

    private void setRemoteServerConfig(String serverIp, int serverPort)
    {
        if(remoteService != null)
        {
            try
            {
                remoteService.setServerConfig(serverIp, serverPort);
            }
            catch (RemoteException e)
            {
                e.printStackTrace();
                LogUtil2.logDebug("PushService", "remoteService.setServerConfig : " + e.toString());
            }
        }
        else
        {
            LogUtil2.logDebug("PushService", "remote service not bind");
        }
    }

    private void registerRemoteApp(String channelCode, String clientId)
    {
        if(remoteService != null)
        {
            try
            {
                remoteService.registerApp(channelCode, clientId);
            }
            catch (RemoteException e)
            {
                e.printStackTrace();
                LogUtil2.logDebug("PushService", "remoteService.registerApp : " + e.toString());
            }
        }
        else
        {
            LogUtil2.logDebug("PushService", "remote service not bind");
        }
    }

    /**
     * Nothing is queued, so a report made before binding or after a disconnect is dropped with
     * only a log line.
     */
    public void reportApp(String key, String valueStr)
    {
        if(remoteService != null)
        {
            try
            {
                remoteService.reportApp(key, valueStr);
            }
            catch (RemoteException e)
            {
                e.printStackTrace();
                LogUtil2.logDebug("PushService", "remoteService.reportApp : " + e.toString());
            }
        }
        else
        {
            LogUtil2.logDebug("PushService", "remote service not bind");
        }
    }

    /**
     * The context is stored first because the bind and every later call depend on it.
     */
    public void init(PushSDKConfig config)
    {
        context = config.context;
        this.config = config;
        // This condition is the exact opposite of startPush's early return: with stored tokens and
        // forceRebind true, no binding happens and startPush returns at once; the other three
        // combinations bind.
        if (!StorageUtil.hasTokens(context) || !config.forceRebind)
        {
            Intent intent = new Intent(context, PushService.class);
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }

        // Tracking registration, channel creation and PushClient setup run whether or not the
        // service was bound.
        registerUBT(config.channelCode, config.clientId);

        if (config.createChannel)
            NotificationUtils.createDefaultChannel(context, config.channelName);

        PushClient.Instance.init(config);
    }

    public void registerUBT(String channelCode, String clientId)
    {
        // The environment is always PRD here, whatever env the config selects.
        UbtTracker.init(context, channelCode, clientId, Environment.PRD);
    }

    public void startPush()
    {
        // Every Throwable is caught and logged, so callers get no signal that the start failed.
        try
        {
            if (StorageUtil.hasTokens(context) && config.forceRebind)
            {
                return;
            }
            if(remoteService != null)
            {
                // The server endpoint, log flag and app registration are sent before the start
                // intent, so they are issued to the service before it is asked to start.
                setRemoteServerConfig(config.getServerHost(), config.getServerPort());
                enableRemoteLog(config.logEnabled);
                registerRemoteApp(config.channelCode, config.clientId);

                Intent intent = new Intent(context, PushService.class);
                intent.setAction("ctrip.android.pushsdk.push.start");
                context.startService(intent);

                pushing = true;
            }
            else
            {
                // No retry happens here; onServiceConnected calls startPush again when the binding
                // completes.
                pendingStart = true;
            }
        }
        catch(Throwable e)
        {
            LogUtil2.logError("PushService", "startPush failed : " + e.toString());
        }
    }

    /**
     * If any step throws, the rest are skipped silently, so pushing and the singleton can stay
     * unchanged.
     */
    public void stopPush()
    {
        try
        {
            context.unbindService(connection);
            // The cleared connection cannot be used to bind again, but clearing instance below
            // means getInstance creates a new object that has its own connection.
            connection = null;
            Intent intent = new Intent(context, PushService.class);
            intent.setAction("ctrip.android.pushsdk.push.stop");
            context.startService(intent);
            PushService.stopHeartBeatThread();
            pushing = false;
            instance = null;
        }
        catch(Throwable e)
        {
        }
    }
}
