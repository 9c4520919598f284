/*
 * Android service that starts the push connection and routes incoming push messages to listeners.
 * A start intent builds a PushServerConnection from the client's config, sends its received
 * messages through dispatchMessage, and registers it with PushServerClient. It then connects and
 * registers a keep-alive strategy on ConnectionExcuteService. A connect intent asks that same
 * connection to reconnect.
 */
package ctrip.android.serverpush;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public class PushServerService extends Service {
    public static final String SERVER_PUSH_START_ACTION = "SERVER_PUSH_START_ACTION";
    public static final String SERVER_PUSH_CONNECT_ACTION = "SERVER_PUSH_CONNECT_ACTION";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until the first start intent, so connect intents that arrive earlier are ignored.
     */
    private PushServerConnection connection;

    @Override
    public void onCreate() {

    }

    /**
     * Delivers the message to the listener registered for its bizCode and then to the one under
     * "universalBizCode_inner", so both can see the same message; it then logs it when a logger is
     * set.
     */
    private void dispatchMessage(ServerPushMessage serverPushMessage) {
        if (PatchProxy.proxy(new Object[]{serverPushMessage}, this, changeQuickRedirect, false, 50848, new Class[]{ServerPushMessage.class}).isSupported) {
            return;
        }
        ServerPushMessageListener serverMessageListener = PushServerClient.getInstance().getPushServerListener(serverPushMessage.bizCode);
        if (serverMessageListener != null) {
            serverMessageListener.onReceiveMessage(serverPushMessage);
        }
        serverMessageListener = PushServerClient.getInstance().getPushServerListener("universalBizCode_inner");
        if (serverMessageListener != null) {
            serverMessageListener.onReceiveMessage(serverPushMessage);
        }
        if (PushServerClient.getInstance().getServerPushLogger() != null) {
            PushServerClient.getInstance().getServerPushLogger().logCat("serverpush", serverPushMessage.messageData);
            HashMap trace = new HashMap<>();
            trace.put("bizcode", serverPushMessage.bizCode);
            trace.put("message", serverPushMessage.messageData);
            trace.put("type", "xmpp");
            PushServerClient.getInstance().getServerPushLogger().logTrace("o_serverpush_receive_message", trace);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 50846, new Class[]{Intent.class});
        if (patchProxyResult.isSupported)
            return (IBinder) patchProxyResult.result;
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, changeQuickRedirect, false, 50847, new Class[]{Intent.class, int.class, int.class});
        if (patchProxyResult.isSupported)
            return ((Integer) patchProxyResult.result).intValue();
        // Each start intent creates and registers a new connection, replacing the field and the
        // client's reference.
        if (intent != null && SERVER_PUSH_START_ACTION.equals(intent.getAction())) {
            connection = new PushServerConnection(PushServerClient.getInstance().getPushServerConfig());

            connection.setMessageReceive(new PushServerConnection.MessageReceive() {
                @Override
                public void notify(ServerPushMessage serverPushMessage) {
                    if (PatchProxy.proxy(new Object[]{serverPushMessage}, this, changeQuickRedirect, false, 50850, new Class[]{ServerPushMessage.class})
                            .isSupported) {
                        return;
                    }
                    dispatchMessage(serverPushMessage);
                }
            });
            PushServerClient.getInstance().setPushServerConnection(connection);

            // Captured in a final local so the queued task connects the connection made in this
            // call, even if a later start intent replaces the field.
            final PushServerConnection startedConnection = connection;
            ConnectionExcuteService.instance.runOn(new Runnable() {
                @Override
                public void run(){
                    if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,50851,
                    new Class[]{}).isSupported){
                    return;
                }
                    startedConnection.connect();

                    PushServerAliveStrategy aliveStrategy = new PushServerAliveStrategy();
                    // The keep-alive strategy is registered only after connect() returns on the
                    // executor.
                    aliveStrategy.register(getApplicationContext(), startedConnection);
                }
            });
        } else if (intent != null && SERVER_PUSH_CONNECT_ACTION.equals(intent.getAction()) && connection != null) {
            // Reconnects the current connection on the executor; the field is read when the task
            // runs, not when it is queued.
            ConnectionExcuteService.instance.runOn(new Runnable() {
                @Override
                public void run(){
                    if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,50852,
                    new Class[]{}).isSupported){
                    return;
                }
                    connection.reconnect();

                }
            });
        }
        // START_NOT_STICKY: Android does not restart this service after killing it unless new
        // start intents are pending.
        return START_NOT_STICKY;
    }
}
