/*
 * Unchecked counterpart of IbuNetworkExpectError, built from a message or a cause, so callers need
 * not declare it.
 */
package com.ctrip.ibu.network.exception;

/**
 * 不可预期错误
 */
public class IbuNetworkUnexpectError extends RuntimeException {
    public IbuNetworkUnexpectError(final String message) {
        super(message);
    }

    public IbuNetworkUnexpectError(final Throwable t) {
        super(t);
    }
}
