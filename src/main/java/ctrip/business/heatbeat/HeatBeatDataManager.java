/*
 * Builds and parses heartbeat frames and reads heartbeat settings from the SOTP switch provider in
 * CommConfig. newHeatBeat gives each frame an increasing id from an instance-owned AtomicInteger
 * behind a two-byte header, and parseHeatBeatData accepts a six-byte frame only when the high four
 * bits of its first byte are zero. The static methods heatBeatEnable and heatBeatInteval fall back
 * to off and 15000 ms when no provider is registered.
 */
package ctrip.business.heatbeat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.business.comm.CommConfig;
import ctrip.business.util.ListUtil;

import java.util.concurrent.atomic.AtomicInteger;

public class HeatBeatDataManager{
    private static final int HEAT_BEAT_INIT_VALUE = 10000;
    private static final int HEAT_BEAT_DEFAULT_INTEVAL = 15000;
    private AtomicInteger heatBeatIdGenerator;
    public static ChangeQuickRedirect changeQuickRedirect;

    public HeatBeatDataManager(){
        AppMethodBeat.i(100679);
        heatBeatIdGenerator = new AtomicInteger(HEAT_BEAT_INIT_VALUE);
        AppMethodBeat.o(100679);
    }

    /**
     * 心跳开关切换
     */
    public static boolean heatBeatEnable(){
        AppMethodBeat.i(100682);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 35063, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(100682);
            return booleanValue;
        }
        // Off unless a provider exists and reports the heartbeat open.
        boolean res = false;
        if (CommConfig.getInstance().getSOTPSwitchProvider() != null
                && CommConfig.getInstance().getSOTPSwitchProvider().isHeatBeatOpen()) {
            res = true;
        }
        AppMethodBeat.o(100682);
        return res;
    }

    /**
     * 心跳时间间隔，单位ms
     */
    public static long heatBeatInteval(){
        // Used when there is no provider or it returns a negative value.
        long res = HEAT_BEAT_DEFAULT_INTEVAL;
        AppMethodBeat.i(100683);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 35064, new Class[0], Long.TYPE);
        if (proxyResult.isSupported) {
            long longValue = ((Long) proxyResult.result).longValue();
            AppMethodBeat.o(100683);
            return longValue;
        }
        if (CommConfig.getInstance().getSOTPSwitchProvider() != null &&
                CommConfig.getInstance().getSOTPSwitchProvider().heatBeatInteval() >= 0) {
            // The provider gives seconds: 20 becomes 20000 ms, and 0 passes the check and yields 0
            // ms.
            res = CommConfig.getInstance().getSOTPSwitchProvider().heatBeatInteval() * 1000L;
        }
        AppMethodBeat.o(100683);
        return res;
    }

    /**
     * 解析心跳数据
     */
    public static HeatBeatData parseHeatBeatData(byte[] data){
        AppMethodBeat.i(100680);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 35061, new Class[]{byte[].class}, HeatBeatData.class);
        if (proxyResult.isSupported) {
            HeatBeatData heatBeatData = (HeatBeatData) proxyResult.result;
            AppMethodBeat.o(100680);
            return heatBeatData;
        }
        // A null array or any length other than six yields null.
        if(data != null && data.length == 6) {
            // Takes the high nibble of the first byte; e.g. 0x00 gives 0 and is accepted, 0x10
            // gives 1 and is rejected.
            int heatBeatFlag = (data[0] & 0xf0)>>4;
            if(heatBeatFlag != 0){
                AppMethodBeat.o(100680);
                return null;
            }
            HeatBeatData heatBeatData = new HeatBeatData();
            byte[] arr = data;
            heatBeatData.data = arr;
            // The id is read from offset 2 onward, past the two-byte header that newHeatBeat
            // prepends.
            heatBeatData.heatBeatId = ListUtil.fromByteArray(ListUtil.subByteArr(arr, 2));
            AppMethodBeat.o(100680);
            return heatBeatData;
        }
        AppMethodBeat.o(100680);
        return null;
    }

    /**
     * 构造新的心跳请求
     */
    public HeatBeatData newHeatBeat(){
        AppMethodBeat.i(100681);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35062, new Class[0], HeatBeatData.class);
        if (proxyResult.isSupported) {
            HeatBeatData heatBeatData = (HeatBeatData) proxyResult.result;
            AppMethodBeat.o(100681);
            return heatBeatData;
        }
        byte[] headData = new byte[2];
        headData[0] = 0;
        // The counter starts at 10000, so the first id is 10001.
        int heatBeatId = heatBeatIdGenerator.addAndGet(1);
        // Near the int limit the counter is reset to 10000, but this call still returns the large
        // id; the next call returns 10001 again.
        if(heatBeatId >= Integer.MAX_VALUE - 1){
            heatBeatIdGenerator.set(HEAT_BEAT_INIT_VALUE);
        }
        // Frame layout is the two header bytes, both zero since a new array is zero-filled,
        // followed by the id bytes from ListUtil.toBytes.
        byte[] arr = ListUtil.combineByteArr(headData, ListUtil.toBytes(heatBeatId));
        HeatBeatData heatBeatData = new HeatBeatData();
        heatBeatData.heatBeatId = heatBeatId;
        heatBeatData.data = arr;
        AppMethodBeat.o(100681);
        return heatBeatData;
    }
}
