/*
 * Process-wide singleton that looks up the SensorManager from the application context on every
 * call, so it works only once that context exists. The sensor animators register through it and
 * later unregister the same listener object.
 */
package ad.sdk.core.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.webview.AppContextHolder;

/**
 * Registers the shake and rotate listeners with the application's SensorManager.
 */
public final class AnimatorPool {
    private static final AnimatorPool instance = new AnimatorPool();

    public static AnimatorPool getInstance() {
        return instance;
    }

    private SensorManager getSensorManager() {
        Context context = AppContextHolder.getContext();
        // Without an application context, register returns false and unregister does nothing.
        return context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Returns false when the device has no such sensor.
     */
    public boolean register(SensorEventListener listener, int sensorType) {
        SensorManager manager = getSensorManager();
        Sensor sensor = manager == null ? null : manager.getDefaultSensor(sensorType);
        // Events arrive at SENSOR_DELAY_GAME; the result is also false when the manager refuses
        // the registration.
        return sensor != null && manager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public void unregister(SensorEventListener listener) {
        SensorManager manager = getSensorManager();
        // unregisterListener with only a listener removes it from every sensor it was registered
        // on.
        if (manager != null && listener != null) {
            manager.unregisterListener(listener);
        }
    }
}
