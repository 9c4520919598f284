/*
 * Checked exception whose four constructors only forward an optional message and cause to
 * Exception, so callers must declare or catch it.
 */
package com.eltatro.base.component.network.http;

public class BpztException extends Exception {
    private static final long serialVersionUID = 987654321L;

    public BpztException() {
        super();
    }

    public BpztException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public BpztException(String detailMessage) {
        super(detailMessage);
    }

    public BpztException(Throwable throwable) {
        super(throwable);
    }

}
