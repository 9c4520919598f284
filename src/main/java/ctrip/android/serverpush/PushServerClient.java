/*
 * Abstract push client whose single shared instance is created lazily with double-checked locking.
 * The websocket flag picks the WebSocket or XMPP class at first creation. setScheme must be called
 * before the first getInstance, because later changes do not replace an instance that already
 * exists.
 */
package ctrip.android.serverpush;

import android.content.Context;

public abstract class PushServerClient {

    /**
     * Volatile, so the double-checked locking in getInstance sees a fully constructed instance.
     */
    private static volatile PushServerClient instance;

    public static final String SERVER_PUSH_GLOBAL_NOTIFY = "universalBizCode_inner";

    private static boolean websocketScheme = false;

    /**
     * Protected, so subclasses read it. setScheme can change it at any time, while websocketScheme
     * only matters before the instance is made.
     */
    protected static boolean secureScheme = true;

    public static PushServerClient getInstance() {
        if (instance == null) {
            synchronized(PushServerClient.class) {
                if (instance == null) {
                    if (websocketScheme)
                        instance = new PushServerClientWebsocket();
                    else
                        instance = new PushServerClientXMPP();
                }
            }
        }
        return instance;
    }

    public static void setScheme(boolean websocket,boolean secure){
        websocketScheme = websocket;
        secureScheme =secure;
    }

    public abstract void init(PushServerConfig pushServerConfig) ;
    public abstract PushServerConfig getPushServerConfig() ;
    public abstract void setPushServerConnection(PushServerConnection connection) ;
    public abstract void startServerPush(Context context) ;
    public abstract void doConnect() ;
    public abstract void connectIfNeed() ;
    public abstract boolean isConnected() ;
    public abstract void sendMessage(final ServerPushMessage sendMessage);
    public abstract void setServerPushLogger(ServerPushLogger logger) ;
    public abstract ServerPushLogger getServerPushLogger() ;
    public abstract void registerPushServerListener(String pushServerListenerKey, ServerPushMessageListener listener);
    public abstract void removePushServerListener(String pushServerListenerKey) ;
    public abstract ServerPushMessageListener getPushServerListener(String pushServerListenerKey);

}
