/*
 * Unchecked exception that carries an integer code alongside the usual message and cause. Each
 * constructor sets the code, and the setter lets it change after the exception is built.
 */
package com.eltatro.base.init.network.sotp;

import com.meituan.robust.ChangeQuickRedirect;

public class CtripException extends java.lang.RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 1L;
    /**
     * Starts at 0, but each constructor assigns the value passed in.
     */
    private int exceptionCode = 0;

    public CtripException(int exceptionCode) {
        super();
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }

    public void setExceptionCode(int exceptionCode) {
        this.exceptionCode = exceptionCode;
    }

    public CtripException(int exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    public CtripException(int exceptionCode, String message, Throwable cause) {
        super(message, cause);
        this.exceptionCode = exceptionCode;

    }

    public CtripException(int exceptionCode, Throwable cause) {
        super(cause);
        this.exceptionCode = exceptionCode;
    }

}
