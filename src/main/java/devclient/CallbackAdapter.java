package devclient;

/**
 * Base of one record that the developer console collects: its sequence id and which kind of data it
 * holds.
 */
public abstract class CallbackAdapter {
    public long baseSeqID;
    public DevClientType devClientType;

    public enum DevClientType {
        network
    }
}
