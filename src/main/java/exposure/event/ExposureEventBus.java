package exposure.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands asynchronous exposures to the app's event bus, where their subscribers pick them up.
 */
public class ExposureEventBus {
    private static final ExposureEventBus INSTANCE = new ExposureEventBus();

    public static ExposureEventBus getInstance() {
        return INSTANCE;
    }

    public void post(ExposureEvent event) {
        EventBus.getDefault().post(event);
    }
}
