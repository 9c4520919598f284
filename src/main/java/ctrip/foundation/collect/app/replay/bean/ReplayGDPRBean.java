package ctrip.foundation.collect.app.replay.bean;

/**
 * Privacy data recorded with a replay trace, sent apart from the behaviours: a key (e.g. a view's
 * test id) and its value.
 */
public class ReplayGDPRBean {
    private String key;
    private String value;

    public ReplayGDPRBean() {
    }

    public ReplayGDPRBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
