/*
 * start registers for rotation vector events at UI rate. Each event is turned into a rotation
 * matrix, then into azimuth, pitch and roll in radians, which are converted to degrees for the
 * listener. The matrix and orientation arrays are reused for every event. Without a rotation
 * vector sensor, start does nothing and no value is ever reported. stop unregisters this listener
 * from all sensors.
 */
package net.privemex.tapaoar.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Reports the device azimuth, pitch and roll in degrees from the rotation vector sensor.
 */
class CompassSensor private constructor(context: Context, private val listener: CompassListener) :
    SensorEventListener {

    interface CompassListener {
        fun onOrientationChanged(azimuth: Float, pitch: Float, roll: Float)
    }

    companion object {
        /**
         * A null context throws NullPointerException here through !!.
         */
        fun newInstance(context: Context?, listener: CompassListener): CompassSensor =
            CompassSensor(context!!, listener)
    }

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val rotationSensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
    private val rotationMatrix = FloatArray(9)
    private val orientation = FloatArray(3)

    fun start() {
        rotationSensor?.let { sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI) }
    }

    fun stop() {
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type != Sensor.TYPE_ROTATION_VECTOR) return
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
        // Angles come out in radians: azimuth from -π to π, pitch from -π/2 to π/2, roll from -π
        // to π. For example, an azimuth of π/2 is reported as 90 degrees.
        SensorManager.getOrientation(rotationMatrix, orientation)
        listener.onOrientationChanged(
            Math.toDegrees(orientation[0].toDouble()).toFloat(),
            Math.toDegrees(orientation[1].toDouble()).toFloat(),
            Math.toDegrees(orientation[2].toDouble()).toFloat()
        )
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}
