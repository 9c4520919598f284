/*
 * Wraps one LocationEngineResult and passes getLastLocation, equality, hashing and toString
 * through to it. The constructor is package-private, so only code in app.location can create
 * results.
 */
package app.location;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.common.location.compat.LocationEngineResult;

import java.util.Objects;

/**
 * The location request result.
 *
 */
public final class LocationResult2 {
  @NonNull
  private final LocationEngineResult result;

  LocationResult2(@NonNull LocationEngineResult result) {
    this.result = result;
  }

  @Nullable
  public Location getLastLocation() {
    // Marked nullable, so callers must check the location before using it.
    return result.getLastLocation();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (obj == null || LocationResult2.class != obj.getClass()) {
      return false;
    }

    LocationResult2 other = (LocationResult2)obj;
    return Objects.equals(this.result, other.result);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.result);
  }

  @NonNull
  @Override
  public String toString() {
    return result.toString();
  }
}
