/*
 * Connects the app's network events and request timings to the network quality estimator inherited
 * from ApiCallback. init attaches the base estimator, applies the config, and registers both the
 * quality-update handler and a network-change listener, then sets ready. off clears ready and
 * unregisters both. The report methods turn each result into an NQEMetrics sample with a source
 * code and RTTs in seconds, and move main-thread calls to a background thread before adding the
 * sample. Quality updates are cached and logged, and network type changes are logged and mapped to
 * a reachability code.
 */
package ctrip.android.httpv2.nqe;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.UBTLogPrivateUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;
import ctrip.wireless.android.nqelib.INQEUpdateHandler;
import ctrip.wireless.android.nqelib.NQEMetrics;

import nqe.CallbackAdapter;
import nqe.ApiCallback;

import java.util.HashMap;
import java.util.Map;

public class NqeManger extends ApiCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final static NqeManger instance = new NqeManger();

    /**
     * Controls whether reporting and getLastQuality do anything. It is set only as the last step
     * of init and cleared by off.
     */
    private boolean ready = false;

    /**
     * Holds the last quality type delivered by onNQEUpdate. Here it is used only for logging;
     * getLastQuality reads getCacheNetQuality instead.
     */
    private int quality = 0;

    /**
     * Starts empty, so the first non-empty type seen during init is always treated as a change.
     */
    private String networkType = "";


    private NqeManger() {

    }

    private final NetworkStateUtil.CTNetworkChangeListener networkChangeListener = new NetworkStateUtil.CTNetworkChangeListener() {
        @Override
        public void onChange(String type, boolean isAvailable) {
            if (PatchProxy.proxy(new Object[]{type, new Byte(isAvailable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 36686, new Class[]{String.class, Boolean.TYPE}).isSupported) {
                return;
            }
            // The listener's type is passed straight through, and isAvailable is not used.
            onNetworkTypeChange(type, "networkListener");
        }
    };

    /**
     * 上报性能数据
     *
     * @param success     是否成功
     * @param source      数据来源
     * @param httpRttMs   传输请求
     * @param tcpRttMs    传输连接
     */
    private void reportMetrics(final boolean success, final int source, final double httpRttMs, final double tcpRttMs) {
        if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), new Integer(source), new Double(httpRttMs), new Double(tcpRttMs)}, this, changeQuickRedirect, false, 36680, new Class[]{Boolean.TYPE, Integer.TYPE, Double.TYPE, Double.TYPE}).isSupported) {
            return;
        }
        // Samples that arrive before init finishes, or after off, are dropped.
        if (!ready) {
            return;
        }

        // Calls made on the main thread are moved to a background thread. Calls from any other
        // thread record the sample on the current thread.
        if (ThreadUtils.isMainThread()) {
            ThreadUtils.runOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36688, new Class[0]).isSupported) {
                        return;
                    }
                    recordMetrics(success, source, httpRttMs, tcpRttMs);
                }
            });
        } else {
            recordMetrics(success, source, httpRttMs, tcpRttMs);
        }
    }

    private void recordMetrics(final boolean success, final int source, final double httpRttMs, final double tcpRttMs) {
        if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), new Integer(source), new Double(httpRttMs), new Double(tcpRttMs)}, this, changeQuickRedirect, false, 36681, new Class[]{Boolean.TYPE, Integer.TYPE, Double.TYPE, Double.TYPE}).isSupported) {
            return;
        }
        // Before the sample is built, the current network type is read again and applied with the
        // source "api". This way a change the listener missed is logged and mapped before the
        // sample is added.
        long timestamp = System.currentTimeMillis();
        //检查NetworkType
        onNetworkTypeChange(
                NetworkStateUtil.getNetworkTypeInfo(),
                "api"
        );
        LogUtil.d("NQE", "source:" + source + "httpRtt:" + httpRttMs + " tcpRtt:" + tcpRttMs + " success:" + success);

        NQEMetrics metrics = new NQEMetrics();
        metrics.source = source;
        // Success is encoded as 1.0 and failure as 0.
        metrics.isSuccess = success ? 1.0 : 0;
        // An RTT that is zero or negative counts as absent and leaves the field at its default.
        // reportSOTPConnect passes 0 for httpRtt, and reportSOTPRequest passes 0 for tcpRtt.
        // Example: 250 ms becomes 0.25 s.
        if (httpRttMs > 0) {
            metrics.httpRtt = httpRttMs / 1000;
        }

        if (tcpRttMs > 0) {
            metrics.tcpRtt = tcpRttMs / 1000;
        }
        // The finish time is in seconds with a fractional part, matching the units of the RTT
        // fields.
        metrics.finishTime = System.currentTimeMillis() / 1000.0;

        addMetrics(metrics);
    }

    private final INQEUpdateHandler updateHandler = new INQEUpdateHandler() {
        @Override
        public void onNQEUpdate(int newQualityType, int oldQualityType, NQEMetrics metrics, int updateReason) {
            if (PatchProxy.proxy(new Object[]{new Integer(newQualityType), new Integer(oldQualityType), metrics, new Integer(updateReason)}, this, changeQuickRedirect, false, 36687, new Class[]{Integer.TYPE, Integer.TYPE, NQEMetrics.class, Integer.TYPE}).isSupported) {
                return;
            }
            LogUtil.d("NQE", "newQualityType:" + newQualityType + " oldQualityType:" + oldQualityType + " reason: " + updateReason + " onNQEUpdate:" + metrics);
            quality = newQualityType;

            //上报逻辑
            Map<String, Object> logData = new HashMap<>();
            logData.put("networkQualityNewType", newQualityType);
            logData.put("networkQualityOldType", oldQualityType);
            logData.put("updateReason", updateReason);
            // If metrics is null, the log holds only the two quality types and the update reason.
            if (metrics != null) {
                logData.put("httpRtt", metrics.httpRtt);
                logData.put("tcpRtt", metrics.tcpRtt);
                logData.put("successRate", metrics.isSuccess);
                // The sample's weight field is logged under the name successRateDiff.
                logData.put("successRateDiff", metrics.weight);
            }

            UBTLogPrivateUtil.logMonitor("o_nqe_quality_type_update", newQualityType, logData);
        }

    };


    /**
     * Synchronized because it is called from the network listener, from the thread that records
     * samples, and from init. These callers read and write networkType.
     */
    private synchronized void onNetworkTypeChange(final String type, String where) {
        if (PatchProxy.proxy(new Object[]{type, where}, this, changeQuickRedirect, false, 36676, new Class[]{String.class, String.class}).isSupported) {
            return;
        }

        if (type == null) {
            return;
        }

        // Repeating the same type returns early, so logging and reachability updates happen only
        // when the type actually changes.
        if (type.equals(this.networkType)) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("networkType", type);
        params.put("lastQuality", quality);
        // The cached and calculated qualities come from the inherited estimator and are taken
        // before the new type is applied.
        params.put("getCache", getCacheNetQuality());
        params.put("getCalc", getCalcNetQuality());
        params.put("lastNetworkType", networkType);
        params.put("newNetworkType", type);
        params.put("where", where);
        UBTLogUtil.logDevTrace("o_app_nqe_network_change", params);

        //将网络类型映射为网络可达状态
        this.networkType = type;
        // Example: "WIFI" maps to 1, "4G" to 4, "None" to 0 and "Unknown" to -1.
        switch(type){
            case "2G":updateNetworkReachabilityStatus(2);break;
            case "3G":updateNetworkReachabilityStatus(3);break;
            case "4G":updateNetworkReachabilityStatus(4);break;
            case "5G":updateNetworkReachabilityStatus(5);break;
            case "WIFI":updateNetworkReachabilityStatus(1);break;
            case "None":updateNetworkReachabilityStatus(0);break;
            case "Unknown":updateNetworkReachabilityStatus(-1);break;
            default : break;
        }
    }



    /**
     * 获取实例
     *
     * @return NqeManger
     */
    public static NqeManger getInstance() {
        return instance;
    }


    public int getLastQuality() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36682, new Class[0]);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Before init, or after off, this returns 0 without asking the estimator.
        if (!ready) {
            return 0;
        }
        return getCacheNetQuality();
    }

    /**
     * init SDK
     */
    public void init(Map<String, Object> map, CallbackAdapter log) {
        if (PatchProxy.proxy(new Object[]{map, log}, this, changeQuickRedirect, false, 36674, new Class[]{Map.class, CallbackAdapter.class}).isSupported) {
            return;
        }
        // A second init is ignored while ready is set. After off, init runs again in full and
        // registers the handler and listener again.
        if (ready) {
            return;
        }

        // The base estimator is attached first, before the config and handler are applied to it.
        // ready is set last, so samples reported during setup are dropped.
        attachBaseNQE(log);
        updateConfig(map);

        addUpdateHandler(updateHandler);


        //检查NetworkType
        NetworkStateUtil.addNetworkChangeListener(networkChangeListener);
        onNetworkTypeChange(
                NetworkStateUtil.getNetworkTypeInfo(),
                "init"
        );

        ready = true;
    }


    public boolean isBadNetwork() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36683, new Class[0]);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // True only when the cached quality equals 2. Before init, getLastQuality returns 0, so
        // this is false.
        return getLastQuality() == 2;
    }

    public boolean isReady() {
        return ready;
    }

    public void off() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36675, new Class[0]).isSupported) {
            return;
        }
        // ready is cleared before the handlers are removed, so new samples stop being recorded
        // first.
        ready = false;
        NetworkStateUtil.removeNetworkChangeListener(networkChangeListener);
        removeUpdateHandler(updateHandler);
    }

    /**
     * @hide
     * @brief 系统上报接口
     * @note 此接口会综合所有数据上报更新网络质量, 只需在 http 请求结束后调用即可
     *
     * @param success   是否成功
     * @param httpRttMs 网络请求毫秒
     * @param tcpRttMs  传输连接毫秒
     */

    public void reportHTTP(boolean success, double httpRttMs, double tcpRttMs) {
        if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), new Double(httpRttMs), new Double(tcpRttMs)}, this, changeQuickRedirect, false, 36677, new Class[]{Boolean.TYPE, Double.TYPE, Double.TYPE}).isSupported) {
            return;
        }
        // Tags the sample with source 4 and passes both RTTs in milliseconds.
        reportMetrics(success, 4, httpRttMs, tcpRttMs);
    }

    public void reportSOTPConnect(boolean success, double tcpRttMs) {
        if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), new Double(tcpRttMs)}, this, changeQuickRedirect, false, 36678, new Class[]{Boolean.TYPE, Double.TYPE}).isSupported) {
            return;
        }
        // Uses source 1 and leaves httpRtt at 0, so only the connect time is recorded.
        reportMetrics(success, 1, 0, tcpRttMs);
    }

    public void reportSOTPRequest(boolean success, double httpRttMs) {
        if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), new Double(httpRttMs)}, this, changeQuickRedirect, false, 36679, new Class[]{Boolean.TYPE, Double.TYPE}).isSupported) {
            return;
        }
        // Uses source 8 and leaves tcpRtt at 0, so only the request time is recorded.
        reportMetrics(success, 8, httpRttMs, 0);
    }
}
