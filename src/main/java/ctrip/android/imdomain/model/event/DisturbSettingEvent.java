package ctrip.android.imdomain.model.event;

/**
 * The do-not-disturb setting of a conversation (partner or group id) changed.
 */
public class DisturbSettingEvent {
    public boolean isBlocked;
    public String partnerId;

    public DisturbSettingEvent(boolean isBlocked, String partnerId) {
        this.isBlocked = isBlocked;
        this.partnerId = partnerId;
    }
}
