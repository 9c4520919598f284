/*
 * Wraps the device's default gyroscope so that one callback receives its readings. The constructor
 * looks up the sensor, start registers this object with the sensor manager at game rate, and stop
 * unregisters it. Each reading goes to the listener given through setSensorListener with its first
 * two axes swapped, and readings are dropped while no listener is set. If the device has no sensor
 * service or no gyroscope, start and stop do nothing.
 */
package com.eltatro.base.view.sensorcsroller;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class GyroScopeSensorListener implements SensorEventListener {
    private final SensorManager sensorManager;
    /**
     * Stays null when the sensor service or the gyroscope is missing, and start and stop check it
     * before they use sensorManager.
     */
    private Sensor sensor;
    private ISensorListener sensorListener;
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;

    public interface ISensorListener {
        void onGyroScopeChange(float xChange, float yChange);
    }

    public GyroScopeSensorListener(Context context) {
        AppMethodBeat.i(72474);
        this.context = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            AppMethodBeat.o(72474);
            return;
        }
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        AppMethodBeat.o(72474);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        AppMethodBeat.i(72477);
        // When the PatchProxy redirect reports the call as handled, the event is not processed
        // here.
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 11135, new Class[]{SensorEvent.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72477);
            return;
        }
        // values[0] and values[1] are the angular speeds around the x and y axes in radians per
        // second. They are passed on as (y, x), so a reading of [0.1, 0.5] reaches the listener as
        // xChange 0.5 and yChange 0.1.
        float l_x = event.values[0];
        float l_y = event.values[1];
        if (sensorListener != null) {
            sensorListener.onGyroScopeChange(l_y, l_x);
        }
        AppMethodBeat.o(72477);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public void setSensorListener(ISensorListener sensorListener) {
        this.sensorListener = sensorListener;
    }

    public void start() {
        AppMethodBeat.i(72475);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11133, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(72475);
            return;
        }
        if (sensor == null) {
            AppMethodBeat.o(72475);
            return;
        }
        // SENSOR_DELAY_GAME asks for frequent updates, so onSensorChanged runs often until stop
        // unregisters this listener.
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        AppMethodBeat.o(72475);
    }

    public void stop() {
        AppMethodBeat.i(72476);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11134, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(72476);
            return;
        }
        if (sensor == null) {
            AppMethodBeat.o(72476);
            return;
        }
        sensorManager.unregisterListener(this);
        AppMethodBeat.o(72476);
    }
}
