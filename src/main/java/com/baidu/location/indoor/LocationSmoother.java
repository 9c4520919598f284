/*
 * Smooths a stream of BDLocation fixes in two separate ways. onLocationChanged stores each fix as
 * the target point and also updates smoothLocation, which jumps to fixes more than 10 m away and
 * otherwise averages with its previous value. SmoothingTask, run from the handler, calls
 * applyFilter to pull smoothedPoint toward the target with a PID-like correction whose history
 * lives in prevSample, lastSample and accumulator. reset clears that history, and stop also
 * removes the queued periodicTask before resetting.
 */
package com.baidu.location.indoor;

import android.location.Location;
import android.os.Handler;

import com.baidu.location.BDLocation;

public class LocationSmoother {
    /**
     * Minimum gap in milliseconds between two emissions, compared in SmoothingTask; 450 unless
     * setIntervalMillis changes it.
     */
    long intervalMillis;
    /**
     * While null, SmoothingTask still runs the filter but neither moves smoothedPoint nor emits.
     */
    LocationSmoother.LocationCallback2 listener;
    /**
     * Latest fix; SmoothingTask copies it for each emission and overwrites only latitude and
     * longitude.
     */
    BDLocation rawLocation;
    private Vec2 measuredPoint;
    Vec2 smoothedPoint;
    /**
     * Together with lastSample this keeps the last two errors: the derivative term uses lastSample
     * minus prevSample, the change between the errors of the two preceding calls.
     */
    private Vec2 prevSample;
    private Vec2 offset;
    private Vec2 lastSample;
    private Vec2 accumulator;
    BDLocation smoothLocation;
    long lastEmitTime;
    private boolean running;
    Handler handler;
    private Runnable selfTask;
    Runnable periodicTask;

    // PID-like step: 0.2 * error + 0.01 * accumulated error - 0.02 * change of error
    private LocationSmoother.Vec2 filterPoint(LocationSmoother.Vec2 current) {
        // Returns null until a fix has arrived; example: error (1e-5, 0) on the first call gives
        // 2e-6 + 1e-7 + 0 = 2.1e-6 latitude, since the accumulator equals the error and both error
        // samples are still zero.
        if(this.measuredPoint != null && current != null) {
            LocationSmoother.Vec2 error = this.measuredPoint.subtract(current);
            this.accumulator = this.accumulator.add(error);
            LocationSmoother.Vec2 errorChange = this.lastSample.subtract(this.prevSample);
            this.prevSample = new LocationSmoother.Vec2(this.lastSample);
            this.lastSample = new LocationSmoother.Vec2(error);
            LocationSmoother.Vec2 proportional = error.scale(0.2);
            LocationSmoother.Vec2 integral = this.accumulator.scale(0.01);
            LocationSmoother.Vec2 derivative = errorChange.scale(-0.02);
            return proportional.add(integral).add(derivative);
        } else {
            return null;
        }
    }

    public boolean isRunning() {
        return this.running;
    }

    public void reset() {
        // With -1 the next interval check always passes, and the nulled points keep the filter
        // idle until the next fix re-seeds smoothedPoint; rawLocation and smoothLocation keep
        // their values.
        this.lastEmitTime = -1L;
        this.smoothedPoint = null;
        this.measuredPoint = null;
        this.prevSample = new LocationSmoother.Vec2();
        this.offset = new LocationSmoother.Vec2();
        this.lastSample = new LocationSmoother.Vec2();
        this.accumulator = new LocationSmoother.Vec2();
    }

    static LocationSmoother.Vec2 applyFilter(LocationSmoother smoother, LocationSmoother.Vec2 current) {
        return smoother.filterPoint(current);
    }

    public void stop() {
        this.running = false;
        this.handler.removeCallbacks(this.periodicTask);
        this.reset();
    }

    public void setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public synchronized void onLocationChanged(BDLocation location) {
        final double measuredLatitude = location.getLatitude();
        final double measuredLongitude = location.getLongitude();
        final BDLocation locationConstructor1 = location;
        this.rawLocation = locationConstructor1;
        this.measuredPoint = new Vec2(measuredLatitude, measuredLongitude);

        // Without this seed filterPoint gets a null point and returns null, so nothing would move
        // or be emitted; the first step starts from zero error.
        if (this.smoothedPoint == null) {
            this.smoothedPoint = new Vec2(measuredLatitude, measuredLongitude);
        }

        if(this.smoothLocation == null) {
            this.smoothLocation = new BDLocation(location);
        } else {
            double previousLatitude = this.smoothLocation.getLatitude();
            double previousLongitude = this.smoothLocation.getLongitude();
            double newLatitude = location.getLatitude();
            double newLongitude = location.getLongitude();
            float[] results = new float[2];
            // results[0] receives the distance in metres between the previous smoothed position
            // and the new one.
            Location.distanceBetween(previousLatitude, previousLongitude, newLatitude, newLongitude, results);
            // jump to the new position when it is more than 10 m away, otherwise average
            if((double)results[0] > 10.0D) {
                this.smoothLocation.setLatitude(newLatitude);
                this.smoothLocation.setLongitude(newLongitude);
            } else {
                // Midpoint of old and new coordinates, so a fix about 6 m away moves
                // smoothLocation about 3 m toward it.
                this.smoothLocation.setLatitude((previousLatitude + newLatitude)*0.5D);
                this.smoothLocation.setLongitude((previousLongitude + newLongitude)*0.5D);
            }
        }

    }

    public LocationSmoother() {
        this.intervalMillis = 450L;
        this.measuredPoint = null;
        this.smoothedPoint = null;
        this.prevSample = new LocationSmoother.Vec2();
        this.offset = new LocationSmoother.Vec2();
        this.lastSample = new LocationSmoother.Vec2();
        this.accumulator = new LocationSmoother.Vec2();
        this.smoothLocation = null;
        this.lastEmitTime = -1L;
        this.running = false;
        // The no-argument Handler binds to the constructing thread's Looper, so the smoother must
        // be created on a thread that has one.
        this.handler = new Handler();
        this.selfTask = new SmoothingTask(this);
        this.periodicTask = new PeriodicTask(this);
    }


    public class Vec2 {
        public double latPart;
        public double lngPart;

        public Vec2() {
            this.latPart = 0.0D;
            this.lngPart = 0.0D;

        }

        public Vec2(double latPart, double lngPart) {
            this.latPart = latPart;
            this.lngPart = lngPart;
        }

        public Vec2 subtract(LocationSmoother.Vec2 other) {
            return new Vec2(this.latPart - other.latPart, this.lngPart - other.lngPart);
        }

        public Vec2 add(LocationSmoother.Vec2 other) {
            return new Vec2(this.latPart + other.latPart, this.lngPart + other.lngPart);
        }

        public Vec2 scale(double factor) {
            return new Vec2(this.latPart * factor, this.lngPart * factor);
        }

        /**
         * True only when both components are nonzero and below limit in magnitude, so (1e-6, 0)
         * yields false even though it is small.
         */
        public boolean isWithin(double limit) {
            double absLat = Math.abs(this.latPart);
            double absLng = Math.abs(this.lngPart);
            return absLat > 0.0D && absLat < limit && absLng > 0.0D && absLng < limit;
        }

        public Vec2(LocationSmoother.Vec2 other) {
            this.latPart = other.latPart;
            this.lngPart = other.lngPart;
        }
    }


    public interface LocationCallback2 {

        void onLocationReady(BDLocation location);
    }
}
