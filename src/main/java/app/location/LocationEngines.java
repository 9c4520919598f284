package app.location;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mapbox.common.location.IncompatibleGooglePlayServicesLocationVersion;
import com.mapbox.common.location.compat.LocationEngineProvider;

/**
 * This class contains methods that returns the implementations of {@link LocationEngine2}.
 *
 */
public final class LocationEngines {

  /**
   * It returns a {@link LocationEngine2} wrapping the best location engine
   * provided for the given context.
   *
   * @param context The context
   * @return {@link LocationEngine2} The implementation to be used
   * @throws IncompatibleGooglePlayServicesLocationVersion Thrown by the underlying engine provider
   */
  @NonNull
  public static LocationEngine2 getBestEngine(@NonNull Context context)
          throws IncompatibleGooglePlayServicesLocationVersion {
    // Each call wraps a new engine from the provider. Throws
    // IncompatibleGooglePlayServicesLocationVersion when the provider rejects the installed
    // location services version.
    return new LocationEngineCommonCompat(LocationEngineProvider.getBestLocationEngine(context));
  }
}
