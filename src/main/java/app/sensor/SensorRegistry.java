/*
 * Keeps active sensor subscriptions under integer ids. register builds a subscription, starts it,
 * and stores it only if the start succeeded; unregister stops and removes one.
 */
package app.sensor;

import com.facebook.react.bridge.ReactApplicationContext;
import com.swmansion.reanimated.nativeProxy.SensorSetter;
import com.swmansion.reanimated.sensor.ReanimatedSensorType;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class SensorRegistry {
    private int nextId = 0;

    private final HashMap<Integer, SensorSubscription> sensors = new HashMap<>();

    private final WeakReference<ReactApplicationContext> contextRef;

    public SensorRegistry(WeakReference<ReactApplicationContext> weakContext) {
        contextRef = weakContext;
    }

    /**
     * Returns -1 when the device has no sensor of that type. Ids count up from 0 and are never
     * reused, so failed registrations consume no id.
     */
    public int register(ReanimatedSensorType sensorType, int interval, SensorSetter sensorSetter) {
        int id = -1;
        SensorSubscription newSub = new SensorSubscription(contextRef, sensorType, interval, sensorSetter);

        if (newSub.start()){
            id = nextId;
            nextId++;
            this.sensors.put(id, newSub);
        }

        return id;
    }

    /**
     * Unknown or already removed ids are ignored. The listener is stopped before the entry is
     * dropped.
     */
    public void unregister(int sensorId) {
        if (!sensors.containsKey(sensorId)) { return; }

        sensors.get(sensorId).stop();
        sensors.remove(sensorId);
    }
}
