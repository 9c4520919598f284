/*
 * Holds one key-value record for storage; defaults are channel "TP" and expiry -1.
 */
package app.storage;

public class StorageEntry {
    public boolean persistent;
    public String channel;
    public String key;
    public String value;
    public long expiry;

    public StorageEntry() {
        this.channel = "TP";
        this.expiry = -1;
    }
}
