/*
 * Checked exception built from either a message or a cause; it adds no fields.
 */
package com.ctrip.ibu.network.exception;

/**
 * 可预期错误
 */
public class IbuNetworkExpectError extends Exception {
    public IbuNetworkExpectError(String message) {
        super(message);
    }

    public IbuNetworkExpectError(final Throwable t) {
        super(t);
    }
}
