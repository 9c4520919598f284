/*
 * Receives Android sensor events, drops any that arrive sooner than the minimum interval after the
 * last accepted one, and passes each accepted reading to a Reanimated SensorSetter along with the
 * current display rotation in degrees. Each reading is reshaped by sensor type: passed through
 * raw, negated, or turned into quaternion plus orientation angles. The three arrays are scratch
 * space for rotation-vector conversion and are overwritten on every such event.
 */
package app.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;

import com.swmansion.reanimated.nativeProxy.SensorSetter;

public class SensorEventHandler implements SensorEventListener {

    private final double minIntervalMs;
    /**
     * Starts at construction time, so events arriving within minIntervalMs of construction are
     * dropped as well.
     */
    private double lastEventTime = System.currentTimeMillis();

    private float[] rotationMatrix = new float[9];
    private float[] orientation = new float[3];
    private float[] quaternion = new float[4];

    private final Display display;

    private SensorSetter sensorSetter;

    SensorEventHandler(SensorSetter sensorSetter, double minIntervalMs, Display display) {
        super();
        this.sensorSetter = sensorSetter;
        this.minIntervalMs = minIntervalMs;
        this.display = display;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        double now = System.currentTimeMillis();
        // Throttles delivery: with minIntervalMs 8 and the last accepted event 5 ms ago, 5 < 8 and
        // the event is dropped. The timestamp only moves when an event passes. A negative interval
        // never drops anything.
        if (now - lastEventTime < minIntervalMs) {
            return;
        }

        int type = sensorEvent.sensor.getType();
        lastEventTime = now;

        int orientationDegrees = 0;
        // A rotation value outside the four cases leaves the angle at 0.
        switch (display.getRotation()) {
            case Surface.ROTATION_90:
                orientationDegrees = 90;
                break;
            case Surface.ROTATION_180:
                orientationDegrees = 180;
                break;
            case Surface.ROTATION_270:
                orientationDegrees = 270;
                break;
            case Surface.ROTATION_0:
                orientationDegrees = 0;
                break;
        }

        switch (type) {
            case Sensor.TYPE_MAGNETIC_FIELD:
            case Sensor.TYPE_GYROSCOPE:
                float[] gyroValues = new float[]{sensorEvent.values[0], sensorEvent.values[1], sensorEvent.values[2]};
                sensorSetter.sensorSetter(gyroValues, orientationDegrees);
                break;
            case Sensor.TYPE_GRAVITY:
            case Sensor.TYPE_LINEAR_ACCELERATION:
                // Gravity and linear acceleration are sent with all three axes negated; magnetic
                // field and gyroscope above are sent unchanged.
                float[] values = new float[]{-sensorEvent.values[0], -sensorEvent.values[1], -sensorEvent.values[2]};
                sensorSetter.sensorSetter(values, orientationDegrees);
                break;
            case Sensor.TYPE_ROTATION_VECTOR: {
                SensorManager.getQuaternionFromVector(quaternion, sensorEvent.values);
                SensorManager.getRotationMatrixFromVector(rotationMatrix, sensorEvent.values);
                SensorManager.getOrientation(rotationMatrix, orientation);

                // getQuaternionFromVector fills w, x, y, z, so the seven sent values are x, z, -y,
                // w, then negated azimuth, negated pitch, and roll.
                float[] values1 = new float[] { quaternion[1], quaternion[3], -quaternion[2], quaternion[0], -orientation[0], -orientation[1], orientation[2]};
                sensorSetter.sensorSetter(values1, orientationDegrees);
                break;
            }
            // Any other sensor type throws, after lastEventTime has already been updated.
            default:
                throw new IllegalArgumentException("[Reanimated] Unknown sensor type.");
        }
    }
}
