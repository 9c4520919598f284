/*
 * Gives callers one shared entry point that starts a Google location request with system-location
 * fallback. Each call builds a new GoogleLocator in continuous-update mode, so requests never
 * share per-request state.
 */
package location2;

import android.content.Context;

import ctrip.android.location.CTLocationListener;

public class LocationFacade {

    public static LocationFacade getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 定位接口
     *
     * @param context     context
     * @param listener     定位监听器
     * @param sequenceId   序列id，打点数据使用
     */
    public void locate(Context context, final CTLocationListener listener, final long sequenceId) {
        // Uses the locator's current timeout, which is always 15000 ms on a new instance and is
        // then replaced by the gmsLocTimeout config.
        new GoogleLocator(context).locate(listener, sequenceId, false);
    }

    //谷歌定位+降级逻辑(系统定位)，添加超时时间。
    public void locateWithTimeout(Context context, final CTLocationListener listener, final long sequenceId, final long timeout) {
        GoogleLocator googleLocator = new GoogleLocator(context);
        googleLocator.locateWithTimeout(listener, sequenceId, false, timeout);
    }

    /**
     * The instance is created when the holder class is first loaded, which happens on the first
     * getInstance call.
     */
    public static class Holder {
        private static final LocationFacade INSTANCE = new LocationFacade();
    }
}
