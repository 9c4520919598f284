package ctrip.business.comm;

/**
 * A failure reading a SOTP response from the socket. code tells which: 10001 the stream ended,
 * 10002 a length could not be read or decoded, 10003 reading threw.
 */
public class SOTPException extends Exception {
    public final int code;

    public SOTPException(int code, String message) {
        super(message);
        this.code = code;
    }

    public SOTPException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
