/*
 * Accelerometer-driven shake trigger, registered through AnimatorPool by start() and removed by
 * stop(); sensorListener marks whether it is registered. Each reading is checked against the
 * threshold and then against a one-second rearm window before the callback runs.
 */
package ad.sdk.core.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.SystemClock;

import ad.view.callback.Clickable;

/**
 * Shake detector: an accelerometer reading whose magnitude reaches threshold (m/s²) calls
 * callback.onShake() while enabled; one shake counts once per REARM_MS.
 */
public class ThresholdAnimator implements SensorEventListener {
    private static final long REARM_MS = 1000;

    /**
     * Compared with the full vector magnitude, which includes gravity; a device at rest reads
     * about 9.8, below the default of 15.
     */
    public double threshold = 15;
    public volatile boolean enabled = true;
    public Clickable callback;
    public SensorEventListener sensorListener;
    private long lastTrigger;

    public synchronized void start() {
        if (sensorListener == null && AnimatorPool.getInstance().register(this, Sensor.TYPE_ACCELEROMETER)) {
            sensorListener = this;
        }
    }

    public synchronized void stop() {
        if (sensorListener != null) {
            AnimatorPool.getInstance().unregister(sensorListener);
            sensorListener = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        if (!enabled || Math.sqrt(x * x + y * y + z * z) < threshold) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        // Strong readings within REARM_MS of the last trigger are dropped without moving
        // lastTrigger, so a sustained shake fires about once per second.
        if (now - lastTrigger < REARM_MS) {
            return;
        }
        lastTrigger = now;
        // Local copy so that callback cannot change between the null check and the call.
        Clickable target = callback;
        if (target != null) {
            target.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
