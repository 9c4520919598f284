// Stand-in for Google Play services location (play-services-location: served, but a client of the Play
// services app, which no host here has).
package com.google.android.gms.location;

public final class LocationRequest {
    final long intervalMillis;
    final int priority;

    private LocationRequest(long intervalMillis, int priority) {
        this.intervalMillis = intervalMillis;
        this.priority = priority;
    }

    public static final class Builder {
        private final long intervalMillis;
        private int priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY;

        public Builder(long intervalMillis) {
            this.intervalMillis = intervalMillis;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setMinUpdateIntervalMillis(long millis) {
            return this;
        }

        public Builder setMinUpdateDistanceMeters(float meters) {
            return this;
        }

        public LocationRequest build() {
            return new LocationRequest(intervalMillis, priority);
        }
    }
}
