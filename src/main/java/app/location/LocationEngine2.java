package app.location;

import android.Manifest;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

/**
 * <p>Main point of access to Location Services.</p>
 *
 */
public interface LocationEngine2 {

    /**
     * Requests location updates for the given request.
     *
     * @param request The request object holding the configuration for location updates.
     * @param callback The result callback for a {@link LocationResult2}.
     * @param looper Looper where the callback runs.
     */
    @RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION})
    void requestLocationUpdates(@NonNull LocationRequest2 request,
                                @NonNull LocationCallback2<LocationResult2> callback,
                                @Nullable Looper looper) throws SecurityException;

    /**
     * Removes location updates for the given callback.
     *
     * @param callback The result callback for a {@link LocationResult2}.
     */
    void removeLocationUpdates(@NonNull LocationCallback2<LocationResult2> callback);

    /**
     * Requests the last known location.
     *
     * @param callback The result callback for a {@link LocationResult2}.
     */
    @RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION})
    void getLastLocation(@NonNull LocationCallback2<LocationResult2> callback) throws SecurityException;
}
