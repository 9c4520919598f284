package ctrip.android.httpv2;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

public class CTHTTPException extends Exception {
    public int errorCode;
    private byte[] responseRawBodyData;

    public CTHTTPException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public void setResponseRawBodyData(byte[] data) {
        this.responseRawBodyData = data;
    }

    public byte[] getResponseRawBodyData() {
        return responseRawBodyData;
    }

    /** Maps a transport failure to the client's error code (-1 when it is none of the known kinds). */
    public static int parseHTTPExceptionToCode(Throwable e) {
        if (e instanceof CTHTTPException) {
            return ((CTHTTPException) e).errorCode;
        }
        if (e instanceof SocketTimeoutException || e instanceof InterruptedIOException) {
            return -101;
        }
        if (e instanceof UnknownHostException) {
            return -102;
        }
        if (e instanceof ConnectException) {
            return -103;
        }
        if (e instanceof SSLException) {
            return -104;
        }
        return -1;
    }

    /** True when the request went over the SOTP (TCP) pipe and failed there. */
    public static boolean isTCPError(CTHTTPException exception) {
        return exception instanceof CTHTTPOverTcpException;
    }
}
