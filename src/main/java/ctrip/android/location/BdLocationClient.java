/*
 * Starts the Baidu LocationClient on demand with itself as the listener. Each fix the client
 * delivers becomes a success or a coordinate failure for the base client's listeners. The SDK
 * client is created lazily in startProviderLocation and dropped in onLocatingFinished, so a later
 * start builds and registers a fresh one.
 */
package ctrip.android.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import ctrip.android.location.CTLocation.CTLocationFailType;

/**
 * Locates through the Baidu location SDK: one fix a run, turned into a CTCoordinate2D.
 */
public class BdLocationClient extends CTBaseLocationClient {
    private LocationClient client;

    public BdLocationClient(Context context) {
        super(context, "baidu");
    }

    @Override
    public void startProviderLocation() {
        if (client == null) {
            // Prefers the application context so the SDK client doesn't hold an activity, and uses
            // the given context when that is null.
            client = new LocationClient(context.getApplicationContext() != null ? context.getApplicationContext() : context);
            client.registerLocationListener(this);
        }
        // A later start reuses the existing client without registering the listener a second time.
        client.start();
    }

    @Override
    public void stopLocating() {
        super.stopLocating();
        // Stopping also releases the SDK client, after the base class's own stop has run.
        onLocatingFinished();
    }

    /**
     * Releases the SDK client once a result has come in; listeners still get the address and city.
     */
    public void onLocatingFinished() {
        if (client != null) {
            client.unRegisterLocationListener(this);
            client.stop();
            // Clearing the field makes the next startProviderLocation build and register a new
            // client.
            client = null;
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // A null result gets type 0, so the type check below handles it without dereferencing
        // null.
        int type = bdLocation == null ? 0 : bdLocation.getLocType();
        // Only GPS and network fixes are accepted. Every other type is logged and reported as a
        // coordinate failure.
        if (type != BDLocation.TypeGpsLocation && type != BDLocation.TypeNetWorkLocation) {
            LocationReporter.logInfo("BdLocationClient onReceiveLocation fail locType:" + type);
            notifyLocationFail(CTLocationFailType.CTLocationFailTypeCoordinate);
            return;
        }
        CTCoordinate2D coordinate = CTLocationUtil.getCoordinateFromLocation(bdLocation);
        if (coordinate == null || !CTLocationUtil.isValidLocation(coordinate)) {
            notifyLocationFail(CTLocationFailType.CTLocationFailTypeCoordinate);
            return;
        }
        // Only a valid coordinate reaches the cache, so the failure paths above leave the cached
        // value untouched.
        CTLocationUtil.setCachedCoordinate(coordinate);
        notifyCoordinateSuccess(coordinate, false);
    }
}
