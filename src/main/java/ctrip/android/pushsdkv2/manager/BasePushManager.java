package ctrip.android.pushsdkv2.manager;

import android.content.Context;

/**
 * One phone maker's push channel: registering for a token, turning pushes on and off.
 */
public abstract class BasePushManager {

    public abstract void registerPush(Context applicationContext);

    public abstract void turnOnPush(Context applicationContext);

    public abstract void turnOffPush(Context applicationContext);

    public abstract String getPushToken(Context applicationContext);
}
