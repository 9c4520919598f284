/*
 * Registers for the device gyroscope at game rate and passes each reading's x and y rotation rates
 * to one callback. If the sensor manager or gyroscope is missing, start and stop do nothing.
 */
package ui.gyro;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * <p>
 * 陀螺仪传感器监听
 * </p>
 */
public class GyroSensorListener implements SensorEventListener {
    
    
    private final SensorManager sensorManager;
    private OnGyroChangeListener listener;
    /**
     * Null when the device has no gyroscope or no sensor manager was returned.
     */
    private Sensor gyroSensor;
    public Context context;
    
    
    public GyroSensorListener(Context context) {
        this.context = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Returning early leaves gyroSensor null, and that null is what start and stop check.
        if (sensorManager == null) {
            return;
        }
        
        gyroSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
    }
    
    public void setListener(OnGyroChangeListener listener) {
        this.listener = listener;
    }
    
    /**
     * <p>
     * 开启传感器
     * </p>
     */
    public void start() {
        if (gyroSensor == null)
        { return; }
        sensorManager.registerListener(this, gyroSensor, SensorManager.SENSOR_DELAY_GAME);
    }
    
    /**
     * <p>
     * 关闭传感器
     * </p>
     */
    public void stop() {
        if (gyroSensor == null)
        { return; }
        // Removes this listener from every sensor it was registered for.
        sensorManager.unregisterListener(this);
    }
    
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Gyroscope values are rotation rates in rad/s about the device x and y axes, not angles.
        float angleX = sensorEvent.values[0];
        float angleY = sensorEvent.values[1];
        if (listener != null) {
            // The order is swapped: the y rate is passed first as xRadian, the x rate second.
            listener.onRotation(angleY, angleX);
        }
    }
    
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        // no implement
    }
    
    public interface OnGyroChangeListener {
        /**
         * 当手机旋转,xRadian表示绕y轴(使手机上下运动)所产生的角速度，yRadian表示绕x轴（使手机左右运动）所产生的角速度
         *
         * @param xRadian 绕y轴, 上下移动
         * @param yRadian 绕x轴, 左右移动
         */
        void onRotation(float xRadian, float yRadian);
    }
    
}
