package ctrip.android.imlib.sdk.callback;

/**
 * Result of an IM SDK call: an outcome, the call's value and the exception that failed it.
 */
public interface IMResultCallBack<T> {
    enum ErrorCode {
        SUCCESS,
        FAILED,
        EXCEPTION
    }

    void onResult(ErrorCode errorCode, T result, Exception exception);
}
