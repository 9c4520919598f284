package ctrip.android.imlib.sdk.conversation;

/**
 * Why the conversations are synced: a plain fetch (e.g. a new sender appeared), after the
 * connection came back, or after signing in.
 */
public enum IMCovSyncType {
    FETCH,
    RECONNECT,
    LOGIN
}
