/*
 * Performs one smoothing step: applies the filter correction to smoothedPoint, emits a copy of
 * rawLocation carrying the smoothed coordinates when conditions allow, and reposts periodicTask
 * 450 ms later.
 */
package com.baidu.location.indoor;

import com.baidu.location.BDLocation;

public class SmoothingTask implements Runnable{

    final LocationSmoother smoother;

    SmoothingTask(LocationSmoother smoother) {
        this.smoother = smoother;
    }

    @Override
    public void run() {
        LocationSmoother.Vec2 correction = LocationSmoother.applyFilter(this.smoother, this.smoother.smoothedPoint);
        if(correction != null && this.smoother.listener != null) {
            LocationSmoother owner = this.smoother;
            owner.smoothedPoint = owner.smoothedPoint.add(correction);
            long now = System.currentTimeMillis();
            // Emits only for a correction not within 2e-6 and once more than intervalMillis has
            // passed since the last emission.
            if(!correction.isWithin(2.0E-6D) && now - this.smoother.lastEmitTime > this.smoother.intervalMillis) {
                BDLocation location = new BDLocation(this.smoother.rawLocation);
                location.setLatitude(this.smoother.smoothedPoint.latPart);
                location.setLongitude(this.smoother.smoothedPoint.lngPart);
                this.smoother.listener.onLocationReady(location);
                this.smoother.lastEmitTime = now;
            }
        }

        // Reposted even when no correction was made, with a fixed 450 ms delay independent of
        // intervalMillis.
        this.smoother.handler.postDelayed(this.smoother.periodicTask, 450L);
    }
}
