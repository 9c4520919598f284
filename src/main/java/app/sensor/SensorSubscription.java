/*
 * Binds one sensor type to a SensorEventHandler through the system SensorManager. The constructor
 * only resolves the display and sensor manager and picks the delay. start looks up the default
 * sensor of the type and registers the handler with it. stop unregisters the handler. stop relies
 * on the sensor found by start, so start must come first.
 */
package app.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.WindowManager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.swmansion.reanimated.nativeProxy.SensorSetter;
import com.swmansion.reanimated.sensor.ReanimatedSensorType;

import java.lang.ref.WeakReference;

public class SensorSubscription {
    SensorSubscription(
            WeakReference<ReactApplicationContext> weakContext,
            ReanimatedSensorType sensorName,
            int interval,
            SensorSetter sensorSetter) {
        Display display = ((WindowManager) weakContext.get().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        this.listener = new SensorEventHandler(sensorSetter, interval, display);
        ReactContext context = weakContext.get();

        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.sensorType = sensorName;
        // An interval of -1 selects an 8 ms sampling delay. The handler still receives the raw
        // interval, and with -1 it drops no events.
        if (interval == -1) {
            this.delayMs = 8;
        } else {
            this.delayMs = interval;
        }
    }

    void stop () {
        sensorManager.unregisterListener(listener, this.sensor);
    }


    boolean start(){
        // getDefaultSensor gives null when the device lacks this sensor type. In that case nothing
        // is registered and false is returned.
        sensor = sensorManager.getDefaultSensor(sensorType.getType());
        if (sensor != null) {
            // registerListener takes the sampling period in microseconds, so 8 ms becomes 8000.
            sensorManager.registerListener(listener, sensor, this.delayMs * 1000);
            return true;
        }
        return false;
    }

    Sensor sensor;
    SensorEventHandler listener;
    SensorManager sensorManager;
    ReanimatedSensorType sensorType;
    int delayMs;

}
