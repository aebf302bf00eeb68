/*
 * Integrates gyroscope angular velocity over time into per-axis angles and compares them against
 * the counter group's thresholds. start() registers the detector through AnimatorPool once. Sensor
 * events then accumulate until any axis reaches its target, which resets all three angles and
 * notifies the callback. While disabled, the angles are held at zero, so rotation made in that
 * time never counts.
 */
package ad.sdk.core.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import ad.view.callback.Exposable;
import app.metrics.counter.Counter;
import app.metrics.counter.CounterGroup;

/**
 * Rotate detector on the gyroscope. Each axis (xAxis, yAxis, zAxis) carries the
 * degrees to turn and the direction to turn in (0 either, 1 left = positive angle,
 * 2 right = negative); degree 0 leaves the axis unused. When an axis reaches its degrees while
 * enabled, the angles reset and callback.onRotate() is called.
 */
public class RotateAnimator implements SensorEventListener {
    /**
     * Converts nanosecond event timestamps to seconds.
     */
    private static final float NS2S = 1.0f / 1000000000.0f;

    public final CounterGroup counters;
    public volatile boolean enabled = true;
    public Exposable callback;
    public SensorEventListener sensorListener;
    /**
     * Accumulated rotation in degrees per axis since the last reset, signed by the gyroscope's
     * direction.
     */
    private final double[] angles = new double[3];
    /**
     * Zero until the first event, which only records its timestamp because there is no interval to
     * integrate yet.
     */
    private long lastTimestamp;

    public RotateAnimator(CounterGroup counters) {
        this.counters = counters;
    }

    public synchronized void start() {
        // sensorListener doubles as the registered flag, so repeated start() calls register once;
        // a failed registration leaves it null and a later call retries.
        if (sensorListener == null && AnimatorPool.getInstance().register(this, Sensor.TYPE_GYROSCOPE)) {
            sensorListener = this;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (lastTimestamp != 0 && enabled) {
            float dt = (event.timestamp - lastTimestamp) * NS2S;
            for (int i = 0; i < 3; i++) {
                // Gyroscope values are in rad/s, so the value times dt gives radians, converted to
                // degrees; e.g. 1.57 rad/s over 0.02 s adds about 1.8°.
                angles[i] += Math.toDegrees(event.values[i] * dt);
            }
            // Short-circuit: the first axis to reach its threshold triggers, and all three angles
            // reset whichever axis it was.
            if (reached(counters.xAxis, angles[0]) || reached(counters.yAxis, angles[1])
                    || reached(counters.zAxis, angles[2])) {
                angles[0] = angles[1] = angles[2] = 0;
                // Read once into a local so that callback cannot change between the null check and
                // the call.
                Exposable target = callback;
                if (target != null) {
                    target.onRotate();
                }
            }
        } else if (!enabled) {
            angles[0] = angles[1] = angles[2] = 0;
        }
        // Updated even while disabled, so re-enabling integrates only from the next interval
        // onward.
        lastTimestamp = event.timestamp;
    }

    private static boolean reached(Counter counter, double angle) {
        // A missing counter or a non-positive degree leaves that axis unable to trigger.
        if (counter == null || counter.degree <= 0) {
            return false;
        }
        switch (counter.direction) {
            case 1:
                // E.g. with degree 90, direction 1 needs +90 or more, direction 2 needs -90 or
                // less, and direction 0 accepts either sign.
                return angle >= counter.degree;
            case 2:
                return -angle >= counter.degree;
            default:
                return Math.abs(angle) >= counter.degree;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
