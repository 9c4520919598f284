/*
 * Turns accelerometer readings into x and y linear acceleration and forwards them to a single
 * listener. start stores the listener and registers this object for the default accelerometer at
 * game rate. stop unregisters it and drops the listener. Each event updates a gravity estimate
 * that is kept across events, and the value passed on is the raw reading minus that estimate. Only
 * the first two axes are used.
 */
package com.priledor.railholo

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.tencent.matrix.trace.core.AppMethodBeat

class OrientationHelper(
    private val sensorManager: SensorManager
) : SensorEventListener {
    private var listener: OrientationChangedListener? = null
    /**
     * Starts at zero and is not reset by stop, so a restart continues from the last estimate. At
     * zero, early events pass most of the raw reading through: with alpha 0.8, a first x reading
     * of 9.8 gives gravity 1.96 and linear acceleration 7.84.
     */
    private val gravity = FloatArray(2)

    interface OrientationChangedListener {
        fun onOrientationChanged(accelerationX: Float, accelerationY: Float)
    }

    init {
        AppMethodBeat.i(80901)
        AppMethodBeat.o(80901)
    }

    fun start(listener: OrientationChangedListener) {
        AppMethodBeat.i(80897)
        this.listener = listener
        sensorManager.registerListener(
            this,
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_GAME
        )
        AppMethodBeat.o(80897)
    }

    fun stop() {
        AppMethodBeat.i(80898)
        sensorManager.unregisterListener(this)
        listener = null
        AppMethodBeat.o(80898)
    }

    override fun onSensorChanged(event: SensorEvent) {
        AppMethodBeat.i(80899)
        // alpha is calculated as t / (t + dT)
        // with t, the low-pass filter's time-constant
        // and dT, the event delivery rate
        val alpha = 0.8f
        val linearAcceleration = FloatArray(2)

        // Isolate the force of gravity with the low-pass filter.
        gravity[0] = alpha * gravity[0] + (1 - alpha) * event.values[0]
        gravity[1] = alpha * gravity[1] + (1 - alpha) * event.values[1]

        // Remove the gravity contribution with the high-pass filter.
        linearAcceleration[0] = event.values[0] - gravity[0]
        linearAcceleration[1] = event.values[1] - gravity[1]
        // The filter still updates when no listener is set, so the estimate stays current.
        if (listener != null) {
            listener!!.onOrientationChanged(linearAcceleration[0], linearAcceleration[1])
        }
        AppMethodBeat.o(80899)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        AppMethodBeat.i(80900)
        AppMethodBeat.o(80900)
    }
}
