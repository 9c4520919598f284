package ctrip.android.httpv2;

/** A failure of a request sent over the SOTP (TCP) pipe: the pipe's own error code and the HTTP status the server gave. */
public class CTHTTPOverTcpException extends CTHTTPException {
    public int tcpErrorCode;
    private final int httpStatusCode;

    public CTHTTPOverTcpException(int tcpErrorCode, String message, int httpStatusCode) {
        super(tcpErrorCode, message, null);
        this.tcpErrorCode = tcpErrorCode;
        this.httpStatusCode = httpStatusCode;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }
}
