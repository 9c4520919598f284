package ctrip.android.http;

/** An SOA answer whose ResponseStatus.Ack is Failure. */
public class SOAACKException extends Exception {
    public SOAACKException(String message) {
        super(message);
    }
}
