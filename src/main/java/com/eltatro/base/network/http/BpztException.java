package com.eltatro.base.network.http;

/**
 * 系统未知异常
 */
public class BpztException extends Exception {

    /**長整型
     */
    private static final long serialVersionUID = 987654321L;

    /**Creates a new instance of BpztException.
     *
     */
    public BpztException() {
    }

    /**Creates a new instance of BpztException.
     *
     * @param message
     * @param cause
     */
    public BpztException(String message, Throwable cause) {
        // The constructors only forward to Exception. This is the type handed to
        // CallBack.onException.
        super(message, cause);
    }

    /**Creates a new instance of BpztException.
     *
     * @param message
     */
    public BpztException(String message) {
        super(message);
    }

    /**Creates a new instance of BpztException.
     *
     * @param cause
     */
    public BpztException(Throwable cause) {
        super(cause);
    }

}
