/*
 * Sends one heartbeat at a time over a SOTPConnection. sendHeatBeat returns without sending when
 * there is no connection, the connection is BROKEN, or an earlier send is still in flight, and the
 * isSending flag is cleared only by the send-finished callback. Frames come from the
 * HeatBeatDataManager held by the SOTPExecutor singleton rather than one owned here.
 */
package ctrip.business.heatbeat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.business.comm.CommLogUtil;
import ctrip.business.sotp.SOTPConnection;
import ctrip.business.sotp.SOTPExecutor;

import java.util.concurrent.atomic.AtomicInteger;

public class SOTPConnectionHeatBeatSender {

    private static final String tag = "SOTPConnectionHeatBeatSender";
    public static ChangeQuickRedirect changeQuickRedirect;
    private AtomicInteger heatBeatCount = new AtomicInteger(0);
    private SOTPConnection connection;
    /**
     * Set before each send and cleared in onSendFinish whatever the outcome; if the callback never
     * runs, later sendHeatBeat calls keep returning early.
     */
    private boolean isSending = false;

    public interface HeatBeatCallBack{
        /**
         * 心跳超限
         */
        void onExceedMaxCount();

        //心跳回包的超时时间
        void onTimeOut();

        /**
         * 连接正常，但app超过后台一定时间
         */
        void onBackGroundLongTime();
    }

    public SOTPConnectionHeatBeatSender(SOTPConnection connection, HeatBeatCallBack heatBeatCallBack){
        super();
        AppMethodBeat.i(100685);
        this.connection = connection;
        AppMethodBeat.o(100685);
    }

    /**
     * 发送心跳
     */
    public void sendHeatBeat() {
        AppMethodBeat.i(100686);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35065, new Class[0], Void.TYPE).isSupported || connection == null || isSending || connection.getConnectionStatus() == SOTPConnection.ConnectionStatus.BROKEN) {
            AppMethodBeat.o(100686);
            return;
        }
        isSending = true;
        CommLogUtil.e(tag, "发送心跳,heatBeatCount:" + heatBeatCount);
        HeatBeatData data = SOTPExecutor.getInstance().getHeatBeatDataManager().newHeatBeat();
        this.connection.sendHeatBeatData(data, new SOTPConnection.OriginDataCallback() {
            @Override
            public void onSendFinish(boolean success) {
                AppMethodBeat.i(100684);
                if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 35066, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(100684);
                    return;
                }
                // Cleared on success and on failure alike, so after a failed heartbeat the next
                // sendHeatBeat call can send again.
                isSending = false;
                AppMethodBeat.o(100684);
            }
        });
        AppMethodBeat.o(100686);
    }
}
