/*
 * Location client that reports a preset coordinate instead of asking a provider. The coordinate
 * and its provider name are taken at construction. startProviderLocation posts a task that runs
 * 200 ms later and acts only when the provider is "internal_mock" or "sys_mock". It stores the
 * coordinate as the cached coordinate and announces success through the base class. Baidu location
 * callbacks are ignored.
 */
package ctrip.android.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CTMockLocationClient extends CTBaseLocationClient {
	public static ChangeQuickRedirect changeQuickRedirect;
	private CTCoordinate2D mockCoordinate;

    public CTMockLocationClient(Context context, CTCoordinate2D coordinate) {
        super(context, coordinate.provider);
        mockCoordinate = coordinate;
    }

    @Override
    public void startProviderLocation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43663, new Class[0]).isSupported) {
            return;
        }
        if (mockCoordinate != null) {
            // Delivery is posted with a 200 ms delay on the inherited handler, so the caller
            // returns before any success callback fires.
            handler.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43665, new Class[0]).isSupported) {
                        return;
                    }
                    LocationReporter.logInfo("CTMockLocationClient startLocating provider:" + provider);
                    if ("internal_mock".equals(provider) || "sys_mock".equals(provider)) {
                        processMockLocation(mockCoordinate);
                    }
                }
            }, 200);
        }
    }
	
	public void processMockLocation(CTCoordinate2D coordinate) {
        if (PatchProxy.proxy(new Object[]{coordinate}, this, changeQuickRedirect, false, 43664, new Class[]{CTCoordinate2D.class}).isSupported) {
            return;
        }
        LocationReporter.logInfo("BaseLocationClient processGpsLocation coor:" + coordinate);
        // The cache is written before the success notice, so a listener that reacts to success
        // already finds this coordinate in CTLocationUtil's cache.
        CTLocationUtil.setCachedCoordinate(coordinate);
        notifyCoordinateSuccess(coordinate, false);
	}

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {

    }
}
