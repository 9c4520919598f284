/*
 * Keeps a heartbeat loop alive on an AsyncConnection. refreshAndDelaySendHeatBeat cancels any
 * pending run and schedules one after the interval; the run sends a heartbeat only while the app
 * is in the foreground; a successful send calls refreshAndDelaySendHeatBeat again. A failed send
 * or a background check schedules nothing, so the loop stays stopped until a caller refreshes it.
 * Heartbeat ids come from this sender's own HeatBeatDataManager.
 */
package ctrip.business.heatbeat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.business.comm.AsyncConnection;
import ctrip.business.comm.CommLogUtil;
import ctrip.business.util.TimerHandler;
import ctrip.foundation.util.AppInfoUtil;

public class ConnectionHeatBeatSender {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Default in milliseconds; the constructor always overwrites it with timeInterval.
     */
    private long heatBeatTimeInterval = 15000;
    private HeatBeatDataManager heatBeatDataManager;
    private AsyncConnection connection;
    private Runnable sendHeatBeatRunnable;

    public ConnectionHeatBeatSender(AsyncConnection connection, long timeInterval){
        super();
        AppMethodBeat.i(100675);
        this.heatBeatTimeInterval = timeInterval;
        this.connection = connection;
        // One shared Runnable instance, so removeCallbacks in refreshAndDelaySendHeatBeat can find
        // and drop the copy posted earlier.
        sendHeatBeatRunnable = new Runnable() {

            @Override
            public void run() {
                AppMethodBeat.i(100673);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35059, new Class[0], Void.TYPE).isSupported) {
                    AppMethodBeat.o(100673);
                    return;
                }
                // Skipping the send while backgrounded also skips rescheduling, which ends the
                // loop.
                if(AppInfoUtil.isAppOnForeground()){
                    sendHeatBeat();
                }
                AppMethodBeat.o(100673);
            }
        };
        this.heatBeatDataManager = new HeatBeatDataManager();
        AppMethodBeat.o(100675);
    }

    private void sendHeatBeat(){
        AppMethodBeat.i(100677);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35057, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(100677);
            return;
        }
        // With no connection nothing is sent and nothing is rescheduled.
        if(connection != null){
            CommLogUtil.e("AsyncConnection-heatBeat", "发送心跳");
            connection.sendHeatBeatData(heatBeatDataManager.newHeatBeat(), new AsyncConnection.OriginDataCallback() {
                @Override
                public void onSendFinish(boolean success) {
                    AppMethodBeat.i(100674);
                    if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 35060, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                        AppMethodBeat.o(100674);
                        return;
                    }
                    // Only success rearms the timer, so the next heartbeat is scheduled only after
                    // this send has finished.
                    if (success){
                        CommLogUtil.e("AsyncConnection-heatBeat", "发送心跳成功再次延迟发送");
                        refreshAndDelaySendHeatBeat();
                    }else{
                        //发送心跳失败
                        CommLogUtil.e("AsyncConnection-heatBeat", "发送心跳失败");
                    }
                    AppMethodBeat.o(100674);
                }
            });
        }
        AppMethodBeat.o(100677);
    }

    /**
     * 刷新并延迟发送心跳
     */
    public void refreshAndDelaySendHeatBeat(){
        AppMethodBeat.i(100676);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35056, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(100676);
            return;
        }
        CommLogUtil.e("AsyncConnection-heatBeat", "延迟发送心跳");
        // Removing first keeps at most one pending run, so repeated calls push the heartbeat back
        // instead of stacking runs; e.g. with a 15000 ms interval, a call at t=5000 moves a run
        // due at t=15000 to t=20000.
        TimerHandler.getInstance().removeCallbacks(sendHeatBeatRunnable);
        TimerHandler.getInstance().postDelayed(sendHeatBeatRunnable, heatBeatTimeInterval);
        AppMethodBeat.o(100676);
    }
}
