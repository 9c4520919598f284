/*
 * Keeps a push connection alive as app and device state change. It reconnects on network changes
 * and verifies on screen-on. After the app has stayed in the background for a minute, it disables
 * reconnecting and disconnects. Returning to the foreground re-enables reconnect and verifies.
 * Broadcast events are ignored while reconnect is disabled.
 */
package ctrip.android.serverpush;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class PushServerAliveStrategy {

    public class AliveReceiver extends BroadcastReceiver {
        private AliveReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent1) {
            if(null == intent1)
                return ;

            if(Intent.ACTION_SCREEN_ON.equals(intent1.getAction())) { //屏幕点亮事件
                if(!reconnectDisabled)
                    handleScreenOn();
            } else if(connectivityAction.equals(intent1.getAction())) { //网络变化事件
                if(!reconnectDisabled)
                    handleConnectivityChange();
            }
        }
    }

    private final String connectivityAction = "android.net.conn.CONNECTIVITY_CHANGE";// 系统网络变化动作
    private PushServerConnection connection; //需要保活的连接
    /**
     * False until the first connectivity broadcast has been seen, so that first one only sets the
     * flag and does not reconnect.
     */
    private boolean hasConnected = false;
    private void handleConnectivityChange() {
        if(null != connection && hasConnected)
            connection.reconnect();

        hasConnected = true;
    }

    private void handleScreenOn() {
        if(null != connection)
            connection.verify();
    }

    private boolean inBackground = false;
    private boolean reconnectDisabled = false;
    private Runnable backgroundCheck;

    /**
     * 注册连接保活策略
     * @param context Context
     * @param connection 所要保活的连接
     */
    public void register(Context context,PushServerConnection connection) {

        this.connection = connection;

        /**
         * 根据前后台切换事件设置保活
         */
        ApplicationState.init((Application)context).addListener(new ApplicationState.Listener() {
            @Override
            public void onBecameForeground() {
                synchronized (PushServerAliveStrategy.this) {
                    inBackground = false;
                    reconnectDisabled = false;
                }

                if(null != PushServerAliveStrategy.this.connection) {
                    PushServerAliveStrategy.this.connection.enableReconnect();
                    PushServerAliveStrategy.this.connection.verify();
                }
            }

            @Override
            public void onBecameBackground() {
                // Set at once, so that a later onBecameForeground, which clears it, makes the
                // pending check do nothing.
                inBackground = true;

                if(ApplicationState.get() == null || ApplicationState.get().getHandler() == null)
                    return ;

                // Cancels a check left from an earlier background event, so only the newest
                // one-minute timer can fire.
                if(null != backgroundCheck)
                    ApplicationState.get().getHandler().removeCallbacks(backgroundCheck);
                backgroundCheck = new Runnable() {
                    @Override
                    public void run() {
                        // Checked here on the main thread, then again under the lock on the pool
                        // thread, because the app may return to the foreground between the two.
                        if(inBackground) {
                            ConnectionExcuteService.instance.runOn(new Runnable() {
                                @Override
                                public void run() {
                                    synchronized (PushServerAliveStrategy.this) {
                                        if(inBackground && null != PushServerAliveStrategy.this.connection) {
                                            PushServerAliveStrategy.this.connection.disableReconnect();
                                            PushServerAliveStrategy.this.connection.disconnect();
                                            // Makes the receiver ignore screen-on and connectivity
                                            // events until onBecameForeground clears it.
                                            reconnectDisabled = true;
                                        }
                                    }
                                }
                            });
                        }
                    }
                };
                // 60 * 1000 ms, so the disconnect happens only after a full minute in the
                // background.
                ApplicationState.get().getHandler().postDelayed(backgroundCheck, 60 * 1000);
            }
        });

        /**
         * 注册广播接收器
         */
        AliveReceiver aliveReceiver = new AliveReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(connectivityAction);
        filter.addAction(Intent.ACTION_SCREEN_ON);// 屏幕点亮
        context.registerReceiver(aliveReceiver, filter);
    }

}
