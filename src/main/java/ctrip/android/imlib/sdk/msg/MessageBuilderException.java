package ctrip.android.imlib.sdk.msg;

/**
 * A message to send could not be built (no receiver or no content).
 */
public class MessageBuilderException extends Exception {
    public MessageBuilderException(String message) {
        super(message);
    }
}
