package com.zalleria.border.edgeround.screen.free.gl.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reads the rotation-vector sensor at the given rate and tells its listener how far the device
 * has turned since the first reading after start: x the roll (left/right), y the pitch (forward/
 * back), in radians.
 */
public class OffsetSensor implements SensorEventListener {

    public interface Listener {
        void onOffsetChanged(float x, float y);
    }

    private final SensorManager sensorManager;
    private final Sensor sensor;
    private final Listener listener;
    private final int periodUs;
    private final float[] rotation = new float[9];
    private final float[] angles = new float[3];
    private float[] first;

    public OffsetSensor(Context context, Listener listener, int rateHz) {
        this.listener = listener;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) : null;
        periodUs = 1000000 / rateHz;
    }

    public void start() {
        if (sensor != null) {
            first = null;
            sensorManager.registerListener(this, sensor, periodUs);
        }
    }

    public void stop() {
        if (sensor != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        SensorManager.getRotationMatrixFromVector(rotation, event.values);
        SensorManager.getOrientation(rotation, angles);
        if (first == null) {
            first = angles.clone();
        }
        listener.onOffsetChanged(turn(angles[2] - first[2]), turn(angles[1] - first[1]));
    }

    /** The shorter way round, so crossing ±π is a small turn. */
    private static float turn(float radians) {
        if (radians > Math.PI) {
            return radians - (float) (2 * Math.PI);
        }
        return radians < -Math.PI ? radians + (float) (2 * Math.PI) : radians;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
