package ctrip.foundation.collect.app.replay.bean;

/**
 * One user behaviour in a replay trace: its key, event type, value (JSON text) and its place in
 * the trace's sequence.
 */
public class ReplayBehaviorBean {
    private String key;
    private String eventType;
    private String value;
    private int sequence = -1;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }
}
