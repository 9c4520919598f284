package ctrip.android.pushsdk.connect;

/**
 * A frame from the push server that could not be read as a message.
 */
public class ProtocolException extends Exception {

    ProtocolException(Throwable cause) {
        super(cause);
    }
}
