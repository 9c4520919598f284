/*
 * Immutable location request that wraps a library LocationEngineRequest and reads every getter
 * from it. Instances come only from the nested builder: its constructor takes the required
 * interval, the optional setters chain, and build2 hands the builder to the private constructor,
 * which copies each field into a new engine request. Equality and hashing delegate to the wrapped
 * request.
 */
package app.location;

import com.mapbox.common.location.compat.LocationEngineRequest;

import java.util.Objects;

/**
 * Holds the request parameters for a location result. An interval is
 * required when building a location request.
 *
 */
public class LocationRequest2 {
  private final LocationEngineRequest request;

  public float getDisplacement() {
    return request.getDisplacement();
  }

  public long getFastestInterval() {
    return request.getFastestInterval();
  }

  public long getInterval() {
    return request.getInterval();
  }

  public long getMaxWaitTime() {
     return request.getMaxWaitTime();
  }

  public int getPriority() {
    return request.getPriority();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    LocationRequest2 other = (LocationRequest2)obj;
    return Objects.equals(this.request, other.request);
  }

  @Override
  public int hashCode() {
    return Objects.hash(request);
  }

  private LocationRequest2(LocationRequestBuilder builder) {
    // The interval goes to the engine Builder's constructor and the other four fields go through
    // setters, so any field not set on LocationRequestBuilder arrives as zero.
    this.request = new LocationEngineRequest.Builder(builder.interval)
            .setPriority(builder.priority)
            .setDisplacement(builder.displacement)
            .setMaxWaitTime(builder.maxWaitTime)
            .setFastestInterval(builder.fastestInterval)
            .build();
  }

  /**
   * The builder object for LocationRequest2
   *
   */
  public static final class LocationRequestBuilder {
    private final long interval;
    private int priority;
    private float displacement;
    private long maxWaitTime;
    private long fastestInterval;

    /**
     * Constructs a LocationRequestBuilder object.
     * @param interval The interval for location updates.
     */
    public LocationRequestBuilder(long interval) {
      // Only the interval is required; priority, displacement, max wait time and fastest interval
      // start at zero until a setter changes them.
      this.interval = interval;
      this.priority = 0;
      this.displacement = 0;
      this.maxWaitTime = 0;
      this.fastestInterval = 0;
    }

    /**
     * Each call builds a new request from the builder's current values, so one builder can produce
     * several requests.
     */
    public LocationRequest2 build2() {
      return new LocationRequest2(this);
    }

    public LocationRequestBuilder setFastestInterval2(long fastestInterval) {
      this.fastestInterval = fastestInterval;
      return this;
    }

    public LocationRequestBuilder setPriority2(int priority) {
      this.priority = priority;
      return this;
    }
  }
}
