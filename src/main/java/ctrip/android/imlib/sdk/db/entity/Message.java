package ctrip.android.imlib.sdk.db.entity;

/**
 * A message as the message store keeps it (the stored row of an IMMessage).
 */
public class Message implements java.io.Serializable {
}
